/*
 * Gives typed access to the views of the activity_about layout. The inflate overloads create the
 * view tree and pass its root to bind. bind keeps the root itself as activityAbout and resolves
 * eleven child views by id one after another. It either returns a binding holding all of them or
 * throws for the first id that cannot be found. Every field is final and set once in the private
 * constructor, so instances are created only inside bind.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same object as activityAbout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled with the root view itself rather than a child lookup, so it aliases rootView.
   */
  @NonNull
  public final RelativeLayout activityAbout;

  @NonNull
  public final AppBarLayout appBarAboutUs;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imgFaLogo;

  @NonNull
  public final Toolbar toolbarAboutUs;

  @NonNull
  public final TextView tvwAboutUsTitle;

  @NonNull
  public final TextView tvwAllRightsReserved;

  @NonNull
  public final TextView tvwFaCopyright;

  @NonNull
  public final TextView tvwFlyAkeedMobileLabel;

  @NonNull
  public final TextView tvwVersionLabel;

  @NonNull
  public final TextView tvwVersionMsg;

  @NonNull
  public final TextView tvwVersionNumber;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAbout, @NonNull AppBarLayout appBarAboutUs,
      @NonNull ImageButton btnBack, @NonNull ImageView imgFaLogo,
      @NonNull Toolbar toolbarAboutUs, @NonNull TextView tvwAboutUsTitle,
      @NonNull TextView tvwAllRightsReserved, @NonNull TextView tvwFaCopyright,
      @NonNull TextView tvwFlyAkeedMobileLabel, @NonNull TextView tvwVersionLabel,
      @NonNull TextView tvwVersionMsg, @NonNull TextView tvwVersionNumber) {
    this.rootView = rootView;
    this.activityAbout = activityAbout;
    this.appBarAboutUs = appBarAboutUs;
    this.btnBack = btnBack;
    this.imgFaLogo = imgFaLogo;
    this.toolbarAboutUs = toolbarAboutUs;
    this.tvwAboutUsTitle = tvwAboutUsTitle;
    this.tvwAllRightsReserved = tvwAllRightsReserved;
    this.tvwFaCopyright = tvwFaCopyright;
    this.tvwFlyAkeedMobileLabel = tvwFlyAkeedMobileLabel;
    this.tvwVersionLabel = tvwVersionLabel;
    this.tvwVersionMsg = tvwVersionMsg;
    this.tvwVersionNumber = tvwVersionNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    // Use the three-argument overload to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. parent only provides layout params, and the explicit addView below
    // attaches, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast requires the root to be a RelativeLayout. Any other view type makes bind throw
      // ClassCastException before any id is checked.
      RelativeLayout activityAbout = (RelativeLayout) rootView;

      // Checked in this order, so with several views missing only the first in this sequence
      // appears in the exception.
      id = R.id.appBarAboutUs;
      // The lookup searches each direct child's whole subtree, so a view nested several levels
      // down is still found.
      AppBarLayout appBarAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (appBarAboutUs == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgFaLogo;
      ImageView imgFaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgFaLogo == null) {
        break missingId;
      }

      id = R.id.toolbarAboutUs;
      Toolbar toolbarAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAboutUs == null) {
        break missingId;
      }

      id = R.id.tvwAboutUsTitle;
      TextView tvwAboutUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwAboutUsTitle == null) {
        break missingId;
      }

      id = R.id.tvwAllRightsReserved;
      TextView tvwAllRightsReserved = ViewBindings.findChildViewById(rootView, id);
      if (tvwAllRightsReserved == null) {
        break missingId;
      }

      id = R.id.tvwFaCopyright;
      TextView tvwFaCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvwFaCopyright == null) {
        break missingId;
      }

      id = R.id.tvwFlyAkeedMobileLabel;
      TextView tvwFlyAkeedMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlyAkeedMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvwVersionLabel;
      TextView tvwVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwVersionLabel == null) {
        break missingId;
      }

      id = R.id.tvwVersionMsg;
      TextView tvwVersionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvwVersionMsg == null) {
        break missingId;
      }

      id = R.id.tvwVersionNumber;
      TextView tvwVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwVersionNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. rootView is cast again and passed
      // alongside activityAbout, so both fields hold the root.
      return new ActivityAboutBinding((RelativeLayout) rootView, activityAbout, appBarAboutUs,
          btnBack, imgFaLogo, toolbarAboutUs, tvwAboutUsTitle, tvwAllRightsReserved,
          tvwFaCopyright, tvwFlyAkeedMobileLabel, tvwVersionLabel, tvwVersionMsg,
          tvwVersionNumber);
    }
    // id still holds the lookup that failed, e.g. R.id.tvwVersionMsg gives
    // "com.syribex.flyakeed:id/tvwVersionMsg" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
