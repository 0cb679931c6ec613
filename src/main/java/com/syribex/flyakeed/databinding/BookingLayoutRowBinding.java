/*
 * Connects the booking row layout to typed fields. inflate builds the view tree from the
 * booking_layout_row resource, and bind looks up every required child by id and passes them all to
 * the private constructor, so once an instance exists each public field is non-null. The root must
 * be a RelativeLayout, and it is exposed twice: through getRoot and through bookingLayoutRow.
 * Callers either inflate a new tree or hand an already inflated tree to bind. Either way, a
 * missing child stops bind with a NullPointerException that names the id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class BookingLayoutRowBinding implements ViewBinding {
  /**
   * This is the same RelativeLayout object as bookingLayoutRow. It is kept private and returned
   * through getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bookingLayoutRow;

  @NonNull
  public final CardView cardFlight;

  @NonNull
  public final ImageView imgCorporateLogo;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relToCountry;

  @NonNull
  public final RelativeLayout relbooking;

  @NonNull
  public final TextView tvwAdditionalLegCount;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwDurations;

  @NonNull
  public final TextView tvwFlightPrice;

  @NonNull
  public final TextView tvwStatus;

  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwSpace;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument except the root for null.
   */
  private BookingLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookingLayoutRow, @NonNull CardView cardFlight,
      @NonNull ImageView imgCorporateLogo, @NonNull ImageView imgPlaneDepart, @NonNull View line,
      @NonNull RelativeLayout relFromCountry, @NonNull RelativeLayout relToCountry,
      @NonNull RelativeLayout relbooking, @NonNull TextView tvwAdditionalLegCount,
      @NonNull TextView tvwCityFrom, @NonNull TextView tvwCityFullFrom,
      @NonNull TextView tvwCityFullTo, @NonNull TextView tvwCityTo, @NonNull TextView tvwDurations,
      @NonNull TextView tvwFlightPrice, @NonNull TextView tvwStatus,
      @NonNull View viewBackgroundColor, @NonNull View viewCircleLeft,
      @NonNull View viewCircleRight, @NonNull View vwSpace) {
    this.rootView = rootView;
    this.bookingLayoutRow = bookingLayoutRow;
    this.cardFlight = cardFlight;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgPlaneDepart = imgPlaneDepart;
    this.line = line;
    this.relFromCountry = relFromCountry;
    this.relToCountry = relToCountry;
    this.relbooking = relbooking;
    this.tvwAdditionalLegCount = tvwAdditionalLegCount;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwDurations = tvwDurations;
    this.tvwFlightPrice = tvwFlightPrice;
    this.tvwStatus = tvwStatus;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwSpace = vwSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container type from which to build LayoutParams for the
    // root, so its layout_* attributes are not applied and nothing is attached; the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams that match the parent's type.
    // Attaching is always deferred here, because inflating with attach set to true would return
    // parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.booking_layout_row, parent, false);
    // Attaching requires parent to be non-null. The view is added after inflation, so it ends up
    // as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingLayoutRowBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // The root itself serves as bookingLayoutRow and is never looked up by id, so it cannot be
      // reported as missing. If the layout root is any other type, this cast throws
      // ClassCastException before any child lookup runs.
      RelativeLayout bookingLayoutRow = (RelativeLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if cardFlight is found but img_corporate_logo is not, id ends as
      // R.id.img_corporate_logo. Lookups run in field order, so when several children are absent
      // only the first one is reported.
      id = R.id.cardFlight;
      CardView cardFlight = ViewBindings.findChildViewById(rootView, id);
      if (cardFlight == null) {
        break missingId;
      }

      id = R.id.img_corporate_logo;
      ImageView imgCorporateLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCorporateLogo == null) {
        break missingId;
      }

      id = R.id.img_plane_depart;
      ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.relFromCountry;
      RelativeLayout relFromCountry = ViewBindings.findChildViewById(rootView, id);
      if (relFromCountry == null) {
        break missingId;
      }

      id = R.id.relToCountry;
      RelativeLayout relToCountry = ViewBindings.findChildViewById(rootView, id);
      if (relToCountry == null) {
        break missingId;
      }

      id = R.id.relbooking;
      RelativeLayout relbooking = ViewBindings.findChildViewById(rootView, id);
      if (relbooking == null) {
        break missingId;
      }

      id = R.id.tvw_additional_leg_count;
      TextView tvwAdditionalLegCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdditionalLegCount == null) {
        break missingId;
      }

      id = R.id.tvw_city_from;
      TextView tvwCityFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvw_city_full_from;
      TextView tvwCityFullFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvw_city_full_to;
      TextView tvwCityFullTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvw_city_to;
      TextView tvwCityTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwDurations;
      TextView tvwDurations = ViewBindings.findChildViewById(rootView, id);
      if (tvwDurations == null) {
        break missingId;
      }

      id = R.id.tvwFlightPrice;
      TextView tvwFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightPrice == null) {
        break missingId;
      }

      id = R.id.tvw_status;
      TextView tvwStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvwStatus == null) {
        break missingId;
      }

      id = R.id.view_background_color;
      View viewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.viewCircleLeft;
      View viewCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleLeft == null) {
        break missingId;
      }

      id = R.id.viewCircleRight;
      View viewCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleRight == null) {
        break missingId;
      }

      id = R.id.vwSpace;
      View vwSpace = ViewBindings.findChildViewById(rootView, id);
      if (vwSpace == null) {
        break missingId;
      }

      // This line is reached only when all nineteen child lookups succeeded. The root is passed
      // twice, once as rootView and once as bookingLayoutRow.
      return new BookingLayoutRowBinding((RelativeLayout) rootView, bookingLayoutRow, cardFlight,
          imgCorporateLogo, imgPlaneDepart, line, relFromCountry, relToCountry, relbooking,
          tvwAdditionalLegCount, tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo,
          tvwDurations, tvwFlightPrice, tvwStatus, viewBackgroundColor, viewCircleLeft,
          viewCircleRight, vwSpace);
    }
    // getResourceName gives the full "package:type/entry" form, so the message ends in something
    // like id/tvw_status. If the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces immediately at bind time rather than later as a null field, because the
    // constructor is never called with a partial set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
