// Stand-in for the Play Integrity API's decoded token: the payload's device verdict.
package com.google.api.services.playintegrity.v1.model;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DecodeIntegrityTokenResponse {
    private final JSONObject payload;

    public DecodeIntegrityTokenResponse(JSONObject payload) {
        this.payload = payload;
    }

    public TokenPayloadExternal getTokenPayloadExternal() {
        return new TokenPayloadExternal(payload);
    }

    public String toPrettyString() throws JSONException {
        return new JSONObject().put("tokenPayloadExternal", payload).toString(2);
    }

    public static class TokenPayloadExternal {
        private final JSONObject payload;

        TokenPayloadExternal(JSONObject payload) {
            this.payload = payload;
        }

        public DeviceIntegrity getDeviceIntegrity() {
            JSONObject device = payload.optJSONObject("deviceIntegrity");
            return new DeviceIntegrity(device == null ? null : device.optJSONArray("deviceRecognitionVerdict"));
        }
    }

    public static class DeviceIntegrity {
        private final List<String> verdict;

        DeviceIntegrity(JSONArray verdict) {
            if (verdict == null) {
                this.verdict = null;
                return;
            }
            this.verdict = new ArrayList<>();
            for (int i = 0; i < verdict.length(); i++) this.verdict.add(verdict.optString(i));
        }

        public List<String> getDeviceRecognitionVerdict() {
            return verdict;
        }
    }
}
