/*
 * Pairs an untyped value with a condition and a parameter kind; the getters check at runtime what
 * shape the value has.
 */
package com.syribex.flyakeed.upload_attachment_domain.model.upload_conditions

data class UploadParameter(
    val value: Any?,
    val condition: String?,
    val parameterName: UploadParameterType
){
    val isStringList: Boolean
        get(){
            // An empty list counts as a string list, because all() is true when there are no
            // elements.
            return if(value is List<*>) value.all { it is String } else false
        }
    val isDouble: Boolean
        get(){
            return value is Double
        }
}
