/*
 * Binds the activity_coupons screen layout to typed final fields. Its nine child views are an app
 * bar, a toolbar, a back button, a title, a swipe-refresh container, a coupon list, an empty-state
 * container and two message texts. inflate creates the tree and passes it to bind, which looks up
 * the nine children by ID in declaration order and throws if any is absent; only a full set
 * reaches the private constructor. getRoot returns the same RelativeLayout that acitivtyCoupons
 * holds, so either reference covers the whole screen.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final RelativeLayout acitivtyCoupons;

  @NonNull
  public final AppBarLayout appBarCoupons;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout relEmptyCoupons;

  @NonNull
  public final RecyclerView rvwCoupons;

  @NonNull
  public final SwipeRefreshLayout swipeCoupons;

  @NonNull
  public final Toolbar toolbarCoupons;

  @NonNull
  public final TextView tvwCouponsTitle;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwSubMessage;

  private ActivityCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acitivtyCoupons, @NonNull AppBarLayout appBarCoupons,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout relEmptyCoupons,
      @NonNull RecyclerView rvwCoupons, @NonNull SwipeRefreshLayout swipeCoupons,
      @NonNull Toolbar toolbarCoupons, @NonNull TextView tvwCouponsTitle,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwSubMessage) {
    this.rootView = rootView;
    this.acitivtyCoupons = acitivtyCoupons;
    this.appBarCoupons = appBarCoupons;
    this.btnBack = btnBack;
    this.relEmptyCoupons = relEmptyCoupons;
    this.rvwCoupons = rvwCoupons;
    this.swipeCoupons = swipeCoupons;
    this.toolbarCoupons = toolbarCoupons;
    this.tvwCouponsTitle = tvwCouponsTitle;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwSubMessage = tvwSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the result is detached and the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout parameters; attaching is left to
    // addView below, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any ID is
      // checked.
      RelativeLayout acitivtyCoupons = (RelativeLayout) rootView;

      id = R.id.appBarCoupons;
      AppBarLayout appBarCoupons = ViewBindings.findChildViewById(rootView, id);
      if (appBarCoupons == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.relEmptyCoupons;
      RelativeLayout relEmptyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyCoupons == null) {
        break missingId;
      }

      id = R.id.rvwCoupons;
      RecyclerView rvwCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvwCoupons == null) {
        break missingId;
      }

      id = R.id.swipeCoupons;
      SwipeRefreshLayout swipeCoupons = ViewBindings.findChildViewById(rootView, id);
      if (swipeCoupons == null) {
        break missingId;
      }

      id = R.id.toolbarCoupons;
      Toolbar toolbarCoupons = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCoupons == null) {
        break missingId;
      }

      id = R.id.tvwCouponsTitle;
      TextView tvwCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwCouponsTitle == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwSubMessage;
      TextView tvwSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubMessage == null) {
        break missingId;
      }

      return new ActivityCouponsBinding((RelativeLayout) rootView, acitivtyCoupons, appBarCoupons,
          btnBack, relEmptyCoupons, rvwCoupons, swipeCoupons, toolbarCoupons, tvwCouponsTitle,
          tvwLargeMessage, tvwSubMessage);
    }
    // id holds the ID of the lookup that failed. For example, when rvwCoupons is absent, the
    // lookups stop just after relEmptyCoupons passes and the message carries the rvwCoupons
    // resource name. getResourceName throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers of inflate or bind never need a
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
