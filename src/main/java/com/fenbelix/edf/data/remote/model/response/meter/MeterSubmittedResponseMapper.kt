/*
 * Converts a meter reading submission status response into the submission UI model by walking each
 * account and its contracts. Each outcome string is handed to its own injected mapper. The
 * customer ID and transaction ID are copied across unchanged. The submitted state and bill due
 * days come from the first account alone.
 */
package com.fenbelix.edf.data.remote.model.response.meter

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.meter.polling.MeterReadingSubmissionStatusResponse
import com.fenbelix.edf.view.dashboard.readings.model.AccountMeterSubmission
import com.fenbelix.edf.view.dashboard.readings.model.ContractMeterSubmission
import com.fenbelix.edf.view.dashboard.readings.model.MeterSubmissionDetail
import com.fenbelix.edf.view.dashboard.readings.model.MeterSubmissionUiModel
import javax.inject.Inject

class MeterSubmittedResponseMapper @Inject constructor(
    private val payloadOutcomeToLocalModelMapper: PayloadOutcomeToLocalModelMapper,
    private val accountOutcomeToLocalModelMapper: AccountOutcomeToLocalModelMapper,
    private val contractOutcomeToLocalModelMapper: ContractOutcomeToLocalModelMapper,
    private val accountToSubmittedStateMapper: AccountToSubmittedStateMapper
) :
    Mapper<MeterReadingSubmissionStatusResponse, MeterSubmissionUiModel>() {
    override fun map(from: MeterReadingSubmissionStatusResponse): MeterSubmissionUiModel {
        // Each response account becomes one AccountMeterSubmission in the same order, so an empty
        // accounts list gives an empty list here.
        val accounts: List<AccountMeterSubmission> =
            from.response.payload.result.accounts.map { account ->
                // Contracts without meter read details are skipped
                val contracts: List<ContractMeterSubmission> = account.contracts.map { contract ->
                    contract?.meterReadsDetails?.let { meterReadsDetails ->
                        val details = meterReadsDetails.filterNotNull().map { meterDetails ->
                            MeterSubmissionDetail(
                                meterDetails.division,
                                meterDetails.device,
                                meterDetails.register
                            )
                        }
                        // Null entries in meterReadsDetails are dropped before mapping. A contract
                        // whose details are all null is still kept, with an empty detail list. A
                        // null contract gives null, which filterNotNull removes.
                        ContractMeterSubmission(
                            details.toMutableList(),
                            contract.contract,
                            contractOutcomeToLocalModelMapper.toUi(contract.outcome)
                        )
                    }
                }.filterNotNull()
                AccountMeterSubmission(
                    account = account.account,
                    isBillOutsorted = account.isBillOutsorted,
                    isReadBillable = account.isReadBillable,
                    outcome = accountOutcomeToLocalModelMapper.toUi(account.outcome),
                    contracts.toMutableList()
                )
            }
        // firstOrNull keeps an empty accounts list from throwing: the state mapper then receives
        // null and orEmpty supplies an empty bill due days value. With two accounts, only the
        // first one's state and due days are used.
        return MeterSubmissionUiModel(
            accounts,
            payloadOutcomeToLocalModelMapper.toUi(from.response.payload.outcome),
            from.response.payload.result.customerID,
            from.transactionId,
            accountToSubmittedStateMapper.toUi(from.response.payload.result.accounts.firstOrNull()),
            from.response.payload.result.accounts.firstOrNull()?.billDueDays.orEmpty()
        )
    }
}
