/*
 * Wraps a layout whose root is a single ImageButton with no child lookups. inflate creates it and
 * bind casts the root into the binding.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.flyakeed.R;

public final class ButtonChargeSeatAvailableBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  /**
   * Only bind constructs it, after the null check.
   */
  private ButtonChargeSeatAvailableBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonChargeSeatAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonChargeSeatAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attaching is separate and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.button_charge_seat_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonChargeSeatAvailableBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ImageButton extends ImageView, not Button, so a layout rooted at a plain Button fails here
    // with ClassCastException.
    return new ButtonChargeSeatAvailableBinding((ImageButton) rootView);
  }
}
