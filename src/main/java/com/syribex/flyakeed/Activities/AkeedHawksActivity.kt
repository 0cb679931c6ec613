/*
 * Runs the screen where a user either buys a yearly membership or, once a member, views it and
 * manages auto-renewal. For non-members, the checkbox listeners keep one payment method selected
 * at a time (card with CVC, Sadad or bank transfer), optionally with wallet first.
 * validateJoinMembership rewrites the join button from those shared flags, and joinMembershipApi
 * posts the join request. The response leads to the bank-transfer screen, the 3-D Secure screen or
 * a success dialog followed by a profile reload. For members, the join form is hidden and
 * setHawksVipMembershipDetails shows the expiry, the auto-renew switch and the recorded payment
 * split. onCreate must load loggedUser from preferences before any other step, because every later
 * step reads it.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.JoinMemberVipResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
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
import java.util.Locale

import kotlinx.android.synthetic.main.activity_hawks_vip.*

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Activity whose views are reached through Kotlin synthetic properties of the activity_hawks_vip
 * layout, so a view is only usable after setContentView in onCreate. All payment state lives in
 * the mutable fields below and is shared by the click listeners, the Retrofit callbacks and
 * onActivityResult, all of which run on the main thread.
 */
class AkeedHawksActivity : MyMainCompatActivity() {
    /**
     * Set to true only after a successful auto-renew update; setHawksVipMembershipDetails reads
     * it, shows one success snackbar and resets it, so one update gives exactly one message.
     */
    var isAutoRenewSelected = false
    /**
     * Starts as the profile's default card in onCreate and is replaced by the card returned from
     * CreditCardActivity. While it is null and card payment is chosen, the join button asks the
     * user to add a card instead of joining.
     */
    var creditCardSelected: CreditCards? = null
    /**
     * Assigned in onCreate from PreferencesUtil and refreshed by getUserProfile, which swaps in
     * the new userProfile and saves the user again. Reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loggedUser: LoginOtpResponse.User
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Toggled only by the terms checkbox; both the join click listener and validateJoinMembership
     * refuse to proceed while it is false.
     */
    var isTermsAndConditionChecked: Boolean = false
    /**
     * The three payment flags below are kept mutually exclusive by the checkbox listeners, which
     * deselect the others by clicking them. displayOrHidePaymentMethods clears all three when the
     * wallet alone covers the price.
     */
    var isCheckedCreditCardPayment: Boolean = false
    var isSadadPayment: Boolean = false
    var isBankTransferPayment: Boolean = false
    /**
     * The bank whose bank_id is sent for a bank-transfer payment. It is filled from the cached or
     * freshly fetched first bank, or from the selection dialog.
     */
    var bankSelected: Banks.Data? = null
    /**
     * Mirrors the wallet-first switch, but only while hasUseWalletFirst is true. Otherwise the
     * switch listener ignores changes and this stays false.
     */
    var isUseWalletFirst: Boolean = false
    /**
     * True only when the stored settings enable the wallet; the switch listener checks it before
     * touching any wallet state.
     */
    var hasUseWalletFirst: Boolean = false
    /**
     * Wallet balance last passed to setWalletPoints, compared against dMembershipPrice.
     */
    var dWalletPoints: Double = 0.toDouble()
    /**
     * True only while the wallet-first switch is on and dMembershipPrice is not above
     * dWalletPoints. When true, the other payment methods are cleared and the request goes out
     * with gateway "wallet".
     */
    var isWalletAmountEnoughForTicketPrice: Boolean = false

    /**
     * Body of the last join response, or null if the body was absent. onActivityResult reads it
     * after the 3-D Secure screen returns.
     */
    var joinMemberVipResponse: JoinMemberVipResponse? = null

    /**
     * Shared Gson instance used to log maps in Dev builds, to pass bank info as a JSON extra and
     * to parse the card returned by CreditCardActivity.
     */
    var gson: Gson = Gson()

    /**
     * Request code for the bank-transfer details screen. onActivityResult has no branch for it, so
     * its result reaches the default branch that forwards to super.
     */
    private val REQUEST_BANK_TRANSFER_PAYMENT: Int = 333
    /**
     * Snackbar returned by the last showLoadingView; hideLoadingView passes this same instance
     * back so the app can remove it.
     */
    private var snackbarLoading: TSnackbar? = null

    /**
     * Shared auto-renew listener, attached in setHawksVipMembershipDetails and re-attached after a
     * failed update. When checkInternet returns false, it has already shown the error, and no
     * update request is sent.
     */
    val onCheckedAutoRenewListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (checkInternet()) {
            updateAutoRenew()
        }
    }

    /**
     * The checks run in a fixed order, and each failure shows a snackbar, scrolls to the relevant
     * card and stops. The order is: card chosen but missing, terms not accepted, no payment way at
     * all, then no network. Only when all pass does it pick which arguments to send.
     */
    val onJoinMembershipClickListener = View.OnClickListener {
        // A missing card only blocks when card payment is chosen and the wallet does not cover the
        // price. If the wallet covers it, the card flag has already been cleared by
        // displayOrHidePaymentMethods.
        if (creditCardSelected == null && isCheckedCreditCardPayment
            && !isWalletAmountEnoughForTicketPrice) {
            SystemLib.showSnackBarError(activity_hawks_vip, getString(R.string.please_add_cc), TSnackbar.LENGTH_LONG)
            focusOnView(cardPaymentMethod)
            return@OnClickListener
        }

        if (!isTermsAndConditionChecked) {
            SystemLib.showSnackBarError(activity_hawks_vip, getString(R.string.please_read_tc), TSnackbar.LENGTH_LONG)
            focusOnView(cardTermsAndCond)
            return@OnClickListener
        }

        // The wallet counts as a payment way only when it covers the whole price. With
        // wallet-first on but too little balance and no other method chosen, this check stops the
        // join.
        if (!isCheckedCreditCardPayment && !isSadadPayment && !isWalletAmountEnoughForTicketPrice && !isBankTransferPayment){
            SystemLib.showSnackBarError(activity_hawks_vip, getString(R.string.please_select_mode_of_payment), TSnackbar.LENGTH_LONG)
            focusOnView(cardPaymentMethod)
            return@OnClickListener
        }

        if (!checkInternet()) {
            return@OnClickListener
        }

        // Sadad and a wallet that covers the price need neither a CVC nor a bank, so both
        // arguments are empty. joinMembershipApi then picks the gateway from the flags.
        if (isSadadPayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice)) {
            joinMembershipApi("", "")
        } else if (isBankTransferPayment){
            // Sends the bank_id of bankSelected, which must be set by the cache, the server list
            // or the dialog. The !! throws if no bank was ever loaded.
            joinMembershipApi("", bankSelected?.bank_id!!)
        } else if (isCheckedCreditCardPayment) {
            // The CVC is trimmed and checked by checkCvvIfValid. An invalid value marks the field,
            // shows a snackbar and sends nothing.
            val strCVC = txtCvc!!.text.toString().trim()
            if (checkCvvIfValid(strCVC)) {
                joinMembershipApi(strCVC, "")
            }
        }
    }

    val TAG = "AkeedHawksActivity"

    /**
     * Closes this screen when another part of the app broadcasts the RECEIVER_FINISH_HAWKS action.
     * It is registered at the end of onCreate and unregistered in onDestroy.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {

        override fun onReceive(arg0: Context, intent: Intent) {
            if (intent.action == getString(R.string.RECEIVER_FINISH_HAWKS)) {
                finish()
            }
        }
    }

    /**
     * The order matters. First comes the layout, then the theme, which recolors views, then
     * loggedUser, which every listener reads, then the listeners, then the member check. The
     * initial card selection and the local data come next, and the network refresh of profile and
     * banks runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hawks_vip)
        setSupportActionBar(toolbarHawksVip)
        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setSupportActionBar(toolbarHawksVip)
        // The entry slide direction follows the language direction; finish() uses the mirrored
        // pair so the screen leaves the way it came.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        // Requires a user saved in preferences; the !! throws if none is stored.
        loggedUser = PreferencesUtil.getInstance(this).loggedUser!!

        btnBack.setOnClickListener { onBackPressed() }

        // Tapping the agreement text acts as a tap on the terms checkbox, so both run the same
        // toggle and validation.
        tvwTermsAndConAgree.setOnClickListener {
            btnTermsAndCondition.performClick()
        }

        // Only onTextChanged does work: it clears any CVC error as soon as the user edits the
        // field, so a stale message from checkCvvIfValid does not linger.
        txtCvc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tlCvc.isErrorEnabled = false
                tlCvc.error = null
            }

        })

        // Flips the terms flag, swaps the icon between filled and unchecked, and revalidates so
        // the join button text and action match the new state.
        btnTermsAndCondition.setOnClickListener {
            isTermsAndConditionChecked = !isTermsAndConditionChecked
            if (isTermsAndConditionChecked) {
                btnTermsAndCondition.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                // Tinting is applied only for a non-default app theme; the default theme keeps the
                // drawable's own color.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    (btnTermsAndCondition as ImageView).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                }
            } else {
                // The tint is cleared before switching back to the unchecked icon, so a themed
                // tint does not carry over to it.
                btnTermsAndCondition.imageTintList = null
                btnTermsAndCondition.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }
            validateJoinMembership()
        }

        // The bank row, visible only while bank transfer is chosen, opens the single-choice bank
        // dialog.
        relBankTransferSelection.setOnClickListener {
            displayBanksSelectionDialog()
        }

        // Both the edit button and the card row open CreditCardActivity through updateCreditCard,
        // which first checks for a primary email.
        btnEditCreditCard.setOnClickListener { updateCreditCard() }
        relCardInfo.setOnClickListener { updateCreditCard() }

        // The guard blocks deselecting card payment when it is the only method chosen, so one tap
        // cannot leave nothing selected. When another method is on, or card is off, the tap
        // toggles it. The same guard lets the Sadad and bank listeners turn card off through
        // callOnClick, because their flag is already true at that point.
        cbCreditCard.setOnClickListener {
            if (isSadadPayment || isBankTransferPayment || !isCheckedCreditCardPayment) {
                isCheckedCreditCardPayment = !isCheckedCreditCardPayment
                if (isCheckedCreditCardPayment) {
                    cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        (cbCreditCard as ImageView).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }
                    relCreditCardPaymentType.visibility = View.VISIBLE

                    // Deselecting the other methods through their own listeners reuses their icon
                    // and visibility resets. Their guards pass because isCheckedCreditCardPayment
                    // is already true.
                    if (isSadadPayment){
                        cbSadad.callOnClick()
                    }

                    if (isBankTransferPayment){
                        cbBankTransfer.callOnClick()
                    }

                    // Validation runs after the other flags are cleared, so the button reflects
                    // card payment alone.
                    validateJoinMembership()

                    // Choosing a real method turns wallet-first from wallet-only back into a
                    // partial payment. If the switch was on with enough balance, unchecking it
                    // fires the switch listener, which recomputes
                    // isWalletAmountEnoughForTicketPrice as false.
                    relPaymentHeader.isEnabled = true
                    switchUseWalletFirst.isEnabled = true
                    if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                        switchUseWalletFirst.isChecked = false
                    }
                } else {
                    // Deselecting hides the card details row and restores the plain unchecked
                    // icon.
                    relCreditCardPaymentType.visibility = View.GONE
                    cbCreditCard.imageTintList = null
                    cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
                }
            }
        }

        // Same exclusive-toggle pattern as the card box. Sadad cannot be turned off by tapping it
        // while it is the only method, and selecting it deselects card and bank through their
        // listeners.
        cbSadad.setOnClickListener {
            if (isCheckedCreditCardPayment || isBankTransferPayment || !isSadadPayment) {
                isSadadPayment = !isSadadPayment
                if (isSadadPayment) {
                    cbSadad.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        (cbSadad as ImageView).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }

                    if (isCheckedCreditCardPayment){
                        cbCreditCard.callOnClick()
                    }
                    if (isBankTransferPayment){
                        cbBankTransfer.callOnClick()
                    }

                    validateJoinMembership()

                    relPaymentHeader.isEnabled = true
                    switchUseWalletFirst.isEnabled = true
                    if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                        switchUseWalletFirst.isChecked = false
                    }
                } else {
                    cbSadad.imageTintList = null
                    cbSadad.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
                }
            }
        }

        // Same exclusive-toggle pattern, and it also shows the bank selection row while bank
        // transfer is chosen. Turning it off hides that row again.
        cbBankTransfer.setOnClickListener {
            if (isCheckedCreditCardPayment || isSadadPayment || !isBankTransferPayment) {
                isBankTransferPayment = !isBankTransferPayment
                if (isBankTransferPayment) {
                    cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        (cbBankTransfer as ImageView).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }
                    relBankTransferSelection.visibility = View.VISIBLE

                    if (isCheckedCreditCardPayment){
                        cbCreditCard.callOnClick()
                    }
                    if (isSadadPayment){
                        cbSadad.callOnClick()
                    }

                    validateJoinMembership()

                    switchUseWalletFirst.isEnabled = true
                    relPaymentHeader.isEnabled = true
                    if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                        switchUseWalletFirst.isChecked = false
                    }
                } else {
                    cbBankTransfer.imageTintList = null
                    cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
                    relBankTransferSelection.visibility = View.GONE
                }
            }
        }

        // Ignored unless the settings enable the wallet. Otherwise it records the choice and
        // recomputes whether the balance covers the price, which may clear the other methods and
        // always revalidates the button.
        switchUseWalletFirst.setOnCheckedChangeListener { _, isChecked ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = isChecked
                checkIfWalletIsEnoughForTripPrice(isChecked)
            }
        }

        // The three method rows forward taps to their checkboxes, so the exclusivity rules live in
        // one place.
        relCreditCardPayment.setOnClickListener {
            cbCreditCard.callOnClick()
        }

        relSadadPayment.setOnClickListener {
            cbSadad.callOnClick()
        }

        relBankTransferPayment.setOnClickListener {
            cbBankTransfer.callOnClick()
        }

        // The header toggles the wallet switch and so triggers its listener. Whether the header is
        // tappable is set by displayAvailablePaymentTypes, setWalletPoints and the checkbox
        // listeners.
        relPaymentHeader.setOnClickListener {
            switchUseWalletFirst.isChecked = !switchUseWalletFirst.isChecked
        }

        // The terms page URL is the settings' external web base, then "#/terms/", then the default
        // language code. A base B and language "en" give "B#/terms/en". Settings must be stored,
        // or the !! throws.
        tvwTermsAndCon.setOnClickListener {
            val settings = PreferencesUtil.getInstance(this).getSettings()
            val prodUrlExternalMobileWeb = settings!!.data.prodUrlExternalMobileWeb
            val strUrl = prodUrlExternalMobileWeb + "#/terms/" + FlyAkeedApp.getInstance()!!.defaultLang

            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("URL_WEB", strUrl)
            intent.putExtra("IS_TERMS_AND_CON", true)
            intent.putExtra("TITLE", getString(R.string.terms_and_condition2))
            // Logs the terms screen view to Firebase Analytics before opening the web view.
            firebaseAnalytics.setCurrentScreen(this@AkeedHawksActivity, FirebaseScreenNames.view_terms.name, null)
            startActivity(intent)
        }

        btnJoinMembership.setOnClickListener(onJoinMembershipClickListener)

        // Preselects the profile's default card, which can be null; displayCreditCardDetails later
        // shows either it or the add-card prompt.
        creditCardSelected = loggedUser.userProfile.data.defaultCreditCard

        // Tapping the auto-renew card toggles the switch, which calls the API through whichever
        // listener is attached.
        cardAutoRenew.setOnClickListener {
            switchAutoRenew.isChecked = !switchAutoRenew.isChecked
        }

        // Members skip the join form. The root view is hidden here and shown again at the end of
        // setHawksVipMembershipDetails, so the join sections do not flash before the member
        // details replace them.
        if (loggedUser.userProfile.data.isAkeedHawksMember &&
                loggedUser.userProfile.data.membership != null) {
            activity_hawks_vip.visibility = View.GONE

            if (loggedUser.userProfile.data.membership != null) {
                // The saved state is applied before the listener is attached, so restoring it does
                // not send an update request.
                switchAutoRenew.isChecked = loggedUser.userProfile.data.membership.isAutoRenew
                switchAutoRenew.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (checkInternet()) {
                        updateAutoRenew()
                    }
                }
            }

            // Fills the member views from the cached profile; getUserProfile later redraws them
            // from fresh server data.
            setHawksVipMembershipDetails()
        }

        // With no method chosen yet, the card box's guard passes and card payment becomes the
        // initial selection. This also runs validateJoinMembership once so the button starts in a
        // defined state.
        cbCreditCard.callOnClick()

        cardCareAkeed.setOnClickListener {
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }

        imgCvvInfo.setOnClickListener {v ->
            FlyAkeedApp.getInstance()!!.showToolTip(v, getString(R.string.cvv_info), this)
        }

        // These fill the screen from cached data, the stored card, settings and the wallet balance
        // from the saved profile, before the network calls below refresh the profile and bank
        // list.
        displayCreditCardDetails()
        setHawksBenefits()
        displayAvailablePaymentTypes()
        setWalletPoints(loggedUser.userProfile.data.wallets.anyFlightPoints)
        getUserProfile()
        getBanksList()

        // Registered as not exported, so only broadcasts from within the app can deliver the
        // finish action.
        ContextCompat.registerReceiver(this, broadcastReceiver,
                IntentFilter(getString(R.string.RECEIVER_FINISH_HAWKS)), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver registered in onCreate, so the destroyed activity is not held
        // by the context.
        broadcastReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Uses the active NetworkInfo. With no network it shows the no-connection message and returns
     * false. With a network, it counts as connected if it is available or connecting, and a
     * failover network only changes the message text. The snackbar is shown only when the result
     * is false.
     */
    private fun checkInternet(): Boolean {
        val connMgr = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        val isConnected: Boolean
        var strMessageError = ""

        if (networkInfo != null) {

            if (networkInfo.isFailover) {
                strMessageError = getString(R.string.internet_fail_over)
            }

            isConnected = networkInfo.isAvailable || networkInfo.isConnectedOrConnecting
        } else {
            strMessageError = getString(R.string.no_internet_connection)
            isConnected = false
        }

        if (!isConnected) {
            SystemLib.showSnackBarError(activity_hawks_vip, strMessageError, TSnackbar.LENGTH_SHORT)
        }

        return isConnected
    }

    /**
     * Shows the progress bar, then sends "1" or "0" from the switch together with the membership
     * id. The response handlers either persist the new value and redraw, or reset the switch.
     * Without a membership no request is made.
     */
    private fun updateAutoRenew() {
        pbarUpdateAutoRenew.visibility = View.VISIBLE
        val strIsAutoRenew = if (switchAutoRenew.isChecked) "1" else "0"
        val membership = loggedUser.userProfile.data.membership
        if (membership != null) {
            FlyAkeedApp.getInstance()!!.api.updateAutoRenewHawks(strIsAutoRenew,
                    membership.user_membership_id)
                    .enqueue(object : Callback<ResponseBody> {
                        // The listener is detached before the switch is forced off, so the reset
                        // does not trigger another update call. It is then re-attached and the
                        // failure message is shown.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            switchAutoRenew.setOnCheckedChangeListener(null)
                            switchAutoRenew.isChecked = false
                            switchAutoRenew.setOnCheckedChangeListener(onCheckedAutoRenewListener)
                            pbarUpdateAutoRenew.visibility = View.GONE
                            val strMessageError = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                                    getString(R.string.unable_to_process_request), TAG)
                            SystemLib.showSnackBarError(activity_hawks_vip, strMessageError, TSnackbar.LENGTH_LONG)
                        }

                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            // The listener is detached first so the switch changes made below do
                            // not send a second request. On success, setHawksVipMembershipDetails
                            // attaches it again.
                            switchAutoRenew.setOnCheckedChangeListener(null)
                            if (response.isSuccessful) {
                                // On success the flag queues the success snackbar. The choice is
                                // saved in preferences, the cached membership's is_auto_renew is
                                // set to "1" or "0" and persisted with the user, and the redraw
                                // uses that value for the renews or expires label.
                                isAutoRenewSelected = true
                                PreferencesUtil.getInstance(this@AkeedHawksActivity)
                                        .saveAutoRenewingAkeedHawks(switchAutoRenew.isChecked)
                                loggedUser.userProfile.data.membership.is_auto_renew =
                                        if (switchAutoRenew.isChecked) "1" else "0"
                                FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser)
                                setHawksVipMembershipDetails()
                            } else {
                                try {
                                    // Reading errorBody can throw IOException, which falls back to
                                    // the unstable-connection message.
                                    val strMessageError = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                                            getString(R.string.unable_to_update),
                                            getString(R.string.unable_to_process_request), TAG)

                                    SystemLib.showSnackBarError(activity_hawks_vip, strMessageError, TSnackbar.LENGTH_LONG)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    SystemLib.showSnackBarError(activity_hawks_vip, getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                                }

                                // On a server error the switch is forced off.
                                switchAutoRenew.isChecked = false
                            }

                            pbarUpdateAutoRenew.visibility = View.GONE
                        }
                    })
        }
    }

    /**
     * When no banks are cached, nothing is shown until getBanks returns.
     */
    private fun getBanksList() {
        val banksLocal = PreferencesUtil.getInstance(this).getBanksLocal()
        if (banksLocal != null) {
            banksList.clear()
            banksList.addAll(banksLocal.data)

            // Cached banks are shown at once, then refreshed from the server. The cached list's
            // first entry, if any, is taken as the default.
            bankSelected = banksLocal.data.firstOrNull()
            bankSelected?.let { setSelectedBank(it) }
        }
        getBanks()
    }

    /**
     * Shows the bank name and loads its logo with Picasso into the selected-bank image only when a
     * logo URL is present. Otherwise the previous image stays.
     */
    private fun setSelectedBank(selectedBank: Banks.Data) {
        tvwBankTransferSelected.text = selectedBank.bankName
        if (!TextUtils.isEmpty(selectedBank.logo)) {
            Picasso.get().load(selectedBank.logo)
                    .into(imgBankSelectedLogo)
        }
    }

    /**
     * Backing list for the bank dialog; dialog positions index straight into it, so it must not
     * change while the dialog is open.
     */
    private val banksList = ArrayList<Banks.Data>()

    /**
     * Requests banks with the user's token and language. A successful non-null body replaces
     * banksList and selects its first bank. A failure is only logged, and the progress bar is
     * hidden either way.
     */
    private fun getBanks() {
        FlyAkeedApp.getInstance()!!.api.getBanks(loggedUser.token, FlyAkeedApp.getInstance()!!.defaultLang)
                .enqueue(object : Callback<Banks> {
                    override fun onFailure(call: Call<Banks>, t: Throwable) {
                        if (pbarBankTransfer != null) {
                            pbarBankTransfer.visibility = View.GONE
                        }

                        val strMessageError = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                                getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                        Logging.e("BookingSummaryActivity", strMessageError)
                    }

                    override fun onResponse(call: Call<Banks>, response: Response<Banks>) {
                        val banks = response.body()

                        // An empty list from the server still clears banksList but leaves
                        // bankSelected unchanged.
                        if (response.isSuccessful && banks != null) {
                            banksList.clear()
                            banksList.addAll(banks.data)
                            if (banks.data.size > 0) {
                                bankSelected = banksList[0]
                                if (bankSelected != null) {
                                    setSelectedBank(bankSelected!!)
                                }
                            }
                        }

                        if (pbarBankTransfer != null) {
                            pbarBankTransfer.visibility = View.GONE
                        }
                    }
                })
    }

    /**
     * Rebuilds the benefits table from the profile: one inflated row per benefit, using the
     * English or Arabic title and subtitle by app language. Each subtitle line becomes HTML with
     * br separators and optional links. removeAllViews first keeps repeated calls from stacking
     * rows.
     */
    private fun setHawksBenefits() {
        tblHawksBenefits.removeAllViews()

        if (loggedUser.userProfile.data.membership_benefits != null &&
                loggedUser.userProfile.data.membership_benefits.size > 0) {
            for (benefits in loggedUser.userProfile.data.membership_benefits) {
                val rowBenefit = LayoutInflater.from(this)
                        .inflate(R.layout.hawks_benefits_layout_row, null) as RelativeLayout
                val tvwBenefitTitle = rowBenefit.findViewById(R.id.tvwBenefitTitle) as TextView
                val tvwBenefitSubTitle = rowBenefit.findViewById(R.id.tvwBenefitSubTitle) as TextView
                val imgCheck1 = rowBenefit.findViewById(R.id.imgCheck1) as ImageView

                // Subtitle lines are separated by '|'; a trailing https link in a line is rendered as an anchor
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    var strArrSubTitle: Array<String>? = null

                    try {
                        // dropLastWhile drops trailing empty pieces, so "A|B|" yields two lines,
                        // not three. If splitting throws, strArrSubTitle stays null and the
                        // builder below keeps the raw subtitle.
                        strArrSubTitle = benefits.subtitle
                                .split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }

                    var strSubTitle = StringBuilder(benefits.subtitle)
                    if (strArrSubTitle != null) {
                        strSubTitle = StringBuilder()
                        for (i in strArrSubTitle.indices) {
                            var stringURL = ""
                            var strItem = strArrSubTitle[i]
                            var hasItemUrl = false

                            // A line is split on the literal "https", and only the text after the
                            // last occurrence becomes the link. For "See httpsABC", the parts are
                            // "See " and "ABC", the URL is "httpsABC", and the line text becomes
                            // "See ".
                            if (strItem.contains("https")) {
                                val arrItemParts = strItem.split("https".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                stringURL = "https" + arrItemParts[arrItemParts.size - 1]
                                strItem = strItem.replace(stringURL, "")
                                hasItemUrl = true
                            }

                            var strURLTextStyle: String

                            // The last line gets no trailing br. For lines "Line A" and "See
                            // httpsABC", the result is "Line A<br>See " followed by a bold anchor
                            // whose href and text are both "httpsABC".
                            if (i == strArrSubTitle.size - 1) {
                                //if last item
                                if (hasItemUrl) {
                                    strURLTextStyle = " <strong><a href=\"" + stringURL + "\">"
                                    strURLTextStyle += stringURL
                                    strURLTextStyle += "</a></strong>"

                                    strSubTitle.append(strItem).append(strURLTextStyle)
                                } else {
                                    strSubTitle.append(strItem)
                                }
                            } else {
                                if (hasItemUrl) {
                                    strURLTextStyle = " <strong><a href=\"" + stringURL + "\">"
                                    strURLTextStyle += stringURL
                                    strURLTextStyle += "</a></strong>"

                                    strSubTitle.append(strItem).append(strURLTextStyle).append("<br>")
                                } else {
                                    strSubTitle.append(strItem).append("<br>")
                                }
                            }
                        }
                    }

                    tvwBenefitTitle.text = benefits.title
                    tvwBenefitSubTitle.visibility = View.GONE
                    // The subtitle view stays gone for a null or empty subtitle.
                    // LinkMovementMethod makes the generated anchors tappable.
                    if (benefits.subtitle != null && benefits.subtitle != "") {
                        tvwBenefitSubTitle.movementMethod = LinkMovementMethod.getInstance()
                        tvwBenefitSubTitle.text = Html.fromHtml(strSubTitle.toString())
                        tvwBenefitSubTitle.visibility = View.VISIBLE
                    }

                } else {
                    var strArrSubTitleAr: Array<String>? = null

                    try {
                        strArrSubTitleAr = benefits.subtitle_ar
                                .split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }

                    // Arabic branch: the same parsing as the English branch, applied to
                    // subtitle_ar, with title_ar as the title.
                    var strSubTitle = StringBuilder(benefits.subtitle_ar)
                    if (strArrSubTitleAr != null) {
                        strSubTitle = StringBuilder()
                        for (i in strArrSubTitleAr.indices) {
                            var stringURL = ""
                            var strItem = strArrSubTitleAr[i]
                            var hasItemUrl = false

                            if (strItem.contains("https")) {
                                val arrItemParts = strItem.split("https".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                stringURL = "https" + arrItemParts[arrItemParts.size - 1]
                                strItem = strItem.replace(stringURL, "")
                                hasItemUrl = true
                            }

                            var strURLTextStyle: String

                            if (i == strArrSubTitleAr.size - 1) {
                                //if last item
                                if (hasItemUrl) {
                                    strURLTextStyle = " <strong><a href=\"" + stringURL + "\">"
                                    strURLTextStyle += stringURL
                                    strURLTextStyle += "</a></strong>"

                                    strSubTitle.append(strItem).append(strURLTextStyle)
                                } else {
                                    strSubTitle.append(strItem)
                                }
                            } else {
                                if (hasItemUrl) {
                                    strURLTextStyle = " <strong><a href=\"" + stringURL + "\">"
                                    strURLTextStyle += stringURL
                                    strURLTextStyle += "</a></strong>"

                                    strSubTitle.append(strItem).append(strURLTextStyle).append("<br>")
                                } else {
                                    strSubTitle.append(strItem).append("<br>")
                                }
                            }
                        }
                    }
                    tvwBenefitTitle.text = benefits.title_ar
                    tvwBenefitSubTitle.visibility = View.GONE
                    if (benefits.subtitle_ar != null && benefits.subtitle_ar != "") {
                        tvwBenefitSubTitle.text = Html.fromHtml(strSubTitle.toString(), Html.FROM_HTML_MODE_LEGACY)
                        tvwBenefitSubTitle.visibility = View.VISIBLE
                    }
                }

                // In a non-default theme, the check icon and title are recolored before the row is
                // added to the table.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    imgCheck1.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    tvwBenefitTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                }

                tblHawksBenefits.addView(rowBenefit)
            }
        }
    }

    /**
     * Reports the view-membership or add-membership screen name to Firebase Analytics from the
     * cached membership flag, each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        if (loggedUser.userProfile.data.isAkeedHawksMember) {
            firebaseAnalytics.setCurrentScreen(this@AkeedHawksActivity, FirebaseScreenNames.view_hawks.name, null)
        } else {
            firebaseAnalytics.setCurrentScreen(this@AkeedHawksActivity, FirebaseScreenNames.add_hawks.name, null)
        }
    }

    /**
     * Plays the exit slide mirrored to the one chosen in onCreate, whichever way the screen
     * closes.
     */
    override fun finish() {
        super.finish()

        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Only RESULT_OK results are handled here; anything else, and unknown request codes, go to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_3D_SECURE -> {
                    val extras = data?.extras
                    // The 3-D Secure screen reports success through the IS_SECURED extra. The
                    // stored response is then marked "success", so the check below passes whenever
                    // response and data exist. If either is null, the assignment does nothing and
                    // the dialog is skipped, but the profile is still reloaded.
                    if (extras?.getBoolean("IS_SECURED") == true) {
                        joinMemberVipResponse?.data?.status = "success"
                        if ((joinMemberVipResponse?.data?.status?.toLowerCase(Locale.ENGLISH) ?: "") == "success") {
                            SystemLib.displayPaymentSuccessDialog( this@AkeedHawksActivity,
                                getString(R.string.payment_successful),
                                getString(R.string.success_akeedhawks_avail))
                        }
                        // Reloading the profile picks up the new membership and, through
                        // setHawksVipMembershipDetails, switches the screen to member mode.
                        getUserProfile()
                    } else {
                        SystemLib.showSnackBarError(activity_hawks_vip, getString(R.string.payment_failed), TSnackbar.LENGTH_SHORT)
                    }
                }
                // The chosen card arrives as JSON in the CREDIT_CARD extra and is parsed with
                // Gson. Validation runs even without extras, so the button always reflects the
                // current card.
                REQEUST_CREDIT_CARD -> {
                    val bundle: Bundle? = data?.extras
                    if (bundle != null) {
                        creditCardSelected = gson.fromJson(bundle.getString("CREDIT_CARD"), CreditCards::class.java)
                        displayCreditCardDetails()
                    }
                    validateJoinMembership()
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Returns true only for a non-empty CVC of at least three characters. "" gives invalid_cvc,
     * "12" gives cvv_must_be_3, and "123" or "1234" pass. On failure the message goes both on the
     * field and in a snackbar.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var isCvvValid = false
        var strErrorMessage = getString(R.string.invalid_cvc)

        // The previous error is cleared first, so a valid entry removes an old message.
        tlCvc.isErrorEnabled = false
        tlCvc.error = null

        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) {
                strErrorMessage = getString(R.string.cvv_must_be_3)
            } else {
                isCvvValid = true
            }
        }

        if (!isCvvValid) {
            tlCvc.isErrorEnabled = true
            tlCvc.error = strErrorMessage
            SystemLib.showSnackBarError(activity_hawks_vip, strErrorMessage, TSnackbar.LENGTH_SHORT)
        }

        return isCvvValid
    }

    /**
     * With a card, shows its last-four text and brand icon plus the edit button and CVC row.
     * Without one, shows the add icon and text and hides both, since there is no card to charge or
     * edit.
     */
    private fun displayCreditCardDetails() {
        if (creditCardSelected != null) {
            tvwCreditCardNumber.text = creditCardSelected?.getCardFourEndingNumber(this)
            imgCreditCardPaymentIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand))
            btnEditCreditCard.visibility = View.VISIBLE
            relCardCvc.visibility = View.VISIBLE
        } else {
            imgCreditCardPaymentIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
            tvwCreditCardNumber.text = getString(R.string.add_new_card)
            btnEditCreditCard.visibility = View.GONE
            relCardCvc.visibility = View.GONE
        }
    }

    /**
     * The payment_gateway value of the last join request, rebuilt from the flags on every call.
     */
    var strPaymentGateway: String = ""

    /**
     * Builds the form posted to joinVipMembership and handles the outcome. Card payment adds
     * card_id and cvc, and bank transfer adds bank_id. The gateway starts as "cc", is overridden
     * by Sadad or bank, then adjusted for wallet-first. A loading snackbar is shown for the
     * duration of the call.
     */
    fun joinMembershipApi(cvc: String, bankID: String) {
        val strLoadingMessage = getString(R.string.joining_membership_wait)
        showLoadingView(strLoadingMessage)

        val mapJoinMembershipPost: MutableMap<String, String> = HashMap()
        mapJoinMembershipPost["type"] = "2"

        mapJoinMembershipPost["booking_interface"] = "mobile_android"

        strPaymentGateway = "cc"

        if (isCheckedCreditCardPayment) {
            // Card payment requires creditCardSelected. The click listener guarantees it, because
            // a missing card with card payment chosen is rejected before this call.
            mapJoinMembershipPost["card_id"] = creditCardSelected?.credit_cardid!!
            mapJoinMembershipPost["cvc"] = cvc
        }

        if (isSadadPayment) {
            strPaymentGateway = "sadad"
        }

        if (isBankTransferPayment) {
            strPaymentGateway = "bank"
            mapJoinMembershipPost["bank_id"] = bankID
        }

        // Wallet-first combines with the chosen method. Card with too little balance gives
        // "cc,wallet", Sadad gives "sadad,wallet" and bank gives "bank,wallet". A wallet that
        // covers the price gives just "wallet", since the other flags were cleared.
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                strPaymentGateway = "wallet"
            } else {
                if (isCheckedCreditCardPayment || isSadadPayment || isBankTransferPayment) {
                    strPaymentGateway += ",wallet"
                } else {
                    strPaymentGateway = "wallet"
                }
            }
        }
        mapJoinMembershipPost["payment_gateway"] = strPaymentGateway

        // Request parameters are logged only in the Dev environment, and the cvc entry is filtered
        // out before logging.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            Logging.wtf(TAG, "params: " + gson.toJson(mapJoinMembershipPost.filterKeys { it != "cvc" }))
        }
        // The call is null if the app instance or its api is null; then no request is made.
        val call: Call<JoinMemberVipResponse>? =
                FlyAkeedApp.getInstance()?.api?.joinVipMembership(mapJoinMembershipPost.toMutableMap())

        if (call != null) {
            call.enqueue(object : Callback<JoinMemberVipResponse> {
                override fun onFailure(call: Call<JoinMemberVipResponse>, t: Throwable) {
                    hideLoadingView();

                    val strMessageError = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(activity_hawks_vip, strMessageError, TSnackbar.LENGTH_LONG)
                }

                override fun onResponse(call: Call<JoinMemberVipResponse>, response: Response<JoinMemberVipResponse>) {
                    // The body is stored before any branch so onActivityResult can read its status
                    // after the 3-D Secure screen.
                    joinMemberVipResponse = response.body()

                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                        val joinPostResponseAsString = gson.toJson(response.body())
                        if (!TextUtils.isEmpty(joinPostResponseAsString)) {
                            Logging.wtf(TAG, joinPostResponseAsString)
                        }
                    }

                    if (response.isSuccessful) {
                        // Bank transfer is finished on a separate screen, which gets the status,
                        // total amount, bank info as JSON and transfer id from the response.
                        if (isBankTransferPayment) {
                            val intent = Intent(this@AkeedHawksActivity, BankTransferDetailsActivity::class.java)
                            intent.putExtra("IS_AKEEDHAWKS", true)
                            intent.putExtra("AKEEDHAWKS_STATUS", joinMemberVipResponse?.data?.status)
                            intent.putExtra("AKEEDHAWKS_PRICE", joinMemberVipResponse?.data?.totalAmount)
                            intent.putExtra("BANK_INFO", gson.toJson(joinMemberVipResponse?.data?.bank_info))
                            intent.putExtra("BANK_TRANSFER_ID", joinMemberVipResponse?.data?.bank_transfer_id)
                            startActivityForResult(intent, REQUEST_BANK_TRANSFER_PAYMENT)
                        } else {
                            // The server requests 3-D Secure by sending is_3d equal to 1. Then the
                            // payment URL and payment id go to
                            // CreditCardSecureOrSadadPaymentActivity, and the result returns
                            // through REQUEST_3D_SECURE.
                            val is3DPayment = joinMemberVipResponse?.data?.is_3d == 1

                            if (is3DPayment) {
                                val intent = Intent(this@AkeedHawksActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                                intent.putExtra("3D_SECURE_URL", joinMemberVipResponse?.data?._3ds_url)
                                intent.putExtra("3D_SECURE_PAYMENT_ID", joinMemberVipResponse?.data?.payment_id)

                                // IS_MADA is added only for card payments with a card flagged as
                                // Mada; IS_SADAD tells the payment screen which flow it is
                                // running.
                                if (isCheckedCreditCardPayment) {
                                    if (creditCardSelected!!.isMadaCard) {
                                        intent.putExtra("IS_MADA", true)
                                    }
                                }
                                intent.putExtra("IS_SADAD", isSadadPayment)
                                startActivityForResult(intent, REQUEST_3D_SECURE)
                                hideLoadingView()
                            } else {
                                // Without 3-D Secure, the dialog appears only for a status equal
                                // to "success", ignoring case. Lowercasing with Locale.ENGLISH
                                // keeps the comparison the same in every device locale. The
                                // profile is reloaded either way.
                                if (joinMemberVipResponse?.data?.status != null && joinMemberVipResponse?.data?.status?.toLowerCase(Locale.ENGLISH) == "success") {
                                    SystemLib.displayPaymentSuccessDialog(this@AkeedHawksActivity,
                                        getString(R.string.payment_successful),
                                        getString(R.string.success_akeedhawks_avail))
                                }
                                getUserProfile()
                            }
                        }
                    } else {
                        hideLoadingView()

                        try {
                            // Reading errorBody can throw IOException, which falls back to the
                            // unstable-connection message.
                            val strMessageError = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                                    getString(R.string.unable_to_add),
                                    getString(R.string.unable_to_process_request), TAG)

                            SystemLib.showSnackBarError(activity_hawks_vip, strMessageError, TSnackbar.LENGTH_LONG)
                        } catch (e: IOException) {
                            e.printStackTrace()

                            SystemLib.showSnackBarError(activity_hawks_vip, getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                        }

                    }
                    // The loading view is hidden after every response, whatever the branch.
                    hideLoadingView()
                }
            })
        }
    }

    /**
     * Puts the button in the select-payment state: muted color, prompt text, and a tap that only
     * scrolls to the payment card. validateJoinMembership restores the real join listener once a
     * method is chosen.
     */
    private fun setButtonToSelectPaymentMethod() {
        btnJoinMembership.text = getString(R.string.please_select_mode_of_payment)
        btnJoinMembership.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        btnJoinMembership.setOnClickListener {
            focusOnView(cardPaymentMethod)
        }
    }

    /**
     * Puts the button in the add-card state, where a tap acts as a tap on the edit-card button and
     * so opens CreditCardActivity.
     */
    private fun setAddCcinButtonBook() {
        btnJoinMembership.text = getString(R.string.please_add_cc)
        btnJoinMembership.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        btnJoinMembership.setOnClickListener {
            btnEditCreditCard.callOnClick()
        }
    }

    /**
     * Puts the button in the terms state, where a tap only requests focus on the terms card.
     */
    private fun setTermsAndConditionButtonBook() {
        btnJoinMembership.text = getString(R.string.please_read_tc)
        btnJoinMembership.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        btnJoinMembership.setOnClickListener {
            cardTermsAndCond.requestFocus()
        }
    }

    private fun displayCorporateCompaniesDialog() {

    }

    /**
     * Posted so the scroll runs after pending layout. v.bottom is the view's bottom edge in its
     * parent's coordinates, which is the scroll offset used.
     */
    private fun focusOnView(v: View) {
        svwAkeedHawks.post { svwAkeedHawks.smoothScrollTo(0, v.bottom) }
    }

    /**
     * Switches the screen to member mode: it hides the join sections and shows the member, care
     * and auto-renew cards. It then fills the expiry text and the payment breakdown from the
     * cached membership, and finally shows the root and hides the loading view.
     */
    private fun setHawksVipMembershipDetails() {
        cardPaymentMethod.visibility = View.GONE
        cardTermsAndCond.visibility = View.GONE
        cardTermsCondition.visibility = View.GONE
        btnJoinMembership.visibility = View.GONE
        cardTotalJoinAmount.visibility = View.GONE

        cardCareAkeed.visibility = View.VISIBLE
        cardAutoRenew.visibility = View.VISIBLE

        relHawksMemberDetails.visibility = View.VISIBLE
        tvwCancellationHawks.visibility = View.VISIBLE

        if (loggedUser.userProfile.data.membership != null) {
            val strDateEnd: String = loggedUser.userProfile.data.membership.date_end

            // date_end is yyyy-MM-dd, shown as MM/dd/yyyy
            val arrStrDateEnd = strDateEnd.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            // The date is split on "-" and reordered as parts 1, 2 and 0, which assumes at least
            // three parts.
            val dateExpire = arrStrDateEnd[1] + "/" + arrStrDateEnd[2] + "/" + arrStrDateEnd[0]

            // Only the prefix differs, renews-in versus expires-in; the auto-renew label text is
            // the same in both branches.
            if (loggedUser.userProfile.data.membership.isAutoRenew) {
                tvwMemberExpiration.text = getString(R.string.renews_in) + " " + dateExpire
                tvwAutoRenewMembership.text = getString(R.string.auto_renew_membership)
            } else {
                tvwMemberExpiration.text = getString(R.string.expires_in) + " " + dateExpire
                tvwAutoRenewMembership.text = getString(R.string.auto_renew_membership)
            }

            // Attaching here makes later switch toggles call updateAutoRenew; the switch state
            // itself is not updated by this method.
            switchAutoRenew.setOnCheckedChangeListener(onCheckedAutoRenewListener)

            // The payment details card is shown only when the membership has at least one payment
            // entry.
            if (loggedUser.userProfile.data.membership.payment_info != null &&
                    loggedUser.userProfile.data.membership.payment_info.size > 0) {
                val isSplitPayment = loggedUser.userProfile.data.membership.isSplitPayment
                cardPaymentMethodDetails.visibility = View.VISIBLE

                // For a split payment the loop keeps the last wallet entry and the last non-wallet
                // entry. Details are shown only when both exist. The wallet amount goes into all
                // three wallet-first labels, and the non-wallet entry decides whether the card,
                // Sadad or bank layout is shown.
                if (isSplitPayment) {
                    var paymentInfoSadadOrBankOrCC: UserProfile.PaymentInfo? = null
                    var walletPaymentInfo: UserProfile.PaymentInfo? = null

                    for (paymentInfo in loggedUser.userProfile.data.membership.payment_info) {
                        if (paymentInfo.isWallet) {
                            walletPaymentInfo = paymentInfo
                        } else {
                            paymentInfoSadadOrBankOrCC = paymentInfo
                        }
                    }

                    if (walletPaymentInfo != null && paymentInfoSadadOrBankOrCC != null) {
                        val strWalletAmount = walletPaymentInfo.getAmountInPriceFormat(this)
                        val strCCAmount = paymentInfoSadadOrBankOrCC.getAmountInPriceFormat(this)

                        val strTotal = getString(R.string.sar) + " " + "990"

                        tvwUseWalletFirstWithCcAmount.text = "  ($strWalletAmount)"
                        tvwUseWalletFirstWithSadadAmount.text = "  ($strWalletAmount)"
                        tvwUseWalletFirstWithBankAmount.text = "  ($strWalletAmount)"

                        if (paymentInfoSadadOrBankOrCC.isCardPayment) {
                            val ccInfo = paymentInfoSadadOrBankOrCC.cc_info
                            imgCardIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, ccInfo.cc_brand))
                            tvwCardNumber.text = ccInfo.getCardFourEndingNumber(this)
                            tvwAmount.text = strTotal

                            relWalletFirstWithCc.visibility = View.VISIBLE
                            tvwCcSplitAmount.text = "  ($strCCAmount)"
                        } else if (paymentInfoSadadOrBankOrCC.isSadad) {
                            relSadadPaymentMethod.visibility = View.VISIBLE
                            relWalletFirstWithSadad.visibility = View.VISIBLE

                            relCreditCardPaymentMethod.visibility = View.GONE
                            relWalletPaymentMethod.visibility = View.GONE
                            relBankTransferPaymentMethod.visibility = View.GONE

                            tvwSadadAmount.text = strTotal
                            tvwSadadSplitAmount.text = "  ($strCCAmount)"
                        } else if (paymentInfoSadadOrBankOrCC.isBankTransfer && paymentInfoSadadOrBankOrCC.bank_info != null) {
                            relWalletFirstWithBank.visibility = View.VISIBLE
                            tvwBankSplitAmount.text = "  ($strCCAmount)"

                            relSadadPaymentMethod.visibility = View.GONE
                            relCreditCardPaymentMethod.visibility = View.GONE
                            relWalletPaymentMethod.visibility = View.GONE
                            relBankTransferPaymentMethod.visibility = View.VISIBLE

                            tvwBankName.text = "${getString(R.string.bank_transfer)} (${paymentInfoSadadOrBankOrCC.bank_info.bankName})"
                            tvwBankTransferAmount.text = strTotal
                            tvwBankTransferPaymentStatus.text = paymentInfoSadadOrBankOrCC.getFrontEndStatus(this)
                            tvwBankTransferPaymentStatus.setTextColor(paymentInfoSadadOrBankOrCC.getFrontEndTextColorStatus(this))
                        }
                    }
                } else {
                    // A single payment uses only the first entry, and its amount fills whichever
                    // card, Sadad, wallet or bank layout matches its type.
                    val paymentInfo = loggedUser.userProfile.data.membership.payment_info[0]

                    val strAmount = paymentInfo.getAmountInPriceFormat(this)

                    if (paymentInfo.isCardPayment) {
                        val ccInfo = paymentInfo.cc_info
                        imgCardIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, ccInfo.cc_brand))
                        tvwCardNumber.text = ccInfo.getCardFourEndingNumber(this)
                        tvwAmount.text = strAmount
                    } else if (paymentInfo.isSadad) {
                        relSadadPaymentMethod.visibility = View.VISIBLE

                        relCreditCardPaymentMethod.visibility = View.GONE
                        relWalletPaymentMethod.visibility = View.GONE
                        relBankTransferPaymentMethod.visibility = View.GONE

                        tvwSadadAmount.text = strAmount
                    } else if (paymentInfo.isWallet) {
                        relSadadPaymentMethod.visibility = View.GONE
                        relCreditCardPaymentMethod.visibility = View.GONE
                        relWalletPaymentMethod.visibility = View.VISIBLE
                        relBankTransferPaymentMethod.visibility = View.GONE

                        tvwWalletTotal.text = strAmount
                    } else if (paymentInfo.isBankTransfer && paymentInfo.bank_info != null) {
                        relSadadPaymentMethod.visibility = View.GONE
                        relCreditCardPaymentMethod.visibility = View.GONE
                        relWalletPaymentMethod.visibility = View.GONE
                        relBankTransferPaymentMethod.visibility = View.VISIBLE

                        tvwBankName.text = "${getString(R.string.bank_transfer)} (${paymentInfo.bank_info.bankName})"
                        tvwBankTransferAmount.text = strAmount
                        tvwBankTransferPaymentStatus.text = paymentInfo.getFrontEndStatus(this)
                        tvwBankTransferPaymentStatus.setTextColor(paymentInfo.getFrontEndTextColorStatus(this))
                    }
                }
            }
        }

        // Consumes the flag set by a successful auto-renew update, so the success message appears
        // once per update.
        if (isAutoRenewSelected) {
            isAutoRenewSelected = false
            SystemLib.showSnackBarSuccess(toolbarHawksVip, getString(R.string.successfully_updated), TSnackbar.LENGTH_SHORT)
        }

        // Reveals the root hidden in onCreate for members, and clears a loading view left by the
        // profile load.
        activity_hawks_vip.visibility = View.VISIBLE
        hideLoadingView()
    }

    /**
     * Any current loading view is hidden before a new one is shown, so only one is visible. On
     * success the default card is matched within the card list, and the profile replaces the one
     * in loggedUser. The wallet balance is then updated, the user persisted, and member details
     * redrawn if membership is present.
     */
    private fun getUserProfile() {
        hideLoadingView()
        val strLoadingMessage = getString(R.string.loading_please_wait)
        showLoadingView(strLoadingMessage)
        FlyAkeedApp.getInstance()!!.api.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang).enqueue(object : Callback<UserProfile> {
            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                hideLoadingView()
                val strMessageError = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_hawks_vip, strMessageError, TSnackbar.LENGTH_LONG)
            }

            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val userProfile = response.body()
                if (response.isSuccessful && userProfile != null) {
                    // The loop stops at the first card whose id equals default_cc. With no match,
                    // or a null default_cc, defaultCreditCard keeps whatever the parsed profile
                    // holds.
                    for (cards in userProfile.data.cc_list) {
                        if (userProfile.data.default_cc != null) {
                            if (userProfile.data.default_cc == cards.credit_cardid) {
                                userProfile.data.defaultCreditCard = cards
                                break
                            }
                        }
                    }

                    loggedUser.userProfile = userProfile
                    setWalletPoints(userProfile.data.wallets.anyFlightPoints)
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser)

                    if (userProfile.data.isAkeedHawksMember && userProfile.data.membership != null) {
                        setHawksVipMembershipDetails()
                    }
                } else {
                    try {

                        // Reading errorBody can throw IOException, which falls back to the
                        // unstable-connection message.
                        val strMessageError = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                                getString(R.string.unable_to_get_user_profile),
                                getString(R.string.unable_to_process_request), TAG)

                        SystemLib.showSnackBarError(activity_hawks_vip, strMessageError, TSnackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()

                        SystemLib.showSnackBarError(activity_hawks_vip, getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                    }

                }
                hideLoadingView()
            }
        })
    }

    /**
     * A card can only be added or edited once the profile has a non-empty primary email. The !!
     * throws if primary_email is null. The chosen card returns through REQEUST_CREDIT_CARD.
     */
    private fun updateCreditCard() {
        val strPrimaryEmail = loggedUser.userProfile.data.primary_email!!
        if (strPrimaryEmail.isEmpty()) {
            SystemLib.showSnackBarError(activity_hawks_vip, getString(R.string.add_email_first), TSnackbar.LENGTH_SHORT)
        } else {
            val intent = Intent(this, CreditCardActivity::class.java)
            intent.putExtra("IS_UPDATE_CARD", true)
            startActivityForResult(intent, REQEUST_CREDIT_CARD)
        }
    }

    private fun checkIfWalletIsEnoughForTripPrice(isUseWallet: Boolean) {
        // With dMembershipPrice 990: balance 1000.0 with the switch on gives true, balance 500.0
        // gives false, and the switch off gives false whatever the balance.
        isWalletAmountEnoughForTicketPrice = isUseWallet && dMembershipPrice <= dWalletPoints
        // Clearing the other methods happens only when the wallet is enough, and validation always
        // runs, so the button follows the new state.
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        validateJoinMembership()
    }

    /**
     * When the wallet covers the price, all three method flags and icons are reset and the card
     * and bank rows hidden, leaving the wallet as the only payment. When it does not, the current
     * selection is left untouched.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean) {
        if (isWalletEnough) {
            isCheckedCreditCardPayment = false
            relCreditCardPaymentType.visibility = View.GONE
            cbCreditCard.imageTintList = null
            cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isSadadPayment = false
            cbSadad.imageTintList = null
            cbSadad.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isBankTransferPayment = false
            cbBankTransfer.imageTintList = null
            cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relBankTransferSelection.visibility = View.GONE
        }
    }

    /**
     * Membership price compared with the wallet balance, both to decide wallet-only payment and to
     * color the balance text.
     */
    var dMembershipPrice: Int = 990

    /**
     * Wallet-first controls follow the settings' isEnableWallet, and the bank-transfer row and its
     * separator follow isEnableBank. Settings must be stored, or the !! throws. setWalletPoints,
     * called after this in onCreate and after each profile load, sets the same wallet rows from
     * the balance alone.
     */
    private fun displayAvailablePaymentTypes() {
        val settings = PreferencesUtil.getInstance(this).getSettings()
        hasUseWalletFirst = settings?.data?.isEnableWallet == true

        if (hasUseWalletFirst) {
            relUseWalletFirst.visibility = View.VISIBLE
            switchUseWalletFirst.visibility = View.VISIBLE
            relPaymentHeader.isEnabled = true
        } else {
            relUseWalletFirst.visibility = View.GONE
            switchUseWalletFirst.visibility = View.GONE
            relPaymentHeader.isEnabled = false
        }

        if (settings!!.data.isEnableBank) {
            lineSadadAccount.visibility = View.VISIBLE
            relBankTransferPayment.visibility = View.VISIBLE
        } else {
            lineSadadAccount.visibility = View.GONE
            relBankTransferPayment.visibility = View.GONE
        }
    }

    /**
     * Builds a name list parallel to banksList, so a dialog position is also a banksList index.
     * The checked row is the index of the bank with the selected bank_id, which is -1 (no row
     * checked) if it is not in the list, or 0 when nothing is selected. Every bank name must be
     * non-null, or the !! throws.
     */
    private fun displayBanksSelectionDialog() {
        val banks = ArrayList<String>()

        for (bankData in banksList) {
            val bankName = bankData.bankName
            banks.add(bankName!!)
        }

        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
        arrayAdapter.addAll(banks)

        val checkedPosition = if (bankSelected != null) {
            banksList.indexOfFirst { it.bank_id == bankSelected?.bank_id }
        } else {
            0
        }

        AlertDialog.Builder(this)
                .setCancelable(true)
                .setSingleChoiceItems(arrayAdapter, checkedPosition) { dialog, which ->
                    dialog.dismiss()
                    // Picking a row closes the dialog and makes that bank the one whose id the
                    // join request sends.
                    bankSelected = banksList[which]
                    setSelectedBank(bankSelected!!)
                }
                .create()
                .show()
    }

    /**
     * Stores the balance and shows it in parentheses with the currency label. A zero balance hides
     * the wallet-first controls and disables the header; any other value shows them. The text
     * turns dark red when the price exceeds the balance: 500.0 against 990 is red, and 990.0 is
     * not.
     */
    private fun setWalletPoints(walletAmount: Double) {
        dWalletPoints = walletAmount

        val strWalletAmount = "(" + walletAmount.toPriceFormat() + " " + getString(R.string.sar) + ")"
        tvwWalletCurrentAmount.text = strWalletAmount
        if (dWalletPoints == 0.0) {
            relUseWalletFirst.visibility = View.GONE
            switchUseWalletFirst.visibility = View.GONE
            relPaymentHeader.isEnabled = false
        } else {
            relUseWalletFirst.visibility = View.VISIBLE
            switchUseWalletFirst.visibility = View.VISIBLE
            relPaymentHeader.isEnabled = true
        }

        if (dMembershipPrice > dWalletPoints) {
            tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        } else {
            tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
        }
    }

    /**
     * Picks one of four button states. Card chosen with no card and no other way gives add card.
     * Any method or wallet-first gives terms or, once accepted, join. Nothing at all gives select
     * payment. With wallet-first on, too little balance and no method, accepted terms still give
     * join, and the click listener then stops with the select-payment message.
     */
    private fun validateJoinMembership() {
        if (creditCardSelected == null && isCheckedCreditCardPayment
                && !isSadadPayment && !isBankTransferPayment && !isWalletAmountEnoughForTicketPrice) {
            setAddCcinButtonBook()
        } else if (isCheckedCreditCardPayment || isUseWalletFirst || isSadadPayment || isBankTransferPayment) {
            if (!isTermsAndConditionChecked) {
                setTermsAndConditionButtonBook()
            } else {
                btnJoinMembership.text = getString(R.string.join_membership)
                btnJoinMembership.setOnClickListener(onJoinMembershipClickListener)
                // Restores the real join listener, which the other button states replace with
                // their own.
                btnJoinMembership.background = ContextCompat.getDrawable(this, R.drawable.button_accent_with_corners)
            }
        } else {
            setButtonToSelectPaymentMethod()
        }
    }

    /**
     * The returned snackbar is kept so hideLoadingView removes this exact one.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackbarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_hawks_vip, this,
                activity_hawks_vip as ViewGroup)
    }

    /**
     * Hides the loading snackbar last shown by showLoadingView. Several flows call it more than
     * once, for example getUserProfile before showing its own loading view.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackbarLoading, activity_hawks_vip as ViewGroup)
    }

    /**
     * Applies only for a non-default app theme. It recolors the action bar, status bar,
     * backgrounds, labels, icons and join button with color resources from the app singleton. It
     * must run after setContentView, since it uses the layout's views.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))

            activity_hawks_vip.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)

            cardHawksVip.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwHawksVipLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwVipMembershipLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwActiveLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwMemberExpiration.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwAmountPerYearHawk.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            cardPaymentMethod.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            imgPayment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwPaymentMethodLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwUseWalletFirstLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwWalletCurrentAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            tvwCreditCardPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCardPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwCreditCardNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            btnEditCreditCard.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCvcLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            txtCvc.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor))
            imgCvvInfo.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

            tvwSadadPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            tvwBankTransferPaymentLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgBankTransferPayment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwBankTransferSelected.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgBankArrow.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            cardPaymentMethodDetails.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            imgPaymentDetails.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwPaymentMethodDetailsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCardLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCardNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCcSplitAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgUseWalletFirstWithCc.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwWalletFirstUsageWithCc.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwUseWalletFirstWithCcAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            tvwTotalLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            tvwMethodLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwSadadSplitAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwSadadLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            tvwWalletMethodLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwWalletAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgWalletIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwWalletTotalLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwWalletTotal.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            tvwBankTransferMethodLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwBankSplitAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwBankName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwUseWalletFirstWithBankAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwWalletFirstUsageWithBank.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgUseWalletFirstWithBank.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

            tvwTimeConfirmedLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwTimeConfirmed.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwBankTransferAmountLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwBankTransferAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwBankTransferPaymentStatusLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            cardTermsCondition.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            imgTerms.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwTermsAndConditionLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            tvwTerms1.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwTerms2.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwTerms3.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwTerms4.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwTerms5.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwTerms6.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            imgDot1.setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            imgDot2.setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            imgDot3.setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            imgDot4.setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            imgDot5.setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            imgDot6.setImageTint(FlyAkeedApp.getInstance()!!.primaryColorRes)

            cardCareAkeed.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            imgCareAkeedIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwCareAkeedLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            cardTermsAndCond.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwTermsAndConAgree.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwTermsAndCon.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)

            cardTotalJoinAmount.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwJoinTotalLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwTotal.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            cardAutoRenew.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwAutoRenewMembership.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCancellationHawks.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            btnJoinMembership.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }

    /**
     * Request codes matched in onActivityResult for the card editor and the 3-D Secure payment
     * screen.
     */
    companion object {
        private const val REQEUST_CREDIT_CARD = 999
        private const val REQUEST_3D_SECURE = 888
    }
}
