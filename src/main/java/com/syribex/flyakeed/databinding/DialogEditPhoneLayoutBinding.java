/*
 * Holds the views of the phone editing dialog layout: a flag image inside its own RelativeLayout,
 * a phone code label, and a phone number EditText with its TextInputLayout. Callers get an
 * instance from inflate, which builds the tree from the layout resource, or from bind on an
 * already built tree; bind checks every required child in turn and throws for the first one it
 * cannot find, so a returned binding never holds a null view.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

public final class DialogEditPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final RelativeLayout relFlag;

  @NonNull
  public final TextInputLayout tlPhoneNo;

  @NonNull
  public final TextView tvwPhoneCode;

  @NonNull
  public final EditText txtPhonNo;

  private DialogEditPhoneLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFlag,
      @NonNull RelativeLayout relFlag, @NonNull TextInputLayout tlPhoneNo,
      @NonNull TextView tvwPhoneCode, @NonNull EditText txtPhonNo) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.relFlag = relFlag;
    this.tlPhoneNo = tlPhoneNo;
    this.tvwPhoneCode = tvwPhoneCode;
    this.txtPhonNo = txtPhonNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; with attachToParent true it must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_edit_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPhoneLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.relFlag;
      RelativeLayout relFlag = ViewBindings.findChildViewById(rootView, id);
      if (relFlag == null) {
        break missingId;
      }

      id = R.id.tlPhoneNo;
      TextInputLayout tlPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tlPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvwPhoneCode;
      TextView tvwPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwPhoneCode == null) {
        break missingId;
      }

      id = R.id.txtPhonNo;
      EditText txtPhonNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPhonNo == null) {
        break missingId;
      }

      // bind requires the root to be a RelativeLayout; the cast runs after all five lookups, so a
      // wrong root type shows up as ClassCastException only once every child is found.
      return new DialogEditPhoneLayoutBinding((RelativeLayout) rootView, imgFlag, relFlag, tlPhoneNo,
          tvwPhoneCode, txtPhonNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
