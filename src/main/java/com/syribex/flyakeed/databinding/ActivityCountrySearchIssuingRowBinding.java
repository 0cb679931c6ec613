/*
 * Keeps typed references to one inflated activity_country_search_issuing_row tree: the
 * RelativeLayout root, imgFlagIcon and tvwCountry. inflate builds the tree and bind resolves both
 * views by ID; no public field aliases the root, so it is reached only through getRoot.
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

public final class ActivityCountrySearchIssuingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFlagIcon;

  @NonNull
  public final TextView tvwCountry;

  private ActivityCountrySearchIssuingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFlagIcon, @NonNull TextView tvwCountry) {
    this.rootView = rootView;
    this.imgFlagIcon = imgFlagIcon;
    this.tvwCountry = tvwCountry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySearchIssuingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySearchIssuingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this row's root, which bind needs; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_country_search_issuing_row, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySearchIssuingRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // If imgFlagIcon is missing, tvwCountry is never looked up and the exception names
      // imgFlagIcon.
      id = R.id.imgFlagIcon;
      ImageView imgFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagIcon == null) {
        break missingId;
      }

      id = R.id.tvwCountry;
      TextView tvwCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvwCountry == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a non-RelativeLayout root gets past
      // them and fails with ClassCastException at this point.
      return new ActivityCountrySearchIssuingRowBinding((RelativeLayout) rootView, imgFlagIcon,
          tvwCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
