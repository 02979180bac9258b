package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.biometric.BiometricStore

/**
 * Whether the user has switched fingerprint sign-in on.
 */
class IsFingerprintEnabledUseCase(private val biometricStore: BiometricStore) {

    fun execute(): Boolean = biometricStore.isFingerprintEnabled()
}
