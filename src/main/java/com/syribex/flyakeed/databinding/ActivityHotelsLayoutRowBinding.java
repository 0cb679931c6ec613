/*
 * Binds one hotel row layout to typed references. The layout is a RelativeLayout root holding a
 * card, a rounded image, a rating bar, three shimmer containers, three inner RelativeLayouts, six
 * text views and four plain views. Both inflate methods end in bind, which looks up nineteen
 * children by id in a fixed order. It stops at the first missing one and throws with its resource
 * name, or else passes them all to the private constructor. Fields are final and public, and the
 * root is reachable only through getRoot.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityHotelsLayoutRowBinding implements ViewBinding {
  /**
   * The root is kept only in this private field and is not exposed as a public one, so getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardHotelRow;

  @NonNull
  public final RoundedImageView imgHotel;

  /**
   * Typed as plain View, like viewCircleLeft, viewCircleRight and vwCardBg, so bind accepts any
   * view class under this id; a caller needing a subtype has to cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RatingBar rbarHotel;

  @NonNull
  public final RelativeLayout relCardHotelRow;

  @NonNull
  public final RelativeLayout relHotelDetails;

  @NonNull
  public final RelativeLayout relHotelPrice;

  /**
   * Each of the three shimmer containers is its own reference, so the placeholders for location,
   * price and image can be handled independently.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerHotelLocation;

  @NonNull
  public final ShimmerFrameLayout shimmerHotelPrice;

  @NonNull
  public final ShimmerFrameLayout shimmerImageHotel;

  @NonNull
  public final TextView tvwHotelCurrency;

  @NonNull
  public final TextView tvwHotelLocation;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwHotelPrice;

  @NonNull
  public final TextView tvwNightAndRoom;

  @NonNull
  public final TextView tvwOriginalPrice;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwCardBg;

  /**
   * Private; receives the nineteen views in the order bind found them, each already checked for
   * null.
   */
  private ActivityHotelsLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardHotelRow, @NonNull RoundedImageView imgHotel, @NonNull View line,
      @NonNull RatingBar rbarHotel, @NonNull RelativeLayout relCardHotelRow,
      @NonNull RelativeLayout relHotelDetails, @NonNull RelativeLayout relHotelPrice,
      @NonNull ShimmerFrameLayout shimmerHotelLocation,
      @NonNull ShimmerFrameLayout shimmerHotelPrice,
      @NonNull ShimmerFrameLayout shimmerImageHotel, @NonNull TextView tvwHotelCurrency,
      @NonNull TextView tvwHotelLocation, @NonNull TextView tvwHotelName,
      @NonNull TextView tvwHotelPrice, @NonNull TextView tvwNightAndRoom,
      @NonNull TextView tvwOriginalPrice, @NonNull View viewCircleLeft,
      @NonNull View viewCircleRight, @NonNull View vwCardBg) {
    this.rootView = rootView;
    this.cardHotelRow = cardHotelRow;
    this.imgHotel = imgHotel;
    this.line = line;
    this.rbarHotel = rbarHotel;
    this.relCardHotelRow = relCardHotelRow;
    this.relHotelDetails = relHotelDetails;
    this.relHotelPrice = relHotelPrice;
    this.shimmerHotelLocation = shimmerHotelLocation;
    this.shimmerHotelPrice = shimmerHotelPrice;
    this.shimmerImageHotel = shimmerImageHotel;
    this.tvwHotelCurrency = tvwHotelCurrency;
    this.tvwHotelLocation = tvwHotelLocation;
    this.tvwHotelName = tvwHotelName;
    this.tvwHotelPrice = tvwHotelPrice;
    this.tvwNightAndRoom = tvwNightAndRoom;
    this.tvwOriginalPrice = tvwOriginalPrice;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwCardBg = vwCardBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, so its XML layout_
   * attributes take effect only after the row is added to a parent.
   */
  @NonNull
  public static ActivityHotelsLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelsLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the row as the returned view while the parent still supplies its
    // layout params; the row is then attached by hand below.
    View root = inflater.inflate(R.layout.activity_hotels_layout_row, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelsLayoutRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups only need rootView to contain the children; its type is not checked until the
    // constructor call at the end of this block.
    missingId: {
      // Assigning id before each lookup lets the code after the block report the right name. A new
      // lookup must follow the same assign-then-check pattern, or the message would name the wrong
      // id.
      id = R.id.cardHotelRow;
      CardView cardHotelRow = ViewBindings.findChildViewById(rootView, id);
      if (cardHotelRow == null) {
        break missingId;
      }

      id = R.id.imgHotel;
      RoundedImageView imgHotel = ViewBindings.findChildViewById(rootView, id);
      if (imgHotel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rbarHotel;
      RatingBar rbarHotel = ViewBindings.findChildViewById(rootView, id);
      if (rbarHotel == null) {
        break missingId;
      }

      id = R.id.relCardHotelRow;
      RelativeLayout relCardHotelRow = ViewBindings.findChildViewById(rootView, id);
      if (relCardHotelRow == null) {
        break missingId;
      }

      id = R.id.relHotelDetails;
      RelativeLayout relHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (relHotelDetails == null) {
        break missingId;
      }

      id = R.id.relHotelPrice;
      RelativeLayout relHotelPrice = ViewBindings.findChildViewById(rootView, id);
      if (relHotelPrice == null) {
        break missingId;
      }

      // The shimmer containers are checked in this order, so if several are missing, the error
      // names shimmerHotelLocation first.
      id = R.id.shimmerHotelLocation;
      ShimmerFrameLayout shimmerHotelLocation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHotelLocation == null) {
        break missingId;
      }

      id = R.id.shimmerHotelPrice;
      ShimmerFrameLayout shimmerHotelPrice = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHotelPrice == null) {
        break missingId;
      }

      id = R.id.shimmerImageHotel;
      ShimmerFrameLayout shimmerImageHotel = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImageHotel == null) {
        break missingId;
      }

      id = R.id.tvwHotelCurrency;
      TextView tvwHotelCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelCurrency == null) {
        break missingId;
      }

      id = R.id.tvwHotelLocation;
      TextView tvwHotelLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelLocation == null) {
        break missingId;
      }

      id = R.id.tvwHotelName;
      TextView tvwHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelName == null) {
        break missingId;
      }

      id = R.id.tvwHotelPrice;
      TextView tvwHotelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelPrice == null) {
        break missingId;
      }

      id = R.id.tvwNightAndRoom;
      TextView tvwNightAndRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvwNightAndRoom == null) {
        break missingId;
      }

      id = R.id.tvwOriginalPrice;
      TextView tvwOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwOriginalPrice == null) {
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

      id = R.id.vwCardBg;
      View vwCardBg = ViewBindings.findChildViewById(rootView, id);
      if (vwCardBg == null) {
        break missingId;
      }

      // The root cast runs only here, after every lookup has succeeded. A root of another type
      // therefore throws ClassCastException only when no child is missing; otherwise the
      // missing-view error wins.
      return new ActivityHotelsLayoutRowBinding((RelativeLayout) rootView, cardHotelRow, imgHotel,
          line, rbarHotel, relCardHotelRow, relHotelDetails, relHotelPrice, shimmerHotelLocation,
          shimmerHotelPrice, shimmerImageHotel, tvwHotelCurrency, tvwHotelLocation, tvwHotelName,
          tvwHotelPrice, tvwNightAndRoom, tvwOriginalPrice, viewCircleLeft, viewCircleRight,
          vwCardBg);
    }
    // id is the last one assigned, which is exactly the one not found. getResourceName renders it
    // as package:id/name, e.g. "com.syribex.flyakeed:id/vwCardBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
