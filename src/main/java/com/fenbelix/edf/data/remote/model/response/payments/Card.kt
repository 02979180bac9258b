/*
 * Describes one saved payment card from a remote response; only cardToken may be null.
 */
package com.fenbelix.edf.data.remote.model.response.payments

data class Card(
    val cardDigits: String,
    val cardType: String,
    val cardExpiry: String,
    val validFrom: String,
    val cardToken: String?,
    val isAutoTopUp: String,
    val accounts: List<String>
) {
}
