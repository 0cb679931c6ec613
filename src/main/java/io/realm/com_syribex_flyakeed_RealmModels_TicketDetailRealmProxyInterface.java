/*
 * Declares Realm getter and setter pairs for a ticket detail line. lineNumber and refNumber are
 * ints that read 0 when unset, and the three String fields may be null.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_TicketDetailRealmProxyInterface {

    public int realmGet$lineNumber();
    public void realmSet$lineNumber(int value);
    public String realmGet$PT();
    public void realmSet$PT(String value);
    public String realmGet$ST();
    public void realmSet$ST(String value);
    public String realmGet$paxText();
    public void realmSet$paxText(String value);
    public int realmGet$refNumber();
    public void realmSet$refNumber(int value);
}
