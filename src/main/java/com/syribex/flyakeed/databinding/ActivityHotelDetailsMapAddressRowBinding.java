/*
 * Gives typed access to the views of the hotel-details map address row, whose RelativeLayout root
 * holds an ImageView, a plain View and a TextView. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id and stops with an exception at the first
 * one that is absent. The resulting object only keeps the references; it holds no other state.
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

public final class ActivityHotelDetailsMapAddressRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlaceHolder;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final TextView tvwMapPlaceLabel;

  private ActivityHotelDetailsMapAddressRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPlaceHolder, @NonNull View lineView,
      @NonNull RelativeLayout relContainer, @NonNull TextView tvwMapPlaceLabel) {
    this.rootView = rootView;
    this.imgPlaceHolder = imgPlaceHolder;
    this.lineView = lineView;
    this.relContainer = relContainer;
    this.tvwMapPlaceLabel = tvwMapPlaceLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelDetailsMapAddressRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelDetailsMapAddressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new row root instead of parent, while parent
    // still supplies layout params. Attaching is then done on its own just below.
    View root = inflater.inflate(R.layout.activity_hotel_details_map_address_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelDetailsMapAddressRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup. Breaking out of the block then leaves id naming the
    // first view, in this order, that was not found.
    missingId: {
      id = R.id.imgPlaceHolder;
      ImageView imgPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceHolder == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // relContainer is the root itself, so it needs no lookup. This cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout relContainer = (RelativeLayout) rootView;

      id = R.id.tvwMapPlaceLabel;
      TextView tvwMapPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwMapPlaceLabel == null) {
        break missingId;
      }

      return new ActivityHotelDetailsMapAddressRowBinding((RelativeLayout) rootView,
          imgPlaceHolder, lineView, relContainer, tvwMapPlaceLabel);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
