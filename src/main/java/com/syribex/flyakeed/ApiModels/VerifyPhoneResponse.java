/*
 * Holds the phone verification response: an error flag and message, user data, and nested shapes
 * for an SMS result and an account-lock error with the time left.
 */
package com.syribex.flyakeed.ApiModels;

public class VerifyPhoneResponse {
    public boolean error;
    public String msg;
    public Data data;

    public class Sms {
        public String success;
    }

    public class Data {
        public String userid;
        public Object test;
        public String additional;

    }

    public class ErrorResponse {
        public int account_locked;
        public String message;
        public String time_type;
        public int time_left;
    }

}
