/*
 * Binds the room-selection bottom layout, whose FrameLayout root holds a select button and three
 * price and summary TextViews. inflate creates the layout and passes the root to bind. bind first
 * casts the root, then looks up the four children in order and builds the binding only if all are
 * present; otherwise it throws with the name of the first missing ID.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class BottomSelectRoomFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself rather than a child, so this field and getRoot refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout bottomSelectRoomFragment;

  @NonNull
  public final Button btnSelectRoom;

  @NonNull
  public final TextView tvwRoomPrice;

  @NonNull
  public final TextView tvwRoomTotalPriceLabel;

  @NonNull
  public final TextView tvwRoomsAndNight;

  private BottomSelectRoomFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSelectRoomFragment, @NonNull Button btnSelectRoom,
      @NonNull TextView tvwRoomPrice, @NonNull TextView tvwRoomTotalPriceLabel,
      @NonNull TextView tvwRoomsAndNight) {
    this.rootView = rootView;
    this.bottomSelectRoomFragment = bottomSelectRoomFragment;
    this.btnSelectRoom = btnSelectRoom;
    this.tvwRoomPrice = tvwRoomPrice;
    this.tvwRoomTotalPriceLabel = tvwRoomTotalPriceLabel;
    this.tvwRoomsAndNight = tvwRoomsAndNight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; with attachToParent true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_select_room_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectRoomFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Unlike the other child lookups, this cast runs first, so a root that is not a FrameLayout
      // throws ClassCastException before any ID is checked.
      FrameLayout bottomSelectRoomFragment = (FrameLayout) rootView;

      // The four IDs are checked in this order; if both tvwRoomPrice and tvwRoomsAndNight are
      // missing, only tvwRoomPrice is reported.
      id = R.id.btnSelectRoom;
      Button btnSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectRoom == null) {
        break missingId;
      }

      id = R.id.tvwRoomPrice;
      TextView tvwRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomPrice == null) {
        break missingId;
      }

      id = R.id.tvwRoomTotalPriceLabel;
      TextView tvwRoomTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNight;
      TextView tvwRoomsAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomsAndNight == null) {
        break missingId;
      }

      return new BottomSelectRoomFragmentBinding((FrameLayout) rootView, bottomSelectRoomFragment,
          btnSelectRoom, tvwRoomPrice, tvwRoomTotalPriceLabel, tvwRoomsAndNight);
    }
    // id is whichever of the four IDs failed last, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
