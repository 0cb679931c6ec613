/*
 * Gives typed access to a room table row: a RelativeLayout root with a CardView, a TableLayout and
 * a title TextView. The inflate overloads build the tree and call bind, which finds the three
 * children by id. If one is absent, bind throws naming that id, so a built instance always holds
 * three non-null children.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ActivityHotelRoomTableRowBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardRoomsAvailable;

  /**
   * Found by id in bind, so the layout must place a TableLayout, not another ViewGroup, under
   * tblRoomsAvailable.
   */
  @NonNull
  public final TableLayout tblRoomsAvailable;

  @NonNull
  public final TextView tvwRoomTitle;

  private ActivityHotelRoomTableRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardRoomsAvailable, @NonNull TableLayout tblRoomsAvailable,
      @NonNull TextView tvwRoomTitle) {
    this.rootView = rootView;
    this.cardRoomsAvailable = cardRoomsAvailable;
    this.tblRoomsAvailable = tblRoomsAvailable;
    this.tvwRoomTitle = tvwRoomTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelRoomTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelRoomTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the row root itself rather than parent; parent is used only
    // for layout params here.
    View root = inflater.inflate(R.layout.activity_hotel_room_table_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelRoomTableRowBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing view in the
    // order card, table, title.
    missingId: {
      id = R.id.cardRoomsAvailable;
      CardView cardRoomsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (cardRoomsAvailable == null) {
        break missingId;
      }

      id = R.id.tblRoomsAvailable;
      TableLayout tblRoomsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tblRoomsAvailable == null) {
        break missingId;
      }

      id = R.id.tvwRoomTitle;
      TextView tvwRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomTitle == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivityHotelRoomTableRowBinding((RelativeLayout) rootView, cardRoomsAvailable,
          tblRoomsAvailable, tvwRoomTitle);
    }
    // The numeric id is resolved to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
