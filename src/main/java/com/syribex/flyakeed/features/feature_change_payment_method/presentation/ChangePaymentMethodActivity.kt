/*
 * Lets the user choose how to pay for a booking or a change request (credit card with CVV, SADAD,
 * bank transfer, wallet or corporate account) and sends that choice to the view model as a map of
 * request parameters. Row, checkbox and switch clicks record the method with
 * viewModel.setPaymentMethod, and payChangesFee later reads it back to decide which parameters to
 * build. isForChangeRequest decides whether a ChangeRequestPayment event or a booking
 * ChangePayment event is sent. Results from the card picker, 3D secure, SADAD and ESAL screens
 * return through onActivityResult, which shows success or failure dialogs, resubmits after a new
 * card is picked, or hands ESAL details back to the caller. onCreate reads the user's default card
 * and wallet points before initializeUI, because initializeUI renders that card and picks the
 * starting method.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import cl.jesualex.stooltip.Tooltip
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.databinding.ActivityChangePaymentMethodBinding
import com.syribex.flyakeed.features.common.use_case.ValidateCreditCardCVVUseCase
import com.syribex.flyakeed.features.feature_change_payment_method.domain.model.PaymentMethod
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePaymentMethodActivity : Hilt_ChangePaymentMethodActivity() {

    private val TAG = "ChangePaymentMethod"

    private var progressBooking: Dialog? = null

    private var dMainPriceWithoutDisc = 0.0
    private var dMaxPricePerTicket = 0.0
    private var nMilesPoints = 0

    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"

    private var tooltipCvv: Tooltip? = null
    private var nBookingFee = 0.0
    private var dTotalMaxBudget = 0.0
    private var cvc = ""
    private var isWalletAmountEnoughForTicketPrice = false
    private var isEsalPayment: Boolean = false
    private var isCheckedCreditCardPayment: Boolean = false
    private var isBankTransferPayment: Boolean = false
    private var isCorporatePayment: Boolean = false
    /**
     * Counts how many times in a row the card stored in strFailCardId was picked again after the
     * retry-limit dialog; onActivityResult resets it to 0 when a different card is chosen.
     */
    private var nCountRetryPayment = 0
    /**
     * Id of the card that was selected when the retry-limit dialog sent the user to pick another
     * card; it stays empty until that dialog's button is pressed.
     */
    private var strFailCardId = ""

    private var isMatchedCorp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        facebookAnalytics = AppEventsLogger.newLogger(this)

        // The default card is read before initializeUI, which renders it and decides whether the
        // CVV field is shown.
        creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard

        // Points are parsed only when both wallet_point and total are present. A non-numeric value
        // such as "12.5" makes toIntOrNull return null, so nMilesPoints becomes 0.
        if (
            loggedUser?.userProfile?.data?.subscription?.wallet_point != null
            && loggedUser?.userProfile?.data?.subscription?.total != null
        ) {
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point?.toIntOrNull() ?: 0
        }
        strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""
        if (isWalletRestrictedToFlightType) binding.tvwWalletBreakdownRestricted.visibility =
            View.VISIBLE else binding.tvwWalletBreakdownRestricted.visibility = View.GONE
        // initializeUI comes before the observers and data loading, so the starting payment method
        // and card view are set first.
        initializeUI()
        initObservers()
        initData()
    }

    private fun initializeUI() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // Every optional payment row starts hidden or invisible, and only the code that runs
        // afterwards can make one visible.
        binding.relUseWalletFirst.visibility = View.GONE
        binding.switchUseWalletFirst.visibility = View.GONE
        binding.lineCreditCard.visibility = View.GONE
        binding.relSadadPayment.visibility = View.GONE
        binding.lineSadadAccount.visibility = View.GONE
        binding.relBankTransferPayment.visibility = View.GONE
        binding.relCorporatePayment.visibility = View.GONE
        binding.lineCorporate.visibility = View.GONE
        binding.imgCorporateArrowLogo.visibility = View.INVISIBLE
        binding.imgPurposeArrowLogo.visibility = View.INVISIBLE

        // The CVV tooltip closes whenever the payment list scrolls.
        binding.svwPaymentMethod.setOnScrollChangeListener { _, _, _, _, _ ->
            tooltipCvv?.closeNow()
        }

        binding.txtCvc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            // Typing in the CVV field clears any error that checkCvvIfValid set earlier.
            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
                binding.tlCvc.isErrorEnabled = false
                binding.tlCvc.error = null
            }
        })

        binding.relCardInfo.setOnClickListener {
            updateCreditCard()
        }

        binding.cbCreditCard.setOnClickListener {
            viewModel.setPaymentMethod(PaymentMethod.CreditCard)
        }

        binding.cbSadad.setOnClickListener {
            viewModel.setPaymentMethod(PaymentMethod.SADAD)
        }

        binding.cbBankTransfer.setOnClickListener {
            viewModel.setPaymentMethod(PaymentMethod.BankTransfer)
        }

        // Unchecking the wallet switch falls back to credit card rather than leaving no method
        // selected.
        binding.switchUseWalletFirst.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked.not()) {
                viewModel.setPaymentMethod(PaymentMethod.CreditCard)
            } else {
                viewModel.setPaymentMethod(PaymentMethod.Wallet)
            }
        }

        binding.cbCorporatePayment.setOnClickListener {
            viewModel.setPaymentMethod(PaymentMethod.Corporate)
        }

        // Each row click goes through its checkbox's callOnClick, so the row and the checkbox run
        // the same setPaymentMethod listener.
        binding.relCreditCardPayment.setOnClickListener {
            binding.cbCreditCard.callOnClick()
        }

        binding.relSadadPayment.setOnClickListener {
            binding.cbSadad.callOnClick()
        }

        binding.relCorporatePayment.setOnClickListener {
            binding.cbCorporatePayment.callOnClick()
        }

        binding.relBankTransferPayment.setOnClickListener {
            binding.cbBankTransfer.callOnClick()
        }

        // Tapping the header flips the switch in code, and that fires the switch's checked-change
        // listener above.
        binding.relPaymentHeader.setOnClickListener {
            binding.switchUseWalletFirst.isChecked = !binding.switchUseWalletFirst.isChecked
        }

        binding.relBankTransferSelection.setOnClickListener {
            displayBanksSelectionDialog()
        }

        binding.btnEditCreditCard.setOnClickListener {
            updateCreditCard()
        }

        binding.btnProceedChangePayment.setOnClickListener(payOnClickListener)

        binding.imgCvvInfo.setOnClickListener {
            tooltipCvv = FlyAkeedApp.getInstance()
                ?.showToolTip(binding.imgCvvInfo, getString(R.string.cvv_info), this)
        }

        // A business trip restores the cached company and purpose. Otherwise the first corporate
        // account and its first purpose type are used; with no accounts, or an empty purpose list,
        // the existing selection is left unchanged.
        if (PreferencesUtil.getInstance(this).isBusinessTripFlight) {
            corporateSelected =
                PreferencesUtil.getInstance(this).cacheCompanySelected
            purposeSelected =
                PreferencesUtil.getInstance(this)
                    .cachePurposeOfFlightSelected
        } else {
            if (loggedUser?.userProfile?.data?.corp_accounts != null && loggedUser?.userProfile?.data?.corp_accounts!!.size > 0) {
                corporateSelected = loggedUser?.userProfile?.data?.corp_accounts!![0]
                val purposeList =
                    loggedUser?.userProfile?.data?.corp_accounts?.first()?.business_purpose_type
                if (purposeList != null && purposeList.size > 0) {
                    purposeSelected = purposeList[0]
                }
            }
        }
        // The bank is resolved before the card and price views are drawn, so a bank-transfer
        // fallback has a bankSelected to use.
        setDefaultSelectedBank()
        setChangePaymentDetails()
        displayCardDetails()
        // Credit card is requested first. The branch below then checks what the view model reports
        // as selected, and only falls back to bank transfer when a stored bank id exists.
        binding.cbCreditCard.callOnClick()

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard) {
            displayCardDetails()
            validateBookAndPayButton()
        } else if (bankIdSelectedPayment.isNotEmpty()) {
            binding.cbBankTransfer.callOnClick()
        }
    }

    private fun setDefaultSelectedBank() {
        PreferencesUtil.getInstance(this).getBanksLocal()?.let {
            this.banksList.clear()
            this.banksList.addAll(it.data)
            // A stored bank id that is not in the cached list falls back to the first bank. An
            // empty list selects no bank.
            bankSelected = if (this.bankIdSelectedPayment.isNotEmpty()) {
                it.data.firstOrNull { bank -> bank.bank_id == this.bankIdSelectedPayment }
                    ?: it.data.firstOrNull()
            } else {
                it.data.firstOrNull()
            }

            setBank(bankSelected)
        }
    }

    private fun setChangePaymentDetails() {
        // Wallet points default to 0.0 when the user, profile or wallets are null.
        dWalletPoints = loggedUser?.userProfile?.data?.getWallets()?.getWalletPoints() ?: 0.0
        strGrandTotalPrice = dGrandPrice.toPriceFormat()
        // A change request shows a fixed pay-change-fees label. A booking shows the price in the
        // button, for example "Book 1,250.00 SAR", with a trip label and a refund message.
        if (isForChangeRequest) {
            strButtonTextChangePayment = this.getString(R.string.pay_change_fees)
        } else {
            strButtonTextChangePayment =
                this.getString(R.string.book, "$strGrandTotalPrice $strCurrency")
            binding.tvwTripTotalLabel.text = if (isRoundtrip)
                getString(R.string.total_roundtrip_price)
            else getString(R.string.trip_total)
            binding.tvwPricingMessage.text =
                if (isRefundable)
                    getString(R.string.refundable_charges_apply)
                else getString(R.string.non_refundable)
        }
        binding.btnProceedChangePayment.text = strButtonTextChangePayment
        binding.tvwTotalPrice.text = "$strGrandTotalPrice $strCurrency"
    }

    /**
     * The exit animation slides down, the reverse of the slide-from-bottom animation used in
     * onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * Every pay tap goes through payChangesFee, and isForChangeRequest decides which flow it
     * starts.
     */
    override val payOnClickListener = View.OnClickListener {
        payChangesFee()
    }

    /**
     * The missing-card check runs first, so credit card never reaches CVV checks without a card.
     * In both flows SADAD, Corporate and Wallet send empty cvc and bank values, bank transfer
     * sends the selected bank id, and credit card sends the CVV only after it passes validation.
     * Any other method sends nothing.
     */
    private fun payChangesFee() {
        cvc = binding.txtCvc.text.toString().trim()
        if (creditCardSelected == null && viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard) {
            SystemLib.showSnackBarError(
                binding.root,
                getString(R.string.please_add_cc),
                Snackbar.LENGTH_LONG
            )
            focusOnView(binding.cardPaymentMethod)
            return
        }
        if (isForChangeRequest) {
            if (viewModel.getPaymentMethodSelected() !is PaymentMethod.SADAD && viewModel.getPaymentMethodSelected() !is PaymentMethod.Corporate && viewModel.getPaymentMethodSelected() !is PaymentMethod.Wallet) {
                if (viewModel.getPaymentMethodSelected() is PaymentMethod.BankTransfer) {
                    startChangeRequestPayment("", bankSelected?.bank_id)
                } else if (viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard) {
                    cvc = binding.txtCvc.text.toString().trim()
                    if (checkCvvIfValid(cvc)) {
                        startChangeRequestPayment(cvc, "")
                    }
                }
            } else {
                startChangeRequestPayment("", "")
            }
        } else {
            if (viewModel.getPaymentMethodSelected() !is PaymentMethod.SADAD && viewModel.getPaymentMethodSelected() !is PaymentMethod.Corporate && viewModel.getPaymentMethodSelected() !is PaymentMethod.Wallet) {
                if (viewModel.getPaymentMethodSelected() is PaymentMethod.BankTransfer) {
                    startChangePaymentMethodFromBooking("", bankSelected?.bank_id)
                } else if (viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard) {
                    cvc = binding.txtCvc.text.toString().trim()
                    if (checkCvvIfValid(cvc)) {
                        startChangePaymentMethodFromBooking(cvc, "")
                    }
                }
            } else {
                startChangePaymentMethodFromBooking("", "")
            }
        }
    }

    /**
     * The previous error is cleared first, so a valid retry removes a stale message. When the CVV
     * is invalid, the message appears both on the field and in a snackbar, with an empty string
     * used if the message is null. The return value is the validation result.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var error: String
        binding.tlCvc.isErrorEnabled = false
        binding.tlCvc.error = null
        val cvvValidation = ValidateCreditCardCVVUseCase.validateCreditCardCVV(cvc)
        if (!cvvValidation.isValid) {
            error = cvvValidation.message?.asString(this) ?: ""
            binding.tlCvc.isErrorEnabled = true
            binding.tlCvc.error = error
            SystemLib.showSnackBarError(binding.root, error, Snackbar.LENGTH_SHORT)
            focusOnView(binding.cardPaymentMethod)
        }

        return cvvValidation.isValid
    }

    /**
     * The card screen opens only when an email is set. Its result arrives under
     * REQEUST_CREDIT_CARD in onActivityResult, which replaces creditCardSelected.
     */
    private fun updateCreditCard() {
        if (strEmail == "") {
            SystemLib.showSnackBarError(
                binding.root,
                getString(R.string.add_email_first),
                Snackbar.LENGTH_SHORT
            )
            return
        }
        val intent = Intent(this, CreditCardActivity::class.java)
        intent.putExtra("IS_UPDATE_CARD", true)
        startActivityForResult(intent, REQEUST_CREDIT_CARD)
    }

    /**
     * The banks list is built in the same order as banksList, so the dialog's position "which"
     * indexes straight back into banksList. The current bank's position is preselected, or
     * position 0 when none matches; a null bank name shows as an empty row.
     */
    private fun displayBanksSelectionDialog() {
        val banks = ArrayList<String>()
        var index = 0
        for (i in banksList.indices) {
            val bankFiltered = banksList[i]
            if (bankFiltered.bank_id == (this.bankSelected?.bank_id ?: "")) {
                index = i
            }
            banks.add(bankFiltered.bankName ?: "")
        }
        AlertDialog.Builder(this)
            .setCancelable(true)
            .setSingleChoiceItems(
                ArrayAdapter(
                    this,
                    android.R.layout.simple_list_item_single_choice,
                    banks
                ), index
            ) { dialog, which ->
                dialog.dismiss()
                bankSelected = banksList[which]
                setBank(this.bankSelected)
            }
            .create().show()
    }

    /**
     * The CVV field and edit button appear only when a card is selected. With no card the row
     * becomes an add-card prompt, and the CVV field stays hidden.
     */
    private fun displayCardDetails() {
        if (creditCardSelected != null) {
            binding.tvwCreditCardNumber.text =
                creditCardSelected!!.getCardFourEndingNumber(this)
            binding.imgCreditCardPaymentIcon!!.setImageDrawable(
                SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand)
            )
            binding.btnEditCreditCard.visibility = View.VISIBLE
            binding.relCardCvc.visibility = View.VISIBLE
        } else {
            setEmptyCardDetailsView()
        }
    }

    private fun setEmptyCardDetailsView() {
        binding.imgCreditCardPaymentIcon!!
            .setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
        binding.tvwCreditCardNumber.text = getString(R.string.add_new_card)
        binding.btnEditCreditCard.visibility = View.GONE
        binding.relCardCvc.visibility = View.GONE
    }

    /**
     * Every branch requires RESULT_OK. A cancelled result, or any other request code, goes to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val extras = data?.extras
        // After 3D secure succeeds, a change request shows a paid dialog with the amount. A
        // booking instead requests ticket details using the paymentGateway saved by
        // startChangePaymentMethodFromBooking.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE) {
            val bSecure = extras?.getBoolean("IS_SECURED") ?: false
            if (bSecure) {
                if (isForChangeRequest) {
                    val strTitle = getString(R.string.payment_successful)
                    val strSubTitle = ""
                    val payMessage =
                        getString(R.string.you_paid) + " " + strGrandTotalPrice + " " + strCurrency
                    displaySuccessChangeRequestPaymentDialog(strTitle, strSubTitle, payMessage)
                } else {
                    viewModel.onEvent(
                        ChangePaymentMethodEvents.GetTicketDetails(
                            strSessionId,
                            bookingId,
                            paymentGateway
                        )
                    )
                }
            } else {
                // A failed 3D secure check offers a dialog whose action scrolls back to the card
                // section.
                SystemLib.displayFailedCardPaymentDialog(
                    this,
                    getString(R.string.please_update_card_or_change_payment2),
                    "$strCurrency $strGrandTotalPrice",
                    creditCardSelected,
                    View.OnClickListener { focusOnView(binding.cardPaymentMethod) },
                    false
                )
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SADAD_PAYMENT) {
            // A secured SADAD result means the payment was only requested and the user must still
            // complete it. An unsecured SADAD result shows a snackbar, and anything else is
            // treated as a card failure.
            val secure = extras?.getBoolean("IS_SECURED") ?: false
            val isSadad = extras?.getBoolean("IS_SADAD") ?: false
            if (secure) {
                val successMsg = getString(R.string.payment_requested)
                val subSuccessMsg = getString(R.string.please_complete_payment)
                val payMessage = "$strGrandTotalPrice $strCurrency"
                displaySuccessChangeRequestPaymentDialog(successMsg, subSuccessMsg, payMessage)
            } else if (isSadad) {
                SystemLib
                    .showSnackBarError(
                        binding.root, getString(R.string.sadad_payment_failed),
                        Snackbar.LENGTH_LONG
                    )
            } else {
                SystemLib.displayFailedCardPaymentDialog(
                    this@ChangePaymentMethodActivity,
                    getString(R.string.please_update_card_or_change_payment2),
                    "$strCurrency $strGrandTotalPrice",
                    creditCardSelected!!,
                    View.OnClickListener { focusOnView(binding.cardPaymentMethod) },
                    false
                )
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR) {
            // Once the card is verified, the change-request payment is sent with the CVV kept in
            // the cvc field from the last pay attempt.
            val bSecure = extras?.getBoolean("IS_SECURED") ?: false
            if (bSecure) {
                startChangeRequestPayment(cvc, "")
            } else {
                SystemLib.showSnackBarError(
                    binding.root,
                    getString(R.string.cant_verify_credit_card), Snackbar.LENGTH_LONG
                )
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQEUST_CREDIT_CARD) {
            if (extras != null) {
                // The chosen card comes back as JSON and is parsed with gson. The button and card
                // view are then refreshed before any automatic resubmission.
                creditCardSelected = gson.fromJson(
                    extras.getString("CREDIT_CARD"), CreditCards::class.java
                )
                validateBookAndPayButton()
                displayCardDetails()
                // Picking the same failed card again increments the counter: with strFailCardId
                // "A", choosing A three times gives counts 1 and 2, which resubmit, and then 3,
                // which shows the retry-limit dialog again. Choosing a different card resets the
                // count to 0 and resubmits.
                if (isSelectOtherCard) {
                    if (TextUtils.equals(creditCardSelected!!.credit_cardid, strFailCardId)) {
                        nCountRetryPayment++
                        if (nCountRetryPayment >= 3) {
                            displayFailedCardRetryExceed()
                        } else {
                            binding.btnProceedChangePayment.callOnClick()
                        }
                    } else {
                        nCountRetryPayment = 0
                        binding.btnProceedChangePayment.callOnClick()
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_ESAL_PAYMENT) {
            // ESAL details are passed back to the calling screen and the activity closes. When the
            // details are empty, the screen stays open.
            val strESALDetails = extras?.getString("ESAL_DETAILS") ?: ""
            if (!TextUtils.isEmpty(strESALDetails)) {
                val intent = Intent()
                intent.putExtra("ESAL_DETAILS", strESALDetails)
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The gateway starts as "cc" and is replaced by "esal", "bank", "wallet" or "corporate"
     * according to the selected method. Only credit card adds card_id and cvc, and only bank
     * transfer adds bank_id.
     */
    private fun startChangePaymentMethodFromBooking(cvc: String, bankID: String?) {
        val params: MutableMap<String, String> = HashMap()
        params["bookingid"] = bookingId
        if (viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard) {
            val cardID = creditCardSelected?.credit_cardid ?: ""
            params["card_id"] = cardID
            params["cvc"] = cvc
        }

        var paymentMethod = "cc"
        if (viewModel.getPaymentMethodSelected() is PaymentMethod.SADAD) {
            paymentMethod = "esal"
        }

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.BankTransfer) {
            paymentMethod = "bank"
            params["bank_id"] = bankID ?: ""
        }

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.Wallet) {
            paymentMethod = "wallet"
        }

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.Corporate) {
            paymentMethod = "corporate"
        }

        // The gateway is kept so the 3D secure success path can request ticket details with it.
        paymentGateway = paymentMethod
        params["payment_gateway"] = paymentMethod

        // The card security code is masked before logging
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
            Logging.d(TAG, "Change Payment params: " + gson.toJson(params.mapValues { if (it.key == "cvc") "***" else it.value }))

        viewModel.onEvent(ChangePaymentMethodEvents.ChangePayment(params))
    }

    /**
     * This builds the same gateway and card or bank parameters as the booking flow, but adds no
     * bookingid, sends token from strTokenData, and leaves paymentGateway unchanged.
     */
    private fun startChangeRequestPayment(cvc: String, bankID: String?) {
        val params: MutableMap<String, String> = HashMap()
        if (viewModel.getPaymentMethodSelected() is PaymentMethod.CreditCard) {
            val cardID = creditCardSelected?.credit_cardid ?: ""
            params["card_id"] = cardID
            params["cvc"] = cvc
        }

        var paymentMethod = "cc"
        if (viewModel.getPaymentMethodSelected() is PaymentMethod.SADAD) {
            paymentMethod = "esal"
        }

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.BankTransfer) {
            paymentMethod = "bank"
            params["bank_id"] = bankID ?: ""
        }

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.Wallet) {
            paymentMethod = "wallet"
        }

        if (viewModel.getPaymentMethodSelected() is PaymentMethod.Corporate) {
            paymentMethod = "corporate"
        }

        params["payment_gateway"] = paymentMethod
        params["token"] = strTokenData

        // The card security code is masked before logging
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
            Logging.d(TAG, "Change Request Payment params: " + gson.toJson(params.mapValues { if (it.key == "cvc") "***" else it.value }))
        viewModel.onEvent(ChangePaymentMethodEvents.ChangeRequestPayment(params))
    }

    /**
     * The dialog cannot be cancelled, so the user must choose another card. Its button sets
     * isSelectOtherCard and records the failing card id, and onActivityResult then uses both to
     * count retries and resubmit.
     */
    private fun displayFailedCardRetryExceed() {
        val factory = LayoutInflater.from(this)
        val view: View = factory.inflate(R.layout.dialog_failed_payment_layout, null)
        val paymentSuccess = view.findViewById<TextView>(R.id.tvwPaymentSuccess)
        val flightBooked = view.findViewById<TextView>(R.id.tvwFlightBooked)
        val btnUpdateCc = view.findViewById<Button>(R.id.btnUpdateCc)
        paymentSuccess.text = getString(R.string.please_select_another_cc)
        flightBooked.text = getString(R.string.this_card_is_failed_several_times)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.show()
        btnUpdateCc.text = getString(R.string.select_other_card)
        btnUpdateCc.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(
                this@ChangePaymentMethodActivity,
                CreditCardActivity::class.java
            )
            isSelectOtherCard = true
            strFailCardId = creditCardSelected?.credit_cardid!!
            startActivityForResult(intent, REQEUST_CREDIT_CARD)
        }
    }
}
