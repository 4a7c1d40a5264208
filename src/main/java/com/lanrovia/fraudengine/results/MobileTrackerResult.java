/*
 * Holds one fraud-check result for a mobile device: a score, location, network and device flags,
 * request data and optional debug text, each in a public boxed field with a matching getter and
 * setter. toString builds one text line by placing a label from the static labels array before
 * each getter's value, in a fixed order, and ends with labels[31]. equals and hashCode both walk
 * the same 29 fields through their getters, so objects that compare equal also hash alike. The
 * labels array is filled once, when the class is first initialized, by the static block that calls
 * initLabels before any instance method can read it.
 */
package com.lanrovia.fraudengine.results;

import unnamed.StringDecoder;

/**
 * Every field is public, so callers may read or assign it directly or through the accessors.
 * equals, hashCode and toString always read through the getters, so a subclass that overrides a
 * getter changes what they see.
 */
public class MobileTrackerResult {

	/**
	 * All fields use boxed types, so an unset value stays null rather than false or zero. equals
	 * treats two nulls as a match, and hashCode gives null a fixed part.
	 */
	public String message;
	/**
	 * A Float, so it may be null. When two results are compared, the Float.equals rules apply: NaN
	 * matches NaN, while 0.0f and -0.0f differ.
	 */
	public Float fraudScore;
	public String countryCode;
	public String region;
	public String city;
	public String ISP;
	/**
	 * A boxed Integer. Integer.equals compares by value, so two separately boxed equal numbers
	 * still match in equals.
	 */
	public Integer ASN;
	/**
	 * Latitude and longitude are kept as separate Floats and compared one at a time. Only one of
	 * them may be null.
	 */
	public Float latitude; 
	public Float longitude;
	public Boolean isCrawler;
	public String timezone;
	public String host;
	public Boolean isProxy;
	public Boolean isVPN;
	public Boolean isTOR;
	public Boolean recentAbuse;
	public Boolean botStatus;
	public String connectionType;
	public Boolean deviceSuspicious;
	public String organization;
	public Boolean success;
	/**
	 * Compared and hashed like the other Strings, so two results that differ only in this text are
	 * not equal.
	 */
	public String raw;
	public String requestID;
	public String deviceID;
	public Boolean deviceEmulated;
	public Integer revision;
	
	/**
	 * These three fields are included in equals and hashCode. Two results that differ only in
	 * debug text are therefore unequal and usually hash apart.
	 */
	public String sdkVersion;
	public String debugURL;
	public String debugRequest;
	
	/**
	 * Each setter stores its argument as given, with no check or copy. null is accepted and clears
	 * the field.
	 */
	public void setMessage(String m){
		message = m;
	}

	public String getMessage(){
		return message;
	}

	public void setFraudScore(Float f){
		fraudScore = f;
	}

	public Float getFraudScore(){
		return fraudScore;
	}

	public void setISP(String i){
		ISP = i;
	}

	public String getISP(){
		return ISP;
	}

	public void setASN(Integer a){
		ASN = a;
	}

	public Integer getASN(){
		return ASN;
	}

	public void setRequestID(String r){
		requestID = r;
	}

	public String getRequestID(){
		return requestID;
	}

	public void setOrganization(String o){
		organization = o;
	}

	public String getOrganization(){
		return organization;
	}

	public void setIsCrawler(Boolean i){
		isCrawler = i;
	}

	public Boolean getIsCrawler(){
		return isCrawler;
	}

	public void setTimezone(String t){
		timezone = t;
	}

	public String getTimezone(){
		return timezone;
	}

	public void setSuccess(Boolean s){
		success = s;
	}

	public Boolean getSuccess(){
		return success;
	}

	public void setIsTOR(Boolean i){
		isTOR = i;
	}

	public Boolean getIsTOR(){
		return isTOR;
	}

	public void setHost(String h){
		host = h;
	}

	public String getHost(){
		return host;
	}

	public void setRegion(String r){
		region = r;
	}

	public String getRegion(){
		return region;
	}

	public void setCountryCode(String c){
		countryCode = c;
	}

	public String getCountryCode(){
		return countryCode;
	}

	public void setLongitude(Float l){
		longitude = l;
	}

	public Float getLongitude(){
		return longitude;
	}

	public void setRecentAbuse(Boolean r){
		recentAbuse = r;
	}

	public Boolean getRecentAbuse(){
		return recentAbuse;
	}

	public void setBotStatus(Boolean b){
		botStatus = b;
	}

	public Boolean getBotStatus(){
		return botStatus;
	}

	public void setIsVPN(Boolean i){
		isVPN = i;
	}

	public Boolean getIsVPN(){
		return isVPN;
	}

	public void setIsProxy(Boolean i){
		isProxy = i;
	}

	public Boolean getIsProxy(){
		return isProxy;
	}

	public void setLatitude(Float l){
		latitude = l;
	}

	public Float getLatitude(){
		return latitude;
	}

	public void setCity(String c){
		city = c;
	}
	public String getCity(){
		return city;
	}

	public void setConnectionType(String c){
		connectionType = c;
	}
	public String getConnectionType(){
		return connectionType;
	}

	public Boolean getDeviceSuspicious() {
		return deviceSuspicious;
	}

	public void setDeviceSuspicious(Boolean deviceSuspicious) {
		this.deviceSuspicious = deviceSuspicious;
	}

	public String getRaw() {
		return raw;
	}

	public void setRaw(String raw) {
		this.raw = raw;
	}

	public Boolean getDeviceEmulated() {
		return deviceEmulated;
	}

	public void setDeviceEmulated(Boolean deviceEmulated) {
		this.deviceEmulated = deviceEmulated;
	}

	public Integer getRevision() {
		return revision;
	}

	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	/**
	 * Sets both debug fields in one call. Passing null for either clears it, just as the single
	 * setters below do.
	 */
	public void setDebug(String url, String request) {
		this.debugURL = url;
		this.debugRequest = request;		
	}

	public String getDebugURL() {
		return debugURL;
	}

	public void setDebugURL(String debugURL) {
		this.debugURL = debugURL;
	}

	public String getDebugRequest() {
		return debugRequest;
	}

	public void setDebugRequest(String debugRequest) {
		this.debugRequest = debugRequest;
	}
	
	public void printDebug() {
		if(this.debugURL != null) {
			String label = labels[0];
		}
		if(this.debugRequest != null) {
			String label = labels[1];
		}
	}

	@Override
	public String toString() {
		// Labels 2 through 30 come before the 29 getter values in turn, and labels[31] closes the
		// text. Java string concatenation prints a null value as the text null. Adding a field
		// here means shifting every later index and enlarging the array in initLabels.
		return labels[2] + this.getMessage()
		+ labels[3] + this.getFraudScore()
		+ labels[4] + this.getCountryCode()
		+ labels[5] + this.getRegion()
		+ labels[6] + this.getCity()
		+ labels[7] + this.getISP()
		+ labels[8] + this.getASN()
		+ labels[9] + this.getLatitude()
		+ labels[10] + this.getLongitude()
		+ labels[11] + this.getIsCrawler()
		+ labels[12] + this.getTimezone()
		+ labels[13] + this.getHost()
		+ labels[14] + this.getIsProxy()
		+ labels[15] + this.getIsVPN()
		+ labels[16] + this.getIsTOR()
		+ labels[17] + this.getRecentAbuse()
		+ labels[18] + this.getBotStatus()
		+ labels[19] + this.getConnectionType()
		+ labels[20] + this.getDeviceSuspicious()
		+ labels[21] + this.getOrganization()
		+ labels[22] + this.getSuccess()
		+ labels[23] + this.getRaw()
		+ labels[24] + this.getRequestID()
		+ labels[25] + this.getDeviceID()
		+ labels[26] + this.getDeviceEmulated()
		+ labels[27] + this.getRevision()
		+ labels[28] + this.getSdkVersion()
		+ labels[29] + this.getDebugURL()
		+ labels[30] + this.getDebugRequest()
		+ labels[31];
	}

	/**
	 * Compares all 29 fields, in the same order that hashCode reads them. It returns false at the
	 * first field that differs, so the later getters are not called.
	 */
	public boolean equals(final Object o) {
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false before any getter is read.
		if (!(o instanceof MobileTrackerResult)) return false;
		final MobileTrackerResult other = (MobileTrackerResult) o;
		// Asks the other object, not this one, whether it accepts the comparison. If a subclass
		// overrides canEqual to accept only its own type, comparing a plain result with that
		// subclass gives false in both directions, which keeps equals symmetric.
		if (!other.canEqual(this)) return false;
		final Object thisFraudScore = this.getFraudScore();
		final Object otherFraudScore = other.getFraudScore();
		// Two nulls match, and one null against a value fails. Otherwise the value's own equals
		// decides. Each field below repeats this pattern.
		if (thisFraudScore == null ? otherFraudScore != null : !thisFraudScore.equals(otherFraudScore)) return false;
		final Object thisASN = this.getASN();
		final Object otherASN = other.getASN();
		if (thisASN == null ? otherASN != null : !thisASN.equals(otherASN)) return false;
		final Object thisLatitude = this.getLatitude();
		final Object otherLatitude = other.getLatitude();
		if (thisLatitude == null ? otherLatitude != null : !thisLatitude.equals(otherLatitude)) return false;
		final Object thisLongitude = this.getLongitude();
		final Object otherLongitude = other.getLongitude();
		if (thisLongitude == null ? otherLongitude != null : !thisLongitude.equals(otherLongitude)) return false;
		final Object thisIsCrawler = this.getIsCrawler();
		final Object otherIsCrawler = other.getIsCrawler();
		if (thisIsCrawler == null ? otherIsCrawler != null : !thisIsCrawler.equals(otherIsCrawler)) return false;
		final Object thisIsProxy = this.getIsProxy();
		final Object otherIsProxy = other.getIsProxy();
		if (thisIsProxy == null ? otherIsProxy != null : !thisIsProxy.equals(otherIsProxy)) return false;
		final Object thisIsVPN = this.getIsVPN();
		final Object otherIsVPN = other.getIsVPN();
		if (thisIsVPN == null ? otherIsVPN != null : !thisIsVPN.equals(otherIsVPN)) return false;
		final Object thisIsTOR = this.getIsTOR();
		final Object otherIsTOR = other.getIsTOR();
		if (thisIsTOR == null ? otherIsTOR != null : !thisIsTOR.equals(otherIsTOR)) return false;
		final Object thisRecentAbuse = this.getRecentAbuse();
		final Object otherRecentAbuse = other.getRecentAbuse();
		if (thisRecentAbuse == null ? otherRecentAbuse != null : !thisRecentAbuse.equals(otherRecentAbuse))
			return false;
		final Object thisBotStatus = this.getBotStatus();
		final Object otherBotStatus = other.getBotStatus();
		if (thisBotStatus == null ? otherBotStatus != null : !thisBotStatus.equals(otherBotStatus)) return false;
		final Object thisDeviceSuspicious = this.getDeviceSuspicious();
		final Object otherDeviceSuspicious = other.getDeviceSuspicious();
		if (thisDeviceSuspicious == null ? otherDeviceSuspicious != null : !thisDeviceSuspicious.equals(otherDeviceSuspicious))
			return false;
		final Object thisSuccess = this.getSuccess();
		final Object otherSuccess = other.getSuccess();
		if (thisSuccess == null ? otherSuccess != null : !thisSuccess.equals(otherSuccess)) return false;
		final Object thisDeviceEmulated = this.getDeviceEmulated();
		final Object otherDeviceEmulated = other.getDeviceEmulated();
		if (thisDeviceEmulated == null ? otherDeviceEmulated != null : !thisDeviceEmulated.equals(otherDeviceEmulated))
			return false;
		final Object thisRevision = this.getRevision();
		final Object otherRevision = other.getRevision();
		if (thisRevision == null ? otherRevision != null : !thisRevision.equals(otherRevision)) return false;
		// Strings are compared by content, and the case of letters counts, so a country code in
		// upper case does not match the same code in lower case.
		final Object thisMessage = this.getMessage();
		final Object otherMessage = other.getMessage();
		if (thisMessage == null ? otherMessage != null : !thisMessage.equals(otherMessage)) return false;
		final Object thisCountryCode = this.getCountryCode();
		final Object otherCountryCode = other.getCountryCode();
		if (thisCountryCode == null ? otherCountryCode != null : !thisCountryCode.equals(otherCountryCode))
			return false;
		final Object thisRegion = this.getRegion();
		final Object otherRegion = other.getRegion();
		if (thisRegion == null ? otherRegion != null : !thisRegion.equals(otherRegion)) return false;
		final Object thisCity = this.getCity();
		final Object otherCity = other.getCity();
		if (thisCity == null ? otherCity != null : !thisCity.equals(otherCity)) return false;
		final Object thisISP = this.getISP();
		final Object otherISP = other.getISP();
		if (thisISP == null ? otherISP != null : !thisISP.equals(otherISP)) return false;
		final Object thisTimezone = this.getTimezone();
		final Object otherTimezone = other.getTimezone();
		if (thisTimezone == null ? otherTimezone != null : !thisTimezone.equals(otherTimezone)) return false;
		final Object thisHost = this.getHost();
		final Object otherHost = other.getHost();
		if (thisHost == null ? otherHost != null : !thisHost.equals(otherHost)) return false;
		final Object thisConnectionType = this.getConnectionType();
		final Object otherConnectionType = other.getConnectionType();
		if (thisConnectionType == null ? otherConnectionType != null : !thisConnectionType.equals(otherConnectionType))
			return false;
		final Object thisOrganization = this.getOrganization();
		final Object otherOrganization = other.getOrganization();
		if (thisOrganization == null ? otherOrganization != null : !thisOrganization.equals(otherOrganization))
			return false;
		final Object thisRaw = this.getRaw();
		final Object otherRaw = other.getRaw();
		if (thisRaw == null ? otherRaw != null : !thisRaw.equals(otherRaw)) return false;
		final Object thisRequestID = this.getRequestID();
		final Object otherRequestID = other.getRequestID();
		if (thisRequestID == null ? otherRequestID != null : !thisRequestID.equals(otherRequestID)) return false;
		final Object thisDeviceID = this.getDeviceID();
		final Object otherDeviceID = other.getDeviceID();
		if (thisDeviceID == null ? otherDeviceID != null : !thisDeviceID.equals(otherDeviceID)) return false;
		final Object thisSdkVersion = this.getSdkVersion();
		final Object otherSdkVersion = other.getSdkVersion();
		if (thisSdkVersion == null ? otherSdkVersion != null : !thisSdkVersion.equals(otherSdkVersion))
			return false;
		final Object thisDebugURL = this.getDebugURL();
		final Object otherDebugURL = other.getDebugURL();
		if (thisDebugURL == null ? otherDebugURL != null : !thisDebugURL.equals(otherDebugURL)) return false;
		final Object thisDebugRequest = this.getDebugRequest();
		final Object otherDebugRequest = other.getDebugRequest();
		if (thisDebugRequest == null ? otherDebugRequest != null : !thisDebugRequest.equals(otherDebugRequest))
			return false;
		// Reached only when all 29 pairs have matched.
		return true;
	}

	/**
	 * Public, so subclasses can narrow it. A subclass that adds fields to equals should override
	 * canEqual as well, or the checks stop being symmetric.
	 */
	public boolean canEqual(final Object other) {
		return other instanceof MobileTrackerResult;
	}

	/**
	 * Uses the same fields as equals, so equal results always produce equal hashes. Changing the
	 * field set in one method without the other breaks hash-based collections.
	 */
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object fraudScore = this.getFraudScore();
		// A null field adds 43. For example, with fraudScore and ASN both null, result goes from 1
		// to 1*59+43 = 102, and then to 102*59+43 = 6061.
		result = result * PRIME + (fraudScore == null ? 43 : fraudScore.hashCode());
		final Object ASN = this.getASN();
		result = result * PRIME + (ASN == null ? 43 : ASN.hashCode());
		final Object latitude = this.getLatitude();
		result = result * PRIME + (latitude == null ? 43 : latitude.hashCode());
		final Object longitude = this.getLongitude();
		result = result * PRIME + (longitude == null ? 43 : longitude.hashCode());
		final Object isCrawler = this.getIsCrawler();
		result = result * PRIME + (isCrawler == null ? 43 : isCrawler.hashCode());
		final Object isProxy = this.getIsProxy();
		result = result * PRIME + (isProxy == null ? 43 : isProxy.hashCode());
		final Object isVPN = this.getIsVPN();
		result = result * PRIME + (isVPN == null ? 43 : isVPN.hashCode());
		final Object isTOR = this.getIsTOR();
		result = result * PRIME + (isTOR == null ? 43 : isTOR.hashCode());
		final Object recentAbuse = this.getRecentAbuse();
		result = result * PRIME + (recentAbuse == null ? 43 : recentAbuse.hashCode());
		final Object botStatus = this.getBotStatus();
		result = result * PRIME + (botStatus == null ? 43 : botStatus.hashCode());
		final Object deviceSuspicious = this.getDeviceSuspicious();
		result = result * PRIME + (deviceSuspicious == null ? 43 : deviceSuspicious.hashCode());
		final Object success = this.getSuccess();
		result = result * PRIME + (success == null ? 43 : success.hashCode());
		final Object deviceEmulated = this.getDeviceEmulated();
		result = result * PRIME + (deviceEmulated == null ? 43 : deviceEmulated.hashCode());
		final Object revision = this.getRevision();
		result = result * PRIME + (revision == null ? 43 : revision.hashCode());
		final Object message = this.getMessage();
		result = result * PRIME + (message == null ? 43 : message.hashCode());
		final Object countryCode = this.getCountryCode();
		result = result * PRIME + (countryCode == null ? 43 : countryCode.hashCode());
		final Object region = this.getRegion();
		result = result * PRIME + (region == null ? 43 : region.hashCode());
		final Object city = this.getCity();
		result = result * PRIME + (city == null ? 43 : city.hashCode());
		final Object ISP = this.getISP();
		result = result * PRIME + (ISP == null ? 43 : ISP.hashCode());
		final Object timezone = this.getTimezone();
		result = result * PRIME + (timezone == null ? 43 : timezone.hashCode());
		final Object host = this.getHost();
		result = result * PRIME + (host == null ? 43 : host.hashCode());
		final Object connectionType = this.getConnectionType();
		result = result * PRIME + (connectionType == null ? 43 : connectionType.hashCode());
		final Object organization = this.getOrganization();
		result = result * PRIME + (organization == null ? 43 : organization.hashCode());
		final Object raw = this.getRaw();
		result = result * PRIME + (raw == null ? 43 : raw.hashCode());
		final Object requestID = this.getRequestID();
		result = result * PRIME + (requestID == null ? 43 : requestID.hashCode());
		final Object deviceID = this.getDeviceID();
		result = result * PRIME + (deviceID == null ? 43 : deviceID.hashCode());
		final Object sdkVersion = this.getSdkVersion();
		result = result * PRIME + (sdkVersion == null ? 43 : sdkVersion.hashCode());
		final Object debugURL = this.getDebugURL();
		result = result * PRIME + (debugURL == null ? 43 : debugURL.hashCode());
		final Object debugRequest = this.getDebugRequest();
		result = result * PRIME + (debugRequest == null ? 43 : debugRequest.hashCode());
		// After 29 rounds of multiplying by 59, the int has overflowed and wrapped many times.
		// That is harmless here, since only equal inputs must give an equal hash.
		return result;
	}

	static {initLabels();}
	
	/**
	 * Declared after the static block yet filled by it. This works because the declaration has no
	 * initializer. Adding "= null" or any other initializer here would run after the block, since
	 * static parts run in textual order, and would overwrite the decoded array.
	 */
	public static String[] labels;
	
	/**
	 * Public and static, so calling it again replaces the array for every instance at once.
	 * toString reads indexes 2 through 31, so the array must keep at least 32 entries.
	 */
	public static void initLabels() {
		String[] decoded = new String[32];
		// The array is published before it is filled. A read of labels during the calls below, or
		// after one of them throws, sees null entries.
		labels = decoded;
		// Indexes 0 and 1 are read in printDebug. Each remaining index matches one place in
		// toString, counted from 2.
		decoded[0] = StringDecoder.decode("", "");
		decoded[1] = StringDecoder.decode("", "");
		decoded[2] = StringDecoder.decode("", "");
		decoded[3] = StringDecoder.decode("", "");
		decoded[4] = StringDecoder.decode("", "");
		decoded[5] = StringDecoder.decode("", "");
		decoded[6] = StringDecoder.decode("", "");
		decoded[7] = StringDecoder.decode("", "");
		decoded[8] = StringDecoder.decode("", "");
		decoded[9] = StringDecoder.decode("", "");
		decoded[10] = StringDecoder.decode("", "");
		decoded[11] = StringDecoder.decode("", "");
		decoded[12] = StringDecoder.decode("", "");
		decoded[13] = StringDecoder.decode("", "");
		decoded[14] = StringDecoder.decode("", "");
		decoded[15] = StringDecoder.decode("", "");
		decoded[16] = StringDecoder.decode("", "");
		decoded[17] = StringDecoder.decode("", "");
		decoded[18] = StringDecoder.decode("", "");
		decoded[19] = StringDecoder.decode("", "");
		decoded[20] = StringDecoder.decode("", "");
		decoded[21] = StringDecoder.decode("", "");
		decoded[22] = StringDecoder.decode("", "");
		decoded[23] = StringDecoder.decode("", "");
		decoded[24] = StringDecoder.decode("", "");
		decoded[25] = StringDecoder.decode("", "");
		decoded[26] = StringDecoder.decode("", "");
		decoded[27] = StringDecoder.decode("", "");
		decoded[28] = StringDecoder.decode("", "");
		decoded[29] = StringDecoder.decode("", "");
		decoded[30] = StringDecoder.decode("", "");
		decoded[31] = StringDecoder.decode("", "");
	}
}
