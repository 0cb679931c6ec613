/*
 * Binds the activity_covid_alert layout, exposing an app bar, a toolbar, a back button, a title,
 * two buttons, an image and two text views through final fields. inflate creates the tree and
 * passes it to bind, which resolves nine children by ID and casts the root itself, throwing on the
 * first child that is missing. Unlike the other bindings here, the root is exposed as
 * relBackground. Its cast sits between the image lookup and the toolbar lookup, so a root of the
 * wrong type is only detected after the first five lookups succeed.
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

public final class ActivityCovidAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarCovid;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final Button btnLearnMore;

  @NonNull
  public final ImageView imgCovidAlert;

  /**
   * Same object as rootView; there is no separate field named after the root, so code that needs
   * the container uses this field or getRoot.
   */
  @NonNull
  public final RelativeLayout relBackground;

  @NonNull
  public final Toolbar toolbarCovid;

  @NonNull
  public final TextView tvwAboutUsTitle;

  @NonNull
  public final TextView tvwCovidAdvisoryDesc;

  @NonNull
  public final TextView tvwCovidAdvisoryLabel;

  private ActivityCovidAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarCovid, @NonNull ImageButton btnBack, @NonNull Button btnGotIt,
      @NonNull Button btnLearnMore, @NonNull ImageView imgCovidAlert,
      @NonNull RelativeLayout relBackground, @NonNull Toolbar toolbarCovid,
      @NonNull TextView tvwAboutUsTitle, @NonNull TextView tvwCovidAdvisoryDesc,
      @NonNull TextView tvwCovidAdvisoryLabel) {
    this.rootView = rootView;
    this.appBarCovid = appBarCovid;
    this.btnBack = btnBack;
    this.btnGotIt = btnGotIt;
    this.btnLearnMore = btnLearnMore;
    this.imgCovidAlert = imgCovidAlert;
    this.relBackground = relBackground;
    this.toolbarCovid = toolbarCovid;
    this.tvwAboutUsTitle = tvwAboutUsTitle;
    this.tvwCovidAdvisoryDesc = tvwCovidAdvisoryDesc;
    this.tvwCovidAdvisoryLabel = tvwCovidAdvisoryLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCovidAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: a null parent and false mean the caller must attach getRoot itself,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCovidAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it while the return value
    // stays the inflated root; the attach step is then done explicitly.
    View root = inflater.inflate(R.layout.activity_covid_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCovidAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.appBarCovid;
      AppBarLayout appBarCovid = ViewBindings.findChildViewById(rootView, id);
      if (appBarCovid == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btnLearnMore;
      Button btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.imgCovidAlert;
      ImageView imgCovidAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgCovidAlert == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. If it is not a RelativeLayout this throws
      // ClassCastException, but only after the five lookups above have passed, so a missing
      // appBarCovid is reported before a wrong root type.
      RelativeLayout relBackground = (RelativeLayout) rootView;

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

      id = R.id.tvwCovidAdvisoryDesc;
      TextView tvwCovidAdvisoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvwCovidAdvisoryDesc == null) {
        break missingId;
      }

      id = R.id.tvwCovidAdvisoryLabel;
      TextView tvwCovidAdvisoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCovidAdvisoryLabel == null) {
        break missingId;
      }

      return new ActivityCovidAlertBinding((RelativeLayout) rootView, appBarCovid, btnBack,
          btnGotIt, btnLearnMore, imgCovidAlert, relBackground, toolbarCovid, tvwAboutUsTitle,
          tvwCovidAdvisoryDesc, tvwCovidAdvisoryLabel);
    }
    // id names the lookup that failed: if btnGotIt is absent, id is R.id.btnGotIt and btnLearnMore
    // onward are not checked. The cast for relBackground never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
