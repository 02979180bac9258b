/*
 * Maps any incoming string to the success flag of the confirm response captured when it was built.
 * The string value itself is ignored.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.data.remote.verifone.response.ConfirmTransactionResponse
import io.reactivex.functions.Function

class ConfirmTransactionSuccessFunction(private val confirmResponse: ConfirmTransactionResponse) : Function<String, Boolean> {
    override fun apply(it: String): Boolean {
        return confirmResponse.success
    }
}
