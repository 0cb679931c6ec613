/*
 * Binds the hotel-rooms dialog layout, whose only required child is the npRooms number picker.
 * inflate builds the views from the layout and passes the root to bind, which finds the picker and
 * wraps it together with the root, or throws with the name of the missing id.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * @noinspection unchecked
 */
public final class DialogHotelRoomsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker npRooms;

  private DialogHotelRoomsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker npRooms) {
    // The root is kept separately from npRooms so that getRoot can return it.
    this.rootView = rootView;
    this.npRooms = npRooms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelRoomsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelRoomsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself, which is what bind needs.
    // The parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_hotel_rooms_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelRoomsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.npRooms;
      NumberPicker npRooms = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, a failure here always reports R.id.npRooms.
      if (npRooms == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new DialogHotelRoomsLayoutBinding((RelativeLayout) rootView, npRooms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
