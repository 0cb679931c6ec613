package com.syribex.flyakeed.ui.booking_details

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.TwoDigitFormatter
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

class QuickBookingDetailsActivity : MyMainCompatActivity() {


    private var isEditMode = false

    /**
     * cc_brand is force-unwrapped, so a selected card without a brand throws here.
     */
    private fun displayCreditCardDetails() {
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCardNumber).text = creditCardSelected?.getCardFourEndingNumber(this)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColor(ContextCompat.getColor(this, R.color.primary_text))
            findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!))
        } else {
            findViewById<TextView>(R.id.tvwCardNumber).text = getString(R.string.no_credit_card)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        }
    }

    /**
     * 0 means the "from" end is being edited and 1 means the "to" end. The Apply button uses it to
     * decide whether to advance or to finish.
     */
    private var nSelectedTimeRange: Int = 0
    /**
     * These are picker indexes, not clock values. They are kept separately for departure and
     * return and persist between openings of the sheet.
     */
    private var nHourIndexSelectedFromDeparture: Int = 0
    private var nMinuteIndexSelectedFromDeparture: Int = 0
    private var nHourIndexSelectedToDeparture: Int = 0
    private var nMinuteIndexSelectedToDeparture: Int = 0
    private var nHourIndexSelectedFromReturn: Int = 0
    private var nMinuteIndexSelectedFromReturn: Int = 0
    private var nHourIndexSelectedToReturn: Int = 0
    private var nMinuteIndexSelectedToReturn: Int = 0

    /**
     * Opens only in edit mode. The sheet edits either the departure or the return range. isFrom
     * picks which end is active first.
     */
    private fun displayTimeRangeBottomView(tvwTimeFrom: TextView, tvwTimeTo: TextView, isReturn: Boolean, isFrom: Boolean) {
        if (!isEditMode)
            return
        val dialog = BottomSheetDialog(this)
        val view = this.layoutInflater.inflate(R.layout.bottom_outbound_time_range_layout, null)
        dialog.setContentView(view)

        // Switches the process-wide default locale to English when the app language is Arabic,
        // before the pickers are formatted. Nothing here restores the previous default.
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar")
            Locale.setDefault(Locale("en"))

        // The callOnClick below sets this again to match isFrom. It is reset here so no state from
        // an earlier sheet carries over.
        nSelectedTimeRange = 0

        val relTimeFrom = view.findViewById<RelativeLayout>(R.id.relTimeFrom)
        val relTimeTo = view.findViewById<RelativeLayout>(R.id.relTimeTo)
        val tvwInboundTimeFrom = view.findViewById<TextView>(R.id.tvwInboundTimeFrom)
        val tvwInboundTimeTo = view.findViewById<TextView>(R.id.tvwInboundTimeTo)
        val tvwDeptTimeRangeLabel = view.findViewById<TextView>(R.id.tvwDeptTimeRangeLabel)
        val npHours = view.findViewById<NumberPicker>(R.id.npHours)
        val npMinutes = view.findViewById<NumberPicker>(R.id.npMinutes)
        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npHours.wrapSelectorWheel = true
        npMinutes.wrapSelectorWheel = true
        val btnApplyTimeRange = view.findViewById<Button>(R.id.btnApplyTimeRange)
        val btnAnyTime = view.findViewById<Button>(R.id.btnAnyTime)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        if (isReturn) {
            tvwDeptTimeRangeLabel.text = getString(R.string.return_time_range)
        }


        npHours.minValue = 0
        npHours.maxValue = 23
        npHours.setFormatter(TwoDigitFormatter())
        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npMinutes.minValue = 0
        // The minutes picker yields an index into MINUTES_SELECTION, not a minute count. Its range
        // must stay in step with that array's size.
        npMinutes.maxValue = MINUTES_SELECTION.size - 1
        npMinutes.setFormatter(TwoDigitFormatter())
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // Called here with the sheet's own labels. It is called again with the caller's labels
        // (tvwTimeFrom, tvwTimeTo) once a range is committed.
        setDurationTimeFromAndTo(tvwInboundTimeFrom, tvwInboundTimeTo, isReturn, isFrom)

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnAnyTime.setOnClickListener {
            tvwInboundTimeFrom.text = getString(R.string.any_time)
            tvwInboundTimeTo.text = getString(R.string.any_time)
            // "Any time" stores the widest indexes, 0/0 to 23/59, for the current leg. It then
            // updates the caller's labels and closes without the two-step flow.
            if (isReturn) {
                nHourIndexSelectedFromReturn = 0
                nMinuteIndexSelectedFromReturn = 0
                nHourIndexSelectedToReturn = 23
                nMinuteIndexSelectedToReturn = 59
            } else {
                nHourIndexSelectedFromDeparture = 0
                nMinuteIndexSelectedFromDeparture = 0
                nHourIndexSelectedToDeparture = 23
                nMinuteIndexSelectedToDeparture = 59
            }
            setDurationTimeFromAndTo(tvwTimeFrom, tvwTimeTo, isReturn, isFrom)
            displaySaveChanges()
            dialog.dismiss()
        }

        relTimeFrom.setOnClickListener {
            SystemLib.removeSelectionBorder(this, relTimeTo, R.color.white)
            SystemLib.setSelectionBorder(this, relTimeFrom, R.color.white)
            btnApplyTimeRange.text = getString(R.string.next)
            nSelectedTimeRange = 0

            if (isReturn) {
                npHours.value = nHourIndexSelectedFromReturn
                npMinutes.value = nMinuteIndexSelectedFromReturn
            } else {
                npHours.value = nHourIndexSelectedFromDeparture
                npMinutes.value = nMinuteIndexSelectedFromDeparture
            }
        }
        relTimeTo.setOnClickListener {
            SystemLib.removeSelectionBorder(this, relTimeFrom, R.color.white)
            SystemLib.setSelectionBorder(this, relTimeTo, R.color.white)
            btnApplyTimeRange.text = getString(R.string.apply)
            nSelectedTimeRange = 1

            if (isReturn) {
                npHours.value = nHourIndexSelectedToReturn
                npMinutes.value = nMinuteIndexSelectedToReturn
            } else {
                npHours.value = nHourIndexSelectedToDeparture
                npMinutes.value = nMinuteIndexSelectedToDeparture
            }
        }

        // Runs the matching listener synchronously. This sets nSelectedTimeRange, the border, the
        // button text and the picker values before the sheet is shown.
        if (isFrom) {
            relTimeFrom.callOnClick()
        } else {
            relTimeTo.callOnClick()
        }

        // Apply is a two-step flow. On "from" it stores the indexes and moves to "to". On "to" it
        // stores them, closes the sheet and refreshes the caller's labels.
        btnApplyTimeRange.setOnClickListener {
            // Both picker values index lookup arrays. The label joins the two entries with a
            // colon, e.g. HOUR_SELECTION[9] + ":" + MINUTES_SELECTION[2].
            val selHour = HOUR_SELECTION[npHours.value]
            val selMinute = MINUTES_SELECTION[npMinutes.value]

            if (nSelectedTimeRange == 0) {
                // Time Range from
                tvwInboundTimeFrom.text = "$selHour:$selMinute"

                if (isReturn) {
                    nHourIndexSelectedFromReturn = npHours.value
                    nMinuteIndexSelectedFromReturn = npMinutes.value
                } else {
                    nHourIndexSelectedFromDeparture = npHours.value
                    nMinuteIndexSelectedFromDeparture = npMinutes.value
                }

                // Moves straight on to the "to" end, so a single sheet session always edits both
                // ends.
                relTimeTo.callOnClick()
            } else {
                // Time Range to
                tvwInboundTimeTo.text = "$selHour:$selMinute"
                if (isReturn) {
                    nHourIndexSelectedToReturn = npHours.value
                    nMinuteIndexSelectedToReturn = npMinutes.value
                } else {
                    nHourIndexSelectedToDeparture = npHours.value
                    nMinuteIndexSelectedToDeparture = npMinutes.value
                }
                displaySaveChanges()
                dialog.dismiss()

                setDurationTimeFromAndTo(tvwTimeFrom, tvwTimeTo, isReturn, isFrom)
            }
        }

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // design_bottom_sheet is the container that BottomSheetDialog creates. It is looked up
            // only once the dialog is shown, when it exists.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Keeps the sheet expanded when the user drags it
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

        }
        dialog.show()
    }

    private var creditCardSelected: CreditCards? = null
    /**
     * The edit button and the CVC row are shown only when a card is selected. Otherwise the view
     * offers to add a new card.
     */
    private fun displayCardDetailsForPayment() {
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCreditCardNumber).text = creditCardSelected?.getCardFourEndingNumber(this)
            findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(
                SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!)
            )

            findViewById<Button>(R.id.btnEditCreditCard).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.VISIBLE

        } else {
            setEmptyCardView()
        }
    }

    private fun setEmptyCardView() {
        findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
        findViewById<TextView>(R.id.tvwCreditCardNumber).text = getString(R.string.add_new_card)

        findViewById<Button>(R.id.btnEditCreditCard).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.GONE
    }

    private var isEconomy: Boolean = false
    private var isBusinessClass: Boolean = false
    private var isFirstClass: Boolean = false

    private var isEconomySelected: Boolean = false
    private var isBusinessClassSelected: Boolean = false
    private var isFirstClassSelected: Boolean = false
    /**
     * Keys are "E", "B" and "F". A LinkedHashMap keeps insertion order. It is rebuilt from the
     * committed flags each time the cabin sheet opens.
     */
    private var hmCabinSelected = LinkedHashMap<String, String>()

    private fun displayCabinsBottomDialog() {
        if (!isEditMode)
            return

        val dialog = BottomSheetDialog(this)
        val view = this.layoutInflater.inflate(R.layout.bottom_cabins_selection_layout, null)
        dialog.setContentView(view)

        val btnSetCabins = view.findViewById<Button>(R.id.btnSetCabins)
        val relEconomySelect = view.findViewById<RelativeLayout>(R.id.relEconomySelect)
        val relBusinessSelect = view.findViewById<RelativeLayout>(R.id.relBusinessSelect)
        val relFirstSelect = view.findViewById<RelativeLayout>(R.id.relFirstSelect)
        val imgCheckEconomy = view.findViewById<ImageView>(R.id.imgCheckEconomy)
        val imgCheckBusiness = view.findViewById<ImageView>(R.id.imgCheckBusiness)
        val imgCheckFirst = view.findViewById<ImageView>(R.id.imgCheckFirst)

        // Listener
        relEconomySelect.setOnClickListener {
            // Refuses to clear Economy when it is the only cabin checked, so at least one cabin
            // always stays selected. The Business and First listeners apply the same rule.
            if (isEconomySelected && (!isBusinessClassSelected && !isFirstClassSelected)) {
                return@setOnClickListener
            }

            isEconomySelected = !isEconomySelected
            if (isEconomySelected) {
                imgCheckEconomy.visibility = View.VISIBLE
                hmCabinSelected["E"] = "Economy"
            } else {
                imgCheckEconomy.visibility = View.GONE
                hmCabinSelected.remove("E")
            }
        }
        relBusinessSelect.setOnClickListener {
            if (!isEconomySelected && isBusinessClassSelected && !isFirstClassSelected) {
                return@setOnClickListener
            }

            isBusinessClassSelected = !isBusinessClassSelected
            if (isBusinessClassSelected) {
                imgCheckBusiness.visibility = View.VISIBLE
                hmCabinSelected["B"] = "Business"
            } else {
                imgCheckBusiness.visibility = View.GONE
                hmCabinSelected.remove("B")
            }
        }

        relFirstSelect.setOnClickListener {
            if (!isEconomySelected && !isBusinessClassSelected && isFirstClassSelected) {
                return@setOnClickListener
            }
            isFirstClassSelected = !isFirstClassSelected

            if (isFirstClassSelected) {
                imgCheckFirst.visibility = View.VISIBLE
                hmCabinSelected["F"] = "First Class"
            } else {
                imgCheckFirst.visibility = View.GONE
                hmCabinSelected.remove("F")
            }
        }

        // The working *Selected flags are copied to the committed flags only here. Closing the
        // sheet any other way leaves the committed cabins unchanged.
        btnSetCabins.setOnClickListener {
            dialog.dismiss()

            isEconomy = isEconomySelected
            isBusinessClass = isBusinessClassSelected
            isFirstClass = isFirstClassSelected

            displaySaveChanges()
            setCabinsSelected()
        }

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Keeps the sheet expanded when the user drags it
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        // Resets the working state from the committed flags before showing. This drops any toggles
        // from a sheet that was closed without Set.
        hmCabinSelected.clear()
        if (isEconomy) {
            imgCheckEconomy.visibility = View.VISIBLE
            hmCabinSelected["E"] = getString(R.string.economy)
        } else {
            imgCheckEconomy.visibility = View.GONE
            hmCabinSelected.remove("E")
        }

        if (isBusinessClass) {
            imgCheckBusiness.visibility = View.VISIBLE
            hmCabinSelected["B"] = getString(R.string.business_class)
        } else {
            imgCheckBusiness.visibility = View.GONE
            hmCabinSelected.remove("B")
        }

        if (isFirstClass) {
            imgCheckFirst.visibility = View.VISIBLE
            hmCabinSelected["F"] = getString(R.string.first_class)
        } else {
            imgCheckFirst.visibility = View.GONE
            hmCabinSelected.remove("F")
        }

        // Seeds the working flags with the committed ones. The "last cabin can't be cleared"
        // checks then start from the current choice.
        isEconomySelected = isEconomy
        isBusinessClassSelected = isBusinessClass
        isFirstClassSelected = isFirstClass

        dialog.show()
    }

    /**
     * Builds the cabin summary in fixed order Economy, Business, First, separated by " , ". For
     * example, Economy plus First gives "<economy> , <first_class>". With no flags set, the result
     * is empty.
     */
    private fun setCabinsSelected() {
        var value = ""

        if (isEconomy) {
            value = "${getString(R.string.economy)}"
        }

        if (isBusinessClass) {
            val nextAttachValue = if (isEconomy) {
                " , ${getString(R.string.business_class)}"
            } else {
                getString(R.string.business_class)
            }
            value += nextAttachValue
        }

        if (isFirstClass) {
            // A separator is added only when an earlier cabin has already written text.
            val nextAttachValue = if (!isEconomy && !isBusinessClass) {
                getString(R.string.first_class)
            } else {
                " , ${getString(R.string.first_class)}"
            }

            value += nextAttachValue
        }

        findViewById<TextView>(R.id.tvwCabinSelected).text = value
    }

    /**
     * Holds 0 to 3, one value per button in the max-stops sheet. Each button stores its value,
     * refreshes the label and closes.
     */
    private var nSelectedMaxStops: Int = 0
    private fun displayMaxStopsBottomView() {
        if (!isEditMode)
            return

        val dialog = BottomSheetDialog(this)
        val view = this.layoutInflater.inflate(R.layout.bottom_max_stops_layout, null)
        dialog.setContentView(view)
        val btnNoStops = view.findViewById<Button>(R.id.btnNoStops)
        val btnOneStop = view.findViewById<Button>(R.id.btnOneStop)
        val btnTwoMoreStops = view.findViewById<Button>(R.id.btnTwoMoreStops)
        val btnThreeStops = view.findViewById<Button>(R.id.btnThreeStops)

        btnNoStops.setOnClickListener {
            nSelectedMaxStops = 0

            setMaxStops()
            displaySaveChanges()
            dialog.dismiss()
        }

        btnOneStop.setOnClickListener {
            nSelectedMaxStops = 1

            setMaxStops()
            displaySaveChanges()
            dialog.dismiss()
        }

        btnTwoMoreStops.setOnClickListener {
            nSelectedMaxStops = 2

            setMaxStops()
            displaySaveChanges()
            dialog.dismiss()

        }
        btnThreeStops.setOnClickListener {
            nSelectedMaxStops = 3

            setMaxStops()
            displaySaveChanges()
            dialog.dismiss()

        }

        dialog.show()
    }

}
