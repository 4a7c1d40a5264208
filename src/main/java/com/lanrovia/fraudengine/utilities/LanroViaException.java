/*
 * Checked exception carrying only a message, thrown by BaseAPI.performPrecheck when setup is
 * incomplete.
 */
package com.lanrovia.fraudengine.utilities;

public class LanroViaException extends Exception {
    public LanroViaException(String errorMessage) {
        super(errorMessage);
    }
}
