/*
 * Gives typed access to every view of the change-user-name screen through one object, so callers
 * need no lookups of their own. Both inflate overloads build the tree from
 * R.layout.activity_change_user_name and pass its root to bind, which looks up each required child
 * ID in a fixed order and passes the results to the private constructor. The first ID not found
 * ends the search with a NullPointerException naming that ID, so an instance exists only when all
 * eleven children were found. Every field is final and set once in the constructor.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

public final class ActivityChangeUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityChangeUserName;

  @NonNull
  public final AppBarLayout appBarChangeUserName;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnUpdateName;

  @NonNull
  public final CardView cardFirstLastName;

  @NonNull
  public final TextInputLayout tlFirstName;

  @NonNull
  public final TextInputLayout tlLastName;

  @NonNull
  public final Toolbar toolbarChangeUserName;

  @NonNull
  public final TextView tvwChangeUserNameTitle;

  @NonNull
  public final EditText txtFirstName;

  @NonNull
  public final EditText txtLastName;

  /**
   * Declared only as View, so code using it gets View methods unless it casts.
   */
  @NonNull
  public final View vwBackground;

  private ActivityChangeUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChangeUserName, @NonNull AppBarLayout appBarChangeUserName,
      @NonNull ImageButton btnBack, @NonNull Button btnUpdateName,
      @NonNull CardView cardFirstLastName, @NonNull TextInputLayout tlFirstName,
      @NonNull TextInputLayout tlLastName, @NonNull Toolbar toolbarChangeUserName,
      @NonNull TextView tvwChangeUserNameTitle, @NonNull EditText txtFirstName,
      @NonNull EditText txtLastName, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityChangeUserName = activityChangeUserName;
    this.appBarChangeUserName = appBarChangeUserName;
    this.btnBack = btnBack;
    this.btnUpdateName = btnUpdateName;
    this.cardFirstLastName = cardFirstLastName;
    this.tlFirstName = tlFirstName;
    this.tlLastName = tlLastName;
    this.toolbarChangeUserName = toolbarChangeUserName;
    this.tvwChangeUserNameTitle = tvwChangeUserNameTitle;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout_ parameters have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind must receive; parent is still passed so the root's layout params
    // are built for it.
    View root = inflater.inflate(R.layout.activity_change_user_name, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.

    LinearLayout activityChangeUserName = (LinearLayout) rootView;

    // The root is cast to LinearLayout before any lookup, so a root of another type fails here
    // with ClassCastException; id keeps the ID last tried, so after a break it names the first one
    // missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only if all eleven are found
    // is the return reached.
    missingId: {
      id = R.id.appBarChangeUserName;
      // The generic result is cast on assignment, so a view with this ID but another class fails
      // with ClassCastException rather than breaking out.
      AppBarLayout appBarChangeUserName = ViewBindings.findChildViewById(rootView, id);
      if (appBarChangeUserName == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpdateName;
      Button btnUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateName == null) {
        break missingId;
      }

      id = R.id.cardFirstLastName;
      CardView cardFirstLastName = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstLastName == null) {
        break missingId;
      }

      id = R.id.tlFirstName;
      TextInputLayout tlFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tlFirstName == null) {
        break missingId;
      }

      id = R.id.tlLastName;
      TextInputLayout tlLastName = ViewBindings.findChildViewById(rootView, id);
      if (tlLastName == null) {
        break missingId;
      }

      id = R.id.toolbarChangeUserName;
      Toolbar toolbarChangeUserName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChangeUserName == null) {
        break missingId;
      }

      id = R.id.tvwChangeUserNameTitle;
      TextView tvwChangeUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwChangeUserNameTitle == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      EditText txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      EditText txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // rootView is cast again for the root field; with the earlier cast, getRoot and
      // activityChangeUserName return the same object.
      return new ActivityChangeUserNameBinding((LinearLayout) rootView, activityChangeUserName,
          appBarChangeUserName, btnBack, btnUpdateName, cardFirstLastName, tlFirstName, tlLastName,
          toolbarChangeUserName, tvwChangeUserNameTitle, txtFirstName, txtLastName, vwBackground);
    }
    // Turns the numeric ID into its resource name for the message; for example, if txtLastName
    // were absent, id still holds R.id.txtLastName and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
