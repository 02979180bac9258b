/*
 * Backs the plain tariff screen. On each resume it loads the selected accounts' tariffs and pushes
 * each result to the UI stream, while toggling the shared refreshing flag around the load. Load
 * failures become an error string resource and are logged. The dismiss and compare actions emit
 * navigation events; the compare action carries a URL read from string resources.
 */
package com.fenbelix.edf.premise.contract

import android.app.Application
import android.content.res.Resources
import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.g.w.injection.SelectedAccountTariffs
import com.fenbelix.edf.domain.premise.model.tariff.TariffUIModel
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class YourTariffViewModel @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider,
        getTariffUseCase: SelectedAccountTariffs,
        resources: Resources
) : FormViewModel(application, jarvis, schedulerProvider),
        TariffInputs,
        TariffOutputs
{
    private val tariffUseCase = getTariffUseCase
    private val resources = resources

    // The view reaches this same instance through its input and output interfaces.
    override val inputs: TariffInputs = this
    override val outputs: TariffOutputs = this

    // Replays the last tariff to a view that subscribes after the load has finished, while
    // navigation events reach only current subscribers.
    private val updateUi = BehaviorSubject.create<TariffUIModel>()
    private val navigate = PublishSubject.create<Destination>()

    override fun dismiss() { navigate.onNext(Destination.Dismissed) }

    override fun observeUpdateUi(): Observable<TariffUIModel> =
        updateUi.observeOnUiAndHide()

    // Logs the click before navigating, so the event is recorded even if no view is subscribed to
    // navigation.
    override fun compareUnitRates() {
        jarvis.logAnalyticsEvent(ButtonClickEvent(journeyName = "tariffs", btnText = "tariff details - compare tariffs"))
        navigate.onNext(Destination.CompareUnitRates(resources.getString(R.string.compare_unit_rates_url)))
    }

    override fun navigate(): Observable<Destination> =
        navigate.observeOnUiAndHide()

    // Each resume starts a new load and adds it to subscriptions; every emitted tariff replaces
    // the cached UI model.
    override fun onResume() {

        tariffUseCase.tariffsForSelectedAccounts()
                .doOnSubscribe { refreshing.onNext(true) }
                .doFinally { refreshing.onNext(false) }
                .compose(schedulerProvider.observableIoSchedulers())
                .subscribe(
                        {
                            updateUi.onNext(it)
                        },
                        {
                            // A 401 response maps to your_tariff_error, and every other failure
                            // maps to the generic message.
                            if(it is HttpException && it.code() == 401) {
                                error.onNext(R.string.your_tariff_error)
                            }

                            else {
                                error.onNext(R.string.your_tariff_generic)
                            }
                            jarvis.logError("Error retrieving your account details", it)
                            jarvis.logAnalyticsEvent(ErrorMessageEvent(errorDisplayed = "Error retrieving your account details", isMessage = true))
                        }).addTo(subscriptions)
    }
}
