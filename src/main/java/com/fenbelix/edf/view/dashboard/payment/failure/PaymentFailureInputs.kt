/*
 * Declares the one input of the payment failure screen: a request to open SMS chat.
 */
package com.fenbelix.edf.view.dashboard.payment.failure

import com.fenbelix.edf.viewmodel.FormInputs

interface PaymentFailureInputs : FormInputs {
    fun openSmsChat()
}
