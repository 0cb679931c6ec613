/*
 * Drives the round-trip flight search form by wiring each row of FragmentRoundTripBinding to the
 * inherited viewModel and redrawing the form from its state LiveData. Taps write into the view
 * model, and the observer then pushes the resulting RoundTripSearchEntity back into the views
 * through handleStateChange. onViewCreated must set binding before initData, initObservers and
 * initViews run, because each of them reads the views. The search button checks corporate-travel
 * rules before calling searchFlight, and shows a modal dialog when a required purpose or tag is
 * missing.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.round_trip

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.entities.RoundTripSearchEntity
import com.syribex.flyakeed.databinding.FragmentRoundTripBinding
import com.syribex.flyakeed.utils.isActivityFinishingOrDestroyed
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The superclass supplies viewModel, _binding, binding, mLastClickTime and helpers such as
 * displaySearchCountries, goToCalendarPickerActivity and setFlightRoute.
 */
@AndroidEntryPoint
class RoundTripFragment : Hilt_RoundTripFragment() {

    /**
     * Binding is assigned first because initObservers and initViews both touch binding, and either
     * would fail on an unset binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves a Crashlytics breadcrumb, so crash reports show that this screen was opened.
        FirebaseCrashlytics.getInstance().log("RoundTripFragment")
        _binding = getViewBinding(view)
        // The cast narrows the base-typed _binding, so the field-specific views such as relFrom
        // can be reached.
        binding = _binding as FragmentRoundTripBinding
        initData()
        initObservers()
        initViews()
    }

    /**
     * Binds the already-inflated root view; nothing is inflated here.
     */
    override fun getViewBinding(rootView: View): FragmentRoundTripBinding = FragmentRoundTripBinding.bind(rootView)

    override fun initViews() {
        setAppTheme()

        binding.relFrom.setOnClickListener {
            // mLastClickTime is shared by the from, to, departure and return rows, so any tap
            // within 1000 ms of the last accepted one is dropped. For example, a tap at 5000 ms
            // and another at 5600 ms differ by 600, and the second is ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return@setOnClickListener

            mLastClickTime = SystemClock.elapsedRealtime()
            displaySearchCountries(1)
        }

        binding.relTo.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return@setOnClickListener

            mLastClickTime = SystemClock.elapsedRealtime()
            displaySearchCountries(2)
        }

        binding.relDepart.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return@setOnClickListener

            mLastClickTime = SystemClock.elapsedRealtime()
            goToCalendarPickerActivity("DEPARTURE")
        }

        binding.relReturn.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return@setOnClickListener

            mLastClickTime = SystemClock.elapsedRealtime()
            goToCalendarPickerActivity("RETURN")
        }

        // Passenger rows skip the debounce, and all three open the same picker.
        binding.relAdult.setOnClickListener {
            displayPassengerPicker()
        }

        binding.relChild.setOnClickListener {
            displayPassengerPicker()
        }

        binding.relInfant.setOnClickListener {
            displayPassengerPicker()
        }

        // Cabin rows only write to the view model; the highlighted row is redrawn by
        // updateCabinColor in handleStateChange from state.cabinSelected.
        binding.relEconomy.setOnClickListener {
            viewModel.setCabinType(Enums.CABINS.ECONOMY)
        }

        binding.relBusiness.setOnClickListener {
            viewModel.setCabinType(Enums.CABINS.BUSINESS)
        }

        binding.relFirstClass.setOnClickListener {
            viewModel.setCabinType(Enums.CABINS.FIRST_CLASS)
        }

        // This also fires when handleStateChange sets isChecked to a different value, so a state
        // change re-runs these three calls and rewrites the stored preference.
        binding.switchBusinessTrip.setOnCheckedChangeListener { compoundButton, isChecked ->
            viewModel.setCorporateTravel(isChecked)
            PreferencesUtil.getInstance(requireContext()).setBusinessTripFlight(isChecked)
            showOrHideCompanyAndPurpose(isChecked)
        }

        binding.relBusinessTrip.setOnClickListener {
            // Toggling here goes through the listener above, so the row and the switch behave the
            // same.
            binding.switchBusinessTrip.isChecked = !binding.switchBusinessTrip.isChecked
        }

        // Non-corporate searches go straight through. Corporate ones need a purpose, and also need
        // a tag whenever the selected corporate entry has a non-empty tags list.
        binding.btnSearch.setOnClickListener {
            if (viewModel.isCorporateTravel) {
                if (viewModel.purposeSelected == null) {
                    activity?.run {
                        val message = this.getString(R.string.please_select_purpose_of_travel)
                        val textButton = this.getString(R.string.okay)
                        val context = this
                        // The generic dialog layout is inflated without a parent, and its title is
                        // blanked so only the message shows.
                        val alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_generic, null)
                        val relativeLayout =
                            alertLayout.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                        val tvwTitle = alertLayout.findViewById<TextView>(R.id.tvwTitle)
                        val tvwMessage = alertLayout.findViewById<TextView>(R.id.tvwMessage)
                        val btn = alertLayout.findViewById<Button>(R.id.button)
                        tvwTitle.text = ""
                        tvwMessage.text = message
                        btn.text = textButton
                        // Theme colours are applied only for non-FLYAKEED themes; otherwise the
                        // layout's own colours stay.
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            relativeLayout.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                            tvwTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                            tvwMessage.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                            btn.backgroundTintList =
                                ContextCompat.getColorStateList(
                                    context,
                                    FlyAkeedApp.getInstance()!!.ninthColor
                                )
                        }
                        val builder = AlertDialog.Builder(context)
                        builder.setView(alertLayout)
                        // The dialog cannot be cancelled, so the button is the only way to close
                        // it.
                        builder.setCancelable(false)

                        // Showing a dialog on a finishing or destroyed activity can throw, so the
                        // dialog is skipped in that case.
                        if (!this.isActivityFinishingOrDestroyed()) {
                            val dialog = builder.show()

                            // The dismiss listener is attached after show because it needs the
                            // returned dialog.
                            btn.setOnClickListener { dialog.dismiss() }
                        }
                    }
                } else {
                    // A null corpSelected or null tags makes this false, which counts as having no
                    // tags and allows the search.
                    if (viewModel.corpSelected?.tags?.isNotEmpty() == true) {
                        if (viewModel.tagSelected == null) {
                            activity?.run {
                                val message = this.getString(R.string.please_select_tag)
                                val textButton = this.getString(R.string.okay)
                                val context = this
                                val alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_generic, null)
                                val relativeLayout =
                                    alertLayout.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                                val tvwTitle = alertLayout.findViewById<TextView>(R.id.tvwTitle)
                                val tvwMessage =
                                    alertLayout.findViewById<TextView>(R.id.tvwMessage)
                                val btn = alertLayout.findViewById<Button>(R.id.button)
                                tvwTitle.text = ""
                                tvwMessage.text = message
                                btn.text = textButton
                                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                    relativeLayout.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                                    tvwTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                                    tvwMessage.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                                    btn.backgroundTintList =
                                        ContextCompat.getColorStateList(
                                            context,
                                            FlyAkeedApp.getInstance()!!.ninthColor
                                        )
                                }
                                val builder = AlertDialog.Builder(context)
                                builder.setView(alertLayout)
                                builder.setCancelable(false)

                                if (!this.isActivityFinishingOrDestroyed()) {
                                    val dialog = builder.show()

                                    btn.setOnClickListener { dialog.dismiss() }
                                }
                            }
                        } else {
                            viewModel.searchFlight()
                        }
                    } else {
                        viewModel.searchFlight()
                    }
                }
            } else {
                viewModel.searchFlight()
            }
        }

        binding.btnSwitchRoutes.setOnClickListener {
            // Swaps the route by passing countryTo as the origin and countryFrom as the
            // destination, with true where handleStateChange passes false. The tap does nothing
            // unless both countries are set.
            if (viewModel.countryFrom.isNotEmpty() && viewModel.countryTo.isNotEmpty()) setFlightRoute(
                viewModel.countryTo,
                viewModel.countryFrom,
                true
            )
        }

        // Placeholder texts for purpose and tag, with an empty string if the fragment has no
        // activity.
        binding.tvwPurposeSelected.text = activity?.getString(R.string.please_select_purpose_of_travel).orEmpty()
        binding.tvwTagSelected.text = activity?.getString(R.string.please_select_tag).orEmpty()

    }

    override fun initData() {
        // Clears any purpose left from an earlier view, so each new view starts with no purpose
        // chosen; the null check avoids a needless update.
        if (viewModel.purposeSelected != null) viewModel.setPurposeSelected(null)
    }

    override fun initObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleStateChange never touches a dead binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleStateChange(state)
        }
    }

    /**
     * Redraws the whole form from each emitted state instead of applying only the changed fields.
     */
    private fun handleStateChange(state: RoundTripSearchEntity) {

        displayBusinessTripOption()

        //passengers
        binding.tvwAdultQty.text = state.adults.toString()
        // Counts are shown as plain integers, for example 2 children becomes "2".
        binding.tvwChildQty.text = state.children.toString()
        binding.tvwInfantQty.text = state.infants.toString()

        //departure and return dates
        setDepartureAndReturnDate()
        //cabin
        updateCabinColor(Enums.CABINS.valueOf(state.cabinSelected))
        //set country from and to
        if (state.countryFrom.isNotEmpty() && state.countryTo.isNotEmpty()) setFlightRoute(
            state.countryFrom, state.countryTo, false
        )
        // business trip switch
        binding.switchBusinessTrip.isChecked = state.isCorporateTravel

    }

}
