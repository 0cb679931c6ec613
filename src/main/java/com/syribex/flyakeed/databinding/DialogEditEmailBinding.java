/*
 * Holds the five views of the email editing dialog layout: two radio buttons, their RadioGroup,
 * and an email EditText wrapped in a TextInputLayout. inflate turns the layout resource into a
 * view tree and passes its root to bind; bind resolves each child by ID in a fixed order, builds
 * the binding only when all are present, and otherwise throws naming the first absent ID.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

public final class DialogEditEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbInvi;

  @NonNull
  public final RadioButton rbNewEmail;

  @NonNull
  public final RadioGroup rgEmails;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final EditText txtEmail;

  /**
   * Private, so every instance is built by bind with all five children already checked non-null.
   */
  private DialogEditEmailBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbInvi,
      @NonNull RadioButton rbNewEmail, @NonNull RadioGroup rgEmails,
      @NonNull TextInputLayout tlEmail, @NonNull EditText txtEmail) {
    this.rootView = rootView;
    this.rbInvi = rbInvi;
    this.rbNewEmail = rbNewEmail;
    this.rgEmails = rgEmails;
    this.tlEmail = tlEmail;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own root, which
    // bind expects; attaching is done by hand below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.rbInvi;
      RadioButton rbInvi = ViewBindings.findChildViewById(rootView, id);
      if (rbInvi == null) {
        break missingId;
      }

      id = R.id.rbNewEmail;
      RadioButton rbNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbNewEmail == null) {
        break missingId;
      }

      id = R.id.rgEmails;
      RadioGroup rgEmails = ViewBindings.findChildViewById(rootView, id);
      if (rgEmails == null) {
        break missingId;
      }

      id = R.id.tlEmail;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds, so a root of another
      // type fails with ClassCastException rather than the missing-view exception.
      return new DialogEditEmailBinding((LinearLayout) rootView, rbInvi, rbNewEmail, rgEmails,
          tlEmail, txtEmail);
    }
    // The thrown type is NullPointerException, so a caller that wants to handle a missing view
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
