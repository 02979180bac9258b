/*
 * Drives the onboarding and what's-new pager: it loads the account to decide which pages to build,
 * and turns Done button taps into notification-preference requests. The progress and result of
 * each request, and the page advance that follows, are pushed to the view. State flows outward
 * only through private PublishSubjects, each exposed by one observe method, so the view must
 * subscribe before events fire. loadPagesForType runs first so the pages exist. Each tap then goes
 * to a toggle helper, which either asks for OS permission or runs the request and, on success,
 * schedules timed button updates and navigation.
 */
package com.fenbelix.edf.onboarding

import android.app.Application
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import com.edf.mobile.R
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.bills.mapping.PaymentMethodMapper
import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility
import com.fenbelix.edf.medallia.MedalliaSurveyHelper
import com.fenbelix.edf.payg.PaygStatusResolver
import com.fenbelix.edf.payg.PaygType
import com.fenbelix.edf.di.sync.NotificationPreferencesUseCase
import com.fenbelix.edf.di.sync.ToggleNotificationPreferencesUseCase
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.h.onboarding.ActionButtonState
import com.fenbelix.edf.h.onboarding.ActionButtonUpdateStateAndType
import com.fenbelix.edf.h.onboarding.ButtonActionType
import com.fenbelix.edf.h.onboarding.OnboardingAndWhatsNewModel
import com.fenbelix.edf.h.onboarding.createOnboardingPages
import com.fenbelix.edf.h.onboarding.createWhatsNewPages
import com.fenbelix.edf.h.onboarding.OnboardingPaygStatus
import com.fenbelix.edf.h.onboarding.PageType
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class OnboardingAndWhatsNewPresenter @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider,
        private val sharedPreferences: SharedPreferences,
        private val toggleNotificationPreferencesUseCase: ToggleNotificationPreferencesUseCase,
        private val toggleAllAvailableNotificationPreferencesUseCase: NotificationPreferencesUseCase,
        private val getAccountStatusUseCase: AccountStatusRepository,
        private val showMedalliaFormUseCase: MedalliaSurveyHelper,
        private val getPremisesPaygStatusUseCase: PaygStatusResolver,
        private val getEnergyHubEligibleUseCase: SmartDataVisEligibility,
        private val customerPayTypeMapper: PaymentMethodMapper
) : FormViewModel(application, jarvis, schedulerProvider), OnboardingAndWhatsNewInputs, OnboardingAndWhatsNewOutputs {

    /**
     * The presenter is its own inputs and outputs, so views reach the same instance through either
     * interface.
     */
    override val inputs: OnboardingAndWhatsNewInputs = this
    override val outputs: OnboardingAndWhatsNewOutputs = this

    /**
     * The internal step of a Done button; createButtonState turns each value into the view-facing
     * state for a page position.
     */
    private enum class ButtonAction {
        BUTTON_DONE,
        BUTTON_DONE_CLOSE_ACTION,
        BUTTON_IN_PROGRESS_STATE
    }

    /**
     * Every output is a PublishSubject, which keeps no last value, so anything emitted before the
     * view subscribes, or while it is unsubscribed, is lost.
     */
    private val setAdapterPages: PublishSubject<List<OnboardingAndWhatsNewModel>> = PublishSubject.create<List<OnboardingAndWhatsNewModel>>()
    private val onboardingActionButtonState: PublishSubject<ActionButtonUpdateStateAndType> = PublishSubject.create<ActionButtonUpdateStateAndType>()
    private val whatsNewActionButtonState: PublishSubject<ActionButtonUpdateStateAndType> = PublishSubject.create<ActionButtonUpdateStateAndType>()
    /**
     * Carries the tapped button id so the view knows which page asked for OS notification
     * permission.
     */
    private val showNotificationPermissionDialog: PublishSubject<Int> = PublishSubject.create()
    private val navigateToNextAdapterPage: PublishSubject<Unit> = PublishSubject.create()
    private val closeOnboardingWhatsNew: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Enables every available notification preference for the onboarding Done button. The OS-level
     * notification check comes first: if notifications are off, no request is made and only the
     * permission dialog is requested. Otherwise the button shows progress on subscription, and the
     * reply chooses between the delayed success sequence and an immediate errorAction state.
     */
    private fun toggleAllNotificationPreferences(
            subject: PublishSubject<ActionButtonUpdateStateAndType>,
            successAction: ButtonAction,
            errorAction: ButtonAction,
            buttonId: Int
    ) {
        val areNotificationsEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
        if (areNotificationsEnabled) {
            toggleAllAvailableNotificationPreferencesUseCase.enableAvailableNotifications()
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .doOnSubscribe {
                        // Progress is emitted when the request is subscribed, before any reply
                        // arrives.
                        subject.onNext(createButtonState(buttonAction = ButtonAction.BUTTON_IN_PROGRESS_STATE, buttonId = buttonId))
                    }
                    .subscribe({
                        // Both the outcome code and the data text must match exactly; any other
                        // reply moves the button to the error state.
                        if (it.outcome == "success.mobile.saveInfo-success" && it.data == "Record updated successfully") {
                            // Success does not set the button at once; the reset schedule emits
                            // the states later and then advances the page.
                            scheduleButtonStateReset(subject, successAction, buttonId)
                        } else {
                            subject.onNext(createButtonState(buttonAction = errorAction, buttonId = buttonId))
                        }
                    }, {
                        // A failed request ends in the same error state as a non-matching reply,
                        // after logging.
                        jarvis.logError("Error getting push notification status", it)
                        subject.onNext(createButtonState(buttonAction = errorAction, buttonId = buttonId))
                    })
                    .also {
                        // Added to subscriptions, the container that the presenter's other streams
                        // also use.
                        it.addTo(subscriptions)
                    }
        } else {
            // No progress state is emitted on this path, so the button keeps whatever state it
            // had.
            showNotificationPermissionDialog.onNext(buttonId)
        }
    }

    /**
     * Follows the same flow as toggleAllNotificationPreferences, but serves the what's-new Done
     * button and goes through the single-preference use case.
     */
    private fun toggleNotificationPreference(
            subject: PublishSubject<ActionButtonUpdateStateAndType>,
            successAction: ButtonAction,
            errorAction: ButtonAction,
            buttonId: Int
    ) {
        val areNotificationsEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
        if (areNotificationsEnabled) {
            // Only the bill notification flag (isCustomerDirectDebit) is switched on; the other
            // three are passed as false.
            toggleNotificationPreferencesUseCase.toggle(energyHubEligible = false, notSmartMeter = false, payg = false, isCustomerDirectDebit = true)
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .doOnSubscribe {
                        subject.onNext(createButtonState(buttonAction = ButtonAction.BUTTON_IN_PROGRESS_STATE, buttonId = buttonId))
                    }
                    .subscribe({
                        // This is the same exact-match check used in
                        // toggleAllNotificationPreferences.
                        if (it.outcome == "success.mobile.saveInfo-success" && it.data == "Record updated successfully") {
                            scheduleButtonStateReset(subject, successAction, buttonId)
                        } else {
                            subject.onNext(createButtonState(buttonAction = errorAction, buttonId = buttonId))
                        }
                    }, {
                        jarvis.logError("Error getting push notification status", it)
                        subject.onNext(createButtonState(buttonAction = errorAction, buttonId = buttonId))
                    })
                    .also {
                        it.addTo(subscriptions)
                    }
        } else {
            showNotificationPermissionDialog.onNext(buttonId)
        }
    }

    /**
     * Builds the state sent to the view for one page; buttonId is passed straight through as the
     * page position.
     */
    private fun createButtonState(buttonAction: ButtonAction, buttonId: Int): ActionButtonUpdateStateAndType {
        return when (buttonAction) {
            // Plain done: the done state with the empty-done text and no action type.
            ButtonAction.BUTTON_DONE -> ActionButtonUpdateStateAndType(
                    actionButtonPagePosition = buttonId,
                    actionButtonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DONE,
                    actionButtonTextRes = R.string.whats_new_button_state_done_empty
            )
            // Done with action: the button is tagged with the close action type.
            ButtonAction.BUTTON_DONE_CLOSE_ACTION -> ActionButtonUpdateStateAndType(
                    actionButtonPagePosition = buttonId,
                    actionButtonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DONE_AND_HAS_ACTION,
                    actionButtonTextRes = R.string.whats_new_button_state_done,
                    buttonActionType = ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_CLOSE
            )
            // In progress: no text resource is passed here.
            ButtonAction.BUTTON_IN_PROGRESS_STATE -> ActionButtonUpdateStateAndType(
                    actionButtonPagePosition = buttonId,
                    actionButtonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_PROGRESSING
            )
        }
    }

    /**
     * Runs the success sequence on separate Timer tasks, timed from this call. At 1500 ms the
     * button turns plain done. At 2000 ms it switches to done-with-close, but only for
     * BUTTON_DONE_CLOSE_ACTION, and a further 1000 ms timer starts, so the pager advances at about
     * 3000 ms. With BUTTON_DONE the 2000 ms step emits no state but still starts the navigation
     * timer.
     */
    private fun scheduleButtonStateReset(subject: PublishSubject<ActionButtonUpdateStateAndType>, action: ButtonAction, buttonId: Int) {
        val timerTaskOne = object : TimerTask() {
            override fun run() {
                subject.onNext(createButtonState(buttonAction = ButtonAction.BUTTON_DONE, buttonId = buttonId))
            }
        }
        // Each java.util.Timer runs its tasks on its own background thread, so these emissions
        // happen off the calling thread.
        Timer().schedule(timerTaskOne, 1500)
        val timerTaskTwo = object : TimerTask() {
            override fun run() {
                if (action == ButtonAction.BUTTON_DONE_CLOSE_ACTION) {
                    subject.onNext(createButtonState(buttonAction = ButtonAction.BUTTON_DONE_CLOSE_ACTION, buttonId = buttonId))
                }
                emitNextPageNavigationAfterDelay()
            }
        }
        Timer().schedule(timerTaskTwo, 2000)
    }

    /**
     * Signals the view to move to the next page 1000 ms after this is called.
     */
    private fun emitNextPageNavigationAfterDelay() {
        val timerTask = object : TimerTask() {
            override fun run() {
                navigateToNextAdapterPage.onNext(Unit)
            }
        }
        Timer().schedule(timerTask, 1000)
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously.
     */
    private fun saveMasterSwitchState(value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("notification preference master switch state", value).apply()
    }

    /**
     * Decides whether onboarding includes the push notification page: the result is true if any
     * one of the four conditions holds. Example: a non-smart, ineligible account whose payment
     * type maps to UNKNOWN and whose PAYG status is NOT_PAYG gives false; changing any one of
     * these gives true.
     */
    private fun computeOnboardingSectionVisibility(
            hasOnlySmartMeters: Boolean,
            eligibleToJoinEnergyHub: Boolean,
            paymentMethod: PaymentTypeIdUi
    ): Boolean {
        // Blocks the calling thread until the PAYG status resolves; when called from
        // loadPagesForType, that is the account-status IO thread.
        val payg = getPremisesPaygStatusUseCase.resolvePaygStatus().blockingGet() as PaygType
        // The raw id is mapped again here; the mapping already done in loadPagesForType is not
        // passed in.
        val paymentType = customerPayTypeMapper.toPaymentMethod(paymentMethod)

        return (hasOnlySmartMeters ||
                eligibleToJoinEnergyHub ||
                paymentType != PaymentMethod.UNKNOWN ||
                payg != PaygType.NOT_PAYG)
    }

    /**
     * Fetches account statuses on the IO scheduler and publishes the page list for the requested
     * type. refreshing is true from subscription until the stream ends, whether it succeeds or
     * fails. Any error closes the flow instead of showing pages.
     */
    fun loadPagesForType(pagesType: String, paygStatus: OnboardingPaygStatus) {
        getAccountStatusUseCase.getAccountStatuses()
                .doOnSubscribe { refreshing.onNext(true) }
                .doFinally { refreshing.onNext(false) }
                .subscribeOn(schedulerProvider.ioScheduler())
                .subscribe({
                    // Blocks the IO thread of the account-status subscription.
                    val eligibleToJoinEnergyHub = getEnergyHubEligibleUseCase.checkSmartDataVisEligible().blockingGet() as Boolean
                    // Only the first account returned drives the pages.
                    val account = it.first()
                    // all is true for an empty contract list, so an account with no contracts
                    // counts as smart-only.
                    val isSmartDevice = account.contracts.all {
                        it.isSmartMeter
                    }

                    val paymentMethod = customerPayTypeMapper.toPaymentMethod(account.payType.id)
                    // pagesType is a label string, resolved through PageType.fromLabel.
                    when (PageType.fromLabel(pagesType)) {
                        // What's-new pages depend only on the mapped payment method.
                        PageType.PAGE_TYPE_WHATS_NEW -> setAdapterPages.onNext(createWhatsNewPages(paymentMethod))
                        PageType.PAGE_TYPE_ONBOARDING -> {
                            // The energy hub page follows eligibility directly, the push page
                            // follows the combined check, and the caller's paygStatus is passed
                            // through unchanged.
                            val computedOnboardingSectionVisibility = computeOnboardingSectionVisibility(
                                    hasOnlySmartMeters = isSmartDevice,
                                    eligibleToJoinEnergyHub = eligibleToJoinEnergyHub,
                                    paymentMethod = account.payType.id
                            )
                            setAdapterPages.onNext(createOnboardingPages(
                                    includePushNotificationPage = computedOnboardingSectionVisibility,
                                    isPayg = paygStatus,
                                    includeEnergyHubPage = eligibleToJoinEnergyHub
                            ))
                        }
                    }
                }, {
                    // Closing is emitted before logging, so the view leaves the flow on any load
                    // failure.
                    closeOnboardingWhatsNew.onNext(Unit)
                    jarvis.logError("Error getting Account Balance", it)
                }).addTo(subscriptions)

    }

    /**
     * Onboarding Done enables all available preferences and uses BUTTON_DONE for both outcomes.
     * Success and failure therefore both end as plain done, but only success advances the page.
     */
    override fun onDoneClicked(buttonId: Int) {
        toggleAllNotificationPreferences(
                subject = onboardingActionButtonState,
                successAction = ButtonAction.BUTTON_DONE,
                errorAction = ButtonAction.BUTTON_DONE,
                buttonId = buttonId
        )
        // Runs right after the request starts, not on its result, so the flag is saved as true
        // even on failure or when the permission dialog is shown.
        saveMasterSwitchState(value = true)
    }

    /**
     * What's-new Done turns on the single preference and ends in done-with-close on either
     * outcome; only success also advances the page.
     */
    override fun onDoneCloseClicked(buttonId: Int) {
        toggleNotificationPreference(
                subject = whatsNewActionButtonState,
                successAction = ButtonAction.BUTTON_DONE_CLOSE_ACTION,
                errorAction = ButtonAction.BUTTON_DONE_CLOSE_ACTION,
                buttonId = buttonId
        )
        saveMasterSwitchState(value = true)
    }

    /**
     * When the view stops, asks the survey helper to show a form, passing one context entry.
     */
    fun onStop() {
        val contexts = hashMapOf<String, Any>("covid19" to "Launch Screen")
        showMedalliaFormUseCase.showForm("14596", contexts)
    }

    /**
     * Each observe method exposes its subject through the base view model's observeOnUiAndHide, so
     * views never receive the subject itself.
     */
    override fun observeOnboardingActionButtonState(): Observable<ActionButtonUpdateStateAndType> =
            onboardingActionButtonState.observeOnUiAndHide()

    override fun observeWhatsNewActionButtonState(): Observable<ActionButtonUpdateStateAndType> =
            whatsNewActionButtonState.observeOnUiAndHide()

    override fun observeAdapterPages(): Observable<List<OnboardingAndWhatsNewModel>> =
            setAdapterPages.observeOnUiAndHide()

    override fun observeNavigateToNextAdapterPage(): Observable<Unit> =
            navigateToNextAdapterPage.observeOnUiAndHide()

    override fun observeCloseOnboardingWhatsNew(): Observable<Unit> =
            closeOnboardingWhatsNew.observeOnUiAndHide()

    override fun observeNotificationPermissionDialog(): Observable<Int> =
            showNotificationPermissionDialog.observeOnUiAndHide()


}
