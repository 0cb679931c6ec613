/*
 * Binds the seat map layout, whose root is a CoordinatorLayout, to three typed fields for its app
 * bar, toolbar and title text. inflate inflates the layout and hands the root to bind. bind finds
 * each child by id and throws a NullPointerException naming the first one absent.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivitySeatMapBinding implements ViewBinding {
  /**
   * The root is held only in this private field, with no public field for it, so callers reach it
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvwTitleMain;

  private ActivitySeatMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarMain, @NonNull Toolbar toolbar, @NonNull TextView tvwTitleMain) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.toolbar = toolbar;
    this.tvwTitleMain = tvwTitleMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeatMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's root, not parent, for
    // bind. If attachment is requested, addView does it afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_seat_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeatMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The three lookups run in the order appBarMain, toolbar, tvwTitleMain, and the first that
    // returns null ends the block.
    missingId: {
      id = R.id.appBarMain;
      AppBarLayout appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvwTitleMain;
      TextView tvwTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleMain == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException only once all three children have been found.
      return new ActivitySeatMapBinding((CoordinatorLayout) rootView, appBarMain, toolbar,
          tvwTitleMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
