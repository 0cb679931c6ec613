package com.syribex.flyakeed.ui.hotel_booking_summary

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.syribex.flyakeed.Activities.CostCenterListActivity
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.HotelsApiModels.Hotel
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ui.tag_selection.TagSelectionActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_hotel_booking_summary.*
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class HotelBookingSummaryActivity : ParentActivity() {


    //region Globals

    private val REQUEST_COST_CENTER_LIST = 0
    private var nAdults = 0
    private var nChildren = 0


    //Bookings Page
    private var strPax: ArrayList<String>? = ArrayList()
    private var calCheckIn = Calendar.getInstance()
    private var calCheckOut = Calendar.getInstance()
    private var hotelSelected: Hotel? = null

    //Guests Room Data
    private var lhmRoomAndGuestCriteria = java.util.LinkedHashMap<Int, String>()
    private var lstGuests = mutableListOf<String>()
    private var arrGuests = ArrayList<GuestsResponse.Guest>()
    private var lhmGuestsSelected = java.util.LinkedHashMap<String, GuestsResponse.Guest>()
    private val guestNamesList = mutableListOf<String>()

    //Corp, Purpose, Tag Data
    private var corpSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var tagSelected: Tag? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val tagsResult: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                runOnUiThreadIfActive {
                    if (result?.resultCode == RESULT_OK) {
                        val intent = result.data
                        // The picked tag comes back under the TAG_SELECTED key.
                        tagSelected = intent?.extras!![getString(R.string.TAG_SELECTED)] as Tag
                        updateTagSelected(tagSelected)
                    }
                }
            }

    //endregion Globals


    override fun getLayoutResourceId() = R.layout.activity_hotel_booking_summary



    private fun setCorporateSelectedDetails(companySelected: UserProfile.CorpAccount?) {
        // A null account leaves the corporate views unchanged.
        if (companySelected == null)
            return

        //Set Corp Details

        tvwCorporateSelected.text = companySelected.commercial_name
        val strLogoUrl = companySelected.logo
        // No logo URL hides the logo view instead of leaving an empty image.
        if (!TextUtils.isEmpty(strLogoUrl))
            Picasso.get().load(strLogoUrl).into(imgCorporateLogo)
        else
            imgCorporateLogo.visibility = View.GONE

        //Set Purpose Type Details
        val purpose = companySelected.business_purpose_type
        purpose?.apply {
            if (size > 0) {
                // A cached purpose wins. The first purpose of the account is only the fallback.
                purposeSelected = PreferencesUtil.getInstance(this@HotelBookingSummaryActivity).cachedPurposeSelectedForHotel
                if (purposeSelected == null)
                    purposeSelected = get(0)
                tvwPurposeSelected.text = purposeSelected?.name

                // With a single purpose there is nothing to choose, so the arrow is hidden and no
                // click handler is set here.
                if (size == 1)
                    imgPurposeArrowLogo.visibility = View.GONE
                else if (size > 1) {
                    imgPurposeArrowLogo.visibility = View.VISIBLE
                    // Opens the cost center list for this account, passing the current purpose
                    // when there is one.
                    relCorpPurposeSelection.setOnClickListener {
                        val intentToCostCenterListPage = Intent(
                                this@HotelBookingSummaryActivity,
                                CostCenterListActivity::class.java)
                        intentToCostCenterListPage.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
                        purposeSelected?.let { purpose ->
                            intentToCostCenterListPage.putExtra("PURPOSE_SELECTED_ID", purpose._id)
                        }
                        startActivityForResult(intentToCostCenterListPage, REQUEST_COST_CENTER_LIST)
                    }
                }
            }
        }

        tvwTagSelected.text = tagSelected?.name
        // The tag row appears only if the account has tags. The arrow appears only when there is
        // more than one to pick from.
        if (companySelected.tags?.isNotEmpty() == true) {
            relCorpTagSelection.show()
            if (companySelected.tags.orEmpty().size > 1)
                imgTagArrowLogo.show()
            else
                imgTagArrowLogo.hide()
        } else
            relCorpTagSelection.hide()

        relTagSelect.setOnClickListener {
            val intent = Intent(
                    this@HotelBookingSummaryActivity,
                    TagSelectionActivity::class.java)
            intent.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
            tagsResult.launch(intent)
        }

    }

    private fun displayCorporateSelectionDialog(corpAccounts: java.util.ArrayList<UserProfile.CorpAccount>?) {
        corpAccounts?.apply {
            // Stays 0, the first entry, when no account is selected or the selected one is not in
            // the list.
            var nCorpSelectedIndx = 0
            val arrStr = java.util.ArrayList<String>()
            for (corp in this.indices) {
                arrStr.add(get(corp).commercial_name)
                if (TextUtils.equals(corpSelected?.corp_id, get(corp).corp_id))
                    nCorpSelectedIndx = corp
            }

            val dlgCorpSelection = AlertDialog.Builder(this@HotelBookingSummaryActivity)
                    .setCancelable(true)
                    .setSingleChoiceItems(
                            ArrayAdapter<String>(
                                    this@HotelBookingSummaryActivity,
                                    android.R.layout.simple_list_item_single_choice
                            ).apply {
                                addAll(arrStr)
                            }, nCorpSelectedIndx
                    ) { dialog, indx ->
                        dialog?.dismiss()
                        // Dialog positions match corpAccounts because arrStr was built in the same
                        // order.
                        corpSelected = corpAccounts[indx]
                        setCorporateSelectedDetails(corpSelected)
                    }
                    .create()

            dlgCorpSelection.show()
        }
    }

    private fun goToSearchHotelsPage() {
        // Each broadcast carries one FINISH_* action before this screen finishes itself.
        sendBroadcast(Intent(getString(R.string.FINISH_GUEST_SELECTION)))
        sendBroadcast(Intent(getString(R.string.FINISH_ROOM_DETAILS)))
        sendBroadcast(Intent(getString(R.string.FINISH_HOTEL_DETAILS)))
        sendBroadcast(Intent(getString(R.string.FINISH_HOTELS_LIST)))
        finish()
    }

    private fun setBookingSummary() {
        hotelSelected?.apply {
            if (!TextUtils.isEmpty(imageSprite)) {
                Picasso.get().load(hotelSelected?.imageSprite)
                        .error(R.drawable.img_empty_hotels)
                        .into(imgHotel)
            }

            tvwHotelName.text = hotelSelected?.hotelName
            tvwHotelAddress.text = hotelSelected?.hotelAddress

            // Ratings are shown out of 5. A star value that is not an integer shows 0.
            rbarHotelRating.max = 5
            if (!TextUtils.isEmpty(hotelSelected?.star)) {
                rbarHotelRating.rating = hotelSelected?.star?.toIntOrNull()?.toFloat() ?: 0f
            }
        }

        // Fresh instances, then overwritten with the stored check-in and check-out times.
        calCheckIn = Calendar.getInstance()
        calCheckOut = Calendar.getInstance()

        calCheckIn.timeInMillis = PreferencesUtil.getInstance(this).checkInMillis
        calCheckOut.timeInMillis = PreferencesUtil.getInstance(this).checkOutMillis

        setDateCheckInCheckOut(calCheckIn, calCheckOut)

        loadRoomsSelected()

        // One entry per room, keyed by position in strPax.
        strPax.orEmpty().forEachIndexed { index, s -> lhmRoomAndGuestCriteria[index] = s }
        loadGuestsAndGuestsPerRoom()


        displayCardDetails()

        getUserProfile()
    }

    private fun loadGuestsAndGuestsPerRoom() {

        lstGuests.clear()
        arrGuests.clear()
        tblGuests.removeAllViews()

        // Working copy of the still-unassigned guests. A guest is removed once placed, so each
        // guest lands in exactly one room, and rooms are filled in the map's insertion order.
        val lhmAssignedGuests = java.util.LinkedHashMap<String, GuestsResponse.Guest>()
        lhmAssignedGuests.putAll(lhmGuestsSelected)
        for (room in lhmRoomAndGuestCriteria.entries) {
            // Map keys are 0-based indexes into strPax. The shown room number is the key plus one.
            val strRoomNo = (room.key + 1).toString()
            // Each value is "adults|childAges", e.g. "2|5,7" means 2 adults and children aged 5
            // and 7. The first part must be an integer or toInt() throws.
            val strNoOfOccupants = room.value.split("|")
            val nNoOfAdults = strNoOfOccupants[0].toInt()
            var strChildAges = ""
            var strGuestsOnRoom = ""

            val lstAdultGuests: MutableList<String> = mutableListOf()
            val lstChildGuests: MutableList<String> = mutableListOf()
            var nAdultsInRoom = 0

            // Iterates the original map while removing from the copy, so the loop never modifies
            // the collection it walks.
            for (guest in lhmGuestsSelected.entries) {
                if (!lhmAssignedGuests.containsKey(guest.key))
                    continue

                if (guest.value.isAdult()) {
                    // Adults beyond this room's count stay in the copy and are offered to the next
                    // rooms.
                    if (nAdultsInRoom < nNoOfAdults) {
                        guest.value.roomNo = strRoomNo
                        strGuestsOnRoom += guest.key + "|"
                        lstAdultGuests.add(guest.key)
                        nAdultsInRoom++
                        lhmAssignedGuests.remove(guest.key)
                        arrGuests.add(guest.value)
                    }
                }
            }

            if (!strNoOfOccupants.getOrNull(1).isNullOrEmpty()) {
                strChildAges = strNoOfOccupants[1]

                val childAges = strChildAges.split(",")
                var lhmChildAges = LinkedHashMap<Int, String>()


                for  (i in childAges.indices)
                    lhmChildAges[i] = childAges[i]

                for (guest in lhmGuestsSelected.entries) {
                    if (!lhmAssignedGuests.containsKey(guest.key))
                        continue

                    if (!guest.value.isChild())
                        continue


                    // A child is placed only if some remaining age slot equals its age.
                    if (lhmChildAges.containsValue(guest.value.age.toString()) && lhmChildAges.size > 0) {
                        var nAge = 0
                        for (age in lhmChildAges.entries) {
                            val s = age.value
                            if (TextUtils.isEmpty(s))
                                continue

                            if (s.toInt() == guest.value.age) {
                                nAge = age.key
                                strGuestsOnRoom += guest.key + "|"
                                lstChildGuests.add(guest.key)
                                guest.value.roomNo = strRoomNo
                                lhmAssignedGuests.remove(guest.key)
                                arrGuests.add(guest.value)
                                break
                            }
                        }
                        // Removes the slot just used, so two children aged 5 need two "5" entries,
                        // e.g. "1|5,5".
                        lhmChildAges.remove(nAge)
                    }
                }
            }

            // A room without children is stored as "a1,a2". Otherwise it is "a1,a2|c1" with the
            // children after the bar.
            if (lstChildGuests.isEmpty()) {
                lstGuests.add(lstAdultGuests.joinToString(","))
                continue
            }

            lstGuests.add(
                    lstAdultGuests.joinToString(",") +
                            "|" + lstChildGuests.joinToString(",")
            )


        }
        // Numeric sort so room "10" follows room "9". Every guest here got a roomNo above, so
        // toInt() has a value to parse. The sort is stable, so adults keep their place before
        // children within a room.
        arrGuests.sortWith { guest1, guest2 -> guest1.roomNo.toInt().compareTo(guest2.roomNo.toInt()) }
        if (arrGuests.size > 0) {
            guestNamesList.clear()
            for (nIndx in arrGuests.indices) {
                val guest1 = arrGuests[nIndx]
                guestNamesList.add(guest1.completeName)
                // The next guest, or the same guest on the last row, so the comparison below has
                // something to compare against.
                val guest2 = if (nIndx != (arrGuests.size - 1)) arrGuests[nIndx + 1] else guest1
                (LayoutInflater.from(this@HotelBookingSummaryActivity)
                        .inflate(R.layout.layout_guest_selected_row, null) as RelativeLayout).apply {
                            findViewById<TextView>(R.id.tvwInitials).text = guest1.initials
                            findViewById<TextView>(R.id.tvwGuestName).text = guest1.completeName
                            val tvwGuestType = findViewById<TextView>(R.id.tvwGuestType)
                            val tvwRoomNumber = findViewById<TextView>(R.id.tvwRoomNumber)
                            val vLineBottom = findViewById<View>(R.id.vwLineGuest)
                            val relRoundIcon = findViewById<RelativeLayout>(R.id.relRoundIcon)

                            val tvwGuestName = findViewById<TextView>(R.id.tvwGuestName)
                            // The FLYAKEED theme keeps the row layout's own colors. Other themes
                            // recolor the icon and texts.
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                                tvwGuestName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                                tvwGuestType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                                tvwRoomNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                            }


                            // Draws the separator under the last guest of each room and under the
                            // final row.
                            if (!TextUtils.equals(guest2.roomNo, guest1.roomNo) || nIndx == (arrGuests.size - 1))
                                vLineBottom.visibility = View.VISIBLE

                            tvwGuestType.text = if (guest1.isAdult()) {
                                nAdults++
                                getString(R.string.adult)
                            } else {
                                if (guest1.isChild()) {
                                    nChildren++
                                    if (guest1.age > 1)
                                        getString(R.string.child) + " (" + guest1.age + " " + getString(R.string.years_old) + ")"
                                    else
                                        getString(R.string.child) + " (" + guest1.age + " " + getString(R.string.year_old) + ")"
                                } else {
                                    // A guest that is neither adult nor child shows its raw type
                                    // in title case.
                                    SystemLib.toTitleCase(guest1.type)
                                }
                            }

                            if (!TextUtils.isEmpty(guest1.roomNo))
                                tvwRoomNumber.text = (getString(R.string.room) + " " + guest1.roomNo)


                            tblGuests.addView(this)

                        }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@HotelBookingSummaryActivity)
    }

}
