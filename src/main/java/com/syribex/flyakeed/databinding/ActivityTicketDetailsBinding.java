/*
 * Holds typed references to the views of the ticket details layout: an app bar with toolbar, back
 * button and titles, a card container, and text views for the details. Callers use either inflate
 * overload or pass an existing root to bind. bind resolves each view by ID in a fixed order, then
 * either builds the holder through the private constructor or throws naming the first missing ID.
 * All references are final and set once.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot. bind reuses the root for it instead of
   * searching the children.
   */
  @NonNull
  public final RelativeLayout activityTicketDetails;

  @NonNull
  public final AppBarLayout appBarTicketDetails;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout relativeLayoutCard;

  @NonNull
  public final Toolbar toolbarTicketDetails;

  @NonNull
  public final TextView tvwSubTitle;

  @NonNull
  public final TextView tvwTicketDetails;

  @NonNull
  public final TextView tvwTicketDetailsTitle;

  @NonNull
  public final TextView tvwTitle;

  @NonNull
  public final View vwBackground;

  /**
   * Called only from bind, after all nine child lookups have returned non-null views.
   */
  private ActivityTicketDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTicketDetails, @NonNull AppBarLayout appBarTicketDetails,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout relativeLayoutCard,
      @NonNull Toolbar toolbarTicketDetails, @NonNull TextView tvwSubTitle,
      @NonNull TextView tvwTicketDetails, @NonNull TextView tvwTicketDetailsTitle,
      @NonNull TextView tvwTitle, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityTicketDetails = activityTicketDetails;
    this.appBarTicketDetails = appBarTicketDetails;
    this.btnBack = btnBack;
    this.relativeLayoutCard = relativeLayoutCard;
    this.toolbarTicketDetails = toolbarTicketDetails;
    this.tvwSubTitle = tvwSubTitle;
    this.tvwTicketDetails = tvwTicketDetails;
    this.tvwTicketDetailsTitle = tvwTicketDetailsTitle;
    this.tvwTitle = tvwTitle;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root by hand, so a given parent still
    // supplies layout params while bind receives the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the view's ID in id before the search. A null result breaks out with id
   * naming that view. For example, if tvwTitle is absent, the eight earlier lookups succeed, the
   * break leaves id at R.id.tvwTitle, and the exception names it.
   */
  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of reporting a missing ID.
      RelativeLayout activityTicketDetails = (RelativeLayout) rootView;

      id = R.id.appBarTicketDetails;
      AppBarLayout appBarTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (appBarTicketDetails == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCard;
      RelativeLayout relativeLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCard == null) {
        break missingId;
      }

      id = R.id.toolbarTicketDetails;
      Toolbar toolbarTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTicketDetails == null) {
        break missingId;
      }

      id = R.id.tvwSubTitle;
      TextView tvwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubTitle == null) {
        break missingId;
      }

      id = R.id.tvwTicketDetails;
      TextView tvwTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvwTicketDetails == null) {
        break missingId;
      }

      id = R.id.tvwTicketDetailsTitle;
      TextView tvwTicketDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTicketDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      // Looked up as a plain View, so a view of any type with this ID is accepted.
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed both as the private root and
      // as activityTicketDetails.
      return new ActivityTicketDetailsBinding((RelativeLayout) rootView, activityTicketDetails,
          appBarTicketDetails, btnBack, relativeLayoutCard, toolbarTicketDetails, tvwSubTitle,
          tvwTicketDetails, tvwTicketDetailsTitle, tvwTitle, vwBackground);
    }
    // Turns the ID left by the failed step into its resource name, so the exception message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
