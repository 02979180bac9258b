package com.fenbelix.edf.view.dashboard.bills.payments

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.edf.mobile.R
import com.fenbelix.edf.analytics.BillAndPayScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.data.remote.model.response.account.BankDetails
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.dashboard.bills.model.ManagePaymentsUiModel
import com.fenbelix.edf.view.dashboard.bills.ordinalSuffix
import com.fenbelix.edf.view.dashboard.bills.payments.ManagePaymentsViewModel.Companion.Destination
import com.fenbelix.edf.view.dashboard.bills.uiPayTypeLabel
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardsListUI
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_manage_payments.*

// Fragment to show how the customer pays and to change it, reached from the bills screen
class ManagePaymentsFragment : BaseFragment<ManagePaymentsViewModel, ViewDataBinding>() {

    override val bindingLayout: Int = R.layout.fragment_manage_payments

    override val screenEvent: BillAndPayScreen = BillAndPayScreen.managePayments

    override val viewModel: ManagePaymentsViewModel by lazy {
        // Scoped to this fragment, so the same model survives the view being destroyed and
        // recreated.
        ViewModelProviders.of(this, vmFactory).get(ManagePaymentsViewModel::class.java)
    }

    // Same host as the bills screen that opens this one
    private val navController: NavController by lazy {
        // Resolved on first use, so the activity's content_fragment host must exist by the first
        // navigation.
        Navigation.findNavController(requireActivity(), R.id.content_fragment)
    }

    /**
     * The payment model is loaded once per fragment; its streams replay the latest values to the
     * listeners that each resume subscribes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.inputs.onCreate()
    }

    // Clicks are bound once per view; they are released with it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic view references need the view, so this cannot run before onViewCreated.
        setupInputListeners()
    }

    override fun onResume() {
        super.onResume()
        // Subscribed after the view exists, so the handlers can write to the views directly.
        setupOutputListeners()
    }

    private fun showPaymentDetails(details: ManagePaymentsUiModel.PaymentDetails) {
        paymentMethod.text = uiPayTypeLabel(details.method, requireContext())
        paymentAddress.text = details.address
    }

    // Emitted only for monthly debits, which can change their date
    private fun showPaymentDate(date: ManagePaymentsUiModel.PaymentDate) {
        // Example: day 3 gives the ordinal form of 3, then a space and the due text.
        paymentDue.text = ordinalSuffix(date.day) + " " + getString(R.string.bills_home_payments_due_value)
        // These views are made visible only here. Without a monthly debit they keep the visibility
        // set in the layout.
        paymentDue.visibility = View.VISIBLE
        changePaymentDateButton.visibility = View.VISIBLE
    }

    // Emitted only for budget direct debit, whose amount can be changed
    private fun showDirectDebitAmount(details: ManagePaymentsUiModel.BudgetDirectDebitPaymentDetails) {
        // Kept by the view model for the change-amount screen
        viewModel.inputs.setCurrentAmount(details.directDebitAmount)
        // Uses the same format string as account balances.
        directDebitAmount.text = getString(R.string.account_balance_format, details.directDebitAmount)
        directDebitAmount.visibility = View.VISIBLE
        changePaymentAmountButton.visibility = View.VISIBLE
    }

    private fun showBankDetails(bankDetails: BankDetails?) {
        // A null details object or a null field shows as empty text, replacing any earlier value.
        bankAccountHolder.text = bankDetails?.accountHolderName.orEmpty()
        bankAccountNumber.text = bankDetails?.bankAccountNumber.orEmpty()
    }

    private fun navigate(destination: Destination) {
        when (destination) {
            is Destination.ChangeDirectDebitPaymentAmount -> {
                // The direct debit amount screen starts from the current amount.
                val args = Bundle()
                // Passed as a string, so the receiving screen must read paymentAmount as a string.
                args.putString("paymentAmount", destination.currentAmount.toString())
                // Navigates by action id with a plain Bundle, not through generated directions
                // like the other destinations.
                navController.navigate(R.id.goToDirectDebit, args)
            }
            Destination.ChangeDirectDebitPaymentDateScreen ->
                navController.navigate(ManagePaymentsFragmentDirections.goToChangePaymentDate())
            // The saved cards screen loads the cards itself; no payment is being made from here,
            // so the amount is empty.
            Destination.SavedCardsScreen ->
                navController.navigate(ManagePaymentsFragmentDirections.goToManageCards(CardsListUI(), ""))
            Destination.ChangeBankInfoDetails ->
                navController.navigate(ManagePaymentsFragmentDirections.goToChangeBankDetail())
        }
    }

    // Listen for inputs coming from UI
    private fun setupInputListeners() {
        // Each click goes to the view model, which answers through navigate().
        changePaymentAmountButton.bindClickAction { viewModel.inputs.onChangePaymentAmountButtonClick() }
        changePaymentDateButton.bindClickAction { viewModel.inputs.onChangePaymentDateButtonClick() }
        changeBankDetailsButton.bindClickAction { viewModel.inputs.onChangeBankInfoDetailsClick() }
        manage_cards_button.bindClickAction { viewModel.inputs.onManageCardsButtonClick() }
    }

    // Observe output coming from view model
    private fun setupOutputListeners() {
        viewModel.paymentDetails
            .subscribe(this::showPaymentDetails)
            .addTo(subscriptions)

        viewModel.paymentDate
            .subscribe(this::showPaymentDate)
            .addTo(subscriptions)

        viewModel.budgetDirectDebitPaymentDetails
            .subscribe(this::showDirectDebitAmount)
            .addTo(subscriptions)

        viewModel.bankDetails
            .subscribe(this::showBankDetails)
            .addTo(subscriptions)

        viewModel.showChangeBankInfo
            .subscribe { changeBankDetailsButton.visibility = it.toVisibility() }
            .addTo(subscriptions)

        // Clicks from setupInputListeners come back here as a Destination.
        viewModel.outputs.navigate()
            .subscribe(this::navigate)
            .addTo(subscriptions)
    }
}
