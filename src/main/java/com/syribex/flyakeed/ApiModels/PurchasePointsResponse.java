/*
 * Holds a payment reply with three parts. data carries a card id and a 3-D Secure flag and URL.
 * There is also a message. test carries gateway request and response fields such as amount,
 * signature, response code and status, all as strings.
 */
package com.syribex.flyakeed.ApiModels;

import com.google.gson.annotations.SerializedName;

public class PurchasePointsResponse {

    public Data data;
    public boolean error;
    public String message;
    public Test test;


    public class Data {
        public String credit_cardid;
        /**
         * A raw flag that nothing in this class interprets.
         */
        public int is_3d;
        @SerializedName("3ds_url")
        public String _3ds_url;

    }

    public class Test {

        /**
         * Maps the same digit-led key inside the test object.
         */
        @SerializedName("3ds_url")
        public String _3ds_url;
        public String command;
        public String access_code;
        public String merchant_identifier;
        public String merchant_reference;
        public String language;
        public String customer_email;
        public String signature;
        public String customer_ip;
        public String currency;
        public String amount;
        public String card_number;
        public String expiry_date;
        public String order_description;
        public String response_code;
        public String response_message;
        public String status;
        public String fort_id;
        public String payment_option;
        public String eci;
        public String merchant_extra;
        public String remember_me;

    }
}
