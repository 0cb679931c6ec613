/*
 * Wraps the dialog_accounts_layout view tree so callers reach its RelativeLayout root and the
 * tblEmailToPrimary TableLayout as typed fields instead of looking them up by id. Both inflate
 * overloads end in bind, which resolves the table once and then either builds the immutable
 * binding or throws.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogAccountsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout tblEmailToPrimary;

  private DialogAccountsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout tblEmailToPrimary) {
    this.rootView = rootView;
    this.tblEmailToPrimary = tblEmailToPrimary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root fitting layout parameters;
    // attaching happens by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_accounts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, where the id becomes a
    // readable resource name for the NullPointerException message.
    missingId: {
      TableLayout tblEmailToPrimary = ViewBindings.findChildViewById(rootView, R.id.tblEmailToPrimary);
      if (tblEmailToPrimary == null) {
        id = R.id.tblEmailToPrimary;
        break missingId;
      }
      return new DialogAccountsLayoutBinding((RelativeLayout) rootView, tblEmailToPrimary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
