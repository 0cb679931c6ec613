/*
 * Binds the views of the activity_boarding_pass_web_view layout to typed final fields, so callers
 * reach them without their own id lookups. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after every lookup succeeds. A missing child stops binding with a
 * NullPointerException naming its id, so a returned instance holds every field non-null.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityBoardingPassWebViewBinding implements ViewBinding {
  /**
   * Same object as activityBoardingPassWebView, kept private and handed out through getRoot to
   * meet the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's root itself, obtained by casting in bind rather than by lookup, because the child
   * lookup searches only below the root.
   */
  @NonNull
  public final RelativeLayout activityBoardingPassWebView;

  @NonNull
  public final AppBarLayout appBarWebView;

  @NonNull
  public final Button btnAutoGenerateInfo;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCloseBoardingPass;

  @NonNull
  public final ImageButton btnShareBoardingPass;

  @NonNull
  public final LottieAnimationView lotProgress;

  @NonNull
  public final ProgressBar progressWeb;

  @NonNull
  public final RelativeLayout relLoading;

  @NonNull
  public final Toolbar toolbarWebView;

  @NonNull
  public final TextView tvwWebViewTitle;

  @NonNull
  public final WebView wvMain;

  /**
   * Private, so bind is the only way to get an instance and every view is checked before one
   * exists.
   */
  private ActivityBoardingPassWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBoardingPassWebView, @NonNull AppBarLayout appBarWebView,
      @NonNull Button btnAutoGenerateInfo, @NonNull ImageButton btnBack,
      @NonNull Button btnCloseBoardingPass, @NonNull ImageButton btnShareBoardingPass,
      @NonNull LottieAnimationView lotProgress, @NonNull ProgressBar progressWeb,
      @NonNull RelativeLayout relLoading, @NonNull Toolbar toolbarWebView,
      @NonNull TextView tvwWebViewTitle, @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.activityBoardingPassWebView = activityBoardingPassWebView;
    this.appBarWebView = appBarWebView;
    this.btnAutoGenerateInfo = btnAutoGenerateInfo;
    this.btnBack = btnBack;
    this.btnCloseBoardingPass = btnCloseBoardingPass;
    this.btnShareBoardingPass = btnShareBoardingPass;
    this.lotProgress = lotProgress;
    this.progressWeb = progressWeb;
    this.relLoading = relLoading;
    this.toolbarWebView = toolbarWebView;
    this.tvwWebViewTitle = tvwWebViewTitle;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingPassWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingPassWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand; the
    // parent, if given, still supplies layout params. attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_boarding_pass_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingPassWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a RelativeLayout fails with ClassCastException
      // before any child lookup.
      RelativeLayout activityBoardingPassWebView = (RelativeLayout) rootView;

      // id is set before each lookup so that on break it still holds the failing id; e.g. with
      // btnBack absent, appBarWebView and btnAutoGenerateInfo are found, the break comes at the
      // btnBack check, and wvMain and the rest are never searched.
      id = R.id.appBarWebView;
      AppBarLayout appBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (appBarWebView == null) {
        break missingId;
      }

      id = R.id.btnAutoGenerateInfo;
      Button btnAutoGenerateInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoGenerateInfo == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseBoardingPass;
      Button btnCloseBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBoardingPass == null) {
        break missingId;
      }

      id = R.id.btnShareBoardingPass;
      ImageButton btnShareBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (btnShareBoardingPass == null) {
        break missingId;
      }

      id = R.id.lot_progress;
      LottieAnimationView lotProgress = ViewBindings.findChildViewById(rootView, id);
      if (lotProgress == null) {
        break missingId;
      }

      id = R.id.progress_web;
      ProgressBar progressWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressWeb == null) {
        break missingId;
      }

      id = R.id.rel_loading;
      RelativeLayout relLoading = ViewBindings.findChildViewById(rootView, id);
      if (relLoading == null) {
        break missingId;
      }

      id = R.id.toolbarWebView;
      Toolbar toolbarWebView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebView == null) {
        break missingId;
      }

      id = R.id.tvwWebViewTitle;
      TextView tvwWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwWebViewTitle == null) {
        break missingId;
      }

      id = R.id.wvMain;
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      return new ActivityBoardingPassWebViewBinding((RelativeLayout) rootView,
          activityBoardingPassWebView, appBarWebView, btnAutoGenerateInfo, btnBack,
          btnCloseBoardingPass, btnShareBoardingPass, lotProgress, progressWeb, relLoading,
          toolbarWebView, tvwWebViewTitle, wvMain);
    }
    // Turns the failing integer id into its resource name, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
