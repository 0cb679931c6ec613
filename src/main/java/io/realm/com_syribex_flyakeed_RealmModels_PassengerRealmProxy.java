/*
 * Maps the Passenger model onto a Realm table of 32 persisted columns. PassengerColumnInfo
 * resolves each column key from the opened schema, and the proxy reads and writes one table row
 * through its ProxyState in every realmGet$/realmSet$ accessor. Static helpers load records from
 * JSON objects or JSON streams, copy unmanaged objects into a Realm, bulk-insert rows through
 * native table calls, and turn managed rows back into detached plain objects. The membership
 * column holds links to Membership rows, so every path that fills it hands each element to the
 * Membership proxy's matching helper, with a shared cache map keeping one row per source object
 * within a call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syribex.flyakeed.RealmModels.Membership;
import com.syribex.flyakeed.RealmModels.Passenger;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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
 * Stands in for a managed Passenger. Instead of plain Java fields, every accessor goes to the row
 * held in proxyState, using the column keys in columnInfo. Instances come from newProxyInstance,
 * because the constructor and realm$injectObjectContext read the row, the Realm and the flags from
 * the thread-local object context that is filled just before construction. equals and hashCode
 * compare row identity, not field values.
 */
@SuppressWarnings("all")
public class com_syribex_flyakeed_RealmModels_PassengerRealmProxy extends Passenger
    implements RealmObjectProxy, com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface {

  /**
   * Caches the numeric column key of each Passenger property for one schema, so accessors can
   * address a cell without looking a column up by name on each call. The first constructor reads
   * keys from the live schema and the second clones another instance. copy(ColumnInfo, ColumnInfo)
   * is the one place that moves the 32 keys between instances. A property added to the model needs
   * a field here, a line in the schema constructor and a line in that copy method, or clones lose
   * its key.
   */
  static final class PassengerColumnInfo extends ColumnInfo {
    /**
     * Key of the nullable string column "passengerid". Like every key field below it, it is
     * assigned once by addColumnDetails and afterwards only copied, never computed.
     */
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
    long emailColKey;
    long tour_codeColKey;
    /**
     * Key of the list column "membership", whose cells hold links to rows of the Membership table.
     * Accessors reach it through getModelList rather than getString.
     */
    long membershipColKey;
    /**
     * Key of "sectionIndex", the only integer column and the only column the schema marks as
     * required, so it can never hold null.
     */
    long sectionIndexColKey;
    long sectionLetterColKey;
    long bpassidColKey;
    long paxColKey;

    /**
     * Resolves all keys against the schema it is given. Each addColumnDetails call takes the Java
     * field name and the internal column name, which are identical here, looks the column up in
     * the "Passenger" object schema and returns the key that is stored in the field.
     */
    PassengerColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity 32 equals the number of addColumnDetails calls that follow and the
      // persisted-property count given to the schema builder. Changing the property set means
      // changing all three.
      super(32);
      // The lookup name must match the class name used by createExpectedObjectSchemaInfo and
      // ClassNameHelper, or no object schema is found for these columns.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Passenger");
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
      this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
      this.tour_codeColKey = addColumnDetails("tour_code", "tour_code", objectSchemaInfo);
      this.membershipColKey = addColumnDetails("membership", "membership", objectSchemaInfo);
      this.sectionIndexColKey = addColumnDetails("sectionIndex", "sectionIndex", objectSchemaInfo);
      this.sectionLetterColKey = addColumnDetails("sectionLetter", "sectionLetter", objectSchemaInfo);
      this.bpassidColKey = addColumnDetails("bpassid", "bpassid", objectSchemaInfo);
      this.paxColKey = addColumnDetails("pax", "pax", objectSchemaInfo);
    }

    /**
     * Builds a copy of src whose mutability is chosen by the caller. The base constructor handles
     * the shared bookkeeping, then copy(src, this) fills in the 32 keys that the base class does
     * not know about.
     */
    PassengerColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Clones this column map for the framework by delegating to the copying constructor, so the
     * result carries the same keys and the requested mutability.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new PassengerColumnInfo(this, mutable);
    }

    /**
     * Moves every key from rawSrc to rawDst, one field at a time. Both arguments are cast to
     * PassengerColumnInfo, so column info of another model throws ClassCastException before
     * anything is written.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final PassengerColumnInfo src = (PassengerColumnInfo) rawSrc;
      final PassengerColumnInfo dst = (PassengerColumnInfo) rawDst;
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
      dst.emailColKey = src.emailColKey;
      dst.tour_codeColKey = src.tour_codeColKey;
      dst.membershipColKey = src.membershipColKey;
      dst.sectionIndexColKey = src.sectionIndexColKey;
      dst.sectionLetterColKey = src.sectionLetterColKey;
      dst.bpassidColKey = src.bpassidColKey;
      dst.paxColKey = src.paxColKey;
    }
  }

  /**
   * Built once when the class is loaded. getExpectedObjectSchemaInfo hands out this same instance,
   * so the schema description is never rebuilt.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for the Realm this proxy belongs to. It stays null until realm$injectObjectContext
   * runs, and every accessor dereferences it.
   */
  private PassengerColumnInfo columnInfo;
  /**
   * Holds the Realm, the row and the construction-phase flags. Null means the object context has
   * not been injected yet, and realm$injectObjectContext uses that as its run-once test.
   */
  private ProxyState<Passenger> proxyState;
  /**
   * Lazily created wrapper around the native membership list. Once built, it is returned on every
   * later realmGet$membership call, so callers share one RealmList instance per proxy.
   */
  private RealmList<Membership> membershipRealmList;

  /**
   * Marks construction as finished, which moves every setter from the construction-phase branch to
   * the normal write branch. It dereferences proxyState, so realm$injectObjectContext must already
   * have run with a prepared context; otherwise this line throws NullPointerException.
   */
  com_syribex_flyakeed_RealmModels_PassengerRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the thread-local object context into this proxy once: the column info, a new
   * ProxyState, the Realm, the row, whether defaults set during construction are accepted, and
   * which fields to ignore. A second call returns at once, so a proxy is never rebound to another
   * row.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    // The context is filled by the code that constructs the proxy, such as newProxyInstance, just
    // before construction. Read after objectContext.clear(), it would no longer hold this row.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (PassengerColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Passenger>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // newProxyInstance passes false here. Every setter called during construction then returns
    // without writing, so assignments made while the object is being built cannot overwrite data
    // already in the row.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Each string getter first calls checkIfValid, which throws if the Realm is closed or used from
   * a thread other than its own. It then reads the cell straight from the row. A null cell returns
   * null because the column is not required.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$passengerid() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passengeridColKey);
  }

  /**
   * Setters run in two phases. While the proxy is under construction, the write goes through the
   * Table with the default flag set, and it is dropped entirely if default values are not
   * accepted. Afterwards the Realm is validated and the write goes through the row, which needs an
   * open write transaction. A null argument clears the cell rather than storing an empty string.
   */
  @Override
  public void realmSet$passengerid(String value) {
    if (proxyState.isUnderConstruction()) {
      // This is false for proxies made by newProxyInstance. An assignment made during construction
      // is then ignored instead of replacing the stored value.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // The trailing true flags the write as a default value, which sets it apart from an
        // explicit write made after construction.
        row.getTable().setNull(columnInfo.passengeridColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.passengeridColKey, row.getObjectKey(), value, true);
      return;
    }
    // From here on, construction is finished. checkIfValid runs before the write, so a closed
    // Realm or a wrong thread fails before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.passengeridColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.passengeridColKey, value);
  }

  /**
   * Reads "userid" through the same validated path. The value is whatever text was stored, with no
   * format check.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$userid() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.useridColKey);
  }

  /**
   * Writes "userid". The cell is found through the key in columnInfo, so the same code works
   * whatever column order the file on disk has. Null and non-null values take separate Table or
   * Row calls.
   */
  @Override
  public void realmSet$userid(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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
   * Returns the "type" cell, which may be null because the column is optional.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
  }

  /**
   * Writes "type". No comparison with the stored value is made, so setting the value the cell
   * already holds still goes through checkIfValid and a write call.
   */
  @Override
  public void realmSet$type(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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
   * Reads "title". Like the other getters, it keeps no copy, so each call reads the row again.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$title() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
  }

  /**
   * Writes "title". An empty string is kept as an empty string, distinct from null, because only a
   * null reference takes the setNull branch.
   */
  @Override
  public void realmSet$title(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$first_name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.first_nameColKey);
  }

  /**
   * Writes "first_name". When the proxy is under construction and defaults are refused, the value
   * is dropped without an error, so a value that must be stored has to be set again after
   * construction finishes.
   */
  @Override
  public void realmSet$first_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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
   * Reads "family_name". Once the owning Realm is closed, checkIfValid throws instead of letting
   * the row be read.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$family_name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.family_nameColKey);
  }

  /**
   * Writes "family_name". During construction the cell is addressed through the row's table and
   * object key; after construction it is written through the Row object itself.
   */
  @Override
  public void realmSet$family_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$nationality() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nationalityColKey);
  }

  /**
   * Writes "nationality" as free text. No code list or length rule is applied, so whatever string
   * the caller passes is stored unchanged.
   */
  @Override
  public void realmSet$nationality(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$preference() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.preferenceColKey);
  }

  /**
   * Writes "preference" to a nullable STRING column. Passing null clears a stored preference
   * rather than leaving the old value in place.
   */
  @Override
  public void realmSet$preference(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$freq_type() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.freq_typeColKey);
  }

  /**
   * Writes "freq_type". During construction the write addresses the cell by table, column key and
   * object key. After construction it goes through the Row held in proxyState.
   */
  @Override
  public void realmSet$freq_type(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$alfursan_no() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alfursan_noColKey);
  }

  /**
   * Writes "alfursan_no" as text, so a value such as "007" keeps its leading zeros. Through the
   * JSONObject path, a numeric 7 arrives here as "7".
   */
  @Override
  public void realmSet$alfursan_no(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$dob() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dobColKey);
  }

  /**
   * Writes "dob" into a STRING column with no parsing or validation, so the stored format is
   * exactly what the caller supplies.
   */
  @Override
  public void realmSet$dob(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$id_type() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.id_typeColKey);
  }

  /**
   * Writes "id_type". Like every string column here, it is neither indexed nor a primary key, so
   * this value does not have to be unique.
   */
  @Override
  public void realmSet$id_type(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$id_issuing_country() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.id_issuing_countryColKey);
  }

  /**
   * Writes "id_issuing_country" unchanged. Case and spacing are kept because the proxy applies no
   * normalisation.
   */
  @Override
  public void realmSet$id_issuing_country(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$country_of_birth() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.country_of_birthColKey);
  }

  /**
   * Writes "country_of_birth". During construction a null is stored through Table.setNull with the
   * default flag set; after construction it goes through Row.setNull.
   */
  @Override
  public void realmSet$country_of_birth(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$id_expiration() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.id_expirationColKey);
  }

  /**
   * Writes "id_expiration" as text. Because the column holds strings, any comparison with dates
   * has to parse the value first.
   */
  @Override
  public void realmSet$id_expiration(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$id_number() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.id_numberColKey);
  }

  /**
   * Writes "id_number". Values are not trimmed or checked for uniqueness, so two passengers may
   * hold the same number.
   */
  @Override
  public void realmSet$id_number(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$status() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
  }

  /**
   * Writes "status" as an arbitrary string. The proxy enforces no fixed set of allowed values.
   */
  @Override
  public void realmSet$status(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$need_assistant() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.need_assistantColKey);
  }

  /**
   * Writes "need_assistant", which is a STRING column rather than a boolean. Through
   * createOrUpdateUsingJsonObject, a JSON true arrives here as the text "true".
   */
  @Override
  public void realmSet$need_assistant(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$passport_number() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passport_numberColKey);
  }

  /**
   * Writes "passport_number". Null means no number is stored, and no check ties this column to
   * passport_issuing_country or passport_expiration.
   */
  @Override
  public void realmSet$passport_number(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$passport_issuing_country() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passport_issuing_countryColKey);
  }

  /**
   * Writes "passport_issuing_country" independently of the other passport columns, since each
   * setter touches exactly one cell.
   */
  @Override
  public void realmSet$passport_issuing_country(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$passport_expiration() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passport_expirationColKey);
  }

  /**
   * Writes "passport_expiration" as text. Under construction with defaults refused, the value is
   * discarded like every other field.
   */
  @Override
  public void realmSet$passport_expiration(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$passport_only() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passport_onlyColKey);
  }

  /**
   * Writes "passport_only", another text column in which flag-like values stay strings, such as
   * "false".
   */
  @Override
  public void realmSet$passport_only(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$date_created() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.date_createdColKey);
  }

  /**
   * Writes "date_created" as a string. Nothing in this proxy fills it in automatically.
   */
  @Override
  public void realmSet$date_created(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$date_updated() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.date_updatedColKey);
  }

  /**
   * Writes "date_updated". No other setter touches it, so it changes only when set explicitly.
   */
  @Override
  public void realmSet$date_updated(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$used_counter() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.used_counterColKey);
  }

  /**
   * Writes "used_counter" as text. Nothing here converts it to or from a number, so incrementing
   * it is left to the caller.
   */
  @Override
  public void realmSet$used_counter(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$email() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailColKey);
  }

  /**
   * Writes "email" with no format check. Any string, or null, is accepted.
   */
  @Override
  public void realmSet$email(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.emailColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$tour_code() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tour_codeColKey);
  }

  /**
   * Writes "tour_code". A null argument returns the cell to null, while an empty string would be
   * stored as it is.
   */
  @Override
  public void realmSet$tour_code(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.tour_codeColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.tour_codeColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.tour_codeColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.tour_codeColKey, value);
  }

  /**
   * Wraps the row's native link list in a RealmList on first use and keeps it in
   * membershipRealmList. Later calls return that same object after the validity check. The managed
   * list reads through to the database, so the cached wrapper reflects later changes to the list.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<Membership> realmGet$membership() {
    proxyState.getRealm$realm().checkIfValid();
    if (membershipRealmList != null) {
      return membershipRealmList;
    }
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.membershipColKey);
    membershipRealmList = new RealmList<Membership>(Membership.class, osList, proxyState.getRealm$realm());
    return membershipRealmList;
  }

  /**
   * Replaces the linked Membership list. During construction the call is ignored when defaults are
   * refused or when membership is excluded. Otherwise an unmanaged list is first rebuilt with its
   * unmanaged elements copied into the Realm. Unlike the scalar setters, the construction branch
   * does not return, so it falls through to the same write logic that is used afterwards.
   */
  @Override
  public void realmSet$membership(RealmList<Membership> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject puts "membership" on this list when its JSON carries the
      // key. Any list assigned during construction is then ignored, and the JSON array is the only
      // source.
      if (proxyState.getExcludeFields$realm().contains("membership")) {
        return;
      }
      // For example, an unmanaged list [m1, m2], where m1 is unmanaged and m2 is already managed,
      // becomes [copyToRealm(m1), m2]. Null elements are carried over unchanged, and the list the
      // caller passed in is left as it was.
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

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.membershipColKey);
    // For example, with three links stored, a new list of three overwrites positions 0 to 2 in
    // place. A new list of two, or null, removes all links first and then appends.
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, each element is set directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Membership linkedObject = value.get(i);
        // Each element must be a valid managed object of this Realm, or checkValidObject throws.
        // Outside construction no conversion happens, so an unmanaged element here causes that
        // exception.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      osList.removeAll();
      // A null value ends with an empty list rather than a null column, because a list column
      // holds links and has no null state.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Membership linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Reads the required integer column with getLong. There is no null to return, and the cast does
   * not change the value.
   */
  @SuppressWarnings("cast")
  @Override
  public long realmGet$sectionIndex() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.sectionIndexColKey);
  }

  /**
   * Only primitive long values arrive, so there is no setNull branch. Otherwise it follows the
   * same construction rules as the string setters, with setLong flagged as a default while under
   * construction.
   */
  @Override
  public void realmSet$sectionIndex(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.sectionIndexColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.sectionIndexColKey, value);
  }

  /**
   * Reads "sectionLetter", a nullable string that is independent of the required sectionIndex
   * column.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$sectionLetter() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionLetterColKey);
  }

  /**
   * Writes "sectionLetter". No length limit applies, so multi-character values are stored as
   * given.
   */
  @Override
  public void realmSet$sectionLetter(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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
   * Reads "bpassid" as stored text, or null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$bpassid() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bpassidColKey);
  }

  /**
   * Writes "bpassid" under the same two-phase rules as passengerid. It is a separate column, so
   * nothing keeps the two in step.
   */
  @Override
  public void realmSet$bpassid(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$pax() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paxColKey);
  }

  /**
   * Writes "pax", the last column in schema order, with the same null handling as the other
   * strings.
   */
  @Override
  public void realmSet$pax(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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
   * Describes the table this model expects: class "Passenger", not embedded, with room for 32
   * persisted properties and 0 computed ones. After the type, each addPersistedProperty call
   * passes flags for primary key, indexed and required. No property is a primary key or indexed,
   * so rows are told apart only by their object keys. Only sectionIndex is required.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Passenger", false, 32, 0);
    builder.addPersistedProperty("passengerid", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("userid", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("first_name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("family_name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("nationality", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("preference", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("freq_type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("alfursan_no", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("dob", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("id_type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("id_issuing_country", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("country_of_birth", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("id_expiration", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("id_number", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("need_assistant", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("passport_number", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("passport_issuing_country", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("passport_expiration", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("passport_only", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("date_created", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("date_updated", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("used_counter", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("tour_code", RealmFieldType.STRING, false, false, false);
    // Declares membership as a LIST of links into the "Membership" table, so that table has to be
    // part of the same schema.
    builder.addPersistedLinkProperty("membership", RealmFieldType.LIST, "Membership");
    // The final true marks sectionIndex as required. That is why both JSON readers throw on an
    // explicit null for it, and why its setter has no null branch.
    builder.addPersistedProperty("sectionIndex", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("sectionLetter", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("bpassid", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("pax", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the description built at class load, the same instance on every call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates a fresh column map from the schema passed in. Its keys belong to that schema only.
   */
  public static PassengerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PassengerColumnInfo(schemaInfo);
  }

  /**
   * Returns the model's simple name, which matches the internal class name used throughout this
   * class.
   */
  public static String getSimpleClassName() {
    return "Passenger";
  }

  /**
   * Exposes the internal class name as a compile-time constant, so code can use it without
   * building schema information.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "Passenger";
  }

  /**
   * Creates one managed Passenger from a JSONObject inside the caller's write transaction. The row
   * is created first, then each known key present in the JSON is applied: an explicit JSON null
   * sets null, and a missing key leaves the value set at creation. The update flag has no effect
   * on this object, which has no primary key; it is only passed on to the Membership calls. For
   * example, {"first_name":"A","sectionIndex":2} sets those two cells and leaves the other 30
   * columns as created.
   */
  @SuppressWarnings("cast")
  public static Passenger createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // When the JSON carries "membership", that field goes on the exclude list, so
    // realmSet$membership ignores any list assigned while the object is being constructed. The
    // capacity of 1 fits the only possible entry.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("membership")) {
      excludeFields.add("membership");
    }
    // The true argument accepts values set during construction for every field that is not
    // excluded. The returned object is already managed, so each setter below writes straight to
    // the row.
    Passenger obj = realm.createObjectInternal(Passenger.class, true, excludeFields);

    final com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface objProxy = (com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface) obj;
    // Each block follows one rule: has() decides whether the field is touched at all, and isNull()
    // chooses between storing null and storing the coerced value.
    if (json.has("passengerid")) {
      if (json.isNull("passengerid")) {
        objProxy.realmSet$passengerid(null);
      } else {
        // getString in org.json coerces non-string values, so a JSON number 42 is stored as the
        // text "42" and a boolean true as "true". Only a real JSON null reaches the null branch
        // above.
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
        // Because need_assistant is a STRING column, a JSON false lands here as the text "false",
        // not as a boolean.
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
    if (json.has("email")) {
      if (json.isNull("email")) {
        objProxy.realmSet$email(null);
      } else {
        objProxy.realmSet$email((String) json.getString("email"));
      }
    }
    if (json.has("tour_code")) {
      if (json.isNull("tour_code")) {
        objProxy.realmSet$tour_code(null);
      } else {
        objProxy.realmSet$tour_code((String) json.getString("tour_code"));
      }
    }
    if (json.has("membership")) {
      if (json.isNull("membership")) {
        objProxy.realmSet$membership(null);
      } else {
        // The existing list is cleared first, so the JSON array replaces it rather than extending
        // it. Each element is built by the Membership proxy's own JSON reader and appended in
        // array order. getJSONObject throws JSONException if an element is not an object, for
        // example a bare number.
        objProxy.realmGet$membership().clear();
        JSONArray array = json.getJSONArray("membership");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          Membership itemObj = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          objProxy.realmGet$membership().add(itemObj);
        }
      }
    }
    if (json.has("sectionIndex")) {
      if (json.isNull("sectionIndex")) {
        // sectionIndex is required, so an explicit null is rejected with IllegalArgumentException
        // instead of being stored.
        throw new IllegalArgumentException("Trying to set non-nullable field 'sectionIndex' to null.");
      } else {
        // getLong coerces as well: "12" becomes 12, and a number with a fraction is cut towards
        // zero, so 3.7 becomes 3.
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
    // Returns the managed object. Nothing here commits, so the caller's transaction decides
    // whether the row is kept.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into a plain unmanaged Passenger, then copies it into
   * the Realm in one step at the end. Keys can arrive in any order, and unknown keys are skipped
   * whole. Nothing is written to the Passenger table until copyToRealm, so a parse error partway
   * through throws before this method creates a Passenger row.
   */
  @SuppressWarnings("cast")
  public static Passenger createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    Passenger obj = new Passenger();
    final com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface objProxy = (com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface) obj;
    // beginObject throws if the stream is not positioned at an object. The matching endObject
    // after the loop needs every member to have been consumed, and each branch does that.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("passengerid")) {
        // A null token is consumed with skipValue before the field is set, which leaves the reader
        // positioned at the next name.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$passengerid(null);
        } else {
          // Android's JsonReader.nextString returns a number token in its string form but throws
          // IllegalStateException on a boolean. The JSONObject path, by contrast, coerces booleans
          // too.
          objProxy.realmSet$passengerid((String) reader.nextString());
        }
      } else if (name.equals("userid")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$userid(null);
        } else {
          objProxy.realmSet$userid((String) reader.nextString());
        }
      } else if (name.equals("type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$type(null);
        } else {
          objProxy.realmSet$type((String) reader.nextString());
        }
      } else if (name.equals("title")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$title(null);
        } else {
          objProxy.realmSet$title((String) reader.nextString());
        }
      } else if (name.equals("first_name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$first_name(null);
        } else {
          objProxy.realmSet$first_name((String) reader.nextString());
        }
      } else if (name.equals("family_name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$family_name(null);
        } else {
          objProxy.realmSet$family_name((String) reader.nextString());
        }
      } else if (name.equals("nationality")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$nationality(null);
        } else {
          objProxy.realmSet$nationality((String) reader.nextString());
        }
      } else if (name.equals("preference")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$preference(null);
        } else {
          objProxy.realmSet$preference((String) reader.nextString());
        }
      } else if (name.equals("freq_type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$freq_type(null);
        } else {
          objProxy.realmSet$freq_type((String) reader.nextString());
        }
      } else if (name.equals("alfursan_no")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$alfursan_no(null);
        } else {
          objProxy.realmSet$alfursan_no((String) reader.nextString());
        }
      } else if (name.equals("dob")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$dob(null);
        } else {
          objProxy.realmSet$dob((String) reader.nextString());
        }
      } else if (name.equals("id_type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$id_type(null);
        } else {
          objProxy.realmSet$id_type((String) reader.nextString());
        }
      } else if (name.equals("id_issuing_country")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$id_issuing_country(null);
        } else {
          objProxy.realmSet$id_issuing_country((String) reader.nextString());
        }
      } else if (name.equals("country_of_birth")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$country_of_birth(null);
        } else {
          objProxy.realmSet$country_of_birth((String) reader.nextString());
        }
      } else if (name.equals("id_expiration")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$id_expiration(null);
        } else {
          objProxy.realmSet$id_expiration((String) reader.nextString());
        }
      } else if (name.equals("id_number")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$id_number(null);
        } else {
          objProxy.realmSet$id_number((String) reader.nextString());
        }
      } else if (name.equals("status")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$status(null);
        } else {
          objProxy.realmSet$status((String) reader.nextString());
        }
      } else if (name.equals("need_assistant")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$need_assistant(null);
        } else {
          // For this STRING column, a JSON true in the stream makes nextString throw, whereas
          // createOrUpdateUsingJsonObject would store "true".
          objProxy.realmSet$need_assistant((String) reader.nextString());
        }
      } else if (name.equals("passport_number")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$passport_number(null);
        } else {
          objProxy.realmSet$passport_number((String) reader.nextString());
        }
      } else if (name.equals("passport_issuing_country")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$passport_issuing_country(null);
        } else {
          objProxy.realmSet$passport_issuing_country((String) reader.nextString());
        }
      } else if (name.equals("passport_expiration")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$passport_expiration(null);
        } else {
          objProxy.realmSet$passport_expiration((String) reader.nextString());
        }
      } else if (name.equals("passport_only")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$passport_only(null);
        } else {
          objProxy.realmSet$passport_only((String) reader.nextString());
        }
      } else if (name.equals("date_created")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$date_created(null);
        } else {
          objProxy.realmSet$date_created((String) reader.nextString());
        }
      } else if (name.equals("date_updated")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$date_updated(null);
        } else {
          objProxy.realmSet$date_updated((String) reader.nextString());
        }
      } else if (name.equals("used_counter")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$used_counter(null);
        } else {
          objProxy.realmSet$used_counter((String) reader.nextString());
        }
      } else if (name.equals("email")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$email(null);
        } else {
          objProxy.realmSet$email((String) reader.nextString());
        }
      } else if (name.equals("tour_code")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tour_code(null);
        } else {
          objProxy.realmSet$tour_code((String) reader.nextString());
        }
      } else if (name.equals("membership")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$membership(null);
        } else {
          // A fresh unmanaged list replaces any earlier one. Each array element is then parsed by
          // the Membership proxy's stream reader and appended. beginArray and endArray bracket the
          // loop, so the reader ends just past the closing bracket.
          objProxy.realmSet$membership(new RealmList<Membership>());
          reader.beginArray();
          while (reader.hasNext()) {
            Membership item = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$membership().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("sectionIndex")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          // The null is consumed before the throw, but the exception still ends the parse because
          // sectionIndex is required.
          throw new IllegalArgumentException("Trying to set non-nullable field 'sectionIndex' to null.");
        } else {
          // nextLong also accepts a quoted number such as "7". It throws NumberFormatException if
          // the token cannot be represented exactly as a long, for example 1.5.
          objProxy.realmSet$sectionIndex((long) reader.nextLong());
        }
      } else if (name.equals("sectionLetter")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$sectionLetter(null);
        } else {
          objProxy.realmSet$sectionLetter((String) reader.nextString());
        }
      } else if (name.equals("bpassid")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$bpassid(null);
        } else {
          objProxy.realmSet$bpassid((String) reader.nextString());
        }
      } else if (name.equals("pax")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$pax(null);
        } else {
          objProxy.realmSet$pax((String) reader.nextString());
        }
      } else {
        // Unrecognised names have their value skipped, including nested objects and arrays, so
        // extra fields do not break the import.
        reader.skipValue();
      }
    }
    reader.endObject();
    // copyToRealm needs an open write transaction on realm. It returns the managed copy, while obj
    // itself stays unmanaged.
    return realm.copyToRealm(obj);
  }

  /**
   * Creates a proxy bound to an existing row. The thread-local context is set first because the
   * constructor reads it, and it is cleared right after, so a later construction on this thread
   * cannot pick up this row. The false argument refuses default values, so setters invoked during
   * construction leave the row untouched, and the empty list excludes no fields.
   */
  static com_syribex_flyakeed_RealmModels_PassengerRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    // Default values are not applied to the new proxy
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Passenger.class), false, Collections.<String> emptyList());
    com_syribex_flyakeed_RealmModels_PassengerRealmProxy obj = new com_syribex_flyakeed_RealmModels_PassengerRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed Passenger for object. A live proxy that already belongs to a Realm on the
   * same file is returned as it is, and one from a Realm on another thread is rejected with
   * IllegalArgumentException. Otherwise the cache, keyed by source object, is checked, so a source
   * met twice in one copy yields a single row. Only a miss goes on to copy.
   */
  public static Passenger copyOrUpdate(Realm realm, PassengerColumnInfo columnInfo,
      Passenger object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip these checks, so even a frozen object from this very file is copied into
    // a new row.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file path means the object already lives here. A proxy from a Realm
        // opened on a different file on this thread falls through and is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Passenger) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Copies an unmanaged or foreign Passenger into a new row. All scalar values are gathered into
   * an OsObjectBuilder and written in one createNewObject call. The new proxy is cached before the
   * membership list is filled, and each element is taken from the cache or passed to the
   * Membership proxy's copyOrUpdate. The update flag and the import flags are passed on unchanged.
   */
  public static Passenger copy(Realm realm, PassengerColumnInfo columnInfo, Passenger newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Passenger) cachedRealmObject;
    }

    com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface realmObjectSource = (com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface) newObject;

    // The builder is bound to the Passenger table and the import flags. Nothing reaches the
    // database until createNewObject.
    Table table = realm.getTable(Passenger.class);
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
    builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
    builder.addString(columnInfo.tour_codeColKey, realmObjectSource.realmGet$tour_code());
    // sectionIndex is a primitive long, so it always has a value to add, unlike the nullable
    // strings around it.
    builder.addInteger(columnInfo.sectionIndexColKey, realmObjectSource.realmGet$sectionIndex());
    builder.addString(columnInfo.sectionLetterColKey, realmObjectSource.realmGet$sectionLetter());
    builder.addString(columnInfo.bpassidColKey, realmObjectSource.realmGet$bpassid());
    builder.addString(columnInfo.paxColKey, realmObjectSource.realmGet$pax());

    // createNewObject inserts the row with every scalar already set. newProxyInstance then wraps
    // it without applying defaults.
    com_syribex_flyakeed_RealmModels_PassengerRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // The copy is registered before the membership loop, so any later request for the same source
    // during the recursive copy reuses this row instead of creating a second one.
    cache.put(newObject, realmObjectCopy);

    // A null source list leaves the new row's list empty. Otherwise the target is cleared and
    // refilled in source order, and an element found in the cache is linked directly. For example,
    // a Membership shared by two passengers copied in one call becomes one row, linked twice.
    RealmList<Membership> membershipList = realmObjectSource.realmGet$membership();
    if (membershipList != null) {
      RealmList<Membership> membershipRealmList = realmObjectCopy.realmGet$membership();
      membershipRealmList.clear();
      for (int i = 0; i < membershipList.size(); i++) {
        Membership membershipItem = membershipList.get(i);
        Membership cachemembership = (Membership) cache.get(membershipItem);
        if (cachemembership != null) {
          membershipRealmList.add(cachemembership);
        } else {
          membershipRealmList.add(com_syribex_flyakeed_RealmModels_MembershipRealmProxy.copyOrUpdate(realm, (com_syribex_flyakeed_RealmModels_MembershipRealmProxy.MembershipColumnInfo) realm.getSchema().getColumnInfo(Membership.class), membershipItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes one Passenger through native table calls and returns its object key. A live proxy on
   * the same file is not written again; its existing key is returned. Otherwise a new row is
   * created and cached before links are written. Null strings are skipped because a new row's
   * nullable cells already start out null. Each membership element is inserted through the
   * Membership proxy unless the cache already has its key.
   */
  public static long insert(Realm realm, Passenger object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    // The table pointer and the column info are fetched once and reused for every native call
    // below.
    Table table = realm.getTable(Passenger.class);
    long tableNativePtr = table.getNativePtr();
    PassengerColumnInfo columnInfo = (PassengerColumnInfo) realm.getSchema().getColumnInfo(Passenger.class);
    long rowKey = OsObject.createRow(table);
    // The key is cached before the membership loop, so a reference back to this object during the
    // nested inserts resolves to this row.
    cache.put(object, rowKey);
    com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface objProxy = (com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface) object;
    // Each string is read once into a local variable, so its getter is not called twice.
    String realmGet$passengerid = objProxy.realmGet$passengerid();
    if (realmGet$passengerid != null) {
      // The final false marks the value as an explicit write, not a default.
      Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, rowKey, realmGet$passengerid, false);
    }
    String realmGet$userid = objProxy.realmGet$userid();
    if (realmGet$userid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, rowKey, realmGet$userid, false);
    }
    String realmGet$type = objProxy.realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
    }
    String realmGet$title = objProxy.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowKey, realmGet$title, false);
    }
    String realmGet$first_name = objProxy.realmGet$first_name();
    if (realmGet$first_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowKey, realmGet$first_name, false);
    }
    String realmGet$family_name = objProxy.realmGet$family_name();
    if (realmGet$family_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, rowKey, realmGet$family_name, false);
    }
    String realmGet$nationality = objProxy.realmGet$nationality();
    if (realmGet$nationality != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, rowKey, realmGet$nationality, false);
    }
    String realmGet$preference = objProxy.realmGet$preference();
    if (realmGet$preference != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, rowKey, realmGet$preference, false);
    }
    String realmGet$freq_type = objProxy.realmGet$freq_type();
    if (realmGet$freq_type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, rowKey, realmGet$freq_type, false);
    }
    String realmGet$alfursan_no = objProxy.realmGet$alfursan_no();
    if (realmGet$alfursan_no != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, realmGet$alfursan_no, false);
    }
    String realmGet$dob = objProxy.realmGet$dob();
    if (realmGet$dob != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowKey, realmGet$dob, false);
    }
    String realmGet$id_type = objProxy.realmGet$id_type();
    if (realmGet$id_type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, rowKey, realmGet$id_type, false);
    }
    String realmGet$id_issuing_country = objProxy.realmGet$id_issuing_country();
    if (realmGet$id_issuing_country != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, realmGet$id_issuing_country, false);
    }
    String realmGet$country_of_birth = objProxy.realmGet$country_of_birth();
    if (realmGet$country_of_birth != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, realmGet$country_of_birth, false);
    }
    String realmGet$id_expiration = objProxy.realmGet$id_expiration();
    if (realmGet$id_expiration != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, rowKey, realmGet$id_expiration, false);
    }
    String realmGet$id_number = objProxy.realmGet$id_number();
    if (realmGet$id_number != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, rowKey, realmGet$id_number, false);
    }
    String realmGet$status = objProxy.realmGet$status();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
    }
    String realmGet$need_assistant = objProxy.realmGet$need_assistant();
    if (realmGet$need_assistant != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, rowKey, realmGet$need_assistant, false);
    }
    String realmGet$passport_number = objProxy.realmGet$passport_number();
    if (realmGet$passport_number != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, rowKey, realmGet$passport_number, false);
    }
    String realmGet$passport_issuing_country = objProxy.realmGet$passport_issuing_country();
    if (realmGet$passport_issuing_country != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, realmGet$passport_issuing_country, false);
    }
    String realmGet$passport_expiration = objProxy.realmGet$passport_expiration();
    if (realmGet$passport_expiration != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, realmGet$passport_expiration, false);
    }
    String realmGet$passport_only = objProxy.realmGet$passport_only();
    if (realmGet$passport_only != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, realmGet$passport_only, false);
    }
    String realmGet$date_created = objProxy.realmGet$date_created();
    if (realmGet$date_created != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, rowKey, realmGet$date_created, false);
    }
    String realmGet$date_updated = objProxy.realmGet$date_updated();
    if (realmGet$date_updated != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, rowKey, realmGet$date_updated, false);
    }
    String realmGet$used_counter = objProxy.realmGet$used_counter();
    if (realmGet$used_counter != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, rowKey, realmGet$used_counter, false);
    }
    String realmGet$email = objProxy.realmGet$email();
    if (realmGet$email != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
    }
    String realmGet$tour_code = objProxy.realmGet$tour_code();
    if (realmGet$tour_code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tour_codeColKey, rowKey, realmGet$tour_code, false);
    }

    RealmList<Membership> membershipList = objProxy.realmGet$membership();
    if (membershipList != null) {
      // An OsList bound to the new row's membership column. addRow appends a link by the target's
      // object key, so the Membership row has to exist first, and the insert call creates it when
      // the cache has no key.
      OsList membershipOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.membershipColKey);
      for (Membership membershipItem : membershipList) {
        Long cacheItemIndexmembership = cache.get(membershipItem);
        if (cacheItemIndexmembership == null) {
          cacheItemIndexmembership = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.insert(realm, membershipItem, cache);
        }
        membershipOsList.addRow(cacheItemIndexmembership);
      }
    }

    // sectionIndex is written unconditionally: as a required primitive, it has no null case to
    // skip.
    Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, rowKey, objProxy.realmGet$sectionIndex(), false);
    String realmGet$sectionLetter = objProxy.realmGet$sectionLetter();
    if (realmGet$sectionLetter != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, realmGet$sectionLetter, false);
    }
    String realmGet$bpassid = objProxy.realmGet$bpassid();
    if (realmGet$bpassid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, rowKey, realmGet$bpassid, false);
    }
    String realmGet$pax = objProxy.realmGet$pax();
    if (realmGet$pax != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, rowKey, realmGet$pax, false);
    }
    return rowKey;
  }

  /**
   * Bulk form of insert for any iterator of Passengers, with the table and column-info lookups
   * taken out of the loop. An object whose key is already in the cache is skipped, so an iterator
   * that yields [a, b, a] produces two rows, not three. A same-file proxy just has its existing
   * key recorded.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Passenger.class);
    long tableNativePtr = table.getNativePtr();
    PassengerColumnInfo columnInfo = (PassengerColumnInfo) realm.getSchema().getColumnInfo(Passenger.class);
    Passenger object = null;
    while (objects.hasNext()) {
      // The cast throws ClassCastException if the iterator yields another model type.
      object = (Passenger) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
        if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowKey = OsObject.createRow(table);
      cache.put(object, rowKey);
      com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface objProxy = (com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface) object;
      String realmGet$passengerid = objProxy.realmGet$passengerid();
      if (realmGet$passengerid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, rowKey, realmGet$passengerid, false);
      }
      String realmGet$userid = objProxy.realmGet$userid();
      if (realmGet$userid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, rowKey, realmGet$userid, false);
      }
      String realmGet$type = objProxy.realmGet$type();
      if (realmGet$type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
      }
      String realmGet$title = objProxy.realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowKey, realmGet$title, false);
      }
      String realmGet$first_name = objProxy.realmGet$first_name();
      if (realmGet$first_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowKey, realmGet$first_name, false);
      }
      String realmGet$family_name = objProxy.realmGet$family_name();
      if (realmGet$family_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, rowKey, realmGet$family_name, false);
      }
      String realmGet$nationality = objProxy.realmGet$nationality();
      if (realmGet$nationality != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, rowKey, realmGet$nationality, false);
      }
      String realmGet$preference = objProxy.realmGet$preference();
      if (realmGet$preference != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, rowKey, realmGet$preference, false);
      }
      String realmGet$freq_type = objProxy.realmGet$freq_type();
      if (realmGet$freq_type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, rowKey, realmGet$freq_type, false);
      }
      String realmGet$alfursan_no = objProxy.realmGet$alfursan_no();
      if (realmGet$alfursan_no != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, realmGet$alfursan_no, false);
      }
      String realmGet$dob = objProxy.realmGet$dob();
      if (realmGet$dob != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowKey, realmGet$dob, false);
      }
      String realmGet$id_type = objProxy.realmGet$id_type();
      if (realmGet$id_type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, rowKey, realmGet$id_type, false);
      }
      String realmGet$id_issuing_country = objProxy.realmGet$id_issuing_country();
      if (realmGet$id_issuing_country != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, realmGet$id_issuing_country, false);
      }
      String realmGet$country_of_birth = objProxy.realmGet$country_of_birth();
      if (realmGet$country_of_birth != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, realmGet$country_of_birth, false);
      }
      String realmGet$id_expiration = objProxy.realmGet$id_expiration();
      if (realmGet$id_expiration != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, rowKey, realmGet$id_expiration, false);
      }
      String realmGet$id_number = objProxy.realmGet$id_number();
      if (realmGet$id_number != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, rowKey, realmGet$id_number, false);
      }
      String realmGet$status = objProxy.realmGet$status();
      if (realmGet$status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
      }
      String realmGet$need_assistant = objProxy.realmGet$need_assistant();
      if (realmGet$need_assistant != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, rowKey, realmGet$need_assistant, false);
      }
      String realmGet$passport_number = objProxy.realmGet$passport_number();
      if (realmGet$passport_number != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, rowKey, realmGet$passport_number, false);
      }
      String realmGet$passport_issuing_country = objProxy.realmGet$passport_issuing_country();
      if (realmGet$passport_issuing_country != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, realmGet$passport_issuing_country, false);
      }
      String realmGet$passport_expiration = objProxy.realmGet$passport_expiration();
      if (realmGet$passport_expiration != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, realmGet$passport_expiration, false);
      }
      String realmGet$passport_only = objProxy.realmGet$passport_only();
      if (realmGet$passport_only != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, realmGet$passport_only, false);
      }
      String realmGet$date_created = objProxy.realmGet$date_created();
      if (realmGet$date_created != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, rowKey, realmGet$date_created, false);
      }
      String realmGet$date_updated = objProxy.realmGet$date_updated();
      if (realmGet$date_updated != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, rowKey, realmGet$date_updated, false);
      }
      String realmGet$used_counter = objProxy.realmGet$used_counter();
      if (realmGet$used_counter != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, rowKey, realmGet$used_counter, false);
      }
      String realmGet$email = objProxy.realmGet$email();
      if (realmGet$email != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
      }
      String realmGet$tour_code = objProxy.realmGet$tour_code();
      if (realmGet$tour_code != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tour_codeColKey, rowKey, realmGet$tour_code, false);
      }

      RealmList<Membership> membershipList = objProxy.realmGet$membership();
      if (membershipList != null) {
        OsList membershipOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.membershipColKey);
        for (Membership membershipItem : membershipList) {
          Long cacheItemIndexmembership = cache.get(membershipItem);
          if (cacheItemIndexmembership == null) {
            cacheItemIndexmembership = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.insert(realm, membershipItem, cache);
          }
          membershipOsList.addRow(cacheItemIndexmembership);
        }
      }

      Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, rowKey, objProxy.realmGet$sectionIndex(), false);
      String realmGet$sectionLetter = objProxy.realmGet$sectionLetter();
      if (realmGet$sectionLetter != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, realmGet$sectionLetter, false);
      }
      String realmGet$bpassid = objProxy.realmGet$bpassid();
      if (realmGet$bpassid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, rowKey, realmGet$bpassid, false);
      }
      String realmGet$pax = objProxy.realmGet$pax();
      if (realmGet$pax != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, rowKey, realmGet$pax, false);
      }
    }
  }

  /**
   * Works like insert, except that null strings are written explicitly with nativeSetNull and the
   * membership list follows an overwrite-or-rebuild rule. The schema has no primary key, so there
   * is no existing row to match: every call that passes the first check creates a new row.
   * Membership elements go through the Membership proxy's insertOrUpdate.
   */
  public static long insertOrUpdate(Realm realm, Passenger object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Passenger.class);
    long tableNativePtr = table.getNativePtr();
    PassengerColumnInfo columnInfo = (PassengerColumnInfo) realm.getSchema().getColumnInfo(Passenger.class);
    long rowKey = OsObject.createRow(table);
    cache.put(object, rowKey);
    com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface objProxy = (com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface) object;
    String realmGet$passengerid = objProxy.realmGet$passengerid();
    if (realmGet$passengerid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, rowKey, realmGet$passengerid, false);
    } else {
      // nativeSetNull on a freshly created row stores the null explicitly, giving the same cell
      // state that insert leaves by skipping the write.
      Table.nativeSetNull(tableNativePtr, columnInfo.passengeridColKey, rowKey, false);
    }
    String realmGet$userid = objProxy.realmGet$userid();
    if (realmGet$userid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, rowKey, realmGet$userid, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.useridColKey, rowKey, false);
    }
    String realmGet$type = objProxy.realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
    }
    String realmGet$title = objProxy.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowKey, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowKey, false);
    }
    String realmGet$first_name = objProxy.realmGet$first_name();
    if (realmGet$first_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowKey, realmGet$first_name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.first_nameColKey, rowKey, false);
    }
    String realmGet$family_name = objProxy.realmGet$family_name();
    if (realmGet$family_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, rowKey, realmGet$family_name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.family_nameColKey, rowKey, false);
    }
    String realmGet$nationality = objProxy.realmGet$nationality();
    if (realmGet$nationality != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, rowKey, realmGet$nationality, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nationalityColKey, rowKey, false);
    }
    String realmGet$preference = objProxy.realmGet$preference();
    if (realmGet$preference != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, rowKey, realmGet$preference, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.preferenceColKey, rowKey, false);
    }
    String realmGet$freq_type = objProxy.realmGet$freq_type();
    if (realmGet$freq_type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, rowKey, realmGet$freq_type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.freq_typeColKey, rowKey, false);
    }
    String realmGet$alfursan_no = objProxy.realmGet$alfursan_no();
    if (realmGet$alfursan_no != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, realmGet$alfursan_no, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, false);
    }
    String realmGet$dob = objProxy.realmGet$dob();
    if (realmGet$dob != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowKey, realmGet$dob, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, rowKey, false);
    }
    String realmGet$id_type = objProxy.realmGet$id_type();
    if (realmGet$id_type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, rowKey, realmGet$id_type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.id_typeColKey, rowKey, false);
    }
    String realmGet$id_issuing_country = objProxy.realmGet$id_issuing_country();
    if (realmGet$id_issuing_country != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, realmGet$id_issuing_country, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, false);
    }
    String realmGet$country_of_birth = objProxy.realmGet$country_of_birth();
    if (realmGet$country_of_birth != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, realmGet$country_of_birth, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, false);
    }
    String realmGet$id_expiration = objProxy.realmGet$id_expiration();
    if (realmGet$id_expiration != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, rowKey, realmGet$id_expiration, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.id_expirationColKey, rowKey, false);
    }
    String realmGet$id_number = objProxy.realmGet$id_number();
    if (realmGet$id_number != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, rowKey, realmGet$id_number, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.id_numberColKey, rowKey, false);
    }
    String realmGet$status = objProxy.realmGet$status();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowKey, false);
    }
    String realmGet$need_assistant = objProxy.realmGet$need_assistant();
    if (realmGet$need_assistant != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, rowKey, realmGet$need_assistant, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.need_assistantColKey, rowKey, false);
    }
    String realmGet$passport_number = objProxy.realmGet$passport_number();
    if (realmGet$passport_number != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, rowKey, realmGet$passport_number, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.passport_numberColKey, rowKey, false);
    }
    String realmGet$passport_issuing_country = objProxy.realmGet$passport_issuing_country();
    if (realmGet$passport_issuing_country != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, realmGet$passport_issuing_country, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, false);
    }
    String realmGet$passport_expiration = objProxy.realmGet$passport_expiration();
    if (realmGet$passport_expiration != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, realmGet$passport_expiration, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, false);
    }
    String realmGet$passport_only = objProxy.realmGet$passport_only();
    if (realmGet$passport_only != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, realmGet$passport_only, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, false);
    }
    String realmGet$date_created = objProxy.realmGet$date_created();
    if (realmGet$date_created != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, rowKey, realmGet$date_created, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.date_createdColKey, rowKey, false);
    }
    String realmGet$date_updated = objProxy.realmGet$date_updated();
    if (realmGet$date_updated != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, rowKey, realmGet$date_updated, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.date_updatedColKey, rowKey, false);
    }
    String realmGet$used_counter = objProxy.realmGet$used_counter();
    if (realmGet$used_counter != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, rowKey, realmGet$used_counter, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.used_counterColKey, rowKey, false);
    }
    String realmGet$email = objProxy.realmGet$email();
    if (realmGet$email != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowKey, false);
    }
    String realmGet$tour_code = objProxy.realmGet$tour_code();
    if (realmGet$tour_code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tour_codeColKey, rowKey, realmGet$tour_code, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tour_codeColKey, rowKey, false);
    }

    // The list belongs to the row just created, so it starts empty. The sizes match only when
    // membershipList is empty, and then the index loop runs zero times; any non-empty list goes to
    // removeAll and is appended in order. For example, three source elements give sizes 3 versus
    // 0, so the else branch adds three links.
    OsList membershipOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.membershipColKey);
    RealmList<Membership> membershipList = objProxy.realmGet$membership();
    if (membershipList != null && membershipList.size() == membershipOsList.size()) {
      // For lists of equal lengths, each element is set directly
      int objects = membershipList.size();
      for (int i = 0; i < objects; i++) {
        Membership membershipItem = membershipList.get(i);
        Long cacheItemIndexmembership = cache.get(membershipItem);
        if (cacheItemIndexmembership == null) {
          cacheItemIndexmembership = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.insertOrUpdate(realm, membershipItem, cache);
        }
        membershipOsList.setRow(i, cacheItemIndexmembership);
      }
    } else {
      // removeAll on an empty list leaves it empty. A null membershipList ends here with no links.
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

    Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, rowKey, objProxy.realmGet$sectionIndex(), false);
    String realmGet$sectionLetter = objProxy.realmGet$sectionLetter();
    if (realmGet$sectionLetter != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, realmGet$sectionLetter, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, false);
    }
    String realmGet$bpassid = objProxy.realmGet$bpassid();
    if (realmGet$bpassid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, rowKey, realmGet$bpassid, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bpassidColKey, rowKey, false);
    }
    String realmGet$pax = objProxy.realmGet$pax();
    if (realmGet$pax != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, rowKey, realmGet$pax, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.paxColKey, rowKey, false);
    }
    return rowKey;
  }

  /**
   * Iterator form of insertOrUpdate. For each object it applies the same cache and same-file
   * checks as the bulk insert, then writes every column, including explicit nulls. Membership
   * elements go through insertOrUpdate.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Passenger.class);
    long tableNativePtr = table.getNativePtr();
    PassengerColumnInfo columnInfo = (PassengerColumnInfo) realm.getSchema().getColumnInfo(Passenger.class);
    Passenger object = null;
    while (objects.hasNext()) {
      object = (Passenger) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
        if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowKey = OsObject.createRow(table);
      cache.put(object, rowKey);
      com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface objProxy = (com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface) object;
      String realmGet$passengerid = objProxy.realmGet$passengerid();
      if (realmGet$passengerid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, rowKey, realmGet$passengerid, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.passengeridColKey, rowKey, false);
      }
      String realmGet$userid = objProxy.realmGet$userid();
      if (realmGet$userid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, rowKey, realmGet$userid, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.useridColKey, rowKey, false);
      }
      String realmGet$type = objProxy.realmGet$type();
      if (realmGet$type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
      }
      String realmGet$title = objProxy.realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowKey, realmGet$title, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowKey, false);
      }
      String realmGet$first_name = objProxy.realmGet$first_name();
      if (realmGet$first_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowKey, realmGet$first_name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.first_nameColKey, rowKey, false);
      }
      String realmGet$family_name = objProxy.realmGet$family_name();
      if (realmGet$family_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, rowKey, realmGet$family_name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.family_nameColKey, rowKey, false);
      }
      String realmGet$nationality = objProxy.realmGet$nationality();
      if (realmGet$nationality != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, rowKey, realmGet$nationality, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nationalityColKey, rowKey, false);
      }
      String realmGet$preference = objProxy.realmGet$preference();
      if (realmGet$preference != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, rowKey, realmGet$preference, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.preferenceColKey, rowKey, false);
      }
      String realmGet$freq_type = objProxy.realmGet$freq_type();
      if (realmGet$freq_type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, rowKey, realmGet$freq_type, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.freq_typeColKey, rowKey, false);
      }
      String realmGet$alfursan_no = objProxy.realmGet$alfursan_no();
      if (realmGet$alfursan_no != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, realmGet$alfursan_no, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, false);
      }
      String realmGet$dob = objProxy.realmGet$dob();
      if (realmGet$dob != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowKey, realmGet$dob, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, rowKey, false);
      }
      String realmGet$id_type = objProxy.realmGet$id_type();
      if (realmGet$id_type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, rowKey, realmGet$id_type, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.id_typeColKey, rowKey, false);
      }
      String realmGet$id_issuing_country = objProxy.realmGet$id_issuing_country();
      if (realmGet$id_issuing_country != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, realmGet$id_issuing_country, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, false);
      }
      String realmGet$country_of_birth = objProxy.realmGet$country_of_birth();
      if (realmGet$country_of_birth != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, realmGet$country_of_birth, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, false);
      }
      String realmGet$id_expiration = objProxy.realmGet$id_expiration();
      if (realmGet$id_expiration != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, rowKey, realmGet$id_expiration, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.id_expirationColKey, rowKey, false);
      }
      String realmGet$id_number = objProxy.realmGet$id_number();
      if (realmGet$id_number != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, rowKey, realmGet$id_number, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.id_numberColKey, rowKey, false);
      }
      String realmGet$status = objProxy.realmGet$status();
      if (realmGet$status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowKey, false);
      }
      String realmGet$need_assistant = objProxy.realmGet$need_assistant();
      if (realmGet$need_assistant != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, rowKey, realmGet$need_assistant, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.need_assistantColKey, rowKey, false);
      }
      String realmGet$passport_number = objProxy.realmGet$passport_number();
      if (realmGet$passport_number != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, rowKey, realmGet$passport_number, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.passport_numberColKey, rowKey, false);
      }
      String realmGet$passport_issuing_country = objProxy.realmGet$passport_issuing_country();
      if (realmGet$passport_issuing_country != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, realmGet$passport_issuing_country, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, false);
      }
      String realmGet$passport_expiration = objProxy.realmGet$passport_expiration();
      if (realmGet$passport_expiration != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, realmGet$passport_expiration, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, false);
      }
      String realmGet$passport_only = objProxy.realmGet$passport_only();
      if (realmGet$passport_only != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, realmGet$passport_only, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, false);
      }
      String realmGet$date_created = objProxy.realmGet$date_created();
      if (realmGet$date_created != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, rowKey, realmGet$date_created, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.date_createdColKey, rowKey, false);
      }
      String realmGet$date_updated = objProxy.realmGet$date_updated();
      if (realmGet$date_updated != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, rowKey, realmGet$date_updated, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.date_updatedColKey, rowKey, false);
      }
      String realmGet$used_counter = objProxy.realmGet$used_counter();
      if (realmGet$used_counter != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, rowKey, realmGet$used_counter, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.used_counterColKey, rowKey, false);
      }
      String realmGet$email = objProxy.realmGet$email();
      if (realmGet$email != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowKey, false);
      }
      String realmGet$tour_code = objProxy.realmGet$tour_code();
      if (realmGet$tour_code != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tour_codeColKey, rowKey, realmGet$tour_code, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.tour_codeColKey, rowKey, false);
      }

      // As in the single-object form, this list sits on a brand-new row and starts empty, so the
      // equal-size branch fires only for an empty source list.
      OsList membershipOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.membershipColKey);
      RealmList<Membership> membershipList = objProxy.realmGet$membership();
      if (membershipList != null && membershipList.size() == membershipOsList.size()) {
        // For lists of equal lengths, each element is set directly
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

      Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, rowKey, objProxy.realmGet$sectionIndex(), false);
      String realmGet$sectionLetter = objProxy.realmGet$sectionLetter();
      if (realmGet$sectionLetter != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, realmGet$sectionLetter, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, false);
      }
      String realmGet$bpassid = objProxy.realmGet$bpassid();
      if (realmGet$bpassid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, rowKey, realmGet$bpassid, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.bpassidColKey, rowKey, false);
      }
      String realmGet$pax = objProxy.realmGet$pax();
      if (realmGet$pax != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, rowKey, realmGet$pax, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.paxColKey, rowKey, false);
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed Passenger, following membership links at most maxDepth
   * levels down. The cache maps each source to its copy and the shallowest depth at which it was
   * copied. Reaching it again at the same or a deeper level returns the existing copy; reaching it
   * at a shallower level recopies into the same instance, so links cut off earlier can now be
   * followed. Returns null past maxDepth or for a null source.
   */
  public static Passenger createDetachedCopy(Passenger realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // A caller that passes currentDepth 2 with maxDepth 1 gets null at once. Inside this method
    // the recursion stops before that point, because the list is cut at currentDepth == maxDepth.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Passenger unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Passenger();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // For example, a Passenger first copied at depth 2 and met again at depth 1 has minDepth 2,
      // so the test 1 >= 2 fails. minDepth becomes 1 and its fields are copied again into the same
      // object.
      if (currentDepth >= cachedObject.minDepth) {
        return (Passenger) cachedObject.object;
      }
      unmanagedObject = (Passenger) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface unmanagedCopy = (com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface) unmanagedObject;
    com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface realmSource = (com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface) realmObject;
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
    unmanagedCopy.realmSet$email(realmSource.realmGet$email());
    unmanagedCopy.realmSet$tour_code(realmSource.realmGet$tour_code());

    // Deep copy of membership
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$membership(null);
    } else {
      RealmList<Membership> managedmembershipList = realmSource.realmGet$membership();
      RealmList<Membership> unmanagedmembershipList = new RealmList<Membership>();
      // The unmanaged list is attached before it is filled. Items are appended at nextDepth, so
      // each Membership is copied one level deeper than this Passenger.
      unmanagedCopy.realmSet$membership(unmanagedmembershipList);
      int nextDepth = currentDepth + 1;
      // For a managed source the getter always returns a list, so size() can be called directly.
      int size = managedmembershipList.size();
      for (int i = 0; i < size; i++) {
        Membership item = com_syribex_flyakeed_RealmModels_MembershipRealmProxy.createDetachedCopy(managedmembershipList.get(i), nextDepth, maxDepth, cache);
        unmanagedmembershipList.add(item);
      }
    }

    unmanagedCopy.realmSet$sectionIndex(realmSource.realmGet$sectionIndex());
    unmanagedCopy.realmSet$sectionLetter(realmSource.realmGet$sectionLetter());
    unmanagedCopy.realmSet$bpassid(realmSource.realmGet$bpassid());
    unmanagedCopy.realmSet$pax(realmSource.realmGet$pax());

    return unmanagedObject;
  }

  /**
   * Returns "Invalid object" for a deleted row or a closed Realm instead of throwing. Otherwise it
   * lists every field as {name:value}, separated by commas inside "Passenger = proxy[...]", and
   * prints null cells as the word null. For example, an object with only first_name set starts
   * "Passenger = proxy[{passengerid:null},{userid:null},...". Each non-null string getter is
   * called twice, once for the test and once to append.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Passenger = proxy[");
    stringBuilder.append("{passengerid:");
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
    stringBuilder.append("{email:");
    stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tour_code:");
    stringBuilder.append(realmGet$tour_code() != null ? realmGet$tour_code() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    // The membership list is summarised by its size only, as in RealmList<Membership>[2], so
    // linked objects are not printed.
    stringBuilder.append("{membership:");
    stringBuilder.append("RealmList<Membership>[").append(realmGet$membership().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sectionIndex:");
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
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes this proxy's state. The static helpers call it on other objects to read their Realm
   * and row key.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes identity rather than content: the Realm path, the table name and the object key. Two
   * proxies for the same row hash alike even if they were obtained separately. For example, object
   * key 5 folds to 5 through rowIndex ^ (rowIndex >>> 32), giving 31 * (31 * (31 * 17 + pathHash)
   * + tableHash) + 5. equals adds frozen-state and version checks on top, so equal proxies always
   * share a hash.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if both are this exact class and point at the same object key in
   * the same table, in Realms with the same path, the same frozen state and the same version.
   * Field values are never compared, so an unmanaged Passenger with identical data is never equal
   * to a proxy.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    com_syribex_flyakeed_RealmModels_PassengerRealmProxy aPassenger = (com_syribex_flyakeed_RealmModels_PassengerRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aPassenger.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Because of this check, two frozen snapshots of the same row taken at different versions
    // compare unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aPassenger.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aPassenger.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
