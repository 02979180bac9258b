/*
 * Lists the payment frequencies of the Ui layer, using the same three names as PayFrequencyLocal.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class PayFrequencyUi {
    MONTHLY, QUARTERLY, UNKNOWN
}
