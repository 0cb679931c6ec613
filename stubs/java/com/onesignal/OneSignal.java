// Stand-in for the OneSignal 4.x push SDK (remote service): state kept in memory, a user id made once per install.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.core.app.NotificationManagerCompat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent event);
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSGetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    public static class OSNotificationReceivedEvent {
        private final OSNotification notification;

        public OSNotificationReceivedEvent(OSNotification notification) {
            this.notification = notification;
        }

        public OSNotification getNotification() {
            return notification;
        }

        /**
         * This does nothing here. In OneSignal, complete(notification) shows the notification and
         * complete(null) keeps it from showing.
         */
        public void complete(OSNotification notification) {
        }
    }

    public static class OSNotificationOpenedResult {
        private final OSNotification notification;

        public OSNotificationOpenedResult(OSNotification notification) {
            this.notification = notification;
        }

        public JSONObject toJSONObject() {
            JSONObject json = new JSONObject();
            try {
                json.put("notification", notification.toJSONObject());
            } catch (org.json.JSONException ignored) {
            }
            return json;
        }
    }

    public static class OSDeviceState {
        private final Context context;
        private final String userId;

        OSDeviceState(Context context, String userId) {
            this.context = context;
            this.userId = userId;
        }

        public boolean areNotificationsEnabled() {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

        public String getUserId() {
            return userId;
        }
    }

    private static Context appContext;
    private static final Map<String, String> tags = new HashMap<>();
    /** Handlers set by the app; a push delivered here goes through them. */
    public static OSNotificationWillShowInForegroundHandler foregroundHandler;
    public static OSNotificationOpenedHandler openedHandler;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /**
     * The user id is a random UUID made on this device the first time and kept in preferences.
     * OneSignal's id comes from its server and can be null before the device has registered.
     */
    public static OSDeviceState getDeviceState() {
        if (appContext == null) return null;
        SharedPreferences prefs = appContext.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", userId).apply();
        }
        return new OSDeviceState(appContext, userId);
    }

    /**
     * Tags live only in this process's memory and are lost on restart. OneSignal sends them to its
     * server.
     */
    public static synchronized void sendTag(String key, String value) {
        tags.put(key, value);
    }

    /**
     * The handler runs at once on the calling thread with the tags sent in this process. OneSignal
     * fetches tags from its server and calls back later.
     */
    public static synchronized void getTags(OSGetTagsHandler handler) {
        handler.tagsAvailable(new JSONObject(tags));
    }

    /** No push prompt here: the app's own start asks for the notification permission. */
    public static void promptForPushNotifications() {
    }
}
