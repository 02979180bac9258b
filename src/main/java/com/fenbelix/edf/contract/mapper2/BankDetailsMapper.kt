package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.data.remote.model.response.account.BankDetails
import com.fenbelix.edf.domain.premise.model.contract.BankDetailsLocalModel

class BankDetailsMapper {
    // Bank details are only returned when none of name, keys and account number is blank
    fun toBankDetailsLocalModel(bankDetails: BankDetails): BankDetailsLocalModel? {
        // Blank means empty or whitespace only. The account holder name is not checked.
        val bankDetailsLocalModel = listOf(
                bankDetails.bankName,
                bankDetails.bankKeys,
                bankDetails.bankAccountNumber).all { it.isNotBlank() }
        return if (bankDetailsLocalModel) {
            BankDetailsLocalModel(
                    bankName = bankDetails.bankName,
                    bankKeys = bankDetails.bankKeys,
                    bankAccountNumber = bankDetails.bankAccountNumber,
                    accountHolderName = bankDetails.accountHolderName ?: ""
            )
        } else {
            null
        }
    }
}
