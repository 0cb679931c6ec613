/*
 * Binds the section_flight layout: a LinearLayout root holding an ImageView and two TextViews.
 * inflate creates the view and passes its root to bind. bind resolves img_plane_icon,
 * tvwDepartureDate and tvwFlightLabel in that order and throws on the first one it cannot find, so
 * a returned object always carries all three.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class SectionFlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlaneIcon;

  @NonNull
  public final TextView tvwDepartureDate;

  @NonNull
  public final TextView tvwFlightLabel;

  private SectionFlightBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlaneIcon,
      @NonNull TextView tvwDepartureDate, @NonNull TextView tvwFlightLabel) {
    this.rootView = rootView;
    this.imgPlaneIcon = imgPlaneIcon;
    this.tvwDepartureDate = tvwDepartureDate;
    this.tvwFlightLabel = tvwFlightLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. The attach is left to addView, so the
    // returned root is the inflated LinearLayout that bind needs for its cast.
    View root = inflater.inflate(R.layout.section_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionFlightBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first. For example, if img_plane_icon is found but tvwDepartureDate
    // is not, the break leaves id at R.id.tvwDepartureDate and tvwFlightLabel is never searched.
    int id;
    missingId: {
      id = R.id.img_plane_icon;
      ImageView imgPlaneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneIcon == null) {
        break missingId;
      }

      id = R.id.tvwDepartureDate;
      TextView tvwDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwDepartureDate == null) {
        break missingId;
      }

      id = R.id.tvwFlightLabel;
      TextView tvwFlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightLabel == null) {
        break missingId;
      }

      return new SectionFlightBinding((LinearLayout) rootView, imgPlaneIcon, tvwDepartureDate,
          tvwFlightLabel);
    }
    // The thrown message is the fixed prefix followed by the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
