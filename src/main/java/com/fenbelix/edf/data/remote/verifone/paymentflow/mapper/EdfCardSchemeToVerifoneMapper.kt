/*
 * Turns an EDF card scheme code into its Verifone code by exact, case-sensitive lookup in
 * edfToVerifoneCard.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow.mapper
import javax.inject.Inject

class EdfCardSchemeToVerifoneMapper @Inject constructor() {

    @Throws(IllegalStateException::class)
    fun toVerifone(edfCardScheme: String): String {
        // Unknown keys, even lowercase ones like "visa", make checkNotNull throw
        // IllegalStateException naming the input.
        return checkNotNull(edfToVerifoneCard[edfCardScheme],
            lazyMessage = { "Invalid EDF card scheme '$edfCardScheme'" })
    }

}
