package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.biometric.BiometricStore
import javax.inject.Inject

/**
 * Whether the user has switched fingerprint sign-in on.
 */
class IsFingerprintEnabledUseCase @Inject constructor(private val biometricStore: BiometricStore) {

    /**
     * A user preference; device support is checked by IsFingerprintCompatibleUseCase.
     */
    fun execute(): Boolean = biometricStore.isFingerprintEnabled()
}
