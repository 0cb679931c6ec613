/*
 * Wraps the multi-city flight-leg layout and keeps the root plus sixteen required child views: two
 * images, one plain View, four RelativeLayout containers and nine TextViews. Either inflate
 * overload builds the layout and passes the root to bind, which resolves the children one at a
 * time in a fixed order and constructs the binding only when every one is found. A single absent
 * child aborts bind with a NullPointerException naming that child's resource, so callers can use
 * every field without null checks.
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

public final class ItemMultiCityFlightLegBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAirportLogo;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relDepartureAndArrival;

  @NonNull
  public final RelativeLayout relFromTime;

  @NonNull
  public final RelativeLayout relOperatingAirline;

  @NonNull
  public final RelativeLayout relToTime;

  @NonNull
  public final TextView tvwDate;

  @NonNull
  public final TextView tvwOperatedBy;

  @NonNull
  public final TextView tvwOperatingAirline;

  @NonNull
  public final TextView tvwOutBoundId;

  @NonNull
  public final TextView tvwRouteFrom;

  @NonNull
  public final TextView tvwRouteTo;

  @NonNull
  public final TextView tvwTimeDuration;

  @NonNull
  public final TextView tvwTimeFrom;

  @NonNull
  public final TextView tvwTimeTo;

  /**
   * Private so that instances come only from bind, which supplies the arguments in the same order
   * the fields are declared; nothing here checks them.
   */
  private ItemMultiCityFlightLegBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAirportLogo, @NonNull ImageView imgPlaneDepart, @NonNull View line,
      @NonNull RelativeLayout relDepartureAndArrival, @NonNull RelativeLayout relFromTime,
      @NonNull RelativeLayout relOperatingAirline, @NonNull RelativeLayout relToTime,
      @NonNull TextView tvwDate, @NonNull TextView tvwOperatedBy,
      @NonNull TextView tvwOperatingAirline, @NonNull TextView tvwOutBoundId,
      @NonNull TextView tvwRouteFrom, @NonNull TextView tvwRouteTo,
      @NonNull TextView tvwTimeDuration, @NonNull TextView tvwTimeFrom,
      @NonNull TextView tvwTimeTo) {
    this.rootView = rootView;
    this.imgAirportLogo = imgAirportLogo;
    this.imgPlaneDepart = imgPlaneDepart;
    this.line = line;
    this.relDepartureAndArrival = relDepartureAndArrival;
    this.relFromTime = relFromTime;
    this.relOperatingAirline = relOperatingAirline;
    this.relToTime = relToTime;
    this.tvwDate = tvwDate;
    this.tvwOperatedBy = tvwOperatedBy;
    this.tvwOperatingAirline = tvwOperatingAirline;
    this.tvwOutBoundId = tvwOutBoundId;
    this.tvwRouteFrom = tvwRouteFrom;
    this.tvwRouteTo = tvwRouteTo;
    this.tvwTimeDuration = tvwTimeDuration;
    this.tvwTimeFrom = tvwTimeFrom;
    this.tvwTimeTo = tvwTimeTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the view to attach wherever the leg is shown.
    return rootView;
  }

  @NonNull
  public static ItemMultiCityFlightLegBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so nothing is attached and the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiCityFlightLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build layout params for the root
    // without adding it; the addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_city_flight_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiCityFlightLegBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves it holding the child that
      // failed; for example, if the first ten children resolve but tvwOutBoundId does not, id is
      // R.id.tvwOutBoundId and the five TextView lookups after it never run.
      id = R.id.imgAirportLogo;
      ImageView imgAirportLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAirportLogo == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.line;
      // line is looked up as a plain View, so any widget type with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.relDepartureAndArrival;
      // The variable's declared type sets the cast applied to the found view, so a child with the
      // right id but a different class throws ClassCastException instead of breaking out.
      RelativeLayout relDepartureAndArrival = ViewBindings.findChildViewById(rootView, id);
      if (relDepartureAndArrival == null) {
        break missingId;
      }

      id = R.id.relFromTime;
      RelativeLayout relFromTime = ViewBindings.findChildViewById(rootView, id);
      if (relFromTime == null) {
        break missingId;
      }

      id = R.id.relOperatingAirline;
      RelativeLayout relOperatingAirline = ViewBindings.findChildViewById(rootView, id);
      if (relOperatingAirline == null) {
        break missingId;
      }

      id = R.id.relToTime;
      RelativeLayout relToTime = ViewBindings.findChildViewById(rootView, id);
      if (relToTime == null) {
        break missingId;
      }

      // The nine TextView lookups below follow the same pattern; their order only decides which id
      // is reported when several are absent.
      id = R.id.tvwDate;
      TextView tvwDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwDate == null) {
        break missingId;
      }

      id = R.id.tvwOperatedBy;
      TextView tvwOperatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvwOperatedBy == null) {
        break missingId;
      }

      id = R.id.tvwOperatingAirline;
      TextView tvwOperatingAirline = ViewBindings.findChildViewById(rootView, id);
      if (tvwOperatingAirline == null) {
        break missingId;
      }

      id = R.id.tvwOutBoundId;
      TextView tvwOutBoundId = ViewBindings.findChildViewById(rootView, id);
      if (tvwOutBoundId == null) {
        break missingId;
      }

      id = R.id.tvwRouteFrom;
      TextView tvwRouteFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwRouteFrom == null) {
        break missingId;
      }

      id = R.id.tvwRouteTo;
      TextView tvwRouteTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwRouteTo == null) {
        break missingId;
      }

      id = R.id.tvwTimeDuration;
      TextView tvwTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimeDuration == null) {
        break missingId;
      }

      id = R.id.tvwTimeFrom;
      TextView tvwTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimeFrom == null) {
        break missingId;
      }

      // Last lookup: getting past this check means all sixteen children were found.
      id = R.id.tvwTimeTo;
      TextView tvwTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimeTo == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException; its
      // children are already known to exist.
      return new ItemMultiCityFlightLegBinding((RelativeLayout) rootView, imgAirportLogo,
          imgPlaneDepart, line, relDepartureAndArrival, relFromTime, relOperatingAirline, relToTime,
          tvwDate, tvwOperatedBy, tvwOperatingAirline, tvwOutBoundId, tvwRouteFrom, tvwRouteTo,
          tvwTimeDuration, tvwTimeFrom, tvwTimeTo);
    }
    // Only reached through a break; getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
