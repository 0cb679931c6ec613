/*
 * Binds the fragment_history_hotels layout: a FrameLayout root with the hotels RecyclerView and
 * the empty-message TextView. Each inflate overload ends in bind, which finds both children by id
 * before building the binding. It throws with the resource name of whichever one is absent.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class FragmentHistoryHotelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvHistoryHotels;

  @NonNull
  public final TextView tvwEmptyMessage;

  private FragmentHistoryHotelsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvHistoryHotels, @NonNull TextView tvwEmptyMessage) {
    this.rootView = rootView;
    this.rvHistoryHotels = rvHistoryHotels;
    this.tvwEmptyMessage = tvwEmptyMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after unattached inflation, so bind sees the layout
    // root itself. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_history_hotels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryHotelsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the missing view for the
    // error text.
    missingId: {
      id = R.id.rvHistoryHotels;
      RecyclerView rvHistoryHotels = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryHotels == null) {
        break missingId;
      }

      id = R.id.tvwEmptyMessage;
      TextView tvwEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwEmptyMessage == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException.
      return new FragmentHistoryHotelsBinding((FrameLayout) rootView, rvHistoryHotels, tvwEmptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
