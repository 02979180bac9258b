/*
 * Groups every tariff account returned for one customer ID.
 */
package com.fenbelix.edf.data.remote.model.response.tariff

class ResultTariffResponse (
        val customerID: String,
        val accounts: List<AccountTariffResponse>
)
