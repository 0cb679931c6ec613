/*
 * Holds the views of the CVC dialog layout, a LinearLayout root with a TextInputLayout and an
 * EditText, so callers reach them without repeated lookups. An instance comes only from inflate or
 * bind: inflate builds the tree from the layout resource and hands its root to bind, which finds
 * each required child and either returns a binding holding them or throws when one is absent.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

public final class DialogCvcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tlDateSelected;

  @NonNull
  public final EditText txtCvc;

  private DialogCvcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tlDateSelected, @NonNull EditText txtCvc) {
    this.rootView = rootView;
    this.tlDateSelected = tlDateSelected;
    this.txtCvc = txtCvc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCvcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used for addView; when
   * false, parent may be null and only supplies layout parameters to the inflated root.
   */
  @NonNull
  public static DialogCvcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cvc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCvcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tlDateSelected;
      TextInputLayout tlDateSelected = ViewBindings.findChildViewById(rootView, id);
      if (tlDateSelected == null) {
        break missingId;
      }

      id = R.id.txtCvc;
      EditText txtCvc = ViewBindings.findChildViewById(rootView, id);
      if (txtCvc == null) {
        break missingId;
      }

      return new DialogCvcLayoutBinding((LinearLayout) rootView, tlDateSelected, txtCvc);
    }
    // Example: if txtCvc is absent, id still holds R.id.txtCvc, so the message ends with that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
