/*
 * Loads the user's coupon list from the app API into a swipe-to-refresh list, or shows a message
 * panel explaining why it couldn't. onCreate sets up the theme, the transition and the list, then
 * calls checkInternet. checkInternet calls getCoupons only when the active network looks usable,
 * and the same check runs again on every pull to refresh. Each response refills couponArrayList in
 * place and notifies the adapter. showLoading, removeRefresh and setRecyclerViewError switch the
 * screen between the spinner, the list and the message panel.
 */
package com.syribex.flyakeed.Activities

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Adapters.CouponsListAdapter
import com.syribex.flyakeed.ApiModels.CouponListResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration

import java.io.IOException

import kotlinx.android.synthetic.main.activity_coupons.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponsActivity : MyMainCompatActivity() {
    /**
     * Created in onCreate before initializeUI attaches it to the list; removeRefresh also uses it
     * to jump back to the top.
     */
    lateinit var mLayoutManager : WrapContentLinearLayoutManager
    val TAG = "CouponsActivity"
    /**
     * Passed to the adapter in initializeUI. getCoupons changes it only through clear and addAll
     * and then notifies the adapter.
     */
    var couponArrayList = ArrayList<CouponListResponse.Coupon>()
    lateinit var adapter : CouponsListAdapter
    var loggedUser : LoginOtpResponse.User? = null
    lateinit var firebaseAnalytics : FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupons)
        setSupportActionBar(toolbarCoupons)
        // Must come after setSupportActionBar, because setAppTheme colours supportActionBar and
        // dereferences it with !!.
        setAppTheme()

        // The slide direction follows the language: English enters from the right, any other
        // language from the left. finish uses the reverse pair.
        if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mLayoutManager = WrapContentLinearLayoutManager(this)
        loggedUser = PreferencesUtil.getInstance(this).loggedUser
        // initializeUI has to run before checkInternet, because getCoupons uses the lateinit
        // adapter that initializeUI creates, and reading it before then would throw.
        initializeUI()
        checkInternet()
    }

    private fun initializeUI() {
        btnBack.setOnClickListener {
            onBackPressed()
        }

        rvwCoupons.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        rvwCoupons.layoutManager = mLayoutManager
        rvwCoupons.setHasFixedSize(true)
        swipeCoupons.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorAccent), ContextCompat.getColor(this, R.color.colorTertiary))
        // A pull to refresh repeats the whole connectivity check, not only the fetch.
        swipeCoupons.setOnRefreshListener { checkInternet() }
        adapter = CouponsListAdapter(this, couponArrayList)
        rvwCoupons.adapter = adapter
    }

    /**
     * Decides from the active network whether to fetch. If there is no active network, or it is
     * neither available nor connected or connecting, the user gets a snackbar and the message
     * panel. Otherwise getCoupons runs.
     */
    private fun checkInternet() {
        var isDeviceConnectedToInternet = false
        var message = ""
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        val networkInfo = connectivityManager!!.activeNetworkInfo
        if (networkInfo != null) {
            if (networkInfo.isFailover) {
                message = getString(R.string.internet_fail_over)
            }

            // Either flag is enough, so a network that is available but not yet connected still
            // counts as online here.
            if (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting) {
                isDeviceConnectedToInternet = true
            }
            else {
                message = getString(R.string.no_internet_connection)
            }
        }
        else {
            message = getString(R.string.no_internet_connection)
        }

        when (isDeviceConnectedToInternet) {
            true -> getCoupons()
            else -> {
                // No Internet Connectivity
                SystemLib.showSnackBarError(acitivty_coupons, message, Snackbar.LENGTH_SHORT)
                val subMessage = getString(R.string.some_func_will_not_available)
                setRecyclerViewError(message,subMessage)
            }
        }
    }

    /**
     * Starts an asynchronous request. Every path through either callback ends with the spinner
     * stopped and either the list refreshed or the message panel filled.
     */
    private fun getCoupons() {
        showLoading(true)

        FlyAkeedApp.getInstance()!!.api.getCoupons().enqueue(object : Callback<CouponListResponse> {
            override fun onResponse(
                call: Call<CouponListResponse>,
                response: Response<CouponListResponse>
            ) {
                val responseBody = response.body()

                // A successful status with a null body takes the error branch and reads errorBody.
                if (response.isSuccessful && responseBody != null) {
                    // An empty result returns early, so it ends loading itself instead of reaching
                    // showLoading(false) below. Any earlier coupons are cleared here.
                    if (responseBody.data.size == 0) {
                        couponArrayList.clear()
                        adapter.notifyDataSetChanged()
                        showLoading(false)
                        removeRefresh()
                        val largeMessage = getString(R.string.no_coupons_found)
                        val subMessage = getString(R.string.you_can_redeem_coupons_in_akeedmiles)
                        setRecyclerViewError(largeMessage,subMessage)
                        return
                    }

                    // Clearing before addAll replaces the list rather than appending to it, so a
                    // refresh doesn't duplicate coupons.
                    couponArrayList.clear()
                    couponArrayList.addAll(responseBody.data)
                    adapter.notifyDataSetChanged()
                }
                else {
                    // Reading errorBody can throw IOException; in that case the panel shows the
                    // unstable-connection text instead of the server's message. On both error
                    // paths, coupons from an earlier successful load stay in the list.
                    try {
                        val errorResponse = response.errorBody()
                        val errorMessage = SystemLib.generateErrorMessage(errorResponse?.string(),getString(R.string.unable_to_verify),getString(R.string.unable_to_process_request),TAG)

                        val largeMessage = getString(R.string.something_went_wrong)
                        setRecyclerViewError(largeMessage, errorMessage)
                    }
                    catch (ex: IOException) {
                        ex.printStackTrace()

                        val largeMessage = getString(R.string.something_went_wrong)
                        val subMessage = getString(R.string.unstable_conn)
                        setRecyclerViewError(largeMessage,subMessage)
                    }
                }

                // Reached after a non-empty load and after both error branches; the empty-result
                // path has already returned.
                showLoading(false)
            }

            override fun onFailure(
                call: Call<CouponListResponse>,
                t: Throwable
            ) {
                // Runs when the call fails without an HTTP response. SystemLib builds the panel's
                // detail text from the throwable.
                showLoading(false)

                val errorMessage = SystemLib.generateFailureErrorMessage(t,getString(R.string.unstable_conn),getString(R.string.unable_to_process_request),TAG)

                val largeMessage = getString(R.string.something_went_wrong)
                setRecyclerViewError(largeMessage, errorMessage)
            }
        })
    }

    /**
     * true shows the spinner and hides the message panel. false makes the list visible, stops the
     * spinner and scrolls to the top. false does not hide the panel, so a panel filled before
     * showLoading(false) stays visible.
     */
    fun showLoading(isShow : Boolean) {
        if (isShow) {
            swipeCoupons.isRefreshing = true
            hideEmptyView()
        }
        else {
            rvwCoupons.visibility = View.VISIBLE
            removeRefresh()
        }
    }

    private fun hideEmptyView() {
        relEmptyCoupons.visibility = View.GONE
    }

    private fun showEmptyView() {
        relEmptyCoupons.visibility = View.VISIBLE
    }

    private fun removeRefresh() {
        swipeCoupons.isRefreshing = false

        // Every time refreshing stops, the list returns to its first item.
        mLayoutManager.scrollToPosition(0)
    }

    /**
     * Fills both texts and shows the panel. Only the next showLoading(true) hides it again.
     */
    private fun setRecyclerViewError(largeMsg : String, subMsg : String) {
        tvwLargeMessage.text = largeMsg
        tvwSubMessage.text = subMsg
        showEmptyView()
    }

    /**
     * Only themes other than FLYAKEED recolour the screen; FLYAKEED keeps the layout's own
     * colours. The !== check compares enum constants, so it means the same as !=.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            // Setting Action Bar Color
            val actionBar = supportActionBar
            actionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))

            // Setting Status Bar Color
            this.window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            // Changing RecyclerView Background
            rvwCoupons.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the screen again.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_coupons.name, null)
    }

    /**
     * Set after super.finish, with the reverse of onCreate's pair: English exits to the right, any
     * other language to the left.
     */
    override fun finish() {
        super.finish()

        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        else {
            this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }
}
