/*
 * Turns the card registration reply into the same-package RegisterCardResponse. The reply's scheme
 * name is mapped with cardSchemeMapper, and the token id is taken from the reply. The last digits
 * come from RegisterCardFunction, not from the reply.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import io.reactivex.functions.Function

class RegisterCardResponseMapper(
        private val outer: RegisterCardFunction
) : Function<com.fenbelix.edf.data.remote.verifone.response.RegisterCardResponse, RegisterCardResponse> {

    override fun apply(response: com.fenbelix.edf.data.remote.verifone.response.RegisterCardResponse): RegisterCardResponse {
        val edfCardScheme = outer.paymentFlow.cardSchemeMapper.toEdf(response.verifoneCardSchemeName)
        return RegisterCardResponse(
                true,
                response.tokenId,
                edfCardScheme,
                outer.cardsLastDigits
        )
    }
}
