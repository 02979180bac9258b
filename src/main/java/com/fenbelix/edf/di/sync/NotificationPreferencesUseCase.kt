/*
 * Works out which notification options the current account qualifies for and sends them as one
 * request through ToggleNotificationPreferencesUseCase. Account statuses, PAYG type and energy-hub
 * eligibility are each fetched in turn and waited on, then turned into four flags.
 */
package com.fenbelix.edf.di.sync

import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.bills.mapping.PaymentMethodMapper
import com.fenbelix.edf.data.remote.model.response.notifications.SetNotificationPreferenceResponse
import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.payg.PaygStatusResolver
import com.fenbelix.edf.payg.PaygType
import io.reactivex.Single
import javax.inject.Inject

class NotificationPreferencesUseCase @Inject constructor(
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val getPremisesPaygStatusUseCase: PaygStatusResolver,
    private val getEnergyHubEligibleUseCase: SmartDataVisEligibility,
    private val toggleNotificationPreferencesUseCase: ToggleNotificationPreferencesUseCase,
    private val customerPayTypeMapper: PaymentMethodMapper
) {
    fun enableAvailableNotifications(): Single<SetNotificationPreferenceResponse> {
        // blockingGet waits on the calling thread, and a failing source throws here instead of
        // reaching the returned Single. Only the first status is read, and first() throws on an
        // empty list.
        val accountStatuses = getAccountStatusUseCase.getAccountStatuses().blockingGet()
        // all() on an empty contract list is true, so an account with no contracts counts as all
        // smart meter.
        val allSmartMeter = accountStatuses.first().contracts.all {
            it.isSmartMeter
        }
        val paygType = getPremisesPaygStatusUseCase.resolvePaygStatus().blockingGet()
        val energyHubEligible = getEnergyHubEligibleUseCase.checkSmartDataVisEligible().blockingGet()
        // True for any pay type id the mapper turns into something other than UNKNOWN.
        val isCustomerDirectDebit = customerPayTypeMapper.toPaymentMethod(accountStatuses.first().payType.id) != PaymentMethod.UNKNOWN

        // The order here is energyHubEligible, notSmartMeter, payg, direct debit, which matches
        // toggle's parameters.
        return toggleNotificationPreferencesUseCase.toggle(
            energyHubEligible,
            !allSmartMeter,
            paygType != PaygType.NOT_PAYG,
            isCustomerDirectDebit
        )
    }
}
