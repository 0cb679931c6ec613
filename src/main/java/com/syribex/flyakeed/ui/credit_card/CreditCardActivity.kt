/*
 * Lists the saved payment cards and lets the user pick one to hand back to the caller, make one
 * the default, verify one with its CVC, delete one, or add a new one. onCreate reads the mode
 * flags from the launching intent, builds the list, then loads cards through CreditCardsViewModel,
 * whose LiveData refills the shared creditCards list that the adapter shows. Network actions run
 * in lifecycleScope coroutines behind a loading snackbar or the swipe spinner, and
 * ApiRequestException or NoInternetException is reported in an error snackbar. Adding a card and
 * 3-D Secure verification go through other activities, and onActivityResult reloads the list when
 * they report success.
 */
package com.syribex.flyakeed.ui.credit_card

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.Activities.NewCreditCardActivity
import com.syribex.flyakeed.Activities.UserAccountActivity
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.ApiRequestException
import com.syribex.flyakeed.utils.NoInternetException
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_credit_card.*
import kotlinx.coroutines.launch

/**
 * Works in one of two modes: profile mode (isInProfile true), where taps manage the default card,
 * or picker mode, where a tap returns the card to the caller with RESULT_OK.
 */
@AndroidEntryPoint
class CreditCardActivity : Hilt_CreditCardActivity() {
    /**
     * Set from the IS_IN_PROFILE extra; chooses between managing cards and picking one to return.
     */
    private var isInProfile: Boolean = false
    private val viewModel: CreditCardsViewModel by viewModels()
    /**
     * Request codes that onActivityResult matches to tell a new-card result from a 3-D Secure
     * verification result.
     */
    private val REQUEST_NEW_CC = 555
    private val REQUEST_3D_SECURE = 111
    /**
     * Serialises the chosen card to JSON for the result intent.
     */
    private var gson: Gson = Gson()
    private var isUpdateCard: Boolean = false
    /**
     * Read from IS_UNAVAILABLE; in picker mode it makes an unverified non-mada card open the CVC
     * dialog instead of being returned, and it is forwarded to NewCreditCardActivity.
     */
    private var isUnavailableFlight: Boolean = false
    /**
     * Card chosen by the last tap; setSelectedCreditCard, cardVerify and setDefaultCc act on it,
     * so it must be set before they run.
     */
    private var creditCardSelected: CreditCards? = null
    /**
     * The same list object is handed to the adapter and is cleared and refilled in place, so the
     * adapter keeps seeing the current cards.
     */
    private var creditCards = arrayListOf<CreditCards>()
    private var creditCardAdapter: CreditCardListAdapter? = null
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    /**
     * Handle returned by showLoadingView, kept so hideLoadingView dismisses that same snackbar.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Id of a card just created in NewCreditCardActivity; getCreditCards compares it with the
     * loaded cards to return that card automatically.
     */
    private var newCardIdAdded: String? = ""
    /**
     * Read once in onCreate; addNewCard checks its primary email.
     */
    private var loggedUser: LoginOtpResponse.User? = null

    /**
     * Reports the view_cards screen to Firebase Analytics each time the screen starts.
     */
    override fun onStart() {
        super.onStart()
        FirebaseAnalytics.getInstance(this).setCurrentScreen(
            this, FirebaseScreenNames.view_cards.name, null
        )
    }


    /**
     * The layout must be set before the toolbar and theme touch its views, and the extras must be
     * read before initializeUI and loadCreditCards, which branch on the mode flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card)
        setSupportActionBar(toolbarCards)
        setAppTheme()
        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()
        // getBoolean gives false for absent keys, so an intent without extras opens picker mode
        // with both other flags off.
        intent.extras?.let {
            isInProfile = it.getBoolean("IS_IN_PROFILE")
            isUpdateCard = it.getBoolean("IS_UPDATE_CARD")
            isUnavailableFlight = it.getBoolean("IS_UNAVAILABLE")
        }
        initializeUI()
        loadCreditCards()
    }

    /**
     * Wires the buttons, swipe-to-refresh and list adapter, and subscribes to the view model's
     * card list.
     */
    private fun initializeUI() {
        mLayoutManager = WrapContentLinearLayoutManager(this)
        btnBack.setOnClickListener { onBackPressed() }
        Glide.with(this).load(R.drawable.img_empty_cards).into(imgEmptyCreditCards)
        btnAddNewCard.setOnClickListener {
            addNewCard()
        }
        rvwCreditCards.layoutManager = mLayoutManager
        rvwCreditCards.setHasFixedSize(true)

        // The adapter gets the shared creditCards list, a tap listener, the profile flag and a
        // delete-button listener.
        creditCardAdapter = CreditCardListAdapter(
            this,
            false,
            creditCards,
            object : CreditCardListAdapter.OnItemClickListener {
                override fun onItemClick(item: CreditCards) {
                    // Cards flagged isNotAllowed ignore taps.
                    if (item.isNotAllowed == true) {
                        return
                    }
                    creditCardSelected = item
                    // Profile mode: tapping the default card only opens the CVC dialog when it
                    // must be verified and is not mada; tapping another card either asks for
                    // verification first or asks to make it the default. For example, a
                    // non-primary non-mada card that must be verified gets the CVC dialog, not the
                    // default prompt.
                    if (isInProfile) {
                        if (item.isPrimary) {
                            if (item.mustVerify() && !item.isMadaCard) {
                                verifyCreditCardDialog()
                            }
                        } else {
                            if (item.mustVerify() && !item.isMadaCard) {
                                verifyCreditCardDialog()
                            } else {
                                val msg = if (item.isMadaCard) getString(R.string.are_you_sure_set_mada) else getString(
                                    R.string.are_you_sure_set_cc
                                )
                                SystemLib.displayQuestionMessage(
                                    this@CreditCardActivity,
                                    getString(R.string.make_default_credit_card),
                                    msg,
                                    getString(R.string.yes),
                                    getString(R.string.cancel),
                                    //Positive Btn Listener
                                    { view -> creditCardSelected!!.let { setDefaultCc(it) } },
                                    //Negative Btn Listener
                                    { view -> }
                                )
                            }
                        }
                    } else {
                        // Picker mode: the card goes straight back to the caller unless it is
                        // unverified, not mada and the flight flag is set, in which case CVC
                        // verification comes first.
                        if (!item.isVerified() && !item.isMadaCard && isUnavailableFlight) {
                            verifyCreditCardDialog()
                        } else {
                            setSelectedCreditCard(false)
                        }
                    }
                }
            },
            isInProfile,
            { view: View -> //View That clicked
                val deletedCard = view.tag as CreditCards
                var msg: String =
                    if (deletedCard.isMadaCard) getString(R.string.do_you_want_delete_mada_card) else getString(
                        R.string.do_you_want_delete_credit_card
                    )

                if (creditCards.size == 1) {
                    msg =
                        if (deletedCard.isMadaCard) getString(R.string.do_you_want_delete_madacard_last) else getString(
                            R.string.do_you_want_delete_creditcard_last
                        )
                }

                SystemLib.displayQuestionMessage(
                    this@CreditCardActivity,
                    getString(R.string.delete_card),
                    msg,
                    getString(R.string.delete),
                    getString(R.string.cancel),
                    //Positive Btn Listener
                    { view -> deleteCard(deletedCard) },
                    //Negative Btn Listener
                    { view -> }
                )
            })
        // Spinner colours; pulling to refresh reloads the cards from the server.
        swipeCreditCards.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorTertiary)
        )
        swipeCreditCards.setOnRefreshListener { loadCreditCards() }
        rvwCreditCards.adapter = creditCardAdapter

        // Each emission replaces the list contents and redraws the whole adapter; getCreditCards
        // later reads creditCards to find a newly added card.
        viewModel.creditCardsLiveData.observe(this) {
            creditCards.clear()
            creditCards.addAll(it)
            creditCardAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows a non-cancelable CVC dialog; Verify closes it and starts cardVerify only when the
     * trimmed input is not blank, so an empty entry just closes the dialog with no message.
     */
    private fun verifyCreditCardDialog() {
        val builder = AlertDialog.Builder(this)
        val view: View = LayoutInflater.from(this)
            .inflate(R.layout.dialog_cvc_default_verify_layout, null)
        val cancel = view.findViewById<Button>(R.id.btnNegative)
        val verify = view.findViewById<Button>(R.id.btnPositive)
        val edtCVC = view.findViewById<EditText>(R.id.txtCvc)
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.show()
        verify.setOnClickListener {
            dialog.dismiss()
            // trim { it <= ' ' } strips leading and trailing spaces and control characters.
            val cvc = edtCVC.text.toString().trim { it <= ' ' }
            if (cvc != "") {
                cardVerify(cvc)
            }
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Returns the selected card as JSON under CREDIT_CARD, with IS_NEW_CARD_VERIFIED telling
     * whether it came from the new-card flow, then closes; does nothing when no card is selected.
     */
    private fun setSelectedCreditCard(isNewAddedCreditCardVerified: Boolean) {
        if (creditCardSelected != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("CREDIT_CARD", gson.toJson(creditCardSelected))
            returnIntent.putExtra("IS_NEW_CARD_VERIFIED", isNewAddedCreditCardVerified)
            setResult(AppCompatActivity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Sends the selected card's id (empty string if none) and the CVC to the view model. is_3d ==
     * 1 with isWaiting true means a bank page is needed, so its URL and payment id go to
     * CreditCardSecureOrSadadPaymentActivity, whose answer returns under REQUEST_3D_SECURE.
     */
    private fun cardVerify(cvc: String) {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.verifying_credit_card))
            try {
                val res = viewModel.verifyCard(creditCardSelected?.credit_cardid ?: "", cvc)
                // Hidden before branching so the loading snackbar is gone before the 3-D Secure
                // screen opens or a message appears.
                hideLoadingView()
                if (res?.data?.is_3d == 1 && res?.data?.isWaiting == true) {
                    val intent = Intent(
                        this@CreditCardActivity,
                        CreditCardSecureOrSadadPaymentActivity::class.java
                    )
                    intent.putExtra(
                        "3D_SECURE_URL",
                        res?.data?._3ds_url
                    )
                    intent.putExtra(
                        "3D_SECURE_PAYMENT_ID",
                        res?.data?.payment_id
                    )
                    startActivityForResult(intent, REQUEST_3D_SECURE)
                } else {
                    // Success reloads the list so the card shows as verified; a payment error
                    // shows a message, and any other response shows nothing.
                    if (res?.data?.isSuccess == true) getCreditCards()
                    else if (res?.data?.isPaymentError == true) {
                        SystemLib.showSnackBarError(
                            activity_credit_card,
                            getString(R.string.cant_verify_credit_card),
                            Snackbar.LENGTH_LONG
                        )
                    }
                }

            } catch (e: ApiRequestException) {
                // Only these two exception types are caught; the loading view is hidden before the
                // message is shown.
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    e.message ?: getString(R.string.cant_verify_credit_card),
                    Snackbar.LENGTH_LONG
                )
            } catch (expection: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    expection.message ?: getString(R.string.unstable_conn),
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }
    /**
     * Asks the server to make this card the default; on true it shows a success message and
     * reloads so the primary flag updates, while false just hides the loading view.
     */
    private fun setDefaultCc(creditCard: CreditCards) {
        showLoadingView(getString(R.string.please_wait))
        lifecycleScope.launch {
            try {
                val res = viewModel.setAsDefaultCard(creditCard.credit_cardid)
                if (res) {
                    SystemLib.showSnackBarSuccess(
                        activity_credit_card,
                        getString(R.string.default_card_updated),
                        Snackbar.LENGTH_LONG
                    )
                    getCreditCards()
                }
                hideLoadingView()
            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_SHORT
                )
            } catch (expection: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    expection.message ?: getString(R.string.unstable_conn),
                    Snackbar.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * Shared entry point for the first load and for swipe-to-refresh.
     */
    private fun loadCreditCards() {
        getCreditCards()
    }

    /**
     * Shows the empty-state panel with the given texts; getCreditCards hides it again once cards
     * exist.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        tvwLargeMessage?.text = largeMsg
        tvwSubMessage.text = subMsg
        relEmptyCards?.visibility = View.VISIBLE
    }

    /**
     * Reloads the cards through the view model while the swipe spinner shows; getPaymentCards
     * reports whether any card exists.
     */
    private fun getCreditCards() {
        lifecycleScope.launch {
            swipeCreditCards.isRefreshing = true
            try {
                val hasCards = viewModel.getPaymentCards()
                if (hasCards) {
                    relEmptyCards?.visibility = View.GONE
                    //set selected created card
                    if (newCardIdAdded != "" && !isInProfile && creditCards.size == 1) {
                        creditCardSelected = creditCards.find { it.credit_cardid == newCardIdAdded }
                        if (creditCardSelected != null) {
                            setSelectedCreditCard(true)
                        }
                    }
                } else {
                    // In picker mode an empty list opens the add-card flow at once; the
                    // empty-state texts are set in both modes.
                    if (!isInProfile) {
                        addNewCard()
                    }
                    setRecyclerViewError(
                        getString(R.string.no_credit_card), getString(R.string.add_cc)
                    )
                }
                swipeCreditCards.isRefreshing = false
            } catch (e: ApiRequestException) {
                swipeCreditCards.isRefreshing = false
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_SHORT
                )
            } catch (expection: NoInternetException) {
                swipeCreditCards.isRefreshing = false
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    expection.message ?: getString(R.string.unstable_conn),
                    Snackbar.LENGTH_SHORT
                )
            }

        }
    }

    /**
     * Deletes on the server, passing the app's default language or "en". On success it removes the
     * card locally and animates just that row instead of reloading; an index of -1 means the card
     * is not in the list, so nothing changes locally.
     */
    private fun deleteCard(creditCard: CreditCards) {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.deleting_card))
            try {
                val res = viewModel.deleteCard(
                    FlyAkeedApp.getInstance()?.defaultLang ?: "en", creditCard.credit_cardid
                )
                if (res) {
                    val index = creditCards.indexOf(creditCard)
                    if (index > -1) {
                        creditCards.removeAt(index)
                        SystemLib.showSnackBarSuccess(
                            activity_credit_card,
                            getString(R.string.card_deleted),
                            Snackbar.LENGTH_SHORT
                        )
                        creditCardAdapter?.notifyItemRemoved(index)
                    }
                }
                hideLoadingView()
            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    e.message ?: getString(R.string.unable_to_delete_card),
                    Snackbar.LENGTH_SHORT
                )
            } catch (expection: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    expection.message ?: getString(R.string.unstable_conn),
                    Snackbar.LENGTH_SHORT
                )
            }
        }

    }

    /**
     * REQUEST_NEW_CC stores the new card id and reloads when IS_SAVED is true. REQUEST_3D_SECURE
     * reloads when IS_SECURED is true and otherwise, including when extras are missing, shows the
     * verification error. Cancelled results and other codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == AppCompatActivity.RESULT_OK && requestCode == REQUEST_NEW_CC) {
            data?.extras?.let {
                val isCardSaved = it.getBoolean("IS_SAVED")
                // Stored even when the card was not saved; getCreditCards uses it on the next
                // reload.
                newCardIdAdded = it.getString("NEW_ADDED_CC")
                if (isCardSaved) {
                    getCreditCards()
                }
            }
        } else if (resultCode == AppCompatActivity.RESULT_OK && requestCode == REQUEST_3D_SECURE) {
            val extras = data?.extras
            if (extras != null) if (extras.getBoolean("IS_SECURED")) {
                getCreditCards()
            } else {
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    getString(R.string.cant_verify_credit_card),
                    Snackbar.LENGTH_LONG
                )
            } else {
                SystemLib.showSnackBarError(
                    activity_credit_card,
                    getString(R.string.cant_verify_credit_card),
                    Snackbar.LENGTH_LONG
                )
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Its action opens UserAccountActivity so a primary email can be set.
     */
    private fun showSnackBarAddEmail() {
        SystemLib.showSnackBarWithAction(activity_credit_card,
            getString(R.string.please_set_primary_email_before_add_cc),
            Snackbar.LENGTH_LONG,
            getString(R.string.add_email),
            //onRetryClick
            {
                startActivity(
                    Intent(
                        this@CreditCardActivity, UserAccountActivity::class.java
                    )
                )
            }
        )
    }

    /**
     * A card can be added only when the user read in onCreate has a primary email; null or empty
     * shows the add-email snackbar instead. Otherwise NewCreditCardActivity opens with the mode
     * flags, and its answer arrives under REQUEST_NEW_CC.
     */
    private fun addNewCard() {
        val email = loggedUser?.userProfile?.data?.primary_email
        if (email == null || loggedUser?.userProfile?.data?.primary_email == "") {
            showSnackBarAddEmail()
            return
        }
        val intent = Intent(this, NewCreditCardActivity::class.java)
        intent.putExtra("IS_IN_PROFILE", isInProfile)
        intent.putExtra("IS_UNAVAILABLE", isUnavailableFlight)
        startActivityForResult(intent, REQUEST_NEW_CC)
    }

    /**
     * Keeps the returned snackbar so hideLoadingView can dismiss it; a second call replaces the
     * stored handle.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage, activity_credit_card, this, activity_credit_card
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_credit_card)
    }

    /**
     * Themes other than FLYAKEED recolour the action bar, status bar and list background from the
     * app's theme resources, while FLYAKEED keeps the layout's colours. Must run after
     * setSupportActionBar, or supportActionBar!! throws.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )
            window.statusBarColor = ContextCompat.getColor(
                this, FlyAkeedApp.getInstance()!!.statusBarColorRes
            )
            rvwCreditCards.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }

}
