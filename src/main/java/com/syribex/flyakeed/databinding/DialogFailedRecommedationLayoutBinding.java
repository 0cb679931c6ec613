/*
 * Binds the failed-recommendation dialog layout to typed references to its eleven views. It offers
 * two ways in: inflate, with or without a parent, and bind on an existing root. Both ways converge
 * on bind, which checks each required ID in turn and returns a holder only if all are present.
 * Otherwise it throws a NullPointerException that names the first missing resource. The holder
 * keeps the root for getRoot and exposes every child as a final public field.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogFailedRecommedationLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, after the cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imgFailedRecom;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relToCountry;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwFailedRecomMainMessage;

  @NonNull
  public final TextView tvwFailedRecomSubMessage;

  /**
   * Private so the only way to obtain an instance is through bind, which guarantees that all
   * eleven references are non-null before this runs.
   */
  private DialogFailedRecommedationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAction, @NonNull ImageView imgFailedRecom,
      @NonNull ImageView imgPlaneDepart, @NonNull RelativeLayout relFromCountry,
      @NonNull RelativeLayout relToCountry, @NonNull TextView tvwCityFrom,
      @NonNull TextView tvwCityFullFrom, @NonNull TextView tvwCityFullTo,
      @NonNull TextView tvwCityTo, @NonNull TextView tvwFailedRecomMainMessage,
      @NonNull TextView tvwFailedRecomSubMessage) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgFailedRecom = imgFailedRecom;
    this.imgPlaneDepart = imgPlaneDepart;
    this.relFromCountry = relFromCountry;
    this.relToCountry = relToCountry;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwFailedRecomMainMessage = tvwFailedRecomMainMessage;
    this.tvwFailedRecomSubMessage = tvwFailedRecomSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedRecommedationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with a null parent, the root's layout parameters come only
    // from its own attributes, and false keeps it out of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedRecommedationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so inflate never attaches the root by itself. Attaching
    // is done below with addView, and only when the caller asks. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_failed_recommedation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedRecommedationLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last ID
    // tried.
    int id;
    // The lookups run in field order and break at the first miss. For example, if btnAction,
    // imgFailedRecom and imgPlaneDepart are found but relFromCountry is not, id is left at
    // R.id.relFromCountry and the remaining seven views are skipped.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imgFailedRecom;
      ImageView imgFailedRecom = ViewBindings.findChildViewById(rootView, id);
      if (imgFailedRecom == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.relFromCountry;
      RelativeLayout relFromCountry = ViewBindings.findChildViewById(rootView, id);
      if (relFromCountry == null) {
        break missingId;
      }

      id = R.id.relToCountry;
      RelativeLayout relToCountry = ViewBindings.findChildViewById(rootView, id);
      if (relToCountry == null) {
        break missingId;
      }

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwFailedRecomMainMessage;
      TextView tvwFailedRecomMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwFailedRecomMainMessage == null) {
        break missingId;
      }

      id = R.id.tvwFailedRecomSubMessage;
      TextView tvwFailedRecomSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwFailedRecomSubMessage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogFailedRecommedationLayoutBinding((RelativeLayout) rootView, btnAction,
          imgFailedRecom, imgPlaneDepart, relFromCountry, relToCountry, tvwCityFrom,
          tvwCityFullFrom, tvwCityFullTo, tvwCityTo, tvwFailedRecomMainMessage,
          tvwFailedRecomSubMessage);
    }
    // Converts the failing ID to its resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
