/*
 * Carries a purchase reply: the payment status, whether a 3-D Secure step is needed and its URL,
 * payment and bank transfer identifiers, and the user's updated subscription balances. Numbers
 * arrive as strings and the helper methods convert them.
 */
package com.syribex.flyakeed.ApiModels;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.syribex.flyakeed.data.entities.EsalPaymentDetails;
import com.syribex.flyakeed.utils.ExtensionFunctionsKt;

public class PurchaseAkeedMilesResponse {

    public boolean error = false;
    public Data data;
    
    public class UserSubscription {

        public String paid = "";
        public String free = "";
        public String total = "";
        public String wallet_point = "";

        /**
         * wallet_point must be empty or a decimal string: empty gives 0.0 and other text throws
         * NumberFormatException. The "" default avoids a null here unless null is assigned.
         */
        public Double walletPointsAmount(){
            return !wallet_point.isEmpty() ? Double.valueOf(wallet_point) : 0.00;
        }


        public String getWalletPoints(){
            // For an empty value this returns the literal "0.00" rather than formatting zero.
            return !wallet_point.isEmpty() ? ExtensionFunctionsKt.toPriceFormat(walletPointsAmount()) : "0.00";
        }
    }

    public class Data {

        public String status ="" ;
        public int is_3ds  =0;
        /**
         * The JSON key starts with a digit, which no Java identifier can, so the annotation maps
         * it to this field.
         */
        @SerializedName("3ds_url")
        public String _3ds_url   ="";
        public String payment_id   ="";
        public UserSubscription user_subscription  = new UserSubscription();
        public String bank_transfer_id   = "";
        public String payment_gateway   = "";
        public String subscription_typeid     = "";
        public String to_be_added_miles    = "";
        public String user_subscriptionid   = "";
        public String total    = "";

        public double getAmountToPay (){
            // TextUtils.isEmpty accepts null, so an absent total gives 0.0, while a non-numeric
            // one throws.
            return !TextUtils.isEmpty(total) ? Double.valueOf(total) : 0.0;
        }
        public double getToBeAddedMiles (){
            return !TextUtils.isEmpty(to_be_added_miles) ? Double.valueOf(to_be_added_miles) : 0.0;
        }
        public EsalPaymentDetails esal_payments;

        public boolean is3dSecure(){
            // Only the value 1 means a 3-D Secure step is required.
            return  is_3ds == 1;
        }

        public boolean isSuccess(){
            // Matches "success" in any letter case. Any other status, including empty, is false.
            return !status.isEmpty() ? status.equalsIgnoreCase("success") : false;

        }
    }
}
