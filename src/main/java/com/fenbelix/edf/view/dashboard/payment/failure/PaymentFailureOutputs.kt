/*
 * Exposes the stream of strings the screen reacts to by opening chat.
 */
package com.fenbelix.edf.view.dashboard.payment.failure

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface PaymentFailureOutputs : FormOutputs {
    fun goToChatStream(): Observable<String>
}
