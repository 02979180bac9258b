/*
 * Adds a signal emitted after a resend succeeds.
 */
package com.fenbelix.edf.view.registration.verify

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface RegistrationVerifyOutputs : FormOutputs {
    fun emailSent(): Observable<Unit>
}
