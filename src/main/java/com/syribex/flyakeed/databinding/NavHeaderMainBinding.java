/*
 * Binds the navigation header layout to typed fields: a RelativeLayout root holding a
 * RoundedImageView and two TextViews. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first missing one, so a returned binding has every field set.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgUserIcon;

  @NonNull
  public final TextView tvwUserEmail;

  @NonNull
  public final TextView tvwUserFullName;

  /**
   * Private; only bind calls it, after each child lookup has returned non-null.
   */
  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgUserIcon, @NonNull TextView tvwUserEmail,
      @NonNull TextView tvwUserFullName) {
    this.rootView = rootView;
    this.imgUserIcon = imgUserIcon;
    this.tvwUserEmail = tvwUserEmail;
    this.tvwUserFullName = tvwUserFullName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break jumps to the throw with id still set to the lookup that failed; e.g. a missing
    // tvwUserEmail is reported even though imgUserIcon was found.
    missingId: {
      id = R.id.imgUserIcon;
      RoundedImageView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.tvwUserEmail;
      TextView tvwUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserEmail == null) {
        break missingId;
      }

      id = R.id.tvwUserFullName;
      TextView tvwUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserFullName == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a RelativeLayout fails here with
      // ClassCastException after all three lookups succeeded.
      return new NavHeaderMainBinding((RelativeLayout) rootView, imgUserIcon, tvwUserEmail,
          tvwUserFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
