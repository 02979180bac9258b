/*
 * Declares the streams a low balance alert screen observes for amount text, button state, earlier
 * alerts, title and navigation.
 */
package com.fenbelix.edf.lowbalance.destination

import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel
import com.fenbelix.edf.data.payg.TitleWithIcon
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface LowBalanceAlertOutputs : FormOutputs {

    fun alreadyActiveAlert(): Observable<LowBalanceAlertDataModel>

    fun lowBalanceAmountSelected(): Observable<String>

    fun enableButtons(): Observable<Boolean>

    fun hideAddOtherFuelButton(): Observable<Unit>

    fun updateText(): Observable<String>

    fun updatePreviousAddedData(): Observable<LowBalanceAlertDataModel>

    fun getTitle(): Observable<TitleWithIcon>

    /**
     * Emits the next screen after an amount is applied, or after the save request succeeds or
     * fails.
     */
    fun navigate(): Observable<LowBalanceAlertDestination>

}
