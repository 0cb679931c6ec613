/*
 * Drives the one-way flight search form: once the view exists it binds the layout, clears any
 * leftover travel purpose, observes the view model's state and wires the controls. Cabin and
 * business-trip controls write into the view model, and each emitted state is rendered back into
 * the passenger counts, dates, cabin highlight, route and business-trip switch. For corporate
 * travel a search only runs once a purpose, and a tag where the selected company has tags, is
 * chosen; otherwise a non-cancelable dialog is shown. The binding is assigned first because every
 * later step reads it.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.one_way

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
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.entities.OneWaySearchEntity
import com.syribex.flyakeed.databinding.FragmentOneWayBinding
import com.syribex.flyakeed.utils.isActivityFinishingOrDestroyed
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme

class OneWayFragment : BaseOneWayFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds a breadcrumb so Crashlytics reports from this screen record that it was opened.
        FirebaseCrashlytics.getInstance().log("OneWayFragment")

        _binding = getViewBinding(view)
        // The inherited field holds the generic binding; the cast stores it as the concrete type
        // the rest of this class uses.
        binding = _binding as FragmentOneWayBinding

        initData()

        initObservers()

        initViews()
    }

    /**
     * Binds to the view already inflated by the fragment instead of inflating a new one.
     */
    override fun getViewBinding(view: View) = FragmentOneWayBinding.bind(view)

    override fun initViews() {
        setAppTheme()

        // Taps within a second of the previous one are ignored
        binding.relFrom.setOnClickListener {
            // mLastClickTime is shared by the four navigation rows and only accepted taps reset
            // it: after an accepted tap at 10,000 ms, a tap on any of these rows at 10,600 ms is
            // dropped and one at 11,000 ms is accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // 1 is passed for the From row and 2 for the To row.
            displaySearchCountries(1)
        }

        binding.relTo.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            displaySearchCountries(2)
        }

        binding.relDepart.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            goToCalendarPickerActivity("DEPARTURE")
        }

        binding.relReturn.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            goToCalendarPickerActivity("RETURN")
        }

        // All three passenger rows open the same picker and, unlike the rows above, have no
        // debounce.
        binding.relAdult.setOnClickListener { displayPassengerPicker() }

        binding.relChild.setOnClickListener { displayPassengerPicker() }

        binding.relInfant.setOnClickListener { displayPassengerPicker() }

        binding.relEconomy.setOnClickListener { viewModel.setCabinType(Enums.CABINS.ECONOMY) }

        binding.relBusiness.setOnClickListener { viewModel.setCabinType(Enums.CABINS.BUSINESS) }

        binding.relFirstClass.setOnClickListener { viewModel.setCabinType(Enums.CABINS.FIRST_CLASS) }

        // Also fires when handleStateChange changes isChecked, so the view model, the saved
        // preference and the company/purpose visibility follow rendered state as well as user
        // taps.
        binding.switchBusinessTrip.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCorporateTravel(isChecked)

            PreferencesUtil.getInstance(requireContext()).setBusinessTripFlight(isChecked)

            showOrHideCompanyAndPurpose(isChecked)
        }

        binding.relBusinessTrip.setOnClickListener {
            // Toggling the switch routes through its listener above rather than updating the view
            // model here.
            binding.switchBusinessTrip.isChecked = !binding.switchBusinessTrip.isChecked
        }

        binding.btnSearch.setOnClickListener {
            // Checks apply only to corporate travel; other searches go straight to searchFlight.
            if (viewModel.isCorporateTravel) {
                if (viewModel.purposeSelected == null) {
                    activity?.let {
                        val title = ""
                        val message = getString(R.string.please_select_purpose_of_travel)
                        val positiveText = getString(R.string.okay)

                        // A custom layout is used so the dialog can take the app's colors below.
                        val builder: AlertDialog.Builder = AlertDialog.Builder(it)
                        val dialogView: View =
                            LayoutInflater.from(it).inflate(R.layout.dialog_generic, null)
                        val relativeLayoutMain =
                            dialogView.findViewById<View>(R.id.relativeLayoutMain) as RelativeLayout
                        val textViewTitle =
                            dialogView.findViewById<View>(R.id.textView_title) as TextView
                        val textViewBody = dialogView.findViewById<View>(R.id.textView_body) as TextView
                        val button = dialogView.findViewById<View>(R.id.button) as Button

                        textViewTitle.text = title
                        textViewBody.text = message
                        button.text = positiveText

                        // Only non-default themes recolor the dialog; the FLYAKEED theme keeps the
                        // layout's own colors.
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)

                            textViewTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                            textViewBody.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                            button.setBackgroundTintList(ContextCompat.getColorStateList(it, FlyAkeedApp.getInstance()!!.ninthColor))
                        }

                        builder.let { b ->
                            b.setView(dialogView)
                            // Not cancelable, so the button is the only way to close it.
                            b.setCancelable(false)
                        }

                        // On a finishing or destroyed activity the dialog is skipped, but the
                        // return below still stops the search.
                        if (!it.isActivityFinishingOrDestroyed()) {
                            val alert = builder.show()

                            // Wired after show() because the listener needs the dialog instance it
                            // dismisses.
                            button.setOnClickListener { alert.dismiss() }
                        }
                    }

                    return@setOnClickListener
                } else {
                    // A tag is required only when the selected company has a non-empty tag list; a
                    // null company or null tag list counts as having no tags.
                    if (viewModel.corpSelected?.tags?.isNotEmpty() == true && viewModel.tagSelected == null) {
                        activity?.let {
                            val title = ""
                            val message = getString(R.string.please_select_tag)
                            val positiveText = getString(R.string.okay)

                            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
                            val dialogView: View =
                                LayoutInflater.from(it).inflate(R.layout.dialog_generic, null)

                            val relativeLayoutMain =
                                dialogView.findViewById<View>(R.id.relativeLayoutMain) as RelativeLayout
                            val textViewTitle =
                                dialogView.findViewById<View>(R.id.textView_title) as TextView
                            val textViewBody = dialogView.findViewById<View>(R.id.textView_body) as TextView
                            val button = dialogView.findViewById<View>(R.id.button) as Button

                            textViewTitle.text = title
                            textViewBody.text = message
                            button.text = positiveText

                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                relativeLayoutMain.setBackgroundResource(
                                    FlyAkeedApp.getInstance()!!.fifthColor
                                )

                                textViewTitle.setTextColorRes(
                                    FlyAkeedApp.getInstance()!!.secondaryColorRes
                                )

                                textViewBody.setTextColorRes(
                                    FlyAkeedApp.getInstance()!!.eighthColor
                                )

                                button.backgroundTintList = ContextCompat.getColorStateList(
                                    it,
                                    FlyAkeedApp.getInstance()!!.ninthColor
                                )
                            }

                            builder.let {
                                it.setView(dialogView)
                                it.setCancelable(false)
                            }

                            if (!it.isActivityFinishingOrDestroyed()) {
                                val alert = builder.show()

                                button.setOnClickListener { alert.dismiss() }
                            }
                        }

                        return@setOnClickListener
                    }
                }
            }

            // Reached when travel is not corporate, or it is corporate with a purpose and, where
            // required, a tag.
            viewModel.searchFlight()
        }

        binding.btnSwitchRoutes.setOnClickListener {
            // Swaps only when both ends are set, passing them to setFlightRoute in reverse order.
            if (viewModel.countryFrom.isNotEmpty() && viewModel.countryTo.isNotEmpty()) {
                setFlightRoute(viewModel.countryTo, viewModel.countryFrom, true)
            }
        }

        // Placeholder prompts; when the fragment has no activity the text is set to empty.
        binding.tvwPurposeSelected.text =
            activity?.getString(R.string.please_select_purpose_of_travel) ?: ""
        binding.tvwTagSelected.text = activity?.getString(R.string.please_select_tag) ?: ""
    }

    override fun initData() {
        // The view model outlives this view, so a purpose chosen earlier is cleared and every new
        // view starts without one.
        if (viewModel.purposeSelected != null) {
            viewModel.setPurposeSelected(null)
        }
    }

    override fun initObservers() {
        // Tied to viewLifecycleOwner so updates stop once the view is destroyed and never touch a
        // stale binding; the latest state is delivered again when the view restarts.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleStateChange(state)
        }
    }

    private fun handleStateChange(state: OneWaySearchEntity) {
        displayBusinessTripOption()

        binding.tvwAdultQty.text = state.adults.toString()
        binding.tvwChildQty.text = state.children.toString()
        binding.tvwInfantQty.text = state.infants.toString()

        setDepartureAndReturnDate()

        // enumValueOf throws if cabinSelected is not exactly a constant's name; the enum type is
        // inferred from updateCabinColor's parameter.
        updateCabinColor(enumValueOf(state.cabinSelected))

        // A route with either end empty leaves the route views as they were.
        if (state.countryFrom.isNotEmpty() && state.countryTo.isNotEmpty()) {
            setFlightRoute(state.countryFrom, state.countryTo, false)
        }

        // Changing isChecked here triggers the switch listener in initViews; setting the same
        // value does not.
        binding.switchBusinessTrip.isChecked = state.isCorporateTravel
    }
}
