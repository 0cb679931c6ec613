/*
 * Holds direct, typed references to the views of R.layout.activity_policies, so callers reach each
 * widget through a field instead of repeated id lookups. Both inflate overloads inflate that
 * layout and hand the result to bind, which is the only path to an instance. bind casts the root
 * to RelativeLayout, looks up every other view by its R.id constant in a fixed order, and passes
 * them all to the private constructor. If any lookup returns null, bind throws instead of
 * returning, so every public field of a returned binding is non-null. getRoot returns the same
 * root object that bind received.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Implements ViewBinding, and the root RelativeLayout meets its getRoot contract. Instances are
 * immutable: every field is final and set once in the constructor, so a binding stays tied to the
 * one view tree it was built from, and a new tree needs a new bind call.
 */
public final class ActivityPoliciesBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same root object here and to activityPolicies, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's root itself rather than a child: bind takes it by casting rootView, with no
   * lookup and no null check, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout activityPolicies;

  @NonNull
  public final AppBarLayout appBarPolicies;

  /**
   * Exposed only as a view. bind registers no listeners, so any click handling has to be attached
   * by the caller.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * None of the six CardView fields is optional: removing one of these ids from the layout makes
   * bind throw instead of returning a binding.
   */
  @NonNull
  public final CardView cardAfterDepCancel;

  @NonNull
  public final CardView cardAfterDepChanges;

  @NonNull
  public final CardView cardBeforeDepCancel;

  @NonNull
  public final CardView cardBeforeDepChanges;

  @NonNull
  public final CardView cardDepartureBaggage;

  @NonNull
  public final CardView cardReturnBaggage;

  /**
   * The four arrow images have separate ids numbered 1 to 4 and separate fields, and bind checks
   * them in that numeric order.
   */
  @NonNull
  public final ImageView imgArrowDownCancellation1;

  @NonNull
  public final ImageView imgArrowDownCancellation2;

  @NonNull
  public final ImageView imgArrowDownCancellation3;

  @NonNull
  public final ImageView imgArrowDownCancellation4;

  /**
   * The six lineHorizontal fields are typed as plain View, so the layout may use any view class
   * for these ids without a cast failing in bind; only a missing id fails.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineHorizontal2;

  @NonNull
  public final View lineHorizontal3;

  @NonNull
  public final View lineHorizontal4;

  @NonNull
  public final View lineHorizontal5;

  @NonNull
  public final View lineHorizontal6;

  /**
   * Each of these lookups assigns to a RelativeLayout variable, so the view with that id must be a
   * RelativeLayout or a subclass, or bind fails with ClassCastException before it reaches its null
   * check.
   */
  @NonNull
  public final RelativeLayout relAfterDepCancel;

  @NonNull
  public final RelativeLayout relAfterDepChanges;

  @NonNull
  public final RelativeLayout relAfterDepartureCancelContent;

  @NonNull
  public final RelativeLayout relAfterDepartureChangesContent;

  @NonNull
  public final RelativeLayout relBaggagesFee;

  @NonNull
  public final RelativeLayout relBeforeDepCancel;

  @NonNull
  public final RelativeLayout relBeforeDepChanges;

  @NonNull
  public final RelativeLayout relBeforeDepartureCancelContent;

  @NonNull
  public final RelativeLayout relBeforeDepartureChangesContent;

  @NonNull
  public final RelativeLayout relCancellations;

  @NonNull
  public final RelativeLayout relChanges;

  /**
   * bind only stores the two tables; it adds and removes no rows, so their children are whatever
   * the inflated layout gave them.
   */
  @NonNull
  public final TableLayout tblDepartureBaggesFee;

  @NonNull
  public final TableLayout tblReturnBaggagesFee;

  /**
   * Typed as the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout's element
   * with this id must be the appcompat class or a subclass.
   */
  @NonNull
  public final Toolbar toolbarPolicies;

  /**
   * bind reads and writes no text on any of the seventeen TextView fields; they hold whatever the
   * layout set until the caller changes them.
   */
  @NonNull
  public final TextView tvwAfterDepartureCancel;

  @NonNull
  public final TextView tvwAfterDepartureCancelContent;

  @NonNull
  public final TextView tvwAfterDepartureChanges;

  @NonNull
  public final TextView tvwAfterDepartureChangesContent;

  @NonNull
  public final TextView tvwAfterDeptPriceCancel;

  @NonNull
  public final TextView tvwAfterDeptPriceChanges;

  @NonNull
  public final TextView tvwBeforeDepartureCancel;

  @NonNull
  public final TextView tvwBeforeDepartureCancelContent;

  @NonNull
  public final TextView tvwBeforeDepartureChanges;

  @NonNull
  public final TextView tvwBeforeDepartureChangesContent;

  @NonNull
  public final TextView tvwBeforeDeptPriceCancel;

  @NonNull
  public final TextView tvwBeforeDeptPriceChanges;

  @NonNull
  public final TextView tvwDepartureBaggage;

  @NonNull
  public final TextView tvwDepartureBaggageFee;

  @NonNull
  public final TextView tvwPoliciesTitle;

  @NonNull
  public final TextView tvwReturnBaggage;

  @NonNull
  public final TextView tvwReturnBaggageFee;

  /**
   * Private, so bind is the only caller. It takes the root plus one argument per public field, in
   * declaration order. Many neighbouring parameters share a type, so swapping two same-typed
   * arguments, say tvwBeforeDeptPriceCancel and tvwBeforeDeptPriceChanges, still compiles but
   * binds each field to the other's view. Keep this list, the field list and the call in bind in
   * the same order.
   */
  private ActivityPoliciesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPolicies, @NonNull AppBarLayout appBarPolicies,
      @NonNull ImageButton btnBack, @NonNull CardView cardAfterDepCancel,
      @NonNull CardView cardAfterDepChanges, @NonNull CardView cardBeforeDepCancel,
      @NonNull CardView cardBeforeDepChanges, @NonNull CardView cardDepartureBaggage,
      @NonNull CardView cardReturnBaggage, @NonNull ImageView imgArrowDownCancellation1,
      @NonNull ImageView imgArrowDownCancellation2, @NonNull ImageView imgArrowDownCancellation3,
      @NonNull ImageView imgArrowDownCancellation4, @NonNull View lineHorizontal,
      @NonNull View lineHorizontal2, @NonNull View lineHorizontal3, @NonNull View lineHorizontal4,
      @NonNull View lineHorizontal5, @NonNull View lineHorizontal6,
      @NonNull RelativeLayout relAfterDepCancel, @NonNull RelativeLayout relAfterDepChanges,
      @NonNull RelativeLayout relAfterDepartureCancelContent,
      @NonNull RelativeLayout relAfterDepartureChangesContent,
      @NonNull RelativeLayout relBaggagesFee, @NonNull RelativeLayout relBeforeDepCancel,
      @NonNull RelativeLayout relBeforeDepChanges,
      @NonNull RelativeLayout relBeforeDepartureCancelContent,
      @NonNull RelativeLayout relBeforeDepartureChangesContent,
      @NonNull RelativeLayout relCancellations, @NonNull RelativeLayout relChanges,
      @NonNull TableLayout tblDepartureBaggesFee, @NonNull TableLayout tblReturnBaggagesFee,
      @NonNull Toolbar toolbarPolicies, @NonNull TextView tvwAfterDepartureCancel,
      @NonNull TextView tvwAfterDepartureCancelContent,
      @NonNull TextView tvwAfterDepartureChanges,
      @NonNull TextView tvwAfterDepartureChangesContent,
      @NonNull TextView tvwAfterDeptPriceCancel, @NonNull TextView tvwAfterDeptPriceChanges,
      @NonNull TextView tvwBeforeDepartureCancel,
      @NonNull TextView tvwBeforeDepartureCancelContent,
      @NonNull TextView tvwBeforeDepartureChanges,
      @NonNull TextView tvwBeforeDepartureChangesContent,
      @NonNull TextView tvwBeforeDeptPriceCancel, @NonNull TextView tvwBeforeDeptPriceChanges,
      @NonNull TextView tvwDepartureBaggage, @NonNull TextView tvwDepartureBaggageFee,
      @NonNull TextView tvwPoliciesTitle, @NonNull TextView tvwReturnBaggage,
      @NonNull TextView tvwReturnBaggageFee) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // rejected every null lookup first.
    this.rootView = rootView;
    this.activityPolicies = activityPolicies;
    this.appBarPolicies = appBarPolicies;
    this.btnBack = btnBack;
    this.cardAfterDepCancel = cardAfterDepCancel;
    this.cardAfterDepChanges = cardAfterDepChanges;
    this.cardBeforeDepCancel = cardBeforeDepCancel;
    this.cardBeforeDepChanges = cardBeforeDepChanges;
    this.cardDepartureBaggage = cardDepartureBaggage;
    this.cardReturnBaggage = cardReturnBaggage;
    this.imgArrowDownCancellation1 = imgArrowDownCancellation1;
    this.imgArrowDownCancellation2 = imgArrowDownCancellation2;
    this.imgArrowDownCancellation3 = imgArrowDownCancellation3;
    this.imgArrowDownCancellation4 = imgArrowDownCancellation4;
    this.lineHorizontal = lineHorizontal;
    this.lineHorizontal2 = lineHorizontal2;
    this.lineHorizontal3 = lineHorizontal3;
    this.lineHorizontal4 = lineHorizontal4;
    this.lineHorizontal5 = lineHorizontal5;
    this.lineHorizontal6 = lineHorizontal6;
    this.relAfterDepCancel = relAfterDepCancel;
    this.relAfterDepChanges = relAfterDepChanges;
    this.relAfterDepartureCancelContent = relAfterDepartureCancelContent;
    this.relAfterDepartureChangesContent = relAfterDepartureChangesContent;
    this.relBaggagesFee = relBaggagesFee;
    this.relBeforeDepCancel = relBeforeDepCancel;
    this.relBeforeDepChanges = relBeforeDepChanges;
    this.relBeforeDepartureCancelContent = relBeforeDepartureCancelContent;
    this.relBeforeDepartureChangesContent = relBeforeDepartureChangesContent;
    this.relCancellations = relCancellations;
    this.relChanges = relChanges;
    this.tblDepartureBaggesFee = tblDepartureBaggesFee;
    this.tblReturnBaggagesFee = tblReturnBaggagesFee;
    this.toolbarPolicies = toolbarPolicies;
    this.tvwAfterDepartureCancel = tvwAfterDepartureCancel;
    this.tvwAfterDepartureCancelContent = tvwAfterDepartureCancelContent;
    this.tvwAfterDepartureChanges = tvwAfterDepartureChanges;
    this.tvwAfterDepartureChangesContent = tvwAfterDepartureChangesContent;
    this.tvwAfterDeptPriceCancel = tvwAfterDeptPriceCancel;
    this.tvwAfterDeptPriceChanges = tvwAfterDeptPriceChanges;
    this.tvwBeforeDepartureCancel = tvwBeforeDepartureCancel;
    this.tvwBeforeDepartureCancelContent = tvwBeforeDepartureCancelContent;
    this.tvwBeforeDepartureChanges = tvwBeforeDepartureChanges;
    this.tvwBeforeDepartureChangesContent = tvwBeforeDepartureChangesContent;
    this.tvwBeforeDeptPriceCancel = tvwBeforeDeptPriceCancel;
    this.tvwBeforeDeptPriceChanges = tvwBeforeDeptPriceChanges;
    this.tvwDepartureBaggage = tvwDepartureBaggage;
    this.tvwDepartureBaggageFee = tvwDepartureBaggageFee;
    this.tvwPoliciesTitle = tvwPoliciesTitle;
    this.tvwReturnBaggage = tvwReturnBaggage;
    this.tvwReturnBaggageFee = tvwReturnBaggageFee;
  }

  /**
   * Returns the stored root, the same instance on every call; no lookup or inflation happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For a view with no parent: it inflates with a null parent and no attach, so the returned root
   * has no parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly. With attachToParent false, parent may be null and is used only during
   * inflation.
   */
  @NonNull
  public static ActivityPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. When asked to attach,
    // LayoutInflater returns the parent rather than the layout root, and bind needs the layout
    // root. Passing parent still lets the inflater build layout params for the root that match the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_policies, parent, false);
    // Attaching happens here, after inflation, so the same root is returned either way; with
    // attachToParent true it ends up as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if a required id is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree, which can come from either inflate overload or be
   * inflated elsewhere. It returns a complete binding or throws; it never returns null or a partly
   * filled binding.
   */
  @NonNull
  public static ActivityPoliciesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error path below with its id.
    int id;
    // Labeled block: a break jumps past the return to the code after the block, which builds the
    // error. The block ends in a return, so reaching the throw always means some lookup failed.
    missingId: {
      // The cast assumes rootView is a RelativeLayout; any other view fails here with
      // ClassCastException, before any id is checked.
      RelativeLayout activityPolicies = (RelativeLayout) rootView;

      // id is set before each lookup so that, on a break, it still names the view that just
      // failed. Moving this assignment after the null check would make the error report the
      // previous view's id.
      id = R.id.appBarPolicies;
      // findChildViewById searches rootView's children and their descendants and returns null when
      // no view has this id. The result is cast to the variable's type, so a view that exists but
      // has the wrong class throws ClassCastException instead of taking the null path.
      AppBarLayout appBarPolicies = ViewBindings.findChildViewById(rootView, id);
      if (appBarPolicies == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first null. Example: if btnBack and
      // toolbarPolicies are both missing, btnBack is checked first, so only it is reported; once
      // it is restored, the next bind reports toolbarPolicies.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardAfterDepCancel;
      CardView cardAfterDepCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardAfterDepCancel == null) {
        break missingId;
      }

      id = R.id.cardAfterDepChanges;
      CardView cardAfterDepChanges = ViewBindings.findChildViewById(rootView, id);
      if (cardAfterDepChanges == null) {
        break missingId;
      }

      id = R.id.cardBeforeDepCancel;
      CardView cardBeforeDepCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardBeforeDepCancel == null) {
        break missingId;
      }

      id = R.id.cardBeforeDepChanges;
      CardView cardBeforeDepChanges = ViewBindings.findChildViewById(rootView, id);
      if (cardBeforeDepChanges == null) {
        break missingId;
      }

      id = R.id.cardDepartureBaggage;
      CardView cardDepartureBaggage = ViewBindings.findChildViewById(rootView, id);
      if (cardDepartureBaggage == null) {
        break missingId;
      }

      id = R.id.cardReturnBaggage;
      CardView cardReturnBaggage = ViewBindings.findChildViewById(rootView, id);
      if (cardReturnBaggage == null) {
        break missingId;
      }

      // Every remaining id follows the same pattern: set id, look it up, break on null. Adding a
      // view means adding a block like this one, a field, a constructor parameter and an argument
      // in the call below, all in matching positions.
      id = R.id.imgArrowDownCancellation1;
      ImageView imgArrowDownCancellation1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDownCancellation1 == null) {
        break missingId;
      }

      id = R.id.imgArrowDownCancellation2;
      ImageView imgArrowDownCancellation2 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDownCancellation2 == null) {
        break missingId;
      }

      id = R.id.imgArrowDownCancellation3;
      ImageView imgArrowDownCancellation3 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDownCancellation3 == null) {
        break missingId;
      }

      id = R.id.imgArrowDownCancellation4;
      ImageView imgArrowDownCancellation4 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDownCancellation4 == null) {
        break missingId;
      }

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.lineHorizontal2;
      View lineHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal2 == null) {
        break missingId;
      }

      id = R.id.lineHorizontal3;
      View lineHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal3 == null) {
        break missingId;
      }

      id = R.id.lineHorizontal4;
      View lineHorizontal4 = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal4 == null) {
        break missingId;
      }

      id = R.id.lineHorizontal5;
      View lineHorizontal5 = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal5 == null) {
        break missingId;
      }

      id = R.id.lineHorizontal6;
      View lineHorizontal6 = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal6 == null) {
        break missingId;
      }

      id = R.id.relAfterDepCancel;
      RelativeLayout relAfterDepCancel = ViewBindings.findChildViewById(rootView, id);
      if (relAfterDepCancel == null) {
        break missingId;
      }

      id = R.id.relAfterDepChanges;
      RelativeLayout relAfterDepChanges = ViewBindings.findChildViewById(rootView, id);
      if (relAfterDepChanges == null) {
        break missingId;
      }

      id = R.id.relAfterDepartureCancelContent;
      RelativeLayout relAfterDepartureCancelContent = ViewBindings.findChildViewById(rootView, id);
      if (relAfterDepartureCancelContent == null) {
        break missingId;
      }

      id = R.id.relAfterDepartureChangesContent;
      RelativeLayout relAfterDepartureChangesContent = ViewBindings.findChildViewById(rootView, id);
      if (relAfterDepartureChangesContent == null) {
        break missingId;
      }

      id = R.id.relBaggagesFee;
      RelativeLayout relBaggagesFee = ViewBindings.findChildViewById(rootView, id);
      if (relBaggagesFee == null) {
        break missingId;
      }

      id = R.id.relBeforeDepCancel;
      RelativeLayout relBeforeDepCancel = ViewBindings.findChildViewById(rootView, id);
      if (relBeforeDepCancel == null) {
        break missingId;
      }

      id = R.id.relBeforeDepChanges;
      RelativeLayout relBeforeDepChanges = ViewBindings.findChildViewById(rootView, id);
      if (relBeforeDepChanges == null) {
        break missingId;
      }

      id = R.id.relBeforeDepartureCancelContent;
      RelativeLayout relBeforeDepartureCancelContent = ViewBindings.findChildViewById(rootView, id);
      if (relBeforeDepartureCancelContent == null) {
        break missingId;
      }

      id = R.id.relBeforeDepartureChangesContent;
      RelativeLayout relBeforeDepartureChangesContent = ViewBindings.findChildViewById(rootView, id);
      if (relBeforeDepartureChangesContent == null) {
        break missingId;
      }

      id = R.id.relCancellations;
      RelativeLayout relCancellations = ViewBindings.findChildViewById(rootView, id);
      if (relCancellations == null) {
        break missingId;
      }

      id = R.id.relChanges;
      RelativeLayout relChanges = ViewBindings.findChildViewById(rootView, id);
      if (relChanges == null) {
        break missingId;
      }

      id = R.id.tblDepartureBaggesFee;
      TableLayout tblDepartureBaggesFee = ViewBindings.findChildViewById(rootView, id);
      if (tblDepartureBaggesFee == null) {
        break missingId;
      }

      id = R.id.tblReturnBaggagesFee;
      TableLayout tblReturnBaggagesFee = ViewBindings.findChildViewById(rootView, id);
      if (tblReturnBaggagesFee == null) {
        break missingId;
      }

      id = R.id.toolbarPolicies;
      Toolbar toolbarPolicies = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPolicies == null) {
        break missingId;
      }

      id = R.id.tvwAfterDepartureCancel;
      TextView tvwAfterDepartureCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAfterDepartureCancel == null) {
        break missingId;
      }

      id = R.id.tvwAfterDepartureCancelContent;
      TextView tvwAfterDepartureCancelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwAfterDepartureCancelContent == null) {
        break missingId;
      }

      id = R.id.tvwAfterDepartureChanges;
      TextView tvwAfterDepartureChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvwAfterDepartureChanges == null) {
        break missingId;
      }

      id = R.id.tvwAfterDepartureChangesContent;
      TextView tvwAfterDepartureChangesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwAfterDepartureChangesContent == null) {
        break missingId;
      }

      id = R.id.tvwAfterDeptPriceCancel;
      TextView tvwAfterDeptPriceCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAfterDeptPriceCancel == null) {
        break missingId;
      }

      id = R.id.tvwAfterDeptPriceChanges;
      TextView tvwAfterDeptPriceChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvwAfterDeptPriceChanges == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDepartureCancel;
      TextView tvwBeforeDepartureCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBeforeDepartureCancel == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDepartureCancelContent;
      TextView tvwBeforeDepartureCancelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwBeforeDepartureCancelContent == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDepartureChanges;
      TextView tvwBeforeDepartureChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvwBeforeDepartureChanges == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDepartureChangesContent;
      TextView tvwBeforeDepartureChangesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwBeforeDepartureChangesContent == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDeptPriceCancel;
      TextView tvwBeforeDeptPriceCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBeforeDeptPriceCancel == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDeptPriceChanges;
      TextView tvwBeforeDeptPriceChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvwBeforeDeptPriceChanges == null) {
        break missingId;
      }

      id = R.id.tvwDepartureBaggage;
      TextView tvwDepartureBaggage = ViewBindings.findChildViewById(rootView, id);
      if (tvwDepartureBaggage == null) {
        break missingId;
      }

      id = R.id.tvwDepartureBaggageFee;
      TextView tvwDepartureBaggageFee = ViewBindings.findChildViewById(rootView, id);
      if (tvwDepartureBaggageFee == null) {
        break missingId;
      }

      id = R.id.tvwPoliciesTitle;
      TextView tvwPoliciesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwPoliciesTitle == null) {
        break missingId;
      }

      id = R.id.tvwReturnBaggage;
      TextView tvwReturnBaggage = ViewBindings.findChildViewById(rootView, id);
      if (tvwReturnBaggage == null) {
        break missingId;
      }

      // This is the last check; once it passes, every local is non-null and the constructor call
      // below cannot receive a null.
      id = R.id.tvwReturnBaggageFee;
      TextView tvwReturnBaggageFee = ViewBindings.findChildViewById(rootView, id);
      if (tvwReturnBaggageFee == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. rootView is
      // cast again for the root parameter, which is why rootView and activityPolicies end up as
      // the same object.
      return new ActivityPoliciesBinding((RelativeLayout) rootView, activityPolicies, appBarPolicies,
          btnBack, cardAfterDepCancel, cardAfterDepChanges, cardBeforeDepCancel, cardBeforeDepChanges,
          cardDepartureBaggage, cardReturnBaggage, imgArrowDownCancellation1,
          imgArrowDownCancellation2, imgArrowDownCancellation3, imgArrowDownCancellation4,
          lineHorizontal, lineHorizontal2, lineHorizontal3, lineHorizontal4, lineHorizontal5,
          lineHorizontal6, relAfterDepCancel, relAfterDepChanges, relAfterDepartureCancelContent,
          relAfterDepartureChangesContent, relBaggagesFee, relBeforeDepCancel, relBeforeDepChanges,
          relBeforeDepartureCancelContent, relBeforeDepartureChangesContent, relCancellations,
          relChanges, tblDepartureBaggesFee, tblReturnBaggagesFee, toolbarPolicies,
          tvwAfterDepartureCancel, tvwAfterDepartureCancelContent, tvwAfterDepartureChanges,
          tvwAfterDepartureChangesContent, tvwAfterDeptPriceCancel, tvwAfterDeptPriceChanges,
          tvwBeforeDepartureCancel, tvwBeforeDepartureCancelContent, tvwBeforeDepartureChanges,
          tvwBeforeDepartureChangesContent, tvwBeforeDeptPriceCancel, tvwBeforeDeptPriceChanges,
          tvwDepartureBaggage, tvwDepartureBaggageFee, tvwPoliciesTitle, tvwReturnBaggage,
          tvwReturnBaggageFee);
    }
    // The id here always comes from the R constants above, so the name resolves. getResourceName
    // gives "package:type/entry", so a missing back button reads "Missing required view with ID:
    // com.syribex.flyakeed:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller holding a returned binding never needs null
    // checks on its fields. Only the first missing id is named, even if later ones are missing
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
