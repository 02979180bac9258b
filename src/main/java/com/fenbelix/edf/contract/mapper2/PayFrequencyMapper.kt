/*
 * Converts each PayFrequencyLocal constant into the PayFrequencyUi constant of the same name.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.PayFrequencyLocal
import com.fenbelix.edf.domain.premise.model.contract.PayFrequencyUi
import javax.inject.Inject

class PayFrequencyMapper @Inject constructor() {

    fun toUi(value: PayFrequencyLocal): PayFrequencyUi {
        // The when has no else, so a new PayFrequencyLocal constant fails compilation until it is
        // mapped here.
        return when (value) {
            PayFrequencyLocal.MONTHLY -> PayFrequencyUi.MONTHLY
            PayFrequencyLocal.QUARTERLY -> PayFrequencyUi.QUARTERLY
            PayFrequencyLocal.UNKNOWN -> PayFrequencyUi.UNKNOWN
        }
    }
}
