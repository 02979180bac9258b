/*
 * Sorts a balance string into a balance type by whether it is empty and by its sign.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.AccountBalanceTypeLocal
import javax.inject.Inject

class AccountBalanceTypeMapper @Inject constructor() {
    fun toAccountBalanceType(accountBalance: String) : AccountBalanceTypeLocal {
        return when {
            accountBalance.isEmpty() -> AccountBalanceTypeLocal.UNKNOWN
            // Non-numeric text makes toFloat throw NumberFormatException. "-3.2" gives CREDIT,
            // while "0" and "5" fall through to DEBIT.
            accountBalance.toFloat() < 0 -> AccountBalanceTypeLocal.CREDIT
            else -> AccountBalanceTypeLocal.DEBIT
        }
    }
}
