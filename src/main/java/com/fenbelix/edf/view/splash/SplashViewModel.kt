/*
 * Decides where the splash screen goes next and reports it through three output streams.
 * checkUserLoggedIn starts the flow; a logged-in user leads to loadPremises, which asks a splash
 * state resolver whether a notification points at a known account. If it does, that account is
 * selected through selectAccountOrPremise; if not, a single premise or account is auto-selected.
 * Outcomes become a SplashAction, an unsupported payment type or a smart-meter-unsupported event.
 * premiseCount and accountIndex are written in loadPremises and read later by
 * selectAccountOrPremise, so selection depends on loadPremises having run first.
 */
package com.fenbelix.edf.view.splash

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.SelectAccountEvent
import com.fenbelix.edf.analytics.event.SelectPremisesEvent
import com.fenbelix.edf.analytics.tracking.PremiseAnalyticsUseCase
import com.fenbelix.edf.customeractivity.data.EmailVerificationCodeUseCase
import com.fenbelix.edf.customeractivity.usecase.CustomerActivityUseCase
import com.fenbelix.edf.core.user.logout.LogoutUseCase
import com.fenbelix.edf.payg.SplashStateResolver
import com.fenbelix.edf.g.w.injection.NavigationAnalyticsUseCase
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.coronavirus.CoronavirusPreferences
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource
import com.fenbelix.edf.domain.premise.model.NavigationEnergyAccount
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.domain.user.login.usecase.AutoSelectPremiseUseCase
import com.fenbelix.edf.domain.user.login.usecase.IsFingerprintCompatibleUseCase
import com.fenbelix.edf.domain.user.login.usecase.IsFingerprintEnabledUseCase
import com.fenbelix.edf.domain.user.login.usecase.IsUserLoggedInUseCase
import com.fenbelix.edf.domain.user.login.usecase.SetFingerprintEnabledUseCase
import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.splash.navigation.SplashNavigation as SplashAction
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.net.ConnectException
import javax.inject.Inject

/**
 * Implements both SplashInputs and SplashOutputs itself, so one instance serves as the view's
 * command side and its stream side.
 */
class SplashViewModel @Inject constructor(
  application: Application,
  jarvis: AppLogger,
  schedulerProvider: SchedulerProvider,
  private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
  private val isFingerprintCompatibleUseCase: IsFingerprintCompatibleUseCase,
  private val isFingerprintEnabledUseCase: IsFingerprintEnabledUseCase,
  private val setFingerprintEnabledUseCase: SetFingerprintEnabledUseCase,
  private val getPremisesUseCase: PremiseResultSource,
  private val autoSelectSinglePremiseOrAccountUseCase: AutoSelectPremiseUseCase,
  private val sendVerificationEmailIfNotVerifiedUseCase: EmailVerificationCodeUseCase,
  private val notificationRepository: NotificationPreferenceDataSource,
  private val medalliaRepository: CoronavirusPreferences,
  private val trackCustomerActivityUseCase: CustomerActivityUseCase,
  private val logoutUseCase: LogoutUseCase,
  private val setFirebaseUserPropertiesUseCase: PremiseAnalyticsUseCase,
  private val getEnergyAccountsUseCase: NavigationAnalyticsUseCase,
  private val getNotificationSelectionIndexUseCase: SplashStateResolver
) : FormViewModel(application, jarvis, schedulerProvider), SplashInputs, SplashOutputs {

  /**
   * Both properties return this same instance, typed to the narrower interface so callers see only
   * inputs or only outputs.
   */
  override val inputs: SplashInputs
    get() = asSplashInputs()
  override val outputs: SplashOutputs
    get() = asSplashOutputs()

  /**
   * The compatibility check runs at most once, on the first isFingerprintAvailable call, and its
   * result is cached for later calls.
   */
  private val fingerprintAvailableLazy = lazy { isFingerprintCompatibleUseCase.execute() }

  private val goToSmartMeterUnsupportedAccounts = PublishSubject.create<Unit>()
  private val unsupportedAccount = PublishSubject.create<PaymentTypeIdUi>()
  /**
   * A BehaviorSubject replays the latest action to a new subscriber, so a decision emitted before
   * the view subscribes still arrives; the two PublishSubjects above drop events sent while
   * nothing is subscribed.
   */
  private val doSplashAction = BehaviorSubject.create<SplashAction>()

  /**
   * premiseCount holds the number of fetched premises, and accountIndex holds the premise index
   * from the splash state; selectAccountOrPremise reads both for analytics and account lookup.
   */
  private var premiseCount: Int = 0
  private var accountIndex: Int = 0

  /**
   * Nested chain: premise results feed the splash state resolver, whose result picks either the
   * notification path or the auto-select path, and each stage maps its own errors to navigation.
   */
  private fun loadPremises() {
    getPremisesUseCase.fetchPremiseResults().subscribe(
      { premisesResult ->
        resendVerificationEmail()
        // Both side effects fire on every premise emission, before the splash state is resolved,
        // and their failures are only logged.
        trackInteraction()

        premiseCount = premisesResult.premises.size
        getNotificationSelectionIndexUseCase.findSplashState(premisesResult)
          .subscribe(
            { (premiseIndex, accountFound, notificationAccountIndex, notificationPayType, notificationAccountId) ->
              accountIndex = premiseIndex
              // The notification path needs a non-empty account id and accountFound together; for
              // example, accountFound true with an empty id still falls through to auto-selection.
              if (notificationAccountId.isNotEmpty() && accountFound) {
                handlePaymentType(notificationAccountIndex, notificationPayType)
              } else {
                autoSelectSinglePremiseOrAccountUseCase.execute(premisesResult.premises)
                  .compose(schedulerProvider.flowableIoSchedulers())
                  .subscribe(
                    { navEnergyAccount ->
                      when (navEnergyAccount.navigationEnergyAccount) {
                        // Smart-unsupported, prepay and unknown accounts emit on their own streams
                        // and produce no SplashAction; every other result navigates through
                        // resolveSplashAction.
                        NavigationEnergyAccount.SMART_UNSUPPORTED -> goToSmartMeterUnsupportedAccounts.onNext(Unit)
                        NavigationEnergyAccount.PREPAY -> unsupportedAccount.onNext(PaymentTypeIdUi.PREPAY)
                        NavigationEnergyAccount.UNKNOWN -> unsupportedAccount.onNext(PaymentTypeIdUi.UNKNOWN)
                        else -> doSplashAction.onNext(resolveSplashAction())
                      }
                    },
                    { throwable ->
                      if (throwable is ConnectException) {
                        // A ConnectException means maintenance; any other error means offline. The
                        // two error branches below use the same rule.
                        doSplashAction.onNext(SplashAction.NAVIGATE_TO_MAINTENANCE)
                      } else {
                        doSplashAction.onNext(SplashAction.NAVIGATE_TO_OFFLINE)
                      }
                      jarvis.logError(
                        "Failed auto selecting premise or account",
                        throwable
                      )
                    }
                  )
              }
            }, { throwable ->
              refreshing.onNext(false)
              // Only this error branch clears refreshing before it emits navigation.
              if (throwable is ConnectException) {
                doSplashAction.onNext(SplashAction.NAVIGATE_TO_MAINTENANCE)
              } else {
                doSplashAction.onNext(SplashAction.NAVIGATE_TO_OFFLINE)
              }
              jarvis.logError("Failed resolving splash state", throwable)
            }
          )
          .addTo(this@SplashViewModel.subscriptions)
      },
      { throwable ->
        if (throwable is ConnectException) {
          doSplashAction.onNext(SplashAction.NAVIGATE_TO_MAINTENANCE)
        } else {
          doSplashAction.onNext(SplashAction.NAVIGATE_TO_OFFLINE)
        }
        jarvis.logError("Failed getting premises", throwable)
      }
    ).addTo(this@SplashViewModel.subscriptions)
  }

  /**
   * Chooses the fingerprint dialog only when fingerprint is both available on the device and
   * enabled; otherwise it goes straight to the after-login destination.
   */
  private fun resolveSplashAction(): SplashAction {
    return when {
      shouldShowFingerprintDialog() -> SplashAction.SHOW_FINGERPRINT_DIALOG
      else -> SplashAction.NAVIGATE_TO_AFTER_LOGIN
    }
  }

  /**
   * && short-circuits, so the enabled setting is read only when the device is compatible.
   */
  private fun shouldShowFingerprintDialog() = isFingerprintAvailable() && isFingerprintEnabledUseCase.execute()

  /**
   * Clears the loading state before emitting, so the spinner is off when navigation happens.
   */
  private fun proceedToNextScreen() {
    refreshing.onNext(false)
    doSplashAction.onNext(resolveSplashAction())
  }

  /**
   * Any other payment type selects the account at the notification's account index within the
   * premise stored in the accountIndex field.
   */
  private fun handlePaymentType(accountIndex: Int, paymentType: PaymentTypeIdLocal) {
    when (paymentType) {
      // UNKNOWN and PREPAY notification targets both surface as UNKNOWN unsupported accounts, and
      // refreshing is cleared first because no navigation follows.
      PaymentTypeIdLocal.UNKNOWN, PaymentTypeIdLocal.PREPAY -> {
        refreshing.onNext(false)
        unsupportedAccount.onNext(PaymentTypeIdUi.UNKNOWN)
      }
      else -> selectAccountOrPremise(accountIndex)
    }
  }

  /**
   * Runs on a new-thread scheduler; the response body and any error are only logged and never
   * affect navigation.
   */
  private fun trackInteraction() {
    trackCustomerActivityUseCase
      .reportCustomerActivity()
      .subscribeOn(schedulerProvider.newThreadScheduler())
      .subscribe(
        { responseBody: String -> jarvis.logMessage(responseBody) },
        { throwable: Throwable -> jarvis.logLocalError("Error creating interaction in SAP", throwable) }
      )
      .addTo(this@SplashViewModel.subscriptions)
  }

  /**
   * Returns the disposable, which is also added to subscriptions; an error only produces a log
   * entry.
   */
  private fun resendVerificationEmail(): Disposable =
    sendVerificationEmailIfNotVerifiedUseCase
      .requestVerificationCode()
      .compose(schedulerProvider.completableIoSchedulers())
      .subscribe(
        {},
        { jarvis.logError("Error resending email", it) }
      )
      .addTo(subscriptions)

  /**
   * The parameter accountIndex shadows the field, so this.accountIndex is the premise index and
   * the bare name is the account index within it.
   */
  private fun selectAccountOrPremise(accountIndex: Int) {
    jarvis.logAnalyticsEvent(
      SelectPremisesEvent(
        premiseCount,
        accountIndex,
        this.accountIndex
      )
    )
    getEnergyAccountsUseCase.getAnalyticsData(this.accountIndex, accountIndex)
      .subscribe(
        { navigationEnergyAccount ->
          val navEnergyAccount = navigationEnergyAccount.navigationEnergyAccount
          val selectAccountAnalyticsModel = navigationEnergyAccount.selectAccountAnalyticsModel

          // blockingGet holds this callback until premise tracking finishes, so it runs before the
          // SelectAccountEvent is logged and before any navigation.
          setFirebaseUserPropertiesUseCase.trackPremise().blockingGet()
          jarvis.logAnalyticsEvent(
            SelectAccountEvent(
              selectAccountAnalyticsModel.fuelType,
              selectAccountAnalyticsModel.tariffName,
              selectAccountAnalyticsModel.businessPartnerId,
              selectAccountAnalyticsModel.paymentType
            )
          )

          // PREPAY and the default case both proceed to the next screen; only SMART_UNSUPPORTED
          // stops navigation and emits the unsupported event instead.
          when (navEnergyAccount) {
            NavigationEnergyAccount.PREPAY -> proceedToNextScreen()
            NavigationEnergyAccount.SMART_UNSUPPORTED -> {
              refreshing.onNext(false)
              goToSmartMeterUnsupportedAccounts.onNext(Unit)
            }
            else -> proceedToNextScreen()
          }
        },
        { throwable ->
          refreshing.onNext(false)
          // On failure the view gets an error string resource and no SplashAction, so the splash
          // stays in place.
          error.onNext(R.string.account_broken_error)
          jarvis.logLocalError("Error selecting account or premise", throwable)
        }
      )
      .addTo(subscriptions)
  }

  fun asSplashInputs(): SplashInputs = this

  fun asSplashOutputs(): SplashOutputs = this

  /**
   * Delivers actions on the UI scheduler; hide keeps callers from casting the stream back to the
   * subject and pushing values into it.
   */
  override fun splashActions(): Observable<SplashAction> =
    doSplashAction
      .observeOn(schedulerProvider.ui())
      .hide()

  override fun unsupportedAccountTypes(): Observable<PaymentTypeIdUi> =
    unsupportedAccount
      .observeOn(schedulerProvider.ui())
      .hide()

  /**
   * Sets refreshing to true on subscribe. A logged-out result or an error emits finish, and a
   * logged-in result starts loadPremises.
   */
  override fun checkUserLoggedIn() {
    isUserLoggedInUseCase
      .execute()
      .compose(schedulerProvider.flowableIoSchedulers())
      .doOnSubscribe { refreshing.onNext(true) }
      .subscribe(
        { isLoggedIn ->
          if (isLoggedIn) loadPremises()
          else finish.onNext(Unit)
          // Reset on every successful check, whether the user is logged in or not, but not in the
          // error branch.
          medalliaRepository.isMedalliaFormSubmitted = false
        },
        {
          jarvis.logError("Error delaying the splash", it)
          finish.onNext(Unit)
        }
      )
      .addTo(subscriptions)
  }

  /**
   * Logs out first, then opts out of notifications.
   */
  override fun logout() {
    logoutUseCase.logout()
    optOutOfNotification()
  }

  fun enableFingerprint() {
    setFingerprintEnabledUseCase.execute(true)
  }

  /**
   * Stores the chosen account number in the notification preference data source.
   */
  fun saveAccountNumber(accountNumber: String) {
    notificationRepository.saveSelectedAccount(accountNumber)
  }

  override fun smartMeterUnsupportedEvents(): Observable<Unit> = goToSmartMeterUnsupportedAccounts.observeOnUiAndHide()

  /**
   * Reads the cached compatibility result; the first read triggers the check.
   */
  private fun isFingerprintAvailable() = fingerprintAvailableLazy.value
}
