/*
 * Gives typed access to the status image and text of one company-policy row. The inflate overloads
 * build the row from R.layout.activity_company_policies_layout_row and pass its root to bind,
 * which looks up both children and throws a NullPointerException naming the first ID not found. An
 * instance therefore always holds both views.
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

public final class ActivityCompanyPoliciesLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPolicyStatus;

  @NonNull
  public final TextView tvwPolicyText;

  private ActivityCompanyPoliciesLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPolicyStatus, @NonNull TextView tvwPolicyText) {
    this.rootView = rootView;
    this.imgPolicyStatus = imgPolicyStatus;
    this.tvwPolicyText = tvwPolicyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyPoliciesLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyPoliciesLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the check below so that bind always gets the row's own root, not parent.
    View root = inflater.inflate(R.layout.activity_company_policies_layout_row, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyPoliciesLayoutRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and leads to the throw; id then still names the
    // failed lookup.
    missingId: {
      id = R.id.imgPolicyStatus;
      ImageView imgPolicyStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPolicyStatus == null) {
        break missingId;
      }

      id = R.id.tvwPolicyText;
      TextView tvwPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvwPolicyText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ActivityCompanyPoliciesLayoutRowBinding((RelativeLayout) rootView, imgPolicyStatus,
          tvwPolicyText);
    }
    // Converts the ID that failed into its resource name so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
