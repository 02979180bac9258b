/*
 * Answers device fingerprint support from the provider and stores both biometric flags as booleans
 * in the injected SharedPreferences. Each setter writes asynchronously with apply, so a read right
 * after sees the new value in memory.
 */
package com.fenbelix.edf.biometric

import android.content.SharedPreferences
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProvider

class BiometricStoreImpl(
    private val sharedPreferences: SharedPreferences,
    private val fingerprintProvider: FingerprintProvider
) : BiometricStore {
    override fun isFingerprintSupported(): Boolean = fingerprintProvider.isAvailable()

    override fun setFingerprintEnabled(isEnabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean("biometric_fingerprint_enabled", isEnabled)
            .apply()
    }

    /**
     * Defaults to false, so fingerprint login counts as off until it is explicitly enabled.
     */
    override fun isFingerprintEnabled(): Boolean = sharedPreferences.getBoolean("biometric_fingerprint_enabled", false)

    override fun setBiometricPrompt(isAsked: Boolean) {
        sharedPreferences.edit()
            .putBoolean("biometric_prompt", isAsked)
            .apply()
    }

    /**
     * Defaults to true, so the prompt counts as pending until it is set to false.
     */
    override fun isBiometricPrompt(): Boolean = sharedPreferences.getBoolean("biometric_prompt", true)
}
