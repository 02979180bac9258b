/*
 * Names the three chat channels that SendMessageEvent maps to parameter strings.
 */
package com.fenbelix.edf.analytics.event

enum class MessageType {
    WHATS_APP_CHAT,
    SMS_CHAT,
    SMS_CHAT_WITHOUT_WHATS_APP
}
