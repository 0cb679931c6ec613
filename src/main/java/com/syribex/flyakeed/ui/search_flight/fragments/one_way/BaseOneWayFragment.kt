/*
 * Drives the one-way flight search form: the route, travel dates, cabin tabs, passenger counts and
 * the business-trip section. Selections live in an OneWayViewModel owned by the host activity, and
 * these helpers both read from it and write back to it. Routes arrive as JSON strings that Gson
 * turns into CountryRoute objects. Dates, purpose of travel and tags come back from picker
 * activities through registered result launchers, whose callbacks update the view model. Choosing
 * a corporate account rewires the purpose and tag pickers for that account. Every helper touches
 * `binding`, so each one may run only while the fragment's view exists, between view creation and
 * onDestroyView.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.one_way

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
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
import com.syribex.flyakeed.data.entities.OneWaySearchEntity
import com.syribex.flyakeed.databinding.FragmentOneWayBinding
import com.syribex.flyakeed.ui.country_search.CountrySearchActivity
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.ui.tag_selection.TagSelectionActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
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
import com.syribex.flyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso
import java.util.Calendar
import java.util.Locale

/**
 * Abstract base for the one-way search screen, tied to the fragment_one_way layout; subclasses
 * inherit the shared view model, the current route and all form helpers below.
 */
abstract class BaseOneWayFragment : BaseFragment<FragmentOneWayBinding>(R.layout.fragment_one_way) {
    /**
     * activityViewModels scopes this instance to the host activity, so the selected dates,
     * passengers, corporate account, purpose and tag survive this fragment's view being recreated,
     * and other fragments of the same activity see the same instance.
     */
    val viewModel: OneWayViewModel by activityViewModels()

    /**
     * Both route ends stay null until setFlightRoute decodes them; the label updates skip a null
     * side, and goToCalendarPickerActivity sends an empty code for it.
     */
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null

    var mLastClickTime: Long = 0

    val gson = Gson()
    /**
     * Read once when the fragment is constructed, so the app instance must already exist or the !!
     * throws here. Most theme checks in this class compare against this cached value, but
     * displayPassengerPicker reads the current app theme again.
     */
    private val appColorTheme = FlyAkeedApp.getInstance()!!.appColorTheme
    var currencySelected = "SAR"

    /**
     * Decodes both route JSON strings into countryFrom and countryTo straight away, before any
     * animation. With isSwitchRoutes the code labels slide out, their text changes when the
     * slide-out ends, they slide back in, and the raw JSON is pushed to the view model. Without
     * it, the labels update at once and the view model is not written. A JSON null literal decodes
     * to null, which leaves that side's labels untouched.
     */
    fun setFlightRoute(from: String, to: String, isSwitchRoutes: Boolean = false) {
        countryFrom = gson.fromJson(from, CountryRoute::class.java)
        countryTo = gson.fromJson(to, CountryRoute::class.java)
        // The default directions are From leaving to the right and To leaving to the left. When
        // the app is not in English, all four directions are mirrored, so From leaves to the left
        // and comes back from the left.
        if (isSwitchRoutes) {
            var techniques = Techniques.SlideOutRight
            var animateInTechFrom: Techniques = Techniques.SlideInRight
            var techniques2: Techniques = Techniques.SlideOutLeft
            var animateInTechTo: Techniques = Techniques.SlideInLeft
            if (FlyAkeedApp.getInstance() != null && !FlyAkeedApp.getInstance()!!.isEnglish) {
                techniques = Techniques.SlideOutLeft
                techniques2 = Techniques.SlideOutRight
                animateInTechFrom = Techniques.SlideInLeft
                animateInTechTo = Techniques.SlideInRight
            }
            // The chosen slide-in technique is copied into a val so the listener below plays the
            // technique that was picked when this call ran.
            val finalTechniquesFromIn = animateInTechFrom
            YoYo.with(techniques).duration(300).withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                // The text only changes after the 300 ms slide-out ends. The 300 ms slide-in then
                // starts, so a full swap takes about 600 ms, while countryFrom already holds the
                // new value the whole time.
                override fun onAnimationEnd(animator: Animator) {
                    if (countryFrom != null) {
                        binding.tvwFrom.text = countryFrom!!.code
                        // When is_sub equals "0" the subtitle shows the all-airports string rather
                        // than the address; any other value, null included, shows the address. The
                        // To side below applies the same rule.
                        if (countryFrom!!.is_sub == "0") {
                            binding.tvwAirlineFrom.text = getString(R.string.all_airports)
                        } else {
                            binding.tvwAirlineFrom.text = countryFrom!!.address
                        }
                        binding.tvwAirlineFrom.setTextColorRes(R.color.secondary_text)
                        // Non-default themes colour the code with the app's eighthColor resource;
                        // the FLYAKEED theme uses the fixed route selection colour.
                        if (appColorTheme != AppTheme.FLYAKEED) {
                            binding.tvwFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        } else {
                            binding.tvwFrom.setTextColorRes(R.color.route_selection_text_color)
                        }
                    }
                    YoYo.with(finalTechniquesFromIn).duration(300).playOn(binding.tvwFrom)
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            }).playOn(binding.tvwFrom)
            val finalTechniquesToIn = animateInTechTo
            YoYo.with(techniques2).duration(300).withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    if (countryTo != null) {
                        binding.tvwTo.text = countryTo!!.code
                        if (countryTo!!.is_sub == "0") {
                            binding.tvwAirlineTo.text = getString(R.string.all_airports)
                        } else {
                            binding.tvwAirlineTo.text = countryTo!!.address
                        }
                        binding.tvwAirlineTo.setTextColorRes(R.color.secondary_text)
                        if (appColorTheme != AppTheme.FLYAKEED) {
                            binding.tvwTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        } else {
                            binding.tvwTo.setTextColorRes(R.color.route_selection_text_color)
                        }
                    }
                    YoYo.with(finalTechniquesToIn).duration(300).playOn(binding.tvwTo)
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            }).playOn(binding.tvwTo)
            // These view model writes happen right after the animations start, not when they
            // finish, so the view model holds the switched route about 300 ms before the labels
            // show it.
            viewModel.setCountryFrom(from)
            viewModel.setCountryTo(to)
        } else {
            if (countryFrom != null) {
                binding.tvwFrom.text = countryFrom!!.code
                if (countryFrom!!.is_sub == "0") {
                    binding.tvwAirlineFrom.text = getString(R.string.all_airports)
                } else {
                    binding.tvwAirlineFrom.text = countryFrom!!.address
                }
                binding.tvwAirlineFrom.setTextColorRes(R.color.secondary_text)
                if (appColorTheme != AppTheme.FLYAKEED) {
                    binding.tvwFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                } else {
                    binding.tvwFrom.setTextColorRes(R.color.route_selection_text_color)
                }
            }
            if (countryTo != null) {
                binding.tvwTo.text = countryTo!!.code
                if (countryTo!!.is_sub == "0") {
                    binding.tvwAirlineTo.text = getString(R.string.all_airports)
                } else {
                    binding.tvwAirlineTo.text = countryTo!!.address
                }
                binding.tvwAirlineTo.setTextColorRes(R.color.secondary_text)
                if (appColorTheme != AppTheme.FLYAKEED) {
                    binding.tvwTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                } else {
                    binding.tvwTo.setTextColorRes(R.color.route_selection_text_color)
                }
            }
        }
    }

    /**
     * Clamps both stored dates so neither shows before today, then fills the departure and return
     * cards. Each date is truncated to midnight before the comparison, so a date earlier on the
     * current day still counts as today and is not rewritten. A date from yesterday is replaced by
     * today's midnight timestamp, both in the view model and locally. The return date is compared
     * only with today, not with the departure date.
     */
    fun setDepartureAndReturnDate() {
        val currentDate = Calendar.getInstance(Locale.ENGLISH)
        currentDate.setTimeToMidnight()
        val dateOfDeparture = Calendar.getInstance(Locale.ENGLISH)
        // The !! throws if the state is null or has no
        // departure date, so the state must be set before this runs.
        dateOfDeparture.timeInMillis = viewModel.state.value?.departureDate!!
        dateOfDeparture.setTimeToMidnight()
        if (dateOfDeparture.before(currentDate)) {
            viewModel.setDepartureDateLong(currentDate.timeInMillis)
            dateOfDeparture.timeInMillis = currentDate.timeInMillis
            Logging.d("BaseOneWayFragment", "181")
        }
        val dateOfReturn = Calendar.getInstance(Locale.ENGLISH)
        dateOfReturn.timeInMillis = viewModel.state.value?.returnDate!!
        dateOfReturn.setTimeToMidnight()
        if (dateOfReturn.before(currentDate)) {
            viewModel.setReturnDateLong(currentDate.timeInMillis)
            dateOfReturn.timeInMillis = currentDate.timeInMillis
        }
        // The day of month is shown as plain digits, for example 7 rather than 07.
        val dayOfDeparture = dateOfDeparture[Calendar.DATE].toString()
        val monthOfDeparture = SystemLib.getMonthNameShort(dateOfDeparture)
        val yearOfDeparture = SystemLib.getYear(dateOfDeparture)
        val dayNameDeparture = SystemLib.getDayName(dateOfDeparture)
        val dayOfReturn = dateOfReturn[Calendar.DATE].toString()
        val monthOfReturn = SystemLib.getMonthNameShort(dateOfReturn)
        val yearOfReturn = SystemLib.getYear(dateOfReturn)
        val dayNameReturn = SystemLib.getDayName(dateOfReturn)
        // substring(2, 4) keeps the last two characters of a four-character year, so the card
        // reads as the short month name, an apostrophe and two digits. A year string shorter than
        // four characters would throw here.
        val yearDeparture = yearOfDeparture.substring(2, 4)
        val dateDeparture = "$monthOfDeparture '$yearDeparture"
        val yearReturn = yearOfReturn.substring(2, 4)
        val dateReturn = "$monthOfReturn '$yearReturn"
        binding.tvwDayDeparture.text = dayOfDeparture
        binding.tvwMonthDeparture.text = dateDeparture
        // The views named Year are given the day name; the short year is already part of the month
        // text.
        binding.tvwYearDeparture.text = dayNameDeparture
        binding.tvwDayReturn.text = dayOfReturn
        binding.tvwMonthReturn.text = dateReturn
        binding.tvwYearReturn.text = dayNameReturn
    }

    /**
     * Called when the calendar picker returns. RESULT_OK with data writes both extras into the
     * view model, and a missing extra becomes 0. A cancelled result or null data leaves the state
     * unchanged. Only the view model is updated here; no view is refreshed in this callback.
     */
    val dateResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val departureDate = data.getLongExtra("DEPARTURE_DATE", 0)
                    val returnDate = data.getLongExtra("RETURN_DATE", 0)
                    viewModel.setDepartureDateLong(departureDate)
                    viewModel.setReturnDateLong(returnDate)
                }
            }
        }

    /**
     * Highlights the given cabin tab and resets the other two, so exactly one of the three shows
     * as selected. Non-default themes take their colours from the app's sixth, eighth, fifth and
     * thirteenth colour resources, while FLYAKEED uses the fixed cabin_tab colours. Any other enum
     * value changes nothing.
     */
    fun updateCabinColor(cabinType: Enums.CABINS) {
        if (appColorTheme != AppTheme.FLYAKEED) {
            when (cabinType) {
                Enums.CABINS.ECONOMY -> {
                    binding.relEconomy.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.sixthColor)
                    binding.tvwEconomyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    binding.relBusiness.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.fifthColor)
                    binding.tvwBusinessLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    binding.relFirstClass.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.fifthColor)
                    binding.tvwFirstClassLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                }
                Enums.CABINS.BUSINESS -> {
                    binding.relBusiness.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.sixthColor)
                    binding.tvwBusinessLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    binding.relEconomy.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.fifthColor)
                    binding.tvwEconomyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    binding.relFirstClass.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.fifthColor)
                    binding.tvwFirstClassLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                }
                Enums.CABINS.FIRST_CLASS -> {
                    binding.relFirstClass.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.sixthColor)
                    binding.tvwFirstClassLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    binding.relEconomy.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.fifthColor)
                    binding.tvwEconomyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    binding.relBusiness.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.fifthColor)
                    binding.tvwBusinessLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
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
     * in every other case this method leaves the card as it is. If no corporate account is
     * selected yet, the first one becomes the selection. The picker arrow and its click listener
     * are only set up when there are two or more accounts.
     */
    fun displayBusinessTripOption() {
        val currentUser = PreferencesUtil.getInstance(requireContext()).loggedUser

        if (PreferencesUtil.getInstance(requireContext()).isUserLogged && currentUser != null) {
            if (currentUser!!.userProfile?.data?.corp_accounts != null
                && currentUser!!.userProfile?.data?.corp_accounts?.isNotEmpty()!!
            ) {
                binding.cardBusinessTrip.show()
                // The arrow starts invisible rather than gone, so the row keeps its width; it is
                // shown again below only when there is something to choose.
                binding.imgCorpArrow.beInvisible()

                if (viewModel.corpSelected == null) {
                    setCorporateSelectedDetails(currentUser!!.userProfile?.data?.corp_accounts!!.first())
                    viewModel.setCorpSelected(currentUser!!.userProfile?.data?.corp_accounts!!.first())
                } else {
                    setCorporateSelectedDetails(viewModel.corpSelected)
                }

                // A null list counts as size 0 here. With exactly one account the row gets no
                // click listener from this method.
                if ((currentUser!!.userProfile?.data?.corp_accounts?.size ?: 0) > 1) {
                    binding.imgCorpArrow.show()
                    binding.relCompanySelection.setOnClickListener {
                        displayCorporateSelectionDialog(currentUser!!.userProfile?.data?.corp_accounts)
                    }
                }
            }
        }
    }

    /**
     * Fills the business-trip section from one corporate account and does nothing for null. The
     * purpose and tag click listeners capture this account, so calling this again with another
     * account rebinds them to the new corp_id.
     */
    private fun setCorporateSelectedDetails(companySelected: UserProfile.CorpAccount?) {
        if (companySelected != null) {
            binding.tvwCompanySelected.text = companySelected.commercial_name
            // An empty logo hides the image view; otherwise Picasso loads the logo into it.
            if (companySelected.logo.isNotEmpty() && companySelected.logo.length > 0) {
                binding.imgCorporateLogo.show()
                Picasso.get().load(companySelected.logo).into(binding.imgCorporateLogo)
            } else {
                binding.imgCorporateLogo.hide()
            }
            binding.relPurposeOfTravel.show()
            binding.imgPurposeArrow.show()
            // The cost-centre picker gets the account id and, when a purpose is already chosen in
            // the state, that purpose's id as well. The result comes back through
            // purposeOfTravelResult.
            binding.relPurposeOfTravel.setOnClickListener {
                val intent = Intent(activity, CostCenterListActivity::class.java)
                intent.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
                if (viewModel.state.value?.purposeSelected != null) {
                    intent.putExtra(
                        "PURPOSE_SELECTED_ID",
                        viewModel.state.value?.purposeSelected?._id
                    )
                }
                purposeOfTravelResult.launch(intent)
            }

            // The tag row is shown only when the account has a non-null, non-empty tag list. In
            // both branches an open section is expanded again after requestLayout, so it is laid
            // out with the tag row's new visibility.
            if (companySelected.tags != null && companySelected.tags.isNotEmpty()) {
                binding.relTag.show()

                if (binding.switchBusinessTrip.isChecked) {
                    binding.cardBusinessTrip.requestLayout()
                    binding.relBusinessTripSelections.expand()
                }

                // The account's tags and id go to the tag picker; the chosen tag returns through
                // tagsResult.
                binding.relTagSelection.setOnClickListener {
                    val intent = Intent(activity, TagSelectionActivity::class.java)
                    intent.putExtra("TAGS", companySelected.tags)
                    intent.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
                    tagsResult.launch(intent)
                }
            } else {
                binding.relTag.hide()

                if (binding.switchBusinessTrip.isChecked) {
                    binding.cardBusinessTrip.requestLayout()
                    binding.relBusinessTripSelections.expand()
                }
            }
        }
    }

    /**
     * Opens a single-choice list of account names with the current account preselected, matched by
     * corp_id. If nothing matches, the first row is preselected. For example, with three accounts
     * where the second one's id matches, indexSelected becomes 1. A null list opens nothing.
     */
    private fun displayCorporateSelectionDialog(corpAccounts: ArrayList<UserProfile.CorpAccount>?) {
        if (corpAccounts != null) {
            var indexSelected = 0
            val corpAccountsNames = ArrayList<String?>()
            for (i in corpAccounts.indices) {
                corpAccountsNames.add(corpAccounts[i].commercial_name)
                if (TextUtils.equals(
                        viewModel.corpSelected?.corp_id,
                        corpAccounts[i].corp_id
                    )
                ) indexSelected = i
            }

            // Both the adapter and the dialog cast the activity to SearchFlightMultiCityActivity,
            // so using this fragment in any other activity throws ClassCastException here.
            val adapter = ArrayAdapter<String?>(
                activity as SearchFlightMultiCityActivity,
                android.R.layout.simple_list_item_single_choice
            )
            adapter.addAll(corpAccountsNames)
            AlertDialog.Builder(activity as SearchFlightMultiCityActivity)
                .setCancelable(true)
                .setSingleChoiceItems(
                    adapter,
                    indexSelected
                ) { dialog: DialogInterface?, which: Int ->
                    dialog?.dismiss()

                    // Picking any row, even the account that is already selected, stores it,
                    // rebuilds the section and clears an existing purpose. The selected tag is not
                    // cleared. The purpose check reads viewModel.purposeSelected, while the
                    // purpose click listener reads state.value.purposeSelected.
                    viewModel.setCorpSelected(corpAccounts[which])
                    setCorporateSelectedDetails(corpAccounts[which])

                    if (viewModel.purposeSelected != null) {
                        viewModel.setPurposeSelected(null)
                        binding.tvwPurposeSelected.text = activity?.getString(R.string.please_select_purpose_of_travel) ?: ""
                    }
                }
                .create().show()
        }
    }

    /**
     * Expects the chosen purpose as a JSON string under COST_CENTER_SELECTED. A null or empty
     * string is ignored; otherwise it is decoded to a PurposeType, stored and its name shown.
     */
    private val purposeOfTravelResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val purpose = data.getStringExtra("COST_CENTER_SELECTED")
                    if (!TextUtils.isEmpty(purpose)) {
                        val purposeSelected =
                            gson.fromJson(purpose, UserProfile.PurposeType::class.java)
                        viewModel.setPurposeSelected(purposeSelected)
                        binding.tvwPurposeSelected.text = (purposeSelected?.name)
                    }
                }
            }
        }

    /**
     * Receives the chosen tag as a Serializable extra. A null tag leaves the current selection and
     * label unchanged.
     */
    private val tagsResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // API 33 and later use the typed overload. Older versions use the untyped call
                // with a safe cast, so an extra of any other type becomes null and is ignored.
                val tag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("selected_tag", Tag::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializableExtra("selected_tag") as? Tag
                }
                if (tag != null) {
                    viewModel.setTagSelected(tag)
                    binding.tvwTagSelected.text = tag.name
                }
            }
        }
    }

    /**
     * Opens or closes the company, purpose and tag section to match the business-trip switch.
     */
    fun showOrHideCompanyAndPurpose(isChecked: Boolean) {
        if (isChecked) {
            binding.relBusinessTripSelections.expand()
        } else {
            binding.relBusinessTripSelections.collapse()
        }
    }

    /**
     * Opens the airport search with startActivity rather than a result launcher, so no result
     * comes back to this fragment through this call. mode is forwarded unchanged, and FLIGHT_TYPE
     * is always "O".
     */
    fun displaySearchCountries(mode: Int) {
        val intent = Intent(activity, CountrySearchActivity::class.java)
        intent.putExtra("MODE", mode)
        intent.putExtra("FLIGHT_TYPE", "O")
        startActivity(intent)
    }

    /**
     * Shows a passenger-count dialog with three wheels. The counts are saved only when Done is
     * pressed and validatePassengers accepts them; Cancel, or a rejected choice, leaves the view
     * model and labels unchanged. The dialog cannot be cancelled by tapping outside it or by
     * pressing back.
     */
    fun displayPassengerPicker() {
        @SuppressLint("InflateParams") val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.dialog_passenger_select_layout, null, false)
        // When the app language is Arabic, this sets the process-wide default locale to English
        // before the wheels are built, and nothing here sets it back afterwards.
        if (FlyAkeedApp.getInstance()?.defaultLang == "ar") {
            val locale = Locale("en")
            Locale.setDefault(locale)
        }
        val npAdult = view.findViewById<NumberPicker>(R.id.npAdult)
        val npChild = view.findViewById<NumberPicker>(R.id.npChild)
        val npInfant = view.findViewById<NumberPicker>(R.id.npInfant)
        val tvwAdult = view.findViewById<TextView>(R.id.tvwAdult)
        val tvwChild = view.findViewById<TextView>(R.id.tvwChild)
        val tvwInfant = view.findViewById<TextView>(R.id.tvwInfant)
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            tvwAdult.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwChild.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwInfant.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
        }
        // Blocking descendant focus keeps each NumberPicker's inner text field from taking focus,
        // so values can only be changed by scrolling the wheel.
        npAdult.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npChild.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npInfant.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // At least one adult, up to nine; children 0 to 8; infants 0 to 4. These ranges alone
        // still allow a total above nine, which validatePassengers rejects.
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
        val dlg = AlertDialog.Builder(
            activity as SearchFlightMultiCityActivity
        )
        dlg.setView(view)
        dlg.setCancelable(false)
        dlg.setPositiveButton(
            getString(R.string.done)
        ) { dialog, _ ->
            dialog.dismiss()
            // The dialog is dismissed before validation, so a rejected choice closes it with
            // nothing saved, and the user has to reopen it.
            if (validatePassengers(npAdult.value, npChild.value, npInfant.value)) {
                viewModel.setAdultSelected(npAdult.value)
                viewModel.setChildSelected(npChild.value)
                viewModel.setInfantSelected(npInfant.value)
                binding.tvwAdultQty.text = viewModel.adultSelected.toString()
                binding.tvwChildQty.text = viewModel.childSelected.toString()
                binding.tvwInfantQty.text = viewModel.infantSelected.toString()
            }
        }
        dlg.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, _ -> dialog.dismiss() }
        dlg.create().show()
    }

    /**
     * Checks the two booking limits and shows a message for each one that fails. Both checks
     * always run, so both messages can appear together. For example, 5 adults, 4 children and 1
     * infant total 10, which fails the first check; 2 adults and 3 infants fail the second.
     */
    private fun validatePassengers(
        adultSelected: Int,
        childSelected: Int,
        infantSelected: Int
    ): Boolean {
        var isValid = true
        if (adultSelected + childSelected + infantSelected > 9) {
            SystemLib.displayMessageMoreThanNinePassengers(activity)
            isValid = false
        }
        if (infantSelected > adultSelected) {
            isValid = false
            SystemLib.showSnackBarError(binding.root, getString(R.string.infant_invalid_error), Snackbar.LENGTH_SHORT)
        }
        return isValid
    }

    /**
     * Requires automatic date and time. When it is off, a non-cancellable dialog offers a shortcut
     * to the system date settings and the calendar is not opened. Otherwise the picker gets the
     * current search and returns through dateResult. originType is passed through unchanged.
     */
    fun goToCalendarPickerActivity(originType: String) {
        if (!SystemLib.isTimeAutomatic(activity)) {
            SystemLib.displayMessage(activity, "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }, false)
        } else {
            val intent = Intent(activity, CalendarPickerActivity::class.java)
            // IS_ROUNDTRIP is false for this screen, but the return date is still sent along.
            intent.putExtra("IS_ROUNDTRIP", false)
            val departureDate = Calendar.getInstance(Locale.ENGLISH)
            // Both state dates must be non-null or the !! throws. Each Calendar is sent as Gson
            // JSON, not as a timestamp, so the picker has to read them back with the same Gson
            // mapping.
            departureDate.timeInMillis = viewModel.state.value?.departureDate!!
            val returnDate = Calendar.getInstance(Locale.ENGLISH)
            returnDate.timeInMillis = viewModel.state.value?.returnDate!!
            val departure = gson.toJson(departureDate)
            val returns = gson.toJson(returnDate)
            intent.putExtra("DEPARTURE", departure)
            intent.putExtra("RETURN", returns)
            intent.putExtra("FROM", if (countryFrom != null) countryFrom?.code else "")
            intent.putExtra("TO", if (countryTo != null) countryTo?.code else "")
            intent.putExtra("TRIP_TYPE", "O")
            intent.putExtra("ADULT", viewModel.adultSelected)
            intent.putExtra("CHILD", viewModel.childSelected)
            intent.putExtra("INFANT", viewModel.infantSelected)
            intent.putExtra("CABIN", viewModel.cabinSelected)
            intent.putExtra("ORIGIN_TYPE", originType)
            intent.putExtra("FROM_ONE_WAY_FRAGMENT", true)
            dateResult.launch(intent)
        }
    }

    /**
     * Only non-default themes recolour the form from the app's colour resources; with the FLYAKEED
     * theme every view keeps the colours set in the layout.
     */
    fun setAppTheme() {
        if (appColorTheme != AppTheme.FLYAKEED) {
            binding.root.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            binding.scrollView.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            binding.viewBackgroundColor.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )
            binding.relFrom.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.relTo.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.tvwFromLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            binding.tvwToLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            binding.imgDeparturePlane.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            binding.imgLandPlane.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            binding.cardDeparture.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.tvwDepartureLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwDayDeparture.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwMonthDeparture.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwYearDeparture.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.imgDeptCal.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            binding.cardReturn.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.tvwReturnLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwDayReturn.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwMonthReturn.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwYearReturn.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.imgRetCal.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            binding.cardPassengersNumber.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.tvwAdultLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwAdultQty.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwChildLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwChildQty.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwInfantLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwInfantQty.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.verticalLine1.setBackgroundTint(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.verticalLine2.setBackgroundTint(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.btnSwitchRoutes.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.btnSwitchRoutes.setBackgroundResource(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            binding.cardBusinessTrip.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.tvwThisIsBusinessTrip.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwCompanyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwPurposeLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwCompanySelected.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            binding.tvwPurposeSelected.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            binding.imgCorpArrow.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.imgPurposeArrow.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.btnSearch.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }

    /**
     * Clears the binding held by BaseFragment once the view is gone, so the fragment no longer
     * keeps the destroyed view hierarchy alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
