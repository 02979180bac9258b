/*
 * Streams a view observes beyond the form basics: save success, whether the save button is
 * enabled, and profile navigation.
 */
package com.fenbelix.edf.account.settings

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface ContactPreferencesOutputs : FormOutputs {
    fun observeSuccess(): Observable<Unit>
    fun observeSaveButtonEnabled(): Observable<Boolean>
    fun navigate(): Observable<ProfileDestination>
}
