/*
 * Binds the hotel cancellation row layout: bind looks up its two child views by id and wraps them,
 * with the RelativeLayout root, in an instance, while the two inflate overloads inflate the layout
 * first and then delegate to bind.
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

import com.syribex.flyakeed.R;

public final class LayoutHotelCancellationRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDotCancellation;

  @NonNull
  public final TextView tvwCancellationText;

  private LayoutHotelCancellationRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDotCancellation, @NonNull TextView tvwCancellationText) {
    this.rootView = rootView;
    this.imgDotCancellation = imgDotCancellation;
    this.tvwCancellationText = tvwCancellationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelCancellationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelCancellationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the inflated root rather than parent; attaching
    // is done by hand just below, and throws NullPointerException if it is requested with a null
    // parent.
    View root = inflater.inflate(R.layout.layout_hotel_cancellation_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotelCancellationRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgDotCancellation;
      // findChildViewById searches the children below rootView, not rootView itself, so these ids
      // must belong to descendants of the root.
      ImageView imgDotCancellation = ViewBindings.findChildViewById(rootView, id);
      if (imgDotCancellation == null) {
        break missingId;
      }

      id = R.id.tvwCancellationText;
      TextView tvwCancellationText = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancellationText == null) {
        break missingId;
      }

      // The root cast happens only after both lookups, so a wrong root type surfaces as
      // ClassCastException only when both children exist.
      return new LayoutHotelCancellationRowBinding((RelativeLayout) rootView, imgDotCancellation,
          tvwCancellationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
