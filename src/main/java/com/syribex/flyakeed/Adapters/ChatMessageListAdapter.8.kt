package com.syribex.flyakeed.Adapters

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.makeramen.roundedimageview.RoundedImageView

class ChatMessageListAdapter : RecyclerView.Adapter<ChatMessageListAdapter.TextMessageListAdapterViewHolder>() {

    /**
     * Declared inner, so each holder keeps a reference to the adapter instance that created it and
     * can reach the adapter's members directly.
     */
    inner class TextMessageListAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Today label layout
        var tvwTodayLabel: TextView? = null

        // View references for the sending indicator layout
        var relSentIndicator: RelativeLayout? = null
        var tvwMessageStatus: TextView? = null
        var imgMessageStatus: ImageView? = null
        var pbarSending: ProgressBar? = null

        // View references for the view with choices layout
        var relViewWithChoices: RelativeLayout? = null
        var tvwMessageRequest: TextView? = null
        var tvwPassengerNames: TextView? = null
        // Cancel Sadad Invoice layout
        var tvwCancelSadadLabel: TextView? = null
        var relCancelSadadPayment: RelativeLayout? = null
        var imgCancelSadadSelected: ImageView? = null
        var pbarCancelSadadPayment: ProgressBar? = null

        // View references for the view Sadad Instructions/Voucher layout
        var relSadadInstructions: RelativeLayout? = null
        var relViewPaymentInstructions: RelativeLayout? = null
        var tvwViewPaymentInstructionsLabel: TextView? = null
        var imgSadadInsSelected: ImageView? = null
        var pbarSadadIns: ProgressBar? = null
        var relInstruction1: RelativeLayout? = null
        var relInstruction2: RelativeLayout? = null

        // View references for the change request layout
        var tvwChangesFees: TextView? = null
        var tvwApproveTextLabel: TextView? = null
        var tvwNotApproveTextLabel: TextView? = null
        var tblNewDepartureFlights: TableLayout? = null
        var tblNewReturnFlights: TableLayout? = null
        var relNewDeparture: RelativeLayout? = null
        var relNewReturn: RelativeLayout? = null
        var relApproveChangeRequest: RelativeLayout? = null
        var relNotApproveChangeRequest: RelativeLayout? = null
        var imgNotApproveSelected: ImageView? = null
        var imgApproveSelected: ImageView? = null
        var pbarResendChangeRequest: ProgressBar? = null
        // View references for the choose payment methods layout
        var tvwValidDateTime: TextView? = null
        var tvwValidForLabel: TextView? = null
        var tvwValidityTimeChangePayment: TextView? = null
        var tvwMessageOptionType: TextView? = null
        var pbarPositiveChoosePayment: ProgressBar? = null
        var pbarNegativeChoosePayment: ProgressBar? = null
        var imgPositiveChoosePaymentCreditCardIcon: ImageView? = null
        var imgCreditCardPaymentIcon: ImageView? = null
        var imgPositiveChoosePayment: ImageView? = null
        var imgNegativeChoosePayment: ImageView? = null
        var relChoosePayment: RelativeLayout? = null
        var relPositiveChoosePayment: RelativeLayout? = null
        var relNegativeChoosePayment: RelativeLayout? = null
        var relValidDateTimeChoosePayment: LinearLayout? = null

        // View references for the positive or negative quick answer layout
        var tvwPositiveButtonLabel: TextView? = null
        var tvwNegativeButtonLabel: TextView? = null
        var relPositive: RelativeLayout? = null
        var relNegative: RelativeLayout? = null
        var imgPositiveSelected: ImageView? = null
        var imgNegativeSelected: ImageView? = null
        var pbarPositive: ProgressBar? = null
        var pbarNegative: ProgressBar? = null

        // View references for chat options layout
        var relChangeRequest: RelativeLayout? = null
        var relLine1: RelativeLayout? = null
        var relLine2: RelativeLayout? = null

        // View references for chat message card
        var cardMessage: CardView? = null
        var tvwChatName: TextView? = null
        var tvwTimeStamp: TextView? = null
        var tvwMessage: TextView? = null
        var tvwResendTextMessage: TextView? = null

        // Voice Notes Message layout
        var relVoiceNotesMessage: RelativeLayout? = null
        var btnPlay: ImageButton? = null
        var btnPause: ImageButton? = null
        var tvwSoundDuration: TextView? = null
        var sbAudioProgress: SeekBar? = null
        var tvwSoundTotalDuration: TextView? = null
        var progressFetchImage: ProgressBar? = null
        var imgMessage: RoundedImageView? = null

        // Image Message Layout
        var btnDownloadImage: ImageButton? = null
        var pbarDownloadImage: ProgressBar? = null
        var relDownloadImage: RelativeLayout? = null
        var relImageMessage: RelativeLayout? = null
        var btnCancelDownloadImg: ImageButton? = null
        var progressBarSound: ProgressBar? = null

        // File Message Layout
        var relFileView: RelativeLayout? = null
        var imgFileThumbnail: RoundedImageView? = null
        var imgFileIcon: ImageView? = null
        var tvwFileName: TextView? = null
        var tvwFileSize: TextView? = null

        /** Constructor to initialize view references **/
        init {
            // One holder type serves every message layout, so each view field is nullable.
            // findViewById returns null when the inflated item has no view with that id, so
            // binding code must null-check every field before use. Each lookup here is
            // independent, so the order of these calls does not change the result. Fields that no
            // lookup in this block sets start as null. They are public vars, so code outside the
            // holder can assign them.
            tvwTodayLabel              = itemView.findViewById(R.id.today_label)
            // Despite its name, this sets the passenger names label and both sound duration
            // labels. It does not set the message card or the name and time labels.
            chatMessageCardLayout()
            // progressFetchImage is declared with the voice note fields, but it is resolved here
            // in init.
            progressFetchImage        = itemView.findViewById(R.id.progress_fetch_image)
            tvwMessage                = itemView.findViewById(R.id.tvw_message)
            chatMsgFileLayout()
            chatMsgImageLayout()
        }
        /** Initialize views for Image Message layout **/
        private fun chatMsgImageLayout() {
            // imgMessage is declared with the voice note fields, but it is resolved here with the
            // image message views.
            imgMessage              = itemView.findViewById(R.id.ivw_image_message)
            pbarDownloadImage       = itemView.findViewById(R.id.progress_image)
        }
        /** Initialize views for file message layout **/
        private fun chatMsgFileLayout() {
            // Only the name, size and icon views are looked up. The file thumbnail and the file
            // container stay null unless they are assigned elsewhere.
            tvwFileName             = itemView.findViewById(R.id.tvw_file_name)
            tvwFileSize             = itemView.findViewById(R.id.tvw_file_size)
            imgFileIcon             = itemView.findViewById(R.id.ivw_file_icon)
        }
        /** Initialize views for chat message card layout   **/
        private fun chatMessageCardLayout() {
            tvwPassengerNames = itemView.findViewById(R.id.tvw_passenger_names)
            tvwSoundTotalDuration = itemView.findViewById(R.id.tvwSoundTotalDuration)
            tvwSoundDuration      = itemView.findViewById(R.id.tvwSoundDuration)
        }
    }
}
