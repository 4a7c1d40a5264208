// Stands in for the authenticator app of two-factor authentication (a device app, not to be had here), and is the
// backend stand-in's side of the same check: time-based one-time codes (RFC 6238: HMAC-SHA1, 30-second steps, six
// digits) from a base32 key. The backend (SettingsRoutes) makes the key and checks codes; a test reads the key the
// app shows and makes the code the way the authenticator app would.
package com.norvator.stubs.backend;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Totp {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final long STEP = 30;

    private Totp() {
    }

    /** A new random key of 20 bytes, base32 (32 characters). */
    public static String newSecret() {
        byte[] key = new byte[20];
        new SecureRandom().nextBytes(key);
        StringBuilder out = new StringBuilder();
        int buffer = 0, bits = 0;
        for (byte b : key) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                out.append(ALPHABET.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        return out.toString();
    }

    /** The code of secret at unix time seconds. */
    public static String code(String secret, long seconds) {
        byte[] key = decode(secret);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(seconds / STEP).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(Locale.US, "%06d", binary % 1_000_000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether code is secret's code now or one step before or after (clock drift). */
    public static boolean matches(String secret, String code, long seconds) {
        if (code == null) return false;
        for (long drift = -1; drift <= 1; drift++) if (code(secret, seconds + drift * STEP).equals(code.trim())) return true;
        return false;
    }

    private static byte[] decode(String secret) {
        String s = secret.replace(" ", "").replace("=", "").toUpperCase(Locale.US);
        ByteBuffer out = ByteBuffer.allocate(s.length() * 5 / 8);
        int buffer = 0, bits = 0;
        for (char c : s.toCharArray()) {
            int v = ALPHABET.indexOf(c);
            if (v < 0) throw new IllegalArgumentException("Not a base32 key");
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return out.array();
    }
}
