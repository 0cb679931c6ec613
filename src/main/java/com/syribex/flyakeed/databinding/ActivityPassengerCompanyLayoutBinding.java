/*
 * Wraps a tree from the activity_passenger_company_layout layout, rooted in a RelativeLayout, in
 * typed final references to that root and its child views. inflate builds the tree and passes it
 * to bind; bind casts the root, then looks up each child by id in a fixed order. Only if every
 * lookup succeeds does it call the private constructor, so every public field is non-null for the
 * binding's lifetime. The first missing id ends bind with a NullPointerException carrying that
 * view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * A view binding for {@link androidx.viewbinding.ViewBinding} of
 * {@code activity_passenger_company_layout.xml}.
 */
public final class ActivityPassengerCompanyLayoutBinding implements ViewBinding {
  /**
   * Same object as activityPassengerCompanyLayout; both come from the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled by casting the root view, not by an id lookup, so it is the outermost layout itself.
   */
  @NonNull
  public final RelativeLayout activityPassengerCompanyLayout;

  @NonNull
  public final ImageView imgCompanyLogo;

  /**
   * Typed as plain View, so any kind of view carrying this id passes the lookup.
   */
  @NonNull
  public final View lineCompany;

  @NonNull
  public final RelativeLayout relativeLayoutCard;

  @NonNull
  public final TextView tvwCancelUnlinkRequest;

  @NonNull
  public final TextView tvwCompanyEmail;

  @NonNull
  public final TextView tvwCompanyName;

  /**
   * Private and unchecked; bind guarantees that every argument is non-null before it gets here.
   */
  private ActivityPassengerCompanyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPassengerCompanyLayout, @NonNull ImageView imgCompanyLogo,
      @NonNull View lineCompany, @NonNull RelativeLayout relativeLayoutCard,
      @NonNull TextView tvwCancelUnlinkRequest, @NonNull TextView tvwCompanyEmail,
      @NonNull TextView tvwCompanyName) {
    this.rootView = rootView;
    this.activityPassengerCompanyLayout = activityPassengerCompanyLayout;
    this.imgCompanyLogo = imgCompanyLogo;
    this.lineCompany = lineCompany;
    this.relativeLayoutCard = relativeLayoutCard;
    this.tvwCancelUnlinkRequest = tvwCancelUnlinkRequest;
    this.tvwCompanyEmail = tvwCompanyEmail;
    this.tvwCompanyName = tvwCompanyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengerCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengerCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the inflated root; parent still supplies
    // suitable layout parameters.
    View root = inflater.inflate(R.layout.activity_passenger_company_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassengerCompanyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout activityPassengerCompanyLayout = (RelativeLayout) rootView;

      // Lookups stop at the first null and id keeps that view's id; with imgCompanyLogo and
      // tvwCompanyName both absent, only imgCompanyLogo is named.
      id = R.id.imgCompanyLogo;
      ImageView imgCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.lineCompany;
      View lineCompany = ViewBindings.findChildViewById(rootView, id);
      if (lineCompany == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCard;
      RelativeLayout relativeLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCard == null) {
        break missingId;
      }

      id = R.id.tvwCancelUnlinkRequest;
      TextView tvwCancelUnlinkRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancelUnlinkRequest == null) {
        break missingId;
      }

      id = R.id.tvwCompanyEmail;
      TextView tvwCompanyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompanyEmail == null) {
        break missingId;
      }

      id = R.id.tvwCompanyName;
      TextView tvwCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompanyName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root is passed both as rootView and as
      // activityPassengerCompanyLayout.
      return new ActivityPassengerCompanyLayoutBinding((RelativeLayout) rootView,
          activityPassengerCompanyLayout, imgCompanyLogo, lineCompany, relativeLayoutCard,
          tvwCancelUnlinkRequest, tvwCompanyEmail, tvwCompanyName);
    }
    // Example message: "Missing required view with ID: com.syribex.flyakeed:id/tvwCompanyName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
