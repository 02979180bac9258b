/*
 * Writes Firebase Analytics user properties derived from the customer's premise and account data.
 * trackPremise takes one of three paths: default properties only, a single business-partner
 * property taken from the premise, or the full property set built from premise results plus
 * account statuses. ContractSummaryMapper turns the fetched data into key/value pairs, and each
 * pair is written with setUserProperty. Outside the default-only path, premise results are fetched
 * first, and account statuses are fetched only in the full path.
 */
package com.fenbelix.edf.analytics.tracking

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenbelix.edf.consent.ContractSummaryMapper
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import javax.inject.Inject

class PremiseAnalyticsUseCase @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val getPremisesUseCase: PremiseResultSource,
    private val firebaseUserPropertiesProvider: ContractSummaryMapper
) {

    fun trackPremise(
        premiseOnly: Boolean = false,
        useDefaultPreferences: Boolean = false // only sets the default user properties
    ): Single<List<Unit>> {
        return when {
            // Checked first, so it wins over premiseOnly; nothing is fetched, and the returned
            // Single emits a fixed one-element list.
            useDefaultPreferences -> {
                firebaseUserPropertiesProvider.defaultPreferences()
                    .map { firebaseAnalytics.setUserProperty(it.key, it.value) }
                Single.just(listOf(Unit))
            }
            else -> {
                getPremisesUseCase.fetchPremiseResults()
                    .flatMap { premiseResults: PremiseResultUIModel ->
                        if (premiseOnly) {
                            firebaseUserPropertiesProvider.businessPartnerEntry(premiseResults).let {
                                firebaseAnalytics.setUserProperty(it.first, it.second)
                            }
                            Single.just(listOf(Unit))
                        } else {
                            // The emitted list holds one Unit per property written; for example,
                            // three built preferences give three Units.
                            getAccountStatusUseCase.getAccountStatuses()
                                .map { accounts ->
                                    firebaseUserPropertiesProvider.buildPreferences(premiseResults, accounts)
                                        .map { firebaseAnalytics.setUserProperty(it.key, it.value) }
                                }
                        }
                    }
            }
        }
    }
}
