/*
 * Airline record with English and Arabic names and an IATA code; isArabic() is true only when
 * is_arabic equals 1, and isSelected starts false.
 */
package com.syribex.flyakeed.ApiModels;

public class Airline {

    public String airline_id;

    public String code;

    public String name;

    public String name_ar;

    public String iata;

    public int is_arabic;

    public boolean isSelected = false;
    public boolean isArabic() {
        return is_arabic == 1;
    }

 }
