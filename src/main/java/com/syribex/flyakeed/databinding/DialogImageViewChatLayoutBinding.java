/*
 * Binds the chat image dialog layout, exposing a PhotoView and a nested RelativeLayout under a
 * RelativeLayout root. inflate builds the views and passes the root to bind. bind checks both
 * children in order and wraps them with the root, or throws a NullPointerException carrying the
 * resource name of the first child it did not find.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.syribex.flyakeed.R;

/**
 * @noinspection unchecked
 */
public final class DialogImageViewChatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoViewChat;

  /**
   * This is a second RelativeLayout nested under the root. It is a different view from rootView
   * even though both have the same type.
   */
  @NonNull
  public final RelativeLayout relImageLoading;

  private DialogImageViewChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView photoViewChat, @NonNull RelativeLayout relImageLoading) {
    this.rootView = rootView;
    this.photoViewChat = photoViewChat;
    this.relImageLoading = relImageLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageViewChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageViewChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToParent is false. Attaching is done
    // separately below, so bind never receives the parent by mistake.
    View root = inflater.inflate(R.layout.dialog_image_view_chat_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageViewChatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If photoViewChat is absent, the break leaves id as R.id.photoViewChat. relImageLoading is
    // then never looked up, and the message names photoViewChat.
    missingId: {
      id = R.id.photoViewChat;
      PhotoView photoViewChat = ViewBindings.findChildViewById(rootView, id);
      if (photoViewChat == null) {
        break missingId;
      }

      id = R.id.relImageLoading;
      RelativeLayout relImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (relImageLoading == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException for a root that
      // is not a RelativeLayout.
      return new DialogImageViewChatLayoutBinding((RelativeLayout) rootView, photoViewChat,
          relImageLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
