/*
 * Reply body with an error flag and a list of coupons, each with code, name and expiration date
 * text.
 */
package com.syribex.flyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class CouponListResponse {
    public boolean error;
    public List<Coupon> data = new ArrayList<>();

    public class Coupon {
        public String code;
        public String name;
        public String expiration_date;
    }
}
