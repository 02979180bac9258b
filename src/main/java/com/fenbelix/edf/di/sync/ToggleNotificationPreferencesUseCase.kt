/*
 * Builds a notification preference request for the selected account and sends it to
 * NotificationPreferenceDataSource. The selection comes from SelectedAccountProvider. Customer and
 * account IDs come from the first account in the selected list.
 */
package com.fenbelix.edf.di.sync

import com.fenbelix.edf.data.remote.model.request.notifications.NotificationOptions
import com.fenbelix.edf.data.remote.model.request.notifications.NotificationPreferenceRequest
import com.fenbelix.edf.data.remote.model.response.notifications.SetNotificationPreferenceResponse
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource
import io.reactivex.Single
import javax.inject.Inject

class ToggleNotificationPreferencesUseCase @Inject constructor(
    private val notificationsRepository: NotificationPreferenceDataSource,
    private val selectedAccountProvider: SelectedAccountProvider
) {
    fun toggle(
        energyHubEligible: Boolean,
        notSmartMeter: Boolean,
        payg: Boolean,
        isCustomerDirectDebit: Boolean
    ): Single<SetNotificationPreferenceResponse> = selectedAccountProvider.getSelectedAccount()
        .flatMap {
            // An EmptySelection throws NoSelectionException inside flatMap, and RxJava delivers it
            // as the Single's error. Nothing is sent in that case.
            when (it) {
                is SelectionResult.Selection -> {
                    // NotificationOptions takes notSmartMeter, payg, energyHubEligible,
                    // isCustomerDirectDebit in that order, which differs from toggle's parameter
                    // order. Keep this mapping aligned if either signature changes.
                    val notifications = NotificationPreferenceRequest(
                        it.selection.first().customerID,
                        it.selection.first().accountId,
                        NotificationOptions(notSmartMeter, payg,
                            energyHubEligible, isCustomerDirectDebit))

                    // The repository response becomes the result of toggle.
                    notificationsRepository.setNotificationPreference(notifications)
                }
                is SelectionResult.EmptySelection -> throw NoSelectionException()
            }
        }

}
