/*
 * Events the view model pushes to the confirmation screen: open a store listing for the given
 * links, show the rating dialog, or close the screen.
 */
package com.fenbelix.edf.view.dashboard.payment.confirmation

import com.fenbelix.edf.di.usecase.AppStoreLinks as PlayStoreLinksProvider
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface PaymentConfirmationOutputs : FormOutputs {
    fun observePlayStoreRequests(): Observable<PlayStoreLinksProvider>
    fun observeRateDialog(): Observable<Unit>
    fun observeCloseScreen(): Observable<Unit>
}
