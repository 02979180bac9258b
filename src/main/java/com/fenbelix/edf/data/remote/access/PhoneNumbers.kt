/*
 * Holds SMS and WhatsApp chat phone numbers as two strings.
 */
package com.fenbelix.edf.data.remote.access

data class PhoneNumbers(
    val smsChat: String,
    val whatsAppChat: String
)
