/*
 * Stores one ticket detail row as a Realm object: two short text codes, ST and PT, a passenger
 * text, and integer line and reference numbers. Each value is exposed through a
 * realmGet$/realmSet$ pair that reads or writes the public field of the same name.
 */
package com.syribex.flyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.com_syribex_flyakeed_RealmModels_TicketDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TicketDetail extends RealmObject
        implements com_syribex_flyakeed_RealmModels_TicketDetailRealmProxyInterface {

    /**
     * Context injection runs only when this instance is a RealmObjectProxy; a plain instance
     * created with new is left unmanaged.
     */
    public TicketDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$ST() {
        return ST;
    }

    @Override
    public void realmSet$ST(String ST) {
        this.ST = ST;
    }

    @Override
    public String realmGet$PT() {
        return PT;
    }

    @Override
    public void realmSet$PT(String PT) {
        this.PT = PT;
    }

    @Override
    public int realmGet$lineNumber() {
        return lineNumber;
    }

    @Override
    public void realmSet$lineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    @Override
    public String realmGet$paxText() {
        return paxText;
    }

    @Override
    public void realmSet$paxText(String paxText) {
        this.paxText = paxText;
    }

    @Override
    public int realmGet$refNumber() {
        return refNumber;
    }

    @Override
    public void realmSet$refNumber(int refNumber) {
        this.refNumber = refNumber;
    }

    /**
     * lineNumber and refNumber are primitives, so they read 0 until set, while the String fields
     * read null.
     */
    public int lineNumber;
    public String PT;
    public String ST;
    public String paxText;
    public int refNumber;
}
