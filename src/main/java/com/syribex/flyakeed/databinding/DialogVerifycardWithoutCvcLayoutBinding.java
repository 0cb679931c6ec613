/*
 * Binds the four children of dialog_verifycard_without_cvc_layout (two buttons plus title and
 * subtitle labels) to final fields. inflate builds the layout and calls bind. bind fetches each
 * child by ID and throws a NullPointerException naming the first one missing; otherwise it wraps
 * them with the RelativeLayout root that getRoot returns.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogVerifycardWithoutCvcLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain Buttons; this class sets no listeners on them, so any click handling is attached through
   * these fields.
   */
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvwSubtitleLabel;

  @NonNull
  public final TextView tvwTitleLabel;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private DialogVerifycardWithoutCvcLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull TextView tvwSubtitleLabel,
      @NonNull TextView tvwTitleLabel) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvwSubtitleLabel = tvwSubtitleLabel;
    this.tvwTitleLabel = tvwTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifycardWithoutCvcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root gets no parent-supplied LayoutParams and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifycardWithoutCvcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout root and not parent; attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.dialog_verifycard_without_cvc_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifycardWithoutCvcLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    // For example, with both buttons present but tvwSubtitleLabel absent, id holds
    // R.id.tvwSubtitleLabel at the break, and tvwTitleLabel is never looked up.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvwSubtitleLabel;
      TextView tvwSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.tvwTitleLabel;
      TextView tvwTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleLabel == null) {
        break missingId;
      }

      return new DialogVerifycardWithoutCvcLayoutBinding((RelativeLayout) rootView, btnNegative,
          btnPositive, tvwSubtitleLabel, tvwTitleLabel);
    }
    // The message carries the full resource name of the first missing view; the cast of rootView
    // to RelativeLayout happens only on the success path above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
