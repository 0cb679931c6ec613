/*
 * Binds the textview_seat_column_letter layout, whose root is a bare TextView with no children to
 * look up, so the binding exposes nothing beyond getRoot. inflate creates the view, and bind wraps
 * it after a null check and a cast.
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

public final class TextviewSeatColumnLetterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextviewSeatColumnLetterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewSeatColumnLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewSeatColumnLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textview_seat_column_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for a null root and with ClassCastException for a root that is
   * not a TextView.
   */
  @NonNull
  public static TextviewSeatColumnLetterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextviewSeatColumnLetterBinding((TextView) rootView);
  }
}
