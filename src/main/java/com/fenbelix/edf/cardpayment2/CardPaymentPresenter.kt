/*
 * Drives a card-entry screen by validating typed card details, formatting the expiry field and
 * running one of three flows on submit. Results leave through PublishSubjects exposed as
 * UI-scheduled observables. When cvv() is "0" the screen is in add-card mode: setCvv picks
 * add-card texts, the pay button ignores CVV and issue number, and submitPayment only registers
 * the card. Otherwise submission branches on whether PAYG accounts are selected. Every
 * subscription made here is added to subscriptions.
 */
package com.fenbelix.edf.cardpayment2

import android.app.Application
import android.view.View
import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.ErrorDetailEvent
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.analytics.event.PaymentTypeEvent
import com.fenbelix.edf.customeractivity.data.ResetMeterReadingUseCase
import com.fenbelix.edf.adhoc.model.AdhocTopUpResponse
import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.payg.PaygSelectionChecker
import com.fenbelix.edf.di.usecase.account.CardRegistrationStatusUseCase
import com.fenbelix.edf.di.usecase.account.CardVerificationUseCase
import com.fenbelix.edf.di.usecase.account.NewCardPaymentUseCase
import com.fenbelix.edf.di.usecase.account.RegisterCardAndPayAccountsUseCase
import com.fenbelix.edf.di.usecase.feature.reading.summary.AmountViewUiData
import com.fenbelix.edf.di.usecase.feature.reading.summary.AmountViewUiDataFactory
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.data.remote.verifone.paymentflow.PaymentFlowException
import com.fenbelix.edf.view.dashboard.cvv.CvvViewModel
import com.fenbelix.edf.view.dashboard.payment.card.details.model.NewCardUIModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

class CardPaymentPresenter @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val saveCardUseCase: CardRegistrationStatusUseCase,
    private val resetMeterReadingUseCase: ResetMeterReadingUseCase,
    private val registerPayAndUpdatePaymentUseCase: RegisterCardAndPayAccountsUseCase,
    private val registerAndTopUpUseCase: NewCardPaymentUseCase,
    private val amountViewUiDataMapper: AmountViewUiDataFactory,
    private val saveCardTopUp: CardVerificationUseCase,
    private val isPaygPaymentUseCase: PaygSelectionChecker
) : CardPaymentInputs, CardPaymentOutputs, CvvViewModel(application, jarvis, schedulerProvider) {

    /**
     * Both point at this instance, so callers see separate input and output types over one shared
     * state.
     */
    override val inputs: CardPaymentInputs = this
    override val outputs: CardPaymentOutputs = this

    /**
     * PublishSubjects replay nothing, so an event emitted before the view subscribes is lost.
     */
    private val paymentConfirmSubject = PublishSubject.create<ArrayList<AdhocTopUpResponse>>()
    private val showOrHideProgressSubject = PublishSubject.create<Boolean>()
    private val payButtonEnabledSubject = PublishSubject.create<Boolean>()
    private val expiryDateSubject = PublishSubject.create<String>()
    /**
     * Carries non-PAYG payment results via navigateOnPayment, while paymentConfirmSubject carries
     * PAYG top-up results via navigateOnPaymentConfirm.
     */
    private val navigateOnPaymentSubject = PublishSubject.create<PaymentResult>()
    private val viewsTextSubject = PublishSubject.create<AmountViewUiData>()
    private val addCardSuccessfulSubject = PublishSubject.create<Unit>()
    private val showAmexErrorSubject = PublishSubject.create<Boolean>()

    companion object {
        // Used with matches, so the whole string must be one or more digits and an empty string
        // fails.
        private val numericPattern = "[0-9]+".toRegex()
    }

    // Appends the separator once the two month digits have been entered
    override fun onExpiryDateChanged(expiryDate: String) {
        // For "07" this emits "07/", while "7", "071" and "07/" emit nothing because the length or
        // digit check fails.
        if (numericPattern.matches(expiryDate)) {
            val length = expiryDate.length
            if (length == 2) expiryDateSubject.onNext(expiryDate + "/")
        }
    }

    override fun onCardDetailsChanged(cardNumber: String, expiryDate: String, cvv: String, issueNumber: String) {
        val isCardLengthValid = isCardNumberLengthValid(cardNumber)
        val isExpiryDateValid = isExpiryDateValid(expiryDate)
        val isCvvValid = isCvvValid(cvv)
        val isIssueNumberValid = isIssueNumberValid(issueNumber)

        showAmexErrorSubject.onNext(isAmexCard(cardNumber))

        // The mode comes from cvv(), not from the cvv argument, which only feeds isCvvValid; in
        // add-card mode only card length and expiry gate the button.
        if (cvv().equals("0")) {
            payButtonEnabledSubject.onNext(isCardLengthValid && isExpiryDateValid)
        } else {
            payButtonEnabledSubject.onNext(isCardLengthValid && isExpiryDateValid && isCvvValid && isIssueNumberValid)
        }
    }

    override fun showAmexError() = showAmexErrorSubject.observeOnUiAndHide()

    override fun payButtonEnabled() = payButtonEnabledSubject.observeOnUiAndHide()

    /**
     * Null or any value other than "0" takes the pay texts, because String?.equals returns false
     * for null.
     */
    override fun setCvv(cvv: String?) {
        super.setCvv(cvv)
        if (cvv.equals("0")) {
            // Add-card mode passes View.GONE instead of View.VISIBLE as the visibility value.
            viewsTextSubject.onNext(
                amountViewUiDataMapper.create(
                    R.string.enter_card_details_add_title,
                    R.string.enter_card_details_save_button,
                    View.GONE
                )
            )
        } else {
            viewsTextSubject.onNext(
                amountViewUiDataMapper.create(
                    R.string.enter_card_details_pay_title,
                    R.string.enter_card_details_pay_button,
                    View.VISIBLE
                )
            )
        }
    }

    fun addCardSuccessful() = addCardSuccessfulSubject.observeOnUiAndHide()

    /**
     * Checks only the prefix: "34…" and "37…" count as Amex and "35…" does not, whatever the
     * length.
     */
    fun isAmexCard(cardNumber: String) = cardNumber.startsWith("37") || cardNumber.startsWith("34")

    /**
     * Counts every character, including any separators, and accepts 11 to 19 inclusive.
     */
    fun isCardNumberLengthValid(cardNumber: String) = cardNumber.length in 11..19

    private fun isExpiryDateValid(expiryDate: String): Boolean {
        if (expiryDate.isNotEmpty() && expiryDate.length == 5) {
            val formatter = DateTimeFormat.forPattern("MM/YY")
            val enteredDate = try {
                // Moves from the first day of the parsed month to the start of its last day, so
                // "08/27" becomes midnight on the 31st of that August and is invalid from then on.
                formatter.parseDateTime(expiryDate)
                    .plusMonths(1)
                    .minusDays(1)
                    .withTimeAtStartOfDay()
            } catch (e: IllegalArgumentException) {
                return false
            }
            return enteredDate.isAfterNow
        }
        return false
    }

    /**
     * The issue number is optional: empty passes, otherwise it must be all digits.
     */
    fun isIssueNumberValid(issueNumber: String) = issueNumber.isEmpty() || issueNumber.matches(numericPattern)

    fun navigateOnPayment() = navigateOnPaymentSubject.observeOnUiAndHide()

    override fun expiryDateFormatted() = expiryDateSubject.observeOn(schedulerProvider.ui()).hide()

    /**
     * Add-card mode only registers the card; otherwise the PAYG check chooses between a top-up
     * over topUpList and a direct payment.
     */
    fun submitPayment(card: NewCardUIModel, saveCard: Boolean, isDefaultCard: Boolean, topUpList: ArrayList<Account>) {
        if (cvv().equals("0")) {
            saveCard(card)
        } else {
            isPaygPaymentUseCase.hasPaygSelected().subscribe({ hasPaygAccounts ->
                when {
                    hasPaygAccounts -> {
                        when {
                            topUpList.isEmpty() -> {
                                jarvis.logAnalyticsEvent(PaymentTypeEvent("payg_top_up", "initiated"))
                            }
                            else -> {
                                jarvis.logAnalyticsEvent(PaymentTypeEvent("payg_top_up", "initiated"))
                                registerAndTopUp(card, saveCard, topUpList)
                            }
                        }
                    }
                    else -> {
                        jarvis.logAnalyticsEvent(PaymentTypeEvent("non_payg", "initiated"))
                        payAndUpdatePayment(card, saveCard)
                    }
                }
            }, {
                // A failed PAYG check shows the generic pay error and starts no payment.
                error.onNext(R.string.manage_cards_pay_error)
            }).addTo(subscriptions)
        }
    }

    override fun showOrHideProgress(): Observable<Boolean> = showOrHideProgressSubject.observeOnUiAndHide()

    override fun navigateOnPaymentConfirm() = paymentConfirmSubject.observeOn(schedulerProvider.ui()).hide()

    fun viewsText() = viewsTextSubject.observeOnUiAndHide()

    private fun emitResult(paymentData: PaymentDataWithRegisterResult) {
        paymentConfirmSubject.onNext(paymentData.adhocTopUpResponse)
    }

    private fun payAndUpdatePayment(newCard: NewCardUIModel, saveCard: Boolean) {
        subscriptions.add(registerPayAndUpdatePaymentUseCase
            .payAndLoadAccountStatuses(newCard, saveCard)
            .doOnSubscribe { showOrHideProgressSubject.onNext(true) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({
                showOrHideProgressSubject.onNext(false)
                // The balance of the first emitted account status becomes the confirmation amount.
                navigateOnPaymentSubject.onNext(PaymentResult.PaymentConfirmation(it.first().accountBalance))
            }, {
                // Non-fatal failures keep the user on the screen with an error and no navigation.
                if (it is PaymentFlowException.NonFatalException) {
                    error.onNext(R.string.enter_card_details_save_card_error_generic)
                } else if (it is PaymentFlowException.LogOnlyException) {
                    resetMeterReadingUseCase.resetMeterReadings()
                    navigateOnPaymentSubject.onNext(PaymentResult.PaymentConfirmation(""))
                } else {
                    // Any other error navigates without confirmation and is reported to analytics
                    // and the error log.
                    navigateOnPaymentSubject.onNext(PaymentResult.NoConfirmation)
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error making a Payment", true))
                    jarvis.logError("Failed making a Payment", it)
                    jarvis.logAnalyticsEvent(ErrorDetailEvent("payment not successful", "payment"))
                }
                showOrHideProgressSubject.onNext(false)
            }))
    }

    private fun registerAndTopUp(newCard: NewCardUIModel, saveCard: Boolean, list: ArrayList<Account>) {
        // The emitter goes to the use case, which must call onSuccess or onError on it; until then
        // the progress stays shown.
        Single.create<PaymentDataWithRegisterResult> {
            registerAndTopUpUseCase.payWithNewCard(newCard, cvv(), saveCard, list, it, subscriptions, schedulerProvider)
        }
            .compose(schedulerProvider.flowableIoSchedulers())
            .doOnSubscribe { showOrHideProgressSubject.onNext(true) }
            .subscribe({
                when {
                    // When saving, the spinner stays up while topUpWithSavedCard stores the card,
                    // and the result is emitted only afterwards.
                    saveCard -> topUpWithSavedCard(newCard, it)
                    else -> {
                        showOrHideProgressSubject.onNext(false)
                        emitResult(it)
                    }
                }
            }, {
                when {
                    // A failed payment still tries to save the card; with no payment data this
                    // ends in the pay error.
                    saveCard -> topUpWithSavedCard(newCard)
                    else -> {
                        showOrHideProgressSubject.onNext(false)
                        error.onNext(R.string.manage_cards_pay_error)
                    }
                }
            }).addTo(subscriptions)
    }

    private fun topUpWithSavedCard(newCard: NewCardUIModel, paymentData: PaymentDataWithRegisterResult? = null) {
        // registerResult is null when the payment failed, so the card is then saved without it.
        saveCardTopUp.saveNewCard(newCard, paymentData?.registerResult)
            .doFinally { showOrHideProgressSubject.onNext(false) }
            .subscribe({
                // Save success and failure lead to the same call, so only the payment outcome
                // decides what the view sees.
                handleTopUpResult(paymentData)
            }, {
                handleTopUpResult(paymentData)
            }).addTo(subscriptions)
    }

    private fun handleTopUpResult(paymentData: PaymentDataWithRegisterResult?) {
        if (paymentData != null) {
            showOrHideProgressSubject.onNext(false)
            emitResult(paymentData)
        } else {
            showOrHideProgressSubject.onNext(false)
            error.onNext(R.string.manage_cards_pay_error)
        }
    }

    private fun saveCard(newCard: NewCardUIModel) {
        // Progress shows on subscribe and hides in doFinally, which runs after success, error or
        // disposal.
        saveCardUseCase.registerNewCard(newCard)
            .doOnSubscribe { showOrHideProgressSubject.onNext(true) }
            .doFinally { showOrHideProgressSubject.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({
                when {
                    // True reports the card as added; false shows the card-already-exists message.
                    it -> addCardSuccessfulSubject.onNext(Unit)
                    else -> error.onNext(R.string.enter_card_details_card_already_exist)
                }
            }, {
                jarvis.logAnalyticsEvent(ErrorMessageEvent("Error saving card", true))
                jarvis.logError("Failed saving card", it)
                when {
                    // Only an HTTP 401 gets the specific save-card message; other codes and
                    // non-HTTP errors get the generic one.
                    it is HttpException && it.code() == 401 -> error.onNext(R.string.enter_card_details_save_card_error)
                    else -> error.onNext(R.string.enter_card_details_save_card_error_generic)
                }
            }).addTo(subscriptions)
    }
}
