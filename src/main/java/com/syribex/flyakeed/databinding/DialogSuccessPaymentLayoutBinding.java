/*
 * Binds the views of the dialog_success_payment_layout resource to typed final fields, so callers
 * reach the close button, the payment-type rows, the labels and the Lottie animation without their
 * own lookups. Instances come only from the static factories. inflate builds the tree from
 * R.layout.dialog_success_payment_layout and hands it to bind, while bind can also be called on a
 * tree inflated elsewhere. bind looks up fifteen child views by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so any binding it returns has every
 * field set.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;

public final class DialogSuccessPaymentLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast from the View given to bind. It is private and reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a descendant found once in bind and, being final, never reassigned.
   * This class sets no listeners or state on these views.
   */
  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final ImageView imgCardLogo;

  @NonNull
  public final ImageView imgSadadLogo;

  @NonNull
  public final ImageView imgWalletPayDialog;

  /**
   * A LottieAnimationView from the Lottie library rather than a framework widget; the lookup is
   * typed to that class, so a view of another class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieFlightBook;

  @NonNull
  public final RelativeLayout relCreditCardDetailsDialog;

  @NonNull
  public final RelativeLayout relPaymentType;

  @NonNull
  public final RelativeLayout relSadadPayDialog;

  @NonNull
  public final RelativeLayout relWalletPayDialog;

  @NonNull
  public final TextView tvwEndsInCardNumDialog;

  @NonNull
  public final TextView tvwOptionalMessage;

  @NonNull
  public final TextView tvwPaymentSuccess;

  @NonNull
  public final TextView tvwSadadEsalLabel;

  @NonNull
  public final TextView tvwSuccessMessage;

  @NonNull
  public final TextView tvwWalletLabel;

  /**
   * Private, so every instance comes through bind, which checks each view for null before calling;
   * the constructor itself only stores the references.
   */
  private DialogSuccessPaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull ImageView imgCardLogo,
      @NonNull ImageView imgSadadLogo, @NonNull ImageView imgWalletPayDialog,
      @NonNull LottieAnimationView lottieFlightBook,
      @NonNull RelativeLayout relCreditCardDetailsDialog, @NonNull RelativeLayout relPaymentType,
      @NonNull RelativeLayout relSadadPayDialog, @NonNull RelativeLayout relWalletPayDialog,
      @NonNull TextView tvwEndsInCardNumDialog, @NonNull TextView tvwOptionalMessage,
      @NonNull TextView tvwPaymentSuccess, @NonNull TextView tvwSadadEsalLabel,
      @NonNull TextView tvwSuccessMessage, @NonNull TextView tvwWalletLabel) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.imgCardLogo = imgCardLogo;
    this.imgSadadLogo = imgSadadLogo;
    this.imgWalletPayDialog = imgWalletPayDialog;
    this.lottieFlightBook = lottieFlightBook;
    this.relCreditCardDetailsDialog = relCreditCardDetailsDialog;
    this.relPaymentType = relPaymentType;
    this.relSadadPayDialog = relSadadPayDialog;
    this.relWalletPayDialog = relWalletPayDialog;
    this.tvwEndsInCardNumDialog = tvwEndsInCardNumDialog;
    this.tvwOptionalMessage = tvwOptionalMessage;
    this.tvwPaymentSuccess = tvwPaymentSuccess;
    this.tvwSadadEsalLabel = tvwSadadEsalLabel;
    this.tvwSuccessMessage = tvwSuccessMessage;
    this.tvwWalletLabel = tvwWalletLabel;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams, and the root stays detached.
   */
  @NonNull
  public static DialogSuccessPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams for the root; it must be non-null whenever attachToParent is
   * true, because it is then dereferenced.
   */
  @NonNull
  public static DialogSuccessPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because LayoutInflater returns parent instead of the layout root when
    // asked to attach; attaching is done separately below so root is always the layout's own top
    // view.
    View root = inflater.inflate(R.layout.dialog_success_payment_layout, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, keeping the LayoutParams built during inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree holding these IDs below rootView; rootView must be a RelativeLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogSuccessPaymentLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    // For example, if btnCloseDialog and imgCardLogo are found but imgSadadLogo is not, id holds
    // R.id.imgSadadLogo at the break, and the two views already found are dropped.
    missingId: {
      // id is set before every lookup, so whichever lookup fails, id names that view and not an
      // earlier one.
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.imgCardLogo;
      ImageView imgCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCardLogo == null) {
        break missingId;
      }

      id = R.id.imgSadadLogo;
      ImageView imgSadadLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSadadLogo == null) {
        break missingId;
      }

      id = R.id.imgWalletPayDialog;
      ImageView imgWalletPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletPayDialog == null) {
        break missingId;
      }

      id = R.id.lottieFlightBook;
      LottieAnimationView lottieFlightBook = ViewBindings.findChildViewById(rootView, id);
      if (lottieFlightBook == null) {
        break missingId;
      }

      id = R.id.relCreditCardDetailsDialog;
      RelativeLayout relCreditCardDetailsDialog = ViewBindings.findChildViewById(rootView, id);
      if (relCreditCardDetailsDialog == null) {
        break missingId;
      }

      id = R.id.relPaymentType;
      RelativeLayout relPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (relPaymentType == null) {
        break missingId;
      }

      id = R.id.relSadadPayDialog;
      RelativeLayout relSadadPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (relSadadPayDialog == null) {
        break missingId;
      }

      id = R.id.relWalletPayDialog;
      RelativeLayout relWalletPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (relWalletPayDialog == null) {
        break missingId;
      }

      id = R.id.tvwEndsInCardNumDialog;
      TextView tvwEndsInCardNumDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvwEndsInCardNumDialog == null) {
        break missingId;
      }

      id = R.id.tvwOptionalMessage;
      TextView tvwOptionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwOptionalMessage == null) {
        break missingId;
      }

      id = R.id.tvwPaymentSuccess;
      TextView tvwPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.tvwSadadEsalLabel;
      TextView tvwSadadEsalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSadadEsalLabel == null) {
        break missingId;
      }

      id = R.id.tvwSuccessMessage;
      TextView tvwSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwSuccessMessage == null) {
        break missingId;
      }

      id = R.id.tvwWalletLabel;
      TextView tvwWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views, so every field of the result is
      // non-null.
      return new DialogSuccessPaymentLayoutBinding((RelativeLayout) rootView, btnCloseDialog,
          imgCardLogo, imgSadadLogo, imgWalletPayDialog, lottieFlightBook,
          relCreditCardDetailsDialog, relPaymentType, relSadadPayDialog, relWalletPayDialog,
          tvwEndsInCardNumDialog, tvwOptionalMessage, tvwPaymentSuccess, tvwSadadEsalLabel,
          tvwSuccessMessage, tvwWalletLabel);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull contract, and the failure
    // shows at bind or inflate time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
