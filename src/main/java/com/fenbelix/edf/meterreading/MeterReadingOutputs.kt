package com.fenbelix.edf.meterreading

import com.fenbelix.edf.fuel.MeterMix
import com.fenbelix.edf.fuel.ReadingsContract
import com.fenbelix.edf.fuel.ReadingsUiModel
import com.fenbelix.edf.view.dashboard.readings.base.ReadingsOutputs
import io.reactivex.Observable
import java.util.HashMap

/**
 * Streams the meter reading screen observes for account, loading, errors, navigation and
 * submission state.
 */
interface MeterReadingOutputs : ReadingsOutputs {

    fun observeAccountNumber(): Observable<String>

    fun observeShowLoading(): Observable<Unit>

    fun observeHideLoading(): Observable<Unit>

    /**
     * Keys and values are both strings, so the contract fields have no fixed schema.
     */
    fun observeContractFields(): Observable<HashMap<String, String>> //contract fields


    fun observeMeterReadingUi(): Observable<ReadingsUiModel>

    fun observeShowError(): Observable<Unit>
    fun observeCloseScreen(): Observable<Unit>

    fun observeNavigateToSummary(): Observable<Unit>

    fun observeSubmissionState(): Observable<MeterMix>

    fun observeNavigateHome(): Observable<Unit>

    fun observeSubmitEnabled(): Observable<Boolean>

    fun observeMeterReadState(): Observable<ReadingsContract>

}
