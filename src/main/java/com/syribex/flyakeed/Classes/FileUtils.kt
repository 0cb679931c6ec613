package com.syribex.flyakeed.Classes

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

object FileUtils {
    /** The cache folder where picked documents are copied; created when missing. */
    @JvmStatic
    fun getDocumentCacheDir(context: Context): File =
        File(context.cacheDir, "documents").apply { if (!exists()) mkdirs() }

    /** Copies the content behind uri into the file at destinationPath. */
    @JvmStatic
    fun saveFileFromUri(context: Context, uri: Uri, destinationPath: String) {
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(destinationPath).use { input.copyTo(it) }
        }
    }
}
