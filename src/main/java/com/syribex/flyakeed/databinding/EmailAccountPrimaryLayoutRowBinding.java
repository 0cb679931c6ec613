/*
 * Gives typed access to the three views of the email_account_primary_layout_row layout. The
 * inflate overloads load the layout and pass its root to bind, which looks up each child by ID and
 * stores it in a final field. A binding returned from any of the three entry points holds every
 * view, because bind throws instead of returning a partial one.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class EmailAccountPrimaryLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgUser;

  @NonNull
  public final TextView tvwBookingPoints;

  @NonNull
  public final TextView tvwUserEmail;

  private EmailAccountPrimaryLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgUser, @NonNull TextView tvwBookingPoints,
      @NonNull TextView tvwUserEmail) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.tvwBookingPoints = tvwBookingPoints;
    this.tvwUserEmail = tvwUserEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAccountPrimaryLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAccountPrimaryLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the row itself rather than the
    // parent, while parent still supplies the layout params. The manual addView below then needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.email_account_primary_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAccountPrimaryLayoutRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if imgUser is found but tvwBookingPoints is not, the message names tvwBookingPoints
    // and tvwUserEmail is never looked up.
    missingId: {
      id = R.id.imgUser;
      RoundedImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tvwBookingPoints;
      TextView tvwBookingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingPoints == null) {
        break missingId;
      }

      id = R.id.tvwUserEmail;
      TextView tvwUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout.
      return new EmailAccountPrimaryLayoutRowBinding((RelativeLayout) rootView, imgUser,
          tvwBookingPoints, tvwUserEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
