/*
 * Binds a guest list-row layout with a RelativeLayout root and eleven child views. These are an
 * update button, a frame, two images, two nested relative layouts, three text views and two plain
 * views, and the root itself is exposed a second time. inflate creates the row and hands it to
 * bind. bind resolves each child in a fixed order and stops at the first one that is missing. It
 * then either returns a holder with all twelve public fields set or throws NullPointerException
 * naming that child's id.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class GuestSelectionLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnUpdateGuest;

  @NonNull
  public final FrameLayout frmGuestLayoutRow;

  /**
   * Refers to the same object as rootView, so this field and getRoot() return one view; it is not
   * looked up as a child.
   */
  @NonNull
  public final RelativeLayout guestSelectionLayoutRow;

  @NonNull
  public final ImageView imgCheckBox;

  @NonNull
  public final ImageView imgRequired;

  @NonNull
  public final RelativeLayout relGuestRow;

  @NonNull
  public final RelativeLayout relRoundIcon;

  @NonNull
  public final TextView tvwInitials;

  @NonNull
  public final TextView tvwName;

  @NonNull
  public final TextView tvwType;

  /**
   * This field and vwSpace are typed as plain View, so a view of any type with the matching id
   * satisfies the lookup.
   */
  @NonNull
  public final View vwLineGuest;

  @NonNull
  public final View vwSpace;

  /**
   * The constructor is private, so the only way to build a holder is bind, which has already
   * checked every view passed here.
   */
  private GuestSelectionLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnUpdateGuest, @NonNull FrameLayout frmGuestLayoutRow,
      @NonNull RelativeLayout guestSelectionLayoutRow, @NonNull ImageView imgCheckBox,
      @NonNull ImageView imgRequired, @NonNull RelativeLayout relGuestRow,
      @NonNull RelativeLayout relRoundIcon, @NonNull TextView tvwInitials,
      @NonNull TextView tvwName, @NonNull TextView tvwType, @NonNull View vwLineGuest,
      @NonNull View vwSpace) {
    this.rootView = rootView;
    this.btnUpdateGuest = btnUpdateGuest;
    this.frmGuestLayoutRow = frmGuestLayoutRow;
    this.guestSelectionLayoutRow = guestSelectionLayoutRow;
    this.imgCheckBox = imgCheckBox;
    this.imgRequired = imgRequired;
    this.relGuestRow = relGuestRow;
    this.relRoundIcon = relRoundIcon;
    this.tvwInitials = tvwInitials;
    this.tvwName = tvwName;
    this.tvwType = tvwType;
    this.vwLineGuest = vwLineGuest;
    this.vwSpace = vwSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestSelectionLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row comes back detached and without parent layout params; a list that
    // uses this must add the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestSelectionLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that the addView below decides attachment, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guest_selection_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestSelectionLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break carries the id that failed to resolve. For example,
    // if tvwName is missing, the button, frame, images, nested layouts and initials all pass, id
    // becomes the tvwName id, and tvwType, vwLineGuest and vwSpace are never searched.
    missingId: {
      id = R.id.btnUpdateGuest;
      ImageButton btnUpdateGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateGuest == null) {
        break missingId;
      }

      id = R.id.frmGuestLayoutRow;
      FrameLayout frmGuestLayoutRow = ViewBindings.findChildViewById(rootView, id);
      if (frmGuestLayoutRow == null) {
        break missingId;
      }

      // This step leaves id unchanged and cannot break; a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups.
      RelativeLayout guestSelectionLayoutRow = (RelativeLayout) rootView;

      id = R.id.imgCheckBox;
      ImageView imgCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckBox == null) {
        break missingId;
      }

      id = R.id.imgRequired;
      ImageView imgRequired = ViewBindings.findChildViewById(rootView, id);
      if (imgRequired == null) {
        break missingId;
      }

      id = R.id.relGuestRow;
      RelativeLayout relGuestRow = ViewBindings.findChildViewById(rootView, id);
      if (relGuestRow == null) {
        break missingId;
      }

      id = R.id.relRoundIcon;
      RelativeLayout relRoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (relRoundIcon == null) {
        break missingId;
      }

      id = R.id.tvwInitials;
      TextView tvwInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvwInitials == null) {
        break missingId;
      }

      id = R.id.tvwName;
      TextView tvwName = ViewBindings.findChildViewById(rootView, id);
      if (tvwName == null) {
        break missingId;
      }

      id = R.id.tvwType;
      TextView tvwType = ViewBindings.findChildViewById(rootView, id);
      if (tvwType == null) {
        break missingId;
      }

      id = R.id.vwLineGuest;
      View vwLineGuest = ViewBindings.findChildViewById(rootView, id);
      if (vwLineGuest == null) {
        break missingId;
      }

      id = R.id.vwSpace;
      View vwSpace = ViewBindings.findChildViewById(rootView, id);
      if (vwSpace == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as guestSelectionLayoutRow, so both
      // fields point to the same layout.
      return new GuestSelectionLayoutRowBinding((RelativeLayout) rootView, btnUpdateGuest,
          frmGuestLayoutRow, guestSelectionLayoutRow, imgCheckBox, imgRequired, relGuestRow,
          relRoundIcon, tvwInitials, tvwName, tvwType, vwLineGuest, vwSpace);
    }
    // The first missing view is reported by its full resource name; any other missing views after
    // it stay unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
