/*
 * Holds typed references to the views of the R.layout.activity_bank_details layout, so callers
 * reach them through fields instead of repeated lookups. Either inflate method inflates that
 * layout and passes the root to bind. bind finds each view under the root in a fixed order and
 * hands all of them to the private constructor. If any lookup fails, bind stops at that view and
 * throws a NullPointerException naming its ID, so a returned binding has every field set. Fields
 * are final and assigned once, and the binding holds the views without changing any of them.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Instances come only from bind, since the constructor is private. getRoot returns the
 * LinearLayout that bind received, which is the same object stored in activityBankDetails.
 */
public final class ActivityBankDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated or bound hierarchy, returned by getRoot. bind casts it to LinearLayout,
   * so a root of another class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both. It is not a separate
   * child found by ID.
   */
  @NonNull
  public final LinearLayout activityBankDetails;

  @NonNull
  public final AppBarLayout appBarBankDetails;

  /**
   * A plain Button reference; the binding registers no listener on this or on any other field.
   */
  @NonNull
  public final Button btnCancelWalletTransaction;

  /**
   * Declared as ImageButton, so the view with this ID in the layout must be an ImageButton or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnCloseBankDetails;

  /**
   * The three copy controls are ImageViews rather than buttons, and the binding gives them no
   * click behaviour of its own.
   */
  @NonNull
  public final ImageView btnCopyAccountName;

  @NonNull
  public final ImageView btnCopyAccountNumber;

  @NonNull
  public final ImageView btnCopyIban;

  /**
   * Declared as RelativeLayout, not Button, so the view with this ID must be a RelativeLayout or a
   * subclass, or its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnUploadReceipt;

  /**
   * CardView is the androidx class from the imports, so the layout's view with this ID must be
   * that class or a subclass of it.
   */
  @NonNull
  public final CardView cardEsalPaymentDetails;

  @NonNull
  public final ImageView imgBankDetailsIcon;

  @NonNull
  public final ImageView imgBankDetailsLogo;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgReceipt;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup. The same holds for the
   * other line fields and for vwBackground.
   */
  @NonNull
  public final View lineAccountName;

  @NonNull
  public final View lineAccountNo;

  @NonNull
  public final View lineAmountDue;

  @NonNull
  public final View lineIban;

  @NonNull
  public final View lineReceiptImages;

  @NonNull
  public final RelativeLayout relAccountNameView;

  @NonNull
  public final RelativeLayout relAccountNumberView;

  @NonNull
  public final RelativeLayout relAmountView;

  @NonNull
  public final RelativeLayout relBankDetailsHeader;

  @NonNull
  public final RelativeLayout relIbanView;

  @NonNull
  public final RelativeLayout relInstruction1;

  @NonNull
  public final RelativeLayout relInstruction2;

  @NonNull
  public final RelativeLayout relInstruction3;

  @NonNull
  public final RelativeLayout relInstructions;

  @NonNull
  public final RelativeLayout relReceiptView;

  @NonNull
  public final RelativeLayout relStatusView;

  /**
   * The binding sets no adapter or layout manager on this list; it only stores the reference.
   */
  @NonNull
  public final RecyclerView rvwReceipts;

  /**
   * A ScrollView reference, and bind checks only that it is present and of this type.
   */
  @NonNull
  public final ScrollView svEsalPaymentDetails;

  /**
   * Toolbar is the androidx.appcompat class from the imports, so a platform android.widget.Toolbar
   * with this ID would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarBankDetails;

  @NonNull
  public final TextView tvwAccountName;

  @NonNull
  public final TextView tvwAccountNameLabel;

  @NonNull
  public final TextView tvwAccountNumber;

  @NonNull
  public final TextView tvwAccountNumberLabel;

  @NonNull
  public final TextView tvwAmount;

  @NonNull
  public final TextView tvwAmountDueLabel;

  @NonNull
  public final TextView tvwBankDetailsLabel;

  @NonNull
  public final TextView tvwBankNameTitle;

  @NonNull
  public final TextView tvwIban;

  @NonNull
  public final TextView tvwIbanLabel;

  @NonNull
  public final TextView tvwInstruction1;

  @NonNull
  public final TextView tvwInstruction2;

  @NonNull
  public final TextView tvwInstruction3;

  @NonNull
  public final TextView tvwInstructionsLabel;

  /**
   * tvwNo1 to tvwNo3 and relInstruction1 to relInstruction3 are separate fields, one per ID, and
   * the binding offers no indexed access over them.
   */
  @NonNull
  public final TextView tvwNo1;

  @NonNull
  public final TextView tvwNo2;

  @NonNull
  public final TextView tvwNo3;

  @NonNull
  public final TextView tvwReceiptLabel;

  @NonNull
  public final TextView tvwStatus;

  @NonNull
  public final TextView tvwStatusLabel;

  @NonNull
  public final View vwBackground;

  /**
   * Parameter order must match the argument order of the call in bind. Many parameters share a
   * type, so a swapped pair still compiles but wires a field to the wrong view. There are no null
   * checks here, so the non-null guarantee rests on bind checking each lookup before it calls
   * this.
   */
  private ActivityBankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBankDetails, @NonNull AppBarLayout appBarBankDetails,
      @NonNull Button btnCancelWalletTransaction, @NonNull ImageButton btnCloseBankDetails,
      @NonNull ImageView btnCopyAccountName, @NonNull ImageView btnCopyAccountNumber,
      @NonNull ImageView btnCopyIban, @NonNull RelativeLayout btnUploadReceipt,
      @NonNull CardView cardEsalPaymentDetails, @NonNull ImageView imgBankDetailsIcon,
      @NonNull ImageView imgBankDetailsLogo, @NonNull ImageView imgCamera,
      @NonNull ImageView imgReceipt, @NonNull View lineAccountName, @NonNull View lineAccountNo,
      @NonNull View lineAmountDue, @NonNull View lineIban, @NonNull View lineReceiptImages,
      @NonNull RelativeLayout relAccountNameView, @NonNull RelativeLayout relAccountNumberView,
      @NonNull RelativeLayout relAmountView, @NonNull RelativeLayout relBankDetailsHeader,
      @NonNull RelativeLayout relIbanView, @NonNull RelativeLayout relInstruction1,
      @NonNull RelativeLayout relInstruction2, @NonNull RelativeLayout relInstruction3,
      @NonNull RelativeLayout relInstructions, @NonNull RelativeLayout relReceiptView,
      @NonNull RelativeLayout relStatusView, @NonNull RecyclerView rvwReceipts,
      @NonNull ScrollView svEsalPaymentDetails, @NonNull Toolbar toolbarBankDetails,
      @NonNull TextView tvwAccountName, @NonNull TextView tvwAccountNameLabel,
      @NonNull TextView tvwAccountNumber, @NonNull TextView tvwAccountNumberLabel,
      @NonNull TextView tvwAmount, @NonNull TextView tvwAmountDueLabel,
      @NonNull TextView tvwBankDetailsLabel, @NonNull TextView tvwBankNameTitle,
      @NonNull TextView tvwIban, @NonNull TextView tvwIbanLabel,
      @NonNull TextView tvwInstruction1, @NonNull TextView tvwInstruction2,
      @NonNull TextView tvwInstruction3, @NonNull TextView tvwInstructionsLabel,
      @NonNull TextView tvwNo1, @NonNull TextView tvwNo2, @NonNull TextView tvwNo3,
      @NonNull TextView tvwReceiptLabel, @NonNull TextView tvwStatus,
      @NonNull TextView tvwStatusLabel, @NonNull View vwBackground) {
    // Plain assignments with no checks. Each field keeps the exact view instance from the
    // hierarchy, so changes made through a field show on screen.
    this.rootView = rootView;
    this.activityBankDetails = activityBankDetails;
    this.appBarBankDetails = appBarBankDetails;
    this.btnCancelWalletTransaction = btnCancelWalletTransaction;
    this.btnCloseBankDetails = btnCloseBankDetails;
    this.btnCopyAccountName = btnCopyAccountName;
    this.btnCopyAccountNumber = btnCopyAccountNumber;
    this.btnCopyIban = btnCopyIban;
    this.btnUploadReceipt = btnUploadReceipt;
    this.cardEsalPaymentDetails = cardEsalPaymentDetails;
    this.imgBankDetailsIcon = imgBankDetailsIcon;
    this.imgBankDetailsLogo = imgBankDetailsLogo;
    this.imgCamera = imgCamera;
    this.imgReceipt = imgReceipt;
    this.lineAccountName = lineAccountName;
    this.lineAccountNo = lineAccountNo;
    this.lineAmountDue = lineAmountDue;
    this.lineIban = lineIban;
    this.lineReceiptImages = lineReceiptImages;
    this.relAccountNameView = relAccountNameView;
    this.relAccountNumberView = relAccountNumberView;
    this.relAmountView = relAmountView;
    this.relBankDetailsHeader = relBankDetailsHeader;
    this.relIbanView = relIbanView;
    this.relInstruction1 = relInstruction1;
    this.relInstruction2 = relInstruction2;
    this.relInstruction3 = relInstruction3;
    this.relInstructions = relInstructions;
    this.relReceiptView = relReceiptView;
    this.relStatusView = relStatusView;
    this.rvwReceipts = rvwReceipts;
    this.svEsalPaymentDetails = svEsalPaymentDetails;
    this.toolbarBankDetails = toolbarBankDetails;
    this.tvwAccountName = tvwAccountName;
    this.tvwAccountNameLabel = tvwAccountNameLabel;
    this.tvwAccountNumber = tvwAccountNumber;
    this.tvwAccountNumberLabel = tvwAccountNumberLabel;
    this.tvwAmount = tvwAmount;
    this.tvwAmountDueLabel = tvwAmountDueLabel;
    this.tvwBankDetailsLabel = tvwBankDetailsLabel;
    this.tvwBankNameTitle = tvwBankNameTitle;
    this.tvwIban = tvwIban;
    this.tvwIbanLabel = tvwIbanLabel;
    this.tvwInstruction1 = tvwInstruction1;
    this.tvwInstruction2 = tvwInstruction2;
    this.tvwInstruction3 = tvwInstruction3;
    this.tvwInstructionsLabel = tvwInstructionsLabel;
    this.tvwNo1 = tvwNo1;
    this.tvwNo2 = tvwNo2;
    this.tvwNo3 = tvwNo3;
    this.tvwReceiptLabel = tvwReceiptLabel;
    this.tvwStatus = tvwStatus;
    this.tvwStatusLabel = tvwStatusLabel;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // When the binding came from inflate, this is the inflated root, and it is in the parent only
    // if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached, so the caller must put the root into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, then binds. A missing view throws
   * from bind after inflation.
   */
  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies LayoutParams here and the
    // addView below does the attaching. This keeps root as the layout's own root view; passing
    // true would return parent instead, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_bank_details, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, otherwise addView throws
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBankDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block to the code after it and skips the
    // constructor call. A full pass through the block ends in the return.
    missingId: {
      // The root is used as it is, not looked up by ID. The cast throws ClassCastException before
      // any child lookup if the layout root is not a LinearLayout.
      LinearLayout activityBankDetails = (LinearLayout) rootView;

      // id is set before each lookup, so when a lookup fails the break leaves id holding exactly
      // that view's ID for the message below. For example, if toolbarBankDetails is missing, every
      // lookup up to svEsalPaymentDetails succeeds, id is R.id.toolbarBankDetails at the break,
      // and the later lookups never run.
      id = R.id.appBarBankDetails;
      // findChildViewById returns null when no view with the ID is found under the root. Its
      // result is generic, so the cast to AppBarLayout happens at this assignment, and a view with
      // this ID of another class throws ClassCastException here instead of taking the null branch.
      AppBarLayout appBarBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (appBarBankDetails == null) {
        break missingId;
      }

      // The remaining lookups repeat the same pattern: set id, find, break on null. Adding a view
      // means adding a field, a constructor parameter with its assignment, a lookup here and an
      // argument in the constructor call, all kept in the same order.
      id = R.id.btnCancelWalletTransaction;
      Button btnCancelWalletTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelWalletTransaction == null) {
        break missingId;
      }

      id = R.id.btnCloseBankDetails;
      ImageButton btnCloseBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBankDetails == null) {
        break missingId;
      }

      id = R.id.btnCopyAccountName;
      ImageView btnCopyAccountName = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAccountName == null) {
        break missingId;
      }

      id = R.id.btnCopyAccountNumber;
      ImageView btnCopyAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAccountNumber == null) {
        break missingId;
      }

      id = R.id.btnCopyIban;
      ImageView btnCopyIban = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyIban == null) {
        break missingId;
      }

      id = R.id.btnUploadReceipt;
      RelativeLayout btnUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadReceipt == null) {
        break missingId;
      }

      id = R.id.cardEsalPaymentDetails;
      CardView cardEsalPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardEsalPaymentDetails == null) {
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

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgReceipt;
      ImageView imgReceipt = ViewBindings.findChildViewById(rootView, id);
      if (imgReceipt == null) {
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

      id = R.id.lineAmountDue;
      View lineAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (lineAmountDue == null) {
        break missingId;
      }

      id = R.id.lineIban;
      View lineIban = ViewBindings.findChildViewById(rootView, id);
      if (lineIban == null) {
        break missingId;
      }

      id = R.id.lineReceiptImages;
      View lineReceiptImages = ViewBindings.findChildViewById(rootView, id);
      if (lineReceiptImages == null) {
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

      id = R.id.relAmountView;
      RelativeLayout relAmountView = ViewBindings.findChildViewById(rootView, id);
      if (relAmountView == null) {
        break missingId;
      }

      id = R.id.relBankDetailsHeader;
      RelativeLayout relBankDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relBankDetailsHeader == null) {
        break missingId;
      }

      id = R.id.relIbanView;
      RelativeLayout relIbanView = ViewBindings.findChildViewById(rootView, id);
      if (relIbanView == null) {
        break missingId;
      }

      id = R.id.relInstruction1;
      RelativeLayout relInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (relInstruction1 == null) {
        break missingId;
      }

      id = R.id.relInstruction2;
      RelativeLayout relInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (relInstruction2 == null) {
        break missingId;
      }

      id = R.id.relInstruction3;
      RelativeLayout relInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (relInstruction3 == null) {
        break missingId;
      }

      id = R.id.relInstructions;
      RelativeLayout relInstructions = ViewBindings.findChildViewById(rootView, id);
      if (relInstructions == null) {
        break missingId;
      }

      id = R.id.relReceiptView;
      RelativeLayout relReceiptView = ViewBindings.findChildViewById(rootView, id);
      if (relReceiptView == null) {
        break missingId;
      }

      id = R.id.relStatusView;
      RelativeLayout relStatusView = ViewBindings.findChildViewById(rootView, id);
      if (relStatusView == null) {
        break missingId;
      }

      id = R.id.rvwReceipts;
      RecyclerView rvwReceipts = ViewBindings.findChildViewById(rootView, id);
      if (rvwReceipts == null) {
        break missingId;
      }

      id = R.id.svEsalPaymentDetails;
      ScrollView svEsalPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (svEsalPaymentDetails == null) {
        break missingId;
      }

      id = R.id.toolbarBankDetails;
      Toolbar toolbarBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBankDetails == null) {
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

      id = R.id.tvwAmount;
      TextView tvwAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwAmount == null) {
        break missingId;
      }

      id = R.id.tvwAmountDueLabel;
      TextView tvwAmountDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAmountDueLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankDetailsLabel;
      TextView tvwBankDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankNameTitle;
      TextView tvwBankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankNameTitle == null) {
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

      id = R.id.tvwInstruction1;
      TextView tvwInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwInstruction1 == null) {
        break missingId;
      }

      id = R.id.tvwInstruction2;
      TextView tvwInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwInstruction2 == null) {
        break missingId;
      }

      id = R.id.tvwInstruction3;
      TextView tvwInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwInstruction3 == null) {
        break missingId;
      }

      id = R.id.tvwInstructionsLabel;
      TextView tvwInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.tvwNo1;
      TextView tvwNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwNo1 == null) {
        break missingId;
      }

      id = R.id.tvwNo2;
      TextView tvwNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwNo2 == null) {
        break missingId;
      }

      id = R.id.tvwNo3;
      TextView tvwNo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwNo3 == null) {
        break missingId;
      }

      id = R.id.tvwReceiptLabel;
      TextView tvwReceiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwReceiptLabel == null) {
        break missingId;
      }

      id = R.id.tvwStatus;
      TextView tvwStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvwStatus == null) {
        break missingId;
      }

      id = R.id.tvwStatusLabel;
      TextView tvwStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwStatusLabel == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. rootView is passed twice, once as the root and once
      // as activityBankDetails, and the arguments follow the constructor's parameter order
      // exactly.
      return new ActivityBankDetailsBinding((LinearLayout) rootView, activityBankDetails,
          appBarBankDetails, btnCancelWalletTransaction, btnCloseBankDetails, btnCopyAccountName,
          btnCopyAccountNumber, btnCopyIban, btnUploadReceipt, cardEsalPaymentDetails,
          imgBankDetailsIcon, imgBankDetailsLogo, imgCamera, imgReceipt, lineAccountName,
          lineAccountNo, lineAmountDue, lineIban, lineReceiptImages, relAccountNameView,
          relAccountNumberView, relAmountView, relBankDetailsHeader, relIbanView, relInstruction1,
          relInstruction2, relInstruction3, relInstructions, relReceiptView, relStatusView,
          rvwReceipts, svEsalPaymentDetails, toolbarBankDetails, tvwAccountName, tvwAccountNameLabel,
          tvwAccountNumber, tvwAccountNumberLabel, tvwAmount, tvwAmountDueLabel,
          tvwBankDetailsLabel, tvwBankNameTitle, tvwIban, tvwIbanLabel, tvwInstruction1,
          tvwInstruction2, tvwInstruction3, tvwInstructionsLabel, tvwNo1, tvwNo2, tvwNo3,
          tvwReceiptLabel, tvwStatus, tvwStatusLabel, vwBackground);
    }
    // This line is reached only through a break. getResourceName gives the "package:type/entry"
    // form, for example "com.syribex.flyakeed:id/tvwIban".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a dedicated type, so callers that catch by type
    // must catch that. When several views are missing, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
