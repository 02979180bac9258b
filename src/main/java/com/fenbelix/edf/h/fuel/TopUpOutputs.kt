/*
 * Declares the streams a view subscribes to for the top-up form: the input and amount text, button
 * and error state, and balance strings. It also carries Unit signals that hide views or reset
 * toggles, and Account payloads that confirm a top-up or move to the other fuel.
 */
package com.fenbelix.edf.h.fuel

import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface TopUpOutputs : FormOutputs {
    fun observeInputValue(): Observable<String>
    fun observeEnableButtons(): Observable<Boolean>
    fun observeShowInputError(): Observable<Boolean>
    fun observeTopUpAmountString(): Observable<String>
    fun observeConfirmTopUp(): Observable<ArrayList<Account>>
    fun observeHideAddOtherFuelButton(): Observable<Unit>
    fun observeResetToggles(): Observable<Unit>
    fun observeBalanceString(): Observable<String>
    fun observeBalanceTimeString(): Observable<String>
    fun observeHideBalanceView(): Observable<Unit>
    fun observeNavigateToOtherFuelTopUp(): Observable<Account>
}
