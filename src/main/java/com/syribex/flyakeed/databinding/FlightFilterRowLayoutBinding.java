/*
 * Binds the flight_filter_row_layout layout. Either inflate overload creates the RelativeLayout
 * row, and bind checks the checkbox, icon, divider view and name label by ID before the private
 * constructor stores them in final fields. relFilterFlightRow is not searched for; it is the root
 * itself, so it and getRoot() return the same object. A missing child ends bind with a
 * NullPointerException naming that ID.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class FlightFilterRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAirlineFilter;

  @NonNull
  public final ImageView imgFlagIcon;

  /**
   * Held as a plain View, so only View methods are usable on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout relFilterFlightRow;

  @NonNull
  public final TextView tvwAirlineName;

  private FlightFilterRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAirlineFilter, @NonNull ImageView imgFlagIcon, @NonNull View line,
      @NonNull RelativeLayout relFilterFlightRow, @NonNull TextView tvwAirlineName) {
    this.rootView = rootView;
    this.cbAirlineFilter = cbAirlineFilter;
    this.imgFlagIcon = imgFlagIcon;
    this.line = line;
    this.relFilterFlightRow = relFilterFlightRow;
    this.tvwAirlineName = tvwAirlineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightFilterRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightFilterRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_filter_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightFilterRowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cbAirlineFilter;
      CheckBox cbAirlineFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbAirlineFilter == null) {
        break missingId;
      }

      id = R.id.imgFlagIcon;
      ImageView imgFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Taken directly from rootView without a lookup or null check. Because id is not updated for
      // this field, it can never be the one reported missing.
      RelativeLayout relFilterFlightRow = (RelativeLayout) rootView;

      id = R.id.tvwAirlineName;
      TextView tvwAirlineName = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlineName == null) {
        break missingId;
      }

      return new FlightFilterRowLayoutBinding((RelativeLayout) rootView, cbAirlineFilter,
          imgFlagIcon, line, relFilterFlightRow, tvwAirlineName);
    }
    // For example, if tvwAirlineName is absent, cbAirlineFilter, imgFlagIcon and line are found
    // first, id then holds R.id.tvwAirlineName, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
