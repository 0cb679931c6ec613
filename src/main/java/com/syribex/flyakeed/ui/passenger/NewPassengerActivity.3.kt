package com.syribex.flyakeed.ui.passenger

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.OnFocusChangeListener
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.CountrySearchPhoneCodeActivity
import com.syribex.flyakeed.Activities.FrequentFlyerListActivity
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.PassengerMembership
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.enums.FlightType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog

@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {

    /**
     * Keeps the last picked Hijri birth date so the next picker opens on it.
     */
    val calendarBirthdayHijri = UmmalquraCalendar()

    lateinit var passengerTitles: Array<String>

    private var dateBday: Date? = null
    private var dateExpiryIdentification: Date? = null
    private var dateExpiryPassport: Date? = null

    private var isFromDashboard: Boolean = false

    private var hasIdentification = false
    private var hasPassport = false

    private var passenger: Passengers? = null

    private var isUpdateMode = false
    private var isGuestMode = false

    private var nTotalPassengers: Int = 0

    private var nTitleIndex = 0

    private var passengerMemberships = ArrayList<PassengerMembership>()
    private var selectedNationality: Country? = null
    private var selectedCountryPassport: Country? = null
    private var selectedCountryIssuingID: Country? = null
    private var flightTypeSelected: FlightType? = null

    /**
     * Resets the passport inputs, the matching passenger fields, the cached date and country, and
     * the flag. The "add passport" row is then shown again.
     */
    private fun clearPassportFields() {
        findViewById<EditText>(R.id.txtPassportNumber).setText("")
        findViewById<EditText>(R.id.txtCountryPassport).setText("")
        findViewById<EditText>(R.id.txtPassportExpiryDate).setText("")

        // Cleared values are set to empty strings, not null.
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
     * Same reset as clearPassportFields, for identification. It also blanks id_type.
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

    private fun initializeUI() {

        findViewById<TextView>(R.id.tvwPassengerActionTitle).setText(getString(R.string.new_passenger))

        passengerTitles = resources.getStringArray(R.array.passenger_titles)

        val context = this
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            context.onBackPressed()
        }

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

        // The corporate tie-up label applies only to an existing passenger being edited.
        if (!isUpdateMode) {
            findViewById<TextView>(R.id.tvwCorporateTieUpLabel).visibility = GONE
        }

        findViewById<RelativeLayout>(R.id.relFrequentFlyerAdd).setOnClickListener { _ ->
            addFrequentFlyerView(null)
        }

        findViewById<Button>(R.id.btnHijriDob).setOnClickListener {
            // The picker opens on the last chosen Hijri date held in calendarBirthdayHijri, or on
            // today if nothing has been picked yet.
            val dpd = HijriDatePickerDialog.newInstance(
                { _, year, monthOfYear, dayOfMonth ->
                    calendarBirthdayHijri.set(year, monthOfYear, dayOfMonth)
                    // The birthday is stored as the instant of the Hijri date, and the date field
                    // shows that same instant through the Gregorian formatter.
                    dateBday = calendarBirthdayHijri.time
                    findViewById<EditText>(R.id.txtDob).setText(
                        SystemLib.simpleDateFormatter2.format(calendarBirthdayHijri.time)
                    )
                    // The picker's month is zero-based, so it is shifted for display. For example,
                    // year 1440, month 0, day 5 shows as "HIJRI: 5/1/1440".
                    val hijri = "HIJRI: ${dayOfMonth}/${monthOfYear + 1}/${year}"
                    findViewById<TextView>(R.id.tvwHijriDob).text = hijri
                }, calendarBirthdayHijri[Calendar.YEAR], calendarBirthdayHijri[Calendar.MONTH],
                calendarBirthdayHijri[Calendar.DAY_OF_MONTH]
            )

            // Reopen the date of birth picker when the Hijri picker is cancelled
            dpd.setOnCancelListener {
                // Cancelling goes back to the regular date-of-birth picker by clicking txtDob,
                // instead of leaving the user with no picker.
                it.dismiss()
                findViewById<EditText>(R.id.txtDob).callOnClick()
            }

            val c = UmmalquraCalendar()

            // Today's Hijri date is the latest selectable day, so a birth date can never be in the
            // future.
            dpd.maxDate =
                UmmalquraCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))
            dpd.accentColor = ContextCompat.getColor(this,R.color.colorAccent)
            // Years run from a fixed lower bound of 1356 up to the current Hijri year.
            dpd.setYearRange(
                1356,
                c.get(Calendar.YEAR)
            )
            dpd.showYearPickerFirst(true)
            dpd.okText = getString(R.string.ok_hijri)
            dpd.show(fragmentManager, "HijriDatePickerDialog")
        }

        findViewById<EditText>(R.id.txtEmailAddress).onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The keyboard is forced open only when the field is empty. A filled field
                    // gains focus without popping it up.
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


        findViewById<RelativeLayout>(R.id.relNationality).setOnClickListener { _ ->
            val country = Intent(this, CountrySearchPhoneCodeActivity::class.java)
            country.putExtra("COUNTRY_ONLY", true)
            // Request code 111 marks the nationality result. It must match the code checked when
            // results come back.
            startActivityForResult(country, 111)
        }

        findViewById<EditText>(R.id.txtDob).setOnClickListener { _ ->
            triggerDisplayDobPicker()
        }

        // Trigger Title Pick
        findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[nTitleIndex])

        findViewById<EditText>(R.id.txtTitle).setOnClickListener { _ ->
            displayTitles()
        }

        findViewById<TextView>(R.id.tvwCorporateTieUpLabel).setOnClickListener { _ ->
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }

        // Guests and passengers use separate validation. A failed check returns before anything is
        // added or updated.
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

        findViewById<ImageButton>(R.id.btnScanPassport).setOnClickListener { _ ->
            goToImageSelection()
        }

        findViewById<RelativeLayout>(R.id.relAddPassport).setOnClickListener { _ ->
            hasPassport = true
            findViewById<RelativeLayout>(R.id.relAddPassport).visibility = GONE
            findViewById<RelativeLayout>(R.id.relPassport).visibility = VISIBLE

            // Adding either document hides the shared passport-or-ID error.
            findViewById<TextView>(R.id.tvwErrorPassportAndId).visibility= GONE
        }

        findViewById<RelativeLayout>(R.id.relAddIdentification).setOnClickListener { _ ->
            hasIdentification = true
            findViewById<RelativeLayout>(R.id.relAddIdentification).visibility = GONE
            findViewById<RelativeLayout>(R.id.relIdentification).visibility = VISIBLE

            findViewById<TextView>(R.id.tvwErrorPassportAndId).visibility= GONE
        }

        findViewById<ImageButton>(R.id.btnClosePassport).setOnClickListener { _ ->
            clearPassportFields()
        }

        findViewById<ImageButton>(R.id.btnCloseID).setOnClickListener { _ ->
            clearIdentificationFields()
        }

        findViewById<ImageButton>(R.id.btnUnlink).setOnClickListener {
            displayPassengersCompaniesDialog()
        }

        // Empties the frequent-flyer table so the rows always start from a blank table.
        findViewById<TableLayout>(R.id.tblFrequentFlyer).removeAllViews()

        // Shows the account-owner label only for the sole passenger: editing when at most one
        // passenger exists, or adding when none exist yet. Any other count gets the plain email
        // hint.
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

        // Non-default themes replace the label text set just above, so this block must stay after
        // that assignment.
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
            // Masking with 0xFFFFFF drops the alpha byte, so 0xFF1A2B3C is written as "#1A2B3C",
            // which the HTML font tag accepts.
            val content =
                "<string><font color=" + String.format("#%06X", 0xFFFFFF and rrColor) + ">If you are not tied up to this company, you may request to remove this passenger through</font> <b><u><font color=" + orColor + ">AkeedCare Customer Support.</font></u></b></string>"
            findViewById<TextView>(R.id.tvwCorporateTieUpLabel).text = Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_LEGACY
            )
        }


        initPassportDetails()
        initIdentificationDetails()

        // When booking an international flight, outside the dashboard, the identification section
        // is labelled optional.
        if(!isFromDashboard && flightTypeSelected==FlightType.INTERNATIONAL)
        {
            findViewById<TextView>(R.id.tvwAddIdentificationText).text=getString(R.string.add_identification_optional)
        }


        // Runs last because it hides views whose visibility was set earlier in this method, such
        // as the corporate tie-up label.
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


    private fun goToMembershipList() {
        val addMembership = Intent(this, FrequentFlyerListActivity::class.java)

         // The extra is sent only when memberships exist.
         if(passengerMemberships.isNotEmpty()) {
             var selectedMembershipIDs = ""

             for (membership in passengerMemberships) {
                 // IDs are joined with a trailing comma, so "12" and "34" give "12,34,".
                 selectedMembershipIDs += membership.ffp_id + ","
             }

             addMembership.putExtra("MEMBERSHIP_SELECTED", selectedMembershipIDs)
         }


        // Request code 444 marks the membership-list result.
        startActivityForResult(addMembership, 444)
    }
}
