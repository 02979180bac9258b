package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.biometric.BiometricStore

/**
 * Switches fingerprint sign-in on or off.
 */
class SetFingerprintEnabledUseCase(private val biometricStore: BiometricStore) {

    fun execute(isEnabled: Boolean) {
        biometricStore.setFingerprintEnabled(isEnabled)
    }
}
