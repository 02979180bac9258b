package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.biometric.BiometricStore
import javax.inject.Inject

/**
 * Whether this device can sign in with a fingerprint at all.
 */
class IsFingerprintCompatibleUseCase @Inject constructor(private val biometricStore: BiometricStore) {

    fun execute(): Boolean = biometricStore.isFingerprintSupported()

    /**
     * Lets callers write isFingerprintCompatible() instead of calling execute.
     */
    operator fun invoke(): Boolean = execute()
}
