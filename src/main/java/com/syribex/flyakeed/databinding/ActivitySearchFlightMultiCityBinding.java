/*
 * Holds typed references to the views of the multi-city flight search layout so callers reach them
 * through fields instead of repeated id lookups. The static inflate methods build
 * R.layout.activity_search_flight_multi_city and hand the new root to bind. bind looks up each
 * required child id in turn and only then calls the private constructor. Because instances come
 * only from bind, every public field is set and non-null once a binding exists. A layout lacking
 * any of the ids fails in bind with a NullPointerException naming that id, rather than yielding a
 * partial binding.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivitySearchFlightMultiCityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to RelativeLayout, so
   * a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnMultiCity;

  @NonNull
  public final TextView btnOneWay;

  @NonNull
  public final TextView btnRoundTrip;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relRoutes;

  @NonNull
  public final RelativeLayout relSearching;

  @NonNull
  public final RelativeLayout relToCountry;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvwAdditionalLegCount;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwFlightDates;

  @NonNull
  public final TextView tvwSearchingFlightsLabel;

  @NonNull
  public final TextView tvwTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that only bind can create instances, after each argument has been found; it stores
   * the views and does no lookup or check of its own.
   */
  private ActivitySearchFlightMultiCityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton btnBack, @NonNull TextView btnMultiCity,
      @NonNull TextView btnOneWay, @NonNull TextView btnRoundTrip,
      @NonNull ImageView imgPlaneDepart, @NonNull LinearLayout linearLayout,
      @NonNull LottieAnimationView lottieLoading, @NonNull RelativeLayout relFromCountry,
      @NonNull RelativeLayout relRoutes, @NonNull RelativeLayout relSearching,
      @NonNull RelativeLayout relToCountry, @NonNull Toolbar toolBar,
      @NonNull TextView tvwAdditionalLegCount, @NonNull TextView tvwCityFrom,
      @NonNull TextView tvwCityFullFrom, @NonNull TextView tvwCityFullTo,
      @NonNull TextView tvwCityTo, @NonNull TextView tvwFlightDates,
      @NonNull TextView tvwSearchingFlightsLabel, @NonNull TextView tvwTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnMultiCity = btnMultiCity;
    this.btnOneWay = btnOneWay;
    this.btnRoundTrip = btnRoundTrip;
    this.imgPlaneDepart = imgPlaneDepart;
    this.linearLayout = linearLayout;
    this.lottieLoading = lottieLoading;
    this.relFromCountry = relFromCountry;
    this.relRoutes = relRoutes;
    this.relSearching = relSearching;
    this.relToCountry = relToCountry;
    this.toolBar = toolBar;
    this.tvwAdditionalLegCount = tvwAdditionalLegCount;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwFlightDates = tvwFlightDates;
    this.tvwSearchingFlightsLabel = tvwSearchingFlightsLabel;
    this.tvwTitle = tvwTitle;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_* attributes take effect only once it is added to some parent.
   */
  @NonNull
  public static ActivitySearchFlightMultiCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFlightMultiCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root rather than
    // parent, and parent, when given, only supplies layout params. Attaching is done by hand below
    // so that bind receives that root.
    View root = inflater.inflate(R.layout.activity_search_flight_multi_city, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing view in the order of the checks below: if appBar and viewPager
   * are both absent, only appBar is reported.
   */
  @NonNull
  public static ActivitySearchFlightMultiCityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in `id`.
    int id;
    // Each id is assigned before its lookup so that the throw after this block can name it; moving
    // an assignment after its call would report the previous view's id instead.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches beneath rootView rather than rootView itself and returns null
      // when nothing has the id. The generic result is cast to the declared type at this
      // assignment, so a view of the wrong class throws ClassCastException instead of breaking
      // out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMultiCity;
      TextView btnMultiCity = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiCity == null) {
        break missingId;
      }

      id = R.id.btnOneWay;
      TextView btnOneWay = ViewBindings.findChildViewById(rootView, id);
      if (btnOneWay == null) {
        break missingId;
      }

      id = R.id.btnRoundTrip;
      TextView btnRoundTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundTrip == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.relFromCountry;
      RelativeLayout relFromCountry = ViewBindings.findChildViewById(rootView, id);
      if (relFromCountry == null) {
        break missingId;
      }

      id = R.id.relRoutes;
      RelativeLayout relRoutes = ViewBindings.findChildViewById(rootView, id);
      if (relRoutes == null) {
        break missingId;
      }

      id = R.id.relSearching;
      RelativeLayout relSearching = ViewBindings.findChildViewById(rootView, id);
      if (relSearching == null) {
        break missingId;
      }

      id = R.id.relToCountry;
      RelativeLayout relToCountry = ViewBindings.findChildViewById(rootView, id);
      if (relToCountry == null) {
        break missingId;
      }

      // Typed as the AndroidX Toolbar, so a platform android.widget.Toolbar with this id would
      // fail the cast at this assignment.
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvwAdditionalLegCount;
      TextView tvwAdditionalLegCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdditionalLegCount == null) {
        break missingId;
      }

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwFlightDates;
      TextView tvwFlightDates = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightDates == null) {
        break missingId;
      }

      id = R.id.tvwSearchingFlightsLabel;
      TextView tvwSearchingFlightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearchingFlightsLabel == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      // Checked last, so a missing viewPager is reported only when all 21 earlier views exist.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast of rootView is the one step left that
      // can still fail.
      return new ActivitySearchFlightMultiCityBinding((RelativeLayout) rootView, appBar, btnBack,
          btnMultiCity, btnOneWay, btnRoundTrip, imgPlaneDepart, linearLayout, lottieLoading,
          relFromCountry, relRoutes, relSearching, relToCountry, toolBar, tvwAdditionalLegCount,
          tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo, tvwFlightDates,
          tvwSearchingFlightsLabel, tvwTitle, viewPager);
    }
    // Full resource name of the missing id, for example "com.syribex.flyakeed:id/viewPager", so
    // the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate methods can fail at runtime without declaring it in
    // their signatures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
