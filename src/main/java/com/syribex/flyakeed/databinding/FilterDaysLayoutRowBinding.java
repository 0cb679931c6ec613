/*
 * Binds the filter_days_layout_row layout. Either inflate overload creates the RelativeLayout row,
 * bind finds its three required children by ID in a fixed order, and the private constructor
 * stores them in final fields. A missing child stops the lookup and throws a NullPointerException
 * naming that ID, so a partly filled binding is never returned.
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

public final class FilterDaysLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDayIcon;

  @NonNull
  public final RelativeLayout relAirlineDetails;

  @NonNull
  public final TextView tvwDayRange;

  private FilterDaysLayoutRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDayIcon,
      @NonNull RelativeLayout relAirlineDetails, @NonNull TextView tvwDayRange) {
    this.rootView = rootView;
    this.imgDayIcon = imgDayIcon;
    this.relAirlineDetails = relAirlineDetails;
    this.tvwDayRange = tvwDayRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDaysLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned View is the row root. attachToParent set to true
   * needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FilterDaysLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_days_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDaysLayoutRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. For example, if tvwDayRange is absent, imgDayIcon and
    // relAirlineDetails are found, id becomes R.id.tvwDayRange, the null check breaks out, and the
    // message below names tvwDayRange.
    missingId: {
      id = R.id.imgDayIcon;
      ImageView imgDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDayIcon == null) {
        break missingId;
      }

      id = R.id.relAirlineDetails;
      RelativeLayout relAirlineDetails = ViewBindings.findChildViewById(rootView, id);
      if (relAirlineDetails == null) {
        break missingId;
      }

      id = R.id.tvwDayRange;
      TextView tvwDayRange = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayRange == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though all three children were found.
      return new FilterDaysLayoutRowBinding((RelativeLayout) rootView, imgDayIcon,
          relAirlineDetails, tvwDayRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
