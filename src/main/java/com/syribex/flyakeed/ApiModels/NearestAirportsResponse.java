/*
 * Holds a nearest-airports reply: an error flag, an int flag for whether any near airport exists,
 * and airports with code, distance, coordinates, type and city code.
 */
package com.syribex.flyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class NearestAirportsResponse {

    public boolean error;
    public int ithasNearAirport;
    public List<Datum> data = new ArrayList<>();

    public class En {

        public String name;
        public String country;
        public String address;

    }

    public class Datum {

        public String code;
        public String kmfromyou;
        public En en;
        /**
         * Arabic details are a single object here, and is_arabic is a String, whereas
         * NearbyAirportResponse uses a list and an int.
         */
        public Ar ar;
        public String lat;
        public String lon;
        public String is_arabic;
        public String type;
        public String city_code;
    }

    public class Ar {

        public String name;
        public String country;
        public String address;

    }

}
