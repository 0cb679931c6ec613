/*
 * Binds the fare rules row layout, a RelativeLayout root holding a card, an icon, two nested
 * RelativeLayouts and eleven text views, all required. inflate loads the row detached, optionally
 * adds it to a parent and passes the root to bind. bind finds each child by id in a fixed order,
 * and the first one missing ends the search with a NullPointerException naming it. Only when all
 * fifteen are found does it cast the root and build the binding through the private constructor.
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

public final class ActivityFareRulesRowLayoutBinding implements ViewBinding {
  /**
   * The only reference to the root: unlike the other bindings here, this layout's root has no
   * public field under its own id, so callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPoliciesDetails;

  @NonNull
  public final ImageView imgPlaneIcon;

  @NonNull
  public final RelativeLayout relCardPoliciesDetails;

  @NonNull
  public final RelativeLayout relPolicyHeader;

  @NonNull
  public final TextView tvwAirlineNamePolicy;

  @NonNull
  public final TextView tvwBaggageContent;

  @NonNull
  public final TextView tvwBaggageLabel;

  @NonNull
  public final TextView tvwCancellationContent;

  @NonNull
  public final TextView tvwCancellationLabel;

  @NonNull
  public final TextView tvwChangesContent;

  @NonNull
  public final TextView tvwChangesLabel;

  @NonNull
  public final TextView tvwFareCheckRulesContent;

  @NonNull
  public final TextView tvwFareRulesLabel;

  @NonNull
  public final TextView tvwFlightNumberPolicy;

  @NonNull
  public final TextView tvwRoutes;

  /**
   * Takes the root plus fifteen child views in the same order bind finds them; a view added to the
   * layout needs a matching field, constructor parameter and lookup in bind together.
   */
  private ActivityFareRulesRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardPoliciesDetails, @NonNull ImageView imgPlaneIcon,
      @NonNull RelativeLayout relCardPoliciesDetails, @NonNull RelativeLayout relPolicyHeader,
      @NonNull TextView tvwAirlineNamePolicy, @NonNull TextView tvwBaggageContent,
      @NonNull TextView tvwBaggageLabel, @NonNull TextView tvwCancellationContent,
      @NonNull TextView tvwCancellationLabel, @NonNull TextView tvwChangesContent,
      @NonNull TextView tvwChangesLabel, @NonNull TextView tvwFareCheckRulesContent,
      @NonNull TextView tvwFareRulesLabel, @NonNull TextView tvwFlightNumberPolicy,
      @NonNull TextView tvwRoutes) {
    this.rootView = rootView;
    this.cardPoliciesDetails = cardPoliciesDetails;
    this.imgPlaneIcon = imgPlaneIcon;
    this.relCardPoliciesDetails = relCardPoliciesDetails;
    this.relPolicyHeader = relPolicyHeader;
    this.tvwAirlineNamePolicy = tvwAirlineNamePolicy;
    this.tvwBaggageContent = tvwBaggageContent;
    this.tvwBaggageLabel = tvwBaggageLabel;
    this.tvwCancellationContent = tvwCancellationContent;
    this.tvwCancellationLabel = tvwCancellationLabel;
    this.tvwChangesContent = tvwChangesContent;
    this.tvwChangesLabel = tvwChangesLabel;
    this.tvwFareCheckRulesContent = tvwFareCheckRulesContent;
    this.tvwFareRulesLabel = tvwFareRulesLabel;
    this.tvwFlightNumberPolicy = tvwFlightNumberPolicy;
    this.tvwRoutes = tvwRoutes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFareRulesRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not applied; when
    // the row will sit in a container, the three-argument form with that container keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFareRulesRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to the addView below, so the parent only supplies layout params;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fare_rules_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFareRulesRowLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Lookups run in the order below and stop at the first null, so only one missing view is ever
    // reported: with both tvwBaggageContent and tvwRoutes absent, the message names
    // tvwBaggageContent.
    missingId: {
      id = R.id.cardPoliciesDetails;
      // rootView is not cast before this point, so a root that is not a RelativeLayout passes
      // every lookup and fails only at the constructor call.
      CardView cardPoliciesDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardPoliciesDetails == null) {
        break missingId;
      }

      id = R.id.imgPlaneIcon;
      ImageView imgPlaneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneIcon == null) {
        break missingId;
      }

      id = R.id.relCardPoliciesDetails;
      // This and relPolicyHeader are RelativeLayouts nested below the root; findChildViewById
      // searches only below rootView, so neither can resolve to the root itself.
      RelativeLayout relCardPoliciesDetails = ViewBindings.findChildViewById(rootView, id);
      if (relCardPoliciesDetails == null) {
        break missingId;
      }

      id = R.id.relPolicyHeader;
      RelativeLayout relPolicyHeader = ViewBindings.findChildViewById(rootView, id);
      if (relPolicyHeader == null) {
        break missingId;
      }

      id = R.id.tvwAirlineNamePolicy;
      TextView tvwAirlineNamePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlineNamePolicy == null) {
        break missingId;
      }

      id = R.id.tvwBaggageContent;
      TextView tvwBaggageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwBaggageContent == null) {
        break missingId;
      }

      id = R.id.tvwBaggageLabel;
      TextView tvwBaggageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBaggageLabel == null) {
        break missingId;
      }

      id = R.id.tvwCancellationContent;
      TextView tvwCancellationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancellationContent == null) {
        break missingId;
      }

      id = R.id.tvwCancellationLabel;
      TextView tvwCancellationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancellationLabel == null) {
        break missingId;
      }

      id = R.id.tvwChangesContent;
      TextView tvwChangesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwChangesContent == null) {
        break missingId;
      }

      id = R.id.tvwChangesLabel;
      TextView tvwChangesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwChangesLabel == null) {
        break missingId;
      }

      id = R.id.tvwFareCheckRulesContent;
      TextView tvwFareCheckRulesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwFareCheckRulesContent == null) {
        break missingId;
      }

      id = R.id.tvwFareRulesLabel;
      TextView tvwFareRulesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFareRulesLabel == null) {
        break missingId;
      }

      id = R.id.tvwFlightNumberPolicy;
      TextView tvwFlightNumberPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightNumberPolicy == null) {
        break missingId;
      }

      id = R.id.tvwRoutes;
      TextView tvwRoutes = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoutes == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens here, after all fifteen lookups have succeeded.
      return new ActivityFareRulesRowLayoutBinding((RelativeLayout) rootView, cardPoliciesDetails,
          imgPlaneIcon, relCardPoliciesDetails, relPolicyHeader, tvwAirlineNamePolicy,
          tvwBaggageContent, tvwBaggageLabel, tvwCancellationContent, tvwCancellationLabel,
          tvwChangesContent, tvwChangesLabel, tvwFareCheckRulesContent, tvwFareRulesLabel,
          tvwFlightNumberPolicy, tvwRoutes);
    }
    // Resolves the last id tried into its package:type/name form for the message; an id unknown to
    // these resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
