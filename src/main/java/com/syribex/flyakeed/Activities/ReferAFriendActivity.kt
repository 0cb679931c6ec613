/*
 * Shows the user's referral link and invite counts, and lets the user copy or share that link and
 * build a list of invite emails. onCreate takes the link from the URL_REFERRAL extra, puts it in
 * the link field and copies it to the clipboard. onStart then shows counts from the cached user
 * and asks the server for current referral data, which replaces strUrlRefer, loggedUser and the
 * displayed numbers. Tapping the successful or pending counter fetches the data again and opens
 * InvitesListActivity in mode 1 or 2 unless that count is 0. The share actions all read the link
 * through getStrUrlRefer, and typed emails become removable rows tracked in hmRoomAdded.
 */
package com.syribex.flyakeed.Activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.ReferralCodeResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.twitter.sdk.android.tweetcomposer.TweetComposer

import java.io.IOException
import java.util.LinkedHashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own click listener: onClick routes the counter, copy, share and add-email views by
 * id, while the back button gets its own lambda in onCreate.
 */
class ReferAFriendActivity : MyMainCompatActivity(), View.OnClickListener {

    /**
     * Maps each email row's integer key to its row view. LinkedHashMap keeps insertion order, so
     * keys.last() is the most recently added key, which saveNewEmailInvite uses to pick the next
     * key.
     */
    private val hmRoomAdded = LinkedHashMap<@JvmSuppressWildcards Int, @JvmSuppressWildcards RelativeLayout>()
    /**
     * Read from preferences in onCreate. The no-argument getReferralCode replaces its
     * referralCode, and setMilesPointsAndInvitesCount reads the counts from it.
     */
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Handle returned by the app's showLoadingView; hideLoadingView passes it back so the same
     * loading bar is dismissed.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Starts as the URL_REFERRAL extra and is later replaced by the server's share_url. It can
     * become null when the response has no data, so readers go through getStrUrlRefer.
     */
    private var strUrlRefer: String? = ""
    /**
     * Assigned in onCreate to localClassName and passed as the tag for logging and error-message
     * helpers.
     */
    private var TAG: String? = null
    /**
     * Set in onCreate. The lifecycle runs onCreate before onResume, so the screen report in
     * onResume always finds it initialised.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Turns a null link into an empty string, so string building and Uri.parse in the share
     * methods never receive null.
     */
    private fun getStrUrlRefer():String{
        return strUrlRefer ?:""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_afriend)
        val toolbar: Toolbar = findViewById(R.id.toolbarReferAFriend)
        setSupportActionBar(toolbar)
        // Runs after setSupportActionBar because setAppTheme dereferences supportActionBar with
        // !!, which is only non-null once the toolbar is set.
        setAppTheme()

        firebaseAnalytics=FirebaseAnalytics.getInstance(this)

        // The slide direction depends on language, and finish plays the opposite pair so leaving
        // mirrors entering.
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        if (flyAkeedApp.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        val extraBundle = intent.extras
        if (extraBundle != null) {
            // With no extra present the link stays an empty string. That makes the no-argument
            // getReferralCode show the loading bar in onStart.
            strUrlRefer = extraBundle.getString("URL_REFERRAL", "")
        }

        // localClassName is the class name relative to the app package, used here only as a label.
        TAG = this.localClassName

        loggedUser = PreferencesUtil.getInstance(this).loggedUser
        findViewById<View>(R.id.btnBack).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.btnCopy).setOnClickListener(this)
        findViewById<Button>(R.id.btnSendEmails).setOnClickListener(this)
        findViewById<View>(R.id.btnReferWhatsapp).setOnClickListener(this)
        findViewById<View>(R.id.btnReferTwitter).setOnClickListener(this)
        findViewById<View>(R.id.btnReferFb).setOnClickListener(this)
        findViewById<View>(R.id.btnReferNative).setOnClickListener(this)
        findViewById<View>(R.id.relAddNewEmail).setOnClickListener(this)
        findViewById<View>(R.id.relSuccessfulInvites).setOnClickListener(this)
        findViewById<View>(R.id.relPendingInvites).setOnClickListener(this)

        //clear
        findViewById<TableLayout>(R.id.tblEmailsInvite).removeAllViews()

        // At this point the field holds only the intent's link; setMilesPointsAndInvitesCount may
        // overwrite it from the cached user in onStart.
        findViewById<EditText>(R.id.txtReferralLink).setText(getStrUrlRefer())

        //This is to trim off trailing whitespaces and get teh referralLink, so user pastes it with no mistakes,
        val myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val myClip: ClipData
        val text = findViewById<EditText>(R.id.txtReferralLink).text.toString()
        //this is the text that will be copied
        myClip = ClipData.newPlainText("label", text.trim { it <= ' ' })
        myClipboard.setPrimaryClip(myClip)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.relSuccessfulInvites -> {
                // checkInternet shows its own error snackbar when offline, so a false result needs
                // no further handling here.
                val isConnected = checkInternet()
                if (isConnected) getReferralCode(1)
            }
            R.id.relPendingInvites -> {
                val isConnected = checkInternet()
                if (isConnected) getReferralCode(2)
            }
            R.id.btnCopy -> {
                copyReferralLink()
            }
            R.id.btnReferFb -> {
                shareFbLink()
            }
            R.id.btnReferWhatsapp -> {
                sendLinkViaWhatsapp()
            }
            R.id.btnReferNative -> {
                setShareNative()
            }
            R.id.btnReferTwitter -> {
                twitterReferLink()
            }
            R.id.relAddNewEmail -> {
                addNewInviteEmail()
            }
        }
    }

    /**
     * Fetches referral data on demand for the tapped counter. nInviteMode is 1 for successful
     * invites and 2 for pending ones, and that number is passed on to InvitesListActivity as
     * INVITE_MODE.
     */
    private fun getReferralCode(nInviteMode: Int) {
        val strLoadingMessage = getString(R.string.please_wait)
        // Shown unconditionally, unlike the onStart fetch; every branch of onResponse and
        // onFailure hides it again.
        showLoadingView(strLoadingMessage)
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        val flyAkeedApi = flyAkeedApp.api
        val call = flyAkeedApi.getReferralCode()
        call.enqueue(object : Callback<ReferralCodeResponse> {
            override fun onResponse(call: Call<ReferralCodeResponse>, response: Response<ReferralCodeResponse>) {

                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    // A successful response for a user who is not logged in updates nothing and
                    // opens nothing; only the loading bar is hidden.
                    if (PreferencesUtil.getInstance(this@ReferAFriendActivity).isUserLogged) {
                        val user = PreferencesUtil.getInstance(this@ReferAFriendActivity).loggedUser
                        // The user object is read fresh from preferences, given the new referral
                        // data and saved back through the app, which keeps stored data in step
                        // with the server.
                        user!!.referralCode = responseBody

                        val flyAkeedApp = FlyAkeedApp.getInstance()!!
                        flyAkeedApp.saveLoggedUser(user)
                        strUrlRefer = responseBody.data?.share_url
                        findViewById<EditText>(R.id.txtReferralLink).setText(responseBody.data?.share_url)
                        setMilesPointsAndInvitesCount()
                        val intentInvitesList = Intent(this@ReferAFriendActivity, InvitesListActivity::class.java)
                        intentInvitesList.putExtra("INVITE_MODE", nInviteMode)

                        when (nInviteMode) {
                            1 -> {
                                // A count of exactly 0 shows a snackbar instead of an empty list.
                                // For example, success = 0 in mode 1 shows no_successful_invites,
                                // and success = 3 opens the list.
                                if (responseBody.data?.success == 0) {
                                    SystemLib.showSnackBar(findViewById(R.id.activity_refer_afriend),
                                            getString(R.string.no_successful_invites), Snackbar.LENGTH_SHORT)
                                } else {
                                    startActivity(intentInvitesList)
                                }
                            }
                            2 -> {
                                if (responseBody.data?.pending == 0) {
                                    SystemLib.showSnackBar(findViewById(R.id.activity_refer_afriend),
                                            getString(R.string.no_pending_invites), Snackbar.LENGTH_SHORT)
                                } else {
                                    startActivity(intentInvitesList)
                                }
                            }
                        }
                    }
                } else {
                    try {
                        // Reading errorBody().string() can throw IOException. That case falls to
                        // the catch, which shows the unstable-connection message instead of a
                        // parsed error.
                        val strErrorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                                getString(R.string.unable_to_get_referral_code), getString(R.string.unable_to_process_request),
                                TAG)
                        SystemLib.showSnackBarError(findViewById(R.id.activity_refer_afriend),
                                strErrorMessage, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById(R.id.activity_refer_afriend),
                                getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                }
                // Runs after both the success and the error branches, so the loading bar never
                // stays up after a response.
                hideLoadingView()
            }

            override fun onFailure(call: Call<ReferralCodeResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById(R.id.activity_refer_afriend),
                        strErrorMessage, Snackbar.LENGTH_LONG)
            }
        })

    }

    /**
     * Returns whether a network is usable and shows an error snackbar when it is not.
     */
    private fun checkInternet(): Boolean {
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected: Boolean
        var strFailoverConnMessage=getString(R.string.no_internet_connection)
        val activeNetwork = connMgr.activeNetworkInfo
        if(activeNetwork != null){
            //internet connection available
            if(activeNetwork.isFailover) {
                // A failover network swaps in a different message, but the snackbar only appears
                // when the network is also found not connected.
                strFailoverConnMessage = getString(R.string.internet_fail_over)
            }
            // Either flag is enough. For example, a network that is still connecting counts as
            // connected, and the request is attempted.
            connected = (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)
        }else{
            //internet connection is not available
            strFailoverConnMessage = getString(R.string.no_internet_connection)
            connected = false
        }

        if (!connected) {
            //error
            SystemLib.showSnackBarError(findViewById(R.id.activity_refer_afriend),
                    strFailoverConnMessage, Snackbar.LENGTH_SHORT)
        }
        return connected
    }

    /**
     * Sends the share text and link to any app that accepts plain text, through the system chooser
     * with the title Share via.
     */
    private fun setShareNative() {
        val shareBody = getString(R.string.twitter_refer_a_friend_text) + "\n" + getStrUrlRefer()
        val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "FlyAkeed")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, "Share via"))
    }

    /**
     * Shares the same text and link directly to the WhatsApp package. When that package is
     * missing, or starting it throws, the user is sent to the WhatsApp store listing.
     */
    private fun sendLinkViaWhatsapp() {
        val strSharableLinkReferAfriend = getString(R.string.twitter_refer_a_friend_text) + "\n" + getStrUrlRefer()
        if (appInstalledOrNot("com.whatsapp")) {
            try {
                val sendIntent = Intent(Intent.ACTION_MAIN)
                // The ACTION_MAIN given to the constructor is replaced here, so the intent goes
                // out as ACTION_SEND.
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, strSharableLinkReferAfriend)

                sendIntent.setPackage("com.whatsapp")
                startActivity(sendIntent)

            } catch (e: Exception) {
                Logging.e(TAG?:"", "sendLinkViaWhatsapp: ", e)

                try {
                    // The market scheme opens an installed store app. When no activity handles it,
                    // the catch below opens the web listing in a browser instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.whatsapp")))
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.whatsapp")))
                }

            }

        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.whatsapp")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.whatsapp")))
            }

        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so reaching
     * the return inside the try means the package exists.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm = packageManager
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return false
    }

    private fun twitterReferLink() {

        val strSharableLinkReferAfriend = getString(R.string.twitter_refer_a_friend_text) + "\n" + getStrUrlRefer()
        // TweetComposer's builder prefills the tweet with the text and link, and show opens the
        // composer for the user to edit and post.
        val builder = TweetComposer.Builder(this).text(strSharableLinkReferAfriend)
        builder.show()

    }

    /**
     * Shares only the link URL through the Facebook share dialog; unlike the other share actions,
     * no invite text is added.
     */
    private fun shareFbLink() {

        val lstrSharableLinkReferal =getStrUrlRefer()
        val shareDialog = ShareDialog(this)
        val build: ShareLinkContent = ShareLinkContent.Builder().setContentUrl(Uri.parse(lstrSharableLinkReferal)).build()

        shareDialog.show(build)

    }

    /**
     * Opens a dialog to type an email. A valid address becomes a new row in the invite table
     * through saveNewEmailInvite.
     */
    private fun addNewInviteEmail() {
        //show dialog with edit box for the new email
        val viewNewEmailLayout = LayoutInflater.from(this).inflate(R.layout.dialog_change_email_layout, null, false)

        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setView(viewNewEmailLayout)

        val txtNewEmail = viewNewEmailLayout.findViewById<EditText>(R.id.txtNewEmail)

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.add_)
        ) { dialogInterface, i ->
            dialogInterface.dismiss()
            val newEmail = txtNewEmail.text.toString().trim { it <= ' ' }

            val bEmailValid = SystemLib.isEmailValid(newEmail)
            if (!bEmailValid) {
                SystemLib.showSnackBarError(findViewById(R.id.activity_refer_afriend),
                        getString(R.string.invalid_email), Snackbar.LENGTH_SHORT)
                // Returns from the button lambda only, skipping saveNewEmailInvite for this entry.
                return@setButton
            }
            saveNewEmailInvite(newEmail)
        }
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel)
        ) { dialog, which -> dialog.dismiss() }
        alertDialog.show()

    }


    /**
     * The row key is the last row's key plus one. For example, with rows keyed 1 and 3 the new key is 4.
     */
    private fun saveNewEmailInvite(newEmail: String) {
        // With no rows the key is 1. With rows 1 and 2 where row 1 was removed, the last key is 2
        // and the new key is 3.
        var nInvitesSaved = 1
        if (hmRoomAdded.size != 0) {
            nInvitesSaved += hmRoomAdded.keys.last()
        }

        // Copied into a val so the close button's lambda captures this row's own key, not a value
        // read later.
        val nRowInvitesId = nInvitesSaved

        @SuppressLint("InflateParams") val viewInvitesRow = LayoutInflater.from(this).inflate(R.layout.refer_afriend_email_layout_row, null)
        val relEmailInvitesRow = viewInvitesRow as RelativeLayout
        val tvwEmailInviteRow = relEmailInvitesRow.findViewById<TextView>(R.id.tvwEmailInvite)
        val btnCloseEmailInvite = relEmailInvitesRow.findViewById<ImageButton>(R.id.btnCloseEmailInvite)
        tvwEmailInviteRow.text = newEmail
        // Removing a row takes it out of both the table and the map, which keeps their contents
        // matched and frees its key.
        btnCloseEmailInvite.setOnClickListener {
            findViewById<TableLayout>(R.id.tblEmailsInvite).removeView(relEmailInvitesRow) //remove row from table
            hmRoomAdded.remove(nRowInvitesId) //remove row
        }

        hmRoomAdded[nInvitesSaved] = relEmailInvitesRow
        findViewById<TableLayout>(R.id.tblEmailsInvite).addView(relEmailInvitesRow)
    }

    /**
     * Copies the field's current text, not strUrlRefer, trimmed the same way as in onCreate, and
     * confirms the copy with a success snackbar.
     */
    private fun copyReferralLink() {
        val myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //this is the text that will be copied
        val text = findViewById<EditText>(R.id.txtReferralLink).text.toString()

        val myClip = ClipData.newPlainText("label", text.trim { it <= ' ' })
        myClipboard.setPrimaryClip(myClip)

        SystemLib.showSnackBarSuccess(findViewById(R.id.activity_refer_afriend),
                getString(R.string.copied_link_to_clipboard), Snackbar.LENGTH_SHORT)

    }

    /**
     * Shows the cached counts first so the screen has values at once, then fetches fresh data.
     * Because this runs on every start, returning to the screen refreshes the counts.
     */
    override fun onStart() {
        super.onStart()
        setMilesPointsAndInvitesCount()
        getReferralCode()
    }

    override fun onResume() {
        super.onResume()
         // Reports the share_flyakeed screen name to Firebase Analytics each time the screen comes
         // to the front.
         firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.share_flyakeed.name,null)
    }

    /**
     * The transition is set after super.finish so the exit animation replaces the default one,
     * mirroring the direction chosen in onCreate.
     */
    override fun finish() {
        super.finish()
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        if (flyAkeedApp.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Writes the counts, points and link from loggedUser into the views. It does nothing when
     * there is no user or no referral data yet, so the layout's own values stay.
     */
    private fun setMilesPointsAndInvitesCount() {

        if (loggedUser != null) {
            if (loggedUser!!.referralCode != null) {
                findViewById<TextView>(R.id.tvwSuccessfulInvites).text = loggedUser?.referralCode?.data?.success.toString()
                findViewById<TextView>(R.id.tvwPendingInvites).text = loggedUser?.referralCode?.data?.pending.toString()
                findViewById<TextView>(R.id.tvwPointsEarned).text = loggedUser?.referralCode?.data?.points_earned.toString()
                findViewById<EditText>(R.id.txtReferralLink).setText(loggedUser?.referralCode?.data?.share_url)
            }
        }
    }

    /**
     * Background refresh run from onStart. The loading bar appears only when there is no link yet,
     * so a screen opened with a link refreshes without blocking the view.
     */
    private fun getReferralCode() {

        if (TextUtils.isEmpty(getStrUrlRefer())) {
            val strLoadingMessage = getString(R.string.please_wait)
            showLoadingView(strLoadingMessage)
        }

        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        val flyAkeedApi = flyAkeedApp.api
        val call = flyAkeedApi.getReferralCode()
        call.enqueue(object : Callback<ReferralCodeResponse> {
            override fun onResponse(call: Call<ReferralCodeResponse>, response: Response<ReferralCodeResponse>) {

                val responseBody = response.body()
                // This check does not test the body for null, so a null body clears the user's
                // referral data and strUrlRefer.
                if (response.isSuccessful && PreferencesUtil.getInstance(this@ReferAFriendActivity).isUserLogged) {
                    val user = loggedUser!!
                    user.referralCode = responseBody
                    // Updates the cached field too, so setMilesPointsAndInvitesCount below shows
                    // the new values.
                    loggedUser = user
                    strUrlRefer = responseBody?.data?.share_url

                    val flyAkeedApp = FlyAkeedApp.getInstance()!!
                    flyAkeedApp.saveLoggedUser(user)
                    setMilesPointsAndInvitesCount()
                }
                // Called whether or not the bar was shown; an unsuccessful response only hides the
                // loading view and shows no error here.
                hideLoadingView()
            }

            override fun onFailure(call: Call<ReferralCodeResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "MoreFragment")
                SystemLib.showSnackBarError(findViewById(R.id.activity_refer_afriend),
                        strErrorMessage, Snackbar.LENGTH_LONG)
            }
        })

    }

    /**
     * The app's helper builds the loading bar on the root layout; the returned handle is kept in
     * snackBarLoading for hideLoadingView.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        snackBarLoading = flyAkeedApp.showLoadingView(strLoadingMessage,
                findViewById(R.id.activity_refer_afriend), this,
                findViewById(R.id.activity_refer_afriend))
    }

    fun hideLoadingView() {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        flyAkeedApp.hideLoadingView(snackBarLoading, findViewById(R.id.activity_refer_afriend))
    }

    /**
     * Recolours the toolbar, status bar, background, cards and texts from the app's colour
     * resources, only when the theme is not FLYAKEED. With the FLYAKEED theme the layout keeps the
     * colours it was inflated with.
     */
    private fun setAppTheme() {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(flyAkeedApp.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, flyAkeedApp.statusBarColorRes)
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, flyAkeedApp.primaryColorRes))
            findViewById<RelativeLayout>(R.id.activity_refer_afriend).setBackgroundResource(flyAkeedApp.fourthColor)
            findViewById<CardView>(R.id.cardInvites).setBackgroundResource(flyAkeedApp.fifthColor)
            findViewById<TextView>(R.id.tvwPendingInvites).setTextColorRes(flyAkeedApp.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPendingInvitesLabel).setTextColorRes(flyAkeedApp.eighthColor)
            findViewById<TextView>(R.id.tvwSuccessfulInvites).setTextColorRes(flyAkeedApp.secondaryColorRes)
            findViewById<TextView>(R.id.tvwSuccessfulInvitesLabel).setTextColorRes(flyAkeedApp.eighthColor)
            findViewById<CardView>(R.id.cardPointsEarned).setBackgroundResource(flyAkeedApp.fifthColor)
            findViewById<TextView>(R.id.tvwPointsEarnedLabel).setTextColorRes(flyAkeedApp.eighthColor)
            findViewById<TextView>(R.id.tvwPointsEarned).setTextColorRes(flyAkeedApp.eighthColor)
            findViewById<CardView>(R.id.cardReferralLink).setBackgroundResource(flyAkeedApp.fifthColor)
            findViewById<TextView>(R.id.tvwReferralLinkLabel).setTextColorRes(flyAkeedApp.eighthColor)
            findViewById<EditText>(R.id.txtReferralLink).setTextColor(ContextCompat.getColor(this, flyAkeedApp.eighthColor))
            findViewById<Button>(R.id.btnCopy).setBackgroundTint(flyAkeedApp.ninthColor)
        }
    }
}
