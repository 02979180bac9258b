/*
 * Every field here is nullable, so callers must handle a missing options block or missing
 * identifiers.
 */
package com.fenbelix.edf.data.remote.model.response.notifications

data class DataNotificationPreferenceResponse(
        val options: OptionsNotificationsPreferenceResponse?,
        val contractAccount: String?,
        val createdOn: String?,
        val customerId: String?
)
