/*
 * Binds the textview_seat_row_number layout, a single TextView root without child views, so
 * getRoot is the only way to reach it. inflate builds the view, and bind wraps it after checking
 * for null and casting.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.flyakeed.R;

public final class TextviewSeatRowNumberBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextviewSeatRowNumberBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewSeatRowNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because the new TextView is added to it
   * through addView.
   */
  @NonNull
  public static TextviewSeatRowNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textview_seat_row_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewSeatRowNumberBinding bind(@NonNull View rootView) {
    // The null check runs first, so a null root gives NullPointerException naming rootView; the
    // cast then requires a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextviewSeatRowNumberBinding((TextView) rootView);
  }
}
