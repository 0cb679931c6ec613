/*
 * Holds direct references to the views of the activity_transfer_to_wallet layout, so callers reach
 * each view through a field instead of searching the hierarchy themselves. A caller gets an
 * instance in one of two ways: it calls inflate, which inflates the layout and passes the root to
 * bind, or it calls bind on a root it has already inflated. bind casts the root to RelativeLayout
 * and looks up every child id in one fixed order. If all are found, it passes them to the private
 * constructor; otherwise it throws NullPointerException naming the first id that was missing.
 * After that the instance holds only final references, and getRoot hands back the root view for
 * the caller to place or display.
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

/**
 * Meets the ViewBinding contract with a RelativeLayout root. Every field is final and set only in
 * the private constructor, so an instance never points at a different view after bind returns. The
 * views themselves can still change state, and any such changes belong to the caller.
 */
public final class ActivityTransferToWalletBinding implements ViewBinding {
  /**
   * Always the same object as activityTransferToWallet, because bind passes the cast rootView for
   * both parameters. It stays private and is exposed only through getRoot, which returns this
   * exact reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id like the other fields: bind takes it from the root itself. It therefore exists
   * whenever bind succeeds, and a change to the root's id attribute in the layout does not affect
   * it.
   */
  @NonNull
  public final RelativeLayout activityTransferToWallet;

  @NonNull
  public final AppBarLayout appBarTransferWallet;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final Button btnWalletTransferProceed;

  @NonNull
  public final CardView cardFiveHundredTopUp;

  @NonNull
  public final CardView cardOneHundredTopUp;

  @NonNull
  public final CardView cardOneThousandTopUp;

  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final CardView cardTwoThousandTopUp;

  @NonNull
  public final CardView cardWalletAmount;

  /**
   * The cb fields are typed ImageButton, which does not implement Checkable. These references
   * therefore offer no isChecked or setChecked, and any selected or unselected look must be driven
   * through ImageButton's own methods, such as setImageResource or setSelected.
   */
  @NonNull
  public final ImageButton cbBankTransfer;

  @NonNull
  public final ImageButton cbCreditCard;

  @NonNull
  public final ImageButton cbEnterAmount;

  @NonNull
  public final ImageButton cbFiveHundredSar;

  @NonNull
  public final ImageButton cbOneHundredSar;

  @NonNull
  public final ImageButton cbOneThousandSar;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout puts at this id. The
   * same applies to cbPlaceholder2, cbPlaceholder3, the three tvwPlaceholderLabel fields, the two
   * line fields and the two broken-line fields. Code that needs more than View methods must cast
   * these fields itself.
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
  public final ImageButton cbTwoThousandSar;

  @NonNull
  public final ImageView imgAmexLogo;

  @NonNull
  public final ImageView imgBankArrow;

  @NonNull
  public final ImageView imgBankSelectedLogo;

  @NonNull
  public final ImageView imgBankTransferPayment;

  @NonNull
  public final ImageView imgChooseBankIcon;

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

  @NonNull
  public final View lineCreditCard;

  @NonNull
  public final View lineSadadAccount;

  @NonNull
  public final LinearLayout linearCreditCardLogos;

  /**
   * Typed RelativeLayout despite its prefix. The type the layout declares at this id must be
   * RelativeLayout or a subclass, or the assignment after the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout lnrTypesOfPayment;

  /**
   * The two progress bars are separate required views with separate ids. Showing or hiding them is
   * left entirely to the caller, because neither inflate nor bind touches visibility.
   */
  @NonNull
  public final ProgressBar pbarBank;

  @NonNull
  public final ProgressBar pbarBankTransfer;

  @NonNull
  public final RelativeLayout relBankTransferPayment;

  @NonNull
  public final RelativeLayout relBankTransferSelection;

  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardInfo;

  @NonNull
  public final RelativeLayout relChooseBankHeader;

  @NonNull
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relFiveHundredTopUp;

  @NonNull
  public final RelativeLayout relOneHundredTopUp;

  @NonNull
  public final RelativeLayout relOneThousandTopUp;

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
  public final RelativeLayout relTwoThousandTopUp;

  @NonNull
  public final RelativeLayout relWalletAmount;

  /**
   * Bound like any other view. Nothing here starts or stops its shimmer effect, so its state after
   * binding is whatever the layout attributes set.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPaymentMethods;

  @NonNull
  public final ScrollView svwWalletTopUp;

  /**
   * Only the table itself is required. Its rows are not looked up, so rows added or removed at
   * runtime, or missing from the layout, never make bind fail.
   */
  @NonNull
  public final TableLayout tblBanks;

  /**
   * Looked up by its own id, independently of txtCvc. bind does not check that the EditText sits
   * inside this TextInputLayout, only that both ids exist somewhere under the root.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar. If the layout uses the framework
   * class at this id, the assignment in bind throws ClassCastException, because the two classes
   * are unrelated.
   */
  @NonNull
  public final Toolbar toolbarTransferWallet;

  @NonNull
  public final TextView tvwBankTransferPaymentLabel;

  @NonNull
  public final TextView tvwBankTransferSelected;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwChooseBankLabel;

  @NonNull
  public final TextView tvwChooseTopUpLabel;

  @NonNull
  public final TextView tvwCompleteBankPaymentLabel;

  @NonNull
  public final TextView tvwCreditCardNumber;

  @NonNull
  public final TextView tvwCreditCardPaymentLabel;

  @NonNull
  public final TextView tvwCurrencyWalletAmount;

  @NonNull
  public final TextView tvwCvcLabel;

  @NonNull
  public final TextView tvwDiscountPercBank;

  @NonNull
  public final TextView tvwDiscountPercCard;

  @NonNull
  public final TextView tvwDiscountPercSadad;

  @NonNull
  public final TextView tvwFiveHundredTopUp;

  @NonNull
  public final TextView tvwOneHundredTopUp;

  @NonNull
  public final TextView tvwOneThousandTopUp;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  @NonNull
  public final View tvwPlaceholderLabel;

  @NonNull
  public final View tvwPlaceholderLabel2;

  @NonNull
  public final View tvwPlaceholderLabel3;

  @NonNull
  public final TextView tvwSadadPaymentLabel;

  @NonNull
  public final TextView tvwTransferToWalletTitle;

  @NonNull
  public final TextView tvwTwoThousandTopUp;

  /**
   * Both EditText fields are plain references. No input type, filter or listener is set here, so
   * any parsing or validation of their text happens in the caller.
   */
  @NonNull
  public final EditText txtCvc;

  @NonNull
  public final EditText txtWalletAmount;

  @NonNull
  public final View vwBrokenLinePlaceHolder;

  @NonNull
  public final View vwBrokenLineWallet;

  /**
   * Private, so bind is the only path to an instance. Most parameters share types with their
   * neighbours; for example, cbPlaceholder, cbPlaceholder2 and cbPlaceholder3 are all View, and
   * many are RelativeLayout or TextView. A call that passes them in the wrong order still
   * compiles, so bind's argument list must follow this parameter order exactly.
   */
  private ActivityTransferToWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTransferToWallet, @NonNull AppBarLayout appBarTransferWallet,
      @NonNull ImageButton btnBack, @NonNull Button btnEditCreditCard,
      @NonNull Button btnWalletTransferProceed, @NonNull CardView cardFiveHundredTopUp,
      @NonNull CardView cardOneHundredTopUp, @NonNull CardView cardOneThousandTopUp,
      @NonNull CardView cardPaymentMethod, @NonNull CardView cardTwoThousandTopUp,
      @NonNull CardView cardWalletAmount, @NonNull ImageButton cbBankTransfer,
      @NonNull ImageButton cbCreditCard, @NonNull ImageButton cbEnterAmount,
      @NonNull ImageButton cbFiveHundredSar, @NonNull ImageButton cbOneHundredSar,
      @NonNull ImageButton cbOneThousandSar, @NonNull View cbPlaceholder,
      @NonNull View cbPlaceholder2, @NonNull View cbPlaceholder3, @NonNull ImageButton cbSadad,
      @NonNull ImageButton cbTwoThousandSar, @NonNull ImageView imgAmexLogo,
      @NonNull ImageView imgBankArrow, @NonNull ImageView imgBankSelectedLogo,
      @NonNull ImageView imgBankTransferPayment, @NonNull ImageView imgChooseBankIcon,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
      @NonNull ImageView imgMadaLogo, @NonNull ImageView imgMasterCardLogo,
      @NonNull ImageView imgPayment, @NonNull ImageView imgSadadPayment,
      @NonNull ImageView imgVisaLogo, @NonNull View lineCreditCard, @NonNull View lineSadadAccount,
      @NonNull LinearLayout linearCreditCardLogos, @NonNull RelativeLayout lnrTypesOfPayment,
      @NonNull ProgressBar pbarBank, @NonNull ProgressBar pbarBankTransfer,
      @NonNull RelativeLayout relBankTransferPayment,
      @NonNull RelativeLayout relBankTransferSelection, @NonNull RelativeLayout relCardCvc,
      @NonNull RelativeLayout relCardInfo, @NonNull RelativeLayout relChooseBankHeader,
      @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentType,
      @NonNull RelativeLayout relFiveHundredTopUp, @NonNull RelativeLayout relOneHundredTopUp,
      @NonNull RelativeLayout relOneThousandTopUp, @NonNull RelativeLayout relPaymentHeader,
      @NonNull RelativeLayout relPaymentPlaceholder, @NonNull RelativeLayout relPaymentPlaceholder2,
      @NonNull RelativeLayout relPaymentPlaceholder3, @NonNull RelativeLayout relSadadPayment,
      @NonNull RelativeLayout relTwoThousandTopUp, @NonNull RelativeLayout relWalletAmount,
      @NonNull ShimmerFrameLayout shimmerPaymentMethods, @NonNull ScrollView svwWalletTopUp,
      @NonNull TableLayout tblBanks, @NonNull TextInputLayout tlCvc,
      @NonNull Toolbar toolbarTransferWallet, @NonNull TextView tvwBankTransferPaymentLabel,
      @NonNull TextView tvwBankTransferSelected, @NonNull TextView tvwCardPaymentLabel,
      @NonNull TextView tvwChooseBankLabel, @NonNull TextView tvwChooseTopUpLabel,
      @NonNull TextView tvwCompleteBankPaymentLabel, @NonNull TextView tvwCreditCardNumber,
      @NonNull TextView tvwCreditCardPaymentLabel, @NonNull TextView tvwCurrencyWalletAmount,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwDiscountPercBank,
      @NonNull TextView tvwDiscountPercCard, @NonNull TextView tvwDiscountPercSadad,
      @NonNull TextView tvwFiveHundredTopUp, @NonNull TextView tvwOneHundredTopUp,
      @NonNull TextView tvwOneThousandTopUp, @NonNull TextView tvwPaymentMethodLabel,
      @NonNull View tvwPlaceholderLabel, @NonNull View tvwPlaceholderLabel2,
      @NonNull View tvwPlaceholderLabel3, @NonNull TextView tvwSadadPaymentLabel,
      @NonNull TextView tvwTransferToWalletTitle, @NonNull TextView tvwTwoThousandTopUp,
      @NonNull EditText txtCvc, @NonNull EditText txtWalletAmount,
      @NonNull View vwBrokenLinePlaceHolder, @NonNull View vwBrokenLineWallet) {
    // Each assignment copies the reference it was given, with no null check and no cast.
    // Correctness relies entirely on bind having already found and type-checked every view.
    this.rootView = rootView;
    this.activityTransferToWallet = activityTransferToWallet;
    this.appBarTransferWallet = appBarTransferWallet;
    this.btnBack = btnBack;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnWalletTransferProceed = btnWalletTransferProceed;
    this.cardFiveHundredTopUp = cardFiveHundredTopUp;
    this.cardOneHundredTopUp = cardOneHundredTopUp;
    this.cardOneThousandTopUp = cardOneThousandTopUp;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardTwoThousandTopUp = cardTwoThousandTopUp;
    this.cardWalletAmount = cardWalletAmount;
    this.cbBankTransfer = cbBankTransfer;
    this.cbCreditCard = cbCreditCard;
    this.cbEnterAmount = cbEnterAmount;
    this.cbFiveHundredSar = cbFiveHundredSar;
    this.cbOneHundredSar = cbOneHundredSar;
    this.cbOneThousandSar = cbOneThousandSar;
    this.cbPlaceholder = cbPlaceholder;
    this.cbPlaceholder2 = cbPlaceholder2;
    this.cbPlaceholder3 = cbPlaceholder3;
    this.cbSadad = cbSadad;
    this.cbTwoThousandSar = cbTwoThousandSar;
    this.imgAmexLogo = imgAmexLogo;
    this.imgBankArrow = imgBankArrow;
    this.imgBankSelectedLogo = imgBankSelectedLogo;
    this.imgBankTransferPayment = imgBankTransferPayment;
    this.imgChooseBankIcon = imgChooseBankIcon;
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
    this.pbarBank = pbarBank;
    this.pbarBankTransfer = pbarBankTransfer;
    this.relBankTransferPayment = relBankTransferPayment;
    this.relBankTransferSelection = relBankTransferSelection;
    this.relCardCvc = relCardCvc;
    this.relCardInfo = relCardInfo;
    this.relChooseBankHeader = relChooseBankHeader;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relFiveHundredTopUp = relFiveHundredTopUp;
    this.relOneHundredTopUp = relOneHundredTopUp;
    this.relOneThousandTopUp = relOneThousandTopUp;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentPlaceholder = relPaymentPlaceholder;
    this.relPaymentPlaceholder2 = relPaymentPlaceholder2;
    this.relPaymentPlaceholder3 = relPaymentPlaceholder3;
    this.relSadadPayment = relSadadPayment;
    this.relTwoThousandTopUp = relTwoThousandTopUp;
    this.relWalletAmount = relWalletAmount;
    this.shimmerPaymentMethods = shimmerPaymentMethods;
    this.svwWalletTopUp = svwWalletTopUp;
    this.tblBanks = tblBanks;
    this.tlCvc = tlCvc;
    this.toolbarTransferWallet = toolbarTransferWallet;
    this.tvwBankTransferPaymentLabel = tvwBankTransferPaymentLabel;
    this.tvwBankTransferSelected = tvwBankTransferSelected;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwChooseBankLabel = tvwChooseBankLabel;
    this.tvwChooseTopUpLabel = tvwChooseTopUpLabel;
    this.tvwCompleteBankPaymentLabel = tvwCompleteBankPaymentLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCurrencyWalletAmount = tvwCurrencyWalletAmount;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDiscountPercBank = tvwDiscountPercBank;
    this.tvwDiscountPercCard = tvwDiscountPercCard;
    this.tvwDiscountPercSadad = tvwDiscountPercSadad;
    this.tvwFiveHundredTopUp = tvwFiveHundredTopUp;
    this.tvwOneHundredTopUp = tvwOneHundredTopUp;
    this.tvwOneThousandTopUp = tvwOneThousandTopUp;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPlaceholderLabel = tvwPlaceholderLabel;
    this.tvwPlaceholderLabel2 = tvwPlaceholderLabel2;
    this.tvwPlaceholderLabel3 = tvwPlaceholderLabel3;
    this.tvwSadadPaymentLabel = tvwSadadPaymentLabel;
    this.tvwTransferToWalletTitle = tvwTransferToWalletTitle;
    this.tvwTwoThousandTopUp = tvwTwoThousandTopUp;
    this.txtCvc = txtCvc;
    this.txtWalletAmount = txtWalletAmount;
    this.vwBrokenLinePlaceHolder = vwBrokenLinePlaceHolder;
    this.vwBrokenLineWallet = vwBrokenLineWallet;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get RelativeLayout
   * methods without a cast. It returns the same object stored in activityTransferToWallet.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout_ params from the XML are therefore
   * not turned into LayoutParams until the caller adds it to a parent with its own params or
   * through setContentView-style placement.
   */
  @NonNull
  public static ActivityTransferToWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with parent null and attachToParent false, so the
    // branch that calls parent.addView is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * A parent must be given whenever attachToParent is true; with a null parent and true,
   * parent.addView throws NullPointerException. With a non-null parent and false, the parent is
   * used only to build the root's LayoutParams, and the root is not added.
   */
  @NonNull
  public static ActivityTransferToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach.
    // LayoutInflater.inflate returns the parent rather than the new view when it attaches itself.
    // Attaching by hand below keeps root as the inflated RelativeLayout, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.activity_transfer_to_wallet, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind later throws for a missing id, the inflated root has already
      // been added to parent.
      parent.addView(root);
    }
    // The result of bind is returned unchanged. Any NullPointerException for a missing view, or
    // ClassCastException for a wrong view type, passes straight to the caller of inflate.
    return bind(root);
  }

  /**
   * rootView must be the layout's root RelativeLayout, either just inflated or already in use.
   * Calling bind twice on the same root gives two instances that point at the same view objects.
   */
  @NonNull
  public static ActivityTransferToWalletBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // Cast before any lookup. A root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-view NullPointerException at the end.
      RelativeLayout activityTransferToWallet = (RelativeLayout) rootView;

      // id is updated before each lookup so that, when a break happens, it still holds the id that
      // failed. With this order, if both btnBack and tlCvc were missing, only btnBack's name would
      // be reported, because it is checked first.
      id = R.id.appBarTransferWallet;
      // findChildViewById returns null when no view with this id exists under rootView. The result
      // is assigned to a typed local, so the cast happens at this assignment; a view of the wrong
      // class throws ClassCastException right here.
      AppBarLayout appBarTransferWallet = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the labelled block at once. None of the later ids are checked, and the
      // constructor is never reached.
      if (appBarTransferWallet == null) {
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

      id = R.id.btnWalletTransferProceed;
      Button btnWalletTransferProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletTransferProceed == null) {
        break missingId;
      }

      id = R.id.cardFiveHundredTopUp;
      CardView cardFiveHundredTopUp = ViewBindings.findChildViewById(rootView, id);
      if (cardFiveHundredTopUp == null) {
        break missingId;
      }

      id = R.id.cardOneHundredTopUp;
      CardView cardOneHundredTopUp = ViewBindings.findChildViewById(rootView, id);
      if (cardOneHundredTopUp == null) {
        break missingId;
      }

      id = R.id.cardOneThousandTopUp;
      CardView cardOneThousandTopUp = ViewBindings.findChildViewById(rootView, id);
      if (cardOneThousandTopUp == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cardTwoThousandTopUp;
      CardView cardTwoThousandTopUp = ViewBindings.findChildViewById(rootView, id);
      if (cardTwoThousandTopUp == null) {
        break missingId;
      }

      id = R.id.cardWalletAmount;
      CardView cardWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardWalletAmount == null) {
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

      id = R.id.cbEnterAmount;
      ImageButton cbEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (cbEnterAmount == null) {
        break missingId;
      }

      id = R.id.cbFiveHundredSar;
      ImageButton cbFiveHundredSar = ViewBindings.findChildViewById(rootView, id);
      if (cbFiveHundredSar == null) {
        break missingId;
      }

      id = R.id.cbOneHundredSar;
      ImageButton cbOneHundredSar = ViewBindings.findChildViewById(rootView, id);
      if (cbOneHundredSar == null) {
        break missingId;
      }

      id = R.id.cbOneThousandSar;
      ImageButton cbOneThousandSar = ViewBindings.findChildViewById(rootView, id);
      if (cbOneThousandSar == null) {
        break missingId;
      }

      id = R.id.cbPlaceholder;
      // The local is typed View, so the implicit cast on this assignment cannot fail. Only absence
      // of the id can stop bind at this step.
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

      id = R.id.cbTwoThousandSar;
      ImageButton cbTwoThousandSar = ViewBindings.findChildViewById(rootView, id);
      if (cbTwoThousandSar == null) {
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

      id = R.id.imgChooseBankIcon;
      ImageView imgChooseBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseBankIcon == null) {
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

      id = R.id.lnrTypesOfPayment;
      // The assignment casts to RelativeLayout, so this step fails if the layout uses any other
      // ViewGroup at this id, whatever the field's prefix suggests.
      RelativeLayout lnrTypesOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfPayment == null) {
        break missingId;
      }

      id = R.id.pbarBank;
      ProgressBar pbarBank = ViewBindings.findChildViewById(rootView, id);
      if (pbarBank == null) {
        break missingId;
      }

      id = R.id.pbarBankTransfer;
      ProgressBar pbarBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (pbarBankTransfer == null) {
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

      id = R.id.relChooseBankHeader;
      RelativeLayout relChooseBankHeader = ViewBindings.findChildViewById(rootView, id);
      if (relChooseBankHeader == null) {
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

      id = R.id.relFiveHundredTopUp;
      RelativeLayout relFiveHundredTopUp = ViewBindings.findChildViewById(rootView, id);
      if (relFiveHundredTopUp == null) {
        break missingId;
      }

      id = R.id.relOneHundredTopUp;
      RelativeLayout relOneHundredTopUp = ViewBindings.findChildViewById(rootView, id);
      if (relOneHundredTopUp == null) {
        break missingId;
      }

      id = R.id.relOneThousandTopUp;
      RelativeLayout relOneThousandTopUp = ViewBindings.findChildViewById(rootView, id);
      if (relOneThousandTopUp == null) {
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

      id = R.id.relTwoThousandTopUp;
      RelativeLayout relTwoThousandTopUp = ViewBindings.findChildViewById(rootView, id);
      if (relTwoThousandTopUp == null) {
        break missingId;
      }

      id = R.id.relWalletAmount;
      RelativeLayout relWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (relWalletAmount == null) {
        break missingId;
      }

      id = R.id.shimmerPaymentMethods;
      // The assignment casts to the shimmer library's ShimmerFrameLayout. A plain FrameLayout at
      // this id would throw ClassCastException here, because the cast needs the subclass.
      ShimmerFrameLayout shimmerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.svwWalletTopUp;
      ScrollView svwWalletTopUp = ViewBindings.findChildViewById(rootView, id);
      if (svwWalletTopUp == null) {
        break missingId;
      }

      id = R.id.tblBanks;
      // Only the table is fetched. Its child rows are neither counted nor required, so an empty
      // TableLayout passes this step.
      TableLayout tblBanks = ViewBindings.findChildViewById(rootView, id);
      if (tblBanks == null) {
        break missingId;
      }

      id = R.id.tlCvc;
      TextInputLayout tlCvc = ViewBindings.findChildViewById(rootView, id);
      if (tlCvc == null) {
        break missingId;
      }

      id = R.id.toolbarTransferWallet;
      // Casts to androidx.appcompat.widget.Toolbar, matching the import. A framework Toolbar at
      // this id would not pass this assignment.
      Toolbar toolbarTransferWallet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransferWallet == null) {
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

      id = R.id.tvwCardPaymentLabel;
      TextView tvwCardPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwChooseBankLabel;
      TextView tvwChooseBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwChooseBankLabel == null) {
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

      id = R.id.tvwCurrencyWalletAmount;
      TextView tvwCurrencyWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwCurrencyWalletAmount == null) {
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

      id = R.id.tvwFiveHundredTopUp;
      TextView tvwFiveHundredTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvwFiveHundredTopUp == null) {
        break missingId;
      }

      id = R.id.tvwOneHundredTopUp;
      TextView tvwOneHundredTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvwOneHundredTopUp == null) {
        break missingId;
      }

      id = R.id.tvwOneThousandTopUp;
      TextView tvwOneThousandTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvwOneThousandTopUp == null) {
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

      id = R.id.tvwTransferToWalletTitle;
      TextView tvwTransferToWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTransferToWalletTitle == null) {
        break missingId;
      }

      id = R.id.tvwTwoThousandTopUp;
      TextView tvwTwoThousandTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvwTwoThousandTopUp == null) {
        break missingId;
      }

      id = R.id.txtCvc;
      // txtCvc is found on its own, separately from tlCvc. An EditText with this id placed
      // anywhere under rootView satisfies the lookup.
      EditText txtCvc = ViewBindings.findChildViewById(rootView, id);
      if (txtCvc == null) {
        break missingId;
      }

      id = R.id.txtWalletAmount;
      EditText txtWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletAmount == null) {
        break missingId;
      }

      id = R.id.vwBrokenLinePlaceHolder;
      View vwBrokenLinePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vwBrokenLinePlaceHolder == null) {
        break missingId;
      }

      id = R.id.vwBrokenLineWallet;
      // This is the last of the lookups. Once it passes, every required view has been found, and
      // control reaches the return instead of the error path after the labelled block.
      View vwBrokenLineWallet = ViewBindings.findChildViewById(rootView, id);
      if (vwBrokenLineWallet == null) {
        break missingId;
      }

      // rootView is cast again here for the private rootView field, while the local
      // activityTransferToWallet holds the same object from the first cast. The arguments must
      // follow the constructor's parameter order exactly, because many neighbours share a type and
      // would compile even if swapped.
      return new ActivityTransferToWalletBinding((RelativeLayout) rootView,
          activityTransferToWallet, appBarTransferWallet, btnBack, btnEditCreditCard,
          btnWalletTransferProceed, cardFiveHundredTopUp, cardOneHundredTopUp, cardOneThousandTopUp,
          cardPaymentMethod, cardTwoThousandTopUp, cardWalletAmount, cbBankTransfer, cbCreditCard,
          cbEnterAmount, cbFiveHundredSar, cbOneHundredSar, cbOneThousandSar, cbPlaceholder,
          cbPlaceholder2, cbPlaceholder3, cbSadad, cbTwoThousandSar, imgAmexLogo, imgBankArrow,
          imgBankSelectedLogo, imgBankTransferPayment, imgChooseBankIcon, imgCreditCardPaymentIcon,
          imgCvvInfo, imgMadaLogo, imgMasterCardLogo, imgPayment, imgSadadPayment, imgVisaLogo,
          lineCreditCard, lineSadadAccount, linearCreditCardLogos, lnrTypesOfPayment, pbarBank,
          pbarBankTransfer, relBankTransferPayment, relBankTransferSelection, relCardCvc, relCardInfo,
          relChooseBankHeader, relCreditCardPayment, relCreditCardPaymentType, relFiveHundredTopUp,
          relOneHundredTopUp, relOneThousandTopUp, relPaymentHeader, relPaymentPlaceholder,
          relPaymentPlaceholder2, relPaymentPlaceholder3, relSadadPayment, relTwoThousandTopUp,
          relWalletAmount, shimmerPaymentMethods, svwWalletTopUp, tblBanks, tlCvc,
          toolbarTransferWallet, tvwBankTransferPaymentLabel, tvwBankTransferSelected,
          tvwCardPaymentLabel, tvwChooseBankLabel, tvwChooseTopUpLabel, tvwCompleteBankPaymentLabel,
          tvwCreditCardNumber, tvwCreditCardPaymentLabel, tvwCurrencyWalletAmount, tvwCvcLabel,
          tvwDiscountPercBank, tvwDiscountPercCard, tvwDiscountPercSadad, tvwFiveHundredTopUp,
          tvwOneHundredTopUp, tvwOneThousandTopUp, tvwPaymentMethodLabel, tvwPlaceholderLabel,
          tvwPlaceholderLabel2, tvwPlaceholderLabel3, tvwSadadPaymentLabel, tvwTransferToWalletTitle,
          tvwTwoThousandTopUp, txtCvc, txtWalletAmount, vwBrokenLinePlaceHolder, vwBrokenLineWallet);
    }
    // Reached only through a break, so id holds the first missing id in lookup order.
    // getResourceName turns it into the package:type/entry form, which is more useful in a crash
    // report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind never gives back a half-filled binding. The
    // exception is unchecked, so callers of bind and inflate are not forced by the compiler to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
