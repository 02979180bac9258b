/*
 * Holds the string resource ids for one help contact's title, contact detail and extra info,
 * together with its ContactType.
 */
package com.fenbelix.edf.view.dashboard.help.contacts.model

import androidx.annotation.StringRes

data class ContactUiModel(
    @StringRes
    val titleRes: Int = 0,
    @StringRes
    val contactRes: Int = 0,
    @StringRes
    val infoRes: Int = 0,
    val contactType: ContactType
) {
    /**
     * The empty companion gives the factory extensions in ContactsKt a receiver, so they are
     * called as ContactUiModel.writeToUs() and so on.
     */
    companion object
}
