/*
 * Declares the streams the password step reads: whether each rule passes, and whether the next
 * button is enabled.
 */
package com.fenbelix.edf.view.registration.third

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface RegistrationThirdOutputs : FormOutputs {
    fun observeCriteriaValid(): Observable<List<Boolean>>
    fun observeNextButtonEnabled(): Observable<Boolean>
}
