/*
 * Binds a dialog layout whose root is a CardView and holds its single label text view. inflate
 * creates the tree and calls bind. bind either returns a holder with the label set or throws
 * NullPointerException naming the missing label id.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class GetUserProfileDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvwLabel;

  private GetUserProfileDialogBinding(@NonNull CardView rootView, @NonNull TextView tvwLabel) {
    this.rootView = rootView;
    this.tvwLabel = tvwLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GetUserProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the CardView root is returned detached and without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetUserProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.get_user_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetUserProfileDialogBinding bind(@NonNull View rootView) {
    int id;
    // If the label is not found, the break goes to the throw below with id still holding the
    // label's id.
    missingId: {
      id = R.id.tvwLabel;
      TextView tvwLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, otherwise ClassCastException is thrown.
      return new GetUserProfileDialogBinding((CardView) rootView, tvwLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
