/*
 * Declares the streams the meter-reading presenter gives its screen, each carrying one kind of
 * result: a retrieved contract, a fuel model, a forced-submission success, a cancel signal, a
 * failed submission's model, balance data and a submitted reading.
 */
package com.fenbelix.edf.fuel.presentation

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.view.dashboard.readings.help.MeterReadingHelpOutputs
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.MeterSubmissionUiModel
import io.reactivex.Observable

interface MeterReadingOutputs : MeterReadingHelpOutputs {
    fun observeContractRetrieved(): Observable<FuelUiAndContractModel>
    fun observeFuelUiModel(): Observable<FuelUiModel>
    fun observeSubmitAnywaySuccess(): Observable<Contract>
    fun observeSubmissionCancelled(): Observable<Unit>
    fun observeErrorResponse(): Observable<FuelUiModel>
    fun observeBalanceData(): Observable<AccountStatusUiModel>
    fun observeMeterReadSubmitted(): Observable<MeterSubmissionUiModel>
}
