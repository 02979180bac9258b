/*
 * Groups four plain strings: fuel type, tariff name, partner id and payment type.
 */
package com.fenbelix.edf.account.selection

data class SelectAccountAnalyticsModel(
    val fuelType: String,
    val tariffName: String,
    val businessPartnerId: String,
    val paymentType: String
)
