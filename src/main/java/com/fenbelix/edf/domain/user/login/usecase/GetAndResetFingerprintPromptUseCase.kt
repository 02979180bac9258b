package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.biometric.BiometricStore
import javax.inject.Inject

/**
 * Tells whether the fingerprint offer is due, and clears it so it is made only once.
 */
class GetAndResetFingerprintPromptUseCase @Inject constructor(
    private val biometricStore: BiometricStore,
    private val isFingerprintCompatibleUseCase: IsFingerprintCompatibleUseCase
) {

    fun execute(): Boolean {
        val shouldShowPrompt = isFingerprintCompatibleUseCase.execute() && biometricStore.isBiometricPrompt()
        // Cleared even when the prompt is not due, for example on an incompatible device, so a
        // later call returns false.
        biometricStore.setBiometricPrompt(false)
        return shouldShowPrompt
    }
}
