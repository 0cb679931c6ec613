/*
 * Binds activity_credit_card, whose root is a CoordinatorLayout rather than a RelativeLayout, so
 * getRoot, rootView and activityCreditCard are all typed as CoordinatorLayout. The layout holds an
 * app bar, a toolbar, a title, back and add-card buttons, a swipe-refresh card list and an
 * empty-state block with an image and two messages. inflate creates the tree and passes it to
 * bind. bind resolves eleven children by ID in declaration order and throws on the first one
 * missing, so a returned binding always holds all twelve public views.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityCreditCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the cast root, the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout activityCreditCard;

  @NonNull
  public final AppBarLayout appBarCards;

  @NonNull
  public final ImageButton btnAddNewCard;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imgEmptyCreditCards;

  @NonNull
  public final RelativeLayout relEmptyCards;

  @NonNull
  public final RecyclerView rvwCreditCards;

  @NonNull
  public final SwipeRefreshLayout swipeCreditCards;

  @NonNull
  public final Toolbar toolbarCards;

  @NonNull
  public final TextView tvwCardsTitle;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwSubMessage;

  private ActivityCreditCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityCreditCard, @NonNull AppBarLayout appBarCards,
      @NonNull ImageButton btnAddNewCard, @NonNull ImageButton btnBack,
      @NonNull ImageView imgEmptyCreditCards, @NonNull RelativeLayout relEmptyCards,
      @NonNull RecyclerView rvwCreditCards, @NonNull SwipeRefreshLayout swipeCreditCards,
      @NonNull Toolbar toolbarCards, @NonNull TextView tvwCardsTitle,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwSubMessage) {
    this.rootView = rootView;
    this.activityCreditCard = activityCreditCard;
    this.appBarCards = appBarCards;
    this.btnAddNewCard = btnAddNewCard;
    this.btnBack = btnBack;
    this.imgEmptyCreditCards = imgEmptyCreditCards;
    this.relEmptyCards = relEmptyCards;
    this.rvwCreditCards = rvwCreditCards;
    this.swipeCreditCards = swipeCreditCards;
    this.toolbarCards = toolbarCards;
    this.tvwCardsTitle = tvwCardsTitle;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwSubMessage = tvwSubMessage;
  }

  /**
   * The return type narrows ViewBinding's View to CoordinatorLayout, so callers get
   * CoordinatorLayout methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CoordinatorLayout itself; if it returned
    // the parent instead, bind would receive the parent rather than the layout root.
    View root = inflater.inflate(R.layout.activity_credit_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout throws ClassCastException here, before any ID is
      // checked.
      CoordinatorLayout activityCreditCard = (CoordinatorLayout) rootView;

      id = R.id.appBarCards;
      AppBarLayout appBarCards = ViewBindings.findChildViewById(rootView, id);
      if (appBarCards == null) {
        break missingId;
      }

      id = R.id.btnAddNewCard;
      ImageButton btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgEmptyCreditCards;
      ImageView imgEmptyCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyCreditCards == null) {
        break missingId;
      }

      id = R.id.relEmptyCards;
      RelativeLayout relEmptyCards = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyCards == null) {
        break missingId;
      }

      id = R.id.rvwCreditCards;
      RecyclerView rvwCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (rvwCreditCards == null) {
        break missingId;
      }

      // swipeCreditCards and rvwCreditCards are each resolved independently by ID below the root,
      // so neither has to be a direct child of it.
      id = R.id.swipeCreditCards;
      SwipeRefreshLayout swipeCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (swipeCreditCards == null) {
        break missingId;
      }

      id = R.id.toolbarCards;
      Toolbar toolbarCards = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCards == null) {
        break missingId;
      }

      id = R.id.tvwCardsTitle;
      TextView tvwCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardsTitle == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwSubMessage;
      TextView tvwSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubMessage == null) {
        break missingId;
      }

      return new ActivityCreditCardBinding((CoordinatorLayout) rootView, activityCreditCard,
          appBarCards, btnAddNewCard, btnBack, imgEmptyCreditCards, relEmptyCards, rvwCreditCards,
          swipeCreditCards, toolbarCards, tvwCardsTitle, tvwLargeMessage, tvwSubMessage);
    }
    // If appBarCards through relEmptyCards are present and rvwCreditCards is absent, id equals
    // R.id.rvwCreditCards, so the message names it and the five later views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never gets a partly filled binding, since the constructor is reached only after
    // every lookup succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
