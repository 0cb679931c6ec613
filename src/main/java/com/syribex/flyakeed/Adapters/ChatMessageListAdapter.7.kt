package com.syribex.flyakeed.Adapters

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.R
import com.makeramen.roundedimageview.RoundedImageView
import com.vipulasri.ticketview.TicketView

import java.io.File
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

/**
 * The layout manager is optional and defaults to null.
 */
class ChatMessageListAdapter(private val mLayoutManager: LinearLayoutManager? = null) :
        RecyclerView.Adapter<ChatMessageListAdapter.TextMessageListAdapterViewHolder?>() {

    lateinit var mContext: Context
    lateinit var mList: MutableList<MessageChat?>

    /**
     * Click-time and per-button flags kept at adapter level. They therefore apply across all rows
     * rather than to one holder.
     */
    private var mLastClickTime: Long = 0
    private var mLastClickLabelPositive = false
    private var mLastClickLabelNegative = false
    private var mLastClickCancelSadad = false
    private var mLastClickPositiveChoosePayment = false
    private var mLastClickNegativeChoosePayment = false
    private var mLastClickSadadIns = false


    /**
     * This must be called before anything reads mContext or mList. Both are lateinit and throw if
     * they are read earlier.
     */
    fun configureAdapter(mContext: Context, mList: MutableList<MessageChat?>){
        this.mContext = mContext
        this.mList = mList
    }

    /**
     * Replaces only the reference. The adapter and the caller then share the same list object, so
     * later changes the caller makes to it are seen here.
     */
    fun setList(mList: MutableList<MessageChat?>){
        this.mList = mList
    }

    /**
     * Returns false only for an Activity that is destroyed or finishing. Glide.with throws for
     * such an Activity. Any context that is not an Activity passes. Reading mContext before
     * configureAdapter has run throws UninitializedPropertyAccessException.
     */
    private fun isValidContext(): Boolean {
        val context = mContext
        if (context is Activity) {
            return if (context.isDestroyed || context.isFinishing) {
                false
            } else true
        }
        return true
    }


    /**
     * Opens a full-screen image dialog. A local copy in fImageChat takes priority. Otherwise the
     * image is loaded from strUrl while a loading overlay is shown.
     */
    private fun displayPhotoDialog(strUrl: String, strUrlThumbnail: String, fImageChat: File) {

        // The parent is null because the dialog, not a view group, hosts this layout.
        val viewdialog : View = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_view_chat_layout, null)

        val photoView = viewdialog.findViewById<PhotoView>(R.id.photoViewChat)
        val relLoadingImage = viewdialog.findViewById<RelativeLayout>(R.id.relImageLoading)

        if (fImageChat.exists() && isValidContext()){
            Glide.with(mContext)
                    .load(fImageChat.path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(withCrossFade())
                    .placeholder(ContextCompat.getDrawable(mContext, R.drawable.img_placeholder))
                    .into(photoView)
        }else{
            // The photo stays hidden until the network load either succeeds or fails. Both
            // callbacks swap the overlay back out.
            relLoadingImage.visibility = View.VISIBLE
            photoView.visibility = View.GONE

            if (isValidContext()){
                Glide.with(mContext)
                        .load(strUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(withCrossFade())
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

                                relLoadingImage.visibility = View.GONE
                                photoView.visibility = View.VISIBLE

                                // Returning false lets Glide still apply its normal handling to
                                // the target, so the error or placeholder drawable is set.
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

                                relLoadingImage.visibility = View.GONE
                                photoView.visibility = View.VISIBLE

                                // Returning false lets Glide set the loaded drawable on photoView
                                // itself.
                                return false
                            }
                        })
                        .into(photoView)
            }
        }

        // The dialog is built and shown even when neither Glide branch ran. In that case the photo
        // area stays empty or shows the loading overlay.
        val builder = AlertDialog.Builder(mContext, R.style.TransparentDialog)
        builder.setView(viewdialog)
        builder.setCancelable(true)

        builder.show()
    }


    fun blurrImage(img: ImageView){

        try {
            // Only a BitmapDrawable can be blurred. A null drawable or any other drawable type
            // throws here. The catch below then leaves the image as it was.
            val mDrawable: BitmapDrawable = img.drawable as BitmapDrawable

            val bitmap = mDrawable.bitmap

            // 25 is the largest radius ScriptIntrinsicBlur accepts. The accepted range is above 0
            // and up to 25.
            img.setImageBitmap(blurRenderScript(bitmap, 25, mContext))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The intrinsic blur works on U8_4 allocations. The input is therefore converted to ARGB_8888
     * first. If the conversion throws, the original bitmap is used unchanged.
     */
    private fun blurRenderScript(smallBitmap: Bitmap, radius: Int, mContext: Context): Bitmap {

        var smallBitmap = smallBitmap
        try {
            smallBitmap = RGB565toARGB888(smallBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val bitmap =
                Bitmap.createBitmap(
                        smallBitmap.width, smallBitmap.height, Bitmap.Config.ARGB_8888)

        // A new RenderScript context is created for each call and destroyed before returning.
        val renderScript = RenderScript.create(mContext)

        val blurInput = Allocation.createFromBitmap(renderScript, smallBitmap)
        val blurOutput = Allocation.createFromBitmap(renderScript, bitmap)

        // U8_4 matches the four 8-bit channels of the ARGB_8888 bitmaps used for both the input
        // and the output allocation.
        val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blur.setInput(blurInput)
        blur.setRadius(radius.toFloat())
        blur.forEach(blurOutput)

        // forEach writes into the output allocation only. This copy moves the blurred pixels back
        // into the bitmap that is returned.
        blurOutput.copyTo(bitmap)
        renderScript.destroy()

        return bitmap

    }

    /**
     * getPixels always returns packed ARGB ints, whatever the source config is. Writing them into
     * a new ARGB_8888 bitmap converts any input config. The temporary array holds width * height
     * ints, so 1000 x 1000 pixels takes about 4 MB.
     */
    private fun RGB565toARGB888(img: Bitmap): Bitmap {
        val numPixels = img.width * img.height
        val pixels = IntArray(numPixels)

        // The stride is img.width, so rows are packed with no gap between them.
        img.getPixels(pixels, 0, img.width, 0, 0, img.width, img.height)

        //Create a new bitmap with ARGB_8888 color format
        val result = Bitmap.createBitmap(img.width, img.height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, result.width, 0, 0, result.width, result.height)

        return result
    }


    /**
     * Formats a byte count with one decimal place. si=true uses powers of 1000 and prefixes k, M,
     * G, T, P, E. si=false uses powers of 1024 and the same letters with "i" added, with K in
     * upper case. For example, 1536 bytes with si=false gives "1.5 KiB", and 1500 with si=true
     * gives "1.5 kB".
     */
    fun humanReadableByteCount(bytes: Long, si: Boolean): String {
        val unit = if (si) 1000 else 1024
        // Any value below the unit, including zero and negative counts, is printed as whole bytes,
        // so 999 with si=true gives "999 B". Because of this, exp is always at least 1 below.
        if (bytes < unit) return bytes.toString() + " B"
        // exp is the floor of log base unit of bytes. Long.MAX_VALUE gives exp 6 for both units,
        // so exp - 1 stays within the six prefix letters.
        val exp =
                (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
        val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1].toString() + if (si) "" else "i"
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / (unit.toDouble()).pow(exp.toDouble()), pre)
    }

    /**
     * Callback for a tap on a message row. pos is the adapter position passed by the caller.
     */
    interface OnItemClickListener {
        fun onClickItem(item: MessageChat?, pos: Int)
    }

    /**
     * The holder is passed so the listener can update that row's download progress views.
     */
    interface OnClickFileDownloadListener {
        fun onClickFileDownload(item: MessageChat?, holder: TextMessageListAdapterViewHolder?)
    }

    /**
     * posOptionSelected identifies which payment option was chosen. strData carries any extra data
     * that goes with it.
     */
    interface OnClickChangePaymentMethodListener {
        fun onClickPaymentMethod(item: MessageChat?, strData: String?, posOptionSelected: Int, holder: TextMessageListAdapterViewHolder?)
    }

    interface OnClickResendChangeRequestToSearchPageListener {
        fun onClickResendChangeRequest(item: MessageChat?)
    }


    /**
     * Looks up child views by view type. Type 0 binds only the day separator. Types 1 and 2 both
     * bind the shared chat, image, sound and file views. Only type 1 binds the sending indicator,
     * and only type 2 binds the button and payment views. Any other type leaves every field null.
     */
    inner class TextMessageListAdapterViewHolder(itemView: View, nViewType: Int) : RecyclerView.ViewHolder(itemView) {

        //Day Separator
        var relLine1: RelativeLayout? = null
        var relLine2: RelativeLayout? = null
        var tvwTodayLabel: TextView? = null

        //Chat Bubble
        var cardMessage: CardView? = null
        var tvwMessage: TextView? = null
        var tvwChatName: TextView? = null
        var btnPause: ImageButton? = null
        var btnPlay: ImageButton? = null
        var tvwTimeStamp: TextView? = null

        //Image Message
        var imgMessage: RoundedImageView? = null
        var relDownloadImage: RelativeLayout? = null
        var btnDownloadImage: ImageButton? = null
        var btnCancelDownloadImg: ImageButton? = null
        var pbarDownloadImage: ProgressBar? = null
        var pbarSending: ProgressBar? = null

        //Sending Indicator
        var relSentIndicator: RelativeLayout? = null
        var tvwMessageStatus: TextView? = null
        var imgMessageStatus: ImageView? = null

        //Voice Note Message
        var relVoiceNotesMessage: RelativeLayout? = null
        var sbAudioProgress: SeekBar? = null
        var tvwSoundDuration: TextView? = null
        var progressBarSound: ProgressBar? = null
        var tvwSoundTotalDuration: TextView? = null
        var progressFetchImage: ProgressBar? = null
        var relImageMessage: RelativeLayout? = null
        var tvwMessageRequest: TextView? = null


        /*** Button Message */
        var relPositive: RelativeLayout? = null
        var relNegative: RelativeLayout? = null
        var relPositiveChoosePayment: RelativeLayout? = null
        var relNegativeChoosePayment: RelativeLayout? = null
        var relViewPaymentInstructions: RelativeLayout? = null
        var relCancelSadadPayment: RelativeLayout? = null

        var tvwPositiveButtonLabel: TextView? = null
        var tvwNegativeButtonLabel: TextView? = null
        var tvwViewPaymentInstructionsLabel: TextView? = null
        var tvwCancelSadadLabel: TextView? = null
        var tvwInstruction1: TextView? = null
        var tvwInstruction2: TextView? = null

        var tblNewDepartureFlights: TableLayout? = null
        var tblNewReturnFlights: TableLayout? = null

        private var imgPositiveSelected: ImageView? = null
        private var imgNegativeSelected: ImageView? = null
        var imgPositiveChoosePayment: ImageView? = null
        var imgNegativeChoosePayment: ImageView? = null
        var imgSadadInsSelected: ImageView? = null
        var imgCancelSadadSelected: ImageView? = null

        private var pbarPositive: ProgressBar? = null
        private var pbarNegative: ProgressBar? = null
        var pbarPositiveChoosePayment: ProgressBar? = null
        var pbarNegativeChoosePayment: ProgressBar? = null
        var pbarSadadIns: ProgressBar? = null
        var pbarCancelSadadPayment: ProgressBar? = null

        var tvwValidDateTime: TextView? = null
        var tvwTotalChangesFeePayment: TextView? = null
        var tvwValidForLabel: TextView? = null
        var tvwPassengerNames: TextView? = null
        var tvwChangesFeeAmount: TextView? = null
        var tvwChangesFees: TextView? = null
        var tvwValidityTimeChangePayment: TextView? = null
        var tvwApproveTextLabel: TextView? = null
        var tvwNotApproveTextLabel: TextView? = null

        var imgApproveSelected: ImageView? = null
        var imgNotApproveSelected: ImageView? = null
        var imgCreditCardPaymentIcon: ImageView? = null
        var imgPositiveChoosePaymentCreditCardIcon: ImageView? = null

        var tvwMessageChoosePayment: TextView? = null
        var tvwMessageOptionType: TextView? = null

        var relValidDateTimeChoosePayment: LinearLayout? = null
        var relPaymentFeesAndButtons: RelativeLayout? = null

        var relChangeRequest: RelativeLayout? = null
        var relChoosePayment: RelativeLayout? = null
        var relChoosePaymentDetails: RelativeLayout? = null
        var relSadadInstructions: RelativeLayout? = null
        var relViewWithChoices: RelativeLayout? = null
        var relInstruction1: RelativeLayout? = null
        var relInstruction2: RelativeLayout? = null
        var relNewDeparture: RelativeLayout? = null
        var relNewReturn: RelativeLayout? = null
        var relApproveChangeRequest: RelativeLayout? = null
        var relNotApproveChangeRequest: RelativeLayout? = null
        var tvwPositiveChoosePaymentLabel: TextView? = null
        var tvwNegativeChoosePaymentLabel: TextView? = null
        var pbarResendChangeRequest: ProgressBar? = null

        var ticketViewChoosePayment: TicketView? = null


        //Resend Text Message
        var tvwResendTextMessage: TextView? = null


        //Download File Message
        var imgFileThumbnail: RoundedImageView? = null
        var imgFileIcon: ImageView? = null
        var tvwFileName: TextView? = null
        var tvwFileSize: TextView? = null
        var relFileView: RelativeLayout? = null
        var relDownloadFile: RelativeLayout? = null
        var btnDownloadFile: ImageButton? = null
        var btnCancelDownloadFile: ImageButton? = null
        var pbarDownloadFile: ProgressBar? = null

        // resend change request
        var relResendChangeRequest: RelativeLayout? = null
        var btnResendChangeRequest: Button? = null


        //Fetch Progress Bars
        var progressFetchFile: ProgressBar? = null

        init {

            if (nViewType == 0){
                relLine1 = itemView.findViewById(R.id.relLine1)
                relLine2 = itemView.findViewById(R.id.relLine2)
                tvwTodayLabel = itemView.findViewById(R.id.tvwTodayLabel)
            }
            else if (nViewType == 1 || nViewType == 2){

                // Type 1 rows get the sent-status views. The button and payment views stay null
                // for them.
                if (nViewType == 1){
                    relSentIndicator = itemView.findViewById(R.id.relSentIndicator)
                    tvwMessageStatus = itemView.findViewById(R.id.tvwMessageStatus)
                    imgMessageStatus = itemView.findViewById(R.id.imgMessageStatus)
                    pbarSending = itemView.findViewById(R.id.pbarSending)
                }
                else{
                    // Button Layouts
                    relPositive = itemView.findViewById(R.id.relPositive)
                    relNegative = itemView.findViewById(R.id.relNegative)
                    relPositiveChoosePayment = itemView.findViewById(R.id.relPositiveChoosePayment)
                    relNegativeChoosePayment = itemView.findViewById(R.id.relNegativeChoosePayment)
                    relViewPaymentInstructions = itemView.findViewById(R.id.relViewPaymentInstructions)
                    relCancelSadadPayment = itemView.findViewById(R.id.relCancelSadadPayment)
                    relInstruction1 = itemView.findViewById(R.id.relInstruction1)
                    relInstruction2 = itemView.findViewById(R.id.relInstruction2)
                    relViewWithChoices = itemView.findViewById(R.id.relViewWithChoices)

                    tvwPositiveButtonLabel = itemView.findViewById(R.id.tvwPositiveButtonLabel)
                    tvwNegativeButtonLabel = itemView.findViewById(R.id.tvwNegativeButtonLabel)
                    tvwViewPaymentInstructionsLabel = itemView.findViewById(R.id.tvwViewPaymentInstructionsLabel)
                    tvwCancelSadadLabel = itemView.findViewById(R.id.tvwCancelSadadLabel)

                    imgPositiveSelected = itemView.findViewById(R.id.imgPositiveSelected)
                    imgNegativeSelected = itemView.findViewById(R.id.imgNegativeSelected)
                    imgSadadInsSelected = itemView.findViewById(R.id.imgSadadInsSelected)
                    imgCancelSadadSelected = itemView.findViewById(R.id.imgCancelSadadSelected)
                    imgCreditCardPaymentIcon = itemView.findViewById(R.id.imgCreditCardPaymentIcon)
                    imgPositiveChoosePayment = itemView.findViewById(R.id.imgPositiveChoosePayment)
                    imgNegativeChoosePayment = itemView.findViewById(R.id.imgNegativeChoosePayment)
                    imgPositiveChoosePaymentCreditCardIcon = itemView.findViewById(R.id.imgPositiveChoosePaymentCreditCardIcon)

                    pbarPositive = itemView.findViewById(R.id.pbarPositive)
                    pbarNegative = itemView.findViewById(R.id.pbarNegative)
                    pbarSadadIns = itemView.findViewById(R.id.pbarSadadIns)
                    pbarPositiveChoosePayment = itemView.findViewById(R.id.pbarPositiveChoosePayment)
                    pbarNegativeChoosePayment = itemView.findViewById(R.id.pbarNegativeChoosePayment)
                    pbarCancelSadadPayment = itemView.findViewById(R.id.pbarCancelSadadPayment)
                    pbarResendChangeRequest = itemView.findViewById(R.id.pbarResendChangeRequest)
                    tvwMessageOptionType = itemView.findViewById(R.id.tvwMessageOptionType)
                    tvwTotalChangesFeePayment = itemView.findViewById(R.id.tvwTotalChangesFeePayment)
                    relChoosePayment = itemView.findViewById(R.id.relChoosePayment)
                    relValidDateTimeChoosePayment = itemView.findViewById(R.id.relValidDateTimeChoosePayment)
                    relSadadInstructions = itemView.findViewById(R.id.relSadadInstructions)
                    relChangeRequest = itemView.findViewById(R.id.relChangeRequest)
                    tvwMessageRequest = itemView.findViewById(R.id.tvwMessageRequest)
                    tvwPassengerNames = itemView.findViewById(R.id.tvwPassengerNames)
                    tvwPositiveChoosePaymentLabel = itemView.findViewById(R.id.tvwPositiveChoosePaymentLabel)
                    tvwNegativeChoosePaymentLabel = itemView.findViewById(R.id.tvwNegativeChoosePaymentLabel)
                    relNewDeparture = itemView.findViewById(R.id.relNewDeparture)
                    relNewReturn = itemView.findViewById(R.id.relNewReturn)
                    relApproveChangeRequest = itemView.findViewById(R.id.relApproveChangeRequest)
                    relNotApproveChangeRequest = itemView.findViewById(R.id.relNotApproveChangeRequest)
                    tvwChangesFees = itemView.findViewById(R.id.tvwChangesFees)
                    tvwValidityTimeChangePayment = itemView.findViewById(R.id.tvwValidityTimeChangePayment)
                    tvwValidDateTime = itemView.findViewById(R.id.tvwValidDateTime)
                    tvwApproveTextLabel = itemView.findViewById(R.id.tvwApproveTextLabel)
                    tvwNotApproveTextLabel = itemView.findViewById(R.id.tvwNotApproveTextLabel)
                    tvwChangesFeeAmount = itemView.findViewById(R.id.tvwChangesFeeAmount)
                    tvwValidForLabel = itemView.findViewById(R.id.tvwValidForLabel)
                    tblNewDepartureFlights = itemView.findViewById(R.id.tblNewDepartureFlights)
                    tblNewReturnFlights = itemView.findViewById(R.id.tblNewReturnFlights)
                    imgNotApproveSelected = itemView.findViewById(R.id.imgNotApproveSelected)
                    imgApproveSelected = itemView.findViewById(R.id.imgApproveSelected)
                    tvwInstruction1 = itemView.findViewById(R.id.tvwInstruction1)
                    tvwInstruction2 = itemView.findViewById(R.id.tvwInstruction2)
                    relChoosePaymentDetails = itemView.findViewById(R.id.relChoosePaymentDetails)
                    relPaymentFeesAndButtons = itemView.findViewById(R.id.relPaymentFeesAndButtons)
                    ticketViewChoosePayment = itemView.findViewById(R.id.ticketViewChoosePayment)
                    tvwMessageChoosePayment = itemView.findViewById(R.id.tvwMessageChoosePayment)
                    tvwTotalChangesFeePayment = itemView.findViewById(R.id.tvwTotalChangesFeePayment)
                    tvwChangesFeeAmount = itemView.findViewById(R.id.tvwChangesFeeAmount)

                }


                // Chat Message
                cardMessage = itemView.findViewById(R.id.cardMessage)
                tvwMessage = itemView.findViewById(R.id.tvwMessage)
                tvwChatName = itemView.findViewById(R.id.tvwChatName)
                tvwTimeStamp = itemView.findViewById(R.id.tvwTimeStamp)
                tvwResendTextMessage = itemView.findViewById(R.id.tvwResendTextMessage)

                // Downloaded Image Message
                imgMessage = itemView.findViewById(R.id.imgMessage)
                btnDownloadImage = itemView.findViewById(R.id.btnDownloadImg)
                btnCancelDownloadImg = itemView.findViewById(R.id.btnCancelDownloadImg)
                pbarDownloadImage = itemView.findViewById(R.id.pbarDownloadImage)
                progressFetchImage = itemView.findViewById(R.id.progressFetchImage)
                relImageMessage = itemView.findViewById(R.id.relImageMessage)
                relDownloadImage = itemView.findViewById(R.id.relDownloadImage)

                // Sound Message
                btnPlay = itemView.findViewById(R.id.btnPlay)
                btnPause = itemView.findViewById(R.id.btnPause)
                relVoiceNotesMessage = itemView.findViewById(R.id.relSound)
                progressBarSound = itemView.findViewById(R.id.progressBarSound)
                tvwSoundDuration = itemView.findViewById(R.id.tvwSoundDuration)
                sbAudioProgress = itemView.findViewById(R.id.sbAudioProgress)
                tvwSoundTotalDuration = itemView.findViewById(R.id.tvwSoundTotalDuration)

                //Download File Message
                relFileView = itemView.findViewById(R.id.relFileView)
                imgFileThumbnail = itemView.findViewById(R.id.imgFileThumbnail)
                imgFileIcon = itemView.findViewById(R.id.imgFileIcon)
                tvwFileName = itemView.findViewById(R.id.tvwFileName)
                tvwFileSize = itemView.findViewById(R.id.tvwFileSize)
                relDownloadFile = itemView.findViewById(R.id.relDownloadFile)
                btnDownloadFile = itemView.findViewById(R.id.btnDownloadFile)
                btnCancelDownloadFile = itemView.findViewById(R.id.btnCancelDownloadFile)
                pbarDownloadFile = itemView.findViewById(R.id.pbarDownloadFile)
                progressFetchFile = itemView.findViewById(R.id.progressFetchFile)

                btnResendChangeRequest = itemView.findViewById(R.id.btnResendChangeRequest)
                relResendChangeRequest = itemView.findViewById(R.id.relResendChangeRequest)
            }
        }
    }

}
