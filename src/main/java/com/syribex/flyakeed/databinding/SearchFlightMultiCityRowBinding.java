/*
 * Wraps one inflated multi-city search row. inflate builds the row from its layout resource and
 * hands the root to bind. bind looks up twenty-two required child views by ID and stores them in
 * final public fields next to the RelativeLayout root. bind either returns a fully populated
 * object or throws, so every field is non-null once construction succeeds. Callers that already
 * hold an inflated row can call bind directly; either inflate overload also ends in bind.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class SearchFlightMultiCityRowBinding implements ViewBinding {
  /**
   * Root of the row, reachable only through getRoot; bind fills it by casting the view it is given
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final CardView cardFlightRoutesDate;

  @NonNull
  public final ImageView imgDeparturePlane;

  @NonNull
  public final ImageView imgLandPlane;

  @NonNull
  public final ProgressBar pbarNearestAirport;

  @NonNull
  public final RelativeLayout relDate;

  @NonNull
  public final RelativeLayout relFrom;

  @NonNull
  public final RelativeLayout relFromLabel;

  @NonNull
  public final RelativeLayout relTo;

  @NonNull
  public final RelativeLayout relToLabel;

  @NonNull
  public final TextView tvwAirlineFrom;

  @NonNull
  public final TextView tvwAirlineTo;

  @NonNull
  public final TextView tvwDate;

  @NonNull
  public final TextView tvwDateLabel;

  @NonNull
  public final TextView tvwDay;

  @NonNull
  public final TextView tvwFrom;

  @NonNull
  public final TextView tvwFromLabel;

  @NonNull
  public final TextView tvwTo;

  @NonNull
  public final TextView tvwToLabel;

  @NonNull
  public final View verticalLine6;

  @NonNull
  public final View verticalLine7;

  @NonNull
  public final View viewBackgroundColor;

  /**
   * Instances come only from bind, which has already checked each child for null, so the
   * constructor just stores the references without further checks.
   */
  private SearchFlightMultiCityRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRemove, @NonNull CardView cardFlightRoutesDate,
      @NonNull ImageView imgDeparturePlane, @NonNull ImageView imgLandPlane,
      @NonNull ProgressBar pbarNearestAirport, @NonNull RelativeLayout relDate,
      @NonNull RelativeLayout relFrom, @NonNull RelativeLayout relFromLabel,
      @NonNull RelativeLayout relTo, @NonNull RelativeLayout relToLabel,
      @NonNull TextView tvwAirlineFrom, @NonNull TextView tvwAirlineTo, @NonNull TextView tvwDate,
      @NonNull TextView tvwDateLabel, @NonNull TextView tvwDay, @NonNull TextView tvwFrom,
      @NonNull TextView tvwFromLabel, @NonNull TextView tvwTo, @NonNull TextView tvwToLabel,
      @NonNull View verticalLine6, @NonNull View verticalLine7, @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.cardFlightRoutesDate = cardFlightRoutesDate;
    this.imgDeparturePlane = imgDeparturePlane;
    this.imgLandPlane = imgLandPlane;
    this.pbarNearestAirport = pbarNearestAirport;
    this.relDate = relDate;
    this.relFrom = relFrom;
    this.relFromLabel = relFromLabel;
    this.relTo = relTo;
    this.relToLabel = relToLabel;
    this.tvwAirlineFrom = tvwAirlineFrom;
    this.tvwAirlineTo = tvwAirlineTo;
    this.tvwDate = tvwDate;
    this.tvwDateLabel = tvwDateLabel;
    this.tvwDay = tvwDay;
    this.tvwFrom = tvwFrom;
    this.tvwFromLabel = tvwFromLabel;
    this.tvwTo = tvwTo;
    this.tvwToLabel = tvwToLabel;
    this.verticalLine6 = verticalLine6;
    this.verticalLine7 = verticalLine7;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  /**
   * Returns the same RelativeLayout that bind received, so changes made through it affect the
   * displayed row.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static SearchFlightMultiCityRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row layout and binds it; when attachToParent is true, parent must be non-null
   * because it receives the new root through addView.
   */
  @NonNull
  public static SearchFlightMultiCityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params for that
    // parent while leaving the adding to the explicit addView below, so bind always sees the row's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.search_flight_multi_city_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in a fixed order and builds the binding. If any
   * lookup returns null, it stops at that child and throws NullPointerException naming its
   * resource. A rootView that is not a RelativeLayout passes all lookups but then fails at the
   * final cast with ClassCastException.
   */
  @NonNull
  public static SearchFlightMultiCityRowBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is assigned before each search so that, after a
    // break, it identifies the child that was missing.
    int id;
    // Labeled block: any break jumps straight past the return to the error path, and the only
    // normal exit is the return at the end of the block.
    missingId: {
      // The generic result of findChildViewById is cast on assignment, so a view with this ID but
      // of another type throws ClassCastException rather than taking the missing-view path.
      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.cardFlightRoutesDate;
      CardView cardFlightRoutesDate = ViewBindings.findChildViewById(rootView, id);
      if (cardFlightRoutesDate == null) {
        break missingId;
      }

      id = R.id.img_departure_plane;
      ImageView imgDeparturePlane = ViewBindings.findChildViewById(rootView, id);
      if (imgDeparturePlane == null) {
        break missingId;
      }

      id = R.id.img_land_plane;
      ImageView imgLandPlane = ViewBindings.findChildViewById(rootView, id);
      if (imgLandPlane == null) {
        break missingId;
      }

      id = R.id.pbarNearestAirport;
      ProgressBar pbarNearestAirport = ViewBindings.findChildViewById(rootView, id);
      if (pbarNearestAirport == null) {
        break missingId;
      }

      id = R.id.relDate;
      RelativeLayout relDate = ViewBindings.findChildViewById(rootView, id);
      if (relDate == null) {
        break missingId;
      }

      id = R.id.relFrom;
      RelativeLayout relFrom = ViewBindings.findChildViewById(rootView, id);
      if (relFrom == null) {
        break missingId;
      }

      id = R.id.relFromLabel;
      RelativeLayout relFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (relFromLabel == null) {
        break missingId;
      }

      id = R.id.relTo;
      RelativeLayout relTo = ViewBindings.findChildViewById(rootView, id);
      if (relTo == null) {
        break missingId;
      }

      id = R.id.relToLabel;
      RelativeLayout relToLabel = ViewBindings.findChildViewById(rootView, id);
      if (relToLabel == null) {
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

      // Example: if btnRemove through tvwAirlineTo are all found but no view carries tvwDate, id
      // holds R.id.tvwDate when the break runs, the message ends with that ID's resource name, and
      // later children such as tvwDay are never searched.
      id = R.id.tvwDate;
      TextView tvwDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwDate == null) {
        break missingId;
      }

      id = R.id.tvwDateLabel;
      TextView tvwDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDateLabel == null) {
        break missingId;
      }

      id = R.id.tvwDay;
      TextView tvwDay = ViewBindings.findChildViewById(rootView, id);
      if (tvwDay == null) {
        break missingId;
      }

      id = R.id.tvwFrom;
      TextView tvwFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwFrom == null) {
        break missingId;
      }

      id = R.id.tvwFromLabel;
      TextView tvwFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFromLabel == null) {
        break missingId;
      }

      id = R.id.tvwTo;
      TextView tvwTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwTo == null) {
        break missingId;
      }

      id = R.id.tvwToLabel;
      TextView tvwToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwToLabel == null) {
        break missingId;
      }

      id = R.id.verticalLine6;
      View verticalLine6 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine6 == null) {
        break missingId;
      }

      id = R.id.verticalLine7;
      View verticalLine7 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine7 == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast of rootView to RelativeLayout
      // is the last check made.
      return new SearchFlightMultiCityRowBinding((RelativeLayout) rootView, btnRemove,
          cardFlightRoutesDate, imgDeparturePlane, imgLandPlane, pbarNearestAirport, relDate,
          relFrom, relFromLabel, relTo, relToLabel, tvwAirlineFrom, tvwAirlineTo, tvwDate,
          tvwDateLabel, tvwDay, tvwFrom, tvwFromLabel, tvwTo, tvwToLabel, verticalLine6,
          verticalLine7, viewBackgroundColor);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not declare or catch it; a layout that drops or
    // renames a required child fails here at bind time instead of later at field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
