/*
 * Updates a chat image row as its download reply arrives. On a successful reply with a body, the
 * cancel button stops the adapter's SaveImage task and deletes the file from the chat image
 * folder. Any other reply, or a network failure, hides all progress views and brings back the
 * download button so the user can retry.
 */
package com.syribex.flyakeed.Adapters

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.utils.Logging
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Handles the image download response: it swaps the fetch spinner for a progress bar and cancel
 * button, then hands the body to SaveImage for writing.
 */
internal class DownloadImageCallback(
    private val progressFetchImage: ProgressBar,
    private val btnCancelDownload: ImageButton,
    private val progressBar: ProgressBar,
    private val adapter: ChatMessageListAdapter,
    private val strFileName: String,
    private val btnDownload: ImageButton,
    private val relDownloadImage: RelativeLayout,
    private val imgMessage: ImageView
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body()
        // The fetch spinner is hidden on every reply, successful or not.
        progressFetchImage.visibility = View.GONE
        if (response.isSuccessful && body != null) {
            btnCancelDownload.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            val saveImage = adapter.SaveImage(body, strFileName, btnDownload, btnCancelDownload, progressBar, relDownloadImage, imgMessage)
            saveImage.execute()
            // Cancelling deletes the file named strFileName from chatImageFolder, however much of
            // it was written, and shows the download button again.
            btnCancelDownload.setOnClickListener {
                saveImage.cancel(true)
                File(FlyAkeedApp.getInstance()!!.chatImageFolder, strFileName).delete()
                progressBar.visibility = View.GONE
                btnCancelDownload.visibility = View.GONE
                btnDownload.visibility = View.VISIBLE
            }
        } else {
            progressBar.visibility = View.GONE
            btnCancelDownload.visibility = View.GONE
            btnDownload.visibility = View.VISIBLE
        }
    }

    /**
     * A network failure is logged, and the row returns to showing only the download button.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Logging.e("ResponseBody", "onFailure: ", t)
        progressFetchImage.visibility = View.GONE
        progressBar.visibility = View.GONE
        btnCancelDownload.visibility = View.GONE
        btnDownload.visibility = View.VISIBLE
    }
}
