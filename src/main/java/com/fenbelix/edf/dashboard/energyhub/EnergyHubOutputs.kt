package com.fenbelix.edf.dashboard.energyhub

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.data.enegergyHubEligibility.EnergyHubScenario
import io.reactivex.Observable

/**
 * Streams that drive the energy hub screen's content, loading state, visibility and button.
 */
interface EnergyHubOutputs : FormOutputs {
    fun scenario(): Observable<EnergyHubScenario>
    fun message(): Observable<String>
    fun closed(): Observable<Unit>
    fun isLoading(): Observable<Boolean>
    fun isVisible(): Observable<Boolean>
    fun buttonState(): Observable<ButtonState>
}
