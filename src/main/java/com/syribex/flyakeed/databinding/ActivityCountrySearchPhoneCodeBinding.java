/*
 * Wraps one inflated activity_country_search_phone_code tree: its RelativeLayout root and eight
 * descendants, among them txtSearchCountryPhone, rvwCountryPhone and the plain View vwBackground.
 * inflate builds the tree and passes it to bind, which resolves each view by ID in a fixed order
 * and calls the private constructor. A lookup that finds nothing ends bind with a
 * NullPointerException naming that ID, so a returned instance has every field set.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityCountrySearchPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout activityCountrySearchPhoneCode;

  @NonNull
  public final AppBarLayout appBarSearch;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final RecyclerView rvwCountryPhone;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final TextView tvwSearchTitle;

  @NonNull
  public final EditText txtSearchCountryPhone;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vwBackground;

  /**
   * Private, so instances come only from bind, with all ten arguments already checked non-null.
   */
  private ActivityCountrySearchPhoneCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCountrySearchPhoneCode, @NonNull AppBarLayout appBarSearch,
      @NonNull ImageButton btnBack, @NonNull CardView cardSearch,
      @NonNull RecyclerView rvwCountryPhone, @NonNull Toolbar toolbarSearch,
      @NonNull TextView tvwSearchTitle, @NonNull EditText txtSearchCountryPhone,
      @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityCountrySearchPhoneCode = activityCountrySearchPhoneCode;
    this.appBarSearch = appBarSearch;
    this.btnBack = btnBack;
    this.cardSearch = cardSearch;
    this.rvwCountryPhone = rvwCountryPhone;
    this.toolbarSearch = toolbarSearch;
    this.tvwSearchTitle = tvwSearchTitle;
    this.txtSearchCountryPhone = txtSearchCountryPhone;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySearchPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySearchPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root for bind; parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_country_search_phone_code, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySearchPhoneCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks past the return, so the constructor runs only after
    // all eight views are found.
    missingId: {
      RelativeLayout activityCountrySearchPhoneCode = (RelativeLayout) rootView;

      id = R.id.appBarSearch;
      // IDs such as R.id.appBarSearch also appear in the issuing layout's binding; the search is
      // limited to this root's descendants, so the view found belongs to this tree.
      AppBarLayout appBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (appBarSearch == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.rvwCountryPhone;
      RecyclerView rvwCountryPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvwCountryPhone == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tvwSearchTitle;
      TextView tvwSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearchTitle == null) {
        break missingId;
      }

      id = R.id.txtSearchCountryPhone;
      EditText txtSearchCountryPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCountryPhone == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      return new ActivityCountrySearchPhoneCodeBinding((RelativeLayout) rootView,
          activityCountrySearchPhoneCode, appBarSearch, btnBack, cardSearch, rvwCountryPhone,
          toolbarSearch, tvwSearchTitle, txtSearchCountryPhone, vwBackground);
    }
    // id holds the lookup that failed, for example R.id.vwBackground when only that view is absent
    // after seven successes.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every public field non-null as annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
