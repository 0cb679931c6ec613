/*
 * Wraps the view tree inflated from R.layout.activity_akeed_wallet and hands out each required
 * view in it as a public final field, so callers reach views without their own lookups. Control
 * runs from either inflate overload into bind, which looks up each id under the root in a fixed
 * order and calls the private constructor only when all lookups succeed. If any lookup comes back
 * null, bind throws a NullPointerException naming the first missing id, so an instance never holds
 * a null field. The root must be a LinearLayout, and it is kept both as the private root that
 * getRoot returns and as activityAkeedWallet.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Holds direct references to the views of one inflated wallet screen; every field is final and set
 * once in the constructor, so a binding stays tied to the tree it was built from and must be
 * rebuilt if that tree is inflated again.
 */
public final class ActivityAkeedWalletBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree, and the same object as activityAkeedWallet, since bind
   * passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root itself rather than at a descendant; bind fills it by casting rootView, not
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout activityAkeedWallet;

  @NonNull
  public final AppBarLayout appBarAkeedWallet;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnTransferToWallet;

  @NonNull
  public final CardView cardWalletAmount;

  @NonNull
  public final CardView cardWalletTransactions;

  @NonNull
  public final ImageView imgIconTransfer;

  @NonNull
  public final ImageView imgWalletBreakdowArrow;

  @NonNull
  public final ImageView imgWalletLogo;

  /**
   * Held as a plain View, so a view of any type carrying this id passes the lookup in bind.
   */
  @NonNull
  public final View lineDomestic;

  @NonNull
  public final View lineIntl;

  @NonNull
  public final LinearLayout lnrWalletValue;

  @NonNull
  public final RelativeLayout relAnyFlight;

  @NonNull
  public final RelativeLayout relDomesticFlights;

  @NonNull
  public final RelativeLayout relEmptyWalletTransactions;

  @NonNull
  public final RelativeLayout relInternationalFlights;

  @NonNull
  public final RelativeLayout relWalletBreakDown;

  @NonNull
  public final RelativeLayout relWalletTrans;

  @NonNull
  public final RelativeLayout relWalletTransactionsHeader;

  @NonNull
  public final RelativeLayout relWalletValue;

  @NonNull
  public final RecyclerView rvwWalletTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeTransactions;

  @NonNull
  public final Toolbar toolbarAkeedWallet;

  @NonNull
  public final TextView tvwAkeedWalletTitle;

  @NonNull
  public final TextView tvwAnyFlightLabel;

  @NonNull
  public final TextView tvwDomesticFlightsOnlyLabel;

  @NonNull
  public final TextView tvwInternationalFlightsOnlyLabel;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwWalletAnyFlightValue;

  @NonNull
  public final TextView tvwWalletCurrency;

  @NonNull
  public final TextView tvwWalletDomesticValue;

  @NonNull
  public final TextView tvwWalletInternationalValue;

  @NonNull
  public final TextView tvwWalletPoints;

  @NonNull
  public final TextView tvwWalletTransactionLabel;

  @NonNull
  public final View vwBackground;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the arguments are
   * not checked again here; a new field needs a matching parameter, assignment and lookup in bind.
   */
  private ActivityAkeedWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAkeedWallet, @NonNull AppBarLayout appBarAkeedWallet,
      @NonNull ImageButton btnBack, @NonNull Button btnTransferToWallet,
      @NonNull CardView cardWalletAmount, @NonNull CardView cardWalletTransactions,
      @NonNull ImageView imgIconTransfer, @NonNull ImageView imgWalletBreakdowArrow,
      @NonNull ImageView imgWalletLogo, @NonNull View lineDomestic, @NonNull View lineIntl,
      @NonNull LinearLayout lnrWalletValue, @NonNull RelativeLayout relAnyFlight,
      @NonNull RelativeLayout relDomesticFlights,
      @NonNull RelativeLayout relEmptyWalletTransactions,
      @NonNull RelativeLayout relInternationalFlights, @NonNull RelativeLayout relWalletBreakDown,
      @NonNull RelativeLayout relWalletTrans,
      @NonNull RelativeLayout relWalletTransactionsHeader, @NonNull RelativeLayout relWalletValue,
      @NonNull RecyclerView rvwWalletTransactions, @NonNull SwipeRefreshLayout swipeTransactions,
      @NonNull Toolbar toolbarAkeedWallet, @NonNull TextView tvwAkeedWalletTitle,
      @NonNull TextView tvwAnyFlightLabel, @NonNull TextView tvwDomesticFlightsOnlyLabel,
      @NonNull TextView tvwInternationalFlightsOnlyLabel, @NonNull TextView tvwMessage,
      @NonNull TextView tvwWalletAnyFlightValue, @NonNull TextView tvwWalletCurrency,
      @NonNull TextView tvwWalletDomesticValue, @NonNull TextView tvwWalletInternationalValue,
      @NonNull TextView tvwWalletPoints, @NonNull TextView tvwWalletTransactionLabel,
      @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityAkeedWallet = activityAkeedWallet;
    this.appBarAkeedWallet = appBarAkeedWallet;
    this.btnBack = btnBack;
    this.btnTransferToWallet = btnTransferToWallet;
    this.cardWalletAmount = cardWalletAmount;
    this.cardWalletTransactions = cardWalletTransactions;
    this.imgIconTransfer = imgIconTransfer;
    this.imgWalletBreakdowArrow = imgWalletBreakdowArrow;
    this.imgWalletLogo = imgWalletLogo;
    this.lineDomestic = lineDomestic;
    this.lineIntl = lineIntl;
    this.lnrWalletValue = lnrWalletValue;
    this.relAnyFlight = relAnyFlight;
    this.relDomesticFlights = relDomesticFlights;
    this.relEmptyWalletTransactions = relEmptyWalletTransactions;
    this.relInternationalFlights = relInternationalFlights;
    this.relWalletBreakDown = relWalletBreakDown;
    this.relWalletTrans = relWalletTrans;
    this.relWalletTransactionsHeader = relWalletTransactionsHeader;
    this.relWalletValue = relWalletValue;
    this.rvwWalletTransactions = rvwWalletTransactions;
    this.swipeTransactions = swipeTransactions;
    this.toolbarAkeedWallet = toolbarAkeedWallet;
    this.tvwAkeedWalletTitle = tvwAkeedWalletTitle;
    this.tvwAnyFlightLabel = tvwAnyFlightLabel;
    this.tvwDomesticFlightsOnlyLabel = tvwDomesticFlightsOnlyLabel;
    this.tvwInternationalFlightsOnlyLabel = tvwInternationalFlightsOnlyLabel;
    this.tvwMessage = tvwMessage;
    this.tvwWalletAnyFlightValue = tvwWalletAnyFlightValue;
    this.tvwWalletCurrency = tvwWalletCurrency;
    this.tvwWalletDomesticValue = tvwWalletDomesticValue;
    this.tvwWalletInternationalValue = tvwWalletInternationalValue;
    this.tvwWalletPoints = tvwWalletPoints;
    this.tvwWalletTransactionLabel = tvwWalletTransactionLabel;
    this.vwBackground = vwBackground;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAkeedWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout
    // attributes on the root element are not applied; use the three-argument form when the
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAkeedWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated view itself instead of parent;
    // a given parent only supplies layout params here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_akeed_wallet, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root goes through the same lookups, so both inflate paths fail the same
    // way on a missing view.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose tree matches this layout; both inflate overloads also
   * end here.
   */
  @NonNull
  public static ActivityAkeedWalletBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup is still readable on
    // the error path after a break.
    int id;
    // Each break missingId skips the return and lands on the throw below; the block itself never
    // falls through, because it ends in a return.
    missingId: {
      // The root is cast, not looked up, so a root of any other type throws ClassCastException
      // here before any id is checked.
      LinearLayout activityAkeedWallet = (LinearLayout) rootView;
      id = R.id.appBarAkeedWallet;
      // The lookup searches beneath rootView and returns null when no view has the id; its generic
      // result is cast to the declared local type, so a view of the wrong type under this id
      // raises ClassCastException instead of the missing-view error.
      AppBarLayout appBarAkeedWallet = ViewBindings.findChildViewById(rootView, id);
      if (appBarAkeedWallet == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // Lookups run in field order and stop at the first null: if appBarAkeedWallet is found but
      // btnBack is not, id still equals R.id.btnBack at the break and no later id is searched.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTransferToWallet;
      Button btnTransferToWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferToWallet == null) {
        break missingId;
      }

      id = R.id.cardWalletAmount;
      CardView cardWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardWalletAmount == null) {
        break missingId;
      }

      id = R.id.cardWalletTransactions;
      CardView cardWalletTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardWalletTransactions == null) {
        break missingId;
      }

      id = R.id.imgIconTransfer;
      ImageView imgIconTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imgIconTransfer == null) {
        break missingId;
      }

      id = R.id.imgWalletBreakdowArrow;
      ImageView imgWalletBreakdowArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletBreakdowArrow == null) {
        break missingId;
      }

      id = R.id.imgWalletLogo;
      ImageView imgWalletLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletLogo == null) {
        break missingId;
      }

      id = R.id.lineDomestic;
      View lineDomestic = ViewBindings.findChildViewById(rootView, id);
      if (lineDomestic == null) {
        break missingId;
      }

      id = R.id.lineIntl;
      View lineIntl = ViewBindings.findChildViewById(rootView, id);
      if (lineIntl == null) {
        break missingId;
      }

      id = R.id.lnrWalletValue;
      LinearLayout lnrWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (lnrWalletValue == null) {
        break missingId;
      }

      id = R.id.relAnyFlight;
      RelativeLayout relAnyFlight = ViewBindings.findChildViewById(rootView, id);
      if (relAnyFlight == null) {
        break missingId;
      }

      id = R.id.relDomesticFlights;
      RelativeLayout relDomesticFlights = ViewBindings.findChildViewById(rootView, id);
      if (relDomesticFlights == null) {
        break missingId;
      }

      id = R.id.relEmptyWalletTransactions;
      RelativeLayout relEmptyWalletTransactions = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyWalletTransactions == null) {
        break missingId;
      }

      id = R.id.relInternationalFlights;
      RelativeLayout relInternationalFlights = ViewBindings.findChildViewById(rootView, id);
      if (relInternationalFlights == null) {
        break missingId;
      }

      id = R.id.relWalletBreakDown;
      RelativeLayout relWalletBreakDown = ViewBindings.findChildViewById(rootView, id);
      if (relWalletBreakDown == null) {
        break missingId;
      }

      id = R.id.relWalletTrans;
      RelativeLayout relWalletTrans = ViewBindings.findChildViewById(rootView, id);
      if (relWalletTrans == null) {
        break missingId;
      }

      id = R.id.relWalletTransactionsHeader;
      RelativeLayout relWalletTransactionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relWalletTransactionsHeader == null) {
        break missingId;
      }

      id = R.id.relWalletValue;
      RelativeLayout relWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (relWalletValue == null) {
        break missingId;
      }

      id = R.id.rvwWalletTransactions;
      // bind only locates these views; it sets no adapter, layout manager or refresh listener on
      // them.
      RecyclerView rvwWalletTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvwWalletTransactions == null) {
        break missingId;
      }

      id = R.id.swipeTransactions;
      SwipeRefreshLayout swipeTransactions = ViewBindings.findChildViewById(rootView, id);
      if (swipeTransactions == null) {
        break missingId;
      }

      id = R.id.toolbarAkeedWallet;
      Toolbar toolbarAkeedWallet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAkeedWallet == null) {
        break missingId;
      }

      id = R.id.tvwAkeedWalletTitle;
      TextView tvwAkeedWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwAkeedWalletTitle == null) {
        break missingId;
      }

      id = R.id.tvwAnyFlightLabel;
      TextView tvwAnyFlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAnyFlightLabel == null) {
        break missingId;
      }

      id = R.id.tvwDomesticFlightsOnlyLabel;
      TextView tvwDomesticFlightsOnlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDomesticFlightsOnlyLabel == null) {
        break missingId;
      }

      id = R.id.tvwInternationalFlightsOnlyLabel;
      TextView tvwInternationalFlightsOnlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwInternationalFlightsOnlyLabel == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwWalletAnyFlightValue;
      TextView tvwWalletAnyFlightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletAnyFlightValue == null) {
        break missingId;
      }

      id = R.id.tvwWalletCurrency;
      TextView tvwWalletCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletCurrency == null) {
        break missingId;
      }

      id = R.id.tvwWalletDomesticValue;
      TextView tvwWalletDomesticValue = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletDomesticValue == null) {
        break missingId;
      }

      id = R.id.tvwWalletInternationalValue;
      TextView tvwWalletInternationalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletInternationalValue == null) {
        break missingId;
      }

      id = R.id.tvwWalletPoints;
      TextView tvwWalletPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletPoints == null) {
        break missingId;
      }

      id = R.id.tvwWalletTransactionLabel;
      TextView tvwWalletTransactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletTransactionLabel == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      // Last lookup; once it passes, every argument for the constructor is known to be non-null.
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many neighbours share a type,
      // so a swap would still compile but put the wrong view in a field.
      return new ActivityAkeedWalletBinding((LinearLayout) rootView, activityAkeedWallet,
          appBarAkeedWallet, btnBack, btnTransferToWallet, cardWalletAmount, cardWalletTransactions,
          imgIconTransfer, imgWalletBreakdowArrow, imgWalletLogo, lineDomestic, lineIntl,
          lnrWalletValue, relAnyFlight, relDomesticFlights, relEmptyWalletTransactions,
          relInternationalFlights, relWalletBreakDown, relWalletTrans, relWalletTransactionsHeader,
          relWalletValue, rvwWalletTransactions, swipeTransactions, toolbarAkeedWallet,
          tvwAkeedWalletTitle, tvwAnyFlightLabel, tvwDomesticFlightsOnlyLabel,
          tvwInternationalFlightsOnlyLabel, tvwMessage, tvwWalletAnyFlightValue, tvwWalletCurrency,
          tvwWalletDomesticValue, tvwWalletInternationalValue, tvwWalletPoints,
          tvwWalletTransactionLabel, vwBackground);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
