/*
 * Binds dialog_alert_layout, a RelativeLayout holding negative and positive buttons plus title and
 * subtitle text views, to final fields. inflate builds the tree and hands it to bind, which finds
 * all four views by id and constructs the binding, or throws if any is absent.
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

public final class DialogAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvwSubTitle;

  @NonNull
  public final TextView tvwTitle;

  private DialogAlertLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull TextView tvwSubTitle, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvwSubTitle = tvwSubTitle;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is attached separately below, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups is checked in field order; the first null stores its id and breaks
    // out, so the exception reports just that first missing view.
    missingId: {
      Button btnNegative = ViewBindings.findChildViewById(rootView, R.id.btnNegative);
      if (btnNegative == null) {
        id = R.id.btnNegative;
        break missingId;
      }
      Button btnPositive = ViewBindings.findChildViewById(rootView, R.id.btnPositive);
      if (btnPositive == null) {
        id = R.id.btnPositive;
        break missingId;
      }
      TextView tvwSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvwSubTitle);
      if (tvwSubTitle == null) {
        id = R.id.tvwSubTitle;
        break missingId;
      }
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, R.id.tvwTitle);
      if (tvwTitle == null) {
        id = R.id.tvwTitle;
        break missingId;
      }
      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new DialogAlertLayoutBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          tvwSubTitle, tvwTitle);
    }
    // Reached only through a break, so id always holds the id of the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
