/*
 * Binds the views of one screen layout (cards, labels, a toolbar with a back button and a
 * background view) to typed final fields, so callers reach them without their own lookups. A
 * caller either inflates the layout through one of the inflate methods or passes an existing view
 * to bind. Both routes end in bind, which looks up each required child by id in a fixed order and
 * fails on the first one that is absent. The resulting object keeps no state beyond references
 * into that view tree, and getRoot hands back the top view to install as the screen content.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class ActivityHelpBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as activityHelp, since bind passes the root view in both
   * positions.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's top view itself, not a child; bind obtains it by casting rootView rather than by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout activityHelp;

  @NonNull
  public final AppBarLayout appBarHelp;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardAbout;

  @NonNull
  public final CardView cardContactUs;

  @NonNull
  public final CardView cardFAQ;

  @NonNull
  public final CardView cardPrivacyPolicy;

  @NonNull
  public final CardView cardRateUs;

  @NonNull
  public final CardView cardTermsAndCond;

  @NonNull
  public final CardView cardTutorial;

  @NonNull
  public final CardView cardWalkthrough;

  @NonNull
  public final Toolbar toolbarHelp;

  @NonNull
  public final TextView tvwAbouts;

  @NonNull
  public final TextView tvwAllStuffYouNeedToKnow;

  @NonNull
  public final TextView tvwContactUsLabel;

  @NonNull
  public final TextView tvwFaqLabel;

  @NonNull
  public final TextView tvwFlyAkeedMobile;

  @NonNull
  public final TextView tvwFrequentlyAskedQuestions;

  @NonNull
  public final TextView tvwHelpTitle;

  @NonNull
  public final TextView tvwImportantForBothOfUs;

  @NonNull
  public final TextView tvwPrivacyPolicyLabel;

  @NonNull
  public final TextView tvwRateUs;

  @NonNull
  public final TextView tvwTermsCon;

  @NonNull
  public final TextView tvwTutorialLabel;

  @NonNull
  public final TextView tvwWalkthroughLabel;

  /**
   * Typed only as View, so callers need a cast for anything beyond the base View methods.
   */
  @NonNull
  public final View vwBackground;

  /**
   * Stores each argument unchanged; argument order must match the call at the end of bind, since
   * most parameters share a type and a swapped pair would still compile.
   */
  private ActivityHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHelp, @NonNull AppBarLayout appBarHelp,
      @NonNull ImageButton btnBack, @NonNull CardView cardAbout, @NonNull CardView cardContactUs,
      @NonNull CardView cardFAQ, @NonNull CardView cardPrivacyPolicy, @NonNull CardView cardRateUs,
      @NonNull CardView cardTermsAndCond, @NonNull CardView cardTutorial,
      @NonNull CardView cardWalkthrough, @NonNull Toolbar toolbarHelp, @NonNull TextView tvwAbouts,
      @NonNull TextView tvwAllStuffYouNeedToKnow, @NonNull TextView tvwContactUsLabel,
      @NonNull TextView tvwFaqLabel, @NonNull TextView tvwFlyAkeedMobile,
      @NonNull TextView tvwFrequentlyAskedQuestions, @NonNull TextView tvwHelpTitle,
      @NonNull TextView tvwImportantForBothOfUs, @NonNull TextView tvwPrivacyPolicyLabel,
      @NonNull TextView tvwRateUs, @NonNull TextView tvwTermsCon, @NonNull TextView tvwTutorialLabel,
      @NonNull TextView tvwWalkthroughLabel, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityHelp = activityHelp;
    this.appBarHelp = appBarHelp;
    this.btnBack = btnBack;
    this.cardAbout = cardAbout;
    this.cardContactUs = cardContactUs;
    this.cardFAQ = cardFAQ;
    this.cardPrivacyPolicy = cardPrivacyPolicy;
    this.cardRateUs = cardRateUs;
    this.cardTermsAndCond = cardTermsAndCond;
    this.cardTutorial = cardTutorial;
    this.cardWalkthrough = cardWalkthrough;
    this.toolbarHelp = toolbarHelp;
    this.tvwAbouts = tvwAbouts;
    this.tvwAllStuffYouNeedToKnow = tvwAllStuffYouNeedToKnow;
    this.tvwContactUsLabel = tvwContactUsLabel;
    this.tvwFaqLabel = tvwFaqLabel;
    this.tvwFlyAkeedMobile = tvwFlyAkeedMobile;
    this.tvwFrequentlyAskedQuestions = tvwFrequentlyAskedQuestions;
    this.tvwHelpTitle = tvwHelpTitle;
    this.tvwImportantForBothOfUs = tvwImportantForBothOfUs;
    this.tvwPrivacyPolicyLabel = tvwPrivacyPolicyLabel;
    this.tvwRateUs = tvwRateUs;
    this.tvwTermsCon = tvwTermsCon;
    this.tvwTutorialLabel = tvwTutorialLabel;
    this.tvwWalkthroughLabel = tvwWalkthroughLabel;
    this.vwBackground = vwBackground;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; this suits a
   * view passed straight to setContentView.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the parent only supplies layout parameters; attaching, if asked,
    // happens on the next line, and inflate then returns the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a ClassCastException if rootView is not a RelativeLayout, and a NullPointerException
   * naming the first required child that cannot be found.
   */
  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails at once with
      // ClassCastException, before any id is checked.
      RelativeLayout activityHelp = (RelativeLayout) rootView;

      // Each step sets id before searching so that, when the search returns null, the break leaves
      // id pointing at the view that was missing.
      id = R.id.appBarHelp;
      // findChildViewById searches the views below rootView, so a match on the root's own id would
      // not satisfy a lookup.
      AppBarLayout appBarHelp = ViewBindings.findChildViewById(rootView, id);
      if (appBarHelp == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardAbout;
      CardView cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.cardContactUs;
      CardView cardContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cardContactUs == null) {
        break missingId;
      }

      id = R.id.cardFAQ;
      CardView cardFAQ = ViewBindings.findChildViewById(rootView, id);
      if (cardFAQ == null) {
        break missingId;
      }

      id = R.id.cardPrivacyPolicy;
      CardView cardPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cardPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cardRateUs;
      CardView cardRateUs = ViewBindings.findChildViewById(rootView, id);
      if (cardRateUs == null) {
        break missingId;
      }

      id = R.id.cardTermsAndCond;
      CardView cardTermsAndCond = ViewBindings.findChildViewById(rootView, id);
      if (cardTermsAndCond == null) {
        break missingId;
      }

      id = R.id.cardTutorial;
      CardView cardTutorial = ViewBindings.findChildViewById(rootView, id);
      if (cardTutorial == null) {
        break missingId;
      }

      id = R.id.cardWalkthrough;
      CardView cardWalkthrough = ViewBindings.findChildViewById(rootView, id);
      if (cardWalkthrough == null) {
        break missingId;
      }

      id = R.id.toolbarHelp;
      Toolbar toolbarHelp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelp == null) {
        break missingId;
      }

      id = R.id.tvwAbouts;
      TextView tvwAbouts = ViewBindings.findChildViewById(rootView, id);
      if (tvwAbouts == null) {
        break missingId;
      }

      id = R.id.tvwAllStuffYouNeedToKnow;
      TextView tvwAllStuffYouNeedToKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvwAllStuffYouNeedToKnow == null) {
        break missingId;
      }

      id = R.id.tvwContactUsLabel;
      TextView tvwContactUsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactUsLabel == null) {
        break missingId;
      }

      id = R.id.tvwFaqLabel;
      TextView tvwFaqLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFaqLabel == null) {
        break missingId;
      }

      id = R.id.tvwFlyAkeedMobile;
      TextView tvwFlyAkeedMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlyAkeedMobile == null) {
        break missingId;
      }

      id = R.id.tvwFrequentlyAskedQuestions;
      TextView tvwFrequentlyAskedQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvwFrequentlyAskedQuestions == null) {
        break missingId;
      }

      id = R.id.tvwHelpTitle;
      TextView tvwHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvwImportantForBothOfUs;
      TextView tvwImportantForBothOfUs = ViewBindings.findChildViewById(rootView, id);
      if (tvwImportantForBothOfUs == null) {
        break missingId;
      }

      id = R.id.tvwPrivacyPolicyLabel;
      TextView tvwPrivacyPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPrivacyPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwRateUs;
      TextView tvwRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvwRateUs == null) {
        break missingId;
      }

      id = R.id.tvwTermsCon;
      TextView tvwTermsCon = ViewBindings.findChildViewById(rootView, id);
      if (tvwTermsCon == null) {
        break missingId;
      }

      id = R.id.tvwTutorialLabel;
      TextView tvwTutorialLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTutorialLabel == null) {
        break missingId;
      }

      id = R.id.tvwWalkthroughLabel;
      TextView tvwWalkthroughLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalkthroughLabel == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the root and as
      // activityHelp.
      return new ActivityHelpBinding((RelativeLayout) rootView, activityHelp, appBarHelp, btnBack,
          cardAbout, cardContactUs, cardFAQ, cardPrivacyPolicy, cardRateUs, cardTermsAndCond,
          cardTutorial, cardWalkthrough, toolbarHelp, tvwAbouts, tvwAllStuffYouNeedToKnow,
          tvwContactUsLabel, tvwFaqLabel, tvwFlyAkeedMobile, tvwFrequentlyAskedQuestions,
          tvwHelpTitle, tvwImportantForBothOfUs, tvwPrivacyPolicyLabel, tvwRateUs, tvwTermsCon,
          tvwTutorialLabel, tvwWalkthroughLabel, vwBackground);
    }
    // For example, if the layout lacks btnBack, the search for appBarHelp succeeds, id becomes
    // R.id.btnBack, and the break skips the return. getResourceName then yields a name of the form
    // package:id/btnBack, and the message reads "Missing required view with ID: " followed by that
    // name. Later lookups are never attempted, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
