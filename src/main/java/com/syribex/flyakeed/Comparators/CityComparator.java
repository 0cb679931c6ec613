/*
 * Orders CountryRoute entries by ascending code string, comparing with String.compareTo, so it
 * fits Collections.sort or sorted collections.
 */
package com.syribex.flyakeed.Comparators;

import com.syribex.flyakeed.RealmModels.CountryRoute;

import java.util.Comparator;

public class CityComparator implements Comparator<CountryRoute> {
        public int compare(CountryRoute left, CountryRoute right) {
            return left.realmGet$code().compareTo(right.realmGet$code());
        }
    }
