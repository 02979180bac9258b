/*
 * Drives the tariff renewal screen. On each resume it first checks whether the customer has PAYG
 * accounts, then loads the selected accounts' tariffs, pairing each tariff with that PAYG flag.
 * For every tariff it loads the account summary. For non-PAYG customers it builds the
 * change-tariff URL and, for residential customers, emits either eligibility text or a
 * change-tariff button signal, then emits the combined tariff model. The user actions log
 * analytics and push a RenewalDestination. openChangeTariff reads the URL built during that
 * eligibility step, so it depends on that step having run first.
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
import com.fenbelix.edf.payg.PaygAccountChecker
import com.fenbelix.edf.g.w.injection.AccountSummaryLoader
import com.fenbelix.edf.g.w.injection.CustomerDataState
import com.fenbelix.edf.g.w.injection.SelectedAccountTariffs
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal
import com.fenbelix.edf.domain.premise.model.tariff.TariffUIModel
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.dashboard.tariff.paygstatus.TariffAndPaygStatusUiModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class TariffRenewalViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val resources: Resources,
    getTariffUseCase: SelectedAccountTariffs,
    isEligibleForTariffRenewalUseCase: AccountSummaryLoader,
    isPaygEligibleUseCase: PaygAccountChecker,
    private val secrets: AccessTokenSecretsRepositoryType
) : FormViewModel(application, jarvis, schedulerProvider),
        RenewalInputs,
        RenewalOutputs {

    private val getTariffUseCase = getTariffUseCase
    private val isEligibleForRenewalUseCase = isEligibleForTariffRenewalUseCase
    private val isPaygEligibleUseCase = isPaygEligibleUseCase

    /**
     * Both views hand out this same instance, narrowed to its input or output interface.
     */
    override val inputs: RenewalInputs = this
    override val outputs: RenewalOutputs = this

    /**
     * Behavior subjects replay the latest value to a view that subscribes later, such as after
     * re-creation; the publish subjects only reach subscribers present at emission time.
     */
    private val tariffRetrieved = BehaviorSubject.create<TariffAndPaygStatusUiModel>()
    private val showRenewalEligibility = BehaviorSubject.create<CharSequence>()
    private val showChangeTariffButton = PublishSubject.create<Unit>()
    private val isPaygUser = BehaviorSubject.create<Boolean>()
    /**
     * Set only by updateRenewalUrl, which runs only for non-PAYG summaries, so openChangeTariff
     * must not be reached before such a summary has arrived.
     */
    private lateinit var tariffRenewalAndAnalyticsUrl: String
    private val navigate = PublishSubject.create<RenewalDestination>()

    /**
     * Joins with "&" because the URL from buildRenewalUrl already holds a query; for example, term
     * "resi" ends the URL with "&utm_term=resi".
     */
    private fun appendTariffTracking(url: String, term: String): String {
        return "$url&utm_source=app&utm_medium=referral&utm_campaign=renewals&utm_content=app_tariff_renewal&utm_term=$term"
    }

    /**
     * For example, base "B", customer id 7, account 9 and token T give
     * "B?bpid=7&contracc=9&customerjwt=T"; the values are inserted exactly as given.
     */
    private fun buildRenewalUrl(baseUrl: String, customerData: CustomerDataState.CustomerData): String {
        return "$baseUrl?bpid=${customerData.customerId}&contracc=${customerData.accountNumber}&customerjwt=${customerData.customerJwt}"
    }

    /**
     * Residential customers get the residence URL with term "resi", and business customers get the
     * business URL with term "sme". Any other type throws inside the summary subscriber, and
     * RxJava then routes the throw to that subscriber's error handler, which emits the fallback
     * model.
     */
    private fun updateRenewalUrl(customerData: CustomerDataState.CustomerData) {
        val (baseUrl, trackingTerm) =
            when (customerData.customerType) {
                CustomerTypeLocal.RESIDENCE -> secrets.urls.changeTariff.residence to "resi"
                CustomerTypeLocal.BUSINESS -> secrets.urls.changeTariff.business to "sme"
                else -> throw IllegalStateException("Unexpected customer type: ${customerData.customerType}")

            }
        tariffRenewalAndAnalyticsUrl = appendTariffTracking(buildRenewalUrl(baseUrl, customerData), trackingTerm)
    }

    /**
     * Each call starts its own summary load, adds it to subscriptions, and toggles refreshing on
     * its own, separately from the load in onResume.
     */
    private fun checkRenewalEligibility(model: TariffUIModel, isPayg: Boolean) {
        isEligibleForRenewalUseCase.loadAccountSummary()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                {
                    // PAYG customers get only the tariff model, flagged as PAYG. No URL is built
                    // and no eligibility text or button is shown.
                    if (isPayg) {
                        tariffRetrieved.onNext(TariffAndPaygStatusUiModel(model, isPayg, false, it.customerType))
                        return@subscribe
                    }

                    // The URL is stored before any button signal is emitted, so a tap that follows
                    // the signal finds it set.
                    updateRenewalUrl(it)

                    // Only residential customers get eligibility text or the button; business
                    // customers fall through to the model emission with neither.
                    when (it.customerType) {
                        CustomerTypeLocal.RESIDENCE -> {
                            // Eligible
                            if (it.isEligible) {
                                showRenewalEligibility.onNext(
                                    resources.getString(R.string.your_tariff_eligible_for_renewal, it.fuelType)
                                )
                            }
                            // Not eligible and only single mpan
                            else if (!it.isMultiMPAN) {
                                showChangeTariffButton.onNext(Unit)
                            }
                        }
                        else -> {
                        }
                    }
                    // The third flag is true only for residential customers; for example, a
                    // business summary gives (model, false, false, BUSINESS).
                    tariffRetrieved.onNext(TariffAndPaygStatusUiModel(model, false, (it.customerType == CustomerTypeLocal.RESIDENCE), it.customerType))
                },
                {
                    // When the summary fails, the tariff is still emitted so the screen can render
                    // it, with no PAYG or residential flag and a residential default type.
                    tariffRetrieved.onNext(TariffAndPaygStatusUiModel(model, false, false, CustomerTypeLocal.RESIDENCE))

                    jarvis.logLocalError("Unable to determine eligibility", it)
                }
            )
            .addTo(subscriptions)
    }

    override fun openTariffDetails(contract: String, multiMpan: Boolean) {
        jarvis.logAnalyticsEvent(ButtonClickEvent(journeyName = "tariffs", btnText = "tariff details"))
        navigate.onNext(RenewalDestination.TariffDetails(contract, multiMpan))
    }

    override fun observeShowChangeTariffButton(): Observable<Unit> =
            showChangeTariffButton.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    override fun observeIsPaygUser(): Observable<Boolean> =
            isPaygUser.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    override fun observeShowRenewalEligibility(): Observable<CharSequence> =
            showRenewalEligibility.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    /**
     * The flag only changes the analytics label; both branches navigate to the same stored URL.
     */
    override fun openChangeTariff(inRenewalWindow: Boolean) {
        if (inRenewalWindow) {
            jarvis.logAnalyticsEvent(
                ButtonClickEvent(journeyName = "tariffs", btnText = "change tariff - in renewal window")
            )
        } else {
            jarvis.logAnalyticsEvent(
                ButtonClickEvent(journeyName = "tariffs", btnText = "change tariff - out of renewal window")
            )
        }

        navigate.onNext(RenewalDestination.ChangeTariff(tariffRenewalAndAnalyticsUrl))
    }

    override fun navigate(): Observable<RenewalDestination> =
            navigate.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    /**
     * Each resume adds a fresh subscription to subscriptions and triggers a new summary load for
     * every tariff emitted.
     */
    override fun onResume() {
        // The PAYG check finishes before the tariff load starts.
        isPaygEligibleUseCase.hasPaygAccounts()
            .flatMapObservable { isPayg ->
                getTariffUseCase.tariffsForSelectedAccounts().map { tariff -> tariff to isPayg }
            }
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.observableIoSchedulers())
            .subscribe(
                { (tariff, isPayg) ->
                    checkRenewalEligibility(tariff, isPayg)

                    // Emitted right after the summary load is started on the io scheduler, so this
                    // flag can reach the view before the matching tariff model does.
                    isPaygUser.onNext(isPayg)
                },
                {
                    // A 401 response shows the your_tariff_error message; any other failure, HTTP
                    // or not, shows the generic one. Both cases log the error and an analytics
                    // event.
                    if (it is HttpException && it.code() == 401) {
                        error.onNext(R.string.your_tariff_error)
                    } else {
                        error.onNext(R.string.your_tariff_generic)
                    }
                    jarvis.logError("Error retrieving your account details", it)
                    jarvis.logAnalyticsEvent(ErrorMessageEvent(errorDisplayed = "Error retrieving your account details", isMessage = true))
                }
            )
            .addTo(subscriptions)
    }

    override fun observeTariffRetrieved(): Observable<TariffAndPaygStatusUiModel> =
            tariffRetrieved.observeOn(schedulerProvider.mainThreadScheduler()).hide()
}
