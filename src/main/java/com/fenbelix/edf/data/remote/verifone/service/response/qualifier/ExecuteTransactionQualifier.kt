package com.fenbelix.edf.data.remote.verifone.service.response.qualifier

import com.fenbelix.edf.data.remote.verifone.service.response.XmlResponseToTransactionPayloadMapper.Companion.TXN_RESULT
import javax.inject.Inject

/**
 * A charge went through only when the gateway authorised it.
 */
class ExecuteTransactionQualifier @Inject constructor() {

    /**
     * Exact, case-sensitive match. Any other result, or none, counts as failure.
     */
    fun isSuccessful(payload: Map<String, String>): Boolean = payload[TXN_RESULT] == AUTHORISED

    companion object {
        const val AUTHORISED = "AUTHORISED"
    }
}
