/*
 * Describes a currency's symbols, names, decimal digits and rounding. getCodeTranslated swaps an
 * "SAR" code, in any letter case, for the app's localized string and returns any other code,
 * including null or empty, unchanged.
 */
package com.syribex.flyakeed.Models;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.flyakeed.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Currency  {

    public String symbol;
    public String name;
    public String symbol_native;
    public int decimal_digits;
    public String code;
    public String name_plural;
    public double rounding;
    /**
     * Starts as an empty list, so it is not null unless replaced.
     */
    public List<String> countryCode = new ArrayList<>();

    public Currency() {}

    public String getCodeTranslated(Context mContext){
        String currencyCode = code;
        // Uppercasing with Locale.ENGLISH keeps the comparison independent of the device locale.
        if(!TextUtils.isEmpty(code) && code.toUpperCase(Locale.ENGLISH).equals("SAR")){
            currencyCode = mContext.getString(R.string.sar);
        }
        return currencyCode;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
