/*
 * Builds one HomeModel for the home screen by zipping four loads: next best action, account
 * statuses, premise result and pay type, each subscribed through subscribeOnNewThread. The zip
 * then picks one of three models: a default for pay-as-you-go accounts with a non-PAYG action, a
 * payment model for CC or DD accounts with a matching action, or otherwise a balance model from
 * the first account status. Every path builds the greeting through DisplayNameGenerator and string
 * resources. Any failure is logged and replaced by a default model with no name.
 */
package com.fenbelix.edf.view.dashboard.home

import android.app.Application
import android.content.res.Resources
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.PayTypeLoader
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.bills.mapping.PaymentMethodMapper
import com.fenbelix.edf.customeractivity.data.PremiseSearchUseCase
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.util2.greetingResId
import com.fenbelix.edf.util2.subscribeOnNewThread
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import io.reactivex.functions.Function4
import kotlin.math.abs
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val resources: Resources,
    private val getPremisesUseCase: PremiseResultSource,
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val nbaUseCase: PremiseSearchUseCase,
    private val getAccountTypeUseCase: PayTypeLoader,
    private val displayNameGenerator: DisplayNameGenerator,
    private val customerPayTypeMapper: PaymentMethodMapper
) : FormViewModel(application, jarvis, schedulerProvider), FormOutputs {

    /**
     * Null hides the card; otherwise the label shows the absolute amount and the sign picks the
     * button, so -12.5 shows 12.5 with the credit button, while 0 or 12.5 get the debit one.
     */
    private fun balanceViewFor(balance: Float?): BalanceView {
        if (balance == null) return BalanceView.Hidden

        val balanceLabel = resources.getString(
            R.string.account_balance_format,
            abs(balance)
        )
        val buttonLabelResource = if (balance < 0f) {
            R.string.bills_home_payments_credit_button_title
        } else R.string.bills_home_payments_debit_button_title
        val buttonLabel = resources.getString(buttonLabelResource)

        return BalanceView.BalanceViewVisible(balance = balanceLabel, buttonLabel = buttonLabel)
    }

    /**
     * Used for CC or DD accounts with a bill or payment action; the balance card stays hidden and
     * isFinalBill comes from the action's read type.
     */
    private fun createModelWithPayType(
        nbaUIModel: NextBestActionUiModel,
        model: PremiseResultUIModel,
        payType: PaymentMethod?,
        billingTransaction: MeterReadType,
        payTypeUi: PayTypeUi,
        amount: String
    ): HomeModel =
        HomeModel(
            action = nbaUIModel.action,
            payType = payTypeUi,
            userGreeting = buildGreeting(buildCustomerName(model)),
            balanceView = BalanceView.Hidden,
            isFinalBill = isFinalRead(billingTransaction),
            payTypeCCorDD = payType,
            amount = amount
        )

    /**
     * Fallback with UNKNOWN action and pay type; with no premise result every name part is empty,
     * so the greeting has no name.
     */
    private fun createDefaultModel(model: PremiseResultUIModel? = null) =
        HomeModel(
            action = HomeAction.UNKNOWN,
            payType = PayTypeUi.Unknown,
            userGreeting = buildGreeting(buildCustomerName(model)),
            balanceView = BalanceView.Hidden
        )

    /**
     * A missing model or null parts become empty strings before the generator picks a name.
     */
    private fun buildCustomerName(model: PremiseResultUIModel?): String {
        val title = model?.title ?: ""
        val firstName = model?.firstName ?: ""
        val lastName = model?.lastName ?: ""
        val customerName = model?.customerName ?: ""

        return displayNameGenerator.resolveDisplayName(title, firstName, lastName, customerName)
    }

    /**
     * Only FINAL_READ gives true; UNKNOWN and the other read types count as not final.
     */
    private fun isFinalRead(meterReadType: MeterReadType): Boolean {
        return when (meterReadType) {
            MeterReadType.FINAL_READ -> true
            else -> false
        }
    }

    /**
     * Handles every account that fits neither special case, and it is the only path that can fill
     * the balance card.
     */
    private fun buildAccountModel(
        nextBestActionUiModel: NextBestActionUiModel,
        model: AccountStatusUiModel,
        premiseResultUIModel: PremiseResultUIModel,
        payTypeUi: PayTypeUi
    ): HomeModel {

        val name = buildCustomerName(premiseResultUIModel)

        // A balance that is not a number, such as "12,50", is logged and hides the card instead of
        // failing the stream.
        val balance = parseBalance(model.accountBalance) ?: run {
            jarvis.logError("Error converting account balance")
            null
        }

        val balanceView = balanceViewFor(balance)
        return HomeModel(
            action = nextBestActionUiModel.action,
            payType = payTypeUi,
            userGreeting = buildGreeting(name),
            balanceView = balanceView
        )
    }

    /**
     * greetingResId returns a string resource id; a blank name picks the template without a name.
     */
    private fun buildGreeting(name: String): String {
        val greetingResource = greetingResId()
        val greeting = resources.getString(greetingResource)

        return if (name.isBlank()) {
            resources.getString(R.string.home_greeting_template_without_name, greeting)
        } else {
            resources.getString(R.string.home_greeting_template_with_name, greeting, name)
        }
    }

    private fun createHomeModelStream(): Single<HomeModel> {

        // The zip emits only when all four sources succeed; one error fails the whole zip and
        // reaches the handlers below.
        return Single.zip<
            NextBestActionUiModel,
            List<AccountStatusUiModel>,
            PremiseResultUIModel,
            PayTypeUi,
            HomeModel>(
            nbaUseCase
                .getNextBestAction()
                .subscribeOnNewThread(schedulerProvider),
            getAccountStatusUseCase
                .getAccountStatuses()
                .subscribeOnNewThread(schedulerProvider),
            getPremisesUseCase
                .fetchPremiseResults()
                .subscribeOnNewThread(schedulerProvider),
            getAccountTypeUseCase
                .loadPayType()
                .subscribeOnNewThread(schedulerProvider),
            Function4 { nextBestActionUiModel, accountStatusUiModelList, premiseResultUIModel, payType ->

                if (payType.id == PaymentTypeIdUi.PAY_AS_YOU_GO && !nextBestActionUiModel.action.isPaygAction()) {
                    // Pay-as-you-go account whose action is outside getPaygActions: greet by name
                    // but show no action or balance.
                    createDefaultModel(premiseResultUIModel)
                } else {
                    // Needs the mapped payment method to be CC or DD and the action to be in
                    // getCcOrDdActions; a DD account with PAYMENT_DUE_GAS takes this branch.
                    if ((customerPayTypeMapper.toPaymentMethod(payType.id) == PaymentMethod.CC ||
                            customerPayTypeMapper.toPaymentMethod(payType.id) == PaymentMethod.DD) &&
                        nextBestActionUiModel.action.isCCOrDDAction()
                    ) {

                        createModelWithPayType(
                            nextBestActionUiModel,
                            premiseResultUIModel,
                            customerPayTypeMapper.toPaymentMethod(payType.id),
                            billingTransaction = nextBestActionUiModel.billingTransaction,
                            payType,
                            amount = nextBestActionUiModel.amount
                        )
                    } else {
                        // Any other case lands here, including a PAYG action on a PAYG account;
                        // first() throws on an empty status list, and the error handlers turn that
                        // into the default model.
                        buildAccountModel(
                            nextBestActionUiModel,
                            accountStatusUiModelList.first(),
                            premiseResultUIModel,
                            payType
                        )
                    }
                }
            }
        )
            .doOnError {
                // The cause is logged here because the fallback below replaces it with a plain
                // default model.
                jarvis.logError("Error creating home model", it)
            }
            .onErrorResumeNext {
                // The fallback has no premise data, so its greeting carries no name.
                Single.just(createDefaultModel())
            }
            .subscribeOn(schedulerProvider.ioScheduler())
    }

    /**
     * Each call builds a new cold stream; nothing loads until it is subscribed.
     */
    fun getHomeModel(): Single<HomeModel> = createHomeModelStream()

    companion object {

        // Returns null instead of throwing on non-numeric text so the caller chooses the fallback;
        // "-3.20" gives -3.2.
        fun parseBalance(input: String): Float? {
            return try {
                input.toFloat()
            } catch (e: NumberFormatException) {
                null
            }
        }

        // Each check rebuilds its list; the two lists share no action, so an action matches at
        // most one.
        fun HomeAction.isCCOrDDAction() = getCcOrDdActions().contains(this)
        fun HomeAction.isPaygAction() = getPaygActions().contains(this)
    }
}
