/*
 * Backs the direct debit amount change screen. Text changes from the view come in through the
 * input methods; they are checked for amount range and comment validity, and the results are
 * pushed into PublishSubjects that the output getters expose on the main thread. onResume fetches
 * the selected premise accounts and, for a dual fuel account, loads and shows the current
 * electricity/gas split. submitAmountChange loads the user summary, fetches the split only for
 * dual fuel accounts, builds the email model and sends it, then either signals navigation to
 * confirmation or emits an error. setCurrentAmount should run before a submit, because the current
 * total it stores is otherwise still 0 when the email model is built.
 */
package com.fenbelix.edf.view.dashboard.payment.direct_debit_amount

import android.app.Application
import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.g.w.injection.AccountDetailsUseCase
import com.fenbelix.edf.g.w.injection.DirectDebitAmountPresentationModel
import com.fenbelix.edf.g.w.injection.PremiseAccountListSource
import com.fenbelix.edf.g.w.injection.PremiseSummaryUseCase
import com.fenbelix.edf.core.directdebit.model.DirectDebitCurrentAmounts
import com.fenbelix.edf.core.directdebit.model.DirectDebitEmailLocal
import com.fenbelix.edf.core.directdebit.model.DirectDebitEmailUi
import com.fenbelix.edf.core.directdebit.model.DirectDebitSplitUi
import com.fenbelix.edf.di.tariff.DirectDebitSplitCalculator
import com.fenbelix.edf.di.tariff.ReadingUiMapper
import com.fenbelix.edf.di.usecase.account.DirectDebitEmailUseCase
import com.fenbelix.edf.view.dashboard.cvv.CvvViewModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class DirectDebitAmountViewModel @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider,
        private val directDebitAmountChangeUseCase: DirectDebitEmailUseCase,
        private val getCurrentSplitAmountUseCase: PremiseAccountListSource,
        private val directDebitAmountPresentationUseCase: PremiseSummaryUseCase,
        private val getDirectDebitSplitAmountUseCase: AccountDetailsUseCase,
        private val directDebitEmailLocalToUiMapper: ReadingUiMapper,
        private val splitAmountUiModelToCurrentSplitAmountMapper: DirectDebitSplitCalculator)
    : CvvViewModel(application, jarvis, schedulerProvider), DirectDebitAmountInputs, DirectDebitAmountOutputs {

    /**
     * Matches any single non-digit character, so stripping with it turns formatted text such as
     * "£1,234.56" into "123456".
     */
    private val nonDigitRegex = "\\D".toRegex()
    /**
     * Written only by setCurrentAmount, which drops the fraction ("85.50" gives 85), and read as
     * the current total when the email model is built; it stays 0 until setCurrentAmount is
     * called.
     */
    private var paymentAmountPence: Int = 0

    /**
     * These are PublishSubjects, so a subscriber only sees events emitted after it subscribes and
     * nothing is replayed; the lazy delegates build each subject on first use by either an input
     * or an output method.
     */
    private val submitButtonEnabledSubject by lazy { PublishSubject.create<Boolean>() }
    private val amountIsValidSubject by lazy { PublishSubject.create<Boolean>() }
    private val currentAmountSubject by lazy { PublishSubject.create<String>() }
    private val currentSplitAmountSubject by lazy { PublishSubject.create<String>() }
    private val commentIsValidSubject by lazy { PublishSubject.create<CommentValidity>() }
    private val navigateToConfirmationSubject by lazy { PublishSubject.create<Boolean>() }
    private val directDebitPaymentAmountSubject by lazy { PublishSubject.create<String>() }
    private val hideErrorSubject by lazy { PublishSubject.create<Boolean>() }

    /**
     * Both inputs and outputs point at this instance, so the view binds through the two interfaces
     * rather than through the class.
     */
    override val inputs: DirectDebitAmountInputs = this

    override val outputs: DirectDebitAmountOutputs = this

    /**
     * Produced by validateComment; only VALID lets the submit button be enabled.
     */
    enum class CommentValidity {
        VALID,
        EMPTY,
        TOO_MANY_CHARACTERS
    }

    //region INPUT - DirectDebitAmountInputs
    override fun onPaymentAmountChanged(paymentAmount: String, comment: String) {
        // Drops only the first character, so the input is expected to start with a one-character
        // currency symbol. An empty string stays empty.
        val strippedPaymentAmount = stripCurrencySymbol(paymentAmount)

        // The display value is built from the raw input: every non-digit is removed and the digits
        // are read as pence, so "£12.345" becomes "12345" and is shown as "£123.45".
        directDebitPaymentAmountSubject.onNext(formatAmountText(paymentAmount))

        // The range check strips non-digits again after the first character is dropped, so "£1.00"
        // becomes 100 pence and is valid.
        amountIsValidSubject.onNext(isAmountInRange(strippedPaymentAmount))
        // Enabling needs both an in-range amount and a VALID comment; onCommentChanged repeats the
        // same rule, so whichever field changed last sets the button state.
        submitButtonEnabledSubject.onNext(isAmountInRange(strippedPaymentAmount)
                && validateComment(comment) == CommentValidity.VALID)
    }

    /**
     * Comment validity is emitted only from here; the amount is passed in so the button state can
     * be recomputed without keeping any stored state.
     */
    override fun onCommentChanged(comment: String, paymentAmount: String) {
        commentIsValidSubject.onNext(validateComment(comment))
        submitButtonEnabledSubject.onNext(
                isAmountInRange(stripCurrencySymbol(paymentAmount))
                        && validateComment(comment) == CommentValidity.VALID)
    }

    //endregion
    //region OUTPUT - DirectDebitAmountOutputs
    override fun getSubmitButtonEnabled(): Observable<Boolean> =
            submitButtonEnabledSubject
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .hide()

    /**
     * Like every getter here, this observes on the main-thread scheduler so view code runs on the
     * UI thread, and hide() returns a plain Observable that callers cannot cast back to the
     * subject and emit into.
     */
    override fun getCurrentSplitAmount(): Observable<String> =
            currentSplitAmountSubject
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .hide()

    override fun getCommentValidity(): Observable<CommentValidity> =
            commentIsValidSubject
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .hide()

    override fun getPaymentAmount(): Observable<String> =
            directDebitPaymentAmountSubject
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .hide()

    /**
     * Emits true only after an amount change email reports success, from either the single or the
     * dual fuel path.
     */
    override fun getNavigateToConfirmation(): Observable<Boolean> =
            navigateToConfirmationSubject
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .hide()

    override fun getAmountIsValid(): Observable<Boolean> =
            amountIsValidSubject
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .hide()

    override fun getCurrentAmount(): Observable<String> =
            currentAmountSubject
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .hide()

    override fun getHideError(): Observable<Boolean> =
            hideErrorSubject
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .hide()

    //endregion

    private fun stripCommasAndSymbol(amount: String): String = amount.replace(",", "").substring(1)

    /**
     * Fetches account details for the premise and turns them into current electricity and gas
     * amounts with the split calculator. The text is emitted to the split output, and refreshing
     * is set to true on subscribe and false on termination. A 401 gets its own message, while any
     * other failure shows the generic error. Both kinds are logged and sent as an analytics event.
     */
    private fun loadSplitAmount(premiseAccountUIModel: PremiseAccountUIModel) {
        val disposable = getDirectDebitSplitAmountUseCase
                .getAccountDetails(premiseAccountUIModel)
                .doOnSubscribe { refreshing.onNext(true) }
                .doOnTerminate { refreshing.onNext(false) }
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(
                        { directDebitSplitAmountUIModel ->
                            //success
                            val currentAmount = splitAmountUiModelToCurrentSplitAmountMapper.calculateSplitAmounts(directDebitSplitAmountUIModel, premiseAccountUIModel.accountId)

                            currentSplitAmountSubject.onNext(
                                    buildSplitText(
                                            currentAmount.currentElectricity.toString(),
                                            currentAmount.currentGas.toString()
                                    )
                            )
                        },
                        {
                            // Error
                            if (it is HttpException && it.code() == 401) {
                                // An HTTP 401 is mapped to the split-amount message rather than
                                // the generic one.
                                error.onNext(R.string.view_split_amount_error)
                            } else {
                                error.onNext(R.string.generic_error)
                            }
                            jarvis.logError("Error retrieving direct debit split amount", it)
                            jarvis.logAnalyticsEvent(ErrorMessageEvent("Error changing direct debit amount", true))
                        }
                )
        // Added to the shared subscriptions so it is disposed together with the view model's other
        // work.
        disposable.addTo(subscriptions)
    }

    private fun buildSplitText(currentElectricity: String, currentGas: String): String {
        // Both values are Float text, so 40 electricity and 25.5 gas give "(£40.0 Electricity/
        // £25.5 Gas)".
        return "(£$currentElectricity Electricity/ £$currentGas Gas)"
    }

    /**
     * Public entry for sending the change: the new amount is the formatted text shown to the user,
     * and the comment is sent unchanged.
     */
    fun submitAmountChange(newAmount: String, comment: String) {

        // Hides any earlier error before the new attempt starts.
        hideErrorSubject.onNext(true)

        val disposable = directDebitAmountPresentationUseCase.loadUserSummary()
                .subscribe(
                        { directDebitAmountPresentationModel ->
                            if (isDualFuel(directDebitAmountPresentationModel.premiseAccount)) {
                                // Dual fuel accounts need the current split fetched before the
                                // email can be built.
                                requestSplitAmountChange(directDebitAmountPresentationModel, newAmount, comment)
                            } else {
                                // Single fuel path: no split is passed, so the email carries 0 for
                                // both the current electricity and gas amounts.
                                val model = buildAmountChangeModel(
                                        directDebitSplitUI = null,
                                        premiseAccountUIModel = directDebitAmountPresentationModel.premiseAccount,
                                        currentName = directDebitAmountPresentationModel.name,
                                        currentEmail = directDebitAmountPresentationModel.email,
                                        paymentAmount = newAmount,
                                        comment = comment
                                )
                                sendAmountChangeRequest(model)
                            }
                        }, {
                    //fail
                    jarvis.logLocalError("Unable to get user bp id", it)
                    // A failure to load the user summary only logs locally and shows the generic
                    // error; nothing is sent.
                    error.onNext(R.string.generic_error)
                }
                )

        disposable.addTo(subscriptions)
    }

    /**
     * This is an exact string comparison, so any other value, including a different letter case,
     * is treated as single fuel.
     */
    private fun isDualFuel(premiseAccountUIModel: PremiseAccountUIModel): Boolean = premiseAccountUIModel.fuelType == "Dual Fuel"


    /**
     * flatMap chains the split fetch into sendEmail, so the email is only sent once the split is
     * known. Both steps share one error handler, so a 401 from either step shows the split-amount
     * message.
     */
    private fun requestSplitAmountChange(directDebitAmountPresentationModel: DirectDebitAmountPresentationModel, paymentAmount: String, comment: String) {
        val disposable = getDirectDebitSplitAmountUseCase
                .getAccountDetails(directDebitAmountPresentationModel.premiseAccount)
                .flatMap { directDebitSplitAmountUIModel ->
                    val model = buildAmountChangeModel(
                            directDebitSplitUI = directDebitSplitAmountUIModel,
                            premiseAccountUIModel = directDebitAmountPresentationModel.premiseAccount,
                            currentName = directDebitAmountPresentationModel.name,
                            currentEmail = directDebitAmountPresentationModel.email,
                            paymentAmount = paymentAmount,
                            comment = comment
                    )

                    directDebitAmountChangeUseCase.sendEmail(model)
                }
                .subscribe(
                        { emailSent ->
                            if (emailSent) {
                                // A true result from sendEmail is the only case that moves the
                                // user on to confirmation.
                                navigateToConfirmationSubject.onNext(true)
                            } else {
                                // A false result means the request was not accepted, and it shows
                                // the request error instead of the generic one.
                                error.onNext(R.string.direct_debit_change_amount_request_error)
                            }
                        },
                        {
                            if (it is HttpException && it.code() == 401) {
                                error.onNext(R.string.view_split_amount_error)
                            } else {
                                error.onNext(R.string.generic_error)
                            }
                            jarvis.logError("Error retrieving direct debit split amount", it)
                            jarvis.logAnalyticsEvent(ErrorMessageEvent("Error changing direct debit amount", true))
                        }
                )

        disposable.addTo(subscriptions)
    }

    /**
     * Combines the current split, which is zeros when no split model is given, with the user's
     * name and email, the new amount, the comment and the stored current total. The resulting
     * local model is then mapped to the UI model that sendEmail takes.
     */
    private fun buildAmountChangeModel(directDebitSplitUI: DirectDebitSplitUi?, premiseAccountUIModel: PremiseAccountUIModel, currentName: String, currentEmail: String, paymentAmount: String, comment: String): DirectDebitEmailUi {
        val currentSplitAmount = if (directDebitSplitUI != null) {
            splitAmountUiModelToCurrentSplitAmountMapper.calculateSplitAmounts(
                    directDebitSplitUI,
                    premiseAccountUIModel.accountId
            )
        } else {
            // Used on the single fuel path, where no split was fetched.
            DirectDebitCurrentAmounts(0f, 0f)
        }

        // newTotalAmount has its commas and first character removed, so "£1,234.56" becomes
        // "1234.56"; the input needs at least the leading symbol. currentTotalAmount comes from
        // paymentAmountPence rather than from the arguments.
        val directDebitEmail = DirectDebitEmailLocal(
                fullName = currentName,
                userEmail = currentEmail,
                newTotalAmount = stripCommasAndSymbol(paymentAmount),
                currentTotalAmount = paymentAmountPence.toFloat(),
                currentElectricityAmount = currentSplitAmount.currentElectricity,
                currentGasAmount = currentSplitAmount.currentGas,
                comment = comment,
                accountId = premiseAccountUIModel.accountId
        )

        return directDebitEmailLocalToUiMapper.toUiModel(directDebitEmail, isDualFuel(premiseAccountUIModel))
    }

    /**
     * A false result shows the request error. A thrown error is logged and shows the generic error.
     */
    private fun sendAmountChangeRequest(directDebitEmailUi: DirectDebitEmailUi) {
        // The send runs through the shared IO scheduler transformer; success or failure goes to
        // the handlers below.
        val disposable = directDebitAmountChangeUseCase.sendEmail(directDebitEmailUi)
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(
                        { result ->
                            if (result) {
                                navigateToConfirmationSubject.onNext(result)
                            } else {
                                error.onNext(R.string.direct_debit_change_amount_request_error)
                            }
                        },
                        {
                            //error
                            jarvis.logAnalyticsEvent(ErrorMessageEvent("Error changing direct debit amount", true))
                            jarvis.logError("Failed changing direct debit amount", it)
                            error.onNext(R.string.generic_error)
                        }
                )

        disposable.addTo(subscriptions)
    }

    /**
     * Shows the amount exactly as given after a pound sign and keeps the whole part for the email,
     * so "85.50" is shown as "£85.50" and stored as 85. Text that is not a number makes toFloat
     * throw NumberFormatException.
     */
    fun setCurrentAmount(amount: String) {
        currentAmountSubject.onNext("£$amount")
        paymentAmountPence = amount.toFloat().toInt()
    }

    // A blank digit string is shown as zero
    private fun formatAmountText(amountInput: String): String {
        // Input with no digits, such as "£", becomes a blank string and is shown as "£0.00".
        val digits = stripNonDigits(amountInput)
        return formatCurrency(if (digits.isBlank()) 0f else digits.toFloat())
    }

    /**
     * Divides by 100 because the digits are read as pence; the UK locale adds the pound sign and
     * comma grouping, so 123456 becomes "£1,234.56".
     */
    private fun formatCurrency(amount: Float) = NumberFormat.getCurrencyInstance(Locale.UK).format(amount / 100)

    private fun stripNonDigits(amountInput: String) = amountInput.replace(nonDigitRegex, "")

    private fun stripCurrencySymbol(paymentAmount: String): String {
        return paymentAmount.drop(1)
    }

    private fun isAmountInRange(paymentAmount: String): Boolean {
        // A blank digit string counts as zero, as in formatAmountText.
        val amount = stripNonDigits(paymentAmount).toLongOrNull() ?: 0L
        // The range is in pence and inclusive, from £1.00 to £100,000.00. A digit string too long
        // for a Long makes toLongOrNull return null, which counts as 0 and so fails the check.
        return amount in 100..10000000
    }

    private fun validateComment(comment: String): CommentValidity {
        return when {
            // The blank check runs first, so a comment made only of whitespace is EMPTY whatever
            // its length.
            comment.isBlank() -> CommentValidity.EMPTY
            // 1000 characters or more is too many, and 999 is still accepted.
            comment.length >= 1000 -> CommentValidity.TOO_MANY_CHARACTERS
            else -> CommentValidity.VALID
        }
    }

    /**
     * Reads the selected premise accounts on the IO scheduler and uses only the last one in the
     * list, which must not be empty. The split is loaded only when that account is dual fuel; a
     * single fuel account shows no split text.
     */
    override fun onResume() {
        val disposable = getCurrentSplitAmountUseCase.getSelectedPremiseAccounts()
                .subscribeOn(schedulerProvider.ioScheduler())
                .subscribe(
                        { premiseAccountUiModel ->
                            if (isDualFuel(premiseAccountUiModel.last())) {
                                loadSplitAmount(premiseAccountUiModel.last())
                            }
                        },
                        {
                            //error
                            error.onNext(R.string.direct_debit_change_amount_request_error)
                            // A failure here shows the change-request error rather than the
                            // generic one and is also logged.
                            jarvis.logAnalyticsEvent(ErrorMessageEvent("Error changing direct debit amount", true))
                            jarvis.logError("Failed changing direct debit amount", it)
                        }
                )

        disposable.addTo(subscriptions)
    }
}
