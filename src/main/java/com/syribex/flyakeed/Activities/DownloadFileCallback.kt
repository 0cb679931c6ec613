/*
 * Retrofit callback for a chat file download. On a successful response with a body, it swaps the
 * fetch spinner for a download progress bar and cancel button, then starts the activity's SaveFile
 * task to write the body to strFileName. It also wires the cancel button to stop that task and
 * delete the partial file. On an error response or a network failure it restores the download
 * button and hides the progress views; only the error-response path shows a snackbar.
 */
package com.syribex.flyakeed.Activities

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib

import java.io.File

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DownloadFileCallback(
    private val progressFetchFile: ProgressBar,
    private val btnCancelDownload: ImageButton,
    private val progressDownloadFile: ProgressBar,
    private val activity: AkeedCareActivity,
    private val strFileName: String,
    private val btnDownloadFile: ImageButton,
    private val relDownloadFile: RelativeLayout
):
    Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body()
        // A successful status with a null body falls into the else branch, the same as an error
        // status.
        if (response.isSuccessful && body != null) {
            progressFetchFile.visibility = View.GONE
            //The image btnCancelDownload will stop the download of the file
            btnCancelDownload.visibility = View.VISIBLE
            progressDownloadFile.visibility = View.VISIBLE
            // SaveFile is an inner class created through the activity instance; it receives the
            // views so it can update the progress bar and buttons itself.
            val saveFile: AkeedCareActivity.SaveFile = activity.SaveFile(
                body,
                strFileName,
                btnDownloadFile,
                btnCancelDownload,
                progressDownloadFile,
                relDownloadFile
            )
            saveFile.execute()

            // The listener is set after execute, so it refers to the running task; cancelling
            // deletes any partly written file from the chat files folder and resets the progress
            // bar and buttons to their pre-download state.
            btnCancelDownload.setOnClickListener {
                saveFile.cancel(true)
                val f =
                    File(FlyAkeedApp.instance!!.getChatFilesFolder(), strFileName)
                if (f.exists())
                    f.delete()
                progressDownloadFile.progress = 0
                progressDownloadFile.visibility = View.GONE
                btnDownloadFile.visibility = View.VISIBLE
                btnCancelDownload.visibility = View.GONE
                relDownloadFile.visibility = View.VISIBLE
            }
        } else {
            // something went wrong
            progressDownloadFile.visibility = View.GONE
            btnDownloadFile.visibility = View.VISIBLE
            btnCancelDownload.visibility = View.GONE
            progressFetchFile.visibility = View.GONE
            SystemLib.showSnackBarError(
                activity.findViewById<LinearLayout>(R.id.lnrMessages),
                activity.getString(R.string.something_went_wrong),
                Snackbar.LENGTH_SHORT
            )
        }
    }

    /**
     * Unlike an unsuccessful response, a transport failure is only logged and the download button
     * returns without a snackbar.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()
        Logging.e("ResponseBody", "onFailure: ", t)
        progressDownloadFile.visibility = View.GONE
        btnDownloadFile.visibility = View.VISIBLE
        btnCancelDownload.visibility = View.GONE
        progressFetchFile.visibility = View.GONE
    }
}
