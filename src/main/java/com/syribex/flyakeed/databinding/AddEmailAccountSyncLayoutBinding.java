/*
 * Binds the add_email_account_sync_layout views. inflate builds the tree and passes it to bind.
 * bind finds three child views by ID and treats the root itself as relAddNewSyncEmail. A missing
 * child makes bind throw with that child's resource name; otherwise it returns a binding whose
 * fields all point into that one tree.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class AddEmailAccountSyncLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUser;

  /**
   * Typed as plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View mLine;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout relAddNewSyncEmail;

  @NonNull
  public final TextView tvwUserEmail;

  private AddEmailAccountSyncLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgUser, @NonNull View mLine, @NonNull RelativeLayout relAddNewSyncEmail,
      @NonNull TextView tvwUserEmail) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.mLine = mLine;
    this.relAddNewSyncEmail = relAddNewSyncEmail;
    this.tvwUserEmail = tvwUserEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEmailAccountSyncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEmailAccountSyncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach is always false here and done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_email_account_sync_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEmailAccountSyncLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.mLine;
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup. A root that is not a RelativeLayout
      // fails here with ClassCastException, before tvwUserEmail is looked up.
      RelativeLayout relAddNewSyncEmail = (RelativeLayout) rootView;

      id = R.id.tvwUserEmail;
      TextView tvwUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserEmail == null) {
        break missingId;
      }

      return new AddEmailAccountSyncLayoutBinding((RelativeLayout) rootView, imgUser, mLine,
          relAddNewSyncEmail, tvwUserEmail);
    }
    // id still holds the ID of the first failed lookup, for example R.id.mLine if only mLine is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
