/*
 * Ties the activity_country_search_row layout to typed final fields, so callers reach its row
 * container, airport list and three text views without doing their own lookups. Callers get an
 * instance through inflate, which creates the view tree, or through bind, which works on a tree
 * that already exists. Both paths end in bind, which resolves every child and hands them to the
 * private constructor. As a result, an instance always refers to a complete tree.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ActivityCountrySearchRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for it.
   */
  @NonNull
  public final RelativeLayout activityCountrySearchRow;

  @NonNull
  public final RelativeLayout relAirport;

  @NonNull
  public final RecyclerView rvwAirportsOfCity;

  @NonNull
  public final TextView tvwAirportAndCity;

  @NonNull
  public final TextView tvwCountryName;

  @NonNull
  public final TextView tvwRouteCode;

  private ActivityCountrySearchRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCountrySearchRow, @NonNull RelativeLayout relAirport,
      @NonNull RecyclerView rvwAirportsOfCity, @NonNull TextView tvwAirportAndCity,
      @NonNull TextView tvwCountryName, @NonNull TextView tvwRouteCode) {
    this.rootView = rootView;
    this.activityCountrySearchRow = activityCountrySearchRow;
    this.relAirport = relAirport;
    this.rvwAirportsOfCity = rvwAirportsOfCity;
    this.tvwAirportAndCity = tvwAirportAndCity;
    this.tvwCountryName = tvwCountryName;
    this.tvwRouteCode = tvwRouteCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent while still
    // returning the inflated row, which bind needs as its root; attaching is then done by hand
    // below. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_country_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySearchRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The root must be a RelativeLayout; any other type throws ClassCastException here, before
      // any child lookup runs.
      RelativeLayout activityCountrySearchRow = (RelativeLayout) rootView;

      id = R.id.relAirport;
      RelativeLayout relAirport = ViewBindings.findChildViewById(rootView, id);
      if (relAirport == null) {
        break missingId;
      }

      id = R.id.rvwAirportsOfCity;
      RecyclerView rvwAirportsOfCity = ViewBindings.findChildViewById(rootView, id);
      if (rvwAirportsOfCity == null) {
        break missingId;
      }

      id = R.id.tvwAirportAndCity;
      TextView tvwAirportAndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirportAndCity == null) {
        break missingId;
      }

      id = R.id.tvwCountryName;
      TextView tvwCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvwCountryName == null) {
        break missingId;
      }

      id = R.id.tvwRouteCode;
      TextView tvwRouteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwRouteCode == null) {
        break missingId;
      }

      return new ActivityCountrySearchRowBinding((RelativeLayout) rootView,
          activityCountrySearchRow, relAirport, rvwAirportsOfCity, tvwAirportAndCity,
          tvwCountryName, tvwRouteCode);
    }
    // id still holds the last ID tried, so the message names the first missing view; if both
    // tvwCountryName and tvwRouteCode are absent, only tvwCountryName is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
