package com.syribex.flyakeed.ui.search_flight

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFlightActivity : BaseActivity() {

    companion object

    /**
     * Colour resource ids for the activity's own palette. They stay 0 until assigned, and
     * setAppTheme needs them set first: ContextCompat.getColor throws Resources.NotFoundException
     * for id 0.
     */
    private var primaryColorRes = 0
    private var secondaryColorRes = 0
    private var statusBarColorRes = 0
    /**
     * Read once when the activity is constructed, so a theme change made later is not seen by this
     * instance. It throws if FlyAkeedApp.getInstance() returns null.
     */
    private val appColorTheme: AppTheme = FlyAkeedApp.getInstance()!!.appTheme

    // Recolours the screen's views, action bar and status bar when a non-default theme is active.
    private fun setAppTheme() {
        // Under the default FLYAKEED theme nothing is touched, and the colours from the layout XML
        // stay as they are.
        if (appColorTheme != AppTheme.FLYAKEED) {
            // Every lookup below needs setContentView to have run with a layout holding these ids.
            // A missing id returns null, and the next call then throws.
            val scrollView = findViewById<ScrollView>(R.id.scrollView)
            scrollView.setBackgroundResource(FlyAkeedApp.getInstance()!!
                .fourthColor)
            // supportActionBar!! throws if the window theme supplies no action bar.
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)
            val viewBackgroundColor = findViewById<View>(R.id.viewBackgroundColor)
            viewBackgroundColor.setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            val btnTripAnimated = findViewById<RelativeLayout>(R.id.btnTripAnimated)
            // The app palette members (fourthColor, fifthColor, eighthColor…) are passed where
            // resource ids are expected, not ARGB values.
            btnTripAnimated.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .sixthColor)
            val btnOneWay = findViewById<RelativeLayout>(R.id.btnOneWay)
            btnOneWay.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val btnRoundTrip = findViewById<RelativeLayout>(R.id.btnRoundTrip)
            btnRoundTrip.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val lnrButtons = findViewById<RelativeLayout>(R.id.lnrButtons)
            lnrButtons.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val relFrom = findViewById<RelativeLayout>(R.id.relFrom)
            // setBackgroundResource replaces the whole background drawable, including any shape or
            // corners. setBackgroundTint keeps the drawable and only recolours it.
            relFrom.setBackgroundResource(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val relTo = findViewById<RelativeLayout>(R.id.relTo)
            relTo.setBackgroundResource(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val tvwFromLabel = findViewById<TextView>(R.id.tvwFromLabel)
            tvwFromLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .thirtheenthColor)
            val tvwToLabel = findViewById<TextView>(R.id.tvwToLabel)
            tvwToLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .thirtheenthColor)
            val imgDeparturePlane = findViewById<ImageView>(R.id.imgDeparturePlane)
            // These icons use this activity's secondaryColorRes. Most other views take colours
            // from the FlyAkeedApp palette.
            imgDeparturePlane.setImageTint(secondaryColorRes)
            val imgLandPlane = findViewById<ImageView>(R.id.imgLandPlane)
            imgLandPlane.setImageTint(secondaryColorRes)
            val cardDeparture = findViewById<CardView>(R.id.cardDeparture)
            cardDeparture.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val tvwDepartureLabel = findViewById<TextView>(R.id.tvwDepartureLabel)
            tvwDepartureLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwDayDeparture = findViewById<TextView>(R.id.tvwDayDeparture)
            tvwDayDeparture.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwMonthDeparture = findViewById<TextView>(R.id.tvwMonthDeparture)
            tvwMonthDeparture.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwYearDeparture = findViewById<TextView>(R.id.tvwYearDeparture)
            tvwYearDeparture.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val imgDeptCal = findViewById<ImageView>(R.id.imgDeptCal)
            imgDeptCal.setImageTint(secondaryColorRes)
            val cardReturn = findViewById<CardView>(R.id.cardReturn)
            cardReturn.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val tvwReturnLabel = findViewById<TextView>(R.id.tvwReturnLabel)
            tvwReturnLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwDayReturn = findViewById<TextView>(R.id.tvwDayReturn)
            tvwDayReturn.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwMonthReturn = findViewById<TextView>(R.id.tvwMonthReturn)
            tvwMonthReturn.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwYearReturn = findViewById<TextView>(R.id.tvwYearReturn)
            tvwYearReturn.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val imgRetCal = findViewById<ImageView>(R.id.imgRetCal)
            imgRetCal.setImageTint(secondaryColorRes)
            val cardPassengersNumber = findViewById<CardView>(R.id.cardPassengersNumber)
            cardPassengersNumber.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val tvwAdultLabel = findViewById<TextView>(R.id.tvwAdultLabel)
            tvwAdultLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwAdultQty = findViewById<TextView>(R.id.tvwAdultQty)
            tvwAdultQty.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwChildLabel = findViewById<TextView>(R.id.tvwChildLabel)
            tvwChildLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwChildQty = findViewById<TextView>(R.id.tvwChildQty)
            tvwChildQty.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwInfantLabel = findViewById<TextView>(R.id.tvwInfantLabel)
            tvwInfantLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwInfantQty = findViewById<TextView>(R.id.tvwInfantQty)
            tvwInfantQty.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val verticalLine1 = findViewById<View>(R.id.verticalLine1)
            verticalLine1.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val verticalLine2 = findViewById<View>(R.id.verticalLine2)
            verticalLine2.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .eighthColor)
            // This image tint is applied with the app's eighthColor.
            val btnSwitchRoutes = findViewById<ImageButton>(R.id.btnSwitchRoutes)
            btnSwitchRoutes.setImageTint(FlyAkeedApp.getInstance()!!
                .eighthColor)
            // Looks up R.id.btnSwitchRoutes again, so this is the same view as btnSwitchRoutes.
            // The call below replaces its background drawable.
            val btnSwitchRoutes2 = findViewById<ImageButton>(R.id.btnSwitchRoutes)
            // secondaryColorRes here is read from FlyAkeedApp, not from this activity's field of
            // the same name.
            btnSwitchRoutes2.setBackgroundResource(FlyAkeedApp.getInstance()!!
                .secondaryColorRes)
            val cardBusinessTrip = findViewById<CardView>(R.id.cardBusinessTrip)
            cardBusinessTrip.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val tvwThisIsBusinessTrip = findViewById<TextView>(R.id.tvwThisIsBusinessTrip)
            tvwThisIsBusinessTrip.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwCompanyLabel = findViewById<TextView>(R.id.tvwCompanyLabel)
            tvwCompanyLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwPurposeLabel = findViewById<TextView>(R.id.tvwPurposeLabel)
            tvwPurposeLabel.setTextColorRes(
                FlyAkeedApp.getInstance()!!
                    .eighthColor
            )
            val tvwCompanySelected = findViewById<TextView>(R.id.tvwCompanySelected)
            tvwCompanySelected.setTextColorRes(FlyAkeedApp.getInstance()!!
                .thirtheenthColor)
            val tvwPurposeSelected = findViewById<TextView>(R.id.tvwPurposeSelected)
            tvwPurposeSelected.setTextColorRes(FlyAkeedApp.getInstance()!!
                .thirtheenthColor)
            val imgCorpArrow = findViewById<ImageView>(R.id.imgCorpArrow)
            imgCorpArrow.setImageTint(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val imgPurposeArrow = findViewById<ImageView>(R.id.imgPurposeArrow)
            imgPurposeArrow.setImageTint(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val btnSearch = findViewById<Button>(R.id.btnSearch)
            // The search button alone uses ninthColor. The waitlist button next to it uses
            // fifthColor.
            btnSearch.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .ninthColor)
            val btnWaitlist = findViewById<Button>(R.id.btnWaitlist)
            btnWaitlist.setBackgroundTint(FlyAkeedApp.getInstance()!!
                .fifthColor)
            val relSearching = findViewById<RelativeLayout>(R.id.relSearching)
            // The searching overlay shares fourthColor with the scroll view background, so both
            // show the same backdrop.
            relSearching.setBackgroundResource(FlyAkeedApp.getInstance()!!
                .fourthColor)
            val tvwSearchingFlightsLabel = findViewById<TextView>(R.id.tvwSearchingFlightsLabel)
            tvwSearchingFlightsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwCityFrom = findViewById<TextView>(R.id.tvwCityFrom)
            tvwCityFrom.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwCityTo = findViewById<TextView>(R.id.tvwCityTo)
            tvwCityTo.setTextColorRes(FlyAkeedApp.getInstance()!!
                .eighthColor)
            val tvwFlightDates = findViewById<TextView>(R.id.tvwFlightDates)
            tvwFlightDates.setTextColorRes(FlyAkeedApp.getInstance()!!
                .thirtheenthColor)
        }
    }
}
