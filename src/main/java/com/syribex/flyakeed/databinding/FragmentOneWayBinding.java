/*
 * Binds the views of the fragment_one_way layout to typed final fields, so callers reach each
 * widget without doing their own id lookups. A caller either inflates the layout through one of
 * the two inflate methods or hands an already inflated root to bind. Both paths end in bind, which
 * looks up each required id below the root and checks the result for null. Only when every lookup
 * succeeds does it run the private constructor that stores the references. The resulting object
 * never searches again, so it stays tied to that one view tree; if any id is absent, no object is
 * made and an exception names the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The class is final and
 * its constructor private, so instances come only from bind or the inflate methods, which check
 * every lookup before construction.
 */
public final class FragmentOneWayBinding implements ViewBinding {

    /**
     * Returns exactly the view bind received, already cast to ConstraintLayout. The narrower
     * return type is allowed because Java permits covariant returns on overriding methods, so
     * callers needing the layout type get it without casting.
     */
    @NonNull
    @Override
    public ConstraintLayout  getRoot() {
        return this.rootView;
    }

    /**
     * Private and reachable only through getRoot. Every public field below was found by searching
     * the subtrees of this view's children, so each of them is a descendant of it rather than the
     * root itself.
     */
    @NonNull
    private final ConstraintLayout  rootView;

    @NonNull
    public final Button btnSearch;

    /**
     * Declared as ImageButton, so the view carrying this id in the layout must be an ImageButton
     * or a subclass. Otherwise the typed assignment in bind throws ClassCastException before its
     * null check is reached.
     */
    @NonNull
    public final ImageButton btnSwitchRoutes;

    /**
     * These card fields use the androidx CardView class. The layout element for each of these ids
     * must be that class or a subclass for the assignments in bind to succeed.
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
     * A CheckBox reference only. Its checked state is whatever the layout declares until a caller
     * changes it; nothing here reads or sets it.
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
    public final ImageView imgPassengers;

    @NonNull
    public final ImageView imgPurposeArrow;

    @NonNull
    public final ImageView imgRetCal;

    @NonNull
    public final ImageView imgTagArrow;

    /**
     * Held as plain View, so callers get only base View methods such as visibility or background.
     * Bind accepts any view class under this id; only absence makes it fail.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout lnrDates;

    /**
     * Only the reference is stored. Visibility and progress stay as the layout declares them until
     * a caller sets them.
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
     * This one is a LinearLayout, unlike the RelativeLayout fields around it. The declared type,
     * not the name, decides the cast in bind, so changing the layout element's class means
     * changing this type and the matching local in bind together.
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
    public final RelativeLayout relSearchRoutesArea;

    @NonNull
    public final RelativeLayout relTag;

    @NonNull
    public final RelativeLayout relTagSelection;

    @NonNull
    public final RelativeLayout relTo;

    @NonNull
    public final RelativeLayout relToChangeRequest;

    @NonNull
    public final RelativeLayout relToLabel;

    /**
     * The ScrollView is found like any other view. Views nested inside it are still reachable by
     * the other lookups, because the search covers whole subtrees rather than direct children
     * only.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Uses the platform android.widget.Switch class. A layout element of a different switch class
     * that does not extend it would fail the cast in bind.
     */
    @NonNull
    public final Switch switchBusinessTrip;

    /**
     * The TextView fields hold references only. Any text they show comes from the layout until
     * callers set it, and this class never writes to them.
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
    public final TextView tvwCityFromChangeReq;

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
    public final TextView tvwPurposeLabel;

    @NonNull
    public final TextView tvwPurposeSelected;

    @NonNull
    public final TextView tvwReturnLabel;

    @NonNull
    public final TextView tvwRouteFromChangeReq;

    @NonNull
    public final TextView tvwRouteToChangeReq;

    @NonNull
    public final TextView tvwSelectedPassengerCount;

    @NonNull
    public final TextView tvwTagLabel;

    @NonNull
    public final TextView tvwTagSelected;

    @NonNull
    public final TextView tvwThisIsBusinessTrip;

    @NonNull
    public final TextView tvwTo;

    @NonNull
    public final TextView tvwToLabel;

    @NonNull
    public final TextView tvwYearDeparture;

    @NonNull
    public final TextView tvwYearReturn;

    /**
     * Like line1, these are typed as plain View. Any view class under their ids satisfies bind,
     * and callers cannot use widget-specific methods on them without their own casts.
     */
    @NonNull
    public final View verticalLine1;

    @NonNull
    public final View verticalLine2;

    @NonNull
    public final View verticalLine6;

    @NonNull
    public final View viewBackgroundColor;

    @NonNull
    public final View viewCircleLeft;

    @NonNull
    public final View viewCircleRight;

    /**
     * Stores each argument in the field of the same name and checks nothing itself, relying on
     * bind having proven every argument non-null. Many parameters share a type. Swapping two
     * arguments of the same type in bind's call would still compile but would bind the wrong
     * views, so parameter order and call order must stay aligned.
     */
    private FragmentOneWayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSearch,
            @NonNull ImageButton btnSwitchRoutes, @NonNull CardView cardBusinessTrip,
            @NonNull CardView cardCabins, @NonNull CardView cardDeparture,
            @NonNull CardView cardFlightPreferences, @NonNull CardView cardFlightRoute,
            @NonNull CardView cardFlightrouteChangeRequest, @NonNull CardView cardPassengersNumber,
            @NonNull CardView cardReturn, @NonNull CardView cardUnSelectAllFlightsPref,
            @NonNull CheckBox cbCheckAll, @NonNull ImageView imgCorpArrow,
            @NonNull ImageView imgCorporateLogo, @NonNull ImageView imgDeparturePlane,
            @NonNull ImageView imgDeptCal, @NonNull ImageView imgFlightTypeChangeRequest,
            @NonNull ImageView imgLandPlane, @NonNull ImageView imgPassengers,
            @NonNull ImageView imgPurposeArrow, @NonNull ImageView imgRetCal,
            @NonNull ImageView imgTagArrow, @NonNull View line1, @NonNull LinearLayout lnrDates,
            @NonNull ProgressBar pbarNearestAirport, @NonNull RelativeLayout relAdult,
            @NonNull RelativeLayout relBusiness, @NonNull RelativeLayout relBusinessTrip,
            @NonNull LinearLayout relBusinessTripSelections, @NonNull RelativeLayout relChild,
            @NonNull RelativeLayout relCompanyBusinessTrip,
            @NonNull RelativeLayout relCompanySelection, @NonNull RelativeLayout relDepart,
            @NonNull RelativeLayout relEconomy, @NonNull RelativeLayout relFirstClass,
            @NonNull RelativeLayout relFrom, @NonNull RelativeLayout relFromChangeRequest,
            @NonNull RelativeLayout relFromLabel, @NonNull RelativeLayout relInfant,
            @NonNull RelativeLayout relPassengersSelected,
            @NonNull RelativeLayout relPurposeOfTravel,
            @NonNull RelativeLayout relPurposeSelection, @NonNull RelativeLayout relReturn,
            @NonNull RelativeLayout relSearchRoutesArea, @NonNull RelativeLayout relTag,
            @NonNull RelativeLayout relTagSelection, @NonNull RelativeLayout relTo,
            @NonNull RelativeLayout relToChangeRequest, @NonNull RelativeLayout relToLabel,
            @NonNull ScrollView scrollView, @NonNull Switch switchBusinessTrip,
            @NonNull TextView tvwAdultLabel, @NonNull TextView tvwAdultQty,
            @NonNull TextView tvwAirlineFrom, @NonNull TextView tvwAirlineTo,
            @NonNull TextView tvwBusinessLabel, @NonNull TextView tvwChildLabel,
            @NonNull TextView tvwChildQty, @NonNull TextView tvwCityFromChangeReq,
            @NonNull TextView tvwCityToChangeReq, @NonNull TextView tvwCompanyLabel,
            @NonNull TextView tvwCompanySelected, @NonNull TextView tvwDayDeparture,
            @NonNull TextView tvwDayReturn, @NonNull TextView tvwDepartureLabel,
            @NonNull TextView tvwEconomyLabel, @NonNull TextView tvwFirstClassLabel,
            @NonNull TextView tvwFrom, @NonNull TextView tvwFromLabel,
            @NonNull TextView tvwInfantLabel, @NonNull TextView tvwInfantQty,
            @NonNull TextView tvwMonthDeparture, @NonNull TextView tvwMonthReturn,
            @NonNull TextView tvwPurposeLabel, @NonNull TextView tvwPurposeSelected,
            @NonNull TextView tvwReturnLabel, @NonNull TextView tvwRouteFromChangeReq,
            @NonNull TextView tvwRouteToChangeReq, @NonNull TextView tvwSelectedPassengerCount,
            @NonNull TextView tvwTagLabel, @NonNull TextView tvwTagSelected,
            @NonNull TextView tvwThisIsBusinessTrip, @NonNull TextView tvwTo,
            @NonNull TextView tvwToLabel, @NonNull TextView tvwYearDeparture,
            @NonNull TextView tvwYearReturn, @NonNull View verticalLine1,
            @NonNull View verticalLine2, @NonNull View verticalLine6,
            @NonNull View viewBackgroundColor, @NonNull View viewCircleLeft,
            @NonNull View viewCircleRight) {
        // The assignments follow the parameter list one for one. Adding a view needs a field, a
        // constructor parameter, an assignment here and a lookup plus argument in bind; a field
        // left unassigned would fail to compile because it is final.
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.btnSwitchRoutes = btnSwitchRoutes;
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
        this.imgPassengers = imgPassengers;
        this.imgPurposeArrow = imgPurposeArrow;
        this.imgRetCal = imgRetCal;
        this.imgTagArrow = imgTagArrow;
        this.line1 = line1;
        this.lnrDates = lnrDates;
        this.pbarNearestAirport = pbarNearestAirport;
        // The rel fields below are stored in the same order as they were looked up in bind.
        // Keeping that order makes a mismatch between parameter and argument lists easier to spot.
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
        this.relFromLabel = relFromLabel;
        this.relInfant = relInfant;
        this.relPassengersSelected = relPassengersSelected;
        this.relPurposeOfTravel = relPurposeOfTravel;
        this.relPurposeSelection = relPurposeSelection;
        this.relReturn = relReturn;
        this.relSearchRoutesArea = relSearchRoutesArea;
        this.relTag = relTag;
        this.relTagSelection = relTagSelection;
        this.relTo = relTo;
        this.relToChangeRequest = relToChangeRequest;
        this.relToLabel = relToLabel;
        this.scrollView = scrollView;
        this.switchBusinessTrip = switchBusinessTrip;
        this.tvwAdultLabel = tvwAdultLabel;
        this.tvwAdultQty = tvwAdultQty;
        this.tvwAirlineFrom = tvwAirlineFrom;
        this.tvwAirlineTo = tvwAirlineTo;
        this.tvwBusinessLabel = tvwBusinessLabel;
        this.tvwChildLabel = tvwChildLabel;
        this.tvwChildQty = tvwChildQty;
        this.tvwCityFromChangeReq = tvwCityFromChangeReq;
        this.tvwCityToChangeReq = tvwCityToChangeReq;
        this.tvwCompanyLabel = tvwCompanyLabel;
        this.tvwCompanySelected = tvwCompanySelected;
        this.tvwDayDeparture = tvwDayDeparture;
        this.tvwDayReturn = tvwDayReturn;
        this.tvwDepartureLabel = tvwDepartureLabel;
        this.tvwEconomyLabel = tvwEconomyLabel;
        this.tvwFirstClassLabel = tvwFirstClassLabel;
        this.tvwFrom = tvwFrom;
        this.tvwFromLabel = tvwFromLabel;
        this.tvwInfantLabel = tvwInfantLabel;
        this.tvwInfantQty = tvwInfantQty;
        this.tvwMonthDeparture = tvwMonthDeparture;
        this.tvwMonthReturn = tvwMonthReturn;
        this.tvwPurposeLabel = tvwPurposeLabel;
        this.tvwPurposeSelected = tvwPurposeSelected;
        this.tvwReturnLabel = tvwReturnLabel;
        this.tvwRouteFromChangeReq = tvwRouteFromChangeReq;
        this.tvwRouteToChangeReq = tvwRouteToChangeReq;
        this.tvwSelectedPassengerCount = tvwSelectedPassengerCount;
        this.tvwTagLabel = tvwTagLabel;
        this.tvwTagSelected = tvwTagSelected;
        this.tvwThisIsBusinessTrip = tvwThisIsBusinessTrip;
        this.tvwTo = tvwTo;
        this.tvwToLabel = tvwToLabel;
        this.tvwYearDeparture = tvwYearDeparture;
        this.tvwYearReturn = tvwYearReturn;
        this.verticalLine1 = verticalLine1;
        this.verticalLine2 = verticalLine2;
        this.verticalLine6 = verticalLine6;
        this.viewBackgroundColor = viewBackgroundColor;
        this.viewCircleLeft = viewCircleLeft;
        // This is the last assignment, so every final field is set once the constructor returns.
        // No field is written again afterwards.
        this.viewCircleRight = viewCircleRight;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, LayoutInflater cannot build
     * layout params for the root, so the root element's layout attributes are ignored until the
     * caller adds the view to a container.
     */
    @NonNull
    public static FragmentOneWayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes false for attachment because the parent is null. The three-argument form would
        // call addView on that null parent if the flag were true.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_one_way, optionally adds it to parent, and binds it. The parent still goes
     * to the inflater even when not attaching, so the inflater can build layout params for the
     * root from its layout attributes.
     */
    @NonNull
    public static FragmentOneWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent. If the inflater were asked to attach, it would return the parent, and bind
        // would then search from and cast the parent instead.
        View root = inflater.inflate(R.layout.fragment_one_way, parent, false);
        // A true flag requires a non-null parent. Otherwise the addView call below throws a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            // Appends the root as the parent's last child. It keeps the layout params the inflater
            // already built from parent, so the root element's layout attributes take effect.
            parent.addView(root);
        }
        // Binding runs after attaching. An exception from bind therefore leaves the inflated view
        // already added to parent, with no binding object returned to the caller.
        return bind(root);
    }

    /**
     * Works on any view tree whose ids and view classes match, including one inflated elsewhere.
     * It either returns a complete binding or throws; a partial result with some fields missing is
     * never produced.
     */
    @NonNull
    public static FragmentOneWayBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id and ends in the exception below.
        int id;
        // The label wraps every lookup so that a failed one can jump straight past the return.
        // Because id is reassigned just before each lookup, its value at the jump is always the id
        // that failed. The return inside the block is the only way out on success.
        missingId: {
            // Lookups run in the same order as the fields, and the first null stops the search.
            // With both btnSearch and tvwTo absent, for example, only btnSearch is reported.
            id = R.id.btnSearch;
            // findChildViewById searches the children of rootView and their subtrees, and returns
            // null when rootView is not a ViewGroup or no descendant carries the id. The generic
            // result is cast to Button on assignment, so a view of another class under this id
            // throws ClassCastException instead of reaching the null check.
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnSwitchRoutes;
            ImageButton btnSwitchRoutes = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchRoutes == null) {
                break missingId;
            }

            // The card lookups follow the same pattern. Each typed local exists only inside the
            // block and reaches a field only through the constructor call at the end.
            id = R.id.cardBusinessTrip;
            CardView cardBusinessTrip = ViewBindings.findChildViewById(rootView, id);
            if (cardBusinessTrip == null) {
                break missingId;
            }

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

            // If two views share an id, the match under the earlier child of rootView is returned.
            // A duplicate id later in the tree is silently ignored here.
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

            id = R.id.imgPassengers;
            ImageView imgPassengers = ViewBindings.findChildViewById(rootView, id);
            if (imgPassengers == null) {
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

            id = R.id.imgTagArrow;
            ImageView imgTagArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgTagArrow == null) {
                break missingId;
            }

            // Because this local is typed View, the cast always succeeds; only a missing id can
            // fail this step.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            // Requires a LinearLayout or a subclass under this id.
            id = R.id.lnrDates;
            LinearLayout lnrDates = ViewBindings.findChildViewById(rootView, id);
            if (lnrDates == null) {
                break missingId;
            }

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

            // The local is a LinearLayout, matching its field. A RelativeLayout under this id
            // would throw ClassCastException here rather than break to the error message.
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

            id = R.id.relSearchRoutesArea;
            RelativeLayout relSearchRoutesArea = ViewBindings.findChildViewById(rootView, id);
            if (relSearchRoutesArea == null) {
                break missingId;
            }

            id = R.id.relTag;
            RelativeLayout relTag = ViewBindings.findChildViewById(rootView, id);
            if (relTag == null) {
                break missingId;
            }

            id = R.id.relTagSelection;
            RelativeLayout relTagSelection = ViewBindings.findChildViewById(rootView, id);
            if (relTagSelection == null) {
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

            id = R.id.relToLabel;
            RelativeLayout relToLabel = ViewBindings.findChildViewById(rootView, id);
            if (relToLabel == null) {
                break missingId;
            }

            // Finding this ScrollView does not stop later lookups from reaching views nested
            // inside it, since each search covers full subtrees.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The platform Switch type is enforced here by the assignment cast, just as it is for
            // the other typed lookups.
            id = R.id.switchBusinessTrip;
            Switch switchBusinessTrip = ViewBindings.findChildViewById(rootView, id);
            if (switchBusinessTrip == null) {
                break missingId;
            }

            // The TextView lookups accept any subclass of TextView, such as a Button or EditText
            // placed under these ids, because the cast checks only for TextView or its subclasses.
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

            id = R.id.tvwCityFromChangeReq;
            TextView tvwCityFromChangeReq = ViewBindings.findChildViewById(rootView, id);
            if (tvwCityFromChangeReq == null) {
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

            id = R.id.tvwSelectedPassengerCount;
            TextView tvwSelectedPassengerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvwSelectedPassengerCount == null) {
                break missingId;
            }

            id = R.id.tvwTagLabel;
            TextView tvwTagLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwTagLabel == null) {
                break missingId;
            }

            id = R.id.tvwTagSelected;
            TextView tvwTagSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvwTagSelected == null) {
                break missingId;
            }

            id = R.id.tvwThisIsBusinessTrip;
            TextView tvwThisIsBusinessTrip = ViewBindings.findChildViewById(rootView, id);
            if (tvwThisIsBusinessTrip == null) {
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

            // These View-typed lookups cannot fail on class, only on absence, just like line1
            // earlier.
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

            // This is the last lookup. Passing its null check means every required id was found,
            // so the constructor call below gets only non-null arguments.
            id = R.id.viewCircleRight;
            View viewCircleRight = ViewBindings.findChildViewById(rootView, id);
            if (viewCircleRight == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child lookup has succeeded. A
            // root of another class therefore throws ClassCastException here, and a missing child
            // id is always reported before a wrong root class.
            return new FragmentOneWayBinding((ConstraintLayout) rootView, btnSearch,
                    btnSwitchRoutes, cardBusinessTrip, cardCabins, cardDeparture,
                    cardFlightPreferences, cardFlightRoute, cardFlightrouteChangeRequest,
                    cardPassengersNumber, cardReturn, cardUnSelectAllFlightsPref, cbCheckAll,
                    imgCorpArrow, imgCorporateLogo, imgDeparturePlane, imgDeptCal,
                    imgFlightTypeChangeRequest, imgLandPlane, imgPassengers, imgPurposeArrow,
                    imgRetCal, imgTagArrow, line1, lnrDates, pbarNearestAirport, relAdult,
                    relBusiness, relBusinessTrip, relBusinessTripSelections, relChild,
                    relCompanyBusinessTrip, relCompanySelection, relDepart, relEconomy,
                    relFirstClass, relFrom, relFromChangeRequest, relFromLabel, relInfant,
                    relPassengersSelected, relPurposeOfTravel, relPurposeSelection, relReturn,
                    relSearchRoutesArea, relTag, relTagSelection, relTo, relToChangeRequest,
                    relToLabel, scrollView, switchBusinessTrip, tvwAdultLabel, tvwAdultQty,
                    tvwAirlineFrom, tvwAirlineTo, tvwBusinessLabel, tvwChildLabel, tvwChildQty,
                    tvwCityFromChangeReq, tvwCityToChangeReq, tvwCompanyLabel, tvwCompanySelected,
                    tvwDayDeparture, tvwDayReturn, tvwDepartureLabel, tvwEconomyLabel,
                    tvwFirstClassLabel, tvwFrom, tvwFromLabel, tvwInfantLabel, tvwInfantQty,
                    tvwMonthDeparture, tvwMonthReturn, tvwPurposeLabel, tvwPurposeSelected,
                    tvwReturnLabel, tvwRouteFromChangeReq, tvwRouteToChangeReq,
                    tvwSelectedPassengerCount, tvwTagLabel, tvwTagSelected, tvwThisIsBusinessTrip,
                    tvwTo, tvwToLabel, tvwYearDeparture, tvwYearReturn, verticalLine1,
                    verticalLine2, verticalLine6, viewBackgroundColor, viewCircleLeft,
                    viewCircleRight);
        }
        // Reached only by a break from the block. It turns the numeric id into its
        // package-qualified resource name, ending in a form such as id/tvwTo, using the resources
        // of rootView's context so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a layout mismatch must catch NullPointerException. No
        // binding object exists afterwards, so no field is ever seen holding null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
