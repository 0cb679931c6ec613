/*
 * Realm-persisted record of audio file metadata: format names, size, numeric duration with a
 * separate preformatted duration text, bit rate, start time, program and stream counts and probe
 * score. Every field except duration is a String. The class implements Realm's proxy interface,
 * whose realmGet$ and realmSet$ methods here read and write the public fields directly; the
 * constructor only hooks into Realm when the instance is a RealmObjectProxy.
 */
package com.syribex.flyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AudioInfo extends RealmObject implements com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface {

    @Ignore
    public static String TABLE_AUDIO = "AudioInfo";

    public String format_name;
    public String format_long_name;
    public String size;
    public double duration;
    public String duration_formatted;
    public String bit_rate;
    public String start_time;
    public String nb_programs;
    public String nb_streams;
    public String probe_score;

    /**
     * realm$injectObjectContext runs only for RealmObjectProxy instances; a plain new AudioInfo()
     * skips it.
     */
    public AudioInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each realmGet$ accessor returns its field with no conversion or null check.
     */
    @Override
    public String realmGet$bit_rate() {
        return bit_rate;
    }

    /**
     * duration is the only numeric field; size, bit_rate and the counts stay text.
     */
    @Override
    public double realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$duration_formatted() {
        return duration_formatted;
    }

    @Override
    public String realmGet$format_long_name() {
        return format_long_name;
    }

    @Override
    public String realmGet$format_name() {
        return format_name;
    }

    @Override
    public String realmGet$nb_programs() {
        return nb_programs;
    }

    @Override
    public String realmGet$nb_streams() {
        return nb_streams;
    }

    @Override
    public String realmGet$probe_score() {
        return probe_score;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$start_time() {
        return start_time;
    }

    /**
     * Each realmSet$ method assigns its argument straight to the matching field, with no
     * validation.
     */
    @Override
    public void realmSet$bit_rate(String bit_rate) {
        this.bit_rate = bit_rate;
    }

    @Override
    public void realmSet$duration(double duration) {
        this.duration = duration;
    }

    /**
     * Setting duration_formatted does not touch duration, so keeping the two consistent is up to
     * the caller.
     */
    @Override
    public void realmSet$duration_formatted(String duration_formatted) {
        this.duration_formatted = duration_formatted;
    }

    @Override
    public void realmSet$format_long_name(String format_long_name) {
        this.format_long_name = format_long_name;
    }

    @Override
    public void realmSet$format_name(String format_name) {
        this.format_name = format_name;
    }

    @Override
    public void realmSet$nb_programs(String nb_programs) {
        this.nb_programs = nb_programs;
    }

    @Override
    public void realmSet$nb_streams(String nb_streams) {
        this.nb_streams = nb_streams;
    }

    @Override
    public void realmSet$probe_score(String probe_score) {
        this.probe_score = probe_score;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    /**
     * start_time is stored as the given string with no parsing.
     */
    @Override
    public void realmSet$start_time(String start_time) {
        this.start_time = start_time;
    }
}
