/*
 * Carries the email-sync verification result as an error flag, message and code.
 */
package com.syribex.flyakeed.ApiModels;

public class VerifySyncEmailResponse {
    public boolean error;
    public String error_message;
    public String code;
}
