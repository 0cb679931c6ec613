/*
 * Binds the flight_pref_layout_row layout, whose RelativeLayout root holds two ImageViews and one
 * TextView. Either inflate overload creates the row and passes it to bind. bind looks up the three
 * children by ID in a fixed order and gives them to the private constructor, which stores them in
 * final fields. If any child is absent, bind throws a NullPointerException naming the first
 * missing ID instead of returning.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class FlightPrefLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAirlineFlightLogo;

  /**
   * Required just like the logo, so a row layout without either ImageView cannot be bound.
   */
  @NonNull
  public final ImageView imgFlightPrefSelected;

  @NonNull
  public final TextView tvwAirlineFlightName;

  private FlightPrefLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAirlineFlightLogo, @NonNull ImageView imgFlightPrefSelected,
      @NonNull TextView tvwAirlineFlightName) {
    this.rootView = rootView;
    this.imgAirlineFlightLogo = imgAirlineFlightLogo;
    this.imgFlightPrefSelected = imgFlightPrefSelected;
    this.tvwAirlineFlightName = tvwAirlineFlightName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightPrefLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout attributes are not
    // applied and the caller must supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightPrefLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_pref_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightPrefLayoutRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order imgAirlineFlightLogo, imgFlightPrefSelected,
    // tvwAirlineFlightName; the first null leaves id at that view's ID for the message below.
    missingId: {
      id = R.id.imgAirlineFlightLogo;
      ImageView imgAirlineFlightLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAirlineFlightLogo == null) {
        break missingId;
      }

      id = R.id.imgFlightPrefSelected;
      ImageView imgFlightPrefSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgFlightPrefSelected == null) {
        break missingId;
      }

      id = R.id.tvwAirlineFlightName;
      TextView tvwAirlineFlightName = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlineFlightName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // three children were found.
      return new FlightPrefLayoutRowBinding((RelativeLayout) rootView, imgAirlineFlightLogo,
          imgFlightPrefSelected, tvwAirlineFlightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
