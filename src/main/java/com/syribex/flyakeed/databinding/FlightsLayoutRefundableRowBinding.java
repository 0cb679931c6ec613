/*
 * Binds the flights_layout_refundable_row layout, whose LinearLayout root holds one required
 * TextView, tvwRefundLabel. Either inflate overload creates the row and passes it to bind. bind
 * looks up that single ID and throws a NullPointerException naming it if it is absent, so a
 * returned binding always has both references set.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class FlightsLayoutRefundableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwRefundLabel;

  private FlightsLayoutRefundableRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvwRefundLabel) {
    this.rootView = rootView;
    this.tvwRefundLabel = tvwRefundLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsLayoutRefundableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsLayoutRefundableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row itself is returned, then added to parent only when
    // attachToParent is true; that flag requires a non-null parent.
    View root = inflater.inflate(R.layout.flights_layout_refundable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsLayoutRefundableRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvwRefundLabel;
      TextView tvwRefundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRefundLabel == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after the label was
      // already found.
      return new FlightsLayoutRefundableRowBinding((LinearLayout) rootView, tvwRefundLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
