package com.fenbelix.edf.account.selection

import com.fenbelix.edf.domain.premise.model.contract.PayFrequencyLocal
import com.fenbelix.edf.domain.premise.model.contract.PayTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal

class PayTypeFactory {

    companion object Factory {

        /**
         * isDefault is true only when paymentTypeId equals defaultTypeId.
         */
        private fun createCashCheque(
            paymentTypeId: PaymentTypeIdLocal,
            defaultTypeId: PaymentTypeIdLocal
        ): PayTypeLocal.CashCheque {
            return PayTypeLocal.CashCheque(
                paymentTypeId = paymentTypeId,
                payFrequency = getPayFrequency(paymentTypeId),
                isSmartMeter = isDirectDebit(paymentTypeId),
                isDefault = paymentTypeId == defaultTypeId
            )
        }

        private fun createDebit(
            paymentTypeId: PaymentTypeIdLocal,
            defaultTypeId: PaymentTypeIdLocal
        ): PayTypeLocal.Debit {
            return PayTypeLocal.Debit(
                paymentTypeId = paymentTypeId,
                payFrequency = getPayFrequency(paymentTypeId),
                isSmartMeter = isDirectDebit(paymentTypeId),
                isDefault = paymentTypeId == defaultTypeId
            )
        }

        /**
         * Payment types not listed here map to UNKNOWN.
         */
        private fun getPayFrequency(paymentTypeId: PaymentTypeIdLocal): PayFrequencyLocal {
            return when (paymentTypeId) {
                PaymentTypeIdLocal.SMART_DIRECT_DEBIT,
                PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT,
                PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY,
                PaymentTypeIdLocal.SMART_DIRECT_DEBIT_LEGACY -> PayFrequencyLocal.MONTHLY

                PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT_QUARTERLY,
                PaymentTypeIdLocal.SMART_CREDIT_QUARTERLY,
                PaymentTypeIdLocal.WHOLE_SMART_CHEQUE_QUARTERLY,
                PaymentTypeIdLocal.WHOLE_SMART_CASH_QUARTERLY,
                PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY -> PayFrequencyLocal.QUARTERLY
                else -> PayFrequencyLocal.UNKNOWN
            }
        }

        /**
         * Only the two WHOLE_DIRECT_DEBIT types count here, and this value is what fills
         * isSmartMeter.
         */
        private fun isDirectDebit(paymentTypeId: PaymentTypeIdLocal): Boolean {
            return paymentTypeId == PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY ||
                paymentTypeId == PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY
        }

        /**
         * BUDGET_DIRECT_DEBIT is its own default; the other mapped types are compared against
         * WHOLE_DIRECT_DEBIT_MONTHLY. For example, WHOLE_DIRECT_DEBIT_QUARTERLY gives a CashCheque
         * with QUARTERLY frequency, isSmartMeter true and isDefault false.
         */
        fun toPayType(payTypeId: PaymentTypeIdLocal): PayTypeLocal {
            return when (payTypeId) {
                PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT -> createDebit(
                    payTypeId,
                    PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT
                )
                // BUDGET_DIRECT_DEBIT_QUARTERLY is compared against WHOLE_DIRECT_DEBIT_MONTHLY, so
                // its isDefault is false.
                PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT_QUARTERLY,
                PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY -> createDebit(
                    payTypeId,
                    PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY
                )
                // WHOLE_DIRECT_DEBIT_QUARTERLY maps to CashCheque rather than Debit.
                PaymentTypeIdLocal.SMART_DIRECT_DEBIT,
                PaymentTypeIdLocal.SMART_DIRECT_DEBIT_LEGACY,
                PaymentTypeIdLocal.SMART_CREDIT_QUARTERLY,
                PaymentTypeIdLocal.WHOLE_SMART_CHEQUE_QUARTERLY,
                PaymentTypeIdLocal.WHOLE_SMART_CASH_QUARTERLY,
                PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY -> createCashCheque(
                    payTypeId,
                    PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY
                )
                else -> PayTypeLocal.Unknown
            }
        }
    }
}
