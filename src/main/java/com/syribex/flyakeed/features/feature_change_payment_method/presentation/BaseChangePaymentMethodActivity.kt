/*
 * Base screen for paying a booking, or a change request, with a different payment method;
 * subclasses supply the pay button's action and set up binding. onCreate reads the launch extras.
 * initData then asks the view model for the profile, the banks and the allowed methods, and
 * initObservers reacts to the LiveData that come back. Picking a method goes through
 * paymentMethodState, which unticks the other methods, ticks the chosen one and refreshes the pay
 * button. A change-payment or change-request response then sends the user to bank transfer
 * details, a 3-D Secure or SADAD screen, an Esal bill dialog, or ticket details and a success
 * dialog. Results reach the caller through setResult before finish, and failures or finished
 * change requests are also pushed as JSON over the chat socket.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.BankTransferDetailsActivity
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.Activities.EsalPaymentDetailsActivity
import com.syribex.flyakeed.Activities.base.BaseActivity
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.ChangePaymentResponse
import com.syribex.flyakeed.ApiModels.ChangeRequestPaymentResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.ActivityChangePaymentMethodBinding
import com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model.GetAvailablePaymentMethodsResponse
import com.syribex.flyakeed.features.feature_change_payment_method.domain.model.ChangePaymentErrorTypes
import com.syribex.flyakeed.features.feature_change_payment_method.domain.model.PaymentMethod
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import com.syribex.flyakeed.utils.centerCrop
import com.syribex.flyakeed.utils.isActivityFinishingOrDestroyed
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme

import io.socket.client.Ack

import java.math.BigDecimal
import java.util.Locale

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * binding and firebaseAnalytics are lateinit, so a subclass must assign them before any observer
 * fires or purchase logging runs; reading either one earlier throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseChangePaymentMethodActivity : BaseActivity() {

    /* region activity properties */
    var gson: Gson = Gson()

    lateinit var binding: ActivityChangePaymentMethodBinding
    /**
     * Holds the loading snackbar returned by the app instance. showLoadingView overwrites it, so
     * hideLoadingView can only dismiss the most recently shown one.
     */
    private var snackBarLoading: TSnackbar? = null

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity, so it outlives configuration changes while the observers are registered again
     * against the new instance.
     */
    val viewModel: ChangePaymentMethodViewModel by viewModels()

    /**
     * Label that validateBookAndPayButton puts on the enabled pay button. The credit-card, SADAD
     * and bank-transfer observer branches rewrite it only outside change-request mode; otherwise
     * it keeps its last assigned value, starting empty.
     */
    var strButtonTextChangePayment = ""

    /**
     * Loaded from preferences in onCreate. The profile observer attaches the fresh profile to it
     * and saves it back, so the email and wallet balance are read from this object.
     */
    var loggedUser: LoginOtpResponse.User? = null
    /**
     * Last successful response of each kind. Later steps such as the Esal screen launch and the
     * success dialog's total_2 read these fields rather than the LiveData.
     */
    var changePaymentResponse: ChangePaymentResponse? = null
    var changeRequestResponse: ChangeRequestPaymentResponse? = null
    var currencySelected: Currency? = null
    var creditCardSelected: CreditCards? = null
    var bankSelected: Banks.Data? = null
    var purposeSelected: UserProfile.PurposeType? = null
    var corporateSelected: UserProfile.CorpAccount? = null
    var appSettings: SettingsResponse? = null

    /**
     * Formatted total shown in dialogs, the book button and the failure chat message. Nothing here
     * assigns it, while dGrandPrice holds the numeric total that is compared and logged.
     */
    var strGrandTotalPrice = ""
    /**
     * Display currency label. onCreate reads the CURRENCY extra first but then replaces it with
     * the translated code of the stored default currency, so the extra never decides the final
     * value.
     */
    var strCurrency = ""

    /**
     * Refilled in full by the banks observer each time it fires, so it mirrors the last bank list
     * received.
     */
    val banksList = ArrayList<Banks.Data>()

    /**
     * When true, goBackToAkeedCare reports wallet as the method whatever is selected, and the
     * success dialog shows the wallet row and the remaining card or SADAD share.
     */
    var isUseWalletFirst: Boolean = false

    /**
     * Only controls whether the CC_SELECTED extra is decoded in onCreate.
     */
    var isCreditCardPayment: Boolean = false
    var isForChangeRequest: Boolean = false
    var isSelectOtherCard: Boolean = false
    var isHideEsal: Boolean = false
    var isRoundtrip: Boolean = false
    var isRefundable: Boolean = false
    /**
     * Set by setWalletPoints whenever the amount it is given differs from the profile's wallet
     * balance.
     */
    var isWalletRestrictedToFlightType: Boolean = false
    /**
     * Mirrors the server's shouldEnableWallet flag from the last available-methods response.
     */
    var hasUseWalletFirst: Boolean = false

    var nCorpListTotal: Int = 0
    var nPurposeTotal: Int = 0
    /**
     * Numeric total from the TOTAL_FEES extra, 0.0 when missing. It is compared with the wallet
     * balance and logged as the purchase value.
     */
    var dGrandPrice: Double = 0.0
    var dWalletPoints: Double = 0.0


    /**
     * Nullable, so the Facebook purchase event is skipped when no logger was assigned.
     */
    var facebookAnalytics: AppEventsLogger? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics

    var strEmail: String = ""


    /* region passed params */
    var strSessionId: String = ""
    /**
     * Launch parameters. An empty bankIdSelectedPayment lets the banks observer preselect the
     * first bank, and the token, message id and event name feed emitChangePaymentToCsr.
     */
    var changeRequestID: String = ""
    var bookingId: String = ""
    var bankIdSelectedPayment: String = ""
    var strTokenData: String = ""
    var strMessageId: String = ""
    var strEventToEmit: String = ""
    var dateFlights: String = ""

    /**
     * Set from a response's esal_payments only when its bill_id is non-empty, then sent as JSON to
     * EsalPaymentDetailsActivity and in the result intent.
     */
    var esalPaymentDetails: EsalPaymentDetails? = null
    /* endregion */

    /** The pay button's own action, which the add-card prompt replaces until a card is chosen. */
    abstract val payOnClickListener: View.OnClickListener

    /* Request Codes */
    val REQUEST_3D_SECURE = 1
    /**
     * Request codes passed to startActivityForResult; each must stay distinct so a result handler
     * can tell the launched screens apart.
     */
    val REQEUST_CREDIT_CARD = 2
    val REQUEST_3D_SECURE_1_SAR = 6
    val REQUEST_BANK_TRANSFER_PAYMENT = 7
    val REQUEST_SADAD_PAYMENT = 8
    val REQUEST_ESAL_PAYMENT = 9

    /**
     * Comma-separated gateway names such as "wallet,cc". It is sent with GetTicketDetails and
     * split in sendFailedMessageToCsr to name the payment methods.
     */
    var paymentGateway: String = ""

    /**
     * Flight segments decoded from the OUTBOUNDS and INBOUNDS extras, in order. The first segment
     * gives the departure, the last the arrival, and size minus one is the number of stops.
     */
    var arrOutbounds: ArrayList<BookingDetailsResponse.OutBound> = ArrayList()
    var arrInbounds: ArrayList<BookingDetailsResponse.InBound> = ArrayList()

    /**
     * Route ends decoded from the FROM and TO extras. Their code and address fill the success
     * dialog, the analytics events and the failure message.
     */
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null

    /**
     * Passenger description and count shown in the ticketing-failed dialog and the failure chat
     * message.
     */
    var strPassengers: String = ""
    var strNumOfPassengers: String = ""

    internal var progressIssuingTicket: Dialog? = null
    /* endregion */


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Every key has a default, so a missing key leaves its field at that default, and a launch
        // with no extras skips the whole block.
        if (intent.extras != null) {
            changeRequestID = intent.extras!!.getString("CHANGE_REQUEST_ID", "")
            dGrandPrice = intent.extras!!.getDouble("TOTAL_FEES", 0.0)
            strCurrency = intent.extras!!.getString("CURRENCY", getString(R.string.sar))
            isForChangeRequest = intent.extras!!.getBoolean("IS_CHANGE_REQUEST", false)
            isHideEsal = intent.extras!!.getBoolean("IS_HIDE_ESAL", false)
            isRoundtrip = intent.extras!!.getBoolean("IS_ROUNDTRIP", false)

            bookingId = intent.extras!!.getString("BOOKING_ID", "")
            isRefundable = intent.extras!!.getBoolean("IS_REFUNDABLE", false)
            dateFlights = intent.extras!!.getString("DATE_FLIGHTS", "")
            bankIdSelectedPayment = intent.extras!!.getString("BANK_ID", "")

            isCreditCardPayment = intent.extras!!.getBoolean("IS_CC_PAYMENT", false)
            // CC_SELECTED is read only when IS_CC_PAYMENT is true, so a card sent without that
            // flag is ignored and the credit-card branch shows the add-card prompt.
            if (isCreditCardPayment) {
                val strCcJson = intent.extras!!.getString("CC_SELECTED", "")
                if (strCcJson.isNotEmpty()) {
                    // Gson throws JsonSyntaxException on malformed JSON; nothing here catches it,
                    // so the extras must hold valid serialized objects.
                    creditCardSelected = gson.fromJson(strCcJson, CreditCards::class.java)

                }

            }

            val strCountryFrom = intent.extras!!.getString("FROM", "")
            if (strCountryFrom.isNotEmpty()) {
                countryFrom = gson.fromJson(strCountryFrom, CountryRoute::class.java)
            }

            val strCountryTo = intent.extras!!.getString("TO", "")
            if (strCountryTo.isNotEmpty()) {
                countryTo = gson.fromJson(strCountryTo, CountryRoute::class.java)
            }

            if (strCurrency.equals("sar", true)) {
                strCurrency = getString(R.string.sar)

            }

            strTokenData = intent.extras!!.getString("TOKEN_DATA", "")
            strMessageId = intent.extras!!.getString("MESSAGE_ID", "")
            strEventToEmit = intent.extras!!.getString("EVENT_TO_EMIT", "")

            val strOutbounds = intent.extras!!.getString("OUTBOUNDS", "")
            if (strOutbounds.isNotEmpty()) {
                // The anonymous TypeToken subclass keeps the generic element type that erasure
                // would drop, so Gson builds OutBound objects instead of generic maps.
                val listType = object : TypeToken<ArrayList<BookingDetailsResponse.OutBound>>() {}.type
                arrOutbounds = gson.fromJson(strOutbounds, listType)
            }


            val strInbounds = intent.extras!!.getString("INBOUNDS", "")
            if (strInbounds.isNotEmpty()) {
                val listType = object : TypeToken<ArrayList<BookingDetailsResponse.InBound>>() {}.type
                arrInbounds = gson.fromJson(strInbounds, listType)
            }

            strPassengers = intent.extras!!.getString("PASSENGERS", "")

            strNumOfPassengers = intent.extras!!.getString("NUM_OF_PASSENGERS", "")


        }

        // Runs whether or not extras were present. The !! on the next line needs a stored default
        // currency, and strCurrency always ends up as that currency's translated code.
        currencySelected = PreferencesUtil.getInstance(this).defaultCurrency
        strCurrency = currencySelected?.getCodeTranslated(this)!!
        appSettings = PreferencesUtil.getInstance(this).settings
        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()
    }

    /**
     * Sends the three loads whose results arrive through the LiveData wired in initObservers. The
     * language falls back to an empty string when the app instance is null.
     */
    fun initData() {
        viewModel.onEvent(
            ChangePaymentMethodEvents.GetUserProfile(
                FlyAkeedApp.getInstance()?.defaultLang ?: ""
            )
        )
        viewModel.onEvent(
            ChangePaymentMethodEvents.GetBanks(
                FlyAkeedApp.getInstance()?.defaultLang ?: ""
            )
        )

        // Which payment methods are offered is decided per change request id, and
        // handleAvailablePaymentMethodsResponse applies the answer.
        viewModel.onEvent(
            ChangePaymentMethodEvents.CheckAvailablePaymentMethods(
                changeRequestID
            )
        )
    }

    /**
     * Registers every observer with this activity as lifecycle owner, so callbacks run only while
     * it is started and are removed on destroy. Each call adds another set of observers, so it
     * should run once.
     */
    fun initObservers() {
        viewModel.getUserProfileLiveData.observe(this) { response ->
            if (response != null) {
                val loggedProfile = response.data
                // Stores the card whose credit_cardid equals default_cc as defaultCreditCard and
                // stops at the first match. With default_cc "12" and cards "7" and "12", the
                // second card is picked; with no default or no match the field is left as
                // received.
                for (cc in loggedProfile.cc_list) {
                    if (loggedProfile.default_cc != null && response.data.default_cc == cc.credit_cardid) {
                        response.data.defaultCreditCard = cc
                        break
                    }
                }
                // If loggedUser is null the fresh profile is not kept, and the email and wallet
                // below fall back to an empty string and 0.0.
                loggedUser?.userProfile = response
                FlyAkeedApp.getInstance()?.saveLoggedUser(loggedUser)

                strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""
                val nWalletPoints =
                    loggedUser?.userProfile?.data?.getWallets()?.getWalletPoints() ?: 0.0
                // The amount passed is the same profile balance that setWalletPoints reads again,
                // so on this path isWalletRestrictedToFlightType ends up false.
                setWalletPoints(walletAmount = nWalletPoints)
            }
        }


        viewModel.checkAvailablePaymentMethodsLiveData.observe(this) { response ->
            if (response != null) {
                handleAvailablePaymentMethodsResponse(response)
            }
        }



        // The first bank is preselected only when no BANK_ID was passed. With banks A and B and an
        // empty bankIdSelectedPayment, A is shown; with a passed id nothing is chosen here.
        viewModel.getBanksLiveData.observe(this) { response ->
            if (response != null) {
                banksList.clear()
                banksList.addAll(response.data)


                if (bankIdSelectedPayment.isEmpty()) {
                    if (response.data.isNotEmpty()) {
                        bankSelected = banksList[0]
                        if (bankSelected != null) {
                            setBank(bankSelected)
                        }
                    }
                }


                // Caches the fetched bank list in preferences for later reads.
                PreferencesUtil.getInstance(this).setBanksLocal(response)
            }
        }


        // An emission can carry an error type and a response together; the error is handled first
        // and a non-null response is still processed after it.
        viewModel.changePaymentLiveData.observe(this) { response ->
            response.changePaymentErrorTypes?.let { errorTypes ->
                when (errorTypes) {
                    is ChangePaymentErrorTypes.ERROR_TYPE_A -> {
                        // A finishing activity cannot host a new dialog window, so in that state
                        // the error falls back to a snackbar. Both paths end in
                        // goBackAndSendPaymentError.
                        val priceTotal = "$strCurrency $strGrandTotalPrice"
                        if (!isActivityFinishingOrDestroyed()) {
                            SystemLib.displayFailedPaymentDialog(
                                this,
                                priceTotal,
                                { goBackAndSendPaymentError() },
                                false,
                                getString(R.string.close)
                            )
                        } else {
                            // The snackbar duration is indefinite, so the message stays until
                            // its action is tapped or it is replaced.
                            SystemLib.showSnackBarErrorWithAction(
                                binding.root,
                                errorTypes.errorMessage.asString(this),
                                TSnackbar.LENGTH_INDEFINITE,
                                getString(R.string.change),
                                { goBackAndSendPaymentError() }
                            )
                        }
                    }

                    is ChangePaymentErrorTypes.ERROR_TYPE_B -> {
                        // The server-side change is reported to the chat first, then the screen
                        // closes with the selected method in the result.
                        emitChangePaymentToCsr()
                        goBackToAkeedCare()
                    }

                    is ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN -> {
                        // Unknown errors only show the snackbar and leave the screen open until
                        // its action is tapped.
                        SystemLib.showSnackBarErrorWithAction(
                            binding.root,
                            errorTypes.errorMessage.asString(this),
                            TSnackbar.LENGTH_INDEFINITE,
                            getString(R.string.change),
                            { goBackAndSendPaymentError() }
                        )
                    }
                }
            }

            response.response?.let { changePaymentResponse ->
                this.changePaymentResponse = changePaymentResponse
                // Empty when the response has no session id. The value is reused as the analytics
                // transaction id and in the ticket-details request.
                strSessionId = this.changePaymentResponse?.data?.session_id ?: ""
                when (viewModel.getPaymentMethodSelected()) {
                    is PaymentMethod.BankTransfer -> {
                        // Opens the bank transfer details with the total, the bank info as JSON,
                        // the deadline and the booking id, then finishes with RESULT_OK right
                        // away, so the caller hears of the change while the details screen stays
                        // on top.
                        val intentBankTransferPayment =
                            Intent(this, BankTransferDetailsActivity::class.java)
                        intentBankTransferPayment.putExtra("IS_FROM_CHANGE_PAYMENT", true)
                        intentBankTransferPayment.putExtra(
                            "TOTAL_PRICE",
                            changePaymentResponse.data?.totalPrice ?: 0.0
                        )
                        intentBankTransferPayment.putExtra(
                            "BANK_INFO",
                            gson.toJson(changePaymentResponse.data?.bank_info)
                        )
                        intentBankTransferPayment.putExtra(
                            "TICKETING_DEADLINE",
                            changePaymentResponse.data?.ticketing_deadline ?: ""
                        )
                        intentBankTransferPayment.putExtra(
                            "BOOKING_ID",
                            changePaymentResponse.data?.bookingid
                        )
                        intentBankTransferPayment.putExtra("CURRENCY", strCurrency)
                        startActivityForResult(intentBankTransferPayment, REQUEST_BANK_TRANSFER_PAYMENT)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    else -> {
                        // With 3-D Secure the payment continues in the secure payment screen using
                        // its URL and payment id. IS_MADA is added only for a mada credit card,
                        // IS_SADAD only for SADAD, and the loading view is hidden while that
                        // screen runs.
                        if (changePaymentResponse.data?.is3dSecure() == true) {
                            val intent3DSecure =
                                Intent(this, CreditCardSecureOrSadadPaymentActivity::class.java)
                            intent3DSecure.putExtra(
                                "3D_SECURE_URL",
                                changePaymentResponse.data?._3ds_url ?: ""
                            )
                            intent3DSecure.putExtra(
                                "3D_SECURE_PAYMENT_ID",
                                changePaymentResponse.data?.payment_id
                            )

                            // check if it was mada
                            if (viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard) {
                                if (creditCardSelected?.isMadaCard == true)
                                    intent3DSecure.putExtra("IS_MADA", true)
                            }

                            intent3DSecure.putExtra("IS_SADAD",
                                viewModel.getPaymentMethodSelected() is PaymentMethod.SADAD)

                            startActivityForResult(intent3DSecure, REQUEST_3D_SECURE)
                            hideLoadingView()
                        } else {
                            // Without 3-D Secure, SADAD with a non-empty bill id shows the
                            // complete-payment dialog. SADAD with esal_payments but an empty bill
                            // id shows nothing, and every other method goes on to fetch ticket
                            // details.
                            if (viewModel.getPaymentMethodSelected() is PaymentMethod.SADAD &&
                                changePaymentResponse.data?.esal_payments != null) {

                                if (!changePaymentResponse.data?.esal_payments?.bill_id.isNullOrEmpty()) {
                                    esalPaymentDetails = changePaymentResponse.data?.esal_payments
                                    val strTitle = (getString(R.string.success))
                                    val strMessage = (getString(R.string.please_complete_payment))

                                    displaySuccessChangePaymentFromBooking(
                                        successMessage = strTitle,
                                        subSuccessMessage = strMessage
                                    )
                                }
                            } else {
                                // The ticket-details observer handles the result: it shows the
                                // success dialog and logs the purchase.
                                viewModel.onEvent(
                                    ChangePaymentMethodEvents.GetTicketDetails(
                                        strSessionId,
                                        bookingId,
                                        paymentGateway
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }



        // Same error handling as the change-payment observer, applied to the change-request
        // payment result.
        viewModel.changeRequestPaymentLivedata.observe(this) { response ->
            response.changePaymentErrorTypes?.let { errorTypes ->
                when (errorTypes) {
                    is ChangePaymentErrorTypes.ERROR_TYPE_A -> {
                        val priceTotal = "$strCurrency $strGrandTotalPrice"
                        if (!isActivityFinishingOrDestroyed()) {
                            SystemLib.displayFailedPaymentDialog(
                                this,
                                priceTotal,
                                { goBackAndSendPaymentError() },
                                false,
                                getString(R.string.close)
                            )
                        } else {
                            SystemLib.showSnackBarErrorWithAction(
                                binding.root,
                                errorTypes.errorMessage.asString(this),
                                TSnackbar.LENGTH_INDEFINITE,
                                getString(R.string.change),
                                { goBackAndSendPaymentError() }
                            )
                        }
                    }

                    is ChangePaymentErrorTypes.ERROR_TYPE_B -> {
                        emitChangePaymentToCsr()
                        goBackToAkeedCare()
                    }

                    is ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN -> {
                        SystemLib.showSnackBarErrorWithAction(
                            binding.root,
                            errorTypes.errorMessage.asString(this),
                            TSnackbar.LENGTH_INDEFINITE,
                            getString(R.string.change),
                            { goBackAndSendPaymentError() }
                        )
                    }
                }
            }

            response.response?.let { changeRequestPaymentResponse ->
                this.changeRequestResponse = changeRequestPaymentResponse
                // Amount reported to the user: the remaining charge plus the wallet share, for
                // example total_2 150.0 and paidWallet 50.0 give 200.0. The !! needs the response
                // that the let just stored.
                val totalAmount =
                    changeRequestResponse!!.data.total_2 + changeRequestResponse!!.data
                        .paidWallet

                when (viewModel.getPaymentMethodSelected()) {
                    is PaymentMethod.BankTransfer -> {
                        // For change requests the bank screen gets the locally selected bank as
                        // JSON instead of server bank info. The chat is then notified and the
                        // screen finishes through goBackToAkeedCare.
                        val intentBankTransfer =
                            Intent(this, BankTransferDetailsActivity::class.java)
                        intentBankTransfer.putExtra("IS_AKEEDMILES", false)
                        intentBankTransfer.putExtra("IS_FROM_CHANGE_PAYMENT", true)
                        intentBankTransfer.putExtra("TOTAL_PRICE", totalAmount)
                        intentBankTransfer.putExtra("CURRENCY", strCurrency)
                        intentBankTransfer.putExtra(
                            "BANK_INFO",
                            gson.toJson(bankSelected)
                        )
                        startActivityForResult(intentBankTransfer, REQUEST_BANK_TRANSFER_PAYMENT)
                        emitChangePaymentToCsr()
                        goBackToAkeedCare()
                    }

                    else -> {
                        // Same 3-D Secure hand-off as the change-payment path, but the URL and
                        // payment id are read without null fallbacks.
                        if (changeRequestResponse!!.data.is3dSecure()) {
                            val intent3DSecure =
                                Intent(this, CreditCardSecureOrSadadPaymentActivity::class.java)
                            intent3DSecure.putExtra(
                                "3D_SECURE_URL",
                                changeRequestResponse!!.data._3ds_url
                            )
                            intent3DSecure.putExtra(
                                "3D_SECURE_PAYMENT_ID",
                                changeRequestResponse!!.data.payment_id
                            )

                            // check if it was mada
                            if (viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard) {
                                if (creditCardSelected!!.isMadaCard)
                                    intent3DSecure.putExtra("IS_MADA", true)
                            }
                            intent3DSecure.putExtra("IS_SADAD",
                                viewModel.getPaymentMethodSelected() is PaymentMethod.SADAD)
                            startActivityForResult(intent3DSecure, REQUEST_3D_SECURE)
                            hideLoadingView()
                        } else {
                            // A SADAD bill with an id shows "payment requested" with the computed
                            // amount, for example "200.00 SAR" when totalAmount formats as 200.00.
                            if (viewModel.getPaymentMethodSelected() is PaymentMethod.SADAD &&
                                changeRequestResponse?.data?.esal_payments != null
                            ) {

                                if (!changeRequestResponse?.data?.esal_payments?.bill_id.isNullOrEmpty()) {
                                    esalPaymentDetails =
                                        changeRequestResponse?.data?.esal_payments
                                    val strTitle = (getString(R.string.payment_requested))
                                    val strMessage = (getString(R.string.please_complete_payment))

                                    displaySuccessChangeRequestPaymentDialog(
                                        mainMsg = strTitle,
                                        subMessage = strMessage,
                                        optionalMsg = "${totalAmount.toPriceFormat()} $strCurrency"
                                    )
                                }
                            } else {
                                // The wallet and non-wallet branches build the same dialog: a
                                // success title and the you_paid text followed by
                                // strGrandTotalPrice and strCurrency.
                                if (viewModel.getPaymentMethodSelected() is PaymentMethod.Wallet) {
                                    val strSuccessfulPayment = (getString(R.string.payment_successful))
                                    val strMessage =
                                        "${getString(R.string.you_paid)} $strGrandTotalPrice $strCurrency"

                                    displaySuccessChangeRequestPaymentDialog(
                                        mainMsg = strSuccessfulPayment,
                                        subMessage = "",
                                        optionalMsg = strMessage
                                    )
                                } else {
                                    val strSuccessfulPayment = (getString(R.string.payment_successful))
                                    val strMessage =
                                        "${getString(R.string.you_paid)} $strGrandTotalPrice $strCurrency"

                                    displaySuccessChangeRequestPaymentDialog(
                                        mainMsg = strSuccessfulPayment,
                                        subMessage = "",
                                        optionalMsg = strMessage
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }


        // The payment went through, so the other-card flag is reset and a broadcast whose action
        // comes from a string resource carries the booking id to whatever receiver shows the
        // app-rate prompt.
        viewModel.getTicketDetailsLiveData.observe(this) { response ->
            if (response != null) {

                isSelectOtherCard = false
                val intentAppRate = Intent(getString(R.string.RECEIVER_SHOW_APP_RATE))
                intentAppRate.putExtra("booking_id", response.data.bookingid)
                sendBroadcast(intentAppRate)


                val strTitle = getString(R.string.success2)
                val strSubMessage = getString(R.string.happy_flying)
                displaySuccessChangePaymentFromBooking(
                    successMessage = strTitle,
                    subSuccessMessage = strSubMessage
                )
                // Logged after the dialog is shown. It needs firebaseAnalytics to be initialised
                // and the default currency to have a valid ISO code.
                logEventsEcommercePurchase()

            }
        }


        // Collects one-off UI events until lifecycleScope is cancelled on destroy, and hands each
        // one to UiEventCollector.
        lifecycleScope.launch {
            viewModel.uiEventFlow.collect(UiEventCollector(this@BaseChangePaymentMethodActivity))
        }


        viewModel.paymentMethodState.observe(this) { paymentMethod ->
            setOtherPaymentMethodsUnselected(paymentMethodSelected = paymentMethod)

            // Each branch ticks only its own control, because the call above has already reset the
            // others. Wallet leaves the pay button as it was, and every other branch re-runs
            // validateBookAndPayButton.
            when (paymentMethod) {
                is PaymentMethod.Wallet -> {
                    // nothing to do
                }

                is PaymentMethod.Corporate -> {
                    // Corporate shows its account picker and ticks its checkbox;
                    // validateBookAndPayButton then sets the submit-booking-request text.
                    binding.relcorpSelection.visibility = View.VISIBLE

                    binding.cbCorporatePayment.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    // The tint is applied only for themes other than FLYAKEED, which keeps the
                    // drawable's own colour. setOtherPaymentMethodsUnselected clears it again when
                    // another method is chosen.
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        binding.cbCorporatePayment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }

                    validateBookAndPayButton()
                }

                is PaymentMethod.CreditCard -> {
                    binding.cbCreditCard.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        binding.cbCreditCard.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }

                    binding.relCreditCardPaymentType.visibility = View.VISIBLE
                    validateBookAndPayButton()

                    // Outside change requests the label becomes the book string filled with total
                    // and currency, for example "200.00 SAR". It is written after
                    // validateBookAndPayButton, so it replaces that call's text while that call's
                    // click listener stays.
                    if (!isForChangeRequest) {
                        strButtonTextChangePayment = getString(
                            R.string.book,
                            "$strGrandTotalPrice $strCurrency"
                        )
                    }
                    binding.btnProceedChangePayment.text = strButtonTextChangePayment
                }

                is PaymentMethod.SADAD -> {
                    binding.cbSadad.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        binding.cbSadad.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }

                    validateBookAndPayButton()

                    // SADAD and bank transfer share the change-payment-method label outside
                    // change-request mode.
                    if (!isForChangeRequest) {
                        strButtonTextChangePayment =
                            getString(R.string.change_payment_method)
                    }
                    binding.btnProceedChangePayment.text = strButtonTextChangePayment
                }

                is PaymentMethod.BankTransfer -> {
                    binding.cbBankTransfer.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        binding.cbBankTransfer.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }

                    // Bank transfer also shows the bank selection row that setBank fills in.
                    binding.relBankTransferSelection.visibility = View.VISIBLE
                    validateBookAndPayButton()

                    if (!isForChangeRequest) {
                        strButtonTextChangePayment =
                            getString(R.string.change_payment_method)
                    }
                    binding.btnProceedChangePayment.text = strButtonTextChangePayment
                }
            }
        }
    }



    private fun handleAvailablePaymentMethodsResponse(response: GetAvailablePaymentMethodsResponse) {
        // Shows or hides each method's row from the server flags. The SADAD row goes with the line
        // above it and bank transfer with lineSadadAccount, while corporate is always hidden here
        // whatever the response says.
        response.data.apply {

            if (shouldShowSADADPayment()) {
                binding.lineCreditCard.visibility = View.VISIBLE
                binding.relSadadPayment.visibility = View.VISIBLE
            } else {
                binding.lineCreditCard.visibility = View.GONE
                binding.relSadadPayment.visibility = View.GONE
            }

            // setWalletPoints toggles the same wallet views from the balance, so whichever of
            // these two results arrives last decides what is visible.
            hasUseWalletFirst = shouldEnableWallet()
            if (shouldEnableWallet()) {
                binding.relUseWalletFirst.visibility = View.VISIBLE
                binding.switchUseWalletFirst.visibility = View.VISIBLE
                binding.relPaymentHeader.isEnabled = true
            } else {
                binding.relUseWalletFirst.visibility = View.GONE
                binding.switchUseWalletFirst.visibility = View.GONE
                binding.relPaymentHeader.isEnabled = false
            }

            if (shouldShowBankTransfer()) {
                binding.lineSadadAccount.visibility = View.VISIBLE
                binding.relBankTransferPayment.visibility = View.VISIBLE
            } else {
                binding.lineSadadAccount.visibility = View.GONE
                binding.relBankTransferPayment.visibility = View.GONE
            }

            binding.relCorporatePayment.visibility = View.GONE
            binding.lineCorporate.visibility = View.GONE

        }

    }

    /**
     * Inclusive comparison: a price of 200.0 with 200.0 in the wallet counts as enough, while
     * 200.01 does not.
     */
    fun checkIfWalletIsEnoughForTripPrice(): Boolean {
        return dGrandPrice <= dWalletPoints
    }


    /**
     * A credit-card choice with no card turns the button into the gray add-card prompt. Otherwise
     * corporate gets the submit-request text, other methods get strButtonTextChangePayment, and
     * the accent background and subclass listener are restored.
     */
    fun validateBookAndPayButton() {
        if (creditCardSelected == null && viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard) {
            setAddCcinButtonBook()
        } else {
            if (viewModel.getPaymentMethodSelected() is PaymentMethod.Corporate) {
                binding.btnProceedChangePayment.text = getString(R.string.submit_booking_request)
            } else {
                binding.btnProceedChangePayment.text = strButtonTextChangePayment

            }
            binding.btnProceedChangePayment.background = ContextCompat.getDrawable(this, R.drawable.button_accent)
            binding.btnProceedChangePayment.setOnClickListener(payOnClickListener)
        }
    }

    /**
     * Gray state whose tap only scrolls to the payment method card.
     */
    private fun setButtonToSelectPaymentMethod() {
        binding.btnProceedChangePayment.text = getString(R.string.please_select_mode_of_payment)
        binding.btnProceedChangePayment.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        binding.btnProceedChangePayment.setOnClickListener {
            focusOnView(binding.cardPaymentMethod)
        }
    }
    /**
     * Tapping forwards to the edit-card button through callOnClick, which runs that button's
     * listener directly, so the card picker opens just as if it had been tapped.
     */
    private fun setAddCcinButtonBook() {
        binding.btnProceedChangePayment.text = getString(R.string.please_add_cc)
        binding.btnProceedChangePayment.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        binding.btnProceedChangePayment.setOnClickListener {
            binding.btnEditCreditCard.callOnClick()
        }
    }

    /**
     * Posting waits until the scroll view's pending layout is done, so the target's bottom is
     * measured before scrolling. v must be non-null, because the !! throws otherwise.
     */
    fun focusOnView(v: View?) {
        binding.svwPaymentMethod.post {
            binding.svwPaymentMethod.smoothScrollTo(0, v!!.bottom)
        }
    }


    /**
     * The logo is loaded only when non-empty, so a bank without a logo leaves the previous bank's
     * image in place.
     */
    fun setBank(bankSelected: Banks.Data?) {
        val tvwSelectedBankName: TextView = findViewById(R.id.tvwSelectedBankName)
        tvwSelectedBankName.text = bankSelected?.bankName

        if (!TextUtils.isEmpty(bankSelected?.logo)) {
            binding.imgBankSelectedLogo.centerCrop(bankSelected?.logo ?: "")
        }
    }

    fun setWalletPoints(walletAmount: Double) {
        dWalletPoints = walletAmount

        // update wallet amount text
        var strWalletAmount = "(${walletAmount.toPriceFormat()} ${getString(R.string.sar)})"
        // The label always uses the SAR string whatever strCurrency holds, so a balance of 75.5
        // reads as the formatted amount followed by the SAR label in brackets.
        binding.tvwWalletCurrentAmount.text = strWalletAmount


        // Profile balance, used below to tell whether the amount passed in was reduced.
        val walletPoints = loggedUser?.userProfile?.data?.getWallets()?.getWalletPoints() ?: 0.0
        // if wallet amount is greater than 0 we will show the use wallet first
        if (dWalletPoints > 0.0) {
            // A zero or negative balance also disables the payment header, matching the disabled
            // state handleAvailablePaymentMethodsResponse sets when the server turns the wallet
            // off.
            binding.relUseWalletFirst.visibility = View.VISIBLE
            binding.switchUseWalletFirst.visibility = View.VISIBLE

            binding.relPaymentHeader.isEnabled = true
        } else {
            binding.relUseWalletFirst.visibility = View.GONE
            binding.switchUseWalletFirst.visibility = View.GONE

            binding.relPaymentHeader.isEnabled = false
        }

        // A price of 200.0 with 150.0 in the wallet shows the balance in dark red; with 200.0 or
        // more it shows in the accent colour.
        if (dGrandPrice > dWalletPoints) {
            binding.tvwWalletCurrentAmount.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_red
                )
            )
        } else {
            binding.tvwWalletCurrentAmount.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccentDark
                )
            )
        }

        // the wallet is restricted when the given amount differs from the profile's wallet balance
        if (walletPoints != dWalletPoints) {
            // For example a profile balance of 300.0 with 120.0 passed in sets the flag, while
            // 300.0 passed in clears it.
            isWalletRestrictedToFlightType = true
        } else {
            isWalletRestrictedToFlightType = false
        }

    }

    /**
     * Returns nothing visible when the app instance is null; the snackbar reference is then null
     * and hideLoadingView receives null.
     */
    internal fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading =
            FlyAkeedApp.getInstance()
                ?.showLoadingView(strLoadingMessage, binding.root, this, binding.root)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading, binding.root)
    }

    /**
     * Returns to the caller with a payment error flag set.
     */
    private fun goBackAndSendPaymentError() {
        // The result code stays RESULT_OK, so the caller has to check the IS_PAYMENT_ERROR extra
        // to tell a failure from a success.
        val intentDataPaymentError = Intent()
        intentDataPaymentError.putExtra("IS_PAYMENT_ERROR", true)
        setResult(Activity.RESULT_OK, intentDataPaymentError)
        finish()
    }


    /**
     * Sends token_data and message_id under the event name passed at launch. putOpt adds
     * message_id only when non-null, which the String field always is.
     */
    fun emitChangePaymentToCsr() {
        try {
            val json = JSONObject()
            json.put("token_data", strTokenData)
            json.putOpt("message_id", strMessageId)

            // The !! calls need the app instance. When the socket is missing or not connected the
            // notice is dropped without a retry, and the acknowledgement only logs its first
            // argument.
            if (FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket != null) {
                if (FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket!!.connected()) {
                    FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket?.emit(
                        strEventToEmit, json,
                        Ack { args ->

                            val strEmitResponse = args[0].toString()
                            Logging.wtf(
                                "ChangePaymentMethod", "sent message: $strEmitResponse",
                            )
                        }
                    )
                }
            }

        } catch (ex: JSONException) {
            // Only JSONObject.put can throw here, so the catch covers building the payload, not
            // the emit itself.
            Logging.e("ChangePaymentMethod", ex.message, ex)
        }
    }


    /**
     * Builds the result the chat screen reads: PAYMENT_METHOD is "wallet", "cc", "bank" or "esal".
     * A corporate choice, or a wallet choice without wallet-first, sends no method extra.
     */
    fun goBackToAkeedCare() {
        val intentChatWithCsr = Intent()

        // Wallet-first takes precedence over the selected method. Corporate adds no
        // PAYMENT_METHOD extra.
        if (isUseWalletFirst) {
            // Wallet-first wins even when a card or bank is selected underneath.
            intentChatWithCsr.putExtra("PAYMENT_METHOD", "wallet")
        } else {
            if (viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard) {
                intentChatWithCsr.putExtra("PAYMENT_METHOD", "cc")
            } else if (viewModel.getPaymentMethodSelected() is PaymentMethod.BankTransfer) {
                intentChatWithCsr.putExtra("PAYMENT_METHOD", "bank")
            } else if (viewModel.getPaymentMethodSelected() is PaymentMethod.SADAD) {
                // SADAD also opens the Esal payment screen before this activity finishes, so the
                // user lands on the payment instructions.
                goToEsalPaymentDetailsForChangeReq()

                esalPaymentDetails?.let {
                    intentChatWithCsr.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
                }
                intentChatWithCsr.putExtra("PAYMENT_METHOD", "esal")
            }
        }

        // Always added; Gson writes the literal "null" when no card is selected.
        intentChatWithCsr.putExtra("CC_DETAILS", gson.toJson(creditCardSelected))

        setResult(Activity.RESULT_OK, intentChatWithCsr)
        finish()
    }


    /**
     * The change-request variant also passes the Esal payment status from the change-request
     * response.
     */
    private fun goToEsalPaymentDetailsForChangeReq() {
        val intentEsal = Intent(this, EsalPaymentDetailsActivity::class.java)
        intentEsal.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
        intentEsal.putExtra("IS_CHANGE_REQUEST", true)
        intentEsal.putExtra(
            "CR_PAYMENT_STATUS",
            changeRequestResponse?.data?.esal_payments?.status
        )
        startActivityForResult(intentEsal, REQUEST_ESAL_PAYMENT)
    }


    /**
     * successMessage fills the view with id tvwPaymentSuccess and subSuccessMessage the one with
     * id tvwFlightBooked. The dialog cannot be cancelled, so its single button is the only way
     * out.
     */
    @SuppressLint("InflateParams")
    private fun displaySuccessChangePaymentFromBooking(
        successMessage: String,
        subSuccessMessage: String,
    ) {
        val inflater = LayoutInflater.from(this)
        val viewDialog = inflater.inflate(R.layout.dialog_success_booking_layout, null)

        val tvwFromAirportDialog: TextView =
            viewDialog.findViewById(R.id.tvwFromAirportDialog)
        val tvwToAirportDialog: TextView =
            viewDialog.findViewById(R.id.tvwToAirportDialog)
        val tvwFromCityDialog: TextView =
            viewDialog.findViewById(R.id.tvwFromCityDialog)
        val tvwToCityDialog: TextView = viewDialog.findViewById(R.id.tvwToCityDialog)

        val tvwMainMsgSuccess: TextView =
            viewDialog.findViewById(R.id.tvwFlightBooked)
        val tvwSubMsg: TextView =
            viewDialog.findViewById(R.id.tvwPaymentSuccess)


        val imgFlyDirection: ImageView =
            viewDialog.findViewById(R.id.imgFlyDirection)

        val btnSeeDetails: Button =
            viewDialog.findViewById(R.id.btnSeeDetails)

        val tvwDateFlight: TextView =
            viewDialog.findViewById(R.id.tvwDateFlight)


        tvwSubMsg.text = successMessage
        tvwMainMsgSuccess.text = subSuccessMessage
        tvwDateFlight.text = dateFlights

        tvwFromAirportDialog.text = countryFrom?.code
        tvwFromCityDialog.text = countryFrom?.getAddress()
        tvwToAirportDialog.text = countryTo?.code
        tvwToCityDialog.text = countryTo?.getAddress()

        // Only a round trip swaps the direction icon; a one-way trip keeps the layout's default
        // image.
        if (isRoundtrip) {
            imgFlyDirection.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_roundtrip_gray
                )
            )
        }

        val alertDialogUpdate: AlertDialog?
        val alertDialog: AlertDialog.Builder =
            AlertDialog.Builder(
                this
            )

        alertDialog.setView(viewDialog)
        alertDialog.setCancelable(false)

        // show() returns the dialog that the button listeners below dismiss; they are attached
        // right after on the main thread, before any tap can arrive.
        alertDialogUpdate = alertDialog.show()


        // SADAD closes the dialog and opens the Esal instructions while this screen stays open;
        // every other method returns RESULT_OK and finishes.
        when (viewModel.getPaymentMethodSelected()) {
            is PaymentMethod.SADAD -> {
                btnSeeDetails.text = getString(R.string.close)

                btnSeeDetails.setOnClickListener {
                    alertDialogUpdate?.dismiss()
                    goToEsalPaymentDetailsForChangePayment()
                }
            }

            else -> {
                btnSeeDetails.setOnClickListener {
                    alertDialogUpdate?.dismiss()
                    goBackToBookingDetails()
                }
            }
        }

    }

    private fun goToEsalPaymentDetailsForChangePayment() {
        val intentEsal = Intent(this, EsalPaymentDetailsActivity::class.java)
        intentEsal.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
        startActivityForResult(intentEsal, REQUEST_ESAL_PAYMENT)
    }

    private fun goBackToBookingDetails() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Skips dismissal while the activity is finishing, when the dialog is null or when it is
     * already hidden.
     */
    fun dismissProgressDialog(progressDialog: Dialog?) {
        if (!isFinishing && progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * Builds one Firebase ecommerce_purchase event and one Facebook purchase from the trip fields
     * passed at launch and the selected payment method.
     */
    private fun logEventsEcommercePurchase() {
        val strReturnFlight = if (isRoundtrip) {
            "Roundtrip"
        } else {
            "Oneway"
        }
        val fromAirport = countryFrom?.code
        val toAirport = countryTo?.code
        // Shadows the display label with the raw currency code, because
        // java.util.Currency.getInstance below needs an ISO 4217 code and throws on a null or
        // unknown one.
        val strCurrency =
            PreferencesUtil.getInstance(this).defaultCurrency?.code
        val strTotalPrice: String = dGrandPrice.toPriceFormat()

        var paymentMethod = ""
        var strFlightNumbers = ""
        // Outbound segments A1, A2 and inbound B1 give " - A1 - A2 ,  - B1"; a one-way trip leaves
        // a trailing " , ".
        for (out in arrOutbounds) {
            strFlightNumbers += " - ${out.flight_no}"
        }
        strFlightNumbers += " , "
        for (inbound in arrInbounds) {
            strFlightNumbers += " - ${inbound.flight_no}"
        }

        val bundleCommerceRoundTrip = Bundle()

        bundleCommerceRoundTrip.putString(
            "start_date",
            dateFlights
        )
        bundleCommerceRoundTrip.putString("origin", fromAirport)
        bundleCommerceRoundTrip.putString(
            "destination",
            toAirport
        )
        bundleCommerceRoundTrip.putInt(
            "number_of_passengers",
            PreferencesUtil.getInstance(this).numOfPassengers
        )
        bundleCommerceRoundTrip.putString(
            "travel_class",
            PreferencesUtil.getInstance(this).selectedCabins
        )
        bundleCommerceRoundTrip.putString(
            "item_category",
            "Available"
        )
        bundleCommerceRoundTrip.putString("search_term", strReturnFlight)
        if (isRoundtrip) {
            // A round trip records end_date with the same dateFlights value as start_date.
            bundleCommerceRoundTrip.putString(
                "end_date",
                dateFlights
            )
        }
        bundleCommerceRoundTrip.putString("item_id", bookingId)
        bundleCommerceRoundTrip.putString(
            "flight_number",
            strFlightNumbers
        )
        bundleCommerceRoundTrip.putString(
            "price",
            dGrandPrice.toPriceFormat()
        )

        // At most one of these type checks can match, so checkout_option is the card value type,
        // "esal", the bank id or "bank", the corporate id or "corp", "wallet", or stays empty.
        if (viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard) {
            paymentMethod = creditCardSelected?.cardValueType ?: ""
        }

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.SADAD) {
            paymentMethod = "esal"
        }

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.BankTransfer) {
            paymentMethod = if (bankSelected != null) {
                "bank : ${bankSelected?.bank_id}"
            } else {
                "bank"
            }
        }

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.Corporate) {
            paymentMethod = if (corporateSelected != null) {
                "business : ${corporateSelected?.corp_id}"
            } else {
                "corp"
            }
        }

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.Wallet) {
            paymentMethod = "wallet"
        }

        bundleCommerceRoundTrip.putString(
            "checkout_option",
            paymentMethod
        )
        // The monetary value is attached only in the production environment, so other environments
        // log the event without revenue.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Prod) {
            bundleCommerceRoundTrip.putDouble("value", dGrandPrice)
        }
        bundleCommerceRoundTrip.putString(
            "currency", PreferencesUtil.getInstance(this).defaultCurrency?.code
        )


        bundleCommerceRoundTrip.putString(
            "transaction_id",
            strSessionId
        )
        firebaseAnalytics.logEvent(
            "ecommerce_purchase",
            bundleCommerceRoundTrip
        )


        // Facebook gets the trip as a single comma-joined content string instead of separate
        // parameters.
        val facebookStringBuilder = StringBuilder()
        facebookStringBuilder.append(dateFlights).append(" , ")
            .append(fromAirport).append(" - ")
            .append(toAirport).append(" , ")
            .append(
                PreferencesUtil.getInstance(this).numOfPassengers
            ).append(" Passengers, ")
            .append(
                PreferencesUtil.getInstance(this).selectedCabins
            ).append(" , ")
            .append(strReturnFlight).append(" , ")
            .append(bookingId).append(" , ")
            .append(strTotalPrice).append(" , ")
            .append(strFlightNumbers).append(" , ")
            .append(paymentMethod)


        val facebookBundle = Bundle()

        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        facebookBundle.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT_ID,
            strSessionId
        )
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, facebookStringBuilder.toString())
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, strCurrency)
        // Skipped when facebookAnalytics is null. BigDecimal.valueOf uses the double's canonical
        // string form, so 200.5 is logged as 200.5 and not as its binary expansion.
        facebookAnalytics?.logPurchase(
            BigDecimal.valueOf(dGrandPrice),
            java.util.Currency.getInstance(strCurrency),
            facebookBundle
        )
    }


    /**
     * The dialog cannot be cancelled. Its contact row opens the support chat and finishes this
     * screen with RESULT_OK.
     */
    @SuppressLint("InflateParams")
    internal fun displayTicketingFailedDialog() {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val viewTicketingFailed: View =
            inflater.inflate(R.layout.dialog_ticketing_failed_layout, null)

        val tvwPassengerNumber: TextView = viewTicketingFailed.findViewById(R.id.tvwNumberPassengers)
        val tvwPassengerTypes: TextView = viewTicketingFailed.findViewById(R.id.tvwPassengerTypes)

        val relContactAkeedCare: RelativeLayout = viewTicketingFailed.findViewById(R.id.relContactAkeedCare)

        tvwPassengerTypes.text = strPassengers
        tvwPassengerNumber.text = strNumOfPassengers

        val dialogTicket: AlertDialog.Builder = AlertDialog.Builder(this)
        dialogTicket.setView(viewTicketingFailed)
        dialogTicket.setCancelable(false)

        val alertTicketFailed = dialogTicket.show()

        relContactAkeedCare.setOnClickListener {
            alertTicketFailed?.dismiss()

            val intentAkeedCare = Intent(this, AkeedCareActivity::class.java)
            startActivity(intentAkeedCare)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Needs arrOutbounds to be non-empty, and arrInbounds too when isRoundtrip, since first(),
     * last() and [0] throw on an empty list. Three outbound segments give " 2 stops", two give " 1
     * stop", one gives nothing.
     */
    internal fun sendFailedMessageToCsr(bookingID: String, strEvent: String) {

        val outboundFlightNumber: String = arrOutbounds.first().flight_no ?: ""
        val outboundDepTime: String = arrOutbounds[0].depTime
        val outboundArrTime: String = arrOutbounds.last().arrTime
        var strStops = ""
        val nStops = arrOutbounds.size - 1
        strStops = if (nStops > 1) {
            " $nStops ${getString(R.string._stops)}"
        } else if (nStops > 0) {
            " $nStops ${getString(R.string._stop)}"
        } else {
            ""
        }


        // inbounds info
        var inboundFlightNumberStr = ""
        // These stay empty for one-way trips, and only the round-trip branch of the message reads
        // them.
        var inboundDepTimeStr = ""
        var inboundArrTimeStr = ""
        var strStopsInbound = ""

        if (isRoundtrip) {
            inboundFlightNumberStr = arrInbounds.first().flight_no ?: ""
            inboundDepTimeStr = arrInbounds.first().depTime
            inboundArrTimeStr = arrInbounds.last().arrTime
            val nStopsInbound = arrInbounds.size - 1
            strStopsInbound = if (nStopsInbound > 1) {
                " $nStopsInbound ${getString(R.string._stops)}"
            } else if (nStopsInbound > 0) {
                " $nStopsInbound ${getString(R.string._stop)}"
            } else {
                ""
            }

        }


        // The Unicode right-to-left mark placed before segments in the non-English message keeps
        // flight numbers and times in right-to-left order when mixed with Arabic text.
        val strRtlMark = "\u200f"
        var strPaymentMethods = ""

        // Exactly two entries read as "first and second", so "wallet,cc" becomes the wallet label,
        // the and label, then the credit card label. Any other count uses only the first entry,
        // names match case-insensitively without trimming, and unknown names add nothing.
        if (paymentGateway.isNotEmpty()) {
            val paymentMethodsList = paymentGateway.split(",")
            if (paymentMethodsList.size == 2) {
                val firstPayment = paymentMethodsList[0]
                val secondPayment = paymentMethodsList[1]

                when (firstPayment.lowercase(Locale.ENGLISH)) {
                    "wallet" -> {
                        strPaymentMethods += getString(R.string.wallet) + " " + getString(R.string.and) + " "
                    }
                    "cc" -> {
                        strPaymentMethods += getString(R.string.credit_card) + " " +
                                getString(R.string.and) + " "
                    }
                    "bank" -> {
                        strPaymentMethods += getString(R.string.bank_transfer) + " " +
                                getString(R.string.and) + " "
                    }
                    "esal" -> {
                        strPaymentMethods += getString(R.string.sadad) + " " +
                                getString(R.string.and) + " "
                    }
                }

                when (secondPayment.lowercase(Locale.ENGLISH)) {
                    "wallet" -> strPaymentMethods += getString(R.string.wallet)
                    "cc" -> strPaymentMethods += getString(R.string.credit_card)
                    "bank" -> strPaymentMethods += getString(R.string.bank_transfer)
                    "esal" -> strPaymentMethods += getString(R.string.sadad)
                }
            } else {
                val firstPayment = paymentMethodsList[0]

                when (firstPayment.lowercase(Locale.ENGLISH)) {
                    "wallet" -> {
                        strPaymentMethods += getString(R.string.wallet)
                    }
                    "cc" -> {
                        strPaymentMethods += getString(R.string.credit_card)
                    }
                    "bank" -> {
                        strPaymentMethods += getString(R.string.bank_transfer)
                    }
                    "esal" -> {
                        strPaymentMethods += getString(R.string.sadad)
                    }
                }
            }
        }

        val strDepAirport = countryFrom?.code
        val strArrAirport = countryTo?.code

        // if the user changes the language to arabic
        // get the country from the airport flipped since the text will change direction too
        // so the country from will appear right side, and the country to will appear left side
        var strFlightRoute = "$strDepAirport - $strArrAirport"

        // Non-English text runs right to left, so the route is written reversed and then shows
        // origin on the right.
        if (FlyAkeedApp.getInstance() != null && !FlyAkeedApp.getInstance()!!.isEnglish) {
            strFlightRoute = "${countryTo?.code} - ${countryFrom?.code}"
        }

        val strIsRoundtrip =
            if (isRoundtrip) getString(R.string.round_trip) else getString(R.string.oneway)
        val strCabinType: String = SystemLib.getCabinType(
            PreferencesUtil.getInstance(this).selectedCabins,
            this
        )

        // get the header depending on system flow
        var strEventNameSpoken = ""
        // Maps the event key to its spoken header; an unknown key leaves the header empty while
        // the booking id still follows it.
        strEventNameSpoken = when (strEvent) {
            "ticket_failed" -> getString(R.string.ticketing_failed)
            "payment_failed" -> getString(R.string.payment_failed)
            "booking_failed" -> getString(R.string.booking_failed)
            else -> ""
        }

        // The Kotlin if in the last operand decides whether an inbound line with a blank line or a
        // single newline ends the block, so the payment line below always starts on its own line.
        var strFailedMessage =
            if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.isEnglish) {
                getString(R.string.system_generated_message) + "\n\n" +
                        strEventNameSpoken + " " + bookingID + "\n" +
                        strFlightRoute + " (" + strIsRoundtrip + ")" + "\n" +
                        dateFlights + "\n" +
                        strPassengers + "\n" +
                        getString(R.string.cabin) + ": " + strCabinType + "\n" +
                        strGrandTotalPrice + " " + strCurrency + "\n\n" +
                        "${getString(R.string.outbound)} $outboundFlightNumber " +
                        "$outboundDepTime - $outboundArrTime" +
                        "$strStops\n" +
                        if (isRoundtrip) {
                            "${getString(R.string.inbound)} $inboundFlightNumberStr " +
                                    "$inboundDepTimeStr - $inboundArrTimeStr" +
                                    "$strStopsInbound\n\n"
                        } else {
                            "\n"
                        }
            } else {
                strRtlMark + getString(R.string.system_generated_message) + "\n\n" +
                        strEventNameSpoken + " " + bookingID + "\n" +
                        strRtlMark + strFlightRoute + " (" + strIsRoundtrip + ")" + "\n" +
                        dateFlights + "\n" +
                        strPassengers + "\n" +
                        getString(R.string.cabin) + ": " + strCabinType + "\n" +
                        strGrandTotalPrice + " " + strCurrency + "\n\n" +
                        "${getString(R.string.outbound)} $strRtlMark$outboundFlightNumber $strRtlMark" +
                        "$outboundDepTime - $outboundArrTime" +
                        "$strRtlMark$strStops\n" +
                        if (isRoundtrip) {
                            "${getString(R.string.inbound)} $strRtlMark$inboundFlightNumberStr $strRtlMark" +
                                    "$inboundDepTimeStr - $inboundArrTimeStr$strRtlMark" +
                                    "$strStopsInbound\n\n"
                        } else {
                            "\n"
                        }
            }

        strFailedMessage += "${getString(R.string.payment_method)}: $strPaymentMethods"

        try {
            val jsonData = JSONObject()
            jsonData.put(
                "message",
                strFailedMessage
            )
            // The device details go with the text, and extra_data is an array holding one object
            // with the booking id and event key.
            jsonData.put("device", SystemLib.getDeviceDetails(this))

            val jsonExtra = JSONArray()
            val extraObject = JSONObject()
            extraObject.put("bookingid", bookingID)
            extraObject.put("event", strEvent)
            jsonExtra.put(0, extraObject)

            jsonData.put("extra_data", jsonExtra)

            // Looked up null-safely, unlike emitChangePaymentToCsr; a missing or disconnected
            // socket drops the message without a retry.
            val akeedCareSocket = FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket
            if (akeedCareSocket != null) {
                if (akeedCareSocket.connected()) {
                    akeedCareSocket.emit(
                        AppSockets.CHAT_SEND_EMIT_KEY, jsonData,
                        Ack { args ->

                            val strEmitResponse = args[0].toString()
                            Logging.wtf(
                                "FailedMsg",
                                "sent message: $strEmitResponse",
                            )
                        }
                    )
                }
            }
        } catch (ex: JSONException) {
            // Logged under the chat emit key with an empty message; the failure dialog flow is not
            // affected.
            Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", ex)
        }
    }


    /**
     * mainMsg fills the view with id tvwPaymentSuccess, while subMessage and optionalMsg are
     * hidden when empty. The chat is notified before the dialog shows, and its button ends in
     * goBackToAkeedCare.
     */
    @SuppressLint("InflateParams")
    fun displaySuccessChangeRequestPaymentDialog(
        mainMsg: String,
        subMessage: String,
        optionalMsg: String,
    ) {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val viewDialogSuccessPayment: View = inflater.inflate(R.layout.dialog_success_payment_layout, null)

        val btnClose: Button = viewDialogSuccessPayment.findViewById(R.id.btnCloseDialog)

        val tvwMainMsg: TextView = viewDialogSuccessPayment.findViewById(R.id.tvwSuccessMessage)
        val tvwPaymentSuccessSub: TextView = viewDialogSuccessPayment.findViewById(R.id.tvwPaymentSuccess)
        val tvwOptionalMsg: TextView = viewDialogSuccessPayment.findViewById(R.id.tvwOptionalMessage)

        val tvwWalletLabelDialog: TextView = viewDialogSuccessPayment.findViewById(R.id.tvwWalletLabel)
        val tvwEndsInCardNumDialog: TextView = viewDialogSuccessPayment.findViewById(R.id.tvwEndsInCardNumDialog)
        val tvwSadadLabel: TextView = viewDialogSuccessPayment.findViewById(R.id.tvwSadadEsalLabel)

        val relPaymentTypeDialog: RelativeLayout = viewDialogSuccessPayment.findViewById(R.id.relPaymentType)
        val relWalletDialog: RelativeLayout = viewDialogSuccessPayment.findViewById(R.id.relWalletPayDialog)
        val relSadadDialog: RelativeLayout = viewDialogSuccessPayment.findViewById(R.id.relSadadPayDialog)
        val relCreditCardDialog: RelativeLayout =
            viewDialogSuccessPayment.findViewById(R.id.relCreditCardDetailsDialog)

        val imgCardLogoDialog: ImageView = viewDialogSuccessPayment.findViewById(R.id.imgCardLogo)

        tvwPaymentSuccessSub.text = mainMsg

        if (!TextUtils.isEmpty(subMessage)) {
            tvwMainMsg.visibility = View.VISIBLE
            tvwMainMsg.text = subMessage
        } else {
            tvwMainMsg.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(optionalMsg)) {
            tvwOptionalMsg.visibility = View.VISIBLE
            tvwOptionalMsg.text = optionalMsg
        } else {
            tvwOptionalMsg.visibility = View.GONE
        }

        relPaymentTypeDialog.visibility = View.VISIBLE
        btnClose.text = getString(R.string.done)

        // The wallet row appears only for wallet-first payments and is never hidden again here, so
        // it relies on the layout's default visibility.
        if (isUseWalletFirst) {
            relWalletDialog.visibility = View.VISIBLE
            tvwWalletLabelDialog.text = getString(R.string.wallet)
        }

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard && creditCardSelected != null) {
            relCreditCardDialog.visibility = View.VISIBLE
            relSadadDialog.visibility = View.GONE

            // Shows the last four characters of the stored card number, for example "ends in
            // 4242"; with wallet-first the card's share total_2 is appended in brackets.
            var strEndsInCard =
                "${getString(R.string.ends_in)} ${creditCardSelected?.cc_number?.takeLast(4)}"

            if (isUseWalletFirst) {
                strEndsInCard = "${getString(R.string.ends_in)} ${
                    creditCardSelected?.cc_number?.takeLast(4)
                } " +
                        "(${changeRequestResponse?.data?.total_2?.toPriceFormat()} $strCurrency)"
            }


            tvwEndsInCardNumDialog.text = strEndsInCard
            imgCardLogoDialog.setImageDrawable(SystemLib.getCreditCardIcon(
                this,
                creditCardSelected?.cc_brand
            ))

        } else if (viewModel.getPaymentMethodSelected() is PaymentMethod.SADAD) {
            relCreditCardDialog.visibility = View.GONE
            relSadadDialog.visibility = View.VISIBLE

            // With wallet-first the SADAD label shows the remaining total_2 still owed through the
            // bill; the button then reads view payment instructions.
            if (isUseWalletFirst) {
                tvwSadadLabel.visibility = View.VISIBLE
                tvwSadadLabel.text = "(${changeRequestResponse?.data?.total_2?.toPriceFormat()} $strCurrency)"
            } else {
                tvwSadadLabel.visibility = View.GONE
            }

            btnClose.text = getString(R.string.view_payment_instructions)

        } else {
            relCreditCardDialog.visibility = View.GONE
            relSadadDialog.visibility = View.GONE
        }


        // Emitted each time the dialog is built, before the user taps anything.
        emitChangePaymentToCsr()

        val dialogSuccessPayment: AlertDialog.Builder = AlertDialog.Builder(this)
        dialogSuccessPayment.setView(viewDialogSuccessPayment)
        dialogSuccessPayment.setCancelable(false)

        val alertSuccessPayment: AlertDialog? = dialogSuccessPayment.show()

        btnClose.setOnClickListener {
            alertSuccessPayment?.dismiss()
            goBackToAkeedCare()
        }
    }

    /**
     * Resets every method other than the selected one: unchecked icon, cleared theme tint and
     * hidden detail panel. Every choice except Wallet also switches wallet-first off, so a single
     * method pays the full amount.
     */
    private fun setOtherPaymentMethodsUnselected(paymentMethodSelected: PaymentMethod) {
        when (paymentMethodSelected) {
            is PaymentMethod.Wallet -> {
                // Clearing imageTintList removes the theme tint applied when the method was
                // selected, so the unchecked icon shows in its own colours.
                binding.cbCorporatePayment.imageTintList = null
                binding.cbCorporatePayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                binding.relcorpSelection.visibility = View.GONE
                binding.relCreditCardPaymentType.visibility = View.GONE
                binding.cbCreditCard.imageTintList = null
                binding.cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                binding.cbSadad.imageTintList = null
                binding.cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )

                binding.cbBankTransfer.imageTintList = null
                binding.cbBankTransfer.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                binding.relBankTransferSelection.visibility = View.GONE
            }

            is PaymentMethod.Corporate -> {
                // Corporate leaves its own account picker alone; its observer branch makes it
                // visible.
                binding.switchUseWalletFirst.isChecked = false

                binding.relCreditCardPaymentType.visibility = View.GONE
                binding.cbCreditCard.imageTintList = null
                binding.cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )

                binding.cbSadad.imageTintList = null
                binding.cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )

                binding.cbBankTransfer.imageTintList = null
                binding.cbBankTransfer.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                binding.relBankTransferSelection.visibility = View.GONE
            }

            is PaymentMethod.CreditCard -> {
                // A credit-card choice keeps its own card panel and checkbox, which the observer
                // branch shows and ticks.
                binding.switchUseWalletFirst.isChecked = false

                binding.cbCorporatePayment.imageTintList = null
                binding.cbCorporatePayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                binding.relcorpSelection.visibility = View.GONE

                binding.cbSadad.imageTintList = null
                binding.cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )

                binding.cbBankTransfer.imageTintList = null
                binding.cbBankTransfer.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                binding.relBankTransferSelection.visibility = View.GONE
            }

            is PaymentMethod.SADAD -> {
                // SADAD has no detail panel, so only the other methods' panels are hidden.
                binding.switchUseWalletFirst.isChecked = false

                binding.cbCorporatePayment.imageTintList = null
                binding.cbCorporatePayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                binding.relcorpSelection.visibility = View.GONE


                binding.relCreditCardPaymentType.visibility = View.GONE
                binding.cbCreditCard.imageTintList = null
                binding.cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                binding.cbBankTransfer.imageTintList = null
                binding.cbBankTransfer.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                binding.relBankTransferSelection.visibility = View.GONE
            }

            is PaymentMethod.BankTransfer -> {
                // Bank transfer keeps its bank selection row, which the observer branch makes
                // visible.
                binding.switchUseWalletFirst.isChecked = false

                binding.cbCorporatePayment.imageTintList = null
                binding.cbCorporatePayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                binding.relcorpSelection.visibility = View.GONE

                binding.relCreditCardPaymentType.visibility = View.GONE
                binding.cbCreditCard.imageTintList = null
                binding.cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                binding.cbSadad.imageTintList = null
                binding.cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
        }
    }


}
