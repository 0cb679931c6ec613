/*
 * Binds the views of the hotel filter layout to typed final fields so callers can reach each
 * widget without their own lookups. Callers either use one of the two inflate methods or call bind
 * on a root they already hold. The inflate methods inflate R.layout.activity_filter_hotels and
 * hand its root to bind. bind casts that root to LinearLayout and looks up every other public
 * field's view by resource ID in a fixed order. It then either passes them all to the private
 * constructor or throws a NullPointerException naming the first ID it could not find. A binding
 * holds nothing but these view references.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * ViewBinding implementation for {@code R.layout.activity_filter_hotels}.
 */
public final class ActivityFilterHotelsBinding implements ViewBinding {
  /**
   * Refers to the same object as activityFilterHotels, because bind passes the one root view for
   * both parameters. getRoot and that public field therefore always return the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind takes it from the root view itself, which is why bind has no lookup or
   * null check for it.
   */
  @NonNull
  public final LinearLayout activityFilterHotels;

  /**
   * Each public field from here down is assigned once, in the constructor, from a lookup in bind
   * that was already checked for null. None of them is null on a binding that bind returned.
   */
  @NonNull
  public final AppBarLayout appBarFilterFlights;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnFilterHotel;

  @NonNull
  public final ImageButton btnFiveStars;

  @NonNull
  public final ImageButton btnFourStars;

  /**
   * The star rows from one to five each have an ImageButton, a RatingBar and a RelativeLayout, but
   * the no-star row has only btnNoStars and relNoStars. There is no rbarNoStars to update for it.
   */
  @NonNull
  public final ImageButton btnNoStars;

  @NonNull
  public final ImageButton btnOneStars;

  @NonNull
  public final Button btnResetFilterHotel;

  @NonNull
  public final ImageButton btnThreeStars;

  @NonNull
  public final ImageButton btnTwoStars;

  @NonNull
  public final CardView cardCurrency;

  @NonNull
  public final CardView cardFilterStars;

  @NonNull
  public final CardView cardHotelNameFilter;

  @NonNull
  public final CardView cardLang;

  @NonNull
  public final CardView cardPriceRange;

  @NonNull
  public final CardView cardSortHotels;

  /**
   * Declared with the CrystalRangeSeekbar class from the crystalrangeseekbar library, so the
   * layout must contain that class (or a subclass) under this ID, or the cast in bind fails.
   */
  @NonNull
  public final CrystalRangeSeekbar crsHotelsPriceRange;

  @NonNull
  public final ImageView imageViewDropDown;

  @NonNull
  public final RatingBar rbarFiveStars;

  @NonNull
  public final RatingBar rbarFourStars;

  @NonNull
  public final RatingBar rbarOneStars;

  @NonNull
  public final RatingBar rbarThreeStars;

  @NonNull
  public final RatingBar rbarTwoStars;

  @NonNull
  public final RelativeLayout relCardFilterStars;

  @NonNull
  public final RelativeLayout relCardHotelNameFilter;

  @NonNull
  public final RelativeLayout relCardPriceRange;

  @NonNull
  public final RelativeLayout relCardSortHotels;

  @NonNull
  public final RelativeLayout relCurrency;

  @NonNull
  public final RelativeLayout relFiveStars;

  @NonNull
  public final RelativeLayout relFourStars;

  @NonNull
  public final RelativeLayout relInterfaceLang;

  @NonNull
  public final RelativeLayout relNoStars;

  @NonNull
  public final RelativeLayout relOneStars;

  @NonNull
  public final RelativeLayout relThreeStars;

  @NonNull
  public final RelativeLayout relTwoStars;

  @NonNull
  public final Toolbar toolbarFilterFlights;

  @NonNull
  public final TextView tvwCurrency;

  @NonNull
  public final TextView tvwCurrencyLabel;

  @NonNull
  public final TextView tvwFilterFlightsTitle;

  @NonNull
  public final TextView tvwFiltersLabel;

  @NonNull
  public final TextView tvwHotelNameLabel;

  @NonNull
  public final TextView tvwInterfaceLabel;

  @NonNull
  public final TextView tvwInterfaceLang;

  @NonNull
  public final TextView tvwMaxPrice;

  @NonNull
  public final TextView tvwMinPrice;

  @NonNull
  public final TextView tvwPriceLabel;

  @NonNull
  public final TextView tvwSearchByHotelNameLabel;

  @NonNull
  public final TextView tvwSettingsLabel;

  @NonNull
  public final TextView tvwSortLabel;

  @NonNull
  public final TextView tvwSortResultLabel;

  @NonNull
  public final TextView tvwStarsLabel;

  @NonNull
  public final TextView tvwUnratedLabel;

  @NonNull
  public final EditText txtHotelNameSearch;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself only stores references and checks nothing.
   */
  private ActivityFilterHotelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFilterHotels, @NonNull AppBarLayout appBarFilterFlights,
      @NonNull ImageButton btnBack, @NonNull Button btnFilterHotel, @NonNull ImageButton btnFiveStars,
      @NonNull ImageButton btnFourStars, @NonNull ImageButton btnNoStars,
      @NonNull ImageButton btnOneStars, @NonNull Button btnResetFilterHotel,
      @NonNull ImageButton btnThreeStars, @NonNull ImageButton btnTwoStars,
      @NonNull CardView cardCurrency, @NonNull CardView cardFilterStars,
      @NonNull CardView cardHotelNameFilter, @NonNull CardView cardLang,
      @NonNull CardView cardPriceRange, @NonNull CardView cardSortHotels,
      @NonNull CrystalRangeSeekbar crsHotelsPriceRange, @NonNull ImageView imageViewDropDown,
      @NonNull RatingBar rbarFiveStars, @NonNull RatingBar rbarFourStars,
      @NonNull RatingBar rbarOneStars, @NonNull RatingBar rbarThreeStars,
      @NonNull RatingBar rbarTwoStars, @NonNull RelativeLayout relCardFilterStars,
      @NonNull RelativeLayout relCardHotelNameFilter, @NonNull RelativeLayout relCardPriceRange,
      @NonNull RelativeLayout relCardSortHotels, @NonNull RelativeLayout relCurrency,
      @NonNull RelativeLayout relFiveStars, @NonNull RelativeLayout relFourStars,
      @NonNull RelativeLayout relInterfaceLang, @NonNull RelativeLayout relNoStars,
      @NonNull RelativeLayout relOneStars, @NonNull RelativeLayout relThreeStars,
      @NonNull RelativeLayout relTwoStars, @NonNull Toolbar toolbarFilterFlights,
      @NonNull TextView tvwCurrency, @NonNull TextView tvwCurrencyLabel,
      @NonNull TextView tvwFilterFlightsTitle, @NonNull TextView tvwFiltersLabel,
      @NonNull TextView tvwHotelNameLabel, @NonNull TextView tvwInterfaceLabel,
      @NonNull TextView tvwInterfaceLang, @NonNull TextView tvwMaxPrice,
      @NonNull TextView tvwMinPrice, @NonNull TextView tvwPriceLabel,
      @NonNull TextView tvwSearchByHotelNameLabel, @NonNull TextView tvwSettingsLabel,
      @NonNull TextView tvwSortLabel, @NonNull TextView tvwSortResultLabel,
      @NonNull TextView tvwStarsLabel, @NonNull TextView tvwUnratedLabel,
      @NonNull EditText txtHotelNameSearch) {
    // Kept as the value for getRoot; the next line stores the same reference again under its
    // public name.
    this.rootView = rootView;
    this.activityFilterHotels = activityFilterHotels;
    this.appBarFilterFlights = appBarFilterFlights;
    this.btnBack = btnBack;
    this.btnFilterHotel = btnFilterHotel;
    this.btnFiveStars = btnFiveStars;
    this.btnFourStars = btnFourStars;
    this.btnNoStars = btnNoStars;
    this.btnOneStars = btnOneStars;
    this.btnResetFilterHotel = btnResetFilterHotel;
    this.btnThreeStars = btnThreeStars;
    this.btnTwoStars = btnTwoStars;
    this.cardCurrency = cardCurrency;
    this.cardFilterStars = cardFilterStars;
    this.cardHotelNameFilter = cardHotelNameFilter;
    this.cardLang = cardLang;
    this.cardPriceRange = cardPriceRange;
    this.cardSortHotels = cardSortHotels;
    this.crsHotelsPriceRange = crsHotelsPriceRange;
    this.imageViewDropDown = imageViewDropDown;
    this.rbarFiveStars = rbarFiveStars;
    this.rbarFourStars = rbarFourStars;
    this.rbarOneStars = rbarOneStars;
    this.rbarThreeStars = rbarThreeStars;
    this.rbarTwoStars = rbarTwoStars;
    this.relCardFilterStars = relCardFilterStars;
    this.relCardHotelNameFilter = relCardHotelNameFilter;
    this.relCardPriceRange = relCardPriceRange;
    this.relCardSortHotels = relCardSortHotels;
    this.relCurrency = relCurrency;
    this.relFiveStars = relFiveStars;
    this.relFourStars = relFourStars;
    this.relInterfaceLang = relInterfaceLang;
    this.relNoStars = relNoStars;
    this.relOneStars = relOneStars;
    this.relThreeStars = relThreeStars;
    this.relTwoStars = relTwoStars;
    this.toolbarFilterFlights = toolbarFilterFlights;
    this.tvwCurrency = tvwCurrency;
    this.tvwCurrencyLabel = tvwCurrencyLabel;
    this.tvwFilterFlightsTitle = tvwFilterFlightsTitle;
    this.tvwFiltersLabel = tvwFiltersLabel;
    this.tvwHotelNameLabel = tvwHotelNameLabel;
    this.tvwInterfaceLabel = tvwInterfaceLabel;
    this.tvwInterfaceLang = tvwInterfaceLang;
    this.tvwMaxPrice = tvwMaxPrice;
    this.tvwMinPrice = tvwMinPrice;
    this.tvwPriceLabel = tvwPriceLabel;
    this.tvwSearchByHotelNameLabel = tvwSearchByHotelNameLabel;
    this.tvwSettingsLabel = tvwSettingsLabel;
    this.tvwSortLabel = tvwSortLabel;
    this.tvwSortResultLabel = tvwSortResultLabel;
    this.tvwStarsLabel = tvwStarsLabel;
    this.tvwUnratedLabel = tvwUnratedLabel;
    this.txtHotelNameSearch = txtHotelNameSearch;
  }

  /**
   * Returns the view that bind received, so it is the inflated layout's own root even when inflate
   * has added it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no LayoutParams
   * from a parent. The caller must add the root to a hierarchy or set it as content.
   */
  @NonNull
  public static ActivityFilterHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; with false, parent may be null.
   */
  @NonNull
  public static ActivityFilterHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than parent, which
    // is the view bind needs. A non-null parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_filter_hotels, parent, false);
    // Adding the root here, after inflation, gives the same placement as letting the inflater
    // attach it, while keeping root as the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if a required view is missing. With attachToParent true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches the layout, however it was inflated. Throws
   * ClassCastException if rootView is not a LinearLayout or a found view has the wrong class.
   * Throws NullPointerException if any required ID has no view beneath rootView.
   */
  @NonNull
  public static ActivityFilterHotelsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the error code
    // after the block, with id still holding the ID that failed. Only a successful pass reaches
    // the return inside it.
    missingId: {
      // The cast comes before any search, so a root of another class fails here with
      // ClassCastException before any ID is looked up.
      LinearLayout activityFilterHotels = (LinearLayout) rootView;

      // id is assigned just before each lookup and nowhere else, so when the block is left early
      // it holds exactly the ID that was not found. Lookups run in alphabetical order of ID, the
      // same order as the fields. For example, if both btnTwoStars and cardLang are absent,
      // btnTwoStars is checked first and is the one reported.
      id = R.id.appBarFilterFlights;
      // findChildViewById returns null when no view under rootView has the ID, and that null takes
      // the break. Its generic result is cast to this local's type, so a view of another class
      // under this ID throws ClassCastException instead of reaching the null check.
      AppBarLayout appBarFilterFlights = ViewBindings.findChildViewById(rootView, id);
      if (appBarFilterFlights == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilterHotel;
      Button btnFilterHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterHotel == null) {
        break missingId;
      }

      id = R.id.btnFiveStars;
      ImageButton btnFiveStars = ViewBindings.findChildViewById(rootView, id);
      if (btnFiveStars == null) {
        break missingId;
      }

      id = R.id.btnFourStars;
      ImageButton btnFourStars = ViewBindings.findChildViewById(rootView, id);
      if (btnFourStars == null) {
        break missingId;
      }

      // Same pattern as every lookup here: a missing btnNoStars stops the search at once, and the
      // IDs after it are not examined, so only this one is reported.
      id = R.id.btnNoStars;
      ImageButton btnNoStars = ViewBindings.findChildViewById(rootView, id);
      if (btnNoStars == null) {
        break missingId;
      }

      id = R.id.btnOneStars;
      ImageButton btnOneStars = ViewBindings.findChildViewById(rootView, id);
      if (btnOneStars == null) {
        break missingId;
      }

      id = R.id.btnResetFilterHotel;
      Button btnResetFilterHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilterHotel == null) {
        break missingId;
      }

      id = R.id.btnThreeStars;
      ImageButton btnThreeStars = ViewBindings.findChildViewById(rootView, id);
      if (btnThreeStars == null) {
        break missingId;
      }

      id = R.id.btnTwoStars;
      ImageButton btnTwoStars = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoStars == null) {
        break missingId;
      }

      id = R.id.cardCurrency;
      CardView cardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrency == null) {
        break missingId;
      }

      id = R.id.cardFilterStars;
      CardView cardFilterStars = ViewBindings.findChildViewById(rootView, id);
      if (cardFilterStars == null) {
        break missingId;
      }

      id = R.id.cardHotelNameFilter;
      CardView cardHotelNameFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardHotelNameFilter == null) {
        break missingId;
      }

      id = R.id.cardLang;
      CardView cardLang = ViewBindings.findChildViewById(rootView, id);
      if (cardLang == null) {
        break missingId;
      }

      id = R.id.cardPriceRange;
      CardView cardPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (cardPriceRange == null) {
        break missingId;
      }

      id = R.id.cardSortHotels;
      CardView cardSortHotels = ViewBindings.findChildViewById(rootView, id);
      if (cardSortHotels == null) {
        break missingId;
      }

      // Checked for null like the platform widgets; the library's seek bar type only matters for
      // the cast on assignment.
      id = R.id.crsHotelsPriceRange;
      CrystalRangeSeekbar crsHotelsPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (crsHotelsPriceRange == null) {
        break missingId;
      }

      id = R.id.imageViewDropDown;
      ImageView imageViewDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDropDown == null) {
        break missingId;
      }

      // The rating bars are checked in alphabetical order, five, four, one, three, two, and not by
      // star count; a missing rbarOneStars is reported only if rbarFiveStars and rbarFourStars
      // were found.
      id = R.id.rbarFiveStars;
      RatingBar rbarFiveStars = ViewBindings.findChildViewById(rootView, id);
      if (rbarFiveStars == null) {
        break missingId;
      }

      id = R.id.rbarFourStars;
      RatingBar rbarFourStars = ViewBindings.findChildViewById(rootView, id);
      if (rbarFourStars == null) {
        break missingId;
      }

      id = R.id.rbarOneStars;
      RatingBar rbarOneStars = ViewBindings.findChildViewById(rootView, id);
      if (rbarOneStars == null) {
        break missingId;
      }

      id = R.id.rbarThreeStars;
      RatingBar rbarThreeStars = ViewBindings.findChildViewById(rootView, id);
      if (rbarThreeStars == null) {
        break missingId;
      }

      id = R.id.rbarTwoStars;
      RatingBar rbarTwoStars = ViewBindings.findChildViewById(rootView, id);
      if (rbarTwoStars == null) {
        break missingId;
      }

      // The RelativeLayout containers are required as well, even where a caller may only use the
      // widgets inside them; a layout without one fails here.
      id = R.id.relCardFilterStars;
      RelativeLayout relCardFilterStars = ViewBindings.findChildViewById(rootView, id);
      if (relCardFilterStars == null) {
        break missingId;
      }

      id = R.id.relCardHotelNameFilter;
      RelativeLayout relCardHotelNameFilter = ViewBindings.findChildViewById(rootView, id);
      if (relCardHotelNameFilter == null) {
        break missingId;
      }

      id = R.id.relCardPriceRange;
      RelativeLayout relCardPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (relCardPriceRange == null) {
        break missingId;
      }

      id = R.id.relCardSortHotels;
      RelativeLayout relCardSortHotels = ViewBindings.findChildViewById(rootView, id);
      if (relCardSortHotels == null) {
        break missingId;
      }

      id = R.id.relCurrency;
      RelativeLayout relCurrency = ViewBindings.findChildViewById(rootView, id);
      if (relCurrency == null) {
        break missingId;
      }

      id = R.id.relFiveStars;
      RelativeLayout relFiveStars = ViewBindings.findChildViewById(rootView, id);
      if (relFiveStars == null) {
        break missingId;
      }

      id = R.id.relFourStars;
      RelativeLayout relFourStars = ViewBindings.findChildViewById(rootView, id);
      if (relFourStars == null) {
        break missingId;
      }

      id = R.id.relInterfaceLang;
      RelativeLayout relInterfaceLang = ViewBindings.findChildViewById(rootView, id);
      if (relInterfaceLang == null) {
        break missingId;
      }

      id = R.id.relNoStars;
      RelativeLayout relNoStars = ViewBindings.findChildViewById(rootView, id);
      if (relNoStars == null) {
        break missingId;
      }

      id = R.id.relOneStars;
      RelativeLayout relOneStars = ViewBindings.findChildViewById(rootView, id);
      if (relOneStars == null) {
        break missingId;
      }

      id = R.id.relThreeStars;
      RelativeLayout relThreeStars = ViewBindings.findChildViewById(rootView, id);
      if (relThreeStars == null) {
        break missingId;
      }

      id = R.id.relTwoStars;
      RelativeLayout relTwoStars = ViewBindings.findChildViewById(rootView, id);
      if (relTwoStars == null) {
        break missingId;
      }

      // The field's type is the androidx appcompat Toolbar, so the view under this ID must be that
      // class or a subclass for the assignment's cast to succeed.
      id = R.id.toolbarFilterFlights;
      Toolbar toolbarFilterFlights = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterFlights == null) {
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

      id = R.id.tvwFilterFlightsTitle;
      TextView tvwFilterFlightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwFilterFlightsTitle == null) {
        break missingId;
      }

      id = R.id.tvwFiltersLabel;
      TextView tvwFiltersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFiltersLabel == null) {
        break missingId;
      }

      id = R.id.tvwHotelNameLabel;
      TextView tvwHotelNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelNameLabel == null) {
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

      id = R.id.tvwMaxPrice;
      TextView tvwMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvwMinPrice;
      TextView tvwMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwMinPrice == null) {
        break missingId;
      }

      id = R.id.tvwPriceLabel;
      TextView tvwPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwSearchByHotelNameLabel;
      TextView tvwSearchByHotelNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearchByHotelNameLabel == null) {
        break missingId;
      }

      id = R.id.tvwSettingsLabel;
      TextView tvwSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSettingsLabel == null) {
        break missingId;
      }

      id = R.id.tvwSortLabel;
      TextView tvwSortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSortLabel == null) {
        break missingId;
      }

      id = R.id.tvwSortResultLabel;
      TextView tvwSortResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSortResultLabel == null) {
        break missingId;
      }

      id = R.id.tvwStarsLabel;
      TextView tvwStarsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwStarsLabel == null) {
        break missingId;
      }

      id = R.id.tvwUnratedLabel;
      TextView tvwUnratedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwUnratedLabel == null) {
        break missingId;
      }

      // Last lookup: passing this check means every required view was found and the constructor
      // call below runs.
      id = R.id.txtHotelNameSearch;
      EditText txtHotelNameSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtHotelNameSearch == null) {
        break missingId;
      }

      // Passes rootView twice, once cast for the private root field and once already cast as
      // activityFilterHotels. Arguments must follow the constructor's parameter order exactly,
      // since many share a type and a swapped pair would still compile.
      return new ActivityFilterHotelsBinding((LinearLayout) rootView, activityFilterHotels,
          appBarFilterFlights, btnBack, btnFilterHotel, btnFiveStars, btnFourStars, btnNoStars,
          btnOneStars, btnResetFilterHotel, btnThreeStars, btnTwoStars, cardCurrency,
          cardFilterStars, cardHotelNameFilter, cardLang, cardPriceRange, cardSortHotels,
          crsHotelsPriceRange, imageViewDropDown, rbarFiveStars, rbarFourStars, rbarOneStars,
          rbarThreeStars, rbarTwoStars, relCardFilterStars, relCardHotelNameFilter,
          relCardPriceRange, relCardSortHotels, relCurrency, relFiveStars, relFourStars,
          relInterfaceLang, relNoStars, relOneStars, relThreeStars, relTwoStars,
          toolbarFilterFlights, tvwCurrency, tvwCurrencyLabel, tvwFilterFlightsTitle,
          tvwFiltersLabel, tvwHotelNameLabel, tvwInterfaceLabel, tvwInterfaceLang, tvwMaxPrice,
          tvwMinPrice, tvwPriceLabel, tvwSearchByHotelNameLabel, tvwSettingsLabel, tvwSortLabel,
          tvwSortResultLabel, tvwStarsLabel, tvwUnratedLabel, txtHotelNameSearch);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name,
    // so the message names the missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout without a required view is reported at inflation instead of
    // later through a null field; the message carries the name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
