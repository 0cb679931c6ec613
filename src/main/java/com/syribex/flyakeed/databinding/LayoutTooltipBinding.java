/*
 * Gives typed access to the tooltip layout: a ConstraintLayout root holding a content container,
 * two indicator images and a message text view. inflate creates the tree and passes it to bind,
 * which resolves the four ids in order. bind then returns an instance, or throws for the first id
 * missing.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class LayoutTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTooltipContent;

  @NonNull
  public final ImageView popupBottomIndicator;

  @NonNull
  public final ImageView popupTopIndicator;

  @NonNull
  public final TextView tvwTooltipMessage;

  private LayoutTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTooltipContent, @NonNull ImageView popupBottomIndicator,
      @NonNull ImageView popupTopIndicator, @NonNull TextView tvwTooltipMessage) {
    this.rootView = rootView;
    this.clTooltipContent = clTooltipContent;
    this.popupBottomIndicator = popupBottomIndicator;
    this.popupTopIndicator = popupTopIndicator;
    this.tvwTooltipMessage = tvwTooltipMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the tooltip root itself. When the caller
    // asks for attaching, the root is added to parent afterwards, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The resource ids here are snake_case while the fields are camelCase. The error message
      // reports the resource name, so a missing container reads as cl_tooltip_content, not
      // clTooltipContent.
      id = R.id.cl_tooltip_content;
      ConstraintLayout clTooltipContent = ViewBindings.findChildViewById(rootView, id);
      if (clTooltipContent == null) {
        break missingId;
      }

      id = R.id.popup_bottom_indicator;
      ImageView popupBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (popupBottomIndicator == null) {
        break missingId;
      }

      id = R.id.popup_top_indicator;
      ImageView popupTopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (popupTopIndicator == null) {
        break missingId;
      }

      id = R.id.tvwTooltipMessage;
      TextView tvwTooltipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwTooltipMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast fails with ClassCastException,
      // after all four lookups have passed.
      return new LayoutTooltipBinding((ConstraintLayout) rootView, clTooltipContent,
          popupBottomIndicator, popupTopIndicator, tvwTooltipMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
