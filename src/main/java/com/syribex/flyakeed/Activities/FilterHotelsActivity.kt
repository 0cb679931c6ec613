/*
 * Lets the user choose a hotel sort order, a hotel-name filter, star categories and a price range,
 * and hands those choices back to the launching screen as result extras. onCreate copies the
 * launch extras into the fields, initializeUI wires every control to those fields, and setDefaults
 * paints the views from them, so the fields are the single state that every listener reads and
 * writes. The apply button packs the fields into a result Intent under the same keys used at
 * launch. isReset records whether anything changed since opening or since the last reset, and
 * theme recolouring runs only when the app theme is not FLYAKEED.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import kotlinx.android.synthetic.main.activity_filter_hotels.*

class FilterHotelsActivity : MyMainCompatActivity() {
    val TAG = "FilterHotelsActivity"
    val gson = Gson()

    // Index into SORT_ITEMS, kept within 0..5 by the dialog; it is also returned as SORT_INDEX, so
    // the label order in onCreate fixes what each index means to the caller.
    private var nIndexSortSelected: Int = 0
    // Holds nulls until onCreate fills it, so setDefaults and displaySortDialogItems must only run
    // after that.
    private val SORT_ITEMS = arrayOfNulls<String>(6)
    var strHotelSearchFilter = ""
    // The default bounds set the seekbar's full range, while the selected pair holds the thumb
    // positions that are returned to the caller.
    private var defaultMinPrice = 0.0
    private var defaultMaxPrice = 0.0
    private var dSelectedMinPrice = 0.0
    private var dSelectedMaxPrice = 0.0

    // The click guards below block deselecting the last true flag, so once at least one is true it
    // stays that way; reset sets all six back to true.
    var isFiveStarSelected: Boolean = false
    var isFourStarSelected: Boolean = false
    var isThreeStarSelected: Boolean = false
    var isTwoStarSelected: Boolean = false
    var isOneStarSelected: Boolean = false
    var isNoStarSelected: Boolean = false

    // Starts true, is cleared by any sort, name, star or price change, is set back to true only by
    // the reset button, and is returned as IS_RESET.
    var isReset: Boolean = true

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must exist before setSupportActionBar and setAppTheme, since both touch
        // synthetic views, and setAppTheme dereferences supportActionBar with !!, which is null
        // until the toolbar is set.
        setContentView(R.layout.activity_filter_hotels)

        setSupportActionBar(toolbarFilterFlights)

        this.setAppTheme()

        // Slides in from the bottom; the finish override plays the matching slide-down exit.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Order matters: position here is the sort index stored and returned.
        SORT_ITEMS[0] = getString(R.string.price_lowest_to_highest)
        SORT_ITEMS[1] = getString(R.string.price_highest_to_lowest)
        SORT_ITEMS[2] = getString(R.string.stars_lowest_to_highest)
        SORT_ITEMS[3] = getString(R.string.stars_highest_to_lowest)
        SORT_ITEMS[4] = getString(R.string.name_a_to_z)
        SORT_ITEMS[5] = getString(R.string.name_z_to_a)

        // With no extras at all the fields keep their initial values, so every star flag is false
        // and both prices are 0.0.
        intent.extras?.let { extras ->
            nIndexSortSelected = extras.getInt("SORT_INDEX", 0)
            strHotelSearchFilter = extras.getString("HOTEL_NAME", "")

            //GET DEFAULT MIN AND MAX PRICE
            defaultMinPrice = extras.getDouble("MIN_PRICE", 0.0)
            defaultMaxPrice = extras.getDouble("MAX_PRICE", 0.0)

            //GET SELECTED MIN AND MAX PRICE FILTER
            dSelectedMinPrice = extras.getDouble("SELECTED_MIN_PRICE", defaultMinPrice)
            dSelectedMaxPrice = extras.getDouble("SELECTED_MAX_PRICE", defaultMaxPrice)

            // A missing star key counts as selected, so an empty bundle means all categories.
            isFiveStarSelected = extras.getBoolean("IS_FIVE_STARS", true)
            isFourStarSelected = extras.getBoolean("IS_FOUR_STARS", true)
            isThreeStarSelected = extras.getBoolean("IS_THREE_STARS", true)
            isTwoStarSelected = extras.getBoolean("IS_TWO_STARS", true)
            isOneStarSelected = extras.getBoolean("IS_ONE_STARS", true)
            isNoStarSelected = extras.getBoolean("IS_NO_STARS", true)

        }

        // Runs after the extras are read so setDefaults shows the values passed in.
        initializeUI()
    }

    private fun initializeUI() {
        // The search field follows the app language rather than the typed text, right-to-left when
        // not English.
        if (!FlyAkeedApp.instance!!.isEnglish) {
            txtHotelNameSearch.setTextDirection(TextView.TEXT_DIRECTION_RTL)
        } else {
            txtHotelNameSearch.setTextDirection(TextView.TEXT_DIRECTION_LTR)
        }

        btnBack.setOnClickListener {
            onBackPressed()
        }

        cardSortHotels.setOnClickListener {
            displaySortDialogItems()
        }

        relFiveStars.setOnClickListener {
            // Ignores the click when five-star is the only selected category, keeping at least
            // one. Example: only five selected, click does nothing; five and three selected, five
            // is cleared.
            if (isFiveStarSelected && !isFourStarSelected && !isThreeStarSelected && !isTwoStarSelected && !isOneStarSelected && !isNoStarSelected) {
                //dont allow deselecting this filter.. we need at least one
            } else {
                isFiveStarSelected = !isFiveStarSelected
                isReset = false
                if (isFiveStarSelected) {
                    btnFiveStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                    when {
                        FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                            btnFiveStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                        }
                    }
                } else {
                    // The tint is cleared before the unchecked icon is set so a theme tint left
                    // from the checked state does not colour it.
                    btnFiveStars.imageTintList = null
                    btnFiveStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
                }
            }
        }

        relFourStars.setOnClickListener {
            // Same guard and toggle as the five-star handler, applied to the four-star flag.
            if (!isFiveStarSelected && isFourStarSelected && !isThreeStarSelected && !isTwoStarSelected && !isOneStarSelected && !isNoStarSelected) {
                //dont allow deselecting this filter.. we need at least one
            } else {
                isFourStarSelected = !isFourStarSelected
                isReset = false
                if (isFourStarSelected) {
                    btnFourStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                    when {
                        FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                            btnFourStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                        }
                    }
                } else {
                    btnFourStars.imageTintList = null
                    btnFourStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
                }
            }
        }

        relThreeStars.setOnClickListener {
            // Same guard and toggle pattern, for three stars.
            if (!isFiveStarSelected && !isFourStarSelected && isThreeStarSelected && !isTwoStarSelected && !isOneStarSelected && !isNoStarSelected) {
                //dont allow deselecting this filter.. we need at least one
            } else {
                isThreeStarSelected = !isThreeStarSelected
                isReset = false
                if (isThreeStarSelected) {
                    btnThreeStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                    when {
                        FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                            btnThreeStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                        }
                    }
                } else {
                    btnThreeStars.imageTintList = null
                    btnThreeStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
                }
            }
        }

        relTwoStars.setOnClickListener {
            // Same guard and toggle pattern, for two stars.
            if (!isFiveStarSelected && !isFourStarSelected && !isThreeStarSelected && isTwoStarSelected && !isOneStarSelected && !isNoStarSelected) {
                //dont allow deselecting this filter.. we need at least one
            } else {
                isTwoStarSelected = !isTwoStarSelected
                isReset = false
                if (isTwoStarSelected) {
                    btnTwoStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                    when {
                        FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                            btnTwoStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                        }
                    }
                } else {
                    btnTwoStars.imageTintList = null
                    btnTwoStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
                }
            }
        }

        relOneStars.setOnClickListener {
            // Same guard and toggle pattern, for one star.
            if (!isFiveStarSelected && !isFourStarSelected && !isThreeStarSelected && !isTwoStarSelected && isOneStarSelected && !isNoStarSelected) {
                //dont allow deselecting this filter.. we need at least one
            } else {
                isOneStarSelected = !isOneStarSelected
                isReset = false
                if (isOneStarSelected) {
                    btnOneStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                    when {
                        FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                            btnOneStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                        }
                    }
                } else {
                    btnOneStars.imageTintList = null
                    btnOneStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
                }
            }
        }

        relNoStars.setOnClickListener {
            // Same guard and toggle pattern, for hotels with no star rating.
            if (!isFiveStarSelected && !isFourStarSelected && !isThreeStarSelected && !isTwoStarSelected && !isOneStarSelected && isNoStarSelected) {
                //dont allow deselecting this filter.. we need at least one
            } else {
                isNoStarSelected = !isNoStarSelected
                isReset = false
                if (isNoStarSelected) {
                    btnNoStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                    when {
                        FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                            btnNoStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                        }
                    }
                } else {
                    btnNoStars.imageTintList = null
                    btnNoStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
                }
            }
        }

        // Restores every field to its opening default (sort index 0, empty name, all stars, full
        // price range) and then repaints through setDefaults.
        btnResetFilterHotel.setOnClickListener {
            nIndexSortSelected = 0
            strHotelSearchFilter = ""

            // Populate the default selection (all).. indicating user has stopped filtering
            isFiveStarSelected = true
            isFourStarSelected = true
            isThreeStarSelected = true
            isTwoStarSelected = true
            isOneStarSelected = true
            isNoStarSelected = true

            dSelectedMinPrice = defaultMinPrice
            dSelectedMaxPrice = defaultMaxPrice

            // Set before setDefaults: its setText("") fires the text watcher's empty branch, which
            // leaves isReset untouched, so it stays true.
            isReset = true

            setDefaults()
        }

        // Hotel name, sort index, selected prices and star flags go back under the same keys read
        // at launch, so the caller can pass them straight into the next launch; the price bounds
        // are not returned.
        btnFilterHotel.setOnClickListener {
            //Return result to calling activity
            val intent = Intent()

            intent.putExtra("SORT_INDEX", nIndexSortSelected)
            intent.putExtra("HOTEL_NAME", strHotelSearchFilter)
            intent.putExtra("SELECTED_MIN_PRICE", dSelectedMinPrice)
            intent.putExtra("SELECTED_MAX_PRICE", dSelectedMaxPrice)

            intent.putExtra("IS_FIVE_STARS", isFiveStarSelected)
            intent.putExtra("IS_FOUR_STARS", isFourStarSelected)
            intent.putExtra("IS_THREE_STARS", isThreeStarSelected)
            intent.putExtra("IS_TWO_STARS", isTwoStarSelected)
            intent.putExtra("IS_ONE_STARS", isOneStarSelected)
            intent.putExtra("IS_NO_STARS", isNoStarSelected)
            intent.putExtra("IS_RESET", isReset)

            // RESULT_OK is set only here; leaving through the back button returns no result
            // extras.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        txtHotelNameSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Non-empty text marks the filters as changed. Clearing the field empties the filter
            // but does not touch isReset. Because this watcher is attached before setDefaults
            // runs, the setText of a non-empty HOTEL_NAME on opening already sets isReset to
            // false.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(charSequence)) {
                    strHotelSearchFilter = charSequence.toString()
                    isReset = false
                } else {
                    strHotelSearchFilter = ""
                }
            }
        })

        setDefaults()
    }

    // Paints every control from the current fields; called once on opening and again after reset,
    // so it must not depend on any earlier view state.
    private fun setDefaults() {
        // Requires nIndexSortSelected in 0..5; any other value throws
        // ArrayIndexOutOfBoundsException.
        tvwSortResultLabel.text = SORT_ITEMS[nIndexSortSelected]
        txtHotelNameSearch.setText(strHotelSearchFilter)

        if (isFiveStarSelected) {
            btnFiveStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            when {
                FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                    btnFiveStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
            }
        } else {
            btnFiveStars.imageTintList = null
            btnFiveStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        if (isFourStarSelected) {
            btnFourStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            when {
                FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                    btnFourStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
            }
        } else {
            btnFourStars.imageTintList = null
            btnFourStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        if (isThreeStarSelected) {
            btnThreeStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            when {
                FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                    btnThreeStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
            }
        } else {
            btnThreeStars.imageTintList = null
            btnThreeStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        if (isTwoStarSelected) {
            btnTwoStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            when {
                FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                    btnTwoStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
            }
        } else {
            btnTwoStars.imageTintList = null
            btnTwoStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        if (isOneStarSelected) {
            btnOneStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            when {
                FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                    btnOneStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
            }
        } else {
            btnOneStars.imageTintList = null
            btnOneStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        if (isNoStarSelected) {
            btnNoStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            when {
                FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED -> {
                    btnNoStars.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
            }
        } else {
            btnNoStars.imageTintList = null
            btnNoStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        // The change listener is detached while the bounds and start values are set, so that
        // setting them cannot send values through it into dSelectedMinPrice or dSelectedMaxPrice;
        // it is reattached below.
        crsHotelsPriceRange.setOnRangeSeekbarChangeListener(null)
        crsHotelsPriceRange.setMinValue(defaultMinPrice.toFloat()).apply()
        crsHotelsPriceRange.setMaxValue(defaultMaxPrice.toFloat()).apply()
        // Start values are set after the bounds so that the thumbs are placed inside the new
        // range.
        crsHotelsPriceRange.setMinStartValue(dSelectedMinPrice.toFloat()).setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()

        // These opening labels carry no currency code; setPrice appends one once a thumb moves.
        tvwMinPrice.text = dSelectedMinPrice.toPriceFormat()
        tvwMaxPrice.text = dSelectedMaxPrice.toPriceFormat()


        val seekBar = crsHotelsPriceRange
        // Fires while a thumb is being dragged. The Number values are converted through their
        // string form, for example 250 to "250" to 250.0.
        seekBar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            dSelectedMinPrice = minValue.toString().toDouble()
            dSelectedMaxPrice = maxValue.toString().toDouble()

            setPrice(dSelectedMinPrice.toPriceFormat(), dSelectedMaxPrice.toPriceFormat())
        }

        // Only marks the filters changed once the drag ends, not on every intermediate value.
        seekBar.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
            isReset = false
        }
    }

    // Appends the translated code of the saved default currency to both labels; a null default
    // currency throws at the !! here.
    private fun setPrice(minPrice: String, maxPrice: String) {
        val defaultCurrency = PreferencesUtil.getInstance(this).defaultCurrency

        tvwMinPrice.text = minPrice + " " + defaultCurrency!!.getCodeTranslated(this)
        tvwMaxPrice.text = maxPrice + " " + defaultCurrency.getCodeTranslated(this)
    }

    // Lists SORT_ITEMS in array order, so the tapped position is the sort index itself. Cancel
    // dismisses without changing the index or isReset.
    private fun displaySortDialogItems() {
        val builder = AlertDialog.Builder(this)

        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)

        for (item in SORT_ITEMS) {
            arrayAdapter.add(item)
        }

        val dialogClickListener = DialogInterface.OnClickListener { _, pos ->
            val strSelectedType = arrayAdapter.getItem(pos)

            nIndexSortSelected = pos
            tvwSortResultLabel.text = strSelectedType
            isReset = false
        }

        builder.setAdapter(
                arrayAdapter,
                dialogClickListener
        )

        builder.setNegativeButton(
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                }
        )

        builder.show()
    }

    // Every finish, including the one from the apply button, plays the slide-down exit that
    // mirrors the entry in onCreate.
    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    private fun setAppTheme() {
        // Under the FLYAKEED theme nothing is recoloured and the layout's own colours stay; other
        // themes take each colour from the app's theme resources.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            //STATUS BAR COLOR
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)

            //ACTIONBAR COLOR
            supportActionBar!!.setBackgroundDrawable(
                    ColorDrawable(
                            resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)
                    )
            )

            //ACTIVITY BACKGROUND COLOR
            activity_filter_hotels.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            tvwSortLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor) //SORT by label
            relCardSortHotels.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwSortResultLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor) //Default sort selected label
            imageViewDropDown.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            tvwFiltersLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor) //filter label
            relCardHotelNameFilter.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwHotelNameLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor) //Hotel name label
            txtHotelNameSearch.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            txtHotelNameSearch.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor))
            tvwStarsLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor) //Stars label
            relCardFilterStars.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwPriceLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor) //price label
            relCardPriceRange.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwMinPrice.setTextColorRes(FlyAkeedApp.instance!!.eighthColor) //Min label
            tvwMaxPrice.setTextColorRes(FlyAkeedApp.instance!!.eighthColor) //Max label
            crsHotelsPriceRange.setLeftThumbColor(resources.getColor(FlyAkeedApp.instance!!.secondaryColorRes))
            crsHotelsPriceRange.setRightThumbColor(resources.getColor(FlyAkeedApp.instance!!.secondaryColorRes)) //Max thumb
            crsHotelsPriceRange.setBarHighlightColor(resources.getColor(FlyAkeedApp.instance!!.secondaryColorRes))

            btnFilterHotel.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor) //Apply filter button
        }
    }
}
