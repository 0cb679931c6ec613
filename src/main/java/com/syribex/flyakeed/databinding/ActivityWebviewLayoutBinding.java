/*
 * Binds the web-view screen layout so callers get its WebView, loading indicators, toolbar and
 * buttons as final fields. inflate builds the tree from R.layout.activity_webview_layout,
 * optionally adds it to a parent, and calls bind. bind resolves ten children in a fixed order,
 * throwing for the first one not found, then builds the binding through the private constructor.
 * The LinearLayout root fills both the private rootView behind getRoot and the public
 * activityWebviewLayout.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public final class ActivityWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityWebviewLayout;

  @NonNull
  public final AppBarLayout appBarWebView;

  /**
   * btnBack and btnCloseWebView are both ImageButtons found under separate ids, so the layout must
   * contain each.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCloseWebView;

  @NonNull
  public final Button btnContactAkeedCare;

  /**
   * lotProgress is a LottieAnimationView and progressWeb a plain ProgressBar; both are required,
   * so neither can be dropped from the layout without bind failing.
   */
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
   * Called only from bind once every view has been found, so no field is null afterward.
   */
  private ActivityWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityWebviewLayout, @NonNull AppBarLayout appBarWebView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCloseWebView,
      @NonNull Button btnContactAkeedCare, @NonNull LottieAnimationView lotProgress,
      @NonNull ProgressBar progressWeb, @NonNull RelativeLayout relLoading,
      @NonNull Toolbar toolbarWebView, @NonNull TextView tvwWebViewTitle, @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.activityWebviewLayout = activityWebviewLayout;
    this.appBarWebView = appBarWebView;
    this.btnBack = btnBack;
    this.btnCloseWebView = btnCloseWebView;
    this.btnContactAkeedCare = btnContactAkeedCare;
    this.lotProgress = lotProgress;
    this.progressWeb = progressWeb;
    this.relLoading = relLoading;
    this.toolbarWebView = toolbarWebView;
    this.tvwWebViewTitle = tvwWebViewTitle;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind needs; a parent,
    // when given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_webview_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Stored twice, as the root and as activityWebviewLayout; the cast throws ClassCastException
      // for a root that is not a LinearLayout.
      LinearLayout activityWebviewLayout = (LinearLayout) rootView;

      id = R.id.appBarWebView;
      // Lookups search the children of rootView and their descendants, so the root view itself
      // never satisfies one of these ids.
      AppBarLayout appBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (appBarWebView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseWebView;
      ImageButton btnCloseWebView = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseWebView == null) {
        break missingId;
      }

      id = R.id.btnContactAkeedCare;
      Button btnContactAkeedCare = ViewBindings.findChildViewById(rootView, id);
      if (btnContactAkeedCare == null) {
        break missingId;
      }

      id = R.id.lotProgress;
      LottieAnimationView lotProgress = ViewBindings.findChildViewById(rootView, id);
      if (lotProgress == null) {
        break missingId;
      }

      id = R.id.progressWeb;
      ProgressBar progressWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressWeb == null) {
        break missingId;
      }

      id = R.id.relLoading;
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
      // wvMain is checked last, so a layout missing both it and relLoading reports relLoading.
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      return new ActivityWebviewLayoutBinding((LinearLayout) rootView, activityWebviewLayout,
          appBarWebView, btnBack, btnCloseWebView, btnContactAkeedCare, lotProgress, progressWeb,
          relLoading, toolbarWebView, tvwWebViewTitle, wvMain);
    }
    // The exception names the full resource of the missing view, e.g.
    // "com.syribex.flyakeed:id/wvMain".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never hold a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
