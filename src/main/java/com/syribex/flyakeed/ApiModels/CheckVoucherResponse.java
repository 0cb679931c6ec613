/*
 * Voucher check reply; the discount sits at data.data.discount and may be null.
 */
package com.syribex.flyakeed.ApiModels;

public class CheckVoucherResponse {
    public boolean error;
    public Data data;

    public class Data {
        public Voucher data;
    }

    public class Voucher {
        public Double discount;
    }
}
