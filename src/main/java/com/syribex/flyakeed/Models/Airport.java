/*
 * Holder for an airport's code, name, address and coordinates, all kept as strings.
 */
package com.syribex.flyakeed.Models;

public class Airport {
    public String code;
    public String name;
    public String address;
    public String lon;
    public String lat;
}
