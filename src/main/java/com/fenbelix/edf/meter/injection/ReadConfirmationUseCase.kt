/*
 * Assembles the read confirmation screen data by zipping the latest meter reading submission
 * status from the dashboard repository with the locally held account statuses. The statuses are
 * mapped, and the first one supplies balance, pre-agreed amount and pay type. The submission
 * response supplies the submitted state and bill due days. The given contract gains end dates from
 * that account's contracts, and the smart meter flag passes through unchanged.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.data.remote.model.response.meter.MeterSubmittedResponseMapper
import com.fenbelix.edf.data.remote.model.response.meter.polling.MeterReadingSubmissionStatusResponse
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.g.w.providers.AccountStatusMapper
import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.readings.mapper.ContractEndDateMapper
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.readconfirmation.model.ReadConfirmationUiModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class ReadConfirmationUseCase @Inject constructor(private val meterReadingRepository: DashboardRepository,
                              private val localContractStatusProvider: AccountsStatusUseCase,
                              private val accountStatusMapper: AccountStatusMapper,
                              private val meterSubmittedResponseMapper: MeterSubmittedResponseMapper,
                              private val contractWithContractStatusDateMapper: ContractEndDateMapper) {

  fun getReadConfirmation(contract: Contract, isSmartMeter: Boolean): Single<ReadConfirmationUiModel> {
    // The combiner runs only after both sources have emitted. An error from either source, or an
    // empty mapped status list where first() throws, fails the result.
    return Single.zip<MeterReadingSubmissionStatusResponse, List<AccountsStatusLocalModel>, ReadConfirmationUiModel>(
            meterReadingRepository.getMeterReadingSubmissionStatus(),
            localContractStatusProvider.getAccountsStatus(),
            BiFunction { meterReadingSubmissionStatusResponse, accountStatusList ->
              val accountStatus = accountStatusMapper.toAccountStatuses(accountStatusList).first()
              val meterSubmission = meterSubmittedResponseMapper.map(meterReadingSubmissionStatusResponse)
              val contractWithContractStatusDates = contractWithContractStatusDateMapper.withContractEndDates(contract, accountStatus.contracts)
              ReadConfirmationUiModel(
                      meterSubmission.submittedState,
                      accountStatus.accountBalance,
                      accountStatus.preAgreedAmount,
                      accountStatus.payType,
                      contractWithContractStatusDates,
                      isSmartMeter,
                      meterSubmission.billDueDays
              )
            }
    )
  }
}
