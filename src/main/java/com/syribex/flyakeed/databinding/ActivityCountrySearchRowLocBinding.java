/*
 * Gives typed access to the activity_country_search_row_loc layout: the root row, a
 * current-location image, an inner container and a label. inflate builds the tree from the layout
 * resource and passes it to bind. bind checks that each of the three children exists and only then
 * calls the private constructor, so a returned instance never holds a null view.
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

public final class ActivityCountrySearchRowLocBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityCountrySearchRowLoc;

  @NonNull
  public final ImageView imgCurrentLocation;

  @NonNull
  public final RelativeLayout relCurrentLocation;

  @NonNull
  public final TextView tvwCurrentLocationLabel;

  private ActivityCountrySearchRowLocBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCountrySearchRowLoc,
      @NonNull ImageView imgCurrentLocation, @NonNull RelativeLayout relCurrentLocation,
      @NonNull TextView tvwCurrentLocationLabel) {
    this.rootView = rootView;
    this.activityCountrySearchRowLoc = activityCountrySearchRowLoc;
    this.imgCurrentLocation = imgCurrentLocation;
    this.relCurrentLocation = relCurrentLocation;
    this.tvwCurrentLocationLabel = tvwCurrentLocationLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySearchRowLocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the row
    // starts without them until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySearchRowLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards returns the row itself rather than the
    // parent, so bind always receives the layout's root.
    View root = inflater.inflate(R.layout.activity_country_search_row_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySearchRowLocBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The root doubles as activityCountrySearchRowLoc, so it is cast rather than searched for; a
      // root of another type throws ClassCastException here.
      RelativeLayout activityCountrySearchRowLoc = (RelativeLayout) rootView;

      id = R.id.imgCurrentLocation;
      ImageView imgCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentLocation == null) {
        break missingId;
      }

      id = R.id.relCurrentLocation;
      RelativeLayout relCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (relCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvwCurrentLocationLabel;
      TextView tvwCurrentLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCurrentLocationLabel == null) {
        break missingId;
      }

      return new ActivityCountrySearchRowLocBinding((RelativeLayout) rootView,
          activityCountrySearchRowLoc, imgCurrentLocation, relCurrentLocation,
          tvwCurrentLocationLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. If imgCurrentLocation
    // is present but relCurrentLocation is missing, the message names relCurrentLocation and
    // tvwCurrentLocationLabel is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
