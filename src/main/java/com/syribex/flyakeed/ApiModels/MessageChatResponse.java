/*
 * Holds a chat messages reply: an error flag, a message and a code, plus Data with the messages, a
 * total count, an unseen count and an int flag for disabling sending.
 */
package com.syribex.flyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class MessageChatResponse {
    public boolean error;
    public String error_message;
    public String code;
    public Data data;

    public class Data {
        public List<MessageChat> messages = new ArrayList<>();

        public int count;
        public int unseen;
        public int is_chat_send_message_disable;
    }
}
