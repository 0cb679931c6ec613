/*
 * Binds the user account screen layout R.layout.activity_user_account. It gives direct references
 * to the app bar, toolbar, back and edit buttons, the full name, mobile and email cards and rows,
 * and their text views. inflate builds the view tree and hands the root to bind. bind casts the
 * root, then looks up twenty-two children one after another by ID. Only when all are found does it
 * call the private constructor, so every public field stays non-null for the life of the binding;
 * otherwise a NullPointerException names the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityUserAccountBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts the root to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * looking it up among the children.
   */
  @NonNull
  public final RelativeLayout activityUserAccount;

  @NonNull
  public final AppBarLayout appBarUserAccount;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnChangePrimaryEmail;

  @NonNull
  public final ImageButton btnEditContactNo;

  @NonNull
  public final ImageButton btnEditFullName;

  @NonNull
  public final CardView cardFullName;

  @NonNull
  public final CardView cardMobile;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final RelativeLayout relContactUser;

  @NonNull
  public final RelativeLayout relEmails;

  @NonNull
  public final RelativeLayout relFullName;

  @NonNull
  public final RelativeLayout relMobileNo;

  @NonNull
  public final Toolbar toolbarUserAccount;

  @NonNull
  public final TextView tvwEmailAccount;

  @NonNull
  public final TextView tvwEmailLabel;

  @NonNull
  public final TextView tvwFullName;

  @NonNull
  public final TextView tvwFullNameLabel;

  @NonNull
  public final TextView tvwMobileCode;

  @NonNull
  public final TextView tvwMobileNumber;

  @NonNull
  public final TextView tvwMobileNumberLabel;

  @NonNull
  public final TextView tvwUserAccountTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vwBackground;

  /**
   * Arguments are assigned by position. Many neighbours share a type, such as the eight TextViews,
   * so two swapped arguments would still compile but bind the wrong views to the fields.
   */
  private ActivityUserAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityUserAccount, @NonNull AppBarLayout appBarUserAccount,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnChangePrimaryEmail,
      @NonNull ImageButton btnEditContactNo, @NonNull ImageButton btnEditFullName,
      @NonNull CardView cardFullName, @NonNull CardView cardMobile, @NonNull CardView cardUser,
      @NonNull RelativeLayout relContactUser, @NonNull RelativeLayout relEmails,
      @NonNull RelativeLayout relFullName, @NonNull RelativeLayout relMobileNo,
      @NonNull Toolbar toolbarUserAccount, @NonNull TextView tvwEmailAccount,
      @NonNull TextView tvwEmailLabel, @NonNull TextView tvwFullName,
      @NonNull TextView tvwFullNameLabel, @NonNull TextView tvwMobileCode,
      @NonNull TextView tvwMobileNumber, @NonNull TextView tvwMobileNumberLabel,
      @NonNull TextView tvwUserAccountTitle, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityUserAccount = activityUserAccount;
    this.appBarUserAccount = appBarUserAccount;
    this.btnBack = btnBack;
    this.btnChangePrimaryEmail = btnChangePrimaryEmail;
    this.btnEditContactNo = btnEditContactNo;
    this.btnEditFullName = btnEditFullName;
    this.cardFullName = cardFullName;
    this.cardMobile = cardMobile;
    this.cardUser = cardUser;
    this.relContactUser = relContactUser;
    this.relEmails = relEmails;
    this.relFullName = relFullName;
    this.relMobileNo = relMobileNo;
    this.toolbarUserAccount = toolbarUserAccount;
    this.tvwEmailAccount = tvwEmailAccount;
    this.tvwEmailLabel = tvwEmailLabel;
    this.tvwFullName = tvwFullName;
    this.tvwFullNameLabel = tvwFullNameLabel;
    this.tvwMobileCode = tvwMobileCode;
    this.tvwMobileNumber = tvwMobileNumber;
    this.tvwMobileNumberLabel = tvwMobileNumberLabel;
    this.tvwUserAccountTitle = tvwUserAccountTitle;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. The
    // optional parent only supplies layout params, and attachment is handled separately below.
    View root = inflater.inflate(R.layout.activity_user_account, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its ID in id before the null test. After a break, id therefore names the
    // first missing view, and lookups after it are not tried.
    missingId: {
      // Cast first, so a root that is not a RelativeLayout throws ClassCastException before any
      // child lookup.
      RelativeLayout activityUserAccount = (RelativeLayout) rootView;

      id = R.id.appBarUserAccount;
      // findChildViewById returns null when no descendant of the root has this ID. If the view
      // with this ID is of another class, the assignment throws ClassCastException.
      AppBarLayout appBarUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (appBarUserAccount == null) {
        break missingId;
      }

      // The transactions screen binding uses the same ID. Each binding searches only its own view
      // tree, so the two lookups do not interfere.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangePrimaryEmail;
      ImageButton btnChangePrimaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePrimaryEmail == null) {
        break missingId;
      }

      id = R.id.btnEditContactNo;
      ImageButton btnEditContactNo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditContactNo == null) {
        break missingId;
      }

      id = R.id.btnEditFullName;
      ImageButton btnEditFullName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditFullName == null) {
        break missingId;
      }

      id = R.id.cardFullName;
      CardView cardFullName = ViewBindings.findChildViewById(rootView, id);
      if (cardFullName == null) {
        break missingId;
      }

      id = R.id.cardMobile;
      CardView cardMobile = ViewBindings.findChildViewById(rootView, id);
      if (cardMobile == null) {
        break missingId;
      }

      id = R.id.cardUser;
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.relContactUser;
      RelativeLayout relContactUser = ViewBindings.findChildViewById(rootView, id);
      if (relContactUser == null) {
        break missingId;
      }

      id = R.id.relEmails;
      RelativeLayout relEmails = ViewBindings.findChildViewById(rootView, id);
      if (relEmails == null) {
        break missingId;
      }

      id = R.id.relFullName;
      RelativeLayout relFullName = ViewBindings.findChildViewById(rootView, id);
      if (relFullName == null) {
        break missingId;
      }

      id = R.id.relMobileNo;
      RelativeLayout relMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (relMobileNo == null) {
        break missingId;
      }

      id = R.id.toolbarUserAccount;
      Toolbar toolbarUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUserAccount == null) {
        break missingId;
      }

      id = R.id.tvwEmailAccount;
      TextView tvwEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvwEmailAccount == null) {
        break missingId;
      }

      id = R.id.tvwEmailLabel;
      TextView tvwEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvwFullName;
      TextView tvwFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvwFullName == null) {
        break missingId;
      }

      id = R.id.tvwFullNameLabel;
      TextView tvwFullNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFullNameLabel == null) {
        break missingId;
      }

      id = R.id.tvwMobileCode;
      TextView tvwMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwMobileCode == null) {
        break missingId;
      }

      id = R.id.tvwMobileNumber;
      TextView tvwMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvwMobileNumberLabel;
      TextView tvwMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvwUserAccountTitle;
      TextView tvwUserAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserAccountTitle == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, all twenty-two children are non-null and the constructor
      // below runs.
      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter list. rootView and
      // activityUserAccount are passed as the same object.
      return new ActivityUserAccountBinding((RelativeLayout) rootView, activityUserAccount,
          appBarUserAccount, btnBack, btnChangePrimaryEmail, btnEditContactNo, btnEditFullName,
          cardFullName, cardMobile, cardUser, relContactUser, relEmails, relFullName, relMobileNo,
          toolbarUserAccount, tvwEmailAccount, tvwEmailLabel, tvwFullName, tvwFullNameLabel,
          tvwMobileCode, tvwMobileNumber, tvwMobileNumberLabel, tvwUserAccountTitle, vwBackground);
    }
    // Converts the failing ID to its resource name, e.g. "com.syribex.flyakeed:id/tvwMobileCode"
    // if that text view was missing, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
