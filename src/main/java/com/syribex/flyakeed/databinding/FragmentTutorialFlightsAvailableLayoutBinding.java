/*
 * Wraps one inflated layout whose root is a RelativeLayout and holds its two text views as typed
 * fields, so callers skip their own lookups. Both inflate overloads create the view tree and pass
 * it to bind. Callers that already have the tree call bind directly. bind checks every required
 * child and either builds an immutable holder or throws, naming the first child it could not find.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class FragmentTutorialFlightsAvailableLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwSubtitleMain;

  @NonNull
  public final TextView tvwTitleMain;

  private FragmentTutorialFlightsAvailableLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwSubtitleMain, @NonNull TextView tvwTitleMain) {
    this.rootView = rootView;
    this.tvwSubtitleMain = tvwSubtitleMain;
    this.tvwTitleMain = tvwTitleMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialFlightsAvailableLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied, and the returned root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialFlightsAvailableLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can apply its layout params, but attach is false so
    // that the add below stays under this method's control; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutorial_flights_available_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialFlightsAvailableLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up most recently, so breaking out of this block lets the code
    // below name the absent child; the subtitle is checked first, so if both children are missing
    // only the subtitle is reported.
    missingId: {
      id = R.id.tvwSubtitleMain;
      TextView tvwSubtitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubtitleMain == null) {
        break missingId;
      }

      id = R.id.tvwTitleMain;
      TextView tvwTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleMain == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a RelativeLayout.
      return new FragmentTutorialFlightsAvailableLayoutBinding((RelativeLayout) rootView,
          tvwSubtitleMain, tvwTitleMain);
    }
    // getResourceName turns the integer id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
