/*
 * Declares the fingerprint capability check and two persisted biometric flags.
 */
package com.fenbelix.edf.biometric

interface BiometricStore {
    fun isFingerprintSupported(): Boolean

    fun setFingerprintEnabled(isEnabled: Boolean)

    fun isFingerprintEnabled(): Boolean

    fun setBiometricPrompt(isAsked: Boolean)

    fun isBiometricPrompt(): Boolean
}
