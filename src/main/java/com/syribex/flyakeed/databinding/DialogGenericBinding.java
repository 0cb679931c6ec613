/*
 * Binds the generic dialog layout to typed references: a button, a title text, a message text, and
 * the root itself. Inflating, with or without a parent, or binding an existing root both lead to
 * bind. bind looks up the three child views by ID and reuses the root for relativeLayoutMain. It
 * returns a holder when every view exists and otherwise throws a NullPointerException naming the
 * first absent ID.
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

public final class DialogGenericBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwTitle;

  /**
   * Only bind calls this constructor. rootView and relativeLayoutMain arrive as the same object,
   * so both fields refer to one view.
   */
  private DialogGenericBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView tvwMessage,
      @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.button = button;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwMessage = tvwMessage;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag sent to the inflater is always false, so the parent only supplies layout
    // parameters. The root is attached below only when the caller asks, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out at the first null, and id then names the view that was not found. If
    // button is absent, the message names it and nothing else is checked.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This step does no lookup. The root itself is cast to RelativeLayout, so it cannot be
      // missing and needs no id update or null check. A root of another type fails here with
      // ClassCastException.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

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

      return new DialogGenericBinding((RelativeLayout) rootView, button, relativeLayoutMain,
          tvwMessage, tvwTitle);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
