/*
 * Binds the hotel cancellation success dialog layout, turning a done button, an image, a details
 * RelativeLayout and four text views into typed fields. Either inflate overload creates the view
 * tree from dialog_success_cancellation_hotel and hands it to bind. bind checks the seven child
 * ids in order and returns a filled instance or throws naming the first one absent. Instances hold
 * only view references, all set once in the private constructor, so the fields cannot be replaced
 * after binding.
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

public final class DialogSuccessCancellationHotelBinding implements ViewBinding {
  /**
   * The root under which bind found every other field; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneCancellation;

  @NonNull
  public final ImageView imgCancelSuccess;

  /**
   * A container found by id like the other children, not the root; its own children are not
   * exposed by this class.
   */
  @NonNull
  public final RelativeLayout relHotelDetails;

  @NonNull
  public final TextView tvwBookingCancelledSuccess;

  @NonNull
  public final TextView tvwHotelNameCancelled;

  @NonNull
  public final TextView tvwRefundTextMessage;

  @NonNull
  public final TextView tvwRoomsAndNightCancelled;

  private DialogSuccessCancellationHotelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneCancellation, @NonNull ImageView imgCancelSuccess,
      @NonNull RelativeLayout relHotelDetails, @NonNull TextView tvwBookingCancelledSuccess,
      @NonNull TextView tvwHotelNameCancelled, @NonNull TextView tvwRefundTextMessage,
      @NonNull TextView tvwRoomsAndNightCancelled) {
    this.rootView = rootView;
    this.btnDoneCancellation = btnDoneCancellation;
    this.imgCancelSuccess = imgCancelSuccess;
    this.relHotelDetails = relHotelDetails;
    this.tvwBookingCancelledSuccess = tvwBookingCancelledSuccess;
    this.tvwHotelNameCancelled = tvwHotelNameCancelled;
    this.tvwRefundTextMessage = tvwRefundTextMessage;
    this.tvwRoomsAndNightCancelled = tvwRoomsAndNightCancelled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessCancellationHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessCancellationHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually means the binding always wraps the
    // inflated root, whatever attachToParent is. parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.dialog_success_cancellation_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessCancellationHotelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break carries the id of the view that was not found.
    // The seven lookups run from btnDoneCancellation to tvwRoomsAndNightCancelled.
    missingId: {
      id = R.id.btnDoneCancellation;
      Button btnDoneCancellation = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneCancellation == null) {
        break missingId;
      }

      id = R.id.imgCancelSuccess;
      ImageView imgCancelSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelSuccess == null) {
        break missingId;
      }

      id = R.id.relHotelDetails;
      RelativeLayout relHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (relHotelDetails == null) {
        break missingId;
      }

      id = R.id.tvwBookingCancelledSuccess;
      TextView tvwBookingCancelledSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingCancelledSuccess == null) {
        break missingId;
      }

      id = R.id.tvwHotelNameCancelled;
      TextView tvwHotelNameCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelNameCancelled == null) {
        break missingId;
      }

      id = R.id.tvwRefundTextMessage;
      TextView tvwRefundTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwRefundTextMessage == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNightCancelled;
      TextView tvwRoomsAndNightCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomsAndNightCancelled == null) {
        break missingId;
      }

      // All seven children exist at this point; the cast still requires the root to be a
      // RelativeLayout.
      return new DialogSuccessCancellationHotelBinding((RelativeLayout) rootView,
          btnDoneCancellation, imgCancelSuccess, relHotelDetails, tvwBookingCancelledSuccess,
          tvwHotelNameCancelled, tvwRefundTextMessage, tvwRoomsAndNightCancelled);
    }
    // Example: if only tvwRefundTextMessage is missing, the first five lookups pass, id holds
    // R.id.tvwRefundTextMessage, and the message ends with id/tvwRefundTextMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
