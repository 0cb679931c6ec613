/*
 * One account offered for syncing, with its contact details and v2_* string flags. isSelected
 * starts false and codeInputted starts null; neither is changed here.
 */
package com.syribex.flyakeed.ApiModels;

public class SyncAccount {

    public String sync_account_id;
    public String userid;
    public String phone_country;
    public String phone_number;
    public String email;
    public String status;
    public String date_created;
    public String image_url;

    public String v2_booking;
    public String v2_cc;
    public String v2_payment;
    public String v2_passenger;
    public String v2_user_subscription;

    public boolean isSelected = false;

    public String codeInputted;


}
