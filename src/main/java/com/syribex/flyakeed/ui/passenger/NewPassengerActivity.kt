/*
 * Defines extra keys and request codes shared with callers, plus the screen that adds or edits a
 * passenger or hotel guest. onCreate picks the mode from the extras, fills country and
 * passport-code lookups, wires the form, and in update mode loads the stored record into it.
 * Pickers, sub-screens and passport scans write shared fields (three dates, selected countries,
 * section flags) that validators and request builders read instead of the text. Save validates,
 * sends a form map through the view model and finishes only on success.
 */
package com.syribex.flyakeed.ui.passenger

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.OnFocusChangeListener
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.androidadvance.topsnackbar.TSnackbar
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.google.android.gms.common.api.ApiException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.squareup.picasso.Picasso
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.CountrySearchIssuingActivity
import com.syribex.flyakeed.Activities.CountrySearchPhoneCodeActivity
import com.syribex.flyakeed.Activities.FrequentFlyerListActivity
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Membership
import com.syribex.flyakeed.ApiModels.PassportCode
import com.syribex.flyakeed.Bus.PassengersCategoriesEvent
import com.syribex.flyakeed.Classes.AlertDialogItem
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.Company
import com.syribex.flyakeed.data.entities.PassengerMembership
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.ApiRequestException
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.NoInternetException
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.checkMediaPermissionRequest
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.enums.FlightType
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.android.synthetic.main.activity_new_passenger.*
import kotlinx.coroutines.launch
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.chrono.IslamicChronology
import org.json.JSONArray


/**
 * onCreate, removePassenger and updatePassenger use these extra names as string literals with the
 * same values, so a change here has to be made at those literals too.
 */
const val KEY_IS_FROM_DASHBOARD = "key_from_dashboard"
const val KEY_IS_UPDATE = "key_update_passenger"
const val KEY_PASSENGER_ID = "key_passengerid"
const val KEY_PASSENGER_COUNT = "key_passenger_count"
const val KEY_UPDATED_PASSENGER = "key_updated_passenger"
const val KEY_NEWLY_ADDED_PASSENGER = "NEWLY_ADDED_PASSENGER"

/**
 * Request codes for startActivityForResult. 222 and 333 equal the companion's
 * ACTIVITY_RQ_ISSUING_COUNTRY_* values, which are the ones onActivityResult matches for the
 * issuing-country searches; REQUEST_COUNTRY carries the nationality pick and REQUEST_FFP the
 * frequent-flyer pick.
 */
const val REQUEST_COUNTRY = 111
const val REQUEST_COUNTRY_PASSPORT = 222
const val REQUEST_COUNTRY_IDENTIFICATION = 333
const val REQUEST_FFP = 444


/**
 * Codes for the camera, gallery, storage-permission and crop requests; onActivityResult and
 * onRequestPermissionsResult dispatch on them.
 */
const val CAMERA_REQUEST = 555
const val GALLERY_IMAGE_REQUEST = 777
const val READ_PERMISSION_REQUEST = 888
const val IMAGE_CROP_REQUEST = 999

/**
 * A result code, not a request code: removePassenger finishes with it so the caller can tell a
 * deletion from RESULT_OK, and the removed id travels under key_passengerid.
 */
const val DELETED_PASSENGER = 1010

// Screen for adding or editing a passenger or a hotel guest.
/**
 * Passenger entry screen. Fills the form fields from either the guest record or the
 * saved passenger record, including names, title, nationality and date of birth, and
 * then runs the follow-up setup and validation steps.
 */
@AndroidEntryPoint
class NewPassengerActivity : Hilt_NewPassengerActivity() {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Content URI handed to the camera as EXTRA_OUTPUT; the CAMERA_REQUEST branch of
     * onActivityResult runs text recognition on it, so it has to stay set until the camera
     * returns.
     */
    private var mUriImage: Uri? = null
    /**
     * File behind the current scan image: the camera target, the gallery file's resolved path, or
     * the cropped output. onActivityResult checks that it exists before recognition.
     */
    private var mFileItemImage: File? = null

    // Comma-separated keys of the passport fields that failed the required check.
    private var strPassportErrors: String = ""
    /**
     * Starts null; setPassengerDetails sets it to "" and validateIdentification appends
     * "id_expiration," for each required entry that names the ID expiry.
     */
    private var strIdErrors: String? = null
    /**
     * Index into both passengerTitles (shown) and passengerTitlesEn (sent to the API); the title
     * wheel and the record setters keep it within 0..3.
     */
    private var nTitleIndex: Int = 0
    /**
     * Passenger count passed by the caller. It decides the main passenger (see the check in
     * initializeUI), whose email is required, and gives the count posted after a deletion.
     */
    private var nTotalPassengers: Int = 0
    /**
     * Localised titles from R.array.passenger_titles, filled in initializeUI; they must line up by
     * index with passengerTitlesEn.
     */
    lateinit var passengerTitles: Array<out String>
    /**
     * Frequent-flyer row whose airline field was tapped last; the REQUEST_FFP result is written
     * into this row, and when it is null a try-again error is shown instead.
     */
    private var relMemberShipSelected: RelativeLayout? = null
    /**
     * Position of the guest in the caller's list, returned unchanged as INDEX_UPDATED so the
     * caller can replace that entry.
     */
    private var nIndexGuestToUpdate = 0
    private var gson = Gson()
    /**
     * Companies linked to the passenger. setPassengerCompanies loads them once; afterwards this
     * list is the source of the is_unlink flags that unlink requests change locally.
     */
    private var passengerCompany = ArrayList<Company>()
    /**
     * Every membership known for the passenger, including entries set to status "0" when a row is
     * removed or its airline replaced; updatePassenger sends all of them so the server sees the
     * deactivations.
     */
    private var passengerMemberships = ArrayList<PassengerMembership>()
    private val viewModel: PassengersViewModel by viewModels()
    /**
     * True when editing an existing passenger or guest; it changes the screen title, the save
     * path, the back-press prompt and which required-field checks run.
     */
    private var isUpdateMode = false
    /**
     * Signed-in user; its profile first and last names are compared with the loaded record to show
     * the account-owner label.
     */
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Stored passenger loaded in update mode. updatePassenger writes the edited document fields
     * into it before copying them into the request, and the validators read its required list.
     */
    private var passenger: Passengers? = null
    /**
     * Guest parsed from the GUEST_DATA extra in guest update mode; otherwise an empty instance.
     */
    private var guest = GuestsResponse().Guest()
    /**
     * Set when the screen is opened from the dashboard; with isWaitlist false it switches
     * validatePassengerDetails to the passport-or-ID rule instead of the flight-type rules.
     */
    private var isFromDashboard: Boolean = false
    /**
     * Hotel-guest mode: hides the document, company and frequent-flyer cards and saves through the
     * guest calls instead of the passenger calls.
     */
    private var isGuestMode: Boolean = false
    /**
     * A waitlist caller with isFromDashboard set still gets the flight-type rules in
     * validatePassengerDetails.
     */
    private var isWaitlist: Boolean = false

    //region Constants and Declarations
    private val TAG: String = NewPassengerActivity::class.java.simpleName
    /**
     * Nationality chosen in country search, matched from a stored code, or taken from a scan. Its
     * countryCode drives the Saudi and GCC checks and is what gets sent; null fails passenger
     * validation.
     */
    private var selectedNationality: Country? = null
    lateinit var calendarBirthday: Calendar //Gregorian calendar BDay
    lateinit var calendarBirthdayHijri: UmmalquraCalendar //Hijri calendar

    /**
     * True once the passport section is opened (tap, scan, requirePassport or stored data);
     * validators check passport fields only while it is true, and clearPassportFields resets it.
     */
    private var hasPassport = false
    /**
     * Passport issuing country; validatePassport needs it non-null as well as the field text
     * non-empty.
     */
    private var selectedCountryPassport: Country? = null
    /**
     * Working calendar for the passport expiry: the Gregorian picker opens on it and writes into
     * it, and dateExpiryPassport takes its time on each accepted choice.
     */
    lateinit var calendarExpiryPassport: Calendar
    lateinit var calendarExpiryHijriPassport: UmmalquraCalendar
    lateinit var calendarExpiryIdentification: Calendar
    lateinit var calendarExpiryHijriID: UmmalquraCalendar
    /**
     * Loading bar returned by showLoadingView and handed back to hideLoadingView; a second show
     * before a hide replaces the reference.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Chosen date of birth. Requests include dob or birthdate only while it is non-null, and the
     * validators flag it when null.
     */
    private var dateBday: Date? = null

    /**
     * Passport expiry as chosen or scanned; addPassenger sends the current date in its place when
     * it is null.
     */
    private var dateExpiryPassport: Date? = null
    /**
     * ID expiry as chosen; addPassenger sends the current date when it is null, and
     * updatePassenger only sends ID fields when an expiry exists.
     */
    private var dateExpiryIdentification: Date? = null
    /**
     * Counterpart of hasPassport for the identification section.
     */
    private var hasIdentification: Boolean = false
    /**
     * ID issuing country; validateIdentification needs it non-null and the field text non-empty.
     */
    private var selectedCountryIssuingID: Country? = null
    /**
     * Id from the key_passengerid extra; empty in add and guest modes, in which case onCreate
     * loads no passenger. Memberships picked in onActivityResult also store it.
     */
    private var passengerId = ""
    /**
     * Flight type saved in preferences; outside the dashboard flow it decides which documents
     * validatePassengerDetails requires.
     */
    private var flightTypeSelected = FlightType.NONE
    /**
     * English titles sent to the API and matched case-insensitively against stored titles; the
     * index of each entry must match passengerTitles.
     */
    private var passengerTitlesEn =
        arrayOf(
            "Mr",
            "Ms",
            "Miss",
            "Master"
        )

    /**
     * Issuing countries keyed by lowercase two-letter code, filled by loadIssuingCountries; stored
     * and scanned issuing-country codes are resolved through it.
     */
    private var lhmCountryIssuing: LinkedHashMap<String,Country> = LinkedHashMap()
    /**
     * Nationalities keyed by lowercase code, filled by loadNationalities; stored nationality codes
     * and scanned country codes are resolved through it.
     */
    private var lhmNationalities = LinkedHashMap<String, Country>()
    /**
     * Entries from the passport_codes.json asset; getPassportDetails maps a scanned three-letter
     * code to a two-letter code through it.
     */
    private var passportCodeList = ArrayList<PassportCode>()

    // Display rotation to degrees
    private val ORIENTATIONS = SparseIntArray().apply {
        append(0, 90)
        append(1, 0)
        append(2, 270)
        append(3, 180)
    }
    /**
     * Scan-source choices shown by goToImageSelection; onCreate fills both slots.
     */
    val items = arrayOfNulls<AlertDialogItem>(2)
    /**
     * Attached to the PassengersCategoriesEvent that removePassenger posts.
     */
    private var headerDecor: RecyclerSectionItemDecoration? = null

    /**
     * Wraps the base context with LocaleManager before any resource lookup, so strings, titles and
     * country arrays load in the app's chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    /**
     * Creates the form, reads the mode from the extras, prepares lookups and pickers' calendars,
     * then either fills the form from the stored record (update) or sets up add-mode behaviour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_passenger)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarHistory))

        // Recolours supportActionBar, so it has to run after setSupportActionBar above.
        setAppTheme()

        setFireBaseAnalytics()

        val intent = intent
        val bundle = intent.extras
        // Without extras the screen stays in add-passenger mode with a passenger count of 0.
        if (bundle != null) {
            isUpdateMode = bundle.getBoolean("key_update_passenger", false)
            nTotalPassengers = bundle.getInt("key_passenger_count", 0)
            isFromDashboard = bundle.getBoolean("key_from_dashboard", false)
            isWaitlist = bundle.getBoolean("IS_WAITLIST", false)

            isGuestMode = bundle.getBoolean("IS_GUEST", false)

            // Update mode splits here: a passenger edit keeps the id for loading and wires the
            // delete prompt; a guest edit hides delete and scan and parses the guest JSON sent by
            // the caller.
            if (isUpdateMode) {
                if (!isGuestMode) {
                    passengerId = bundle.getString("key_passengerid", "")

                    val btnRemove: ImageButton = findViewById(R.id.btnRemovePassenger)
                    btnRemove.setOnClickListener {
                        // The confirm button calls removePassenger; the cancel lambda only
                        // returns.
                        SystemLib.displayQuestionMessage(this,
                            getString(R.string.remove_passenger),
                            getString(R.string.delete_passenger),
                            getString(R.string.remove),
                            getString(R.string.cancel),
                            { removePassenger() },
                            { return@displayQuestionMessage })
                    }

                    // This label is replaced by save_changes once the loading coroutine below
                    // runs.
                    val btnSave: Button = findViewById(R.id.btnSavePassenger)
                    btnSave.setText(R.string.save_guest)
                } else {
                    nIndexGuestToUpdate = bundle.getInt("GUEST_INDEX", 0)
                    val strGuest = bundle.getString("GUEST_DATA", "")
                    val btnRemove: ImageButton = findViewById(R.id.btnRemovePassenger)
                    val btnScanPassport: ImageButton = findViewById(R.id.btnScanPassport)
                    btnRemove.visibility = View.GONE
                    btnScanPassport.visibility = View.GONE
                    // An empty GUEST_DATA keeps the default empty guest, so the form stays blank.
                    if (!TextUtils.isEmpty(strGuest)) {
                        guest = gson.fromJson(strGuest, GuestsResponse.Guest::class.java)
                    }

                }

            }

        }

        // goToImageSelection treats position 0 as the gallery and 1 as the camera, so this order
        // has to match its when branches.
        items[0] =
            AlertDialogItem(getString(R.string.photo_library), R.drawable.ic_image_accent)
        items[1] = AlertDialogItem(getString(R.string.camera), R.drawable.ic_camera_accent)


        // A missing preference falls back to NONE, which matches none of the flight-type branches
        // in validatePassengerDetails, so outside the dashboard flow no document is then required.
        flightTypeSelected = PreferencesUtil.getInstance(this).flightTypeSelected ?: FlightType.NONE

        //Retrieve logged user
        loggedUser = PreferencesUtil.getInstance(this).loggedUser

        //Initialize DOB Calendar
        dateBday = Date()
        // Pickers open on these calendars and write into them, so each later choice edits these
        // same instances.
        calendarBirthday = Calendar.getInstance()
        calendarBirthdayHijri = UmmalquraCalendar()

        //Initialize Passport Calendars
        calendarExpiryPassport = Calendar.getInstance()
        calendarExpiryHijriPassport = UmmalquraCalendar()

        //Initialize ID Calendars
        calendarExpiryIdentification = Calendar.getInstance()
        calendarExpiryHijriID = UmmalquraCalendar()

        // The lookup maps must be filled before any stored record is shown, since
        // setPassengerDetails, setGuestDetails and the scan code resolve country codes through
        // them.
        loadIssuingCountries()
        loadNationalities()
        loadPassportCountriesJson()
        // Writes add-mode defaults (title, first title, labels); the update branch below
        // overwrites them once the record loads.
        initializeUI()

        if (isUpdateMode) {

            // The passenger loads in a coroutine, so the form is filled only after the suspend
            // call returns.
            lifecycleScope.launch {
                // Guest edits carry no passenger id, so passenger stays null for them.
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

                // Runs after both branches, so in update mode the save label always ends as
                // save_changes.
                val btnSave: Button = findViewById(R.id.btnSavePassenger)
                btnSave.setText(R.string.save_changes)

            }


        } else {
            // A new passenger has no linked companies to show.
            val cardPassengerCompanies: CardView = findViewById(R.id.cardPassengerCompanies)
            cardPassengerCompanies.visibility = View.GONE

            val edtDob: EditText = findViewById(R.id.txtDob)
            // In add mode, focusing an empty birth-date field opens the picker at once; with a
            // date already set, focus alone does nothing and the tap listener from initializeUI is
            // needed.
            edtDob.onFocusChangeListener = View.OnFocusChangeListener {
                    view: View?, focused: Boolean ->
                if (focused) {
                    if (edtDob.text.toString() == "") triggerDisplayDobPicker()
                }
            }

        }



    }

    /**
     * Reports the screen name to Firebase Analytics: view_passenger when isUpdateMode is true at
     * the time of the call, add_passenger otherwise.
     */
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
     * On each touch-down outside the focused EditText, clears its focus before normal dispatch;
     * the focus listeners that open pickers and country search on an empty field can then fire
     * again on the next focus.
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
        // The event is always passed on, so taps still reach their targets.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns the passport section to its collapsed state: fields, the stored passenger's passport
     * values, the chosen date and country, and hasPassport. Validators then skip passport checks
     * and updatePassenger sends no passport fields, because the stored number is now empty.
     */
    private fun clearPassportFields() {
        findViewById<EditText>(R.id.txtPassportNumber).setText("")
        findViewById<EditText>(R.id.txtCountryPassport).setText("")
        findViewById<EditText>(R.id.txtPassportExpiryDate).setText("")

        passenger?.passport_expiration = ""
        passenger?.passport_number = ""
        passenger?.passport_issuing_country = ""

        dateExpiryPassport = null
        selectedCountryPassport = null

        findViewById<RelativeLayout>(R.id.relAddPassport).visibility = VISIBLE
        findViewById<RelativeLayout>(R.id.relPassport).visibility = GONE

        hasPassport = false
    }

    /**
     * Same reset for the identification section; with id_expiration emptied, updatePassenger
     * leaves all ID fields out of the request.
     */
    private fun clearIdentificationFields() {
        findViewById<EditText>(R.id.txtIdExpiryDate).setText("")
        findViewById<EditText>(R.id.txtIdNumber).setText("")
        findViewById<EditText>(R.id.txtIdCountryIssuing).setText("")

        passenger?.id_expiration = ""
        passenger?.id_number = ""
        passenger?.id_type = ""
        passenger?.id_issuing_country = ""

        dateExpiryIdentification = null
        selectedCountryIssuingID = null

        findViewById<RelativeLayout>(R.id.relAddIdentification).visibility = VISIBLE
        findViewById<RelativeLayout>(R.id.relIdentification).visibility = GONE

        hasIdentification = false
    }

    /**
     * Binds the static listeners and applies text direction and theme-dependent text; runs once
     * from onCreate, before any mode-specific data is shown.
     */
    private fun initializeUI() {

        findViewById<TextView>(R.id.tvwPassengerActionTitle).setText(getString(R.string.new_passenger))

        passengerTitles = resources.getStringArray(R.array.passenger_titles)

        val context = this
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            context.onBackPressed()
        }

        // English UI forces left-to-right input for names, document numbers and email; any other
        // language forces right-to-left.
        if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
            findViewById<EditText>(R.id.txtFirstName).textDirection =
                View.TEXT_DIRECTION_LTR
            findViewById<EditText>(R.id.txtLastName).textDirection =
                View.TEXT_DIRECTION_LTR
            findViewById<EditText>(R.id.txtPassportNumber).textDirection =
                View.TEXT_DIRECTION_LTR
            findViewById<EditText>(R.id.txtIdNumber).textDirection =
                View.TEXT_DIRECTION_LTR
            findViewById<EditText>(R.id.txtEmailAddress).textDirection =
                View.TEXT_DIRECTION_LTR
        } else {
            findViewById<EditText>(R.id.txtFirstName).textDirection =
                View.TEXT_DIRECTION_RTL
            findViewById<EditText>(R.id.txtLastName).textDirection =
                View.TEXT_DIRECTION_RTL
            findViewById<EditText>(R.id.txtPassportNumber).textDirection =
                View.TEXT_DIRECTION_RTL
            findViewById<EditText>(R.id.txtIdNumber).textDirection =
                View.TEXT_DIRECTION_RTL
            findViewById<EditText>(R.id.txtEmailAddress).textDirection =
                View.TEXT_DIRECTION_RTL
        }

        findViewById<EditText>(R.id.txtFirstName).imeOptions = EditorInfo.IME_ACTION_NEXT
        findViewById<EditText>(R.id.txtLastName).imeOptions = EditorInfo.IME_ACTION_NEXT
        findViewById<EditText>(R.id.txtEmailAddress).imeOptions = EditorInfo.IME_ACTION_NEXT
        findViewById<EditText>(R.id.txtPassportNumber).imeOptions = EditorInfo.IME_ACTION_NEXT
        findViewById<EditText>(R.id.txtIdNumber).imeOptions = EditorInfo.IME_ACTION_NEXT

        if (selectedNationality != null) {
            findViewById<TextView>(R.id.tvwNationality).text =
                selectedNationality?.nationality
        }

        // The corporate tie-up note is only for existing passengers; setPassengerCompanies hides
        // it again when none are linked.
        if (!isUpdateMode) {
            findViewById<TextView>(R.id.tvwCorporateTieUpLabel).visibility = GONE
        }

        // Adds an empty, untagged frequent-flyer row; its airline is picked afterwards through the
        // row's name field.
        findViewById<RelativeLayout>(R.id.relFrequentFlyerAdd).setOnClickListener { _ ->
            addFrequentFlyerView(null)
        }

        // Hijri birth-date picker: the chosen Umm al-Qura date goes into calendarBirthdayHijri and
        // its instant becomes dateBday, while the field shows the Gregorian form and tvwHijriDob
        // the Hijri numbers.
        findViewById<Button>(R.id.btnHijriDob).setOnClickListener {
            val dpd = HijriDatePickerDialog.newInstance(
                { _, year, monthOfYear, dayOfMonth ->
                    calendarBirthdayHijri.set(year, monthOfYear, dayOfMonth)
                    dateBday = calendarBirthdayHijri.time
                    findViewById<EditText>(R.id.txtDob).setText(
                        SystemLib.simpleDateFormatter2.format(calendarBirthdayHijri.time)
                    )
                    // monthOfYear is zero-based, so a picked monthOfYear of 8 is shown as 9.
                    val hijri = "HIJRI: ${dayOfMonth}/${monthOfYear + 1}/${year}"
                    findViewById<TextView>(R.id.tvwHijriDob).text = hijri
                }, calendarBirthdayHijri[Calendar.YEAR], calendarBirthdayHijri[Calendar.MONTH],
                calendarBirthdayHijri[Calendar.DAY_OF_MONTH]
            )

            // Reopen the date of birth picker when the Hijri picker is cancelled
            dpd.setOnCancelListener {
                it.dismiss()
                findViewById<EditText>(R.id.txtDob).callOnClick()
            }

            val c = UmmalquraCalendar()

            // The latest selectable date is today's Hijri date, rebuilt from year, month and day
            // so no time of day is carried.
            dpd.maxDate =
                UmmalquraCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))
            dpd.accentColor = ContextCompat.getColor(this,R.color.colorAccent)
            // The year wheel runs from 1356 to the current Hijri year and opens on years first.
            dpd.setYearRange(
                1356,
                c.get(Calendar.YEAR)
            )
            dpd.showYearPickerFirst(true)
            dpd.okText = getString(R.string.ok_hijri)
            dpd.show(fragmentManager, "HijriDatePickerDialog")
        }

        // When the empty email field gains focus the keyboard is forced open and the placeholder
        // hint shown; losing focus clears the hint again.
        findViewById<EditText>(R.id.txtEmailAddress).onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (findViewById<EditText>(R.id.txtEmailAddress).text.toString() == "") {
                        val imm =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
                    }
                    findViewById<EditText>(R.id.txtEmailAddress).setHint(resources.getString(R.string.placeholder_email))
                } else {
                    findViewById<EditText>(R.id.txtEmailAddress).setHint("")
                }
            }


        // Opens country search in COUNTRY_ONLY mode; the pick comes back as JSON under COUNTRY
        // with REQUEST_COUNTRY and becomes selectedNationality.
        findViewById<RelativeLayout>(R.id.relNationality).setOnClickListener { _ ->
            val country = Intent(this, CountrySearchPhoneCodeActivity::class.java)
            country.putExtra("COUNTRY_ONLY", true)
            startActivityForResult(country, REQUEST_COUNTRY)
        }

        findViewById<EditText>(R.id.txtDob).setOnClickListener { _ ->
            triggerDisplayDobPicker()
        }

        // Trigger Title Pick
        findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[nTitleIndex])

        // Opens the title wheel; the chosen index is stored in nTitleIndex.
        findViewById<EditText>(R.id.txtTitle).setOnClickListener { _ ->
            displayTitles()
        }

        // The tie-up note links to the customer support screen.
        findViewById<TextView>(R.id.tvwCorporateTieUpLabel).setOnClickListener { _ ->
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }

        // Save runs the mode's validator first and stops on failure; guest mode then goes to
        // addGuest or updateGuest, otherwise addPassenger or updatePassenger, each of which
        // finishes the screen only on a successful response.
        findViewById<Button>(R.id.btnSavePassenger).setOnClickListener { _ ->
            if (isGuestMode) {
                if (!validateGuestDetails()) return@setOnClickListener
                else {
                    if (isUpdateMode) {
                        updateGuest()
                    } else {
                        addGuest()
                    }
                }
            } else {
                if (!validatePassengerDetails()) return@setOnClickListener
                if (isUpdateMode) {
                    updatePassenger()
                } else {
                    addPassenger()
                }
            }
        }

        // Passport scan: choose gallery or camera, then the image goes through text recognition
        // into the form.
        findViewById<ImageButton>(R.id.btnScanPassport).setOnClickListener { _ ->
            goToImageSelection()
        }

        // Opening the passport section sets hasPassport, which makes the validators check its
        // fields, and hides the passport-or-ID error. requirePassport and the scan code trigger
        // this listener through callOnClick.
        findViewById<RelativeLayout>(R.id.relAddPassport).setOnClickListener { _ ->
            hasPassport = true
            findViewById<RelativeLayout>(R.id.relAddPassport).visibility = GONE
            findViewById<RelativeLayout>(R.id.relPassport).visibility = VISIBLE

            findViewById<TextView>(R.id.tvwErrorPassportAndId).visibility= GONE
        }

        // Same for the identification section and hasIdentification.
        findViewById<RelativeLayout>(R.id.relAddIdentification).setOnClickListener { _ ->
            hasIdentification = true
            findViewById<RelativeLayout>(R.id.relAddIdentification).visibility = GONE
            findViewById<RelativeLayout>(R.id.relIdentification).visibility = VISIBLE

            findViewById<TextView>(R.id.tvwErrorPassportAndId).visibility= GONE
        }

        // Closing a section discards its entries and the stored values, not just the view (see
        // clearPassportFields and clearIdentificationFields).
        findViewById<ImageButton>(R.id.btnClosePassport).setOnClickListener { _ ->
            clearPassportFields()
        }

        findViewById<ImageButton>(R.id.btnCloseID).setOnClickListener { _ ->
            clearIdentificationFields()
        }

        // Unlink request: picks a company, or uses the only one, and asks for confirmation.
        findViewById<ImageButton>(R.id.btnUnlink).setOnClickListener {
            displayPassengersCompaniesDialog()
        }

        // The frequent-flyer table starts empty; stored memberships are added later by
        // setPassengerFrequentFlyer.
        findViewById<TableLayout>(R.id.tblFrequentFlyer).removeAllViews()

        // Main-passenger rule, also used by both validators: an update with at most one passenger
        // or an add with none. Example: a count of 1 in add mode is not main, so email is optional
        // and the owner label hidden.
        if ((nTotalPassengers <= 1 && isUpdateMode) || (nTotalPassengers == 0 && !isUpdateMode)) {
            findViewById<TextInputLayout>(R.id.tlEmailAdd).hint = getString(R.string.email_address)
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).visibility = VISIBLE
        } else {
            findViewById<TextInputLayout>(R.id.tlEmailAdd).hint = getString(R.string.email)
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).visibility = GONE
        }

        findViewById<TextView>(R.id.tvwCorporateTieUpLabel).text = Html.fromHtml(
            getString(R.string.corporate_tie_up),
            Html.FROM_HTML_MODE_LEGACY
        )

        // Non-default themes rebuild the tie-up text with theme colours. Integer.toHexString of a
        // colour int gives its ARGB hex, e.g. 0xFF336699 gives "ff336699", so parseColor on
        // "#FF336699" returns the same colour.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            val orColor = Color.parseColor(
                "" + "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.getInstance()!!.secondaryColorRes
                    )
                ).uppercase()
            )
            val rrColor = Color.parseColor(
                "" + "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.getInstance()!!.eighthColor
                    )
                ).uppercase()
            )
            // rrColor is masked to its low 24 bits and printed as #RRGGBB, e.g. 0xFF336699 becomes
            // "#336699".
            val content =
                "<string><font color=" + String.format("#%06X", 0xFFFFFF and rrColor) + ">If you are not tied up to this company, you may request to remove this passenger through</font> <b><u><font color=" + orColor + ">AkeedCare Customer Support.</font></u></b></string>"
            findViewById<TextView>(R.id.tvwCorporateTieUpLabel).text = Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_LEGACY
            )
        }


        // Wires the expiry pickers and issuing-country searches of both document sections.
        initPassportDetails()
        initIdentificationDetails()

        // Outside the dashboard, international flights label identification as optional, in line
        // with validatePassengerDetails, which requires only a passport for them.
        if(!isFromDashboard && flightTypeSelected==FlightType.INTERNATIONAL)
        {
            findViewById<TextView>(R.id.tvwAddIdentificationText).text=getString(R.string.add_identification_optional)
        }


        // Guest mode keeps only title, names, birth date and email on screen.
        if(isGuestMode)
        {
            findViewById<TextView>(R.id.tvwPassengerActionTitle).text=getString(R.string.add_guest)
            findViewById<CardView>(R.id.cardPassengerCompanies).visibility= GONE
            findViewById<CardView>(R.id.cardPassengerIdentification).visibility=GONE
            findViewById<CardView>(R.id.cardFrequentFlyer).visibility=GONE

            findViewById<TextView>(R.id.tvwCorporateTieUpLabel).visibility= GONE
            findViewById<TextView>(R.id.tvwCountry).visibility=GONE
            findViewById<RelativeLayout>(R.id.relNationality).visibility= GONE

        }

    }

    /**
     * Opens the frequent-flyer programme list, passing every ffp_id in passengerMemberships
     * (removed ones included) as one comma-terminated string, e.g. ids 3 and 7 give "3,7,"; the
     * pick returns with REQUEST_FFP.
     */
    private fun goToMembershipList() {
        val addMembership = Intent(this, FrequentFlyerListActivity::class.java)

         if(passengerMemberships.isNotEmpty()) {
             var selectedMembershipIDs = ""

             for (membership in passengerMemberships) {
                 selectedMembershipIDs += membership.ffp_id + ","
             }

             addMembership.putExtra("MEMBERSHIP_SELECTED", selectedMembershipIDs)
         }


        startActivityForResult(addMembership, REQUEST_FFP)
    }

    /**
     * Shows the title wheel in a non-cancellable dialog. The choice is held locally and copied
     * into nTitleIndex only on Done, so Cancel keeps the current title.
     */
    private fun displayTitles() {
        val npTitles: NumberPicker
        val builder: AlertDialog.Builder
        val inflater: LayoutInflater
        var selectedTitleIndex = nTitleIndex
        val dialogView: View

        inflater = LayoutInflater.from(this)
        dialogView = inflater.inflate(
            R.layout.dialog_passenger_titles_layout,
            null,
            false
        )

        npTitles =
            dialogView.findViewById(R.id.npTitles)
        npTitles.minValue = 0
        // Four positions (0 to 3), so passengerTitles must supply at least four labels or
        // setting displayedValues fails.
        npTitles.maxValue = 3
        npTitles.value = nTitleIndex
        npTitles.wrapSelectorWheel = true
        npTitles.displayedValues = passengerTitles
        npTitles.descendantFocusability =
            NumberPicker.FOCUS_BLOCK_DESCENDANTS // prevent edit Text

        npTitles.setOnValueChangedListener { _, _, newVal ->
            selectedTitleIndex = newVal
        }

        builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        builder.setCancelable(false)

        builder.setPositiveButton(
            getString(R.string.done)
        ) { dialog, _ ->
            nTitleIndex = selectedTitleIndex
            findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[nTitleIndex])
            // After a title is picked, focus moves to the first name if it is still empty.
            if (findViewById<EditText>(R.id.txtFirstName).text.toString() == "") {
                findViewById<EditText>(R.id.txtFirstName).requestFocus()
            }
            dialog.dismiss()
        }

        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, _ -> dialog.dismiss() }

        builder.create().show()
        // end of showing titles
    }

    /**
     * Wires the passport expiry (Gregorian and Hijri) and issuing-country fields; each opens on
     * tap and, while its field is empty, on focus.
     */
    private fun initPassportDetails() {
        findViewById<Button>(R.id.btnPassportExpiryHijri).setOnClickListener {

            // Rejects a Hijri date before now. selectedDate keeps the current time of day and is
            // created after today, so picking today itself passes.
            val onDateSetListener =
                HijriDatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val today = UmmalquraCalendar()
                    val selectedDate = UmmalquraCalendar()
                    selectedDate.set(year, monthOfYear, dayOfMonth)

                    if (selectedDate.time.before(today.time)) {
                        SystemLib.showSnackBarError(
                            findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.invalid_passport_date_expiry),
                            Snackbar.LENGTH_SHORT
                        )
                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error =
                            getString(R.string.invalid_passport_date_expiry)

                    } else {

                        // The label shows the Hijri date with a one-based month;
                        // dateExpiryPassport gets the instant of the same day from the Hijri
                        // calendar.
                        val dateDisplayed =
                            ("Hijri: " + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year)
                        calendarExpiryHijriPassport.set(year, monthOfYear, dayOfMonth)

                        dateExpiryPassport = calendarExpiryHijriPassport.time
                        findViewById<EditText>(R.id.txtPassportExpiryDate).setText(
                            (SystemLib.simpleDateFormatter2.format(
                                dateExpiryPassport ?: Date()
                            ))
                        )
                        findViewById<TextView>(R.id.tvwHijriValuePassport).text = dateDisplayed
                        findViewById<TextView>(R.id.tvwHijriValuePassport).visibility = View.VISIBLE

                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = false
                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null
                    }


                }

            val hijriDatePickerDialog = HijriDatePickerDialog.newInstance(
                onDateSetListener,
                calendarExpiryHijriPassport[Calendar.YEAR],
                calendarExpiryHijriPassport[Calendar.MONTH],
                calendarExpiryHijriPassport[Calendar.DAY_OF_MONTH]
            )

            // Cancelling the Hijri picker returns to the Gregorian picker by clicking the expiry
            // field.
            hijriDatePickerDialog.setOnCancelListener { dialog ->
                dialog.dismiss()
                findViewById<EditText>(R.id.txtPassportExpiryDate).callOnClick()
            }

            // The Hijri picker is bounded from today to 30 years ahead; setYearRange below also
            // limits the year wheel to 1336–1471.
            val defaultMaxDate =
                UmmalquraCalendar()
            defaultMaxDate.add(Calendar.YEAR, 30)

            hijriDatePickerDialog.setMaxDate(
                UmmalquraCalendar(
                    defaultMaxDate[Calendar.YEAR],
                    defaultMaxDate[Calendar.MONTH],
                    defaultMaxDate[Calendar.DAY_OF_MONTH]
                )
            )

            hijriDatePickerDialog.accentColor =
                ContextCompat.getColor(this, R.color.colorAccent)

            hijriDatePickerDialog.minDate =
                UmmalquraCalendar()
            hijriDatePickerDialog.showYearPickerFirst(true)
            hijriDatePickerDialog.setYearRange(1336, 1471)
            hijriDatePickerDialog.setOkText(getString(R.string.ok_hijri))
            hijriDatePickerDialog.show(fragmentManager, "HijriDatePickerDialog")

        }


        // Tapping, or focusing while empty, opens the Gregorian expiry picker.
        findViewById<EditText>(R.id.txtPassportExpiryDate).setOnClickListener {
            triggerDisplayPassportExpiryDatePicker()
        }

        findViewById<EditText>(R.id.txtPassportExpiryDate).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && findViewById<EditText>(R.id.txtPassportExpiryDate).text.toString() == "") {
                triggerDisplayPassportExpiryDatePicker()
            }
        }

        // Passport issuing-country search; the result comes back under
        // ACTIVITY_RQ_ISSUING_COUNTRY_PASSPORT and is shown by setSelectedPassportIssuingCountry.
        findViewById<EditText>(R.id.txtCountryPassport).setOnClickListener {
            navigateToCountrySearchIssuingActivity(ACTIVITY_RQ_ISSUING_COUNTRY_PASSPORT)
        }
        findViewById<EditText>(R.id.txtCountryPassport).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && findViewById<EditText>(R.id.txtCountryPassport).text.toString() == "") {
                navigateToCountrySearchIssuingActivity(ACTIVITY_RQ_ISSUING_COUNTRY_PASSPORT)
            }
        }

    }

    /**
     * Same wiring as initPassportDetails, for the ID expiry and issuing country.
     */
    private fun initIdentificationDetails() {
        // --- CODE FOR IDENTIFICATION DETAILS
        findViewById<EditText>(R.id.txtIdExpiryDate).setOnClickListener {
            triggerDisplayIdExpiryDatePicker()
        }

        findViewById<EditText>(R.id.txtIdExpiryDate).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && findViewById<EditText>(R.id.txtIdExpiryDate).text.toString() == "") {
                triggerDisplayIdExpiryDatePicker()
            }
        }

        findViewById<Button>(R.id.btnIdExpiryHijri).setOnClickListener {
            // Same rule as for the passport: a Hijri date before now is refused and flagged on
            // tlIdExpiryDate; otherwise dateExpiryIdentification is set from
            // calendarExpiryHijriID.
            val onDateSetListener =
                HijriDatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val today = UmmalquraCalendar()
                    val selectedDate = UmmalquraCalendar()
                    selectedDate.set(year, monthOfYear, dayOfMonth)

                    if (selectedDate.time.before(today.time)) {
                        SystemLib.showSnackBarError(
                            findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.invalid_id_date_expiry),
                            Snackbar.LENGTH_SHORT
                        )
                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error =
                            getString(R.string.invalid_id_date_expiry)

                    } else {

                        val dateDisplayed =
                            ("HIJRI: $dayOfMonth/${monthOfYear + 1}/$year")
                        calendarExpiryHijriID.set(year, monthOfYear, dayOfMonth)

                        dateExpiryIdentification = calendarExpiryHijriID.time
                        findViewById<EditText>(R.id.txtIdExpiryDate).setText(
                            (SystemLib.simpleDateFormatter2.format(
                                dateExpiryIdentification ?: Date()
                            ))
                        )
                        findViewById<TextView>(R.id.tvwHijriValueIdentification).text = dateDisplayed
                        findViewById<TextView>(R.id.tvwHijriValueIdentification).visibility = View.VISIBLE

                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = false
                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = null
                    }
                }

            val hijriDatePickerDialog = HijriDatePickerDialog.newInstance(
                onDateSetListener,
                calendarExpiryHijriID[Calendar.YEAR],
                calendarExpiryHijriID[Calendar.MONTH],
                calendarExpiryHijriID[Calendar.DAY_OF_MONTH]
            )

            hijriDatePickerDialog.setOnCancelListener { dialog ->
                dialog.dismiss()
                findViewById<EditText>(R.id.txtIdExpiryDate).callOnClick()
            }

            val defaultMaxDate = UmmalquraCalendar()
            defaultMaxDate.add(Calendar.YEAR, 30)
            hijriDatePickerDialog.setMaxDate(
                UmmalquraCalendar(
                    defaultMaxDate[Calendar.YEAR],
                    defaultMaxDate[Calendar.MONTH],
                    defaultMaxDate[Calendar.DAY_OF_MONTH]
                )
            )

            hijriDatePickerDialog.accentColor =
                ContextCompat.getColor(this, R.color.colorAccent)

            hijriDatePickerDialog.minDate =
                UmmalquraCalendar()

            hijriDatePickerDialog.showYearPickerFirst(true)
            hijriDatePickerDialog.setYearRange(1336, 1471)
            hijriDatePickerDialog.setOkText(getString(R.string.ok_hijri))
            hijriDatePickerDialog.show(fragmentManager, "HijriDatePickerDialog")
        }

        // ID issuing-country search; the result comes back under
        // ACTIVITY_RQ_ISSUING_COUNTRY_IDENTIFICATION.
        findViewById<EditText>(R.id.txtIdCountryIssuing).setOnClickListener {
            navigateToCountrySearchIssuingActivity(ACTIVITY_RQ_ISSUING_COUNTRY_IDENTIFICATION)
        }

        findViewById<EditText>(R.id.txtIdCountryIssuing).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && findViewById<EditText>(R.id.txtIdCountryIssuing).text.toString() == "") {
                navigateToCountrySearchIssuingActivity(ACTIVITY_RQ_ISSUING_COUNTRY_IDENTIFICATION)
            }
        }
    }

    /**
     * Fills the form from guest: owner label, title, names, email, nationality and birth date,
     * then validates so missing fields show their errors at once.
     */
    private fun setGuestDetails(){
        val flyFirstName = loggedUser?.userProfile?.data?.first_name
        val flyLastName = loggedUser?.userProfile?.data?.last_name

        //check if account owner is boarding the flight
        if (TextUtils.equals(
                guest.firstname?.lowercase(Locale.ENGLISH),
                flyFirstName?.lowercase(Locale.ENGLISH)
            ) &&
            TextUtils.equals(
                guest.lastname?.lowercase(Locale.ENGLISH),
                flyLastName?.lowercase(Locale.ENGLISH))
        ) {
            findViewById<TextInputLayout>(R.id.tlEmailAdd).hint = getString(R.string.email_address)
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).visibility = View.VISIBLE
        }

        // The stored title is matched case-insensitively against the English list; a match shows
        // the localised title at that index and sets nTitleIndex, otherwise the stored text is
        // shown title-cased and nTitleIndex keeps its value. E.g. "MS" matches "Ms" at index 1.
        if (!TextUtils.isEmpty(guest.title)) {
            var quoteTitle = SystemLib.toTitleCase(guest.title)
            for(i in passengerTitlesEn.indices){
                if (passengerTitlesEn[i].lowercase(Locale.ENGLISH) == guest.title?.lowercase(Locale.ENGLISH)) {
                    quoteTitle = passengerTitles[i]
                    nTitleIndex = i
                    break
                }
            }
            findViewById<EditText>(R.id.txtTitle).setText(SystemLib.toTitleCase(quoteTitle))
        } else findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[0])

        findViewById<EditText>(R.id.txtFirstName).setText(SystemLib.toTitleCase(guest.firstname))
        findViewById<EditText>(R.id.txtLastName).setText(SystemLib.toTitleCase(guest.lastname))
        findViewById<EditText>(R.id.txtEmailAddress).setText(guest.email)
        // The nationality is looked up by lowercase code; a code missing from lhmNationalities
        // leaves selectedNationality null.
        if(!TextUtils.isEmpty(guest.nationality)){
            selectedNationality = guest.nationality?.let {
                lhmNationalities.get(
                    it.lowercase(
                        Locale.ENGLISH
                    )
                )
            }
        }

        // The birthdate is split as year-month-day, e.g. "1990-07-15" sets calendarBirthday to 15
        // July 1990 (month index 6). A zero part, as in "0000-00-00", leaves dateBday null.
        if (!TextUtils.isEmpty(guest.birthdate)) {
            val arrDateStr = guest.birthdate?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            val year = Integer.valueOf(arrDateStr!![0])
            val month = Integer.valueOf(arrDateStr[1])
            val day = Integer.valueOf(arrDateStr[2])
            if(year != 0 && month != 0 && day != 0){
                calendarBirthday.set(year, month - 1, day)
                dateBday = calendarBirthday.time
                findViewById<EditText>(R.id.txtDob).setText(SystemLib.simpleDateFormatter2.format(calendarBirthday.time))

                // Joda's DateTime takes a one-based month, so the raw month part is passed instead
                // of the calendar's zero-based MONTH; withChronology re-expresses the same instant
                // in IslamicChronology for the label.
                val dateHijri = DateTime(
                    calendarBirthday.get(Calendar.YEAR),
                    month,
                    calendarBirthday.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0,
                    0
                ).withChronology(
                    IslamicChronology.getInstance()
                )

                findViewById<TextView>(R.id.tvwHijriDob).text = "Hijri: ${dateHijri.dayOfMonth}/${dateHijri.monthOfYear}/${dateHijri.year}"
            } else dateBday = null
        } else dateBday = null

        // Run here so the missing fields are flagged as soon as the record is shown.
        validateGuestDetails()
    }

    /**
     * Fills the form from passenger, then clears document errors, resets the error-key strings,
     * shows passport and ID data (setting the dates and section flags), checks expiry warnings,
     * starts the company and membership loads and validates. checkExpiringDocument has to follow
     * the two document setters because it reads the dates they set.
     */
    private fun setPassengerDetails(){
        val flyFirstName = loggedUser?.userProfile?.data?.first_name
        val flyLastName = loggedUser?.userProfile?.data?.last_name

        //check if account owner is boarding the flight
        if (TextUtils.equals(
                passenger?.first_name.orEmpty().lowercase(Locale.ENGLISH),
                flyFirstName?.lowercase(Locale.ENGLISH)
            ) &&
            TextUtils.equals(
                passenger?.family_name.orEmpty().lowercase(Locale.ENGLISH),
                flyLastName?.lowercase(Locale.ENGLISH))
        ) {
            findViewById<TextInputLayout>(R.id.tlEmailAdd).hint = getString(R.string.email_address)
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).visibility = View.VISIBLE
        }

        // Same title matching as setGuestDetails.
        if (!TextUtils.isEmpty(passenger?.title)) {
            var quoteTitle = SystemLib.toTitleCase(passenger?.title)
            for(i in passengerTitlesEn.indices){
                if (passengerTitlesEn[i].lowercase(Locale.ENGLISH) == passenger?.title?.lowercase(Locale.ENGLISH)) {
                    quoteTitle = passengerTitles[i]
                    nTitleIndex = i
                    break
                }
            }
            findViewById<EditText>(R.id.txtTitle).setText(SystemLib.toTitleCase(quoteTitle))
        } else findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[0])

        // An unknown code leaves selectedNationality null, which validation then reports.
        if(!TextUtils.isEmpty(passenger?.nationality)){
            selectedNationality = passenger?.nationality?.lowercase(
                Locale.ENGLISH
            )?.let { lhmNationalities[it] }
        }
        findViewById<EditText>(R.id.txtFirstName).setText(SystemLib.toTitleCase(passenger?.first_name))

        findViewById<EditText>(R.id.txtLastName).setText(SystemLib.toTitleCase(passenger?.family_name))

        findViewById<EditText>(R.id.txtEmailAddress).setText(passenger?.email)

        if (selectedNationality != null) {
            findViewById<TextView>(R.id.tvwNationality).text = selectedNationality?.nationality
        }
        // dob is split as year-month-day; a part that is not a number becomes 0 through
        // toIntOrNull, so dateBday is left null.
        if (!TextUtils.isEmpty(passenger?.dob)) {
            val arrDateStr = passenger?.dob?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            val year = arrDateStr?.first()?.toIntOrNull() ?: 0
            val month = arrDateStr?.get(1)?.toIntOrNull() ?: 0
            val day = arrDateStr?.get(2)?.toIntOrNull() ?: 0

            if(year != 0 && month != 0 && day != 0){
                calendarBirthday.set(year, month - 1, day)
                dateBday = calendarBirthday.time
                findViewById<EditText>(R.id.txtDob).setText(SystemLib.simpleDateFormatter2.format(calendarBirthday.time))

                val dateHijri = DateTime(
                    calendarBirthday.get(Calendar.YEAR),
                    month,
                    calendarBirthday.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0,
                    0
                ).withChronology(
                    IslamicChronology.getInstance()
                )

                findViewById<TextView>(R.id.tvwHijriDob).text = "Hijri: ${dateHijri.dayOfMonth}/${dateHijri.monthOfYear}/${dateHijri.year}"
            } else dateBday = null
        } else dateBday = null

        findViewById<TextInputLayout>(R.id.tlPassportNumber).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlPassportNumber).error = null
        findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlDob).error = null
        findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlIdNumber).error = null

        // Clears error keys collected by earlier validation runs.
        strPassportErrors = ""
        strIdErrors = ""

        setPassportDetails()
        setIdentificationDetails()
        if(isUpdateMode) checkExpiringDocument()

        // Both loads run in coroutines and finish after the validation call below, so rows they
        // add are not part of that first validation.
        setPassengerCompanies()
        setPassengerFrequentFlyer()

        validatePassengerDetails()
    }

    // Shows a warning for each document that expires within the next six months
    private fun checkExpiringDocument(){
        // The threshold is now plus six months; e.g. on 10 January an expiry on 1 July shows the
        // warning and one on 15 July does not. The equals branches cover an expiry exactly at the
        // threshold, to the millisecond.
        val today = Calendar.getInstance()
        today.timeInMillis = Date().time
        today.add(Calendar.MONTH, 6)
        val sixMonthsPrior =  today.time

        if (dateExpiryPassport != null && dateExpiryPassport!!.before(sixMonthsPrior)) {
            findViewById<TextView>(R.id.tvwPassportExpiringSoon).show()
        } else if (dateExpiryPassport != null && dateExpiryPassport!!.equals(sixMonthsPrior)) {
            findViewById<TextView>(R.id.tvwPassportExpiringSoon).show()
        }

        if (dateExpiryIdentification != null && dateExpiryIdentification!!.before(sixMonthsPrior)) {
            findViewById<TextView>(R.id.tvwIdExpiringSoon).show()
        } else if (dateExpiryIdentification != null && dateExpiryIdentification!!.equals(sixMonthsPrior)) {
            findViewById<TextView>(R.id.tvwIdExpiringSoon).show()
        }
    }

    /**
     * Adds the stored memberships of every status to passengerMemberships, so updatePassenger
     * resends them, but draws rows only for status "1".
     */
    private fun setPassengerFrequentFlyer(){
        lifecycleScope.launch {
            passengerMemberships.addAll(viewModel.getPassengerMembership(passenger?.passengerid ?: ""))
            if (passengerMemberships.isNotEmpty()){
                findViewById<TableLayout>(R.id.tblFrequentFlyer).removeAllViews()
                for(flyIndex in passengerMemberships){
                    if (flyIndex.status.equals("1")){
                        addFrequentFlyerView(flyIndex)
                    }
                }
            }
        }
    }

    /**
     * Inflates one membership row. The row's airline field carries its PassengerMembership as tag,
     * which the number watcher, the remove button, onActivityResult and addPassenger read. A null
     * argument gives an empty untagged row that gets a tag only after an airline is picked.
     */
    private fun addFrequentFlyerView(passengerMembership:PassengerMembership?){
        val oRelLayout = LayoutInflater.from(this@NewPassengerActivity).inflate(R.layout.activity_passenger_membership_layout_row, null) as RelativeLayout

        val btnRemove = oRelLayout.findViewById<ImageButton>(R.id.btnCloseMembership)
        val txtFrequentFlyerCompanyName = oRelLayout.findViewById<EditText>(R.id.txtFrequentFlyerName)
        val txtFrequentFlyerNumber = oRelLayout.findViewById<EditText>(R.id.txtFrequentFlyerNumber)

        val tlFrequentFlyerCompanyName = oRelLayout.findViewById<TextInputLayout>(R.id.tlFrequentFlyerName)
        val tlFrequentFlyerNumber = oRelLayout.findViewById<TextInputLayout>(R.id.tlFrequentFlyerNumber)

        // Non-default themes recolour the row's hints and text.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED){
            tlFrequentFlyerCompanyName.setDefaultHintTextColor(ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.getInstance()!!.eighthColor))
            txtFrequentFlyerCompanyName.setTextColor(ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.getInstance()!!.eighthColor))

            tlFrequentFlyerNumber.setDefaultHintTextColor(ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.getInstance()!!.eighthColor))
            txtFrequentFlyerNumber.setTextColor(ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.getInstance()!!.eighthColor))
        }

        // The tag is the same object held in passengerMemberships, so edits through this row
        // change the entry that updatePassenger sends.
        passengerMembership?.let {
            txtFrequentFlyerNumber.setText(it.id)
            txtFrequentFlyerCompanyName.setText(it.name)
            txtFrequentFlyerCompanyName.tag = it
        }

        // A non-empty number locks the airline field, so the programme cannot be changed under an
        // entered number; clearing the number unlocks it.
        txtFrequentFlyerNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?){
                if (tlFrequentFlyerNumber.editText!!.text.toString().isNotEmpty())
                    txtFrequentFlyerCompanyName.isEnabled = false
                else
                    txtFrequentFlyerCompanyName.isEnabled = true
                // The row's membership (its tag) carries the number that an update sends.
                (txtFrequentFlyerCompanyName.tag as? PassengerMembership)?.id = s.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int){}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int){}
        })

        // Remembers the row so the REQUEST_FFP result is written into it.
        txtFrequentFlyerCompanyName.setOnClickListener {
            relMemberShipSelected = oRelLayout
            goToMembershipList()
        }

        // Removing a tagged row sets the first membership with the same ffp_id to status "0"
        // instead of deleting it, so updatePassenger sends the deactivation; the row leaves the
        // table either way.
        btnRemove.setOnClickListener {
            if (txtFrequentFlyerCompanyName.tag != null){
                val memberShip = txtFrequentFlyerCompanyName.tag as PassengerMembership
                for (membership in passengerMemberships){
                    if (membership.ffp_id.equals(memberShip.ffp_id)){
                        membership.status = "0"
                        break
                    }
                }
            }
            findViewById<TableLayout>(R.id.tblFrequentFlyer).removeView(oRelLayout)
        }

        findViewById<TableLayout>(R.id.tblFrequentFlyer).addView(oRelLayout)
    }

    /**
     * Draws one row per linked company. Any company hides the delete button; none hides the
     * company card and tie-up note and shows delete. The unlink button is visible only while at
     * least one company has no pending unlink.
     */
    private fun setPassengerCompanies(){
        lifecycleScope.launch {
            // Read once: a redraw after an unlink request shows the flags kept in this list.
            if (passengerCompany.isEmpty()) passengerCompany.addAll(viewModel.getPassengerCompanies(passenger?.passengerid ?: ""))

            if (passengerCompany.isNotEmpty()){
                findViewById<ImageButton>(R.id.btnRemovePassenger).visibility = View.GONE
                // counter finds the last row, whose divider is hidden; condition counts companies
                // whose is_unlink is not "1". Example: flags "1", "0", "0" give condition 2, so
                // unlink stays visible.
                var counter = 0
                val size = passengerCompany.size
                var condition = 0
                // Rows are rebuilt from scratch on each call, so a redraw after an unlink request
                // does not duplicate them.
                findViewById<TableLayout>(R.id.tblCompanies).removeAllViews()

                for (company in passengerCompany) {
                    val oRelLayout = LayoutInflater.from(this@NewPassengerActivity).inflate(R.layout.activity_passenger_company_layout, null) as RelativeLayout
                    val tvwCompanyName = oRelLayout.findViewById<TextView>(R.id.tvwCompanyName)
                    val tvwCompanyEmail = oRelLayout.findViewById<TextView>(R.id.tvwCompanyEmail)
                    val tvwCancelUnlinkRequest = oRelLayout.findViewById<TextView>(R.id.tvwCancelUnlinkRequest)
                    val imageProfilePic = oRelLayout.findViewById<ImageView>(R.id.imgCompanyLogo)
                    val lineCompany = oRelLayout.findViewById<View>(R.id.lineCompany)

                    val rellayoutContainer = oRelLayout.findViewById<RelativeLayout>(R.id.rellayoutContainer)

                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED){
                        rellayoutContainer.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                        tvwCompanyName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwCompanyEmail.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    }
                    tvwCompanyName.text = company.commercial_name
                    tvwCompanyEmail.text = company.email
                    Picasso.get().load(company.logo).into(imageProfilePic)

                    val content = SpannableString(getString(R.string.cancel_unlink_request))
                    content.setSpan(UnderlineSpan(), 0, content.length, 0)
                    tvwCancelUnlinkRequest.text = content

                    // The cancel link asks for confirmation and then sends action "cancel" for
                    // this company.
                    tvwCancelUnlinkRequest.setOnClickListener {
                        SystemLib.displayQuestionMessage(this@NewPassengerActivity, "", getString(R.string.cancel_unlink_request),
                            getString(R.string.yes), getString(R.string.no), {
                                _ ->
                                unlinkPassengerRequest("cancel", company)
                            }, {
                                _ ->
                            })
                    }
                    // A pending unlink ("1") shows the cancel link; any other value hides it.
                    if (company.is_unlink.equals("1")) {
                        tvwCancelUnlinkRequest.visibility = View.VISIBLE
                    }
                    else {
                        condition += 1
                        tvwCancelUnlinkRequest.visibility = View.GONE
                    }

                    if(counter == size - 1){
                        lineCompany.visibility = View.GONE
                    }
                    counter += 1
                    findViewById<TableLayout>(R.id.tblCompanies).addView(oRelLayout)
                }
                if (condition > 0) {
                    findViewById<ImageButton>(R.id.btnUnlink).visibility = View.VISIBLE
                }else {
                    findViewById<ImageButton>(R.id.btnUnlink).visibility = View.INVISIBLE
                }
            }else{
                findViewById<CardView>(R.id.cardPassengerCompanies).visibility = View.GONE
                findViewById<TextView>(R.id.tvwCorporateTieUpLabel).visibility = View.GONE
                findViewById<ImageButton>(R.id.btnRemovePassenger).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends an unlink or cancel request for the company's employee_beneficiary_id. The reply text
     * picks the message, then the local is_unlink flag is set to "1" for "unlink" or "0" for
     * "cancel" and the list is redrawn from the cached passengerCompany. On ApiRequestException or
     * NoInternetException the flag stays as it was.
     */
    private fun unlinkPassengerRequest(strAction: String, companySelected: Company) {

        lifecycleScope.launch {
            showLoadingView(getString(R.string.loading_please_wait))

            try {
                val responseMessage = viewModel.unlinkPassengerCompany(
                    companySelected.employee_beneficiary_id ?: "",
                    strAction
                )

                // Reply text is compared in lowercase: "cancelled" and "sent" get their own
                // messages, anything else a generic success.
                when (responseMessage.lowercase(Locale.ENGLISH)) {
                    "cancelled" -> {
                        SystemLib.showSnackBarSuccess(
                            findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.cancel_unlink_msg),
                            Snackbar.LENGTH_SHORT
                        )
                    }

                    "sent" -> {
                        SystemLib.showSnackBarSuccess(
                            findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.sent_unlink_msg),
                            Snackbar.LENGTH_SHORT
                        )
                    }

                    else -> {
                        SystemLib.showSnackBarSuccess(
                            findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.success2),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                }

                when (strAction) {
                    "unlink" -> {
                        companySelected.is_unlink = "1"
                    }

                    "cancel" -> {
                        companySelected.is_unlink = "0"
                    }
                }

                hideLoadingView()
                setPassengerCompanies()

            } catch (e: ApiRequestException) {
                hideLoadingView()

                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: NoInternetException) {
                hideLoadingView()

                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            }
        }

    }

    /**
     * Builds the hotel-guest form map from the fields; nationality is always "sa", residence
     * empty, and is_main and new are "1" only for the first guest. A non-null result goes back as
     * JSON under NEWLY_ADDED_GUEST with RESULT_OK; a null result only hides the loading bar and
     * keeps the screen open.
     */
    private fun addGuest() {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.adding_new_passenger))

            val params : HashMap<String, String>  = HashMap()
            // The title is sent in English whatever the display language.
            params["title"] = passengerTitlesEn[nTitleIndex]
            params["firstname"] = findViewById<EditText>(R.id.txtFirstName).text.toString()
            params["lastname"]  = findViewById<EditText>(R.id.txtLastName).text.toString()
            if(dateBday != null)
                params["birthdate"] = SystemLib.apiDateFormatter.format(dateBday ?: Date())
            params["nationality"] = "sa"
            params["email"] = findViewById<EditText>(R.id.txtEmailAddress).text.toString()
            params["is_main"] = if(nTotalPassengers == 0) "1" else "0"
            params["new"] = if(nTotalPassengers == 0) "1" else "0"
            params["residence"] = ""


            try {
                val hotelGuest = viewModel.addHotelGuest(params)
                hideLoadingView()

                if(hotelGuest != null) {
                    val data = Intent()
                    data.putExtra("NEWLY_ADDED_GUEST", gson.toJson(hotelGuest))
                    setResult(RESULT_OK, data)
                    finish()
                }
            } catch (e: ApiRequestException) {
                hideLoadingView()

                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: NoInternetException) {
                hideLoadingView()

                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            }
        }

    }

    /**
     * Builds the add request in passenger[0][field] form. Unlike updatePassenger, every document
     * field is sent: empty text or codes when unset and the current date for a missing expiry. A
     * non-null response returns RESULT_OK and finishes; each caught failure shows a snackbar.
     */
    private fun addPassenger() {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.adding_new_passenger))
            val hashPassengerData = HashMap<String, String>()
            hashPassengerData["passenger[0][title]"] = passengerTitlesEn[nTitleIndex]
            hashPassengerData["passenger[0][first_name]"] = this@NewPassengerActivity.txtFirstName.text.toString()
            hashPassengerData["passenger[0][family_name]"] = this@NewPassengerActivity.txtLastName.text.toString()
            if (dateBday != null)
                hashPassengerData["passenger[0][dob]"] = SystemLib.apiDateFormatter.format(dateBday ?: Date())
            hashPassengerData["passenger[0][nationality]"] = selectedNationality?.countryCode ?: ""
            hashPassengerData["passenger[0][passport_number]"] = this@NewPassengerActivity.txtPassportNumber.text.toString()
            hashPassengerData["passenger[0][passport_issuing_country]"] = selectedCountryPassport?.countryCode ?: ""
            hashPassengerData["passenger[0][passport_expiration]"] = SystemLib.apiDateFormatter.format(dateExpiryPassport ?: Date())
            hashPassengerData["passenger[0][id_number]"] = this@NewPassengerActivity.txtIdNumber.text.toString()
            hashPassengerData["passenger[0][id_issuing_country]"] = selectedCountryIssuingID?.countryCode ?: ""
            hashPassengerData["passenger[0][id_expiration]"] = SystemLib.apiDateFormatter.format(dateExpiryIdentification ?: Date())
            hashPassengerData["passenger[0][passport_only]"] = "0"
            var strMembership = ""
            if (tblFrequentFlyer.childCount > 0) {
                // The loop runs to childCount inclusive; getChildAt returns null at that index,
                // which fails the RelativeLayout check and is skipped. Only the last row has no
                // trailing comma, e.g. rows (12, "AB1") and (15, "CD2") give "12|AB1|1,15|CD2|1".
                val nLastChildIndex = tblFrequentFlyer.childCount
                // Each row is "ffp_id|number|1", joined by commas
                for (i in 0..nLastChildIndex) {
                    val childView = tblFrequentFlyer.getChildAt(i)
                    if (childView is RelativeLayout) {
                        val flyerName = childView.findViewById<EditText>(R.id.txtFrequentFlyerName)
                        val flyerNumber = childView.findViewById<EditText>(R.id.txtFrequentFlyerNumber)
                        val selectedFlyerName = flyerName.tag as PassengerMembership

                        val strLine = if (i < (tblFrequentFlyer.childCount - 1))
                            "${selectedFlyerName.ffp_id}|${flyerNumber.text}|1,"
                        else
                            "${selectedFlyerName.ffp_id}|${flyerNumber.text}|1"
                        strMembership += strLine
                    }
                }
                hashPassengerData["passenger[0][membership]"] = strMembership
            }
            val emailAddress = this@NewPassengerActivity.txtEmailAddress.text
            // Trimming removes leading and trailing spaces and control characters.
            hashPassengerData["passenger[0][email]"] = emailAddress.toString().trim { it <= ' ' }
            try {
                val addPassengerResponse = viewModel.addPassenger(hashPassengerData)
                hideLoadingView()
                if (addPassengerResponse != null) {
                    setResult(Activity.RESULT_OK)
                    this@NewPassengerActivity.finish()
                }
            } catch (exp: ApiException) {
                hideLoadingView()
                SystemLib.showSnackBarError(this@NewPassengerActivity.findViewById(R.id.activity_new_passenger), exp.message ?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
            } catch (exp: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(this@NewPassengerActivity.findViewById(R.id.activity_new_passenger), exp.message ?: getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG)
            } catch (exp: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(this@NewPassengerActivity.findViewById(R.id.activity_new_passenger), exp.message ?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
            }
        }

    }

    /**
     * Like addGuest but carries the guest's passengerid and no is_main, new or residence fields;
     * the updated guest returns under UPDATED_GUEST with INDEX_UPDATED so the caller can replace
     * its list entry.
     */
    private fun updateGuest() {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.updating_passenger))
            val hashPassengerData = HashMap<String, String>()
            hashPassengerData["title"] = passengerTitlesEn[nTitleIndex]
            hashPassengerData["firstname"] = this@NewPassengerActivity.txtFirstName.text.toString()
            hashPassengerData["lastname"] = this@NewPassengerActivity.txtLastName.text.toString()
            hashPassengerData["passengerid"] = guest.passengerid ?: ""

            if (dateBday != null)
                hashPassengerData["birthdate"] = SystemLib.apiDateFormatter.format(dateBday ?: Date())

            hashPassengerData["nationality"] = "sa"

            hashPassengerData["email"] = this@NewPassengerActivity.txtEmailAddress.text.toString()
            try {
                val guestAdded = viewModel.updateHotelGuest(hashPassengerData)
                hideLoadingView()
                if (guestAdded != null) {
                    val data = Intent()
                    data.putExtra("UPDATED_GUEST", gson.toJson(guestAdded))
                    data.putExtra("INDEX_UPDATED", nIndexGuestToUpdate)
                    setResult(Activity.RESULT_OK, data)
                    this@NewPassengerActivity.finish()
                }
            } catch (exp: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(this@NewPassengerActivity.findViewById(R.id.activity_new_passenger), exp.message ?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
            } catch (exp: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(this@NewPassengerActivity.findViewById(R.id.activity_new_passenger), exp.message ?: getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG)
            }
        }

    }

        // Builds the passenger update request from the form and submits it
        private fun updatePassenger() {

                // Document values are staged in passenger first and then copied into dataDest, so
                // an untouched field keeps its stored value; e.g. an empty passport-number field
                // leaves the stored number, which is still sent.
                lifecycleScope.launch {

                        showLoadingView(getString(R.string.updating_passenger))

                        // Build data to send to api
                        val dataDest: MutableMap<String, String> = HashMap()
                        dataDest["title"] = passengerTitlesEn[nTitleIndex]
                        dataDest["first_name"] = findViewById<EditText>(R.id.txtFirstName).text.toString()
                        dataDest["family_name"] = findViewById<EditText>(R.id.txtLastName).text.toString()

                        // Birthday
                        if (dateBday != null) {
                                dataDest["dob"] = SystemLib.apiDateFormatter.format(
                                        dateBday ?: Date()
                                )
                        }

                        // Nationality
                        if (selectedNationality != null) {
                                dataDest["nationality"] = selectedNationality?.countryCode ?: ""
                        }

                        // ID
                        passenger?.setId_type("")
                        // Each edited ID value replaces the stored one only when it is set; unset
                        // ones keep the stored value.
                        if (dateExpiryIdentification != null) {
                                passenger?.setId_expiration(SystemLib.apiDateFormatter.format(
                                        dateExpiryIdentification ?: Date()
                                ))
                        }
                        if (selectedCountryIssuingID != null) {
                                passenger?.setId_issuing_country(selectedCountryIssuingID?.countryCode ?: "")
                        }
                        val txtIdNumber = findViewById<EditText>(R.id.txtIdNumber).text.toString().trim()
                        if (txtIdNumber != "") passenger?.setId_number(txtIdNumber)

                        // Passport
                        if (dateExpiryPassport != null) {
                                passenger?.setPassport_expiration(SystemLib.apiDateFormatter.format(
                                        dateExpiryPassport ?: Date()
                                ))
                        }
                        if (selectedCountryPassport != null) {
                                passenger?.setPassport_issuing_country(selectedCountryPassport?.countryCode ?: "")
                        }
                        val txtPassportNumber = findViewById<EditText>(R.id.txtPassportNumber).text.toString().trim()
                        if (txtPassportNumber != "") passenger?.setPassport_number(txtPassportNumber)

                        // A "0000-00-00" expiry counts as none and becomes "", which keeps the ID
                        // block below out of the request. ID fields are sent only when an expiry
                        // exists, passport fields only when a number exists.
                        passenger?.setId_expiration(
                                if (passenger?.getId_expiration() == "0000-00-00") "" else passenger?.getId_expiration() ?: ""
                        )
                        passenger?.setPassport_number(passenger?.getPassport_number() ?: "")

                        if (passenger?.getId_expiration() != null) {
                                if (!TextUtils.isEmpty(passenger?.getId_expiration())) {
                                        dataDest["id_number"] = passenger?.getId_number() ?: ""
                                        dataDest["id_issuing_country"] = passenger?.getId_issuing_country() ?: ""
                                        dataDest["id_expiration"] = passenger?.getId_expiration() ?: ""
                                }
                        }

                        if (passenger?.getPassport_number() != null) {
                                if (!TextUtils.isEmpty(passenger?.getPassport_number())) {
                                        dataDest["passport_number"] = passenger?.getPassport_number() ?: ""
                                        dataDest["passport_issuing_country"] =
                                                passenger?.getPassport_issuing_country() ?: ""
                                        dataDest["passport_expiration"] = passenger?.getPassport_expiration() ?: ""
                                }
                        }
                        dataDest["passport_only"] = "0"

                        // Membership
                        val strMembership: String = passengerMemberships.joinToString(",") { "${it.ffp_id}|${it.id}|${it.status}" }
                        // Every membership is sent as ffp_id|number|status, removed ones included,
                        // e.g. "12|AB1|1,15|CD2|0"; an empty list sends an empty string.
                        dataDest["membership"] = strMembership

                        // Email address
                        val txtEmailAddress = findViewById<EditText>(R.id.txtEmailAddress).text.toString().trim()
                        dataDest["email"] = txtEmailAddress

                        dataDest["passengerid"] = passenger?.getPassengerid() ?: ""

                        try {
                                // Send updated passenger data to API
                                val isUpdated: Boolean? = viewModel.updatePassenger(dataDest)
                                hideLoadingView()
                                // Only an explicit true closes the screen; false or null leaves
                                // the form open without a message.
                                if (isUpdated == true) {
                                        val intent = Intent()
										intent.putExtra("key_updated_passenger", isUpdated)
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                }
                        } catch (e: ApiRequestException) {
                                hideLoadingView()
                                val ll = findViewById<RelativeLayout>(R.id.activity_new_passenger) as View
								SystemLib.showSnackBarError(ll, e.message ?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
                        } catch (e: NoInternetException) {
                                hideLoadingView()
                                val ll = findViewById<RelativeLayout>(R.id.activity_new_passenger) as View
								SystemLib.showSnackBarError(ll, e.message ?: getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG)
                        }
                }
        }

    /**
     * Deletes the loaded passenger, posts a PassengersCategoriesEvent in delete mode with the
     * count reduced by one, and finishes with DELETED_PASSENGER and the id. Does nothing while no
     * passenger is loaded.
     */
    private fun removePassenger() {
        if (passenger != null) {
            lifecycleScope.launch {
                showLoadingView(getString(R.string.removing_passenger_pls_wait))
                try {
                    viewModel.deletePassenger(passenger?.passengerid ?: "")
                    hideLoadingView()
                    val categoriesEvent = PassengersCategoriesEvent(nTotalPassengers - 1)
                    categoriesEvent.isDeleteMode = true
                    categoriesEvent.headerDecor = headerDecor
                    EventBus.getDefault().post(categoriesEvent)
                    val data = Intent()
                    data.putExtra("key_passengerid", passenger?.passengerid ?: "");
                    setResult(DELETED_PASSENGER, data)
                    finish()
                } catch (e: ApiRequestException) {
                    hideLoadingView()
                    val view = findViewById<RelativeLayout>(R.id.activity_new_passenger) as View
                    SystemLib.showSnackBarError(view,
                        e.message ?: getString(R.string.something_went_wrong),
                        Snackbar.LENGTH_LONG)
                } catch (e: NoInternetException) {
                    hideLoadingView()
                    val view = findViewById<RelativeLayout>(R.id.activity_new_passenger) as View
                    SystemLib.showSnackBarError(view,
                        e.message ?: getString(R.string.no_internet_connection),
                        Snackbar.LENGTH_LONG)
                }
            }
        }
    }

    /**
     * Clears and then re-checks the guest fields, collecting every failure instead of stopping at
     * the first. Each failure requests focus, so the last failing field ends up focused. Needs
     * both names, a stored and shown birth date, an email for the main guest and a valid format
     * for any email.
     */
    private fun validateGuestDetails(): Boolean {
        var iRetVal = true
        var strFName = findViewById<EditText>(R.id.txtFirstName).text.toString().trim { it <= ' ' }
        var strLName = findViewById<EditText>(R.id.txtLastName).text.toString().trim { it <= ' ' }

        findViewById<TextInputLayout>(R.id.tlFirstName).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlLastName).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlEmailAdd).isErrorEnabled = false

        findViewById<TextInputLayout>(R.id.tlFirstName).error = null
        findViewById<TextInputLayout>(R.id.tlLastName).error = null
        findViewById<TextInputLayout>(R.id.tlDob).error = null
        findViewById<TextInputLayout>(R.id.tlEmailAdd).error = null

        findViewById<TextInputLayout>(R.id.tlTitle).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlTitle).error = null

        if (TextUtils.isEmpty(strFName)) {
            findViewById<TextInputLayout>(R.id.tlFirstName).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlFirstName).error = getString(R.string.fname_required)
            findViewById<EditText>(R.id.txtFirstName).requestFocus()
            iRetVal = false
        }

        if (TextUtils.isEmpty(strLName)) {
            findViewById<TextInputLayout>(R.id.tlLastName).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlLastName).error = getString(R.string.familiy_name_required)
            findViewById<EditText>(R.id.txtLastName).requestFocus()
            iRetVal = false
        }

        // Both the stored date and the field text have to be present.
        if (dateBday == null || TextUtils.isEmpty(findViewById<EditText>(R.id.txtDob).text.toString())) {
            findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlDob).error = getString(R.string.this_field_required)
            findViewById<EditText>(R.id.txtDob).requestFocus()
            iRetVal = false
        }

        val strEmailAdd = findViewById<EditText>(R.id.txtEmailAddress).text.toString().trim { it <= ' ' }

        // An e-mail address is required only for the first (main) passenger
        if ((nTotalPassengers <= 1 && isUpdateMode) ||
                (nTotalPassengers == 0 && isUpdateMode == false)) {
            if (strEmailAdd == "") {
                findViewById<TextInputLayout>(R.id.tlEmailAdd).isErrorEnabled = true
                findViewById<TextInputLayout>(R.id.tlEmailAdd).error = getString(R.string.email_required)
                findViewById<EditText>(R.id.txtEmailAddress).requestFocus()
                iRetVal = false
            }
        }

        // Any entered email must pass the format check, main guest or not.
        if (strEmailAdd != "") {
            if (SystemLib.isEmailValid(strEmailAdd) == false) {
                findViewById<TextInputLayout>(R.id.tlEmailAdd).isErrorEnabled = true
                findViewById<TextInputLayout>(R.id.tlEmailAdd).error = getString(R.string.invalid_email)
                findViewById<EditText>(R.id.txtEmailAddress).requestFocus()
                iRetVal = false
            }
        }
        return iRetVal
    }

    /**
     * Checks in order: server-required markers, nationality, documents, names and birth date,
     * frequent-flyer rows, email. Some document failures return false at once, skipping the later
     * checks and their messages; the others only clear retVal.
     */
    private fun validatePassengerDetails(): Boolean {

        val firstName = findViewById<EditText>(R.id.txtFirstName).text.toString()
        val lastName = findViewById<EditText>(R.id.txtLastName).text.toString()
        var retVal = true

        findViewById<TextInputLayout>(R.id.tlFirstName).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlLastName).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlEmailAdd).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlFirstName).error = null
        findViewById<TextInputLayout>(R.id.tlLastName).error = null
        findViewById<TextInputLayout>(R.id.tlDob).error = null
        findViewById<TextInputLayout>(R.id.tlEmailAdd).error = null

        findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlIdNumber).error = null

        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = null

        findViewById<TextInputLayout>(R.id.tlTitle).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlTitle).error = null

        // Server-required keys, update mode only. A missing dob is flagged, and "title" always
        // clears and flags the title field; these branches leave retVal unchanged.
        if (isUpdateMode && !passenger?.required.isNullOrEmpty()) {
            passenger?.required?.forEach {
                when (it.lowercase(Locale.getDefault())) {
                    "dob" -> {
                        if (dateBday == null) {
                            findViewById<EditText>(R.id.txtDob).setText("")
                            findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlDob).error =
                                getString(R.string.dob_is_required)
                            findViewById<TextInputLayout>(R.id.tlDob).requestFocus()
                        }
                    }
                    "title" -> {
                        findViewById<EditText>(R.id.txtTitle).setText("")
                        findViewById<TextInputLayout>(R.id.tlTitle).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlTitle).error =
                            getString(R.string.this_field_required)
                        findViewById<TextInputLayout>(R.id.tlTitle).requestFocus()
                    }

                }
            }
        }


        // The nationality underline and error are reset before each check.
        findViewById<View>(R.id.mLineNationality)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.colorControlHighlight))
        findViewById<TextView>(R.id.tvwNationalityError).hide()

        if (selectedNationality == null) {
            retVal = false
            findViewById<View>(R.id.mLineNationality)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.dark_red))
            findViewById<TextView>(R.id.tvwNationalityError).show()
            findViewById<TextView>(R.id.tvwNationality).requestFocus()
        }

        // Dashboard flow (not waitlist): at least one of passport or ID must be open. An invalid
        // passport returns at once, while an invalid ID only clears retVal so the checks below
        // still run.
        if (isFromDashboard && !isWaitlist) {
            // counts the missing documents; an error is shown when both passport and ID are missing
            var validatePassportOrId = 0

            if (hasPassport) {
                if (!validatePassport()) {
                    return false
                }
            } else {
                validatePassportOrId++
            }

            if (hasIdentification) {
                if (!validateIdentification()) retVal = false
            } else {
                validatePassportOrId++
            }

            findViewById<TextView>(R.id.tvwErrorPassportAndId).visibility = View.GONE
            if (validatePassportOrId == 2) {
                findViewById<TextView>(R.id.tvwErrorPassportAndId).visibility = View.VISIBLE
                retVal = false
            }

        } else {
            findViewById<TextView>(R.id.tvwErrorPassportAndId).visibility = View.GONE
            // Booking flow, by flight type and nationality: LOCAL needs either document; DOMESTIC
            // requires a passport from Saudi or GCC nationals and otherwise checks only opened
            // sections; GCC does the reverse; INTERNATIONAL always requires one. Every failure
            // here returns false straight away.
            if (flightTypeSelected == FlightType.LOCAL) {
                if (!hasPassport && !hasIdentification) {
                    findViewById<TextView>(R.id.tvwErrorPassportAndId).text = getString(R.string.please_enter_passport_or_id)
                    findViewById<TextView>(R.id.tvwErrorPassportAndId).visibility = View.VISIBLE
                    return false
                } else {
                    if (hasIdentification) {
                        if (!validateIdentification()) {
                            return false
                        }
                    }
                    if (hasPassport) {
                        if (!validatePassport()) {
                            return false
                        }
                    }
                }
            } else if (flightTypeSelected == FlightType.DOMESTIC) {
                if ( !isSaudiArabinCitizen() && !isGccCitizen() ) {
                    if (hasIdentification) {
                        if (!validateIdentification()) {
                            return false
                        }
                    }
                    if (hasPassport) {
                        if (!validatePassport()) {
                            return false
                        }
                    }
                } else {
                    if (!requirePassport()) return false
                }
            } else if (flightTypeSelected == FlightType.GCC) {
                if ( isSaudiArabinCitizen() || isGccCitizen() ) {
                    if (hasIdentification) {
                        if (!validateIdentification()) {
                            return false
                        }
                    }
                    if (hasPassport) {
                        if (!validatePassport()) {
                            return false
                        }
                    }
                } else {
                    if (!requirePassport()) return false
                }


            } else if (flightTypeSelected == FlightType.INTERNATIONAL) {
                if (!requirePassport()) return false
            }
        }

        // An else-if chain, so only the first missing of first name, last name and birth date is
        // flagged per run.
        if (firstName == "") {
            findViewById<TextInputLayout>(R.id.tlFirstName).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlFirstName).error =
                getString(R.string.fname_required)
            findViewById<EditText>(R.id.txtFirstName).requestFocus()
            retVal = false
        } else if (lastName == "") {
            findViewById<TextInputLayout>(R.id.tlLastName).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlLastName).error =
                getString(R.string.familiy_name_required)
            findViewById<EditText>(R.id.txtLastName).requestFocus()
            retVal = false
        } else if (dateBday == null) {
            findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlDob).error =
                getString(R.string.this_field_required)
            findViewById<EditText>(R.id.txtDob).requestFocus()
            retVal = false
        }

        //validate frequent flyer fields
        val frequentFlyerCount = findViewById<TableLayout>(R.id.tblFrequentFlyer).childCount

        if (frequentFlyerCount > 0) {
            var index = 0

            // The do-while visits index 0 to childCount inclusive; the extra pass gets null from
            // getChildAt and fails the type check. Every row needs both an airline name and a
            // number.
            do {
                val view = findViewById<TableLayout>(R.id.tblFrequentFlyer)
                    .getChildAt(index)
                if (view is RelativeLayout) {
                    val frequentFlyerName = view.findViewById(R.id.txtFrequentFlyerName) as EditText
                    val frequentFlyerNumber = view.findViewById(R.id.txtFrequentFlyerNumber) as EditText
                    val frequentFlyerTextInputNameLayout =
                        view.findViewById(R.id.tlFrequentFlyerName) as TextInputLayout
                    val frequentFlyerTextInputNumberLayout =
                        view.findViewById(R.id.tlFrequentFlyerNumber) as TextInputLayout
                    frequentFlyerTextInputNameLayout.isErrorEnabled = false
                    frequentFlyerTextInputNumberLayout.isErrorEnabled = false
                    frequentFlyerTextInputNameLayout.error = null
                    frequentFlyerTextInputNumberLayout.error = null
                    if (TextUtils.isEmpty(frequentFlyerName.text.toString())) {
                        frequentFlyerTextInputNameLayout.isErrorEnabled = true
                        frequentFlyerTextInputNameLayout.error =
                            getString(R.string.this_field_required)
                        frequentFlyerName.requestFocus()
                        retVal = false
                    }

                    if (TextUtils.isEmpty(frequentFlyerNumber.text.toString())) {
                        frequentFlyerTextInputNumberLayout.isErrorEnabled = true
                        frequentFlyerTextInputNumberLayout.error =
                            getString(R.string.this_field_required)
                        frequentFlyerNumber.requestFocus()
                        retVal = false
                    }
                }

                if (index == frequentFlyerCount) {
                    break
                }

                ++index
            } while (true)
        }
        //end of frequent flyer fields validation

        val email = findViewById<EditText>(R.id.txtEmailAddress).text.toString().trim { it <= ' ' }

        // Same main-passenger rule as in initializeUI: only the main passenger must give an email.
        if (((nTotalPassengers <= 1 && isUpdateMode) || (nTotalPassengers == 0 && !isUpdateMode)) && email == "") {
            findViewById<TextInputLayout>(R.id.tlEmailAdd).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlEmailAdd).error =
                getString(R.string.email_required)
            findViewById<EditText>(R.id.txtEmailAddress).requestFocus()
            retVal = false
        }
        if (email != "" && !SystemLib.isEmailValid(email)) {
            findViewById<TextInputLayout>(R.id.tlEmailAdd).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlEmailAdd).error =
                getString(R.string.invalid_email)
            findViewById<EditText>(R.id.txtEmailAddress).requestFocus()
            retVal = false
        }

        return retVal
    }

    /**
     * callOnClick runs the add-passport row's click listener as if it were tapped, and only when
     * no passport exists yet. Returns the result of validatePassport.
     */
    private fun requirePassport(): Boolean {
        if (!hasPassport) {
            findViewById<RelativeLayout>(R.id.relAddPassport).callOnClick()
        }

        // validatePassport runs even right after opening the section, so a fresh empty section
        // fails with its number, expiry and country errors.
        return validatePassport()

    }

    //endregion Constants and Declarations
    //region BaseActivity and Variable Methods
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Dispatches on the request code. Country searches return a Country as JSON under COUNTRY,
        // the frequent-flyer list a Membership under MEMBERSHIP_TABLE, and camera, gallery and
        // crop results feed passport text recognition; unmatched codes go to super.
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK) {
            val mExtra: Bundle? = data?.extras

            mExtra?.let {
                // Clears the error state that validatePassengerDetails set on the nationality,
                // then moves focus to an empty email field.
                selectedNationality = gson.fromJson(
                    mExtra.getString("COUNTRY"),
                    Country::class.java
                )
                setSelectedNationality(selectedNationality)
                findViewById<View>(R.id.mLineNationality).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorControlHighlight
                    )
                )
                findViewById<TextView>(R.id.tvwNationalityError).hide()
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtEmailAddress).text.toString()))
                    findViewById<EditText>(R.id.txtEmailAddress).requestFocus()
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == ACTIVITY_RQ_ISSUING_COUNTRY_PASSPORT) {
            val mExtra: Bundle? = data?.extras
            mExtra?.let {
                // The picked country is shown and its flag attached by
                // setSelectedPassportIssuingCountry.
                selectedCountryPassport =
                    gson.fromJson(mExtra.getString("COUNTRY"), Country::class.java)
                setSelectedPassportIssuingCountry(selectedCountryPassport)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == ACTIVITY_RQ_ISSUING_COUNTRY_IDENTIFICATION) {
            val mExtra: Bundle? = data?.extras
            mExtra?.let {
                selectedCountryIssuingID =
                    gson.fromJson(mExtra.getString("COUNTRY"), Country::class.java)
                try {
                    // The flag drawable is found by name from the lowercase code, e.g. "ae" gives
                    // @drawable/ae; a missing resource makes getDrawable throw and the icon is set
                    // to null.
                    val imgCountryCode = this.resources.getIdentifier(
                        "@drawable/" + selectedCountryIssuingID?.countryCode?.lowercase(Locale.getDefault())
                            ?.trim(), null, this.packageName
                    )
                    selectedCountryIssuingID?.drawableIcon = this.resources.getDrawable(imgCountryCode)
                } catch (e: Exception) {
                    Logging.e("Exception", "onBindViewHolder: ", e)
                    selectedCountryIssuingID?.drawableIcon = null
                }
                findViewById<TextInputLayout>(R.id.tlCountryIdentification).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCountryIdentification).error = null

                findViewById<EditText>(R.id.txtIdCountryIssuing).setText(selectedCountryIssuingID?.country)

                findViewById<EditText>(R.id.txtIdCountryIssuing).clearFocus()

                // Focus moves on to the expiry when it is still empty.
                if (findViewById<EditText>(R.id.txtIdExpiryDate).text.toString() == "")
                    findViewById<EditText>(R.id.txtIdExpiryDate).requestFocus()
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FFP) {
            val mExtra: Bundle? = data?.extras
            mExtra?.let {
                // The pick replaces the tapped row's membership: the old tag's entry is set to
                // status "0", a new status "1" PassengerMembership is built from the pick (keeping
                // any number already typed), appended, and made the row's tag. Without a
                // remembered row a try-again snackbar is shown.
                val membershipTableEntity = gson.fromJson(
                    mExtra.getString("MEMBERSHIP_TABLE"),
                    Membership::class.java
                )
                membershipTableEntity?.airlineIcon =
                    SystemLib.getAirlineIcon(membershipTableEntity?.airline, this)
                relMemberShipSelected?.let {
                    val mTxtFrequentFlyerName: EditText? =
                        relMemberShipSelected?.findViewById(R.id.txtFrequentFlyerName)
                    val mTxtFrequentFlyerNumber: EditText? =
                        relMemberShipSelected?.findViewById(R.id.txtFrequentFlyerNumber)
                    val tlFrequentFlyerName: TextInputLayout? =
                        relMemberShipSelected?.findViewById(R.id.tlFrequentFlyerName)
                    val strFrequentFFPID: String = mTxtFrequentFlyerNumber?.text.toString()

                    tlFrequentFlyerName?.isErrorEnabled = false
                    tlFrequentFlyerName?.error = null

                    mTxtFrequentFlyerName?.setText(membershipTableEntity?.name)

                    // The previously selected membership of this row is marked inactive
                    mTxtFrequentFlyerName?.tag?.let {
                        val tempPassengerMembership =
                            mTxtFrequentFlyerName?.tag as PassengerMembership
                        // find deactivates only the first entry with the old ffp_id; an empty
                        // ffp_id skips the step.
                        if (tempPassengerMembership.ffp_id.isNotEmpty()) {
                            passengerMemberships.find { it.ffp_id == tempPassengerMembership.ffp_id }?.status =
                                "0"
                        }
                    }
                    val membershipTableId = membershipTableEntity?.ffp_id ?: ""
                    // This slot takes passengerId, which is empty when adding a passenger.
                    val membershipTableFfpId = passengerId
                    val membershipTableFfpPassengerFfpId = membershipTableEntity.passenger_ffpid
                    val membershipTableFfpName = membershipTableEntity.name
                    val membershipTableFfpNumber = strFrequentFFPID
                    val membershipTableFfpStatus = "1"
                    val membershipTableFfpDateCreate = membershipTableEntity?.date_created ?: ""
                    val membershipTableFfpAirline = membershipTableEntity?.airline ?: ""
                    val membershipTableFfpDescription = membershipTableEntity?.description ?: ""
                    val mPassengerMembership = PassengerMembership(
                        0,
                        membershipTableId,
                        membershipTableFfpId,
                        membershipTableFfpPassengerFfpId,
                        membershipTableFfpName,
                        membershipTableFfpNumber,
                        membershipTableFfpStatus,
                        membershipTableFfpDateCreate,
                        membershipTableFfpAirline,
                        membershipTableFfpDescription
                    )


                    if (TextUtils.isEmpty(mTxtFrequentFlyerNumber?.text.toString()))
                        mTxtFrequentFlyerNumber?.requestFocus()

                    mTxtFrequentFlyerName?.tag = mPassengerMembership
                    passengerMemberships.add(mPassengerMembership)
                } ?: kotlin.run {
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        getString(R.string.please_try_again),
                        Snackbar.LENGTH_SHORT
                    )
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST) {
            // The camera wrote into mFileItemImage through mUriImage; recognition runs on that URI
            // only if the file now exists.
            if (mFileItemImage != null) {
                if (mFileItemImage?.exists()!!) {
                    performTextRecognition(this.mUriImage!!)
                } else {
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        "${mFileItemImage?.path} not exists.",
                        Snackbar.LENGTH_LONG
                    )
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_IMAGE_REQUEST && data != null) {
            // Resolves the picked image to a file path through the MediaStore DATA column and
            // opens the cropper on that file. An empty path or a missing file shows an error and
            // no crop starts.
            val targetUri = data.data

            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(targetUri!!, proj, null, null, null)
            cursor?.moveToFirst()

            val columnIndex = cursor?.getColumnIndex(proj[0])
            val realPath = cursor?.getString(columnIndex!!)
            cursor?.close()

            if (!TextUtils.isEmpty(realPath)) {

                mFileItemImage = if (realPath != null) File(realPath) else File("")
                if (mFileItemImage?.exists()!!) {

                    CropImage.activity(Uri.fromFile(this.mFileItemImage))
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this)

                } else {
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        getString(
                            R.string.img_not_exist
                        ),
                        Snackbar.LENGTH_SHORT
                    )
                }
            } else {
                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    getString(
                        R.string.please_try_again
                    ),
                    Snackbar.LENGTH_SHORT
                )
            }

        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Crop results are matched by request code before resultCode is checked. Success runs
            // recognition on the cropped file's URI, the library's error code shows its message,
            // and any other code does nothing.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                mFileItemImage = File(if (resultUri.path != null) resultUri.path!! else "")
                performTextRecognition(resultUri)

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                val error = result.error
                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    error.localizedMessage,
                    Snackbar.LENGTH_SHORT
                )
            }
        } else if (requestCode == IMAGE_CROP_REQUEST) {
            // Bitmap path: a "data" Bitmap in the extras is saved over mFileItemImage and
            // recognised directly. If anything throws, recognition falls back to the existing
            // file, or an error is shown when there is none.
            if (data != null) {
                val extras: Bundle? = data.extras

                try {
                    var imageBitmap: Bitmap? = null

                    extras?.let {
                        imageBitmap = extras.getParcelable<Bitmap>("data")
                    }

                    SystemLib.saveBitmap(imageBitmap, this, mFileItemImage)

                    imageBitmap?.let {
                        performTextRecognition(imageBitmap!!)
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    if (mFileItemImage != null) {
                        if (mFileItemImage?.exists()!!) {
                            val uriImage = Uri.fromFile(mFileItemImage)
                            performTextRecognition(uriImage);
                        } else {
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_new_passenger), getString(
                                    R.string.cant_crop_photo
                                ),
                                Snackbar.LENGTH_LONG
                            )
                        }
                    } else {
                        SystemLib.showSnackBarError(
                            findViewById<RelativeLayout>(R.id.activity_new_passenger), getString(
                                R.string.cant_crop_photo
                            ),
                            Snackbar.LENGTH_LONG
                        )
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    //endregion BaseActivity and Variable Methods
    //region Setter Methods
    private fun setSelectedPassportIssuingCountry(passportCountrySelected: Country?) {
        // Attaches the flag drawable (null when none), clears the country error, shows the country
        // name and moves focus to the expiry field while it is still empty.
        try {
            val imgCountryCode = this.resources.getIdentifier(
                "@drawable/" + passportCountrySelected?.countryCode?.lowercase(Locale.getDefault())
                    ?.trim(), null, this.packageName
            )
            passportCountrySelected?.drawableIcon = ContextCompat.getDrawable(this, imgCountryCode)
        } catch (e: Exception) {
            Logging.e("Exception", "onBindViewHolder: ", e)
            passportCountrySelected?.drawableIcon = null
        }

        findViewById<TextInputLayout>(R.id.tlCountryPassport).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCountryPassport).error = null

        findViewById<EditText>(R.id.txtCountryPassport).setText(passportCountrySelected?.country)

        findViewById<EditText>(R.id.txtCountryPassport).clearFocus()

        if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtPassportExpiryDate).text.toString()))
            findViewById<EditText>(R.id.txtPassportExpiryDate).requestFocus()
    }

    /**
     * Attaches the flag drawable and shows the nationality label; with a null country nothing
     * visible changes.
     */
    private fun setSelectedNationality(nationalitySelected: Country?) {
        try {
            val imgCountryCode = this.resources.getIdentifier(
                "@drawable/" + nationalitySelected?.countryCode?.lowercase(
                    Locale.ENGLISH
                ), null, this.packageName
            )
            nationalitySelected?.drawableIcon = ContextCompat.getDrawable(this, imgCountryCode)
        } catch (e: Exception) {
            Logging.e("Exception", "onBindViewHolder: ", e)
            nationalitySelected?.drawableIcon = null
        }
        nationalitySelected?.let {
            findViewById<TextView>(R.id.tvwNationality).text = nationalitySelected.nationality

        }
    }

    /**
     * Loads the image at the URI into ML Kit and runs the default Latin text recogniser; on
     * success the text goes to getPassportDetails asynchronously. Only an IOException while
     * loading is shown to the user; recognition failures are logged.
     */
    private fun performTextRecognition(uriImage: Uri) {

        try {
            val image: InputImage
            image = InputImage.fromFilePath(this, uriImage)

            val options = TextRecognizerOptions.DEFAULT_OPTIONS

            val recognizer = TextRecognition.getClient(options)
            recognizer.process(image)
                .addOnSuccessListener { visionText ->
                    // Task completed successfully
                    val resultText = visionText.text

                    getPassportDetails(resultText)

                    // The raw recognised text is logged only in the Dev environment.
                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                        Logging.wtf(TAG, resultText)

                }
                .addOnFailureListener { e ->
                    // Task failed with an exception
                    e.printStackTrace()
                    Logging.e(TAG, e.message, e)
                }


        } catch (e: IOException) {
            e.printStackTrace()
            SystemLib.showSnackBarError(
                findViewById<RelativeLayout>(R.id.activity_new_passenger),
                getString(R.string.please_try_again),
                Snackbar.LENGTH_SHORT
            )
        }


    }

    // Reads the text of a scanned passport image and fills the passenger form with the details found.
    private fun performTextRecognition(bitmapPassport: Bitmap) {
        try {
            // Same flow as the URI overload; the bitmap is passed with rotation 0, so no rotation
            // is applied.
            val image = InputImage.fromBitmap(bitmapPassport, 0)
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            recognizer.process(image)
                    .addOnSuccessListener { visionText ->
                        val resultText = visionText.text
                        getPassportDetails(resultText)
                        if(ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                        Logging.wtf(TAG, resultText)
                    }
                    .addOnFailureListener { e ->
                        e.printStackTrace()
                        Logging.e(TAG, e.message, e)
                    }
        } catch (exception: IOException) {
            exception.printStackTrace()
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger), getString(R.string.please_try_again), Snackbar.LENGTH_SHORT)
        }

    }

    /**
     * Parses recognised text as a passport's machine-readable lines. The first line containing "<"
     * gives the surname and given names; each later "<" line is read at fixed positions for
     * number, birth date and expiry. Afterwards the surname's first three letters choose issuing
     * country and nationality through passportCodeList. Any exception shows a scan-failure
     * message.
     */
    private fun getPassportDetails(resultText: String) {
        try {
            var name = ""
            var lastName = ""
            // split scanned text words per line
            val details = if (resultText.isEmpty()) listOf() else resultText.split("\n")
            if (details.isNotEmpty()) {
                var isAddedToSurName = false
                var isAddedToFirstName = false
                for (line in details) {
                    // All whitespace is removed, so OCR spaces inside a line do not shift the
                    // fixed positions used below.
                    val strLine = line.replace("\\s".toRegex(), "")
                    // Name line prefix: a leading "PK" is dropped whole, "P<" or any other leading
                    // "P" loses one character, and other lines are kept; e.g.
                    // "P<ABCSURNAME<<GIVEN<NAMES" becomes "<ABCSURNAME<<GIVEN<NAMES".
                    if (strLine.contains("<") && !isAddedToSurName && !isAddedToFirstName) {
                        var startLetters = strLine.substring(0, 2)
                        val strLineFirstTwoLetters = if (startLetters == "PK") {
                            strLine.removeRange(0, 2)
                        } else {
                            startLetters.substring(0, 2).let {
                                if (it == "P<") {
                                    strLine.removeRange(0, 1)
                                } else {
                                    if (startLetters.first().toString() == "P") {
                                        strLine.removeRange(0, 1)
                                    } else {
                                        strLine
                                    }
                                }
                            }
                        }

                        // split scanned text words per space
                        val words = strLineFirstTwoLetters.split("<")
                        // Words up to the first empty piece (from "<<") form the surname, the
                        // following words up to the next empty piece the given names. Trace:
                        // "<ABCSURNAME<<GIVEN<NAMES" splits to "", "ABCSURNAME", "", "GIVEN",
                        // "NAMES", giving lastName "ABCSURNAME " and name "GIVEN NAMES ".
                        for ((i, word) in words.withIndex()) {
                            if (!TextUtils.isEmpty(word)) {
                                if (!isAddedToSurName) {
                                    lastName += "$word "
                                    if (i >= words.size || i + 1 == words.size)
                                        isAddedToSurName = true
                                    else
                                        isAddedToSurName = TextUtils.isEmpty(words[i + 1])
                                } else {
                                    if (!isAddedToFirstName) {
                                        name += "$word "
                                        if (i >= words.size || i + 1 == words.size)
                                            isAddedToFirstName = true
                                        else
                                            isAddedToFirstName = TextUtils.isEmpty(words[i + 1])
                                    }
                                }
                            }
                        }
                    } else {
                        // Fixed positions: characters 0–8 hold the document number (filler "<"
                        // trimmed), 13–18 the birth date and 21–26 the expiry, both parsed by
                        // bdayAndExpiryDateFormatter. A line too short for these substrings throws
                        // to the outer catch, which also skips the name fill below.
                        if (strLine.contains("<")) {
                            // Get Passport Number
                            val passPort = strLine.substring(0, 9)
                            passPort.trim { it == '<' }.let { text ->
                                val passportDigits = text.toString()
                                if (!TextUtils.isEmpty(passportDigits)) {
                                    // Opens the passport section before filling its number.
                                    findViewById<RelativeLayout>(R.id.relAddPassport).callOnClick()
                                    findViewById<EditText>(R.id.txtPassportNumber).setText(passportDigits.toUpperCase(Locale.ENGLISH))
                                }
                            }

                            // Get BDAY

                            val bdaySixDigits = strLine.substring(13, 19)
                            if(ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                            Logging.wtf(TAG, "BDAY: $bdaySixDigits")
                            if (!TextUtils.isEmpty(bdaySixDigits)) {
                                try {
                                    // A birth date at or after now is refused: the field is
                                    // cleared, dateBday set to null and calendarBirthday reset.
                                    // Otherwise dateBday is set and the Hijri label computed, with
                                    // MONTH + 1 because Joda months are one-based.
                                    val bday: Date? = SystemLib.bdayAndExpiryDateFormatter.parse(bdaySixDigits)
                                    bday?.let { _bday ->
                                        if (!TextUtils.isEmpty(SystemLib.simpleDateFormatter.format(_bday))) {
                                            calendarBirthday.timeInMillis = _bday.time
                                            val calendarNow = Calendar.getInstance()
                                            findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
                                            findViewById<TextInputLayout>(R.id.tlDob).error = null

                                            if (calendarBirthday.time.after(calendarNow.time) || calendarBirthday.time == calendarNow.time) {
                                                findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = true
                                                findViewById<TextInputLayout>(R.id.tlDob).error = getString(R.string.invalid_date_of_birth)

                                                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger), getString(R.string.invalid_date_of_birth), Snackbar.LENGTH_SHORT)

                                                dateBday = null
                                                calendarBirthday = Calendar.getInstance()
                                                findViewById<EditText>(R.id.txtDob).setText("")
                                                return@let
                                            }

                                            dateBday = calendarBirthday.time

                                            findViewById<EditText>(R.id.txtDob).setText(SystemLib.simpleDateFormatter2.format(calendarBirthday.time))

                                            val iHijriDob = DateTime(calendarBirthday.get(Calendar.YEAR), calendarBirthday.get(Calendar.MONTH) + 1,
                                                    calendarBirthday.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0).withChronology(IslamicChronology.getInstance())
                                            findViewById<TextView>(R.id.tvwHijriDob).text = "Hijri: ${iHijriDob.dayOfMonth}/${iHijriDob.monthOfYear}/${iHijriDob.year}"
                                        }

                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            //Get Expiry date

                            val strDateofExpiry = strLine.substring(21, 27)
                            if(ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                            Logging.wtf(TAG, "Date of Expiry: $strDateofExpiry")
                            if (!TextUtils.isEmpty(strDateofExpiry)) {

                                // A past expiry is flagged but still stored in dateExpiryPassport
                                // and shown, so validatePassport later reports it as expired.
                                SystemLib.bdayAndExpiryDateFormatter.parse(strDateofExpiry)?.let { _dateExpiryPassport ->
                                    val _calendarExpiryPassport: Calendar = Calendar.getInstance()
                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = false
                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null
                                    calendarExpiryPassport.timeInMillis = _dateExpiryPassport.time
                                    if (calendarExpiryPassport.time.before(_calendarExpiryPassport.time)) {
                                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger), getString(R.string.invalid_passport_date_expiry), Snackbar.LENGTH_SHORT)
                                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
                                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = getString(R.string.invalid_passport_date_expiry)
                                    }
                                    dateExpiryPassport = calendarExpiryPassport.time
                                    findViewById<EditText>(R.id.txtPassportExpiryDate).setText(SystemLib.simpleDateFormatter2.format(dateExpiryPassport ?: Date()))
                                }
                            }
                        }
                    }
                }
            }
            Logging.wtf(TAG, "Scanned name: $name $lastName")

            var alpha3Code = ""

            if (!TextUtils.isEmpty(lastName)) {
                // substring(3) drops the three-letter code in front of the surname, e.g.
                // "ABCSURNAME " becomes "SURNAME ".
                findViewById<EditText>(R.id.txtLastName).setText(SystemLib.toTitleCase(lastName.substring(3)))
            }
            if (!TextUtils.isEmpty(name)) {
                findViewById<EditText>(R.id.txtFirstName).setText(SystemLib.toTitleCase(name))
            }
            if (!TextUtils.isEmpty(lastName)) {
                alpha3Code = lastName.substring(0, 3)
                if (!TextUtils.isEmpty(alpha3Code)) {

                    // Only the first passportCodeList entry with the matching alpha3_code is used;
                    // its lowercase alpha2_code keys both lhmCountryIssuing and lhmNationalities,
                    // and a code missing there sets the selection to null.
                    if (passportCodeList.size > 0) {
                        var filteredList = arrayListOf<PassportCode>()
                        for (code in passportCodeList) {
                            if (TextUtils.equals(code.alpha3_code, alpha3Code)) {
                                filteredList.add(code)
                            }
                        }
                        if (filteredList.isNotEmpty()) {
                            selectedCountryPassport = lhmCountryIssuing[filteredList.first().alpha2_code.toLowerCase(Locale.ENGLISH)]

                            // The passport section is opened only if it is not open yet.
                            if(!hasPassport)
                            findViewById<RelativeLayout>(R.id.relAddPassport).callOnClick()
                            setSelectedPassportIssuingCountry(selectedCountryPassport)




                            selectedNationality = lhmNationalities[filteredList.first().alpha2_code.toLowerCase(Locale.ENGLISH)]
                            setSelectedNationality(selectedNationality)

                        }
                        Logging.wtf(TAG, "ALPHA 3 Code: $alpha3Code")
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Logging.e(TAG, e.message, e)
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger), getString(R.string.failed_to_scan_passport), Snackbar.LENGTH_SHORT)
        }
    }

    override fun onBackPressed() {
        // In update mode back first shows a confirmation: the positive button finishes the
        // activity and the negative one keeps it open. In add mode back closes at once.
        if (isUpdateMode) {
            SystemLib.displayQuestionMessage(this as Context, "",
                    getString(R.string.do_you_want_save_changes), getString(R.string.yes),
                    getString(R.string.no),
                    { view -> finish() },
                    { view -> })
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Checks the opened passport section: a number, an expiry that is set and not past, and an
     * issuing country both chosen and shown. In update mode it also appends failing
     * server-required keys to strPassportErrors. On any failure the form scrolls down and the
     * section is forced open.
     */
    private fun validatePassport(): Boolean {
        var valid = true

        //Reset errors.
        tlCountryPassport.isErrorEnabled = false
        // These views come from the kotlinx synthetic import of the layout; they are the same
        // views found by id elsewhere.
        tlPassportNumber.isErrorEnabled = false
        tlPassportExpiryDate.isErrorEnabled = false


        tlCountryPassport.error = null
        tlPassportNumber.error = null
        tlPassportExpiryDate.error = null


        val passport_number = txtPassportNumber.text.toString()


        if (passport_number.trim { it <= ' ' } == "") {
            tlPassportNumber!!.isErrorEnabled = true
            tlPassportNumber!!.error = getString(R.string.passport_required)
            txtPassportNumber!!.requestFocus()
            valid = false
        }

        if(dateExpiryPassport == null){
            tlPassportExpiryDate.isErrorEnabled = true
            tlPassportExpiryDate.error = getString(R.string.passport_expiry_date_required)
            txtPassportExpiryDate!!.requestFocus()
            valid = false
        }

        if (txtCountryPassport.text.toString() == "" ||
            selectedCountryPassport == null) {
            tlCountryPassport.isErrorEnabled = true
            tlCountryPassport.error = getString(R.string.passport_issuing_is_required)
            valid = false
        }

        if(dateExpiryPassport != null){
            // Date equality is to the millisecond, so the second test only matters for an expiry
            // at exactly this instant.
            if(dateExpiryPassport!!.before(Date()) || (dateExpiryPassport!! == Date())){
                tlPassportExpiryDate.isErrorEnabled = true
                tlPassportExpiryDate.error = getString(R.string.passport_is_expired)
                tvwPassportExpiringSoon.hide()
                txtPassportExpiryDate!!.requestFocus()
                valid = false
            }
        }


        // Server-required keys only mark fields and append to strPassportErrors; they leave valid
        // unchanged. passport_expiration is re-flagged only when a date exists and is past.
        val isAny = passenger?.required?.isNotEmpty() == true
        if(isUpdateMode && isAny){
            passenger?.let { p ->
                val requiredIsNotEmpty = p.required != null && p.required?.isNotEmpty() == true
                if (requiredIsNotEmpty) {
                    for (scs in p.required!!) {
                        val cse = scs.lowercase(Locale.getDefault())
                        when (cse) {
                            "passport_number" -> {
                                val passport_no = txtPassportNumber.text.toString()
                                if (passport_no.trim { it <= ' ' } == "") {

                                    tlPassportNumber!!.isErrorEnabled = true
                                    tlPassportNumber!!.error =
                                        getString(R.string.passport_no_required)

                                    strPassportErrors += "passport_number,"

                                }
                            }
                            "passport_expiration" -> {

                                if (dateExpiryPassport != null) {
                                    if (dateExpiryPassport!!.before(Date())) {
                                        tlPassportExpiryDate.isErrorEnabled = true
                                        tlPassportExpiryDate.error =
                                            getString(R.string.passport_is_expired)
                                        tvwPassportExpiringSoon.hide()
                                        strPassportErrors += "passport_expiration,"
                                    }
                                }
                            }
                            "passport_issuing_country" -> {
                                if (txtCountryPassport.text.toString() == "" ||
                                    selectedCountryPassport == null
                                ) {
                                    tlCountryPassport.isErrorEnabled = true
                                    tlCountryPassport.error =
                                        getString(R.string.passport_issuing_is_required)
                                    strPassportErrors += "passport_issuing_country,"
                                }
                            }
                        }
                    }
                }
            }

        }

        if (!valid) {
            scrollPassenger.fullScroll(View.FOCUS_DOWN)
            relAddPassport.visibility = View.GONE
            relPassport.visibility = View.VISIBLE
        }

        return valid
    }

    /**
     * Shows a stored passport when passenger has a non-empty number: opens the section, sets
     * hasPassport in update mode, fills expiry, issuing country (through lhmCountryIssuing) and
     * number, and clears the errors.
     */
    private fun setPassportDetails() {
        if (passenger?.passport_number != null &&
            !TextUtils.isEmpty(passenger?.passport_number)) {

            if(isUpdateMode) {
                hasPassport = true
            }

            relAddPassport.visibility = View.GONE
            relPassport.visibility = View.VISIBLE

            val expDate = passenger?.passport_expiration
            val dateParts: Array<String>? =
                expDate?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

            // For "2030-05-17" the parts give day 2030, month 5 and year 17, and set(2030, 4, 17)
            // takes them as year, month index and day, so the calendar becomes 17 May 2030.
            val day = dateParts?.firstOrNull()?.toIntOrNull() ?: 0
            val month = dateParts?.getOrNull(1)?.toIntOrNull() ?: 0
            val year = dateParts?.getOrNull(2)?.toIntOrNull() ?: 0

            // Any zero part, as in "0000-00-00", leaves dateExpiryPassport unset.
            if(day != 0 && month != 0 && year != 0){
                calendarExpiryPassport.set(day, month - 1, year)
                dateExpiryPassport = calendarExpiryPassport.time
                txtPassportExpiryDate!!.setText(SystemLib.simpleDateFormatter2.format(dateExpiryPassport ?: Date()))
            }

            tlPassportExpiryDate!!.isErrorEnabled = false
            tlPassportNumber!!.isErrorEnabled = false
            tlCountryPassport!!.isErrorEnabled = false

            tlPassportExpiryDate!!.error = null
            tlPassportNumber!!.error = null
            tlCountryPassport!!.error = null


            if (passenger?.passport_issuing_country != null &&
                passenger?.passport_number != null &&
                passenger?.passport_issuing_country != ""
            ) {
                selectedCountryPassport = lhmCountryIssuing.get(passenger?.passport_issuing_country?.lowercase(Locale.ENGLISH))

                if (selectedCountryPassport != null) {
                    txtCountryPassport.setText(selectedCountryPassport?.country)
                }
            }

            if (passenger?.passport_number != null &&
                passenger?.passport_number != ""
            ) {
                txtPassportNumber!!.setText(passenger?.passport_number)
            }

            //Set errors.

            val isAny = passenger?.required?.isNotEmpty() == true

            // Turns the comma-terminated keys into field errors: the trailing comma is cut, then
            // each known key flags its field, e.g. "passport_number,passport_expiration," flags
            // number and expiry. A stored expiry of "0000-00-00" is flagged as missing as well.
            if(isAny && strPassportErrors != ""){
                var hasError = false
                strPassportErrors = strPassportErrors.substring(0, strPassportErrors.length - 1)
                val strErrors = strPassportErrors.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (str in strErrors){

                    when (str) {
                        "passport_expiration" -> {
                            hasError = true
                            //Passport
                            tlPassportExpiryDate!!.isErrorEnabled = true
                            tlPassportExpiryDate!!.error = getString(R.string.passport_is_expired)
                            tvwPassportExpiringSoon.hide()
                            txtPassportExpiryDate!!.requestFocus()
                        }
                        "passport_number" -> {
                            //Passport No
                            hasError = true
                            tlPassportNumber!!.isErrorEnabled = true
                            tlPassportNumber!!.error = getString(R.string.passport_no_required)
                            txtPassportNumber!!.requestFocus()
                        }
                        "passport_issuing_country" -> {
                            //Passport Issuing Country
                            hasError = true
                            tlCountryPassport!!.isErrorEnabled = true
                            tlCountryPassport!!.error = getString(R.string.passport_issuing_is_required)
                            txtCountryPassport!!.requestFocus()
                        }
                    }

                }

                if(passenger?.passport_expiration == "0000-00-00") {
                    hasError = true
                    tlPassportExpiryDate.isErrorEnabled = true
                    tlPassportExpiryDate.error = getString(R.string.passport_expiry_date_required)
                    tlPassportExpiryDate.requestFocus()
                }

                if (hasError) {
                    scrollPassenger.fullScroll(View.FOCUS_DOWN)
                }
            }

        }

    }

    /**
     * Mirrors setPassportDetails for the ID: shows the section when a number is stored, parses
     * id_expiration as year-month-day, looks up the issuing country and fills the number. Inside
     * that same check, a "0000-00-00" expiry is flagged as required and the form scrolls down.
     */
    private fun setIdentificationDetails() {
        val passenger = this.passenger
        if (passenger?.id_number != null && !TextUtils.isEmpty(passenger?.id_number)) {
        findViewById<RelativeLayout>(R.id.relAddIdentification).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relIdentification).visibility = View.VISIBLE
        if (isUpdateMode) {
            hasIdentification = true
        }
        val passenger2 = this.passenger
        val strDate = passenger2?.id_expiration
        var year = 0
        var intMonth = 0
        var day = 0
        // E.g. "2031-02-28" sets the calendar to 28 February 2031 (month index 1); a missing or
        // non-numeric part becomes 0 and the date is left unset.
        if (strDate != null && strDate.isNotEmpty()) {
            val expiryDateParts = strDate.split("-", limit = 0).toTypedArray()
            year = expiryDateParts[0].toIntOrNull() ?: 0
            intMonth = expiryDateParts.getOrNull(1)?.toIntOrNull() ?: 0
            day = expiryDateParts.getOrNull(2)?.toIntOrNull() ?: 0
        }
        if (year != 0 && intMonth != 0 && day != 0) {
            calendarExpiryIdentification.set(year, intMonth - 1, day)
            dateExpiryIdentification = calendarExpiryIdentification.time
            val txtIdExpiry = findViewById<View>(R.id.txtIdExpiryDate) as EditText
            txtIdExpiry.setText(SystemLib.simpleDateFormatter2.format(dateExpiryIdentification ?: Date()))
        }
        if (passenger?.id_issuing_country != null && passenger?.id_number != null) {
            if (passenger.id_issuing_country != "") {
                selectedCountryIssuingID = lhmCountryIssuing.get(passenger.id_issuing_country?.lowercase(
                    Locale.ENGLISH
                ))
                if (selectedCountryIssuingID != null) {
                    val txtCountry = findViewById<View>(R.id.txtIdCountryIssuing) as EditText
                    txtCountry.setText(selectedCountryIssuingID?.country)
                }
            }
        }
        if (passenger?.id_number != null && passenger?.id_number != "") {
            val txtIDNo = findViewById<View>(R.id.txtIdNumber) as EditText
            txtIDNo.setText(passenger.id_number)
        }
        if (strDate == "0000-00-00") {
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate)
                .error = getString(R.string.id_expiry_date_required)
            findViewById<Button>(R.id.btnSavePassenger).requestFocus()
            val scroll = findViewById<View>(R.id.scrollPassenger) as ScrollView
            scroll.fullScroll(View.FOCUS_DOWN)
        }
    }
    }

    /**
     * Checks the opened ID section: a number, and for Saudi nationals one of ten characters
     * starting with '1', for GCC nationals one starting with '2'; an expiry shown and not past; an
     * issuing country chosen and shown. Each failure clears valid and focuses the field, then the
     * form scrolls down with the section open.
     */
    private fun validateIdentification(): Boolean {
        var valid = true
        findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCountryIdentification).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlIdNumber).error = null
        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = null
        findViewById<TextInputLayout>(R.id.tlCountryIdentification).error = null


        /*
        id number validation
         */
        val etIDNo = findViewById<View>(R.id.txtIdNumber) as EditText
        val strNo = etIDNo.text.toString()
        val strIdNumber = strNo.trim { it <= ' ' }
        // An else-if chain, so only one number error shows at a time.
        if (strIdNumber == "") {
            // show error
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber)
                .error = getString(R.string.id_no_required)
            etIDNo.requestFocus()
            valid = false
        } else if (isSaudiArabinCitizen() && isInvalidNationalID(strIdNumber)) {
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber)
                .error = getString(R.string.invalid_national_id_or_iqama)
            etIDNo.requestFocus()
            valid = false
        } else if (isGccCitizen() && isInvalidIqama(strIdNumber)) {
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber)
                .error = getString(R.string.invalid_national_id_or_iqama)
            etIDNo.requestFocus()
            valid = false
        }

        //id expiry date
        val etIDExpiryDate = findViewById<View>(R.id.txtIdExpiryDate) as EditText
        val strExpiryDate = etIDExpiryDate.text.toString()
        if (strExpiryDate.isEmpty()) {
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate)
                .error = getString(R.string.id_expiry_date_required)
            etIDExpiryDate.requestFocus()
            valid = false
        }
        if (dateExpiryIdentification != null) {
            if ((dateExpiryIdentification)?.before(Date()) == true) {
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate)
                    .error = getString(R.string.id_is_expired)
                val tvwIdExpiringSoon = findViewById<View>(R.id.tvwIdExpiringSoon) as TextView
                tvwIdExpiringSoon.hide()
                etIDExpiryDate.requestFocus()
                valid = false
            }
        }

        // id country of issuing
        if (selectedCountryIssuingID == null
            || findViewById<EditText>(R.id.txtIdCountryIssuing).text.toString().isEmpty()
        ) {
            findViewById<TextInputLayout>(R.id.tlCountryIdentification).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlCountryIdentification)
                .error = getString(R.string.country_issuing_is_required)
            valid = false
        }
        // In update mode each "id_expiration" entry flags the expiry field and appends to
        // strIdErrors without changing valid; a non-empty required list also forces the section
        // open.
        if (isUpdateMode) {
            val requiredFields = passenger?.required
            if (requiredFields != null && requiredFields.isNotEmpty()) {
                for (field in passenger?.required!!) {
                    val searchField = field.lowercase(Locale.getDefault())
                    if (searchField == "id_expiration") {
                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlIdExpiryDate)
                            .error = getString(R.string.id_expiry_date_required)
                        strIdErrors += "id_expiration,"
                    }
                }
                findViewById<RelativeLayout>(R.id.relAddIdentification).visibility =
                    View.GONE
                findViewById<RelativeLayout>(R.id.relIdentification).visibility =
                    View.VISIBLE
            }
        }
        if (!valid) {
            (findViewById<View>(R.id.scrollPassenger) as ScrollView).fullScroll(View.FOCUS_DOWN)
            findViewById<RelativeLayout>(R.id.relIdentification).visibility = View.VISIBLE
        }
        return valid
    }

    /**
     * Only length and first character are checked: "1234567890" passes, while "2234567890" or a
     * nine-character value fails.
     */
    private fun isInvalidNationalID(nationalID: String): Boolean {
        return nationalID.length != 10 || nationalID.first() != '1'
    }

    /**
     * Same shape as the national ID check but with a leading '2', e.g. "2234567890" passes.
     */
    private fun isInvalidIqama(iqama: String): Boolean {
        return iqama.length != 10 || iqama.first() != '2'
    }

    /**
     * Compares with lowercase "sa"; the lookup maps store their codes in lowercase.
     */
    private fun isSaudiArabinCitizen(): Boolean {
        return selectedNationality?.countryCode == "sa"
    }

    private fun isGccCitizen(): Boolean {
        // "sa" is not in this set; isSaudiArabinCitizen covers it separately, and a null
        // nationality is in neither.
        val gccCountries = setOf("ae", "qa", "bh", "kw", "om")
        return gccCountries.contains(selectedNationality?.countryCode)
    }

    /**
     * Bottom-sheet year, month and day wheels for the birth date, opened on calendarDefault
     * between minDate's year and maxDate's year. triggerDisplayDobPicker passes now as maxDate and
     * now minus 100 years as minDate, so in 2024 the year wheel spans 1924–2024.
     */
    private fun displayDobDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {
        val dateOfBirthBottomDialog = BottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        dateOfBirthBottomDialog.setContentView(sheetView)
        val currentDate = Calendar.getInstance(Locale.US)
        val month = calendarDefault[Calendar.MONTH]
        val monthMax: Int = maxDate[Calendar.MONTH] + 1
        val currentLang = FlyAkeedApp.getInstance()!!.defaultLang
        // Locale.setDefault changes the process-wide default locale, not only this dialog's.
        if (currentLang == "ar") {
            Locale.setDefault(Locale("en"))
        }
        val datePicker = sheetView.findViewById<View>(R.id.picker_year) as NumberPicker
        val monthPicker = sheetView.findViewById<View>(R.id.picker_month) as NumberPicker
        val dayPicker = sheetView.findViewById<View>(R.id.picker_day) as NumberPicker
        val btnSetDate = sheetView.findViewById<View>(R.id.btnSetDate) as Button
        val btnCancel = sheetView.findViewById<View>(R.id.btnCancel) as Button
        val btnHijri = sheetView.findViewById<View>(R.id.btnHijri) as Button
        datePicker.descendantFocusability = 393216
        monthPicker.descendantFocusability = 393216
        dayPicker.descendantFocusability = 393216
        datePicker.wrapSelectorWheel = true
        monthPicker.wrapSelectorWheel = true
        dayPicker.wrapSelectorWheel = true

        // set year picker values
        datePicker.minValue = minDate[Calendar.YEAR]
        datePicker.maxValue = maxDate[Calendar.YEAR]
        datePicker.value = calendarDefault[Calendar.YEAR]

        // set month picker values
        monthPicker.minValue = 1
        // The first bounds assume the current year and month: months up to the current one, days
        // up to today's date; the block below widens them when the default date lies elsewhere.
        monthPicker.maxValue = monthMax

        // set day picker values
        dayPicker.minValue = 1
        dayPicker.maxValue = maxDate[Calendar.DAY_OF_MONTH]
        dayPicker.value = calendarDefault[Calendar.DAY_OF_MONTH]

        // selected Dob (set by user previously)
        val yearDefault = calendarDefault[Calendar.YEAR]
        val monthDefault = calendarDefault[Calendar.MONTH]
        val dayDefault = calendarDefault[Calendar.DAY_OF_MONTH]
        // With a default outside the current month, days follow that month's real length (e.g.
        // February 2000 gives 29) and months open up to 12 unless the year is the current one.
        if (yearDefault != currentDate[Calendar.YEAR] || monthDefault != currentDate[Calendar.MONTH]) {
            val calendars = GregorianCalendar(yearDefault, monthDefault, dayDefault)
            val minDays = calendars.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDays = calendars.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (yearDefault == currentDate[Calendar.YEAR] && monthDefault == currentDate[Calendar.MONTH] + 1) {
                dayPicker.maxValue = currentDate[Calendar.DAY_OF_MONTH]
            } else dayPicker.maxValue = maxDays
            dayPicker.minValue = minDays
            if (yearDefault == currentDate[Calendar.YEAR]) {
                monthPicker.maxValue = maxDate[Calendar.MONTH] + 1
            } else monthPicker.maxValue = 12
            dayPicker.value = dayDefault
        }
        // The month wheel is one-based, so the zero-based MONTH gets one added.
        monthPicker.value = month + 1

        // Fill number of days
        monthPicker.setOnValueChangedListener { numberPicker, i, i2 ->
            val year1 = datePicker.value
            val month1 = monthPicker.value
            // Day range follows the chosen month's length, capped at today's date in the current
            // month; e.g. April gives 1–30.
            val calendar = GregorianCalendar(year1, month1 - 1, 1)
            val minDays = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (year1 == currentDate[Calendar.YEAR] && month1 == currentDate[Calendar.MONTH] + 1){
                dayPicker.maxValue = currentDate[Calendar.DAY_OF_MONTH]
            }else dayPicker.maxValue = maxDays
            dayPicker.minValue = minDays
        }
        // Year changes recompute the day and month limits through updateDobPickerBounds.
        datePicker.setOnValueChangedListener { given0, given1, given2 -> updateDobPickerBounds(datePicker, monthPicker, currentDate, dayPicker, maxDate, given0, given1, given2) }

        // Dialog Cancel button
        btnCancel.setOnClickListener { dateOfBirthBottomDialog.dismiss() }

        // Hijri button
        btnHijri.setOnClickListener {
            // Switches to the Hijri picker by triggering the listener of btnHijriDob on the form.
            dateOfBirthBottomDialog.dismiss()
            findViewById<Button>(R.id.btnHijriDob).callOnClick()
        }

        // Set date click listener
        btnSetDate.setOnClickListener { v -> applyDobSelection(datePicker, monthPicker, dayPicker, this, dateOfBirthBottomDialog, v) }
        dateOfBirthBottomDialog.show()
    }

    /**
     * Expiry wheels from today to 30 years ahead. pickerDayOfMonth is bound to the month wheel and
     * pickerMonth to the day wheel, and applyPassportExpiryDate receives them in that order.
     * Minimum day and month keep the current year and month from going before today.
     */
    private fun displayPassportExpiryDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {
        val passportExpiryPickerDialog = BottomSheetDialog(this)
        val inflater: LayoutInflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        passportExpiryPickerDialog.setContentView(dialogView)
        val calendarNow: Calendar = Calendar.getInstance(Locale.US)
        val fAkApplication = FlyAkeedApp.getInstance()!!

        if ((fAkApplication.getDefaultLang() == "ar")) {
            Locale.setDefault(Locale("en"))
        }

        val pickerDayOfMonth = dialogView.findViewById<NumberPicker>(R.id.picker_month)
        val pickerMonth = dialogView.findViewById<NumberPicker>(R.id.picker_day)
        val pickerYear = dialogView.findViewById<NumberPicker>(R.id.picker_year)
        val btnSetDate = dialogView.findViewById<Button>(R.id.btnSetDate)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnHijri = dialogView.findViewById<Button>(R.id.btnHijri)
        pickerYear.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerDayOfMonth.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerMonth.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerYear.wrapSelectorWheel = true
        pickerDayOfMonth.wrapSelectorWheel = true
        pickerMonth.wrapSelectorWheel = true
        pickerYear.minValue = minDate.get(Calendar.YEAR)
        pickerYear.maxValue = maxDate.get(Calendar.YEAR)
        pickerYear.value = calendarDefault.get(Calendar.YEAR)
        // getActualMaximum(MONTH) is 11 in the Gregorian calendar, so the month wheel tops out at
        // 12.
        pickerDayOfMonth.maxValue = calendarNow.getActualMaximum(Calendar.MONTH) + 1
        pickerDayOfMonth.minValue = minDate.get(Calendar.MONTH) + 1
        pickerDayOfMonth.value = calendarDefault.get(Calendar.MONTH) + 1
        // A fresh default calendar is today, so the day wheel starts at today's date.
        pickerMonth.minValue = calendarDefault.get(Calendar.DAY_OF_MONTH)
        pickerMonth.maxValue = calendarDefault.getActualMaximum(Calendar.DAY_OF_MONTH)
        pickerMonth.value = calendarDefault.get(Calendar.DAY_OF_MONTH)
        // For a default outside the current month: within the current year at or before this
        // month, days start at today; otherwise from the month's first day with the stored day
        // selected. Months start at the current month only within the current year.
        if ((calendarDefault.get(Calendar.YEAR) != calendarNow.get(Calendar.YEAR))
            || (calendarDefault.get(Calendar.MONTH) != calendarNow.get(Calendar.MONTH))) {
            val eYear = calendarDefault.get(Calendar.YEAR)
            val eMonth = calendarDefault.get(Calendar.MONTH) + 1
            val eDay = calendarDefault.get(Calendar.DAY_OF_MONTH)
            val calendar = GregorianCalendar(eYear, eMonth - 1, eDay)
            val minDate = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth <= currentMonth) -> {
                    pickerMonth.minValue = currentDay
                    pickerMonth.value = currentDay
                }
                else -> {
                    pickerMonth.minValue = minDate
                    pickerMonth.value = eDay
                }
            }

            when {
                (eYear == currentYear) -> pickerDayOfMonth.minValue = currentMonth
                else -> {
                    pickerDayOfMonth.minValue = 1
                }
            }
            pickerDayOfMonth.value = eMonth
        }
        // Recomputes the day range for the chosen month, starting at today only for the current
        // year and month; e.g. February 2028 gives days 1–29.
        pickerDayOfMonth.setOnValueChangedListener { _, _, _ ->
            val eYear = pickerYear.value
            val eMonth = pickerDayOfMonth.value
            val calendar = GregorianCalendar(eYear, eMonth - 1, 1)
            val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val minDate = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth == currentMonth) -> pickerMonth.minValue =
                    currentDay
                else -> {
                    pickerMonth.minValue = minDate
                }
            }
            pickerMonth.maxValue = maxDate
        }
        // Year changes redo the day range and also move the month minimum: the current month
        // within the current year, otherwise 1.
        pickerYear.setOnValueChangedListener { _, _, _ ->
            val eYear = pickerYear.value
            val eMonth = pickerDayOfMonth.value
            val calendar = GregorianCalendar(eYear, eMonth - 1, 1)
            val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val minDate = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth == currentMonth) -> pickerMonth.minValue =
                    currentDay
                else -> {
                    pickerMonth.minValue = minDate
                }
            }
            when {
                (eYear == currentYear) -> pickerDayOfMonth.minValue = currentMonth
                else -> {
                    pickerDayOfMonth.minValue = 1
                }
            }
            pickerMonth.maxValue = maxDate
        }
        btnCancel.setOnClickListener {
            passportExpiryPickerDialog.dismiss()
        }
        // Switches to the Hijri picker by triggering btnPassportExpiryHijri.
        btnHijri.setOnClickListener {
            passportExpiryPickerDialog.dismiss()
            findViewById<Button>(R.id.btnPassportExpiryHijri).callOnClick()
        }
        // Accepts the wheels' date if it is not in the past.
        btnSetDate.setOnClickListener {
            applyPassportExpiryDate(pickerYear, pickerDayOfMonth, pickerMonth, this, passportExpiryPickerDialog, it)
        }
        passportExpiryPickerDialog.show()
    }

    /**
     * Same wheels and bounds as the passport expiry picker, writing through applyIdExpiryDate into
     * the ID fields.
     */
    private fun displayIdExpiryDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {
        val dlgIdExpiryDate = BottomSheetDialog(this)
        val inflater: LayoutInflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        dlgIdExpiryDate.setContentView(dialogView)
        val calendarNow: Calendar = Calendar.getInstance(Locale.US)
        val fAkApplication = FlyAkeedApp.getInstance()!!

        if ((fAkApplication.getDefaultLang() == "ar")) {
            Locale.setDefault(Locale("en"))
        }

        val pickerDayOfMonth = dialogView.findViewById<NumberPicker>(R.id.picker_month)
        val pickerMonth = dialogView.findViewById<NumberPicker>(R.id.picker_day)
        val pickerYear = dialogView.findViewById<NumberPicker>(R.id.picker_year)
        val btnSetDate = dialogView.findViewById<Button>(R.id.btnSetDate)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnHijri = dialogView.findViewById<Button>(R.id.btnHijri)
        pickerYear.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerDayOfMonth.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerMonth.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerYear.wrapSelectorWheel = true
        pickerDayOfMonth.wrapSelectorWheel = true
        pickerMonth.wrapSelectorWheel = true
        pickerYear.minValue = minDate.get(Calendar.YEAR)
        pickerYear.maxValue = maxDate.get(Calendar.YEAR)
        pickerYear.value = calendarDefault.get(Calendar.YEAR)
        // As in the passport picker, months top out at 12 and start at the current month.
        pickerDayOfMonth.maxValue = calendarNow.getActualMaximum(Calendar.MONTH) + 1
        pickerDayOfMonth.minValue = minDate.get(Calendar.MONTH) + 1
        pickerDayOfMonth.value = calendarDefault.get(Calendar.MONTH) + 1
        pickerMonth.minValue = calendarDefault.get(Calendar.DAY_OF_MONTH)
        pickerMonth.maxValue = calendarDefault.getActualMaximum(Calendar.DAY_OF_MONTH)
        pickerMonth.value = calendarDefault.get(Calendar.DAY_OF_MONTH)
        // Same widening rule as the passport picker for a default outside the current month.
        if ((calendarDefault.get(Calendar.YEAR) != calendarNow.get(Calendar.YEAR))
            || (calendarDefault.get(Calendar.MONTH) != calendarNow.get(Calendar.MONTH))) {
            val eYear = calendarDefault.get(Calendar.YEAR)
            val eMonth = calendarDefault.get(Calendar.MONTH) + 1
            val eDay = calendarDefault.get(Calendar.DAY_OF_MONTH)
            val calendar = GregorianCalendar(eYear, eMonth - 1, eDay)
            val minDateFM = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth <= currentMonth) -> {
                    pickerMonth.minValue = currentDay
                    pickerMonth.value = currentDay
                }
                else -> {
                    pickerMonth.minValue = minDateFM
                    pickerMonth.value = eDay
                }
            }

            when {
                (eYear == currentYear) -> pickerDayOfMonth.minValue = currentMonth
                else -> {
                    pickerDayOfMonth.minValue = 1
                }
            }
            pickerDayOfMonth.value = eMonth
        }
        // Same month-change rule as the passport picker.
        pickerDayOfMonth.setOnValueChangedListener { _, _, _ ->
            val eYear = pickerYear.value
            val eMonth = pickerDayOfMonth.value
            val calendar = GregorianCalendar(eYear, eMonth - 1, 1)
            val maxDateFM = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val minDateFM = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth == currentMonth) -> pickerMonth.minValue =
                    currentDay
                else -> {
                    pickerMonth.minValue = minDateFM
                }
            }
            pickerMonth.maxValue = maxDateFM
        }
        // Same year-change rule as the passport picker.
        pickerYear.setOnValueChangedListener { _, _, _ ->
            val eYear = pickerYear.value
            val eMonth = pickerDayOfMonth.value
            val calendar = GregorianCalendar(eYear, eMonth - 1, 1)
            val maxDateFM = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val minDateFM = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val now = calendarNow
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            when {
                (eYear == currentYear) && (eMonth == currentMonth) -> pickerMonth.minValue =
                    currentDay
                else -> {
                    pickerMonth.minValue = minDateFM
                }
            }
            when {
                (eYear == currentYear) -> pickerDayOfMonth.minValue = currentMonth
                else -> {
                    pickerDayOfMonth.minValue = 1
                }
            }
            pickerMonth.maxValue = maxDateFM
        }
        btnCancel.setOnClickListener {
            dlgIdExpiryDate.dismiss()
        }
        btnHijri.setOnClickListener {
            dlgIdExpiryDate.dismiss()
            findViewById<Button>(R.id.btnIdExpiryHijri).callOnClick()
        }
        btnSetDate.setOnClickListener {
            applyIdExpiryDate(pickerYear, pickerDayOfMonth, pickerMonth, this, dlgIdExpiryDate, it)
        }

        dlgIdExpiryDate.show()
    }

    /**
     * This method will trigger a BottomSheetDialog to display a calendar for setting date with a range of 100 years
     * */
    private fun triggerDisplayDobPicker() {
        // Bounds come from the device clock; the picker opens only when automatic date and time is
        // on, otherwise the user is offered the system date settings.
        if (SystemLib.isTimeAutomatic(this)) {
            val calendarNow: Calendar = Calendar.getInstance(Locale.US)
            val calendarMax: Calendar = Calendar.getInstance(Locale.US)
            // calendarMax is now minus 100 years and goes in as the minDate argument; e.g. in 2024
            // the earliest year is 1924.
            calendarMax.set(
                Calendar.YEAR,
                calendarNow.get(Calendar.YEAR) - 100
            )
            displayDobDatePicker(calendarNow, calendarMax, calendarBirthday)
        } else {
            SystemLib.displayQuestionMessage(this, "", getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),getString(R.string.cancel),{ change_time_settings ->
                    val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                    startActivity(intent)
                },{})
        }
    }

    // endregion

    private fun triggerDisplayPassportExpiryDatePicker() {
        if (SystemLib.isTimeAutomatic(this)) {
            // Create minimum date
            val minDate = Calendar.getInstance()
            // Create maximum date
            val maxDate = Calendar.getInstance(Locale.US)
            maxDate[Calendar.YEAR] = minDate[Calendar.YEAR] + 30
            // A stored expiry already in the past is replaced by today, so the wheels open on
            // today.
            if (calendarExpiryPassport.before(minDate)) {
                calendarExpiryPassport = Calendar.getInstance()
            }
            displayPassportExpiryDatePicker(maxDate, minDate, calendarExpiryPassport)
        } else {
            SystemLib.displayQuestionMessage(this, "",
                    this.getString(R.string.auto_date_time_not_set),
                    this.getString(R.string.go_to_settings), this.getString(R.string.cancel),
                    View.OnClickListener { startActivity(Intent(Settings.ACTION_DATE_SETTINGS)) },
                    View.OnClickListener { })
        }
    }

    private fun triggerDisplayIdExpiryDatePicker() {
        if (SystemLib.isTimeAutomatic(this)) {
            // Create minimum date
            val minDate = Calendar.getInstance()
            // Create maximum date
            val maxDate = Calendar.getInstance(Locale.US)
            // Same 30-year window; a past stored ID expiry is kept, so the wheels open on it.
            maxDate[Calendar.YEAR] = minDate[Calendar.YEAR] + 30
            displayIdExpiryDatePicker(maxDate, minDate, calendarExpiryIdentification)
        } else {
            SystemLib.displayQuestionMessage(this, "",
                    this.getString(R.string.auto_date_time_not_set),
                    this.getString(R.string.go_to_settings), this.getString(R.string.cancel),
                    View.OnClickListener { startActivity(Intent(Settings.ACTION_DATE_SETTINGS)) },
                    View.OnClickListener { })
        }
    }

    /**
     * Both issuing-country searches use the same screen; only the request code tells their results
     * apart.
     */
    private fun navigateToCountrySearchIssuingActivity(requestCode: Int) {
        startActivityForResult(Intent(this, CountrySearchIssuingActivity::class.java), requestCode)
    }

    /**
     * Parses R.array.issuing_country entries of the form "code,name" into Country objects keyed by
     * lowercase code, with the flag drawable looked up by that code and left null when missing. A
     * later entry with the same code replaces the earlier one.
     */
    private fun loadIssuingCountries() {
        val strCountriesArray = resources.getStringArray(R.array.issuing_country)
        lhmCountryIssuing.clear()
        for (strCountry in strCountriesArray) {
            val country = strCountry.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            val countryIssuing = Country()
            countryIssuing.country = country[1]
            countryIssuing.countryCode = country[0].lowercase(Locale.ENGLISH)
            try {
                val drawableResourceId = this.resources.getIdentifier("@drawable/" + countryIssuing.countryCode, null, this.packageName)
                countryIssuing.drawableIcon = ContextCompat.getDrawable(this@NewPassengerActivity, drawableResourceId)
            } catch (e: Exception) {
                countryIssuing.drawableIcon = null
            }
            lhmCountryIssuing[countryIssuing.countryCode] = countryIssuing
        }
    }

    /**
     * Same format for R.array.nationalities; the name part is stored as both nationality and
     * country.
     */
    private fun loadNationalities() {
        val strNationalityArray = resources.getStringArray(R.array.nationalities)
        lhmNationalities.clear()
        for (strNationality in strNationalityArray) {
            val nationality = strNationality.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            val country = Country()
            country.nationality = nationality[1]
            country.country = nationality[1]
            country.countryCode = nationality[0].lowercase(Locale.ENGLISH)
            try {
                val drawableResourceId = this.resources.getIdentifier("@drawable/" + country.countryCode, null, this.packageName)
                country.drawableIcon = ContextCompat.getDrawable(this@NewPassengerActivity, drawableResourceId)
            } catch (e: Exception) {
                country.drawableIcon = null
            }
            lhmNationalities[country.countryCode] = country
        }
    }

    /**
     * Keeps the returned bar so hideLoadingView can remove it.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage,
                findViewById<RelativeLayout>(R.id.activity_new_passenger), this,
                findViewById<RelativeLayout>(R.id.activity_new_passenger))
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, findViewById<RelativeLayout>(R.id.activity_new_passenger))
    }

    /**
     * The gallery needs media permission: when checkMediaPermissionRequest returns false,
     * onRequestPermissionsResult opens the gallery once it is granted. The camera writes a
     * timestamped .png in the app image folder through the app's FileProvider authority, and the
     * URI is kept for CAMERA_REQUEST.
     */
    private fun goToImageSelection() {
        val adapter = object : ArrayAdapter<AlertDialogItem>(this@NewPassengerActivity,
                android.R.layout.select_dialog_item, android.R.id.text1, items) {}
        val builder = AlertDialog.Builder(this)
        val activity: Activity = this
        builder.setCancelable(true)
                .setTitle("")
                .setAdapter(adapter) { dialog, which ->
                    dialog.dismiss()
                    when (which) {
                        0 -> {
                            if (checkMediaPermissionRequest(activity, READ_PERMISSION_REQUEST)) {
                                goToGallery()
                            }
                        }
                        1 -> {
                            // The file name joins today's date and time strings, e.g. date
                            // "20240110" and time "153000" would give "20240110153000.png".
                            val strImageUrl = FlyAkeedApp.getInstance()!!.imageFolder.path + File.separator + SystemLib.getDateToday("") + SystemLib.getTimeToday("") + ".png"
                            mFileItemImage = File(strImageUrl)
                            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            mUriImage = FileProvider.getUriForFile(activity, "com.syribex.flyakeed.provider", mFileItemImage!!)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUriImage)
                            startActivityForResult(takePictureIntent, CAMERA_REQUEST)
                        }
                    }
                }.create().show()
    }

    /**
     * A failure to start the picker shows an error instead of crashing.
     */
    private fun goToGallery() {
        try {
            startActivityForResult(
                    Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    GALLERY_IMAGE_REQUEST)
        } catch (e: Exception) {
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger), this.resources.getString(R.string.image_selection_error_message), Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * With more than one company, lists only those with is_unlink "0" and confirms the chosen one;
     * otherwise confirms for the first company. The request goes out as action "unlink".
     */
    private fun displayPassengersCompaniesDialog() {
        if (passengerCompany.size > 1) {
            val passengerCompanies = ArrayList<Company>()
            for (company in passengerCompany) {
                if (company.is_unlink == "0") {
                    passengerCompanies.add(company)
                }
            }
            // ArrayAdapter shows each Company through its toString.
            val adapter = object : ArrayAdapter<Company>(this@NewPassengerActivity,
                    android.R.layout.select_dialog_item) {}
            adapter.addAll(passengerCompanies)
            val activity: Activity = this
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.request_unlink_for)).setCancelable(true).setAdapter(adapter) { dialog, which ->
                dialog.dismiss()
                val companySelected = passengerCompanies[which]
                SystemLib.displayQuestionMessage(activity,
                        getString(R.string.request_unlink),
                        getString(R.string.request_unlink_message),
                        getString(R.string.yes),
                        getString(R.string.no),
                        View.OnClickListener { unlinkPassengerRequest("unlink", companySelected) },
                        View.OnClickListener { })
            }.create().show()
        } else {
            SystemLib.displayQuestionMessage(this,
                    getString(R.string.request_unlink),
                    getString(R.string.request_unlink_message),
                    getString(R.string.yes),
                    getString(R.string.no),
                    View.OnClickListener { unlinkPassengerRequest("unlink", passengerCompany.first()) },
                    View.OnClickListener { })
        }
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first permission of READ_PERMISSION_REQUEST is looked at. Granted opens the
        // gallery; denied with no rationale to show, as after "don't ask again", opens the
        // settings dialog.
        if (requestCode == READ_PERMISSION_REQUEST && permissions.isNotEmpty() && grantResults.isNotEmpty() && (permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE || permissions[0] == Manifest.permission.READ_MEDIA_IMAGES)) {
            when {
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    goToGallery()
                }
                grantResults[0] == PackageManager.PERMISSION_DENIED -> {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        displayPermissionDeniedMessageDialog()
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The negative button leads to the app settings and the positive one only closes; the labels
     * are set here.
     */
    fun displayPermissionDeniedMessageDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_alert_layout, null)
        val txtTitle: TextView = view.findViewById(R.id.txtTitle)
        val txtMessage: TextView = view.findViewById(R.id.txtMessage)
        val negativeButton: Button = view.findViewById(R.id.btnNegative)
        val positiveButton: Button = view.findViewById(R.id.btnPositive)

        txtTitle.text = getString(R.string.permission_denied)
        txtMessage.text = getString(R.string.deny_storage2_permission_msg)
        positiveButton.text = getString(R.string.close)
        negativeButton.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(true)

        val alertDialog = builder.show()
        negativeButton.setOnClickListener {
            alertDialog.dismiss()
            FlyAkeedApp.getInstance()!!.goToAppSettings()
        }
        positiveButton.setOnClickListener { alertDialog.dismiss() }
    }

    /**
     * Reads the whole passport_codes.json asset into a string and parses it as a JSON array of
     * PassportCode objects, skipping non-object entries and nulls. A read or parse failure leaves
     * passportCodeList empty or partly filled, and scans then find fewer or no country matches.
     */
    private fun loadPassportCountriesJson() {
        // Load the JSON file from assets
        var jsonString = ""
        try {
            val `is` = assets.open("passport_codes.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            jsonString = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        try {
            val jsonCountriesResponse = JSONArray(jsonString.trim { it <= ' ' })
            passportCodeList.clear()
            for (c in 0 until jsonCountriesResponse.length()) {
                val jsonCountry = jsonCountriesResponse.optJSONObject(c) ?: continue
                val passportCode = gson.fromJson(jsonCountry.toString(), PassportCode::class.java)
                if (passportCode != null) {
                    passportCodeList.add(passportCode)
                }
            }
        } catch (e: Exception) {
            Logging.e("error parsing", e.toString())
        }
    }

    /**
     * Applies the application colour theme to the action bar, window and the views
     * of the passenger form, unless the default FLYAKEED theme is active.
     */
    private fun setAppTheme() {
        // Recolours supportActionBar, so it relies on onCreate having called setSupportActionBar
        // first.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes))
            )
            window.statusBarColor = ContextCompat.getColor(
                this@NewPassengerActivity,
                FlyAkeedApp.instance!!.statusBarColorRes
            )
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this@NewPassengerActivity,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            );
            findViewById<RelativeLayout>(R.id.activity_new_passenger).setBackgroundResource(
                FlyAkeedApp.instance!!.fourthColor
            );

            //Card View Passenger
            findViewById<CardView>(R.id.cardPassenger).setBackgroundTint(
                FlyAkeedApp.instance!!.fifthColor
            );
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).setTextColorRes(
                FlyAkeedApp.instance!!.secondaryColorRes
            );

            findViewById<TextInputLayout>(R.id.tlTitle).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtTitle).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            findViewById<TextInputLayout>(R.id.tlFirstName).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtFirstName).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            findViewById<TextInputLayout>(R.id.tlLastName).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtLastName).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            findViewById<TextInputLayout>(R.id.tlDob).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtDob).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            findViewById<TextView>(R.id.tvwHijriDob).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );
            findViewById<TextView>(R.id.tvwCountry).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );

            findViewById<TextView>(R.id.tvwNationality).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );
            findViewById<ImageView>(R.id.dropdownImageView).setImageTint(
                FlyAkeedApp.instance!!.eighthColor
            );

            findViewById<TextInputLayout>(R.id.tlEmailAdd).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtEmailAddress).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtEmailAddress).setHintTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.thirtheenthColor)
            );

            //Card View Companies
            findViewById<CardView>(R.id.cardPassengerCompanies).setBackgroundTint(
                FlyAkeedApp.instance!!.fifthColor
            );
            findViewById<ImageButton>(R.id.btnUnlink).setImageTint(
                FlyAkeedApp.instance!!.secondaryColorRes
            );
            findViewById<TextView>(R.id.tvwCompanyLabel).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );

            //Card View Identification
            findViewById<CardView>(R.id.cardPassengerIdentification).setBackgroundTint(
                FlyAkeedApp.instance!!.fifthColor
            );
            findViewById<TextView>(R.id.tvwIdentificationLabel).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );

            findViewById<TextView>(R.id.tvwAddPassportText).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );
            findViewById<TextInputLayout>(R.id.tlPassportNumber).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtPassportNumber).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtPassportExpiryDate).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<TextInputLayout>(R.id.tlCountryPassport).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            findViewById<TextView>(R.id.tvwAddIdentificationText).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );
            findViewById<EditText>(R.id.txtCountryPassport).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<TextInputLayout>(R.id.tlIdNumber).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtIdNumber).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtIdExpiryDate).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<TextInputLayout>(R.id.tlCountryIdentification).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtIdCountryIssuing).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            //Card View frequent flyer
            findViewById<CardView>(R.id.cardFrequentFlyer).setBackgroundTint(
                FlyAkeedApp.instance!!.fifthColor
            );
            findViewById<TextView>(R.id.tvwFrequentFlyerLabel).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );
            findViewById<TextView>(R.id.tvwAddMembership).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );

            //Delete passenger button
            findViewById<ImageButton>(R.id.btnRemovePassenger).setImageTint(
                FlyAkeedApp.instance!!.eighthColor
            );

            //Save passenger button
            findViewById<Button>(R.id.btnSavePassenger).setBackgroundTint(
                FlyAkeedApp.instance!!.ninthColor
            );

        }
    }

    companion object {
        /**
         * Request codes matched in onActivityResult for the issuing-country searches; their values
         * equal the top-level REQUEST_COUNTRY_PASSPORT and REQUEST_COUNTRY_IDENTIFICATION
         * constants.
         */
        private const val ACTIVITY_RQ_ISSUING_COUNTRY_PASSPORT = 222
        private const val ACTIVITY_RQ_ISSUING_COUNTRY_IDENTIFICATION = 333

        /**
         * Runs when the birth-date year wheel changes: days follow the selected month's length,
         * capped at today within the current month, and months are capped at maxDate's month in
         * the current year, else 12. E.g. year 2023 with month 2 gives days 1–28.
         */
        private fun updateDobPickerBounds(
            datePickerYears: NumberPicker,
            datePickerMonth: NumberPicker,
            nowCalendar: Calendar,
            datePickerDay: NumberPicker,
            maxDate: Calendar,
            picker: NumberPicker,
            oldVal: Int,
            newVal: Int
        ) {
            val selYear = datePickerYears.value
            val selMonth = datePickerMonth.value
            val mCalendar = GregorianCalendar(selYear, selMonth - 1, 1)
            val minDate = mCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDateFM = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            when {
                (selYear == nowCalendar.get(Calendar.YEAR)) && (selMonth == nowCalendar.get(
                    Calendar.MONTH
                ) + 1) -> datePickerDay.maxValue = nowCalendar.get(Calendar.DAY_OF_MONTH)
                else -> datePickerDay.maxValue = maxDateFM
            }
            when {
                (selYear == nowCalendar.get(Calendar.YEAR)) -> datePickerMonth.maxValue =
                    maxDate.get(Calendar.MONTH) + 1
                else -> {
                    datePickerMonth.maxValue = 12
                }
            }
            datePickerDay.minValue = minDate
        }

        /**
         * Called with the year, month and day wheels in that order. calendarBirthday is set before
         * the check; a date at or after now is refused with an error and the sheet stays open.
         * Otherwise dateBday, the field text and the Hijri label are set and the sheet closes.
         */
        private fun applyDobSelection(
            datePickerYear: NumberPicker,
            datePickerDay: NumberPicker,
            datePickerMonth: NumberPicker,
            context: NewPassengerActivity,
            dlg: BottomSheetDialog,
            view: View
        ) {
            val selYear = datePickerYear.value
            val seMonth = datePickerDay.value
            val selDay = datePickerMonth.value
            context.calendarBirthday.set(
                selYear,
                seMonth - 1,
                selDay
            )
            val now = Calendar.getInstance()
            context.findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
            context.findViewById<TextInputLayout>(R.id.tlDob).error = null
            // Equality is to the millisecond, so in practice only a later date is refused.
            if ((context.calendarBirthday.time.after(now.time)) || (context.calendarBirthday.time == now.time)) {
                context.findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = true
                context.findViewById<TextInputLayout>(R.id.tlDob).error =
                    context.getString(R.string.invalid_date_of_birth)
                SystemLib.showSnackBarError(
                    context.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    context.getString(R.string.invalid_date_of_birth), Snackbar.LENGTH_SHORT
                )
                return
            }
            // Immediately update with the Hijri date
            val date = DateTime(
                context.calendarBirthday.get(Calendar.YEAR), seMonth,
                context.calendarBirthday.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0
            )
            val islamicDob = date.withChronology(IslamicChronology.getInstance())
            val dobHijriStringD = (islamicDob.dayOfMonth.toString() + "/"
                    + islamicDob.monthOfYear + "/" + islamicDob.year)
            context.findViewById<TextView>(R.id.tvwHijriDob).text = "Hijri: $dobHijriStringD"
            context.dateBday = context.calendarBirthday.time
            context.findViewById<EditText>(R.id.txtDob)
                .setText(SystemLib.simpleDateFormatter2.format(context.calendarBirthday.time))
            context.findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
            context.findViewById<TextInputLayout>(R.id.tlDob).error = null
            dlg.dismiss()
        }

        /**
         * Called with the year, month and day wheels in that order, so set(year, month - 1, day)
         * turns wheels 2030, 5, 17 into 17 May 2030. A date before now is refused and the sheet
         * stays open, though calendarExpiryPassport keeps the refused value.
         */
        private fun applyPassportExpiryDate(
            datePickerYear: NumberPicker,
            datePickerDay: NumberPicker,
            datePickerMonth: NumberPicker,
            context: NewPassengerActivity,
            dlg: BottomSheetDialog,
            view: View
        ) {
            val now = Calendar.getInstance()
            val selYear = datePickerYear.value
            val seDay = datePickerDay.value
            val selMonth = datePickerMonth.value
            context.calendarExpiryPassport.set(
                selYear,
                seDay - 1,
                selMonth
            )
            when {
                context.calendarExpiryPassport.time
                    .before(now.time) -> {
                    SystemLib.showSnackBarError(
                        context.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        context.getString(R.string.invalid_passport_date_expiry),
                        Snackbar.LENGTH_SHORT
                    )
                    context.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled =
                        true
                    context.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error =
                        context.getString(R.string.invalid_passport_date_expiry)
                    return
                }
            }
            // Only an accepted date reaches dateExpiryPassport, which the validators and requests
            // read.
            context.dateExpiryPassport = context.calendarExpiryPassport.time
            context.findViewById<EditText>(R.id.txtPassportExpiryDate).setText(
                SystemLib.simpleDateFormatter2
                    .format(context.dateExpiryPassport ?: Date())
            )
            context.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled =
                false
            context.findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null
            dlg.dismiss()
        }

        /**
         * Same as applyPassportExpiryDate for the ID: the wheels give year, month and day, a date
         * before now is refused, and only an accepted date reaches dateExpiryIdentification.
         */
        private fun applyIdExpiryDate(
            datePickerYear: NumberPicker,
            datePickerDay: NumberPicker,
            datePickerMonth: NumberPicker,
            context: NewPassengerActivity,
            dlg: BottomSheetDialog,
            view: View
        ) {
            val now = Calendar.getInstance()
            val selYear = datePickerYear.value
            val seDay = datePickerDay.value
            val selMonth = datePickerMonth.value
            context.calendarExpiryIdentification.set(
                selYear,
                seDay - 1,
                selMonth
            )
            when {
                context.calendarExpiryIdentification.time
                    .before(now.time) -> {
                    SystemLib.showSnackBarError(
                        context.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        context.getString(R.string.invalid_id_date_expiry),
                        Snackbar.LENGTH_SHORT
                    )
                    context.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled =
                        true
                    context.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error =
                        context.getString(R.string.invalid_id_date_expiry)
                    return
                }
            }
            context.dateExpiryIdentification = context.calendarExpiryIdentification.time
            context.findViewById<EditText>(R.id.txtIdExpiryDate).setText(
                SystemLib.simpleDateFormatter2
                    .format(context.dateExpiryIdentification ?: Date())
            )
            context.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = false
            context.findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = null
            dlg.dismiss()
        }
    }
}
