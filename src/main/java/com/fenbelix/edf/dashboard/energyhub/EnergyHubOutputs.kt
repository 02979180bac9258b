package com.fenbelix.edf.dashboard.energyhub

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.data.enegergyHubEligibility.EnergyHubScenario
import io.reactivex.Observable

/**
 * Streams that drive the energy hub screen's content, link, buttons and their visibility.
 */
interface EnergyHubOutputs : FormOutputs {
    fun scenario(): Observable<EnergyHubScenario>
    fun energyHubUrl(): Observable<String>
    fun closed(): Observable<Unit>
    fun turnOnButtonVisible(): Observable<Boolean>
    fun goToEnergyHubVisible(): Observable<Boolean>
    fun buttonState(): Observable<ButtonState>
}
