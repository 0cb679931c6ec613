/*
 * Holds the auth token, corporate and user ids, flag, upload module and files together as one
 * immutable value, with equality and copy generated by the data class.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain

import java.io.File

data class UploadAttachmentData(
    val tokenAuth: String,
    val corpId: String ,
    val userId: String ,
    val flag: String,
    val uploadModule: String ,
    val files: List<File>
)
