package com.lanrovia.fraudengine.interfaces;

import com.lanrovia.fraudengine.results.ProxyResult;

/** Receives the result of a Proxy fraud check on the main looper. */
public interface iOnProxyResult {
    void onResult(ProxyResult result);
}
