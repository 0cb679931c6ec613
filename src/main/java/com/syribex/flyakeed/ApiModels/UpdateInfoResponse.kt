/*
 * Reply to an info update: an error flag plus code, message, status and error_message strings.
 */
package com.syribex.flyakeed.ApiModels

class UpdateInfoResponse{
    var error:Boolean = false
    var code : String = ""
    var message :String = ""
    var status:String = ""
    var error_message:String = ""
}
