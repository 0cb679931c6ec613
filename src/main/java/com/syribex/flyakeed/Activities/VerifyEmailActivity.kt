/*
 * Shows one row per unverified synced email account received as JSON, lets the user type a
 * four-digit code for each row or resend a code, and submits all codes in one request. Data flows
 * from the intent extra into accountsToVerify, then loadVerifyEmails builds rows whose tags hold
 * their SyncAccount. When Verify is pressed, validateAccountsToVerify copies each typed code into
 * its row's SyncAccount, and only then does verifySyncEmails read those tags back to build indexed
 * form parameters. Both network calls share the one loading snackbar, and a successful
 * verification closes this screen together with LinkAccountActivity.
 */
package com.syribex.flyakeed.Activities

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.SyncAccount
import com.syribex.flyakeed.ApiModels.SyncAccountResponse
import com.syribex.flyakeed.ApiModels.VerifySyncEmailResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.PinEntryEditText
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_verify_email.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyEmailActivity: MyMainCompatActivity() {

    private var TAG = "VerifyEmailActivity"
    private val gson = Gson()

    /**
     * Keyed by email, so a later account with the same email replaces the earlier entry here,
     * while both still get their own row.
     */
    private val lhmVerifyAccount = LinkedHashMap<String, SyncAccount>()
    private var accountsToVerify: SyncAccountResponse.Data? = null
    /**
     * Rows in display order; a row's index in this list becomes the index i in the data[i] request
     * keys.
     */
    private val lstLayoutRows = ArrayList<RelativeLayout>()
    /**
     * Keeps the snackbar returned by showLoadingView so hideLoadingView dismisses that same one; a
     * second show before a hide overwrites the reference.
     */
    private var snackBarLoading: TSnackbar? = null
    lateinit var loggedUser: LoginOtpResponse.User
    private var newSyncAccountEmail: SyncAccount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_email)
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        // The non-null assertion makes the screen throw if no logged-in user is stored.
        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()!!

        val extras = intent.extras
        if (extras != null) {
            // The extra is a JSON string of SyncAccountResponse.Data; if it is missing or empty,
            // accountsToVerify stays null and the error snackbar below is shown instead of rows.
            val data = extras.getString("ACCOUNTS_SYNC")
            if (!TextUtils.isEmpty(data)) {
                accountsToVerify = gson.fromJson(data, SyncAccountResponse.Data::class.java)
            }
        }

        btnBack.setOnClickListener {
            onBackPressed()
        }
        tblVerifyEmails.removeAllViews()

        // Codes are checked and copied into the accounts before any request is sent; an incomplete
        // code only shows an error.
        btnVerify.setOnClickListener {
            val isValid = validateAccountsToVerify()
            if (!isValid) {
                SystemLib.showSnackBarError(activity_verify_email, getString(R.string.validate_complete_code), TSnackbar.LENGTH_SHORT)
                return@setOnClickListener
            }
            verifySyncEmails()
        }

        // Rows are built only when the data, its list and at least one item all exist.
        if (accountsToVerify != null && accountsToVerify!!.unverified_sync_accounts != null && accountsToVerify!!.unverified_sync_accounts.size > 0) {
            loadVerifyEmails()
        } else {
            SystemLib.showSnackBarError(activity_verify_email, getString(R.string.cant_sync_with_this_email_try), TSnackbar.LENGTH_LONG)
        }

    }

    /**
     * On a touch-down outside the focused EditText, focus is cleared and the keyboard hidden; the
     * event still goes to super so the tap reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The exit animation mirrors the entry one, so the screen slides back the way it came for both
     * layout directions.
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
     * Views, map and row list are cleared first so a repeated call rebuilds the rows instead of
     * appending duplicates.
     */
    private fun loadVerifyEmails() {
        tblVerifyEmails.removeAllViews()
        lhmVerifyAccount.clear()
        lstLayoutRows.clear()
        accountsToVerify!!.unverified_sync_accounts.forEach { it ->
            lhmVerifyAccount[it.email] = it

            val row = LayoutInflater.from(this).inflate(R.layout.activity_verify_email_row, null) as RelativeLayout
            // A value greater than 1 picks the plural string: 2 gives sample_booking_points, while
            // 1 or 0 gives sample_booking_point.
            val iPoints: Int = if (Integer.valueOf(it.v2_booking) > 1) {
                R.string.sample_booking_points
            } else {
                R.string.sample_booking_point
            }

            val imgProfile = row.findViewById<RoundedImageView>(R.id.imgProfile)
            val tvFirstName = row.findViewById<TextView>(R.id.tvFirstName)
            val tvPoints = row.findViewById<TextView>(R.id.tvPoints)
            val btnResend = row.findViewById<Button>(R.id.btnResend)

            // Without a non-empty URL no load is started, so the image view keeps what the row
            // layout gives it.
            if (it.image_url != null && it.image_url != "") {
                Picasso
                    .get()
                    .load(it.image_url)
                    .placeholder(R.drawable.ic_profile_empty)
                    .resize(150, 150)
                    .centerCrop()
                    .into(imgProfile)
            }

            tvPoints.text = getString(iPoints, it.v2_booking)
            tvFirstName.text = it.email

            // The lambda captures this row's account, so each Resend button sends its own
            // sync_account_id.
            btnResend.setOnClickListener { _ ->
                resendVerifyAccount(it.sync_account_id)
            }

            // The tag is how validateAccountsToVerify and verifySyncEmails find the account behind
            // each row.
            row.tag = it
            lstLayoutRows.add(row)
            tblVerifyEmails.addView(row)
        }
    }

    /**
     * Sends a single account id under the indexed key sync_account_id[0], with "4" as the second
     * argument, the same code length the validation requires.
     */
    private fun resendVerifyAccount(syncAccountId: String) {
        showLoadingView(getString(R.string.sending_verification_code_email))
        val params = HashMap<String, String>()
        params["sync_account_id[0]"] = syncAccountId

        FlyAkeedApp.getInstance()!!.api.verifyAccounts(params, "4").enqueue(object : Callback<SyncAccountResponse> {
            override fun onResponse(call: Call<SyncAccountResponse>, response: Response<SyncAccountResponse>) {
                val resp = response.body()
                if (response.isSuccessful && resp != null) {
                    SystemLib.showSnackBarSuccess(activity_verify_email, getString(R.string.verification_code_sent), TSnackbar.LENGTH_SHORT)
                } else {
                    try {
                        val errBody = response.errorBody()
                        // Reading the error body can throw IOException, in which case a connection
                        // error is shown instead of the server message.
                        val errorMsg = SystemLib.generateErrorMessage(errBody?.string(), getString(R.string.unable_to_process_request), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(activity_verify_email, errorMsg, TSnackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_verify_email, getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                    }
                }
                // Placed after both branches so the loading snackbar is dismissed whether the
                // request succeeded or not.
                hideLoadingView()
            }

            override fun onFailure(call: Call<SyncAccountResponse>, t: Throwable) {
                hideLoadingView()
                val errorMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_verify_email, errorMsg, TSnackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * With two rows the request carries six keys: data[0][sync_account_id], data[0][code],
     * data[0][otp_length] and the same three for data[1].
     */
    private fun verifySyncEmails() {
        showLoadingView(getString(R.string.verifying_sync_email))

        val params = HashMap<String, String>()
        for (i in 0 until lstLayoutRows.size) {
            val sync: SyncAccount = lstLayoutRows[i].tag as SyncAccount
            params["data[$i][sync_account_id]"] = sync.sync_account_id
            // codeInputted is only filled by validateAccountsToVerify, so this must run after a
            // passing validation or it sends stale values.
            params["data[$i][code]"] = sync.codeInputted
            params["data[$i][otp_length]"] = "4"
        }

        FlyAkeedApp.getInstance()!!.api.verifySyncEmail(params).enqueue(object : Callback<VerifySyncEmailResponse> {
            override fun onResponse(call: Call<VerifySyncEmailResponse>, response: Response<VerifySyncEmailResponse>) {
                val resp = response.body()
                if (response.isSuccessful && resp != null) {
                    // Closing the linking screen as well returns the user past the whole
                    // account-linking flow.
                    LinkAccountActivity.mActivity.finish()
                    finish()
                } else {
                    // This default stays the message if reading the error body throws.
                    var errorMsg = getString(R.string.unable_to_verify)
                    try {
                        val errBody = response.errorBody()
                        val errBodyMessage = errBody?.string()
                        Logging.e(TAG, errBodyMessage ?: "")
                        errorMsg = SystemLib.generateErrorMessage(errBodyMessage, getString(R.string.unable_to_verify), getString(R.string.unable_to_process_request), TAG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    SystemLib.showSnackBarError(activity_verify_email, errorMsg, TSnackbar.LENGTH_LONG)
                }
                hideLoadingView()
            }

            override fun onFailure(call: Call<VerifySyncEmailResponse>, t: Throwable) {
                hideLoadingView()
                t.printStackTrace()
                val errorMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_verify_email, errorMsg, TSnackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Returns false at the first row whose code is not exactly four characters; rows before it
     * have already had codeInputted overwritten. For example, codes "1234" and "12" update the
     * first account and then fail.
     */
    private fun validateAccountsToVerify(): Boolean {
        lstLayoutRows.forEach { it ->
            val sync: SyncAccount = it.tag as SyncAccount
            val codeInputted = it.findViewById<PinEntryEditText>(R.id.etCode).text.toString()
            if (codeInputted.length != 4) {
                return false
            }
            sync.codeInputted = codeInputted
        }
        return true
    }

    /**
     * The result is stored so hideLoadingView can later dismiss this snackbar.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_verify_email, this,
            activity_verify_email
        )
    }

    /**
     * Dismisses whatever snackbar showLoadingView last stored.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_verify_email)
    }
}
