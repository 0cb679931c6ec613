/*
 * Holds typed references to the views of the flight row layout so callers can use them without
 * their own lookups. The inflate overloads build the layout's view tree and pass its root to bind.
 * bind looks up every required child by id and stops at the first one it cannot find, throwing an
 * exception that names that id. The root must be a RelativeLayout: it is exposed both through
 * getRoot and as the relFlight field, so both refer to the same object.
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

/**
 * Immutable holder: each field is assigned once in the private constructor, and bind is the only
 * path that creates an instance.
 */
public final class FlightsLayoutRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object again as relFlight.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a descendant of the root found by its matching R.id in bind, and is
   * never null once construction succeeds.
   */
  @NonNull
  public final CardView cardFlightItem;

  @NonNull
  public final ImageView imgAddWaiting;

  @NonNull
  public final ImageView imgAirportLogo;

  @NonNull
  public final ImageView imgOutOfPolicy;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final ImageView imgSeat;

  /**
   * Typed only as View, so bind accepts any view class under this id with no narrower cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relDepartureAndArrival;

  /**
   * Unlike the other fields, this is not a child lookup; it is the root itself, cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relFlight;

  @NonNull
  public final RelativeLayout relFlightItem;

  @NonNull
  public final RelativeLayout relFromTime;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final RelativeLayout relOperatingAirline;

  @NonNull
  public final RelativeLayout relOutOfPolicy;

  @NonNull
  public final RelativeLayout relSeatCount;

  @NonNull
  public final RelativeLayout relToTime;

  @NonNull
  public final TextView tvwAmount;

  @NonNull
  public final TextView tvwCurrency;

  @NonNull
  public final TextView tvwDurations;

  @NonNull
  public final TextView tvwOperatedBy;

  @NonNull
  public final TextView tvwOperatingAirline;

  @NonNull
  public final TextView tvwOutBoundId;

  @NonNull
  public final TextView tvwOutOfPolicyLabel;

  @NonNull
  public final TextView tvwPromoAmount;

  @NonNull
  public final TextView tvwRouteFrom;

  @NonNull
  public final TextView tvwRouteTo;

  @NonNull
  public final TextView tvwSeatCount;

  @NonNull
  public final TextView tvwSelectLabel;

  @NonNull
  public final TextView tvwTimeFrom;

  @NonNull
  public final TextView tvwTimeTo;

  @NonNull
  public final TextView tvwWaitingLabel;

  /**
   * These four are also typed as plain View, so whatever view class sits under their ids is
   * accepted.
   */
  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwEnd;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null before calling here.
   */
  private FlightsLayoutRowBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardFlightItem,
      @NonNull ImageView imgAddWaiting, @NonNull ImageView imgAirportLogo,
      @NonNull ImageView imgOutOfPolicy, @NonNull ImageView imgPlaneDepart,
      @NonNull ImageView imgSeat, @NonNull View line, @NonNull RelativeLayout relDepartureAndArrival,
      @NonNull RelativeLayout relFlight, @NonNull RelativeLayout relFlightItem,
      @NonNull RelativeLayout relFromTime, @NonNull RelativeLayout relItem,
      @NonNull RelativeLayout relOperatingAirline, @NonNull RelativeLayout relOutOfPolicy,
      @NonNull RelativeLayout relSeatCount, @NonNull RelativeLayout relToTime,
      @NonNull TextView tvwAmount, @NonNull TextView tvwCurrency, @NonNull TextView tvwDurations,
      @NonNull TextView tvwOperatedBy, @NonNull TextView tvwOperatingAirline,
      @NonNull TextView tvwOutBoundId, @NonNull TextView tvwOutOfPolicyLabel,
      @NonNull TextView tvwPromoAmount, @NonNull TextView tvwRouteFrom,
      @NonNull TextView tvwRouteTo, @NonNull TextView tvwSeatCount,
      @NonNull TextView tvwSelectLabel, @NonNull TextView tvwTimeFrom,
      @NonNull TextView tvwTimeTo, @NonNull TextView tvwWaitingLabel,
      @NonNull View viewBackgroundColor, @NonNull View viewCircleLeft,
      @NonNull View viewCircleRight, @NonNull View vwEnd) {
    // Plain stores with no copying or checks; all validation has already happened in bind.
    this.rootView = rootView;
    this.cardFlightItem = cardFlightItem;
    this.imgAddWaiting = imgAddWaiting;
    this.imgAirportLogo = imgAirportLogo;
    this.imgOutOfPolicy = imgOutOfPolicy;
    this.imgPlaneDepart = imgPlaneDepart;
    this.imgSeat = imgSeat;
    this.line = line;
    this.relDepartureAndArrival = relDepartureAndArrival;
    this.relFlight = relFlight;
    this.relFlightItem = relFlightItem;
    this.relFromTime = relFromTime;
    this.relItem = relItem;
    this.relOperatingAirline = relOperatingAirline;
    this.relOutOfPolicy = relOutOfPolicy;
    this.relSeatCount = relSeatCount;
    this.relToTime = relToTime;
    this.tvwAmount = tvwAmount;
    this.tvwCurrency = tvwCurrency;
    this.tvwDurations = tvwDurations;
    this.tvwOperatedBy = tvwOperatedBy;
    this.tvwOperatingAirline = tvwOperatingAirline;
    this.tvwOutBoundId = tvwOutBoundId;
    this.tvwOutOfPolicyLabel = tvwOutOfPolicyLabel;
    this.tvwPromoAmount = tvwPromoAmount;
    this.tvwRouteFrom = tvwRouteFrom;
    this.tvwRouteTo = tvwRouteTo;
    this.tvwSeatCount = tvwSeatCount;
    this.tvwSelectLabel = tvwSelectLabel;
    this.tvwTimeFrom = tvwTimeFrom;
    this.tvwTimeTo = tvwTimeTo;
    this.tvwWaitingLabel = tvwWaitingLabel;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwEnd = vwEnd;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root as a layout
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row: there is no parent, so nothing is attached and the root gets no
    // layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent; the parent is still passed so the root's layout attributes are
    // turned into params suited to that container.
    View root = inflater.inflate(R.layout.flights_layout_row, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent throws
    // NullPointerException here, before bind is ever reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookup and validation that callers of bind get
    // directly.
    return bind(root);
  }

  /**
   * Checks every required child of an existing root and builds the binding. It ends either with a
   * fully populated instance or with a NullPointerException for the first missing view; if
   * rootView is not a RelativeLayout, the casts throw ClassCastException instead.
   */
  @NonNull
  public static FlightsLayoutRowBinding bind(@NonNull View rootView) {
    // Leaving the labeled block keeps the id of the first view that was not found.
    int id;
    // Each step assigns id before its lookup so that a break carries the id that failed. Lookups
    // run in a fixed order, so if both imgSeat and tvwAmount were absent, only imgSeat would be
    // reported.
    missingId: {
      // findChildViewById is generic, so the result is typed by the local variable it is assigned
      // to, with no explicit cast.
      id = R.id.cardFlightItem;
      CardView cardFlightItem = ViewBindings.findChildViewById(rootView, id);
      if (cardFlightItem == null) {
        break missingId;
      }

      id = R.id.imgAddWaiting;
      ImageView imgAddWaiting = ViewBindings.findChildViewById(rootView, id);
      if (imgAddWaiting == null) {
        break missingId;
      }

      id = R.id.imgAirportLogo;
      ImageView imgAirportLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAirportLogo == null) {
        break missingId;
      }

      id = R.id.imgOutOfPolicy;
      ImageView imgOutOfPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgOutOfPolicy == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.imgSeat;
      ImageView imgSeat = ViewBindings.findChildViewById(rootView, id);
      if (imgSeat == null) {
        break missingId;
      }

      // If a view with this id is present, it is accepted whatever its class, matching the View
      // type of the field.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.relDepartureAndArrival;
      RelativeLayout relDepartureAndArrival = ViewBindings.findChildViewById(rootView, id);
      if (relDepartureAndArrival == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly. id still holds the
      // relDepartureAndArrival value, but no break can occur before id is reassigned.
      RelativeLayout relFlight = (RelativeLayout) rootView;

      id = R.id.relFlightItem;
      RelativeLayout relFlightItem = ViewBindings.findChildViewById(rootView, id);
      if (relFlightItem == null) {
        break missingId;
      }

      id = R.id.relFromTime;
      RelativeLayout relFromTime = ViewBindings.findChildViewById(rootView, id);
      if (relFromTime == null) {
        break missingId;
      }

      id = R.id.relItem;
      RelativeLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.relOperatingAirline;
      RelativeLayout relOperatingAirline = ViewBindings.findChildViewById(rootView, id);
      if (relOperatingAirline == null) {
        break missingId;
      }

      id = R.id.relOutOfPolicy;
      RelativeLayout relOutOfPolicy = ViewBindings.findChildViewById(rootView, id);
      if (relOutOfPolicy == null) {
        break missingId;
      }

      id = R.id.relSeatCount;
      RelativeLayout relSeatCount = ViewBindings.findChildViewById(rootView, id);
      if (relSeatCount == null) {
        break missingId;
      }

      id = R.id.relToTime;
      RelativeLayout relToTime = ViewBindings.findChildViewById(rootView, id);
      if (relToTime == null) {
        break missingId;
      }

      // From here the lookups expect TextViews; each is still checked for null before moving on.
      id = R.id.tvwAmount;
      TextView tvwAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwAmount == null) {
        break missingId;
      }

      id = R.id.tvwCurrency;
      TextView tvwCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvwCurrency == null) {
        break missingId;
      }

      id = R.id.tvwDurations;
      TextView tvwDurations = ViewBindings.findChildViewById(rootView, id);
      if (tvwDurations == null) {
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

      id = R.id.tvwOutOfPolicyLabel;
      TextView tvwOutOfPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwOutOfPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwPromoAmount;
      TextView tvwPromoAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwPromoAmount == null) {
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

      id = R.id.tvwSeatCount;
      TextView tvwSeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwSeatCount == null) {
        break missingId;
      }

      id = R.id.tvwSelectLabel;
      TextView tvwSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSelectLabel == null) {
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

      id = R.id.tvwWaitingLabel;
      TextView tvwWaitingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwWaitingLabel == null) {
        break missingId;
      }

      // The last four lookups are typed as plain View, so whatever view class carries these ids is
      // accepted.
      id = R.id.viewBackgroundColor;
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

      id = R.id.vwEnd;
      View vwEnd = ViewBindings.findChildViewById(rootView, id);
      if (vwEnd == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The root is passed twice, once as rootView and
      // once as relFlight, so both fields refer to the same view.
      return new FlightsLayoutRowBinding((RelativeLayout) rootView, cardFlightItem, imgAddWaiting,
          imgAirportLogo, imgOutOfPolicy, imgPlaneDepart, imgSeat, line, relDepartureAndArrival,
          relFlight, relFlightItem, relFromTime, relItem, relOperatingAirline, relOutOfPolicy,
          relSeatCount, relToTime, tvwAmount, tvwCurrency, tvwDurations, tvwOperatedBy,
          tvwOperatingAirline, tvwOutBoundId, tvwOutOfPolicyLabel, tvwPromoAmount, tvwRouteFrom,
          tvwRouteTo, tvwSeatCount, tvwSelectLabel, tvwTimeFrom, tvwTimeTo, tvwWaitingLabel,
          viewBackgroundColor, viewCircleLeft, viewCircleRight, vwEnd);
    }
    // Runs only after a break from the labeled block. The numeric id is turned into its full
    // resource name so the message identifies the layout entry rather than just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partial binding keeps the @NonNull promise on every
    // field for any binding that does get returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
