/*
 * Binds a bottom layout whose LinearLayout root contains one required RelativeLayout child.
 * inflate creates the layout and hands the root to bind. bind checks for the child by ID and then
 * wraps both views, or throws with the child's resource name if it is missing.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class BottomUnavailableNextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.fragment_history_bottom_sheet_delete; the field's spelling differs from the
   * ID's, so search by the ID when editing the layout.
   */
  @NonNull
  public final RelativeLayout fragmentHistoryBottomSheetDelete;

  /**
   * Assigned the root itself in bind, so it is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  private BottomUnavailableNextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentHistoryBottomSheetDelete,
      @NonNull LinearLayout fragmentHistoryMenuBottom) {
    this.rootView = rootView;
    this.fragmentHistoryBottomSheetDelete = fragmentHistoryBottomSheetDelete;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomUnavailableNextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomUnavailableNextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only gives layout params; attaching after that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_unavailable_next_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomUnavailableNextLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.fragment_history_bottom_sheet_delete;
      RelativeLayout fragmentHistoryBottomSheetDelete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryBottomSheetDelete == null) {
        break missingId;
      }

      // The cast runs after the child lookup, so a missing child is reported before a wrong root
      // class shows up as ClassCastException.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      return new BottomUnavailableNextLayoutBinding((LinearLayout) rootView,
          fragmentHistoryBottomSheetDelete, fragmentHistoryMenuBottom);
    }
    // Only R.id.fragment_history_bottom_sheet_delete can reach this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
