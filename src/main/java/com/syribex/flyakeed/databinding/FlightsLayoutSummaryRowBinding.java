/*
 * Holds typed references to the views of the row layout R.layout.flights_layout_summary_row, so
 * callers can reach each view without repeated lookups. A caller gets an instance in one of two
 * ways: call inflate, which inflates the layout and passes its root to bind, or call bind directly
 * on a root it already has. bind looks up every required child by id in a fixed order. It either
 * builds the object from all of them or throws on the first one that is absent, so a returned
 * instance never holds a null view. The fields are final and set only by the private constructor,
 * so the references stay fixed for the object's life.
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

/**
 * Implements ViewBinding so code that handles bindings generically can call getRoot, whose return
 * type is narrowed here to LinearLayout.
 */
public final class FlightsLayoutSummaryRowBinding implements ViewBinding {
  /**
   * The root that bind received; it is private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor from a view that bind found under the root.
   * So none is null on an instance returned by bind or inflate.
   */
  @NonNull
  public final ImageView imgAirlineIcon;

  @NonNull
  public final ImageView imgEntertainment;

  @NonNull
  public final ImageView imgFlatSeat;

  @NonNull
  public final ImageView imgOperatedAirline;

  @NonNull
  public final ImageView imgPower;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ImageView imgSmoking;

  @NonNull
  public final ImageView imgWifi;

  /**
   * Declared as LinearLayout. The generic lookup in bind casts the found view to this type when
   * assigning it, so a view of another class under this id fails with a ClassCastException rather
   * than coming back null.
   */
  @NonNull
  public final LinearLayout relFreebiesIcons;

  @NonNull
  public final RelativeLayout relOperatedBy;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwAirplaneName;

  @NonNull
  public final TextView tvwAirportNameFrom;

  @NonNull
  public final TextView tvwAirportNameTo;

  @NonNull
  public final TextView tvwCabinType;

  @NonNull
  public final TextView tvwCountryCodeFrom;

  @NonNull
  public final TextView tvwCountryCodeTo;

  @NonNull
  public final TextView tvwCountryFrom;

  @NonNull
  public final TextView tvwCountryTo;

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
  public final TextView tvwTerminalFrom;

  @NonNull
  public final TextView tvwTerminalTo;

  @NonNull
  public final TextView tvwTimeDuration;

  @NonNull
  public final TextView tvwTimeFrom;

  @NonNull
  public final TextView tvwTimeTo;

  /**
   * Held as plain View, so a view of any class under these ids is accepted and no cast can fail
   * for them.
   */
  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references as given.
   */
  private FlightsLayoutSummaryRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAirlineIcon, @NonNull ImageView imgEntertainment,
      @NonNull ImageView imgFlatSeat, @NonNull ImageView imgOperatedAirline,
      @NonNull ImageView imgPower, @NonNull ImageView imgRightArrow, @NonNull ImageView imgSmoking,
      @NonNull ImageView imgWifi, @NonNull LinearLayout relFreebiesIcons,
      @NonNull RelativeLayout relOperatedBy, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull TextView tvwAirplaneName, @NonNull TextView tvwAirportNameFrom,
      @NonNull TextView tvwAirportNameTo, @NonNull TextView tvwCabinType,
      @NonNull TextView tvwCountryCodeFrom, @NonNull TextView tvwCountryCodeTo,
      @NonNull TextView tvwCountryFrom, @NonNull TextView tvwCountryTo,
      @NonNull TextView tvwDateFrom, @NonNull TextView tvwDateTo,
      @NonNull TextView tvwFlightNumber, @NonNull TextView tvwOperatedAirline,
      @NonNull TextView tvwOperatedByLabel, @NonNull TextView tvwTerminalFrom,
      @NonNull TextView tvwTerminalTo, @NonNull TextView tvwTimeDuration,
      @NonNull TextView tvwTimeFrom, @NonNull TextView tvwTimeTo,
      @NonNull View verticalLine1, @NonNull View verticalLine2) {
    this.rootView = rootView;
    this.imgAirlineIcon = imgAirlineIcon;
    this.imgEntertainment = imgEntertainment;
    this.imgFlatSeat = imgFlatSeat;
    this.imgOperatedAirline = imgOperatedAirline;
    this.imgPower = imgPower;
    this.imgRightArrow = imgRightArrow;
    this.imgSmoking = imgSmoking;
    this.imgWifi = imgWifi;
    this.relFreebiesIcons = relFreebiesIcons;
    this.relOperatedBy = relOperatedBy;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwAirplaneName = tvwAirplaneName;
    this.tvwAirportNameFrom = tvwAirportNameFrom;
    this.tvwAirportNameTo = tvwAirportNameTo;
    this.tvwCabinType = tvwCabinType;
    this.tvwCountryCodeFrom = tvwCountryCodeFrom;
    this.tvwCountryCodeTo = tvwCountryCodeTo;
    this.tvwCountryFrom = tvwCountryFrom;
    this.tvwCountryTo = tvwCountryTo;
    this.tvwDateFrom = tvwDateFrom;
    this.tvwDateTo = tvwDateTo;
    this.tvwFlightNumber = tvwFlightNumber;
    this.tvwOperatedAirline = tvwOperatedAirline;
    this.tvwOperatedByLabel = tvwOperatedByLabel;
    this.tvwTerminalFrom = tvwTerminalFrom;
    this.tvwTerminalTo = tvwTerminalTo;
    this.tvwTimeDuration = tvwTimeDuration;
    this.tvwTimeFrom = tvwTimeFrom;
    this.tvwTimeTo = tvwTimeTo;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
  }

  /**
   * Returns the same root object on every call, the one that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params built from a parent and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FlightsLayoutSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FlightsLayoutSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent still supplies layout params for the
    // root, but the inflater returns the row itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.flights_layout_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // row already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. A root of another class fails at the
   * cast in the constructor call with a ClassCastException, which happens only after every child
   * lookup has succeeded.
   */
  @NonNull
  public static FlightsLayoutSummaryRowBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before every lookup. After a break it still
    // holds the id that was not found, and the code after the block turns that id into the
    // message.
    int id;
    // A break skips the return and falls through to the throw. The block itself ends in a return,
    // so the throw is reached only by a break.
    missingId: {
      // Lookups run in field order and stop at the first absent id, so only that one is reported.
      // For example, with imgPower and imgWifi both absent, the message names imgPower.
      id = R.id.imgAirlineIcon;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has the id.
      ImageView imgAirlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAirlineIcon == null) {
        break missingId;
      }

      id = R.id.imgEntertainment;
      ImageView imgEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (imgEntertainment == null) {
        break missingId;
      }

      id = R.id.imgFlatSeat;
      ImageView imgFlatSeat = ViewBindings.findChildViewById(rootView, id);
      if (imgFlatSeat == null) {
        break missingId;
      }

      id = R.id.imgOperatedAirline;
      ImageView imgOperatedAirline = ViewBindings.findChildViewById(rootView, id);
      if (imgOperatedAirline == null) {
        break missingId;
      }

      id = R.id.imgPower;
      ImageView imgPower = ViewBindings.findChildViewById(rootView, id);
      if (imgPower == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.imgSmoking;
      ImageView imgSmoking = ViewBindings.findChildViewById(rootView, id);
      if (imgSmoking == null) {
        break missingId;
      }

      id = R.id.imgWifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      id = R.id.relFreebiesIcons;
      LinearLayout relFreebiesIcons = ViewBindings.findChildViewById(rootView, id);
      if (relFreebiesIcons == null) {
        break missingId;
      }

      id = R.id.relOperatedBy;
      RelativeLayout relOperatedBy = ViewBindings.findChildViewById(rootView, id);
      if (relOperatedBy == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMain;
      RelativeLayout relativeLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMain == null) {
        break missingId;
      }

      id = R.id.tvwAirplaneName;
      TextView tvwAirplaneName = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirplaneName == null) {
        break missingId;
      }

      id = R.id.tvwAirportNameFrom;
      TextView tvwAirportNameFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirportNameFrom == null) {
        break missingId;
      }

      id = R.id.tvwAirportNameTo;
      TextView tvwAirportNameTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirportNameTo == null) {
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

      id = R.id.tvwCountryFrom;
      TextView tvwCountryFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCountryFrom == null) {
        break missingId;
      }

      id = R.id.tvwCountryTo;
      TextView tvwCountryTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCountryTo == null) {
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

      id = R.id.tvwTerminalFrom;
      TextView tvwTerminalFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwTerminalFrom == null) {
        break missingId;
      }

      id = R.id.tvwTerminalTo;
      TextView tvwTerminalTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwTerminalTo == null) {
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

      // Every lookup above has succeeded by this point, so the constructor receives only non-null
      // views; the cast of rootView is checked only now.
      return new FlightsLayoutSummaryRowBinding((LinearLayout) rootView, imgAirlineIcon,
          imgEntertainment, imgFlatSeat, imgOperatedAirline, imgPower, imgRightArrow, imgSmoking,
          imgWifi, relFreebiesIcons, relOperatedBy, relativeLayoutMain, tvwAirplaneName,
          tvwAirportNameFrom, tvwAirportNameTo, tvwCabinType, tvwCountryCodeFrom, tvwCountryCodeTo,
          tvwCountryFrom, tvwCountryTo, tvwDateFrom, tvwDateTo, tvwFlightNumber,
          tvwOperatedAirline, tvwOperatedByLabel, tvwTerminalFrom, tvwTerminalTo, tvwTimeDuration,
          tvwTimeFrom, tvwTimeTo, verticalLine1, verticalLine2);
    }
    // An example message is "Missing required view with ID: com.syribex.flyakeed:id/imgWifi", with
    // the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException, so that is the type to catch when a
    // layout may lack a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
