/*
 * Maps a customer type to its short code; only exact "RESIDENCE" and "BUSINESS" match, anything
 * else gives an empty string.
 */
package com.fenbelix.edf.topup.model.mapper

import javax.inject.Inject

class CustomerTypeMapper @Inject constructor() {
    fun toCustomerCode(customerType: String): String {
        return when (customerType) {
            "RESIDENCE" -> "RESI"
            "BUSINESS" -> "SME"
            else -> ""
        }
    }
}
