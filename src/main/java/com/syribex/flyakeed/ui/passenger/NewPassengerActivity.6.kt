package com.syribex.flyakeed.ui.passenger

import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Company
import com.syribex.flyakeed.data.entities.PassengerMembership
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {
    private var passengerMemberships = ArrayList<PassengerMembership>()
    private var passengerCompany = ArrayList<Company>()
    private var relMemberShipSelected: RelativeLayout? = null
    private var passenger : Passengers?= null
    private var dateExpiryPassport: Date? = null
    private var dateExpiryIdentification: Date? = null

    // Shows a warning for each document that expires within the next six months
    private fun checkExpiringDocument(){
        val today = Calendar.getInstance()
        today.timeInMillis = Date().time
        // Calendar clamps the day to the end of the target month, so 31 March plus six months
        // gives 30 September.
        today.add(Calendar.MONTH, 6)
        val sixMonthsPrior =  today.time

        if (dateExpiryPassport != null && dateExpiryPassport!!.before(sixMonthsPrior)) {
            findViewById<TextView>(R.id.tvwPassportExpiringSoon).show()
        } else if (dateExpiryPassport != null && dateExpiryPassport!!.equals(sixMonthsPrior)) {
            findViewById<TextView>(R.id.tvwPassportExpiringSoon).show()
        }

        if (dateExpiryIdentification != null && dateExpiryIdentification!!.before(sixMonthsPrior)) {
            findViewById<TextView>(R.id.tvwIdExpiringSoon).show()
        } else if (dateExpiryIdentification != null && dateExpiryIdentification!!.equals(sixMonthsPrior)) {
            findViewById<TextView>(R.id.tvwIdExpiringSoon).show()
        }
    }

    private fun setPassengerFrequentFlyer(){
        lifecycleScope.launch {
            // addAll appends to whatever is already in the list, so each call adds another copy of
            // the fetched entries. A null passenger queries with an empty id.
            passengerMemberships.addAll(getViewModel().getPassengerMembership(passenger?.passengerid ?: ""))
            if (passengerMemberships.isNotEmpty()){
                // The table is cleared only when there is something to show. An empty result
                // leaves any existing rows in place.
                findViewById<TableLayout>(R.id.tblFrequentFlyer).removeAllViews()
                for(flyIndex in passengerMemberships){
                    // Only status "1" entries get a row. Rows removed by the user stay in the list
                    // with status "0".
                    if (flyIndex.status.equals("1")){
                        addFrequentFlyerView(flyIndex)
                    }
                }
            }
        }
    }

    private fun addFrequentFlyerView(passengerMembership:PassengerMembership?){
        val oRelLayout = LayoutInflater.from(this@NewPassengerActivity).inflate(R.layout.activity_passenger_membership_layout_row, null) as RelativeLayout

        val btnRemove = oRelLayout.findViewById<ImageButton>(R.id.btnCloseMembership)
        val txtFrequentFlyerCompanyName = oRelLayout.findViewById<EditText>(R.id.txtFrequentFlyerName)
        val txtFrequentFlyerNumber = oRelLayout.findViewById<EditText>(R.id.txtFrequentFlyerNumber)

        val tlFrequentFlyerCompanyName = oRelLayout.findViewById<TextInputLayout>(R.id.tlFrequentFlyerName)
        val tlFrequentFlyerNumber = oRelLayout.findViewById<TextInputLayout>(R.id.tlFrequentFlyerNumber)

        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED){
            tlFrequentFlyerCompanyName.setDefaultHintTextColor(ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.getInstance()!!.eighthColor))
            txtFrequentFlyerCompanyName.setTextColor(ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.getInstance()!!.eighthColor))

            tlFrequentFlyerNumber.setDefaultHintTextColor(ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.getInstance()!!.eighthColor))
            txtFrequentFlyerNumber.setTextColor(ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.getInstance()!!.eighthColor))
        }

        // With a null membership the row starts blank and has no tag. Removing it then only drops
        // the view.
        passengerMembership?.let {
            txtFrequentFlyerNumber.setText(it.id)
            txtFrequentFlyerCompanyName.setText(it.name)
            txtFrequentFlyerCompanyName.tag = it
        }

        txtFrequentFlyerNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?){
                // Once a number is typed, the company field is locked. Clearing the number unlocks
                // it again.
                if (tlFrequentFlyerNumber.editText!!.text.toString().isNotEmpty())
                    txtFrequentFlyerCompanyName.isEnabled = false
                else
                    txtFrequentFlyerCompanyName.isEnabled = true
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int){}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int){}
        })

        txtFrequentFlyerCompanyName.setOnClickListener {
            // Records which row the membership list choice should fill.
            relMemberShipSelected = oRelLayout
            goToMembershipList()
        }

        btnRemove.setOnClickListener {
            // Instead of being taken out of the list, the entry is flagged with status "0". Only
            // the first entry with a matching ffp_id is flagged.
            if (txtFrequentFlyerCompanyName.tag != null){
                val memberShip = txtFrequentFlyerCompanyName.tag as PassengerMembership
                for (membership in passengerMemberships){
                    if (membership.ffp_id.equals(memberShip.ffp_id)){
                        membership.status = "0"
                        break
                    }
                }
            }
            findViewById<TableLayout>(R.id.tblFrequentFlyer).removeView(oRelLayout)
        }

        findViewById<TableLayout>(R.id.tblFrequentFlyer).addView(oRelLayout)
    }

    private fun setPassengerCompanies(){
        lifecycleScope.launch {
            passengerCompany.addAll(getViewModel().getPassengerCompanies(passenger?.passengerid ?: ""))

            if (passengerCompany.isNotEmpty()){
                // A passenger linked to any company gets no remove button.
                findViewById<ImageButton>(R.id.btnRemovePassenger).visibility = View.GONE
                var counter = 0
                val size = passengerCompany.size
                var condition = 0
                findViewById<TableLayout>(R.id.tblCompanies).removeAllViews()

                for (company in passengerCompany) {
                    val oRelLayout = LayoutInflater.from(this@NewPassengerActivity).inflate(R.layout.activity_passenger_company_layout, null) as RelativeLayout
                    val tvwCompanyName = oRelLayout.findViewById<TextView>(R.id.tvwCompanyName)
                    val tvwCompanyEmail = oRelLayout.findViewById<TextView>(R.id.tvwCompanyEmail)
                    val tvwCancelUnlinkRequest = oRelLayout.findViewById<TextView>(R.id.tvwCancelUnlinkRequest)
                    val imageProfilePic = oRelLayout.findViewById<ImageView>(R.id.imgCompanyLogo)
                    val lineCompany = oRelLayout.findViewById<View>(R.id.lineCompany)

                    val rellayoutContainer = oRelLayout.findViewById<RelativeLayout>(R.id.rellayoutContainer)

                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED){
                        rellayoutContainer.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                        tvwCompanyName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwCompanyEmail.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    }
                    tvwCompanyName.text = company.commercial_name
                    tvwCompanyEmail.text = company.email
                    Picasso.get().load(company.logo).into(imageProfilePic)

                    val content = SpannableString(getString(R.string.cancel_unlink_request))
                    // Underlines the whole label.
                    content.setSpan(UnderlineSpan(), 0, content.length, 0)
                    tvwCancelUnlinkRequest.text = content

                    tvwCancelUnlinkRequest.setOnClickListener {
                        SystemLib.displayQuestionMessage(this@NewPassengerActivity, "", getString(R.string.cancel_unlink_request),
                            getString(R.string.yes), getString(R.string.no), {
                                _ ->
                                unlinkPassengerRequest("cancel", company)
                            }, {
                                _ ->
                            })
                    }
                    // A company with is_unlink "1" already has an unlink request pending and
                    // offers only its cancellation.
                    if (company.is_unlink.equals("1")) {
                        tvwCancelUnlinkRequest.visibility = View.VISIBLE
                    }
                    else {
                        // Counts companies with no pending unlink request. For example, three
                        // companies with two pending gives 1, so the unlink button is shown.
                        condition += 1
                        tvwCancelUnlinkRequest.visibility = View.GONE
                    }

                    // Hides the divider on the last row only. With size 3, that is when counter is
                    // 2.
                    if(counter == size - 1){
                        lineCompany.visibility = View.GONE
                    }
                    counter += 1
                    findViewById<TableLayout>(R.id.tblCompanies).addView(oRelLayout)
                }
                if (condition > 0) {
                    findViewById<ImageButton>(R.id.btnUnlink).visibility = View.VISIBLE
                }else {
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    findViewById<ImageButton>(R.id.btnUnlink).visibility = View.INVISIBLE
                }
            }else{
                // With no companies, the company section is hidden and the passenger can be
                // removed.
                findViewById<CardView>(R.id.cardPassengerCompanies).visibility = View.GONE
                findViewById<TextView>(R.id.tvwCorporateTieUpLabel).visibility = View.GONE
                findViewById<ImageButton>(R.id.btnRemovePassenger).visibility = View.VISIBLE
            }
        }
    }
}
