/*
 * Holds typed references to the views of the tag selection layout: a toolbar with a back button
 * and title, a search box, and a list inside a pull-to-refresh container. Callers use either
 * inflate overload or pass an existing root to bind. bind resolves every view by ID in a fixed
 * order, then either builds the holder through the private constructor or throws naming the first
 * ID it could not find. All references are final, so a binding stays tied to the tree it was built
 * from.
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

public final class ActivityTagSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as activityCostCenterList.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from the root itself in bind rather than searched for among its children.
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

  /**
   * bind resolves the list and its refresh container as separate lookups. It does not check that
   * one is nested in the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relSearchContainer;

  @NonNull
  public final RelativeLayout relSearchCostCenter;

  @NonNull
  public final Toolbar toolbarCostCenter;

  @NonNull
  public final TextView tvwCostCenterTitle;

  /**
   * Typed as EditText, so the view with this ID must be an EditText or a subclass. Otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText txtSearchCostCenter;

  /**
   * Called only from bind, after all eleven child lookups have returned non-null views.
   */
  private ActivityTagSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCostCenterList, @NonNull AppBarLayout appBarCostCenter,
      @NonNull ImageButton btnBack, @NonNull CardView cardSearch, @NonNull ImageView imgSearchIcon,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout relSearchContainer, @NonNull RelativeLayout relSearchCostCenter,
      @NonNull Toolbar toolbarCostCenter, @NonNull TextView tvwCostCenterTitle,
      @NonNull EditText txtSearchCostCenter) {
    this.rootView = rootView;
    this.activityCostCenterList = activityCostCenterList;
    this.appBarCostCenter = appBarCostCenter;
    this.btnBack = btnBack;
    this.cardSearch = cardSearch;
    this.imgSearchIcon = imgSearchIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relSearchContainer = relSearchContainer;
    this.relSearchCostCenter = relSearchCostCenter;
    this.toolbarCostCenter = toolbarCostCenter;
    this.tvwCostCenterTitle = tvwCostCenterTitle;
    this.txtSearchCostCenter = txtSearchCostCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is returned unattached and without layout params from a
   * container.
   */
  @NonNull
  public static ActivityTagSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the root by hand. A given parent still
   * supplies layout params, while bind receives the layout's root rather than the parent that
   * inflate would return with attach set to true. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityTagSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tag_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Writes each view's ID into id before searching for it, so a break out of the labeled block
   * leaves id naming the first missing view. For example, if both recyclerView and
   * txtSearchCostCenter are absent, the loop breaks at recyclerView, and only that resource
   * appears in the exception.
   */
  @NonNull
  public static ActivityTagSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing ID is reported.
      RelativeLayout activityCostCenterList = (RelativeLayout) rootView;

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // Reached only when all eleven lookups found their view. The root fills both the private
      // root and activityCostCenterList.
      return new ActivityTagSelectionBinding((RelativeLayout) rootView, activityCostCenterList,
          appBarCostCenter, btnBack, cardSearch, imgSearchIcon, recyclerView, refreshLayout,
          relSearchContainer, relSearchCostCenter, toolbarCostCenter, tvwCostCenterTitle,
          txtSearchCostCenter);
    }
    // Converts the ID left by the failed step into its resource name, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
