/*
 * Inflates the transaction-details content layout and hands back one object holding typed
 * references to its views, so screen code can reach them without its own lookups. Both inflate
 * overloads end in bind, which looks up each id under the root in a fixed order and, for each of
 * nine included ticket views, builds a nested ActivityTransactionDetailIndividualTicketBinding. If
 * any id has no match, bind stops at the first one and throws a NullPointerException that names
 * it. Only when all lookups succeed does bind call the private constructor, which stores every
 * reference in a final field, so a binding never changes after creation.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each instance belongs to one inflated view tree and stays valid as long as that tree is in use.
 */
public final class ActivityTransactionDetailsContentRevampedBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to ConstraintLayout; getRoot returns it, and it is the
   * same object as constraintTransactionDetailsMainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMainDetails;

  @NonNull
  public final ConstraintLayout constraintTransactionDetails;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, so it and rootView
   * always refer to the same object.
   */
  @NonNull
  public final ConstraintLayout constraintTransactionDetailsMainLayout;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * The nine indiTicket fields each hold a nested binding over one included view, giving access to
   * that view's own children; they are numbered one to nine in the order bind resolves them.
   */
  @NonNull
  public final ActivityTransactionDetailIndividualTicketBinding indiTicket1;

  @NonNull
  public final ActivityTransactionDetailIndividualTicketBinding indiTicket2;

  @NonNull
  public final ActivityTransactionDetailIndividualTicketBinding indiTicket3;

  @NonNull
  public final ActivityTransactionDetailIndividualTicketBinding indiTicket4;

  @NonNull
  public final ActivityTransactionDetailIndividualTicketBinding indiTicket5;

  @NonNull
  public final ActivityTransactionDetailIndividualTicketBinding indiTicket6;

  @NonNull
  public final ActivityTransactionDetailIndividualTicketBinding indiTicket7;

  @NonNull
  public final ActivityTransactionDetailIndividualTicketBinding indiTicket8;

  @NonNull
  public final ActivityTransactionDetailIndividualTicketBinding indiTicket9;

  /**
   * Its id constant comes from coil.base.R rather than the app's R class, so the match depends on
   * that constant having the same integer value as the id on the view in this layout.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout linearDiscountsContainer;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayoutDescriptionContainer;

  @NonNull
  public final LinearLayout linearLayoutDescriptionContainer2;

  @NonNull
  public final LinearLayout linearTotalContainer;

  @NonNull
  public final LinearLayout linearTotalTaxableAmountContainer;

  @NonNull
  public final LinearLayout linearTotalVatExclusiveContainer;

  @NonNull
  public final LinearLayout linearTotalVatFifteenPercentContainer;

  /**
   * Kept apart from scrollViewTransactionDetails; both are resolved independently, and this
   * binding does not choose which one is shown.
   */
  @NonNull
  public final RelativeLayout relEmptyDetails;

  @NonNull
  public final ScrollView scrollViewTransactionDetails;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvwDescriptionArLabel;

  @NonNull
  public final TextView tvwDescriptionLabel;

  @NonNull
  public final TextView tvwDescriptionType2;

  @NonNull
  public final TextView tvwDescriptionTypeAr2;

  @NonNull
  public final TextView tvwDiscounts;

  @NonNull
  public final TextView tvwHeaderTitle;

  @NonNull
  public final TextView tvwHeaderTitleAr;

  @NonNull
  public final TextView tvwInvoiceDate;

  @NonNull
  public final TextView tvwInvoiceNumber;

  @NonNull
  public final TextView tvwItemSubtotalLabel;

  @NonNull
  public final TextView tvwLabelFooter;

  @NonNull
  public final TextView tvwLabelFooter2;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwServiceFee;

  @NonNull
  public final TextView tvwSubMessage;

  @NonNull
  public final TextView tvwTotal;

  @NonNull
  public final TextView tvwTotalTaxableAmount;

  @NonNull
  public final TextView tvwTotalVatExclusive;

  @NonNull
  public final TextView tvwTotalVatFifteenPercent;

  @NonNull
  public final TextView tvwVatInclusiveLabel;

  @NonNull
  public final View view;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  /**
   * Each argument has already been checked as non-null by bind, so the constructor only copies;
   * with more than fifty references in a fixed order, adding a view means changing the parameter
   * list, the field list and the call in bind together.
   */
  private ActivityTransactionDetailsContentRevampedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMainDetails, @NonNull ConstraintLayout constraintTransactionDetails,
      @NonNull ConstraintLayout constraintTransactionDetailsMainLayout,
      @NonNull ImageView imgQrCode,
      @NonNull ActivityTransactionDetailIndividualTicketBinding indiTicket1,
      @NonNull ActivityTransactionDetailIndividualTicketBinding indiTicket2,
      @NonNull ActivityTransactionDetailIndividualTicketBinding indiTicket3,
      @NonNull ActivityTransactionDetailIndividualTicketBinding indiTicket4,
      @NonNull ActivityTransactionDetailIndividualTicketBinding indiTicket5,
      @NonNull ActivityTransactionDetailIndividualTicketBinding indiTicket6,
      @NonNull ActivityTransactionDetailIndividualTicketBinding indiTicket7,
      @NonNull ActivityTransactionDetailIndividualTicketBinding indiTicket8,
      @NonNull ActivityTransactionDetailIndividualTicketBinding indiTicket9, @NonNull View line1,
      @NonNull LinearLayout linearDiscountsContainer, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayoutDescriptionContainer,
      @NonNull LinearLayout linearLayoutDescriptionContainer2,
      @NonNull LinearLayout linearTotalContainer,
      @NonNull LinearLayout linearTotalTaxableAmountContainer,
      @NonNull LinearLayout linearTotalVatExclusiveContainer,
      @NonNull LinearLayout linearTotalVatFifteenPercentContainer,
      @NonNull RelativeLayout relEmptyDetails, @NonNull ScrollView scrollViewTransactionDetails,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView tvwDescriptionArLabel, @NonNull TextView tvwDescriptionLabel,
      @NonNull TextView tvwDescriptionType2, @NonNull TextView tvwDescriptionTypeAr2,
      @NonNull TextView tvwDiscounts, @NonNull TextView tvwHeaderTitle,
      @NonNull TextView tvwHeaderTitleAr, @NonNull TextView tvwInvoiceDate,
      @NonNull TextView tvwInvoiceNumber, @NonNull TextView tvwItemSubtotalLabel,
      @NonNull TextView tvwLabelFooter, @NonNull TextView tvwLabelFooter2,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwServiceFee,
      @NonNull TextView tvwSubMessage, @NonNull TextView tvwTotal,
      @NonNull TextView tvwTotalTaxableAmount, @NonNull TextView tvwTotalVatExclusive,
      @NonNull TextView tvwTotalVatFifteenPercent, @NonNull TextView tvwVatInclusiveLabel,
      @NonNull View view, @NonNull View viewCircleLeft, @NonNull View viewCircleRight) {
    // The assignment order simply follows the parameter order and has no effect on behaviour,
    // since every field is final and set exactly once here.
    this.rootView = rootView;
    this.cardMainDetails = cardMainDetails;
    this.constraintTransactionDetails = constraintTransactionDetails;
    this.constraintTransactionDetailsMainLayout = constraintTransactionDetailsMainLayout;
    this.imgQrCode = imgQrCode;
    // The nested bindings are stored rather than raw views, so callers reach a ticket's children
    // as indiTicket1 and then a field of that binding.
    this.indiTicket1 = indiTicket1;
    this.indiTicket2 = indiTicket2;
    this.indiTicket3 = indiTicket3;
    this.indiTicket4 = indiTicket4;
    this.indiTicket5 = indiTicket5;
    this.indiTicket6 = indiTicket6;
    this.indiTicket7 = indiTicket7;
    this.indiTicket8 = indiTicket8;
    this.indiTicket9 = indiTicket9;
    this.line1 = line1;
    this.linearDiscountsContainer = linearDiscountsContainer;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutDescriptionContainer = linearLayoutDescriptionContainer;
    this.linearLayoutDescriptionContainer2 = linearLayoutDescriptionContainer2;
    this.linearTotalContainer = linearTotalContainer;
    this.linearTotalTaxableAmountContainer = linearTotalTaxableAmountContainer;
    this.linearTotalVatExclusiveContainer = linearTotalVatExclusiveContainer;
    this.linearTotalVatFifteenPercentContainer = linearTotalVatFifteenPercentContainer;
    this.relEmptyDetails = relEmptyDetails;
    this.scrollViewTransactionDetails = scrollViewTransactionDetails;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvwDescriptionArLabel = tvwDescriptionArLabel;
    this.tvwDescriptionLabel = tvwDescriptionLabel;
    this.tvwDescriptionType2 = tvwDescriptionType2;
    this.tvwDescriptionTypeAr2 = tvwDescriptionTypeAr2;
    this.tvwDiscounts = tvwDiscounts;
    this.tvwHeaderTitle = tvwHeaderTitle;
    this.tvwHeaderTitleAr = tvwHeaderTitleAr;
    this.tvwInvoiceDate = tvwInvoiceDate;
    this.tvwInvoiceNumber = tvwInvoiceNumber;
    this.tvwItemSubtotalLabel = tvwItemSubtotalLabel;
    this.tvwLabelFooter = tvwLabelFooter;
    this.tvwLabelFooter2 = tvwLabelFooter2;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwServiceFee = tvwServiceFee;
    this.tvwSubMessage = tvwSubMessage;
    this.tvwTotal = tvwTotal;
    this.tvwTotalTaxableAmount = tvwTotalTaxableAmount;
    this.tvwTotalVatExclusive = tvwTotalVatExclusive;
    this.tvwTotalVatFifteenPercent = tvwTotalVatFifteenPercent;
    this.tvwVatInclusiveLabel = tvwVatInclusiveLabel;
    this.view = view;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
  }

  /**
   * Required by the ViewBinding interface; it returns the stored root with the narrower
   * ConstraintLayout type, so callers can pass it to setContentView or add it to a parent without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the result carries no layout params from any container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityTransactionDetailsContentRevampedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly; when it is false, parent may be null and is only used to build layout params for the
   * root.
   */
  @NonNull
  public static ActivityTransactionDetailsContentRevampedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand afterwards keeps root pointing at the inflated
    // layout itself; letting the inflater attach would make its return value the parent instead.
    View root = inflater.inflate(R.layout.activity_transaction_details_content_revamped, parent, false);
    if (attachToParent) {
      // This happens before bind runs, so if a required view is missing the root is already in the
      // parent when the exception is thrown.
      parent.addView(root);
    }
    // Any failure from the id checks comes out of bind, so either overload of inflate may throw
    // the same NullPointerException.
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout when the root is taken means a view of any other type fails with
   * a ClassCastException, not with the missing-id message.
   */
  @NonNull
  public static ActivityTransactionDetailsContentRevampedBinding bind(@NonNull View rootView) {
    // id always holds the last id tried; after a break it still names the view that was not found,
    // which is the only thing the error message uses.
    int id;
    // Each lookup that returns null breaks out of this labeled block and skips the constructor
    // call, so control reaches the throw after the block only on failure; on success the return
    // inside the block ends the method.
    missingId: {
      id = R.id.cardMainDetails;
      // ViewBindings.findChildViewById searches below rootView and does not match rootView itself,
      // so an id placed only on the root would count as missing here.
      CardView cardMainDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardMainDetails == null) {
        break missingId;
      }

      id = R.id.constraintTransactionDetails;
      ConstraintLayout constraintTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (constraintTransactionDetails == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, since the child search above would never
      // return the view it starts from.
      ConstraintLayout constraintTransactionDetailsMainLayout = (ConstraintLayout) rootView;

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and the first id with no match decides the error; for
      // example, if both indi_ticket_3 and tvwTotal were absent, the message would name only
      // indi_ticket_3.
      id = R.id.indi_ticket_1;
      View indiTicket1 = ViewBindings.findChildViewById(rootView, id);
      if (indiTicket1 == null) {
        break missingId;
      }
      // The nested bind makes its own checks on the ticket's children and can throw its own
      // exception before the later ids here are even tried.
      ActivityTransactionDetailIndividualTicketBinding binding_indiTicket1 = ActivityTransactionDetailIndividualTicketBinding.bind(indiTicket1);

      id = R.id.indi_ticket_2;
      View indiTicket2 = ViewBindings.findChildViewById(rootView, id);
      if (indiTicket2 == null) {
        break missingId;
      }
      ActivityTransactionDetailIndividualTicketBinding binding_indiTicket2 = ActivityTransactionDetailIndividualTicketBinding.bind(indiTicket2);

      id = R.id.indi_ticket_3;
      View indiTicket3 = ViewBindings.findChildViewById(rootView, id);
      if (indiTicket3 == null) {
        break missingId;
      }
      ActivityTransactionDetailIndividualTicketBinding binding_indiTicket3 = ActivityTransactionDetailIndividualTicketBinding.bind(indiTicket3);

      id = R.id.indi_ticket_4;
      View indiTicket4 = ViewBindings.findChildViewById(rootView, id);
      if (indiTicket4 == null) {
        break missingId;
      }
      ActivityTransactionDetailIndividualTicketBinding binding_indiTicket4 = ActivityTransactionDetailIndividualTicketBinding.bind(indiTicket4);

      id = R.id.indi_ticket_5;
      View indiTicket5 = ViewBindings.findChildViewById(rootView, id);
      if (indiTicket5 == null) {
        break missingId;
      }
      ActivityTransactionDetailIndividualTicketBinding binding_indiTicket5 = ActivityTransactionDetailIndividualTicketBinding.bind(indiTicket5);

      id = R.id.indi_ticket_6;
      View indiTicket6 = ViewBindings.findChildViewById(rootView, id);
      if (indiTicket6 == null) {
        break missingId;
      }
      ActivityTransactionDetailIndividualTicketBinding binding_indiTicket6 = ActivityTransactionDetailIndividualTicketBinding.bind(indiTicket6);

      id = R.id.indi_ticket_7;
      View indiTicket7 = ViewBindings.findChildViewById(rootView, id);
      if (indiTicket7 == null) {
        break missingId;
      }
      ActivityTransactionDetailIndividualTicketBinding binding_indiTicket7 = ActivityTransactionDetailIndividualTicketBinding.bind(indiTicket7);

      id = R.id.indi_ticket_8;
      View indiTicket8 = ViewBindings.findChildViewById(rootView, id);
      if (indiTicket8 == null) {
        break missingId;
      }
      ActivityTransactionDetailIndividualTicketBinding binding_indiTicket8 = ActivityTransactionDetailIndividualTicketBinding.bind(indiTicket8);

      id = R.id.indi_ticket_9;
      View indiTicket9 = ViewBindings.findChildViewById(rootView, id);
      if (indiTicket9 == null) {
        break missingId;
      }
      // After this line all nine ticket bindings exist; each wraps a distinct view found by a
      // distinct id.
      ActivityTransactionDetailIndividualTicketBinding binding_indiTicket9 = ActivityTransactionDetailIndividualTicketBinding.bind(indiTicket9);

      // This is the only lookup whose id constant is not read from the app's own R class.
      id = coil.base.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // From here on each step is the same pattern: set id, search under the root, break on null;
      // the typed local is assigned from a generic lookup, so a view of the wrong class would fail
      // with a cast error, not the missing-id path.
      id = R.id.linearDiscountsContainer;
      LinearLayout linearDiscountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearDiscountsContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayoutDescriptionContainer;
      LinearLayout linearLayoutDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutDescriptionContainer2;
      LinearLayout linearLayoutDescriptionContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDescriptionContainer2 == null) {
        break missingId;
      }

      id = R.id.linearTotalContainer;
      LinearLayout linearTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalContainer == null) {
        break missingId;
      }

      id = R.id.linearTotalTaxableAmountContainer;
      LinearLayout linearTotalTaxableAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalTaxableAmountContainer == null) {
        break missingId;
      }

      id = R.id.linearTotalVatExclusiveContainer;
      LinearLayout linearTotalVatExclusiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalVatExclusiveContainer == null) {
        break missingId;
      }

      id = R.id.linearTotalVatFifteenPercentContainer;
      LinearLayout linearTotalVatFifteenPercentContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalVatFifteenPercentContainer == null) {
        break missingId;
      }

      // A null here breaks out just like any other step; no view is treated as optional, so a
      // layout variant lacking any of these ids cannot be bound with this class.
      id = R.id.relEmptyDetails;
      RelativeLayout relEmptyDetails = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyDetails == null) {
        break missingId;
      }

      id = R.id.scrollViewTransactionDetails;
      ScrollView scrollViewTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTransactionDetails == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvwDescriptionArLabel;
      TextView tvwDescriptionArLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDescriptionArLabel == null) {
        break missingId;
      }

      id = R.id.tvwDescriptionLabel;
      TextView tvwDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvwDescriptionType2;
      TextView tvwDescriptionType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwDescriptionType2 == null) {
        break missingId;
      }

      id = R.id.tvwDescriptionTypeAr2;
      TextView tvwDescriptionTypeAr2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwDescriptionTypeAr2 == null) {
        break missingId;
      }

      id = R.id.tvwDiscounts;
      TextView tvwDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tvwDiscounts == null) {
        break missingId;
      }

      id = R.id.tvwHeaderTitle;
      TextView tvwHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvwHeaderTitleAr;
      TextView tvwHeaderTitleAr = ViewBindings.findChildViewById(rootView, id);
      if (tvwHeaderTitleAr == null) {
        break missingId;
      }

      id = R.id.tvwInvoiceDate;
      TextView tvwInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tvwInvoiceNumber;
      TextView tvwInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvwItemSubtotalLabel;
      TextView tvwItemSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwItemSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwLabelFooter;
      TextView tvwLabelFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvwLabelFooter == null) {
        break missingId;
      }

      id = R.id.tvwLabelFooter2;
      TextView tvwLabelFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwLabelFooter2 == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwServiceFee;
      TextView tvwServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvwServiceFee == null) {
        break missingId;
      }

      id = R.id.tvwSubMessage;
      TextView tvwSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubMessage == null) {
        break missingId;
      }

      id = R.id.tvwTotal;
      TextView tvwTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotal == null) {
        break missingId;
      }

      id = R.id.tvwTotalTaxableAmount;
      TextView tvwTotalTaxableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalTaxableAmount == null) {
        break missingId;
      }

      id = R.id.tvwTotalVatExclusive;
      TextView tvwTotalVatExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalVatExclusive == null) {
        break missingId;
      }

      id = R.id.tvwTotalVatFifteenPercent;
      TextView tvwTotalVatFifteenPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalVatFifteenPercent == null) {
        break missingId;
      }

      id = R.id.tvwVatInclusiveLabel;
      TextView tvwVatInclusiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwVatInclusiveLabel == null) {
        break missingId;
      }

      // The view with id view is held as a plain View, so callers get only the base View methods
      // without a cast.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewCircleLeft;
      View viewCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleLeft == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means every local given to the constructor
      // below is non-null.
      id = R.id.viewCircleRight;
      View viewCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleRight == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; several neighbours
      // share a type, such as the many TextViews, so a swap would still compile but bind the wrong
      // views.
      return new ActivityTransactionDetailsContentRevampedBinding((ConstraintLayout) rootView,
          cardMainDetails, constraintTransactionDetails, constraintTransactionDetailsMainLayout,
          imgQrCode, binding_indiTicket1, binding_indiTicket2, binding_indiTicket3,
          binding_indiTicket4, binding_indiTicket5, binding_indiTicket6, binding_indiTicket7,
          binding_indiTicket8, binding_indiTicket9, line1, linearDiscountsContainer, linearLayout2,
          linearLayout3, linearLayout4, linearLayoutDescriptionContainer,
          linearLayoutDescriptionContainer2, linearTotalContainer, linearTotalTaxableAmountContainer,
          linearTotalVatExclusiveContainer, linearTotalVatFifteenPercentContainer,
          relEmptyDetails, scrollViewTransactionDetails, textView3, textView4, textView5,
          tvwDescriptionArLabel, tvwDescriptionLabel, tvwDescriptionType2, tvwDescriptionTypeAr2,
          tvwDiscounts, tvwHeaderTitle, tvwHeaderTitleAr, tvwInvoiceDate, tvwInvoiceNumber,
          tvwItemSubtotalLabel, tvwLabelFooter, tvwLabelFooter2, tvwLargeMessage, tvwServiceFee,
          tvwSubMessage, tvwTotal, tvwTotalTaxableAmount, tvwTotalVatExclusive,
          tvwTotalVatFifteenPercent, tvwVatInclusiveLabel, view, viewCircleLeft, viewCircleRight);
    }
    // Converts the failing integer id back to its full resource name for the message; this goes
    // through the root's Resources, so the id must exist in the resources the root was created
    // with.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a missing view fails here at
    // bind time rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
