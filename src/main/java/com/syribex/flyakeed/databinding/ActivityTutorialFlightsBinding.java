/*
 * Binds the tutorial layout R.layout.activity_tutorial_flights, exposing its skip button, dots
 * container, app bar container and ViewPager. inflate builds the views, then bind looks up the
 * four children in order. bind either builds the binding from all four or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syribex.flyakeed.R;

public final class ActivityTutorialFlightsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSkipTutorial;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final RelativeLayout relAppBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private ActivityTutorialFlightsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSkipTutorial, @NonNull LinearLayout layoutDots,
      @NonNull RelativeLayout relAppBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSkipTutorial = btnSkipTutorial;
    this.layoutDots = layoutDots;
    this.relAppBar = relAppBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's root; a true attachToParent also
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tutorial_flights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialFlightsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before testing the result, so a break always carries the ID that failed.
    // When all four are found, the block returns and the throw below is never reached.
    missingId: {
      id = R.id.btnSkipTutorial;
      Button btnSkipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipTutorial == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.relAppBar;
      RelativeLayout relAppBar = ViewBindings.findChildViewById(rootView, id);
      if (relAppBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after the lookups.
      return new ActivityTutorialFlightsBinding((RelativeLayout) rootView, btnSkipTutorial,
          layoutDots, relAppBar, viewPager);
    }
    // Resolves the failing ID to its resource name, such as "com.syribex.flyakeed:id/viewPager",
    // so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
