/*
 * Binds the views of email_account_layout to final fields: two status images, a RoundedImageView,
 * a plain View named mLine and two labels. inflate builds the layout and passes the tree to bind.
 * bind looks up the six children by ID in field order and throws a NullPointerException naming the
 * first one that is absent. On success every field is non-null, and getRoot returns the
 * RelativeLayout root.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class EmailAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheckDefault;

  @NonNull
  public final ImageView imgSelected;

  /**
   * A RoundedImageView from the makeramen roundedimageview library; the lookup is typed to it, so
   * a view of another class under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgUser;

  /**
   * Typed as plain View, so a view of any class with this ID passes the lookup.
   */
  @NonNull
  public final View mLine;

  @NonNull
  public final TextView tvwBookingPoints;

  @NonNull
  public final TextView tvwUserEmail;

  /**
   * Private; bind passes every view only after its null check.
   */
  private EmailAccountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheckDefault, @NonNull ImageView imgSelected,
      @NonNull RoundedImageView imgUser, @NonNull View mLine, @NonNull TextView tvwBookingPoints,
      @NonNull TextView tvwUserEmail) {
    this.rootView = rootView;
    this.imgCheckDefault = imgCheckDefault;
    this.imgSelected = imgSelected;
    this.imgUser = imgUser;
    this.mLine = mLine;
    this.tvwBookingPoints = tvwBookingPoints;
    this.tvwUserEmail = tvwUserEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root is neither given parent LayoutParams nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root rather than parent; attaching, if asked
    // for, follows.
    View root = inflater.inflate(R.layout.email_account_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants hold all six IDs; otherwise a
   * ClassCastException or the NullPointerException below results.
   */
  @NonNull
  public static EmailAccountLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    // For example, if imgCheckDefault, imgSelected and imgUser are found but mLine is not, id is
    // R.id.mLine at the break, and the message names mLine.
    missingId: {
      id = R.id.imgCheckDefault;
      ImageView imgCheckDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckDefault == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgUser;
      RoundedImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.mLine;
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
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

      // Reached only after all six lookups returned views, so every field of the result is set.
      return new EmailAccountLayoutBinding((RelativeLayout) rootView, imgCheckDefault, imgSelected,
          imgUser, mLine, tvwBookingPoints, tvwUserEmail);
    }
    // getResourceName gives the full name of the failing ID for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
