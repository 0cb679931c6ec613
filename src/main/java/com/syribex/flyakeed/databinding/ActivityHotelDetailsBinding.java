/*
 * Wraps the view tree of layout activity_hotel_details, whose root is a CoordinatorLayout, and
 * exposes thirteen of its views as final, typed fields. The static inflate methods build the tree
 * from that layout and pass it to bind. Bind casts the root, checks twelve child ids in a fixed
 * order, and either builds the binding or throws naming the first absent id. Every field is set
 * once in the private constructor.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syribex.flyakeed.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityHotelDetailsBinding implements ViewBinding {
  /**
   * Holds the root given to bind; activityHotelDetails points at the same CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityHotelDetails;

  @NonNull
  public final AppBarLayout appBarHotels;

  @NonNull
  public final Button btnAkeedCareHotel;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout constraintImageSlider;

  @NonNull
  public final CollapsingToolbarLayout ctToolbarHotelDetails;

  /**
   * Its type comes from the imported me.relex.circleindicator library, so the layout must place
   * that class, or a subclass of it, under this id.
   */
  @NonNull
  public final CircleIndicator dotIndicator;

  @NonNull
  public final ImageView imgHotelPicturePlaceHolder;

  @NonNull
  public final Toolbar toolbarHotels;

  @NonNull
  public final TextView tvwDateStay;

  @NonNull
  public final TextView tvwHotelNameTitle;

  @NonNull
  public final TextView tvwPassengers;

  /**
   * This is the older androidx.viewpager ViewPager, not ViewPager2, so a view of either other
   * pager class under this id fails bind with ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and check-free: bind has already proven each argument non-null before calling it.
   */
  private ActivityHotelDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityHotelDetails, @NonNull AppBarLayout appBarHotels,
      @NonNull Button btnAkeedCareHotel, @NonNull ImageButton btnBack,
      @NonNull ConstraintLayout constraintImageSlider,
      @NonNull CollapsingToolbarLayout ctToolbarHotelDetails, @NonNull CircleIndicator dotIndicator,
      @NonNull ImageView imgHotelPicturePlaceHolder, @NonNull Toolbar toolbarHotels,
      @NonNull TextView tvwDateStay, @NonNull TextView tvwHotelNameTitle,
      @NonNull TextView tvwPassengers, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityHotelDetails = activityHotelDetails;
    this.appBarHotels = appBarHotels;
    this.btnAkeedCareHotel = btnAkeedCareHotel;
    this.btnBack = btnBack;
    this.constraintImageSlider = constraintImageSlider;
    this.ctToolbarHotelDetails = ctToolbarHotelDetails;
    this.dotIndicator = dotIndicator;
    this.imgHotelPicturePlaceHolder = imgHotelPicturePlaceHolder;
    this.toolbarHotels = toolbarHotels;
    this.tvwDateStay = tvwDateStay;
    this.tvwHotelNameTitle = tvwHotelNameTitle;
    this.tvwPassengers = tvwPassengers;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the caller receives a detached root.
   */
  @NonNull
  public static ActivityHotelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when parent is given; attaching is decided by the
    // flag below so the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_hotel_details, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is added before bind, so it
    // stays in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      // A root of any class other than CoordinatorLayout (or a subclass) throws ClassCastException
      // here.
      CoordinatorLayout activityHotelDetails = (CoordinatorLayout) rootView;

      // Stops at the first miss: if appBarHotels is found but btnAkeedCareHotel is not, id is left
      // at R.id.btnAkeedCareHotel and the remaining ten ids are skipped.
      id = R.id.appBarHotels;
      AppBarLayout appBarHotels = ViewBindings.findChildViewById(rootView, id);
      if (appBarHotels == null) {
        break missingId;
      }

      id = R.id.btnAkeedCareHotel;
      Button btnAkeedCareHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnAkeedCareHotel == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraintImageSlider;
      ConstraintLayout constraintImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (constraintImageSlider == null) {
        break missingId;
      }

      id = R.id.ctToolbarHotelDetails;
      // The unchecked generic result is cast to CollapsingToolbarLayout on assignment, so a wrong
      // view class under this id throws instead of yielding null.
      CollapsingToolbarLayout ctToolbarHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (ctToolbarHotelDetails == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      CircleIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.imgHotelPicturePlaceHolder;
      ImageView imgHotelPicturePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgHotelPicturePlaceHolder == null) {
        break missingId;
      }

      id = R.id.toolbarHotels;
      Toolbar toolbarHotels = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHotels == null) {
        break missingId;
      }

      id = R.id.tvwDateStay;
      TextView tvwDateStay = ViewBindings.findChildViewById(rootView, id);
      if (tvwDateStay == null) {
        break missingId;
      }

      id = R.id.tvwHotelNameTitle;
      TextView tvwHotelNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelNameTitle == null) {
        break missingId;
      }

      id = R.id.tvwPassengers;
      TextView tvwPassengers = ViewBindings.findChildViewById(rootView, id);
      if (tvwPassengers == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the root is passed twice, as rootView and as
      // activityHotelDetails.
      return new ActivityHotelDetailsBinding((CoordinatorLayout) rootView, activityHotelDetails,
          appBarHotels, btnAkeedCareHotel, btnBack, constraintImageSlider, ctToolbarHotelDetails,
          dotIndicator, imgHotelPicturePlaceHolder, toolbarHotels, tvwDateStay, tvwHotelNameTitle,
          tvwPassengers, viewPager);
    }
    // Only a break leads here, so id names the first view not found; the error is reported as
    // NullPointerException with the id's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
