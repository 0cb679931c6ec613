package com.syribex.flyakeed.ui.passenger

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import com.androidadvance.topsnackbar.TSnackbar
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.PassportCode
import com.syribex.flyakeed.Classes.AlertDialogItem
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Company
import com.syribex.flyakeed.data.entities.PassengerMembership
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.FlightType
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

// Screen for adding or editing a passenger or a hotel guest.
@AndroidEntryPoint
class NewPassengerActivity : Hilt_NewPassengerActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var mUriImage: Uri? = null
    private var mFileItemImage: File? = null
    private var strPassportErrors = ""
    private var strIdErrors: String? = null
    private var nTitleIndex: Int = 0
    private var nTotalPassengers: Int = 0
    lateinit var passengerTitles: Array<out String>
    private var relMemberShipSelected: RelativeLayout? = null
    private var nIndexGuestToUpdate = 0
    private var gson = Gson()
    private var passengerCompany = ArrayList<Company>()
    private var passengerMemberships = ArrayList<PassengerMembership>()
    private val viewModel: PassengersViewModel by viewModels()
    private var isUpdateMode = false
    private var loggedUser: LoginOtpResponse.User? = null
    private var passenger: Passengers? = null
    private var guest = GuestsResponse().Guest()
    private var isFromDashboard: Boolean = false
    private var isGuestMode: Boolean = false
    private var isWaitlist: Boolean = false

    private val TAG = "NewPassengerActivity"

    private var selectedNationality: Country? = null
    lateinit var calendarBirthday: Calendar //Gregorian calendar BDay
    lateinit var calendarBirthdayHijri: UmmalquraCalendar //Hijri calendar
    private var hasPassport: Boolean = false

    private var selectedCountryPassport: Country? = null

    lateinit var calendarExpiryPassport: Calendar
    lateinit var calendarExpiryHijriPassport: UmmalquraCalendar

    lateinit var calendarExpiryIdentification: Calendar
    lateinit var calendarExpiryHijriID: UmmalquraCalendar

    private var snackBarLoading: TSnackbar? = null

    private var dateBday: Date? = null
    private var dateExpiryPassport: Date? = null
    private var dateExpiryIdentification: Date? = null

    private var hasIdentification: Boolean = false
    private var selectedCountryIssuingID: Country? = null
    private var passengerId = ""

    private var flightTypeSelected = FlightType.NONE

    private var passengerTitlesEn =
        arrayOf(
            "Mr",
            "Ms",
            "Miss",
            "Master"
        )


    private var lhmCountryIssuing = LinkedHashMap<String, Country>()
    private var lhmNationalities = LinkedHashMap<String, Country>()
    private var passportCodeList = ArrayList<PassportCode>()

    // Display rotation to degrees
    private val ORIENTATIONS = SparseIntArray().apply {
        // For example, rotation key 2 maps to 270 degrees.
        append(0, 90)
        append(1, 0)
        append(2, 270)
        append(3, 180)
    }

    val items = arrayOfNulls<AlertDialogItem>(2)

    private var headerDecor: RecyclerSectionItemDecoration? = null

    /**
     * Wraps the base context with the stored locale before any resource lookup, so every getString
     * and layout inflated here uses the app's chosen language rather than the device's.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_passenger)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarHistory))

        setAppTheme()

        setFireBaseAnalytics()

        val intent = intent
        val bundle = intent.extras
        // Without extras every flag keeps its false default, so the screen opens in add-passenger
        // mode.
        if (bundle != null) {
            isUpdateMode = bundle.getBoolean("key_update_passenger", false)
            nTotalPassengers = bundle.getInt("key_passenger_count", 0)
            isFromDashboard = bundle.getBoolean("key_from_dashboard", false)
            isWaitlist = bundle.getBoolean("IS_WAITLIST", false)

            isGuestMode = bundle.getBoolean("IS_GUEST", false)

            if (isUpdateMode) {
                if (!isGuestMode) {
                    // Defaults to an empty id, in which case no stored passenger is loaded.
                    passengerId = bundle.getString("key_passengerid", "")

                    val btnRemove: ImageButton = findViewById(R.id.btnRemovePassenger)
                    btnRemove.setOnClickListener {
                        // Removing is offered only when editing an existing passenger. Cancel just
                        // closes the question.
                        SystemLib.displayQuestionMessage(this,
                            getString(R.string.remove_passenger),
                            getString(R.string.delete_passenger),
                            getString(R.string.remove),
                            getString(R.string.cancel),
                            { removePassenger() },
                            { return@displayQuestionMessage })
                    }

                    val btnSave: Button = findViewById(R.id.btnSavePassenger)
                    btnSave.setText(R.string.save_guest)
                } else {
                    // Defaults to 0 when GUEST_INDEX is absent.
                    nIndexGuestToUpdate = bundle.getInt("GUEST_INDEX", 0)
                    val strGuest = bundle.getString("GUEST_DATA", "")
                    val btnRemove: ImageButton = findViewById(R.id.btnRemovePassenger)
                    val btnScanPassport: ImageButton = findViewById(R.id.btnScanPassport)
                    // A guest being edited can't be removed or filled from a passport scan on this
                    // screen.
                    btnRemove.visibility = View.GONE
                    btnScanPassport.visibility = View.GONE
                    // With empty or missing GUEST_DATA, guest keeps its blank default instance.
                    if (!TextUtils.isEmpty(strGuest)) {
                        guest = gson.fromJson(strGuest, GuestsResponse.Guest::class.java)
                    }

                }

            }

        }

        // Index 0 is the photo library and index 1 the camera. Both slots are filled here, so
        // items holds no nulls after onCreate.
        items[0] =
            AlertDialogItem(getString(R.string.photo_library), R.drawable.ic_image_accent)
        items[1] = AlertDialogItem(getString(R.string.camera), R.drawable.ic_camera_accent)


        // Falls back to FlightType.NONE when no flight type has been stored.
        flightTypeSelected = PreferencesUtil.getInstance(this).flightTypeSelected ?: FlightType.NONE

        //Retrieve logged user
        loggedUser = PreferencesUtil.getInstance(this).loggedUser

        //Initialize DOB Calendar
        dateBday = Date()
        calendarBirthday = Calendar.getInstance()
        calendarBirthdayHijri = UmmalquraCalendar()

        //Initialize Passport Calendars
        calendarExpiryPassport = Calendar.getInstance()
        calendarExpiryHijriPassport = UmmalquraCalendar()

        //Initialize ID Calendars
        calendarExpiryIdentification = Calendar.getInstance()
        calendarExpiryHijriID = UmmalquraCalendar()

        loadIssuingCountries()
        loadNationalities()
        loadPassportCountriesJson()
        initializeUI()

        if (isUpdateMode) {

            // The passenger is read inside lifecycleScope, so the header, buttons and fields are
            // filled only after the lookup returns, and the work is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                // passengerId stays empty in guest mode, so passenger remains null there and the
                // form is filled from guest instead.
                if (passengerId.isNotEmpty()) passenger = viewModel.getPassengerById(passengerId)

                if (!isGuestMode) {

                    val tvwPassengerHeader: TextView = findViewById(R.id.tvwPassengerActionTitle)
                    tvwPassengerHeader.text = getString(R.string.update_passenger)

                    val btnRemove: ImageButton = findViewById(R.id.btnRemovePassenger)
                    btnRemove.visibility = View.VISIBLE

                    setPassengerDetails()

                } else {

                    val tvwPassengerHeader: TextView = findViewById(R.id.tvwPassengerActionTitle)
                    tvwPassengerHeader.text = getString(R.string.update_guest)

                    val btnRemove: ImageButton = findViewById(R.id.btnRemovePassenger)
                    btnRemove.visibility = View.GONE

                    val btnSave: Button = findViewById(R.id.btnSavePassenger)
                    btnSave.setText(R.string.save_changes)

                    setGuestDetails()
                }

                // Runs after both branches, so in update mode the save button always ends up
                // reading save_changes, replacing the save_guest label set earlier in onCreate.
                val btnSave: Button = findViewById(R.id.btnSavePassenger)
                btnSave.setText(R.string.save_changes)

            }


        } else {
            // The companies card is hidden when adding a passenger.
            val cardPassengerCompanies: CardView = findViewById(R.id.cardPassengerCompanies)
            cardPassengerCompanies.visibility = View.GONE

            val edtDob: EditText = findViewById(R.id.txtDob)
            // Only new passengers get this listener. It opens the picker on focus only while the
            // field is empty, so an entered date is not overwritten. Because focus is cleared by
            // an outside tap, the picker can open again on the next focus.
            edtDob.onFocusChangeListener = View.OnFocusChangeListener {
                    view: View?, focused: Boolean ->
                if (focused) {
                    if (edtDob.text.toString() == "") triggerDisplayDobPicker()
                }
            }

        }



    }

    private fun setFireBaseAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (isUpdateMode) {
            firebaseAnalytics.setCurrentScreen(
                this@NewPassengerActivity,
                FirebaseScreenNames.view_passenger.name, null
            )
        } else {
            firebaseAnalytics.setCurrentScreen(
                this@NewPassengerActivity,
                FirebaseScreenNames.add_passenger.name, null
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Mark that the state was saved so it can be restored on recreation
        outState.putBoolean("STATE_RESTORE", true)
        super.onSaveInstanceState(outState)
    }

    /**
     * A tap outside the focused EditText clears its focus. Raw coordinates are used because they
     * are screen-relative, not relative to the touched view. The event is still passed on
     * unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                if (!SystemLib.isPointInsideView(ev.rawX, ev.rawY, v)) {
                    v.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
