package com.syribex.flyakeed.ui.search_flight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.data.entities.CountrySearchData
import com.syribex.flyakeed.ui.country_search.CountrySearchActivity
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class SearchFlightActivity :  BaseActivity() {

    private val TAG = "SearchFlightActivity"

    companion object {

        private val REQUEST_FROM_TO = 0
    }



    private var nAdult = 0
    private var nChild = 0
    private var nInfant = 0


    private var nAdultSelected = 0
    private var nChildSelected = 0
    private var nInfantSelected = 0

    private var isLoading = false

    private var isFirstClass = false
    private var isBusiness = false
    private var isEconomy = false

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private  var isValidBusinessTripPassenger = false

    private var isRoundtripChangeRequest = false



    // Replaces the looping search animation with the result animation, then opens the results or reports that nothing was found.
    private fun setUpLottieLoading() {

        // The loop only fires onAnimationRepeat while repeatCount is -1 (set by showLoading), so
        // the result animation is swapped in at a cycle boundary instead of cutting the loop
        // mid-frame.
        findViewById<LottieAnimationView>(R.id.lottieLoading).addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {

                if (isFound) {

                    // The dark-mode asset set next replaces this one whenever the theme is not
                    // FLYAKEED.
                    findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights_found.json")
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights_found_dark_mode.json")

                    }

                    // A repeat count of 0 plays the result animation once, after which
                    // onAnimationEnd runs.
                    findViewById<LottieAnimationView>(R.id.lottieLoading).repeatCount = 0
                    findViewById<LottieAnimationView>(R.id.lottieLoading).playAnimation()


                }else  if (hasNoFlightsFound) {

                    findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("search_results_seats_waitlist.json")

                    findViewById<LottieAnimationView>(R.id.lottieLoading).repeatCount = 0
                    findViewById<LottieAnimationView>(R.id.lottieLoading).playAnimation()

                    findViewById<TextView>(R.id.tvwSearchingFlightsLabel).text = getString(R.string.no_flights_found_)

                    YoYo.with(Techniques.Pulse)
                        .duration(500)
                        .playOn(findViewById<TextView>(R.id.tvwSearchingFlightsLabel))

                }
            }

            override fun onAnimationEnd(animation: Animator) {

                if (isFound) {

                    // The flag makes the delayed navigation post only once; any later end event
                    // finds it already true and does nothing.
                    animation.cancel()
                    if (!isResultAnimationDisplayed) {

                        isResultAnimationDisplayed = true


                        // The one-second delay keeps the result animation on screen before
                        // leaving; this Handler posts to the looper of the thread running the
                        // listener.
                        Handler().postDelayed( {

                            val intent = Intent(this@SearchFlightActivity, OutboundFlightsActivity::class.java)
                            intent.putExtra("IS_CHANGE_REQUEST", isChangeRequestSearch)
                            intent.putExtra("CHANGE_REQ_AIRLINE", strAirlineIataForChangeReq)

                            // Recommended flight numbers are sent only for an expiring or
                            // price-changed waitlist; the return number is added only for a round
                            // trip.
                            if (isWaitlistExpiring || isWaitlistPriceChanged) {
                                intent.putExtra("DEP_FLIGHT_NO", recommendedDepFlightNo)

                                if (isRoundtrip) {
                                    intent.putExtra("RET_FLIGHT_NO", recommendedRetFlightNo)
                                }
                            }

                            // Flexible-date lists go through preferences as JSON rather than as
                            // intent extras.
                            PreferencesUtil.getInstance(this@SearchFlightActivity).saveFlexibleDatesOutbound(gson.toJson(flexibleDateItemsOutbound))
                            PreferencesUtil.getInstance(this@SearchFlightActivity).saveFlexibleDatesInbound(gson.toJson(flexibleDateItemsInbound))

                            startActivity(intent)


                            // Both waitlist flags are cleared after starting the results screen,
                            // so a later search does not send the recommended flight numbers
                            // again.
                            isWaitlistExpiring = false
                            isWaitlistPriceChanged = false

                        }, 1000)

                    }
                } else  if (hasNoFlightsFound) {

                    animation.cancel()
                    if (!isResultAnimationDisplayed) {

                        isResultAnimationDisplayed = true


                        Handler().postDelayed( {

                            // Restores the search button and hides the searching panel before the
                            // error is shown.
                            showLoading(false)

                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_search_flight),
                                getString(R.string.no_available_flight_options_were_found),
                                Snackbar.LENGTH_LONG)

                        }, 1000)

                    }
                }
            }
        })


    }

    /**
     * Both departure and arrival must be chosen; otherwise the error snackbar is shown and false
     * is returned.
     */
    private fun validateRoute(): Boolean {
        val isValidated = countryFrom != null && countryTo != null
        if (!isValidated) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.select_routes_first),
                Snackbar.LENGTH_SHORT)
        }

        return isValidated
    }

    private fun validateCabins(): Boolean {

        // At least one cabin must be selected.
        val isValidated = (isEconomy || isBusiness || isFirstClass)
        if (!isValidated) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.please_select_cabins),
                Snackbar.LENGTH_SHORT)
        }
        return isValidated
    }


    /**
     * Current selections are serialized to JSON, or an empty string when unset, and shared through
     * the view model; the picked route returns under REQUEST_FROM_TO.
     */
    private fun displaySearchCountries(mode: Int) {

        val intent = Intent(this, CountrySearchActivity::class.java)


        val gson = Gson()
        val countryDataFrom = if (countryFrom != null) gson.toJson(countryFrom) else ""
        val countryDataTo = if (countryTo != null) gson.toJson(countryTo) else ""

        val dataObj = CountrySearchData(
            countryFrom = countryDataFrom,
            countryTo = countryDataTo
        )



        viewModel.saveCountrySearchData(dataObj)


        intent.putExtra("MODE", mode)
        startActivityForResult(intent, REQUEST_FROM_TO)
    }




    /**
     * Besides the animation, this toggles search, chat, back and close buttons so only one state's
     * controls are visible.
     */
    fun showLoading(isShow: Boolean) {

        isLoading = isShow
        if (isShow) {
            findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights.json")
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights_dark_mode.json")

            }

            // -1 loops the search animation until the listener replaces it with a result
            // animation.
            findViewById<LottieAnimationView>(R.id.lottieLoading).repeatCount = -1
            findViewById<LottieAnimationView>(R.id.lottieLoading).playAnimation()


            findViewById<Button>(R.id.btnSearch).visibility = View.GONE
            YoYo.with(Techniques.FadeIn)
                .duration(500)
                .playOn(findViewById<RelativeLayout>(R.id.relSearching))
            findViewById<RelativeLayout>(R.id.relSearching).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnChatSupport).visibility = View.GONE
            findViewById<ImageButton>(R.id.btnBackSearchFlights).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnCloseFlightSelection).visibility = View.GONE


        } else {



            findViewById<LottieAnimationView>(R.id.lottieLoading).cancelAnimation()
            findViewById<Button>(R.id.btnSearch).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnChatSupport).visibility = View.VISIBLE
            YoYo.with(Techniques.FadeOut)
                .duration(500)
                .playOn(findViewById<RelativeLayout>(R.id.relSearching))
            findViewById<RelativeLayout>(R.id.relSearching).visibility = View.GONE
            findViewById<ImageButton>(R.id.btnBackSearchFlights).visibility = View.GONE
            findViewById<Button>(R.id.btnCloseFlightSelection).visibility = View.VISIBLE
        }
    }

    /**
     * Already in round-trip mode, so no slide is needed.
     */
    fun roundTripOnClicked () {

        if (isRoundtrip) {

            return
        }


        // The highlight slides from one button width back to 0; for example a width of 200
        // animates translationX from 200 to 0.
        var animator : ObjectAnimator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX",findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat(), 0f)

        // In non-English layouts the offset is negated (-200 to 0) so the slide runs the other
        // way.
        if (FlyAkeedApp.getInstance() != null && !FlyAkeedApp.getInstance()!!.isEnglish){
            animator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", -(findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat()), 0f)
        }

        animator.duration = 300
        animator.start()
        findViewById<TextView>(R.id.tvwTripLabelAnimated).text = getString(R.string.roundtrip)
        findViewById<ImageView>(R.id.imgTripAnimated).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip2_white))
    }

    fun oneWayOnClicked() {


        // Already one-way, so no slide is needed.
        if (!isRoundtrip) {

            return
        }


        // Reverse of the round-trip slide: 0 to one button width, negated outside English.
        var animator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", 0f, findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat())

        if (FlyAkeedApp.getInstance() != null && !FlyAkeedApp.getInstance()!!.isEnglish){
            animator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", 0f, -( findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat()))
        }

        animator.duration = 300
        animator.start()
        findViewById<TextView>(R.id.tvwTripLabelAnimated).text = getString(R.string.one_way)
        findViewById<ImageView>(R.id.imgTripAnimated).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_oneway2_white))
    }

    /**
     * Form values are filled in after the enter transition has finished.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        Logging.e(TAG, "onEnterAnimationComplete")



        if (!isChangeRequestSearch) {


            if (intent != null) {

                if (intent.extras != null) {

                    // Intent parameters are applied only for a logged-in user; every other path
                    // falls back to the cached search.
                    if (PreferencesUtil.getInstance(this@SearchFlightActivity).isUserLogged) {
                        val intent = intent
                        getDataParamsFromIntent(intent)
                    } else {

                        setCachedSearchPreference()
                    }

                } else {

                    setCachedSearchPreference()
                }
            } else {

                setCachedSearchPreference()
            }



        } else {

            // A change-request search is forced to one-way unless it concerns a round trip.
            if (!isRoundtripChangeRequest) {

                findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
            }
        }


    }

    private fun displayPassengerPicker() {

        val layoutInflaterAndroid = LayoutInflater.from(this)
        val dialogView =
            layoutInflaterAndroid.inflate(R.layout.dialog_passenger_select_layout, null, false)

        // Keeps the picker digits in Western numerals when the app runs in Arabic
        if (FlyAkeedApp.getInstance()?.defaultLang.equals("ar")) {
            // Locale.setDefault changes the default for the whole process, and nothing in this
            // method sets it back.
            val locale = Locale("en")
            Locale.setDefault(locale)
        }



        val npAdult = dialogView.findViewById<NumberPicker>(R.id.npAdult)
        val npChild = dialogView.findViewById<NumberPicker>(R.id.npChild)
        val npInfant = dialogView.findViewById<NumberPicker>(R.id.npInfant)


        val tvwAdult = dialogView.findViewById<TextView>(R.id.tvwAdult)
        val tvwChild = dialogView.findViewById<TextView>(R.id.tvwChild)
        val tvwInfant = dialogView.findViewById<TextView>(R.id.tvwInfant)

        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            tvwAdult.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwChild.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
            tvwInfant.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
        }

        // Blocks focus on the pickers' text fields, so counts change only through the wheel.
        npAdult.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npChild.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npInfant.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Per-type limits are adult 1–9, child 0–8, infant 0–4; the combined cap of 9 is checked
        // in validatePassengers.
        npAdult.minValue = 1
        npAdult.maxValue = 9
        npChild.minValue = 0
        npChild.maxValue = 8
        npInfant.minValue = 0
        npInfant.maxValue = 4
        npAdult.value = nAdult
        npChild.value = nChild
        npInfant.value = nInfant
        npAdult.wrapSelectorWheel = true
        npChild.wrapSelectorWheel = true
        npInfant.wrapSelectorWheel = true


        npAdult.setOnValueChangedListener { picker, oldVal, newVal -> nAdultSelected = newVal }
        npChild.setOnValueChangedListener { picker, oldVal, newVal -> nChildSelected = newVal }
        npInfant.setOnValueChangedListener { picker, oldVal, newVal -> nInfantSelected = newVal }


        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        // Only Done or Cancel can close the dialog.
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.done),
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()

                // The dialog is already dismissed, so on a failed check the previous counts stay
                // and the user must reopen it.
                val isValidated = validatePassengers(npAdult.value, npChild.value, npInfant.value)
                if (isValidated) {

                    // Counts are committed only after both passenger checks pass.
                    nAdult = npAdult.value
                    nChild = npChild.value
                    nInfant = npInfant.value

                    findViewById<TextView>(R.id.tvwAdultQty).text = "${nAdult.toString()}"
                    findViewById<TextView>(R.id.tvwChildQty).text = "${nChild.toString()}"
                    findViewById<TextView>(R.id.tvwInfantQty).text = "${nInfant.toString()}"

                    // The business-trip switch is enabled only when isValidBusinessTripPassenger
                    // is true; otherwise it is unchecked and disabled.
                    if (isValidBusinessTripPassenger) {
                        findViewById<Switch>(R.id.switchBusinessTrip).isEnabled = true

                   } else {

                        disableBusinessTypeSwitch()
                    }


                }
            })
        builder.setNegativeButton(getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

        builder.create().show()
    }


    private fun disableBusinessTypeSwitch () {

        // The switch is unchecked before being disabled so it never stays on while locked.
        if (findViewById<Switch>(R.id.switchBusinessTrip).isChecked) {

            findViewById<Switch>(R.id.switchBusinessTrip).isChecked = false
        }
        findViewById<Switch>(R.id.switchBusinessTrip).isEnabled = false
    }


    /**
     * Both checks always run, so both messages can appear together. Example: 6 adults, 1 child, 3
     * infants totals 10 and fails the cap; 2 adults with 3 infants fails the infant rule.
     */
    private fun validatePassengers(adult: Int, child: Int, infant: Int ): Boolean {

        var isValidated = true

        if ((adult + child + infant) > 9) {

            SystemLib.displayMessageMoreThanNinePassengers(this)
            isValidated = false
        }

        // Each infant needs at least one adult.
        if (infant > adult) {

            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.infant_invalid_error),
                Snackbar.LENGTH_SHORT)

            isValidated = false
        }



        return isValidated
    }

}
