/*
 * Holds direct references to the views of the flight-filter screen layout, so callers can reach
 * each one without searching the tree again. A caller gets an instance from one of the two inflate
 * methods, which inflate R.layout.activity_filter_flights and pass the new tree to bind, or from
 * bind alone when the tree already exists. bind looks up each child by id in a fixed order and
 * stops at the first one it cannot find, then throws with that id's resource name. Only when every
 * lookup succeeds does it call the private constructor, which copies the views into public final
 * fields; getRoot returns the top LinearLayout of that tree.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Implements ViewBinding, whose contract here is getRoot. The constructor is private, so instances
 * come only from bind. Every field below therefore holds a view that bind found and type-checked,
 * and none can be reassigned after construction because all are final.
 */
public final class ActivityFilterFlightsBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns. bind casts the view it receives to
   * LinearLayout before any lookup, so a layout whose root is another type fails there with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the very same object as rootView, because bind passes one cast of the root view for
   * both constructor arguments. Any change made through one field, such as padding or child views,
   * is visible through the other.
   */
  @NonNull
  public final LinearLayout activityFilterFlights2;

  /**
   * Material app bar found under R.id.appBarFilterFlights. It is the first id bind checks, so if
   * it is absent the error names it even when other views are missing as well.
   */
  @NonNull
  public final AppBarLayout appBarFilterFlights;

  /**
   * Typed ImageButton, which descends from ImageView and not from Button. The view under this id
   * must be an ImageButton or a subclass, so a plain Button there would fail the cast in bind.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed Button, unlike the two ImageButton fields beside it. An ImageButton under R.id.btnFilter
   * would not satisfy this type, because ImageButton is not a Button.
   */
  @NonNull
  public final Button btnFilter;

  @NonNull
  public final ImageButton btnResetFilter;

  /**
   * The CardView fields run from here to cardWaiting. Each must be an androidx.cardview CardView,
   * the class imported above, or a subclass of it. bind checks them in alphabetical order of their
   * ids.
   */
  @NonNull
  public final CardView cardAfternoon;

  @NonNull
  public final CardView cardAirlines;

  @NonNull
  public final CardView cardAvailable;

  @NonNull
  public final CardView cardCheapest;

  @NonNull
  public final CardView cardDawn;

  @NonNull
  public final CardView cardEvening;

  @NonNull
  public final CardView cardMaxDuration;

  @NonNull
  public final CardView cardMorning;

  @NonNull
  public final CardView cardPriceRange;

  @NonNull
  public final CardView cardPromo;

  @NonNull
  public final CardView cardSort;

  @NonNull
  public final CardView cardStopsFilter;

  @NonNull
  public final CardView cardWaiting;

  /**
   * Range seek bar from the imported crystalrangeseekbar library. The view declared under
   * R.id.crsMaxDuration must be this class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CrystalRangeSeekbar crsMaxDuration;

  /**
   * Second range seek bar, with the same type rule as crsMaxDuration. The two share a type, so if
   * they were swapped in the constructor call the code would still compile and each field would
   * point at the other view.
   */
  @NonNull
  public final CrystalRangeSeekbar crsPriceRange;

  /**
   * The FrameLayout fields run from here through frmWaiting and reuse name suffixes found on
   * several card, image, relative-layout and text fields. Each field is resolved by its own id, so
   * any link between, say, frmDawn and cardDawn exists only in the layout, not in this class.
   */
  @NonNull
  public final FrameLayout frmAfternoon;

  @NonNull
  public final FrameLayout frmAvailable;

  @NonNull
  public final FrameLayout frmCheapest;

  @NonNull
  public final FrameLayout frmDawn;

  @NonNull
  public final FrameLayout frmEvening;

  @NonNull
  public final FrameLayout frmMorning;

  @NonNull
  public final FrameLayout frmPromo;

  @NonNull
  public final FrameLayout frmWaiting;

  /**
   * The ImageView fields run to imgWaitingSelected. Any ImageView subclass, including ImageButton,
   * satisfies this type, so these lookups are looser than the one for btnBack.
   */
  @NonNull
  public final ImageView imgAfternoonIcon;

  @NonNull
  public final ImageView imgAfternoonSelected;

  @NonNull
  public final ImageView imgAvailableIcon;

  @NonNull
  public final ImageView imgAvailableSelected;

  @NonNull
  public final ImageView imgCheapestIcon;

  @NonNull
  public final ImageView imgCheapestSelected;

  @NonNull
  public final ImageView imgCheckNoStops;

  @NonNull
  public final ImageView imgCheckOneStop;

  @NonNull
  public final ImageView imgCheckTwoMoreStop;

  @NonNull
  public final ImageView imgDawnIcon;

  @NonNull
  public final ImageView imgDawnSelected;

  @NonNull
  public final ImageView imgEveningIcon;

  @NonNull
  public final ImageView imgEveningSelected;

  @NonNull
  public final ImageView imgMorningIcon;

  @NonNull
  public final ImageView imgMorningSelected;

  @NonNull
  public final ImageView imgPromoIcon;

  @NonNull
  public final ImageView imgPromoSelected;

  @NonNull
  public final ImageView imgWaitingIcon;

  @NonNull
  public final ImageView imgWaitingSelected;

  /**
   * Declared as plain View, so bind accepts whatever widget the layout places under R.id.line1 and
   * only requires that it exist; the same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * lnrDays and lnrFlightTypes are LinearLayouts found below the root. findChildViewById searches
   * only the root's descendants, so neither can be the root itself.
   */
  @NonNull
  public final LinearLayout lnrDays;

  @NonNull
  public final LinearLayout lnrFlightTypes;

  /**
   * The RelativeLayout fields run through relWaiting. A ConstraintLayout or other ViewGroup under
   * one of these ids would inflate without error but fail the cast in bind.
   */
  @NonNull
  public final RelativeLayout relAfternoon;

  @NonNull
  public final RelativeLayout relAirlinesHeader;

  @NonNull
  public final RelativeLayout relAvailable;

  @NonNull
  public final RelativeLayout relCheapest;

  @NonNull
  public final RelativeLayout relDawn;

  @NonNull
  public final RelativeLayout relEvening;

  @NonNull
  public final RelativeLayout relMorning;

  @NonNull
  public final RelativeLayout relNoStops;

  @NonNull
  public final RelativeLayout relOneStop;

  @NonNull
  public final RelativeLayout relPromo;

  @NonNull
  public final RelativeLayout relTwoMoreStops;

  @NonNull
  public final RelativeLayout relWaiting;

  /**
   * Declared LinearLayout, so the view under R.id.tblAirlineDetails must be a LinearLayout or a
   * subclass of it; the name prefix plays no part in the check.
   */
  @NonNull
  public final LinearLayout tblAirlineDetails;

  @NonNull
  public final Toolbar toolbarFilterFlights;

  /**
   * The TextView fields run through tvwWaitingLabel. Button and EditText both extend TextView, so
   * either would satisfy these lookups, because only the id and the TextView ancestry are checked.
   */
  @NonNull
  public final TextView tvwAfternoonRange;

  @NonNull
  public final TextView tvwAirlinesFilter;

  @NonNull
  public final TextView tvwAirlinesToggleSelect;

  @NonNull
  public final TextView tvwAvailableCount;

  @NonNull
  public final TextView tvwAvailableLabel;

  @NonNull
  public final TextView tvwCheapestCount;

  @NonNull
  public final TextView tvwCheapestLabel;

  @NonNull
  public final TextView tvwDawnRange;

  @NonNull
  public final TextView tvwEveningRange;

  @NonNull
  public final TextView tvwFilterFlightsTitle;

  @NonNull
  public final TextView tvwFilterLabel;

  @NonNull
  public final TextView tvwMaxDuration;

  @NonNull
  public final TextView tvwMaxDurationLabel;

  @NonNull
  public final TextView tvwMaxPrice;

  @NonNull
  public final TextView tvwMaxStopsLabel;

  @NonNull
  public final TextView tvwMinDuration;

  @NonNull
  public final TextView tvwMinPrice;

  @NonNull
  public final TextView tvwMorningRange;

  @NonNull
  public final TextView tvwNoStops;

  @NonNull
  public final TextView tvwOneStop;

  @NonNull
  public final TextView tvwPriceLabel;

  @NonNull
  public final TextView tvwPromoCount;

  @NonNull
  public final TextView tvwPromoLabel;

  @NonNull
  public final TextView tvwSortLabel;

  @NonNull
  public final TextView tvwSortResultLabel;

  @NonNull
  public final TextView tvwTwoMoreStops;

  @NonNull
  public final TextView tvwWaitingCount;

  @NonNull
  public final TextView tvwWaitingLabel;

  /**
   * Private and called only from bind, after each argument has passed its null check. Many
   * parameters share a type, so the argument order in bind must match this list exactly. Swapping
   * two TextViews would still compile and give the wrong view to a field.
   */
  private ActivityFilterFlightsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFilterFlights2, @NonNull AppBarLayout appBarFilterFlights,
      @NonNull ImageButton btnBack, @NonNull Button btnFilter, @NonNull ImageButton btnResetFilter,
      @NonNull CardView cardAfternoon, @NonNull CardView cardAirlines,
      @NonNull CardView cardAvailable, @NonNull CardView cardCheapest, @NonNull CardView cardDawn,
      @NonNull CardView cardEvening, @NonNull CardView cardMaxDuration,
      @NonNull CardView cardMorning, @NonNull CardView cardPriceRange, @NonNull CardView cardPromo,
      @NonNull CardView cardSort, @NonNull CardView cardStopsFilter, @NonNull CardView cardWaiting,
      @NonNull CrystalRangeSeekbar crsMaxDuration, @NonNull CrystalRangeSeekbar crsPriceRange,
      @NonNull FrameLayout frmAfternoon, @NonNull FrameLayout frmAvailable,
      @NonNull FrameLayout frmCheapest, @NonNull FrameLayout frmDawn,
      @NonNull FrameLayout frmEvening, @NonNull FrameLayout frmMorning,
      @NonNull FrameLayout frmPromo, @NonNull FrameLayout frmWaiting,
      @NonNull ImageView imgAfternoonIcon, @NonNull ImageView imgAfternoonSelected,
      @NonNull ImageView imgAvailableIcon, @NonNull ImageView imgAvailableSelected,
      @NonNull ImageView imgCheapestIcon, @NonNull ImageView imgCheapestSelected,
      @NonNull ImageView imgCheckNoStops, @NonNull ImageView imgCheckOneStop,
      @NonNull ImageView imgCheckTwoMoreStop, @NonNull ImageView imgDawnIcon,
      @NonNull ImageView imgDawnSelected, @NonNull ImageView imgEveningIcon,
      @NonNull ImageView imgEveningSelected, @NonNull ImageView imgMorningIcon,
      @NonNull ImageView imgMorningSelected, @NonNull ImageView imgPromoIcon,
      @NonNull ImageView imgPromoSelected, @NonNull ImageView imgWaitingIcon,
      @NonNull ImageView imgWaitingSelected, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout lnrDays, @NonNull LinearLayout lnrFlightTypes,
      @NonNull RelativeLayout relAfternoon, @NonNull RelativeLayout relAirlinesHeader,
      @NonNull RelativeLayout relAvailable, @NonNull RelativeLayout relCheapest,
      @NonNull RelativeLayout relDawn, @NonNull RelativeLayout relEvening,
      @NonNull RelativeLayout relMorning, @NonNull RelativeLayout relNoStops,
      @NonNull RelativeLayout relOneStop, @NonNull RelativeLayout relPromo,
      @NonNull RelativeLayout relTwoMoreStops, @NonNull RelativeLayout relWaiting,
      @NonNull LinearLayout tblAirlineDetails, @NonNull Toolbar toolbarFilterFlights,
      @NonNull TextView tvwAfternoonRange, @NonNull TextView tvwAirlinesFilter,
      @NonNull TextView tvwAirlinesToggleSelect, @NonNull TextView tvwAvailableCount,
      @NonNull TextView tvwAvailableLabel, @NonNull TextView tvwCheapestCount,
      @NonNull TextView tvwCheapestLabel, @NonNull TextView tvwDawnRange,
      @NonNull TextView tvwEveningRange, @NonNull TextView tvwFilterFlightsTitle,
      @NonNull TextView tvwFilterLabel, @NonNull TextView tvwMaxDuration,
      @NonNull TextView tvwMaxDurationLabel, @NonNull TextView tvwMaxPrice,
      @NonNull TextView tvwMaxStopsLabel, @NonNull TextView tvwMinDuration,
      @NonNull TextView tvwMinPrice, @NonNull TextView tvwMorningRange,
      @NonNull TextView tvwNoStops, @NonNull TextView tvwOneStop, @NonNull TextView tvwPriceLabel,
      @NonNull TextView tvwPromoCount, @NonNull TextView tvwPromoLabel,
      @NonNull TextView tvwSortLabel, @NonNull TextView tvwSortResultLabel,
      @NonNull TextView tvwTwoMoreStops, @NonNull TextView tvwWaitingCount,
      @NonNull TextView tvwWaitingLabel) {
    // Stored on its own even though bind passes the same view as activityFilterFlights2 on the
    // next line.
    this.rootView = rootView;
    this.activityFilterFlights2 = activityFilterFlights2;
    this.appBarFilterFlights = appBarFilterFlights;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.btnResetFilter = btnResetFilter;
    this.cardAfternoon = cardAfternoon;
    this.cardAirlines = cardAirlines;
    this.cardAvailable = cardAvailable;
    this.cardCheapest = cardCheapest;
    this.cardDawn = cardDawn;
    this.cardEvening = cardEvening;
    this.cardMaxDuration = cardMaxDuration;
    this.cardMorning = cardMorning;
    this.cardPriceRange = cardPriceRange;
    this.cardPromo = cardPromo;
    this.cardSort = cardSort;
    this.cardStopsFilter = cardStopsFilter;
    this.cardWaiting = cardWaiting;
    this.crsMaxDuration = crsMaxDuration;
    this.crsPriceRange = crsPriceRange;
    this.frmAfternoon = frmAfternoon;
    this.frmAvailable = frmAvailable;
    this.frmCheapest = frmCheapest;
    this.frmDawn = frmDawn;
    this.frmEvening = frmEvening;
    this.frmMorning = frmMorning;
    this.frmPromo = frmPromo;
    this.frmWaiting = frmWaiting;
    this.imgAfternoonIcon = imgAfternoonIcon;
    this.imgAfternoonSelected = imgAfternoonSelected;
    this.imgAvailableIcon = imgAvailableIcon;
    this.imgAvailableSelected = imgAvailableSelected;
    this.imgCheapestIcon = imgCheapestIcon;
    this.imgCheapestSelected = imgCheapestSelected;
    this.imgCheckNoStops = imgCheckNoStops;
    this.imgCheckOneStop = imgCheckOneStop;
    this.imgCheckTwoMoreStop = imgCheckTwoMoreStop;
    this.imgDawnIcon = imgDawnIcon;
    this.imgDawnSelected = imgDawnSelected;
    this.imgEveningIcon = imgEveningIcon;
    this.imgEveningSelected = imgEveningSelected;
    this.imgMorningIcon = imgMorningIcon;
    this.imgMorningSelected = imgMorningSelected;
    this.imgPromoIcon = imgPromoIcon;
    this.imgPromoSelected = imgPromoSelected;
    this.imgWaitingIcon = imgWaitingIcon;
    this.imgWaitingSelected = imgWaitingSelected;
    this.line1 = line1;
    this.line2 = line2;
    this.lnrDays = lnrDays;
    this.lnrFlightTypes = lnrFlightTypes;
    this.relAfternoon = relAfternoon;
    this.relAirlinesHeader = relAirlinesHeader;
    this.relAvailable = relAvailable;
    this.relCheapest = relCheapest;
    this.relDawn = relDawn;
    this.relEvening = relEvening;
    this.relMorning = relMorning;
    this.relNoStops = relNoStops;
    this.relOneStop = relOneStop;
    this.relPromo = relPromo;
    this.relTwoMoreStops = relTwoMoreStops;
    this.relWaiting = relWaiting;
    this.tblAirlineDetails = tblAirlineDetails;
    this.toolbarFilterFlights = toolbarFilterFlights;
    this.tvwAfternoonRange = tvwAfternoonRange;
    this.tvwAirlinesFilter = tvwAirlinesFilter;
    this.tvwAirlinesToggleSelect = tvwAirlinesToggleSelect;
    this.tvwAvailableCount = tvwAvailableCount;
    this.tvwAvailableLabel = tvwAvailableLabel;
    this.tvwCheapestCount = tvwCheapestCount;
    this.tvwCheapestLabel = tvwCheapestLabel;
    this.tvwDawnRange = tvwDawnRange;
    this.tvwEveningRange = tvwEveningRange;
    this.tvwFilterFlightsTitle = tvwFilterFlightsTitle;
    this.tvwFilterLabel = tvwFilterLabel;
    this.tvwMaxDuration = tvwMaxDuration;
    this.tvwMaxDurationLabel = tvwMaxDurationLabel;
    this.tvwMaxPrice = tvwMaxPrice;
    this.tvwMaxStopsLabel = tvwMaxStopsLabel;
    this.tvwMinDuration = tvwMinDuration;
    this.tvwMinPrice = tvwMinPrice;
    this.tvwMorningRange = tvwMorningRange;
    this.tvwNoStops = tvwNoStops;
    this.tvwOneStop = tvwOneStop;
    this.tvwPriceLabel = tvwPriceLabel;
    this.tvwPromoCount = tvwPromoCount;
    this.tvwPromoLabel = tvwPromoLabel;
    this.tvwSortLabel = tvwSortLabel;
    this.tvwSortResultLabel = tvwSortResultLabel;
    this.tvwTwoMoreStops = tvwTwoMoreStops;
    this.tvwWaitingCount = tvwWaitingCount;
    this.tvwWaitingLabel = tvwWaitingLabel;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to LinearLayout, so callers get the root
   * without casting. Each call returns the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. With no parent, the inflater has no container type to
   * build LayoutParams for, so it ignores the root's layout_ attributes.
   */
  @NonNull
  public static ActivityFilterFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against a container and can attach it as well. The returned binding covers
   * the new layout root, never the parent.
   */
  @NonNull
  public static ActivityFilterFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, because inflating
    // with true returns the parent instead of the new root, and bind needs the root. Passing
    // parent still lets the root's layout_ attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_filter_flights, parent, false);
    // attachToParent requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Passes the root to bind, which checks every required id, so a layout that lacks any bound
    // view throws here after inflation.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that already exists, and only reads that tree: nothing is added,
   * removed or changed. The cast on the first statement runs before any lookup, so a root that is
   * not a LinearLayout throws ClassCastException at once.
   */
  @NonNull
  public static ActivityFilterFlightsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends the block and its id is reported.
    LinearLayout activityFilterFlights = (LinearLayout) rootView;

    // Holds the id being looked up. Each step writes it before searching, so after a break it
    // still names the view that was not found.
    int id;
    // A labeled block, not a loop. A break jumps past the closing brace and skips the return,
    // while getting through every check reaches the return inside the block.
    missingId: {
      id = R.id.appBarFilterFlights;
      // findChildViewById searches the subtree of each child of the root, so a view at any depth
      // is found, but the root itself is never matched. Its result type is inferred from the local
      // variable, so a view of the wrong class throws ClassCastException here instead of returning
      // null.
      AppBarLayout appBarFilterFlights = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant has this id. The break leaves id at R.id.appBarFilterFlights for
      // the message built after the block.
      if (appBarFilterFlights == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      // Checks run in a fixed order, so only the first gap is reported. If btnBack and
      // tvwWaitingLabel were both absent, id would hold R.id.btnBack at this break and
      // tvwWaitingLabel would never be looked up.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      ImageButton btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      // The lookups follow alphabetical id order, which is also the order of the constructor
      // parameters. Moving a lookup changes which id is reported when several are missing, but not
      // the result when all are present.
      id = R.id.cardAfternoon;
      CardView cardAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cardAfternoon == null) {
        break missingId;
      }

      id = R.id.cardAirlines;
      CardView cardAirlines = ViewBindings.findChildViewById(rootView, id);
      if (cardAirlines == null) {
        break missingId;
      }

      id = R.id.cardAvailable;
      CardView cardAvailable = ViewBindings.findChildViewById(rootView, id);
      if (cardAvailable == null) {
        break missingId;
      }

      id = R.id.cardCheapest;
      CardView cardCheapest = ViewBindings.findChildViewById(rootView, id);
      if (cardCheapest == null) {
        break missingId;
      }

      id = R.id.cardDawn;
      CardView cardDawn = ViewBindings.findChildViewById(rootView, id);
      if (cardDawn == null) {
        break missingId;
      }

      id = R.id.cardEvening;
      CardView cardEvening = ViewBindings.findChildViewById(rootView, id);
      if (cardEvening == null) {
        break missingId;
      }

      id = R.id.cardMaxDuration;
      CardView cardMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (cardMaxDuration == null) {
        break missingId;
      }

      id = R.id.cardMorning;
      CardView cardMorning = ViewBindings.findChildViewById(rootView, id);
      if (cardMorning == null) {
        break missingId;
      }

      id = R.id.cardPriceRange;
      CardView cardPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (cardPriceRange == null) {
        break missingId;
      }

      id = R.id.cardPromo;
      CardView cardPromo = ViewBindings.findChildViewById(rootView, id);
      if (cardPromo == null) {
        break missingId;
      }

      id = R.id.cardSort;
      CardView cardSort = ViewBindings.findChildViewById(rootView, id);
      if (cardSort == null) {
        break missingId;
      }

      id = R.id.cardStopsFilter;
      CardView cardStopsFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardStopsFilter == null) {
        break missingId;
      }

      id = R.id.cardWaiting;
      CardView cardWaiting = ViewBindings.findChildViewById(rootView, id);
      if (cardWaiting == null) {
        break missingId;
      }

      // Requires the crystalrangeseekbar class. An ordinary android SeekBar under this id would
      // throw ClassCastException rather than take the missing-id path.
      id = R.id.crsMaxDuration;
      CrystalRangeSeekbar crsMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (crsMaxDuration == null) {
        break missingId;
      }

      id = R.id.crsPriceRange;
      CrystalRangeSeekbar crsPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (crsPriceRange == null) {
        break missingId;
      }

      // CardView itself extends FrameLayout, so a card under one of these ids would also pass.
      // Only the id decides which view each frm field receives.
      id = R.id.frmAfternoon;
      FrameLayout frmAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (frmAfternoon == null) {
        break missingId;
      }

      id = R.id.frmAvailable;
      FrameLayout frmAvailable = ViewBindings.findChildViewById(rootView, id);
      if (frmAvailable == null) {
        break missingId;
      }

      id = R.id.frmCheapest;
      FrameLayout frmCheapest = ViewBindings.findChildViewById(rootView, id);
      if (frmCheapest == null) {
        break missingId;
      }

      id = R.id.frmDawn;
      FrameLayout frmDawn = ViewBindings.findChildViewById(rootView, id);
      if (frmDawn == null) {
        break missingId;
      }

      id = R.id.frmEvening;
      FrameLayout frmEvening = ViewBindings.findChildViewById(rootView, id);
      if (frmEvening == null) {
        break missingId;
      }

      id = R.id.frmMorning;
      FrameLayout frmMorning = ViewBindings.findChildViewById(rootView, id);
      if (frmMorning == null) {
        break missingId;
      }

      id = R.id.frmPromo;
      FrameLayout frmPromo = ViewBindings.findChildViewById(rootView, id);
      if (frmPromo == null) {
        break missingId;
      }

      id = R.id.frmWaiting;
      FrameLayout frmWaiting = ViewBindings.findChildViewById(rootView, id);
      if (frmWaiting == null) {
        break missingId;
      }

      // Each Icon and Selected pair uses two separate ids. A layout that gave both views the same
      // id would hand one view to both fields, since the search returns the first match.
      id = R.id.imgAfternoonIcon;
      ImageView imgAfternoonIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAfternoonIcon == null) {
        break missingId;
      }

      id = R.id.imgAfternoonSelected;
      ImageView imgAfternoonSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgAfternoonSelected == null) {
        break missingId;
      }

      id = R.id.imgAvailableIcon;
      ImageView imgAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAvailableIcon == null) {
        break missingId;
      }

      id = R.id.imgAvailableSelected;
      ImageView imgAvailableSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgAvailableSelected == null) {
        break missingId;
      }

      id = R.id.imgCheapestIcon;
      ImageView imgCheapestIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCheapestIcon == null) {
        break missingId;
      }

      id = R.id.imgCheapestSelected;
      ImageView imgCheapestSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgCheapestSelected == null) {
        break missingId;
      }

      id = R.id.imgCheckNoStops;
      ImageView imgCheckNoStops = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckNoStops == null) {
        break missingId;
      }

      id = R.id.imgCheckOneStop;
      ImageView imgCheckOneStop = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckOneStop == null) {
        break missingId;
      }

      id = R.id.imgCheckTwoMoreStop;
      ImageView imgCheckTwoMoreStop = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckTwoMoreStop == null) {
        break missingId;
      }

      id = R.id.imgDawnIcon;
      ImageView imgDawnIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDawnIcon == null) {
        break missingId;
      }

      id = R.id.imgDawnSelected;
      ImageView imgDawnSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgDawnSelected == null) {
        break missingId;
      }

      id = R.id.imgEveningIcon;
      ImageView imgEveningIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEveningIcon == null) {
        break missingId;
      }

      id = R.id.imgEveningSelected;
      ImageView imgEveningSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgEveningSelected == null) {
        break missingId;
      }

      id = R.id.imgMorningIcon;
      ImageView imgMorningIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMorningIcon == null) {
        break missingId;
      }

      id = R.id.imgMorningSelected;
      ImageView imgMorningSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgMorningSelected == null) {
        break missingId;
      }

      id = R.id.imgPromoIcon;
      ImageView imgPromoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPromoIcon == null) {
        break missingId;
      }

      id = R.id.imgPromoSelected;
      ImageView imgPromoSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgPromoSelected == null) {
        break missingId;
      }

      id = R.id.imgWaitingIcon;
      ImageView imgWaitingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWaitingIcon == null) {
        break missingId;
      }

      id = R.id.imgWaitingSelected;
      ImageView imgWaitingSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgWaitingSelected == null) {
        break missingId;
      }

      // Typed View, so this lookup can fail only when the id is absent, never because of the
      // view's type.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The LinearLayout lookups accept LinearLayout subclasses as well; a view under one of these
      // ids that is not a LinearLayout fails the cast.
      id = R.id.lnrDays;
      LinearLayout lnrDays = ViewBindings.findChildViewById(rootView, id);
      if (lnrDays == null) {
        break missingId;
      }

      id = R.id.lnrFlightTypes;
      LinearLayout lnrFlightTypes = ViewBindings.findChildViewById(rootView, id);
      if (lnrFlightTypes == null) {
        break missingId;
      }

      // The RelativeLayout lookups run through relWaiting in id order; each entry must be a
      // RelativeLayout or a subclass.
      id = R.id.relAfternoon;
      RelativeLayout relAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (relAfternoon == null) {
        break missingId;
      }

      id = R.id.relAirlinesHeader;
      RelativeLayout relAirlinesHeader = ViewBindings.findChildViewById(rootView, id);
      if (relAirlinesHeader == null) {
        break missingId;
      }

      id = R.id.relAvailable;
      RelativeLayout relAvailable = ViewBindings.findChildViewById(rootView, id);
      if (relAvailable == null) {
        break missingId;
      }

      id = R.id.relCheapest;
      RelativeLayout relCheapest = ViewBindings.findChildViewById(rootView, id);
      if (relCheapest == null) {
        break missingId;
      }

      id = R.id.relDawn;
      RelativeLayout relDawn = ViewBindings.findChildViewById(rootView, id);
      if (relDawn == null) {
        break missingId;
      }

      id = R.id.relEvening;
      RelativeLayout relEvening = ViewBindings.findChildViewById(rootView, id);
      if (relEvening == null) {
        break missingId;
      }

      id = R.id.relMorning;
      RelativeLayout relMorning = ViewBindings.findChildViewById(rootView, id);
      if (relMorning == null) {
        break missingId;
      }

      id = R.id.relNoStops;
      RelativeLayout relNoStops = ViewBindings.findChildViewById(rootView, id);
      if (relNoStops == null) {
        break missingId;
      }

      id = R.id.relOneStop;
      RelativeLayout relOneStop = ViewBindings.findChildViewById(rootView, id);
      if (relOneStop == null) {
        break missingId;
      }

      id = R.id.relPromo;
      RelativeLayout relPromo = ViewBindings.findChildViewById(rootView, id);
      if (relPromo == null) {
        break missingId;
      }

      id = R.id.relTwoMoreStops;
      RelativeLayout relTwoMoreStops = ViewBindings.findChildViewById(rootView, id);
      if (relTwoMoreStops == null) {
        break missingId;
      }

      id = R.id.relWaiting;
      RelativeLayout relWaiting = ViewBindings.findChildViewById(rootView, id);
      if (relWaiting == null) {
        break missingId;
      }

      // Must resolve to a LinearLayout or subclass; the tbl prefix of the id has no effect on the
      // check.
      id = R.id.tblAirlineDetails;
      LinearLayout tblAirlineDetails = ViewBindings.findChildViewById(rootView, id);
      if (tblAirlineDetails == null) {
        break missingId;
      }

      // Fails with ClassCastException, not through the missing-id path, if the layout declares a
      // platform android.widget.Toolbar under this id, because the variable is the
      // androidx.appcompat Toolbar.
      id = R.id.toolbarFilterFlights;
      Toolbar toolbarFilterFlights = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterFlights == null) {
        break missingId;
      }

      // The TextView lookups continue in id order to the end of the block, and any TextView
      // subclass passes.
      id = R.id.tvwAfternoonRange;
      TextView tvwAfternoonRange = ViewBindings.findChildViewById(rootView, id);
      if (tvwAfternoonRange == null) {
        break missingId;
      }

      id = R.id.tvwAirlinesFilter;
      TextView tvwAirlinesFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlinesFilter == null) {
        break missingId;
      }

      id = R.id.tvwAirlinesToggleSelect;
      TextView tvwAirlinesToggleSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlinesToggleSelect == null) {
        break missingId;
      }

      id = R.id.tvwAvailableCount;
      TextView tvwAvailableCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwAvailableCount == null) {
        break missingId;
      }

      id = R.id.tvwAvailableLabel;
      TextView tvwAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAvailableLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheapestCount;
      TextView tvwCheapestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheapestCount == null) {
        break missingId;
      }

      id = R.id.tvwCheapestLabel;
      TextView tvwCheapestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheapestLabel == null) {
        break missingId;
      }

      id = R.id.tvwDawnRange;
      TextView tvwDawnRange = ViewBindings.findChildViewById(rootView, id);
      if (tvwDawnRange == null) {
        break missingId;
      }

      id = R.id.tvwEveningRange;
      TextView tvwEveningRange = ViewBindings.findChildViewById(rootView, id);
      if (tvwEveningRange == null) {
        break missingId;
      }

      id = R.id.tvwFilterFlightsTitle;
      TextView tvwFilterFlightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwFilterFlightsTitle == null) {
        break missingId;
      }

      id = R.id.tvwFilterLabel;
      TextView tvwFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFilterLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxDuration;
      TextView tvwMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvwMaxDuration == null) {
        break missingId;
      }

      id = R.id.tvwMaxDurationLabel;
      TextView tvwMaxDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwMaxDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxPrice;
      TextView tvwMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvwMaxStopsLabel;
      TextView tvwMaxStopsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwMaxStopsLabel == null) {
        break missingId;
      }

      id = R.id.tvwMinDuration;
      TextView tvwMinDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvwMinDuration == null) {
        break missingId;
      }

      id = R.id.tvwMinPrice;
      TextView tvwMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwMinPrice == null) {
        break missingId;
      }

      id = R.id.tvwMorningRange;
      TextView tvwMorningRange = ViewBindings.findChildViewById(rootView, id);
      if (tvwMorningRange == null) {
        break missingId;
      }

      id = R.id.tvwNoStops;
      TextView tvwNoStops = ViewBindings.findChildViewById(rootView, id);
      if (tvwNoStops == null) {
        break missingId;
      }

      id = R.id.tvwOneStop;
      TextView tvwOneStop = ViewBindings.findChildViewById(rootView, id);
      if (tvwOneStop == null) {
        break missingId;
      }

      id = R.id.tvwPriceLabel;
      TextView tvwPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwPromoCount;
      TextView tvwPromoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwPromoCount == null) {
        break missingId;
      }

      id = R.id.tvwPromoLabel;
      TextView tvwPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPromoLabel == null) {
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

      id = R.id.tvwTwoMoreStops;
      TextView tvwTwoMoreStops = ViewBindings.findChildViewById(rootView, id);
      if (tvwTwoMoreStops == null) {
        break missingId;
      }

      id = R.id.tvwWaitingCount;
      TextView tvwWaitingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwWaitingCount == null) {
        break missingId;
      }

      // Last check in the block. Getting past it means every id above resolved to a view of its
      // declared type, so the constructor is never given a null.
      id = R.id.tvwWaitingLabel;
      TextView tvwWaitingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwWaitingLabel == null) {
        break missingId;
      }

      // This cast repeats the one made before the block and yields the same object as
      // activityFilterFlights, so the first two arguments are one view. All arguments are passed
      // by position in constructor order.
      return new ActivityFilterFlightsBinding((LinearLayout) rootView, activityFilterFlights,
          appBarFilterFlights, btnBack, btnFilter, btnResetFilter, cardAfternoon, cardAirlines,
          cardAvailable, cardCheapest, cardDawn, cardEvening, cardMaxDuration, cardMorning,
          cardPriceRange, cardPromo, cardSort, cardStopsFilter, cardWaiting, crsMaxDuration,
          crsPriceRange, frmAfternoon, frmAvailable, frmCheapest, frmDawn, frmEvening, frmMorning,
          frmPromo, frmWaiting, imgAfternoonIcon, imgAfternoonSelected, imgAvailableIcon,
          imgAvailableSelected, imgCheapestIcon, imgCheapestSelected, imgCheckNoStops,
          imgCheckOneStop, imgCheckTwoMoreStop, imgDawnIcon, imgDawnSelected, imgEveningIcon,
          imgEveningSelected, imgMorningIcon, imgMorningSelected, imgPromoIcon, imgPromoSelected,
          imgWaitingIcon, imgWaitingSelected, line1, line2, lnrDays, lnrFlightTypes, relAfternoon,
          relAirlinesHeader, relAvailable, relCheapest, relDawn, relEvening, relMorning, relNoStops,
          relOneStop, relPromo, relTwoMoreStops, relWaiting, tblAirlineDetails, toolbarFilterFlights,
          tvwAfternoonRange, tvwAirlinesFilter, tvwAirlinesToggleSelect, tvwAvailableCount,
          tvwAvailableLabel, tvwCheapestCount, tvwCheapestLabel, tvwDawnRange, tvwEveningRange,
          tvwFilterFlightsTitle, tvwFilterLabel, tvwMaxDuration, tvwMaxDurationLabel, tvwMaxPrice,
          tvwMaxStopsLabel, tvwMinDuration, tvwMinPrice, tvwMorningRange, tvwNoStops, tvwOneStop,
          tvwPriceLabel, tvwPromoCount, tvwPromoLabel, tvwSortLabel, tvwSortResultLabel,
          tvwTwoMoreStops, tvwWaitingCount, tvwWaitingLabel);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // turns the integer into its package:type/entry form. It throws Resources.NotFoundException
    // for an unknown id, which cannot happen here because every id comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException. For example, a layout without btnBack
    // gives the message "Missing required view with ID: " followed by <package>:id/btnBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
