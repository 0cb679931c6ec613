/*
 * Orders Country objects by their country field with String.compareTo, which is case-sensitive and
 * ignores locale rules.
 */
package com.syribex.flyakeed.Comparators;

import com.syribex.flyakeed.Models.Country;

import java.util.Comparator;

public class CountryComparator implements Comparator<Country> {
        public int compare(Country left, Country right) {
            return left.country.compareTo(right.country);
        }
    }
