/*
 * Gives final fields for dialog_passenger_titles_layout, a RelativeLayout root with one
 * NumberPicker and one label. inflate produces the view tree and passes its root to bind. bind
 * looks up both ids in order and either returns an instance or throws a NullPointerException
 * naming the missing id.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogPassengerTitlesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker npTitles;

  @NonNull
  public final TextView tvwPassengerTitleLabel;

  private DialogPassengerTitlesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker npTitles, @NonNull TextView tvwPassengerTitleLabel) {
    this.rootView = rootView;
    this.npTitles = npTitles;
    this.tvwPassengerTitleLabel = tvwPassengerTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassengerTitlesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassengerTitlesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own view. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_passenger_titles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassengerTitlesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If npTitles is missing, id stays R.id.npTitles, and the label is never searched for.
    missingId: {
      id = R.id.npTitles;
      NumberPicker npTitles = ViewBindings.findChildViewById(rootView, id);
      if (npTitles == null) {
        break missingId;
      }

      id = R.id.tvwPassengerTitleLabel;
      TextView tvwPassengerTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPassengerTitleLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogPassengerTitlesLayoutBinding((RelativeLayout) rootView, npTitles,
          tvwPassengerTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
