/*
 * Binds the seatmap_row_columnletters_layout layout. inflate creates it from its resource and
 * passes the root to bind. bind requires one child, lnrColumnLetters, and keeps it together with
 * the LinearLayout root. A missing child makes bind throw instead of returning a partly filled
 * object.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class SeatmapRowColumnlettersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrColumnLetters;

  private SeatmapRowColumnlettersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrColumnLetters) {
    this.rootView = rootView;
    this.lnrColumnLetters = lnrColumnLetters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatmapRowColumnlettersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatmapRowColumnlettersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater only borrows parent for layout params; addView below
    // performs the attach, and bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.seatmap_row_columnletters_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatmapRowColumnlettersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If lnrColumnLetters is absent, the break skips the return and the error path reports that ID
    // by resource name; a root that is not a LinearLayout throws ClassCastException at the cast
    // instead.
    missingId: {
      id = R.id.lnrColumnLetters;
      LinearLayout lnrColumnLetters = ViewBindings.findChildViewById(rootView, id);
      if (lnrColumnLetters == null) {
        break missingId;
      }

      return new SeatmapRowColumnlettersLayoutBinding((LinearLayout) rootView, lnrColumnLetters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
