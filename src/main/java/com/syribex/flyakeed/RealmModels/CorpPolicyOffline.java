/*
 * Stores the outcome of one corporate policy check as a Realm object whose persisted fields are
 * all strings, each exposed through a realmGet$/realmSet$ pair from the Realm proxy interface. Two
 * helpers interpret the stored strings. isAutoReject turns the is_auto_reject text into a boolean,
 * and getReasonMessage picks the Arabic or default reason text by the app language. The @Ignore
 * constants carry the table name and the bcp_id column name for use in queries.
 */
package com.syribex.flyakeed.RealmModels;

import android.text.TextUtils;

import com.syribex.flyakeed.Classes.FlyAkeedApp;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_CorpPolicyOfflineRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CorpPolicyOffline extends RealmObject
        implements com_syribex_flyakeed_RealmModels_CorpPolicyOfflineRealmProxyInterface {

    @Ignore
    public static final String CORP_POLICY_TABLE = "CorpPolicyOffline";

    /**
     * POLICY_ID holds the column name "bcp_id", so queries that use it must change together with
     * the bcp_id field name.
     */
    @Ignore
    public static final String POLICY_ID = "bcp_id";

    public String bcp_id;

    public String bookingid;
    public String policy;
    public String reason;
    public String reason_ar;
    public String status;
    public String is_auto_reject;
    /**
     * The is_* and has_passed flags are strings, not booleans, so any meaning has to be parsed
     * from the text, as isAutoReject does.
     */
    public String is_auto_approved;
    public String has_passed;
    public String created_at;
    public String updated_at;


    /**
     * True only when is_auto_reject is exactly "1". A null, "", "0" or "true" value gives false.
     * The accessor is read rather than the field, so a RealmObjectProxy can supply the value.
     */
    public boolean isAutoReject() {
        return !TextUtils.isEmpty(realmGet$is_auto_reject()) && TextUtils.equals(realmGet$is_auto_reject(), "1");
    }

    /**
     * Starts from reason and switches to reason_ar only when the app is not English and reason_ar
     * is non-empty. An Arabic user with an empty reason_ar still sees reason, and the result is
     * null when reason is null in that case.
     */
    public String getReasonMessage() {

        String  message = realmGet$reason();

        if(!FlyAkeedApp.Companion.getInstance().isEnglish() && !TextUtils.isEmpty(realmGet$reason_ar())){
            message = realmGet$reason_ar();
        }
        return message;
    }

    /**
     * The object context is injected only when this instance is a RealmObjectProxy. A plain new
     * CorpPolicyOffline() skips this step and keeps its values in its own fields.
     */
    public CorpPolicyOffline() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$bcp_id() {
        return this.bcp_id;
    }

    public String realmGet$bookingid() {
        return this.bookingid;
    }

    public String realmGet$created_at() {
        return this.created_at;
    }

    public String realmGet$has_passed() {
        return this.has_passed;
    }

    public String realmGet$is_auto_approved() {
        return this.is_auto_approved;
    }

    public String realmGet$is_auto_reject() {
        return this.is_auto_reject;
    }

    public String realmGet$policy() {
        return this.policy;
    }

    public String realmGet$reason() {
        return this.reason;
    }

    public String realmGet$reason_ar() {
        return this.reason_ar;
    }

    public String realmGet$status() {
        return this.status;
    }

    public String realmGet$updated_at() {
        return this.updated_at;
    }

    public void realmSet$bcp_id(String bcp_id) {
        this.bcp_id = bcp_id;
    }

    public void realmSet$bookingid(String bookingid) {
        this.bookingid = bookingid;
    }

    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    public void realmSet$has_passed(String has_passed) {
        this.has_passed = has_passed;
    }

    public void realmSet$is_auto_approved(String is_auto_approved) {
        this.is_auto_approved = is_auto_approved;
    }

    public void realmSet$is_auto_reject(String is_auto_reject) {
        this.is_auto_reject = is_auto_reject;
    }

    public void realmSet$policy(String policy) {
        this.policy = policy;
    }

    public void realmSet$reason(String reason) {
        this.reason = reason;
    }

    public void realmSet$reason_ar(String reason_ar) {
        this.reason_ar = reason_ar;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
