/*
 * Holds typed references into the change email layout, activity_change_email. inflate loads it and
 * hands the root to bind, which checks each required child in a fixed order. bind then either
 * returns the filled holder or throws NullPointerException with the resource name of the first
 * absent id. Fields are final and set once by the private constructor, so a holder always refers
 * to the views found at bind time.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed as activityChangeEmail, so both names refer to one
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityChangeEmail;

  @NonNull
  public final AppBarLayout appBarChangeEmail;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnUpdateEmail;

  @NonNull
  public final CardView cardEmail;

  @NonNull
  public final RelativeLayout relChangeEmail;

  /**
   * tlChangeEmail and txtEmailToChange are looked up separately, each by its own id under the
   * root, so both ids must be present in the layout.
   */
  @NonNull
  public final TextInputLayout tlChangeEmail;

  @NonNull
  public final Toolbar toolbarChangeEmail;

  @NonNull
  public final TextView tvwChangeEmailTitle;

  @NonNull
  public final EditText txtEmailToChange;

  @NonNull
  public final View vwBackground;

  /**
   * Private and unchecked: bind has already rejected every null, so callers reach it only through
   * bind.
   */
  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChangeEmail, @NonNull AppBarLayout appBarChangeEmail,
      @NonNull ImageButton btnBack, @NonNull Button btnUpdateEmail, @NonNull CardView cardEmail,
      @NonNull RelativeLayout relChangeEmail, @NonNull TextInputLayout tlChangeEmail,
      @NonNull Toolbar toolbarChangeEmail, @NonNull TextView tvwChangeEmailTitle,
      @NonNull EditText txtEmailToChange, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityChangeEmail = activityChangeEmail;
    this.appBarChangeEmail = appBarChangeEmail;
    this.btnBack = btnBack;
    this.btnUpdateEmail = btnUpdateEmail;
    this.cardEmail = cardEmail;
    this.relChangeEmail = relChangeEmail;
    this.tlChangeEmail = tlChangeEmail;
    this.toolbarChangeEmail = toolbarChangeEmail;
    this.tvwChangeEmailTitle = tvwChangeEmailTitle;
    this.txtEmailToChange = txtEmailToChange;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching, if requested, is done by addView below, before bind
    // checks the children.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Every break comes right after id is set, so the code after the block always reports the id
    // whose lookup just failed.
    missingId: {
      // A root that is not a LinearLayout ends here with ClassCastException instead of the
      // missing-view message.
      LinearLayout activityChangeEmail = (LinearLayout) rootView;

      id = R.id.appBarChangeEmail;
      AppBarLayout appBarChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (appBarChangeEmail == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpdateEmail;
      Button btnUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateEmail == null) {
        break missingId;
      }

      id = R.id.cardEmail;
      CardView cardEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardEmail == null) {
        break missingId;
      }

      id = R.id.relChangeEmail;
      RelativeLayout relChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (relChangeEmail == null) {
        break missingId;
      }

      id = R.id.tlChangeEmail;
      TextInputLayout tlChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlChangeEmail == null) {
        break missingId;
      }

      id = R.id.toolbarChangeEmail;
      Toolbar toolbarChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChangeEmail == null) {
        break missingId;
      }

      id = R.id.tvwChangeEmailTitle;
      TextView tvwChangeEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwChangeEmailTitle == null) {
        break missingId;
      }

      // The typed assignment casts the found view, so a view that is not an EditText under this id
      // throws ClassCastException here.
      id = R.id.txtEmailToChange;
      EditText txtEmailToChange = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailToChange == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, activityChangeEmail,
          appBarChangeEmail, btnBack, btnUpdateEmail, cardEmail, relChangeEmail, tlChangeEmail,
          toolbarChangeEmail, tvwChangeEmailTitle, txtEmailToChange, vwBackground);
    }
    // For a missing cardEmail the message ends in the package:id/cardEmail name returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
