/*
 * Backs the help screen: each public action either starts an Rx chain or pushes a value straight
 * into one of the private PublishSubjects, which the view reads through the observe methods.
 * Searches and section loads run via the io scheduler composition and toggle the shared refreshing
 * flag around their work. onResume picks one of four FAQ section lists from PAYG and energy hub
 * eligibility and emits it with the version text. Finished-work subscriptions are added to
 * subscriptions, either directly or through the search SerialDisposable.
 */
package com.fenbelix.edf.view.dashboard.help

import android.app.Application

import com.edf.mobile.R
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.event.HelpSearchEvent
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility
import com.fenbelix.edf.faq.search.FaqSearch
import com.fenbelix.edf.payg.PaygAccountChecker
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.topup.model.mapper.CustomerTypeMapper
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqSectionModel
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import com.fenbelix.edf.view.dashboard.help.faq.model.faqSections
import com.fenbelix.edf.view.dashboard.help.faq.model.faqSectionsWithEnergyHub
import com.fenbelix.edf.view.dashboard.help.faq.model.paygFaqSections
import com.fenbelix.edf.view.dashboard.help.faq.model.paygFaqSectionsWithEnergyHub
import com.fenbelix.edf.faq.search.FaqSectionLoader

import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class HelpViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    @Named("deviceIdentifier") private val userId: String,
    private val secretsRepository: AccessTokenSecretsRepositoryType,
    private val faqsForCategoryUseCase: FaqSectionLoader,
    private val paygEligibleUseCase: PaygAccountChecker,
    private val energyHubEligibleUseCase: SmartDataVisEligibility,
    private val searchFaqsUseCase: FaqSearch,
    private val localAccountStatusProvider: AccountsStatusUseCase,
    private val customerTypeMapper: CustomerTypeMapper
) : FormViewModel(application, jarvis, schedulerProvider), HelpInputs, HelpOutputs {

    /**
     * PublishSubjects hold no last value, so anything emitted before the view subscribes is lost
     * to it.
     */
    private val setupUiSubject = PublishSubject.create<List<FaqSectionModel>>()
    private val makeComplaintSubject = PublishSubject.create<String>()
    private val faqSectionSubject = PublishSubject.create<Pair<Int, List<FaqUiModel>>>()
    private val searchResultsSubject = PublishSubject.create<List<FaqUiModel>>()
    private val faqDetailSubject = PublishSubject.create<FaqUiModel>()
    private val chatDialogSubject = PublishSubject.create<Unit>()
    private val versionTextSubject = PublishSubject.create<String>()

    /**
     * Emits only a signal; the view decides what the chat dialog shows.
     */
    fun showChatDialog() = chatDialogSubject.onNext(Unit)

    /**
     * The view model implements both interfaces itself, so inputs and outputs are this same
     * object.
     */
    override val inputs: HelpInputs = this

    override val outputs: HelpOutputs = this

    /** Holds the running search; setting the next one disposes it. */
    private val search = SerialDisposable().also { subscriptions.add(it) }

    /**
     * Errors are only logged, never forwarded, so the results stream stays open after a failed
     * search.
     */
    fun searchFaqs(query: String) {
        // The search for an earlier query is dropped, so its results cannot land after this one's.
        search.set(searchFaqsUseCase
            .searchFaqs(query)
            .compose(schedulerProvider.flowableIoSchedulers())
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .subscribe({
                // The analytics label carries the result count, e.g. 3 results give "3 Results
                // found".
                searchResultsSubject.onNext(it)
                jarvis.logAnalyticsEvent(HelpSearchEvent("${it.size} Results found"))
            }, { throwable -> jarvis.logError("Error searching faqs for query: $query", throwable) }))
    }

    /**
     * Unlike search, loads are not serialized, so two quick calls can each emit, in either order.
     */
    fun loadFaqSection(section: FaqSectionModel) {
        faqsForCategoryUseCase
            .filterBySection(section)
            .compose(schedulerProvider.flowableIoSchedulers())
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .subscribe({
                // The event label is "coronavirus" only for that section's title; any other
                // section logs an empty label.
                jarvis.logAnalyticsEvent(ButtonClickEvent(
                        "faq category",
                        if (section.title == R.string.faq_coronavirus_title) "coronavirus" else ""))
                // The title resource id travels with the FAQs so the view can label the section it
                // shows.
                faqSectionSubject.onNext(section.title to it)
            }, { t -> jarvis.logError("Error fetching faqs for section", t) })
            .addTo(subscriptions)
    }

    /**
     * No scheduler composition is applied, so this runs on whatever thread getAccountsStatus emits
     * on.
     */
    fun loadCustomerType() {
        localAccountStatusProvider
            .getAccountsStatus()
            .subscribe(
                { items ->
                    val customerCode = customerTypeMapper.toCustomerCode(items.first().customerType.toString())
                    // Only the first account's customer type is mapped; first() throws if the
                    // status list is empty.
                    makeComplaintSubject.onNext(customerCode)
                },
                { throwable -> jarvis.logError("Error while getting customer type", throwable) }
            )
            .addTo(subscriptions)
    }

    /**
     * Read from the repository on every call; nothing is cached here.
     */
    fun getHelpUrl(): String {
        return secretsRepository.urls.help
    }

    /**
     * Passes the given model through unchanged; no loading happens.
     */
    fun openFaq(faq: FaqUiModel) {
        faqDetailSubject.onNext(faq)
    }

    /**
     * Each observe method exposes its subject through observeOnUiAndHide.
     */
    override fun observeMakeComplaint(): Observable<String> = makeComplaintSubject.observeOnUiAndHide()

    override fun observeSearchResults(): Observable<List<FaqUiModel>> = searchResultsSubject.observeOnUiAndHide()

    override fun observeFaqDetail(): Observable<FaqUiModel> = faqDetailSubject.observeOnUiAndHide()

    override fun observeVersionText(): Observable<String> = versionTextSubject.observeOnUiAndHide()

    override fun observeFaqSection(): Observable<Pair<Int, List<FaqUiModel>>> = faqSectionSubject.observeOnUiAndHide()

    override fun observeChatDialog(): Observable<Unit> = chatDialogSubject.observeOnUiAndHide()

    override fun observeSetupUi(): Observable<List<FaqSectionModel>> = setupUiSubject.observeOnUiAndHide()

    /**
     * Runs on every resume, so the version and sections are emitted again each time.
     */
    override fun onResume() {
        // A fixed version label followed by the injected device identifier.
        val version = "10.22.0 (6828) - $userId"
        // blockingGet waits on an io thread for each eligibility check, so the results are only
        // emitted once both have emitted; an error from either source is logged.
        Observable.fromCallable {
            val isPaygEligible = paygEligibleUseCase.hasPaygAccounts().blockingGet()
            val isEnergyhubEligible = energyHubEligibleUseCase.checkSmartDataVisEligible().blockingGet()
            // FAQ sections depend on PAYG status and energy hub eligibility
            val sections = if (isPaygEligible) {
                // For example, PAYG accounts without energy hub eligibility give
                // paygFaqSections().
                if (isEnergyhubEligible) paygFaqSectionsWithEnergyHub() else paygFaqSections()
            } else {
                if (isEnergyhubEligible) faqSectionsWithEnergyHub() else faqSections()
            }
            sections
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ sections ->
                versionTextSubject.onNext(version)
                // Both callbacks run on the io thread; version text is emitted before the sections
                // within one resume.
                setupUiSubject.onNext(sections)
            }, { throwable -> jarvis.logError("Error checking help eligibility", throwable) })
            .addTo(subscriptions)
    }
}
