/*
 * Gives typed, final access to the views of the activity_esal_payment_details layout, so callers
 * need no id lookups of their own. Callers either inflate, which builds the tree from the layout
 * and may add it to a parent before handing it to bind, or call bind on a tree that already
 * exists. bind looks up each expected id in a fixed order. It then either returns a binding with
 * every field set or throws an exception naming the first absent id, so a partly filled binding is
 * never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * The constructor is private, so instances come only from bind. Every field is set once there and
 * never reassigned, which ties a binding to the one view tree it was built from.
 */
public final class ActivityEsalPaymentDetailsBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind fills it from the same cast of the root
   * view that it uses for activityEsalPaymentDetails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView, since bind takes both from one cast of the
   * root view. A change made through either field affects the same view.
   */
  @NonNull
  public final LinearLayout activityEsalPaymentDetails;

  @NonNull
  public final AppBarLayout appBarEsalDetails;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancelEsalPayment;

  @NonNull
  public final Button btnDoneEsal;

  @NonNull
  public final CardView cardEsalPaymentDetails;

  @NonNull
  public final ImageView imgBankDetailsIcon;

  @NonNull
  public final ImageView imgEsalLogo;

  /**
   * The line* fields are typed as plain View, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View lineAmountDue;

  @NonNull
  public final View lineBiller;

  @NonNull
  public final View lineInvoice;

  @NonNull
  public final View lineMethod;

  @NonNull
  public final View lineStatus;

  @NonNull
  public final RelativeLayout relBankDetailsHeader;

  @NonNull
  public final RelativeLayout relInstruction1;

  @NonNull
  public final RelativeLayout relInstruction2;

  @NonNull
  public final RelativeLayout relMethod;

  @NonNull
  public final ScrollView svEsalPaymentDetails;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar. A layout element of the
   * platform class under this id would fail the typed assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarEsalDetails;

  @NonNull
  public final TextView tvwAmount;

  @NonNull
  public final TextView tvwAmountDueLabel;

  @NonNull
  public final TextView tvwBankDetailsLabel;

  @NonNull
  public final TextView tvwBillerLabel;

  @NonNull
  public final TextView tvwBillerName;

  @NonNull
  public final TextView tvwCompletePayment;

  @NonNull
  public final TextView tvwInstruction1;

  @NonNull
  public final TextView tvwInstruction2;

  @NonNull
  public final TextView tvwInstructionsLabel;

  @NonNull
  public final TextView tvwInvoiceNumber;

  @NonNull
  public final TextView tvwInvoiceNumberLabel;

  @NonNull
  public final TextView tvwMethodLabel;

  @NonNull
  public final TextView tvwNo1;

  @NonNull
  public final TextView tvwNo2;

  @NonNull
  public final TextView tvwPaymentDeadline;

  @NonNull
  public final TextView tvwPaymentDeadlineEsal;

  @NonNull
  public final TextView tvwStatusEsal;

  @NonNull
  public final TextView tvwStatusLabelEsal;

  /**
   * Receives views that bind has already found and checked for null, and does no lookups or checks
   * of its own. Many parameters share a type, so arguments passed in the wrong order would compile
   * and quietly bind the wrong views to fields.
   */
  private ActivityEsalPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityEsalPaymentDetails, @NonNull AppBarLayout appBarEsalDetails,
      @NonNull ImageButton btnBack, @NonNull Button btnCancelEsalPayment,
      @NonNull Button btnDoneEsal, @NonNull CardView cardEsalPaymentDetails,
      @NonNull ImageView imgBankDetailsIcon, @NonNull ImageView imgEsalLogo,
      @NonNull View lineAmountDue, @NonNull View lineBiller, @NonNull View lineInvoice,
      @NonNull View lineMethod, @NonNull View lineStatus,
      @NonNull RelativeLayout relBankDetailsHeader, @NonNull RelativeLayout relInstruction1,
      @NonNull RelativeLayout relInstruction2, @NonNull RelativeLayout relMethod,
      @NonNull ScrollView svEsalPaymentDetails, @NonNull Toolbar toolbarEsalDetails,
      @NonNull TextView tvwAmount, @NonNull TextView tvwAmountDueLabel,
      @NonNull TextView tvwBankDetailsLabel, @NonNull TextView tvwBillerLabel,
      @NonNull TextView tvwBillerName, @NonNull TextView tvwCompletePayment,
      @NonNull TextView tvwInstruction1, @NonNull TextView tvwInstruction2,
      @NonNull TextView tvwInstructionsLabel, @NonNull TextView tvwInvoiceNumber,
      @NonNull TextView tvwInvoiceNumberLabel, @NonNull TextView tvwMethodLabel,
      @NonNull TextView tvwNo1, @NonNull TextView tvwNo2, @NonNull TextView tvwPaymentDeadline,
      @NonNull TextView tvwPaymentDeadlineEsal, @NonNull TextView tvwStatusEsal,
      @NonNull TextView tvwStatusLabelEsal) {
    this.rootView = rootView;
    this.activityEsalPaymentDetails = activityEsalPaymentDetails;
    this.appBarEsalDetails = appBarEsalDetails;
    this.btnBack = btnBack;
    this.btnCancelEsalPayment = btnCancelEsalPayment;
    this.btnDoneEsal = btnDoneEsal;
    this.cardEsalPaymentDetails = cardEsalPaymentDetails;
    this.imgBankDetailsIcon = imgBankDetailsIcon;
    this.imgEsalLogo = imgEsalLogo;
    this.lineAmountDue = lineAmountDue;
    this.lineBiller = lineBiller;
    this.lineInvoice = lineInvoice;
    this.lineMethod = lineMethod;
    this.lineStatus = lineStatus;
    this.relBankDetailsHeader = relBankDetailsHeader;
    this.relInstruction1 = relInstruction1;
    this.relInstruction2 = relInstruction2;
    this.relMethod = relMethod;
    this.svEsalPaymentDetails = svEsalPaymentDetails;
    this.toolbarEsalDetails = toolbarEsalDetails;
    this.tvwAmount = tvwAmount;
    this.tvwAmountDueLabel = tvwAmountDueLabel;
    this.tvwBankDetailsLabel = tvwBankDetailsLabel;
    this.tvwBillerLabel = tvwBillerLabel;
    this.tvwBillerName = tvwBillerName;
    this.tvwCompletePayment = tvwCompletePayment;
    this.tvwInstruction1 = tvwInstruction1;
    this.tvwInstruction2 = tvwInstruction2;
    this.tvwInstructionsLabel = tvwInstructionsLabel;
    this.tvwInvoiceNumber = tvwInvoiceNumber;
    this.tvwInvoiceNumberLabel = tvwInvoiceNumberLabel;
    this.tvwMethodLabel = tvwMethodLabel;
    this.tvwNo1 = tvwNo1;
    this.tvwNo2 = tvwNo2;
    this.tvwPaymentDeadline = tvwPaymentDeadline;
    this.tvwPaymentDeadlineEsal = tvwPaymentDeadlineEsal;
    this.tvwStatusEsal = tvwStatusEsal;
    this.tvwStatusLabelEsal = tvwStatusLabelEsal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The type is narrowed from View to LinearLayout, so callers that hand the root to
    // setContentView or to a parent need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityEsalPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from any container. Use the
    // three-argument form when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsalPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater uses parent only to build layout params for the root
    // and never attaches it. Attaching is done separately below, so the value handed to bind is
    // the inflated root itself and not parent, which the inflater would return if it attached the
    // view.
    View root = inflater.inflate(R.layout.activity_esal_payment_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the root
    // stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsalPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // missingId labels this block. The String of the same name after the block is a separate
    // variable, since Java keeps labels and local variables in separate namespaces.
    missingId: {
      LinearLayout activityEsalPaymentDetails = (LinearLayout) rootView;

      id = R.id.appBarEsalDetails;
      // findChildViewById takes its return type from the local variable. So a view that has the
      // right id but an incompatible class fails here with a ClassCastException, not with the
      // NullPointerException thrown at the end.
      AppBarLayout appBarEsalDetails = ViewBindings.findChildViewById(rootView, id);
      if (appBarEsalDetails == null) {
        // Leaves the labelled block and skips the remaining lookups and the return. Control goes
        // straight to the throw below while id still holds this lookup's id.
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelEsalPayment;
      Button btnCancelEsalPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEsalPayment == null) {
        break missingId;
      }

      id = R.id.btnDoneEsal;
      Button btnDoneEsal = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneEsal == null) {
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

      id = R.id.imgEsalLogo;
      ImageView imgEsalLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgEsalLogo == null) {
        break missingId;
      }

      id = R.id.lineAmountDue;
      View lineAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (lineAmountDue == null) {
        break missingId;
      }

      id = R.id.lineBiller;
      View lineBiller = ViewBindings.findChildViewById(rootView, id);
      if (lineBiller == null) {
        break missingId;
      }

      id = R.id.lineInvoice;
      View lineInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lineInvoice == null) {
        break missingId;
      }

      id = R.id.lineMethod;
      View lineMethod = ViewBindings.findChildViewById(rootView, id);
      if (lineMethod == null) {
        break missingId;
      }

      id = R.id.lineStatus;
      View lineStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineStatus == null) {
        break missingId;
      }

      id = R.id.relBankDetailsHeader;
      RelativeLayout relBankDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relBankDetailsHeader == null) {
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

      id = R.id.relMethod;
      // Each view checked is a distinct required element. Removing any of these ids from the
      // layout makes every bind call throw, even if no caller uses that field.
      RelativeLayout relMethod = ViewBindings.findChildViewById(rootView, id);
      if (relMethod == null) {
        break missingId;
      }

      id = R.id.svEsalPaymentDetails;
      ScrollView svEsalPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (svEsalPaymentDetails == null) {
        break missingId;
      }

      id = R.id.toolbarEsalDetails;
      Toolbar toolbarEsalDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEsalDetails == null) {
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

      id = R.id.tvwBillerLabel;
      TextView tvwBillerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBillerLabel == null) {
        break missingId;
      }

      id = R.id.tvwBillerName;
      TextView tvwBillerName = ViewBindings.findChildViewById(rootView, id);
      if (tvwBillerName == null) {
        break missingId;
      }

      id = R.id.tvwCompletePayment;
      TextView tvwCompletePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompletePayment == null) {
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

      id = R.id.tvwInstructionsLabel;
      TextView tvwInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.tvwInvoiceNumber;
      TextView tvwInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvwInvoiceNumberLabel;
      TextView tvwInvoiceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwInvoiceNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvwMethodLabel;
      TextView tvwMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwMethodLabel == null) {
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

      id = R.id.tvwPaymentDeadline;
      TextView tvwPaymentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.tvwPaymentDeadlineEsal;
      TextView tvwPaymentDeadlineEsal = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentDeadlineEsal == null) {
        break missingId;
      }

      id = R.id.tvwStatusEsal;
      TextView tvwStatusEsal = ViewBindings.findChildViewById(rootView, id);
      if (tvwStatusEsal == null) {
        break missingId;
      }

      id = R.id.tvwStatusLabelEsal;
      TextView tvwStatusLabelEsal = ViewBindings.findChildViewById(rootView, id);
      if (tvwStatusLabelEsal == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root appears twice in the
      // arguments, once as rootView and once as activityEsalPaymentDetails.
      return new ActivityEsalPaymentDetailsBinding((LinearLayout) rootView,
          activityEsalPaymentDetails, appBarEsalDetails, btnBack, btnCancelEsalPayment,
          btnDoneEsal, cardEsalPaymentDetails, imgBankDetailsIcon, imgEsalLogo, lineAmountDue,
          lineBiller, lineInvoice, lineMethod, lineStatus, relBankDetailsHeader, relInstruction1,
          relInstruction2, relMethod, svEsalPaymentDetails, toolbarEsalDetails, tvwAmount,
          tvwAmountDueLabel, tvwBankDetailsLabel, tvwBillerLabel, tvwBillerName,
          tvwCompletePayment, tvwInstruction1, tvwInstruction2, tvwInstructionsLabel,
          tvwInvoiceNumber, tvwInvoiceNumberLabel, tvwMethodLabel, tvwNo1, tvwNo2,
          tvwPaymentDeadline, tvwPaymentDeadlineEsal, tvwStatusEsal, tvwStatusLabelEsal);
    }
    // id still holds the id of the lookup that failed, so only the first missing view in the order
    // above is named. For example, a layout lacking both btnBack and tvwAmount reports btnBack
    // alone. The name has the form "com.syribex.flyakeed:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, not a checked exception, so a caller that
    // wants to survive a mismatched layout must catch that type. getResourceName itself throws
    // Resources.NotFoundException if id has no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
