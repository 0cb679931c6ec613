/*
 * Binds the invites-list layout, whose root is a LinearLayout, to typed fields for its eight
 * required child views. inflate produces the view tree and passes its root to bind. bind casts the
 * root, looks up each id in a fixed order, and builds the binding only when all eight are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The root is held twice,
 * as getRoot's private value and as the public activityInvitesList field.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityInvitesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView; bind fills it by casting the root instead of looking up an id.
   */
  @NonNull
  public final LinearLayout activityInvitesList;

  @NonNull
  public final AppBarLayout appBarInvites;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout relEmptyInvites;

  /**
   * Declared as a plain RecyclerView, so any RecyclerView subclass under this id passes the cast
   * in bind.
   */
  @NonNull
  public final RecyclerView rvwInvites;

  @NonNull
  public final Toolbar toolbarInvites;

  @NonNull
  public final TextView tvwInvitesTitle;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  /**
   * Only stores views that bind has already found; the three TextView parameters share a type, so
   * their order must match bind's call.
   */
  private ActivityInvitesListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityInvitesList, @NonNull AppBarLayout appBarInvites,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout relEmptyInvites,
      @NonNull RecyclerView rvwInvites, @NonNull Toolbar toolbarInvites,
      @NonNull TextView tvwInvitesTitle, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage) {
    this.rootView = rootView;
    this.activityInvitesList = activityInvitesList;
    this.appBarInvites = appBarInvites;
    this.btnBack = btnBack;
    this.relEmptyInvites = relEmptyInvites;
    this.rvwInvites = rvwInvites;
    this.toolbarInvites = toolbarInvites;
    this.tvwInvitesTitle = tvwInvitesTitle;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; attaching, when asked for,
    // happens separately on the next lines.
    View root = inflater.inflate(R.layout.activity_invites_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException before any child is
      // searched.
      LinearLayout activityInvitesList = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it names the view that was missing;
      // later views are then not searched.
      id = R.id.appBarInvites;
      AppBarLayout appBarInvites = ViewBindings.findChildViewById(rootView, id);
      if (appBarInvites == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.relEmptyInvites;
      RelativeLayout relEmptyInvites = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyInvites == null) {
        break missingId;
      }

      id = R.id.rvwInvites;
      RecyclerView rvwInvites = ViewBindings.findChildViewById(rootView, id);
      if (rvwInvites == null) {
        break missingId;
      }

      id = R.id.toolbarInvites;
      Toolbar toolbarInvites = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInvites == null) {
        break missingId;
      }

      id = R.id.tvwInvitesTitle;
      TextView tvwInvitesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwInvitesTitle == null) {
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

      return new ActivityInvitesListBinding((LinearLayout) rootView, activityInvitesList,
          appBarInvites, btnBack, relEmptyInvites, rvwInvites, toolbarInvites, tvwInvitesTitle,
          tvwLargeMessage, tvwMessage);
    }
    // Reached only through a break, with id holding the first missing id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
