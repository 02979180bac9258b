/*
 * Turns the banner's actions into account and preference requests and reports the results through
 * three signal streams. For going paperless, it loads the account statuses, copies the first one's
 * consents and read reminder into shared fields, then loads premises and saves an email-only
 * billing preference for the selected account while resetting the contract status. For hiding the
 * banner, it loads the statuses and stores a never-show flag against the first account's number.
 * Every chain toggles refreshing and joins subscriptions, and every outcome ends in one of the
 * three subjects.
 */
package com.fenbelix.edf.view.dashboard.bills.paperless

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.dashboard.usecase.GoPaperlessRegistrationUseCase
import com.fenbelix.edf.di.sync.SaveContactPreferencesUseCase
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.g.w.injection.ResetContractStatusUseCase
import com.fenbelix.edf.domain.preferences.model.ContactPreferencesModel
import com.fenbelix.edf.domain.preferences.model.PreferencesAccountModel
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi
import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PaperlessBannerPresenter @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val refreshContractStatusUseCase: ResetContractStatusUseCase,
    private val saveContactPreferencesUseCase: SaveContactPreferencesUseCase,
    private val getPremisesUseCase: PremiseResultSource,
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val neverShowGoPaperlessBannerUseCase: GoPaperlessRegistrationUseCase
) : FormViewModel(application, jarvis, schedulerProvider),
    BannerInputs,
    BannerOutputs {

    /**
     * These four are set only by applyAccountStatus, which goPaperless calls again before
     * sendRequest reads them, so a tap that comes before init has finished still sends them.
     */
    private lateinit var readReminder: MarketingPreferenceUi
    private lateinit var telephoneConsent: MarketingConsentUi
    private lateinit var directMailConsent: MarketingConsentUi
    private lateinit var emailSmsConsent: MarketingConsentUi

    /**
     * A PublishSubject keeps no history, so a signal sent while no view is subscribed is dropped,
     * not replayed.
     */
    private val setUiToPaperlessFree = PublishSubject.create<Unit>()
    private val showError = PublishSubject.create<Unit>()
    private val showDialogAndNavigateToBills = PublishSubject.create<Unit>()

    /**
     * Both point at this same instance, so the view reaches actions and streams through the
     * narrower interfaces.
     */
    override val inputs: BannerInputs = this
    override val outputs: BannerOutputs = this

    /**
     * Called from init and again inside goPaperless, so whichever status arrives last overwrites
     * the stored consents and reminder.
     */
    private fun applyAccountStatus(result: AccountStatusUiModel) {
        telephoneConsent = result.marketingTelephone
        directMailConsent = result.marketingMail
        emailSmsConsent = result.marketingEmail
        val billPreference = if (result.isPaperBill.not()) MarketingPreferenceUi.EMAIL else MarketingPreferenceUi.POST

        readReminder = result.readReminder
    }

    override fun observeSetUiToPaperlessFree(): Observable<Unit> {
        return setUiToPaperlessFree.observeOnUiAndHide()
    }

    override fun observeShowError(): Observable<Unit> {
        return showError.observeOnUiAndHide()
    }

    override fun observeShowDialogAndNavigate(): Observable<Unit> {
        return showDialogAndNavigateToBills.observeOnUiAndHide()
    }

    /**
     * flatMap subscribes to the premise fetch only after a status list arrives, so the fields are
     * fresh when sendRequest reads them. An empty status list makes first() throw inside flatMap,
     * which Rx turns into an error, so the user gets showError.
     */
    override fun goPaperless() {
        getAccountStatusUseCase.getAccountStatuses()
            .flatMap { results ->
                applyAccountStatus(results.first())
                getPremisesUseCase.fetchPremiseResults()
            }
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableComputationSchedulers())
            .subscribe(
                ::sendRequest,
                {
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error getting premises", true))
                    jarvis.logError("Error getting premises", it)
                    showError.onNext(Unit)
                }
            ).addTo(subscriptions)
        // Logged as soon as the chain is subscribed, before and regardless of its outcome.
        jarvis.logAnalyticsEvent(ButtonClickEvent(journeyName = "paperless", btnText = "Go paperless now"))
    }

    private fun sendRequest(model: PremiseResultUIModel) {
        // A null selection falls back to index 0. For example, a null premise index and an account
        // index of 2 give premise 0 and the first entry of its third account group. An index out
        // of range throws.
        val premiseModel = model.premises[model.selectedPremiseIndex ?: 0]
        val accountModel = premiseModel.accounts[premiseModel.selectedPremiseAccountIndex ?: 0].first()

        // Billing is fixed to email-only whatever the status said. Only the reminder comes from
        // the status, coded POST as "01", EMAIL as "02", SMS as "03" and any other value as "00".
        // For example, a status with readReminder EMAIL sends "02".
        val preferencesAccount = PreferencesAccountModel(
            account = accountModel.accountId,
            isEmailBill = true,
            isPaperBill = false,
            isReadReminder = when (this.readReminder) {
                MarketingPreferenceUi.POST -> "01"
                MarketingPreferenceUi.EMAIL -> "02"
                MarketingPreferenceUi.SMS -> "03"
                else -> "00"
            }
        )

        // This replaces the whole preference set. It uses the single selected account and the
        // consents applied from the account status.
        val contactPreferencesModel = ContactPreferencesModel(
            customerID = model.customerID,
            updateProcess = "commprefs",
            accounts = listOf(preferencesAccount),
            marketingEmail = emailSmsConsent,
            marketingMail = directMailConsent,
            marketingTelephone = telephoneConsent
        )

        // The account id travels both inside the model and as the separate account argument.
        savePreferences(contactPreferencesModel, accountModel.accountId)
    }

    /**
     * Only preloads the shared fields. A failure is logged but the view is not told, since
     * goPaperless fetches the status again.
     */
    override fun init() {
        getAccountStatusUseCase.getAccountStatuses()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                { results ->
                    applyAccountStatus(results.first())
                },
                {
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error getting Account Balance", true))
                    jarvis.logError("Error getting Account Status", it)
                }
            ).addTo(subscriptions)
    }

    /**
     * Starts the flag write from inside the status success handler. Both subscriptions join
     * subscriptions, so disposing it cancels either stage.
     */
    override fun neverShowAgain() {
        getAccountStatusUseCase.getAccountStatuses()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                { results ->
                    neverShowGoPaperlessBannerUseCase.setGoPaperlessNeverShowAgain(results.first().accountNumber)
                        .doOnSubscribe { refreshing.onNext(true) }
                        .doFinally { refreshing.onNext(false) }
                        .compose(schedulerProvider.flowableComputationSchedulers())
                        .subscribe({ successful ->
                            if (successful) {
                                // Only a true result opens the dialog and logs the click. A false
                                // result and an error both end in showError.
                                showDialogAndNavigateToBills.onNext(Unit)
                                jarvis.logAnalyticsEvent(ButtonClickEvent(journeyName = "paperless", btnText = "Don't show this message again"))
                            } else {
                                jarvis.logLocalError("Failed to save to shared preferences")
                                showError.onNext(Unit)
                            }
                        }, {
                            jarvis.logError("Unknown error while saving to shared preferences", it)
                            showError.onNext(Unit)
                        })
                        .addTo(subscriptions)
                },
                {
                    // Reached on a failed status fetch, and also when the success lambda throws,
                    // such as first() on an empty list, because the lambda subscriber forwards
                    // that throw to onError.
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error getting Account Balance", true))
                    jarvis.logError("Error getting Account Status", it)
                    showError.onNext(Unit)
                }
            )
            .addTo(subscriptions)
    }

    /**
     * accountNumber is the selected account's id from sendRequest.
     */
    private fun savePreferences(contactPreferencesModel: ContactPreferencesModel, accountNumber: String) {
        // The save and the contract status reset run together. If either one errors, the whole zip
        // errors. Success also needs the save to return true.
        Single.zip(
            saveContactPreferencesUseCase.saveContactPreferences(contactPreferencesModel, accountNumber),
            refreshContractStatusUseCase.resetContractStatus(),
            BiFunction<Boolean, Unit, Boolean> { savePrefsSuccess, _ -> savePrefsSuccess }
        )
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ savePrefsSuccess ->
                // A false save result counts as a failure even though the Single did not error.
                if (savePrefsSuccess) {
                    // The view switches to the paperless state only after the reset finished and
                    // the save reported true.
                    setUiToPaperlessFree.onNext(Unit)
                } else {
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error saving preferences", true))
                    jarvis.logLocalError("Error saving preferences")
                    showError.onNext(Unit)
                }
            }, {
                // An error from either zipped source ends here. The analytics message matches the
                // false-result branch, so only logError versus logLocalError tells the two
                // failures apart.
                jarvis.logAnalyticsEvent(ErrorMessageEvent("Error saving preferences", true))
                jarvis.logError("Error saving preferences", it)
                showError.onNext(Unit)
            })
            .addTo(subscriptions)
    }
}
