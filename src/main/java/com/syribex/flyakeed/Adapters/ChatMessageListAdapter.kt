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

/**
 * Binds chat rows from the caller's list, which is kept by reference and not copied, so changes to
 * it must be followed by a notify call.
 */
class ChatMessageListAdapter(private val messageChats: ArrayList<MessageChat>, private val mContext: Context, private val itemListener: OnItemClickListener, private val onClickFileDownloadListener: OnClickFileDownloadListener, private val onClickChangePaymentMethodListener: OnClickChangePaymentMethodListener, private val onClickResendChangeRequestToSearchPageListener: OnClickResendChangeRequestToSearchPageListener) : RecyclerView.Adapter<ChatMessageListAdapter.TextMessageListAdapterViewHolder>() {

    interface OnItemClickListener {
        fun onClickItem(item: MessageChat, pos: Int)
    }

    interface OnClickFileDownloadListener {
        fun onClickFileDownload(item: MessageChat, holder: TextMessageListAdapterViewHolder)
    }

    interface OnClickChangePaymentMethodListener {
        fun onClickPaymentMethod(item: MessageChat, strData: String, posOptionSelected: Int, holder: TextMessageListAdapterViewHolder)
    }

    interface OnClickResendChangeRequestToSearchPageListener {
        fun onClickResendChangeRequest(item: MessageChat)
    }

    private var imageLoaderConfigs: ImageLoaderConfiguration
    private var saveImageAsyncTask: SaveImage? = null
    val gson : Gson = Gson()
    val WRITE_PERMISSION_REQUEST = 555
    private val mRootView: View

    /**
     * mContext must be an Activity, or the cast throws when the adapter is built.
     */
    init{
        // Root layout of the customer support screen
        mRootView = (mContext as Activity).window.decorView.findViewById(2131361908)
        imageLoaderConfigs = ImageLoaderConfiguration.Builder(mContext)
                .writeDebugLogs()
                .build()
        // ImageLoader is a process-wide singleton, so this configuration applies beyond this
        // adapter.
        ImageLoader.getInstance().init(imageLoaderConfigs)
    }

    override fun getItemCount(): Int {
        return messageChats.size
    }

    /**
     * The today check comes first, so a today label is never typed as a CSR message. Returns 0 for
     * the label, 2 for CSR messages, 1 for all others.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messageChats[position].isTodayChat) 0
        else if (messageChats[position].sender.isCsrMessage()) 2
        else 1

    }

    /**
     * Type 1 uses the sender layout. Every other type, meaning CSR messages, uses the receiver
     * layout.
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
}
