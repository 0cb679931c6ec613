/*
 * Reply to a profile picture change, carrying error details and a url string.
 */
package com.syribex.flyakeed.ApiModels;

public class ChangeProfilePicResponse {

	public String code;
	public String error_message;
	public boolean error;
	public String message;
	public String url;
}
