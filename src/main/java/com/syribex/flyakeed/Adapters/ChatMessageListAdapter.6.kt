package com.syribex.flyakeed.Adapters

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import io.socket.client.Ack
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class ChatMessageListAdapter(
    private val mContext: Context, private val mChatMessages: MutableList<MessageChat>?, private val mIsChatAgent: Boolean,
    private val filterMessages: Boolean, private val mRootView: View
):
    RecyclerView.Adapter<ChatMessageListAdapter.TextMessageListAdapterViewHolder>() {

    private val mMessageListener: ChatMessageCustomPropertyClickListener

    /**
     * -1 means no row's audio is currently playing.
     */
    var audioPlayedPosition = -1
    /**
     * -1 means no position is set.
     */
    var adapterPosition = -1

    var isAudioPlaying = false

    interface ChatMessageCustomPropertyClickListener {
        fun onReplyClick(messageId: String?)
        fun onAudioFileDownloaded()
        fun onPlayAudio(messageId: String?, isAudioPlaying: Boolean)
        fun onChangeRequestUpdatePayment(messageId: String?, nEventIndexSelected: Int)
        fun onInvoiceDownloaded()
    }

    init {
        // Throws ClassCastException at construction unless the Context passed in implements
        // ChatMessageCustomPropertyClickListener, so the hosting screen must implement it.
        this.mMessageListener = mContext as ChatMessageCustomPropertyClickListener
    }







/**
 * Sends the user's choice on an options, change-payment, resend-change-request or Sadad message
 * over the care socket. Steps in order: check the network, check the socket, switch the tapped
 * card to its busy or disabled look, then emit. The reply is rebroadcast as
 * "EMIT_OPTION_TYPE_SELECTED" with the message id and chosen index. Every failure path shows a
 * snackbar on mRootView instead.
 */
private fun sendSelectedOptionAction(
    messageChat: MessageChat, eventSelected: MessageChat.Event,
    nOptionIndex: Int, holder: TextMessageListAdapterViewHolder
) {

    var errorMessage: String
    var networkAvailable = true

    val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.getActiveNetworkInfo()
    if (networkInfo != null) {
        // The error text is picked here even when the network turns out to be usable. It is shown
        // only if networkAvailable ends up false.
        if (networkInfo.isFailover)
            errorMessage = mContext.getString(R.string.internet_fail_over)
        else
            errorMessage = mContext.getString(R.string.no_internet_connection)

        // Either flag counts as usable, so a network that is still connecting lets the send go
        // ahead.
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

                // These three kinds send the event's token_data. All other kinds send data.token,
                // and when data is null no token key is added at all, leaving only message_id.
                if (messageChat.isChangePayment || messageChat.isResendChangeRequest || messageChat.isSadadInstructions)
                    objData.put("token_data", eventSelected.token_data)
                else if (eventSelected.data != null) {
                    objData.put("token", eventSelected.data.token)
                }

                objData.put("message_id", messageChat._id)

                val appInstance = FlyAkeedApp.getInstance()
                // The == true comparison turns a null anywhere in the chain into "not connected",
                // so a missing socket shows the retry snackbar instead of throwing.
                val isSocketAvailable = appInstance?.akeedCareSocket?.mSocket?.connected() == true

                if (isSocketAvailable) {

                    Logging.e("AKEEDCARE CHOICES", "action selected: " + eventSelected.action)

                    // Marks "cancel Sadad" as selected and disables both Sadad buttons, so the
                    // card cannot be tapped again while the request is out.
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

                        // Among the non-FLYAKEED themes only PIF gets a new background here. Other
                        // themes keep the current background.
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
                        if (messageChat.isOptions) {

                            // Index 0 is the positive button and 1 the negative one. Any other
                            // index changes no UI but is still emitted below.
                            when (nOptionIndex) {

                                // Both progress bars must be present before anything changes, so a
                                // layout missing either one is left untouched.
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

                            // Same 0 = positive, 1 = negative mapping as the options card, applied
                            // to the choose-payment buttons.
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

                            // This branch runs only when isResendChangeRequest is true, so the
                            // button ends up disabled. The light-gray styling in the else branch
                            // below is what applies.
                            if (holder.btnResendChangeRequest != null)
                                holder.btnResendChangeRequest!!.setEnabled(!messageChat.isResendChangeRequest)

                            // btnResendChangeRequest must be non-null here; the !! throws
                            // otherwise.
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

                                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                    if (holder.btnResendChangeRequest != null)
                                        holder.btnResendChangeRequest!!.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                                } else {
                                    if (holder.btnResendChangeRequest != null)
                                        holder.btnResendChangeRequest!!.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentLight))
                                }

                                if (holder.btnResendChangeRequest != null)
                                    holder.btnResendChangeRequest!!.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_secondary_light_gray))
                            }
                        }
                    }

                    // Send message
                    FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.emit(eventSelected.action, objData, Ack { args ->
                        val strSentMessageStatus = args[0].toString()
                        Logging.e("AKEEDCARE CHOICES", "sent message: $strSentMessageStatus")

                        val intent = Intent("EMIT_OPTION_TYPE_SELECTED")
                        intent.putExtra("OPTION_RESPONSE", strSentMessageStatus)
                        intent.putExtra("MESSAGE_ID", messageChat._id)
                        intent.putExtra("EVENT_INDEX_SELECTED", nOptionIndex)
                        // A receiver registered for this action gets the raw ack text together
                        // with the message id and option index. With these it can update the
                        // matching row.
                        mContext.sendBroadcast(intent)
                    })

                } else
                    SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.action_not_sent_try_again), -1)
            } else
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.action_not_sent_try_again), -1)

        } catch (e: JSONException) {
            // Raised by JSONObject.put. Here the UI may already show the busy state, because no
            // emit happened.
            Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
            SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.action_not_sent_try_again), -1)
        }

    } else
        SystemLib.showSnackBarError(mRootView, errorMessage, -1)
}

/**
 * Same flow as sendSelectedOptionAction, but for change-request events. The payload always carries
 * token_data. The reply is only logged, with no broadcast, and failures use the "unable to process
 * request" message.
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

                // mSocket must be non-null here; only JSONException is caught below.
                if (FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket!!.connected()) {

                    // The UI is switched before emitting, so it shows the choice even if no
                    // acknowledgement ever arrives.
                    changeChoiceButtonsDesignChangeRequest(holder, iOptionIndex)
                    Logging.e("AKEEDCARE CHOICES", "action selected: " + eventSelected.action)

                    FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket?.emit(eventSelected.action, objData, Ack { args ->
                        val strSentMessageStatus = args[0].toString()
                        Logging.e("AKEEDCARE CHOICES", "sent message: $strSentMessageStatus")
                    })
                } else
                    SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.unable_to_process_request), -1)
            } else
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.unable_to_process_request), -1)

        } catch (e: JSONException) {
            Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
            SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.unable_to_process_request), -1)
        }

    } else
        SystemLib.showSnackBarError(mRootView, errorMessage, -1)
}



/**
 * Formats a duration as [h:]mm:ss. Hours are left unpadded and dropped when zero, and fractions of
 * a second are truncated. For example, 3725000 ms gives 1, 2 and 5, so "1:02:05", and 65000 ms
 * gives "01:05".
 */
fun milliSecondsToTimer(milliseconds: Double): String {
    var finalTimerString = ""
    val secondsString: String
    var hours: Int = (milliseconds / (1000 * 60 * 60)).toInt() as Int
    val minutes = ((milliseconds % (1000 * 60 * 60.0)) / (1000 * 60.0)).toInt() as Int
    val seconds = ((milliseconds % (1000 * 60 * 60.0) % (1000 * 60.0) / 1000.0)).toInt() as Int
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
 * Saves body under folderToSave/strFileName, replacing any file of that name. It copies in
 * 4096-byte chunks and returns true once the stream reports end (-1). Any exception during the
 * copy returns false. mkdir creates only the last folder level, so its parent must already exist.
 */
private fun writeResponseBodyToDisk(body: ResponseBody, strFileName: String, folderToSave: File): Boolean {
    if (!folderToSave.exists()) {
        folderToSave.mkdir()
    }

    val file = File(folderToSave, strFileName)
    if (file.exists()) {
        file.delete()
    }

    try {
        val fileReader = ByteArray(4096)
        // OkHttp reports -1 here when the length is unknown; the value is only used in the
        // progress log.
        val fileSize = body.contentLength()
        val inputStream: InputStream? = body.byteStream()
        val outputStream = FileOutputStream(file)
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
    }
}


    /**
     * Every view reference is nullable and starts null, because a given viewType need not contain
     * it. Code in this adapter tests each reference before use.
     */
    inner class TextMessageListAdapterViewHolder : RecyclerView.ViewHolder {
        internal var cardContainer: CardView? = null





        internal var tvwRepliedMessageDate: TextView? = null

        internal var imgMessageIcon: ImageView? = null


        internal var seekbarAudioProgress: SeekBar? = null
        internal var imgMessagesSeparatorLine: ImageView? = null
        internal var tvwMessageStringTagname: TextView? = null
        internal var txtMessage: TextView? = null
        internal var txtName: TextView? = null
        internal var txtSpeakerName: TextView? = null





        internal var tvwExternalOptionsQuestion: TextView? = null
        internal var tvwExternalOptionsQuestionDate: TextView? = null
        internal var tvwOptions1: TextView? = null
        internal var relOption1: RelativeLayout? = null
        internal var tvwOptions2: TextView? = null






















        internal var tvwAttachmentType: TextView? = null
        internal var txtAudioTime: TextView? = null
        internal var tvwFileName: TextView? = null
        internal var relAudioPlayer: RelativeLayout? = null
        internal var relAudioPlayText: RelativeLayout? = null
        internal var tvwAudioPlayIcon: TextView? = null

        internal var imgReplyArrow: ImageView? = null
        internal var rellipsev_reply: RelativeLayout? = null
        internal var txt_messageOwner: TextView? = null
        internal var txt_reply: TextView? = null
        internal var txt_replyType: TextView? = null
        internal var tvwInvoiceTitle: TextView? = null
        internal var tvwInvoiceReceiptType: TextView? = null
        internal var tvwInvoiceTime: TextView? = null

        internal var txtMessageProfileName: TextView? = null

        internal var tvwInvoiceDate: TextView? = null


        var pbarPositive: ProgressBar? = null
        var pbarNegative: ProgressBar? = null

        internal var tvwMessage: TextView? = null
        internal var tvwRetry: TextView? = null




        internal var relCardMessage: RelativeLayout? = null

        internal var imgCardArrow: ImageView? = null
        internal var linChoosePayment: LinearLayout? = null
        var relViewPaymentInstructions: RelativeLayout? = null
        var relCancelSadadPayment: RelativeLayout? = null
        internal var relCardChoosePayment: RelativeLayout? = null
        var relPositiveChoosePayment: RelativeLayout? = null
        var relNegativeChoosePayment: RelativeLayout? = null
        var pbarPositiveChoosePayment: ProgressBar? = null
        var pbarNegativeChoosePayment: ProgressBar? = null

        internal var tvwSadadInstructionsDate: TextView? = null
        internal var tvwSadadInfoTitle: TextView? = null
        internal var tvwSadadAmount: TextView? = null
        internal var tvwSadadBillNumber: TextView? = null
        internal var tvwSadadMerchantCode: TextView? = null
        internal var tvwSadadExpireDate: TextView? = null
        internal var tvwSadadAmountLabel: TextView? = null
        internal var tvwSadadBillNumberLabel: TextView? = null
        internal var tvwSadadMerchantCodeLabel: TextView? = null
        internal var tvwSadadExpireDateLabel: TextView? = null
        var tvwViewPaymentInstructionsLabel: TextView? = null
        var tvwCancelSadadLabel: TextView? = null
        var imgCancelSadadSelected: ImageView? = null


        internal var tvwExternalChangeRequestQuestion: TextView? = null
        internal var tvwExternalChangeRequestQuestionDate: TextView? = null




        internal var tvwExternalChangeRequestTitle: TextView? = null
        internal var tvwExternalChangeRequestType: TextView? = null



        internal var tvwExternalChangeRequestDate: TextView? = null

        var btnResendChangeRequest: Button? = null




        var relPositive: RelativeLayout? = null
        var relNegative: RelativeLayout? = null

        internal var tvwChangeRequestDownloadInvoice: TextView? = null
        internal var tvwInvoiceDownloadProgress: TextView? = null
        internal var tvwChangeRequestViewInvoice: TextView? = null
        internal var relViewInvoice: RelativeLayout? = null

        internal var relSadadInstructions: RelativeLayout? = null

        internal var relOptionsImage: RelativeLayout? = null
        internal var mMessageImageView: ImageView? = null
        internal var relImage: RelativeLayout? = null

        internal var mVideoMessageImageView: ImageView? = null

        internal var imgFullscreen: ImageView? = null
        internal var imgVideoThumbnail: ImageView? = null
        internal var relInfoViewPaymentInstructions: RelativeLayout? = null

        internal var relPreviousSadadInstructions: RelativeLayout? = null

        internal var lottieEchoPlaying: LottieAnimationView? = null

        internal var relAudioRecording: RelativeLayout? = null
        internal var lottieRecording: LottieAnimationView? = null

        internal var tvwChangeRequestPreviousSadadTitle: TextView? = null
        internal var imgViewPreviousSadadDropup: ImageView? = null
        internal var relViewPreviousSadadInstructions: RelativeLayout? = null
        internal var relShowPreviousSadadInstructions: RelativeLayout? = null

        constructor(viewType: Int, itemView: View): super(itemView) {
            when (viewType) {


















            }
        }



    }
}
