/*
 * Holds typed references to the views of the guest selected row layout, whose root is a
 * RelativeLayout. Either inflate method creates the view tree and hands it to bind. bind looks up
 * the six child views by id in a fixed order and builds the instance through the private
 * constructor, or throws naming the first id it could not find. The fields are final and set once,
 * so each instance is a fixed snapshot of one inflated tree.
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

public final class LayoutGuestSelectedRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root to RelativeLayout and passes it twice, so this is
   * the root under a layout-specific name.
   */
  @NonNull
  public final RelativeLayout relGuestSelectedRow;

  @NonNull
  public final RelativeLayout relRoundIcon;

  @NonNull
  public final TextView tvwGuestName;

  @NonNull
  public final TextView tvwGuestType;

  @NonNull
  public final TextView tvwInitials;

  @NonNull
  public final TextView tvwRoomNumber;

  @NonNull
  public final View vwLineGuest;

  private LayoutGuestSelectedRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relGuestSelectedRow, @NonNull RelativeLayout relRoundIcon,
      @NonNull TextView tvwGuestName, @NonNull TextView tvwGuestType,
      @NonNull TextView tvwInitials, @NonNull TextView tvwRoomNumber, @NonNull View vwLineGuest) {
    this.rootView = rootView;
    this.relGuestSelectedRow = relGuestSelectedRow;
    this.relRoundIcon = relRoundIcon;
    this.tvwGuestName = tvwGuestName;
    this.tvwGuestType = tvwGuestType;
    this.tvwInitials = tvwInitials;
    this.tvwRoomNumber = tvwRoomNumber;
    this.vwLineGuest = vwLineGuest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestSelectedRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestSelectedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the inflated root rather than
    // parent, which is what bind needs; parent, when given, still supplies LayoutParams. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_guest_selected_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestSelectedRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child is present.
      RelativeLayout relGuestSelectedRow = (RelativeLayout) rootView;

      id = R.id.relRoundIcon;
      RelativeLayout relRoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (relRoundIcon == null) {
        break missingId;
      }

      id = R.id.tvwGuestName;
      TextView tvwGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvwGuestName == null) {
        break missingId;
      }

      id = R.id.tvwGuestType;
      TextView tvwGuestType = ViewBindings.findChildViewById(rootView, id);
      if (tvwGuestType == null) {
        break missingId;
      }

      id = R.id.tvwInitials;
      TextView tvwInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvwInitials == null) {
        break missingId;
      }

      id = R.id.tvwRoomNumber;
      TextView tvwRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomNumber == null) {
        break missingId;
      }

      id = R.id.vwLineGuest;
      View vwLineGuest = ViewBindings.findChildViewById(rootView, id);
      if (vwLineGuest == null) {
        break missingId;
      }

      return new LayoutGuestSelectedRowBinding((RelativeLayout) rootView, relGuestSelectedRow,
          relRoundIcon, tvwGuestName, tvwGuestType, tvwInitials, tvwRoomNumber, vwLineGuest);
    }
    // Reached only via a break, with id still holding the failing lookup. For example, with
    // tvwGuestName and tvwInitials both absent, the message names tvwGuestName because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
