/*
 * Binds the hotel booking success dialog layout, exposing its button, Lottie animation view, root
 * and five text views as typed fields. inflate builds the tree from
 * dialog_success_hotel_booking_layout and calls bind. bind resolves six children by id in order
 * and throws at the first absent one. The remaining field, relativeLayoutMain, is the root view
 * itself rather than a child, so it and rootView always name the same object.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;

public final class DialogSuccessHotelBookingLayoutBinding implements ViewBinding {
  /**
   * Same object as relativeLayoutMain; exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSeeDetails;

  /**
   * Typed as the Lottie library's animation view, so a view of another type under this id makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieHotelBooked;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwDateCheckInHotel;

  @NonNull
  public final TextView tvwHotelBooked;

  @NonNull
  public final TextView tvwHotelNameBooked;

  @NonNull
  public final TextView tvwRoomsAndNight;

  @NonNull
  public final TextView tvwSuccessBookingMessage;

  private DialogSuccessHotelBookingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSeeDetails, @NonNull LottieAnimationView lottieHotelBooked,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView tvwDateCheckInHotel,
      @NonNull TextView tvwHotelBooked, @NonNull TextView tvwHotelNameBooked,
      @NonNull TextView tvwRoomsAndNight, @NonNull TextView tvwSuccessBookingMessage) {
    this.rootView = rootView;
    this.btnSeeDetails = btnSeeDetails;
    this.lottieHotelBooked = lottieHotelBooked;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwDateCheckInHotel = tvwDateCheckInHotel;
    this.tvwHotelBooked = tvwHotelBooked;
    this.tvwHotelNameBooked = tvwHotelNameBooked;
    this.tvwRoomsAndNight = tvwRoomsAndNight;
    this.tvwSuccessBookingMessage = tvwSuccessBookingMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessHotelBookingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout parameters are not resolved against a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessHotelBookingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so the binding always wraps the inflated root. A
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_success_hotel_booking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessHotelBookingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups start with btnSeeDetails and lottieHotelBooked. id is set before each one, so a
    // break leaves it naming the missing view.
    missingId: {
      id = R.id.btnSeeDetails;
      Button btnSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeDetails == null) {
        break missingId;
      }

      id = R.id.lottieHotelBooked;
      LottieAnimationView lottieHotelBooked = ViewBindings.findChildViewById(rootView, id);
      if (lottieHotelBooked == null) {
        break missingId;
      }

      // The root is cast, not searched for, and id is left unchanged. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      // The five text views are checked in declaration order; only the first absent one is ever
      // reported.
      id = R.id.tvwDateCheckInHotel;
      TextView tvwDateCheckInHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDateCheckInHotel == null) {
        break missingId;
      }

      id = R.id.tvwHotelBooked;
      TextView tvwHotelBooked = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelBooked == null) {
        break missingId;
      }

      id = R.id.tvwHotelNameBooked;
      TextView tvwHotelNameBooked = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelNameBooked == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNight;
      TextView tvwRoomsAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomsAndNight == null) {
        break missingId;
      }

      id = R.id.tvwSuccessBookingMessage;
      TextView tvwSuccessBookingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwSuccessBookingMessage == null) {
        break missingId;
      }

      // rootView fills both the rootView and relativeLayoutMain parameters.
      return new DialogSuccessHotelBookingLayoutBinding((RelativeLayout) rootView, btnSeeDetails,
          lottieHotelBooked, relativeLayoutMain, tvwDateCheckInHotel, tvwHotelBooked,
          tvwHotelNameBooked, tvwRoomsAndNight, tvwSuccessBookingMessage);
    }
    // Reached only after a break. getResourceName expands id to a name of the form
    // package:id/tvwRoomsAndNight when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
