/*
 * Turns a stored ciphertext and its IV back into text: the keystore is opened once at
 * construction, and each decryptData call fetches the secret key under the alias and runs an
 * AES/GCM decrypt.
 */
package com.norvator.mint.keychain

import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * Decrypts values of the older keychain, which were AES/GCM ciphertexts under an Android keystore
 * key named after the value's key.
 */
class UltraDecryptor @Throws(
    CertificateException::class, NoSuchAlgorithmException::class, KeyStoreException::class, IOException::class
) constructor() {

    private val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    fun decryptData(alias: String, encryptedData: ByteArray, encryptionIv: ByteArray): String {
        // A missing alias makes getEntry return null, so the cast throws.
        val key = (keyStore.getEntry(alias, null) as KeyStore.SecretKeyEntry).secretKey
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // A wrong IV or key, or altered data, fails the 128-bit tag check, and doFinal then
        // throws.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, encryptionIv))
        return String(cipher.doFinal(encryptedData), Charsets.UTF_8)
    }

    companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }
}
