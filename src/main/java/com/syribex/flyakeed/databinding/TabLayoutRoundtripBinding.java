/*
 * Binds the tab_layout_roundtrip layout: a LinearLayout root and its required tvwTabTitle
 * TextView. inflate creates the view and always routes through bind. bind looks the title up under
 * the root and throws NullPointerException naming the ID if it is not there. Its shape matches
 * TabLayoutOnewayBinding, but it inflates a different layout resource.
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

public final class TabLayoutRoundtripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwTabTitle;

  private TabLayoutRoundtripBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwTabTitle) {
    this.rootView = rootView;
    this.tvwTabTitle = tvwTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutRoundtripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static TabLayoutRoundtripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout_roundtrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutRoundtripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvwTabTitle;
      TextView tvwTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTabTitle == null) {
        break missingId;
      }

      // Reached only after tvwTabTitle was found; the cast requires the root to be a LinearLayout.
      return new TabLayoutRoundtripBinding((LinearLayout) rootView, tvwTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
