/*
 * Binds the seatmap_row_seats_layout layout: a RelativeLayout root holding a LinearLayout,
 * lnrItemSeats, and a TextView, tvwRowSeatNumber. inflate produces the view and always delegates
 * to bind. bind checks lnrItemSeats first and tvwRowSeatNumber second and throws on the first one
 * that is absent, so a returned object has both fields set.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class SeatmapRowSeatsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrItemSeats;

  @NonNull
  public final TextView tvwRowSeatNumber;

  private SeatmapRowSeatsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnrItemSeats, @NonNull TextView tvwRowSeatNumber) {
    this.rootView = rootView;
    this.lnrItemSeats = lnrItemSeats;
    this.tvwRowSeatNumber = tvwRowSeatNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatmapRowSeatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null since addView is called on it; the
   * single-argument overload avoids this by passing null and false.
   */
  @NonNull
  public static SeatmapRowSeatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seatmap_row_seats_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatmapRowSeatsLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path can name whichever child was missing. For
    // example, with lnrItemSeats present but tvwRowSeatNumber absent, the message names
    // tvwRowSeatNumber's resource.
    int id;
    missingId: {
      id = R.id.lnrItemSeats;
      LinearLayout lnrItemSeats = ViewBindings.findChildViewById(rootView, id);
      if (lnrItemSeats == null) {
        break missingId;
      }

      id = R.id.tvwRowSeatNumber;
      TextView tvwRowSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwRowSeatNumber == null) {
        break missingId;
      }

      return new SeatmapRowSeatsLayoutBinding((RelativeLayout) rootView, lnrItemSeats,
          tvwRowSeatNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
