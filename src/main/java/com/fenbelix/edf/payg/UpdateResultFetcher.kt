/*
 * Fetches the result of an update request by its id and accepts it only on a success outcome.
 * getContractDetails supplies the result, UpdateOutcomeChecker turns any other outcome into a
 * NoBalanceException error, and UpdateResultWrapper re-emits the accepted value, so the caller
 * gets either the result or an error.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.domain.user.login.usecase.NoBalanceException
import com.fenbelix.edf.adhoc.model.AdhocUpdateResult
import com.fenbelix.edf.di.tariff2.PremiseRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class UpdateResultFetcher @Inject constructor(private val premiseRepositoryType: PremiseRepository) {

    fun awaitUpdateResult(requestId : String): Single<AdhocUpdateResult> {
        return premiseRepositoryType.getContractDetails(requestId).map(UpdateOutcomeChecker).
                flatMap(UpdateResultWrapper)
    }

    private object UpdateOutcomeChecker : Function<AdhocUpdateResult, AdhocUpdateResult> {

        fun checkUpdateSuccess(it: AdhocUpdateResult): AdhocUpdateResult {
            // Only this exact string matches; an outcome that differs in case or spacing, or any
            // other value, goes to the error branch.
            return when (it.outcome) {
                "success.amb.read-successful" -> it
                else -> throw NoBalanceException("Update API Fails With Error")
            }
        }

        override fun apply(it: AdhocUpdateResult): AdhocUpdateResult {
            return checkUpdateSuccess(it)
        }
    }


    /**
     * Wraps the value in Single.just, so the flatMap emits the same result that the map before it
     * produced.
     */
    private object UpdateResultWrapper : Function<AdhocUpdateResult, Single<AdhocUpdateResult>> {
        override fun apply(it: AdhocUpdateResult): Single<AdhocUpdateResult> {
            return Single.just(it)
        }
    }

}
