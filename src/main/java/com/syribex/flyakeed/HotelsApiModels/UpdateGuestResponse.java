/*
 * Reply to a guest update: a status code plus the updated guest record.
 */
package com.syribex.flyakeed.HotelsApiModels;

public class UpdateGuestResponse {
    public int statusCode;
    public GuestsResponse.Guest data;
}
