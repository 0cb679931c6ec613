/*
 * Wraps the view tree of the activity_hotel_booking_summary layout in one object whose public
 * final fields point straight at its child views, so callers can reach each view without their own
 * findViewById calls. Control runs from either inflate overload into bind. bind looks up every
 * required id beneath the root in a fixed order and, only when all of them are present, hands them
 * to the private constructor in a single call. A missing id stops bind at once and surfaces as a
 * NullPointerException naming that id, so a binding object never exists with a null field. The
 * root LinearLayout is held twice: as rootView behind getRoot, and as the public
 * activityHotelBookingSummary field.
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
import android.widget.RatingBar;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so getRoot works for code that only knows that interface. The class is
 * final and its sole constructor is private, which leaves inflate and bind as the only ways to get
 * an instance. Every field is written once in that constructor and never reassigned.
 */
public final class ActivityHotelBookingSummaryBinding implements ViewBinding {
  /**
   * Backs getRoot. bind fills it from the same cast of its argument that also fills
   * activityHotelBookingSummary, so the two fields always hold one and the same LinearLayout
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public alias of the root and identical to what getRoot returns. It is not a child found by id,
   * so bind needs no lookup for it and it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout activityHotelBookingSummary;

  /**
   * AppBarLayout from the Material components library. It is the first view bind searches for, so
   * a layout lacking it is reported before any other missing id.
   */
  @NonNull
  public final AppBarLayout appBarHotelBookingConfirm;

  /**
   * Typed as plain View, so callers get only View methods such as setVisibility without a cast.
   * bind accepts a view of any class under this id and checks only that it exists.
   */
  @NonNull
  public final View brokenLine1;

  /**
   * First of the Button fields. bind casts whatever view carries each of these ids to Button, so a
   * widget of an unrelated class under the id fails with ClassCastException inside bind rather
   * than with the missing-view error.
   */
  @NonNull
  public final Button btnAkeedCare;

  /**
   * Declared as ImageButton rather than Button. In the platform, ImageButton descends from
   * ImageView and Button from TextView, so code written against the Button fields, for example
   * calling setText, does not apply to this one.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBookHotel;

  @NonNull
  public final Button btnChangeGuests;

  @NonNull
  public final Button btnChangeHotelBookings;

  @NonNull
  public final Button btnChangeRoom;

  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final Button btnRetryLoadPolicies;

  @NonNull
  public final Button btnSearchAgain;

  /**
   * Also an ImageButton, like btnBack. It shows a drawable rather than text, so it has no setText.
   */
  @NonNull
  public final ImageButton btnTermsAndCondition;

  /**
   * First of nine CardView fields, all from the AndroidX cardview library. Each card is looked up
   * on its own id, and nothing in this class records which other bound views sit inside which
   * card.
   */
  @NonNull
  public final CardView cardAllGuests;

  @NonNull
  public final CardView cardBooking;

  @NonNull
  public final CardView cardCompanyPoliciesHotel;

  @NonNull
  public final CardView cardEmployeeNotes;

  @NonNull
  public final CardView cardImportantNotes;

  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final CardView cardTermsAndCond;

  @NonNull
  public final CardView cardVoucher;

  @NonNull
  public final CardView cardWarning;

  /**
   * First of four cb fields typed as ImageButton. ImageButton is not a CompoundButton and has no
   * isChecked or setChecked, so any selected state for these must be kept by calling code.
   */
  @NonNull
  public final ImageButton cbBankTransfer;

  @NonNull
  public final ImageButton cbCorporatePayment;

  @NonNull
  public final ImageButton cbCreditCard;

  /**
   * The three cbPlaceholder fields are plain View, unlike the four ImageButton cb fields beside
   * them. They expose no image or click-button API without a cast, and bind checks only that they
   * exist.
   */
  @NonNull
  public final View cbPlaceholder;

  @NonNull
  public final View cbPlaceholder2;

  @NonNull
  public final View cbPlaceholder3;

  @NonNull
  public final ImageButton cbSadad;

  @NonNull
  public final ImageView imgAmexLogo;

  @NonNull
  public final ImageView imgBankArrow;

  @NonNull
  public final ImageView imgBankSelectedLogo;

  @NonNull
  public final ImageView imgBankTransferPayment;

  @NonNull
  public final ImageView imgCompanyPolicy;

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
  public final ImageView imgEmployeeNotes;

  @NonNull
  public final ImageView imgGuestsIcon;

  /**
   * The one RoundedImageView field, from the makeramen roundedimageview library. It is an
   * ImageView subclass, so ordinary ImageView calls such as setImageDrawable work on it directly.
   */
  @NonNull
  public final RoundedImageView imgHotel;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgMadaLogo;

  @NonNull
  public final ImageView imgMasterCardLogo;

  @NonNull
  public final ImageView imgNotesIcon;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgPriceChangeIcon;

  @NonNull
  public final ImageView imgPurposeArrowLogo;

  @NonNull
  public final ImageView imgSadadPayment;

  @NonNull
  public final ImageView imgTagArrowLogo;

  @NonNull
  public final ImageView imgUnablePolicy;

  @NonNull
  public final ImageView imgVisaLogo;

  @NonNull
  public final ImageView imgWarning;

  /**
   * lineCorporate, lineCreditCard and lineSadadAccount are plain View references. Only their
   * presence is checked when binding.
   */
  @NonNull
  public final View lineCorporate;

  @NonNull
  public final View lineCreditCard;

  @NonNull
  public final View lineSadadAccount;

  @NonNull
  public final LinearLayout linearCreditCardLogos;

  @NonNull
  public final LinearLayout lnrCheckDates;

  @NonNull
  public final LinearLayout lnrPriceInfoHotelBooking;

  /**
   * Declared and looked up as RelativeLayout, unlike lnrCheckDates and lnrPriceInfoHotelBooking,
   * which are LinearLayout. LinearLayout-only calls such as setOrientation are therefore not
   * available on it.
   */
  @NonNull
  public final RelativeLayout lnrTypesOfPayment;

  /**
   * Plain ProgressBar references. Whether a bar is indeterminate, and when it is shown, is set by
   * the layout or by callers; this class only stores the reference.
   */
  @NonNull
  public final ProgressBar pbarBankTransfer;

  @NonNull
  public final ProgressBar progressVoucher;

  /**
   * RatingBar whose rating is a float set through setRating. Nothing in this class fixes its star
   * count or step size.
   */
  @NonNull
  public final RatingBar rbarHotelRating;

  /**
   * First of the many RelativeLayout fields. bind searches the whole tree for each one separately,
   * so how these containers nest inside one another does not affect whether or how they are found.
   */
  @NonNull
  public final RelativeLayout relAdditionalFeesArea;

  @NonNull
  public final RelativeLayout relApprovalBookingPolicyRules;

  @NonNull
  public final RelativeLayout relBankTransferPayment;

  @NonNull
  public final RelativeLayout relBankTransferSelection;

  @NonNull
  public final RelativeLayout relBookingConfirm;

  @NonNull
  public final RelativeLayout relCancellationArea;

  @NonNull
  public final RelativeLayout relCardAllGuests;

  @NonNull
  public final RelativeLayout relCardBooking;

  @NonNull
  public final RelativeLayout relCardCompanyPoliciesHotel;

  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardEmployeeNotes;

  @NonNull
  public final RelativeLayout relCardImportantNotes;

  @NonNull
  public final RelativeLayout relCardInfo;

  @NonNull
  public final RelativeLayout relCardPaymentMethod;

  @NonNull
  public final RelativeLayout relCardTermsAndCond;

  @NonNull
  public final RelativeLayout relCardWarning;

  @NonNull
  public final RelativeLayout relCheckIn;

  @NonNull
  public final RelativeLayout relCompanyPoliciesHeader;

  @NonNull
  public final RelativeLayout relCorpPurposeSelection;

  @NonNull
  public final RelativeLayout relCorpTagSelection;

  @NonNull
  public final RelativeLayout relCorporatePayment;

  @NonNull
  public final RelativeLayout relCorporateSelect;

  @NonNull
  public final RelativeLayout relCorporateSelection;

  @NonNull
  public final RelativeLayout relCouponHeader;

  @NonNull
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relEmployeeNotes;

  @NonNull
  public final RelativeLayout relEmployeeNotesHeader;

  @NonNull
  public final RelativeLayout relEnterVoucher;

  @NonNull
  public final RelativeLayout relGuestsHeader;

  @NonNull
  public final RelativeLayout relImportantNotesHeader;

  @NonNull
  public final RelativeLayout relIsPriceChanged;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder2;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder3;

  @NonNull
  public final RelativeLayout relPolicies;

  @NonNull
  public final RelativeLayout relPurposeSelect;

  @NonNull
  public final RelativeLayout relRateCommentsArea;

  @NonNull
  public final RelativeLayout relRejectedBookingPolicyRules;

  @NonNull
  public final RelativeLayout relSadadPayment;

  @NonNull
  public final RelativeLayout relTagSelect;

  @NonNull
  public final RelativeLayout relUnablePolicies;

  @NonNull
  public final RelativeLayout relUseWalletFirst;

  @NonNull
  public final RelativeLayout relcorpSelection;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library, as is shimmerPolicies below. This class
   * only holds the references, so starting or stopping the animation with startShimmer and
   * stopShimmer is left to callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPaymentMethods;

  @NonNull
  public final ShimmerFrameLayout shimmerPolicies;

  /**
   * Platform ScrollView. Bound views inside it are still fields of this class, because bind
   * searches all levels beneath the root, not just its direct children.
   */
  @NonNull
  public final ScrollView svwBookingConfirm;

  /**
   * Platform android.widget.Switch, not an AndroidX or Material switch. Its state is read with
   * isChecked and changes are observed through setOnCheckedChangeListener.
   */
  @NonNull
  public final Switch switchUseWalletFirst;

  /**
   * First of seven TableLayout fields. bind checks only that each table exists and does not depend
   * on how many rows it holds, so an empty table binds the same as a full one.
   */
  @NonNull
  public final TableLayout tblAdditionalFees;

  @NonNull
  public final TableLayout tblApprovalPolicies;

  @NonNull
  public final TableLayout tblCancellationNotes;

  @NonNull
  public final TableLayout tblGuests;

  @NonNull
  public final TableLayout tblRateComments;

  @NonNull
  public final TableLayout tblRejectPolicies;

  @NonNull
  public final TableLayout tblRoomsSelected;

  /**
   * Material TextInputLayout, as is tlVoucherCode. The EditText fields are bound separately by
   * their own ids, and nothing here ties a given TextInputLayout to a particular EditText.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  @NonNull
  public final TextInputLayout tlVoucherCode;

  /**
   * Typed as the AppCompat Toolbar from androidx.appcompat.widget, not android.widget.Toolbar.
   * This is the type AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbarHotelBookingConfirm;

  /**
   * First of the TextView fields. The tvw prefix does not guarantee the type: the three
   * tvwPlaceholderLabel fields further down are bound as plain View.
   */
  @NonNull
  public final TextView tvwAdditionalFeesLabel;

  @NonNull
  public final TextView tvwBankTransferPaymentLabel;

  @NonNull
  public final TextView tvwBankTransferSelected;

  @NonNull
  public final TextView tvwBookApprovalPolicyLabel;

  @NonNull
  public final TextView tvwBookRejectedPolicyLabel;

  @NonNull
  public final TextView tvwBookingConfirmationTitle;

  @NonNull
  public final TextView tvwBookingPriceHasChangedTo;

  @NonNull
  public final TextView tvwCancellationLabel;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwCheckInLabel;

  @NonNull
  public final TextView tvwCheckOutLabel;

  @NonNull
  public final TextView tvwCompanyLabel;

  @NonNull
  public final TextView tvwCompanyPoliciesLabel;

  @NonNull
  public final TextView tvwCompleteBankPaymentLabel;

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
  public final TextView tvwDayAndTimeCheckIn;

  @NonNull
  public final TextView tvwDayAndTimeCheckOut;

  @NonNull
  public final TextView tvwDayCheckIn;

  @NonNull
  public final TextView tvwDayCheckOut;

  @NonNull
  public final TextView tvwDiscountPercBank;

  @NonNull
  public final TextView tvwDiscountPercCard;

  @NonNull
  public final TextView tvwDiscountPercSadad;

  @NonNull
  public final TextView tvwEmployeeNotesLabel;

  @NonNull
  public final TextView tvwGuestsLabel;

  @NonNull
  public final TextView tvwGuestsQty;

  @NonNull
  public final TextView tvwHotelAddress;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwImportantNotesLabel;

  @NonNull
  public final TextView tvwInitApprovalProcessLabel;

  @NonNull
  public final TextView tvwLoadingPolicies;

  @NonNull
  public final TextView tvwMonthYearCheckIn;

  @NonNull
  public final TextView tvwMonthYearCheckOut;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  /**
   * Bound as View rather than TextView, as are tvwPlaceholderLabel2 and tvwPlaceholderLabel3, so
   * setText needs a cast. bind accepts a view of any class under these three ids.
   */
  @NonNull
  public final View tvwPlaceholderLabel;

  @NonNull
  public final View tvwPlaceholderLabel2;

  @NonNull
  public final View tvwPlaceholderLabel3;

  @NonNull
  public final TextView tvwPriceChangeLabel;

  @NonNull
  public final TextView tvwPurposeLabel;

  @NonNull
  public final TextView tvwPurposeSelected;

  @NonNull
  public final TextView tvwRateCommentsLabel;

  @NonNull
  public final TextView tvwRoomTotalPriceLabel;

  @NonNull
  public final TextView tvwRoomsAndNight;

  @NonNull
  public final TextView tvwSadadPaymentLabel;

  @NonNull
  public final TextView tvwTagLabel;

  @NonNull
  public final TextView tvwTagSelected;

  @NonNull
  public final TextView tvwTaxAndFees;

  @NonNull
  public final TextView tvwTermsAndCon;

  @NonNull
  public final TextView tvwTermsAndConAgree;

  @NonNull
  public final TextView tvwTotalPrice;

  @NonNull
  public final TextView tvwUnablePolicy;

  @NonNull
  public final TextView tvwUseWalletFirstLabel;

  @NonNull
  public final TextView tvwVoucherDiscount;

  @NonNull
  public final TextView tvwWalletBreakdownRestricted;

  @NonNull
  public final TextView tvwWalletCurrentAmount;

  @NonNull
  public final TextView tvwWarningLabel;

  @NonNull
  public final TextView tvwWarningSubLabel;

  /**
   * First of three EditText fields. The class keeps no copy of entered text, so getText always
   * reads what the field holds at the moment of the call.
   */
  @NonNull
  public final EditText txtCvc;

  @NonNull
  public final EditText txtEmployeeNotesHotel;

  @NonNull
  public final EditText txtVoucherCode;

  /**
   * The vw fields, including the four vwShimmer views, are plain View references. Like every other
   * field they are found by id and checked only for presence.
   */
  @NonNull
  public final View vwBackground;

  @NonNull
  public final View vwBrokenLinePlaceHolder;

  @NonNull
  public final View vwBrokenLineWallet;

  @NonNull
  public final View vwErrorTerms;

  @NonNull
  public final View vwShimmer1;

  @NonNull
  public final View vwShimmer2;

  @NonNull
  public final View vwShimmer3;

  @NonNull
  public final View vwShimmer4;

  private ActivityHotelBookingSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityHotelBookingSummary,
      @NonNull AppBarLayout appBarHotelBookingConfirm, @NonNull View brokenLine1,
      @NonNull Button btnAkeedCare, @NonNull ImageButton btnBack, @NonNull Button btnBookHotel,
      @NonNull Button btnChangeGuests, @NonNull Button btnChangeHotelBookings,
      @NonNull Button btnChangeRoom, @NonNull Button btnEditCreditCard,
      @NonNull Button btnRetryLoadPolicies, @NonNull Button btnSearchAgain,
      @NonNull ImageButton btnTermsAndCondition, @NonNull CardView cardAllGuests,
      @NonNull CardView cardBooking, @NonNull CardView cardCompanyPoliciesHotel,
      @NonNull CardView cardEmployeeNotes, @NonNull CardView cardImportantNotes,
      @NonNull CardView cardPaymentMethod, @NonNull CardView cardTermsAndCond,
      @NonNull CardView cardVoucher, @NonNull CardView cardWarning,
      @NonNull ImageButton cbBankTransfer, @NonNull ImageButton cbCorporatePayment,
      @NonNull ImageButton cbCreditCard, @NonNull View cbPlaceholder,
      @NonNull View cbPlaceholder2, @NonNull View cbPlaceholder3, @NonNull ImageButton cbSadad,
      @NonNull ImageView imgAmexLogo, @NonNull ImageView imgBankArrow,
      @NonNull ImageView imgBankSelectedLogo, @NonNull ImageView imgBankTransferPayment,
      @NonNull ImageView imgCompanyPolicy, @NonNull ImageView imgCorporateArrowLogo,
      @NonNull ImageView imgCorporateLogo, @NonNull ImageView imgCoupon,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
      @NonNull ImageView imgEmployeeNotes, @NonNull ImageView imgGuestsIcon,
      @NonNull RoundedImageView imgHotel, @NonNull ImageView imgInfo,
      @NonNull ImageView imgMadaLogo, @NonNull ImageView imgMasterCardLogo,
      @NonNull ImageView imgNotesIcon, @NonNull ImageView imgPayment,
      @NonNull ImageView imgPriceChangeIcon, @NonNull ImageView imgPurposeArrowLogo,
      @NonNull ImageView imgSadadPayment, @NonNull ImageView imgTagArrowLogo,
      @NonNull ImageView imgUnablePolicy, @NonNull ImageView imgVisaLogo,
      @NonNull ImageView imgWarning, @NonNull View lineCorporate, @NonNull View lineCreditCard,
      @NonNull View lineSadadAccount, @NonNull LinearLayout linearCreditCardLogos,
      @NonNull LinearLayout lnrCheckDates, @NonNull LinearLayout lnrPriceInfoHotelBooking,
      @NonNull RelativeLayout lnrTypesOfPayment, @NonNull ProgressBar pbarBankTransfer,
      @NonNull ProgressBar progressVoucher, @NonNull RatingBar rbarHotelRating,
      @NonNull RelativeLayout relAdditionalFeesArea,
      @NonNull RelativeLayout relApprovalBookingPolicyRules,
      @NonNull RelativeLayout relBankTransferPayment,
      @NonNull RelativeLayout relBankTransferSelection, @NonNull RelativeLayout relBookingConfirm,
      @NonNull RelativeLayout relCancellationArea, @NonNull RelativeLayout relCardAllGuests,
      @NonNull RelativeLayout relCardBooking,
      @NonNull RelativeLayout relCardCompanyPoliciesHotel, @NonNull RelativeLayout relCardCvc,
      @NonNull RelativeLayout relCardEmployeeNotes, @NonNull RelativeLayout relCardImportantNotes,
      @NonNull RelativeLayout relCardInfo, @NonNull RelativeLayout relCardPaymentMethod,
      @NonNull RelativeLayout relCardTermsAndCond, @NonNull RelativeLayout relCardWarning,
      @NonNull RelativeLayout relCheckIn, @NonNull RelativeLayout relCompanyPoliciesHeader,
      @NonNull RelativeLayout relCorpPurposeSelection,
      @NonNull RelativeLayout relCorpTagSelection, @NonNull RelativeLayout relCorporatePayment,
      @NonNull RelativeLayout relCorporateSelect,
      @NonNull RelativeLayout relCorporateSelection, @NonNull RelativeLayout relCouponHeader,
      @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentType, @NonNull RelativeLayout relEmployeeNotes,
      @NonNull RelativeLayout relEmployeeNotesHeader, @NonNull RelativeLayout relEnterVoucher,
      @NonNull RelativeLayout relGuestsHeader,
      @NonNull RelativeLayout relImportantNotesHeader,
      @NonNull RelativeLayout relIsPriceChanged, @NonNull RelativeLayout relPaymentHeader,
      @NonNull RelativeLayout relPaymentPlaceholder,
      @NonNull RelativeLayout relPaymentPlaceholder2,
      @NonNull RelativeLayout relPaymentPlaceholder3, @NonNull RelativeLayout relPolicies,
      @NonNull RelativeLayout relPurposeSelect, @NonNull RelativeLayout relRateCommentsArea,
      @NonNull RelativeLayout relRejectedBookingPolicyRules,
      @NonNull RelativeLayout relSadadPayment, @NonNull RelativeLayout relTagSelect,
      @NonNull RelativeLayout relUnablePolicies, @NonNull RelativeLayout relUseWalletFirst,
      @NonNull RelativeLayout relcorpSelection,
      @NonNull ShimmerFrameLayout shimmerPaymentMethods,
      @NonNull ShimmerFrameLayout shimmerPolicies, @NonNull ScrollView svwBookingConfirm,
      @NonNull Switch switchUseWalletFirst, @NonNull TableLayout tblAdditionalFees,
      @NonNull TableLayout tblApprovalPolicies, @NonNull TableLayout tblCancellationNotes,
      @NonNull TableLayout tblGuests, @NonNull TableLayout tblRateComments,
      @NonNull TableLayout tblRejectPolicies, @NonNull TableLayout tblRoomsSelected,
      @NonNull TextInputLayout tlCvc, @NonNull TextInputLayout tlVoucherCode,
      @NonNull Toolbar toolbarHotelBookingConfirm, @NonNull TextView tvwAdditionalFeesLabel,
      @NonNull TextView tvwBankTransferPaymentLabel, @NonNull TextView tvwBankTransferSelected,
      @NonNull TextView tvwBookApprovalPolicyLabel, @NonNull TextView tvwBookRejectedPolicyLabel,
      @NonNull TextView tvwBookingConfirmationTitle, @NonNull TextView tvwBookingPriceHasChangedTo,
      @NonNull TextView tvwCancellationLabel, @NonNull TextView tvwCardPaymentLabel,
      @NonNull TextView tvwCheckInLabel, @NonNull TextView tvwCheckOutLabel,
      @NonNull TextView tvwCompanyLabel, @NonNull TextView tvwCompanyPoliciesLabel,
      @NonNull TextView tvwCompleteBankPaymentLabel, @NonNull TextView tvwCorporatePaymentLabel,
      @NonNull TextView tvwCorporateSelected, @NonNull TextView tvwCouponCodeLabel,
      @NonNull TextView tvwCreditCardNumber, @NonNull TextView tvwCreditCardPaymentLabel,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwDayAndTimeCheckIn,
      @NonNull TextView tvwDayAndTimeCheckOut, @NonNull TextView tvwDayCheckIn,
      @NonNull TextView tvwDayCheckOut, @NonNull TextView tvwDiscountPercBank,
      @NonNull TextView tvwDiscountPercCard, @NonNull TextView tvwDiscountPercSadad,
      @NonNull TextView tvwEmployeeNotesLabel, @NonNull TextView tvwGuestsLabel,
      @NonNull TextView tvwGuestsQty, @NonNull TextView tvwHotelAddress,
      @NonNull TextView tvwHotelName, @NonNull TextView tvwImportantNotesLabel,
      @NonNull TextView tvwInitApprovalProcessLabel, @NonNull TextView tvwLoadingPolicies,
      @NonNull TextView tvwMonthYearCheckIn, @NonNull TextView tvwMonthYearCheckOut,
      @NonNull TextView tvwPaymentMethodLabel, @NonNull View tvwPlaceholderLabel,
      @NonNull View tvwPlaceholderLabel2, @NonNull View tvwPlaceholderLabel3,
      @NonNull TextView tvwPriceChangeLabel, @NonNull TextView tvwPurposeLabel,
      @NonNull TextView tvwPurposeSelected, @NonNull TextView tvwRateCommentsLabel,
      @NonNull TextView tvwRoomTotalPriceLabel, @NonNull TextView tvwRoomsAndNight,
      @NonNull TextView tvwSadadPaymentLabel, @NonNull TextView tvwTagLabel,
      @NonNull TextView tvwTagSelected, @NonNull TextView tvwTaxAndFees,
      @NonNull TextView tvwTermsAndCon, @NonNull TextView tvwTermsAndConAgree,
      @NonNull TextView tvwTotalPrice, @NonNull TextView tvwUnablePolicy,
      @NonNull TextView tvwUseWalletFirstLabel, @NonNull TextView tvwVoucherDiscount,
      @NonNull TextView tvwWalletBreakdownRestricted, @NonNull TextView tvwWalletCurrentAmount,
      @NonNull TextView tvwWarningLabel, @NonNull TextView tvwWarningSubLabel,
      @NonNull EditText txtCvc, @NonNull EditText txtEmployeeNotesHotel,
      @NonNull EditText txtVoucherCode, @NonNull View vwBackground,
      @NonNull View vwBrokenLinePlaceHolder, @NonNull View vwBrokenLineWallet,
      @NonNull View vwErrorTerms, @NonNull View vwShimmer1, @NonNull View vwShimmer2,
      @NonNull View vwShimmer3, @NonNull View vwShimmer4) {
    // The assignments follow the parameter list one to one. Many parameters share a type, so if
    // two arguments were swapped in bind's constructor call, the code would still compile and
    // silently bind the wrong view to a field.
    this.rootView = rootView;
    this.activityHotelBookingSummary = activityHotelBookingSummary;
    this.appBarHotelBookingConfirm = appBarHotelBookingConfirm;
    this.brokenLine1 = brokenLine1;
    this.btnAkeedCare = btnAkeedCare;
    this.btnBack = btnBack;
    this.btnBookHotel = btnBookHotel;
    this.btnChangeGuests = btnChangeGuests;
    this.btnChangeHotelBookings = btnChangeHotelBookings;
    this.btnChangeRoom = btnChangeRoom;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnRetryLoadPolicies = btnRetryLoadPolicies;
    this.btnSearchAgain = btnSearchAgain;
    this.btnTermsAndCondition = btnTermsAndCondition;
    this.cardAllGuests = cardAllGuests;
    this.cardBooking = cardBooking;
    this.cardCompanyPoliciesHotel = cardCompanyPoliciesHotel;
    this.cardEmployeeNotes = cardEmployeeNotes;
    this.cardImportantNotes = cardImportantNotes;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardTermsAndCond = cardTermsAndCond;
    this.cardVoucher = cardVoucher;
    this.cardWarning = cardWarning;
    this.cbBankTransfer = cbBankTransfer;
    this.cbCorporatePayment = cbCorporatePayment;
    this.cbCreditCard = cbCreditCard;
    this.cbPlaceholder = cbPlaceholder;
    this.cbPlaceholder2 = cbPlaceholder2;
    this.cbPlaceholder3 = cbPlaceholder3;
    this.cbSadad = cbSadad;
    this.imgAmexLogo = imgAmexLogo;
    this.imgBankArrow = imgBankArrow;
    this.imgBankSelectedLogo = imgBankSelectedLogo;
    this.imgBankTransferPayment = imgBankTransferPayment;
    this.imgCompanyPolicy = imgCompanyPolicy;
    this.imgCorporateArrowLogo = imgCorporateArrowLogo;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgCoupon = imgCoupon;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgEmployeeNotes = imgEmployeeNotes;
    this.imgGuestsIcon = imgGuestsIcon;
    this.imgHotel = imgHotel;
    this.imgInfo = imgInfo;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgNotesIcon = imgNotesIcon;
    this.imgPayment = imgPayment;
    this.imgPriceChangeIcon = imgPriceChangeIcon;
    this.imgPurposeArrowLogo = imgPurposeArrowLogo;
    this.imgSadadPayment = imgSadadPayment;
    this.imgTagArrowLogo = imgTagArrowLogo;
    this.imgUnablePolicy = imgUnablePolicy;
    this.imgVisaLogo = imgVisaLogo;
    this.imgWarning = imgWarning;
    this.lineCorporate = lineCorporate;
    this.lineCreditCard = lineCreditCard;
    this.lineSadadAccount = lineSadadAccount;
    this.linearCreditCardLogos = linearCreditCardLogos;
    this.lnrCheckDates = lnrCheckDates;
    this.lnrPriceInfoHotelBooking = lnrPriceInfoHotelBooking;
    this.lnrTypesOfPayment = lnrTypesOfPayment;
    this.pbarBankTransfer = pbarBankTransfer;
    this.progressVoucher = progressVoucher;
    this.rbarHotelRating = rbarHotelRating;
    this.relAdditionalFeesArea = relAdditionalFeesArea;
    this.relApprovalBookingPolicyRules = relApprovalBookingPolicyRules;
    this.relBankTransferPayment = relBankTransferPayment;
    this.relBankTransferSelection = relBankTransferSelection;
    this.relBookingConfirm = relBookingConfirm;
    this.relCancellationArea = relCancellationArea;
    this.relCardAllGuests = relCardAllGuests;
    this.relCardBooking = relCardBooking;
    this.relCardCompanyPoliciesHotel = relCardCompanyPoliciesHotel;
    this.relCardCvc = relCardCvc;
    this.relCardEmployeeNotes = relCardEmployeeNotes;
    this.relCardImportantNotes = relCardImportantNotes;
    this.relCardInfo = relCardInfo;
    this.relCardPaymentMethod = relCardPaymentMethod;
    this.relCardTermsAndCond = relCardTermsAndCond;
    this.relCardWarning = relCardWarning;
    this.relCheckIn = relCheckIn;
    this.relCompanyPoliciesHeader = relCompanyPoliciesHeader;
    this.relCorpPurposeSelection = relCorpPurposeSelection;
    this.relCorpTagSelection = relCorpTagSelection;
    this.relCorporatePayment = relCorporatePayment;
    this.relCorporateSelect = relCorporateSelect;
    this.relCorporateSelection = relCorporateSelection;
    this.relCouponHeader = relCouponHeader;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relEmployeeNotes = relEmployeeNotes;
    this.relEmployeeNotesHeader = relEmployeeNotesHeader;
    this.relEnterVoucher = relEnterVoucher;
    this.relGuestsHeader = relGuestsHeader;
    this.relImportantNotesHeader = relImportantNotesHeader;
    this.relIsPriceChanged = relIsPriceChanged;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentPlaceholder = relPaymentPlaceholder;
    this.relPaymentPlaceholder2 = relPaymentPlaceholder2;
    this.relPaymentPlaceholder3 = relPaymentPlaceholder3;
    this.relPolicies = relPolicies;
    this.relPurposeSelect = relPurposeSelect;
    this.relRateCommentsArea = relRateCommentsArea;
    this.relRejectedBookingPolicyRules = relRejectedBookingPolicyRules;
    this.relSadadPayment = relSadadPayment;
    this.relTagSelect = relTagSelect;
    this.relUnablePolicies = relUnablePolicies;
    this.relUseWalletFirst = relUseWalletFirst;
    this.relcorpSelection = relcorpSelection;
    this.shimmerPaymentMethods = shimmerPaymentMethods;
    this.shimmerPolicies = shimmerPolicies;
    this.svwBookingConfirm = svwBookingConfirm;
    this.switchUseWalletFirst = switchUseWalletFirst;
    this.tblAdditionalFees = tblAdditionalFees;
    this.tblApprovalPolicies = tblApprovalPolicies;
    this.tblCancellationNotes = tblCancellationNotes;
    this.tblGuests = tblGuests;
    this.tblRateComments = tblRateComments;
    this.tblRejectPolicies = tblRejectPolicies;
    this.tblRoomsSelected = tblRoomsSelected;
    this.tlCvc = tlCvc;
    this.tlVoucherCode = tlVoucherCode;
    this.toolbarHotelBookingConfirm = toolbarHotelBookingConfirm;
    this.tvwAdditionalFeesLabel = tvwAdditionalFeesLabel;
    this.tvwBankTransferPaymentLabel = tvwBankTransferPaymentLabel;
    this.tvwBankTransferSelected = tvwBankTransferSelected;
    this.tvwBookApprovalPolicyLabel = tvwBookApprovalPolicyLabel;
    this.tvwBookRejectedPolicyLabel = tvwBookRejectedPolicyLabel;
    this.tvwBookingConfirmationTitle = tvwBookingConfirmationTitle;
    this.tvwBookingPriceHasChangedTo = tvwBookingPriceHasChangedTo;
    this.tvwCancellationLabel = tvwCancellationLabel;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwCheckInLabel = tvwCheckInLabel;
    this.tvwCheckOutLabel = tvwCheckOutLabel;
    this.tvwCompanyLabel = tvwCompanyLabel;
    this.tvwCompanyPoliciesLabel = tvwCompanyPoliciesLabel;
    this.tvwCompleteBankPaymentLabel = tvwCompleteBankPaymentLabel;
    this.tvwCorporatePaymentLabel = tvwCorporatePaymentLabel;
    this.tvwCorporateSelected = tvwCorporateSelected;
    this.tvwCouponCodeLabel = tvwCouponCodeLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDayAndTimeCheckIn = tvwDayAndTimeCheckIn;
    this.tvwDayAndTimeCheckOut = tvwDayAndTimeCheckOut;
    this.tvwDayCheckIn = tvwDayCheckIn;
    this.tvwDayCheckOut = tvwDayCheckOut;
    this.tvwDiscountPercBank = tvwDiscountPercBank;
    this.tvwDiscountPercCard = tvwDiscountPercCard;
    this.tvwDiscountPercSadad = tvwDiscountPercSadad;
    this.tvwEmployeeNotesLabel = tvwEmployeeNotesLabel;
    this.tvwGuestsLabel = tvwGuestsLabel;
    this.tvwGuestsQty = tvwGuestsQty;
    this.tvwHotelAddress = tvwHotelAddress;
    this.tvwHotelName = tvwHotelName;
    this.tvwImportantNotesLabel = tvwImportantNotesLabel;
    this.tvwInitApprovalProcessLabel = tvwInitApprovalProcessLabel;
    this.tvwLoadingPolicies = tvwLoadingPolicies;
    this.tvwMonthYearCheckIn = tvwMonthYearCheckIn;
    this.tvwMonthYearCheckOut = tvwMonthYearCheckOut;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPlaceholderLabel = tvwPlaceholderLabel;
    this.tvwPlaceholderLabel2 = tvwPlaceholderLabel2;
    this.tvwPlaceholderLabel3 = tvwPlaceholderLabel3;
    this.tvwPriceChangeLabel = tvwPriceChangeLabel;
    this.tvwPurposeLabel = tvwPurposeLabel;
    this.tvwPurposeSelected = tvwPurposeSelected;
    this.tvwRateCommentsLabel = tvwRateCommentsLabel;
    this.tvwRoomTotalPriceLabel = tvwRoomTotalPriceLabel;
    this.tvwRoomsAndNight = tvwRoomsAndNight;
    this.tvwSadadPaymentLabel = tvwSadadPaymentLabel;
    this.tvwTagLabel = tvwTagLabel;
    this.tvwTagSelected = tvwTagSelected;
    this.tvwTaxAndFees = tvwTaxAndFees;
    this.tvwTermsAndCon = tvwTermsAndCon;
    this.tvwTermsAndConAgree = tvwTermsAndConAgree;
    this.tvwTotalPrice = tvwTotalPrice;
    this.tvwUnablePolicy = tvwUnablePolicy;
    this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
    this.tvwVoucherDiscount = tvwVoucherDiscount;
    this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.tvwWarningLabel = tvwWarningLabel;
    this.tvwWarningSubLabel = tvwWarningSubLabel;
    this.txtCvc = txtCvc;
    this.txtEmployeeNotesHotel = txtEmployeeNotesHotel;
    this.txtVoucherCode = txtVoucherCode;
    this.vwBackground = vwBackground;
    this.vwBrokenLinePlaceHolder = vwBrokenLinePlaceHolder;
    this.vwBrokenLineWallet = vwBrokenLineWallet;
    this.vwErrorTerms = vwErrorTerms;
    this.vwShimmer1 = vwShimmer1;
    this.vwShimmer2 = vwShimmer2;
    this.vwShimmer3 = vwShimmer3;
    this.vwShimmer4 = vwShimmer4;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows as
   * a covariant override, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater builds no
   * LayoutParams from the root's layout_ attributes, and the returned root is not yet in any
   * container.
   */
  @NonNull
  public static ActivityHotelBookingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and then binds it. Whether attached or not,
   * the returned binding's getRoot is the layout root, never parent.
   */
  @NonNull
  public static ActivityHotelBookingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching. LayoutInflater then still uses
    // parent to build matching LayoutParams for the root, and returns the layout root rather than
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_hotel_booking_summary, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly. A null parent with true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // Attaching happens before binding. If bind then throws for a missing or mistyped view, root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on an already inflated view that must be a LinearLayout carrying every required id. It
   * returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityHotelBookingSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after the block, while full
    // success returns from inside it. The two statements after the block therefore run only on
    // failure.
    missingId: {
      // Casting the argument to LinearLayout throws ClassCastException before any id lookup if the
      // root is of another class. This same reference later fills both rootView and
      // activityHotelBookingSummary.
      LinearLayout activityHotelBookingSummary = (LinearLayout) rootView;

      // Lookups run in the fixed order of these statements. If two ids are missing, only the
      // earlier one in this sequence is ever reported, and later ids are not examined.
      id = R.id.appBarHotelBookingConfirm;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id. Its result type is inferred from this declaration, so a view of an unrelated class
      // under the id throws ClassCastException here instead of producing null.
      AppBarLayout appBarHotelBookingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (appBarHotelBookingConfirm == null) {
        break missingId;
      }

      id = R.id.brokenLine1;
      // If several descendants share an id, the search returns the first match it reaches, and the
      // others are ignored without any error.
      View brokenLine1 = ViewBindings.findChildViewById(rootView, id);
      if (brokenLine1 == null) {
        break missingId;
      }

      id = R.id.btnAkeedCare;
      // The Button type is met by any subclass, so a MaterialButton or AppCompatButton under this
      // id also binds without error.
      Button btnAkeedCare = ViewBindings.findChildViewById(rootView, id);
      if (btnAkeedCare == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // Any ImageButton subclass also satisfies this type, including AppCompatImageButton.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookHotel;
      Button btnBookHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnBookHotel == null) {
        break missingId;
      }

      id = R.id.btnChangeGuests;
      Button btnChangeGuests = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeGuests == null) {
        break missingId;
      }

      id = R.id.btnChangeHotelBookings;
      Button btnChangeHotelBookings = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeHotelBookings == null) {
        break missingId;
      }

      id = R.id.btnChangeRoom;
      Button btnChangeRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeRoom == null) {
        break missingId;
      }

      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      id = R.id.btnRetryLoadPolicies;
      Button btnRetryLoadPolicies = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryLoadPolicies == null) {
        break missingId;
      }

      id = R.id.btnSearchAgain;
      Button btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      id = R.id.btnTermsAndCondition;
      ImageButton btnTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.cardAllGuests;
      // CardView lookups, like the rest, do not require the card to be a direct child of the root;
      // the search descends through every level of the tree.
      CardView cardAllGuests = ViewBindings.findChildViewById(rootView, id);
      if (cardAllGuests == null) {
        break missingId;
      }

      id = R.id.cardBooking;
      CardView cardBooking = ViewBindings.findChildViewById(rootView, id);
      if (cardBooking == null) {
        break missingId;
      }

      id = R.id.cardCompanyPoliciesHotel;
      CardView cardCompanyPoliciesHotel = ViewBindings.findChildViewById(rootView, id);
      if (cardCompanyPoliciesHotel == null) {
        break missingId;
      }

      id = R.id.cardEmployeeNotes;
      CardView cardEmployeeNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardEmployeeNotes == null) {
        break missingId;
      }

      id = R.id.cardImportantNotes;
      CardView cardImportantNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardImportantNotes == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethod == null) {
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

      id = R.id.cardWarning;
      CardView cardWarning = ViewBindings.findChildViewById(rootView, id);
      if (cardWarning == null) {
        break missingId;
      }

      id = R.id.cbBankTransfer;
      ImageButton cbBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cbBankTransfer == null) {
        break missingId;
      }

      id = R.id.cbCorporatePayment;
      ImageButton cbCorporatePayment = ViewBindings.findChildViewById(rootView, id);
      if (cbCorporatePayment == null) {
        break missingId;
      }

      id = R.id.cbCreditCard;
      ImageButton cbCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (cbCreditCard == null) {
        break missingId;
      }

      id = R.id.cbPlaceholder;
      // Asking for View means any class passes, so for this id and the other View-typed ids only a
      // missing view can stop bind.
      View cbPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cbPlaceholder == null) {
        break missingId;
      }

      id = R.id.cbPlaceholder2;
      View cbPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (cbPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.cbPlaceholder3;
      View cbPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (cbPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.cbSadad;
      ImageButton cbSadad = ViewBindings.findChildViewById(rootView, id);
      if (cbSadad == null) {
        break missingId;
      }

      id = R.id.imgAmexLogo;
      ImageView imgAmexLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAmexLogo == null) {
        break missingId;
      }

      id = R.id.imgBankArrow;
      ImageView imgBankArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBankArrow == null) {
        break missingId;
      }

      id = R.id.imgBankSelectedLogo;
      ImageView imgBankSelectedLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankSelectedLogo == null) {
        break missingId;
      }

      id = R.id.imgBankTransferPayment;
      ImageView imgBankTransferPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgBankTransferPayment == null) {
        break missingId;
      }

      id = R.id.imgCompanyPolicy;
      ImageView imgCompanyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyPolicy == null) {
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

      id = R.id.imgEmployeeNotes;
      ImageView imgEmployeeNotes = ViewBindings.findChildViewById(rootView, id);
      if (imgEmployeeNotes == null) {
        break missingId;
      }

      id = R.id.imgGuestsIcon;
      ImageView imgGuestsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGuestsIcon == null) {
        break missingId;
      }

      id = R.id.imgHotel;
      // The inferred RoundedImageView type means a plain ImageView under this id would throw
      // ClassCastException at this point, even though it has the expected id.
      RoundedImageView imgHotel = ViewBindings.findChildViewById(rootView, id);
      if (imgHotel == null) {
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

      id = R.id.imgNotesIcon;
      ImageView imgNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNotesIcon == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgPriceChangeIcon;
      ImageView imgPriceChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPriceChangeIcon == null) {
        break missingId;
      }

      id = R.id.imgPurposeArrowLogo;
      ImageView imgPurposeArrowLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPurposeArrowLogo == null) {
        break missingId;
      }

      id = R.id.imgSadadPayment;
      ImageView imgSadadPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgSadadPayment == null) {
        break missingId;
      }

      id = R.id.imgTagArrowLogo;
      ImageView imgTagArrowLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTagArrowLogo == null) {
        break missingId;
      }

      id = R.id.imgUnablePolicy;
      ImageView imgUnablePolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgUnablePolicy == null) {
        break missingId;
      }

      id = R.id.imgVisaLogo;
      ImageView imgVisaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgVisaLogo == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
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

      id = R.id.linearCreditCardLogos;
      LinearLayout linearCreditCardLogos = ViewBindings.findChildViewById(rootView, id);
      if (linearCreditCardLogos == null) {
        break missingId;
      }

      id = R.id.lnrCheckDates;
      LinearLayout lnrCheckDates = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckDates == null) {
        break missingId;
      }

      id = R.id.lnrPriceInfoHotelBooking;
      LinearLayout lnrPriceInfoHotelBooking = ViewBindings.findChildViewById(rootView, id);
      if (lnrPriceInfoHotelBooking == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfPayment;
      // Looked up as RelativeLayout. A LinearLayout under this id would fail the cast, despite the
      // lnr prefix shared with the LinearLayout lookups just above.
      RelativeLayout lnrTypesOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfPayment == null) {
        break missingId;
      }

      id = R.id.pbarBankTransfer;
      ProgressBar pbarBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (pbarBankTransfer == null) {
        break missingId;
      }

      id = R.id.progressVoucher;
      // Found by id like pbarBankTransfer. Both are cast to ProgressBar, so subclasses of it also
      // pass.
      ProgressBar progressVoucher = ViewBindings.findChildViewById(rootView, id);
      if (progressVoucher == null) {
        break missingId;
      }

      id = R.id.rbarHotelRating;
      RatingBar rbarHotelRating = ViewBindings.findChildViewById(rootView, id);
      if (rbarHotelRating == null) {
        break missingId;
      }

      id = R.id.relAdditionalFeesArea;
      RelativeLayout relAdditionalFeesArea = ViewBindings.findChildViewById(rootView, id);
      if (relAdditionalFeesArea == null) {
        break missingId;
      }

      id = R.id.relApprovalBookingPolicyRules;
      RelativeLayout relApprovalBookingPolicyRules = ViewBindings.findChildViewById(rootView, id);
      if (relApprovalBookingPolicyRules == null) {
        break missingId;
      }

      id = R.id.relBankTransferPayment;
      RelativeLayout relBankTransferPayment = ViewBindings.findChildViewById(rootView, id);
      if (relBankTransferPayment == null) {
        break missingId;
      }

      id = R.id.relBankTransferSelection;
      RelativeLayout relBankTransferSelection = ViewBindings.findChildViewById(rootView, id);
      if (relBankTransferSelection == null) {
        break missingId;
      }

      id = R.id.relBookingConfirm;
      RelativeLayout relBookingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relBookingConfirm == null) {
        break missingId;
      }

      id = R.id.relCancellationArea;
      RelativeLayout relCancellationArea = ViewBindings.findChildViewById(rootView, id);
      if (relCancellationArea == null) {
        break missingId;
      }

      id = R.id.relCardAllGuests;
      RelativeLayout relCardAllGuests = ViewBindings.findChildViewById(rootView, id);
      if (relCardAllGuests == null) {
        break missingId;
      }

      id = R.id.relCardBooking;
      RelativeLayout relCardBooking = ViewBindings.findChildViewById(rootView, id);
      if (relCardBooking == null) {
        break missingId;
      }

      id = R.id.relCardCompanyPoliciesHotel;
      RelativeLayout relCardCompanyPoliciesHotel = ViewBindings.findChildViewById(rootView, id);
      if (relCardCompanyPoliciesHotel == null) {
        break missingId;
      }

      id = R.id.relCardCvc;
      RelativeLayout relCardCvc = ViewBindings.findChildViewById(rootView, id);
      if (relCardCvc == null) {
        break missingId;
      }

      id = R.id.relCardEmployeeNotes;
      RelativeLayout relCardEmployeeNotes = ViewBindings.findChildViewById(rootView, id);
      if (relCardEmployeeNotes == null) {
        break missingId;
      }

      id = R.id.relCardImportantNotes;
      RelativeLayout relCardImportantNotes = ViewBindings.findChildViewById(rootView, id);
      if (relCardImportantNotes == null) {
        break missingId;
      }

      id = R.id.relCardInfo;
      RelativeLayout relCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (relCardInfo == null) {
        break missingId;
      }

      id = R.id.relCardPaymentMethod;
      RelativeLayout relCardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (relCardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.relCardTermsAndCond;
      RelativeLayout relCardTermsAndCond = ViewBindings.findChildViewById(rootView, id);
      if (relCardTermsAndCond == null) {
        break missingId;
      }

      id = R.id.relCardWarning;
      RelativeLayout relCardWarning = ViewBindings.findChildViewById(rootView, id);
      if (relCardWarning == null) {
        break missingId;
      }

      id = R.id.relCheckIn;
      RelativeLayout relCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (relCheckIn == null) {
        break missingId;
      }

      id = R.id.relCompanyPoliciesHeader;
      RelativeLayout relCompanyPoliciesHeader = ViewBindings.findChildViewById(rootView, id);
      if (relCompanyPoliciesHeader == null) {
        break missingId;
      }

      id = R.id.relCorpPurposeSelection;
      RelativeLayout relCorpPurposeSelection = ViewBindings.findChildViewById(rootView, id);
      if (relCorpPurposeSelection == null) {
        break missingId;
      }

      id = R.id.relCorpTagSelection;
      RelativeLayout relCorpTagSelection = ViewBindings.findChildViewById(rootView, id);
      if (relCorpTagSelection == null) {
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

      id = R.id.relGuestsHeader;
      RelativeLayout relGuestsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relGuestsHeader == null) {
        break missingId;
      }

      id = R.id.relImportantNotesHeader;
      RelativeLayout relImportantNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (relImportantNotesHeader == null) {
        break missingId;
      }

      id = R.id.relIsPriceChanged;
      RelativeLayout relIsPriceChanged = ViewBindings.findChildViewById(rootView, id);
      if (relIsPriceChanged == null) {
        break missingId;
      }

      id = R.id.relPaymentHeader;
      RelativeLayout relPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (relPaymentHeader == null) {
        break missingId;
      }

      id = R.id.relPaymentPlaceholder;
      RelativeLayout relPaymentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (relPaymentPlaceholder == null) {
        break missingId;
      }

      id = R.id.relPaymentPlaceholder2;
      RelativeLayout relPaymentPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (relPaymentPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.relPaymentPlaceholder3;
      RelativeLayout relPaymentPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (relPaymentPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.relPolicies;
      RelativeLayout relPolicies = ViewBindings.findChildViewById(rootView, id);
      if (relPolicies == null) {
        break missingId;
      }

      id = R.id.relPurposeSelect;
      RelativeLayout relPurposeSelect = ViewBindings.findChildViewById(rootView, id);
      if (relPurposeSelect == null) {
        break missingId;
      }

      id = R.id.relRateCommentsArea;
      RelativeLayout relRateCommentsArea = ViewBindings.findChildViewById(rootView, id);
      if (relRateCommentsArea == null) {
        break missingId;
      }

      id = R.id.relRejectedBookingPolicyRules;
      RelativeLayout relRejectedBookingPolicyRules = ViewBindings.findChildViewById(rootView, id);
      if (relRejectedBookingPolicyRules == null) {
        break missingId;
      }

      id = R.id.relSadadPayment;
      RelativeLayout relSadadPayment = ViewBindings.findChildViewById(rootView, id);
      if (relSadadPayment == null) {
        break missingId;
      }

      id = R.id.relTagSelect;
      RelativeLayout relTagSelect = ViewBindings.findChildViewById(rootView, id);
      if (relTagSelect == null) {
        break missingId;
      }

      id = R.id.relUnablePolicies;
      RelativeLayout relUnablePolicies = ViewBindings.findChildViewById(rootView, id);
      if (relUnablePolicies == null) {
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

      id = R.id.shimmerPaymentMethods;
      // The shimmer type comes from an external library, so the view under this id must be that
      // library's ShimmerFrameLayout or a subclass for the cast to succeed.
      ShimmerFrameLayout shimmerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.shimmerPolicies;
      ShimmerFrameLayout shimmerPolicies = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPolicies == null) {
        break missingId;
      }

      id = R.id.svwBookingConfirm;
      // Views inside the ScrollView are found directly from rootView as well, since the search is
      // not limited to direct children.
      ScrollView svwBookingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (svwBookingConfirm == null) {
        break missingId;
      }

      id = R.id.switchUseWalletFirst;
      // Cast to android.widget.Switch. A view class outside that hierarchy under this id would
      // throw ClassCastException here.
      Switch switchUseWalletFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchUseWalletFirst == null) {
        break missingId;
      }

      id = R.id.tblAdditionalFees;
      // Each of the seven tables is checked in turn. A table with no rows still counts as present.
      TableLayout tblAdditionalFees = ViewBindings.findChildViewById(rootView, id);
      if (tblAdditionalFees == null) {
        break missingId;
      }

      id = R.id.tblApprovalPolicies;
      TableLayout tblApprovalPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tblApprovalPolicies == null) {
        break missingId;
      }

      id = R.id.tblCancellationNotes;
      TableLayout tblCancellationNotes = ViewBindings.findChildViewById(rootView, id);
      if (tblCancellationNotes == null) {
        break missingId;
      }

      id = R.id.tblGuests;
      TableLayout tblGuests = ViewBindings.findChildViewById(rootView, id);
      if (tblGuests == null) {
        break missingId;
      }

      id = R.id.tblRateComments;
      TableLayout tblRateComments = ViewBindings.findChildViewById(rootView, id);
      if (tblRateComments == null) {
        break missingId;
      }

      id = R.id.tblRejectPolicies;
      TableLayout tblRejectPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tblRejectPolicies == null) {
        break missingId;
      }

      id = R.id.tblRoomsSelected;
      TableLayout tblRoomsSelected = ViewBindings.findChildViewById(rootView, id);
      if (tblRoomsSelected == null) {
        break missingId;
      }

      id = R.id.tlCvc;
      // TextInputLayout and its EditText are separate lookups, so either one can be the one
      // reported missing.
      TextInputLayout tlCvc = ViewBindings.findChildViewById(rootView, id);
      if (tlCvc == null) {
        break missingId;
      }

      id = R.id.tlVoucherCode;
      TextInputLayout tlVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tlVoucherCode == null) {
        break missingId;
      }

      id = R.id.toolbarHotelBookingConfirm;
      // Requires the AppCompat Toolbar class or a subclass. android.widget.Toolbar is a different
      // class and would fail this cast.
      Toolbar toolbarHotelBookingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHotelBookingConfirm == null) {
        break missingId;
      }

      id = R.id.tvwAdditionalFeesLabel;
      TextView tvwAdditionalFeesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdditionalFeesLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferPaymentLabel;
      TextView tvwBankTransferPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankTransferPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferSelected;
      TextView tvwBankTransferSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankTransferSelected == null) {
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

      id = R.id.tvwBookingConfirmationTitle;
      TextView tvwBookingConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.tvwBookingPriceHasChangedTo;
      TextView tvwBookingPriceHasChangedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingPriceHasChangedTo == null) {
        break missingId;
      }

      id = R.id.tvwCancellationLabel;
      TextView tvwCancellationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancellationLabel == null) {
        break missingId;
      }

      id = R.id.tvwCardPaymentLabel;
      TextView tvwCardPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheckInLabel;
      TextView tvwCheckInLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheckInLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheckOutLabel;
      TextView tvwCheckOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheckOutLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompanyLabel;
      TextView tvwCompanyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompanyLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompanyPoliciesLabel;
      TextView tvwCompanyPoliciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompanyPoliciesLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompleteBankPaymentLabel;
      TextView tvwCompleteBankPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompleteBankPaymentLabel == null) {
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

      id = R.id.tvwDayAndTimeCheckIn;
      TextView tvwDayAndTimeCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayAndTimeCheckIn == null) {
        break missingId;
      }

      id = R.id.tvwDayAndTimeCheckOut;
      TextView tvwDayAndTimeCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayAndTimeCheckOut == null) {
        break missingId;
      }

      id = R.id.tvwDayCheckIn;
      TextView tvwDayCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayCheckIn == null) {
        break missingId;
      }

      id = R.id.tvwDayCheckOut;
      TextView tvwDayCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayCheckOut == null) {
        break missingId;
      }

      id = R.id.tvwDiscountPercBank;
      TextView tvwDiscountPercBank = ViewBindings.findChildViewById(rootView, id);
      if (tvwDiscountPercBank == null) {
        break missingId;
      }

      id = R.id.tvwDiscountPercCard;
      TextView tvwDiscountPercCard = ViewBindings.findChildViewById(rootView, id);
      if (tvwDiscountPercCard == null) {
        break missingId;
      }

      id = R.id.tvwDiscountPercSadad;
      TextView tvwDiscountPercSadad = ViewBindings.findChildViewById(rootView, id);
      if (tvwDiscountPercSadad == null) {
        break missingId;
      }

      id = R.id.tvwEmployeeNotesLabel;
      TextView tvwEmployeeNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwEmployeeNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvwGuestsLabel;
      TextView tvwGuestsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwGuestsLabel == null) {
        break missingId;
      }

      id = R.id.tvwGuestsQty;
      TextView tvwGuestsQty = ViewBindings.findChildViewById(rootView, id);
      if (tvwGuestsQty == null) {
        break missingId;
      }

      id = R.id.tvwHotelAddress;
      TextView tvwHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelAddress == null) {
        break missingId;
      }

      id = R.id.tvwHotelName;
      TextView tvwHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelName == null) {
        break missingId;
      }

      id = R.id.tvwImportantNotesLabel;
      TextView tvwImportantNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwImportantNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvwInitApprovalProcessLabel;
      TextView tvwInitApprovalProcessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwInitApprovalProcessLabel == null) {
        break missingId;
      }

      id = R.id.tvwLoadingPolicies;
      TextView tvwLoadingPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tvwLoadingPolicies == null) {
        break missingId;
      }

      id = R.id.tvwMonthYearCheckIn;
      TextView tvwMonthYearCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvwMonthYearCheckIn == null) {
        break missingId;
      }

      id = R.id.tvwMonthYearCheckOut;
      TextView tvwMonthYearCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvwMonthYearCheckOut == null) {
        break missingId;
      }

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwPlaceholderLabel;
      // Typed as View, so for this id and its two siblings no ClassCastException can occur; only
      // absence stops bind.
      View tvwPlaceholderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPlaceholderLabel == null) {
        break missingId;
      }

      id = R.id.tvwPlaceholderLabel2;
      View tvwPlaceholderLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwPlaceholderLabel2 == null) {
        break missingId;
      }

      id = R.id.tvwPlaceholderLabel3;
      View tvwPlaceholderLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwPlaceholderLabel3 == null) {
        break missingId;
      }

      id = R.id.tvwPriceChangeLabel;
      TextView tvwPriceChangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPriceChangeLabel == null) {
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

      id = R.id.tvwRateCommentsLabel;
      TextView tvwRateCommentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRateCommentsLabel == null) {
        break missingId;
      }

      id = R.id.tvwRoomTotalPriceLabel;
      TextView tvwRoomTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNight;
      TextView tvwRoomsAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomsAndNight == null) {
        break missingId;
      }

      id = R.id.tvwSadadPaymentLabel;
      TextView tvwSadadPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSadadPaymentLabel == null) {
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

      id = R.id.tvwTaxAndFees;
      TextView tvwTaxAndFees = ViewBindings.findChildViewById(rootView, id);
      if (tvwTaxAndFees == null) {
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

      id = R.id.tvwUnablePolicy;
      TextView tvwUnablePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvwUnablePolicy == null) {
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

      id = R.id.tvwWarningLabel;
      TextView tvwWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwWarningLabel == null) {
        break missingId;
      }

      id = R.id.tvwWarningSubLabel;
      TextView tvwWarningSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwWarningSubLabel == null) {
        break missingId;
      }

      id = R.id.txtCvc;
      // An EditText subclass such as TextInputEditText also satisfies this type, so a text field
      // inside a TextInputLayout binds here unchanged.
      EditText txtCvc = ViewBindings.findChildViewById(rootView, id);
      if (txtCvc == null) {
        break missingId;
      }

      id = R.id.txtEmployeeNotesHotel;
      EditText txtEmployeeNotesHotel = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeNotesHotel == null) {
        break missingId;
      }

      id = R.id.txtVoucherCode;
      EditText txtVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherCode == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      // The vw ids are all requested as View, so from here to the end only a missing id can stop
      // bind.
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      id = R.id.vwBrokenLinePlaceHolder;
      View vwBrokenLinePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vwBrokenLinePlaceHolder == null) {
        break missingId;
      }

      id = R.id.vwBrokenLineWallet;
      View vwBrokenLineWallet = ViewBindings.findChildViewById(rootView, id);
      if (vwBrokenLineWallet == null) {
        break missingId;
      }

      id = R.id.vwErrorTerms;
      View vwErrorTerms = ViewBindings.findChildViewById(rootView, id);
      if (vwErrorTerms == null) {
        break missingId;
      }

      id = R.id.vwShimmer1;
      View vwShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer1 == null) {
        break missingId;
      }

      id = R.id.vwShimmer2;
      View vwShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer2 == null) {
        break missingId;
      }

      id = R.id.vwShimmer3;
      View vwShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer3 == null) {
        break missingId;
      }

      id = R.id.vwShimmer4;
      // This is the last required id. Passing this check means every lookup succeeded, and the
      // block ends in the return below rather than a break.
      View vwShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer4 == null) {
        break missingId;
      }

      // The arguments must stay in exactly the constructor's parameter order. The root is cast
      // again here for the rootView parameter, while the local from the first cast fills
      // activityHotelBookingSummary.
      return new ActivityHotelBookingSummaryBinding((LinearLayout) rootView,
          activityHotelBookingSummary, appBarHotelBookingConfirm, brokenLine1, btnAkeedCare, btnBack,
          btnBookHotel, btnChangeGuests, btnChangeHotelBookings, btnChangeRoom, btnEditCreditCard,
          btnRetryLoadPolicies, btnSearchAgain, btnTermsAndCondition, cardAllGuests, cardBooking,
          cardCompanyPoliciesHotel, cardEmployeeNotes, cardImportantNotes, cardPaymentMethod,
          cardTermsAndCond, cardVoucher, cardWarning, cbBankTransfer, cbCorporatePayment, cbCreditCard,
          cbPlaceholder, cbPlaceholder2, cbPlaceholder3, cbSadad, imgAmexLogo, imgBankArrow,
          imgBankSelectedLogo, imgBankTransferPayment, imgCompanyPolicy, imgCorporateArrowLogo,
          imgCorporateLogo, imgCoupon, imgCreditCardPaymentIcon, imgCvvInfo, imgEmployeeNotes,
          imgGuestsIcon, imgHotel, imgInfo, imgMadaLogo, imgMasterCardLogo, imgNotesIcon, imgPayment,
          imgPriceChangeIcon, imgPurposeArrowLogo, imgSadadPayment, imgTagArrowLogo, imgUnablePolicy,
          imgVisaLogo, imgWarning, lineCorporate, lineCreditCard, lineSadadAccount,
          linearCreditCardLogos, lnrCheckDates, lnrPriceInfoHotelBooking, lnrTypesOfPayment,
          pbarBankTransfer, progressVoucher, rbarHotelRating, relAdditionalFeesArea,
          relApprovalBookingPolicyRules, relBankTransferPayment, relBankTransferSelection,
          relBookingConfirm, relCancellationArea, relCardAllGuests, relCardBooking,
          relCardCompanyPoliciesHotel, relCardCvc, relCardEmployeeNotes, relCardImportantNotes,
          relCardInfo, relCardPaymentMethod, relCardTermsAndCond, relCardWarning, relCheckIn,
          relCompanyPoliciesHeader, relCorpPurposeSelection, relCorpTagSelection, relCorporatePayment,
          relCorporateSelect, relCorporateSelection, relCouponHeader, relCreditCardPayment,
          relCreditCardPaymentType, relEmployeeNotes, relEmployeeNotesHeader, relEnterVoucher,
          relGuestsHeader, relImportantNotesHeader, relIsPriceChanged, relPaymentHeader,
          relPaymentPlaceholder, relPaymentPlaceholder2, relPaymentPlaceholder3, relPolicies,
          relPurposeSelect, relRateCommentsArea, relRejectedBookingPolicyRules, relSadadPayment,
          relTagSelect, relUnablePolicies, relUseWalletFirst, relcorpSelection, shimmerPaymentMethods,
          shimmerPolicies, svwBookingConfirm, switchUseWalletFirst, tblAdditionalFees,
          tblApprovalPolicies, tblCancellationNotes, tblGuests, tblRateComments, tblRejectPolicies,
          tblRoomsSelected, tlCvc, tlVoucherCode, toolbarHotelBookingConfirm, tvwAdditionalFeesLabel,
          tvwBankTransferPaymentLabel, tvwBankTransferSelected, tvwBookApprovalPolicyLabel,
          tvwBookRejectedPolicyLabel, tvwBookingConfirmationTitle, tvwBookingPriceHasChangedTo,
          tvwCancellationLabel, tvwCardPaymentLabel, tvwCheckInLabel, tvwCheckOutLabel, tvwCompanyLabel,
          tvwCompanyPoliciesLabel, tvwCompleteBankPaymentLabel, tvwCorporatePaymentLabel,
          tvwCorporateSelected, tvwCouponCodeLabel, tvwCreditCardNumber, tvwCreditCardPaymentLabel,
          tvwCvcLabel, tvwDayAndTimeCheckIn, tvwDayAndTimeCheckOut, tvwDayCheckIn, tvwDayCheckOut,
          tvwDiscountPercBank, tvwDiscountPercCard, tvwDiscountPercSadad, tvwEmployeeNotesLabel,
          tvwGuestsLabel, tvwGuestsQty, tvwHotelAddress, tvwHotelName, tvwImportantNotesLabel,
          tvwInitApprovalProcessLabel, tvwLoadingPolicies, tvwMonthYearCheckIn, tvwMonthYearCheckOut,
          tvwPaymentMethodLabel, tvwPlaceholderLabel, tvwPlaceholderLabel2, tvwPlaceholderLabel3,
          tvwPriceChangeLabel, tvwPurposeLabel, tvwPurposeSelected, tvwRateCommentsLabel,
          tvwRoomTotalPriceLabel, tvwRoomsAndNight, tvwSadadPaymentLabel, tvwTagLabel, tvwTagSelected,
          tvwTaxAndFees, tvwTermsAndCon, tvwTermsAndConAgree, tvwTotalPrice, tvwUnablePolicy,
          tvwUseWalletFirstLabel, tvwVoucherDiscount, tvwWalletBreakdownRestricted, tvwWalletCurrentAmount,
          tvwWarningLabel, tvwWarningSubLabel, txtCvc, txtEmployeeNotesHotel, txtVoucherCode,
          vwBackground, vwBrokenLinePlaceHolder, vwBrokenLineWallet, vwErrorTerms, vwShimmer1,
          vwShimmer2, vwShimmer3, vwShimmer4);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName turns it into
    // the package:type/entry form, so a missing btnBack would appear as package:id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name, rather than
    // returning a binding with a null field. With a missing btnBack the message reads "Missing
    // required view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
