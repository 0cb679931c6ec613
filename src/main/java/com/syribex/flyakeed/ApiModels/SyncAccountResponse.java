/*
 * Sync-account API response: unverified accounts in data, plus error flag, code and three message
 * fields.
 */
package com.syribex.flyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class SyncAccountResponse {

    public Data data;
    public boolean error;
    public String code;

    public String message;

    public String error_message;

    public String msg;


    /**
     * Starts as an empty list, so it is non-null unless it is reassigned.
     */
    public List<Object> test = new ArrayList<>();

    public class Data {
        public List<SyncAccount> unverified_sync_accounts;
    }

    /**
     * TestVerify and VerifiedAccount hold recipient details, a code and a language, all as
     * strings.
     */
    public class TestVerify {

        public String pointsData;
        public String numberPassengersData;
        public String numberCardsData;
        public String numberBookingsData;
        public String code;
        public String language;
        public String recipientName;
        public String recipientEmail;
    }

    public class VerifiedAccount {
        public String mobileNumberData;
        public String recipientName;
        public String recipientEmail;
        public String code;
        public String language;
    }

    /**
     * success holds integers, while not_send stays untyped.
     */
    public class ResultSync {
        public List<Integer> success;
        public List<Object> not_send;
    }
}
