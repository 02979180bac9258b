package com.fenbelix.edf.view.login.biometrics.flow

import f.h.f.a.a

/**
 * init may throw, so callers should check isAvailable first and still handle failure.
 */
interface FingerprintProvider {
    fun isAvailable(): Boolean

    @Throws(FingerprintProviderImpl.FingerprintProviderException::class)
    fun init(): a.d
}
