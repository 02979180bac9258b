/*
 * Adds a page-selection display call, with a progress flag, to the CVV inputs.
 */
package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.view.dashboard.cvv.CvvInputs

interface PaymentStatusView : CvvInputs {
    fun showSelection(pageCount: Int, selectedPage: Int, showProgress: Boolean)
}
