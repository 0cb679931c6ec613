/*
 * Models the hotel booking reply for card payment. Data carries the booking and payment ids, a 3-D
 * Secure redirect URL and the integer is_3d and isMada values. PaymentDetails groups a second set
 * of those values (Data2) with the payment request parameters (Params) and a block of gateway
 * response fields (Test).
 */
package com.syribex.flyakeed.HotelsApiModels;

import com.google.gson.annotations.SerializedName;

public class HotelBookingResponseCc {
    public int statusCode;
    public Data data;

    public class Data {
        public String status;
        /**
         * SerializedName binds the JSON key 3ds_url, which cannot be a Java identifier because it
         * starts with a digit.
         */
        @SerializedName("3ds_url")
        public String _3ds_url;
        public String bookingid;
        public String payment_id;
        public int is_3d;
        public int isMada;

        /**
         * Only the value 1 counts as Mada; 0 or any other number gives false.
         */
        public boolean isMada() {
            return isMada == 1;
        }
    }

    public class PaymentDetails {
        public boolean error;
        public String message;
        public String payment_id;
        public Params params;
        public Test test;
        public Data2 data;
    }

    public class Data2 {
        public String bookingid;
        public String status;
        public int is_3d;
        public int isMada;
        public String payment_gateway;
        public String payment_id;
        public int booking_fees;
        @SerializedName("3ds_url")
        public String _3ds_url;
    }

    public class Params {
        public String card_security_code;
        public String language;
        public String merchant_extra;
        public String return_url;
        public String merchant_reference;
        public String token_name;
        public String currency;
        public String merchant_extra1;
        public String merchant_extra2;
        /**
         * Params.amount is an int while Test.amount is a String, so comparing the two needs a
         * conversion first.
         */
        public int amount;
        public String order_description;
        public String customer_email;
    }

    public class Test {
        public String response_code;
        public String response_message;
        public String customer_ip;
        public String eci;
        public String language;
        public String customer_email;
        public String currency;
        public String expiry_date;
        public String command;
        public String status;
        public String merchant_identifier;
        public String fort_id;
        public String order_description;
        public String merchant_extra1;
        public String merchant_reference;
        public String payment_option;
        public String merchant_extra;
        public String merchant_extra2;
        @SerializedName("3ds_url")
        public String __invalid_name__3ds_url;
        public String signature;
        public String access_code;
        public String amount;
        public String card_number;
    }
}
