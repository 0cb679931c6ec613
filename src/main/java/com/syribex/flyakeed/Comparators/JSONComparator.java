/*
 * Orders strings lexicographically with String.compareTo, which is case-sensitive and compares
 * UTF-16 code units.
 */
package com.syribex.flyakeed.Comparators;

import java.util.Comparator;

public class JSONComparator implements Comparator<String> {
        public int compare(String left, String right) {
            return left.compareTo(right);
        }
    }
