/*
 * Orders InBound flights by the natural order of their getDepTime value; elements arrive as Object
 * and are cast to InBound before comparing.
 */
package com.syribex.flyakeed.Comparators;

import com.syribex.flyakeed.ApiModels.InBound;

import java.util.Comparator;

public class FlightDepTimeComparatorInbound implements Comparator<Object> {
        public int compare(Object left, Object right) {
            InBound leftInbound = (InBound) left;
            InBound rightInbound = (InBound) right;
            return leftInbound.getDepTime().compareTo(rightInbound.getDepTime());
        }
    }
