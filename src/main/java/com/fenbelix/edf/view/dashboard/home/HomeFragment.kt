/*
 * Renders the home dashboard from HomeModel values that the view model emits. For each HomeAction
 * it picks a banner message, up to two buttons and an analytics screen. onResume subscribes to
 * viewModel.getHomeModel() on the main scheduler, and each emission goes through onStateUpdate
 * into bindBalance and bindBanner, which call showMessage and bindButton. The click lambdas
 * navigate through two NavControllers looked up on the activity: contentController for the
 * enter-amount and help pages, and navigationController for bills and the pay-as-you-go hub.
 * paymentAmount is the state shared across calls: onStateUpdate writes it, and the pay-now and
 * pay-today lambdas read it when clicked.
 */
package com.fenbelix.edf.view.dashboard.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.binding.UserGreetingBinding
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.HomeScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.analytics.event.HomePageEvent
import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.h.c0.payghub.PaygDestination
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.afterlogin.AfterLoginNavigator
import com.fenbelix.edf.view.helppages.model.HelpPageUiModel
import com.fenbelix.edf.view.helppages.model.electricityPages
import com.fenbelix.edf.view.helppages.model.howToPayYourBill
import com.fenbelix.edf.view.helppages.model.whyItsImportant
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment<HomeViewModel, UserGreetingBinding>() {

    // Overrides the base class's screenEvent with the up-to-date home screen. Per-banner screens
    // are tracked separately, through trackScreen in showMessage.
    override val screenEvent: HomeScreen = HomeScreen.upToDate

    override val bindingLayout: Int = R.layout.fragment_home
    // Resolved lazily on first access, so getViewModel runs only once the fragment is in use. The
    // unchecked cast throws ClassCastException if getViewModel returns a different type.
    override val viewModel: HomeViewModel by lazy { getViewModel(HomeViewModel::class.java) as HomeViewModel }
    // Looks up the NavController of the R.id.content_fragment host in the activity. Because it is
    // lazy, the lookup waits until the first navigation, which happens after the activity's views
    // exist. requireActivity throws if the fragment is detached at that moment.
    private val contentController by lazy { Navigation.findNavController(requireActivity(), R.id.content_fragment) }
    // A second NavController, for the R.id.navigationFragment host. The bills screen and the
    // pay-as-you-go hub are reached through it rather than through contentController.
    private val navigationController by lazy {
        Navigation.findNavController(
            requireActivity(),
            R.id.navigationFragment
        )
    }
    // Holds an empty string until the first onStateUpdate. It is publicly readable, but only this
    // class writes it, once per emission.
    var paymentAmount = ""
        private set

    // amount?.let { bundle } sends the bundle only when amount is non-null. For example,
    // goToEnterAmount(null) navigates with no arguments at all, so coming_from_home is absent too.
    // goToEnterAmount("") still sends both keys with an empty amount.
    private fun goToEnterAmount(amount: String?) {
        val bundle = Bundle().apply {
            putString("parameter_payment_amount", amount)
            putBoolean("coming_from_home", true)
        }
        contentController.navigate(R.id.goToEnterAmountFragment, amount?.let { bundle })
    }

    // Uses the NavController that hosts this fragment itself, unlike the other actions, which use
    // the two activity-level controllers.
    private val readingsAction: () -> Unit = {
        findNavController().navigate(R.id.goToReadingsFragmentFromHome, null, null, null)
    }

    // Used by the make-a-payment buttons. Passing null drops the whole argument bundle, so the
    // enter-amount screen opens with no preset amount.
    private val clearAmountAction: () -> Unit = { goToEnterAmount(null) }

    // Reads paymentAmount at click time, not at bind time, so it always sends the amount from the
    // most recent emission.
    private val payNowAction: () -> Unit = {
        jarvis.logAnalyticsEvent(ButtonClickEvent("pay now", "pay now"))
        goToEnterAmount(paymentAmount)
    }

    // Does the same as payNowAction but logs a different event label. The bill-generated and
    // payment-due-soon banners use it.
    private val payTodayAction: () -> Unit = {
        jarvis.logAnalyticsEvent(ButtonClickEvent("pay today", "pay today"))
        goToEnterAmount(paymentAmount)
    }

    // title is a string resource id, not text. The list becomes a typed array because
    // putParcelableArray takes an array of Parcelable, which requires HelpPageUiModel to be
    // Parcelable.
    private fun goToHelpPages(title: Int, pages: List<HelpPageUiModel>) {
        val bundle = Bundle().apply {
            putInt("title", title)
            putParcelableArray("pages", pages.toTypedArray())
        }
        contentController.navigate(R.id.goToHelpAndWhatsNewFragmentFromDashboard, bundle)
    }

    // Navigates to the bills destination with no arguments, through the navigation host rather
    // than the content host.
    private fun goToBills() {
        navigationController.navigate(R.id.billsFragment, null)
    }

    // Opens the help screen with a single page.
    private val whyItsImportantAction: () -> Unit = { goToHelpPages(R.string.help_why_its_important_title, listOf(whyItsImportant())) }

    // Logs the click before navigating, then opens a single-page help screen. The event name and
    // label strings are sent as written, including their trailing apostrophe.
    private val waysToPayAction: () -> Unit = {
        jarvis.logAnalyticsEvent(ButtonClickEvent("ways to pay’", "ways to pay’"))
        goToHelpPages(R.string.help_how_to_pay_your_bill_title, listOf(howToPayYourBill()))
    }

    // Logs the click, then switches the navigation host to bills.
    private val viewBillAction: () -> Unit = {
        jarvis.logAnalyticsEvent(ButtonClickEvent("view bill", "view bill"))
        goToBills()
    }

    // Passes the whole electricityPages list, so the help screen can show several pages, unlike
    // the single-page actions.
    private val meterHelpAction: () -> Unit = { goToHelpPages(R.string.help_read_electricity_meter_title, electricityPages()) }

    // The four pay-as-you-go lambdas differ only in the PaygDestination value and the fuel type
    // string. The key strings, including their spaces and capitals, are the names the hub
    // fragment's arguments are stored under, so any reader must use the same text.
    private val electricityAutoTopUpCardAction: () -> Unit = {
        val bundle = Bundle().apply {
            putSerializable("Parameter payg source", PaygDestination.HOME_UPDATE_AUTO_TOPUP_CARD)
            putString("Fuel type", "Electricity")
        }
        navigationController.navigate(R.id.paygHubFragment, bundle)
    }

    // Gas counterpart of the card-update action. Only the fuel type string differs.
    private val gasAutoTopUpCardAction: () -> Unit = {
        val bundle = Bundle().apply {
            putSerializable("Parameter payg source", PaygDestination.HOME_UPDATE_AUTO_TOPUP_CARD)
            putString("Fuel type", "Gas")
        }
        navigationController.navigate(R.id.paygHubFragment, bundle)
    }

    // Same bundle keys as the card-update actions, but with the HOME_TOPUP destination.
    private val electricityTopUpAction: () -> Unit = {
        val bundle = Bundle().apply {
            putSerializable("Parameter payg source", PaygDestination.HOME_TOPUP)
            putString("Fuel type", "Electricity")
        }
        navigationController.navigate(R.id.paygHubFragment, bundle)
    }

    // Gas top-up. It differs from electricityTopUpAction only in the fuel type string.
    private val gasTopUpAction: () -> Unit = {
        val bundle = Bundle().apply {
            putSerializable("Parameter payg source", PaygDestination.HOME_TOPUP)
            putString("Fuel type", "Gas")
        }
        navigationController.navigate(R.id.paygHubFragment, bundle)
    }

    // Runs once per emission on the main thread. It rebinds every view, so nothing from a previous
    // state lingers, except where a branch leaves a view untouched.
    private fun onStateUpdate(model: HomeModel) {
        userGreeting.text = model.userGreeting

        // Bound before the banner because showMessage later hides balanceView, and the NONE branch
        // may show it again. The banner therefore has the final say over visibility.
        bindBalance(model.balanceView)

        val billAction = model.action
        val paymentMethod = model.payTypeCCorDD
        val isFinalBill = model.isFinalBill
        // Stored before bindBanner so that any pay button bound in this pass sends this emission's
        // amount.
        this.paymentAmount = model.amount
        // True for every pay type except budget direct debit and pay as you go. Only the NONE
        // banner uses it: for a PAY_AS_YOU_GO customer it is false, so balanceView stays hidden.
        val showBalance = model.payType.id != PaymentTypeIdUi.BUDGET_DIRECT_DEBIT && model.payType.id != PaymentTypeIdUi.PAY_AS_YOU_GO

        bindBanner(billAction, showBalance, isFinalBill, paymentMethod)
    }

    // A button is shown only when both its label and its action are non-null. Otherwise its
    // listener is cleared and it is set to GONE, so a click handler from an earlier state cannot
    // survive. For example, a direct-debit bill passes a null label and a null action, which hides
    // the secondary button.
    private fun bindButton(
        button: TextView,
        @StringRes label: Int?,
        action: (() -> Any)?
    ) {
        if (label != null && action != null) {
            button.text = getString(label)
            // The lambda returns Any, so actions ending in a navigate call or a Unit both fit.
            // ActionClickListener discards the result.
            button.setOnClickListener(ActionClickListener(action))
            button.visibility = View.VISIBLE
        } else {
            button.setOnClickListener(null)
            button.visibility = View.GONE
        }
    }

    // Sets the balance text and the debit button, but not balanceView's own visibility, which
    // bindBanner decides. The visible branch sets only the label and does not attach a click
    // listener.
    private fun bindBalance(balanceView: BalanceView) {
        when (balanceView) {
            is BalanceView.BalanceViewVisible -> {
                balance.text = balanceView.balance
                balanceDebitButton.visibility = View.VISIBLE
                balanceDebitButton.text = balanceView.buttonLabel
            }
            is BalanceView.Hidden -> {
                // Clears the text as well as hiding the button, so an old balance cannot reappear
                // if the view becomes visible later.
                balance.text = ""
                balanceDebitButton.visibility = View.GONE
            }
        }

    }

    // Every banner goes through here. It hides balanceView, shows the resolved message, and binds
    // both buttons, using null defaults to hide the ones not given.
    private fun showMessage(
        @StringRes messageRes: Int,
        @StringRes primaryLabel: Int? = null,
        @StringRes secondaryLabel: Int? = null,
        primaryAction: (() -> Any)? = null,
        secondaryAction: (() -> Any)? = null,
        screen: Screen? = null,
        screenClass: String? = null
    ) {
        // Hides the balance for every banner. Only the NONE branch turns it back on afterwards.
        balanceView.visibility = View.GONE
        val message = getString(messageRes)
        userMessage.text = message
        userMessage.visibility = View.VISIBLE
        bindButton(primaryButton, primaryLabel, primaryAction)
        bindButton(secondaryButton, secondaryLabel, secondaryAction)

        // Tracking needs both screen and screenClass. Every call in bindBanner passes both, so
        // each banner shown, including a repeat of the same state on a later emission, logs a
        // screen view and a HomePageEvent.
        if(screen != null && screenClass != null) {
            trackScreen(screen)

            // The event's screenClass is always "home". The caller's screenClass goes into
            // homePage, and screenName gets the resolved message text rather than a resource name.
            jarvis.logAnalyticsEvent(
                HomePageEvent(
                    screenClass = "home",
                    homePage = screenClass,
                    screenName = message
                )
            )
        }
    }

    // Maps each HomeAction to a message, up to two labels and actions, and an analytics screen.
    // The BLANK case calls nothing, so the previous banner, buttons and balance stay as they were.
    private fun bindBanner(
        action: HomeAction,
        showBalance: Boolean,
        isFinalBill: Boolean,
        paymentMethod: PaymentMethod?
    ) {
        when (action) {
            // The submit-reading banners open readings from the primary button and the
            // why-it's-important help page from the secondary button.
            HomeAction.SUBMIT_DUAL_FUEL -> showMessage(R.string.submit_dual_fuel_message, R.string.submit_reading_button, R.string.why_its_important, readingsAction, whyItsImportantAction, HomeScreen.submitDualFuel, "dual fuel submit")
            HomeAction.SUBMIT_GAS -> showMessage(R.string.submit_gas_message, R.string.submit_reading_button, R.string.why_its_important, readingsAction, whyItsImportantAction, HomeScreen.submitGas, "gas fuel submit")
            HomeAction.SUBMIT_ELECTRICITY -> showMessage(R.string.submit_electricity_message, R.string.submit_reading_button, R.string.why_its_important, readingsAction, whyItsImportantAction, HomeScreen.submitElectricity, "electricity fuel submit")
            // The ready-to-pay and late-payment banners open enter-amount with no preset amount
            // through clearAmountAction, unlike the pay-now banners.
            HomeAction.READY_TO_PAY_GAS -> showMessage(R.string.ready_to_pay_gas, R.string.make_a_payment, R.string.ways_to_pay, clearAmountAction, waysToPayAction, HomeScreen.readyToPayGas, "gas fuel pay")
            HomeAction.READY_TO_PAY_ELECTRICITY -> showMessage(R.string.ready_to_pay_electricity, R.string.make_a_payment, R.string.ways_to_pay, clearAmountAction, waysToPayAction, HomeScreen.readyToPayElectricity, "electricity fuel pay")
            HomeAction.READY_TO_PAY_DUAL_FUEL -> showMessage(R.string.ready_to_pay_dual_fuel, R.string.make_a_payment, R.string.ways_to_pay, clearAmountAction, waysToPayAction, HomeScreen.readyToPayDualFuel, "dual fuel pay")
            HomeAction.LATE_PAYMENT_GAS -> showMessage(R.string.late_gas_message, R.string.make_a_payment, R.string.ways_to_pay, clearAmountAction, waysToPayAction, HomeScreen.latePaymentGas, "gas fuel late")
            HomeAction.LATE_PAYMENT_ELECTRICITY -> showMessage(R.string.late_electricity_message, R.string.make_a_payment, R.string.ways_to_pay, clearAmountAction, waysToPayAction, HomeScreen.latePaymentElectricity, "electricity fuel late")
            HomeAction.LATE_PAYMENT_DUAL_FUEL -> showMessage(R.string.late_dual_fuel_message, R.string.make_a_payment, R.string.ways_to_pay, clearAmountAction, waysToPayAction, HomeScreen.latePaymentDualFuel, "dual fuel late")
            // The opening-reading banners pair the readings screen with the multi-page meter help.
            HomeAction.SUBMIT_OPENING_GAS -> showMessage(R.string.submit_opening_gas_message, R.string.submit_reading_button, R.string.how_to_read_your_meter, readingsAction, meterHelpAction, HomeScreen.submitOpeningGas, "gas fuel opening")
            HomeAction.SUBMIT_OPENING_ELECTRICITY -> showMessage(R.string.submit_opening_electricity_message, R.string.submit_reading_button, R.string.how_to_read_your_meter, readingsAction, meterHelpAction, HomeScreen.submitOpeningElectricity, "electricity fuel opening")
            HomeAction.SUBMIT_OPENING_DUAL_FUEL -> showMessage(R.string.submit_opening_dual_fuel_message, R.string.submit_reading_button, R.string.how_to_read_your_meter, readingsAction, meterHelpAction, HomeScreen.submitOpeningDualFuel, "dual fuel opening")
            // Uses named arguments so that both labels and both actions take their null defaults,
            // which hides both buttons.
            HomeAction.UNKNOWN -> {
                showMessage(messageRes = R.string.home_no_action_required_state, screen = HomeScreen.noActionRequired, screenClass = "unknown")
                balanceView.visibility = View.GONE
            }
            // The ATU card banners send update-card to the hub as an auto top-up card update, and
            // send top-up-now to it as a top-up for the same fuel.
            HomeAction.UPDATE_EXPIRED_GAS_ATU_CARD -> showMessage(R.string.gas_atu_card_expired, R.string.update_card_button, R.string.top_up_now, gasAutoTopUpCardAction, gasTopUpAction, HomeScreen.gasAtuCardExpired, "gas atu expired")
            HomeAction.UPDATE_EXPIRING_GAS_ATU_CARD -> showMessage(R.string.gas_atu_card_expiring, R.string.update_card_button, R.string.top_up_now, gasAutoTopUpCardAction, gasTopUpAction, HomeScreen.gasAtuCardExpiring, "gas atu expiring")
            HomeAction.UPDATE_EXPIRED_ELECTRICITY_ATU_CARD -> showMessage(R.string.electricity_atu_card_expired, R.string.update_card_button, R.string.top_up_now, electricityAutoTopUpCardAction, electricityTopUpAction, HomeScreen.electricityAtuCardExpired, "electricity atu expired")
            HomeAction.UPDATE_EXPIRING_ELECTRICITY_ATU_CARD -> showMessage(R.string.electricity_atu_card_expiring, R.string.update_card_button, R.string.top_up_now, electricityAutoTopUpCardAction, electricityTopUpAction, HomeScreen.electricityAtuCardExpiring, "electricity atu expiring")
            // Only the primary label and action are given, so the secondary button is hidden.
            HomeAction.PAYG_NO_ACTION_ELECTRICITY -> showMessage(R.string.home_no_action_required_state, R.string.top_up_your_meter, screen = HomeScreen.paygNoAction, primaryAction = electricityTopUpAction, screenClass = "no action")
            HomeAction.PAYG_NO_ACTION_GAS -> showMessage(R.string.home_no_action_required_state, R.string.top_up_your_meter, screen = HomeScreen.paygNoAction, primaryAction = gasTopUpAction, screenClass = "no action")
            // Example: with a DD payment method and a final bill, the secondary label and action
            // are null (button hidden) and the screen is finalBillReadyDirectDebit. With any other
            // method, including null, a pay-today button is shown and a cash or cheque screen is
            // tracked.
            HomeAction.BILL_GENERATED_DUAL_FUEL -> {
                val billMessage = if (isFinalBill) R.string.bill_available_dual_fuel_final else R.string.bill_available_dual_fuel
                val price = if (paymentMethod == PaymentMethod.DD) {null} else R.string.pay_today
                val payClickAction = if (paymentMethod == PaymentMethod.DD) {null} else payTodayAction
                val billScreen = if(paymentMethod == PaymentMethod.DD) {
                    if(isFinalBill) HomeScreen.finalBillReadyDirectDebit else HomeScreen.billReadyDirectDebit
                } else {
                    if(isFinalBill) HomeScreen.finalBillReadyCashCheque else HomeScreen.billReadyCashCheque
                }

                showMessage(billMessage, R.string.view_bill, price, viewBillAction, payClickAction, billScreen, "bill generated dual fuel")
            }

            // Same rules as the dual fuel case, with gas messages and screens.
            HomeAction.BILL_GENERATED_GAS ->  {
                val billMessage = if (isFinalBill) R.string.bill_available_gas_final else R.string.bill_available_gas
                val price = if (paymentMethod == PaymentMethod.DD) {null} else R.string.pay_today
                val payClickAction = if (paymentMethod == PaymentMethod.DD) {null} else payTodayAction
                val billScreen = if(paymentMethod == PaymentMethod.DD) {
                    if(isFinalBill) HomeScreen.finalBillReadyGasDirectDebit else HomeScreen.billReadyGasDirectDebit
                } else {
                    if(isFinalBill) HomeScreen.finalBillReadyGasCashCheque else HomeScreen.billReadyGasCashCheque
                }
                showMessage(billMessage, R.string.view_bill, price, viewBillAction, payClickAction, billScreen, "bill generated gas")
            }

            // Same rules as the dual fuel case, with electricity messages and screens.
            HomeAction.BILL_GENERATED_ELEC -> {
                val billMessage = if (isFinalBill) R.string.bill_available_elec_final else R.string.bill_available_elec
                val price = if (paymentMethod == PaymentMethod.DD) {null} else R.string.pay_today
                val payClickAction = if (paymentMethod == PaymentMethod.DD) {null} else payTodayAction
                val billScreen = if(paymentMethod == PaymentMethod.DD) {
                    if(isFinalBill) HomeScreen.finalBillReadyElectricityDirectDebit else HomeScreen.billReadyElectricityDirectDebit
                } else {
                    if(isFinalBill) HomeScreen.finalBillReadyElectricityCashCheque else HomeScreen.billReadyElectricityCashCheque
                }

                showMessage(billMessage, R.string.view_bill, price, viewBillAction, payClickAction, billScreen, "bill generated electricity")
            }

            // The due-soon banners always show pay today and ways to pay, whatever the payment
            // method. Only isFinalBill changes the message and the screen.
            HomeAction.PAYMENT_DUE_SOON_DUAL_FUEL -> {
                val messageRes = if(isFinalBill) R.string.payment_due_soon_dual_fuel_final else R.string.payment_due_soon_dual_fuel
                val billScreen = if(isFinalBill) HomeScreen.finalBillDueSoon else HomeScreen.billDueSoonCashCheque
                showMessage(messageRes, R.string.pay_today, R.string.ways_to_pay, payTodayAction, waysToPayAction, billScreen, "payment due soon dual fuel")
            }

            // Gas due-soon banner. The message and screen are chosen by isFinalBill alone.
            HomeAction.PAYMENT_DUE_SOON_GAS -> {
                val messageRes = if(isFinalBill) R.string.payment_due_soon_gas_final else R.string.payment_due_soon_gas
                val billScreen = if(isFinalBill) HomeScreen.finalBillDueSoonGas else HomeScreen.billDueSoonGas
                showMessage(messageRes, R.string.pay_today, R.string.ways_to_pay, payTodayAction, waysToPayAction, billScreen, "payment due soon gas")
            }

            // Electricity due-soon banner. The message and screen are chosen by isFinalBill alone.
            HomeAction.PAYMENT_DUE_SOON_ELEC -> {
                val messageRes = if(isFinalBill) R.string.payment_due_soon_elec_final else R.string.payment_due_soon_elec
                val billScreen = if(isFinalBill) HomeScreen.finalBillDueSoonElectricity else HomeScreen.billDueSoonElectricity
                showMessage(messageRes, R.string.pay_today, R.string.ways_to_pay, payTodayAction, waysToPayAction, billScreen, "payment due soon electricity")
            }

            // The payment-due, overdue and significantly-due banners all use pay now, which sends
            // paymentAmount, plus ways to pay. isFinalBill picks the message and the screen.
            HomeAction.PAYMENT_DUE_DUAL_FUEL -> {
                val messageRes = if(isFinalBill) R.string.payment_now_due_dual_fuel_final else R.string.payment_now_due_dual_fuel
                val billScreen = if(isFinalBill) HomeScreen.finalBillDue else HomeScreen.billDue
                showMessage(messageRes, R.string.pay_now, R.string.ways_to_pay, payNowAction, waysToPayAction, billScreen, "payment due dual fuel")
            }
            HomeAction.PAYMENT_DUE_ELEC -> {
                val messageRes = if(isFinalBill) R.string.payment_now_due_elec_final else R.string.payment_now_due_elec
                val billScreen = if(isFinalBill) HomeScreen.finalBillDueElectricity else HomeScreen.billDueElectricity
                showMessage(messageRes, R.string.pay_now, R.string.ways_to_pay, payNowAction, waysToPayAction, billScreen, "payment due electricity")
            }
            HomeAction.PAYMENT_DUE_GAS -> {
                val messageRes = if(isFinalBill) R.string.payment_now_due_gas_final else R.string.payment_now_due_gas
                val billScreen = if(isFinalBill) HomeScreen.finalBillDueGas else HomeScreen.billDueGas
                showMessage(messageRes, R.string.pay_now, R.string.ways_to_pay, payNowAction, waysToPayAction, billScreen, "payment due gas")
            }

            // Overdue banners follow the same pattern as payment-due, with their own messages and
            // screens.
            HomeAction.PAYMENT_OVER_DUE_DUAL_FUEL -> {
                val messageRes = if(isFinalBill) R.string.payment_overdue_dual_fuel_final else R.string.payment_overdue_dual_fuel
                val billScreen = if(isFinalBill) HomeScreen.finalBillOverdue else HomeScreen.billOverdue
                showMessage(messageRes, R.string.pay_now, R.string.ways_to_pay, payNowAction, waysToPayAction, billScreen, "payment overdue dual fuel")
            }

            HomeAction.PAYMENT_OVER_DUE_GAS -> {
                val messageRes = if(isFinalBill) R.string.payment_overdue_gas_final else R.string.payment_overdue_gas
                val billScreen = if(isFinalBill) HomeScreen.finalBillOverdueGas else HomeScreen.billOverdueGas
                showMessage(messageRes, R.string.pay_now, R.string.ways_to_pay, payNowAction, waysToPayAction, billScreen, "payment overdue gas")
            }

            HomeAction.PAYMENT_OVER_DUE_ELEC -> {
                val messageRes = if(isFinalBill) R.string.payment_overdue_elec_final else R.string.payment_overdue_elec
                val billScreen = if(isFinalBill) HomeScreen.finalBillOverdueElectricity else HomeScreen.billOverdueElectricity
                showMessage(messageRes, R.string.pay_now, R.string.ways_to_pay, payNowAction, waysToPayAction, billScreen, "payment overdue electricity")
            }

            // Significantly-due banners follow the same pattern, with their own messages and
            // screens.
            HomeAction.PAYMENT_SIGNIFICANTLY_DUE_DUAL_FUEL -> {
                val messageRes = if(isFinalBill) R.string.payment_significant_dual_fuel_final else R.string.payment_significant_dual_fuel
                val billScreen = if(isFinalBill) HomeScreen.finalBillSignificantlyOverdue else HomeScreen.billSignificantlyOverdue
                showMessage(messageRes, R.string.pay_now, R.string.ways_to_pay, payNowAction, waysToPayAction, billScreen, "payment significantly due dual fuel")
            }

            HomeAction.PAYMENT_SIGNIFICANTLY_DUE_ELEC -> {
                val messageRes = if(isFinalBill) R.string.payment_significant_elec_final else R.string.payment_significant_elec
                val billScreen = if(isFinalBill) HomeScreen.finalBillSignificantlyOverdueElectricity else HomeScreen.billSignificantlyOverdueElectricity
                showMessage(messageRes, R.string.pay_now, R.string.ways_to_pay, payNowAction, waysToPayAction, billScreen, "payment significantly due electricity")
            }

            HomeAction.PAYMENT_SIGNIFICANTLY_DUE_GAS -> {
                val messageRes = if(isFinalBill) R.string.payment_significant_gas_final else R.string.payment_significant_gas
                val billScreen = if(isFinalBill) HomeScreen.finalBillSignificantlyOverdueGas else HomeScreen.billSignificantlyOverdueGas
                showMessage(messageRes, R.string.pay_now, R.string.ways_to_pay, payNowAction, waysToPayAction, billScreen, "payment significantly due gas")
            }

            // No buttons are shown.
            HomeAction.NONE -> {
                showMessage(messageRes = R.string.everything_up_to_date_message, screen = HomeScreen.upToDate, screenClass = "up to date")
                // Must come after showMessage, which has just hidden balanceView. This line
                // restores it only when showBalance is true.
                balanceView.visibility = showBalance.toVisibility()
            }

            // nothing is shown for the error state
            HomeAction.BLANK -> {}
        }
    }

    // Always reports the back press as handled. If the activity is not an AfterLoginNavigator,
    // nothing else happens.
    override fun onBackPressed(): Boolean {
        (activity as? AfterLoginNavigator)?.exitApp()
        return true
    }

    // Runs on every resume, so a new subscription is made each time the fragment returns to the
    // foreground.
    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = Color.TRANSPARENT

        // observeOn moves emissions to the main scheduler so that onStateUpdate can touch views.
        // The subscription is added to the base class's subscriptions.
        viewModel.getHomeModel().observeOn(schedulers.main())
            .subscribe(::onStateUpdate)
            .addTo(subscriptions)
    }

    // Wraps a lambda as a click listener. Whatever value the lambda returns is ignored.
    private class ActionClickListener(private val action: () -> Any) : View.OnClickListener {

        override fun onClick(v: View) {
            action.invoke()
        }
    }
}
