/*
 * Binds the flight summary row layout, whose root is a LinearLayout, to typed fields for its
 * image, text and divider views. Callers use an inflate overload, which inflates the layout and
 * passes the root to bind, or they call bind on a root they already have. bind searches for
 * sixteen children in the order the fields are declared. The first one not found ends the search,
 * and its resource name is reported in a NullPointerException. When all are found, the private
 * constructor stores them together with the root, and getRoot later returns that root.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class NewFlightsLayoutSummaryRowBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind obtains it by casting the view it was given, not through an id
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAirlineIcon;

  @NonNull
  public final ImageView imgOperatedAirline;

  @NonNull
  public final RelativeLayout relOperatedBy;

  @NonNull
  public final TextView tvwAirplaneName;

  @NonNull
  public final TextView tvwCabinType;

  @NonNull
  public final TextView tvwCountryCodeFrom;

  @NonNull
  public final TextView tvwCountryCodeTo;

  @NonNull
  public final TextView tvwDateFrom;

  @NonNull
  public final TextView tvwDateTo;

  @NonNull
  public final TextView tvwFlightNumber;

  @NonNull
  public final TextView tvwOperatedAirline;

  @NonNull
  public final TextView tvwOperatedByLabel;

  @NonNull
  public final TextView tvwTimeFrom;

  @NonNull
  public final TextView tvwTimeTo;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id; only a missing
   * id makes bind fail.
   */
  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  /**
   * Private so that instances come only from bind, which has checked every child for null, so the
   * fields are never null.
   */
  private NewFlightsLayoutSummaryRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAirlineIcon, @NonNull ImageView imgOperatedAirline,
      @NonNull RelativeLayout relOperatedBy, @NonNull TextView tvwAirplaneName,
      @NonNull TextView tvwCabinType, @NonNull TextView tvwCountryCodeFrom,
      @NonNull TextView tvwCountryCodeTo, @NonNull TextView tvwDateFrom,
      @NonNull TextView tvwDateTo, @NonNull TextView tvwFlightNumber,
      @NonNull TextView tvwOperatedAirline, @NonNull TextView tvwOperatedByLabel,
      @NonNull TextView tvwTimeFrom, @NonNull TextView tvwTimeTo, @NonNull View verticalLine1,
      @NonNull View verticalLine2) {
    this.rootView = rootView;
    this.imgAirlineIcon = imgAirlineIcon;
    this.imgOperatedAirline = imgOperatedAirline;
    this.relOperatedBy = relOperatedBy;
    this.tvwAirplaneName = tvwAirplaneName;
    this.tvwCabinType = tvwCabinType;
    this.tvwCountryCodeFrom = tvwCountryCodeFrom;
    this.tvwCountryCodeTo = tvwCountryCodeTo;
    this.tvwDateFrom = tvwDateFrom;
    this.tvwDateTo = tvwDateTo;
    this.tvwFlightNumber = tvwFlightNumber;
    this.tvwOperatedAirline = tvwOperatedAirline;
    this.tvwOperatedByLabel = tvwOperatedByLabel;
    this.tvwTimeFrom = tvwTimeFrom;
    this.tvwTimeTo = tvwTimeTo;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFlightsLayoutSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-based layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFlightsLayoutSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below rather than the inflater, so both cases pass the
    // row's own root to bind.
    View root = inflater.inflate(R.layout.new_flights_layout_summary_row, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFlightsLayoutSummaryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks here with id holding the id just tried; e.g. if tvwDateFrom is
    // absent, the seven lookups before it succeeded and the message names tvwDateFrom, while later
    // views are never searched.
    missingId: {
      id = R.id.imgAirlineIcon;
      // The generic result is cast to the variable's type, so a different view class under this id
      // throws ClassCastException instead of returning null.
      ImageView imgAirlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAirlineIcon == null) {
        break missingId;
      }

      id = R.id.imgOperatedAirline;
      ImageView imgOperatedAirline = ViewBindings.findChildViewById(rootView, id);
      if (imgOperatedAirline == null) {
        break missingId;
      }

      id = R.id.relOperatedBy;
      RelativeLayout relOperatedBy = ViewBindings.findChildViewById(rootView, id);
      if (relOperatedBy == null) {
        break missingId;
      }

      id = R.id.tvwAirplaneName;
      TextView tvwAirplaneName = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirplaneName == null) {
        break missingId;
      }

      id = R.id.tvwCabinType;
      TextView tvwCabinType = ViewBindings.findChildViewById(rootView, id);
      if (tvwCabinType == null) {
        break missingId;
      }

      id = R.id.tvwCountryCodeFrom;
      TextView tvwCountryCodeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCountryCodeFrom == null) {
        break missingId;
      }

      id = R.id.tvwCountryCodeTo;
      TextView tvwCountryCodeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCountryCodeTo == null) {
        break missingId;
      }

      id = R.id.tvwDateFrom;
      TextView tvwDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwDateFrom == null) {
        break missingId;
      }

      id = R.id.tvwDateTo;
      TextView tvwDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwDateTo == null) {
        break missingId;
      }

      id = R.id.tvwFlightNumber;
      TextView tvwFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightNumber == null) {
        break missingId;
      }

      id = R.id.tvwOperatedAirline;
      TextView tvwOperatedAirline = ViewBindings.findChildViewById(rootView, id);
      if (tvwOperatedAirline == null) {
        break missingId;
      }

      id = R.id.tvwOperatedByLabel;
      TextView tvwOperatedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwOperatedByLabel == null) {
        break missingId;
      }

      id = R.id.tvwTimeFrom;
      TextView tvwTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimeFrom == null) {
        break missingId;
      }

      id = R.id.tvwTimeTo;
      TextView tvwTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimeTo == null) {
        break missingId;
      }

      id = R.id.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.verticalLine2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException even after every lookup succeeded.
      return new NewFlightsLayoutSummaryRowBinding((LinearLayout) rootView, imgAirlineIcon,
          imgOperatedAirline, relOperatedBy, tvwAirplaneName, tvwCabinType, tvwCountryCodeFrom,
          tvwCountryCodeTo, tvwDateFrom, tvwDateTo, tvwFlightNumber, tvwOperatedAirline,
          tvwOperatedByLabel, tvwTimeFrom, tvwTimeTo, verticalLine1, verticalLine2);
    }
    // Converts the failed id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
