/*
 * Builds a typed holder for the views of the R.layout.activity_quick_preference hierarchy, so
 * callers get each view as a final field instead of looking it up by ID. Either inflate overload
 * inflates that layout and hands the result to bind, or a caller passes bind a view tree it
 * already has. bind looks up every required ID below the root and casts each result, and it calls
 * the private constructor only when all of them are found. If any lookup returns null, bind stops
 * at that point and throws a NullPointerException that names the ID it was on. A binding holds
 * only the view references, and these never change after construction.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Every public field is final and is set exactly once by the private constructor, and bind is the
 * only code shown that creates an instance. So a binding either holds a non-null reference for
 * every view or does not exist at all. Each field's declared class matches the cast bind applies
 * to that ID, so the field type is also the class the layout must supply for that ID.
 */
public final class ActivityQuickPreferenceBinding implements ViewBinding {
    /**
     * Holds the same object as rootView, because bind passes root for both constructor parameters;
     * this is the layout's top RelativeLayout, reached through a public field instead of getRoot.
     * It is never looked up by ID, so bind does not check the root's own ID in the layout.
     */
    public final RelativeLayout activityQuickPreference;
    /**
     * AppBarLayout comes from the Material Components library. bind casts the lookup result to
     * this class, so the layout element with this ID must be an AppBarLayout or a subclass;
     * otherwise binding fails with a ClassCastException rather than the missing-view exception.
     */
    public final AppBarLayout appBarWaitlistPref;
    /**
     * Typed as plain View because bind looks it up without any cast, so whatever widget class the
     * layout uses for this ID is accepted, and callers get only the View API unless they cast it
     * themselves. line2, line3, viewCircleLeft, viewCircleRight and vwBackground follow the same
     * rule.
     */
    public final View brokenLine1;
    /**
     * ImageButton derives from ImageView, not from Button. So this field and btnChatSupport cannot
     * trade types with btnNextPreferences unless both the layout element and the matching cast in
     * bind change together.
     */
    public final ImageButton btnBack;
    public final ImageButton btnChatSupport;
    /**
     * The only android.widget.Button field. The layout must declare a Button or a subclass under
     * this ID; a styled subclass still satisfies the cast in bind.
     */
    public final Button btnNextPreferences;
    /**
     * CardView here is the androidx class named in the imports, not a platform widget. The layout
     * elements for this ID and for cardPreferences must resolve to that class for the casts in
     * bind to succeed.
     */
    public final CardView cardBooking;
    public final CardView cardPreferences;
    /**
     * The three dropdownMenu fields are separate lookups by separate IDs. They share a type but
     * nothing else in this class ties them together, so each can be missing on its own and is
     * reported by its own ID.
     */
    public final ImageView dropdownMenu;
    public final ImageView dropdownMenu2;
    public final ImageView dropdownMenu3;
    /**
     * Eleven ImageView fields run from imgCabins to imgStops, and bind checks them in this same
     * order. When several of them are absent, the exception names the first missing one in
     * declaration order.
     */
    public final ImageView imgCabins;
    public final ImageView imgDepartureTimeFrom;
    public final ImageView imgDepartureTimeTo;
    public final ImageView imgDurations;
    public final ImageView imgMaxBudget;
    public final ImageView imgNoFlightIcon;
    public final ImageView imgPlaneDepart;
    public final ImageView imgPrefIcon;
    public final ImageView imgReturnTimeFrom;
    public final ImageView imgReturnTimeTo;
    public final ImageView imgStops;
    /**
     * line2 and line3 are fetched inside the same condition as imgStops, so a missing line3 is
     * reported only when imgStops and line2 were both found.
     */
    public final View line2;
    public final View line3;
    /**
     * lnrDepDuration and lnrRetDuration are both cast to LinearLayout in bind. Changing either
     * element in the layout to another ViewGroup class would still compile but would fail at bind
     * time with a ClassCastException.
     */
    public final LinearLayout lnrDepDuration;
    public final LinearLayout lnrRetDuration;
    /**
     * The only ProgressBar field, and any ProgressBar subclass in the layout satisfies its cast.
     * Nothing in this class changes its visibility or progress; that is left to whoever holds the
     * binding.
     */
    public final ProgressBar pbarLoadAirlines;
    /**
     * Each rel field must be a RelativeLayout or a subclass in the layout. The class only stores
     * the reference and sets no layout rules, children or visibility on it.
     */
    public final RelativeLayout relAirlinesHeader;
    public final RelativeLayout relCabinQuickBook;
    public final RelativeLayout relDepartureTimeFrom;
    public final RelativeLayout relDepartureTimeTo;
    public final RelativeLayout relFromTime;
    public final RelativeLayout relMaxBudget;
    public final RelativeLayout relMaxDuration;
    public final RelativeLayout relNoResultWarning;
    public final RelativeLayout relPrefHeader;
    public final RelativeLayout relReturnPref;
    public final RelativeLayout relReturnTimeFrom;
    public final RelativeLayout relReturnTimeTo;
    public final RelativeLayout relStops;
    public final RelativeLayout relToTime;
    /**
     * Declared as LinearLayout, so the layout element under this ID must be a LinearLayout or one
     * of its subclasses; the lookup itself does not care which.
     */
    public final LinearLayout tblAirlinesQuickBook;
    /**
     * The import selects androidx.appcompat.widget.Toolbar, which does not extend
     * android.widget.Toolbar. Code that needs the platform class cannot get it from this field.
     */
    public final Toolbar toolbarPreferences;
    /**
     * The TextView fields are public and final: callers can change the text and state of these
     * views freely, but cannot point a field at a different view after construction.
     */
    public final TextView tvwAirlinesQuickBook;
    public final TextView tvwAirlinesToggleSelect;
    public final TextView tvwCabinLabel;
    public final TextView tvwCabinSelected;
    public final TextView tvwCityFrom;
    public final TextView tvwCityFullFrom;
    public final TextView tvwCityFullTo;
    public final TextView tvwCityTo;
    public final TextView tvwCouldntFindLabel;
    public final TextView tvwDateDuration;
    public final TextView tvwDepTimeRangeLabel;
    public final TextView tvwDepartureTimeRangeFrom;
    public final TextView tvwDepartureTimeRangeTo;
    public final TextView tvwMaxBudgetLabel;
    public final TextView tvwMaxPriceCurrency;
    public final TextView tvwMaxStops;
    public final TextView tvwMaxStopsLabel;
    public final TextView tvwMaxTripDuration;
    public final TextView tvwMaxTripDurationLabel;
    public final TextView tvwPreferencesLabel;
    public final TextView tvwPreferencesTitleLabel;
    public final TextView tvwReturnTimeRangeFrom;
    public final TextView tvwReturnTimeRangeLabel;
    public final TextView tvwReturnTimeRangeTo;
    public final TextView tvwWarningDesc;
    /**
     * The only EditText field. EditText extends TextView, so the TextView API used on the tvw
     * fields also applies here, plus editable text.
     */
    public final EditText txtMaxBudget;
    /**
     * viewCircleLeft, viewCircleRight and vwBackground are the last three lookups in bind, and
     * none of them is cast; vwBackground is the final check before the constructor runs.
     */
    public final View viewCircleLeft;
    public final View viewCircleRight;
    public final View vwBackground;
    /**
     * Returned by getRoot to satisfy the ViewBinding interface. The field is private, but the same
     * object is public as activityQuickPreference.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. It stores its
     * arguments and does nothing else: no view is checked, modified or detached here, and
     * arguments are kept exactly as passed.
     */
    private ActivityQuickPreferenceBinding(RelativeLayout rootView, RelativeLayout activityQuickPreference, AppBarLayout appBarWaitlistPref, View brokenLine1, ImageButton btnBack, ImageButton btnChatSupport, Button btnNextPreferences, CardView cardBooking, CardView cardPreferences, ImageView dropdownMenu, ImageView dropdownMenu2, ImageView dropdownMenu3, ImageView imgCabins, ImageView imgDepartureTimeFrom, ImageView imgDepartureTimeTo, ImageView imgDurations, ImageView imgMaxBudget, ImageView imgNoFlightIcon, ImageView imgPlaneDepart, ImageView imgPrefIcon, ImageView imgReturnTimeFrom, ImageView imgReturnTimeTo, ImageView imgStops, View line2, View line3, LinearLayout lnrDepDuration, LinearLayout lnrRetDuration, ProgressBar pbarLoadAirlines, RelativeLayout relAirlinesHeader, RelativeLayout relCabinQuickBook, RelativeLayout relDepartureTimeFrom, RelativeLayout relDepartureTimeTo, RelativeLayout relFromTime, RelativeLayout relMaxBudget, RelativeLayout relMaxDuration, RelativeLayout relNoResultWarning, RelativeLayout relPrefHeader, RelativeLayout relReturnPref, RelativeLayout relReturnTimeFrom, RelativeLayout relReturnTimeTo, RelativeLayout relStops, RelativeLayout relToTime, LinearLayout tblAirlinesQuickBook, Toolbar toolbarPreferences, TextView tvwAirlinesQuickBook, TextView tvwAirlinesToggleSelect, TextView tvwCabinLabel, TextView tvwCabinSelected, TextView tvwCityFrom, TextView tvwCityFullFrom, TextView tvwCityFullTo, TextView tvwCityTo, TextView tvwCouldntFindLabel, TextView tvwDateDuration, TextView tvwDepTimeRangeLabel, TextView tvwDepartureTimeRangeFrom, TextView tvwDepartureTimeRangeTo, TextView tvwMaxBudgetLabel, TextView tvwMaxPriceCurrency, TextView tvwMaxStops, TextView tvwMaxStopsLabel, TextView tvwMaxTripDuration, TextView tvwMaxTripDurationLabel, TextView tvwPreferencesLabel, TextView tvwPreferencesTitleLabel, TextView tvwReturnTimeRangeFrom, TextView tvwReturnTimeRangeLabel, TextView tvwReturnTimeRangeTo, TextView tvwWarningDesc, EditText txtMaxBudget, View viewCircleLeft, View viewCircleRight, View vwBackground) {
        // Each final field must be assigned exactly once here for the class to compile. The order
        // of these assignments has no effect, because no assignment reads another field.
        this.rootView = rootView;
        this.activityQuickPreference = activityQuickPreference;
        this.appBarWaitlistPref = appBarWaitlistPref;
        this.brokenLine1 = brokenLine1;
        this.btnBack = btnBack;
        this.btnChatSupport = btnChatSupport;
        this.btnNextPreferences = btnNextPreferences;
        this.cardBooking = cardBooking;
        this.cardPreferences = cardPreferences;
        this.dropdownMenu = dropdownMenu;
        this.dropdownMenu2 = dropdownMenu2;
        this.dropdownMenu3 = dropdownMenu3;
        this.imgCabins = imgCabins;
        this.imgDepartureTimeFrom = imgDepartureTimeFrom;
        this.imgDepartureTimeTo = imgDepartureTimeTo;
        this.imgDurations = imgDurations;
        this.imgMaxBudget = imgMaxBudget;
        this.imgNoFlightIcon = imgNoFlightIcon;
        this.imgPlaneDepart = imgPlaneDepart;
        this.imgPrefIcon = imgPrefIcon;
        this.imgReturnTimeFrom = imgReturnTimeFrom;
        this.imgReturnTimeTo = imgReturnTimeTo;
        this.imgStops = imgStops;
        this.line2 = line2;
        this.line3 = line3;
        this.lnrDepDuration = lnrDepDuration;
        this.lnrRetDuration = lnrRetDuration;
        this.pbarLoadAirlines = pbarLoadAirlines;
        this.relAirlinesHeader = relAirlinesHeader;
        this.relCabinQuickBook = relCabinQuickBook;
        this.relDepartureTimeFrom = relDepartureTimeFrom;
        this.relDepartureTimeTo = relDepartureTimeTo;
        this.relFromTime = relFromTime;
        this.relMaxBudget = relMaxBudget;
        this.relMaxDuration = relMaxDuration;
        this.relNoResultWarning = relNoResultWarning;
        this.relPrefHeader = relPrefHeader;
        this.relReturnPref = relReturnPref;
        this.relReturnTimeFrom = relReturnTimeFrom;
        this.relReturnTimeTo = relReturnTimeTo;
        this.relStops = relStops;
        this.relToTime = relToTime;
        this.tblAirlinesQuickBook = tblAirlinesQuickBook;
        this.toolbarPreferences = toolbarPreferences;
        this.tvwAirlinesQuickBook = tvwAirlinesQuickBook;
        this.tvwAirlinesToggleSelect = tvwAirlinesToggleSelect;
        this.tvwCabinLabel = tvwCabinLabel;
        this.tvwCabinSelected = tvwCabinSelected;
        this.tvwCityFrom = tvwCityFrom;
        this.tvwCityFullFrom = tvwCityFullFrom;
        this.tvwCityFullTo = tvwCityFullTo;
        this.tvwCityTo = tvwCityTo;
        this.tvwCouldntFindLabel = tvwCouldntFindLabel;
        this.tvwDateDuration = tvwDateDuration;
        this.tvwDepTimeRangeLabel = tvwDepTimeRangeLabel;
        this.tvwDepartureTimeRangeFrom = tvwDepartureTimeRangeFrom;
        this.tvwDepartureTimeRangeTo = tvwDepartureTimeRangeTo;
        this.tvwMaxBudgetLabel = tvwMaxBudgetLabel;
        this.tvwMaxPriceCurrency = tvwMaxPriceCurrency;
        this.tvwMaxStops = tvwMaxStops;
        this.tvwMaxStopsLabel = tvwMaxStopsLabel;
        this.tvwMaxTripDuration = tvwMaxTripDuration;
        this.tvwMaxTripDurationLabel = tvwMaxTripDurationLabel;
        this.tvwPreferencesLabel = tvwPreferencesLabel;
        this.tvwPreferencesTitleLabel = tvwPreferencesTitleLabel;
        this.tvwReturnTimeRangeFrom = tvwReturnTimeRangeFrom;
        this.tvwReturnTimeRangeLabel = tvwReturnTimeRangeLabel;
        this.tvwReturnTimeRangeTo = tvwReturnTimeRangeTo;
        this.tvwWarningDesc = tvwWarningDesc;
        this.txtMaxBudget = txtMaxBudget;
        this.viewCircleLeft = viewCircleLeft;
        this.viewCircleRight = viewCircleRight;
        this.vwBackground = vwBackground;
    }

    /**
     * Implements ViewBinding.getRoot with a narrower return type, so callers get a RelativeLayout
     * without casting; it returns the view passed to bind or the one produced by inflate.
     */
    @Override
    public RelativeLayout getRoot() {
        // Returns the stored root rather than doing a fresh lookup, so repeated calls give the
        // same object for the binding's whole life.
        return this.rootView;
    }

    /**
     * Inflates with no parent ViewGroup, so LayoutInflater has nothing to build LayoutParams from.
     * The root element's layout_ attributes are therefore not applied at inflation time, and the
     * root is not attached anywhere.
     */
    public static ActivityQuickPreferenceBinding inflate(LayoutInflater layoutInflater) {
        // With attachToParent false, the three-argument overload never dereferences the null
        // viewGroup, so this path cannot fail on the parent.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false. When attachToParent is true,
     * viewGroup.addView is called on it directly, so a null parent throws there.
     */
    public static ActivityQuickPreferenceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so LayoutInflater
        // returns the layout's own root rather than viewGroup, while still using viewGroup to
        // build LayoutParams for that root. Attaching by hand below keeps view equal to the layout
        // root, which is what bind casts to RelativeLayout; inflating with attachToRoot true would
        // return the parent instead.
        View view = layoutInflater.inflate(R.layout.activity_quick_preference, viewGroup, false);
        // attachToParent decides only whether addView runs; it is never passed to LayoutInflater,
        // which always receives false.
        if (attachToParent) {
            // addView runs before bind, so the view is already a child of viewGroup when the
            // lookups start, and if bind then throws, the exception propagates with the view still
            // added.
            viewGroup.addView(view);
        }
        // Both inflate paths end here, so freshly inflated layouts go through the same
        // missing-view checks as views passed to bind directly.
        return bind(view);
    }

    /**
     * Builds a binding from an existing view tree using ViewBindings.findChildViewById, one search
     * per field and one nested if per lookup. Control reaches the constructor only at the
     * innermost level, after every lookup has returned non-null. Lookups run in field declaration
     * order, which decides which ID the exception names when several are missing. Nothing here
     * changes the views; the tree is only read.
     */
    public static ActivityQuickPreferenceBinding bind(View view) {
        // The root is cast rather than looked up, because findChildViewById searches only the
        // children of the view it is given and would never match the root itself. A view that is
        // not a RelativeLayout fails here with ClassCastException before any ID is checked. The
        // root's own ID is never compared, so any RelativeLayout that holds all the required IDs
        // below it would bind. A null view builds no binding and ends in a NullPointerException.
        RelativeLayout root = (RelativeLayout) view;
        // These four locals are declared up front because they are assigned inside if conditions
        // further down rather than on their own lines. Java's definite-assignment rules still
        // allow their use, because each one is read only inside the branch where its assignment in
        // the condition has already run.
        View brokenLine1;
        View line2;
        View line3;
        View viewCircleLeft;
        // i always holds the ID of the lookup in progress. It is set before each call, so if that
        // call returns null and control falls out of the nesting, the throw at the end reports
        // that ID. Example: if appBarWaitlistPref and brokenLine1 are present but btnBack is not,
        // i equals R.id.btnBack when the throw runs.
        int i = R.id.appBarWaitlistPref;
        // findChildViewById returns null when no child subtree has the ID. Casting a null result
        // succeeds, so absence is caught by the following null check, while a present view of the
        // wrong class throws ClassCastException on this line instead.
        AppBarLayout appBarWaitlistPref = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        // The && short-circuits. When appBarWaitlistPref is null, neither the brokenLine1 lookup
        // nor the assignment to i inside it runs, so i still names appBarWaitlistPref for the
        // exception. When appBarWaitlistPref is non-null, i is reassigned inside the parentheses
        // before the lookup, so a missing brokenLine1 is the one reported.
        if (appBarWaitlistPref != null && (brokenLine1 = ViewBindings.findChildViewById(view, (i = R.id.brokenLine1))) != null) {
            i = R.id.btnBack;
            // Cast to ImageButton. A plain ImageView under this ID would throw here, because
            // ImageView is a superclass of ImageButton, not a subclass.
            ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, i);
            // Each null check guards the rest of the chain and has no else branch, so a null falls
            // out through every closing brace straight to the throw at the end.
            if (btnBack != null) {
                i = R.id.btnChatSupport;
                // btnChatSupport has the same type as btnBack but is looked up separately by its
                // own ID. Exchanging the two IDs in the layout would compile and run, but would
                // swap which view each field points to.
                ImageButton btnChatSupport = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (btnChatSupport != null) {
                    i = R.id.btnNextPreferences;
                    // Cast to Button. An ImageButton under this ID would throw here, because
                    // ImageButton is not a Button.
                    Button btnNextPreferences = (Button) ViewBindings.findChildViewById(view, i);
                    if (btnNextPreferences != null) {
                        i = R.id.cardBooking;
                        // The lookup searches the whole tree below the root, not only direct
                        // children, so cardBooking may sit at any depth. If an ID appears more
                        // than once, the match that wins is the first one found when children are
                        // searched in order, depth-first.
                        CardView cardBooking = (CardView) ViewBindings.findChildViewById(view, i);
                        if (cardBooking != null) {
                            i = R.id.cardPreferences;
                            CardView cardPreferences = (CardView) ViewBindings.findChildViewById(view, i);
                            if (cardPreferences != null) {
                                i = R.id.dropdownMenu;
                                // The three dropdown menu lookups are consecutive and independent.
                                // Each adds another level of nesting, and a null at any one of
                                // them skips every later lookup, including all the TextViews
                                // further in.
                                ImageView dropdownMenu = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (dropdownMenu != null) {
                                    i = R.id.dropdownMenu2;
                                    ImageView dropdownMenu2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (dropdownMenu2 != null) {
                                        i = R.id.dropdownMenu3;
                                        ImageView dropdownMenu3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (dropdownMenu3 != null) {
                                            i = R.id.imgCabins;
                                            // From here to imgStops, eleven ImageView lookups run
                                            // in field declaration order. Each one is a fresh
                                            // search from the root, so the cost of bind grows with
                                            // both the number of fields and the size of the tree.
                                            ImageView imgCabins = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imgCabins != null) {
                                                i = R.id.imgDepartureTimeFrom;
                                                ImageView imgDepartureTimeFrom = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imgDepartureTimeFrom != null) {
                                                    i = R.id.imgDepartureTimeTo;
                                                    ImageView imgDepartureTimeTo = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imgDepartureTimeTo != null) {
                                                        i = R.id.imgDurations;
                                                        ImageView imgDurations = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imgDurations != null) {
                                                            i = R.id.imgMaxBudget;
                                                            ImageView imgMaxBudget = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imgMaxBudget != null) {
                                                                i = R.id.imgNoFlightIcon;
                                                                ImageView imgNoFlightIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (imgNoFlightIcon != null) {
                                                                    i = R.id.imgPlaneDepart;
                                                                    ImageView imgPlaneDepart = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (imgPlaneDepart != null) {
                                                                        i = R.id.imgPrefIcon;
                                                                        ImageView imgPrefIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                        if (imgPrefIcon != null) {
                                                                            i = R.id.imgReturnTimeFrom;
                                                                            ImageView imgReturnTimeFrom = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (imgReturnTimeFrom != null) {
                                                                                i = R.id.imgReturnTimeTo;
                                                                                ImageView imgReturnTimeTo = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                if (imgReturnTimeTo != null) {
                                                                                    i = R.id.imgStops;
                                                                                    ImageView imgStops = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                    // Three lookups share one condition. Trace: with
                                                                                    // imgStops present and line2 absent, i has been set
                                                                                    // to R.id.line2 inside the parentheses before the
                                                                                    // call, the line2 test fails, line3 is never looked
                                                                                    // up, and the exception names line2. Neither line2
                                                                                    // nor line3 needs a cast, because both fields are
                                                                                    // plain View.
                                                                                    if (imgStops != null && (line2 = ViewBindings.findChildViewById(view, (i = R.id.line2))) != null && (line3 = ViewBindings.findChildViewById(view, (i = R.id.line3))) != null) {
                                                                                        i = R.id.lnrDepDuration;
                                                                                        // Cast to LinearLayout. A RelativeLayout or another
                                                                                        // ViewGroup under lnrDepDuration's ID would throw
                                                                                        // ClassCastException here rather than reach the null
                                                                                        // check.
                                                                                        LinearLayout lnrDepDuration = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (lnrDepDuration != null) {
                                                                                            i = R.id.lnrRetDuration;
                                                                                            LinearLayout lnrRetDuration = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (lnrRetDuration != null) {
                                                                                                i = R.id.pbarLoadAirlines;
                                                                                                // Cast to ProgressBar. Subclasses such as SeekBar,
                                                                                                // which extends ProgressBar through AbsSeekBar,
                                                                                                // would also pass.
                                                                                                ProgressBar pbarLoadAirlines = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                                                                if (pbarLoadAirlines != null) {
                                                                                                    i = R.id.relAirlinesHeader;
                                                                                                    // Fourteen RelativeLayout lookups start here. The
                                                                                                    // search covers only the root's descendants, so none
                                                                                                    // of them can resolve to the root, even though the
                                                                                                    // root is also a RelativeLayout.
                                                                                                    RelativeLayout relAirlinesHeader = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                    if (relAirlinesHeader != null) {
                                                                                                        i = R.id.relCabinQuickBook;
                                                                                                        RelativeLayout relCabinQuickBook = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                        if (relCabinQuickBook != null) {
                                                                                                            i = R.id.relDepartureTimeFrom;
                                                                                                            // From/To pairs such as relDepartureTimeFrom and
                                                                                                            // relDepartureTimeTo are independent lookups; bind
                                                                                                            // neither requires nor checks any relation between
                                                                                                            // the two views of a pair.
                                                                                                            RelativeLayout relDepartureTimeFrom = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                            if (relDepartureTimeFrom != null) {
                                                                                                                i = R.id.relDepartureTimeTo;
                                                                                                                RelativeLayout relDepartureTimeTo = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                if (relDepartureTimeTo != null) {
                                                                                                                    i = R.id.relFromTime;
                                                                                                                    RelativeLayout relFromTime = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (relFromTime != null) {
                                                                                                                        i = R.id.relMaxBudget;
                                                                                                                        RelativeLayout relMaxBudget = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (relMaxBudget != null) {
                                                                                                                            i = R.id.relMaxDuration;
                                                                                                                            RelativeLayout relMaxDuration = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (relMaxDuration != null) {
                                                                                                                                i = R.id.relNoResultWarning;
                                                                                                                                // relNoResultWarning is required like every other
                                                                                                                                // view: if the layout omits it, bind throws, even
                                                                                                                                // though nothing in this class shows or hides it.
                                                                                                                                RelativeLayout relNoResultWarning = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (relNoResultWarning != null) {
                                                                                                                                    i = R.id.relPrefHeader;
                                                                                                                                    RelativeLayout relPrefHeader = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (relPrefHeader != null) {
                                                                                                                                        i = R.id.relReturnPref;
                                                                                                                                        RelativeLayout relReturnPref = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (relReturnPref != null) {
                                                                                                                                            i = R.id.relReturnTimeFrom;
                                                                                                                                            RelativeLayout relReturnTimeFrom = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (relReturnTimeFrom != null) {
                                                                                                                                                i = R.id.relReturnTimeTo;
                                                                                                                                                RelativeLayout relReturnTimeTo = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (relReturnTimeTo != null) {
                                                                                                                                                    i = R.id.relStops;
                                                                                                                                                    RelativeLayout relStops = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (relStops != null) {
                                                                                                                                                        i = R.id.relToTime;
                                                                                                                                                        RelativeLayout relToTime = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (relToTime != null) {
                                                                                                                                                            i = R.id.tblAirlinesQuickBook;
                                                                                                                                                            // Any LinearLayout subclass satisfies this cast,
                                                                                                                                                            // TableLayout included, because TableLayout extends
                                                                                                                                                            // LinearLayout.
                                                                                                                                                            LinearLayout tblAirlinesQuickBook = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (tblAirlinesQuickBook != null) {
                                                                                                                                                                i = R.id.toolbarPreferences;
                                                                                                                                                                // A platform android.widget.Toolbar element under
                                                                                                                                                                // this ID fails this cast with ClassCastException,
                                                                                                                                                                // because the target type is the imported appcompat
                                                                                                                                                                // class.
                                                                                                                                                                Toolbar toolbarPreferences = (Toolbar) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (toolbarPreferences != null) {
                                                                                                                                                                    i = R.id.tvwAirlinesQuickBook;
                                                                                                                                                                    // The run of twenty-five TextView lookups begins
                                                                                                                                                                    // here. A Button or EditText placed under one of
                                                                                                                                                                    // these IDs would still pass the cast, since both
                                                                                                                                                                    // extend TextView, while an ImageView would not.
                                                                                                                                                                    TextView tvwAirlinesQuickBook = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (tvwAirlinesQuickBook != null) {
                                                                                                                                                                        i = R.id.tvwAirlinesToggleSelect;
                                                                                                                                                                        TextView tvwAirlinesToggleSelect = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (tvwAirlinesToggleSelect != null) {
                                                                                                                                                                            i = R.id.tvwCabinLabel;
                                                                                                                                                                            TextView tvwCabinLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (tvwCabinLabel != null) {
                                                                                                                                                                                i = R.id.tvwCabinSelected;
                                                                                                                                                                                TextView tvwCabinSelected = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                if (tvwCabinSelected != null) {
                                                                                                                                                                                    i = R.id.tvwCityFrom;
                                                                                                                                                                                    TextView tvwCityFrom = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                    if (tvwCityFrom != null) {
                                                                                                                                                                                        i = R.id.tvwCityFullFrom;
                                                                                                                                                                                        TextView tvwCityFullFrom = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                        if (tvwCityFullFrom != null) {
                                                                                                                                                                                            i = R.id.tvwCityFullTo;
                                                                                                                                                                                            TextView tvwCityFullTo = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                            if (tvwCityFullTo != null) {
                                                                                                                                                                                                i = R.id.tvwCityTo;
                                                                                                                                                                                                TextView tvwCityTo = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                if (tvwCityTo != null) {
                                                                                                                                                                                                    i = R.id.tvwCouldntFindLabel;
                                                                                                                                                                                                    TextView tvwCouldntFindLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                    if (tvwCouldntFindLabel != null) {
                                                                                                                                                                                                        i = R.id.tvwDateDuration;
                                                                                                                                                                                                        TextView tvwDateDuration = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                        if (tvwDateDuration != null) {
                                                                                                                                                                                                            i = R.id.tvwDepTimeRangeLabel;
                                                                                                                                                                                                            // Lookups follow field declaration order, which is
                                                                                                                                                                                                            // alphabetical here. Reordering these blocks would
                                                                                                                                                                                                            // change only which ID a failure with several
                                                                                                                                                                                                            // missing views reports first, not the result when
                                                                                                                                                                                                            // every view is present.
                                                                                                                                                                                                            TextView tvwDepTimeRangeLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                            if (tvwDepTimeRangeLabel != null) {
                                                                                                                                                                                                                i = R.id.tvwDepartureTimeRangeFrom;
                                                                                                                                                                                                                TextView tvwDepartureTimeRangeFrom = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                if (tvwDepartureTimeRangeFrom != null) {
                                                                                                                                                                                                                    i = R.id.tvwDepartureTimeRangeTo;
                                                                                                                                                                                                                    TextView tvwDepartureTimeRangeTo = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                    if (tvwDepartureTimeRangeTo != null) {
                                                                                                                                                                                                                        i = R.id.tvwMaxBudgetLabel;
                                                                                                                                                                                                                        TextView tvwMaxBudgetLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                        if (tvwMaxBudgetLabel != null) {
                                                                                                                                                                                                                            i = R.id.tvwMaxPriceCurrency;
                                                                                                                                                                                                                            TextView tvwMaxPriceCurrency = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                            if (tvwMaxPriceCurrency != null) {
                                                                                                                                                                                                                                i = R.id.tvwMaxStops;
                                                                                                                                                                                                                                TextView tvwMaxStops = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                if (tvwMaxStops != null) {
                                                                                                                                                                                                                                    i = R.id.tvwMaxStopsLabel;
                                                                                                                                                                                                                                    TextView tvwMaxStopsLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                    if (tvwMaxStopsLabel != null) {
                                                                                                                                                                                                                                        i = R.id.tvwMaxTripDuration;
                                                                                                                                                                                                                                        TextView tvwMaxTripDuration = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                        if (tvwMaxTripDuration != null) {
                                                                                                                                                                                                                                            i = R.id.tvwMaxTripDurationLabel;
                                                                                                                                                                                                                                            TextView tvwMaxTripDurationLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                            if (tvwMaxTripDurationLabel != null) {
                                                                                                                                                                                                                                                i = R.id.tvwPreferencesLabel;
                                                                                                                                                                                                                                                TextView tvwPreferencesLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                if (tvwPreferencesLabel != null) {
                                                                                                                                                                                                                                                    i = R.id.tvwPreferencesTitleLabel;
                                                                                                                                                                                                                                                    TextView tvwPreferencesTitleLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                    if (tvwPreferencesTitleLabel != null) {
                                                                                                                                                                                                                                                        i = R.id.tvwReturnTimeRangeFrom;
                                                                                                                                                                                                                                                        TextView tvwReturnTimeRangeFrom = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                        if (tvwReturnTimeRangeFrom != null) {
                                                                                                                                                                                                                                                            i = R.id.tvwReturnTimeRangeLabel;
                                                                                                                                                                                                                                                            TextView tvwReturnTimeRangeLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                            if (tvwReturnTimeRangeLabel != null) {
                                                                                                                                                                                                                                                                i = R.id.tvwReturnTimeRangeTo;
                                                                                                                                                                                                                                                                TextView tvwReturnTimeRangeTo = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                if (tvwReturnTimeRangeTo != null) {
                                                                                                                                                                                                                                                                    i = R.id.tvwWarningDesc;
                                                                                                                                                                                                                                                                    TextView tvwWarningDesc = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                    // tvwWarningDesc closes the TextView run, so
                                                                                                                                                                                                                                                                    // reaching the next line means all twenty-five
                                                                                                                                                                                                                                                                    // TextViews were found.
                                                                                                                                                                                                                                                                    if (tvwWarningDesc != null) {
                                                                                                                                                                                                                                                                        i = R.id.txtMaxBudget;
                                                                                                                                                                                                                                                                        // Cast to EditText. A plain TextView under this ID
                                                                                                                                                                                                                                                                        // would throw here, because TextView is the
                                                                                                                                                                                                                                                                        // superclass, not a subclass.
                                                                                                                                                                                                                                                                        EditText txtMaxBudget = (EditText) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                        // viewCircleLeft is fetched only after txtMaxBudget
                                                                                                                                                                                                                                                                        // passes, and i moves to its ID inside the call. So
                                                                                                                                                                                                                                                                        // when txtMaxBudget is null, the exception still
                                                                                                                                                                                                                                                                        // names txtMaxBudget.
                                                                                                                                                                                                                                                                        if (txtMaxBudget != null && (viewCircleLeft = ViewBindings.findChildViewById(view, (i = R.id.viewCircleLeft))) != null) {
                                                                                                                                                                                                                                                                            i = R.id.viewCircleRight;
                                                                                                                                                                                                                                                                            // No cast is needed: findChildViewById is generic,
                                                                                                                                                                                                                                                                            // and with a plain View target any widget class
                                                                                                                                                                                                                                                                            // under this ID is accepted.
                                                                                                                                                                                                                                                                            View viewCircleRight = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                            if (viewCircleRight != null) {
                                                                                                                                                                                                                                                                                i = R.id.vwBackground;
                                                                                                                                                                                                                                                                                // vwBackground is the last lookup, and its success
                                                                                                                                                                                                                                                                                // is the only path that leads to the constructor.
                                                                                                                                                                                                                                                                                View vwBackground = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                if (vwBackground != null) {
                                                                                                                                                                                                                                                                                    // root appears twice: the first fills the private
                                                                                                                                                                                                                                                                                    // rootView returned by getRoot, the second the
                                                                                                                                                                                                                                                                                    // public activityQuickPreference field. Arguments
                                                                                                                                                                                                                                                                                    // must line up with the constructor's parameter
                                                                                                                                                                                                                                                                                    // order, and the compiler checks only types. Two
                                                                                                                                                                                                                                                                                    // TextView arguments in swapped positions would
                                                                                                                                                                                                                                                                                    // therefore compile and bind each field to the
                                                                                                                                                                                                                                                                                    // other's view.
                                                                                                                                                                                                                                                                                    return new ActivityQuickPreferenceBinding(root, root, appBarWaitlistPref, brokenLine1, btnBack, btnChatSupport, btnNextPreferences, cardBooking, cardPreferences, dropdownMenu, dropdownMenu2, dropdownMenu3, imgCabins, imgDepartureTimeFrom, imgDepartureTimeTo, imgDurations, imgMaxBudget, imgNoFlightIcon, imgPlaneDepart, imgPrefIcon, imgReturnTimeFrom, imgReturnTimeTo, imgStops, line2, line3, lnrDepDuration, lnrRetDuration, pbarLoadAirlines, relAirlinesHeader, relCabinQuickBook, relDepartureTimeFrom, relDepartureTimeTo, relFromTime, relMaxBudget, relMaxDuration, relNoResultWarning, relPrefHeader, relReturnPref, relReturnTimeFrom, relReturnTimeTo, relStops, relToTime, tblAirlinesQuickBook, toolbarPreferences, tvwAirlinesQuickBook, tvwAirlinesToggleSelect, tvwCabinLabel, tvwCabinSelected, tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo, tvwCouldntFindLabel, tvwDateDuration, tvwDepTimeRangeLabel, tvwDepartureTimeRangeFrom, tvwDepartureTimeRangeTo, tvwMaxBudgetLabel, tvwMaxPriceCurrency, tvwMaxStops, tvwMaxStopsLabel, tvwMaxTripDuration, tvwMaxTripDurationLabel, tvwPreferencesLabel, tvwPreferencesTitleLabel, tvwReturnTimeRangeFrom, tvwReturnTimeRangeLabel, tvwReturnTimeRangeTo, tvwWarningDesc, txtMaxBudget, viewCircleLeft, viewCircleRight, vwBackground);
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any level of the nesting as soon as one check fails. getResourceName turns
        // the numeric ID in i into its resource name, of the form package:id/entry, so a missing
        // btnChatSupport gives a message ending in id/btnChatSupport rather than a bare number.
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
