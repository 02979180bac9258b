/*
 * Decides whether the energy hub screen shows its regular or unavailable layout, and signals
 * navigation home. setUpUi runs EnergyHubNotEligibleCheck synchronously and pushes a ShowUiType.
 * navigateHome pushes HomeDestination. Both go through PublishSubjects, which do not replay
 * values. The view must therefore subscribe to setUpUiForm and navigate before calling these
 * inputs, or the values pushed earlier are lost.
 */
package com.fenbelix.edf.energyhub.navigation

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.energyhub.eligibility.EnergyHubNotEligibleCheck
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import javax.inject.Inject

internal class EnergyHubNoLongerActiveViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val isToShowEnergyHubNoLongerActiveUseCase: EnergyHubNotEligibleCheck
) : FormViewModel(
    application, jarvis, schedulerProvider
),
    NoLongerActiveInputs, NoLongerActiveOutputs {


    //  inputs
    override val inputs: NoLongerActiveInputs = this
    override val outputs: NoLongerActiveOutputs = this


    override fun setUpUi() {

        // blockingGet blocks the calling thread until the check produces its value, and an error
        // from the check is thrown here rather than emitted on a stream.
        val eligibilityStatus = isToShowEnergyHubNoLongerActiveUseCase.checkNotEligible().blockingGet()

        // True means not eligible, so the unavailable layout is chosen; false keeps the regular
        // layout.
        if (eligibilityStatus) {
            showUiTypeSubject.onNext(ShowUiType.EnergyHubUnavailableUi)
        } else {
            showUiTypeSubject.onNext(ShowUiType.RegularUi)
        }

    }

    override fun navigateHome() {
        destinationSubject.onNext(Destination.HomeDestination)
    }

    //  outputs
    private val showUiTypeSubject: PublishSubject<ShowUiType> = PublishSubject.create()
    /**
     * The streams are read only through observeOnUiAndHide, so the view cannot push values into
     * them.
     */
    private val destinationSubject: PublishSubject<Destination> = PublishSubject.create()


    override fun navigate(): Observable<Destination> {
        return destinationSubject.observeOnUiAndHide()
    }

    override fun setUpUiForm(): Observable<ShowUiType> {
        return showUiTypeSubject.observeOnUiAndHide()
    }

}
