/*
 * Writes the fingerprint sign-in switch to BiometricStore, whose isFingerprintEnabled is what
 * IsFingerprintEnabledUseCase reads.
 */
package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.biometric.BiometricStore
import javax.inject.Inject

/**
 * Switches fingerprint sign-in on or off.
 */
class SetFingerprintEnabledUseCase @Inject constructor(private val biometricStore: BiometricStore) {

    fun execute(isEnabled: Boolean) {
        biometricStore.setFingerprintEnabled(isEnabled)
    }
}
