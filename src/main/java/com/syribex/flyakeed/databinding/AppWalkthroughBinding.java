/*
 * Wraps a layout whose root is a single LottieAnimationView. inflate builds it and calls bind,
 * which does no lookups and uses the root for both rootView and animationView.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;

public final class AppWalkthroughBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  /**
   * Alias of rootView: both fields hold the same object.
   */
  @NonNull
  public final LottieAnimationView animationView;

  private AppWalkthroughBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWalkthroughBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is the only case rejected
    // explicitly, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a LottieAnimationView throws ClassCastException
    // here.
    LottieAnimationView animationView = (LottieAnimationView) rootView;

    return new AppWalkthroughBinding((LottieAnimationView) rootView, animationView);
  }
}
