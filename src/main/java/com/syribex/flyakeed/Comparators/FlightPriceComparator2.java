package com.syribex.flyakeed.Comparators;

import com.syribex.flyakeed.ApiModels.Outbound;

import java.util.Comparator;

public class FlightPriceComparator2 implements Comparator<Object> {

        public int compare(Object obj1, Object obj2) {
            // A Boolean compares equal to another Boolean and sorts after every flight, so lists
            // mixing Boolean entries with flights never reach the cast.
            if(obj1 instanceof Boolean)
                return (obj2 instanceof Boolean) ? 0 : 1;
            if(obj2 instanceof Boolean)
                return -1;

            Outbound left = (Outbound) obj1;
            Outbound right = (Outbound) obj2;

            // Ascending by computed price. Equal prices return 0, so a stable sort keeps their
            // existing order.
            if(left.getComputedPrice() < right.getComputedPrice())
                return -1;
            else if(left.getComputedPrice() > right.getComputedPrice())
                return 1;

            return 0;
        }
    }
