/*
 * Holds typed references to the views of the settings layout, so callers can reach them without
 * their own lookups. Callers either use one of the two inflate overloads or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up every child by ID, then either
 * builds the holder through the private constructor or throws, naming the first ID it could not
 * find. Every reference is final and set once in that constructor, so a binding stays tied to one
 * view tree.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as activitySettings, because bind uses the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind never searches for this view among the children. It reuses the root itself, so the root's
   * own ID is reachable under this name.
   */
  @NonNull
  public final RelativeLayout activitySettings;

  @NonNull
  public final AppBarLayout appBarSettings;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardCurrency;

  @NonNull
  public final CardView cardLang;

  @NonNull
  public final ImageView imageViewCurrencyEdit;

  @NonNull
  public final ImageView imageViewLanguageEdit;

  @NonNull
  public final ImageView imgSmsNotif;

  @NonNull
  public final RelativeLayout relCurrency;

  @NonNull
  public final RelativeLayout relInterfaceLang;

  @NonNull
  public final RelativeLayout relSmsNotif;

  @NonNull
  public final Switch switchSmsNotif;

  @NonNull
  public final Toolbar toolbarSettings;

  @NonNull
  public final TextView tvwCurrency;

  @NonNull
  public final TextView tvwCurrencyLabel;

  @NonNull
  public final TextView tvwInterfaceLabel;

  @NonNull
  public final TextView tvwInterfaceLang;

  @NonNull
  public final TextView tvwSettingsTitle;

  @NonNull
  public final TextView tvwSmsNotifLabel;

  @NonNull
  public final View vwBackground;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned a non-null
   * view, which is what keeps the NonNull annotations true.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySettings, @NonNull AppBarLayout appBarSettings,
      @NonNull ImageButton btnBack, @NonNull CardView cardCurrency, @NonNull CardView cardLang,
      @NonNull ImageView imageViewCurrencyEdit, @NonNull ImageView imageViewLanguageEdit,
      @NonNull ImageView imgSmsNotif, @NonNull RelativeLayout relCurrency,
      @NonNull RelativeLayout relInterfaceLang, @NonNull RelativeLayout relSmsNotif,
      @NonNull Switch switchSmsNotif, @NonNull Toolbar toolbarSettings, @NonNull TextView tvwCurrency,
      @NonNull TextView tvwCurrencyLabel, @NonNull TextView tvwInterfaceLabel,
      @NonNull TextView tvwInterfaceLang, @NonNull TextView tvwSettingsTitle,
      @NonNull TextView tvwSmsNotifLabel, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activitySettings = activitySettings;
    this.appBarSettings = appBarSettings;
    this.btnBack = btnBack;
    this.cardCurrency = cardCurrency;
    this.cardLang = cardLang;
    this.imageViewCurrencyEdit = imageViewCurrencyEdit;
    this.imageViewLanguageEdit = imageViewLanguageEdit;
    this.imgSmsNotif = imgSmsNotif;
    this.relCurrency = relCurrency;
    this.relInterfaceLang = relInterfaceLang;
    this.relSmsNotif = relSmsNotif;
    this.switchSmsNotif = switchSmsNotif;
    this.toolbarSettings = toolbarSettings;
    this.tvwCurrency = tvwCurrency;
    this.tvwCurrencyLabel = tvwCurrencyLabel;
    this.tvwInterfaceLabel = tvwInterfaceLabel;
    this.tvwInterfaceLang = tvwInterfaceLang;
    this.tvwSettingsTitle = tvwSettingsTitle;
    this.tvwSmsNotifLabel = tvwSmsNotifLabel;
    this.vwBackground = vwBackground;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the root by hand. A given parent still
   * supplies layout params, yet bind always receives the layout's own root; with attach set to
   * true, inflate would return the parent instead. A true attachToParent needs a non-null parent,
   * because parent.addView is called directly.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and writes its ID into id before each search. A
   * break out of the labeled block therefore leaves id holding the first view that was not found.
   * For example, if btnBack is absent, id equals R.id.btnBack at the break, and the exception
   * names btnBack even when later views are missing too.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing ID can be reported.
      RelativeLayout activitySettings = (RelativeLayout) rootView;

      id = R.id.appBarSettings;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // ID, which is what the null checks rely on. The result is cast to the declared type on
      // assignment, so a view with the right ID but the wrong type fails with ClassCastException.
      AppBarLayout appBarSettings = ViewBindings.findChildViewById(rootView, id);
      if (appBarSettings == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardCurrency;
      CardView cardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrency == null) {
        break missingId;
      }

      id = R.id.cardLang;
      CardView cardLang = ViewBindings.findChildViewById(rootView, id);
      if (cardLang == null) {
        break missingId;
      }

      id = R.id.imageViewCurrencyEdit;
      ImageView imageViewCurrencyEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrencyEdit == null) {
        break missingId;
      }

      id = R.id.imageViewLanguageEdit;
      ImageView imageViewLanguageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLanguageEdit == null) {
        break missingId;
      }

      id = R.id.imgSmsNotif;
      ImageView imgSmsNotif = ViewBindings.findChildViewById(rootView, id);
      if (imgSmsNotif == null) {
        break missingId;
      }

      id = R.id.relCurrency;
      RelativeLayout relCurrency = ViewBindings.findChildViewById(rootView, id);
      if (relCurrency == null) {
        break missingId;
      }

      id = R.id.relInterfaceLang;
      RelativeLayout relInterfaceLang = ViewBindings.findChildViewById(rootView, id);
      if (relInterfaceLang == null) {
        break missingId;
      }

      id = R.id.relSmsNotif;
      RelativeLayout relSmsNotif = ViewBindings.findChildViewById(rootView, id);
      if (relSmsNotif == null) {
        break missingId;
      }

      id = R.id.switchSmsNotif;
      Switch switchSmsNotif = ViewBindings.findChildViewById(rootView, id);
      if (switchSmsNotif == null) {
        break missingId;
      }

      id = R.id.toolbarSettings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      id = R.id.tvwCurrency;
      TextView tvwCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvwCurrency == null) {
        break missingId;
      }

      id = R.id.tvwCurrencyLabel;
      TextView tvwCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.tvwInterfaceLabel;
      TextView tvwInterfaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwInterfaceLabel == null) {
        break missingId;
      }

      id = R.id.tvwInterfaceLang;
      TextView tvwInterfaceLang = ViewBindings.findChildViewById(rootView, id);
      if (tvwInterfaceLang == null) {
        break missingId;
      }

      id = R.id.tvwSettingsTitle;
      TextView tvwSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvwSmsNotifLabel;
      TextView tvwSmsNotifLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSmsNotifLabel == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      // Looked up as a plain View, so a view of any type with this ID satisfies the binding.
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root is passed twice, once as the
      // private root and once as activitySettings.
      return new ActivitySettingsBinding((RelativeLayout) rootView, activitySettings, appBarSettings,
          btnBack, cardCurrency, cardLang, imageViewCurrencyEdit, imageViewLanguageEdit,
          imgSmsNotif, relCurrency, relInterfaceLang, relSmsNotif, switchSmsNotif,
          toolbarSettings, tvwCurrency, tvwCurrencyLabel, tvwInterfaceLabel, tvwInterfaceLang,
          tvwSettingsTitle, tvwSmsNotifLabel, vwBackground);
    }
    // Runs only after a break. It turns the numeric ID left in id into its resource name in
    // package:type/entry form, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. The caller gets either a complete holder or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
