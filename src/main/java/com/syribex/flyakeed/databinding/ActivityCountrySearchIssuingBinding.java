/*
 * Gives typed access to one inflated activity_country_search_issuing tree: its RelativeLayout root
 * and seven descendants, among them an EditText and a RecyclerView. inflate builds the tree and
 * passes it to bind, which resolves each view by ID in a fixed order and calls the private
 * constructor. bind stops at the first ID it cannot find and throws a NullPointerException naming
 * it, so a returned instance always has every field set.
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

public final class ActivityCountrySearchIssuingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the cast root rather than looked up, so it can never be
   * missing.
   */
  @NonNull
  public final RelativeLayout activityCountrySearchIssuing;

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
  public final EditText txtSearchCountryIssuing;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ActivityCountrySearchIssuingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCountrySearchIssuing, @NonNull AppBarLayout appBarSearch,
      @NonNull ImageButton btnBack, @NonNull CardView cardSearch,
      @NonNull RecyclerView rvwCountryPhone, @NonNull Toolbar toolbarSearch,
      @NonNull TextView tvwSearchTitle, @NonNull EditText txtSearchCountryIssuing) {
    this.rootView = rootView;
    this.activityCountrySearchIssuing = activityCountrySearchIssuing;
    this.appBarSearch = appBarSearch;
    this.btnBack = btnBack;
    this.cardSearch = cardSearch;
    this.rvwCountryPhone = rvwCountryPhone;
    this.toolbarSearch = toolbarSearch;
    this.tvwSearchTitle = tvwSearchTitle;
    this.txtSearchCountryIssuing = txtSearchCountryIssuing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySearchIssuingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySearchIssuingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root rather than parent; parent is
    // still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_country_search_issuing, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySearchIssuingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out past the return, so the constructor only runs
    // when all seven views were found.
    missingId: {
      RelativeLayout activityCountrySearchIssuing = (RelativeLayout) rootView;

      id = R.id.appBarSearch;
      // Searches descendants only, not the root itself; when several views are missing, the first
      // in this order is the one reported.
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

      id = R.id.txtSearchCountryIssuing;
      EditText txtSearchCountryIssuing = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCountryIssuing == null) {
        break missingId;
      }

      return new ActivityCountrySearchIssuingBinding((RelativeLayout) rootView,
          activityCountrySearchIssuing, appBarSearch, btnBack, cardSearch, rvwCountryPhone,
          toolbarSearch, tvwSearchTitle, txtSearchCountryIssuing);
    }
    // id still holds the lookup that returned null, for example R.id.cardSearch if only that view
    // was absent, and getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
