/*
 * Reply with an error flag and a record holding id and ad_id strings.
 */
package com.syribex.flyakeed.ApiModels;

public class DeviceDetailsResponse {
    public boolean error;
    public Data data;

    public class Data {
        public String id;
        public String ad_id;
    }
}
