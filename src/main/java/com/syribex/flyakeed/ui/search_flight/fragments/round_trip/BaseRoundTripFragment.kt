/*
 * Drives the round-trip flight search form: route, travel dates, cabin, passenger counts and the
 * optional business-trip company, purpose and tag. All chosen values live in a RoundTripViewModel
 * scoped to the host activity, while this fragment renders them into the bound layout and opens
 * the pickers that change them. Three activity-result launchers carry picker results back; each
 * writes into the view model and, for purpose and tag, the matching label. The view model must
 * already hold departure and return dates before setDepartureAndReturnDate or
 * goToCalendarPickerActivity run, because both dereference them with `!!`. Every theme branch
 * compares against a theme value read once when the fragment is constructed.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.round_trip

import android.animation.Animator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.NumberPicker
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.CalendarPickerActivity
import com.syribex.flyakeed.Activities.CostCenterListActivity
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.base.BaseFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.entities.RoundTripSearchEntity
import com.syribex.flyakeed.databinding.FragmentRoundTripBinding
import com.syribex.flyakeed.ui.country_search.CountrySearchActivity
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.ui.tag_selection.TagSelectionActivity
import com.syribex.flyakeed.utils.beInvisible
import com.syribex.flyakeed.utils.collapse
import com.syribex.flyakeed.utils.expand
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundColorRes
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.setTimeToMidnight
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Abstract, so only a concrete subclass is instantiated; it inherits the binding to
 * fragment_round_trip and the helpers below, which all read and write the shared activity-scoped
 * view model.
 */
abstract class BaseRoundTripFragment :
    BaseFragment<FragmentRoundTripBinding>(R.layout.fragment_round_trip) {
    /**
     * Filled only by setFlightRoute from JSON; null until then, in which case
     * goToCalendarPickerActivity sends an empty code for that end of the route.
     */
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null
    var mLastClickTime: Long = 0
    /**
     * Scoped to the activity, so its state outlives this fragment's view and is shared with
     * anything else using the same activity's RoundTripViewModel.
     */
    val viewModel: RoundTripViewModel by activityViewModels()
    val gson = Gson()
    /**
     * Read once at construction with `!!`, which throws if the app instance is not set yet; every
     * later theme check here uses this snapshot, not the current value.
     */
    private val appColorTheme =
        FlyAkeedApp.instance!!.appColorTheme
    var currencySelected = "SAR"

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. Only RESULT_OK is handled, so a cancelled picker leaves both dates
     * unchanged; an absent extra reads as 0 and that 0 is stored as is.
     */
    val dateResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    val departureDate = intent.getLongExtra("DEPARTURE_DATE", 0)
                    val returnDate = intent.getLongExtra("RETURN_DATE", 0)
                    viewModel.setDepartureDateLong(departureDate)
                    viewModel.setReturnDateLong(returnDate)
                }
            }
        }

    /**
     * Launched from the purpose-of-travel row. The picked purpose arrives as a JSON string; a null
     * or empty extra changes nothing.
     */
    private val purposeOfTravelResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    intent.getStringExtra("COST_CENTER_SELECTED")?.let {
                        if (!TextUtils.isEmpty(it)) {
                            // The safe call on `name` below keeps a null parse result from
                            // throwing; that null is still passed to the view model.
                            val purposeSelected = gson.fromJson(it, UserProfile.PurposeType::class.java)
                            viewModel.setPurposeSelected(purposeSelected)
                            binding.tvwPurposeSelected.text = purposeSelected?.name
                        }
                    }
                }
            }
        }

    /**
     * Launched from the tag row; the tag arrives as a Serializable extra, and a missing extra or a
     * value of another type leaves the tag unchanged.
     */
    private val tagsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    val tagSelected =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra("selected_tag", Tag::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra("selected_tag") as? Tag
                        }
                    tagSelected?.let { tag ->
                        viewModel.setTagSelected(tag)
                        binding.tvwTagSelected.text = tag.name
                    }
                }
            }
        }

    /**
     * Parses both ends from CountryRoute JSON and shows code plus airport line for each. With
     * isSwitchRoutes the fields and the view model are updated at once, but the labels change only
     * when the slide-out animation ends; without it the labels change immediately and the view
     * model is not touched here.
     */
    fun setFlightRoute(from: String, to: String, isSwitchRoutes: Boolean = false) {
        countryFrom = gson.fromJson(from, CountryRoute::class.java)
        countryTo = gson.fromJson(to, CountryRoute::class.java)
        // Each label slides out for 300 ms, gets its new text in onAnimationEnd, then slides back
        // in from the opposite side.
        if (isSwitchRoutes) {
            // Keep Default val
            var slideOutFrom = Techniques.SlideOutRight
            var slideOutTo = Techniques.SlideOutLeft
            var slideInFrom = Techniques.SlideInRight
            var slideInTo = Techniques.SlideInLeft

            // Case RTL
            if (FlyAkeedApp.instance?.isEnglish == false) {
                slideOutFrom = Techniques.SlideOutLeft
                slideOutTo = Techniques.SlideOutRight
                slideInFrom = Techniques.SlideInLeft
                slideInTo = Techniques.SlideInRight
            }
            // Copied into a val so the listener uses the direction chosen above for this call.
            val finalTechniquesFromIn = slideInFrom
            YoYo.with(slideOutFrom).duration(300).withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                // The new code is written only here, so for the 300 ms slide-out the old code is
                // still visible; the slide-in then plays on the updated view.
                override fun onAnimationEnd(p0: Animator) {
                    countryFrom?.let {
                        binding.tvwFrom.text = it.code
                        // An is_sub of "0" shows the generic all-airports string; any other value,
                        // including null, shows the route's address.
                        if (countryFrom!!.is_sub == "0")
                            binding.tvwAirlineFrom.text = getString(R.string.all_airports)
                        else
                            binding.tvwAirlineFrom.text = countryFrom!!.address
                        binding.tvwAirlineFrom.setTextColorRes(R.color.secondary_text)
                        // Custom themes take the text colour from the app instance; the FLYAKEED
                        // theme uses a fixed colour resource.
                        if (appColorTheme != AppTheme.FLYAKEED) {
                            binding.tvwFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        } else {
                            binding.tvwFrom.setTextColorRes(R.color.route_selection_text_color)
                        }
                    }
                    YoYo.with(finalTechniquesFromIn)
                        .duration(300)
                        .playOn(binding.tvwFrom as View?)
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }

            })
                .playOn(binding.tvwFrom as View?)
            val finalTechniquesToIn = slideInTo
            YoYo.with(slideOutTo).duration(300).withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    countryTo?.let {
                        binding.tvwTo.text = it.code
                        if (countryTo!!.is_sub == "0")
                            binding.tvwAirlineTo.text = getString(R.string.all_airports)
                        else
                            binding.tvwAirlineTo.text = countryTo!!.address
                        binding.tvwAirlineTo.setTextColorRes(R.color.secondary_text)
                        if (appColorTheme != AppTheme.FLYAKEED) {
                            binding.tvwTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        } else {
                            binding.tvwTo.setTextColorRes(R.color.route_selection_text_color)
                        }
                    }
                    YoYo.with(finalTechniquesToIn)
                        .duration(300)
                        .playOn(binding.tvwTo as View?)
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }

            })
                .playOn(binding.tvwTo as View?)
            // Stores the raw JSON strings right away, before either animation has finished.
            viewModel.setCountryFrom(from)
            viewModel.setCountryTo(to)
        } else {
            // Same label rendering as the animated path, minus the animation and minus any
            // view-model write.
            countryFrom?.let {
                binding.tvwFrom.text = it.code
                if (countryFrom!!.is_sub == "0")
                    binding.tvwAirlineFrom.text = getString(R.string.all_airports)
                else
                    binding.tvwAirlineFrom.text = countryFrom!!.address
                binding.tvwAirlineFrom.setTextColorRes(R.color.secondary_text)
                if (appColorTheme != AppTheme.FLYAKEED) {
                    binding.tvwFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                } else {
                    binding.tvwFrom.setTextColorRes(R.color.route_selection_text_color)
                }
            }
            countryTo?.let {
                binding.tvwTo.text = it.code
                if (countryTo!!.is_sub == "0")
                    binding.tvwAirlineTo.text = getString(R.string.all_airports)
                else
                    binding.tvwAirlineTo.text = countryTo!!.address
                binding.tvwAirlineTo.setTextColorRes(R.color.secondary_text)
                if (appColorTheme != AppTheme.FLYAKEED) {
                    binding.tvwTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                } else {
                    binding.tvwTo.setTextColorRes(R.color.route_selection_text_color)
                }
            }
        }
    }

    /**
     * Clamps each stored date to today at midnight and renders day, month-with-year and weekday
     * labels. Each date is compared only with today, never with the other. For example, a
     * departure two days ago becomes today's midnight in the view model, while a return five days
     * ahead stays as stored.
     */
    fun setDepartureAndReturnDate() {
        val now = Calendar.getInstance(Locale.ENGLISH)
        now.setTimeToMidnight()
        val departureChecking = Calendar.getInstance(Locale.ENGLISH)
        // The `!!` fails unless the state is a RoundTripSearchEntity with a departure
        // date set. This method must not run before the view model has been filled.
        departureChecking.time =
            Date(viewModel.state.value?.departureDate!!)
        departureChecking.setTimeToMidnight()
        // Both calendars sit at midnight, so this compares whole days: a date earlier today is not
        // rewritten.
        if (departureChecking.before(now)) {
            viewModel.setDepartureDateLong(now.timeInMillis)
            // Keeps the local calendar equal to what was just stored, so the labels below show the
            // clamped day.
            departureChecking.timeInMillis = now.timeInMillis
            Logging.d("BaseRoundTripFragment", "181")
        }
        val returnChecking = Calendar.getInstance(Locale.ENGLISH)
        returnChecking.time =
            Date(viewModel.state.value?.returnDate!!)
        returnChecking.setTimeToMidnight()
        if (returnChecking.before(now)) {
            viewModel.setReturnDateLong(now.timeInMillis)
            returnChecking.timeInMillis = now.timeInMillis
        }
        // Calendar.DATE is the day of the month, shown without padding.
        val departureDay = departureChecking[Calendar.DATE].toString()
        val departureMonth =
            SystemLib.getMonthNameShort(departureChecking)
        val departureYear = SystemLib.getYear(departureChecking)
        val departureDayName = SystemLib.getDayName(departureChecking)
        val returnDay = returnChecking[Calendar.DATE].toString()
        val returnMonth =
            SystemLib.getMonthNameShort(returnChecking)
        val returnYear = SystemLib.getYear(returnChecking)
        val returnDayName = SystemLib.getDayName(returnChecking)

        // Month short name plus an apostrophe and characters 2–3 of the year string, so a year
        // string "1234" gives "34"; a year string shorter than four characters would throw here.
        val departureDate =
            departureMonth + " '" + departureYear.substring(2, 4)
        val returnDate = returnMonth + " '" + returnYear.substring(2, 4)

        binding.tvwDayDeparture.text = departureDay
        binding.tvwMonthDeparture.text = departureDate
        // The view named for the year receives the weekday name; month and year share the month
        // view.
        binding.tvwYearDeparture.text = departureDayName
        binding.tvwDayReturn.text = returnDay
        binding.tvwMonthReturn.text = returnDate
        binding.tvwYearReturn.text = returnDayName

    }

    /**
     * Gives the selected cabin tab the highlight colours and the other two tabs the plain colours,
     * using app-instance colours for custom themes and fixed resources for FLYAKEED. Any other
     * CABINS value falls into the empty branch and leaves the previous colours in place.
     */
    fun updateCabinColor(cabinType: Enums.CABINS) {
        if (appColorTheme != AppTheme.FLYAKEED) {
            when (cabinType) {
                Enums.CABINS.ECONOMY -> {
                    binding.relEconomy.setBackgroundColorRes(FlyAkeedApp.instance!!.sixthColor)
                    binding.tvwEconomyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    binding.relBusiness.setBackgroundColorRes(FlyAkeedApp.instance!!.fifthColor)
                    binding.tvwBusinessLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    binding.relFirstClass.setBackgroundColorRes(FlyAkeedApp.instance!!.fifthColor)
                    binding.tvwFirstClassLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

                }

                Enums.CABINS.BUSINESS -> {
                    binding.relBusiness.setBackgroundColorRes(FlyAkeedApp.instance!!.sixthColor)
                    binding.tvwBusinessLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    binding.relEconomy.setBackgroundColorRes(FlyAkeedApp.instance!!.fifthColor)
                    binding.tvwEconomyLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    binding.relFirstClass.setBackgroundColorRes(FlyAkeedApp.instance!!.fifthColor)
                    binding.tvwFirstClassLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                }

                Enums.CABINS.FIRST_CLASS -> {
                    binding.relFirstClass.setBackgroundColorRes(FlyAkeedApp.instance!!.sixthColor)
                    binding.tvwFirstClassLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    binding.relEconomy.setBackgroundColorRes(FlyAkeedApp.instance!!.fifthColor)
                    binding.tvwEconomyLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                    binding.relBusiness.setBackgroundColorRes(FlyAkeedApp.instance!!.fifthColor)
                    binding.tvwBusinessLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                }

                else -> {}
            }
        } else {
            when (cabinType) {
                Enums.CABINS.ECONOMY -> {
                    binding.relEconomy.setBackgroundColorRes(R.color.cabin_tab_selected)
                    binding.tvwEconomyLabel.setTextColorRes(R.color.cabin_tab_selected_text_color)
                    binding.relBusiness.setBackgroundColorRes(R.color.cabin_tab_unselected)
                    binding.tvwBusinessLabel.setTextColorRes(R.color.cabin_tab_unselected_text_color)
                    binding.relFirstClass.setBackgroundColorRes(R.color.cabin_tab_unselected)
                    binding.tvwFirstClassLabel.setTextColorRes(R.color.cabin_tab_unselected_text_color)
                }

                Enums.CABINS.BUSINESS -> {
                    binding.relBusiness.setBackgroundColorRes(R.color.cabin_tab_selected)
                    binding.tvwBusinessLabel.setTextColorRes(R.color.cabin_tab_selected_text_color)
                    binding.relEconomy.setBackgroundColorRes(R.color.cabin_tab_unselected)
                    binding.tvwEconomyLabel.setTextColorRes(R.color.cabin_tab_unselected_text_color)
                    binding.relFirstClass.setBackgroundColorRes(R.color.cabin_tab_unselected)
                    binding.tvwFirstClassLabel.setTextColorRes(R.color.cabin_tab_unselected_text_color)
                }

                Enums.CABINS.FIRST_CLASS -> {
                    binding.relFirstClass.setBackgroundColorRes(R.color.cabin_tab_selected)
                    binding.tvwFirstClassLabel.setTextColorRes(R.color.cabin_tab_selected_text_color)
                    binding.relEconomy.setBackgroundColorRes(R.color.cabin_tab_unselected)
                    binding.tvwEconomyLabel.setTextColorRes(R.color.cabin_tab_unselected_text_color)
                    binding.relBusiness.setBackgroundColorRes(R.color.cabin_tab_unselected)
                    binding.tvwBusinessLabel.setTextColorRes(R.color.cabin_tab_unselected_text_color)
                }

                else -> {}
            }
        }
    }

    /**
     * Shows the business-trip card only for a logged-in user with at least one corporate account;
     * otherwise its visibility is left as it is. With no company in the view model the first
     * account becomes the default, and the chooser arrow and click handler are enabled only when
     * there is more than one account.
     */
    fun displayBusinessTripOption() {
        val loggedUser =
            PreferencesUtil.getInstance((requireContext())).loggedUser
        if (PreferencesUtil.getInstance((requireContext()))
                .isUserLogged && loggedUser != null
        ) {
            if (loggedUser.userProfile?.data?.corp_accounts != null && loggedUser.userProfile?.data?.corp_accounts.isNullOrEmpty() == false) {
                binding.cardBusinessTrip.show()
                binding.imgCorpArrow.beInvisible()
                // The default is written to both the labels and the view model, so a later search
                // uses it even if the user never opens the chooser.
                if (viewModel.corpSelected == null) {
                    setCorporateSelectedDetails(loggedUser.userProfile?.data?.corp_accounts!!.first())
                    viewModel.setCorpSelected(loggedUser.userProfile?.data?.corp_accounts!!.first())
                } else {
                    setCorporateSelectedDetails(viewModel.corpSelected)
                }
                // A null size counts as 0; with a single account the row stays non-clickable.
                if (loggedUser.userProfile?.data?.corp_accounts?.size ?: 0 > 1) {
                    binding.imgCorpArrow.show()
                    binding.relCompanySelection.setOnClickListener {
                        displayCorporateSelectionDialog(loggedUser.userProfile?.data?.corp_accounts)
                    }
                }
            }
        }
    }

    /**
     * Renders the chosen company, then wires the purpose and tag rows to open their pickers for
     * this company's id. A null argument does nothing; each call replaces the click listeners, so
     * they always refer to the most recently shown company.
     */
    private fun setCorporateSelectedDetails(companySelected: UserProfile.CorpAccount?) {
        companySelected?.let {
            binding.tvwCompanySelected.text = it.commercial_name
            // An empty logo hides the image view instead of asking Picasso to load an empty path.
            if (it.logo.isNotEmpty()) {
                binding.imgCorporateLogo.show()
                Picasso.get().load(companySelected.logo).into(binding.imgCorporateLogo)
            } else {
                binding.imgCorporateLogo.hide()
            }
            // Open purpose types
            binding.relPurposeOfTravel.show()
            binding.imgPurposeArrow.show()
            binding.relPurposeOfTravel.setOnClickListener {
                val intent = Intent(activity, CostCenterListActivity::class.java)
                intent.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
                // The current purpose id is added only when one is set; otherwise the extra is
                // absent.
                if (viewModel.state.value?.purposeSelected != null) {
                    intent.putExtra(
                        "PURPOSE_SELECTED_ID",
                        viewModel.state.value?.purposeSelected?._id
                    )
                }
                purposeOfTravelResult.launch(intent)
            }

            // Open Tag Selection
            if (!companySelected.tags.isNullOrEmpty()) {
                binding.relTag.show()
                //handle the visibility
                if (binding.switchBusinessTrip.isChecked) {
                    binding.cardBusinessTrip.requestLayout()
                    binding.relBusinessTripSelections.expand()
                }
                binding.relTagSelection.setOnClickListener {
                    val intent = Intent(activity, TagSelectionActivity::class.java)
                    // The cast throws a ClassCastException if the tags collection is not
                    // Serializable.
                    intent.putExtra("TAGS", companySelected.tags as Serializable)
                    intent.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
                    tagsResult.launch(intent)
                }
            } else {
                binding.relTag.hide()
                //handle the visibility
                if (binding.switchBusinessTrip.isChecked) {
                    binding.cardBusinessTrip.requestLayout()
                    binding.relBusinessTripSelections.expand()
                }
            }
        }
    }

    /**
     * Lists company names in a single-choice dialog, pre-checking the entry whose corp_id matches
     * the current company, or index 0 if none does. Picking an entry dismisses the dialog, stores
     * and renders that company, and clears any chosen purpose, since the purpose list is opened
     * per company id.
     */
    private fun displayCorporateSelectionDialog(corpAccounts: ArrayList<UserProfile.CorpAccount>?) {
        corpAccounts?.let {
            val items = ArrayList<String>()
            var selectedIndex = 0
            for (i in 0 until it.size) {
                items.add(it[i].commercial_name)
                // TextUtils.equals treats two nulls as equal; if several accounts share an id, the
                // last match is pre-checked.
                if (TextUtils.equals(viewModel.corpSelected?.corp_id, it[i].corp_id)) {
                    selectedIndex = i
                }
            }
            val adapter = ArrayAdapter<String>(
                (activity as SearchFlightMultiCityActivity),
                android.R.layout.simple_list_item_single_choice
            )
            adapter.addAll(items)

            AlertDialog.Builder((activity as SearchFlightMultiCityActivity))
                .setCancelable(true)
                .setSingleChoiceItems(adapter, selectedIndex) { dialog, which ->
                    dialog?.dismiss()
                    viewModel.setCorpSelected(corpAccounts[which])
                    setCorporateSelectedDetails(corpAccounts[which])
                    if (viewModel.purposeSelected != null) {
                        viewModel.setPurposeSelected(null)
                        // Restores the placeholder text; falls back to an empty string when the
                        // fragment is no longer attached.
                        binding.tvwPurposeSelected.text =
                            if (activity != null) (activity as Activity).getString(R.string.please_select_purpose_of_travel) else ""

                    }
                }
                .create()
                .show()
        }
    }

    /**
     * Expands or collapses the company and purpose section to follow the business-trip switch.
     */
    fun showOrHideCompanyAndPurpose(isChecked: Boolean) {
        if (isChecked) {
            binding.relBusinessTripSelections.expand()
        } else {
            binding.relBusinessTripSelections.collapse()
        }
    }

    /**
     * Started with startActivity rather than a launcher, so no result comes back through this
     * fragment; the same "R" trip type is sent to the calendar picker.
     */
    fun displaySearchCountries(mode: Int) {
        val intent = Intent(activity, CountrySearchActivity::class.java)
        intent.putExtra("MODE", mode)
        intent.putExtra("FLIGHT_TYPE", "R")
        startActivity(intent)
    }

    /**
     * Opens a dialog with three pickers preset from the view model. Values are stored only when
     * Done is pressed and validatePassengers passes; the dialog closes in every case, so a
     * rejected or cancelled choice is discarded.
     */
    fun displayPassengerPicker() {
        val view = LayoutInflater.from(activity).inflate(
            R.layout.dialog_passenger_select_layout,
            null,
            false
        )
        // Changes the process-wide default locale to English when the app language is "ar"; it is
        // not restored here, so later Locale.getDefault() calls see English.
        if (FlyAkeedApp.instance?.defaultLang == "ar") {
            Locale.setDefault(Locale("en"))
        }

        val npAdult = view.findViewById<View>(R.id.npAdult) as NumberPicker
        val npChild = view.findViewById<View>(R.id.npChild) as NumberPicker
        val npInfant = view.findViewById<View>(R.id.npInfant) as NumberPicker
        val tvwInfantLabel = view.findViewById<TextView>(R.id.tvwInfantLabel)
        val tvwAdultLabel = view.findViewById<TextView>(R.id.tvwAdultLabel)
        val tvwChildLabel = view.findViewById<TextView>(R.id.tvwChildLabel)

        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            tvwAdultLabel.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
            tvwChildLabel.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
            tvwInfantLabel.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
        }
        // Blocking descendant focus keeps the pickers' text fields from taking focus, so values
        // change only by scrolling.
        npAdult.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npChild.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npInfant.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Per-field limits: adults 1–9, children 0–8, infants 0–4; the combined and
        // infant-per-adult limits are checked only on Done.
        npAdult.minValue = 1
        npAdult.maxValue = 9
        npChild.minValue = 0
        npChild.maxValue = 8
        npInfant.minValue = 0
        npInfant.maxValue = 4
        npAdult.value = viewModel.adultSelected
        npChild.value = viewModel.childSelected
        npInfant.value = viewModel.infantSelected
        npAdult.wrapSelectorWheel = true
        npChild.wrapSelectorWheel = true
        npInfant.wrapSelectorWheel = true

        val builder = AlertDialog.Builder((activity as SearchFlightMultiCityActivity))
        builder.setView(view)
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.done)
        ) { dialog, _ ->
            dialog.dismiss()
            // The view model is written only after both validation checks pass; on failure the
            // earlier counts stay in place.
            if (validatePassengers(npAdult.value, npChild.value, npInfant.value)) {
                viewModel.setAdultSelected(npAdult.value)
                viewModel.setChildSelected(npChild.value)
                viewModel.setInfantSelected(npInfant.value)

                // The labels are read back from the view model, so they show what was stored.
                binding.tvwAdultQty.text = viewModel.adultSelected.toString()
                binding.tvwChildQty.text = viewModel.childSelected.toString()
                binding.tvwInfantQty.text = viewModel.infantSelected.toString()
            }
        }
        builder.setNegativeButton(getString(R.string.cancel), { dialog, _ -> dialog.dismiss() })
        builder.create().show()
    }

    /**
     * Runs both checks without stopping early, so both messages can appear together. For example,
     * 3 adults, 4 children and 3 infants total 10 and fail the first check, while 3 infants for 3
     * adults pass the second; 2 adults with 3 infants fail only the second.
     */
    private fun validatePassengers(adult: Int, child: Int, infant: Int): Boolean {
        var isValid = true
        if (adult + child + infant > 9) {
            SystemLib.displayMessageMoreThanNinePassengers(activity)
            isValid = false
        }

        if (infant > adult) {
            SystemLib.showSnackBarError(
                binding.root,
                getString(R.string.infant_invalid_error),
                Snackbar.LENGTH_SHORT
            )
            isValid = false
        }

        return isValid
    }

    /**
     * Opens the calendar only when the device uses automatic date and time; otherwise it shows a
     * message whose button opens the system date settings. Both stored dates are required here
     * because of `!!`, and the picked dates come back through dateResult.
     */
    fun goToCalendarPickerActivity(originType: String) {
        if (SystemLib.isTimeAutomatic(activity)) {
            val intent = Intent(activity, CalendarPickerActivity::class.java)
            intent.putExtra("IS_ROUNDTRIP", true)

            val departure = Calendar.getInstance(Locale.ENGLISH)
            departure.time =
                Date(viewModel.state.value?.departureDate!!)
            val `return` = Calendar.getInstance(Locale.ENGLISH)
            `return`.time = Date(viewModel.state.value?.returnDate!!)
            // Each Calendar is sent as Gson JSON, so the receiver must decode it with the same
            // format.
            val departureToJson = gson.toJson(departure)
            val returnToJson = gson.toJson(`return`)


            intent.putExtra("DEPARTURE", departureToJson)
            intent.putExtra("RETURN", returnToJson)
            // An empty string stands in for an end of the route that has not been chosen yet.
            intent.putExtra("FROM", if (countryFrom != null) countryFrom!!.code else "")
            intent.putExtra("TO", if (countryTo != null) countryTo!!.code else "")
            intent.putExtra("TRIP_TYPE", "R")
            intent.putExtra("ADULT", viewModel.adultSelected)
            intent.putExtra("CHILD", viewModel.childSelected)
            intent.putExtra("INFANT", viewModel.infantSelected)
            intent.putExtra("CABIN", viewModel.cabinSelected)
            intent.putExtra("ORIGIN_TYPE", originType)
            dateResult.launch(intent)
        } else {

            // Passes an empty title; the button dismisses the dialog and opens the system date
            // settings.
            SystemLib.displayMessage(
                activity,
                "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                },
                false
            )
        }
    }

    /**
     * Recolours the form only for non-FLYAKEED themes, taking every colour resource from the app
     * instance; with FLYAKEED nothing is changed and the layout's own colours remain.
     */
    fun setAppTheme() {
        if (appColorTheme != AppTheme.FLYAKEED) {
            binding.root.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            binding.scrollView.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            // This view gets a resolved colour value through ContextCompat, while the views around
            // it receive resource ids.
            binding.viewBackgroundColor.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )
            binding.relFrom.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            binding.relTo.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            binding.tvwFromLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            binding.tvwToLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            binding.imgDeparturePlane.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            binding.imgLandPlane.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            binding.cardDeparture.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            binding.tvwDepartureLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwDayDeparture.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwMonthDeparture.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwYearDeparture.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.imgDeptCal.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            binding.cardReturn.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            binding.tvwReturnLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwDayReturn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwMonthReturn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwYearReturn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.imgRetCal.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            binding.cardPassengersNumber.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            binding.tvwAdultLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwAdultQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwChildLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwChildQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwInfantLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwInfantQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.verticalLine1.setBackgroundTint(FlyAkeedApp.instance!!.eighthColor)
            binding.verticalLine2.setBackgroundTint(FlyAkeedApp.instance!!.eighthColor)
            binding.btnSwitchRoutes.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            binding.btnSwitchRoutes.setBackgroundResource(FlyAkeedApp.instance!!.secondaryColorRes)
            binding.cardBusinessTrip.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            binding.tvwThisIsBusinessTrip.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwCompanyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwPurposeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwCompanySelected.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            binding.tvwPurposeSelected.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            binding.imgCorpArrow.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            binding.imgPurposeArrow.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            binding.btnSearch.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
        }
    }

    /**
     * Drops the binding so the fragment holds no reference to the destroyed view; animation
     * listeners and dialog buttons that touch binding must not fire after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
