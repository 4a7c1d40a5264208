/*
 * Works out which runtime permissions are still missing and asks the user for them through the
 * singleton's activity. It can also start an advertising ID lookup whose result is added to a
 * request form being built. Which permission groups are checked depends on flags on the LanroVia
 * singleton. The three Boolean fields, with equals, hashCode and toString, are separate value
 * state; the static methods never read them.
 */
package com.lanrovia.fraudengine.utilities;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.lanrovia.fraudengine.LanroVia;

import java.util.ArrayList;

import okhttp3.FormBody;

import unnamed.StringDecoder;

public class PermissionHandler extends BaseAPI {
	public Boolean allowedLocation = false;
	public Boolean allowedAdvertisingID = false;
	public Boolean allowedNetworkState = false;
	/**
	 * Indexes 0-1, 2-3, 6-7 and 8-9 pair the name that is checked with the name that is then
	 * requested. Indexes 10 to 13 are the text pieces that toString places around the three flags.
	 */
	public static final String[] permissionNames = {
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", "")
	};
	/**
	 * Request code passed to requestPermissions, so the activity's result callback can tell this
	 * request apart from others.
	 */
	private static final int PERMISSION_CODE = 250;

	/**
	 * Returns only permissions not yet granted, for groups whose flag is on. For example, if
	 * permissionNames[0] is not granted, permissionNames[1] is added. With both flags off or
	 * everything granted, the list is empty.
	 */
	public static ArrayList<String> collectPermissions() {
		ArrayList<String> permissions = new ArrayList<>();
		if (LanroVia.getInstance().getAskLocationPermission()) {
			if (checkPermission(permissionNames[0]) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(permissionNames[1]);
			}
			if (checkPermission(permissionNames[2]) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(permissionNames[3]);
			}
		}
		if (LanroVia.getInstance().getAskLocalNetworkPermission()) {
			if (checkPermission(permissionNames[6]) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(permissionNames[7]);
			}
			if (checkPermission(permissionNames[8]) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(permissionNames[9]);
			}
		}
		return permissions;
	}

	/**
	 * Yields PERMISSION_GRANTED or PERMISSION_DENIED. It needs a non-null singleton context, which
	 * performPrecheck ensures, and Context.checkSelfPermission exists only from API level 23.
	 */
	public static int checkPermission(String permission) {
		return LanroVia.getInstance().getContext().checkSelfPermission(permission);
	}

	/**
	 * The advertising ID is added to the form from the helper's worker thread, some time after
	 * this method returns. A form built right after this call may not contain it yet, and a failed
	 * lookup adds nothing. Permissions are requested only when some are missing, and the user's
	 * answer arrives later through the activity.
	 */
	public static void handlePermissions(FormBody.Builder formBody) {
		final FormBody.Builder finalForm = formBody;
		ArrayList<String> permissions = collectPermissions();
		if (LanroVia.getInstance().getCaptureAdvertisingID()) {
			AdvertisingIdHelper.getAdvertisingIdInfo(LanroVia.getInstance().getContext(), new AdvertisingIdHelper.AdvertisingIdCallback() {
				@Override
				public void onSuccess(String id, boolean isLimitAdTrackingEnabled) {
					finalForm.add(StringDecoder.decode("", ""), id);
				}

				@Override
				public void onFailure(String error) {
					// A failed lookup leaves the form without an advertising ID
				}
			});
		}
		if (!permissions.isEmpty()) {
			ActivityCompat.requestPermissions(LanroVia.getInstance().getActivity(), permissions.toArray(new String[0]), PERMISSION_CODE);
		}
	}

	/**
	 * Lets equals stay symmetric with subclasses: a subclass that overrides this to reject plain
	 * PermissionHandler objects never compares equal to one.
	 */
	public boolean canEqual(Object other) {
		return other instanceof PermissionHandler;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof PermissionHandler)) {
			return false;
		}
		PermissionHandler other = (PermissionHandler) o;
		if (!other.canEqual(this)) {
			return false;
		}
		Boolean thisLocation = getAllowedLocation();
		Boolean otherLocation = other.getAllowedLocation();
		// Each flag is compared null-safely: two nulls match, but a null and a value do not.
		if (thisLocation == null ? otherLocation != null : !thisLocation.equals(otherLocation)) {
			return false;
		}
		Boolean thisAdvertisingID = getAllowedAdvertisingID();
		Boolean otherAdvertisingID = other.getAllowedAdvertisingID();
		if (thisAdvertisingID == null ? otherAdvertisingID != null : !thisAdvertisingID.equals(otherAdvertisingID)) {
			return false;
		}
		Boolean thisNetworkState = getAllowedNetworkState();
		Boolean otherNetworkState = other.getAllowedNetworkState();
		if (thisNetworkState == null ? otherNetworkState != null : !thisNetworkState.equals(otherNetworkState)) {
			return false;
		}
		return true;
	}

	public Boolean getAllowedAdvertisingID() {
		return allowedAdvertisingID;
	}

	public Boolean getAllowedLocation() {
		return allowedLocation;
	}

	public Boolean getAllowedNetworkState() {
		return allowedNetworkState;
	}

	@Override
	public int hashCode() {
		// Folds the three flags together with multiplier 59, using 43 for null; Boolean.hashCode
		// gives 1231 for true and 1237 for false. With all flags false, the steps run
		// 1*59+1237=1296, then 1296*59+1237=77701, then 77701*59+1237=4585596.
		int result = 1;
		Boolean location = getAllowedLocation();
		result = result * 59 + (location == null ? 43 : location.hashCode());
		Boolean advertisingID = getAllowedAdvertisingID();
		result = result * 59 + (advertisingID == null ? 43 : advertisingID.hashCode());
		Boolean networkState = getAllowedNetworkState();
		result = result * 59 + (networkState == null ? 43 : networkState.hashCode());
		return result;
	}

	public void setAllowedAdvertisingID(Boolean allowedAdvertisingID) {
		this.allowedAdvertisingID = allowedAdvertisingID;
	}

	public void setAllowedLocation(Boolean allowedLocation) {
		this.allowedLocation = allowedLocation;
	}

	public void setAllowedNetworkState(Boolean allowedNetworkState) {
		this.allowedNetworkState = allowedNetworkState;
	}

	@Override
	public String toString() {
		// Interleaves the three flag values with the text pieces at indexes 10 to 13; a null flag
		// prints as "null".
		return permissionNames[10] + getAllowedLocation() + permissionNames[11] + getAllowedAdvertisingID()
				+ permissionNames[12] + getAllowedNetworkState() + permissionNames[13];
	}
}
