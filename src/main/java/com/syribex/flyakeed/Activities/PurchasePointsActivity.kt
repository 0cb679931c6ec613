/*
 * Lets the signed-in user buy points with a saved credit card. On start it fetches the user's
 * cards into a pull-to-refresh list. Tapping a card opens a CVC dialog, and submitting it checks
 * connectivity and then sends the purchase request. If the server asks for 3-D Secure, a payment
 * screen opens and its outcome comes back through onActivityResult. Adding a card opens a separate
 * screen; its result reloads the list and, when a returned card id matches, opens the purchase
 * dialog for that card, with creditCardSelected, cvc and newCardIdAdded carrying state between
 * these steps.
 */
package com.syribex.flyakeed.Activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.Adapters.CreditCardListPurchaseAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.PurchasePointsResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.MarginItemDecoration
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.network.responses.CreditCardListResponse
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib

import java.io.IOException
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_purchase_points.*
import kotlinx.android.synthetic.main.dialog_cvc_layout.view.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PurchasePointsActivity : MyMainCompatActivity() {

    private val TAG = "PurchasePointsActivity"

    /**
     * Holds the loading bar returned by showLoadingView so hideLoadingView can dismiss that same
     * bar; it stays null until the first purchase starts.
     */
    private var snackBarLoading: TSnackbar? = null
    private var mLayoutManager: WrapContentLinearLayoutManager? = null

    /**
     * The adapter receives this same list instance, so getCreditCards clears and refills it in
     * place rather than replacing it.
     */
    private val creditCards = ArrayList<CreditCards>()
    private var creditCardAdapter: CreditCardListPurchaseAdapter? = null

    /**
     * Request code matched in onActivityResult to recognise the result of NewCreditCardActivity.
     */
    private val REQUEST_NEW_CC = 555
    var loggedUser: LoginOtpResponse.User? = null

    /**
     * Set either by tapping a row or by matching a newly added card id; purchasePoints
     * dereferences it with !!, so the purchase dialog must only open after it is set.
     */
    private var creditCardSelected: CreditCards? = null
    /**
     * Filled from the dialog input or from the new-card screen's result, and passed unchanged to
     * buyPoints.
     */
    private var cvc: String = ""

    /**
     * Request code matched in onActivityResult to recognise the result of the 3-D Secure payment
     * screen.
     */
    private val REQUEST_3D_SECURE = 122
    /**
     * An empty value means no newly added card is waiting to be matched during the next list
     * reload.
     */
    private var newCardIdAdded: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_points)

        // Picks the slide direction from the app language; finish applies the mirrored pair when
        // leaving.
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // Read once here; addNewCard uses its primary email to decide whether a card can be added.
        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()
        mLayoutManager = WrapContentLinearLayoutManager(this)

        // initializeUI must run before loadCreditCards, because the fetch callbacks write into the
        // adapter and views set up there.
        initializeUI()
        loadCreditCards()
    }

    private fun initializeUI() {
        btnBack.setOnClickListener { onBackPressed() }
        btnAddNewCard.setOnClickListener { addNewCard() }

        // Set credit cards adapter
        rvwCreditCards.layoutManager = mLayoutManager
        rvwCreditCards.setHasFixedSize(true)
        rvwCreditCards.addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.card_margins).toInt()))

        // A tap stores the tapped card before opening the dialog, so the purchase uses that card.
        creditCardAdapter = CreditCardListPurchaseAdapter(this@PurchasePointsActivity, creditCards, object : CreditCardListPurchaseAdapter.OnItemClickListener {
            override fun onItemClick(item: CreditCards) {
                creditCardSelected = item

                // show dialog
                displayPurchaseDialog()
            }
        })
        rvwCreditCards.adapter = creditCardAdapter

        swipeCreditCards.setColorSchemeColors(
                ContextCompat.getColor(this@PurchasePointsActivity, R.color.colorPrimary),
                ContextCompat.getColor(this@PurchasePointsActivity, R.color.colorAccent),
                ContextCompat.getColor(this@PurchasePointsActivity, R.color.colorTertiary))
        // Pull-to-refresh repeats the full connectivity check before fetching again.
        swipeCreditCards.setOnRefreshListener { loadCreditCards() }
    }

    /**
     * Checks the network before fetching cards. Example: with no active network, networkInfo is
     * null, so the message is no_internet_connection and connected stays false; the add button is
     * hidden and the error panel appears only if no cards are already listed.
     */
    private fun loadCreditCards() {
        var message = ""
        var connected = false

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkInfo = connectivityManager.activeNetworkInfo

        if (networkInfo != null) {
            // The failover text is only shown when connected ends up false; otherwise it is
            // dropped.
            if (networkInfo.isFailover) {
                message = getString(R.string.internet_fail_over)
            }

            // Either flag being true counts as connected.
            connected = networkInfo.isAvailable || networkInfo.isConnectedOrConnecting
        } else {
            // no internet connection
            message = getString(R.string.no_internet_connection)
        }

        // Cards already on screen are kept when offline; only an empty list gets the error panel.
        if (!connected) {
            swipeCreditCards.isRefreshing = false

            // Hide add new credit card button
            btnAddNewCard.visibility = View.GONE

            // Check number of credit cards
            if (creditCards.size == 0) {
                val subMsg = getString(R.string.some_func_will_not_available)
                setRecyclerViewError(message, subMsg)
            }
        } else {
            relEmptyCards.visibility = View.GONE

            getCreditCards()
        }
    }

    private fun displayPurchaseDialog() {
        // Inflated with a null parent, so the dialog supplies the layout params once setView is
        // called.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_cvc_layout, null, false)

        val builder = AlertDialog.Builder(this@PurchasePointsActivity)
        val dialog = builder.create()
        dialog.setView(view)

        val edtCVC = view.edtCVC
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.submit)) { dialog, _ ->
            dialog.dismiss()

            // The trim drops every character up to and including the space, so control characters
            // are removed along with blanks.
            cvc = edtCVC.text.toString().trim { it <= ' ' }

            // Check internet
            checkInternet()
        }

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * Reverses the entry animation chosen in onCreate for the current language.
     */
    override fun finish() {
        super.finish()

        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Same connectivity test as loadCreditCards, but a failure here is reported in a snackbar
     * instead of the list panel.
     */
    private fun checkInternet() {
        var message = ""
        var connected = false

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkInfo = connectivityManager.activeNetworkInfo

        if (networkInfo != null) {
            if (networkInfo.isFailover) {
                message = getString(R.string.internet_fail_over)
            }

            connected = networkInfo.isAvailable || networkInfo.isConnectedOrConnecting
        } else {
            // no internet connection
            message = getString(R.string.no_internet_connection)
        }

        if (!connected) {
            SystemLib.showSnackBarError(activity_purchase_points, message, Snackbar.LENGTH_SHORT)
        } else {
            purchasePoints()
        }
    }

    private fun purchasePoints() {
        showLoadingView(getString(R.string.buying_points_wait))

        val flyAkeedApplication = FlyAkeedApp.getInstance()!!
        val apiService = flyAkeedApplication.getApi()

        // Throws if creditCardSelected is null, so this must only be reached from the dialog after
        // a card is chosen.
        val call = apiService.buyPoints(creditCardSelected!!.credit_cardid, "4", cvc)

        call.enqueue(object : Callback<PurchasePointsResponse> {
            override fun onResponse(call: Call<PurchasePointsResponse>, response: Response<PurchasePointsResponse>) {
                val purchasePointsResponse = response.body()

                if (response.isSuccessful && purchasePointsResponse != null) {

                    // Only is_3d == 1 leaves this screen; any other value for a successful
                    // response just falls through to hide the loading bar.
                    if (purchasePointsResponse.data.is_3d == 1) {

                        // The bar is hidden here because the return below skips the
                        // hideLoadingView call at the end of the callback.
                        hideLoadingView()

                        val intent = Intent(this@PurchasePointsActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                        intent.putExtra("3D_SECURE_URL", purchasePointsResponse.data._3ds_url)
                        startActivityForResult(intent, REQUEST_3D_SECURE)
                        return
                    }

                } else {
                    // Reading errorBody can throw IOException; in that case a generic
                    // unstable-connection message is shown instead.
                    try {
                        val errorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_purchase_points), getString(R.string.unable_to_process_request), TAG)

                        SystemLib.showSnackBarError(activity_purchase_points, errorMessage, Snackbar.LENGTH_LONG)

                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        SystemLib.showSnackBarError(activity_purchase_points, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }

                }

                // Reached both by a successful response without 3-D Secure and by the error path.
                hideLoadingView()
            }

            override fun onFailure(call: Call<PurchasePointsResponse>, t: Throwable) {
                hideLoadingView()

                val failureMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)

                SystemLib.showSnackBarError(activity_purchase_points, failureMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Shows the empty/error panel over the list with a headline and a detail line.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        tvwLargeMessage.text = largeMsg
        tvwSubMessage.text = subMsg
        relEmptyCards.visibility = View.VISIBLE
    }

    /**
     * Both branches hide the error panel; turning loading off also scrolls the list back to the
     * top.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            relEmptyCards.visibility = View.GONE
            swipeCreditCards.isRefreshing = true
        } else {
            // Hide swipe refreshing
            relEmptyCards.visibility = View.GONE
            swipeCreditCards.isRefreshing = false

            if (mLayoutManager != null) {
                mLayoutManager!!.scrollToPosition(0)
            }
        }
    }

    /**
     * Fetches the card list and either refreshes the adapter, shows an empty state, or shows an
     * error in the list panel.
     */
    private fun getCreditCards() {
        val flyAkeedApplication = FlyAkeedApp.getInstance()!!
        val apiService = flyAkeedApplication.getApi()

        val call = apiService.getCreditCards2()
        call.enqueue(object : Callback<CreditCardListResponse> {
            override fun onResponse(call: Call<CreditCardListResponse>, response: Response<CreditCardListResponse>) {
                val creditCardListResponse = response.body()

                if (response.isSuccessful && creditCardListResponse != null) {

                    // Returns before the list is cleared, so any cards already shown stay in place
                    // beneath the message.
                    if (creditCardListResponse.data == null) {
                        showLoading(false)

                        val largeMsg = getString(R.string.no_credit_card)
                        val subMsg = getString(R.string.add_cc)
                        setRecyclerViewError(largeMsg, subMsg)
                        return
                    }

                    // Check empty
                    if (creditCardListResponse.data != null && creditCardListResponse.data!!.size == 0) {
                        showLoading(false)

                        val largeMsg = getString(R.string.no_credit_card)
                        val subMsg = getString(R.string.add_cc)
                        setRecyclerViewError(largeMsg, subMsg)

                        // Add new credit card
                        addNewCard()
                    }

                    // Clear existing credit cards
                    creditCards.clear()

                    // Display credit cards to recycler view
                    for (cards in creditCardListResponse.data ?: ArrayList<CreditCards>()) {
                        // The stored id is trimmed before comparison. Example: a stored id of " 42
                        // " matches a card id of "42", so that card is selected and its purchase
                        // dialog opens, and the loop stops at that card.
                        if (newCardIdAdded != "" && newCardIdAdded?.trim { it <= ' ' } == cards.credit_cardid) {
                            // Select the newly added card and show the purchase dialog
                            showLoading(false)
                            creditCardSelected = cards
                            displayPurchaseDialog()
                            break
                        } else {
                            creditCards.add(cards)
                        }
                    }

                    if (creditCardAdapter != null) {
                        // Signals a change across the new item count only.
                        creditCardAdapter!!.notifyItemRangeChanged(0, creditCards.size)
                    }

                } else {
                    try {
                        val errorMsg = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_get_credit_cards), getString(R.string.unable_to_process_request), TAG)

                        val largeMsg = getString(R.string.something_went_wrong)
                        setRecyclerViewError(largeMsg, errorMsg)

                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        val largeMsg = getString(R.string.something_went_wrong)
                        val subMsg = getString(R.string.unstable_conn)
                        setRecyclerViewError(largeMsg, subMsg)
                    }

                }

                // Runs on every non-returning path, including the empty-list and error branches.
                showLoading(false)
            }

            override fun onFailure(call: Call<CreditCardListResponse>, t: Throwable) {
                showLoading(false)

                // Builds the detail line from the network failure, with fallback texts supplied by
                // this screen.
                val errorMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                val largeMsg = getString(R.string.something_went_wrong)
                setRecyclerViewError(largeMsg, errorMsg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only a RESULT_OK reply from the new-card screen is handled here; other results fall to
        // the final else.
        if (resultCode == RESULT_OK && requestCode == REQUEST_NEW_CC) {
            val extras = data?.extras

            if (extras != null) {
                val isSaved = extras.getBoolean("IS_SAVED")
                newCardIdAdded = extras.getString("NEW_ADDED_CC")
                // The CVC entered on the new-card screen is stored so the auto-opened purchase can
                // be submitted without retyping it.
                cvc = extras.getString("NEW_ADDED_CVC", "")

                // The reload is what finds newCardIdAdded in the list and opens the purchase
                // dialog for it.
                if (isSaved) {
                    getCreditCards()
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE) {
            val extras = data?.extras

            // Missing extras or a missing or false IS_SECURED flag are both treated as failure.
            if (extras?.getBoolean("IS_SECURED") ?: false) {
                SystemLib.displayPaymentSuccessDialog(this, getString(R.string.purchase_successful), getString(R.string.success_purchase_points))

            } else {
                // Display error
                SystemLib.showSnackBarError(activity_purchase_points, getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
            }

        } else {
            // Request codes or result codes not handled above are passed to the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    private fun addNewCard() {
        // Requires a primary email that is both non-null and non-empty; for example an email of ""
        // shows the add-email snackbar instead of opening the card screen.
        if (loggedUser?.userProfile?.data?.primary_email != null && (if (loggedUser?.userProfile != null) loggedUser?.userProfile?.data?.primary_email else null) != "") {
            val newCCIntent = Intent(this@PurchasePointsActivity, NewCreditCardActivity::class.java)
            startActivityForResult(newCCIntent, REQUEST_NEW_CC)
        } else {
            showSnackBarAddEmail()
        }
    }

    private fun showSnackBarAddEmail() {
        // The snackbar action opens the account screen where the email can be set; this screen is
        // not refreshed on return.
        SystemLib.showSnackBarWithAction(activity_purchase_points, getString(R.string.please_set_primary_email_before_add_cc), Snackbar.LENGTH_LONG, getString(R.string.add_email)
        ) {
            val intent = Intent(this@PurchasePointsActivity, UserAccountActivity::class.java)
            startActivity(intent)
        }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The returned bar is kept in snackBarLoading so hideLoadingView can dismiss it later.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_purchase_points, this@PurchasePointsActivity, activity_purchase_points)
    }

    fun hideLoadingView() {
        // Passes whatever bar is stored, which is null if showLoadingView has not run yet.
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_purchase_points)
    }

}
