/*
 * Binds a tutorial screen layout, holding its root RelativeLayout together with three buttons, an
 * image view and a text view. Callers either inflate the layout resource, optionally attaching it
 * to a parent, or pass an existing view to bind. bind resolves the five children one after
 * another. The first one that cannot be found stops the search and produces a NullPointerException
 * carrying that id's resource name, so a returned binding always has every field set.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class TutorialAkeedmilesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneTutorial;

  @NonNull
  public final Button btnNextTutorial;

  @NonNull
  public final Button btnPreviousTutorial;

  @NonNull
  public final ImageView imgAkeedMilesLogo;

  @NonNull
  public final TextView tvwTutorialText;

  private TutorialAkeedmilesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneTutorial, @NonNull Button btnNextTutorial,
      @NonNull Button btnPreviousTutorial, @NonNull ImageView imgAkeedMilesLogo,
      @NonNull TextView tvwTutorialText) {
    this.rootView = rootView;
    this.btnDoneTutorial = btnDoneTutorial;
    this.btnNextTutorial = btnNextTutorial;
    this.btnPreviousTutorial = btnPreviousTutorial;
    this.imgAkeedMilesLogo = imgAkeedMilesLogo;
    this.tvwTutorialText = tvwTutorialText;
  }

  /**
   * Returns the same root instance that was passed to the constructor; the bound buttons and views
   * were all found by id within it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialAkeedmilesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialAkeedmilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_akeedmiles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so attaching first does not
    // change which children are found.
    return bind(root);
  }

  @NonNull
  public static TutorialAkeedmilesLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if both the done and next buttons are absent, the message
      // names only the done button's id.
      id = R.id.btnDoneTutorial;
      Button btnDoneTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneTutorial == null) {
        break missingId;
      }

      id = R.id.btnNextTutorial;
      Button btnNextTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTutorial == null) {
        break missingId;
      }

      id = R.id.btnPreviousTutorial;
      Button btnPreviousTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousTutorial == null) {
        break missingId;
      }

      id = R.id.imgAkeedMilesLogo;
      ImageView imgAkeedMilesLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAkeedMilesLogo == null) {
        break missingId;
      }

      id = R.id.tvwTutorialText;
      TextView tvwTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tvwTutorialText == null) {
        break missingId;
      }

      return new TutorialAkeedmilesLayoutBinding((RelativeLayout) rootView, btnDoneTutorial,
          btnNextTutorial, btnPreviousTutorial, imgAkeedMilesLogo, tvwTutorialText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
