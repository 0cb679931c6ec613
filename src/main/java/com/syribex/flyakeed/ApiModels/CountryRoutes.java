package com.syribex.flyakeed.ApiModels;

import com.syribex.flyakeed.RealmModels.CountryRoute;

import java.util.ArrayList;

/**
 * The airports (data) and the cities that group them (city_list).
 */
public class CountryRoutes {
    public ArrayList<CountryRoute> data = new ArrayList<>();
    public ArrayList<CountryRoute> city_list = new ArrayList<>();
}
