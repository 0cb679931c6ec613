/*
 * Binds the bottom_max_stops_layout layout, a RelativeLayout root holding four Buttons:
 * btnNoStops, btnOneStop, btnThreeStops and btnTwoMoreStops. bind finds them by id in that order
 * and builds the binding only when all four exist, otherwise throwing a NullPointerException with
 * the missing id's resource name.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class BottomMaxStopsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNoStops;

  @NonNull
  public final Button btnOneStop;

  @NonNull
  public final Button btnThreeStops;

  /**
   * Looked up last, so an error names it only when the other three buttons were found.
   */
  @NonNull
  public final Button btnTwoMoreStops;

  /**
   * Private; reached only from bind after all four lookups succeed.
   */
  private BottomMaxStopsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNoStops, @NonNull Button btnOneStop, @NonNull Button btnThreeStops,
      @NonNull Button btnTwoMoreStops) {
    this.rootView = rootView;
    this.btnNoStops = btnNoStops;
    this.btnOneStop = btnOneStop;
    this.btnThreeStops = btnThreeStops;
    this.btnTwoMoreStops = btnTwoMoreStops;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMaxStopsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies LayoutParams; attaching is done by hand below and needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static BottomMaxStopsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_max_stops_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each break leaves id set to the failing lookup's id; the root must be a RelativeLayout,
   * checked only by the cast at the end.
   */
  @NonNull
  public static BottomMaxStopsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnNoStops;
      Button btnNoStops = ViewBindings.findChildViewById(rootView, id);
      if (btnNoStops == null) {
        break missingId;
      }

      id = R.id.btnOneStop;
      Button btnOneStop = ViewBindings.findChildViewById(rootView, id);
      if (btnOneStop == null) {
        break missingId;
      }

      id = R.id.btnThreeStops;
      Button btnThreeStops = ViewBindings.findChildViewById(rootView, id);
      if (btnThreeStops == null) {
        break missingId;
      }

      id = R.id.btnTwoMoreStops;
      Button btnTwoMoreStops = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoMoreStops == null) {
        break missingId;
      }

      return new BottomMaxStopsLayoutBinding((RelativeLayout) rootView, btnNoStops, btnOneStop,
          btnThreeStops, btnTwoMoreStops);
    }
    // If btnOneStop is absent, id holds R.id.btnOneStop and the message ends with a name of the
    // form package:id/btnOneStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
