/*
 * Gives typed access to the hotel image viewer screen: a ConstraintLayout root with an
 * AppBarLayout, Toolbar, back ImageView, position TextView and ViewPager. The inflate overloads
 * build the tree and pass the root to bind. bind resolves the five children by id and throws a
 * NullPointerException naming the first absent one, so callers can rely on each field being
 * non-null.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityHotelImageViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the layout root to be a ConstraintLayout, because it casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBack;

  /**
   * This is the androidx appcompat Toolbar, so the layout must use that class under toolBar, or
   * the typed lookup fails.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvwPosition;

  /**
   * The androidx ViewPager, not ViewPager2; a layout holding the other class under this id would
   * fail the cast in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityHotelImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBack, @NonNull Toolbar toolBar,
      @NonNull TextView tvwPosition, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.toolBar = toolBar;
    this.tvwPosition = tvwPosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the viewer root instead of parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_hotel_image_viewer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break leave id on the first missing view, checked in
    // the order appBarLayout, btnBack, toolBar, tvwPosition, viewPager.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvwPosition;
      TextView tvwPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvwPosition == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityHotelImageViewerBinding((ConstraintLayout) rootView, appBarLayout, btnBack,
          toolBar, tvwPosition, viewPager);
    }
    // The numeric id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
