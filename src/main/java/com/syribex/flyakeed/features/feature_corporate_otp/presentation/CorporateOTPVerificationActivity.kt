/*
 * Shows a screen where a corporate user enters a code sent to their email before a flight or hotel
 * booking goes on, and returns RESULT_OK or RESULT_CANCELED to the caller. The launching intent
 * supplies "type", "email" and either a flight params map or hotel booking params. The type
 * decides which of these goes with the resend and verify events sent to CorporateOTPViewModel. The
 * activity starts the view model's timer on creation and then reacts to its timer, state and
 * one-shot UI events. An expired timer cancels, a correct OTP response finishes with success, and
 * a logout flag stops the timer and clears cached data.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.presentation

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.ActivityCorporateOtpVerificationBinding
import com.syribex.flyakeed.ui.hotel_booking_summary.HotelCorporateBookingParams
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class CorporateOTPVerificationActivity : Hilt_CorporateOTPVerificationActivity() {

    lateinit var binding: ActivityCorporateOtpVerificationBinding
    /**
     * Holds the loading snackbar returned by showLoadingView so hideLoadingView and the logout
     * restart can dismiss it; it is null until the first loading state.
     */
    private var snackBarLoading: TSnackbar? = null
    private val viewModel: CorporateOTPViewModel by viewModels()
    /**
     * Read lazily from the intent; only "flight" and "hotel" are acted on, so any other value or a
     * missing extra makes resend and verify do nothing.
     */
    private val type by lazy {
        intent.extras?.getString("type")
    }
    private val email by lazy {
        intent.extras?.getString("email")
    }
    /**
     * Unchecked cast of the serialized extra; the whole map is sent on resend and its "session_id"
     * entry on verification, for flight flows only.
     */
    private val params by lazy {
        intent.extras?.getSerializable("params") as HashMap<String, String>?
    }
    private val paramsHotel by lazy {
        // Hotel counterpart of params; its code is sent as the policy code when verifying.
        intent.extras?.getParcelable<HotelCorporateBookingParams?>("paramsHotel")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCorporateOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Enter animation pairs with the exit animation set in finish, so the screen slides up on
        // open and down on close.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        initViews()
        initObservers()
    }

    private fun initViews() {
        // toolbar
        setSupportActionBar(binding.toolBar)

        // setAppTheme must run after setSupportActionBar, because it dereferences supportActionBar
        // with !! and would throw otherwise.
        setAppTheme()

        // start timer
        viewModel.onEvent(
            CorporateOTPEvents.StartTimer
        )

        // Leaving through the back button counts as failure, so the caller receives
        // RESULT_CANCELED.
        binding.btnBack.setOnClickListener {
            finishFailed()
        }

        // Resend Code
        binding.btnResend.setOnClickListener {
            // Flight resend passes the params map and hotel resend passes paramsHotel; the other
            // argument is left at the event's default.
            if (type == "flight") {
                viewModel.onEvent(
                    CorporateOTPEvents.ResendCode(
                        params = params,
                        type = type ?: ""
                    )
                )
            } else if (type == "hotel") {
                viewModel.onEvent(
                    CorporateOTPEvents.ResendCode(
                        paramsHotel = paramsHotel,
                        type = type ?: ""
                    )
                )
            }
        }

        // press verify btn
        binding.btnVerifyMobile.setOnClickListener {
            verifyCode()
        }

        // Display message
        binding.tvwMessage.text = getString(
            R.string.in_accordance_with_your_corporate_security,
            email ?: ""
        )

        // verify pinView
        binding.txtOtpCode.setOnPinEnteredListener { str: CharSequence ->
            if (str.length == 4) {
                // Verifies automatically once four characters are entered, so tapping the verify
                // button is optional.
                verifyCode()
            }
        }
    }

    private fun initObservers() {
        viewModel.timerLiveData.observe(this) { timerStatus ->
            // when timer finish
            if (timerStatus.isTimerFinished) {
                // Timer expiry closes the screen as a cancel; the remaining-time text is still
                // updated after finish is requested.
                finishFailed()
            }
            binding.tvwTimer.text = timerStatus.remainingTime
        }
        viewModel.state.observe(this) { state ->
            if (state.isLoading) {
                // Message priority is verification, then resend, then a generic wait; if both
                // flags were true the confirming text would win.
                val strLoadingMessage = if (state.isVerificationLoading) {
                    getString(R.string.confirming_vcode)
                } else if (state.isResendCodeLoading) {
                    getString(R.string.resending_verification_code)
                } else {
                    getString(R.string.please_wait)
                }
                showLoadingView(strLoadingMessage)
            } else {
                hideLoadingView()
            }

            // The timer is stopped first so it cannot also cancel the screen while cached data is
            // cleared; the current loading snackbar is handed over with the restart call.
            if (state.shouldLogout) {
                viewModel.onEvent(
                    CorporateOTPEvents.StopTimer
                )
                viewModel.clearCacheDataAndRestart(this, 500, snackBarLoading)
            }

            // Flight and hotel responses are checked separately and either correct one finishes
            // with RESULT_OK; an incorrect response leaves the screen open for another try.
            state.corporateOtpResponse?.let { response ->
                if (response.isOTPCorrect()) {
                    finishSuccess()
                }
            }

            state.corporateHotelOTPResponse?.let { response ->
                if (response.data.isOTPCorrect) {
                    finishSuccess()
                }
            }
        }

        // ui event
        lifecycleScope.launchWhenStarted {
            // Collects only while the activity is started; collectLatest cancels the handling of
            // an earlier event if a new one arrives first.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is CorporateOTPViewModel.UiEvent.ShowSnackBarError -> {
                        SystemLib.showSnackBarError(
                            binding.root,
                            event.message.asString(this@CorporateOTPVerificationActivity),
                            TSnackbar.LENGTH_SHORT
                        )
                    }

                    is CorporateOTPViewModel.UiEvent.ShowSnackBarSuccess -> {
                        SystemLib.showSnackBarSuccess(
                            binding.root,
                            event.message.asString(this@CorporateOTPVerificationActivity),
                            TSnackbar.LENGTH_SHORT
                        )
                    }

                    is CorporateOTPViewModel.UiEvent.ClearOtpTextField -> {
                        // Empties the pin field so the user can type a fresh code.
                        binding.txtOtpCode.setText("")
                    }
                }
            }
        }
    }

    private fun verifyCode() {
        if (type == "flight") {
            // A missing params map or session_id entry yields an empty session string rather than
            // null.
            val sessionId = params?.get("session_id") ?: ""
            viewModel.onEvent(
                CorporateOTPEvents.VerifyCode(
                    code = binding.txtOtpCode.text.toString(),
                    type = type ?: "",
                    session = sessionId
                )
            )
        } else if (type == "hotel") {
            // policyCode is null when the paramsHotel extra is absent.
            viewModel.onEvent(
                CorporateOTPEvents.VerifyCode(
                    code = binding.txtOtpCode.text.toString(),
                    type = type ?: "",
                    policyCode = paramsHotel?.code
                )
            )
        }
    }

    private fun finishSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private fun finishFailed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Overridden so that every close path, including finishSuccess and finishFailed, plays the
     * slide-down exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    // show loading view
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(
            strLoadingMessage,
            binding.root, this,
            binding.root
        )
    }

    // hide loading view
    fun hideLoadingView() {
        // Passes the stored snackbar, which may still be null if no loading view was shown.
        FlyAkeedApp.instance!!.hideLoadingView(
            snackBarLoading,
            binding.root
        )
    }

    private fun setAppTheme() {
        // The default FLYAKEED theme keeps the layout's own colours; any other theme recolours the
        // action bar, status bar, backgrounds, texts and buttons from the app instance's colour
        // resources.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {

            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.instance!!.primaryColorRes
                    )
                )
            )
            this.window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)
            binding.vwBackground.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )

            binding.root.setBackgroundResource(
                FlyAkeedApp.instance!!.statusBarColorRes
            )

            binding.cardVerifyOtp.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            binding.tvwVerifyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.tvwMessage.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            binding.tvwTimer.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.txtOtpCode.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.btnResend.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            binding.btnVerifyMobile.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
        }
    }

}
