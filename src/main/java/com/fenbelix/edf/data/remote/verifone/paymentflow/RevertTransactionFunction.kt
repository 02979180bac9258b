/*
 * Maps any incoming string to false, ignoring its value.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import io.reactivex.functions.Function

object RevertTransactionFunction : Function<String, Boolean> {
    override fun apply(it: String): Boolean {
        return false
    }
}
