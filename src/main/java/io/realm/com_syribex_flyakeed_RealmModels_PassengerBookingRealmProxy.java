/*
 * Maps the PassengerBooking model onto a Realm database table, so a managed instance reads and
 * writes each property directly in its row instead of in Java fields. PassengerBookingColumnInfo
 * resolves the 33 column keys from the live schema. Each proxy reaches its row and those keys
 * through proxyState and columnInfo, which realm$injectObjectContext fills from the thread-local
 * object context that newProxyInstance sets just before construction. The static helpers bring
 * data into the database by several routes: JSON objects, JSON streams, copy and copyOrUpdate
 * through an object builder, and insert or insertOrUpdate through direct native table writes.
 * These routes share an identity cache, so an object met twice maps to one row. createDetachedCopy
 * goes the other way and builds unmanaged copies down to a chosen depth, while the membership link
 * list is handled apart from the scalar columns on every path.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syribex.flyakeed.RealmModels.Membership;
import com.syribex.flyakeed.RealmModels.PassengerBooking;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of PassengerBooking whose accessors are bound to one database row. A managed instance
 * holds no field values of its own: every realmGet$ and realmSet$ call goes through proxyState to
 * the row, so the stored data is only as current as the row it points at.
 */
@SuppressWarnings("all")
public class com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxy
    extends PassengerBooking
    implements RealmObjectProxy, com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface {

    /**
     * Caches the numeric column key of each PassengerBooking property so that accessors never look
     * up columns by name at run time. Every accessor and every static insert or copy helper reads
     * its keys from an instance of this class.
     */
    static final class PassengerBookingColumnInfo extends ColumnInfo {
        long passengeridColKey;
        long useridColKey;
        long typeColKey;
        long titleColKey;
        long first_nameColKey;
        long family_nameColKey;
        long nationalityColKey;
        long preferenceColKey;
        long freq_typeColKey;
        long alfursan_noColKey;
        long dobColKey;
        long id_typeColKey;
        long id_issuing_countryColKey;
        long country_of_birthColKey;
        long id_expirationColKey;
        long id_numberColKey;
        long statusColKey;
        long need_assistantColKey;
        long passport_numberColKey;
        long passport_issuing_countryColKey;
        long passport_expirationColKey;
        long passport_onlyColKey;
        long date_createdColKey;
        long date_updatedColKey;
        long used_counterColKey;
        long travel_documentColKey;
        long travel_document_fullColKey;
        long travel_document_typeColKey;
        long membershipColKey;
        long sectionIndexColKey;
        long sectionLetterColKey;
        long bpassidColKey;
        long paxColKey;

        /**
         * Resolves all column keys from the schema held by the open realm. The 33 passed to super
         * sizes the base class for the number of addColumnDetails calls below, so adding or
         * removing a property means changing that count, this list, copy(src, dst) and
         * createExpectedObjectSchemaInfo together.
         */
        PassengerBookingColumnInfo(OsSchemaInfo schemaInfo) {
            super(33);
            // The lookup uses the internal class name PassengerBooking, the same string returned
            // by getSimpleClassName and held in ClassNameHelper, so these names must stay
            // identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PassengerBooking");
            // The first argument is the Java field name and the second is the stored column name.
            // They are the same for every property here, and the returned key is what the
            // accessors pass to Row and Table.
            this.passengeridColKey = addColumnDetails("passengerid", "passengerid", objectSchemaInfo);
            this.useridColKey = addColumnDetails("userid", "userid", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.first_nameColKey = addColumnDetails("first_name", "first_name", objectSchemaInfo);
            this.family_nameColKey = addColumnDetails("family_name", "family_name", objectSchemaInfo);
            this.nationalityColKey = addColumnDetails("nationality", "nationality", objectSchemaInfo);
            this.preferenceColKey = addColumnDetails("preference", "preference", objectSchemaInfo);
            this.freq_typeColKey = addColumnDetails("freq_type", "freq_type", objectSchemaInfo);
            this.alfursan_noColKey = addColumnDetails("alfursan_no", "alfursan_no", objectSchemaInfo);
            this.dobColKey = addColumnDetails("dob", "dob", objectSchemaInfo);
            this.id_typeColKey = addColumnDetails("id_type", "id_type", objectSchemaInfo);
            this.id_issuing_countryColKey = addColumnDetails("id_issuing_country", "id_issuing_country", objectSchemaInfo);
            this.country_of_birthColKey = addColumnDetails("country_of_birth", "country_of_birth", objectSchemaInfo);
            this.id_expirationColKey = addColumnDetails("id_expiration", "id_expiration", objectSchemaInfo);
            this.id_numberColKey = addColumnDetails("id_number", "id_number", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.need_assistantColKey = addColumnDetails("need_assistant", "need_assistant", objectSchemaInfo);
            this.passport_numberColKey = addColumnDetails("passport_number", "passport_number", objectSchemaInfo);
            this.passport_issuing_countryColKey = addColumnDetails("passport_issuing_country", "passport_issuing_country", objectSchemaInfo);
            this.passport_expirationColKey = addColumnDetails("passport_expiration", "passport_expiration", objectSchemaInfo);
            this.passport_onlyColKey = addColumnDetails("passport_only", "passport_only", objectSchemaInfo);
            this.date_createdColKey = addColumnDetails("date_created", "date_created", objectSchemaInfo);
            this.date_updatedColKey = addColumnDetails("date_updated", "date_updated", objectSchemaInfo);
            this.used_counterColKey = addColumnDetails("used_counter", "used_counter", objectSchemaInfo);
            this.travel_documentColKey = addColumnDetails("travel_document", "travel_document", objectSchemaInfo);
            this.travel_document_fullColKey = addColumnDetails("travel_document_full", "travel_document_full", objectSchemaInfo);
            this.travel_document_typeColKey = addColumnDetails("travel_document_type", "travel_document_type", objectSchemaInfo);
            this.membershipColKey = addColumnDetails("membership", "membership", objectSchemaInfo);
            this.sectionIndexColKey = addColumnDetails("sectionIndex", "sectionIndex", objectSchemaInfo);
            this.sectionLetterColKey = addColumnDetails("sectionLetter", "sectionLetter", objectSchemaInfo);
            this.bpassidColKey = addColumnDetails("bpassid", "bpassid", objectSchemaInfo);
            this.paxColKey = addColumnDetails("pax", "pax", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of another column info. The ColumnInfo constructor receives src and
         * the mutable flag, then copy(src, this) transfers every column key into the new instance.
         */
        PassengerBookingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called through the ColumnInfo base type to obtain a duplicate of the same concrete
         * class, so the result can safely be cast back to PassengerBookingColumnInfo.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PassengerBookingColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to PassengerBookingColumnInfo, so passing column info for
         * another model throws ClassCastException. Any column key left out of this list would keep
         * its old value in dst, and accessors would then read the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PassengerBookingColumnInfo src = (PassengerBookingColumnInfo) rawSrc;
            final PassengerBookingColumnInfo dst = (PassengerBookingColumnInfo) rawDst;
            dst.passengeridColKey = src.passengeridColKey;
            dst.useridColKey = src.useridColKey;
            dst.typeColKey = src.typeColKey;
            dst.titleColKey = src.titleColKey;
            dst.first_nameColKey = src.first_nameColKey;
            dst.family_nameColKey = src.family_nameColKey;
            dst.nationalityColKey = src.nationalityColKey;
            dst.preferenceColKey = src.preferenceColKey;
            dst.freq_typeColKey = src.freq_typeColKey;
            dst.alfursan_noColKey = src.alfursan_noColKey;
            dst.dobColKey = src.dobColKey;
            dst.id_typeColKey = src.id_typeColKey;
            dst.id_issuing_countryColKey = src.id_issuing_countryColKey;
            dst.country_of_birthColKey = src.country_of_birthColKey;
            dst.id_expirationColKey = src.id_expirationColKey;
            dst.id_numberColKey = src.id_numberColKey;
            dst.statusColKey = src.statusColKey;
            dst.need_assistantColKey = src.need_assistantColKey;
            dst.passport_numberColKey = src.passport_numberColKey;
            dst.passport_issuing_countryColKey = src.passport_issuing_countryColKey;
            dst.passport_expirationColKey = src.passport_expirationColKey;
            dst.passport_onlyColKey = src.passport_onlyColKey;
            dst.date_createdColKey = src.date_createdColKey;
            dst.date_updatedColKey = src.date_updatedColKey;
            dst.used_counterColKey = src.used_counterColKey;
            dst.travel_documentColKey = src.travel_documentColKey;
            dst.travel_document_fullColKey = src.travel_document_fullColKey;
            dst.travel_document_typeColKey = src.travel_document_typeColKey;
            dst.membershipColKey = src.membershipColKey;
            dst.sectionIndexColKey = src.sectionIndexColKey;
            dst.sectionLetterColKey = src.sectionLetterColKey;
            dst.bpassidColKey = src.bpassidColKey;
            dst.paxColKey = src.paxColKey;
        }
    }

    /**
     * Built once when the class loads and shared by all instances. It describes the table layout
     * this class expects, which can be checked against the realm's actual schema.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to. They are set in realm$injectObjectContext
     * and must not be used before that call.
     */
    private PassengerBookingColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row, construction state, default-value flag and excluded fields.
     * It stays null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<PassengerBooking> proxyState;
    /**
     * Lazily created wrapper for the membership link list, kept so repeated realmGet$membership
     * calls return the same list object.
     */
    private RealmList<Membership> membershipRealmList;

    /**
     * Requires proxyState to be set already. realm$injectObjectContext fills it from the
     * thread-local context that newProxyInstance sets up before this constructor runs. After
     * setConstructionFinished, setters stop taking the construction branch and write through the
     * managed path.
     */
    com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info held in the thread-local object context.
     * That context must be set beforehand, as newProxyInstance does, or the values read here
     * belong to whatever the context last held.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a second call keeps the first binding instead of rebinding
        // the proxy to whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it reflects only what was set on the calling thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PassengerBookingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PassengerBooking>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether writes made during construction, such as field initialisers, are stored.
        // newProxyInstance passes false so these writes cannot overwrite data already in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable before reading, so a closed realm raises an error
     * instead of reading through a stale handle. A nullable string column can return null, and
     * this getter passes that null through to the caller.
     */
    @SuppressWarnings("cast")
    public String realmGet$passengerid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passengeridColKey);
    }

    /**
     * Has two write paths. While the proxy is under construction, the value is written through the
     * Table with the final argument true, which marks it as a default value. After construction,
     * the realm is checked and the value goes through the Row, which needs an open write
     * transaction. Every nullable string setter below follows the same pattern.
     */
    public void realmSet$passengerid(String value) {
        // True only between creation of the proxy object and setConstructionFinished in the
        // constructor. This is when field initialisers of PassengerBooking can run against the
        // row.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, the assignment is dropped entirely, so the
            // value already in the row survives object construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is routed to setNull because setString is never given null. The column allows
            // null because the schema does not mark passengerid REQUIRED.
            if (value == null) {
                row.getTable().setNull(columnInfo.passengeridColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.passengeridColKey, row.getObjectKey(), value, true);
            return;
        }

        // Only the managed path checks validity. The construction branch above returns before
        // this, because the realm is already being used by the code that is building the object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passengeridColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passengeridColKey, value);
    }

    /**
     * Reads useridColKey from the bound row. A row that never received a userid returns null,
     * because insert writes only non-null strings and the column is nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$userid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.useridColKey);
    }

    /**
     * createOrUpdateUsingJsonObject calls this with null when the JSON holds userid as null, which
     * clears the column. An absent key never reaches this setter and leaves the column unchanged.
     */
    public void realmSet$userid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useridColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.useridColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useridColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.useridColKey, value);
    }

    /**
     * type is not indexed in the schema, so queries that filter on it have no index to use.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Inside newProxyInstance, acceptDefaultValue is false, so this returns at once during
     * construction and any initial value of type in PassengerBooking cannot replace what the row
     * already stores.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * The validity check runs before each read. A proxy kept after its realm was closed therefore
     * fails at the first access instead of returning old data.
     */
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * The managed branch writes through the Row, so it needs the realm to be in a write
     * transaction. The construction branch writes through the Table with the default flag set.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    /**
     * Read by copy and passed to OsObjectBuilder.addString, so a copied object keeps first_name
     * exactly as stored, including null.
     */
    @SuppressWarnings("cast")
    public String realmGet$first_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.first_nameColKey);
    }

    /**
     * The row and the column key are fetched from proxyState and columnInfo on each call, so the
     * write always targets the row the proxy currently holds.
     */
    public void realmSet$first_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.first_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.first_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.first_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.first_nameColKey, value);
    }

    /**
     * insert writes family_name only when it is non-null, while insertOrUpdate writes an explicit
     * null. On a freshly created row both leave a null value null.
     */
    @SuppressWarnings("cast")
    public String realmGet$family_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.family_nameColKey);
    }

    /**
     * Called with null during stream import only after reader.skipValue has consumed the JSON null
     * token, so the reader is already positioned at the next key.
     */
    public void realmSet$family_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.family_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.family_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.family_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.family_nameColKey, value);
    }

    /**
     * toString prints the literal text null when this returns null, so a stored null and a stored
     * word null look the same in that output.
     */
    @SuppressWarnings("cast")
    public String realmGet$nationality() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nationalityColKey);
    }

    /**
     * A null argument clears the stored nationality. No other column is changed by this call.
     */
    public void realmSet$nationality(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nationalityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nationalityColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nationalityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nationalityColKey, value);
    }

    /**
     * Like every string getter here, this casts the Row result to String. The cast does not change
     * the value, and a null passes through unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$preference() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.preferenceColKey);
    }

    /**
     * Within one write transaction, repeated calls each write to the row at once and the last
     * value wins. Nothing is buffered in the proxy.
     */
    public void realmSet$preference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.preferenceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.preferenceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.preferenceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.preferenceColKey, value);
    }

    /**
     * freq_type is stored as free text. No set of allowed values is checked on read or write.
     */
    @SuppressWarnings("cast")
    public String realmGet$freq_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.freq_typeColKey);
    }

    /**
     * The JSON key, the schema property, the column name and the toString label are all the
     * literal freq_type, so JSON data must use that exact key to reach this setter.
     */
    public void realmSet$freq_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.freq_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.freq_typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.freq_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.freq_typeColKey, value);
    }

    /**
     * The name is used as stored: alfursan_no is the column name, the JSON key and the toString
     * label, and lookups by column name must use it exactly.
     */
    @SuppressWarnings("cast")
    public String realmGet$alfursan_no() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alfursan_noColKey);
    }

    /**
     * Accepts any string, including null. This class does no format or length checking on
     * alfursan_no.
     */
    public void realmSet$alfursan_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alfursan_noColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.alfursan_noColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alfursan_noColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alfursan_noColKey, value);
    }

    /**
     * dob is a STRING column, so no date parsing or format checking happens on read or write.
     * Callers get back exactly the text that was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$dob() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dobColKey);
    }

    /**
     * Because the column holds text, sorting by dob orders values as strings, and the result
     * matches chronological order only if every caller stores one consistent layout.
     */
    public void realmSet$dob(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dobColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dobColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dobColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dobColKey, value);
    }

    /**
     * Returns null for rows where id_type was never set or was explicitly cleared, and these two
     * cases cannot be told apart here.
     */
    @SuppressWarnings("cast")
    public String realmGet$id_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.id_typeColKey);
    }

    /**
     * Writes nothing else. Related columns such as id_number or id_expiration keep their values
     * when id_type changes.
     */
    public void realmSet$id_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.id_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.id_typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.id_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.id_typeColKey, value);
    }

    /**
     * Stream import routes the id_issuing_country key here whatever its position in the JSON
     * object. If the key appears twice, the later value replaces the earlier one on the unmanaged
     * object.
     */
    @SuppressWarnings("cast")
    public String realmGet$id_issuing_country() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.id_issuing_countryColKey);
    }

    /**
     * A null argument takes the setNull branch on both paths, matching the schema, which does not
     * mark the column REQUIRED.
     */
    public void realmSet$id_issuing_country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.id_issuing_countryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.id_issuing_countryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.id_issuing_countryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.id_issuing_countryColKey, value);
    }

    /**
     * createDetachedCopy reads this getter on the managed source and passes the value to the
     * unmanaged copy's setter. That call runs PassengerBooking's own implementation, because the
     * copy is a plain PassengerBooking and not a proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$country_of_birth() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.country_of_birthColKey);
    }

    /**
     * Outside construction the write is immediate and visible to other readers of the same row
     * once the transaction commits.
     */
    public void realmSet$country_of_birth(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.country_of_birthColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.country_of_birthColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.country_of_birthColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.country_of_birthColKey, value);
    }

    /**
     * Expiration values are plain text. Nothing here compares them with the current date or with
     * passport_expiration.
     */
    @SuppressWarnings("cast")
    public String realmGet$id_expiration() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.id_expirationColKey);
    }

    /**
     * Called in key order by createOrUpdateUsingJsonObject, but the order of these calls does not
     * matter, because each one writes a different column.
     */
    public void realmSet$id_expiration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.id_expirationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.id_expirationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.id_expirationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.id_expirationColKey, value);
    }

    /**
     * equals and hashCode ignore id_number and every other field value, so changing it never
     * changes a proxy's identity or hash.
     */
    @SuppressWarnings("cast")
    public String realmGet$id_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.id_numberColKey);
    }

    /**
     * The column is not indexed and not a primary key, so two rows may hold the same id_number;
     * nothing here enforces uniqueness.
     */
    public void realmSet$id_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.id_numberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.id_numberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.id_numberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.id_numberColKey, value);
    }

    /**
     * status has no index in the schema, so filtering on it has no index to use.
     */
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * During construction with default values accepted, a null status is stored through
     * Table.setNull with the default flag set, the same as any other nullable string here.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    /**
     * need_assistant is a nullable STRING column, not a boolean, so callers must agree on the text
     * that stands for each state.
     */
    @SuppressWarnings("cast")
    public String realmGet$need_assistant() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.need_assistantColKey);
    }

    /**
     * Writes only need_assistant. No other column is derived from it or updated alongside it.
     */
    public void realmSet$need_assistant(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.need_assistantColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.need_assistantColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.need_assistantColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.need_assistantColKey, value);
    }

    /**
     * toString includes passport_number in its output, so printing or logging a proxy also prints
     * this value.
     */
    @SuppressWarnings("cast")
    public String realmGet$passport_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passport_numberColKey);
    }

    /**
     * The value is stored as given. The schema places no index, uniqueness or required rule on
     * passport_number.
     */
    public void realmSet$passport_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passport_numberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.passport_numberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passport_numberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passport_numberColKey, value);
    }

    /**
     * Null is a legal stored value here. sectionIndex is the only property the schema marks
     * REQUIRED, and it is the only one whose JSON null is rejected.
     */
    @SuppressWarnings("cast")
    public String realmGet$passport_issuing_country() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passport_issuing_countryColKey);
    }

    /**
     * Changing this column leaves passport_number and passport_expiration unchanged, because each
     * is an independent column.
     */
    public void realmSet$passport_issuing_country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passport_issuing_countryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.passport_issuing_countryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passport_issuing_countryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passport_issuing_countryColKey, value);
    }

    /**
     * Stored as text like the other date-like fields, so any comparison with a date must be done
     * by the caller after parsing.
     */
    @SuppressWarnings("cast")
    public String realmGet$passport_expiration() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passport_expirationColKey);
    }

    /**
     * A proxy used after its realm closed fails in checkIfValid on this managed path before any
     * write is attempted.
     */
    public void realmSet$passport_expiration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passport_expirationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.passport_expirationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passport_expirationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passport_expirationColKey, value);
    }

    /**
     * Although its name reads like a flag, passport_only is returned as a String, so callers test
     * its text rather than a boolean.
     */
    @SuppressWarnings("cast")
    public String realmGet$passport_only() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passport_onlyColKey);
    }

    /**
     * Uses passport_onlyColKey, which is resolved by name when the column info is built. A wrong
     * name in that constructor would make this setter write to the wrong column or fail.
     */
    public void realmSet$passport_only(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passport_onlyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.passport_onlyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passport_onlyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passport_onlyColKey, value);
    }

    /**
     * No timestamp is filled in here. date_created holds whatever the caller, JSON or copy
     * supplied, and is null when none was given.
     */
    @SuppressWarnings("cast")
    public String realmGet$date_created() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.date_createdColKey);
    }

    /**
     * Nothing in this class protects date_created from being overwritten later. Every import path
     * that sees the key calls this setter again.
     */
    public void realmSet$date_created(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.date_createdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.date_createdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.date_createdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.date_createdColKey, value);
    }

    /**
     * date_updated changes only when this setter, a JSON import, copy or insert writes it. Editing
     * other fields does not touch it.
     */
    @SuppressWarnings("cast")
    public String realmGet$date_updated() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.date_updatedColKey);
    }

    /**
     * The same default-flag and managed-write rules apply as for the other nullable string
     * columns. A null clears the stored text.
     */
    public void realmSet$date_updated(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.date_updatedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.date_updatedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.date_updatedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.date_updatedColKey, value);
    }

    /**
     * used_counter is stored and returned as a String, so incrementing it means reading, parsing
     * and writing back text outside this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$used_counter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.used_counterColKey);
    }

    /**
     * The column has no numeric type, so a value such as 10 stored as text sorts before 9 in
     * string order.
     */
    public void realmSet$used_counter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.used_counterColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.used_counterColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.used_counterColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.used_counterColKey, value);
    }

    /**
     * travel_document, travel_document_full and travel_document_type are three separate columns.
     * Reading one says nothing about the others.
     */
    @SuppressWarnings("cast")
    public String realmGet$travel_document() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travel_documentColKey);
    }

    /**
     * Setting travel_document leaves travel_document_full and travel_document_type unchanged;
     * callers that keep them in step must set each one.
     */
    public void realmSet$travel_document(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.travel_documentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.travel_documentColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.travel_documentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.travel_documentColKey, value);
    }

    /**
     * Returns the stored text for travel_document_full, or null if it was never set or was
     * cleared.
     */
    @SuppressWarnings("cast")
    public String realmGet$travel_document_full() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travel_document_fullColKey);
    }

    /**
     * Writes only travel_document_full, through the construction branch or the managed branch as
     * described for realmSet$passengerid.
     */
    public void realmSet$travel_document_full(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.travel_document_fullColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.travel_document_fullColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.travel_document_fullColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.travel_document_fullColKey, value);
    }

    /**
     * Returns the stored travel_document_type text without interpreting it.
     */
    @SuppressWarnings("cast")
    public String realmGet$travel_document_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travel_document_typeColKey);
    }

    /**
     * On the managed path the realm must be valid and in a write transaction, or the row write
     * fails.
     */
    public void realmSet$travel_document_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.travel_document_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.travel_document_typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.travel_document_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.travel_document_typeColKey, value);
    }

    /**
     * The returned RealmList is live: it wraps the row's native link list, so it reflects later
     * changes to the stored links without being rebuilt. The realm is checked even when the cached
     * list is returned.
     */
    @SuppressWarnings("cast")
    public RealmList<Membership> realmGet$membership() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (membershipRealmList != null) {
            return membershipRealmList;
        } else {
            // getModelList gives the native list of Membership links for this row, and it is
            // wrapped only once per proxy.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.membershipColKey);
            membershipRealmList = new RealmList<Membership>(Membership.class, osList, proxyState.getRealm$realm());
            return membershipRealmList;
        }
    }

    /**
     * Replaces the stored membership links with the given list. A null list ends with an empty
     * link list, and an unmanaged list is first made of managed items. The construction branch
     * does not return, so after its checks it falls through to the same write code as the managed
     * path.
     */
    public void realmSet$membership(RealmList<Membership> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds membership to the exclude list when the JSON has
            // that key. Creation then skips any default list, and the JSON array is applied
            // afterwards instead.
            if (proxyState.getExcludeFields$realm().contains("membership")) {
                return;
            }
            // An unmanaged list holds objects that may have no rows yet, so it is rebuilt. Nulls
            // and managed items are kept as they are, and every other item is copied in with
            // copyToRealm. For example, a list of managed A and new B becomes A and a copy of B. A
            // managed list passes through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Membership> original = value;
                value = new RealmList<Membership>();
                for (Membership item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths reach this point, so even during construction the realm must be valid before
        // the link list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.membershipColKey);
        // The number of items to write, with 0 for a null list. It is used only as the loop bound
        // of the equal-size branch.
        int objects = (value == null) ? 0 : value.size();
        // For example, with 3 stored links and a new list of 3 items, positions 0 to 2 are
        // overwritten in place with setRow. A new list of 2 or 4 items takes the else branch,
        // where everything is removed and each item is appended.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly
            Membership linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // Each item is checked before its row key is read. The cast to RealmObjectProxy
                // that follows works only for managed items, which is why unmanaged lists are
                // copied first during construction.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, the easiest and slowest way is to clear the list and add the elements again
            modelList.removeAll();
            // After removeAll, a null value leaves the link list empty. This is how a JSON null
            // for membership clears every stored link.
            if (value == null) {
                return;
            }
            // Items are appended in list order, so the stored order matches the argument's order.
            for (Membership linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns a primitive long. The column is REQUIRED, so there is no null case, and the cast
     * only restates the type Row.getLong returns.
     */
    public long realmGet$sectionIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.sectionIndexColKey);
    }

    /**
     * There is no null branch because the argument is a primitive long. Both JSON paths reject a
     * null sectionIndex with IllegalArgumentException before they reach this setter.
     */
    public void realmSet$sectionIndex(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sectionIndexColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sectionIndexColKey, value);
    }

    /**
     * sectionLetter is an ordinary nullable string column, separate from sectionIndex. Neither is
     * derived from the other here.
     */
    @SuppressWarnings("cast")
    public String realmGet$sectionLetter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionLetterColKey);
    }

    /**
     * Null clears sectionLetter. Unlike sectionIndex, this column accepts null on every path,
     * including JSON import.
     */
    public void realmSet$sectionLetter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sectionLetterColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sectionLetterColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sectionLetterColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sectionLetterColKey, value);
    }

    /**
     * Returns the stored bpassid text, or null. The column has no index or key role in the schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$bpassid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bpassidColKey);
    }

    /**
     * Writes bpassid exactly as given. Nothing here checks whether another row already holds the
     * same value.
     */
    public void realmSet$bpassid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bpassidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bpassidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bpassidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bpassidColKey, value);
    }

    /**
     * Last column in the declared order. toString prints it last, and createDetachedCopy copies it
     * last.
     */
    @SuppressWarnings("cast")
    public String realmGet$pax() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paxColKey);
    }

    /**
     * pax is stored as a nullable string and nothing here parses it as a number, so numeric use
     * needs parsing by the caller.
     */
    public void realmSet$pax(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paxColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.paxColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paxColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paxColKey, value);
    }

    /**
     * Builds the table layout this class expects: 32 non-link columns and one link list. No
     * property is a primary key or indexed, and only sectionIndex is required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 33 is the number of persisted properties added below and 0 is the number of computed
        // ones. The count must stay in step with the calls below and with super(33) in
        // PassengerBookingColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PassengerBooking", false, 33, 0);

        // Each string property is added with the same three flags: not a primary key, not indexed
        // and not required, which is why every string setter has a null branch.
        builder.addPersistedProperty("passengerid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("userid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("first_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("family_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("nationality", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("preference", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("freq_type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("alfursan_no", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("dob", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("id_type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("id_issuing_country", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("country_of_birth", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("id_expiration", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("id_number", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("status", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("need_assistant", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("passport_number", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("passport_issuing_country", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("passport_expiration", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("passport_only", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("date_created", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("date_updated", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("used_counter", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("travel_document", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("travel_document_full", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("travel_document_type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // membership is a LIST link to the Membership class. A link list takes no primary key,
        // index or required flags, and it is stored as row links instead of a value.
        builder.addPersistedLinkProperty("membership", RealmFieldType.LIST, "Membership");
        // sectionIndex is the only property declared REQUIRED. This matches its primitive long
        // accessors and the JSON rejection of null.
        builder.addPersistedProperty("sectionIndex", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("sectionLetter", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("bpassid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pax", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single schema description built when the class loaded. Callers get the same
     * instance each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh PassengerBookingColumnInfo from the realm's actual schema, where column keys
     * are looked up by name.
     */
    public static PassengerBookingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PassengerBookingColumnInfo(schemaInfo);
    }

    /**
     * The name used for this model's table. It must equal the string passed to the schema builder
     * and to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "PassengerBooking";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PassengerBooking";
    }

    /**
     * Creates one managed PassengerBooking in the realm and fills it from a JSONObject. Only the
     * keys present in the JSON are applied: an absent key leaves the column as created, a JSON
     * null stores null, and any other value is read with getString or getLong. The update flag is
     * only passed on to the nested Membership creation.
     */
    @SuppressWarnings("cast")
    public static PassengerBooking createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 fits the only field that can be excluded, membership.
        List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("membership")) {
            excludeFields.add("membership");
        }
        // The object is created in the realm before any JSON value is read. If a later step throws
        // JSONException or IllegalArgumentException, a row has already been added in the current
        // write transaction.
        PassengerBooking obj = realm.createObjectInternal(PassengerBooking.class, true, excludeFields);

        final com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface objProxy = (com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) obj;
        // The pattern repeated for each string key: has() decides whether to touch the column, and
        // isNull() chooses between clearing the column and storing the string value.
        if (json.has("passengerid")) {
            if (json.isNull("passengerid")) {
                objProxy.realmSet$passengerid(null);
            } else {
                objProxy.realmSet$passengerid((String) json.getString("passengerid"));
            }
        }
        if (json.has("userid")) {
            if (json.isNull("userid")) {
                objProxy.realmSet$userid(null);
            } else {
                objProxy.realmSet$userid((String) json.getString("userid"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("first_name")) {
            if (json.isNull("first_name")) {
                objProxy.realmSet$first_name(null);
            } else {
                objProxy.realmSet$first_name((String) json.getString("first_name"));
            }
        }
        if (json.has("family_name")) {
            if (json.isNull("family_name")) {
                objProxy.realmSet$family_name(null);
            } else {
                objProxy.realmSet$family_name((String) json.getString("family_name"));
            }
        }
        if (json.has("nationality")) {
            if (json.isNull("nationality")) {
                objProxy.realmSet$nationality(null);
            } else {
                objProxy.realmSet$nationality((String) json.getString("nationality"));
            }
        }
        if (json.has("preference")) {
            if (json.isNull("preference")) {
                objProxy.realmSet$preference(null);
            } else {
                objProxy.realmSet$preference((String) json.getString("preference"));
            }
        }
        if (json.has("freq_type")) {
            if (json.isNull("freq_type")) {
                objProxy.realmSet$freq_type(null);
            } else {
                objProxy.realmSet$freq_type((String) json.getString("freq_type"));
            }
        }
        if (json.has("alfursan_no")) {
            if (json.isNull("alfursan_no")) {
                objProxy.realmSet$alfursan_no(null);
            } else {
                objProxy.realmSet$alfursan_no((String) json.getString("alfursan_no"));
            }
        }
        if (json.has("dob")) {
            if (json.isNull("dob")) {
                objProxy.realmSet$dob(null);
            } else {
                objProxy.realmSet$dob((String) json.getString("dob"));
            }
        }
        if (json.has("id_type")) {
            if (json.isNull("id_type")) {
                objProxy.realmSet$id_type(null);
            } else {
                objProxy.realmSet$id_type((String) json.getString("id_type"));
            }
        }
        if (json.has("id_issuing_country")) {
            if (json.isNull("id_issuing_country")) {
                objProxy.realmSet$id_issuing_country(null);
            } else {
                objProxy.realmSet$id_issuing_country((String) json.getString("id_issuing_country"));
            }
        }
        if (json.has("country_of_birth")) {
            if (json.isNull("country_of_birth")) {
                objProxy.realmSet$country_of_birth(null);
            } else {
                objProxy.realmSet$country_of_birth((String) json.getString("country_of_birth"));
            }
        }
        if (json.has("id_expiration")) {
            if (json.isNull("id_expiration")) {
                objProxy.realmSet$id_expiration(null);
            } else {
                objProxy.realmSet$id_expiration((String) json.getString("id_expiration"));
            }
        }
        if (json.has("id_number")) {
            if (json.isNull("id_number")) {
                objProxy.realmSet$id_number(null);
            } else {
                objProxy.realmSet$id_number((String) json.getString("id_number"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("need_assistant")) {
            if (json.isNull("need_assistant")) {
                objProxy.realmSet$need_assistant(null);
            } else {
                objProxy.realmSet$need_assistant((String) json.getString("need_assistant"));
            }
        }
        if (json.has("passport_number")) {
            if (json.isNull("passport_number")) {
                objProxy.realmSet$passport_number(null);
            } else {
                objProxy.realmSet$passport_number((String) json.getString("passport_number"));
            }
        }
        if (json.has("passport_issuing_country")) {
            if (json.isNull("passport_issuing_country")) {
                objProxy.realmSet$passport_issuing_country(null);
            } else {
                objProxy.realmSet$passport_issuing_country((String) json.getString("passport_issuing_country"));
            }
        }
        if (json.has("passport_expiration")) {
            if (json.isNull("passport_expiration")) {
                objProxy.realmSet$passport_expiration(null);
            } else {
                objProxy.realmSet$passport_expiration((String) json.getString("passport_expiration"));
            }
        }
        if (json.has("passport_only")) {
            if (json.isNull("passport_only")) {
                objProxy.realmSet$passport_only(null);
            } else {
                objProxy.realmSet$passport_only((String) json.getString("passport_only"));
            }
        }
        if (json.has("date_created")) {
            if (json.isNull("date_created")) {
                objProxy.realmSet$date_created(null);
            } else {
                objProxy.realmSet$date_created((String) json.getString("date_created"));
            }
        }
        if (json.has("date_updated")) {
            if (json.isNull("date_updated")) {
                objProxy.realmSet$date_updated(null);
            } else {
                objProxy.realmSet$date_updated((String) json.getString("date_updated"));
            }
        }
        if (json.has("used_counter")) {
            if (json.isNull("used_counter")) {
                objProxy.realmSet$used_counter(null);
            } else {
                objProxy.realmSet$used_counter((String) json.getString("used_counter"));
            }
        }
        if (json.has("travel_document")) {
            if (json.isNull("travel_document")) {
                objProxy.realmSet$travel_document(null);
            } else {
                objProxy.realmSet$travel_document((String) json.getString("travel_document"));
            }
        }
        if (json.has("travel_document_full")) {
            if (json.isNull("travel_document_full")) {
                objProxy.realmSet$travel_document_full(null);
            } else {
                objProxy.realmSet$travel_document_full((String) json.getString("travel_document_full"));
            }
        }
        if (json.has("travel_document_type")) {
            if (json.isNull("travel_document_type")) {
                objProxy.realmSet$travel_document_type(null);
            } else {
                objProxy.realmSet$travel_document_type((String) json.getString("travel_document_type"));
            }
        }
        // membership is handled after the scalar keys, but it writes only the link list, so its
        // position among the other keys has no effect on the result.
        if (json.has("membership")) {
            if (json.isNull("membership")) {
                // A JSON null goes through realmSet$membership(null), which removes every stored
                // link.
                objProxy.realmSet$membership(null);
            } else {
                // The list is cleared before the array is read, so the result holds exactly the
                // JSON elements in array order. For example, a stored list of 3 and a JSON array
                // of 2 leaves 2 links.
                objProxy.realmGet$membership().clear();
                JSONArray array = json.getJSONArray("membership");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element becomes its own Membership through that class's JSON
                    // import, with the same update flag. An element that is not a JSON object
                    // makes getJSONObject throw.
                    Membership item = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$membership().add(item);
                }
            }
        }
        // sectionIndex is the one key where a JSON null is an error. The exception is thrown after
        // the earlier keys have already been written to the new row.
        if (json.has("sectionIndex")) {
            if (json.isNull("sectionIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sectionIndex' to null.");
            } else {
                // getLong reads the JSON value as a long before it is stored in the INTEGER
                // column.
                objProxy.realmSet$sectionIndex((long) json.getLong("sectionIndex"));
            }
        }
        if (json.has("sectionLetter")) {
            if (json.isNull("sectionLetter")) {
                objProxy.realmSet$sectionLetter(null);
            } else {
                objProxy.realmSet$sectionLetter((String) json.getString("sectionLetter"));
            }
        }
        if (json.has("bpassid")) {
            if (json.isNull("bpassid")) {
                objProxy.realmSet$bpassid(null);
            } else {
                objProxy.realmSet$bpassid((String) json.getString("bpassid"));
            }
        }
        if (json.has("pax")) {
            if (json.isNull("pax")) {
                objProxy.realmSet$pax(null);
            } else {
                objProxy.realmSet$pax((String) json.getString("pax"));
            }
        }
        // The returned object is the managed instance created above, not a copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged PassengerBooking and then copies it
     * into the realm. Keys may come in any order, and unknown keys are skipped. A JSON null for
     * sectionIndex throws before anything is copied in.
     */
    @SuppressWarnings("cast")
    public static PassengerBooking createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // obj is an unmanaged PassengerBooking, so no row is written while the stream is read. The
        // database sees the data only at the copyToRealm call at the end.
        PassengerBooking obj = new PassengerBooking();
        final com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface objProxy = (com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) obj;
        reader.beginObject();
        // Loops until the current object has no more keys. Each iteration reads one name and then
        // consumes exactly one value, so the reader stays aligned on key and value pairs.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("passengerid")) {
                // peek decides between reading a string and consuming a null. Calling nextString
                // on a JSON null would fail, which is why the null token is skipped before the
                // field is cleared.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$passengerid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$passengerid(null);
                }
            } else if (name.equals("userid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userid(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("first_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$first_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$first_name(null);
                }
            } else if (name.equals("family_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$family_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$family_name(null);
                }
            } else if (name.equals("nationality")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nationality((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nationality(null);
                }
            } else if (name.equals("preference")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$preference((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$preference(null);
                }
            } else if (name.equals("freq_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$freq_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$freq_type(null);
                }
            } else if (name.equals("alfursan_no")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$alfursan_no((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$alfursan_no(null);
                }
            } else if (name.equals("dob")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dob((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dob(null);
                }
            } else if (name.equals("id_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id_type(null);
                }
            } else if (name.equals("id_issuing_country")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id_issuing_country((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id_issuing_country(null);
                }
            } else if (name.equals("country_of_birth")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$country_of_birth((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$country_of_birth(null);
                }
            } else if (name.equals("id_expiration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id_expiration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id_expiration(null);
                }
            } else if (name.equals("id_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id_number(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("need_assistant")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$need_assistant((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$need_assistant(null);
                }
            } else if (name.equals("passport_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$passport_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$passport_number(null);
                }
            } else if (name.equals("passport_issuing_country")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$passport_issuing_country((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$passport_issuing_country(null);
                }
            } else if (name.equals("passport_expiration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$passport_expiration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$passport_expiration(null);
                }
            } else if (name.equals("passport_only")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$passport_only((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$passport_only(null);
                }
            } else if (name.equals("date_created")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date_created((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date_created(null);
                }
            } else if (name.equals("date_updated")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date_updated((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date_updated(null);
                }
            } else if (name.equals("used_counter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$used_counter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$used_counter(null);
                }
            } else if (name.equals("travel_document")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$travel_document((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$travel_document(null);
                }
            } else if (name.equals("travel_document_full")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$travel_document_full((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$travel_document_full(null);
                }
            } else if (name.equals("travel_document_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$travel_document_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$travel_document_type(null);
                }
            } else if (name.equals("membership")) {
                // For a null array the token is skipped and the list is set to null on the
                // unmanaged object. copyToRealm then handles that null list when the object is
                // stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$membership(null);
                } else {
                    // A fresh empty list replaces any earlier one, so if membership appears twice
                    // in the stream, only the last array is kept.
                    objProxy.realmSet$membership(new RealmList<Membership>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each call consumes one object from the array and returns a Membership.
                        // The loop ends when the array has no next value, and endArray then checks
                        // that the array is closed.
                        Membership item = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$membership().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sectionIndex")) {
                // The null is skipped before the throw, but the exception still ends the import.
                // No row is written because copyToRealm has not run yet.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sectionIndex' to null.");
                } else {
                    // nextLong reads the JSON number as a long. A value that cannot be read as a
                    // long makes the reader throw.
                    objProxy.realmSet$sectionIndex((long) reader.nextLong());
                }
            } else if (name.equals("sectionLetter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sectionLetter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sectionLetter(null);
                }
            } else if (name.equals("bpassid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bpassid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bpassid(null);
                }
            } else if (name.equals("pax")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pax((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pax(null);
                }
            } else {
                // Keys this class does not know are skipped whole, including nested objects or
                // arrays, so extra JSON fields do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the filled unmanaged object, with its membership list, into the realm and returns
        // the managed copy. The unmanaged obj is not itself stored.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The context is set, the proxy constructor runs,
     * and the context is cleared, in that order.
     */
    static com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The new proxy picks up its realm, row and column info from the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The constructor reads realm, row and column info from this context. acceptDefaultValue
        // is false, so field initialisers during construction do not overwrite the row. The empty
        // exclude list means no field is skipped.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PassengerBooking.class), false, Collections.<String>emptyList());
        com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxy obj = new com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxy();
        // Clearing right after construction keeps a later construction on this thread from picking
        // up this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PassengerBooking for the given object. A live managed proxy already in a
     * realm at the same path is returned unchanged, an object already in the cache returns its
     * earlier copy, and anything else is copied. The update flag is only forwarded to nested
     * Membership copies.
     */
    public static PassengerBooking copyOrUpdate(Realm realm, PassengerBookingColumnInfo columnInfo, PassengerBooking object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live, non-frozen, managed objects qualify for the early checks. Frozen and
        // unmanaged objects always go on to the cache lookup and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects cannot cross threads, so an object from a realm on another thread is
            // rejected instead of being read here.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object already lives in this realm, so it is
            // returned without copying. A managed object from a different file on the same thread
            // falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in this operation, so an object
        // reached twice, for example through two lists, is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PassengerBooking) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns a proxy bound to it. Scalar columns
     * are written in one builder step, the proxy is cached, and the membership links are filled in
     * last.
     */
    public static PassengerBooking copy(Realm realm, PassengerBookingColumnInfo columnInfo, PassengerBooking newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PassengerBooking) cachedRealmObject;
        }

        com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface realmObjectSource = (com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) newObject;

        Table table = realm.getTable(PassengerBooking.class);
        // OsObjectBuilder collects the values for every non-link column, and createNewObject then
        // creates the row with them in one step. The import flags are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.passengeridColKey, realmObjectSource.realmGet$passengerid());
        builder.addString(columnInfo.useridColKey, realmObjectSource.realmGet$userid());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.first_nameColKey, realmObjectSource.realmGet$first_name());
        builder.addString(columnInfo.family_nameColKey, realmObjectSource.realmGet$family_name());
        builder.addString(columnInfo.nationalityColKey, realmObjectSource.realmGet$nationality());
        builder.addString(columnInfo.preferenceColKey, realmObjectSource.realmGet$preference());
        builder.addString(columnInfo.freq_typeColKey, realmObjectSource.realmGet$freq_type());
        builder.addString(columnInfo.alfursan_noColKey, realmObjectSource.realmGet$alfursan_no());
        builder.addString(columnInfo.dobColKey, realmObjectSource.realmGet$dob());
        builder.addString(columnInfo.id_typeColKey, realmObjectSource.realmGet$id_type());
        builder.addString(columnInfo.id_issuing_countryColKey, realmObjectSource.realmGet$id_issuing_country());
        builder.addString(columnInfo.country_of_birthColKey, realmObjectSource.realmGet$country_of_birth());
        builder.addString(columnInfo.id_expirationColKey, realmObjectSource.realmGet$id_expiration());
        builder.addString(columnInfo.id_numberColKey, realmObjectSource.realmGet$id_number());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.need_assistantColKey, realmObjectSource.realmGet$need_assistant());
        builder.addString(columnInfo.passport_numberColKey, realmObjectSource.realmGet$passport_number());
        builder.addString(columnInfo.passport_issuing_countryColKey, realmObjectSource.realmGet$passport_issuing_country());
        builder.addString(columnInfo.passport_expirationColKey, realmObjectSource.realmGet$passport_expiration());
        builder.addString(columnInfo.passport_onlyColKey, realmObjectSource.realmGet$passport_only());
        builder.addString(columnInfo.date_createdColKey, realmObjectSource.realmGet$date_created());
        builder.addString(columnInfo.date_updatedColKey, realmObjectSource.realmGet$date_updated());
        builder.addString(columnInfo.used_counterColKey, realmObjectSource.realmGet$used_counter());
        builder.addString(columnInfo.travel_documentColKey, realmObjectSource.realmGet$travel_document());
        builder.addString(columnInfo.travel_document_fullColKey, realmObjectSource.realmGet$travel_document_full());
        builder.addString(columnInfo.travel_document_typeColKey, realmObjectSource.realmGet$travel_document_type());
        // sectionIndex goes through addInteger because it is the only INTEGER column. Every other
        // value added here is a nullable string.
        builder.addInteger(columnInfo.sectionIndexColKey, realmObjectSource.realmGet$sectionIndex());
        builder.addString(columnInfo.sectionLetterColKey, realmObjectSource.realmGet$sectionLetter());
        builder.addString(columnInfo.bpassidColKey, realmObjectSource.realmGet$bpassid());
        builder.addString(columnInfo.paxColKey, realmObjectSource.realmGet$pax());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Membership> membershipList = realmObjectSource.realmGet$membership();
        // A null source list leaves the new row's membership list as created. A non-null list,
        // even an empty one, is cleared and rebuilt.
        if (membershipList != null) {
            RealmList<Membership> membershipRealmList = realmObjectCopy.realmGet$membership();
            // The new proxy's list is cleared before filling, so the copy holds exactly the source
            // items in source order.
            membershipRealmList.clear();
            for (int i = 0; i < membershipList.size(); i++) {
                Membership membershipItem = membershipList.get(i);
                // An item already copied during this operation is linked again to its existing
                // copy, so shared Membership objects are not duplicated.
                Membership cachemembership = (Membership) cache.get(membershipItem);
                if (cachemembership != null) {
                    membershipRealmList.add(cachemembership);
                } else {
                    // An uncached item is copied through Membership's copyOrUpdate with the same
                    // cache, update flag and import flags. Any object reached from it is then also
                    // copied only once.
                    membershipRealmList.add(com_syribex_flyakeed_RealmModels_MembershipRealmProxy.copyOrUpdate(realm, (com_syribex_flyakeed_RealmModels_MembershipRealmProxy.MembershipColumnInfo) realm.getSchema().getColumnInfo(Membership.class), membershipItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy for the new row, which is also the value stored in the cache for
        // newObject.
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through native table calls and returns its object key. A live
     * managed object from a realm at the same path is not written again, and its existing key is
     * returned. Null strings are skipped, so they keep the new row's initial null.
     */
    public static long insert(Realm realm, PassengerBooking object, Map<RealmModel,Long> cache) {
        // Frozen objects fail this test and are written as a new row, even if they come from the
        // same realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Table, native pointer and column info are looked up once per call and reused for every
        // column write below.
        Table table = realm.getTable(PassengerBooking.class);
        long tableNativePtr = table.getNativePtr();
        PassengerBookingColumnInfo columnInfo = (PassengerBookingColumnInfo) realm.getSchema().getColumnInfo(PassengerBooking.class);
        // PassengerBooking has no primary key, so the code looks up no existing row and every
        // object that reaches this point gets a fresh row.
        long objKey = OsObject.createRow(table);
        // The key is cached before the membership links are written, so a later lookup of this
        // same object during the nested Membership inserts finds this row instead of creating a
        // second one.
        cache.put(object, objKey);
        String realmGet$passengerid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passengerid();
        // Null values are skipped instead of written, which relies on a fresh row's nullable
        // string columns starting out null.
        if (realmGet$passengerid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, objKey, realmGet$passengerid, false);
        }
        String realmGet$userid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$userid();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
        }
        String realmGet$type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        }
        String realmGet$title = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        }
        String realmGet$first_name = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, objKey, realmGet$first_name, false);
        }
        String realmGet$family_name = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$family_name();
        if (realmGet$family_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, objKey, realmGet$family_name, false);
        }
        String realmGet$nationality = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$nationality();
        if (realmGet$nationality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, objKey, realmGet$nationality, false);
        }
        String realmGet$preference = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$preference();
        if (realmGet$preference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, objKey, realmGet$preference, false);
        }
        String realmGet$freq_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$freq_type();
        if (realmGet$freq_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, objKey, realmGet$freq_type, false);
        }
        String realmGet$alfursan_no = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$alfursan_no();
        if (realmGet$alfursan_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, objKey, realmGet$alfursan_no, false);
        }
        String realmGet$dob = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$dob();
        if (realmGet$dob != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, objKey, realmGet$dob, false);
        }
        String realmGet$id_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_type();
        if (realmGet$id_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, objKey, realmGet$id_type, false);
        }
        String realmGet$id_issuing_country = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_issuing_country();
        if (realmGet$id_issuing_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, objKey, realmGet$id_issuing_country, false);
        }
        String realmGet$country_of_birth = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$country_of_birth();
        if (realmGet$country_of_birth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, objKey, realmGet$country_of_birth, false);
        }
        String realmGet$id_expiration = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_expiration();
        if (realmGet$id_expiration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, objKey, realmGet$id_expiration, false);
        }
        String realmGet$id_number = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_number();
        if (realmGet$id_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, objKey, realmGet$id_number, false);
        }
        String realmGet$status = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        }
        String realmGet$need_assistant = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$need_assistant();
        if (realmGet$need_assistant != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, objKey, realmGet$need_assistant, false);
        }
        String realmGet$passport_number = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_number();
        if (realmGet$passport_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, objKey, realmGet$passport_number, false);
        }
        String realmGet$passport_issuing_country = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_issuing_country();
        if (realmGet$passport_issuing_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, objKey, realmGet$passport_issuing_country, false);
        }
        String realmGet$passport_expiration = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_expiration();
        if (realmGet$passport_expiration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, objKey, realmGet$passport_expiration, false);
        }
        String realmGet$passport_only = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_only();
        if (realmGet$passport_only != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, objKey, realmGet$passport_only, false);
        }
        String realmGet$date_created = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, objKey, realmGet$date_created, false);
        }
        String realmGet$date_updated = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$date_updated();
        if (realmGet$date_updated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, objKey, realmGet$date_updated, false);
        }
        String realmGet$used_counter = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$used_counter();
        if (realmGet$used_counter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, objKey, realmGet$used_counter, false);
        }
        String realmGet$travel_document = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document();
        if (realmGet$travel_document != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travel_documentColKey, objKey, realmGet$travel_document, false);
        }
        String realmGet$travel_document_full = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document_full();
        if (realmGet$travel_document_full != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travel_document_fullColKey, objKey, realmGet$travel_document_full, false);
        }
        String realmGet$travel_document_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document_type();
        if (realmGet$travel_document_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travel_document_typeColKey, objKey, realmGet$travel_document_type, false);
        }

        RealmList<Membership> membershipList = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$membership();
        if (membershipList != null) {
            // Wraps the new row's membership column so that item keys can be appended directly.
            // Items are added in the source list's order.
            OsList membershipOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.membershipColKey);
            for (Membership membershipItem : membershipList) {
                Long cacheItemIndexmembership = cache.get(membershipItem);
                // An item not yet in the cache is inserted through Membership's insert with the
                // same cache, and its key is then linked. Cached items reuse the key of their
                // existing row.
                if (cacheItemIndexmembership == null) {
                    cacheItemIndexmembership = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.insert(realm, membershipItem, cache);
                }
                membershipOsList.addRow(cacheItemIndexmembership);
            }
        }

        // Written for every object, with no null check, because sectionIndex is a primitive long.
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, objKey, ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$sectionIndex(), false);
        String realmGet$sectionLetter = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$sectionLetter();
        if (realmGet$sectionLetter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, objKey, realmGet$sectionLetter, false);
        }
        String realmGet$bpassid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$bpassid();
        if (realmGet$bpassid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, objKey, realmGet$bpassid, false);
        }
        String realmGet$pax = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$pax();
        if (realmGet$pax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, objKey, realmGet$pax, false);
        }
        // The returned key is also stored in the cache for this object.
        return objKey;
    }

    /**
     * Writes many objects as new rows in one pass. Table and column info are fetched once for the
     * whole batch, and each object follows the same rules as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PassengerBooking.class);
        long tableNativePtr = table.getNativePtr();
        PassengerBookingColumnInfo columnInfo = (PassengerBookingColumnInfo) realm.getSchema().getColumnInfo(PassengerBooking.class);
        // Reused for each element. The cast to PassengerBooking throws ClassCastException if the
        // iterator yields any other model type.
        PassengerBooking object = null;
        while (objects.hasNext()) {
            object = (PassengerBooking) objects.next();
            // Objects already written earlier in this batch, or by a nested insert, are skipped.
            // For example, an iterator yielding a, b, a creates 2 rows.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live, non-frozen object already managed by a realm at the same path is only
            // recorded with its existing key and is not written again.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Every remaining object gets a new row and is cached before any of its values or
            // links are written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$passengerid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passengerid();
            if (realmGet$passengerid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, objKey, realmGet$passengerid, false);
            }
            String realmGet$userid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$userid();
            if (realmGet$userid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
            }
            String realmGet$type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            }
            String realmGet$title = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
            }
            String realmGet$first_name = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$first_name();
            if (realmGet$first_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, objKey, realmGet$first_name, false);
            }
            String realmGet$family_name = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$family_name();
            if (realmGet$family_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, objKey, realmGet$family_name, false);
            }
            String realmGet$nationality = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$nationality();
            if (realmGet$nationality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, objKey, realmGet$nationality, false);
            }
            String realmGet$preference = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$preference();
            if (realmGet$preference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, objKey, realmGet$preference, false);
            }
            String realmGet$freq_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$freq_type();
            if (realmGet$freq_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, objKey, realmGet$freq_type, false);
            }
            String realmGet$alfursan_no = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$alfursan_no();
            if (realmGet$alfursan_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, objKey, realmGet$alfursan_no, false);
            }
            String realmGet$dob = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$dob();
            if (realmGet$dob != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, objKey, realmGet$dob, false);
            }
            String realmGet$id_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_type();
            if (realmGet$id_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, objKey, realmGet$id_type, false);
            }
            String realmGet$id_issuing_country = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_issuing_country();
            if (realmGet$id_issuing_country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, objKey, realmGet$id_issuing_country, false);
            }
            String realmGet$country_of_birth = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$country_of_birth();
            if (realmGet$country_of_birth != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, objKey, realmGet$country_of_birth, false);
            }
            String realmGet$id_expiration = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_expiration();
            if (realmGet$id_expiration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, objKey, realmGet$id_expiration, false);
            }
            String realmGet$id_number = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_number();
            if (realmGet$id_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, objKey, realmGet$id_number, false);
            }
            String realmGet$status = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
            }
            String realmGet$need_assistant = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$need_assistant();
            if (realmGet$need_assistant != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, objKey, realmGet$need_assistant, false);
            }
            String realmGet$passport_number = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_number();
            if (realmGet$passport_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, objKey, realmGet$passport_number, false);
            }
            String realmGet$passport_issuing_country = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_issuing_country();
            if (realmGet$passport_issuing_country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, objKey, realmGet$passport_issuing_country, false);
            }
            String realmGet$passport_expiration = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_expiration();
            if (realmGet$passport_expiration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, objKey, realmGet$passport_expiration, false);
            }
            String realmGet$passport_only = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_only();
            if (realmGet$passport_only != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, objKey, realmGet$passport_only, false);
            }
            String realmGet$date_created = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$date_created();
            if (realmGet$date_created != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, objKey, realmGet$date_created, false);
            }
            String realmGet$date_updated = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$date_updated();
            if (realmGet$date_updated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, objKey, realmGet$date_updated, false);
            }
            String realmGet$used_counter = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$used_counter();
            if (realmGet$used_counter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, objKey, realmGet$used_counter, false);
            }
            String realmGet$travel_document = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document();
            if (realmGet$travel_document != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travel_documentColKey, objKey, realmGet$travel_document, false);
            }
            String realmGet$travel_document_full = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document_full();
            if (realmGet$travel_document_full != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travel_document_fullColKey, objKey, realmGet$travel_document_full, false);
            }
            String realmGet$travel_document_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document_type();
            if (realmGet$travel_document_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travel_document_typeColKey, objKey, realmGet$travel_document_type, false);
            }

            // Null membership lists are skipped, so the row keeps an empty link list.
            RealmList<Membership> membershipList = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$membership();
            if (membershipList != null) {
                OsList membershipOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.membershipColKey);
                for (Membership membershipItem : membershipList) {
                    Long cacheItemIndexmembership = cache.get(membershipItem);
                    if (cacheItemIndexmembership == null) {
                        cacheItemIndexmembership = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.insert(realm, membershipItem, cache);
                    }
                    membershipOsList.addRow(cacheItemIndexmembership);
                }
            }

            // sectionIndex is always written, so every row inserted here has an explicit value in
            // its required column.
            Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, objKey, ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$sectionIndex(), false);
            String realmGet$sectionLetter = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$sectionLetter();
            if (realmGet$sectionLetter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, objKey, realmGet$sectionLetter, false);
            }
            String realmGet$bpassid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$bpassid();
            if (realmGet$bpassid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, objKey, realmGet$bpassid, false);
            }
            String realmGet$pax = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$pax();
            if (realmGet$pax != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, objKey, realmGet$pax, false);
            }
        }
    }

    /**
     * Like insert, but every nullable string is written explicitly, using setNull when the value
     * is null. Membership links go through an in-place update when the list sizes match. Because
     * the table has no primary key, this still creates a new row for each object that is not
     * already in this realm.
     */
    public static long insertOrUpdate(Realm realm, PassengerBooking object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PassengerBooking.class);
        long tableNativePtr = table.getNativePtr();
        PassengerBookingColumnInfo columnInfo = (PassengerBookingColumnInfo) realm.getSchema().getColumnInfo(PassengerBooking.class);
        // A fresh row is created here as in insert; no existing row is looked up for updating.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$passengerid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passengerid();
        if (realmGet$passengerid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, objKey, realmGet$passengerid, false);
        } else {
            // The explicit null write makes the result independent of the new row's initial value,
            // unlike insert, which leaves the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.passengeridColKey, objKey, false);
        }
        String realmGet$userid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$userid();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.useridColKey, objKey, false);
        }
        String realmGet$type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
        }
        String realmGet$title = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
        }
        String realmGet$first_name = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, objKey, realmGet$first_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.first_nameColKey, objKey, false);
        }
        String realmGet$family_name = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$family_name();
        if (realmGet$family_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, objKey, realmGet$family_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.family_nameColKey, objKey, false);
        }
        String realmGet$nationality = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$nationality();
        if (realmGet$nationality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, objKey, realmGet$nationality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nationalityColKey, objKey, false);
        }
        String realmGet$preference = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$preference();
        if (realmGet$preference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, objKey, realmGet$preference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.preferenceColKey, objKey, false);
        }
        String realmGet$freq_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$freq_type();
        if (realmGet$freq_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, objKey, realmGet$freq_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.freq_typeColKey, objKey, false);
        }
        String realmGet$alfursan_no = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$alfursan_no();
        if (realmGet$alfursan_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, objKey, realmGet$alfursan_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alfursan_noColKey, objKey, false);
        }
        String realmGet$dob = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$dob();
        if (realmGet$dob != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, objKey, realmGet$dob, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, objKey, false);
        }
        String realmGet$id_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_type();
        if (realmGet$id_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, objKey, realmGet$id_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.id_typeColKey, objKey, false);
        }
        String realmGet$id_issuing_country = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_issuing_country();
        if (realmGet$id_issuing_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, objKey, realmGet$id_issuing_country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.id_issuing_countryColKey, objKey, false);
        }
        String realmGet$country_of_birth = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$country_of_birth();
        if (realmGet$country_of_birth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, objKey, realmGet$country_of_birth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.country_of_birthColKey, objKey, false);
        }
        String realmGet$id_expiration = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_expiration();
        if (realmGet$id_expiration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, objKey, realmGet$id_expiration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.id_expirationColKey, objKey, false);
        }
        String realmGet$id_number = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_number();
        if (realmGet$id_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, objKey, realmGet$id_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.id_numberColKey, objKey, false);
        }
        String realmGet$status = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
        }
        String realmGet$need_assistant = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$need_assistant();
        if (realmGet$need_assistant != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, objKey, realmGet$need_assistant, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.need_assistantColKey, objKey, false);
        }
        String realmGet$passport_number = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_number();
        if (realmGet$passport_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, objKey, realmGet$passport_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passport_numberColKey, objKey, false);
        }
        String realmGet$passport_issuing_country = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_issuing_country();
        if (realmGet$passport_issuing_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, objKey, realmGet$passport_issuing_country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passport_issuing_countryColKey, objKey, false);
        }
        String realmGet$passport_expiration = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_expiration();
        if (realmGet$passport_expiration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, objKey, realmGet$passport_expiration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passport_expirationColKey, objKey, false);
        }
        String realmGet$passport_only = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_only();
        if (realmGet$passport_only != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, objKey, realmGet$passport_only, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passport_onlyColKey, objKey, false);
        }
        String realmGet$date_created = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, objKey, realmGet$date_created, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_createdColKey, objKey, false);
        }
        String realmGet$date_updated = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$date_updated();
        if (realmGet$date_updated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, objKey, realmGet$date_updated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_updatedColKey, objKey, false);
        }
        String realmGet$used_counter = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$used_counter();
        if (realmGet$used_counter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, objKey, realmGet$used_counter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.used_counterColKey, objKey, false);
        }
        String realmGet$travel_document = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document();
        if (realmGet$travel_document != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travel_documentColKey, objKey, realmGet$travel_document, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.travel_documentColKey, objKey, false);
        }
        String realmGet$travel_document_full = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document_full();
        if (realmGet$travel_document_full != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travel_document_fullColKey, objKey, realmGet$travel_document_full, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.travel_document_fullColKey, objKey, false);
        }
        String realmGet$travel_document_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document_type();
        if (realmGet$travel_document_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travel_document_typeColKey, objKey, realmGet$travel_document_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.travel_document_typeColKey, objKey, false);
        }

        // Wraps the new row's membership column before the size comparison. On a freshly created
        // row this list starts empty.
        OsList membershipOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.membershipColKey);
        RealmList<Membership> membershipList = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$membership();
        // On a new row the stored list starts empty, so an empty source list takes this branch and
        // the loop runs zero times. Any non-empty source list takes the else branch.
        if (membershipList != null && membershipList.size() == membershipOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = membershipList.size();
            for (int i = 0; i < objects; i++) {
                Membership membershipItem = membershipList.get(i);
                Long cacheItemIndexmembership = cache.get(membershipItem);
                if (cacheItemIndexmembership == null) {
                    // Nested Membership objects are handled by insertOrUpdate as well, with the
                    // same cache, so their null columns are also written explicitly.
                    cacheItemIndexmembership = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.insertOrUpdate(realm, membershipItem, cache);
                }
                membershipOsList.setRow(i, cacheItemIndexmembership);
            }
        } else {
            // Otherwise, the easiest and slowest way is to clear the list and add the elements again
            membershipOsList.removeAll();
            // After removeAll, a null source list leaves the link list empty. A non-null list is
            // appended item by item in order.
            if (membershipList != null) {
                for (Membership membershipItem : membershipList) {
                    Long cacheItemIndexmembership = cache.get(membershipItem);
                    if (cacheItemIndexmembership == null) {
                        cacheItemIndexmembership = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.insertOrUpdate(realm, membershipItem, cache);
                    }
                    membershipOsList.addRow(cacheItemIndexmembership);
                }
            }
        }

        // Written without a null check because sectionIndex is a primitive long and the column is
        // REQUIRED.
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, objKey, ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$sectionIndex(), false);
        String realmGet$sectionLetter = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$sectionLetter();
        if (realmGet$sectionLetter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, objKey, realmGet$sectionLetter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionLetterColKey, objKey, false);
        }
        String realmGet$bpassid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$bpassid();
        if (realmGet$bpassid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, objKey, realmGet$bpassid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bpassidColKey, objKey, false);
        }
        String realmGet$pax = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$pax();
        if (realmGet$pax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, objKey, realmGet$pax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paxColKey, objKey, false);
        }
        // The key of the row just written, which matches the value cached for this object.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. Each object gets a new row with every nullable column written
     * explicitly, and table and column info are shared across the batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PassengerBooking.class);
        long tableNativePtr = table.getNativePtr();
        PassengerBookingColumnInfo columnInfo = (PassengerBookingColumnInfo) realm.getSchema().getColumnInfo(PassengerBooking.class);
        PassengerBooking object = null;
        while (objects.hasNext()) {
            object = (PassengerBooking) objects.next();
            // Skips objects already handled in this batch or by nested calls, so an object
            // appearing twice yields one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Frozen or unmanaged objects fall through and get a new row. Live objects from a
            // realm at the same path are only recorded in the cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The cache entry is added before any value is written, so nested Membership calls
            // that meet this object again reuse its key.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$passengerid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passengerid();
            if (realmGet$passengerid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, objKey, realmGet$passengerid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passengeridColKey, objKey, false);
            }
            String realmGet$userid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$userid();
            if (realmGet$userid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.useridColKey, objKey, false);
            }
            String realmGet$type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
            }
            String realmGet$title = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
            }
            String realmGet$first_name = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$first_name();
            if (realmGet$first_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, objKey, realmGet$first_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.first_nameColKey, objKey, false);
            }
            String realmGet$family_name = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$family_name();
            if (realmGet$family_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, objKey, realmGet$family_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.family_nameColKey, objKey, false);
            }
            String realmGet$nationality = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$nationality();
            if (realmGet$nationality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, objKey, realmGet$nationality, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nationalityColKey, objKey, false);
            }
            String realmGet$preference = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$preference();
            if (realmGet$preference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, objKey, realmGet$preference, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.preferenceColKey, objKey, false);
            }
            String realmGet$freq_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$freq_type();
            if (realmGet$freq_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, objKey, realmGet$freq_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.freq_typeColKey, objKey, false);
            }
            String realmGet$alfursan_no = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$alfursan_no();
            if (realmGet$alfursan_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, objKey, realmGet$alfursan_no, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.alfursan_noColKey, objKey, false);
            }
            String realmGet$dob = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$dob();
            if (realmGet$dob != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, objKey, realmGet$dob, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, objKey, false);
            }
            String realmGet$id_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_type();
            if (realmGet$id_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, objKey, realmGet$id_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.id_typeColKey, objKey, false);
            }
            String realmGet$id_issuing_country = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_issuing_country();
            if (realmGet$id_issuing_country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, objKey, realmGet$id_issuing_country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.id_issuing_countryColKey, objKey, false);
            }
            String realmGet$country_of_birth = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$country_of_birth();
            if (realmGet$country_of_birth != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, objKey, realmGet$country_of_birth, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.country_of_birthColKey, objKey, false);
            }
            String realmGet$id_expiration = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_expiration();
            if (realmGet$id_expiration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, objKey, realmGet$id_expiration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.id_expirationColKey, objKey, false);
            }
            String realmGet$id_number = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$id_number();
            if (realmGet$id_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, objKey, realmGet$id_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.id_numberColKey, objKey, false);
            }
            String realmGet$status = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
            }
            String realmGet$need_assistant = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$need_assistant();
            if (realmGet$need_assistant != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, objKey, realmGet$need_assistant, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.need_assistantColKey, objKey, false);
            }
            String realmGet$passport_number = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_number();
            if (realmGet$passport_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, objKey, realmGet$passport_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passport_numberColKey, objKey, false);
            }
            String realmGet$passport_issuing_country = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_issuing_country();
            if (realmGet$passport_issuing_country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, objKey, realmGet$passport_issuing_country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passport_issuing_countryColKey, objKey, false);
            }
            String realmGet$passport_expiration = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_expiration();
            if (realmGet$passport_expiration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, objKey, realmGet$passport_expiration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passport_expirationColKey, objKey, false);
            }
            String realmGet$passport_only = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$passport_only();
            if (realmGet$passport_only != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, objKey, realmGet$passport_only, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passport_onlyColKey, objKey, false);
            }
            String realmGet$date_created = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$date_created();
            if (realmGet$date_created != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, objKey, realmGet$date_created, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.date_createdColKey, objKey, false);
            }
            String realmGet$date_updated = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$date_updated();
            if (realmGet$date_updated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, objKey, realmGet$date_updated, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.date_updatedColKey, objKey, false);
            }
            String realmGet$used_counter = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$used_counter();
            if (realmGet$used_counter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, objKey, realmGet$used_counter, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.used_counterColKey, objKey, false);
            }
            String realmGet$travel_document = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document();
            if (realmGet$travel_document != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travel_documentColKey, objKey, realmGet$travel_document, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.travel_documentColKey, objKey, false);
            }
            String realmGet$travel_document_full = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document_full();
            if (realmGet$travel_document_full != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travel_document_fullColKey, objKey, realmGet$travel_document_full, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.travel_document_fullColKey, objKey, false);
            }
            String realmGet$travel_document_type = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$travel_document_type();
            if (realmGet$travel_document_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.travel_document_typeColKey, objKey, realmGet$travel_document_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.travel_document_typeColKey, objKey, false);
            }

            OsList membershipOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.membershipColKey);
            RealmList<Membership> membershipList = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$membership();
            // The same size rule as the single insertOrUpdate: a new row's list starts empty, so
            // only an empty source list takes the setRow branch.
            if (membershipList != null && membershipList.size() == membershipOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objectCount = membershipList.size();
                for (int i = 0; i < objectCount; i++) {
                    Membership membershipItem = membershipList.get(i);
                    Long cacheItemIndexmembership = cache.get(membershipItem);
                    if (cacheItemIndexmembership == null) {
                        cacheItemIndexmembership = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.insertOrUpdate(realm, membershipItem, cache);
                    }
                    membershipOsList.setRow(i, cacheItemIndexmembership);
                }
            } else {
                // Otherwise, the easiest and slowest way is to clear the list and add the elements again
                membershipOsList.removeAll();
                if (membershipList != null) {
                    for (Membership membershipItem : membershipList) {
                        Long cacheItemIndexmembership = cache.get(membershipItem);
                        if (cacheItemIndexmembership == null) {
                            cacheItemIndexmembership = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.insertOrUpdate(realm, membershipItem, cache);
                        }
                        membershipOsList.addRow(cacheItemIndexmembership);
                    }
                }
            }

            // sectionIndex is set for every object in the batch, after its membership links.
            Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, objKey, ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$sectionIndex(), false);
            String realmGet$sectionLetter = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$sectionLetter();
            if (realmGet$sectionLetter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, objKey, realmGet$sectionLetter, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sectionLetterColKey, objKey, false);
            }
            String realmGet$bpassid = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$bpassid();
            if (realmGet$bpassid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, objKey, realmGet$bpassid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bpassidColKey, objKey, false);
            }
            String realmGet$pax = ((com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) object).realmGet$pax();
            if (realmGet$pax != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, objKey, realmGet$pax, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paxColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following membership links down to maxDepth.
     * The shared cache makes an object reached by several paths produce one copy, and that copy is
     * filled at the shallowest depth where it was met.
     */
    public static PassengerBooking createDetachedCopy(PassengerBooking realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null when past the depth limit or for a null input. For example, with maxDepth
        // 1, Membership items are copied at depth 1 and anything they link to at depth 2 becomes
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source object to its unmanaged copy and to the depth at
        // which that copy was last filled.
        CacheData<RealmModel> cachedObject = (CacheData<RealmModel>) cache.get(realmObject);
        PassengerBooking unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PassengerBooking();
            // A new copy is recorded with the current depth as its minimum depth before any field
            // is filled, so cycles back to this object find the entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PassengerBooking)cachedObject.object;
            }
            unmanagedObject = (PassengerBooking)cachedObject.object;
            // The object was reached before, at a deeper level, so the same instance is filled
            // again from here with more depth left. For example, a copy first made at depth 2 and
            // reached again at depth 1 gets minDepth 1 and deeper links.
            cachedObject.minDepth = currentDepth;
        }
        // unmanagedCopy is a plain PassengerBooking, so these setters store into its own fields.
        // realmSource is the managed proxy, so each getter reads its row.
        com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface unmanagedCopy = (com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) unmanagedObject;
        com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface realmSource = (com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$passengerid(realmSource.realmGet$passengerid());
        unmanagedCopy.realmSet$userid(realmSource.realmGet$userid());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$first_name(realmSource.realmGet$first_name());
        unmanagedCopy.realmSet$family_name(realmSource.realmGet$family_name());
        unmanagedCopy.realmSet$nationality(realmSource.realmGet$nationality());
        unmanagedCopy.realmSet$preference(realmSource.realmGet$preference());
        unmanagedCopy.realmSet$freq_type(realmSource.realmGet$freq_type());
        unmanagedCopy.realmSet$alfursan_no(realmSource.realmGet$alfursan_no());
        unmanagedCopy.realmSet$dob(realmSource.realmGet$dob());
        unmanagedCopy.realmSet$id_type(realmSource.realmGet$id_type());
        unmanagedCopy.realmSet$id_issuing_country(realmSource.realmGet$id_issuing_country());
        unmanagedCopy.realmSet$country_of_birth(realmSource.realmGet$country_of_birth());
        unmanagedCopy.realmSet$id_expiration(realmSource.realmGet$id_expiration());
        unmanagedCopy.realmSet$id_number(realmSource.realmGet$id_number());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$need_assistant(realmSource.realmGet$need_assistant());
        unmanagedCopy.realmSet$passport_number(realmSource.realmGet$passport_number());
        unmanagedCopy.realmSet$passport_issuing_country(realmSource.realmGet$passport_issuing_country());
        unmanagedCopy.realmSet$passport_expiration(realmSource.realmGet$passport_expiration());
        unmanagedCopy.realmSet$passport_only(realmSource.realmGet$passport_only());
        unmanagedCopy.realmSet$date_created(realmSource.realmGet$date_created());
        unmanagedCopy.realmSet$date_updated(realmSource.realmGet$date_updated());
        unmanagedCopy.realmSet$used_counter(realmSource.realmGet$used_counter());
        unmanagedCopy.realmSet$travel_document(realmSource.realmGet$travel_document());
        unmanagedCopy.realmSet$travel_document_full(realmSource.realmGet$travel_document_full());
        unmanagedCopy.realmSet$travel_document_type(realmSource.realmGet$travel_document_type());

        // Deep copy of membership
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, so callers can
            // tell that the list was cut off rather than empty.
            unmanagedCopy.realmSet$membership(null);
        } else {
            // Reading the managed list goes through realmGet$membership, so it is the live list
            // wrapper held by the source proxy.
            final RealmList<Membership> managedmembershipList = realmSource.realmGet$membership();
            final RealmList<Membership> unmanagedmembershipList = new RealmList<Membership>();
            // The empty list is attached before it is filled, so it is already in place when the
            // nested copies run.
            unmanagedCopy.realmSet$membership(unmanagedmembershipList);
            // Each item is copied one level deeper. For example, with currentDepth 0 and maxDepth
            // 2, items are copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedmembershipList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied through Membership's own createDetachedCopy with the shared
                // cache, so a Membership shared with another PassengerBooking gives the same
                // unmanaged instance.
                Membership item = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.createDetachedCopy(managedmembershipList.get(i), nextDepth, maxDepth, cache);
                unmanagedmembershipList.add(item);
            }
        }
        // The remaining scalars are copied after the list. Their order has no effect because each
        // setter writes an independent field.
        unmanagedCopy.realmSet$sectionIndex(realmSource.realmGet$sectionIndex());
        unmanagedCopy.realmSet$sectionLetter(realmSource.realmGet$sectionLetter());
        unmanagedCopy.realmSet$bpassid(realmSource.realmGet$bpassid());
        unmanagedCopy.realmSet$pax(realmSource.realmGet$pax());

        // Returns the instance that is also in the cache, so later encounters of realmObject reuse
        // it.
        return unmanagedObject;
    }

    /**
     * Renders the proxy as PassengerBooking =
     * proxy[{passengerid:P1},{userid:null},...,{membership:RealmList<Membership>[2]},...], with
     * one braced entry per property in schema order, separated by commas.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example from a closed realm, gives a fixed text instead of
        // failing on the first getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PassengerBooking = proxy[");
        {
            stringBuilder.append("{passengerid:");
            // Each non-null getter is called twice, once for the test and once for the value. Both
            // calls read the row, and a null value prints as the word null.
            stringBuilder.append(realmGet$passengerid() != null ? realmGet$passengerid() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{userid:");
            stringBuilder.append(realmGet$userid() != null ? realmGet$userid() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{type:");
            stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{title:");
            stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{first_name:");
            stringBuilder.append(realmGet$first_name() != null ? realmGet$first_name() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{family_name:");
            stringBuilder.append(realmGet$family_name() != null ? realmGet$family_name() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{nationality:");
            stringBuilder.append(realmGet$nationality() != null ? realmGet$nationality() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{preference:");
            stringBuilder.append(realmGet$preference() != null ? realmGet$preference() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{freq_type:");
            stringBuilder.append(realmGet$freq_type() != null ? realmGet$freq_type() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{alfursan_no:");
            stringBuilder.append(realmGet$alfursan_no() != null ? realmGet$alfursan_no() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{dob:");
            stringBuilder.append(realmGet$dob() != null ? realmGet$dob() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{id_type:");
            stringBuilder.append(realmGet$id_type() != null ? realmGet$id_type() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{id_issuing_country:");
            stringBuilder.append(realmGet$id_issuing_country() != null ? realmGet$id_issuing_country() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{country_of_birth:");
            stringBuilder.append(realmGet$country_of_birth() != null ? realmGet$country_of_birth() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{id_expiration:");
            stringBuilder.append(realmGet$id_expiration() != null ? realmGet$id_expiration() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{id_number:");
            stringBuilder.append(realmGet$id_number() != null ? realmGet$id_number() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{status:");
            stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{need_assistant:");
            stringBuilder.append(realmGet$need_assistant() != null ? realmGet$need_assistant() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{passport_number:");
            stringBuilder.append(realmGet$passport_number() != null ? realmGet$passport_number() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{passport_issuing_country:");
            stringBuilder.append(realmGet$passport_issuing_country() != null ? realmGet$passport_issuing_country() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{passport_expiration:");
            stringBuilder.append(realmGet$passport_expiration() != null ? realmGet$passport_expiration() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{passport_only:");
            stringBuilder.append(realmGet$passport_only() != null ? realmGet$passport_only() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{date_created:");
            stringBuilder.append(realmGet$date_created() != null ? realmGet$date_created() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{date_updated:");
            stringBuilder.append(realmGet$date_updated() != null ? realmGet$date_updated() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{used_counter:");
            stringBuilder.append(realmGet$used_counter() != null ? realmGet$used_counter() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{travel_document:");
            stringBuilder.append(realmGet$travel_document() != null ? realmGet$travel_document() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{travel_document_full:");
            stringBuilder.append(realmGet$travel_document_full() != null ? realmGet$travel_document_full() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{travel_document_type:");
            stringBuilder.append(realmGet$travel_document_type() != null ? realmGet$travel_document_type() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{membership:");
            // Only the number of linked Membership objects is printed, not their contents, which
            // keeps the output flat even when links form cycles.
            stringBuilder.append("RealmList<Membership>[").append(realmGet$membership().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sectionIndex:");
            // Printed directly because sectionIndex is a primitive long and cannot be null.
            stringBuilder.append(realmGet$sectionIndex());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sectionLetter:");
            stringBuilder.append(realmGet$sectionLetter() != null ? realmGet$sectionLetter() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{bpassid:");
            stringBuilder.append(realmGet$bpassid() != null ? realmGet$bpassid() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{pax:");
            stringBuilder.append(realmGet$pax() != null ? realmGet$pax() : "null");
            stringBuilder.append("}");
        }
        // Closes the bracket opened in the StringBuilder's starting text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code access to this proxy's realm and row. It returns the same object the
     * accessors use, so the realm and row seen through it are the ones the accessors read and
     * write.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (realm path, table name and object key) and never its field
     * values, so editing a field does not move the object in a hash set.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Combines with the usual seed of 17 and multiplier of 31. A null path or table name adds
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 4294967298 (2^32 + 2) gives
        // 4294967298 XOR 1 = 4294967299, which the int cast turns into 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table, in realms at the
     * same path with the same frozen state and version. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact runtime class must match, so a plain PassengerBooking is never equal to a
        // proxy even if every value matches.
        if (getClass() != o.getClass()) return false;

        com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxy aPassengerBooking = (com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPassengerBooking.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with equals and treat null safely. Proxies from different realm files
        // are never equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Matching version IDs are also required, so the same row read through realms at different
        // versions is unequal. hashCode ignores version, but equal objects still share a hash,
        // because version only narrows equality.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPassengerBooking.proxyState.getRow$realm().getTable().getName();
        // The table name check keeps rows of different tables with the same object key from being
        // treated as equal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test. Within one table and version, it identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aPassengerBooking.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
