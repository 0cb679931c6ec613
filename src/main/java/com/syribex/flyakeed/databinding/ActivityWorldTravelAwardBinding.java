/*
 * Holds typed references to the views of the activity_world_travel_award layout, so callers can
 * reach them without their own lookups. inflate builds the view tree from the layout, optionally
 * adds it to a parent and hands it to bind. bind looks up each of the eleven required child views
 * by ID. It either returns a binding holding all of them or throws, naming the first ID it could
 * not find. Every field is final and set once in the private constructor, so a binding always
 * points at one fixed view tree.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Instances come only from bind, since the constructor is private; every public field is non-null
 * once construction succeeds.
 */
public final class ActivityWorldTravelAwardBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to RelativeLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarCovid;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnVoteForFlyAkeed;

  @NonNull
  public final ImageView imgWorldTravelAward;

  @NonNull
  public final Toolbar toolbarCovid;

  @NonNull
  public final TextView tvwAboutUsTitle;

  @NonNull
  public final TextView tvwNominationOne;

  @NonNull
  public final TextView tvwNominationTwo;

  @NonNull
  public final TextView tvwWeAreDelightedToAnnounce;

  @NonNull
  public final TextView tvwWeAreNominated;

  @NonNull
  public final TextView tvwWorldTravelAwards2022;

  private ActivityWorldTravelAwardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarCovid, @NonNull ImageButton btnClose,
      @NonNull Button btnVoteForFlyAkeed, @NonNull ImageView imgWorldTravelAward,
      @NonNull Toolbar toolbarCovid, @NonNull TextView tvwAboutUsTitle,
      @NonNull TextView tvwNominationOne, @NonNull TextView tvwNominationTwo,
      @NonNull TextView tvwWeAreDelightedToAnnounce, @NonNull TextView tvwWeAreNominated,
      @NonNull TextView tvwWorldTravelAwards2022) {
    this.rootView = rootView;
    this.appBarCovid = appBarCovid;
    this.btnClose = btnClose;
    this.btnVoteForFlyAkeed = btnVoteForFlyAkeed;
    this.imgWorldTravelAward = imgWorldTravelAward;
    this.toolbarCovid = toolbarCovid;
    this.tvwAboutUsTitle = tvwAboutUsTitle;
    this.tvwNominationOne = tvwNominationOne;
    this.tvwNominationTwo = tvwNominationTwo;
    this.tvwWeAreDelightedToAnnounce = tvwWeAreDelightedToAnnounce;
    this.tvwWeAreNominated = tvwWeAreNominated;
    this.tvwWorldTravelAwards2022 = tvwWorldTravelAwards2022;
  }

  /**
   * Returns the very object bind received, not a copy, so changes made through it show in the
   * displayed tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root's XML layout params get no parent to be built against, and
   * nothing is attached, so the caller must add the root somewhere itself.
   */
  @NonNull
  public static ActivityWorldTravelAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldTravelAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false. Attaching, if wanted, is done by addView below, so bind sees the finished tree
    // either way.
    View root = inflater.inflate(R.layout.activity_world_travel_award, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldTravelAwardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is updated before each one. If, for example,
      // btnClose is absent, the block stops with id equal to R.id.btnClose and that is the name
      // reported, even if later views are also absent.
      id = R.id.appBarCovid;
      AppBarLayout appBarCovid = ViewBindings.findChildViewById(rootView, id);
      if (appBarCovid == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnVoteForFlyAkeed;
      Button btnVoteForFlyAkeed = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteForFlyAkeed == null) {
        break missingId;
      }

      id = R.id.imgWorldTravelAward;
      ImageView imgWorldTravelAward = ViewBindings.findChildViewById(rootView, id);
      if (imgWorldTravelAward == null) {
        break missingId;
      }

      id = R.id.toolbarCovid;
      Toolbar toolbarCovid = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCovid == null) {
        break missingId;
      }

      id = R.id.tvwAboutUsTitle;
      TextView tvwAboutUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwAboutUsTitle == null) {
        break missingId;
      }

      id = R.id.tvwNominationOne;
      TextView tvwNominationOne = ViewBindings.findChildViewById(rootView, id);
      if (tvwNominationOne == null) {
        break missingId;
      }

      id = R.id.tvwNominationTwo;
      TextView tvwNominationTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvwNominationTwo == null) {
        break missingId;
      }

      id = R.id.tvwWeAreDelightedToAnnounce;
      TextView tvwWeAreDelightedToAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvwWeAreDelightedToAnnounce == null) {
        break missingId;
      }

      id = R.id.tvwWeAreNominated;
      TextView tvwWeAreNominated = ViewBindings.findChildViewById(rootView, id);
      if (tvwWeAreNominated == null) {
        break missingId;
      }

      id = R.id.tvwWorldTravelAwards2022;
      TextView tvwWorldTravelAwards2022 = ViewBindings.findChildViewById(rootView, id);
      if (tvwWorldTravelAwards2022 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root element
      // is a RelativeLayout.
      return new ActivityWorldTravelAwardBinding((RelativeLayout) rootView, appBarCovid, btnClose,
          btnVoteForFlyAkeed, imgWorldTravelAward, toolbarCovid, tvwAboutUsTitle, tvwNominationOne,
          tvwNominationTwo, tvwWeAreDelightedToAnnounce, tvwWeAreNominated,
          tvwWorldTravelAwards2022);
    }
    // Turns the numeric ID left in id into its resource name, so the message names the view, for
    // example ending in id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here surfaces the broken layout at bind time rather than on first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
