/*
 * Wraps the activity_quick_booking_request layout in an object that holds a typed, final reference
 * to each required child view, so callers read fields instead of calling findViewById themselves.
 * Control enters through inflate, which builds the view tree and hands the root to bind, or
 * through bind directly when a tree already exists. bind looks up every child id beneath the root
 * in a fixed order and stops at the first id it cannot find, throwing with that id's resource
 * name. When every lookup succeeds, bind passes all the views to the private constructor, which
 * only stores them; the object keeps no other state.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

/**
 * Implements the ViewBinding contract by exposing the root through getRoot and every required
 * child as a public final field. Instances come only from bind, because the constructor is
 * private, so any binding a caller holds has a found view in each field. The object holds strong
 * references to all of these views, so keeping a binding alive after its screen is gone keeps the
 * whole view tree reachable as well. No field is reassigned after construction.
 */
public final class ActivityQuickBookingRequestBinding implements ViewBinding {
    /**
     * This is the same RelativeLayout object as the private root returned by getRoot, because bind
     * passes the root itself for both constructor arguments. Visibility, padding or listener
     * changes made through either name affect one view, and no id lookup stands behind this field.
     */
    @NonNull
    public final RelativeLayout activityQuickBookingConfirmation;
    /**
     * Found by its own id beneath the root. It must be the Material AppBarLayout class, or a
     * subclass of it, or the typed assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AppBarLayout appBarBookingConfirmation;
    /**
     * The brokenLine fields are plain View references, so any view class carrying the matching id
     * satisfies the lookup. For these fields only the id's presence is checked, not the widget
     * kind.
     */
    @NonNull
    public final View brokenLine1;
    @NonNull
    public final View brokenLine2;
    @NonNull
    public final View brokenLine3;
    /**
     * btnBack is an ImageButton, not a Button, so it shows an image and has no text API. Clicks on
     * it, like on every other button here, are wired by the code that uses the binding, never by
     * this class.
     */
    @NonNull
    public final ImageButton btnBack;
    /**
     * Button fields hold text buttons. The binding only finds them and never attaches listeners or
     * changes their text, so all of their behaviour comes from the screen that owns the binding.
     */
    @NonNull
    public final Button btnBookRequest;
    @NonNull
    public final Button btnChangePassengers;
    @NonNull
    public final Button btnChangePreferences;
    /**
     * Among the btn fields, btnBack, btnChatSupport and btnTermsAndCondition are ImageButton while
     * the rest are Button. Text calls such as setText are available only on the Button ones, and
     * changing a field's kind means changing the lookup type in bind as well.
     */
    @NonNull
    public final ImageButton btnChatSupport;
    @NonNull
    public final Button btnEditCreditCard;
    @NonNull
    public final Button btnLearnMore;
    @NonNull
    public final ImageButton btnTermsAndCondition;
    /**
     * The CardView containers group sections of the screen. Each is matched by id anywhere beneath
     * the root, not only among its direct children, so nesting a card deeper in the layout does
     * not break the lookup.
     */
    @NonNull
    public final CardView cardAllPassengers;
    @NonNull
    public final CardView cardBooking;
    @NonNull
    public final CardView cardEmployeeNotes;
    @NonNull
    public final CardView cardPaymentMethod;
    @NonNull
    public final CardView cardPreferences;
    @NonNull
    public final CardView cardSavePref;
    @NonNull
    public final CardView cardTermsAndCond;
    @NonNull
    public final CardView cardVoucher;
    /**
     * Despite its prefix, this field is an ImageButton, and so are the next two cb fields.
     * ImageButton does not implement Checkable, so any selected state for these three has to be
     * tracked by the caller, for example by swapping drawables. cbSavePreferences, below, is a
     * real CheckBox.
     */
    @NonNull
    public final ImageButton cbCorporatePayment;
    @NonNull
    public final ImageButton cbCreditCard;
    @NonNull
    public final ImageButton cbEsal;
    /**
     * This is the one CheckBox in the binding, so it is the only cb field whose checked state
     * isChecked and setChecked manage by themselves.
     */
    @NonNull
    public final CheckBox cbSavePreferences;
    /**
     * The ImageView fields from here to imgWarningIcon hold images for display. bind requires each
     * of them to exist, like every other field, so removing one from the layout makes bind throw
     * even if no code ever reads that field.
     */
    @NonNull
    public final ImageView imgAirlineSelectedIcon;
    @NonNull
    public final ImageView imgCabins;
    @NonNull
    public final ImageView imgCorporateArrowLogo;
    @NonNull
    public final ImageView imgCorporateLogo;
    @NonNull
    public final ImageView imgCoupon;
    @NonNull
    public final ImageView imgCreditCardPaymentIcon;
    @NonNull
    public final ImageView imgCvvInfo;
    @NonNull
    public final ImageView imgDepartureTimeFrom;
    @NonNull
    public final ImageView imgDurations;
    @NonNull
    public final ImageView imgEmployeeNotes;
    @NonNull
    public final ImageView imgEsalPayment;
    @NonNull
    public final ImageView imgInfo;
    @NonNull
    public final ImageView imgMadaLogo;
    @NonNull
    public final ImageView imgMasterCardLogo;
    @NonNull
    public final ImageView imgMaxBudget;
    @NonNull
    public final ImageView imgPassengers;
    @NonNull
    public final ImageView imgPayment;
    @NonNull
    public final ImageView imgPlaneDepart;
    @NonNull
    public final ImageView imgPrefIcon;
    @NonNull
    public final ImageView imgPurposeArrowLogo;
    @NonNull
    public final ImageView imgReturnTimeFrom;
    @NonNull
    public final ImageView imgStops;
    @NonNull
    public final ImageView imgVisaLogo;
    @NonNull
    public final ImageView imgWarningIcon;
    /**
     * line2, line4 and line5 are typed as View, so their lookups succeed for any view class
     * carrying the id. The gaps in the numbering are part of the names only; the lookup order in
     * bind follows the order in which the fields are declared.
     */
    @NonNull
    public final View line2;
    @NonNull
    public final View line4;
    @NonNull
    public final View line5;
    @NonNull
    public final View lineCorporate;
    @NonNull
    public final View lineCreditCard;
    @NonNull
    public final View lineSadadAccount;
    /**
     * Typed as LinearLayout, so callers get the ViewGroup API for adding or removing children.
     * bind checks only that a view with this id exists and is a LinearLayout or a subclass of one.
     */
    @NonNull
    public final LinearLayout lnrAirlinesQuickBook;
    /**
     * The binding leaves this ProgressBar's visibility and progress as the layout declares them,
     * so showing or hiding it is up to the owning screen.
     */
    @NonNull
    public final ProgressBar progressVoucher;
    /**
     * The RelativeLayout fields from here to relcorpSelection are section containers. Hiding one
     * of them also hides every view nested inside it, including views that have their own fields
     * in this binding, and those fields stay valid while hidden.
     */
    @NonNull
    public final RelativeLayout relAirlinesHeader;
    @NonNull
    public final RelativeLayout relAvailableTripDetails;
    @NonNull
    public final RelativeLayout relCabinQuickBook;
    @NonNull
    public final RelativeLayout relCardCvc;
    @NonNull
    public final RelativeLayout relCardInfo;
    @NonNull
    public final RelativeLayout relCorpPurposeSelection;
    @NonNull
    public final RelativeLayout relCorporatePayment;
    @NonNull
    public final RelativeLayout relCorporateSelect;
    @NonNull
    public final RelativeLayout relCorporateSelection;
    @NonNull
    public final RelativeLayout relCouponHeader;
    @NonNull
    public final RelativeLayout relCovidAlert;
    @NonNull
    public final RelativeLayout relCreditCardPayment;
    @NonNull
    public final RelativeLayout relCreditCardPaymentType;
    @NonNull
    public final RelativeLayout relDepartureTimeRange;
    @NonNull
    public final RelativeLayout relEmployeeNotes;
    @NonNull
    public final RelativeLayout relEmployeeNotesHeader;
    @NonNull
    public final RelativeLayout relEnterVoucher;
    @NonNull
    public final RelativeLayout relEsalPayment;
    @NonNull
    public final RelativeLayout relFromTime;
    @NonNull
    public final RelativeLayout relMaxBudget;
    @NonNull
    public final RelativeLayout relMaxDuration;
    @NonNull
    public final RelativeLayout relPassengerHeader;
    @NonNull
    public final RelativeLayout relPaymentHeader;
    @NonNull
    public final RelativeLayout relPrefHeader;
    @NonNull
    public final RelativeLayout relPurposeSelect;
    @NonNull
    public final RelativeLayout relQuickBooking;
    @NonNull
    public final RelativeLayout relReturnPref;
    @NonNull
    public final RelativeLayout relStops;
    @NonNull
    public final RelativeLayout relToTime;
    @NonNull
    public final RelativeLayout relUseWalletFirst;
    /**
     * relcorpSelection and relCorporateSelection are separate ids with separate lookups and
     * separate fields, so a layout change to one leaves the other untouched, and both must exist
     * for bind to succeed.
     */
    @NonNull
    public final RelativeLayout relcorpSelection;
    /**
     * A HorizontalScrollView can host only one direct child. Content for it has to go inside that
     * child, because adding a second direct child throws an IllegalStateException.
     */
    @NonNull
    public final HorizontalScrollView svwAirlines;
    /**
     * A vertical ScrollView with the same one-direct-child rule as svwAirlines. It is required
     * like the rest, so it cannot be removed from the layout without bind failing.
     */
    @NonNull
    public final ScrollView svwWaitlist;
    /**
     * This is the framework android.widget.Switch, not an AppCompat or Material switch, so its
     * styling and API are the platform's. It implements Checkable, so its on or off state is read
     * with isChecked.
     */
    @NonNull
    public final Switch switchUseWalletFirst;
    /**
     * Three TableLayout fields. bind only verifies that each table exists, and whatever rows they
     * show are added or cleared by the code that uses the binding.
     */
    @NonNull
    public final TableLayout tblAdults;
    @NonNull
    public final TableLayout tblChildren;
    @NonNull
    public final TableLayout tblInfants;
    /**
     * The Material TextInputLayout wrapper is held apart from txtCvc, the EditText further down,
     * and both ids are required. Error text is set on the wrapper with setError, while the typed
     * value is read from the EditText.
     */
    @NonNull
    public final TextInputLayout tlCvc;
    @NonNull
    public final TextInputLayout tlVoucherCode;
    /**
     * This Toolbar is the androidx.appcompat class, through the import, not
     * android.widget.Toolbar. AppCompatActivity.setSupportActionBar accepts this type directly.
     */
    @NonNull
    public final Toolbar toolbarBookingConfirmation;
    /**
     * The TextView fields from here to tvwWalletCurrentAmount hold labels and values shown on
     * screen. The binding sets no text, so each shows its layout text until the owning code
     * changes it.
     */
    @NonNull
    public final TextView tvwAirlinesQuickBook;
    @NonNull
    public final TextView tvwAkeedCareContact;
    @NonNull
    public final TextView tvwAlertDesc;
    @NonNull
    public final TextView tvwAlertTitle;
    @NonNull
    public final TextView tvwBookingConfirmationTitle;
    @NonNull
    public final TextView tvwCabinLabel;
    @NonNull
    public final TextView tvwCabinSelected;
    @NonNull
    public final TextView tvwCardPaymentLabel;
    @NonNull
    public final TextView tvwCityFrom;
    @NonNull
    public final TextView tvwCityFullFrom;
    @NonNull
    public final TextView tvwCityFullTo;
    @NonNull
    public final TextView tvwCityTo;
    @NonNull
    public final TextView tvwCompanyLabel;
    @NonNull
    public final TextView tvwConfirmationFeesLabel;
    @NonNull
    public final TextView tvwCorporatePaymentLabel;
    @NonNull
    public final TextView tvwCorporateSelected;
    @NonNull
    public final TextView tvwCouponCodeLabel;
    @NonNull
    public final TextView tvwCreditCardNumber;
    @NonNull
    public final TextView tvwCreditCardPaymentLabel;
    @NonNull
    public final TextView tvwCvcLabel;
    @NonNull
    public final TextView tvwDateDuration;
    @NonNull
    public final TextView tvwDepTimeRange;
    @NonNull
    public final TextView tvwDepTimeRangeLabel;
    @NonNull
    public final TextView tvwDiscountPercEsal;
    @NonNull
    public final TextView tvwEmployeeNotesLabel;
    @NonNull
    public final TextView tvwEsalPaymentLabel;
    @NonNull
    public final TextView tvwInitApprovalProcessLabel;
    @NonNull
    public final TextView tvwMaxBudgetLabel;
    @NonNull
    public final TextView tvwMaxPrice;
    @NonNull
    public final TextView tvwMaxStops;
    @NonNull
    public final TextView tvwMaxStopsLabel;
    @NonNull
    public final TextView tvwMaxTripDuration;
    @NonNull
    public final TextView tvwMaxTripDurationLabel;
    @NonNull
    public final TextView tvwPassengerLabel;
    @NonNull
    public final TextView tvwPassengerQty;
    @NonNull
    public final TextView tvwPaymentMethodLabel;
    @NonNull
    public final TextView tvwPaymentsWillBeChargedLabel;
    @NonNull
    public final TextView tvwPreferencesLabel;
    @NonNull
    public final TextView tvwPurposeLabel;
    @NonNull
    public final TextView tvwPurposeSelected;
    @NonNull
    public final TextView tvwReturnTimeRange;
    @NonNull
    public final TextView tvwReturnTimeRangeLabel;
    @NonNull
    public final TextView tvwTermsAndCon;
    @NonNull
    public final TextView tvwTermsAndConAgree;
    @NonNull
    public final TextView tvwTotalPrice;
    @NonNull
    public final TextView tvwTripTaxesLabel;
    @NonNull
    public final TextView tvwTripTotalLabel;
    @NonNull
    public final TextView tvwUseWalletFirstLabel;
    @NonNull
    public final TextView tvwVoucherDiscount;
    @NonNull
    public final TextView tvwWalletBreakdownRestricted;
    @NonNull
    public final TextView tvwWalletCurrentAmount;
    /**
     * The EditText fields take user input. getText returns an Editable, and nothing in this class
     * filters or validates what is typed.
     */
    @NonNull
    public final EditText txtCvc;
    @NonNull
    public final EditText txtEmployeeNotes;
    @NonNull
    public final EditText txtVoucherCode;
    /**
     * viewCircleLeft, viewCircleRight and vwBrokenLineWallet are plain View references, so like
     * the other View-typed fields they accept any view class carrying the matching id.
     */
    @NonNull
    public final View viewCircleLeft;
    @NonNull
    public final View viewCircleRight;
    @NonNull
    public final View vwBrokenLineWallet;
    /**
     * The root of the inflated tree, kept private and handed out through getRoot. bind fills it by
     * casting the view it receives, so a root of any other class fails before any child lookup.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ActivityQuickBookingRequestBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityQuickBookingConfirmation,
            @NonNull AppBarLayout appBarBookingConfirmation, @NonNull View brokenLine1,
            @NonNull View brokenLine2, @NonNull View brokenLine3, @NonNull ImageButton btnBack,
            @NonNull Button btnBookRequest, @NonNull Button btnChangePassengers,
            @NonNull Button btnChangePreferences, @NonNull ImageButton btnChatSupport,
            @NonNull Button btnEditCreditCard, @NonNull Button btnLearnMore,
            @NonNull ImageButton btnTermsAndCondition, @NonNull CardView cardAllPassengers,
            @NonNull CardView cardBooking, @NonNull CardView cardEmployeeNotes,
            @NonNull CardView cardPaymentMethod, @NonNull CardView cardPreferences,
            @NonNull CardView cardSavePref, @NonNull CardView cardTermsAndCond,
            @NonNull CardView cardVoucher, @NonNull ImageButton cbCorporatePayment,
            @NonNull ImageButton cbCreditCard, @NonNull ImageButton cbEsal,
            @NonNull CheckBox cbSavePreferences, @NonNull ImageView imgAirlineSelectedIcon,
            @NonNull ImageView imgCabins, @NonNull ImageView imgCorporateArrowLogo,
            @NonNull ImageView imgCorporateLogo, @NonNull ImageView imgCoupon,
            @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
            @NonNull ImageView imgDepartureTimeFrom, @NonNull ImageView imgDurations,
            @NonNull ImageView imgEmployeeNotes, @NonNull ImageView imgEsalPayment,
            @NonNull ImageView imgInfo, @NonNull ImageView imgMadaLogo,
            @NonNull ImageView imgMasterCardLogo, @NonNull ImageView imgMaxBudget,
            @NonNull ImageView imgPassengers, @NonNull ImageView imgPayment,
            @NonNull ImageView imgPlaneDepart, @NonNull ImageView imgPrefIcon,
            @NonNull ImageView imgPurposeArrowLogo, @NonNull ImageView imgReturnTimeFrom,
            @NonNull ImageView imgStops, @NonNull ImageView imgVisaLogo,
            @NonNull ImageView imgWarningIcon, @NonNull View line2, @NonNull View line4,
            @NonNull View line5, @NonNull View lineCorporate, @NonNull View lineCreditCard,
            @NonNull View lineSadadAccount, @NonNull LinearLayout lnrAirlinesQuickBook,
            @NonNull ProgressBar progressVoucher, @NonNull RelativeLayout relAirlinesHeader,
            @NonNull RelativeLayout relAvailableTripDetails,
            @NonNull RelativeLayout relCabinQuickBook, @NonNull RelativeLayout relCardCvc,
            @NonNull RelativeLayout relCardInfo, @NonNull RelativeLayout relCorpPurposeSelection,
            @NonNull RelativeLayout relCorporatePayment, @NonNull RelativeLayout relCorporateSelect,
            @NonNull RelativeLayout relCorporateSelection,
            @NonNull RelativeLayout relCouponHeader, @NonNull RelativeLayout relCovidAlert,
            @NonNull RelativeLayout relCreditCardPayment,
            @NonNull RelativeLayout relCreditCardPaymentType,
            @NonNull RelativeLayout relDepartureTimeRange,
            @NonNull RelativeLayout relEmployeeNotes,
            @NonNull RelativeLayout relEmployeeNotesHeader,
            @NonNull RelativeLayout relEnterVoucher, @NonNull RelativeLayout relEsalPayment,
            @NonNull RelativeLayout relFromTime, @NonNull RelativeLayout relMaxBudget,
            @NonNull RelativeLayout relMaxDuration, @NonNull RelativeLayout relPassengerHeader,
            @NonNull RelativeLayout relPaymentHeader, @NonNull RelativeLayout relPrefHeader,
            @NonNull RelativeLayout relPurposeSelect, @NonNull RelativeLayout relQuickBooking,
            @NonNull RelativeLayout relReturnPref, @NonNull RelativeLayout relStops,
            @NonNull RelativeLayout relToTime, @NonNull RelativeLayout relUseWalletFirst,
            @NonNull RelativeLayout relcorpSelection,
            @NonNull HorizontalScrollView svwAirlines, @NonNull ScrollView svwWaitlist,
            @NonNull Switch switchUseWalletFirst, @NonNull TableLayout tblAdults,
            @NonNull TableLayout tblChildren, @NonNull TableLayout tblInfants,
            @NonNull TextInputLayout tlCvc, @NonNull TextInputLayout tlVoucherCode,
            @NonNull Toolbar toolbarBookingConfirmation, @NonNull TextView tvwAirlinesQuickBook,
            @NonNull TextView tvwAkeedCareContact, @NonNull TextView tvwAlertDesc,
            @NonNull TextView tvwAlertTitle, @NonNull TextView tvwBookingConfirmationTitle,
            @NonNull TextView tvwCabinLabel, @NonNull TextView tvwCabinSelected,
            @NonNull TextView tvwCardPaymentLabel, @NonNull TextView tvwCityFrom,
            @NonNull TextView tvwCityFullFrom, @NonNull TextView tvwCityFullTo,
            @NonNull TextView tvwCityTo, @NonNull TextView tvwCompanyLabel,
            @NonNull TextView tvwConfirmationFeesLabel,
            @NonNull TextView tvwCorporatePaymentLabel, @NonNull TextView tvwCorporateSelected,
            @NonNull TextView tvwCouponCodeLabel, @NonNull TextView tvwCreditCardNumber,
            @NonNull TextView tvwCreditCardPaymentLabel, @NonNull TextView tvwCvcLabel,
            @NonNull TextView tvwDateDuration, @NonNull TextView tvwDepTimeRange,
            @NonNull TextView tvwDepTimeRangeLabel, @NonNull TextView tvwDiscountPercEsal,
            @NonNull TextView tvwEmployeeNotesLabel, @NonNull TextView tvwEsalPaymentLabel,
            @NonNull TextView tvwInitApprovalProcessLabel,
            @NonNull TextView tvwMaxBudgetLabel, @NonNull TextView tvwMaxPrice,
            @NonNull TextView tvwMaxStops, @NonNull TextView tvwMaxStopsLabel,
            @NonNull TextView tvwMaxTripDuration, @NonNull TextView tvwMaxTripDurationLabel,
            @NonNull TextView tvwPassengerLabel, @NonNull TextView tvwPassengerQty,
            @NonNull TextView tvwPaymentMethodLabel,
            @NonNull TextView tvwPaymentsWillBeChargedLabel,
            @NonNull TextView tvwPreferencesLabel, @NonNull TextView tvwPurposeLabel,
            @NonNull TextView tvwPurposeSelected, @NonNull TextView tvwReturnTimeRange,
            @NonNull TextView tvwReturnTimeRangeLabel, @NonNull TextView tvwTermsAndCon,
            @NonNull TextView tvwTermsAndConAgree, @NonNull TextView tvwTotalPrice,
            @NonNull TextView tvwTripTaxesLabel, @NonNull TextView tvwTripTotalLabel,
            @NonNull TextView tvwUseWalletFirstLabel, @NonNull TextView tvwVoucherDiscount,
            @NonNull TextView tvwWalletBreakdownRestricted, @NonNull TextView tvwWalletCurrentAmount,
            @NonNull EditText txtCvc, @NonNull EditText txtEmployeeNotes,
            @NonNull EditText txtVoucherCode, @NonNull View viewCircleLeft,
            @NonNull View viewCircleRight, @NonNull View vwBrokenLineWallet) {
        // The root is stored apart from the public fields. This gives getRoot its value without
        // exposing a field that callers could read as if it were a looked-up child.
        this.rootView = rootView;
        this.activityQuickBookingConfirmation = activityQuickBookingConfirmation;
        this.appBarBookingConfirmation = appBarBookingConfirmation;
        this.brokenLine1 = brokenLine1;
        this.brokenLine2 = brokenLine2;
        this.brokenLine3 = brokenLine3;
        this.btnBack = btnBack;
        this.btnBookRequest = btnBookRequest;
        this.btnChangePassengers = btnChangePassengers;
        this.btnChangePreferences = btnChangePreferences;
        this.btnChatSupport = btnChatSupport;
        this.btnEditCreditCard = btnEditCreditCard;
        this.btnLearnMore = btnLearnMore;
        this.btnTermsAndCondition = btnTermsAndCondition;
        this.cardAllPassengers = cardAllPassengers;
        this.cardBooking = cardBooking;
        this.cardEmployeeNotes = cardEmployeeNotes;
        this.cardPaymentMethod = cardPaymentMethod;
        this.cardPreferences = cardPreferences;
        this.cardSavePref = cardSavePref;
        this.cardTermsAndCond = cardTermsAndCond;
        this.cardVoucher = cardVoucher;
        this.cbCorporatePayment = cbCorporatePayment;
        this.cbCreditCard = cbCreditCard;
        this.cbEsal = cbEsal;
        this.cbSavePreferences = cbSavePreferences;
        this.imgAirlineSelectedIcon = imgAirlineSelectedIcon;
        this.imgCabins = imgCabins;
        this.imgCorporateArrowLogo = imgCorporateArrowLogo;
        this.imgCorporateLogo = imgCorporateLogo;
        this.imgCoupon = imgCoupon;
        this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
        this.imgCvvInfo = imgCvvInfo;
        this.imgDepartureTimeFrom = imgDepartureTimeFrom;
        this.imgDurations = imgDurations;
        this.imgEmployeeNotes = imgEmployeeNotes;
        this.imgEsalPayment = imgEsalPayment;
        this.imgInfo = imgInfo;
        this.imgMadaLogo = imgMadaLogo;
        this.imgMasterCardLogo = imgMasterCardLogo;
        this.imgMaxBudget = imgMaxBudget;
        this.imgPassengers = imgPassengers;
        this.imgPayment = imgPayment;
        this.imgPlaneDepart = imgPlaneDepart;
        this.imgPrefIcon = imgPrefIcon;
        this.imgPurposeArrowLogo = imgPurposeArrowLogo;
        this.imgReturnTimeFrom = imgReturnTimeFrom;
        this.imgStops = imgStops;
        this.imgVisaLogo = imgVisaLogo;
        this.imgWarningIcon = imgWarningIcon;
        this.line2 = line2;
        this.line4 = line4;
        this.line5 = line5;
        this.lineCorporate = lineCorporate;
        this.lineCreditCard = lineCreditCard;
        this.lineSadadAccount = lineSadadAccount;
        this.lnrAirlinesQuickBook = lnrAirlinesQuickBook;
        this.progressVoucher = progressVoucher;
        this.relAirlinesHeader = relAirlinesHeader;
        this.relAvailableTripDetails = relAvailableTripDetails;
        this.relCabinQuickBook = relCabinQuickBook;
        this.relCardCvc = relCardCvc;
        this.relCardInfo = relCardInfo;
        this.relCorpPurposeSelection = relCorpPurposeSelection;
        this.relCorporatePayment = relCorporatePayment;
        this.relCorporateSelect = relCorporateSelect;
        this.relCorporateSelection = relCorporateSelection;
        this.relCouponHeader = relCouponHeader;
        this.relCovidAlert = relCovidAlert;
        this.relCreditCardPayment = relCreditCardPayment;
        this.relCreditCardPaymentType = relCreditCardPaymentType;
        this.relDepartureTimeRange = relDepartureTimeRange;
        this.relEmployeeNotes = relEmployeeNotes;
        this.relEmployeeNotesHeader = relEmployeeNotesHeader;
        this.relEnterVoucher = relEnterVoucher;
        this.relEsalPayment = relEsalPayment;
        this.relFromTime = relFromTime;
        this.relMaxBudget = relMaxBudget;
        this.relMaxDuration = relMaxDuration;
        this.relPassengerHeader = relPassengerHeader;
        this.relPaymentHeader = relPaymentHeader;
        this.relPrefHeader = relPrefHeader;
        this.relPurposeSelect = relPurposeSelect;
        this.relQuickBooking = relQuickBooking;
        this.relReturnPref = relReturnPref;
        this.relStops = relStops;
        this.relToTime = relToTime;
        this.relUseWalletFirst = relUseWalletFirst;
        this.relcorpSelection = relcorpSelection;
        this.svwAirlines = svwAirlines;
        this.svwWaitlist = svwWaitlist;
        this.switchUseWalletFirst = switchUseWalletFirst;
        this.tblAdults = tblAdults;
        this.tblChildren = tblChildren;
        this.tblInfants = tblInfants;
        this.tlCvc = tlCvc;
        this.tlVoucherCode = tlVoucherCode;
        this.toolbarBookingConfirmation = toolbarBookingConfirmation;
        this.tvwAirlinesQuickBook = tvwAirlinesQuickBook;
        this.tvwAkeedCareContact = tvwAkeedCareContact;
        this.tvwAlertDesc = tvwAlertDesc;
        this.tvwAlertTitle = tvwAlertTitle;
        this.tvwBookingConfirmationTitle = tvwBookingConfirmationTitle;
        this.tvwCabinLabel = tvwCabinLabel;
        this.tvwCabinSelected = tvwCabinSelected;
        this.tvwCardPaymentLabel = tvwCardPaymentLabel;
        this.tvwCityFrom = tvwCityFrom;
        this.tvwCityFullFrom = tvwCityFullFrom;
        this.tvwCityFullTo = tvwCityFullTo;
        this.tvwCityTo = tvwCityTo;
        this.tvwCompanyLabel = tvwCompanyLabel;
        this.tvwConfirmationFeesLabel = tvwConfirmationFeesLabel;
        this.tvwCorporatePaymentLabel = tvwCorporatePaymentLabel;
        this.tvwCorporateSelected = tvwCorporateSelected;
        this.tvwCouponCodeLabel = tvwCouponCodeLabel;
        this.tvwCreditCardNumber = tvwCreditCardNumber;
        this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
        this.tvwCvcLabel = tvwCvcLabel;
        this.tvwDateDuration = tvwDateDuration;
        this.tvwDepTimeRange = tvwDepTimeRange;
        this.tvwDepTimeRangeLabel = tvwDepTimeRangeLabel;
        this.tvwDiscountPercEsal = tvwDiscountPercEsal;
        this.tvwEmployeeNotesLabel = tvwEmployeeNotesLabel;
        this.tvwEsalPaymentLabel = tvwEsalPaymentLabel;
        this.tvwInitApprovalProcessLabel = tvwInitApprovalProcessLabel;
        this.tvwMaxBudgetLabel = tvwMaxBudgetLabel;
        this.tvwMaxPrice = tvwMaxPrice;
        this.tvwMaxStops = tvwMaxStops;
        this.tvwMaxStopsLabel = tvwMaxStopsLabel;
        this.tvwMaxTripDuration = tvwMaxTripDuration;
        this.tvwMaxTripDurationLabel = tvwMaxTripDurationLabel;
        this.tvwPassengerLabel = tvwPassengerLabel;
        this.tvwPassengerQty = tvwPassengerQty;
        this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
        this.tvwPaymentsWillBeChargedLabel = tvwPaymentsWillBeChargedLabel;
        this.tvwPreferencesLabel = tvwPreferencesLabel;
        this.tvwPurposeLabel = tvwPurposeLabel;
        this.tvwPurposeSelected = tvwPurposeSelected;
        this.tvwReturnTimeRange = tvwReturnTimeRange;
        this.tvwReturnTimeRangeLabel = tvwReturnTimeRangeLabel;
        this.tvwTermsAndCon = tvwTermsAndCon;
        this.tvwTermsAndConAgree = tvwTermsAndConAgree;
        this.tvwTotalPrice = tvwTotalPrice;
        this.tvwTripTaxesLabel = tvwTripTaxesLabel;
        this.tvwTripTotalLabel = tvwTripTotalLabel;
        this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
        this.tvwVoucherDiscount = tvwVoucherDiscount;
        this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
        this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
        this.txtCvc = txtCvc;
        this.txtEmployeeNotes = txtEmployeeNotes;
        this.txtVoucherCode = txtVoucherCode;
        this.viewCircleLeft = viewCircleLeft;
        this.viewCircleRight = viewCircleRight;
        // Adding a required view means changing five places in step: a field, a constructor
        // parameter, an assignment here, a lookup in bind and an argument at the constructor call.
        // Leaving out the assignment leaves a final field unassigned, which Java rejects at
        // compile time.
        this.vwBrokenLineWallet = vwBrokenLineWallet;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower RelativeLayout return type, so callers get
     * RelativeLayout methods without a cast. For an activity, this is the view passed to
     * setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored reference rather than doing a fresh lookup, so repeated calls give
        // the same object for the life of the binding.
        return rootView;
    }

    /**
     * The form to use when the tree has no parent, such as an activity's content view. With no
     * parent, the inflater builds no layout params for the root, so layout_ attributes on the
     * layout's root element are ignored for this inflation.
     */
    @NonNull
    public static ActivityQuickBookingRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false belong together. With a null parent, true would reach
        // parent.addView in the three-argument form and throw a NullPointerException.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. A non-null parent lets the inflater build
     * layout params for the root that fit the parent's type, while attachToParent decides only
     * whether the root is also added to that parent. Passing true requires a non-null parent,
     * because that branch calls addView on it.
     */
    @NonNull
    public static ActivityQuickBookingRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, whatever attachToParent says, so the parent serves
        // only for layout params here. This also makes inflate return the layout's own root
        // instead of the parent, which bind needs because it casts whatever it receives to
        // RelativeLayout. Passing attachToParent through here instead would hand bind the parent.
        View root = inflater.inflate(R.layout.activity_quick_booking_request, parent, false);
        // Attaching happens before bind runs. If a lookup then fails and bind throws, the root has
        // already been added to the parent and stays there.
        if (attachToParent) {
            // addView with no index appends the root as the parent's last child, using the layout
            // params the inflater created from the parent at the call above.
            parent.addView(root);
        }
        // Binding the root inflated just above means every lookup runs against a fresh tree. A
        // layout edit that drops or renames a required id shows up here as the
        // NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree, for example one inflated elsewhere. The argument
     * must be a RelativeLayout, and each required id must appear among its descendants, or the
     * method throws. Every lookup goes through ViewBindings.findChildViewById, which searches the
     * root's children and their subtrees but not the root itself, so the root's own id is never
     * looked up.
     */
    @NonNull
    public static ActivityQuickBookingRequestBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its id.
        int id;
        // The labeled block is left either by the return at its end or by a break. Every break
        // lands just after the block, where id still holds the id of the lookup that failed, so no
        // extra flag is needed to know which view was missing.
        missingId: {
            // The cast comes before any lookup, so a root of another class throws
            // ClassCastException rather than the missing-view message.
            RelativeLayout rootView2 = (RelativeLayout) rootView;
            // This is the same object as rootView2 and rootView. It is passed to the constructor
            // as the view for activityQuickBookingConfirmation, so that field is the root itself
            // and not a separate child found by id.
            RelativeLayout relativeLayout = rootView2;
            // id is set before each lookup, not after, so when a lookup returns null the value
            // left behind belongs to that lookup. For example, if this view is found but
            // brokenLine1 is absent, id is left as R.id.brokenLine1 at its break, and the thrown
            // message names brokenLine1.
            id = R.id.appBarBookingConfirmation;
            // findChildViewById is generic over the view type, so its result is cast to
            // AppBarLayout at this assignment. A view that has this id but another class throws
            // ClassCastException here rather than being reported as missing.
            AppBarLayout appBarBookingConfirmation = ViewBindings.findChildViewById(rootView, id);
            // A null result means no descendant carries this id. Breaking at once skips every
            // later lookup, so only the first missing id is reported even when several are absent;
            // fixing one may reveal the next on the following run.
            if (appBarBookingConfirmation == null) {
                break missingId;
            }
            id = R.id.brokenLine1;
            // Typed as View, so this lookup can fail only by the id being absent, never by the
            // view's class.
            View brokenLine1 = ViewBindings.findChildViewById(rootView, id);
            if (brokenLine1 == null) {
                break missingId;
            }
            id = R.id.brokenLine2;
            View brokenLine2 = ViewBindings.findChildViewById(rootView, id);
            if (brokenLine2 == null) {
                break missingId;
            }
            id = R.id.brokenLine3;
            View brokenLine3 = ViewBindings.findChildViewById(rootView, id);
            if (brokenLine3 == null) {
                break missingId;
            }
            id = R.id.btnBack;
            // The cast needs ImageButton here. If the layout gave this id to a plain Button, the
            // assignment would throw ClassCastException, since Button and ImageButton share no
            // ancestor below View.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnBookRequest;
            // A Material button in the layout also passes this Button cast, because MaterialButton
            // extends AppCompatButton, which extends Button.
            Button btnBookRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnBookRequest == null) {
                break missingId;
            }
            id = R.id.btnChangePassengers;
            Button btnChangePassengers = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePassengers == null) {
                break missingId;
            }
            id = R.id.btnChangePreferences;
            Button btnChangePreferences = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePreferences == null) {
                break missingId;
            }
            id = R.id.btnChatSupport;
            ImageButton btnChatSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnChatSupport == null) {
                break missingId;
            }
            id = R.id.btnEditCreditCard;
            Button btnEditCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (btnEditCreditCard == null) {
                break missingId;
            }
            id = R.id.btnLearnMore;
            Button btnLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnLearnMore == null) {
                break missingId;
            }
            id = R.id.btnTermsAndCondition;
            ImageButton btnTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
            if (btnTermsAndCondition == null) {
                break missingId;
            }
            id = R.id.cardAllPassengers;
            // The required type is the androidx.cardview CardView. A Material card in the layout
            // would also pass, as MaterialCardView extends that class.
            CardView cardAllPassengers = ViewBindings.findChildViewById(rootView, id);
            if (cardAllPassengers == null) {
                break missingId;
            }
            id = R.id.cardBooking;
            CardView cardBooking = ViewBindings.findChildViewById(rootView, id);
            if (cardBooking == null) {
                break missingId;
            }
            id = R.id.cardEmployeeNotes;
            CardView cardEmployeeNotes = ViewBindings.findChildViewById(rootView, id);
            if (cardEmployeeNotes == null) {
                break missingId;
            }
            id = R.id.cardPaymentMethod;
            CardView cardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (cardPaymentMethod == null) {
                break missingId;
            }
            id = R.id.cardPreferences;
            CardView cardPreferences = ViewBindings.findChildViewById(rootView, id);
            if (cardPreferences == null) {
                break missingId;
            }
            id = R.id.cardSavePref;
            CardView cardSavePref = ViewBindings.findChildViewById(rootView, id);
            if (cardSavePref == null) {
                break missingId;
            }
            id = R.id.cardTermsAndCond;
            CardView cardTermsAndCond = ViewBindings.findChildViewById(rootView, id);
            if (cardTermsAndCond == null) {
                break missingId;
            }
            id = R.id.cardVoucher;
            CardView cardVoucher = ViewBindings.findChildViewById(rootView, id);
            if (cardVoucher == null) {
                break missingId;
            }
            id = R.id.cbCorporatePayment;
            // The cb-prefixed id is cast to ImageButton, not CheckBox. Replacing this view in the
            // layout with a CheckBox would fail the cast here and stop the bind.
            ImageButton cbCorporatePayment = ViewBindings.findChildViewById(rootView, id);
            if (cbCorporatePayment == null) {
                break missingId;
            }
            id = R.id.cbCreditCard;
            ImageButton cbCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (cbCreditCard == null) {
                break missingId;
            }
            id = R.id.cbEsal;
            ImageButton cbEsal = ViewBindings.findChildViewById(rootView, id);
            if (cbEsal == null) {
                break missingId;
            }
            id = R.id.cbSavePreferences;
            // This lookup needs a CheckBox, or a subclass of one, at this id; a plain ImageButton
            // would fail the cast.
            CheckBox cbSavePreferences = ViewBindings.findChildViewById(rootView, id);
            if (cbSavePreferences == null) {
                break missingId;
            }
            id = R.id.imgAirlineSelectedIcon;
            ImageView imgAirlineSelectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAirlineSelectedIcon == null) {
                break missingId;
            }
            id = R.id.imgCabins;
            ImageView imgCabins = ViewBindings.findChildViewById(rootView, id);
            if (imgCabins == null) {
                break missingId;
            }
            id = R.id.imgCorporateArrowLogo;
            ImageView imgCorporateArrowLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgCorporateArrowLogo == null) {
                break missingId;
            }
            id = R.id.imgCorporateLogo;
            ImageView imgCorporateLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgCorporateLogo == null) {
                break missingId;
            }
            id = R.id.imgCoupon;
            ImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
            if (imgCoupon == null) {
                break missingId;
            }
            id = R.id.imgCreditCardPaymentIcon;
            ImageView imgCreditCardPaymentIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCreditCardPaymentIcon == null) {
                break missingId;
            }
            id = R.id.imgCvvInfo;
            ImageView imgCvvInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgCvvInfo == null) {
                break missingId;
            }
            id = R.id.imgDepartureTimeFrom;
            ImageView imgDepartureTimeFrom = ViewBindings.findChildViewById(rootView, id);
            if (imgDepartureTimeFrom == null) {
                break missingId;
            }
            id = R.id.imgDurations;
            ImageView imgDurations = ViewBindings.findChildViewById(rootView, id);
            if (imgDurations == null) {
                break missingId;
            }
            id = R.id.imgEmployeeNotes;
            ImageView imgEmployeeNotes = ViewBindings.findChildViewById(rootView, id);
            if (imgEmployeeNotes == null) {
                break missingId;
            }
            id = R.id.imgEsalPayment;
            ImageView imgEsalPayment = ViewBindings.findChildViewById(rootView, id);
            if (imgEsalPayment == null) {
                break missingId;
            }
            id = R.id.imgInfo;
            ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgInfo == null) {
                break missingId;
            }
            id = R.id.imgMadaLogo;
            ImageView imgMadaLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgMadaLogo == null) {
                break missingId;
            }
            id = R.id.imgMasterCardLogo;
            ImageView imgMasterCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgMasterCardLogo == null) {
                break missingId;
            }
            id = R.id.imgMaxBudget;
            ImageView imgMaxBudget = ViewBindings.findChildViewById(rootView, id);
            if (imgMaxBudget == null) {
                break missingId;
            }
            id = R.id.imgPassengers;
            ImageView imgPassengers = ViewBindings.findChildViewById(rootView, id);
            if (imgPassengers == null) {
                break missingId;
            }
            id = R.id.imgPayment;
            ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
            if (imgPayment == null) {
                break missingId;
            }
            id = R.id.imgPlaneDepart;
            ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, id);
            if (imgPlaneDepart == null) {
                break missingId;
            }
            id = R.id.imgPrefIcon;
            ImageView imgPrefIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgPrefIcon == null) {
                break missingId;
            }
            id = R.id.imgPurposeArrowLogo;
            ImageView imgPurposeArrowLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgPurposeArrowLogo == null) {
                break missingId;
            }
            id = R.id.imgReturnTimeFrom;
            ImageView imgReturnTimeFrom = ViewBindings.findChildViewById(rootView, id);
            if (imgReturnTimeFrom == null) {
                break missingId;
            }
            id = R.id.imgStops;
            ImageView imgStops = ViewBindings.findChildViewById(rootView, id);
            if (imgStops == null) {
                break missingId;
            }
            id = R.id.imgVisaLogo;
            ImageView imgVisaLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgVisaLogo == null) {
                break missingId;
            }
            id = R.id.imgWarningIcon;
            ImageView imgWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgWarningIcon == null) {
                break missingId;
            }
            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }
            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }
            id = R.id.line5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }
            id = R.id.lineCorporate;
            View lineCorporate = ViewBindings.findChildViewById(rootView, id);
            if (lineCorporate == null) {
                break missingId;
            }
            id = R.id.lineCreditCard;
            View lineCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (lineCreditCard == null) {
                break missingId;
            }
            id = R.id.lineSadadAccount;
            View lineSadadAccount = ViewBindings.findChildViewById(rootView, id);
            if (lineSadadAccount == null) {
                break missingId;
            }
            id = R.id.lnrAirlinesQuickBook;
            // The cast needs LinearLayout or a subclass of it. Another ViewGroup, such as a
            // FrameLayout, would throw ClassCastException here.
            LinearLayout lnrAirlinesQuickBook = ViewBindings.findChildViewById(rootView, id);
            if (lnrAirlinesQuickBook == null) {
                break missingId;
            }
            id = R.id.progressVoucher;
            ProgressBar progressVoucher = ViewBindings.findChildViewById(rootView, id);
            if (progressVoucher == null) {
                break missingId;
            }
            id = R.id.relAirlinesHeader;
            RelativeLayout relAirlinesHeader = ViewBindings.findChildViewById(rootView, id);
            if (relAirlinesHeader == null) {
                break missingId;
            }
            id = R.id.relAvailableTripDetails;
            RelativeLayout relAvailableTripDetails = ViewBindings.findChildViewById(rootView, id);
            if (relAvailableTripDetails == null) {
                break missingId;
            }
            id = R.id.relCabinQuickBook;
            RelativeLayout relCabinQuickBook = ViewBindings.findChildViewById(rootView, id);
            if (relCabinQuickBook == null) {
                break missingId;
            }
            id = R.id.relCardCvc;
            RelativeLayout relCardCvc = ViewBindings.findChildViewById(rootView, id);
            if (relCardCvc == null) {
                break missingId;
            }
            id = R.id.relCardInfo;
            RelativeLayout relCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (relCardInfo == null) {
                break missingId;
            }
            id = R.id.relCorpPurposeSelection;
            RelativeLayout relCorpPurposeSelection = ViewBindings.findChildViewById(rootView, id);
            if (relCorpPurposeSelection == null) {
                break missingId;
            }
            id = R.id.relCorporatePayment;
            RelativeLayout relCorporatePayment = ViewBindings.findChildViewById(rootView, id);
            if (relCorporatePayment == null) {
                break missingId;
            }
            id = R.id.relCorporateSelect;
            RelativeLayout relCorporateSelect = ViewBindings.findChildViewById(rootView, id);
            if (relCorporateSelect == null) {
                break missingId;
            }
            id = R.id.relCorporateSelection;
            RelativeLayout relCorporateSelection = ViewBindings.findChildViewById(rootView, id);
            if (relCorporateSelection == null) {
                break missingId;
            }
            id = R.id.relCouponHeader;
            RelativeLayout relCouponHeader = ViewBindings.findChildViewById(rootView, id);
            if (relCouponHeader == null) {
                break missingId;
            }
            id = R.id.relCovidAlert;
            RelativeLayout relCovidAlert = ViewBindings.findChildViewById(rootView, id);
            if (relCovidAlert == null) {
                break missingId;
            }
            id = R.id.relCreditCardPayment;
            RelativeLayout relCreditCardPayment = ViewBindings.findChildViewById(rootView, id);
            if (relCreditCardPayment == null) {
                break missingId;
            }
            id = R.id.relCreditCardPaymentType;
            RelativeLayout relCreditCardPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (relCreditCardPaymentType == null) {
                break missingId;
            }
            id = R.id.relDepartureTimeRange;
            RelativeLayout relDepartureTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (relDepartureTimeRange == null) {
                break missingId;
            }
            id = R.id.relEmployeeNotes;
            RelativeLayout relEmployeeNotes = ViewBindings.findChildViewById(rootView, id);
            if (relEmployeeNotes == null) {
                break missingId;
            }
            id = R.id.relEmployeeNotesHeader;
            RelativeLayout relEmployeeNotesHeader = ViewBindings.findChildViewById(rootView, id);
            if (relEmployeeNotesHeader == null) {
                break missingId;
            }
            id = R.id.relEnterVoucher;
            RelativeLayout relEnterVoucher = ViewBindings.findChildViewById(rootView, id);
            if (relEnterVoucher == null) {
                break missingId;
            }
            id = R.id.relEsalPayment;
            RelativeLayout relEsalPayment = ViewBindings.findChildViewById(rootView, id);
            if (relEsalPayment == null) {
                break missingId;
            }
            id = R.id.relFromTime;
            RelativeLayout relFromTime = ViewBindings.findChildViewById(rootView, id);
            if (relFromTime == null) {
                break missingId;
            }
            id = R.id.relMaxBudget;
            RelativeLayout relMaxBudget = ViewBindings.findChildViewById(rootView, id);
            if (relMaxBudget == null) {
                break missingId;
            }
            id = R.id.relMaxDuration;
            RelativeLayout relMaxDuration = ViewBindings.findChildViewById(rootView, id);
            if (relMaxDuration == null) {
                break missingId;
            }
            id = R.id.relPassengerHeader;
            RelativeLayout relPassengerHeader = ViewBindings.findChildViewById(rootView, id);
            if (relPassengerHeader == null) {
                break missingId;
            }
            id = R.id.relPaymentHeader;
            RelativeLayout relPaymentHeader = ViewBindings.findChildViewById(rootView, id);
            if (relPaymentHeader == null) {
                break missingId;
            }
            id = R.id.relPrefHeader;
            RelativeLayout relPrefHeader = ViewBindings.findChildViewById(rootView, id);
            if (relPrefHeader == null) {
                break missingId;
            }
            id = R.id.relPurposeSelect;
            RelativeLayout relPurposeSelect = ViewBindings.findChildViewById(rootView, id);
            if (relPurposeSelect == null) {
                break missingId;
            }
            id = R.id.relQuickBooking;
            RelativeLayout relQuickBooking = ViewBindings.findChildViewById(rootView, id);
            if (relQuickBooking == null) {
                break missingId;
            }
            id = R.id.relReturnPref;
            RelativeLayout relReturnPref = ViewBindings.findChildViewById(rootView, id);
            if (relReturnPref == null) {
                break missingId;
            }
            id = R.id.relStops;
            RelativeLayout relStops = ViewBindings.findChildViewById(rootView, id);
            if (relStops == null) {
                break missingId;
            }
            id = R.id.relToTime;
            RelativeLayout relToTime = ViewBindings.findChildViewById(rootView, id);
            if (relToTime == null) {
                break missingId;
            }
            id = R.id.relUseWalletFirst;
            RelativeLayout relUseWalletFirst = ViewBindings.findChildViewById(rootView, id);
            if (relUseWalletFirst == null) {
                break missingId;
            }
            id = R.id.relcorpSelection;
            RelativeLayout relcorpSelection = ViewBindings.findChildViewById(rootView, id);
            if (relcorpSelection == null) {
                break missingId;
            }
            id = R.id.svwAirlines;
            // HorizontalScrollView and ScrollView are unrelated classes beyond FrameLayout, so
            // this lookup and the next cannot be swapped between the two ids without failing a
            // cast.
            HorizontalScrollView svwAirlines = ViewBindings.findChildViewById(rootView, id);
            if (svwAirlines == null) {
                break missingId;
            }
            id = R.id.svwWaitlist;
            ScrollView svwWaitlist = ViewBindings.findChildViewById(rootView, id);
            if (svwWaitlist == null) {
                break missingId;
            }
            id = R.id.switchUseWalletFirst;
            // This needs the framework Switch class. An androidx SwitchCompat does not extend
            // android.widget.Switch, so switching the layout element to it would throw here.
            Switch switchUseWalletFirst = ViewBindings.findChildViewById(rootView, id);
            if (switchUseWalletFirst == null) {
                break missingId;
            }
            id = R.id.tblAdults;
            // The three table lookups run one after another. If several tables are missing, only
            // the adults table, which is checked first, is named in the error.
            TableLayout tblAdults = ViewBindings.findChildViewById(rootView, id);
            if (tblAdults == null) {
                break missingId;
            }
            id = R.id.tblChildren;
            TableLayout tblChildren = ViewBindings.findChildViewById(rootView, id);
            if (tblChildren == null) {
                break missingId;
            }
            id = R.id.tblInfants;
            TableLayout tblInfants = ViewBindings.findChildViewById(rootView, id);
            if (tblInfants == null) {
                break missingId;
            }
            id = R.id.tlCvc;
            // The wrapper and the EditText inside it are looked up separately, each by its own id,
            // so both elements need an id in the layout, not just the wrapper.
            TextInputLayout tlCvc = ViewBindings.findChildViewById(rootView, id);
            if (tlCvc == null) {
                break missingId;
            }
            id = R.id.tlVoucherCode;
            TextInputLayout tlVoucherCode = ViewBindings.findChildViewById(rootView, id);
            if (tlVoucherCode == null) {
                break missingId;
            }
            id = R.id.toolbarBookingConfirmation;
            // A framework android.widget.Toolbar in the layout would fail this cast, because the
            // imported Toolbar is the AppCompat class.
            Toolbar toolbarBookingConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBookingConfirmation == null) {
                break missingId;
            }
            id = R.id.tvwAirlinesQuickBook;
            // The remaining lookups up to the EditTexts are TextViews. An EditText or a Button
            // carrying one of these ids would still pass, since both extend TextView.
            TextView tvwAirlinesQuickBook = ViewBindings.findChildViewById(rootView, id);
            if (tvwAirlinesQuickBook == null) {
                break missingId;
            }
            id = R.id.tvwAkeedCareContact;
            TextView tvwAkeedCareContact = ViewBindings.findChildViewById(rootView, id);
            if (tvwAkeedCareContact == null) {
                break missingId;
            }
            id = R.id.tvwAlertDesc;
            TextView tvwAlertDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvwAlertDesc == null) {
                break missingId;
            }
            id = R.id.tvwAlertTitle;
            TextView tvwAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwAlertTitle == null) {
                break missingId;
            }
            id = R.id.tvwBookingConfirmationTitle;
            TextView tvwBookingConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwBookingConfirmationTitle == null) {
                break missingId;
            }
            id = R.id.tvwCabinLabel;
            TextView tvwCabinLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwCabinLabel == null) {
                break missingId;
            }
            id = R.id.tvwCabinSelected;
            TextView tvwCabinSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvwCabinSelected == null) {
                break missingId;
            }
            id = R.id.tvwCardPaymentLabel;
            TextView tvwCardPaymentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwCardPaymentLabel == null) {
                break missingId;
            }
            id = R.id.tvwCityFrom;
            TextView tvwCityFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvwCityFrom == null) {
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
            id = R.id.tvwCompanyLabel;
            TextView tvwCompanyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwCompanyLabel == null) {
                break missingId;
            }
            id = R.id.tvwConfirmationFeesLabel;
            TextView tvwConfirmationFeesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwConfirmationFeesLabel == null) {
                break missingId;
            }
            id = R.id.tvwCorporatePaymentLabel;
            TextView tvwCorporatePaymentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwCorporatePaymentLabel == null) {
                break missingId;
            }
            id = R.id.tvwCorporateSelected;
            TextView tvwCorporateSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvwCorporateSelected == null) {
                break missingId;
            }
            id = R.id.tvwCouponCodeLabel;
            TextView tvwCouponCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwCouponCodeLabel == null) {
                break missingId;
            }
            id = R.id.tvwCreditCardNumber;
            TextView tvwCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvwCreditCardNumber == null) {
                break missingId;
            }
            id = R.id.tvwCreditCardPaymentLabel;
            TextView tvwCreditCardPaymentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwCreditCardPaymentLabel == null) {
                break missingId;
            }
            id = R.id.tvwCvcLabel;
            TextView tvwCvcLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwCvcLabel == null) {
                break missingId;
            }
            id = R.id.tvwDateDuration;
            TextView tvwDateDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvwDateDuration == null) {
                break missingId;
            }
            id = R.id.tvwDepTimeRange;
            TextView tvwDepTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (tvwDepTimeRange == null) {
                break missingId;
            }
            id = R.id.tvwDepTimeRangeLabel;
            TextView tvwDepTimeRangeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwDepTimeRangeLabel == null) {
                break missingId;
            }
            id = R.id.tvwDiscountPercEsal;
            TextView tvwDiscountPercEsal = ViewBindings.findChildViewById(rootView, id);
            if (tvwDiscountPercEsal == null) {
                break missingId;
            }
            id = R.id.tvwEmployeeNotesLabel;
            TextView tvwEmployeeNotesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwEmployeeNotesLabel == null) {
                break missingId;
            }
            id = R.id.tvwEsalPaymentLabel;
            TextView tvwEsalPaymentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwEsalPaymentLabel == null) {
                break missingId;
            }
            id = R.id.tvwInitApprovalProcessLabel;
            TextView tvwInitApprovalProcessLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwInitApprovalProcessLabel == null) {
                break missingId;
            }
            id = R.id.tvwMaxBudgetLabel;
            TextView tvwMaxBudgetLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwMaxBudgetLabel == null) {
                break missingId;
            }
            id = R.id.tvwMaxPrice;
            TextView tvwMaxPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvwMaxPrice == null) {
                break missingId;
            }
            id = R.id.tvwMaxStops;
            TextView tvwMaxStops = ViewBindings.findChildViewById(rootView, id);
            if (tvwMaxStops == null) {
                break missingId;
            }
            id = R.id.tvwMaxStopsLabel;
            TextView tvwMaxStopsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwMaxStopsLabel == null) {
                break missingId;
            }
            id = R.id.tvwMaxTripDuration;
            TextView tvwMaxTripDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvwMaxTripDuration == null) {
                break missingId;
            }
            id = R.id.tvwMaxTripDurationLabel;
            TextView tvwMaxTripDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwMaxTripDurationLabel == null) {
                break missingId;
            }
            id = R.id.tvwPassengerLabel;
            TextView tvwPassengerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwPassengerLabel == null) {
                break missingId;
            }
            id = R.id.tvwPassengerQty;
            TextView tvwPassengerQty = ViewBindings.findChildViewById(rootView, id);
            if (tvwPassengerQty == null) {
                break missingId;
            }
            id = R.id.tvwPaymentMethodLabel;
            TextView tvwPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwPaymentMethodLabel == null) {
                break missingId;
            }
            id = R.id.tvwPaymentsWillBeChargedLabel;
            TextView tvwPaymentsWillBeChargedLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwPaymentsWillBeChargedLabel == null) {
                break missingId;
            }
            id = R.id.tvwPreferencesLabel;
            TextView tvwPreferencesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwPreferencesLabel == null) {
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
            id = R.id.tvwReturnTimeRange;
            TextView tvwReturnTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (tvwReturnTimeRange == null) {
                break missingId;
            }
            id = R.id.tvwReturnTimeRangeLabel;
            TextView tvwReturnTimeRangeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwReturnTimeRangeLabel == null) {
                break missingId;
            }
            id = R.id.tvwTermsAndCon;
            TextView tvwTermsAndCon = ViewBindings.findChildViewById(rootView, id);
            if (tvwTermsAndCon == null) {
                break missingId;
            }
            id = R.id.tvwTermsAndConAgree;
            TextView tvwTermsAndConAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvwTermsAndConAgree == null) {
                break missingId;
            }
            id = R.id.tvwTotalPrice;
            TextView tvwTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvwTotalPrice == null) {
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
            id = R.id.tvwUseWalletFirstLabel;
            TextView tvwUseWalletFirstLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwUseWalletFirstLabel == null) {
                break missingId;
            }
            id = R.id.tvwVoucherDiscount;
            TextView tvwVoucherDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvwVoucherDiscount == null) {
                break missingId;
            }
            id = R.id.tvwWalletBreakdownRestricted;
            TextView tvwWalletBreakdownRestricted = ViewBindings.findChildViewById(rootView, id);
            if (tvwWalletBreakdownRestricted == null) {
                break missingId;
            }
            id = R.id.tvwWalletCurrentAmount;
            TextView tvwWalletCurrentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvwWalletCurrentAmount == null) {
                break missingId;
            }
            id = R.id.txtCvc;
            // A Material TextInputEditText placed inside the TextInputLayout also passes this
            // cast, since it extends EditText through AppCompatEditText.
            EditText txtCvc = ViewBindings.findChildViewById(rootView, id);
            if (txtCvc == null) {
                break missingId;
            }
            id = R.id.txtEmployeeNotes;
            EditText txtEmployeeNotes = ViewBindings.findChildViewById(rootView, id);
            if (txtEmployeeNotes == null) {
                break missingId;
            }
            id = R.id.txtVoucherCode;
            EditText txtVoucherCode = ViewBindings.findChildViewById(rootView, id);
            if (txtVoucherCode == null) {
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
            id = R.id.vwBrokenLineWallet;
            // This is the last lookup. Reaching the statement after it means every required view
            // was found, so none of the constructor arguments can be null.
            View vwBrokenLineWallet = ViewBindings.findChildViewById(rootView, id);
            if (vwBrokenLineWallet == null) {
                break missingId;
            }

            // The root is passed twice, cast again from rootView and as relativeLayout, and both
            // are the same object. The remaining arguments follow the constructor's parameter
            // order exactly, which is what keeps each view in its matching field.
            return new ActivityQuickBookingRequestBinding((RelativeLayout) rootView, relativeLayout,
                    appBarBookingConfirmation, brokenLine1, brokenLine2, brokenLine3, btnBack,
                    btnBookRequest, btnChangePassengers, btnChangePreferences, btnChatSupport,
                    btnEditCreditCard, btnLearnMore, btnTermsAndCondition, cardAllPassengers,
                    cardBooking, cardEmployeeNotes, cardPaymentMethod, cardPreferences,
                    cardSavePref, cardTermsAndCond, cardVoucher, cbCorporatePayment, cbCreditCard,
                    cbEsal, cbSavePreferences, imgAirlineSelectedIcon, imgCabins,
                    imgCorporateArrowLogo, imgCorporateLogo, imgCoupon, imgCreditCardPaymentIcon,
                    imgCvvInfo, imgDepartureTimeFrom, imgDurations, imgEmployeeNotes,
                    imgEsalPayment, imgInfo, imgMadaLogo, imgMasterCardLogo, imgMaxBudget,
                    imgPassengers, imgPayment, imgPlaneDepart, imgPrefIcon, imgPurposeArrowLogo,
                    imgReturnTimeFrom, imgStops, imgVisaLogo, imgWarningIcon, line2, line4, line5,
                    lineCorporate, lineCreditCard, lineSadadAccount, lnrAirlinesQuickBook,
                    progressVoucher, relAirlinesHeader, relAvailableTripDetails, relCabinQuickBook,
                    relCardCvc, relCardInfo, relCorpPurposeSelection, relCorporatePayment,
                    relCorporateSelect, relCorporateSelection, relCouponHeader, relCovidAlert,
                    relCreditCardPayment, relCreditCardPaymentType, relDepartureTimeRange,
                    relEmployeeNotes, relEmployeeNotesHeader, relEnterVoucher, relEsalPayment,
                    relFromTime, relMaxBudget, relMaxDuration, relPassengerHeader,
                    relPaymentHeader, relPrefHeader, relPurposeSelect, relQuickBooking,
                    relReturnPref, relStops, relToTime, relUseWalletFirst, relcorpSelection,
                    svwAirlines, svwWaitlist, switchUseWalletFirst, tblAdults, tblChildren,
                    tblInfants, tlCvc, tlVoucherCode, toolbarBookingConfirmation,
                    tvwAirlinesQuickBook, tvwAkeedCareContact, tvwAlertDesc, tvwAlertTitle,
                    tvwBookingConfirmationTitle, tvwCabinLabel, tvwCabinSelected,
                    tvwCardPaymentLabel, tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo,
                    tvwCompanyLabel, tvwConfirmationFeesLabel, tvwCorporatePaymentLabel,
                    tvwCorporateSelected, tvwCouponCodeLabel, tvwCreditCardNumber,
                    tvwCreditCardPaymentLabel, tvwCvcLabel, tvwDateDuration, tvwDepTimeRange,
                    tvwDepTimeRangeLabel, tvwDiscountPercEsal, tvwEmployeeNotesLabel,
                    tvwEsalPaymentLabel, tvwInitApprovalProcessLabel, tvwMaxBudgetLabel,
                    tvwMaxPrice, tvwMaxStops, tvwMaxStopsLabel, tvwMaxTripDuration,
                    tvwMaxTripDurationLabel, tvwPassengerLabel, tvwPassengerQty,
                    tvwPaymentMethodLabel, tvwPaymentsWillBeChargedLabel, tvwPreferencesLabel,
                    tvwPurposeLabel, tvwPurposeSelected, tvwReturnTimeRange,
                    tvwReturnTimeRangeLabel, tvwTermsAndCon, tvwTermsAndConAgree, tvwTotalPrice,
                    tvwTripTaxesLabel, tvwTripTotalLabel, tvwUseWalletFirstLabel,
                    tvwVoucherDiscount, tvwWalletBreakdownRestricted, tvwWalletCurrentAmount,
                    txtCvc, txtEmployeeNotes, txtVoucherCode, viewCircleLeft, viewCircleRight,
                    vwBrokenLineWallet);
        }
        // Reached only after a break, with id holding the failed lookup's id. getResourceName
        // turns it into the package:type/entry form, for example a name ending in id/brokenLine1,
        // so the message names the layout id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException, so callers are not
        // forced to catch it; both inflate overloads let it propagate to their callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
