/*
 * Declares the notification preference contract. Remote set and fetch calls return RxJava Singles.
 * Local reads and writes are synchronous and cover stored push data, messages, the master switch
 * state and the selected account.
 */
package com.fenbelix.edf.notifications.repository

import com.fenbelix.edf.data.notifications.model.PushNotificationData
import com.fenbelix.edf.data.remote.model.request.notifications.NotificationPreferenceRequest
import com.fenbelix.edf.data.remote.model.response.notifications.SetNotificationPreferenceResponse
import com.fenbelix.edf.presentation.notifications.model.NotificationsPreferencePresentationModel
import io.reactivex.Single

interface NotificationPreferenceDataSource {
    fun setNotificationPreference(notificationPreferenceRequest: NotificationPreferenceRequest): Single<SetNotificationPreferenceResponse>
    fun getNotificationPreferences(customerId: String): Single<NotificationsPreferencePresentationModel>
    /**
     * Returns null when nothing is stored for the account.
     */
    fun getPushNotificationData(accountId: String): PushNotificationData?
    fun saveNotificationMessage(accountId: String, notificationMessage: String)
    /**
     * The implementation also drops the stored selected account here.
     */
    fun clearNotificationData(accountId: String)
    fun isMasterSwitchOn(): Boolean
    fun saveSelectedAccount(accountId: String)
    fun getSelectedAccount(): String
    fun savePushNotificationData(data: PushNotificationData)
}
