/*
 * Holds typed references to the four views of the R.layout.activity_bank_layout_row layout, plus
 * its RelativeLayout root. inflate inflates that layout without attaching, optionally adds it to
 * the parent, and passes the root to bind. bind looks up each view under the root and throws a
 * NullPointerException naming the first missing ID.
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

public final class ActivityBankLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final ImageView imgBankSelect;

  /**
   * Found by ID under the root, so it is a descendant view and never the root itself, unlike
   * activityBankDetails in ActivityBankDetailsBinding.
   */
  @NonNull
  public final RelativeLayout relBankSelection;

  @NonNull
  public final TextView tvwBankSelect;

  private ActivityBankLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBankLogo, @NonNull ImageView imgBankSelect,
      @NonNull RelativeLayout relBankSelection, @NonNull TextView tvwBankSelect) {
    this.rootView = rootView;
    this.imgBankLogo = imgBankLogo;
    this.imgBankSelect = imgBankSelect;
    this.relBankSelection = relBankSelection;
    this.tvwBankSelect = tvwBankSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_layout_row, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankLayoutRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgBankLogo;
      ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.imgBankSelect;
      ImageView imgBankSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgBankSelect == null) {
        break missingId;
      }

      id = R.id.relBankSelection;
      RelativeLayout relBankSelection = ViewBindings.findChildViewById(rootView, id);
      if (relBankSelection == null) {
        break missingId;
      }

      id = R.id.tvwBankSelect;
      TextView tvwBankSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvwBankSelect == null) {
        break missingId;
      }

      // Unlike the details binding, this root is cast to RelativeLayout only after all four
      // lookups succeed, so a root of the wrong class surfaces as a ClassCastException here.
      return new ActivityBankLayoutRowBinding((RelativeLayout) rootView, imgBankLogo, imgBankSelect,
          relBankSelection, tvwBankSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the ID of the lookup that broke out, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
