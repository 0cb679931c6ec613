/*
 * Lets the signed-in user change their first and last name. onCreate loads the stored user from
 * PreferencesUtil and prefills both fields. The update button runs validateFields and then
 * updateName, which sends both names through the app's api. On success, updateName writes the
 * trimmed names into the cached user, saves it, returns RESULT_OK and finishes. The loading
 * snackbar kept in snackBarLoading is shown before the request and hidden in both callbacks, and
 * setAppTheme recolors the views unless the FLYAKEED theme is active.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint

import java.io.IOException

import kotlinx.android.synthetic.main.activity_change_user_name.*

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeUserNameActivity : MyMainCompatActivity() {

    /**
     * Set in onCreate from preferences and changed in place after a successful update, so the
     * saved copy carries the new names.
     */
    var loggedUser: LoginOtpResponse.User? = null
    val TAG = "ChangeUserNameActivity"
    /**
     * Handle from showLoadingView that hideLoadingView needs to dismiss the same bar; replaced on
     * each update attempt.
     */
    private var snackBarLoading: TSnackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_user_name)

        setSupportActionBar(toolbarChangeUserName as Toolbar)
        // Must come after setSupportActionBar, because setAppTheme dereferences supportActionBar
        // with !! for non-default themes.
        setAppTheme()

        // The entry slide direction depends on isEnglish; finish plays the opposite pair so the
        // exit mirrors the entry.
        if (FlyAkeedApp.instance!!.isEnglish){
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()

        initializeUI()
    }

    private fun initializeUI() {

        var activity = this

        btnBack.setOnClickListener { view -> activity.onBackPressed() }

        btnUpdateName.setOnClickListener { view ->

            val validated = validateFields()
            if (!validated) return@setOnClickListener

            updateName()
        }

        // A null anywhere in the chain passes null, so the field stays empty when no stored
        // profile data exists.
        txtFirstName.setText(loggedUser?.userProfile?.data?.first_name)
        txtLastName.setText(loggedUser?.userProfile?.data?.last_name)
    }

    /**
     * On each ACTION_DOWN outside the focused EditText, clears its focus and hides the keyboard.
     * The event is still passed to super, so the tap also reaches the view under it. rawX and rawY
     * are screen coordinates, which isPointInsideView is given.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {

            var v = currentFocus
            if (v is EditText) {
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.instance!!.hideKeyboard(v)
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }

    override fun finish() {
        super.finish()

        if (FlyAkeedApp.instance!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Clears old errors first, so a field fixed since the last attempt no longer shows its
     * message.
     */
    private fun validateFields(): Boolean {

        tlFirstName.error = null
        tlLastName.error = null

        // Trimming every char up to a space also drops tabs and newlines, so input like three
        // spaces counts as empty.
        val firstName = txtFirstName.text.toString().trim { it <= ' ' }

        // The checks stop at the first empty field, so when both are empty only the first name
        // shows an error and gets focus.
        if (firstName == "") {
            tlFirstName.error = getString(R.string.this_field_required)
            txtFirstName.requestFocus()
            return false
        }

        val lastName = txtLastName.text.toString().trim { it <= ' ' }

        if (lastName == "") {
            tlLastName.error = getString(R.string.this_field_required)
            txtLastName.requestFocus()
            return false
        }

        return true
    }

    private fun updateName() {

        val strLoadingMessage = getString(R.string.updating_name)
        showLoadingView(strLoadingMessage)

        // The raw field text is sent untrimmed, while the cached copy below stores the trimmed
        // value.
        val call = FlyAkeedApp.instance!!.api.updateUserName(txtFirstName.text.toString(),
            txtLastName.text.toString())

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                if (response.isSuccessful) {

                    val user = loggedUser
                    user?.userProfile?.data?.first_name = txtFirstName.text.toString().trim { it <= ' ' }
                    user?.userProfile?.data?.last_name = txtLastName.text.toString().trim { it <= ' ' }

                    // Relies on loggedUser having been loaded in onCreate, because a null here
                    // throws.
                    FlyAkeedApp.instance!!.saveLoggedUser(user!!)

                    // RESULT_OK tells the launching activity that the name was changed.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else {
                    // Reading errorBody() with string() can throw IOException, which falls back to
                    // the connection-error message.
                    try {
                        val msg = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                            getString(R.string.cant_update_name),
                            getString(R.string.unable_to_process_request), TAG )
                        SystemLib.showSnackBarError(activity_change_user_name,msg,TSnackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_change_user_name,getString(R.string.unstable_conn),TSnackbar.LENGTH_LONG)
                    }
                }

                // Runs for both successful and error responses, and on success this is after
                // finish has been called.
                hideLoadingView()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoadingView()

                val msg =  SystemLib.generateFailureErrorMessage(t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_change_user_name,msg,TSnackbar.LENGTH_LONG)
            }
        })
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(strLoadingMessage,
            activity_change_user_name, this, activity_change_user_name as ViewGroup)
    }

    /**
     * Passes the stored snackBarLoading so the bar created by showLoadingView is the one removed.
     */
    fun hideLoadingView() {
        FlyAkeedApp.instance!!.hideLoadingView(snackBarLoading, activity_change_user_name as ViewGroup)
    }

    private fun setAppTheme() {

        // The default theme keeps the layout's own colors, while other themes recolor each view
        // from the color resource ids that FlyAkeedApp holds.
        if (FlyAkeedApp.instance!!.appColorTheme == AppTheme.FLYAKEED) return

        supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)) as Drawable)
        window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)
        vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.primaryColorRes))
        activity_change_user_name.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
        cardFirstLastName.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
        tlFirstName.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, (FlyAkeedApp.instance!!.thirtheenthColor))))
        txtFirstName.setTextColor(ContextCompat.getColor(this, (FlyAkeedApp.instance!!.eighthColor)))
        tlLastName.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, (FlyAkeedApp.instance!!.thirtheenthColor))))
        txtLastName.setTextColor(ContextCompat.getColor(this, (FlyAkeedApp.instance!!.eighthColor)))
        btnUpdateName.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
    }
}
