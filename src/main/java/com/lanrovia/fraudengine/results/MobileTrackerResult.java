package com.lanrovia.fraudengine.results;

import unnamed.StringDecoder;

public class MobileTrackerResult {

	public String message;
	public Float fraudScore;
	public String countryCode;
	public String region;
	public String city;
	public String ISP;
	public Integer ASN;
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
	public String raw;
	public String requestID;
	public String deviceID;
	public Boolean deviceEmulated;
	public Integer revision;
	
	public String sdkVersion;
	public String debugURL;
	public String debugRequest;
	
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

	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof MobileTrackerResult)) return false;
		final MobileTrackerResult other = (MobileTrackerResult) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$fraudScore = this.getFraudScore();
		final Object other$fraudScore = other.getFraudScore();
		if (this$fraudScore == null ? other$fraudScore != null : !this$fraudScore.equals(other$fraudScore)) return false;
		final Object this$ASN = this.getASN();
		final Object other$ASN = other.getASN();
		if (this$ASN == null ? other$ASN != null : !this$ASN.equals(other$ASN)) return false;
		final Object this$latitude = this.getLatitude();
		final Object other$latitude = other.getLatitude();
		if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude)) return false;
		final Object this$longitude = this.getLongitude();
		final Object other$longitude = other.getLongitude();
		if (this$longitude == null ? other$longitude != null : !this$longitude.equals(other$longitude)) return false;
		final Object this$isCrawler = this.getIsCrawler();
		final Object other$isCrawler = other.getIsCrawler();
		if (this$isCrawler == null ? other$isCrawler != null : !this$isCrawler.equals(other$isCrawler)) return false;
		final Object this$isProxy = this.getIsProxy();
		final Object other$isProxy = other.getIsProxy();
		if (this$isProxy == null ? other$isProxy != null : !this$isProxy.equals(other$isProxy)) return false;
		final Object this$isVPN = this.getIsVPN();
		final Object other$isVPN = other.getIsVPN();
		if (this$isVPN == null ? other$isVPN != null : !this$isVPN.equals(other$isVPN)) return false;
		final Object this$isTOR = this.getIsTOR();
		final Object other$isTOR = other.getIsTOR();
		if (this$isTOR == null ? other$isTOR != null : !this$isTOR.equals(other$isTOR)) return false;
		final Object this$recentAbuse = this.getRecentAbuse();
		final Object other$recentAbuse = other.getRecentAbuse();
		if (this$recentAbuse == null ? other$recentAbuse != null : !this$recentAbuse.equals(other$recentAbuse))
			return false;
		final Object this$botStatus = this.getBotStatus();
		final Object other$botStatus = other.getBotStatus();
		if (this$botStatus == null ? other$botStatus != null : !this$botStatus.equals(other$botStatus)) return false;
		final Object this$deviceSuspicious = this.getDeviceSuspicious();
		final Object other$deviceSuspicious = other.getDeviceSuspicious();
		if (this$deviceSuspicious == null ? other$deviceSuspicious != null : !this$deviceSuspicious.equals(other$deviceSuspicious))
			return false;
		final Object this$success = this.getSuccess();
		final Object other$success = other.getSuccess();
		if (this$success == null ? other$success != null : !this$success.equals(other$success)) return false;
		final Object this$deviceEmulated = this.getDeviceEmulated();
		final Object other$deviceEmulated = other.getDeviceEmulated();
		if (this$deviceEmulated == null ? other$deviceEmulated != null : !this$deviceEmulated.equals(other$deviceEmulated))
			return false;
		final Object this$revision = this.getRevision();
		final Object other$revision = other.getRevision();
		if (this$revision == null ? other$revision != null : !this$revision.equals(other$revision)) return false;
		final Object this$message = this.getMessage();
		final Object other$message = other.getMessage();
		if (this$message == null ? other$message != null : !this$message.equals(other$message)) return false;
		final Object this$countryCode = this.getCountryCode();
		final Object other$countryCode = other.getCountryCode();
		if (this$countryCode == null ? other$countryCode != null : !this$countryCode.equals(other$countryCode))
			return false;
		final Object this$region = this.getRegion();
		final Object other$region = other.getRegion();
		if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
		final Object this$city = this.getCity();
		final Object other$city = other.getCity();
		if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
		final Object this$ISP = this.getISP();
		final Object other$ISP = other.getISP();
		if (this$ISP == null ? other$ISP != null : !this$ISP.equals(other$ISP)) return false;
		final Object this$timezone = this.getTimezone();
		final Object other$timezone = other.getTimezone();
		if (this$timezone == null ? other$timezone != null : !this$timezone.equals(other$timezone)) return false;
		final Object this$host = this.getHost();
		final Object other$host = other.getHost();
		if (this$host == null ? other$host != null : !this$host.equals(other$host)) return false;
		final Object this$connectionType = this.getConnectionType();
		final Object other$connectionType = other.getConnectionType();
		if (this$connectionType == null ? other$connectionType != null : !this$connectionType.equals(other$connectionType))
			return false;
		final Object this$organization = this.getOrganization();
		final Object other$organization = other.getOrganization();
		if (this$organization == null ? other$organization != null : !this$organization.equals(other$organization))
			return false;
		final Object this$raw = this.getRaw();
		final Object other$raw = other.getRaw();
		if (this$raw == null ? other$raw != null : !this$raw.equals(other$raw)) return false;
		final Object this$requestID = this.getRequestID();
		final Object other$requestID = other.getRequestID();
		if (this$requestID == null ? other$requestID != null : !this$requestID.equals(other$requestID)) return false;
		final Object this$deviceID = this.getDeviceID();
		final Object other$deviceID = other.getDeviceID();
		if (this$deviceID == null ? other$deviceID != null : !this$deviceID.equals(other$deviceID)) return false;
		final Object this$sdkVersion = this.getSdkVersion();
		final Object other$sdkVersion = other.getSdkVersion();
		if (this$sdkVersion == null ? other$sdkVersion != null : !this$sdkVersion.equals(other$sdkVersion))
			return false;
		final Object this$debugURL = this.getDebugURL();
		final Object other$debugURL = other.getDebugURL();
		if (this$debugURL == null ? other$debugURL != null : !this$debugURL.equals(other$debugURL)) return false;
		final Object this$debugRequest = this.getDebugRequest();
		final Object other$debugRequest = other.getDebugRequest();
		if (this$debugRequest == null ? other$debugRequest != null : !this$debugRequest.equals(other$debugRequest))
			return false;
		return true;
	}

	public boolean canEqual(final Object other) {
		return other instanceof MobileTrackerResult;
	}

	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $fraudScore = this.getFraudScore();
		result = result * PRIME + ($fraudScore == null ? 43 : $fraudScore.hashCode());
		final Object $ASN = this.getASN();
		result = result * PRIME + ($ASN == null ? 43 : $ASN.hashCode());
		final Object $latitude = this.getLatitude();
		result = result * PRIME + ($latitude == null ? 43 : $latitude.hashCode());
		final Object $longitude = this.getLongitude();
		result = result * PRIME + ($longitude == null ? 43 : $longitude.hashCode());
		final Object $isCrawler = this.getIsCrawler();
		result = result * PRIME + ($isCrawler == null ? 43 : $isCrawler.hashCode());
		final Object $isProxy = this.getIsProxy();
		result = result * PRIME + ($isProxy == null ? 43 : $isProxy.hashCode());
		final Object $isVPN = this.getIsVPN();
		result = result * PRIME + ($isVPN == null ? 43 : $isVPN.hashCode());
		final Object $isTOR = this.getIsTOR();
		result = result * PRIME + ($isTOR == null ? 43 : $isTOR.hashCode());
		final Object $recentAbuse = this.getRecentAbuse();
		result = result * PRIME + ($recentAbuse == null ? 43 : $recentAbuse.hashCode());
		final Object $botStatus = this.getBotStatus();
		result = result * PRIME + ($botStatus == null ? 43 : $botStatus.hashCode());
		final Object $deviceSuspicious = this.getDeviceSuspicious();
		result = result * PRIME + ($deviceSuspicious == null ? 43 : $deviceSuspicious.hashCode());
		final Object $success = this.getSuccess();
		result = result * PRIME + ($success == null ? 43 : $success.hashCode());
		final Object $deviceEmulated = this.getDeviceEmulated();
		result = result * PRIME + ($deviceEmulated == null ? 43 : $deviceEmulated.hashCode());
		final Object $revision = this.getRevision();
		result = result * PRIME + ($revision == null ? 43 : $revision.hashCode());
		final Object $message = this.getMessage();
		result = result * PRIME + ($message == null ? 43 : $message.hashCode());
		final Object $countryCode = this.getCountryCode();
		result = result * PRIME + ($countryCode == null ? 43 : $countryCode.hashCode());
		final Object $region = this.getRegion();
		result = result * PRIME + ($region == null ? 43 : $region.hashCode());
		final Object $city = this.getCity();
		result = result * PRIME + ($city == null ? 43 : $city.hashCode());
		final Object $ISP = this.getISP();
		result = result * PRIME + ($ISP == null ? 43 : $ISP.hashCode());
		final Object $timezone = this.getTimezone();
		result = result * PRIME + ($timezone == null ? 43 : $timezone.hashCode());
		final Object $host = this.getHost();
		result = result * PRIME + ($host == null ? 43 : $host.hashCode());
		final Object $connectionType = this.getConnectionType();
		result = result * PRIME + ($connectionType == null ? 43 : $connectionType.hashCode());
		final Object $organization = this.getOrganization();
		result = result * PRIME + ($organization == null ? 43 : $organization.hashCode());
		final Object $raw = this.getRaw();
		result = result * PRIME + ($raw == null ? 43 : $raw.hashCode());
		final Object $requestID = this.getRequestID();
		result = result * PRIME + ($requestID == null ? 43 : $requestID.hashCode());
		final Object $deviceID = this.getDeviceID();
		result = result * PRIME + ($deviceID == null ? 43 : $deviceID.hashCode());
		final Object $sdkVersion = this.getSdkVersion();
		result = result * PRIME + ($sdkVersion == null ? 43 : $sdkVersion.hashCode());
		final Object $debugURL = this.getDebugURL();
		result = result * PRIME + ($debugURL == null ? 43 : $debugURL.hashCode());
		final Object $debugRequest = this.getDebugRequest();
		result = result * PRIME + ($debugRequest == null ? 43 : $debugRequest.hashCode());
		return result;
	}

	static {initLabels();}
	
	public static String[] labels;
	
	public static void initLabels() {
		String[] decoded = new String[32];
		labels = decoded;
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
