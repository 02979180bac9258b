/*
 * Screen actions: the OK-button rating check and both rating dialog answers.
 */
package com.fenbelix.edf.view.dashboard.payment.confirmation

import com.fenbelix.edf.viewmodel.FormInputs

interface PaymentConfirmationInputs : FormInputs {
    fun checkRatingDialog()
    fun rateApp()
    fun rateLater()
}
