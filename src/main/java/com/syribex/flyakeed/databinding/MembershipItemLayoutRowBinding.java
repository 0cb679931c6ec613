/*
 * Binds membership_item_layout_row, a RelativeLayout row with an ImageView child and a TextView
 * child. The root doubles as relativeLayoutMain, taken by cast rather than by lookup, so that
 * field and getRoot() return the same view. bind checks imgCheckBox, then tvwMemName, and throws
 * naming whichever is missing first.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class MembershipItemLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheckBox;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwMemName;

  private MembershipItemLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheckBox, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull TextView tvwMemName) {
    this.rootView = rootView;
    this.imgCheckBox = imgCheckBox;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwMemName = tvwMemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipItemLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipItemLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.membership_item_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipItemLayoutRowBinding bind(@NonNull View rootView) {
    // Holds the id being searched when a lookup fails. The missingId block is left by break with
    // that value still set, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.imgCheckBox;
      ImageView imgCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckBox == null) {
        break missingId;
      }

      // No id is assigned for this step. If the root is of the wrong class, this line throws
      // ClassCastException after imgCheckBox has been found but before tvwMemName is searched.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.tvwMemName;
      TextView tvwMemName = ViewBindings.findChildViewById(rootView, id);
      if (tvwMemName == null) {
        break missingId;
      }

      return new MembershipItemLayoutRowBinding((RelativeLayout) rootView, imgCheckBox,
          relativeLayoutMain, tvwMemName);
    }
    // Reached only through a break. For example, when the ImageView is found but the TextView is
    // not, id is R.id.tvwMemName, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
