/*
 * Reply with an error flag and two status flags; isActiveOrOnline is true when either flag is set.
 */
package com.syribex.flyakeed.ApiModels;

public class CsrStatusResponse {
    public boolean error;
    public Data data;

    public class Data {
        public boolean active;
        public boolean online;

        public boolean isActiveOrOnline() {
            return active || online;
        }
    }
}
