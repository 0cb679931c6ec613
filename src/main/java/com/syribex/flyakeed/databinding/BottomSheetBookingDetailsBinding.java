/*
 * Binds the booking-details bottom sheet: a RelativeLayout root with three TextViews for a title
 * and two booking actions. inflate builds the layout and passes the root to bind. bind finds each
 * TextView by ID and constructs the binding only when all three exist, else throws naming the
 * missing one.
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

import com.syribex.flyakeed.R;

public final class BottomSheetBookingDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwBottomSheetTitle;

  @NonNull
  public final TextView tvwCancelBooking;

  @NonNull
  public final TextView tvwChangeBooking;

  /**
   * Private; only bind calls it, after confirming all three TextViews are non-null.
   */
  private BottomSheetBookingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwBottomSheetTitle, @NonNull TextView tvwCancelBooking,
      @NonNull TextView tvwChangeBooking) {
    this.rootView = rootView;
    this.tvwBottomSheetTitle = tvwBottomSheetTitle;
    this.tvwCancelBooking = tvwCancelBooking;
    this.tvwChangeBooking = tvwChangeBooking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; attaching happens below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBookingDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run title, cancel, change; with the title and cancel views both missing, the error
      // names only the title ID.
      id = R.id.tvwBottomSheetTitle;
      TextView tvwBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.tvwCancelBooking;
      TextView tvwCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancelBooking == null) {
        break missingId;
      }

      id = R.id.tvwChangeBooking;
      TextView tvwChangeBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvwChangeBooking == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a non-RelativeLayout root with all three children
      // fails here with ClassCastException.
      return new BottomSheetBookingDetailsBinding((RelativeLayout) rootView, tvwBottomSheetTitle,
          tvwCancelBooking, tvwChangeBooking);
    }
    // The message uses the resource name of id, the last ID tried before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
