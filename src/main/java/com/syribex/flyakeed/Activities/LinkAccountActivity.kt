package com.syribex.flyakeed.Activities

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.ManualSyncEmailResponse
import com.syribex.flyakeed.ApiModels.SyncAccount
import com.syribex.flyakeed.ApiModels.SyncAccountResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_link_account.*

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen where the logged-in user picks existing sync accounts from a list and/or types a new
 * email, then presses btnSync. The chosen accounts are sent for verification. If the server
 * returns unverified accounts, the response data is handed to VerifyEmailActivity as JSON.
 */
class LinkAccountActivity : MyMainCompatActivity() {
    private val TAG = "LinkAccountActivity"
    /**
     * Read once in onCreate from PreferencesUtil and dereferenced with !! throughout, so a logged
     * user must already be stored before this screen opens.
     */
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Selected accounts keyed by sync_account_id. A LinkedHashMap keeps insertion order, which
     * fixes the order of the indexed sync_account_id[n] parameters in verifyOldAccounts. It holds
     * both tapped rows and the account produced by syncNewEmail.
     */
    private val lhmSyncAccounts = LinkedHashMap<String, SyncAccount>()
    /**
     * Tracks whether btnSync is currently slid in, so showLinkButton plays each slide animation
     * only when the state actually changes.
     */
    private var isSlidedUp: Boolean = false
    /**
     * Handle returned by the app-level loading view; hideLoadingView passes it back to dismiss the
     * same snackbar.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Last account built from a manual email sync. The btnSync click drops it from lhmSyncAccounts
     * before a new attempt, so an earlier typed email is not sent again with the next request.
     */
    private var newSyncAccountEmail: SyncAccount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_account)

        val toolbar = findViewById<Toolbar>(R.id.toolbarLinkAccount)
        setSupportActionBar(toolbar)
        // Must run after setSupportActionBar, because setAppTheme reads supportActionBar with !!.
        setAppTheme()

        // Stores this instance in the companion's lateinit field; reading mActivity before any
        // onCreate has run throws UninitializedPropertyAccessException.
        mActivity = this

        // Entry slide direction is mirrored for non-English layouts; finish() plays the opposite
        // pair so the exit reverses the entry.
        if (FlyAkeedApp.instance!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        else overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()

        val btnBack = findViewById<ImageButton>(R.id.btnBack)
        btnBack.setOnClickListener {
            onBackPressed()
        }


        val tvwAccountLabel = findViewById<TextView>(R.id.tvwLinkAccountLabel)
        // Fills the label with the user's contact inserted into an HTML string resource; the check
        // below replaces this text when the user has no sync accounts.
        tvwAccountLabel.text = Html.fromHtml(
            getString(
                R.string.we_found_your_no_is_account,
                loggedUser!!.contact
            ), Html.FROM_HTML_MODE_COMPACT
        )

        if (loggedUser!!.sync_accounts.size == 0)
            findViewById<TextView>(R.id.tvwLinkAccountLabel).text =
                getString(R.string.import_your_data)

        Glide.with(this).load(R.drawable.img_email_sync).into(imgSync)

        // Only onTextChanged acts. A valid email shows the button and hides the error, while an
        // invalid one hides the button only when no rows are selected. Example: one row selected
        // and "ab" typed, so the button stays visible.
        txtLinkNewEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (SystemLib.isEmailValid(s.toString())) {
                        showLinkButton(true)
                        tvwLinkNewEmailError.visibility = View.GONE
                    } else if (lhmSyncAccounts.size == 0) {
                        showLinkButton(false)
                    }
                }
            }

        })

        // Order matters: hide the old error, remove the previous manual account, check
        // connectivity, then either sync the typed email or verify the selected rows directly.
        // syncNewEmail itself ends by calling verifyOldAccounts, so both paths finish in the same
        // request.
        btnSync.setOnClickListener {
            tvwLinkNewEmailError.visibility = View.GONE
            newSyncAccountEmail?.let {
                // Identity check (===): the entry is removed only if the map still holds that
                // exact object, so a row the user tapped under the same id is kept.
                if (lhmSyncAccounts[it.sync_account_id] === it)
                    lhmSyncAccounts.remove(it.sync_account_id)
            }
            if (checkInternet()) {
                val newSyncEmail = txtLinkNewEmail.text.toString()
                if (!TextUtils.isEmpty(newSyncEmail)) {
                    if (SystemLib.isEmailValid(newSyncEmail))
                        syncNewEmail(newSyncEmail)
                    else {
                        tvwLinkNewEmailError.visibility = View.VISIBLE
                        // On an invalid email the error text is shown and the scroll view moves to
                        // the input field.
                        focusOnView(txtLinkNewEmail)
                    }
                } else {
                    verifyOldAccounts()
                }
            }
        }

        // Starts hidden, matching isSlidedUp = false; showLinkButton makes it visible on first
        // show.
        btnSync.visibility = View.GONE
    }

    /**
     * Treats the network as usable when activeNetworkInfo is non-null and either available or
     * connecting. Otherwise it shows an error snackbar on the root view and returns false. Message
     * choice: no network info gives no_internet_connection, and a failover network sets
     * internet_fail_over.
     */
    private fun checkInternet(): Boolean {
        var isConnected = false
        var errMessage: String = ""
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        if (networkInfo != null) {
            if (networkInfo.isFailover)
                errMessage = getString(R.string.internet_fail_over)
            if (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting) {
                isConnected = true
            }
        } else {
            errMessage = getString(R.string.no_internet_connection)
        }

        if (!isConnected) {
            SystemLib.showSnackBarError(activity_sync_account, errMessage, Snackbar.LENGTH_SHORT)
            return false
        }
        return true
    }

    /**
     * Sends every account in lhmSyncAccounts as form fields in map order. Example: ids "a" then
     * "b" give sync_account_id[0]=a and sync_account_id[1]=b. The second argument "4" is the same
     * constant syncNewEmail passes.
     */
    private fun verifyOldAccounts() {
        val msgVerifyingSync = getString(R.string.sending_verification_code_email)
        showLoadingView(msgVerifyingSync)

        val params = HashMap<String, String>()
        var index = 0

        for (sync in lhmSyncAccounts.values) {
            params["sync_account_id[$index]"] = sync.sync_account_id
            index++
        }

        FlyAkeedApp.instance!!.api.verifyAccounts(params, "4")
            .enqueue(object : Callback<SyncAccountResponse> {
                override fun onResponse(
                    call: Call<SyncAccountResponse>,
                    response: Response<SyncAccountResponse>
                ) {
                    // body() is null for non-2xx responses, so both conditions are checked before
                    // reading data.
                    val linkAccountResponse: SyncAccountResponse? = response.body()

                    if (response.isSuccessful && linkAccountResponse != null) {
                        val gson = Gson()
                        // A null or empty unverified_sync_accounts list is treated as a failure.
                        // Each branch hides the loading view itself because the early return skips
                        // the hideLoadingView call at the end of onResponse.
                        if (linkAccountResponse.data.unverified_sync_accounts == null) {
                            hideLoadingView()
                            SystemLib.showSnackBarError(
                                activity_sync_account,
                                getString(R.string.cant_sync_with_this_email_try),
                                Snackbar.LENGTH_SHORT
                            )
                            return
                        }

                        if (linkAccountResponse.data.unverified_sync_accounts.size == 0) {
                            hideLoadingView()
                            SystemLib.showSnackBarError(
                                activity_sync_account,
                                getString(R.string.cant_sync_with_this_email_try),
                                Snackbar.LENGTH_SHORT
                            )
                            return
                        }

                        // The whole data object is serialized with Gson and passed under the
                        // "ACCOUNTS_SYNC" extra. This activity is not finished, so it stays on the
                        // back stack and onStart rebuilds the list on return.
                        val strData = gson.toJson(linkAccountResponse.data)

                        val intent = Intent(this@LinkAccountActivity, VerifyEmailActivity::class.java)
                        intent.putExtra("ACCOUNTS_SYNC", strData)
                        startActivity(intent)
                    } else {
                        // Default message kept if reading the error body throws IOException.
                        // errorBody().string() consumes the stream, so it is read once into err
                        // and reused for logging and message parsing.
                        var errorMessage = getString(R.string.cant_sync_with_this_email_try)
                        try {
                            val err: String? = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(err))
                                Logging.e(TAG, err?:"")
                            errorMessage = SystemLib.generateErrorMessage(
                                err, getString(R.string.cant_sync_with_this_email_try),
                                getString(R.string.cant_sync_with_this_email_try), TAG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        SystemLib.showSnackBarError(
                            activity_sync_account, errorMessage,
                            Snackbar.LENGTH_LONG
                        )
                    }
                    // Dismisses the loading view for both the success branch and the HTTP-error
                    // branch.
                    hideLoadingView()
                }

                // Called for transport failures or conversion exceptions, where there is no HTTP
                // response; a fixed message is shown.
                override fun onFailure(call: Call<SyncAccountResponse>, t: Throwable) {
                    hideLoadingView()
                    t.printStackTrace()
                    SystemLib.showSnackBarError(
                        activity_sync_account,
                        getString(R.string.cant_sync_with_this_email_try),
                        Snackbar.LENGTH_LONG
                    )
                }
            })
    }

    /**
     * Rebuilds the rows each time the screen becomes visible, including on return from
     * VerifyEmailActivity. This clears earlier selections, but loggedUser is still the object read
     * in onCreate.
     */
    override fun onStart() {
        super.onStart()

        loadSyncAccounts()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Plays the reverse of the entry transition chosen in onCreate, again depending on the
     * language.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.instance!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        else overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Clears views and the selection map first so repeated onStart calls do not duplicate rows.
     * Resetting each account's isSelected keeps the toggle state consistent with the now-empty
     * map.
     */
    private fun loadSyncAccounts() {
        tblAccounts.removeAllViews()
        lhmSyncAccounts.clear()

        for (i in 0 until loggedUser!!.sync_accounts.size) {
            val account = loggedUser!!.sync_accounts.get(i)
            account.isSelected = false

            val inflater = LayoutInflater.from(this)
            val emailLayout =
                inflater.inflate(R.layout.email_account_layout, null) as RelativeLayout

            val imgSelected = emailLayout.findViewById<ImageView>(R.id.imgSelected)

            val imgUser = emailLayout.findViewById<RoundedImageView>(R.id.imgUser)
            val imgCheckDefault = emailLayout.findViewById<ImageView>(R.id.imgCheckDefault)
            val tvwUserEmail = emailLayout.findViewById<TextView>(R.id.tvwUserEmail)
            val tvwBookingPoints = emailLayout.findViewById<TextView>(R.id.tvwBookingPoints)
            val mLine = emailLayout.findViewById<View>(R.id.mLine)

            tvwUserEmail.text = account.email
            // Shows the default checkmark when this email matches the profile's primary_email
            // after trimming both; if any part of the profile chain is null the comparison is
            // false.
            if (account.email.trim() ==
                loggedUser?.userProfile?.data?.primary_email?.trim()
            )
                imgCheckDefault.visibility = View.VISIBLE
            // Picks the plural string when the subscription count parses above 1. Example: "3"
            // uses sample_booking_points with "3", while "1" or "0" uses the singular form.
            tvwBookingPoints.text =
                getString(
                    if (Integer.valueOf(account.v2_user_subscription) > 1) R.string.sample_booking_points
                    else R.string.sample_booking_point, account.v2_user_subscription.toString()
                )
            // Hides the divider on the last row only (i + 1 equals the list size).
            if (loggedUser!!.sync_accounts.size == i + 1)
                mLine.visibility = View.GONE


            // Loads the avatar only for a non-empty URL, resized and center-cropped to 150x150
            // with a placeholder; otherwise the layout's own image stays.
            if (account.image_url != null && account.image_url != "") {
                Picasso.get()
                    .load(account.image_url)
                    .placeholder(R.drawable.ic_profile_empty)
                    .resize(150, 150)
                    .centerCrop()
                    .into(imgUser)
            }

            // Each tap flips the account's selection, updates the checkmark and the map, then
            // recomputes the button. Any selection shows it. With none selected, a non-empty field
            // hides it only if the email is invalid, and an empty field hides it.
            emailLayout.setOnClickListener {
                account.isSelected = !account.isSelected

                if (account.isSelected) {
                    imgSelected.visibility = View.VISIBLE
                    lhmSyncAccounts.put(account.sync_account_id, account)
                } else {
                    imgSelected.visibility = View.GONE
                    lhmSyncAccounts.remove(account.sync_account_id)
                }

                if (lhmSyncAccounts.size > 0)
                    showLinkButton(true)
                else if (!TextUtils.isEmpty(txtLinkNewEmail.text.toString())) {
                    if (!SystemLib.isEmailValid(txtLinkNewEmail.text.toString()))
                        showLinkButton(false)
                } else showLinkButton(false)
            }

            // Non-default themes recolor each row's avatar tint and text, matching setAppTheme for
            // the static views.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                imgUser.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                tvwUserEmail.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwBookingPoints.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            }

            tblAccounts.addView(emailLayout)
        }
    }

    /**
     * Idempotent through isSlidedUp: repeated calls with the same value do nothing. Both
     * animations run for 500 ms on btnSync, and their listeners take no action.
     */
    private fun showLinkButton(isShow: Boolean) {
        if (isShow) {
            if (!isSlidedUp) {
                isSlidedUp = true
                btnSync.visibility = View.VISIBLE
                YoYo.with(Techniques.SlideInUp)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    .duration(500).playOn(btnSync)
            }
        } else {
            if (isSlidedUp) {
                isSlidedUp = false
                // The hide path leaves visibility as is; the button is moved off screen by the
                // SlideOutDown animation and returns through SlideInUp.
                YoYo.with(Techniques.SlideOutDown)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    .duration(500).playOn(btnSync)
            }
        }
    }

    /**
     * Posts the typed email with the app's default language. On a non-empty result only the first
     * returned account is used: it is copied into a new SyncAccount, added to lhmSyncAccounts, and
     * verifyOldAccounts then sends it together with any selected rows.
     */
    private fun syncNewEmail(newSyncEmail: String) {
        val msgVerifyingEmail = getString(R.string.verifying_new_email_wait)
        showLoadingView(msgVerifyingEmail)

        FlyAkeedApp.instance!!.api.syncNewEmail(
            FlyAkeedApp.instance!!.defaultLang,
            newSyncEmail, "4"
        ).enqueue(
            object : Callback<ManualSyncEmailResponse> {
                override fun onResponse(
                    call: Call<ManualSyncEmailResponse>,
                    response: Response<ManualSyncEmailResponse>
                ) {
                    val manualSyncEmailResponse = response.body()
                    // Dismissed before branching so verifyOldAccounts can show its own loading
                    // message.
                    hideLoadingView()

                    if (response.isSuccessful && manualSyncEmailResponse != null) {
                        if (manualSyncEmailResponse.data.size > 0) {
                            val newSyncAccount = manualSyncEmailResponse.data.get(0)

                            // Fields are copied one by one; any SyncAccount field not assigned
                            // here keeps the value it gets from SyncAccount().
                            newSyncAccountEmail = SyncAccount()
                            newSyncAccountEmail?.sync_account_id =
                                newSyncAccount.sync_account_id
                            newSyncAccountEmail?.phone_country =
                                newSyncAccount.phone_country
                            newSyncAccountEmail?.phone_number =
                                newSyncAccount.phone_number
                            newSyncAccountEmail?.email = newSyncAccount.email
                            newSyncAccountEmail?.image_url = newSyncAccount.image_url
                            newSyncAccountEmail?.status = newSyncAccount.status
                            newSyncAccountEmail?.v2_booking =
                                newSyncAccount.v2_booking
                            newSyncAccountEmail?.v2_cc =
                                newSyncAccount.v2_cc
                            newSyncAccountEmail?.v2_passenger =
                                newSyncAccount.v2_passenger
                            newSyncAccountEmail?.v2_user_subscription =
                                newSyncAccount.v2_user_subscription
                            newSyncAccountEmail?.v2_payment =
                                newSyncAccount.v2_payment

                            lhmSyncAccounts.put(
                                newSyncAccountEmail!!.sync_account_id,
                                newSyncAccountEmail!!
                            )

                            verifyOldAccounts()
                        } else
                            SystemLib.showSnackBarError(
                                activity_sync_account,
                                getString(R.string.cant_sync_with_this_email_try),
                                Snackbar.LENGTH_SHORT
                            )
                    } else {
                        // Reading the error body can throw IOException; that case shows the
                        // unstable_conn message instead of a parsed server error.
                        try {
                            val errorMessage = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.cant_sync_with_this_email_try),
                                getString(R.string.unable_to_process_request), TAG
                            )
                            SystemLib.showSnackBarError(
                                activity_sync_account, errorMessage,
                                Snackbar.LENGTH_LONG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                activity_sync_account,
                                getString(R.string.unstable_conn), Snackbar.LENGTH_LONG
                            )
                        }
                    }
                }

                // generateFailureErrorMessage turns the throwable into a message, choosing between
                // the unstable-connection and generic fallbacks passed in.
                override fun onFailure(call: Call<ManualSyncEmailResponse>, t: Throwable) {
                    hideLoadingView()
                    val errorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), TAG
                    )
                    SystemLib.showSnackBarError(
                        activity_sync_account, errorMessage,
                        Snackbar.LENGTH_LONG
                    )
                }
            })
    }

    /**
     * Keeps the returned snackbar so hideLoadingView dismisses the same one; a second call
     * overwrites the reference with the newer snackbar.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(
            strLoadingMessage,
            activity_sync_account, this, activity_sync_account
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.instance!!.hideLoadingView(snackBarLoading, activity_sync_account)
    }

    /**
     * post() delays the scroll until pending layout is done so v.top is measured. v must be
     * non-null, and top is relative to v's parent.
     */
    private fun focusOnView(v: View?) {
        svwLinkAccounts.post {
            svwLinkAccounts.smoothScrollTo(0, v!!.top)
        }
    }

    /**
     * Only non-default themes are recolored; with AppTheme.FLYAKEED the layout's XML colors stay.
     * This relies on the action bar already being set.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            val primaryColor = resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(primaryColor))
            window.statusBarColor = ContextCompat.getColor(
                this,
                FlyAkeedApp.instance!!.statusBarColorRes
            )
            vwBackground.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )

            activity_sync_account.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            cardSync.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            tvwSyncLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwLinkAccountLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            cardEmails.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            tvwLinkNewEmailLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            txtLinkNewEmail.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            txtLinkNewEmail.setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )

            tvwSyncingLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            imgIconBookingPoints.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            tvwBookingPointLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            imgHistoryIcon.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            tvwHistoryLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            imgCardsIcon.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            tvwCreditCardsLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
        }
    }

    companion object {
        /**
         * Static reference to the most recently created instance of this screen, assigned in
         * onCreate.
         */
        lateinit var mActivity: Activity
    }
}
