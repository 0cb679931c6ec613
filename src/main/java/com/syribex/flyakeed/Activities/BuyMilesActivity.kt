/*
 * Shows the earn-miles screen, whose cards lead to referring a friend, buying points or searching
 * flights, and fills its promo texts from the stored logged-in user. Each time the activity
 * starts, the root layout is hidden, a loading snackbar is shown and the dynamic settings are
 * fetched through the app's API. A successful response is saved as JSON in encrypted preferences,
 * and only then are the promo texts written and the layout shown again. On an error response or a
 * network failure a snackbar reports it and the layout stays hidden. The slide animations on open
 * and on finish mirror each other according to the app language.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen whose content is hidden while settings load and is revealed by
 * setDynamicTitlesAndPurchase once the settings call succeeds.
 */
class BuyMilesActivity : MyMainCompatActivity() {

    /**
     * Passed to SystemLib when building error messages for the settings call.
     */
    val TAG   = "BuyMilesActivity"
    /**
     * Holds the loading snackbar returned by FlyAkeedApp.showLoadingView, so that hideLoadingView
     * can dismiss the same instance later.
     */
    private var snackBarLoading: TSnackbar? = null

    /**
     * Read once in onCreate and not refreshed in onStart, so the promo texts reflect the user as
     * stored when this activity was created.
     */
    var loggedUser          : LoginOtpResponse.User? = null

    /**
     * The layout is set before initializeUI runs, because initializeUI looks up the back button
     * and cards by id in it.
     */
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_earn_points)

        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        // In English the screen slides in from the right; otherwise the opposite direction is
        // used, and finish applies the reverse pair.
        if (flyAkeedApp.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // Must be set before any settings response arrives, since setDynamicTitlesAndPurchase
        // dereferences loggedUser with !!.
        loggedUser = PreferencesUtil.getInstance(this@BuyMilesActivity).getLoggedUser()
        initializeUI()
    }
    /**
     * Wires the back button and the three cards; two cards push a new screen on top of this one,
     * while the booking card replaces it.
     */
    private fun initializeUI(){
        val activity = this

        val btnBack = findViewById<ImageButton>(R.id.btnBack)
        btnBack.setOnClickListener {
            activity.onBackPressed()
        }
        // Opens ReferAFriendActivity on top of this screen; returning here triggers onStart, which
        // fetches the settings again.
        val cardReferaFriend = findViewById<CardView>(R.id.cardReferAFriend)
        cardReferaFriend.setOnClickListener {
            val intentBuyMilesActivity = Intent(activity, ReferAFriendActivity::class.java)
            activity.startActivity(intentBuyMilesActivity)

        }
        // Opens PurchasePointsActivity on top of this screen; as with the referral card, coming
        // back reloads the settings.
        val cardBuyPoints = findViewById<CardView>(R.id.cardBuyPoints)
        cardBuyPoints.setOnClickListener {
            val intentPurchasePointsActivity = Intent(activity, PurchasePointsActivity::class.java)
            activity.startActivity(intentPurchasePointsActivity)
        }

        val cardBookWithFA = findViewById<CardView>(R.id.cardBookFlightsWithFA)
        cardBookWithFA.setOnClickListener {
            val intentSearchFlightMultiCityActivity = Intent(activity, SearchFlightMultiCityActivity::class.java)
            activity.startActivity(intentSearchFlightMultiCityActivity)
            // Finishing after starting the flight search removes this screen from the back stack
            // and plays the exit animation set in the overridden finish.
            activity.finish()
        }
    }

    /**
     * Runs on every start, including each return from a child screen, so each return hides the
     * layout, shows the loader and repeats the network call.
     */
    override fun onStart() {
        super.onStart()
        getSettings()
    }

    /**
     * super.finish is called first, then the exit transition is set; the pairs are the reverse of
     * those used in onCreate for the same language.
     */
    override fun finish() {
        super.finish()
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        if (flyAkeedApp.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Starts the asynchronous settings request; the callbacks run later, and only the success path
     * makes the layout visible again.
     */
    private fun getSettings() {
        if(PreferencesUtil.getInstance(this@BuyMilesActivity).isUserLogged()){
            val loggedUser : LoginOtpResponse.User = PreferencesUtil.getInstance(this@BuyMilesActivity).getLoggedUser()!!
            var userToken: String = loggedUser.token
        }

        // The layout stays GONE until setDynamicTitlesAndPurchase sets it VISIBLE, so on an error
        // or failure the user sees only the snackbar.
        val relUI: RelativeLayout = findViewById(R.id.activity_earn_points)
        relUI.visibility = View.GONE

        showLoadingView(getString(R.string.please_wait))
        val flyAkeedApp = FlyAkeedApp.getInstance()!!

        // The call is enqueued rather than executed, so this method returns at once and the
        // results arrive in the callback below.
        val callGetSettings = flyAkeedApp.getApi().getDynamicSettings()

        callGetSettings.enqueue(object : Callback<SettingsResponse> {

            override fun onResponse(call: Call<SettingsResponse>, response : Response<SettingsResponse>) {
                // The body is read before the success check; it is only stored when the response
                // is successful.
                val settingsResponse = response.body()

                if(response.isSuccessful){
                    val gson = Gson()
                    // The whole response is serialized with Gson and stored under the
                    // PREF_DYNAMIC_SETTINGS key; apply writes it asynchronously, so the write may
                    // still be pending when the texts are set.
                    PreferencesUtil.getInstance(this@BuyMilesActivity).getEncryptedSharedPreferences()
                        .edit()
                        .putString(
                            getString(R.string.PREF_DYNAMIC_SETTINGS),
                            gson.toJson(settingsResponse)
                        )
                        .apply()

                    // The texts written here come from loggedUser's profile promos, not from
                    // settingsResponse; the fetch only decides whether and when the screen is
                    // filled.
                    setDynamicTitlesAndPurchase()
                }
                else {
                    // errorBody().string() reads the response stream and can throw IOException,
                    // which is caught below and turned into the unstable-connection message.
                    try {
                        var strError = SystemLib.generateErrorMessage(
                            response.errorBody()?.string(),
                            getString(R.string.unable_to_load_settings),
                            getString(R.string.unable_to_process_request),
                            TAG)

                        SystemLib.showSnackBarError(findViewById(R.id.activity_earn_points), strError, TSnackbar.LENGTH_LONG)

                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById(R.id.activity_earn_points), getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                    }
                }
                // Runs after both the success and the error branch, so the loader is removed in
                // either case, while the layout stays hidden on error.
                hideLoadingView()

            }

            // Called for transport failures such as no connection or a timeout; the loader is
            // removed first and the message is built from the throwable.
            override fun onFailure( call: Call<SettingsResponse>, t: Throwable) {
                hideLoadingView()
                var strError = SystemLib.generateFailureErrorMessage(t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(findViewById(R.id.activity_earn_points), strError, TSnackbar.LENGTH_LONG)
            }
        })

    }

    /**
     * Maps the user's promo list onto the three cards: with exactly three entries, entry 0 goes to
     * Purchase, 1 to Refer and 2 to Book; with any other size, entry 0 goes to Refer and 1 to
     * Book, and the Purchase card keeps the text from the layout.
     */
    private fun setDynamicTitlesAndPurchase(){
        val flyAkeedApp : FlyAkeedApp? = FlyAkeedApp.getInstance()

        // English uses the title, subtitle and desc fields; the branch below uses their _ar
        // counterparts. When the promo list is null, neither branch runs and the cards keep their
        // layout text.
        if(loggedUser!!.userProfile.data.akeed_miles_promo != null && (flyAkeedApp!!.isEnglish())){
            // Example: a list of three promos fills all three cards; a list of two skips the
            // Purchase card and fills Refer and Book from entries 0 and 1.
            if(loggedUser!!.userProfile.data.akeed_miles_promo.size == 3){
                var promo = loggedUser!!.userProfile.data.akeed_miles_promo[0]

                if(promo != null){
                    val tvwPurchaseTitle = findViewById<TextView>(R.id.tvwPurchaseTitle)
                    tvwPurchaseTitle.text = promo.title

                    // The predicate trims every character with a code at or below a space, so a
                    // subtitle of "  " counts as blank and its view is hidden; the text is still
                    // assigned below.
                    val flagSpace = promo.subtitle.trim { it <= ' ' } == ""
                    if(flagSpace){
                        val tvwPurchaseSubTitle = findViewById<TextView>(R.id.tvwPurchaseSubTitle)
                        // Nothing in this class sets these subtitle views back to VISIBLE, so once
                        // hidden they stay hidden even if a later reload brings a non-blank
                        // subtitle.
                        tvwPurchaseSubTitle.visibility = View.GONE
                    }

                    val tvwPurchaseSubTitle = findViewById<TextView>(R.id.tvwPurchaseSubTitle)
                    tvwPurchaseSubTitle.text = promo.subtitle

                    var  milesCount = promo.getMilesCount()
                    // The plural string is chosen only for counts above one, so 1 and 0 both use
                    // the singular.
                    var milesString = if(milesCount > 1) getString(R.string.miles) else getString(R.string.mile)

                    val tvwPlusPoint = findViewById<TextView>(R.id.tvwPurchasePlusPoint)
                    // Example: a count of 5 shows "+5 " followed by the miles string, while a
                    // count of 1 shows "+1 " followed by the mile string.
                    tvwPlusPoint.text = "+" + milesCount + " " + milesString

                    val tvwPurchasePlusDesc = findViewById<TextView>(R.id.tvwPurchasePlusDesc)
                    tvwPurchasePlusDesc.text = promo.desc

                }

                promo = loggedUser!!.userProfile.data.akeed_miles_promo[1]
                if(promo != null){
                    val tvwReferTitle = findViewById<TextView>(R.id.tvwReferTitle)
                    tvwReferTitle.text = promo.title

                    val flagSpace = promo.subtitle.trim { it <= ' ' } == ""
                    if(flagSpace){
                        val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                        tvwReferSubTitle.visibility = View.GONE
                    }

                    val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                    tvwReferSubTitle.text = promo.subtitle

                    var  milesCount = promo.getMilesCount()
                    var milesString = if(milesCount > 1) getString(R.string.miles) else getString(R.string.mile)

                    val tvwPlusPoint = findViewById<TextView>(R.id.tvwReferPlusPoint)
                    tvwPlusPoint.text = "+" + milesCount + " " + milesString

                    val tvwReferPlusDesc = findViewById<TextView>(R.id.tvwReferPlusDesc)
                    tvwReferPlusDesc.text = promo.desc
                }

                promo = loggedUser!!.userProfile.data.akeed_miles_promo[2]
                if(promo != null){
                    val tvwBookTitle = findViewById<TextView>(R.id.tvwBookTitle)
                    tvwBookTitle.text = promo.title

                    val flagSpace = promo.subtitle.trim { it <= ' ' } == ""
                    if(flagSpace){
                        val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                        tvwBookSubtitle.visibility = View.GONE
                    }

                    val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                    tvwBookSubtitle.text = promo.subtitle

                    var  milesCount = promo.getMilesCount()
                    var milesString = if(milesCount > 1) getString(R.string.miles) else getString(R.string.mile)

                    val tvwBookPlusPoints = findViewById<TextView>(R.id.tvwBookPlusPoints)
                    tvwBookPlusPoints.text = "+" + milesCount + " " + milesString

                    val tvwBookPlusDesc = findViewById<TextView>(R.id.tvwBookPlusDesc)
                    tvwBookPlusDesc.text = promo.desc
                }
            }else {
                // Fallback for lists whose size is not three: only entries 0 and 1 are read, and
                // the Purchase card is left unchanged.
                var promo = loggedUser!!.userProfile.data.akeed_miles_promo[0]
                if(promo != null){
                    val tvwReferTitle = findViewById<TextView>(R.id.tvwReferTitle)
                    tvwReferTitle.text = promo.title

                    val flagSpace = promo.subtitle.trim { it <= ' ' } == ""
                    if(flagSpace){
                        val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                        tvwReferSubTitle.visibility = View.GONE
                    }

                    val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                    tvwReferSubTitle.text = promo.subtitle

                    var  milesCount = promo.getMilesCount()
                    var milesString = if(milesCount > 1) getString(R.string.miles) else getString(R.string.mile)

                    val tvwPlusPoint = findViewById<TextView>(R.id.tvwReferPlusPoint)
                    tvwPlusPoint.text = "+" + milesCount + " " + milesString

                    val tvwReferPlusDesc = findViewById<TextView>(R.id.tvwReferPlusDesc)
                    tvwReferPlusDesc.text = promo.desc
                }

                promo = loggedUser!!.userProfile.data.akeed_miles_promo[1]
                if(promo != null){
                    val tvwBookTitle = findViewById<TextView>(R.id.tvwBookTitle)
                    tvwBookTitle.text = promo.title

                    val flagSpace = promo.subtitle.trim { it <= ' ' } == ""
                    if(flagSpace){
                        val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                        tvwBookSubtitle.visibility = View.GONE
                    }

                    val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                    tvwBookSubtitle.text = promo.subtitle

                    var  milesCount = promo.getMilesCount()
                    var milesString = if(milesCount > 1) getString(R.string.miles) else getString(R.string.mile)

                    val tvwBookPlusPoints = findViewById<TextView>(R.id.tvwBookPlusPoints)
                    tvwBookPlusPoints.text = "+" + milesCount + " " + milesString

                    val tvwBookPlusDesc = findViewById<TextView>(R.id.tvwBookPlusDesc)
                    tvwBookPlusDesc.text = promo.desc
                }
            }
        }else if(loggedUser!!.userProfile.data.akeed_miles_promo != null && (!flyAkeedApp!!.isEnglish())){

            // Same mapping as the English branch, but it reads title_ar, subtitle_ar and desc_ar;
            // the miles count and its mile or miles wording are built the same way.
            if(loggedUser!!.userProfile.data.akeed_miles_promo.size == 3){
                var promo = loggedUser!!.userProfile.data.akeed_miles_promo[0]

                if(promo != null){
                    val tvwPurchaseTitle = findViewById<TextView>(R.id.tvwPurchaseTitle)
                    tvwPurchaseTitle.text = promo.title_ar

                    // Blank test on the Arabic subtitle, with the same trim rule and the same
                    // one-way hiding as in the English branch.
                    val flagSpace = promo.subtitle_ar.trim { it <= ' ' } == ""
                    if(flagSpace){
                        val tvwPurchaseSubTitle = findViewById<TextView>(R.id.tvwPurchaseSubTitle)
                        tvwPurchaseSubTitle.visibility = View.GONE
                    }

                    val tvwPurchaseSubTitle = findViewById<TextView>(R.id.tvwPurchaseSubTitle)
                    tvwPurchaseSubTitle.text = promo.subtitle_ar

                    var  milesCount = promo.getMilesCount()
                    var milesString = if(milesCount > 1) getString(R.string.miles) else getString(R.string.mile)

                    val tvwPlusPoint = findViewById<TextView>(R.id.tvwPurchasePlusPoint)
                    tvwPlusPoint.text = "+" + milesCount + " " + milesString

                    val tvwPurchasePlusDesc = findViewById<TextView>(R.id.tvwPurchasePlusDesc)
                    tvwPurchasePlusDesc.text = promo.desc_ar

                }

                promo = loggedUser!!.userProfile.data.akeed_miles_promo[1]
                if(promo != null){
                    val tvwReferTitle = findViewById<TextView>(R.id.tvwReferTitle)
                    tvwReferTitle.text = promo.title_ar

                    val flagSpace = promo.subtitle_ar.trim { it <= ' ' } == ""
                    if(flagSpace){
                        val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                        tvwReferSubTitle.visibility = View.GONE
                    }

                    val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                    tvwReferSubTitle.text = promo.subtitle_ar

                    var  milesCount = promo.getMilesCount()
                    var milesString = if(milesCount > 1) getString(R.string.miles) else getString(R.string.mile)

                    val tvwPlusPoint = findViewById<TextView>(R.id.tvwReferPlusPoint)
                    tvwPlusPoint.text = "+" + milesCount + " " + milesString

                    val tvwReferPlusDesc = findViewById<TextView>(R.id.tvwReferPlusDesc)
                    tvwReferPlusDesc.text = promo.desc_ar
                }

                promo = loggedUser!!.userProfile.data.akeed_miles_promo[2]
                if(promo != null){
                    val tvwBookTitle = findViewById<TextView>(R.id.tvwBookTitle)
                    tvwBookTitle.text = promo.title_ar

                    val flagSpace = promo.subtitle_ar.trim { it <= ' ' } == ""
                    if(flagSpace){
                        val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                        tvwBookSubtitle.visibility = View.GONE
                    }

                    val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                    tvwBookSubtitle.text = promo.subtitle_ar

                    var  milesCount = promo.getMilesCount()
                    var milesString = if(milesCount > 1) getString(R.string.miles) else getString(R.string.mile)

                    val tvwBookPlusPoints = findViewById<TextView>(R.id.tvwBookPlusPoints)
                    tvwBookPlusPoints.text = "+" + milesCount + " " + milesString

                    val tvwBookPlusDesc = findViewById<TextView>(R.id.tvwBookPlusDesc)
                    tvwBookPlusDesc.text = promo.desc_ar
                }
            }else {
                // Arabic fallback for lists whose size is not three: entry 0 fills the Refer card
                // and entry 1 the Book card.
                var promo = loggedUser!!.userProfile.data.akeed_miles_promo[0]
                if(promo != null){
                    val tvwReferTitle = findViewById<TextView>(R.id.tvwReferTitle)
                    tvwReferTitle.text = promo.title_ar

                    val flagSpace = promo.subtitle_ar.trim { it <= ' ' } == ""
                    if(flagSpace){
                        val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                        tvwReferSubTitle.visibility = View.GONE
                    }

                    val tvwReferSubTitle = findViewById<TextView>(R.id.tvwReferSubTitle)
                    tvwReferSubTitle.text = promo.subtitle_ar

                    var  milesCount = promo.getMilesCount()
                    var milesString = if(milesCount > 1) getString(R.string.miles) else getString(R.string.mile)

                    val tvwPlusPoint = findViewById<TextView>(R.id.tvwReferPlusPoint)
                    tvwPlusPoint.text = "+" + milesCount + " " + milesString

                    val tvwReferPlusDesc = findViewById<TextView>(R.id.tvwReferPlusDesc)
                    tvwReferPlusDesc.text = promo.desc_ar
                }

                promo = loggedUser!!.userProfile.data.akeed_miles_promo[1]
                if(promo != null){
                    val tvwBookTitle = findViewById<TextView>(R.id.tvwBookTitle)
                    tvwBookTitle.text = promo.title_ar

                    val flagSpace = promo.subtitle_ar.trim { it <= ' ' } == ""
                    if(flagSpace){
                        val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                        tvwBookSubtitle.visibility = View.GONE
                    }

                    val tvwBookSubtitle = findViewById<TextView>(R.id.tvwBookSubtitle)
                    tvwBookSubtitle.text = promo.subtitle_ar

                    var  milesCount = promo.getMilesCount()
                    var milesString = if(milesCount > 1) getString(R.string.miles) else getString(R.string.mile)

                    val tvwBookPlusPoints = findViewById<TextView>(R.id.tvwBookPlusPoints)
                    tvwBookPlusPoints.text = "+" + milesCount + " " + milesString

                    val tvwBookPlusDesc = findViewById<TextView>(R.id.tvwBookPlusDesc)
                    tvwBookPlusDesc.text = promo.desc_ar
                }
            }
        }

        // Reached whenever this method completes, whether or not any promo branch ran, and it
        // undoes the GONE set in getSettings.
        val relUI: RelativeLayout = findViewById(R.id.activity_earn_points)
        relUI.visibility = View.VISIBLE

    }

    /**
     * Shows the loading snackbar anchored on the root layout and keeps the returned instance for
     * hideLoadingView.
     */
    private fun showLoadingView(strLoadingMessage: String){
        val flyAkeed : FlyAkeedApp = FlyAkeedApp.getInstance()!!
        snackBarLoading = flyAkeed.showLoadingView(strLoadingMessage, findViewById(R.id.activity_earn_points), this@BuyMilesActivity, findViewById(R.id.activity_earn_points))
    }

    /**
     * Passes the stored snackbar back to the app helper; it is called from both callbacks.
     */
    fun hideLoadingView(){
        val flyAkeed : FlyAkeedApp = FlyAkeedApp.getInstance()!!
        flyAkeed.hideLoadingView(snackBarLoading, findViewById(R.id.activity_earn_points))
    }
}
