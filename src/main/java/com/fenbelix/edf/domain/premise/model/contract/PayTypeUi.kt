/*
 * Models a Ui payment type as a sealed set of three cases that mirrors PayTypeLocal, so a when
 * over it needs only Debit, CashCheque and Unknown.
 */
package com.fenbelix.edf.domain.premise.model.contract

sealed class PayTypeUi(
    open val id: PaymentTypeIdUi,
    open val frequency: PayFrequencyUi,
    open val isWholeAmount: Boolean,
    open val isMonthly: Boolean,
) {
    /**
     * Equality compares all four fields; only the subtype separates a Debit from a CashCheque that
     * has identical fields.
     */
    data class Debit(
        override val id: PaymentTypeIdUi,
        override val frequency: PayFrequencyUi,
        override val isWholeAmount: Boolean,
        override val isMonthly: Boolean,
    ) : PayTypeUi(id, frequency, isWholeAmount, isMonthly)

    data class CashCheque(
        override val id: PaymentTypeIdUi,
        override val frequency: PayFrequencyUi,
        override val isWholeAmount: Boolean,
        override val isMonthly: Boolean,
    ) : PayTypeUi(id, frequency, isWholeAmount, isMonthly)

    /**
     * A singleton carrying UNKNOWN for id and frequency, with isWholeAmount and isMonthly both
     * false.
     */
    object Unknown : PayTypeUi(PaymentTypeIdUi.UNKNOWN, PayFrequencyUi.UNKNOWN, false, false)
}
