/*
 * Loads a customer's meter-reading state and presents it to the screen as a set of Rx streams.
 * Control starts at loadNextBestAction, which passes its result to handleNextBestAction; that
 * reads the first account status, picks either the dummy-meter load or the live-meter load, and
 * can start the smart meter booking eligibility check alongside it. Each meter load maps its
 * result to a ReadingsUiModel. reportEnergyHubAnalytics then decides which screen signals to emit,
 * and sendSmartMeterNotification may open contract details for a stored push notification. Every
 * subject declared here is a PublishSubject that replays nothing, every subscription is added to
 * the shared subscriptions container, and the refreshing and error streams carry progress and
 * failure messages.
 */
package com.fenbelix.edf.meterreading

import android.app.Application
import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.BannerClickEvent
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.customeractivity.data.MeterReadingUseCase
import com.fenbelix.edf.customeractivity.data.PremiseSearchUseCase
import com.fenbelix.edf.injection.factory.DabEligibilityUseCase
import com.fenbelix.edf.energyhub.eligibility.EnergyHubNotEligibleCheck
import com.fenbelix.edf.meter.injection.AccountReadinessUseCase
import com.fenbelix.edf.meter.injection.AccountWithReadReadiness
import com.fenbelix.edf.meter.injection.AuthenticatedMeterReadingLoader
import com.fenbelix.edf.meter.injection.DabUrlUseCase
import com.fenbelix.edf.meter.injection.FuelContractUseCase
import com.fenbelix.edf.meter.injection.GetAccountWithMetersUseCase
import com.fenbelix.edf.di.network.client.EnergyHubEligibilityUseCase
import com.fenbelix.edf.g.w.injection.AccountWithPendingOpeningReads
import com.fenbelix.edf.g.w.injection.PendingOpeningReadsProvider
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.g.w.providers.AccountStatusMapper
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubResultLocalModel
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.meterreading.mapping.MeterReadingMapper
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel.MeterPresence
import com.fenbelix.edf.fuel.MeterMix
import com.fenbelix.edf.fuel.ReadingsContract
import com.fenbelix.edf.fuel.ReadingsPresentationModel
import com.fenbelix.edf.fuel.ReadingsUiModel
import com.fenbelix.edf.fuel.SmartPreferencePresentationModel
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource
import com.fenbelix.edf.smartmeter.cache.SmartMeterPreferences
import com.fenbelix.edf.util2.subscribeOnNewThread
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import com.fenbelix.edf.view.dashboard.readings.help.MeterReadingHelpViewModel
import com.fenbelix.edf.view.dashboard.readings.input.PendingReads
import com.fenbelix.edf.view.dashboard.readings.model.AccountUiModel
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

/**
 * The class serves as both its own inputs and its own outputs, so the screen calls methods on it
 * and observes streams from the same instance. The application, logger and scheduler provider are
 * handed to MeterReadingHelpViewModel.
 */
class ReadingsViewModel @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider,
        private val getAccountWithDummyMetersUseCase: AccountReadinessUseCase,
        private val isSmartEligibleUseCase: DabEligibilityUseCase,
        private val getAccountWithMetersUseCase: GetAccountWithMetersUseCase,
        private val nbaUseCase: PremiseSearchUseCase,
        private val hasPendingOpeningReadsUseCase: PendingOpeningReadsProvider,
        selectFuelForSubmissionUseCase: MeterReadingUseCase,
        private val getContractUseCase: FuelContractUseCase,
        private val getPremisesUseCase: PremiseResultSource,
        private val getSmartPreferenceUseCase: AuthenticatedMeterReadingLoader,
        private val getSmartMeterBookingInfoUrlUseCase: DabUrlUseCase,
        private val isToShowEnergyHubNoLongerActiveUseCase: EnergyHubNotEligibleCheck,
        private val getEnergyHubEligibleData: EnergyHubEligibilityUseCase,
        private val accountWithStatusPresentationToUiMapper: MeterReadingMapper,
        private val accountStatusLocalModelToUiMapper: AccountStatusMapper,
        private val smartMeterEligibilityRepository: SmartMeterPreferences,
        private val notificationRepository: NotificationPreferenceDataSource,
        private val secrets: AccessTokenSecretsRepositoryType) : MeterReadingHelpViewModel(
        application,
        jarvis,
        schedulerProvider), MeterReadingInputs, MeterReadingOutputs {

    // Emits one ReadingsUiModel per finished meter load, fed through reportEnergyHubAnalytics.
    // Nothing is emitted for NO_METERS when the no-longer-active check is true.
    override fun observeMeterReadingUi(): Observable<ReadingsUiModel>
        = viewStateSubject.observeOnUiAndHide()

    // A PublishSubject keeps no last value, so a view that subscribes after a load has finished
    // misses that state until the next load.
    private val viewStateSubject: PublishSubject<ReadingsUiModel> = PublishSubject.create()

    // Fires once for each successful showContractDetails, whether it was called from outside or
    // from sendSmartMeterNotification.
    override fun observeContractRetrieved(): Observable<ReadingsContract>
        = contractRetrievedSubject
                .observeOnUiAndHide()

    private val contractRetrievedSubject: PublishSubject<ReadingsContract> = PublishSubject.create()

    private val showLessOrShowMoreSubject: PublishSubject<Unit> = PublishSubject.create()

    private val closeEligibleMessageSubject: PublishSubject<Unit> = PublishSubject.create()

    // Carries the booked installation slot as three keys, date, timeFrom and timeTo, built by
    // sendInstallationInfo.
    private val installationInfoSubject: PublishSubject<HashMap<String, String>> = PublishSubject.create()

    // Carries the booking URL produced by fetchSmartMeterBookingInfo.
    private val goToSmartMeterBookingSubject: PublishSubject<String> = PublishSubject.create()

    // Fired only by loadSmartPreference, when the stored preference matches one of its two
    // accepted cases.
    private val smartMeterEligibleMessageSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun observeSmartMeterEligibleMessage(): Observable<Unit>
        = smartMeterEligibleMessageSubject
                .observeOnUiAndHide()

    // This is where a screen load starts. Refreshing goes true on subscribe and back to false when
    // this fetch ends, independently of the follow-up loads that handleNextBestAction starts.
    override fun loadNextBestAction() {
        nbaUseCase.getNextBestAction().subscribeOnNewThread(schedulerProvider)
                .doOnSubscribe(Consumer<Disposable> { refreshing.onNext(true) })
                .doFinally(Action { refreshing.onNext(false) })
                .subscribe(Consumer<NextBestActionUiModel> {
                    handleNextBestAction(it)
                }, Consumer<Throwable> { throwable ->
                    jarvis.logError("Failed retrieving NextBestAction", throwable)
                    // A failure here ends the chain, so no meter load is attempted and only the
                    // generic message is shown.
                    error.onNext(R.string.meter_reading_details_error_generic)
                }).addTo(subscriptions)
    }

    private val showSmartMeterScreenSubject: PublishSubject<Unit> = PublishSubject.create()

    private val showNonEligibleEnergyHubSubject: PublishSubject<Unit> = PublishSubject.create()

    private val showAdditionalNonEligibleSubject: PublishSubject<Unit> = PublishSubject.create()

    // Carries the MeterMix classification computed in reportEnergyHubAnalytics.
    private val energyHubAnalyticsSubject: PublishSubject<MeterMix> = PublishSubject.create()

    // Unlike the Unit signals, this carries a value, which can be true or false.
    private val energyHubNoLongerActiveSubject: PublishSubject<Boolean> = PublishSubject.create()

    // Loads the contract for one fuel and publishes it together with a fuel label. Errors are
    // logged and surface as the generic error message.
    override fun showContractDetails(fuelUiModel: FuelUiModel) {
        getContractUseCase.execute(fuelUiModel)
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(Consumer<Contract> { contract ->
                    fuelKey = when (fuelUiModel.fuelType) {
                        FuelType.ELECTRICITY -> "Electricity"
                        FuelType.GAS -> "Gas"
                    }
                    contractRetrievedSubject.onNext(ReadingsContract(contract, fuelKey))
                }, Consumer<Throwable> { throwable ->
                    jarvis.logError("Failed retrieving getContract", throwable)
                    error.onNext(R.string.meter_reading_details_error_generic)
                }).addTo(subscriptions)
    }

    /**
     * Emits after the banner is dismissed in dismissEligibleMessage, not on load errors.
     */
    override fun observeCloseEligibleMessage(): Observable<Unit>
        = closeEligibleMessageSubject.observeOnUiAndHide()

    /**
     * Emits on the show-less/show-more subject, which is exposed through observeShowLessOrShowMore.
     */
    override fun toggleShowLessOrShowMore() {
        showLessOrShowMoreSubject.onNext(Unit)
    }

    /**
     * openSmartMeterBooking starts the booking-URL fetch and logs a banner "open" click; the URL is
     * published through observeGoToSmartMeterBooking.
     */
    override fun openSmartMeterBooking() {
        fetchSmartMeterBookingInfo()
        // fetchSmartMeterBookingUrl runs the same fetch without logging this banner event.
        jarvis.logAnalyticsEvent(BannerClickEvent("get your smart meter", "open"))
    }

    override fun observeShowSmartMeterScreen(): Observable<Unit>
        = showSmartMeterScreenSubject
                .observeOnUiAndHide()

    override fun observeInstallationInfo(): Observable<HashMap<String, String>>
        = installationInfoSubject
                .observeOnUiAndHide()

    override fun observeGoToSmartMeterBooking(): Observable<String>
        = goToSmartMeterBookingSubject
                .observeOnUiAndHide()

    override fun observeShowLessOrShowMore(): Observable<Unit>
        = showLessOrShowMoreSubject
                .observeOnUiAndHide()

    // Both properties return this same instance, so inputs and outputs are two typed views of one
    // object.
    override val inputs: MeterReadingInputs
        get() = this

    override val outputs: MeterReadingOutputs
        get() = this

    // Emits the check's current result each time publishEnergyHubNoLongerActive is called.
    override fun observeEnergyHubNoLongerActive(): Observable<Boolean> {
        return energyHubNoLongerActiveSubject
                .observeOnUiAndHide()
    }

    // Signalled for ALL_NON_SMART and for SMART_AND_NON_SMART when the no-longer-active check is
    // true.
    override fun observeShowAdditionalNonEligible(): Observable<Unit> {
        return showAdditionalNonEligibleSubject
                .observeOnUiAndHide()
    }

    // Signalled for NO_METERS in that case, and also by the meter loads' error handlers when the
    // check is true.
    override fun observeShowNonEligibleEnergyHub(): Observable<Unit>
        = showNonEligibleEnergyHubSubject
                .observeOnUiAndHide()

    override fun fetchSmartMeterBookingUrl() {
        fetchSmartMeterBookingInfo()
    }

    // Stores the banner as closed for the currently selected premise, falling back to index 0 when
    // no index is set. checkDabEligibility later reads the same flag and then skips the
    // eligibility request for that premise.
    override fun dismissEligibleMessage() {
        getPremisesUseCase.fetchPremiseResults()
                .doOnSubscribe(Consumer<Disposable> { refreshing.onNext(true) })
                .doFinally(Action { refreshing.onNext(false) })
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(Consumer<PremiseResultUIModel> { premiseResult ->
                    val accountNumber = premiseResult.premises.get(premiseResult.selectedPremiseIndex
                            ?: 0).premiseNumber
                    // The stored key is the premise's premiseNumber, which is the same value
                    // checkDabEligibility passes to isSmartMeterClosed.
                    smartMeterEligibilityRepository.setSmartMeterClosed(accountNumber)

                    // Emitted only after the closure is stored, so an observer that hides the
                    // banner can rely on the flag already being set.
                    closeEligibleMessageSubject.onNext(Unit)

                    jarvis.logAnalyticsEvent(BannerClickEvent("get your smart meter", "dismiss"))
                }, Consumer<Throwable> { throwable ->
                    jarvis.logError("Error getting Account", throwable)
                }).addTo(subscriptions)
    }

    override fun observeEnergyHubAnalytics(): Observable<MeterMix> {
        return energyHubAnalyticsSubject
                .observeOnUiAndHide()
    }

    private fun loadSmartPreference() {
        // The eligible message is emitted in two cases: the outcome equals the success string and
        // the first result's smartMeterPreference is "01", or the outcome equals the no-details
        // string. Every other outcome emits nothing, and errors are only logged. The first case
        // reads result.first(), so it needs a non-empty result.
        getSmartPreferenceUseCase.loadMeterReadings()
                .doOnSubscribe(Consumer<Disposable> { refreshing.onNext(true) })
                .doFinally(Action { refreshing.onNext(false) })
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(Consumer<SmartPreferencePresentationModel> { preference ->
                    when {
                        (preference.outcome == "success.aws.readRecord-success" && preference.result.first().smartMeterPreference == "01") || preference.outcome == "error.aws.readRecord-no details found" -> smartMeterEligibleMessageSubject.onNext(Unit)
                    }
                }, Consumer<Throwable> { throwable ->
                    jarvis.logError("Error getting smart preferencer", throwable)
                }).addTo(subscriptions)
    }

    // Decides what the screen receives for a finished load. When checkNotEligible gives false, the
    // model is emitted and nothing else happens. When it gives true, a follow-up signal chosen by
    // meter presence is emitted, and a separate energy hub fetch classifies the meters for
    // analytics.
    private fun reportEnergyHubAnalytics(data: ReadingsUiModel) {
        // blockingGet waits on the calling thread for the check's single result. The same check is
        // evaluated afresh in the error handlers and in publishEnergyHubNoLongerActive; it is not
        // cached.
        if (isToShowEnergyHubNoLongerActiveUseCase.checkNotEligible().blockingGet()) {
            when (data.meterReadingGroupType) {
                // ALL_SMART leads to the smart meter screen, while both groups that contain
                // non-smart meters share the additional non-eligible signal.
                MeterPresence.ALL_SMART -> {
                    viewStateSubject.onNext(data)
                    showSmartMeterScreenSubject.onNext(Unit)
                }
                MeterPresence.ALL_NON_SMART -> {
                    viewStateSubject.onNext(data)
                    showAdditionalNonEligibleSubject.onNext(Unit)
                }
                MeterPresence.SMART_AND_NON_SMART -> {
                    viewStateSubject.onNext(data)
                    showAdditionalNonEligibleSubject.onNext(Unit)
                }
                // NO_METERS skips viewStateSubject entirely, so the screen gets only the
                // non-eligible signal and no readings model.
                MeterPresence.NO_METERS -> showNonEligibleEnergyHubSubject.onNext(Unit)
            }

            // Started after the screen signals have already been emitted, so this analytics fetch
            // never holds them back.
            getEnergyHubEligibleData
                    .fetchEnergyHubResult()
                    .subscribe(Consumer<EnergyHubResultLocalModel> { model ->
                        val results = model.result
                        // A null result emits nothing. Otherwise multi-MPAN wins first, and then
                        // only the first account decides. For example, one account with one smart
                        // and two non-smart contracts gives SMART, while one with no smart
                        // contracts gives NON_SMART.
                        when {
                            results != null -> {
                                if (results.isMultiMPAN) {
                                    energyHubAnalyticsSubject.onNext(MeterMix.MULTI_MPAN)
                                } else if (results.accounts.first().contracts.any { it.isSmart }) {
                                    energyHubAnalyticsSubject.onNext(MeterMix.SMART)
                                } else {
                                    energyHubAnalyticsSubject.onNext(MeterMix.NON_SMART)
                                }
                            }
                        }
                    }, Consumer<Throwable> { throwable ->
                        jarvis.logError("Error getting energy hub data for analytics", throwable)
                    }).addTo(subscriptions)
        } else {
            viewStateSubject.onNext(data)
        }
    }

    // Runs only when handleNextBestAction finds the dab flag set, and it runs alongside the meter
    // load. It resolves the selected premise, falling back to index 0, and asks for eligibility
    // only when dabMasterDetails is present and the banner has not been closed for that premise.
    private fun checkDabEligibility(accountStatusPresentationModel: AccountStatusUiModel) {
        getPremisesUseCase.fetchPremiseResults()
                .doOnSubscribe(Consumer<Disposable> { refreshing.onNext(true) })
                .doFinally(Action { refreshing.onNext(false) })
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(Consumer<PremiseResultUIModel> { premiseResult ->
                    val accountNumber = premiseResult.premises[premiseResult.selectedPremiseIndex
                            ?: 0].premiseNumber

                    // If either condition fails, the check ends silently, with no banner signal,
                    // no installation info and no error.
                    if (accountStatusPresentationModel.dabMasterDetails != null && !smartMeterEligibilityRepository.isSmartMeterClosed(accountNumber)) {
                        isSmartEligibleUseCase.getEligibility(accountStatusPresentationModel.dabMasterDetails, accountStatusPresentationModel.accountNumber)
                                .compose(schedulerProvider.flowableIoSchedulers())
                                .subscribe(Consumer<DabEligibilityUseCase.EligibilityStatus> { eligibility ->
                                    when (eligibility) {
                                        // ELIGIBLE does not show the banner directly;
                                        // loadSmartPreference decides from the stored preference.
                                        // Any status other than ELIGIBLE and ALREADY_BOOKED is
                                        // ignored.
                                        DabEligibilityUseCase.EligibilityStatus.ELIGIBLE -> loadSmartPreference()
                                        DabEligibilityUseCase.EligibilityStatus.ALREADY_BOOKED -> {
                                            // Only the first dabMasterDetails entry supplies the
                                            // booked slot.
                                            val existingDABOrderDetails = accountStatusPresentationModel.dabMasterDetails[0].existingDABOrderDetails
                                            sendInstallationInfo(existingDABOrderDetails.basicStartDate,
                                                    existingDABOrderDetails.basicStartTime,
                                                    existingDABOrderDetails.basicEndTime)
                                        }
                                        else -> {
                                        }
                                    }
                                }, Consumer<Throwable> { throwable ->
                                    jarvis.logError("Failed defining smart meter eligibility", throwable)
                                }).addTo(subscriptions)
                    }
                }, Consumer<Throwable> { throwable ->
                    jarvis.logError("Error getting Premise", throwable)
                }).addTo(subscriptions)
    }

    // Converts the booked slot from its incoming format into display strings and publishes them as
    // one map.
    private fun sendInstallationInfo(startDate: String, timeFrom: String, timeTo: String) {
        // The date must be yyyy-MM-dd and the times HH:mm:ss; Joda throws IllegalArgumentException
        // when a string does not match its pattern.
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        val formatter2 = DateTimeFormat.forPattern("HH:mm:ss")

        val date = formatter.parseLocalDate(startDate)
        val from = formatter2.parseLocalTime(timeFrom)
        val to = formatter2.parseLocalTime(timeTo)

        // Reprinted as day/month/two-digit year.
        val datePrinter = date.toString("dd/MM/yy")
        // "hh" is the 1–12 hour, so 12:30:00 prints as "12.30pm" and 09:05:00 as "09.05am"; the
        // whole string is lower-cased with the UK locale.
        val timeFromPrinter = from.toString("hh.mma").toLowerCase(Locale.UK)
        // Given the same 12-hour, lower-cased treatment as timeFrom.
        val timeToPrinter = to.toString("hh.mma").toLowerCase(Locale.UK)

        // These three keys are what observers of observeInstallationInfo read.
        val installationInfo = hashMapOf("date" to datePrinter, "timeFrom" to timeFromPrinter, "timeTo" to timeToPrinter)
        installationInfoSubject.onNext(installationInfo)
    }

    // When the account is not ready for reading, this dummy-meter result is mapped to the screen
    // model with an empty pending-reads list and the next best action. When it is ready, the live
    // load takes over and this path emits nothing itself.
    private fun fetchAccountWithDummyMeters(accountStatusPresentationModel: AccountStatusUiModel, nba: NextBestActionUiModel): Disposable {
        return getAccountWithDummyMetersUseCase.execute()
                .doOnSubscribe(Consumer<Disposable> { refreshing.onNext(true) })
                .doFinally(Action { refreshing.onNext(false) })
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(Consumer<AccountWithReadReadiness> { result ->
                    // A read-ready account is loaded again with its live meters
                    if (result.isReadyForRead) {
                        // The live load is its own subscription, with its own refreshing
                        // true/false pair.
                        fetchAccountWithLiveMeters(accountStatusPresentationModel, nba)
                    } else {
                        val meterReadings = accountWithStatusPresentationToUiMapper.toPresentationModel(ReadingsPresentationModel(accountStatusPresentationModel, result, PendingReads(emptyList<String>()), nba))
                        // Called before sendSmartMeterNotification, so the readings state is
                        // emitted before any notification-driven contract details.
                        reportEnergyHubAnalytics(meterReadings)
                        sendSmartMeterNotification(accountStatusPresentationModel, meterReadings)
                    }
                }, Consumer<Throwable> { throwable ->
                    jarvis.logError("Failed retrieving dummy meters", throwable)
                    // The ErrorMessageEvent is logged for every failure, before the message is
                    // chosen.
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error retrieving contracts", true))

                    when {
                        // The no-longer-active check takes precedence. A 401 while the check is
                        // true shows the non-eligible screen, not the 401 message; otherwise a 401
                        // HttpException gets meter_reading_details_error and any other failure
                        // gets the generic message.
                        isToShowEnergyHubNoLongerActiveUseCase.checkNotEligible().blockingGet() -> showNonEligibleEnergyHubSubject.onNext(Unit)
                        (throwable is HttpException && throwable.code() == 401) -> error.onNext(R.string.meter_reading_details_error)
                        else -> error.onNext(R.string.meter_reading_details_error_generic)
                    }
                }).addTo(subscriptions)
    }

    // Wraps the live account in AccountWithReadReadiness marked true, so the mapper receives the
    // same input shape as on the dummy path.
    private fun fetchAccountWithLiveMeters(accountStatusPresentationModel: AccountStatusUiModel, nba: NextBestActionUiModel): Disposable {
        return getAccountWithMetersUseCase.execute()
                .doOnSubscribe(Consumer<Disposable> { refreshing.onNext(true) })
                .doFinally(Action { refreshing.onNext(false) })
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(Consumer<AccountUiModel> { result ->
                    val meterReadings = accountWithStatusPresentationToUiMapper.toPresentationModel(ReadingsPresentationModel(accountStatusPresentationModel, AccountWithReadReadiness(result, true), PendingReads(emptyList<String>()), nba))
                    // Uses the same emission order and the same error mapping as the dummy path.
                    reportEnergyHubAnalytics(meterReadings)
                    sendSmartMeterNotification(accountStatusPresentationModel, meterReadings)
                }, Consumer<Throwable> { throwable ->
                    jarvis.logError("Failed retrieving live meters", throwable)
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error retrieving contracts", true))

                    when {
                        isToShowEnergyHubNoLongerActiveUseCase.checkNotEligible().blockingGet() -> showNonEligibleEnergyHubSubject.onNext(Unit)
                        (throwable is HttpException && throwable.code() == 401) -> error.onNext(R.string.meter_reading_details_error)
                        else -> error.onNext(R.string.meter_reading_details_error_generic)
                    }
                }).addTo(subscriptions)
    }

    // Shared by openSmartMeterBooking and fetchSmartMeterBookingUrl. Failures are only logged, so
    // no URL and no error message reach the screen.
    private fun fetchSmartMeterBookingInfo() {
        getSmartMeterBookingInfoUrlUseCase.buildDabUrl()
                .doOnSubscribe(Consumer<Disposable> { refreshing.onNext(true) })
                .doFinally(Action { refreshing.onNext(false) })
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(Consumer<String> { url ->
                    goToSmartMeterBookingSubject.onNext(url)
                }, Consumer<Throwable> { throwable ->
                    jarvis.logError("Error getting smart meter booking details", throwable)
                }).addTo(subscriptions)
    }

    // Chooses which meter load to run from the pending-opening-reads result. Only the first mapped
    // account status is used, so the mapper must return at least one.
    fun handleNextBestAction(nextBestAction: NextBestActionUiModel) {
        // Unlike the other loads this one resets refreshing to false only on error or when nothing
        // follows; otherwise the follow-up dummy or live meter load is what clears it.
        hasPendingOpeningReadsUseCase.pendingOpeningReads()
                .doOnSubscribe(Consumer<Disposable> { refreshing.onNext(true) })
                .compose(schedulerProvider.observableIoSchedulers())
                .subscribe(Consumer<AccountWithPendingOpeningReads> { result ->
                    val accountStatusPresentationModel = accountStatusLocalModelToUiMapper.toAccountStatuses(result.accountStatus).first()

                    // The eligibility check starts before the meter load and runs independently,
                    // so its banner or installation info can arrive before or after the readings
                    // model.
                    if (secrets.appConfiguration.dab) {
                        checkDabEligibility(accountStatusPresentationModel)
                    }

                    when {
                        // There are three outcomes. Pending opening reads, with or without
                        // acquisition status, load dummy meters. Acquisition status without
                        // pending reads loads live meters. Neither clears refreshing and shows the
                        // generic error.
                        result.hasAcquisitionStatus || result.hasPendingOpeningReads -> {
                            when {
                                // Because the outer branch guarantees at least one flag is set,
                                // this is false only when acquisition status is set and there are
                                // no pending reads.
                                result.hasPendingOpeningReads || !result.hasAcquisitionStatus -> {
                                    fetchAccountWithDummyMeters(accountStatusPresentationModel, nextBestAction)
                                }
                                else -> fetchAccountWithLiveMeters(accountStatusPresentationModel, nextBestAction)
                            }
                        }
                        else -> {
                            refreshing.onNext(false)
                            error.onNext(R.string.meter_reading_details_error_generic)
                        }
                    }
                }, Consumer<Throwable> { throwable ->
                    refreshing.onNext(false)
                    // This fetch logs its own analytics event and uses the same 401-versus-generic
                    // split as the meter loads, but without the no-longer-active check.
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error retrieving ContractStatus", true))
                    jarvis.logError("Failed retrieving ContractLocalModel", throwable)

                    when {
                        (throwable is HttpException && throwable.code() == 401) -> error.onNext(R.string.meter_reading_details_error)
                        else -> error.onNext(R.string.meter_reading_details_error_generic)
                    }
                }).addTo(subscriptions)
    }

    fun publishEnergyHubNoLongerActive() {
        // Publishes the raw result, so observers also receive false, unlike the meter paths, which
        // act only on true.
        energyHubNoLongerActiveSubject.onNext(isToShowEnergyHubNoLongerActiveUseCase.checkNotEligible().blockingGet())
    }

    // Acts on a stored push notification for the account; a null entry makes run skip everything.
    // When at least one contract is not smart, it opens details for the contracts whose fuel code
    // matches the notification's fuel type and then clears the stored data.
    private fun sendSmartMeterNotification(accountStatusPresentationModel: AccountStatusUiModel, meterReadingsData: ReadingsUiModel) {
        notificationRepository.getPushNotificationData(accountStatusPresentationModel.accountNumber)?.run {

            // If every contract is smart, nothing is opened and the stored notification is kept,
            // not cleared.
            if (accountStatusPresentationModel.contracts.any { !it.isSmartMeter }) {
                // "DF" selects codes "01" and "02", "SFE" selects only "01", and "SFG" only "02".
                // A null pinpoint, a null fuelType or any other value selects nothing, yet the
                // data is still cleared.
                val fuelTypeResponse = pinpoint?.fuelType

                // Only the contracts matching the notified fuel type get their details opened
                val contracts = when (fuelTypeResponse) {
                    "DF" -> accountStatusPresentationModel.contracts.filter {
                        (it.fuelType.code == "01" || it.fuelType.code == "02")
                    }
                    "SFE" -> accountStatusPresentationModel.contracts.filter {
                        it.fuelType.code == "01"
                    }
                    "SFG" -> accountStatusPresentationModel.contracts.filter {
                        it.fuelType.code == "02"
                    }
                    else -> {
                        emptyList()
                    }
                }

                // Each selected contract is matched by contractId to the first fuel model in the
                // readings just built, and contracts without a match are skipped. Every match
                // starts its own showContractDetails, so two matches emit two ReadingsContract
                // values.
                contracts.forEach {
                    val fuelUiModel = meterReadingsData.fuelUiModels.firstOrNull { fuel -> fuel.contractId == it.contractId }
                    if (fuelUiModel != null) {
                        showContractDetails(fuelUiModel)
                    }
                }

                // Cleared as soon as the contract requests have started, not after they complete,
                // and even when none matched.
                notificationRepository.clearNotificationData(accountStatusPresentationModel.accountNumber)
            }
        }
    }

}
