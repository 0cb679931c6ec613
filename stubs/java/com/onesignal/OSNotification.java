// Stand-in for OneSignal's received notification: the push payload as JSON.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final JSONObject json;

    public OSNotification(JSONObject json) {
        this.json = json;
    }

    public String getBody() {
        JSONObject payload = json.optJSONObject("payload");
        if (json.has("body") || payload == null) return json.optString("body", null);
        return payload.optString("body", null);
    }

    public JSONObject toJSONObject() {
        return json;
    }
}
