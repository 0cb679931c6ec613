/*
 * Binds the item_added_attachment_layout layout, whose ConstraintLayout root holds two ImageViews,
 * a plain View, a LinearLayout and a TextView. inflate builds the tree and passes it to bind,
 * which finds the five views by id in a fixed order. If any is absent, bind throws and names the
 * first missing id. Every field of a returned binding is a non-null view from the tree under
 * getRoot.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ItemAddedAttachmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView tvwFileName;

  private ItemAddedAttachmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRemove, @NonNull ImageView imgAttachment, @NonNull View line,
      @NonNull LinearLayout linearLayout5, @NonNull TextView tvwFileName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.imgAttachment = imgAttachment;
    this.line = line;
    this.linearLayout5 = linearLayout5;
    this.tvwFileName = tvwFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddedAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddedAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root even when a parent is supplied;
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.item_added_attachment_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedAttachmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRemove;
      // A view with this id whose type is not ImageView makes the cast throw ClassCastException
      // rather than reach the null check.
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.imgAttachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.tvwFileName;
      TextView tvwFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvwFileName == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemAddedAttachmentLayoutBinding((ConstraintLayout) rootView, btnRemove,
          imgAttachment, line, linearLayout5, tvwFileName);
    }
    // If linearLayout5 is the first view not found, id holds R.id.linearLayout5 and the message
    // ends with id/linearLayout5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
