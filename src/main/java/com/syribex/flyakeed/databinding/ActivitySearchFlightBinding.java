/*
 * Finds the views of the R.layout.activity_search_flight layout once and keeps each one as a
 * typed, final field, so callers reach them through fields instead of repeated findViewById calls.
 * Control enters through one of the two inflate overloads or straight through bind. inflate builds
 * the view tree, attaches it to a parent if asked, and hands the root to bind. bind looks up each
 * id in a fixed order, casts each result to its field's type, and calls the private constructor
 * only when every lookup has found a view. The first id that finds nothing ends the walk with a
 * NullPointerException naming that id, so a partly filled instance is never returned.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivitySearchFlightBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same object here and as
   * activitySearchFlight, so both fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id. bind casts the root itself to RelativeLayout and stores it here, so this
   * is the same instance as rootView and as the result of getRoot(), and a change made through one
   * is seen through the others.
   */
  @NonNull
  public final RelativeLayout activitySearchFlight;

  /**
   * AppBarLayout from the Material components library. The assignment in bind casts the found view
   * to this type, so the view at R.id.appBarMain must be an AppBarLayout or a subclass; any other
   * type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppBarLayout appBarMain;

  /**
   * Typed ImageButton, so bind's cast accepts an ImageButton or any subclass of it at
   * R.id.btnBackSearchFlights and rejects other widgets with ClassCastException.
   */
  @NonNull
  public final ImageButton btnBackSearchFlights;

  @NonNull
  public final ImageButton btnChatSupport;

  @NonNull
  public final Button btnCloseFlightSelection;

  /**
   * Typed RelativeLayout, not a button class, so bind accepts any RelativeLayout at
   * R.id.btnOneWay. Click listeners can still be set on it through the View API, which every view
   * supports.
   */
  @NonNull
  public final RelativeLayout btnOneWay;

  @NonNull
  public final RelativeLayout btnRoundTrip;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSearchFlightsChangeReq;

  @NonNull
  public final ImageButton btnSwitchRoutes;

  @NonNull
  public final RelativeLayout btnTripAnimated;

  @NonNull
  public final Button btnWaitlist;

  /**
   * androidx CardView, per the imports. The cast in bind accepts this class and its subclasses at
   * the id, but not an unrelated card widget.
   */
  @NonNull
  public final CardView cardBusinessTrip;

  @NonNull
  public final CardView cardCabins;

  @NonNull
  public final CardView cardDeparture;

  @NonNull
  public final CardView cardFlightPreferences;

  @NonNull
  public final CardView cardFlightRoute;

  @NonNull
  public final CardView cardFlightrouteChangeRequest;

  @NonNull
  public final CardView cardPassengersNumber;

  @NonNull
  public final CardView cardReturn;

  @NonNull
  public final CardView cardUnSelectAllFlightsPref;

  /**
   * Typed CheckBox. Subclasses of CheckBox also pass bind's cast, so the layout may use one
   * without any change to this class.
   */
  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final ImageView imgCorpArrow;

  @NonNull
  public final ImageView imgCorporateLogo;

  @NonNull
  public final ImageView imgDeparturePlane;

  @NonNull
  public final ImageView imgDeptCal;

  @NonNull
  public final ImageView imgFlightTypeChangeRequest;

  @NonNull
  public final ImageView imgLandPlane;

  @NonNull
  public final ImageView imgOnewayLabel;

  @NonNull
  public final ImageView imgPassengers;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final ImageView imgPurposeArrow;

  @NonNull
  public final ImageView imgRetCal;

  @NonNull
  public final ImageView imgRoundtripLabel;

  @NonNull
  public final ImageView imgTripAnimated;

  /**
   * Plain View, so any widget at R.id.line1 passes bind's cast and only the View API is exposed
   * here. A caller that needs a subtype must cast the field itself.
   */
  @NonNull
  public final View line1;

  /**
   * Declared as RelativeLayout, and bind casts the view at R.id.lnrButtons to that type, so the
   * layout must use a RelativeLayout or a subclass for this id.
   */
  @NonNull
  public final RelativeLayout lnrButtons;

  @NonNull
  public final LinearLayout lnrDates;

  @NonNull
  public final LinearLayout lnrSearchButtons;

  @NonNull
  public final LinearLayout lnrSearchMain;

  /**
   * LottieAnimationView from the Lottie library. bind casts the view at R.id.lottieLoading to this
   * class, so the layout must declare it or a subclass there.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * Typed ProgressBar; a view of any other type at R.id.pbarNearestAirport fails bind's cast.
   */
  @NonNull
  public final ProgressBar pbarNearestAirport;

  @NonNull
  public final RelativeLayout relAdult;

  @NonNull
  public final RelativeLayout relBusiness;

  @NonNull
  public final RelativeLayout relBusinessTrip;

  /**
   * Typed LinearLayout, unlike the RelativeLayout fields around it. bind casts the view at
   * R.id.relBusinessTripSelections to LinearLayout to match.
   */
  @NonNull
  public final LinearLayout relBusinessTripSelections;

  @NonNull
  public final RelativeLayout relChild;

  @NonNull
  public final RelativeLayout relCompanyBusinessTrip;

  @NonNull
  public final RelativeLayout relCompanySelection;

  @NonNull
  public final RelativeLayout relDepart;

  @NonNull
  public final RelativeLayout relEconomy;

  @NonNull
  public final RelativeLayout relFirstClass;

  @NonNull
  public final RelativeLayout relFrom;

  @NonNull
  public final RelativeLayout relFromChangeRequest;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relFromLabel;

  @NonNull
  public final RelativeLayout relInfant;

  @NonNull
  public final RelativeLayout relPassengersSelected;

  @NonNull
  public final RelativeLayout relPurposeOfTravel;

  @NonNull
  public final RelativeLayout relPurposeSelection;

  @NonNull
  public final RelativeLayout relReturn;

  @NonNull
  public final RelativeLayout relRoutes;

  @NonNull
  public final RelativeLayout relSearchRoutesArea;

  @NonNull
  public final RelativeLayout relSearching;

  @NonNull
  public final RelativeLayout relTo;

  @NonNull
  public final RelativeLayout relToChangeRequest;

  @NonNull
  public final RelativeLayout relToCountry;

  @NonNull
  public final RelativeLayout relToLabel;

  /**
   * android.widget.ScrollView. androidx NestedScrollView extends FrameLayout rather than this
   * class, so a NestedScrollView at this id would fail bind's cast.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * android.widget.Switch. bind's cast accepts only this class and its subclasses, so a switch
   * widget built on another base class fails at this id.
   */
  @NonNull
  public final Switch switchBusinessTrip;

  /**
   * The androidx.appcompat Toolbar, per the import, not android.widget.Toolbar. The two classes do
   * not extend one another, so the layout must use the appcompat class at R.id.toolbar or bind
   * throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The fields from here to tvwYearReturn are all TextView. Button, EditText and other widgets
   * extend TextView, so bind's cast accepts them too and does not pin down the exact widget used
   * in the layout.
   */
  @NonNull
  public final TextView tvwAdultLabel;

  @NonNull
  public final TextView tvwAdultQty;

  @NonNull
  public final TextView tvwAirlineFrom;

  @NonNull
  public final TextView tvwAirlineTo;

  @NonNull
  public final TextView tvwBusinessLabel;

  @NonNull
  public final TextView tvwChildLabel;

  @NonNull
  public final TextView tvwChildQty;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFromChangeReq;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwCityToChangeReq;

  @NonNull
  public final TextView tvwCompanyLabel;

  @NonNull
  public final TextView tvwCompanySelected;

  @NonNull
  public final TextView tvwDayDeparture;

  @NonNull
  public final TextView tvwDayReturn;

  @NonNull
  public final TextView tvwDepartureLabel;

  @NonNull
  public final TextView tvwEconomyLabel;

  @NonNull
  public final TextView tvwFirstClassLabel;

  @NonNull
  public final TextView tvwFlightDates;

  @NonNull
  public final TextView tvwFrom;

  @NonNull
  public final TextView tvwFromLabel;

  @NonNull
  public final TextView tvwInfantLabel;

  @NonNull
  public final TextView tvwInfantQty;

  @NonNull
  public final TextView tvwMonthDeparture;

  @NonNull
  public final TextView tvwMonthReturn;

  @NonNull
  public final TextView tvwOneWayLabel;

  @NonNull
  public final TextView tvwPurposeLabel;

  @NonNull
  public final TextView tvwPurposeSelected;

  @NonNull
  public final TextView tvwReturnLabel;

  @NonNull
  public final TextView tvwRoundTripLabel;

  @NonNull
  public final TextView tvwRouteFromChangeReq;

  @NonNull
  public final TextView tvwRouteToChangeReq;

  @NonNull
  public final TextView tvwSearchingFlightsLabel;

  @NonNull
  public final TextView tvwSelectedPassengerCount;

  @NonNull
  public final TextView tvwThisIsBusinessTrip;

  @NonNull
  public final TextView tvwTitleMain;

  @NonNull
  public final TextView tvwTo;

  @NonNull
  public final TextView tvwToLabel;

  @NonNull
  public final TextView tvwTripLabelAnimated;

  @NonNull
  public final TextView tvwYearDeparture;

  @NonNull
  public final TextView tvwYearReturn;

  /**
   * Plain View, like line1: any widget type at this id is accepted, and only a missing id makes
   * bind fail for it.
   */
  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  @NonNull
  public final View verticalLine6;

  /**
   * Plain View as well, so the field exposes only View methods such as background and visibility
   * setters.
   */
  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  /**
   * Stores each argument in the field of the same name and does nothing else: no null checks and
   * no listener setup. Its only caller is bind, which has already checked every value for null and
   * passes the root twice. The parameter order must match the argument order in bind. Many
   * neighbouring parameters share a type, so swapping two RelativeLayout or TextView arguments
   * would still compile and bind the wrong views without any error.
   */
  private ActivitySearchFlightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySearchFlight, @NonNull AppBarLayout appBarMain,
      @NonNull ImageButton btnBackSearchFlights, @NonNull ImageButton btnChatSupport,
      @NonNull Button btnCloseFlightSelection, @NonNull RelativeLayout btnOneWay,
      @NonNull RelativeLayout btnRoundTrip, @NonNull Button btnSearch,
      @NonNull Button btnSearchFlightsChangeReq, @NonNull ImageButton btnSwitchRoutes,
      @NonNull RelativeLayout btnTripAnimated, @NonNull Button btnWaitlist,
      @NonNull CardView cardBusinessTrip, @NonNull CardView cardCabins,
      @NonNull CardView cardDeparture, @NonNull CardView cardFlightPreferences,
      @NonNull CardView cardFlightRoute, @NonNull CardView cardFlightrouteChangeRequest,
      @NonNull CardView cardPassengersNumber, @NonNull CardView cardReturn,
      @NonNull CardView cardUnSelectAllFlightsPref, @NonNull CheckBox cbCheckAll,
      @NonNull ImageView imgCorpArrow, @NonNull ImageView imgCorporateLogo,
      @NonNull ImageView imgDeparturePlane, @NonNull ImageView imgDeptCal,
      @NonNull ImageView imgFlightTypeChangeRequest, @NonNull ImageView imgLandPlane,
      @NonNull ImageView imgOnewayLabel, @NonNull ImageView imgPassengers,
      @NonNull ImageView imgPlaneDepart, @NonNull ImageView imgPurposeArrow,
      @NonNull ImageView imgRetCal, @NonNull ImageView imgRoundtripLabel,
      @NonNull ImageView imgTripAnimated, @NonNull View line1, @NonNull RelativeLayout lnrButtons,
      @NonNull LinearLayout lnrDates, @NonNull LinearLayout lnrSearchButtons,
      @NonNull LinearLayout lnrSearchMain, @NonNull LottieAnimationView lottieLoading,
      @NonNull ProgressBar pbarNearestAirport, @NonNull RelativeLayout relAdult,
      @NonNull RelativeLayout relBusiness, @NonNull RelativeLayout relBusinessTrip,
      @NonNull LinearLayout relBusinessTripSelections, @NonNull RelativeLayout relChild,
      @NonNull RelativeLayout relCompanyBusinessTrip,
      @NonNull RelativeLayout relCompanySelection, @NonNull RelativeLayout relDepart,
      @NonNull RelativeLayout relEconomy, @NonNull RelativeLayout relFirstClass,
      @NonNull RelativeLayout relFrom, @NonNull RelativeLayout relFromChangeRequest,
      @NonNull RelativeLayout relFromCountry, @NonNull RelativeLayout relFromLabel,
      @NonNull RelativeLayout relInfant, @NonNull RelativeLayout relPassengersSelected,
      @NonNull RelativeLayout relPurposeOfTravel, @NonNull RelativeLayout relPurposeSelection,
      @NonNull RelativeLayout relReturn, @NonNull RelativeLayout relRoutes,
      @NonNull RelativeLayout relSearchRoutesArea, @NonNull RelativeLayout relSearching,
      @NonNull RelativeLayout relTo, @NonNull RelativeLayout relToChangeRequest,
      @NonNull RelativeLayout relToCountry, @NonNull RelativeLayout relToLabel,
      @NonNull ScrollView scrollView, @NonNull Switch switchBusinessTrip, @NonNull Toolbar toolbar,
      @NonNull TextView tvwAdultLabel, @NonNull TextView tvwAdultQty,
      @NonNull TextView tvwAirlineFrom, @NonNull TextView tvwAirlineTo,
      @NonNull TextView tvwBusinessLabel, @NonNull TextView tvwChildLabel,
      @NonNull TextView tvwChildQty, @NonNull TextView tvwCityFrom,
      @NonNull TextView tvwCityFromChangeReq, @NonNull TextView tvwCityFullFrom,
      @NonNull TextView tvwCityFullTo, @NonNull TextView tvwCityTo,
      @NonNull TextView tvwCityToChangeReq, @NonNull TextView tvwCompanyLabel,
      @NonNull TextView tvwCompanySelected, @NonNull TextView tvwDayDeparture,
      @NonNull TextView tvwDayReturn, @NonNull TextView tvwDepartureLabel,
      @NonNull TextView tvwEconomyLabel, @NonNull TextView tvwFirstClassLabel,
      @NonNull TextView tvwFlightDates, @NonNull TextView tvwFrom, @NonNull TextView tvwFromLabel,
      @NonNull TextView tvwInfantLabel, @NonNull TextView tvwInfantQty,
      @NonNull TextView tvwMonthDeparture, @NonNull TextView tvwMonthReturn,
      @NonNull TextView tvwOneWayLabel, @NonNull TextView tvwPurposeLabel,
      @NonNull TextView tvwPurposeSelected, @NonNull TextView tvwReturnLabel,
      @NonNull TextView tvwRoundTripLabel, @NonNull TextView tvwRouteFromChangeReq,
      @NonNull TextView tvwRouteToChangeReq, @NonNull TextView tvwSearchingFlightsLabel,
      @NonNull TextView tvwSelectedPassengerCount, @NonNull TextView tvwThisIsBusinessTrip,
      @NonNull TextView tvwTitleMain, @NonNull TextView tvwTo, @NonNull TextView tvwToLabel,
      @NonNull TextView tvwTripLabelAnimated, @NonNull TextView tvwYearDeparture,
      @NonNull TextView tvwYearReturn, @NonNull View verticalLine1, @NonNull View verticalLine2,
      @NonNull View verticalLine6, @NonNull View viewBackgroundColor, @NonNull View viewCircleLeft,
      @NonNull View viewCircleRight) {
    // The order of these assignments has no effect: each one is independent and none reads another
    // field.
    this.rootView = rootView;
    this.activitySearchFlight = activitySearchFlight;
    this.appBarMain = appBarMain;
    this.btnBackSearchFlights = btnBackSearchFlights;
    this.btnChatSupport = btnChatSupport;
    this.btnCloseFlightSelection = btnCloseFlightSelection;
    this.btnOneWay = btnOneWay;
    this.btnRoundTrip = btnRoundTrip;
    this.btnSearch = btnSearch;
    this.btnSearchFlightsChangeReq = btnSearchFlightsChangeReq;
    this.btnSwitchRoutes = btnSwitchRoutes;
    this.btnTripAnimated = btnTripAnimated;
    this.btnWaitlist = btnWaitlist;
    this.cardBusinessTrip = cardBusinessTrip;
    this.cardCabins = cardCabins;
    this.cardDeparture = cardDeparture;
    this.cardFlightPreferences = cardFlightPreferences;
    this.cardFlightRoute = cardFlightRoute;
    this.cardFlightrouteChangeRequest = cardFlightrouteChangeRequest;
    this.cardPassengersNumber = cardPassengersNumber;
    this.cardReturn = cardReturn;
    this.cardUnSelectAllFlightsPref = cardUnSelectAllFlightsPref;
    this.cbCheckAll = cbCheckAll;
    this.imgCorpArrow = imgCorpArrow;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgDeparturePlane = imgDeparturePlane;
    this.imgDeptCal = imgDeptCal;
    this.imgFlightTypeChangeRequest = imgFlightTypeChangeRequest;
    this.imgLandPlane = imgLandPlane;
    this.imgOnewayLabel = imgOnewayLabel;
    this.imgPassengers = imgPassengers;
    this.imgPlaneDepart = imgPlaneDepart;
    this.imgPurposeArrow = imgPurposeArrow;
    this.imgRetCal = imgRetCal;
    this.imgRoundtripLabel = imgRoundtripLabel;
    this.imgTripAnimated = imgTripAnimated;
    this.line1 = line1;
    this.lnrButtons = lnrButtons;
    this.lnrDates = lnrDates;
    this.lnrSearchButtons = lnrSearchButtons;
    this.lnrSearchMain = lnrSearchMain;
    this.lottieLoading = lottieLoading;
    this.pbarNearestAirport = pbarNearestAirport;
    this.relAdult = relAdult;
    this.relBusiness = relBusiness;
    this.relBusinessTrip = relBusinessTrip;
    this.relBusinessTripSelections = relBusinessTripSelections;
    this.relChild = relChild;
    this.relCompanyBusinessTrip = relCompanyBusinessTrip;
    this.relCompanySelection = relCompanySelection;
    this.relDepart = relDepart;
    this.relEconomy = relEconomy;
    this.relFirstClass = relFirstClass;
    this.relFrom = relFrom;
    this.relFromChangeRequest = relFromChangeRequest;
    this.relFromCountry = relFromCountry;
    this.relFromLabel = relFromLabel;
    this.relInfant = relInfant;
    this.relPassengersSelected = relPassengersSelected;
    this.relPurposeOfTravel = relPurposeOfTravel;
    this.relPurposeSelection = relPurposeSelection;
    this.relReturn = relReturn;
    this.relRoutes = relRoutes;
    this.relSearchRoutesArea = relSearchRoutesArea;
    this.relSearching = relSearching;
    this.relTo = relTo;
    this.relToChangeRequest = relToChangeRequest;
    this.relToCountry = relToCountry;
    this.relToLabel = relToLabel;
    this.scrollView = scrollView;
    this.switchBusinessTrip = switchBusinessTrip;
    this.toolbar = toolbar;
    this.tvwAdultLabel = tvwAdultLabel;
    this.tvwAdultQty = tvwAdultQty;
    this.tvwAirlineFrom = tvwAirlineFrom;
    this.tvwAirlineTo = tvwAirlineTo;
    this.tvwBusinessLabel = tvwBusinessLabel;
    this.tvwChildLabel = tvwChildLabel;
    this.tvwChildQty = tvwChildQty;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFromChangeReq = tvwCityFromChangeReq;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwCityToChangeReq = tvwCityToChangeReq;
    this.tvwCompanyLabel = tvwCompanyLabel;
    this.tvwCompanySelected = tvwCompanySelected;
    this.tvwDayDeparture = tvwDayDeparture;
    this.tvwDayReturn = tvwDayReturn;
    this.tvwDepartureLabel = tvwDepartureLabel;
    this.tvwEconomyLabel = tvwEconomyLabel;
    this.tvwFirstClassLabel = tvwFirstClassLabel;
    this.tvwFlightDates = tvwFlightDates;
    this.tvwFrom = tvwFrom;
    this.tvwFromLabel = tvwFromLabel;
    this.tvwInfantLabel = tvwInfantLabel;
    this.tvwInfantQty = tvwInfantQty;
    this.tvwMonthDeparture = tvwMonthDeparture;
    this.tvwMonthReturn = tvwMonthReturn;
    this.tvwOneWayLabel = tvwOneWayLabel;
    this.tvwPurposeLabel = tvwPurposeLabel;
    this.tvwPurposeSelected = tvwPurposeSelected;
    this.tvwReturnLabel = tvwReturnLabel;
    this.tvwRoundTripLabel = tvwRoundTripLabel;
    this.tvwRouteFromChangeReq = tvwRouteFromChangeReq;
    this.tvwRouteToChangeReq = tvwRouteToChangeReq;
    this.tvwSearchingFlightsLabel = tvwSearchingFlightsLabel;
    this.tvwSelectedPassengerCount = tvwSelectedPassengerCount;
    this.tvwThisIsBusinessTrip = tvwThisIsBusinessTrip;
    this.tvwTitleMain = tvwTitleMain;
    this.tvwTo = tvwTo;
    this.tvwToLabel = tvwToLabel;
    this.tvwTripLabelAnimated = tvwTripLabelAnimated;
    this.tvwYearDeparture = tvwYearDeparture;
    this.tvwYearReturn = tvwYearReturn;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.verticalLine6 = verticalLine6;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
  }

  /**
   * Overrides the ViewBinding method with the narrower return type RelativeLayout, which Java
   * allows as a covariant return. Callers get the root typed as RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the field set in the constructor, so repeated calls always give the same instance.
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ActivitySearchFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // own layout_ attributes in the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate, so that call returns the inflated root and not
   * the parent, then attaches the root itself with addView when asked. The parent is still passed
   * in so it can build LayoutParams from the root's layout_ attributes. A true attachToParent
   * requires a non-null parent, since addView is then called on it. Example: inflate(inflater,
   * container, false) gets LayoutParams from container but leaves the root detached for the caller
   * to add.
   */
  @NonNull
  public static ActivitySearchFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_flight, parent, false);
    // Attaching happens before bind. If bind then throws for a missing or wrongly typed view, the
    // root has already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // The whole inflated tree is bound here, so every field of the returned binding refers to a
    // view inside root.
    return bind(root);
  }

  /**
   * Accepts any already-built tree whose root is a RelativeLayout, whether it came from inflate or
   * from somewhere else. Lookups run in the fixed order below, and each one stores its id before
   * searching. When a lookup returns null, the break therefore leaves id naming exactly the view
   * that failed. A successful run leaves through the return at the end of the block; the code
   * after the block is reached only through a break.
   */
  @NonNull
  public static ActivitySearchFlightBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the exception below with its id.
    int id;
    // The label and the String local after the block share the name missingId without clashing,
    // because Java keeps labels and variables in separate namespaces. Apart from the final return
    // and any thrown exception, break missingId is the only way out of the block.
    missingId: {
      // The root is not searched for; it is cast straight to RelativeLayout. A root of any other
      // type therefore fails here with ClassCastException before any lookup runs.
      RelativeLayout activitySearchFlight = (RelativeLayout) rootView;

      // First assignment to id. It comes before every break, and that is what lets the compiler
      // accept reading id after the block. A new break placed above this line would leave id
      // unassigned on that path and fail to compile.
      id = R.id.appBarMain;
      // findChildViewById returns null when no view with this id exists under the root, and that
      // null takes the break. The assignment also casts a found view to AppBarLayout, so a view of
      // the wrong type throws ClassCastException instead of taking the break.
      AppBarLayout appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }

      // Each block repeats the same three steps: set id, look up the view, break on null. Because
      // id is overwritten before every lookup, the exception names the lookup that failed and not
      // an earlier one that succeeded.
      id = R.id.btnBackSearchFlights;
      ImageButton btnBackSearchFlights = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearchFlights == null) {
        break missingId;
      }

      id = R.id.btnChatSupport;
      ImageButton btnChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSupport == null) {
        break missingId;
      }

      id = R.id.btnCloseFlightSelection;
      Button btnCloseFlightSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseFlightSelection == null) {
        break missingId;
      }

      id = R.id.btnOneWay;
      RelativeLayout btnOneWay = ViewBindings.findChildViewById(rootView, id);
      if (btnOneWay == null) {
        break missingId;
      }

      id = R.id.btnRoundTrip;
      RelativeLayout btnRoundTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundTrip == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchFlightsChangeReq;
      Button btnSearchFlightsChangeReq = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchFlightsChangeReq == null) {
        break missingId;
      }

      id = R.id.btnSwitchRoutes;
      ImageButton btnSwitchRoutes = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchRoutes == null) {
        break missingId;
      }

      id = R.id.btnTripAnimated;
      RelativeLayout btnTripAnimated = ViewBindings.findChildViewById(rootView, id);
      if (btnTripAnimated == null) {
        break missingId;
      }

      id = R.id.btnWaitlist;
      Button btnWaitlist = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitlist == null) {
        break missingId;
      }

      id = R.id.cardBusinessTrip;
      CardView cardBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (cardBusinessTrip == null) {
        break missingId;
      }

      // Worked case: suppose the layout lacks R.id.cardCabins but has every id looked up before
      // it. The blocks succeed through cardBusinessTrip, then this block sets id to
      // R.id.cardCabins, gets null and breaks. The message then names cardCabins, and the lookups
      // from cardDeparture onward never run, so a second missing id is not reported until this one
      // is present.
      id = R.id.cardCabins;
      CardView cardCabins = ViewBindings.findChildViewById(rootView, id);
      if (cardCabins == null) {
        break missingId;
      }

      id = R.id.cardDeparture;
      CardView cardDeparture = ViewBindings.findChildViewById(rootView, id);
      if (cardDeparture == null) {
        break missingId;
      }

      id = R.id.cardFlightPreferences;
      CardView cardFlightPreferences = ViewBindings.findChildViewById(rootView, id);
      if (cardFlightPreferences == null) {
        break missingId;
      }

      id = R.id.cardFlightRoute;
      CardView cardFlightRoute = ViewBindings.findChildViewById(rootView, id);
      if (cardFlightRoute == null) {
        break missingId;
      }

      id = R.id.cardFlightrouteChangeRequest;
      CardView cardFlightrouteChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (cardFlightrouteChangeRequest == null) {
        break missingId;
      }

      id = R.id.cardPassengersNumber;
      CardView cardPassengersNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardPassengersNumber == null) {
        break missingId;
      }

      id = R.id.cardReturn;
      CardView cardReturn = ViewBindings.findChildViewById(rootView, id);
      if (cardReturn == null) {
        break missingId;
      }

      id = R.id.cardUnSelectAllFlightsPref;
      CardView cardUnSelectAllFlightsPref = ViewBindings.findChildViewById(rootView, id);
      if (cardUnSelectAllFlightsPref == null) {
        break missingId;
      }

      // The cast target is CheckBox; a plain CompoundButton or Switch at this id would not pass
      // it.
      id = R.id.cbCheckAll;
      CheckBox cbCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.imgCorpArrow;
      ImageView imgCorpArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgCorpArrow == null) {
        break missingId;
      }

      id = R.id.imgCorporateLogo;
      ImageView imgCorporateLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCorporateLogo == null) {
        break missingId;
      }

      id = R.id.imgDeparturePlane;
      ImageView imgDeparturePlane = ViewBindings.findChildViewById(rootView, id);
      if (imgDeparturePlane == null) {
        break missingId;
      }

      id = R.id.imgDeptCal;
      ImageView imgDeptCal = ViewBindings.findChildViewById(rootView, id);
      if (imgDeptCal == null) {
        break missingId;
      }

      id = R.id.imgFlightTypeChangeRequest;
      ImageView imgFlightTypeChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (imgFlightTypeChangeRequest == null) {
        break missingId;
      }

      id = R.id.imgLandPlane;
      ImageView imgLandPlane = ViewBindings.findChildViewById(rootView, id);
      if (imgLandPlane == null) {
        break missingId;
      }

      id = R.id.imgOnewayLabel;
      ImageView imgOnewayLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgOnewayLabel == null) {
        break missingId;
      }

      id = R.id.imgPassengers;
      ImageView imgPassengers = ViewBindings.findChildViewById(rootView, id);
      if (imgPassengers == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.imgPurposeArrow;
      ImageView imgPurposeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPurposeArrow == null) {
        break missingId;
      }

      id = R.id.imgRetCal;
      ImageView imgRetCal = ViewBindings.findChildViewById(rootView, id);
      if (imgRetCal == null) {
        break missingId;
      }

      id = R.id.imgRoundtripLabel;
      ImageView imgRoundtripLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgRoundtripLabel == null) {
        break missingId;
      }

      id = R.id.imgTripAnimated;
      ImageView imgTripAnimated = ViewBindings.findChildViewById(rootView, id);
      if (imgTripAnimated == null) {
        break missingId;
      }

      // The cast target here is plain View, so any widget at R.id.line1 passes and only a missing
      // id can make this step fail.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The cast target is RelativeLayout, matching the field's declared type.
      id = R.id.lnrButtons;
      RelativeLayout lnrButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrButtons == null) {
        break missingId;
      }

      id = R.id.lnrDates;
      LinearLayout lnrDates = ViewBindings.findChildViewById(rootView, id);
      if (lnrDates == null) {
        break missingId;
      }

      id = R.id.lnrSearchButtons;
      LinearLayout lnrSearchButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrSearchButtons == null) {
        break missingId;
      }

      id = R.id.lnrSearchMain;
      LinearLayout lnrSearchMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrSearchMain == null) {
        break missingId;
      }

      // Cast to LottieAnimationView; the layout must declare that class or a subclass at this id.
      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // Cast to ProgressBar. Both spinner and horizontal bar styles use this class, so the style
      // chosen in the layout does not affect this step.
      id = R.id.pbarNearestAirport;
      ProgressBar pbarNearestAirport = ViewBindings.findChildViewById(rootView, id);
      if (pbarNearestAirport == null) {
        break missingId;
      }

      id = R.id.relAdult;
      RelativeLayout relAdult = ViewBindings.findChildViewById(rootView, id);
      if (relAdult == null) {
        break missingId;
      }

      id = R.id.relBusiness;
      RelativeLayout relBusiness = ViewBindings.findChildViewById(rootView, id);
      if (relBusiness == null) {
        break missingId;
      }

      id = R.id.relBusinessTrip;
      RelativeLayout relBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (relBusinessTrip == null) {
        break missingId;
      }

      // The cast target here is LinearLayout, while the neighbouring lookups cast to
      // RelativeLayout.
      id = R.id.relBusinessTripSelections;
      LinearLayout relBusinessTripSelections = ViewBindings.findChildViewById(rootView, id);
      if (relBusinessTripSelections == null) {
        break missingId;
      }

      id = R.id.relChild;
      RelativeLayout relChild = ViewBindings.findChildViewById(rootView, id);
      if (relChild == null) {
        break missingId;
      }

      id = R.id.relCompanyBusinessTrip;
      RelativeLayout relCompanyBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (relCompanyBusinessTrip == null) {
        break missingId;
      }

      id = R.id.relCompanySelection;
      RelativeLayout relCompanySelection = ViewBindings.findChildViewById(rootView, id);
      if (relCompanySelection == null) {
        break missingId;
      }

      id = R.id.relDepart;
      RelativeLayout relDepart = ViewBindings.findChildViewById(rootView, id);
      if (relDepart == null) {
        break missingId;
      }

      id = R.id.relEconomy;
      RelativeLayout relEconomy = ViewBindings.findChildViewById(rootView, id);
      if (relEconomy == null) {
        break missingId;
      }

      id = R.id.relFirstClass;
      RelativeLayout relFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (relFirstClass == null) {
        break missingId;
      }

      id = R.id.relFrom;
      RelativeLayout relFrom = ViewBindings.findChildViewById(rootView, id);
      if (relFrom == null) {
        break missingId;
      }

      id = R.id.relFromChangeRequest;
      RelativeLayout relFromChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (relFromChangeRequest == null) {
        break missingId;
      }

      id = R.id.relFromCountry;
      RelativeLayout relFromCountry = ViewBindings.findChildViewById(rootView, id);
      if (relFromCountry == null) {
        break missingId;
      }

      id = R.id.relFromLabel;
      RelativeLayout relFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (relFromLabel == null) {
        break missingId;
      }

      id = R.id.relInfant;
      RelativeLayout relInfant = ViewBindings.findChildViewById(rootView, id);
      if (relInfant == null) {
        break missingId;
      }

      id = R.id.relPassengersSelected;
      RelativeLayout relPassengersSelected = ViewBindings.findChildViewById(rootView, id);
      if (relPassengersSelected == null) {
        break missingId;
      }

      id = R.id.relPurposeOfTravel;
      RelativeLayout relPurposeOfTravel = ViewBindings.findChildViewById(rootView, id);
      if (relPurposeOfTravel == null) {
        break missingId;
      }

      id = R.id.relPurposeSelection;
      RelativeLayout relPurposeSelection = ViewBindings.findChildViewById(rootView, id);
      if (relPurposeSelection == null) {
        break missingId;
      }

      id = R.id.relReturn;
      RelativeLayout relReturn = ViewBindings.findChildViewById(rootView, id);
      if (relReturn == null) {
        break missingId;
      }

      id = R.id.relRoutes;
      RelativeLayout relRoutes = ViewBindings.findChildViewById(rootView, id);
      if (relRoutes == null) {
        break missingId;
      }

      id = R.id.relSearchRoutesArea;
      RelativeLayout relSearchRoutesArea = ViewBindings.findChildViewById(rootView, id);
      if (relSearchRoutesArea == null) {
        break missingId;
      }

      id = R.id.relSearching;
      RelativeLayout relSearching = ViewBindings.findChildViewById(rootView, id);
      if (relSearching == null) {
        break missingId;
      }

      id = R.id.relTo;
      RelativeLayout relTo = ViewBindings.findChildViewById(rootView, id);
      if (relTo == null) {
        break missingId;
      }

      id = R.id.relToChangeRequest;
      RelativeLayout relToChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (relToChangeRequest == null) {
        break missingId;
      }

      id = R.id.relToCountry;
      RelativeLayout relToCountry = ViewBindings.findChildViewById(rootView, id);
      if (relToCountry == null) {
        break missingId;
      }

      id = R.id.relToLabel;
      RelativeLayout relToLabel = ViewBindings.findChildViewById(rootView, id);
      if (relToLabel == null) {
        break missingId;
      }

      // If several views under the root share an id, this lookup returns just one of them, and the
      // others are left unbound by this class.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Cast to android.widget.Switch, matching the field; the cast rejects a switch widget of
      // another class hierarchy.
      id = R.id.switchBusinessTrip;
      Switch switchBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessTrip == null) {
        break missingId;
      }

      // The Toolbar type here is the androidx.appcompat class from the imports, so a framework
      // android.widget.Toolbar at this id fails the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here on the casts target TextView. Buttons and input widgets extend TextView, so a
      // different widget placed at one of these ids can pass without any error.
      id = R.id.tvwAdultLabel;
      TextView tvwAdultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdultLabel == null) {
        break missingId;
      }

      id = R.id.tvwAdultQty;
      TextView tvwAdultQty = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdultQty == null) {
        break missingId;
      }

      id = R.id.tvwAirlineFrom;
      TextView tvwAirlineFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlineFrom == null) {
        break missingId;
      }

      id = R.id.tvwAirlineTo;
      TextView tvwAirlineTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlineTo == null) {
        break missingId;
      }

      id = R.id.tvwBusinessLabel;
      TextView tvwBusinessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBusinessLabel == null) {
        break missingId;
      }

      id = R.id.tvwChildLabel;
      TextView tvwChildLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildLabel == null) {
        break missingId;
      }

      id = R.id.tvwChildQty;
      TextView tvwChildQty = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildQty == null) {
        break missingId;
      }

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFromChangeReq;
      TextView tvwCityFromChangeReq = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFromChangeReq == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwCityToChangeReq;
      TextView tvwCityToChangeReq = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityToChangeReq == null) {
        break missingId;
      }

      id = R.id.tvwCompanyLabel;
      TextView tvwCompanyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompanyLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompanySelected;
      TextView tvwCompanySelected = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompanySelected == null) {
        break missingId;
      }

      id = R.id.tvwDayDeparture;
      TextView tvwDayDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayDeparture == null) {
        break missingId;
      }

      id = R.id.tvwDayReturn;
      TextView tvwDayReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayReturn == null) {
        break missingId;
      }

      id = R.id.tvwDepartureLabel;
      TextView tvwDepartureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDepartureLabel == null) {
        break missingId;
      }

      id = R.id.tvwEconomyLabel;
      TextView tvwEconomyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwEconomyLabel == null) {
        break missingId;
      }

      id = R.id.tvwFirstClassLabel;
      TextView tvwFirstClassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFirstClassLabel == null) {
        break missingId;
      }

      id = R.id.tvwFlightDates;
      TextView tvwFlightDates = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightDates == null) {
        break missingId;
      }

      id = R.id.tvwFrom;
      TextView tvwFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwFrom == null) {
        break missingId;
      }

      id = R.id.tvwFromLabel;
      TextView tvwFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFromLabel == null) {
        break missingId;
      }

      id = R.id.tvwInfantLabel;
      TextView tvwInfantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwInfantLabel == null) {
        break missingId;
      }

      id = R.id.tvwInfantQty;
      TextView tvwInfantQty = ViewBindings.findChildViewById(rootView, id);
      if (tvwInfantQty == null) {
        break missingId;
      }

      id = R.id.tvwMonthDeparture;
      TextView tvwMonthDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvwMonthDeparture == null) {
        break missingId;
      }

      id = R.id.tvwMonthReturn;
      TextView tvwMonthReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvwMonthReturn == null) {
        break missingId;
      }

      id = R.id.tvwOneWayLabel;
      TextView tvwOneWayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwOneWayLabel == null) {
        break missingId;
      }

      id = R.id.tvwPurposeLabel;
      TextView tvwPurposeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPurposeLabel == null) {
        break missingId;
      }

      id = R.id.tvwPurposeSelected;
      TextView tvwPurposeSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvwPurposeSelected == null) {
        break missingId;
      }

      id = R.id.tvwReturnLabel;
      TextView tvwReturnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwReturnLabel == null) {
        break missingId;
      }

      id = R.id.tvwRoundTripLabel;
      TextView tvwRoundTripLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoundTripLabel == null) {
        break missingId;
      }

      id = R.id.tvwRouteFromChangeReq;
      TextView tvwRouteFromChangeReq = ViewBindings.findChildViewById(rootView, id);
      if (tvwRouteFromChangeReq == null) {
        break missingId;
      }

      id = R.id.tvwRouteToChangeReq;
      TextView tvwRouteToChangeReq = ViewBindings.findChildViewById(rootView, id);
      if (tvwRouteToChangeReq == null) {
        break missingId;
      }

      id = R.id.tvwSearchingFlightsLabel;
      TextView tvwSearchingFlightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearchingFlightsLabel == null) {
        break missingId;
      }

      id = R.id.tvwSelectedPassengerCount;
      TextView tvwSelectedPassengerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwSelectedPassengerCount == null) {
        break missingId;
      }

      id = R.id.tvwThisIsBusinessTrip;
      TextView tvwThisIsBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvwThisIsBusinessTrip == null) {
        break missingId;
      }

      id = R.id.tvwTitleMain;
      TextView tvwTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleMain == null) {
        break missingId;
      }

      id = R.id.tvwTo;
      TextView tvwTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwTo == null) {
        break missingId;
      }

      id = R.id.tvwToLabel;
      TextView tvwToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwToLabel == null) {
        break missingId;
      }

      id = R.id.tvwTripLabelAnimated;
      TextView tvwTripLabelAnimated = ViewBindings.findChildViewById(rootView, id);
      if (tvwTripLabelAnimated == null) {
        break missingId;
      }

      id = R.id.tvwYearDeparture;
      TextView tvwYearDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvwYearDeparture == null) {
        break missingId;
      }

      id = R.id.tvwYearReturn;
      TextView tvwYearReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvwYearReturn == null) {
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

      id = R.id.verticalLine6;
      View verticalLine6 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine6 == null) {
        break missingId;
      }

      // Plain View again, so this step can fail only when the id is absent.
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

      // Last lookup. Once it passes, every local is known to be non-null and the constructor can
      // run.
      id = R.id.viewCircleRight;
      View viewCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleRight == null) {
        break missingId;
      }

      // Passes the root twice: first cast again to RelativeLayout for rootView, then as
      // activitySearchFlight, which is the same object. The argument order must match the
      // constructor's parameters exactly, since the compiler cannot catch a swap between views of
      // the same type.
      return new ActivitySearchFlightBinding((RelativeLayout) rootView, activitySearchFlight,
          appBarMain, btnBackSearchFlights, btnChatSupport, btnCloseFlightSelection, btnOneWay,
          btnRoundTrip, btnSearch, btnSearchFlightsChangeReq, btnSwitchRoutes, btnTripAnimated,
          btnWaitlist, cardBusinessTrip, cardCabins, cardDeparture, cardFlightPreferences,
          cardFlightRoute, cardFlightrouteChangeRequest, cardPassengersNumber, cardReturn,
          cardUnSelectAllFlightsPref, cbCheckAll, imgCorpArrow, imgCorporateLogo,
          imgDeparturePlane, imgDeptCal, imgFlightTypeChangeRequest, imgLandPlane, imgOnewayLabel,
          imgPassengers, imgPlaneDepart, imgPurposeArrow, imgRetCal, imgRoundtripLabel,
          imgTripAnimated, line1, lnrButtons, lnrDates, lnrSearchButtons, lnrSearchMain,
          lottieLoading, pbarNearestAirport, relAdult, relBusiness, relBusinessTrip,
          relBusinessTripSelections, relChild, relCompanyBusinessTrip, relCompanySelection,
          relDepart, relEconomy, relFirstClass, relFrom, relFromChangeRequest, relFromCountry,
          relFromLabel, relInfant, relPassengersSelected, relPurposeOfTravel, relPurposeSelection,
          relReturn, relRoutes, relSearchRoutesArea, relSearching, relTo, relToChangeRequest,
          relToCountry, relToLabel, scrollView, switchBusinessTrip, toolbar, tvwAdultLabel,
          tvwAdultQty, tvwAirlineFrom, tvwAirlineTo, tvwBusinessLabel, tvwChildLabel, tvwChildQty,
          tvwCityFrom, tvwCityFromChangeReq, tvwCityFullFrom, tvwCityFullTo, tvwCityTo,
          tvwCityToChangeReq, tvwCompanyLabel, tvwCompanySelected, tvwDayDeparture, tvwDayReturn,
          tvwDepartureLabel, tvwEconomyLabel, tvwFirstClassLabel, tvwFlightDates, tvwFrom,
          tvwFromLabel, tvwInfantLabel, tvwInfantQty, tvwMonthDeparture, tvwMonthReturn,
          tvwOneWayLabel, tvwPurposeLabel, tvwPurposeSelected, tvwReturnLabel, tvwRoundTripLabel,
          tvwRouteFromChangeReq, tvwRouteToChangeReq, tvwSearchingFlightsLabel,
          tvwSelectedPassengerCount, tvwThisIsBusinessTrip, tvwTitleMain, tvwTo, tvwToLabel,
          tvwTripLabelAnimated, tvwYearDeparture, tvwYearReturn, verticalLine1, verticalLine2,
          verticalLine6, viewBackgroundColor, viewCircleLeft, viewCircleRight);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // the int id into its full resource name, of the form package:id/entryName. For a missing
    // btnSearch, for example, the name ends in :id/btnSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate never get a
    // binding with an unset field. The message names only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
