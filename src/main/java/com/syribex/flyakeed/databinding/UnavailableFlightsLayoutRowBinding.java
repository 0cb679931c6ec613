/*
 * Binds a flight row layout, keeping its root RelativeLayout and eight child views: an image
 * button, two image views, two nested RelativeLayouts and three text views. The three-argument
 * inflate is the single place that reads the layout resource; the one-argument form only supplies
 * a null parent and no attach. bind walks the eight ids in declaration order and returns only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class UnavailableFlightsLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnWaitingInfo;

  @NonNull
  public final ImageView imgAirportLogo;

  @NonNull
  public final ImageView imgPlaneDepart;

  /**
   * relDepartureAndArrival and relItem are nested RelativeLayouts found by id inside the root;
   * they are separate from rootView itself, which is reached through getRoot.
   */
  @NonNull
  public final RelativeLayout relDepartureAndArrival;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final TextView tvwFlightNo;

  @NonNull
  public final TextView tvwTimeFrom;

  @NonNull
  public final TextView tvwTimeTo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument here
   * is non-null.
   */
  private UnavailableFlightsLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnWaitingInfo, @NonNull ImageView imgAirportLogo,
      @NonNull ImageView imgPlaneDepart, @NonNull RelativeLayout relDepartureAndArrival,
      @NonNull RelativeLayout relItem, @NonNull TextView tvwFlightNo, @NonNull TextView tvwTimeFrom,
      @NonNull TextView tvwTimeTo) {
    this.rootView = rootView;
    this.btnWaitingInfo = btnWaitingInfo;
    this.imgAirportLogo = imgAirportLogo;
    this.imgPlaneDepart = imgPlaneDepart;
    this.relDepartureAndArrival = relDepartureAndArrival;
    this.relItem = relItem;
    this.tvwFlightNo = tvwFlightNo;
    this.tvwTimeFrom = tvwTimeFrom;
    this.tvwTimeTo = tvwTimeTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnavailableFlightsLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnavailableFlightsLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater even when attachToParent is false, so layout params
    // come from that parent; the view is then added by hand only when asked.
    View root = inflater.inflate(R.layout.unavailable_flights_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnavailableFlightsLayoutRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block is left either by returning the binding or by a break from a failed
    // lookup, so the code after it runs only on failure.
    missingId: {
      id = R.id.btnWaitingInfo;
      ImageButton btnWaitingInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitingInfo == null) {
        break missingId;
      }

      id = R.id.imgAirportLogo;
      ImageView imgAirportLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAirportLogo == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.relDepartureAndArrival;
      RelativeLayout relDepartureAndArrival = ViewBindings.findChildViewById(rootView, id);
      if (relDepartureAndArrival == null) {
        break missingId;
      }

      id = R.id.relItem;
      RelativeLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.tvwFlightNo;
      TextView tvwFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightNo == null) {
        break missingId;
      }

      id = R.id.tvwTimeFrom;
      TextView tvwTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimeFrom == null) {
        break missingId;
      }

      id = R.id.tvwTimeTo;
      TextView tvwTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimeTo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast then requires the root itself to
      // be a RelativeLayout.
      return new UnavailableFlightsLayoutRowBinding((RelativeLayout) rootView, btnWaitingInfo,
          imgAirportLogo, imgPlaneDepart, relDepartureAndArrival, relItem, tvwFlightNo, tvwTimeFrom,
          tvwTimeTo);
    }
    // id still holds the value set just before the failed lookup. For example, if the first five
    // views are found but tvwFlightNo is not, the name resolved is that of R.id.tvwFlightNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
