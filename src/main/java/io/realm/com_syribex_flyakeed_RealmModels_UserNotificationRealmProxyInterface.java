/*
 * Declares the Realm accessor pairs for a stored user notification, one getter and setter per
 * field. Every field is a String, including the ids, the date and the flag-like fields, so each
 * can read back as null. Localised variants sit beside their base field under an _ar suffix.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_UserNotificationRealmProxyInterface {

    public String realmGet$user_notification_id();
    public void realmSet$user_notification_id(String value);
    public String realmGet$notification_id();
    public void realmSet$notification_id(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$date_created();
    public void realmSet$date_created(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$title_ar();
    public void realmSet$title_ar(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$description_ar();
    public void realmSet$description_ar(String value);
    /**
     * seen, is_all and has_show_schedule are stored as Strings rather than booleans. Any yes or no
     * meaning comes from the text they hold, and each can also be null.
     */
    public String realmGet$seen();
    public void realmSet$seen(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$data();
    public void realmSet$data(String value);
    public String realmGet$is_all();
    public void realmSet$is_all(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$show_schedule_date();
    public void realmSet$show_schedule_date(String value);
    public String realmGet$has_show_schedule();
    public void realmSet$has_show_schedule(String value);
}
