/*
 * Holds the chat flag for disabling message sending, with a default id of 1.
 */
package com.syribex.flyakeed.data.entities

data class ChatStatusEntity(
    val id: Int = 1,
    val is_chat_send_message_disable: Int
)
