/*
 * Binds one row of the bottom_flight_fee_layout_row layout, a RelativeLayout root holding the
 * tvwFeeAmount and tvwFeeLabel text views. Both inflate overloads end in bind, which looks the two
 * up by id and returns a binding only when both exist.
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

public final class BottomFlightFeeLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwFeeAmount;

  @NonNull
  public final TextView tvwFeeLabel;

  private BottomFlightFeeLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwFeeAmount, @NonNull TextView tvwFeeLabel) {
    this.rootView = rootView;
    this.tvwFeeAmount = tvwFeeAmount;
    this.tvwFeeLabel = tvwFeeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFlightFeeLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFlightFeeLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row's own root, which bind later casts to RelativeLayout;
    // parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.bottom_flight_fee_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFlightFeeLayoutRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvwFeeAmount is checked before tvwFeeLabel, so if both are absent the exception names
    // tvwFeeAmount.
    missingId: {
      id = R.id.tvwFeeAmount;
      TextView tvwFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvwFeeLabel;
      TextView tvwFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFeeLabel == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root of another class fails here with
      // ClassCastException.
      return new BottomFlightFeeLayoutRowBinding((RelativeLayout) rootView, tvwFeeAmount,
          tvwFeeLabel);
    }
    // Converts the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
