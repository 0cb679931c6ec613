/*
 * Binds the layout_chat_today_label_row layout: a RelativeLayout root with two RelativeLayout
 * children and one TextView child, each held in a final field. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id and throws if any is absent, so a
 * returned binding has all three fields set.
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

public final class LayoutChatTodayLabelRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relLine1;

  @NonNull
  public final RelativeLayout relLine2;

  @NonNull
  public final TextView tvwTodayLabel;

  private LayoutChatTodayLabelRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relLine1, @NonNull RelativeLayout relLine2,
      @NonNull TextView tvwTodayLabel) {
    this.rootView = rootView;
    this.relLine1 = relLine1;
    this.relLine2 = relLine2;
    this.tvwTodayLabel = tvwTodayLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTodayLabelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTodayLabelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_today_label_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is added here, before
      // binding, so it remains in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTodayLabelRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so the break path below reports the first missing view in
    // the order relLine1, relLine2, tvwTodayLabel.
    missingId: {
      id = R.id.relLine1;
      RelativeLayout relLine1 = ViewBindings.findChildViewById(rootView, id);
      if (relLine1 == null) {
        break missingId;
      }

      id = R.id.relLine2;
      RelativeLayout relLine2 = ViewBindings.findChildViewById(rootView, id);
      if (relLine2 == null) {
        break missingId;
      }

      id = R.id.tvwTodayLabel;
      TextView tvwTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTodayLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children were found. A root of
      // another class therefore throws ClassCastException instead of the missing-id error.
      return new LayoutChatTodayLabelRowBinding((RelativeLayout) rootView, relLine1, relLine2,
          tvwTodayLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
