/*
 * Creates an ad hoc balance workflow for the selected premise and checks the server's answer.
 * createAmbWorkflowForPremise chains four steps on one Single: it loads the premises, picks the
 * selected one with PremiseToSelectedPremise, and builds a request from that premise, its result
 * and the PAYG account ids for the chosen fuel. It then sends the request and passes the response
 * through ValidateAdhocBalance. An error at any step, including a rejected outcome, ends the
 * Single with that error.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.adhoc.model.CreateAdhocBalanceLocalModel
import com.fenbelix.edf.premise.accounts.AmbWorkflowRequestFactory
import com.fenbelix.edf.premise.accounts.PaygAccountResolver
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.data.remote.model.request.meter.payg.create.CreateAmbWorkflowRequest
import com.fenbelix.edf.domain.user.login.usecase.NoBalanceException
import com.fenbelix.edf.h.c0.payghub.confirmation.PaygFuelType
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class CreateAmbWorkflow @Inject constructor(
        private val premiseRepositoryType: PremiseRepository,
        private val getCreateAMBWorkflow: AmbWorkflowRequestFactory,
        private val createAmbRequestAccountNumberProvider: PaygAccountResolver) {

    /**
     * id goes to the request factory unchanged as its first argument. fuelTypeForPayment decides
     * which account ids are looked up and is also passed to the factory.
     */
    fun createAmbWorkflowForPremise(id: Long, fuelTypeForPayment: PaygFuelType): Single<CreateAdhocBalanceLocalModel> {
        return premiseRepositoryType.getPremises()
                .map(PremiseToSelectedPremise())
                .flatMap { premiseWithResult: Pair<PremiseUIModel, PremiseResultUIModel> ->

                    val premise = premiseWithResult.first
                    val premiseResult = premiseWithResult.second

                    // The electricity id is looked up for ELECTRICITY and DUAL_FUEL, and the gas
                    // id for GAS and DUAL_FUEL. For example, GAS leaves electricityNumber null and
                    // sets only gasNumber; any other fuel value leaves both null.
                    val electricityNumber =
                            if (fuelTypeForPayment == PaygFuelType.ELECTRICITY || fuelTypeForPayment == PaygFuelType.DUAL_FUEL) {
                                createAmbRequestAccountNumberProvider.findPaygAccountId(premise, "Electricity")
                            } else null

                    val gasNumber =
                            if (fuelTypeForPayment == PaygFuelType.GAS || fuelTypeForPayment == PaygFuelType.DUAL_FUEL) {
                                createAmbRequestAccountNumberProvider.findPaygAccountId(premise, "Gas")
                            } else null

                    getCreateAMBWorkflow.createWorkflowRequest(id,
                            premiseResult.customerID,
                            premise.premiseNumber,
                            electricityNumber,
                            gasNumber,
                            premiseResult.firstName,
                            premiseResult.lastName,
                            premiseResult.title,
                            fuelTypeForPayment)
                            .map(PremiseNumberWithRequest(premiseWithResult))
                }.flatMap {
                    // Only the request half of the pair reaches the repository; the premise number
                    // paired in by PremiseNumberWithRequest goes no further in this chain.
                    premiseRepositoryType.createAmbWorkflow(it.second)
                }.flatMap(ValidateAdhocBalance())
    }

    /**
     * Picks the premise at selectedPremiseIndex, or the first premise when the index is null, and
     * keeps the whole result beside it for the customer fields. An empty premise list or an
     * out-of-range index makes the indexing throw, which fails the Single.
     */
    private class PremiseToSelectedPremise: Function<PremiseResultUIModel, Pair<PremiseUIModel, PremiseResultUIModel>> {
        override fun apply(premiseResultUIModel: PremiseResultUIModel): Pair<PremiseUIModel, PremiseResultUIModel> {

            val premises = premiseResultUIModel.premises
            val selectedPremiseIndex = premiseResultUIModel.selectedPremiseIndex

            val selectedPremise = premises[selectedPremiseIndex ?: 0]

            return Pair(selectedPremise, premiseResultUIModel)
        }
    }

    /**
     * Holds the premise pair captured in the flatMap, so the request the factory emits can be
     * paired with that premise's number.
     */
    private class PremiseNumberWithRequest(
            private val premiseWithResult: Pair<PremiseUIModel, PremiseResultUIModel>)
        : Function<CreateAmbWorkflowRequest, Pair<String, CreateAmbWorkflowRequest>> {

        override fun apply(createAMBWorkflow: CreateAmbWorkflowRequest): Pair<String, CreateAmbWorkflowRequest> {
            return Pair(premiseWithResult.first.premiseNumber, createAMBWorkflow)
        }
    }

    private class ValidateAdhocBalance() : Function<CreateAdhocBalanceLocalModel, Single<CreateAdhocBalanceLocalModel>> {

        // Success and a creation failure for a single fuel are accepted; any other outcome is an error
        override fun apply(createAdhocBalanceResponse: CreateAdhocBalanceLocalModel):
                Single<CreateAdhocBalanceLocalModel> {
            // Because apply runs inside flatMap, the thrown NoBalanceException is emitted as the
            // Single's error rather than escaping to the caller.
            return if (createAdhocBalanceResponse.outcome == "warning.mdms.wf-creationfailed-for-Gas" || createAdhocBalanceResponse.outcome == "success.mdms.wf-created" || createAdhocBalanceResponse.outcome == "warning.mdms.wf-creationfailed-for-Elec"
            ) Single.just(createAdhocBalanceResponse)
            else throw NoBalanceException("Create API Failed With Error Message")
        }
    }
}
