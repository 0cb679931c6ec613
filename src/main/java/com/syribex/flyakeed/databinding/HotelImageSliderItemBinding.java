/*
 * Binds the hotel_image_slider_item layout, a ConstraintLayout root holding a plain ImageView
 * named image and a TouchImageView named imageZoomable. inflate builds the tree and passes it to
 * bind, which looks up both views by id. If either is absent, bind throws with the missing id's
 * name, so a returned binding always has both.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;
import com.ortiz.touchview.TouchImageView;

public final class HotelImageSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TouchImageView imageZoomable;

  private HotelImageSliderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TouchImageView imageZoomable) {
    this.rootView = rootView;
    this.image = image;
    this.imageZoomable = imageZoomable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always receives the inflated root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.hotel_image_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelImageSliderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageZoomable;
      // This lookup runs after the one for image, so when both views are missing the error names
      // image.
      TouchImageView imageZoomable = ViewBindings.findChildViewById(rootView, id);
      if (imageZoomable == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HotelImageSliderItemBinding((ConstraintLayout) rootView, image, imageZoomable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
