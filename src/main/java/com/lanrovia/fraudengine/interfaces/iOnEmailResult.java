package com.lanrovia.fraudengine.interfaces;

import com.lanrovia.fraudengine.results.EmailResult;

/** Receives the result of a Email fraud check on the main looper. */
public interface iOnEmailResult {
    void onResult(EmailResult result);
}
