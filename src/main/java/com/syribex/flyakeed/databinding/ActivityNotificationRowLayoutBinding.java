/*
 * Holds typed, non-null references to the views of the activity_notification_row_layout layout,
 * rooted at a RelativeLayout. The inflate overloads create the tree, and bind fills the fields by
 * checking nine child ids in a fixed order. It throws a NullPointerException naming the first one
 * missing, so an instance exists only if every lookup succeeds.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ActivityNotificationRowLayoutBinding implements ViewBinding {
  /**
   * Same object as activityNotificationRowLayout; both are taken from the view bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNotificationRowLayout;

  @NonNull
  public final CardView cardNotif;

  @NonNull
  public final ImageView imgCouponNotifIcon;

  @NonNull
  public final ImageView imgFlightNotifIcon;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgPromoNotifIcon;

  @NonNull
  public final RelativeLayout relNotif;

  @NonNull
  public final TextView tvwNotificationSubTitle;

  @NonNull
  public final TextView tvwNotificationTime;

  @NonNull
  public final TextView tvwNotificationTitle;

  /**
   * Private, and reached only from bind after all nine views were found.
   */
  private ActivityNotificationRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNotificationRowLayout, @NonNull CardView cardNotif,
      @NonNull ImageView imgCouponNotifIcon, @NonNull ImageView imgFlightNotifIcon,
      @NonNull ImageView imgNotification, @NonNull ImageView imgPromoNotifIcon,
      @NonNull RelativeLayout relNotif, @NonNull TextView tvwNotificationSubTitle,
      @NonNull TextView tvwNotificationTime, @NonNull TextView tvwNotificationTitle) {
    this.rootView = rootView;
    this.activityNotificationRowLayout = activityNotificationRowLayout;
    this.cardNotif = cardNotif;
    this.imgCouponNotifIcon = imgCouponNotifIcon;
    this.imgFlightNotifIcon = imgFlightNotifIcon;
    this.imgNotification = imgNotification;
    this.imgPromoNotifIcon = imgPromoNotifIcon;
    this.relNotif = relNotif;
    this.tvwNotificationSubTitle = tvwNotificationSubTitle;
    this.tvwNotificationTime = tvwNotificationTime;
    this.tvwNotificationTitle = tvwNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params for that parent
    // without adding it, which suits callers that add the view later themselves. With true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_notification_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationRowLayoutBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException before any lookup if the root is not a RelativeLayout.
    RelativeLayout activityNotificationRowLayout = (RelativeLayout) rootView;

    // Declared outside the labeled block so that after a break it holds the id that found no view.
    int id;
    missingId: {
      id = R.id.cardNotif;
      // Lookups search under the root, not the root itself, and a match of another class throws
      // ClassCastException at the assignment rather than breaking out.
      CardView cardNotif = ViewBindings.findChildViewById(rootView, id);
      if (cardNotif == null) {
        break missingId;
      }

      id = R.id.imgCouponNotifIcon;
      ImageView imgCouponNotifIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponNotifIcon == null) {
        break missingId;
      }

      id = R.id.imgFlightNotifIcon;
      ImageView imgFlightNotifIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFlightNotifIcon == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgPromoNotifIcon;
      ImageView imgPromoNotifIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPromoNotifIcon == null) {
        break missingId;
      }

      id = R.id.relNotif;
      RelativeLayout relNotif = ViewBindings.findChildViewById(rootView, id);
      if (relNotif == null) {
        break missingId;
      }

      id = R.id.tvwNotificationSubTitle;
      TextView tvwNotificationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotificationSubTitle == null) {
        break missingId;
      }

      id = R.id.tvwNotificationTime;
      TextView tvwNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotificationTime == null) {
        break missingId;
      }

      id = R.id.tvwNotificationTitle;
      TextView tvwNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotificationTitle == null) {
        break missingId;
      }

      return new ActivityNotificationRowLayoutBinding((RelativeLayout) rootView,
          activityNotificationRowLayout, cardNotif, imgCouponNotifIcon, imgFlightNotifIcon,
          imgNotification, imgPromoNotifIcon, relNotif, tvwNotificationSubTitle,
          tvwNotificationTime, tvwNotificationTitle);
    }
    // If tvwNotificationTime were missing, the seven lookups before it succeed and the title
    // lookup after it never runs. id then holds R.id.tvwNotificationTime, so the message ends with
    // its full package:id/tvwNotificationTime name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
