/*
 * Loads the account and picks the contract whose contract field equals the given id.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.view.dashboard.readings.model.AccountUiModel
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class GetContractUseCase @Inject constructor(private val getAccountWithMetersUseCase: GetAccountWithMetersUseCase) {
  fun execute(contractId: String): Single<Contract> {
    return getAccountWithMetersUseCase.execute().map(ContractFinder(contractId))
  }

  private class ContractFinder(private val contractId: String) : Function<AccountUiModel, Contract> {
    override fun apply(accountUiModel: AccountUiModel): Contract {
      // error() throws an IllegalStateException inside map, so a null or empty contract list makes
      // the returned Single fail. A missing id fails the same way, and when ids are duplicated,
      // find keeps the first match.
      if (accountUiModel.contracts.isNullOrEmpty()) error("Contracts not found")
      return accountUiModel.contracts?.find { it.contract == contractId }
              ?: error("Contract not found for $contractId")
    }
  }
}
