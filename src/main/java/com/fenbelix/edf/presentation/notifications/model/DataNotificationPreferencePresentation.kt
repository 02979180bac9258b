/*
 * Holds one customer's preference block: the option flags plus the account, creation and customer
 * identifiers.
 */
package com.fenbelix.edf.presentation.notifications.model

data class DataNotificationPreferencePresentation(
    val options: OptionsNotificationsPreferencesPresentation?,
    val contractAccount: String?,
    val createdOn: String?,
    val customerId: String?
)
