/*
 * Wraps activity_coupons_row_layout, a single coupon row with description, expiry date, number and
 * sub-text views, in an object with a direct field for each. Both inflate overloads build the row
 * and hand it to bind, which verifies the four text views before constructing the binding. The
 * root itself serves as relCoupon.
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

public final class ActivityCouponsRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view; bind assigns the cast root here, so relCoupon and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout relCoupon;

  @NonNull
  public final TextView tvwCouponDesc;

  @NonNull
  public final TextView tvwCouponExpiryDate;

  @NonNull
  public final TextView tvwCouponNumber;

  @NonNull
  public final TextView tvwCouponSubText;

  private ActivityCouponsRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relCoupon, @NonNull TextView tvwCouponDesc,
      @NonNull TextView tvwCouponExpiryDate, @NonNull TextView tvwCouponNumber,
      @NonNull TextView tvwCouponSubText) {
    this.rootView = rootView;
    this.relCoupon = relCoupon;
    this.tvwCouponDesc = tvwCouponDesc;
    this.tvwCouponExpiryDate = tvwCouponExpiryDate;
    this.tvwCouponNumber = tvwCouponNumber;
    this.tvwCouponSubText = tvwCouponSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached row with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the row itself. The explicit
    // addView below then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupons_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsRowLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // A root of any type other than RelativeLayout throws ClassCastException here, not the
      // missing-view exception.
      RelativeLayout relCoupon = (RelativeLayout) rootView;

      id = R.id.tvwCouponDesc;
      TextView tvwCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvwCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvwCouponExpiryDate;
      TextView tvwCouponExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwCouponExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvwCouponNumber;
      TextView tvwCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwCouponNumber == null) {
        break missingId;
      }

      id = R.id.tvwCouponSubText;
      TextView tvwCouponSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvwCouponSubText == null) {
        break missingId;
      }

      return new ActivityCouponsRowLayoutBinding((RelativeLayout) rootView, relCoupon,
          tvwCouponDesc, tvwCouponExpiryDate, tvwCouponNumber, tvwCouponSubText);
    }
    // When tvwCouponDesc is the first missing view, id still equals R.id.tvwCouponDesc, so the
    // message names it even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
