/*
 * Holds typed references to the views of the bottom_flight_details_layout layout so callers reach
 * its buttons, tables and text views without their own id lookups. Either inflate overload builds
 * the view tree and passes its root to bind. bind resolves twenty-five children by id in a fixed
 * order, takes the CoordinatorLayout root itself as one more reference, and only then calls the
 * private constructor. If any lookup finds nothing, bind throws a NullPointerException naming that
 * id instead of returning. Every field is final and set once in the constructor, so a binding's
 * views never change after it is built.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class BottomFlightDetailsLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the tree, returned by getRoot; bind stores the same object in
   * fragmentHistoryMenuBottom, so both refer to one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnJoinWaitList;

  @NonNull
  public final Button btnSelectFlight;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it can never be reported
   * missing and is always identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout fragmentHistoryMenuBottom;

  @NonNull
  public final View line;

  /**
   * Its class is RelativeLayout, matching the lookup in bind, so children added to it from code
   * need RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout lnrMain;

  @NonNull
  public final LinearLayout lnrTotal;

  @NonNull
  public final RelativeLayout relApprovalBookingPolicyRules;

  @NonNull
  public final RelativeLayout relAvailableTripDetails;

  @NonNull
  public final RelativeLayout relPurposeOfFlightDetails;

  @NonNull
  public final RelativeLayout relRejectedBookingPolicyRules;

  @NonNull
  public final RelativeLayout relWaitingOtherDetails;

  @NonNull
  public final ScrollView scrolLView;

  @NonNull
  public final TableLayout tblApprovalPolicies;

  /**
   * Only the table itself is bound; rows placed in it at run time are reached through the
   * TableLayout, not through fields here.
   */
  @NonNull
  public final TableLayout tblFlights;

  @NonNull
  public final TableLayout tblRejectPolicies;

  @NonNull
  public final TextView tvwBookApprovalPolicyLabel;

  @NonNull
  public final TextView tvwBookRejectedPolicyLabel;

  @NonNull
  public final TextView tvwCurrencyEstimated;

  @NonNull
  public final TextView tvwCurrencyTotalTrip;

  @NonNull
  public final TextView tvwEstimatedPriceFlight;

  @NonNull
  public final TextView tvwEstimatedPriceLabel;

  @NonNull
  public final TextView tvwLoadingPolicies;

  @NonNull
  public final TextView tvwRefundableLabel;

  @NonNull
  public final TextView tvwTotalTrip;

  @NonNull
  public final TextView tvwTripTaxesLabel;

  @NonNull
  public final TextView tvwTripTotalLabel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores its
   * arguments without checking them.
   */
  private BottomFlightDetailsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnJoinWaitList, @NonNull Button btnSelectFlight,
      @NonNull CoordinatorLayout fragmentHistoryMenuBottom, @NonNull View line,
      @NonNull RelativeLayout lnrMain, @NonNull LinearLayout lnrTotal,
      @NonNull RelativeLayout relApprovalBookingPolicyRules,
      @NonNull RelativeLayout relAvailableTripDetails,
      @NonNull RelativeLayout relPurposeOfFlightDetails,
      @NonNull RelativeLayout relRejectedBookingPolicyRules,
      @NonNull RelativeLayout relWaitingOtherDetails, @NonNull ScrollView scrolLView,
      @NonNull TableLayout tblApprovalPolicies, @NonNull TableLayout tblFlights,
      @NonNull TableLayout tblRejectPolicies, @NonNull TextView tvwBookApprovalPolicyLabel,
      @NonNull TextView tvwBookRejectedPolicyLabel, @NonNull TextView tvwCurrencyEstimated,
      @NonNull TextView tvwCurrencyTotalTrip, @NonNull TextView tvwEstimatedPriceFlight,
      @NonNull TextView tvwEstimatedPriceLabel, @NonNull TextView tvwLoadingPolicies,
      @NonNull TextView tvwRefundableLabel, @NonNull TextView tvwTotalTrip,
      @NonNull TextView tvwTripTaxesLabel, @NonNull TextView tvwTripTotalLabel) {
    this.rootView = rootView;
    this.btnJoinWaitList = btnJoinWaitList;
    this.btnSelectFlight = btnSelectFlight;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.line = line;
    this.lnrMain = lnrMain;
    this.lnrTotal = lnrTotal;
    this.relApprovalBookingPolicyRules = relApprovalBookingPolicyRules;
    this.relAvailableTripDetails = relAvailableTripDetails;
    this.relPurposeOfFlightDetails = relPurposeOfFlightDetails;
    this.relRejectedBookingPolicyRules = relRejectedBookingPolicyRules;
    this.relWaitingOtherDetails = relWaitingOtherDetails;
    this.scrolLView = scrolLView;
    this.tblApprovalPolicies = tblApprovalPolicies;
    this.tblFlights = tblFlights;
    this.tblRejectPolicies = tblRejectPolicies;
    this.tvwBookApprovalPolicyLabel = tvwBookApprovalPolicyLabel;
    this.tvwBookRejectedPolicyLabel = tvwBookRejectedPolicyLabel;
    this.tvwCurrencyEstimated = tvwCurrencyEstimated;
    this.tvwCurrencyTotalTrip = tvwCurrencyTotalTrip;
    this.tvwEstimatedPriceFlight = tvwEstimatedPriceFlight;
    this.tvwEstimatedPriceLabel = tvwEstimatedPriceLabel;
    this.tvwLoadingPolicies = tvwLoadingPolicies;
    this.tvwRefundableLabel = tvwRefundableLabel;
    this.tvwTotalTrip = tvwTotalTrip;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
    this.tvwTripTotalLabel = tvwTripTotalLabel;
  }

  /**
   * Returns the CoordinatorLayout root to add to a container or set as content; it is the very
   * view bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static BottomFlightDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams for the root unless attachToParent is true; passing true
   * with a null parent reaches parent.addView on null and throws a NullPointerException.
   */
  @NonNull
  public static BottomFlightDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root rather than parent, which bind needs as
    // its rootView.
    View root = inflater.inflate(R.layout.bottom_flight_details_layout, parent, false);
    if (attachToParent) {
      // The root joins parent before bind runs, so if bind then throws for a missing view, the
      // root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first writes its id into id, so when one returns null the break leaves id naming
   * that view for the error below. Works on any tree built from this layout, not only one from
   * inflate.
   */
  @NonNull
  public static BottomFlightDetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId skips to the throw after the block; the only way out without breaking is the
    // return at its end.
    missingId: {
      id = R.id.btnJoinWaitList;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view has the id; its generic result is cast to Button here, so a view of another class
      // with this id throws ClassCastException instead of breaking out.
      Button btnJoinWaitList = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinWaitList == null) {
        break missingId;
      }

      id = R.id.btnSelectFlight;
      Button btnSelectFlight = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFlight == null) {
        break missingId;
      }

      // The root gets no lookup; if it is not a CoordinatorLayout this cast throws
      // ClassCastException before the remaining lookups run.
      CoordinatorLayout fragmentHistoryMenuBottom = (CoordinatorLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lnrMain;
      RelativeLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.lnrTotal;
      LinearLayout lnrTotal = ViewBindings.findChildViewById(rootView, id);
      if (lnrTotal == null) {
        break missingId;
      }

      id = R.id.relApprovalBookingPolicyRules;
      RelativeLayout relApprovalBookingPolicyRules = ViewBindings.findChildViewById(rootView, id);
      if (relApprovalBookingPolicyRules == null) {
        break missingId;
      }

      id = R.id.relAvailableTripDetails;
      RelativeLayout relAvailableTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (relAvailableTripDetails == null) {
        break missingId;
      }

      id = R.id.relPurposeOfFlightDetails;
      RelativeLayout relPurposeOfFlightDetails = ViewBindings.findChildViewById(rootView, id);
      if (relPurposeOfFlightDetails == null) {
        break missingId;
      }

      id = R.id.relRejectedBookingPolicyRules;
      RelativeLayout relRejectedBookingPolicyRules = ViewBindings.findChildViewById(rootView, id);
      if (relRejectedBookingPolicyRules == null) {
        break missingId;
      }

      id = R.id.relWaitingOtherDetails;
      RelativeLayout relWaitingOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (relWaitingOtherDetails == null) {
        break missingId;
      }

      id = R.id.scrolLView;
      ScrollView scrolLView = ViewBindings.findChildViewById(rootView, id);
      if (scrolLView == null) {
        break missingId;
      }

      id = R.id.tblApprovalPolicies;
      TableLayout tblApprovalPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tblApprovalPolicies == null) {
        break missingId;
      }

      id = R.id.tblFlights;
      TableLayout tblFlights = ViewBindings.findChildViewById(rootView, id);
      if (tblFlights == null) {
        break missingId;
      }

      id = R.id.tblRejectPolicies;
      TableLayout tblRejectPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tblRejectPolicies == null) {
        break missingId;
      }

      id = R.id.tvwBookApprovalPolicyLabel;
      TextView tvwBookApprovalPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookApprovalPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookRejectedPolicyLabel;
      TextView tvwBookRejectedPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookRejectedPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwCurrencyEstimated;
      TextView tvwCurrencyEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvwCurrencyEstimated == null) {
        break missingId;
      }

      id = R.id.tvwCurrencyTotalTrip;
      TextView tvwCurrencyTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvwCurrencyTotalTrip == null) {
        break missingId;
      }

      id = R.id.tvwEstimatedPriceFlight;
      TextView tvwEstimatedPriceFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvwEstimatedPriceFlight == null) {
        break missingId;
      }

      id = R.id.tvwEstimatedPriceLabel;
      TextView tvwEstimatedPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwEstimatedPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwLoadingPolicies;
      TextView tvwLoadingPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tvwLoadingPolicies == null) {
        break missingId;
      }

      id = R.id.tvwRefundableLabel;
      TextView tvwRefundableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRefundableLabel == null) {
        break missingId;
      }

      id = R.id.tvwTotalTrip;
      TextView tvwTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalTrip == null) {
        break missingId;
      }

      id = R.id.tvwTripTaxesLabel;
      TextView tvwTripTaxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTripTaxesLabel == null) {
        break missingId;
      }

      id = R.id.tvwTripTotalLabel;
      TextView tvwTripTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTripTotalLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view; rootView is cast again to fill the
      // private root field.
      return new BottomFlightDetailsLayoutBinding((CoordinatorLayout) rootView, btnJoinWaitList,
          btnSelectFlight, fragmentHistoryMenuBottom, line, lnrMain, lnrTotal,
          relApprovalBookingPolicyRules, relAvailableTripDetails, relPurposeOfFlightDetails,
          relRejectedBookingPolicyRules, relWaitingOtherDetails, scrolLView,
          tblApprovalPolicies, tblFlights, tblRejectPolicies, tvwBookApprovalPolicyLabel,
          tvwBookRejectedPolicyLabel, tvwCurrencyEstimated, tvwCurrencyTotalTrip,
          tvwEstimatedPriceFlight, tvwEstimatedPriceLabel, tvwLoadingPolicies, tvwRefundableLabel,
          tvwTotalTrip, tvwTripTaxesLabel, tvwTripTotalLabel);
    }
    // getResourceName gives the full name of the failed id: if tblFlights is absent, id holds
    // R.id.tblFlights and the message ends with a name of the form package:id/tblFlights.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
