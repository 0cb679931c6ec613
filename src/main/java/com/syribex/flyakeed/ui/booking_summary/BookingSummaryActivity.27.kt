package com.syribex.flyakeed.ui.booking_summary

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.ui.tag_selection.TagSelectionActivity
import com.syribex.flyakeed.utils.isDocumentPickerAvailable
import com.syribex.flyakeed.utils.showToastLong
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.Ack
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null

    private var recommendationResponse: RecommendationResponse? = null
    var strGrandTotalPrice = ""
    private lateinit var strCurrency: String
    private lateinit var strPassengers: String
    private lateinit var strPaymentGateway: String

    private var isRoundTrip = false

    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null

    /**
     * Result launchers must be registered before the activity is started, which is why they are
     * property initializers. This callback ignores the picked document.
     */
    private val pickFile: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { }

    private lateinit var FILE_TYPES_ALLOWED: Array<String>

    private val tagsResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    private var corporateSelected: UserProfile.CorpAccount? = null

    // crm send message to customer service agent when booking, payment or ticketing fails
    fun sendFailedMessageToCsr(
        bookingID: String,
        // booking_failed - payment_failed - ticket_failed
        strEvent: String
    ) {

        var inBoundOptions = ""
        var inBoundFirstDepTime = ""
        var inBoundLastArrTime = ""
        var inBoundDest = ""

        // Only outBound itself is checked for null. When it is present, its segment list must be
        // non-empty and the first and last segments must carry a flight number and times, or the
        // `!!` calls below throw.
        val isOutBoundNull = recommendationResponse?.data?.flightInfo?.outBound == null
        val outBoundCode: String = if (isOutBoundNull) {
            ""
        } else {
            recommendationResponse?.data?.flightInfo?.outBound?.segments?.get(0)?.completeFlightNumber!!
        }
        val outBoundFirstDepTime: String = if (isOutBoundNull) {
            ""
        } else {
            recommendationResponse?.data?.flightInfo?.outBound?.segments?.get(0)?.depTime!!
        }
        val outBoundLastArrTime: String = if (isOutBoundNull) {
            ""
        } else {
            recommendationResponse?.data?.flightInfo?.outBound?.segments?.get(
                recommendationResponse?.data?.flightInfo?.outBound?.segments?.size!! - 1
            )?.arrTime!!
        }
        val outBoundStops = if (isOutBoundNull) {
            ""
        } else {
            // Stops are segments minus one. For example, 3 segments give " 2 stops", 2 give " 1
            // stop", and a single segment gives an empty suffix. The leading space joins it to the
            // arrival time.
            val stops = (recommendationResponse?.data?.flightInfo?.outBound?.segments?.size!! - 1)
            if (stops > 1) {
                " $stops ${getString(R.string._stops)}"
            } else if (stops > 0) {
                " $stops ${getString(R.string._stop)}"
            } else {
                ""
            }
        }

        // Inbound fields stay empty unless this is a round trip with inBound present. A round trip
        // without inBound still gets an inbound line in the message, just with blanks.
        if (isRoundTrip && recommendationResponse?.data?.flightInfo?.inBound != null) {
            inBoundOptions =
                recommendationResponse?.data?.flightInfo?.inBound?.segments?.get(0)?.completeFlightNumber!!
            inBoundFirstDepTime =
                recommendationResponse?.data?.flightInfo?.inBound?.segments?.get(0)?.depTime!!
            inBoundLastArrTime =
                recommendationResponse?.data?.flightInfo?.inBound?.segments?.get(
                    recommendationResponse?.data?.flightInfo?.inBound?.segments?.size!! - 1
                )?.arrTime!!
            val inBoundStops =
                recommendationResponse?.data?.flightInfo?.inBound?.segments?.size!! - 1
            if (inBoundStops > 1) {
                inBoundDest = " $inBoundStops ${getString(R.string._stops)}"
            } else if (inBoundStops > 0) {
                inBoundDest = " $inBoundStops ${getString(R.string._stop)}"
            }
        }

        var strPaymentMethod = ""
        // strPaymentGateway is lateinit, so it must be assigned before this method runs. The same
        // goes for strPassengers and strCurrency further down.
        if (strPaymentGateway.isNotEmpty()) {
            val arrPaymGate = strPaymentGateway.split(",")
            // Exactly two comma-separated entries produce "first and second", for example
            // "wallet,cc" becomes the wallet label, "and", then the credit card label. Any other
            // count uses only the first entry. An unrecognised first entry drops the "and",
            // leaving only the second label.
            if (arrPaymGate.size == 2) {
                strPaymentMethod = when (arrPaymGate[0].lowercase(Locale.ENGLISH)) {
                    "cc" -> {
                        "${getString(R.string.credit_card)} ${getString(R.string.and)} "
                    }
                    "wallet" -> {
                        "${getString(R.string.wallet)} ${getString(R.string.and)} "
                    }
                    "esal" -> {
                        "${getString(R.string.sadad)} ${getString(R.string.and)} "
                    }
                    "bank" -> {
                        "${getString(R.string.bank_transfer)} ${getString(R.string.and)} "
                    }
                    else -> {
                        ""
                    }
                }
                strPaymentMethod += when (arrPaymGate[1].lowercase(Locale.ENGLISH)) {
                    "cc" -> {
                        getString(R.string.credit_card)
                    }
                    "wallet" -> {
                        getString(R.string.wallet)
                    }
                    "esal" -> {
                        getString(R.string.sadad)
                    }
                    "bank" -> {
                        getString(R.string.bank_transfer)
                    }
                    else -> {
                        ""
                    }
                }
            } else {
                strPaymentMethod = when (arrPaymGate[0].lowercase(Locale.ENGLISH)) {
                    "cc" -> {
                        getString(R.string.credit_card)
                    }
                    "wallet" -> {
                        getString(R.string.wallet)
                    }
                    "esal" -> {
                        getString(R.string.sadad)
                    }
                    "bank" -> {
                        getString(R.string.bank_transfer)
                    }
                    else -> {
                        ""
                    }
                }
            }
        }

        // countryFrom and countryTo must both be set. Non-English messages list the codes in
        // reverse order, so a RUH to JED trip reads "JED - RUH".
        var destinationReverse = "${countryFrom!!.code} - ${countryTo!!.code}"
        if (!FlyAkeedApp.instance!!.isEnglish()) {
            destinationReverse = "${countryTo!!.code} - ${countryFrom!!.code}"
        }

        val strTripType = if (isRoundTrip) {
            getString(R.string.round_trip)
        } else {
            getString(R.string.oneway)
        }
        // get user selected cabin
        val strCabin =
            SystemLib.getCabinType(PreferencesUtil.getInstance(this).selectedCabins, this)

        var strDateOfJourney: String
        // The two-date string is built before the one-way check, so calendarReturn must be
        // non-null even for one-way trips. calendarDeparture is always required.
        if (FlyAkeedApp.instance!!.isEnglish()) {
            strDateOfJourney =
                "${SystemLib.dateFormatter8_en.format(calendarDeparture!!.time)} - ${
                    SystemLib.dateFormatter8_en.format(
                        calendarReturn!!.time
                    )
                }"
            if (!isRoundTrip) {
                strDateOfJourney =
                    SystemLib.dateFormatter8_en.format(calendarDeparture!!.time)
            }
        } else {
            strDateOfJourney =
                "${SystemLib.dateFormatter8Ar(calendarDeparture!!.time)} - ${
                    SystemLib.dateFormatter8Ar(
                        calendarReturn!!.time
                    )
                }"
            if (!isRoundTrip) {
                strDateOfJourney = SystemLib.dateFormatter8Ar(calendarDeparture!!.time)
            }
        }

        // An unrecognised event gives an empty subject, but the message is still built and sent.
        val strMessageSubject: String = when (strEvent) {
            "payment_failed" -> {
                getString(R.string.payment_failed)
            }
            "ticket_failed" -> {
                getString(R.string.ticketing_failed)
            }
            "booking_failed" -> {
                getString(R.string.booking_failed)
            }
            else -> ""
        }

        var strMessage = ""

        val isEnglish = FlyAkeedApp.instance!!.isEnglish()

        if (isEnglish) {
            strMessage =
                getString(R.string.system_generated_message) + "\n\n" +
                        "${strMessageSubject} $bookingID\n" +
                        destinationReverse + " (" + strTripType + ")\n" +
                        "$strDateOfJourney\n" + strPassengers + "\n" +
                        getString(R.string.cabin) + ": " + strCabin + "\n" +
                        "${strGrandTotalPrice} $strCurrency" + "\n\n" + getString(R.string.outbound)
            strMessage += " $outBoundCode $outBoundFirstDepTime - $outBoundLastArrTime$outBoundStops\n"
            if (isRoundTrip) {
                strMessage += getString(R.string.inbound) + " $inBoundOptions $inBoundFirstDepTime - $inBoundLastArrTime$inBoundDest" + "\n\n"
            } else {
                strMessage += "\n"
            }
            strMessage += getString(R.string.payment_method) + ": $strPaymentMethod"
        } else {
            strMessage =
                "\u200F" + getString(R.string.system_generated_message) + "\n\n" +
                        "${strMessageSubject} $bookingID" + "\n\u200F" + destinationReverse + " (" + strTripType + ")\n"
            strMessage += "$strDateOfJourney\n" + strPassengers + "\n" +
                    getString(R.string.cabin) + ": " + strCabin + "\n" +
                    "${strGrandTotalPrice} $strCurrency" + "\n\n"
            strMessage += getString(R.string.outbound) + " \u200F$outBoundCode \u200F$outBoundFirstDepTime - $outBoundLastArrTime\u200F$outBoundStops\n"
            if (isRoundTrip) {
                strMessage += getString(R.string.inbound) + " \u200F$inBoundOptions \u200F$inBoundFirstDepTime - $inBoundLastArrTime\u200F$inBoundDest" + "\n\n"
            } else {
                strMessage += "\n"
            }
            strMessage += getString(R.string.payment_method) + ": $strPaymentMethod"
        }

        // send message
        try {
            // The payload sent is {message, device, extra_data: [{bookingid, event}]}, so the
            // booking id and event travel separately from the readable text.
            val dataObject = JSONObject()
            dataObject.put("message", strMessage)
            dataObject.put("device", SystemLib.getDeviceDetails(this))

            val dataArray = JSONArray()

            val dataObject2 = JSONObject()
            dataObject2.put("bookingid", bookingID)
            dataObject2.put("event", strEvent)

            dataArray.put(0, dataObject2)

            dataObject.put("extra_data", dataArray)

            // send message
            if (FlyAkeedApp.instance!!.akeedCareSocket != null) {
                if (FlyAkeedApp.instance!!.akeedCareSocket!!.mSocket != null) {
                    if (FlyAkeedApp.instance!!.akeedCareSocket!!.mSocket!!.connected()) {
                        FlyAkeedApp.instance!!.akeedCareSocket!!.mSocket?.emit(
                            AppSockets.CHAT_SEND_EMIT_KEY, dataObject, Ack { args ->
                                val data = args[0].toString()
                                Logging.wtf("FailedMsg", "sent message: $data")
                            }
                        )
                    }
                }
            }
        } catch (e: JSONException) {
            Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }

    }

    private fun displayRequestBalanceDialog() {
        val view: View = LayoutInflater.from(this).inflate(
            R.layout.dialog_request_balance_layout, null
        )
        val okay = view.findViewById<Button>(R.id.btnOkay)
        //Creating the instance of AlertDialog builder
        val builder = AlertDialog.Builder(this)
        //Set the custom layout to this builder
        builder.setView(view)
        // The dialog is not cancelable, so back presses and outside taps leave it open. Only the
        // OK button dismisses it.
        builder.setCancelable(false)
        //finally creating the alert dialog and displaying it
        val dialog = builder.show()
        okay.setOnClickListener {
            dialog.dismiss()
        }
    }


    /**
     * FILE_TYPES_ALLOWED is lateinit and holds the MIME types offered to the picker. It must be
     * assigned before this is called.
     */
    private fun openFilePicker() {
        // check if a document picker is available on the device
        if (this.isDocumentPickerAvailable()) {
            pickFile.launch(FILE_TYPES_ALLOWED)
        } else {
            showToastLong(this, "No document picker available")
        }
    }

    private fun goToTagSelection() {
        // CORP_SELECTED_ID
        val intent = Intent(this, TagSelectionActivity::class.java)
        // With no corporate account selected, the extra is stored as null.
        intent.putExtra("CORP_SELECTED_ID", corporateSelected?.corp_id)
        tagsResult.launch(intent)
    }

}
