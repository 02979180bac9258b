/*
 * Adds the edit-email streams to the shared form outputs: per-field validity, match state, button
 * enablement, the check result and a string for moving to the success screen.
 */
package com.fenbelix.edf.cardpayment2.email

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface EditEmailOutputs : FormOutputs {
    fun observeRepeatedEmailValid(): Observable<Boolean>
    fun observeMoveToSuccessScreen(): Observable<String>
    fun observeNextButtonEnabled(): Observable<Boolean>
    fun observeEmailValid(): Observable<Boolean>
    fun observeEmailsMatched(): Observable<Boolean>
    fun observeValidationResult(): Observable<Boolean>
}
