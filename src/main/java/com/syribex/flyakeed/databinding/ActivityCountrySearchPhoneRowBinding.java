/*
 * Binds one inflated activity_country_search_phone_row tree: the RelativeLayout root, imgFlagIcon,
 * tvwCountry and tvwPhoneCode. inflate builds the tree and bind resolves the three views by ID in
 * order, throwing a NullPointerException that names the first missing one.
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

public final class ActivityCountrySearchPhoneRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind rather than looked up.
   */
  @NonNull
  public final RelativeLayout activityCountrySearchPhoneRow;

  @NonNull
  public final ImageView imgFlagIcon;

  @NonNull
  public final TextView tvwCountry;

  @NonNull
  public final TextView tvwPhoneCode;

  private ActivityCountrySearchPhoneRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCountrySearchPhoneRow, @NonNull ImageView imgFlagIcon,
      @NonNull TextView tvwCountry, @NonNull TextView tvwPhoneCode) {
    this.rootView = rootView;
    this.activityCountrySearchPhoneRow = activityCountrySearchPhoneRow;
    this.imgFlagIcon = imgFlagIcon;
    this.tvwCountry = tvwCountry;
    this.tvwPhoneCode = tvwPhoneCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySearchPhoneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySearchPhoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the row's own root for bind; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_country_search_phone_row, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySearchPhoneRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-view error.
      RelativeLayout activityCountrySearchPhoneRow = (RelativeLayout) rootView;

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

      // Example: with imgFlagIcon and tvwCountry found but tvwPhoneCode absent, id is
      // R.id.tvwPhoneCode when the break fires, and the message names it.
      id = R.id.tvwPhoneCode;
      TextView tvwPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwPhoneCode == null) {
        break missingId;
      }

      return new ActivityCountrySearchPhoneRowBinding((RelativeLayout) rootView,
          activityCountrySearchPhoneRow, imgFlagIcon, tvwCountry, tvwPhoneCode);
    }
    // Reached only via a break; getResourceName turns the failed id into a package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
