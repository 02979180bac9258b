/*
 * Streams for the change password view: a success signal, whether save is enabled, navigation
 * targets, and one pass or fail flag per password rule.
 */
package com.fenbelix.edf.account.settings

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface ChangePasswordOutputs : FormOutputs {
    fun observeSuccess(): Observable<Unit>
    fun observeSaveEnabled(): Observable<Boolean>
    fun navigate(): Observable<ChangePasswordDestination>
    fun observeCriteria(): Observable<List<Boolean>>
}
