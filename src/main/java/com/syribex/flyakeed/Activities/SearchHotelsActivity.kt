/*
 * Collects a hotel search and runs it. onCreate restores the last chosen city from preferences,
 * wires each card to a picker, and starts a nationality lookup whose ids later feed the search.
 * The city and dates come back through onActivityResult. Rooms and guests live in the rooms list,
 * which setRoomCount and the guest dialogs edit and showRooms redraws. searchHotels turns that
 * state into one API call and shows a searching overlay that Cancel can close; a non-empty result
 * is saved and HotelsActivity starts with the search details as extras.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.flyakeed.HotelsApiModels.HotelsResponse
import com.syribex.flyakeed.HotelsApiModels.NationalityResponse
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.ActivitySearchHotelLayoutBinding
import com.syribex.flyakeed.databinding.DialogGenericBinding
import com.syribex.flyakeed.databinding.DialogGuestChildAgeLayoutBinding
import com.syribex.flyakeed.databinding.DialogGuestQtyLayoutBinding
import com.syribex.flyakeed.databinding.DialogHotelRoomsLayoutBinding
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hotel search: city, stay dates, rooms and the guests of each room. A search stores the result in
 * preferences and opens HotelsActivity, which reads it from there.
 */
@AndroidEntryPoint
class SearchHotelsActivity : Hilt_SearchHotelsActivity() {

    private lateinit var binding: ActivitySearchHotelLayoutBinding
    private val gson = Gson()
    private var citySelected: HotelsCityResponse.Data? = null
    /**
     * Check-in defaults to tomorrow and check-out to the day after, so the two dates start one day
     * apart.
     */
    private var calendarCheckIn: Calendar = Calendar.getInstance(Locale.ENGLISH).apply { add(Calendar.DAY_OF_MONTH, 1) }
    private var calendarCheckOut: Calendar = Calendar.getInstance(Locale.ENGLISH).apply { add(Calendar.DAY_OF_MONTH, 2) }
    /** One entry per room: its adult count and the age of each child. */
    private val rooms = arrayListOf(Pair(2, listOf<Int>()))
    /**
     * Kept so the Cancel button can stop the running search; it holds the last call started, even
     * after that call has finished.
     */
    private var searchCall: Call<HotelsResponse>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchHotelLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHotels)

        // Restores the city that onActivityResult cached, so a returning user sees their last
        // choice; it may be null.
        citySelected = PreferencesUtil.getInstance(this).cachedSelectedCityForHotel
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.relCardLocation.setOnClickListener {
            // REQUEST_CITY routes the picker's answer to the city branch of onActivityResult.
            startActivityForResult(Intent(this, HotelCountrySearchActivity::class.java), REQUEST_CITY)
        }
        // Both date cards open the same picker; the string only tells it which end of the stay was
        // tapped.
        binding.relCardCheckin.setOnClickListener { goToCalendar("CHECK_IN") }
        binding.relCardCheckout.setOnClickListener { goToCalendar("CHECK_OUT") }
        // The rooms card picks a count between 1 and MAX_ROOMS, that is 1 to 4.
        binding.relRoomsPicker.setOnClickListener(SearchHotelsActivityClickListener(
                this, binding.tvwRooms, binding.tvwRoomsLabel, binding.relRoomsPicker, 1, MAX_ROOMS))
        // Both guest cards open the guest dialog for room index 0; other rooms are edited by
        // tapping their row in tblRooms (see showRooms).
        binding.relAdultGuestPicker.setOnClickListener { showGuestsDialog(0) }
        binding.relChildGuestPicker.setOnClickListener { showGuestsDialog(0) }
        binding.btnDoneHotel.setOnClickListener { searchHotels() }
        binding.btnCancelSearch.setOnClickListener {
            // Cancelling makes Retrofit deliver onFailure with isCanceled true, which the search
            // callback checks so that it skips its error dialog.
            searchCall?.cancel()
            binding.relSearching.visibility = View.GONE
        }
        // Company and purpose are chosen on the booking summary.
        binding.cardBusinessTripHotel.visibility = View.GONE
        // The searching overlay starts hidden and is shown only while searchHotels waits for a
        // reply.
        binding.relSearching.visibility = View.GONE

        // Runs on every create and answers asynchronously, so a search started before it returns
        // uses whatever ids preferences already hold.
        getNationality()
        showCity()
        showDates()
        showRooms()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker leaves the current city and dates untouched.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CITY && data != null) {
            // The picker returns the city as JSON; it is cached in preferences so that onCreate
            // can restore it next time.
            citySelected = gson.fromJson(data.getStringExtra("CITY_RESULT"), HotelsCityResponse.Data::class.java)
            PreferencesUtil.getInstance(this).saveCacheSelectedCityForHotel(citySelected)
            showCity()
        } else if (requestCode == REQUEST_DATES) {
            // The date picker hands its dates back through CalendarPickerHotelActivity's
            // calCheckIn and calCheckOut rather than the intent, so this branch does not check
            // data.
            calendarCheckIn = CalendarPickerHotelActivity.calCheckIn
            calendarCheckOut = CalendarPickerHotelActivity.calCheckOut
            showDates()
        }
    }

    private fun goToCalendar(originType: String) {
        val intent = Intent(this, CalendarPickerHotelActivity::class.java)
        // The current dates go as Gson JSON so the picker opens on them.
        intent.putExtra("CHECK_IN", gson.toJson(calendarCheckIn))
        intent.putExtra("CHECK_OUT", gson.toJson(calendarCheckOut))
        intent.putExtra("ORIGIN_TYPE", originType)
        startActivityForResult(intent, REQUEST_DATES)
    }

    /** The nationality and residence that the hotel calls send. */
    private fun getNationality() {
        // Sends the UI language. On failure or an empty body nothing is saved and earlier stored
        // ids stay; nationality and residence are each saved only when present.
        FlyAkeedApp.getInstance()!!.hotelsApi.getNationality(language())
                .enqueue(object : Callback<NationalityResponse> {
                    override fun onResponse(call: Call<NationalityResponse>, response: Response<NationalityResponse>) {
                        val data = response.body()?.data ?: return
                        data.nationality?.let { PreferencesUtil.getInstance(this@SearchHotelsActivity).saveNationalityIdForHotels(it.country_id!!) }
                        data.residence?.let { PreferencesUtil.getInstance(this@SearchHotelsActivity).saveresidenceIdForHotels(it.country_id!!) }
                    }

                    override fun onFailure(call: Call<NationalityResponse>, t: Throwable) {}
                })
    }

    /**
     * Maps the app language to the code the hotel API takes: "en" for English, otherwise "ar".
     */
    private fun language() = if (FlyAkeedApp.getInstance()!!.isEnglish) "en" else "ar"

    private fun showCity() {
        // Shows "name, country", or the search_hotels string while no city is chosen.
        binding.tvwCityLabel.text = citySelected?.let { it.name + ", " + it.countryName } ?: getString(R.string.search_hotels)
    }

    private fun showDates() {
        // The day of month goes into the day view; the other two views of each end are filled by
        // SystemLib helpers.
        binding.tvwDayCheckin.text = calendarCheckIn.get(Calendar.DAY_OF_MONTH).toString()
        binding.tvwMonthCheckin.text = SystemLib.getMonthYearName(calendarCheckIn)
        binding.tvwYearCheckin.text = SystemLib.getDayName(calendarCheckIn)
        binding.tvwDayCheckout.text = calendarCheckOut.get(Calendar.DAY_OF_MONTH).toString()
        binding.tvwMonthCheckout.text = SystemLib.getMonthYearName(calendarCheckOut)
        binding.tvwYearCheckout.text = SystemLib.getDayName(calendarCheckOut)
    }

    /** Keeps the first rooms' guests, adds rooms of two adults, and redraws a row per room. */
    fun setRoomCount(count: Int) {
        // Example: three rooms and count 1 drop the last two rooms; one room and count 3 add two
        // rooms of two adults and no children.
        while (rooms.size > count) rooms.removeAt(rooms.size - 1)
        while (rooms.size < count) rooms.add(Pair(2, listOf()))
        showRooms()
    }

    private fun showRooms() {
        binding.tvwRooms.text = rooms.size.toString()
        // Rooms and adults take the plural label above 1, while children take the singular only
        // for exactly 1, so 0 children reads as plural.
        binding.tvwRoomsLabel.text = getString(if (rooms.size > 1) R.string.rooms else R.string.room)
        // Totals over all rooms; example: rooms (2, []) and (1, [5, 8]) give 3 adults and 2
        // children.
        val adults = rooms.sumOf { it.first }
        val children = rooms.sumOf { it.second.size }
        binding.tvwAdultGuests.text = adults.toString()
        binding.tvwAdultGuestLabel.text = getString(if (adults > 1) R.string.adults else R.string.adult)
        binding.tvwChildGuests.text = children.toString()
        binding.tvwChildGuestLabel.text = getString(if (children == 1) R.string.child else R.string.children)
        // Rows are rebuilt from scratch on every call so they always match rooms, and each row
        // opens the guest dialog for its own index.
        binding.tblRooms.removeAllViews()
        rooms.forEachIndexed { index, room ->
            val row = TableRow(this)
            val text = TextView(this)
            // The row text uses the plural adults and children strings whatever the counts are.
            text.text = getString(R.string.room) + " " + (index + 1) + ": " + room.first + " " + getString(R.string.adults) +
                    ", " + room.second.size + " " + getString(R.string.children)
            row.addView(text)
            row.setOnClickListener { showGuestsDialog(index) }
            binding.tblRooms.addView(row)
        }
    }

    private fun showGuestsDialog(index: Int) {
        val dialogBinding = DialogGuestQtyLayoutBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // Adults range from 1 to 4 and children from 0 to 2, preset from the room being edited.
        dialogBinding.npAdult.minValue = 1
        dialogBinding.npAdult.maxValue = MAX_GUESTS_PER_ROOM
        dialogBinding.npAdult.value = rooms[index].first
        dialogBinding.npChild.minValue = 0
        dialogBinding.npChild.maxValue = MAX_CHILDREN_PER_ROOM
        dialogBinding.npChild.value = rooms[index].second.size
        dialogBinding.tvwMaxGuestError.visibility = View.GONE
        // One listener on both pickers rechecks the combined total after each change (see
        // handlePickerChange), disabling Done while the total is over the limit.
        val listener = SearchHotelsActivityValueChangeListener(dialogBinding.npAdult, dialogBinding.npChild,
                dialogBinding.btnDonePicker, this, dialogBinding.tvwMaxGuestError)
        dialogBinding.npAdult.setOnValueChangedListener(listener)
        dialogBinding.npChild.setOnValueChangedListener(listener)
        dialogBinding.btnCancelPicker.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnDonePicker.setOnClickListener {
            dialog.dismiss()
            val adults = dialogBinding.npAdult.value
            val children = dialogBinding.npChild.value
            // With no children the room is saved at once; otherwise nothing is saved until the age
            // dialog's Done, so cancelling that dialog also discards the new adult count.
            if (children == 0) {
                rooms[index] = Pair(adults, listOf())
                showRooms()
            } else {
                showChildAgeDialog(index, adults, children)
            }
        }
        dialog.show()
    }

    private fun showChildAgeDialog(index: Int, adults: Int, children: Int) {
        val dialogBinding = DialogGuestChildAgeLayoutBinding.inflate(LayoutInflater.from(this))
        // Only two age pickers exist, matching MAX_CHILDREN_PER_ROOM, so children is at most 2
        // here.
        val pickers = listOf(dialogBinding.npChild1, dialogBinding.npChild2)
        val labels = listOf(dialogBinding.tvwChild1label, dialogBinding.tvwChild2label)
        val ages = rooms[index].second
        pickers.forEachIndexed { i, picker ->
            picker.minValue = 0
            picker.maxValue = MAX_CHILD_AGE
            // Ages are prefilled by position from the room's current list, with 0 where the room
            // had fewer children; pickers beyond the children count are hidden along with their
            // labels.
            picker.value = ages.getOrElse(i) { 0 }
            picker.visibility = if (i < children) View.VISIBLE else View.GONE
            labels[i].visibility = picker.visibility
            labels[i].text = getString(R.string.child) + " " + (i + 1)
        }
        AlertDialog.Builder(this).setView(dialogBinding.root)
                .setPositiveButton(R.string.done) { _, _ ->
                    rooms[index] = Pair(adults, pickers.take(children).map { it.value })
                    showRooms()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    /** One pax entry per room, "adults|age,age". */
    private fun paxList() = ArrayList(rooms.map { it.first.toString() + "|" + it.second.joinToString(",") })

    private fun searchHotels() {
        // Copied to a local val so the callback below sees a fixed, non-null city even if
        // citySelected changes later.
        val city = citySelected
        if (city == null) {
            // Without a city the search does not run; the city picker opens instead, and the user
            // must press search again afterwards.
            startActivityForResult(Intent(this, HotelCountrySearchActivity::class.java), REQUEST_CITY)
            return
        }
        val checkIn = SystemLib.apiDateFormatter.format(calendarCheckIn.time)
        val checkOut = SystemLib.apiDateFormatter.format(calendarCheckOut.time)
        // This count appears in the overlay and goes out as NUM_OF_NIGHTS.
        val nights = SystemLib.getDaysBetweenInclusive(calendarCheckIn, calendarCheckOut) - 1
        val preferences = PreferencesUtil.getInstance(this)
        binding.tvwCityAndCountrySearching.text = city.name + ", " + city.countryName
        // The overlay uses the plural for rooms and nights only when the count is above 1.
        binding.tvwRoomsAndNightSearching.text = rooms.size.toString() + " " + getString(if (rooms.size > 1) R.string.rooms else R.string.room) +
                ", " + nights + " " + getString(if (nights > 1) R.string.nights else R.string.night)
        binding.relSearching.visibility = View.VISIBLE
        // The currency code is empty when none is set, and the nationality and residence ids fall
        // back to ApiLibrary.nationalityAndResidenceCode when the stored value is empty. paxList
        // turns rooms (2, []) and (1, [5, 8]) into ["2|", "1|5,8"].
        searchCall = FlyAkeedApp.getInstance()!!.hotelsApi.getAllHotels(checkIn, checkOut, city.cityId!!,
                preferences.defaultCurrency?.code ?: "", language(), preferences.nationalityIdForHotels.ifEmpty { ApiLibrary.nationalityAndResidenceCode },
                paxList(), city.name, preferences.residenceIdForHotels.ifEmpty { ApiLibrary.nationalityAndResidenceCode }, "")
        searchCall!!.enqueue(object : Callback<HotelsResponse> {
            override fun onResponse(call: Call<HotelsResponse>, response: Response<HotelsResponse>) {
                // The overlay is hidden first, whatever the outcome.
                binding.relSearching.visibility = View.GONE
                val hotelsResponse = response.body()
                // Counts as no result: a non-2xx reply, a missing body or data, or an empty hotel
                // list. The dialog shows the server's message when there is one, otherwise
                // no_hotels_found.
                if (!response.isSuccessful || hotelsResponse?.data == null || hotelsResponse.data!!.hotels.isEmpty()) {
                    showErrorDialog(hotelsResponse?.getMessage(this@SearchHotelsActivity).takeUnless { it.isNullOrEmpty() }
                            ?: getString(R.string.no_hotels_found))
                    return
                }
                // Must be saved before startActivity, because HotelsActivity reads the list from
                // preferences.
                preferences.saveHotelsListResponse(hotelsResponse)
                // the stay the booking summary shows and books
                preferences.saveCalendarMillisOfCheckedDates(calendarCheckIn.timeInMillis, calendarCheckOut.timeInMillis)
                val intent = Intent(this@SearchHotelsActivity, HotelsActivity::class.java)
                intent.putExtra("CITY", gson.toJson(city))
                intent.putExtra("CHECK_IN", checkIn)
                intent.putExtra("CHECK_OUT", checkOut)
                intent.putExtra("ROOMS", rooms.size)
                intent.putExtra("NUM_OF_NIGHTS", nights)
                // Guest totals are sums over rooms; example: (2, []) and (1, [5, 8]) give
                // ADULT_GUESTS 3, CHILD_GUESTS 2 and GUEST_QTY 5.
                intent.putExtra("ADULT_GUESTS", rooms.sumOf { it.first })
                intent.putExtra("CHILD_GUESTS", rooms.sumOf { it.second.size })
                intent.putExtra("GUEST_QTY", rooms.sumOf { it.first + it.second.size })
                intent.putExtra("SUPPLIER_CODE", "")
                intent.putStringArrayListExtra("PAX", paxList())
                // A missing session is sent as an empty string, and missing price settings as 0.0.
                intent.putExtra("SESSION_ID", hotelsResponse.data!!.pagination?.session ?: "")
                intent.putExtra("MIN_PRICE", hotelsResponse.data!!.settings?.priceMin ?: 0.0)
                intent.putExtra("MAX_PRICE", hotelsResponse.data!!.settings?.priceMax ?: 0.0)
                startActivity(intent)
            }

            override fun onFailure(call: Call<HotelsResponse>, t: Throwable) {
                binding.relSearching.visibility = View.GONE
                // A cancelled call also ends here; only a real failure shows the error dialog.
                if (!call.isCanceled) showErrorDialog(getString(R.string.something_went_wrong))
            }
        })
    }

    private fun showErrorDialog(message: String) {
        val dialogBinding = DialogGenericBinding.inflate(LayoutInflater.from(this))
        dialogBinding.tvwTitle.text = getString(R.string.search_hotels)
        dialogBinding.tvwMessage.text = message
        dialogBinding.button.text = getString(R.string.ok)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).show()
        dialogBinding.button.setOnClickListener(SearchHotelsActivityGenericDialogClickListener(true, dialog))
    }

    companion object {
        /**
         * Request codes that tell the two pickers' results apart in onActivityResult.
         */
        private const val REQUEST_CITY = 1
        private const val REQUEST_DATES = 2
        private const val MAX_ROOMS = 4
        /**
         * At most 4 people per room in total (enforced by handlePickerChange), at most 2 of them
         * children, each child aged 0 to 11.
         */
        private const val MAX_GUESTS_PER_ROOM = 4
        private const val MAX_CHILDREN_PER_ROOM = 2
        private const val MAX_CHILD_AGE = 11

        /** Picks a count between startValue and endValue for the value shown in textView. */
        fun handleRangeClick(activity: SearchHotelsActivity, tvwValue: TextView, tvwLabel: TextView,
                             layout: RelativeLayout, startValue: Int, endValue: Int, v: View) {
            val dialogBinding = DialogHotelRoomsLayoutBinding.inflate(LayoutInflater.from(activity), layout, false)
            dialogBinding.npRooms.minValue = startValue
            dialogBinding.npRooms.maxValue = endValue
            // Opens on the number currently shown, clamped into range; example: with range 1..4,
            // "7" opens on 4 and unreadable text opens on 1, the startValue.
            dialogBinding.npRooms.value = tvwValue.text.toString().toIntOrNull()?.coerceIn(startValue, endValue) ?: startValue
            // Done sends the chosen count to setRoomCount, which resizes rooms and redraws the
            // rows.
            AlertDialog.Builder(activity).setTitle(tvwLabel.text).setView(dialogBinding.root)
                    .setPositiveButton(R.string.done) { _, _ -> activity.setRoomCount(dialogBinding.npRooms.value) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
        }

        /** Adults (minPicker) and children (maxPicker) of a room may not pass the room's guest limit. */
        fun handlePickerChange(minPicker: NumberPicker, maxPicker: NumberPicker, button: Button,
                               activity: SearchHotelsActivity, textView: TextView, picker: NumberPicker,
                               oldVal: Int, newVal: Int) {
            // Example: 3 adults and 2 children make 5, over the limit of 4, so Done is disabled
            // and the error shows; dropping to 1 child makes 4, which is allowed.
            val isOverLimit = minPicker.value + maxPicker.value > MAX_GUESTS_PER_ROOM
            button.isEnabled = !isOverLimit
            textView.visibility = if (isOverLimit) View.VISIBLE else View.GONE
        }
    }
}
