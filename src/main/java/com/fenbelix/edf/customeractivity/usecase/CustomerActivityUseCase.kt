/*
 * Passes the customer activity report straight through to the repository, so the emitted string
 * and any error come directly from that chain.
 */
package com.fenbelix.edf.customeractivity.usecase

import com.fenbelix.edf.customeractivity.data.CustomerActivityRepository
import io.reactivex.Single
import javax.inject.Inject

class CustomerActivityUseCase @Inject constructor(private val customerActivityRepository: CustomerActivityRepository) {
    fun reportCustomerActivity(): Single<String> {
        return customerActivityRepository.reportCustomerActivity()
    }
}
