package com.syribex.flyakeed.ApiModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of login/otp and profile/phone. The app adds the profile and referral code to the user
 * before it stores it.
 */
public class LoginOtpResponse {
    public boolean error;
    public String code;
    public Data data;

    public class Data {
        public User user;
        public String additional;
    }

    public class User {
        public String userid;
        public String email;
        public String first_name;
        public String last_name;
        public String avatar;
        public String contact;
        public String phone_verified;
        public String preferred_lang;
        public String date_created;
        @SerializedName("date_otp_verified")
        public String date_otp_verirfied;
        public String sync;
        public String phone_country;
        public String phone_number;
        public String token;
        public String free_credit;
        public String account_credit;
        public List<SyncAccount> sync_accounts = new ArrayList<>();
        public UserProfile userProfile;
        public ReferralCodeResponse referralCode;

        public String getToken() {
            return token;
        }
    }

    /**
     * Error body of a refused code: the attempts so far and the lock flag.
     */
    public class ErrorResponse {
        public String error_message;
        public Integer otp_attempt;
        public Integer account_locked;
    }
}
