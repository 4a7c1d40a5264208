package com.norvator.mint.keychain

import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

/**
 * The encrypting half of the older keychain. New values go to the encrypted preferences, so only
 * opening the Android keystore is left of it; that still fails early where no keystore exists.
 */
class UltraEncryptor @Throws(
    CertificateException::class, NoSuchAlgorithmException::class, KeyStoreException::class, IOException::class
) constructor() {

    private val keyStore: KeyStore = KeyStore.getInstance(UltraDecryptor.ANDROID_KEY_STORE).apply { load(null) }
}
