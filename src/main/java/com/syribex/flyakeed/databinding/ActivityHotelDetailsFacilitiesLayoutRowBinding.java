/*
 * Binds a single facilities row, a RelativeLayout holding an icon, an inner RelativeLayout, a
 * ShimmerFrameLayout, a text view and a plain View, to named fields. The inflate overloads build
 * the row from R.layout.activity_hotel_details_facilities_layout_row and pass its root to bind.
 * bind looks up the five children in order and either returns a full binding or throws with the
 * first missing id. Because inflate can create a fresh instance per call, each row gets its own
 * binding and its own view references.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syribex.flyakeed.R;

/**
 * Holds final references to one row's views. It is built only through bind, so each field is
 * non-null.
 */
public final class ActivityHotelDetailsFacilitiesLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheckFacilitiesIcon;

  @NonNull
  public final RelativeLayout relAmenity;

  @NonNull
  public final ShimmerFrameLayout shimmerHighlights;

  @NonNull
  public final TextView tvwFacility;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; this is the only
   * field here that a type mismatch cannot break.
   */
  @NonNull
  public final View vwImageViewShimmer;

  private ActivityHotelDetailsFacilitiesLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheckFacilitiesIcon, @NonNull RelativeLayout relAmenity,
      @NonNull ShimmerFrameLayout shimmerHighlights, @NonNull TextView tvwFacility,
      @NonNull View vwImageViewShimmer) {
    this.rootView = rootView;
    this.imgCheckFacilitiesIcon = imgCheckFacilitiesIcon;
    this.relAmenity = relAmenity;
    this.shimmerHighlights = shimmerHighlights;
    this.tvwFacility = tvwFacility;
    this.vwImageViewShimmer = vwImageViewShimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelDetailsFacilitiesLayoutRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelDetailsFacilitiesLayoutRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the content binding, the parent only guides layout params here; attachment happens by
    // hand below, so root stays the row's own RelativeLayout.
    View root = inflater.inflate(R.layout.activity_hotel_details_facilities_layout_row, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelDetailsFacilitiesLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCheckFacilitiesIcon;
      ImageView imgCheckFacilitiesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckFacilitiesIcon == null) {
        break missingId;
      }

      id = R.id.relAmenity;
      RelativeLayout relAmenity = ViewBindings.findChildViewById(rootView, id);
      if (relAmenity == null) {
        break missingId;
      }

      id = R.id.shimmerHighlights;
      ShimmerFrameLayout shimmerHighlights = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHighlights == null) {
        break missingId;
      }

      id = R.id.tvwFacility;
      TextView tvwFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvwFacility == null) {
        break missingId;
      }

      id = R.id.vwImageViewShimmer;
      View vwImageViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vwImageViewShimmer == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a RelativeLayout fails here,
      // after all child lookups have passed.
      return new ActivityHotelDetailsFacilitiesLayoutRowBinding((RelativeLayout) rootView,
          imgCheckFacilitiesIcon, relAmenity, shimmerHighlights, tvwFacility, vwImageViewShimmer);
    }
    // Only a break gets here. For example, if the row has no vwImageViewShimmer child, id still
    // holds R.id.vwImageViewShimmer, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
