/*
 * Drives a bills screen by loading account status, bill history and billing-period data through
 * injected use cases, then republishing the results through private Rx subjects that the view
 * reads via the observe methods. loadAccountBalance is the central chain: its first account status
 * feeds the balance, pay type, make-payment button and paperless-banner check, then starts
 * fetchBillingPeriodData, which may fetch the latest meter read. loadBillsHistory and
 * loadAccountBalance share the pendingLoads counter, so refreshing turns on at the first start and
 * off only at the last finish. Failures split into HTTP 401 versus anything else, each mapped to
 * its own string resource. Click handlers push destinations onto navigateSubject and log analytics
 * events, and every subscription is added to subscriptions.
 */
package com.fenbelix.edf.view.dashboard.bills

import android.app.Application
import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.BillsHistoryLoader
import com.fenbelix.edf.g.w.injection.PaymentModelMapper
import com.fenbelix.edf.analytics.BannerClickEvent
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.dashboard.usecase.GoPaperlessCancellationUseCase
import com.fenbelix.edf.dashboard.usecase.GoPaperlessEnrollmentUseCase
import com.fenbelix.edf.dashboard.usecase.MeterReadingsUseCase
import com.fenbelix.edf.meter.injection.LastMeterReadDateUseCase
import com.fenbelix.edf.network.ConnectivityChecker
import com.fenbelix.edf.domain.premise.model.contract.AccountBalanceTypeUi
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentActivityDetailsPresentation
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentActivityPresentation
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentPresentationModel
import com.fenbelix.edf.view.dashboard.bills.model.Bill
import com.fenbelix.edf.view.dashboard.bills.model.BillsHistoryUiModel
import com.fenbelix.edf.view.dashboard.bills.view.BillPdfSource
import com.fenbelix.edf.view.dashboard.bills.BillsState as Destination
import com.fenbelix.edf.view.readconfirmation.getSanitizedAmount
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Serves as both view interfaces at once. The injected bills BehaviorSubject receives each loaded
 * bill list, so any subscriber to it, including a late one, gets the latest list.
 */
@Suppress("TooManyFunctions")
internal class BillsViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getBillsHistoryUseCase: BillsHistoryLoader,
    private val getPaymentModelUseCase: PaymentModelMapper,
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val getBillsPaymentUseCase: MeterReadingsUseCase,
    private val getMostRecentMeterReadUseCase: LastMeterReadDateUseCase,
    private val shouldShowGoPaperlessBannerUseCase: GoPaperlessCancellationUseCase,
    private val closeGoPaperlessBannerUseCase: GoPaperlessEnrollmentUseCase,
    private val bills: BehaviorSubject<List<Bill>>,
    private val billCache: BillPdfSource
) : PaymentsViewModel(application, jarvis, schedulerProvider),
    BillsViewActions, BillsViewInputs {

    /**
     * BehaviorSubject, so a view that subscribes late still receives the last pay type.
     */
    private val payTypeSubject: BehaviorSubject<PayTypeUi> = BehaviorSubject.create()

    /**
     * Holds the sanitized account status. Being a BehaviorSubject, it replays that status to a
     * resubscribing view.
     */
    private val accountStatusSubject: BehaviorSubject<AccountStatusUiModel> = BehaviorSubject.create()

    /**
     * PublishSubject, so only views subscribed at emission time get the history. A view that
     * subscribes later waits for the next loadBillsHistory.
     */
    private val billsHistorySubject: PublishSubject<BillsHistoryUiModel> = PublishSubject.create()

    /**
     * Keeps the last history error string resource id, so a view that subscribes again sees the
     * error again.
     */
    private val billsHistoryErrorSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Destinations are not replayed, so a view that resubscribes does not repeat a navigation.
     */
    private val navigateSubject: PublishSubject<Destination> = PublishSubject.create()

    private val showGoPaperlessBannerSubject: PublishSubject<Unit> = PublishSubject.create()

    private val isInternetAvailableSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * First is true when the raw balance is nonzero. Second is the balance type.
     */
    private val showCreditDebitStatusSubject: PublishSubject<Pair<Boolean, AccountBalanceTypeUi>> = PublishSubject.create()

    private val showMakePaymentButtonSubject: PublishSubject<Boolean> = PublishSubject.create()

    private val showBillAvailabilityMessageSubject: PublishSubject<String> = PublishSubject.create()

    private val showInfoBillTextSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Start and end of the last bill period, each formatted as "dd MMMM yyyy".
     */
    private val showBillingPeriodSubject: PublishSubject<Pair<String, String>> = PublishSubject.create()

    private val hideGoPaperlessBannerSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Receives an empty string when no account matches the current account number.
     */
    private val lastBillAmountSubject: PublishSubject<String> = PublishSubject.create()

    // Number of loads in flight; refreshing stays on while any of them runs
    private var pendingLoads = 0

    /**
     * Joins the ordinalSuffix result for the day with the full month name. Locale.US keeps the
     * month name in English whatever the device locale is.
     */
    private fun publishBillingPeriod(time: DateTime) {
        val month = time.toString("MMMM", Locale.US)
        val billItemDate = "${ordinalSuffix(time.dayOfMonth)} of $month"
        showBillAvailabilityMessageSubject.onNext(billItemDate)
        // The same text is sent to both the availability message and the info text.
        showInfoBillTextSubject.onNext(billItemDate)
    }

    @Suppress("MagicNumber")
    private fun fetchBillingPeriodData(accountStatus: AccountStatusUiModel) {
        // The query window runs from five months before today to one month after, six months in
        // all, with both ends formatted as year-month-day strings.
        val today = DateTime.now()
        val dateFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
        val paymentFormatter = DateTimeFormat.forPattern("dd MMMM yyyy")
        val monthOffset = 5
        val startDate = today.minusMonths(monthOffset).toString(dateFormatter)
        val oneMonthInFuture = 1
        val endDate = today.plusMonths(oneMonthInFuture).toString(dateFormatter)

        // Toggles refreshing itself instead of going through onLoadingStarted and
        // onLoadingFinished.
        getBillsPaymentUseCase.fetchBillsPayment(startDate, endDate)
            .doOnSubscribe { refreshing.onNext(true) }
            .doOnTerminate { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ billsPaymentPresentation: BillsPaymentPresentationModel ->
                val electricityBill = billsPaymentPresentation.accounts
                    .firstOrNull { it.account == accountStatus.accountNumber }
                // The account is matched by accountStatus.accountNumber. With no match, the amount
                // is empty and both dates are null, so no billing period is sent.
                lastBillAmountSubject.onNext(electricityBill?.lastBillAmount ?: "")

                val billStartDate = electricityBill?.lastBillStartDate
                val billEndDate = electricityBill?.lastBillEndDate

                // Both dates must be non-empty. Joda's DateTime constructor parses the strings and
                // throws on text it cannot read.
                if (!billStartDate.isNullOrEmpty() && !billEndDate.isNullOrEmpty()) {
                    val lastBillPeriodStart = DateTime(billStartDate).toString(paymentFormatter)
                    val lastBillPeriodEnd = DateTime(billEndDate).toString(paymentFormatter)
                    showBillingPeriodSubject.onNext(Pair(lastBillPeriodStart, lastBillPeriodEnd))
                }

                // Takes the first upcoming activity whose type is Bill.
                val details: BillsPaymentActivityDetailsPresentation? =
                    findBillItem(billsPaymentPresentation.futureActivity)

                // The latest meter read is fetched only when both flags are true. Otherwise
                // nothing reaches the availability or info subjects from this path.
                if (details != null && details.meterReadStatus && details.hasActualMeterRead) {
                    // The nested subscription also goes into subscriptions, so it is disposed
                    // together with the outer ones.
                    getMostRecentMeterReadUseCase.execute()
                        .doOnSubscribe { refreshing.onNext(true) }
                        .doOnTerminate { refreshing.onNext(false) }
                        .compose(schedulerProvider.flowableIoSchedulers())
                        .subscribe({ publishBillingPeriod(it) }, {
                            jarvis.logError("Error getting most recent meter reading", it)
                        }).addTo(subscriptions)
                }
            }, {
                jarvis.logError("Error getting bills payment", it)
            }).addTo(subscriptions)
    }

    private fun findBillItem(list: List<BillsPaymentActivityPresentation>?): BillsPaymentActivityDetailsPresentation? {

        // Matching on "Bill" is exact and case-sensitive. A null list or no match returns null.
        return list?.firstOrNull { it.activityType == "Bill" }?.activity
    }

    /**
     * Example: history and balance both start, taking the count 0→1, which emits true, then 1→2,
     * which emits nothing.
     */
    private fun onLoadingStarted() {
        if (pendingLoads == 0) {
            refreshing.onNext(true)
        }

        pendingLoads++
    }

    private fun onLoadingFinished() {
        // Continuing the example: the first finish takes the count 2→1 and refreshing stays on.
        // The second takes it 1→0 and emits false.
        pendingLoads--

        if (pendingLoads == 0) {
            refreshing.onNext(false)
        }
    }

    /**
     * When neither condition holds, neither banner subject emits, and the banner keeps whatever
     * state the view gave it.
     */
    private fun checkGoPaperlessBanner(model: AccountStatusUiModel) {
        // Display the paperless banner only when appropriate
        if (model.isPaperBill || model.readReminder == MarketingPreferenceUi.POST) {
            shouldShowGoPaperlessBannerUseCase
                .shouldShowGoPaperless(model.accountNumber)
                .subscribe({ shouldShowBanner ->
                    if (shouldShowBanner) {
                        showGoPaperlessBannerSubject.onNext(Unit)
                    } else {
                        hideGoPaperlessBannerSubject.onNext(Unit)
                    }
                }, {
                    jarvis.logError("Error retrieving from shared preferences", it)
                }).addTo(subscriptions)
        }
    }

    override fun observeHidePaperlessBanner() = hideGoPaperlessBannerSubject.observeOnUiAndHide()

    override fun observeShowPaperlessBanner() = showGoPaperlessBannerSubject.observeOnUiAndHide()

    /**
     * Flags the banner closed for the first account status only. The banner is hidden and the
     * dismiss is logged only when setGoPaperlessClosed reports true. An empty status list makes
     * first() throw.
     */
    override fun onPaperlessBannerClosed() {
        getAccountStatusUseCase.getAccountStatuses()
            .subscribe({ model ->
                closeGoPaperlessBannerUseCase.setGoPaperlessClosed(model.first().accountNumber)
                    .subscribe({ bannerClosed ->
                        if (bannerClosed) {
                            hideGoPaperlessBannerSubject.onNext(Unit)
                            jarvis.logAnalyticsEvent(BannerClickEvent("paperless", "dismiss"))
                        } else {
                            jarvis.logError("Failed to save to shared preferences")
                        }
                    }, {
                        jarvis.logError("Unknown error while saving to shared preferences", it)
                    }).addTo(subscriptions)
            }, {
                // A 401 maps to bills_home_error and any other failure to the generic text.
                // loadAccountBalance and onDirectDebitInfoClicked use the same mapping.
                if ((it is HttpException) && it.code() == 401) {
                    error.onNext(R.string.bills_home_error)
                } else {
                    error.onNext(R.string.bills_home_error_generic)
                }

                jarvis.logError("Error getting Account Balance", it)
            }).addTo(subscriptions)
    }

    override fun observeLastBillAmount(): Observable<String> = lastBillAmountSubject.observeOnUiAndHide()

    /**
     * Opening the banner emits ErrorState and logs an open event.
     */
    override fun onPaperlessBannerClicked() {
        navigateSubject.onNext(Destination.ErrorState)
        jarvis.logAnalyticsEvent(BannerClickEvent("paperless", "open"))
    }

    override fun observeAccountStatus(): Observable<AccountStatusUiModel> = accountStatusSubject.observeOnUiAndHide()

    override fun observeBillsHistoryError(): Observable<Int> = billsHistoryErrorSubject.observeOnUiAndHide()

    override fun observeBillsHistory(): Observable<BillsHistoryUiModel> = billsHistorySubject.observeOnUiAndHide()

    override fun observeIsInternetAvailable(): Observable<Boolean> = isInternetAvailableSubject.observeOnUiAndHide()

    /**
     * Counted through pendingLoads, so it can overlap loadAccountBalance without refreshing
     * flickering off.
     */
    override fun loadBillsHistory() {
        getBillsHistoryUseCase.loadBillsHistory()
            .doOnSubscribe { onLoadingStarted() }
            .doOnTerminate { onLoadingFinished() }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ billsHistoryItems ->
                bills.onNext(billsHistoryItems.accounts.first().billingHistoryDetails)
                // bills receives the first account's billing history before the full model is
                // published. An empty accounts list makes first() throw.
                billsHistorySubject.onNext(billsHistoryItems)
            }, {
                // A 401 or another server error shows the history error and still reports the
                // internet as available. Only NoNetworkException uses the general error subject
                // and reports it as unavailable.
                if ((it is HttpException) && it.code() == 401) {
                    billsHistoryErrorSubject.onNext(R.string.bills_home_history_error)
                    isInternetAvailableSubject.onNext(true)
                } else if (it is ConnectivityChecker.NoNetworkException) {
                    error.onNext(R.string.offline_error_message)
                    isInternetAvailableSubject.onNext(false)
                } else {
                    billsHistoryErrorSubject.onNext(R.string.bills_home_history_error_generic)
                    isInternetAvailableSubject.onNext(true)
                }

                jarvis.logError("Error getting Bills History", it)
            }).addTo(subscriptions)
    }

    /**
     * The payment model is handed to onPaymentModel, and refreshing is toggled directly rather
     * than through pendingLoads.
     */
    fun init() {
        getPaymentModelUseCase.createPaymentModel()
            .doOnSubscribe { refreshing.onNext(true) }
            .doOnTerminate { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ paymentModel ->
                onPaymentModel(paymentModel)
            }, {
                jarvis.logError("Error getting Manage Payments data", it)
            }).addTo(subscriptions)
    }

    override fun observePayType() = payTypeSubject.observeOnUiAndHide()

    /**
     * Counted through pendingLoads. Every later step here uses only the first account status.
     */
    override fun loadAccountBalance() {
        getAccountStatusUseCase.getAccountStatuses()
            .doOnSubscribe { onLoadingStarted() }
            .doOnTerminate { onLoadingFinished() }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ model ->
                val accountStatusUiModel = model.first()
                // The copy replaces only the balance, using the member getSanitizedAmount. payType
                // and the other fields are unchanged.
                val paymentModel = accountStatusUiModel.copy(
                    accountBalance = getSanitizedAmount(accountStatusUiModel.accountBalance)
                )

                accountStatusSubject.onNext(paymentModel)

                // Reads the raw balance, not the sanitized one. "0.00" gives false, and
                // non-numeric text makes toFloat throw.
                val hasBalance = accountStatusUiModel.accountBalance.toFloat() != 0f
                showCreditDebitStatusSubject.onNext(Pair(hasBalance, accountStatusUiModel.accountBalanceType))

                payTypeSubject.onNext(paymentModel.payType)

                // For BUDGET_DIRECT_DEBIT nothing is sent, so the button keeps its last state.
                // Inside this branch the id is never BUDGET_DIRECT_DEBIT, so showMakePayment is
                // true only for CashCheque.
                if (accountStatusUiModel.payType.id != PaymentTypeIdUi.BUDGET_DIRECT_DEBIT) {
                    val showMakePayment = paymentModel.payType is PayTypeUi.CashCheque
                        || paymentModel.payType.id == PaymentTypeIdUi.BUDGET_DIRECT_DEBIT
                    showMakePaymentButtonSubject.onNext(showMakePayment)
                }

                // Both calls receive the unsanitized status and run only after the status, pay
                // type and balance flags have been published.
                checkGoPaperlessBanner(accountStatusUiModel)

                fetchBillingPeriodData(accountStatusUiModel)
            }, {
                if ((it is HttpException) && it.code() == 401) {
                    error.onNext(R.string.bills_home_error)
                } else {
                    error.onNext(R.string.bills_home_error_generic)
                }

                jarvis.logError("Error getting Account Balance", it)
            }).addTo(subscriptions)
    }

    override fun observeMakePaymentButton(): Observable<Boolean> = showMakePaymentButtonSubject.observeOnUiAndHide()

    override fun observeCreditDebitStatus(): Observable<Pair<Boolean, AccountBalanceTypeUi>> =
        showCreditDebitStatusSubject.observeOnUiAndHide()

    override fun observeBillAvailabilityMessage(): Observable<String> = showBillAvailabilityMessageSubject.observeOnUiAndHide()

    override fun observeInfoBillText(): Observable<String> = showInfoBillTextSubject.observeOnUiAndHide()

    override fun observeBillingPeriod(): Observable<Pair<String, String>> = showBillingPeriodSubject.observeOnUiAndHide()

    override fun onManagePaymentsClicked() {
        navigateSubject.onNext(Destination.Loading)
    }

    /**
     * The destination depends on the first account's pay type id: Loaded when it is not budget
     * direct debit, otherwise EmptyState plus an analytics event.
     */
    override fun onDirectDebitInfoClicked() {
        getAccountStatusUseCase.getAccountStatuses()
            .doOnSubscribe { refreshing.onNext(true) }
            .doOnTerminate { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ accountStatusUiModel ->
                if (accountStatusUiModel.first().payType.id != PaymentTypeIdUi.BUDGET_DIRECT_DEBIT) {
                    navigateSubject.onNext(Destination.Loaded)
                } else {
                    navigateSubject.onNext(Destination.EmptyState)
                    jarvis.logAnalyticsEvent(ButtonClickEvent("bill and pay", "how does direct debit work"))
                }
            }, {
                if ((it is HttpException) && it.code() == 401) {
                    error.onNext(R.string.bills_home_error)
                } else {
                    error.onNext(R.string.bills_home_error_generic)
                }

                jarvis.logError("Error getting Account Balance", it)
            }).addTo(subscriptions)
    }

    override fun navigate(): Observable<Destination> = navigateSubject.observeOnUiAndHide()

    override fun getInvoiceFile(bill: Bill, position: Int): Single<File> {
        // invoiceUrl must be non-null here, because the !! throws otherwise. billCache performs
        // the download and supplies the file.
        return billCache.downloadBillPdf(bill.invoiceUrl!!)
    }

    override fun onPaymentsClicked() {
        navigateSubject.onNext(Destination.Loaded)
    }

    /**
     * asInputs is called and its result dropped, so inputs is always this same object.
     */
    override val inputs get() = run {
        asInputs()
        this
    }

    /**
     * As with inputs, outputs is this object after asOutputs is called.
     */
    override val outputs get() = run {
        asOutputs()
        this
    }

    /** The balance as shown on screen: unsigned, with two decimals. */
    fun getSanitizedAmount(amount: String): String = amount.getSanitizedAmount()

    /**
     * Both methods return the same instance, typed as each interface.
     */
    override fun asInputs(): BillsViewActions = this
    override fun asOutputs(): BillsViewInputs = this
}
