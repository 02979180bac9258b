/*
 * Implements the notification data source. It passes preference requests to the remote API and
 * maps fetched preferences into a presentation model. It keeps push data, messages and the
 * selected account in SharedPreferences. Push data is saved as Gson JSON under a fixed prefix plus
 * the contract account, so a read finds it only when the account id matches that contract account.
 */
package com.fenbelix.edf.notifications.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.fenbelix.edf.data.notifications.model.PushNotificationData
import com.fenbelix.edf.data.remote.model.request.notifications.NotificationPreferenceRequest
import com.fenbelix.edf.data.remote.model.response.notifications.SetNotificationPreferenceResponse
import com.fenbelix.edf.presentation.notifications.factories.NotificationPreferenceMapper
import com.fenbelix.edf.user.remote.EdfApi as RemoteSource
import io.reactivex.Single

class NotificationPreferenceRepository(
    private var remoteSource: RemoteSource,
    private var notificationsPreferenceResponseMapper: NotificationPreferenceMapper,
    private var sharedPreferences: SharedPreferences,
    private var gson: Gson
) : NotificationPreferenceDataSource {
  override fun setNotificationPreference(notificationPreferenceRequest: NotificationPreferenceRequest): Single<SetNotificationPreferenceResponse> {
    return remoteSource.setNotificationPreference(notificationPreferenceRequest)
  }

  /**
   * The mapper runs inside the Single on each emission, so remote errors pass through unmapped.
   */
  override fun getNotificationPreferences(customerId: String) = remoteSource.getNotificationPreference(customerId).map(notificationsPreferenceResponseMapper::map)

  override fun getPushNotificationData(accountId: String): PushNotificationData? {
    // A missing entry reads as an empty string, which Gson turns into null rather than throwing.
    return sharedPreferences.getString("NOTIFICATION_DATA_KEY" + accountId, "")?.let {gson.fromJson(it, PushNotificationData::class.java)}
  }
  override fun saveNotificationMessage(accountId: String , notificationMessage: String) {
    sharedPreferences.edit().putString("NOTIFICATION_MESSAGE_KEY" + accountId, notificationMessage).apply()
  }

  /**
   * Defaults to false when the switch was never written; this class never writes it.
   */
  override fun isMasterSwitchOn() = sharedPreferences.getBoolean("notification preference master switch state",false)

  override fun saveSelectedAccount(accountId: String) {
    sharedPreferences.edit().putString("NOTIFICATION_SELECTED_ACCOUNT_NUMBER_KEY", accountId)
        .apply()
  }

  override fun savePushNotificationData(data: PushNotificationData) {
  // A null pinpoint or contract account makes the key end in the text null.
  sharedPreferences.edit().putString("NOTIFICATION_DATA_KEY" + data.pinpoint?.contractAccount, gson.toJson(data)).apply()
  }

  /**
   * The elvis keeps the result non-null, giving an empty string when no account was saved.
   */
  override fun getSelectedAccount() = sharedPreferences.getString("NOTIFICATION_SELECTED_ACCOUNT_NUMBER_KEY", "") ?: ""

  override fun clearNotificationData(accountId: String) {
    sharedPreferences.edit().remove("NOTIFICATION_DATA_KEY" + accountId).apply()
    // The selected account is removed whichever account is being cleared.
    sharedPreferences.edit().remove("NOTIFICATION_SELECTED_ACCOUNT_NUMBER_KEY").apply()
  }

}
