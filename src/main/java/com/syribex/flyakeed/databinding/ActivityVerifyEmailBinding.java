/*
 * Wraps an inflated email-verification screen so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate overloads create the view tree and hand it to
 * bind. bind looks up each required child by id, stops at the first one not found and throws, or
 * else passes every view to the private constructor. getRoot returns the same LinearLayout that
 * bind received, which is also the object held by activityVerifyEmail. Instances are only made
 * through bind, so any binding that exists has every field set.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityVerifyEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object it stores in activityVerifyEmail, so
   * both fields name one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityVerifyEmail;

  @NonNull
  public final AppBarLayout appBarVerifyEmail;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CardView cardVerify;

  @NonNull
  public final ImageView imgVerifyEmail;

  @NonNull
  public final TableLayout tblVerifyEmails;

  @NonNull
  public final Toolbar toolbarVerifyEmail;

  @NonNull
  public final TextView tvwContactNo;

  @NonNull
  public final TextView tvwVerifyEmailTitle;

  @NonNull
  public final TextView tvwVerifyLabel;

  /**
   * Only bind calls this constructor, after it has checked every argument against null.
   */
  private ActivityVerifyEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityVerifyEmail, @NonNull AppBarLayout appBarVerifyEmail,
      @NonNull ImageButton btnBack, @NonNull Button btnVerify, @NonNull CardView cardVerify,
      @NonNull ImageView imgVerifyEmail, @NonNull TableLayout tblVerifyEmails,
      @NonNull Toolbar toolbarVerifyEmail, @NonNull TextView tvwContactNo,
      @NonNull TextView tvwVerifyEmailTitle, @NonNull TextView tvwVerifyLabel) {
    this.rootView = rootView;
    this.activityVerifyEmail = activityVerifyEmail;
    this.appBarVerifyEmail = appBarVerifyEmail;
    this.btnBack = btnBack;
    this.btnVerify = btnVerify;
    this.cardVerify = cardVerify;
    this.imgVerifyEmail = imgVerifyEmail;
    this.tblVerifyEmails = tblVerifyEmails;
    this.toolbarVerifyEmail = toolbarVerifyEmail;
    this.tvwContactNo = tvwContactNo;
    this.tvwVerifyEmailTitle = tvwVerifyEmailTitle;
    this.tvwVerifyLabel = tvwVerifyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout
   * attributes get no parent to become layout parameters, and the caller places getRoot() itself,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout's
    // own root and not the parent; a non-null parent still supplies layout parameters, and
    // attaching happens below as a separate step.
    View root = inflater.inflate(R.layout.activity_verify_email, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The root itself is the activityVerifyEmail view; the cast throws ClassCastException if
      // bind is given a view that is not a LinearLayout.
      LinearLayout activityVerifyEmail = (LinearLayout) rootView;

      id = R.id.appBarVerifyEmail;
      // The checks run in this fixed order, so when several views are absent the exception names
      // the earliest one, here appBarVerifyEmail before btnBack.
      AppBarLayout appBarVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (appBarVerifyEmail == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cardVerify;
      CardView cardVerify = ViewBindings.findChildViewById(rootView, id);
      if (cardVerify == null) {
        break missingId;
      }

      id = R.id.imgVerifyEmail;
      ImageView imgVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tblVerifyEmails;
      TableLayout tblVerifyEmails = ViewBindings.findChildViewById(rootView, id);
      if (tblVerifyEmails == null) {
        break missingId;
      }

      id = R.id.toolbarVerifyEmail;
      Toolbar toolbarVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tvwContactNo;
      TextView tvwContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactNo == null) {
        break missingId;
      }

      id = R.id.tvwVerifyEmailTitle;
      TextView tvwVerifyEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwVerifyEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvwVerifyLabel;
      TextView tvwVerifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwVerifyLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is passed twice, once as the root
      // and once as activityVerifyEmail.
      return new ActivityVerifyEmailBinding((LinearLayout) rootView, activityVerifyEmail,
          appBarVerifyEmail, btnBack, btnVerify, cardVerify, imgVerifyEmail, tblVerifyEmails,
          toolbarVerifyEmail, tvwContactNo, tvwVerifyEmailTitle, tvwVerifyLabel);
    }
    // id still holds the id that failed, so the message names its full resource, e.g.
    // "com.syribex.flyakeed:id/btnVerify".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
