package com.syribex.flyakeed.ui.booking_details

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.TwoDigitFormatter
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import java.io.IOException
import java.util.Locale
import retrofit2.Callback
import retrofit2.Response

class QuickBookingDetailsActivity : MyMainCompatActivity() {

    // Data
    private var loggedUser:LoginOtpResponse.User? = null
    private var isWalletAmountEnoughForTicketPrice:Boolean = false
    private var checkVoucherResponse: CheckVoucherResponse? = null
    private var dWalletPoints:Double = 0.0
    private var isWalletRestrictedToFlightType:Boolean = false
    private var creditCardSelected: CreditCards? = null
    private var isVoucherValid: Boolean = false

    private val TAG: String
    private val REQEUST_CREDIT_CARD: Int

    private var isCheckedCreditCardPayment: Boolean = false
    private var isEsalPayment: Boolean = false

    private var isEditMode: Boolean = false

    private var nSelectedMaxStops: Int = 0

    private var nHourDurationSelected = 0
    private var nMinDurationSelected = 0

    //Allowed Cabin Type
    private var hmCabinSelected: LinkedHashMap<String, String> = LinkedHashMap()

    private val saveChangesOnClickListener: View.OnClickListener

    private fun setMaxStops() {
        when(nSelectedMaxStops){
            3-> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.three_stops)
            }
            2 -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.two_stops)
            }
            1 -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.one_stop)
            }
            0 -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.no_stops)
            }
            else -> {
                findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.three_stops)
            }
        }
    }

    /**
     * Only reachable in edit mode. Outside it the duration row does nothing when tapped.
     */
    private fun displayDurationTimeRangeBottomView() {
        if(!isEditMode) return

        // Create Dialog
        val dialogCreditCardType: BottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_duration_time_layout, null)

        dialogCreditCardType.setContentView(view)


        // When the app language is Arabic, the process-wide default locale is switched to English.
        // Nothing here restores it after the dialog closes, so it stays English afterwards.
        if(FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            val locale = Locale("en")
            Locale.setDefault(locale)
        }

        // Data
        val numPickerHours = view.findViewById<NumberPicker>(R.id.npHours)
        val numPickerMinutes = view.findViewById<NumberPicker>(R.id.npMinutes)
        val btnSave = view.findViewById<Button>(R.id.btnSetTimeDuration)


        numPickerHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        numPickerMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Setup
        numPickerHours.wrapSelectorWheel = true
        numPickerMinutes.wrapSelectorWheel = true

        numPickerHours.minValue = 1
        numPickerHours.maxValue = 60
        numPickerHours.formatter = TwoDigitFormatter()
        numPickerHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        numPickerHours.value = nHourDurationSelected


        // The cap is 60h 0m. At 60 hours the minutes wheel is narrowed to the single value 0.
        if(nHourDurationSelected == 60) {
            numPickerMinutes.maxValue = 0
            numPickerMinutes.value = 0
        }
        else {
            // Minute values are indices into MINUTES_SELECTION, from 0 to size - 1, not raw minute
            // counts.
            numPickerMinutes.maxValue = MINUTES_SELECTION.size - 1
            numPickerMinutes.value = nMinDurationSelected
        }

        numPickerMinutes.minValue = 0
        numPickerMinutes.formatter = TwoDigitFormatter()
        numPickerMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS


        // Leaving 60 only widens the minutes range again. The minutes value stays at 0 until the
        // user moves it.
        numPickerHours.setOnValueChangedListener { picker, oldVal, newVal ->
            if(newVal == 60){
                numPickerMinutes.maxValue = 0
                numPickerMinutes.value = 0
            }
            else{
                numPickerMinutes.maxValue = MINUTES_SELECTION.size - 1
            }
        }

        // Opens the sheet fully expanded instead of at the peek height, so the pickers and the
        // save button are visible without dragging.
        dialogCreditCardType.setOnShowListener(DialogInterface.OnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        })

        // The picker values are committed only on save. Dismissing the sheet any other way leaves
        // the previous duration untouched.
        btnSave.setOnClickListener {
            nHourDurationSelected = numPickerHours.value
            nMinDurationSelected = numPickerMinutes.value

            setMaxDuration()
            displaySaveChanges()
            dialogCreditCardType.dismiss()
        }

        dialogCreditCardType.show()
    }

    private fun setMaxDuration() {
        // The numbers are not zero-padded, unlike the pickers. For example, 5 and 30 give "5h
        // 30m", and the Arabic text uses letter suffixes instead of h and m.
        val strDuration = "${nHourDurationSelected}" + "h " + "${nMinDurationSelected}" + "m"
        val strDurationAR = "${nHourDurationSelected}" + "س " + "${nMinDurationSelected}" + "د"

        findViewById<TextView>(R.id.tvwMaxTripDuration).text = if(FlyAkeedApp.getInstance()!!.isEnglish) strDuration else strDurationAR
    }

    private fun setNonMadaCard() {
        // The card is cleared first, so if the list has no non-Mada card it ends up null. When
        // several qualify, the last one in the list wins. A null cc_list throws here.
        if (loggedUser != null) {
            creditCardSelected = null
            val list = loggedUser?.userProfile?.data?.cc_list

            list!!.forEach {
                if(!it.isMadaCard)
                    creditCardSelected = it
            }
        }
    }

    // Methods and Classes
    private fun getCabinSelected(): String {
        var strCabinType = ""
        var strComma:String
        // Keys are joined in insertion order and the trailing comma is cut. For example, keys Y
        // and C give "Y,C". An empty map returns "".
        if(hmCabinSelected.size > 0) {
            strComma = ","
            for ((key,value) in hmCabinSelected){
                strCabinType += key + strComma
            }
            strCabinType = strCabinType.substring(0,strCabinType.length - 1)
        }

        return strCabinType
    }

    private fun goToCreditCardList() {
        val intent = Intent(this, CreditCardActivity::class.java)
        intent.putExtra("IS_UPDATE_CARD",true)
        intent.putExtra("IS_UNAVAILABLE",true)

        // The chosen card comes back through the activity result under REQEUST_CREDIT_CARD.
        startActivityForResult(intent, REQEUST_CREDIT_CARD)
    }

    private fun validateSaveChangesButton() {
        // The button becomes an "add card" prompt only when all four hold: card payment is chosen,
        // no card is selected, the wallet does not cover the price and Esal is not used.
        if (creditCardSelected == null
            && !isWalletAmountEnoughForTicketPrice
            && !isEsalPayment
            && isCheckedCreditCardPayment) {
            setAddCcinButtonBook()
        } else {

            // Text, background and listener are all reset, because an earlier call may have
            // switched the button to the add-card prompt.
            findViewById<Button>(R.id.btnSaveChangesBooking).text = getString(R.string.save_changes)
            findViewById<Button>(R.id.btnSaveChangesBooking)
                .background = ContextCompat.getDrawable(this, R.drawable.button_accent_with_corners)
            findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener(saveChangesOnClickListener)

        }
    }

    private fun setAddCcinButtonBook() {
        findViewById<Button>(R.id.btnSaveChangesBooking).text = getString(R.string.please_add_cc2)
        findViewById<Button>(R.id.btnSaveChangesBooking).setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        // Routes to the same flow as the edit-card button rather than duplicating it.
        findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener {
            findViewById<Button>(R.id.btnEditCreditCard).callOnClick()
        }
    }

    private fun getVoucherDiscount() {
        findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
        // Cleared before any request, so an earlier valid code does not stay valid while a new one
        // is checked or after it fails.
        isVoucherValid = false

        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

        val strVoucher = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim()

        // An empty code sends no request and just clears the discount and the error.
        if(strVoucher == "") {
            // Hide Progress
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        }
        else {
            val api = FlyAkeedApp.getInstance()!!.api

            // Upper-casing with Locale.ENGLISH keeps the code independent of the device locale's
            // case rules.
            api.getVoucherDiscountCall(findViewById<EditText>(R.id.txtVoucherCode).text.toString().toUpperCase(Locale.ENGLISH),
                PreferencesUtil.getInstance(this).sessionId)
                .enqueue(object:Callback<CheckVoucherResponse>{
                    override fun onResponse(
                        call: retrofit2.Call<CheckVoucherResponse>,
                        response: Response<CheckVoucherResponse>
                    ) {
                        // Stored before the success check. On a non-2xx response Retrofit's body()
                        // is null, so any earlier voucher response is dropped.
                        checkVoucherResponse = response.body()

                        if(response.isSuccessful) {
                            // Show discount
                            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvwVoucherDiscount).text = "${checkVoucherResponse?.data?.data?.discount} ${PreferencesUtil.getInstance(this@QuickBookingDetailsActivity).defaultCurrency!!.getCodeTranslated(this@QuickBookingDetailsActivity)}"
                            isVoucherValid = true

                        }
                        else {
                            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = getString(R.string.invalid_voucher_code)
                        }

                        // Hide Progress
                        findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                    }

                    // A network failure is shown to the user the same way as an invalid code.
                    override fun onFailure(call: retrofit2.Call<CheckVoucherResponse>, t: Throwable) {
                        Logging.e(TAG, "onFailure: ", t)
                        t.printStackTrace()
                        // Hide Progress
                        findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = getString(R.string.invalid_voucher_code)
                    }

                })

        }


    }

    private fun getUserProfile() {
        val api = FlyAkeedApp.getInstance()!!.api

        api.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang).enqueue(object:Callback<UserProfile>{
            override fun onResponse(call: retrofit2.Call<UserProfile>, response: Response<UserProfile>) {
                val userProfile = response.body()
                if(response.isSuccessful && userProfile != null){


                    // Loop through our CC list
                    for(cards in userProfile.data.cc_list){

                        // isDefault?
                        if(userProfile.data.default_cc != null && userProfile.data.default_cc == cards.credit_cardid){
                            userProfile.data.defaultCreditCard = cards
                            break
                        }
                    }


                    // Save user profile
                    loggedUser?.userProfile = userProfile
                    // Throws if there is no logged user, even though the line above tolerates
                    // null.
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)

                    // SET MILES POINTS
                    if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null) {
                        setNMilesPoints(loggedUser?.userProfile?.data?.subscription?.wallet_point!!.toInt())
                    }
                    displayCardDetailsForPayment()
                }
                else {

                    // Display this information to the user
                    try {
                        // Reading the error body can throw IOException. That case falls back to
                        // the unstable-connection message.
                        val strErrorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                            getString(R.string.unable_to_get_user_profile),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )

                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMessage, 0)

                    } catch (e: IOException) {
                        e.printStackTrace()

                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), getString(R.string.unstable_conn), 0)

                    }

                }
            }

            // Transport failures are only logged, and the user sees nothing.
            override fun onFailure(call: retrofit2.Call<UserProfile>, t: Throwable) {
                Logging.e(TAG, t.message, t)
            }
        })

    }

    private fun setWalletPointsFromGetBookingFee(walletAmount: Double) {
        // Get wallet points
        dWalletPoints = walletAmount

        val formatWalletAmount = "(" + dWalletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = formatWalletAmount
        // The wallet counts as restricted when the fee-call amount differs from the profile wallet
        // total. For example, a profile value of 500.0 against 300.0 here shows the
        // restricted-breakdown note. The comparison is an exact Double equality, and a null
        // wallets or walletPoints throws.
        isWalletRestrictedToFlightType = loggedUser?.userProfile?.data?.wallets?.walletPoints!! != dWalletPoints

        if(isWalletRestrictedToFlightType) {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        }
        else {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
        }
    }

}
