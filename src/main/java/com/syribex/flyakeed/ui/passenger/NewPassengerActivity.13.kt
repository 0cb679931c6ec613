package com.syribex.flyakeed.ui.passenger

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.syribex.flyakeed.ApiModels.PassportCode
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.chrono.IslamicChronology

@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {
    private val TAG = ""

    private var lhmCountryIssuing: LinkedHashMap<String, Country> = LinkedHashMap()
    private var lhmNationalities: LinkedHashMap<String, Country> = LinkedHashMap()


    private var selectedNationality: Country? = null
    private var selectedCountryPassport: Country? = null
    private var hasPassport = false
    private var passportCodeList: ArrayList<PassportCode> = ArrayList()
    private var isUpdateMode = false

    // Reads the text of a scanned passport image and fills the passenger form with the details found.
    private fun performTextRecognition(bitmapPassport: Bitmap) {
        try {
            // Rotation 0 treats the bitmap as already upright.
            val image = InputImage.fromBitmap(bitmapPassport, 0)
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            // Recognition runs asynchronously. The listeners are registered without an executor,
            // so they run on the main thread, where the views can be touched.
            recognizer.process(image)
                    .addOnSuccessListener { visionText ->
                        val resultText = visionText.text
                        getPassportDetails(resultText)
                        // The raw recognized text is logged only in the Dev environment.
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
                    // All whitespace is removed so that the fixed character offsets used below
                    // still line up when recognition inserts spaces inside a machine-readable
                    // line.
                    val strLine = line.replace("\\s".toRegex(), "")
                    // The first line containing '<' is read as the name line. Once either name
                    // flag is set, every later line containing '<' is read as the second line of
                    // the machine-readable zone.
                    if (strLine.contains("<") && !isAddedToSurName && !isAddedToFirstName) {
                        // A line shorter than two characters throws here. The exception reaches
                        // the outer catch, which aborts the whole scan and shows the failed-scan
                        // message.
                        var startLetters = strLine.substring(0, 2)
                        val strLineFirstTwoLetters = if (startLetters == "PK") {
                            strLine.removeRange(0, 2)
                        } else {
                            startLetters.substring(0, 2).let {
                                // Only the 'P' is dropped, so a leading '<' remains. It produces
                                // an empty first chunk, which the loop skips.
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
                        for ((i, word) in words.withIndex()) {
                            if (!TextUtils.isEmpty(word)) {
                                if (!isAddedToSurName) {
                                    lastName += "$word "
                                    // A name part ends at a "<<" separator, which shows up as an
                                    // empty next chunk, or at the last chunk.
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
                        if (strLine.contains("<")) {
                            // Get Passport Number
                            val passPort = strLine.substring(0, 9)
                            passPort.trim { it == '<' }.let { text ->
                                val passportDigits = text.toString()
                                if (!TextUtils.isEmpty(passportDigits)) {
                                    // Opens the passport section before its number field is
                                    // filled.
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
                                    val bday: Date? = SystemLib.bdayAndExpiryDateFormatter.parse(bdaySixDigits)
                                    bday?.let { _bday ->
                                        if (!TextUtils.isEmpty(SystemLib.simpleDateFormatter.format(_bday))) {
                                            calendarBirthday.timeInMillis = _bday.time
                                            val calendarNow = Calendar.getInstance()
                                            findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
                                            findViewById<TextInputLayout>(R.id.tlDob).error = null

                                            // A birth date on or after now is rejected. The stored
                                            // date, the calendar and the field are reset, and the
                                            // Hijri line is not updated.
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

                                            // Calendar months are zero-based, Joda months
                                            // one-based, hence the +1.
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

                                // A parse failure here is not caught locally. It skips the name
                                // and country filling that follows the loop.
                                SystemLib.bdayAndExpiryDateFormatter.parse(strDateofExpiry)?.let { _dateExpiryPassport ->
                                    val _calendarExpiryPassport: Calendar = Calendar.getInstance()
                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = false
                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null
                                    calendarExpiryPassport.timeInMillis = _dateExpiryPassport.time
                                    // An expired passport is flagged, but its date is still stored
                                    // and shown.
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
                // Drops the three-letter issuing code that was glued to the surname. In the
                // example, "SAUDOE " becomes "DOE ".
                findViewById<EditText>(R.id.txtLastName).setText(SystemLib.toTitleCase(lastName.substring(3)))
            }
            if (!TextUtils.isEmpty(name)) {
                findViewById<EditText>(R.id.txtFirstName).setText(SystemLib.toTitleCase(name))
            }
            if (!TextUtils.isEmpty(lastName)) {
                // Example: "SAUDOE " gives "SAU", which is matched against the passport code list.
                alpha3Code = lastName.substring(0, 3)
                if (!TextUtils.isEmpty(alpha3Code)) {

                    if (passportCodeList.size > 0) {
                        var filteredList = arrayListOf<PassportCode>()
                        for (code in passportCodeList) {
                            if (TextUtils.equals(code.alpha3_code, alpha3Code)) {
                                filteredList.add(code)
                            }
                        }
                        if (filteredList.isNotEmpty()) {
                            // The country maps are keyed by lower-case alpha-2 code. If several
                            // codes match, the first one is used for both the issuing country and
                            // the nationality.
                            selectedCountryPassport = lhmCountryIssuing[filteredList.first().alpha2_code.toLowerCase(Locale.ENGLISH)]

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

    private var dateBday: Date? = null
    private var dateExpiryPassport: Date? = null

    override fun onBackPressed() {
        if (isUpdateMode) {
            // In update mode, back asks whether to save changes. "Yes" finishes the activity, and
            // "No" keeps the screen open.
            SystemLib.displayQuestionMessage(this as Context, "",
                    getString(R.string.do_you_want_save_changes), getString(R.string.yes),
                    getString(R.string.no),
                    { view -> finish() },
                    { view -> })
        } else {
            super.onBackPressed()
        }
    }
}
