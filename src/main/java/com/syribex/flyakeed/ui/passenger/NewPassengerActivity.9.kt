package com.syribex.flyakeed.ui.passenger

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.PassengerMembership
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.ApiRequestException
import com.syribex.flyakeed.utils.NoInternetException
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {

		private var nTitleIndex = 0
        private lateinit var passengerTitlesEn: Array<String>
        private var selectedNationality: Country? = null
        private var selectedCountryIssuingID: Country? = null
        private var selectedCountryPassport: Country? = null
        private var passenger: Passengers? = null
        private var passengerMemberships: ArrayList<PassengerMembership> = arrayListOf()
        private var dateBday: Date? = null
        private var dateExpiryIdentification: Date? = null
        private var dateExpiryPassport: Date? = null


        // Builds the passenger update request from the form and submits it
        private fun updatePassenger() {

                // Tied to the activity lifecycle, so the request's result is dropped if the screen
                // is destroyed first.
                lifecycleScope.launch {

                        showLoadingView(getString(R.string.updating_passenger))

                        // Build data to send to api
                        val dataDest: MutableMap<String, String> = HashMap()
                        // nTitleIndex must be a valid index into passengerTitlesEn, and that array
                        // must be assigned before this runs.
                        dataDest["title"] = passengerTitlesEn[nTitleIndex]
                        dataDest["first_name"] = findViewById<EditText>(R.id.txtFirstName).text.toString()
                        dataDest["family_name"] = findViewById<EditText>(R.id.txtLastName).text.toString()

                        // Birthday
                        if (dateBday != null) {
                                // dob is sent only when a birthday was picked. The Date() fallback
                                // exists because mutable properties cannot be smart-cast.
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
                        if (dateExpiryIdentification != null) {
                                passenger?.setId_expiration(SystemLib.apiDateFormatter.format(
                                        dateExpiryIdentification ?: Date()
                                ))
                        }
                        if (selectedCountryIssuingID != null) {
                                passenger?.setId_issuing_country(selectedCountryIssuingID?.countryCode ?: "")
                        }
                        val txtIdNumber = findViewById<EditText>(R.id.txtIdNumber).text.toString().trim()
                        // A blank field leaves the passenger's existing ID number in place rather
                        // than clearing it, so the old number can still be sent.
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
                        // A blank field keeps the existing passport number, and with it the whole
                        // passport block.
                        if (txtPassportNumber != "") passenger?.setPassport_number(txtPassportNumber)

                        // A stored "0000-00-00" ID expiration is turned into "", so the ID block
                        // below is skipped for it.
                        passenger?.setId_expiration(
                                if (passenger?.getId_expiration() == "0000-00-00") "" else passenger?.getId_expiration() ?: ""
                        )
                        // After this the passport number is never null, so only the emptiness
                        // check below decides whether the passport fields are sent.
                        passenger?.setPassport_number(passenger?.getPassport_number() ?: "")

                        // ID number, issuing country and expiration are sent only when the ID
                        // expiration is non-empty. An ID number entered without an expiration date
                        // is not sent.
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
                        // Each membership is encoded as "ffp_id|id|status" and joined with commas,
                        // e.g. two entries give "7|3|1,9|4|0". An empty list sends "".
                        dataDest["membership"] = strMembership

                        // Email address
                        val txtEmailAddress = findViewById<EditText>(R.id.txtEmailAddress).text.toString().trim()
                        dataDest["email"] = txtEmailAddress

                        // Without a loaded passenger this sends an empty passengerid.
                        dataDest["passengerid"] = passenger?.getPassengerid() ?: ""

                        // Only these two exception types are handled. Any other exception escapes
                        // the coroutine.
                        try {
                                // Send updated passenger data to API
                                val isUpdated: Boolean? = viewModel.updatePassenger(dataDest)
                                hideLoadingView()
                                // A false or null result hides the loader but keeps the screen
                                // open with no message.
                                if (isUpdated == true) {
                                        val intent = Intent()
										intent.putExtra("key_updated_passenger", isUpdated)
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                }
                        } catch (e: ApiRequestException) {
                                hideLoadingView()
                                val ll = findViewById<RelativeLayout>(R.id.activity_new_passenger) as View
								SystemLib.showSnackBarError(ll, e.message ?: getString(R.string.something_went_wrong_sorry), 0)
                        } catch (e: NoInternetException) {
                                hideLoadingView()
                                val ll = findViewById<RelativeLayout>(R.id.activity_new_passenger) as View
								SystemLib.showSnackBarError(ll, e.message ?: getString(R.string.no_internet_connection), 0)
                        }
                }
        }


}
