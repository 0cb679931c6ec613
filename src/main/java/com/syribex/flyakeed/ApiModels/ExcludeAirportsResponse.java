package com.syribex.flyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * data holds the airport codes that are taken out of the routes list.
 */
public class ExcludeAirportsResponse {
    public boolean error;
    public List<String> data = new ArrayList<>();
}
