package com.syribex.flyakeed.ui.passenger

import android.text.TextUtils
import android.view.View
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_new_passenger.*
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class NewPassengerActivity : ConnectivityHelperActivity() {


    /**
     * Null means no expiry date has been chosen or parsed yet; validatePassport then reports it as
     * required.
     */
    private var dateExpiryPassport: Date? = null
    /**
     * Set to true only in update mode, when the passenger already carries a passport number.
     */
    private var hasPassport = false

    private var isUpdateMode = false


    // Comma-separated keys of the passport fields that failed the required check.
    private var strPassportErrors: String = ""

    private var selectedCountryPassport: Country? = null

    /**
     * Looked up with the issuing country lowercased in Locale.ENGLISH, so keys must be stored
     * lowercase to match.
     */
    private var lhmCountryIssuing: LinkedHashMap<String,Country> = LinkedHashMap()

    private var passenger: Passengers? = null

    /**
     * Runs every check instead of stopping at the first failure, so all failing fields show their
     * error together. When both the number and the expiry fail, the expiry field ends up with
     * focus because it asks last. Returns false if any check failed.
     */
    private fun validatePassport(): Boolean {
        var valid = true

        //Reset errors.
        tlCountryPassport.isErrorEnabled = false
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
            // An expiry equal to the current instant also counts as expired, not only one before
            // it.
            if(dateExpiryPassport!!.before(Date()) || (dateExpiryPassport!! == Date())){
                tlPassportExpiryDate.isErrorEnabled = true
                tlPassportExpiryDate.error = getString(R.string.passport_is_expired)
                tvwPassportExpiringSoon.hide()
                txtPassportExpiryDate!!.requestFocus()
                valid = false
            }
        }


        val isAny = passenger?.required?.isNotEmpty() == true
        // The passenger's required list is honoured only in update mode. Each failing entry is
        // appended with a trailing comma, so setPassportDetails can show its error again.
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

        // Shows the passport form in place of the add button and scrolls down, so the errors set
        // above are on screen.
        if (!valid) {
            scrollPassenger.fullScroll(View.FOCUS_DOWN)
            relAddPassport.visibility = View.GONE
            relPassport.visibility = View.VISIBLE
        }

        return valid
    }

    /**
     * Fills the passport fields only when the passenger has a non-empty passport number. It clears
     * all three errors first, then reapplies those recorded in strPassportErrors.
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

            // Parts are read as day, month, year, so "25-12-2030" gives 25, 12 and 2030. A missing
            // or non-numeric part becomes 0, and then no date is set.
            val day = dateParts?.firstOrNull()?.toIntOrNull() ?: 0
            val month = dateParts?.getOrNull(1)?.toIntOrNull() ?: 0
            val year = dateParts?.getOrNull(2)?.toIntOrNull() ?: 0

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
                // An unmatched country leaves selectedCountryPassport null and the text unchanged,
                // so validatePassport still flags the field.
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

            if(isAny && strPassportErrors != ""){
                var hasError = false
                // Drops the trailing comma before splitting.
                // "passport_number,passport_expiration," becomes two keys. This is only reached
                // when the string is non-empty, so the length is at least 1.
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

                // This value splits into zeros and never sets a date, so it is reported as a
                // missing expiry rather than an expired one.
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



}
