package com.syribex.flyakeed.ui.booking_summary

import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.features.feature_booking_summary.domain.UploadAttachmentData
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryEvents
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.isActivityFinishingOrDestroyed
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toFile
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class BookingSummaryActivity :
    AppCompatActivity() {
    var dateFlights: String? = null
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null
    private var selectedOutbound: Outbound? = null
    private var selectedInBound: InBound? = null
    var progressBooking: Dialog? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private var isCorporatePayment = false
    private var isBankTransferPayment = false
    private var isUseWalletFirst = false
    private var isWalletAmountEnoughForTicketPrice = false
    private var isCheckedCreditCardPayment = false
    private var isEsalPayment = false
    private var corporateSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var tagSelected: Tag? = null
    private var checkVoucherResponse: CheckVoucherResponse? = null
    private var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    private var creditCardSelected: CreditCards? = null
    private var isRoundTrip = false
    private var strPaymentGateway: String? = null
    private var isWaitingFlight = false
    var isNotBookable = false
    var isNotOperational = false
    var isUnavailableBooking = false
    var isVoucherValid = false
    private var isSeatsAvailable = false
    private var strEmail: String? = null

    // Gathers the booking parameters from the selected flights, payment and voucher
    // choices and posts the booking event to the view model.
    private fun startBookingFlight(cvc: String, bankID: String) {
        // Esal payments get their own progress variant. Multi-city shows the extra legs, e.g. 3
        // legs display as "+2".
        progressBooking = if (isEsalPayment) {
            SystemLib.dialogProgressBooking(
                this, false, countryFrom, countryTo, true
            )
        } else {
            if (PreferencesUtil.getInstance(this).flightTicketType === Enums.FLIGHT_TYPE.MULTI_CITY) {
                SystemLib.dialogProgressBooking(
                    this,
                    false,
                    countryFrom,
                    countryTo,
                    getString(R.string.booking_your_flight2),
                    getString(R.string.plus_leg_count, (viewModel.flightLegList.size - 1).toString()),
                    dateFlights
                )
            } else {
                SystemLib.dialogProgressBooking(
                    this,
                    false,
                    countryFrom,
                    countryTo,
                    getString(R.string.booking_your_flight2)
                )
            }
        }
        progressBooking?.show()
        val phone1Type = "mobile"
        val phone1Country: String?
        val phone1No: String?
        val outboundFlightType =
            if (PreferencesUtil.getInstance(this).isOutboundUnavailable) "0" else "1"
        // One-way trips send an empty inbound_type rather than "0" or "1".
        val inboundFlightType =
            if (isRoundTrip) {
                if (PreferencesUtil.getInstance(this).isInboundUnavailable) {
                    "0"
                } else "1"
            } else ""
        // A blank budget is sent as "0". It is only posted when the booking is a waiting one.
        val max_price = if (TextUtils.isEmpty(
                findViewById<EditText>(R.id.txtMaxBudget)!!.text.toString()
            )
        ) "0" else
            findViewById<EditText>(R.id.txtMaxBudget)!!.text.toString()
        val wait =
            if (isSeatsAvailable && !isNotOperational && !isNotBookable && !PreferencesUtil.getInstance(
                    this
                ).isInboundUnavailable && !PreferencesUtil.getInstance(
                    this
                ).isOutboundUnavailable
            ) {
                "0"
            } else "1"
        // Any seat, operational, bookable or availability problem turns this into a waiting
        // booking. Only that case sends max_price and changes which voucher source is checked.
        isWaitingFlight = wait != "0"
        val outboundFlightId =
            // If outbound flight is unavailable
            if (PreferencesUtil.getInstance(this).isOutboundUnavailable) {
                // Joins the chosen unavailable flights' IDs with commas and drops the trailing
                // one, e.g. "A1," + "B2," becomes "A1,B2". An empty selection gives "".
                var flightIDs = ""
                for ((_, value) in SystemLib.selectedUnavailableOutbound) {
                    flightIDs += (value as Outbound).flightID + ","
                }
                flightIDs.dropLast(1)
            } // Otherwise, if round trip, and inbound not unavailable
            else if (isRoundTrip && !PreferencesUtil.getInstance(this).isInboundUnavailable) {
                // On a round trip with the return leg available, the outbound ID comes from the
                // InBound's outBound, not from selectedOutbound.
                selectedInBound?.outBound?.flightID ?: ""
            } // Otherwise, the selected outbound flight
            else {
                selectedOutbound?.flightID ?: ""
            }
        val inboundFlightId =
            if (isRoundTrip) {
                if (PreferencesUtil.getInstance(this).isInboundUnavailable) {
                    // Same comma join as the outbound list. Each value is cast to InBound, so the
                    // map must hold only InBound entries.
                    var flightIDs = ""
                    for ((_, value) in SystemLib.selectedUnavailableInbound) {
                        flightIDs += (value as InBound).flightID + ","
                    }
                    flightIDs.dropLast(1)
                } else if (selectedInBound != null && !PreferencesUtil.getInstance(this).isOutboundUnavailable) {
                    selectedInBound?.outBound?.flightID ?: ""
                } else {
                    selectedInBound?.flightID ?: ""
                }
            } else {
                ""
            }

        //Post Booking Params
        val params: HashMap<String, String?> = HashMap<String, String?>()
        params["session_id"] = PreferencesUtil.getInstance(this).sessionId
        params["phone1_type"] = phone1Type
        phone1Country = loggedUser?.userProfile?.data?.phone_country
        params["phone1_country"] = phone1Country ?: ""
        phone1No = loggedUser?.userProfile?.data?.phone_number
        params["phone1_no"] = phone1No ?: ""
        params["email"] = strEmail
        params["outbound_flightID"] = outboundFlightId
        params["outbound_type"] = outboundFlightType
        params["inbound_flightID"] = inboundFlightId
        params["inbound_type"] = inboundFlightType
        params["wait"] = wait
        params["booking_interface"] = "mobile_android"
        if (PreferencesUtil.getInstance(this).isFairFamily) {
            // Round trips send both fare options joined with a comma. A null optionId is rendered
            // as the text "null" by the string template.
            if (isRoundTrip) params["fare_family"] =
                "${PreferencesUtil.getInstance(this).getSelectedDepartureFareOption()?.optionId},${
                    PreferencesUtil.getInstance(this).getSelectedReturnFareOption()?.optionId
                }"
            else params["fare_family"] =
                PreferencesUtil.getInstance(this).getSelectedDepartureFareOption()?.optionId
        }
        // The gateway starts as "cc" and each later flag overwrites it: esal, then bank, then
        // corporate. If several flags are set, the last one checked wins.
        strPaymentGateway = "cc"
        if (isCheckedCreditCardPayment) {
            // Only the card ID goes in here. The card security code is sent separately as "cvc".
            params["purchase_card"] = creditCardSelected?.credit_cardid ?: ""
        }
        if (isEsalPayment) {
            strPaymentGateway = "esal"
        }
        if (isBankTransferPayment) {
            strPaymentGateway = "bank"
            params["bank_id"] = bankID
        }
        var shouldUploadAttachment: UploadAttachmentData? = null

        if (isCorporatePayment) {
            strPaymentGateway = "corporate"
            if (corporateSelected != null) {
                // A company without an ID aborts the booking. The progress dialog is dismissed and
                // nothing is posted.
                if (corporateSelected!!.corp_id == null) {
                    progressBooking?.dismiss()
                    val title = getString(R.string.booking_error)
                    val msg = getString(R.string.reselect_your_company_for_business_payment)
                    val okText = getString(R.string.okay)

                    /*** Custom Dialog For Alerts ***/
                    val dialog_custom_error =
                        LayoutInflater.from(this).inflate(R.layout.dialog_generic, null)
                    val relativeLayout =
                        dialog_custom_error.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                    val txtTitle = dialog_custom_error.findViewById<TextView>(R.id.errorTitle)
                    val txtMessage = dialog_custom_error.findViewById<TextView>(R.id.txtMessage)
                    val txtOkay = dialog_custom_error.findViewById<Button>(R.id.button)
                    txtTitle.text = title
                    txtMessage.text = msg
                    txtOkay.text = okText
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        relativeLayout.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                        txtTitle.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
                        txtMessage.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        txtOkay.backgroundTintList =
                            ContextCompat.getColorStateList(
                                this,
                                FlyAkeedApp.instance!!.ninthColor
                            )
                    }
                    val builder = AlertDialog.Builder(this)
                    builder.setView(dialog_custom_error)
                    builder.setCancelable(false)
                    // The error dialog is skipped if the activity is going away, but the method
                    // still returns without booking.
                    if (!isActivityFinishingOrDestroyed()) {
                        val alertDialogError = builder.show()
                        txtOkay.setOnClickListener { alertDialogError.dismiss() }
                    }
                    return
                }
                params["corp_id"] = corporateSelected!!.corp_id
                // Attachments are prepared only when a company with an ID is selected. The upload
                // itself is handed to the view model with the booking event.
                if (viewModel.attachmentCount > 0) {
                    val uploadAttachmentData = UploadAttachmentData(
                        loggedUser?.token ?: "",
                        corporateSelected!!.corp_id!!,
                        loggedUser?.userid ?: "",
                        "0",
                        "corp_booking",
                        viewModel.attachmentDataLiveData.value?.attachedFileUriList!!.map { it.toFile(this) }
                    )
                    shouldUploadAttachment = uploadAttachmentData
                }
            }
            if (purposeSelected != null) {
                // A purpose without an ID aborts the booking the same way, reusing the company
                // reselect message.
                if (purposeSelected!!._id == null) {
                    progressBooking?.dismiss()
                    val title = getString(R.string.booking_error)
                    val msg = getString(R.string.reselect_your_company_for_business_payment)
                    val okText = getString(R.string.okay)

                    /*** Custom Dialog For Alerts ***/
                    val dialog_custom_error =
                        LayoutInflater.from(this).inflate(R.layout.dialog_generic, null)
                    val relativeLayout =
                        dialog_custom_error.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                    val txtTitle = dialog_custom_error.findViewById<TextView>(R.id.errorTitle)
                    val txtMessage = dialog_custom_error.findViewById<TextView>(R.id.txtMessage)
                    val txtOkay = dialog_custom_error.findViewById<Button>(R.id.button)
                    txtTitle.text = title
                    txtMessage.text = msg
                    txtOkay.text = okText
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        relativeLayout.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                        txtTitle.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
                        txtMessage.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        txtOkay.backgroundTintList =
                            ContextCompat.getColorStateList(
                                this,
                                FlyAkeedApp.instance!!.ninthColor
                            )
                    }
                    val builder = AlertDialog.Builder(this)
                    builder.setView(dialog_custom_error)
                    builder.setCancelable(false)
                    if (!isActivityFinishingOrDestroyed()) {
                        val alertDialogError = builder.show()
                        txtOkay.setOnClickListener { alertDialogError.dismiss() }
                    }
                    return
                }
                // With a tag selected, corporateSelected and its tags must be non-null, or the !!
                // throws. Tag and purpose are paired with "|", e.g. ids "t1" and "p2" give
                // "t1|p2".
                if (tagSelected != null && corporateSelected?.tags?.size!! > 0) {
                    params["purpose_of_travel_id"] =
                        tagSelected!!.id + "|" + purposeSelected!!._id
                    params["purpose_of_travel_name"] =
                        tagSelected!!.name + "|" + purposeSelected!!.name
                } else {
                    params["purpose_of_travel_id"] = purposeSelected!!._id
                    params["purpose_of_travel_name"] = purposeSelected!!.name
                }
            }
            val employeeNote = findViewById<EditText>(R.id.txtEmployeeNotes).text.toString().trim()
            if (!TextUtils.isEmpty(employeeNote)) {
                params["employee_note"] = employeeNote
            }
            // Records that the last search was a business one and caches the company and purpose
            // for the next booking.
            PreferencesUtil.getInstance(this).encryptedSharedPreferences.edit()
                .putBoolean(getString(R.string.PREF_SEARCH_IS_BUSINESS), true).apply()
            PreferencesUtil.getInstance(this).saveCacheCompanyAndPurposeSelected(
                corporateSelected, purposeSelected
            )
        }
        // A wallet that covers the full price replaces any other gateway. Otherwise the wallet is
        // appended to the chosen method, e.g. "bank,wallet". With no method chosen, the default
        // "cc" is replaced by "wallet" alone.
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                strPaymentGateway = "wallet"
            } else {
                if (isCheckedCreditCardPayment || isCorporatePayment || isEsalPayment || isBankTransferPayment) {
                    strPaymentGateway += ",wallet"
                } else {
                    strPaymentGateway = "wallet"
                }
            }
        }
        params["payment_gateway"] = strPaymentGateway
        // Bookable flights need a checked voucher response. Waiting or unavailable bookings rely
        // on the voucher info from the booking fee instead.
        if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
            if (isVoucherValid && checkVoucherResponse != null) {
                val code = findViewById<EditText>(R.id.txtVoucherCode)!!.text.toString()
                // Trimming on <= ' ' also strips control characters, not just spaces.
                val trimCode = code.trim { it <= ' ' }
                // English locale keeps uppercasing stable regardless of device language, e.g.
                // "save10" becomes "SAVE10".
                params["voucher_code"] = trimCode.uppercase(Locale.ENGLISH)
            }
        } else {
            if (isVoucherValid && voucherInfo != null) {
                val code = findViewById<EditText>(R.id.txtVoucherCode)!!.text.toString()
                val trimCode = code.trim { it <= ' ' }
                params["voucher_code"] = trimCode.uppercase(Locale.ENGLISH)
            }
        }
        if (isWaitingFlight) {
            params["max_price"] = max_price
        }
        params["cvc"] = cvc
        // Passengers are sent as indexed keys, "passengers[0]", "passengers[1]", in list order.
        for (i in SystemLib.lstPassengers.indices) {
            val passenger = SystemLib.lstPassengers[i]
            params["passengers[$i]"] = passenger.passengerid
        }
        Logging.d(
            "UploadAttachment",
            "Attachment data: " + if (shouldUploadAttachment != null) "present" else "none"
        )
        // uploadAttachmentData stays null unless a corporate booking with attachments was prepared
        // above.
        viewModel.onEvent(
            BookingSummaryEvents.PostBook(
                params,
                defaultLang = FlyAkeedApp.instance!!.defaultLang,
                uploadAttachmentData = shouldUploadAttachment
            )
        )
    }

}
