/*
 * Declares the accessor pairs through which Realm reads and writes each persisted field of the
 * audio info model. Only duration is a double; the rest are strings, including numeric-looking
 * ones such as size, bit_rate, nb_streams and start_time, so callers parse them and may get null.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_AudioInfoRealmProxyInterface {

    public double realmGet$duration();
    public void realmSet$duration(double value);
    public String realmGet$duration_formatted();
    public void realmSet$duration_formatted(String value);
    public String realmGet$size();
    public void realmSet$size(String value);
    public String realmGet$bit_rate();
    public void realmSet$bit_rate(String value);
    public String realmGet$probe_score();
    public void realmSet$probe_score(String value);
    public String realmGet$format_name();
    public void realmSet$format_name(String value);
    public String realmGet$format_long_name();
    public void realmSet$format_long_name(String value);
    public String realmGet$nb_streams();
    public void realmSet$nb_streams(String value);
    public String realmGet$nb_programs();
    public void realmSet$nb_programs(String value);
    public String realmGet$start_time();
    public void realmSet$start_time(String value);
}
