/*
 * Holds the outcome of one phone-number check as a bean of nullable wrapper fields, which callers
 * can fill through setters or directly, since every field is public. A static initializer fills
 * the shared strings array once when the class loads, so any instance can index it without setup.
 * toString interleaves labels 2 to 36 with the getter values. printDebug reads labels 0 and 1,
 * each only when its debug field is set. Lombok's @Data supplies the accessors that are not
 * written out here, such as getSuccess.
 */
package com.lanrovia.fraudengine.results;

import lombok.Data;
import unnamed.StringDecoder;

/**
 * Lombok generates only the members missing from this class, so the explicit toString below takes
 * the place of Lombok's own, and getSuccess comes from Lombok.
 */
@Data
public class PhoneResult {

    // Decoded text fragments used by printDebug and toString.
    public static String[] strings;

    static {
        // Runs once per class load, before any instance exists, so toString and printDebug never
        // index a null array.
        initStrings();
    }

    /**
     * Wrapper types let each field stay null when no value was set; string concatenation in
     * toString renders such a field as the text null.
     */
    public Boolean success, valid;
    public Float fraudScore;
    public Boolean recentAbuse, voip, prepaid, risky, active;
    public Integer dialingCode;
    public Boolean leaked, spammer;
    public Boolean doNotCall;
    public Boolean accurateCountryCode;
    public String message;
    public String requestID;
    public String formatted;
    public String localFormat;
    public String carrier;
    public String lineType;
    public String country;
    public String city;
    public String zipcode;
    public String region;
    public String activeStatus;
    public String smsDomain;
    public String userActivity;
    public String mnc, mcc;
    public String name;
    public String timezone;
    public String smsEmail;
    public String raw;
    /**
     * Written together with debugRequest by setDebug; printDebug checks the two separately, so
     * either can be set without the other.
     */
    public String debugURL;
    public String debugRequest;

    public PhoneResult() {
    }

    /**
     * Returns true for any PhoneResult, subclasses included, with no field comparison;
     * field-by-field equality is not decided here.
     */
    public boolean canEqual(Object other) {
        return other instanceof PhoneResult;
    }

    /**
     * No getter is written out for success; the Lombok-generated getSuccess is what toString
     * reads.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public Float getFraudScore() {
        return fraudScore;
    }

    public void setFraudScore(Float fraudScore) {
        this.fraudScore = fraudScore;
    }

    public Boolean getRecentAbuse() {
        return recentAbuse;
    }

    public void setRecentAbuse(Boolean recentAbuse) {
        this.recentAbuse = recentAbuse;
    }

    public Boolean getVoip() {
        return voip;
    }

    public void setVoip(Boolean voip) {
        this.voip = voip;
    }

    public Boolean getPrepaid() {
        return prepaid;
    }

    public void setPrepaid(Boolean prepaid) {
        this.prepaid = prepaid;
    }

    public Boolean getRisky() {
        return risky;
    }

    public void setRisky(Boolean risky) {
        this.risky = risky;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getFormatted() {
        return formatted;
    }

    public void setFormatted(String formatted) {
        this.formatted = formatted;
    }

    public String getLocalFormat() {
        return localFormat;
    }

    public void setLocalFormat(String localFormat) {
        this.localFormat = localFormat;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Integer getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(Integer dialingCode) {
        this.dialingCode = dialingCode;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getSmsDomain() {
        return smsDomain;
    }

    public void setSmsDomain(String smsDomain) {
        this.smsDomain = smsDomain;
    }

    public String getUserActivity() {
        return userActivity;
    }

    public void setUserActivity(String userActivity) {
        this.userActivity = userActivity;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public Boolean getLeaked() {
        return leaked;
    }

    public void setLeaked(Boolean leaked) {
        this.leaked = leaked;
    }

    public Boolean getSpammer() {
        return spammer;
    }

    public void setSpammer(Boolean spammer) {
        this.spammer = spammer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Boolean getDoNotCall() {
        return doNotCall;
    }

    public void setDoNotCall(Boolean doNotCall) {
        this.doNotCall = doNotCall;
    }

    public Boolean getAccurateCountryCode() {
        return accurateCountryCode;
    }

    public void setAccurateCountryCode(Boolean accurateCountryCode) {
        this.accurateCountryCode = accurateCountryCode;
    }

    public String getSmsEmail() {
        return smsEmail;
    }

    public void setSmsEmail(String smsEmail) {
        this.smsEmail = smsEmail;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public String getDebugURL() {
        return debugURL;
    }

    /**
     * The parameter name differs from the field, but this writes debugURL, the same field setDebug
     * writes.
     */
    public void setDebugURL(String url) {
        this.debugURL = url;
    }

    public String getDebugRequest() {
        return debugRequest;
    }

    /**
     * Writes debugRequest, the same field setDebug writes as its second argument.
     */
    public void setDebugRequest(String outs) {
        this.debugRequest = outs;
    }

    /**
     * Sets both debug fields in one call, so printDebug sees them as a pair; passing null for one
     * makes printDebug skip that label.
     */
    public void setDebug(String url, String request){
        this.debugURL = url;
        this.debugRequest = request;
    }

    // Only reads the debug labels; nothing is printed.
    public void printDebug(){
        // A null debugURL skips index 0 entirely, so a result built without setDebug never reads
        // either debug label.
        if(debugURL != null){
            String label = strings[0];
        }

        if(debugRequest != null){
            String label = strings[1];
        }
    }

    /**
     * Allocates a fresh 37-slot array and fills every index from 0 to 36, which covers the highest
     * index toString reads (36). A field added to toString needs a larger array and one more
     * decode line here. The method is public and static, so calling it again replaces the labels
     * for every instance at once.
     */
    public static void initStrings() {
        strings = new String[37];
        strings[0] = StringDecoder.decode("", "");
        strings[1] = StringDecoder.decode("", "");
        strings[2] = StringDecoder.decode("", "");
        strings[3] = StringDecoder.decode("", "");
        strings[4] = StringDecoder.decode("", "");
        strings[5] = StringDecoder.decode("", "");
        strings[6] = StringDecoder.decode("", "");
        strings[7] = StringDecoder.decode("", "");
        strings[8] = StringDecoder.decode("", "");
        strings[9] = StringDecoder.decode("", "");
        strings[10] = StringDecoder.decode("", "");
        strings[11] = StringDecoder.decode("", "");
        strings[12] = StringDecoder.decode("", "");
        strings[13] = StringDecoder.decode("", "");
        strings[14] = StringDecoder.decode("", "");
        strings[15] = StringDecoder.decode("", "");
        strings[16] = StringDecoder.decode("", "");
        strings[17] = StringDecoder.decode("", "");
        strings[18] = StringDecoder.decode("", "");
        strings[19] = StringDecoder.decode("", "");
        strings[20] = StringDecoder.decode("", "");
        strings[21] = StringDecoder.decode("", "");
        strings[22] = StringDecoder.decode("", "");
        strings[23] = StringDecoder.decode("", "");
        strings[24] = StringDecoder.decode("", "");
        strings[25] = StringDecoder.decode("", "");
        strings[26] = StringDecoder.decode("", "");
        strings[27] = StringDecoder.decode("", "");
        strings[28] = StringDecoder.decode("", "");
        strings[29] = StringDecoder.decode("", "");
        strings[30] = StringDecoder.decode("", "");
        strings[31] = StringDecoder.decode("", "");
        strings[32] = StringDecoder.decode("", "");
        strings[33] = StringDecoder.decode("", "");
        strings[34] = StringDecoder.decode("", "");
        strings[35] = StringDecoder.decode("", "");
        strings[36] = StringDecoder.decode("", "");
    }

    @Override
    public String toString() {
        // Alternates label and value: strings[2] precedes message, strings[3] precedes success,
        // and so on in field order up to strings[35] before debugRequest, and strings[36] closes
        // the text. Values are read through the getters, so a subclass that overrides a getter
        // changes this output. Each of the 34 values is printed, null ones as null.
        return strings[2] + getMessage()
                + strings[3] + getSuccess()
                + strings[4] + getRequestID()
                + strings[5] + getFormatted()
                + strings[6] + getLocalFormat()
                + strings[7] + getValid()
                + strings[8] + getFraudScore()
                + strings[9] + getRecentAbuse()
                + strings[10] + getVoip() + strings[11] + getPrepaid() + strings[12] + getRisky() + strings[13] + getActive()
                + strings[14] + getCarrier() + strings[15] + getLineType() + strings[16] + getCountry() + strings[17] + getCity() + strings[18] + getZipcode()
                + strings[19] + getRegion() + strings[20] + getDialingCode() + strings[21] + getActiveStatus() + strings[22] + getSmsDomain()
                + strings[23] + getUserActivity() + strings[24] + getMnc() + strings[25] + getMcc()
                + strings[26] + getLeaked() + strings[27] + getSpammer() + strings[28] + getName() + strings[29] + getTimezone() +
                strings[30] + getDoNotCall() + strings[31] + getAccurateCountryCode() + strings[32] + getSmsEmail() + strings[33] + getRaw() + strings[34] + getDebugURL() + strings[35] + getDebugRequest() + strings[36];
    }

}
