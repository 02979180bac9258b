/*
 * Converts a notification-preference network response into the presentation model. Outcome and
 * status are copied straight across, and the nested data block is rebuilt with defaults in place
 * of missing values.
 */
package com.fenbelix.edf.presentation.notifications.factories

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.notifications.DataNotificationPreferenceResponse
import com.fenbelix.edf.data.remote.model.response.notifications.NotificationPreferenceResponse
import com.fenbelix.edf.presentation.notifications.model.DataNotificationPreferencePresentation
import com.fenbelix.edf.presentation.notifications.model.NotificationsPreferencePresentationModel
import com.fenbelix.edf.presentation.notifications.model.OptionsNotificationsPreferencesPresentation
import javax.inject.Inject

class NotificationPreferenceMapper @Inject constructor() : Mapper<NotificationPreferenceResponse, NotificationsPreferencePresentationModel>() {

    /**
     * An options object is always built, even when response.options is null. Each missing flag
     * becomes false and each missing string becomes an empty string, so a response with no options
     * yields four false flags.
     */
    private fun toPresentation(response: DataNotificationPreferenceResponse): DataNotificationPreferencePresentation =
        DataNotificationPreferencePresentation(
            OptionsNotificationsPreferencesPresentation(
                response.options?.hasReadReminder ?: false,
                response.options?.hasLBAlert ?: false,
                response.options?.hasSmartBreakdownReady ?: false,
                response.options?.hasBillingStatus ?: false
            ), response.contractAccount ?: ""
            , response.createdOn ?: "", response.customerId ?: ""
        )

    /**
     * A null data block stays null rather than being defaulted. Only a present block goes through
     * toPresentation, via the nested let.
     */
    override fun map(from: NotificationPreferenceResponse): NotificationsPreferencePresentationModel =
        NotificationsPreferencePresentationModel(
            from.outcome, from.status, from.data.let { it?.let { it1 -> toPresentation(it1) } })
}
