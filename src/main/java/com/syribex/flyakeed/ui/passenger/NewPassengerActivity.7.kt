package com.syribex.flyakeed.ui.passenger

import android.content.Intent
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Company
import com.syribex.flyakeed.utils.ApiRequestException
import com.syribex.flyakeed.utils.NoInternetException
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {

    private var nTitleIndex: Int = 0
    private lateinit var passengerTitlesEn: Array<String>
    private var dateBday: Date? = null
    private val gson = Gson()

    private var guest : GuestsResponse.Guest? = null
    private var nTotalPassengers: Int = 0

    /**
     * Sends the unlink or cancel request, shows the reply and redraws the company list. Only the
     * two caught exception types are handled here.
     */
    private fun unlinkPassengerRequest(strAction: String, companySelected: Company) {

        lifecycleScope.launch {
            showLoadingView(getString(R.string.loading_please_wait))

            try {
                // A company without a beneficiary id is sent with an empty string.
                val responseMessage = getViewModel().unlinkPassengerCompany(
                    companySelected.employee_beneficiary_id ?: "",
                    strAction
                )

                // Lowercased with the English locale so the match does not depend on the device
                // language; any other reply still shows the generic success message.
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

                // Only "unlink" and "cancel" change the company's stored flag; any other action
                // leaves it as it was.
                when (strAction) {
                    "unlink" -> {
                        companySelected.set_unlink("1")
                    }

                    "cancel" -> {
                        companySelected.set_unlink("0")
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
     * Builds the new-guest form and, on success, returns the created guest to the caller.
     */
    private fun addGuest() {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.adding_new_passenger))

            val params : HashMap<String, String>  = HashMap()
            // nTitleIndex has to be a valid index into passengerTitlesEn, or this throws.
            params["title"] = passengerTitlesEn[nTitleIndex]
            params["firstname"] = findViewById<EditText>(R.id.txtFirstName).text.toString()
            params["lastname"]  = findViewById<EditText>(R.id.txtLastName).text.toString()
            if(dateBday != null)
                // The birthdate key is left out of the request entirely when no date was picked.
                params["birthdate"] = SystemLib.apiDateFormatter.format(dateBday ?: Date())
            params["nationality"] = "sa"
            params["email"] = findViewById<EditText>(R.id.txtEmailAddress).text.toString()
            // The first guest added (none counted yet) is sent as the main guest; every later one
            // is sent with "0".
            params["is_main"] = if(nTotalPassengers == 0) "1" else "0"
            params["new"] = if(nTotalPassengers == 0) "1" else "0"
            params["residence"] = ""


            try {
                val hotelGuest = getViewModel().addHotelGuest(params)
                hideLoadingView()

                // A null guest hides the loader but keeps the screen open with no message.
                if(hotelGuest != null) {
                    val data = Intent()
                    // The caller receives the guest as Gson JSON under "NEWLY_ADDED_GUEST" and has
                    // to parse it back itself.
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
}
