/*
 * Binds dialog_currency_selection_layout, a RelativeLayout whose NumberPicker npCurrency is
 * exposed as a final field. inflate creates the tree and passes it to bind, which finds the picker
 * and builds the binding or throws naming it.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogCurrencySelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker npCurrency;

  private DialogCurrencySelectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker npCurrency) {
    this.rootView = rootView;
    this.npCurrency = npCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencySelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencySelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the addView below attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_currency_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencySelectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path is reached only when npCurrency is absent, so the
    // message always names that id.
    missingId: {
      NumberPicker npCurrency = ViewBindings.findChildViewById(rootView, R.id.npCurrency);
      if (npCurrency == null) {
        id = R.id.npCurrency;
        break missingId;
      }
      // The root must be a RelativeLayout for this cast to succeed; other root types throw
      // ClassCastException.
      return new DialogCurrencySelectionLayoutBinding((RelativeLayout) rootView, npCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
