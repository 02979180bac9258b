/*
 * Top level of a tariff reply: an outcome string plus the customer's result.
 */
package com.fenbelix.edf.data.remote.model.response.tariff

class TariffResponse (
        val outcome: String,
        val result: ResultTariffResponse
)
