/*
 * Binds the views of one screen layout to typed final fields: a fast-scroll RecyclerView inside a
 * SwipeRefreshLayout, a toolbar with a back button and title text, and an empty-state panel with
 * two images and a message. Both inflate methods hand the inflated tree to bind, which finds each
 * required child by id in order and stops at the first one missing. getRoot returns the top
 * ConstraintLayout for use as the screen content.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Built only by bind through the private constructor; no public field refers to the root, which is
 * reachable only through getRoot.
 */
public final class ActivityHistoricalBookingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imgEmptyBookingsBackground;

  @NonNull
  public final ImageView imgEmptyBookingsBackgroundRamadan;

  /**
   * Typed as the simplecityapps FastScrollRecyclerView, so callers can use its fast-scroll API
   * directly without a cast.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relEmptyBookings;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvwLargeMessage;

  private ActivityHistoricalBookingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBack,
      @NonNull ImageView imgEmptyBookingsBackground,
      @NonNull ImageView imgEmptyBookingsBackgroundRamadan,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull RelativeLayout relEmptyBookings,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolBar,
      @NonNull TextView toolBarTitle, @NonNull TextView tvwLargeMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.imgEmptyBookingsBackground = imgEmptyBookingsBackground;
    this.imgEmptyBookingsBackgroundRamadan = imgEmptyBookingsBackgroundRamadan;
    this.recyclerView = recyclerView;
    this.relEmptyBookings = relEmptyBookings;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvwLargeMessage = tvwLargeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done below, so inflate returns the
    // inflated root that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_historical_bookings, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All required children are found before the root is cast, so a layout whose root is not a
   * ConstraintLayout fails with ClassCastException only after every lookup succeeds.
   */
  @NonNull
  public static ActivityHistoricalBookingsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the first view not found;
      // for instance, a missing swipeRefreshLayout stops the search there, and the toolBar,
      // toolBarTitle and tvwLargeMessage lookups never run.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relEmptyBookings;
      RelativeLayout relEmptyBookings = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyBookings == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      // The only place rootView is cast, so a wrong root type surfaces here.
      return new ActivityHistoricalBookingsBinding((ConstraintLayout) rootView, appBarLayout,
          btnBack, imgEmptyBookingsBackground, imgEmptyBookingsBackgroundRamadan, recyclerView,
          relEmptyBookings, swipeRefreshLayout, toolBar, toolBarTitle, tvwLargeMessage);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
