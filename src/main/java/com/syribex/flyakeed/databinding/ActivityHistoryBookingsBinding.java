/*
 * Wraps the view tree of layout activity_history_bookings and holds typed, non-null references to
 * sixteen of its views plus the root. Callers get an instance only through inflate or bind.
 * Inflate builds the tree and passes it to bind. Bind looks up each required id under the root and
 * either calls the private constructor with every view it found or throws. The references are
 * final, so a binding stays tied to the one tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityHistoryBookingsBinding implements ViewBinding {
  /**
   * The view bind received, kept so getRoot can return it; it is the same object as
   * activityHistoricalBookings.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout activityHistoricalBookings;

  @NonNull
  public final AppBarLayout appBarHistory;

  @NonNull
  public final RelativeLayout btnAnimated;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFilterHistory;

  @NonNull
  public final RelativeLayout btnFlights;

  @NonNull
  public final RelativeLayout btnHotels;

  @NonNull
  public final ConstraintLayout constraintTabsContainer;

  @NonNull
  public final ViewPager2 historyTabsViewPager;

  @NonNull
  public final RelativeLayout relHistoryTabs;

  @NonNull
  public final SwipeRefreshLayout swipeBookingHistory;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvwFlightsLabel;

  @NonNull
  public final TextView tvwHistoryTitle;

  @NonNull
  public final TextView tvwHotelsLabel;

  @NonNull
  public final TextView tvwLabelAnimated;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check
   * there; the constructor only stores references and checks nothing itself.
   */
  private ActivityHistoryBookingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHistoricalBookings, @NonNull AppBarLayout appBarHistory,
      @NonNull RelativeLayout btnAnimated, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFilterHistory, @NonNull RelativeLayout btnFlights,
      @NonNull RelativeLayout btnHotels, @NonNull ConstraintLayout constraintTabsContainer,
      @NonNull ViewPager2 historyTabsViewPager, @NonNull RelativeLayout relHistoryTabs,
      @NonNull SwipeRefreshLayout swipeBookingHistory, @NonNull Toolbar toolbarHistory,
      @NonNull TextView tvwFlightsLabel, @NonNull TextView tvwHistoryTitle,
      @NonNull TextView tvwHotelsLabel, @NonNull TextView tvwLabelAnimated) {
    this.rootView = rootView;
    this.activityHistoricalBookings = activityHistoricalBookings;
    this.appBarHistory = appBarHistory;
    this.btnAnimated = btnAnimated;
    this.btnBack = btnBack;
    this.btnFilterHistory = btnFilterHistory;
    this.btnFlights = btnFlights;
    this.btnHotels = btnHotels;
    this.constraintTabsContainer = constraintTabsContainer;
    this.historyTabsViewPager = historyTabsViewPager;
    this.relHistoryTabs = relHistoryTabs;
    this.swipeBookingHistory = swipeBookingHistory;
    this.toolbarHistory = toolbarHistory;
    this.tvwFlightsLabel = tvwFlightsLabel;
    this.tvwHistoryTitle = tvwHistoryTitle;
    this.tvwHotelsLabel = tvwHotelsLabel;
    this.tvwLabelAnimated = tvwLabelAnimated;
  }

  /**
   * Returns exactly the view bind was given, not a copy or a child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes get no parent to
   * build layout params from; the caller must place the root in a hierarchy itself.
   */
  @NonNull
  public static ActivityHistoryBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled just below, yet parent is still passed so
    // the inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_history_bookings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // root is added before bind runs, so if bind then throws, the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBookingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      // The root must itself be a RelativeLayout, or this cast throws ClassCastException before
      // any id is looked up.
      RelativeLayout activityHistoricalBookings = (RelativeLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss; for example, if btnBack and
      // tvwHistoryTitle are both absent, appBarHistory and btnAnimated succeed, the btnBack check
      // breaks out with id still set to R.id.btnBack, and tvwHistoryTitle is never checked.
      id = R.id.appBarHistory;
      // findChildViewById is generic, so assigning its result to AppBarLayout inserts a cast; a
      // view of another class under this id throws ClassCastException rather than returning null.
      AppBarLayout appBarHistory = ViewBindings.findChildViewById(rootView, id);
      if (appBarHistory == null) {
        break missingId;
      }

      id = R.id.btnAnimated;
      RelativeLayout btnAnimated = ViewBindings.findChildViewById(rootView, id);
      if (btnAnimated == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilterHistory;
      ImageButton btnFilterHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterHistory == null) {
        break missingId;
      }

      id = R.id.btnFlights;
      RelativeLayout btnFlights = ViewBindings.findChildViewById(rootView, id);
      if (btnFlights == null) {
        break missingId;
      }

      id = R.id.btnHotels;
      RelativeLayout btnHotels = ViewBindings.findChildViewById(rootView, id);
      if (btnHotels == null) {
        break missingId;
      }

      id = R.id.constraintTabsContainer;
      ConstraintLayout constraintTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintTabsContainer == null) {
        break missingId;
      }

      id = R.id.historyTabsViewPager;
      ViewPager2 historyTabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (historyTabsViewPager == null) {
        break missingId;
      }

      id = R.id.relHistoryTabs;
      RelativeLayout relHistoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (relHistoryTabs == null) {
        break missingId;
      }

      id = R.id.swipeBookingHistory;
      SwipeRefreshLayout swipeBookingHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeBookingHistory == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvwFlightsLabel;
      TextView tvwFlightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightsLabel == null) {
        break missingId;
      }

      id = R.id.tvwHistoryTitle;
      TextView tvwHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvwHotelsLabel;
      TextView tvwHotelsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelsLabel == null) {
        break missingId;
      }

      id = R.id.tvwLabelAnimated;
      TextView tvwLabelAnimated = ViewBindings.findChildViewById(rootView, id);
      if (tvwLabelAnimated == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so every field of the new binding is
      // non-null.
      return new ActivityHistoryBookingsBinding((RelativeLayout) rootView,
          activityHistoricalBookings, appBarHistory, btnAnimated, btnBack, btnFilterHistory,
          btnFlights, btnHotels, constraintTabsContainer, historyTabsViewPager, relHistoryTabs,
          swipeBookingHistory, toolbarHistory, tvwFlightsLabel, tvwHistoryTitle, tvwHotelsLabel,
          tvwLabelAnimated);
    }
    // Reached only through a break, with id holding the first missing id; getResourceName gives it
    // in package:type/name form, and the failure surfaces as NullPointerException instead of a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
