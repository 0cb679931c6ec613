/*
 * Binds a benefits row layout, holding its RelativeLayout root together with a check image and
 * title and subtitle text views. inflate creates the row from its layout resource and passes it to
 * bind. bind resolves the image, then the subtitle, then the title. It returns a holder only when
 * all three are found, and otherwise throws naming the first missing id.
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

public final class HawksBenefitsLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck1;

  @NonNull
  public final TextView tvwBenefitSubTitle;

  @NonNull
  public final TextView tvwBenefitTitle;

  private HawksBenefitsLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheck1, @NonNull TextView tvwBenefitSubTitle,
      @NonNull TextView tvwBenefitTitle) {
    this.rootView = rootView;
    this.imgCheck1 = imgCheck1;
    this.tvwBenefitSubTitle = tvwBenefitSubTitle;
    this.tvwBenefitTitle = tvwBenefitTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HawksBenefitsLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is returned detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HawksBenefitsLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; when attachToParent is true, the row is added to
    // it next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.hawks_benefits_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HawksBenefitsLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks to the throw with id set to that step's id. For example, if
    // only the title is missing, the image and subtitle lookups succeed, id becomes the title id,
    // and the message names the title.
    missingId: {
      id = R.id.imgCheck1;
      ImageView imgCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck1 == null) {
        break missingId;
      }

      id = R.id.tvwBenefitSubTitle;
      TextView tvwBenefitSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwBenefitSubTitle == null) {
        break missingId;
      }

      id = R.id.tvwBenefitTitle;
      TextView tvwBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwBenefitTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and another root type throws ClassCastException here.
      return new HawksBenefitsLayoutRowBinding((RelativeLayout) rootView, imgCheck1,
          tvwBenefitSubTitle, tvwBenefitTitle);
    }
    // getResourceName gives the full resource name of the failing id, so the missing view can be
    // found from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
