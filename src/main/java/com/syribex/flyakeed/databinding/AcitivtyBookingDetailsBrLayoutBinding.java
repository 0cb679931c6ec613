/*
 * Gives typed access to the views of the acitivty_booking_details_br_layout resource. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up five
 * child views by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. The RelativeLayout root is kept twice, as rootView and as
 * relConnectingFlight, so both fields refer to the same view object.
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

public final class AcitivtyBookingDetailsBrLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgConnectingFlightDepart;

  @NonNull
  public final ImageView imgConnectingFlightLogo;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout relConnectingFlight;

  @NonNull
  public final TextView tvwBookingReferenceFlight;

  @NonNull
  public final TextView tvwConnectingFrom;

  @NonNull
  public final TextView tvwConnectingTo;

  private AcitivtyBookingDetailsBrLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgConnectingFlightDepart, @NonNull ImageView imgConnectingFlightLogo,
      @NonNull RelativeLayout relConnectingFlight, @NonNull TextView tvwBookingReferenceFlight,
      @NonNull TextView tvwConnectingFrom, @NonNull TextView tvwConnectingTo) {
    this.rootView = rootView;
    this.imgConnectingFlightDepart = imgConnectingFlightDepart;
    this.imgConnectingFlightLogo = imgConnectingFlightLogo;
    this.relConnectingFlight = relConnectingFlight;
    this.tvwBookingReferenceFlight = tvwBookingReferenceFlight;
    this.tvwConnectingFrom = tvwConnectingFrom;
    this.tvwConnectingTo = tvwConnectingTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyBookingDetailsBrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached and carries no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtyBookingDetailsBrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. parent only supplies layout
    // params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.acitivty_booking_details_br_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivtyBookingDetailsBrLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest one here is
      // reported.
      id = R.id.imgConnectingFlightDepart;
      ImageView imgConnectingFlightDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectingFlightDepart == null) {
        break missingId;
      }

      id = R.id.imgConnectingFlightLogo;
      ImageView imgConnectingFlightLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectingFlightLogo == null) {
        break missingId;
      }

      // The root is taken directly instead of through an id lookup. rootView must be a
      // RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout relConnectingFlight = (RelativeLayout) rootView;

      id = R.id.tvwBookingReferenceFlight;
      TextView tvwBookingReferenceFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingReferenceFlight == null) {
        break missingId;
      }

      id = R.id.tvwConnectingFrom;
      TextView tvwConnectingFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwConnectingFrom == null) {
        break missingId;
      }

      id = R.id.tvwConnectingTo;
      TextView tvwConnectingTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwConnectingTo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The same root is passed both as rootView and
      // as relConnectingFlight.
      return new AcitivtyBookingDetailsBrLayoutBinding((RelativeLayout) rootView,
          imgConnectingFlightDepart, imgConnectingFlightLogo, relConnectingFlight,
          tvwBookingReferenceFlight, tvwConnectingFrom, tvwConnectingTo);
    }
    // getResourceName returns "package:type/entry", e.g.
    // "com.syribex.flyakeed:id/tvwConnectingTo", so the message names the view to add to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
