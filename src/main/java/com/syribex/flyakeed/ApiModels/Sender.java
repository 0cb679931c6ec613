/*
 * Describes the sender of a chat message and works out what kind of party sent it. getSenderType
 * prefers sender_type and falls back to the private type field, lowercasing either one. The three
 * is…Message checks compare that result with fixed words. Names are returned title-cased through
 * SystemLib.
 */
package com.syribex.flyakeed.ApiModels;

import android.text.TextUtils;

import com.syribex.flyakeed.utils.SystemLib;

import java.util.Locale;

public class Sender {

    public String message;

    public String phone_country;

    public String date_created;

    public String image_url;

    public int seen;

    public String email;

    public String last_name;

    public String ip;

    public String userid;

    public String device_interface;

    public String first_name;

    private String type;

    public String phone_number;


    public int unseen;

    public String sender_type;

    public int favorite = 0;

    /**
     * Joins the title-cased first and last names with a single space.
     */
    public String getFullName(){
        return getFirstName()+" "+SystemLib.toTitleCase(last_name);
    }

    /**
     * An empty or null sender_type falls through to type, which must then be non-null or
     * lowercasing fails. English-locale lowercasing keeps matches such as "CSR" → "csr"
     * independent of the device language.
     */
    public String getSenderType(){
        if(!TextUtils.isEmpty(sender_type))
            return sender_type.toLowerCase(Locale.ENGLISH);
        return type.toLowerCase(Locale.ENGLISH);
    }

    public boolean isUsersMessage(){
        return TextUtils.equals(getSenderType(), "user");
    }

    public boolean isCsrMessage(){
        return TextUtils.equals(getSenderType(), "csr");
    }

    public boolean isGuestsMessage(){
        return TextUtils.equals(getSenderType(), "guest");
    }

    /**
     * Setting sender_type overrides type in every later getSenderType call.
     */
    public void setSenderType(String senderType){
        this.sender_type = senderType;
    }

    public String getFirstName() {
        return SystemLib.toTitleCase(first_name);
    }

    public int membership_id;
}
