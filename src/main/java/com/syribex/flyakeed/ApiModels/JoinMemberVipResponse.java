/*
 * Reply to a VIP join request: payment status and total, bank transfer details, and a 3-D Secure
 * flag with its URL.
 */
package com.syribex.flyakeed.ApiModels;

import com.google.gson.annotations.SerializedName;
import com.syribex.flyakeed.data.entities.BankTransferDetails;

public class JoinMemberVipResponse {
    public boolean error;
    public Data data;

    public class Data {
        public String status;
        public double totalAmount;
        public String bank_transfer_id;
        public BankTransferDetails bank_info;
        public int is_3d;
        /**
         * A Java field name cannot start with a digit, so the field is renamed and mapped back to
         * the JSON key here.
         */
        @SerializedName("3ds_url")
        public String _3ds_url;
        public String payment_id;
    }
}
