/*
 * Holds typed references to the views of the activity_search_hotel_layout resource, so callers
 * reach them as fields instead of looking each one up by id. Either inflate method turns the
 * layout resource into a view tree and hands its root to bind. bind can also be called directly on
 * a tree inflated elsewhere. bind looks up each required child by id and checks that it exists
 * before it calls the private constructor, so every field of a returned binding is non-null. The
 * first id that is not found ends the lookups and raises a NullPointerException that names that
 * id's resource name.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Implements ViewBinding, whose only method is getRoot. The public final view fields are the rest
 * of this type's surface, and they are fixed once bind builds the object, so a binding never
 * switches to a different view tree.
 */
public final class ActivitySearchHotelLayoutBinding implements ViewBinding {
  /**
   * The tree's root, kept private and exposed through getRoot. bind passes the same object for
   * this field and for activitySearchHotelLayout, so both references point at one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view again, exposed as a public field; bind fills it by casting the root itself
   * rather than by searching for a child, so it is always identical to getRoot().
   */
  @NonNull
  public final LinearLayout activitySearchHotelLayout;

  /**
   * Each public field below holds the view whose resource id has the same name; its declared type
   * is the cast that bind's lookup applies, so the layout must declare that view with this class
   * or a subclass.
   */
  @NonNull
  public final AppBarLayout appBarHotels;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCancelSearch;

  @NonNull
  public final Button btnDoneHotel;

  @NonNull
  public final CardView cardBusinessTripHotel;

  @NonNull
  public final CardView cardCheckin;

  @NonNull
  public final CardView cardCheckout;

  @NonNull
  public final CardView cardGuestsNumber;

  @NonNull
  public final CardView cardLocation;

  @NonNull
  public final ImageView imgCheckInCal;

  @NonNull
  public final ImageView imgCheckOutCal;

  @NonNull
  public final ImageView imgCorpArrow;

  @NonNull
  public final ImageView imgCorporateLogo;

  @NonNull
  public final ImageView imgPlace;

  @NonNull
  public final ImageView imgPurposeArrow;

  @NonNull
  public final ImageView imgTagArrow;

  @NonNull
  public final LinearLayout linearCardGuestsNumber;

  @NonNull
  public final LinearLayout lnrDates;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the layout must use that class for this
   * id or binding fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieLoadingBed;

  @NonNull
  public final LottieAnimationView lottieLoadingWindow;

  @NonNull
  public final RelativeLayout relAdultGuestPicker;

  @NonNull
  public final RelativeLayout relBusinessTrip;

  /**
   * Declared as a LinearLayout even though neighbouring rel-prefixed fields are RelativeLayouts;
   * the lookup in bind assigns to a LinearLayout, so changing the view's class in the layout
   * without changing this type breaks binding.
   */
  @NonNull
  public final LinearLayout relBusinessTripSelections;

  @NonNull
  public final RelativeLayout relCardBusinessTripHotel;

  @NonNull
  public final RelativeLayout relCardCheckin;

  @NonNull
  public final RelativeLayout relCardCheckout;

  @NonNull
  public final RelativeLayout relCardLocation;

  @NonNull
  public final RelativeLayout relChildGuestPicker;

  @NonNull
  public final RelativeLayout relCompanyBusinessTrip;

  @NonNull
  public final RelativeLayout relCompanySelection;

  @NonNull
  public final RelativeLayout relPurposeOfTravelHotel;

  @NonNull
  public final RelativeLayout relPurposeSelection;

  @NonNull
  public final RelativeLayout relRoomsPicker;

  @NonNull
  public final RelativeLayout relSearching;

  @NonNull
  public final RelativeLayout relTag;

  @NonNull
  public final RelativeLayout relTagSelection;

  @NonNull
  public final ScrollView svwSearchHotel;

  /**
   * This is the platform android.widget.Switch, not an AndroidX or Material switch, so a layout
   * using one of those classes for this id would not match the cast in bind.
   */
  @NonNull
  public final Switch switchBusinessTrip;

  @NonNull
  public final TableLayout tblRooms;

  /**
   * The AndroidX appcompat Toolbar, not android.widget.Toolbar; the two are unrelated classes, so
   * the layout's view for this id must be the AppCompat one or binding fails.
   */
  @NonNull
  public final Toolbar toolbarHotels;

  @NonNull
  public final TextView tvwAdultGuestLabel;

  @NonNull
  public final TextView tvwAdultGuests;

  @NonNull
  public final TextView tvwCheckInLabel;

  @NonNull
  public final TextView tvwCheckoutLabel;

  @NonNull
  public final TextView tvwChildGuestLabel;

  @NonNull
  public final TextView tvwChildGuests;

  @NonNull
  public final TextView tvwCityAndCountrySearching;

  @NonNull
  public final TextView tvwCityLabel;

  @NonNull
  public final TextView tvwCompanyLabel;

  @NonNull
  public final TextView tvwCompanySelected;

  @NonNull
  public final TextView tvwDateCheckLabel;

  @NonNull
  public final TextView tvwDayCheckin;

  @NonNull
  public final TextView tvwDayCheckout;

  @NonNull
  public final TextView tvwHotelsSearchingLabel;

  @NonNull
  public final TextView tvwHotelsTitle;

  @NonNull
  public final TextView tvwLocationLabel;

  @NonNull
  public final TextView tvwMonthCheckin;

  @NonNull
  public final TextView tvwMonthCheckout;

  @NonNull
  public final TextView tvwPurposeLabel;

  @NonNull
  public final TextView tvwPurposeSelected;

  @NonNull
  public final TextView tvwRooms;

  @NonNull
  public final TextView tvwRoomsAndNightSearching;

  @NonNull
  public final TextView tvwRoomsLabel;

  @NonNull
  public final TextView tvwTagLabel;

  @NonNull
  public final TextView tvwTagSelected;

  @NonNull
  public final TextView tvwThisIsBusinessTrip;

  @NonNull
  public final TextView tvwYearCheckin;

  @NonNull
  public final TextView tvwYearCheckout;

  /**
   * Plain View fields accept any view class, so for verticalLine1, verticalLine2 and vwBackground
   * only a missing id, never a type mismatch, can make bind fail.
   */
  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  @NonNull
  public final View vwBackground;

  private ActivitySearchHotelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySearchHotelLayout, @NonNull AppBarLayout appBarHotels,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCancelSearch,
      @NonNull Button btnDoneHotel, @NonNull CardView cardBusinessTripHotel,
      @NonNull CardView cardCheckin, @NonNull CardView cardCheckout,
      @NonNull CardView cardGuestsNumber, @NonNull CardView cardLocation,
      @NonNull ImageView imgCheckInCal, @NonNull ImageView imgCheckOutCal,
      @NonNull ImageView imgCorpArrow, @NonNull ImageView imgCorporateLogo,
      @NonNull ImageView imgPlace, @NonNull ImageView imgPurposeArrow, @NonNull ImageView imgTagArrow,
      @NonNull LinearLayout linearCardGuestsNumber, @NonNull LinearLayout lnrDates,
      @NonNull LottieAnimationView lottieLoadingBed,
      @NonNull LottieAnimationView lottieLoadingWindow,
      @NonNull RelativeLayout relAdultGuestPicker, @NonNull RelativeLayout relBusinessTrip,
      @NonNull LinearLayout relBusinessTripSelections,
      @NonNull RelativeLayout relCardBusinessTripHotel, @NonNull RelativeLayout relCardCheckin,
      @NonNull RelativeLayout relCardCheckout, @NonNull RelativeLayout relCardLocation,
      @NonNull RelativeLayout relChildGuestPicker,
      @NonNull RelativeLayout relCompanyBusinessTrip,
      @NonNull RelativeLayout relCompanySelection,
      @NonNull RelativeLayout relPurposeOfTravelHotel,
      @NonNull RelativeLayout relPurposeSelection, @NonNull RelativeLayout relRoomsPicker,
      @NonNull RelativeLayout relSearching, @NonNull RelativeLayout relTag,
      @NonNull RelativeLayout relTagSelection, @NonNull ScrollView svwSearchHotel,
      @NonNull Switch switchBusinessTrip, @NonNull TableLayout tblRooms,
      @NonNull Toolbar toolbarHotels, @NonNull TextView tvwAdultGuestLabel,
      @NonNull TextView tvwAdultGuests, @NonNull TextView tvwCheckInLabel,
      @NonNull TextView tvwCheckoutLabel, @NonNull TextView tvwChildGuestLabel,
      @NonNull TextView tvwChildGuests, @NonNull TextView tvwCityAndCountrySearching,
      @NonNull TextView tvwCityLabel, @NonNull TextView tvwCompanyLabel,
      @NonNull TextView tvwCompanySelected, @NonNull TextView tvwDateCheckLabel,
      @NonNull TextView tvwDayCheckin, @NonNull TextView tvwDayCheckout,
      @NonNull TextView tvwHotelsSearchingLabel, @NonNull TextView tvwHotelsTitle,
      @NonNull TextView tvwLocationLabel, @NonNull TextView tvwMonthCheckin,
      @NonNull TextView tvwMonthCheckout, @NonNull TextView tvwPurposeLabel,
      @NonNull TextView tvwPurposeSelected, @NonNull TextView tvwRooms,
      @NonNull TextView tvwRoomsAndNightSearching, @NonNull TextView tvwRoomsLabel,
      @NonNull TextView tvwTagLabel, @NonNull TextView tvwTagSelected,
      @NonNull TextView tvwThisIsBusinessTrip, @NonNull TextView tvwYearCheckin,
      @NonNull TextView tvwYearCheckout, @NonNull View verticalLine1, @NonNull View verticalLine2,
      @NonNull View vwBackground) {
    // Plain field assignments in declaration order; no view is touched or configured here, so an
    // instance reflects the tree's state only through these references.
    this.rootView = rootView;
    this.activitySearchHotelLayout = activitySearchHotelLayout;
    this.appBarHotels = appBarHotels;
    this.btnBack = btnBack;
    this.btnCancelSearch = btnCancelSearch;
    this.btnDoneHotel = btnDoneHotel;
    this.cardBusinessTripHotel = cardBusinessTripHotel;
    this.cardCheckin = cardCheckin;
    this.cardCheckout = cardCheckout;
    this.cardGuestsNumber = cardGuestsNumber;
    this.cardLocation = cardLocation;
    this.imgCheckInCal = imgCheckInCal;
    this.imgCheckOutCal = imgCheckOutCal;
    this.imgCorpArrow = imgCorpArrow;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgPlace = imgPlace;
    this.imgPurposeArrow = imgPurposeArrow;
    this.imgTagArrow = imgTagArrow;
    this.linearCardGuestsNumber = linearCardGuestsNumber;
    this.lnrDates = lnrDates;
    this.lottieLoadingBed = lottieLoadingBed;
    this.lottieLoadingWindow = lottieLoadingWindow;
    this.relAdultGuestPicker = relAdultGuestPicker;
    this.relBusinessTrip = relBusinessTrip;
    this.relBusinessTripSelections = relBusinessTripSelections;
    this.relCardBusinessTripHotel = relCardBusinessTripHotel;
    this.relCardCheckin = relCardCheckin;
    this.relCardCheckout = relCardCheckout;
    this.relCardLocation = relCardLocation;
    this.relChildGuestPicker = relChildGuestPicker;
    this.relCompanyBusinessTrip = relCompanyBusinessTrip;
    this.relCompanySelection = relCompanySelection;
    this.relPurposeOfTravelHotel = relPurposeOfTravelHotel;
    this.relPurposeSelection = relPurposeSelection;
    this.relRoomsPicker = relRoomsPicker;
    this.relSearching = relSearching;
    this.relTag = relTag;
    this.relTagSelection = relTagSelection;
    this.svwSearchHotel = svwSearchHotel;
    this.switchBusinessTrip = switchBusinessTrip;
    this.tblRooms = tblRooms;
    this.toolbarHotels = toolbarHotels;
    this.tvwAdultGuestLabel = tvwAdultGuestLabel;
    this.tvwAdultGuests = tvwAdultGuests;
    this.tvwCheckInLabel = tvwCheckInLabel;
    this.tvwCheckoutLabel = tvwCheckoutLabel;
    this.tvwChildGuestLabel = tvwChildGuestLabel;
    this.tvwChildGuests = tvwChildGuests;
    this.tvwCityAndCountrySearching = tvwCityAndCountrySearching;
    this.tvwCityLabel = tvwCityLabel;
    this.tvwCompanyLabel = tvwCompanyLabel;
    this.tvwCompanySelected = tvwCompanySelected;
    this.tvwDateCheckLabel = tvwDateCheckLabel;
    this.tvwDayCheckin = tvwDayCheckin;
    this.tvwDayCheckout = tvwDayCheckout;
    this.tvwHotelsSearchingLabel = tvwHotelsSearchingLabel;
    this.tvwHotelsTitle = tvwHotelsTitle;
    this.tvwLocationLabel = tvwLocationLabel;
    this.tvwMonthCheckin = tvwMonthCheckin;
    this.tvwMonthCheckout = tvwMonthCheckout;
    this.tvwPurposeLabel = tvwPurposeLabel;
    this.tvwPurposeSelected = tvwPurposeSelected;
    this.tvwRooms = tvwRooms;
    this.tvwRoomsAndNightSearching = tvwRoomsAndNightSearching;
    this.tvwRoomsLabel = tvwRoomsLabel;
    this.tvwTagLabel = tvwTagLabel;
    this.tvwTagSelected = tvwTagSelected;
    this.tvwThisIsBusinessTrip = tvwThisIsBusinessTrip;
    this.tvwYearCheckin = tvwYearCheckin;
    this.tvwYearCheckout = tvwYearCheckout;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.vwBackground = vwBackground;
  }

  /**
   * Fulfils ViewBinding.getRoot with a covariant LinearLayout return type, letting callers use
   * LinearLayout methods on the root without a cast. The result is the same view that was passed
   * to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a tree with no parent: it delegates with a null parent and
   * attachToParent false. With no parent, LayoutInflater has nothing to build layout parameters
   * from, so layout_ attributes on the root element are not applied until the root is added
   * somewhere.
   */
  @NonNull
  public static ActivitySearchHotelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a non-null parent lets the inflater
   * create the root's layout parameters from the layout_ attributes even when the view is not
   * attached.
   */
  @NonNull
  public static ActivitySearchHotelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false. When attachToRoot is true LayoutInflater returns
    // the parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_search_hotel_layout, parent, false);
    // Attachment is done by hand after inflation so that the root, not the parent, stays in hand
    // for bind. If attachToParent is true and parent is null, this addView call throws a
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view lookup and every missing-view failure happens in bind, so both inflate overloads
    // report a broken layout the same way a direct bind call does.
    return bind(root);
  }

  /**
   * rootView must be the root of a tree inflated from this layout, or any tree whose root is a
   * LinearLayout and that holds every id listed below with a matching view class. The method
   * allocates no views; it only finds and casts existing ones.
   */
  @NonNull
  public static ActivitySearchHotelLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Casting the root throws a ClassCastException at once if the root is not a LinearLayout.
      // That happens before any child lookup, so that error comes before any missing-id error.
      LinearLayout activitySearchHotelLayout = (LinearLayout) rootView;

      // id is assigned before each lookup so that, when a check breaks out of the block, id still
      // holds the id that failed. For example, if btnBack is absent, id equals R.id.btnBack when
      // control reaches the error message. ViewBindings.findChildViewById searches below the root,
      // not the root itself.
      id = R.id.appBarHotels;
      // findChildViewById is generic and returns the view typed as the variable it is assigned to,
      // so a view of the wrong class for this id surfaces here as a ClassCastException rather than
      // as null.
      AppBarLayout appBarHotels = ViewBindings.findChildViewById(rootView, id);
      // Each lookup is followed by a null check; the checks run in this fixed order, so if several
      // ids are missing only the first one in this sequence is reported.
      if (appBarHotels == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelSearch;
      ImageButton btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.btnDoneHotel;
      Button btnDoneHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneHotel == null) {
        break missingId;
      }

      id = R.id.cardBusinessTripHotel;
      CardView cardBusinessTripHotel = ViewBindings.findChildViewById(rootView, id);
      if (cardBusinessTripHotel == null) {
        break missingId;
      }

      id = R.id.cardCheckin;
      CardView cardCheckin = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckin == null) {
        break missingId;
      }

      id = R.id.cardCheckout;
      CardView cardCheckout = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckout == null) {
        break missingId;
      }

      id = R.id.cardGuestsNumber;
      CardView cardGuestsNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardGuestsNumber == null) {
        break missingId;
      }

      id = R.id.cardLocation;
      CardView cardLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocation == null) {
        break missingId;
      }

      id = R.id.imgCheckInCal;
      ImageView imgCheckInCal = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckInCal == null) {
        break missingId;
      }

      id = R.id.imgCheckOutCal;
      ImageView imgCheckOutCal = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckOutCal == null) {
        break missingId;
      }

      id = R.id.imgCorpArrow;
      ImageView imgCorpArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgCorpArrow == null) {
        break missingId;
      }

      id = R.id.imgCorporateLogo;
      ImageView imgCorporateLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCorporateLogo == null) {
        break missingId;
      }

      id = R.id.imgPlace;
      ImageView imgPlace = ViewBindings.findChildViewById(rootView, id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.imgPurposeArrow;
      ImageView imgPurposeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPurposeArrow == null) {
        break missingId;
      }

      id = R.id.imgTagArrow;
      ImageView imgTagArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTagArrow == null) {
        break missingId;
      }

      id = R.id.linearCardGuestsNumber;
      LinearLayout linearCardGuestsNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearCardGuestsNumber == null) {
        break missingId;
      }

      id = R.id.lnrDates;
      LinearLayout lnrDates = ViewBindings.findChildViewById(rootView, id);
      if (lnrDates == null) {
        break missingId;
      }

      id = R.id.lottieLoadingBed;
      LottieAnimationView lottieLoadingBed = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingBed == null) {
        break missingId;
      }

      id = R.id.lottieLoadingWindow;
      LottieAnimationView lottieLoadingWindow = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingWindow == null) {
        break missingId;
      }

      id = R.id.relAdultGuestPicker;
      RelativeLayout relAdultGuestPicker = ViewBindings.findChildViewById(rootView, id);
      if (relAdultGuestPicker == null) {
        break missingId;
      }

      id = R.id.relBusinessTrip;
      RelativeLayout relBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (relBusinessTrip == null) {
        break missingId;
      }

      // Assigned to a LinearLayout, matching the field type; a RelativeLayout with this id in the
      // layout would throw a ClassCastException here.
      id = R.id.relBusinessTripSelections;
      LinearLayout relBusinessTripSelections = ViewBindings.findChildViewById(rootView, id);
      if (relBusinessTripSelections == null) {
        break missingId;
      }

      id = R.id.relCardBusinessTripHotel;
      RelativeLayout relCardBusinessTripHotel = ViewBindings.findChildViewById(rootView, id);
      if (relCardBusinessTripHotel == null) {
        break missingId;
      }

      id = R.id.relCardCheckin;
      RelativeLayout relCardCheckin = ViewBindings.findChildViewById(rootView, id);
      if (relCardCheckin == null) {
        break missingId;
      }

      id = R.id.relCardCheckout;
      RelativeLayout relCardCheckout = ViewBindings.findChildViewById(rootView, id);
      if (relCardCheckout == null) {
        break missingId;
      }

      id = R.id.relCardLocation;
      RelativeLayout relCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (relCardLocation == null) {
        break missingId;
      }

      id = R.id.relChildGuestPicker;
      RelativeLayout relChildGuestPicker = ViewBindings.findChildViewById(rootView, id);
      if (relChildGuestPicker == null) {
        break missingId;
      }

      id = R.id.relCompanyBusinessTrip;
      RelativeLayout relCompanyBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (relCompanyBusinessTrip == null) {
        break missingId;
      }

      id = R.id.relCompanySelection;
      RelativeLayout relCompanySelection = ViewBindings.findChildViewById(rootView, id);
      if (relCompanySelection == null) {
        break missingId;
      }

      id = R.id.relPurposeOfTravelHotel;
      RelativeLayout relPurposeOfTravelHotel = ViewBindings.findChildViewById(rootView, id);
      if (relPurposeOfTravelHotel == null) {
        break missingId;
      }

      id = R.id.relPurposeSelection;
      RelativeLayout relPurposeSelection = ViewBindings.findChildViewById(rootView, id);
      if (relPurposeSelection == null) {
        break missingId;
      }

      id = R.id.relRoomsPicker;
      RelativeLayout relRoomsPicker = ViewBindings.findChildViewById(rootView, id);
      if (relRoomsPicker == null) {
        break missingId;
      }

      id = R.id.relSearching;
      RelativeLayout relSearching = ViewBindings.findChildViewById(rootView, id);
      if (relSearching == null) {
        break missingId;
      }

      id = R.id.relTag;
      RelativeLayout relTag = ViewBindings.findChildViewById(rootView, id);
      if (relTag == null) {
        break missingId;
      }

      id = R.id.relTagSelection;
      RelativeLayout relTagSelection = ViewBindings.findChildViewById(rootView, id);
      if (relTagSelection == null) {
        break missingId;
      }

      // The ScrollView is found by searching the whole tree below the root, so it can sit at any
      // depth; the same holds for every lookup in this block.
      id = R.id.svwSearchHotel;
      ScrollView svwSearchHotel = ViewBindings.findChildViewById(rootView, id);
      if (svwSearchHotel == null) {
        break missingId;
      }

      id = R.id.switchBusinessTrip;
      // The found view must be an android.widget.Switch or a subclass of it, as the field
      // requires.
      Switch switchBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessTrip == null) {
        break missingId;
      }

      id = R.id.tblRooms;
      TableLayout tblRooms = ViewBindings.findChildViewById(rootView, id);
      if (tblRooms == null) {
        break missingId;
      }

      id = R.id.toolbarHotels;
      // Resolves to the AppCompat Toolbar imported above; the layout must use that class for this
      // id.
      Toolbar toolbarHotels = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHotels == null) {
        break missingId;
      }

      id = R.id.tvwAdultGuestLabel;
      TextView tvwAdultGuestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdultGuestLabel == null) {
        break missingId;
      }

      id = R.id.tvwAdultGuests;
      TextView tvwAdultGuests = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdultGuests == null) {
        break missingId;
      }

      id = R.id.tvwCheckInLabel;
      TextView tvwCheckInLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheckInLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheckoutLabel;
      TextView tvwCheckoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheckoutLabel == null) {
        break missingId;
      }

      id = R.id.tvwChildGuestLabel;
      TextView tvwChildGuestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildGuestLabel == null) {
        break missingId;
      }

      id = R.id.tvwChildGuests;
      TextView tvwChildGuests = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildGuests == null) {
        break missingId;
      }

      id = R.id.tvwCityAndCountrySearching;
      TextView tvwCityAndCountrySearching = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityAndCountrySearching == null) {
        break missingId;
      }

      id = R.id.tvwCityLabel;
      TextView tvwCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompanyLabel;
      TextView tvwCompanyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompanyLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompanySelected;
      TextView tvwCompanySelected = ViewBindings.findChildViewById(rootView, id);
      if (tvwCompanySelected == null) {
        break missingId;
      }

      id = R.id.tvwDateCheckLabel;
      TextView tvwDateCheckLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDateCheckLabel == null) {
        break missingId;
      }

      id = R.id.tvwDayCheckin;
      TextView tvwDayCheckin = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayCheckin == null) {
        break missingId;
      }

      id = R.id.tvwDayCheckout;
      TextView tvwDayCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayCheckout == null) {
        break missingId;
      }

      id = R.id.tvwHotelsSearchingLabel;
      TextView tvwHotelsSearchingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelsSearchingLabel == null) {
        break missingId;
      }

      id = R.id.tvwHotelsTitle;
      TextView tvwHotelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelsTitle == null) {
        break missingId;
      }

      id = R.id.tvwLocationLabel;
      TextView tvwLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwLocationLabel == null) {
        break missingId;
      }

      id = R.id.tvwMonthCheckin;
      TextView tvwMonthCheckin = ViewBindings.findChildViewById(rootView, id);
      if (tvwMonthCheckin == null) {
        break missingId;
      }

      id = R.id.tvwMonthCheckout;
      TextView tvwMonthCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvwMonthCheckout == null) {
        break missingId;
      }

      id = R.id.tvwPurposeLabel;
      TextView tvwPurposeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPurposeLabel == null) {
        break missingId;
      }

      id = R.id.tvwPurposeSelected;
      TextView tvwPurposeSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvwPurposeSelected == null) {
        break missingId;
      }

      id = R.id.tvwRooms;
      TextView tvwRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvwRooms == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNightSearching;
      TextView tvwRoomsAndNightSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomsAndNightSearching == null) {
        break missingId;
      }

      id = R.id.tvwRoomsLabel;
      TextView tvwRoomsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomsLabel == null) {
        break missingId;
      }

      id = R.id.tvwTagLabel;
      TextView tvwTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTagLabel == null) {
        break missingId;
      }

      id = R.id.tvwTagSelected;
      TextView tvwTagSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvwTagSelected == null) {
        break missingId;
      }

      id = R.id.tvwThisIsBusinessTrip;
      TextView tvwThisIsBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvwThisIsBusinessTrip == null) {
        break missingId;
      }

      id = R.id.tvwYearCheckin;
      TextView tvwYearCheckin = ViewBindings.findChildViewById(rootView, id);
      if (tvwYearCheckin == null) {
        break missingId;
      }

      id = R.id.tvwYearCheckout;
      TextView tvwYearCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvwYearCheckout == null) {
        break missingId;
      }

      // Assigned to a plain View, so any view class with this id passes; only its absence triggers
      // the break.
      id = R.id.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.verticalLine2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      // Last required lookup; once this check passes, every id in the sequence has been found and
      // typed, and control falls through to the constructor call.
      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only when no check broke out. The root is passed twice, once as rootView and once
      // as activitySearchHotelLayout, and the remaining arguments must stay in the constructor's
      // parameter order, since many neighbours share a type and a swap would still compile.
      return new ActivitySearchHotelLayoutBinding((LinearLayout) rootView, activitySearchHotelLayout,
          appBarHotels, btnBack, btnCancelSearch, btnDoneHotel, cardBusinessTripHotel, cardCheckin,
          cardCheckout, cardGuestsNumber, cardLocation, imgCheckInCal, imgCheckOutCal, imgCorpArrow,
          imgCorporateLogo, imgPlace, imgPurposeArrow, imgTagArrow, linearCardGuestsNumber, lnrDates,
          lottieLoadingBed, lottieLoadingWindow, relAdultGuestPicker, relBusinessTrip,
          relBusinessTripSelections, relCardBusinessTripHotel, relCardCheckin, relCardCheckout,
          relCardLocation, relChildGuestPicker, relCompanyBusinessTrip, relCompanySelection,
          relPurposeOfTravelHotel, relPurposeSelection, relRoomsPicker, relSearching, relTag,
          relTagSelection, svwSearchHotel, switchBusinessTrip, tblRooms, toolbarHotels,
          tvwAdultGuestLabel, tvwAdultGuests, tvwCheckInLabel, tvwCheckoutLabel, tvwChildGuestLabel,
          tvwChildGuests, tvwCityAndCountrySearching, tvwCityLabel, tvwCompanyLabel, tvwCompanySelected,
          tvwDateCheckLabel, tvwDayCheckin, tvwDayCheckout, tvwHotelsSearchingLabel, tvwHotelsTitle,
          tvwLocationLabel, tvwMonthCheckin, tvwMonthCheckout, tvwPurposeLabel, tvwPurposeSelected,
          tvwRooms, tvwRoomsAndNightSearching, tvwRoomsLabel, tvwTagLabel, tvwTagSelected,
          tvwThisIsBusinessTrip, tvwYearCheckin, tvwYearCheckout, verticalLine1, verticalLine2,
          vwBackground);
    }
    // Reached only through a break, so id holds the first id whose view was not found.
    // getResourceName returns the full name in package:type/entry form, such as a name ending in
    // :id/btnBack when btnBack is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with a NullPointerException rather than returning a partly filled object,
    // which keeps every field of any returned binding non-null. The message joins the fixed text
    // and the resource name, so the log names the exact missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
