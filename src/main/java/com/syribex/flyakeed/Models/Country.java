/*
 * Holds a place record with English and Arabic names, addresses and country names, plus section
 * letters and indexes for grouped lists. Each display getter picks the language variant from the
 * app's current language at call time: getName and getFullAirportName compare getDefaultLang()
 * with "ar", while getCountry and getAddress use isEnglish(). drawableIcon is transient, so Java
 * serialization skips it.
 */
package com.syribex.flyakeed.Models;

import android.graphics.drawable.Drawable;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.utils.SystemLib;

public class Country {
    public String lat;
    public String lng;
    public String countryCode;
    public String code;
    public String name;
    public String name_ar;
    public String address;
    public String address_ar;
    public String country;
    public String country_ar;
    public String nationality;
    public String sectionLetter;
    public String sectionLetterCountry;
    public String countryPhoneCode;
    public int sectionIndex = 0;
    public int sectionCountryIndex = 0;
    private int index;
    public boolean isArabic;
    public transient Drawable drawableIcon;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Country() {}

    public String getCityAddress(){
        return address + ", " + country;
    }

    /**
     * Falls back to country only when nationality is null; an empty nationality is returned as is.
     */
    public String getNationality() {
        return nationality == null ? country : nationality;
    }

    /**
     * The Arabic name is used only when the language is "ar" and name_ar is non-empty; otherwise
     * name is returned, even if null.
     */
    public String getName() {
            String fullName = name;
            if(FlyAkeedApp.Companion.getInstance().getDefaultLang().equals("ar")) {
                if (name_ar != null && !name_ar.equals("")) {
                    fullName = this.name_ar;
                }
            }
            return fullName;
    }

    /**
     * Builds "address (name)" in the chosen language, for example address "Paris" and name "CDG"
     * in English give "Paris (CDG)". In Arabic an empty address_ar keeps address; in English an
     * empty address switches to address_ar. A null name part leaves off the parentheses.
     */
    public String getFullAirportName() {
        String fullName = address;
        if(FlyAkeedApp.Companion.getInstance().getDefaultLang().equals("ar")){
            if(address_ar != null && !address_ar.equals("")){
                fullName = this.address_ar;
            }
            if(name_ar != null) {
                fullName += " (" + name_ar + ")";
            }
        }else{
            if(address != null && !address.equals("")){
                fullName = this.address;
            }else{
                fullName = this.address_ar;
            }
            if(name != null) {
                fullName += " (" + name + ")";
            }
        }
        return fullName;
    }

    /**
     * Prefers non-empty country_ar, but isEnglish() overrides it with country, even when country
     * is null.
     */
    public String getCountry() {
        String c = country;
        if(country_ar != null && !country_ar.equals("")){
            c = this.country_ar;
        }
        if(FlyAkeedApp.Companion.getInstance().isEnglish())
            c = country;

        return c;
    }

    /**
     * The English path also title-cases address through SystemLib.toTitleCase; the Arabic path
     * returns address_ar unchanged when it is non-empty.
     */
    public String getAddress() {
        String addr = address;
        if(address_ar != null && !address_ar.equals("")){
            addr = this.address_ar;
        }
        if(FlyAkeedApp.Companion.getInstance().isEnglish())
            addr = SystemLib.toTitleCase(this.address);
        return addr;
    }

}
