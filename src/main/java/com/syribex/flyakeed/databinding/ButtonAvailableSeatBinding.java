/*
 * Wraps a layout whose root is a single Button with nothing to look up beneath it. inflate creates
 * it and bind casts the root into the binding.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.flyakeed.R;

public final class ButtonAvailableSeatBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Only bind constructs it, after the null check.
   */
  private ButtonAvailableSeatBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonAvailableSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonAvailableSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_available_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonAvailableSeatBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not stop a null at runtime, so this check fails fast
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException here.
    return new ButtonAvailableSeatBinding((Button) rootView);
  }
}
