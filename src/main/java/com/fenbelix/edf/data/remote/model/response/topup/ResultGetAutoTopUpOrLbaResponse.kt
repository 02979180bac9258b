/*
 * Groups the account list with the optional lists of alert and auto top-up choices.
 */
package com.fenbelix.edf.data.remote.model.response.topup

data class ResultGetAutoTopUpOrLbaResponse(
        val accounts : List<GetAutoTopUpOrLbaAccountResponse>,
        val lowBalanceAlertOptions : List<LowBalanceAlertOptionsItems>? = emptyList(),
        val autoTopUpOptions : List<AutoTopUpOptionsItems>? = emptyList()
)
