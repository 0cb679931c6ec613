/*
 * A closed set of the three parameter kinds an UploadParameter can describe; each is a singleton
 * object.
 */
package com.syribex.flyakeed.upload_attachment_domain.model.upload_conditions

sealed class UploadParameterType {
    object FileCount: UploadParameterType()
    object FileType: UploadParameterType()
    object FileSize : UploadParameterType()
}
