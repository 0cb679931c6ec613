/*
 * Holds direct references to the views inflated from the layout resource
 * activity_change_payment_method, so callers can reach them without repeated lookups. A caller
 * gets an instance from one of the two inflate methods, which inflate that layout and pass its
 * root to bind, or by calling bind directly on a root it has already inflated. bind searches for
 * each required child by resource ID in a fixed order. It stops at the first one that is absent
 * and throws an exception carrying that ID's resource name. Otherwise it hands every view it found
 * to the private constructor, which stores them in final fields, and getRoot later returns the
 * root LinearLayout for attaching to a window or parent.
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

/**
 * Implements ViewBinding, whose contract is the getRoot method. The class is final and its
 * constructor is private, so bind is the only place instances are created.
 */
public final class ActivityChangePaymentMethodBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills both this field and
   * activityChangePaymentMethod with the same LinearLayout instance, so the two always refer to
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public alias of the root itself, not a child. bind casts rootView into this field instead of
   * searching for it, so this entry can never be the missing view that bind reports.
   */
  @NonNull
  public final LinearLayout activityChangePaymentMethod;

  /**
   * Typed as the Material Components AppBarLayout. The layout element with this ID must be that
   * class or a subclass; any other class fails inside bind with a ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final AppBarLayout appBarPaymentMethod;

  /**
   * An ImageButton, while btnEditCreditCard and btnProceedChangePayment are plain Buttons.
   * Changing the element class in the layout means changing this field's type, the constructor
   * parameter and the local in bind together.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final Button btnProceedChangePayment;

  /**
   * Declared as the androidx CardView. A Material MaterialCardView in the layout still binds here,
   * because it extends CardView.
   */
  @NonNull
  public final CardView cardPaymentMethod;

  /**
   * cbBankTransfer, cbCorporatePayment, cbCreditCard and cbSadad are ImageButtons, not
   * CompoundButtons. They have no isChecked or setChecked methods, so any chosen state has to be
   * kept by calling code.
   */
  @NonNull
  public final ImageButton cbBankTransfer;

  @NonNull
  public final ImageButton cbCorporatePayment;

  @NonNull
  public final ImageButton cbCreditCard;

  /**
   * The three cbPlaceholder fields are declared as plain View, so without a cast only View methods
   * such as setVisibility are available on them.
   */
  @NonNull
  public final View cbPlaceholder;

  @NonNull
  public final View cbPlaceholder2;

  @NonNull
  public final View cbPlaceholder3;

  @NonNull
  public final ImageButton cbSadad;

  /**
   * Each ImageView is resolved by its own ID. If the layout reused one ID for two elements, bind
   * would keep only whichever one the depth-first search under the root reaches first.
   */
  @NonNull
  public final ImageView imgBankArrow;

  @NonNull
  public final ImageView imgBankSelectedLogo;

  @NonNull
  public final ImageView imgBankTransferPayment;

  @NonNull
  public final ImageView imgCorporateArrowLogo;

  @NonNull
  public final ImageView imgCorporateLogo;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgCvvInfo;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgMadaLogo;

  @NonNull
  public final ImageView imgMasterCardLogo;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgPurposeArrowLogo;

  @NonNull
  public final ImageView imgSadadPayment;

  @NonNull
  public final ImageView imgVisaLogo;

  /**
   * Typed as View, so any element class in the layout satisfies bind for lineCorporate,
   * lineCreditCard and lineSadadAccount. Only their absence, not their class, can make binding
   * fail.
   */
  @NonNull
  public final View lineCorporate;

  @NonNull
  public final View lineCreditCard;

  @NonNull
  public final View lineSadadAccount;

  /**
   * Declared as RelativeLayout, so the layout element with this ID must be a RelativeLayout or a
   * subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout lnrTypesOfPayment;

  /**
   * A view's visibility does not affect the search. This ProgressBar must therefore exist in the
   * layout even if it starts hidden or gone, or bind throws.
   */
  @NonNull
  public final ProgressBar pbarBankTransfer;

  /**
   * The RelativeLayout containers from here through relcorpSelection are each looked up on their
   * own. How they nest in the layout does not matter to bind, as long as each one sits somewhere
   * under the root.
   */
  @NonNull
  public final RelativeLayout relAvailableTripDetails;

  @NonNull
  public final RelativeLayout relBankTransferPayment;

  @NonNull
  public final RelativeLayout relBankTransferSelection;

  @NonNull
  public final RelativeLayout relBookingSummary;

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
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  /**
   * The three numbered placeholder containers are separate required views. Removing any one of
   * them from the layout makes bind throw and name that ID.
   */
  @NonNull
  public final RelativeLayout relPaymentPlaceholder;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder2;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder3;

  @NonNull
  public final RelativeLayout relPurposeSelect;

  @NonNull
  public final RelativeLayout relSadadPayment;

  @NonNull
  public final RelativeLayout relTotalPriceDetails;

  @NonNull
  public final RelativeLayout relUseWalletFirst;

  /**
   * Distinct from relCorporateSelection and relCorpPurposeSelection. Each name maps to its own
   * R.id constant and its own view, so editing one element in the layout leaves the other two
   * untouched.
   */
  @NonNull
  public final RelativeLayout relcorpSelection;

  /**
   * Comes from the Facebook Shimmer library, so that dependency must stay on the classpath for
   * this class to compile. bind treats it like any other required child.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPaymentMethods;

  /**
   * android.widget.ScrollView allows only one direct child. Views bound below it are still found,
   * because the search descends through every level under the root.
   */
  @NonNull
  public final ScrollView svwPaymentMethod;

  /**
   * The platform android.widget.Switch, not an AppCompat or Material switch. Listeners set on it
   * use CompoundButton.OnCheckedChangeListener.
   */
  @NonNull
  public final Switch switchUseWalletFirst;

  /**
   * The TextInputLayout wrapper. The EditText inside is bound separately as txtCvc, so callers
   * reach the field directly instead of through getEditText on this layout.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  /**
   * The androidx.appcompat Toolbar, which is the type AppCompatActivity.setSupportActionBar
   * accepts. A platform android.widget.Toolbar in the layout would not fit this field.
   */
  @NonNull
  public final Toolbar toolbarPaymentMethod;

  /**
   * Every reference is final and fixed when bind runs. If the layout is inflated again, a new
   * binding is needed, because the fields of an older binding still point at the views of the
   * earlier inflation.
   */
  @NonNull
  public final TextView tvwBankTransferPaymentLabel;

  @NonNull
  public final TextView tvwBankTransferSelected;

  @NonNull
  public final TextView tvwBookingConfirmationTitle;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwCompanyLabel;

  @NonNull
  public final TextView tvwCompleteBankPaymentLabel;

  @NonNull
  public final TextView tvwCorporatePaymentLabel;

  @NonNull
  public final TextView tvwCorporateSelected;

  @NonNull
  public final TextView tvwCreditCardNumber;

  @NonNull
  public final TextView tvwCreditCardPaymentLabel;

  @NonNull
  public final TextView tvwCvcLabel;

  @NonNull
  public final TextView tvwDiscountPercBank;

  @NonNull
  public final TextView tvwDiscountPercCard;

  @NonNull
  public final TextView tvwDiscountPercSadad;

  @NonNull
  public final TextView tvwInitApprovalProcessLabel;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  /**
   * Unlike the neighbouring tvw fields, these three labels are typed View, not TextView. Calling
   * setText on them needs a cast, which fails if the layout element is not a TextView.
   */
  @NonNull
  public final View tvwPlaceholderLabel;

  @NonNull
  public final View tvwPlaceholderLabel2;

  @NonNull
  public final View tvwPlaceholderLabel3;

  @NonNull
  public final TextView tvwPricingMessage;

  @NonNull
  public final TextView tvwPurposeLabel;

  @NonNull
  public final TextView tvwPurposeSelected;

  @NonNull
  public final TextView tvwSadadPaymentLabel;

  @NonNull
  public final TextView tvwTotalPrice;

  @NonNull
  public final TextView tvwTripTaxesLabel;

  @NonNull
  public final TextView tvwTripTotalLabel;

  @NonNull
  public final TextView tvwUseWalletFirstLabel;

  @NonNull
  public final TextView tvwWalletBreakdownRestricted;

  @NonNull
  public final TextView tvwWalletCurrentAmount;

  /**
   * Declared as EditText, so a TextInputEditText in the layout also satisfies it as a subclass.
   * getText returns the live Editable holding whatever the user has typed.
   */
  @NonNull
  public final EditText txtCvc;

  /**
   * The last two fields in declaration and lookup order. vwBrokenLineWallet is reported as missing
   * only when every earlier ID was found.
   */
  @NonNull
  public final View vwBrokenLinePlaceHolder;

  @NonNull
  public final View vwBrokenLineWallet;

  private ActivityChangePaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChangePaymentMethod, @NonNull AppBarLayout appBarPaymentMethod,
      @NonNull ImageButton btnBack, @NonNull Button btnEditCreditCard,
      @NonNull Button btnProceedChangePayment, @NonNull CardView cardPaymentMethod,
      @NonNull ImageButton cbBankTransfer, @NonNull ImageButton cbCorporatePayment,
      @NonNull ImageButton cbCreditCard, @NonNull View cbPlaceholder,
      @NonNull View cbPlaceholder2, @NonNull View cbPlaceholder3, @NonNull ImageButton cbSadad,
      @NonNull ImageView imgBankArrow, @NonNull ImageView imgBankSelectedLogo,
      @NonNull ImageView imgBankTransferPayment, @NonNull ImageView imgCorporateArrowLogo,
      @NonNull ImageView imgCorporateLogo, @NonNull ImageView imgCreditCardPaymentIcon,
      @NonNull ImageView imgCvvInfo, @NonNull ImageView imgInfo, @NonNull ImageView imgMadaLogo,
      @NonNull ImageView imgMasterCardLogo, @NonNull ImageView imgPayment,
      @NonNull ImageView imgPurposeArrowLogo, @NonNull ImageView imgSadadPayment,
      @NonNull ImageView imgVisaLogo, @NonNull View lineCorporate, @NonNull View lineCreditCard,
      @NonNull View lineSadadAccount, @NonNull RelativeLayout lnrTypesOfPayment,
      @NonNull ProgressBar pbarBankTransfer, @NonNull RelativeLayout relAvailableTripDetails,
      @NonNull RelativeLayout relBankTransferPayment,
      @NonNull RelativeLayout relBankTransferSelection, @NonNull RelativeLayout relBookingSummary,
      @NonNull RelativeLayout relCardCvc, @NonNull RelativeLayout relCardInfo,
      @NonNull RelativeLayout relCorpPurposeSelection,
      @NonNull RelativeLayout relCorporatePayment, @NonNull RelativeLayout relCorporateSelect,
      @NonNull RelativeLayout relCorporateSelection, @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentType,
      @NonNull RelativeLayout relPaymentHeader, @NonNull RelativeLayout relPaymentPlaceholder,
      @NonNull RelativeLayout relPaymentPlaceholder2,
      @NonNull RelativeLayout relPaymentPlaceholder3,
      @NonNull RelativeLayout relPurposeSelect, @NonNull RelativeLayout relSadadPayment,
      @NonNull RelativeLayout relTotalPriceDetails,
      @NonNull RelativeLayout relUseWalletFirst,
      @NonNull RelativeLayout relcorpSelection,
      @NonNull ShimmerFrameLayout shimmerPaymentMethods,
      @NonNull ScrollView svwPaymentMethod,
      @NonNull Switch switchUseWalletFirst,
      @NonNull TextInputLayout tlCvc,
      @NonNull Toolbar toolbarPaymentMethod,
      @NonNull TextView tvwBankTransferPaymentLabel,
      @NonNull TextView tvwBankTransferSelected,
      @NonNull TextView tvwBookingConfirmationTitle,
      @NonNull TextView tvwCardPaymentLabel,
      @NonNull TextView tvwCompanyLabel,
      @NonNull TextView tvwCompleteBankPaymentLabel,
      @NonNull TextView tvwCorporatePaymentLabel,
      @NonNull TextView tvwCorporateSelected,
      @NonNull TextView tvwCreditCardNumber,
      @NonNull TextView tvwCreditCardPaymentLabel,
      @NonNull TextView tvwCvcLabel,
      @NonNull TextView tvwDiscountPercBank,
      @NonNull TextView tvwDiscountPercCard,
      @NonNull TextView tvwDiscountPercSadad,
      @NonNull TextView tvwInitApprovalProcessLabel,
      @NonNull TextView tvwPaymentMethodLabel,
      @NonNull View tvwPlaceholderLabel,
      @NonNull View tvwPlaceholderLabel2,
      @NonNull View tvwPlaceholderLabel3,
      @NonNull TextView tvwPricingMessage,
      @NonNull TextView tvwPurposeLabel,
      @NonNull TextView tvwPurposeSelected,
      @NonNull TextView tvwSadadPaymentLabel,
      @NonNull TextView tvwTotalPrice,
      @NonNull TextView tvwTripTaxesLabel,
      @NonNull TextView tvwTripTotalLabel,
      @NonNull TextView tvwUseWalletFirstLabel,
      @NonNull TextView tvwWalletBreakdownRestricted,
      @NonNull TextView tvwWalletCurrentAmount,
      @NonNull EditText txtCvc,
      @NonNull View vwBrokenLinePlaceHolder,
      @NonNull View vwBrokenLineWallet) {
    // Plain assignments with no checks. A null passed here would be stored as is, so all presence
    // checking happens in bind before this point.
    this.rootView = rootView;
    this.activityChangePaymentMethod = activityChangePaymentMethod;
    this.appBarPaymentMethod = appBarPaymentMethod;
    this.btnBack = btnBack;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnProceedChangePayment = btnProceedChangePayment;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cbBankTransfer = cbBankTransfer;
    this.cbCorporatePayment = cbCorporatePayment;
    this.cbCreditCard = cbCreditCard;
    this.cbPlaceholder = cbPlaceholder;
    this.cbPlaceholder2 = cbPlaceholder2;
    this.cbPlaceholder3 = cbPlaceholder3;
    this.cbSadad = cbSadad;
    this.imgBankArrow = imgBankArrow;
    this.imgBankSelectedLogo = imgBankSelectedLogo;
    this.imgBankTransferPayment = imgBankTransferPayment;
    this.imgCorporateArrowLogo = imgCorporateArrowLogo;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgInfo = imgInfo;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgPayment = imgPayment;
    this.imgPurposeArrowLogo = imgPurposeArrowLogo;
    this.imgSadadPayment = imgSadadPayment;
    this.imgVisaLogo = imgVisaLogo;
    this.lineCorporate = lineCorporate;
    this.lineCreditCard = lineCreditCard;
    this.lineSadadAccount = lineSadadAccount;
    this.lnrTypesOfPayment = lnrTypesOfPayment;
    this.pbarBankTransfer = pbarBankTransfer;
    this.relAvailableTripDetails = relAvailableTripDetails;
    this.relBankTransferPayment = relBankTransferPayment;
    this.relBankTransferSelection = relBankTransferSelection;
    this.relBookingSummary = relBookingSummary;
    this.relCardCvc = relCardCvc;
    this.relCardInfo = relCardInfo;
    this.relCorpPurposeSelection = relCorpPurposeSelection;
    this.relCorporatePayment = relCorporatePayment;
    this.relCorporateSelect = relCorporateSelect;
    this.relCorporateSelection = relCorporateSelection;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentPlaceholder = relPaymentPlaceholder;
    this.relPaymentPlaceholder2 = relPaymentPlaceholder2;
    this.relPaymentPlaceholder3 = relPaymentPlaceholder3;
    this.relPurposeSelect = relPurposeSelect;
    this.relSadadPayment = relSadadPayment;
    this.relTotalPriceDetails = relTotalPriceDetails;
    this.relUseWalletFirst = relUseWalletFirst;
    this.relcorpSelection = relcorpSelection;
    this.shimmerPaymentMethods = shimmerPaymentMethods;
    this.svwPaymentMethod = svwPaymentMethod;
    this.switchUseWalletFirst = switchUseWalletFirst;
    this.tlCvc = tlCvc;
    this.toolbarPaymentMethod = toolbarPaymentMethod;
    this.tvwBankTransferPaymentLabel = tvwBankTransferPaymentLabel;
    this.tvwBankTransferSelected = tvwBankTransferSelected;
    this.tvwBookingConfirmationTitle = tvwBookingConfirmationTitle;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwCompanyLabel = tvwCompanyLabel;
    this.tvwCompleteBankPaymentLabel = tvwCompleteBankPaymentLabel;
    this.tvwCorporatePaymentLabel = tvwCorporatePaymentLabel;
    this.tvwCorporateSelected = tvwCorporateSelected;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDiscountPercBank = tvwDiscountPercBank;
    this.tvwDiscountPercCard = tvwDiscountPercCard;
    this.tvwDiscountPercSadad = tvwDiscountPercSadad;
    this.tvwInitApprovalProcessLabel = tvwInitApprovalProcessLabel;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPlaceholderLabel = tvwPlaceholderLabel;
    this.tvwPlaceholderLabel2 = tvwPlaceholderLabel2;
    this.tvwPlaceholderLabel3 = tvwPlaceholderLabel3;
    this.tvwPricingMessage = tvwPricingMessage;
    this.tvwPurposeLabel = tvwPurposeLabel;
    this.tvwPurposeSelected = tvwPurposeSelected;
    this.tvwSadadPaymentLabel = tvwSadadPaymentLabel;
    this.tvwTotalPrice = tvwTotalPrice;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
    this.tvwTripTotalLabel = tvwTripTotalLabel;
    this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
    this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.txtCvc = txtCvc;
    this.vwBrokenLinePlaceHolder = vwBrokenLinePlaceHolder;
    this.vwBrokenLineWallet = vwBrokenLineWallet;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods or add the root to a parent without a cast. It returns the same object every time.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_width and layout_height attributes are
   * dropped until something adds it to a container.
   */
  @NonNull
  public static ActivityChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so parent.addView is never reached and the null parent
    // is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, whatever attachToParent says. With attach true,
   * LayoutInflater returns the parent instead of the new root, and bind would then cast the parent
   * to LinearLayout and search under it. The parent is still passed so the root gets layout params
   * generated for that parent's type.
   */
  @NonNull
  public static ActivityChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_payment_method, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, because addView is
    // called on it directly. For example, inflate(inflater, null, true) fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the root may already be inside the parent. The
    // search covers only the root's own descendants, so sibling views in the parent are never
    // matched.
    return bind(root);
  }

  /**
   * Accepts any already inflated root, but the root itself must be a LinearLayout. The first cast
   * throws a ClassCastException before any ID lookup if it is not.
   */
  @NonNull
  public static ActivityChangePaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one aborts with its ID.
    int id;
    // Labeled block: each failed check breaks out of it with id still holding the ID just tried.
    // For example, if btnEditCreditCard is absent, the checks for appBarPaymentMethod and btnBack
    // pass, id becomes R.id.btnEditCreditCard, that lookup returns null, and control jumps past
    // the return to the exception code.
    missingId: {
      // The root is cast and reused as this field instead of being searched for. findChildViewById
      // would not match the root in any case, since it looks only through the root's children and
      // their descendants.
      LinearLayout activityChangePaymentMethod = (LinearLayout) rootView;

      // id is assigned before each lookup, not after, so it already holds the right value at the
      // moment of any break.
      id = R.id.appBarPaymentMethod;
      // findChildViewById returns null when no descendant has the ID, and otherwise a generically
      // typed view. A descendant with the ID but a different class throws a ClassCastException on
      // this assignment instead of reaching the null check.
      AppBarLayout appBarPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (appBarPaymentMethod == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      id = R.id.btnProceedChangePayment;
      Button btnProceedChangePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedChangePayment == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethod == null) {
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

      // The local is typed View, so any element with this ID passes. Only a missing element sends
      // control out of the block here.
      id = R.id.cbPlaceholder;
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

      id = R.id.imgPayment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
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

      id = R.id.imgVisaLogo;
      ImageView imgVisaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgVisaLogo == null) {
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

      id = R.id.lnrTypesOfPayment;
      RelativeLayout lnrTypesOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfPayment == null) {
        break missingId;
      }

      id = R.id.pbarBankTransfer;
      ProgressBar pbarBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (pbarBankTransfer == null) {
        break missingId;
      }

      id = R.id.relAvailableTripDetails;
      RelativeLayout relAvailableTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (relAvailableTripDetails == null) {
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

      id = R.id.relBookingSummary;
      RelativeLayout relBookingSummary = ViewBindings.findChildViewById(rootView, id);
      if (relBookingSummary == null) {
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

      id = R.id.relPurposeSelect;
      RelativeLayout relPurposeSelect = ViewBindings.findChildViewById(rootView, id);
      if (relPurposeSelect == null) {
        break missingId;
      }

      id = R.id.relSadadPayment;
      RelativeLayout relSadadPayment = ViewBindings.findChildViewById(rootView, id);
      if (relSadadPayment == null) {
        break missingId;
      }

      id = R.id.relTotalPriceDetails;
      RelativeLayout relTotalPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (relTotalPriceDetails == null) {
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

      // Found by searching the whole tree under the root, so it may sit at any depth. Views nested
      // inside it are likewise still found by their own lookups.
      id = R.id.shimmerPaymentMethods;
      ShimmerFrameLayout shimmerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.svwPaymentMethod;
      ScrollView svwPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (svwPaymentMethod == null) {
        break missingId;
      }

      id = R.id.switchUseWalletFirst;
      Switch switchUseWalletFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchUseWalletFirst == null) {
        break missingId;
      }

      id = R.id.tlCvc;
      TextInputLayout tlCvc = ViewBindings.findChildViewById(rootView, id);
      if (tlCvc == null) {
        break missingId;
      }

      id = R.id.toolbarPaymentMethod;
      Toolbar toolbarPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPaymentMethod == null) {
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

      id = R.id.tvwBookingConfirmationTitle;
      TextView tvwBookingConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.tvwCardPaymentLabel;
      TextView tvwCardPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompanyLabel;
      TextView tvwCompanyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompanyLabel == null) {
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

      id = R.id.tvwInitApprovalProcessLabel;
      TextView tvwInitApprovalProcessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwInitApprovalProcessLabel == null) {
        break missingId;
      }

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwPlaceholderLabel;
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

      id = R.id.tvwPricingMessage;
      TextView tvwPricingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwPricingMessage == null) {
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

      id = R.id.tvwSadadPaymentLabel;
      TextView tvwSadadPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSadadPaymentLabel == null) {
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

      // Looked up from the root, not from tlCvc. It is still found if the layout moves it out of
      // the TextInputLayout, as long as it stays under the root.
      id = R.id.txtCvc;
      EditText txtCvc = ViewBindings.findChildViewById(rootView, id);
      if (txtCvc == null) {
        break missingId;
      }

      id = R.id.vwBrokenLinePlaceHolder;
      View vwBrokenLinePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vwBrokenLinePlaceHolder == null) {
        break missingId;
      }

      // The final check. Reaching the return below means every lookup in the block succeeded.
      id = R.id.vwBrokenLineWallet;
      View vwBrokenLineWallet = ViewBindings.findChildViewById(rootView, id);
      if (vwBrokenLineWallet == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and as activityChangePaymentMethod. Arguments
      // must follow the constructor's parameter order exactly, because many neighbouring
      // parameters share a type and a swap would compile while binding the wrong views.
      return new ActivityChangePaymentMethodBinding((LinearLayout) rootView,
          activityChangePaymentMethod, appBarPaymentMethod, btnBack, btnEditCreditCard,
          btnProceedChangePayment, cardPaymentMethod, cbBankTransfer, cbCorporatePayment,
          cbCreditCard, cbPlaceholder, cbPlaceholder2, cbPlaceholder3, cbSadad, imgBankArrow,
          imgBankSelectedLogo, imgBankTransferPayment, imgCorporateArrowLogo, imgCorporateLogo,
          imgCreditCardPaymentIcon, imgCvvInfo, imgInfo, imgMadaLogo, imgMasterCardLogo, imgPayment,
          imgPurposeArrowLogo, imgSadadPayment, imgVisaLogo, lineCorporate, lineCreditCard,
          lineSadadAccount, lnrTypesOfPayment, pbarBankTransfer, relAvailableTripDetails,
          relBankTransferPayment, relBankTransferSelection, relBookingSummary, relCardCvc,
          relCardInfo, relCorpPurposeSelection, relCorporatePayment, relCorporateSelect,
          relCorporateSelection, relCreditCardPayment, relCreditCardPaymentType, relPaymentHeader,
          relPaymentPlaceholder, relPaymentPlaceholder2, relPaymentPlaceholder3, relPurposeSelect,
          relSadadPayment, relTotalPriceDetails, relUseWalletFirst, relcorpSelection,
          shimmerPaymentMethods, svwPaymentMethod, switchUseWalletFirst, tlCvc, toolbarPaymentMethod,
          tvwBankTransferPaymentLabel, tvwBankTransferSelected, tvwBookingConfirmationTitle,
          tvwCardPaymentLabel, tvwCompanyLabel, tvwCompleteBankPaymentLabel,
          tvwCorporatePaymentLabel, tvwCorporateSelected, tvwCreditCardNumber,
          tvwCreditCardPaymentLabel, tvwCvcLabel, tvwDiscountPercBank, tvwDiscountPercCard,
          tvwDiscountPercSadad, tvwInitApprovalProcessLabel, tvwPaymentMethodLabel,
          tvwPlaceholderLabel, tvwPlaceholderLabel2, tvwPlaceholderLabel3, tvwPricingMessage,
          tvwPurposeLabel, tvwPurposeSelected, tvwSadadPaymentLabel, tvwTotalPrice,
          tvwTripTaxesLabel, tvwTripTotalLabel, tvwUseWalletFirstLabel, tvwWalletBreakdownRestricted,
          tvwWalletCurrentAmount, txtCvc, vwBrokenLinePlaceHolder, vwBrokenLineWallet);
    }
    // Reached only through a break, with id holding the failing ID. getResourceName turns it into
    // the package:type/entry form, for example com.syribex.flyakeed:id/btnBack when btnBack was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it. Lookups stop at
    // the first absence, so when two views are missing only the one earlier in lookup order is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
