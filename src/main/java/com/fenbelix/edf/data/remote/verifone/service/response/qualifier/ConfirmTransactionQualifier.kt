package com.fenbelix.edf.data.remote.verifone.service.response.qualifier

import com.fenbelix.edf.data.remote.verifone.service.response.XmlResponseToTransactionPayloadMapper.Companion.TXN_RESULT
import javax.inject.Inject

/**
 * A confirmation stands only when the gateway answers that it confirmed the charge.
 */
class ConfirmTransactionQualifier @Inject constructor() {

    /**
     * Exact, case-sensitive match. A missing txnresult gives false.
     */
    fun isSuccessful(payload: Map<String, String>): Boolean = payload[TXN_RESULT] == CONFIRMED

    companion object {
        const val CONFIRMED = "CONFIRMED"
    }
}
