/*
 * Reply model for airport details. Each item reaches its airports through
 * result.answer.airport.airport.airport, a list whose entries carry airport_code and airport_name;
 * status sits on result.
 */
package com.syribex.flyakeed.ApiModels;

import java.util.List;

public class AirportDetailsResponse {
    public boolean success;
    public List<AirportItem> airportDetailsResult;

    public class AirportItem {
        public Result result;
    }

    public class Result {
        public String status;
        public Answer answer;
    }

    public class Answer {
        public Airports airport;
    }

    public class Airports {
        public AirportList airport;
    }

    public class AirportList {
        public List<Airport> airport;
    }

    public class Airport {
        public String airport_code;
        public String airport_name;
    }
}
