/*
 * Wraps the hotel_booking_layout_row layout in an object whose fields point straight at its child
 * views, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up fifteen children by id in a fixed order and stops
 * at the first one not found. A binding is built only when every lookup succeeds, so each public
 * field holds a view from the same tree that getRoot returns. The layout root must be a
 * RelativeLayout, and it also fills the hotelBookingLayoutRow field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HotelBookingLayoutRowBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is the same object as hotelBookingLayoutRow; bind casts the
   * passed root to RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardHotelBooking;

  /**
   * This field is not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout hotelBookingLayoutRow;

  @NonNull
  public final ImageView imgCorpHotelBookingLogo;

  @NonNull
  public final RoundedImageView imgHotelBooked;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relBookingHotelDetails;

  @NonNull
  public final RelativeLayout relHotelBooking;

  @NonNull
  public final TextView tvwHotelBookingPrice;

  @NonNull
  public final TextView tvwHotelBookingStatus;

  @NonNull
  public final TextView tvwHotelDuration;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwHotelNumOfRoomAndNight;

  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwSpace;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup returned a
   * view, so no argument is null.
   */
  private HotelBookingLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardHotelBooking, @NonNull RelativeLayout hotelBookingLayoutRow,
      @NonNull ImageView imgCorpHotelBookingLogo, @NonNull RoundedImageView imgHotelBooked,
      @NonNull View line, @NonNull RelativeLayout relBookingHotelDetails,
      @NonNull RelativeLayout relHotelBooking, @NonNull TextView tvwHotelBookingPrice,
      @NonNull TextView tvwHotelBookingStatus, @NonNull TextView tvwHotelDuration,
      @NonNull TextView tvwHotelName, @NonNull TextView tvwHotelNumOfRoomAndNight,
      @NonNull View viewBackgroundColor, @NonNull View viewCircleLeft,
      @NonNull View viewCircleRight, @NonNull View vwSpace) {
    this.rootView = rootView;
    this.cardHotelBooking = cardHotelBooking;
    this.hotelBookingLayoutRow = hotelBookingLayoutRow;
    this.imgCorpHotelBookingLogo = imgCorpHotelBookingLogo;
    this.imgHotelBooked = imgHotelBooked;
    this.line = line;
    this.relBookingHotelDetails = relBookingHotelDetails;
    this.relHotelBooking = relHotelBooking;
    this.tvwHotelBookingPrice = tvwHotelBookingPrice;
    this.tvwHotelBookingStatus = tvwHotelBookingStatus;
    this.tvwHotelDuration = tvwHotelDuration;
    this.tvwHotelName = tvwHotelName;
    this.tvwHotelNumOfRoomAndNight = tvwHotelNumOfRoomAndNight;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwSpace = vwSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelBookingLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelBookingLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given is used only to build layout params for the root. Passing false keeps the
    // inflater returning the root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.hotel_booking_layout_row, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelBookingLayoutRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardHotelBooking;
      // findChildViewById searches the views below rootView, and its result is cast to CardView
      // here. A view with this id but another type therefore throws ClassCastException instead of
      // reaching the null check.
      CardView cardHotelBooking = ViewBindings.findChildViewById(rootView, id);
      if (cardHotelBooking == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout hotelBookingLayoutRow = (RelativeLayout) rootView;

      id = R.id.imgCorpHotelBookingLogo;
      ImageView imgCorpHotelBookingLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCorpHotelBookingLogo == null) {
        break missingId;
      }

      id = R.id.imgHotelBooked;
      RoundedImageView imgHotelBooked = ViewBindings.findChildViewById(rootView, id);
      if (imgHotelBooked == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.relBookingHotelDetails;
      RelativeLayout relBookingHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (relBookingHotelDetails == null) {
        break missingId;
      }

      id = R.id.relHotelBooking;
      RelativeLayout relHotelBooking = ViewBindings.findChildViewById(rootView, id);
      if (relHotelBooking == null) {
        break missingId;
      }

      id = R.id.tvwHotelBookingPrice;
      TextView tvwHotelBookingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelBookingPrice == null) {
        break missingId;
      }

      id = R.id.tvwHotelBookingStatus;
      TextView tvwHotelBookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelBookingStatus == null) {
        break missingId;
      }

      id = R.id.tvwHotelDuration;
      TextView tvwHotelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelDuration == null) {
        break missingId;
      }

      id = R.id.tvwHotelName;
      TextView tvwHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelName == null) {
        break missingId;
      }

      id = R.id.tvwHotelNumOfRoomAndNight;
      TextView tvwHotelNumOfRoomAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelNumOfRoomAndNight == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.viewCircleLeft;
      View viewCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleLeft == null) {
        break missingId;
      }

      id = R.id.viewCircleRight;
      View viewCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleRight == null) {
        break missingId;
      }

      id = R.id.vwSpace;
      View vwSpace = ViewBindings.findChildViewById(rootView, id);
      if (vwSpace == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. When several views are absent, the
      // order of the checks above decides which one is reported.
      return new HotelBookingLayoutRowBinding((RelativeLayout) rootView, cardHotelBooking,
          hotelBookingLayoutRow, imgCorpHotelBookingLogo, imgHotelBooked, line,
          relBookingHotelDetails, relHotelBooking, tvwHotelBookingPrice, tvwHotelBookingStatus,
          tvwHotelDuration, tvwHotelName, tvwHotelNumOfRoomAndNight, viewBackgroundColor,
          viewCircleLeft, viewCircleRight, vwSpace);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the
    // package:type/name form. For example, a missing tvwHotelName gives a message ending in
    // id/tvwHotelName.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure comes out of bind as a NullPointerException, at bind time rather than at a later
    // field access. Nothing is cached, so each bind call repeats every lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
