/*
 * Binds a layout whose RelativeLayout root holds a single UltimateRecyclerView, giving callers a
 * typed reference to that list. Both inflate methods end in bind, which finds the list by id and
 * returns a new instance, or throws naming the id when it is absent.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public final class ActivityIdentificationCardsContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UltimateRecyclerView rvwIdentificationCards;

  /**
   * Private; only bind builds an instance, after the list lookup has succeeded.
   */
  private ActivityIdentificationCardsContentBinding(@NonNull RelativeLayout rootView,
      @NonNull UltimateRecyclerView rvwIdentificationCards) {
    this.rootView = rootView;
    this.rvwIdentificationCards = rvwIdentificationCards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationCardsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationCardsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_identification_cards_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationCardsContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.rvwIdentificationCards;
      UltimateRecyclerView rvwIdentificationCards = ViewBindings.findChildViewById(rootView, id);
      if (rvwIdentificationCards == null) {
        break missingId;
      }

      // The root cast happens only after the list was found, so a missing list is reported before
      // any ClassCastException can occur.
      return new ActivityIdentificationCardsContentBinding((RelativeLayout) rootView,
          rvwIdentificationCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
