/*
 * Binds the views of dropdown_city_item_layout (an image, the relCity container, and city and
 * country labels) to final fields. inflate builds the layout and passes the tree to bind. bind
 * looks up the four children by ID in field order and throws a NullPointerException naming the
 * first one that is absent. On success it returns a binding whose root is the RelativeLayout top
 * view.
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

public final class DropdownCityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCityHotels;

  /**
   * Found by ID among the root's descendants, so it is a different view from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relCity;

  @NonNull
  public final TextView tvwCityName;

  @NonNull
  public final TextView tvwCountryName;

  /**
   * Private; only bind calls it, with every view already checked for null.
   */
  private DropdownCityItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCityHotels, @NonNull RelativeLayout relCity,
      @NonNull TextView tvwCityName, @NonNull TextView tvwCountryName) {
    this.rootView = rootView;
    this.imgCityHotels = imgCityHotels;
    this.relCity = relCity;
    this.tvwCityName = tvwCityName;
    this.tvwCountryName = tvwCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * With parent non-null and attachToParent false, the root gets LayoutParams from parent but is
   * not added to it; true also adds it and then needs parent non-null.
   */
  @NonNull
  public static DropdownCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the layout root itself; adding to parent is done separately.
    View root = inflater.inflate(R.layout.dropdown_city_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownCityItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    // For example, if imgCityHotels and relCity are found but tvwCityName is not, id is
    // R.id.tvwCityName at the break, and tvwCountryName is never searched.
    missingId: {
      id = R.id.imgCityHotels;
      ImageView imgCityHotels = ViewBindings.findChildViewById(rootView, id);
      if (imgCityHotels == null) {
        break missingId;
      }

      id = R.id.relCity;
      RelativeLayout relCity = ViewBindings.findChildViewById(rootView, id);
      if (relCity == null) {
        break missingId;
      }

      id = R.id.tvwCityName;
      TextView tvwCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityName == null) {
        break missingId;
      }

      id = R.id.tvwCountryName;
      TextView tvwCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvwCountryName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DropdownCityItemLayoutBinding((RelativeLayout) rootView, imgCityHotels, relCity,
          tvwCityName, tvwCountryName);
    }
    // Builds the message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
