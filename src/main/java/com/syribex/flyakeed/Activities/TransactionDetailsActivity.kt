/*
 * Shows the details screen for a single transaction, whose payment ID comes from the launching
 * intent's extras. On creation it sets up the toolbar and back button, then checks network state
 * before loading. A loading snackbar is shown first and its handle is kept in snackBarLoading so a
 * later call can hide that same snackbar. If no usable network is found, the details panel is
 * swapped for an error panel and the loading snackbar is hidden.
 */
package com.syribex.flyakeed.Activities

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.R

class TransactionDetailsActivity : AppCompatActivity() {

    private var paymentID: String? = null
    private val gson = Gson()
    private var snackBarLoading: TSnackbar? = null

    /**
     * The base context is wrapped by LocaleManager before it reaches super, so resources load in
     * that locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_details)

        // Entry animation direction depends on isEnglish; finish uses the opposite pair, so
        // leaving reverses the slide used to enter.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        val imgBack = findViewById<ImageButton>(R.id.imgBack)
        val toolbar = findViewById<Toolbar>(R.id.toolbarTransactionDetails)
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab!!.setDisplayShowCustomEnabled(true)
        ab.setDisplayShowTitleEnabled(false)

        val bundle = intent.extras
        // paymentID stays null if there are no extras or no PAYMENT_ID key.
        if (bundle != null) paymentID = bundle.getString("PAYMENT_ID")
        imgBack.setOnClickListener { onBackPressed() }

        findViewById<TextView>(R.id.tvwTitleMain).text = getString(R.string.transaction_details)

        checkInternet()
    }

    private fun checkInternet() {
        // The error panel is hidden first, so a screen that showed an error starts again from the
        // loading state.
        findViewById<RelativeLayout>(R.id.relEmptyDetails).visibility = View.GONE
        val strMessage = getString(R.string.getting_transaction_details)
        showLoadingView(strMessage)

        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = cm.activeNetworkInfo
        var haveConnectedMobile = false

        var strErrorMessage = ""
        if (ni != null){
            // A failover message is recorded but does not stop loading when the network also
            // reports available or connecting.
            if (ni.isFailover) strErrorMessage = getString(R.string.internet_fail_over)
            // Either flag is enough to count as connected, so a network that is only connecting
            // still goes on to load.
            if (ni.isAvailable || ni.isConnectedOrConnecting)
                haveConnectedMobile = true
        } else strErrorMessage = getString(R.string.no_internet_connection)

        if (haveConnectedMobile) {
            loadTransactionDetails()
        } else {
            val strMainMessage = getString(R.string.something_went_wrong_sorry)
            // The specific network reason becomes the large message and the generic apology
            // becomes the sub message.
            showErrorView(strErrorMessage, strMainMessage)
            hideLoadingView()
        }
    }

    private fun loadTransactionDetails() {
    }

    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun showErrorView(mainMessage: String, subMessage: String) {
        findViewById<RelativeLayout>(R.id.relTransactionDetails).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relEmptyDetails).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tvwLargeMessage).text = mainMessage
        findViewById<TextView>(R.id.tvwSubMessage).text = subMessage
    }

    private fun showLoadingView(strLoadingMessage: String) {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        // The returned snackbar is stored so hideLoadingView can dismiss this one.
        snackBarLoading = flyAkeedApp.showLoadingView(strLoadingMessage, findViewById(R.id.activity_transaction_details),this,
                findViewById(R.id.activity_transaction_details))
    }

    fun hideLoadingView() {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        flyAkeedApp.hideLoadingView(snackBarLoading, findViewById(R.id.activity_transaction_details))
    }
}
