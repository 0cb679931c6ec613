/*
 * Wraps the view tree of layout activity_hotel_country_search and exposes fourteen of its views
 * plus the root as final, typed fields. Inflate turns the layout into views and hands the root to
 * bind. Bind then resolves thirteen ids in a fixed order, throwing on the first absent one. The
 * root itself fills activityHotelCountrySearch, so one object is reachable under two names.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ActivityHotelCountrySearchBinding implements ViewBinding {
  /**
   * Same object as activityHotelCountrySearch; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityHotelCountrySearch;

  @NonNull
  public final AppBarLayout appBarSearch;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardSearchCity;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Typed as a LottieAnimationView, so the view under pbLoading must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relCardSearchCity;

  @NonNull
  public final RelativeLayout relLoading;

  @NonNull
  public final RecyclerView rvwCities;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final TextView tvwLoading;

  @NonNull
  public final TextView tvwSearchTitle;

  @NonNull
  public final EditText txtSearchCity;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View vwBackground;

  private ActivityHotelCountrySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHotelCountrySearch, @NonNull AppBarLayout appBarSearch,
      @NonNull ImageButton btnBack, @NonNull CardView cardSearchCity, @NonNull ImageView imgSearch,
      @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relCardSearchCity,
      @NonNull RelativeLayout relLoading, @NonNull RecyclerView rvwCities,
      @NonNull Toolbar toolbarSearch, @NonNull TextView tvwLoading,
      @NonNull TextView tvwSearchTitle, @NonNull EditText txtSearchCity,
      @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityHotelCountrySearch = activityHotelCountrySearch;
    this.appBarSearch = appBarSearch;
    this.btnBack = btnBack;
    this.cardSearchCity = cardSearchCity;
    this.imgSearch = imgSearch;
    this.pbLoading = pbLoading;
    this.relCardSearchCity = relCardSearchCity;
    this.relLoading = relLoading;
    this.rvwCities = rvwCities;
    this.toolbarSearch = toolbarSearch;
    this.tvwLoading = tvwLoading;
    this.tvwSearchTitle = tvwSearchTitle;
    this.txtSearchCity = txtSearchCity;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root comes back detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityHotelCountrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand afterwards means a non-null
    // parent still shapes the root's layout params while attachment stays under the flag below.
    View root = inflater.inflate(R.layout.activity_hotel_country_search, parent, false);
    // With attachToParent true, parent may not be null, because addView is called on it; the add
    // happens before bind, so a bind failure leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelCountrySearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any id
      // check.
      RelativeLayout activityHotelCountrySearch = (RelativeLayout) rootView;

      // Order matters only for the error: with cardSearchCity and rvwCities both missing, the
      // check for cardSearchCity breaks first, so the message names cardSearchCity and rvwCities
      // is never searched for.
      id = R.id.appBarSearch;
      AppBarLayout appBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (appBarSearch == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardSearchCity;
      CardView cardSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchCity == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      LottieAnimationView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.relCardSearchCity;
      RelativeLayout relCardSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (relCardSearchCity == null) {
        break missingId;
      }

      id = R.id.relLoading;
      RelativeLayout relLoading = ViewBindings.findChildViewById(rootView, id);
      if (relLoading == null) {
        break missingId;
      }

      id = R.id.rvwCities;
      RecyclerView rvwCities = ViewBindings.findChildViewById(rootView, id);
      if (rvwCities == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tvwLoading;
      TextView tvwLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvwLoading == null) {
        break missingId;
      }

      id = R.id.tvwSearchTitle;
      TextView tvwSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearchTitle == null) {
        break missingId;
      }

      id = R.id.txtSearchCity;
      EditText txtSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCity == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Only reachable when none of the thirteen checks broke out of the block.
      return new ActivityHotelCountrySearchBinding((RelativeLayout) rootView,
          activityHotelCountrySearch, appBarSearch, btnBack, cardSearchCity, imgSearch, pbLoading,
          relCardSearchCity, relLoading, rvwCities, toolbarSearch, tvwLoading, tvwSearchTitle,
          txtSearchCity, vwBackground);
    }
    // id still holds the first missing id when control lands here, and getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
