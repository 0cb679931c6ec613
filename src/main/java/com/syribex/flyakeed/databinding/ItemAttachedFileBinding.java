/*
 * Wraps the attached-file row layout and keeps a direct reference to its root and to each of its
 * five required child views. Either inflate overload builds the layout and passes its root to
 * bind, which finds each child by id and only then calls the private constructor. Because bind
 * throws at the first absent child, every field of a returned binding refers to a real view.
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

public final class ItemAttachedFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ConstraintLayout contraintLayoutWithBorder;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final TextView tvwFileName;

  @NonNull
  public final TextView tvwFileSize;

  private ItemAttachedFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDownload,
      @NonNull ConstraintLayout contraintLayoutWithBorder, @NonNull ImageView imgAttachment,
      @NonNull TextView tvwFileName, @NonNull TextView tvwFileSize) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.contraintLayoutWithBorder = contraintLayoutWithBorder;
    this.imgAttachment = imgAttachment;
    this.tvwFileName = tvwFileName;
    this.tvwFileSize = tvwFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, so adding it to a container displays all the views the
    // fields point to.
    return rootView;
  }

  @NonNull
  public static ItemAttachedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it without
    // adding the view; the addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_attached_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachedFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the child that was not
      // found; if btnDownload exists but the bordered layout does not, id ends as
      // R.id.contraintLayoutWithBorder.
      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.contraintLayoutWithBorder;
      ConstraintLayout contraintLayoutWithBorder = ViewBindings.findChildViewById(rootView, id);
      if (contraintLayoutWithBorder == null) {
        break missingId;
      }

      id = R.id.imgAttachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.tvwFileName;
      TextView tvwFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvwFileName == null) {
        break missingId;
      }

      id = R.id.tvwFileSize;
      TextView tvwFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvwFileSize == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; the root must itself be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ItemAttachedFileBinding((ConstraintLayout) rootView, btnDownload,
          contraintLayoutWithBorder, imgAttachment, tvwFileName, tvwFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
