/*
 * Holds a phone number, a strictness level and extra string pairs for one phone check, with equals
 * and hashCode over those three fields and toString built from the shared labels array. The
 * constructor starts the extra map empty and the static block fills labels once at class load.
 */
package com.lanrovia.fraudengine.requests;

import java.util.HashMap;

import unnamed.StringDecoder;

public class PhoneRequest {
    public HashMap custom;
    public String phone;
    public Integer strictness;

    public boolean canEqual(Object other) {
        return (other instanceof PhoneRequest);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PhoneRequest)) {
            return false;
        }
        PhoneRequest request = (PhoneRequest) other;
        // Letting the other object decide through canEqual keeps equals symmetric when a subclass
        // narrows which types it accepts.
        if (!request.canEqual(this)) {
            return false;
        }
        Integer thisStrictness = getStrictness();
        Integer otherStrictness = request.getStrictness();
        // Null-safe: two nulls match, one null fails, otherwise Integer.equals compares the
        // values.
        if (thisStrictness == null ? otherStrictness != null : !thisStrictness.equals(otherStrictness)) {
            return false;
        }
        String thisPhone = getPhone();
        String otherPhone = request.getPhone();
        if (thisPhone == null ? otherPhone != null : !thisPhone.equals(otherPhone)) {
            return false;
        }
        HashMap<String, String> thisCustom = getCustom();
        HashMap<String, String> otherCustom = request.getCustom();
        if (thisCustom == null ? otherCustom != null : !thisCustom.equals(otherCustom)) {
            return false;
        }
        return true;
    }

    public HashMap<String, String> getCustom() {
        return this.custom;
    }

    public String getPhone() {
        return this.phone;
    }

    public Integer getStrictness() {
        return this.strictness;
    }

    @Override
    public int hashCode() {
        // Start from the first field's hash plus 59, then multiply by 59 and add the next field,
        // with 43 for null. Example: null strictness, null phone and an empty map (hash 0) give
        // 102, then 6061, then 357599.
        int nullHash = 43;
        Integer integer = getStrictness();
        int hash = ((integer == null) ? 43 : integer.hashCode()) + 59;
        String str = getPhone();
        hash = hash * 59 + ((str == null) ? 43 : str.hashCode());
        HashMap hashMap = getCustom();
        hash = hash * 59 + ((hashMap == null) ? nullHash : hashMap.hashCode());
        return hash;
    }

    public void setCustom(HashMap<String, String> custom) {
        this.custom = custom;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStrictness(Integer strictness) {
        this.strictness = strictness;
    }

    @Override
    public String toString() {
        String[] parts = labels;
        // Needs labels to have at least four entries; the map prints through its own toString.
        return parts[0] + getPhone() + parts[1] + getStrictness() + parts[2] + getCustom() + parts[3];
    }

    public PhoneRequest() {
        this.custom = new HashMap<String, String>();
    }

    /**
     * Adds to the current map; fails with NullPointerException if the map was replaced with null.
     */
    public void setCustom(String key, String value) {
        this.custom.put(key, value);
    }

    public static String[] labels;
    public static void initLabels() {
        labels = new String[]{
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        };
    }

    static {
        initLabels();
    }
}
