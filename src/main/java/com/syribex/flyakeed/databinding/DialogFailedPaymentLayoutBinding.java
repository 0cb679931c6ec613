/*
 * Binds the failed-payment dialog layout to typed references to its views, so callers can reach
 * each view without looking it up themselves. Callers either inflate the layout, optionally into a
 * parent, or pass an already inflated root to bind. Both paths end in bind, which looks up twelve
 * child views by ID in a fixed order and builds the holder only when every one is found. The first
 * absent view stops binding with a NullPointerException that names its resource. getRoot returns
 * the RelativeLayout the caller shows or attaches.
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

import com.syribex.flyakeed.R;

public final class DialogFailedPaymentLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, handed out only through getRoot. bind casts the root it is given to
   * RelativeLayout, so a root of any other type fails at that cast with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdateCc;

  @NonNull
  public final ImageView imgBookSuccess;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgInvalidCardIcon;

  @NonNull
  public final RelativeLayout relCardFailedDetails;

  @NonNull
  public final RelativeLayout relCardPaymentDetails;

  @NonNull
  public final RelativeLayout relInvalidCard;

  @NonNull
  public final TextView tvwCreditCardNumber;

  @NonNull
  public final TextView tvwFlightBooked;

  @NonNull
  public final TextView tvwInvalidCardLabel;

  @NonNull
  public final TextView tvwPayAmount;

  @NonNull
  public final TextView tvwPaymentSuccess;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * null. All fields are final and keep pointing at the same views for the life of the holder.
   */
  private DialogFailedPaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdateCc, @NonNull ImageView imgBookSuccess,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgInvalidCardIcon,
      @NonNull RelativeLayout relCardFailedDetails, @NonNull RelativeLayout relCardPaymentDetails,
      @NonNull RelativeLayout relInvalidCard, @NonNull TextView tvwCreditCardNumber,
      @NonNull TextView tvwFlightBooked, @NonNull TextView tvwInvalidCardLabel,
      @NonNull TextView tvwPayAmount, @NonNull TextView tvwPaymentSuccess) {
    this.rootView = rootView;
    this.btnUpdateCc = btnUpdateCc;
    this.imgBookSuccess = imgBookSuccess;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgInvalidCardIcon = imgInvalidCardIcon;
    this.relCardFailedDetails = relCardFailedDetails;
    this.relCardPaymentDetails = relCardPaymentDetails;
    this.relInvalidCard = relInvalidCard;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwFlightBooked = tvwFlightBooked;
    this.tvwInvalidCardLabel = tvwInvalidCardLabel;
    this.tvwPayAmount = tvwPayAmount;
    this.tvwPaymentSuccess = tvwPaymentSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogFailedPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The inflater gets false, so parent only
    // supplies the root's layout parameters, and attaching happens in the explicit addView below.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_failed_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedPaymentLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the ID of the
    // view that was not found, and the error path reports that ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and only reaching its
    // end returns a binding. Lookups stop at the first miss: if btnUpdateCc is found but
    // imgBookSuccess is not, id equals R.id.imgBookSuccess and the ten later views are never
    // checked.
    missingId: {
      id = R.id.btnUpdateCc;
      // The generic result of findChildViewById is inferred from the variable's type. A view of
      // some other class under this ID therefore fails with ClassCastException rather than
      // returning null.
      Button btnUpdateCc = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCc == null) {
        break missingId;
      }

      id = R.id.imgBookSuccess;
      ImageView imgBookSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgBookSuccess == null) {
        break missingId;
      }

      id = R.id.imgCreditCardPaymentIcon;
      ImageView imgCreditCardPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.imgInvalidCardIcon;
      ImageView imgInvalidCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInvalidCardIcon == null) {
        break missingId;
      }

      id = R.id.relCardFailedDetails;
      RelativeLayout relCardFailedDetails = ViewBindings.findChildViewById(rootView, id);
      if (relCardFailedDetails == null) {
        break missingId;
      }

      id = R.id.relCardPaymentDetails;
      RelativeLayout relCardPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (relCardPaymentDetails == null) {
        break missingId;
      }

      id = R.id.relInvalidCard;
      RelativeLayout relInvalidCard = ViewBindings.findChildViewById(rootView, id);
      if (relInvalidCard == null) {
        break missingId;
      }

      id = R.id.tvwCreditCardNumber;
      TextView tvwCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.tvwFlightBooked;
      TextView tvwFlightBooked = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightBooked == null) {
        break missingId;
      }

      id = R.id.tvwInvalidCardLabel;
      TextView tvwInvalidCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwInvalidCardLabel == null) {
        break missingId;
      }

      id = R.id.tvwPayAmount;
      TextView tvwPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwPayAmount == null) {
        break missingId;
      }

      id = R.id.tvwPaymentSuccess;
      TextView tvwPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentSuccess == null) {
        break missingId;
      }

      return new DialogFailedPaymentLayoutBinding((RelativeLayout) rootView, btnUpdateCc,
          imgBookSuccess, imgCreditCardPaymentIcon, imgInvalidCardIcon, relCardFailedDetails,
          relCardPaymentDetails, relInvalidCard, tvwCreditCardNumber, tvwFlightBooked,
          tvwInvalidCardLabel, tvwPayAmount, tvwPaymentSuccess);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, so the
    // message names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
