/*
 * Looks up the device's advertising ID and limit-ad-tracking flag away from the calling thread,
 * and reports the result through a two-method callback. Each call starts a new thread, so
 * onSuccess and onFailure run on that worker thread and not the caller's. Callers that touch UI or
 * shared state must pass the result across themselves.
 */
package com.lanrovia.fraudengine.utilities;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import unnamed.StringDecoder;

public class AdvertisingIdHelper {
    public interface AdvertisingIdCallback {
        void onSuccess(String advertisingId, boolean isLimitedAdTrackingEnabled);
        void onFailure(String error);
    }

    public static void getAdvertisingIdInfo(Context context, AdvertisingIdCallback callback) {
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and may not be called on the main
        // thread, which is why it runs on a fresh thread; this method returns at once.
        new Thread(new Runnable() {
            // Prefixes for the failure messages, one per exception type
            private final String[] failurePrefixes = {
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
            };

            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    String advertisingId = adInfo.getId();
                    boolean isLimitedAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
                    callback.onSuccess(advertisingId, isLimitedAdTrackingEnabled);
                } catch (IOException e) {
                    // Each failure message is the matching prefix followed by the exception's
                    // message, so the order of failurePrefixes must follow these three catch
                    // blocks. Runtime exceptions are not caught: they end the thread without
                    // calling either callback method.
                    callback.onFailure(failurePrefixes[0] + e.getMessage());
                } catch (GooglePlayServicesNotAvailableException e) {
                    callback.onFailure(failurePrefixes[1] + e.getMessage());
                } catch (GooglePlayServicesRepairableException e) {
                    callback.onFailure(failurePrefixes[2] + e.getMessage());
                }
            }
        }).start();
    }
}
