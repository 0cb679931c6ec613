/*
 * Holds typed references to the four views of the dialog_processing_layout tree, so callers skip
 * their own lookups. Both inflate overloads build the tree and end in bind, and bind can also wrap
 * a tree inflated elsewhere. bind builds the holder only when all four views are found, and
 * otherwise throws, naming the first one it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;

public final class DialogProcessingLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot; it is the View handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProcessing;

  @NonNull
  public final TextView tvwOtherMessage;

  @NonNull
  public final TextView tvwProcessingMainMessage;

  @NonNull
  public final TextView tvwProcessingSubMessage;

  /**
   * Private, so bind is the only way to build an instance and every field comes from a successful
   * lookup.
   */
  private DialogProcessingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieProcessing, @NonNull TextView tvwOtherMessage,
      @NonNull TextView tvwProcessingMainMessage, @NonNull TextView tvwProcessingSubMessage) {
    this.rootView = rootView;
    this.lottieProcessing = lottieProcessing;
    this.tvwOtherMessage = tvwOtherMessage;
    this.tvwProcessingMainMessage = tvwProcessingMainMessage;
    this.tvwProcessingSubMessage = tvwProcessingSubMessage;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make this call return parent instead of the new
    // root. parent still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_processing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // A break leaves this block with id still set to the failed lookup, so the lines after it run
    // only on failure; success returns from inside.
    missingId: {
      id = R.id.lottieProcessing;
      LottieAnimationView lottieProcessing = ViewBindings.findChildViewById(rootView, id);
      if (lottieProcessing == null) {
        break missingId;
      }

      id = R.id.tvwOtherMessage;
      TextView tvwOtherMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwOtherMessage == null) {
        break missingId;
      }

      id = R.id.tvwProcessingMainMessage;
      TextView tvwProcessingMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwProcessingMainMessage == null) {
        break missingId;
      }

      id = R.id.tvwProcessingSubMessage;
      TextView tvwProcessingSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwProcessingSubMessage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogProcessingLayoutBinding((RelativeLayout) rootView, lottieProcessing,
          tvwOtherMessage, tvwProcessingMainMessage, tvwProcessingSubMessage);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvwOtherMessage is
    // reported with a name ending in id/tvwOtherMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
