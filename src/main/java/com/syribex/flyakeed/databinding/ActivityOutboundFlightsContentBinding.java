/*
 * Wraps a tree from the activity_outbound_flights_content layout, whose root is a LinearLayout, in
 * typed final references to four child views. inflate builds the tree and hands it to bind, which
 * finds each child by id and constructs the binding only when all four exist, throwing
 * NullPointerException otherwise.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * A view binding for {@link androidx.viewbinding.ViewBinding} of
 * {@code activity_outbound_flights_content.xml}.
 */
public final class ActivityOutboundFlightsContentBinding implements ViewBinding {
  /**
   * Unlike the full outbound binding, no public field repeats the root; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnavailableNext;

  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relLoadingFlights;

  @NonNull
  public final UltimateRecyclerView rvwDepartures;

  /**
   * Private, so only bind creates instances, after every child was found.
   */
  private ActivityOutboundFlightsContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUnavailableNext, @NonNull LottieAnimationView pbLoading,
      @NonNull RelativeLayout relLoadingFlights, @NonNull UltimateRecyclerView rvwDepartures) {
    this.rootView = rootView;
    this.btnUnavailableNext = btnUnavailableNext;
    this.pbLoading = pbLoading;
    this.relLoadingFlights = relLoadingFlights;
    this.rvwDepartures = rvwDepartures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutboundFlightsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutboundFlightsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards so bind always works on the same root; parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_outbound_flights_content, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only at construction, after all four lookups, so a missing
   * child is reported before a root of the wrong type would raise ClassCastException.
   */
  @NonNull
  public static ActivityOutboundFlightsContentBinding bind(@NonNull View rootView) {
    // Reset before each lookup so the error path below reports the id that failed.
    int id;
    missingId: {
      id = R.id.btnUnavailableNext;
      Button btnUnavailableNext = ViewBindings.findChildViewById(rootView, id);
      if (btnUnavailableNext == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      LottieAnimationView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.relLoadingFlights;
      RelativeLayout relLoadingFlights = ViewBindings.findChildViewById(rootView, id);
      if (relLoadingFlights == null) {
        break missingId;
      }

      id = R.id.rvwDepartures;
      UltimateRecyclerView rvwDepartures = ViewBindings.findChildViewById(rootView, id);
      if (rvwDepartures == null) {
        break missingId;
      }

      return new ActivityOutboundFlightsContentBinding((LinearLayout) rootView, btnUnavailableNext,
          pbLoading, relLoadingFlights, rvwDepartures);
    }
    // Only the first missing id in lookup order is named, for example
    // "com.syribex.flyakeed:id/pbLoading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
