/*
 * Wraps the country-code row layout, keeping the root and five required children: a divider, a
 * flag image, a linear container and two text views. Either inflate overload builds the layout and
 * passes the root to bind, which finds each child by id before constructing the binding, so a
 * returned instance never carries a null field.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvwCountryCode;

  @NonNull
  public final TextView tvwCountryName;

  private ItemCountryCodeBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView imgFlag, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvwCountryCode, @NonNull TextView tvwCountryName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgFlag = imgFlag;
    this.linearLayout = linearLayout;
    this.tvwCountryCode = tvwCountryCode;
    this.tvwCountryName = tvwCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, the view to add to a container.
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added to it solely through the addView call
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is updated before each one; if divider and imgFlag
      // exist but linearLayout does not, the break leaves id as R.id.linearLayout.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // Each lookup's declared type sets the cast on the returned view, so a child with the right
      // id but another widget type throws ClassCastException rather than breaking out.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvwCountryCode;
      TextView tvwCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwCountryCode == null) {
        break missingId;
      }

      id = R.id.tvwCountryName;
      TextView tvwCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvwCountryName == null) {
        break missingId;
      }

      // Reached only when all five children are found; the root must be a RelativeLayout for this
      // cast to succeed.
      return new ItemCountryCodeBinding((RelativeLayout) rootView, divider, imgFlag, linearLayout,
          tvwCountryCode, tvwCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
