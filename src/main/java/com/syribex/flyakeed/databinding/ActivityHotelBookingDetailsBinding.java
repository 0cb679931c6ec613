/*
 * Holds typed references to every view with an id in the activity_hotel_booking_details layout, so
 * callers reach them through fields instead of their own findViewById calls. Control enters
 * through one of the two inflate methods, which inflate the layout and pass its root to bind, or
 * through bind directly with a view that is already inflated. bind searches for each expected id
 * under the root in a fixed order. It then either passes every found view, by position, to the
 * private constructor, or throws a NullPointerException naming the first id it could not find.
 * After that the object exposes only final references, and getRoot returns the root
 * RelativeLayout.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this class. The
 * class is final and its constructor is private, so instances come only from bind. Each reference
 * field is therefore set exactly once, from views that bind has already checked for null.
 */
public final class ActivityHotelBookingDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public field
   * activityHotelBookingDetails, because bind passes the one cast root into both constructor
   * slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by an id search but taken from the root itself. findChildViewById looks only at
   * descendants of the root, so it would never match the root's own id. bind therefore casts the
   * view it received and stores that.
   */
  @NonNull
  public final RelativeLayout activityHotelBookingDetails;

  /**
   * Checked first in bind. If the layout lacks this id, no other lookup runs, and the error
   * message names this id even when other views are also absent.
   */
  @NonNull
  public final AppBarLayout appBarHotelBookingDetails;

  /**
   * Must be an ImageButton or a subclass in the XML. If it is present with another type, bind
   * throws a ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as Button, while btnBack and btnShareBooking are ImageButton. ImageButton extends
   * ImageView, not Button. Swapping the element types in the layout would therefore pass the null
   * checks but fail the typed assignment in bind.
   */
  @NonNull
  public final Button btnCancelHotelBooking;

  /**
   * Same type rule as btnBack: an element with this id that is not an ImageButton makes bind throw
   * a ClassCastException at its assignment.
   */
  @NonNull
  public final ImageButton btnShareBooking;

  /**
   * First of ten CardView fields. bind requires all ten, so a layout variant that drops any one
   * card fails to bind instead of leaving a null here, and callers never need a null check.
   */
  @NonNull
  public final CardView cardAdminNotes;

  @NonNull
  public final CardView cardAllGuests;

  @NonNull
  public final CardView cardBookAgain;

  @NonNull
  public final CardView cardBookFlights;

  @NonNull
  public final CardView cardBookingDetails;

  @NonNull
  public final CardView cardCompanyPoliciesHotel;

  @NonNull
  public final CardView cardEmployeeNotes;

  @NonNull
  public final CardView cardImportantNotes;

  @NonNull
  public final CardView cardMapHotels;

  @NonNull
  public final CardView cardPaymentMethod;

  /**
   * The ImageView fields start here. A subclass such as RoundedImageView also satisfies these
   * fields, because the check is a cast to ImageView.
   */
  @NonNull
  public final ImageView imgAdminNotes;

  @NonNull
  public final ImageView imgApplePayLogo;

  @NonNull
  public final ImageView imgBookAgainIcon;

  @NonNull
  public final ImageView imgBookFlightsIcon;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ImageView imgCompanyPolicy;

  @NonNull
  public final ImageView imgCorporatePaymentLogo;

  @NonNull
  public final ImageView imgEmployeeNotes;

  @NonNull
  public final ImageView imgGuestsIcon;

  /**
   * Typed as RoundedImageView, not plain ImageView. The XML element with this id must be that
   * class or a subclass. A plain ImageView would pass the null check but fail the cast when bind
   * assigns it.
   */
  @NonNull
  public final RoundedImageView imgHotel;

  /**
   * Carries the same RoundedImageView type requirement as imgHotel.
   */
  @NonNull
  public final RoundedImageView imgHotelMapScreenshot;

  /**
   * Back to plain ImageView. The typing of each field follows the element declared for its id, not
   * its position among the img fields.
   */
  @NonNull
  public final ImageView imgNotesIcon;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgSadadLogo;

  @NonNull
  public final ImageView imgUseWalletFirstWithBank;

  @NonNull
  public final ImageView imgUseWalletFirstWithCc;

  @NonNull
  public final ImageView imgUseWalletFirstWithSadad;

  @NonNull
  public final ImageView imgWalletIcon;

  /**
   * Declared as a plain View, so an element of any type with this id binds. In bind its id
   * constant is read from coil.base.R rather than the app's own R class.
   */
  @NonNull
  public final View line1;

  /**
   * Requires a LinearLayout or subclass. Because the search covers the whole subtree, the view
   * need not be a direct child of the root.
   */
  @NonNull
  public final LinearLayout lnrCheckDates;

  /**
   * The element must be a RatingBar or a subclass. bind only checks that it exists and does not
   * read or set its rating.
   */
  @NonNull
  public final RatingBar rbarHotelRating;

  /**
   * The RelativeLayout fields run from here to relWalletPaymentMethod and all share one type. The
   * constructor cannot tell them apart by type, so their order in the parameter list and in bind's
   * final call must stay aligned by hand.
   */
  @NonNull
  public final RelativeLayout relAdditionalFeesArea;

  @NonNull
  public final RelativeLayout relAdminNotes;

  @NonNull
  public final RelativeLayout relAdminNotesHeader;

  @NonNull
  public final RelativeLayout relApplePay;

  @NonNull
  public final RelativeLayout relApplePayAmount;

  @NonNull
  public final RelativeLayout relApplePayMethod;

  @NonNull
  public final RelativeLayout relApprovalStatus;

  @NonNull
  public final RelativeLayout relBankTransferAmount;

  @NonNull
  public final RelativeLayout relBankTransferDetails;

  @NonNull
  public final RelativeLayout relBankTransferPaymentDeadline;

  @NonNull
  public final RelativeLayout relBankTransferPaymentMethod;

  @NonNull
  public final RelativeLayout relBookingReference;

  /**
   * relBookingReference and this container are separate required ids. Removing either from the
   * layout breaks binding, even if the other remains.
   */
  @NonNull
  public final RelativeLayout relBookingReferenceContainer;

  @NonNull
  public final RelativeLayout relBookingStatus;

  @NonNull
  public final RelativeLayout relCancellationArea;

  @NonNull
  public final RelativeLayout relCardAdminNotes;

  @NonNull
  public final RelativeLayout relCardAllGuests;

  @NonNull
  public final RelativeLayout relCardBookingDetails;

  @NonNull
  public final RelativeLayout relCardCompanyPoliciesHotel;

  @NonNull
  public final RelativeLayout relCardDetails;

  @NonNull
  public final RelativeLayout relCardEmployeeNotes;

  @NonNull
  public final RelativeLayout relCardImportantNotes;

  @NonNull
  public final RelativeLayout relCardMapHotels;

  @NonNull
  public final RelativeLayout relCardPaymentMethod;

  @NonNull
  public final RelativeLayout relCheckIn;

  @NonNull
  public final RelativeLayout relCompanyPoliciesHeader;

  /**
   * Sorted before relCorporateDetails because the uppercase P in Corp sorts before the lowercase o
   * in Corporate. Fields, parameters and lookups all follow this name order.
   */
  @NonNull
  public final RelativeLayout relCorpPolicyDetails;

  @NonNull
  public final RelativeLayout relCorporateDetails;

  @NonNull
  public final RelativeLayout relCorporatePaymentMethod;

  @NonNull
  public final RelativeLayout relCreditCardPaymentMethod;

  @NonNull
  public final RelativeLayout relEmployeeNotes;

  @NonNull
  public final RelativeLayout relEmployeeNotesHeader;

  @NonNull
  public final RelativeLayout relGuestsHeader;

  @NonNull
  public final RelativeLayout relImportantNotesHeader;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  @NonNull
  public final RelativeLayout relPaymentStatusBankTransfer;

  @NonNull
  public final RelativeLayout relPolicies;

  @NonNull
  public final RelativeLayout relRateCommentsArea;

  @NonNull
  public final RelativeLayout relRejectedBookingPolicyRules;

  @NonNull
  public final RelativeLayout relSadadDetails;

  @NonNull
  public final RelativeLayout relSadadPaymentMethod;

  @NonNull
  public final RelativeLayout relTimeConfirmed;

  @NonNull
  public final RelativeLayout relTotalBooking;

  @NonNull
  public final RelativeLayout relTotalCorporate;

  @NonNull
  public final RelativeLayout relTotalSadad;

  @NonNull
  public final RelativeLayout relTotalWalletSub;

  @NonNull
  public final RelativeLayout relWalletDetails;

  /**
   * The three relWalletFirstWith views are independent required ids. Each has matching img, tvw
   * and vwLine fields further down, and all of those are required too.
   */
  @NonNull
  public final RelativeLayout relWalletFirstWithBank;

  @NonNull
  public final RelativeLayout relWalletFirstWithCc;

  @NonNull
  public final RelativeLayout relWalletFirstWithSadad;

  @NonNull
  public final RelativeLayout relWalletPaymentMethod;

  /**
   * Comes from the Facebook shimmer library. bind only locates it and does not start or stop any
   * animation, so its state right after binding is whatever the layout XML declares.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPolicies;

  /**
   * The search starts from the root and covers every descendant. Views nested inside this
   * ScrollView are therefore found just as directly as the ScrollView itself.
   */
  @NonNull
  public final ScrollView svwBookingConfirm;

  /**
   * Seven TableLayout fields start here. bind only confirms that each table exists and does not
   * add or inspect rows. Any rows beyond those in the layout must be added by callers after
   * binding.
   */
  @NonNull
  public final TableLayout tblAdditionalFees;

  @NonNull
  public final TableLayout tblCancellationNotes;

  @NonNull
  public final TableLayout tblGuests;

  @NonNull
  public final TableLayout tblMapLocations;

  @NonNull
  public final TableLayout tblRateComments;

  @NonNull
  public final TableLayout tblRejectPolicies;

  @NonNull
  public final TableLayout tblRoomsSelected;

  /**
   * This is the androidx.appcompat Toolbar, which does not extend android.widget.Toolbar. An
   * element of the framework Toolbar class with this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarHotelBookingDetails;

  /**
   * The TextView fields start here and form the largest group. Like every other field, each is
   * non-null once the constructor runs, because bind stops at the first failed lookup.
   */
  @NonNull
  public final TextView tvwAdditionalFeesLabel;

  @NonNull
  public final TextView tvwAdminNotesLabel;

  @NonNull
  public final TextView tvwAdminNotesNotes;

  @NonNull
  public final TextView tvwAkeedCareContact;

  @NonNull
  public final TextView tvwAmount;

  @NonNull
  public final TextView tvwApplePayAmount;

  @NonNull
  public final TextView tvwApplePayLabel;

  @NonNull
  public final TextView tvwApplePayMethodLabel;

  @NonNull
  public final TextView tvwApplePayTotalLabel;

  @NonNull
  public final TextView tvwApprovalStatusLabel;

  @NonNull
  public final TextView tvwBankName;

  @NonNull
  public final TextView tvwBankSplitAmount;

  @NonNull
  public final TextView tvwBankTransferAmount;

  @NonNull
  public final TextView tvwBankTransferAmountLabel;

  @NonNull
  public final TextView tvwBankTransferMethodLabel;

  @NonNull
  public final TextView tvwBankTransferPaymentStatus;

  @NonNull
  public final TextView tvwBankTransferPaymentStatusLabel;

  @NonNull
  public final TextView tvwBookAgainLabel;

  @NonNull
  public final TextView tvwBookFlightsLabel;

  /**
   * Sorts before tvwBookingDetailsHotelTitle because uppercase R comes before lowercase i. A
   * name-based ordering that ignores case would place it elsewhere.
   */
  @NonNull
  public final TextView tvwBookRejectedPolicyLabel;

  @NonNull
  public final TextView tvwBookingDetailsHotelTitle;

  @NonNull
  public final TextView tvwBookingId;

  @NonNull
  public final TextView tvwBookingRefLabel;

  @NonNull
  public final TextView tvwBookingRefNoHotel;

  @NonNull
  public final TextView tvwBookingStatusHotel;

  @NonNull
  public final TextView tvwCancellationLabel;

  @NonNull
  public final TextView tvwCardLabel;

  @NonNull
  public final TextView tvwCardNumber;

  @NonNull
  public final TextView tvwCcSplitAmount;

  @NonNull
  public final TextView tvwCheckInLabel;

  @NonNull
  public final TextView tvwCheckOutLabel;

  @NonNull
  public final TextView tvwCompanyPoliciesLabel;

  @NonNull
  public final TextView tvwCorporateAmount;

  @NonNull
  public final TextView tvwCorporateMethodLabel;

  @NonNull
  public final TextView tvwCorporateName;

  /**
   * A separate id from tvwCorporateName, and both are required. Binding succeeds only if the
   * layout defines each of them.
   */
  @NonNull
  public final TextView tvwCorporateNameCenter;

  @NonNull
  public final TextView tvwCorporateStatus;

  @NonNull
  public final TextView tvwCorporateTotalLabel;

  @NonNull
  public final TextView tvwDayAndTimeCheckIn;

  @NonNull
  public final TextView tvwDayAndTimeCheckOut;

  @NonNull
  public final TextView tvwDayCheckIn;

  @NonNull
  public final TextView tvwDayCheckOut;

  @NonNull
  public final TextView tvwEmployeeNotes;

  @NonNull
  public final TextView tvwEmployeeNotesLabel;

  @NonNull
  public final TextView tvwGuestsLabel;

  @NonNull
  public final TextView tvwGuestsQty;

  @NonNull
  public final TextView tvwHotelAddress;

  @NonNull
  public final TextView tvwHotelBookingStatus;

  @NonNull
  public final TextView tvwHotelBookingStatusLabel;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwImportantNotesLabel;

  @NonNull
  public final TextView tvwLastUpdated;

  @NonNull
  public final TextView tvwMethodLabel;

  @NonNull
  public final TextView tvwMonthYearCheckIn;

  @NonNull
  public final TextView tvwMonthYearCheckOut;

  @NonNull
  public final TextView tvwPaymentDeadline;

  @NonNull
  public final TextView tvwPaymentDeadlineLabel;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  @NonNull
  public final TextView tvwPurposeOfTravel;

  @NonNull
  public final TextView tvwPurposeOfTravelLabel;

  @NonNull
  public final TextView tvwRateCommentsLabel;

  @NonNull
  public final TextView tvwSadadAmount;

  @NonNull
  public final TextView tvwSadadLabel;

  @NonNull
  public final TextView tvwSadadSplitAmount;

  @NonNull
  public final TextView tvwSadadTotalLabel;

  @NonNull
  public final TextView tvwTimeConfirmed;

  @NonNull
  public final TextView tvwTimeConfirmedLabel;

  @NonNull
  public final TextView tvwTotalLabel;

  @NonNull
  public final TextView tvwUseWalletFirstWithBankAmount;

  @NonNull
  public final TextView tvwUseWalletFirstWithCcAmount;

  @NonNull
  public final TextView tvwUseWalletFirstWithSadadAmount;

  @NonNull
  public final TextView tvwWalletAmount;

  @NonNull
  public final TextView tvwWalletFirstUsageWithBank;

  @NonNull
  public final TextView tvwWalletFirstUsageWithCc;

  @NonNull
  public final TextView tvwWalletFirstUsageWithSadad;

  @NonNull
  public final TextView tvwWalletMethodLabel;

  @NonNull
  public final TextView tvwWalletTotal;

  @NonNull
  public final TextView tvwWalletTotalLabel;

  /**
   * The plain View fields start here. Their type accepts any element, so for these ids bind checks
   * only that the view is present, never its class.
   */
  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwBackground;

  @NonNull
  public final View vwLineUseWalletFirstWithBank;

  @NonNull
  public final View vwLineUseWalletFirstWithCc;

  @NonNull
  public final View vwLineUseWalletFirstWithSadad;

  @NonNull
  public final View vwLineWallet;

  /**
   * Four separately required ids, checked last and in numeric order. A layout missing all four
   * reports vwShimmer1.
   */
  @NonNull
  public final View vwShimmer1;

  @NonNull
  public final View vwShimmer2;

  @NonNull
  public final View vwShimmer3;

  @NonNull
  public final View vwShimmer4;

  /**
   * Only bind calls this, passing views it has already checked for null. Parameters are matched by
   * position, and many neighbours share a type. Reordering them here without changing bind's call
   * to match would still compile but would silently swap references.
   */
  private ActivityHotelBookingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHotelBookingDetails,
      @NonNull AppBarLayout appBarHotelBookingDetails, @NonNull ImageButton btnBack,
      @NonNull Button btnCancelHotelBooking, @NonNull ImageButton btnShareBooking,
      @NonNull CardView cardAdminNotes, @NonNull CardView cardAllGuests,
      @NonNull CardView cardBookAgain, @NonNull CardView cardBookFlights,
      @NonNull CardView cardBookingDetails, @NonNull CardView cardCompanyPoliciesHotel,
      @NonNull CardView cardEmployeeNotes, @NonNull CardView cardImportantNotes,
      @NonNull CardView cardMapHotels, @NonNull CardView cardPaymentMethod,
      @NonNull ImageView imgAdminNotes, @NonNull ImageView imgApplePayLogo,
      @NonNull ImageView imgBookAgainIcon, @NonNull ImageView imgBookFlightsIcon,
      @NonNull ImageView imgCardIcon, @NonNull ImageView imgCompanyPolicy,
      @NonNull ImageView imgCorporatePaymentLogo, @NonNull ImageView imgEmployeeNotes,
      @NonNull ImageView imgGuestsIcon, @NonNull RoundedImageView imgHotel,
      @NonNull RoundedImageView imgHotelMapScreenshot, @NonNull ImageView imgNotesIcon,
      @NonNull ImageView imgPayment, @NonNull ImageView imgSadadLogo,
      @NonNull ImageView imgUseWalletFirstWithBank, @NonNull ImageView imgUseWalletFirstWithCc,
      @NonNull ImageView imgUseWalletFirstWithSadad, @NonNull ImageView imgWalletIcon,
      @NonNull View line1, @NonNull LinearLayout lnrCheckDates, @NonNull RatingBar rbarHotelRating,
      @NonNull RelativeLayout relAdditionalFeesArea, @NonNull RelativeLayout relAdminNotes,
      @NonNull RelativeLayout relAdminNotesHeader, @NonNull RelativeLayout relApplePay,
      @NonNull RelativeLayout relApplePayAmount, @NonNull RelativeLayout relApplePayMethod,
      @NonNull RelativeLayout relApprovalStatus, @NonNull RelativeLayout relBankTransferAmount,
      @NonNull RelativeLayout relBankTransferDetails,
      @NonNull RelativeLayout relBankTransferPaymentDeadline,
      @NonNull RelativeLayout relBankTransferPaymentMethod,
      @NonNull RelativeLayout relBookingReference,
      @NonNull RelativeLayout relBookingReferenceContainer,
      @NonNull RelativeLayout relBookingStatus, @NonNull RelativeLayout relCancellationArea,
      @NonNull RelativeLayout relCardAdminNotes, @NonNull RelativeLayout relCardAllGuests,
      @NonNull RelativeLayout relCardBookingDetails,
      @NonNull RelativeLayout relCardCompanyPoliciesHotel,
      @NonNull RelativeLayout relCardDetails, @NonNull RelativeLayout relCardEmployeeNotes,
      @NonNull RelativeLayout relCardImportantNotes, @NonNull RelativeLayout relCardMapHotels,
      @NonNull RelativeLayout relCardPaymentMethod, @NonNull RelativeLayout relCheckIn,
      @NonNull RelativeLayout relCompanyPoliciesHeader,
      @NonNull RelativeLayout relCorpPolicyDetails,
      @NonNull RelativeLayout relCorporateDetails,
      @NonNull RelativeLayout relCorporatePaymentMethod,
      @NonNull RelativeLayout relCreditCardPaymentMethod,
      @NonNull RelativeLayout relEmployeeNotes, @NonNull RelativeLayout relEmployeeNotesHeader,
      @NonNull RelativeLayout relGuestsHeader, @NonNull RelativeLayout relImportantNotesHeader,
      @NonNull RelativeLayout relPaymentHeader,
      @NonNull RelativeLayout relPaymentStatusBankTransfer, @NonNull RelativeLayout relPolicies,
      @NonNull RelativeLayout relRateCommentsArea,
      @NonNull RelativeLayout relRejectedBookingPolicyRules,
      @NonNull RelativeLayout relSadadDetails,
      @NonNull RelativeLayout relSadadPaymentMethod, @NonNull RelativeLayout relTimeConfirmed,
      @NonNull RelativeLayout relTotalBooking, @NonNull RelativeLayout relTotalCorporate,
      @NonNull RelativeLayout relTotalSadad, @NonNull RelativeLayout relTotalWalletSub,
      @NonNull RelativeLayout relWalletDetails, @NonNull RelativeLayout relWalletFirstWithBank,
      @NonNull RelativeLayout relWalletFirstWithCc,
      @NonNull RelativeLayout relWalletFirstWithSadad,
      @NonNull RelativeLayout relWalletPaymentMethod,
      @NonNull ShimmerFrameLayout shimmerPolicies, @NonNull ScrollView svwBookingConfirm,
      @NonNull TableLayout tblAdditionalFees, @NonNull TableLayout tblCancellationNotes,
      @NonNull TableLayout tblGuests, @NonNull TableLayout tblMapLocations,
      @NonNull TableLayout tblRateComments, @NonNull TableLayout tblRejectPolicies,
      @NonNull TableLayout tblRoomsSelected, @NonNull Toolbar toolbarHotelBookingDetails,
      @NonNull TextView tvwAdditionalFeesLabel, @NonNull TextView tvwAdminNotesLabel,
      @NonNull TextView tvwAdminNotesNotes, @NonNull TextView tvwAkeedCareContact,
      @NonNull TextView tvwAmount, @NonNull TextView tvwApplePayAmount,
      @NonNull TextView tvwApplePayLabel, @NonNull TextView tvwApplePayMethodLabel,
      @NonNull TextView tvwApplePayTotalLabel, @NonNull TextView tvwApprovalStatusLabel,
      @NonNull TextView tvwBankName, @NonNull TextView tvwBankSplitAmount,
      @NonNull TextView tvwBankTransferAmount, @NonNull TextView tvwBankTransferAmountLabel,
      @NonNull TextView tvwBankTransferMethodLabel,
      @NonNull TextView tvwBankTransferPaymentStatus,
      @NonNull TextView tvwBankTransferPaymentStatusLabel,
      @NonNull TextView tvwBookAgainLabel, @NonNull TextView tvwBookFlightsLabel,
      @NonNull TextView tvwBookRejectedPolicyLabel,
      @NonNull TextView tvwBookingDetailsHotelTitle, @NonNull TextView tvwBookingId,
      @NonNull TextView tvwBookingRefLabel, @NonNull TextView tvwBookingRefNoHotel,
      @NonNull TextView tvwBookingStatusHotel, @NonNull TextView tvwCancellationLabel,
      @NonNull TextView tvwCardLabel, @NonNull TextView tvwCardNumber,
      @NonNull TextView tvwCcSplitAmount, @NonNull TextView tvwCheckInLabel,
      @NonNull TextView tvwCheckOutLabel, @NonNull TextView tvwCompanyPoliciesLabel,
      @NonNull TextView tvwCorporateAmount, @NonNull TextView tvwCorporateMethodLabel,
      @NonNull TextView tvwCorporateName, @NonNull TextView tvwCorporateNameCenter,
      @NonNull TextView tvwCorporateStatus, @NonNull TextView tvwCorporateTotalLabel,
      @NonNull TextView tvwDayAndTimeCheckIn, @NonNull TextView tvwDayAndTimeCheckOut,
      @NonNull TextView tvwDayCheckIn, @NonNull TextView tvwDayCheckOut,
      @NonNull TextView tvwEmployeeNotes, @NonNull TextView tvwEmployeeNotesLabel,
      @NonNull TextView tvwGuestsLabel, @NonNull TextView tvwGuestsQty,
      @NonNull TextView tvwHotelAddress, @NonNull TextView tvwHotelBookingStatus,
      @NonNull TextView tvwHotelBookingStatusLabel, @NonNull TextView tvwHotelName,
      @NonNull TextView tvwImportantNotesLabel, @NonNull TextView tvwLastUpdated,
      @NonNull TextView tvwMethodLabel, @NonNull TextView tvwMonthYearCheckIn,
      @NonNull TextView tvwMonthYearCheckOut, @NonNull TextView tvwPaymentDeadline,
      @NonNull TextView tvwPaymentDeadlineLabel, @NonNull TextView tvwPaymentMethodLabel,
      @NonNull TextView tvwPurposeOfTravel, @NonNull TextView tvwPurposeOfTravelLabel,
      @NonNull TextView tvwRateCommentsLabel, @NonNull TextView tvwSadadAmount,
      @NonNull TextView tvwSadadLabel, @NonNull TextView tvwSadadSplitAmount,
      @NonNull TextView tvwSadadTotalLabel, @NonNull TextView tvwTimeConfirmed,
      @NonNull TextView tvwTimeConfirmedLabel, @NonNull TextView tvwTotalLabel,
      @NonNull TextView tvwUseWalletFirstWithBankAmount,
      @NonNull TextView tvwUseWalletFirstWithCcAmount,
      @NonNull TextView tvwUseWalletFirstWithSadadAmount, @NonNull TextView tvwWalletAmount,
      @NonNull TextView tvwWalletFirstUsageWithBank, @NonNull TextView tvwWalletFirstUsageWithCc,
      @NonNull TextView tvwWalletFirstUsageWithSadad, @NonNull TextView tvwWalletMethodLabel,
      @NonNull TextView tvwWalletTotal, @NonNull TextView tvwWalletTotalLabel,
      @NonNull View viewCircleLeft, @NonNull View viewCircleRight, @NonNull View vwBackground,
      @NonNull View vwLineUseWalletFirstWithBank, @NonNull View vwLineUseWalletFirstWithCc,
      @NonNull View vwLineUseWalletFirstWithSadad, @NonNull View vwLineWallet,
      @NonNull View vwShimmer1, @NonNull View vwShimmer2, @NonNull View vwShimmer3,
      @NonNull View vwShimmer4) {
    // Assignments only: no view is configured, measured or attached. Building a binding therefore
    // has no visible effect on the view hierarchy.
    this.rootView = rootView;
    // Receives the same object as rootView, because bind passes the cast root for both parameters.
    this.activityHotelBookingDetails = activityHotelBookingDetails;
    this.appBarHotelBookingDetails = appBarHotelBookingDetails;
    this.btnBack = btnBack;
    this.btnCancelHotelBooking = btnCancelHotelBooking;
    this.btnShareBooking = btnShareBooking;
    this.cardAdminNotes = cardAdminNotes;
    this.cardAllGuests = cardAllGuests;
    this.cardBookAgain = cardBookAgain;
    this.cardBookFlights = cardBookFlights;
    this.cardBookingDetails = cardBookingDetails;
    this.cardCompanyPoliciesHotel = cardCompanyPoliciesHotel;
    this.cardEmployeeNotes = cardEmployeeNotes;
    this.cardImportantNotes = cardImportantNotes;
    this.cardMapHotels = cardMapHotels;
    this.cardPaymentMethod = cardPaymentMethod;
    this.imgAdminNotes = imgAdminNotes;
    this.imgApplePayLogo = imgApplePayLogo;
    this.imgBookAgainIcon = imgBookAgainIcon;
    this.imgBookFlightsIcon = imgBookFlightsIcon;
    this.imgCardIcon = imgCardIcon;
    this.imgCompanyPolicy = imgCompanyPolicy;
    this.imgCorporatePaymentLogo = imgCorporatePaymentLogo;
    this.imgEmployeeNotes = imgEmployeeNotes;
    this.imgGuestsIcon = imgGuestsIcon;
    this.imgHotel = imgHotel;
    this.imgHotelMapScreenshot = imgHotelMapScreenshot;
    this.imgNotesIcon = imgNotesIcon;
    this.imgPayment = imgPayment;
    this.imgSadadLogo = imgSadadLogo;
    this.imgUseWalletFirstWithBank = imgUseWalletFirstWithBank;
    this.imgUseWalletFirstWithCc = imgUseWalletFirstWithCc;
    this.imgUseWalletFirstWithSadad = imgUseWalletFirstWithSadad;
    this.imgWalletIcon = imgWalletIcon;
    // Stored like any other field. The only difference is where bind took its id from.
    this.line1 = line1;
    this.lnrCheckDates = lnrCheckDates;
    this.rbarHotelRating = rbarHotelRating;
    this.relAdditionalFeesArea = relAdditionalFeesArea;
    this.relAdminNotes = relAdminNotes;
    this.relAdminNotesHeader = relAdminNotesHeader;
    this.relApplePay = relApplePay;
    this.relApplePayAmount = relApplePayAmount;
    this.relApplePayMethod = relApplePayMethod;
    this.relApprovalStatus = relApprovalStatus;
    this.relBankTransferAmount = relBankTransferAmount;
    this.relBankTransferDetails = relBankTransferDetails;
    this.relBankTransferPaymentDeadline = relBankTransferPaymentDeadline;
    this.relBankTransferPaymentMethod = relBankTransferPaymentMethod;
    this.relBookingReference = relBookingReference;
    this.relBookingReferenceContainer = relBookingReferenceContainer;
    this.relBookingStatus = relBookingStatus;
    this.relCancellationArea = relCancellationArea;
    this.relCardAdminNotes = relCardAdminNotes;
    this.relCardAllGuests = relCardAllGuests;
    this.relCardBookingDetails = relCardBookingDetails;
    this.relCardCompanyPoliciesHotel = relCardCompanyPoliciesHotel;
    this.relCardDetails = relCardDetails;
    this.relCardEmployeeNotes = relCardEmployeeNotes;
    this.relCardImportantNotes = relCardImportantNotes;
    this.relCardMapHotels = relCardMapHotels;
    this.relCardPaymentMethod = relCardPaymentMethod;
    this.relCheckIn = relCheckIn;
    this.relCompanyPoliciesHeader = relCompanyPoliciesHeader;
    this.relCorpPolicyDetails = relCorpPolicyDetails;
    this.relCorporateDetails = relCorporateDetails;
    this.relCorporatePaymentMethod = relCorporatePaymentMethod;
    this.relCreditCardPaymentMethod = relCreditCardPaymentMethod;
    this.relEmployeeNotes = relEmployeeNotes;
    this.relEmployeeNotesHeader = relEmployeeNotesHeader;
    this.relGuestsHeader = relGuestsHeader;
    this.relImportantNotesHeader = relImportantNotesHeader;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentStatusBankTransfer = relPaymentStatusBankTransfer;
    this.relPolicies = relPolicies;
    this.relRateCommentsArea = relRateCommentsArea;
    this.relRejectedBookingPolicyRules = relRejectedBookingPolicyRules;
    this.relSadadDetails = relSadadDetails;
    this.relSadadPaymentMethod = relSadadPaymentMethod;
    this.relTimeConfirmed = relTimeConfirmed;
    this.relTotalBooking = relTotalBooking;
    this.relTotalCorporate = relTotalCorporate;
    this.relTotalSadad = relTotalSadad;
    this.relTotalWalletSub = relTotalWalletSub;
    this.relWalletDetails = relWalletDetails;
    this.relWalletFirstWithBank = relWalletFirstWithBank;
    this.relWalletFirstWithCc = relWalletFirstWithCc;
    this.relWalletFirstWithSadad = relWalletFirstWithSadad;
    this.relWalletPaymentMethod = relWalletPaymentMethod;
    this.shimmerPolicies = shimmerPolicies;
    this.svwBookingConfirm = svwBookingConfirm;
    this.tblAdditionalFees = tblAdditionalFees;
    this.tblCancellationNotes = tblCancellationNotes;
    this.tblGuests = tblGuests;
    this.tblMapLocations = tblMapLocations;
    this.tblRateComments = tblRateComments;
    this.tblRejectPolicies = tblRejectPolicies;
    this.tblRoomsSelected = tblRoomsSelected;
    this.toolbarHotelBookingDetails = toolbarHotelBookingDetails;
    this.tvwAdditionalFeesLabel = tvwAdditionalFeesLabel;
    this.tvwAdminNotesLabel = tvwAdminNotesLabel;
    this.tvwAdminNotesNotes = tvwAdminNotesNotes;
    this.tvwAkeedCareContact = tvwAkeedCareContact;
    this.tvwAmount = tvwAmount;
    this.tvwApplePayAmount = tvwApplePayAmount;
    this.tvwApplePayLabel = tvwApplePayLabel;
    this.tvwApplePayMethodLabel = tvwApplePayMethodLabel;
    this.tvwApplePayTotalLabel = tvwApplePayTotalLabel;
    this.tvwApprovalStatusLabel = tvwApprovalStatusLabel;
    this.tvwBankName = tvwBankName;
    this.tvwBankSplitAmount = tvwBankSplitAmount;
    this.tvwBankTransferAmount = tvwBankTransferAmount;
    this.tvwBankTransferAmountLabel = tvwBankTransferAmountLabel;
    this.tvwBankTransferMethodLabel = tvwBankTransferMethodLabel;
    this.tvwBankTransferPaymentStatus = tvwBankTransferPaymentStatus;
    this.tvwBankTransferPaymentStatusLabel = tvwBankTransferPaymentStatusLabel;
    this.tvwBookAgainLabel = tvwBookAgainLabel;
    this.tvwBookFlightsLabel = tvwBookFlightsLabel;
    this.tvwBookRejectedPolicyLabel = tvwBookRejectedPolicyLabel;
    this.tvwBookingDetailsHotelTitle = tvwBookingDetailsHotelTitle;
    this.tvwBookingId = tvwBookingId;
    this.tvwBookingRefLabel = tvwBookingRefLabel;
    this.tvwBookingRefNoHotel = tvwBookingRefNoHotel;
    this.tvwBookingStatusHotel = tvwBookingStatusHotel;
    this.tvwCancellationLabel = tvwCancellationLabel;
    this.tvwCardLabel = tvwCardLabel;
    this.tvwCardNumber = tvwCardNumber;
    this.tvwCcSplitAmount = tvwCcSplitAmount;
    this.tvwCheckInLabel = tvwCheckInLabel;
    this.tvwCheckOutLabel = tvwCheckOutLabel;
    this.tvwCompanyPoliciesLabel = tvwCompanyPoliciesLabel;
    this.tvwCorporateAmount = tvwCorporateAmount;
    this.tvwCorporateMethodLabel = tvwCorporateMethodLabel;
    this.tvwCorporateName = tvwCorporateName;
    this.tvwCorporateNameCenter = tvwCorporateNameCenter;
    this.tvwCorporateStatus = tvwCorporateStatus;
    this.tvwCorporateTotalLabel = tvwCorporateTotalLabel;
    this.tvwDayAndTimeCheckIn = tvwDayAndTimeCheckIn;
    this.tvwDayAndTimeCheckOut = tvwDayAndTimeCheckOut;
    this.tvwDayCheckIn = tvwDayCheckIn;
    this.tvwDayCheckOut = tvwDayCheckOut;
    this.tvwEmployeeNotes = tvwEmployeeNotes;
    this.tvwEmployeeNotesLabel = tvwEmployeeNotesLabel;
    this.tvwGuestsLabel = tvwGuestsLabel;
    this.tvwGuestsQty = tvwGuestsQty;
    this.tvwHotelAddress = tvwHotelAddress;
    this.tvwHotelBookingStatus = tvwHotelBookingStatus;
    this.tvwHotelBookingStatusLabel = tvwHotelBookingStatusLabel;
    this.tvwHotelName = tvwHotelName;
    this.tvwImportantNotesLabel = tvwImportantNotesLabel;
    this.tvwLastUpdated = tvwLastUpdated;
    this.tvwMethodLabel = tvwMethodLabel;
    this.tvwMonthYearCheckIn = tvwMonthYearCheckIn;
    this.tvwMonthYearCheckOut = tvwMonthYearCheckOut;
    this.tvwPaymentDeadline = tvwPaymentDeadline;
    this.tvwPaymentDeadlineLabel = tvwPaymentDeadlineLabel;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPurposeOfTravel = tvwPurposeOfTravel;
    this.tvwPurposeOfTravelLabel = tvwPurposeOfTravelLabel;
    this.tvwRateCommentsLabel = tvwRateCommentsLabel;
    this.tvwSadadAmount = tvwSadadAmount;
    this.tvwSadadLabel = tvwSadadLabel;
    this.tvwSadadSplitAmount = tvwSadadSplitAmount;
    this.tvwSadadTotalLabel = tvwSadadTotalLabel;
    this.tvwTimeConfirmed = tvwTimeConfirmed;
    this.tvwTimeConfirmedLabel = tvwTimeConfirmedLabel;
    this.tvwTotalLabel = tvwTotalLabel;
    this.tvwUseWalletFirstWithBankAmount = tvwUseWalletFirstWithBankAmount;
    this.tvwUseWalletFirstWithCcAmount = tvwUseWalletFirstWithCcAmount;
    this.tvwUseWalletFirstWithSadadAmount = tvwUseWalletFirstWithSadadAmount;
    this.tvwWalletAmount = tvwWalletAmount;
    this.tvwWalletFirstUsageWithBank = tvwWalletFirstUsageWithBank;
    this.tvwWalletFirstUsageWithCc = tvwWalletFirstUsageWithCc;
    this.tvwWalletFirstUsageWithSadad = tvwWalletFirstUsageWithSadad;
    this.tvwWalletMethodLabel = tvwWalletMethodLabel;
    this.tvwWalletTotal = tvwWalletTotal;
    this.tvwWalletTotalLabel = tvwWalletTotalLabel;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwBackground = vwBackground;
    this.vwLineUseWalletFirstWithBank = vwLineUseWalletFirstWithBank;
    this.vwLineUseWalletFirstWithCc = vwLineUseWalletFirstWithCc;
    this.vwLineUseWalletFirstWithSadad = vwLineUseWalletFirstWithSadad;
    this.vwLineWallet = vwLineWallet;
    this.vwShimmer1 = vwShimmer1;
    this.vwShimmer2 = vwShimmer2;
    this.vwShimmer3 = vwShimmer3;
    // Last assignment. From here every public field refers to a view inside the tree under
    // rootView.
    this.vwShimmer4 = vwShimmer4;
  }

  /**
   * Returns the RelativeLayout that bind was given. For example, an activity can pass it to
   * setContentView, and the narrowed return type spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. With a null parent, LayoutInflater does not turn the
   * root element's layout_width and layout_height into layout params. Whatever container later
   * receives the root decides its params.
   */
  @NonNull
  public static ActivityHotelBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here keeps the three-argument method from touching parent, which would be
    // null.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityHotelBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attaching. inflate then returns
    // the layout's own root rather than parent. A non-null parent still lets the inflater build
    // layout params from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_hotel_booking_details, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's root, which bind needs
    // as a RelativeLayout. Attaching inside inflate would have returned parent instead, and the
    // cast in bind could fail.
    if (attachToParent) {
      // addView appends the root at the end of parent's children. It uses the layout params
      // created during inflation.
      parent.addView(root);
    }
    // Binding happens after any attach. If bind throws, the root has already been added to parent
    // and stays there.
    return bind(root);
  }

  /**
   * Accepts any view that is already inflated. The view must be a RelativeLayout, or the first
   * cast throws a ClassCastException before any lookup runs.
   */
  @NonNull
  public static ActivityHotelBookingDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its id is reported in the exception below.
    int id;
    // A labelled block. Every failed lookup breaks out to the lines after it, while the success
    // path returns from inside. Reaching the code after the block therefore always means that id
    // holds the id of a missing view.
    missingId: {
      // The root is cast, not searched. A root of another type fails here with a
      // ClassCastException rather than the missing-view exception.
      RelativeLayout activityHotelBookingDetails = (RelativeLayout) rootView;

      // id is reassigned before each lookup. On a break, it then holds exactly the id whose lookup
      // returned null, and the message is built from that value.
      id = R.id.appBarHotelBookingDetails;
      // findChildViewById walks the root's children and returns null when none matches. The root
      // already passed the RelativeLayout cast, so it is a ViewGroup and its children are
      // searched. The generic result is cast to the local's type, so an element of the wrong class
      // throws at this assignment.
      AppBarLayout appBarHotelBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (appBarHotelBookingDetails == null) {
        break missingId;
      }

      // Example of the order rule. If both btnBack and tvwHotelName were absent, this check fails
      // first and the message names btnBack, and tvwHotelName is never searched.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Same pattern as the other lookups, but the local is typed Button. An ImageButton element
      // here would throw a ClassCastException, not take the break.
      id = R.id.btnCancelHotelBooking;
      Button btnCancelHotelBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelHotelBooking == null) {
        break missingId;
      }

      id = R.id.btnShareBooking;
      ImageButton btnShareBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnShareBooking == null) {
        break missingId;
      }

      // The CardView lookups start here. Each call searches again from the root, so the cost of
      // binding grows with the number of ids times the size of the tree.
      id = R.id.cardAdminNotes;
      CardView cardAdminNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardAdminNotes == null) {
        break missingId;
      }

      id = R.id.cardAllGuests;
      CardView cardAllGuests = ViewBindings.findChildViewById(rootView, id);
      if (cardAllGuests == null) {
        break missingId;
      }

      id = R.id.cardBookAgain;
      CardView cardBookAgain = ViewBindings.findChildViewById(rootView, id);
      if (cardBookAgain == null) {
        break missingId;
      }

      id = R.id.cardBookFlights;
      CardView cardBookFlights = ViewBindings.findChildViewById(rootView, id);
      if (cardBookFlights == null) {
        break missingId;
      }

      id = R.id.cardBookingDetails;
      CardView cardBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBookingDetails == null) {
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

      id = R.id.cardMapHotels;
      CardView cardMapHotels = ViewBindings.findChildViewById(rootView, id);
      if (cardMapHotels == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      // The ImageView lookups start here. An element of a subclass of ImageView passes, because
      // the check is only a cast to the declared type.
      id = R.id.imgAdminNotes;
      ImageView imgAdminNotes = ViewBindings.findChildViewById(rootView, id);
      if (imgAdminNotes == null) {
        break missingId;
      }

      id = R.id.imgApplePayLogo;
      ImageView imgApplePayLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgApplePayLogo == null) {
        break missingId;
      }

      id = R.id.imgBookAgainIcon;
      ImageView imgBookAgainIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBookAgainIcon == null) {
        break missingId;
      }

      id = R.id.imgBookFlightsIcon;
      ImageView imgBookFlightsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBookFlightsIcon == null) {
        break missingId;
      }

      id = R.id.imgCardIcon;
      ImageView imgCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardIcon == null) {
        break missingId;
      }

      id = R.id.imgCompanyPolicy;
      ImageView imgCompanyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyPolicy == null) {
        break missingId;
      }

      id = R.id.imgCorporatePaymentLogo;
      ImageView imgCorporatePaymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCorporatePaymentLogo == null) {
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

      // Typed RoundedImageView, so a plain ImageView element with this id throws a
      // ClassCastException here. A missing one takes the break as usual.
      id = R.id.imgHotel;
      RoundedImageView imgHotel = ViewBindings.findChildViewById(rootView, id);
      if (imgHotel == null) {
        break missingId;
      }

      id = R.id.imgHotelMapScreenshot;
      RoundedImageView imgHotelMapScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imgHotelMapScreenshot == null) {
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

      id = R.id.imgSadadLogo;
      ImageView imgSadadLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSadadLogo == null) {
        break missingId;
      }

      id = R.id.imgUseWalletFirstWithBank;
      ImageView imgUseWalletFirstWithBank = ViewBindings.findChildViewById(rootView, id);
      if (imgUseWalletFirstWithBank == null) {
        break missingId;
      }

      id = R.id.imgUseWalletFirstWithCc;
      ImageView imgUseWalletFirstWithCc = ViewBindings.findChildViewById(rootView, id);
      if (imgUseWalletFirstWithCc == null) {
        break missingId;
      }

      id = R.id.imgUseWalletFirstWithSadad;
      ImageView imgUseWalletFirstWithSadad = ViewBindings.findChildViewById(rootView, id);
      if (imgUseWalletFirstWithSadad == null) {
        break missingId;
      }

      id = R.id.imgWalletIcon;
      ImageView imgWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletIcon == null) {
        break missingId;
      }

      // This id constant is read from coil.base.R rather than com.syribex.flyakeed.R. The search
      // matches whichever view carries that integer value. If nothing matches, the error prints
      // the resource name mapped to that value.
      id = coil.base.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lnrCheckDates;
      LinearLayout lnrCheckDates = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckDates == null) {
        break missingId;
      }

      // Needs a RatingBar or a subclass. Once found, the view is passed on without its rating
      // being read or changed.
      id = R.id.rbarHotelRating;
      RatingBar rbarHotelRating = ViewBindings.findChildViewById(rootView, id);
      if (rbarHotelRating == null) {
        break missingId;
      }

      // The RelativeLayout lookups start here. They follow the sorted field order, so inserting a
      // new lookup changes only which id is reported when several are missing.
      id = R.id.relAdditionalFeesArea;
      RelativeLayout relAdditionalFeesArea = ViewBindings.findChildViewById(rootView, id);
      if (relAdditionalFeesArea == null) {
        break missingId;
      }

      id = R.id.relAdminNotes;
      RelativeLayout relAdminNotes = ViewBindings.findChildViewById(rootView, id);
      if (relAdminNotes == null) {
        break missingId;
      }

      id = R.id.relAdminNotesHeader;
      RelativeLayout relAdminNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (relAdminNotesHeader == null) {
        break missingId;
      }

      // The three ApplePay layouts are checked back to back in name order. A layout missing two of
      // them reports relApplePay before relApplePayMethod.
      id = R.id.relApplePay;
      RelativeLayout relApplePay = ViewBindings.findChildViewById(rootView, id);
      if (relApplePay == null) {
        break missingId;
      }

      id = R.id.relApplePayAmount;
      RelativeLayout relApplePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (relApplePayAmount == null) {
        break missingId;
      }

      id = R.id.relApplePayMethod;
      RelativeLayout relApplePayMethod = ViewBindings.findChildViewById(rootView, id);
      if (relApplePayMethod == null) {
        break missingId;
      }

      id = R.id.relApprovalStatus;
      RelativeLayout relApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (relApprovalStatus == null) {
        break missingId;
      }

      id = R.id.relBankTransferAmount;
      RelativeLayout relBankTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (relBankTransferAmount == null) {
        break missingId;
      }

      id = R.id.relBankTransferDetails;
      RelativeLayout relBankTransferDetails = ViewBindings.findChildViewById(rootView, id);
      if (relBankTransferDetails == null) {
        break missingId;
      }

      id = R.id.relBankTransferPaymentDeadline;
      RelativeLayout relBankTransferPaymentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (relBankTransferPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.relBankTransferPaymentMethod;
      RelativeLayout relBankTransferPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (relBankTransferPaymentMethod == null) {
        break missingId;
      }

      id = R.id.relBookingReference;
      RelativeLayout relBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (relBookingReference == null) {
        break missingId;
      }

      // Checked after relBookingReference, because the longer name sorts after its prefix. If both
      // are missing, the message names relBookingReference.
      id = R.id.relBookingReferenceContainer;
      RelativeLayout relBookingReferenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (relBookingReferenceContainer == null) {
        break missingId;
      }

      id = R.id.relBookingStatus;
      RelativeLayout relBookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (relBookingStatus == null) {
        break missingId;
      }

      id = R.id.relCancellationArea;
      RelativeLayout relCancellationArea = ViewBindings.findChildViewById(rootView, id);
      if (relCancellationArea == null) {
        break missingId;
      }

      id = R.id.relCardAdminNotes;
      RelativeLayout relCardAdminNotes = ViewBindings.findChildViewById(rootView, id);
      if (relCardAdminNotes == null) {
        break missingId;
      }

      id = R.id.relCardAllGuests;
      RelativeLayout relCardAllGuests = ViewBindings.findChildViewById(rootView, id);
      if (relCardAllGuests == null) {
        break missingId;
      }

      id = R.id.relCardBookingDetails;
      RelativeLayout relCardBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (relCardBookingDetails == null) {
        break missingId;
      }

      id = R.id.relCardCompanyPoliciesHotel;
      RelativeLayout relCardCompanyPoliciesHotel = ViewBindings.findChildViewById(rootView, id);
      if (relCardCompanyPoliciesHotel == null) {
        break missingId;
      }

      id = R.id.relCardDetails;
      RelativeLayout relCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (relCardDetails == null) {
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

      id = R.id.relCardMapHotels;
      RelativeLayout relCardMapHotels = ViewBindings.findChildViewById(rootView, id);
      if (relCardMapHotels == null) {
        break missingId;
      }

      id = R.id.relCardPaymentMethod;
      RelativeLayout relCardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (relCardPaymentMethod == null) {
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

      // Runs before relCorporateDetails because uppercase P sorts before lowercase o. With both
      // missing, the message names relCorpPolicyDetails.
      id = R.id.relCorpPolicyDetails;
      RelativeLayout relCorpPolicyDetails = ViewBindings.findChildViewById(rootView, id);
      if (relCorpPolicyDetails == null) {
        break missingId;
      }

      id = R.id.relCorporateDetails;
      RelativeLayout relCorporateDetails = ViewBindings.findChildViewById(rootView, id);
      if (relCorporateDetails == null) {
        break missingId;
      }

      id = R.id.relCorporatePaymentMethod;
      RelativeLayout relCorporatePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (relCorporatePaymentMethod == null) {
        break missingId;
      }

      id = R.id.relCreditCardPaymentMethod;
      RelativeLayout relCreditCardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (relCreditCardPaymentMethod == null) {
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

      id = R.id.relPaymentHeader;
      RelativeLayout relPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (relPaymentHeader == null) {
        break missingId;
      }

      id = R.id.relPaymentStatusBankTransfer;
      RelativeLayout relPaymentStatusBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (relPaymentStatusBankTransfer == null) {
        break missingId;
      }

      id = R.id.relPolicies;
      RelativeLayout relPolicies = ViewBindings.findChildViewById(rootView, id);
      if (relPolicies == null) {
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

      id = R.id.relSadadDetails;
      RelativeLayout relSadadDetails = ViewBindings.findChildViewById(rootView, id);
      if (relSadadDetails == null) {
        break missingId;
      }

      id = R.id.relSadadPaymentMethod;
      RelativeLayout relSadadPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (relSadadPaymentMethod == null) {
        break missingId;
      }

      id = R.id.relTimeConfirmed;
      RelativeLayout relTimeConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (relTimeConfirmed == null) {
        break missingId;
      }

      id = R.id.relTotalBooking;
      RelativeLayout relTotalBooking = ViewBindings.findChildViewById(rootView, id);
      if (relTotalBooking == null) {
        break missingId;
      }

      id = R.id.relTotalCorporate;
      RelativeLayout relTotalCorporate = ViewBindings.findChildViewById(rootView, id);
      if (relTotalCorporate == null) {
        break missingId;
      }

      id = R.id.relTotalSadad;
      RelativeLayout relTotalSadad = ViewBindings.findChildViewById(rootView, id);
      if (relTotalSadad == null) {
        break missingId;
      }

      id = R.id.relTotalWalletSub;
      RelativeLayout relTotalWalletSub = ViewBindings.findChildViewById(rootView, id);
      if (relTotalWalletSub == null) {
        break missingId;
      }

      id = R.id.relWalletDetails;
      RelativeLayout relWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (relWalletDetails == null) {
        break missingId;
      }

      // The first of the three wallet-first layouts. Bank sorts before Cc, and Cc before Sadad, so
      // a missing bank layout is reported ahead of the other two.
      id = R.id.relWalletFirstWithBank;
      RelativeLayout relWalletFirstWithBank = ViewBindings.findChildViewById(rootView, id);
      if (relWalletFirstWithBank == null) {
        break missingId;
      }

      id = R.id.relWalletFirstWithCc;
      RelativeLayout relWalletFirstWithCc = ViewBindings.findChildViewById(rootView, id);
      if (relWalletFirstWithCc == null) {
        break missingId;
      }

      id = R.id.relWalletFirstWithSadad;
      RelativeLayout relWalletFirstWithSadad = ViewBindings.findChildViewById(rootView, id);
      if (relWalletFirstWithSadad == null) {
        break missingId;
      }

      id = R.id.relWalletPaymentMethod;
      RelativeLayout relWalletPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (relWalletPaymentMethod == null) {
        break missingId;
      }

      // Typed ShimmerFrameLayout. A plain FrameLayout element with this id throws a
      // ClassCastException, even though ShimmerFrameLayout extends FrameLayout.
      id = R.id.shimmerPolicies;
      ShimmerFrameLayout shimmerPolicies = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPolicies == null) {
        break missingId;
      }

      // Found wherever it sits in the tree. Views inside it are also reached by separate searches
      // from the root, not from this ScrollView.
      id = R.id.svwBookingConfirm;
      ScrollView svwBookingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (svwBookingConfirm == null) {
        break missingId;
      }

      // The TableLayout lookups start here. Only presence and type are checked, and no rows are
      // read.
      id = R.id.tblAdditionalFees;
      TableLayout tblAdditionalFees = ViewBindings.findChildViewById(rootView, id);
      if (tblAdditionalFees == null) {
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

      id = R.id.tblMapLocations;
      TableLayout tblMapLocations = ViewBindings.findChildViewById(rootView, id);
      if (tblMapLocations == null) {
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

      // Typed as the appcompat Toolbar. A framework Toolbar element throws a ClassCastException
      // here, because the appcompat class does not extend it.
      id = R.id.toolbarHotelBookingDetails;
      Toolbar toolbarHotelBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHotelBookingDetails == null) {
        break missingId;
      }

      // The TextView lookups start here. An element of a subclass of TextView, such as a Button or
      // EditText, also passes, because the check is only a cast to TextView.
      id = R.id.tvwAdditionalFeesLabel;
      TextView tvwAdditionalFeesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdditionalFeesLabel == null) {
        break missingId;
      }

      id = R.id.tvwAdminNotesLabel;
      TextView tvwAdminNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdminNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvwAdminNotesNotes;
      TextView tvwAdminNotesNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdminNotesNotes == null) {
        break missingId;
      }

      id = R.id.tvwAkeedCareContact;
      TextView tvwAkeedCareContact = ViewBindings.findChildViewById(rootView, id);
      if (tvwAkeedCareContact == null) {
        break missingId;
      }

      id = R.id.tvwAmount;
      TextView tvwAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwAmount == null) {
        break missingId;
      }

      id = R.id.tvwApplePayAmount;
      TextView tvwApplePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwApplePayAmount == null) {
        break missingId;
      }

      id = R.id.tvwApplePayLabel;
      TextView tvwApplePayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwApplePayLabel == null) {
        break missingId;
      }

      id = R.id.tvwApplePayMethodLabel;
      TextView tvwApplePayMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwApplePayMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwApplePayTotalLabel;
      TextView tvwApplePayTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwApplePayTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwApprovalStatusLabel;
      TextView tvwApprovalStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwApprovalStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankName;
      TextView tvwBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankName == null) {
        break missingId;
      }

      id = R.id.tvwBankSplitAmount;
      TextView tvwBankSplitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankSplitAmount == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferAmount;
      TextView tvwBankTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankTransferAmount == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferAmountLabel;
      TextView tvwBankTransferAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankTransferAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferMethodLabel;
      TextView tvwBankTransferMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankTransferMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferPaymentStatus;
      TextView tvwBankTransferPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankTransferPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferPaymentStatusLabel;
      TextView tvwBankTransferPaymentStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankTransferPaymentStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookAgainLabel;
      TextView tvwBookAgainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookAgainLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookFlightsLabel;
      TextView tvwBookFlightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookFlightsLabel == null) {
        break missingId;
      }

      // Checked before tvwBookingDetailsHotelTitle because uppercase R sorts before lowercase i.
      // The order matters only for which id a failed bind reports.
      id = R.id.tvwBookRejectedPolicyLabel;
      TextView tvwBookRejectedPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookRejectedPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookingDetailsHotelTitle;
      TextView tvwBookingDetailsHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingDetailsHotelTitle == null) {
        break missingId;
      }

      id = R.id.tvwBookingId;
      TextView tvwBookingId = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingId == null) {
        break missingId;
      }

      id = R.id.tvwBookingRefLabel;
      TextView tvwBookingRefLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingRefLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookingRefNoHotel;
      TextView tvwBookingRefNoHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingRefNoHotel == null) {
        break missingId;
      }

      id = R.id.tvwBookingStatusHotel;
      TextView tvwBookingStatusHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingStatusHotel == null) {
        break missingId;
      }

      id = R.id.tvwCancellationLabel;
      TextView tvwCancellationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancellationLabel == null) {
        break missingId;
      }

      id = R.id.tvwCardLabel;
      TextView tvwCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardLabel == null) {
        break missingId;
      }

      id = R.id.tvwCardNumber;
      TextView tvwCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardNumber == null) {
        break missingId;
      }

      // Sorts after tvwCardNumber, since a comes before c in Ca and Cc, and before
      // tvwCheckInLabel, since c comes before h.
      id = R.id.tvwCcSplitAmount;
      TextView tvwCcSplitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwCcSplitAmount == null) {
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

      id = R.id.tvwCompanyPoliciesLabel;
      TextView tvwCompanyPoliciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompanyPoliciesLabel == null) {
        break missingId;
      }

      id = R.id.tvwCorporateAmount;
      TextView tvwCorporateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwCorporateAmount == null) {
        break missingId;
      }

      id = R.id.tvwCorporateMethodLabel;
      TextView tvwCorporateMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCorporateMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwCorporateName;
      TextView tvwCorporateName = ViewBindings.findChildViewById(rootView, id);
      if (tvwCorporateName == null) {
        break missingId;
      }

      id = R.id.tvwCorporateNameCenter;
      TextView tvwCorporateNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvwCorporateNameCenter == null) {
        break missingId;
      }

      id = R.id.tvwCorporateStatus;
      TextView tvwCorporateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvwCorporateStatus == null) {
        break missingId;
      }

      id = R.id.tvwCorporateTotalLabel;
      TextView tvwCorporateTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCorporateTotalLabel == null) {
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

      id = R.id.tvwEmployeeNotes;
      TextView tvwEmployeeNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvwEmployeeNotes == null) {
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

      id = R.id.tvwHotelBookingStatus;
      TextView tvwHotelBookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelBookingStatus == null) {
        break missingId;
      }

      id = R.id.tvwHotelBookingStatusLabel;
      TextView tvwHotelBookingStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelBookingStatusLabel == null) {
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

      id = R.id.tvwLastUpdated;
      TextView tvwLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvwLastUpdated == null) {
        break missingId;
      }

      id = R.id.tvwMethodLabel;
      TextView tvwMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwMethodLabel == null) {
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

      id = R.id.tvwPaymentDeadline;
      TextView tvwPaymentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.tvwPaymentDeadlineLabel;
      TextView tvwPaymentDeadlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentDeadlineLabel == null) {
        break missingId;
      }

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwPurposeOfTravel;
      TextView tvwPurposeOfTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPurposeOfTravel == null) {
        break missingId;
      }

      id = R.id.tvwPurposeOfTravelLabel;
      TextView tvwPurposeOfTravelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPurposeOfTravelLabel == null) {
        break missingId;
      }

      id = R.id.tvwRateCommentsLabel;
      TextView tvwRateCommentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRateCommentsLabel == null) {
        break missingId;
      }

      id = R.id.tvwSadadAmount;
      TextView tvwSadadAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwSadadAmount == null) {
        break missingId;
      }

      id = R.id.tvwSadadLabel;
      TextView tvwSadadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSadadLabel == null) {
        break missingId;
      }

      id = R.id.tvwSadadSplitAmount;
      TextView tvwSadadSplitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwSadadSplitAmount == null) {
        break missingId;
      }

      id = R.id.tvwSadadTotalLabel;
      TextView tvwSadadTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSadadTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwTimeConfirmed;
      TextView tvwTimeConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimeConfirmed == null) {
        break missingId;
      }

      id = R.id.tvwTimeConfirmedLabel;
      TextView tvwTimeConfirmedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimeConfirmedLabel == null) {
        break missingId;
      }

      id = R.id.tvwTotalLabel;
      TextView tvwTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwUseWalletFirstWithBankAmount;
      TextView tvwUseWalletFirstWithBankAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwUseWalletFirstWithBankAmount == null) {
        break missingId;
      }

      id = R.id.tvwUseWalletFirstWithCcAmount;
      TextView tvwUseWalletFirstWithCcAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwUseWalletFirstWithCcAmount == null) {
        break missingId;
      }

      id = R.id.tvwUseWalletFirstWithSadadAmount;
      TextView tvwUseWalletFirstWithSadadAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwUseWalletFirstWithSadadAmount == null) {
        break missingId;
      }

      id = R.id.tvwWalletAmount;
      TextView tvwWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletAmount == null) {
        break missingId;
      }

      id = R.id.tvwWalletFirstUsageWithBank;
      TextView tvwWalletFirstUsageWithBank = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletFirstUsageWithBank == null) {
        break missingId;
      }

      id = R.id.tvwWalletFirstUsageWithCc;
      TextView tvwWalletFirstUsageWithCc = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletFirstUsageWithCc == null) {
        break missingId;
      }

      id = R.id.tvwWalletFirstUsageWithSadad;
      TextView tvwWalletFirstUsageWithSadad = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletFirstUsageWithSadad == null) {
        break missingId;
      }

      id = R.id.tvwWalletMethodLabel;
      TextView tvwWalletMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwWalletTotal;
      TextView tvwWalletTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletTotal == null) {
        break missingId;
      }

      id = R.id.tvwWalletTotalLabel;
      TextView tvwWalletTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletTotalLabel == null) {
        break missingId;
      }

      // The plain View lookups start here. Any element type with these ids passes the cast, so
      // only presence is checked.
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

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      id = R.id.vwLineUseWalletFirstWithBank;
      View vwLineUseWalletFirstWithBank = ViewBindings.findChildViewById(rootView, id);
      if (vwLineUseWalletFirstWithBank == null) {
        break missingId;
      }

      id = R.id.vwLineUseWalletFirstWithCc;
      View vwLineUseWalletFirstWithCc = ViewBindings.findChildViewById(rootView, id);
      if (vwLineUseWalletFirstWithCc == null) {
        break missingId;
      }

      id = R.id.vwLineUseWalletFirstWithSadad;
      View vwLineUseWalletFirstWithSadad = ViewBindings.findChildViewById(rootView, id);
      if (vwLineUseWalletFirstWithSadad == null) {
        break missingId;
      }

      id = R.id.vwLineWallet;
      View vwLineWallet = ViewBindings.findChildViewById(rootView, id);
      if (vwLineWallet == null) {
        break missingId;
      }

      // The four shimmer views are checked in numeric order, and each one is required.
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

      // The last required id. Reaching the return below means every lookup before it succeeded.
      id = R.id.vwShimmer4;
      View vwShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer4 == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameters one for one. The root appears twice:
      // cast here as rootView, and as the activityHotelBookingDetails local taken from the same
      // view.
      return new ActivityHotelBookingDetailsBinding((RelativeLayout) rootView,
          activityHotelBookingDetails, appBarHotelBookingDetails, btnBack,
          btnCancelHotelBooking, btnShareBooking, cardAdminNotes, cardAllGuests,
          cardBookAgain, cardBookFlights, cardBookingDetails, cardCompanyPoliciesHotel,
          cardEmployeeNotes, cardImportantNotes, cardMapHotels, cardPaymentMethod,
          imgAdminNotes, imgApplePayLogo, imgBookAgainIcon, imgBookFlightsIcon,
          imgCardIcon, imgCompanyPolicy, imgCorporatePaymentLogo, imgEmployeeNotes,
          imgGuestsIcon, imgHotel, imgHotelMapScreenshot, imgNotesIcon, imgPayment,
          imgSadadLogo, imgUseWalletFirstWithBank, imgUseWalletFirstWithCc,
          imgUseWalletFirstWithSadad, imgWalletIcon, line1, lnrCheckDates, rbarHotelRating,
          relAdditionalFeesArea, relAdminNotes, relAdminNotesHeader, relApplePay,
          relApplePayAmount, relApplePayMethod, relApprovalStatus, relBankTransferAmount,
          relBankTransferDetails, relBankTransferPaymentDeadline,
          relBankTransferPaymentMethod, relBookingReference, relBookingReferenceContainer,
          relBookingStatus, relCancellationArea, relCardAdminNotes, relCardAllGuests,
          relCardBookingDetails, relCardCompanyPoliciesHotel, relCardDetails,
          relCardEmployeeNotes, relCardImportantNotes, relCardMapHotels,
          relCardPaymentMethod, relCheckIn, relCompanyPoliciesHeader, relCorpPolicyDetails,
          relCorporateDetails, relCorporatePaymentMethod, relCreditCardPaymentMethod,
          relEmployeeNotes, relEmployeeNotesHeader, relGuestsHeader,
          relImportantNotesHeader, relPaymentHeader, relPaymentStatusBankTransfer,
          relPolicies, relRateCommentsArea, relRejectedBookingPolicyRules,
          relSadadDetails, relSadadPaymentMethod, relTimeConfirmed, relTotalBooking,
          relTotalCorporate, relTotalSadad, relTotalWalletSub, relWalletDetails,
          relWalletFirstWithBank, relWalletFirstWithCc, relWalletFirstWithSadad,
          relWalletPaymentMethod, shimmerPolicies, svwBookingConfirm, tblAdditionalFees,
          tblCancellationNotes, tblGuests, tblMapLocations, tblRateComments,
          tblRejectPolicies, tblRoomsSelected, toolbarHotelBookingDetails,
          tvwAdditionalFeesLabel, tvwAdminNotesLabel, tvwAdminNotesNotes,
          tvwAkeedCareContact, tvwAmount, tvwApplePayAmount, tvwApplePayLabel,
          tvwApplePayMethodLabel, tvwApplePayTotalLabel, tvwApprovalStatusLabel,
          tvwBankName, tvwBankSplitAmount, tvwBankTransferAmount,
          tvwBankTransferAmountLabel, tvwBankTransferMethodLabel,
          tvwBankTransferPaymentStatus, tvwBankTransferPaymentStatusLabel,
          tvwBookAgainLabel, tvwBookFlightsLabel, tvwBookRejectedPolicyLabel,
          tvwBookingDetailsHotelTitle, tvwBookingId, tvwBookingRefLabel,
          tvwBookingRefNoHotel, tvwBookingStatusHotel, tvwCancellationLabel,
          tvwCardLabel, tvwCardNumber, tvwCcSplitAmount, tvwCheckInLabel,
          tvwCheckOutLabel, tvwCompanyPoliciesLabel, tvwCorporateAmount,
          tvwCorporateMethodLabel, tvwCorporateName, tvwCorporateNameCenter,
          tvwCorporateStatus, tvwCorporateTotalLabel, tvwDayAndTimeCheckIn,
          tvwDayAndTimeCheckOut, tvwDayCheckIn, tvwDayCheckOut, tvwEmployeeNotes,
          tvwEmployeeNotesLabel, tvwGuestsLabel, tvwGuestsQty, tvwHotelAddress,
          tvwHotelBookingStatus, tvwHotelBookingStatusLabel, tvwHotelName,
          tvwImportantNotesLabel, tvwLastUpdated, tvwMethodLabel, tvwMonthYearCheckIn,
          tvwMonthYearCheckOut, tvwPaymentDeadline, tvwPaymentDeadlineLabel,
          tvwPaymentMethodLabel, tvwPurposeOfTravel, tvwPurposeOfTravelLabel,
          tvwRateCommentsLabel, tvwSadadAmount, tvwSadadLabel, tvwSadadSplitAmount,
          tvwSadadTotalLabel, tvwTimeConfirmed, tvwTimeConfirmedLabel, tvwTotalLabel,
          tvwUseWalletFirstWithBankAmount, tvwUseWalletFirstWithCcAmount,
          tvwUseWalletFirstWithSadadAmount, tvwWalletAmount, tvwWalletFirstUsageWithBank,
          tvwWalletFirstUsageWithCc, tvwWalletFirstUsageWithSadad, tvwWalletMethodLabel,
          tvwWalletTotal, tvwWalletTotalLabel, viewCircleLeft, viewCircleRight, vwBackground,
          vwLineUseWalletFirstWithBank, vwLineUseWalletFirstWithCc,
          vwLineUseWalletFirstWithSadad, vwLineWallet, vwShimmer1, vwShimmer2, vwShimmer3,
          vwShimmer4);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName turns that
    // integer into a package:type/entry name. For example, a missing btnBack gives a name ending
    // in id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned, and the views already found are dropped. A caller that
    // catches this exception must not assume any field was set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
