/*
 * Holds the change-email reply: an error flag, a message, and lists of sent and unsent entries.
 */
package com.syribex.flyakeed.ApiModels

class ChangeEmailResponse {
  inner class Data {
    val success: List<Any> = ArrayList()
    val not_send: List<Any> = ArrayList()

  }

  val data: Data = Data()
  val error: Boolean = false
  val msg: String = ""
  val test: ArrayList<Any> = ArrayList()

}
