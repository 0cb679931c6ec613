/*
 * Binds the ticket-issuing dialog layout: a LottieAnimationView and four text views under a
 * RelativeLayout root. Callers get a binding either through inflate, which builds the views from
 * the layout and passes the root to bind, or by calling bind directly on a view that is already
 * inflated. bind resolves the five children in the order the fields are declared and stops at the
 * first one that is absent. Only a complete set yields a binding, whose public fields can then be
 * used straight away.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;

/**
 * @noinspection unchecked
 */
public final class DialogIssuingTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Animation view from the Lottie library. The binding only holds a reference to it and does not
   * start or configure it.
   */
  @NonNull
  public final LottieAnimationView lottieFlightBook;

  @NonNull
  public final TextView tvwBookingYourFlight;

  @NonNull
  public final TextView tvwNumberPassengers;

  @NonNull
  public final TextView tvwPassengerTypes;

  @NonNull
  public final TextView tvwWaitLabel;

  /**
   * Private constructor. bind has null-checked every argument before it gets here.
   */
  private DialogIssuingTicketLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieFlightBook, @NonNull TextView tvwBookingYourFlight,
      @NonNull TextView tvwNumberPassengers, @NonNull TextView tvwPassengerTypes,
      @NonNull TextView tvwWaitLabel) {
    this.rootView = rootView;
    this.lottieFlightBook = lottieFlightBook;
    this.tvwBookingYourFlight = tvwBookingYourFlight;
    this.tvwNumberPassengers = tvwNumberPassengers;
    this.tvwPassengerTypes = tvwPassengerTypes;
    this.tvwWaitLabel = tvwWaitLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIssuingTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container, so the result is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIssuingTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind later casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_issuing_ticket_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIssuingTicketLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break skips the remaining lookups, leaving id at the one that failed. For example, a
    // layout that lacks only tvwWaitLabel passes the first four checks, fails on the fifth, and
    // the message reports tvwWaitLabel.
    missingId: {
      id = R.id.lottieFlightBook;
      LottieAnimationView lottieFlightBook = ViewBindings.findChildViewById(rootView, id);
      if (lottieFlightBook == null) {
        break missingId;
      }

      id = R.id.tvwBookingYourFlight;
      TextView tvwBookingYourFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingYourFlight == null) {
        break missingId;
      }

      id = R.id.tvwNumberPassengers;
      TextView tvwNumberPassengers = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberPassengers == null) {
        break missingId;
      }

      id = R.id.tvwPassengerTypes;
      TextView tvwPassengerTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvwPassengerTypes == null) {
        break missingId;
      }

      id = R.id.tvwWaitLabel;
      TextView tvwWaitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwWaitLabel == null) {
        break missingId;
      }

      // All five views have been found at this point. A root that is not a RelativeLayout makes
      // the cast throw ClassCastException.
      return new DialogIssuingTicketLayoutBinding((RelativeLayout) rootView, lottieFlightBook,
          tvwBookingYourFlight, tvwNumberPassengers, tvwPassengerTypes, tvwWaitLabel);
    }
    // The id is resolved through the root view's own resources, so the message shows the full
    // resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
