package com.syribex.flyakeed.Adapters

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import java.io.File
import java.util.Locale
import nl.changer.audiowife.AudioWife
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapter for chat messages. mRootView is the anchor for the error snackbars shown when a voice
 * record cannot be played.
 */
class ChatMessageListAdapter(
        private val mContext: Context,
        private val mRootView: View) : RecyclerView.Adapter<ChatMessageListAdapter.TextMessageListAdapterViewHolder>() {

    /**
     * Change the Approve and not approve button Design
     */
    private fun changeChoiceButtonsDesignChangeRequest(holder: TextMessageListAdapterViewHolder, nSelected: Int) {
        // Both choices are disabled on every call, including for values other than 0 and 1. Once
        // this runs, the selection cannot be changed from this row.
        holder.relApproveChangeRequest?.isEnabled = false
        holder.relNotApproveChangeRequest?.isEnabled = false

        // The validity labels stay hidden once one of the two choices is selected
        val isChoiceSelected = nSelected == 0 || nSelected == 1
        // Any value other than 0 or 1 leaves colours, tick icons and backgrounds as they are, and
        // the validity labels are shown.
        when (nSelected) {
            0 -> {
                holder.tvwNotApproveTextLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.flyakeed_text_gray))

                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                    holder.tvwApproveTextLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.ninthColor)
                } else {
                    holder.tvwApproveTextLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                }
                holder.imgNotApproveSelected?.visibility = View.GONE
                holder.imgApproveSelected?.visibility = View.VISIBLE

                // Themes other than FLYAKEED and PIF keep their current button backgrounds.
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

                // The approve button turns grey in every theme. Only the not-approve background
                // depends on the theme.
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

        // Retrofit on Android runs these callbacks on the main thread, so the views can be updated
        // directly.
        FlyAkeedApp.getInstance()!!.api.downloadVoiceNotes(strUrl).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                // A successful response with no body takes the same error path as a failed status.
                if (response.isSuccessful && body != null) {
                    // The views go along with the body so playback can be set up once the file has
                    // been written.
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
                    progressBar.visibility = View.GONE
                    SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.cant_play_voice_record), Toast.LENGTH_SHORT)
                }

            }

            // A network failure shows the same message as a bad response and also hides the
            // spinner.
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
    private fun downloadImage(
            imgUrl: String,
            strFileName: String,
            relDownloadImage: RelativeLayout,
            progressBar: ProgressBar,
            btnDownload: ImageButton,
            btnCancelDownload: ImageButton,
            progressFetchImage: ProgressBar,
            imgMessage: ImageView) {

        // The callback gets this adapter so it can call back into it when the image arrives.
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

        // This sets the default locale for the whole process, not just this screen, and it is not
        // restored here. Any later formatting that uses the default locale, such as the runtime
        // text, gets English digits.
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            Locale.setDefault(Locale("en"))
        }
        // Binds the play, pause, seek bar and runtime views before play() is called. The player is
        // stored on the message so later code can reach it through messageChat.
        messageChat.audioWife = AudioWife.getInstance().init(mContext, Uri.fromFile(fVoiceChat)).setPlayView(btnPlay).setPauseView(btnPause).setSeekBar(sbAudioProgress).setRuntimeView(tvwSoundDuration)

        // The download spinner stays visible until the player reports a play click.
        messageChat.audioWife.addOnPlayClickListener { progressBar.visibility = View.GONE }
        messageChat.audioWife.play()
    }

    /**
     * Set the Sound Length
     */
    private fun setSoundDuration(messageChat: MessageChat, tvwSoundDuration: TextView, sbAudio: SeekBar) {
        // Posting waits for the view's message queue, so the duration is written after any pending
        // layout.
        tvwSoundDuration.post(SoundDurationRunnable(messageChat, this, tvwSoundDuration))
    }

    /**
     * METADATA_KEY_DURATION is in milliseconds as a string. For example, "93500" becomes 93500L,
     * which is about 1:33.
     */
    private fun getMaxDuration(file: File): Long {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(file.absolutePath)
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
    }
}
