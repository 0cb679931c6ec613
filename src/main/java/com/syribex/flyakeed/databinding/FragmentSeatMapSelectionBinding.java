/*
 * Binds the views of the fragment_seat_map_selection layout, whose root is a CoordinatorLayout, to
 * typed public fields. inflate builds the tree and passes its root to bind. bind looks up twelve
 * children by id, throws on the first one absent, and otherwise constructs the binding, so every
 * field of an instance is non-null.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class FragmentSeatMapSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as coorSeatmap.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSeatSelection;

  @NonNull
  public final Button btnClearSeatSelection;

  @NonNull
  public final Button btnDoneSeatSelection;

  /**
   * Not searched for. bind sets it by casting the root, because the root holds this id and child
   * lookups skip the root.
   */
  @NonNull
  public final CoordinatorLayout coorSeatmap;

  @NonNull
  public final ImageView imgEntertainment;

  @NonNull
  public final ImageView imgPowerConn;

  @NonNull
  public final ImageView imgWifi;

  /**
   * Typed as plain View, so any widget class at the line1 id is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout relSeatDetails;

  @NonNull
  public final NestedScrollView svPassengerSeats;

  @NonNull
  public final TableLayout tblPassengerSeat;

  @NonNull
  public final TextView tvwSeatDetails;

  @NonNull
  public final TextView tvwSeatNumber;

  /**
   * Private, so instances only come from bind after all twelve lookups have succeeded.
   */
  private FragmentSeatMapSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSeatSelection, @NonNull Button btnClearSeatSelection,
      @NonNull Button btnDoneSeatSelection, @NonNull CoordinatorLayout coorSeatmap,
      @NonNull ImageView imgEntertainment, @NonNull ImageView imgPowerConn,
      @NonNull ImageView imgWifi, @NonNull View line1, @NonNull RelativeLayout relSeatDetails,
      @NonNull NestedScrollView svPassengerSeats, @NonNull TableLayout tblPassengerSeat,
      @NonNull TextView tvwSeatDetails, @NonNull TextView tvwSeatNumber) {
    this.rootView = rootView;
    this.bottomSeatSelection = bottomSeatSelection;
    this.btnClearSeatSelection = btnClearSeatSelection;
    this.btnDoneSeatSelection = btnDoneSeatSelection;
    this.coorSeatmap = coorSeatmap;
    this.imgEntertainment = imgEntertainment;
    this.imgPowerConn = imgPowerConn;
    this.imgWifi = imgWifi;
    this.line1 = line1;
    this.relSeatDetails = relSeatDetails;
    this.svPassengerSeats = svPassengerSeats;
    this.tblPassengerSeat = tblPassengerSeat;
    this.tvwSeatDetails = tvwSeatDetails;
    this.tvwSeatNumber = tvwSeatNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters and the caller must
   * attach it.
   */
  @NonNull
  public static FragmentSeatMapSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatMapSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind receives the new root rather than the
    // parent. Attaching is then done by hand, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_seat_map_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatMapSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is written with underscores while the field uses camel case. Both refer to the same
      // view.
      id = R.id.bottom_seat_selection;
      FrameLayout bottomSeatSelection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeatSelection == null) {
        break missingId;
      }

      id = R.id.btnClearSeatSelection;
      Button btnClearSeatSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSeatSelection == null) {
        break missingId;
      }

      id = R.id.btnDoneSeatSelection;
      Button btnDoneSeatSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneSeatSelection == null) {
        break missingId;
      }

      // This root cast comes after three lookups. If one of those ids is absent, the missing-view
      // error is thrown before a wrong root class could raise ClassCastException.
      CoordinatorLayout coorSeatmap = (CoordinatorLayout) rootView;

      id = R.id.imgEntertainment;
      ImageView imgEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (imgEntertainment == null) {
        break missingId;
      }

      id = R.id.imgPowerConn;
      ImageView imgPowerConn = ViewBindings.findChildViewById(rootView, id);
      if (imgPowerConn == null) {
        break missingId;
      }

      id = R.id.imgWifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.relSeatDetails;
      RelativeLayout relSeatDetails = ViewBindings.findChildViewById(rootView, id);
      if (relSeatDetails == null) {
        break missingId;
      }

      // Typed as androidx NestedScrollView, not the platform ScrollView, so the layout must use
      // that class at this id.
      id = R.id.svPassengerSeats;
      NestedScrollView svPassengerSeats = ViewBindings.findChildViewById(rootView, id);
      if (svPassengerSeats == null) {
        break missingId;
      }

      id = R.id.tblPassengerSeat;
      TableLayout tblPassengerSeat = ViewBindings.findChildViewById(rootView, id);
      if (tblPassengerSeat == null) {
        break missingId;
      }

      id = R.id.tvwSeatDetails;
      TextView tvwSeatDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvwSeatDetails == null) {
        break missingId;
      }

      id = R.id.tvwSeatNumber;
      TextView tvwSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwSeatNumber == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView appears both as the private root
      // and as coorSeatmap.
      return new FragmentSeatMapSelectionBinding((CoordinatorLayout) rootView,
          bottomSeatSelection, btnClearSeatSelection, btnDoneSeatSelection, coorSeatmap,
          imgEntertainment, imgPowerConn, imgWifi, line1, relSeatDetails, svPassengerSeats,
          tblPassengerSeat, tvwSeatDetails, tvwSeatNumber);
    }
    // id still holds the lookup that failed. It is converted to its package:type/entry resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
