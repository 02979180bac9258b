/*
 * Streams the account details view subscribes to, on top of FormOutputs: an email that still needs
 * verifying, navigation targets, and the mapped contact details to show.
 */
package com.fenbelix.edf.account.settings

import com.fenbelix.edf.ui.contact.model.ContactDetailsBase as AccountDetailsFormUiModel
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface AccountDetailsOutputs : FormOutputs {
    fun observeVerifyEmail(): Observable<String>
    fun navigate(): Observable<AccountDestination>
    fun observeFormData(): Observable<AccountDetailsFormUiModel>
}
