/*
 * Reports customer activity for the current customer. The premises result from the premise
 * repository is mapped to its customer ID, which is then passed to the activity reporter. An error
 * from either step ends the returned Single.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.user.remote.CustomerActivityReporter
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class CustomerActivityRepository @Inject constructor(
    private val customerActivityDataSource: CustomerActivityReporter,
    private val premiseRepository: PremiseRepository
) {

    /**
     * The report call is made only after the premises lookup succeeds, and the Single emits
     * whatever string the reporter returns.
     */
    fun reportCustomerActivity(): Single<String> =
        getCustomerId()
            .flatMap { customerId ->
                customerActivityDataSource.reportActivity(customerId)
            }


    private fun getCustomerId(): Single<String> {
        return premiseRepository.getPremises()
            .map(CustomerIdMapper)
    }

    /**
     * Stateless singleton, so one instance serves every map call.
     */
    object CustomerIdMapper : Function<PremiseResultUIModel, String> {
        override fun apply(t: PremiseResultUIModel): String {
            return t.customerID
        }

    }

}
