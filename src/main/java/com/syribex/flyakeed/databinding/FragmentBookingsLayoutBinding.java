/*
 * Holds typed references to the views of R.layout.fragment_bookings_layout, whose root is a
 * RelativeLayout. inflate inflates the layout and passes its root to bind. bind looks up each
 * required child in order and throws on the first absent one, so every field of a returned
 * instance is non-null. The root is exposed twice, through getRoot and through the field
 * fragmentBookingsLayout, and both point at the same object. The layout must declare rvwBookings
 * as a FastScrollRecyclerView and swipeBookings as a SwipeRefreshLayout, because bind casts the
 * found views to those classes.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FragmentBookingsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBookAFlight;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by searching for
   * it.
   */
  @NonNull
  public final RelativeLayout fragmentBookingsLayout;

  @NonNull
  public final ImageView imgEmptyBookingsBackground;

  @NonNull
  public final ImageView imgEmptyBookingsBackgroundNationalDay;

  @NonNull
  public final ImageView imgEmptyBookingsBackgroundRamadan;

  @NonNull
  public final RelativeLayout relEmptyBookings;

  /**
   * bind casts the view found under rvwBookings to this class, so a view of any other class there
   * fails with a ClassCastException.
   */
  @NonNull
  public final FastScrollRecyclerView rvwBookings;

  @NonNull
  public final SwipeRefreshLayout swipeBookings;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  private FragmentBookingsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBookAFlight, @NonNull RelativeLayout fragmentBookingsLayout,
      @NonNull ImageView imgEmptyBookingsBackground,
      @NonNull ImageView imgEmptyBookingsBackgroundNationalDay,
      @NonNull ImageView imgEmptyBookingsBackgroundRamadan,
      @NonNull RelativeLayout relEmptyBookings, @NonNull FastScrollRecyclerView rvwBookings,
      @NonNull SwipeRefreshLayout swipeBookings, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage) {
    this.rootView = rootView;
    this.btnBookAFlight = btnBookAFlight;
    this.fragmentBookingsLayout = fragmentBookingsLayout;
    this.imgEmptyBookingsBackground = imgEmptyBookingsBackground;
    this.imgEmptyBookingsBackgroundNationalDay = imgEmptyBookingsBackgroundNationalDay;
    this.imgEmptyBookingsBackgroundRamadan = imgEmptyBookingsBackgroundRamadan;
    this.relEmptyBookings = relEmptyBookings;
    this.rvwBookings = rvwBookings;
    this.swipeBookings = swipeBookings;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent gives layout params only. Attaching happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bookings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break the throw names the view that was
    // missing.
    int id;
    missingId: {
      // Checked first, so if a layout lacks both btnBookAFlight and a later view, the message
      // names btnBookAFlight.
      id = R.id.btnBookAFlight;
      Button btnBookAFlight = ViewBindings.findChildViewById(rootView, id);
      if (btnBookAFlight == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only below rootView and
      // would not find the root's own id. id is left unchanged here, so a later failure still
      // reports a child id. A root that is not a RelativeLayout fails at this cast, after
      // btnBookAFlight is found but before the other lookups.
      RelativeLayout fragmentBookingsLayout = (RelativeLayout) rootView;

      id = R.id.imgEmptyBookingsBackground;
      ImageView imgEmptyBookingsBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyBookingsBackground == null) {
        break missingId;
      }

      id = R.id.imgEmptyBookingsBackgroundNationalDay;
      ImageView imgEmptyBookingsBackgroundNationalDay = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyBookingsBackgroundNationalDay == null) {
        break missingId;
      }

      id = R.id.imgEmptyBookingsBackgroundRamadan;
      ImageView imgEmptyBookingsBackgroundRamadan = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyBookingsBackgroundRamadan == null) {
        break missingId;
      }

      id = R.id.relEmptyBookings;
      RelativeLayout relEmptyBookings = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyBookings == null) {
        break missingId;
      }

      id = R.id.rvwBookings;
      FastScrollRecyclerView rvwBookings = ViewBindings.findChildViewById(rootView, id);
      if (rvwBookings == null) {
        break missingId;
      }

      id = R.id.swipeBookings;
      SwipeRefreshLayout swipeBookings = ViewBindings.findChildViewById(rootView, id);
      if (swipeBookings == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessage == null) {
        break missingId;
      }

      // rootView was already cast to RelativeLayout above, so this second cast cannot fail.
      return new FragmentBookingsLayoutBinding((RelativeLayout) rootView, btnBookAFlight,
          fragmentBookingsLayout, imgEmptyBookingsBackground,
          imgEmptyBookingsBackgroundNationalDay, imgEmptyBookingsBackgroundRamadan,
          relEmptyBookings, rvwBookings, swipeBookings, tvwLargeMessage, tvwMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; the message is the fixed prefix plus the resource name of the id
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
