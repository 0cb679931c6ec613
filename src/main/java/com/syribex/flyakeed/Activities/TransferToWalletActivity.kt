/*
 * Runs the wallet top-up screen. The user picks an amount (a preset card of 100, 500, 1000 or
 * 2000, or a typed amount) and one payment method (credit card with CVC, esal, or bank transfer),
 * then the screen posts a purchase request to the API. Every selection change funnels into
 * validateTopUpWallet, which relabels the proceed button and swaps its click listener, so a
 * purchase can start only from onAddWalletTopUpListener. The purchase response is routed to a
 * bank-details screen, a 3-D secure page, an esal details screen, or a success dialog, and
 * onActivityResult handles what those screens return. Shared state lives in the selection flags,
 * dGrandPrice, creditCardSelected and bankSelected, and onCreate must load the user and the
 * allowed payment methods before initializeUI wires listeners and makes the default clicks.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import cl.jesualex.stooltip.Tooltip
import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.PurchaseWalletResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.SubscriptionListResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import java.io.IOException
import kotlinx.android.synthetic.main.activity_transfer_to_wallet.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransferToWalletActivity : MyMainCompatActivity() {

    /**
     * Returns the activity itself as a Context, so drawable, colour and string lookups inside the
     * listeners do not depend on what `this` refers to there.
     */
    private fun context(): Context = this

    /**
     * Card charged for card payments. onCreate picks the default card or the first verified one,
     * and a card returned by CreditCardActivity replaces it; null makes validateTopUpWallet show
     * the add-card button while card payment is chosen.
     */
    private var creditCardSelected: CreditCards? = null
    /**
     * Stored app settings; read only when no AVAILABLE_METHODS extra was given, to decide whether
     * the esal and bank rows are shown.
     */
    private var settingsResponse: SettingsResponse? = null
    /**
     * Request codes for startActivityForResult; onActivityResult branches on REQEUST_CREDIT_CARD,
     * REQUEST_3D_SECURE and REQUEST_3D_SECURE_1_SAR, and passes everything else to super.
     */
    private val REQEUST_CREDIT_CARD = 111
    private val REQUEST_3D_SECURE = 222
    private val REQUEST_SADAD_PAYMENT = 333
    private val REQUEST_3D_SECURE_1_SAR = 444
    private val REQUEST_BANK_TRANSFER_PAYMENT = 555
    private val REQUEST_ESAL_PAYMENT = 777

    /**
     * Set in onCreate from preferences; its token authenticates the purchase and bank calls, and
     * its profile supplies the email, cards and cached wallet balance.
     */
    private lateinit var loggedUser: LoginOtpResponse.User
    private var TAG = "TransferToWalletActivity"
    /**
     * Amount to top up in SAR. Preset cards assign a fixed value, the amount field parses its
     * text, and 0.0 (empty or unparsable text) makes the button ask for an amount.
     */
    private var dGrandPrice : Double = 0.0
    /**
     * The four preset flags and isEnteringWalletAmount form one group: each handler that turns a
     * member on clicks the others that are on, so after a click at most one of the five is true.
     */
    private var isOneHundred : Boolean = false
    private var isFiveHundred : Boolean = false
    private var isOneThousand : Boolean = false
    private var isTwoThousand : Boolean = false
    /**
     * The three payment flags form a second exclusive group, kept that way by the checkbox
     * handlers in initializeUI.
     */
    private var isCheckedCreditCardPayment : Boolean = false
    private var isEsalPayment : Boolean = false
    private var isBankTransferPayment : Boolean = false
    private var isEnteringWalletAmount : Boolean = false
    /**
     * Button label with the formatted amount, built in setWalletAmountTexts and restored when a
     * payment option is unchecked.
     */
    private var strBuyWalletText : String = ""
    /**
     * Formatted amount plus the currency string, also shown in the failed-card dialog after a
     * rejected 3-D secure payment.
     */
    private var strGrandTotalPrice : String = ""
    /**
     * Primary email of the user, or empty when it is null or blank; an empty value blocks opening
     * the card editor.
     */
    private var strEmail : String = ""
    private var cvc : String = ""
    var snackBarLoading: TSnackbar? = null
    /**
     * Read from the IS_TOP_UP_FIRST extra; when true, finish() always returns RESULT_OK, and the
     * flag is forwarded to the bank details screen.
     */
    private var isTopUpFirst = false
    /**
     * PAYMENT_ID extra, passed on unchanged to BankDetailsWalletActivity.
     */
    private var bankPaymentId : String = ""

    /**
     * Bank whose bank_id is sent for a bank transfer; set to the first bank of each loaded list,
     * or by a tap on a row or a choice in the selection dialog.
     */
    private var bankSelected : Banks.Data? = null

    /**
     * Parsed from the AVAILABLE_METHODS JSON extra; when present it decides which payment rows are
     * visible instead of the settings flags.
     */
    private var paymentMethodsAvailable: SubscriptionListResponse.PaymentMethods? = null

    /**
     * Row of tblBanks whose icon is currently checked, kept so that choosing a different bank can
     * uncheck it.
     */
    private var relBankSelectedRow : RelativeLayout? = null

    private var gson : Gson = Gson()

    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Kept so the scroll listener can close the CVV tooltip.
     */
    private var tooltipCvv : Tooltip? = null

    /**
     * Last purchase response; onActivityResult reads amountToPay from it after the 3-D secure page
     * returns.
     */
    private var walletTopUpResponse : PurchaseWalletResponse? = null

    /**
     * Banks backing the selection dialog; the dialog's item positions are indices into this list.
     */
    private var banksList : ArrayList<Banks.Data> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_to_wallet)
        setSupportActionBar(toolbarTransferWallet)

        setAppTheme()

        // Lets other screens close this one by broadcasting the RECEIVER_FINISH_WALLET action;
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering it, and onDestroy unregisters it.
        ContextCompat.registerReceiver(this, broadcastReceiver, IntentFilter(getString(R.string.RECEIVER_FINISH_WALLET)), ContextCompat.RECEIVER_NOT_EXPORTED)

        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        // English slides in from the right and other languages from the left; finish() plays the
        // reverse pair.
        if (flyAkeedApp.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }

        val bundle = intent.extras
        bundle?.let {

            // Every extra is optional; a missing one leaves the default, and an empty methods
            // string leaves paymentMethodsAvailable null.
            isTopUpFirst = it.getBoolean("IS_TOP_UP_FIRST", false)
            bankPaymentId = it.getString("PAYMENT_ID", "")
            val strPaymentMethodsDetails = it.getString("AVAILABLE_METHODS", "")
            if (!TextUtils.isEmpty(strPaymentMethodsDetails)) {
                paymentMethodsAvailable = gson.fromJson(strPaymentMethodsDetails, SubscriptionListResponse.PaymentMethods::class.java)
            }
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The screen needs a saved logged-in user, because the !! throws when preferences hold
        // none.
        loggedUser = PreferencesUtil.getInstance(this).loggedUser!!

        settingsResponse = PreferencesUtil.getInstance(this).settings

        // Card choice: the profile's default card if set, otherwise the first card in cc_list
        // whose isVerified() is true; with no verified card, or an empty list, creditCardSelected
        // stays null.
        if (loggedUser.userProfile.data.defaultCreditCard != null) {
            creditCardSelected = loggedUser.userProfile.data.defaultCreditCard
        } else {
            if (loggedUser.userProfile.data.cc_list.isNotEmpty()) {
                creditCardSelected = loggedUser.userProfile.data.cc_list.firstOrNull { it.isVerified() }
            }
        }

        // Called last because the listeners and the default clicks it makes read loggedUser,
        // paymentMethodsAvailable and creditCardSelected.
        initializeUI()
    }

    private fun initializeUI() {

        // Shows a Done action on the keyboard for the amount field.
        findViewById<EditText>(R.id.txtWalletAmount).setImeOptions(EditorInfo.IME_ACTION_DONE)

        // Any scroll closes an open CVV tooltip.
        svwWalletTopUp.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            tooltipCvv?.closeNow()
        }

        // Editing the CVC clears the error that checkCvvIfValid put on the field.
        findViewById<EditText>(R.id.txtCvc).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tlCvc.isErrorEnabled = false
                tlCvc.error = null
            }

        })

        // The card row and the edit button both open the card editor through updateCreditCard.
        relCardInfo.setOnClickListener {
            updateCreditCard()
        }

        btnEditCreditCard.setOnClickListener {
            updateCreditCard()
        }

        // Payment methods are mutually exclusive; selecting one unselects the others
        cbCreditCard.setOnClickListener {

            // The toggle runs only if another method is on or this one is off, so tapping the sole
            // selected method does nothing. Example: card on, esal and bank off gives false ||
            // false || false, and the click is ignored.
            if (isEsalPayment || isBankTransferPayment || !isCheckedCreditCardPayment) {
                isCheckedCreditCardPayment = !isCheckedCreditCardPayment

                if (isCheckedCreditCardPayment) {
                    // Checked state uses the filled circle, tinted with the secondary colour only
                    // for themes other than FLYAKEED.
                    cbCreditCard.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.drawable.ic_checkbox_circle_filled
                    ))

                    val flyAkeedApp = FlyAkeedApp.getInstance()!!
                    if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
                        cbCreditCard.setImageTint(flyAkeedApp.getSecondaryColorRes())
                    }

                    relCreditCardPaymentType.visibility = View.VISIBLE

                    // The card flag is already true here, so the esal and bank handlers see
                    // another method on, pass their guards and toggle themselves off.
                    if (isEsalPayment) {
                        cbSadad.callOnClick()
                    }

                    if (isBankTransferPayment) {
                        cbBankTransfer.callOnClick()
                    }

                    // Recomputes the proceed button for the new method.
                    validateTopUpWallet()

                } else {
                    // Reached only while another method is on, that is, when another method's
                    // handler clicks this one to clear it; hides the card panel and restores the
                    // amount label.
                    relCreditCardPaymentType.visibility = View.GONE
                    cbCreditCard.imageTintList = null
                    cbCreditCard.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.mipmap.ic_unchecked
                    ))

                    btnWalletTransferProceed.text = strBuyWalletText
                }
            }
        }

        cbSadad.setOnClickListener {

            // Same exclusive toggle as the card checkbox; the esal method has no extra panel to
            // show or hide.
            if (isCheckedCreditCardPayment || isBankTransferPayment || !isEsalPayment) {
                isEsalPayment = !isEsalPayment

                if (isEsalPayment) {
                    cbSadad.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.drawable.ic_checkbox_circle_filled
                    ))

                    val flyAkeedApp = FlyAkeedApp.getInstance()!!
                    if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
                        cbSadad.setImageTint(flyAkeedApp.getSecondaryColorRes())
                    }

                    // Setting isEsalPayment before these clicks lets the card and bank handlers
                    // pass their guards and switch themselves off.
                    if (isCheckedCreditCardPayment) {
                        cbCreditCard.callOnClick()
                    }

                    if (isBankTransferPayment) {
                        cbBankTransfer.callOnClick()
                    }

                    validateTopUpWallet()

                } else {
                    cbSadad.imageTintList = null
                    cbSadad.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.mipmap.ic_unchecked
                    ))
                    btnWalletTransferProceed.text = strBuyWalletText
                }
            }
        }

        cbBankTransfer.setOnClickListener {

            // Same exclusive toggle; choosing bank transfer also shows the row that opens the bank
            // selection dialog.
            if (isCheckedCreditCardPayment || isEsalPayment || !isBankTransferPayment) {
                isBankTransferPayment = !isBankTransferPayment

                if (isBankTransferPayment) {

                    cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.drawable.ic_checkbox_circle_filled
                    ))

                    val flyAkeedApp = FlyAkeedApp.getInstance()!!
                    if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
                        cbBankTransfer.setImageTint(flyAkeedApp.getSecondaryColorRes())
                    }

                    relBankTransferSelection.visibility = View.VISIBLE

                    // The bank flag is already true, so these clicks only clear the other methods.
                    if (isCheckedCreditCardPayment) {
                        cbCreditCard.callOnClick()
                    }
                    if (isEsalPayment) {
                        cbSadad.callOnClick()
                    }

                    validateTopUpWallet()

                } else {
                    cbBankTransfer.imageTintList = null
                    cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.mipmap.ic_unchecked
                    ))

                    // The bank selection row is hidden again when bank transfer is cleared by
                    // another method.
                    relBankTransferSelection.visibility = View.GONE

                    btnWalletTransferProceed.text = strBuyWalletText
                }
            }
        }

        // Taps on a whole payment row are forwarded to that row's checkbox handler.
        relCreditCardPayment.setOnClickListener {
            cbCreditCard.callOnClick()
        }

        relSadadPayment.setOnClickListener {
            cbSadad.callOnClick()
        }

        relBankTransferPayment.setOnClickListener {
            cbBankTransfer.callOnClick()
        }

        // Opens the list dialog built from banksList.
        relBankTransferSelection.setOnClickListener {
            displayBanksSelectionDialog()
        }

        imgCvvInfo.setOnClickListener {
            // The returned tooltip is stored so scrolling can close it.
            tooltipCvv = FlyAkeedApp.getInstance()!!.showToolTip(
                imgCvvInfo,
                this.getString(R.string.cvv_info),
                this
            )
        }

        // Only gaining focus selects the custom amount; losing focus leaves the selection as it
        // is.
        txtWalletAmount.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                setFocusEnteringWalletAmountToBuy()
            }
        }

        txtWalletAmount.setOnClickListener {
            setFocusEnteringWalletAmountToBuy()
        }

        cbEnterAmount.setOnClickListener {
            // The click selects the custom amount, and requestFocus then fires the focus listener,
            // whose second call to setFocusEnteringWalletAmountToBuy finds isEnteringWalletAmount
            // true and no preset on, so it changes nothing.
            txtWalletAmount.callOnClick()
            txtWalletAmount.requestFocus()
        }

        txtWalletAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Empty text gives 0.0, and text that does not parse, such as ".", falls back to
                // 0.0 in the catch; "250" gives 250.0.
                dGrandPrice = if(!TextUtils.isEmpty(s))
                    try { s.toString().toDouble() } catch (e: Exception) { e.printStackTrace(); 0.0 } else 0.0

                validateTopUpWallet()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Preset top-up amounts and the custom amount field are mutually exclusive
        cardOneHundredTopUp.setOnClickListener {
            // Toggles when this card is off or another amount option is on, so tapping the one
            // selected preset again keeps it selected.
            if (!isOneHundred || isFiveHundred || isOneThousand || isTwoThousand || isEnteringWalletAmount == true) {
                isOneHundred = !isOneHundred

                if (isOneHundred) {
                    cbOneHundredSar.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.drawable.ic_checkbox_circle_filled
                    ))

                    val flyAkeedApp = FlyAkeedApp.getInstance()!!
                    if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
                        cbOneHundredSar.setImageTint(flyAkeedApp.getSecondaryColorRes())
                    }

                    // isOneHundred is already true, so each clicked handler passes its guard and
                    // unchecks its own option.
                    if (isFiveHundred) {
                        cardFiveHundredTopUp.callOnClick()
                    }

                    if (isOneThousand) {
                        cardOneThousandTopUp.callOnClick()
                    }

                    if (isTwoThousand) {
                        cardTwoThousandTopUp.callOnClick()
                    }

                    if (isEnteringWalletAmount) {
                        // A click on the amount field runs setFocusEnteringWalletAmountToBuy,
                        // which now turns the custom option off.
                        txtWalletAmount.callOnClick()
                    }

                    // Clearing the field fires the text watcher, which sets dGrandPrice to 0.0 and
                    // validates; the preset value must be assigned after this step or it would be
                    // overwritten.
                    txtWalletAmount.text = Editable.Factory.getInstance().newEditable("")
                    txtWalletAmount.clearFocus()

                    // Re-validates with the preset amount, so the button shows it and becomes
                    // active.
                    dGrandPrice = 100.0
                    validateTopUpWallet()

                } else {
                    // Reached only when another amount option is being chosen; the icon goes back
                    // to unchecked.
                    cbOneHundredSar.imageTintList = null
                    cbOneHundredSar.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.mipmap.ic_unchecked
                    ))
                }
            }
        }

        cardFiveHundredTopUp.setOnClickListener {
            // Same exclusive toggle as the 100 card, with a value of 500.0.
            if (isOneHundred || !isFiveHundred || isOneThousand || isTwoThousand || isEnteringWalletAmount == true) {
                isFiveHundred = !isFiveHundred

                if (isFiveHundred) {
                    cbFiveHundredSar.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.drawable.ic_checkbox_circle_filled
                    ))

                    val flyAkeedApp = FlyAkeedApp.getInstance()!!
                    if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
                        cbFiveHundredSar.setImageTint(flyAkeedApp.getSecondaryColorRes())
                    }

                    if (isOneHundred) {
                        cardOneHundredTopUp.callOnClick()
                    }

                    if (isOneThousand) {
                        cardOneThousandTopUp.callOnClick()
                    }

                    if (isTwoThousand) {
                        cardTwoThousandTopUp.callOnClick()
                    }

                    if (isEnteringWalletAmount) {
                        txtWalletAmount.callOnClick()
                    }

                    txtWalletAmount.text = Editable.Factory.getInstance().newEditable("")
                    txtWalletAmount.clearFocus()

                    dGrandPrice = 500.0
                    validateTopUpWallet()

                } else {
                    cbFiveHundredSar.imageTintList = null
                    cbFiveHundredSar.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.mipmap.ic_unchecked
                    ))
                }
            }
        }

        cardOneThousandTopUp.setOnClickListener {
            // Same exclusive toggle as the 100 card, with a value of 1000.0.
            if (isOneHundred || isFiveHundred || !isOneThousand || isTwoThousand || isEnteringWalletAmount == true) {
                isOneThousand = !isOneThousand

                if (isOneThousand) {
                    cbOneThousandSar.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.drawable.ic_checkbox_circle_filled
                    ))

                    val flyAkeedApp = FlyAkeedApp.getInstance()!!
                    if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
                        cbOneThousandSar.setImageTint(flyAkeedApp.getSecondaryColorRes())
                    }

                    if (isOneHundred) {
                        cardOneHundredTopUp.callOnClick()
                    }

                    if (isFiveHundred) {
                        cardFiveHundredTopUp.callOnClick()
                    }

                    if (isTwoThousand) {
                        cardTwoThousandTopUp.callOnClick()
                    }

                    if (isEnteringWalletAmount) {
                        txtWalletAmount.callOnClick()
                    }

                    txtWalletAmount.text = Editable.Factory.getInstance().newEditable("")
                    txtWalletAmount.clearFocus()

                    dGrandPrice = 1000.0
                    validateTopUpWallet()

                } else {
                    cbOneThousandSar.imageTintList = null
                    cbOneThousandSar.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.mipmap.ic_unchecked
                    ))
                }
            }
        }

        cardTwoThousandTopUp.setOnClickListener {
            // Same exclusive toggle as the 100 card, with a value of 2000.0.
            if (isOneHundred || isFiveHundred || isOneThousand || !isTwoThousand || isEnteringWalletAmount == true) {
                isTwoThousand = !isTwoThousand

                if (isTwoThousand) {
                    cbTwoThousandSar.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.drawable.ic_checkbox_circle_filled
                    ))

                    val flyAkeedApp = FlyAkeedApp.getInstance()!!
                    if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
                        cbTwoThousandSar.setImageTint(flyAkeedApp.getSecondaryColorRes())
                    }

                    if (isOneHundred) {
                        cardOneHundredTopUp.callOnClick()
                    }

                    if (isFiveHundred) {
                        cardFiveHundredTopUp.callOnClick()
                    }

                    if (isOneThousand) {
                        cardOneThousandTopUp.callOnClick()
                    }

                    if (isEnteringWalletAmount) {
                        txtWalletAmount.callOnClick()
                    }

                    txtWalletAmount.text = Editable.Factory.getInstance().newEditable("")
                    txtWalletAmount.clearFocus()

                    dGrandPrice = 2000.0
                    validateTopUpWallet()

                } else {
                    cbTwoThousandSar.imageTintList = null
                    cbTwoThousandSar.setImageDrawable(ContextCompat.getDrawable(
                        this.context(),
                        R.mipmap.ic_unchecked
                    ))
                }
            }
        }

        btnBack.setOnClickListener {
            onBackPressed()
        }

        // A blank or null email leaves strEmail empty, which makes updateCreditCard refuse to open
        // the card editor.
        strEmail = ""
        if (loggedUser.userProfile.data.primary_email != null) {
            if (!loggedUser.userProfile.data.primary_email.equals("")) {
                strEmail = loggedUser.userProfile.data.primary_email
            }
        }

        // Row visibility and card details are set before the default clicks, and the profile
        // refresh runs in the background.
        displayAvailablePaymentTypes()

        displayCardDetails()

        getUserProfile()

        // Defaults: 100 SAR and card payment. With every flag false, each click turns its option
        // on and runs validateTopUpWallet, so the button has a label and a listener from the
        // start.
        cardOneHundredTopUp.callOnClick()
        cbCreditCard.callOnClick()
    }

    /**
     * Applies the amount to the proceed button. A positive amount makes the button active with the
     * purchase listener; zero or less makes it ask for an amount.
     */
    private fun setWalletAmountTexts(dAmount : Double) {

        dGrandPrice = dAmount

        if (dGrandPrice > 0) {
            btnWalletTransferProceed.background = ContextCompat.getDrawable(this.context(), R.drawable.button_accent)
            btnWalletTransferProceed.setOnClickListener(onAddWalletTopUpListener)
            // strGrandTotalPrice is the formatted amount, a space and the currency string;
            // strBuyWalletText inserts it into the add_to_wallet_text template.
            strGrandTotalPrice = dGrandPrice.toPriceFormat() + " " + this.getString(R.string.sar)
            strBuyWalletText = this.getString(R.string.add_to_wallet_text, strGrandTotalPrice)

            // Esal and bank transfer show "next" on the button, and the card shows the full amount
            // label.
            if (isEsalPayment || isBankTransferPayment) {
                btnWalletTransferProceed.text = this.getString(R.string.next)
            } else {
                btnWalletTransferProceed.text = strBuyWalletText
            }

        } else {
            // The gray button replaces the purchase listener and only scrolls to the amount card.
            setAddAmountValidationInButton()
        }
    }

    private fun setFocusEnteringWalletAmountToBuy() {
        // Mirrors the preset guard: it toggles when a preset is on or custom entry is off, so
        // repeated taps or focus events on an already active field do nothing.
        if (isOneHundred || isFiveHundred || isOneThousand || isTwoThousand || isEnteringWalletAmount != true) {
            isEnteringWalletAmount = !isEnteringWalletAmount

            if (isEnteringWalletAmount == true) {
                cbEnterAmount.setImageDrawable(ContextCompat.getDrawable(
                    this.context(),
                    R.drawable.ic_checkbox_circle_filled
                ))

                val flyAkeedApp = FlyAkeedApp.getInstance()!!
                if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
                    cbEnterAmount.setImageTint(flyAkeedApp.getSecondaryColorRes())
                }

                // isEnteringWalletAmount is already true, so each clicked preset handler passes
                // its guard and turns itself off.
                if (isOneHundred) {
                    cardOneHundredTopUp.callOnClick()
                }

                if (isFiveHundred) {
                    cardFiveHundredTopUp.callOnClick()
                }

                if (isOneThousand) {
                    cardOneThousandTopUp.callOnClick()
                }

                if (isTwoThousand) {
                    cardTwoThousandTopUp.callOnClick()
                }

                // Reuses text already typed, so choosing custom entry again restores that amount;
                // empty text means 0.0.
                val strAmount = txtWalletAmount.text.toString()
                dGrandPrice = if(strAmount.isNotEmpty()) strAmount.toDouble() else 0.0
                validateTopUpWallet()


            } else {
                // Only reached while a preset is on, when that preset's handler clicks the field
                // to clear custom entry.
                cbEnterAmount.imageTintList = null
                cbEnterAmount.setImageDrawable(ContextCompat.getDrawable(
                    this.context(),
                    R.mipmap.ic_unchecked
                ))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (broadcastReceiver != null)
            // Balances the registration made in onCreate.
            unregisterReceiver(broadcastReceiver)
    }

    /**
     * Returns true only for a non-empty CVC of at least three characters. Example: "" keeps
     * invalid_cvc and returns false, "12" switches the message to cvv_must_be_3 and returns false,
     * and "123" returns true. Any earlier error is cleared first, and a failure shows both on the
     * field and in a snackbar.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var bResult = false
        var strMessage = this.getString(R.string.invalid_cvc)
        tlCvc.isErrorEnabled = false
        tlCvc.error = null

        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length >= 3) {
                bResult = true

            } else {
                strMessage = this.getString(R.string.cvv_must_be_3)
            }
        }

        if (!bResult) {
            tlCvc.isErrorEnabled = true
            tlCvc.error = strMessage
            SystemLib.showSnackBarError(activity_transfer_to_wallet, strMessage, TSnackbar.LENGTH_SHORT)
        }

        return bResult
    }

    /**
     * Builds the purchase parameters from the current flags and sends them. Callers pass an empty
     * cvc and bankID for the methods that do not use them.
     */
    private fun startTopUpWallet(cvc: String, bankID: String) {

        // Non-cancelable progress dialog showing the amount; every response and failure path below
        // dismisses it.
        val processingDialog: Dialog = dialogProcessingTopUp(
            this.context(),
            this.getString(R.string.processing),
            this.getString(R.string.please_wait),
            this.getString(R.string.top_up) + " " + dGrandPrice.toPriceFormat() + " " + this.getString(R.string.sar),
            false
        )

        val params: MutableMap<String, String> = HashMap()

        // The amount is sent only when positive; the purchase listener is installed only for
        // positive amounts.
        if (dGrandPrice > 0) {
            params["amount"] = dGrandPrice.toString()
        }

        if (isCheckedCreditCardPayment) {
            // The listener refuses card payment without a card, so the selected card is expected
            // to be set here.
            params["card_id"] = creditCardSelected?.credit_cardid!!
            params["cvc"] = cvc
        }

        val paymentMethod = if(isEsalPayment) "esal" else "cc"

        if (isBankTransferPayment) {
            params["bank_id"] = bankID

        }

        // Gateway value: "bank" for bank transfer, "esal" for esal, otherwise "cc". Example: with
        // bank transfer on, paymentMethod is "cc" but "bank" is sent.
        params["payment_gateway"] = if (isBankTransferPayment) "bank" else paymentMethod

        // Request parameters are logged only in the Dev environment.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            Logging.wtf(TAG, "Wallet topup params: ${gson.toJson(params)}")
        }

        var purchaseWallet = FlyAkeedApp.getInstance()?.api
            ?.callPurchaseWalletPoint(loggedUser.token, params.toMutableMap())

        purchaseWallet?.enqueue(object : Callback<PurchaseWalletResponse?> {
            override fun onResponse(
                call: Call<PurchaseWalletResponse?>,
                response: Response<PurchaseWalletResponse?>
            ) {

                // Saved before routing so onActivityResult can read amountToPay after the 3-D
                // secure page.
                walletTopUpResponse = response.body()

                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                    val strResponse = gson.toJson(response.body())
                    if (!TextUtils.isEmpty(strResponse)) {
                        Logging.wtf(TAG, strResponse)
                    }
                }

                // Routing order on a successful body: bank transfer details first, then 3-D
                // secure, then esal details, then the isSuccess dialog.
                if (response.isSuccessful && walletTopUpResponse != null) {

                    // This screen opens the bank details page and finishes with RESULT_OK at once,
                    // so it does not wait for that page's result.
                    if (isBankTransferPayment && walletTopUpResponse!!.data.bank_transfer_info != null) {
                        startActivityForResult(Intent(this@TransferToWalletActivity, BankDetailsWalletActivity::class.java).apply {
                            putExtra("TRANSACTION_DETAILS", gson.toJson(walletTopUpResponse?.data?.bank_transfer_info))
                            putExtra("IS_TOP_UP_FIRST", isTopUpFirst)
                            putExtra("PAYMENT_ID", bankPaymentId)
                        }, REQUEST_BANK_TRANSFER_PAYMENT)

                        this@TransferToWalletActivity.setResult(Activity.RESULT_OK)
                        this@TransferToWalletActivity.finish()
                        processingDialog.dismiss()
                        return
                    }

                    // The secure page gets the URL and payment id from the response. IS_MADA is
                    // added only for card payment with a mada card, and IS_SADAD mirrors the esal
                    // flag; the outcome returns under REQUEST_3D_SECURE.
                    if (walletTopUpResponse!!.data.is3dSecure) {

                        startActivityForResult(
                            Intent(this@TransferToWalletActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                                .apply {
                                    putExtra("3D_SECURE_URL", walletTopUpResponse?.data?._3ds_url)
                                    putExtra("3D_SECURE_PAYMENT_ID", walletTopUpResponse?.data?.payment_id)
                                    if (isCheckedCreditCardPayment) {
                                        if (creditCardSelected!!.isMadaCard) {
                                            putExtra("IS_MADA", true)
                                        }
                                    }
                                    putExtra("IS_SADAD", isEsalPayment)
                            }, REQUEST_3D_SECURE)

                        hideLoadingView()

                    } else {

                        // The esal details screen opens, and this one finishes, only when bill_id
                        // is non-empty; otherwise the dialog closes and the user stays here.
                        if (isEsalPayment && walletTopUpResponse?.data?.esal_payments != null) {

                            if (walletTopUpResponse?.data?.esal_payments?.bill_id?.isNotEmpty() == true) {
                                this@TransferToWalletActivity.startActivity(Intent(this@TransferToWalletActivity, EsalPaymentDetailsActivity::class.java).apply {
                                    putExtra("IS_AKEEDWALLET", true)
                                    putExtra("WALLET_STATUS", walletTopUpResponse!!.data!!.esal_payments.status)
                                    putExtra("ESAL_DETAILS", gson.toJson(walletTopUpResponse!!.data!!.esal_payments))
                                })

                                this@TransferToWalletActivity.setResult(Activity.RESULT_OK)
                                this@TransferToWalletActivity.finish()
                            }

                            processingDialog.dismiss()
                            return
                        }

                        // New balance is computed locally from the cached balance plus
                        // amountToPay, for example 150.0 + 500.0 = 650.0; the dialog's callback
                        // returns RESULT_OK and closes the screen.
                        if (walletTopUpResponse?.data?.isSuccess!!) {
                            val lfWalletPoints =
                                loggedUser.userProfile.data.wallets.walletPoints + walletTopUpResponse?.data?.amountToPay!!

                            SystemLib.displayPaymentSuccessDialog(this@TransferToWalletActivity,
                                this@TransferToWalletActivity.getString(R.string.top_up_successful),
                                this@TransferToWalletActivity.getString(
                                    R.string.your_new_wallet_balance
                                ) + " " + lfWalletPoints.toPriceFormat() + " " + this@TransferToWalletActivity.getString(
                                    R.string.sar
                                )) {
                                this@TransferToWalletActivity.setResult(Activity.RESULT_OK)
                                this@TransferToWalletActivity.finish()
                            }
                        }

                        // Refreshes the cached profile after any non-3-D secure, non-esal
                        // response, whether or not isSuccess is true.
                        getUserProfile()
                    }

                } else {

                    // The user always sees the generic message; the server's error body is only
                    // logged.
                    var errorMessage = this@TransferToWalletActivity.getString(R.string.unable_to_purchase_points)
                    try {
                        val strJsonError = response.errorBody()?.string()
                        if (strJsonError != null && strJsonError.isNotEmpty()) {
                            Logging.e(TAG, strJsonError)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(activity_transfer_to_wallet, errorMessage, TSnackbar.LENGTH_LONG)
                }

                processingDialog.dismiss()
            }

            override fun onFailure(call: Call<PurchaseWalletResponse?>, t: Throwable) {
                // Network or conversion failure: dismiss, log and show the generic error.
                processingDialog.dismiss()
                Logging.e(TAG, t.message, t)
                SystemLib.showSnackBarError(activity_transfer_to_wallet, this@TransferToWalletActivity.getString(R.string.unable_to_purchase_points), TSnackbar.LENGTH_LONG)
            }

        })
    }

    /**
     * Shows the selected card's last four digits and brand icon and reveals the edit button and
     * CVC row; with no card it shows the add-card placeholder.
     */
    private fun displayCardDetails() {
        if (creditCardSelected != null) {
            tvwCreditCardNumber.text =
                creditCardSelected!!.getCardFourEndingNumber(this.context())
            imgCreditCardPaymentIcon.setImageDrawable(
                SystemLib.getCreditCardIcon(
                    this.context(),
                    creditCardSelected!!.cc_brand
                )
            )

            btnEditCreditCard.visibility = View.VISIBLE
            relCardCvc.visibility = View.VISIBLE

        } else {
            setEmptyCardDetailsView()
        }
    }

    /**
     * Placeholder state: add icon and label, with the edit button and CVC row hidden.
     */
    private fun setEmptyCardDetailsView() {
        imgCreditCardPaymentIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this.context(),
                R.mipmap.ic_add
            )
        )
        tvwCreditCardNumber.text = this.getString(R.string.add_new_card)
        btnEditCreditCard.visibility = View.GONE
        relCardCvc.visibility = View.GONE
    }

    /**
     * Clears the four preset flags and icons directly, without their click handlers, so no
     * exclusivity clicks or validation run.
     */
    private fun setWalletTransferEnterAmount() {
        isOneHundred = false
        isFiveHundred = false
        isOneThousand = false
        isTwoThousand = false

        cbOneHundredSar.imageTintList = null
        cbFiveHundredSar.imageTintList = null
        cbOneThousandSar.imageTintList = null
        cbTwoThousandSar.imageTintList = null

        cbOneHundredSar.setImageDrawable(
            ContextCompat.getDrawable(
                this.context(),
                R.mipmap.ic_unchecked
            )
        )
        cbFiveHundredSar.setImageDrawable(
            ContextCompat.getDrawable(
                this.context(),
                R.mipmap.ic_unchecked
            )
        )
        cbOneThousandSar.setImageDrawable(
            ContextCompat.getDrawable(
                this.context(),
                R.mipmap.ic_unchecked
            )
        )
        cbTwoThousandSar.setImageDrawable(
            ContextCompat.getDrawable(
                this.context(),
                R.mipmap.ic_unchecked
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the screen returns to the foreground, so the bank list is
        // reloaded then as well.
        hideSoftKeyboard()

        loadBanks()
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The snackbar is stored so hideLoadingView can dismiss it.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            activity_transfer_to_wallet,
            this,
            activity_transfer_to_wallet
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(
            snackBarLoading,
            activity_transfer_to_wallet
        )
    }

    /**
     * Shows the cached bank list at once when there is one, otherwise shows the progress bar; the
     * network fetch runs in both cases.
     */
    private fun loadBanks() {
        banksList.clear()

        val bankLocal = PreferencesUtil.getInstance(this.context()).banksLocal
        if (bankLocal != null) {
            displayBanks(bankLocal)
            banksList.addAll(bankLocal.data)
            // The first cached bank becomes the selection and fills the header row.
            bankSelected = bankLocal.data.firstOrNull()
            bankSelected?.let { setBankSelected(bankSelected!!) }
        } else {
            findViewById<ProgressBar>(R.id.pbarBank).visibility = View.VISIBLE
        }

        getBanks()
    }

    /**
     * Replaces the bank list and selects its first bank on success; a failure keeps whatever
     * cached list is shown.
     */
    private fun getBanks() {
        val bankCall = FlyAkeedApp.getInstance()!!.api.getBanks(loggedUser.token, FlyAkeedApp.getInstance()!!.defaultLang)
        showLoadingView(this.getString(R.string.please_wait))

        bankCall.enqueue(object: Callback<Banks> {
            override fun onResponse(call: Call<Banks>, response: Response<Banks>) {
                hideLoadingView()

                val banks = response.body()

                if (response.isSuccessful && banks != null) {
                    banksList.clear()
                    banksList.addAll(banks.data)
                    // The fresh list resets the selection to its first bank, dropping any earlier
                    // pick.
                    bankSelected = banks.data.firstOrNull()
                    displayBanks(banks)

                    bankSelected?.let { setBankSelected(bankSelected!!) }
                }

                // The progress bar is hidden on both outcomes.
                findViewById<ProgressBar>(R.id.pbarBank).visibility = View.GONE
            }

            override fun onFailure(call: Call<Banks>, throwable: Throwable) {
                hideLoadingView()
                findViewById<ProgressBar>(R.id.pbarBank).visibility = View.GONE
                // The generated message is only logged; no error is shown to the user for a failed
                // bank load.
                val errorMessage = SystemLib.generateFailureErrorMessage(throwable, this@TransferToWalletActivity.getString(R.string.unstable_conn), this@TransferToWalletActivity.getString(R.string.unable_to_process_request), TAG)
                Logging.e(TAG, errorMessage)
            }
        })
    }

    /**
     * Rebuilds tblBanks with one row per bank. Each row is tagged with its bank and each click
     * area with its row, so the listener can recover both from the clicked view.
     */
    private fun displayBanks(banks : Banks) {
        findViewById<TableLayout>(R.id.tblBanks).removeAllViews()

        for (bank in banks.data) {

            val trLayout = LayoutInflater.from(this).inflate(R.layout.activity_bank_layout_row, null)
                    as RelativeLayout

            trLayout.tag = bank

            val relRowLayout = trLayout.findViewById<RelativeLayout>(R.id.relBankSelection)
            val tvwBankName = trLayout.findViewById<TextView>(R.id.tvwBankSelect)
            val imgBankLogo = trLayout.findViewById<ImageView>(R.id.imgBankLogo)

            tvwBankName.text = bank.bankName
            Picasso.get().load(bank.logo).into(imgBankLogo)

            // Nested tags let the click listener reach the row view, and through it the bank.
            relRowLayout?.tag = trLayout
            relRowLayout?.setOnClickListener {
                val layoutData : RelativeLayout = it.tag as RelativeLayout
                val tagData = layoutData.tag as Banks.Data
                // With a bank already selected, tapping the same bank id does nothing; tapping
                // another toggles that row, unchecks the previous row and records the new one.
                if (bankSelected != null) {
                    if (!TextUtils.equals(bankSelected!!.bank_id, tagData.bank_id)) {
                        val imgBankSelect : ImageView = layoutData.findViewById<ImageView>(R.id.imgBankSelect)

                        tagData.isSelected = !tagData.isSelected

                        // Unchecks the previous row's icon and clears its bank's isSelected flag
                        // before the new bank is recorded.
                        if (relBankSelectedRow != null) {
                            bankSelected?.let {
                                val imgBankSelected : ImageView = relBankSelectedRow!!.findViewById<ImageView>(R.id.imgBankSelect)
                                imgBankSelected.imageTintList = null
                                imgBankSelected.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this.context(),
                                        R.mipmap.ic_unchecked
                                    )
                                )

                                (relBankSelectedRow!!.tag as  Banks.Data).isSelected = false
                            }
                        }

                        // If the tap turned the bank on, it becomes bankSelected and its row is
                        // remembered; otherwise the selection is cleared.
                        if (tagData.isSelected) {
                            bankSelected = tagData
                            relBankSelectedRow = layoutData
                            imgBankSelect.setImageDrawable(ContextCompat.getDrawable( this.context(), R.drawable.ic_checkbox_circle_filled))

                            val flyAkeedApp = FlyAkeedApp.getInstance()!!
                            if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
                                imgBankSelect.setImageTint(flyAkeedApp.getSecondaryColorRes())
                            }
                        } else {
                            bankSelected = null
                            relBankSelectedRow = null
                            imgBankSelect.imageTintList = null
                            imgBankSelect.setImageDrawable(ContextCompat.getDrawable( this.context(), R.mipmap.ic_unchecked))
                        }
                    }
                } else {
                    // With nothing selected, the tap toggles this bank, and the same set or clear
                    // logic applies.
                    val imgBankSelect : ImageView = layoutData.findViewById<ImageView>(R.id.imgBankSelect)

                    tagData.isSelected = !tagData.isSelected

                    if (tagData.isSelected) {
                        bankSelected = tagData
                        relBankSelectedRow = layoutData
                        imgBankSelect.setImageDrawable(
                            ContextCompat.getDrawable(
                                this.context(),
                                R.drawable.ic_checkbox_circle_filled
                            )
                        )

                        val flyAkeedApp = FlyAkeedApp.getInstance()!!
                        if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
                            imgBankSelect.setImageTint(flyAkeedApp.getSecondaryColorRes())
                        }
                    } else {
                        bankSelected = null
                        relBankSelectedRow = null
                        imgBankSelect.imageTintList = null
                        imgBankSelect.setImageDrawable(
                            ContextCompat.getDrawable(
                                this.context(),
                                R.mipmap.ic_unchecked
                            )
                        )
                    }
                }
            }

            findViewById<TableLayout>(R.id.tblBanks).addView(trLayout)

            // Auto-selects the first row only while bankSelected is null, as on the first display
            // of a cached list; getBanks assigns bankSelected before calling here, so no row is
            // clicked then.
            if (bankSelected == null) {
                relRowLayout.callOnClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to Firebase Analytics each time it resumes.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.transfer_wallet.name, null)
    }

    override fun finish() {
        // When the screen was opened with IS_TOP_UP_FIRST, every exit reports RESULT_OK, including
        // back presses.
        if (isTopUpFirst) {
            super.setResult(Activity.RESULT_OK)
        }
        super.finish()

        // Plays the reverse of the entry animation chosen in onCreate.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    fun hideSoftKeyboard() {
        // Without a focused view there is no window token, so nothing is hidden.
        if (this.currentFocus == null) return

        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
    }

    /**
     * Picks the button state: card payment with no card asks for a card, no method asks for a
     * payment mode, and anything else falls through to the amount check. Example: esal chosen with
     * no saved card goes to setWalletAmountTexts.
     */
    private fun validateTopUpWallet() {
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment) {
            setAddCcinButtonAdd()
        } else if (!isCheckedCreditCardPayment && !isEsalPayment  && !isBankTransferPayment) {
            setButtonToSelectPaymentMethod()
        } else {
            setWalletAmountTexts(dGrandPrice)
        }
    }

    /**
     * Gray state; its listener replaces the purchase listener and scrolls to the amount card.
     */
    private fun setAddAmountValidationInButton() {
        btnWalletTransferProceed.text = this.getString(R.string.please_add_amount)
        btnWalletTransferProceed.background = ContextCompat.getDrawable(this.context(), R.drawable.button_gray)
        btnWalletTransferProceed.setOnClickListener {
            this.focusOnView(cardWalletAmount)
        }
    }

    /**
     * Gray state whose click opens the card editor through the edit button.
     */
    private fun setAddCcinButtonAdd() {
        btnWalletTransferProceed.text = this.getString(R.string.please_add_cc)
        btnWalletTransferProceed.background = ContextCompat.getDrawable(this.context(), R.drawable.button_gray)
        btnWalletTransferProceed.setOnClickListener {
            btnEditCreditCard.callOnClick()
        }
    }

    /**
     * Gray state whose click scrolls to the payment method card.
     */
    private fun setButtonToSelectPaymentMethod() {
        btnWalletTransferProceed.text = this.getString(R.string.please_select_mode_of_payment)
        btnWalletTransferProceed.background = ContextCompat.getDrawable(this.context(), R.drawable.button_gray)
        btnWalletTransferProceed.setOnClickListener {
            this.focusOnView(cardPaymentMethod)
        }
    }

    private fun focusOnView(v : View) {
        // Posted to run after pending layout; scrolls the scroll view to the y value returned by
        // the view's getBottom().
        svwWalletTopUp.post(Runnable { svwWalletTopUp.smoothScrollTo(0, v.getBottom()) })
    }

    /**
     * Opens CreditCardActivity in update mode; the chosen card comes back as JSON under
     * REQEUST_CREDIT_CARD.
     */
    private fun updateCreditCard() {

        if (strEmail.isEmpty()) {
            SystemLib.showSnackBarError(activity_transfer_to_wallet, this.getString(R.string.add_email_first), TSnackbar.LENGTH_SHORT)
            return
        }

        var intent = Intent(this, CreditCardActivity::class.java)
        intent.putExtra("IS_UPDATE_CARD", true)

        startActivityForResult(intent, REQEUST_CREDIT_CARD)
    }

    /**
     * Returns true when an active network exists and is available or connecting. A failover
     * message is set but shown only when not connected; with no active network it shows
     * no_internet_connection.
     */
    private fun checkConnection(): Boolean {

        var isConnected = false
        var message = ""

        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connMgr.activeNetworkInfo
        activeNetwork?.run {
            if(activeNetwork.isFailover) {
                message = getString(R.string.internet_fail_over)
            }

            if(activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)
                isConnected = true
        }

        if (activeNetwork == null) {
            message = getString(R.string.no_internet_connection)
        }

        if(!isConnected) {
            SystemLib.showSnackBarError(activity_transfer_to_wallet, message, TSnackbar.LENGTH_SHORT)
        }

        return isConnected
    }

    /**
     * Refreshes the cached profile in the background and saves it. It does not change
     * creditCardSelected or the card shown on screen.
     */
    private fun getUserProfile() {
        FlyAkeedApp.getInstance()!!.api.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang).enqueue(object : Callback<UserProfile?> {
            override fun onResponse(
                call: Call<UserProfile?>,
                response: Response<UserProfile?>
            ) {
                val userProfile = response.body()

                if (response.isSuccessful && userProfile != null) {

                    // Marks the card whose credit_cardid equals default_cc as the profile's
                    // default card; the loop stops at the first match.
                    for (cards in userProfile.data.cc_list) {
                        if (userProfile.data.default_cc != null) {
                            if (userProfile.data.default_cc == cards.credit_cardid) {
                                userProfile.data.defaultCreditCard = cards
                                break
                            }
                        }
                    }

                    loggedUser.userProfile = userProfile
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser)

                    // Refreshes the email gate with the same rules as initializeUI.
                    strEmail = ""
                    if (loggedUser.userProfile.data.primary_email != null) {
                        if (!loggedUser.userProfile.data.primary_email.equals("")) {
                            strEmail = loggedUser.userProfile.data.primary_email
                        }
                    }
                }

            }

            override fun onFailure(call: Call<UserProfile?>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Purchase entry point, installed only by setWalletAmountTexts for a positive amount. It
     * re-checks the card and the method, checks connectivity, then calls startTopUpWallet with
     * whatever the chosen method needs.
     */
    private val onAddWalletTopUpListener : View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (creditCardSelected == null && isCheckedCreditCardPayment) {
                SystemLib.showSnackBarError(activity_transfer_to_wallet, this@TransferToWalletActivity.getString(R.string.please_add_cc), TSnackbar.LENGTH_LONG)
                focusOnView(cardPaymentMethod)
                return
            }

            if  (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment) {
                SystemLib.showSnackBarError(activity_transfer_to_wallet, this@TransferToWalletActivity.getString(R.string.please_select_mode_of_payment), TSnackbar.LENGTH_LONG)
                focusOnView(cardPaymentMethod)
                return
            }

            // Shows its own snackbar and stops when offline.
            if (!checkConnection()) return

            if (isEsalPayment) {
                startTopUpWallet("", "")

            } else if (isBankTransferPayment){
                // Bank transfer needs the selected bank's id; without one a toast appears and
                // nothing is sent.
                if (bankSelected?.bank_id != null) {
                    startTopUpWallet("", bankSelected!!.bank_id!!)
                } else {
                    Toast.makeText(this@TransferToWalletActivity, "Bank ID is not available", Toast.LENGTH_SHORT).show()
                }

            } else if (isCheckedCreditCardPayment){
                // trim with `it <= ' '` drops leading and trailing spaces and control characters
                // before the length check.
                val cvc = txtCvc.text.toString().trim { it <= ' ' }
                if (checkCvvIfValid(cvc)) {
                    this@TransferToWalletActivity.startTopUpWallet(cvc, "")
                }
            }
        }
    }

    /**
     * Lists the loaded bank names in a single-choice dialog with the current bank pre-checked;
     * choosing one closes the dialog and updates the header row.
     */
    private fun displayBanksSelectionDialog() {
        val lstBankNames = arrayListOf<String>()

        banksList.forEach {
            lstBankNames.add(it.bankName!!)
        }

        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
        arrayAdapter.addAll(lstBankNames)

        // indexOfFirst gives -1 when the selected id is not in banksList, and the dialog then
        // opens with no item checked.
        val index = if (bankSelected == null) 0
        else banksList.indexOfFirst { it.bank_id.equals(bankSelected?.bank_id, false) }

        AlertDialog.Builder(this@TransferToWalletActivity)
            .setCancelable(true)
            .setSingleChoiceItems(arrayAdapter, index) { dialog, which ->
                dialog.dismiss()
                // The dialog position indexes banksList directly; the table rows' isSelected flags
                // are not updated here.
                bankSelected = banksList[which]
                setBankSelected(bankSelected!!)
            }
            .create()
            .show()
    }

    /**
     * Shows the bank's name in the header and loads its logo only when the logo string is
     * non-empty.
     */
    private fun setBankSelected(bankSelected : Banks.Data) {
        findViewById<TextView>(R.id.tvwBankSelected).text = bankSelected.bankName
        if (!TextUtils.isEmpty(bankSelected.logo)) {
            Picasso.get().load(bankSelected.logo).into(findViewById<ImageView>(R.id.imgBankSelectedLogo))
        }
    }

    /**
     * The methods from the extras decide which rows show, otherwise the settings flags do.
     * lineCreditCard is set by both the card and the esal checks, so the later esal check decides
     * its final visibility.
     */
    private fun displayAvailablePaymentTypes() {
        if (paymentMethodsAvailable != null) {
            if (paymentMethodsAvailable!!.isShowCreditCard()) {
                findViewById<View>(R.id.lineCreditCard).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relCreditCardPayment).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.lineCreditCard).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relCreditCardPayment).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
            }
            if (paymentMethodsAvailable!!.isShowSadad()) {
                findViewById<View>(R.id.lineCreditCard).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.lineCreditCard).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relSadadPayment).visibility = View.GONE
            }
            if (paymentMethodsAvailable!!.isShowBankTransfer()) {
                findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.lineSadadAccount).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.GONE
            }
        } else {
            // In the settings path the card row keeps its layout visibility; only the esal and
            // bank rows depend on the flags.
            if (settingsResponse!!.data.isEnableSadad) {
                findViewById<View>(R.id.lineCreditCard).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.lineCreditCard).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relSadadPayment).visibility = View.GONE
            }
            if (settingsResponse!!.data.isEnableBank) {
                findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.lineSadadAccount).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.GONE
            }
        }
    }

    /**
     * Handles the secure-payment and card-editor results; non-OK results and other codes go to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE) {

            // A missing extra counts as not secured.
            val bIsSecured = data?.extras?.getBoolean("IS_SECURED") ?: false

            if (bIsSecured) {

                // Shows the cached balance plus the paid amount, for example 150.0 + 500.0 =
                // 650.0, or 0.0 when no response is stored or amountToPay is not positive.
                val lfWalletPoints =
                    if (walletTopUpResponse != null && walletTopUpResponse?.data?.amountToPay!! > 0)
                        loggedUser.userProfile.data.wallets.walletPoints + walletTopUpResponse?.data?.amountToPay!!
                    else 0.0

                SystemLib.displayPaymentSuccessDialog(this, this.getString(R.string.top_up_successful),
                    this.getString(
                        R.string.your_new_wallet_balance
                    ) + " " + lfWalletPoints.toPriceFormat() + " " + this.getString(R.string.sar)) {
                    this.setResult(Activity.RESULT_OK)
                    this.finish()
                }
            } else {

                // A failed secure payment shows the amount and the card, and the dialog's action
                // scrolls to the payment method card.
                SystemLib.displayFailedCardPaymentDialog(
                    this,
                    this.getString(R.string.please_update_card_or_change_payment2),
                    strGrandTotalPrice,
                    creditCardSelected,
                    {
                        focusOnView(cardPaymentMethod)
                    },
                    false
                )
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR) {

            if (data?.extras?.getBoolean("IS_SECURED") == true) {
                // A successful check restarts the purchase with the cvc field.
                startTopUpWallet(cvc, "")

            } else {

                SystemLib.showSnackBarError(activity_transfer_to_wallet, this.getString(R.string.cant_verify_credit_card), TSnackbar.LENGTH_LONG)
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQEUST_CREDIT_CARD) {

            val bundle = data?.extras
            bundle?.let {
                // Replaces the selected card with the one returned as JSON and redraws the card
                // row.
                creditCardSelected = gson.fromJson(bundle.getString("CREDIT_CARD"), CreditCards::class.java)

                displayCardDetails()
            }

            // Runs on every OK result from the card editor, even without extras, so the button
            // reflects the current card.
            validateTopUpWallet()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds and shows the progress dialog and returns it; the caller is responsible for
     * dismissing it.
     */
    fun dialogProcessingTopUp(
        mContext: Context, strMainMessage: String, strSubMessage: String,
        strOtherMessage: String, isCancelable: Boolean
    ): Dialog {
        val dialog = Dialog(mContext)
        dialog.setContentView(R.layout.dialog_processing_layout)
        dialog.setCancelable(isCancelable)
        val tvwMainMessage = dialog.findViewById<TextView>(R.id.tvwProcessingMainMessage)
        val tvwSubMessage = dialog.findViewById<TextView>(R.id.tvwProcessingSubMessage)
        val tvwOtherMessage = dialog.findViewById<TextView>(R.id.tvwOtherMessage)

        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        // Main message uses the theme's primary colour only for themes other than FLYAKEED.
        if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
            tvwMainMessage.setTextColorRes(flyAkeedApp.getPrimaryColorRes())
        }

        tvwMainMessage.text = strMainMessage
        tvwSubMessage.text = strSubMessage
        tvwOtherMessage.text = strOtherMessage
        dialog.show()

        return dialog
    }

    private fun setAppTheme() {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!

        // The default FLYAKEED theme keeps the layout's colours; other themes recolour the action
        // bar, status bar, cards, labels, icons and button here.
        if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(this.resources.getColor(flyAkeedApp.getPrimaryColorRes())))

            window.statusBarColor = ContextCompat.getColor(this.context(), flyAkeedApp.getStatusBarColorRes())
            activity_transfer_to_wallet.setBackgroundResource(flyAkeedApp.getFourthColor())
            tvwChooseTopUpLabel.setTextColorRes(flyAkeedApp.getEighthColor())
            cardOneHundredTopUp.setBackgroundTint(flyAkeedApp.getFifthColor())
            tvwOneHundredTopUp.setTextColorRes(flyAkeedApp.getEighthColor())
            cardFiveHundredTopUp.setBackgroundTint(flyAkeedApp.getFifthColor())
            tvwFiveHundredTopUp.setTextColorRes(flyAkeedApp.getEighthColor())
            cardOneThousandTopUp.setBackgroundTint(flyAkeedApp.getFifthColor())
            tvwOneThousandTopUp.setTextColorRes(flyAkeedApp.getEighthColor())
            cardTwoThousandTopUp.setBackgroundTint(flyAkeedApp.getFifthColor())
            tvwTwoThousandTopUp.setTextColorRes(flyAkeedApp.getEighthColor())
            cardWalletAmount.setBackgroundTint( flyAkeedApp.getFifthColor())
            txtWalletAmount.setTextColor(ContextCompat.getColor(this.context(), flyAkeedApp.getEighthColor()))
            txtWalletAmount.setHintTextColor(ContextCompat.getColor(this.context(), flyAkeedApp.getEighthColor()))
            cardPaymentMethod.setBackgroundTint(flyAkeedApp.getFifthColor())
            imgPayment.setImageTint(flyAkeedApp.getSecondaryColorRes())
            tvwPaymentMethodLabel.setTextColorRes(flyAkeedApp.getEighthColor())
            tvwCreditCardPaymentLabel.setTextColorRes(flyAkeedApp.getEighthColor())
            tvwCardPaymentLabel.setTextColorRes(flyAkeedApp.getThirtheenthColor())
            tvwCreditCardNumber.setTextColorRes(flyAkeedApp.getEighthColor())
            tvwDiscountPercCard.setTextColorRes(flyAkeedApp.getEighthColor())
            btnEditCreditCard.setTextColorRes(flyAkeedApp.getEighthColor())
            tvwCvcLabel.setTextColorRes(flyAkeedApp.getThirtheenthColor())
            tlCvc.setDefaultHintTextColor(ColorStateList.valueOf( ContextCompat.getColor(this.context(), flyAkeedApp.getThirtheenthColor())))
            txtCvc.setTextColor(ContextCompat.getColor(this.context(), flyAkeedApp.getEighthColor()))
            imgCvvInfo.setImageTint(flyAkeedApp.getSecondaryColorRes())
            tvwSadadPaymentLabel.setTextColorRes(flyAkeedApp.getEighthColor())
            tvwDiscountPercSadad.setTextColorRes(flyAkeedApp.getEighthColor())
            tvwBankTransferPaymentLabel.setTextColorRes(flyAkeedApp.getEighthColor())
            tvwBankTransferSelected.setTextColorRes(flyAkeedApp.getEighthColor())
            tvwCompleteBankPaymentLabel.setTextColorRes(flyAkeedApp.getThirtheenthColor())
            imgBankTransferPayment.setImageTint(flyAkeedApp.getSecondaryColorRes())
            imgBankArrow.setImageTint(flyAkeedApp.getSecondaryColorRes())
            btnWalletTransferProceed.setBackgroundTint(flyAkeedApp.getNinthColor())
        }
    }

    override fun dispatchTouchEvent(envent: MotionEvent?): Boolean {
        envent?.let {
            // On a touch down outside the focused text field, focus is cleared and the keyboard
            // hidden; the event is still dispatched normally.
            if (it.action == MotionEvent.ACTION_DOWN) {
                val view: View? = currentFocus
                if (view is EditText) {
                    if (!SystemLib.isPointInsideView(envent.rawX, envent.rawY, view)) {
                        view.clearFocus()
                        FlyAkeedApp.getInstance()!!.hideKeyboard(view)
                    }
                }
            }
        }

        return super.dispatchTouchEvent(envent)
    }

    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        // Closes this screen when the finish-wallet action arrives; the isTopUpFirst result rule
        // in finish() still applies.
        override fun onReceive(arg0: Context, intent: Intent) {
            val action: String? = intent.action
            if (TextUtils.equals(action, this@TransferToWalletActivity.getString(R.string.RECEIVER_FINISH_WALLET))) {
                this@TransferToWalletActivity.finish()
            }
        }
    }
}
