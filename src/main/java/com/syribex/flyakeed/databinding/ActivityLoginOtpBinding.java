/*
 * Ties the views of the activity_login_otp layout to typed final fields. Both inflate overloads
 * end in bind, which casts the root to a LinearLayout and searches for each child in a fixed
 * order. bind builds the binding only when no search comes back null, and otherwise throws with
 * the resource name of the first missing id. Apart from these view references, the binding keeps
 * no state.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityLoginOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, not a child found by id. bind passes the same object here and as
   * the private rootView.
   */
  @NonNull
  public final LinearLayout activityLoginUser;

  @NonNull
  public final AppBarLayout appBarLogin;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardImgMobile;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final ImageView imgPhoneIcon;

  @NonNull
  public final RelativeLayout relCountryCode;

  @NonNull
  public final Toolbar toolbarLogin;

  @NonNull
  public final TextView tvwEnterLabel;

  @NonNull
  public final TextView tvwErrorOtp;

  @NonNull
  public final TextView tvwLoginTitle;

  @NonNull
  public final TextView tvwMobileNumber;

  @NonNull
  public final TextView tvwPhoneCode;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * Declared as plain View, so the search for this id accepts a widget of any class.
   */
  @NonNull
  public final View vwBackground;

  private ActivityLoginOtpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLoginUser, @NonNull AppBarLayout appBarLogin,
      @NonNull ImageButton btnBack, @NonNull Button btnNext, @NonNull CardView cardImgMobile,
      @NonNull ImageView imgFlag, @NonNull ImageView imgMobile, @NonNull ImageView imgPhoneIcon,
      @NonNull RelativeLayout relCountryCode, @NonNull Toolbar toolbarLogin,
      @NonNull TextView tvwEnterLabel, @NonNull TextView tvwErrorOtp,
      @NonNull TextView tvwLoginTitle, @NonNull TextView tvwMobileNumber,
      @NonNull TextView tvwPhoneCode, @NonNull EditText txtPhoneNumber, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityLoginUser = activityLoginUser;
    this.appBarLogin = appBarLogin;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.cardImgMobile = cardImgMobile;
    this.imgFlag = imgFlag;
    this.imgMobile = imgMobile;
    this.imgPhoneIcon = imgPhoneIcon;
    this.relCountryCode = relCountryCode;
    this.toolbarLogin = toolbarLogin;
    this.tvwEnterLabel = tvwEnterLabel;
    this.tvwErrorOtp = tvwErrorOtp;
    this.tvwLoginTitle = tvwLoginTitle;
    this.tvwMobileNumber = tvwMobileNumber;
    this.tvwPhoneCode = tvwPhoneCode;
    this.txtPhoneNumber = txtPhoneNumber;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so the parent only supplies
    // layout params. With a null parent, none are generated.
    View root = inflater.inflate(R.layout.activity_login_otp, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the root has been added, so a missing view throws while the root stays in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOtpBinding bind(@NonNull View rootView) {
    // Throws ClassCastException at once if the root is not a LinearLayout.
    LinearLayout activityLoginUser = (LinearLayout) rootView;
    // Assigned before every search, so after a break it identifies the view that was not found.
    int id;
    // Every null result breaks to the code after this block, and only a run with no null result
    // reaches the return inside it.
    missingId: {
      id = R.id.appBarLogin;
      // The type of the variable fixes the cast inside findChildViewById, so a view with this id
      // but the wrong class throws ClassCastException instead of breaking out.
      AppBarLayout appBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (appBarLogin == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardImgMobile;
      CardView cardImgMobile = ViewBindings.findChildViewById(rootView, id);
      if (cardImgMobile == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.imgMobile;
      ImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgMobile == null) {
        break missingId;
      }

      id = R.id.imgPhoneIcon;
      ImageView imgPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneIcon == null) {
        break missingId;
      }

      id = R.id.relCountryCode;
      RelativeLayout relCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (relCountryCode == null) {
        break missingId;
      }

      id = R.id.toolbarLogin;
      Toolbar toolbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogin == null) {
        break missingId;
      }

      id = R.id.tvwEnterLabel;
      TextView tvwEnterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwEnterLabel == null) {
        break missingId;
      }

      id = R.id.tvwErrorOtp;
      TextView tvwErrorOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvwErrorOtp == null) {
        break missingId;
      }

      id = R.id.tvwLoginTitle;
      TextView tvwLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwLoginTitle == null) {
        break missingId;
      }

      id = R.id.tvwMobileNumber;
      TextView tvwMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvwPhoneCode;
      TextView tvwPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwPhoneCode == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      EditText txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      // Searched last, so it is named in the error only when all earlier views were found. For
      // example, if tvwErrorOtp and this view are both absent, id stops at R.id.tvwErrorOtp.
      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only when no search returned null. The root is cast again and passed as both the
      // private root and activityLoginUser.
      return new ActivityLoginOtpBinding((LinearLayout) rootView, activityLoginUser, appBarLogin,
          btnBack, btnNext, cardImgMobile, imgFlag, imgMobile, imgPhoneIcon, relCountryCode,
          toolbarLogin, tvwEnterLabel, tvwErrorOtp, tvwLoginTitle, tvwMobileNumber, tvwPhoneCode,
          txtPhoneNumber, vwBackground);
    }
    // Converts the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning null, so callers never get a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
