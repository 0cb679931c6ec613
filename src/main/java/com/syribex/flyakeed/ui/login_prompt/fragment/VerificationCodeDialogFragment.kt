/*
 * Shows a dialog where the user types a one-time code sent to their phone, with a countdown before
 * a new code can be requested. The phone details arrive as an OtpData in the fragment arguments;
 * they are shown on screen and sent with every resend and verify request to the view model. The
 * view model replies in two ways. A flow of UI events switches the timer, progress and error
 * views, and a live-data response, once non-null, opens GetUserProfileDialogFragment and closes
 * this dialog. The countdown runs as a coroutine that a shared pause flag can freeze while a code
 * is being checked.
 */
package com.syribex.flyakeed.ui.login_prompt.fragment

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.VerificationCodeDialogBinding
import com.syribex.flyakeed.login_prompt_ui.VerificationCodeDialogViewModel
import com.syribex.flyakeed.login_prompt_ui.VerificationCodeEvents
import com.syribex.flyakeed.ui.login_prompt.model.LoginVerifyOtpParcelable
import com.syribex.flyakeed.ui.login_prompt.model.OtpData
import com.syribex.flyakeed.ui.login_prompt.model.UserParcelable
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.hideKeyboard
import com.syribex.flyakeed.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VerificationCodeDialogFragment : Hilt_VerificationCodeDialogFragment() {

    private var _binding: VerificationCodeDialogBinding? = null
    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; reading
     * it outside that span throws.
     */
    val binding get() = _binding!!

    /**
     * Read from the arguments in onCreate; stays null if the dialog was built without newInstance,
     * and then the requests below send empty strings.
     */
    private var otpData: OtpData? = null

    private val viewModel: VerificationCodeDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
        // Android 13 (TIRAMISU) added the type-checked getParcelable overload; older versions only
        // have the untyped one.
        otpData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  {
            arguments?.getParcelable("otp_data", OtpData::class.java)
        } else {
            arguments?.getParcelable("otp_data")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VerificationCodeDialogBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initObservers()
    }

    private fun initObservers() {

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEventFlow.collect { uiEvent ->
                when (uiEvent) {
                    is VerificationCodeDialogViewModel.UiEvent.ShowError -> {
                        binding.relCodeIsIncorrect.show()
                        binding.tvwAlertDesc.text = uiEvent.message.asString(requireActivity())
                    }

                    // Clearing the field fires afterTextChanged with length 0, so it does not
                    // start another verify request.
                    VerificationCodeDialogViewModel.UiEvent.ClearOtpTextField -> {
                        binding.pinView.setText("")
                    }

                    VerificationCodeDialogViewModel.UiEvent.ShowResendLoading -> {
                        binding.btnResend.hide()
                        binding.linearLayoutProgress.show()
                    }

                    // After a resend completes, the countdown restarts from two minutes, and
                    // startTimer also hides the resend button again.
                    VerificationCodeDialogViewModel.UiEvent.HideResendLoading -> {
                        startTimer()
                        binding.linearLayoutProgress.hide()
                    }

                    // The countdown is frozen rather than cancelled, so HideVerifyOtpLoading can
                    // resume it from the same second.
                    VerificationCodeDialogViewModel.UiEvent.ShowVerifyOtpLoading -> {
                        pauseTimer()
                        binding.linearLayoutTimer.hide()
                        binding.linearLayoutProgress.show()
                    }

                    VerificationCodeDialogViewModel.UiEvent.HideVerifyOtpLoading -> {
                        binding.linearLayoutTimer.show()
                        binding.linearLayoutProgress.hide()
                        resumeTimer()
                    }

                    VerificationCodeDialogViewModel.UiEvent.Dismiss -> {
                        dismiss()
                    }
                    else -> {}
                }
            }
        }

        // A null response is ignored; a non-null one is copied field by field into parcelable
        // types so it can go into the next dialog's arguments.
        viewModel.verifyOtpLiveData.observe(viewLifecycleOwner) { response ->
            response?.let {
                val user = UserParcelable(
                    userId = it.user?.userId,
                    email = it.user?.email,
                    phoneVerified = it.user?.phoneVerified,
                    preferredLang = it.user?.preferredLang,
                    dateCreated = it.user?.dateCreated,
                    dateOtpVerified = it.user?.dateOtpVerified,
                    sync = it.user?.sync,
                    phoneCountry = it.user?.phoneCountry,
                    phoneNumber = it.user?.phoneNumber,
                    token = it.user?.token,
                    freeCredit = it.user?.freeCredit,
                    accountCredit = it.user?.accountCredit
                )
                val loginVerifyOtpParcelable = LoginVerifyOtpParcelable(
                    user = user,
                    otpAttempt = it.otpAttempt,
                    accountLocked = it.accountLocked,
                    additional = it.additional
                )
                // Shown on the activity's fragment manager rather than this dialog's child
                // manager, because this dialog is dismissed right after.
                GetUserProfileDialogFragment
                    .newInstance(loginVerifyOtpParcelable)
                    .show(requireActivity().supportFragmentManager, "GetUserProfileDialogFragment")
                dismiss()
            }
        }

    }

    private fun initViews() {
        startTimer()
        binding.tvwMobileNumber.text = "${otpData?.countryCode} ${otpData?.phoneNumber}"

        binding.btnChangeMobileNumber.setOnClickListener {
            dismiss()
        }

        // Resend reuses the stored OtpData; orEmpty turns any missing field into an empty string.
        binding.btnResend.setOnClickListener {
            viewModel.onEvent(
                VerificationCodeEvents.ResendOtpForLogin(
                    lang = otpData?.lang.orEmpty(),
                    countryCode = otpData?.countryCode.orEmpty(),
                    phoneNumber = otpData?.phoneNumber.orEmpty(),
                    otpLength = otpData?.otpLength.orEmpty()
                )
            )
        }

        binding.pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // Verification starts only at exactly four characters: typing the fourth digit of
                // 1234 sends otp "1234", while a fifth character or an emptied field sends
                // nothing.
                if (s.toString().length == 4) {
                    hideKeyboard()
                    viewModel.onEvent(
                        VerificationCodeEvents.VerifyOtpForLogin(
                            countryCode = otpData?.countryCode.orEmpty(),
                            phoneNumber = otpData?.phoneNumber.orEmpty(),
                            otp = s.toString()
                        )
                    )
                }
            }
        })

    }

    /**
     * Shared by the countdown coroutine and the verify-loading events; true keeps the remaining
     * seconds from going down.
     */
    private var isTimerPaused = false
    private var timerJob: kotlinx.coroutines.Job? = null

    private fun startTimer() {
        binding.linearLayoutTimer.show()
        binding.btnResend.hide()

        // Counts from 120 down to 0 inclusive, so the display goes 02:00, 01:59 … 00:00, about 121
        // seconds in all, before the resend button appears.
        var timerSeconds = 2 * 60

        // Launched in the fragment's lifecycle scope, so the loop is cancelled when the fragment
        // is destroyed.
        timerJob = lifecycleScope.launch {
            while (timerSeconds >= 0) {
                if (!isTimerPaused) {
                    val minutes = timerSeconds / 60
                    val seconds = timerSeconds % 60
                    val formattedTime = "%02d:%02d".format(minutes, seconds)
                    binding.tvwTimer.text = formattedTime
                    // The pause flag is checked only before each one-second step, so a pause that
                    // arrives during this delay still lets that second be counted.
                    delay(1000)
                    timerSeconds--
                } else {
                    delay(100) // check pause frequently
                }
            }

            // Reached only once the count goes below zero; swaps the timer for the resend button.
            binding.linearLayoutTimer.hide()
            binding.btnResend.show()
        }
    }

    private fun pauseTimer() {
        isTimerPaused = true
    }

    private fun resumeTimer() {
        isTimerPaused = false
    }

    override fun onStart() {
        super.onStart()

        // Sets the custom background on the dialog's window each time the dialog starts.
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(requireActivity(), R.drawable.dialog_bg)
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        timerJob = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * The argument key must match the one read back in onCreate.
         */
        fun newInstance(otpData: OtpData): VerificationCodeDialogFragment {
            val args = Bundle().apply {
                putParcelable("otp_data", otpData)
            }
            val fragment = VerificationCodeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
