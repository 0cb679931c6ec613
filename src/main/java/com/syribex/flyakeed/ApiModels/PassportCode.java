/*
 * Links a country name to its two-letter, three-letter and numeric codes.
 */
package com.syribex.flyakeed.ApiModels;

public class PassportCode {
    public String alpha2_code;
    public String numeric_code;
    public String alpha3_code;
    public String country;


}
