/*
 * Holds the add-guest reply: status code, error flag, passenger id and the added guest as a
 * GuestsResponse.Guest.
 */
package com.syribex.flyakeed.HotelsApiModels;

public class AddGuestResponse {
    public int statusCode;
    public Data data;

    public class Data {
        public String code;
        public boolean error;
        public String passengerid;
        public GuestsResponse.Guest data;
    }
}
