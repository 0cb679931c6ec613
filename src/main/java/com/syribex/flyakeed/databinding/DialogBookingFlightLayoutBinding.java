/*
 * Binds dialog_booking_flight_layout, exposing an image, a Lottie animation, four RelativeLayout
 * sections and eight text views as final fields. inflate creates the tree and passes it to bind,
 * which resolves every view in field order before calling the private constructor. relContainer is
 * not looked up by id; it is the root itself, so it and getRoot() return the same object. A
 * missing child makes bind throw with that view's resource name, and no partial binding is ever
 * returned.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;

public final class DialogBookingFlightLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final LottieAnimationView lottieFlightBook;

  /**
   * Shares its reference with rootView, so changes made through relContainer and through getRoot()
   * act on one view.
   */
  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relRoutes;

  @NonNull
  public final RelativeLayout relToCountry;

  @NonNull
  public final TextView tvwAdditionalLegCount;

  @NonNull
  public final TextView tvwBookingYourFlight;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwDateDuration;

  @NonNull
  public final TextView tvwWaitLabel;

  /**
   * Stores the fifteen references as given without checks; the only shown caller is bind, which
   * passes them only after every lookup succeeded.
   */
  private DialogBookingFlightLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPlaneDepart, @NonNull LottieAnimationView lottieFlightBook,
      @NonNull RelativeLayout relContainer, @NonNull RelativeLayout relFromCountry,
      @NonNull RelativeLayout relRoutes, @NonNull RelativeLayout relToCountry,
      @NonNull TextView tvwAdditionalLegCount, @NonNull TextView tvwBookingYourFlight,
      @NonNull TextView tvwCityFrom, @NonNull TextView tvwCityFullFrom,
      @NonNull TextView tvwCityFullTo, @NonNull TextView tvwCityTo, @NonNull TextView tvwDateDuration,
      @NonNull TextView tvwWaitLabel) {
    this.rootView = rootView;
    this.imgPlaneDepart = imgPlaneDepart;
    this.lottieFlightBook = lottieFlightBook;
    this.relContainer = relContainer;
    this.relFromCountry = relFromCountry;
    this.relRoutes = relRoutes;
    this.relToCountry = relToCountry;
    this.tvwAdditionalLegCount = tvwAdditionalLegCount;
    this.tvwBookingYourFlight = tvwBookingYourFlight;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwDateDuration = tvwDateDuration;
    this.tvwWaitLabel = tvwWaitLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingFlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingFlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the right layout parameters, while attaching stays a
    // separate step below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_booking_flight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingFlightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen id lookups run in field order; the first that returns null sets id and leaves the
    // block, skipping the rest.
    missingId: {
      ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, R.id.imgPlaneDepart);
      if (imgPlaneDepart == null) {
        id = R.id.imgPlaneDepart;
        break missingId;
      }
      LottieAnimationView lottieFlightBook = ViewBindings.findChildViewById(rootView, R.id.lottieFlightBook);
      if (lottieFlightBook == null) {
        id = R.id.lottieFlightBook;
        break missingId;
      }
      // The root view itself is the container
      RelativeLayout relContainer = (RelativeLayout) rootView;
      // The root was already cast above, so a root that is not a RelativeLayout throws
      // ClassCastException before this and the remaining lookups run.
      RelativeLayout relFromCountry = ViewBindings.findChildViewById(rootView, R.id.relFromCountry);
      if (relFromCountry == null) {
        id = R.id.relFromCountry;
        break missingId;
      }
      RelativeLayout relRoutes = ViewBindings.findChildViewById(rootView, R.id.relRoutes);
      if (relRoutes == null) {
        id = R.id.relRoutes;
        break missingId;
      }
      RelativeLayout relToCountry = ViewBindings.findChildViewById(rootView, R.id.relToCountry);
      if (relToCountry == null) {
        id = R.id.relToCountry;
        break missingId;
      }
      // From here eight text views are resolved in turn; for example, if tvwCityTo and
      // tvwDateDuration were both absent, only tvwCityTo would be reported because its check comes
      // first.
      TextView tvwAdditionalLegCount = ViewBindings.findChildViewById(rootView, R.id.tvwAdditionalLegCount);
      if (tvwAdditionalLegCount == null) {
        id = R.id.tvwAdditionalLegCount;
        break missingId;
      }
      TextView tvwBookingYourFlight = ViewBindings.findChildViewById(rootView, R.id.tvwBookingYourFlight);
      if (tvwBookingYourFlight == null) {
        id = R.id.tvwBookingYourFlight;
        break missingId;
      }
      TextView tvwCityFrom = ViewBindings.findChildViewById(rootView, R.id.tvwCityFrom);
      if (tvwCityFrom == null) {
        id = R.id.tvwCityFrom;
        break missingId;
      }
      TextView tvwCityFullFrom = ViewBindings.findChildViewById(rootView, R.id.tvwCityFullFrom);
      if (tvwCityFullFrom == null) {
        id = R.id.tvwCityFullFrom;
        break missingId;
      }
      TextView tvwCityFullTo = ViewBindings.findChildViewById(rootView, R.id.tvwCityFullTo);
      if (tvwCityFullTo == null) {
        id = R.id.tvwCityFullTo;
        break missingId;
      }
      TextView tvwCityTo = ViewBindings.findChildViewById(rootView, R.id.tvwCityTo);
      if (tvwCityTo == null) {
        id = R.id.tvwCityTo;
        break missingId;
      }
      TextView tvwDateDuration = ViewBindings.findChildViewById(rootView, R.id.tvwDateDuration);
      if (tvwDateDuration == null) {
        id = R.id.tvwDateDuration;
        break missingId;
      }
      TextView tvwWaitLabel = ViewBindings.findChildViewById(rootView, R.id.tvwWaitLabel);
      if (tvwWaitLabel == null) {
        id = R.id.tvwWaitLabel;
        break missingId;
      }
      // The first two RelativeLayout arguments are the same object, one filling rootView and the
      // other relContainer.
      return new DialogBookingFlightLayoutBinding((RelativeLayout) rootView, imgPlaneDepart,
          lottieFlightBook, relContainer, relFromCountry, relRoutes, relToCountry,
          tvwAdditionalLegCount, tvwBookingYourFlight, tvwCityFrom, tvwCityFullFrom, tvwCityFullTo,
          tvwCityTo, tvwDateDuration, tvwWaitLabel);
    }
    // Only reached via a break, so id names the first view that failed; its resource name makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
