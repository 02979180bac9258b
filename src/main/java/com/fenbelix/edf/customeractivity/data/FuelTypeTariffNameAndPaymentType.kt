/*
 * Immutable value holding a fuel type, tariff name and payment type as strings.
 */
package com.fenbelix.edf.customeractivity.data

data class FuelTypeTariffNameAndPaymentType(
    val fuelType: String,
    val tariffName: String,
    val paymentType: String
)
