/*
 * Picks the meter reading help title and pages from the fuels an account has. onFuelsLoaded
 * reduces the fuel list to a key in fuelKey. publishHelpPages later maps that key to a title and
 * page list and emits it, observed on the UI scheduler. Call order matters, because publishing
 * before onFuelsLoaded uses the default combined key.
 */
package com.fenbelix.edf.view.dashboard.readings.help

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.helppages.model.HelpPageUiModel
import com.fenbelix.edf.view.helppages.model.electricityGasPages
import com.fenbelix.edf.view.helppages.model.electricityPages
import com.fenbelix.edf.view.helppages.model.gasPages
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class MeterReadingHelpViewModel(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider), MeterReadingHelpInputs, MeterReadingHelpOutputs {

    /**
     * This is protected so subclasses can set the key directly. Its default selects the combined
     * pages.
     */
    protected var fuelKey: String = "ElectricityGas"

    /**
     * Nothing is replayed, so the view must subscribe before publishHelpPages runs.
     */
    private val helpPagesSubject = PublishSubject.create<Pair<Int, List<HelpPageUiModel>>>()

    // Help pages
    override fun observeHelpPages(): Observable<Pair<Int, List<HelpPageUiModel>>> =
        helpPagesSubject.observeOn(schedulerProvider.ui()).hide()

    override fun onFuelsLoaded(fuelUiModels: List<FuelUiModel>) {
        val fuelTypes = fuelUiModels.map { it.fuelType }
        // For example, [GAS] gives "Gas" and [ELECTRICITY, GAS] gives "ElectricityGas". An empty
        // list, or one holding neither fuel, gives "GasElectricity".
        fuelKey = when {
            fuelTypes.contains(FuelType.ELECTRICITY) && fuelTypes.contains(FuelType.GAS) -> "ElectricityGas"
            fuelTypes.contains(FuelType.GAS) && !fuelTypes.contains(FuelType.ELECTRICITY) -> "Gas"
            fuelTypes.contains(FuelType.ELECTRICITY) && !fuelTypes.contains(FuelType.GAS) -> "Electricity"
            else -> "GasElectricity"
        }
    }

    // Help pages
    override fun publishHelpPages() {
        // Any key other than "Electricity" or "Gas" falls to else, so both "ElectricityGas" and
        // "GasElectricity" get the combined title and pages.
        helpPagesSubject.onNext(
            when (fuelKey) {
                "Electricity" -> Pair(
                    R.string.help_read_electricity_meter_title,
                    electricityPages()
                )
                "Gas" -> Pair(
                    R.string.help_read_gas_meter_title,
                    gasPages()
                )
                else -> Pair(
                    R.string.help_read_electricity_gas_meter_title,
                    electricityGasPages()
                )
            }
        )
    }

    override val inputs: MeterReadingHelpInputs
        get() = this

    override val outputs: MeterReadingHelpOutputs
        get() = this
}
