/*
 * Binds the app-update dialog layout to typed references to its button and its two text views.
 * Inflating, with or without a parent, or binding an existing root both lead to bind. bind finds
 * the three views by ID in order, returns a holder when all exist, and throws a
 * NullPointerException naming the first one that does not.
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

public final class DialogFlyakeedUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdateApp;

  @NonNull
  public final TextView tvwSubTitle;

  @NonNull
  public final TextView tvwTitle;

  private DialogFlyakeedUpdateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdateApp, @NonNull TextView tvwSubTitle, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.btnUpdateApp = btnUpdateApp;
    this.tvwSubTitle = tvwSubTitle;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlyakeedUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlyakeedUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies the root's layout
    // parameters. Attaching is done below when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_flyakeed_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlyakeedUpdateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still naming the view just tried. For
    // example, if btnUpdateApp is found but tvwSubTitle is not, the message names tvwSubTitle and
    // tvwTitle is never looked up.
    missingId: {
      id = R.id.btnUpdateApp;
      Button btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      id = R.id.tvwSubTitle;
      TextView tvwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubTitle == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      return new DialogFlyakeedUpdateLayoutBinding((RelativeLayout) rootView, btnUpdateApp,
          tvwSubTitle, tvwTitle);
    }
    // Resolves the numeric ID to its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
