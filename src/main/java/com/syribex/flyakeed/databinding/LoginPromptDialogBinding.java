/*
 * Holds direct references to the sixteen child views of the login_prompt_dialog layout and to its
 * RelativeLayout root, so callers do not repeat id lookups. Both inflate overloads end in bind.
 * bind finds each child by id in a fixed order and reaches the private constructor only when every
 * one is present. Otherwise it throws, naming the first missing id. All fields are final and set
 * once, and the class keeps no other state.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class LoginPromptDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot(). bind casts the view it receives
   * to RelativeLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendOtp;

  @NonNull
  public final CardView cardLoading;

  @NonNull
  public final CardView cardMobileNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView imgWarningIcon;

  @NonNull
  public final ImageView imgWarningIcon2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutCountryCode;

  @NonNull
  public final RelativeLayout relError;

  /**
   * Typed as LinearLayout, unlike relError. bind assigns the generic lookup result to this type,
   * so the view in the layout must be a LinearLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout relPhoneNumberError;

  @NonNull
  public final TextView tvwAlertDesc;

  @NonNull
  public final TextView tvwCountryCode;

  @NonNull
  public final TextView tvwMobileNumberLabel;

  @NonNull
  public final TextView tvwPhoneNumberError;

  private LoginPromptDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendOtp,
      @NonNull CardView cardLoading, @NonNull CardView cardMobileNumber,
      @NonNull EditText etPhoneNumber, @NonNull ImageView imageView, @NonNull ImageView imgFlag,
      @NonNull ImageView imgWarningIcon, @NonNull ImageView imgWarningIcon2,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutCountryCode,
      @NonNull RelativeLayout relError, @NonNull LinearLayout relPhoneNumberError,
      @NonNull TextView tvwAlertDesc, @NonNull TextView tvwCountryCode,
      @NonNull TextView tvwMobileNumberLabel, @NonNull TextView tvwPhoneNumberError) {
    this.rootView = rootView;
    this.btnSendOtp = btnSendOtp;
    this.cardLoading = cardLoading;
    this.cardMobileNumber = cardMobileNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.imageView = imageView;
    this.imgFlag = imgFlag;
    this.imgWarningIcon = imgWarningIcon;
    this.imgWarningIcon2 = imgWarningIcon2;
    this.linearLayout = linearLayout;
    this.linearLayoutCountryCode = linearLayoutCountryCode;
    this.relError = relError;
    this.relPhoneNumberError = relPhoneNumberError;
    this.tvwAlertDesc = tvwAlertDesc;
    this.tvwCountryCode = tvwCountryCode;
    this.tvwMobileNumberLabel = tvwMobileNumberLabel;
    this.tvwPhoneNumberError = tvwPhoneNumberError;
  }

  /**
   * Returns the exact view object that bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout params are not
   * resolved against any parent.
   */
  @NonNull
  public static LoginPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. When a parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.login_prompt_dialog, parent, false);
    // Adding the view after inflation keeps the params computed above. Calling with attachToParent
    // true and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching, so a failed lookup leaves id holding exactly
   * that view's id. For example, if btnSendOtp is found but cardLoading is not, the block exits
   * with id equal to R.id.cardLoading, and the remaining fourteen views are never searched.
   */
  @NonNull
  public static LoginPromptDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSendOtp;
      // findChildViewById searches only the views below rootView, never rootView itself. If
      // rootView is not a ViewGroup, the lookup returns null, so R.id.btnSendOtp is the id
      // reported.
      Button btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.cardLoading;
      CardView cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
        break missingId;
      }

      id = R.id.cardMobileNumber;
      CardView cardMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.imgWarningIcon;
      ImageView imgWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningIcon == null) {
        break missingId;
      }

      id = R.id.imgWarningIcon2;
      ImageView imgWarningIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningIcon2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutCountryCode;
      LinearLayout linearLayoutCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCountryCode == null) {
        break missingId;
      }

      id = R.id.relError;
      RelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
      if (relError == null) {
        break missingId;
      }

      id = R.id.relPhoneNumberError;
      LinearLayout relPhoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (relPhoneNumberError == null) {
        break missingId;
      }

      id = R.id.tvwAlertDesc;
      TextView tvwAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvwAlertDesc == null) {
        break missingId;
      }

      id = R.id.tvwCountryCode;
      TextView tvwCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwCountryCode == null) {
        break missingId;
      }

      id = R.id.tvwMobileNumberLabel;
      TextView tvwMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvwPhoneNumberError;
      TextView tvwPhoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvwPhoneNumberError == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The RelativeLayout cast runs last, so a
      // root of the wrong class surfaces as ClassCastException rather than as a missing-view
      // error.
      return new LoginPromptDialogBinding((RelativeLayout) rootView, btnSendOtp, cardLoading,
          cardMobileNumber, etPhoneNumber, imageView, imgFlag, imgWarningIcon, imgWarningIcon2,
          linearLayout, linearLayoutCountryCode, relError, relPhoneNumberError, tvwAlertDesc,
          tvwCountryCode, tvwMobileNumberLabel, tvwPhoneNumberError);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message names the layout id, such as one ending in id/cardLoading, instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
