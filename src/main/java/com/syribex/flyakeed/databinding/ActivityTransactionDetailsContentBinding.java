/*
 * Gives typed, non-null handles to the views of the transaction details content layout, so callers
 * read fields instead of searching the view tree each time. Both inflate methods build the layout
 * from R.layout.activity_transaction_details_content and pass its root to bind, which can also be
 * called on a view inflated elsewhere. bind searches the root for each required id in a fixed
 * order. At the first id not found it throws with that id's resource name, and only when every
 * lookup succeeds does it call the private constructor. The root must be a RelativeLayout, and it
 * is stored twice: as the value of getRoot and as relTransDetails.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * Every reference is final and set once in the constructor, so a binding stays tied to the one
 * view tree it was built from; binding a new tree needs a new instance.
 */
public final class ActivityTransactionDetailsContentBinding implements ViewBinding {
  /**
   * The same object as relTransDetails, since bind passes the cast root for both; kept private and
   * read through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on, except relTransDetails, is the descendant found under the R.id
   * constant of the same name; bind never leaves one null.
   */
  @NonNull
  public final CardView cardMainDetails;

  @NonNull
  public final ImageView imgBankDetailsIcon;

  @NonNull
  public final ImageView imgBankDetailsLogo;

  @NonNull
  public final ImageView imgCard;

  /**
   * Declared as plain View, so the lookup accepts any kind of view under this id; the same holds
   * for lineAccountNo and lineIban.
   */
  @NonNull
  public final View lineAccountName;

  @NonNull
  public final View lineAccountNo;

  @NonNull
  public final View lineIban;

  @NonNull
  public final RelativeLayout relAccountNameView;

  @NonNull
  public final RelativeLayout relAccountNumberView;

  @NonNull
  public final RelativeLayout relAmount;

  @NonNull
  public final RelativeLayout relBankDetailsHeader;

  @NonNull
  public final RelativeLayout relCardPayment;

  @NonNull
  public final RelativeLayout relDiscounts;

  @NonNull
  public final RelativeLayout relEmptyDetails;

  @NonNull
  public final RelativeLayout relIbanView;

  @NonNull
  public final RelativeLayout relPaymentDetails;

  @NonNull
  public final RelativeLayout relRoutes;

  /**
   * Not found by id: it is the root itself, because ViewBindings.findChildViewById searches only
   * below the view it is given and never returns that view.
   */
  @NonNull
  public final RelativeLayout relTransDetails;

  @NonNull
  public final RelativeLayout relTransactionDetails;

  @NonNull
  public final RelativeLayout relWalletPayment;

  @NonNull
  public final TableLayout tblFees;

  @NonNull
  public final TextView tvwAccountName;

  @NonNull
  public final TextView tvwAccountNameLabel;

  @NonNull
  public final TextView tvwAccountNumber;

  @NonNull
  public final TextView tvwAccountNumberLabel;

  @NonNull
  public final TextView tvwAmountLabel;

  @NonNull
  public final TextView tvwBankDetailsLabel;

  @NonNull
  public final TextView tvwCardNumber;

  @NonNull
  public final TextView tvwDescLabel;

  @NonNull
  public final TextView tvwIban;

  @NonNull
  public final TextView tvwIbanLabel;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwName;

  @NonNull
  public final TextView tvwRoute;

  @NonNull
  public final TextView tvwRouteType;

  @NonNull
  public final TextView tvwSubMessage;

  @NonNull
  public final TextView tvwTicketDate;

  @NonNull
  public final TextView tvwTotalAmount;

  @NonNull
  public final TextView tvwTotalDiscountAmount;

  @NonNull
  public final TextView tvwTotalDiscountLabel;

  @NonNull
  public final TextView tvwTotalPrice;

  @NonNull
  public final TextView tvwTotalPriceLabel;

  /**
   * Only bind calls this, with arguments in declaration order. Many parameters share a type, so
   * swapping two TextView arguments here or in the call would still compile and silently wire the
   * wrong view to a field.
   */
  private ActivityTransactionDetailsContentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMainDetails, @NonNull ImageView imgBankDetailsIcon,
      @NonNull ImageView imgBankDetailsLogo, @NonNull ImageView imgCard,
      @NonNull View lineAccountName, @NonNull View lineAccountNo, @NonNull View lineIban,
      @NonNull RelativeLayout relAccountNameView, @NonNull RelativeLayout relAccountNumberView,
      @NonNull RelativeLayout relAmount, @NonNull RelativeLayout relBankDetailsHeader,
      @NonNull RelativeLayout relCardPayment, @NonNull RelativeLayout relDiscounts,
      @NonNull RelativeLayout relEmptyDetails, @NonNull RelativeLayout relIbanView,
      @NonNull RelativeLayout relPaymentDetails, @NonNull RelativeLayout relRoutes,
      @NonNull RelativeLayout relTransDetails, @NonNull RelativeLayout relTransactionDetails,
      @NonNull RelativeLayout relWalletPayment, @NonNull TableLayout tblFees,
      @NonNull TextView tvwAccountName, @NonNull TextView tvwAccountNameLabel,
      @NonNull TextView tvwAccountNumber, @NonNull TextView tvwAccountNumberLabel,
      @NonNull TextView tvwAmountLabel, @NonNull TextView tvwBankDetailsLabel,
      @NonNull TextView tvwCardNumber, @NonNull TextView tvwDescLabel, @NonNull TextView tvwIban,
      @NonNull TextView tvwIbanLabel, @NonNull TextView tvwLargeMessage, @NonNull TextView tvwName,
      @NonNull TextView tvwRoute, @NonNull TextView tvwRouteType, @NonNull TextView tvwSubMessage,
      @NonNull TextView tvwTicketDate, @NonNull TextView tvwTotalAmount,
      @NonNull TextView tvwTotalDiscountAmount, @NonNull TextView tvwTotalDiscountLabel,
      @NonNull TextView tvwTotalPrice, @NonNull TextView tvwTotalPriceLabel) {
    this.rootView = rootView;
    this.cardMainDetails = cardMainDetails;
    this.imgBankDetailsIcon = imgBankDetailsIcon;
    this.imgBankDetailsLogo = imgBankDetailsLogo;
    this.imgCard = imgCard;
    this.lineAccountName = lineAccountName;
    this.lineAccountNo = lineAccountNo;
    this.lineIban = lineIban;
    this.relAccountNameView = relAccountNameView;
    this.relAccountNumberView = relAccountNumberView;
    this.relAmount = relAmount;
    this.relBankDetailsHeader = relBankDetailsHeader;
    this.relCardPayment = relCardPayment;
    this.relDiscounts = relDiscounts;
    this.relEmptyDetails = relEmptyDetails;
    this.relIbanView = relIbanView;
    this.relPaymentDetails = relPaymentDetails;
    this.relRoutes = relRoutes;
    this.relTransDetails = relTransDetails;
    this.relTransactionDetails = relTransactionDetails;
    this.relWalletPayment = relWalletPayment;
    this.tblFees = tblFees;
    this.tvwAccountName = tvwAccountName;
    this.tvwAccountNameLabel = tvwAccountNameLabel;
    this.tvwAccountNumber = tvwAccountNumber;
    this.tvwAccountNumberLabel = tvwAccountNumberLabel;
    this.tvwAmountLabel = tvwAmountLabel;
    this.tvwBankDetailsLabel = tvwBankDetailsLabel;
    this.tvwCardNumber = tvwCardNumber;
    this.tvwDescLabel = tvwDescLabel;
    this.tvwIban = tvwIban;
    this.tvwIbanLabel = tvwIbanLabel;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwName = tvwName;
    this.tvwRoute = tvwRoute;
    this.tvwRouteType = tvwRouteType;
    this.tvwSubMessage = tvwSubMessage;
    this.tvwTicketDate = tvwTicketDate;
    this.tvwTotalAmount = tvwTotalAmount;
    this.tvwTotalDiscountAmount = tvwTotalDiscountAmount;
    this.tvwTotalDiscountLabel = tvwTotalDiscountLabel;
    this.tvwTotalPrice = tvwTotalPrice;
    this.tvwTotalPriceLabel = tvwTotalPriceLabel;
  }

  /**
   * Because the one-argument inflate attaches nothing, the returned root is what a caller must
   * place in a window or container before any of the bound views can show.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so layout_ attributes
   * on the layout's root element are dropped until the root is added somewhere.
   */
  @NonNull
  public static ActivityTransactionDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: the parent is used here only to build
    // layout params for the root, and the attach is done by hand below so that the inflated view
    // is always the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_transaction_details_content, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout holding every id looked up below as a descendant.
   * Lookups go in a fixed order and the first missing id ends the search, so if both tblFees and
   * tvwName are absent the error names tblFees, which is checked first.
   */
  @NonNull
  public static ActivityTransactionDetailsContentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The labeled block has two exits: the return at its end when every view is found, or a break
    // that skips past it to the throw below, with id still holding the constant of the failed
    // lookup.
    missingId: {
      id = R.id.cardMainDetails;
      // The generic result type is taken from the variable, so a view found under this id but of
      // another class fails with ClassCastException here rather than taking the missing-view path;
      // the same applies to every typed lookup below.
      CardView cardMainDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardMainDetails == null) {
        break missingId;
      }

      id = R.id.imgBankDetailsIcon;
      ImageView imgBankDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBankDetailsIcon == null) {
        break missingId;
      }

      id = R.id.imgBankDetailsLogo;
      ImageView imgBankDetailsLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankDetailsLogo == null) {
        break missingId;
      }

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.lineAccountName;
      View lineAccountName = ViewBindings.findChildViewById(rootView, id);
      if (lineAccountName == null) {
        break missingId;
      }

      id = R.id.lineAccountNo;
      View lineAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (lineAccountNo == null) {
        break missingId;
      }

      id = R.id.lineIban;
      View lineIban = ViewBindings.findChildViewById(rootView, id);
      if (lineIban == null) {
        break missingId;
      }

      id = R.id.relAccountNameView;
      RelativeLayout relAccountNameView = ViewBindings.findChildViewById(rootView, id);
      if (relAccountNameView == null) {
        break missingId;
      }

      id = R.id.relAccountNumberView;
      RelativeLayout relAccountNumberView = ViewBindings.findChildViewById(rootView, id);
      if (relAccountNumberView == null) {
        break missingId;
      }

      id = R.id.relAmount;
      RelativeLayout relAmount = ViewBindings.findChildViewById(rootView, id);
      if (relAmount == null) {
        break missingId;
      }

      id = R.id.relBankDetailsHeader;
      RelativeLayout relBankDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relBankDetailsHeader == null) {
        break missingId;
      }

      id = R.id.relCardPayment;
      RelativeLayout relCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (relCardPayment == null) {
        break missingId;
      }

      id = R.id.relDiscounts;
      RelativeLayout relDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (relDiscounts == null) {
        break missingId;
      }

      id = R.id.relEmptyDetails;
      RelativeLayout relEmptyDetails = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyDetails == null) {
        break missingId;
      }

      id = R.id.relIbanView;
      RelativeLayout relIbanView = ViewBindings.findChildViewById(rootView, id);
      if (relIbanView == null) {
        break missingId;
      }

      id = R.id.relPaymentDetails;
      RelativeLayout relPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (relPaymentDetails == null) {
        break missingId;
      }

      id = R.id.relRoutes;
      RelativeLayout relRoutes = ViewBindings.findChildViewById(rootView, id);
      if (relRoutes == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with ClassCastException here, but only after the
      // seventeen lookups above have passed. For example, a FrameLayout holding all ids throws
      // here, while one also missing cardMainDetails throws the missing-view exception first. id
      // is not updated because nothing here can break out.
      RelativeLayout relTransDetails = (RelativeLayout) rootView;

      id = R.id.relTransactionDetails;
      // Found among the root's descendants, so it is always a different object from
      // relTransDetails despite the similar name.
      RelativeLayout relTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (relTransactionDetails == null) {
        break missingId;
      }

      id = R.id.relWalletPayment;
      RelativeLayout relWalletPayment = ViewBindings.findChildViewById(rootView, id);
      if (relWalletPayment == null) {
        break missingId;
      }

      id = R.id.tblFees;
      // Only the table itself is bound; any rows or cells inside it get no fields in this class.
      TableLayout tblFees = ViewBindings.findChildViewById(rootView, id);
      if (tblFees == null) {
        break missingId;
      }

      id = R.id.tvwAccountName;
      TextView tvwAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvwAccountName == null) {
        break missingId;
      }

      id = R.id.tvwAccountNameLabel;
      TextView tvwAccountNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAccountNameLabel == null) {
        break missingId;
      }

      id = R.id.tvwAccountNumber;
      TextView tvwAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvwAccountNumberLabel;
      TextView tvwAccountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvwAmountLabel;
      TextView tvwAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankDetailsLabel;
      TextView tvwBankDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvwCardNumber;
      TextView tvwCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardNumber == null) {
        break missingId;
      }

      id = R.id.tvwDescLabel;
      TextView tvwDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDescLabel == null) {
        break missingId;
      }

      id = R.id.tvwIban;
      TextView tvwIban = ViewBindings.findChildViewById(rootView, id);
      if (tvwIban == null) {
        break missingId;
      }

      id = R.id.tvwIbanLabel;
      TextView tvwIbanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwIbanLabel == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwName;
      TextView tvwName = ViewBindings.findChildViewById(rootView, id);
      if (tvwName == null) {
        break missingId;
      }

      id = R.id.tvwRoute;
      TextView tvwRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoute == null) {
        break missingId;
      }

      id = R.id.tvwRouteType;
      TextView tvwRouteType = ViewBindings.findChildViewById(rootView, id);
      if (tvwRouteType == null) {
        break missingId;
      }

      id = R.id.tvwSubMessage;
      TextView tvwSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubMessage == null) {
        break missingId;
      }

      id = R.id.tvwTicketDate;
      TextView tvwTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwTicketDate == null) {
        break missingId;
      }

      id = R.id.tvwTotalAmount;
      TextView tvwTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvwTotalDiscountAmount;
      TextView tvwTotalDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvwTotalDiscountLabel;
      TextView tvwTotalDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvwTotalPrice;
      TextView tvwTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalPrice == null) {
        break missingId;
      }

      // Last lookup; once it passes, id is no longer read.
      id = R.id.tvwTotalPriceLabel;
      TextView tvwTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalPriceLabel == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView argument,
      // and relTransDetails carries the same object.
      return new ActivityTransactionDetailsContentBinding((RelativeLayout) rootView,
          cardMainDetails, imgBankDetailsIcon, imgBankDetailsLogo, imgCard, lineAccountName,
          lineAccountNo, lineIban, relAccountNameView, relAccountNumberView, relAmount,
          relBankDetailsHeader, relCardPayment, relDiscounts, relEmptyDetails, relIbanView,
          relPaymentDetails, relRoutes, relTransDetails, relTransactionDetails, relWalletPayment,
          tblFees, tvwAccountName, tvwAccountNameLabel, tvwAccountNumber, tvwAccountNumberLabel,
          tvwAmountLabel, tvwBankDetailsLabel, tvwCardNumber, tvwDescLabel, tvwIban, tvwIbanLabel,
          tvwLargeMessage, tvwName, tvwRoute, tvwRouteType, tvwSubMessage, tvwTicketDate,
          tvwTotalAmount, tvwTotalDiscountAmount, tvwTotalDiscountLabel, tvwTotalPrice,
          tvwTotalPriceLabel);
    }
    // id always holds one of the R.id constants used above, so the name lookup finds it. The
    // message then carries a readable name such as "com.syribex.flyakeed:id/tblFees" instead of
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it, and
    // it propagates out of all three whenever a required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
