/*
 * Binds the tab_layout_oneway layout, a LinearLayout root with one required TextView, tvwTabTitle.
 * Either inflate overload inflates the resource and hands the root to bind. bind looks the title
 * up under the root and throws when it is absent, so the field is never null on a returned object.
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

public final class TabLayoutOnewayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwTabTitle;

  private TabLayoutOnewayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwTabTitle) {
    this.rootView = rootView;
    this.tvwTabTitle = tvwTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutOnewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; addView does it afterwards only when asked, which keeps
   * the inflated root, not parent, as the view bind checks.
   */
  @NonNull
  public static TabLayoutOnewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout_oneway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutOnewayBinding bind(@NonNull View rootView) {
    int id;
    // A missing tvwTabTitle breaks to the error path, which names R.id.tvwTabTitle by resource; a
    // root that is not a LinearLayout throws ClassCastException at the cast.
    missingId: {
      id = R.id.tvwTabTitle;
      TextView tvwTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTabTitle == null) {
        break missingId;
      }

      return new TabLayoutOnewayBinding((LinearLayout) rootView, tvwTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
