/*
 * Declares the single command the contacts screen sends to its view model.
 */
package com.fenbelix.edf.view.dashboard.help.contacts

import com.fenbelix.edf.viewmodel.FormInputs

interface ContactsViewModelInputs : FormInputs {
    fun loadAccountStatus()
}
