package com.syribex.flyakeed.ui.passenger

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt needs this annotation before it can inject dependencies into this activity.
 */
@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {

    /**
     * Applies the application colour theme to the action bar, window and the views
     * of the passenger form, unless the default FLYAKEED theme is active.
     */
    private fun setAppTheme() {
        // The default FLYAKEED theme changes nothing, so views keep their layout colours. Nothing
        // here restores those colours, so a later call under the default theme leaves any earlier
        // tint in place.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // This throws if the activity runs without an action bar, for example under a theme
            // without one.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes))
            )
            // The status bar colour only shows when the window draws its system bar backgrounds.
            window.statusBarColor = ContextCompat.getColor(
                this@NewPassengerActivity,
                FlyAkeedApp.instance!!.statusBarColorRes
            )
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this@NewPassengerActivity,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            );
            // The root takes fourthColor as a background resource, whereas the view above resolves
            // primaryColorRes to a colour value first.
            findViewById<RelativeLayout>(R.id.activity_new_passenger).setBackgroundResource(
                FlyAkeedApp.instance!!.fourthColor
            );

            //Card View Passenger
            findViewById<CardView>(R.id.cardPassenger).setBackgroundTint(
                FlyAkeedApp.instance!!.fifthColor
            );
            // The account-owner label uses the secondary colour, not the eighth colour used for
            // the other labels on this card.
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).setTextColorRes(
                FlyAkeedApp.instance!!.secondaryColorRes
            );

            // setDefaultHintTextColor needs a ColorStateList, so the colour resource is loaded as
            // a state list. A plain colour gives the same hint colour in every state.
            findViewById<TextInputLayout>(R.id.tlTitle).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            // Each input gets the same eighth colour as its layout hint, so hint and typed text
            // match.
            findViewById<EditText>(R.id.txtTitle).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            findViewById<TextInputLayout>(R.id.tlFirstName).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtFirstName).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            findViewById<TextInputLayout>(R.id.tlLastName).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtLastName).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            findViewById<TextInputLayout>(R.id.tlDob).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtDob).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            findViewById<TextView>(R.id.tvwHijriDob).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );
            findViewById<TextView>(R.id.tvwCountry).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );

            findViewById<TextView>(R.id.tvwNationality).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );
            // The dropdown arrow takes the same tint as the nationality text beside it.
            findViewById<ImageView>(R.id.dropdownImageView).setImageTint(
                FlyAkeedApp.instance!!.eighthColor
            );

            findViewById<TextInputLayout>(R.id.tlEmailAdd).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtEmailAddress).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            // The email field is the only one with its own placeholder colour (thirtheenthColor),
            // separate from the layout hint colour set above.
            findViewById<EditText>(R.id.txtEmailAddress).setHintTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.thirtheenthColor)
            );

            //Card View Companies
            findViewById<CardView>(R.id.cardPassengerCompanies).setBackgroundTint(
                FlyAkeedApp.instance!!.fifthColor
            );
            // The unlink button shares the secondary colour with the account-owner label, not the
            // eighth colour of the surrounding text.
            findViewById<ImageButton>(R.id.btnUnlink).setImageTint(
                FlyAkeedApp.instance!!.secondaryColorRes
            );
            findViewById<TextView>(R.id.tvwCompanyLabel).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );

            //Card View Identification
            findViewById<CardView>(R.id.cardPassengerIdentification).setBackgroundTint(
                FlyAkeedApp.instance!!.fifthColor
            );
            findViewById<TextView>(R.id.tvwIdentificationLabel).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );

            findViewById<TextView>(R.id.tvwAddPassportText).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );
            findViewById<TextInputLayout>(R.id.tlPassportNumber).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtPassportNumber).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtPassportExpiryDate).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<TextInputLayout>(R.id.tlCountryPassport).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            findViewById<TextView>(R.id.tvwAddIdentificationText).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );
            findViewById<EditText>(R.id.txtCountryPassport).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<TextInputLayout>(R.id.tlIdNumber).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtIdNumber).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtIdExpiryDate).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<TextInputLayout>(R.id.tlCountryIdentification).setDefaultHintTextColor(
                ContextCompat.getColorStateList(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );
            findViewById<EditText>(R.id.txtIdCountryIssuing).setTextColor(
                ContextCompat.getColor(this@NewPassengerActivity, FlyAkeedApp.instance!!.eighthColor)
            );

            //Card View frequent flyer
            findViewById<CardView>(R.id.cardFrequentFlyer).setBackgroundTint(
                FlyAkeedApp.instance!!.fifthColor
            );
            findViewById<TextView>(R.id.tvwFrequentFlyerLabel).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );
            findViewById<TextView>(R.id.tvwAddMembership).setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            );

            //Delete passenger button
            findViewById<ImageButton>(R.id.btnRemovePassenger).setImageTint(
                FlyAkeedApp.instance!!.eighthColor
            );

            //Save passenger button
            findViewById<Button>(R.id.btnSavePassenger).setBackgroundTint(
                FlyAkeedApp.instance!!.ninthColor
            );

        }
    }
}
