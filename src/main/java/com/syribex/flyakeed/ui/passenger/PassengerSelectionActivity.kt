/*
 * Lets a traveller pick stored passengers for a flight booking so that they match the adult, child
 * and infant counts saved in preferences. fetchPassengers asks the view model for passengers on
 * the route and date. The LiveData observer then rebuilds allPassengerList and resets every
 * selection. Taps go through setPassengerSelected, which moves the per-type tallies, mirrors the
 * flag onto duplicate rows, disables rows of types that are full, and refreshes the
 * remaining-count badges. Once enough passengers are selected, the confirm button puts them in
 * SystemLib.lstPassengers and then opens the summary, returns to the caller, or posts a waitlist
 * request.
 */
package com.syribex.flyakeed.ui.passenger

import android.animation.Animator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.QuickBookingResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.ui.booking_details.QuickBookingDetailsActivity
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryActivity
import com.syribex.flyakeed.utils.ApiRequestException
import com.syribex.flyakeed.utils.NoInternetException
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


/**
 * Request code for editing a passenger whose requirements are incomplete; onActivityResult ignores
 * the code and refetches on any RESULT_OK.
 */
const val REQUEST_EDIT_PASSENGER = 223
/**
 * Request code for a row's edit button; it matters only through the refetch that onActivityResult
 * runs on RESULT_OK.
 */
const val REQUEST_UPDATE_PASSENGER = 333

/**
 * The required counts nAdults, nChildren and nInfants are read from preferences once, in onCreate.
 * The selected tallies and listOfSelectedPassengers are zeroed on every list reload.
 */
@AndroidEntryPoint
class PassengerSelectionActivity : Hilt_PassengerSelectionActivity() {

    var appSetings: SettingsResponse? = null
    private var countryTo: CountryRoute? = null
    private var countryFrom: CountryRoute? = null
    private var flightLists: FlightList2? = null
    /**
     * When set, setPassengerSelected ignores taps on the passenger with this passengerid. The
     * observer clears it on each reload.
     */
    var autoSelectedPassenger: Passengers? = null

    private var isNoFlightsFound = false
    private var isPassengerLoadedFirst = false
    private var isWaitList = false
    private var isEditPreferences = false
    private var isFromBookingConfirmation = false
    private var isPassengerAutoSelected = false

    private lateinit var calendarDeparture: Calendar
    private lateinit var calendarReturn: Calendar
    /**
     * Rows shown by the adapter, in display order: the add-passenger button at index 0, then any
     * new and frequent copies, then every passenger. Both section callbacks index into it by
     * adapter position.
     */
    internal var allPassengerList = ArrayList<Passengers>()
    /**
     * Fetched passengers with no button row and no copies. Its size decides whether sections are
     * built, and goToAddPassenger passes it on as the passenger count.
     */
    private val passengersMain = ArrayList<Passengers>()
    /**
     * Selected passengers in tap order. The confirm button compares its size with
     * numOfPassengersRequired.
     */
    private val listOfSelectedPassengers = ArrayList<Passengers>()
    var nAdults: Int = 0
    var nChildren: Int = 0
    var nInfants: Int = 0
    /**
     * Running per-type tallies of selected passengers. setPassengerSelected raises and lowers
     * them, and every reload sets them back to 0.
     */
    var nAdultsSelected: Int = 0
    var nChildrenSelected: Int = 0
    var nInfantsSelected: Int = 0
    /**
     * True when the search asked for at least one child or one infant. The observer drops
     * passengers of a type that was not requested.
     */
    internal var hasChild: Boolean = false
    internal var hasInfant: Boolean = false
    /**
     * JSON map of waitlist preferences, read only when IS_WAITLIST is set; submitWaitlistRequest
     * parses it.
     */
    private var strWaitlistPrefs: String = ""
    /**
     * Sum of the three requested counts; for example, 2 adults, 1 child and 0 infants gives 3.
     */
    private var numOfPassengersRequired: Int = 0
    private var corpSelected: UserProfile.CorpAccount? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private val viewModel: PassengersViewModel by viewModels()
    private val gson = Gson()
    private var adapter: PassengerListAdapter? = null
    private var isAllPassengerHeaderDisplayed = false
    private var isUnavailableFlight = false
    /**
     * Kept so that each reload can remove the previous decoration before any new one is added;
     * otherwise decorations would pile up on the RecyclerView.
     */
    private var sectionDecoration: RecyclerSectionItemDecoration? = null

    /**
     * Wraps the base context with LocaleManager.setLocale before anything reads resources from it.
     */
    override fun attachBaseContext(base: Context) = super.attachBaseContext(LocaleManager.setLocale(base))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search_passengers)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarPassengers))
        setAppTheme()

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.select_passenger.name, null /* class override */)

        // The trip is read before initializeUI, because the UI setup and the first fetch use the
        // routes, counts and dates set here.
        countryTo = PreferencesUtil.getInstance(this).countryRouteTo
        countryFrom = PreferencesUtil.getInstance(this).countryRouteFrom
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        appSetings = PreferencesUtil.getInstance(this).settings
        loggedUser = PreferencesUtil.getInstance(this).loggedUser
        nAdults = PreferencesUtil.getInstance(this).numOfAdults
        nChildren = PreferencesUtil.getInstance(this).numOfChildren
        nInfants = PreferencesUtil.getInstance(this).numOfInfants
        hasChild = nChildren > 0
        hasInfant = nInfants > 0
        // numOfPassengersRequired is computed once; later selection changes do not alter it.
        numOfPassengersRequired = (nAdults + nChildren + nInfants)
        // A missing saved date sets the calendar to epoch 0 rather than leaving it at the current
        // time.
        calendarDeparture.timeInMillis = PreferencesUtil.getInstance(this).departureDate?.timeInMillis ?: 0
        calendarReturn.timeInMillis = PreferencesUtil.getInstance(this).returnDate?.timeInMillis ?: 0

        // Screen flags come from the launching intent; with no extras, every flag stays false.
        intent.extras?.let {
            isUnavailableFlight = it.getBoolean("IS_UNAVAILABLE", false)
            isWaitList = it.getBoolean("IS_WAITLIST", false)
            isNoFlightsFound = it.getBoolean("NO_FLIGHTS_FOUND", false)
            isEditPreferences = it.getBoolean("IS_EDIT_PREFS", false)
            isFromBookingConfirmation = it.getBoolean("IS_FROM_BOOKING_CONFIRMATION", false)
            if (isWaitList)
            {
                strWaitlistPrefs = it.getString("WAITLIST_PREFS", "")
            }
        }

        // The receiver is not exported, so only broadcasts sent within the app reach it; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, broadcastReceiver, IntentFilter(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)), ContextCompat.RECEIVER_NOT_EXPORTED)

        initializeUI()
    }

    /**
     * A touch down outside the focused EditText clears its focus and hides the keyboard. The event
     * is still passed to super, so the tap reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                if (SystemLib.isPointInsideView(ev.rawX, ev.rawY, v).not()) {
                    v.clearFocus()
                    FlyAkeedApp.getInstance()?.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate.
        broadcastReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * A passenger with unmet requirements opens the editor instead of being selected, and the list
     * reloads on RESULT_OK. Otherwise the selected flag flips, the passenger joins or leaves
     * listOfSelectedPassengers, and the tally for its type moves by one; a type other than adult,
     * child or infant moves no tally. The steps after that run in order: duplicates are synced,
     * badges are refreshed, and then rows are disabled from the updated tallies.
     */
    private fun setPassengerSelected(passenger: Passengers) {
        if (passenger.hasRequirements()) {
            val intent = Intent(this@PassengerSelectionActivity, NewPassengerActivity::class.java)
            intent.putExtra("key_passengerid", passenger.passengerid)
            intent.putExtra("key_update_passenger", true)
            intent.putExtra("key_passenger_count", passengersMain.size)
            intent.putExtra("IS_WAITLIST", isWaitList)
            startActivityForResult(intent, REQUEST_EDIT_PASSENGER)
            return
        }

        // The auto-selected passenger cannot be toggled by tapping.
        if (autoSelectedPassenger != null && autoSelectedPassenger?.passengerid == passenger.passengerid) {
            return
        }

        passenger.isSelected = !passenger.isSelected
        if (passenger.isSelected) {
            listOfSelectedPassengers.add(passenger)
            when (passenger.type?.lowercase(Locale.ENGLISH)) {
                "infant" -> nInfantsSelected++
                "adult" -> nAdultsSelected++
                "child" -> nChildrenSelected++
                else -> {
                }
            }
        } else {
            // Removal matches by passengerid rather than by object. This matters because the row
            // tapped to deselect may be the other copy of the same passenger.
            listOfSelectedPassengers.removeAll { it.passengerid == passenger.passengerid }
            when (passenger.type?.lowercase(Locale.ENGLISH)) {
                "infant" -> nInfantsSelected--
                "adult" -> nAdultsSelected--
                "child" -> nChildrenSelected--
                else -> {
                }
            }
        }
        setDuplicatePassengerSelect(passenger)
        validatePassengersSelected()
        disablePassengerUnselected(null)
        adapter?.notifyDataSetChanged()
    }

    /**
     * The same passenger can appear twice: once as a new or frequent copy, and once under all
     * passengers. This copies the tapped row's flag onto every real row with that passengerid, so
     * both rows show the same state.
     */
    private fun setDuplicatePassengerSelect(selectedPassenger: Passengers) {
        allPassengerList.forEach {
            if (it.passengerid == selectedPassenger.passengerid && !it.isAddPassengerButton) {
                it.isSelected = selectedPassenger.isSelected
            }
        }
    }

    /**
     * When a type's selected tally equals its requested count, every unselected row of that type
     * is disabled; otherwise those rows are enabled again. For example, with 1 adult requested and
     * 1 selected, all other adult rows are disabled. Only for adults, a non-null passengerToEnable
     * keeps the row with its id enabled. setPassengerSelected passes null, which disables them
     * all.
     */
    private fun disablePassengerUnselected(passengerToEnable: Passengers?) {
        if (nAdults == nAdultsSelected) {
            allPassengerList.filter { it.type?.lowercase(Locale.ENGLISH) == "adult" && !it.isSelected }.forEach {
                if (passengerToEnable != null) {
                    it.isDisabled = (passengerToEnable.passengerid != it.passengerid)
                } else {
                    it.isDisabled = true
                }
            }
        } else {
            allPassengerList.filter { it.type?.lowercase(Locale.ENGLISH) == "adult" && !it.isSelected }.forEach {
                it.isDisabled = false
            }
        }

        if (nChildren == nChildrenSelected) {
            allPassengerList.filter { it.type?.lowercase(Locale.ENGLISH) == "child" && !it.isSelected }.forEach {
                it.isDisabled = true
            }
        } else {
            allPassengerList.filter { it.type?.lowercase(Locale.ENGLISH) == "child" && !it.isSelected }.forEach {
                it.isDisabled = false
            }
        }

        if (nInfants == nInfantsSelected) {
            allPassengerList.filter { it.type?.lowercase(Locale.ENGLISH) == "infant" && !it.isSelected }.forEach {
                it.isDisabled = true
            }
        } else {
            allPassengerList.filter { it.type?.lowercase(Locale.ENGLISH) == "infant" && !it.isSelected }.forEach {
                it.isDisabled = false
            }
        }
    }

    /**
     * Shows each requested count, or empty text for 0. validatePassengersSelected later replaces
     * these with the counts still to pick.
     */
    private fun displayPassengerNumbers() {
        findViewById<TextView>(R.id.tvwAdultCount).text = if (nAdults > 0) nAdults.toString() else ""
        findViewById<TextView>(R.id.tvwChildCount).text = if (nChildren > 0) nChildren.toString() else ""
        findViewById<TextView>(R.id.tvwInfantCount).text = if (nInfants > 0) nInfants.toString() else ""
    }

    /**
     * Marks the app as inside the booking flow while this screen is in the foreground; onStop
     * clears the mark.
     */
    override fun onResume() {
        super.onResume()
        FlyAkeedApp.getInstance()?.setInBookingProcessPages(true)
    }

    override fun onStop() {
        super.onStop()
        FlyAkeedApp.getInstance()?.setInBookingProcessPages(false)
    }

    /**
     * Wires the buttons, list and search box, and registers the observer before fetchPassengers,
     * so the first result goes through it.
     */
    private fun initializeUI() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
        findViewById<ImageButton>(R.id.btnActionAddPassenger).setOnClickListener { goToAddPassenger() }
        findViewById<Button>(R.id.btnAddPassengerToShow).setOnClickListener { goToAddPassenger() }

        val corp = PreferencesUtil.getInstance(this).loggedUser?.userProfile?.data?.corp_accounts?.map { it.corp_id }
        // Hides the add-passenger button when the logged user's corporate accounts include id
        // "897". A null profile counts as having no accounts.
        if (corp.orEmpty().contains("897")) {
            findViewById<Button>(R.id.btnAddPassengerToShow).hide()
        }

        Picasso.get().load(R.drawable.img_empty_passenger_search).into(findViewById<ImageView>(R.id.imgEmptyPassenger))
        findViewById<SwipeRefreshLayout>(R.id.swipeFlightPassenger).setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorTertiary)
        )
        findViewById<SwipeRefreshLayout>(R.id.swipeFlightPassenger).setOnRefreshListener { fetchPassengers() }
        findViewById<Button>(R.id.btnBookConfirmNext).setOnClickListener {
            // Proceeds only when exactly the required number of passengers is selected; otherwise
            // a snackbar asks for more.
            if (listOfSelectedPassengers.size == numOfPassengersRequired) {
                goToBookingSummary()
                // A waitlist is posted from this screen, which closes once the request is made.
                // Otherwise it closes once the summary starts.
                if (!isWaitList) {
                    finish()
                }
            } else {
                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_search_passengers), getString(R.string.please_add_passengers), Snackbar.LENGTH_SHORT)
            }
        }
        displayPassengerNumbers()

        val llm = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        llm.setSmoothScrollbarEnabled(true)
        findViewById<RecyclerView>(R.id.rvwPassengers).layoutManager = llm
        findViewById<RecyclerView>(R.id.rvwPassengers).itemAnimator = SlideInRightAnimator()
        findViewById<RecyclerView>(R.id.rvwPassengers).setHasFixedSize(true)

        // A row tap selects, the add row opens the new-passenger form, and the edit icon opens the
        // editor with REQUEST_UPDATE_PASSENGER.
        adapter = PassengerListAdapter(this, allPassengerList, object : PassengerListAdapter.OnItemClickListener {

            override fun onItemClickPassenger(passenger: Passengers, v: View, vCheckbox: ImageView) {
                // The add-passenger row is never selectable.
                if (!passenger.isAddPassengerButton) {
                    setPassengerSelected(passenger)
                }
            }

            override fun onAddPassengerClickListener(v: View) {
                goToAddPassenger()
            }

            override fun onEditPassengerClickListener(passenger: Passengers) {
                val intent = Intent(this@PassengerSelectionActivity, NewPassengerActivity::class.java)
                intent.putExtra("key_passengerid", passenger.passengerid)
                intent.putExtra("key_update_passenger", true)
                // This count is the size of allPassengerList, which includes the button row and
                // any section copies.
                intent.putExtra("key_passenger_count", allPassengerList.size)
                startActivityForResult(intent, REQUEST_UPDATE_PASSENGER)
            }

        })
        findViewById<RecyclerView>(R.id.rvwPassengers).adapter = adapter
        findViewById<EditText>(R.id.txtSearchPassengers).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke re-filters through the adapter with the current text.
                val text = if (TextUtils.isEmpty(s.toString())) "" else s.toString()
                adapter?.filter(text)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        isPassengerLoadedFirst = false
        // Each fetch result rebuilds the screen state. Selections reset, types that were not
        // requested are dropped, rows are sorted by first name, and the list is rebuilt around the
        // button row. A null or empty result returns early and leaves the previous list and
        // selections as they were.
        viewModel.passengersLiveData.observe(this) { list ->
            list?.removeAll { it.isAddPassengerButton }
            // Button rows are removed first, so a list that holds only button rows counts as
            // empty.
            if (list.isNullOrEmpty()) {
                return@observe
            }

            hideEmptyPassengerMessage()
            // Selections do not survive a reload: the tallies, the auto-selected passenger and the
            // selected list all start again from nothing.
            nInfantsSelected = 0
            nAdultsSelected = 0
            nChildrenSelected = 0
            autoSelectedPassenger = null
            listOfSelectedPassengers.clear()
            // Drop passenger types that were not requested for this booking
            list.removeAll {
                (!hasChild && it.type.equals("child", true)) || (!hasInfant && it.type.equals("infant", true))
            }
            // compareBy on first_name puts null names first.
            if (list.size > 1) {
                list.sortWith(compareBy { it.first_name })
            }
            // Both the activity's lists and the adapter's search and full lists are cleared before
            // they are refilled from the same result.
            allPassengerList.clear()
            passengersMain.clear()
            adapter?.passengersForSearch?.clear()
            adapter?.allPassengers?.clear()
            passengersMain.addAll(list)
            adapter?.passengersForSearch?.addAll(list)
            adapter?.nTotalPassengers = list.size

            // The old header decoration is removed on every reload; a new one is added only if
            // sections are built below.
            sectionDecoration?.let { findViewById<RecyclerView>(R.id.rvwPassengers).removeItemDecoration(it) }
            sectionDecoration = null
            // With more than 8 passengers, new and frequent passengers are copied into their own
            // sections at the top, and the originals go under the all-passengers heading. For
            // example, 10 passengers with 2 new and 1 frequent give the button row, 2 new rows, 1
            // frequent row, then all 10.
            if (passengersMain.size > 8) {
                val frequentPassengerList = ArrayList<Passengers>()
                val newPassengerList = ArrayList<Passengers>()
                list.forEach {
                    if (it.isNew || it.isFrequent) {
                        // A separate object, so the copy can carry its own sectionString while the
                        // original is relabelled below. The list fields are copied after
                        // construction.
                        val passenger = Passengers(
                            it.passengerid, it.userid, it.type, it.title, it.first_name, it.family_name, it.email, it.nationality, it.preference, it.freq_type, it.alfursan_no, it.dob, it.id_type,
                            it.id_issuing_country, it.country_of_birth, it.id_expiration, it.id_number, it.status, it.need_assistant, it.passport_number, it.passport_issuing_country, it.passport_expiration,
                            it.passport_only, it.date_created, it.date_updated, it.used_counter, it.allowed_to_book, it.message_en, it.message_ar, it.alert_message_en, it.alert_message_ar,
                            it.travel_document, it.travel_document_full, it.travel_document_type, it.age, it.bpassid, it.pax, it.tour_code, it.isSelected, it.isDisabled, it.isFrequent, it.isNew,
                            it.isAddPassengerButton, it.requirements
                        )
                        passenger.required?.addAll(it.required.orEmpty())
                        passenger.required_fields?.addAll(it.required_fields.orEmpty())
                        passenger.invalid_fields?.addAll(it.invalid_fields.orEmpty())
                        passenger.alert_fields?.addAll(it.alert_fields.orEmpty())
                        passenger.companies?.addAll(it.companies.orEmpty())
                        passenger.membership?.addAll(it.membership.orEmpty())
                        // A passenger that is both new and frequent goes only to the new section.
                        if (it.isNew) {
                            passenger.sectionString = getString(R.string.new_passengers)
                            newPassengerList.add(passenger)
                        } else if (it.isFrequent) {
                            passenger.sectionString = getString(R.string.frequently_booked)
                            frequentPassengerList.add(passenger)
                        }
                    }
                    // Every original loses its flags and gets the all-passengers heading. Each
                    // passenger therefore shows at most one copy plus the original.
                    it.isNew = false
                    it.isFrequent = false
                    it.sectionString = getString(R.string.all_passengers)
                }

                // New passengers sort ascending by date_created, and frequent ones ascending by
                // used_counter.
                if (newPassengerList.size > 1) {
                    newPassengerList.sortWith(compareBy { it.date_created })
                }

                if (frequentPassengerList.size > 1) {
                    frequentPassengerList.sortWith(compareBy { it.used_counter })
                }

                // Inserting the frequent rows at index 0 and then the new rows at index 0 places
                // the new section above the frequent one.
                allPassengerList.addAll(0, frequentPassengerList)
                allPassengerList.addAll(0, newPassengerList)
                findViewById<RecyclerView>(R.id.rvwPassengers).addItemDecoration(
                    RecyclerSectionItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
                        true, passengerSectionCallback()
                    ).also { sectionDecoration = it }
                )
            }
            allPassengerList.addAll(list)
            // The adapter's full list is filled before the button row is inserted, so it holds no
            // button.
            adapter?.allPassengers?.addAll(allPassengerList)
            // The add-passenger row always sits at index 0, ahead of every section.
            allPassengerList.add(0, addNewPassengerButton())
            adapter?.notifyDataSetChanged()
            // Recomputes the badges and the confirm button from the tallies just set to 0.
            validatePassengersSelected()
        }

        // Runs once before any data arrives, so the badges start at the full requested counts.
        validatePassengersSelected()
        fetchPassengers()
    }

    // Headers are shown where the section of a passenger differs from the previous one
    private fun passengerSectionCallback(): RecyclerSectionItemDecoration.SectionCallback {
        // Position 0 always gets a header. Every other row is compared with the row above it, so,
        // for example, the first original after the frequent copies gets the all-passengers
        // heading.
        return object : RecyclerSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean {
                return position == 0 || allPassengerList[position].sectionString != allPassengerList[position - 1].sectionString
            }

            override fun getSectionHeader(position: Int): CharSequence {
                return allPassengerList[position].sectionString
            }
        }
    }

    /**
     * Placeholder row: every string is empty and every flag false except isAddPassengerButton.
     * Filters and tap handlers use that flag to tell it from a real passenger.
     */
    private fun addNewPassengerButton(): Passengers {
        return Passengers("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "", "", "", "", "", "", "", "", "", "", false, false, false, false, true, "")
    }

    /**
     * Runs on lifecycleScope, so the request is cancelled with the screen. A count of 0 shows the
     * empty message; any other result reaches the screen through the observer. The refresh spinner
     * stops in finally on every path.
     */
    private fun fetchPassengers() {
        lifecycleScope.launch {
            findViewById<SwipeRefreshLayout>(R.id.swipeFlightPassenger).isRefreshing = true
            var flightDate = calendarDeparture.time
            // For a round trip, the return date is sent instead of the departure date.
            if (PreferencesUtil.getInstance(this@PassengerSelectionActivity).isRoundTrip) {
                flightDate = calendarReturn.time
            }
            try {
                val map = HashMap<String, String>()
                // Single-route searches send from, to and date. Multi-city searches send indexed
                // from[i] and to[i] for each saved leg and no date.
                if (PreferencesUtil.getInstance(this@PassengerSelectionActivity).flightTicketType != Enums.FLIGHT_TYPE.MULTI_CITY) {
                    map["from"] = countryFrom?.code ?: ""
                    map["to"] = countryTo?.code ?: ""
                    map["date"] = SystemLib.apiDateFormatter.format(flightDate)
                } else {
                    val flightIds = viewModel.getFlightLegList()
                    flightIds.forEachIndexed { index, flightLegList ->
                        val fromCountry = gson.fromJson(flightLegList.countryFrom, CountryRoute::class.java)
                        val toCountry = gson.fromJson(flightLegList.countryTo, CountryRoute::class.java)
                        map["from[$index]"] = fromCountry?.code ?: ""
                        map["to[$index]"] = toCountry?.code ?: ""
                    }
                }
                // The view model publishes the list to passengersLiveData before it returns the
                // size.
                if (viewModel.getPassengers(PreferencesUtil.getInstance(this@PassengerSelectionActivity).sessionId ?: "", map, FlyAkeedApp.getInstance()?.getDefaultLang() ?: "") == 0) {
                    displayEmptyPassengerMessage()
                }
            } catch (e: ApiException) {
                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_search_passengers), e.message ?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
            } catch (e: ApiRequestException) {
                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_search_passengers), e.message ?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
            } catch (e: NoInternetException) {
                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_search_passengers), e.message ?: getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG)
            } finally {
                findViewById<SwipeRefreshLayout>(R.id.swipeFlightPassenger).isRefreshing = false
            }
        }
    }

    /**
     * Swaps the list and search card for the empty-state view; hideEmptyPassengerMessage reverses
     * all three visibilities.
     */
    private fun displayEmptyPassengerMessage() {
        findViewById<RelativeLayout>(R.id.relEmptyPassenger).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rvwPassengers).visibility = View.GONE
        findViewById<CardView>(R.id.cardSearch).visibility = View.GONE
    }

    private fun hideEmptyPassengerMessage() {
        findViewById<RelativeLayout>(R.id.relEmptyPassenger).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rvwPassengers).visibility = View.VISIBLE
        findViewById<CardView>(R.id.cardSearch).visibility = View.VISIBLE
    }

    /**
     * For each requested type, shows the number still to pick, or a check mark once the tally
     * equals the request; a type with a count of 0 is hidden. For example, 2 adults requested with
     * 1 selected shows "1". The confirm button slides in only when no type is short; otherwise it
     * slides out.
     */
    private fun validatePassengersSelected() {
        var isAllPassengersSelected = true
        if (nAdults > 0) {
            findViewById<LinearLayout>(R.id.relAdults).visibility = View.VISIBLE
            if (nAdults - nAdultsSelected != 0) {
                findViewById<ImageView>(R.id.imgAdultSelected).visibility = View.GONE
                findViewById<TextView>(R.id.tvwAdultCount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwAdultCount).text = (nAdults - nAdultsSelected).toString()
                isAllPassengersSelected = false
            } else {
                findViewById<ImageView>(R.id.imgAdultSelected).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwAdultCount).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.relAdults).visibility = View.GONE
        }

        if (nChildren > 0) {
            findViewById<LinearLayout>(R.id.relChildren).visibility = View.VISIBLE

            if (nChildren - nChildrenSelected != 0) {
                findViewById<ImageView>(R.id.imgChildSelected).visibility = View.GONE
                findViewById<TextView>(R.id.tvwChildCount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwChildCount).text = (nChildren - nChildrenSelected).toString()
                isAllPassengersSelected = false
            } else {
                findViewById<ImageView>(R.id.imgChildSelected).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwChildCount).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.relChildren).visibility = View.GONE
        }

        if (nInfants > 0) {
            findViewById<LinearLayout>(R.id.relInfants).visibility = View.VISIBLE

            if (nInfants - nInfantsSelected != 0) {
                findViewById<ImageView>(R.id.imgInfantSelected).visibility = View.GONE
                findViewById<TextView>(R.id.tvwInfantCount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwInfantCount).text = (nInfants - nInfantsSelected).toString()
                isAllPassengersSelected = false
            } else {
                findViewById<ImageView>(R.id.imgInfantSelected).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwInfantCount).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.relInfants).visibility = View.GONE
        }

        if (isAllPassengersSelected) {
            // The button is made visible before it slides in, so the animation plays on a shown
            // view.
            findViewById<Button>(R.id.btnBookConfirmNext).visibility = View.VISIBLE
            YoYo.with(Techniques.SlideInUp).withListener(slideInUpListener()).duration(500).playOn(findViewById<Button>(R.id.btnBookConfirmNext))
        } else {
            YoYo.with(Techniques.SlideOutDown).withListener(slideOutDownListener()).duration(500).playOn(findViewById<Button>(R.id.btnBookConfirmNext))
        }
    }

    /**
     * Listener handed to YoYo; all four of its callbacks are empty.
     */
    private fun slideInUpListener(): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
    }

    /**
     * Listener handed to YoYo; all four of its callbacks are empty.
     */
    private fun slideOutDownListener(): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
    }

    /**
     * Sorts the selection by type string and copies it into SystemLib.lstPassengers. With
     * isEditPreferences, the screen returns RESULT_OK instead of opening anything. A waitlist with
     * saved preferences is posted from here; in every other case the summary opens.
     */
    private fun goToBookingSummary() {
        val intent = Intent(this@PassengerSelectionActivity, BookingSummaryActivity::class.java)
        // compareBy on type orders the strings alphabetically, so "adult" comes before "child",
        // which comes before "infant".
        if (listOfSelectedPassengers.size > 1) {
            listOfSelectedPassengers.sortWith(compareBy { it.type })
        }
        SystemLib.lstPassengers.clear()
        SystemLib.lstPassengers.addAll(listOfSelectedPassengers)
        if (isEditPreferences) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            if (SystemLib.lstPassengers.isEmpty()) {
                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_search_passengers), getString(R.string.please_add_passengers), Snackbar.LENGTH_SHORT)
            } else if (isWaitList && strWaitlistPrefs.isNotEmpty()) {
                submitWaitlistRequest()
            } else {
                startActivity(intent)
            }
        }
    }

    /**
     * A waitlist from the preferences screen has no flight to summarise: the route, the chosen
     * travellers and the preferences are posted as a waitlist request (POST booking), which then
     * opens in its details screen, and the preferences and passenger screens close.
     */
    private fun submitWaitlistRequest() {
        // The preferences JSON is keyed by the text of string resources; pref looks a key up by
        // resource id and yields an empty string when it is missing.
        val prefs: HashMap<String, String> = gson.fromJson(strWaitlistPrefs, object : TypeToken<HashMap<String, String>>() {}.type)
        fun pref(id: Int) = prefs[getString(id)].orEmpty()
        // max_duration converts hours and minutes to milliseconds; for example, 2 h 30 min gives
        // (2*60+30)*60000 = 9000000. Both duration preferences must hold whole numbers, because
        // toLong throws on anything else.
        val params = hashMapOf<String, String?>("from" to countryFrom?.code, "to" to countryTo?.code,
            "date" to SystemLib.apiDateFormatter.format(calendarDeparture.time), "adult" to nAdults.toString(),
            "child" to nChildren.toString(), "infant" to nInfants.toString(), "cabin" to pref(R.string.intent_cabinselected),
            "preferred_airline" to pref(R.string.intent_airlineSelected), "max_price" to pref(R.string.intent_maxbudget),
            "max_stop" to pref(R.string.intent_selectedstops), "booking_interface" to "mobile_android",
            "max_duration" to ((pref(R.string.intent_hourduration).toLong() * 60 + pref(R.string.intent_minutesduration).toLong()) * 60000).toString(),
            "currency" to PreferencesUtil.getInstance(this).defaultCurrency?.code)
        // Each entry pairs a parameter prefix with the preference keys of its time window; the
        // ret_ window is added only for round trips.
        val ways = mutableListOf("" to listOf(R.string.intent_depdatefrom, R.string.intent_depdateto))
        if (PreferencesUtil.getInstance(this).isRoundTrip()) {
            params["ret_date"] = SystemLib.apiDateFormatter.format(calendarReturn.time)
            ways.add("ret_" to listOf(R.string.intent_retdatefrom, R.string.intent_retdateto))
        }
        // "Any time" is the whole day; a range whose end hour is not after its start ends the next day
        for ((prefix, range) in ways) {
            val (from, to) = range.zip(listOf("00:00", "23:59")).map { (id, whole) -> pref(id).takeUnless { it.isEmpty() || it == getString(R.string.any_time) } ?: whole }
            // For 22:00 to 06:00, the hours 22 and 6 give is_time_to_next_day 1; the whole day,
            // 00:00 to 23:59, gives 0.
            params[prefix + "time_from"] = from
            params[prefix + "time_to"] = to
            params[prefix + "is_time_to_next_day"] = if (from.substringBefore(':').toInt() < to.substringBefore(':').toInt()) "0" else "1"
        }
        // Passengers are sent as passengers[0], passengers[1] and so on, in the order sorted by
        // goToBookingSummary.
        SystemLib.lstPassengers.forEachIndexed { i, passenger -> params["passengers[$i]"] = passenger.passengerid }
        // Retrofit on Android delivers these callbacks on the main thread, so they update views
        // directly.
        FlyAkeedApp.getInstance()!!.api.submitQuickBooking(FlyAkeedApp.getInstance()!!.defaultLang, params).enqueue(object : Callback<QuickBookingResponse> {
            override fun onResponse(call: Call<QuickBookingResponse>, response: Response<QuickBookingResponse>) {
                val bookingId = response.body()?.data?.bookingid
                // Success needs both a 2xx status and a booking id. The preferences screen is told
                // by broadcast to finish before the details screen opens.
                if (response.isSuccessful && bookingId != null) {
                    sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_PREFS)))
                    startActivity(Intent(this@PassengerSelectionActivity, QuickBookingDetailsActivity::class.java)
                        .putExtra("BOOKING_ID", bookingId).putExtra("WAITING", true).putExtra("DETAILS_ONLY", true))
                    finish()
                } else {
                    SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_search_passengers), SystemLib.generateErrorMessage(response.errorBody()?.string(),
                        getString(R.string.something_went_wrong_sorry), getString(R.string.unable_to_process_request), "PassengerSelection"), Snackbar.LENGTH_LONG)
                }
            }

            // On a network failure, the screen stays open with the confirm button, so the request
            // can be sent again.
            override fun onFailure(call: Call<QuickBookingResponse>, t: Throwable) {
                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_search_passengers),
                    SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "PassengerSelection"), Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Uses KEY_REQUEST_NEW_PASSENGER; any RESULT_OK from the form refetches the list.
     */
    fun goToAddPassenger() {
        val intent = Intent(this, NewPassengerActivity::class.java)
        intent.putExtra("key_passenger_count", passengersMain.size)
        startActivityForResult(intent, KEY_REQUEST_NEW_PASSENGER)
    }

    /**
     * Recolours the bars and views only when the theme is not FLYAKEED; that theme keeps the
     * layout's own colours.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            findViewById<RelativeLayout>(R.id.relSearchContainer).setBackgroundResource(FlyAkeedApp.getInstance()!!.getTwelfthColor())
            findViewById<RelativeLayout>(R.id.relChooseOrAdd).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            findViewById<RelativeLayout>(R.id.activity_search_passengers).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
            findViewById<TextView>(R.id.tvwChooseOrAddLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwAdultCount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwChildCount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwInfantCount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<Button>(R.id.btnBookConfirmNext).setBackgroundTint(FlyAkeedApp.getInstance()!!.getNinthColor())
            findViewById<RecyclerView>(R.id.rvwPassengers).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
            findViewById<EditText>(R.id.txtSearchPassengers).setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getThirtheenthColor()))
            findViewById<EditText>(R.id.txtSearchPassengers).setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getThirtheenthColor()))
        }
    }

    /**
     * Finishes this screen when the finish-passengers action is broadcast; any other action is
     * ignored.
     */
    var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            if (intent.action == getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)) {
                finish()
            }
        }
    }


    /**
     * Any RESULT_OK, whatever the request code, refetches the list, and the observer then resets
     * all selections.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            fetchPassengers()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
