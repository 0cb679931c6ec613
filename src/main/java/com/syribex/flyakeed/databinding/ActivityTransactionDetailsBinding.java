/*
 * Binds the views of the activity_transaction_details layout, whose root is a CoordinatorLayout,
 * including an embedded content section bound through its own binding class. inflate inflates the
 * layout detached, optionally adds it to the parent, then calls bind. bind casts the root, then
 * looks up four child views, the content view and the title in a fixed order. On the first one
 * missing it throws a NullPointerException naming its id. The finished binding exposes the same
 * root object both through getRoot and through the activityTransactionDetails field.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout activityTransactionDetails;

  @NonNull
  public final AppBarLayout appBarTransactionDetails;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnDownloadInvoice;

  @NonNull
  public final Toolbar toolbarTransactionDetails;

  /**
   * Holds a nested binding, not a raw view, so the content section's children are reached through
   * it.
   */
  @NonNull
  public final ActivityTransactionDetailsContentRevampedBinding transactionDetailsContent;

  @NonNull
  public final TextView tvwTitleMain;

  private ActivityTransactionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityTransactionDetails,
      @NonNull AppBarLayout appBarTransactionDetails, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnDownloadInvoice, @NonNull Toolbar toolbarTransactionDetails,
      @NonNull ActivityTransactionDetailsContentRevampedBinding transactionDetailsContent,
      @NonNull TextView tvwTitleMain) {
    this.rootView = rootView;
    this.activityTransactionDetails = activityTransactionDetails;
    this.appBarTransactionDetails = appBarTransactionDetails;
    this.btnBack = btnBack;
    this.btnDownloadInvoice = btnDownloadInvoice;
    this.toolbarTransactionDetails = toolbarTransactionDetails;
    this.transactionDetailsContent = transactionDetailsContent;
    this.tvwTitleMain = tvwTitleMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only by the addView below, so a true value with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is taken by cast instead of a lookup because findChildViewById searches only
      // below the root. A root that is not a CoordinatorLayout throws ClassCastException here,
      // before any view is checked.
      CoordinatorLayout activityTransactionDetails = (CoordinatorLayout) rootView;

      id = R.id.appBarTransactionDetails;
      AppBarLayout appBarTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (appBarTransactionDetails == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDownloadInvoice;
      ImageButton btnDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadInvoice == null) {
        break missingId;
      }

      id = R.id.toolbarTransactionDetails;
      Toolbar toolbarTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransactionDetails == null) {
        break missingId;
      }

      id = R.id.transaction_details_content;
      View transactionDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsContent == null) {
        break missingId;
      }
      // The included layout's root is found by id first, so its absence is reported as
      // transaction_details_content. The found view is then passed to the nested binding's bind,
      // and only that result is kept.
      ActivityTransactionDetailsContentRevampedBinding binding_transactionDetailsContent = ActivityTransactionDetailsContentRevampedBinding.bind(transactionDetailsContent);

      id = R.id.tvwTitleMain;
      TextView tvwTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleMain == null) {
        break missingId;
      }

      return new ActivityTransactionDetailsBinding((CoordinatorLayout) rootView,
          activityTransactionDetails, appBarTransactionDetails, btnBack, btnDownloadInvoice,
          toolbarTransactionDetails, binding_transactionDetailsContent, tvwTitleMain);
    }
    // Reached only through a break, with id naming the first missing view in lookup order. For
    // example, if both btnBack and tvwTitleMain are absent, only btnBack is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
