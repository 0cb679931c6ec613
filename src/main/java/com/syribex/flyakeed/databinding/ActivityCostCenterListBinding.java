/*
 * Binds the views of the cost center list layout to typed final fields. inflate inflates the
 * layout and passes its root to bind. bind takes the root itself by casting it to RelativeLayout,
 * then looks up each required child by id in a fixed order. A missing child stops the lookups and
 * raises an exception naming that id. Otherwise the binding is built with the root stored both as
 * rootView and as activityCostCenterList.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityCostCenterListBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It is the same object as activityCostCenterList.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id. bind fills it by casting the root, so it always refers to the same
   * instance as rootView.
   */
  @NonNull
  public final RelativeLayout activityCostCenterList;

  @NonNull
  public final AppBarLayout appBarCostCenter;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final RelativeLayout relSearchContainer;

  @NonNull
  public final RelativeLayout relSearchCostCenter;

  /**
   * The list view and the refresh container are each required. A layout without either makes bind
   * throw instead of returning a binding with a null field.
   */
  @NonNull
  public final RecyclerView rvwCostCenters;

  @NonNull
  public final SwipeRefreshLayout swipeCostCenterList;

  @NonNull
  public final Toolbar toolbarCostCenter;

  @NonNull
  public final TextView tvwCostCenterTitle;

  @NonNull
  public final EditText txtSearchCostCenter;

  private ActivityCostCenterListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCostCenterList, @NonNull AppBarLayout appBarCostCenter,
      @NonNull ImageButton btnBack, @NonNull CardView cardSearch, @NonNull ImageView imgSearchIcon,
      @NonNull RelativeLayout relSearchContainer, @NonNull RelativeLayout relSearchCostCenter,
      @NonNull RecyclerView rvwCostCenters, @NonNull SwipeRefreshLayout swipeCostCenterList,
      @NonNull Toolbar toolbarCostCenter, @NonNull TextView tvwCostCenterTitle,
      @NonNull EditText txtSearchCostCenter) {
    this.rootView = rootView;
    this.activityCostCenterList = activityCostCenterList;
    this.appBarCostCenter = appBarCostCenter;
    this.btnBack = btnBack;
    this.cardSearch = cardSearch;
    this.imgSearchIcon = imgSearchIcon;
    this.relSearchContainer = relSearchContainer;
    this.relSearchCostCenter = relSearchCostCenter;
    this.rvwCostCenters = rvwCostCenters;
    this.swipeCostCenterList = swipeCostCenterList;
    this.toolbarCostCenter = toolbarCostCenter;
    this.tvwCostCenterTitle = tvwCostCenterTitle;
    this.txtSearchCostCenter = txtSearchCostCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params from the root's XML attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    // Otherwise bind would cast and search the parent.
    View root = inflater.inflate(R.layout.activity_cost_center_list, parent, false);
    // Attaching separately keeps bind working on the inflated root whether or not the caller asked
    // for it to be added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostCenterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block, bypassing the return and reaching the throw.
    missingId: {
      // The root is taken by cast rather than by lookup, because findChildViewById only searches
      // below the root's children. A root that is not a RelativeLayout throws ClassCastException
      // here, before any lookup.
      RelativeLayout activityCostCenterList = (RelativeLayout) rootView;

      // id is set before each lookup so that, after a break, it identifies the view that was
      // missing.
      id = R.id.appBarCostCenter;
      AppBarLayout appBarCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (appBarCostCenter == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.imgSearchIcon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.relSearchContainer;
      RelativeLayout relSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (relSearchContainer == null) {
        break missingId;
      }

      id = R.id.relSearchCostCenter;
      RelativeLayout relSearchCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (relSearchCostCenter == null) {
        break missingId;
      }

      id = R.id.rvwCostCenters;
      RecyclerView rvwCostCenters = ViewBindings.findChildViewById(rootView, id);
      if (rvwCostCenters == null) {
        break missingId;
      }

      id = R.id.swipeCostCenterList;
      SwipeRefreshLayout swipeCostCenterList = ViewBindings.findChildViewById(rootView, id);
      if (swipeCostCenterList == null) {
        break missingId;
      }

      id = R.id.toolbarCostCenter;
      Toolbar toolbarCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCostCenter == null) {
        break missingId;
      }

      id = R.id.tvwCostCenterTitle;
      TextView tvwCostCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostCenterTitle == null) {
        break missingId;
      }

      id = R.id.txtSearchCostCenter;
      EditText txtSearchCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCostCenter == null) {
        break missingId;
      }

      // The same root object fills both the rootView and activityCostCenterList parameters.
      return new ActivityCostCenterListBinding((RelativeLayout) rootView, activityCostCenterList,
          appBarCostCenter, btnBack, cardSearch, imgSearchIcon, relSearchContainer,
          relSearchCostCenter, rvwCostCenters, swipeCostCenterList, toolbarCostCenter,
          tvwCostCenterTitle, txtSearchCostCenter);
    }
    // getResourceName yields package:type/entry. For example, if rvwCostCenters was absent while
    // the views before it were found, the message ends in ":id/rvwCostCenters".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
