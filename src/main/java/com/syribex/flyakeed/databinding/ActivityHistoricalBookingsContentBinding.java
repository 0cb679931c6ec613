/*
 * Wraps a layout that exposes no child views, so the binding holds only its RelativeLayout root;
 * inflate and bind follow the same flow as the other bindings but perform no child lookups.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.flyakeed.R;

/**
 * There are no typed child fields; callers reach inner views through getRoot.
 */
public final class ActivityHistoricalBookingsContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityHistoricalBookingsContentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalBookingsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalBookingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_historical_bookings_content, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalBookingsContentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds. This check therefore makes a
    // null argument fail here, with the parameter name, instead of producing a binding whose root
    // is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ActivityHistoricalBookingsContentBinding((RelativeLayout) rootView);
  }
}
