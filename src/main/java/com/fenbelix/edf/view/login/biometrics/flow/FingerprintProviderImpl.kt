/*
 * Builds the CryptoObject for a scan from an AES key in the Android keystore that requires user
 * authentication before use. init generates the key under one fixed alias, loads it back and
 * initialises an AES/CBC/PKCS7 cipher for encryption. Any exception on this path is logged and
 * rethrown as FingerprintProviderException. Key generation uses KeyGenParameterSpec, which needs
 * API 23.
 */
package com.fenbelix.edf.view.login.biometrics.flow

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.fenbelix.edf.core.AppLogger
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

@TargetApi(23)
class FingerprintProviderImpl(
    private val context: Context,
    private val jarvis: AppLogger
) : FingerprintProvider {

    override fun isAvailable(): Boolean {
        with (FingerprintManagerCompat.from(context)) {
            // Both must hold: hardware present and at least one fingerprint enrolled.
            return isHardwareDetected() && hasEnrolledFingerprints()
        }
    }

    @Throws(FingerprintProviderException::class)
    override fun init(): FingerprintManagerCompat.CryptoObject {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // A key is generated on every init call; false keeps it valid when new fingerprints
            // are enrolled.
            createKey("default_key", false, keyStore)

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            initCipher(cipher, "default_key", keyStore)

            return FingerprintManagerCompat.CryptoObject(cipher)
        } catch (exception: Exception) {
            jarvis.logError("Error initialising FingerprintProvider", exception)
            throw FingerprintProviderException(exception)
        }
    }

    private fun createKey(
        keyName: String,
        invalidatedByBiometricEnrollment: Boolean,
        keyStore: KeyStore
    ) {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )

        keyStore.load(null)

        val builder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setUserAuthenticationRequired(true)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

        // The enrollment setting exists only from API 24; on API 23 the platform default applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
        }

        keyGenerator.init(builder.build())
        keyGenerator.generateKey()
    }

    private fun initCipher(cipher: Cipher, keyName: String, keyStore: KeyStore) {
        keyStore.load(null)
        val key = keyStore.getKey(keyName, null)

        // The cipher's block mode and padding must match the key's CBC and PKCS7 settings, or init
        // throws.
        cipher.init(Cipher.ENCRYPT_MODE, key as SecretKey)
    }

    class FingerprintProviderException(source: Exception) : Exception(source)
}
