/*
 * Maps a JSON object keyed by two-character codes onto typed fields, and lets callers fetch one
 * entry by its code. Gson fills each field from the JSON key equal to its name, or from the
 * @SerializedName key where the code starts with a digit. Each field's inner class holds two
 * strings, en and ar, and its toString returns its own code without any underscore.
 * getAirlineObject compares those toString results with the caller's code to pick a field. It
 * reads every field, so it should run only after deserialization has set them all, and it returns
 * the matched instance as Object for the caller to cast.
 */
package com.syribex.flyakeed.ApiModels;

import com.google.gson.annotations.SerializedName;

public class Airlines {
    /**
     * Field and type are both named JP. Where JP appears as an expression, Java resolves it to
     * this field rather than the class, which is what lets getAirlineObject call JP.toString() on
     * the instance.
     */
    public JP JP;
    public BI BI;
    public A3 A3;
    public SU SU;
    /**
     * A Java identifier cannot begin with a digit, so the field is named _2K and this annotation
     * binds it to the JSON key "2K". Without the annotation, Gson would look for a key "_2K" and
     * leave the field null.
     */
    @SerializedName("2K")
    public _2K _2K;
    public AM AM;
    @SerializedName("8U")
    public _8U _8U;
    public AB AB;
    public AC AC;
    public CA CA;
    public AF AF;
    public UX UX;
    public AI AI;
    public NX NX;
    public MD MD;
    public MK MK;
    public NZ NZ;
    public TN TN;
    public AS AS;
    public AZ AZ;
    public NH NH;
    public UJ UJ;
    public AA AA;
    public OZ OZ;
    public KK KK;
    public OS OS;
    public AV AV;
    public O6 O6;
    public UP UP;
    public PG PG;
    public BG BG;
    public BA BA;
    public BM BM;
    public SN SN;
    /**
     * This follows the same digit-first rule as _2K: the key "5T" fills this field, and
     * _5T.toString() returns "5T", so the lookup and the JSON use the same text.
     */
    @SerializedName("5T")
    public _5T _5T;
    public CX CX;
    public MU MU;
    public CZ CZ;
    public CM CM;
    public OU OU;
    public OK OK;
    public DL DL;
    public MS MS;
    public LY LY;
    public EK EK;
    @SerializedName("7H")
    public _7H _7H;
    public OV OV;
    public ET ET;
    public EY EY;
    public BR BR;
    @SerializedName("7F")
    public _7F _7F;
    public XY XY;
    public FZ FZ;
    public F9 F9;
    public GA GA;
    public G3 G3;
    @SerializedName("4U")
    public _4U _4U;
    public GP GP;
    public ZK ZK;
    public GF GF;
    public HR HR;
    public HU HU;
    public HA HA;
    public HX HX;
    public UO UO;
    public IB IB;
    public FI FI;
    public WP WP;
    public J9 J9;
    @SerializedName("9W")
    public _9W _9W;
    public WZ WZ;
    public R5 R5;
    public KQ KQ;
    public KL KL;
    public KE KE;
    public KU KU;
    public LR LR;
    @SerializedName("4M")
    public _4M _4M;
    public LA LA;
    @SerializedName("4C")
    public _4C _4C;
    public XL XL;
    public LP LP;
    public LI LI;
    public LO LO;
    public LH LH;
    public MH MH;
    public VL VL;
    public YV YV;
    public ME ME;
    public MJ MJ;
    public NP NP;
    public OA OA;
    public WY WY;
    @SerializedName("8Q")
    public _8Q _8Q;
    public PK PK;
    public PC PC;
    public KS KS;
    public PR PR;
    public J1 J1;
    public QF QF;
    public QR QR;
    public AT AT;
    public RJ RJ;
    public S7 S7;
    public SV SV;
    @SerializedName("6S")
    public _6S _6S;
    public SK SK;
    public BB BB;
    public DN DN;
    public SC SC;
    public ZH ZH;
    public MI MI;
    @SerializedName("3M")
    public _3M _3M;
    public SQ SQ;
    public OO OO;
    public NE NE;
    @SerializedName("4J")
    public _4J _4J;
    public SA SA;
    public UL UL;
    public SD SD;
    public SY SY;
    public SM SM;
    public LX LX;
    public DT DT;
    public TA TA;
    public T0 T0;
    public JJ JJ;
    public PZ PZ;
    public TP TP;
    public RO RO;
    public TG TG;
    public TK TK;
    public PS PS;
    public B7 B7;
    public UA UA;
    public U6 U6;
    public US US;
    public VA VA;
    public VX VX;
    public VS VS;
    public MF MF;
    @SerializedName("3K")
    public _3K _3K;
    public KA KA;
    /**
     * This is a non-static inner class, so each instance belongs to an enclosing Airlines. Its two
     * public strings are filled from the keys "en" and "ar" inside the JSON object found under
     * "JP". Every sibling class below repeats this shape and differs only in the code its toString
     * returns.
     */
    public class JP {
        public String en;
        public String ar;

        /**
         * Returns a fixed code rather than the en or ar values, so printing this object shows only
         * "JP". getAirlineObject compares its input against this string, so changing it changes
         * which input selects the JP field.
         */
        public String toString(){
         return "JP";
        }
    }
    public class BI {
        public String en;
        public String ar;

        public String toString(){
            return "BI";
        }
    }
public class A3 {
    public String en;
    public String ar;

    public String toString(){
        return "A3";
    }
}

public class SU {
    public String en;
    public String ar;

    public String toString(){
        return "SU";
    }
}

/**
 * The leading underscore exists only to make the class name a legal identifier; toString below
 * drops it.
 */
public class _2K {
    public String en;
    public String ar;

    public String toString(){
        // Returns "2K", which matches the @SerializedName key. So getAirlineObject("2K") selects
        // _2K, while "_2K" selects nothing.
        return "2K";
    }
}

public class AM {
    public String en;
    public String ar;

    public String toString(){
        return "AM";
    }
}

public class _8U {
    public String en;
    public String ar;

    public String toString(){
        return "8U";
    }
}

public class AB {
    public String en;
    public String ar;

    public String toString(){
        return "AB";
    }
}

public class AC {
    public String en;
    public String ar;

    public String toString(){
        return "AC";
    }
}

public class CA {
    public String en;
    public String ar;

    public String toString(){
        return "CA";
    }
}

public class AF {
    public String en;
    public String ar;

    public String toString(){
        return "AF";
    }
}

public class UX {
    public String en;
    public String ar;

    public String toString(){
        return "UX";
    }
}

public class AI {
    public String en;
    public String ar;

    public String toString(){
        return "AI";
    }
}

public class NX {
    public String en;
    public String ar;

    public String toString(){
        return "NX";
    }
}

public class MD {
    public String en;
    public String ar;

    public String toString(){
        return "MD";
    }
}

public class MK {
    public String en;
    public String ar;

    public String toString(){
        return "MK";
    }
}

public class NZ {
    public String en;
    public String ar;

    public String toString(){
        return "NZ";
    }
}

public class TN {
    public String en;
    public String ar;

    public String toString(){
        return "TN";
    }
}

public class AS {
    public String en;
    public String ar;

    public String toString(){
        return "AS";
    }
}

public class AZ {
    public String en;
    public String ar;

    public String toString(){
        return "AZ";
    }
}

public class NH {
    public String en;
    public String ar;

    public String toString(){
        return "NH";
    }
}

public class UJ {
    public String en;
    public String ar;

    public String toString(){
        return "UJ";
    }
}

public class AA {
    public String en;
    public String ar;

    public String toString(){
        return "AA";
    }
}

public class OZ {
    public String en;
    public String ar;

    public String toString(){
        return "OZ";
    }
}

public class KK {
    public String en;
    public String ar;

    public String toString(){
        return "KK";
    }
}

public class OS {
    public String en;
    public String ar;

    public String toString(){
        return "OS";
    }
}

public class AV {
    public String en;
    public String ar;

    public String toString(){
        return "AV";
    }
}

public class O6 {
    public String en;
    public String ar;

    public String toString(){
        return "O6";
    }
}

public class UP {
    public String en;
    public String ar;

    public String toString(){
        return "UP";
    }
}

public class PG {
    public String en;
    public String ar;

    public String toString(){
        return "PG";
    }
}

public class BG {
    public String en;
    public String ar;

    public String toString(){
        return "BG";
    }
}

public class BA {
    public String en;
    public String ar;

    public String toString(){
        return "BA";
    }
}

public class BM {
    public String en;
    public String ar;

    public String toString(){
        return "BM";
    }
}

public class SN {
    public String en;
    public String ar;

    public String toString(){
        return "SN";
    }
}

public class _5T {
    public String en;
    public String ar;

    public String toString(){
        return "5T";
    }
}

public class CX {
    public String en;
    public String ar;

    public String toString(){
        return "CX";
    }
}

public class MU {
    public String en;
    public String ar;

    public String toString(){
        return "MU";
    }
}

public class CZ {
    public String en;
    public String ar;

    public String toString(){
        return "CZ";
    }
}

public class CM {
    public String en;
    public String ar;

    public String toString(){
        return "CM";
    }
}

public class OU {
    public String en;
    public String ar;

    public String toString(){
        return "OU";
    }
}

public class OK {
    public String en;
    public String ar;

    public String toString(){
        return "OK";
    }
}

public class DL {
    public String en;
    public String ar;

    public String toString(){
        return "DL";
    }
}

public class MS {
    public String en;
    public String ar;

    public String toString(){
        return "MS";
    }
}

public class LY {
    public String en;
    public String ar;

    public String toString(){
        return "LY";
    }
}

public class EK {
    public String en;
    public String ar;

    public String toString(){
        return "EK";
    }
}

public class _7H {
    public String en;
    public String ar;

    public String toString(){
        return "7H";
    }
}

public class OV {
    public String en;
    public String ar;

    public String toString(){
        return "OV";
    }
}

public class ET {
    public String en;
    public String ar;

    public String toString(){
        return "ET";
    }
}

public class EY {
    public String en;
    public String ar;

    public String toString(){
        return "EY";
    }
}

public class BR {
    public String en;
    public String ar;

    public String toString(){
        return "BR";
    }
}

public class _7F {
    public String en;
    public String ar;

    public String toString(){
        return "7F";
    }
}

public class XY {
    public String en;
    public String ar;

    public String toString(){
        return "XY";
    }
}

public class FZ {
    public String en;
    public String ar;

    public String toString(){
        return "FZ";
    }
}

public class F9 {
    public String en;
    public String ar;

    public String toString(){
        return "F9";
    }
}

public class GA {
    public String en;
    public String ar;

    public String toString(){
        return "GA";
    }
}

public class G3 {
    public String en;
    public String ar;

    public String toString(){
        return "G3";
    }
}

public class _4U {
    public String en;
    public String ar;

    public String toString(){
        return "4U";
    }
}

public class GP {
    public String en;
    public String ar;

    public String toString(){
        return "GP";
    }
}

public class ZK {
    public String en;
    public String ar;

    public String toString(){
        return "ZK";
    }
}

public class GF {
    public String en;
    public String ar;

    public String toString(){
        return "GF";
    }
}

public class HR {
    public String en;
    public String ar;

    public String toString(){
        return "HR";
    }
}

public class HU {
    public String en;
    public String ar;

    public String toString(){
        return "HU";
    }
}

public class HA {
    public String en;
    public String ar;

    public String toString(){
        return "HA";
    }
}

public class HX {
    public String en;
    public String ar;

    public String toString(){
        return "HX";
    }
}

public class UO {
    public String en;
    public String ar;

    public String toString(){
        return "UO";
    }
}

public class IB {
    public String en;
    public String ar;

    public String toString(){
        return "IB";
    }
}

public class FI {
    public String en;
    public String ar;

    public String toString(){
        return "FI";
    }
}

public class WP {
    public String en;
    public String ar;

    public String toString(){
        return "WP";
    }
}

public class J9 {
    public String en;
    public String ar;

    public String toString(){
        return "J9";
    }
}

public class _9W {
    public String en;
    public String ar;

    public String toString(){
        return "9W";
    }
}

public class WZ {
    public String en;
    public String ar;

    public String toString(){
        return "WZ";
    }
}

public class R5 {
    public String en;
    public String ar;

    public String toString(){
        return "R5";
    }
}

public class KQ {
    public String en;
    public String ar;

    public String toString(){
        return "KQ";
    }
}

public class KL {
    public String en;
    public String ar;

    public String toString(){
        return "KL";
    }
}

public class KE {
    public String en;
    public String ar;

    public String toString(){
        return "KE";
    }
}

public class KU {
    public String en;
    public String ar;

    public String toString(){
        return "KU";
    }
}

public class LR {
    public String en;
    public String ar;

    public String toString(){
        return "LR";
    }
}

public class _4M {
    public String en;
    public String ar;

    public String toString(){
        return "4M";
    }
}

public class LA {
    public String en;
    public String ar;

    public String toString(){
        return "LA";
    }
}

public class _4C {
    public String en;
    public String ar;

    public String toString(){
        return "4C";
    }
}

public class XL {
    public String en;
    public String ar;

    public String toString(){
        return "XL";
    }
}

public class LP {
    public String en;
    public String ar;

    public String toString(){
        return "LP";
    }
}

public class LI {
    public String en;
    public String ar;

    public String toString(){
        return "LI";
    }
}

public class LO {
    public String en;
    public String ar;

    public String toString(){
        return "LO";
    }
}

public class LH {
    public String en;
    public String ar;

    public String toString(){
        return "LH";
    }
}

public class MH {
    public String en;
    public String ar;

    public String toString(){
        return "MH";
    }
}

public class VL {
    public String en;
    public String ar;

    public String toString(){
        return "VL";
    }
}

public class YV {
    public String en;
    public String ar;

    public String toString(){
        return "YV";
    }
}

public class ME {
    public String en;
    public String ar;

    public String toString(){
        return "ME";
    }
}

public class MJ {
    public String en;
    public String ar;

    public String toString(){
        return "MJ";
    }
}

public class NP {
    public String en;
    public String ar;

    public String toString(){
        return "NP";
    }
}

public class OA {
    public String en;
    public String ar;

    public String toString(){
        return "OA";
    }
}

public class WY {
    public String en;
    public String ar;

    public String toString(){
        return "WY";
    }
}

public class _8Q {
    public String en;
    public String ar;

    public String toString(){
        return "8Q";
    }
}

public class PK {
    public String en;
    public String ar;

    public String toString(){
        return "PK";
    }
}

public class PC {
    public String en;
    public String ar;

    public String toString(){
        return "PC";
    }
}

public class KS {
    public String en;
    public String ar;

    public String toString(){
        return "KS";
    }
}

public class PR {
    public String en;
    public String ar;

    public String toString(){
        return "PR";
    }
}

public class J1 {
    public String en;
    public String ar;

    public String toString(){
        return "J1";
    }
}

public class QF {
    public String en;
    public String ar;

    public String toString(){
        return "QF";
    }
}

public class QR {
    public String en;
    public String ar;

    public String toString(){
        return "QR";
    }
}

public class AT {
    public String en;
    public String ar;

    public String toString(){
        return "AT";
    }
}

public class RJ {
    public String en;
    public String ar;

    public String toString(){
        return "RJ";
    }
}

public class S7 {
    public String en;
    public String ar;

    public String toString(){
        return "S7";
    }
}

public class SV {
    public String en;
    public String ar;

    public String toString(){
        return "SV";
    }
}

public class _6S {
    public String en;
    public String ar;

    public String toString(){
        return "6S";
    }
}

public class SK {
    public String en;
    public String ar;

    public String toString(){
        return "SK";
    }
}

public class BB {
    public String en;
    public String ar;

    public String toString(){
        return "BB";
    }
}

public class DN {
    public String en;
    public String ar;

    public String toString(){
        return "DN";
    }
}

public class SC {
    public String en;
    public String ar;

    public String toString(){
        return "SC";
    }
}

public class ZH {
    public String en;
    public String ar;

    public String toString(){
        return "ZH";
    }
}

public class MI {
    public String en;
    public String ar;

    public String toString(){
        return "MI";
    }
}

public class _3M {
    public String en;
    public String ar;

    public String toString(){
        return "3M";
    }
}

public class SQ {
    public String en;
    public String ar;

    public String toString(){
        return "SQ";
    }
}

public class OO {
    public String en;
    public String ar;

    public String toString(){
        return "OO";
    }
}

public class NE {
    public String en;
    public String ar;

    public String toString(){
        return "NE";
    }
}

public class _4J {
    public String en;
    public String ar;

    public String toString(){
        return "4J";
    }
}

public class SA {
    public String en;
    public String ar;

    public String toString(){
        return "SA";
    }
}

public class UL {
    public String en;
    public String ar;

    public String toString(){
        return "UL";
    }
}

public class SD {
    public String en;
    public String ar;

    public String toString(){
        return "SD";
    }
}

public class SY {
    public String en;
    public String ar;

    public String toString(){
        return "SY";
    }
}

public class SM {
    public String en;
    public String ar;

    public String toString(){
        return "SM";
    }
}

public class LX {
    public String en;
    public String ar;

    public String toString(){
        return "LX";
    }
}

public class DT {
    public String en;
    public String ar;

    public String toString(){
        return "DT";
    }
}

public class TA {
    public String en;
    public String ar;

    public String toString(){
        return "TA";
    }
}

public class T0 {
    public String en;
    public String ar;

    public String toString(){
        // The second character is the digit zero. Matching uses String.equals, so the input "TO"
        // with a letter O does not select this field.
        return "T0";
    }
}

public class JJ {
    public String en;
    public String ar;

    public String toString(){
        return "JJ";
    }
}

public class PZ {
    public String en;
    public String ar;

    public String toString(){
        return "PZ";
    }
}

public class TP {
    public String en;
    public String ar;

    public String toString(){
        return "TP";
    }
}

public class RO {
    public String en;
    public String ar;

    public String toString(){
        return "RO";
    }
}

public class TG {
    public String en;
    public String ar;

    public String toString(){
        return "TG";
    }
}

public class TK {
    public String en;
    public String ar;

    public String toString(){
        return "TK";
    }
}

public class PS {
    public String en;
    public String ar;

    public String toString(){
        return "PS";
    }
}

public class B7 {
    public String en;
    public String ar;

    public String toString(){
        return "B7";
    }
}

public class UA {
    public String en;
    public String ar;

    public String toString(){
        return "UA";
    }
}

public class U6 {
    public String en;
    public String ar;

    public String toString(){
        return "U6";
    }
}

public class US {
    public String en;
    public String ar;

    public String toString(){
        return "US";
    }
}

public class VA {
    public String en;
    public String ar;

    public String toString(){
        return "VA";
    }
}

public class VX {
    public String en;
    public String ar;

    public String toString(){
        return "VX";
    }
}

public class VS {
    public String en;
    public String ar;

    public String toString(){
        return "VS";
    }
}

public class MF {
    public String en;
    public String ar;

    public String toString(){
        return "MF";
    }
}

public class _3K {
    public String en;
    public String ar;

    public String toString(){
        return "3K";
    }
}

public class KA {
    public String en;
    public String ar;

    public String toString(){
        return "KA";
    }
}


    /**
     * Scans every field in declaration order, comparing each field's toString with airLineCode
     * through String.equals. That comparison is case-sensitive and returns false for a null
     * argument. For input "EK", only the EK check passes, so the EK instance comes back as Object
     * and the caller casts it to Airlines.EK to read en and ar. For "ek", null or an unlisted
     * code, no check passes. There is no early return, so every check runs on every call.
     */
    public Object getAirlineObject(String airLineCode){
        // a later match replaces an earlier one; null when no code matches
        Object airlineObject=null;
        // Each check calls toString on the field itself, so every field must be non-null when this
        // method runs. If the JSON had no "JP" key, this line throws NullPointerException before
        // any comparison, and the same holds for each line below.
        if(JP.toString().equals(airLineCode)) airlineObject=JP;
        if(BI.toString().equals(airLineCode)) airlineObject=BI;
        if(A3.toString().equals(airLineCode)) airlineObject=A3;
        if(SU.toString().equals(airLineCode)) airlineObject=SU;
        // Here the field is _2K, but the compared text is "2K", the JSON key without the
        // underscore.
        if(_2K.toString().equals(airLineCode)) airlineObject=_2K;
        if(AM.toString().equals(airLineCode)) airlineObject=AM;
        if(_8U.toString().equals(airLineCode)) airlineObject=_8U;
        if(AB.toString().equals(airLineCode)) airlineObject=AB;
        if(AC.toString().equals(airLineCode)) airlineObject=AC;
        if(CA.toString().equals(airLineCode)) airlineObject=CA;
        if(AF.toString().equals(airLineCode)) airlineObject=AF;
        if(UX.toString().equals(airLineCode)) airlineObject=UX;
        if(AI.toString().equals(airLineCode)) airlineObject=AI;
        if(NX.toString().equals(airLineCode)) airlineObject=NX;
        if(MD.toString().equals(airLineCode)) airlineObject=MD;
        if(MK.toString().equals(airLineCode)) airlineObject=MK;
        if(NZ.toString().equals(airLineCode)) airlineObject=NZ;
        if(TN.toString().equals(airLineCode)) airlineObject=TN;
        if(AS.toString().equals(airLineCode)) airlineObject=AS;
        if(AZ.toString().equals(airLineCode)) airlineObject=AZ;
        if(NH.toString().equals(airLineCode)) airlineObject=NH;
        if(UJ.toString().equals(airLineCode)) airlineObject=UJ;
        if(AA.toString().equals(airLineCode)) airlineObject=AA;
        if(OZ.toString().equals(airLineCode)) airlineObject=OZ;
        if(KK.toString().equals(airLineCode)) airlineObject=KK;
        if(OS.toString().equals(airLineCode)) airlineObject=OS;
        if(AV.toString().equals(airLineCode)) airlineObject=AV;
        if(O6.toString().equals(airLineCode)) airlineObject=O6;
        if(UP.toString().equals(airLineCode)) airlineObject=UP;
        if(PG.toString().equals(airLineCode)) airlineObject=PG;
        if(BG.toString().equals(airLineCode)) airlineObject=BG;
        if(BA.toString().equals(airLineCode)) airlineObject=BA;
        if(BM.toString().equals(airLineCode)) airlineObject=BM;
        if(SN.toString().equals(airLineCode)) airlineObject=SN;
        if(_5T.toString().equals(airLineCode)) airlineObject=_5T;
        if(CX.toString().equals(airLineCode)) airlineObject=CX;
        if(MU.toString().equals(airLineCode)) airlineObject=MU;
        if(CZ.toString().equals(airLineCode)) airlineObject=CZ;
        if(CM.toString().equals(airLineCode)) airlineObject=CM;
        if(OU.toString().equals(airLineCode)) airlineObject=OU;
        if(OK.toString().equals(airLineCode)) airlineObject=OK;
        if(DL.toString().equals(airLineCode)) airlineObject=DL;
        if(MS.toString().equals(airLineCode)) airlineObject=MS;
        if(LY.toString().equals(airLineCode)) airlineObject=LY;
        if(EK.toString().equals(airLineCode)) airlineObject=EK;
        if(_7H.toString().equals(airLineCode)) airlineObject=_7H;
        if(OV.toString().equals(airLineCode)) airlineObject=OV;
        if(ET.toString().equals(airLineCode)) airlineObject=ET;
        if(EY.toString().equals(airLineCode)) airlineObject=EY;
        if(BR.toString().equals(airLineCode)) airlineObject=BR;
        if(_7F.toString().equals(airLineCode)) airlineObject=_7F;
        if(XY.toString().equals(airLineCode)) airlineObject=XY;
        if(FZ.toString().equals(airLineCode)) airlineObject=FZ;
        if(F9.toString().equals(airLineCode)) airlineObject=F9;
        if(GA.toString().equals(airLineCode)) airlineObject=GA;
        if(G3.toString().equals(airLineCode)) airlineObject=G3;
        if(_4U.toString().equals(airLineCode)) airlineObject=_4U;
        if(GP.toString().equals(airLineCode)) airlineObject=GP;
        if(ZK.toString().equals(airLineCode)) airlineObject=ZK;
        if(GF.toString().equals(airLineCode)) airlineObject=GF;
        if(HR.toString().equals(airLineCode)) airlineObject=HR;
        if(HU.toString().equals(airLineCode)) airlineObject=HU;
        if(HA.toString().equals(airLineCode)) airlineObject=HA;
        if(HX.toString().equals(airLineCode)) airlineObject=HX;
        if(UO.toString().equals(airLineCode)) airlineObject=UO;
        if(IB.toString().equals(airLineCode)) airlineObject=IB;
        if(FI.toString().equals(airLineCode)) airlineObject=FI;
        if(WP.toString().equals(airLineCode)) airlineObject=WP;
        if(J9.toString().equals(airLineCode)) airlineObject=J9;
        if(_9W.toString().equals(airLineCode)) airlineObject=_9W;
        if(WZ.toString().equals(airLineCode)) airlineObject=WZ;
        if(R5.toString().equals(airLineCode)) airlineObject=R5;
        if(KQ.toString().equals(airLineCode)) airlineObject=KQ;
        if(KL.toString().equals(airLineCode)) airlineObject=KL;
        if(KE.toString().equals(airLineCode)) airlineObject=KE;
        if(KU.toString().equals(airLineCode)) airlineObject=KU;
        if(LR.toString().equals(airLineCode)) airlineObject=LR;
        if(_4M.toString().equals(airLineCode)) airlineObject=_4M;
        if(LA.toString().equals(airLineCode)) airlineObject=LA;
        if(_4C.toString().equals(airLineCode)) airlineObject=_4C;
        if(XL.toString().equals(airLineCode)) airlineObject=XL;
        if(LP.toString().equals(airLineCode)) airlineObject=LP;
        if(LI.toString().equals(airLineCode)) airlineObject=LI;
        if(LO.toString().equals(airLineCode)) airlineObject=LO;
        if(LH.toString().equals(airLineCode)) airlineObject=LH;
        if(MH.toString().equals(airLineCode)) airlineObject=MH;
        if(VL.toString().equals(airLineCode)) airlineObject=VL;
        if(YV.toString().equals(airLineCode)) airlineObject=YV;
        if(ME.toString().equals(airLineCode)) airlineObject=ME;
        if(MJ.toString().equals(airLineCode)) airlineObject=MJ;
        if(NP.toString().equals(airLineCode)) airlineObject=NP;
        if(OA.toString().equals(airLineCode)) airlineObject=OA;
        if(WY.toString().equals(airLineCode)) airlineObject=WY;
        if(_8Q.toString().equals(airLineCode)) airlineObject=_8Q;
        if(PK.toString().equals(airLineCode)) airlineObject=PK;
        if(PC.toString().equals(airLineCode)) airlineObject=PC;
        if(KS.toString().equals(airLineCode)) airlineObject=KS;
        if(PR.toString().equals(airLineCode)) airlineObject=PR;
        if(J1.toString().equals(airLineCode)) airlineObject=J1;
        if(QF.toString().equals(airLineCode)) airlineObject=QF;
        if(QR.toString().equals(airLineCode)) airlineObject=QR;
        if(AT.toString().equals(airLineCode)) airlineObject=AT;
        if(RJ.toString().equals(airLineCode)) airlineObject=RJ;
        if(S7.toString().equals(airLineCode)) airlineObject=S7;
        if(SV.toString().equals(airLineCode)) airlineObject=SV;
        if(_6S.toString().equals(airLineCode)) airlineObject=_6S;
        if(SK.toString().equals(airLineCode)) airlineObject=SK;
        if(BB.toString().equals(airLineCode)) airlineObject=BB;
        if(DN.toString().equals(airLineCode)) airlineObject=DN;
        if(SC.toString().equals(airLineCode)) airlineObject=SC;
        if(ZH.toString().equals(airLineCode)) airlineObject=ZH;
        if(MI.toString().equals(airLineCode)) airlineObject=MI;
        if(_3M.toString().equals(airLineCode)) airlineObject=_3M;
        if(SQ.toString().equals(airLineCode)) airlineObject=SQ;
        if(OO.toString().equals(airLineCode)) airlineObject=OO;
        if(NE.toString().equals(airLineCode)) airlineObject=NE;
        if(_4J.toString().equals(airLineCode)) airlineObject=_4J;
        if(SA.toString().equals(airLineCode)) airlineObject=SA;
        if(UL.toString().equals(airLineCode)) airlineObject=UL;
        if(SD.toString().equals(airLineCode)) airlineObject=SD;
        if(SY.toString().equals(airLineCode)) airlineObject=SY;
        if(SM.toString().equals(airLineCode)) airlineObject=SM;
        if(LX.toString().equals(airLineCode)) airlineObject=LX;
        if(DT.toString().equals(airLineCode)) airlineObject=DT;
        if(TA.toString().equals(airLineCode)) airlineObject=TA;
        if(T0.toString().equals(airLineCode)) airlineObject=T0;
        if(JJ.toString().equals(airLineCode)) airlineObject=JJ;
        if(PZ.toString().equals(airLineCode)) airlineObject=PZ;
        if(TP.toString().equals(airLineCode)) airlineObject=TP;
        if(RO.toString().equals(airLineCode)) airlineObject=RO;
        if(TG.toString().equals(airLineCode)) airlineObject=TG;
        if(TK.toString().equals(airLineCode)) airlineObject=TK;
        if(PS.toString().equals(airLineCode)) airlineObject=PS;
        if(B7.toString().equals(airLineCode)) airlineObject=B7;
        if(UA.toString().equals(airLineCode)) airlineObject=UA;
        if(U6.toString().equals(airLineCode)) airlineObject=U6;
        if(US.toString().equals(airLineCode)) airlineObject=US;
        if(VA.toString().equals(airLineCode)) airlineObject=VA;
        if(VX.toString().equals(airLineCode)) airlineObject=VX;
        if(VS.toString().equals(airLineCode)) airlineObject=VS;
        if(MF.toString().equals(airLineCode)) airlineObject=MF;
        if(_3K.toString().equals(airLineCode)) airlineObject=_3K;
        // Being last, a KA match would override any earlier one. However, each toString above
        // returns a different code, so at most one check can pass for a given input.
        if(KA.toString().equals(airLineCode)) airlineObject=KA;

        // The result is one of this object's own field instances, so writing to its en or ar
        // changes what this Airlines holds.
        return airlineObject;
    }

}
