/*
 * Streams the second registration step observes for email validity, email matching and whether the
 * next button is enabled.
 */
package com.fenbelix.edf.view.registration.second

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface RegistrationSecondStepOutputs : FormOutputs {
    fun emailsMatched(): Observable<Boolean>
    fun emailValid(): Observable<Boolean>
    fun repeatedEmailValid(): Observable<Boolean>
    fun nextButtonEnabled(): Observable<Boolean>
}
