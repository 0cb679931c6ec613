/*
 * Gives typed access to every view of the contact-us screen: an app bar with toolbar, back button
 * and title, plus six cards, each with an icon and a label. Both inflate overloads build the tree
 * from R.layout.activity_contact_us and pass its root to bind. bind casts the root, then looks up
 * twenty-four children one after another, and stops at the first missing one with a
 * NullPointerException naming its ID. Only when every lookup succeeds does it call the private
 * constructor, so every public field of an instance holds a view and none is reassigned
 * afterwards.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as getRoot, exposed under the layout's root ID.
   */
  @NonNull
  public final RelativeLayout activityContactUs;

  @NonNull
  public final AppBarLayout appBarContactUs;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The six card fields are the containers for the contact and social entries; each is looked up
   * separately, so the layout must define every one.
   */
  @NonNull
  public final CardView cardAkeedCare;

  @NonNull
  public final CardView cardEmailFa;

  @NonNull
  public final CardView cardFacebook;

  @NonNull
  public final CardView cardInstagram;

  @NonNull
  public final CardView cardMobileFa;

  @NonNull
  public final CardView cardTwitter;

  /**
   * Icons are typed as ImageView, so a layout that gives one of these IDs to another view class
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final ImageView imgAkeedCare;

  @NonNull
  public final ImageView imgEmailContact;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgMobileIcon;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final Toolbar toolbarContactUs;

  /**
   * Nine text views follow; all are required, so removing any from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvwAkeedCareFa;

  @NonNull
  public final TextView tvwContactUsLabel;

  @NonNull
  public final TextView tvwContactUsTitle;

  @NonNull
  public final TextView tvwEmailContactLabel;

  @NonNull
  public final TextView tvwFacebook;

  @NonNull
  public final TextView tvwFollowUsThroughLabel;

  @NonNull
  public final TextView tvwInstagram;

  @NonNull
  public final TextView tvwMobileFa;

  @NonNull
  public final TextView tvwTwitterLabel;

  /**
   * Private, so an instance can only come from bind, after all twenty-four lookups have passed.
   */
  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContactUs, @NonNull AppBarLayout appBarContactUs,
      @NonNull ImageButton btnBack, @NonNull CardView cardAkeedCare, @NonNull CardView cardEmailFa,
      @NonNull CardView cardFacebook, @NonNull CardView cardInstagram,
      @NonNull CardView cardMobileFa, @NonNull CardView cardTwitter,
      @NonNull ImageView imgAkeedCare, @NonNull ImageView imgEmailContact,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgInstagram,
      @NonNull ImageView imgMobileIcon, @NonNull ImageView imgTwitter,
      @NonNull Toolbar toolbarContactUs, @NonNull TextView tvwAkeedCareFa,
      @NonNull TextView tvwContactUsLabel, @NonNull TextView tvwContactUsTitle,
      @NonNull TextView tvwEmailContactLabel, @NonNull TextView tvwFacebook,
      @NonNull TextView tvwFollowUsThroughLabel, @NonNull TextView tvwInstagram,
      @NonNull TextView tvwMobileFa, @NonNull TextView tvwTwitterLabel) {
    this.rootView = rootView;
    this.activityContactUs = activityContactUs;
    this.appBarContactUs = appBarContactUs;
    this.btnBack = btnBack;
    this.cardAkeedCare = cardAkeedCare;
    this.cardEmailFa = cardEmailFa;
    this.cardFacebook = cardFacebook;
    this.cardInstagram = cardInstagram;
    this.cardMobileFa = cardMobileFa;
    this.cardTwitter = cardTwitter;
    this.imgAkeedCare = imgAkeedCare;
    this.imgEmailContact = imgEmailContact;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgMobileIcon = imgMobileIcon;
    this.imgTwitter = imgTwitter;
    this.toolbarContactUs = toolbarContactUs;
    this.tvwAkeedCareFa = tvwAkeedCareFa;
    this.tvwContactUsLabel = tvwContactUsLabel;
    this.tvwContactUsTitle = tvwContactUsTitle;
    this.tvwEmailContactLabel = tvwEmailContactLabel;
    this.tvwFacebook = tvwFacebook;
    this.tvwFollowUsThroughLabel = tvwFollowUsThroughLabel;
    this.tvwInstagram = tvwInstagram;
    this.tvwMobileFa = tvwMobileFa;
    this.tvwTwitterLabel = tvwTwitterLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's root, which bind needs;
    // parent is still passed so the root gets layout params for that container.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.

    RelativeLayout activityContactUs = (RelativeLayout) rootView;

    // The root is cast before the first lookup, so a root of another class fails with
    // ClassCastException before any child is searched.
    int id;
    // Each lookup below either assigns a local or breaks to the throw; the labelled block keeps
    // all twenty-four checks in one flat sequence.
    missingId: {
      id = R.id.appBarContactUs;
      // findChildViewById searches below rootView; the result is cast to the declared type on
      // assignment.
      AppBarLayout appBarContactUs = ViewBindings.findChildViewById(rootView, id);
      if (appBarContactUs == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The cards are checked in declaration order, so when several are missing, only the first of
      // them is reported.
      id = R.id.cardAkeedCare;
      CardView cardAkeedCare = ViewBindings.findChildViewById(rootView, id);
      if (cardAkeedCare == null) {
        break missingId;
      }

      id = R.id.cardEmailFa;
      CardView cardEmailFa = ViewBindings.findChildViewById(rootView, id);
      if (cardEmailFa == null) {
        break missingId;
      }

      id = R.id.cardFacebook;
      CardView cardFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardFacebook == null) {
        break missingId;
      }

      id = R.id.cardInstagram;
      CardView cardInstagram = ViewBindings.findChildViewById(rootView, id);
      if (cardInstagram == null) {
        break missingId;
      }

      id = R.id.cardMobileFa;
      CardView cardMobileFa = ViewBindings.findChildViewById(rootView, id);
      if (cardMobileFa == null) {
        break missingId;
      }

      id = R.id.cardTwitter;
      CardView cardTwitter = ViewBindings.findChildViewById(rootView, id);
      if (cardTwitter == null) {
        break missingId;
      }

      // The icon lookups come after all cards; if both a card and an icon are missing, the card's
      // ID is the one reported.
      id = R.id.imgAkeedCare;
      ImageView imgAkeedCare = ViewBindings.findChildViewById(rootView, id);
      if (imgAkeedCare == null) {
        break missingId;
      }

      id = R.id.imgEmailContact;
      ImageView imgEmailContact = ViewBindings.findChildViewById(rootView, id);
      if (imgEmailContact == null) {
        break missingId;
      }

      id = R.id.imgFacebook;
      ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgInstagram;
      ImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.imgMobileIcon;
      ImageView imgMobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMobileIcon == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      ImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.toolbarContactUs;
      Toolbar toolbarContactUs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContactUs == null) {
        break missingId;
      }

      // The text view lookups come last, so a missing label is only reported once all app bar,
      // card, icon and toolbar views have been found.
      id = R.id.tvwAkeedCareFa;
      TextView tvwAkeedCareFa = ViewBindings.findChildViewById(rootView, id);
      if (tvwAkeedCareFa == null) {
        break missingId;
      }

      id = R.id.tvwContactUsLabel;
      TextView tvwContactUsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactUsLabel == null) {
        break missingId;
      }

      id = R.id.tvwContactUsTitle;
      TextView tvwContactUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactUsTitle == null) {
        break missingId;
      }

      id = R.id.tvwEmailContactLabel;
      TextView tvwEmailContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwEmailContactLabel == null) {
        break missingId;
      }

      id = R.id.tvwFacebook;
      TextView tvwFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvwFacebook == null) {
        break missingId;
      }

      id = R.id.tvwFollowUsThroughLabel;
      TextView tvwFollowUsThroughLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFollowUsThroughLabel == null) {
        break missingId;
      }

      id = R.id.tvwInstagram;
      TextView tvwInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvwInstagram == null) {
        break missingId;
      }

      id = R.id.tvwMobileFa;
      TextView tvwMobileFa = ViewBindings.findChildViewById(rootView, id);
      if (tvwMobileFa == null) {
        break missingId;
      }

      // The last lookup; passing it means every required child was found and the return below is
      // reached.
      id = R.id.tvwTwitterLabel;
      TextView tvwTwitterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTwitterLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView is cast again for the root
      // field, so getRoot and activityContactUs hold the same RelativeLayout.
      return new ActivityContactUsBinding((RelativeLayout) rootView, activityContactUs,
          appBarContactUs, btnBack, cardAkeedCare, cardEmailFa, cardFacebook, cardInstagram,
          cardMobileFa, cardTwitter, imgAkeedCare, imgEmailContact, imgFacebook, imgInstagram,
          imgMobileIcon, imgTwitter, toolbarContactUs, tvwAkeedCareFa, tvwContactUsLabel,
          tvwContactUsTitle, tvwEmailContactLabel, tvwFacebook, tvwFollowUsThroughLabel,
          tvwInstagram, tvwMobileFa, tvwTwitterLabel);
    }
    // Only reached by a break, so id holds the first ID that was not found; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate need no try block; the
    // message is the only sign of which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
