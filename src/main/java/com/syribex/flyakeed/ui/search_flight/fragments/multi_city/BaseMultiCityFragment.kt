/*
 * Base for multi-city flight search screens: it edits the activity-scoped MultiCityViewModel's
 * flight legs, passenger counts, cabin and corporate business-trip choices, and paints the bound
 * layout to match. Dates, purpose of travel and tags are picked in separate activities launched
 * through result launchers registered when the fragment object is built. Their callbacks write the
 * returned value into the view model, and for purpose and tag also into the on-screen label. Leg
 * edits copy the current legs into a new mutable list, change it and hand it back through
 * setFlightList. Every method reads binding, so calls belong between view creation and
 * onDestroyView, which clears _binding.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.multi_city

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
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
import com.syribex.flyakeed.data.entities.multi_city.FlightLeg
import com.syribex.flyakeed.databinding.FragmentMultiCityBinding
import com.syribex.flyakeed.ui.country_search.CountrySearchActivity
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.ui.tag_selection.TagSelectionActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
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
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Subclasses inherit the launchers and helpers below; the layout and binding type are fixed here
 * to fragment_multi_city and FragmentMultiCityBinding.
 */
abstract class BaseMultiCityFragment : BaseFragment<FragmentMultiCityBinding>(R.layout.fragment_multi_city)  {

    /**
     * Scoped to the host activity, so the legs, counts and selections outlive this fragment's
     * view, and any fragment of the same activity asking for it gets the same instance.
     */
    val viewModel: MultiCityViewModel by activityViewModels()
    /**
     * Read once when the fragment object is created, and getInstance()!! throws if the app
     * singleton is null at that moment. updateCabinColor and setAppTheme compare against this
     * snapshot, while displayPassengerPicker reads the theme live.
     */
    private val appColorTheme: AppTheme = FlyAkeedApp.getInstance()!!.appColorTheme
    val gson = Gson()
    var currencySelected: String = "SAR"
    var mLastClickTime: Long = 0
    /**
     * Only their code is read here, sent as FROM and TO to the calendar picker; a null route sends
     * an empty string.
     */
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null

    /**
     * Receives the calendar picker's answer. POSITION selects which leg to change and defaults to
     * 0 when missing; DEPARTURE_DATE is the new time in milliseconds and defaults to 0. A non-OK
     * result or missing data changes nothing.
     */
    val dateResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.apply {
                val dateInMills = getLongExtra("DEPARTURE_DATE", 0)
                val position = getIntExtra("POSITION", 0)

                val mutableList = mutableListOf<FlightLeg>()
                mutableList.addAll(viewModel.flightLegList)

                // A position past the end of the copied list throws IndexOutOfBoundsException, so
                // the picker must echo back the POSITION it was launched with.
                val flightLeg = mutableList[position]
                flightLeg.flightDate = dateInMills
                // The edited leg also gets a new id taken from the current time.
                flightLeg.id = System.currentTimeMillis()
                mutableList[position] = flightLeg

                viewModel.setFlightList(mutableList.toList())
            }
        }
    }

    /**
     * Expects COST_CENTER_SELECTED to hold a PurposeType as a JSON string. A null or empty extra
     * leaves the selection alone; malformed JSON makes Gson throw, and nothing here catches it.
     * The JSON literal null yields a null type, which clears both the stored purpose and the
     * label.
     */
    private var purposeOfTravelResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.apply {
                val purposeStr = getStringExtra("COST_CENTER_SELECTED")
                if (!TextUtils.isEmpty(purposeStr)) {
                    val purposeType =
                        gson.fromJson(purposeStr, UserProfile.PurposeType::class.java)
                    viewModel.setPurposeSelected(purposeType)
                    binding.tvwPurposeSelected.text = purposeType?.name
                }
            }
        }
    }

    /**
     * Reads the chosen Tag from the selected_tag extra and, when one is present, stores it and
     * shows its name.
     */
    private var tagsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.apply {
                // On API 33 and later the typed getSerializableExtra overload is used; older
                // versions use the untyped one with a safe cast, so a value of another type
                // becomes null and is ignored.
                val tag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(
                    "selected_tag",
                    Tag::class.java
                ) else getSerializableExtra("selected_tag") as? Tag
                if (tag != null) {
                    viewModel.setTagSelected(tag)
                    binding.tvwTagSelected.text = tag.name
                }
            }
        }
    }

    /**
     * Highlights the chosen cabin's tab and resets the other two, so exactly one of the three
     * looks selected. For any theme other than the one compared against, colours come from the app
     * singleton's numbered colour fields: sixth and eighth for the selected tab, fifth and
     * thirteenth for the others. Otherwise the fixed cabin_tab_* colour resources are used. Any
     * other CABINS value leaves all three tabs as they were.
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
     * in every other case the card's visibility is left as the layout or earlier calls set it. The
     * first account is preselected when the view model has none; otherwise the stored account is
     * redisplayed, for example when the view is rebuilt while the activity-scoped view model
     * survives.
     */
    fun displayBusinessTripOption() {
        val preferencesUtil = PreferencesUtil.getInstance(requireContext())
        val user = preferencesUtil.loggedUser
        if (PreferencesUtil.getInstance(requireContext()).isUserLogged && user != null) {
            val corpAccounts = user.userProfile?.data?.corp_accounts
            if (corpAccounts != null && corpAccounts.isNotEmpty()) {
                binding.cardBusinessTrip.show()
                binding.imgCorpArrow.beInvisible()
                if (viewModel.corpSelected == null) {
                    setCorporateSelectedDetails(corpAccounts.first())
                    viewModel.setCorpSelected(corpAccounts.first())
                } else {
                    setCorporateSelectedDetails(viewModel.corpSelected)
                }

                // The company row becomes clickable, and its arrow visible, only with two or more
                // accounts; with one account there is nothing to switch to.
                if (corpAccounts.size > 1) {
                    binding.imgCorpArrow.show()
                    binding.relCompanySelection.setOnClickListener {
                        displayCorporateSelectionDialog(corpAccounts)
                    }
                }
            }
        }
    }

    /**
     * Fills the company row from the given account and rewires the purpose and tag rows to it; a
     * null account changes nothing. Each call replaces the click listeners, so they always carry
     * the latest account's corp_id.
     */
    private fun setCorporateSelectedDetails(companySelected: UserProfile.CorpAccount?) {
        companySelected?.apply {
            binding.tvwCompanySelected.text = commercial_name

            // An empty logo hides the image instead of handing Picasso an empty path, which it
            // rejects.
            if (logo.isNotEmpty()) {
                binding.imgCorporateLogo.show()
                Picasso.get().load(companySelected.logo).into(binding.imgCorporateLogo)
            } else {
                binding.imgCorporateLogo.hide()
            }

            binding.relPurposeOfTravel.show()
            binding.imgPurposeArrow.show()
            // The purpose list is requested for this account's corp_id. PURPOSE_SELECTED_ID is
            // added only when a purpose is already chosen, and the answer arrives through
            // purposeOfTravelResult.
            binding.relPurposeOfTravel.setOnClickListener {
                val intent = Intent(activity, CostCenterListActivity::class.java)
                intent.putExtra("CORP_SELECTED_ID", this.corp_id)
                if (viewModel.state.value?.purposeSelected != null) {
                    intent.putExtra("PURPOSE_SELECTED_ID", viewModel.state.value?.purposeSelected?._id)
                }
                purposeOfTravelResult.launch(intent)
            }

            val tags = companySelected.tags
            // The tag row appears only when the account has tags. In both branches, if the
            // business-trip switch is on, the selection area is laid out and expanded again so its
            // height follows the rows just shown or hidden.
            if (tags != null && tags.isNotEmpty()) {
                binding.relTag.show()
                if (binding.switchBusinessTrip.isChecked) {
                    binding.cardBusinessTrip.requestLayout()
                    binding.relBusinessTripSelections.expand()
                }
                binding.relTagSelection.setOnClickListener {
                    val intent = Intent(activity, TagSelectionActivity::class.java)
                    intent.putExtra("TAGS", companySelected.tags)
                    intent.putExtra(
                        "CORP_SELECTED_ID",
                        companySelected.corp_id
                    )
                    // The picked tag arrives through tagsResult, which stores it and updates the
                    // tag label.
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
     * Lists the accounts by commercial name in a single-choice dialog, with the row whose corp_id
     * matches the stored account checked; if none matches, row 0 stays checked. For example,
     * accounts A, B and C with B stored give a selection of 1. A null list shows nothing.
     */
    private fun displayCorporateSelectionDialog(corpAccounts: java.util.ArrayList<UserProfile.CorpAccount>?) {
        corpAccounts?.apply {
            val stringList: MutableList<String> = ArrayList()
            var selection = 0
            for (i in indices) {
                stringList.add(this[i].commercial_name)
                if (TextUtils.equals(viewModel.corpSelected?.corp_id, this[i].corp_id)) {
                    selection = i
                }
            }

            // Needs the host to be SearchFlightMultiCityActivity; the cast throws for any other
            // host or when the fragment is detached.
            val currencyAdapter = ArrayAdapter<String>(
                (activity as SearchFlightMultiCityActivity),
                android.R.layout.simple_list_item_single_choice
            )
            currencyAdapter.addAll(stringList)
            val corpSelector = AlertDialog.Builder((activity as SearchFlightMultiCityActivity))
                .setCancelable(true)
                .setSingleChoiceItems(
                    currencyAdapter,
                    selection
                ) { dialogInterface: DialogInterface?, idx: Int ->
                    dialogInterface?.dismiss()
                    // idx lines up with corpAccounts because stringList was filled in the same
                    // order.
                    val selectedCorp = corpAccounts[idx]
                    viewModel.setCorpSelected(selectedCorp)
                    setCorporateSelectedDetails(selectedCorp)
                    // The chosen purpose is cleared and its label reset, since the purpose list is
                    // fetched per corp_id and an old choice could belong to the previous company.
                    if (viewModel.purposeSelected != null) {
                        viewModel.setPurposeSelected(null)
                        binding.tvwPurposeSelected.text =
                            activity?.getString(R.string.please_select_purpose_of_travel)
                                ?: ""
                    }
                }
                .create()
            corpSelector.show()
        }
    }

    /**
     * Only expands or collapses the selection area; the company and purpose stored in the view
     * model stay as they are.
     */
    fun showOrHideCompanyAndPurpose(isChecked: Boolean) {
        if (isChecked) {
            binding.relBusinessTripSelections.expand()
        } else {
            binding.relBusinessTripSelections.collapse()
        }
    }

    /**
     * Opened with plain startActivity rather than a result launcher, so the chosen country does
     * not come back through any callback in this class. MODE and POSITION tell the search screen
     * which field of which leg the choice is for.
     */
    fun displaySearchCountries(mode: Int, position: Int) {
        val intent = Intent(activity, CountrySearchActivity::class.java)
        intent.putExtra("MODE", mode)
        intent.putExtra("FLIGHT_TYPE", "M")
        intent.putExtra("POSITION", position)
        startActivity(intent)
    }

    /**
     * Builds a non-cancelable dialog with three wrapping NumberPickers seeded from the view model.
     * Done dismisses first, then saves the values and updates the count labels only if
     * validatePassengers accepts them; a rejected choice keeps the earlier counts, and the dialog
     * is already closed. Cancel changes nothing.
     */
    fun displayPassengerPicker() {
        val inflater = LayoutInflater.from(activity)
        val subView = inflater.inflate(R.layout.dialog_passenger_select_layout, null)

        // When the app language is ar, the JVM default locale is switched to English before the
        // pickers are built; the change applies to the whole process and is not reverted here.
        if (FlyAkeedApp.getInstance()?.defaultLang == "ar") {
            val locale = Locale("en")
            Locale.setDefault(locale)
        }

        val npAdult = subView.findViewById<NumberPicker>(R.id.npAdult)
        val npChild = subView.findViewById<NumberPicker>(R.id.npChild)
        val npInfant = subView.findViewById<NumberPicker>(R.id.npInfant)
        val tvwAdultLabel = subView.findViewById<TextView>(R.id.tvwAdultLabel)
        val tvwChildLabel = subView.findViewById<TextView>(R.id.tvwChildLabel)
        val tvwInfantLabel = subView.findViewById<TextView>(R.id.tvwInfantLabel)

        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            tvwAdultLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwChildLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwInfantLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
        }

        // Blocking descendant focus keeps each picker's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        npAdult.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npChild.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npInfant.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Each range fits inside the nine-passenger total checked in validatePassengers, but the
        // sum can exceed it: 9 adults alone pass, while 9 adults and 1 child do not. Adults start
        // at 1, so a search always has at least one adult.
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
        builder.setView(subView)
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.done)) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
            if (validatePassengers(
                    npAdult.value,
                    npChild.value,
                    npInfant.value
                )
            ) {
                viewModel.setAdultSelected(npAdult.value)
                viewModel.setChildSelected(npChild.value)
                viewModel.setInfantSelected(npInfant.value)

                binding.tvwAdultQty.text = viewModel.adultSelected.toString()
                binding.tvwChildQty.text = viewModel.childSelected.toString()
                binding.tvwInfantQty.text = viewModel.infantSelected.toString()
            }
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }
        val passengerDialog = builder.create()
        passengerDialog.show()
    }

    // Validate if the number of Passengers is valid
    private fun validatePassengers(adult: Int, child: Int, infant: Int): Boolean {
        // Both checks always run, so one choice can raise both messages. Example: 4 adults, 1
        // child and 5 infants total 10 and have more infants than adults, so both messages show
        // and the result is false. With 2 adults, 3 children and 2 infants the total is 7 and the
        // check passes.
        val totalPassengers = adult + child + infant
        var isValid = true
        if (totalPassengers > 9) {
            SystemLib.displayMessageMoreThanNinePassengers(activity)
            isValid = false
        }
        if (infant > adult) {
            SystemLib.showSnackBarError(
                binding.root,
                getString(R.string.infant_invalid_error),
                BaseTransientBottomBar.LENGTH_SHORT
            )
            isValid = false
        }
        return isValid
    }

    /**
     * Refuses to open the calendar unless the device uses automatic time, instead showing a dialog
     * whose button opens the system date settings. Otherwise it launches CalendarPickerActivity
     * for one leg, and the answer comes back through dateResult keyed by POSITION.
     */
    fun goToCalendarPickerActivity(originType: String, departureTime: Long, position: Int) {
        if (!SystemLib.isTimeAutomatic(activity)) {
            SystemLib.displayMessage(activity,
                "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings), { dialog, which ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                 },
                false)
        } else {
            val fromOneWayFragment = true
            val isMultiCity = true
            val intent = Intent(activity, CalendarPickerActivity::class.java)
            intent.putExtra("IS_ROUNDTRIP", false)
            val departure = Calendar.getInstance(Locale.ENGLISH)
            // The first leg starts from the given departureTime; every later leg starts from the
            // previous leg's date, and departureTime is ignored. For example, position 2 opens on
            // leg 1's date, and a position beyond the legs throws.
            if (position == 0) {
                departure.time = Date(departureTime)
            } else {
                departure.time = Date(viewModel.flightLegList[position - 1].flightDate)
            }
            val returnDate = Calendar.getInstance(Locale.ENGLISH)
            // Gson serializes Calendar through its built-in adapter as year, month, day and time
            // fields, so the receiver must parse that same shape. RETURN always carries the
            // current time, since the trip type sent is O.
            val departureString = gson.toJson(departure)
            val returnDateString = gson.toJson(returnDate)
            intent.putExtra("DEPARTURE", departureString)
            intent.putExtra("RETURN", returnDateString)
            intent.putExtra("FROM", if (countryFrom != null) countryFrom?.code else "")
            intent.putExtra("TO", if (countryTo != null) countryTo?.code else "")
            intent.putExtra("TRIP_TYPE", "O")
            intent.putExtra("ADULT", viewModel.adultSelected)
            intent.putExtra("CHILD", viewModel.childSelected)
            intent.putExtra("INFANT", viewModel.infantSelected)
            intent.putExtra("CABIN", viewModel.cabinSelected)
            intent.putExtra("ORIGIN_TYPE", originType)
            intent.putExtra("FROM_ONE_WAY_FRAGMENT", fromOneWayFragment)
            intent.putExtra("POSITION", position)
            intent.putExtra("IS_MULTI_CITY", isMultiCity)
            dateResult.launch(intent)
        }
    }

    /**
     * Appends a leg built from the previous leg's countryTo, an empty string, id 0 and a date
     * seven days after the previous leg's date, at the same local time of day. For example, a last
     * leg on 28 January gives a new leg on 4 February. An empty leg list makes the index -1 and
     * throws, so at least one leg must exist.
     */
    fun addFlight() {
        val mutableList = mutableListOf<FlightLeg>()
        mutableList.addAll(viewModel.flightLegList)
        val previousFlightLeg = mutableList[mutableList.size - 1]
        val tomorrow = Calendar.getInstance(Locale.ENGLISH)
        tomorrow.time = Date(previousFlightLeg.flightDate)
        tomorrow.add(Calendar.DATE, 7)
        val tomorrowTime: Long = tomorrow.timeInMillis
        val newFlightLeg = FlightLeg(
            0L,
            previousFlightLeg.countryTo,
            "",
            tomorrowTime
        )
        mutableList.add(newFlightLeg)
        viewModel.setFlightList(mutableList.toList())
    }

    /**
     * Walks the legs in order and only moves dates forward: a leg dated before today becomes
     * today's midnight, and a leg earlier than the one before it takes that leg's date. Leg i is
     * fixed before it is compared with leg i+1, so one correction can carry down the list. With
     * today on the 5th, legs on the 3rd, 4th and 8th become 5th, 5th and 8th.
     */
    fun flightLegsDatesChecking(flightLegs: List<FlightLeg>) {
        val mutableList = mutableListOf<FlightLeg>()
        // The list is new, but the FlightLeg objects are those of the passed list, so the caller's
        // legs are changed in place.
        mutableList.addAll(flightLegs)
        for (i in mutableList.indices) {
            val nowDate = Calendar.getInstance(Locale.ENGLISH)
            nowDate.setTimeToMidnight()

            val flightLegDate = Calendar.getInstance(Locale.ENGLISH)
            flightLegDate.time = Date(mutableList[i].flightDate)
            flightLegDate.setTimeToMidnight()
            // Both sides are cut to midnight, so a leg later today counts as valid and keeps its
            // time.
            if (flightLegDate.before(nowDate)) {
                mutableList[i].flightDate = nowDate.timeInMillis
                // setFlightList receives the same list object after each correction, so several
                // changes mean several calls, and a pass with nothing to fix makes none.
                viewModel.setFlightList(mutableList)
                Logging.d("BaseMultiCityFragment", "443")
            }
            val nextFlightDate = mutableList.getOrNull(i + 1)
            if (nextFlightDate != null) {
                // This comparison uses the raw times, not midnight: a leg at 18:00 followed by one
                // on the same day at 09:00 moves the second to 18:00.
                if (mutableList[i].flightDate > mutableList[i + 1].flightDate) {
                    val defaultDate = Calendar.getInstance(Locale.ENGLISH)
                    defaultDate.time = Date(mutableList[i].flightDate)
                    mutableList[i + 1].flightDate = defaultDate.timeInMillis
                    viewModel.setFlightList(mutableList)
                }
            }
        }
    }

    /**
     * Recolours only for themes other than the one compared against; otherwise the layout's own
     * colours stay. Every colour is a resource id read from the app singleton, and the !! throws
     * if the singleton or fourthColor is null.
     */
    fun setAppTheme() {
        if (appColorTheme != AppTheme.FLYAKEED) {
            binding.root.setBackgroundResource(FlyAkeedApp.getInstance()?.fourthColor!!)
            binding.scrollView.setBackgroundResource(FlyAkeedApp.getInstance()?.fourthColor!!)
            binding.cardAddFlight.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.tvwAddFlightLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.cardPassengersNumber.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.tvwAdultLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwAdultQty.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwChildLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwChildQty.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwInfantLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.tvwInfantQty.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.verticalLine1.setBackgroundTint(FlyAkeedApp.getInstance()!!.eighthColor)
            binding.verticalLine2.setBackgroundTint(FlyAkeedApp.getInstance()!!.eighthColor)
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
     * Clearing _binding after super releases the view references held for the destroyed view; the
     * result callbacks and dialog buttons above read binding, so they depend on a view being
     * present when they run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
