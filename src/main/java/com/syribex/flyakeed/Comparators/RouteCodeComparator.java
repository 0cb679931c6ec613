/*
 * Orders CountryRoute entries by ascending code string, using the same String.compareTo comparison
 * as the city comparator in this package.
 */
package com.syribex.flyakeed.Comparators;

import com.syribex.flyakeed.RealmModels.CountryRoute;

import java.util.Comparator;

public class RouteCodeComparator implements Comparator<CountryRoute> {
        public int compare(CountryRoute left, CountryRoute right) {
            return left.realmGet$code().compareTo(right.realmGet$code());
        }
    }
