/*
 * Binds the change mobile number layout, activity_change_user_contact, into one object of final
 * view references. Either inflate overload loads the layout and passes its root to bind, and bind
 * can also wrap a root inflated elsewhere. bind looks up twenty-two child ids in a fixed order. It
 * then either passes all of them, plus the root, to the private constructor, or stops at the first
 * absent id and throws NullPointerException naming it. The root is kept for getRoot and also
 * exposed as activityChangeUserContact.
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

public final class ActivityChangeUserContactBinding implements ViewBinding {
  /**
   * The same LinearLayout as activityChangeUserContact; bind supplies the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityChangeUserContact;

  /**
   * Bound from the id appBarChangeMobile; in this class each field is looked up by an id spelled
   * like its own name.
   */
  @NonNull
  public final AppBarLayout appBarChangeMobile;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final CardView cardMobileInfo;

  @NonNull
  public final CardView cardNewMobile;

  @NonNull
  public final ImageView imgChangePhone;

  @NonNull
  public final ImageView imgFirstDot;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView imgPhoneIcon;

  @NonNull
  public final ImageView imgSecondDot;

  @NonNull
  public final RelativeLayout relFlag;

  @NonNull
  public final Toolbar toolbarChangeMobile;

  @NonNull
  public final TextView tvwChangeMobileLabel;

  @NonNull
  public final TextView tvwChangeMobileTitle;

  /**
   * Every view here is required at bind time, including tvwErrorOtp, so the layout must keep it
   * whether or not it is shown.
   */
  @NonNull
  public final TextView tvwErrorOtp;

  /**
   * Only these two info text views are bound; a view in the layout needs one of the ids listed in
   * bind to be reachable from this class.
   */
  @NonNull
  public final TextView tvwMobileInfo1;

  @NonNull
  public final TextView tvwMobileInfo3;

  @NonNull
  public final TextView tvwMobileNumber;

  @NonNull
  public final TextView tvwPhoneCode;

  @NonNull
  public final TextView tvwWeWillSeeACode;

  @NonNull
  public final EditText txtNewContactNo;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vwBackground;

  /**
   * Takes twenty-three views after the root, in the same order as the fields; since many share a
   * type, swapping two arguments of one type would compile and silently mix up the fields.
   */
  private ActivityChangeUserContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChangeUserContact, @NonNull AppBarLayout appBarChangeMobile,
      @NonNull ImageButton btnBack, @NonNull Button btnSendCode, @NonNull CardView cardMobileInfo,
      @NonNull CardView cardNewMobile, @NonNull ImageView imgChangePhone,
      @NonNull ImageView imgFirstDot, @NonNull ImageView imgFlag, @NonNull ImageView imgPhoneIcon,
      @NonNull ImageView imgSecondDot, @NonNull RelativeLayout relFlag,
      @NonNull Toolbar toolbarChangeMobile, @NonNull TextView tvwChangeMobileLabel,
      @NonNull TextView tvwChangeMobileTitle, @NonNull TextView tvwErrorOtp,
      @NonNull TextView tvwMobileInfo1, @NonNull TextView tvwMobileInfo3,
      @NonNull TextView tvwMobileNumber, @NonNull TextView tvwPhoneCode,
      @NonNull TextView tvwWeWillSeeACode, @NonNull EditText txtNewContactNo,
      @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityChangeUserContact = activityChangeUserContact;
    this.appBarChangeMobile = appBarChangeMobile;
    this.btnBack = btnBack;
    this.btnSendCode = btnSendCode;
    this.cardMobileInfo = cardMobileInfo;
    this.cardNewMobile = cardNewMobile;
    this.imgChangePhone = imgChangePhone;
    this.imgFirstDot = imgFirstDot;
    this.imgFlag = imgFlag;
    this.imgPhoneIcon = imgPhoneIcon;
    this.imgSecondDot = imgSecondDot;
    this.relFlag = relFlag;
    this.toolbarChangeMobile = toolbarChangeMobile;
    this.tvwChangeMobileLabel = tvwChangeMobileLabel;
    this.tvwChangeMobileTitle = tvwChangeMobileTitle;
    this.tvwErrorOtp = tvwErrorOtp;
    this.tvwMobileInfo1 = tvwMobileInfo1;
    this.tvwMobileInfo3 = tvwMobileInfo3;
    this.tvwMobileNumber = tvwMobileNumber;
    this.tvwPhoneCode = tvwPhoneCode;
    this.tvwWeWillSeeACode = tvwWeWillSeeACode;
    this.txtNewContactNo = txtNewContactNo;
    this.vwBackground = vwBackground;
  }

  /**
   * Returns the root bind was given, the same object as activityChangeUserContact.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUserContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because inflating with true would return
    // parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_change_user_contact, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks run after attaching, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was missing.
    missingId: {
      // ClassCastException here, before any lookup, if the root is not a LinearLayout.
      LinearLayout activityChangeUserContact = (LinearLayout) rootView;

      // Order matters for error reports: with imgFlag and txtNewContactNo both missing, imgFlag is
      // named because it is looked up first.
      id = R.id.appBarChangeMobile;
      AppBarLayout appBarChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (appBarChangeMobile == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cardMobileInfo;
      CardView cardMobileInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardMobileInfo == null) {
        break missingId;
      }

      id = R.id.cardNewMobile;
      CardView cardNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (cardNewMobile == null) {
        break missingId;
      }

      id = R.id.imgChangePhone;
      ImageView imgChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (imgChangePhone == null) {
        break missingId;
      }

      id = R.id.imgFirstDot;
      ImageView imgFirstDot = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstDot == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.imgPhoneIcon;
      ImageView imgPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneIcon == null) {
        break missingId;
      }

      id = R.id.imgSecondDot;
      ImageView imgSecondDot = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondDot == null) {
        break missingId;
      }

      id = R.id.relFlag;
      RelativeLayout relFlag = ViewBindings.findChildViewById(rootView, id);
      if (relFlag == null) {
        break missingId;
      }

      id = R.id.toolbarChangeMobile;
      Toolbar toolbarChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChangeMobile == null) {
        break missingId;
      }

      id = R.id.tvwChangeMobileLabel;
      TextView tvwChangeMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwChangeMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvwChangeMobileTitle;
      TextView tvwChangeMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwChangeMobileTitle == null) {
        break missingId;
      }

      id = R.id.tvwErrorOtp;
      TextView tvwErrorOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvwErrorOtp == null) {
        break missingId;
      }

      id = R.id.tvwMobileInfo1;
      TextView tvwMobileInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwMobileInfo1 == null) {
        break missingId;
      }

      id = R.id.tvwMobileInfo3;
      TextView tvwMobileInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwMobileInfo3 == null) {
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

      id = R.id.tvwWeWillSeeACode;
      TextView tvwWeWillSeeACode = ViewBindings.findChildViewById(rootView, id);
      if (tvwWeWillSeeACode == null) {
        break missingId;
      }

      id = R.id.txtNewContactNo;
      // The value is cast to EditText on assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      EditText txtNewContactNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNewContactNo == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups found a view, so no field of the new holder is
      // null.
      return new ActivityChangeUserContactBinding((LinearLayout) rootView, activityChangeUserContact,
          appBarChangeMobile, btnBack, btnSendCode, cardMobileInfo, cardNewMobile, imgChangePhone,
          imgFirstDot, imgFlag, imgPhoneIcon, imgSecondDot, relFlag, toolbarChangeMobile,
          tvwChangeMobileLabel, tvwChangeMobileTitle, tvwErrorOtp, tvwMobileInfo1, tvwMobileInfo3,
          tvwMobileNumber, tvwPhoneCode, tvwWeWillSeeACode, txtNewContactNo, vwBackground);
    }
    // getResourceName yields the package:type/entry form, so a missing tvwPhoneCode gives a
    // message ending in :id/tvwPhoneCode.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means callers get either a complete holder or no holder at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
