/*
 * Queues public downloads through the system DownloadManager and checks for an existing file by
 * name in the same Downloads folder.
 */
package com.syribex.flyakeed.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

object DownloadManagerUtil {
    fun startDownload(
        context: Context,
        fileNameWithFileExtension: String,
        url: String,
        vararg params: Pair<String, String?>
    ) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setTitle(fileNameWithFileExtension)
        request.setDescription("Downloading")
        // Each pair becomes a request header, and the second value may be null.
        params.forEach {
            request.addRequestHeader(it.first, it.second)
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The saved file is named exactly as the title, which is the name checkIfFileIsDownloaded
        // later looks up.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            fileNameWithFileExtension
        )
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned download id is discarded, and the download proceeds in the background.
        manager.enqueue(request)
    }

    fun checkIfFileIsDownloaded(context: Context, fileNameWithFileExtension: String): Boolean {
        // Looks in the same shared public Downloads folder that startDownload writes to.
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(path, fileNameWithFileExtension)
        // Only the file's existence is tested, not its size or contents.
        return file.exists()
    }
}
