/*
 * Copies the bank name, sort code, account number and account holder from the local bank details
 * into the UI model, in that positional order.
 */
package com.fenbelix.edf.g.w.providers

import com.fenbelix.edf.domain.premise.model.contract.BankDetailsLocalModel
import com.fenbelix.edf.domain.premise.model.contract.BankDetailsUiModel
import javax.inject.Inject

class BankDetailsMapper @Inject constructor() {

  fun toBankDetailsUi(localModel: BankDetailsLocalModel): BankDetailsUiModel =
      with(localModel) {
        BankDetailsUiModel(bankName, bankSortCode, accountNumber, accountHolder)
      }

}
