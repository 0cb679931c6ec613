/*
 * Gives typed, non-null references to the views of one passenger list row: a delete button, a
 * card, an icon group, texts for initials, name and type, and spacer and required-marker views.
 * inflate builds the tree from R.layout.activity_passengers_row_layout and calls bind. bind looks
 * up eight children by id in a fixed order and throws a NullPointerException naming the first one
 * absent; otherwise it builds the binding through the private constructor. The root serves as both
 * rootView and relPassenger.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * Fields are final and set once, and the constructor is only reached after all eight lookups
 * succeeded, so none is null.
 */
public final class ActivityPassengersRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDeletePassenger;

  @NonNull
  public final CardView cardPassengerItem;

  @NonNull
  public final ImageView imgRequired;

  /**
   * Same object as rootView, taken in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout relPassenger;

  @NonNull
  public final RelativeLayout relRoundIcon;

  @NonNull
  public final TextView tvwInitials;

  @NonNull
  public final TextView tvwName;

  @NonNull
  public final TextView tvwType;

  @NonNull
  public final View vwSpace;

  /**
   * Private, so instances come only from bind, which checks every view before calling it.
   */
  private ActivityPassengersRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDeletePassenger, @NonNull CardView cardPassengerItem,
      @NonNull ImageView imgRequired, @NonNull RelativeLayout relPassenger,
      @NonNull RelativeLayout relRoundIcon, @NonNull TextView tvwInitials, @NonNull TextView tvwName,
      @NonNull TextView tvwType, @NonNull View vwSpace) {
    this.rootView = rootView;
    this.btnDeletePassenger = btnDeletePassenger;
    this.cardPassengerItem = cardPassengerItem;
    this.imgRequired = imgRequired;
    this.relPassenger = relPassenger;
    this.relRoundIcon = relRoundIcon;
    this.tvwInitials = tvwInitials;
    this.tvwName = tvwName;
    this.tvwType = tvwType;
    this.vwSpace = vwSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengersRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, or parent.addView throws. Passing a
   * parent with attachToParent false gives the row layout params suited to that parent without
   * attaching it.
   */
  @NonNull
  public static ActivityPassengersRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passengers_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassengersRowLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // Views are looked up in this order, and the first one that is missing decides which id the
      // exception reports.
      id = R.id.btnDeletePassenger;
      ImageButton btnDeletePassenger = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePassenger == null) {
        break missingId;
      }

      id = R.id.cardPassengerItem;
      CardView cardPassengerItem = ViewBindings.findChildViewById(rootView, id);
      if (cardPassengerItem == null) {
        break missingId;
      }

      id = R.id.imgRequired;
      ImageView imgRequired = ViewBindings.findChildViewById(rootView, id);
      if (imgRequired == null) {
        break missingId;
      }

      // This cast sits after three lookups, so a root that isn't a RelativeLayout and also lacks
      // btnDeletePassenger reports the missing view rather than a ClassCastException.
      RelativeLayout relPassenger = (RelativeLayout) rootView;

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

      id = R.id.vwSpace;
      View vwSpace = ViewBindings.findChildViewById(rootView, id);
      if (vwSpace == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; rootView fills both the root and
      // relPassenger.
      return new ActivityPassengersRowLayoutBinding((RelativeLayout) rootView, btnDeletePassenger,
          cardPassengerItem, imgRequired, relPassenger, relRoundIcon, tvwInitials, tvwName, tvwType,
          vwSpace);
    }
    // Names the first missing id in lookup order, such as
    // "com.syribex.flyakeed:id/btnDeletePassenger".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
