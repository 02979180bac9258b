/*
 * Loads notification preferences for the customer in the premise results. The premise lookup runs
 * first, and its customerID feeds the preference fetch.
 */
package com.fenbelix.edf.di.sync

import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource
import com.fenbelix.edf.presentation.notifications.model.NotificationsPreferencePresentationModel
import io.reactivex.Single
import javax.inject.Inject

class PremiseNotificationsUseCase @Inject constructor(
    private val notificationsRepository: NotificationPreferenceDataSource,
    private val premisesUseCase: PremiseResultSource
) {
    fun fetchNotifications(): Single<NotificationsPreferencePresentationModel> {
        // flatMap starts the preference request only after the premise result arrives. An error
        // from either step ends the chain.
        return premisesUseCase.fetchPremiseResults()
            .flatMap { notificationsRepository.getNotificationPreferences(it.customerID) }
    }
}
