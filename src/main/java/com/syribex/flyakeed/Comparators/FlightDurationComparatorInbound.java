/*
 * Orders InBound flights ascending by the natural order of their getDuration value, using that
 * value's own compareTo.
 */
package com.syribex.flyakeed.Comparators;

import com.syribex.flyakeed.ApiModels.InBound;

import java.util.Comparator;

public class FlightDurationComparatorInbound implements Comparator<InBound> {
        public int compare(InBound left, InBound right) {
            return  left.getDuration().compareTo(right.getDuration());
        }
    }
