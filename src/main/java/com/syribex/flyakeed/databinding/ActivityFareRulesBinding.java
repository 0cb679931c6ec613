/*
 * Connects the fare rules screen's layout to typed view fields. inflate loads
 * R.layout.activity_fare_rules without attaching it, adds it to a parent only on request, then
 * hands the root to bind. bind looks up each required child by id, stops at the first one absent
 * and throws with its resource name. Otherwise it passes every view to the private constructor, so
 * callers never receive a half-filled binding.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityFareRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it in both positions, so this
   * field only offers the root under the layout's own id name.
   */
  @NonNull
  public final RelativeLayout activityFareRules;

  @NonNull
  public final AppBarLayout appBarFareRules;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TableLayout tblPolicies;

  @NonNull
  public final Toolbar toolbarFareRules;

  @NonNull
  public final TextView tvwFareRulesTitle;

  @NonNull
  public final View vwBackground;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityFareRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFareRules, @NonNull AppBarLayout appBarFareRules,
      @NonNull ImageButton btnBack, @NonNull TableLayout tblPolicies,
      @NonNull Toolbar toolbarFareRules, @NonNull TextView tvwFareRulesTitle,
      @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityFareRules = activityFareRules;
    this.appBarFareRules = appBarFareRules;
    this.btnBack = btnBack;
    this.tblPolicies = tblPolicies;
    this.toolbarFareRules = toolbarFareRules;
    this.tvwFareRulesTitle = tvwFareRulesTitle;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFareRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFareRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent here only supplies layout params and the
    // addView below does the attaching; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fare_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFareRulesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Each break leaves this block with id still naming the view that was not found; reaching the
    // return at its end means every lookup succeeded.
    missingId: {
      // The root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException before any child is looked up.
      RelativeLayout activityFareRules = (RelativeLayout) rootView;

      id = R.id.appBarFareRules;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches, which is what the null checks rely on.
      AppBarLayout appBarFareRules = ViewBindings.findChildViewById(rootView, id);
      if (appBarFareRules == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tblPolicies;
      TableLayout tblPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tblPolicies == null) {
        break missingId;
      }

      id = R.id.toolbarFareRules;
      Toolbar toolbarFareRules = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFareRules == null) {
        break missingId;
      }

      id = R.id.tvwFareRulesTitle;
      TextView tvwFareRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwFareRulesTitle == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      return new ActivityFareRulesBinding((RelativeLayout) rootView, activityFareRules,
          appBarFareRules, btnBack, tblPolicies, toolbarFareRules, tvwFareRulesTitle, vwBackground);
    }
    // Turns the numeric id into its package:type/name form for the message; an id unknown to these
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
