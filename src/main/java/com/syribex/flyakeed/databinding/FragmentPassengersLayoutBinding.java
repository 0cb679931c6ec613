/*
 * Binds the passengers container layout, whose root is a CoordinatorLayout, to typed fields for
 * its loading indicator, loading overlay and a text view. The inflate methods load
 * R.layout.fragment_passengers_layout and pass the root to bind. bind checks the three required
 * children in order before building the instance, and the first one missing triggers a
 * NullPointerException carrying its resource name.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;

public final class FragmentPassengersLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the cast root, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout fragmentPassengersLayout;

  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relLoading;

  @NonNull
  public final TextView tvwSearchFlights;

  private FragmentPassengersLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentPassengersLayout,
      @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relLoading,
      @NonNull TextView tvwSearchFlights) {
    this.rootView = rootView;
    this.fragmentPassengersLayout = fragmentPassengersLayout;
    this.pbLoading = pbLoading;
    this.relLoading = relLoading;
    this.tvwSearchFlights = tvwSearchFlights;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_passengers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengersLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Throws ClassCastException up front if the root is not a CoordinatorLayout.
      CoordinatorLayout fragmentPassengersLayout = (CoordinatorLayout) rootView;

      // id tracks the lookup in progress, so a break leaves the failing id for the message below;
      // if relLoading alone is absent, the name of R.id.relLoading is reported.
      id = R.id.pbLoading;
      LottieAnimationView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.relLoading;
      RelativeLayout relLoading = ViewBindings.findChildViewById(rootView, id);
      if (relLoading == null) {
        break missingId;
      }

      id = R.id.tvwSearchFlights;
      TextView tvwSearchFlights = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearchFlights == null) {
        break missingId;
      }

      return new FragmentPassengersLayoutBinding((CoordinatorLayout) rootView,
          fragmentPassengersLayout, pbLoading, relLoading, tvwSearchFlights);
    }
    // Only reached after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
