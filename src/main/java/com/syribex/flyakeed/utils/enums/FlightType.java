package com.syribex.flyakeed.utils.enums;

/** A search's flight type; value is the server's flight_type string, also the stored form. */
public enum FlightType {
    LOCAL("local"), DOMESTIC("domestic"), GCC("gcc"), INTERNATIONAL("international"), NONE("");

    private final String value;

    FlightType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
