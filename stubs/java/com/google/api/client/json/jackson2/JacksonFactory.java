// Stand-in for the Google HTTP client's JSON factory (the Play Integrity decoding stand-in reads JSON with org.json).
package com.google.api.client.json.jackson2;

public class JacksonFactory {
}
