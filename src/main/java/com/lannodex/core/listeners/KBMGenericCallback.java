/*
 * Callback that receives one response of type T through onSuccess.
 */
package com.lannodex.core.listeners;

public interface KBMGenericCallback<T, E> {
    void onSuccess(T response);
}
