/*
 * Binds the login_prompt_drop_down layout: a CardView root holding an EditText, a RecyclerView and
 * an included view. The included view is wrapped in its own ItemCountryCodeEmptyBinding. Both
 * inflate overloads end in bind, which checks the three children in order and throws, naming the
 * first missing id.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class LoginPromptDropDownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etSearchCountryCode;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a raw View, so the included layout's children are reached through
   * this object.
   */
  @NonNull
  public final ItemCountryCodeEmptyBinding viewNoResult;

  private LoginPromptDropDownBinding(@NonNull CardView rootView,
      @NonNull EditText etSearchCountryCode, @NonNull RecyclerView recyclerView,
      @NonNull ItemCountryCodeEmptyBinding viewNoResult) {
    this.rootView = rootView;
    this.etSearchCountryCode = etSearchCountryCode;
    this.recyclerView = recyclerView;
    this.viewNoResult = viewNoResult;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPromptDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout root, not parent, is returned, then adds it to
   * parent only when asked. In that case parent must be non-null.
   */
  @NonNull
  public static LoginPromptDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_prompt_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPromptDropDownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etSearchCountryCode;
      EditText etSearchCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCountryCode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewNoResult;
      // Looked up as a plain View because it is the root of an included layout. It is then passed
      // to ItemCountryCodeEmptyBinding.bind to build the nested binding.
      View viewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResult == null) {
        break missingId;
      }
      ItemCountryCodeEmptyBinding binding_viewNoResult = ItemCountryCodeEmptyBinding.bind(viewNoResult);

      // The CardView cast comes after all lookups, so a wrong root class throws ClassCastException
      // instead of the missing-id error.
      return new LoginPromptDropDownBinding((CardView) rootView, etSearchCountryCode, recyclerView,
          binding_viewNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
