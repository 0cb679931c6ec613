/*
 * Gives typed access to the views of the wallet transactions screen: a RecyclerView, a
 * SwipeRefreshLayout, the relEmptyWalletTransactions layout and three TextViews under an app bar
 * with a toolbar and back button. The inflate overloads create the tree from
 * R.layout.activity_wallet_transactions and call bind. bind casts the root, resolves nine children
 * by id in order and throws naming the first one missing. Only after every lookup succeeds does
 * the private constructor store them, so all fields are set on any binding that exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityWalletTransactionsBinding implements ViewBinding {
  /**
   * bind sets this and activityWalletTransactions from the same object, so both fields name one
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityWalletTransactions;

  @NonNull
  public final AppBarLayout appBarWalletTrans;

  @NonNull
  public final ImageButton btnBack;

  /**
   * relEmptyWalletTransactions and rvwWalletTransactions are both required, so a binding cannot be
   * made from a layout holding only one of them.
   */
  @NonNull
  public final RelativeLayout relEmptyWalletTransactions;

  @NonNull
  public final RecyclerView rvwWalletTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeTransactions;

  @NonNull
  public final Toolbar toolbarWalletTrans;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwTitle;

  /**
   * Private, so bind with its null checks is the only way in.
   */
  private ActivityWalletTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWalletTransactions, @NonNull AppBarLayout appBarWalletTrans,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout relEmptyWalletTransactions,
      @NonNull RecyclerView rvwWalletTransactions, @NonNull SwipeRefreshLayout swipeTransactions,
      @NonNull Toolbar toolbarWalletTrans, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.activityWalletTransactions = activityWalletTransactions;
    this.appBarWalletTrans = appBarWalletTrans;
    this.btnBack = btnBack;
    this.relEmptyWalletTransactions = relEmptyWalletTransactions;
    this.rvwWalletTransactions = rvwWalletTransactions;
    this.swipeTransactions = swipeTransactions;
    this.toolbarWalletTrans = toolbarWalletTrans;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout parameters are derived for the root and nothing
    // is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; passing attachToParent through
    // would make inflate return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_wallet_transactions, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTransactionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong class throws ClassCastException at
      // once.
      RelativeLayout activityWalletTransactions = (RelativeLayout) rootView;

      id = R.id.appBarWalletTrans;
      AppBarLayout appBarWalletTrans = ViewBindings.findChildViewById(rootView, id);
      if (appBarWalletTrans == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.relEmptyWalletTransactions;
      RelativeLayout relEmptyWalletTransactions = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyWalletTransactions == null) {
        break missingId;
      }

      id = R.id.rvwWalletTransactions;
      RecyclerView rvwWalletTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvwWalletTransactions == null) {
        break missingId;
      }

      id = R.id.swipeTransactions;
      // findChildViewById is generic, so the SwipeRefreshLayout type comes from this variable; a
      // view of another class under this id throws ClassCastException instead of counting as
      // missing.
      SwipeRefreshLayout swipeTransactions = ViewBindings.findChildViewById(rootView, id);
      if (swipeTransactions == null) {
        break missingId;
      }

      id = R.id.toolbarWalletTrans;
      Toolbar toolbarWalletTrans = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWalletTrans == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      // All nine lookups passed; the constructor arguments follow the same order as the field
      // assignments.
      return new ActivityWalletTransactionsBinding((RelativeLayout) rootView,
          activityWalletTransactions, appBarWalletTrans, btnBack, relEmptyWalletTransactions,
          rvwWalletTransactions, swipeTransactions, toolbarWalletTrans, tvwLargeMessage, tvwMessage,
          tvwTitle);
    }
    // id holds the id that failed. getResourceName turns it into a readable name such as
    // "com.syribex.flyakeed:id/rvwWalletTransactions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
