/*
 * UI-side balance direction, holding the same three values as AccountBalanceTypeLocal.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class AccountBalanceTypeUi {
    DEBIT, CREDIT, UNKNOWN
}
