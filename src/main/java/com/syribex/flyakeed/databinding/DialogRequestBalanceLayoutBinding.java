/*
 * Wraps the dialog_request_balance_layout view tree so callers get its button and two text views
 * as typed fields instead of repeated id lookups. Either inflate overload builds the tree and
 * hands it to bind. bind resolves every child and either returns a complete instance or throws.
 * bind can also be called directly on a tree inflated elsewhere.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogRequestBalanceLayoutBinding implements ViewBinding {
  /**
   * The root under which the other fields were found; getRoot hands it back so the caller can show
   * it, for example as a dialog's content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final TextView tvwBalanceIsNotEnough;

  @NonNull
  public final TextView tvwContactAkeedCare;

  private DialogRequestBalanceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOkay, @NonNull TextView tvwBalanceIsNotEnough,
      @NonNull TextView tvwContactAkeedCare) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.tvwBalanceIsNotEnough = tvwBalanceIsNotEnough;
    this.tvwContactAkeedCare = tvwContactAkeedCare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters written on the root in XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, the addView below attaches the
    // root, so the returned binding wraps the inflated root rather than the parent. Precondition:
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_request_balance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestBalanceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so when one fails the break leaves id holding
    // that view's id. For example, with btnOkay present but tvwBalanceIsNotEnough absent, the
    // error names tvwBalanceIsNotEnough.
    missingId: {
      id = R.id.btnOkay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.tvwBalanceIsNotEnough;
      TextView tvwBalanceIsNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (tvwBalanceIsNotEnough == null) {
        break missingId;
      }

      id = R.id.tvwContactAkeedCare;
      TextView tvwContactAkeedCare = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactAkeedCare == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogRequestBalanceLayoutBinding((RelativeLayout) rootView, btnOkay,
          tvwBalanceIsNotEnough, tvwContactAkeedCare);
    }
    // Only reached through a break, so the message names the first missing view in lookup order,
    // not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
