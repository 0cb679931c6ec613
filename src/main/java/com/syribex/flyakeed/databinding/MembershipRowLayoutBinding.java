/*
 * Binds membership_row_layout, a LinearLayout root with nine required descendants: an ImageButton,
 * a CardView, an ImageView, a plain View, a RelativeLayout, a Material TextInputLayout, two
 * TextViews and an EditText. Both inflate overloads pass through bind. bind searches the
 * descendants in field order and constructs the binding only when all nine are present. The first
 * missing one aborts with its resource name.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

public final class MembershipRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRemoveMembership;

  @NonNull
  public final CardView cardMembership;

  @NonNull
  public final ImageView imgFlagMem;

  /**
   * Typed as plain View, so any widget class carrying the mLine id satisfies the lookup.
   */
  @NonNull
  public final View mLine;

  @NonNull
  public final RelativeLayout relAirlineMembership;

  /**
   * Material TextInputLayout. txtMemNo is looked up separately by its own id rather than reached
   * through this field.
   */
  @NonNull
  public final TextInputLayout tlMembershipNo;

  @NonNull
  public final TextView tvwMemCount;

  @NonNull
  public final TextView tvwMemName;

  @NonNull
  public final EditText txtMemNo;

  /**
   * Private, so only bind creates instances, and only after every argument has passed its null
   * check.
   */
  private MembershipRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnRemoveMembership, @NonNull CardView cardMembership,
      @NonNull ImageView imgFlagMem, @NonNull View mLine,
      @NonNull RelativeLayout relAirlineMembership, @NonNull TextInputLayout tlMembershipNo,
      @NonNull TextView tvwMemCount, @NonNull TextView tvwMemName, @NonNull EditText txtMemNo) {
    this.rootView = rootView;
    this.btnRemoveMembership = btnRemoveMembership;
    this.cardMembership = cardMembership;
    this.imgFlagMem = imgFlagMem;
    this.mLine = mLine;
    this.relAirlineMembership = relAirlineMembership;
    this.tlMembershipNo = tlMembershipNo;
    this.tvwMemCount = tvwMemCount;
    this.tvwMemName = tvwMemName;
    this.txtMemNo = txtMemNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the LinearLayout root is returned. attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.membership_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipRowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnRemoveMembership;
      ImageButton btnRemoveMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveMembership == null) {
        break missingId;
      }

      id = R.id.cardMembership;
      CardView cardMembership = ViewBindings.findChildViewById(rootView, id);
      if (cardMembership == null) {
        break missingId;
      }

      id = R.id.imgFlagMem;
      ImageView imgFlagMem = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagMem == null) {
        break missingId;
      }

      id = R.id.mLine;
      // A lookup typed as View can fail only when the id is absent, never because of the view's
      // class.
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.relAirlineMembership;
      RelativeLayout relAirlineMembership = ViewBindings.findChildViewById(rootView, id);
      if (relAirlineMembership == null) {
        break missingId;
      }

      id = R.id.tlMembershipNo;
      // The generic lookup casts to TextInputLayout at assignment, so a different view class under
      // this id throws ClassCastException instead of reporting a missing id.
      TextInputLayout tlMembershipNo = ViewBindings.findChildViewById(rootView, id);
      if (tlMembershipNo == null) {
        break missingId;
      }

      id = R.id.tvwMemCount;
      TextView tvwMemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwMemCount == null) {
        break missingId;
      }

      id = R.id.tvwMemName;
      TextView tvwMemName = ViewBindings.findChildViewById(rootView, id);
      if (tvwMemName == null) {
        break missingId;
      }

      id = R.id.txtMemNo;
      // Last check. Getting past it means all nine descendants were found.
      EditText txtMemNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMemNo == null) {
        break missingId;
      }

      // The LinearLayout cast runs only now, so a root of another class fails after all nine
      // lookups succeed.
      return new MembershipRowLayoutBinding((LinearLayout) rootView, btnRemoveMembership,
          cardMembership, imgFlagMem, mLine, relAirlineMembership, tlMembershipNo, tvwMemCount,
          tvwMemName, txtMemNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
