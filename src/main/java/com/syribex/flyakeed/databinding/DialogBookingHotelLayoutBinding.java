/*
 * Binds dialog_booking_hotel_layout, exposing a Lottie animation and four text views plus the
 * RelativeLayout root, which is also stored as relativeLayoutMain. inflate creates the tree and
 * hands it to bind, which looks up each child in field order and builds the binding only when all
 * are present. A missing child makes bind throw naming it, so callers never receive a partial
 * binding.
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

public final class DialogBookingHotelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieFlightBook;

  /**
   * Holds the same object as rootView, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwBookingHotel;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwNightAndRoom;

  @NonNull
  public final TextView tvwWaitLabel;

  /**
   * The private constructor only copies references; bind, its only shown caller, guarantees each
   * one is non-null before calling it.
   */
  private DialogBookingHotelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieFlightBook, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull TextView tvwBookingHotel, @NonNull TextView tvwHotelName,
      @NonNull TextView tvwNightAndRoom, @NonNull TextView tvwWaitLabel) {
    this.rootView = rootView;
    this.lottieFlightBook = lottieFlightBook;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwBookingHotel = tvwBookingHotel;
    this.tvwHotelName = tvwHotelName;
    this.tvwNightAndRoom = tvwNightAndRoom;
    this.tvwWaitLabel = tvwWaitLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingHotelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingHotelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root suitable layout parameters
    // while leaving attaching to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_booking_hotel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingHotelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with its id
    // recorded.
    missingId: {
      LottieAnimationView lottieFlightBook = ViewBindings.findChildViewById(rootView, R.id.lottieFlightBook);
      if (lottieFlightBook == null) {
        id = R.id.lottieFlightBook;
        break missingId;
      }
      // The root view itself is the main layout
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;
      // The root has been cast by this point, so a root of another type throws ClassCastException
      // before these text-view lookups run.
      TextView tvwBookingHotel = ViewBindings.findChildViewById(rootView, R.id.tvwBookingHotel);
      if (tvwBookingHotel == null) {
        id = R.id.tvwBookingHotel;
        break missingId;
      }
      TextView tvwHotelName = ViewBindings.findChildViewById(rootView, R.id.tvwHotelName);
      if (tvwHotelName == null) {
        id = R.id.tvwHotelName;
        break missingId;
      }
      TextView tvwNightAndRoom = ViewBindings.findChildViewById(rootView, R.id.tvwNightAndRoom);
      if (tvwNightAndRoom == null) {
        id = R.id.tvwNightAndRoom;
        break missingId;
      }
      // tvwWaitLabel is checked last, so it is reported only when every earlier view was found.
      TextView tvwWaitLabel = ViewBindings.findChildViewById(rootView, R.id.tvwWaitLabel);
      if (tvwWaitLabel == null) {
        id = R.id.tvwWaitLabel;
        break missingId;
      }
      return new DialogBookingHotelLayoutBinding((RelativeLayout) rootView, lottieFlightBook,
          relativeLayoutMain, tvwBookingHotel, tvwHotelName, tvwNightAndRoom, tvwWaitLabel);
    }
    // id always holds the first failed lookup here; converting it to a resource name makes the
    // NullPointerException message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
