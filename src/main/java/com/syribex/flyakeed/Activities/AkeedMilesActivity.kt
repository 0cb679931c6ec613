/*
 * Shows the user's miles balance, promotion cards, a toggle for spending miles first, and a paged
 * history of miles transactions. onCreate reads the cached user and settings, initializeUI wires
 * the views, the adapter and the scroll listener, and loadAkeedMiles then starts the profile
 * request, shows the Realm-cached history and checks connectivity before fetching the first page
 * online. pointsHistoryList is the one list shared by the adapter, the Realm cache loader and
 * every network callback, so all of them change it in place and then notify the adapter. nOffset
 * moves forward in steps of 15 as the list is scrolled and steps back when a page comes back empty
 * or fails. Results from the buy, bank transfer and payment details screens either reload
 * everything or change one history row in place.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.PointsHistoryListAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.PointsHistoryResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.SubscriptionDetailsResponse
import com.syribex.flyakeed.ApiModels.SubscriptionListResponse
import com.syribex.flyakeed.ApiModels.UpdateInfoResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.PointsHistory
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import java.io.IOException
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import kotlinx.android.synthetic.main.activity_akeedmiles.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every request callback touches views and the shared list, so they all assume the activity's
 * views still exist when the response arrives.
 */
class AkeedMilesActivity : MyMainCompatActivity() {

    /**
     * Log tag passed to Logging and to the SystemLib error message helpers.
     */
    val TAG = "AkeedMilesActivity"
    /**
     * Filled in onCreate with a non-null assertion, so onCreate throws if no settings have been
     * cached in preferences.
     */
    lateinit var settings: SettingsResponse
    /**
     * The RecyclerView and the scroll listener share this manager, and getPointsHistory also uses
     * it to scroll after appending a page.
     */
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Built at the end of initializeUI and reused, so it must exist before any load-more response
     * can arrive; load-more only starts from scrolling, which comes after setup.
     */
    lateinit var snackbarNoResults: Snackbar
    /**
     * Kept so hideLoadingView can hand the same snackbar back to the app helper; it stays null
     * until showLoadingView runs.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Nullable and always called with ?., so notifications made before the adapter is attached do
     * nothing.
     */
    private var adapter: PointsHistoryListAdapter? = null

    /**
     * The three request codes are matched in onActivityResult, together with RESULT_OK, to decide
     * between a full reload and a single-row update.
     */
    val REQUEST_BUY_AKEEDMILES = 111
    val REQUEST_BANK_DETAILS = 222
    val REQUEST_ESAL_PAYMENT_DETAILS = 333

    //region Lazy Loading Variables
    private var nOffset: Int = 0
    /**
     * These counters, together with nOffset above, drive lazy loading: the three counts are
     * refreshed on every scroll event, and nOffset holds the server offset of the last page
     * requested.
     */
    private var nCurrentItems: Int = 0
    private var nScrollOutItems: Int = 0
    private var nTotalItems: Int = 0
    /**
     * Set when a drag starts and cleared when the last row is reached, so one drag starts at most
     * one page request.
     */
    var isScrolling: Boolean = false
    //endregion

    //region SNACKBARS
    var snackBarLazyLoad: Snackbar? = null
    //endregion

    //region Model classes
    var loggedUser: LoginOtpResponse.User? = null
    //endregion

    //region Adapters
    var pointsHistoryList: ArrayList<PointsHistoryResponse.PointsHistory> = ArrayList()
    //endregion

    //region Gson
    val gson = Gson()
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_akeedmiles)
        setSupportActionBar(toolbarAkeedMiles)
        // Must run after setSupportActionBar, because setAppTheme dereferences supportActionBar
        // with a non-null assertion.
        setAppTheme()

        //region App Default animations (System based)
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            // The slide direction follows the reading direction of the language, and finish plays
            // the mirror image when the screen closes.
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        //endregion

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // loggedUser has to be read before initializeUI, because setLoyaltyPoints and
        // setDynamicTitlesAndPurchase both dereference it during setup.
        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()
        settings = PreferencesUtil.getInstance(this).getSettings()!!
        // initializeUI must come before loadAkeedMiles, since the loading code uses the adapter,
        // the layout manager and the no-results snackbar created there.
        initializeUI()
        loadAkeedMiles()
    }

    /**
     * Runs on create and again after a successful purchase or payment details result. The profile
     * request is sent first but finishes later, the cached Realm rows are shown at once, and
     * checkInternet then either fetches fresh data or leaves the cached list in place.
     */
    private fun loadAkeedMiles() {
        getUserProfile()
        loadLocalPointsHistory()
        checkInternet()
        //check if tutorial is not yet displayed
        if (FlyAkeedApp.getInstance() != null && !FlyAkeedApp.getInstance()!!.isAkeedMilesTutsDisplayed) {
            // Shown until the user confirms it once, at which point the in-memory flag and the
            // stored preference are both set.
            displayAkeedMilesInfo()
        }
    }

    private fun initializeUI() {
        btnBack.setOnClickListener { onBackPressed() }
        btnBuyAkeedMiles.setOnClickListener {
            // A RESULT_OK from this screen makes onActivityResult run loadAkeedMiles again, so the
            // balance and history refresh.
            startActivityForResult(Intent(this, BuyAkeedMilesActivity::class.java), REQUEST_BUY_AKEEDMILES)
        }
        btnInfoAkeedMiles.setOnClickListener { displayAkeedMilesInfo() }

        //region Click Listeners
        cardReferAFriend.setOnClickListener { startActivity(Intent(this, ReferAFriendActivity::class.java)) }
        cardBuyPoints.setOnClickListener { startActivity(Intent(this, PurchasePointsActivity::class.java)) }
        cardBookFlightsWithFA.setOnClickListener { startActivity(Intent(this, SearchFlightMultiCityActivity::class.java)) }
        cardRedeemPoints.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            val settings = PreferencesUtil.getInstance(this).getSettings()
            val externalPublicSite = settings?.data?.prodUrlExternalMobileWeb
            // The path is added straight after prodUrlExternalMobileWeb, so that base URL is
            // expected to end with a slash; the language code becomes the last path segment.
            intent.putExtra("URL_WEB", "${externalPublicSite}external/index.html#/redeem/${FlyAkeedApp.getInstance()!!.getDefaultLang()}")
            intent.putExtra("IS_REDEEM_POINTS", true)
            intent.putExtra("TITLE", getString(R.string.redeem_points))

            //check if user is logged to provide token return from local
            if (PreferencesUtil.getInstance(this).isUserLogged()) {
                if (loggedUser != null) {
                    intent.putExtra("USER_TOKEN", loggedUser?.token)
                }
            }

            //fire
            startActivity(intent)
        }
        cardPointsHistory.setOnClickListener { startActivity(Intent(this, AkeedMilesHistoryActivity::class.java)) }
        //endregion

        //region USE Loyalty First
        cardUseLoyalty.setOnClickListener { switchUseLoyalty.isChecked = !switchUseLoyalty.isChecked }
        // Called before the listener is attached on the next line, so matching the switch to the
        // cached profile here does not send an update request.
        setLoyaltyPoints()
        switchUseLoyalty.setOnCheckedChangeListener { _, isChecked -> setDeductPointSettings(isChecked) }
        //endregion

        //region Setup dynamic promotion tvwTitle and purchase designs
        setDynamicTitlesAndPurchase()
        //endregion

        //region Setup early RecyclerView variables
        mLayoutManager = WrapContentLinearLayoutManager(this)
        // Fixed size is set because rows are only added, removed or changed through adapter
        // notifications and do not change the RecyclerView's own size.
        rvwAkeedMilesHistory.itemAnimator = SlideInLeftAnimator()
        rvwAkeedMilesHistory.setHasFixedSize(true)
        rvwAkeedMilesHistory.layoutManager = mLayoutManager
        //endregion

        //region Setup Adapter
        adapter = PointsHistoryListAdapter(this, pointsHistoryList, object : PointsHistoryListAdapter.OnItemClickListener {
            override fun onItemClick(item: PointsHistoryResponse.PointsHistory) {
                // Opens details only for a row with a subscription id, a bank-transfer or
                // isEsalPayment payment, and a status of waiting, pending or processing, compared
                // case-insensitively. For example, a bank transfer marked "Pending" opens details,
                // while a "paid" row or a row without a subscription id ignores the tap.
                if (!TextUtils.isEmpty(item.user_subscriptionid) && (item.isBankTransferPayment() || item.isEsalPayment()) && (item.payment_status.equals("waiting", true) || item.payment_status.equals("pending", true) || item.payment_status.equals("processing", true))) {
                    getSubscriptionDetails(item)
                }
            }
        })
        swipeAkeedMilesHistory.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorTertiary))
        // Pull-to-refresh clears the empty-state overlay and runs the connectivity check again,
        // which reloads from offset 0 when online.
        swipeAkeedMilesHistory.setOnRefreshListener {
            relEmptyAkeedMilesHistory.visibility = View.GONE
            rvwAkeedMilesHistory.visibility = View.VISIBLE
            checkInternet()
        }
        rvwAkeedMilesHistory.adapter = adapter
        //endregion

        //region Setup Lazy Loading
        rvwAkeedMilesHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The last row is visible when the number of visible children plus the first
                // visible position equals the item count. For example, 10 visible rows starting at
                // position 5 in a 15-row list give 10 + 5 = 15, so the next page is requested.
                nCurrentItems = mLayoutManager.childCount
                nTotalItems = mLayoutManager.itemCount
                nScrollOutItems = mLayoutManager.findFirstVisibleItemPosition()

                if (isScrolling && nCurrentItems + nScrollOutItems == nTotalItems) {
                    // Cleared before the request so that further onScrolled calls from the same
                    // gesture do not send duplicate page requests.
                    isScrolling = false

                    // Any earlier loading snackbar is dismissed first so that only one is on
                    // screen; getPointsHistory dismisses the new one once a non-empty page has
                    // been appended.
                    if (snackBarLazyLoad != null) {
                        snackBarLazyLoad!!.dismiss()
                    }

                    snackBarLazyLoad = Snackbar.make(swipeAkeedMilesHistory, getString(R.string.loading_please_wait), Snackbar.LENGTH_LONG)
                    snackBarLazyLoad?.show()

                    getPointsHistory(true)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a finger drag arms lazy
                // loading; scrolling done from code does not.
                if (newState == 1) {
                    isScrolling = true
                }
            }
        })
        //endregion

        snackbarNoResults = Snackbar.make(swipeAkeedMilesHistory, getString(R.string.no_results_found), Snackbar.LENGTH_SHORT)
        snackbarNoResults.view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTertiaryDark))
    }

    /**
     * Called only from the row click guard, which has already checked that user_subscriptionid is
     * not empty, so the non-null assertion on it holds. Which details screen opens depends on the
     * tapped list item's payment type, while the values passed to it come from the first entry of
     * the response.
     */
    private fun getSubscriptionDetails(akeedMilesTransaction: PointsHistoryResponse.PointsHistory) {
        val msg = getString(R.string.getting_transaction_details)
        showLoadingView(msg)
        FlyAkeedApp.getInstance()!!.getApi().getAkeedMilesHistoryDetails(akeedMilesTransaction.user_subscriptionid!!).enqueue(object : Callback<SubscriptionDetailsResponse> {
            override fun onResponse(call: Call<SubscriptionDetailsResponse>, response: Response<SubscriptionDetailsResponse>) {
                val json = response.body()

                // Only in the Dev environment is the response body turned back into JSON and
                // logged.
                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                    val json = gson.toJson(json)
                    Logging.wtf(TAG, json)
                }

                if (response.isSuccessful && json != null) {

                    if (json.data.isNotEmpty()) {
                        // Only the first entry is used, even when the response holds more than
                        // one.
                        val data = json.data.first()
                        if (akeedMilesTransaction.isBankTransferPayment()) {
                            val intent = Intent(this@AkeedMilesActivity, BankTransferDetailsActivity::class.java)
                            intent.putExtra("IS_AKEEDMILES", true)
                            intent.putExtra("AKEEDMILES_STATUS", data.payment_status)
                            intent.putExtra("AKEEDMILES_PRICE", data.paymentAmount)
                            intent.putExtra("BANK_INFO", gson.toJson(data.bank_info))
                            intent.putExtra("BANK_TRANSFER_ID", data.bank_info?.bank_transfer_id)
                            intent.putExtra("USER_SUBSC_ID", data.user_subscriptionid)
                            startActivityForResult(intent, REQUEST_BANK_DETAILS)
                        } else if (akeedMilesTransaction.isEsalPayment()) {
                            // The details screen opens only when the tapped row has a non-empty
                            // bill_id; otherwise the loading view is hidden and nothing else
                            // happens.
                            if (akeedMilesTransaction.esal_payments?.bill_id?.isNotEmpty() == true) {
                                val intent = Intent(this@AkeedMilesActivity, EsalPaymentDetailsActivity::class.java)
                                intent.putExtra("IS_AKEEDMILES", true)
                                intent.putExtra("AKEEDMILES_STATUS", data.esal_payments?.status)
                                intent.putExtra("ESAL_DETAILS", gson.toJson(data.esal_payments))
                                startActivityForResult(intent, REQUEST_ESAL_PAYMENT_DETAILS)
                            }
                        }
                    } else {
                        // A successful response with an empty data list is shown as the generic
                        // error.
                        val msg = getString(R.string.something_went_wrong_sorry)
                        SystemLib.showSnackBarError(activity_loyalty_points, msg, Snackbar.LENGTH_LONG)
                    }
                } else {
                    val msg = getString(R.string.something_went_wrong_sorry)

                    // Reading the error body can throw IOException; it is caught here so the error
                    // snackbar below still appears.
                    try {
                        var strError: String? = null
                        if (response.errorBody() != null)
                            strError = response.errorBody()!!.string()

                        if (!TextUtils.isEmpty(strError)) {
                            Logging.e(TAG, strError ?: "")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(activity_loyalty_points, msg, Snackbar.LENGTH_LONG)
                }

                // Reached on every onResponse path, so the loading snackbar is hidden whatever the
                // outcome; onFailure hides it on its own.
                hideLoadingView()
            }

            override fun onFailure(call: Call<SubscriptionDetailsResponse>, t: Throwable) {
                hideLoadingView()
                t.printStackTrace()
                val msg = getString(R.string.something_went_wrong_sorry)
                SystemLib.showSnackBarError(activity_loyalty_points, msg, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Shows a balance only when the cached user has both wallet_point and total; otherwise it
     * shows 0. The number is read again from the user stored in preferences, not from the
     * loggedUser field, then passed through toPriceFormat and followed by the miles string.
     */
    private fun setLoyaltyPoints() {
        //region display points
        val points: Int = if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null) {
            Integer.valueOf(PreferencesUtil.getInstance(this).getLoggedUser()?.userProfile?.data?.subscription?.wallet_point!!)
        } else {
            0
        }

        //setup points text
        val txtPoints = "${points.toPriceFormat()} ${getString(R.string.miles)}"
        tvwPoints.text = txtPoints

        //sync the use-miles-first switch
        if (switchUseLoyalty.isChecked != loggedUser?.userProfile?.data?.isDeductPointFirst) {
            switchUseLoyalty.isChecked = loggedUser?.userProfile?.data?.isDeductPointFirst!!
        }
        //endregion
    }

    /**
     * The done callback sets the app's in-memory flag and writes the tutorial preference, so
     * loadAkeedMiles will not open this dialog again.
     */
    private fun displayAkeedMilesInfo() {
        SystemLib.displayMessage(this, getString(R.string.akeedmiles), getString(R.string.akeedmiles_tuts), getString(R.string.done)) {
            FlyAkeedApp.getInstance()!!.isAkeedMilesTutsDisplayed = true
            PreferencesUtil.getInstance(this).getEncryptedSharedPreferences().edit().putBoolean(getString(R.string.PREF_AKEEDMILES_TUTS), true).apply()
        }
    }

    override fun onResume() {
        super.onResume()
        // The analytics screen name is reported on every resume, not just once on create.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_akeedmiles.name, null)
    }

    /**
     * Plays the opposite slide of the one in onCreate, so the screen leaves the way it came in.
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
     * When the request succeeds, the card from cc_list whose credit_cardid equals default_cc
     * becomes defaultCreditCard, stopping at the first match. The profile is then attached to the
     * stored user, saved through the app, and the balance and switch are redrawn.
     */
    private fun getUserProfile() {
        FlyAkeedApp.getInstance()!!.getApi().getUserProfile(FlyAkeedApp.getInstance()!!.getDefaultLang()).enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val json = response.body()

                if (response.isSuccessful && json != null) {
                    for (cards in json.data.cc_list) {
                        if (json.data.default_cc != null && json.data.default_cc == cards.credit_cardid) {
                            json.data.defaultCreditCard = cards
                            break
                        }
                    }

                    // The user is read again from preferences so the saved object keeps the latest
                    // stored fields, with only userProfile replaced.
                    loggedUser = PreferencesUtil.getInstance(this@AkeedMilesActivity).getLoggedUser()
                    if (loggedUser != null)
                        loggedUser!!.userProfile = json

                    FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)
                    setLoyaltyPoints()
                } else {
                    try {
                        // The error body is read here, and if reading it throws IOException the
                        // catch shows the unstable-connection message instead.
                        val strMessage = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_get_user_profile),
                                getString(R.string.unable_to_process_request),
                                TAG)

                        SystemLib.showSnackBarError(activity_loyalty_points, strMessage, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_loyalty_points, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                val strMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_loyalty_points, strMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Sends deduct_point as "1" when the switch turns on and "0" when it turns off. Only a
     * response whose error flag is set puts the switch back, and for that it detaches the listener
     * first so the reset does not send a second request, then attaches it again.
     */
    private fun setDeductPointSettings(isFirst: Boolean) {
        val settings = HashMap<String, String>()
        settings["deduct_point"] = if (isFirst) "1" else "0"

        // The progress bar stays visible until one of the two callbacks hides it.
        pbarUseMilesFirst.visibility = View.VISIBLE
        FlyAkeedApp.getInstance()?.getApi()?.updateProfileInfo(settings.toMutableMap())?.enqueue(object : Callback<UpdateInfoResponse> {
            override fun onResponse(call: Call<UpdateInfoResponse>, response: Response<UpdateInfoResponse>) {
                val updateInfoResponse = response.body()

                if (response.isSuccessful && updateInfoResponse != null) {
                    if (!updateInfoResponse.error) {
                        SystemLib.showSnackBarSuccess(activity_loyalty_points, getString(R.string.successfully_updated), Snackbar.LENGTH_SHORT)
                    } else {
                        SystemLib.showSnackBarError(activity_loyalty_points, updateInfoResponse.error_message, Snackbar.LENGTH_SHORT)
                        switchUseLoyalty.setOnCheckedChangeListener(null)
                        // For example, if the user turned the switch on and the server rejects the
                        // change, isFirst is true and the switch is reset to off.
                        switchUseLoyalty.isChecked = !isFirst
                        switchUseLoyalty.setOnCheckedChangeListener { _, isChecked -> setDeductPointSettings(isChecked) }
                    }
                } else {
                    try {
                        val strMessage = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_update),
                                getString(R.string.unable_to_process_request),
                                TAG)

                        SystemLib.showSnackBarError(activity_loyalty_points, strMessage, Snackbar.LENGTH_LONG)

                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_loyalty_points, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }

                }
                // Hidden after both the success and the error branch; onFailure hides it
                // separately.
                pbarUseMilesFirst.visibility = View.GONE
            }

            override fun onFailure(call: Call<UpdateInfoResponse>, t: Throwable) {
                pbarUseMilesFirst.visibility = View.GONE
                val strMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_loyalty_points, strMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    private fun displayAkeedMilesTutorial() {
        val dialog = Dialog(this)
        if (dialog.window != null)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.tutorial_akeedmiles_layout)
        dialog.setCancelable(false)
        val tutorialText: TextView = dialog.findViewById(R.id.tvwTutorialText)
        val prevButton: Button = dialog.findViewById(R.id.btnPreviousTutorial)
        val nextButton: Button = dialog.findViewById(R.id.btnNextTutorial)
        val doneButton: Button = dialog.findViewById(R.id.btnDoneTutorial)
        val logo = dialog.findViewById<ImageView>(R.id.imgAkeedMilesLogo)

        Glide.with(this).load(R.drawable.img_akeedmiles).into(logo)

        nextButton.setOnClickListener {
            prevButton.visibility = View.VISIBLE
            nextButton.visibility = View.GONE
            doneButton.visibility = View.VISIBLE
            tutorialText.text = getString(R.string.akeedmiles_tuts2)
        }

        prevButton.setOnClickListener {
            prevButton.visibility = View.INVISIBLE
            nextButton.visibility = View.VISIBLE
            doneButton.visibility = View.GONE
            tutorialText.text = getString(R.string.akeedmiles_tuts1)
        }

        doneButton.setOnClickListener {
            FlyAkeedApp.getInstance()!!.isAkeedMilesTutsDisplayed = true
            PreferencesUtil.getInstance(this).getEncryptedSharedPreferences().edit().putBoolean(getString(R.string.PREF_AKEEDMILES_TUTS), true).apply()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Fills the promotion cards from akeed_miles_promo. With exactly three entries, indices 0, 1
     * and 2 are purchase, refer and book. With any other size, index 0 is refer and index 1 is
     * book, the purchase views are left unchanged, and at least two entries are needed. English
     * uses title, subtitle and desc; any other language uses the _ar fields.
     */
    private fun setDynamicTitlesAndPurchase() {
        if (loggedUser!!.userProfile.data.akeed_miles_promo != null) {
            // The language chosen here picks which fields fill the text views; the card layout and
            // the index mapping are the same in both branches.
            if (FlyAkeedApp.getInstance()!!.isEnglish) {

                //region PROMO: ENG
                if (loggedUser!!.userProfile.data.akeed_miles_promo.size == 3) {
                    //purchase
                    val purchasePromo = loggedUser!!.userProfile.data.akeed_miles_promo[0]

                    if (purchasePromo != null) {
                        tvwPurchaseTitle.text = purchasePromo.title
                        // Trimming removes every character at or below a space, so a subtitle made
                        // only of whitespace hides its view. The text is still set afterwards, and
                        // nothing here makes the view visible again.
                        if (purchasePromo.subtitle.trim { it <= ' ' } == "") {
                            tvwPurchaseSubTitle.visibility = View.GONE
                        }
                        tvwPurchaseSubTitle.text = purchasePromo.subtitle
                        // The plural is used only above 1. For example, 50 gives "+50 miles",
                        // while 1 or 0 gives "+1 mile" or "+0 mile".
                        val strPoint = if (purchasePromo.milesCount > 1) {
                            "${purchasePromo.milesCount} ${getString(R.string.miles)}"
                        } else {
                            "${purchasePromo.milesCount} ${getString(R.string.mile)}"
                        }
                        tvwPurchasePlusPoint.text = "+$strPoint"
                        tvwPurchasePlusDesc.text = purchasePromo.desc
                    }

                    //refer
                    val referPromo = loggedUser!!.userProfile.data.akeed_miles_promo[1]
                    // Each entry has its own null check, so a null entry leaves that card's layout
                    // text in place while the other cards are still filled.
                    if (referPromo != null) {
                        tvwReferTitle.text = referPromo.title
                        if (referPromo.subtitle.trim { it <= ' ' } == "") {
                            tvwReferSubTitle.visibility = View.GONE
                        }
                        tvwReferSubTitle.text = referPromo.subtitle
                        val strPoint = if (referPromo.milesCount > 1) {
                            "${referPromo.milesCount} ${getString(R.string.miles)}"
                        } else {
                            "${referPromo.milesCount} ${getString(R.string.mile)}"
                        }
                        tvwReferPlusPoint.text = "+$strPoint"
                        tvwReferPlusDesc.text = referPromo.desc
                    }

                    //book
                    val bookPromo = loggedUser!!.userProfile.data.akeed_miles_promo[2]
                    if (bookPromo != null) {
                        tvwBookTitle.text = bookPromo.title
                        if (bookPromo.subtitle.trim { it <= ' ' } == "") {
                            tvwBookSubtitle.visibility = View.GONE
                        }
                        tvwBookSubtitle.text = bookPromo.subtitle
                        val strPoint = if (bookPromo.milesCount > 1) {
                            "${bookPromo.milesCount} ${getString(R.string.miles)}"
                        } else {
                            "${bookPromo.milesCount} ${getString(R.string.mile)}"
                        }
                        tvwBookPlusPoints.text = "+$strPoint"
                        tvwBookPlusDesc.text = bookPromo.desc
                    }
                } else {
                    //refer
                    val referPromo = loggedUser!!.userProfile.data.akeed_miles_promo[0]
                    // Without a purchase entry the list starts at refer, so each index here is one
                    // lower than in the three-entry branch.
                    if (referPromo != null) {
                        tvwReferTitle.text = referPromo.title
                        if (referPromo.subtitle.trim { it <= ' ' } == "") {
                            tvwReferSubTitle.visibility = View.GONE
                        }
                        tvwReferSubTitle.text = referPromo.subtitle
                        val strPoint = if (referPromo.milesCount > 1) {
                            "${referPromo.milesCount} ${getString(R.string.miles)}"
                        } else {
                            "${referPromo.milesCount} ${getString(R.string.mile)}"
                        }
                        tvwReferPlusPoint.text = "+$strPoint"
                        tvwReferPlusDesc.text = referPromo.desc
                    }

                    //book
                    val bookPromo = loggedUser!!.userProfile.data.akeed_miles_promo[1]
                    if (bookPromo != null) {
                        tvwBookTitle.text = bookPromo.title
                        if (bookPromo.subtitle.trim { it <= ' ' } == "") {
                            tvwBookSubtitle.visibility = View.GONE
                        }
                        tvwBookSubtitle.text = bookPromo.subtitle
                        val strPoint = if (bookPromo.milesCount > 1) {
                            "${bookPromo.milesCount} ${getString(R.string.miles)}"
                        } else {
                            "${bookPromo.milesCount} ${getString(R.string.mile)}"
                        }
                        tvwBookPlusPoints.text = "+$strPoint"
                        tvwBookPlusDesc.text = bookPromo.desc
                    }
                }
                //endregion

            } else {

                //region PROMO: AR
                if (loggedUser!!.userProfile.data.akeed_miles_promo.size == 3) {
                    //purchase
                    val purchasePromo = loggedUser!!.userProfile.data.akeed_miles_promo[0]

                    // Same mapping as the English branch, but it reads title_ar, subtitle_ar and
                    // desc_ar; milesCount and the mile or miles strings are shared.
                    if (purchasePromo != null) {
                        tvwPurchaseTitle.text = purchasePromo.title_ar
                        if (purchasePromo.subtitle_ar.trim { it <= ' ' } == "") {
                            tvwPurchaseSubTitle.visibility = View.GONE
                        }
                        tvwPurchaseSubTitle.text = purchasePromo.subtitle_ar
                        val strPoint = if (purchasePromo.milesCount > 1) {
                            "${purchasePromo.milesCount} ${getString(R.string.miles)}"
                        } else {
                            "${purchasePromo.milesCount} ${getString(R.string.mile)}"
                        }
                        tvwPurchasePlusPoint.text = "+$strPoint"
                        tvwPurchasePlusDesc.text = purchasePromo.desc_ar
                    }

                    //refer
                    val referPromo = loggedUser!!.userProfile.data.akeed_miles_promo[1]
                    if (referPromo != null) {
                        tvwReferTitle.text = referPromo.title_ar
                        if (referPromo.subtitle_ar.trim { it <= ' ' } == "") {
                            tvwReferSubTitle.visibility = View.GONE
                        }
                        tvwReferSubTitle.text = referPromo.subtitle_ar
                        val strPoint = if (referPromo.milesCount > 1) {
                            "${referPromo.milesCount} ${getString(R.string.miles)}"
                        } else {
                            "${referPromo.milesCount} ${getString(R.string.mile)}"
                        }
                        tvwReferPlusPoint.text = "+$strPoint"
                        tvwReferPlusDesc.text = referPromo.desc_ar
                    }

                    //book
                    val bookPromo = loggedUser!!.userProfile.data.akeed_miles_promo[2]
                    if (bookPromo != null) {
                        tvwBookTitle.text = bookPromo.title_ar
                        if (bookPromo.subtitle_ar.trim { it <= ' ' } == "") {
                            tvwBookSubtitle.visibility = View.GONE
                        }
                        tvwBookSubtitle.text = bookPromo.subtitle_ar
                        val strPoint = if (bookPromo.milesCount > 1) {
                            "${bookPromo.milesCount} ${getString(R.string.miles)}"
                        } else {
                            "${bookPromo.milesCount} ${getString(R.string.mile)}"
                        }
                        tvwBookPlusPoints.text = "+$strPoint"
                        tvwBookPlusDesc.text = bookPromo.desc_ar
                    }
                } else {
                    //refer
                    val referPromo = loggedUser!!.userProfile.data.akeed_miles_promo[0]
                    // In Arabic too, a list that is not exactly three entries long fills only the
                    // refer and book cards, from indices 0 and 1.
                    if (referPromo != null) {
                        tvwReferTitle.text = referPromo.title_ar
                        if (referPromo.subtitle_ar.trim { it <= ' ' } == "") {
                            tvwReferSubTitle.visibility = View.GONE
                        }
                        tvwReferSubTitle.text = referPromo.subtitle_ar
                        val strPoint = if (referPromo.milesCount > 1) {
                            "${referPromo.milesCount} ${getString(R.string.miles)}"
                        } else {
                            "${referPromo.milesCount} ${getString(R.string.mile)}"
                        }
                        tvwReferPlusPoint.text = "+$strPoint"
                        tvwReferPlusDesc.text = referPromo.desc_ar
                    }

                    //book
                    val bookPromo = loggedUser!!.userProfile.data.akeed_miles_promo[1]
                    if (bookPromo != null) {
                        tvwBookTitle.text = bookPromo.title_ar
                        if (bookPromo.subtitle_ar.trim { it <= ' ' } == "") {
                            tvwBookSubtitle.visibility = View.GONE
                        }
                        tvwBookSubtitle.text = bookPromo.subtitle_ar
                        val strPoint = if (bookPromo.milesCount > 1) {
                            "${bookPromo.milesCount} ${getString(R.string.miles)}"
                        } else {
                            "${bookPromo.milesCount} ${getString(R.string.mile)}"
                        }
                        tvwBookPlusPoints.text = "+$strPoint"
                        tvwBookPlusDesc.text = bookPromo.desc_ar
                    }
                }
                //endregion

            }
        }
    }

    /**
     * Loads the Realm cache into the shared list and closes Realm right away. An empty cache shows
     * the no-transactions message; otherwise the adapter is told about the rows now present, so
     * the screen fills before any network call finishes.
     */
    private fun loadLocalPointsHistory() {
        val realmLib = RealmLib(this)
        pointsHistoryList.clear()
        pointsHistoryList.addAll(realmLib.allPointsHistory)
        realmLib.close()

        if (pointsHistoryList.size == 0) {
            //display empty message
            val strLargeMsg = getString(R.string.you_have_no_trans_yet)
            val strSubMsg = ""
            setRecyclerViewError(strLargeMsg, strSubMsg)
        } else {
            adapter?.notifyItemRangeChanged(0, pointsHistoryList.size)
        }
    }

    /**
     * Counts the device as online when an active network exists and is either available or
     * connecting. Before branching, the empty overlay is hidden. When offline, the cached list
     * stays, the empty message appears only if nothing is cached, and a notice says some features
     * are unavailable. When online, the first page and the subscription list are requested.
     */
    private fun checkInternet() {
        //region Check Internet Connection
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        val isConnected = networkInfo != null && (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting)

        relEmptyAkeedMilesHistory.visibility = View.GONE
        rvwAkeedMilesHistory.visibility = View.VISIBLE
        if (!isConnected) {
            swipeAkeedMilesHistory.isRefreshing = false

            if (pointsHistoryList.size == 0) {
                //display empty message
                val strLargeMsg = getString(R.string.you_have_no_trans_yet)
                val strSubMsg = ""
                setRecyclerViewError(strLargeMsg, strSubMsg)
            }

            SystemLib.showSnackBarError(activity_loyalty_points, getString(R.string.some_func_will_not_available), Snackbar.LENGTH_SHORT)
        } else {
            getPointsHistory(false)
            getSubscriptionList()
        }
        //endregion
    }

    /**
     * A successful response is saved to preferences for other screens; failures are only printed,
     * and the user sees nothing.
     */
    private fun getSubscriptionList() {
        FlyAkeedApp.getInstance()!!.getApi().getSubscriptionList().enqueue(object : Callback<SubscriptionListResponse> {
            override fun onResponse(call: Call<SubscriptionListResponse>, response: Response<SubscriptionListResponse>) {
                val json = response.body()

                if (response.isSuccessful && json != null) {
                    //save it once here
                    PreferencesUtil.getInstance(this@AkeedMilesActivity).saveSubscriptionList(json)
                }
            }

            override fun onFailure(call: Call<SubscriptionListResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Pages are 15 rows apart. A first load always uses offset 0, and each load-more adds 15. A
     * load-more that comes back empty or fails takes the 15 off again, so after the first page a
     * failed request for 15 leaves nOffset at 0 and the next scroll asks for 15 again.
     */
    private fun getPointsHistory(isLoadMore: Boolean) {
        if (!isLoadMore) {
            // Only a first load uses the swipe spinner; load-more relies on the snackbar shown by
            // the scroll listener.
            showLoading(true)
        }

        //region Lazy Load part 1 - Setup offsets
        nOffset = if (isLoadMore) {
            nOffset + 15
        } else {
            0
        }
        //endregion

        FlyAkeedApp.getInstance()!!.getApi().getPointsHistory(FlyAkeedApp.getInstance()!!.getDefaultLang(), nOffset.toString()).enqueue(object : Callback<PointsHistoryResponse> {
            override fun onResponse(call: Call<PointsHistoryResponse>, response: Response<PointsHistoryResponse>) {
                // Opened for each response and closed on every return path below.
                val realmLib = RealmLib(this@AkeedMilesActivity)
                val json = response.body()

                if (response.isSuccessful && json != null) {
                    // An empty first page with no cached rows shows the empty-history message with
                    // the hint to buy points.
                    if (json.data.size == 0 && !isLoadMore && pointsHistoryList.size == 0) {
                        val strLargeMsg = getString(R.string.no_points_history)
                        val strSubMsg = getString(R.string.you_can_buy_points)
                        setRecyclerViewError(strLargeMsg, strSubMsg)
                        showLoading(false)
                        realmLib.close()
                        return
                    }
                    if (isLoadMore) {
                        // An empty load-more page means the end of the history. The offset is
                        // rolled back so that scrolling again asks for the same offset.
                        if (json.data.size == 0) {
                            //region Lazy load part: 2 No result found for lazy loading
                            if (snackbarNoResults.isShown) {
                                snackbarNoResults.dismiss()
                            }

                            snackbarNoResults.show()
                            //endregion
                            nOffset -= 15
                            realmLib.close()
                            return
                        }
                        // New rows are appended, and the inserted range starts at the old size.
                        // For example, 15 existing rows plus 15 new ones give size 30, so rows are
                        // inserted from 15 with a count of 15. The page is also added to the Realm
                        // cache.
                        pointsHistoryList.addAll(pointsHistoryList.size, json.data)
                        adapter?.notifyItemRangeInserted(pointsHistoryList.size - json.data.size, json.data.size)
                        realmLib.addAllPointsHistory(json)

                        //body of recyclerview
                        snackBarLazyLoad?.dismiss()
                        // Scrolls to the first fully visible row, so the position stays the same
                        // after the insert.
                        mLayoutManager.scrollToPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition())
                    } else {
                        if (json.data.size == 0 && pointsHistoryList.size == 0) {
                            val strLargeMsg = getString(R.string.you_have_no_trans_yet)
                            val strSubMsg = ""
                            setRecyclerViewError(strLargeMsg, strSubMsg)
                            realmLib.close()
                            return
                        }

                        //realm deletion
                        realmLib.realm.executeTransaction {
                            it.delete(PointsHistory::class.java)
                        }
                        realmLib.addAllPointsHistory(json)

                        //land here if first load
                        pointsHistoryList.clear()
                        pointsHistoryList.addAll(json.data)
                        adapter?.notifyDataSetChanged()
                    }

                } else if (isLoadMore) {
                    nOffset -= 15
                }
                showLoading(false)
                realmLib.close()
            }

            // Stops the refresh indicator and rolls back a load-more offset. A message appears
            // only when the list is empty, so a failure on top of cached rows leaves them on
            // screen.
            override fun onFailure(call: Call<PointsHistoryResponse>, t: Throwable) {
                swipeAkeedMilesHistory.isRefreshing = false
                if (isLoadMore) {
                    nOffset -= 15
                }
                SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)

                if (pointsHistoryList.size == 0) {
                    val strLargeMsg = getString(R.string.something_went_wrong_sorry)
                    val strSubMsg = ""
                    setRecyclerViewError(strLargeMsg, strSubMsg)
                }
            }
        })
    }

    /**
     * Always hides the empty overlay, so starting a load clears any earlier error message.
     */
    private fun showLoading(state: Boolean) {
        relEmptyAkeedMilesHistory.visibility = View.GONE
        swipeAkeedMilesHistory.isRefreshing = state
    }

    /**
     * Shows the message overlay and stops the refresh indicator. It does not change the
     * RecyclerView's visibility; only the refresh listener and checkInternet set it.
     */
    private fun setRecyclerViewError(largeMsg: String, strSubMsg: String) {
        tvwLargeMessage.text = largeMsg
        tvwSubMessage.text = strSubMsg
        relEmptyAkeedMilesHistory.visibility = View.VISIBLE
        swipeAkeedMilesHistory.isRefreshing = false
    }

    //region Loading view
    private fun showLoadingView(strLoadingMessage: String) {
        // The returned snackbar is stored so that hideLoadingView can pass the same instance back.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_loyalty_points, this, activity_loyalty_points)
    }

    /**
     * Passes along whatever snackBarLoading holds, which is null if showLoadingView was never
     * called.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_loyalty_points)
    }
    //endregion

    private fun setAppTheme() {
        // The default FLYAKEED theme keeps the layout's own colours; any other theme takes the
        // action bar, status bar, background, card, text, icon and button colours from the app
        // instance.
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            //region Action bar, status bar and header background
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getStatusBarColorRes())

            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getPrimaryColorRes()))
            //endregion

            //region Backgrounds
            activity_loyalty_points.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())       //window background color
            cardLoyaltyPoints.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())         //tab background and card background color
            tvwPoints.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            cardAkeedMilesHistory.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            //endregion

            //region ImageViews
            imgAkeedMilesHistoryIcon.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            //endregion

            //region TextViews
            tvwAkeedMilesHistoryLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            //endregion

            //region Buttons
            btnBuyAkeedMiles.setBackgroundTint(FlyAkeedApp.getInstance()!!.getNinthColor())
            //endregion
        }
    }

    /**
     * Results only count with RESULT_OK. A successful purchase or payment details result reloads
     * everything, and a bank transfer result updates one row in place. Any other code, or a non-OK
     * result for these codes, goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_BUY_AKEEDMILES && resultCode == Activity.RESULT_OK) {
            loadAkeedMiles()
        } else if (requestCode == REQUEST_BANK_DETAILS && resultCode == Activity.RESULT_OK) {
            //region We need to manually update specific item of the list
            if (data != null && data.extras != null) {
                // Both extras fall back to an empty string, so a result without SUBSCRIPTION_ID
                // makes no change.
                val updatePaymentStatusDTO: String = data.extras!!.getString("SUBSCRIPTION_ID", "")
                val strNewStatus: String = data.extras!!.getString("NEW_STATUS", "")

                if (updatePaymentStatusDTO.isNotEmpty()) {
                    // indexOfFirst and find use the same case-sensitive match, so position and
                    // history point to the same row when one matches.
                    val position = pointsHistoryList.indexOfFirst { it.user_subscriptionid.equals(updatePaymentStatusDTO, false) }
                    val history = pointsHistoryList.find { it.user_subscriptionid.equals(updatePaymentStatusDTO, false) }

                    if (strNewStatus.isNotEmpty() && history != null) {
                        // The status is changed on the object the adapter already holds, so
                        // notifying that position redraws the row with the new status without
                        // reloading.
                        history.payment_status = strNewStatus
                    }
                    adapter?.notifyItemChanged(position)
                }
            }
            //endregion
        } else if (requestCode == REQUEST_ESAL_PAYMENT_DETAILS && resultCode == Activity.RESULT_OK) {
            loadAkeedMiles()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
