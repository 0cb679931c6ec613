package com.syribex.flyakeed.ui.passenger

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Bus.PassengersCategoriesEvent
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.ApiRequestException
import com.syribex.flyakeed.utils.NoInternetException
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class NewPassengerActivity : Hilt_NewPassengerActivity() {

    private var passenger: Passengers? = null
    private var isUpdateMode: Boolean = false
    private var dateBday: Date? = null
    private var headerDecor: RecyclerSectionItemDecoration? = null
    private var nTotalPassengers: Int = 0

    private fun removePassenger() {
        // Without a loaded passenger there is nothing to delete, so this does nothing.
        if (passenger != null) {
            lifecycleScope.launch {
                showLoadingView(getString(R.string.removing_passenger_pls_wait))
                try {
                    getViewModel().deletePassenger(passenger?.passengerid ?: "")
                    hideLoadingView()
                    // The posted count already excludes the deleted passenger.
                    val loRetVal = PassengersCategoriesEvent(nTotalPassengers - 1)
                    loRetVal.isDeleteMode = true
                    loRetVal.headerDecor = headerDecor
                    EventBus.getDefault().post(loRetVal)
                    val data = Intent()
                    data.putExtra("key_passengerid", passenger?.passengerid ?: "");
                    // The caller gets the deleted passenger's id under "key_passengerid" with
                    // result code 1010.
                    setResult(1010, data)
                    finish()
                } catch (e: ApiRequestException) {
                    // On failure the screen stays open and only the loading view is hidden.
                    hideLoadingView()
                    val view = findViewById<RelativeLayout>(R.id.activity_new_passenger) as View
                    SystemLib.showSnackBarError(view,
                        e.message ?: getString(R.string.something_went_wrong),
                        0)
                } catch (e: NoInternetException) {
                    hideLoadingView()
                    val view = findViewById<RelativeLayout>(R.id.activity_new_passenger) as View
                    SystemLib.showSnackBarError(view,
                        e.message ?: getString(R.string.no_internet_connection),
                        0)
                }
            }
        }
    }

    private fun validateGuestDetails(): Boolean {
        var iRetVal = true
        // The trim drops spaces and control characters, so a name of only whitespace counts as
        // empty.
        var strFName = findViewById<EditText>(R.id.txtFirstName).text.toString().trim { it <= ' ' }
        var strLName = findViewById<EditText>(R.id.txtLastName).text.toString().trim { it <= ' ' }

        // Errors from a previous attempt are cleared first so that only current failures stay
        // visible.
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

        // Every check runs even after one fails, so all errors show together; each failure
        // requests focus, so focus ends on the last failing field in the order first name, last
        // name, birth date, e-mail.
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

        // Both the picked date and the field text must be present, so a cleared field fails even
        // if a date is still held.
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

        // A non-empty address is checked for format even when the e-mail is optional.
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
}
