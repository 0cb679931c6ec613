/*
 * Holds typed references to one inflated activity_country_search view tree: its RelativeLayout
 * root and twenty-five descendant views, so callers skip repeated findViewById calls. Both inflate
 * overloads build the tree and pass it to bind, which resolves every view by ID and calls the
 * private constructor. bind also works on a tree inflated elsewhere. Fields are final and set
 * once, so an instance stays tied to that single tree. When any view is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityCountrySearchBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the incoming view to RelativeLayout, so
   * a layout with a different root type fails with ClassCastException before any ID lookup runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from an ID lookup, so it
   * can never be missing.
   */
  @NonNull
  public final RelativeLayout activityCountrySearch;

  @NonNull
  public final AppBarLayout appBarSearch;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardRoute;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ImageView imgEmptyBookingsBackground;

  @NonNull
  public final ImageView imgFrom;

  @NonNull
  public final ImageView imgSearchCountry;

  @NonNull
  public final ImageView imgTo;

  @NonNull
  public final LinearLayout lnrFromTo;

  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relEmptySearchResult;

  @NonNull
  public final RelativeLayout relFrom;

  @NonNull
  public final RelativeLayout relLoadingRoutes;

  @NonNull
  public final RelativeLayout relRouteFromAndTo;

  @NonNull
  public final RelativeLayout relTo;

  @NonNull
  public final RecyclerView rvwRoutes;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final TextView tvwAirlineFrom;

  @NonNull
  public final TextView tvwAirlineTo;

  @NonNull
  public final TextView tvwFrom;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwSearchTitle;

  @NonNull
  public final TextView tvwTo;

  @NonNull
  public final EditText txtSearchRoutes;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View vline;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter;
   * each argument is stored unchanged in the field of the same name.
   */
  private ActivityCountrySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCountrySearch, @NonNull AppBarLayout appBarSearch,
      @NonNull ImageButton btnBack, @NonNull CardView cardRoute, @NonNull CardView cardSearch,
      @NonNull ImageView imgEmptyBookingsBackground, @NonNull ImageView imgFrom,
      @NonNull ImageView imgSearchCountry, @NonNull ImageView imgTo,
      @NonNull LinearLayout lnrFromTo, @NonNull LottieAnimationView pbLoading,
      @NonNull RelativeLayout relEmptySearchResult, @NonNull RelativeLayout relFrom,
      @NonNull RelativeLayout relLoadingRoutes, @NonNull RelativeLayout relRouteFromAndTo,
      @NonNull RelativeLayout relTo, @NonNull RecyclerView rvwRoutes, @NonNull Toolbar toolbarSearch,
      @NonNull TextView tvwAirlineFrom, @NonNull TextView tvwAirlineTo, @NonNull TextView tvwFrom,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwSearchTitle,
      @NonNull TextView tvwTo, @NonNull EditText txtSearchRoutes, @NonNull View vline) {
    this.rootView = rootView;
    this.activityCountrySearch = activityCountrySearch;
    this.appBarSearch = appBarSearch;
    this.btnBack = btnBack;
    this.cardRoute = cardRoute;
    this.cardSearch = cardSearch;
    this.imgEmptyBookingsBackground = imgEmptyBookingsBackground;
    this.imgFrom = imgFrom;
    this.imgSearchCountry = imgSearchCountry;
    this.imgTo = imgTo;
    this.lnrFromTo = lnrFromTo;
    this.pbLoading = pbLoading;
    this.relEmptySearchResult = relEmptySearchResult;
    this.relFrom = relFrom;
    this.relLoadingRoutes = relLoadingRoutes;
    this.relRouteFromAndTo = relRouteFromAndTo;
    this.relTo = relTo;
    this.rvwRoutes = rvwRoutes;
    this.toolbarSearch = toolbarSearch;
    this.tvwAirlineFrom = tvwAirlineFrom;
    this.tvwAirlineTo = tvwAirlineTo;
    this.tvwFrom = tvwFrom;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwSearchTitle = tvwSearchTitle;
    this.tvwTo = tvwTo;
    this.txtSearchRoutes = txtSearchRoutes;
    this.vline = vline;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from the XML layout_ attributes until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static ActivityCountrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Giving parent still lets it build the root's LayoutParams,
    // while attaching would make inflate return parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_country_search, parent, false);
    // The attach step is done by hand after inflation; parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks to the code after it and skips the constructor, so
    // reaching the return means all twenty-five lookups found a view.
    missingId: {
      RelativeLayout activityCountrySearch = (RelativeLayout) rootView;

      id = R.id.appBarSearch;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result is cast to the declared type on assignment, so a view with this ID but another
      // class throws ClassCastException here.
      AppBarLayout appBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (appBarSearch == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing the exception names only
      // the first in this sequence; for example, appBarSearch is reported ahead of btnBack.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardRoute;
      CardView cardRoute = ViewBindings.findChildViewById(rootView, id);
      if (cardRoute == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.imgEmptyBookingsBackground;
      ImageView imgEmptyBookingsBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyBookingsBackground == null) {
        break missingId;
      }

      id = R.id.imgFrom;
      ImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.imgSearchCountry;
      ImageView imgSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchCountry == null) {
        break missingId;
      }

      id = R.id.imgTo;
      ImageView imgTo = ViewBindings.findChildViewById(rootView, id);
      if (imgTo == null) {
        break missingId;
      }

      id = R.id.lnrFromTo;
      LinearLayout lnrFromTo = ViewBindings.findChildViewById(rootView, id);
      if (lnrFromTo == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      LottieAnimationView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.relEmptySearchResult;
      RelativeLayout relEmptySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (relEmptySearchResult == null) {
        break missingId;
      }

      id = R.id.relFrom;
      RelativeLayout relFrom = ViewBindings.findChildViewById(rootView, id);
      if (relFrom == null) {
        break missingId;
      }

      id = R.id.relLoadingRoutes;
      RelativeLayout relLoadingRoutes = ViewBindings.findChildViewById(rootView, id);
      if (relLoadingRoutes == null) {
        break missingId;
      }

      id = R.id.relRouteFromAndTo;
      RelativeLayout relRouteFromAndTo = ViewBindings.findChildViewById(rootView, id);
      if (relRouteFromAndTo == null) {
        break missingId;
      }

      id = R.id.relTo;
      RelativeLayout relTo = ViewBindings.findChildViewById(rootView, id);
      if (relTo == null) {
        break missingId;
      }

      id = R.id.rvwRoutes;
      RecyclerView rvwRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvwRoutes == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tvwAirlineFrom;
      TextView tvwAirlineFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlineFrom == null) {
        break missingId;
      }

      id = R.id.tvwAirlineTo;
      TextView tvwAirlineTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlineTo == null) {
        break missingId;
      }

      id = R.id.tvwFrom;
      TextView tvwFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwFrom == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwSearchTitle;
      TextView tvwSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearchTitle == null) {
        break missingId;
      }

      id = R.id.tvwTo;
      TextView tvwTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwTo == null) {
        break missingId;
      }

      id = R.id.txtSearchRoutes;
      EditText txtSearchRoutes = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchRoutes == null) {
        break missingId;
      }

      // Example: if vline alone is absent, twenty-four lookups succeed, id is still R.id.vline
      // when the break fires, and the thrown message names vline's resource.
      id = R.id.vline;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as activityCountrySearch, so both fields
      // refer to one view.
      return new ActivityCountrySearchBinding((RelativeLayout) rootView, activityCountrySearch,
          appBarSearch, btnBack, cardRoute, cardSearch, imgEmptyBookingsBackground, imgFrom,
          imgSearchCountry, imgTo, lnrFromTo, pbLoading, relEmptySearchResult, relFrom,
          relLoadingRoutes, relRouteFromAndTo, relTo, rvwRoutes, toolbarSearch, tvwAirlineFrom,
          tvwAirlineTo, tvwFrom, tvwLargeMessage, tvwSearchTitle, tvwTo, txtSearchRoutes, vline);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every public field, since no binding is ever
    // built with a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
