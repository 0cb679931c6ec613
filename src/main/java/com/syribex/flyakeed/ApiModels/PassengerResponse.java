/*
 * Wraps one Passenger record together with the server's error flag.
 */
package com.syribex.flyakeed.ApiModels;

public class PassengerResponse {

    public boolean error;
    public Passenger data;

}
