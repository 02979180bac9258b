/*
 * Streams the tariff screen observes: the latest tariff model to render, and one-off navigation
 * events.
 */
package com.fenbelix.edf.premise.contract

import com.fenbelix.edf.domain.premise.model.tariff.TariffUIModel
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface TariffOutputs : FormOutputs {
    fun observeUpdateUi(): Observable<TariffUIModel>
    fun navigate(): Observable<Destination>
}
