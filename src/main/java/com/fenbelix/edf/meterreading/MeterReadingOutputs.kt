package com.fenbelix.edf.meterreading

import com.fenbelix.edf.fuel.MeterMix
import com.fenbelix.edf.fuel.ReadingsContract
import com.fenbelix.edf.fuel.ReadingsUiModel
import com.fenbelix.edf.view.dashboard.readings.base.ReadingsOutputs
import io.reactivex.Observable
import java.util.HashMap

/**
 * Streams the meter reading screen observes for the smart meter booking and its banners, the
 * installation info, the energy hub's states and the retrieved contract.
 */
interface MeterReadingOutputs : ReadingsOutputs {

    fun observeGoToSmartMeterBooking(): Observable<String>

    fun observeShowLessOrShowMore(): Observable<Unit>

    fun observeShowSmartMeterScreen(): Observable<Unit>

    /**
     * Keys and values are both strings, so the contract fields have no fixed schema.
     */
    fun observeInstallationInfo(): Observable<HashMap<String, String>> //contract fields


    fun observeMeterReadingUi(): Observable<ReadingsUiModel>

    fun observeCloseEligibleMessage(): Observable<Unit>
    fun observeShowAdditionalNonEligible(): Observable<Unit>

    fun observeSmartMeterEligibleMessage(): Observable<Unit>

    fun observeEnergyHubAnalytics(): Observable<MeterMix>

    fun observeShowNonEligibleEnergyHub(): Observable<Unit>

    fun observeEnergyHubNoLongerActive(): Observable<Boolean>

    fun observeContractRetrieved(): Observable<ReadingsContract>

}
