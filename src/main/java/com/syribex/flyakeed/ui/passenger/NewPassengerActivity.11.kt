package com.syribex.flyakeed.ui.passenger

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.FlightType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class NewPassengerActivity : Hilt_NewPassengerActivity() {

    private var dateBday: Date? = null
    private var isUpdateMode: Boolean = false
    private var passenger: Passengers? = null
    private var nTotalPassengers: Int = 0
    private var isWaitlist: Boolean = false
    private var hasIdentification: Boolean = false
    private var hasPassport: Boolean = false
    private var isFromDashboard: Boolean = false
    private var selectedNationality: Country? = null

    private var flightTypeSelected: FlightType? = null

    private fun validatePassengerDetails(): Boolean {

        val firstName = findViewById<EditText>(R.id.txtFirstName).text.toString()
        val lastName = findViewById<EditText>(R.id.txtLastName).text.toString()
        var retVal = true

        // Every call first clears the errors left by the previous call, so only problems found in
        // this pass stay visible.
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

        // Entries in the passenger's required list are matched case-insensitively, and entries
        // other than "dob" and "title" are ignored. These branches only show errors and move
        // focus.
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


        // Resets the nationality underline and hides its error so a corrected selection clears the
        // red state.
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

        // From the dashboard, each document the passenger has must validate. A failing passport
        // returns at once, before the ID is checked.
        if (isFromDashboard && !isWaitlist) {
            // counts the missing documents; an error is shown when both passport and ID are missing
            var validatePassportOrId = 0

            if (hasPassport) {
                retVal = validatePassport()
                if (!retVal) {
                    return false
                }
            } else {
                // This counter reaches 2 only when the passenger has neither a passport nor an ID.
                validatePassportOrId++
            }

            if (hasIdentification) {
                retVal = validateIdentification()
            } else {
                validatePassportOrId++
            }

            // The combined error is hidden before the count is checked, so a message from an
            // earlier pass does not linger.
            findViewById<TextView>(R.id.tvwErrorPassportAndId).visibility = View.GONE
            if (validatePassportOrId == 2) {
                findViewById<TextView>(R.id.tvwErrorPassportAndId).visibility = View.VISIBLE
                retVal = false
            }

        } else {
            findViewById<TextView>(R.id.tvwErrorPassportAndId).visibility = View.GONE
            // Local flights need at least one document, and each document present must validate.
            // The early returns skip the name, frequent flyer and email checks below, so their
            // errors are not shown on this pass.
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
                // For domestic flights, non-Saudi, non-GCC citizens may go without documents, but
                // any document they have must validate. Saudi and GCC citizens go through
                // requirePassport.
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
                    requirePassport()
                }
            } else if (flightTypeSelected == FlightType.GCC) {
                // GCC flights use the opposite rule: Saudi and GCC citizens only validate the
                // documents they have, and everyone else goes through requirePassport.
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
                    requirePassport()
                }


            } else if (flightTypeSelected == FlightType.INTERNATIONAL) {
                requirePassport()
            }
        }

        // Only the first missing field among first name, last name and date of birth is flagged,
        // so focus lands on that field.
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

            // The index runs from 0 up to and including the child count. getChildAt returns null
            // for the last index, which fails the RelativeLayout check, so that extra pass does
            // nothing. Rows that are not RelativeLayout are skipped.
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
                        // Each empty field takes the focus in turn, so the last empty field
                        // checked keeps it.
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

        // Email is required only when editing with at most one passenger, or adding when none
        // exist yet. For example, adding with nTotalPassengers 0 requires it, while editing with 2
        // passengers makes it optional.
        if (((nTotalPassengers <= 1 && isUpdateMode) || (nTotalPassengers == 0 && !isUpdateMode)) && email == "") {
            findViewById<TextInputLayout>(R.id.tlEmailAdd).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlEmailAdd).error =
                getString(R.string.email_required)
            findViewById<EditText>(R.id.txtEmailAddress).requestFocus()
            retVal = false
        }
        // A non-empty email must be well formed even when it is optional.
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
     * no passport exists yet. The result of validatePassport is not returned to the caller.
     */
    private fun requirePassport() {
        if (!hasPassport) {
            findViewById<RelativeLayout>(R.id.relAddPassport).callOnClick()
        }

        validatePassport()

    }
}
