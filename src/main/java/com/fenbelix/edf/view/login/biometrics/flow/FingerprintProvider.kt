/*
 * Reports whether fingerprint scanning is possible and builds the CryptoObject each scan is bound
 * to.
 */
package com.fenbelix.edf.view.login.biometrics.flow

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

interface FingerprintProvider {
    fun isAvailable(): Boolean

    @Throws(FingerprintProviderImpl.FingerprintProviderException::class)
    fun init(): FingerprintManagerCompat.CryptoObject
}
