/*
 * Binds the views of the activity_buy_akeed_miles layout to typed final fields, so callers reach
 * each child without their own findViewById calls. Callers either inflate the layout through one
 * of the two inflate methods or hand an already inflated root to bind. Both paths end in bind,
 * which is the only caller of the private constructor. bind looks up every id in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names that id, so a
 * returned binding always has every field set. The instance holds nothing but these view
 * references, and getRoot hands back the root LinearLayout.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

public final class ActivityBuyAkeedMilesBinding implements ViewBinding {
  /**
   * Holds the same object as activityBuyAkeedMiles, because bind passes the cast rootView for both
   * arguments. It is kept private so the ViewBinding contract is served only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A public alias of the root, not a child found by id: it holds the same LinearLayout reference
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout activityBuyAkeedMiles;

  @NonNull
  public final AppBarLayout appBarBuyAkeedMiles;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuyAkeedMiles;

  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final CardView cardPaymentMethod;

  /**
   * Typed ImageButton, which has no checked state of its own, so any selected look has to be set
   * on it by the caller. cbCreditCard and cbSadad below follow the same rule.
   */
  @NonNull
  public final ImageButton cbBankTransfer;

  @NonNull
  public final ImageButton cbCreditCard;

  /**
   * The cbPlaceholder fields are declared as plain View, so only View methods are available on
   * them without a cast. Any view class with the matching id satisfies their lookup in bind.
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
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgCvvInfo;

  @NonNull
  public final ImageView imgMadaLogo;

  @NonNull
  public final ImageView imgMasterCardLogo;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgSadadPayment;

  @NonNull
  public final ImageView imgVisaLogo;

  /**
   * lineCreditCard and lineSadadAccount are plain View as well, so bind accepts any view class
   * carrying their ids.
   */
  @NonNull
  public final View lineCreditCard;

  @NonNull
  public final View lineSadadAccount;

  /**
   * A LinearLayout found by its own id under the root. It is a separate object from the root
   * LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout linearCreditCardLogos;

  /**
   * Typed RelativeLayout despite the lnr prefix. The field type, not the name, decides what bind's
   * cast accepts.
   */
  @NonNull
  public final RelativeLayout lnrTypesOfPayment;

  @NonNull
  public final ProgressBar pbarBankTransfer;

  /**
   * The rel fields from here down to relUseWalletFirst are all RelativeLayouts. Because many of
   * them sit next to each other in the constructor with the same type, a swapped argument would
   * still compile but wire the wrong view.
   */
  @NonNull
  public final RelativeLayout relAkeedMilesInfo;

  @NonNull
  public final RelativeLayout relAkeedMilesTotalDetails;

  @NonNull
  public final RelativeLayout relBankTransferPayment;

  @NonNull
  public final RelativeLayout relBankTransferSelection;

  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardInfo;

  @NonNull
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder2;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder3;

  @NonNull
  public final RelativeLayout relSadadPayment;

  @NonNull
  public final RelativeLayout relUseWalletFirst;

  /**
   * A view from the shimmer library. Nothing in this class starts or stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPaymentMethods;

  @NonNull
  public final ScrollView svwBuyAkeedMiles;

  /**
   * The platform android.widget.Switch, not an AppCompat or Material switch.
   */
  @NonNull
  public final Switch switchUseWalletFirst;

  /**
   * Nothing in this class adds or removes rows from this table.
   */
  @NonNull
  public final TableLayout tblSubscriptionList;

  /**
   * The TextInputLayout and the EditText txtCvc are bound by separate ids. Neither field is
   * derived from the other.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  /**
   * The androidx.appcompat Toolbar, the type AppCompatActivity.setSupportActionBar takes, not the
   * platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbarBuyAkeedMiles;

  @NonNull
  public final TextView tvw;

  @NonNull
  public final TextView tvwAkeedMilesLabel;

  @NonNull
  public final TextView tvwAkeedMilesTotalPrice;

  @NonNull
  public final TextView tvwBankTransferPaymentLabel;

  @NonNull
  public final TextView tvwBankTransferSelected;

  @NonNull
  public final TextView tvwBuyAkeedMilesTitle;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwChooseTopUpLabel;

  @NonNull
  public final TextView tvwCompleteBankPaymentLabel;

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
  public final TextView tvwPaymentMethodLabel;

  /**
   * The three tvwPlaceholderLabel fields are plain View despite the tvw prefix, so setText is not
   * available on them without a cast.
   */
  @NonNull
  public final View tvwPlaceholderLabel;

  @NonNull
  public final View tvwPlaceholderLabel2;

  @NonNull
  public final View tvwPlaceholderLabel3;

  @NonNull
  public final TextView tvwSadadPaymentLabel;

  @NonNull
  public final TextView tvwTripTaxesLabel;

  @NonNull
  public final TextView tvwUseWalletFirstLabel;

  @NonNull
  public final TextView tvwWalletBreakdownRestricted;

  @NonNull
  public final TextView tvwWalletCurrentAmount;

  @NonNull
  public final EditText txtCvc;

  /**
   * Both vwBrokenLine fields are plain View, so any view class with their ids passes the lookup in
   * bind.
   */
  @NonNull
  public final View vwBrokenLinePlaceHolder;

  @NonNull
  public final View vwBrokenLineWallet;

  /**
   * Only bind calls this, after checking every argument is non-null. The parameter order must
   * match bind's argument list exactly, because long runs of parameters share a type and a swap
   * would compile silently.
   */
  private ActivityBuyAkeedMilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBuyAkeedMiles, @NonNull AppBarLayout appBarBuyAkeedMiles,
      @NonNull ImageButton btnBack, @NonNull Button btnBuyAkeedMiles,
      @NonNull Button btnEditCreditCard, @NonNull CardView cardPaymentMethod,
      @NonNull ImageButton cbBankTransfer, @NonNull ImageButton cbCreditCard,
      @NonNull View cbPlaceholder, @NonNull View cbPlaceholder2, @NonNull View cbPlaceholder3,
      @NonNull ImageButton cbSadad, @NonNull ImageView imgAmexLogo, @NonNull ImageView imgBankArrow,
      @NonNull ImageView imgBankSelectedLogo, @NonNull ImageView imgBankTransferPayment,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
      @NonNull ImageView imgMadaLogo, @NonNull ImageView imgMasterCardLogo,
      @NonNull ImageView imgPayment, @NonNull ImageView imgSadadPayment,
      @NonNull ImageView imgVisaLogo, @NonNull View lineCreditCard, @NonNull View lineSadadAccount,
      @NonNull LinearLayout linearCreditCardLogos, @NonNull RelativeLayout lnrTypesOfPayment,
      @NonNull ProgressBar pbarBankTransfer, @NonNull RelativeLayout relAkeedMilesInfo,
      @NonNull RelativeLayout relAkeedMilesTotalDetails,
      @NonNull RelativeLayout relBankTransferPayment,
      @NonNull RelativeLayout relBankTransferSelection, @NonNull RelativeLayout relCardCvc,
      @NonNull RelativeLayout relCardInfo, @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentType, @NonNull RelativeLayout relPaymentHeader,
      @NonNull RelativeLayout relPaymentPlaceholder, @NonNull RelativeLayout relPaymentPlaceholder2,
      @NonNull RelativeLayout relPaymentPlaceholder3, @NonNull RelativeLayout relSadadPayment,
      @NonNull RelativeLayout relUseWalletFirst, @NonNull ShimmerFrameLayout shimmerPaymentMethods,
      @NonNull ScrollView svwBuyAkeedMiles, @NonNull Switch switchUseWalletFirst,
      @NonNull TableLayout tblSubscriptionList, @NonNull TextInputLayout tlCvc,
      @NonNull Toolbar toolbarBuyAkeedMiles, @NonNull TextView tvw,
      @NonNull TextView tvwAkeedMilesLabel, @NonNull TextView tvwAkeedMilesTotalPrice,
      @NonNull TextView tvwBankTransferPaymentLabel, @NonNull TextView tvwBankTransferSelected,
      @NonNull TextView tvwBuyAkeedMilesTitle, @NonNull TextView tvwCardPaymentLabel,
      @NonNull TextView tvwChooseTopUpLabel, @NonNull TextView tvwCompleteBankPaymentLabel,
      @NonNull TextView tvwCreditCardNumber, @NonNull TextView tvwCreditCardPaymentLabel,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwDiscountPercBank,
      @NonNull TextView tvwDiscountPercCard, @NonNull TextView tvwDiscountPercSadad,
      @NonNull TextView tvwPaymentMethodLabel, @NonNull View tvwPlaceholderLabel,
      @NonNull View tvwPlaceholderLabel2, @NonNull View tvwPlaceholderLabel3,
      @NonNull TextView tvwSadadPaymentLabel, @NonNull TextView tvwTripTaxesLabel,
      @NonNull TextView tvwUseWalletFirstLabel, @NonNull TextView tvwWalletBreakdownRestricted,
      @NonNull TextView tvwWalletCurrentAmount, @NonNull EditText txtCvc,
      @NonNull View vwBrokenLinePlaceHolder, @NonNull View vwBrokenLineWallet) {
    // rootView and activityBuyAkeedMiles receive the same reference from bind.
    this.rootView = rootView;
    this.activityBuyAkeedMiles = activityBuyAkeedMiles;
    this.appBarBuyAkeedMiles = appBarBuyAkeedMiles;
    this.btnBack = btnBack;
    this.btnBuyAkeedMiles = btnBuyAkeedMiles;
    this.btnEditCreditCard = btnEditCreditCard;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cbBankTransfer = cbBankTransfer;
    this.cbCreditCard = cbCreditCard;
    this.cbPlaceholder = cbPlaceholder;
    this.cbPlaceholder2 = cbPlaceholder2;
    this.cbPlaceholder3 = cbPlaceholder3;
    this.cbSadad = cbSadad;
    this.imgAmexLogo = imgAmexLogo;
    this.imgBankArrow = imgBankArrow;
    this.imgBankSelectedLogo = imgBankSelectedLogo;
    this.imgBankTransferPayment = imgBankTransferPayment;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgPayment = imgPayment;
    this.imgSadadPayment = imgSadadPayment;
    this.imgVisaLogo = imgVisaLogo;
    this.lineCreditCard = lineCreditCard;
    this.lineSadadAccount = lineSadadAccount;
    this.linearCreditCardLogos = linearCreditCardLogos;
    this.lnrTypesOfPayment = lnrTypesOfPayment;
    this.pbarBankTransfer = pbarBankTransfer;
    this.relAkeedMilesInfo = relAkeedMilesInfo;
    this.relAkeedMilesTotalDetails = relAkeedMilesTotalDetails;
    this.relBankTransferPayment = relBankTransferPayment;
    this.relBankTransferSelection = relBankTransferSelection;
    this.relCardCvc = relCardCvc;
    this.relCardInfo = relCardInfo;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentPlaceholder = relPaymentPlaceholder;
    this.relPaymentPlaceholder2 = relPaymentPlaceholder2;
    this.relPaymentPlaceholder3 = relPaymentPlaceholder3;
    this.relSadadPayment = relSadadPayment;
    this.relUseWalletFirst = relUseWalletFirst;
    this.shimmerPaymentMethods = shimmerPaymentMethods;
    this.svwBuyAkeedMiles = svwBuyAkeedMiles;
    this.switchUseWalletFirst = switchUseWalletFirst;
    this.tblSubscriptionList = tblSubscriptionList;
    this.tlCvc = tlCvc;
    this.toolbarBuyAkeedMiles = toolbarBuyAkeedMiles;
    this.tvw = tvw;
    this.tvwAkeedMilesLabel = tvwAkeedMilesLabel;
    this.tvwAkeedMilesTotalPrice = tvwAkeedMilesTotalPrice;
    this.tvwBankTransferPaymentLabel = tvwBankTransferPaymentLabel;
    this.tvwBankTransferSelected = tvwBankTransferSelected;
    this.tvwBuyAkeedMilesTitle = tvwBuyAkeedMilesTitle;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwChooseTopUpLabel = tvwChooseTopUpLabel;
    this.tvwCompleteBankPaymentLabel = tvwCompleteBankPaymentLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDiscountPercBank = tvwDiscountPercBank;
    this.tvwDiscountPercCard = tvwDiscountPercCard;
    this.tvwDiscountPercSadad = tvwDiscountPercSadad;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPlaceholderLabel = tvwPlaceholderLabel;
    this.tvwPlaceholderLabel2 = tvwPlaceholderLabel2;
    this.tvwPlaceholderLabel3 = tvwPlaceholderLabel3;
    this.tvwSadadPaymentLabel = tvwSadadPaymentLabel;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
    this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
    this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.txtCvc = txtCvc;
    this.vwBrokenLinePlaceHolder = vwBrokenLinePlaceHolder;
    this.vwBrokenLineWallet = vwBrokenLineWallet;
  }

  /**
   * Returns the LinearLayout that bind received. After inflate this is the freshly inflated root,
   * whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyAkeedMilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view is left unattached. The caller must put binding.getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it. When it is false, parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityBuyAkeedMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching. With a non-null parent the
    // inflater still builds layout params for the root from it, and it returns the inflated root
    // rather than the parent. bind needs that root, because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_buy_akeed_miles, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing id, the root stays
      // attached to parent even though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by setContentView. The root must be a
   * LinearLayout, or the first cast inside the block throws ClassCastException before any id is
   * checked.
   */
  @NonNull
  public static ActivityBuyAkeedMilesBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks out past the return, so
    // the code after the block is reached only for a missing view, and the method returns only
    // once every view has been found.
    missingId: {
      // The root needs no lookup: the root itself fills the activityBuyAkeedMiles slot, so a
      // missing id can never be this one.
      LinearLayout activityBuyAkeedMiles = (LinearLayout) rootView;

      // Each step stores the id first and only then looks it up. That way id names the view being
      // searched when a break happens; doing the lookup first would make the error report the
      // previous id.
      id = R.id.appBarBuyAkeedMiles;
      // findChildViewById has a generic return type, so the cast to AppBarLayout happens at this
      // assignment. A view with the right id but a different class throws ClassCastException here
      // instead of taking the break.
      AppBarLayout appBarBuyAkeedMiles = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id was found under rootView.
      if (appBarBuyAkeedMiles == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so when several views are missing, only the
      // first in this order is reported. For example, if both btnBack and txtCvc are absent, the
      // message names btnBack.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuyAkeedMiles;
      Button btnBuyAkeedMiles = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAkeedMiles == null) {
        break missingId;
      }

      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCreditCard == null) {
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

      id = R.id.cbCreditCard;
      ImageButton cbCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (cbCreditCard == null) {
        break missingId;
      }

      // Looked up as plain View, so the only thing that can fail here is the id's absence, never
      // the view's class.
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

      // The declared type is RelativeLayout, so a view of another class under this id throws
      // ClassCastException at this assignment rather than taking the break.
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

      id = R.id.relAkeedMilesInfo;
      RelativeLayout relAkeedMilesInfo = ViewBindings.findChildViewById(rootView, id);
      if (relAkeedMilesInfo == null) {
        break missingId;
      }

      id = R.id.relAkeedMilesTotalDetails;
      RelativeLayout relAkeedMilesTotalDetails = ViewBindings.findChildViewById(rootView, id);
      if (relAkeedMilesTotalDetails == null) {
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

      id = R.id.relSadadPayment;
      RelativeLayout relSadadPayment = ViewBindings.findChildViewById(rootView, id);
      if (relSadadPayment == null) {
        break missingId;
      }

      id = R.id.relUseWalletFirst;
      RelativeLayout relUseWalletFirst = ViewBindings.findChildViewById(rootView, id);
      if (relUseWalletFirst == null) {
        break missingId;
      }

      // The view under this id must be a ShimmerFrameLayout or a subclass of it for the assignment
      // to succeed.
      id = R.id.shimmerPaymentMethods;
      ShimmerFrameLayout shimmerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.svwBuyAkeedMiles;
      ScrollView svwBuyAkeedMiles = ViewBindings.findChildViewById(rootView, id);
      if (svwBuyAkeedMiles == null) {
        break missingId;
      }

      // A SwitchCompat or Material switch under this id would fail this cast, since neither
      // extends android.widget.Switch.
      id = R.id.switchUseWalletFirst;
      Switch switchUseWalletFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchUseWalletFirst == null) {
        break missingId;
      }

      id = R.id.tblSubscriptionList;
      TableLayout tblSubscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (tblSubscriptionList == null) {
        break missingId;
      }

      id = R.id.tlCvc;
      TextInputLayout tlCvc = ViewBindings.findChildViewById(rootView, id);
      if (tlCvc == null) {
        break missingId;
      }

      // A platform android.widget.Toolbar under this id would fail this cast, because it is a
      // different class from the androidx.appcompat Toolbar.
      id = R.id.toolbarBuyAkeedMiles;
      Toolbar toolbarBuyAkeedMiles = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBuyAkeedMiles == null) {
        break missingId;
      }

      id = R.id.tvw;
      TextView tvw = ViewBindings.findChildViewById(rootView, id);
      if (tvw == null) {
        break missingId;
      }

      id = R.id.tvwAkeedMilesLabel;
      TextView tvwAkeedMilesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAkeedMilesLabel == null) {
        break missingId;
      }

      id = R.id.tvwAkeedMilesTotalPrice;
      TextView tvwAkeedMilesTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwAkeedMilesTotalPrice == null) {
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

      id = R.id.tvwBuyAkeedMilesTitle;
      TextView tvwBuyAkeedMilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwBuyAkeedMilesTitle == null) {
        break missingId;
      }

      id = R.id.tvwCardPaymentLabel;
      TextView tvwCardPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwChooseTopUpLabel;
      TextView tvwChooseTopUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwChooseTopUpLabel == null) {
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

      id = R.id.tvwSadadPaymentLabel;
      TextView tvwSadadPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSadadPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwTripTaxesLabel;
      TextView tvwTripTaxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTripTaxesLabel == null) {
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

      // Any EditText subclass passes here, including TextInputEditText, which extends EditText
      // through AppCompatEditText.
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

      // This is the last lookup. Once it passes, every view is present and the block returns.
      id = R.id.vwBrokenLineWallet;
      View vwBrokenLineWallet = ViewBindings.findChildViewById(rootView, id);
      if (vwBrokenLineWallet == null) {
        break missingId;
      }

      // Passes the root twice: once as the private rootView and once as activityBuyAkeedMiles. The
      // cast cannot fail here because the same cast already succeeded at the top of the block.
      return new ActivityBuyAkeedMilesBinding((LinearLayout) rootView, activityBuyAkeedMiles,
          appBarBuyAkeedMiles, btnBack, btnBuyAkeedMiles, btnEditCreditCard, cardPaymentMethod,
          cbBankTransfer, cbCreditCard, cbPlaceholder, cbPlaceholder2, cbPlaceholder3, cbSadad,
          imgAmexLogo, imgBankArrow, imgBankSelectedLogo, imgBankTransferPayment,
          imgCreditCardPaymentIcon, imgCvvInfo, imgMadaLogo, imgMasterCardLogo, imgPayment,
          imgSadadPayment, imgVisaLogo, lineCreditCard, lineSadadAccount, linearCreditCardLogos,
          lnrTypesOfPayment, pbarBankTransfer, relAkeedMilesInfo, relAkeedMilesTotalDetails,
          relBankTransferPayment, relBankTransferSelection, relCardCvc, relCardInfo,
          relCreditCardPayment, relCreditCardPaymentType, relPaymentHeader, relPaymentPlaceholder,
          relPaymentPlaceholder2, relPaymentPlaceholder3, relSadadPayment, relUseWalletFirst,
          shimmerPaymentMethods, svwBuyAkeedMiles, switchUseWalletFirst, tblSubscriptionList, tlCvc,
          toolbarBuyAkeedMiles, tvw, tvwAkeedMilesLabel, tvwAkeedMilesTotalPrice,
          tvwBankTransferPaymentLabel, tvwBankTransferSelected, tvwBuyAkeedMilesTitle,
          tvwCardPaymentLabel, tvwChooseTopUpLabel, tvwCompleteBankPaymentLabel,
          tvwCreditCardNumber, tvwCreditCardPaymentLabel, tvwCvcLabel, tvwDiscountPercBank,
          tvwDiscountPercCard, tvwDiscountPercSadad, tvwPaymentMethodLabel, tvwPlaceholderLabel,
          tvwPlaceholderLabel2, tvwPlaceholderLabel3, tvwSadadPaymentLabel, tvwTripTaxesLabel,
          tvwUseWalletFirstLabel, tvwWalletBreakdownRestricted, tvwWalletCurrentAmount, txtCvc,
          vwBrokenLinePlaceHolder, vwBrokenLineWallet);
    }
    // This is reached only through a break, so id still holds the value that failed to resolve.
    // getResourceName turns it into the full "package:type/entry" form. For btnBack that is
    // "com.syribex.flyakeed:id/btnBack", which makes the message read "Missing required view with
    // ID: com.syribex.flyakeed:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing in the signature warns callers, and no partially
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
