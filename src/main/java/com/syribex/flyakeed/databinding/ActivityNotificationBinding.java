/*
 * Holds typed, non-null references to the views of the activity_notification layout, whose root
 * must be a RelativeLayout. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up ten child views by id in a fixed order and builds the object only if all are
 * found; otherwise it throws a NullPointerException naming the first id that found nothing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Same object as activityNotification; both come from the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNotification;

  @NonNull
  public final AppBarLayout appBarNotifications;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnNotifSettings;

  @NonNull
  public final RelativeLayout relEmptyNotifications;

  @NonNull
  public final RecyclerView rvwNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeNotifications;

  @NonNull
  public final Toolbar toolbarCards;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwNotifTitle;

  /**
   * Only bind calls this, and only after all lookups succeed, which is why every field can be
   * non-null.
   */
  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNotification, @NonNull AppBarLayout appBarNotifications,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnNotifSettings,
      @NonNull RelativeLayout relEmptyNotifications, @NonNull RecyclerView rvwNotifications,
      @NonNull SwipeRefreshLayout swipeNotifications, @NonNull Toolbar toolbarCards,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage,
      @NonNull TextView tvwNotifTitle) {
    this.rootView = rootView;
    this.activityNotification = activityNotification;
    this.appBarNotifications = appBarNotifications;
    this.btnBack = btnBack;
    this.btnNotifSettings = btnNotifSettings;
    this.relEmptyNotifications = relEmptyNotifications;
    this.rvwNotifications = rvwNotifications;
    this.swipeNotifications = swipeNotifications;
    this.toolbarCards = toolbarCards;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwNotifTitle = tvwNotifTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so root is the layout's own top view,
    // and the parent, if given, only shapes its layout params. A true flag with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException before any lookup if the root is not a RelativeLayout.
    RelativeLayout activityNotification = (RelativeLayout) rootView;

    // Kept outside the block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.appBarNotifications;
      // Lookups search below the root only. A match of the wrong class throws ClassCastException
      // at the assignment instead of breaking out, so only a truly absent id reaches the message
      // below.
      AppBarLayout appBarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (appBarNotifications == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNotifSettings;
      ImageButton btnNotifSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifSettings == null) {
        break missingId;
      }

      id = R.id.relEmptyNotifications;
      RelativeLayout relEmptyNotifications = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyNotifications == null) {
        break missingId;
      }

      id = R.id.rvwNotifications;
      RecyclerView rvwNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvwNotifications == null) {
        break missingId;
      }

      id = R.id.swipeNotifications;
      SwipeRefreshLayout swipeNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swipeNotifications == null) {
        break missingId;
      }

      id = R.id.toolbarCards;
      Toolbar toolbarCards = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCards == null) {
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

      id = R.id.tvwNotifTitle;
      TextView tvwNotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotifTitle == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((RelativeLayout) rootView, activityNotification,
          appBarNotifications, btnBack, btnNotifSettings, relEmptyNotifications, rvwNotifications,
          swipeNotifications, toolbarCards, tvwLargeMessage, tvwMessage, tvwNotifTitle);
    }
    // If rvwNotifications were absent, the four lookups before it succeed and id is left at
    // R.id.rvwNotifications. The message then ends with that entry's full
    // package:id/rvwNotifications name, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
