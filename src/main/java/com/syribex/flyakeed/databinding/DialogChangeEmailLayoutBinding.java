/*
 * Binds dialog_change_email_layout, whose root is a LinearLayout, exposing the TextInputLayout
 * tlChangeEmail and the EditText txtNewEmail as final fields. inflate builds the tree and hands it
 * to bind, which finds both views by id and constructs the binding, or throws if either is
 * missing.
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

public final class DialogChangeEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tlChangeEmail;

  @NonNull
  public final EditText txtNewEmail;

  private DialogChangeEmailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tlChangeEmail, @NonNull EditText txtNewEmail) {
    this.rootView = rootView;
    this.tlChangeEmail = tlChangeEmail;
    this.txtNewEmail = txtNewEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is a separate step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_change_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEmailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each view is found by its own id under the root, checked in field order; the first null is
    // the one reported.
    missingId: {
      TextInputLayout tlChangeEmail = ViewBindings.findChildViewById(rootView, R.id.tlChangeEmail);
      if (tlChangeEmail == null) {
        id = R.id.tlChangeEmail;
        break missingId;
      }
      EditText txtNewEmail = ViewBindings.findChildViewById(rootView, R.id.txtNewEmail);
      if (txtNewEmail == null) {
        id = R.id.txtNewEmail;
        break missingId;
      }
      // The cast expects a LinearLayout root, unlike the RelativeLayout roots of the other
      // dialogs; any other type throws ClassCastException.
      return new DialogChangeEmailLayoutBinding((LinearLayout) rootView, tlChangeEmail, txtNewEmail);
    }
    // Resolving the id to its resource name lets the message identify which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
