/*
 * Translates the local account balance type into its UI counterpart, one constant at a time.
 */
package com.fenbelix.edf.g.w.providers

import com.fenbelix.edf.domain.premise.model.contract.AccountBalanceTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.AccountBalanceTypeUi
import javax.inject.Inject

class AccountBalanceTypeMapper @Inject constructor() {

  /**
   * The when has no else branch, so the compiler requires every AccountBalanceTypeLocal case to be
   * listed, and a new case stops the build until it is mapped here.
   */
  fun mapAccountBalanceType(accountBalanceTypeLocal: AccountBalanceTypeLocal): AccountBalanceTypeUi =
      when (accountBalanceTypeLocal) {
        AccountBalanceTypeLocal.DEBIT -> AccountBalanceTypeUi.DEBIT
        AccountBalanceTypeLocal.CREDIT -> AccountBalanceTypeUi.CREDIT
        AccountBalanceTypeLocal.UNKNOWN -> AccountBalanceTypeUi.UNKNOWN
      }

}
