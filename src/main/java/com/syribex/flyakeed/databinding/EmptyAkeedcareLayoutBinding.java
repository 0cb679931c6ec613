/*
 * Holds the single support-message TextView of the empty_akeedcare_layout layout. It is reached
 * through inflate, which loads the layout and passes its root to bind, or through bind directly on
 * a view inflated elsewhere.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class EmptyAkeedcareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwSupportMessage;

  private EmptyAkeedcareLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwSupportMessage) {
    this.rootView = rootView;
    this.tvwSupportMessage = tvwSupportMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAkeedcareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAkeedcareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is this layout's root and not parent. The
    // addView call then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_akeedcare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAkeedcareLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvwSupportMessage;
      // A null result means the layout has no view with this ID, and control jumps to the throw
      // with id still holding it.
      TextView tvwSupportMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwSupportMessage == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout, or the cast throws.
      return new EmptyAkeedcareLayoutBinding((RelativeLayout) rootView, tvwSupportMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
