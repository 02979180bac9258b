/*
 * Streams the renewal screen observes. In TariffRenewalViewModel each one is delivered on the main
 * thread. The PAYG flag, eligibility text and tariff model replay their latest value to a new
 * subscriber. The button signal and navigation reach only current subscribers.
 */
package com.fenbelix.edf.premise.contract

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.dashboard.tariff.paygstatus.TariffAndPaygStatusUiModel
import io.reactivex.Observable

interface RenewalOutputs : FormOutputs {
    fun observeShowChangeTariffButton(): Observable<Unit>
    fun observeIsPaygUser(): Observable<Boolean>
    fun observeShowRenewalEligibility(): Observable<CharSequence>
    fun navigate(): Observable<RenewalDestination>
    fun observeTariffRetrieved(): Observable<TariffAndPaygStatusUiModel>
}
