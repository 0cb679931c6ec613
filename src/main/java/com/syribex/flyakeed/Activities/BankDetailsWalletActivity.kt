/*
 * Shows the bank transfer details for a wallet top-up and lets the user copy the account fields,
 * cancel a waiting transfer, and upload a receipt photo from the camera or the gallery. onCreate
 * reads one JSON extra into one of two models, chosen by the IS_TRANSACTION_DETAILS flag.
 * initializeUI then wires the listeners, and loadBankDetails fills the views from whichever model
 * was set. A receipt upload runs from the image picker through onActivityResult and sendReceipt to
 * a success dialog, then getWalletTransactionDetails, which swaps in the server's transaction and
 * redraws the screen in details mode. A successful cancel stores the returned info and triggers
 * the close button, which passes that info back as the activity result.
 */
package com.syribex.flyakeed.Activities

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.androidadvance.topsnackbar.TSnackbar
import com.github.chrisbanes.photoview.PhotoView
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.CancelWalletPurchaseResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.PurchaseWalletResponse
import com.syribex.flyakeed.ApiModels.ReceiptDetails
import com.syribex.flyakeed.ApiModels.UploadReceipt
import com.syribex.flyakeed.ApiModels.WalletTransactionDetails
import com.syribex.flyakeed.Classes.AlertDialogItem
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.checkMediaPermissionRequest
import com.syribex.flyakeed.utils.copyToClipboard
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_bank_details.*

import java.io.File
import java.io.IOException
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BankDetailsWalletActivity : MyMainCompatActivity() {
    /**
     * Set only when the screen opens for a new purchase. In that mode it supplies the transfer id
     * used by cancel and upload.
     */
    private var purchaseWalletDetails: PurchaseWalletResponse.BankTransferInfo? = null
    private var snackBarLoading: TSnackbar? = null
    /**
     * Chooses which model is read, which animations run and how the close button reports back. It
     * is set to true after a receipt upload fetches the transaction details.
     */
    private var isDetailsOnly: Boolean = false
    /**
     * Set when the screen opens in details mode, or after a receipt upload fetches the
     * transaction. In that mode it supplies the transfer id used by cancel and upload.
     */
    private var walletTransactions: WalletTransactionDetails? = null
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Request code that onActivityResult matches to recognise a gallery pick.
     */
    private val RESULT_LOAD_IMG = 111
    /**
     * Both this and the next code hold 222. They stay apart because the camera result arrives in
     * onActivityResult and the permission result arrives in onRequestPermissionsResult.
     */
    private val CAMERA_REQUEST = 222
    private val MY_PERMISSIONS_REQUEST = 222
    /**
     * Holds the image between the pick and the upload. Before the camera starts, it is the path
     * the camera should write to. After a gallery pick, it is the resolved file. sendReceipt reads
     * it with !!, so it must be set before that call.
     */
    private var mFileItemImage: File? = null
    /**
     * Non-null only after a successful cancel. The close handler then returns it to the caller as
     * JSON under NEW_BANK_INFO.
     */
    private var cancelledTransaction: PurchaseWalletResponse.BankTransferInfo? = null
    val TAG = "BankDetailsWallet"
    val gson = Gson()
    /**
     * When true, closing sends the finish broadcast and RESULT_OK even in details mode.
     */
    private var isTopUpFirst: Boolean = false
    /**
     * Rebuilt on each details-mode load. A placeholder item flagged isAddReceipt comes first when
     * the status is waiting or processing, followed by every receipt from the server.
     */
    private var receiptDetails: ArrayList<ReceiptDetails> = ArrayList<ReceiptDetails>()

    /**
     * Order matters here. The toolbar must become the support action bar before setAppTheme, which
     * dereferences supportActionBar with !!. The mode flags and the model must be read before
     * initializeUI, which reads them and loads the details.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_details)

        val myToolbar = findViewById<Toolbar>(R.id.toolbarBankDetails)
        setSupportActionBar(myToolbar)

        setAppTheme()

        val intent = intent

        val extras = intent.extras
        if (extras != null) {
            // Both flags default to false, so an intent with no extras is treated as a new
            // purchase, and the models stay null.
            isDetailsOnly = extras.getBoolean("IS_TRANSACTION_DETAILS", false)
            isTopUpFirst = extras.getBoolean("IS_TOP_UP_FIRST", false)

            // The same key carries a different model per mode. With IS_TRANSACTION_DETAILS=true it
            // holds a WalletTransactionDetails; otherwise it holds a BankTransferInfo.
            if (isDetailsOnly)
                walletTransactions = gson.fromJson(extras.getString("TRANSACTION_DETAILS", ""), WalletTransactionDetails::class.java)
            else
                purchaseWalletDetails = gson.fromJson(extras.getString("TRANSACTION_DETAILS", ""), PurchaseWalletResponse.BankTransferInfo::class.java)
        }

        // Details mode slides in from the bottom. A purchase slides in horizontally, in the
        // reading direction of the app language, and finish() plays the mirror of each animation.
        if (isDetailsOnly) {
            overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        } else {
            val app = FlyAkeedApp.getInstance()!!
            if (app.isEnglish)
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            else
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // The logged-in user supplies the currency shown next to the amount and the token sent
        // with the receipt upload.
        val pref = PreferencesUtil.getInstance(this)
        loggedUser = pref.loggedUser

        initializeUI()
    }

    /**
     * Wires every click handler on the screen, then fills the views. It is called once from
     * onCreate.
     */
    private fun initializeUI() {
        val app = FlyAkeedApp.getInstance()!!
        // Account name, number and IBAN are forced left-to-right in English. Otherwise they follow
        // the first strong RTL character, so digits and Latin text keep their layout in both
        // languages.
        if (app.isEnglish) {
            tvwAccountName.textDirection = View.TEXT_DIRECTION_LTR
            tvwAccountNumber.textDirection = View.TEXT_DIRECTION_LTR
            tvwIban.textDirection = View.TEXT_DIRECTION_LTR
        } else {
            tvwAccountName.textDirection = View.TEXT_DIRECTION_ANY_RTL
            tvwAccountNumber.textDirection = View.TEXT_DIRECTION_ANY_RTL
            tvwIban.textDirection = View.TEXT_DIRECTION_ANY_RTL
        }

        // The receipts list uses a two-column grid.
        val mLayoutManager = GridLayoutManager(applicationContext, 2)
        rvwReceipts.layoutManager = mLayoutManager

        val context = this
        // Closing reports back differently per mode. A new purchase, or any screen opened with
        // isTopUpFirst, sends the finish-wallet broadcast, and only isTopUpFirst sets RESULT_OK.
        // Example: details mode, isTopUpFirst false, after a cancel: no broadcast is sent, and the
        // result is RESULT_OK with NEW_BANK_INFO.
        btnCloseBankDetails.setOnClickListener {
            if (!isDetailsOnly || isTopUpFirst) {
                context.sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_WALLET)))

                if (isTopUpFirst)
                    context.setResult(Activity.RESULT_OK)
            }

            if (cancelledTransaction != null) {
                val intent = Intent()
                intent.putExtra("NEW_BANK_INFO", gson.toJson(cancelledTransaction))
                // This replaces any result set above. It has to happen before onBackPressed
                // finishes the activity, or the caller never receives it.
                context.setResult(Activity.RESULT_OK, intent)
            }

            context.onBackPressed()
        }

        // The copy buttons go through the copyToClipboard extension on the root view. The cast
        // requires the root of the layout to be a LinearLayout.
        btnCopyAccountName.setOnClickListener {
            (activity_bank_details as LinearLayout).copyToClipboard(context, tvwAccountName.text.toString())
        }

        btnCopyAccountNumber.setOnClickListener {
            (activity_bank_details as LinearLayout).copyToClipboard(context, tvwAccountNumber.text.toString())
        }

        btnCopyIban.setOnClickListener {
            (activity_bank_details as LinearLayout).copyToClipboard(context, tvwIban.text.toString())
        }

        btnUploadReceipt.setOnClickListener {
            context.displayUploadReceiptOptions()
        }

        tvwAccountName.setOnClickListener {
            (activity_bank_details as LinearLayout).copyToClipboard(context, tvwAccountName.text.toString())
        }

        // Tapping the number copies it directly after trimming every character up to the space
        // character from both ends, so "  1234 " is copied as "1234". A success snackbar confirms
        // the copy.
        tvwAccountNumber.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            val text = tvwAccountNumber.text.toString()
            val clip = ClipData.newPlainText("label", text.trim { it <= ' ' })

            clipboard.setPrimaryClip(clip)

            SystemLib.showSnackBarSuccess(
                activity_bank_details
                , context.getString(R.string.copied_to_clipboard)
                , TSnackbar.LENGTH_SHORT
            )
        }

        tvwIban.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            val text = tvwIban.text.toString()
            val clip = ClipData.newPlainText("label", text.trim { it <= ' ' })

            clipboard.setPrimaryClip(clip)

            SystemLib.showSnackBarSuccess(
                activity_bank_details
                , context.getString(R.string.copied_to_clipboard)
                , TSnackbar.LENGTH_SHORT
            )
        }

        // Asks for confirmation first. On yes, it takes the transfer id from the model that
        // matches the current mode; the !! throws if that model is null. The no action does
        // nothing.
        btnCancelWalletTransaction.setOnClickListener {
            SystemLib.displayQuestionMessage(
                context,
                context.getString(R.string.cancel_payment),
                getString(R.string.are_you_sure_cancel_payment),
                getString(R.string.yes),
                getString(R.string.no),
                {
                    val bankTransferId: String =
                        if (context.isDetailsOnly)
                            context.walletTransactions!!.data.bank_transfer_id
                        else
                            context.purchaseWalletDetails!!.bank_transfer_id

                    context.cancelWalletTransaction(bankTransferId)
                },
                {

                })
        }

        loadBankDetails()
    }

    /**
     * Only delegates. The close button relies on it to finish the activity, which runs the exit
     * animation in finish().
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Fills the views from walletTransactions in details mode, or from purchaseWalletDetails
     * otherwise. When the model is null, nothing is touched. It runs again after a receipt upload,
     * which is why the details branch clears receiptDetails first.
     */
    private fun loadBankDetails() {

        if (isDetailsOnly) {
            walletTransactions?.let {
                val loggedUser = loggedUser
                val amountValue = it.data?.amount?.toDouble()
                val amount = amountValue?.toPriceFormat()
                // Compares in upper case with the English locale, so "sar" and "SAR" both show the
                // localized currency string. Any other code shows the currency from the user's
                // profile.
                val currency = if (it.data?.currency?.uppercase(Locale.ENGLISH) == "SAR") getString(R.string.sar) else loggedUser?.userProfile?.data?.currency

                // A type of "sub" (any case) prefixes a minus. Example: type "SUB" gives "-
                // <formatted amount> <currency>". An amount of exactly 0.0 replaces the whole
                // label with "--".
                val amountLabel = if (it.data?.type?.lowercase(Locale.ENGLISH) == "sub") "- " else ""
                var label = "$amountLabel$amount $currency"
                if (amountValue == 0.0)
                    label = "--"
                tvwAmount.text = label

                tvwAccountName.text = it.data?.holder_name
                tvwAccountNumber.text = it.data?.account_number
                tvwIban.text = it.data?.iban
                tvwStatus.text = it.data?.getStatus(this)
                Picasso.get().load(it.data?.logo).into(imgBankDetailsLogo)

                // The add-receipt tile, added to the list only for the waiting and processing
                // statuses.
                val walletReceipt = ReceiptDetails()
                walletReceipt.isAddReceipt = true

                receiptDetails.clear()

                // Status decides colour and actions. The waiting status and unknown statuses show
                // cancel and upload. The processing status hides both but keeps the add tile. The
                // declined, deleted, cancelled and refunded statuses hide both. The active status
                // hides both and also hides the account rows and instructions. Lowercasing with
                // Locale.ENGLISH keeps the match independent of the device locale.
                when (it.data?.wallet_status?.lowercase(Locale.ENGLISH)) {
                    "waiting" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorTertiaryDark))
                        btnCancelWalletTransaction.visibility = View.VISIBLE
                        btnUploadReceipt.visibility = View.VISIBLE
                        receiptDetails.add(walletReceipt)
                    }
                    "declined" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE
                    }
                    "deleted" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE
                    }
                    "cancelled" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE
                    }
                    "processing" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorTertiaryDark))
                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE
                        receiptDetails.add(walletReceipt)
                    }
                    "active" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE

                        // For an active transfer, the amount label is changed and the account
                        // details and instructions are hidden.
                        tvwAmountDueLabel.text = getString(R.string.amount)
                        relAccountNumberView.visibility = View.GONE
                        relAccountNameView.visibility = View.GONE
                        relIbanView.visibility = View.GONE
                        relInstructions.visibility = View.GONE
                    }
                    "refunded" -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
                        btnCancelWalletTransaction.visibility = View.GONE
                        btnUploadReceipt.visibility = View.GONE
                    }
                    else -> {
                        tvwStatus.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
                        btnCancelWalletTransaction.visibility = View.VISIBLE
                        btnUploadReceipt.visibility = View.VISIBLE
                    }
                }

                // Only a non-empty receipt list shows the thumbnail row, and those receipts are
                // appended after any add tile.
                if (it.data?.receipts != null) {
                    if (it.data.receipts.size > 0) {
                        imgReceipt.visibility = View.VISIBLE
                        relReceiptView.visibility = View.VISIBLE
                        lineReceiptImages.visibility = View.VISIBLE
                        receiptDetails.addAll(it.data.receipts)

                        val context = this
                        imgReceipt.setOnClickListener {
                            // Reads walletTransactions when tapped rather than when the listener
                            // is set, so after a reload it opens whatever receipt is now first.
                            val imagePath = walletTransactions!!.data.receipts[0].path
                            context.displayPhotoDialog(imagePath)
                        }

                        // The first receipt is loaded into a square sized by receipt_dimen, with a
                        // placeholder shown while it downloads.
                        Picasso.get()
                            .load(it.data.receipts[0].path)
                            .placeholder(R.drawable.img_placeholder)
                            .resizeDimen(R.dimen.receipt_dimen, R.dimen.receipt_dimen)
                            .into(imgReceipt)
                    }
                }
            }
        } else {
            // The purchase branch always uses the profile currency and does not check for SAR.
            purchaseWalletDetails?.let {
                val amount = it.amount?.toDouble()?.toPriceFormat()
                val currency = loggedUser?.userProfile?.data?.currency
                tvwAmount.text = "${amount} ${currency}"

                // Shows "--" only when the formatted amount is exactly the string "0".
                if (TextUtils.equals(amount, "0"))
                    tvwAmount.text = "--"

                tvwAccountName.text = purchaseWalletDetails?.bank_holder_name
                tvwAccountNumber.text = purchaseWalletDetails?.bank_account_number
                tvwIban.text = purchaseWalletDetails?.bank_iban
                tvwStatus.text = purchaseWalletDetails?.getStatus(this)
                Picasso.get().load(purchaseWalletDetails?.bank_logo).into(imgBankDetailsLogo)

                // Hides cancel when there is no transfer id or the status is not waiting (any
                // case). Otherwise the button keeps its layout visibility.
                if (!TextUtils.isEmpty(purchaseWalletDetails?.bank_transfer_id)) {
                    if (purchaseWalletDetails?.status?.lowercase(Locale.ENGLISH) != "waiting") {
                        btnCancelWalletTransaction.visibility = View.GONE
                    }
                } else {
                    btnCancelWalletTransaction.visibility = View.GONE
                }

                // Hides upload once the purchase has at least one receipt. A null or empty list
                // leaves it as laid out.
                if (purchaseWalletDetails?.receipts != null) {
                    if ((purchaseWalletDetails?.receipts?.size ?: 0) > 0) {
                        btnUploadReceipt.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows a loading view and enqueues the cancel request; Retrofit delivers the callbacks on the
     * main thread. Both outcomes hide the loading view.
     */
    private fun cancelWalletTransaction(bankTransferID: String) {
        val strMsg = getString(R.string.please_wait)
        showLoadingView(strMsg)

        val app = FlyAkeedApp.getInstance()!!
        app.api.callCancelWalletPurchase(bankTransferID)
            .enqueue(object : retrofit2.Callback<CancelWalletPurchaseResponse> {
                override fun onFailure(call: Call<CancelWalletPurchaseResponse>, t: Throwable) {
                    hideLoadingView()
                    Logging.e(TAG, t.message, t)

                    SystemLib.showSnackBarError(
                        activity_bank_details,
                        getString(R.string.cant_cancel_this_purchase),
                        TSnackbar.LENGTH_LONG
                    )
                }

                override fun onResponse(
                    call: Call<CancelWalletPurchaseResponse>,
                    response: retrofit2.Response<CancelWalletPurchaseResponse>
                ) {
                    val data = response.body()
                    if (response.isSuccessful && data != null) {

                        // On success, the returned transfer info is kept so the close handler can
                        // return it.
                        cancelledTransaction = data.data
                        // Reuses the close handler, so a cancel reports back and finishes exactly
                        // as a manual close would.
                        findViewById<ImageButton>(R.id.btnCloseBankDetails).callOnClick()

                    } else {
                        val errMsg = getString(R.string.cant_cancel_this_purchase)

                        try {
                            // Reading the error body can throw IOException. It is only logged, and
                            // the user sees the generic cannot-cancel message either way.
                            val error = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(error)) {
                                Logging.e(TAG, error?:"")
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        SystemLib.showSnackBarError(
                            activity_bank_details,
                            errMsg,
                            TSnackbar.LENGTH_LONG
                        )
                    }

                    hideLoadingView()
                }
            })
    }

    /**
     * Overrides the animation after super.finish(). Details mode slides down. Otherwise, the slide
     * reverses the one set in onCreate for the same language.
     */
    override fun finish() {
        super.finish()

        if (isDetailsOnly) {
            overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
        } else {
            val app = FlyAkeedApp.getInstance()!!
            if (app.isEnglish)
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            else
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Builds a two-item chooser. The order of dialogItems fixes the positions handled below: 0 is
     * the camera and 1 is the gallery.
     */
    private fun displayUploadReceiptOptions() {
        val dialogItems = arrayOf(
            AlertDialogItem(getString(R.string.take_photo), R.drawable.ic_camera_accent),
            AlertDialogItem(getString(R.string.choose_existing), R.drawable.ic_image_accent)
        )

        val context = this

        val adapter = object : ArrayAdapter<AlertDialogItem>(
            context,
            android.R.layout.select_dialog_item, android.R.id.text1, dialogItems
        ) {
            // Puts each item's icon to the left of its text, with padding of 5dp converted to
            // pixels and rounded. At density 2.0 that is 5*2.0+0.5 = 10.5, which truncates to 10
            // px.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Use super class to create the View
                val v = super.getView(position, convertView, parent)
                val tv = v.findViewById<TextView>(android.R.id.text1)
                tv.text = dialogItems[position].itemName

                tv.setCompoundDrawablesWithIntrinsicBounds(dialogItems[position].drawableId, 0, 0, 0)
                tv.compoundDrawablePadding = (5 * resources.displayMetrics.density + 0.5f).toInt()

                return v
            }
        }

        AlertDialog.Builder(context)
            .setCancelable(true)
            .setTitle("")
            .setAdapter(adapter) { dialog, which ->
                dialog.dismiss()
                when (which) {
                    // The camera path names a PNG in the app image folder from today's date and
                    // time strings. It is shared through FileProvider so the camera app can write
                    // to it. mFileItemImage keeps the file for onActivityResult.
                    0 -> {
                        val app = FlyAkeedApp.getInstance()!!
                        val fileTitleName =
                            app.getImageFolder().getPath() + File.separator + SystemLib.getDateToday("") + SystemLib.getTimeToday("")
                        mFileItemImage = File("$fileTitleName.png")

                        val itemIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        itemIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(
                                context,
                                "com.syribex.flyakeed.provider", mFileItemImage!!
                            )
                        )
                        startActivityForResult(itemIntent, CAMERA_REQUEST)
                    }
                    // Opens the picker here only when the permission check returns true. Otherwise
                    // the picker opens from onRequestPermissionsResult once the permission is
                    // granted.
                    1 -> {
                        if (checkMediaPermissionRequest(
                                context,
                                MY_PERMISSIONS_REQUEST
                            )
                        ) {
                            goToImageSelection()
                        }
                    }
                }
            }
            .create()
            .show()
    }

    /**
     * Starts the system image picker. Any exception while starting it, such as no app able to
     * handle ACTION_PICK, becomes an error snackbar.
     */
    private fun goToImageSelection() {
        try {
            val galleryIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(
                galleryIntent,
                RESULT_LOAD_IMG
            )
        } catch (e: Exception) {
            SystemLib.showSnackBarError(
                activity_bank_details,
                getString(R.string.image_selection_error_message),
                TSnackbar.LENGTH_LONG
            )
        }
    }

    /**
     * Preconditions: mFileItemImage must be set, and the model for the current mode must hold a
     * transfer id, or the !! throws. The image goes as multipart part "receipt1" under its file
     * name, and the transfer id goes as a plain-text part. An empty token is sent when no user is
     * logged in.
     */
    private fun sendReceipt() {
        val strMsg = getString(R.string.please_wait)
        showLoadingView(strMsg)

        val pictures = ArrayList<MultipartBody.Part>()

        val requestFile = RequestBody.create("image/png".toMediaTypeOrNull(), mFileItemImage!!)
        val body =
            MultipartBody.Part.createFormData("receipt1", mFileItemImage?.name, requestFile)

        pictures.add(body)

        val transactionId: String =
            if (isDetailsOnly)
                walletTransactions?.data?.bank_transfer_id!!
            else
                purchaseWalletDetails?.bank_transfer_id!!

        val requestBankIban = RequestBody.create("text/plain".toMediaTypeOrNull(), transactionId)

        val app = FlyAkeedApp.getInstance()!!
        app.api.callUploadReceipt(loggedUser?.token ?: "", requestBankIban, pictures)
            .enqueue(object : Callback<UploadReceipt> {
                override fun onFailure(call: Call<UploadReceipt>, t: Throwable) {
                    hideLoadingView()

                    val errMsg = SystemLib.generateFailureErrorMessage(
                        t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), TAG
                    )

                    SystemLib.showSnackBarError(
                        activity_bank_details,
                        errMsg,
                        TSnackbar.LENGTH_LONG
                    )
                }

                override fun onResponse(
                    call: Call<UploadReceipt>,
                    response: Response<UploadReceipt>
                ) {
                    val data = response.body()
                    if (response.isSuccessful && data != null) {

                        // On success, a dialog is shown. Its callback sends the finish-wallet
                        // broadcast for a new purchase, then fetches the transaction by the
                        // returned payment id, which switches this screen into details mode.
                        val context = this@BankDetailsWalletActivity
                        SystemLib.displaySuccessReceiptMessageDialog(context
                            ,{
                                if (!isDetailsOnly) {
                                    context.sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_WALLET)))
                                }

                                val transactionPaymentID = data.data.payment_id
                                context.getWalletTransactionDetails(transactionPaymentID)
                        })
                    } else {

                        // Reading the error body can throw IOException. That case shows the
                        // unstable-connection message instead of the server's error.
                        try {
                            val error = response.errorBody()?.string()

                            val errMsg = SystemLib.generateErrorMessage(
                                error
                                , getString(R.string.cant_upload_photo)
                                , getString(R.string.unable_to_process_request)
                                , TAG
                            )

                            SystemLib.showSnackBarError(
                                activity_bank_details,
                                errMsg,
                                TSnackbar.LENGTH_LONG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                activity_bank_details,
                                getString(R.string.unstable_conn),
                                TSnackbar.LENGTH_LONG
                            )
                        }
                    }

                    // Runs for both branches. The transaction fetch started from the dialog later
                    // shows its own loading view.
                    hideLoadingView()
                }
            })
    }

    /**
     * Only OK results for the camera or the gallery are handled. Everything else goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST) {
            // The file path was fixed before the camera started. The existence check catches a
            // camera that returned OK without writing to it.
            if (mFileItemImage!!.exists()) {
                sendReceipt()
            } else {
                SystemLib.showSnackBarError(
                    activity_bank_details,
                    "${mFileItemImage?.path} not exists.",
                    TSnackbar.LENGTH_LONG
                )
            }
        } else if (resultCode == RESULT_OK && requestCode == RESULT_LOAD_IMG && data != null) {
            // Resolves the picked content URI to a file path through the MediaStore DATA column,
            // closing the cursor after one read. The upload needs a real File.
            val selectedImage = data.data
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)

            val cursor = this.contentResolver.query(selectedImage!!, filePathColumn, null, null, null)
            if (cursor != null)
                cursor.moveToFirst()

            var imgDecodableString: String? = null
            if (cursor != null)
                imgDecodableString = cursor.getString(cursor.getColumnIndex(filePathColumn[0]))
            if (cursor != null)
                cursor.close()
            mFileItemImage = File(imgDecodableString)

            if (mFileItemImage!!.exists()) {
                sendReceipt()
            } else {
                SystemLib.showSnackBarError(
                    activity_bank_details,
                    getString(R.string.img_not_exist),
                    TSnackbar.LENGTH_SHORT
                )
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the image in a transparent, cancelable dialog. The loading overlay stays until Picasso
     * succeeds, and on error it simply remains.
     */
    private fun displayPhotoDialog(imagePath: String) {
        val context = this
        val imageViewer = LayoutInflater.from(context).inflate(R.layout.dialog_image_view_chat_layout, null)

        val photoViewChat = imageViewer.findViewById<PhotoView>(R.id.photoViewChat)
        val relImageLoading = imageViewer.findViewById<RelativeLayout>(R.id.relImageLoading)

        relImageLoading.visibility = View.VISIBLE
        photoViewChat.visibility = View.GONE

        Picasso.get().load(imagePath)
            .placeholder(ContextCompat.getDrawable(context, R.drawable.img_placeholder)!!)
            .into(photoViewChat, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    relImageLoading.visibility = View.GONE
                    photoViewChat.visibility = View.VISIBLE
                }

                override fun onError(e: Exception) {
                }

            })

        val dialogBuilder = AlertDialog.Builder(context, R.style.TransparentDialog)

        dialogBuilder.setView(imageViewer)

        dialogBuilder.setCancelable(true)
        dialogBuilder.show()
    }

    /**
     * Keeps the returned snackbar so hideLoadingView can dismiss the same one. Only the latest
     * reference is kept.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        val app = FlyAkeedApp.getInstance()!!
        this.snackBarLoading = app.showLoadingView(strLoadingMessage,
            activity_bank_details as View, this, activity_bank_details)
    }

    fun hideLoadingView() {
        val app = FlyAkeedApp.getInstance()!!
        app.hideLoadingView(this.snackBarLoading, activity_bank_details)
    }

    /**
     * Shown when storage access was denied and the system will not ask again. The negative button
     * opens the app settings, and the positive button only closes the dialog.
     */
    fun displayPermissionDeniedMessageDialog() {
        val context = this
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_alert_layout, null)
        val tvwTitle = dialogView.findViewById<TextView>(R.id.tvwAlertDialogTitle)
        val tvwMsg = dialogView.findViewById<TextView>(R.id.tvwAlertDialogMsg)
        val btnNeg = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnPos = dialogView.findViewById<Button>(R.id.btnPositive)

        tvwTitle.text = getString(R.string.permission_denied)
        tvwMsg.text = getString(R.string.deny_storage3_permission_msg)

        btnPos.text = getString(R.string.close)
        btnNeg.text = getString(R.string.go_to_settings)

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogView)

        dialogBuilder.setCancelable(true)

        val dialog = dialogBuilder.show()

        btnNeg.setOnClickListener {
            dialog.dismiss()
            val app = FlyAkeedApp.getInstance()!!
            app.goToAppSettings()
        }

        btnPos.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Handles only MY_PERMISSIONS_REQUEST with a non-empty result whose first permission is media
     * images or external storage. A grant opens the picker. A denial shows the settings dialog
     * only when no rationale should be shown. A denial with a rationale, or an empty result, does
     * nothing. super is always called.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int
        , permissions: Array<out String>
        , grantResults: IntArray
    ) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST -> if (grantResults.isNotEmpty()) {
                when (permissions[0]) {
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        when {
                            grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                                goToImageSelection()
                            }
                            grantResults[0] == PackageManager.PERMISSION_DENIED -> {
                                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                                    displayPermissionDeniedMessageDialog()
                                }
                            }
                        }
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Fetches the transaction by payment id. On success, it replaces walletTransactions with the
     * body and sets isDetailsOnly to true. Later cancels and uploads then read this model, and the
     * next exit slides down. The views are then redrawn. A null body makes loadBankDetails skip
     * the update.
     */
    private fun getWalletTransactionDetails(bankPaymentId: String) {
        val strMsg = getString(R.string.getting_transaction_details)
        showLoadingView(strMsg)

        val app = FlyAkeedApp.getInstance()!!
        app.api.getWalletTransactionDetails(bankPaymentId)
                .enqueue(object : retrofit2.Callback<WalletTransactionDetails> {
                    override fun onFailure(call: Call<WalletTransactionDetails>, t: Throwable) {
                        hideLoadingView()

                        val errMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request), "WalletTransaction")

                        SystemLib.showSnackBarError(
                                activity_bank_details,
                                errMsg,
                                TSnackbar.LENGTH_LONG
                        )
                    }

                    override fun onResponse(call: Call<WalletTransactionDetails>,
                                            response: retrofit2.Response<WalletTransactionDetails>) {
                        if (response.isSuccessful) {

                            walletTransactions = response.body()
                            isDetailsOnly = true
                            loadBankDetails()

                        } else {

                            try {
                                val error = response.errorBody()?.string()
                                val errMsg = SystemLib.generateErrorMessage(error
                                    , getString(R.string.cant_upload_photo)
                                    , getString(R.string.unable_to_process_request)
                                    , "WalletTransaction")

                                SystemLib.showSnackBarError(
                                        activity_bank_details,
                                        errMsg,
                                        TSnackbar.LENGTH_LONG
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                                SystemLib.showSnackBarError(
                                        activity_bank_details,
                                        getString(R.string.unstable_conn),
                                        TSnackbar.LENGTH_LONG
                                )
                            }
                        }

                        hideLoadingView()
                    }
                })
    }

    /**
     * Recolours the action bar, status bar and accents for any theme other than the one compared
     * against; in that case the layout's colours stay. It must run after setSupportActionBar,
     * because of the !!.
     */
    private fun setAppTheme() {
        val app = FlyAkeedApp.getInstance()!!
        if (app.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                    ColorDrawable(resources.getColor(app.primaryColorRes)))

            window.statusBarColor = ContextCompat.getColor(this, app.statusBarColorRes)

            vwBackground.setBackgroundColor(ContextCompat.getColor(this, app.primaryColorRes))

            tvwBankDetailsLabel.setTextColorRes(app.primaryColorRes)

            tvwInstructionsLabel.setTextColorRes(app.primaryColorRes)

            tvwNo1.setTextColorRes(app.primaryColorRes)

            tvwNo2.setTextColorRes(app.primaryColorRes)

            tvwNo3.setTextColorRes(app.primaryColorRes)

            imgBankDetailsIcon.setImageTint(app.primaryColorRes)

            btnCopyAccountName.setImageTint(app.primaryColorRes)

            btnCopyAccountNumber.setImageTint(app.primaryColorRes)

            btnCopyIban.setImageTint(app.primaryColorRes)

            btnUploadReceipt.setBackgroundTint(app.secondaryColorRes)
        }
    }
}
