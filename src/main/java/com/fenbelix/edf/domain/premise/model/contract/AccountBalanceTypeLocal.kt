/*
 * Balance direction for the local model, with UNKNOWN alongside DEBIT and CREDIT.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class AccountBalanceTypeLocal {
    DEBIT, CREDIT, UNKNOWN
}
