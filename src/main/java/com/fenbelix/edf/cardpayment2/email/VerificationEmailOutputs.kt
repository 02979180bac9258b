/*
 * Adds a stream that signals a verification email was sent.
 */
package com.fenbelix.edf.cardpayment2.email

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface VerificationEmailOutputs : FormOutputs {
    fun observeEmailSent(): Observable<Unit>
}
