/*
 * Gives typed access to the sixteen views of an available-room row. They include images, a nested
 * RelativeLayout, two shimmer containers, price and label TextViews, and four plain Views. Either
 * inflate overload produces the tree and calls bind, which resolves every child by id in a fixed
 * order and stops at the first absent one. Only the private constructor creates instances, and
 * only bind calls it, so every public field is non-null once an instance exists.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityHotelDetailsRoomsAvailableRowBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. It is a different object from relRoom1, which is a child
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrowSelectRoom1;

  /**
   * RoundedImageView comes from the makeramen library; the layout must declare this exact class
   * under imgRoomCapture1, or the lookup's cast fails.
   */
  @NonNull
  public final RoundedImageView imgRoomCapture1;

  @NonNull
  public final RelativeLayout relRoom1;

  /**
   * ShimmerFrameLayout is the Facebook shimmer container. shimmerHotelDesc and shimmerIsRefundable
   * are two separate instances, each found under its own id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerHotelDesc;

  @NonNull
  public final ShimmerFrameLayout shimmerIsRefundable;

  @NonNull
  public final TextView tvwNightAndRoom;

  @NonNull
  public final TextView tvwRoomCurrency1;

  @NonNull
  public final TextView tvwRoomOriginalPrice1;

  @NonNull
  public final TextView tvwRoomPrice1;

  @NonNull
  public final TextView tvwRoomRefundableLabel1;

  @NonNull
  public final TextView tvwRoomTypeLabel1;

  /**
   * vwImageViewRoom, vwLabel, vwPrice and vwRefundLabel are typed only as View. Any view class in
   * the layout satisfies their lookups.
   */
  @NonNull
  public final View vwImageViewRoom;

  @NonNull
  public final View vwLabel;

  @NonNull
  public final View vwPrice;

  @NonNull
  public final View vwRefundLabel;

  /**
   * Stores the references without checking them again, because bind has already rejected any null
   * lookup.
   */
  private ActivityHotelDetailsRoomsAvailableRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgArrowSelectRoom1, @NonNull RoundedImageView imgRoomCapture1,
      @NonNull RelativeLayout relRoom1, @NonNull ShimmerFrameLayout shimmerHotelDesc,
      @NonNull ShimmerFrameLayout shimmerIsRefundable, @NonNull TextView tvwNightAndRoom,
      @NonNull TextView tvwRoomCurrency1, @NonNull TextView tvwRoomOriginalPrice1,
      @NonNull TextView tvwRoomPrice1, @NonNull TextView tvwRoomRefundableLabel1,
      @NonNull TextView tvwRoomTypeLabel1, @NonNull View vwImageViewRoom, @NonNull View vwLabel,
      @NonNull View vwPrice, @NonNull View vwRefundLabel) {
    this.rootView = rootView;
    this.imgArrowSelectRoom1 = imgArrowSelectRoom1;
    this.imgRoomCapture1 = imgRoomCapture1;
    this.relRoom1 = relRoom1;
    this.shimmerHotelDesc = shimmerHotelDesc;
    this.shimmerIsRefundable = shimmerIsRefundable;
    this.tvwNightAndRoom = tvwNightAndRoom;
    this.tvwRoomCurrency1 = tvwRoomCurrency1;
    this.tvwRoomOriginalPrice1 = tvwRoomOriginalPrice1;
    this.tvwRoomPrice1 = tvwRoomPrice1;
    this.tvwRoomRefundableLabel1 = tvwRoomRefundableLabel1;
    this.tvwRoomTypeLabel1 = tvwRoomTypeLabel1;
    this.vwImageViewRoom = vwImageViewRoom;
    this.vwLabel = vwLabel;
    this.vwPrice = vwPrice;
    this.vwRefundLabel = vwRefundLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelDetailsRoomsAvailableRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelDetailsRoomsAvailableRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated row root rather than parent, so bind receives the view
    // that holds the row's children.
    View root = inflater.inflate(R.layout.activity_hotel_details_rooms_available_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelDetailsRoomsAvailableRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared, with id updated before each one. If
    // several views are missing, the exception names the first of them in this order.
    missingId: {
      id = R.id.imgArrowSelectRoom1;
      // findChildViewById casts its result to the variable's type. A view with this id but of
      // another class throws ClassCastException rather than taking the missing-id path.
      ImageView imgArrowSelectRoom1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowSelectRoom1 == null) {
        break missingId;
      }

      id = R.id.imgRoomCapture1;
      RoundedImageView imgRoomCapture1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomCapture1 == null) {
        break missingId;
      }

      id = R.id.relRoom1;
      // Unlike some rows in this document, the container here is a child looked up by id, not the
      // root cast to RelativeLayout.
      RelativeLayout relRoom1 = ViewBindings.findChildViewById(rootView, id);
      if (relRoom1 == null) {
        break missingId;
      }

      id = R.id.shimmerHotelDesc;
      ShimmerFrameLayout shimmerHotelDesc = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHotelDesc == null) {
        break missingId;
      }

      id = R.id.shimmerIsRefundable;
      ShimmerFrameLayout shimmerIsRefundable = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIsRefundable == null) {
        break missingId;
      }

      id = R.id.tvwNightAndRoom;
      TextView tvwNightAndRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvwNightAndRoom == null) {
        break missingId;
      }

      id = R.id.tvwRoomCurrency1;
      TextView tvwRoomCurrency1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomCurrency1 == null) {
        break missingId;
      }

      id = R.id.tvwRoomOriginalPrice1;
      TextView tvwRoomOriginalPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomOriginalPrice1 == null) {
        break missingId;
      }

      id = R.id.tvwRoomPrice1;
      TextView tvwRoomPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomPrice1 == null) {
        break missingId;
      }

      id = R.id.tvwRoomRefundableLabel1;
      TextView tvwRoomRefundableLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomRefundableLabel1 == null) {
        break missingId;
      }

      id = R.id.tvwRoomTypeLabel1;
      TextView tvwRoomTypeLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomTypeLabel1 == null) {
        break missingId;
      }

      id = R.id.vwImageViewRoom;
      View vwImageViewRoom = ViewBindings.findChildViewById(rootView, id);
      if (vwImageViewRoom == null) {
        break missingId;
      }

      id = R.id.vwLabel;
      View vwLabel = ViewBindings.findChildViewById(rootView, id);
      if (vwLabel == null) {
        break missingId;
      }

      id = R.id.vwPrice;
      View vwPrice = ViewBindings.findChildViewById(rootView, id);
      if (vwPrice == null) {
        break missingId;
      }

      id = R.id.vwRefundLabel;
      View vwRefundLabel = ViewBindings.findChildViewById(rootView, id);
      if (vwRefundLabel == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position. Swapping two arguments of the same
      // type, such as the TextViews, would still compile but bind the wrong fields.
      return new ActivityHotelDetailsRoomsAvailableRowBinding((RelativeLayout) rootView,
          imgArrowSelectRoom1, imgRoomCapture1, relRoom1, shimmerHotelDesc, shimmerIsRefundable,
          tvwNightAndRoom, tvwRoomCurrency1, tvwRoomOriginalPrice1, tvwRoomPrice1,
          tvwRoomRefundableLabel1, tvwRoomTypeLabel1, vwImageViewRoom, vwLabel, vwPrice,
          vwRefundLabel);
    }
    // The numeric id is mapped to its resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
