/*
 * Gives typed access to layout_chat_welcome_message, whose RelativeLayout root must contain a
 * TextView with id tvwFirstMessageCsr. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up that single child and either returns a binding holding the root and
 * that view, or throws a NullPointerException naming the missing id.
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

public final class LayoutChatWelcomeMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwFirstMessageCsr;

  private LayoutChatWelcomeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwFirstMessageCsr) {
    this.rootView = rootView;
    this.tvwFirstMessageCsr = tvwFirstMessageCsr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent while still returning the root itself, which bind needs. A null parent leaves the
    // root without such params.
    View root = inflater.inflate(R.layout.layout_chat_welcome_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatWelcomeMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvwFirstMessageCsr;
      TextView tvwFirstMessageCsr = ViewBindings.findChildViewById(rootView, id);
      if (tvwFirstMessageCsr == null) {
        break missingId;
      }

      return new LayoutChatWelcomeMessageBinding((RelativeLayout) rootView, tvwFirstMessageCsr);
    }
    // Reached only when the single lookup returned null. The id is converted to its resource name
    // so the message identifies the missing entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
