/*
 * Airline reply with error details; data starts as an empty list of Airline records.
 */
package com.syribex.flyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class AirlineResponse {

	public String code;
	public boolean error;
	public String message;
	public String error_message;
	public List<Airline> data = new ArrayList<>();

}
