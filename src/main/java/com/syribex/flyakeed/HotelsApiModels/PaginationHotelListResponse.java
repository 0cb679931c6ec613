/*
 * One page of hotel search results: a status code plus the list of Hotel entries.
 */
package com.syribex.flyakeed.HotelsApiModels;

import java.util.ArrayList;

public class PaginationHotelListResponse {

    public int statusCode;
    public ArrayList<Hotel> data = new ArrayList<>();
}
