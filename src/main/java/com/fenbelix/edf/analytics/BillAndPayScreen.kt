/*
 * Lists the screens of the bill and pay area as fixed values. Each value pairs the shared "bill
 * and pay" class with its own route. The constructor is private, so these companion values are the
 * only instances, and callers choose one of them instead of building routes.
 */
package com.fenbelix.edf.analytics

class BillAndPayScreen private constructor(override val route: String) : Screen(screenClass = "bill and pay") {

    companion object {
        val billAndPay = BillAndPayScreen("/bill-and-pay")
        val directDebit = BillAndPayScreen("/bill-and-pay-/direct-debit")
        val cashCheque = BillAndPayScreen("/bill-and-pay-/cash-cheque")
        val previousBills = BillAndPayScreen("/bill-and-pay/previous-bills")
        val managePayments = BillAndPayScreen("/bill-and-pay/manage-payments")
        val changeDirectDebit = BillAndPayScreen("/bill-and-pay/manage-payments/change-direct-debit")
        val changeDirectDebitDate = BillAndPayScreen("/bill-and-pay/manage-payments/change-direct-debit-date")
        val changeDirectDebitConfirmation = BillAndPayScreen("/bill-and-pay/manage-payments/change-direct-debit/confirmation")
        /**
         * These two step routes are private, so only code inside this class can reference them.
         */
        private val changeDirectDebitStep1 = BillAndPayScreen("/bill-and-pay/direct-debit-info/1")
        private val changeDirectDebitStep2 = BillAndPayScreen("/bill-and-pay/direct-debit-info/2")
        val whyIsThisCredit = BillAndPayScreen("/bill-and-pay/direct-debit-info/why-is-this-credit")
        val whyIsThisDebit = BillAndPayScreen("/bill-and-pay/direct-debit-info/why-is-this-debit")
    }
}
