package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.biometric.BiometricStore

/**
 * Whether this device can sign in with a fingerprint at all.
 */
class IsFingerprintCompatibleUseCase(private val biometricStore: BiometricStore) {

    fun execute(): Boolean = biometricStore.isFingerprintSupported()

    operator fun invoke(): Boolean = execute()
}
