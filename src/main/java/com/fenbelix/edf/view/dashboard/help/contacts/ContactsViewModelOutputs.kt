/*
 * Declares the two streams the contacts screen reads: the list to display and the phone numbers to
 * dial.
 */
package com.fenbelix.edf.view.dashboard.help.contacts

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.dashboard.help.contacts.model.ContactUiModel
import io.reactivex.Observable

interface ContactsViewModelOutputs : FormOutputs {
    fun observeContacts(): Observable<List<ContactUiModel>>
    fun callNumber(): Observable<String>
}
