/*
 * Shows a dialog that takes a phone number with a country code, checks it as it is typed and asks
 * the view model to send a one-time code. onCreate loads the sorted country list and sets the
 * default country. onViewCreated then wires the clicks and observers. Tapping the country row
 * builds a fresh popup whose debounced search filters the shared adapter, and picking an entry
 * updates the selection, redraws flag and code, and tears the popup down. The send button stores
 * otpData before firing the event, and a non-null sendOtpLiveData value hands that stored otpData
 * to a non-cancelable verification dialog.
 */
package com.syribex.flyakeed.ui.login_prompt.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.databinding.LoginPromptDialogBinding
import com.syribex.flyakeed.databinding.LoginPromptDropDownBinding
import com.syribex.flyakeed.login_prompt_ui.LoginPromptEvents
import com.syribex.flyakeed.login_prompt_ui.LoginPromptViewModel
import com.syribex.flyakeed.ui.login_prompt.adapter.CountryCodeListAdapter
import com.syribex.flyakeed.ui.login_prompt.model.CountryCodeData
import com.syribex.flyakeed.ui.login_prompt.model.OtpData
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.hideKeyboard
import com.syribex.flyakeed.utils.retrieveCountryCodeData
import com.syribex.flyakeed.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class LoginPromptDialogFragment : Hilt_LoginPromptDialogFragment(), CountryCodeListAdapter.Interaction {

    private val viewModel: LoginPromptViewModel by viewModels()
    private var _binding: LoginPromptDialogBinding? = null
    /**
     * Written by the send click and read when sendOtpLiveData emits; while it is null, no
     * verification dialog opens.
     */
    private var otpData:OtpData? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment and reused by every popup built later, so whatever list it last
     * received carries over to the next popup.
     */
    private val adapter by lazy { CountryCodeListAdapter(this) }
    private var popupWindow: PopupWindow? = null
    /**
     * Set in onCreate before any view exists, because setCountryCode and validatePhoneNumber both
     * read it.
     */
    private lateinit var selectedCountryCodeData: CountryCodeData
    /**
     * The full sorted list that search filters from; searching never replaces it, so it is always
     * there to restore.
     */
    lateinit var countryCodeList: List<CountryCodeData>
    var popUpBinding: LoginPromptDropDownBinding? = null
    /**
     * The pending debounced filter; each keystroke cancels the previous one before starting its
     * own.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
        // The default country, so initViews can show a flag and code before the user picks one.
        selectedCountryCodeData = CountryCodeData("sa", "+966", "Saudi Arabia")
        countryCodeList = requireActivity().retrieveCountryCodeData().sortedBy { it.countryName }
        adapter.submitList(countryCodeList)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = LoginPromptDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initObservers() {
        // Collecting in the view lifecycle scope ends when the view is destroyed, so these
        // handlers never touch binding after _binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEventFlow.collect{ event ->
                when(event){
                    LoginPromptViewModel.UiEvent.ShowOtpLoading->{
                        binding.btnSendOtp.hide()
                        binding.cardLoading.show()
                    }
                    LoginPromptViewModel.UiEvent.HideOtpLoading->{
                        binding.btnSendOtp.show()
                        binding.cardLoading.hide()
                    }
                    is LoginPromptViewModel.UiEvent.ShowError -> {
                        binding.tvwAlertDesc.text = event.message.asString(requireContext())
                        binding.relError.show()
                    }
                    else -> {}
                }
            }
        }
        // A non-null emission only acts as a trigger; the dialog is built from the otpData stored
        // by the click, not from the emitted value.
        viewModel.sendOtpLiveData.observe(viewLifecycleOwner){
            it?.let {
                otpData?.let { data ->
                    val otpDialogFragment = VerificationCodeDialogFragment.newInstance(data)
                    otpDialogFragment.isCancelable = false
                    otpDialogFragment.show(
                        childFragmentManager,
                        VerificationCodeDialogFragment::class.java.simpleName
                    )
                }
            }
        }

    }

    private fun initViews() {
        setCountryCode()
        binding.linearLayoutCountryCode.setOnClickListener {
            showCountryCodeSelection(it)
        }

        binding.btnSendOtp.setOnClickListener {
            // Validation runs again on click because the button is only restyled, never disabled,
            // when the number is invalid.
            if (validatePhoneNumber(binding.etPhoneNumber.text.toString())) {
                if (binding.relError.visibility== View.VISIBLE) {
                    binding.relError.hide()
                }
                hideKeyboard()
                binding.etPhoneNumber.clearFocus()
                // The country code is read from the label that setCountryCode filled from
                // phoneCode; the language falls back to an empty string and the code length is
                // fixed at "4".
                otpData = OtpData(
                    FlyAkeedApp.getInstance()?.defaultLang ?: "",
                    binding.tvwCountryCode.text.toString(),
                    binding.etPhoneNumber.text.toString(),
                    "4"
                )
                viewModel.onEvent(
                    LoginPromptEvents.SendOtpForLogin(
                        otpData?.lang ?: "",otpData?.countryCode ?: "",otpData?.phoneNumber ?: "",otpData?.otpLength ?: ""
                    )
                )

            }

        }

        binding.etPhoneNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                //nothing
            }

            override fun onTextChanged(mobileNumber: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Runs on every edit only for its side effects on the error text and button look;
                // the result is ignored here.
                validatePhoneNumber(mobileNumber.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
                //nothing
            }

        })
    }

    /**
     * Checks pile up: flag can only turn false, and a later message overwrites an earlier one. For
     * SA, "512345678" passes (9 digits, leading 5), "51234" fails for being shorter than 9, and a
     * 10-digit number must start with "05", so "0512345678" passes. For PH, "9171234567" passes,
     * while "0917123456" fails on its first digit. Other countries are only checked for being
     * empty.
     */
    private fun validatePhoneNumber(mobileNumber:String): Boolean {
        var flag = true
        // Cleared first so a message from an earlier keystroke does not linger when this input is
        // valid.
        binding.tvwPhoneNumberError.text = ""
        if (mobileNumber.isEmpty()) {
            binding.tvwPhoneNumberError.text =
                getString(R.string.phone_no_required)
            flag = false
        }
        if (selectedCountryCodeData.countryCodeForFlag.uppercase(Locale.ENGLISH) == "SA") {
            if (mobileNumber.isNotEmpty()) {
                if (mobileNumber.length <= 9) {
                    if (!mobileNumber.substring(0, 1).equals("5")) {
                        binding.tvwPhoneNumberError.text =
                            getString(R.string.invalid_phone_no)
                        flag = false
                    }
                    if (mobileNumber.length < 9) {
                        binding.tvwPhoneNumberError.text =
                            getString(R.string.invalid_phone_no)
                        flag = false
                    }
                }
                if (mobileNumber.length >= 10) {
                    if (mobileNumber.substring(1, 2).equals("5")) {
                        if (!mobileNumber.substring(0, 1).equals("0")) {
                            binding.tvwPhoneNumberError.text =
                                getString(R.string.invalid_phone_no)
                            flag = false
                        }
                    } else {
                        binding.tvwPhoneNumberError.text =
                            getString(R.string.invalid_phone_no)
                        flag = false
                    }
                }
            }
        } else if (selectedCountryCodeData.countryCodeForFlag.uppercase(Locale.ENGLISH) == "PH") {
            if (mobileNumber.isNotEmpty()) {
                if (!mobileNumber.substring(
                        0,
                        1
                    ).equals("9")
                ) {
                    binding.tvwPhoneNumberError.text =
                        getString(R.string.invalid_phone_no_ph)
                    flag = false
                }
                if (mobileNumber.length != 10) {
                    binding.tvwPhoneNumberError.text =
                        getString(R.string.invalid_phone_no_ph)
                    flag = false
                }
            }
        }
        // The result only switches the error row and the button background; the click handler
        // decides whether to send.
        if (!flag) {
            binding.relPhoneNumberError.show()
            binding.btnSendOtp.setBackgroundResource(
                R.drawable.dialog_button_blue_disabled
            )
        } else {
            binding.relPhoneNumberError.hide()
            binding.btnSendOtp.setBackgroundResource(R.drawable.dialog_button_blue)
        }
        return flag
    }

    private fun initPopUpWindow() {
        // Each opening inflates a new view and window, while the adapter and its list are shared
        // between them.
        popUpBinding = LoginPromptDropDownBinding.inflate(LayoutInflater.from(requireActivity()))
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true
        // Focusable so the search field inside the popup can take keyboard input.
        popupWindow = PopupWindow(popUpBinding?.root, width, height, focusable)
        popUpBinding?.recyclerView?.adapter = adapter
        popUpBinding?.etSearchCountryCode?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //nothing
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val searchStr = p0.toString()
                // Debounce: typing "ind" quickly cancels the jobs for "i" and "in", so only "ind"
                // is filtered, 300 ms after the last key.
                searchJob?.cancel()
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(300)
                    val updatedList:List<CountryCodeData> = if (searchStr.isNotEmpty()){
                        countryCodeList.filter {
                            // A case-insensitive substring match on either the dialing code or the
                            // country name, so "+96" and "arab" both find matches.
                            it.phoneCode.contains(searchStr,ignoreCase = true) || it.countryName.contains(searchStr,ignoreCase = true) }
                    }else{
                        countryCodeList
                    }

                    adapter.submitList(updatedList.sortedBy { it.countryName })
                    // An empty result shows the no-result view in place of a blank list.
                    if (updatedList.isEmpty()){
                        popUpBinding?.viewNoResult?.root?.show()
                    }else{
                        popUpBinding?.viewNoResult?.root?.hide()
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                //nothing
            }

        })
        // Restore the full list when the popup is dismissed
        popupWindow?.setOnDismissListener {
            // Cancels a pending filter first; otherwise it could finish after the reset and
            // overwrite the full list.
            searchJob?.cancel()
            adapter.submitList(countryCodeList)
        }
    }


    private fun showCountryCodeSelection(view: View) {
        initPopUpWindow()
        popupWindow?.showAsDropDown(view)
    }

    /**
     * Called at start and after every pick, so flag and code always follow
     * selectedCountryCodeData.
     */
    private fun setCountryCode() {
        try {
            // Builds a name like "@drawable/sa"; an unknown code gives id 0, getDrawable then
            // throws and the catch clears the flag.
            val builder = StringBuilder("@drawable/")
            val flagCode = selectedCountryCodeData.countryCodeForFlag.lowercase(Locale.ROOT)
            val drawableName = builder.append(flagCode.trim()).toString()
            val res = resources.getIdentifier(
                drawableName,
                null, requireActivity().packageName
            )
            val drawable = ContextCompat.getDrawable(requireActivity(), res)
            binding.imgFlag.setImageDrawable(drawable)
        } catch (exception: Exception) {
            exception.printStackTrace()
            binding.imgFlag.setImageDrawable(null)
        }
        // Set whether or not the flag loaded; the send click later reads this text into OtpData.
        binding.tvwCountryCode.text = selectedCountryCodeData.phoneCode
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // Applied in onStart, once the dialog and its window exist.
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.dialog_bg
            )
        )
    }

    /**
     * Dismissing fires the dismiss listener, which restores the full list before the references
     * are dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popupWindow?.dismiss()
        popUpBinding = null
        popupWindow = null
        _binding = null
    }

    /**
     * Called by the adapter when a country is tapped. Dismissing resets the list through the
     * listener, and nulling the references makes the next tap build a new popup.
     */
    override fun onItemClick(position: Int, countryCodeData: CountryCodeData) {
        selectedCountryCodeData = countryCodeData
        setCountryCode()
        popupWindow?.dismiss()
        popUpBinding = null
        popupWindow = null
    }

}
