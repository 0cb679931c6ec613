/*
 * Binds the seat-details bottom layout: a RelativeLayout root with one looked-up child,
 * btnDoneSeatSelection. inflate creates the layout and passes its root to bind, which checks for
 * that button and then builds the binding, or throws with the button's resource name if it is
 * absent.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class BottomSeatDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneSeatSelection;

  /**
   * Not a child view: bind assigns the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout fragmentHistoryMenuBottom;

  private BottomSeatDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneSeatSelection,
      @NonNull RelativeLayout fragmentHistoryMenuBottom) {
    this.rootView = rootView;
    this.btnDoneSeatSelection = btnDoneSeatSelection;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSeatDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSeatDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching, when asked,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_seat_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSeatDetailsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnDoneSeatSelection;
      Button btnDoneSeatSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneSeatSelection == null) {
        break missingId;
      }

      // The root is cast after the button lookup, so a missing button is reported before a wrong
      // root type would surface as ClassCastException.
      RelativeLayout fragmentHistoryMenuBottom = (RelativeLayout) rootView;

      return new BottomSeatDetailsLayoutBinding((RelativeLayout) rootView, btnDoneSeatSelection,
          fragmentHistoryMenuBottom);
    }
    // Only R.id.btnDoneSeatSelection can reach this path, since it is the single ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
