/*
 * Holds a nearby-airports reply: error fields, a list of airports each with code, distance,
 * coordinates and English and Arabic details, and an int flag for whether any near airport exists.
 */
package com.syribex.flyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class NearbyAirportResponse {

    public boolean error;
    public String error_message;
    public String code;
    /**
     * Starts as null rather than an empty list, so callers see null when the reply has no data.
     */
    public List<Datum> data = null;
    public int ithasNearAirport;

    public class En {

        public String name;
        public String address;
        public String country;

    }
    public class Datum {

        public String code;
        public String kmfromyou;
        public En en;
        public ArrayList<Ar> _ar;
        public String lat;
        public String lon;
        public int is_arabic;

    }
    public class Ar {

        public String name;
        public String address;
        public String country;

    }
}
