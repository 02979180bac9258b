/*
 * Bundles the list of top-up responses with an optional card register result.
 */
package com.fenbelix.edf.adhoc.model

import com.fenbelix.edf.user.remote.CardRegisterResult

data class PaymentDataWithRegisterResult(
    val adhocTopUpResponse:ArrayList<AdhocTopUpResponse>,
    val registerResult: CardRegisterResult?
)
