/*
 * Turns Firebase data messages into local notifications and registers refreshed tokens with the
 * Pinpoint notification client. onMessageReceived passes a message on only while
 * isProcessStarted() is false and the master switch is on. handleDataMessage parses the JSON
 * payload with Gson and keeps only messages with an account, a body and one of eight known
 * categories. It stores them, ensures the channels exist and calls showNotification.
 * showNotification picks the category's channel and adds a tap intent that opens MainActivity with
 * the category and account number.
 */
package com.fenbelix.edf.presentation.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.edf.mobile.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.fenbelix.edf.EdfApp
import com.fenbelix.edf.data.notifications.model.PushNotificationData
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource
import com.fenbelix.edf.view.main.MainActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class PushListenerService : FirebaseMessagingService() {

    @Inject lateinit var notificationRepository: NotificationPreferenceDataSource

    @Inject lateinit var gson: Gson

    /**
     * Assigned in onCreate; every handler below reads it.
     */
    private lateinit var edfApplication: EdfApp

    private fun showNotification(message: String, pushNotificationData: PushNotificationData) {
        // Maps each category to a channel id prefixed with the package name, for example
        // "PaymentDue" to "<package>-payment-due". handleDataMessage only passes the eight listed
        // categories, so the empty fallback is not reached from there.
        val channelId = when(pushNotificationData.pinpoint?.category) {
            "ReadReminder" -> "${edfApplication.packageName}-meter-read-reminder"
            "PaymentDue" -> "${edfApplication.packageName}-payment-due"
            "LowBalanceAlert" -> "${edfApplication.packageName}-low-balance-alert"
            "PaymentSignificantlyOverdue" -> "${edfApplication.packageName}-payment-significantly-overdue"
            "PaymentDueSoon" -> "${edfApplication.packageName}-payment-due-soon"
            "BillGenerated" -> "${edfApplication.packageName}-bill-generated"
            "PaymentOverdue" -> "${edfApplication.packageName}-payment-overdue"
            "SmartBreakdownReady" -> "${edfApplication.packageName}-smart-breakdown-ready"
            else -> ""
        }

        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
            edfApplication,
            channelId
        )
            .setSmallIcon(R.drawable.ic_edf_burst)
            .setColor(ContextCompat.getColor(edfApplication, R.color.orange5))
            .setContentTitle(edfApplication.getString(R.string.app_name))
            .setContentText(message)
            .setPriority(0)
            .setAutoCancel(true)
            .setContentIntent(buildContentIntent(pushNotificationData))

        val notificationManager = NotificationManagerCompat.from(edfApplication)

        // The notification id is drawn separately from the PendingIntent's request code. A new
        // notification therefore replaces an earlier one only when the random ids happen to match.
        notificationManager.notify(randomRequestCode(), mBuilder.build())
    }

    private fun createNotificationChannel(channelId: String, channelName: String) {
        // Channels exist only from Android O, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val mChannel = NotificationChannel(channelId, channelName, importance).apply {
                setShowBadge(true)
            }

            val notificationManager =
                edfApplication.getSystemService(android.app.NotificationManager::class.java)
            // Re-creating a channel whose id already exists leaves its importance and the user's
            // settings unchanged, so calling this on every message is idempotent.
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun buildContentIntent(pushNotificationData: PushNotificationData): PendingIntent {
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.action = "com.amazonaws.intent.fcm.NOTIFICATION_OPEN"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("notificationCategory", pushNotificationData.pinpoint?.category)
        intent.putExtra("notificationAccountNumber", pushNotificationData.pinpoint?.contractAccount)

        // PendingIntents that differ only in extras count as equal, so the random request code
        // keeps each notification's category and account extras apart. FLAG_ONE_SHOT lets the
        // intent fire once.
        return PendingIntent.getActivity(
            this,
            randomRequestCode(),
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )
    }

    /**
     * Gives 0 to 9999, since Math.random() lies in [0, 1). For example, 0.12345 * 10000 = 1234.5,
     * which truncates to 1234.
     */
    private fun randomRequestCode() = (Math.random() * 10000).toInt()

    private fun handleDataMessage(message: RemoteMessage) {
        // The body comes from a flat data key. The category and account come from the JSON string
        // stored under "data".
        val messageData = message.data["pinpoint.notification.body"]
        val notificationData = gson.fromJson(message.data["data"], PushNotificationData::class.java)
        val accountNumber = notificationData.pinpoint?.contractAccount
        val category = notificationData.pinpoint?.category
        // A missing account or category, or a null or empty body, drops the message without any
        // notification.
        if (accountNumber != null && !messageData.isNullOrEmpty() && category != null)  {
            val messageFiltered = when (category) {
                "BillGenerated" -> true
                "SmartBreakdownReady" -> true
                "ReadReminder" -> true
                "LowBalanceAlert" -> true
                "PaymentOverdue" -> true
                "PaymentDue" -> true
                "PaymentDueSoon" -> true
                "PaymentSignificantlyOverdue" -> true
                else -> false
            }
            if (messageFiltered) {
                notificationRepository.savePushNotificationData(notificationData)
                notificationRepository.saveNotificationMessage(accountNumber, messageData)
                // All eight channels are created on each accepted message, so whichever channel
                // showNotification picks already exists.
                createNotificationChannel("${edfApplication.packageName}-meter-read-reminder", "Meter Read Reminders")
                createNotificationChannel("${edfApplication.packageName}-low-balance-alert", "Low Balance Alerts")
                createNotificationChannel("${edfApplication.packageName}-smart-breakdown-ready", "Smart Breakdown Ready")
                createNotificationChannel("${edfApplication.packageName}-bill-generated", "Bill Generated")
                createNotificationChannel("${edfApplication.packageName}-payment-due-soon", "Payment Due Soon")
                createNotificationChannel("${edfApplication.packageName}-payment-due", "Payment Due")
                createNotificationChannel("${edfApplication.packageName}-payment-overdue", "Payment Overdue")
                createNotificationChannel("${edfApplication.packageName}-payment-significantly-overdue", "Payment Significantly Overdue")
                showNotification(messageData, notificationData)
            }
        }
    }

    override fun onCreate() {
        // Injection happens before super.onCreate(), so notificationRepository and gson are set
        // before any message arrives.
        AndroidInjection.inject(this)

        super.onCreate()
        edfApplication = (application as EdfApp)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Otherwise the message is dropped here without being stored or shown.
        if (edfApplication.isProcessStarted().not() && notificationRepository.isMasterSwitchOn()) {
            handleDataMessage(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The ?. chain skips registration when the manager or its notification client is null.
        edfApplication.getOrCreatePinpointManager(applicationContext)?.notificationClient?.registerDeviceToken(token)
    }
}
