/*
 * Binds the five views of the empty_recyclerview_bookings_layout layout: a book-a-flight button,
 * two background images and two message texts. Both inflate overloads load the layout and funnel
 * into bind. bind resolves the views in a fixed order and either returns a holder with all five
 * set or throws naming the first one absent, so callers never receive a partly filled binding.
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

public final class EmptyRecyclerviewBookingsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBookAFlight;

  @NonNull
  public final ImageView imgEmptyBookingsBackground;

  /**
   * This image is looked up and required like every other field, so the layout must contain it
   * even when it is not shown.
   */
  @NonNull
  public final ImageView imgEmptyBookingsBackgroundRamadan;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  private EmptyRecyclerviewBookingsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBookAFlight, @NonNull ImageView imgEmptyBookingsBackground,
      @NonNull ImageView imgEmptyBookingsBackgroundRamadan, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage) {
    this.rootView = rootView;
    this.btnBookAFlight = btnBookAFlight;
    this.imgEmptyBookingsBackground = imgEmptyBookingsBackground;
    this.imgEmptyBookingsBackgroundRamadan = imgEmptyBookingsBackgroundRamadan;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerviewBookingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewBookingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout's own root rather than parent. Attaching by
    // hand afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_recyclerview_bookings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewBookingsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in declaration order and stop at the first null. If btnBookAFlight and
    // imgEmptyBookingsBackground exist but imgEmptyBookingsBackgroundRamadan does not, id holds
    // R.id.imgEmptyBookingsBackgroundRamadan when the break reaches the throw, and the two text
    // views are never searched.
    missingId: {
      id = R.id.btnBookAFlight;
      Button btnBookAFlight = ViewBindings.findChildViewById(rootView, id);
      if (btnBookAFlight == null) {
        break missingId;
      }

      id = R.id.imgEmptyBookingsBackground;
      ImageView imgEmptyBookingsBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyBookingsBackground == null) {
        break missingId;
      }

      id = R.id.imgEmptyBookingsBackgroundRamadan;
      ImageView imgEmptyBookingsBackgroundRamadan = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyBookingsBackgroundRamadan == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessage == null) {
        break missingId;
      }

      return new EmptyRecyclerviewBookingsLayoutBinding((RelativeLayout) rootView, btnBookAFlight,
          imgEmptyBookingsBackground, imgEmptyBookingsBackgroundRamadan, tvwLargeMessage,
          tvwMessage);
    }
    // getResourceName turns the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
