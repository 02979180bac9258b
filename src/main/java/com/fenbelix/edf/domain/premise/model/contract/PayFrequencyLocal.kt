/*
 * Lists the payment frequencies of the Local layer, plus UNKNOWN, named as in PayFrequencyUi.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class PayFrequencyLocal {
    MONTHLY, QUARTERLY, UNKNOWN
}
