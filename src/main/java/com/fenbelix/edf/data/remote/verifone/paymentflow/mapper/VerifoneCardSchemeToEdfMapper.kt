/*
 * Converts a Verifone card scheme name to an EDF code, ignoring case, via verifoneToEdfCard.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow.mapper

import java.util.Locale
import javax.inject.Inject

class VerifoneCardSchemeToEdfMapper @Inject constructor() {

    @Throws(IllegalStateException::class)
    fun toEdf(verifoneCardScheme: String): String {
        // Lowercasing with Locale.ROOT makes "Visa Debit" match "visa debit" on any device locale;
        // unmatched names throw IllegalStateException.
        return checkNotNull(verifoneToEdfCard[verifoneCardScheme.lowercase(Locale.ROOT)],
            lazyMessage = { "Invalid Verifone card scheme '$verifoneCardScheme'" })
    }

}
