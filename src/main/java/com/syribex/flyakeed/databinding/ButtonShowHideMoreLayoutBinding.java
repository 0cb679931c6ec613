/*
 * Gives typed access to the show/hide-more layout. inflate loads
 * R.layout.button_show_hide_more_layout, and bind looks up btnShowHideMore and vwEnd by id,
 * throwing NullPointerException that names the first one absent. relFlight is the root
 * LinearLayout itself rather than a child found by id, so getRoot() and relFlight return the same
 * object.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ButtonShowHideMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowHideMore;

  @NonNull
  public final LinearLayout relFlight;

  @NonNull
  public final View vwEnd;

  private ButtonShowHideMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShowHideMore, @NonNull LinearLayout relFlight, @NonNull View vwEnd) {
    this.rootView = rootView;
    this.btnShowHideMore = btnShowHideMore;
    this.relFlight = relFlight;
    this.vwEnd = vwEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonShowHideMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonShowHideMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to that parent, without attaching it.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.button_show_hide_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonShowHideMoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnShowHideMore;
      Button btnShowHideMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHideMore == null) {
        break missingId;
      }

      // Casts without a type check, and only after btnShowHideMore was found. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout relFlight = (LinearLayout) rootView;

      id = R.id.vwEnd;
      View vwEnd = ViewBindings.findChildViewById(rootView, id);
      if (vwEnd == null) {
        break missingId;
      }

      return new ButtonShowHideMoreLayoutBinding((LinearLayout) rootView, btnShowHideMore,
          relFlight, vwEnd);
    }
    // id still holds the lookup that failed, either R.id.btnShowHideMore or R.id.vwEnd, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
