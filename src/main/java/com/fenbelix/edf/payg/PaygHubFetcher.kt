/*
 * Loads meter details for the selected premise and passes them on only if ReadOutcomeChecker
 * accepts them. Premises are fetched, the selected one or else the first is picked, and its
 * premise number feeds getMeterDetails; a rejected outcome ends the Single with
 * NoBalanceException.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.adhoc.model.AdhocBalanceHolder
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class PaygHubFetcher @Inject constructor(private val premiseRepositoryType: PremiseRepository) {

    fun fetchPaygHubData(): Single<AdhocBalanceHolder> {
        // The meter details call starts only after the premise list emits, because it needs the
        // chosen premise's number.
        return premiseRepositoryType.getPremises().map(SelectedPremiseMapper)
            .flatMap { selectedPremise -> premiseRepositoryType.getMeterDetails(selectedPremise.premiseNumber).map(ReadOutcomeChecker) }
    }


    // Falls back to the first premise when no premise index is selected.
    private object SelectedPremiseMapper: Function<PremiseResultUIModel,PremiseUIModel>{
        override fun apply(premiseResultUIModel: PremiseResultUIModel): PremiseUIModel {
            // An index past the end of the list throws IndexOutOfBoundsException and fails the
            // Single.
            return premiseResultUIModel.premises[premiseResultUIModel.selectedPremiseIndex ?: 0]
        }
    }

}
