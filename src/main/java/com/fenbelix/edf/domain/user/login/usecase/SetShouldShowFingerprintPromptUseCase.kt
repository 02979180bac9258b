package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.biometric.BiometricStore
import javax.inject.Inject

/**
 * Arms or clears the offer to switch fingerprint sign-in on after the next login.
 */
class SetShouldShowFingerprintPromptUseCase @Inject constructor(private val biometricStore: BiometricStore) {

    /**
     * GetAndResetFingerprintPromptUseCase reads this flag once and then sets it back to false.
     */
    fun execute(shouldShow: Boolean) {
        biometricStore.setBiometricPrompt(shouldShow)
    }
}
