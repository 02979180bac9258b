/*
 * Form inputs for a cards screen: payment completion and card loading.
 */
package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.viewmodel.FormInputs

interface CardsInputs : FormInputs {
    fun onPaymentComplete()
    fun loadCards()
}
