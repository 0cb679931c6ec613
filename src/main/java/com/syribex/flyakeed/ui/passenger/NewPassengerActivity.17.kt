package com.syribex.flyakeed.ui.passenger

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.CountrySearchIssuingActivity
import com.syribex.flyakeed.ApiModels.PassportCode
import com.syribex.flyakeed.Classes.AlertDialogItem
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Company
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.checkMediaPermissionRequest
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray

@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {

    // region Variables

    lateinit var headerDecor: RecyclerSectionItemDecoration

    // views

    private var snackBarLoading: TSnackbar? = null

    // Objects
    private var mUriImage: Uri? = null

    private var mFileItemImage: File? = null

    private var gson: Gson = Gson()

    private var lhmCountryIssuing: LinkedHashMap<String, Country> = LinkedHashMap()

    private var lhmNationalities: LinkedHashMap<String, Country> = LinkedHashMap()
    private var passengerCompany: ArrayList<Company> = ArrayList()
    private var passportCodeList: ArrayList<PassportCode> = ArrayList()

    /**
     * Order matters: the image dialog maps index 0 to gallery and 1 to camera.
     */
    private val items = arrayOf(
            AlertDialogItem(R.drawable.icn_image_gallery, R.string.from_gallery),
            AlertDialogItem(R.drawable.icn_take_picture, R.string.take_picture)
    )

    // endregion

    private fun triggerDisplayPassportExpiryDatePicker() {
        // The date limits come from the device clock, so a manually set clock sends the user to
        // date settings instead.
        if (SystemLib.isTimeAutomatic(this)) {
            // Create minimum date
            val minDate = Calendar.getInstance()
            // Create maximum date
            val maxDate = Calendar.getInstance(Locale.US)
            // The upper limit is 30 years from now, e.g. a current year of 2000 allows dates up to
            // 2030.
            maxDate[Calendar.YEAR] = minDate[Calendar.YEAR] + 30
            // A stored date already in the past is reset to today so the picker does not open
            // below its minimum.
            if (calendarExpiryPassport.before(minDate)) {
                calendarExpiryPassport = Calendar.getInstance()
            }
            displayPassportExpiryDatePicker(maxDate, minDate, calendarExpiryPassport)
        } else {
            SystemLib.displayQuestionMessage(this, "",
                    this.getString(R.string.auto_date_time_not_set),
                    this.getString(R.string.go_to_settings), this.getString(R.string.cancel),
                    View.OnClickListener { startActivity(Intent(Settings.ACTION_DATE_SETTINGS)) },
                    View.OnClickListener { })
        }
    }

    private fun triggerDisplayIdExpiryDatePicker() {
        if (SystemLib.isTimeAutomatic(this)) {
            // Create minimum date
            val minDate = Calendar.getInstance()
            // Create maximum date
            val maxDate = Calendar.getInstance(Locale.US)
            maxDate[Calendar.YEAR] = minDate[Calendar.YEAR] + 30
            displayIdExpiryDatePicker(maxDate, minDate, calendarExpiryIdentification)
        } else {
            SystemLib.displayQuestionMessage(this, "",
                    this.getString(R.string.auto_date_time_not_set),
                    this.getString(R.string.go_to_settings), this.getString(R.string.cancel),
                    View.OnClickListener { startActivity(Intent(Settings.ACTION_DATE_SETTINGS)) },
                    View.OnClickListener { })
        }
    }

    private fun navigateToCountrySearchIssuingActivity(requestCode: Int) {
        startActivityForResult(Intent(this, CountrySearchIssuingActivity::class.java), requestCode)
    }

    private fun loadIssuingCountries() {
        val strCountriesArray = resources.getStringArray(R.array.issuing_country)
        lhmCountryIssuing.clear()
        for (strCountry in strCountriesArray) {
            // Each entry is "code,name". Trailing empty fields are dropped, and entries with fewer
            // than two fields throw on index 1.
            val country = strCountry.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            val countryIssuing = Country()
            countryIssuing.country = country[1]
            // Lowercased because the code doubles as a drawable name, and resource names are
            // lowercase.
            countryIssuing.countryCode = country[0].lowercase(Locale.ENGLISH)
            try {
                // getIdentifier returns 0 when no drawable has that name, and getDrawable then
                // throws, which leaves the icon null.
                val drawableResourceId = this.resources.getIdentifier("@drawable/" + countryIssuing.countryCode, null, this.packageName)
                countryIssuing.drawableIcon = ContextCompat.getDrawable(this@NewPassengerActivity, drawableResourceId)
            } catch (e: Exception) {
                countryIssuing.drawableIcon = null
            }
            // Keyed by code in array order. A repeated code replaces the earlier value but keeps
            // its original position.
            lhmCountryIssuing[countryIssuing.countryCode] = countryIssuing
        }
    }

    private fun loadNationalities() {
        val strNationalityArray = resources.getStringArray(R.array.nationalities)
        lhmNationalities.clear()
        for (strNationality in strNationalityArray) {
            val nationality = strNationality.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            val country = Country()
            country.nationality = nationality[1]
            // The single name field fills both country and nationality.
            country.country = nationality[1]
            country.countryCode = nationality[0].lowercase(Locale.ENGLISH)
            try {
                val drawableResourceId = this.resources.getIdentifier("@drawable/" + country.countryCode, null, this.packageName)
                country.drawableIcon = ContextCompat.getDrawable(this@NewPassengerActivity, drawableResourceId)
            } catch (e: Exception) {
                country.drawableIcon = null
            }
            lhmNationalities[country.countryCode] = country
        }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage,
                findViewById<RelativeLayout>(R.id.activity_new_passenger), this,
                findViewById<RelativeLayout>(R.id.activity_new_passenger))
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, findViewById<RelativeLayout>(R.id.activity_new_passenger))
    }

    private fun goToImageSelection() {
        val adapter = object : ArrayAdapter<AlertDialogItem>(this@NewPassengerActivity,
                android.R.layout.select_dialog_item, android.R.id.text1, items) {}
        val builder = AlertDialog.Builder(this)
        val activity: Activity = this
        builder.setCancelable(true)
                .setTitle("")
                .setAdapter(adapter) { dialog, which ->
                    dialog.dismiss()
                    when (which) {
                        0 -> {
                            // If permission is missing, the gallery opens later from
                            // onRequestPermissionsResult once it is granted.
                            if (checkMediaPermissionRequest(activity, 888)) {
                                goToGallery()
                            }
                        }
                        1 -> {
                            // The file name is today's date plus the current time, so each capture
                            // gets its own file in the app image folder.
                            val strImageUrl = FlyAkeedApp.getInstance()!!.imageFolder.path + File.separator + SystemLib.getDateToday("") + SystemLib.getTimeToday("") + ".png"
                            // Kept in fields rather than locals because the camera writes to this
                            // location after this method has returned.
                            mFileItemImage = File(strImageUrl)
                            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // The authority string must match the FileProvider declared for the
                            // app, or getUriForFile throws.
                            mUriImage = FileProvider.getUriForFile(activity, "com.syribex.flyakeed.provider", mFileItemImage!!)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUriImage)
                            startActivityForResult(takePictureIntent, 555)
                        }
                    }
                }.create().show()
    }

    private fun goToGallery() {
        try {
            startActivityForResult(
                    Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    777)
        } catch (e: Exception) {
            // Reached when no app can handle ACTION_PICK.
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger), this.resources.getString(R.string.image_selection_error_message), -1)
        }
    }

    private fun displayPassengersCompaniesDialog() {
        // With several companies, only those with is_unlink == "0" are offered. With one, it is
        // used directly, so the list must not be empty, as first() throws.
        if (passengerCompany.size > 1) {
            val passengerCompanies = ArrayList<Company>()
            for (company in passengerCompany) {
                if (company.is_unlink == "0") {
                    passengerCompanies.add(company)
                }
            }
            val adapter = object : ArrayAdapter<Company>(this@NewPassengerActivity,
                    android.R.layout.select_dialog_item) {}
            adapter.addAll(passengerCompanies)
            val activity: Activity = this
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.request_unlink_for)).setCancelable(true).setAdapter(adapter) { dialog, which ->
                dialog.dismiss()
                // which indexes the filtered list, not passengerCompany.
                val companySelected = passengerCompanies[which]
                SystemLib.displayQuestionMessage(activity,
                        getString(R.string.request_unlink),
                        getString(R.string.request_unlink_message),
                        getString(R.string.yes),
                        getString(R.string.no),
                        View.OnClickListener { unlinkPassengerRequest("unlink", companySelected) },
                        View.OnClickListener { })
            }.create().show()
        } else {
            SystemLib.displayQuestionMessage(this,
                    getString(R.string.request_unlink),
                    getString(R.string.request_unlink_message),
                    getString(R.string.yes),
                    getString(R.string.no),
                    View.OnClickListener { unlinkPassengerRequest("unlink", passengerCompany.first()) },
                    View.OnClickListener { })
        }
    }


    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Request code 888 must match the one passed to checkMediaPermissionRequest. Both storage
        // permission names are accepted because the requested one depends on the Android version.
        if (requestCode == 888 && (permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE || permissions[0] == Manifest.permission.READ_MEDIA_IMAGES)) {
            when {
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    goToGallery()
                }
                grantResults[0] == PackageManager.PERMISSION_DENIED -> {
                    // A denial with no rationale to show means the system will not prompt again,
                    // so the only way forward is the settings dialog.
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        displayPermissionDeniedMessageDialog()
                    }
                }
            }
        }
        // Called for every request code so other handlers still receive results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun displayPermissionDeniedMessageDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_alert_layout, null)
        val txtTitle: TextView = view.findViewById(R.id.txtTitle)
        val txtMessage: TextView = view.findViewById(R.id.txtMessage)
        val negativeButton: Button = view.findViewById(R.id.btnNegative)
        val positiveButton: Button = view.findViewById(R.id.btnPositive)

        txtTitle.text = getString(R.string.permission_denied)
        txtMessage.text = getString(R.string.deny_storage2_permission_msg)
        positiveButton.text = getString(R.string.close)
        negativeButton.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(true)

        // Listeners are attached after show() because they need the dialog it returns to dismiss.
        val alertDialog = builder.show()
        negativeButton.setOnClickListener {
            alertDialog.dismiss()
            FlyAkeedApp.getInstance()!!.goToAppSettings()
        }
        positiveButton.setOnClickListener { alertDialog.dismiss() }
    }

    private fun loadPassportCountriesJson() {
        // Load the JSON file from assets
        var jsonString = ""
        try {
            val `is` = assets.open("passport_codes.json")
            // The buffer is sized by available() and filled by a single read.
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            jsonString = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        try {
            // The trim strips whitespace and control characters such as a trailing newline.
            val jsonCountriesResponse = JSONArray(jsonString.trim { it <= ' ' })
            // Cleared only after the array parses, so a failed parse keeps the previous list.
            passportCodeList.clear()
            for (c in 0 until jsonCountriesResponse.length()) {
                // Entries that are not JSON objects are skipped.
                val jsonCountry = jsonCountriesResponse.optJSONObject(c) ?: continue
                val passportCode = gson.fromJson(jsonCountry.toString(), PassportCode::class.java)
                if (passportCode != null) {
                    passportCodeList.add(passportCode)
                }
            }
        } catch (e: Exception) {
            Logging.e("error parsing", e.toString())
        }
    }
}
