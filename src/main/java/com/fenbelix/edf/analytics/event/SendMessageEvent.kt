/*
 * Builds the "sendMessage" event from a chat channel.
 */
package com.fenbelix.edf.analytics.event

class SendMessageEvent(messageType: MessageType) : AnalyticsEvent(name = "sendMessage") {

    private val eventParameters = mapOf(
        "messageType" to when (messageType) {
            MessageType.WHATS_APP_CHAT -> "whatsAppChat"
            MessageType.SMS_CHAT -> "smsChat"
            MessageType.SMS_CHAT_WITHOUT_WHATS_APP -> "smsChat-noWhatsApp"
        }
    )

    override fun getParameters(): Map<String, String> = eventParameters
}
