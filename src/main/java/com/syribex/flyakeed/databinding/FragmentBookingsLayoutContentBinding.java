/*
 * Binds R.layout.fragment_bookings_layout_content, a RelativeLayout root with one required
 * UltimateRecyclerView under the id rvwBookings. inflate inflates the layout and calls bind, and
 * bind throws if that view is missing.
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

public final class FragmentBookingsLayoutContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FragmentBookingsLayoutBinding uses the same id name for a FastScrollRecyclerView. Each binding
   * casts to its own class, so binding one layout's root with the other binding fails at the cast
   * or at the missing root type.
   */
  @NonNull
  public final UltimateRecyclerView rvwBookings;

  private FragmentBookingsLayoutContentBinding(@NonNull RelativeLayout rootView,
      @NonNull UltimateRecyclerView rvwBookings) {
    this.rootView = rootView;
    this.rvwBookings = rvwBookings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingsLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingsLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout params only. addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bookings_layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingsLayoutContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvwBookings;
      UltimateRecyclerView rvwBookings = ViewBindings.findChildViewById(rootView, id);
      if (rvwBookings == null) {
        break missingId;
      }

      return new FragmentBookingsLayoutContentBinding((RelativeLayout) rootView, rvwBookings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
