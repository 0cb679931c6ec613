/*
 * Binds the airline_unselect_all_layout views: a check box, an image and a text view under a
 * RelativeLayout root. inflate builds the tree, optionally attaches it and passes it to bind. bind
 * finds the three children by ID in order and throws with the resource name of the first missing
 * one.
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

public final class AirlineUnselectAllLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheckUncheckAllAirlines;

  @NonNull
  public final ImageView imgCheckedAllAirline;

  @NonNull
  public final TextView tvwCheckedText;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private AirlineUnselectAllLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheckUncheckAllAirlines, @NonNull ImageView imgCheckedAllAirline,
      @NonNull TextView tvwCheckedText) {
    this.rootView = rootView;
    this.cbCheckUncheckAllAirlines = cbCheckUncheckAllAirlines;
    this.imgCheckedAllAirline = imgCheckedAllAirline;
    this.tvwCheckedText = tvwCheckedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirlineUnselectAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirlineUnselectAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means the same bind call works whether or
    // not the root ends up in parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.airline_unselect_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirlineUnselectAllLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // Checked first, so if this and later views are all missing the message names only
      // cbCheckUncheckAllAirlines.
      id = R.id.cbCheckUncheckAllAirlines;
      CheckBox cbCheckUncheckAllAirlines = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckUncheckAllAirlines == null) {
        break missingId;
      }

      id = R.id.imgCheckedAllAirline;
      ImageView imgCheckedAllAirline = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedAllAirline == null) {
        break missingId;
      }

      id = R.id.tvwCheckedText;
      TextView tvwCheckedText = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheckedText == null) {
        break missingId;
      }

      // The cast makes the root's type part of this contract: a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new AirlineUnselectAllLayoutBinding((RelativeLayout) rootView,
          cbCheckUncheckAllAirlines, imgCheckedAllAirline, tvwCheckedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
