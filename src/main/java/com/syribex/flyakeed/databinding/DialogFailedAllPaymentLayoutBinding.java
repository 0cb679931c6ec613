/*
 * Holds the views of the payment failure dialog layout: a change-payment-method button, a failure
 * image, a card details container, and three text views for the label, sub message and amount.
 * inflate builds the tree from the layout resource and hands its root to bind; bind resolves the
 * six children in declaration order and returns a binding holding them, or throws naming the first
 * ID it could not find. Views are reached through the public final fields, and the root only
 * through getRoot.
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

public final class DialogFailedAllPaymentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than the plain View of the interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangePaymentMethod;

  @NonNull
  public final ImageView imgPaymentFailed;

  @NonNull
  public final RelativeLayout relCardPaymentDetails;

  @NonNull
  public final TextView tvwFailedSubMessage;

  @NonNull
  public final TextView tvwPayAmount;

  @NonNull
  public final TextView tvwPaymentFailedLabel;

  private DialogFailedAllPaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangePaymentMethod, @NonNull ImageView imgPaymentFailed,
      @NonNull RelativeLayout relCardPaymentDetails, @NonNull TextView tvwFailedSubMessage,
      @NonNull TextView tvwPayAmount, @NonNull TextView tvwPaymentFailedLabel) {
    this.rootView = rootView;
    this.btnChangePaymentMethod = btnChangePaymentMethod;
    this.imgPaymentFailed = imgPaymentFailed;
    this.relCardPaymentDetails = relCardPaymentDetails;
    this.tvwFailedSubMessage = tvwFailedSubMessage;
    this.tvwPayAmount = tvwPayAmount;
    this.tvwPaymentFailedLabel = tvwPaymentFailedLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedAllPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, so callers that attach must
   * pass the container.
   */
  @NonNull
  public static DialogFailedAllPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_failed_all_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedAllPaymentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    // Lookups run in the same order as the fields, so when several views are absent the error
    // names the earliest one, starting with btnChangePaymentMethod.
    missingId: {
      id = R.id.btnChangePaymentMethod;
      Button btnChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.imgPaymentFailed;
      ImageView imgPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentFailed == null) {
        break missingId;
      }

      id = R.id.relCardPaymentDetails;
      RelativeLayout relCardPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (relCardPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tvwFailedSubMessage;
      TextView tvwFailedSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwFailedSubMessage == null) {
        break missingId;
      }

      id = R.id.tvwPayAmount;
      TextView tvwPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwPayAmount == null) {
        break missingId;
      }

      id = R.id.tvwPaymentFailedLabel;
      TextView tvwPaymentFailedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentFailedLabel == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout and is reached only
      // after all six lookups succeed.
      return new DialogFailedAllPaymentLayoutBinding((RelativeLayout) rootView,
          btnChangePaymentMethod, imgPaymentFailed, relCardPaymentDetails, tvwFailedSubMessage,
          tvwPayAmount, tvwPaymentFailedLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
