/*
 * Response to sending a chat message: the error flag and codes, plus the resulting MessageChat.
 */
package com.syribex.flyakeed.ApiModels;

public class SendMessageResponse {

    public boolean error;
    public MessageChat data;
    public String code;
    public String error_message;
}
