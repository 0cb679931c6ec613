package com.syribex.flyakeed.ui.passenger

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.PassengerMembership
import com.syribex.flyakeed.utils.ApiRequestException
import com.syribex.flyakeed.utils.NoInternetException
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.android.synthetic.main.activity_new_passenger.*
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewPassengerActivity : AFABaseActivity() {

    private var nTitleIndex = 0
    private var selectedNationality: Country? = null
    private var selectedCountryPassport: Country? = null
    private var selectedCountryIssuingID: Country? = null
    private var dateBday: Date? = null
    private var dateExpiryPassport: Date? = null
    private var dateExpiryIdentification: Date? = null
    private lateinit var guest: GuestsResponse.Guest
    private var nIndexGuestToUpdate = 0
    private lateinit var gson: Gson
    private lateinit var passengerTitlesEn: Array<String>

    private fun addPassenger() {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.adding_new_passenger))
            val hashPassengerData = HashMap<String, String>()
            // nTitleIndex must be a valid index into passengerTitlesEn.
            hashPassengerData["passenger[0][title]"] = passengerTitlesEn[nTitleIndex]
            hashPassengerData["passenger[0][first_name]"] = this@NewPassengerActivity.txtFirstName.text.toString()
            hashPassengerData["passenger[0][family_name]"] = this@NewPassengerActivity.txtLastName.text.toString()
            if (dateBday != null)
                // The null check above means the Date() fallback never applies; dob is left out
                // when no birthday was chosen.
                hashPassengerData["passenger[0][dob]"] = SystemLib.apiDateFormatter.format(dateBday ?: Date())
            hashPassengerData["passenger[0][nationality]"] = selectedNationality?.countryCode ?: ""
            hashPassengerData["passenger[0][passport_number]"] = this@NewPassengerActivity.txtPassportNumber.text.toString()
            hashPassengerData["passenger[0][passport_issuing_country]"] = selectedCountryPassport?.countryCode ?: ""
            // Unlike dob, both expiry dates are always sent. When none was picked, today's date
            // goes out.
            hashPassengerData["passenger[0][passport_expiration]"] = SystemLib.apiDateFormatter.format(dateExpiryPassport ?: Date())
            hashPassengerData["passenger[0][id_number]"] = this@NewPassengerActivity.txtIdNumber.text.toString()
            hashPassengerData["passenger[0][id_issuing_country]"] = selectedCountryIssuingID?.countryCode ?: ""
            hashPassengerData["passenger[0][id_expiration]"] = SystemLib.apiDateFormatter.format(dateExpiryIdentification ?: Date())
            hashPassengerData["passenger[0][passport_only]"] = "0"
            var strMembership = ""
            if (tblFrequentFlyer.childCount > 0) {
                val nLastChildIndex = tblFrequentFlyer.childCount
                // Each row is "ffp_id|number|1", joined by commas
                for (i in 0..nLastChildIndex) {
                    val childView = tblFrequentFlyer.getChildAt(i)
                    // Only RelativeLayout children are membership rows. The inclusive range
                    // reaches index childCount, where getChildAt returns null, and this check
                    // skips that null.
                    if (childView is RelativeLayout) {
                        val flyerName = childView.findViewById<EditText>(R.id.txtFrequentFlyerName)
                        val flyerNumber = childView.findViewById<EditText>(R.id.txtFrequentFlyerNumber)
                        // Each row's name field must carry its PassengerMembership as the tag, or
                        // this cast throws.
                        val selectedFlyerName = flyerName.tag as PassengerMembership

                        // A comma follows every entry except the one at the last child index. Two
                        // rows give, for example, "7|A1|1,9|B2|1".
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
            // Trimming with it <= ' ' drops leading and trailing spaces and control characters.
            hashPassengerData["passenger[0][email]"] = emailAddress.toString().trim { it <= ' ' }
            try {
                val addPassengerResponse = viewModel.addPassenger(hashPassengerData)
                // The loading view is hidden before the result check so it clears on both
                // outcomes.
                hideLoadingView()
                // A null response leaves the screen open with no message.
                if (addPassengerResponse != null) {
                    setResult(Activity.RESULT_OK)
                    this@NewPassengerActivity.finish()
                }
            } catch (exp: ApiException) {
                hideLoadingView()
                SystemLib.showSnackBarError(this@NewPassengerActivity.findViewById(R.id.activity_new_passenger), exp.message ?: getString(R.string.something_went_wrong_sorry), 0)
            } catch (exp: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(this@NewPassengerActivity.findViewById(R.id.activity_new_passenger), exp.message ?: getString(R.string.no_internet_connection), 0)
            } catch (exp: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(this@NewPassengerActivity.findViewById(R.id.activity_new_passenger), exp.message ?: getString(R.string.something_went_wrong_sorry), 0)
            }
        }

    }

    private fun updateGuest() {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.updating_passenger))
            val hashPassengerData = HashMap<String, String>()
            hashPassengerData["title"] = passengerTitlesEn[nTitleIndex]
            hashPassengerData["firstname"] = this@NewPassengerActivity.txtFirstName.text.toString()
            hashPassengerData["lastname"] = this@NewPassengerActivity.txtLastName.text.toString()
            // guest is lateinit and must be assigned before this runs, or the access throws.
            hashPassengerData["passengerid"] = guest.passengerid ?: ""

            if (dateBday != null)
                hashPassengerData["birthdate"] = SystemLib.apiDateFormatter.format(dateBday ?: Date())

            // Nationality is always sent as "sa" here; selectedNationality is not used.
            hashPassengerData["nationality"] = "sa"

            // Unlike addPassenger, the email is sent untrimmed.
            hashPassengerData["email"] = this@NewPassengerActivity.txtEmailAddress.text.toString()
            try {
                val guestAdded = viewModel.updateHotelGuest(hashPassengerData)
                hideLoadingView()
                if (guestAdded != null) {
                    val data = Intent()
                    // The caller receives the guest as JSON plus nIndexGuestToUpdate so it can
                    // replace that entry in its list.
                    data.putExtra("UPDATED_GUEST", gson.toJson(guestAdded))
                    data.putExtra("INDEX_UPDATED", nIndexGuestToUpdate)
                    setResult(Activity.RESULT_OK, data)
                    this@NewPassengerActivity.finish()
                }
            } catch (exp: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(this@NewPassengerActivity.findViewById(R.id.activity_new_passenger), exp.message ?: getString(R.string.something_went_wrong_sorry), 0)
            } catch (exp: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(this@NewPassengerActivity.findViewById(R.id.activity_new_passenger), exp.message ?: getString(R.string.no_internet_connection), 0)
            }
        }

    }
}
