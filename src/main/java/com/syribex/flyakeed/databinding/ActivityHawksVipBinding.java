/*
 * Maps the views of the activity_hawks_vip layout onto typed, final fields so callers can reach
 * them without repeated lookups. Control enters through inflate, which builds the view tree from
 * R.layout.activity_hawks_vip and passes its root to bind; bind can also be called directly on a
 * tree that already exists. bind searches for each id below the root in a fixed order. At the
 * first id it cannot find, it throws a NullPointerException whose message names that id. Only when
 * every lookup succeeds does it call the private constructor, so a finished binding never holds a
 * null view field, and getRoot hands back the outer LinearLayout.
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
 * Implements ViewBinding, whose only contract is getRoot; everything else here is public final
 * fields. Because the constructor is private, bind is the single way to get an instance, and both
 * inflate overloads go through it.
 */
public final class ActivityHawksVipBinding implements ViewBinding {
  /**
   * Private reference to the root, read only by getRoot. bind puts the same View object into this
   * field and into activityHawksVip, so the two always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike every other field, this one comes from no id lookup. It is the View passed to bind,
   * cast to LinearLayout. If the layout's outer element becomes another type, bind fails at that
   * cast before it checks any id.
   */
  @NonNull
  public final LinearLayout activityHawksVip;

  /**
   * Typed as Material's AppBarLayout. If the element with this id turns out to be a different
   * class, the assignment in bind throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final AppBarLayout appBarHawksVip;

  /**
   * Final and assigned once in the constructor, so listeners set on it stay with this exact view
   * for the binding's lifetime; the field cannot be pointed at another view later.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed Button, so text calls such as setText work directly. The ImageButton fields btnBack and
   * btnTermsAndCondition extend ImageView and have no text API.
   */
  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final Button btnJoinMembership;

  @NonNull
  public final ImageButton btnTermsAndCondition;

  /**
   * CardView comes from androidx.cardview, not the platform widget set. Each of the eight card
   * fields has its own lookup, so a tree that lacks any one of them makes bind throw for the whole
   * screen.
   */
  @NonNull
  public final CardView cardAutoRenew;

  @NonNull
  public final CardView cardCareAkeed;

  @NonNull
  public final CardView cardHawksVip;

  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final CardView cardPaymentMethodDetails;

  /**
   * cardTermsAndCond and the cardTermsCondition field below are separate views with separate ids.
   * A change to one of them does not reach the other.
   */
  @NonNull
  public final CardView cardTermsAndCond;

  @NonNull
  public final CardView cardTermsCondition;

  @NonNull
  public final CardView cardTotalJoinAmount;

  /**
   * ImageButton does not implement Checkable, so cbBankTransfer, cbCreditCard and cbSadad offer no
   * isChecked or setChecked. Only View and ImageView state, such as the drawable or setSelected,
   * is available on them.
   */
  @NonNull
  public final ImageButton cbBankTransfer;

  @NonNull
  public final ImageButton cbCreditCard;

  @NonNull
  public final ImageButton cbSadad;

  /**
   * Each logo ImageView is found by its own id, searching from the root, and not through
   * linearCreditCardLogos. These fields therefore keep working however the logos are nested in the
   * layout.
   */
  @NonNull
  public final ImageView imgAmexLogo;

  @NonNull
  public final ImageView imgBankArrow;

  @NonNull
  public final ImageView imgBankSelectedLogo;

  @NonNull
  public final ImageView imgBankTransferPayment;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ImageView imgCareAkeedIcon;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgCvvInfo;

  /**
   * imgDot1 through imgDot6 are six independent ImageView fields, each looked up and null-checked
   * on its own. There is no array or list, so code that updates all of them has to name each one.
   */
  @NonNull
  public final ImageView imgDot1;

  @NonNull
  public final ImageView imgDot2;

  @NonNull
  public final ImageView imgDot3;

  @NonNull
  public final ImageView imgDot4;

  @NonNull
  public final ImageView imgDot5;

  @NonNull
  public final ImageView imgDot6;

  @NonNull
  public final ImageView imgHawksIcon;

  @NonNull
  public final ImageView imgMadaLogo;

  @NonNull
  public final ImageView imgMasterCardLogo;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgPaymentDetails;

  @NonNull
  public final ImageView imgSadadLogo;

  @NonNull
  public final ImageView imgSadadPayment;

  @NonNull
  public final ImageView imgTerms;

  /**
   * The imgUseWalletFirstWith… fields pair by suffix with the relWalletFirstWith…,
   * tvwUseWalletFirstWith…Amount, tvwWalletFirstUsageWith… and vwLineUseWalletFirstWith… fields.
   * Each is a separate lookup, and nothing in this class enforces that the sets stay aligned.
   */
  @NonNull
  public final ImageView imgUseWalletFirstWithBank;

  @NonNull
  public final ImageView imgUseWalletFirstWithCc;

  @NonNull
  public final ImageView imgUseWalletFirstWithSadad;

  @NonNull
  public final ImageView imgVisaLogo;

  @NonNull
  public final ImageView imgWalletIcon;

  /**
   * Typed as plain View, so only View methods such as setVisibility or setBackgroundColor are
   * available without a cast. The same holds for lineSadadAccount and the vw… fields.
   */
  @NonNull
  public final View lineCreditCard;

  @NonNull
  public final View lineSadadAccount;

  /**
   * Although typed LinearLayout, this field gives the only access to the container itself. Its
   * children are bound to their own fields by id, not read through this layout.
   */
  @NonNull
  public final LinearLayout linearCreditCardLogos;

  /**
   * pbarBankTransfer and pbarUpdateAutoRenew are independent ProgressBar views. This class keeps
   * no state about them, so callers switch each one on and off themselves.
   */
  @NonNull
  public final ProgressBar pbarBankTransfer;

  @NonNull
  public final ProgressBar pbarUpdateAutoRenew;

  /**
   * RelativeLayout is the largest group of fields. Because every lookup searches the whole subtree
   * below the root, a child view keeps binding correctly if it moves from one of these containers
   * to another in the same layout.
   */
  @NonNull
  public final RelativeLayout relBankTransferAmount;

  @NonNull
  public final RelativeLayout relBankTransferDetails;

  @NonNull
  public final RelativeLayout relBankTransferPayment;

  @NonNull
  public final RelativeLayout relBankTransferPaymentDeadline;

  @NonNull
  public final RelativeLayout relBankTransferPaymentMethod;

  @NonNull
  public final RelativeLayout relBankTransferSelection;

  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardDetails;

  @NonNull
  public final RelativeLayout relCardInfo;

  @NonNull
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentMethod;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relHawksMemberDetails;

  @NonNull
  public final RelativeLayout relPaymentDetailsHeader;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  @NonNull
  public final RelativeLayout relPaymentStatusBankTransfer;

  @NonNull
  public final RelativeLayout relSadadDetails;

  @NonNull
  public final RelativeLayout relSadadPayment;

  @NonNull
  public final RelativeLayout relSadadPaymentMethod;

  @NonNull
  public final RelativeLayout relTermsCondHeader;

  @NonNull
  public final RelativeLayout relTimeConfirmed;

  @NonNull
  public final RelativeLayout relTotalBooking;

  @NonNull
  public final RelativeLayout relTotalSadad;

  @NonNull
  public final RelativeLayout relTotalWalletSub;

  @NonNull
  public final RelativeLayout relUseWalletFirst;

  @NonNull
  public final RelativeLayout relWalletDetails;

  @NonNull
  public final RelativeLayout relWalletFirstWithBank;

  @NonNull
  public final RelativeLayout relWalletFirstWithCc;

  @NonNull
  public final RelativeLayout relWalletFirstWithSadad;

  @NonNull
  public final RelativeLayout relWalletPaymentMethod;

  /**
   * Platform ScrollView. Views nested inside it are bound exactly like views outside it, because
   * the id search descends through it.
   */
  @NonNull
  public final ScrollView svwAkeedHawks;

  /**
   * android.widget.Switch from the platform, not an androidx switch. As a CompoundButton it
   * supports isChecked, setChecked and setOnCheckedChangeListener.
   */
  @NonNull
  public final Switch switchAutoRenew;

  /**
   * A second Switch, separate from switchAutoRenew. Listeners or checked state set on one have no
   * effect on the other.
   */
  @NonNull
  public final Switch switchUseWalletFirst;

  /**
   * Platform TableLayout. Its rows are not bound to fields here, so any rows added at run time are
   * managed through this field alone.
   */
  @NonNull
  public final TableLayout tblHawksBenefits;

  /**
   * tlCvc and the txtCvc field further down are found by two separate ids. Error text and hints go
   * on the TextInputLayout, and the typed text is read from the EditText.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, which is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbarHawksVip;

  /**
   * TextView fields make up the bulk of the class. Each is non-null once bind has returned, so
   * setText can be called without null checks.
   */
  @NonNull
  public final TextView tvwActiveLabel;

  @NonNull
  public final TextView tvwAmount;

  @NonNull
  public final TextView tvwAmountPerYearHawk;

  @NonNull
  public final TextView tvwAutoRenewMembership;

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
  public final TextView tvwBankTransferPaymentLabel;

  @NonNull
  public final TextView tvwBankTransferPaymentStatus;

  @NonNull
  public final TextView tvwBankTransferPaymentStatusLabel;

  @NonNull
  public final TextView tvwBankTransferSelected;

  @NonNull
  public final TextView tvwCancellationHawks;

  @NonNull
  public final TextView tvwCardLabel;

  @NonNull
  public final TextView tvwCardNumber;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwCareAkeedLabel;

  @NonNull
  public final TextView tvwCcSplitAmount;

  @NonNull
  public final TextView tvwCompleteBankPaymentLabel;

  @NonNull
  public final TextView tvwCreditCardNumber;

  @NonNull
  public final TextView tvwCreditCardPaymentLabel;

  @NonNull
  public final TextView tvwCvcLabel;

  @NonNull
  public final TextView tvwHawksVipLabel;

  @NonNull
  public final TextView tvwHawksVipTitle;

  @NonNull
  public final TextView tvwJoinTotalLabel;

  @NonNull
  public final TextView tvwMemberExpiration;

  @NonNull
  public final TextView tvwMethodLabel;

  @NonNull
  public final TextView tvwPaymentDeadline;

  @NonNull
  public final TextView tvwPaymentDeadlineLabel;

  @NonNull
  public final TextView tvwPaymentMethodDetailsLabel;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  @NonNull
  public final TextView tvwSadadAmount;

  @NonNull
  public final TextView tvwSadadLabel;

  @NonNull
  public final TextView tvwSadadPaymentLabel;

  @NonNull
  public final TextView tvwSadadSplitAmount;

  @NonNull
  public final TextView tvwSadadTotalLabel;

  /**
   * tvwTerms1 to tvwTerms6 are six separate fields with separate ids. As with the dot images, no
   * collection groups them.
   */
  @NonNull
  public final TextView tvwTerms1;

  @NonNull
  public final TextView tvwTerms2;

  @NonNull
  public final TextView tvwTerms3;

  @NonNull
  public final TextView tvwTerms4;

  @NonNull
  public final TextView tvwTerms5;

  @NonNull
  public final TextView tvwTerms6;

  @NonNull
  public final TextView tvwTermsAndCon;

  @NonNull
  public final TextView tvwTermsAndConAgree;

  @NonNull
  public final TextView tvwTermsAndConditionLabel;

  @NonNull
  public final TextView tvwTimeConfirmed;

  @NonNull
  public final TextView tvwTimeConfirmedLabel;

  @NonNull
  public final TextView tvwTotal;

  @NonNull
  public final TextView tvwTotalLabel;

  @NonNull
  public final TextView tvwUseWalletFirstLabel;

  @NonNull
  public final TextView tvwUseWalletFirstWithBankAmount;

  @NonNull
  public final TextView tvwUseWalletFirstWithCcAmount;

  @NonNull
  public final TextView tvwUseWalletFirstWithSadadAmount;

  @NonNull
  public final TextView tvwVipMembershipLabel;

  @NonNull
  public final TextView tvwWalletAmount;

  @NonNull
  public final TextView tvwWalletBreakdownRestricted;

  @NonNull
  public final TextView tvwWalletCurrentAmount;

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
   * EditText; getText returns an Editable whose content reflects the user's input at the time of
   * the call, not a value captured at bind time.
   */
  @NonNull
  public final EditText txtCvc;

  /**
   * vwBackground and the vw… line fields below are typed as plain View, so only View methods apply
   * without a cast.
   */
  @NonNull
  public final View vwBackground;

  @NonNull
  public final View vwBrokenLineWallet;

  @NonNull
  public final View vwLineUseWalletFirstWithBank;

  @NonNull
  public final View vwLineUseWalletFirstWithCc;

  @NonNull
  public final View vwLineUseWalletFirstWithSadad;

  @NonNull
  public final View vwLineWallet;

  private ActivityHawksVipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityHawksVip, @NonNull AppBarLayout appBarHawksVip,
      @NonNull ImageButton btnBack, @NonNull Button btnEditCreditCard,
      @NonNull Button btnJoinMembership, @NonNull ImageButton btnTermsAndCondition,
      @NonNull CardView cardAutoRenew, @NonNull CardView cardCareAkeed, @NonNull CardView cardHawksVip,
      @NonNull CardView cardPaymentMethod, @NonNull CardView cardPaymentMethodDetails,
      @NonNull CardView cardTermsAndCond, @NonNull CardView cardTermsCondition,
      @NonNull CardView cardTotalJoinAmount, @NonNull ImageButton cbBankTransfer,
      @NonNull ImageButton cbCreditCard, @NonNull ImageButton cbSadad,
      @NonNull ImageView imgAmexLogo, @NonNull ImageView imgBankArrow,
      @NonNull ImageView imgBankSelectedLogo, @NonNull ImageView imgBankTransferPayment,
      @NonNull ImageView imgCardIcon, @NonNull ImageView imgCareAkeedIcon,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
      @NonNull ImageView imgDot1, @NonNull ImageView imgDot2, @NonNull ImageView imgDot3,
      @NonNull ImageView imgDot4, @NonNull ImageView imgDot5, @NonNull ImageView imgDot6,
      @NonNull ImageView imgHawksIcon, @NonNull ImageView imgMadaLogo,
      @NonNull ImageView imgMasterCardLogo, @NonNull ImageView imgPayment,
      @NonNull ImageView imgPaymentDetails, @NonNull ImageView imgSadadLogo,
      @NonNull ImageView imgSadadPayment, @NonNull ImageView imgTerms,
      @NonNull ImageView imgUseWalletFirstWithBank, @NonNull ImageView imgUseWalletFirstWithCc,
      @NonNull ImageView imgUseWalletFirstWithSadad, @NonNull ImageView imgVisaLogo,
      @NonNull ImageView imgWalletIcon, @NonNull View lineCreditCard,
      @NonNull View lineSadadAccount, @NonNull LinearLayout linearCreditCardLogos,
      @NonNull ProgressBar pbarBankTransfer, @NonNull ProgressBar pbarUpdateAutoRenew,
      @NonNull RelativeLayout relBankTransferAmount,
      @NonNull RelativeLayout relBankTransferDetails,
      @NonNull RelativeLayout relBankTransferPayment,
      @NonNull RelativeLayout relBankTransferPaymentDeadline,
      @NonNull RelativeLayout relBankTransferPaymentMethod,
      @NonNull RelativeLayout relBankTransferSelection, @NonNull RelativeLayout relCardCvc,
      @NonNull RelativeLayout relCardDetails, @NonNull RelativeLayout relCardInfo,
      @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentMethod,
      @NonNull RelativeLayout relCreditCardPaymentType,
      @NonNull RelativeLayout relHawksMemberDetails,
      @NonNull RelativeLayout relPaymentDetailsHeader, @NonNull RelativeLayout relPaymentHeader,
      @NonNull RelativeLayout relPaymentStatusBankTransfer, @NonNull RelativeLayout relSadadDetails,
      @NonNull RelativeLayout relSadadPayment, @NonNull RelativeLayout relSadadPaymentMethod,
      @NonNull RelativeLayout relTermsCondHeader, @NonNull RelativeLayout relTimeConfirmed,
      @NonNull RelativeLayout relTotalBooking, @NonNull RelativeLayout relTotalSadad,
      @NonNull RelativeLayout relTotalWalletSub, @NonNull RelativeLayout relUseWalletFirst,
      @NonNull RelativeLayout relWalletDetails, @NonNull RelativeLayout relWalletFirstWithBank,
      @NonNull RelativeLayout relWalletFirstWithCc,
      @NonNull RelativeLayout relWalletFirstWithSadad,
      @NonNull RelativeLayout relWalletPaymentMethod, @NonNull ScrollView svwAkeedHawks,
      @NonNull Switch switchAutoRenew, @NonNull Switch switchUseWalletFirst,
      @NonNull TableLayout tblHawksBenefits, @NonNull TextInputLayout tlCvc,
      @NonNull Toolbar toolbarHawksVip, @NonNull TextView tvwActiveLabel,
      @NonNull TextView tvwAmount, @NonNull TextView tvwAmountPerYearHawk,
      @NonNull TextView tvwAutoRenewMembership, @NonNull TextView tvwBankName,
      @NonNull TextView tvwBankSplitAmount, @NonNull TextView tvwBankTransferAmount,
      @NonNull TextView tvwBankTransferAmountLabel,
      @NonNull TextView tvwBankTransferMethodLabel,
      @NonNull TextView tvwBankTransferPaymentLabel,
      @NonNull TextView tvwBankTransferPaymentStatus,
      @NonNull TextView tvwBankTransferPaymentStatusLabel,
      @NonNull TextView tvwBankTransferSelected, @NonNull TextView tvwCancellationHawks,
      @NonNull TextView tvwCardLabel, @NonNull TextView tvwCardNumber,
      @NonNull TextView tvwCardPaymentLabel, @NonNull TextView tvwCareAkeedLabel,
      @NonNull TextView tvwCcSplitAmount, @NonNull TextView tvwCompleteBankPaymentLabel,
      @NonNull TextView tvwCreditCardNumber, @NonNull TextView tvwCreditCardPaymentLabel,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwHawksVipLabel,
      @NonNull TextView tvwHawksVipTitle, @NonNull TextView tvwJoinTotalLabel,
      @NonNull TextView tvwMemberExpiration, @NonNull TextView tvwMethodLabel,
      @NonNull TextView tvwPaymentDeadline, @NonNull TextView tvwPaymentDeadlineLabel,
      @NonNull TextView tvwPaymentMethodDetailsLabel, @NonNull TextView tvwPaymentMethodLabel,
      @NonNull TextView tvwSadadAmount, @NonNull TextView tvwSadadLabel,
      @NonNull TextView tvwSadadPaymentLabel, @NonNull TextView tvwSadadSplitAmount,
      @NonNull TextView tvwSadadTotalLabel, @NonNull TextView tvwTerms1,
      @NonNull TextView tvwTerms2, @NonNull TextView tvwTerms3, @NonNull TextView tvwTerms4,
      @NonNull TextView tvwTerms5, @NonNull TextView tvwTerms6, @NonNull TextView tvwTermsAndCon,
      @NonNull TextView tvwTermsAndConAgree, @NonNull TextView tvwTermsAndConditionLabel,
      @NonNull TextView tvwTimeConfirmed, @NonNull TextView tvwTimeConfirmedLabel,
      @NonNull TextView tvwTotal, @NonNull TextView tvwTotalLabel,
      @NonNull TextView tvwUseWalletFirstLabel, @NonNull TextView tvwUseWalletFirstWithBankAmount,
      @NonNull TextView tvwUseWalletFirstWithCcAmount,
      @NonNull TextView tvwUseWalletFirstWithSadadAmount,
      @NonNull TextView tvwVipMembershipLabel, @NonNull TextView tvwWalletAmount,
      @NonNull TextView tvwWalletBreakdownRestricted, @NonNull TextView tvwWalletCurrentAmount,
      @NonNull TextView tvwWalletFirstUsageWithBank, @NonNull TextView tvwWalletFirstUsageWithCc,
      @NonNull TextView tvwWalletFirstUsageWithSadad, @NonNull TextView tvwWalletMethodLabel,
      @NonNull TextView tvwWalletTotal, @NonNull TextView tvwWalletTotalLabel,
      @NonNull EditText txtCvc, @NonNull View vwBackground, @NonNull View vwBrokenLineWallet,
      @NonNull View vwLineUseWalletFirstWithBank, @NonNull View vwLineUseWalletFirstWithCc,
      @NonNull View vwLineUseWalletFirstWithSadad, @NonNull View vwLineWallet) {
    // Because every field is final, each is assigned exactly once, here. The Java compiler rejects
    // a constructor that leaves a final field unassigned, so adding a field also needs a new
    // parameter and an assignment.
    this.rootView = rootView;
    // bind passes the same object for rootView and activityHawksVip, so after these two lines both
    // fields point at one LinearLayout.
    this.activityHawksVip = activityHawksVip;
    this.appBarHawksVip = appBarHawksVip;
    this.btnBack = btnBack;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnJoinMembership = btnJoinMembership;
    this.btnTermsAndCondition = btnTermsAndCondition;
    this.cardAutoRenew = cardAutoRenew;
    this.cardCareAkeed = cardCareAkeed;
    this.cardHawksVip = cardHawksVip;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardPaymentMethodDetails = cardPaymentMethodDetails;
    this.cardTermsAndCond = cardTermsAndCond;
    this.cardTermsCondition = cardTermsCondition;
    this.cardTotalJoinAmount = cardTotalJoinAmount;
    this.cbBankTransfer = cbBankTransfer;
    this.cbCreditCard = cbCreditCard;
    this.cbSadad = cbSadad;
    this.imgAmexLogo = imgAmexLogo;
    this.imgBankArrow = imgBankArrow;
    this.imgBankSelectedLogo = imgBankSelectedLogo;
    this.imgBankTransferPayment = imgBankTransferPayment;
    this.imgCardIcon = imgCardIcon;
    this.imgCareAkeedIcon = imgCareAkeedIcon;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgDot1 = imgDot1;
    this.imgDot2 = imgDot2;
    this.imgDot3 = imgDot3;
    this.imgDot4 = imgDot4;
    this.imgDot5 = imgDot5;
    this.imgDot6 = imgDot6;
    this.imgHawksIcon = imgHawksIcon;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgPayment = imgPayment;
    this.imgPaymentDetails = imgPaymentDetails;
    this.imgSadadLogo = imgSadadLogo;
    this.imgSadadPayment = imgSadadPayment;
    this.imgTerms = imgTerms;
    this.imgUseWalletFirstWithBank = imgUseWalletFirstWithBank;
    this.imgUseWalletFirstWithCc = imgUseWalletFirstWithCc;
    this.imgUseWalletFirstWithSadad = imgUseWalletFirstWithSadad;
    this.imgVisaLogo = imgVisaLogo;
    this.imgWalletIcon = imgWalletIcon;
    this.lineCreditCard = lineCreditCard;
    this.lineSadadAccount = lineSadadAccount;
    this.linearCreditCardLogos = linearCreditCardLogos;
    this.pbarBankTransfer = pbarBankTransfer;
    this.pbarUpdateAutoRenew = pbarUpdateAutoRenew;
    this.relBankTransferAmount = relBankTransferAmount;
    this.relBankTransferDetails = relBankTransferDetails;
    this.relBankTransferPayment = relBankTransferPayment;
    this.relBankTransferPaymentDeadline = relBankTransferPaymentDeadline;
    this.relBankTransferPaymentMethod = relBankTransferPaymentMethod;
    this.relBankTransferSelection = relBankTransferSelection;
    this.relCardCvc = relCardCvc;
    this.relCardDetails = relCardDetails;
    this.relCardInfo = relCardInfo;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentMethod = relCreditCardPaymentMethod;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relHawksMemberDetails = relHawksMemberDetails;
    this.relPaymentDetailsHeader = relPaymentDetailsHeader;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentStatusBankTransfer = relPaymentStatusBankTransfer;
    this.relSadadDetails = relSadadDetails;
    this.relSadadPayment = relSadadPayment;
    this.relSadadPaymentMethod = relSadadPaymentMethod;
    this.relTermsCondHeader = relTermsCondHeader;
    this.relTimeConfirmed = relTimeConfirmed;
    this.relTotalBooking = relTotalBooking;
    this.relTotalSadad = relTotalSadad;
    this.relTotalWalletSub = relTotalWalletSub;
    this.relUseWalletFirst = relUseWalletFirst;
    this.relWalletDetails = relWalletDetails;
    this.relWalletFirstWithBank = relWalletFirstWithBank;
    this.relWalletFirstWithCc = relWalletFirstWithCc;
    this.relWalletFirstWithSadad = relWalletFirstWithSadad;
    this.relWalletPaymentMethod = relWalletPaymentMethod;
    this.svwAkeedHawks = svwAkeedHawks;
    this.switchAutoRenew = switchAutoRenew;
    this.switchUseWalletFirst = switchUseWalletFirst;
    this.tblHawksBenefits = tblHawksBenefits;
    this.tlCvc = tlCvc;
    this.toolbarHawksVip = toolbarHawksVip;
    this.tvwActiveLabel = tvwActiveLabel;
    this.tvwAmount = tvwAmount;
    this.tvwAmountPerYearHawk = tvwAmountPerYearHawk;
    this.tvwAutoRenewMembership = tvwAutoRenewMembership;
    this.tvwBankName = tvwBankName;
    this.tvwBankSplitAmount = tvwBankSplitAmount;
    this.tvwBankTransferAmount = tvwBankTransferAmount;
    this.tvwBankTransferAmountLabel = tvwBankTransferAmountLabel;
    this.tvwBankTransferMethodLabel = tvwBankTransferMethodLabel;
    this.tvwBankTransferPaymentLabel = tvwBankTransferPaymentLabel;
    this.tvwBankTransferPaymentStatus = tvwBankTransferPaymentStatus;
    this.tvwBankTransferPaymentStatusLabel = tvwBankTransferPaymentStatusLabel;
    this.tvwBankTransferSelected = tvwBankTransferSelected;
    this.tvwCancellationHawks = tvwCancellationHawks;
    this.tvwCardLabel = tvwCardLabel;
    this.tvwCardNumber = tvwCardNumber;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwCareAkeedLabel = tvwCareAkeedLabel;
    this.tvwCcSplitAmount = tvwCcSplitAmount;
    this.tvwCompleteBankPaymentLabel = tvwCompleteBankPaymentLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwHawksVipLabel = tvwHawksVipLabel;
    this.tvwHawksVipTitle = tvwHawksVipTitle;
    this.tvwJoinTotalLabel = tvwJoinTotalLabel;
    this.tvwMemberExpiration = tvwMemberExpiration;
    this.tvwMethodLabel = tvwMethodLabel;
    this.tvwPaymentDeadline = tvwPaymentDeadline;
    this.tvwPaymentDeadlineLabel = tvwPaymentDeadlineLabel;
    this.tvwPaymentMethodDetailsLabel = tvwPaymentMethodDetailsLabel;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwSadadAmount = tvwSadadAmount;
    this.tvwSadadLabel = tvwSadadLabel;
    this.tvwSadadPaymentLabel = tvwSadadPaymentLabel;
    this.tvwSadadSplitAmount = tvwSadadSplitAmount;
    this.tvwSadadTotalLabel = tvwSadadTotalLabel;
    this.tvwTerms1 = tvwTerms1;
    this.tvwTerms2 = tvwTerms2;
    this.tvwTerms3 = tvwTerms3;
    this.tvwTerms4 = tvwTerms4;
    this.tvwTerms5 = tvwTerms5;
    this.tvwTerms6 = tvwTerms6;
    this.tvwTermsAndCon = tvwTermsAndCon;
    this.tvwTermsAndConAgree = tvwTermsAndConAgree;
    this.tvwTermsAndConditionLabel = tvwTermsAndConditionLabel;
    this.tvwTimeConfirmed = tvwTimeConfirmed;
    this.tvwTimeConfirmedLabel = tvwTimeConfirmedLabel;
    this.tvwTotal = tvwTotal;
    this.tvwTotalLabel = tvwTotalLabel;
    this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
    this.tvwUseWalletFirstWithBankAmount = tvwUseWalletFirstWithBankAmount;
    this.tvwUseWalletFirstWithCcAmount = tvwUseWalletFirstWithCcAmount;
    this.tvwUseWalletFirstWithSadadAmount = tvwUseWalletFirstWithSadadAmount;
    this.tvwVipMembershipLabel = tvwVipMembershipLabel;
    this.tvwWalletAmount = tvwWalletAmount;
    this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.tvwWalletFirstUsageWithBank = tvwWalletFirstUsageWithBank;
    this.tvwWalletFirstUsageWithCc = tvwWalletFirstUsageWithCc;
    this.tvwWalletFirstUsageWithSadad = tvwWalletFirstUsageWithSadad;
    this.tvwWalletMethodLabel = tvwWalletMethodLabel;
    this.tvwWalletTotal = tvwWalletTotal;
    this.tvwWalletTotalLabel = tvwWalletTotalLabel;
    this.txtCvc = txtCvc;
    this.vwBackground = vwBackground;
    this.vwBrokenLineWallet = vwBrokenLineWallet;
    this.vwLineUseWalletFirstWithBank = vwLineUseWalletFirstWithBank;
    this.vwLineUseWalletFirstWithCc = vwLineUseWalletFirstWithCc;
    this.vwLineUseWalletFirstWithSadad = vwLineUseWalletFirstWithSadad;
    // With this assignment every field is set. Adding a view means adding a field, a constructor
    // parameter, this assignment, a lookup in bind and an argument in its constructor call, all in
    // matching positions.
    this.vwLineWallet = vwLineWallet;
  }

  /**
   * Returns LinearLayout instead of View, a covariant override of ViewBinding.getRoot, so callers
   * get LinearLayout methods without casting. After inflate(inflater) this is the view to pass to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a tree with no parent. With a null parent, LayoutInflater does not
   * resolve the root's layout_ attributes against any container, which suits setContentView.
   */
  @NonNull
  public static ActivityHawksVipBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent must be false here, since the three-argument overload would otherwise call
    // addView on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityHawksVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own
    // LinearLayout rather than the parent. Passing parent still lets the inflater build
    // LayoutParams suited to that parent's type.
    View root = inflater.inflate(R.layout.activity_hawks_vip, parent, false);
    // Attaching here, after inflation, keeps root pointing at the LinearLayout that bind casts.
    // Inflating with attachToRoot true would have returned the parent instead, and the cast in
    // bind would see the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If an id is missing, the exception is thrown, but root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any View, but the body first casts it to LinearLayout. A root of another type fails
   * with ClassCastException before any id is checked.
   */
  @NonNull
  public static ActivityHawksVipBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code, with id still holding the id that failed. A successful run leaves the block only
    // through its return, so the error code runs only after a break.
    missingId: {
      // This cast is the only check on the root itself. The root is not searched by id, which is
      // why activityHawksVip has no null check.
      LinearLayout activityHawksVip = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it names the lookup that just failed. For
      // example, if the app bar is absent, id stays R.id.appBarHawksVip and the exception message
      // ends in appBarHawksVip.
      id = R.id.appBarHawksVip;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches. Its generic result is cast on assignment, so a match of the wrong class
      // throws ClassCastException instead of reaching the null check.
      AppBarLayout appBarHawksVip = ViewBindings.findChildViewById(rootView, id);
      // A null here means this id occurs nowhere in the tree, for example when bind is given a
      // tree from a different layout. The break skips every later lookup.
      if (appBarHawksVip == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first absent id is reported. If both btnBack and
      // txtCvc are missing, the message names btnBack, because btnBack is checked far earlier.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Each lookup is independent of the ones before it. Finding btnBack says nothing about
      // whether btnEditCreditCard exists, so each result gets its own null check.
      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      id = R.id.btnJoinMembership;
      Button btnJoinMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMembership == null) {
        break missingId;
      }

      id = R.id.btnTermsAndCondition;
      ImageButton btnTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsAndCondition == null) {
        break missingId;
      }

      // Card lookups follow the button lookups. A failure here means every earlier view was found,
      // which narrows down where the layout and this class disagree.
      id = R.id.cardAutoRenew;
      CardView cardAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (cardAutoRenew == null) {
        break missingId;
      }

      id = R.id.cardCareAkeed;
      CardView cardCareAkeed = ViewBindings.findChildViewById(rootView, id);
      if (cardCareAkeed == null) {
        break missingId;
      }

      id = R.id.cardHawksVip;
      CardView cardHawksVip = ViewBindings.findChildViewById(rootView, id);
      if (cardHawksVip == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethodDetails;
      CardView cardPaymentMethodDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethodDetails == null) {
        break missingId;
      }

      id = R.id.cardTermsAndCond;
      CardView cardTermsAndCond = ViewBindings.findChildViewById(rootView, id);
      if (cardTermsAndCond == null) {
        break missingId;
      }

      id = R.id.cardTermsCondition;
      CardView cardTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (cardTermsCondition == null) {
        break missingId;
      }

      id = R.id.cardTotalJoinAmount;
      CardView cardTotalJoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalJoinAmount == null) {
        break missingId;
      }

      // The declared type decides the cast. If the layout turned this element into a CheckBox, the
      // assignment to ImageButton would throw ClassCastException, because CheckBox does not extend
      // ImageButton.
      id = R.id.cbBankTransfer;
      ImageButton cbBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cbBankTransfer == null) {
        break missingId;
      }

      id = R.id.cbCreditCard;
      ImageButton cbCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (cbCreditCard == null) {
        break missingId;
      }

      id = R.id.cbSadad;
      ImageButton cbSadad = ViewBindings.findChildViewById(rootView, id);
      if (cbSadad == null) {
        break missingId;
      }

      // Image lookups follow the same pattern: assign id, search, and break on null. None of them
      // depends on linearCreditCardLogos or any other container found earlier.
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

      id = R.id.imgCardIcon;
      ImageView imgCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardIcon == null) {
        break missingId;
      }

      id = R.id.imgCareAkeedIcon;
      ImageView imgCareAkeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCareAkeedIcon == null) {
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

      // The six dot lookups differ only in their id. Removing one dot from the layout makes bind
      // fail at that dot even if the other five are present.
      id = R.id.imgDot1;
      ImageView imgDot1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot1 == null) {
        break missingId;
      }

      id = R.id.imgDot2;
      ImageView imgDot2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot2 == null) {
        break missingId;
      }

      id = R.id.imgDot3;
      ImageView imgDot3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot3 == null) {
        break missingId;
      }

      id = R.id.imgDot4;
      ImageView imgDot4 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot4 == null) {
        break missingId;
      }

      id = R.id.imgDot5;
      ImageView imgDot5 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot5 == null) {
        break missingId;
      }

      // Last of the dot images. From here on the search moves to the remaining images, lines and
      // containers in the same fixed order.
      id = R.id.imgDot6;
      ImageView imgDot6 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot6 == null) {
        break missingId;
      }

      id = R.id.imgHawksIcon;
      ImageView imgHawksIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHawksIcon == null) {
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

      id = R.id.imgPayment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgPaymentDetails;
      ImageView imgPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentDetails == null) {
        break missingId;
      }

      id = R.id.imgSadadLogo;
      ImageView imgSadadLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSadadLogo == null) {
        break missingId;
      }

      id = R.id.imgSadadPayment;
      ImageView imgSadadPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgSadadPayment == null) {
        break missingId;
      }

      id = R.id.imgTerms;
      ImageView imgTerms = ViewBindings.findChildViewById(rootView, id);
      if (imgTerms == null) {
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

      id = R.id.imgVisaLogo;
      ImageView imgVisaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgVisaLogo == null) {
        break missingId;
      }

      id = R.id.imgWalletIcon;
      ImageView imgWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletIcon == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with this id passes. This lookup can only fail
      // through absence, never through a wrong type.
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

      // The container is looked up like any other view. Its children were already found directly,
      // so their binding does not rely on this result.
      id = R.id.linearCreditCardLogos;
      LinearLayout linearCreditCardLogos = ViewBindings.findChildViewById(rootView, id);
      if (linearCreditCardLogos == null) {
        break missingId;
      }

      // Both progress bars must exist even when a screen state never shows them. bind does not
      // consider visibility, so a GONE view still counts as present.
      id = R.id.pbarBankTransfer;
      ProgressBar pbarBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (pbarBankTransfer == null) {
        break missingId;
      }

      id = R.id.pbarUpdateAutoRenew;
      ProgressBar pbarUpdateAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (pbarUpdateAutoRenew == null) {
        break missingId;
      }

      // Start of the RelativeLayout lookups. A view with one of these ids whose class is not
      // RelativeLayout or a subclass of it throws ClassCastException here.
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

      id = R.id.relBankTransferPayment;
      RelativeLayout relBankTransferPayment = ViewBindings.findChildViewById(rootView, id);
      if (relBankTransferPayment == null) {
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

      id = R.id.relBankTransferSelection;
      RelativeLayout relBankTransferSelection = ViewBindings.findChildViewById(rootView, id);
      if (relBankTransferSelection == null) {
        break missingId;
      }

      // findChildViewById returns the first match it reaches, so if an id appears twice in the
      // tree, this field gets that first match and the other copy stays unbound.
      id = R.id.relCardCvc;
      RelativeLayout relCardCvc = ViewBindings.findChildViewById(rootView, id);
      if (relCardCvc == null) {
        break missingId;
      }

      id = R.id.relCardDetails;
      RelativeLayout relCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (relCardDetails == null) {
        break missingId;
      }

      id = R.id.relCardInfo;
      RelativeLayout relCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (relCardInfo == null) {
        break missingId;
      }

      id = R.id.relCreditCardPayment;
      RelativeLayout relCreditCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (relCreditCardPayment == null) {
        break missingId;
      }

      id = R.id.relCreditCardPaymentMethod;
      RelativeLayout relCreditCardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (relCreditCardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.relCreditCardPaymentType;
      RelativeLayout relCreditCardPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (relCreditCardPaymentType == null) {
        break missingId;
      }

      id = R.id.relHawksMemberDetails;
      RelativeLayout relHawksMemberDetails = ViewBindings.findChildViewById(rootView, id);
      if (relHawksMemberDetails == null) {
        break missingId;
      }

      id = R.id.relPaymentDetailsHeader;
      RelativeLayout relPaymentDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relPaymentDetailsHeader == null) {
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

      id = R.id.relSadadDetails;
      RelativeLayout relSadadDetails = ViewBindings.findChildViewById(rootView, id);
      if (relSadadDetails == null) {
        break missingId;
      }

      id = R.id.relSadadPayment;
      RelativeLayout relSadadPayment = ViewBindings.findChildViewById(rootView, id);
      if (relSadadPayment == null) {
        break missingId;
      }

      id = R.id.relSadadPaymentMethod;
      RelativeLayout relSadadPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (relSadadPaymentMethod == null) {
        break missingId;
      }

      id = R.id.relTermsCondHeader;
      RelativeLayout relTermsCondHeader = ViewBindings.findChildViewById(rootView, id);
      if (relTermsCondHeader == null) {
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

      // As with the other lookups, whether the view is enabled or visible plays no part. Only its
      // presence and class are checked.
      id = R.id.relUseWalletFirst;
      RelativeLayout relUseWalletFirst = ViewBindings.findChildViewById(rootView, id);
      if (relUseWalletFirst == null) {
        break missingId;
      }

      id = R.id.relWalletDetails;
      RelativeLayout relWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (relWalletDetails == null) {
        break missingId;
      }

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

      // Views inside this ScrollView were found by the lookups before and after it, because the
      // search runs over the whole tree and not container by container.
      id = R.id.svwAkeedHawks;
      ScrollView svwAkeedHawks = ViewBindings.findChildViewById(rootView, id);
      if (svwAkeedHawks == null) {
        break missingId;
      }

      // The Switch lookup requires android.widget.Switch or a subclass. A different switch class
      // with this id would fail the cast on assignment.
      id = R.id.switchAutoRenew;
      Switch switchAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRenew == null) {
        break missingId;
      }

      id = R.id.switchUseWalletFirst;
      Switch switchUseWalletFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchUseWalletFirst == null) {
        break missingId;
      }

      // The TableLayout is found like any other container. Its rows are not searched for by id in
      // this method.
      id = R.id.tblHawksBenefits;
      TableLayout tblHawksBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tblHawksBenefits == null) {
        break missingId;
      }

      // tlCvc and txtCvc are looked up separately. If the EditText sits inside the
      // TextInputLayout, both lookups still succeed, because the search descends into nested
      // views.
      id = R.id.tlCvc;
      TextInputLayout tlCvc = ViewBindings.findChildViewById(rootView, id);
      if (tlCvc == null) {
        break missingId;
      }

      // The assignment requires the androidx.appcompat Toolbar class. A platform
      // android.widget.Toolbar with this id would throw ClassCastException here.
      id = R.id.toolbarHawksVip;
      Toolbar toolbarHawksVip = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHawksVip == null) {
        break missingId;
      }

      // TextView lookups make up the longest run in this method. Any view extending TextView,
      // including Button or EditText, would pass the cast for these fields.
      id = R.id.tvwActiveLabel;
      TextView tvwActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwActiveLabel == null) {
        break missingId;
      }

      id = R.id.tvwAmount;
      TextView tvwAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwAmount == null) {
        break missingId;
      }

      id = R.id.tvwAmountPerYearHawk;
      TextView tvwAmountPerYearHawk = ViewBindings.findChildViewById(rootView, id);
      if (tvwAmountPerYearHawk == null) {
        break missingId;
      }

      id = R.id.tvwAutoRenewMembership;
      TextView tvwAutoRenewMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvwAutoRenewMembership == null) {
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

      id = R.id.tvwBankTransferPaymentLabel;
      TextView tvwBankTransferPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankTransferPaymentLabel == null) {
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

      id = R.id.tvwBankTransferSelected;
      TextView tvwBankTransferSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankTransferSelected == null) {
        break missingId;
      }

      id = R.id.tvwCancellationHawks;
      TextView tvwCancellationHawks = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancellationHawks == null) {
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

      id = R.id.tvwCardPaymentLabel;
      TextView tvwCardPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCareAkeedLabel;
      TextView tvwCareAkeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCareAkeedLabel == null) {
        break missingId;
      }

      id = R.id.tvwCcSplitAmount;
      TextView tvwCcSplitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwCcSplitAmount == null) {
        break missingId;
      }

      id = R.id.tvwCompleteBankPaymentLabel;
      TextView tvwCompleteBankPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompleteBankPaymentLabel == null) {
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

      id = R.id.tvwHawksVipLabel;
      TextView tvwHawksVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwHawksVipLabel == null) {
        break missingId;
      }

      id = R.id.tvwHawksVipTitle;
      TextView tvwHawksVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwHawksVipTitle == null) {
        break missingId;
      }

      id = R.id.tvwJoinTotalLabel;
      TextView tvwJoinTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwJoinTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwMemberExpiration;
      TextView tvwMemberExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvwMemberExpiration == null) {
        break missingId;
      }

      id = R.id.tvwMethodLabel;
      TextView tvwMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwMethodLabel == null) {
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

      id = R.id.tvwPaymentMethodDetailsLabel;
      TextView tvwPaymentMethodDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentMethodDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentMethodLabel == null) {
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

      id = R.id.tvwSadadPaymentLabel;
      TextView tvwSadadPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSadadPaymentLabel == null) {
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

      // The numbered terms views are checked in numeric order, so if tvwTerms3 and tvwTerms5 are
      // both missing, the message reports tvwTerms3.
      id = R.id.tvwTerms1;
      TextView tvwTerms1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwTerms1 == null) {
        break missingId;
      }

      id = R.id.tvwTerms2;
      TextView tvwTerms2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwTerms2 == null) {
        break missingId;
      }

      id = R.id.tvwTerms3;
      TextView tvwTerms3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwTerms3 == null) {
        break missingId;
      }

      id = R.id.tvwTerms4;
      TextView tvwTerms4 = ViewBindings.findChildViewById(rootView, id);
      if (tvwTerms4 == null) {
        break missingId;
      }

      id = R.id.tvwTerms5;
      TextView tvwTerms5 = ViewBindings.findChildViewById(rootView, id);
      if (tvwTerms5 == null) {
        break missingId;
      }

      id = R.id.tvwTerms6;
      TextView tvwTerms6 = ViewBindings.findChildViewById(rootView, id);
      if (tvwTerms6 == null) {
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

      id = R.id.tvwTermsAndConditionLabel;
      TextView tvwTermsAndConditionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTermsAndConditionLabel == null) {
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

      id = R.id.tvwTotal;
      TextView tvwTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotal == null) {
        break missingId;
      }

      id = R.id.tvwTotalLabel;
      TextView tvwTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwUseWalletFirstLabel;
      TextView tvwUseWalletFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwUseWalletFirstLabel == null) {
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

      id = R.id.tvwVipMembershipLabel;
      TextView tvwVipMembershipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwVipMembershipLabel == null) {
        break missingId;
      }

      id = R.id.tvwWalletAmount;
      TextView tvwWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletAmount == null) {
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

      // EditText lookup. A view whose class is a TextView but not an EditText would fail the cast
      // here, even though it would pass for the TextView fields above.
      id = R.id.txtCvc;
      EditText txtCvc = ViewBindings.findChildViewById(rootView, id);
      if (txtCvc == null) {
        break missingId;
      }

      // These last lookups use plain View, so they can fail only when the id is absent, which
      // leaves them the least likely to throw.
      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      id = R.id.vwBrokenLineWallet;
      View vwBrokenLineWallet = ViewBindings.findChildViewById(rootView, id);
      if (vwBrokenLineWallet == null) {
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

      // Final lookup. Getting past this check means every id was found, and control falls through
      // to the constructor call.
      id = R.id.vwLineWallet;
      View vwLineWallet = ViewBindings.findChildViewById(rootView, id);
      if (vwLineWallet == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast again for the first argument, so
      // rootView and activityHawksVip refer to the same object. Many arguments share a type, so
      // swapping two in this list would still compile but would wire fields to the wrong views.
      return new ActivityHawksVipBinding((LinearLayout) rootView, activityHawksVip, appBarHawksVip,
          btnBack, btnEditCreditCard, btnJoinMembership, btnTermsAndCondition, cardAutoRenew,
          cardCareAkeed, cardHawksVip, cardPaymentMethod, cardPaymentMethodDetails, cardTermsAndCond,
          cardTermsCondition, cardTotalJoinAmount, cbBankTransfer, cbCreditCard, cbSadad,
          imgAmexLogo, imgBankArrow, imgBankSelectedLogo, imgBankTransferPayment, imgCardIcon,
          imgCareAkeedIcon, imgCreditCardPaymentIcon, imgCvvInfo, imgDot1, imgDot2, imgDot3,
          imgDot4, imgDot5, imgDot6, imgHawksIcon, imgMadaLogo, imgMasterCardLogo, imgPayment,
          imgPaymentDetails, imgSadadLogo, imgSadadPayment, imgTerms, imgUseWalletFirstWithBank,
          imgUseWalletFirstWithCc, imgUseWalletFirstWithSadad, imgVisaLogo, imgWalletIcon,
          lineCreditCard, lineSadadAccount, linearCreditCardLogos, pbarBankTransfer,
          pbarUpdateAutoRenew, relBankTransferAmount, relBankTransferDetails, relBankTransferPayment,
          relBankTransferPaymentDeadline, relBankTransferPaymentMethod, relBankTransferSelection,
          relCardCvc, relCardDetails, relCardInfo, relCreditCardPayment, relCreditCardPaymentMethod,
          relCreditCardPaymentType, relHawksMemberDetails, relPaymentDetailsHeader,
          relPaymentHeader, relPaymentStatusBankTransfer, relSadadDetails, relSadadPayment,
          relSadadPaymentMethod, relTermsCondHeader, relTimeConfirmed, relTotalBooking,
          relTotalSadad, relTotalWalletSub, relUseWalletFirst, relWalletDetails,
          relWalletFirstWithBank, relWalletFirstWithCc, relWalletFirstWithSadad,
          relWalletPaymentMethod, svwAkeedHawks, switchAutoRenew, switchUseWalletFirst,
          tblHawksBenefits, tlCvc, toolbarHawksVip, tvwActiveLabel, tvwAmount, tvwAmountPerYearHawk,
          tvwAutoRenewMembership, tvwBankName, tvwBankSplitAmount, tvwBankTransferAmount,
          tvwBankTransferAmountLabel, tvwBankTransferMethodLabel, tvwBankTransferPaymentLabel,
          tvwBankTransferPaymentStatus, tvwBankTransferPaymentStatusLabel, tvwBankTransferSelected,
          tvwCancellationHawks, tvwCardLabel, tvwCardNumber, tvwCardPaymentLabel, tvwCareAkeedLabel,
          tvwCcSplitAmount, tvwCompleteBankPaymentLabel, tvwCreditCardNumber, tvwCreditCardPaymentLabel,
          tvwCvcLabel, tvwHawksVipLabel, tvwHawksVipTitle, tvwJoinTotalLabel, tvwMemberExpiration,
          tvwMethodLabel, tvwPaymentDeadline, tvwPaymentDeadlineLabel, tvwPaymentMethodDetailsLabel,
          tvwPaymentMethodLabel, tvwSadadAmount, tvwSadadLabel, tvwSadadPaymentLabel,
          tvwSadadSplitAmount, tvwSadadTotalLabel, tvwTerms1, tvwTerms2, tvwTerms3, tvwTerms4,
          tvwTerms5, tvwTerms6, tvwTermsAndCon, tvwTermsAndConAgree, tvwTermsAndConditionLabel,
          tvwTimeConfirmed, tvwTimeConfirmedLabel, tvwTotal, tvwTotalLabel, tvwUseWalletFirstLabel,
          tvwUseWalletFirstWithBankAmount, tvwUseWalletFirstWithCcAmount,
          tvwUseWalletFirstWithSadadAmount, tvwVipMembershipLabel, tvwWalletAmount,
          tvwWalletBreakdownRestricted, tvwWalletCurrentAmount, tvwWalletFirstUsageWithBank,
          tvwWalletFirstUsageWithCc, tvwWalletFirstUsageWithSadad, tvwWalletMethodLabel,
          tvwWalletTotal, tvwWalletTotalLabel, txtCvc, vwBackground, vwBrokenLineWallet,
          vwLineUseWalletFirstWithBank, vwLineUseWalletFirstWithCc, vwLineUseWalletFirstWithSadad,
          vwLineWallet);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, for example com.syribex.flyakeed:id/txtCvc, which is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which matches the @NonNull return type. A caller that
    // wants to tolerate a missing view has to catch this exception, and a binding is never built
    // in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
