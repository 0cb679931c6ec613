/*
 * Gives typed access to a hotel policy row, a RelativeLayout root holding an ImageView and a
 * TextView. The inflate overloads create the tree and hand the root to bind, which resolves both
 * children by id or throws naming the absent one.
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

public final class ActivityHotelDetailsPolicyRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDotPolicy;

  @NonNull
  public final TextView tvwHotelPolicyText;

  private ActivityHotelDetailsPolicyRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDotPolicy, @NonNull TextView tvwHotelPolicyText) {
    this.rootView = rootView;
    this.imgDotPolicy = imgDotPolicy;
    this.tvwHotelPolicyText = tvwHotelPolicyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelDetailsPolicyRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelDetailsPolicyRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater returns the row root rather than parent, so bind gets the
    // right view; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_hotel_details_policy_row_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelDetailsPolicyRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it pointing at the missing view. If both
    // views are absent, imgDotPolicy is reported because it is checked first.
    missingId: {
      id = R.id.imgDotPolicy;
      ImageView imgDotPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgDotPolicy == null) {
        break missingId;
      }

      id = R.id.tvwHotelPolicyText;
      TextView tvwHotelPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelPolicyText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; that same object becomes
      // getRoot's value.
      return new ActivityHotelDetailsPolicyRowLayoutBinding((RelativeLayout) rootView, imgDotPolicy,
          tvwHotelPolicyText);
    }
    // The numeric id is resolved to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
