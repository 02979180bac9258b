/*
 * Pairs an outcome string with a nullable list of Card entries.
 */
package com.fenbelix.edf.data.remote.model.response.payments

data class CardSearchResponse(
    val outcome: String,
    val result: List<Card>?
){

}
