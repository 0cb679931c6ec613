/*
 * Response holding a created share link, its id, an access token and an error flag.
 */
package com.syribex.flyakeed.ApiModels;

public class ShareLinkResponse {

    public Data data;
    public boolean error;

    public class Data {

        public String share_link;

        public String share_link_id;

        public String access_token;
    }
}
