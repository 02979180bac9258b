/*
 * Turns the premises result and its selectedPremiseIndex into a SelectionResult holding one
 * PremiseUIModel.
 */
package com.fenbelix.edf.di.tariff2

import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import io.reactivex.Single
import javax.inject.Inject

class SelectedPremiseProvider @Inject constructor(private val premiseRepository: PremiseRepository) {

    fun getSelectedPremise(): Single<SelectionResult<PremiseUIModel>> {
        return premiseRepository.getPremises()
            .flatMap {
                val premiseIndex = it.selectedPremiseIndex
                // For example, an index of 1 with three premises selects the second premise, and a
                // null index gives EmptySelection. An index outside the list throws, and the
                // Single reports it as an error.
                Single.just(
                    if (premiseIndex != null) {
                        SelectionResult.Selection(it.premises[premiseIndex])
                    } else {
                        SelectionResult.EmptySelection
                    }
                )
            }
    }

}
