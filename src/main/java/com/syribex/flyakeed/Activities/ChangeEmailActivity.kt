/*
 * Screen where the logged-in user submits a new primary email address. onCreate fills the input
 * with the current address from the "EMAIL" extra. The update button checks the format, then calls
 * the API's changePrimaryEmail asynchronously while a loading snackbar is shown. A success
 * response without the error flag opens VerifyChangeEmailActivity for a result. When that screen
 * returns RESULT_OK, this activity also returns RESULT_OK to its caller and closes. Theme colours
 * from FlyAkeedApp replace the layout colours unless the theme is FLYAKEED.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.flyakeed.ApiModels.ChangeEmailResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import kotlinx.android.synthetic.main.activity_change_email.*
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeEmailActivity : MyMainCompatActivity() {
        /**
         * Loaded in onCreate, where the !! throws if preferences hold no logged user.
         */
        lateinit var loggedUser: LoginOtpResponse.User
        val TAG: String = "ChangeEmailActivity"
        /**
         * Passed to startActivityForResult and matched again in onActivityResult, so both must use
         * this value.
         */
        val REQUEST_CHANGE_EMAIL: Int = 111  // The request code
        /**
         * Current address from the launching intent; stays an empty string when the extra is
         * missing.
         */
        var email: String = ""
        
        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.activity_change_email)
                setSupportActionBar(toolbarChangeEmail)
                setAppTheme()
                
                // Slide direction is mirrored for right-to-left languages; finish plays the
                // reverse pair.
                if (FlyAkeedApp.instance!!.isEnglish) {
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                }
                
                loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()!!
                val extras = intent.extras
                if (extras != null) {
                        // The "" default covers an intent that has extras but no "EMAIL" key.
                        email = extras.getString("EMAIL", "")
                }

// Initialize Views
                initializeUI()
        }
        
/**
 * Initialize Views
 */
        private fun initializeUI() {
                txtEmailToChange.setText(email)
                
                btnBack.setOnClickListener { onBackPressed() }
                
                
                // An invalid entry leaves its error on the input field and sends no request.
                btnUpdateEmail.setOnClickListener {
                        if (!isValidEmail())
                                return@setOnClickListener

                        changePrimaryEmail(txtEmailToChange.text.toString())
                }
        }
        
        /**
         * TextUtils.equals also treats two null values as equal.
         */
        private fun isSameEmail(): Boolean {
                return TextUtils.equals(this.email, txtEmailToChange.text.toString())
        }
        
        private fun isValidEmail(): Boolean {
                // The old error is cleared first so a corrected entry no longer shows a stale
                // message.
                tlChangeEmail.error = null
                
                val strEmail = txtEmailToChange.text.toString()
                
                var isValid = true
                
                // The empty check runs first, so an empty field fails without reaching
                // SystemLib.isEmailValid.
                if (TextUtils.isEmpty(strEmail) || !SystemLib.isEmailValid(strEmail))
                        isValid = false
                
                if (!isValid) {
                        tlChangeEmail.error = getString(R.string.invalid_email)
                }
                
                return isValid
        }
        
        /**
         * Back presses also end here, because btnBack calls onBackPressed, so every exit plays the
         * reverse slide.
         */
        override fun finish() {
                super.finish()
                if (FlyAkeedApp.instance!!.isEnglish) {
                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                } else {
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
        }
        
        private fun changePrimaryEmail(newEmail: String) {
                // The snackbar is kept in snackBarLoading so that both callbacks can hide it.
                showLoadingView(getString(R.string.sending_verification_code_email))
                
                // Retrofit's enqueue runs the request off the main thread and delivers onFailure
                // or onResponse on the Android main thread, so the views can be updated directly.
                FlyAkeedApp.instance!!.api.changePrimaryEmail(newEmail, "4").enqueue(object : Callback<ChangeEmailResponse> {
                        override fun onFailure(call: Call<ChangeEmailResponse>, t: Throwable) {
                                hideLoadingView()
                                // The message is built from the throwable, with the
                                // unstable-connection and can't-change strings passed as
                                // alternatives.
                                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.cant_change_email_try_again), TAG)
                                SystemLib.showSnackBarError(activity_change_email, errorMessage, TSnackbar.LENGTH_LONG)
                        }
                        
                        override fun onResponse(call: Call<ChangeEmailResponse>, response: Response<ChangeEmailResponse>) {
                                val resObj = response.body()
                                //Check if Response is OK or not
                                if (!response.isSuccessful || resObj == null) {
                                        val strErrorMessage = getString(R.string.cant_change_email_try_again)
                                        
                                        try {
                                                val strResponse = response.toString()
                                                if (!TextUtils.isEmpty(strResponse))
                                                        Logging.e(TAG, strResponse)
                                        } catch (e: IOException) {
                                                e.printStackTrace()
                                        }
                                        SystemLib.showSnackBarError(activity_change_email, strErrorMessage, TSnackbar.LENGTH_LONG)
                                } else {
                                        // A 2xx body can still carry the server's error flag, and
                                        // then its msg is shown instead of moving on.
                                        if (!resObj.error) {
                                                val intent = Intent(this@ChangeEmailActivity, VerifyChangeEmailActivity::class.java)
                                                intent.putExtra("NEW_EMAIL", newEmail)
                                                // The verification screen gets the address that was
                                                // sent, not a fresh read of the field.
                                                intent.putExtra("IS_NEW_EMAIL", true)
                                                
                                                startActivityForResult(intent, REQUEST_CHANGE_EMAIL)
                                        } else {
                                                SystemLib.showSnackBarError(activity_change_email, resObj.msg, TSnackbar.LENGTH_LONG)
                                        }
                                }
                                
                                
                                // Runs after either branch, so the loading snackbar is hidden
                                // whatever the outcome.
                                hideLoadingView()
                        }
                })
                
        }
        
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                // Only a successful verification is passed back to the caller. Any other result
                // goes to the default handling and this screen stays open.
                if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHANGE_EMAIL) {
                        setResult(RESULT_OK)
                        finish()
                } else super.onActivityResult(requestCode, resultCode, data)
        }
        
        /**
         * Null until showLoadingView first runs. It is overwritten on each show.
         */
        private var snackBarLoading: TSnackbar? = null
        
        private fun showLoadingView(strLoadingMessage: String) {
                snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(strLoadingMessage, activity_change_email, this, activity_change_email)
        }
        
        fun hideLoadingView() {
                FlyAkeedApp.instance!!.hideLoadingView(snackBarLoading, activity_change_email)
        }
        private fun setAppTheme() {
                
// The default FLYAKEED theme keeps the colours defined in the layout.
if(FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))

window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)

                
                vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.primaryColorRes))
                activity_change_email.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
                cardEmail.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
                tlChangeEmail.defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor))
                
                txtEmailToChange.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
                txtEmailToChange.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor))
                
                btnUpdateEmail.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
                        
        }
        }
}
