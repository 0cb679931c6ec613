package com.syribex.flyakeed.ui.passenger

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.syribex.flyakeed.ApiModels.Membership
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.PassengerMembership
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.Locale

@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {

    //region Constants and Declarations
    private val TAG: String = NewPassengerActivity::class.java.simpleName
    private var passengerId: String? = null
    private var mUriImage: Uri? = null
    private var mFileItemImage: File? = null
    private var relMemberShipSelected: RelativeLayout? = null
    private lateinit var passengerMemberships: java.util.ArrayList<PassengerMembership>
    private lateinit var gson: Gson
    private var selectedNationality: Country? = null
    private var selectedCountryPassport: Country? = null
    private var selectedCountryIssuingID: Country? = null

    //endregion Constants and Declarations
    //region BaseActivity and Variable Methods
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result for 111 is a JSON Country from the "COUNTRY" extra, used as nationality. A
        // missing extras bundle leaves the current selection unchanged.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            val mExtra: Bundle? = data?.extras

            mExtra?.let {
                selectedNationality = gson.fromJson(
                    mExtra.getString("COUNTRY"),
                    Country::class.java
                )
                setSelectedNationality(selectedNationality)
                findViewById<View>(R.id.mLineNationality).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorControlHighlight
                    )
                )
                findViewById<TextView>(R.id.tvwNationalityError).hide()
                // Focus moves to email only when it is still empty, so a filled field keeps its
                // place.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtEmailAddress).text.toString()))
                    findViewById<EditText>(R.id.txtEmailAddress).requestFocus()
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 222) {
            val mExtra: Bundle? = data?.extras
            mExtra?.let {
                selectedCountryPassport =
                    gson.fromJson(mExtra.getString("COUNTRY"), Country::class.java)
                setSelectedPassportIssuingCountry(selectedCountryPassport)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 333) {
            val mExtra: Bundle? = data?.extras
            mExtra?.let {
                selectedCountryIssuingID =
                    gson.fromJson(mExtra.getString("COUNTRY"), Country::class.java)
                try {
                    // getIdentifier returns 0 when no drawable has that name. getDrawable(0) then
                    // throws, and the catch leaves the icon null. For example, countryCode " SA"
                    // gives "@drawable/sa".
                    val imgCountryCode = this.resources.getIdentifier(
                        "@drawable/" + selectedCountryIssuingID?.countryCode?.lowercase(Locale.getDefault())
                            ?.trim(), null, this.packageName
                    )
                    selectedCountryIssuingID?.drawableIcon = this.resources.getDrawable(imgCountryCode)
                } catch (e: Exception) {
                    Logging.e("Exception", "onBindViewHolder: ", e)
                    selectedCountryIssuingID?.drawableIcon = null
                }
                findViewById<TextInputLayout>(R.id.tlCountryIdentification).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCountryIdentification).error = null

                findViewById<EditText>(R.id.txtIdCountryIssuing).setText(selectedCountryIssuingID?.country)

                findViewById<EditText>(R.id.txtIdCountryIssuing).clearFocus()

                // Focus goes to the expiry date only when it is blank.
                if (findViewById<EditText>(R.id.txtIdExpiryDate).text.toString() == "")
                    findViewById<EditText>(R.id.txtIdExpiryDate).requestFocus()
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 444) {
            val mExtra: Bundle? = data?.extras
            mExtra?.let {
                val membershipTableEntity = gson.fromJson(
                    mExtra.getString("MEMBERSHIP_TABLE"),
                    Membership::class.java
                )
                membershipTableEntity?.airlineIcon =
                    SystemLib.getAirlineIcon(membershipTableEntity?.airline, this)
                // relMemberShipSelected must point at the membership row before the picker opens.
                // If it is null, the picked membership is dropped and a snackbar is shown instead.
                relMemberShipSelected?.let {
                    val mTxtFrequentFlyerName: EditText? =
                        relMemberShipSelected?.findViewById(R.id.txtFrequentFlyerName)
                    val mTxtFrequentFlyerNumber: EditText? =
                        relMemberShipSelected?.findViewById(R.id.txtFrequentFlyerNumber)
                    val tlFrequentFlyerName: TextInputLayout? =
                        relMemberShipSelected?.findViewById(R.id.tlFrequentFlyerName)
                    // The typed number is read before the name is replaced, so the new entry keeps
                    // whatever number the user already entered.
                    val strFrequentFFPID: String = mTxtFrequentFlyerNumber?.text.toString()

                    tlFrequentFlyerName?.isErrorEnabled = false
                    tlFrequentFlyerName?.error = null

                    mTxtFrequentFlyerName?.setText(membershipTableEntity?.name)

                    // The previously selected membership of this row is marked inactive
                    mTxtFrequentFlyerName?.tag?.let {
                        // The tag holds the entry last added for this row. Re-picking deactivates
                        // it instead of removing it, so the list can hold several entries per row
                        // with status "0".
                        val tempPassengerMembership =
                            mTxtFrequentFlyerName?.tag as PassengerMembership
                        // Entries with an empty ffp_id are never deactivated. find marks only the
                        // first entry with a matching id.
                        if (tempPassengerMembership.ffp_id.isNotEmpty()) {
                            passengerMemberships.find { it.ffp_id == tempPassengerMembership.ffp_id }?.status =
                                "0"
                        }
                    }
                    val membershipTableId = membershipTableEntity?.ffp_id ?: ""
                    val membershipTableFfpId = passengerId
                    val membershipTableFfpPassengerFfpId = membershipTableEntity.passenger_ffpid
                    val membershipTableFfpName = membershipTableEntity.name
                    val membershipTableFfpNumber = strFrequentFFPID
                    // "1" marks the entry as active, the counterpart of the "0" set above.
                    val membershipTableFfpStatus = "1"
                    val membershipTableFfpDateCreate = membershipTableEntity?.date_created ?: ""
                    val membershipTableFfpAirline = membershipTableEntity?.airline ?: ""
                    val membershipTableFfpDescription = membershipTableEntity?.description ?: ""
                    val mPassengerMembership = PassengerMembership(
                        0,
                        membershipTableId,
                        membershipTableFfpId,
                        membershipTableFfpPassengerFfpId,
                        membershipTableFfpName,
                        membershipTableFfpNumber,
                        membershipTableFfpStatus,
                        membershipTableFfpDateCreate,
                        membershipTableFfpAirline,
                        membershipTableFfpDescription
                    )


                    if (TextUtils.isEmpty(mTxtFrequentFlyerNumber?.text.toString()))
                        mTxtFrequentFlyerNumber?.requestFocus()

                    // Storing the entry on the tag lets the next pick for this same row find and
                    // deactivate it.
                    mTxtFrequentFlyerName?.tag = mPassengerMembership
                    passengerMemberships.add(mPassengerMembership)
                } ?: kotlin.run {
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        getString(R.string.please_try_again),
                        -1
                    )
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 555) {
            // With no file, nothing happens and no message is shown.
            if (mFileItemImage != null) {
                if (mFileItemImage?.exists()!!) {
                    // Recognition reads mUriImage, while the existence check uses mFileItemImage.
                    // Both must refer to the same capture before this result arrives.
                    performTextRecognition(this.mUriImage!!)
                } else {
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        "${mFileItemImage?.path} not exists.",
                        0
                    )
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 777 && data != null) {
            val targetUri = data.data

            // The DATA column gives a filesystem path, which is turned into a file Uri for the
            // cropper.
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(targetUri!!, proj, null, null, null)
            cursor?.moveToFirst()

            val columnIndex = cursor?.getColumnIndex(proj[0])
            val realPath = cursor?.getString(columnIndex!!)
            cursor?.close()

            if (!TextUtils.isEmpty(realPath)) {

                mFileItemImage = if (realPath != null) File(realPath) else File("")
                if (mFileItemImage?.exists()!!) {

                    // The crop result returns under request code 203, handled below.
                    CropImage.activity(Uri.fromFile(this.mFileItemImage))
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this)

                } else {
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        getString(
                            R.string.img_not_exist
                        ),
                        -1
                    )
                }
            } else {
                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    getString(
                        R.string.please_try_again
                    ),
                    -1
                )
            }

        } else if (requestCode == 203) {
            // The crop result is read before resultCode is checked. On cancel neither branch runs,
            // and nothing is shown.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                mFileItemImage = File(if (resultUri.path != null) resultUri.path!! else "")
                performTextRecognition(resultUri)

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                val error = result.error
                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    error.localizedMessage,
                    -1
                )
            }
        } else if (requestCode == 999) {
            // 999 is handled for any resultCode. Null data does nothing.
            if (data != null) {
                val extras: Bundle? = data.extras

                try {
                    var imageBitmap: Bitmap? = null

                    extras?.let {
                        imageBitmap = extras.getParcelable<Bitmap>("data")
                    }

                    // The bitmap is written to mFileItemImage before recognition. If anything here
                    // throws, the catch below can still recognize from that file when it exists.
                    SystemLib.saveBitmap(imageBitmap, this, mFileItemImage)

                    imageBitmap?.let {
                        performTextRecognition(imageBitmap!!)
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // This is the fallback path: use the saved file, or report that the photo
                    // cannot be processed.
                    if (mFileItemImage != null) {
                        if (mFileItemImage?.exists()!!) {
                            val uriImage = Uri.fromFile(mFileItemImage)
                            performTextRecognition(uriImage);
                        } else {
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_new_passenger), getString(
                                    R.string.cant_crop_photo
                                ),
                                0
                            )
                        }
                    } else {
                        SystemLib.showSnackBarError(
                            findViewById<RelativeLayout>(R.id.activity_new_passenger), getString(
                                R.string.cant_crop_photo
                            ),
                            0
                        )
                    }
                }
            }
        } else {
            // Unmatched codes, and non-OK results for 111 to 777, go to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    //endregion BaseActivity and Variable Methods
    //region Setter Methods
    private fun setSelectedPassportIssuingCountry(passportCountrySelected: Country?) {
        try {
            // The same drawable lookup is used as for the ID-issuing country. An unknown code
            // leaves drawableIcon null instead of failing the selection.
            val imgCountryCode = this.resources.getIdentifier(
                "@drawable/" + passportCountrySelected?.countryCode?.lowercase(Locale.getDefault())
                    ?.trim(), null, this.packageName
            )
            passportCountrySelected?.drawableIcon = ContextCompat.getDrawable(this, imgCountryCode)
        } catch (e: Exception) {
            Logging.e("Exception", "onBindViewHolder: ", e)
            passportCountrySelected?.drawableIcon = null
        }

        findViewById<TextInputLayout>(R.id.tlCountryPassport).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCountryPassport).error = null

        findViewById<EditText>(R.id.txtCountryPassport).setText(passportCountrySelected?.country)

        findViewById<EditText>(R.id.txtCountryPassport).clearFocus()

        // Focus moves to the passport expiry date only when it is still empty.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtPassportExpiryDate).text.toString()))
            findViewById<EditText>(R.id.txtPassportExpiryDate).requestFocus()
    }

    private fun setSelectedNationality(nationalitySelected: Country?) {
        try {
            // This lookup lowercases with Locale.ENGLISH and does not trim, unlike the passport
            // and ID lookups.
            val imgCountryCode = this.resources.getIdentifier(
                "@drawable/" + nationalitySelected?.countryCode?.lowercase(
                    Locale.ENGLISH
                ), null, this.packageName
            )
            nationalitySelected?.drawableIcon = ContextCompat.getDrawable(this, imgCountryCode)
        } catch (e: Exception) {
            Logging.e("Exception", "onBindViewHolder: ", e)
            nationalitySelected?.drawableIcon = null
        }
        // A null country leaves the displayed nationality unchanged.
        nationalitySelected?.let {
            findViewById<TextView>(R.id.tvwNationality).text = nationalitySelected.nationality

        }
    }

    /**
     * Recognition is asynchronous. This returns at once, and the listeners on the returned Task
     * run on the main thread, where getPassportDetails then updates the form.
     */
    private fun performTextRecognition(uriImage: Uri) {

        try {
            val image: InputImage
            // fromFilePath throws IOException when the Uri cannot be read. Only that exception is
            // caught below.
            image = InputImage.fromFilePath(this, uriImage)

            val options = TextRecognizerOptions.DEFAULT_OPTIONS

            val recognizer = TextRecognition.getClient(options)
            recognizer.process(image)
                .addOnSuccessListener { visionText ->
                    // Task completed successfully
                    val resultText = visionText.text

                    getPassportDetails(resultText)

                    // The raw recognized text is logged only in the Dev environment.
                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                        Logging.wtf(TAG, resultText)

                }
                .addOnFailureListener { e ->
                    // Task failed with an exception
                    e.printStackTrace()
                    Logging.e(TAG, e.message, e)
                }


        } catch (e: IOException) {
            e.printStackTrace()
            SystemLib.showSnackBarError(
                findViewById<RelativeLayout>(R.id.activity_new_passenger),
                getString(R.string.please_try_again),
                -1
            )
        }


    }




}
