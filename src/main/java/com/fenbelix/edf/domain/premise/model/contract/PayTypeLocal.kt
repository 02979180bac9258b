/*
 * Models a local payment type as a sealed set of three cases, so a when over it is exhaustive with
 * Debit, CashCheque and Unknown. Every case exposes the same four values through the base class.
 */
package com.fenbelix.edf.domain.premise.model.contract

sealed class PayTypeLocal(
    open val id: PaymentTypeIdLocal,
    open val frequency: PayFrequencyLocal,
    open val isWholeAmount: Boolean,
    open val isMonthly: Boolean,
) {
    /**
     * As a data class, two Debit values are equal when all four fields match; a CashCheque with
     * the same fields still differs.
     */
    data class Debit(
        override val id: PaymentTypeIdLocal,
        override val frequency: PayFrequencyLocal,
        override val isWholeAmount: Boolean,
        override val isMonthly: Boolean,
    ) : PayTypeLocal(id, frequency, isWholeAmount, isMonthly)

    data class CashCheque(
        override val id: PaymentTypeIdLocal,
        override val frequency: PayFrequencyLocal,
        override val isWholeAmount: Boolean,
        override val isMonthly: Boolean,
    ) : PayTypeLocal(id, frequency, isWholeAmount, isMonthly)

    /**
     * A single shared instance with an UNKNOWN id and frequency and both flags false.
     */
    object Unknown : PayTypeLocal(PaymentTypeIdLocal.UNKNOWN, PayFrequencyLocal.UNKNOWN, false, false)
}
