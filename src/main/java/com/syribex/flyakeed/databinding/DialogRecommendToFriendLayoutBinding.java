/*
 * Holds typed references to the nineteen required views of dialog_recommend_to_friend_layout: ten
 * relRate containers, a TextInputLayout with its EditText, labels, a logo, a submit button and a
 * container. inflate builds the tree and passes it to bind, and bind can wrap any tree already
 * inflated. bind searches the tree under the root for each id in a fixed order and constructs the
 * holder only when all nineteen are found. Otherwise it throws on the first missing one. Callers
 * then read the public fields directly and use getRoot as the content view.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogRecommendToFriendLayoutBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View type, so any widget with the brokenLine1 id satisfies bind.
   */
  @NonNull
  public final View brokenLine1;

  @NonNull
  public final Button btnSubmitRecommend;

  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final LinearLayout lnrRateButtons;

  /**
   * The ten relRate fields are separate and declared in text order, so relRate10 sits between
   * relRate1 and relRate2. Code that handles all ten must name each field, because no array or
   * list groups them.
   */
  @NonNull
  public final RelativeLayout relRate1;

  @NonNull
  public final RelativeLayout relRate10;

  @NonNull
  public final RelativeLayout relRate2;

  @NonNull
  public final RelativeLayout relRate3;

  @NonNull
  public final RelativeLayout relRate4;

  @NonNull
  public final RelativeLayout relRate5;

  @NonNull
  public final RelativeLayout relRate6;

  @NonNull
  public final RelativeLayout relRate7;

  @NonNull
  public final RelativeLayout relRate8;

  @NonNull
  public final RelativeLayout relRate9;

  /**
   * tlTellUsWhy and txtTellUsWhy are looked up independently, so both ids must exist in the layout
   * even though the field is normally reached through its wrapper.
   */
  @NonNull
  public final TextInputLayout tlTellUsWhy;

  @NonNull
  public final TextView tvwNotLikelyLabel;

  @NonNull
  public final TextView tvwRecommendQuestion;

  @NonNull
  public final TextView tvwVeryLikelyLabel;

  /**
   * Typed as EditText; bind's lookup searches the whole tree under rootView, so it is found
   * however deeply it is nested.
   */
  @NonNull
  public final EditText txtTellUsWhy;

  /**
   * Ten consecutive RelativeLayout parameters share one type, so swapping two of them at the call
   * in bind still compiles. The argument order must match relRate1, relRate10, relRate2 through
   * relRate9 exactly.
   */
  private DialogRecommendToFriendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View brokenLine1, @NonNull Button btnSubmitRecommend,
      @NonNull RoundedImageView imgLogo, @NonNull LinearLayout lnrRateButtons,
      @NonNull RelativeLayout relRate1, @NonNull RelativeLayout relRate10,
      @NonNull RelativeLayout relRate2, @NonNull RelativeLayout relRate3,
      @NonNull RelativeLayout relRate4, @NonNull RelativeLayout relRate5,
      @NonNull RelativeLayout relRate6, @NonNull RelativeLayout relRate7,
      @NonNull RelativeLayout relRate8, @NonNull RelativeLayout relRate9,
      @NonNull TextInputLayout tlTellUsWhy, @NonNull TextView tvwNotLikelyLabel,
      @NonNull TextView tvwRecommendQuestion, @NonNull TextView tvwVeryLikelyLabel,
      @NonNull EditText txtTellUsWhy) {
    this.rootView = rootView;
    this.brokenLine1 = brokenLine1;
    this.btnSubmitRecommend = btnSubmitRecommend;
    this.imgLogo = imgLogo;
    this.lnrRateButtons = lnrRateButtons;
    this.relRate1 = relRate1;
    this.relRate10 = relRate10;
    this.relRate2 = relRate2;
    this.relRate3 = relRate3;
    this.relRate4 = relRate4;
    this.relRate5 = relRate5;
    this.relRate6 = relRate6;
    this.relRate7 = relRate7;
    this.relRate8 = relRate8;
    this.relRate9 = relRate9;
    this.tlTellUsWhy = tlTellUsWhy;
    this.tvwNotLikelyLabel = tvwNotLikelyLabel;
    this.tvwRecommendQuestion = tvwRecommendQuestion;
    this.tvwVeryLikelyLabel = tvwVeryLikelyLabel;
    this.txtTellUsWhy = txtTellUsWhy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendToFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendToFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the new root rather than parent, which is what bind
    // needs; the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_recommend_to_friend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendToFriendLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The labeled block holds all nineteen lookups; any null breaks out with id still naming that
    // view, skipping the constructor call.
    missingId: {
      id = R.id.brokenLine1;
      View brokenLine1 = ViewBindings.findChildViewById(rootView, id);
      if (brokenLine1 == null) {
        break missingId;
      }

      id = R.id.btnSubmitRecommend;
      Button btnSubmitRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRecommend == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      RoundedImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lnrRateButtons;
      LinearLayout lnrRateButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrRateButtons == null) {
        break missingId;
      }

      id = R.id.relRate1;
      RelativeLayout relRate1 = ViewBindings.findChildViewById(rootView, id);
      if (relRate1 == null) {
        break missingId;
      }

      // relRate10 is checked before relRate2. If both are missing, the exception names relRate10
      // and leaves relRate2 unreported until the first is restored.
      id = R.id.relRate10;
      RelativeLayout relRate10 = ViewBindings.findChildViewById(rootView, id);
      if (relRate10 == null) {
        break missingId;
      }

      id = R.id.relRate2;
      RelativeLayout relRate2 = ViewBindings.findChildViewById(rootView, id);
      if (relRate2 == null) {
        break missingId;
      }

      id = R.id.relRate3;
      RelativeLayout relRate3 = ViewBindings.findChildViewById(rootView, id);
      if (relRate3 == null) {
        break missingId;
      }

      id = R.id.relRate4;
      RelativeLayout relRate4 = ViewBindings.findChildViewById(rootView, id);
      if (relRate4 == null) {
        break missingId;
      }

      id = R.id.relRate5;
      RelativeLayout relRate5 = ViewBindings.findChildViewById(rootView, id);
      if (relRate5 == null) {
        break missingId;
      }

      id = R.id.relRate6;
      RelativeLayout relRate6 = ViewBindings.findChildViewById(rootView, id);
      if (relRate6 == null) {
        break missingId;
      }

      id = R.id.relRate7;
      RelativeLayout relRate7 = ViewBindings.findChildViewById(rootView, id);
      if (relRate7 == null) {
        break missingId;
      }

      id = R.id.relRate8;
      RelativeLayout relRate8 = ViewBindings.findChildViewById(rootView, id);
      if (relRate8 == null) {
        break missingId;
      }

      id = R.id.relRate9;
      RelativeLayout relRate9 = ViewBindings.findChildViewById(rootView, id);
      if (relRate9 == null) {
        break missingId;
      }

      // A TextInputLayout id that points at another view type throws ClassCastException on this
      // assignment instead of breaking out.
      id = R.id.tlTellUsWhy;
      TextInputLayout tlTellUsWhy = ViewBindings.findChildViewById(rootView, id);
      if (tlTellUsWhy == null) {
        break missingId;
      }

      id = R.id.tvwNotLikelyLabel;
      TextView tvwNotLikelyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotLikelyLabel == null) {
        break missingId;
      }

      id = R.id.tvwRecommendQuestion;
      TextView tvwRecommendQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvwRecommendQuestion == null) {
        break missingId;
      }

      id = R.id.tvwVeryLikelyLabel;
      TextView tvwVeryLikelyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwVeryLikelyLabel == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing only txtTellUsWhy still runs all eighteen
      // earlier searches before failing.
      id = R.id.txtTellUsWhy;
      EditText txtTellUsWhy = ViewBindings.findChildViewById(rootView, id);
      if (txtTellUsWhy == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; rootView must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new DialogRecommendToFriendLayoutBinding((RelativeLayout) rootView, brokenLine1,
          btnSubmitRecommend, imgLogo, lnrRateButtons, relRate1, relRate10, relRate2, relRate3,
          relRate4, relRate5, relRate6, relRate7, relRate8, relRate9, tlTellUsWhy, tvwNotLikelyLabel,
          tvwRecommendQuestion, tvwVeryLikelyLabel, txtTellUsWhy);
    }
    // getResourceName expands the saved id into its package:type/entry form for the message, so
    // the exception names the view by its layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
