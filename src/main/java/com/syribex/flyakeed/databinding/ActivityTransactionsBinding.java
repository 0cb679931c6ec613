/*
 * Holds typed references to the views of the transactions screen layout, so callers don't have to
 * call findViewById repeatedly. The inflate methods build the view tree from
 * R.layout.activity_transactions and pass its root to bind. bind casts the root, finds each
 * required child by ID and hands them all to the private constructor. An instance exists only when
 * every listed child was found, so its fields are never null; if a view is missing, a
 * NullPointerException naming that ID is thrown instead.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ActivityTransactionsBinding implements ViewBinding {
  /**
   * Outermost view of the bound layout, returned by getRoot. It must be a LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it by casting the root rather than
   * searching the root's children.
   */
  @NonNull
  public final LinearLayout activityTransactions;

  @NonNull
  public final AppBarLayout appBarTransactions;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imgEmptyTransactions;

  @NonNull
  public final RelativeLayout relEmptyTransactions;

  @NonNull
  public final FastScrollRecyclerView rvwTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeTransactionList;

  @NonNull
  public final Toolbar toolbarTransactions;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwTransactionsTitle;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private ActivityTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityTransactions, @NonNull AppBarLayout appBarTransactions,
      @NonNull ImageButton btnBack, @NonNull ImageView imgEmptyTransactions,
      @NonNull RelativeLayout relEmptyTransactions, @NonNull FastScrollRecyclerView rvwTransactions,
      @NonNull SwipeRefreshLayout swipeTransactionList, @NonNull Toolbar toolbarTransactions,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage,
      @NonNull TextView tvwTransactionsTitle) {
    this.rootView = rootView;
    this.activityTransactions = activityTransactions;
    this.appBarTransactions = appBarTransactions;
    this.btnBack = btnBack;
    this.imgEmptyTransactions = imgEmptyTransactions;
    this.relEmptyTransactions = relEmptyTransactions;
    this.rvwTransactions = rvwTransactions;
    this.swipeTransactionList = swipeTransactionList;
    this.toolbarTransactions = toolbarTransactions;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwTransactionsTitle = tvwTransactionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the value passed to
    // bind is the layout's own root and not the parent. When a parent is given, it still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block past the constructor to the throw below.
    // id always holds the ID of the last lookup tried, so after a break it names the first missing
    // view.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup.
      LinearLayout activityTransactions = (LinearLayout) rootView;

      id = R.id.appBarTransactions;
      // findChildViewById returns null when no descendant of the root has the ID. If a view of
      // another class has this ID, the assignment throws ClassCastException.
      AppBarLayout appBarTransactions = ViewBindings.findChildViewById(rootView, id);
      if (appBarTransactions == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgEmptyTransactions;
      ImageView imgEmptyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyTransactions == null) {
        break missingId;
      }

      id = R.id.relEmptyTransactions;
      RelativeLayout relEmptyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyTransactions == null) {
        break missingId;
      }

      id = R.id.rvwTransactions;
      FastScrollRecyclerView rvwTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvwTransactions == null) {
        break missingId;
      }

      id = R.id.swipeTransactionList;
      SwipeRefreshLayout swipeTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (swipeTransactionList == null) {
        break missingId;
      }

      id = R.id.toolbarTransactions;
      Toolbar toolbarTransactions = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransactions == null) {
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

      id = R.id.tvwTransactionsTitle;
      TextView tvwTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTransactionsTitle == null) {
        break missingId;
      }

      return new ActivityTransactionsBinding((LinearLayout) rootView, activityTransactions,
          appBarTransactions, btnBack, imgEmptyTransactions, relEmptyTransactions, rvwTransactions,
          swipeTransactionList, toolbarTransactions, tvwLargeMessage, tvwMessage,
          tvwTransactionsTitle);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a missing
    // back button gives "com.syribex.flyakeed:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
