/*
 * Wraps the fare rules content layout, whose RelativeLayout root holds one required TableLayout.
 * inflate loads the layout detached, adds it to a parent only on request and then calls bind,
 * which checks that the table exists before building the binding.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ActivityFareRulesContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself under its layout id name; bind fills both this field and rootView with the
   * same object.
   */
  @NonNull
  public final RelativeLayout relTransDetails;

  @NonNull
  public final TableLayout tblPolicies;

  private ActivityFareRulesContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relTransDetails, @NonNull TableLayout tblPolicies) {
    this.rootView = rootView;
    this.relTransDetails = relTransDetails;
    this.tblPolicies = tblPolicies;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFareRulesContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFareRulesContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent here only supplies layout params; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fare_rules_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFareRulesContentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails on this cast before the table is searched for.
      RelativeLayout relTransDetails = (RelativeLayout) rootView;

      id = R.id.tblPolicies;
      TableLayout tblPolicies = ViewBindings.findChildViewById(rootView, id);
      // If the table is absent, the break skips the return and id still holds R.id.tblPolicies for
      // the error message below.
      if (tblPolicies == null) {
        break missingId;
      }

      return new ActivityFareRulesContentLayoutBinding((RelativeLayout) rootView, relTransDetails,
          tblPolicies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
