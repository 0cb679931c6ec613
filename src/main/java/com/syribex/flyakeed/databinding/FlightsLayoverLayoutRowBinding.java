/*
 * Binds the single required TextView tvwLayover of R.layout.flights_layover_layout_row. Callers
 * reach it through inflate, which inflates the layout and then calls bind, or through bind on an
 * existing root, which throws if that view is absent.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class FlightsLayoverLayoutRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwLayover;

  private FlightsLayoverLayoutRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvwLayover) {
    this.rootView = rootView;
    this.tvwLayover = tvwLayover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsLayoverLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsLayoverLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.flights_layover_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsLayoverLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is absent, the block breaks and the throw names it;
      // if the lookup succeeds but the root is not a LinearLayout, the cast fails instead.
      id = R.id.tvwLayover;
      TextView tvwLayover = ViewBindings.findChildViewById(rootView, id);
      if (tvwLayover == null) {
        break missingId;
      }

      return new FlightsLayoverLayoutRowBinding((LinearLayout) rootView, tvwLayover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
