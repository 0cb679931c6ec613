/*
 * Gives typed access to the hotel web view screen: a RelativeLayout root holding a ProgressBar and
 * a WebView. Both inflate overloads build the tree and hand the root to bind. bind resolves the
 * two children by id and throws naming the first one that is absent.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ActivityHotelWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both constructor
   * parameters.
   */
  @NonNull
  public final RelativeLayout activityHotelWebView;

  @NonNull
  public final ProgressBar progressWeb;

  @NonNull
  public final WebView wvMain;

  private ActivityHotelWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHotelWebView, @NonNull ProgressBar progressWeb,
      @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.activityHotelWebView = activityHotelWebView;
    this.progressWeb = progressWeb;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the screen root rather than parent, so bind gets the view whose
    // children it searches.
    View root = inflater.inflate(R.layout.activity_hotel_web_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelWebViewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a non-RelativeLayout root throws ClassCastException
    // before the missing-id path can apply.
    RelativeLayout activityHotelWebView = (RelativeLayout) rootView;

    int id;
    // id is set before each lookup so that a break reports the first missing view, checking
    // progressWeb before wvMain.
    missingId: {
      id = R.id.progressWeb;
      ProgressBar progressWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressWeb == null) {
        break missingId;
      }

      id = R.id.wvMain;
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as activityHotelWebView.
      return new ActivityHotelWebViewBinding(activityHotelWebView, activityHotelWebView, progressWeb,
          wvMain);
    }
    // The numeric id is mapped to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
