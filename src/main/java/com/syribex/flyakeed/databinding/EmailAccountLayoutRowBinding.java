/*
 * Binds the views of email_account_layout_row to final fields: an ImageButton, a Button, an image,
 * a View named line3, the row container and an email label. inflate builds the layout and passes
 * the tree to bind. Unlike the other children, relEmailAccount is not looked up; bind takes the
 * root itself for it, so that field and getRoot return the same RelativeLayout. The other five
 * children are found by ID, and the first one missing ends bind with a NullPointerException naming
 * it.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class EmailAccountLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageButton, not a Button, so the lookup for this ID is typed to ImageButton and a mismatch
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ImageButton btnChangePrimaryEmail;

  @NonNull
  public final Button btnEmailStatusLabel;

  @NonNull
  public final ImageView imgCircleCheck;

  @NonNull
  public final View line3;

  /**
   * The same object as rootView, set from the root in bind rather than found among its children.
   */
  @NonNull
  public final RelativeLayout relEmailAccount;

  @NonNull
  public final TextView tvwEmailAccount;

  /**
   * Private; bind passes the root twice, once as rootView and once as relEmailAccount.
   */
  private EmailAccountLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnChangePrimaryEmail, @NonNull Button btnEmailStatusLabel,
      @NonNull ImageView imgCircleCheck, @NonNull View line3,
      @NonNull RelativeLayout relEmailAccount, @NonNull TextView tvwEmailAccount) {
    this.rootView = rootView;
    this.btnChangePrimaryEmail = btnChangePrimaryEmail;
    this.btnEmailStatusLabel = btnEmailStatusLabel;
    this.imgCircleCheck = imgCircleCheck;
    this.line3 = line3;
    this.relEmailAccount = relEmailAccount;
    this.tvwEmailAccount = tvwEmailAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAccountLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root gets no parent LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAccountLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root; attaching to parent is done
    // separately.
    View root = inflater.inflate(R.layout.email_account_layout_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAccountLayoutRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    // For example, if line3 is missing, id is R.id.line3 at the break, and both the root
    // assignment and the tvwEmailAccount lookup after it are skipped.
    missingId: {
      id = R.id.btnChangePrimaryEmail;
      ImageButton btnChangePrimaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePrimaryEmail == null) {
        break missingId;
      }

      id = R.id.btnEmailStatusLabel;
      Button btnEmailStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailStatusLabel == null) {
        break missingId;
      }

      id = R.id.imgCircleCheck;
      ImageView imgCircleCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleCheck == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // No lookup and no null check here, and id is left unchanged, because the root is used
      // directly; a rootView that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout relEmailAccount = (RelativeLayout) rootView;

      id = R.id.tvwEmailAccount;
      TextView tvwEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvwEmailAccount == null) {
        break missingId;
      }

      // Reached only after the five lookups succeeded; the root appears both as rootView and,
      // already cast, as relEmailAccount.
      return new EmailAccountLayoutRowBinding((RelativeLayout) rootView, btnChangePrimaryEmail,
          btnEmailStatusLabel, imgCircleCheck, line3, relEmailAccount, tvwEmailAccount);
    }
    // The message names whichever of the five looked-up IDs failed; relEmailAccount can never be
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
