/*
 * Binds the views of the activity_purchase_points layout to typed, non-null fields so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required id in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. The binding only holds references to views that already exist in the tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityPurchasePointsBinding implements ViewBinding {
  /**
   * Same object as activityPurchasePoints, because bind passes the one cast root for both; getRoot
   * returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityPurchasePoints;

  @NonNull
  public final AppBarLayout appBarCards;

  @NonNull
  public final ImageButton btnAddNewCard;

  @NonNull
  public final ImageButton btnBack;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityPurchasePointsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPurchasePoints, @NonNull AppBarLayout appBarCards,
      @NonNull ImageButton btnAddNewCard, @NonNull ImageButton btnBack,
      @NonNull RelativeLayout relEmptyCards, @NonNull RecyclerView rvwCreditCards,
      @NonNull SwipeRefreshLayout swipeCreditCards, @NonNull Toolbar toolbarCards,
      @NonNull TextView tvwCardsTitle, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwSubMessage) {
    this.rootView = rootView;
    this.activityPurchasePoints = activityPurchasePoints;
    this.appBarCards = appBarCards;
    this.btnAddNewCard = btnAddNewCard;
    this.btnBack = btnBack;
    this.relEmptyCards = relEmptyCards;
    this.rvwCreditCards = rvwCreditCards;
    this.swipeCreditCards = swipeCreditCards;
    this.toolbarCards = toolbarCards;
    this.tvwCardsTitle = tvwCardsTitle;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwSubMessage = tvwSubMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasePointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // forced off because inflate would otherwise return the parent rather than the inflated root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.activity_purchase_points, parent, false);
    // Attaching here keeps the binding rooted at the inflated view. Passing true with a null
    // parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasePointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can name that view.
    missingId: {
      // The root is bound without a lookup; this cast throws ClassCastException if the layout's
      // root is not a CoordinatorLayout.
      CoordinatorLayout activityPurchasePoints = (CoordinatorLayout) rootView;

      id = R.id.appBarCards;
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this sequence is reported.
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

      // Reached only when all ten lookups returned views.
      return new ActivityPurchasePointsBinding((CoordinatorLayout) rootView,
          activityPurchasePoints, appBarCards, btnAddNewCard, btnBack, relEmptyCards, rvwCreditCards,
          swipeCreditCards, toolbarCards, tvwCardsTitle, tvwLargeMessage, tvwSubMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing btnBack
    // gives a message ending in id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
