/*
 * Wraps one inflated multi-city search layout and gives callers typed, non-null references to its
 * child views in place of repeated lookups. inflate turns the layout resource into a view tree,
 * attaches it to a parent if asked, then hands the root to bind. bind resolves each child by ID in
 * a fixed order and stops at the first one that is absent. Only when every lookup succeeds does it
 * pass them all to the private constructor. The binding holds nothing but these final references,
 * set once, so it stays tied to the single view tree it was built from.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * View binding class for the multi-city search fragment layout.
 *
 * Each public field holds a reference to the matching view declared in
 * {@code R.layout.fragment_multi_city}, keyed by its ID.
 */
public final class FragmentMultiCityBinding implements ViewBinding {
  /** The root ConstraintLayout holding the whole screen. */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and assigned once by the constructor. Each is non-null
   * because bind never constructs a binding while any lookup has returned null, so callers may use
   * them without null checks.
   */
  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CardView cardAddFlight;

  @NonNull
  public final CardView cardBusinessTrip;

  @NonNull
  public final CardView cardCabins;

  @NonNull
  public final CardView cardFlightPreferences;

  @NonNull
  public final CardView cardPassengersNumber;

  @NonNull
  public final CardView cardUnSelectAllFlightsPref;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final ImageView imgCorpArrow;

  @NonNull
  public final ImageView imgCorporateLogo;

  @NonNull
  public final ImageView imgPurposeArrow;

  @NonNull
  public final ImageView imgTagArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relAddFlight;

  @NonNull
  public final RelativeLayout relAdult;

  @NonNull
  public final RelativeLayout relBusiness;

  @NonNull
  public final RelativeLayout relBusinessTrip;

  /**
   * Unlike its neighbours, this field is typed LinearLayout, since that is the class the lookup in
   * bind expects. Code that treats it as a RelativeLayout would fail to compile, or fail at run
   * time if it casts.
   */
  @NonNull
  public final LinearLayout relBusinessTripSelections;

  @NonNull
  public final RelativeLayout relChild;

  @NonNull
  public final RelativeLayout relCompanyBusinessTrip;

  @NonNull
  public final RelativeLayout relCompanySelection;

  @NonNull
  public final RelativeLayout relEconomy;

  @NonNull
  public final RelativeLayout relFirstClass;

  @NonNull
  public final RelativeLayout relInfant;

  @NonNull
  public final RelativeLayout relPurposeOfTravel;

  @NonNull
  public final RelativeLayout relPurposeSelection;

  @NonNull
  public final RelativeLayout relTag;

  @NonNull
  public final RelativeLayout relTagSelection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Switch switchBusinessTrip;

  @NonNull
  public final TextView tvwAddFlightLabel;

  @NonNull
  public final TextView tvwAdultLabel;

  @NonNull
  public final TextView tvwAdultQty;

  @NonNull
  public final TextView tvwBusinessLabel;

  @NonNull
  public final TextView tvwChildLabel;

  @NonNull
  public final TextView tvwChildQty;

  @NonNull
  public final TextView tvwCompanyLabel;

  @NonNull
  public final TextView tvwCompanySelected;

  @NonNull
  public final TextView tvwEconomyLabel;

  @NonNull
  public final TextView tvwFirstClassLabel;

  @NonNull
  public final TextView tvwInfantLabel;

  @NonNull
  public final TextView tvwInfantQty;

  @NonNull
  public final TextView tvwPurposeLabel;

  @NonNull
  public final TextView tvwPurposeSelected;

  @NonNull
  public final TextView tvwTagLabel;

  @NonNull
  public final TextView tvwTagSelected;

  @NonNull
  public final TextView tvwThisIsBusinessTrip;

  /**
   * These two separators are typed as plain View, so only View methods are reachable without a
   * cast.
   */
  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  /**
   * Private, so bind is the only way to build an instance. Parameters are positional, and many
   * neighbours share a type, such as the long run of TextViews. A change in order here that is not
   * matched in the call inside bind would still compile but would bind the wrong view to a field.
   */
  private FragmentMultiCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearch, @NonNull CardView cardAddFlight,
      @NonNull CardView cardBusinessTrip, @NonNull CardView cardCabins,
      @NonNull CardView cardFlightPreferences, @NonNull CardView cardPassengersNumber,
      @NonNull CardView cardUnSelectAllFlightsPref, @NonNull CheckBox cbCheckAll,
      @NonNull ImageView imgCorpArrow, @NonNull ImageView imgCorporateLogo,
      @NonNull ImageView imgPurposeArrow, @NonNull ImageView imgTagArrow,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relAddFlight,
      @NonNull RelativeLayout relAdult, @NonNull RelativeLayout relBusiness,
      @NonNull RelativeLayout relBusinessTrip, @NonNull LinearLayout relBusinessTripSelections,
      @NonNull RelativeLayout relChild, @NonNull RelativeLayout relCompanyBusinessTrip,
      @NonNull RelativeLayout relCompanySelection, @NonNull RelativeLayout relEconomy,
      @NonNull RelativeLayout relFirstClass, @NonNull RelativeLayout relInfant,
      @NonNull RelativeLayout relPurposeOfTravel, @NonNull RelativeLayout relPurposeSelection,
      @NonNull RelativeLayout relTag, @NonNull RelativeLayout relTagSelection,
      @NonNull NestedScrollView scrollView, @NonNull Switch switchBusinessTrip,
      @NonNull TextView tvwAddFlightLabel, @NonNull TextView tvwAdultLabel,
      @NonNull TextView tvwAdultQty, @NonNull TextView tvwBusinessLabel,
      @NonNull TextView tvwChildLabel, @NonNull TextView tvwChildQty,
      @NonNull TextView tvwCompanyLabel, @NonNull TextView tvwCompanySelected,
      @NonNull TextView tvwEconomyLabel, @NonNull TextView tvwFirstClassLabel,
      @NonNull TextView tvwInfantLabel, @NonNull TextView tvwInfantQty,
      @NonNull TextView tvwPurposeLabel, @NonNull TextView tvwPurposeSelected,
      @NonNull TextView tvwTagLabel, @NonNull TextView tvwTagSelected,
      @NonNull TextView tvwThisIsBusinessTrip, @NonNull View verticalLine1,
      @NonNull View verticalLine2) {
    // The root is kept in a private field and reached only through getRoot, unlike the child
    // views, which are public.
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cardAddFlight = cardAddFlight;
    this.cardBusinessTrip = cardBusinessTrip;
    this.cardCabins = cardCabins;
    this.cardFlightPreferences = cardFlightPreferences;
    this.cardPassengersNumber = cardPassengersNumber;
    this.cardUnSelectAllFlightsPref = cardUnSelectAllFlightsPref;
    this.cbCheckAll = cbCheckAll;
    this.imgCorpArrow = imgCorpArrow;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgPurposeArrow = imgPurposeArrow;
    this.imgTagArrow = imgTagArrow;
    this.recyclerView = recyclerView;
    this.relAddFlight = relAddFlight;
    this.relAdult = relAdult;
    this.relBusiness = relBusiness;
    this.relBusinessTrip = relBusinessTrip;
    this.relBusinessTripSelections = relBusinessTripSelections;
    this.relChild = relChild;
    this.relCompanyBusinessTrip = relCompanyBusinessTrip;
    this.relCompanySelection = relCompanySelection;
    this.relEconomy = relEconomy;
    this.relFirstClass = relFirstClass;
    this.relInfant = relInfant;
    this.relPurposeOfTravel = relPurposeOfTravel;
    this.relPurposeSelection = relPurposeSelection;
    this.relTag = relTag;
    this.relTagSelection = relTagSelection;
    this.scrollView = scrollView;
    this.switchBusinessTrip = switchBusinessTrip;
    this.tvwAddFlightLabel = tvwAddFlightLabel;
    this.tvwAdultLabel = tvwAdultLabel;
    this.tvwAdultQty = tvwAdultQty;
    this.tvwBusinessLabel = tvwBusinessLabel;
    this.tvwChildLabel = tvwChildLabel;
    this.tvwChildQty = tvwChildQty;
    this.tvwCompanyLabel = tvwCompanyLabel;
    this.tvwCompanySelected = tvwCompanySelected;
    this.tvwEconomyLabel = tvwEconomyLabel;
    this.tvwFirstClassLabel = tvwFirstClassLabel;
    this.tvwInfantLabel = tvwInfantLabel;
    this.tvwInfantQty = tvwInfantQty;
    this.tvwPurposeLabel = tvwPurposeLabel;
    this.tvwPurposeSelected = tvwPurposeSelected;
    this.tvwTagLabel = tvwTagLabel;
    this.tvwTagSelected = tvwTagSelected;
    this.tvwThisIsBusinessTrip = tvwThisIsBusinessTrip;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout passed in at construction. No
   * lookup or inflation happens here, so repeated calls return the identical object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent ViewGroup, the inflater builds no
   * layout parameters for the root, so layout_ attributes on the root element take effect only
   * once the view is added to a container.
   */
  @NonNull
  public static FragmentMultiCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. The inflater then
    // returns the layout's own root rather than the parent, so bind receives the ConstraintLayout
    // it casts to. The parent, when given, is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_multi_city, parent, false);
    // A true attachToParent needs a non-null parent despite the annotation. With a null parent,
    // addView is called on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, but the lookups search only below root, so the result
    // is the same whether or not the view was added to a parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Lookups search the views below it, and on success it
   * is cast to ConstraintLayout. A failed lookup throws instead of returning, so a partially
   * filled binding never exists.
   */
  @NonNull
  public static FragmentMultiCityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block turns each failed lookup into one exit path. A break skips the return and
    // falls through to the error code with id still holding the ID that failed. For example, if
    // cardCabins is absent, id was set to R.id.cardCabins just before its lookup, so the thrown
    // message names that view.
    missingId: {
      // Each ID is stored in id before its lookup so the error path can name it. The lookups run
      // in the same order as the fields, so when several views are absent only the first in this
      // order is reported.
      id = R.id.btnSearch;
      // findChildViewById is generic and the target type comes from this assignment. A view that
      // has the ID but a different class therefore fails with ClassCastException at this line, not
      // with the missing-view exception.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below rootView carries this ID, and the break abandons all
      // remaining lookups.
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardAddFlight;
      CardView cardAddFlight = ViewBindings.findChildViewById(rootView, id);
      if (cardAddFlight == null) {
        break missingId;
      }

      id = R.id.cardBusinessTrip;
      CardView cardBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (cardBusinessTrip == null) {
        break missingId;
      }

      id = R.id.cardCabins;
      CardView cardCabins = ViewBindings.findChildViewById(rootView, id);
      if (cardCabins == null) {
        break missingId;
      }

      id = R.id.cardFlightPreferences;
      CardView cardFlightPreferences = ViewBindings.findChildViewById(rootView, id);
      if (cardFlightPreferences == null) {
        break missingId;
      }

      id = R.id.cardPassengersNumber;
      CardView cardPassengersNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardPassengersNumber == null) {
        break missingId;
      }

      id = R.id.cardUnSelectAllFlightsPref;
      CardView cardUnSelectAllFlightsPref = ViewBindings.findChildViewById(rootView, id);
      if (cardUnSelectAllFlightsPref == null) {
        break missingId;
      }

      id = R.id.cbCheckAll;
      CheckBox cbCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAll == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relAddFlight;
      RelativeLayout relAddFlight = ViewBindings.findChildViewById(rootView, id);
      if (relAddFlight == null) {
        break missingId;
      }

      id = R.id.relAdult;
      RelativeLayout relAdult = ViewBindings.findChildViewById(rootView, id);
      if (relAdult == null) {
        break missingId;
      }

      id = R.id.relBusiness;
      RelativeLayout relBusiness = ViewBindings.findChildViewById(rootView, id);
      if (relBusiness == null) {
        break missingId;
      }

      id = R.id.relBusinessTrip;
      RelativeLayout relBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (relBusinessTrip == null) {
        break missingId;
      }

      id = R.id.relBusinessTripSelections;
      // Looked up as a LinearLayout to match the field type, unlike the RelativeLayout lookups
      // around it.
      LinearLayout relBusinessTripSelections = ViewBindings.findChildViewById(rootView, id);
      if (relBusinessTripSelections == null) {
        break missingId;
      }

      id = R.id.relChild;
      RelativeLayout relChild = ViewBindings.findChildViewById(rootView, id);
      if (relChild == null) {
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

      id = R.id.relEconomy;
      RelativeLayout relEconomy = ViewBindings.findChildViewById(rootView, id);
      if (relEconomy == null) {
        break missingId;
      }

      id = R.id.relFirstClass;
      RelativeLayout relFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (relFirstClass == null) {
        break missingId;
      }

      id = R.id.relInfant;
      RelativeLayout relInfant = ViewBindings.findChildViewById(rootView, id);
      if (relInfant == null) {
        break missingId;
      }

      id = R.id.relPurposeOfTravel;
      RelativeLayout relPurposeOfTravel = ViewBindings.findChildViewById(rootView, id);
      if (relPurposeOfTravel == null) {
        break missingId;
      }

      id = R.id.relPurposeSelection;
      RelativeLayout relPurposeSelection = ViewBindings.findChildViewById(rootView, id);
      if (relPurposeSelection == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchBusinessTrip;
      // Looked up as the platform Switch class, so a switch widget of another class under the same
      // ID fails the cast here.
      Switch switchBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessTrip == null) {
        break missingId;
      }

      id = R.id.tvwAddFlightLabel;
      TextView tvwAddFlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAddFlightLabel == null) {
        break missingId;
      }

      id = R.id.tvwAdultLabel;
      TextView tvwAdultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdultLabel == null) {
        break missingId;
      }

      id = R.id.tvwAdultQty;
      TextView tvwAdultQty = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdultQty == null) {
        break missingId;
      }

      id = R.id.tvwBusinessLabel;
      TextView tvwBusinessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBusinessLabel == null) {
        break missingId;
      }

      id = R.id.tvwChildLabel;
      TextView tvwChildLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildLabel == null) {
        break missingId;
      }

      id = R.id.tvwChildQty;
      TextView tvwChildQty = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildQty == null) {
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

      id = R.id.tvwEconomyLabel;
      TextView tvwEconomyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwEconomyLabel == null) {
        break missingId;
      }

      id = R.id.tvwFirstClassLabel;
      TextView tvwFirstClassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFirstClassLabel == null) {
        break missingId;
      }

      id = R.id.tvwInfantLabel;
      TextView tvwInfantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwInfantLabel == null) {
        break missingId;
      }

      id = R.id.tvwInfantQty;
      TextView tvwInfantQty = ViewBindings.findChildViewById(rootView, id);
      if (tvwInfantQty == null) {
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

      id = R.id.verticalLine1;
      // Both separators are fetched as plain View, so any view class under these IDs is accepted
      // without a cast failure.
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.verticalLine2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned non-null. No earlier step checks the
      // root's class, so the ConstraintLayout cast here is the one point where a root of another
      // type throws ClassCastException. The arguments must stay in the constructor's parameter
      // order.
      return new FragmentMultiCityBinding((ConstraintLayout) rootView, btnSearch,
          cardAddFlight, cardBusinessTrip, cardCabins, cardFlightPreferences,
          cardPassengersNumber, cardUnSelectAllFlightsPref, cbCheckAll, imgCorpArrow,
          imgCorporateLogo, imgPurposeArrow, imgTagArrow, recyclerView, relAddFlight,
          relAdult, relBusiness, relBusinessTrip, relBusinessTripSelections, relChild,
          relCompanyBusinessTrip, relCompanySelection, relEconomy, relFirstClass, relInfant,
          relPurposeOfTravel, relPurposeSelection, relTag, relTagSelection, scrollView,
          switchBusinessTrip, tvwAddFlightLabel, tvwAdultLabel, tvwAdultQty,
          tvwBusinessLabel, tvwChildLabel, tvwChildQty, tvwCompanyLabel, tvwCompanySelected,
          tvwEconomyLabel, tvwFirstClassLabel, tvwInfantLabel, tvwInfantQty, tvwPurposeLabel,
          tvwPurposeSelected, tvwTagLabel, tvwTagSelected, tvwThisIsBusinessTrip,
          verticalLine1, verticalLine2);
    }
    // Runs only after a break, when id holds the failed ID. getResourceName returns the full name
    // in package:type/entry form, for example ending in id/cardCabins. If the ID does not exist in
    // the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this as a NullPointerException whose message carries the resource name, never as
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
