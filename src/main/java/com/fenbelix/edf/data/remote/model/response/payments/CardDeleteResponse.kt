/*
 * Carries the single outcome string from a card deletion response.
 */
package com.fenbelix.edf.data.remote.model.response.payments

data class CardDeleteResponse(
    val outcome: String
){

}
