/*
 * Binds dialog_cvc_default_verify_layout, exposing two buttons, a TextInputLayout, two text labels
 * and the txtCvc EditText as final fields over a RelativeLayout root. inflate builds the tree and
 * hands it to bind, which resolves the six children in field order. The private constructor runs
 * only after all six are found; otherwise bind throws naming the first one missing.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

public final class DialogCvcDefaultVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextInputLayout tlDateSelected;

  @NonNull
  public final TextView tvwSubtitleLabel;

  @NonNull
  public final TextView tvwTitleLabel;

  @NonNull
  public final EditText txtCvc;

  /**
   * Stores references unchecked; bind, the only shown caller, passes them only after every lookup
   * returned non-null.
   */
  private DialogCvcDefaultVerifyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull TextInputLayout tlDateSelected, @NonNull TextView tvwSubtitleLabel,
      @NonNull TextView tvwTitleLabel, @NonNull EditText txtCvc) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tlDateSelected = tlDateSelected;
    this.tvwSubtitleLabel = tvwSubtitleLabel;
    this.tvwTitleLabel = tvwTitleLabel;
    this.txtCvc = txtCvc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCvcDefaultVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCvcDefaultVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater apply its layout parameters, while attaching stays manual
    // below; a null parent is valid only with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_cvc_default_verify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCvcDefaultVerifyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order, buttons first, then the input layout, the two labels and finally
    // txtCvc; the first null sets id and breaks out.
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
      TextInputLayout tlDateSelected = ViewBindings.findChildViewById(rootView, R.id.tlDateSelected);
      if (tlDateSelected == null) {
        id = R.id.tlDateSelected;
        break missingId;
      }
      TextView tvwSubtitleLabel = ViewBindings.findChildViewById(rootView, R.id.tvwSubtitleLabel);
      if (tvwSubtitleLabel == null) {
        id = R.id.tvwSubtitleLabel;
        break missingId;
      }
      TextView tvwTitleLabel = ViewBindings.findChildViewById(rootView, R.id.tvwTitleLabel);
      if (tvwTitleLabel == null) {
        id = R.id.tvwTitleLabel;
        break missingId;
      }
      // Checked last, so a missing txtCvc is reported only when all five earlier views exist.
      EditText txtCvc = ViewBindings.findChildViewById(rootView, R.id.txtCvc);
      if (txtCvc == null) {
        id = R.id.txtCvc;
        break missingId;
      }
      // The root is cast only after every child is found, so a non-RelativeLayout root throws
      // ClassCastException rather than the missing-view error.
      return new DialogCvcDefaultVerifyLayoutBinding((RelativeLayout) rootView, btnNegative,
          btnPositive, tlDateSelected, tvwSubtitleLabel, tvwTitleLabel, txtCvc);
    }
    // Only reached through a break, so id holds the failed lookup's id; its resource name makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
