/*
 * Response carrying the signed parameters a client needs to tokenize a card, plus a list of mada
 * BIN prefixes.
 */
package com.syribex.flyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class TokenizationCreditCardResponse {

    public Data data;
    public boolean error;

    public class Data {
        public List<String> mada_bins;
        public String return_url;
        public String merchant_reference;
        public String merchant_extra;
        public String currency;
        public String service_command;
        public String language;
        public String access_code;
        public String merchant_identifier;
        public String signature;
        public String service_url;

        /**
         * A Data built through this constructor starts with an empty mada_bins list rather than
         * null.
         */
        public Data(){
            mada_bins = new ArrayList<>();
        }
    }
}
