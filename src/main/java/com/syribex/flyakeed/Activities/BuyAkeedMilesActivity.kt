/*
 * Lets a logged-in user pick a miles subscription package and pay for it by credit card, by eSal
 * through the Sadad checkbox, or by bank transfer, optionally drawing on the wallet balance first.
 * onCreate reads the cached user, currency, settings and subscription list from PreferencesUtil
 * and picks a card. initializeUI then wires the listeners and starts the subscription, profile and
 * bank requests. The payment checkboxes and the wallet switch write boolean flags that
 * validateBuyingAkeedMiles reads to set what the main button shows and does. startBuyingAkeedMiles
 * sends the purchase and routes the reply to bank-transfer details, a 3-D Secure or Sadad screen,
 * eSal details or a success dialog, and results from the 3-D Secure and card screens come back
 * through onActivityResult.
 */
package com.syribex.flyakeed.Activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import cl.jesualex.stooltip.Tooltip

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.PurchaseAkeedMilesResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.SubscriptionListResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.Currency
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

import kotlinx.android.synthetic.main.activity_buy_akeed_miles.*

import java.io.IOException
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen state is kept in mutable fields that the click handlers and network callbacks share. All
 * of them run on the main thread through view listeners and enqueue callbacks, so each handler
 * sees the flags left by the previous one.
 */
@SuppressLint("SetTextI18n")
class BuyAkeedMilesActivity : MyMainCompatActivity() {
    /**
     * Loaded in onCreate and later given a fresh profile by getUserProfile. Nearly every use
     * dereferences it with !!, so a logged user must be stored before this screen opens.
     */
    private var userProfile: LoginOtpResponse.User? = null
    private var subscriptionListResponse: SubscriptionListResponse? = null
    /**
     * The package whose row was last clicked. Its subscription_typeid is sent with the purchase,
     * and the row handler compares against it to ignore a second tap on the same package.
     */
    private var selectedSubscription: SubscriptionListResponse.SubscriptionList? = null
    /**
     * Checkbox of the currently chosen row, kept so that choosing another package can reset this
     * one to the unchecked icon.
     */
    private var cbSubscriptionSelected: ImageView? = null
    private var currencySelected: Currency? = null
    /**
     * Price of the chosen package, compared with dWalletPoints to decide whether the wallet alone
     * covers the purchase.
     */
    private var dGrandPrice = 0.0
    /**
     * Card used for credit card payment. Chosen in onCreate, replaced when CreditCardActivity
     * returns a card, and null when the user has no usable card, which puts the button in its "add
     * card" state.
     */
    private var creditCardSelected : CreditCards? = null

    private val TAG = "BuyAkeedMilesActivity"
    /**
     * Last CVC read from the field, kept so that a successful 1 SAR verification result can repeat
     * the purchase with the same value.
     */
    private var cvc = ""
    /**
     * Mirrors the wallet switch, but only while hasUseWalletFirst is true; otherwise switch
     * changes leave it untouched.
     */
    private var isUseWalletFirst = false
    /**
     * Wallet balance from the subscription response. It stays 0.0 when the wallet is disabled or
     * has no points.
     */
    private var dWalletPoints = 0.0
    /**
     * True once the subscription response enables the wallet. Until then the switch listener
     * ignores changes.
     */
    private var hasUseWalletFirst = false
    /**
     * True only when the wallet switch is on and the package price fits in the balance. For
     * example, a price of 250 with a balance of 300 gives true, and a price of 350 with the same
     * balance gives false.
     */
    private var isWalletAmountEnoughForTicketPrice = false
    /**
     * Only one of these three method flags stays true at a time. Turning one on clicks the
     * checkbox of any other that is on, and that handler toggles it off.
     */
    private var isCheckedCreditCardPayment = false
    private var isEsalPayment = false
    private var isBankTransferPayment = false
    /**
     * Request codes for startActivityForResult. onActivityResult handles REQUEST_3D_SECURE,
     * REQUEST_3D_SECURE_1_SAR and REQEUST_CREDIT_CARD and passes any other code to super.
     */
    private val REQEUST_CREDIT_CARD = 111
    private val REQUEST_3D_SECURE = 222
    private val REQUEST_SADAD_PAYMENT = 333
    private val REQUEST_3D_SECURE_1_SAR = 444
    private val REQUEST_BANK_TRANSFER_PAYMENT = 555
    private val REQUEST_ESAL_PAYMENT = 777

    /**
     * Primary email of the user, or empty when none is set. updateCreditCard refuses to open the
     * card screen while it is empty.
     */
    private var strEmail = ""
    /**
     * Button label for the chosen package, set by the row click. validateBuyingAkeedMiles puts it
     * back whenever the button returns to its buy state.
     */
    @SuppressLint("ResourceAsColor")
    private var strBuyAkeedMilesText = ""

    /**
     * Formatted price plus currency label of the chosen package. It is shown in the total and
     * passed to the failed-card dialog.
     */
    private var strGrandTotalPrice = ""
    /**
     * Loading snackbar returned by the app helper, kept so that hideLoadingView can dismiss the
     * same instance.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Last purchase reply, kept so that the 3-D Secure result can compute the new miles balance
     * after the user returns.
     */
    private var purchaseAkeedMilesResponse: PurchaseAkeedMilesResponse? = null
    /**
     * CVV info tooltip, kept so that scrolling can close it.
     */
    private var tooltipCvv: Tooltip? = null
    private var gson = Gson()
    private var settingsResponse: SettingsResponse? = null
    /**
     * Bank choices for bank transfer. They are filled from the local cache in onStart and then
     * replaced by the network list in getBanks.
     */
    private val banksList = arrayListOf<Banks.Data>()
    private var bankSelected: Banks.Data? = null

    /**
     * The content view and support action bar must be set before setAppTheme, because setAppTheme
     * recolors the action bar and the views of the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_akeed_miles)
        setSupportActionBar(toolbarBuyAkeedMiles)
        setAppTheme()
        // Slide direction follows the language. finish uses the opposite pair so that the exit
        // animation mirrors the entry.
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        userProfile = PreferencesUtil.getInstance(this).loggedUser
        currencySelected = PreferencesUtil.getInstance(this).defaultCurrency
        settingsResponse = PreferencesUtil.getInstance(this).settings
        // Card choice order: the profile's default card first, then the first verified card in
        // cc_list, else null. For example, with no default and a list of [unverified, verified],
        // the second card is taken. If no card is verified, firstOrNull also yields null.
        creditCardSelected = if (userProfile!!.userProfile.data.defaultCreditCard != null) {
            userProfile!!.userProfile.data.defaultCreditCard!!
        } else if(userProfile?.userProfile?.data?.cc_list?.isNotEmpty() == true) {
            userProfile!!.userProfile.data.cc_list.firstOrNull { ccList -> ccList.isVerified() }
        } else {
            null
        }

        // The cached list is only a starting value. getSubscriptionList replaces it and builds the
        // rows from the response.
        subscriptionListResponse = PreferencesUtil.getInstance(this).subscriptionList
        initializeUI()
    }

    /**
     * Clearing the rows first keeps a rebuild from duplicating packages. Calling
     * validateBuyingAkeedMiles before any data arrives puts the button in the "select payment
     * method" state.
     */
    private fun initializeUI() {
        tblSubscriptionList.removeAllViews()
        validateBuyingAkeedMiles()
        getSubscriptionList()

        btnBack.setOnClickListener{ onBackPressed() }
        // Typing in the CVC field clears any error left by checkCvvIfValid.
        txtCvc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tlCvc.isErrorEnabled = false
                tlCvc.error = null
            }

        })

        relCardInfo.setOnClickListener{ updateCreditCard() }
        // The guard lets a tap select the card method when it is off, and turn it off only while
        // another method is also on. So a tap on the only selected method does nothing, and a
        // method can be cleared only by choosing another one.
        cbCreditCard.setOnClickListener{
            if(isEsalPayment  || isBankTransferPayment || !isCheckedCreditCardPayment) {
                isCheckedCreditCardPayment = !isCheckedCreditCardPayment
                if (isCheckedCreditCardPayment) {
                    cbCreditCard.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                        cbCreditCard.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    relCreditCardPaymentType.visibility = View.VISIBLE

                    // The card flag is already true at this point, so the other handler's guard
                    // passes and it turns its own method off. For example, with bank transfer on,
                    // tapping card leaves only card selected.
                    if (isEsalPayment)
                        cbSadad.callOnClick()
                    if (isBankTransferPayment)
                        cbBankTransfer.callOnClick()

                    validateBuyingAkeedMiles()
                    relPaymentHeader.isEnabled = true
                    switchUseWalletFirst.isEnabled = true
                    // When the user picks a real method while the wallet covered the whole price,
                    // the switch is turned off. The switch listener then recomputes coverage as
                    // false, so the chosen method is used.
                    if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                        switchUseWalletFirst.isChecked = false
                    }
                } else {
                    // The off path also hides the card details and CVC area, so a stale card
                    // selection is not shown for another method.
                    relCreditCardPaymentType.visibility = View.GONE
                    cbCreditCard.imageTintList = null
                    cbCreditCard.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                }
            }
        }
        // Same toggle rules as the card checkbox, for the eSal flag. Turning it on clicks off the
        // card or bank checkbox if either is on.
        cbSadad.setOnClickListener{
            if(isCheckedCreditCardPayment  || isBankTransferPayment || !isEsalPayment) {
                isEsalPayment = !isEsalPayment
                if (isEsalPayment) {
                    cbSadad.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                        cbSadad.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    if (isCheckedCreditCardPayment)
                        cbCreditCard.callOnClick()
                    if (isBankTransferPayment)
                        cbBankTransfer.callOnClick()

                    validateBuyingAkeedMiles()
                    relPaymentHeader.isEnabled = true
                    switchUseWalletFirst.isEnabled = true
                    if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                        switchUseWalletFirst.isChecked = false
                    }
                } else {
                    cbSadad.imageTintList = null
                    cbSadad.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                }
            }
        }
        // Same toggle rules again, for bank transfer. This one also shows or hides the bank
        // chooser row.
        cbBankTransfer.setOnClickListener{
            if(isCheckedCreditCardPayment  || isEsalPayment || !isBankTransferPayment) {
                isBankTransferPayment = !isBankTransferPayment
                if (isBankTransferPayment) {
                    cbBankTransfer.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                        cbBankTransfer.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    relBankTransferSelection.visibility = View.VISIBLE

                    if (isCheckedCreditCardPayment)
                        cbCreditCard.callOnClick()
                    if (isEsalPayment)
                        cbSadad.callOnClick()

                    validateBuyingAkeedMiles()
                    switchUseWalletFirst.isEnabled = true
                    relPaymentHeader.isEnabled = true
                    if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                        switchUseWalletFirst.isChecked = false
                    }
                } else {
                    cbBankTransfer.imageTintList = null
                    cbBankTransfer.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                    relBankTransferSelection.visibility = View.GONE
                }
            }
        }

        // Changes are ignored until the subscription response sets hasUseWalletFirst. After that
        // each change updates isUseWalletFirst and recomputes whether the wallet covers the price.
        switchUseWalletFirst.setOnCheckedChangeListener { compoundButton, isSelected ->
            if(hasUseWalletFirst) {
                this.isUseWalletFirst = isSelected
                checkIfWalletIsEnoughForTripPrice(isSelected)
            }
        }
        // Tapping anywhere on a method row behaves like tapping its checkbox.
        relCreditCardPayment.setOnClickListener{
            cbCreditCard.callOnClick()
        }
        relSadadPayment.setOnClickListener {
            cbSadad.callOnClick()
        }
        relBankTransferPayment.setOnClickListener {
            cbBankTransfer.callOnClick()
        }
        // The header toggles the wallet switch. It is disabled when the wallet is hidden, so it
        // cannot flip a switch the user cannot see.
        relPaymentHeader.setOnClickListener{
            switchUseWalletFirst.isChecked = !switchUseWalletFirst.isChecked
        }
        // The bank row opens a single-choice dialog over banksList.
        relBankTransferSelection.setOnClickListener{
            displayBanksSelectionDialog()
        }

        btnEditCreditCard.setOnClickListener {
            updateCreditCard()
        }

        // Any scroll closes an open CVV tooltip so that it does not float away from its anchor.
        svwBuyAkeedMiles.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            tooltipCvv?.closeNow()
        })

        imgCvvInfo.setOnClickListener {
            tooltipCvv = FlyAkeedApp.getInstance()!!.showToolTip(imgCvvInfo, getString(R.string.cvv_info), this)
        }

        // A null or empty email both leave strEmail empty, which blocks card editing until the
        // profile has an email.
        strEmail = ""
        if (userProfile!!.userProfile.data.primary_email != null) {
            if (userProfile!!.userProfile.data.primary_email != "") {
                strEmail = userProfile!!.userProfile.data.primary_email!!
            }
        }

        // Card details come from the cached profile first. getUserProfile then refreshes the
        // stored profile and email in the background.
        displayCardDetails()
        getUserProfile()
    }

    /**
     * Runs each time the screen becomes visible. Cached banks are shown at once with the first one
     * selected, then getBanks replaces them from the network.
     */
    override fun onStart() {
        super.onStart()
        val bankResponse = PreferencesUtil.getInstance(this@BuyAkeedMilesActivity).banksLocal
        if(bankResponse != null) {
            banksList.clear()
            banksList.addAll(bankResponse.data)
            bankSelected = banksList.firstOrNull()
            bankSelected?.let { setBankSelected(it) }
        }
        getBanks()
    }

    /**
     * Always reports RESULT_OK to the caller, whatever happened on this screen, and then plays the
     * reverse of the entry animation.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Stores the balance used in the coverage check and shows it in brackets with the SAR label.
     */
    private fun setWalletPoints(walletPoints:Double){
        dWalletPoints = walletPoints

        tvwWalletCurrentAmount.text =
            "(" + walletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"
    }

    /**
     * Coverage requires the switch to be on. With it off the result is false even when the balance
     * exceeds the price. The result then drives which methods are shown and the button state.
     */
    private fun checkIfWalletIsEnoughForTripPrice(isUseWallet:Boolean){
        isWalletAmountEnoughForTicketPrice = (isUseWallet && dGrandPrice <= dWalletPoints)
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        validateBuyingAkeedMiles()
    }

    /**
     * When the wallet covers the price, all three method flags and icons are reset directly,
     * without going through the click handlers. Otherwise, if no method is selected, the card
     * checkbox is clicked, so card becomes the default whether or not the wallet is in use.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough:Boolean){
        if(isWalletEnough){
            isCheckedCreditCardPayment = false

            relCreditCardPaymentType.visibility =View.GONE
            cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isEsalPayment = false
            cbSadad.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            isBankTransferPayment = false
            cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relBankTransferSelection.visibility = View.GONE
        }else{
            if(!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isUseWalletFirst){
                cbCreditCard.callOnClick()
            } else if(!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && isUseWalletFirst){
                cbCreditCard.callOnClick()
            }
        }
    }

    /**
     * With a card, shows its last digits, a brand icon, the edit button and the CVC field. With
     * none, falls back to an "add new card" row.
     */
    private fun displayCardDetails() {
        if (creditCardSelected != null) {
            creditCardSelected?.let { card ->
                tvwCreditCardNumber.text = card.getCardFourEndingNumber(this)
                imgCreditCardPaymentIcon.setImageDrawable(
                    SystemLib.getCreditCardIcon(
                        this,
                        card.cc_brand
                    )
                )
                btnEditCreditCard.visibility = View.VISIBLE
                relCardCvc.visibility = View.VISIBLE
            }
        }else{
            setEmptyCardDetailsView()
        }
    }
    /**
     * Hides the edit button and the CVC field, because there is no card to edit or verify.
     */
    private fun setEmptyCardDetailsView() {
        imgCreditCardPaymentIcon.setImageDrawable(
            ContextCompat.getDrawable(this, R.mipmap.ic_add)
        )
        tvwCreditCardNumber.text = getString(R.string.add_new_card)
        btnEditCreditCard.visibility = View.GONE
        relCardCvc.visibility = View.GONE
    }

    /**
     * The logo is loaded only when the bank has one, so a bank without a logo keeps whatever image
     * the view already holds.
     */
    private fun setBankSelected(bankSelected: Banks.Data) {
        tvwBankTransferSelected.text = bankSelected.bankName
        if(!TextUtils.isEmpty(bankSelected.logo)){
            Picasso.get().load(bankSelected.logo).into(imgBankSelectedLogo)
        }
    }

    /**
     * Card editing needs an email, otherwise an error snackbar is shown. The chosen card comes
     * back as JSON in onActivityResult under REQEUST_CREDIT_CARD.
     */
    private fun updateCreditCard(){
        if(strEmail.isEmpty()){
            SystemLib.showSnackBarError(
                activity_buy_akeed_miles,
                getString(R.string.add_email_first),
                Snackbar.LENGTH_SHORT
            )
            return
        }
        Intent(this, CreditCardActivity::class.java).apply {
            putExtra("IS_UPDATE_CARD", true) }.also {
            startActivityForResult(it, REQEUST_CREDIT_CARD)
        }
    }
    /**
     * Button has three states. Card checked with no card and the wallet not covering gives the
     * gray "add card" button. No method and no wallet gives the gray "select method" button.
     * Anything else gives the buy label and the purchase listener.
     */
    private fun validateBuyingAkeedMiles() {
        if(creditCardSelected ==  null && isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isWalletAmountEnoughForTicketPrice) {
            setAddCcinButtonBook()
        }else if(!isCheckedCreditCardPayment && !isUseWalletFirst && !isEsalPayment && !isBankTransferPayment) {
            setButtonToSelectPaymentMethod()
        }else{
            btnBuyAkeedMiles.text = strBuyAkeedMilesText
            btnBuyAkeedMiles.setOnClickListener(onBuyAkeedMilesListener)
            btnBuyAkeedMiles.background = ContextCompat.getDrawable(this, R.drawable.button_accent)
        }
    }

    /**
     * When the wallet does not cover the price, a card must exist for card payment and some method
     * must be chosen. Each failure shows an error and scrolls to the payment card.
     */
    private val onBuyAkeedMilesListener = View.OnClickListener {
        if(!isWalletAmountEnoughForTicketPrice) {
            if (creditCardSelected == null && isCheckedCreditCardPayment) {
                SystemLib.showSnackBarError(
                    activity_buy_akeed_miles,
                    getString(R.string.please_add_cc),
                    Snackbar.LENGTH_LONG
                )
                focusOnView(cardPaymentMethod)
                return@OnClickListener
            }

            if(!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment) {
                SystemLib.showSnackBarError(
                    activity_buy_akeed_miles,
                    getString(R.string.please_select_mode_of_payment),
                    Snackbar.LENGTH_LONG
                )
                focusOnView(cardPaymentMethod)
                return@OnClickListener
            }
        }
        // No request is attempted offline. checkInternet shows its own message.
        if(!checkInternet()) {
            return@OnClickListener
        }

        // Routing order: eSal, or a wallet that covers everything, goes first with no CVC or bank.
        // Bank transfer sends the selected bank id. Card payment sends the CVC only after it
        // passes checkCvvIfValid.
        if (isEsalPayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice)) {
            startBuyingAkeedMiles("","")
        } else if(isBankTransferPayment) {
            startBuyingAkeedMiles("",bankSelected?.bank_id!!)
        }else if(isCheckedCreditCardPayment) {
            // trim with this predicate strips spaces and every control character at or below ' '
            // from both ends.
            cvc = txtCvc.text.toString().trim { it <= ' ' }
            if (!checkCvvIfValid(cvc)) return@OnClickListener
            startBuyingAkeedMiles(cvc,"")
        }
    }


    /**
     * The click forwards to the edit button's listener. callOnClick runs that listener even while
     * the edit button is hidden for lack of a card.
     */
    private fun setAddCcinButtonBook() {
        btnBuyAkeedMiles.text = getString(R.string.please_add_cc)
        btnBuyAkeedMiles.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        btnBuyAkeedMiles.setOnClickListener {
            btnEditCreditCard.callOnClick()
        }
    }

    /**
     * The gray button only scrolls the user to the payment methods. No purchase is attempted.
     */
    private fun setButtonToSelectPaymentMethod() {
        btnBuyAkeedMiles.text = getString(R.string.please_select_mode_of_payment)
        btnBuyAkeedMiles.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        btnBuyAkeedMiles.setOnClickListener {
            focusOnView(cardPaymentMethod)
        }
    }

    /**
     * post defers the scroll until after the pending layout pass, so the view's bottom, in its
     * parent's coordinates, holds its laid-out value.
     */
    private fun focusOnView(v: View) {
        val sView=findViewById<ScrollView>(R.id.svwBuyAkeedMiles)
        sView.post { sView.smoothScrollTo(0, v.bottom) }
    }

    /**
     * Labels are built in banksList order, so the dialog's which index points straight back into
     * banksList.
     */
    private fun displayBanksSelectionDialog() {
        val labels = arrayListOf<String>()
        banksList.forEach {
            labels.add(it.bankName!!)
        }
        val labelsAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
            labelsAdapter.addAll(labels)
        // indexOfFirst returns -1 when the selected bank is no longer in the list, which opens the
        // dialog with no item checked.
        var checkedItemPosition = 0
        if(bankSelected != null) {
            checkedItemPosition = banksList.indexOfFirst { it.bank_id == bankSelected?.bank_id }
        }
        val dialogBuilder = AlertDialog.Builder(this).setCancelable(true)
            .setSingleChoiceItems(labelsAdapter, checkedItemPosition)
            { dialog, which ->
                dialog.dismiss()
                // Picking an item closes the dialog and shows the new bank in the transfer row.
                bankSelected = banksList[which]
                setBankSelected(bankSelected!!)
            }
        dialogBuilder.create().show()
    }

    /**
     * On a successful reply the list is replaced and the first bank becomes selected, dropping any
     * earlier choice. The progress bar is hidden on success, on an error status and on failure
     * alike.
     */
    private fun getBanks(){
        FlyAkeedApp.getInstance()!!.api.getBanks(userProfile!!.token, FlyAkeedApp.getInstance()!!.getDefaultLang()).enqueue(
            object :Callback<Banks> {
                override fun onResponse(call: Call<Banks>, response: Response<Banks>) {
                    val responseBody = response.body()
                    if(response.isSuccessful && responseBody != null) {
                        banksList.clear()
                        banksList.addAll(responseBody.data)
                        if(responseBody.data.size > 0) {
                            bankSelected = banksList[0]
                            bankSelected?.let {
                                setBankSelected(bankSelected!!)
                            }
                        }
                    }
                    if(pbarBankTransfer != null) {
                        pbarBankTransfer.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<Banks>, t: Throwable) {
                    if(pbarBankTransfer != null) {
                        pbarBankTransfer.visibility = View.GONE
                    }
                    val msgFailed = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                    Logging.e("BookingSummaryActivity",msgFailed)
                }
            })
    }

    /**
     * Refreshes the stored profile. Its default card is found by matching default_cc to a card id
     * and attached as defaultCreditCard. The card already chosen on this screen is not changed.
     */
    private fun getUserProfile(){
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        FlyAkeedApp.getInstance()!!.api.getUserProfile(
            flyAkeedApp.getDefaultLang()
        ).enqueue(object : Callback<UserProfile> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val apiResponse = response.body()
                if (response.isSuccessful && apiResponse != null) {
                    val cardList = apiResponse.data.cc_list
                    for(cards in cardList){
                        if(apiResponse.data.default_cc != null
                            && apiResponse.data.default_cc == cards.credit_cardid){
                            apiResponse.data.defaultCreditCard = cards
                            break
                        }
                    }

                    // The refreshed profile is saved through the app, so later screens read the
                    // same default card and email.
                    userProfile?.userProfile = apiResponse
                    FlyAkeedApp.getInstance()!!
                        .saveLoggedUser(userProfile!!)

                    strEmail = ""
                    if (userProfile!!.userProfile.data.primary_email != null) {
                        if (userProfile!!.userProfile.data.primary_email != "") {
                            strEmail = userProfile!!.userProfile.data.primary_email
                        }
                    }
                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Shows a loading view and fetches the packages and allowed payment methods. A successful
     * reply is cached, shown and acted on. The loading view is hidden on every path.
     */
    private fun getSubscriptionList(){
        showLoadingView(getString(R.string.loading_please_wait))
        FlyAkeedApp.getInstance()!!.api.getSubscriptionList()
            .enqueue(object :
                Callback<SubscriptionListResponse> {
                override fun onResponse(
                    call: Call<SubscriptionListResponse>,
                    response: Response<SubscriptionListResponse>
                ) {
                    val subscriptionsList = response.body()
                    if (response.isSuccessful && subscriptionsList != null) {
                        subscriptionListResponse = subscriptionsList
                        PreferencesUtil.getInstance(this@BuyAkeedMilesActivity)
                            .saveSubscriptionList(subscriptionsList)
                        // Method rows are shown or hidden before the wallet and package setup that
                        // follow.
                        displayAvailablePaymentTypes()

                        // The wallet row stays visible only when the server enables it and the
                        // balance is above 0.0. A zero balance hides it even though the flag is
                        // true.
                        hasUseWalletFirst = subscriptionsList.data!!.payment_methods!!.isShowWallet()
                        if(hasUseWalletFirst) {
                           if(subscriptionsList.data!!.payment_methods!!.getWallets().getWalletPoints() > 0.0) {
                               setWalletPoints(subscriptionsList.data!!.payment_methods!!.getWallets().getWalletPoints())
                           }else{
                               relUseWalletFirst.visibility = View.GONE
                               relPaymentHeader.isEnabled = false
                               switchUseWalletFirst.visibility = View.GONE
                           }
                        }else{
                            relUseWalletFirst.visibility = View.GONE
                            relPaymentHeader.isEnabled = false
                            switchUseWalletFirst.visibility = View.GONE
                        }

                        // Building the rows auto-selects the first package. That selection runs
                        // the coverage check, which may already select card payment.
                        displaySubscriptionList()

                        // If card payment is already on from the package selection, this click
                        // hits the handler's guard and changes nothing.
                        if(subscriptionsList.data!!.payment_methods!!.isShowCreditCard()) {
                            cbCreditCard.callOnClick()
                        }
                        checkIfWalletIsEnoughForTripPrice(switchUseWalletFirst.isChecked)
                    }
                    hideLoadingView()
                }

                override fun onFailure(call: Call<SubscriptionListResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideLoadingView()
                }

            })
    }


    /**
     * Inflates one row per package. A row click makes it the selected package and refreshes the
     * price, the button label and the wallet coverage. After all rows are added, the first row is
     * clicked, so a non-empty list always ends with a package selected.
     */
    @SuppressLint("Recycle")
    private fun displaySubscriptionList(){
        if(subscriptionListResponse?.data!!.subsription_list.isNotEmpty()) {
            for (subscription in subscriptionListResponse?.data!!.subsription_list) {
                LayoutInflater.from(this).inflate(
                    R.layout.akeedmiles_subscription_row,
                    null
                ).apply {
                    val cbSubscription = this.findViewById<ImageButton>(R.id.cbSubscription)
                    val relSubscription = this.findViewById<RelativeLayout>(R.id.relSubscription)
                    val tvwMilesAmount = this.findViewById<TextView>(R.id.tvwMilesAmount)
                    val tvwSubscriptionAmount =
                        this.findViewById<TextView>(R.id.tvwSubscriptionAmount)
                    // The singular label is used only when the amount is exactly 1.0, for example
                    // "1 mile" but "2 miles".
                    tvwMilesAmount.text = "${subscription.walletPoints} ${
                        if (subscription.getWalletPointAmount() == 1.0)
                            getString(R.string.mile)
                        else
                            getString(R.string.miles)
                    }"
                    tvwSubscriptionAmount.text =
                        "${subscription.getFormattedPrice()} ${getString(R.string.sar)}"

                    cbSubscription.setOnClickListener {
                        // A second tap on the chosen package returns early, so a package cannot be
                        // deselected by tapping it again.
                        if (selectedSubscription != null && selectedSubscription!!.subscription_typeid == subscription.subscription_typeid) {
                            return@setOnClickListener
                        }
                        cbSubscription.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@BuyAkeedMilesActivity,
                                R.drawable.ic_checkbox_circle_filled
                            )
                        )
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                            cbSubscription.setImageTint(
                                FlyAkeedApp.getInstance()!!.secondaryColorRes
                            )

                        strBuyAkeedMilesText =
                            getString(R.string.buy_specific_akeedmiles, subscription.walletPoints)
                        dGrandPrice = subscription.getPriceAmount
                        strGrandTotalPrice =
                            subscription.getFormattedPrice() + " " + getString(R.string.sar)
                        tvwAkeedMilesTotalPrice.text = strGrandTotalPrice

                        // The previous row's checkbox is reset before cbSubscriptionSelected is
                        // overwritten further down. Otherwise two rows would look checked.
                        if (cbSubscriptionSelected != null) {
                            cbSubscriptionSelected?.imageTintList = null
                            cbSubscriptionSelected?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@BuyAkeedMilesActivity,
                                    R.mipmap.ic_unchecked
                                )
                            )
                        }
                        btnBuyAkeedMiles.text = strBuyAkeedMilesText
                        // A price change can flip wallet coverage. For example, with a balance of
                        // 120 and the switch on, moving from a 100 package to a 200 package makes
                        // coverage false and auto-selects card.
                        checkIfWalletIsEnoughForTripPrice(switchUseWalletFirst.isChecked)
                        cbSubscriptionSelected = cbSubscription
                        selectedSubscription = subscription
                    }
                    relSubscription.setOnClickListener {
                        cbSubscription.callOnClick()
                    }

                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        relSubscription.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                        tvwMilesAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwSubscriptionAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    }

                    tblSubscriptionList.addView(this)
                }
            }
            // Clicking the first row's checkbox runs the full selection logic above for the first
            // package.
            tblSubscriptionList.getChildAt(0).findViewById<ImageView>(R.id.cbSubscription)
                .callOnClick()
        }
    }

    /**
     * The loading snackbar is attached to the root layout, which is cast to LinearLayout for the
     * app helper.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage ,
            activity_buy_akeed_miles as LinearLayout, this, activity_buy_akeed_miles as LinearLayout
        )
    }
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_buy_akeed_miles as LinearLayout)
    }

    /**
     * A successful 3-D Secure return adds toBeAddedMiles to the prior balance when it is positive.
     * For example, 500 added to 1200 shows 1700 miles. Any other return opens the failed-card
     * dialog, and its action scrolls to the payment methods.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE) {
            val bundle: Bundle? = data?.extras
            if(bundle != null && bundle.getBoolean("IS_SECURED")) {
                var dNewWalletAmount = 0.0
                val strAkeedMiles: String
                if(purchaseAkeedMilesResponse != null) {
                    if (purchaseAkeedMilesResponse!!.data.toBeAddedMiles > 0.0) {
                        dNewWalletAmount =
                            purchaseAkeedMilesResponse!!.data.toBeAddedMiles + purchaseAkeedMilesResponse!!.data.user_subscription.walletPointsAmount()
                    }
                }
                // The singular label is used only when the new total is exactly 1.0.
                strAkeedMiles = if (dNewWalletAmount == 1.0)
                    getString(R.string.mile)
                else
                    getString(R.string.miles)

                SystemLib.displayPaymentSuccessDialog(this, getString(R.string.purchase_successful), getString(R.string.your_new_miles_balance) + " " + dNewWalletAmount.toPriceFormat() + " " + strAkeedMiles){
                    finish()
                }
            }else {
                SystemLib.displayFailedCardPaymentDialog(this, getString(R.string.please_update_card_or_change_payment2), strGrandTotalPrice, creditCardSelected,{
                    focusOnView(cardPaymentMethod)
                }, false)
            }
        }  else if(resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR) {
            // After a successful 1 SAR verification the purchase is sent again with the stored
            // cvc. A failed verification shows an error instead.
            val bundle: Bundle? = data?.extras
            if(bundle != null && bundle.getBoolean("IS_SECURED")) {
                startBuyingAkeedMiles(cvc,"")
            }else {
                SystemLib.showSnackBarError(
                    activity_buy_akeed_miles,
                    getString(R.string.cant_verify_credit_card),
                    Snackbar.LENGTH_LONG
                )
            }
        } else if(resultCode == RESULT_OK && requestCode == REQEUST_CREDIT_CARD) {
            // The card screen returns the chosen card as JSON under CREDIT_CARD. The button state
            // is recomputed even when no extras came back.
            val bundle: Bundle? = data?.extras
            if(bundle != null) {
                creditCardSelected = gson.fromJson(bundle.getString("CREDIT_CARD"), CreditCards::class.java)
                displayCardDetails()
            }
            validateBuyingAkeedMiles()
        }else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds the purchase parameters from the current flags, so the flags must match what the user
     * chose when this runs. The card id is read with !!, so card payment expects
     * creditCardSelected to be set.
     */
    private fun startBuyingAkeedMiles(cvc: String, bankID:String) {
        val message = getString(R.string.purchasing_akeedmiles_please_wait)

        showLoadingView(message)
        val params = HashMap<String, String>()
        selectedSubscription?.let {
            params["subscription_typeid"] = it.subscription_typeid
        }

        if(isCheckedCreditCardPayment) {
            params["card_id"] = creditCardSelected?.credit_cardid!!
            params["cvc"] = cvc
        }
        // payment_gateway starts as "esal", "bank" or "cc". With the wallet on, a partial wallet
        // gives a suffix, such as "cc,wallet". Full coverage, where the method flags were cleared,
        // gives just "wallet".
        var paymentTypeLabel = if (isEsalPayment) "esal" else "cc"
        if(isBankTransferPayment) {
            params["bank_id"] = bankID
            paymentTypeLabel = "bank"
        }

        if(isUseWalletFirst) {
            paymentTypeLabel = if (!isWalletAmountEnoughForTicketPrice && (isCheckedCreditCardPayment || isEsalPayment || isBankTransferPayment)) {
                "$paymentTypeLabel,wallet"
            }else{
                "wallet"
            }
        }
        params["payment_gateway"] = paymentTypeLabel

        if(ApiLibrary.flyAkeedEnvironment == Environments.Dev)
            // In the Dev environment the parameters are logged, with the cvc key removed from the
            // copy that is logged.
            Logging.wtf(TAG, "Purchase Miles params: "+ gson.toJson(params - "cvc"))


        // Reply routing: bank transfer opens the transfer details and closes this screen. A 3-D
        // Secure reply opens the secure or Sadad payment screen and waits for REQUEST_3D_SECURE.
        // eSal with a bill opens the eSal details and closes. Anything else shows the success
        // dialog when the data reports success, then refreshes the profile.
        FlyAkeedApp.getInstance()?.api?.purchaseAkeedMiles(params.toMutableMap())?.enqueue(object : Callback<PurchaseAkeedMilesResponse> {
            override fun onResponse(call: Call<PurchaseAkeedMilesResponse>, response: Response<PurchaseAkeedMilesResponse>) {
                purchaseAkeedMilesResponse = response.body()
                if(ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                    val bodyResponse = gson.toJson(response.body())
                    if (!TextUtils.isEmpty(bodyResponse)) {
                        Logging.wtf(TAG, bodyResponse)
                    }
                }

                if(response.isSuccessful && purchaseAkeedMilesResponse != null) {
                    if (isBankTransferPayment) {
                        Intent(
                            this@BuyAkeedMilesActivity,
                            BankTransferDetailsActivity::class.java
                        ).apply {
                            // The details screen receives the status, amount, selected bank as
                            // JSON, transfer id and subscription id it needs to show payment
                            // instructions.
                            putExtra("IS_AKEEDMILES", true)
                            putExtra("AKEEDMILES_STATUS", purchaseAkeedMilesResponse?.data?.status)
                            putExtra("AKEEDMILES_PRICE", purchaseAkeedMilesResponse?.data?.amountToPay)
                            putExtra("BANK_INFO", gson.toJson(bankSelected))
                            putExtra("BANK_TRANSFER_ID", purchaseAkeedMilesResponse?.data?.bank_transfer_id)
                            putExtra("USER_SUBSC_ID", purchaseAkeedMilesResponse?.data?.user_subscriptionid)
                            startActivityForResult(this, REQUEST_BANK_TRANSFER_PAYMENT)
                        }
                        finish()
                    }else if (purchaseAkeedMilesResponse!!.data.is3dSecure()) {
                        val conv3dCard = Intent(this@BuyAkeedMilesActivity, CreditCardSecureOrSadadPaymentActivity::class.java).apply {
                            putExtra("3D_SECURE_URL", purchaseAkeedMilesResponse?.data?._3ds_url)
                            putExtra("3D_SECURE_PAYMENT_ID", purchaseAkeedMilesResponse?.data?.payment_id)
                            // IS_MADA is added only for card payments with a mada card. IS_SADAD
                            // tells the screen whether the payment is eSal.
                            if (isCheckedCreditCardPayment && creditCardSelected!!.isMadaCard) {
                                putExtra("IS_MADA", true)
                            }
                            putExtra("IS_SADAD", isEsalPayment)
                        }
                        startActivityForResult(
                            conv3dCard,
                            REQUEST_3D_SECURE
                        )
                        hideLoadingView()
                    }else if(isEsalPayment && purchaseAkeedMilesResponse?.data?.esal_payments != null) {
                        // The eSal details screen opens only when a non-empty bill id exists.
                        // Without one, the flow only hides the loading view.
                        var isBillAvailable = false
                        if (purchaseAkeedMilesResponse?.data?.esal_payments?.bill_id != null && purchaseAkeedMilesResponse?.data?.esal_payments?.bill_id?.length!! > 0) {
                            isBillAvailable = true
                        }
                        if (isBillAvailable) {
                            Intent(
                                this@BuyAkeedMilesActivity,
                                EsalPaymentDetailsActivity::class.java
                            ).apply {
                                putExtra("IS_AKEEDMILES", true)
                                putExtra(
                                    "AKEEDMILES_STATUS",
                                    purchaseAkeedMilesResponse!!.data.esal_payments.status
                                )
                                putExtra(
                                    "ESAL_DETAILS",
                                    gson.toJson(purchaseAkeedMilesResponse!!.data.esal_payments)
                                )
                                startActivity(this)
                            }
                            finish()
                        }
                    }else{
                        // The label is chosen from the balance in the reply, and the same balance
                        // appears in the success message.
                        val strAkeedMiles =  if (purchaseAkeedMilesResponse!!.data.user_subscription.walletPointsAmount() == 1.0)
                            getString(R.string.mile)
                        else
                            getString(R.string.miles)

                        if (purchaseAkeedMilesResponse?.data?.isSuccess()!!) {
                            SystemLib.displayPaymentSuccessDialog(
                                this@BuyAkeedMilesActivity,
                                getString(R.string.purchase_successful),
                                getString(R.string.your_new_miles_balance) + " " + purchaseAkeedMilesResponse!!.data.user_subscription.walletPoints + " " + strAkeedMiles
                            ) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                        getUserProfile()
                    }
                }else {
                    // On an error status the raw error body is logged when present, and the user
                    // sees only a generic failure message.
                    val errorMessage = getString(R.string.unable_to_purchase_points)
                    var errorBody: String? = null

                    try {
                        errorBody = response.errorBody()?.string()
                        if(errorBody!!.isNotEmpty())
                            Logging.e(TAG,errorBody)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(activity_buy_akeed_miles,errorMessage,Snackbar.LENGTH_LONG)
                }
                // Hidden once after every success and error branch, including the 3-D Secure
                // branch that already hid it.
                hideLoadingView()
            }

            // Network failures are logged with their exception and shown as the same generic
            // failure message.
            override fun onFailure(call: Call<PurchaseAkeedMilesResponse>, t: Throwable) {
                hideLoadingView()
                Logging.e(TAG,t.message,t)
                SystemLib.showSnackBarError(activity_buy_akeed_miles,getString(R.string.unable_to_purchase_points),Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Shows or hides each method row according to the server flags. Hiding the card row also hides
     * its card details. lineCreditCard is written by both the card check and the Sadad check, so
     * its final visibility follows the Sadad flag.
     */
    private fun displayAvailablePaymentTypes() {
        if(subscriptionListResponse!!.data!!.payment_methods!!.isShowCreditCard()){
            lineCreditCard.visibility = View.VISIBLE
            relCreditCardPayment.visibility = View.VISIBLE
        }else{
            lineCreditCard.visibility = View.GONE
            relCreditCardPayment.visibility = View.GONE
            relCreditCardPaymentType.visibility = View.GONE
        }

        if(subscriptionListResponse!!.data!!.payment_methods!!.isShowSadad()){
            lineCreditCard.visibility = View.VISIBLE
            relSadadPayment.visibility = View.VISIBLE
        }else{
            lineCreditCard.visibility = View.GONE
            relSadadPayment.visibility = View.GONE
        }

        if(subscriptionListResponse!!.data!!.payment_methods!!.isShowWallet()){
            relUseWalletFirst.visibility = View.VISIBLE
            switchUseWalletFirst.visibility = View.VISIBLE
            relPaymentHeader.isEnabled = true
        }else{
            relUseWalletFirst.visibility = View.GONE
            switchUseWalletFirst.visibility = View.GONE
            relPaymentHeader.isEnabled = false
        }

        if(subscriptionListResponse!!.data!!.payment_methods!!.isShowBankTransfer()){
            lineSadadAccount.visibility = View.VISIBLE
            relBankTransferPayment.visibility = View.VISIBLE
        }else{
            lineSadadAccount.visibility = View.GONE
            relBankTransferPayment.visibility = View.GONE
        }
    }

    /**
     * With no active network it shows the "no internet" message. Otherwise the connection counts
     * as up if it is available or connecting. The failover message is shown only when that test
     * fails.
     */
    private fun checkInternet(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false
        var message = ""
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        if (activeNetwork != null) {
            if (activeNetwork.isFailover) {
                message = getString(R.string.internet_fail_over)
            }
            isConnected = activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting
        } else {
            message = getString(R.string.no_internet_connection)
        }
        if (!isConnected) {
            SystemLib.showSnackBarError(activity_buy_akeed_miles,message,Snackbar.LENGTH_SHORT)
            return false
        }
        return true
    }

    /**
     * Empty input gets the invalid-CVC error, and input shorter than 3 characters gets the "must
     * be 3" error. Anything else passes. For example, "12" fails while "123" and "1234" both pass,
     * since no upper length or digit check is made here.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var isValid = true
        val message: String = getString(R.string.invalid_cvc)
        tlCvc.isErrorEnabled = false
        tlCvc.error = null
        if (!TextUtils.isEmpty(cvc)) {
            when {
                cvc.length < 3 -> {
                    isValid = false
                    val cvvMessageInvalid: String = getString(R.string.cvv_must_be_3)
                    tlCvc.isErrorEnabled = true
                    tlCvc.error = cvvMessageInvalid
                    SystemLib.showSnackBarError(activity_buy_akeed_miles,cvvMessageInvalid,Snackbar.LENGTH_SHORT)
                }
            }
        } else if (isValid) {
            isValid = false
            tlCvc.isErrorEnabled = true
            tlCvc.error = message
            SystemLib.showSnackBarError(activity_buy_akeed_miles,message,Snackbar.LENGTH_SHORT)
        }
        return isValid
    }

    /**
     * Recolors the action bar, status bar and screen views from the app's color resources only
     * when the theme is not FLYAKEED. The default theme keeps the layout's own colors. It needs
     * setSupportActionBar to have run first.
     */
    private fun setAppTheme(){
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        // toolbar
        if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        flyAkeedApp.primaryColorRes
                    )
                )
            )
            window.statusBarColor = ContextCompat.getColor(this, flyAkeedApp.statusBarColorRes)
            activity_buy_akeed_miles.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            tvwChooseTopUpLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            cardPaymentMethod.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            imgPayment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwPaymentMethodLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwUseWalletFirstLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwWalletCurrentAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwCreditCardPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCardPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwCreditCardNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwDiscountPercCard.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            btnEditCreditCard.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCvcLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tlCvc.setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.getInstance()!!.thirtheenthColor
                    )
                )
            )
            txtCvc.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor))
            imgCvvInfo.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwSadadPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwDiscountPercSadad.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwBankTransferPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgBankTransferPayment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwBankTransferSelected.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCompleteBankPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            imgBankArrow.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            relAkeedMilesInfo.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwAkeedMilesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwTripTaxesLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvw.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwAkeedMilesTotalPrice.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            btnBuyAkeedMiles.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }
}
