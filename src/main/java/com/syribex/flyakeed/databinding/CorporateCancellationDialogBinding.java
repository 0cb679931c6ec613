/*
 * Gives typed access to the corporate cancellation dialog layout, whose root is a CardView.
 * inflate loads R.layout.corporate_cancellation_dialog and passes it to bind. bind looks up the
 * two buttons, the image and the two text views by id, and throws NullPointerException naming the
 * first one missing. The binding sets no listeners or text and only holds the five references,
 * plus the root.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class CorporateCancellationDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwTitle;

  /**
   * btnCancel and btnConfirm share the type Button, as do tvwMessage and tvwTitle with TextView.
   * Swapping arguments in bind's call would compile but attach fields to the wrong views.
   */
  private CorporateCancellationDialogBinding(@NonNull CardView rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull ImageView imageView,
      @NonNull TextView tvwMessage, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imageView = imageView;
    this.tvwMessage = tvwMessage;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CorporateCancellationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorporateCancellationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to that parent, without attaching it.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.corporate_cancellation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorporateCancellationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // btnCancel is checked first, so a layout missing both buttons reports btnCancel, and
      // btnConfirm is never looked up.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all five lookups succeed. A root of another type
      // then throws ClassCastException rather than the missing-view NullPointerException.
      return new CorporateCancellationDialogBinding((CardView) rootView, btnCancel, btnConfirm,
          imageView, tvwMessage, tvwTitle);
    }
    // id holds the lookup that failed, and getResourceName gives the readable package:type/name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
