/*
 * Holds attached file URIs and a list of names, both empty by default.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain

import android.net.Uri

data class AttachmentData(
    val attachedFileUriList: List<Uri> = listOf(),
    val attachedFileListNames: List<String> = listOf(),
)
