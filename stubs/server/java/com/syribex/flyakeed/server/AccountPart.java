// Stand-in for the FlyAkeed API's profile picture calls (account screens): the upload is kept and served back at the URL it answers.
package com.syribex.flyakeed.server;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AccountPart implements Backend.Part {
    private final Backend backend;
    /** Uploaded pictures by path, their bytes one char each (ISO-8859-1), as the transport hands files on. */
    private final Map<String, String> pictures = new ConcurrentHashMap<>();

    AccountPart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public Backend.Answer route(Backend.Request r, boolean signedIn) {
        if (r.method().equals("GET") && pictures.containsKey(r.path())) return new Backend.Answer(200, pictures.get(r.path()));
        if (!(r.method() + " " + r.path()).equals("POST user/profile_picture")) return null;
        if (!signedIn) return Backend.unauthorized();
        String file = r.form().get("ImageFile");
        if (file == null || Backend.number(r.form().getOrDefault("ImageFile_size", "0")) == 0) return Backend.error(422, "ImageFile is required");
        JsonObject profile = backend.user().getAsJsonObject("profile");
        String path = "user/profile_picture/" + Backend.text(profile, "userid") + "-" + (pictures.size() + 1) + "-" + file;
        pictures.put(path, r.form().get("ImageFile_data"));
        String url = r.header().apply("Host") == null ? path : "http://" + r.header().apply("Host") + "/" + path;
        profile.addProperty("image_url", url);
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("message", "Profile picture updated");
        body.addProperty("url", url);
        return new Backend.Answer(200, body.toString());
    }
}
