/*
 * Shows the help chat dialog and then asks for a Medallia survey form. showContactOptions checks
 * WhatsAppDetector, passes the result to showChatDialog, and that choice decides the dialog
 * message and whether a WhatsApp button is added. Each button opens its chat through
 * IntentLauncher with the injected number and logs a SendMessageEvent through AppLogger.
 */
package com.fenbelix.edf.view.dashboard.help.contact

import android.app.AlertDialog
import android.content.Context
import com.edf.mobile.R
import com.fenbelix.edf.analytics.event.MessageType
import com.fenbelix.edf.analytics.event.SendMessageEvent
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.medallia.MedalliaSurveyHelper
import com.fenbelix.edf.util2.IntentLauncher
import javax.inject.Inject
import javax.inject.Named

class ContactOptions @Inject constructor(private val whatsAppDetector: WhatsAppDetector,
                     private val intentUtils: IntentLauncher,
                     private val jarvis: AppLogger,
                     @Named("smsChat") private val smsChatNumber: String,
                     private val showMedalliaFormUseCase: MedalliaSurveyHelper,
                     @Named("whatsAppChat") private val whatsAppChatNumber: String) {

    private fun openSmsChat(context: Context) {
        intentUtils.sendSms(smsChatNumber, context)
    }

    private fun openWhatsAppChat(context: Context) {
        intentUtils.openWhatsApp(whatsAppChatNumber, context)
    }

    private fun showChatDialog(context: Context, hasWhatsApp: Boolean) {
        AlertDialog.Builder(context)
                .apply {
                    // With WhatsApp available the message names both channels; otherwise it
                    // mentions SMS only.
                    setMessage(if (hasWhatsApp) R.string.help_chat_dialog_message_sms_and_whatsapp
                    else R.string.help_chat_dialog_message_sms_only)

                    // The WhatsApp button is added only when the detector returned true, so users
                    // without it see just the SMS button.
                    if (hasWhatsApp)
                        setPositiveButton(R.string.help_chat_dialog_whatsapp_button) { _, _ ->
                            openWhatsAppChat(context)
                            jarvis.logAnalyticsEvent(SendMessageEvent(MessageType.WHATS_APP_CHAT))
                        }

                    setNeutralButton(R.string.help_chat_dialog_sms_button) { _, _ ->
                        openSmsChat(context)
                        // The event type records whether SMS was picked while WhatsApp was also
                        // offered or because it was the only channel.
                        val messageType = if (hasWhatsApp) MessageType.SMS_CHAT
                        else MessageType.SMS_CHAT_WITHOUT_WHATS_APP
                        jarvis.logAnalyticsEvent(SendMessageEvent(messageType))
                    }

                    // Back or an outside tap dismisses the dialog without opening a chat or
                    // logging an event.
                    setCancelable(true)
                    show()
                }
    }

    fun showContactOptions(context: Context) {
        showChatDialog(context = context,
                hasWhatsApp = whatsAppDetector.isWhatsAppAvailable(context))

        // AlertDialog.show() does not block, so the survey request follows at once, before any
        // button is chosen, with a fixed form id and a one-entry covid19 tag map.
        showMedalliaFormUseCase.showForm("14596", hashMapOf("covid19" to "Messaging Button"))

    }
}
