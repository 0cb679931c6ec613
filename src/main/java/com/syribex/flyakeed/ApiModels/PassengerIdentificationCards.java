/*
 * Holds one passenger identity document: its type, issuing country, number, expiry and a default
 * flag.
 */
package com.syribex.flyakeed.ApiModels;

public class PassengerIdentificationCards {

    public String id_type;
    public String id_issuing_country;
    public String id_number;
    public String id_expiration;
    public boolean isDefaultID = false;
}
