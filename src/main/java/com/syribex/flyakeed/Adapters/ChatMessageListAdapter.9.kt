package com.syribex.flyakeed.Adapters

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.makeramen.roundedimageview.RoundedImageView
import com.vipulasri.ticketview.TicketView
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import okhttp3.ResponseBody

class ChatMessageListAdapter(context: Context?, message: ArrayList<MessageChat>?, liveChat: Boolean? = false, traveller: Boolean? = false)  : RecyclerView.Adapter<ChatMessageListAdapter.TextMessageListAdapterViewHolder>() {

    /**
     * Both must be assigned before any download task finishes with failure, because the error
     * snackbar reads them. Otherwise lateinit throws.
     */
    lateinit var  mRootView: View
    lateinit var mContext: Context


    interface OnItemClickListener{
        fun onClickItem(item: MessageChat, pos: Int)

    }

    interface OnClickFileDownloadListener{
        fun onClickFileDownload(item: MessageChat, holder: TextMessageListAdapterViewHolder)
    }




    /**
     * Loads a drawable from a URL off the main thread. On any failure the result is null and the
     * image view keeps its current drawable.
     */
    class GetImageTask(val imageView: RoundedImageView?) : AsyncTask<String, Void, Drawable>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: String?): Drawable? {
            var img: Drawable? = null
            try{
                val inputStream = URL(params[0]).content as InputStream
                img = Drawable.createFromStream(inputStream, "sample")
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
     * Saves a downloaded image into the chat image folder while driving the progress bar. On
     * success it fades the download overlay out and shows the saved file.
     */
    private inner class SaveImage(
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
            // The value is the percent string published from doInBackground, so it must stay a
            // plain integer.
            progressBar.setProgress(Integer.parseInt(values[0]), true)

        }


        override fun doInBackground(vararg voids: Void?): Boolean {
            // mkdir creates only the last path segment, so the folder's parent must already exist.
            if(!FlyAkeedApp.getInstance()!!.chatImageFolder.exists()){
                FlyAkeedApp.getInstance()!!.chatImageFolder.mkdir()

            }


            val file = File(FlyAkeedApp.getInstance()!!.chatImageFolder, strFileName)
            // Any earlier copy is removed first, so a file under this name exists only once this
            // task has begun writing it.
            if (file.exists())
                file.delete()


            try {
                val fileReader = ByteArray(8192)
                val fileSize = responseBody.contentLength()
                var fileSizeDownloaded: Long = 0
                val inputStream = responseBody.byteStream()
                val outputStream = FileOutputStream(file)


                // Copies in 8 KB chunks until read returns -1 at end of stream, publishing
                // progress after each chunk.
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1)
                        break


                    fileSizeDownloaded += read.toLong()
                    // Percent is computed in Long before the cast, so large files don't overflow
                    // Int. For example, 8192 of 32768 bytes gives 819200 / 32768 = 25.
                    publishProgress("" + (fileSizeDownloaded * 100 / fileSize).toInt())


                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()

                inputStream.close()
                outputStream.close()
                // Returns true only after the whole stream has been written and both streams
                // closed. Any exception on the way yields false and the error UI.
                return true
            }catch (e: Exception){
                Logging.e("MSG", "writeResponseBodyToDisk: ", e)
                return false
            }

        }

        override fun onPostExecute(aBoolean: Boolean?) {
            // doInBackground always returns a non-null Boolean, so the !! here cannot fail.
            if (aBoolean!!){
                YoYo.with(Techniques.FadeOut)
                    .duration(400)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        // once the download overlay has faded out, show the saved image
                        override fun onAnimationEnd(animation: Animator) {
                            relDownloadImage.visibility = View.GONE
                            // Existence is checked again before decoding, since the overlay
                            // animation runs after the download has finished.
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
                // On failure the overlay returns to its initial state: download button shown,
                // progress and cancel hidden.
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.cant_download_image), Snackbar.LENGTH_SHORT)
                relDownloadImage.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                btnCancelDownload.visibility = View.GONE
                btnDownload.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Saves a voice note into the voice notes folder and starts playback once it is written.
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
            if (aBoolean!!){
                val file = File(FlyAkeedApp.getInstance()!!.voiceNotesFolder, strFileName)
                if (file.exists()){
                    playSoundFile(file, messageChat, progressBar, btnPlay, btnPause, tvwSoundDuration, tvwSoundTotalDuration, sbAudioProgress, nViewType)

                }

            }
            else{
                SystemLib.showSnackBarError(mRootView, mContext.getString(R.string.cant_play_voice_record), Snackbar.LENGTH_SHORT)
                // View type 1 uses the plain play icon; every other type uses the accent variant.
                if (nViewType == 1)
                    btnPlay.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_play_circle))
                else
                    btnPlay.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_play_circle_accent))
            }
            // The fetch spinner is hidden whether saving succeeded or failed.
            progressBar.visibility = View.GONE
        }


    }

    inner class TextMessageListAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var tvwTotalChangesFeePayment: TextView? = null


        var tvwPositiveChoosePaymentLabel: TextView? = null
        var tvwNegativeChoosePaymentLabel: TextView? = null

        var tvwChangesFeeAmount: TextView? = null
        var tvwInstruction1: TextView? = null
        var tvwInstruction2: TextView? = null

        var relChoosePaymentDetails: RelativeLayout? = null
        var relPaymentFeesAndButtons: RelativeLayout? = null

        var ticketViewChoosePayment: TicketView? = null

        var tvwMessageChoosePayment: TextView? = null
        private var tvwMessage: TextView? = null
        private var imgFileThumbnail: RoundedImageView? = null
        private var tvwFileName: TextView? = null
        var tvwFileSize: TextView? = null
        var relDownloadFile: RelativeLayout? = null
        var btnDownloadFile: ImageButton? = null
        var btnCancelDownloadFile: ImageButton? = null
        var pbarDownloadFile: ProgressBar? = null
        var progressFetchFile: ProgressBar? = null
        var btnResendChangeRequest: Button? = null
        var relResendChangeRequest: RelativeLayout? = null

        /**
         * findViewById returns null for views absent from the inflated layout. That is why every
         * field is nullable and accessed with ?. when holders come from different item layouts.
         */
        init {

            tvwTotalChangesFeePayment = itemView.findViewById(R.id.tvwTotalChangesFeePayment)
            tvwPositiveChoosePaymentLabel = itemView.findViewById(R.id.tvwPositiveChoosePaymentLabel)
            tvwNegativeChoosePaymentLabel = itemView.findViewById(R.id.tvwNegativeChoosePaymentLabel)

            tvwChangesFeeAmount = itemView.findViewById(R.id.tvwChangesFeeAmount)
            tvwInstruction1 = itemView.findViewById(R.id.tvwInstruction1)
            tvwInstruction2 = itemView.findViewById(R.id.tvwInstruction2)

            relChoosePaymentDetails = itemView.findViewById(R.id.rel_choose_payment_details)
            relPaymentFeesAndButtons = itemView.findViewById(R.id.rel_payment_fees_and_buttons)

            tvwMessageChoosePayment = itemView.findViewById(R.id.tvwMessageChoosePayment)
            tvwMessage = itemView.findViewById(R.id.tvwMessage)

            imgFileThumbnail = itemView.findViewById(R.id.imgFileThumbnail)
            tvwFileName = itemView.findViewById(R.id.tvwFileName)
            tvwFileSize = itemView.findViewById(R.id.tvwFileSize)
            relDownloadFile = itemView.findViewById(R.id.rel_download_file)
            btnDownloadFile = itemView.findViewById(R.id.btnDownloadFile)
            btnCancelDownloadFile = itemView.findViewById(R.id.btnCancelDownloadFile)
            pbarDownloadFile = itemView.findViewById(R.id.pbarDownloadFile)
            progressFetchFile = itemView.findViewById(R.id.progressFetchFile)
            btnResendChangeRequest = itemView.findViewById(R.id.btnResendChangeRequest)
            relResendChangeRequest = itemView.findViewById(R.id.rel_resend_change_request)

        }

        internal fun bind(item: MessageChat, itemListener: OnItemClickListener){
            // adapterPosition is read when the click happens, not when binding, so it reflects the
            // item's current position. It can be RecyclerView.NO_POSITION if the item was removed.
            tvwMessage?.setOnClickListener { itemListener.onClickItem(item, this.adapterPosition) }
        }

        /**
         * The file name, thumbnail and download button all trigger the same download callback with
         * this holder.
         */
        internal fun bindDownloadFile(item: MessageChat, holder: TextMessageListAdapterViewHolder, onDownloadListener: OnClickFileDownloadListener){
            tvwFileName?.setOnClickListener { onDownloadListener.onClickFileDownload(item, holder) }
            imgFileThumbnail?.setOnClickListener { onDownloadListener.onClickFileDownload(item, holder) }
            imgFileThumbnail?.setOnClickListener { onDownloadListener.onClickFileDownload(item, holder) }
            btnDownloadFile?.setOnClickListener { onDownloadListener.onClickFileDownload(item, holder) }
        }

    }
}
