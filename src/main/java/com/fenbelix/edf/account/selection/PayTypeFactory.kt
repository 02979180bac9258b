package com.fenbelix.edf.account.selection

import com.fenbelix.edf.domain.premise.model.contract.PayFrequencyLocal
import com.fenbelix.edf.domain.premise.model.contract.PayTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal

class PayTypeFactory {

    companion object Factory {

        /**
         * isWholeAmount and isMonthly follow from the payment type itself.
         */
        private fun createCashCheque(
            paymentTypeId: PaymentTypeIdLocal
        ): PayTypeLocal.CashCheque {
            return PayTypeLocal.CashCheque(
                id = paymentTypeId,
                frequency = getPayFrequency(paymentTypeId),
                isWholeAmount = isWholeAmount(paymentTypeId),
                isMonthly = getPayFrequency(paymentTypeId) == PayFrequencyLocal.MONTHLY
            )
        }

        private fun createDebit(
            paymentTypeId: PaymentTypeIdLocal
        ): PayTypeLocal.Debit {
            return PayTypeLocal.Debit(
                id = paymentTypeId,
                frequency = getPayFrequency(paymentTypeId),
                isWholeAmount = isWholeAmount(paymentTypeId),
                isMonthly = getPayFrequency(paymentTypeId) == PayFrequencyLocal.MONTHLY
            )
        }

        /**
         * Payment types not listed here (prepay, pay as you go) map to UNKNOWN.
         */
        private fun getPayFrequency(paymentTypeId: PaymentTypeIdLocal): PayFrequencyLocal {
            return when (paymentTypeId) {
                PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT,
                PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY,
                PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_MONTHLY,
                PaymentTypeIdLocal.CASH_CHEQUE_MONTHLY -> PayFrequencyLocal.MONTHLY

                PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY,
                PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_QUARTERLY,
                PaymentTypeIdLocal.CASH_CHEQUE_QUARTERLY -> PayFrequencyLocal.QUARTERLY
                else -> PayFrequencyLocal.UNKNOWN
            }
        }

        /**
         * Only the WHOLE_ types pay the whole bill amount.
         */
        private fun isWholeAmount(paymentTypeId: PaymentTypeIdLocal): Boolean {
            return paymentTypeId == PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY ||
                paymentTypeId == PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY ||
                paymentTypeId == PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_MONTHLY ||
                paymentTypeId == PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_QUARTERLY
        }

        /**
         * Direct debit types give a Debit, cash/cheque types a CashCheque. Prepay and pay as you go
         * also give a CashCheque (with UNKNOWN frequency) so that their id is kept, as the screens
         * tell those accounts apart by id; anything else is Unknown. For example,
         * WHOLE_DIRECT_DEBIT_QUARTERLY gives a Debit with QUARTERLY frequency, isWholeAmount true
         * and isMonthly false.
         */
        fun toPayType(payTypeId: PaymentTypeIdLocal): PayTypeLocal {
            return when (payTypeId) {
                PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT,
                PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY,
                PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY -> createDebit(payTypeId)

                PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_MONTHLY,
                PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_QUARTERLY,
                PaymentTypeIdLocal.CASH_CHEQUE_MONTHLY,
                PaymentTypeIdLocal.CASH_CHEQUE_QUARTERLY,
                PaymentTypeIdLocal.PREPAY,
                PaymentTypeIdLocal.PAY_AS_YOU_GO -> createCashCheque(payTypeId)
                else -> PayTypeLocal.Unknown
            }
        }
    }
}
