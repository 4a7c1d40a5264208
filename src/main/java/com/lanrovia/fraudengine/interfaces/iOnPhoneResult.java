package com.lanrovia.fraudengine.interfaces;

import com.lanrovia.fraudengine.results.PhoneResult;

/** Receives the result of a Phone fraud check on the main looper. */
public interface iOnPhoneResult {
    void onResult(PhoneResult result);
}
