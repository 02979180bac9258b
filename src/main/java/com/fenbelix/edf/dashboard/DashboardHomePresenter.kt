/*
 * Drives the dashboard home screen. It loads premises and account statuses from injected sources
 * on the IO schedulers and turns them into view events: customer name, toolbar contract summary,
 * readings title, tab mode and smart meter booking prompts. Navigation goes through
 * navigateSubject. loadDashboardPremises is the main entry point. Its first call also either
 * selects an account saved for a push notification or decides between onboarding and what's-new,
 * while later calls only refresh name, summary and analytics attributes. initialLoadDone,
 * selectedPremiseIndex and premisesCount are set by that first load, and emitOnboardingChoice
 * reads the last two.
 */
package com.fenbelix.edf.dashboard

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.EdfApp
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.customeractivity.data.AccountSwitchUseCase
import com.fenbelix.edf.customeractivity.data.PremiseSelectUseCase
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.analytics.event.MenuClickEvent
import com.fenbelix.edf.analytics.event.NotificationTapEvent
import com.fenbelix.edf.meter.injection.DabUrlUseCase
import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.bills.mapping.PaymentMethodMapper
import com.fenbelix.edf.injection.factory.DabEligibilityUseCase
import com.fenbelix.edf.medallia.MedalliaSurveyHelper
import com.fenbelix.edf.dashboard.mode.DashboardModeUseCase
import com.fenbelix.edf.payg.PaygStatusResolver
import com.fenbelix.edf.payg.PaygType
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.DabMasterDetailUiModel
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.domain.user.login.usecase.IsFingerprintCompatibleUseCase
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.h.onboarding.OnboardingPaygStatus
import com.fenbelix.edf.coronavirus.CoronavirusPreferences
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource
import com.fenbelix.edf.smartmeter.cache.SmartMeterPreferences
import com.fenbelix.edf.summary.PayType
import com.fenbelix.edf.summary.ToolbarContractSummary
import com.fenbelix.edf.view.dashboard.DashBoardFragment
import com.fenbelix.edf.view.dashboard.home.CustomerNameFormatter
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import com.fenbelix.edf.dashboard.DashboardState as Destination

/**
 * Methods below use application, jarvis, schedulerProvider, subscriptions, refreshing and error as
 * members inherited through FormViewModel. Every Rx subscription made here is added to
 * subscriptions, and the class serves as both its own inputs and outputs.
 */
class DashboardHomePresenter @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    isFingerprintCompatibleUseCase: IsFingerprintCompatibleUseCase,
    private val getPremisesUseCase: PremiseResultSource,
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val isSmartEligibleUseCase: DabEligibilityUseCase,
    private val getSmartMeterBookingInfoUrlUseCase: DabUrlUseCase,
    private val getMenuTypeToShowUseCase: DashboardModeUseCase,
    private val getPremisesPaygStatusUseCase: PaygStatusResolver,
    private val selectPremiseUseCase: PremiseSelectUseCase,
    private val selectAccountUseCase: AccountSwitchUseCase,
    private val showMedalliaFormUseCase: MedalliaSurveyHelper,
    private val sharedPreferences: SharedPreferences,
    private val customerNameExtension: CustomerNameFormatter,
    private val smartMeterEligibilityRepository: SmartMeterPreferences,
    private val resources: Resources,
    private val medalliaRepository: CoronavirusPreferences,
    private val notificationRepository: NotificationPreferenceDataSource,
    private val customerPayTypeMapper: PaymentMethodMapper,
    @Named("versionName") private val appVersion: String
) : FormViewModel(application, jarvis, schedulerProvider), DashboardInputs,
    DashboardOutputs {

    /**
     * Switches loadDashboardPremises from its first-load branch to its refresh-only branch. It is
     * set to true before the first premises fetch returns.
     */
    private var initialLoadDone: Boolean = false
    /**
     * This and premisesCount stay null until the first load's premises arrive, and
     * emitOnboardingChoice emits nothing while either is null.
     */
    private var selectedPremiseIndex: Int? = null
    private var premisesCount: Int? = null
    /**
     * Publish subjects deliver only to current subscribers, so events sent while no view is
     * subscribed are dropped.
     */
    private val navigateSubject = PublishSubject.create<Destination>()
    private val customerNameSubject = PublishSubject.create<String?>()
    /**
     * A BehaviorSubject, unlike its neighbours, so a view that subscribes later still receives the
     * latest toolbar summary.
     */
    private val contractSummarySubject = BehaviorSubject.create<ToolbarContractSummary>()
    private val accountStatusUiSubject = PublishSubject.create<Int>()
    private val showSmartMeterBookingSubject = PublishSubject.create<Unit>()
    private val goToViewSmartMeterBookingSubject = PublishSubject.create<String>()
    private val bottomNavigationSubject = PublishSubject.create<DashBoardFragment.DashboardMode>()
    private val isFingerprintPromptNeededSubject: PublishSubject<Boolean> =
        PublishSubject.create<Boolean>()

    /**
     * PAYG summaries carry a localised pay-type label from resources and no account id, unlike the
     * classical branch of updateContractSummary.
     */
    private fun showPaygContractSummary(fuelType: String?) {
        val toolbarContractSummary =
            ToolbarContractSummary(
                type = PayType.PAYG,
                fuelType = fuelType,
                payType = resources.getString(R.string.payg_account_selector_type)
            )
        contractSummarySubject.onNext(toolbarContractSummary)
    }

    /**
     * Opens the survey only while the repository reports it not yet submitted. The onSubmit
     * callback, a no-op by default, is wrapped in MedalliaFormCallback and handed to the form.
     * Called after every handled push notification, and in navigateToOnboarding when neither
     * onboarding nor what's-new is shown.
     */
    private fun showMedalliaFormIfNeeded(onSubmit: () -> Unit = {}) {
        val isMedalliaFormSubmitted = medalliaRepository.isMedalliaFormSubmitted
        if (!isMedalliaFormSubmitted) {
            showMedalliaFormUseCase.showForm(
                "14596",
                hashMapOf("covid19" to "Launch Screen"),
                MedalliaFormCallback(onSubmit)
            )
        }
    }

    private fun notifySmartMeterBooking(
        premiseResultUiModel: PremiseResultUIModel,
        firstAccount: AccountStatusUiModel,
        dabMasterDetails: List<DabMasterDetailUiModel>
    ) {
        // Falls back to the first premise when selectedPremiseIndex is null, so premises must not
        // be empty.
        val selectedPremiseNumber =
            premiseResultUiModel.premises[premiseResultUiModel.selectedPremiseIndex ?: 0].premiseNumber
        // Eligibility is queried only when the first account has dab master details and the smart
        // meter prompt hasn't been closed for the selected premise number.
        if (firstAccount.dabMasterDetails != null && (!smartMeterEligibilityRepository.isSmartMeterClosed(
                selectedPremiseNumber
            ))
        ) {
            isSmartEligibleUseCase.getEligibility(dabMasterDetails, firstAccount.accountNumber)
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(Consumer {
                    // Only ALREADY_BOOKED produces a prompt. Any other status is ignored, and
                    // errors are only logged.
                    if (it == DabEligibilityUseCase.EligibilityStatus.ALREADY_BOOKED) {
                        showSmartMeterBookingSubject.onNext(Unit)
                    }
                }, Consumer {
                    jarvis.logError("Failed defining smart meter eligibility", it)
                }).addTo(subscriptions)
        }
    }

    /**
     * Looks for customerNumber as an accountId in every account list of every premise. Each list
     * with a match starts its own zip that selects the premise by index and switches to the
     * account list by index. Once both finish, the push notification for that account is handled,
     * and a failure in either shows the broken-account error.
     */
    private fun selectPremiseAccount(premises: PremiseResultUIModel, customerNumber: String) {
        premises.premises.forEachIndexed { premiseIndex, premiseUIModel ->
            premiseUIModel.accounts.forEachIndexed { accountIndex, accountList ->
                accountList.find { it.accountId == customerNumber }?.let {
                    Single.zip(
                        selectPremiseUseCase.selectPremise(premiseIndex),
                        selectAccountUseCase.switchAccount(accountIndex),
                        BiFunction { _: Unit, _: Unit -> Unit })
                        .compose(schedulerProvider.flowableIoSchedulers())
                        .subscribe(
                            {
                                handlePushNotification(customerNumber)
                            }, {
                                error.onNext(R.string.account_broken_error)
                            })
                        .addTo(subscriptions)
                }
            }
        }
        // Overwrites the saved account with an empty string right away, before any of the zips
        // above have completed.
        notificationRepository.saveSelectedAccount("")
    }

    /**
     * Takes the first account list of every premise and flattens them into one list. It then sends
     * the customer id, those account ids and one fuel code per account as customer attributes,
     * after the pinpoint manager has been obtained or created.
     */
    private fun updateJarvisAccounts(premises: PremiseResultUIModel) {
        val app = application as EdfApp
        app.getOrCreatePinpointManager(app)
        val listAccounts =
            premises.premises
                .flatMap { it.accounts.first() }

        // Only the exact string Electricity maps to E, and every other value maps to G. Example:
        // fuel types [Electricity, Gas] give [E, G].
        val fuelTypeList = listAccounts.mapTo(
            ArrayList()
        ) { acc ->
            when (acc.fuelType) {
                "Electricity" -> "E"
                else -> "G"
            }
        }

        app.updateCustomerAttributes(
            premises.customerID, listOf(premises.customerID), listAccounts.mapTo(
                ArrayList()
            ) { acc -> acc.accountId }, fuelTypeList
        )
    }

    /**
     * Defaults to true, so with no stored flag onboarding counts as pending. navigateToOnboarding
     * writes false once it has shown onboarding.
     */
    private fun isOnboardingPending(): Boolean {
        return sharedPreferences.getBoolean(
            "ONBOARDING_SHARED_PREFS_KEY",
            true
        )
    }

    /**
     * Ended contracts are dropped first, so a smart meter on an ended contract doesn't count. With
     * no live contracts the result is false.
     */
    private fun containsSmartMeter(accounts: AccountStatusUiModel): Boolean {
        val contracts = accounts.contracts.filterNot { it.isEndedContract }
        return if (contracts.isEmpty()) {
            false
        } else {
            contracts.any { it.isSmartMeter }
        }
    }

    /**
     * True only for CC or DD pay types when the stored version name differs from appVersion. A
     * missing stored value reads as 0.0.0 and so compares unequal to the current version name.
     * Other pay types never reach the what's-new screen.
     */
    private fun isAppUpdatedForPayType(payType: PaymentMethod): Boolean {
        val isUpdateAppScreenPresentForCurrentPayType = payType == PaymentMethod.CC
            || payType == PaymentMethod.DD
        return sharedPreferences.getString(
            "APP_VERSION_NAME_SHARED_PREFS_KEY",
            "0.0.0"
        ) != appVersion && isUpdateAppScreenPresentForCurrentPayType
    }

    /**
     * Shared by both branches of loadDashboardPremises. handlePremiseResult runs through
     * PremiseResponseConsumer for each emitted result, while errors are only logged and leave the
     * view as it was.
     */
    private fun refreshPremises(handlePremiseResult: (PremiseResultUIModel) -> Unit) {
        getPremisesUseCase.fetchPremiseResults()
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(PremiseResponseConsumer(handlePremiseResult), Consumer {
                jarvis.logError("Error refreshing premises", it)
            }).addTo(subscriptions)
    }

    /**
     * The route is the account id passed from selectPremiseAccount, and its stored push data is
     * looked up three times, once per field. The category picks the analytics message, the path
     * logged with it and the navigation destination. An unmatched or null category logs and
     * navigates nothing.
     */
    private fun handlePushNotification(route: String) {
        val category =
            notificationRepository.getPushNotificationData(route)?.pinpoint?.category
        val fuelType =
            notificationRepository.getPushNotificationData(route)?.pinpoint?.fuelType
        val typeOfBill =
            notificationRepository.getPushNotificationData(route)?.pinpoint?.typeOfBill
        // Every bill type other than "live" gets the final bill wording
        val isLiveBill = when (typeOfBill) {
            "live" -> true
            "term" -> false
            else -> false
        }
        // For bill and payment categories, fuel type 01 or SFE picks electricity wording, 02 or
        // SFG picks gas wording, and anything else picks generic wording, each in a live or a
        // final form. Example: PaymentDue with fuel SFG and typeOfBill term logs "your final gas
        // bill is due" and emits Failed.
        when (category) {
            "ReadReminder" -> {
                jarvis.logAnalyticsEvent(
                    NotificationTapEvent(
                        "Its time to submit your reading",
                        "/meter-reading/enter-reading"
                    )
                )
                navigateSubject.onNext(Destination.Loaded)
            }
            "BillGenerated" -> {
                val billGeneratedMessage =
                    when (fuelType) {
                        "01",
                        "SFE" -> if (isLiveBill) "your electricity bill is ready for you to view"
                        else "your final electricity bill is ready for you to view"
                        "02",
                        "SFG" -> if (isLiveBill) "your gas bill is ready for you to view"
                        else "your final gas bill is ready for you to view"
                        else -> if (isLiveBill) "your bill is ready for you to view"
                        else "your final bill is ready for you to view"
                    }
                jarvis.logAnalyticsEvent(
                    NotificationTapEvent(
                        billGeneratedMessage,
                        "/bill-and-pay/"
                    )
                )
                navigateSubject.onNext(Destination.Cancelled)
            }
            "PaymentDueSoon" -> {
                val paymentDueSoonMessage =
                    when (fuelType) {
                        "01",
                        "SFE" -> if (isLiveBill) "your electricity bill is due soon-pay today"
                        else "your final electricity bill is due soon-pay today"
                        "02",
                        "SFG" -> if (isLiveBill) "your gas bill is due soon-pay today"
                        else "your final gas bill is due soon-pay today"
                        else -> if (isLiveBill) "your bill is due soon-pay today"
                        else "your final bill is due soon-pay today"
                    }

                jarvis.logAnalyticsEvent(
                    NotificationTapEvent(
                        paymentDueSoonMessage,
                        "/making-a-payment/enter-amount"
                    )
                )
                // All four payment categories log an enter-amount path and emit this same
                // destination; only the logged message differs.
                navigateSubject.onNext(Destination.Failed)
            }
            "PaymentDue" -> {
                val paymentDueMessage =
                    when (fuelType) {
                        "01",
                        "SFE" -> if (isLiveBill) "your electricity bill is due"
                        else "your final electricity bill is due"
                        "02",
                        "SFG" -> if (isLiveBill) "your gas bill is due"
                        else "your final gas bill is due"
                        else -> if (isLiveBill) "your bill is due"
                        else "your final bill is due"
                    }
                jarvis.logAnalyticsEvent(
                    NotificationTapEvent(
                        paymentDueMessage,
                        "/making-a-payment/enter-amount"
                    )
                )
                navigateSubject.onNext(Destination.Failed)
            }
            "PaymentOverdue" -> {
                val paymentOverdueMessage =
                    when (fuelType) {
                        "01",
                        "SFE" -> if (isLiveBill) "your electricity bill is now overdue"
                        else "your final electricity bill is now overdue"
                        "02",
                        "SFG" -> if (isLiveBill) "your gas bill is now overdue"
                        else "your final gas bill is now overdue"
                        else -> if (isLiveBill) "your bill is now overdue"
                        else "your final bill is now overdue"
                    }

                jarvis.logAnalyticsEvent(
                    NotificationTapEvent(
                        paymentOverdueMessage,
                        "/making-a-payment/enter-amount"
                    )
                )
                navigateSubject.onNext(Destination.Failed)
            }
            "PaymentSignificantlyOverdue" -> {
                val paymentOverdueMessage =
                    when (fuelType) {
                        "01",
                        "SFE" -> if (isLiveBill) "your electricity bill is now significantly overdue"
                        else "your final electricity bill is now significantly overdue"
                        "02",
                        "SFG" -> if (isLiveBill) "your gas bill is now significantly overdue"
                        else "your final gas bill is now significantly overdue"
                        else -> if (isLiveBill) "your bill is now significantly overdue"
                        else "your final bill is now significantly overdue"
                    }

                jarvis.logAnalyticsEvent(
                    NotificationTapEvent(
                        paymentOverdueMessage,
                        "/making-a-payment/enter-amount"
                    )
                )
                navigateSubject.onNext(Destination.Failed)
            }
            "LowBalanceAlert" -> {
                // When the fuel type matches neither the electricity nor the gas codes, no event
                // is logged, but navigation still happens.
                when (fuelType) {
                    "01",
                    "SFE" -> {
                        jarvis.logAnalyticsEvent(
                            NotificationTapEvent(
                                "Electricity Low Balance Alert",
                                "/payg/<electricity>/top-up"
                            )
                        )
                    }
                    "02",
                    "SFG" -> {
                        jarvis.logAnalyticsEvent(
                            NotificationTapEvent(
                                "Gas Low Balance Alert",
                                "/payg/<gas>/top-up"
                            )
                        )
                    }
                }

                navigateSubject.onNext(Destination.Idle)
            }
            "SmartBreakdownReady" -> {
                val smartBreakdownMessage = "EnergyHub"
                jarvis.logAnalyticsEvent(
                    NotificationTapEvent(
                        smartBreakdownMessage,
                        "/energyhub/your-energy-breakdown-is-ready"
                    )
                )

                navigateSubject.onNext(Destination.Dismissed)
            }
        }

        // The survey check runs after every category, including unmatched ones, with the default
        // no-op submit callback.
        showMedalliaFormIfNeeded()
    }

    /**
     * Uses the selected premise and its selected account list, each falling back to index 0 when
     * null. The account list must not be empty. The first account's pay type decides the summary.
     * A PAYG list with more than one account passes the whole list to fuelTypeLabel, and a single
     * PAYG account uses its own fuel type. Any other pay type gives a classical summary with the
     * first account's fuel type and id.
     */
    private fun updateContractSummary(premiseResults: PremiseResultUIModel) {
        val premise =
            premiseResults.premises[premiseResults.selectedPremiseIndex ?: 0]
        val accountsList =
            premise.accounts[premise.selectedPremiseAccountIndex ?: 0]
        when {
            accountsList.first().payType.id == PaymentTypeIdLocal.PAY_AS_YOU_GO -> {
                when {
                    accountsList.size > 1 -> {
                        showPaygContractSummary(fuelTypeLabel(accountsList))
                    }
                    else -> {
                        showPaygContractSummary(accountsList.first().fuelType)
                    }
                }
            }

            else ->
                contractSummarySubject.onNext(
                    ToolbarContractSummary(
                        type = PayType.CLASSICAL,
                        fuelType = accountsList.first().fuelType,
                        accountId = accountsList.first().accountId
                    )
                )
        }
    }

    /**
     * A null title, first name or last name becomes an empty string before formatting.
     * customerName is passed unchanged, and the formatter's result is emitted as it comes back.
     */
    private fun updateCustomerName(premiseResults: PremiseResultUIModel) {
        val customerName = customerNameExtension.formatCustomerName(
            premiseResults.title ?: "",
            premiseResults.firstName ?: "",
            premiseResults.lastName ?: "",
            premiseResults.customerName
        )
        customerNameSubject.onNext(customerName)
    }

    /**
     * Blocks the calling thread twice: once for the PAYG status, and once for the account
     * statuses, whose first entry's pay type id is mapped to a PaymentMethod. PAYG_UNKNOWN is
     * treated like PAYG_MIXED, and any other value counts as not PAYG.
     */
    private fun navigateToOnboarding(premiseResults: PremiseResultUIModel) {
        val paygStatus = getPremisesPaygStatusUseCase.resolvePaygStatus().blockingGet()
        val onboardingPaygStatus = when (paygStatus) {
            PaygType.PAYG -> OnboardingPaygStatus.ONBOARDING_PAYG
            PaygType.PAYG_MIXED -> OnboardingPaygStatus.ONBOARDING_PAYG_MIXED
            PaygType.PAYG_UNKNOWN -> OnboardingPaygStatus.ONBOARDING_PAYG_MIXED
            else -> OnboardingPaygStatus.ONBOARDING_NOT_PAYG
        }
        val publicPayType = customerPayTypeMapper.toPaymentMethod(
            getAccountStatusUseCase.getAccountStatuses().blockingGet().first().payType.id
        )
        // Branches are checked in order, so pending onboarding wins over what's-new. The
        // onboarding branch stores false and the current version, so neither screen shows again
        // until appVersion changes. The what's-new branch stores only the version. The last branch
        // means neither screen is shown, and only then is the survey offered.
        when {
            isOnboardingPending() -> {
                navigateSubject.onNext(Destination.Onboarding(onboardingPaygStatus, publicPayType))
                sharedPreferences.edit().putBoolean(
                    "ONBOARDING_SHARED_PREFS_KEY",
                    false
                ).apply()

                sharedPreferences.edit().putString(
                    "APP_VERSION_NAME_SHARED_PREFS_KEY",
                    appVersion
                ).apply()
            }
            isAppUpdatedForPayType(
                publicPayType
            ) -> {
                navigateSubject.onNext(Destination.WhatsNew(onboardingPaygStatus, publicPayType))
                sharedPreferences.edit().putString(
                    "APP_VERSION_NAME_SHARED_PREFS_KEY",
                    appVersion
                ).apply()
            }
            isOnboardingPending().not() && isAppUpdatedForPayType(
                publicPayType
            ).not() -> {
                showMedalliaFormIfNeeded()
            }
        }
    }

    override fun smartMeterBookingUrl() = goToViewSmartMeterBookingSubject.observeOnUiAndHide()

    override fun customerName() = customerNameSubject.observeOnUiAndHide()

    override fun tabSelection() = bottomNavigationSubject.observeOnUiAndHide()

    override fun readingsTitle() = accountStatusUiSubject.observeOnUiAndHide()

    override fun showSmartMeterBooking() = showSmartMeterBookingSubject.observeOnUiAndHide()

    override fun contractSummary() = contractSummarySubject.observeOnUiAndHide()

    /**
     * refreshing is true from subscription until success or error. The title depends on whether
     * the first account status has a live smart meter contract.
     */
    override fun loadReadingsTitle() {
        getAccountStatusUseCase.getAccountStatuses()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(
                schedulerProvider
                    .flowableIoSchedulers()
            ).subscribe(
                { contractList ->
                    accountStatusUiSubject.onNext(when {
                        containsSmartMeter(contractList.first()) -> {
                            R.string.title_reading_smart
                        }
                        else -> {
                            R.string.title_reading_standard
                        }
                    })
                },
                {
                    jarvis.logAnalyticsEvent(
                        ErrorMessageEvent(
                            "Error retrieving ContractStatus",
                            true
                        )
                    )
                    jarvis.logError(
                        "Failed  retrieving ContractLocalModel",
                        it
                    )
                    // A 401 gets its own error text and any other failure gets the generic one.
                    // Either way the standard title is still emitted, so the view always receives
                    // a title.
                    when {
                        (it as? HttpException)?.code() == 401 -> {
                            error.onNext(R.string.meter_reading_details_error)
                        }
                        else -> error.onNext(R.string.meter_reading_details_error_generic)
                    }
                    accountStatusUiSubject.onNext(R.string.title_reading_standard)
                })
            .addTo(subscriptions)
    }

    /**
     * Chains two fetches: account statuses first, then premises inside the success callback, each
     * toggling refreshing on its own. The booking check runs only when the first account has dab
     * master details, and failures of either fetch are only logged.
     */
    override fun checkSmartMeterBooking() {
        getAccountStatusUseCase.getAccountStatuses()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(
                schedulerProvider
                    .flowableIoSchedulers()
            ).subscribe(
                { accountsStatus ->
                    getPremisesUseCase.fetchPremiseResults()
                        .doOnSubscribe { refreshing.onNext(true) }
                        .doFinally { refreshing.onNext(false) }
                        .compose(schedulerProvider.flowableIoSchedulers())
                        .subscribe(Consumer { premises ->
                            if (accountsStatus.first().dabMasterDetails != null) {
                                notifySmartMeterBooking(
                                    premises,
                                    accountsStatus.first(),
                                    accountsStatus.first().dabMasterDetails as List<DabMasterDetailUiModel>
                                )
                            }
                        }, Consumer {
                            jarvis.logError("Error getting Premise", it)
                        })
                        .addTo(subscriptions)
                },
                {
                    jarvis.logError("Failed  retrieving ContractLocalModel", it)
                })
            .addTo(subscriptions)
    }

    /**
     * The built URL reaches the view through smartMeterBookingUrl, and errors are only logged.
     */
    override fun openSmartMeterBooking() {
        getSmartMeterBookingInfoUrlUseCase.buildDabUrl()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(Consumer {
                goToViewSmartMeterBookingSubject.onNext(it)
            }, Consumer {
                jarvis.logError("Error getting smart meter booking details", it)
            }).addTo(subscriptions)
    }

    /**
     * Emits the account selector with the stored premise index, the premise count and true as the
     * third argument. Does nothing until the first premises load has filled both fields.
     */
    fun emitOnboardingChoice() {
        selectedPremiseIndex?.let { selectedPremiseIndex ->
            premisesCount?.let { premisesCount ->
                navigateSubject.onNext(
                    Destination.AccountSelector(
                        selectedPremiseIndex,
                        premisesCount,
                        true
                    )
                )
            }
        }
    }

    /**
     * Blocks for the dashboard mode first. On the first call, the mode is emitted before fetching
     * and initialLoadDone flips before the fetch returns, so a repeat call during the fetch takes
     * the refresh branch. Later calls start the fetch first, emit the mode, and on arrival only
     * refresh name, summary and attributes.
     */
    fun loadDashboardPremises() {
        val dashboardMode = getMenuTypeToShowUseCase.resolveDashboardMode().blockingGet()
        if (initialLoadDone) {
            refreshPremises { premises ->
                updateCustomerName(premises)
                updateContractSummary(premises)
                updateJarvisAccounts(premises)
            }
            bottomNavigationSubject.onNext(dashboardMode)
        } else {
            bottomNavigationSubject.onNext(dashboardMode)
            initialLoadDone = true
            refreshPremises { premises ->
                updateCustomerName(premises)
                updateContractSummary(premises)
                selectedPremiseIndex = premises.selectedPremiseIndex
                premisesCount = premises.premises.size
                val customerNumber = notificationRepository.getSelectedAccount()
                when {
                    // A non-empty saved account takes precedence, so the onboarding and what's-new
                    // decision is skipped on that load.
                    customerNumber.isNotEmpty() -> selectPremiseAccount(
                        premises,
                        customerNumber
                    )
                    else -> {
                        navigateToOnboarding(premises)
                    }
                }
                updateJarvisAccounts(premises)
            }
        }
    }

    /**
     * The logout event is logged before the Retry destination is emitted.
     */
    fun logOut() {
        jarvis.logAnalyticsEvent(MenuClickEvent("secondary", "log out"))
        navigateSubject.onNext(Destination.Retry)
    }

    fun trackPrimaryMenuItem(label: String) {
        jarvis.logAnalyticsEvent(MenuClickEvent("primary", label))
    }

    /**
     * Maps each known menu label to a destination. An unknown label throws before anything is
     * emitted or logged. Example: "feedback" emits Refresh, then logs a secondary menu click
     * labelled feedback.
     */
    fun navigateMenuItem(item: String) {
        val state = when (item) {
            "details" -> Destination.Intro
            "terms and conditions" -> Destination.Complete
            "smart meter booking" -> Destination.Empty
            "tariff details" -> Destination.Closed
            "policies" -> Destination.ErrorState
            "feedback" -> Destination.Refresh
            "preferences" -> Destination.Loading
            else -> throw IllegalStateException("Unknown menu item selected $item")
        }
        navigateSubject.onNext(state)
        jarvis.logAnalyticsEvent(MenuClickEvent("secondary", item))
    }

    /**
     * Unlike the other outputs, this builds its UI-thread, hidden view of navigateSubject
     * directly.
     */
    override fun navigate(): Observable<Destination> {
        return navigateSubject.observeOn(schedulerProvider.ui()).hide()
    }

    /**
     * Both properties return this presenter, as do asInputs and asOutputs.
     */
    override val inputs: DashboardInputs
        get() = this

    override val outputs: DashboardOutputs
        get() = this

    fun asInputs(): DashboardInputs = this

    fun asOutputs(): DashboardOutputs = this
}
