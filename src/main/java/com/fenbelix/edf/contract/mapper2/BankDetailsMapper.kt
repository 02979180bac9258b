/*
 * Turns a remote bank-details response into the local model, or into null when the response is
 * incomplete.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.data.remote.model.response.account.BankDetails
import com.fenbelix.edf.domain.premise.model.contract.BankDetailsLocalModel
import javax.inject.Inject

class BankDetailsMapper @Inject constructor() {
    // Bank details are only returned when none of name, keys and account number is blank
    fun toBankDetailsLocalModel(bankDetails: BankDetails): BankDetailsLocalModel? {
        // Holds true only when all three fields contain non-whitespace text, so "  " counts as
        // missing.
        val bankDetailsLocalModel = listOf(
                bankDetails.bankName,
                bankDetails.bankKeys,
                bankDetails.bankAccountNumber).all { it.isNotBlank() }
        return if (bankDetailsLocalModel) {
            // bankKeys becomes bankSortCode. A null holder name becomes an empty string rather
            // than blocking the result.
            BankDetailsLocalModel(
                    bankName = bankDetails.bankName,
                    bankSortCode = bankDetails.bankKeys,
                    accountNumber = bankDetails.bankAccountNumber,
                    accountHolder = bankDetails.accountHolderName ?: ""
            )
        } else {
            null
        }
    }
}
