/*
 * Binds a support-chat message list to a RecyclerView, choosing one of three row layouts (today
 * label, the user's own bubble, or an agent bubble) and, inside a bubble, one content section per
 * message kind: image, voice note, quick-reply choices, payment-method ticket, file, change
 * request or plain text. Holders are recycled across kinds, so every bind resets the visibility of
 * each section. Media is cached in app folders and fetched on demand through Retrofit calls and
 * AsyncTasks. Choice taps are emitted over the app's socket.io connection, and option acks are
 * passed on as a broadcast. Expiry countdown timers live on the message objects and check
 * isBoundTo before touching a holder.
 */
package com.syribex.flyakeed.Adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.R
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import java.util.ArrayList
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.CountDownTimer
import android.os.ParcelFileDescriptor
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.flyakeed.Activities.EsalPaymentDetailsActivity
import com.syribex.flyakeed.Activities.FullImageActivity
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import com.syribex.flyakeed.utils.hasHtmlTags
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.assist.ImageSize
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.squareup.picasso.Picasso
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.SimpleTimeZone
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Toast
import nl.changer.audiowife.AudioWife
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.net.ConnectivityManager
import android.widget.Button
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.syribex.flyakeed.Socketing.AppSockets
import io.socket.client.Ack
import java.io.FileOutputStream
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.TableLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.makeramen.roundedimageview.RoundedImageView
import com.vipulasri.ticketview.TicketView
import kotlin.math.ln
import kotlin.math.pow
import android.animation.Animator
import android.os.AsyncTask
import com.google.android.material.snackbar.Snackbar
import java.net.URL

/**
 * The context must be an Activity whose window contains R.id.activity_customer_support, because
 * init casts it and looks that view up as the snackbar anchor. messageChats is the caller's own
 * list object, so after changing it the caller must use the usual notify methods. The four
 * listeners hand row actions back to the host: taps on a failed message, file downloads, the
 * payment-method choice and the resend-to-search step.
 */
class ChatMessageListAdapter(private val messageChats: ArrayList<MessageChat>, var mContext: Context, private val itemListener: OnItemClickListener, private val onClickFileDownloadListener: OnClickFileDownloadListener, private val onClickChangePaymentMethodListener: OnClickChangePaymentMethodListener, private val onClickResendChangeRequestToSearchPageListener: OnClickResendChangeRequestToSearchPageListener) : RecyclerView.Adapter<ChatMessageListAdapter.TextMessageListAdapterViewHolder>() {

    /**
     * Receives taps on a message bubble. It is only wired while the message is in the
     * sending-failed state, and it gets the holder's position at tap time.
     */
    interface OnItemClickListener {
        fun onClickItem(item: MessageChat, pos: Int)
    }

    /**
     * Receives taps on a file row's name, thumbnail or download button. The holder comes with the
     * call so the host can drive that row's download widgets.
     */
    interface OnClickFileDownloadListener {
        fun onClickFileDownload(item: MessageChat, holder: TextMessageListAdapterViewHolder)
    }

    /**
     * Receives the positive choice on a change-payment ticket. strData is the first event's
     * token_data, and this adapter always passes 0 as posOptionSelected.
     */
    interface OnClickChangePaymentMethodListener {
        fun onClickPaymentMethod(item: MessageChat, strData: String, posOptionSelected: Int, holder: TextMessageListAdapterViewHolder)
    }

    /**
     * Receives a resend-change-request tap after the option has been emitted. It is skipped when
     * the message's extra data is missing or marks the request resend-only.
     */
    interface OnClickResendChangeRequestToSearchPageListener {
        fun onClickResendChangeRequest(item: MessageChat)
    }

    /**
     * Built from mContext in init and installed into the ImageLoader singleton before any row
     * loads a preview.
     */
    private var imageLoaderConfigs: ImageLoaderConfiguration
    /**
     * Target of the image cancel button. The button only acts while a task is held here.
     */
    private var saveImageAsyncTask: SaveImage? = null
    /**
     * Shared Gson. It serialises payment extra data for the details screen and reshapes
     * change-request itineraries into typed objects.
     */
    val gson : Gson = Gson()
    val WRITE_PERMISSION_REQUEST = 555
    /**
     * Anchor view for every error snackbar raised by downloads and socket actions.
     */
    private val mRootView: View

    /**
     * Runs once per adapter. The Activity cast throws ClassCastException for any other kind of
     * context, and the root view is looked up in the window as it is at construction time.
     */
    init{
        // Root layout of the customer support screen
        mRootView = (mContext as Activity).window.decorView.findViewById(R.id.activity_customer_support)
        imageLoaderConfigs = ImageLoaderConfiguration.Builder(mContext)
                .build()
        // ImageLoader.getInstance() is process-wide. The loadImage call in the image branch relies
        // on this init having run first.
        ImageLoader.getInstance().init(imageLoaderConfigs)
    }

    override fun getItemCount(): Int {
        return messageChats.size
    }

    /**
     * Today label rows give 0, messages from a CSR sender give 2 (receiver layout) and all others
     * give 1 (sender layout). isTodayChat is checked first, so a today label is typed without
     * reading its sender.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messageChats[position].isTodayChat) 0
        else if (messageChats[position].sender.isCsrMessage()) 2
        else 1

    }

    /**
     * The view type is also handed to the holder, so its init only looks up the views that exist
     * in that layout. Any type other than 0 or 1 falls to the receiver layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextMessageListAdapterViewHolder {
        return when (viewType) {
            0 -> TextMessageListAdapterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_chat_today_label_row, parent, false
                ), viewType
            )
            1 -> TextMessageListAdapterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_chat_message_sender_row, parent, false
                ), viewType
            )
            else -> TextMessageListAdapterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_chat_message_receiver_row, parent, false
                ), viewType
            )
        }
    }

    //Keeps only the last name segment so the local file stays inside its folder
    fun localFileName(name: String): String {
        // Example: "/chat/files/report.pdf" gives "report.pdf", a bare ".." becomes "__" and "."
        // becomes "_". The result therefore never names the folder itself or its parent.
        val baseName = File(name).name
        return if (baseName == "." || baseName == "..") baseName.replace('.', '_') else baseName
    }


    /**
     * Type 0 rows only log. Bubble rows run these steps in a fixed order: sender status and
     * colours, timestamp and name visibility, one content branch chosen by the first matching
     * message flag, layout direction, message text, timestamp text and the one-off entry
     * animation. Later steps overwrite earlier ones; for example, the text step rewrites
     * tvwMessage for every kind, even when that view is hidden.
     */
    override fun onBindViewHolder(
        holder: TextMessageListAdapterViewHolder,
        position: Int
    ) {
        val messageItem = messageChats[position]

        // Both bubble types share this path. Views missing from a layout are null in the holder,
        // so the ?. calls on them do nothing for the other type.
        if (holder.itemViewType == 1 || holder.itemViewType == 2) {
            if (holder.itemViewType == 1) {
                //TYPE TEXT = YOUR MESSAGE

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    // Non-default themes retint the bubble and the status icon from the app's
                    // ninth colour slot. Under FLYAKEED the layout's own colours stay.
                    holder.cardMessage?.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.imgMessageStatus?.setImageTint(FlyAkeedApp.getInstance()!!.ninthColor)
                }
                // Status precedence: sending beats failed, and failed beats delivered or seen. A
                // message flagged both sending and failed shows the spinner.
                if (messageItem.isSending) {
                    //SENDING
                    holder.relSentIndicator?.visibility = View.VISIBLE
                    // The spinner replaces the status icon. INVISIBLE rather than GONE keeps the
                    // icon's space reserved.
                    holder.pbarSending?.visibility = View.VISIBLE
                    holder.imgMessageStatus?.visibility = View.INVISIBLE
                    holder.tvwMessageStatus?.text = mContext.getString(R.string.sending)
                    holder.tvwMessageStatus?.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.secondary_text
                        )
                    )
                    // Clears a tap listener left behind if this holder last showed a failed
                    // message.
                    holder.tvwMessage?.setOnClickListener(null)
                } else if (messageItem.isSendingFailed) {
                    //SENDING FAILED
                    holder.relSentIndicator?.visibility = View.VISIBLE
                    holder.pbarSending?.visibility = View.GONE
                    // A failed send shows a red warning icon and the red unavailable text in the
                    // status line.
                    holder.imgMessageStatus?.visibility = View.VISIBLE
                    holder.imgMessageStatus?.setImageResource(R.drawable.ic_warning2_red)
                    holder.tvwMessageStatus?.text =
                        mContext.getString(R.string.hello_were_currently_unavailable_to_receive)
                    holder.tvwMessageStatus?.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.dark_red
                        )
                    )

                    // Only the failed state makes the bubble tappable. The listener reports the
                    // holder's position at the time of the tap.
                    holder.bind(messageItem, itemListener)
                } else if (messageItem
                        .isSeen || messageItem.isDelivered
                ) {
                    //DELIVERED OR SEEN
                    holder.tvwMessage?.setOnClickListener(null)
                    // Seen and delivered share one look: the delivered icon and the sent label in
                    // secondary text colour.
                    holder.relSentIndicator?.visibility = View.VISIBLE
                    holder.pbarSending?.visibility = View.GONE
                    holder.imgMessageStatus?.visibility = View.VISIBLE
                    holder.imgMessageStatus?.setImageResource(R.drawable.ic_msg_delivered)
                    holder.tvwMessageStatus?.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.secondary_text
                        )
                    )
                    holder.tvwMessageStatus?.text = mContext.getString(R.string.sent)

                } else {
                    //Default sent
                    holder.tvwMessage?.setOnClickListener(null)
                    // Messages with no delivery flags show the sent tick only at index 0. Every
                    // other such row hides the indicator entirely.
                    if (position == 0) {
                        //The last message here
                        holder.relSentIndicator?.visibility = View.VISIBLE
                        holder.pbarSending?.visibility = View.GONE
                        holder.imgMessageStatus?.visibility = View.VISIBLE
                        holder.imgMessageStatus?.setImageResource(R.drawable.ic_msg_sent)
                        holder.tvwMessageStatus?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.secondary_text
                            )
                        )
                        holder.tvwMessageStatus?.text = mContext.getString(R.string.sent)
                    } else {
                        //Hide the sent status for other messages
                        holder.relSentIndicator?.visibility = View.GONE
                    }
                }

                // Own-message timestamp: the last index always shows it. Any other row shows it
                // only when the message at index position - 1 is neither a user nor a guest
                // message, or has no sender. Example: for [agent, me, me], index 1 shows its time
                // because index 0 is the agent, and index 2 shows it as the last row.
                if (!messageItem.isTodayChat) {
                    if (position == messageChats.size - 1) {
                        holder.tvwTimeStamp?.visibility = View.VISIBLE
                    }
                    else {
                        // At index 0 prevPosition is clamped to 0, so the row compares with itself
                        // instead of reading index -1. An own message there therefore hides its
                        // time unless it is the only item.
                        val prevPosition = if (position == 0) { 0 } else { position - 1 }
                        val nextMessageItem = messageChats[prevPosition]
                        if (nextMessageItem.sender != null) {
                            if (!nextMessageItem.sender.isUsersMessage && !nextMessageItem.sender.isGuestsMessage) {
                                holder.tvwTimeStamp?.visibility = View.VISIBLE
                            }
                            else {
                                holder.tvwTimeStamp?.visibility = View.GONE
                            }
                        }
                        else {
                            holder.tvwTimeStamp?.visibility = View.VISIBLE
                        }

                    }
                }
            } else {
                //TYPE TEXT = AGENT MESSAGE


                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    // Agent bubbles take the fifth slot for backgrounds, the eighth for text, and
                    // the ninth or secondary slots for choice labels and tick icons. The ticket
                    // decoration is hidden under these themes.
                    holder.cardMessage?.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                    holder.imgMessageStatus?.setImageTint(FlyAkeedApp.getInstance()!!.fifthColor)
                    holder.tvwMessage?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    holder.tvwMessageOptionType?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    holder.relChoosePaymentDetails?.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                    holder.relPaymentFeesAndButtons?.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                    holder.ticketViewChoosePayment?.hide()
                    holder.tvwMessageChoosePayment?.setTextColorRes(
                        FlyAkeedApp.getInstance()!!.eighthColor
                    )
                    holder.tvwTotalChangesFeePayment?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    holder.tvwChangesFeeAmount?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    holder.tvwPositiveChoosePaymentLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.btnResendChangeRequest?.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.tvwResendTextMessage?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    holder.tvwCancelSadadLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    holder.tvwViewPaymentInstructionsLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    holder.tvwPositiveButtonLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.tvwNegativeButtonLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    holder.tvwNegativeChoosePaymentLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    holder.tvwApproveTextLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.tvwNotApproveTextLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    holder.tvwCancelSadadLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    holder.imgSadadInsSelected?.setImageTint(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.imgCancelSadadSelected?.setImageTint(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.imgPositiveSelected?.setImageTint(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.imgNegativeSelected?.setImageTint(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.imgPositiveChoosePayment?.setImageTint(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.imgNegativeChoosePayment?.setImageTint(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.imgApproveSelected?.setImageTint(FlyAkeedApp.getInstance()!!.ninthColor)
                    holder.imgNotApproveSelected?.setImageTint(FlyAkeedApp.getInstance()!!.ninthColor)
                    // PIF also swaps the cancel-payment button shape. Other non-default themes
                    // keep the layout's drawable.
                    if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.PIF) {
                        holder.relCancelSadadPayment?.background = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.button_accent_secondary_cornered_pif
                        )
                    }
                }

                // Agent timestamp: the last index always shows it. Otherwise the row hides its
                // time when the message at position + 1 is also from a CSR, so in a run of agent
                // messages only a row without a CSR neighbour at the higher index shows it.
                if (!messageItem.isTodayChat) {
                    if (position == messageChats.size - 1) {
                        holder.tvwTimeStamp?.visibility = View.VISIBLE
                    }
                    else {
                        // position + 1 is within range here because the last index was handled
                        // just above.
                        val prevMessageItem = messageChats[position+1]
                        if (prevMessageItem.sender != null) {
                            if (prevMessageItem.sender.senderType == "csr") {
                                holder.tvwTimeStamp?.visibility = View.GONE
                            }
                            else {
                                holder.tvwTimeStamp?.visibility = View.VISIBLE
                            }
                        }
                        else {
                            holder.tvwTimeStamp?.visibility = View.VISIBLE
                        }

                    }
                }
                else {
                    holder.tvwTimeStamp?.visibility = View.VISIBLE
                }


                // Agent name: shown when the message at position + 1 is not from a CSR. At the
                // last index nextPosition falls back to the row itself, a CSR message, so the name
                // is hidden there unless the list has one item and nextPosition is 0. A neighbour
                // without a sender shows the name only if it is a today label.
                if (!messageItem.isTodayChat) {
                    if (messageChats.size > 0) {
                        var nextPosition = position+1
                        if (nextPosition == messageChats.size) {
                            nextPosition = position
                        }
                        val currentMessageItem = messageChats[nextPosition]
                        if (currentMessageItem.sender != null) {
                            if (currentMessageItem.sender.senderType != "csr") {
                                holder.tvwChatName?.visibility = View.VISIBLE
                            }
                            else if (nextPosition == 0 && currentMessageItem.sender.senderType == "csr") {
                                //For messages received from another function or only received messages
                                holder.tvwChatName?.visibility = View.VISIBLE
                            }
                            else {
                                holder.tvwChatName?.visibility = View.GONE
                            }
                        }
                        else {
                            //No senders, system generated message
                            if (currentMessageItem.isTodayChat) {
                                holder.tvwChatName?.visibility = View.VISIBLE
                            }
                            else {
                                holder.tvwChatName?.visibility = View.GONE
                            }
                        }
                    }
                    else {
                        holder.tvwChatName?.visibility = View.GONE
                    }
                }
                else {
                    holder.tvwChatName?.visibility = View.GONE
                }
            }


            // firstName is used when fullName has any non-blank character; otherwise the support
            // label is used. trim { it <= ' ' } strips spaces and control characters, so a
            // fullName of only spaces counts as empty.
            var chatName = mContext.getString(R.string.flyakeed_customer_support)

            if (messageItem.sender.fullName.trim { it <= ' ' } != "") {
                chatName = messageItem.sender.firstName
            }
            else {
                chatName = mContext.getString(R.string.flyakeed_customer_support)
            }
            holder.tvwChatName?.text = chatName


            // Image message. The holder may last have shown any other kind, so every other section
            // is hidden explicitly before this one is shown.
            if (messageItem.isImage) {
                //IMAGE MESSAGE
                holder.cardMessage?.visibility = View.VISIBLE
                holder.relChoosePayment?.visibility = View.GONE
                holder.relVoiceNotesMessage?.visibility = View.GONE
                holder.progressBarSound?.visibility = View.GONE
                holder.tvwMessage?.visibility = View.GONE
                holder.btnCancelDownloadImg?.visibility = View.GONE
                holder.progressFetchImage?.visibility = View.GONE
                holder.relFileView?.visibility = View.GONE
                holder.relViewWithChoices?.visibility = View.GONE
                holder.relChangeRequest?.visibility = View.GONE
                holder.relResendChangeRequest?.visibility = View.GONE
                holder.relImageMessage?.visibility = View.VISIBLE
                holder.btnDownloadImage?.visibility = View.VISIBLE

                //Use the thumbnail URL if available
                var mediaUrl = messageItem.message
                // The preview uses the thumbnail path when the server has one. The full-size URL
                // built further down always uses message.
                if (messageItem.has_thumbnail) {
                    mediaUrl = messageItem.thumbnail
                }

                val imageUrl : String
                // Media URLs carry the token as a query parameter: the logged-in user's token, or
                // the guest token otherwise. Example: a path "/files/a.jpg" becomes baseUrlSockets
                // followed by "api/files/a.jpg?token=" and the token.
                if (PreferencesUtil.getInstance(mContext).isUserLogged) {
                    imageUrl = ApiLibrary.baseUrlSockets + "api" + mediaUrl + "?token=" + PreferencesUtil.getInstance(mContext).loggedUser!!.token
                }
                else{
                    imageUrl = ApiLibrary.baseUrlSockets + "api" + mediaUrl + "?token=" + PreferencesUtil.getInstance(mContext).guestToken
                }


                // The cache file is named after the last segment of the full image path, not the
                // thumbnail, so its existence means the full image was saved. Example:
                // "/chat/images/a.png" splits into ["", "chat", "images", "a.png"] and gives
                // "a.png".
                val segmentedFileName = messageItem.message
                val parts = segmentedFileName.split("\\/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val lastWord = localFileName(parts[parts.size - 1])
                val file = File(FlyAkeedApp.getInstance()!!.chatImageFolder, lastWord)

                // A saved full image is shown straight from disk, and every download control is
                // hidden.
                if (file.exists()) {
                    //Load image from file
                    holder.imgMessage?.scaleType = ImageView.ScaleType.FIT_CENTER
                    holder.relDownloadImage?.visibility = View.GONE
                    holder.pbarDownloadImage?.visibility = View.GONE
                    holder.btnDownloadImage?.visibility = View.GONE
                    holder.btnCancelDownloadImg?.visibility = View.GONE
                    holder.progressFetchImage?.visibility = View.GONE
                    // RGB_565 uses half the memory per pixel of ARGB_8888. fit() waits for the
                    // view's measured size, and centerCrop fills it.
                    Picasso.get().load("file://" + file.path)
                        .config(Bitmap.Config.RGB_565)
                        .fit()
                        .centerCrop()
                        .placeholder(ContextCompat.getDrawable(mContext, R.drawable.img_placeholder)!!)
                        .into(holder.imgMessage)
                } else {
                    //Download the image
                    holder.imgMessage?.scaleType = ImageView.ScaleType.FIT_CENTER
                    // With no local copy the download overlay is shown while a preview loads in
                    // the background.
                    holder.relDownloadImage?.visibility = View.VISIBLE
                    holder.pbarDownloadImage?.visibility = View.GONE
                    holder.btnDownloadImage?.visibility = View.VISIBLE
                    holder.btnCancelDownloadImg?.visibility = View.GONE
                    holder.progressFetchImage?.visibility = View.GONE

                    // The 200 by 200 target together with EXACTLY_STRETCHED scales the decoded
                    // preview to that size.
                    val targetSize = ImageSize(200, 200)
                    // The preview is cached in memory and on disk, so rebinding the row on scroll
                    // does not fetch it again.
                    val options: DisplayImageOptions = DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .build()
                    // Only completion is handled. A failed or cancelled preview leaves the overlay
                    // and its download button in place.
                    ImageLoader.getInstance().loadImage(imageUrl, targetSize, options, object : ImageLoadingListener {
                        override fun onLoadingStarted(imageUri: String?, view: View?) {
                        }

                        override fun onLoadingFailed(
                            imageUri: String?,
                            view: View?,
                            failReason: FailReason?
                        ) {
                        }

                        override fun onLoadingComplete(
                            imageUri: String?,
                            view: View?,
                            loadedImage: Bitmap?
                        ) {
                            // The callback can arrive after the holder was recycled for another
                            // message. In that case the bitmap is dropped instead of being painted
                            // into the wrong row.
                            if (!isBoundTo(holder, messageItem)) return

                            // Once a preview arrives, the overlay and its download button are
                            // hidden. The full image is then fetched through the image tap
                            // instead.
                            holder.imgMessage?.scaleType = ImageView.ScaleType.FIT_CENTER
                            holder.relDownloadImage?.visibility = View.GONE
                            holder.pbarDownloadImage?.visibility = View.GONE
                            holder.btnDownloadImage?.visibility = View.GONE
                            holder.btnCancelDownloadImg?.visibility = View.GONE
                            holder.progressFetchImage?.visibility = View.GONE
                            holder.imgMessage?.setImageBitmap(loadedImage)
                        }

                        override fun onLoadingCancelled(imageUri: String?, view: View?) {
                        }

                    })


                }

                // Full-size URL for the viewer and for downloading. Unlike imageUrl, it ignores
                // the thumbnail.
                val fullImageURL : String
                if (PreferencesUtil.getInstance(mContext).isUserLogged) {
                    fullImageURL = ApiLibrary.baseUrlSockets + "api" + messageItem.message + "?token=" + PreferencesUtil.getInstance(mContext).loggedUser!!.token
                }
                else{
                    fullImageURL = ApiLibrary.baseUrlSockets + "api" + messageItem.message + "?token=" + PreferencesUtil.getInstance(mContext).guestToken
                }
                // A new listener on every bind captures this message's file and URLs, replacing
                // the one from the holder's previous message.
                holder.imgMessage?.setOnClickListener(ImageClickListener(file, this, fullImageURL, imageUrl, holder))

                // Swaps the download button for the fetch spinner, then starts the download.
                // lastWord keeps the saved file name equal to the one checked above.
                holder.btnDownloadImage?.setOnClickListener {
                    holder.pbarDownloadImage?.visibility = View.GONE
                    holder.btnDownloadImage?.visibility = View.GONE
                    holder.btnCancelDownloadImg?.visibility = View.GONE
                    holder.progressFetchImage?.visibility = View.VISIBLE
                    downloadImage(fullImageURL, lastWord, holder.relDownloadImage!!, holder.pbarDownloadImage!!, holder.btnDownloadImage!!, holder.btnCancelDownloadImg!!, holder.progressFetchImage!!, holder.imgMessage!!)
                }

                // Cancelling resets the progress and offers the download button again. After
                // AsyncTask.cancel(true), onPostExecute is not called, so SaveImage's own reset
                // does not run.
                holder.btnCancelDownloadImg?.setOnClickListener {
                    if (saveImageAsyncTask != null) {
                        holder.pbarDownloadImage?.progress = 0
                        saveImageAsyncTask!!.cancel(true)
                        holder.pbarDownloadImage?.visibility = View.GONE
                        holder.btnDownloadImage?.visibility = View.VISIBLE
                        holder.btnCancelDownloadImg?.visibility = View.GONE
                        holder.relDownloadImage?.visibility = View.VISIBLE
                    }
                }

            } else if (messageItem.isAudio) {
                //VOICE NOTE
                holder.cardMessage?.visibility = View.VISIBLE
                holder.relChoosePayment?.visibility = View.GONE
                holder.relImageMessage?.visibility = View.GONE
                holder.btnDownloadImage?.visibility = View.GONE
                holder.pbarDownloadImage?.visibility = View.GONE
                holder.relFileView?.visibility = View.GONE
                holder.tvwMessage?.visibility = View.GONE
                holder.btnCancelDownloadImg?.visibility = View.GONE
                holder.btnDownloadImage?.visibility = View.GONE
                holder.relViewWithChoices?.visibility = View.GONE
                holder.relChangeRequest?.visibility = View.GONE
                holder.relResendChangeRequest?.visibility = View.GONE
                // Voice-note section. The loading spinner stays hidden until a tap needs a
                // download.
                holder.relVoiceNotesMessage?.visibility = View.VISIBLE
                holder.progressBarSound?.visibility = View.GONE


                // Same token rule as images: the user token when logged in, the guest token
                // otherwise.
                val voiceUrl : String
                if (PreferencesUtil.getInstance(mContext).isUserLogged) {
                    voiceUrl = ApiLibrary.baseUrlSockets + "api" + messageItem.message + "?token=" + PreferencesUtil.getInstance(mContext).loggedUser!!.token
                }
                else{
                    voiceUrl = ApiLibrary.baseUrlSockets + "api" + messageItem.message + "?token=" + PreferencesUtil.getInstance(mContext).guestToken
                }

                // The voice cache is keyed by the server's original file name, cut down to its
                // last segment. Two notes with the same original name therefore map to one local
                // file.
                val fileName = localFileName(messageItem.original_filename)
                val file = File(FlyAkeedApp.getInstance()!!.voiceNotesFolder, fileName)

                // The file check runs at tap time, not bind time. A note saved after binding
                // therefore plays from disk without another download.
                holder.btnPlay?.setOnClickListener {

                    // A cached note plays at once, and the spinner stays hidden.
                    if (file.exists()) {
                        holder.progressBarSound?.visibility = View.GONE

                        playSoundFile(file, messageItem,  holder.progressBarSound!!, holder.btnPlay!!, holder.btnPause!!, holder.tvwSoundDuration!!, holder.tvwSoundTotalDuration!!, holder.sbAudioProgress!!, holder.itemViewType)
                    }
                    else {
                        // Uncached: the spinner shows while downloadVoiceFile fetches the note,
                        // and SaveAudio hides it after saving.
                        holder.progressBarSound?.visibility = View.VISIBLE
                        downloadVoiceFile(voiceUrl, fileName,  messageItem,  holder.progressBarSound!!, holder.btnPlay!!, holder.btnPause!!, holder.tvwSoundDuration!!, holder.tvwSoundTotalDuration!!, holder.sbAudioProgress!!, holder.itemViewType)
                    }

                    // Logs the message path at wtf level on every play tap.
                    Logging.wtf("isVoiceChat", messageItem.message)
                }

                //Seconds
                if (messageItem?.audio_info != null) {
                    // audio_info.duration is in seconds and is rounded up before formatting.
                    // Example: 4.2 becomes 5.0, then 5000 ms, shown as "00:05". A note with no
                    // audio_info shows "00:00".
                    var ceil = Math.ceil(messageChats[position].audio_info.duration)
                    if (messageChats[position].audio_info.duration > ceil) {
                        ceil+=1.0
                    }
                    holder.tvwSoundTotalDuration?.text = milliSecondsToTimer(ceil*1000)
                }
                else {
                    holder.tvwSoundTotalDuration?.text = "00:00"
                }

            } else if ((messageItem.isOptions || messageItem.isSadadInstructions) && messageItem?.events != null) {

                //VIEW WITH CHOICES (QUICK REPLY OR BUTTONS)
                holder.cardMessage?.visibility = View.VISIBLE
                // Quick-reply and payment-instruction messages share one choices section. The
                // branch needs a non-null events list; without one, the message goes on to the
                // later checks.
                holder.relChoosePayment?.visibility = View.GONE
                holder.tvwMessage?.visibility = View.GONE
                holder.relImageMessage?.visibility = View.GONE
                holder.relVoiceNotesMessage?.visibility = View.GONE
                holder.progressBarSound?.visibility = View.GONE
                holder.relFileView?.visibility = View.GONE
                holder.relChangeRequest?.visibility = View.GONE
                holder.relResendChangeRequest?.visibility = View.GONE
                holder.relViewWithChoices?.visibility = View.VISIBLE

                // Payment-instruction variant: the two quick-reply buttons are hidden, and the
                // instruction lines, a view-details button and a cancel button are shown.
                if (messageItem.isSadadInstructions) {
                    holder.relValidDateTimeChoosePayment?.visibility = View.GONE
                    holder.relSadadInstructions?.visibility = View.VISIBLE
                    holder.relPositive?.visibility = View.GONE
                    holder.relNegative?.visibility = View.GONE
                    holder.relViewPaymentInstructions?.visibility = View.VISIBLE
                    holder.relCancelSadadPayment?.visibility = View.VISIBLE
                    // Both instruction strings are parsed as HTML in compact mode into a spannable
                    // buffer.
                    holder.tvwInstruction1?.setText(Html.fromHtml(mContext.getString(R.string.esal_instruction_1), Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
                    holder.tvwInstruction2?.setText(Html.fromHtml(mContext.getString(R.string.esal_instruction_2), Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)

                    //SET SADAD DETAILS
                    holder.relViewPaymentInstructions?.setOnClickListener {
                        // Opens the details screen in view-only change-request mode, with the
                        // first extra_data entry as JSON. The tap does nothing when extra_data is
                        // null or empty.
                        if (messageItem.extra_data != null && !messageItem.extra_data.isEmpty()) {
                            val strData = gson.toJson(messageItem.extra_data[0])
                            val myIntent = Intent(mContext, EsalPaymentDetailsActivity::class.java)
                            // The extras carry the serialised entry, the view-only and
                            // change-request flags, and the payment status from getExtraData().
                            myIntent.putExtra("ESAL_DETAILS", strData)
                            myIntent.putExtra("IS_VIEW_ONLY", true)
                            myIntent.putExtra("IS_CHANGE_REQUEST", true)
                            myIntent.putExtra("CR_PAYMENT_STATUS", messageItem.getExtraData().status)
                            mContext.startActivity(myIntent)
                        }
                    }

                    //USER TO CANCEL SADAD PAYMENT
                    holder.relCancelSadadPayment?.setOnClickListener {
                        // Cancel sends the first event as option 0. With no events the tap is
                        // ignored.
                        if (messageItem?.events != null && messageItem.events.size > 0) {
                            sendSelectedOptionAction(messageItem, messageItem.events[0], 0, holder)
                        }
                    }
                    // Three states. First event already chosen: selected cancel look, both buttons
                    // disabled. Payment completed: gray, disabled. Still open: gray cancel button,
                    // accent view-details label, both enabled. The completed and open states apply
                    // only when extra_data has an entry.
                    if (messageItem.events.size > 0 ) {
                        if (messageItem.events[0].isSelectedAlready) {
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                holder.tvwCancelSadadLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                            }
                            else {
                                holder.tvwCancelSadadLabel?.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorAccent
                                    )
                                )
                            }
                            holder.imgCancelSadadSelected?.visibility = View.VISIBLE
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.PIF) {
                                    holder.relCancelSadadPayment?.background = ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered_pif)
                                }
                            }
                            else {
                                holder.relCancelSadadPayment?.background = ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered)
                            }

                            // After cancelling, the view-details label fades to the background
                            // colour and both buttons are disabled.
                            holder.tvwViewPaymentInstructionsLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.layout_background))
                            holder.relViewPaymentInstructions?.isEnabled = false
                            holder.relCancelSadadPayment?.isEnabled = false
                        }
                        else {
                            if (messageItem.extra_data != null && !messageItem.extra_data.isEmpty()) {
                                // A completed payment shows the cancel button gray with no tick,
                                // and neither button can be used.
                                if (messageItem.extraData.isCompleted) {
                                    holder.tvwCancelSadadLabel?.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.layout_background
                                        )
                                    )
                                    holder.imgCancelSadadSelected?.visibility = View.GONE
                                    holder.relCancelSadadPayment?.background = ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered)

                                    holder.tvwViewPaymentInstructionsLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.layout_background))
                                    holder.relViewPaymentInstructions?.isEnabled = false
                                    holder.relCancelSadadPayment?.isEnabled = false
                                }
                                else {
                                    holder.tvwCancelSadadLabel?.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.flyakeed_text_gray
                                        )
                                    )
                                    holder.imgCancelSadadSelected?.visibility = View.GONE

                                    // Open payment: the cancel button is gray but tappable, and
                                    // view-details keeps the theme or accent colour.
                                    holder.relCancelSadadPayment?.background = ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered)
                                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                        holder.tvwViewPaymentInstructionsLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                                    } else {
                                        holder.tvwViewPaymentInstructionsLabel?.setTextColor(
                                            ContextCompat.getColor(
                                                mContext,
                                                R.color.colorAccent
                                            )
                                        )
                                    }
                                    holder.relViewPaymentInstructions?.isEnabled = true
                                    holder.relCancelSadadPayment?.isEnabled = true
                                }
                            }
                        }
                    }
                }
                else if (messageItem.isOptions) {
                    // Quick-reply variant: every instruction view is hidden and the two buttons
                    // are shown. The buttons are hidden again below unless there are exactly two
                    // events.
                    holder.relSadadInstructions?.visibility = View.GONE
                    holder.relValidDateTimeChoosePayment?.visibility = View.GONE
                    holder.relViewPaymentInstructions?.visibility = View.GONE
                    holder.relCancelSadadPayment?.visibility = View.GONE
                    holder.relPositive?.visibility = View.VISIBLE
                    holder.relNegative?.visibility = View.VISIBLE

                    //USUAL QUICK REPLY BUTTONS
                    if (messageItem.events.size > 0 && messageItem.events.size == 2) {

                        // Exactly two events are required. Index 0 feeds the positive button and
                        // index 1 the negative one.
                        holder.relPositive?.visibility = View.VISIBLE
                        holder.relNegative?.visibility = View.VISIBLE


                        // After the positive choice, its label describes the payment used when
                        // payment_data exists. Example: a split card payment ending 4242 reads the
                        // ends_in string, " 4242, " and the wallet string, next to the brand icon.
                        // A split with isEsal reads the sadad and wallet strings. Any other split
                        // uses the event's own text.
                        if (messageItem.events[0].isSelectedAlready) {
                            if (messageItem.payment_data != null) {
                                if (messageItem.payment_data.isSplitPayment) {
                                    //SPLIT PAYMENT

                                    if (messageItem.payment_data.isCardPayment) {
                                        //CARD + WALLET PAYMENT

                                        var finalString =    mContext.getString(R.string.ends_in) + " " + messageItem.payment_data.cc_number + ", " + mContext.getString(R.string.wallet)

                                        holder.imgCreditCardPaymentIcon?.visibility = View.VISIBLE
                                        holder.imgCreditCardPaymentIcon?.setImageDrawable(SystemLib.getCreditCardIcon(mContext, messageItem.payment_data.cc_brand))
                                        holder.tvwPositiveButtonLabel?.text = finalString
                                    }
                                    else if (messageItem.payment_data.isEsal) {
                                        //WALLET + E-SAL PAYMENT
                                        holder.imgCreditCardPaymentIcon?.visibility = View.GONE
                                        var finalString = mContext.getString(R.string.sadad) + ", " + mContext.getString(R.string.wallet)
                                        holder.tvwPositiveButtonLabel?.text = finalString
                                    }
                                    else {
                                        //WALLET + CORPORATE CARD PAYMENT
                                        holder.imgCreditCardPaymentIcon?.visibility = View.GONE
                                        holder.tvwPositiveButtonLabel?.setText(messageItem.events[0].getMessage())
                                    }

                                }
                                else if (messageItem.payment_data.isCardPayment) {
                                    //CARD PAYMENT
                                    var finalString = mContext.getString(R.string.ends_in) + " " + messageItem.payment_data.cc_number

                                    // Non-split card payment: the brand icon plus the ends_in
                                    // string and the stored card digits.
                                    holder.imgCreditCardPaymentIcon?.visibility = View.VISIBLE
                                    holder.imgCreditCardPaymentIcon?.setImageDrawable(SystemLib.getCreditCardIcon(mContext, messageItem.payment_data.cc_brand))
                                    holder.tvwPositiveButtonLabel?.text = finalString
                                }
                                else if (messageItem.payment_data.isEsal) {
                                    //E-SAL PAYMENT
                                    holder.tvwPositiveButtonLabel?.text = mContext.getString(R.string.sadad)
                                    // Single-method payments without a card show only the method
                                    // name and hide the card icon.
                                    holder.imgCreditCardPaymentIcon?.visibility = View.GONE
                                }
                                else if (messageItem.payment_data.isWallet) {
                                    //WALLET PAYMENT
                                    holder.tvwPositiveButtonLabel?.text = mContext.getString(R.string.wallet)
                                    holder.imgCreditCardPaymentIcon?.visibility = View.GONE
                                }
                                else {
                                    //DEFAULT NOT SPLIT PAYMENT
                                    holder.imgCreditCardPaymentIcon?.visibility = View.GONE
                                    // Payment data that matches no known method falls back to the
                                    // event text.
                                    holder.tvwPositiveButtonLabel?.setText(messageItem.events[0].getMessage())
                                }

                            }
                            else {
                                //DEFAULT NOT SPLIT PAYMENT
                                holder.tvwPositiveButtonLabel?.setText(messageItem.events[0].getMessage())
                                // Without payment_data, a chosen positive option still shows its
                                // event text.
                                holder.imgCreditCardPaymentIcon?.visibility = View.GONE
                            }
                        }
                        else {
                            //DEFAULT NOT SPLIT PAYMENT
                            holder.tvwPositiveButtonLabel?.setText(messageItem.events[0].getMessage())
                            holder.imgCreditCardPaymentIcon?.visibility = View.GONE
                        }

                        // The negative label always shows the second event's text, whichever side
                        // was chosen.
                        holder.tvwNegativeButtonLabel?.setText(messageItem.events[1].getMessage())

                        // Both taps go through sendSelectedOptionAction. The index decides which
                        // spinner shows while the emit is pending.
                        holder.relPositive?.setOnClickListener {
                                sendSelectedOptionAction(messageItem, messageItem.events[0], 0, holder)

                        }
                        holder.relNegative?.setOnClickListener {
                                sendSelectedOptionAction(messageItem, messageItem.events[1], 1, holder)

                        }

                        // A stored selection locks both buttons in the selected design. With no
                        // selection, both are reset to the enabled, unselected look, because the
                        // holder may carry a previous message's state.
                        if (messageItem.events[0].isSelectedAlready) {
                            changeChoiceButtonsDesign(holder, 0)
                        }
                        else if (messageItem.events[1].isSelectedAlready) {
                            changeChoiceButtonsDesign(holder, 1)
                        }
                        else {
                            //When no action is selected
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                // Unselected positive label uses the theme's ninth colour or the
                                // accent; the negative label stays gray.
                                holder.tvwPositiveButtonLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                            } else {
                                holder.tvwPositiveButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                            }
                            holder.imgPositiveSelected?.visibility = View.GONE
                            holder.pbarPositive?.visibility = View.GONE
                            holder.relPositive?.isEnabled = true
                            holder.relPositive?.background = ContextCompat.getDrawable(mContext, R.drawable.button_gray_topcornered)

                            holder.tvwNegativeButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.flyakeed_text_gray))
                            holder.imgNegativeSelected?.visibility = View.GONE
                            holder.pbarNegative?.visibility = View.GONE
                            holder.relNegative?.isEnabled = true
                            holder.relNegative?.background = ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered)
                        }

                        // Runs after the selection styling, so a message marked disabled always
                        // ends with both buttons disabled and gray, even when a choice was already
                        // made.
                        if (messageItem?.getExtraData() != null && messageItem.getExtraData().isDisabled()) {
                            //Disable buttons if markAsDisabled is equal to true
                            holder.relPositive?.isEnabled = false
                            holder.relNegative?.isEnabled = false
                            holder.tvwNegativeButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.flyakeed_text_gray))
                            holder.tvwPositiveButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.flyakeed_text_gray))
                            holder.imgNegativeSelected?.visibility = View.GONE
                            holder.imgPositiveSelected?.visibility = View.GONE
                            holder.relPositive?.background = ContextCompat.getDrawable(mContext, R.drawable.button_gray_topcornered)
                            holder.relNegative?.background = ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered)
                        }

                    } else {
                        // Any count other than two hides both buttons and resets their styling.
                        holder.relPositive?.visibility = View.GONE
                        holder.relNegative?.visibility = View.GONE

                        clearChoiceButtonsDesign(holder)

                    }
                }

            } else if (messageItem.isChangePayment && messageItem?.events != null) {


                //VIEW WITH CHOICES (CHANGE PAYMENT METHOD TICKET)
                holder.cardMessage?.visibility = View.GONE
                // Change-payment ticket: this kind replaces the bubble card with its own ticket
                // section.
                holder.relChoosePayment?.visibility = View.VISIBLE
                holder.relChangeRequest?.visibility = View.GONE
                holder.relResendChangeRequest?.visibility = View.GONE
                holder.relViewWithChoices?.visibility = View.GONE
                holder.relFileView?.visibility = View.GONE
                holder.relImageMessage?.visibility = View.GONE
                holder.relVoiceNotesMessage?.visibility = View.GONE

                // The fee title depends on whether the fee is additional. The amount with currency
                // is written only when change_request_id is non-empty.
                if (messageItem.getExtraData() != null) {
                    if (messageItem.getExtraData().isAdditionalFee()) {
                        //This is for additional fees only
                        holder.tvwTotalChangesFeePayment?.text = mContext.getString(R.string.additional_change_fee)
                    }
                    else {
                        //Default
                        holder.tvwTotalChangesFeePayment?.text = mContext.getString(R.string.total_changes_fees)
                    }

                    if (!TextUtils.isEmpty(messageItem.getExtraData().change_request_id)) {
                        holder.relChoosePayment?.visibility = View.VISIBLE
                        holder.tvwChangesFeeAmount?.text = toPriceFormat(messageItem.getExtraData().getTotal()) + " " + messageItem.getCurrency(mContext)
                    }
                }

                //Expiry logic
                var remainingTime = 0L
                // remainingTime stays 0 when there is no expiry_date. isExpired becomes true only
                // when a parsed expiry is already past.
                var expiryDateFormatted = ""
                var isExpired = false
                if (!TextUtils.isEmpty(messageItem.getExtraData().expiry_date)) {
                    // expiry_date is read in the form "yyyy-MM-dd HH:mm:ss". A string whose start
                    // does not match makes parse throw ParseException.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    // A calendar with a zero-offset SimpleTimeZone makes the parser read the
                    // string as UTC instead of device time.
                    sdf.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
                    val datetimeExpiry: Date = sdf.parse(messageItem.getExtraData().expiry_date)

                    val myCalendar = Calendar.getInstance()
                    myCalendar.timeInMillis = datetimeExpiry.time

                    val currentCalendar = Calendar.getInstance()
                    val current = currentCalendar.time
                    // Milliseconds from now until expiry; zero or less means expired. Example: an
                    // expiry 90 seconds away gives 90000.
                    remainingTime = datetimeExpiry.time - current.time

                    // The same-day check compares local day, month and year for both instants. A
                    // same-day expiry is shown as a time only, any other as a date, each through
                    // an English or Arabic formatter.
                    if (myCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH) && myCalendar.get(Calendar.MONTH) == currentCalendar.get(
                            Calendar.MONTH) && myCalendar.get(Calendar.YEAR) == currentCalendar.get(
                            Calendar.YEAR)
                    ) {
                        //IF TODAY'S DATE
                        if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                            expiryDateFormatted = SystemLib.timeStampChatTodayFormatter.format(datetimeExpiry)
                        }
                        else {
                            expiryDateFormatted = SystemLib.timeStampChatTodayFormatterAr(datetimeExpiry)
                        }
                    }
                    else {
                        //IF OTHER DATES
                        if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                            expiryDateFormatted = SystemLib.dateFormatterBankTransferExpiry.format(datetimeExpiry)
                        }
                        else {
                            expiryDateFormatted = SystemLib.dateFormatterBankTransferExpiryAr(datetimeExpiry)
                        }
                    }

                    holder.tvwValidityTimeChangePayment?.text = expiryDateFormatted
                    // An expired offer hides the validity row and disables both choice buttons at
                    // once.
                    if (remainingTime <= 0) {
                        holder.relValidDateTimeChoosePayment?.visibility = View.GONE
                        isExpired = true
                        disableOptionTypeButtons(holder)
                    }
                    else {
                        //TIMER TASK
                        holder.relValidDateTimeChoosePayment?.visibility = View.VISIBLE
                        // A countdown is only needed while no event has been chosen. After a
                        // choice, any timer the message still holds is cancelled.
                        val checkFirstSelection = messageItem.events != null && messageItem.events.size > 0 && messageItem.events.any { it.isSelectedAlready }
                        if (!checkFirstSelection) {
                            // The timer lives on the message, not the holder, so it survives
                            // recycling. Cancelling the old one first keeps repeated binds from
                            // stacking several timers on one message.
                            messageItem.timerChangePayment?.cancel()
                            // Ticks once a second until expiry. Example: 90000 ms remaining gives
                            // about 90 ticks, then onFinish.
                            messageItem.timerChangePayment = object : CountDownTimer(remainingTime, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // If the holder now shows another message, the timer cancels
                                    // itself instead of writing into that row.
                                    if (!isBoundTo(holder, messageItem)) {
                                        cancel()
                                        return
                                    }
                                    // The label shows the fixed expiry moment, so each tick writes
                                    // the same text again; remainingTime only tracks the count.
                                    remainingTime = millisUntilFinished
                                    holder.tvwValidityTimeChangePayment?.text = expiryDateFormatted
                                }

                                // At expiry the row is hidden and both buttons are disabled, but
                                // only while the holder still shows this message.
                                override fun onFinish() {
                                    if (!isBoundTo(holder, messageItem)) return
                                    holder.relValidDateTimeChoosePayment?.visibility = View.GONE
                                    disableOptionTypeButtons(holder)
                                }
                            }.start()
                        }
                        else {
                            if (messageItem.timerChangePayment != null) {
                                messageItem.timerChangePayment.cancel()
                            }
                        }
                    }
                }
                else {
                    // Without an expiry date the validity row is hidden, and isExpired stays
                    // false, so the buttons remain usable.
                    holder.relValidDateTimeChoosePayment?.visibility = View.GONE
                }

                //Always use positive and negative labels here, not the changes fee and approve
                if (messageItem.events.size > 0 && messageItem.events.size == 2) {
                    // Same two-event rule as quick replies. The positive label is rebuilt from
                    // payment_data once the first event has been chosen.
                    holder.relPositiveChoosePayment?.visibility = View.VISIBLE
                    holder.relNegativeChoosePayment?.visibility = View.VISIBLE

                    if (messageItem.events[0].isSelectedAlready) {
                        if (messageItem.payment_data != null) {
                            if (messageItem.payment_data.isSplitPayment) {
                                //SPLIT PAYMENT
                                if (messageItem.payment_data.isCardPayment) {
                                    //CARD + WALLET PAYMENT
                                    var finalString =  mContext.getString(R.string.ends_in) + " " + messageItem.payment_data.cc_number + ", " + mContext.getString(R.string.wallet)

                                    // Split card and wallet: brand icon and "ends in" digits
                                    // followed by the wallet string.
                                    holder.imgPositiveChoosePaymentCreditCardIcon?.visibility = View.VISIBLE
                                    holder.imgPositiveChoosePaymentCreditCardIcon?.setImageDrawable(SystemLib.getCreditCardIcon(mContext, messageItem.payment_data.cc_brand))
                                    holder.tvwPositiveChoosePaymentLabel?.text = finalString
                                }
                                else if (messageItem.payment_data.isEsal) {
                                    //WALLET + E-SAL PAYMENT
                                    holder.imgPositiveChoosePaymentCreditCardIcon?.visibility = View.GONE
                                    var finalString = mContext.getString(R.string.sadad) + ", " + mContext.getString(R.string.wallet)
                                    holder.tvwPositiveChoosePaymentLabel?.text = finalString
                                }
                                else {
                                    //WALLET + CORPORATE CARD PAYMENT
                                    holder.imgPositiveChoosePaymentCreditCardIcon?.visibility = View.GONE
                                    // Other split payments show the first event's own text without
                                    // an icon.
                                    holder.tvwPositiveChoosePaymentLabel?.setText(messageItem.events[0].getMessage())
                                }
                            }
                            else if (messageItem.payment_data.isCardPayment) {
                                //CARD PAYMENT
                                var finalString =    mContext.getString(R.string.ends_in) + " " + messageItem.payment_data.cc_number

                                holder.imgPositiveChoosePaymentCreditCardIcon?.visibility = View.VISIBLE
                                holder.imgPositiveChoosePaymentCreditCardIcon?.setImageDrawable(SystemLib.getCreditCardIcon(mContext, messageItem.payment_data.cc_brand))
                                holder.tvwPositiveChoosePaymentLabel?.text = finalString
                            }
                            else if (messageItem.payment_data.isEsal) {
                                //E-SAL PAYMENT
                                holder.tvwPositiveChoosePaymentLabel?.text = mContext.getString(R.string.sadad)
                                holder.imgPositiveChoosePaymentCreditCardIcon?.visibility = View.GONE
                            }
                            else if (messageItem.payment_data.isWallet) {
                                //WALLET PAYMENT
                                holder.tvwPositiveChoosePaymentLabel?.text = mContext.getString(R.string.wallet)
                                holder.imgPositiveChoosePaymentCreditCardIcon?.visibility = View.GONE
                            }
                            else {
                                //DEFAULT NOT SPLIT PAYMENT
                                holder.imgPositiveChoosePaymentCreditCardIcon?.visibility = View.GONE
                                // Payment data that matches no known method falls back to the
                                // event text.
                                holder.tvwPositiveChoosePaymentLabel?.setText(messageItem.events[0].getMessage())
                            }

                        }
                        else {
                            //DEFAULT NOT SPLIT PAYMENT
                            holder.tvwPositiveChoosePaymentLabel?.setText(messageItem.events[0].getMessage())
                            holder.imgPositiveChoosePaymentCreditCardIcon?.visibility = View.GONE
                        }
                    }
                    else {
                        // Before a choice, the positive label is the first event's text with no
                        // card icon.
                        holder.tvwPositiveChoosePaymentLabel?.setText(messageItem.events[0].getMessage())
                        holder.imgPositiveChoosePaymentCreditCardIcon?.visibility = View.GONE
                    }

                    // The negative label is always the second event's text.
                    holder.tvwNegativeChoosePaymentLabel?.setText(messageItem.events[1].getMessage())

                    // The positive tap does not emit anything. It hands the first event's
                    // token_data to the host, which runs the payment-method flow.
                    holder.relPositiveChoosePayment?.setOnClickListener {
                        onClickChangePaymentMethodListener.onClickPaymentMethod(messageItem, messageItem.events[0].token_data, 0, holder)
                    }
                    // The negative tap asks for confirmation first. Only the confirming action
                    // emits the second event; the other action does nothing.
                    holder.relNegativeChoosePayment?.setOnClickListener {
                        SystemLib.displayQuestionMessage(mContext, "", mContext.getString(R.string.are_you_sure_cancel_request), mContext.getString(R.string.yes_and_cancel), mContext.getString(R.string.no), {
                            sendSelectedOptionAction(messageItem, messageItem.events[1], 1, holder)
                        }, {

                        })
                    }

                    // A recorded choice hides the validity row and locks the buttons in the
                    // selected design.
                    if (messageItem.events[0].isSelectedAlready) {
                        holder.relValidDateTimeChoosePayment?.visibility = View.GONE
                        changeChoiceButtonsDesign(holder, 0)
                    }
                    else if (messageItem.events[1].isSelectedAlready) {
                        holder.relValidDateTimeChoosePayment?.visibility = View.GONE
                        changeChoiceButtonsDesign(holder, 1)
                    }
                    else {
                        //When no action is selected
                        if (!isExpired) {
                            // Open offer: positive label in the theme or accent colour, both
                            // buttons enabled with gray shapes and no spinners.
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                holder.tvwPositiveChoosePaymentLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                            } else {
                                holder.tvwPositiveChoosePaymentLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                            }
                            holder.imgPositiveChoosePayment?.visibility = View.GONE
                            holder.pbarPositiveChoosePayment?.visibility = View.GONE
                            holder.relPositiveChoosePayment?.isEnabled = true
                            holder.relPositiveChoosePayment?.background = ContextCompat.getDrawable(mContext, R.drawable.button_gray_topcornered)

                            holder.tvwNegativeChoosePaymentLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.flyakeed_text_gray))
                            holder.imgNegativeChoosePayment?.visibility = View.GONE
                            holder.pbarNegativeChoosePayment?.visibility = View.GONE
                            holder.relNegativeChoosePayment?.isEnabled = true
                            holder.relNegativeChoosePayment?.background = ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered)
                        }
                        else {
                            // Expired with no choice: both buttons get the disabled look.
                            disableOptionTypeButtons(holder)
                        }
                    }

                    // Placed last so that a message marked disabled overrides both the selected
                    // and the open looks.
                    if (messageItem?.getExtraData() != null && messageItem.getExtraData().isDisabled()) {
                        //Disable buttons if markAsDisabled is equal to true
                        disableOptionTypeButtons(holder)
                    }
                }
                else {
                    // Any count other than two hides both ticket buttons and resets their styling.
                    holder.relPositiveChoosePayment?.visibility = View.GONE
                    holder.relNegativeChoosePayment?.visibility = View.GONE

                    clearChoiceButtonsDesign(holder)
                }
            } else if (messageItem.isFile) {
                //Handle the file item
                holder.cardMessage?.visibility = View.VISIBLE
                holder.relChoosePayment?.visibility = View.GONE
                holder.tvwMessage?.visibility = View.GONE
                holder.relImageMessage?.visibility = View.GONE
                holder.relVoiceNotesMessage?.visibility = View.GONE
                holder.progressBarSound?.visibility = View.GONE
                holder.relViewWithChoices?.visibility = View.GONE
                holder.relChangeRequest?.visibility = View.GONE
                holder.relResendChangeRequest?.visibility = View.GONE
                // File message section.
                holder.relFileView?.visibility = View.VISIBLE

                val fileName = messageItem.original_filename

                // Layout and text direction follow the app language, not the script of the file
                // name.
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    holder.relFileView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    holder.tvwFileName?.textDirection = View.TEXT_DIRECTION_LTR
                    holder.tvwFileName?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                }
                else {
                    holder.relFileView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    holder.tvwFileName?.textDirection = View.TEXT_DIRECTION_RTL
                    holder.tvwFileName?.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }

                // The icon depends on the document type. Other types clear the icon, so a recycled
                // row does not keep the previous one.
                if (messageChats[position].isPdfFile) {
                    holder.imgFileIcon?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_pdf))
                }
                else if (messageChats[position].isWordDoc) {
                    holder.imgFileIcon?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_doc))
                }
                else if (messageChats[position].isExcelFile) {
                    holder.imgFileIcon?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_xlsx))
                }
                else if (messageChats[position].isPowerPointFile) {
                    holder.imgFileIcon?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ppt))
                }
                else {
                    //OTHER FILE TYPES
                    holder.imgFileIcon?.setImageDrawable(null)
                }



                // The whole file name is underlined, from index 0 to its full length.
                val text: CharSequence = fileName
                val content = SpannableString(text)
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                holder.tvwFileName?.text = content

                // The saved copy lives in chatFilesFolder under the last segment of
                // original_filename.
                val file = File(FlyAkeedApp.getInstance()!!.chatFilesFolder, localFileName(fileName))
                if (file.exists()) {
                    // A saved file hides every download control before its thumbnail is drawn.
                    holder.relDownloadFile?.visibility = View.GONE
                    holder.pbarDownloadFile?.visibility = View.GONE
                    holder.btnDownloadFile?.visibility = View.GONE
                    holder.btnCancelDownloadFile?.visibility = View.GONE
                    holder.progressFetchFile?.visibility = View.GONE

                    // Only PDFs reach this renderer; other file types get the placeholder below.
                    // Anything PdfRenderer cannot open, or any other exception thrown here, goes
                    // to the catch block below.
                    try {
                        // A descriptor is opened only for PDFs. Other saved files get the
                        // placeholder in the else branch.
                        val fileDescriptor = if (messageItem.isPdfFile) ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE) else null
                        if (fileDescriptor != null) {
                            fileDescriptor.use {
                                // The page, the renderer and the descriptor are each closed in
                                // reverse order of opening, even when rendering throws.
                                val renderer = PdfRenderer(fileDescriptor)
                                try {
                                    val page = renderer.openPage(0)
                                    try {
                                        // The bitmap uses the page's size in points as its pixel
                                        // size. Example: a 595 by 842 page gives 595 × 842 × 4 =
                                        // 2,003,960 bytes.
                                        val rendererBitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                                        page.render(rendererBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                        holder.imgFileThumbnail?.setImageBitmap(rendererBitmap)
                                    } finally {
                                        page.close()
                                    }
                                } finally {
                                    renderer.close()
                                }
                            }
                        }
                        else {
                            //Set bitmap error
                            holder.imgFileThumbnail?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_empty_pdf))
                        }
                    } catch (e: Exception) {
                        // A file that cannot be opened or rendered is treated as missing. The row
                        // goes back to its download state and the local copy is deleted, so the
                        // next bind finds no file.
                        holder.relDownloadFile?.visibility = View.VISIBLE
                        holder.pbarDownloadFile?.visibility = View.GONE
                        holder.btnDownloadFile?.visibility = View.VISIBLE
                        holder.btnCancelDownloadFile?.visibility = View.GONE
                        holder.progressFetchFile?.visibility = View.GONE
                        holder.imgFileThumbnail?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_empty_pdf))
                        file.delete()
                    }
                } else {
                    // No local copy: the download controls and the placeholder thumbnail are
                    // shown.
                    holder.relDownloadFile?.visibility = View.VISIBLE
                    holder.pbarDownloadFile?.visibility = View.GONE
                    holder.btnDownloadFile?.visibility = View.VISIBLE
                    holder.btnCancelDownloadFile?.visibility = View.GONE
                    holder.progressFetchFile?.visibility = View.GONE
                    holder.imgFileThumbnail?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_empty_pdf))
                }

                var numPagesDoc = ""
                // The detail line joins the page count and the size with " - ". Example: 3 pages
                // and 1,536,000 bytes give "3 pages - 1.5 MB", with the page words taken from
                // string resources. With only a size it is "1.5 MB"; with neither it is empty.
                val hasPagesDoc = messageItem.document_info != null && messageItem.document_info.number_of_pages > 0
                if (hasPagesDoc) {
                    // Exactly one page uses the singular resource; more than one uses the plural.
                    numPagesDoc = if (messageItem.document_info.number_of_pages > 1) messageItem.document_info.number_of_pages.toString() + " " + mContext.getString(R.string.pages) else messageItem.document_info.number_of_pages.toString() + " " + mContext.getString(R.string.page)
                }

                var hasAttachmentSize = messageItem.attachment_size > 0
                var readableFileSize: String? = ""
                if (hasAttachmentSize) {
                    // SI units, powers of 1000, are used for display.
                    readableFileSize = humanReadableByteCount(messageItem.attachment_size.toLong(), true)
                }

                var finalString = ""
                if (numPagesDoc.length > 0) {
                    finalString = numPagesDoc
                }
                if (numPagesDoc.length > 0 && readableFileSize!!.length > 0) {
                    finalString += " - "
                }
                if (readableFileSize!!.length > 0) {
                    finalString += readableFileSize
                }
                holder.tvwFileSize?.text = finalString

                // Wires the file row's taps to the download listener with this message and holder.
                holder.bindDownloadFile(messageItem, holder, onClickFileDownloadListener)

            } else if (messageItem.isChangeRequest && messageItem.change_request_data != null) {
                // Change-request card: every other section is hidden, including the bubble card.
                holder.tvwMessage?.visibility = View.GONE
                holder.relImageMessage?.visibility = View.GONE
                holder.relVoiceNotesMessage?.visibility = View.GONE
                holder.progressBarSound?.visibility = View.GONE
                holder.relFileView?.visibility = View.GONE
                holder.relResendChangeRequest?.visibility = View.GONE
                holder.relViewWithChoices?.visibility = View.GONE
                holder.cardMessage?.visibility = View.GONE
                holder.relChoosePayment?.visibility = View.GONE
                holder.relChangeRequest?.visibility = View.VISIBLE
                // Flight rows are added on every bind, so both tables are emptied first. Otherwise
                // a recycled holder would pile up rows from earlier messages.
                holder.tblNewDepartureFlights?.removeAllViews()
                holder.tblNewReturnFlights?.removeAllViews()
                var remainingTime = 0L
                var expiryDateFormatted = ""
                // Expiry is handled only when valid_time exists and expiry_date is set. The
                // buttons are enabled again first, because a recycled holder may have left them
                // disabled.
                if (messageItem?.change_request_data?.valid_time != null && !TextUtils.isEmpty(messageItem.change_request_data.expiry_date)) {
                    holder.tvwValidForLabel?.visibility = View.VISIBLE
                    holder.tvwValidDateTime?.visibility = View.VISIBLE

                    //Enable the buttons
                    holder.relApproveChangeRequest?.isEnabled = true
                    holder.relNotApproveChangeRequest?.isEnabled = true
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    sdf.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))
                    // Same UTC parsing and same-day formatting as the payment ticket.
                    val datetimeExpiry: Date = sdf.parse(messageItem.change_request_data.expiry_date)

                    val myCalendar = Calendar.getInstance()
                    myCalendar.timeInMillis = datetimeExpiry.time

                    val currentCalendar = Calendar.getInstance()
                    val current = currentCalendar.time
                    remainingTime = datetimeExpiry.time - current.time

                    if (myCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH) && myCalendar.get(Calendar.MONTH) == currentCalendar.get(
                            Calendar.MONTH) && myCalendar.get(Calendar.YEAR) == currentCalendar.get(
                            Calendar.YEAR)
                    ) {
                        //IF TODAY'S DATE
                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                            expiryDateFormatted = SystemLib.timeStampChatTodayFormatter.format(datetimeExpiry)
                        }
                        else {
                            expiryDateFormatted = SystemLib.timeStampChatTodayFormatterAr(datetimeExpiry)
                        }
                    }
                    else {
                        //IF OTHER DATES
                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                            expiryDateFormatted = SystemLib.dateFormatterBankTransferExpiry.format(datetimeExpiry)
                        }
                        else {
                            expiryDateFormatted = SystemLib.dateFormatterBankTransferExpiryAr(datetimeExpiry)
                        }
                    }

                    // Live offer: the expiry is shown and a countdown runs, unless a
                    // change-request event has already been chosen, in which case any timer on the
                    // message is cancelled.
                    if (remainingTime > 0) {
                        holder.tvwValidDateTime?.text = expiryDateFormatted
                        val checkFirstSelection = messageItem.change_request_events != null && messageItem.change_request_events.size > 0 && messageItem.change_request_events.any { it.isSelectedAlready }
                        if (!checkFirstSelection) {
                            messageItem.timerChangeRequest?.cancel()
                            // Stored on the message so a later bind can cancel it. A tick that
                            // finds the holder recycled cancels the timer.
                            messageItem.timerChangeRequest = object : CountDownTimer(remainingTime, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    if (!isBoundTo(holder, messageItem)) {
                                        cancel()
                                        return
                                    }
                                    remainingTime = millisUntilFinished
                                    holder.tvwValidDateTime?.text = expiryDateFormatted
                                }

                                // At expiry only the buttons are disabled; the validity text
                                // stays.
                                override fun onFinish() {
                                    if (!isBoundTo(holder, messageItem)) return
                                    disableApprovalButtonsOfChangeRequest(holder)
                                }
                            }.start()
                        }
                        else {
                            if (messageItem.timerChangeRequest != null) {
                                messageItem.timerChangeRequest.cancel()
                            }

                        }
                    }
                    else {
                        // Already expired: the time still shows, but both buttons are disabled.
                        holder.tvwValidDateTime?.text = expiryDateFormatted
                        disableApprovalButtonsOfChangeRequest(holder)
                    }
                }
                else {
                    // No expiry data: the labels are hidden and remainingTime stays 0. The button
                    // styling below treats that the same as expired.
                    holder.tvwValidForLabel?.visibility = View.GONE
                    holder.tvwValidDateTime?.visibility = View.GONE
                }

                // The booking reference fills the request sentence's format argument. A missing
                // reference passes an empty string.
                if (!TextUtils.isEmpty(messageItem.change_request_data.booking_ref)) {
                    holder.tvwMessageRequest?.text = mContext.getString(R.string.please_change_request, messageItem.change_request_data.booking_ref)
                }
                else {
                    holder.tvwMessageRequest?.text = mContext.getString(R.string.please_change_request, "")
                }
                var finalPax = ""

                // One line per passenger: the complete name and a space, then the title-cased
                // passenger type in parentheses when type is set. Two passengers give two lines,
                // each ending in a newline.
                if (messageItem.change_request_data.passengers != null && messageItem.change_request_data.passengers.isNotEmpty()) {
                    for (pax in messageItem.change_request_data.passengers) {
                        finalPax += "${pax.getCompleteName()} "
                        if (!TextUtils.isEmpty(pax.type)) {
                            finalPax += "(${SystemLib.toTitleCase(pax.getPassengerType(mContext))})\n"
                        }
                        else {
                            finalPax += "\n"
                        }
                    }
                    holder.tvwPassengerNames?.text = finalPax
                }
                else {
                    holder.tvwPassengerNames?.text = ""
                }

                // Passenger names follow the direction of the app language.
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    holder.tvwPassengerNames?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                }
                else {
                    holder.tvwPassengerNames?.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }

                //VIEW ITINERARY DETAILS
                if (messageItem.change_request_data.itenirary != null) {
                    // The itinerary is converted to BookingDetailsResponse.Itinerary by a Gson
                    // round trip. It is serialised to JSON and parsed back into the typed class,
                    // which supplies the outbound and inbound trip lists.
                    val itineraryDetails =
                        gson.fromJson(gson.toJson(messageItem.change_request_data.itenirary),
                            BookingDetailsResponse.Itinerary::class.java)

                    //GET DEPARTURE TRIPS
                    if (itineraryDetails.outbound.isNotEmpty()) {
                        // Each outbound trip inflates one summary row. With a null parent the
                        // row's root layout attributes are ignored, and the table supplies default
                        // layout parameters on addView.
                        holder.relNewDeparture?.visibility = View.VISIBLE
                        for (trip in itineraryDetails.outbound) {
                            val llflight =
                                LayoutInflater.from(mContext)
                                    .inflate(R.layout.new_flights_layout_summary_row, null) as LinearLayout

                            val tvwCountryCodeFrom =
                                llflight.findViewById(R.id.tvwCountryCodeFrom) as TextView
                            val tvwTimeFrom = llflight.findViewById(R.id.tvwTimeFrom) as TextView
                            val tvwDateFrom = llflight.findViewById(R.id.tvwDateFrom) as TextView
                            val imgAirlineIcon =
                                llflight.findViewById(R.id.imgAirlineIcon) as ImageView
                            val tvwAirplaneName =
                                llflight.findViewById(R.id.tvwAirplaneName) as TextView
                            val tvwFlightNumber =
                                llflight.findViewById(R.id.tvwFlightNumber) as TextView
                            val tvwCabinType = llflight.findViewById(R.id.tvwCabinType) as TextView
                            val tvwOperatedBy = llflight.findViewById(R.id.tvwOperatedAirline) as TextView
                            val relOperatedBy = llflight.findViewById(R.id.relOperatedBy) as RelativeLayout
                            val imgOperatedAirline =
                                llflight.findViewById(R.id.imgOperatedAirline) as ImageView
                            val tvwCountryCodeTo = llflight.findViewById(R.id.tvwCountryCodeTo) as TextView
                            val tvwTimeTo = llflight.findViewById(R.id.tvwTimeTo) as TextView
                            val tvwDateTo = llflight.findViewById(R.id.tvwDateTo) as TextView

                            // Trips are nullable here, so each field gets null text when a trip is
                            // null.
                            tvwCountryCodeFrom.text = trip?.origin
                            tvwCountryCodeTo.text = trip?.destination
                            tvwFlightNumber.text = trip?.flight_number

                            tvwCabinType.text = trip?.getCabin(mContext)
                            tvwDateFrom.text = trip?.getDepartureDateForChangeRequest()
                            tvwTimeFrom.text = trip?.getDepTime()
                            tvwDateTo.text = trip?.getArrivalDateForChangeRequest()
                            tvwTimeTo.text = trip?.getArrTime()
                            // The airline name starts as the marketing code. The first lookup that
                            // knows the code replaces it: bookable airlines (upper-cased code),
                            // then airlineDetailsHashMap, then hmAirlineCodeAndDetails.
                            tvwAirplaneName.text = trip?.getMarketCode()
                            val hmBookableAirlines =
                                LoadRoutesUtil.getInstance(mContext).hmBookableAirlines

                            if (hmBookableAirlines.containsKey(trip?.getMarketCode()?.uppercase(Locale.ENGLISH))) {
                                val airlineData =
                                    LoadRoutesUtil.getInstance(mContext).hmBookableAirlines[trip?.getMarketCode()?.uppercase(Locale.ENGLISH)]
                                if (airlineData != null) {
                                    tvwAirplaneName.text = airlineData.name
                                }
                            } else if (SystemLib.airlineDetailsHashMap.containsKey(trip?.getMarketCode())) {
                                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                    tvwAirplaneName.text =
                                        SystemLib.airlineDetailsHashMap[trip?.getMarketCode()]?.en
                                } else {
                                    var airlineName = ""
                                    // In Arabic the Arabic name is used unless it is an empty
                                    // string, in which case the English name is used. A missing
                                    // entry gives an empty name.
                                    airlineName = if (SystemLib.airlineDetailsHashMap[trip?.getMarketCode()]?.ar =="") {
                                        SystemLib.airlineDetailsHashMap[trip?.getMarketCode()]?.en ?: ""
                                    } else {
                                        SystemLib.airlineDetailsHashMap[trip?.getMarketCode()]?.ar ?: ""
                                    }
                                    tvwAirplaneName.text =
                                        airlineName
                                }
                            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(trip?.getMarketCode())) {
                                tvwAirplaneName.text =
                                    SystemLib.hmAirlineCodeAndDetails[trip?.getMarketCode()]
                            }

                            imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(trip?.getMarketCode(),
                                mContext))

                            // An operating-carrier row appears only when operating_code is set and
                            // differs from the marketing code. Its name uses the same three-step
                            // lookup.
                            if (!TextUtils.isEmpty(trip?.operating_code)) {
                                if (trip?.getMarketCode() != trip?.getOperatingCode()) {
                                    relOperatedBy.visibility = View.VISIBLE
                                    if (hmBookableAirlines.containsKey(trip?.getOperatingCode()
                                            ?.uppercase(Locale.ENGLISH))
                                    ) {
                                        tvwOperatedBy.text =
                                            LoadRoutesUtil.getInstance(mContext).hmBookableAirlines[trip?.getOperatingCode()?.uppercase(Locale.ENGLISH)]!!.name
                                    } else if (SystemLib.airlineDetailsHashMap.containsKey(trip?.getOperatingCode())) {
                                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                            tvwOperatedBy.text =
                                                SystemLib.airlineDetailsHashMap[trip?.getOperatingCode()]?.en
                                        } else {
                                            var airlineName = ""
                                            airlineName =
                                                if (SystemLib.airlineDetailsHashMap[trip?.getOperatingCode()]?.ar =="") {
                                                    SystemLib.airlineDetailsHashMap[trip?.getOperatingCode()]?.en ?: ""
                                                } else {
                                                    SystemLib.airlineDetailsHashMap[trip?.getOperatingCode()]?.ar ?: ""
                                                }
                                            tvwOperatedBy.text =
                                                airlineName
                                        }
                                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(trip?.getOperatingCode())) {
                                        tvwOperatedBy.text =
                                            SystemLib.hmAirlineCodeAndDetails[trip?.getOperatingCode()]
                                    }
                                    // The carrier icon is compared with the blank drawable through
                                    // constantState. A real icon is shown as an image, while a
                                    // blank or missing icon leaves the operated-by text visible
                                    // instead.
                                    var defaultOperatingAirline =
                                        SystemLib.getAirlineIcon(trip?.getOperatingCode(), mContext)
                                    var comparingOperatingAirline =
                                        ContextCompat.getDrawable(mContext, R.drawable.blank)
                                    if (comparingOperatingAirline != null) {
                                        if (defaultOperatingAirline != null) {
                                            if (defaultOperatingAirline.constantState != comparingOperatingAirline.constantState) {
                                                defaultOperatingAirline =
                                                    SystemLib.getAirlineIcon(trip?.getOperatingCode(),
                                                        mContext)
                                                imgOperatedAirline.setImageDrawable(defaultOperatingAirline)
                                                imgOperatedAirline.visibility = View.VISIBLE
                                            } else {
                                                tvwOperatedBy.visibility = View.VISIBLE
                                            }
                                        } else {
                                            tvwOperatedBy.visibility = View.VISIBLE
                                        }
                                    } else {
                                        tvwOperatedBy.visibility = View.VISIBLE
                                    }
                                } else {
                                    relOperatedBy.visibility = View.GONE
                                }
                            } else {
                                relOperatedBy.visibility = View.GONE
                            }
                            // The finished row is appended in trip order.
                            holder.tblNewDepartureFlights?.addView(llflight)
                        }
                    } else {
                        holder.relNewDeparture?.visibility = View.GONE
                    }

                    //GET RETURN TRIPS
                    if (itineraryDetails.inbound.isNotEmpty()) {
                        // Return trips repeat the outbound row building for the inbound list.
                        holder.relNewReturn?.visibility = View.VISIBLE
                        for (trip in itineraryDetails.inbound) {
                            val llflight =
                                LayoutInflater.from(mContext)
                                    .inflate(R.layout.new_flights_layout_summary_row, null) as LinearLayout

                            val tvwCountryCodeFrom =
                                llflight.findViewById(R.id.tvwCountryCodeFrom) as TextView
                            val tvwTimeFrom = llflight.findViewById(R.id.tvwTimeFrom) as TextView
                            val tvwDateFrom = llflight.findViewById(R.id.tvwDateFrom) as TextView
                            val imgAirlineIcon =
                                llflight.findViewById(R.id.imgAirlineIcon) as ImageView
                            val tvwAirplaneName =
                                llflight.findViewById(R.id.tvwAirplaneName) as TextView
                            val tvwFlightNumber =
                                llflight.findViewById(R.id.tvwFlightNumber) as TextView
                            val tvwCabinType = llflight.findViewById(R.id.tvwCabinType) as TextView
                            val tvwOperatedBy = llflight.findViewById(R.id.tvwOperatedAirline) as TextView
                            val relOperatedBy = llflight.findViewById(R.id.relOperatedBy) as RelativeLayout
                            val imgOperatedAirline =
                                llflight.findViewById(R.id.imgOperatedAirline) as ImageView
                            val tvwCountryCodeTo = llflight.findViewById(R.id.tvwCountryCodeTo) as TextView
                            val tvwTimeTo = llflight.findViewById(R.id.tvwTimeTo) as TextView
                            val tvwDateTo = llflight.findViewById(R.id.tvwDateTo) as TextView

                            tvwCountryCodeFrom.text = trip?.origin
                            tvwCountryCodeTo.text = trip?.destination
                            tvwFlightNumber.text = trip?.flight_number
                            tvwCabinType.text = trip?.getCabin(mContext)
                            tvwDateFrom.text = trip?.getDepartureDateChangeRequest()
                            tvwTimeFrom.text = trip?.getDepTime()
                            tvwDateTo.text = trip?.getArrivalDateChangeRequest()
                            tvwTimeTo.text = trip?.getArrTime()
                            tvwAirplaneName.text = trip?.getMarketCode()
                            val hmBookableAirlines =
                                LoadRoutesUtil.getInstance(mContext).hmBookableAirlines
                            // Same name lookup order as outbound: bookable airlines, then
                            // airlineDetailsHashMap, then hmAirlineCodeAndDetails.
                            if (hmBookableAirlines.containsKey(trip?.getMarketCode()?.uppercase(Locale.ENGLISH))) {
                                tvwAirplaneName.text =
                                    LoadRoutesUtil.getInstance(mContext).hmBookableAirlines[trip?.getMarketCode()?.uppercase(Locale.ENGLISH)]!!.name
                            } else if (SystemLib.airlineDetailsHashMap.containsKey(trip?.getMarketCode())) {
                                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                    tvwAirplaneName.text =
                                        SystemLib.airlineDetailsHashMap[trip?.getMarketCode()]?.en
                                } else {
                                    var airlineName = ""
                                    airlineName = if (SystemLib.airlineDetailsHashMap[trip?.getMarketCode()]?.ar == "") {
                                        SystemLib.airlineDetailsHashMap[trip?.getMarketCode()]?.en ?: ""
                                    } else {
                                        SystemLib.airlineDetailsHashMap[trip?.getMarketCode()]?.ar ?: ""
                                    }
                                    tvwAirplaneName.text =
                                        airlineName
                                }
                            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(trip?.getMarketCode() ?: "")) {
                                tvwAirplaneName.text =
                                    SystemLib.hmAirlineCodeAndDetails[trip?.getMarketCode()]
                            }
                            imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(trip?.getMarketCode(),
                                mContext))

                            // Operated-by handling matches the outbound rows.
                            if (!TextUtils.isEmpty(trip?.operating_code)) {
                                if (trip?.getMarketCode() != trip?.getOperatingCode()) {
                                    relOperatedBy.visibility = View.VISIBLE
                                    if (hmBookableAirlines.containsKey(trip?.getOperatingCode()
                                            ?.uppercase(Locale.ENGLISH))
                                    ) {
                                        tvwOperatedBy.text =
                                            LoadRoutesUtil.getInstance(mContext).hmBookableAirlines[trip?.getOperatingCode()?.uppercase(Locale.ENGLISH)]!!.name
                                    } else if (SystemLib.airlineDetailsHashMap.containsKey(trip?.getOperatingCode())) {
                                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                            tvwOperatedBy.text =
                                                SystemLib.airlineDetailsHashMap[trip?.getOperatingCode()]?.en
                                        } else {
                                            var airlineName = ""
                                            airlineName =
                                                if (SystemLib.airlineDetailsHashMap[trip?.getOperatingCode()]?.ar =="") {
                                                    SystemLib.airlineDetailsHashMap[trip?.getOperatingCode()]?.en ?: ""
                                                } else {
                                                    SystemLib.airlineDetailsHashMap[trip?.getOperatingCode()]?.ar ?: ""
                                                }
                                            tvwOperatedBy.text =
                                                airlineName
                                        }
                                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(trip?.getOperatingCode())) {
                                        tvwOperatedBy.text =
                                            SystemLib.hmAirlineCodeAndDetails[trip?.getOperatingCode()]
                                    }
                                    var defaultOperatingAirline =
                                        SystemLib.getAirlineIcon(trip?.getOperatingCode(), mContext)
                                    var comparingOperatingAirline =
                                        ContextCompat.getDrawable(mContext, R.drawable.blank)
                                    if (comparingOperatingAirline != null) {
                                        if (defaultOperatingAirline != null) {
                                            if (defaultOperatingAirline.constantState != comparingOperatingAirline.constantState) {
                                                defaultOperatingAirline =
                                                    SystemLib.getAirlineIcon(trip?.getOperatingCode(),
                                                        mContext)
                                                imgOperatedAirline.setImageDrawable(defaultOperatingAirline)
                                                imgOperatedAirline.visibility = View.VISIBLE
                                            } else {
                                                tvwOperatedBy.visibility = View.VISIBLE
                                            }
                                        } else {
                                            tvwOperatedBy.visibility = View.VISIBLE
                                        }
                                    } else {
                                        tvwOperatedBy.visibility = View.VISIBLE
                                    }
                                } else {
                                    relOperatedBy.visibility = View.GONE
                                }
                            } else {
                                relOperatedBy.visibility = View.GONE
                            }
                            holder.tblNewReturnFlights?.addView(llflight)
                        }
                    } else {
                        holder.relNewReturn?.visibility = View.GONE
                    }

                    //SET THE PRICING IF ANY
                    if (messageItem.change_request_data.total != null) {
                        // The fee line shows only a positive amount with its currency. Zero or
                        // negative fees clear it.
                        if (messageItem.change_request_data.total.getAmountFee() > 0) {
                            holder.tvwChangesFees?.text =
                                toPriceFormat(messageItem.change_request_data.total.getAmountFee()) + " " + messageItem.change_request_data.total.getCurrencyValue(mContext)
                        }
                        else {
                            holder.tvwChangesFees?.text = ""
                        }
                    }

                } else {
                    // Without an itinerary both flight groups are hidden.
                    holder.relNewReturn?.visibility = View.GONE
                    holder.relNewDeparture?.visibility = View.GONE
                }



                // The card reads two events: index 0 approves and index 1 declines.
                if (messageItem.change_request_events.size > 0) {
                    holder.relApproveChangeRequest?.visibility = View.VISIBLE
                    holder.relNotApproveChangeRequest?.visibility = View.VISIBLE

                    holder.tvwApproveTextLabel?.text = messageItem.change_request_events[0].getMessage()
                    holder.tvwNotApproveTextLabel?.text = messageItem.change_request_events[1].getMessage()


                    // Both taps emit through sendSelectedChangeRequestOptionAction, which applies
                    // the selected look only when the socket is connected.
                    holder.relApproveChangeRequest?.setOnClickListener {
                        sendSelectedChangeRequestOptionAction(messageItem, messageItem.change_request_events[0], 0, holder)
                    }

                    holder.relNotApproveChangeRequest?.setOnClickListener {
                        sendSelectedChangeRequestOptionAction(messageItem, messageItem.change_request_events[1], 1, holder)
                    }

                    // When actions are not enabled, the validity labels are hidden and both
                    // buttons are disabled, whatever was chosen.
                    if (!messageItem.change_request_data.isActionEnabled) {
                        holder.tvwValidForLabel?.visibility = View.GONE
                        holder.tvwValidDateTime?.visibility = View.GONE
                        disableApprovalButtonsOfChangeRequest(holder)
                    }
                    else {

                        // Each button is styled on its own as selected, expired (disabled, gray)
                        // or open. Because remainingTime stays 0 without expiry data, such a card
                        // also lands in the expired state.
                        if (messageItem.change_request_events[0].isSelectedAlready) {
                            changeChoiceButtonsDesignChangeRequest(holder, 0)
                        }
                        else if (remainingTime <= 0) {
                            holder.relApproveChangeRequest?.isEnabled = false
                            holder.tvwApproveTextLabel?.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.flyakeed_text_gray
                                )
                            )
                            holder.imgApproveSelected?.visibility = View.GONE
                            holder.relApproveChangeRequest?.background =
                                ContextCompat.getDrawable(mContext, R.drawable.button_gray_topcornered)
                        }
                        else {
                            // Open approve button: theme or accent label, no tick, gray shape.
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                holder.tvwApproveTextLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                            } else {
                                holder.tvwApproveTextLabel?.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorAccent
                                    )
                                )
                            }
                            holder.imgApproveSelected?.visibility = View.GONE
                            holder.relApproveChangeRequest?.background =
                                ContextCompat.getDrawable(mContext, R.drawable.button_gray_topcornered)
                        }

                        // Decline side: the same three states. In the open state the label stays
                        // gray and the button keeps whatever enabled state was set earlier.
                        if (messageItem.change_request_events[1].isSelectedAlready) {
                            changeChoiceButtonsDesignChangeRequest(holder, 1)
                        } else if (remainingTime <= 0) {
                            holder.relNotApproveChangeRequest?.isEnabled = false
                            holder.tvwNotApproveTextLabel?.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.flyakeed_text_gray
                                )
                            )
                            holder.imgNotApproveSelected?.visibility = View.GONE
                            holder.relNotApproveChangeRequest?.background =
                                ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered)
                        }
                        else {
                            holder.tvwNotApproveTextLabel?.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.flyakeed_text_gray
                                )
                            )
                            holder.imgNotApproveSelected?.visibility = View.GONE
                            holder.relNotApproveChangeRequest?.background =
                                ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered)
                        }
                    }

                } else {
                    // With no events, neither approval button is shown.
                    holder.relApproveChangeRequest?.visibility = View.GONE
                    holder.relNotApproveChangeRequest?.visibility = View.GONE
                }


            } else {
                //CASUAL DISPLAY TEXT MESSAGE
                holder.cardMessage?.visibility = View.VISIBLE
                // Plain-text and resend-change-request messages share the bubble card.
                holder.relImageMessage?.visibility = View.GONE
                holder.relVoiceNotesMessage?.visibility = View.GONE
                holder.progressBarSound?.visibility = View.GONE
                holder.relViewWithChoices?.visibility = View.GONE
                holder.relFileView?.visibility = View.GONE
                holder.relChangeRequest?.visibility = View.GONE
                holder.relChoosePayment?.visibility = View.GONE

                holder.tvwMessage?.visibility = View.VISIBLE

                // The resend variant replaces the text view with a section driven by the first
                // event, where the message text is shown instead.
                if (messageItem.isResendChangeRequest) {
                    holder.relResendChangeRequest?.visibility = View.VISIBLE
                    holder.tvwMessage?.visibility = View.GONE

                    if (messageItem.events != null && messageItem.events.size > 0) {
                        // The button is enabled only while the first event has not been chosen.
                        holder.btnResendChangeRequest?.isEnabled = !messageItem.events[0].isSelectedAlready
                        if (!TextUtils.isEmpty(messageItem.events[0].message)) {
                            // The button label is the first event's text in title case, set only
                            // when that text is non-empty.
                            holder.btnResendChangeRequest?.text = SystemLib.toTitleCase(messageItem.events[0].getMessage())
                        }
                        // Chosen: a light gray background with the tint cleared, so the drawable's
                        // own colours show.
                        if (messageItem.events[0].isSelectedAlready) {
                            holder.btnResendChangeRequest?.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_light_gray)
                            holder.btnResendChangeRequest?.backgroundTintList = null
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                holder.btnResendChangeRequest?.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                            } else {
                                holder.btnResendChangeRequest?.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorAccentLight
                                    )
                                )
                            }
                        }
                        else {
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                // Non-default themes use the secondary cornered shape; FLYAKEED
                                // uses its accent shape.
                                holder.btnResendChangeRequest?.background = ContextCompat.getDrawable(mContext, R.drawable.button_accent_secondary_cornered_pif)
                            }
                            else {
                                holder.btnResendChangeRequest?.background = ContextCompat.getDrawable(mContext, R.drawable.button_secondary_accent_color)
                            }
                            // Open: the material button background selector is applied as tint,
                            // together with the theme or accent text colour.
                            holder.btnResendChangeRequest?.backgroundTintList = ContextCompat.getColorStateList(mContext, com.google.android.material.R.color.mtrl_btn_bg_color_selector)
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                holder.btnResendChangeRequest?.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                            } else {
                                holder.btnResendChangeRequest?.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorAccent
                                    )
                                )
                            }
                            // The tap emits the first event, then asks the host to open the search
                            // page, unless the extra data is missing or marks the request
                            // resend-only.
                            holder.btnResendChangeRequest?.setOnClickListener {
                                sendSelectedOptionAction(messageItem, messageItem.events[0], 0, holder)
                                if (messageItem.getExtraData() != null && !messageItem.getExtraData().isResendOnly) {
                                    onClickResendChangeRequestToSearchPageListener.onClickResendChangeRequest(messageItem)
                                }
                            }
                        }
                    }
                }
                else {
                    //normal message
                    holder.relResendChangeRequest?.visibility = View.GONE
                    // Ordinary text message.
                    holder.tvwMessage?.visibility = View.VISIBLE
                }


                // A long press opens a one-item menu that copies getMessage() to the clipboard.
                // The listener returns true, so the press is consumed.
                holder.tvwMessage?.setOnLongClickListener {
                    val popup = PopupMenu(mContext, it)
                    popup.setOnMenuItemClickListener { item -> //handle menu item
                        when (item.itemId) {
                            R.id.copy_chat -> {
                                //Copy the message to the clipboard
                                val clipboard: ClipboardManager =
                                    mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip = ClipData.newPlainText("copy chat", messageItem.getMessage())
                                clipboard.setPrimaryClip(clip)
                                true
                            }
                            else -> false
                        }
                    }
                    //inflating menu from xml resource
                    popup.inflate(R.menu.menu_long_click_chat)
                    popup.show()
                    true
                }

                // Cancels any Glide load still targeting the image view of a recycled holder.
                holder.imgMessage?.let { Glide.with(it.context).clear(it) }
            }

            // Ticket-like kinds follow the app language direction for the card, the change-request
            // section and the payment section.
            if (messageItem.isChangePayment || messageItem.isResendChangeRequest || messageItem.isSadadInstructions || messageItem.isChangeRequest) {
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    holder.cardMessage?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    holder.relChangeRequest?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    holder.relChoosePayment?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                }
                else {
                    holder.cardMessage?.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    holder.relChangeRequest?.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    holder.relChoosePayment?.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
            }

            //Cancellation fees options show the fee amount next to the message
            val finalMessage: String
            // The match ignores case, so "Cancellation Fees" also gets the fee from extra data
            // appended inside a coloured font tag.
            if (messageItem.getExtraData() != null && messageItem.isOptions) {
                if (messageItem.message.lowercase(Locale.ENGLISH) == "cancellation fees") {
                    finalMessage = messageItem.getMessage() + " <font color=#cb548c>" + messageItem.getExtraData().getFees(mContext) + "</font>"
                }
                else {
                    finalMessage = messageItem.getMessage()
                }
            }
            else {
                finalMessage = messageItem.getMessage()
            }

            // Non-English text starts with U+200F, the right-to-left mark, so the paragraph is
            // laid out right to left even when the message begins with Latin letters or digits.
            if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                holder.tvwMessage?.text = finalMessage
                holder.tvwMessageChoosePayment?.text = finalMessage
                holder.tvwResendTextMessage?.text = finalMessage
                holder.tvwMessageOptionType?.text = finalMessage
            }
            else {
                //Right-to-left mark for Arabic text
                holder.tvwMessage?.text = "\u200f" + finalMessage
                holder.tvwMessageChoosePayment?.text = "\u200f" + finalMessage
                holder.tvwResendTextMessage?.text = "\u200f" + finalMessage
                holder.tvwMessageOptionType?.text = "\u200f" + finalMessage
            }

            // Text carrying HTML is rendered through Html.fromHtml in legacy mode instead of being
            // shown raw.
            if (messageItem.hasHTMLTags() || finalMessage.hasHtmlTags()) {
                holder.tvwMessage?.setText(Html.fromHtml(finalMessage, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
                if (holder.itemViewType == 2) {
                    // For agent rows the message is parsed twice. The first pass turns escaped
                    // markup into real tags, and the second pass renders them. For example,
                    // "&lt;b&gt;Hi&lt;/b&gt;" becomes the plain text "<b>Hi</b>" after the first
                    // pass and a bold "Hi" after the second. Tags that were already real are used
                    // up by the first pass, and toString() drops their styling before the second
                    // pass.
                    val spanned: Spanned = Html.fromHtml(finalMessage, Html.FROM_HTML_MODE_LEGACY)
                    holder.tvwMessageOptionType?.text = Html.fromHtml(spanned.toString(), Html.FROM_HTML_MODE_LEGACY)
                    holder.tvwMessageChoosePayment?.text = Html.fromHtml(spanned.toString(), Html.FROM_HTML_MODE_LEGACY)
                    holder.tvwMessage?.text = Html.fromHtml(spanned.toString(), Html.FROM_HTML_MODE_LEGACY)
                    holder.tvwResendTextMessage?.text = Html.fromHtml(spanned.toString(), Html.FROM_HTML_MODE_LEGACY)
                }
            }

            // The timestamp text comes already formatted on the message.
            holder.tvwTimeStamp?.text = messageItem.date_created_converted

            // A newly arrived message slides up over 200 ms once. Clearing the flag stops the
            // animation from replaying when the row is rebound on scroll.
            if (messageItem.isNewMessage) {
                if (messageItem.isChangeRequest && messageItem.change_request_data != null) {
                    YoYo.with(Techniques.SlideInUp).duration(200L).playOn(holder.relChangeRequest)
                }
                else {
                    YoYo.with(Techniques.SlideInUp).duration(200L).playOn(holder.cardMessage)
                }
                messageItem.setNewMessage(false)
            }
        }
        else {
            // Today label rows bind nothing; their layout is shown as inflated.
            Logging.e("CHAT", "today: TODAY MESSAGE")
        }

    }

    // Click on a chat photo: show it if it is already cached, otherwise trigger its download.
    private fun onImageChatClick(
        fImageChat: File,
        finalFullUrl: String,
        finalFullUrlImageTemp: String,
        holder: TextMessageListAdapterViewHolder,
        view: View
    ) {
        // fImageChat is the cached full image. When it is missing, the download button's click
        // handler runs as if the button had been tapped.
        if (fImageChat.exists()) {
            displayPhotoDialog(finalFullUrl, finalFullUrlImageTemp, fImageChat)
        } else {
            holder.btnDownloadImage?.callOnClick()
        }
    }

    // True while the holder still shows the given message.
    private fun isBoundTo(holder: TextMessageListAdapterViewHolder, item: MessageChat): Boolean {
        // adapterPosition is NO_POSITION once the item has been removed or the data changed before
        // the next layout. The === reference check means an equal but different MessageChat does
        // not count.
        val pos = holder.adapterPosition
        return pos != RecyclerView.NO_POSITION && pos < messageChats.size && messageChats[pos] === item
    }


    /**
     * Greys out and disables both change-request buttons; used when a countdown ends, when an
     * offer is already expired at bind time, and when actions are disabled. The approve label
     * keeps a lighter accent or the theme's ninth colour, while the decline label fades to the
     * background colour.
     */
    internal fun disableApprovalButtonsOfChangeRequest(holder: TextMessageListAdapterViewHolder) {
        holder.relApproveChangeRequest?.isEnabled = false
        holder.relNotApproveChangeRequest?.isEnabled = false
        holder.tvwNotApproveTextLabel?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.layout_background
            )
        )

        if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.FLYAKEED) {
            holder.tvwApproveTextLabel?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccentLight
                )
            )
        } else {
            holder.tvwApproveTextLabel?.let { setTextColorRes(it, FlyAkeedApp.getInstance()!!.ninthColor) }
        }

        holder.imgNotApproveSelected?.visibility = View.GONE
        holder.imgApproveSelected?.visibility = View.GONE

        holder.relApproveChangeRequest?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_topcornered
        )
        holder.relNotApproveChangeRequest?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_bottomcornered
        )
    }

    /**
     * Disables both button pairs at once, quick-reply and change-payment, so one call works for
     * either section. Views absent from the layout are null and skipped.
     */
    internal fun disableOptionTypeButtons(holder: TextMessageListAdapterViewHolder) {
        holder.relPositive?.isEnabled = false
        holder.relNegative?.isEnabled = false

        holder.relPositiveChoosePayment?.isEnabled = false
        holder.relNegativeChoosePayment?.isEnabled = false

        if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.FLYAKEED) {
            holder.tvwPositiveButtonLabel?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccentLight
                )
            )
            holder.tvwPositiveChoosePaymentLabel?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccentLight
                )
            )
        } else {
            // Under non-default themes both positive labels take the tenth colour slot for the
            // disabled look.
            holder.tvwPositiveButtonLabel?.let { setTextColorRes(it, FlyAkeedApp.getInstance()!!.tenthColor) }
            holder.tvwPositiveChoosePaymentLabel?.let { setTextColorRes(it, FlyAkeedApp.getInstance()!!.tenthColor) }
        }
        holder.tvwNegativeButtonLabel?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.layout_background
            )
        )
        holder.tvwNegativeChoosePaymentLabel?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.layout_background
            )
        )

        holder.imgPositiveSelected?.visibility = View.GONE
        holder.imgPositiveChoosePayment?.visibility = View.GONE
        holder.imgNegativeSelected?.visibility = View.GONE
        holder.imgNegativeChoosePayment?.visibility = View.GONE

        holder.pbarPositive?.visibility = View.GONE
        holder.pbarPositiveChoosePayment?.visibility = View.GONE
        holder.pbarNegative?.visibility = View.GONE
        holder.pbarNegativeChoosePayment?.visibility = View.GONE

        // Gray shapes are set first and then replaced with the _pif variants for any theme other
        // than FLYAKEED, so the order of these two blocks matters.
        holder.relPositive?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_topcornered
        )
        holder.relPositiveChoosePayment?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_topcornered
        )
        holder.relNegative?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_bottomcornered
        )
        holder.relNegativeChoosePayment?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_bottomcornered
        )

        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.relPositive?.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.button_gray_topcornered_pif
            )
            holder.relPositiveChoosePayment?.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.button_gray_topcornered_pif
            )
            holder.relNegative?.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.button_gray_bottomcornered_pif
            )
            holder.relNegativeChoosePayment?.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.button_gray_bottomcornered_pif
            )
        }
    }

    /**
     * Restores the neutral unselected look on both button pairs and clears the tick icons. Enabled
     * state and spinners are left as they are.
     */
    private fun clearChoiceButtonsDesign(holder: TextMessageListAdapterViewHolder) {

        if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.FLYAKEED) {
            holder.tvwPositiveButtonLabel?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccent
                )
            )
            holder.tvwPositiveChoosePaymentLabel?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccent
                )
            )
        } else {
            holder.tvwPositiveButtonLabel?.let { setTextColorRes(it, FlyAkeedApp.getInstance()!!.ninthColor) }
            holder.tvwPositiveChoosePaymentLabel?.let { setTextColorRes(it, FlyAkeedApp.getInstance()!!.ninthColor) }
        }
        holder.tvwNegativeButtonLabel?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.flyakeed_text_gray
            )
        )
        holder.tvwNegativeChoosePaymentLabel?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.flyakeed_text_gray
            )
        )

        holder.imgPositiveSelected?.visibility = View.GONE
        holder.imgPositiveChoosePayment?.visibility = View.GONE
        holder.imgNegativeSelected?.visibility = View.GONE
        holder.imgNegativeChoosePayment?.visibility = View.GONE
        holder.relNegative?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_bottomcornered
        )
        holder.relPositiveChoosePayment?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_topcornered
        )
        holder.relPositive?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_topcornered
        )
        holder.relNegativeChoosePayment?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_bottomcornered
        )
    }

    /**
     * Locks both button pairs and hides their spinners first, which clears the pending spinner set
     * by sendSelectedOptionAction. Only then is the chosen side styled.
     */
    private fun changeChoiceButtonsDesign(holder: TextMessageListAdapterViewHolder, nSelected: Int) {
        // 0 marks the positive choice as selected, 1 the negative one; other values only disable the buttons

        holder.relPositive?.setEnabled(false)
        holder.relNegative?.setEnabled(false)
        holder.pbarPositive?.setVisibility(View.GONE)
        holder.pbarNegative?.setVisibility(View.GONE)

        holder.relPositiveChoosePayment?.setEnabled(false)
        holder.relNegativeChoosePayment?.setEnabled(false)
        holder.pbarPositiveChoosePayment?.setVisibility(View.GONE)
        holder.pbarNegativeChoosePayment?.setVisibility(View.GONE)

        when(nSelected) {
            0 -> {
                holder.tvwNegativeButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.layout_background))
                // In case 0, themes other than FLYAKEED and PIF change only label colours;
                // backgrounds keep whatever the holder had.
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwPositiveButtonLabel?.setTextColorRes(FlyAkeedApp.instance!!.ninthColor)
                else
                    holder.tvwPositiveButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.imgNegativeSelected?.setVisibility(View.GONE)
                holder.imgPositiveSelected?.setVisibility(View.VISIBLE)

                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    if (FlyAkeedApp.instance!!.appColorTheme == AppTheme.PIF) {
                        holder.relPositive?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_topcornered_pif))
                        holder.relNegative?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered_pif))
                    }
                }
                else {
                    holder.relPositive?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_topcornered))
                    holder.relNegative?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered))
                }

                holder.tvwNegativeChoosePaymentLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.layout_background))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwPositiveChoosePaymentLabel?.setTextColorRes(FlyAkeedApp.instance!!.ninthColor)
                else
                    holder.tvwPositiveChoosePaymentLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.imgNegativeChoosePayment?.setVisibility(View.GONE)
                holder.imgPositiveChoosePayment?.setVisibility(View.VISIBLE)

                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    if (FlyAkeedApp.instance!!.appColorTheme == AppTheme.PIF) {
                        holder.relPositiveChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_topcornered_pif))
                        holder.relNegativeChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered_pif))
                    }
                }
                else {
                    holder.relPositiveChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_topcornered))
                    holder.relNegativeChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered))
                }
            }
            // Case 1 mirrors case 0 with the decline side highlighted. The positive label takes
            // the tenth colour or the light accent, so it looks faded.
            1->{
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwPositiveButtonLabel?.setTextColorRes(FlyAkeedApp.instance!!.tenthColor)
                else
                    holder.tvwPositiveButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentLight))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwNegativeButtonLabel?.setTextColorRes(FlyAkeedApp.instance!!.ninthColor)
                else
                    holder.tvwNegativeButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.imgPositiveSelected?.setVisibility(View.GONE)
                holder.imgNegativeSelected?.setVisibility(View.VISIBLE)

                holder.relPositive?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_topcornered))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    if (FlyAkeedApp.instance!!.appColorTheme == AppTheme.PIF) {
                        holder.relPositive?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_topcornered_pif))
                        holder.relNegative?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered_pif))
                    }
                }
                else {
                    holder.relNegative?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered))
                }

                // On the payment ticket, under non-default themes, the positive label keeps the
                // ninth colour and the negative label takes the secondary colour.
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwPositiveChoosePaymentLabel?.setTextColorRes(FlyAkeedApp.instance!!.ninthColor)
                else
                    holder.tvwPositiveChoosePaymentLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentLight))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwNegativeChoosePaymentLabel?.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
                else
                    holder.tvwNegativeChoosePaymentLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.imgPositiveChoosePayment?.setVisibility(View.GONE)
                holder.imgNegativeChoosePayment?.setVisibility(View.VISIBLE)

                holder.relPositiveChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_topcornered))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    if (FlyAkeedApp.instance!!.appColorTheme == AppTheme.PIF) {
                        holder.relNegativeChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered_pif))
                    }
                }
                else {
                    holder.relNegativeChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered))
                }
            }
        }
    }

    /**
     * Change the Approve and not approve button Design
     */
    private fun changeChoiceButtonsDesignChangeRequest(holder: TextMessageListAdapterViewHolder, nSelected: Int) {
        // Disables both change-request buttons, then styles the chosen side. Any nSelected other
        // than 0 or 1 leaves colours alone and shows the validity labels again.
        holder.relApproveChangeRequest?.isEnabled = false
        holder.relNotApproveChangeRequest?.isEnabled = false

        // The validity labels stay hidden once one of the two choices is selected
        val isChoiceSelected = nSelected == 0 || nSelected == 1
        when (nSelected) {
            0 -> {
                holder.tvwNotApproveTextLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.flyakeed_text_gray))

                // !== on an enum compares references, which for enum constants gives the same
                // result as !=.
                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                    holder.tvwApproveTextLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                } else {
                    holder.tvwApproveTextLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                }
                holder.imgNotApproveSelected?.visibility = View.GONE
                holder.imgApproveSelected?.visibility = View.VISIBLE

                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                    if (FlyAkeedApp.getInstance()!!.appColorTheme === AppTheme.PIF) {
                        holder.relApproveChangeRequest?.background = ContextCompat.getDrawable(
                                mContext,
                                R.drawable.button_accent_topcornered_pif)
                        holder.relNotApproveChangeRequest?.background = ContextCompat.getDrawable(
                                mContext,
                                R.drawable.button_gray_bottomcornered_pif)
                    }
                } else {
                    holder.relApproveChangeRequest?.background = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.button_accent_topcornered)
                    holder.relNotApproveChangeRequest?.background = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.button_gray_bottomcornered)
                }
            }
            1 -> {
                holder.tvwApproveTextLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.flyakeed_text_gray))

                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                    holder.tvwNotApproveTextLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                } else {
                    holder.tvwNotApproveTextLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                }
                holder.imgApproveSelected?.visibility = View.GONE
                holder.imgNotApproveSelected?.visibility = View.VISIBLE

                holder.relApproveChangeRequest?.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.button_gray_topcornered)
                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                    if (FlyAkeedApp.getInstance()!!.appColorTheme === AppTheme.PIF) {
                        holder.relNotApproveChangeRequest?.background = ContextCompat.getDrawable(
                                mContext,
                                R.drawable.button_accent_bottomcornered_pif)
                    }
                } else {
                    holder.relNotApproveChangeRequest?.background = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.button_accent_bottomcornered)
                }
            }
        }

        if (isChoiceSelected) {
            holder.tvwValidForLabel?.visibility = View.GONE
            holder.tvwValidDateTime?.visibility = View.GONE
        } else {
            holder.tvwValidForLabel?.visibility = View.VISIBLE
            holder.tvwValidDateTime?.visibility = View.VISIBLE
        }
    }

    /**
     * Download the voice record file
     */
    private fun downloadVoiceFile(
            strUrl: String,
            strFileName: String,
            messageChat: MessageChat,
            progressBar: ProgressBar,
            btnPlay: ImageButton,
            btnPause: ImageButton,
            tvwSoundDuration: TextView,
            tvwSoundTotalDuration: TextView,
            sbAudioProgress: SeekBar,
            nViewType: Int) {

        // Asynchronous Retrofit call. On Android its callbacks run on the main thread, so they
        // touch views directly.
        FlyAkeedApp.getInstance()!!.api.downloadVoiceNotes(strUrl).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                // A successful, non-empty body is written to the voice-notes folder by a
                // background task, which then plays it.
                if (response.isSuccessful && body != null) {
                    SaveAudio(
                            body,
                            strFileName,
                            progressBar,
                            messageChat,
                            btnPlay,
                            btnPause,
                            tvwSoundDuration,
                            tvwSoundTotalDuration,
                            sbAudioProgress,
                            nViewType).execute()

                } else {
                    // A non-2xx response or a missing body hides the spinner and shows the
                    // can't-play snackbar.
                    progressBar.visibility = View.GONE
                    SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.cant_play_voice_record), Toast.LENGTH_SHORT)
                }

            }

            // On a network failure the same snackbar is shown, and the play button is left
            // unchanged.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                Logging.e("ResponseBody", "onFailure: ", t)
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.cant_play_voice_record), Toast.LENGTH_SHORT)
                progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * Download full image message from URL
     */
    fun downloadImage(
            imgUrl: String,
            strFileName: String,
            relDownloadImage: RelativeLayout,
            progressBar: ProgressBar,
            btnDownload: ImageButton,
            btnCancelDownload: ImageButton,
            progressFetchImage: ProgressBar,
            imgMessage: ImageView) {

        // The file name, this adapter and every view of the row are handed to
        // DownloadImageCallback along with the enqueued call.
        FlyAkeedApp.getInstance()!!.api.downloadImage(imgUrl).enqueue(DownloadImageCallback(progressFetchImage, btnCancelDownload,
        progressBar, this, strFileName, btnDownload, relDownloadImage,
        imgMessage))
    }

    private fun playSoundFile(
            fVoiceChat: File,
            messageChat: MessageChat,
            progressBar: ProgressBar,
            btnPlay: ImageButton,
            btnPause: ImageButton,
            tvwSoundDuration: TextView,
            tvwSoundTotalDuration: TextView,
            sbAudioProgress: SeekBar,
            nViewType: Int) {

        // For Arabic, the process-wide default locale is switched to English before playback is
        // set up. The change stays in effect for all later formatting that uses the default
        // locale.
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            Locale.setDefault(Locale("en"))
        }
        // The AudioWife instance is bound to this row's play, pause, seek and runtime views and
        // stored on the message.
        messageChat.audioWife = AudioWife.getInstance().init(mContext, Uri.fromFile(fVoiceChat)).setPlayView(btnPlay).setPauseView(btnPause).setSeekBar(sbAudioProgress).setRuntimeView(tvwSoundDuration)

        // Hides the download spinner when the play view is clicked, then starts playback at once.
        messageChat.audioWife.addOnPlayClickListener { progressBar.visibility = View.GONE }
        messageChat.audioWife.play()
    }

    /**
     * Set the Sound Length
     */
    private fun setSoundDuration(messageChat: MessageChat, tvwSoundDuration: TextView, sbAudio: SeekBar) {
        // post runs the runnable on the UI thread, after the work already queued for that view.
        tvwSoundDuration.post(SoundDurationRunnable(messageChat, this, tvwSoundDuration))
    }

    /**
     * Reads the duration in milliseconds from the file's metadata. The retriever is released even
     * when reading throws.
     */
    fun getMaxDuration(file: File): Long {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(file.absolutePath)
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
        } finally {
            retriever.release()
        }
    }

    var audioPlayedPosition = -1
    var adapterPosition = -1

    var isAudioPlaying = false

    /**
     * Callbacks keyed by message id: reply, audio download and play state, change-request payment
     * with the chosen event index, and invoice download.
     */
    interface ChatMessageCustomPropertyClickListener {
        fun onReplyClick(messageId: String?)
        fun onAudioFileDownloaded()
        fun onPlayAudio(messageId: String?, isAudioPlaying: Boolean)
        fun onChangeRequestUpdatePayment(messageId: String?, nEventIndexSelected: Int)
        fun onInvoiceDownloaded()
    }







/**
 * Emits a quick-reply, payment or resend choice over the socket. It checks the network, builds the
 * payload, marks the choice as pending in the row and emits with an ack that broadcasts the server
 * reply. A failed check shows a snackbar and leaves the row as it was. The payload carries
 * token_data for change-payment, resend and instruction messages, the event data token for the
 * rest, and always the message id.
 */
private fun sendSelectedOptionAction(
    messageChat: MessageChat, eventSelected: MessageChat.Event,
    nOptionIndex: Int, holder: TextMessageListAdapterViewHolder
) {

    var errorMessage: String
    var networkAvailable = true

    // Uses the active-network API. With no active network it reports no connection; otherwise the
    // network counts as usable when available or connecting, and a failover network changes the
    // error text.
    val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.getActiveNetworkInfo()
    if (networkInfo != null) {
        if (networkInfo.isFailover)
            errorMessage = mContext.getString(R.string.internet_fail_over)
        else
            errorMessage = mContext.getString(R.string.no_internet_connection)

        networkAvailable = networkInfo.isAvailable || networkInfo.isConnectedOrConnecting
    } else {
        errorMessage = mContext.getString(R.string.no_internet_connection)
        networkAvailable = false
    }

    if (networkAvailable) {

        try {
            val appInstance = FlyAkeedApp.getInstance()
            if (appInstance != null && appInstance.akeedCareSocket != null) {

                val objData = JSONObject()

                // Ticket-like kinds send token_data. Other kinds send data.token only when the
                // event has data, so such an event may go out with just the message id.
                if (messageChat.isChangePayment || messageChat.isResendChangeRequest || messageChat.isSadadInstructions)
                    objData.put("token_data", eventSelected.token_data)
                else if (eventSelected.data != null) {
                    objData.put("token", eventSelected.data.token)
                }

                objData.put("message_id", messageChat._id)

                val appInstance = FlyAkeedApp.getInstance()
                // Reads the live socket state. When it is not connected nothing is emitted, and
                // the user sees the try-again snackbar.
                val isSocketAvailable = appInstance?.akeedCareSocket?.mSocket?.connected() == true

                if (isSocketAvailable) {

                    Logging.e("AKEEDCARE CHOICES", "action selected: " + eventSelected.action)

                    // Instruction messages show the cancel choice as selected at once and lock
                    // both buttons.
                    if (messageChat.isSadadInstructions) {
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            if (holder.tvwCancelSadadLabel != null)
                                holder.tvwCancelSadadLabel!!.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        } else {
                            if (holder.tvwCancelSadadLabel != null)
                                holder.tvwCancelSadadLabel!!.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                        }

                        if (holder.imgCancelSadadSelected != null)
                            holder.imgCancelSadadSelected!!.setVisibility(View.VISIBLE)

                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {

                            if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.PIF) {
                                if (holder.relCancelSadadPayment != null)
                                    holder.relCancelSadadPayment!!.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered_pif))
                            }

                        } else {
                            if (holder.relCancelSadadPayment != null)
                                holder.relCancelSadadPayment!!.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered))
                        }

                        if (holder.tvwViewPaymentInstructionsLabel != null)
                            holder.tvwViewPaymentInstructionsLabel!!.setTextColor(ContextCompat.getColor(mContext, R.color.flyakeed_text_gray))

                        if (holder.relViewPaymentInstructions != null)
                            holder.relViewPaymentInstructions!!.setEnabled(false)

                        if (holder.relCancelSadadPayment != null)
                            holder.relCancelSadadPayment!!.setEnabled(false)

                    } else {
                        // Quick replies show the spinner on the tapped side and disable both
                        // buttons until a later bind restyles them.
                        if (messageChat.isOptions) {

                            when (nOptionIndex) {

                                0 -> if (holder.pbarPositive != null && holder.pbarNegative != null) {
                                    if (holder.pbarPositive != null)
                                        holder.pbarPositive!!.setVisibility(View.VISIBLE)

                                    if (holder.pbarNegative != null)
                                        holder.pbarNegative!!.setVisibility(View.GONE)

                                    if (holder.relPositive != null)
                                        holder.relPositive!!.setEnabled(false)

                                    if (holder.relNegative != null)
                                        holder.relNegative!!.setEnabled(false)

                                }

                                1 -> if (holder.pbarPositive != null && holder.pbarNegative != null) {
                                    if (holder.pbarPositive != null)
                                        holder.pbarPositive!!.setVisibility(View.GONE)

                                    if (holder.pbarNegative != null)
                                        holder.pbarNegative!!.setVisibility(View.VISIBLE)

                                    if (holder.relPositive != null)
                                        holder.relPositive!!.setEnabled(false)

                                    if (holder.relNegative != null)
                                        holder.relNegative!!.setEnabled(false)

                                }
                            }

                        } else if (messageChat.isChangePayment) {

                            // The same pending state is applied to the payment ticket's buttons.
                            when (nOptionIndex) {

                                0 -> if (holder.pbarPositiveChoosePayment != null && holder.pbarNegativeChoosePayment != null) {
                                    if (holder.pbarPositiveChoosePayment != null)
                                        holder.pbarPositiveChoosePayment!!.setVisibility(View.VISIBLE)

                                    if (holder.pbarNegativeChoosePayment != null)
                                        holder.pbarNegativeChoosePayment!!.setVisibility(View.GONE)

                                    if (holder.relPositiveChoosePayment != null)
                                        holder.relPositiveChoosePayment!!.setEnabled(false)

                                    if (holder.relNegativeChoosePayment != null)
                                        holder.relNegativeChoosePayment!!.setEnabled(false)

                                }

                                1 -> if (holder.pbarPositiveChoosePayment != null && holder.pbarNegativeChoosePayment != null) {
                                    if (holder.pbarPositiveChoosePayment != null)
                                        holder.pbarPositiveChoosePayment!!.setVisibility(View.GONE)

                                    if (holder.pbarNegativeChoosePayment != null)
                                        holder.pbarNegativeChoosePayment!!.setVisibility(View.VISIBLE)

                                    if (holder.relPositiveChoosePayment != null)
                                        holder.relPositiveChoosePayment!!.setEnabled(false)

                                    if (holder.relNegativeChoosePayment != null)
                                        holder.relNegativeChoosePayment!!.setEnabled(false)

                                }
                            }

                        } else if (messageChat.isResendChangeRequest) {

                            // Resend: the button's enabled state is set from the message flag, and
                            // the styling that follows depends on it.
                            if (holder.btnResendChangeRequest != null)
                                holder.btnResendChangeRequest!!.setEnabled(!messageChat.isResendChangeRequest)

                            if (holder.btnResendChangeRequest!!.isEnabled) {

                                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                    if (holder.btnResendChangeRequest != null)
                                        holder.btnResendChangeRequest!!.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                                } else {
                                    if (holder.btnResendChangeRequest != null)
                                        holder.btnResendChangeRequest!!.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                                }

                                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {

                                    if (holder.btnResendChangeRequest != null)
                                        holder.btnResendChangeRequest!!.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_secondary_cornered_pif))

                                } else {
                                    if (holder.btnResendChangeRequest != null)
                                        holder.btnResendChangeRequest!!.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_secondary_accent_color))
                                }

                            } else {

                                // Disabled look: the light gray background with its tint cleared,
                                // and the ninth colour or the light accent as text colour.
                                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                    if (holder.btnResendChangeRequest != null)
                                        holder.btnResendChangeRequest!!.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                                } else {
                                    if (holder.btnResendChangeRequest != null)
                                        holder.btnResendChangeRequest!!.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentLight))
                                }

                                if (holder.btnResendChangeRequest != null)
                                    holder.btnResendChangeRequest!!.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_secondary_light_gray))
                                holder.btnResendChangeRequest?.backgroundTintList = null
                            }
                        }
                    }

                    // Send message
                    FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.emit(eventSelected.action, objData, Ack { args ->
                        val strSentMessageStatus = args[0].toString()
                        // args[0] is the first argument of the server's ack, turned into text,
                        // then logged and broadcast.
                        Logging.e("AKEEDCARE CHOICES", "sent message: $strSentMessageStatus")

                        // The ack touches no views. It broadcasts EMIT_OPTION_TYPE_SELECTED with
                        // the reply, the message id and the option index for a receiver elsewhere
                        // to handle.
                        val intent = Intent("EMIT_OPTION_TYPE_SELECTED")
                        intent.putExtra("OPTION_RESPONSE", strSentMessageStatus)
                        intent.putExtra("MESSAGE_ID", messageChat._id)
                        intent.putExtra("EVENT_INDEX_SELECTED", nOptionIndex)
                        mContext.sendBroadcast(intent)
                    })

                } else
                    SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.action_not_sent_try_again), Snackbar.LENGTH_SHORT)
            } else
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.action_not_sent_try_again), Snackbar.LENGTH_SHORT)

        } catch (e: JSONException) {
            // A JSONException while building the payload ends in the try-again snackbar.
            Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
            SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.action_not_sent_try_again), Snackbar.LENGTH_SHORT)
        }

    } else
        SystemLib.showSnackBarError(mRootView, errorMessage, Snackbar.LENGTH_SHORT)
}

/**
 * Emits an approve or decline choice for a change request, with the same network checks as
 * sendSelectedOptionAction. The payload is always token_data plus the message id. The selected
 * look is applied before the emit when the socket is connected, and the ack is only logged.
 */
private fun sendSelectedChangeRequestOptionAction(
    messageChat: MessageChat, eventSelected: MessageChat.ChangeRequestDataEvent,
    iOptionIndex: Int, holder: TextMessageListAdapterViewHolder
) {

    var errorMessage: String
    var networkAvailable = true

    val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.getActiveNetworkInfo()
    if (networkInfo != null) {
        if (networkInfo.isFailover)
            errorMessage = mContext.getString(R.string.internet_fail_over)
        else
            errorMessage = mContext.getString(R.string.no_internet_connection)

        networkAvailable = networkInfo.isAvailable || networkInfo.isConnectedOrConnecting
    } else {
        errorMessage = mContext.getString(R.string.no_internet_connection)
        networkAvailable = false
    }

    if (networkAvailable) {

        try {
            val appInstance = FlyAkeedApp.getInstance()
            if (appInstance != null && appInstance.akeedCareSocket != null) {

                val objData = JSONObject()
                objData.put("token_data", eventSelected.token_data)
                objData.put("message_id", messageChat._id)

                if (FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket!!.connected()) {

                    // The choice is styled as made before the server answers, and nothing in this
                    // method reverts it.
                    changeChoiceButtonsDesignChangeRequest(holder, iOptionIndex)
                    Logging.e("AKEEDCARE CHOICES", "action selected: " + eventSelected.action)

                    FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket?.emit(eventSelected.action, objData, Ack { args ->
                        val strSentMessageStatus = args[0].toString()
                        Logging.e("AKEEDCARE CHOICES", "sent message: $strSentMessageStatus")
                    })
                } else
                    SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.unable_to_process_request), Snackbar.LENGTH_SHORT)
            } else
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.unable_to_process_request), Snackbar.LENGTH_SHORT)

        } catch (e: JSONException) {
            Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
            SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.unable_to_process_request), Snackbar.LENGTH_SHORT)
        }

    } else
        SystemLib.showSnackBarError(mRootView, errorMessage, Snackbar.LENGTH_SHORT)
}



/**
 * Formats milliseconds as [h:]mm:ss; hours appear only when non-zero and are not padded. Example:
 * 65000 gives "01:05". For 3725000: 1 hour, remainder 125000 ms, 2 minutes and 5 seconds, so
 * "1:02:05".
 */
fun milliSecondsToTimer(milliseconds: Double): String {
    var finalTimerString = ""
    val secondsString: String
    var hours: Int = (milliseconds / (1000 * 60 * 60)).toInt()
    // Minutes come from what is left after whole hours, and seconds from what is left after whole
    // minutes. toInt truncates the fractions.
    val minutes = ((milliseconds % (1000 * 60 * 60.0)) / (1000 * 60.0)).toInt()
    val seconds = ((milliseconds % (1000 * 60 * 60.0) % (1000 * 60.0) / 1000.0)).toInt()
    if (hours > 0) {
        finalTimerString = "$hours:"
    }
    if (seconds < 10) {
        secondsString = "0$seconds"
    } else {
        secondsString ="" + seconds
    }
    finalTimerString = "$finalTimerString${if (minutes < 10) "0$minutes" else "" + minutes}:$secondsString"
    return finalTimerString
}

/**
 * Streams the body into folderToSave/strFileName in 4096-byte chunks, replacing any older file. It
 * returns true only after the stream reaches its end. Any exception is logged and gives false. The
 * finally block closes both streams again, and runCatching absorbs errors from a second close.
 */
private fun writeResponseBodyToDisk(body: ResponseBody, strFileName: String, folderToSave: File): Boolean {
    if (!folderToSave.exists()) {
        // mkdir creates only the last folder level; the parent must already exist.
        folderToSave.mkdir()
    }

    val file = File(folderToSave, strFileName)
    if (file.exists()) {
        file.delete()
    }

    var openInput: InputStream? = null
    var openOutput: FileOutputStream? = null
    try {
        val fileReader = ByteArray(4096)
        // contentLength is only used for logging, and it may be -1 when the size is unknown.
        val fileSize = body.contentLength()
        val inputStream: InputStream? = body.byteStream()
        openInput = inputStream
        val outputStream = FileOutputStream(file)
        openOutput = outputStream
        var fileSizeDownloaded: Long = 0

        while (true) {
            val read = inputStream!!.read(fileReader)
            if (read == -1) {
                outputStream.flush()
                inputStream.close()
                outputStream.close()
                return true
            }

            outputStream.write(fileReader, 0, read)
            fileSizeDownloaded += read.toLong()
            Logging.d("MSG_ADAPTER", "file download: $fileSizeDownloaded of $fileSize")
        }
    } catch (e: Exception) {
        Logging.e("MSG", "writeResponseBodyToDisk: ", e)
        return false
    } finally {
        runCatching { openInput?.close() }
        runCatching { openOutput?.close() }
    }
}

    /**
     * Assigned by configureAdapter or setList. It is lateinit, so reading it before either call
     * throws.
     */
    lateinit var mList: MutableList<MessageChat?>

    private var mLastClickTime: Long = 0
    private var mLastClickLabelPositive = false
    private var mLastClickLabelNegative = false
    private var mLastClickCancelSadad = false
    private var mLastClickPositiveChoosePayment = false
    private var mLastClickNegativeChoosePayment = false
    private var mLastClickSadadIns = false


    /**
     * Replaces the context used for strings, inflation and dialogs, and the list held in mList.
     * mRootView keeps the view looked up at construction.
     */
    fun configureAdapter(mContext: Context, mList: MutableList<MessageChat?>){
        this.mContext = mContext
        this.mList = mList
    }

    fun setList(mList: MutableList<MessageChat?>){
        this.mList = mList
    }

    /**
     * Returns false for an Activity that is finishing or destroyed; any other context counts as
     * valid. Glide.with rejects a destroyed Activity, so the dialog's loads check this first.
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
     * Shows a cancelable image dialog. It uses the cached file when present; otherwise it loads
     * strUrl with a loading view until Glide succeeds or fails.
     */
    private fun displayPhotoDialog(strUrl: String, strUrlThumbnail: String, fImageChat: File) {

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
            // The photo stays hidden behind the loading view until one of the listener callbacks
            // swaps them.
            relLoadingImage.visibility = View.VISIBLE
            photoView.visibility = View.GONE

            if (isValidContext()){
                Glide.with(mContext)
                        .load(strUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(withCrossFade())
                        .listener(object : RequestListener<Drawable> {
                            // Both callbacks only swap the loading view for the photo. Returning
                            // false lets Glide still deliver the result or error drawable to the
                            // target.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

                                relLoadingImage.visibility = View.GONE
                                photoView.visibility = View.VISIBLE

                                return false
                            }

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {

                                relLoadingImage.visibility = View.GONE
                                photoView.visibility = View.VISIBLE

                                return false
                            }
                        })
                        .into(photoView)
            }
        }

        // Built with the transparent style and shown at once; the returned dialog is not kept.
        val builder = AlertDialog.Builder(mContext, R.style.TransparentDialog)
        builder.setView(viewdialog)
        builder.setCancelable(true)

        builder.show()
    }


    /**
     * Blurs the view's current bitmap with radius 25, the upper limit ScriptIntrinsicBlur accepts.
     * A drawable that is not a BitmapDrawable throws ClassCastException, which is printed, and the
     * image stays unchanged.
     */
    fun blurrImage(img: ImageView){

        try {
            val mDrawable: BitmapDrawable = img.drawable as BitmapDrawable

            val bitmap = mDrawable.bitmap

            img.setImageBitmap(blurRenderScript(bitmap, 25, mContext))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts the bitmap to ARGB_8888 first, because the U8_4 blur element expects four bytes per
     * pixel. If the conversion throws, the original bitmap is used. The RenderScript context is
     * destroyed after the result is copied out.
     */
    private fun blurRenderScript(smallBitmap: Bitmap, radius: Int, mContext: Context): Bitmap {

        var smallBitmap = smallBitmap
        try {
            smallBitmap = RGB565toARGB888(smallBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The output bitmap has the input's size; the blur writes into its allocation and copyTo
        // fills it.
        val bitmap =
                Bitmap.createBitmap(
                        smallBitmap.width, smallBitmap.height, Bitmap.Config.ARGB_8888)

        val renderScript = RenderScript.create(mContext)

        val blurInput = Allocation.createFromBitmap(renderScript, smallBitmap)
        val blurOutput = Allocation.createFromBitmap(renderScript, bitmap)

        val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blur.setInput(blurInput)
        blur.setRadius(radius.toFloat())
        blur.forEach(blurOutput)

        blurOutput.copyTo(bitmap)
        renderScript.destroy()

        return bitmap

    }

    /**
     * getPixels always returns packed ARGB ints, so copying them into a new ARGB_8888 bitmap
     * converts any source config. Example: 1000 by 1000 pixels need a 4,000,000-byte int array
     * plus as much again for the new bitmap.
     */
    private fun RGB565toARGB888(img: Bitmap): Bitmap {
        val numPixels = img.width * img.height
        val pixels = IntArray(numPixels)

        img.getPixels(pixels, 0, img.width, 0, 0, img.width, img.height)

        //Create a new bitmap with ARGB_8888 color format
        val result = Bitmap.createBitmap(img.width, img.height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, result.width, 0, 0, result.width, result.height)

        return result
    }


    /**
     * Picks the largest unit not above the value. Example with si true: for 1,536,000 bytes, exp =
     * floor(ln 1536000 / ln 1000) = 2, the prefix is "M", and 1.536 prints as "1.5 MB". With si
     * false, 2048 gives exp 1 and prefix "Ki", so "2.0 KiB". Values below one unit print in bytes,
     * such as "999 B".
     */
    fun humanReadableByteCount(bytes: Long, si: Boolean): String {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) return bytes.toString() + " B"
        val exp =
                (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
        val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1].toString() + if (si) "" else "i"
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / (unit.toDouble()).pow(exp.toDouble()), pre)
    }

    /**
     * Holds every view any bubble section can use, all nullable. init fills only those present in
     * the layout for nViewType; the rest stay null, so the adapter's ?. calls skip them.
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

        var imgPositiveSelected: ImageView? = null
        var imgNegativeSelected: ImageView? = null
        var imgPositiveChoosePayment: ImageView? = null
        var imgNegativeChoosePayment: ImageView? = null
        var imgSadadInsSelected: ImageView? = null
        var imgCancelSadadSelected: ImageView? = null

        var pbarPositive: ProgressBar? = null
        var pbarNegative: ProgressBar? = null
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

            // Today label rows keep only the separator lines and the label.
            if (nViewType == 0){
                relLine1 = itemView.findViewById(R.id.relLine1)
                relLine2 = itemView.findViewById(R.id.relLine2)
                tvwTodayLabel = itemView.findViewById(R.id.tvwTodayLabel)
            }
            else if (nViewType == 1 || nViewType == 2){

                // Own-message rows add the delivery indicator views. Agent rows add the choice,
                // payment, instruction and change-request views.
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
                // The views below are looked up for both bubble types. An id absent from a layout
                // leaves its field null.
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

        /**
         * The listener reads adapterPosition at tap time, so it reports the row's current position
         * even after items have moved.
         */
        internal fun bind(item: MessageChat, itemListener: OnItemClickListener){
            tvwMessage?.setOnClickListener { itemListener.onClickItem(item, this.adapterPosition) }
        }

        internal fun bindDownloadFile(item: MessageChat, holder: TextMessageListAdapterViewHolder, onDownloadListener: OnClickFileDownloadListener){
            // Name, thumbnail and download button all report the same message and holder to the
            // listener.
            tvwFileName?.setOnClickListener { onDownloadListener.onClickFileDownload(item, holder) }
            imgFileThumbnail?.setOnClickListener { onDownloadListener.onClickFileDownload(item, holder) }
            imgFileThumbnail?.setOnClickListener { onDownloadListener.onClickFileDownload(item, holder) }
            btnDownloadFile?.setOnClickListener { onDownloadListener.onClickFileDownload(item, holder) }
        }
    }


    /**
     * Fetches the drawable at params[0] off the main thread and sets it on the view afterwards.
     * Any failure is printed, and the view stays unchanged.
     */
    class GetImageTask(val imageView: RoundedImageView?) : AsyncTask<String, Void, Drawable>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: String?): Drawable? {
            var img: Drawable? = null
            try{
                // The URL's content is cast to an InputStream; use closes it after decoding, and a
                // failed cast is caught below.
                val inputStream = URL(params[0]).content as InputStream
                inputStream.use {
                    img = Drawable.createFromStream(inputStream, "sample")
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            return img
        }

        override fun onPostExecute(result: Drawable?) {
            super.onPostExecute(result)
            if (result != null)
                imageView?.setImageDrawable(result)

        }

    }

    /**
     * Writes a downloaded image body into chatImageFolder under strFileName while updating
     * progressBar with a percentage. It then fades out the download overlay and shows the saved
     * file.
     */
    inner class SaveImage(
        private val responseBody: ResponseBody,
        val strFileName: String,
        private val btnDownload: ImageButton,
        private val btnCancelDownload: ImageButton,
        private val progressBar: ProgressBar,
        val relDownloadImage: RelativeLayout,
        val imgMessage: ImageView
    ) : AsyncTask<Void, String, Boolean>() {


        override fun onPreExecute() {
            super.onPreExecute()

        }


        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            // values[0] is the percentage text from doInBackground. The animated setProgress
            // overload requires API 24.
            progressBar.setProgress(Integer.parseInt(values[0]), true)

        }


        override fun doInBackground(vararg voids: Void?): Boolean {
            // mkdir creates only the last level of the folder.
            if(!FlyAkeedApp.getInstance()!!.chatImageFolder.exists()){
                FlyAkeedApp.getInstance()!!.chatImageFolder.mkdir()

            }


            val file = File(FlyAkeedApp.getInstance()!!.chatImageFolder, strFileName)
            if (file.exists())
                file.delete()


            var openInput: InputStream? = null
            var openOutput: FileOutputStream? = null
            try {
                val fileReader = ByteArray(8192)
                val fileSize = responseBody.contentLength()
                var fileSizeDownloaded: Long = 0
                val inputStream = responseBody.byteStream()
                openInput = inputStream
                val outputStream = FileOutputStream(file)
                openOutput = outputStream


                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1)
                        break


                    fileSizeDownloaded += read.toLong()
                    // The percentage of contentLength received so far, sent as text to
                    // onProgressUpdate. Example: 409,600 of 1,638,400 bytes publishes "25".
                    publishProgress("" + (fileSizeDownloaded * 100 / fileSize).toInt())


                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()

                inputStream.close()
                outputStream.close()
                return true
            }catch (e: Exception){
                Logging.e("MSG", "writeResponseBodyToDisk: ", e)
                return false
            } finally {
                runCatching { openInput?.close() }
                runCatching { openOutput?.close() }
            }

        }

        /**
         * Not called after cancel(true). On success the overlay fades out over 400 ms before the
         * file is decoded into the view. On failure a snackbar appears and the download button is
         * offered again.
         */
        override fun onPostExecute(aBoolean: Boolean?) {
            if (aBoolean!!){
                YoYo.with(Techniques.FadeOut)
                    .duration(400)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        // once the download overlay has faded out, show the saved image
                        override fun onAnimationEnd(animation: Animator) {
                            relDownloadImage.visibility = View.GONE
                            // The file is looked up again by name, so the view shows exactly what
                            // doInBackground wrote.
                            val file = File(FlyAkeedApp.getInstance()!!.chatImageFolder, strFileName)
                            if (file.exists())
                                imgMessage.setImageDrawable(Drawable.createFromPath(file.absolutePath))
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    .playOn(relDownloadImage)
            }
            else{
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.cant_download_image), Snackbar.LENGTH_SHORT)
                relDownloadImage.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                btnCancelDownload.visibility = View.GONE
                btnDownload.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Saves a voice-note body to voiceNotesFolder off the main thread and plays it on success. On
     * failure it shows a snackbar and resets the play icon: the plain icon for own messages (type
     * 1), the accent icon otherwise.
     */
    private inner class SaveAudio(
        private val responseBody: ResponseBody,
        private val strFileName: String,
        private val progressBar: ProgressBar,
        private val messageChat: MessageChat,
        private val btnPlay: ImageButton,
        private val btnPause: ImageButton,
        private val tvwSoundDuration: TextView,
        private val tvwSoundTotalDuration: TextView,
        private val sbAudioProgress: SeekBar,
        private val nViewType: Int
    ) : AsyncTask<Void, Void, Boolean>() {

        override fun doInBackground(vararg voids: Void?): Boolean {
            return writeResponseBodyToDisk(responseBody, strFileName, FlyAkeedApp.getInstance()!!.voiceNotesFolder)
        }

        override fun onPostExecute(aBoolean: Boolean?) {
            // Playback starts only when the write succeeded and the file exists afterwards.
            if (aBoolean!!){
                val file = File(FlyAkeedApp.getInstance()!!.voiceNotesFolder, strFileName)
                if (file.exists()){
                    playSoundFile(file, messageChat, progressBar, btnPlay, btnPause, tvwSoundDuration, tvwSoundTotalDuration, sbAudioProgress, nViewType)

                }

            }
            else{
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.cant_play_voice_record), Snackbar.LENGTH_SHORT)
                if (nViewType == 1)
                    btnPlay.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_play_circle))
                else
                    btnPlay.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_play_circle_accent))
            }
            // The download spinner is hidden whatever the outcome.
            progressBar.visibility = View.GONE
        }


    }
}


/**
 * Click handler for an image bubble. It opens the full-screen viewer when the full image is
 * cached; otherwise it starts the download into this holder's views.
 */
private class ImageClickListener(
    /**
     * The downloaded image file
     */
    private val imgUrl: File,
    adapter: ChatMessageListAdapter, imageUrlFullscreen: String, thumbnail: String, viewHolder : ChatMessageListAdapter.TextMessageListAdapterViewHolder
) :
    View.OnClickListener {

    private val adapter: ChatMessageListAdapter?
    private val imageUrlFullscreen: String
    private val thumbnail: String
    private val viewHolder: ChatMessageListAdapter.TextMessageListAdapterViewHolder
    /**
     * Opens the downloaded image in full screen, or downloads it first
     */
    override fun onClick(v: View) {
        if (imgUrl.exists()) {
            // The extras carry the local path plus the full and thumbnail URLs, and NEW_TASK and
            // CLEAR_TOP are added to the start flags.
            val intent = Intent(adapter!!.mContext, FullImageActivity::class.java)
            intent.putExtra("imageUri", imgUrl.absolutePath)
            intent.putExtra("imageUrl", imageUrlFullscreen)
            intent.putExtra("thumbnailUrl", thumbnail)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            adapter.mContext.startActivity(intent)
        }
        else {
            if (adapter != null) {
                // The cached file's name is also the download's file name, so a finished download
                // is found by this same listener on the next tap.
                adapter.downloadImage(imageUrlFullscreen, imgUrl.name, viewHolder.relDownloadImage!!,
                    viewHolder.pbarDownloadImage!!, viewHolder.btnDownloadImage!!,
                    viewHolder.btnCancelDownloadImg!!, viewHolder.progressFetchImage!!,
                    viewHolder.imgMessage!!)
            }
        }

    }

    /**
     * Copies the constructor values into the private fields declared above.
     */
    init {
        this.adapter = adapter
        this.imageUrlFullscreen = imageUrlFullscreen
        this.thumbnail = thumbnail
        this.viewHolder = viewHolder
    }
}
