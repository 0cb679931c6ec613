/*
 * Gives typed, non-null references to the views of the points history screen: an app bar with its
 * toolbar, back button and title, a swipe-refresh container around a RecyclerView, and an
 * empty-state group with two message texts. inflate builds the tree from
 * R.layout.activity_points_history and calls bind. bind casts the root, then looks up nine
 * children by id in order. It throws a NullPointerException naming the first one absent, or builds
 * the binding if all are found. The root is exposed both through getRoot and as
 * activityPointsHistory.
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

/**
 * Every field is final and is set only after bind has found all nine views, so none is null.
 */
public final class ActivityPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root, since the child lookup never returns
   * the root itself.
   */
  @NonNull
  public final RelativeLayout activityPointsHistory;

  @NonNull
  public final AppBarLayout appBarPointsHistory;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout relEmptyMilesHistory;

  @NonNull
  public final RecyclerView rvwPointsHistory;

  @NonNull
  public final SwipeRefreshLayout swipePointsHistory;

  @NonNull
  public final Toolbar toolbarPointsHistory;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwPointsHistoryTitle;

  @NonNull
  public final TextView tvwSubMessage;

  /**
   * Private, so instances come only from bind, which checks every view first.
   */
  private ActivityPointsHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPointsHistory, @NonNull AppBarLayout appBarPointsHistory,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout relEmptyMilesHistory,
      @NonNull RecyclerView rvwPointsHistory, @NonNull SwipeRefreshLayout swipePointsHistory,
      @NonNull Toolbar toolbarPointsHistory, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwPointsHistoryTitle, @NonNull TextView tvwSubMessage) {
    this.rootView = rootView;
    this.activityPointsHistory = activityPointsHistory;
    this.appBarPointsHistory = appBarPointsHistory;
    this.btnBack = btnBack;
    this.relEmptyMilesHistory = relEmptyMilesHistory;
    this.rvwPointsHistory = rvwPointsHistory;
    this.swipePointsHistory = swipePointsHistory;
    this.toolbarPointsHistory = toolbarPointsHistory;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwPointsHistoryTitle = tvwPointsHistoryTitle;
    this.tvwSubMessage = tvwSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, since parent.addView would throw.
   */
  @NonNull
  public static ActivityPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsHistoryBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // The cast runs first, so a root that isn't a RelativeLayout fails with a ClassCastException
      // before any lookup.
      RelativeLayout activityPointsHistory = (RelativeLayout) rootView;

      id = R.id.appBarPointsHistory;
      // A view with this id but a different class throws a ClassCastException on assignment rather
      // than being reported as missing.
      AppBarLayout appBarPointsHistory = ViewBindings.findChildViewById(rootView, id);
      if (appBarPointsHistory == null) {
        // Leaves the block with id still holding R.id.appBarPointsHistory, so the later views
        // aren't searched and this one is named.
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.relEmptyMilesHistory;
      RelativeLayout relEmptyMilesHistory = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyMilesHistory == null) {
        break missingId;
      }

      id = R.id.rvwPointsHistory;
      RecyclerView rvwPointsHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvwPointsHistory == null) {
        break missingId;
      }

      id = R.id.swipePointsHistory;
      SwipeRefreshLayout swipePointsHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipePointsHistory == null) {
        break missingId;
      }

      id = R.id.toolbarPointsHistory;
      Toolbar toolbarPointsHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPointsHistory == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwPointsHistoryTitle;
      TextView tvwPointsHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwPointsHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvwSubMessage;
      TextView tvwSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubMessage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView is passed twice, as root and as
      // activityPointsHistory.
      return new ActivityPointsHistoryBinding((RelativeLayout) rootView, activityPointsHistory,
          appBarPointsHistory, btnBack, relEmptyMilesHistory, rvwPointsHistory,
          swipePointsHistory, toolbarPointsHistory, tvwLargeMessage, tvwPointsHistoryTitle,
          tvwSubMessage);
    }
    // Builds the full resource name of the first missing id, such as
    // "com.syribex.flyakeed:id/appBarPointsHistory", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are absent, only the first in lookup order is named; for example, if both
    // btnBack and tvwSubMessage are missing, btnBack is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
