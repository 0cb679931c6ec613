/*
 * Binds the seat map content layout, rooted in a LinearLayout, to typed fields for its route card,
 * previous and next buttons, flight type icon, airline and country code texts and a ViewPager.
 * inflate runs the layout inflater and passes the new root to bind. bind casts the root, finds the
 * nine children by id in a fixed order and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syribex.flyakeed.R;

public final class ActivitySeatMapContentBinding implements ViewBinding {
  /**
   * This is the same object as activitySeatMapContent, because bind puts the root view into both
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySeatMapContent;

  @NonNull
  public final ImageButton btnNextSeatMap;

  @NonNull
  public final ImageButton btnPreviousSeatMap;

  @NonNull
  public final CardView cardRouteSeatMap;

  @NonNull
  public final ImageView imgFlightTypeIcon;

  @NonNull
  public final RelativeLayout relSeatMapRoutes;

  @NonNull
  public final TextView tvwAirlineDetails1;

  @NonNull
  public final TextView tvwDepCountryCode;

  @NonNull
  public final TextView tvwRetCountryCode;

  /**
   * The lookup in bind takes its type from this field, so a view with this id that is not this
   * ViewPager class fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final ViewPager vpMain;

  /**
   * Private, with bind as its only caller, and called only after all nine lookups have succeeded.
   */
  private ActivitySeatMapContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySeatMapContent, @NonNull ImageButton btnNextSeatMap,
      @NonNull ImageButton btnPreviousSeatMap, @NonNull CardView cardRouteSeatMap,
      @NonNull ImageView imgFlightTypeIcon, @NonNull RelativeLayout relSeatMapRoutes,
      @NonNull TextView tvwAirlineDetails1, @NonNull TextView tvwDepCountryCode,
      @NonNull TextView tvwRetCountryCode, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.activitySeatMapContent = activitySeatMapContent;
    this.btnNextSeatMap = btnNextSeatMap;
    this.btnPreviousSeatMap = btnPreviousSeatMap;
    this.cardRouteSeatMap = cardRouteSeatMap;
    this.imgFlightTypeIcon = imgFlightTypeIcon;
    this.relSeatMapRoutes = relSeatMapRoutes;
    this.tvwAirlineDetails1 = tvwAirlineDetails1;
    this.tvwDepCountryCode = tvwDepCountryCode;
    this.tvwRetCountryCode = tvwRetCountryCode;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeatMapContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root element gets no layout params from a parent, and
    // callers add getRoot to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeatMapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root for bind while a
    // non-null parent still shapes its layout params. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_seat_map_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeatMapContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // When several children are absent, only the first in this order is reported. For example, if
    // btnNextSeatMap and vpMain were both missing, the message would name btnNextSeatMap.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // at once, and the root never takes the missing-id path.
      LinearLayout activitySeatMapContent = (LinearLayout) rootView;

      id = R.id.btnNextSeatMap;
      // findChildViewById matches only views under rootView, so an id placed on the root element
      // itself would count as missing.
      ImageButton btnNextSeatMap = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSeatMap == null) {
        break missingId;
      }

      id = R.id.btnPreviousSeatMap;
      ImageButton btnPreviousSeatMap = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousSeatMap == null) {
        break missingId;
      }

      id = R.id.cardRouteSeatMap;
      CardView cardRouteSeatMap = ViewBindings.findChildViewById(rootView, id);
      if (cardRouteSeatMap == null) {
        break missingId;
      }

      id = R.id.imgFlightTypeIcon;
      ImageView imgFlightTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFlightTypeIcon == null) {
        break missingId;
      }

      id = R.id.relSeatMapRoutes;
      RelativeLayout relSeatMapRoutes = ViewBindings.findChildViewById(rootView, id);
      if (relSeatMapRoutes == null) {
        break missingId;
      }

      id = R.id.tvwAirlineDetails1;
      TextView tvwAirlineDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlineDetails1 == null) {
        break missingId;
      }

      id = R.id.tvwDepCountryCode;
      TextView tvwDepCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwDepCountryCode == null) {
        break missingId;
      }

      id = R.id.tvwRetCountryCode;
      TextView tvwRetCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwRetCountryCode == null) {
        break missingId;
      }

      id = R.id.vpMain;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only with all nine views found. rootView is passed both as the root and as
      // activitySeatMapContent.
      return new ActivitySeatMapContentBinding((LinearLayout) rootView, activitySeatMapContent,
          btnNextSeatMap, btnPreviousSeatMap, cardRouteSeatMap, imgFlightTypeIcon, relSeatMapRoutes,
          tvwAirlineDetails1, tvwDepCountryCode, tvwRetCountryCode, vpMain);
    }
    // Converts the id that failed into its full resource name, so the message below identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
