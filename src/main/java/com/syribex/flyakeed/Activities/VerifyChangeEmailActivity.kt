/*
 * Drives the screen where a user types a 4-digit code to confirm an email address. onCreate reads
 * the target from the extras: either a plain new address (NEW_EMAIL with IS_NEW_EMAIL) or a
 * JSON-encoded synced account (ACCOUNTS_SYNC). The entered code goes to verifyNewPrimaryEmail. On
 * success, getUserProfile reloads the profile, stores it on loggedUser, saves it, and closes with
 * RESULT_OK. Resend asks the server for a new code through changePrimaryEmail. Each network step
 * shows a loading snackbar, and hideLoadingView removes it when the call ends.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.ChangeEmailResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.SyncAccountResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.ApiModels.VerifySyncEmailResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.PinEntryEditText
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes

import java.io.IOException

import kotlinx.android.synthetic.main.activity_verify_change_email_actiivty.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyChangeEmailActivity : MyMainCompatActivity() {

    private val TAG = "VerifyChangeEmail"
    /**
     * Holds the loading snackbar from the latest showLoadingView call; hideLoadingView hides
     * whichever instance is stored here.
     */
    private var snackBarLoading: TSnackbar? = null
    private val gson = Gson()
    /**
     * Set only when ACCOUNTS_SYNC holds JSON. When non-null, its recipientEmail takes precedence
     * over strNewEmail for display, verification and resending.
     */
    private var accountToVerify: SyncAccountResponse.VerifiedAccount? = null
    private var strNewEmail = ""
    private var isNewEmail = false
    /**
     * Assigned in onCreate from stored preferences; the !! there throws if no logged user is
     * saved.
     */
    lateinit var loggedUser: LoginOtpResponse.User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_change_email_actiivty)
        setSupportActionBar(toolbarVerifyChangeEmail)
        // Runs after setSupportActionBar because setAppTheme dereferences supportActionBar with
        // !!.
        setAppTheme()

        // Slide direction depends on language so the entry animation follows reading direction;
        // finish plays the mirrored pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()!!

        val extras = intent.extras
        if (extras != null) {
            // The empty default means a missing extra leaves accountToVerify null rather than
            // parsing an empty string.
            val accountsSync = extras.getString("ACCOUNTS_SYNC", "")
            if (accountsSync != "")
                accountToVerify = gson.fromJson(accountsSync, SyncAccountResponse.VerifiedAccount::class.java)

            strNewEmail = extras.getString("NEW_EMAIL", "")
            isNewEmail = extras.getBoolean("IS_NEW_EMAIL", false)
        }

        btnBack.setOnClickListener {
            this.onBackPressed()
        }

        tvwBookingPoints.text = ""

        // The listener passes the entered pin; only a 4-character value starts verification, and
        // shorter input is ignored silently.
        txtEmailVerificationCode.setOnPinEnteredListener(PinEntryEditText.OnPinEnteredListener { str ->

            if (str.length == 4) {

                // The trim predicate strips leading and trailing characters whose code is at or
                // below a space, which covers control characters as well as blanks.
                val strTest = txtEmailVerificationCode.text.toString().trim { it <= ' ' }
                verifyNewPrimaryEmail(strTest)

                return@OnPinEnteredListener
            }
        })

        btnVerify.setOnClickListener {
            // The length check uses the untrimmed text, so padded input that trims below 4
            // characters is still sent.
            if (txtEmailVerificationCode.text.toString().length == 4) {
                val strTest = txtEmailVerificationCode.text.toString().trim { it <= ' ' }
                verifyNewPrimaryEmail(strTest)
            } else
                SystemLib.showSnackBarError(
                    activity_verify_change_email_activity,
                    getString(R.string.invalid_verification_code),
                    TSnackbar.LENGTH_SHORT
                )
        }

        if (isNewEmail)
            tvwEmail.text = strNewEmail

        // Runs after the new-email branch, so when both extras are present the synced account's
        // address replaces strNewEmail on screen. tvwTestCode shows the code carried in the
        // account data.
        if (accountToVerify != null) {
            tvwEmail.text = accountToVerify?.recipientEmail

            tvwTestCode.text = accountToVerify?.code
        }

        btnResend.setOnClickListener {
            // Exactly one branch can fire: the new-email path requires accountToVerify to be null.
            // With neither target set, the button does nothing.
            if (isNewEmail && strNewEmail != "" && accountToVerify == null)
                resendCodeChangePrimaryEmail(strNewEmail)

            if (accountToVerify != null)
                resendCodeChangePrimaryEmail(accountToVerify!!.recipientEmail)
        }
    }


    /**
     * A touch-down outside the focused EditText clears its focus and hides the keyboard. The event
     * is still passed on, so normal touch handling continues.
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

    override fun finish() {
        super.finish()

        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }


    /**
     * Picks the loading message from isNewEmail. The request is then built for strNewEmail, and
     * the second assignment lets accountToVerify override it when both are present.
     */
    private fun verifyNewPrimaryEmail(strCode: String) {


        if (isNewEmail)
            showLoadingView(getString(R.string.verifying_new_email_wait))
        else
            showLoadingView(getString(R.string.verifying_sync_email))

        var callVerifyEmail: Call<VerifySyncEmailResponse>? = null
        if (isNewEmail && strNewEmail != "")
            callVerifyEmail = FlyAkeedApp.getInstance()!!.api.verifyNewPrimaryEmail(strNewEmail, strCode)

        if (accountToVerify != null)
            callVerifyEmail = FlyAkeedApp.getInstance()!!.api.verifyNewPrimaryEmail(accountToVerify!!.recipientEmail, strCode)

        callVerifyEmail!!.enqueue(object : Callback<VerifySyncEmailResponse> {
            override fun onResponse(
                call: Call<VerifySyncEmailResponse>,
                response: Response<VerifySyncEmailResponse>
            ) {
                // On success the loading view is left showing. getUserProfile hides it once the
                // profile request finishes.
                if (response.isSuccessful) {
                    getUserProfile()
                } else {
                    hideLoadingView()
                    SystemLib.showSnackBarError(
                        activity_verify_change_email_activity,
                        getString(R.string.cant_verify_email_try_again), TSnackbar.LENGTH_SHORT
                    )
                }
            }

            override fun onFailure(
                call: Call<VerifySyncEmailResponse>,
                t: Throwable
            ) {
                hideLoadingView()
                val errorMessage = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request), TAG
                )

                SystemLib.showSnackBarError(
                    activity_verify_change_email_activity,
                    errorMessage, TSnackbar.LENGTH_LONG
                )
            }
        })
    }

    private fun resendCodeChangePrimaryEmail(newEmail: String) {
        showLoadingView(getString(R.string.resending_verification_code))

        // Uses the same endpoint as the original email change to trigger a fresh code for the
        // given address. The literal second argument is passed through unchanged.
        val callCheckNewEmail = FlyAkeedApp.getInstance()!!.api.changePrimaryEmail(newEmail, "4")
        callCheckNewEmail.enqueue(object : Callback<ChangeEmailResponse> {
            override fun onResponse(
                call: Call<ChangeEmailResponse>,
                response: Response<ChangeEmailResponse>
            ) {
                // Starts empty. If reading the error body throws IOException, the error snackbar
                // is shown with this empty text.
                var errorMessage = ""
                val changeEmailResponse = response.body()

                if (response.isSuccessful && changeEmailResponse != null) {
                    SystemLib.showSnackBarSuccess(
                        activity_verify_change_email_activity,
                        getString(R.string.verification_code_sent), TSnackbar.LENGTH_SHORT
                    )
                } else {
                    try {
                        // errorBody().string() reads the body stream, so it is read once here and
                        // the same text is reused for logging and message building.
                        val strErr = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(strErr))
                            Logging.e(TAG, strErr ?: "")

                        errorMessage = SystemLib.generateErrorMessage(
                            strErr, getString(R.string.something_went_wrong_sorry),
                            getString(R.string.unable_to_process_request), TAG
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(
                        activity_verify_change_email_activity,
                        errorMessage, TSnackbar.LENGTH_LONG
                    )
                }

                // Runs after both the success and the error branch, so the loading view is removed
                // either way.
                hideLoadingView()
            }

            override fun onFailure(call: Call<ChangeEmailResponse>, t: Throwable) {
                hideLoadingView()
                val errorMessage = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request), TAG
                )

                SystemLib.showSnackBarError(
                    activity_verify_change_email_activity,
                    errorMessage, TSnackbar.LENGTH_LONG
                )
            }
        })
    }

    /**
     * Called only after a successful verification. It refreshes the cached profile so the rest of
     * the app sees the new email.
     */
    private fun getUserProfile() {

        val call = FlyAkeedApp.getInstance()!!.api.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang)
        call.enqueue(object : Callback<UserProfile> {
            override fun onResponse(
                call: Call<UserProfile>, response: Response<UserProfile>
            ) {
                val responseUserProfile = response.body()

                if (response.isSuccessful && responseUserProfile != null) {
                    // Links the card whose credit_cardid equals default_cc and stops at the first
                    // match. If default_cc is null or nothing matches, defaultCreditCard is left
                    // untouched.
                    for (cardCredits in responseUserProfile.data.cc_list) {
                        if (responseUserProfile.data.default_cc != null && responseUserProfile.data.default_cc == cardCredits.credit_cardid) {
                            responseUserProfile.data.defaultCreditCard = cardCredits
                            break
                        }
                    }

                    // The profile is attached to the user object loaded in onCreate, and the whole
                    // user is saved before the activity returns RESULT_OK.
                    loggedUser.userProfile = responseUserProfile
                    FlyAkeedApp.getInstance()!!
                        .saveLoggedUser(loggedUser)

                    setResult(Activity.RESULT_OK)
                    finish()
                }

                // Runs on every response. An unsuccessful one only hides the loader: no message is
                // shown and the screen stays open.
                hideLoadingView()
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                hideLoadingView()
                val errorMessage = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request), TAG
                )

                SystemLib.showSnackBarError(
                    activity_verify_change_email_activity,
                    errorMessage, TSnackbar.LENGTH_LONG
                )
            }
        })
    }

    /**
     * Stores the returned snackbar so a later hideLoadingView can dismiss this specific instance.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            activity_verify_change_email_activity,
            this,
            activity_verify_change_email_activity
        )
    }

    /**
     * Hides the snackbar last stored by showLoadingView; calling it again reuses that same
     * reference.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(
            snackBarLoading,
            activity_verify_change_email_activity
        )
    }

    private fun setAppTheme() {
        // Only alternate themes recolor views; with the FLYAKEED theme the colors from the layout
        // stay as they are.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {

            // Uses resources.getColor, the older API; the lines below resolve colors through
            // ContextCompat.
            this.supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            vwBackground.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )
            // fourthColor and fifthColor are passed as background resources, while the color-int
            // calls above use primaryColorRes.
            activity_verify_change_email_activity.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            cardVerify.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwVerifyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwContactNo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            cardVerifyEmail.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            relUser.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            imgUser.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwEmail.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwBookingPoints.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwEnterVerificationCode.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            // The pin field takes a resolved color int through setTextColor, unlike the other text
            // views, which use the setTextColorRes helper.
            txtEmailVerificationCode.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )

            btnResend.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            btnVerify.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }

}
