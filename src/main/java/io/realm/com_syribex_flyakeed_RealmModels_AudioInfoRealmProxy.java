/*
 * Binds the AudioInfo model to a Realm table, handling ten columns: one double and nine nullable
 * strings. A nested column-info type resolves each field's column key from the live schema. Each
 * proxy instance keeps that key set and a ProxyState holding its Realm and Row. Accessors on a
 * managed instance read and write through the row after a validity check. Static helpers build the
 * expected schema and turn JSON, unmanaged objects or iterators of objects into rows; they also
 * make detached in-memory copies of managed objects. Managed instances come only from
 * newProxyInstance, which fills the thread-local object context before construction because
 * injection reads it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syribex.flyakeed.RealmModels.AudioInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_syribex_flyakeed_RealmModels_AudioInfoRealmProxy extends AudioInfo
    implements RealmObjectProxy, com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface {

    /**
     * Holds the column key for each persisted AudioInfo field; accessors and insert helpers read
     * these keys, so their order must match the schema declared in createExpectedObjectSchemaInfo.
     */
    static final class AudioInfoColumnInfo extends ColumnInfo {
        /**
         * One key per persisted field, ten in all, matching the capacity passed to super below;
         * each is filled by addColumnDetails or by copy.
         */
        long duration_formattedColKey;
        long probe_scoreColKey;
        long bit_rateColKey;
        long sizeColKey;
        long durationColKey;
        long start_timeColKey;
        long format_long_nameColKey;
        long format_nameColKey;
        long nb_programsColKey;
        long nb_streamsColKey;

        /**
         * Resolves keys against the "AudioInfo" object schema. Each addColumnDetails call gets the
         * Java field name, then the internal column name (identical here), and returns the key the
         * row API uses.
         */
        AudioInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AudioInfo");
            this.duration_formattedColKey = addColumnDetails("duration_formatted", "duration_formatted", objectSchemaInfo);
            this.probe_scoreColKey = addColumnDetails("probe_score", "probe_score", objectSchemaInfo);
            this.bit_rateColKey = addColumnDetails("bit_rate", "bit_rate", objectSchemaInfo);
            this.sizeColKey = addColumnDetails("size", "size", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.start_timeColKey = addColumnDetails("start_time", "start_time", objectSchemaInfo);
            this.format_long_nameColKey = addColumnDetails("format_long_name", "format_long_name", objectSchemaInfo);
            this.format_nameColKey = addColumnDetails("format_name", "format_name", objectSchemaInfo);
            this.nb_programsColKey = addColumnDetails("nb_programs", "nb_programs", objectSchemaInfo);
            this.nb_streamsColKey = addColumnDetails("nb_streams", "nb_streams", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes the mutability flag, then copy(src, this)
         * duplicates every key so the new instance answers the same lookups as src.
         */
        AudioInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info without knowing the subtype, by routing to the copy
         * constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AudioInfoColumnInfo(this, mutable);
        }

        /**
         * Copies all ten keys field by field; both arguments must really be AudioInfoColumnInfo,
         * otherwise the casts throw ClassCastException. A field added to the class and left out
         * here would keep its default of 0 in copies.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AudioInfoColumnInfo src = (AudioInfoColumnInfo) rawSrc;
            final AudioInfoColumnInfo dst = (AudioInfoColumnInfo) rawDst;
            dst.duration_formattedColKey = src.duration_formattedColKey;
            dst.probe_scoreColKey = src.probe_scoreColKey;
            dst.bit_rateColKey = src.bit_rateColKey;
            dst.sizeColKey = src.sizeColKey;
            dst.durationColKey = src.durationColKey;
            dst.start_timeColKey = src.start_timeColKey;
            dst.format_long_nameColKey = src.format_long_nameColKey;
            dst.format_nameColKey = src.format_nameColKey;
            dst.nb_programsColKey = src.nb_programsColKey;
            dst.nb_streamsColKey = src.nb_streamsColKey;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo, so
     * the declared schema is fixed for the process.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor dereferences it, so a proxy used
     * before injection fails with NullPointerException.
     */
    private AudioInfoColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing Row, and the construction flags that decide how setters
     * behave while the object is being built.
     */
    private ProxyState<AudioInfo> proxyState;

    /**
     * The body dereferences proxyState, which has no initializer here, so
     * realm$injectObjectContext must already have filled it on this instance; newProxyInstance
     * prepares the thread-local context that injection reads. Once construction is marked
     * finished, setters stop taking the under-construction branch and write straight to the row.
     */
    @SuppressWarnings("unused")
    com_syribex_flyakeed_RealmModels_AudioInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local context into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call would otherwise replace the state with
        // whatever the thread-local context holds at that moment, possibly a cleared one.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so it must be set on the same thread that constructs the
        // proxy, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AudioInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AudioInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable string straight from the row on every call, so it returns the current
     * stored value and caches nothing in the object.
     */
    @SuppressWarnings("cast")
    public String realmGet$duration_formatted() {
        // checkIfValid throws if the owning Realm can no longer be used from here, before the row
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.duration_formattedColKey);
    }

    /**
     * Setter with two modes. While the proxy is still under construction it writes through the
     * table with the default flag set. Afterwards it validates the Realm and writes through the
     * row. A null value becomes setNull, because setString takes no null.
     */
    public void realmSet$duration_formatted(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, assignments made during construction are
            // dropped, so constructing a proxy over an existing row cannot overwrite its stored
            // data; newProxyInstance always sets this flag to false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, which the table handles
                // differently from an ordinary user assignment.
                row.getTable().setNull(columnInfo.duration_formattedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.duration_formattedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Only reached after construction; ordinary writes still need the usual validity check
        // before changing the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.duration_formattedColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.duration_formattedColKey, value);
        }
    }

    /**
     * Reads probe_score from its nullable string column; a stored null comes back as a Java null.
     */
    @SuppressWarnings("cast")
    public String realmGet$probe_score() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.probe_scoreColKey);
    }

    /**
     * Same two-mode write as duration_formatted, aimed at the probe_score key; null clears the
     * column instead of storing text.
     */
    public void realmSet$probe_score(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.probe_scoreColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.probe_scoreColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.probe_scoreColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.probe_scoreColKey, value);
        }
    }

    /**
     * Reads bit_rate as stored text; the schema declares the column a nullable STRING, so no
     * numeric parsing happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$bit_rate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bit_rateColKey);
    }

    /**
     * Writes bit_rate with the under-construction and null handling used by every string setter in
     * this class.
     */
    public void realmSet$bit_rate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bit_rateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bit_rateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bit_rateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bit_rateColKey, value);
        }
    }

    /**
     * Reads size as a nullable string exactly as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeColKey);
    }

    /**
     * Writes size; with default values refused during construction, the call has no effect.
     */
    public void realmSet$size(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sizeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sizeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sizeColKey, value);
        }
    }

    /**
     * duration is the only DOUBLE column and is declared required, so the getter has no null case
     * and always returns a primitive.
     */
    public double realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.durationColKey);
    }

    /**
     * A primitive double cannot be null, so both modes skip the null branch that the string
     * setters need.
     */
    public void realmSet$duration(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.durationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.durationColKey, value);
    }

    /**
     * Reads start_time from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$start_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.start_timeColKey);
    }

    /**
     * Writes start_time, mapping null to setNull in both the construction and normal paths.
     */
    public void realmSet$start_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.start_timeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.start_timeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.start_timeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.start_timeColKey, value);
        }
    }

    /**
     * Reads format_long_name from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$format_long_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.format_long_nameColKey);
    }

    /**
     * Writes format_long_name using the shared two-mode pattern.
     */
    public void realmSet$format_long_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.format_long_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.format_long_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.format_long_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.format_long_nameColKey, value);
        }
    }

    /**
     * Reads format_name from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$format_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.format_nameColKey);
    }

    /**
     * Writes format_name; outside construction, checkIfValid runs before any write.
     */
    public void realmSet$format_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.format_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.format_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.format_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.format_nameColKey, value);
        }
    }

    /**
     * Reads nb_programs as a nullable string, as the schema declares it.
     */
    @SuppressWarnings("cast")
    public String realmGet$nb_programs() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nb_programsColKey);
    }

    /**
     * Writes nb_programs using the shared two-mode pattern.
     */
    public void realmSet$nb_programs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nb_programsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nb_programsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nb_programsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nb_programsColKey, value);
        }
    }

    /**
     * Reads nb_streams as a nullable string, as the schema declares it.
     */
    @SuppressWarnings("cast")
    public String realmGet$nb_streams() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nb_streamsColKey);
    }

    /**
     * Writes nb_streams; this is the last of the ten column setters.
     */
    public void realmSet$nb_streams(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nb_streamsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nb_streamsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nb_streamsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nb_streamsColKey, value);
        }
    }

    /**
     * Describes the table this class expects: ten persisted properties and zero computed ones,
     * declared in the same order as the column-info fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacities 10 and 0 match the ten addPersistedProperty calls below and the absence
        // of computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AudioInfo", false, 10, 0);
        // The three flags are primary key, indexed and required; every string column has all three
        // false, so strings may be null and none is a key.
        builder.addPersistedProperty("duration_formatted", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("probe_score", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bit_rate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("size", RealmFieldType.STRING, false, false, false);
        // duration alone is required, which is why both JSON readers throw on a null duration
        // instead of storing null.
        builder.addPersistedProperty("duration", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("start_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("format_long_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("format_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nb_programs", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nb_streams", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; callers receive that object, not a fresh
     * copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key map from the live schema; it fails if that schema lacks the "AudioInfo"
     * object or one of its columns.
     */
    public static AudioInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AudioInfoColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed AudioInfo and copies over the fields present in the JSON object.
     * Missing keys leave a column at its default. An explicit JSON null clears a string column but
     * raises an exception for duration. For example, {"duration": 12.5, "size": null} sets
     * duration to 12.5, clears size and leaves the other eight columns untouched.
     */
    public static AudioInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // The true argument accepts default values, so field initializers that run while the
        // object is built are written to the new row; the empty list excludes no fields.
        AudioInfo obj = realm.createObjectInternal(AudioInfo.class, true, Collections.<String>emptyList());
        // Setters go through the proxy interface, so on this managed object each call writes to
        // the row.
        com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface objProxy = (com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface) obj;
        if (json.has("duration_formatted")) {
            if (json.isNull("duration_formatted")) {
                objProxy.realmSet$duration_formatted(null);
            } else {
                objProxy.realmSet$duration_formatted((String) json.getString("duration_formatted"));
            }
        }
        if (json.has("probe_score")) {
            if (json.isNull("probe_score")) {
                objProxy.realmSet$probe_score(null);
            } else {
                objProxy.realmSet$probe_score((String) json.getString("probe_score"));
            }
        }
        if (json.has("bit_rate")) {
            if (json.isNull("bit_rate")) {
                objProxy.realmSet$bit_rate(null);
            } else {
                objProxy.realmSet$bit_rate((String) json.getString("bit_rate"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                objProxy.realmSet$size(null);
            } else {
                objProxy.realmSet$size((String) json.getString("size"));
            }
        }
        // duration is required, so a JSON null cannot be stored and raises an exception here,
        // after earlier fields have already been written.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                // getDouble throws JSONException when the value cannot be read as a number, which
                // aborts the import part way.
                objProxy.realmSet$duration((double) json.getDouble("duration"));
            }
        }
        if (json.has("start_time")) {
            if (json.isNull("start_time")) {
                objProxy.realmSet$start_time(null);
            } else {
                objProxy.realmSet$start_time((String) json.getString("start_time"));
            }
        }
        if (json.has("format_long_name")) {
            if (json.isNull("format_long_name")) {
                objProxy.realmSet$format_long_name(null);
            } else {
                objProxy.realmSet$format_long_name((String) json.getString("format_long_name"));
            }
        }
        if (json.has("format_name")) {
            if (json.isNull("format_name")) {
                objProxy.realmSet$format_name(null);
            } else {
                objProxy.realmSet$format_name((String) json.getString("format_name"));
            }
        }
        if (json.has("nb_programs")) {
            if (json.isNull("nb_programs")) {
                objProxy.realmSet$nb_programs(null);
            } else {
                objProxy.realmSet$nb_programs((String) json.getString("nb_programs"));
            }
        }
        if (json.has("nb_streams")) {
            if (json.isNull("nb_streams")) {
                objProxy.realmSet$nb_streams(null);
            } else {
                objProxy.realmSet$nb_streams((String) json.getString("nb_streams"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged AudioInfo and only then copies it into the Realm.
     * A failure part way therefore leaves the Realm untouched by this call. Unknown names are
     * skipped, and a null duration raises an exception just as the JSONObject path does.
     */
    @SuppressWarnings("cast")
    public static AudioInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Plain in-memory instance: setters here only fill Java fields, and copyToRealm at the end
        // performs the single database write.
        AudioInfo obj = new AudioInfo();
        com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface objProxy = (com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("duration_formatted")) {
                // Peeking first separates a JSON null from a real value; nextString on a null
                // token would throw instead of yielding null.
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextString also accepts a number token and returns its text, so
                    // "size": 1024 is stored as the string "1024".
                    objProxy.realmSet$duration_formatted((String) reader.nextString());
                } else {
                    // The null token must be consumed before moving on, or the next nextName call
                    // would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$duration_formatted(null);
                }
            } else if (name.equals("probe_score")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$probe_score((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$probe_score(null);
                }
            } else if (name.equals("bit_rate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bit_rate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bit_rate(null);
                }
            } else if (name.equals("size")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$size((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$size(null);
                }
            } else if (name.equals("duration")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble also accepts a quoted number such as "3.5" and throws
                    // NumberFormatException for text it cannot parse.
                    objProxy.realmSet$duration((double) reader.nextDouble());
                } else {
                    // The null is consumed before throwing, though the exception still ends the
                    // import and the object is never copied.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                }
            } else if (name.equals("start_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$start_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$start_time(null);
                }
            } else if (name.equals("format_long_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$format_long_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$format_long_name(null);
                }
            } else if (name.equals("format_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$format_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$format_name(null);
                }
            } else if (name.equals("nb_programs")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nb_programs((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nb_programs(null);
                }
            } else if (name.equals("nb_streams")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nb_streams((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nb_streams(null);
                }
            } else {
                // Ignores properties with no matching column, including nested objects and arrays,
                // so extra JSON fields are harmless.
                reader.skipValue();
            }
        }
        // Closes the object; if the stream held more names than hasNext reported, endObject would
        // throw.
        reader.endObject();
        // Only now does the data reach the database, with the Realm creating the row and returning
        // the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context is set just long enough for
     * construction and injection to read it.
     */
    static com_syribex_flyakeed_RealmModels_AudioInfoRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false makes the setters ignore field initializers, so wrapping a row
        // never rewrites its stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AudioInfo.class), false, Collections.<String>emptyList());
        com_syribex_flyakeed_RealmModels_AudioInfoRealmProxy obj = new com_syribex_flyakeed_RealmModels_AudioInfoRealmProxy();
        // Clearing right after construction keeps a later, unrelated construction on this thread
        // from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed AudioInfo for the given object. An unfrozen object already managed by this
     * same Realm file is returned unchanged. One managed on another thread is rejected. Anything
     * else is copied, or taken from the cache when it has already been copied in this operation.
     */
    public static AudioInfo copyOrUpdate(Realm realm, AudioInfoColumnInfo columnInfo,
        AudioInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Frozen objects skip this block and are always copied, even when they belong to the same
        // file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects are tied to their Realm's thread, so reading one from here to
                // copy it is refused with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this Realm, so returning it
                // avoids making a duplicate row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies made earlier in the same operation, so a
        // source met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AudioInfo) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Always creates a new row. Values are read from the source into an OsObjectBuilder, and the
     * row is created in one native call. The new object is wrapped as a proxy and recorded in the
     * cache under its source.
     */
    public static AudioInfo copy(Realm realm, AudioInfoColumnInfo columnInfo, AudioInfo newObject,
        boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AudioInfo) cachedRealmObject;
        }

        com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface realmObjectSource = (com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(AudioInfo.class);
        // The builder collects the ten values, and the import flags passed through decide how it
        // treats them when the object is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.duration_formattedColKey, realmObjectSource.realmGet$duration_formatted());
        builder.addString(columnInfo.probe_scoreColKey, realmObjectSource.realmGet$probe_score());
        builder.addString(columnInfo.bit_rateColKey, realmObjectSource.realmGet$bit_rate());
        builder.addString(columnInfo.sizeColKey, realmObjectSource.realmGet$size());
        // duration goes through addDouble and always has a value; null strings go through
        // addString as they are.
        builder.addDouble(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addString(columnInfo.start_timeColKey, realmObjectSource.realmGet$start_time());
        builder.addString(columnInfo.format_long_nameColKey, realmObjectSource.realmGet$format_long_name());
        builder.addString(columnInfo.format_nameColKey, realmObjectSource.realmGet$format_name());
        builder.addString(columnInfo.nb_programsColKey, realmObjectSource.realmGet$nb_programs());
        builder.addString(columnInfo.nb_streamsColKey, realmObjectSource.realmGet$nb_streams());

        // createNewObject creates the row; newProxyInstance wraps it without re-applying defaults,
        // so the row keeps exactly the values added above.
        com_syribex_flyakeed_RealmModels_AudioInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Registering the copy under its source lets later cache checks in copy or copyOrUpdate
        // return this proxy instead of inserting again.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table and returns its object key, without creating
     * a proxy. A null string is skipped here, leaving that column at whatever a fresh row holds.
     */
    public static long insert(Realm realm, AudioInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unfrozen object already in this same Realm file is not inserted again; its
            // existing key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AudioInfo.class);
        long tableNativePtr = table.getNativePtr();
        AudioInfoColumnInfo columnInfo = (AudioInfoColumnInfo) realm.getSchema().getColumnInfo(AudioInfo.class);
        // The row is created first and then filled column by column through the table's native
        // pointer.
        long objKey = OsObject.createRow(table);
        // The key is cached before the columns are written, so callers can find the object's row
        // even for objects met again later in the same operation.
        cache.put(object, objKey);
        com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface objInput = (com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface) object;
        String realmGet$duration_formatted = objInput.realmGet$duration_formatted();
        if (realmGet$duration_formatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duration_formattedColKey, objKey, realmGet$duration_formatted, false);
        }
        String realmGet$probe_score = objInput.realmGet$probe_score();
        if (realmGet$probe_score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.probe_scoreColKey, objKey, realmGet$probe_score, false);
        }
        String realmGet$bit_rate = objInput.realmGet$bit_rate();
        if (realmGet$bit_rate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bit_rateColKey, objKey, realmGet$bit_rate, false);
        }
        String realmGet$size = objInput.realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        }
        // Written unconditionally because a double cannot be null and the column is required.
        Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, objKey, objInput.realmGet$duration(), false);
        String realmGet$start_time = objInput.realmGet$start_time();
        if (realmGet$start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
        }
        String realmGet$format_long_name = objInput.realmGet$format_long_name();
        if (realmGet$format_long_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.format_long_nameColKey, objKey, realmGet$format_long_name, false);
        }
        String realmGet$format_name = objInput.realmGet$format_name();
        if (realmGet$format_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.format_nameColKey, objKey, realmGet$format_name, false);
        }
        String realmGet$nb_programs = objInput.realmGet$nb_programs();
        if (realmGet$nb_programs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nb_programsColKey, objKey, realmGet$nb_programs, false);
        }
        String realmGet$nb_streams = objInput.realmGet$nb_streams();
        if (realmGet$nb_streams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nb_streamsColKey, objKey, realmGet$nb_streams, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are looked up once and reused
     * for every object. Each object gets one row, and its key is recorded in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AudioInfo.class);
        long tableNativePtr = table.getNativePtr();
        AudioInfoColumnInfo columnInfo = (AudioInfoColumnInfo) realm.getSchema().getColumnInfo(AudioInfo.class);
        AudioInfo object = null;
        while (objects.hasNext()) {
            object = (AudioInfo) objects.next();
            // An object already in the cache was handled earlier, so a duplicate in the iterator
            // adds no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Unfrozen objects already managed by this same file are recorded with their existing
            // key and skipped, exactly as in the single-object insert.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a fresh row; with no primary key in the schema, identical
            // field values still produce separate rows.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface objInput = (com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface) object;
            String realmGet$duration_formatted = objInput.realmGet$duration_formatted();
            if (realmGet$duration_formatted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.duration_formattedColKey, objKey, realmGet$duration_formatted, false);
            }
            String realmGet$probe_score = objInput.realmGet$probe_score();
            if (realmGet$probe_score != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.probe_scoreColKey, objKey, realmGet$probe_score, false);
            }
            String realmGet$bit_rate = objInput.realmGet$bit_rate();
            if (realmGet$bit_rate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bit_rateColKey, objKey, realmGet$bit_rate, false);
            }
            String realmGet$size = objInput.realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, objKey, objInput.realmGet$duration(), false);
            String realmGet$start_time = objInput.realmGet$start_time();
            if (realmGet$start_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
            }
            String realmGet$format_long_name = objInput.realmGet$format_long_name();
            if (realmGet$format_long_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.format_long_nameColKey, objKey, realmGet$format_long_name, false);
            }
            String realmGet$format_name = objInput.realmGet$format_name();
            if (realmGet$format_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.format_nameColKey, objKey, realmGet$format_name, false);
            }
            String realmGet$nb_programs = objInput.realmGet$nb_programs();
            if (realmGet$nb_programs != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nb_programsColKey, objKey, realmGet$nb_programs, false);
            }
            String realmGet$nb_streams = objInput.realmGet$nb_streams();
            if (realmGet$nb_streams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nb_streamsColKey, objKey, realmGet$nb_streams, false);
            }
        }
    }

    /**
     * Like insert, but every null string is written out explicitly as null rather than skipped.
     * Since the schema has no primary key, this too creates a new row for any object not already
     * managed by this file.
     */
    public static long insertOrUpdate(Realm realm, AudioInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AudioInfo.class);
        long tableNativePtr = table.getNativePtr();
        AudioInfoColumnInfo columnInfo = (AudioInfoColumnInfo) realm.getSchema().getColumnInfo(AudioInfo.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface objInput = (com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface) object;
        String realmGet$duration_formatted = objInput.realmGet$duration_formatted();
        if (realmGet$duration_formatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duration_formattedColKey, objKey, realmGet$duration_formatted, false);
        } else {
            // The explicit null write is the difference from insert: the column gets a definite
            // null even if the new row held another value.
            Table.nativeSetNull(tableNativePtr, columnInfo.duration_formattedColKey, objKey, false);
        }
        String realmGet$probe_score = objInput.realmGet$probe_score();
        if (realmGet$probe_score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.probe_scoreColKey, objKey, realmGet$probe_score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.probe_scoreColKey, objKey, false);
        }
        String realmGet$bit_rate = objInput.realmGet$bit_rate();
        if (realmGet$bit_rate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bit_rateColKey, objKey, realmGet$bit_rate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bit_rateColKey, objKey, false);
        }
        String realmGet$size = objInput.realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
        }
        // duration is written the same way in both insert variants since it cannot be null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, objKey, objInput.realmGet$duration(), false);
        String realmGet$start_time = objInput.realmGet$start_time();
        if (realmGet$start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_timeColKey, objKey, false);
        }
        String realmGet$format_long_name = objInput.realmGet$format_long_name();
        if (realmGet$format_long_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.format_long_nameColKey, objKey, realmGet$format_long_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.format_long_nameColKey, objKey, false);
        }
        String realmGet$format_name = objInput.realmGet$format_name();
        if (realmGet$format_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.format_nameColKey, objKey, realmGet$format_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.format_nameColKey, objKey, false);
        }
        String realmGet$nb_programs = objInput.realmGet$nb_programs();
        if (realmGet$nb_programs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nb_programsColKey, objKey, realmGet$nb_programs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nb_programsColKey, objKey, false);
        }
        String realmGet$nb_streams = objInput.realmGet$nb_streams();
        if (realmGet$nb_streams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nb_streamsColKey, objKey, realmGet$nb_streams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nb_streamsColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache and same-file checks as the bulk insert,
     * plus the explicit null writes of the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AudioInfo.class);
        long tableNativePtr = table.getNativePtr();
        AudioInfoColumnInfo columnInfo = (AudioInfoColumnInfo) realm.getSchema().getColumnInfo(AudioInfo.class);
        AudioInfo object = null;
        while (objects.hasNext()) {
            object = (AudioInfo) objects.next();
            // Duplicate entries in the iterator are processed once; later occurrences are skipped
            // because their key is already cached.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Rows are created and filled one object at a time as the iterator advances.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface objInput = (com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface) object;
            String realmGet$duration_formatted = objInput.realmGet$duration_formatted();
            if (realmGet$duration_formatted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.duration_formattedColKey, objKey, realmGet$duration_formatted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.duration_formattedColKey, objKey, false);
            }
            String realmGet$probe_score = objInput.realmGet$probe_score();
            if (realmGet$probe_score != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.probe_scoreColKey, objKey, realmGet$probe_score, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.probe_scoreColKey, objKey, false);
            }
            String realmGet$bit_rate = objInput.realmGet$bit_rate();
            if (realmGet$bit_rate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bit_rateColKey, objKey, realmGet$bit_rate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bit_rateColKey, objKey, false);
            }
            String realmGet$size = objInput.realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, objKey, objInput.realmGet$duration(), false);
            String realmGet$start_time = objInput.realmGet$start_time();
            if (realmGet$start_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.start_timeColKey, objKey, false);
            }
            String realmGet$format_long_name = objInput.realmGet$format_long_name();
            if (realmGet$format_long_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.format_long_nameColKey, objKey, realmGet$format_long_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.format_long_nameColKey, objKey, false);
            }
            String realmGet$format_name = objInput.realmGet$format_name();
            if (realmGet$format_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.format_nameColKey, objKey, realmGet$format_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.format_nameColKey, objKey, false);
            }
            String realmGet$nb_programs = objInput.realmGet$nb_programs();
            if (realmGet$nb_programs != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nb_programsColKey, objKey, realmGet$nb_programs, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nb_programsColKey, objKey, false);
            }
            String realmGet$nb_streams = objInput.realmGet$nb_streams();
            if (realmGet$nb_streams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nb_streamsColKey, objKey, realmGet$nb_streams, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nb_streamsColKey, objKey, false);
            }
        }
    }

    /**
     * Builds or refreshes an unmanaged AudioInfo holding the current values of realmObject. The
     * cache stores each copy with the shallowest depth it has been reached at. It returns null for
     * a null input or when currentDepth is past maxDepth.
     */
    public static AudioInfo createDetachedCopy(AudioInfo realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, currentDepth 1 with maxDepth 0 gives null, while 0 and 0 continues to make
        // a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AudioInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AudioInfo();
            // The copy is cached before its fields are filled, with the current depth as its
            // minimum depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy reached at the same or a deeper level is returned as is; for instance,
            // cached at minDepth 1 and reached again at 2, nothing is re-read.
            if (currentDepth >= cachedObject.minDepth) {
                return (AudioInfo) cachedObject.object;
            }
            // Reached at a shallower depth, for instance 0 after a cached 2, the same copy is
            // reused, its minDepth is lowered and all fields are read again below.
            unmanagedObject = (AudioInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface unmanagedCopy = (com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface) unmanagedObject;
        com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface realmSource = (com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$duration_formatted(realmSource.realmGet$duration_formatted());
        unmanagedCopy.realmSet$probe_score(realmSource.realmGet$probe_score());
        unmanagedCopy.realmSet$bit_rate(realmSource.realmGet$bit_rate());
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        // Every field is copied; this model has no object or list fields, so depth matters here
        // only for the cache.
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$start_time(realmSource.realmGet$start_time());
        unmanagedCopy.realmSet$format_long_name(realmSource.realmGet$format_long_name());
        unmanagedCopy.realmSet$format_name(realmSource.realmGet$format_name());
        unmanagedCopy.realmSet$nb_programs(realmSource.realmGet$nb_programs());
        unmanagedCopy.realmSet$nb_streams(realmSource.realmGet$nb_streams());
        return unmanagedObject;
    }

    /**
     * Builds a text of every field from the row, in schema order; for example "AudioInfo =
     * proxy[{duration_formatted:null},...,{nb_streams:2}]", with null strings written as the word
     * null.
     */
    @Override
    public String toString() {
        // Checked first so that a deleted row or closed Realm yields a fixed message instead of an
        // exception from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AudioInfo = proxy[");
        stringBuilder.append("{duration_formatted:");
        // Each string getter runs twice, once for the null test and once to append, which means
        // two row reads per field.
        stringBuilder.append(realmGet$duration_formatted() != null ? realmGet$duration_formatted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{probe_score:");
        stringBuilder.append(realmGet$probe_score() != null ? realmGet$probe_score() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bit_rate:");
        stringBuilder.append(realmGet$bit_rate() != null ? realmGet$bit_rate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        // The double goes through StringBuilder.append(double), so 12.5 prints as 12.5 and 0 as
        // 0.0.
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_time:");
        stringBuilder.append(realmGet$start_time() != null ? realmGet$start_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format_long_name:");
        stringBuilder.append(realmGet$format_long_name() != null ? realmGet$format_long_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format_name:");
        stringBuilder.append(realmGet$format_name() != null ? realmGet$format_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nb_programs:");
        stringBuilder.append(realmGet$nb_programs() != null ? realmGet$nb_programs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nb_streams:");
        stringBuilder.append(realmGet$nb_streams() != null ? realmGet$nb_streams() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets Realm's static helpers reach this proxy's Realm and row, as copyOrUpdate and insert do
     * through RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its values: Realm path, table name and object key. Two
     * proxies for the same row hash alike whatever their field contents.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination; a null path or table name adds 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, while key 4294967297 (high word 1, low
        // word 1) gives 4294967296 after the XOR and then 0 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same row: same class, Realm path, frozen
     * state, Realm version, table and object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means an unmanaged AudioInfo never equals a proxy, even
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        com_syribex_flyakeed_RealmModels_AudioInfoRealmProxy aAudioInfo = (com_syribex_flyakeed_RealmModels_AudioInfoRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aAudioInfo.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row count as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Frozen Realms at different versions give unequal proxies even for the same object key,
        // since they may see different data.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAudioInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: same table but a different object key means a different row.
        if (proxyState.getRow$realm().getObjectKey() != aAudioInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the model name used as the table's object name, the same literal as in the schema
     * and column info.
     */
    public static String getSimpleClassName() {
        return "AudioInfo";
    }

    /**
     * Exposes the internal object name as a compile-time constant, so code can refer to it without
     * loading the proxy.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AudioInfo";
    }
}
