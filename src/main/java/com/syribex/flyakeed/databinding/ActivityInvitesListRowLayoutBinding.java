/*
 * Binds one invite row layout, whose root is a RelativeLayout, to its three required TextViews.
 * inflate turns the layout into a view tree and hands its root to bind. bind looks up the three
 * ids in order and returns a binding only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityInvitesListRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwInviteContactNo;

  @NonNull
  public final TextView tvwInviteDate;

  @NonNull
  public final TextView tvwInviteName;

  /**
   * Only stores views that bind has already found. All three parameters are TextViews, so swapping
   * two of them in bind's call would compile but show the wrong data.
   */
  private ActivityInvitesListRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwInviteContactNo, @NonNull TextView tvwInviteDate,
      @NonNull TextView tvwInviteName) {
    this.rootView = rootView;
    this.tvwInviteContactNo = tvwInviteContactNo;
    this.tvwInviteDate = tvwInviteDate;
    this.tvwInviteName = tvwInviteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitesListRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitesListRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a row, the list is typically passed as parent with attachToParent false. That gives the
    // row layout params from the list, while the list itself does the attaching.
    View root = inflater.inflate(R.layout.activity_invites_list_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitesListRowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the bindings above, the root is not cast until the return. A root of another class
      // therefore passes all three lookups and only then fails with a ClassCastException.
      id = R.id.tvwInviteContactNo;
      TextView tvwInviteContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvwInviteContactNo == null) {
        break missingId;
      }

      id = R.id.tvwInviteDate;
      TextView tvwInviteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwInviteDate == null) {
        break missingId;
      }

      id = R.id.tvwInviteName;
      TextView tvwInviteName = ViewBindings.findChildViewById(rootView, id);
      if (tvwInviteName == null) {
        break missingId;
      }

      // Reached only when all three TextViews are found. This cast is the only check that the root
      // is a RelativeLayout.
      return new ActivityInvitesListRowLayoutBinding((RelativeLayout) rootView, tvwInviteContactNo,
          tvwInviteDate, tvwInviteName);
    }
    // Reached only through a break. id holds the first missing id, so if tvwInviteContactNo is
    // present but tvwInviteDate is not, the message names tvwInviteDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
