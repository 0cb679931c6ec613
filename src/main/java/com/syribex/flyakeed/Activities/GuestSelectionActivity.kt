/*
 * Lets the user pick saved guests for a hotel booking, within the number of adults and children
 * and the child ages that the search asked for. onCreate turns the PAX strings into adult and
 * child quotas and a list of child ages. It then shows the guests cached in Realm at once and,
 * when online, replaces them with the server list, which it writes back to Realm. Each tap toggles
 * a guest, updates the selected counts, and disables or re-enables other rows so that no quota or
 * age slot is exceeded; the Next button slides in once both quotas are met. The chosen guests
 * leave as JSON keyed by passenger id, either back to the caller in change mode or on to the
 * booking summary.
 */
package com.syribex.flyakeed.Activities

import android.animation.Animator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.Adapters.GuestListAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Comparators.GuestNameComparator
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.Guest
import com.syribex.flyakeed.ui.hotel_booking_summary.HotelBookingSummaryActivity
import com.syribex.flyakeed.ui.passenger.NewPassengerActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_guest_selection.*

import java.io.IOException
import java.util.Collections

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GuestSelectionActivity : MyMainCompatActivity() {

    private var TAG = "GuestSelectionActivity"
    /**
     * Request codes for startActivityForResult; onActivityResult reloads the list from the API
     * when either form returns RESULT_OK.
     */
    private val REQUEST_GUEST_UPDATE: Int = 1
    private val REQUEST_NEW_GUEST: Int = 2
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    lateinit var adapter: GuestListAdapter
    /**
     * Set after each load to whether the list holds more than eight guests, e.g. nine guests gives
     * true; this class only writes it.
     */
    var isCategoriesToBeDisplayed: Boolean = false
    /**
     * Marks a load started by pull-to-refresh; onResponse and onFailure set it back to false.
     */
    var isRefreshed: Boolean = false
    private var headerDecor: RecyclerSectionItemDecoration? = null

    var snackBarLoading: TSnackbar? = null
    /**
     * Records whether the Next button is slid in, so each slide animation plays once per change of
     * quota state and not on every tap.
     */
    var isSlidedUp: Boolean = false

    val gson = Gson()

    /**
     * True when the caller asks to change an existing guest set. Next then returns the selection
     * through setResult instead of opening the booking summary, and the API load preselects
     * lhmGuestsToChange.
     */
    var isChangeGuests: Boolean = false

    /**
     * Quotas summed over all PAX entries by getAgeAndPax; each selected counter moves by one per
     * tap on an adult or child row.
     */
    var nAdult: Int = 0
    var nAdultSelected: Int = 0
    var nChild: Int = 0
    var nChildSelected: Int = 0

    /**
     * Requested child ages, one entry per child; lookups go by value, and the keys only keep
     * entries apart. lhmAgeCriteriaRemaining starts with the same ages and loses one each time a
     * child of that age is picked, so it lists the age slots still open.
     */
    var lhmAgeCriteria = LinkedHashMap<Int, Int>()
    var lhmAgeCriteriaRemaining = LinkedHashMap<Int, Int>()

    /**
     * Guests to preselect in change mode, keyed by passengerid and parsed from the
     * GUESTS_TO_CHANGE JSON array.
     */
    var lhmGuestsToChange = LinkedHashMap<String, GuestsResponse.Guest>()

    var strRoomSelected = ""
    var strHotelSelected = ""
    /**
     * One string per PAX entry in the form adults|age,age, as parsed by getAgeAndPax; it is
     * forwarded unchanged to the booking summary.
     */
    var strPax: ArrayList<String>? = ArrayList()

    /**
     * The single list instance shared with the adapter and the section header callback; loads
     * clear and refill it in place, so both see new contents without being rebuilt.
     */
    var guestsList = ArrayList<GuestsResponse.Guest>()

    var loggedUser: LoginOtpResponse.User? = null

    /**
     * Selected guests keyed by passengerid; insertion order is kept and becomes the key order of
     * the JSON object sent on Next.
     */
    var lhmGuestsSelected = LinkedHashMap<String, GuestsResponse.Guest>()

    /**
     * A section starts at position 0 and wherever a guest's first firstname character differs from
     * the previous guest's. For Adam, Ali, Badr, headers go before Adam and Badr. The comparison
     * uses the raw character and is case-sensitive, unlike the upper-cased sectionLetter set in
     * loadGuestsFromApi.
     */
    private fun getHeaderSectionCallback(guests: ArrayList<GuestsResponse.Guest>): RecyclerSectionItemDecoration.SectionCallback = object : RecyclerSectionItemDecoration.SectionCallback {
        override fun isSection(position: Int): Boolean {
            var result = false
            // Position equal to the list size is the slot after the last item, so it never starts
            // a section.
            if (position < 0 || position == guests.size) {
                return false
            }

            when {
                position == 0 -> result = true
                guests[position].firstname?.get(0) != guests[position - 1].firstname?.get(0) -> result = true
            }
            return result
        }

        override fun getSectionHeader(position: Int): CharSequence {
            if (position > -1 && position != guests.size) {
                // The header text is only the first character of the first name.
                return guests[position].firstname!!.subSequence(0, 1)
            }
            return ""

        }
    }

    /**
     * Order matters. The theme is applied after setSupportActionBar because setAppTheme reads
     * supportActionBar. getAgeAndPax runs before the adapter and loadLocalGuests because child
     * eligibility in both loads reads nChild and lhmAgeCriteria.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_selection)

        //toolbar
        setSupportActionBar(toolbarGuestSelection)
        setAppTheme()

        // The enter animation is mirrored for non-English; finish plays the opposite pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        if (intent.extras != null) {
            val extras = intent.extras
            if (extras != null) {

                isChangeGuests = extras.getBoolean("IS_CHANGE", false)
                strRoomSelected = extras.getString("ROOM_SELECTED", "")
                strHotelSelected = extras.getString("HOTEL_SELECTED", "")
                strPax = extras.getStringArrayList("PAX")
                // getAgeAndPax adds to the counters and maps rather than setting them, so it needs
                // them at zero and empty; here they still hold their initial values.
                this.getAgeAndPax(strPax ?: emptyList())

                if (isChangeGuests) {
                    val strGuests = extras.getString("GUESTS_TO_CHANGE")
                    if (!TextUtils.isEmpty(strGuests)) {
                        // Each guest from the JSON array is stored under its passengerid, which
                        // must be non-null; a repeated id keeps the later guest.
                        val guestList: ArrayList<GuestsResponse.Guest> = gson.fromJson(strGuests, object : TypeToken<ArrayList<GuestsResponse.Guest>>() {}.type)

                        lhmGuestsToChange.clear()
                        guestList.forEach { guest: GuestsResponse.Guest ->
                            lhmGuestsToChange.put(guest.passengerid!!, guest)
                        }
                    }
                }
            }
        }

        // On recreation the intent extras above have already been parsed, so the counters and age
        // maps are zeroed before the saved PAX is parsed again. Without this reset every quota
        // would be counted twice.
        savedInstanceState?.let {

            isChangeGuests = it.getBoolean("STATE_IS_CHANGE", false)
            strRoomSelected = it.getString("STATE_ROOM_DETAILS", "")
            strHotelSelected = it.getString("STATE_HOTEL_DETAILS", "")
            strPax = it.getStringArrayList("STATE_PAX")
            nAdult = 0
            nChild = 0
            lhmAgeCriteria.clear()
            lhmAgeCriteriaRemaining.clear()
            this.getAgeAndPax(strPax ?: emptyList())

            if (isChangeGuests) {
                val strGuests = it.getString("GUESTS_TO_CHANGE")
                if (!TextUtils.isEmpty(strGuests)) {
                    val guestList: ArrayList<GuestsResponse.Guest> = gson.fromJson(strGuests, object : TypeToken<ArrayList<GuestsResponse.Guest>>() {}.type)

                    lhmGuestsToChange.clear()
                    guestList.forEach { guest: GuestsResponse.Guest ->
                        lhmGuestsToChange.put(guest.passengerid!!, guest)
                    }
                }
            }
        }

        //region init views

        //set the layout manager
        mLayoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)

        rvwGuests.layoutManager = mLayoutManager
        mLayoutManager.isSmoothScrollbarEnabled = true
        rvwGuests.setHasFixedSize(true)

        // Any scroll closes the adapter's open tooltip so it does not stay attached to a row that
        // has moved.
        rvwGuests.setOnScrollChangeListener { _, _, _, _, _ ->

            // close tooltips
            if (adapter != null) {
                if (adapter.mToolTip != null) {
                    adapter.mToolTip?.closeNow()
                }
            }
        }

        txtSearchGuest.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke filters the adapter with the full current text; the load methods
                // fill the adapter's guestsListForSearch and allGuests that the filter works on.
                adapter.filter(s!!)
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        btnBack.setOnClickListener {
            onBackPressed()
        }

        // next button
        btnGuestsSelectedNext.setOnClickListener {
            // In change mode the selection goes back to the caller as a JSON object keyed by
            // passengerid and the screen closes. Otherwise hotel, room, PAX and the selection are
            // forwarded to the booking summary.
            if (isChangeGuests) {
                val intent = Intent()
                intent.putExtra("GUESTS_SELECTED", gson.toJson(lhmGuestsSelected))
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                //next
                val activity = Intent(this@GuestSelectionActivity, HotelBookingSummaryActivity::class.java)
                activity.putExtra("HOTEL_SELECTED", strHotelSelected)
                activity.putExtra("ROOM_SELECTED", strRoomSelected)
                activity.putStringArrayListExtra("PAX", strPax)

                // move the guests of the user's corporate accounts to the front of the map
                val currentLoggedUser = PreferencesUtil.getInstance(this).loggedUser
                val corpAccounts = currentLoggedUser?.userProfile?.data?.corp_accounts
                if (corpAccounts != null) {
                    for (corpAccount in corpAccounts) {
                        Logging.d("hotelBeds", "${corpAccount.commercial_name} - ${corpAccount.passenger_id}")
                        if (lhmGuestsSelected.containsKey(corpAccount.passenger_id)) {
                            val passId = corpAccount.passenger_id
                            // Rebuilds the map with this passenger first: copy, clear, insert the
                            // corporate account's guest, then append the rest in their old order.
                            // Example: selected A, B, C with a corporate account for C gives C, A,
                            // B. When several accounts match, the last one in corpAccounts ends up
                            // first.
                            val _lhmGuestsSelected = lhmGuestsSelected.clone() as LinkedHashMap<String, GuestsResponse.Guest>
                            lhmGuestsSelected.clear()
                            lhmGuestsSelected[passId] = _lhmGuestsSelected[passId]!!
                            _lhmGuestsSelected.remove(passId)
                            lhmGuestsSelected.putAll(_lhmGuestsSelected)
                        }
                    }
                }

                // Each key equals the guest's own passengerid, because entries are only ever
                // stored under that id, and the reordering above keeps the keys.
                for ((key1, value) in lhmGuestsSelected) {
                    Logging.d("hotelBeds", "guest passenger id: ${value.passengerid}, guest id: $key1")
                }

                activity.putExtra("GUESTS_SELECTED", gson.toJson(lhmGuestsSelected))
                startActivity(activity)
            }
        }

        // set colors
        srlGuestList.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorTertiary)
        )

        Picasso.get().load(R.drawable.img_empty_hotels).into(imgEmptyGuest)

        // Pull-to-refresh fetches only for a logged-in user; isRefreshed stays true until the API
        // call ends.
        srlGuestList.setOnRefreshListener {
            if (PreferencesUtil.getInstance(this).isUserLogged) {
                isRefreshed = true
                checkInternetBeforeLoadingGuests()
            }
        }

        //endregion

        headerDecor = RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height), true,
                getHeaderSectionCallback(guestsList))

        //setup the guests list
        adapter = GuestListAdapter(this, guestsList,
                object : GuestListAdapter.OnItemClickListener {
                    // Toggles the row, moves the matching counter by one, redraws the counts and
                    // the row, then lets setSelectedGuest apply the limits to the other rows. A
                    // guest for which both isAdult() and isChild() are false changes no counter
                    // but is still added to or removed from lhmGuestsSelected.
                    override fun onClickItem(guest: GuestsResponse.Guest, pos: Int) {
                        guest.isSelected = !guest.isSelected

                        if (guest.isAdult() && guest.isSelected) {
                            nAdultSelected++
                        } else if (guest.isAdult() && !guest.isSelected) {
                            nAdultSelected--
                        }

                        if (guest.isChild() && guest.isSelected) {
                            nChildSelected++
                        } else if (guest.isChild() && !guest.isSelected) {
                            nChildSelected--
                        }

                        calculateRemainingGuestToSelect()
                        adapter.notifyItemChanged(pos)
                        setSelectedGuest(guest)
                    }
                }, object : GuestListAdapter.OnUpdateClickListener {
            // Opens the passenger form in update mode with the guest as JSON and its list
            // position; a RESULT_OK reply reloads the list from the API.
            override fun onClick(item: GuestsResponse.Guest, pos: Int) {
                // Navigate to update form
                val nextUpdatePerson = Intent(this@GuestSelectionActivity, NewPassengerActivity::class.java)
                nextUpdatePerson.putExtra("IS_GUEST", true)
                nextUpdatePerson.putExtra("key_update_passenger", true)
                nextUpdatePerson.putExtra("GUEST_DATA", gson.toJson(item))
                nextUpdatePerson.putExtra("GUEST_INDEX", pos)
                nextUpdatePerson.putExtra("key_passenger_count", guestsList.size)

                startActivityForResult(nextUpdatePerson, REQUEST_GUEST_UPDATE)
            }
        })

        // The children counter row is hidden when the search asked for no children.
        if (nChild == 0) {
            relChildren.visibility = View.GONE
        } else {
            relChildren.visibility = View.VISIBLE
        }

        //new guest
        relNewGuest.setOnClickListener {
            goToAddGuestActivity()
        }

        // hide the new guest option for corporate account 897
        val loggedUser = PreferencesUtil.getInstance(this).loggedUser
        val corpAccounts = loggedUser?.userProfile?.data?.corp_accounts
        val corpIds = corpAccounts?.map { it.corp_id } ?: emptyList()
        if (corpIds.contains("897")) {
            relNewGuest.hide()
        }

        rvwGuests.adapter = adapter

        this.loggedUser = PreferencesUtil.getInstance(this).loggedUser

        // Shows the starting remaining counts, e.g. nAdult 2 and nChild 1 display 2 and 1 before
        // any tap.
        calculateRemainingGuestToSelect()

        // Cached guests appear first; loadLocalGuests then checks the network and starts the API
        // load.
        loadLocalGuests()

        // The receiver finishes this screen when the FINISH_GUEST_SELECTION action arrives;
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
        ContextCompat.registerReceiver(this, broadcastReceiver, IntentFilter(getString(R.string.FINISH_GUEST_SELECTION)), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Created with the activity, registered in onCreate and unregistered in onDestroy, so each
     * registration has one matching unregister.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == getString(R.string.FINISH_GUEST_SELECTION)) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * Only the booking parameters are saved. The selection is rebuilt after recreation by the API
     * load, which clears lhmGuestsSelected and, in change mode, reselects lhmGuestsToChange.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("STATE_IS_CHANGE", isChangeGuests)
        outState.putString("STATE_ROOM_DETAILS", strRoomSelected)
        outState.putString("STATE_HOTEL_DETAILS", strHotelSelected)
        outState.putStringArrayList("STATE_PAX", strPax)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after onCreate and rewrites the same four values that onCreate already read from this
     * bundle.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isChangeGuests = savedInstanceState.getBoolean("STATE_IS_CHANGE", false)
        strRoomSelected = savedInstanceState.getString("STATE_ROOM_DETAILS", "")
        strHotelSelected = savedInstanceState.getString("STATE_HOTEL_DETAILS", "")
        strPax = savedInstanceState.getStringArrayList("STATE_PAX")
    }

    /**
     * Applies one toggle to the rest of the list. Selecting adds the guest to lhmGuestsSelected
     * and disables rows that can no longer be picked; deselecting removes it and re-enables rows
     * that fit again. The counters must already be updated, as onClickItem and the change-mode
     * preselect do before calling it.
     */
    private fun setSelectedGuest(guestSelected: GuestsResponse.Guest) {

        if (guestSelected.isSelected) {
            lhmGuestsSelected[guestSelected.passengerid!!] = guestSelected

            //for adults
            if (nAdult == nAdultSelected) {
                // disallow to select more adults
                for (i in guestsList.indices) {
                    // This check runs after any selection, not only an adult's: once the adult
                    // quota is full, every unselected adult still enabled is disabled.
                    val guest = guestsList[i]

                    // exclude all guests alread selected
                    if (!lhmGuestsSelected.containsKey(guest.passengerid)) {
                        if (guest.isAdult() && !guest.isDisabled) {
                            guest.isDisabled = true
                            adapter.notifyItemChanged(i)
                        }
                    }
                }
            }

            // for children
            if (guestSelected.isChild() && lhmAgeCriteriaRemaining.containsValue(guestSelected.age!!)) {

                // A child uses up an open age slot only when its age is still in
                // lhmAgeCriteriaRemaining. Only the first entry with that age is removed, so with
                // 5, 5 and 8 open, picking a five-year-old leaves 5 and 8. Breaking right after
                // remove also stops iteration over a map that was just changed.
                for ((key, value) in lhmAgeCriteriaRemaining) {
                    if (value == guestSelected.age) {
                        lhmAgeCriteriaRemaining.remove(key)
                        break
                    }
                }

                // disallow to select the children from the requested age criteria already selected
                for (i in guestsList.indices) {
                    val guest = guestsList[i]

                    // A full child quota disables every other unselected child; otherwise only
                    // unselected children whose age has no open slot left are disabled. Example:
                    // with 5 and 8 open, picking a five-year-old leaves 8, so other five-year-olds
                    // are disabled while eight-year-olds stay selectable.
                    if (nChild == nChildSelected) {
                        // exclude all guests already selected
                        if (!lhmGuestsSelected.containsKey(guest.passengerid)) {
                            if (guest.isChild() && !guest.isDisabled) {
                                guest.isDisabled = true
                                adapter.notifyItemChanged(i)
                            }
                        }
                    } else {
                        if (!lhmGuestsSelected.containsKey(guest.passengerid)) {
                            if (guest.isChild() && !lhmAgeCriteriaRemaining.containsValue(guest.age!!)) {
                                guest.isDisabled = true
                                adapter.notifyItemChanged(i)
                            }
                        }
                    }
                }

            }
        } else {
            //remove
            lhmGuestsSelected.remove(guestSelected.passengerid!!)

            //allow to select adults
            if (nAdult > nAdultSelected) {
                //allow the available adults
                for (i in guestsList.indices) {
                    // Runs only while at least one adult place is free, and re-enables the
                    // unselected adults.
                    val guest = guestsList[i]

                    // exclude guests already selected
                    if (!lhmGuestsSelected.containsKey(guest.passengerid)) {
                        if (guest.isAdult() && guest.isDisabled) {
                            guest.isDisabled = false
                            adapter.notifyItemChanged(i)
                        }
                    }
                }
            }

            // allow to select children
            if (guestSelected.isChild()) {
                // Returns the child's age to the open slots under a key one above the largest, or
                // 0 when the map is empty; keys 0 and 2 give 3.
                lhmAgeCriteriaRemaining[(lhmAgeCriteriaRemaining.keys.maxOrNull() ?: -1) + 1] = guestSelected.age!!

                // allow the available children
                for (i in guestsList.indices) {
                    // Unselected children whose age now has an open slot become selectable;
                    // children of other ages keep their current state.
                    val guest = guestsList[i]
                    // exclude guests already selected
                    if (!lhmGuestsSelected.containsKey(guest.passengerid)) {
                        if (guest.isChild() && lhmAgeCriteriaRemaining.containsValue(guest.age!!)) {
                            guest.isDisabled = false
                            adapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        }

        // display next button
        if (nAdult == nAdultSelected && nChild == nChildSelected) {
            // Next appears only when both quotas are met exactly, and isSlidedUp stops the slide
            // from replaying on later taps.
            if (!isSlidedUp) {
                isSlidedUp = true
                // Visibility is set only here; after that the slide animations alone move the
                // button in and out of view.
                btnGuestsSelectedNext.visibility = View.VISIBLE
                YoYo.with(Techniques.SlideInUp)
                        .withListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {

                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }
                        })
                        .duration(500)
                        .playOn(btnGuestsSelectedNext)
            }
        } else {
            if (isSlidedUp) {
                isSlidedUp = false
                YoYo.with(Techniques.SlideOutDown)
                        .withListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {

                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }
                        })
                        .duration(500)
                        .playOn(btnGuestsSelectedNext)
            }
        }
    }

    /**
     * Shows how many adults and children are still to pick, or a check icon when none remain.
     * Example: nAdult 2 with one adult picked shows 1; picking the second hides the count and
     * shows the icon.
     */
    private fun calculateRemainingGuestToSelect() {
        val nAdultRemaining = nAdult - nAdultSelected
        val nChildRemaining = nChild - nChildSelected

        tvwAdultCount.text = nAdultRemaining.toString()
        tvwChildCount.text = nChildRemaining.toString()

        if (nAdultRemaining == 0) {
            tvwAdultCount.visibility = View.GONE
            imgAdultSelected.visibility = View.VISIBLE
        } else {
            tvwAdultCount.visibility = View.VISIBLE
            imgAdultSelected.visibility = View.GONE
        }

        if (nChildRemaining == 0) {
            tvwChildCount.visibility = View.GONE
            imgChildSelected.visibility = View.VISIBLE
        } else {
            // With no children requested, a nonzero remainder hides the whole children row instead
            // of showing a count.
            if (nChild == 0) {
                relChildren.visibility = View.GONE
            } else {
                tvwChildCount.visibility = View.VISIBLE
                imgChildSelected.visibility = View.GONE
            }
        }
    }

    /**
     * Parses each PAX string as an adult count, then an optional bar and comma-separated child
     * ages. Example: "2|5,8" adds 2 to nAdult, 2 to nChild and the ages 5 and 8 to both age maps,
     * while "1" or "1|" adds one adult and no children. Empty strings are skipped, and a
     * non-numeric count or age throws NumberFormatException from toInt.
     */
    private fun getAgeAndPax(aPax: List<String>) {
        aPax.forEach { s ->
            if (!TextUtils.isEmpty(s)) {
                nAdult += s.split("|")[0].toInt()
                val strChildren = s.split("|").getOrNull(1)
                if (!strChildren.isNullOrEmpty()) {
                    val childAge = s.split("|")[1].split(",")
                    nChild += childAge.size
                    childAge.forEachIndexed { index, strAge ->
                        if (strAge.isNotEmpty()) {
                            val age = strAge.toInt()
                            // Only the very first age recorded uses its index (0) as key; every
                            // later age uses the map size plus one, read separately for each map.
                            // Lookups elsewhere go by value, so the key numbers carry no meaning
                            // of their own.
                            if (lhmAgeCriteria.isNotEmpty()) {
                                lhmAgeCriteria[lhmAgeCriteria.size + 1] = age
                                lhmAgeCriteriaRemaining[lhmAgeCriteria.size + 1] = age
                            } else {
                                lhmAgeCriteria[index] = age
                                lhmAgeCriteriaRemaining[index] = age
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the passenger form in add mode; a RESULT_OK reply under REQUEST_NEW_GUEST reloads the
     * list from the API.
     */
    private fun goToAddGuestActivity() {
        val nextAddPerson = Intent(this, NewPassengerActivity::class.java)
        nextAddPerson.putExtra("key_update_passenger", false)
        nextAddPerson.putExtra("IS_GUEST", true)
        nextAddPerson.putExtra("key_passenger_count", guestsList.size)
        nextAddPerson.putExtra("key_from_dashboard", false)

        startActivityForResult(nextAddPerson, REQUEST_NEW_GUEST)
    }

    /**
     * Shows the Realm cache at once. Each stored guest is copied into a plain
     * GuestsResponse.Guest, children get the same age check as in the API load, and the adapter's
     * full and search lists are replaced. The Realm is closed while the copies stay in use, which
     * works because no managed object is kept; each cached age must be non-null.
     */
    private fun loadLocalGuests() {

        val realmLib = RealmLib(this)
        val results = ArrayList<Guest>()
        results.addAll(realmLib.allGuests)

        guestsList.clear()

        // The search box appears as soon as there is any cached guest.
        if (results.size > 0) {
            relSearchGuestArea.visibility = View.VISIBLE
        }

        for (localGuest in results) {
            val guest = GuestsResponse().Guest()
            guest.passengerid = localGuest.passengerid
            guest.firstname = localGuest.firstname
            guest.type = localGuest.type
            guest.title = localGuest.title
            guest.nationality = localGuest.nationality
            guest.email = localGuest.email
            guest.birthdate = localGuest.birthdate
            guest.age = localGuest.age!!

            // A child is selectable only if its age was requested, and no child is when no
            // children were requested; adults keep their default isDisabled.
            if (guest.isChild()) {
                if (nChild > 0) {
                    guest.isDisabled = !lhmAgeCriteria.containsValue(guest.age)
                } else {
                    guest.isDisabled = true
                }
            }

            guestsList.add(guest)
        }

        realmLib.close()

        adapter.guestsListForSearch.clear()
        adapter.guestsListForSearch.addAll(guestsList)
        adapter.allGuests.clear()
        adapter.allGuests.addAll(guestsList)

        adapter.notifyDataSetChanged()
        isCategoriesToBeDisplayed = guestsList.size > 8

        // Ends with the network check, so the cached list is replaced by the server list when
        // online and kept as is when offline.
        checkInternetBeforeLoadingGuests()
    }

    /**
     * Fetches the guest list, replaces the Realm cache and the on-screen list with it, then resets
     * the selection. It clears lhmGuestsSelected, refills the open age slots from lhmAgeCriteria,
     * and either preselects lhmGuestsToChange or zeroes the counters. Because of this reset, a
     * reload after adding or editing a guest drops the current picks outside change mode.
     */
    private fun loadGuestsFromApi() {

        showLoading(true)

        FlyAkeedApp.getInstance()!!.hotelsApi.getGuestList().enqueue(object : Callback<GuestsResponse> {
            override fun onResponse(call: Call<GuestsResponse>, response: Response<GuestsResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    val realmLib = RealmLib(this@GuestSelectionActivity)

                    // A null data field shows the empty message and returns before the cache is
                    // touched, so the old cached guests stay.
                    if (body.data == null) {
                        showErrorMessage(getString(R.string.no_guests_found), getString((R.string.please_add_guests)))
                        showLoading(false)
                        realmLib.close()
                        return
                    }

                    // Deletes all cached guests in one transaction before the fresh ones are
                    // saved, so guests gone from the server do not remain in the cache.
                    realmLib.realm.executeTransaction { realm -> realm.delete(Guest::class.java) }

                    // Section numbers follow each upper-cased first letter's first appearance in
                    // response order. Example: Sara, Ali, sami gives S 1 and A 2, and sami gets S
                    // 1. The list is sorted only afterwards.
                    val sectionMap = HashMap<String, Int>()
                    var sectionIndex = 0
                    guestsList.clear()
                    for (responseGuest in body.data!!) {
                        val firstLetter = responseGuest.firstname!!.substring(0, 1).toUpperCase()
                        if (!sectionMap.containsKey(firstLetter)) {
                            sectionIndex++
                            sectionMap[firstLetter] = sectionIndex
                            responseGuest.sectionIndex = sectionIndex.toLong()
                            responseGuest.sectionLetter = firstLetter
                        } else {
                            responseGuest.sectionIndex = sectionMap[firstLetter]!!.toLong()
                            responseGuest.sectionLetter = firstLetter
                        }

                        // Same child age rule as in loadLocalGuests, applied before saving so the
                        // cached copy carries it too.
                        if (responseGuest.isChild()) {
                            if (nChild > 0) {
                                responseGuest.isDisabled = !lhmAgeCriteria.containsValue(responseGuest.age)
                            } else {
                                responseGuest.isDisabled = true
                            }
                        }

                        //save to realm
                        realmLib.saveGuests(responseGuest)

                        guestsList.add(responseGuest)
                    }

                    // Sorting comes after saving, so Realm receives guests in response order while
                    // the screen shows GuestNameComparator order.
                    Collections.sort(guestsList, GuestNameComparator())

                    adapter.guestsListForSearch.clear()
                    adapter.guestsListForSearch.addAll(guestsList)
                    adapter.allGuests.clear()
                    adapter.allGuests.addAll(guestsList)

                    // Both pull-to-refresh and the first load reset the whole list.
                    if (isRefreshed) {
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.notifyDataSetChanged()
                    }

                    isCategoriesToBeDisplayed = guestsList.size > 8

                    // load selected entities
                    lhmGuestsSelected.clear()
                    lhmAgeCriteriaRemaining.clear()
                    // Every requested age is open again before preselection uses up slots.
                    lhmAgeCriteriaRemaining.putAll(lhmAgeCriteria)

                    // Preselection follows the tap path: each guest found in lhmGuestsToChange is
                    // marked, counted and passed to setSelectedGuest, so the same disabling rules
                    // apply. A passenger id missing from the fresh list is not selected.
                    if (isChangeGuests && lhmGuestsToChange.size > 0) {
                        nAdultSelected = 0
                        nChildSelected = 0
                        guestsList.forEach { guest: GuestsResponse.Guest ->
                            if (lhmGuestsToChange.containsKey(guest.passengerid)) {
                                guest.isSelected = true

                                if (guest.isAdult() && guest.isSelected) {
                                    nAdultSelected++
                                } else if (guest.isAdult() && !guest.isSelected) {
                                    nAdultSelected--
                                }

                                if (guest.isChild() && guest.isSelected) {
                                    nChildSelected++
                                } else if (guest.isChild() && !guest.isSelected) {
                                    nChildSelected--
                                }

                                calculateRemainingGuestToSelect()
                                adapter.notifyItemChanged(guestsList.indexOf(guest))
                                setSelectedGuest(guest)
                            }
                        }
                    } else {
                        nAdultSelected = 0
                        nChildSelected = 0
                        calculateRemainingGuestToSelect()
                    }

                    showLoading(false)

                    // An empty server list shows the empty message; otherwise the search box is
                    // shown.
                    if (guestsList.size == 0) {
                        showErrorMessage(getString(R.string.no_guests_found), getString((R.string.please_add_guests)))
                    } else {
                        relSearchGuestArea.visibility = View.VISIBLE
                    }
                    realmLib.close()
                } else {
                    // The error text comes from the error body; if reading it throws IOException,
                    // the unstable-connection text is used. The snackbar leaves the current list
                    // on screen.
                    var strErrMsg: String
                    strErrMsg = try {
                        SystemLib.generateErrorMessage(response.errorBody()?.string(),
                                getString(R.string.unable_to_load_passenger_details),
                                getString(R.string.unable_to_process_request), "PassengersFragment")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        getString(R.string.unstable_conn)
                    }

                    SystemLib.showSnackBarError(activity_guest_selection, strErrMsg, TSnackbar.LENGTH_SHORT)
                    showLoading(false)
                }
                // Reset after either branch so the next load starts as a normal one.
                isRefreshed = false
            }

            // A network failure shows its message in the empty-state panel rather than in a
            // snackbar.
            override fun onFailure(call: Call<GuestsResponse>, t: Throwable) {
                isRefreshed = false
                showLoading(false)
                val errMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "PassengersFragment")
                showErrorMessage(getString(R.string.something_went_wrong), errMsg)
            }
        })
    }

    /**
     * The exit animation mirrors the one chosen in onCreate and also depends on the language.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    //region Loading views
    private fun showLoadingView(strLoadingMessage: String) {
        // The returned snackbar is kept so hideLoadingView dismisses the same instance.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_guest_selection, this, activity_guest_selection)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_guest_selection)
    }

    fun showErrorMessage(titleMessage: String, subMessage: String) {
        setRecyclerViewError(titleMessage, subMessage)
    }

    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        relEmptyPassengers.visibility = View.VISIBLE
        tvwLargeMessage.text = largeMsg
        tvwMessage.text = subMsg
    }

    /**
     * Hiding the spinner also makes the list visible.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            srlGuestList.isRefreshing = true
        } else {
            srlGuestList.isRefreshing = false
            rvwGuests.visibility = View.VISIBLE
        }
    }

    /**
     * Loads from the API only when a network is available or connecting. Offline, it stops the
     * refresh spinner and shows the no-internet message only when there are no cached guests to
     * display.
     */
    private fun checkInternetBeforeLoadingGuests() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        if (netInfo != null && (netInfo.isAvailable || netInfo.isConnectedOrConnecting)) {
            // fetch the guests from the api
            loadGuestsFromApi()
        } else {
            srlGuestList.isRefreshing = false

            if (guestsList.size == 0) {
                showErrorMessage(getString(R.string.no_guests_found), getString(R.string.no_internet_connection))
            }
        }
    }

    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A saved new or edited guest triggers a full reload from the API, which also resets the
        // selection as loadGuestsFromApi describes; any other result goes to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_NEW_GUEST) {
            data?.extras?.let {
            }
            loadGuestsFromApi()
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_GUEST_UPDATE) {
            data?.extras?.let {
            }
            loadGuestsFromApi()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Recolors the screen only for a theme other than FLYAKEED, using color resources held by the
     * app instance. It reads supportActionBar with !!, so it must run after setSupportActionBar.
     */
    private fun setAppTheme() {
        FlyAkeedApp.getInstance()!!.apply {
            if (appColorTheme != AppTheme.FLYAKEED) {

                val mActionBar = supportActionBar!!
                val colorDrawable = ColorDrawable(this@GuestSelectionActivity.resources.getColor(primaryColorRes))
                mActionBar.setBackgroundDrawable(colorDrawable)
                window.statusBarColor = ContextCompat.getColor(this@GuestSelectionActivity, statusBarColorRes)

                activity_guest_selection.setBackgroundResource(fourthColor)
                relSearchGuestArea.setBackgroundTint(primaryColorRes)
                relCardSearch.setBackgroundResource(twelfthColor)
                txtSearchGuest.setTextColor(ContextCompat.getColor(this@GuestSelectionActivity, thirtheenthColor))
                txtSearchGuest.setHintTextColor(ContextCompat.getColor(this@GuestSelectionActivity, thirtheenthColor))
                relGuestsArea.setBackgroundResource(fifthColor)
                tvwChooseOrAddLabel.setTextColorRes(eighthColor)
                tvwAdultCount.setTextColorRes(eighthColor)
                tvwChildCount.setTextColorRes(eighthColor)
                relNewGuestSelect.setBackgroundResource(fifthColor)
                tvwNewGuest.setTextColorRes(eighthColor)
                imgAdultSelected.setImageTint(secondaryColorRes)
                imgChildSelected.setImageTint(secondaryColorRes)
                rvwGuests.setBackgroundResource(fourthColor)
                btnGuestsSelectedNext.setBackgroundTint(ninthColor)
            }
        }
    }
}
