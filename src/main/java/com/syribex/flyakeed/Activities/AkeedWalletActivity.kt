/*
 * Shows the user's wallet balance, with a collapsible breakdown, above a paged, pull-to-refresh
 * list of wallet transactions. On create, cached rows from the Realm store appear first, and a
 * network fetch replaces them when a connection exists. Reaching the end of the list during a drag
 * requests the next page by advancing an offset in steps of 15, and the offset is rolled back when
 * a page fails or comes back empty. onStart refreshes the user profile so the header balances
 * match the server. Tapping an unfinished bank-transfer or Esal item fetches its details and opens
 * a detail screen for a result, which onActivityResult applies to that row in place or answers
 * with a full reload.
 */
package com.syribex.flyakeed.Activities

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.AbsListView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.WalletTransactionsAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.PurchaseWalletResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.ApiModels.WalletTransactionDetails
import com.syribex.flyakeed.ApiModels.WalletTransactions
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.WalletTransaction
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes

import kotlinx.android.synthetic.main.activity_akeed_wallet.*

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AkeedWalletActivity : MyMainCompatActivity() {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to
     * choose how the list is updated after each screen returns.
     */
    val REQUEST_BANK_DETAILS_PAYMENT = 111
    val REQUEST_TOP_UP_WALLET = 222
    val REQUEST_ESAL_PAYMENT_DETAILS = 333

    /**
     * Tag handed to the SystemLib error-message helpers for the profile and transactions calls.
     */
    private var TAG = "AkeedWalletActivity"
    /**
     * Backing list shared with the adapter, which receives this same instance in initializeUI. It
     * must therefore be mutated in place and followed by a notify call, never reassigned.
     */
    private var walletTransactionList = ArrayList<WalletTransactions.Data>()
    private var settingsResponse: SettingsResponse? = null
    /**
     * Cached logged-in user. Its token authenticates the transactions request and its profile
     * feeds the balance labels. It is replaced whenever getUserProfile succeeds.
     */
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Snackbar returned by the app-level loading view, kept so hideLoadingView can dismiss that
     * same instance.
     */
    var snackBarLoading : TSnackbar? = null
    /**
     * Snackbar shown while a further page is being fetched, dismissed once that page is appended.
     */
    var snackBarLazyLoad: Snackbar? = null
    /**
     * Body of the most recent transactions response, null when that response had none. Its
     * payment_method list is forwarded to the top-up screen.
     */
    var walletTransactions: WalletTransactions? = null
    private var isShowWalletBreakdown = false
    /**
     * Natural height of the breakdown panel. It stays 0 until the first layout pass in onResume
     * measures it, and it is the end value of the expand animation.
     */
    private var nBreakdownHeightUI = 0
    /**
     * Set when a touch drag starts and cleared when a page request fires, so one drag to the end
     * triggers a single request.
     */
    private var isScrolling: Boolean = false
    /**
     * Offset sent with the transactions request: 0 for a fresh load, and 15 more for each further
     * page.
     */
    private var nOffset: Int = 0
    private var mLayoutManager: LinearLayoutManager? = null
    private var nTotalItems: Int = 0
    private var nCurrentItems: Int = 0
    private var nScrollOutItems: Int = 0
    private var nFilterIndex: Int = 0
    private var adapter: WalletTransactionsAdapter? = null
    /**
     * Built once in onCreate and shown again each time a further page comes back empty.
     */
    lateinit var snackbarNoResults: Snackbar
    lateinit var firebaseAnalytics: FirebaseAnalytics
    val gson: Gson = Gson()

    /**
     * The order of steps matters here. The layout must be set before the toolbar and synthetic
     * views are touched, and the layout manager and snackbar must exist before initializeUI
     * attaches them. initializeUI must create the adapter before loadWalletTransactions notifies
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_akeed_wallet)
        setSupportActionBar(toolbarAkeedWallet)

        setAppTheme()

        // The slide direction is mirrored when the app is not in English, and finish() plays the
        // opposite pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Kept as a LinearLayoutManager so the scroll listener can call childCount, itemCount and
        // findFirstVisibleItemPosition on it.
        mLayoutManager = WrapContentLinearLayoutManager(this)
        settingsResponse = PreferencesUtil.getInstance(this).settings
        snackbarNoResults = Snackbar.make(swipeTransactions, getString(R.string.no_results_found), Snackbar.LENGTH_SHORT)
        snackbarNoResults.view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTertiaryDark))

        initializeUI()
        loadWalletTransactions()
    }

    private fun initializeUI() {
        tvwWalletCurrency.text = getString(R.string.sar)
        btnBack.setOnClickListener { v -> onBackPressed() }
        // The top-up screen receives the available payment methods as JSON only once a
        // transactions response has been stored; its result comes back under
        // REQUEST_TOP_UP_WALLET.
        btnTransferToWallet.setOnClickListener { v ->
            val intentTopUp = Intent(this, TransferToWalletActivity::class.java)
            if (walletTransactions != null)
                intentTopUp.putExtra("AVAILABLE_METHODS", gson.toJson(walletTransactions?.payment_method))
            this.startActivityForResult(intentTopUp, REQUEST_TOP_UP_WALLET)
        }

        rvwWalletTransactions.setHasFixedSize(true)
        rvwWalletTransactions.layoutManager = mLayoutManager
        // Read here, before loadWalletTransactions runs in onCreate, so the first transactions
        // request already carries the cached token.
        loggedUser = PreferencesUtil.getInstance(this).loggedUser

        // Only bank-transfer or Esal items react to a tap, and only while their status is waiting,
        // pending or processing, compared case-insensitively; every other tap does nothing.
        adapter = WalletTransactionsAdapter(this, walletTransactionList, object : WalletTransactionsAdapter.OnItemClickListener {
            override fun onItemClick(wallet: WalletTransactions.Data) {
                if(!wallet.isBankTransferPayment() && !wallet.isEsalPayment())
                    return
                else if (wallet.wallet_status.equals("waiting", true) || wallet.wallet_status.equals("pending", true) || wallet.wallet_status.equals("processing", true)) {
                    getWalletTransactionDetails(wallet)
                }
            }
        })

        swipeTransactions.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent), ContextCompat.getColor(this, R.color.colorTertiary))
        // Pull-to-refresh brings back the list that an earlier empty state hid and goes through
        // checkInternet, so an offline refresh shows an error instead of calling the API.
        swipeTransactions.setOnRefreshListener {
            relEmptyWalletTransactions.visibility = View.GONE
            rvwWalletTransactions.visibility = View.VISIBLE
            checkInternet()
        }

        rvwWalletTransactions.adapter = adapter
        Glide.with(this).load(R.drawable.img_empty_wallet).into(imgWalletLogo)
        rvwWalletTransactions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A page is requested when the visible rows reach the last item. For example, 8
                // visible rows starting at position 7 out of 15 items gives 8 + 7 = 15, which
                // triggers the request.
                nCurrentItems = mLayoutManager!!.childCount
                nTotalItems = mLayoutManager!!.itemCount
                nScrollOutItems = mLayoutManager!!.findFirstVisibleItemPosition()
                if (isScrolling && nCurrentItems + nScrollOutItems == nTotalItems) {
                    isScrolling = false
                    // Any earlier lazy-load snackbar is dismissed before a fresh one is created
                    // and shown.
                    if (snackBarLazyLoad != null) {
                        if (snackBarLazyLoad != null) snackBarLazyLoad!!.dismiss()
                    }
                    snackBarLazyLoad = Snackbar.make(swipeTransactions, getString(R.string.loading_please_wait), Snackbar.LENGTH_LONG)
                    if (snackBarLazyLoad != null) snackBarLazyLoad!!.show()
                    getWalletTransactions(true)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This constant shares its value with RecyclerView's dragging state, so the flag
                // is set when the user starts dragging the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    isScrolling = true
            }
        })

        // Each tap flips the expanded state and animates the panel toward 0 or toward the height
        // measured in onResume.
        relWalletValue.setOnClickListener {
            this.isShowWalletBreakdown = !this.isShowWalletBreakdown
            showWalletBreakdown(isShowWalletBreakdown)
        }
    }

    /**
     * A network counts as usable when info exists and is either available or connected or
     * connecting. Offline, cached rows stay visible: the spinner stops, the empty state appears
     * only when the list is empty, and a snackbar warns the user. Online, the first page is
     * fetched fresh.
     */
    private fun checkInternet() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        val isInternetConnected: Boolean = (networkInfo != null && (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting))

        // Resets any earlier empty state before deciding which path to take.
        relEmptyWalletTransactions.visibility = View.GONE
        rvwWalletTransactions.visibility = View.VISIBLE

        if(!isInternetConnected) {
            swipeTransactions.isRefreshing = false
            if(walletTransactionList.size == 0)
                setRecyclerViewError(getString(R.string.you_have_no_trans_yet))
            SystemLib.showSnackBarError(activity_akeed_wallet, getString(R.string.some_func_will_not_available), Snackbar.LENGTH_SHORT)
        }
        else {
            getWalletTransactions(false)
        }
    }

    /**
     * Runs on every return to this screen. setWalletPoints shows the cached profile straight away,
     * and getUserProfile updates the labels again when the server answers.
     */
    override fun onStart() {
        super.onStart()
        getUserProfile()
        setWalletPoints()
    }

    /**
     * Cached rows first so the list fills immediately, then the network path. This is also the
     * fallback after a top-up or after a returned status that cannot be applied in place.
     */
    private fun loadWalletTransactions() {
        loadOfflineWalletTransactions()
        checkInternet()
    }

    override fun onResume() {
        super.onResume()

        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_wallet.name, null)

        // The panel is measured once. The listener is added only while the height is still 0 (the
        // if covers just the next statement). On the first layout pass it records the full height,
        // collapses the panel to 0 and removes itself so later passes do not collapse it again.
        val observer = relWalletBreakDown.viewTreeObserver
        if(nBreakdownHeightUI == 0)
        observer.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Remember the full height of the breakdown, then collapse it
                nBreakdownHeightUI = relWalletBreakDown.height
                relWalletBreakDown.layoutParams.height = 0
                relWalletBreakDown.requestLayout()

                relWalletBreakDown.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    /**
     * Plays the reverse of the opening slide so the screen leaves in the direction it came from.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * On success, picks the card whose id equals default_cc as the default card, stopping at the
     * first match; with no match or no default_cc, the default card is left unset. The profile is
     * then attached to the stored user, saved app-wide, and shown in the labels.
     */
    private fun getUserProfile() {
        FlyAkeedApp.getInstance()!!.api.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang).enqueue(object: Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val userProfile = response.body()

                if (response.isSuccessful && userProfile != null) {
                    for(cards in userProfile.data.cc_list) {
                        if (userProfile.data.default_cc != null && userProfile.data.default_cc == cards.credit_cardid) {
                            userProfile.data.defaultCreditCard = cards
                            break
                        }
                    }

                    // Reloads the user from preferences rather than using the field and requires
                    // one to be stored; the result is also assigned to the field so
                    // setWalletPoints reads the new profile.
                    val loggedUser = PreferencesUtil.getInstance(this@AkeedWalletActivity).loggedUser
                    loggedUser!!.userProfile = userProfile
                    this@AkeedWalletActivity.loggedUser = loggedUser
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser)
                    setWalletPoints()

                } else {
                    // Reading the error body can throw IOException, which falls back to the
                    // unstable-connection message.
                    try {
                        SystemLib.showSnackBarError(activity_akeed_wallet, SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_get_user_profile),
                                getString(R.string.unable_to_process_request),
                                TAG), Snackbar.LENGTH_LONG)

                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        SystemLib.showSnackBarError(activity_akeed_wallet, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                SystemLib.showSnackBarError(activity_akeed_wallet, SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG), Snackbar.LENGTH_LONG)
            }
        })
    }

    fun showLoading(isShow: Boolean) {
        swipeTransactions.isRefreshing = isShow
    }

    /**
     * Offset trace: a fresh load uses 0 and one further page moves it to 15. If the page after
     * that (offset 30) comes back empty or fails, the offset returns to 15, so the next attempt
     * asks for 30 again.
     */
    private fun getWalletTransactions(isLoadMore: Boolean) {
        if (!isLoadMore)
            // Only fresh loads show the swipe spinner; further pages rely on the lazy-load
            // snackbar.
            showLoading(true)

        // Transactions are fetched in pages of 15
        if (isLoadMore)
            nOffset += 15
        else
            nOffset = 0

        // Each transactions fetch also starts a profile refresh so the header balances update
        // alongside the list. The two calls complete independently.
        getUserProfile()

        // The token falls back to an empty string when no user is cached.
        val call = FlyAkeedApp.getInstance()?.api?.getWalletTransactions(loggedUser?.token ?: "", nOffset.toString())
        call?.enqueue(object: Callback<WalletTransactions> {
            override fun onResponse(call: Call<WalletTransactions>, response: Response<WalletTransactions>) {
                // A RealmLib is opened per response and closed on every exit path of onResponse,
                // so any new early return must close it too.
                val realm = RealmLib(this@AkeedWalletActivity)
                walletTransactions = response.body()
                if (response.isSuccessful && walletTransactions != null) {
                    // A fresh load with nothing from the server and nothing cached shows the empty
                    // state and stops.
                    if (walletTransactions!!.data.size == 0 && !isLoadMore && walletTransactionList.size == 0) {
                        setRecyclerViewError(getString(R.string.you_have_no_trans_yet))
                        showLoading(false)
                        realm.close()
                        return
                    }

                    if (isLoadMore) {
                        // An empty further page shows the no-results snackbar, restarting it if it
                        // is already visible, and undoes this step's offset.
                        if (walletTransactions!!.data.size == 0) {
                            if (snackbarNoResults.isShown)
                                snackbarNoResults.dismiss()

                            snackbarNoResults.show()
                            nOffset -= 15
                            realm.close()
                            return
                        }

                        // Appends at the end and notifies only the new range. For example, 15 rows
                        // plus a page of 15 notifies an insert at position 15 with count 15.
                        walletTransactionList.addAll(walletTransactionList.size, walletTransactions!!.data)
                        adapter?.notifyItemRangeInserted(walletTransactionList.size - walletTransactions!!.data.size, walletTransactions!!.data.size)

                        if (snackBarLazyLoad != null) {
                            if (snackBarLazyLoad != null)
                                snackBarLazyLoad!!.dismiss()
                        }

                        // Scrolls back to the first fully visible row so appending does not move
                        // the viewport.
                        mLayoutManager!!.scrollToPosition(mLayoutManager!!.findFirstCompletelyVisibleItemPosition())

                    } else {
                        if (walletTransactions!!.data.size == 0 && walletTransactionList.size == 0) {
                            setRecyclerViewError(getString(R.string.you_have_no_trans_yet))
                            realm.close()
                            return
                        }

                        // A fresh first page replaces the Realm cache: every WalletTransaction row
                        // is deleted inside a transaction and then the new response is stored, so
                        // the offline view matches the latest fresh load.
                        realm.realm.executeTransaction { it.delete(WalletTransaction::class.java) }
                        realm.addWalletTransaction(walletTransactions)
                        // Cleared and refilled rather than replaced, because the adapter holds
                        // this list.
                        walletTransactionList.clear()
                        walletTransactionList.addAll(walletTransactions!!.data)
                        adapter?.notifyDataSetChanged()
                        // Reached when the server returns no rows but cached rows were showing.
                        // The cache and the list are now both empty, so the empty state replaces
                        // them.
                        if (walletTransactionList.size == 0)
                            setRecyclerViewError(getString(R.string.you_have_no_trans_yet))
                    }
                } else if (isLoadMore)
                    nOffset -= 15

                showLoading(false)
                realm.close()
            }

            // On a transport failure the spinner stops, a further-page offset is undone, and the
            // error panel appears only when there are no rows left to show.
            override fun onFailure(call: Call<WalletTransactions>, t: Throwable) {
                swipeTransactions.isRefreshing = false
                if (isLoadMore)
                    nOffset -= 15
                SystemLib.showSnackBarError(activity_akeed_wallet, SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG), Snackbar.LENGTH_LONG)
                if (walletTransactionList.size == 0)
                    setRecyclerViewError(getString(R.string.something_went_wrong_sorry))
            }
        })
    }

    /**
     * Copies the cached rows into the shared list before closing the store, then refreshes the
     * adapter.
     */
    private fun loadOfflineWalletTransactions() {
        val realm = RealmLib(this)
        walletTransactionList.clear()
        walletTransactionList.addAll(realm.allWalletTransactions)
        realm.close()

        swipeTransactions.isRefreshing = false
        adapter?.notifyDataSetChanged()
    }

    /**
     * Swaps the list for the message panel; pull-to-refresh and checkInternet swap them back.
     */
    private fun setRecyclerViewError(subMsg: String) {
        tvwMessage.text = subMsg
        relEmptyWalletTransactions.visibility = View.VISIBLE
        rvwWalletTransactions.visibility = View.GONE
        swipeTransactions.isRefreshing = false
    }

    /**
     * Every read is null-safe, so the labels can be set before any profile exists. Each breakdown
     * label is the amount followed by the currency, for example 150 and SAR give "150 SAR".
     */
    private fun setWalletPoints() {
        val totalPoints = loggedUser?.userProfile?.data?.wallets?.walletTotal
        val totalPointsInter = "${loggedUser?.userProfile?.data?.wallets?.internationalWalletTotal} ${loggedUser?.userProfile?.data?.wallets?.currency}"
        val totalPointsDom = "${loggedUser?.userProfile?.data?.wallets?.domesticWalletTotal} ${loggedUser?.userProfile?.data?.wallets?.currency}"
        val totalPointsAnyFlight = "${loggedUser?.userProfile?.data?.wallets?.anyFlightTotal} ${loggedUser?.userProfile?.data?.wallets?.currency}"

        tvwWalletPoints.text = totalPoints
        tvwWalletInternationalValue.text = totalPointsInter
        tvwWalletDomesticValue.text = totalPointsDom
        tvwWalletAnyFlightValue.text = totalPointsAnyFlight
    }

    /**
     * Animates the panel height between 0 and the measured height over 300 ms, writing the layout
     * params on each frame, while the arrow turns in step. If the height has not been measured
     * yet, both ends are 0.
     */
    private fun showWalletBreakdown(isShow: Boolean) {
        animateArrow(isShow)
        if(isShow) {
            val valueAnimator = ValueAnimator.ofInt(0, nBreakdownHeightUI)
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutParams = relWalletBreakDown.layoutParams
                layoutParams.height = value
                relWalletBreakDown.layoutParams = layoutParams
                relWalletBreakDown.requestLayout()
            }

            valueAnimator.duration = 300
            valueAnimator.start()

        } else {
            val valueAnimator = ValueAnimator.ofInt(nBreakdownHeightUI, 0)
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutParams = relWalletBreakDown.layoutParams
                layoutParams.height = value
                relWalletBreakDown.layoutParams = layoutParams
                relWalletBreakDown.requestLayout()
            }

            valueAnimator.duration = 300
            valueAnimator.start()
        }
    }

    /**
     * Rotates about the arrow's own centre from 0 to -180 degrees when opening and from -180 back
     * to 0 when closing. fillAfter keeps the final angle so the arrow stays flipped between taps.
     */
    private fun animateArrow(isShowWalletBreakdown: Boolean) {
        val animationSet = AnimationSet(true)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.fillAfter = true
        animationSet.isFillEnabled = true
        var rotate = RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        if(!isShowWalletBreakdown)
            rotate = RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        rotate.duration = 300
        rotate.fillAfter = true
        animationSet.addAnimation(rotate)
        imgWalletBreakdowArrow.startAnimation(animationSet)
    }

    /**
     * Requires a non-null payment_id. An Esal item opens its screen only when the bill id is
     * non-empty; otherwise nothing opens and only the loading view is hidden. A bank item sends
     * the whole response body as JSON.
     */
    private fun getWalletTransactionDetails(walletTransaction: WalletTransactions.Data) {
        val strLoadingMessage = getString(R.string.getting_transaction_details)
        showLoadingView(strLoadingMessage)

        FlyAkeedApp.getInstance()!!.api.getWalletTransactionDetails(walletTransaction.payment_id!!)
                .enqueue(object: Callback<WalletTransactionDetails> {
                    override fun onResponse(call: Call<WalletTransactionDetails>, response: Response<WalletTransactionDetails>) {
                        val transaction = response.body()

                        if (response.isSuccessful && transaction != null) {
                            if(walletTransaction.isEsalPayment()) {
                                val payment = Gson()
                                if (transaction.data.esal_payments.bill_id != null && transaction.data.esal_payments.bill_id!!.length > 0) {
                                    val intentPayment = Intent(this@AkeedWalletActivity, EsalPaymentDetailsActivity::class.java)
                                    intentPayment.putExtra("IS_AKEEDWALLET", true)
                                    intentPayment.putExtra("WALLET_STATUS", transaction.data.esal_payments.status)
                                    intentPayment.putExtra("ESAL_DETAILS", payment.toJson(transaction.data.esal_payments))
                                    startActivityForResult(intentPayment, REQUEST_ESAL_PAYMENT_DETAILS)
                                }
                            } else if (walletTransaction.isBankTransferPayment()) {
                                val transferInfo = Gson().toJson(response.body())
                                val intentPayment = Intent(this@AkeedWalletActivity, BankDetailsWalletActivity::class.java)
                                intentPayment.putExtra("IS_TRANSACTION_DETAILS", true)
                                intentPayment.putExtra("TRANSACTION_DETAILS", transferInfo)
                                startActivityForResult(intentPayment, REQUEST_BANK_DETAILS_PAYMENT)
                            }

                        } else {
                            try {
                                SystemLib.showSnackBarError(activity_akeed_wallet, SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_process_request),
                                        getString(R.string.unable_to_process_request),
                                        "WalletTransaction"), Snackbar.LENGTH_LONG)

                            } catch (ex: IOException) {
                                ex.printStackTrace()
                                SystemLib.showSnackBarError(activity_akeed_wallet, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                            }
                        }

                        // Hidden after both the success and error branches so the loading snackbar
                        // never stays on screen.
                        hideLoadingView()
                    }

                    // Hides the loading view first, then shows a failure message built from the
                    // throwable, with the unstable-connection text as the fallback.
                    override fun onFailure(call: Call<WalletTransactionDetails>, t: Throwable) {
                        hideLoadingView()
                        var errorMessage = getString(R.string.unstable_conn)
                        errorMessage = SystemLib.generateFailureErrorMessage(t, errorMessage,
                                getString(R.string.unable_to_process_request), "WalletTransaction")
                        SystemLib.showSnackBarError(activity_akeed_wallet, errorMessage, Snackbar.LENGTH_LONG)
                    }
                })
    }

    /**
     * Keeps the returned snackbar so hideLoadingView can dismiss the same one.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_akeed_wallet, this@AkeedWalletActivity, activity_akeed_wallet)
    }

    fun hideLoadingView() = FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_akeed_wallet)

    /**
     * Recolours the screen only for themes other than FLYAKEED; the default theme keeps the
     * colours from the layout.
     */
    private fun setAppTheme() {
        if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(getResources().getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            activity_akeed_wallet.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)

            cardWalletAmount.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwWalletPoints.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwWalletCurrency.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            imgWalletBreakdowArrow.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwInternationalFlightsOnlyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwWalletInternationalValue.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwDomesticFlightsOnlyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwWalletDomesticValue.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwAnyFlightLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwWalletAnyFlightValue.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            cardWalletTransactions.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            imgIconTransfer.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwWalletTransactionLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            btnTransferToWallet.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }

    /**
     * For a bank result, NEW_BANK_INFO is parsed as BankTransferInfo and the row with the same
     * payment_id gets the new status and a single-row notify. Missing extras, an empty string or
     * no matching row fall back to a full reload. Every row scanned must have a payment_id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_BANK_DETAILS_PAYMENT && resultCode == Activity.RESULT_OK) {
            var isCanUpdate = true
            val extras = data?.extras
            if (extras != null) {
                val strNewBankDetailsData = extras.getString("NEW_BANK_INFO", "")
                if (strNewBankDetailsData.length > 0) {
                    val response = Gson().fromJson(strNewBankDetailsData, PurchaseWalletResponse.BankTransferInfo::class.java)

                    // firstOrNull and indexOfFirst use the same predicate, so index points at
                    // targetItem whenever it is found.
                    val targetItem = walletTransactionList.firstOrNull { t -> t.payment_id!!.equals(response.payment_id) }
                    val index = walletTransactionList.indexOfFirst { t -> t.payment_id!!.equals(response.payment_id) }
                    if (targetItem != null) {
                        targetItem.wallet_status = response.status
                        adapter?.notifyItemChanged(index)

                    } else
                        isCanUpdate = false

                } else
                    isCanUpdate = false

            } else
                isCanUpdate = false

            if (!isCanUpdate)
                loadWalletTransactions()

        } else if (requestCode == REQUEST_TOP_UP_WALLET && resultCode == Activity.RESULT_OK)
            loadWalletTransactions()
        else if (requestCode == REQUEST_ESAL_PAYMENT_DETAILS && resultCode == Activity.RESULT_OK) {
            var isCanUpdate = true
            val extras = data?.extras
            if (extras != null) {
                val strPaymentId = extras.getString("PAYMENT_ID", "")
                val strNewStatus = extras.getString("NEW_STATUS", "")
                if (strPaymentId.length > 0) {
                    if (strNewStatus.length > 0) {
                        val targetItem = walletTransactionList.firstOrNull { t -> t.payment_id!!.equals(strPaymentId) }
                        val index = walletTransactionList.indexOfFirst { t -> t.payment_id!!.equals(strPaymentId) }
                        if (targetItem != null) {
                            targetItem.wallet_status = strNewStatus
                            adapter?.notifyItemChanged(index)

                        } else
                            isCanUpdate = false

                    } else
                        isCanUpdate = false

                } else
                    isCanUpdate = false

            } else
                isCanUpdate = false

            if (!isCanUpdate)
                loadWalletTransactions()

        } else
            super.onActivityResult(requestCode, resultCode, data)
    }
}
