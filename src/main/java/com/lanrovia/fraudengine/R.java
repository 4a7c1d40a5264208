package com.lanrovia.fraudengine;

public final class R {
}
