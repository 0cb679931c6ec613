/*
 * Holds typed, final references to the views of the activity_quick_booking_details layout, so
 * callers read named fields instead of repeating findViewById. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or hands an already inflated
 * root straight to bind. bind casts the root to LinearLayout and then looks up each required child
 * by its id in a fixed order. It stops at the first absent child and throws a NullPointerException
 * that names that id's resource. Only when every lookup succeeds does bind call the private
 * constructor, which copies each view into its field; after that the instance never changes.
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
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

/**
 * Implements ViewBinding, whose only abstract member is getRoot; everything else here is a public
 * final field or a static factory. The private constructor runs only from bind, after bind has
 * checked each looked-up view for null, so the fields a caller reads are set from views found in
 * the same inflated tree. A held binding keeps strong references to all of these views, so the
 * whole tree stays reachable for as long as the binding object does.
 */
public final class ActivityQuickBookingDetailsBinding implements ViewBinding {

   /**
    * Same object as activityQuickBookingDetails, because bind passes its one root, cast to
    * LinearLayout, for both constructor parameters. It is private and reached only through
    * getRoot, while the public alias below gives direct field access to the identical view.
    */
   private final LinearLayout rootView;

   /**
    * Public alias of the root view, not found by an id lookup. It therefore can't be reported as
    * missing; it can only have the wrong type, and bind's cast surfaces that as a
    * ClassCastException before any child lookup runs.
    */
   public final LinearLayout activityQuickBookingDetails;

   /**
    * Material AppBarLayout. Its lookup is the first in bind, so a root that contains none of the
    * required ids fails on this one and the thrown message names appBarBookingDetails.
    */
   public final AppBarLayout appBarBookingDetails;

   /**
    * Typed as plain View, so bind checks only that some view carries this id. Changing the widget
    * class behind the id in the layout can never make binding fail for this field, only removing
    * the id can.
    */
   public final View brokenLine1;

   /**
    * ImageButton extends ImageView, not Button, so this field and the two Button fields below are
    * not interchangeable. Replacing this widget with a Button in the layout would fail the cast at
    * its lookup in bind.
    */
   public final ImageButton btnBack;

   /**
    * Any Button subclass with this id satisfies the field, including AppCompatButton and
    * MaterialButton; an ImageButton would not, since it sits on a different branch of the class
    * tree.
    */
   public final Button btnCancelQuickBooking;

   public final Button btnEditCreditCard;

   /**
    * Button extends TextView, so this field also offers the TextView text API to callers without
    * any cast.
    */
   public final Button btnSaveChangesBooking;

   /**
    * androidx CardView; MaterialCardView extends it and also binds here. The CardView fields from
    * here through cardWarning each need their own id in the layout, even when one card sits inside
    * another, because each lookup is independent.
    */
   public final CardView cardAllPassengers;

   public final CardView cardBooking;

   public final CardView cardDepartureWaitlist;

   public final CardView cardEmployeeNotes;

   public final CardView cardPaymentMethod;

   public final CardView cardPaymentMethodModify;

   public final CardView cardPreferences;

   public final CardView cardReturnWaitlist;

   public final CardView cardVoucher;

   /**
    * Last CardView field. Its lookup in bind comes after the other cards, so if several card ids
    * were absent, the error would name an earlier one instead of this one.
    */
   public final CardView cardWarning;

   /**
    * Declared as ImageButton, which does not implement Checkable, so this field exposes no
    * isChecked or setChecked. Whatever on or off state the screen shows for it has to be kept and
    * drawn by the code that uses the binding.
    */
   public final ImageButton cbCreditCard;

   /**
    * Same type as cbCreditCard, so the same rule holds: the view has no checked state of its own
    * through this field.
    */
   public final ImageButton cbEsalModify;

   /**
    * ImageView fields from here through imgWarning accept any ImageView subclass with the matching
    * id, including ImageButton and AppCompatImageView, so switching among those in the layout
    * keeps binding working.
    */
   public final ImageView imgCabins;

   public final ImageView imgCardIcon;

   public final ImageView imgCorporatePaymentLogo;

   public final ImageView imgCoupon;

   public final ImageView imgCreditCardPaymentIcon;

   public final ImageView imgCvvInfo;

   public final ImageView imgDepartureTimeFrom;

   public final ImageView imgDepartureTimeTo;

   public final ImageView imgDurations;

   public final ImageView imgEmployeeNotes;

   public final ImageView imgEsalLogo;

   public final ImageView imgEsalPaymentModify;

   public final ImageView imgInfo;

   public final ImageView imgMadaLogo;

   public final ImageView imgMasterCardLogo;

   /**
    * Each ImageView here is a separate field with its own id; two fields can't share one view
    * unless the layout gives them distinct ids, since each lookup returns the first descendant
    * carrying the requested id.
    */
   public final ImageView imgMaxBudget;

   public final ImageView imgPassengers;

   public final ImageView imgPayment;

   public final ImageView imgPaymentModify;

   public final ImageView imgPlaneDepart;

   public final ImageView imgPlaneIcon;

   public final ImageView imgPrefIcon;

   public final ImageView imgReturnPlaneIcon;

   public final ImageView imgReturnTimeFrom;

   public final ImageView imgReturnTimeTo;

   public final ImageView imgStops;

   public final ImageView imgUseWalletFirstWithCc;

   public final ImageView imgUseWalletFirstWithEsal;

   public final ImageView imgVisaLogo;

   public final ImageView imgWalletIcon;

   /**
    * Last ImageView field. As with the others, a missing id here throws from bind and does not
    * yield a null field, so code that reads it never needs a null check.
    */
   public final ImageView imgWarning;

   /**
    * line1 through line5 are plain Views found independently by id. Their numeric suffixes play no
    * part in bind, which neither orders nor groups them beyond its alphabetical lookup sequence.
    */
   public final View line1;

   public final View line2;

   public final View line3;

   public final View line4;

   public final View line5;

   /**
    * Plain View like the numbered lines; any widget class may carry this id in the layout without
    * breaking the binding.
    */
   public final View lineCreditCardModify;

   public final View lineEsalAccount;

   /**
    * LinearLayout fields accept subclasses too: TableLayout, RadioGroup and TextInputLayout all
    * extend LinearLayout, so any of them with this id would still bind.
    */
   public final LinearLayout lnrBaggagesInbound;

   public final LinearLayout lnrBaggagesOutbound;

   public final LinearLayout lnrDepDuration;

   /**
    * Paired by name with lnrDepDuration; the two are separate lookups, so removing one id from the
    * layout fails bind even if the other is still there.
    */
   public final LinearLayout lnrRetDuration;

   /**
    * ProgressBar covers both indeterminate and horizontal styles, and subclasses such as SeekBar
    * also satisfy this type; a custom spinner that is not a ProgressBar would fail the cast.
    */
   public final ProgressBar pbarLoadAirlines;

   /**
    * Second ProgressBar, bound separately from pbarLoadAirlines; each has its own id and neither
    * lookup depends on the other.
    */
   public final ProgressBar progressVoucher;

   /**
    * RelativeLayout fields from here through relWalletPaymentMethod need the layout to use
    * RelativeLayout or a subclass for each id. Switching one of them to ConstraintLayout or
    * FrameLayout, which do not extend RelativeLayout, makes bind throw ClassCastException at that
    * lookup.
    */
   public final RelativeLayout relAirlinesHeader;

   public final RelativeLayout relApprovalStatus;

   public final RelativeLayout relCabinQuickBook;

   public final RelativeLayout relCardAllPassengers;

   public final RelativeLayout relCardBooking;

   public final RelativeLayout relCardCvc;

   public final RelativeLayout relCardDepartureWaitlist;

   public final RelativeLayout relCardDetails;

   public final RelativeLayout relCardInfo;

   public final RelativeLayout relCardPaymentMethod;

   public final RelativeLayout relCardPaymentMethodModify;

   public final RelativeLayout relCardPreferences;

   public final RelativeLayout relCardReturnWaitlist;

   public final RelativeLayout relCardVoucher;

   public final RelativeLayout relCorpPolicyDetails;

   public final RelativeLayout relCorporateDetails;

   public final RelativeLayout relCorporatePaymentMethod;

   public final RelativeLayout relCouponHeader;

   /**
    * relCreditCardPayment, relCreditCardPaymentMethod and relCreditCardPaymentType are three
    * distinct ids and three distinct lookups; the shared prefix gives them no relation inside this
    * class.
    */
   public final RelativeLayout relCreditCardPayment;

   public final RelativeLayout relCreditCardPaymentMethod;

   public final RelativeLayout relCreditCardPaymentType;

   public final RelativeLayout relDepartureHeader;

   public final RelativeLayout relDepartureTimeFrom;

   public final RelativeLayout relDepartureTimeTo;

   public final RelativeLayout relEmployeeNotesHeader;

   public final RelativeLayout relEnterVoucher;

   public final RelativeLayout relEsalDetails;

   public final RelativeLayout relEsalPaymentMethod;

   public final RelativeLayout relEsalPaymentModify;

   public final RelativeLayout relFromTime;

   public final RelativeLayout relMaxBudget;

   public final RelativeLayout relMaxDuration;

   public final RelativeLayout relMaxPriceDetails;

   public final RelativeLayout relPassengerHeader;

   public final RelativeLayout relPaymentHeader;

   public final RelativeLayout relPaymentHeaderModify;

   public final RelativeLayout relPrefHeader;

   public final RelativeLayout relReturnHeader;

   public final RelativeLayout relReturnPref;

   public final RelativeLayout relReturnTimeFrom;

   public final RelativeLayout relReturnTimeTo;

   public final RelativeLayout relStops;

   public final RelativeLayout relToTime;

   public final RelativeLayout relTotalCorporate;

   public final RelativeLayout relUseWalletFirst;

   public final RelativeLayout relWalletDetails;

   public final RelativeLayout relWalletFirstWithCc;

   public final RelativeLayout relWalletFirstWithEsal;

   /**
    * Last RelativeLayout field; its lookup closes the RelativeLayout run in bind before the
    * ScrollView lookup.
    */
   public final RelativeLayout relWalletPaymentMethod;

   /**
    * Framework ScrollView. androidx NestedScrollView extends FrameLayout rather than ScrollView,
    * so putting one under this id would fail the cast in bind.
    */
   public final ScrollView svwQuickBookingDetails;

   /**
    * Framework android.widget.Switch specifically. SwitchCompat extends CompoundButton, not
    * Switch, so a layout using it under this id would throw ClassCastException at the lookup
    * instead of binding.
    */
   public final Switch switchUseWalletFirst;

   /**
    * TableLayout extends LinearLayout, so this field can also be handed to code expecting a
    * LinearLayout; tblChildren, tblInfants and the two waitlist tables share this type.
    */
   public final TableLayout tblAdults;

   /**
    * Typed LinearLayout although the neighbouring tbl fields are TableLayout. A TableLayout still
    * binds here because it extends LinearLayout, but narrowing this field to TableLayout would
    * reject a plain LinearLayout under the same id.
    */
   public final LinearLayout tblAirlinesQuickBook;

   public final TableLayout tblChildren;

   public final TableLayout tblDepartureFlightsWaitlist;

   public final TableLayout tblInfants;

   public final TableLayout tblReturnFlightsWaitlist;

   /**
    * Plain View; as with the other line views, only the presence of its id is checked.
    */
   public final View timeRangeline2;

   /**
    * TextInputLayout extends LinearLayout and wraps an edit field in the layout, but txtCvc is
    * looked up separately by its own id, so the wrapper and the text field are independent fields
    * here.
    */
   public final TextInputLayout tlCvc;

   /**
    * Wrapper for the voucher input; txtVoucherCode is bound on its own, and its lookup runs near
    * the end of bind, long after this one.
    */
   public final TextInputLayout tlVoucherCode;

   /**
    * androidx.appcompat Toolbar, not android.widget.Toolbar; the two classes are unrelated, so the
    * layout must use the appcompat Toolbar or a subclass of it, such as MaterialToolbar, for this
    * id.
    */
   public final Toolbar toolbarBookingDetails;

   /**
    * TextView fields from here through tvwWarningSubLabel accept any TextView subclass with the
    * matching id, which includes Button, EditText and CheckBox, so such swaps in the layout keep
    * binding working.
    */
   public final TextView tvwAirlinesQuickBook;

   public final TextView tvwAirlinesToggleSelect;

   public final TextView tvwAkeedCareContact;

   public final TextView tvwApprovalStatusLabel;

   public final TextView tvwBaggageQtyInbound;

   public final TextView tvwBaggageQtyLabelInbound;

   public final TextView tvwBaggageQtyLabelOutbound;

   public final TextView tvwBaggageQtyOutbound;

   public final TextView tvwBookingDetailsTitle;

   public final TextView tvwCabinLabel;

   public final TextView tvwCabinSelected;

   public final TextView tvwCardLabel;

   /**
    * Distinct from tvwCreditCardNumber below; both ids must exist, and each field points at its
    * own view.
    */
   public final TextView tvwCardNumber;

   public final TextView tvwCardPaymentLabel;

   public final TextView tvwCarryOnInbound;

   public final TextView tvwCarryOnLabelInbound;

   public final TextView tvwCarryOnLabelOutbound;

   public final TextView tvwCarryOnOutbound;

   /**
    * Bound like every other TextView; the field holds the view only, so whatever amount it shows
    * is whatever text a caller sets.
    */
   public final TextView tvwCcSplitAmount;

   public final TextView tvwCityFrom;

   public final TextView tvwCityFullFrom;

   public final TextView tvwCityFullTo;

   public final TextView tvwCityTo;

   public final TextView tvwConfirmationFeesLabel;

   public final TextView tvwCorporateAmount;

   public final TextView tvwCorporateMethodLabel;

   public final TextView tvwCorporateName;

   /**
    * Separate from tvwCorporateName; bind requires both ids, so dropping either one from the
    * layout throws even when the other remains.
    */
   public final TextView tvwCorporateNameCenter;

   public final TextView tvwCorporateStatus;

   public final TextView tvwCorporateTotalLabel;

   public final TextView tvwCouponCodeLabel;

   public final TextView tvwCreditCardNumber;

   public final TextView tvwCreditCardPaymentLabel;

   public final TextView tvwCvcLabel;

   public final TextView tvwDateDuration;

   public final TextView tvwDepTimeRangeLabel;

   public final TextView tvwDepartureDateWaitlist;

   public final TextView tvwDepartureTimeRangeFrom;

   public final TextView tvwDepartureTimeRangeTo;

   public final TextView tvwDiscountPercEsal;

   public final TextView tvwEmployeeNotes;

   public final TextView tvwEmployeeNotesLabel;

   public final TextView tvwEsalLabel;

   public final TextView tvwEsalPaymentModifyLabel;

   public final TextView tvwEsalSplitAmount;

   public final TextView tvwFareRuleFlightInbound;

   public final TextView tvwFareRuleFlightOutbound;

   public final TextView tvwFlightLabel;

   public final TextView tvwMaxBudgetLabel;

   public final TextView tvwMaxStops;

   public final TextView tvwMaxStopsLabel;

   public final TextView tvwMaxTripDuration;

   public final TextView tvwMaxTripDurationLabel;

   public final TextView tvwMethodLabel;

   public final TextView tvwPassengerLabel;

   public final TextView tvwPassengerQty;

   public final TextView tvwPaymentMethodLabel;

   public final TextView tvwPaymentMethodLabelModify;

   public final TextView tvwPreferencesLabel;

   public final TextView tvwPurposeOfTravel;

   public final TextView tvwPurposeOfTravelLabel;

   public final TextView tvwReturnDateWaitlist;

   public final TextView tvwReturnFlightLabel;

   public final TextView tvwReturnTimeRangeFrom;

   public final TextView tvwReturnTimeRangeLabel;

   public final TextView tvwReturnTimeRangeTo;

   public final TextView tvwTotalPrice;

   public final TextView tvwTripTaxesLabel;

   public final TextView tvwTripTotalLabel;

   public final TextView tvwUseWalletFirstLabel;

   /**
    * One of a pair with tvwUseWalletFirstWithEsalAmount; each has its own lookup and neither falls
    * back to the other when absent.
    */
   public final TextView tvwUseWalletFirstWithCcAmount;

   public final TextView tvwUseWalletFirstWithEsalAmount;

   public final TextView tvwVoucherDiscount;

   public final TextView tvwWalletAmount;

   public final TextView tvwWalletBreakdownRestricted;

   public final TextView tvwWalletCurrentAmount;

   public final TextView tvwWalletFirstUsageWithCc;

   public final TextView tvwWalletFirstUsageWithEsal;

   public final TextView tvwWalletMethodLabel;

   public final TextView tvwWarningLabel;

   /**
    * Last TextView field; its lookup is the final TextView check in bind before the EditText
    * fields.
    */
   public final TextView tvwWarningSubLabel;

   /**
    * TextInputEditText extends EditText by way of AppCompatEditText and satisfies this type, while
    * a plain TextView under this id would fail the cast.
    */
   public final EditText txtCvc;

   public final EditText txtMaxBudget;

   /**
    * Third EditText field; like the others it must exist, so layouts that drop the voucher input
    * fail at bind time, not when the field is later read.
    */
   public final EditText txtVoucherCode;

   /**
    * Plain View; only the id's presence matters, so its shape or drawable can change freely in the
    * layout.
    */
   public final View viewCircleLeft;

   public final View viewCircleRight;

   public final View vwBackground;

   /**
    * Last field in declaration order and last parameter of the constructor; bind looks it up last
    * too, so it is named in the error only when every earlier id was found.
    */
   public final View vwBrokenLineWallet;

  /**
   * Private, so the only way to get an instance is bind. The constructor does no checks of its own
   * and copies each argument into the field of the same name. With so many parameters of one type,
   * arguments match purely by position: swapping two TextViews in bind's call would still compile
   * and leave two fields each pointing at the other's view.
   */
  private ActivityQuickBookingDetailsBinding(
    LinearLayout rootView,
    LinearLayout activityQuickBookingDetails,
    AppBarLayout appBarBookingDetails,
    View brokenLine1,
    ImageButton btnBack,
    Button btnCancelQuickBooking,
    Button btnEditCreditCard,
    Button btnSaveChangesBooking,
    CardView cardAllPassengers,
    CardView cardBooking,
    CardView cardDepartureWaitlist,
    CardView cardEmployeeNotes,
    CardView cardPaymentMethod,
    CardView cardPaymentMethodModify,
    CardView cardPreferences,
    CardView cardReturnWaitlist,
    CardView cardVoucher,
    CardView cardWarning,
    ImageButton cbCreditCard,
    ImageButton cbEsalModify,
    ImageView imgCabins,
    ImageView imgCardIcon,
    ImageView imgCorporatePaymentLogo,
    ImageView imgCoupon,
    ImageView imgCreditCardPaymentIcon,
    ImageView imgCvvInfo,
    ImageView imgDepartureTimeFrom,
    ImageView imgDepartureTimeTo,
    ImageView imgDurations,
    ImageView imgEmployeeNotes,
    ImageView imgEsalLogo,
    ImageView imgEsalPaymentModify,
    ImageView imgInfo,
    ImageView imgMadaLogo,
    ImageView imgMasterCardLogo,
    ImageView imgMaxBudget,
    ImageView imgPassengers,
    ImageView imgPayment,
    ImageView imgPaymentModify,
    ImageView imgPlaneDepart,
    ImageView imgPlaneIcon,
    ImageView imgPrefIcon,
    ImageView imgReturnPlaneIcon,
    ImageView imgReturnTimeFrom,
    ImageView imgReturnTimeTo,
    ImageView imgStops,
    ImageView imgUseWalletFirstWithCc,
    ImageView imgUseWalletFirstWithEsal,
    ImageView imgVisaLogo,
    ImageView imgWalletIcon,
    ImageView imgWarning,
    View line1,
    View line2,
    View line3,
    View line4,
    View line5,
    View lineCreditCardModify,
    View lineEsalAccount,
    LinearLayout lnrBaggagesInbound,
    LinearLayout lnrBaggagesOutbound,
    LinearLayout lnrDepDuration,
    LinearLayout lnrRetDuration,
    ProgressBar pbarLoadAirlines,
    ProgressBar progressVoucher,
    RelativeLayout relAirlinesHeader,
    RelativeLayout relApprovalStatus,
    RelativeLayout relCabinQuickBook,
    RelativeLayout relCardAllPassengers,
    RelativeLayout relCardBooking,
    RelativeLayout relCardCvc,
    RelativeLayout relCardDepartureWaitlist,
    RelativeLayout relCardDetails,
    RelativeLayout relCardInfo,
    RelativeLayout relCardPaymentMethod,
    RelativeLayout relCardPaymentMethodModify,
    RelativeLayout relCardPreferences,
    RelativeLayout relCardReturnWaitlist,
    RelativeLayout relCardVoucher,
    RelativeLayout relCorpPolicyDetails,
    RelativeLayout relCorporateDetails,
    RelativeLayout relCorporatePaymentMethod,
    RelativeLayout relCouponHeader,
    RelativeLayout relCreditCardPayment,
    RelativeLayout relCreditCardPaymentMethod,
    RelativeLayout relCreditCardPaymentType,
    RelativeLayout relDepartureHeader,
    RelativeLayout relDepartureTimeFrom,
    RelativeLayout relDepartureTimeTo,
    RelativeLayout relEmployeeNotesHeader,
    RelativeLayout relEnterVoucher,
    RelativeLayout relEsalDetails,
    RelativeLayout relEsalPaymentMethod,
    RelativeLayout relEsalPaymentModify,
    RelativeLayout relFromTime,
    RelativeLayout relMaxBudget,
    RelativeLayout relMaxDuration,
    RelativeLayout relMaxPriceDetails,
    RelativeLayout relPassengerHeader,
    RelativeLayout relPaymentHeader,
    RelativeLayout relPaymentHeaderModify,
    RelativeLayout relPrefHeader,
    RelativeLayout relReturnHeader,
    RelativeLayout relReturnPref,
    RelativeLayout relReturnTimeFrom,
    RelativeLayout relReturnTimeTo,
    RelativeLayout relStops,
    RelativeLayout relToTime,
    RelativeLayout relTotalCorporate,
    RelativeLayout relUseWalletFirst,
    RelativeLayout relWalletDetails,
    RelativeLayout relWalletFirstWithCc,
    RelativeLayout relWalletFirstWithEsal,
    RelativeLayout relWalletPaymentMethod,
    ScrollView svwQuickBookingDetails,
    Switch switchUseWalletFirst,
    TableLayout tblAdults,
    LinearLayout tblAirlinesQuickBook,
    TableLayout tblChildren,
    TableLayout tblDepartureFlightsWaitlist,
    TableLayout tblInfants,
    TableLayout tblReturnFlightsWaitlist,
    View timeRangeline2,
    TextInputLayout tlCvc,
    TextInputLayout tlVoucherCode,
    Toolbar toolbarBookingDetails,
    TextView tvwAirlinesQuickBook,
    TextView tvwAirlinesToggleSelect,
    TextView tvwAkeedCareContact,
    TextView tvwApprovalStatusLabel,
    TextView tvwBaggageQtyInbound,
    TextView tvwBaggageQtyLabelInbound,
    TextView tvwBaggageQtyLabelOutbound,
    TextView tvwBaggageQtyOutbound,
    TextView tvwBookingDetailsTitle,
    TextView tvwCabinLabel,
    TextView tvwCabinSelected,
    TextView tvwCardLabel,
    TextView tvwCardNumber,
    TextView tvwCardPaymentLabel,
    TextView tvwCarryOnInbound,
    TextView tvwCarryOnLabelInbound,
    TextView tvwCarryOnLabelOutbound,
    TextView tvwCarryOnOutbound,
    TextView tvwCcSplitAmount,
    TextView tvwCityFrom,
    TextView tvwCityFullFrom,
    TextView tvwCityFullTo,
    TextView tvwCityTo,
    TextView tvwConfirmationFeesLabel,
    TextView tvwCorporateAmount,
    TextView tvwCorporateMethodLabel,
    TextView tvwCorporateName,
    TextView tvwCorporateNameCenter,
    TextView tvwCorporateStatus,
    TextView tvwCorporateTotalLabel,
    TextView tvwCouponCodeLabel,
    TextView tvwCreditCardNumber,
    TextView tvwCreditCardPaymentLabel,
    TextView tvwCvcLabel,
    TextView tvwDateDuration,
    TextView tvwDepTimeRangeLabel,
    TextView tvwDepartureDateWaitlist,
    TextView tvwDepartureTimeRangeFrom,
    TextView tvwDepartureTimeRangeTo,
    TextView tvwDiscountPercEsal,
    TextView tvwEmployeeNotes,
    TextView tvwEmployeeNotesLabel,
    TextView tvwEsalLabel,
    TextView tvwEsalPaymentModifyLabel,
    TextView tvwEsalSplitAmount,
    TextView tvwFareRuleFlightInbound,
    TextView tvwFareRuleFlightOutbound,
    TextView tvwFlightLabel,
    TextView tvwMaxBudgetLabel,
    TextView tvwMaxStops,
    TextView tvwMaxStopsLabel,
    TextView tvwMaxTripDuration,
    TextView tvwMaxTripDurationLabel,
    TextView tvwMethodLabel,
    TextView tvwPassengerLabel,
    TextView tvwPassengerQty,
    TextView tvwPaymentMethodLabel,
    TextView tvwPaymentMethodLabelModify,
    TextView tvwPreferencesLabel,
    TextView tvwPurposeOfTravel,
    TextView tvwPurposeOfTravelLabel,
    TextView tvwReturnDateWaitlist,
    TextView tvwReturnFlightLabel,
    TextView tvwReturnTimeRangeFrom,
    TextView tvwReturnTimeRangeLabel,
    TextView tvwReturnTimeRangeTo,
    TextView tvwTotalPrice,
    TextView tvwTripTaxesLabel,
    TextView tvwTripTotalLabel,
    TextView tvwUseWalletFirstLabel,
    TextView tvwUseWalletFirstWithCcAmount,
    TextView tvwUseWalletFirstWithEsalAmount,
    TextView tvwVoucherDiscount,
    TextView tvwWalletAmount,
    TextView tvwWalletBreakdownRestricted,
    TextView tvwWalletCurrentAmount,
    TextView tvwWalletFirstUsageWithCc,
    TextView tvwWalletFirstUsageWithEsal,
    TextView tvwWalletMethodLabel,
    TextView tvwWarningLabel,
    TextView tvwWarningSubLabel,
    EditText txtCvc,
    EditText txtMaxBudget,
    EditText txtVoucherCode,
    View viewCircleLeft,
    View viewCircleRight,
    View vwBackground,
    View vwBrokenLineWallet) {
    // rootView and activityQuickBookingDetails receive the same reference from bind, so getRoot
    // and the public alias always agree.
    this.rootView = rootView;
    this.activityQuickBookingDetails = activityQuickBookingDetails;
    this.appBarBookingDetails = appBarBookingDetails;
    this.brokenLine1 = brokenLine1;
    this.btnBack = btnBack;
    this.btnCancelQuickBooking = btnCancelQuickBooking;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnSaveChangesBooking = btnSaveChangesBooking;
    this.cardAllPassengers = cardAllPassengers;
    this.cardBooking = cardBooking;
    this.cardDepartureWaitlist = cardDepartureWaitlist;
    this.cardEmployeeNotes = cardEmployeeNotes;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardPaymentMethodModify = cardPaymentMethodModify;
    this.cardPreferences = cardPreferences;
    this.cardReturnWaitlist = cardReturnWaitlist;
    this.cardVoucher = cardVoucher;
    this.cardWarning = cardWarning;
    this.cbCreditCard = cbCreditCard;
    this.cbEsalModify = cbEsalModify;
    this.imgCabins = imgCabins;
    this.imgCardIcon = imgCardIcon;
    this.imgCorporatePaymentLogo = imgCorporatePaymentLogo;
    this.imgCoupon = imgCoupon;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgDepartureTimeFrom = imgDepartureTimeFrom;
    this.imgDepartureTimeTo = imgDepartureTimeTo;
    this.imgDurations = imgDurations;
    this.imgEmployeeNotes = imgEmployeeNotes;
    // Assignment order follows the parameter list and has no effect of its own: all fields are
    // final, independent and assigned once before the constructor returns.
    this.imgEsalLogo = imgEsalLogo;
    this.imgEsalPaymentModify = imgEsalPaymentModify;
    this.imgInfo = imgInfo;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgMaxBudget = imgMaxBudget;
    this.imgPassengers = imgPassengers;
    this.imgPayment = imgPayment;
    this.imgPaymentModify = imgPaymentModify;
    this.imgPlaneDepart = imgPlaneDepart;
    this.imgPlaneIcon = imgPlaneIcon;
    this.imgPrefIcon = imgPrefIcon;
    this.imgReturnPlaneIcon = imgReturnPlaneIcon;
    this.imgReturnTimeFrom = imgReturnTimeFrom;
    this.imgReturnTimeTo = imgReturnTimeTo;
    this.imgStops = imgStops;
    this.imgUseWalletFirstWithCc = imgUseWalletFirstWithCc;
    this.imgUseWalletFirstWithEsal = imgUseWalletFirstWithEsal;
    this.imgVisaLogo = imgVisaLogo;
    this.imgWalletIcon = imgWalletIcon;
    this.imgWarning = imgWarning;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.lineCreditCardModify = lineCreditCardModify;
    this.lineEsalAccount = lineEsalAccount;
    this.lnrBaggagesInbound = lnrBaggagesInbound;
    this.lnrBaggagesOutbound = lnrBaggagesOutbound;
    this.lnrDepDuration = lnrDepDuration;
    this.lnrRetDuration = lnrRetDuration;
    this.pbarLoadAirlines = pbarLoadAirlines;
    this.progressVoucher = progressVoucher;
    this.relAirlinesHeader = relAirlinesHeader;
    this.relApprovalStatus = relApprovalStatus;
    this.relCabinQuickBook = relCabinQuickBook;
    this.relCardAllPassengers = relCardAllPassengers;
    this.relCardBooking = relCardBooking;
    this.relCardCvc = relCardCvc;
    this.relCardDepartureWaitlist = relCardDepartureWaitlist;
    this.relCardDetails = relCardDetails;
    this.relCardInfo = relCardInfo;
    this.relCardPaymentMethod = relCardPaymentMethod;
    this.relCardPaymentMethodModify = relCardPaymentMethodModify;
    this.relCardPreferences = relCardPreferences;
    this.relCardReturnWaitlist = relCardReturnWaitlist;
    this.relCardVoucher = relCardVoucher;
    this.relCorpPolicyDetails = relCorpPolicyDetails;
    this.relCorporateDetails = relCorporateDetails;
    this.relCorporatePaymentMethod = relCorporatePaymentMethod;
    this.relCouponHeader = relCouponHeader;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentMethod = relCreditCardPaymentMethod;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relDepartureHeader = relDepartureHeader;
    this.relDepartureTimeFrom = relDepartureTimeFrom;
    this.relDepartureTimeTo = relDepartureTimeTo;
    this.relEmployeeNotesHeader = relEmployeeNotesHeader;
    this.relEnterVoucher = relEnterVoucher;
    this.relEsalDetails = relEsalDetails;
    this.relEsalPaymentMethod = relEsalPaymentMethod;
    this.relEsalPaymentModify = relEsalPaymentModify;
    this.relFromTime = relFromTime;
    this.relMaxBudget = relMaxBudget;
    this.relMaxDuration = relMaxDuration;
    this.relMaxPriceDetails = relMaxPriceDetails;
    this.relPassengerHeader = relPassengerHeader;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentHeaderModify = relPaymentHeaderModify;
    this.relPrefHeader = relPrefHeader;
    this.relReturnHeader = relReturnHeader;
    this.relReturnPref = relReturnPref;
    this.relReturnTimeFrom = relReturnTimeFrom;
    this.relReturnTimeTo = relReturnTimeTo;
    this.relStops = relStops;
    this.relToTime = relToTime;
    this.relTotalCorporate = relTotalCorporate;
    this.relUseWalletFirst = relUseWalletFirst;
    this.relWalletDetails = relWalletDetails;
    this.relWalletFirstWithCc = relWalletFirstWithCc;
    this.relWalletFirstWithEsal = relWalletFirstWithEsal;
    this.relWalletPaymentMethod = relWalletPaymentMethod;
    this.svwQuickBookingDetails = svwQuickBookingDetails;
    this.switchUseWalletFirst = switchUseWalletFirst;
    this.tblAdults = tblAdults;
    this.tblAirlinesQuickBook = tblAirlinesQuickBook;
    this.tblChildren = tblChildren;
    this.tblDepartureFlightsWaitlist = tblDepartureFlightsWaitlist;
    this.tblInfants = tblInfants;
    this.tblReturnFlightsWaitlist = tblReturnFlightsWaitlist;
    this.timeRangeline2 = timeRangeline2;
    this.tlCvc = tlCvc;
    this.tlVoucherCode = tlVoucherCode;
    this.toolbarBookingDetails = toolbarBookingDetails;
    this.tvwAirlinesQuickBook = tvwAirlinesQuickBook;
    this.tvwAirlinesToggleSelect = tvwAirlinesToggleSelect;
    this.tvwAkeedCareContact = tvwAkeedCareContact;
    this.tvwApprovalStatusLabel = tvwApprovalStatusLabel;
    this.tvwBaggageQtyInbound = tvwBaggageQtyInbound;
    this.tvwBaggageQtyLabelInbound = tvwBaggageQtyLabelInbound;
    this.tvwBaggageQtyLabelOutbound = tvwBaggageQtyLabelOutbound;
    this.tvwBaggageQtyOutbound = tvwBaggageQtyOutbound;
    this.tvwBookingDetailsTitle = tvwBookingDetailsTitle;
    this.tvwCabinLabel = tvwCabinLabel;
    this.tvwCabinSelected = tvwCabinSelected;
    this.tvwCardLabel = tvwCardLabel;
    this.tvwCardNumber = tvwCardNumber;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwCarryOnInbound = tvwCarryOnInbound;
    this.tvwCarryOnLabelInbound = tvwCarryOnLabelInbound;
    this.tvwCarryOnLabelOutbound = tvwCarryOnLabelOutbound;
    this.tvwCarryOnOutbound = tvwCarryOnOutbound;
    this.tvwCcSplitAmount = tvwCcSplitAmount;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwConfirmationFeesLabel = tvwConfirmationFeesLabel;
    this.tvwCorporateAmount = tvwCorporateAmount;
    this.tvwCorporateMethodLabel = tvwCorporateMethodLabel;
    this.tvwCorporateName = tvwCorporateName;
    this.tvwCorporateNameCenter = tvwCorporateNameCenter;
    this.tvwCorporateStatus = tvwCorporateStatus;
    this.tvwCorporateTotalLabel = tvwCorporateTotalLabel;
    this.tvwCouponCodeLabel = tvwCouponCodeLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDateDuration = tvwDateDuration;
    this.tvwDepTimeRangeLabel = tvwDepTimeRangeLabel;
    this.tvwDepartureDateWaitlist = tvwDepartureDateWaitlist;
    this.tvwDepartureTimeRangeFrom = tvwDepartureTimeRangeFrom;
    this.tvwDepartureTimeRangeTo = tvwDepartureTimeRangeTo;
    this.tvwDiscountPercEsal = tvwDiscountPercEsal;
    this.tvwEmployeeNotes = tvwEmployeeNotes;
    this.tvwEmployeeNotesLabel = tvwEmployeeNotesLabel;
    this.tvwEsalLabel = tvwEsalLabel;
    this.tvwEsalPaymentModifyLabel = tvwEsalPaymentModifyLabel;
    this.tvwEsalSplitAmount = tvwEsalSplitAmount;
    this.tvwFareRuleFlightInbound = tvwFareRuleFlightInbound;
    this.tvwFareRuleFlightOutbound = tvwFareRuleFlightOutbound;
    this.tvwFlightLabel = tvwFlightLabel;
    this.tvwMaxBudgetLabel = tvwMaxBudgetLabel;
    this.tvwMaxStops = tvwMaxStops;
    this.tvwMaxStopsLabel = tvwMaxStopsLabel;
    this.tvwMaxTripDuration = tvwMaxTripDuration;
    this.tvwMaxTripDurationLabel = tvwMaxTripDurationLabel;
    this.tvwMethodLabel = tvwMethodLabel;
    this.tvwPassengerLabel = tvwPassengerLabel;
    this.tvwPassengerQty = tvwPassengerQty;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPaymentMethodLabelModify = tvwPaymentMethodLabelModify;
    this.tvwPreferencesLabel = tvwPreferencesLabel;
    this.tvwPurposeOfTravel = tvwPurposeOfTravel;
    this.tvwPurposeOfTravelLabel = tvwPurposeOfTravelLabel;
    this.tvwReturnDateWaitlist = tvwReturnDateWaitlist;
    this.tvwReturnFlightLabel = tvwReturnFlightLabel;
    this.tvwReturnTimeRangeFrom = tvwReturnTimeRangeFrom;
    this.tvwReturnTimeRangeLabel = tvwReturnTimeRangeLabel;
    this.tvwReturnTimeRangeTo = tvwReturnTimeRangeTo;
    this.tvwTotalPrice = tvwTotalPrice;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
    this.tvwTripTotalLabel = tvwTripTotalLabel;
    this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
    this.tvwUseWalletFirstWithCcAmount = tvwUseWalletFirstWithCcAmount;
    this.tvwUseWalletFirstWithEsalAmount = tvwUseWalletFirstWithEsalAmount;
    this.tvwVoucherDiscount = tvwVoucherDiscount;
    this.tvwWalletAmount = tvwWalletAmount;
    this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.tvwWalletFirstUsageWithCc = tvwWalletFirstUsageWithCc;
    this.tvwWalletFirstUsageWithEsal = tvwWalletFirstUsageWithEsal;
    this.tvwWalletMethodLabel = tvwWalletMethodLabel;
    this.tvwWarningLabel = tvwWarningLabel;
    this.tvwWarningSubLabel = tvwWarningSubLabel;
    this.txtCvc = txtCvc;
    this.txtMaxBudget = txtMaxBudget;
    this.txtVoucherCode = txtVoucherCode;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwBackground = vwBackground;
    // After this last assignment every final field is set; Java requires each final field to be
    // assigned exactly once on every path through the constructor, and this one has a single
    // straight path.
    this.vwBrokenLineWallet = vwBrokenLineWallet;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout through a covariant override, so
   * callers get the root's concrete type without casting.
   */
  @Override
  public LinearLayout getRoot() {
    // Returns the stored reference rather than searching again; repeated calls give the same
    // instance, identical to activityQuickBookingDetails.
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent the inflater has no container to
   * build LayoutParams from, so the root's layout_ attributes do not become LayoutParams here;
   * whatever container later adds the view decides its params.
   */
  public static ActivityQuickBookingDetailsBinding inflate(LayoutInflater inflater) {
    // Passing false keeps the three-argument version away from its addView branch, so the null
    // parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets LayoutInflater attach; it attaches by hand instead. A
   * non-null parent still lets the inflater turn the root's layout_ attributes into LayoutParams
   * of the parent's type.
   */
  public static ActivityQuickBookingDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root itself rather than parent,
    // which is what bind needs. Passing true here would hand bind the parent, and bind's cast and
    // lookups would then run against the wrong view.
    View root = inflater.inflate(R.layout.activity_quick_booking_details, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // must pair true with a real container.
    if (attachToParent) {
      // The view is added to parent before bind runs, so if bind then throws for a missing id, the
      // inflated tree stays attached to parent.
      parent.addView(root);
    }
    // Both inflate methods finish here, so inflated and pre-inflated roots go through the same
    // lookups and the same failure handling.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout, including one inflated elsewhere.
   * rootView must be a LinearLayout and must contain each required id among its descendants;
   * otherwise this method throws and returns nothing.
   */
  public static ActivityQuickBookingDetailsBinding bind(View rootView) {

    // The cast runs before any lookup, so a root of another type fails here with
    // ClassCastException and never reaches the missing-id message.
    LinearLayout activityQuickBookingDetails = (LinearLayout) rootView;

    // Holds the id of the lookup in progress: each call assigns it inline, so at any break it
    // names the view that came back null. Java's definite-assignment rules accept the read of id
    // after the block because every break follows such an assignment and the block otherwise ends
    // in return.
    int id;
    // Labeled block used as a single failure exit: any break jumps past the return to the error
    // code after the block, while success returns from inside it.
    missingId: {

      // findChildViewById searches rootView's descendants for the id and returns null when none
      // has it. Its generic result type is inferred from the variable, so a view of an
      // incompatible class throws ClassCastException on this assignment instead of being treated
      // as missing.
      AppBarLayout appBarBookingDetails = ViewBindings.findChildViewById(rootView, id = R.id.appBarBookingDetails);
      // Stops at the first absent view; the remaining lookups are skipped, so a layout missing
      // several ids reports only the earliest one in this order.
      if (appBarBookingDetails == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, matching the field and parameter order.
      // The order decides which id is named when several are missing and nothing else; for
      // example, if both btnBack and cardWarning were absent, btnBack comes first and the message
      // names btnBack.
      View brokenLine1 = ViewBindings.findChildViewById(rootView, id = R.id.brokenLine1);
      if (brokenLine1 == null) {
        break missingId;
      }

      // Resolved as ImageButton; the layout must give this id to an ImageButton or a subclass, or
      // the assignment fails with ClassCastException.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id = R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      Button btnCancelQuickBooking = ViewBindings.findChildViewById(rootView, id = R.id.btnCancelQuickBooking);
      if (btnCancelQuickBooking == null) {
        break missingId;
      }

      Button btnEditCreditCard = ViewBindings.findChildViewById(rootView, id = R.id.btnEditCreditCard);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      Button btnSaveChangesBooking = ViewBindings.findChildViewById(rootView, id = R.id.btnSaveChangesBooking);
      if (btnSaveChangesBooking == null) {
        break missingId;
      }

      // Every id in this block is required. A view that exists in only some layout variants, such
      // as those under a resource qualifier folder, would have to be present in each variant,
      // because bind has no optional path.
      CardView cardAllPassengers = ViewBindings.findChildViewById(rootView, id = R.id.cardAllPassengers);
      if (cardAllPassengers == null) {
        break missingId;
      }

      CardView cardBooking = ViewBindings.findChildViewById(rootView, id = R.id.cardBooking);
      if (cardBooking == null) {
        break missingId;
      }

      CardView cardDepartureWaitlist = ViewBindings.findChildViewById(rootView, id = R.id.cardDepartureWaitlist);
      if (cardDepartureWaitlist == null) {
        break missingId;
      }

      CardView cardEmployeeNotes = ViewBindings.findChildViewById(rootView, id = R.id.cardEmployeeNotes);
      if (cardEmployeeNotes == null) {
        break missingId;
      }

      CardView cardPaymentMethod = ViewBindings.findChildViewById(rootView, id = R.id.cardPaymentMethod);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      CardView cardPaymentMethodModify = ViewBindings.findChildViewById(rootView, id = R.id.cardPaymentMethodModify);
      if (cardPaymentMethodModify == null) {
        break missingId;
      }

      CardView cardPreferences = ViewBindings.findChildViewById(rootView, id = R.id.cardPreferences);
      if (cardPreferences == null) {
        break missingId;
      }

      CardView cardReturnWaitlist = ViewBindings.findChildViewById(rootView, id = R.id.cardReturnWaitlist);
      if (cardReturnWaitlist == null) {
        break missingId;
      }

      CardView cardVoucher = ViewBindings.findChildViewById(rootView, id = R.id.cardVoucher);
      if (cardVoucher == null) {
        break missingId;
      }

      CardView cardWarning = ViewBindings.findChildViewById(rootView, id = R.id.cardWarning);
      if (cardWarning == null) {
        break missingId;
      }

      // Found as ImageButton even though the name suggests a checkbox; a CheckBox under this id
      // would not pass, since CheckBox is not an ImageButton.
      ImageButton cbCreditCard = ViewBindings.findChildViewById(rootView, id = R.id.cbCreditCard);
      if (cbCreditCard == null) {
        break missingId;
      }

      ImageButton cbEsalModify = ViewBindings.findChildViewById(rootView, id = R.id.cbEsalModify);
      if (cbEsalModify == null) {
        break missingId;
      }

      // Each ImageView lookup also accepts an ImageButton under the same id, because ImageButton
      // extends ImageView.
      ImageView imgCabins = ViewBindings.findChildViewById(rootView, id = R.id.imgCabins);
      if (imgCabins == null) {
        break missingId;
      }

      ImageView imgCardIcon = ViewBindings.findChildViewById(rootView, id = R.id.imgCardIcon);
      if (imgCardIcon == null) {
        break missingId;
      }

      ImageView imgCorporatePaymentLogo = ViewBindings.findChildViewById(rootView, id = R.id.imgCorporatePaymentLogo);
      if (imgCorporatePaymentLogo == null) {
        break missingId;
      }

      ImageView imgCoupon = ViewBindings.findChildViewById(rootView, id = R.id.imgCoupon);
      if (imgCoupon == null) {
        break missingId;
      }

      ImageView imgCreditCardPaymentIcon = ViewBindings.findChildViewById(rootView, id = R.id.imgCreditCardPaymentIcon);
      if (imgCreditCardPaymentIcon == null) {
        break missingId;
      }

      ImageView imgCvvInfo = ViewBindings.findChildViewById(rootView, id = R.id.imgCvvInfo);
      if (imgCvvInfo == null) {
        break missingId;
      }

      ImageView imgDepartureTimeFrom = ViewBindings.findChildViewById(rootView, id = R.id.imgDepartureTimeFrom);
      if (imgDepartureTimeFrom == null) {
        break missingId;
      }

      ImageView imgDepartureTimeTo = ViewBindings.findChildViewById(rootView, id = R.id.imgDepartureTimeTo);
      if (imgDepartureTimeTo == null) {
        break missingId;
      }

      ImageView imgDurations = ViewBindings.findChildViewById(rootView, id = R.id.imgDurations);
      if (imgDurations == null) {
        break missingId;
      }

      ImageView imgEmployeeNotes = ViewBindings.findChildViewById(rootView, id = R.id.imgEmployeeNotes);
      if (imgEmployeeNotes == null) {
        break missingId;
      }

      ImageView imgEsalLogo = ViewBindings.findChildViewById(rootView, id = R.id.imgEsalLogo);
      if (imgEsalLogo == null) {
        break missingId;
      }

      ImageView imgEsalPaymentModify = ViewBindings.findChildViewById(rootView, id = R.id.imgEsalPaymentModify);
      if (imgEsalPaymentModify == null) {
        break missingId;
      }

      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id = R.id.imgInfo);
      if (imgInfo == null) {
        break missingId;
      }

      ImageView imgMadaLogo = ViewBindings.findChildViewById(rootView, id = R.id.imgMadaLogo);
      if (imgMadaLogo == null) {
        break missingId;
      }

      ImageView imgMasterCardLogo = ViewBindings.findChildViewById(rootView, id = R.id.imgMasterCardLogo);
      if (imgMasterCardLogo == null) {
        break missingId;
      }

      ImageView imgMaxBudget = ViewBindings.findChildViewById(rootView, id = R.id.imgMaxBudget);
      if (imgMaxBudget == null) {
        break missingId;
      }

      ImageView imgPassengers = ViewBindings.findChildViewById(rootView, id = R.id.imgPassengers);
      if (imgPassengers == null) {
        break missingId;
      }

      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id = R.id.imgPayment);
      if (imgPayment == null) {
        break missingId;
      }

      ImageView imgPaymentModify = ViewBindings.findChildViewById(rootView, id = R.id.imgPaymentModify);
      if (imgPaymentModify == null) {
        break missingId;
      }

      ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, id = R.id.imgPlaneDepart);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      ImageView imgPlaneIcon = ViewBindings.findChildViewById(rootView, id = R.id.imgPlaneIcon);
      if (imgPlaneIcon == null) {
        break missingId;
      }

      ImageView imgPrefIcon = ViewBindings.findChildViewById(rootView, id = R.id.imgPrefIcon);
      if (imgPrefIcon == null) {
        break missingId;
      }

      ImageView imgReturnPlaneIcon = ViewBindings.findChildViewById(rootView, id = R.id.imgReturnPlaneIcon);
      if (imgReturnPlaneIcon == null) {
        break missingId;
      }

      ImageView imgReturnTimeFrom = ViewBindings.findChildViewById(rootView, id = R.id.imgReturnTimeFrom);
      if (imgReturnTimeFrom == null) {
        break missingId;
      }

      ImageView imgReturnTimeTo = ViewBindings.findChildViewById(rootView, id = R.id.imgReturnTimeTo);
      if (imgReturnTimeTo == null) {
        break missingId;
      }

      ImageView imgStops = ViewBindings.findChildViewById(rootView, id = R.id.imgStops);
      if (imgStops == null) {
        break missingId;
      }

      ImageView imgUseWalletFirstWithCc = ViewBindings.findChildViewById(rootView, id = R.id.imgUseWalletFirstWithCc);
      if (imgUseWalletFirstWithCc == null) {
        break missingId;
      }

      ImageView imgUseWalletFirstWithEsal = ViewBindings.findChildViewById(rootView, id = R.id.imgUseWalletFirstWithEsal);
      if (imgUseWalletFirstWithEsal == null) {
        break missingId;
      }

      ImageView imgVisaLogo = ViewBindings.findChildViewById(rootView, id = R.id.imgVisaLogo);
      if (imgVisaLogo == null) {
        break missingId;
      }

      ImageView imgWalletIcon = ViewBindings.findChildViewById(rootView, id = R.id.imgWalletIcon);
      if (imgWalletIcon == null) {
        break missingId;
      }

      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id = R.id.imgWarning);
      if (imgWarning == null) {
        break missingId;
      }

      // Lookups into the plain View fields can fail only by absence; no widget class can fail this
      // assignment.
      View line1 = ViewBindings.findChildViewById(rootView, id = R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      View line2 = ViewBindings.findChildViewById(rootView, id = R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      View line3 = ViewBindings.findChildViewById(rootView, id = R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      View line4 = ViewBindings.findChildViewById(rootView, id = R.id.line4);
      if (line4 == null) {
        break missingId;
      }

      View line5 = ViewBindings.findChildViewById(rootView, id = R.id.line5);
      if (line5 == null) {
        break missingId;
      }

      View lineCreditCardModify = ViewBindings.findChildViewById(rootView, id = R.id.lineCreditCardModify);
      if (lineCreditCardModify == null) {
        break missingId;
      }

      View lineEsalAccount = ViewBindings.findChildViewById(rootView, id = R.id.lineEsalAccount);
      if (lineEsalAccount == null) {
        break missingId;
      }

      // LinearLayout lookups succeed for TableLayout and TextInputLayout views too, so only
      // absence or an unrelated ViewGroup class under this id stops bind here.
      LinearLayout lnrBaggagesInbound = ViewBindings.findChildViewById(rootView, id = R.id.lnrBaggagesInbound);
      if (lnrBaggagesInbound == null) {
        break missingId;
      }

      LinearLayout lnrBaggagesOutbound = ViewBindings.findChildViewById(rootView, id = R.id.lnrBaggagesOutbound);
      if (lnrBaggagesOutbound == null) {
        break missingId;
      }

      LinearLayout lnrDepDuration = ViewBindings.findChildViewById(rootView, id = R.id.lnrDepDuration);
      if (lnrDepDuration == null) {
        break missingId;
      }

      LinearLayout lnrRetDuration = ViewBindings.findChildViewById(rootView, id = R.id.lnrRetDuration);
      if (lnrRetDuration == null) {
        break missingId;
      }

      // Fails on absence or on a non-ProgressBar view; SeekBar and other ProgressBar subclasses
      // pass.
      ProgressBar pbarLoadAirlines = ViewBindings.findChildViewById(rootView, id = R.id.pbarLoadAirlines);
      if (pbarLoadAirlines == null) {
        break missingId;
      }

      ProgressBar progressVoucher = ViewBindings.findChildViewById(rootView, id = R.id.progressVoucher);
      if (progressVoucher == null) {
        break missingId;
      }

      // First of the RelativeLayout lookups; from here through relWalletPaymentMethod each id must
      // be a RelativeLayout or a subclass in the layout.
      RelativeLayout relAirlinesHeader = ViewBindings.findChildViewById(rootView, id = R.id.relAirlinesHeader);
      if (relAirlinesHeader == null) {
        break missingId;
      }

      RelativeLayout relApprovalStatus = ViewBindings.findChildViewById(rootView, id = R.id.relApprovalStatus);
      if (relApprovalStatus == null) {
        break missingId;
      }

      RelativeLayout relCabinQuickBook = ViewBindings.findChildViewById(rootView, id = R.id.relCabinQuickBook);
      if (relCabinQuickBook == null) {
        break missingId;
      }

      RelativeLayout relCardAllPassengers = ViewBindings.findChildViewById(rootView, id = R.id.relCardAllPassengers);
      if (relCardAllPassengers == null) {
        break missingId;
      }

      RelativeLayout relCardBooking = ViewBindings.findChildViewById(rootView, id = R.id.relCardBooking);
      if (relCardBooking == null) {
        break missingId;
      }

      RelativeLayout relCardCvc = ViewBindings.findChildViewById(rootView, id = R.id.relCardCvc);
      if (relCardCvc == null) {
        break missingId;
      }

      RelativeLayout relCardDepartureWaitlist = ViewBindings.findChildViewById(rootView, id = R.id.relCardDepartureWaitlist);
      if (relCardDepartureWaitlist == null) {
        break missingId;
      }

      RelativeLayout relCardDetails = ViewBindings.findChildViewById(rootView, id = R.id.relCardDetails);
      if (relCardDetails == null) {
        break missingId;
      }

      RelativeLayout relCardInfo = ViewBindings.findChildViewById(rootView, id = R.id.relCardInfo);
      if (relCardInfo == null) {
        break missingId;
      }

      RelativeLayout relCardPaymentMethod = ViewBindings.findChildViewById(rootView, id = R.id.relCardPaymentMethod);
      if (relCardPaymentMethod == null) {
        break missingId;
      }

      RelativeLayout relCardPaymentMethodModify = ViewBindings.findChildViewById(rootView, id = R.id.relCardPaymentMethodModify);
      if (relCardPaymentMethodModify == null) {
        break missingId;
      }

      RelativeLayout relCardPreferences = ViewBindings.findChildViewById(rootView, id = R.id.relCardPreferences);
      if (relCardPreferences == null) {
        break missingId;
      }

      RelativeLayout relCardReturnWaitlist = ViewBindings.findChildViewById(rootView, id = R.id.relCardReturnWaitlist);
      if (relCardReturnWaitlist == null) {
        break missingId;
      }

      RelativeLayout relCardVoucher = ViewBindings.findChildViewById(rootView, id = R.id.relCardVoucher);
      if (relCardVoucher == null) {
        break missingId;
      }

      RelativeLayout relCorpPolicyDetails = ViewBindings.findChildViewById(rootView, id = R.id.relCorpPolicyDetails);
      if (relCorpPolicyDetails == null) {
        break missingId;
      }

      RelativeLayout relCorporateDetails = ViewBindings.findChildViewById(rootView, id = R.id.relCorporateDetails);
      if (relCorporateDetails == null) {
        break missingId;
      }

      RelativeLayout relCorporatePaymentMethod = ViewBindings.findChildViewById(rootView, id = R.id.relCorporatePaymentMethod);
      if (relCorporatePaymentMethod == null) {
        break missingId;
      }

      RelativeLayout relCouponHeader = ViewBindings.findChildViewById(rootView, id = R.id.relCouponHeader);
      if (relCouponHeader == null) {
        break missingId;
      }

      // Each of the three credit card RelativeLayouts is checked on its own, so a missing one is
      // reported by its own id.
      RelativeLayout relCreditCardPayment = ViewBindings.findChildViewById(rootView, id = R.id.relCreditCardPayment);
      if (relCreditCardPayment == null) {
        break missingId;
      }

      RelativeLayout relCreditCardPaymentMethod = ViewBindings.findChildViewById(rootView, id = R.id.relCreditCardPaymentMethod);
      if (relCreditCardPaymentMethod == null) {
        break missingId;
      }

      RelativeLayout relCreditCardPaymentType = ViewBindings.findChildViewById(rootView, id = R.id.relCreditCardPaymentType);
      if (relCreditCardPaymentType == null) {
        break missingId;
      }

      RelativeLayout relDepartureHeader = ViewBindings.findChildViewById(rootView, id = R.id.relDepartureHeader);
      if (relDepartureHeader == null) {
        break missingId;
      }

      RelativeLayout relDepartureTimeFrom = ViewBindings.findChildViewById(rootView, id = R.id.relDepartureTimeFrom);
      if (relDepartureTimeFrom == null) {
        break missingId;
      }

      RelativeLayout relDepartureTimeTo = ViewBindings.findChildViewById(rootView, id = R.id.relDepartureTimeTo);
      if (relDepartureTimeTo == null) {
        break missingId;
      }

      RelativeLayout relEmployeeNotesHeader = ViewBindings.findChildViewById(rootView, id = R.id.relEmployeeNotesHeader);
      if (relEmployeeNotesHeader == null) {
        break missingId;
      }

      RelativeLayout relEnterVoucher = ViewBindings.findChildViewById(rootView, id = R.id.relEnterVoucher);
      if (relEnterVoucher == null) {
        break missingId;
      }

      RelativeLayout relEsalDetails = ViewBindings.findChildViewById(rootView, id = R.id.relEsalDetails);
      if (relEsalDetails == null) {
        break missingId;
      }

      RelativeLayout relEsalPaymentMethod = ViewBindings.findChildViewById(rootView, id = R.id.relEsalPaymentMethod);
      if (relEsalPaymentMethod == null) {
        break missingId;
      }

      RelativeLayout relEsalPaymentModify = ViewBindings.findChildViewById(rootView, id = R.id.relEsalPaymentModify);
      if (relEsalPaymentModify == null) {
        break missingId;
      }

      RelativeLayout relFromTime = ViewBindings.findChildViewById(rootView, id = R.id.relFromTime);
      if (relFromTime == null) {
        break missingId;
      }

      RelativeLayout relMaxBudget = ViewBindings.findChildViewById(rootView, id = R.id.relMaxBudget);
      if (relMaxBudget == null) {
        break missingId;
      }

      RelativeLayout relMaxDuration = ViewBindings.findChildViewById(rootView, id = R.id.relMaxDuration);
      if (relMaxDuration == null) {
        break missingId;
      }

      RelativeLayout relMaxPriceDetails = ViewBindings.findChildViewById(rootView, id = R.id.relMaxPriceDetails);
      if (relMaxPriceDetails == null) {
        break missingId;
      }

      RelativeLayout relPassengerHeader = ViewBindings.findChildViewById(rootView, id = R.id.relPassengerHeader);
      if (relPassengerHeader == null) {
        break missingId;
      }

      RelativeLayout relPaymentHeader = ViewBindings.findChildViewById(rootView, id = R.id.relPaymentHeader);
      if (relPaymentHeader == null) {
        break missingId;
      }

      RelativeLayout relPaymentHeaderModify = ViewBindings.findChildViewById(rootView, id = R.id.relPaymentHeaderModify);
      if (relPaymentHeaderModify == null) {
        break missingId;
      }

      RelativeLayout relPrefHeader = ViewBindings.findChildViewById(rootView, id = R.id.relPrefHeader);
      if (relPrefHeader == null) {
        break missingId;
      }

      RelativeLayout relReturnHeader = ViewBindings.findChildViewById(rootView, id = R.id.relReturnHeader);
      if (relReturnHeader == null) {
        break missingId;
      }

      RelativeLayout relReturnPref = ViewBindings.findChildViewById(rootView, id = R.id.relReturnPref);
      if (relReturnPref == null) {
        break missingId;
      }

      RelativeLayout relReturnTimeFrom = ViewBindings.findChildViewById(rootView, id = R.id.relReturnTimeFrom);
      if (relReturnTimeFrom == null) {
        break missingId;
      }

      RelativeLayout relReturnTimeTo = ViewBindings.findChildViewById(rootView, id = R.id.relReturnTimeTo);
      if (relReturnTimeTo == null) {
        break missingId;
      }

      RelativeLayout relStops = ViewBindings.findChildViewById(rootView, id = R.id.relStops);
      if (relStops == null) {
        break missingId;
      }

      RelativeLayout relToTime = ViewBindings.findChildViewById(rootView, id = R.id.relToTime);
      if (relToTime == null) {
        break missingId;
      }

      RelativeLayout relTotalCorporate = ViewBindings.findChildViewById(rootView, id = R.id.relTotalCorporate);
      if (relTotalCorporate == null) {
        break missingId;
      }

      RelativeLayout relUseWalletFirst = ViewBindings.findChildViewById(rootView, id = R.id.relUseWalletFirst);
      if (relUseWalletFirst == null) {
        break missingId;
      }

      RelativeLayout relWalletDetails = ViewBindings.findChildViewById(rootView, id = R.id.relWalletDetails);
      if (relWalletDetails == null) {
        break missingId;
      }

      RelativeLayout relWalletFirstWithCc = ViewBindings.findChildViewById(rootView, id = R.id.relWalletFirstWithCc);
      if (relWalletFirstWithCc == null) {
        break missingId;
      }

      RelativeLayout relWalletFirstWithEsal = ViewBindings.findChildViewById(rootView, id = R.id.relWalletFirstWithEsal);
      if (relWalletFirstWithEsal == null) {
        break missingId;
      }

      RelativeLayout relWalletPaymentMethod = ViewBindings.findChildViewById(rootView, id = R.id.relWalletPaymentMethod);
      if (relWalletPaymentMethod == null) {
        break missingId;
      }

      // Found among the descendants even though it may wrap many of the other views. Each lookup
      // starts again from rootView, so how deeply a view is nested does not matter to bind.
      ScrollView svwQuickBookingDetails = ViewBindings.findChildViewById(rootView, id = R.id.svwQuickBookingDetails);
      if (svwQuickBookingDetails == null) {
        break missingId;
      }

      // Cast to android.widget.Switch; a SwitchCompat under this id fails here with
      // ClassCastException rather than with the missing-id message.
      Switch switchUseWalletFirst = ViewBindings.findChildViewById(rootView, id = R.id.switchUseWalletFirst);
      if (switchUseWalletFirst == null) {
        break missingId;
      }

      TableLayout tblAdults = ViewBindings.findChildViewById(rootView, id = R.id.tblAdults);
      if (tblAdults == null) {
        break missingId;
      }

      // Assigned to a LinearLayout variable, so a TableLayout under this id passes just as a plain
      // LinearLayout would.
      LinearLayout tblAirlinesQuickBook = ViewBindings.findChildViewById(rootView, id = R.id.tblAirlinesQuickBook);
      if (tblAirlinesQuickBook == null) {
        break missingId;
      }

      TableLayout tblChildren = ViewBindings.findChildViewById(rootView, id = R.id.tblChildren);
      if (tblChildren == null) {
        break missingId;
      }

      TableLayout tblDepartureFlightsWaitlist = ViewBindings.findChildViewById(rootView, id = R.id.tblDepartureFlightsWaitlist);
      if (tblDepartureFlightsWaitlist == null) {
        break missingId;
      }

      TableLayout tblInfants = ViewBindings.findChildViewById(rootView, id = R.id.tblInfants);
      if (tblInfants == null) {
        break missingId;
      }

      TableLayout tblReturnFlightsWaitlist = ViewBindings.findChildViewById(rootView, id = R.id.tblReturnFlightsWaitlist);
      if (tblReturnFlightsWaitlist == null) {
        break missingId;
      }

      View timeRangeline2 = ViewBindings.findChildViewById(rootView, id = R.id.timeRangeline2);
      if (timeRangeline2 == null) {
        break missingId;
      }

      // Wrapper lookup only; the EditText inside it is found later as txtCvc, and the two lookups
      // neither depend on nor replace each other.
      TextInputLayout tlCvc = ViewBindings.findChildViewById(rootView, id = R.id.tlCvc);
      if (tlCvc == null) {
        break missingId;
      }

      TextInputLayout tlVoucherCode = ViewBindings.findChildViewById(rootView, id = R.id.tlVoucherCode);
      if (tlVoucherCode == null) {
        break missingId;
      }

      // Checked against the appcompat Toolbar class, so an android.widget.Toolbar here fails the
      // cast.
      Toolbar toolbarBookingDetails = ViewBindings.findChildViewById(rootView, id = R.id.toolbarBookingDetails);
      if (toolbarBookingDetails == null) {
        break missingId;
      }

      // First of the TextView lookups; Button and EditText views under these ids also pass, since
      // they extend TextView.
      TextView tvwAirlinesQuickBook = ViewBindings.findChildViewById(rootView, id = R.id.tvwAirlinesQuickBook);
      if (tvwAirlinesQuickBook == null) {
        break missingId;
      }

      TextView tvwAirlinesToggleSelect = ViewBindings.findChildViewById(rootView, id = R.id.tvwAirlinesToggleSelect);
      if (tvwAirlinesToggleSelect == null) {
        break missingId;
      }

      TextView tvwAkeedCareContact = ViewBindings.findChildViewById(rootView, id = R.id.tvwAkeedCareContact);
      if (tvwAkeedCareContact == null) {
        break missingId;
      }

      TextView tvwApprovalStatusLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwApprovalStatusLabel);
      if (tvwApprovalStatusLabel == null) {
        break missingId;
      }

      TextView tvwBaggageQtyInbound = ViewBindings.findChildViewById(rootView, id = R.id.tvwBaggageQtyInbound);
      if (tvwBaggageQtyInbound == null) {
        break missingId;
      }

      TextView tvwBaggageQtyLabelInbound = ViewBindings.findChildViewById(rootView, id = R.id.tvwBaggageQtyLabelInbound);
      if (tvwBaggageQtyLabelInbound == null) {
        break missingId;
      }

      TextView tvwBaggageQtyLabelOutbound = ViewBindings.findChildViewById(rootView, id = R.id.tvwBaggageQtyLabelOutbound);
      if (tvwBaggageQtyLabelOutbound == null) {
        break missingId;
      }

      TextView tvwBaggageQtyOutbound = ViewBindings.findChildViewById(rootView, id = R.id.tvwBaggageQtyOutbound);
      if (tvwBaggageQtyOutbound == null) {
        break missingId;
      }

      TextView tvwBookingDetailsTitle = ViewBindings.findChildViewById(rootView, id = R.id.tvwBookingDetailsTitle);
      if (tvwBookingDetailsTitle == null) {
        break missingId;
      }

      TextView tvwCabinLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwCabinLabel);
      if (tvwCabinLabel == null) {
        break missingId;
      }

      TextView tvwCabinSelected = ViewBindings.findChildViewById(rootView, id = R.id.tvwCabinSelected);
      if (tvwCabinSelected == null) {
        break missingId;
      }

      TextView tvwCardLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwCardLabel);
      if (tvwCardLabel == null) {
        break missingId;
      }

      TextView tvwCardNumber = ViewBindings.findChildViewById(rootView, id = R.id.tvwCardNumber);
      if (tvwCardNumber == null) {
        break missingId;
      }

      TextView tvwCardPaymentLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwCardPaymentLabel);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      TextView tvwCarryOnInbound = ViewBindings.findChildViewById(rootView, id = R.id.tvwCarryOnInbound);
      if (tvwCarryOnInbound == null) {
        break missingId;
      }

      TextView tvwCarryOnLabelInbound = ViewBindings.findChildViewById(rootView, id = R.id.tvwCarryOnLabelInbound);
      if (tvwCarryOnLabelInbound == null) {
        break missingId;
      }

      TextView tvwCarryOnLabelOutbound = ViewBindings.findChildViewById(rootView, id = R.id.tvwCarryOnLabelOutbound);
      if (tvwCarryOnLabelOutbound == null) {
        break missingId;
      }

      TextView tvwCarryOnOutbound = ViewBindings.findChildViewById(rootView, id = R.id.tvwCarryOnOutbound);
      if (tvwCarryOnOutbound == null) {
        break missingId;
      }

      TextView tvwCcSplitAmount = ViewBindings.findChildViewById(rootView, id = R.id.tvwCcSplitAmount);
      if (tvwCcSplitAmount == null) {
        break missingId;
      }

      TextView tvwCityFrom = ViewBindings.findChildViewById(rootView, id = R.id.tvwCityFrom);
      if (tvwCityFrom == null) {
        break missingId;
      }

      TextView tvwCityFullFrom = ViewBindings.findChildViewById(rootView, id = R.id.tvwCityFullFrom);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      TextView tvwCityFullTo = ViewBindings.findChildViewById(rootView, id = R.id.tvwCityFullTo);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      TextView tvwCityTo = ViewBindings.findChildViewById(rootView, id = R.id.tvwCityTo);
      if (tvwCityTo == null) {
        break missingId;
      }

      TextView tvwConfirmationFeesLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwConfirmationFeesLabel);
      if (tvwConfirmationFeesLabel == null) {
        break missingId;
      }

      TextView tvwCorporateAmount = ViewBindings.findChildViewById(rootView, id = R.id.tvwCorporateAmount);
      if (tvwCorporateAmount == null) {
        break missingId;
      }

      TextView tvwCorporateMethodLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwCorporateMethodLabel);
      if (tvwCorporateMethodLabel == null) {
        break missingId;
      }

      TextView tvwCorporateName = ViewBindings.findChildViewById(rootView, id = R.id.tvwCorporateName);
      if (tvwCorporateName == null) {
        break missingId;
      }

      TextView tvwCorporateNameCenter = ViewBindings.findChildViewById(rootView, id = R.id.tvwCorporateNameCenter);
      if (tvwCorporateNameCenter == null) {
        break missingId;
      }

      TextView tvwCorporateStatus = ViewBindings.findChildViewById(rootView, id = R.id.tvwCorporateStatus);
      if (tvwCorporateStatus == null) {
        break missingId;
      }

      TextView tvwCorporateTotalLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwCorporateTotalLabel);
      if (tvwCorporateTotalLabel == null) {
        break missingId;
      }

      TextView tvwCouponCodeLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwCouponCodeLabel);
      if (tvwCouponCodeLabel == null) {
        break missingId;
      }

      // Separate from the tvwCardNumber lookup above; both must succeed, and each error names its
      // own id.
      TextView tvwCreditCardNumber = ViewBindings.findChildViewById(rootView, id = R.id.tvwCreditCardNumber);
      if (tvwCreditCardNumber == null) {
        break missingId;
      }

      TextView tvwCreditCardPaymentLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwCreditCardPaymentLabel);
      if (tvwCreditCardPaymentLabel == null) {
        break missingId;
      }

      TextView tvwCvcLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwCvcLabel);
      if (tvwCvcLabel == null) {
        break missingId;
      }

      TextView tvwDateDuration = ViewBindings.findChildViewById(rootView, id = R.id.tvwDateDuration);
      if (tvwDateDuration == null) {
        break missingId;
      }

      TextView tvwDepTimeRangeLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwDepTimeRangeLabel);
      if (tvwDepTimeRangeLabel == null) {
        break missingId;
      }

      TextView tvwDepartureDateWaitlist = ViewBindings.findChildViewById(rootView, id = R.id.tvwDepartureDateWaitlist);
      if (tvwDepartureDateWaitlist == null) {
        break missingId;
      }

      TextView tvwDepartureTimeRangeFrom = ViewBindings.findChildViewById(rootView, id = R.id.tvwDepartureTimeRangeFrom);
      if (tvwDepartureTimeRangeFrom == null) {
        break missingId;
      }

      TextView tvwDepartureTimeRangeTo = ViewBindings.findChildViewById(rootView, id = R.id.tvwDepartureTimeRangeTo);
      if (tvwDepartureTimeRangeTo == null) {
        break missingId;
      }

      TextView tvwDiscountPercEsal = ViewBindings.findChildViewById(rootView, id = R.id.tvwDiscountPercEsal);
      if (tvwDiscountPercEsal == null) {
        break missingId;
      }

      TextView tvwEmployeeNotes = ViewBindings.findChildViewById(rootView, id = R.id.tvwEmployeeNotes);
      if (tvwEmployeeNotes == null) {
        break missingId;
      }

      TextView tvwEmployeeNotesLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwEmployeeNotesLabel);
      if (tvwEmployeeNotesLabel == null) {
        break missingId;
      }

      TextView tvwEsalLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwEsalLabel);
      if (tvwEsalLabel == null) {
        break missingId;
      }

      TextView tvwEsalPaymentModifyLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwEsalPaymentModifyLabel);
      if (tvwEsalPaymentModifyLabel == null) {
        break missingId;
      }

      TextView tvwEsalSplitAmount = ViewBindings.findChildViewById(rootView, id = R.id.tvwEsalSplitAmount);
      if (tvwEsalSplitAmount == null) {
        break missingId;
      }

      TextView tvwFareRuleFlightInbound = ViewBindings.findChildViewById(rootView, id = R.id.tvwFareRuleFlightInbound);
      if (tvwFareRuleFlightInbound == null) {
        break missingId;
      }

      TextView tvwFareRuleFlightOutbound = ViewBindings.findChildViewById(rootView, id = R.id.tvwFareRuleFlightOutbound);
      if (tvwFareRuleFlightOutbound == null) {
        break missingId;
      }

      TextView tvwFlightLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwFlightLabel);
      if (tvwFlightLabel == null) {
        break missingId;
      }

      TextView tvwMaxBudgetLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwMaxBudgetLabel);
      if (tvwMaxBudgetLabel == null) {
        break missingId;
      }

      TextView tvwMaxStops = ViewBindings.findChildViewById(rootView, id = R.id.tvwMaxStops);
      if (tvwMaxStops == null) {
        break missingId;
      }

      TextView tvwMaxStopsLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwMaxStopsLabel);
      if (tvwMaxStopsLabel == null) {
        break missingId;
      }

      TextView tvwMaxTripDuration = ViewBindings.findChildViewById(rootView, id = R.id.tvwMaxTripDuration);
      if (tvwMaxTripDuration == null) {
        break missingId;
      }

      TextView tvwMaxTripDurationLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwMaxTripDurationLabel);
      if (tvwMaxTripDurationLabel == null) {
        break missingId;
      }

      TextView tvwMethodLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwMethodLabel);
      if (tvwMethodLabel == null) {
        break missingId;
      }

      TextView tvwPassengerLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwPassengerLabel);
      if (tvwPassengerLabel == null) {
        break missingId;
      }

      TextView tvwPassengerQty = ViewBindings.findChildViewById(rootView, id = R.id.tvwPassengerQty);
      if (tvwPassengerQty == null) {
        break missingId;
      }

      TextView tvwPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwPaymentMethodLabel);
      if (tvwPaymentMethodLabel == null) {
        break missingId;
      }

      TextView tvwPaymentMethodLabelModify = ViewBindings.findChildViewById(rootView, id = R.id.tvwPaymentMethodLabelModify);
      if (tvwPaymentMethodLabelModify == null) {
        break missingId;
      }

      TextView tvwPreferencesLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwPreferencesLabel);
      if (tvwPreferencesLabel == null) {
        break missingId;
      }

      TextView tvwPurposeOfTravel = ViewBindings.findChildViewById(rootView, id = R.id.tvwPurposeOfTravel);
      if (tvwPurposeOfTravel == null) {
        break missingId;
      }

      TextView tvwPurposeOfTravelLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwPurposeOfTravelLabel);
      if (tvwPurposeOfTravelLabel == null) {
        break missingId;
      }

      TextView tvwReturnDateWaitlist = ViewBindings.findChildViewById(rootView, id = R.id.tvwReturnDateWaitlist);
      if (tvwReturnDateWaitlist == null) {
        break missingId;
      }

      TextView tvwReturnFlightLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwReturnFlightLabel);
      if (tvwReturnFlightLabel == null) {
        break missingId;
      }

      TextView tvwReturnTimeRangeFrom = ViewBindings.findChildViewById(rootView, id = R.id.tvwReturnTimeRangeFrom);
      if (tvwReturnTimeRangeFrom == null) {
        break missingId;
      }

      TextView tvwReturnTimeRangeLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwReturnTimeRangeLabel);
      if (tvwReturnTimeRangeLabel == null) {
        break missingId;
      }

      TextView tvwReturnTimeRangeTo = ViewBindings.findChildViewById(rootView, id = R.id.tvwReturnTimeRangeTo);
      if (tvwReturnTimeRangeTo == null) {
        break missingId;
      }

      TextView tvwTotalPrice = ViewBindings.findChildViewById(rootView, id = R.id.tvwTotalPrice);
      if (tvwTotalPrice == null) {
        break missingId;
      }

      TextView tvwTripTaxesLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwTripTaxesLabel);
      if (tvwTripTaxesLabel == null) {
        break missingId;
      }

      TextView tvwTripTotalLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwTripTotalLabel);
      if (tvwTripTotalLabel == null) {
        break missingId;
      }

      TextView tvwUseWalletFirstLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwUseWalletFirstLabel);
      if (tvwUseWalletFirstLabel == null) {
        break missingId;
      }

      TextView tvwUseWalletFirstWithCcAmount = ViewBindings.findChildViewById(rootView, id = R.id.tvwUseWalletFirstWithCcAmount);
      if (tvwUseWalletFirstWithCcAmount == null) {
        break missingId;
      }

      TextView tvwUseWalletFirstWithEsalAmount = ViewBindings.findChildViewById(rootView, id = R.id.tvwUseWalletFirstWithEsalAmount);
      if (tvwUseWalletFirstWithEsalAmount == null) {
        break missingId;
      }

      TextView tvwVoucherDiscount = ViewBindings.findChildViewById(rootView, id = R.id.tvwVoucherDiscount);
      if (tvwVoucherDiscount == null) {
        break missingId;
      }

      TextView tvwWalletAmount = ViewBindings.findChildViewById(rootView, id = R.id.tvwWalletAmount);
      if (tvwWalletAmount == null) {
        break missingId;
      }

      TextView tvwWalletBreakdownRestricted = ViewBindings.findChildViewById(rootView, id = R.id.tvwWalletBreakdownRestricted);
      if (tvwWalletBreakdownRestricted == null) {
        break missingId;
      }

      TextView tvwWalletCurrentAmount = ViewBindings.findChildViewById(rootView, id = R.id.tvwWalletCurrentAmount);
      if (tvwWalletCurrentAmount == null) {
        break missingId;
      }

      TextView tvwWalletFirstUsageWithCc = ViewBindings.findChildViewById(rootView, id = R.id.tvwWalletFirstUsageWithCc);
      if (tvwWalletFirstUsageWithCc == null) {
        break missingId;
      }

      TextView tvwWalletFirstUsageWithEsal = ViewBindings.findChildViewById(rootView, id = R.id.tvwWalletFirstUsageWithEsal);
      if (tvwWalletFirstUsageWithEsal == null) {
        break missingId;
      }

      TextView tvwWalletMethodLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwWalletMethodLabel);
      if (tvwWalletMethodLabel == null) {
        break missingId;
      }

      TextView tvwWarningLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwWarningLabel);
      if (tvwWarningLabel == null) {
        break missingId;
      }

      TextView tvwWarningSubLabel = ViewBindings.findChildViewById(rootView, id = R.id.tvwWarningSubLabel);
      if (tvwWarningSubLabel == null) {
        break missingId;
      }

      // First EditText lookup; it searches from rootView like the rest, not from tlCvc, so it does
      // not depend on the wrapper having been found first.
      EditText txtCvc = ViewBindings.findChildViewById(rootView, id = R.id.txtCvc);
      if (txtCvc == null) {
        break missingId;
      }

      EditText txtMaxBudget = ViewBindings.findChildViewById(rootView, id = R.id.txtMaxBudget);
      if (txtMaxBudget == null) {
        break missingId;
      }

      EditText txtVoucherCode = ViewBindings.findChildViewById(rootView, id = R.id.txtVoucherCode);
      if (txtVoucherCode == null) {
        break missingId;
      }

      View viewCircleLeft = ViewBindings.findChildViewById(rootView, id = R.id.viewCircleLeft);
      if (viewCircleLeft == null) {
        break missingId;
      }

      View viewCircleRight = ViewBindings.findChildViewById(rootView, id = R.id.viewCircleRight);
      if (viewCircleRight == null) {
        break missingId;
      }

      View vwBackground = ViewBindings.findChildViewById(rootView, id = R.id.vwBackground);
      if (vwBackground == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every lookup in the block returned non-null
      // and had a compatible type.
      View vwBrokenLineWallet = ViewBindings.findChildViewById(rootView, id = R.id.vwBrokenLineWallet);
      if (vwBrokenLineWallet == null) {
        break missingId;
      }

      // Passes the root, cast again, together with activityQuickBookingDetails, which is the same
      // object, as the first two arguments; the rest follow the constructor's parameter order by
      // position only.
      return new ActivityQuickBookingDetailsBinding((LinearLayout) rootView, activityQuickBookingDetails,
          appBarBookingDetails, brokenLine1, btnBack, btnCancelQuickBooking, btnEditCreditCard,
          btnSaveChangesBooking, cardAllPassengers, cardBooking, cardDepartureWaitlist, cardEmployeeNotes,
          cardPaymentMethod, cardPaymentMethodModify, cardPreferences, cardReturnWaitlist, cardVoucher,
          cardWarning, cbCreditCard, cbEsalModify, imgCabins, imgCardIcon, imgCorporatePaymentLogo, imgCoupon,
          imgCreditCardPaymentIcon, imgCvvInfo, imgDepartureTimeFrom, imgDepartureTimeTo, imgDurations,
          imgEmployeeNotes, imgEsalLogo, imgEsalPaymentModify, imgInfo, imgMadaLogo, imgMasterCardLogo,
          imgMaxBudget, imgPassengers, imgPayment, imgPaymentModify, imgPlaneDepart, imgPlaneIcon, imgPrefIcon,
          imgReturnPlaneIcon, imgReturnTimeFrom, imgReturnTimeTo, imgStops, imgUseWalletFirstWithCc,
          imgUseWalletFirstWithEsal, imgVisaLogo, imgWalletIcon, imgWarning, line1, line2, line3, line4, line5,
          lineCreditCardModify, lineEsalAccount, lnrBaggagesInbound, lnrBaggagesOutbound, lnrDepDuration,
          lnrRetDuration, pbarLoadAirlines, progressVoucher, relAirlinesHeader, relApprovalStatus,
          relCabinQuickBook, relCardAllPassengers, relCardBooking, relCardCvc, relCardDepartureWaitlist,
          relCardDetails, relCardInfo, relCardPaymentMethod, relCardPaymentMethodModify, relCardPreferences,
          relCardReturnWaitlist, relCardVoucher, relCorpPolicyDetails, relCorporateDetails,
          relCorporatePaymentMethod, relCouponHeader, relCreditCardPayment, relCreditCardPaymentMethod,
          relCreditCardPaymentType, relDepartureHeader, relDepartureTimeFrom, relDepartureTimeTo,
          relEmployeeNotesHeader, relEnterVoucher, relEsalDetails, relEsalPaymentMethod, relEsalPaymentModify,
          relFromTime, relMaxBudget, relMaxDuration, relMaxPriceDetails, relPassengerHeader, relPaymentHeader,
          relPaymentHeaderModify, relPrefHeader, relReturnHeader, relReturnPref, relReturnTimeFrom,
          relReturnTimeTo, relStops, relToTime, relTotalCorporate, relUseWalletFirst, relWalletDetails,
          relWalletFirstWithCc, relWalletFirstWithEsal, relWalletPaymentMethod, svwQuickBookingDetails,
          switchUseWalletFirst, tblAdults, tblAirlinesQuickBook, tblChildren, tblDepartureFlightsWaitlist,
          tblInfants, tblReturnFlightsWaitlist, timeRangeline2, tlCvc, tlVoucherCode, toolbarBookingDetails,
          tvwAirlinesQuickBook, tvwAirlinesToggleSelect, tvwAkeedCareContact, tvwApprovalStatusLabel,
          tvwBaggageQtyInbound, tvwBaggageQtyLabelInbound, tvwBaggageQtyLabelOutbound, tvwBaggageQtyOutbound,
          tvwBookingDetailsTitle, tvwCabinLabel, tvwCabinSelected, tvwCardLabel, tvwCardNumber,
          tvwCardPaymentLabel, tvwCarryOnInbound, tvwCarryOnLabelInbound, tvwCarryOnLabelOutbound,
          tvwCarryOnOutbound, tvwCcSplitAmount, tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo,
          tvwConfirmationFeesLabel, tvwCorporateAmount, tvwCorporateMethodLabel, tvwCorporateName,
          tvwCorporateNameCenter, tvwCorporateStatus, tvwCorporateTotalLabel, tvwCouponCodeLabel,
          tvwCreditCardNumber, tvwCreditCardPaymentLabel, tvwCvcLabel, tvwDateDuration, tvwDepTimeRangeLabel,
          tvwDepartureDateWaitlist, tvwDepartureTimeRangeFrom, tvwDepartureTimeRangeTo, tvwDiscountPercEsal,
          tvwEmployeeNotes, tvwEmployeeNotesLabel, tvwEsalLabel, tvwEsalPaymentModifyLabel, tvwEsalSplitAmount,
          tvwFareRuleFlightInbound, tvwFareRuleFlightOutbound, tvwFlightLabel, tvwMaxBudgetLabel, tvwMaxStops,
          tvwMaxStopsLabel, tvwMaxTripDuration, tvwMaxTripDurationLabel, tvwMethodLabel, tvwPassengerLabel,
          tvwPassengerQty, tvwPaymentMethodLabel, tvwPaymentMethodLabelModify, tvwPreferencesLabel,
          tvwPurposeOfTravel, tvwPurposeOfTravelLabel, tvwReturnDateWaitlist, tvwReturnFlightLabel,
          tvwReturnTimeRangeFrom, tvwReturnTimeRangeLabel, tvwReturnTimeRangeTo, tvwTotalPrice, tvwTripTaxesLabel,
          tvwTripTotalLabel, tvwUseWalletFirstLabel, tvwUseWalletFirstWithCcAmount, tvwUseWalletFirstWithEsalAmount,
          tvwVoucherDiscount, tvwWalletAmount, tvwWalletBreakdownRestricted, tvwWalletCurrentAmount,
          tvwWalletFirstUsageWithCc, tvwWalletFirstUsageWithEsal, tvwWalletMethodLabel, tvwWarningLabel,
          tvwWarningSubLabel, txtCvc, txtMaxBudget, txtVoucherCode, viewCircleLeft, viewCircleRight, vwBackground,
          vwBrokenLineWallet);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form: an id declared as btnBack in the app's package comes back as that
    // package followed by :id/btnBack, which is far easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; for example, if btnBack were
    // the first absent id, the message would read "Missing required view with ID: " followed by
    // the package and :id/btnBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
