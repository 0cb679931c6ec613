/*
 * Holds the views of the flight booking failure dialog layout: a close button, two images, two
 * route containers, several city text views, and text views for the failure label and content.
 * inflate builds the tree from the layout resource and gives its root to bind, which resolves each
 * child by ID in declaration order and returns a binding only when all are found. The root appears
 * twice in the binding, as rootView and as relativeLayoutMain, so both refer to the same view.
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

public final class DialogFailedBookingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgBookSuccess;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relToCountry;

  /**
   * Same object as rootView; it is public, while rootView is reached through getRoot.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwBookingFailedLabel;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwFailedBookingContent;

  /**
   * Private; relativeLayoutMain and rootView receive the same reference from bind.
   */
  private DialogFailedBookingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull ImageView imgBookSuccess,
      @NonNull ImageView imgPlaneDepart, @NonNull RelativeLayout relFromCountry,
      @NonNull RelativeLayout relToCountry, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull TextView tvwBookingFailedLabel, @NonNull TextView tvwCityFrom,
      @NonNull TextView tvwCityFullFrom, @NonNull TextView tvwCityFullTo,
      @NonNull TextView tvwCityTo, @NonNull TextView tvwFailedBookingContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBookSuccess = imgBookSuccess;
    this.imgPlaneDepart = imgPlaneDepart;
    this.relFromCountry = relFromCountry;
    this.relToCountry = relToCountry;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwBookingFailedLabel = tvwBookingFailedLabel;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwFailedBookingContent = tvwFailedBookingContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedBookingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout parameters to the inflated root without attaching it; attaching happens
   * afterwards only when requested, and then parent must be non-null.
   */
  @NonNull
  public static DialogFailedBookingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_failed_booking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedBookingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // Lookups begin with btnClose, so when none of the IDs is present the error names btnClose.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgBookSuccess;
      ImageView imgBookSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgBookSuccess == null) {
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

      // Taken from the root directly instead of by ID lookup, so it can never be the reported
      // missing view; this cast runs before the later lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException even if text views are also absent.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.tvwBookingFailedLabel;
      TextView tvwBookingFailedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingFailedLabel == null) {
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

      id = R.id.tvwFailedBookingContent;
      TextView tvwFailedBookingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwFailedBookingContent == null) {
        break missingId;
      }

      return new DialogFailedBookingLayoutBinding((RelativeLayout) rootView, btnClose, imgBookSuccess,
          imgPlaneDepart, relFromCountry, relToCountry, relativeLayoutMain, tvwBookingFailedLabel,
          tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo, tvwFailedBookingContent);
    }
    // Example: if only tvwCityTo is absent, all earlier lookups pass, the break at that check
    // leaves id as R.id.tvwCityTo and the exception names it, while tvwFailedBookingContent is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
