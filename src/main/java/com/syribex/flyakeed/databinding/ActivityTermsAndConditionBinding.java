/*
 * Binds the terms and conditions layout to a typed holder; its one required child is a WebView.
 * Either inflate overload funnels into bind, which finds wvTermsAndCon or throws naming the
 * missing ID.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ActivityTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only stores this WebView. No settings or content are applied to it here.
   */
  @NonNull
  public final WebView wvTermsAndCon;

  private ActivityTermsAndConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView wvTermsAndCon) {
    this.rootView = rootView;
    this.wvTermsAndCon = wvTermsAndCon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind gets the layout root, not the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.wvTermsAndCon;
      WebView wvTermsAndCon = ViewBindings.findChildViewById(rootView, id);
      if (wvTermsAndCon == null) {
        break missingId;
      }

      return new ActivityTermsAndConditionBinding((RelativeLayout) rootView, wvTermsAndCon);
    }
    // Reached only if the WebView lookup returned null. The message carries that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
