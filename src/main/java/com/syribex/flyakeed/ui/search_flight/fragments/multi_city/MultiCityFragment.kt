/*
 * Runs the multi-city flight search screen. Taps on legs, passenger rows, cabin options and the
 * business-trip switch are passed to the shared viewModel, and each MultiCitySearchEntity it emits
 * is drawn back onto the screen by handleStateChange. Edits to the leg list, such as removing a
 * leg, build a new list and hand it to the view model instead of changing the adapter directly.
 * View setup runs in a fixed order: binding first, then clearing any chosen purpose, then
 * observing state, then wiring the views.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.multi_city

import android.app.Activity
import android.content.Context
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
import com.syribex.flyakeed.data.entities.multi_city.MultiCitySearchEntity
import com.syribex.flyakeed.databinding.FragmentMultiCityBinding
import com.syribex.flyakeed.utils.isActivityFinishingOrDestroyed
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme

class MultiCityFragment : BaseMultiCityFragment(), FlightLegListAdapter.Interaction {

    /**
     * Passing this as the Interaction sends the adapter's row callbacks back to onRemoveItem,
     * setFlightRoute and goToCalendar.
     */
    private val adapter by lazy { FlightLegListAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseCrashlytics.getInstance().log("MultiCityFragment")
        _binding = getViewBinding(view)
        // Binding must be assigned before initData, initObservers and initViews, because each of
        // them reads binding.
        binding = _binding as FragmentMultiCityBinding
        initData()
        initObservers()
        initViews()
    }

    override fun getViewBinding(view: View): FragmentMultiCityBinding {
        return FragmentMultiCityBinding.bind(view)
    }

    override fun initViews() {
        setAppTheme()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null

        binding.cardAddFlight.setOnClickListener {
            // Caps the trip at five legs: with five legs the tap does nothing, and with four or
            // fewer addFlight runs.
            if (viewModel.flightLegList.size < 5)
                addFlight()
        }

        // The adult, child and infant rows all open the same passenger picker.
        binding.relAdult.setOnClickListener {
            displayPassengerPicker()
        }

        binding.relChild.setOnClickListener {
            displayPassengerPicker()
        }

        binding.relInfant.setOnClickListener {
            displayPassengerPicker()
        }

        binding.relEconomy.setOnClickListener {
            viewModel.setCabinType(Enums.CABINS.ECONOMY)
        }

        binding.relBusiness.setOnClickListener {
            viewModel.setCabinType(Enums.CABINS.BUSINESS)
        }

        binding.relFirstClass.setOnClickListener {
            viewModel.setCabinType(Enums.CABINS.FIRST_CLASS)
        }

        // Fires on user toggles and also when handleStateChange sets a different isChecked value.
        // It updates the view model, saves the choice in preferences and shows or hides the
        // company and purpose fields.
        binding.switchBusinessTrip.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCorporateTravel(isChecked)
            PreferencesUtil.getInstance(this.requireContext())
                .setBusinessTripFlight(isChecked)
            showOrHideCompanyAndPurpose(isChecked)
        }

        // Tapping the whole row flips the switch, which then runs the listener above.
        binding.relBusinessTrip.setOnClickListener {
            binding.switchBusinessTrip.isChecked =
                !binding.switchBusinessTrip.isChecked
        }

        binding.btnSearch.setOnClickListener {
            // Corporate searches are blocked until a purpose is chosen. Then, if the selected
            // company has tags, a tag must be chosen too.
            if (viewModel.isCorporateTravel()) {
                if (viewModel.purposeSelected == null) {
                    showDialog(
                        getString(R.string.please_select_purpose_of_travel),
                        getString(
                            R.string.okay))
                    return@setOnClickListener
                }
                else if (viewModel.corpSelected?.tags.isNullOrEmpty().not() && viewModel.tagSelected == null) {
                    showDialog(
                        getString(R.string.please_select_tag),
                        getString(
                            R.string.okay))
                    return@setOnClickListener
                }
            }

            viewModel.searchFlight()
        }

        binding.tvwPurposeSelected.text = activity?.getString(R.string.please_select_purpose_of_travel).orEmpty()
        binding.tvwTagSelected.text = activity?.getString(R.string.please_select_tag).orEmpty()
    }

    // Shows a generic message dialog with an untitled header; the button dismisses it.
    private fun showDialog(message: String, buttonText: String) {
        val activity: Activity = activity ?: return
        val context: Context = activity
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_generic, null)
        val relativeLayoutMain = dialogView.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
        val tvwTitle = dialogView.findViewById<TextView>(R.id.tvwTitle)
        val tvwMessage = dialogView.findViewById<TextView>(R.id.tvwMessage)
        val button = dialogView.findViewById<Button>(R.id.button)
        tvwTitle.text = ""
        tvwMessage.text = message
        button.text = buttonText
        // Theme colours are applied only for themes other than FLYAKEED. Otherwise the layout's
        // own colours stay.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            relativeLayoutMain.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwTitle.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwMessage.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            button.backgroundTintList =
                ContextCompat.getColorStateList(context, FlyAkeedApp.instance!!.ninthColor)
        }
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        // The dialog cannot be cancelled, so only its button closes it.
        builder.setCancelable(false)
        // Skips showing the dialog when the activity is finishing or destroyed, so no window is
        // added to an activity that is going away.
        if (!activity.isActivityFinishingOrDestroyed()) {
            val dialog = builder.show()
            // The click listener is set after show() because it needs the dialog that show()
            // returns.
            button.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    override fun initData() {
        // A purpose left over from an earlier view is cleared each time the view is created.
        if (viewModel.purposeSelected != null)
            viewModel.setPurposeSelected(null)
    }

    override fun initObservers() {
        // Observing with viewLifecycleOwner stops updates when the fragment's view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleStateChange(state)
        }
    }

    private fun handleStateChange(state: MultiCitySearchEntity) {
        displayBusinessTripOption()
        adapter.submitList(state.flightLegList)
        // After submitList, a full rebind redraws every row.
        adapter.notifyDataSetChanged()
        binding.tvwAdultQty.text = state.adults.toString()
        binding.tvwChildQty.text = state.children.toString()
        binding.tvwInfantQty.text = state.infants.toString()
        // Enums.CABINS.valueOf throws IllegalArgumentException if cabinSelected does not exactly
        // match a constant name.
        updateCabinColor(Enums.CABINS.valueOf(state.cabinSelected))
        flightLegsDatesChecking(state.flightLegList)
        binding.switchBusinessTrip.isChecked = state.isCorporateTravel
    }

    /**
     * position must be a valid index in flightLegList, or removeAt throws.
     */
    override fun onRemoveItem(position: Int) {
        val list = viewModel.flightLegList.toMutableList()
        list.removeAt(position)
        viewModel.setFlightList(list.toList())
    }

    /**
     * mode and position are passed through unchanged, so the country search knows which leg and
     * which field to fill.
     */
    override fun setFlightRoute(mode: Int, position: Int) {
        displaySearchCountries(mode, position)
    }

    override fun goToCalendar(departureTime: Long, position: Int) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        // The calendar opens in departure mode for the leg at position, starting from its current
        // departureTime.
        goToCalendarPickerActivity("DEPARTURE", departureTime, position)
    }
}
