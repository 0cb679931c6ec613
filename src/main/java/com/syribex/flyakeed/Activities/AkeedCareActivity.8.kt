package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.ChatMessageListAdapter
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.FileUtils
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList
import java.util.Locale

@AndroidEntryPoint
class AkeedCareActivity : BaseActivity(), View.OnClickListener {
    private val RESULT_LOAD_IMG: Int
    private val CAMERA_REQUEST: Int
    private val PIC_CROP: Int
    private val REQUEST_FILE_SEND: Int
    private val REQUEST_CHANGE_PAYMENT_METHOD: Int
    private val REQUEST_TO_CHANGE_FLIGHT: Int
    private val TAG: String

    private lateinit var gson: Gson

    private var adapter: ChatMessageListAdapter? = null
    private var messageActionChangeRequest: String? = null
    private var messageChatForChangeRequest: MessageChat? = null
    private var positionOptionSelected = 0
    private var messageChatArrayList = ArrayList<MessageChat>()
    private var mFileItemImage: File? = null
    private var mFileItemPdf: File? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This starts empty so the isEmpty checks below mean "no path resolved yet". It stays
        // empty when every lookup fails.
        var pdfFilePath: String? = ""
        // The camera writes to mFileItemImage, which must be set before the capture is launched.
        // If it is null, the !! throws and the generic error is shown.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST) {
            try {
                if (mFileItemImage!!.exists()) {
                    sendImage()
                } else {
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                        mFileItemImage!!.path + " not exists.", Snackbar.LENGTH_LONG)
                }
            } catch (e: Exception) {
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                    "File path does not exists.", Snackbar.LENGTH_LONG)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RESULT_LOAD_IMG && data != null) {
            val selectedImage = data.data
            val filePathColumn = arrayOf<String>(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(selectedImage!!, filePathColumn, null, null, null)!!
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
            try {
                val picturePath = cursor.getString(columnIndex)
                cursor.close()
                // A null or empty DATA value is reported the same way as a missing file.
                if (!TextUtils.isEmpty(picturePath)) {
                    mFileItemImage = File(picturePath)
                    if (mFileItemImage!!.exists()) {
                        sendImage()
                    } else {
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                            getString(R.string.img_not_exist), Snackbar.LENGTH_SHORT)
                    }
                } else {
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                        getString(R.string.img_not_exist), Snackbar.LENGTH_SHORT)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                    getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT)
            }
        } else if (requestCode == PIC_CROP) {
            // get the returned data
            if (data != null) {
                val extras = data.extras
                // get the cropped bitmap
                try {
                    val thePic = extras!!.getParcelable<Bitmap>("data")
                    // The cropped bitmap overwrites mFileItemImage. If cropping fails, the
                    // uncropped image is still sent before the error is shown.
                    SystemLib.saveBitmap(thePic, this, mFileItemImage)
                    sendImage()
                } catch (e: Exception) {
                    sendImage()
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.lnrMessages),
                        getString(R.string.cant_crop_photo), Snackbar.LENGTH_LONG)
                }
            }
        } else if (requestCode == REQUEST_FILE_SEND) {
            // This branch does not check resultCode. A null data or URI sends nothing.
            val selectedFileUri = data?.data
            Logging.wtf(TAG, "selectedFileUri: $selectedFileUri")
            if (selectedFileUri != null) {
                if (isFileUri(selectedFileUri)) {
                    pdfFilePath = selectedFileUri.path
                } else if (isDocumentUri(selectedFileUri)) {
                    val docId = DocumentsContract.getDocumentId(selectedFileUri)
                    val uriAuthority = selectedFileUri.authority
                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                        Logging.wtf(TAG, "docId: $docId")
                        Logging.wtf(TAG, "uriAuthority: $uriAuthority")
                    }
                    if (isDownloadDoc(uriAuthority!!)) {
                        // A "raw:" document id holds a file path after the prefix, so the
                        // remainder is used directly.
                        if (docId.startsWith("raw:", true)) {
                            val path = docId.replaceFirst("raw:", "")
                            pdfFilePath = File(path).path
                        } else {
                            // Any exception here, including a non-numeric docId, leaves
                            // pdfFilePath as it was, which hands over to the fallback loop below.
                            try {
                                val downloadsContentUrl = "content://downloads/public_downloads"
                                val contentUriDownload =
                                    ContentUris.withAppendedId(Uri.parse(downloadsContentUrl),
                                        docId.toLong())
                                val cursor: Cursor? = contentResolver.query(contentUriDownload, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                                // A null cursor falls back to the path of the picked URI. A cursor
                                // with no rows gives "", which triggers the fallback loop.
                                pdfFilePath = if (cursor == null) {
                                    selectedFileUri.path
                                } else {
                                    if (cursor.moveToFirst()) {
                                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                                        val resultPath = cursor.getString(columnIndex)
                                        cursor.close()
                                        resultPath
                                    } else {
                                        ""
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (TextUtils.isEmpty(pdfFilePath)) {
                                // These download URLs are tried in order, stopping at the first
                                // that yields a non-empty path. Each attempt copies from
                                // selectedFileUri; the download URL is only used to look up a
                                // display name.
                                val downloadsContentUrls = arrayOf("content://downloads/public_downloads", "content://downloads/my_downloads", "content://downloads/all_downloads")
                                for (downloadsContentUrl in downloadsContentUrls) {
                                    try {
                                        // This fallback name is kept when no scheme or display
                                        // name is found, e.g. docId "42" gives "PDF_file_42.pdf".
                                        var displayName = "PDF_file_$docId.pdf"
                                        val contentUriDownload =
                                            ContentUris.withAppendedId(Uri.parse(downloadsContentUrl), docId.toLong())
                                        val scheme = selectedFileUri.scheme

                                        // Resolve a display name, then copy the contents into the document cache directory and use that copy.
                                        if (!TextUtils.isEmpty(scheme)) {
                                            if (ContentResolver.SCHEME_FILE == scheme) {
                                                // A file URI uses its last path segment as the name.
                                                displayName = selectedFileUri.lastPathSegment!!
                                            } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                                                val cursor: Cursor? =
                                                    contentResolver.query(contentUriDownload,
                                                        null,
                                                        null,
                                                        null,
                                                        null)
                                                if (cursor != null) {
                                                    if (cursor.moveToFirst()) {
                                                        // If DISPLAY_NAME is absent, the index is -1 and
                                                        // getString throws, so this URL is skipped by the
                                                        // catch.
                                                        val index = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                                                        displayName = cursor.getString(index)
                                                    }
                                                    cursor.close()
                                                }
                                            }
                                        }

                                        val documentCacheDir = FileUtils.getDocumentCacheDir(this)
                                        val copiedFile =
                                            File(documentCacheDir, File(displayName).name)
                                        // File(displayName).name drops any directory part of the
                                        // provider's name, and this check requires the copy to sit
                                        // directly in the cache directory. A failing require
                                        // throws IllegalArgumentException, which the catch below
                                        // logs, and the loop moves on to the next URL.
                                        require(copiedFile.canonicalFile.parentFile == documentCacheDir.canonicalFile) {
                                            "Invalid display name: $displayName"
                                        }

                                        FileUtils.saveFileFromUri(this,
                                            selectedFileUri,
                                            copiedFile.absolutePath)
                                        pdfFilePath = copiedFile.path
                                        mFileItemPdf = copiedFile
                                        Logging.wtf(TAG, "contentUriDownload: $contentUriDownload")
                                    } catch (e: Exception) {
                                        Logging.e(TAG, e.message, e)
                                    }

                                    if (!TextUtils.isEmpty(pdfFilePath)) {
                                        Logging.wtf(TAG, "PATH: $pdfFilePath")
                                        break
                                    }
                                }
                            }
                        }
                    } else if (isExternalStoreDoc(uriAuthority)) {
                        // For example, "primary:Download/a.pdf" gives type "primary" and the path
                        // <external storage>/Download/a.pdf. Other volume types leave the path
                        // empty, so nothing is sent.
                        val split = docId.split(":")
                        val type = split[0]

                        if ("primary".equals(type, ignoreCase = true)) {
                            pdfFilePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    }
                }
                Logging.wtf(TAG, "pdfFilePath: $pdfFilePath")
                if (!TextUtils.isEmpty(pdfFilePath)) {
                    //pdfFilePath is the full path to the PDF file
                    mFileItemPdf = File(pdfFilePath!!)
                    sendFile()
                }
            }
        } else if (requestCode == REQUEST_CHANGE_PAYMENT_METHOD && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val extras = data.extras!!
                val esalDetails = extras.getString("ESAL_DETAILS", "")
                val paymentMethod = extras.getString("PAYMENT_METHOD", "")
                val ccDetails = extras.getString("CC_DETAILS", "")
                val isPaymentError = extras.getBoolean("IS_PAYMENT_ERROR", false)
                if (isPaymentError) {
                    // On a payment error, the change-payment message is marked disabled ("1") and
                    // only its row is redrawn.
                    if (messageChatForChangeRequest != null && messageChatForChangeRequest!!.isChangePayment && messageChatForChangeRequest!!.extraData != null) {
                        messageChatForChangeRequest!!.extraData.isDisabledPayment = "1"//disabled
                        var position = -1
                        var index = 0
                        // The row is found by _id, not by position. It stays -1 if the message is
                        // no longer in the list, and then nothing is refreshed.
                        for (messageChat in messageChatArrayList) {
                            if (messageChat._id == messageChatForChangeRequest!!._id) {
                                position = index
                                break
                            }
                            index++
                        }
                        if (position >= 0 && adapter != null) {
                            adapter!!.notifyItemChanged(position)
                        }
                    }
                } else {
                    var selectedRadioButton = ""
                    val creditCards = if (!TextUtils.isEmpty(ccDetails)) {
                        gson.fromJson(ccDetails, CreditCards::class.java)
                    } else {
                        null
                    }
                    // "Wallet,CC" becomes ["wallet", "cc"]. An empty method gives [""], which
                    // counts as a single option.
                    val msgPaymentMethod: Array<String> =
                        if (TextUtils.isEmpty(paymentMethod)) arrayOf("") else paymentMethod!!.lowercase(Locale.ENGLISH)
                        .split(",").toTypedArray()
                    val multipleOptionPayMet = msgPaymentMethod.size > 1
                    var paymMeth = paymentMethod

                    // With several methods, use the one that is not the wallet.
                    if (multipleOptionPayMet) {
                        // The last non-wallet entry wins, e.g. "wallet,cc" gives "cc". If every
                        // entry is "wallet", paymMeth keeps the raw joined string, matches no
                        // branch, and the label stays empty.
                        for (msgPaymMeth in msgPaymentMethod) {
                            if (!TextUtils.equals(msgPaymMeth.lowercase(Locale.ENGLISH), "wallet")) {
                                paymMeth = msgPaymMeth
                            }
                        }
                    }

                    if (multipleOptionPayMet) {
                        if (paymMeth.equals("cc", ignoreCase = true)) {
                            // A "cc" method requires CC_DETAILS with a card number of at least 4
                            // characters. Otherwise the !! or substring throws, and that is not
                            // caught here.
                            val creditCard = creditCards!!.cc_brand
                            val prefix = getString(R.string.ends_in)
                            val cardNo = creditCards.cc_number!!

                            // For example, number "4111111111111111" gives "<brand> - <ends_in>
                            // 1111", and ", <wallet>" is appended for a split payment.
                            selectedRadioButton =
                                creditCard + " - " + prefix + " " + cardNo.substring(cardNo.length - 4)
                            selectedRadioButton =
                                "$selectedRadioButton, ${getString(R.string.wallet)}"
                        } else if (paymMeth.equals("esal", ignoreCase = true) || paymMeth.equals(
                                "sadad", ignoreCase = true)) {
                            selectedRadioButton = getString(R.string.sadad)
                            selectedRadioButton =
                                "$selectedRadioButton, ${getString(R.string.wallet)}"
                        }
                    } else {
                        if (paymMeth.equals("cc", ignoreCase = true)) {
                            val creditCard = creditCards!!.cc_brand
                            val prefix = getString(R.string.ends_in)
                            val cardNo = creditCards.cc_number!!

                            selectedRadioButton =
                                creditCard + " - " + prefix + " " + cardNo.substring(cardNo.length - 4)
                        } else if (paymMeth.equals("esal", ignoreCase = true) || paymMeth.equals(
                                "sadad", ignoreCase = true)) {
                            selectedRadioButton = getString(R.string.sadad)
                        } else if (paymMeth.equals("wallet", ignoreCase = true)) {
                            selectedRadioButton = getString(R.string.wallet)
                        }
                    }

                    if (messageChatForChangeRequest != null && !TextUtils.isEmpty(
                            messageActionChangeRequest) && messageChatForChangeRequest!!.events != null
                    ) {
                        // positionOptionSelected must be a valid index into events for the option
                        // the user picked.
                        messageChatForChangeRequest!!.events[positionOptionSelected].selected =
                            "1"
                        messageChatForChangeRequest!!.events[positionOptionSelected].message =
                            selectedRadioButton

                        if (creditCards != null) {
                            // payment_data is replaced rather than merged. It keeps only the last
                            // four digits and the raw, unsplit method string.
                            messageChatForChangeRequest?.payment_data =
                                MessageChat().PaymentData()
                            messageChatForChangeRequest?.payment_data?.cc_brand =
                                creditCards.cc_brand
                            messageChatForChangeRequest?.payment_data?.cc_number =
                                creditCards.cc_number!!.substring(creditCards.cc_number!!.length - 4)
                            messageChatForChangeRequest?.payment_data?.payment_method =
                                paymentMethod
                        }

                        // The change-payment countdown is stopped once a method has been chosen.
                        if (messageChatForChangeRequest!!.timerChangePayment != null) {
                            messageChatForChangeRequest!!.timerChangePayment.cancel()
                        }

                        // In a non-English locale the Arabic message field gets the same label, so
                        // either field shows the choice.
                        if (!FlyAkeedApp.getInstance()!!.isEnglish()) {
                            messageChatForChangeRequest!!.events[positionOptionSelected].message_ar =
                                selectedRadioButton
                        }

                        if (!TextUtils.isEmpty(esalDetails)) {
                            messageChatForChangeRequest?.esalPaymentDetails =
                                gson.fromJson(esalDetails, EsalPaymentDetails::class.java)
                        }

                        var position = -1
                        var index = 0
                        for (messageChat in messageChatArrayList) {
                            if (messageChat._id == messageChatForChangeRequest!!._id) {
                                position = index
                                break
                            }
                            index++
                        }

                        if (position >= 0 && adapter != null) {
                            adapter!!.notifyItemChanged(position)
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_TO_CHANGE_FLIGHT && resultCode == Activity.RESULT_OK) {
            // A successful flight change result needs no handling here.
        } else {
            // Only request codes not handled above reach the superclass. This includes camera or
            // gallery results that were not RESULT_OK.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
