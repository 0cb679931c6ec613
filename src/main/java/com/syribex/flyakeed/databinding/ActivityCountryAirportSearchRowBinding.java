/*
 * Binds the views of the country and airport search row layout to typed final fields. inflate
 * inflates the layout and hands its root to bind. bind casts that root to RelativeLayout, then
 * looks up its four required children by id. It throws, naming the id, on the first one missing.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ActivityCountryAirportSearchRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout acitivtyCountryAirportSearchRow;

  @NonNull
  public final RelativeLayout relAirport;

  @NonNull
  public final TextView tvwAirportAndCity;

  @NonNull
  public final TextView tvwCountryName;

  @NonNull
  public final TextView tvwRouteCode;

  private ActivityCountryAirportSearchRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acitivtyCountryAirportSearchRow, @NonNull RelativeLayout relAirport,
      @NonNull TextView tvwAirportAndCity, @NonNull TextView tvwCountryName,
      @NonNull TextView tvwRouteCode) {
    this.rootView = rootView;
    this.acitivtyCountryAirportSearchRow = acitivtyCountryAirportSearchRow;
    this.relAirport = relAirport;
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
  public static ActivityCountryAirportSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryAirportSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row's own root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_country_airport_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryAirportSearchRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root of any other type fails with ClassCastException before any
      // child lookup runs.
      RelativeLayout acitivtyCountryAirportSearchRow = (RelativeLayout) rootView;

      // id is updated before each lookup so that a break leaves it naming the missing view.
      id = R.id.relAirport;
      RelativeLayout relAirport = ViewBindings.findChildViewById(rootView, id);
      if (relAirport == null) {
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

      return new ActivityCountryAirportSearchRowBinding((RelativeLayout) rootView,
          acitivtyCountryAirportSearchRow, relAirport, tvwAirportAndCity, tvwCountryName,
          tvwRouteCode);
    }
    // For example, if tvwCountryName was the first lookup to fail, id holds R.id.tvwCountryName
    // and getResourceName returns a name ending in ":id/tvwCountryName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
