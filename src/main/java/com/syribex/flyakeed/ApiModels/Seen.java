/*
 * Plain record of a seen entry: ids, type, image URL and timestamps, all as strings.
 */
package com.syribex.flyakeed.ApiModels;

public class Seen {

    public String date_updated;

    public String date_created;

    public String userid;

    public String type;

    public String _id;

    public String image_url;
}
