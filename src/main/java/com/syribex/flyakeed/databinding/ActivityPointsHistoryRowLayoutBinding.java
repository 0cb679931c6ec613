/*
 * Gives typed, non-null references to the views of one points history row: two nested
 * RelativeLayouts and four texts for amount, date, status and type. inflate builds the tree from
 * R.layout.activity_points_history_row_layout and calls bind. bind looks up six children by id in
 * order and throws a NullPointerException naming the first one absent. Both RelativeLayout fields
 * come from id lookups below the root, so neither is the root; rootView is reached only through
 * getRoot.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * Fields are final and are set only after all six lookups have succeeded, so none is null.
 */
public final class ActivityPointsHistoryRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relAkeedMilesRow;

  @NonNull
  public final RelativeLayout relAkeedMilesRowLayout;

  @NonNull
  public final TextView tvwPointsAmount;

  @NonNull
  public final TextView tvwPointsDate;

  @NonNull
  public final TextView tvwPointsStatus;

  @NonNull
  public final TextView tvwPointsType;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityPointsHistoryRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relAkeedMilesRow,
      @NonNull RelativeLayout relAkeedMilesRowLayout, @NonNull TextView tvwPointsAmount,
      @NonNull TextView tvwPointsDate, @NonNull TextView tvwPointsStatus,
      @NonNull TextView tvwPointsType) {
    this.rootView = rootView;
    this.relAkeedMilesRow = relAkeedMilesRow;
    this.relAkeedMilesRowLayout = relAkeedMilesRowLayout;
    this.tvwPointsAmount = tvwPointsAmount;
    this.tvwPointsDate = tvwPointsDate;
    this.tvwPointsStatus = tvwPointsStatus;
    this.tvwPointsType = tvwPointsType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsHistoryRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, or parent.addView throws. Inflating with
   * attachToRoot false keeps root as the layout's own root.
   */
  @NonNull
  public static ActivityPointsHistoryRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_points_history_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only in the return statement, after every lookup. A missing view is therefore
   * reported before a root of the wrong type would raise a ClassCastException.
   */
  @NonNull
  public static ActivityPointsHistoryRowLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // This lookup searches only below the root, so this view must be a descendant; a root
      // carrying this id would count as missing.
      id = R.id.relAkeedMilesRow;
      RelativeLayout relAkeedMilesRow = ViewBindings.findChildViewById(rootView, id);
      if (relAkeedMilesRow == null) {
        break missingId;
      }

      id = R.id.relAkeedMilesRowLayout;
      RelativeLayout relAkeedMilesRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (relAkeedMilesRowLayout == null) {
        break missingId;
      }

      id = R.id.tvwPointsAmount;
      TextView tvwPointsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwPointsAmount == null) {
        break missingId;
      }

      id = R.id.tvwPointsDate;
      TextView tvwPointsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwPointsDate == null) {
        break missingId;
      }

      id = R.id.tvwPointsStatus;
      TextView tvwPointsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvwPointsStatus == null) {
        break missingId;
      }

      id = R.id.tvwPointsType;
      TextView tvwPointsType = ViewBindings.findChildViewById(rootView, id);
      if (tvwPointsType == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root cast here is the only check that
      // rootView is a RelativeLayout.
      return new ActivityPointsHistoryRowLayoutBinding((RelativeLayout) rootView, relAkeedMilesRow,
          relAkeedMilesRowLayout, tvwPointsAmount, tvwPointsDate, tvwPointsStatus, tvwPointsType);
    }
    // Names the first missing id in lookup order, such as
    // "com.syribex.flyakeed:id/tvwPointsAmount".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names exactly one view, the first missing in lookup order; for example, if
    // tvwPointsDate and tvwPointsType are both absent, only tvwPointsDate is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
