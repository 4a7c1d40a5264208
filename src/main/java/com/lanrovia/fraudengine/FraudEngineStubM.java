/*
 * An empty abstract class: it declares no members and holds no state.
 */
package com.lanrovia.fraudengine;

public abstract class FraudEngineStubM {}
