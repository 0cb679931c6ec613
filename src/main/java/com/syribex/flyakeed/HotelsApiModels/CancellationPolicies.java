/*
 * Wraps a list of PolicyData cancellation policies with a status code and error text; getMessage
 * returns the server message, swapping the no_hotels_found code (in any letter case) for the
 * localised resource string.
 */
package com.syribex.flyakeed.HotelsApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.flyakeed.HotelsApiModels.policy.PolicyData;
import com.syribex.flyakeed.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CancellationPolicies {

    public int statusCode;
    public String error = "";
    private String message;
    public List<PolicyData> data = new ArrayList<>();

    public String getMessage(Context mContext) {
        String message = this.message;

        if (!TextUtils.isEmpty(message) && this.message.toLowerCase(Locale.ENGLISH).equals("no_hotels_found")) {
            message = mContext.getString(R.string.no_hotels_found);
        }

        return message;
    }

}
