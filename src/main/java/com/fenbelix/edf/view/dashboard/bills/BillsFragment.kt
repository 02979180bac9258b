/*
 * Shows the bills screen: balance and its credit or debit status, the latest bill, payment method
 * and due date, and a paperless banner. On every resume it asks BillsViewModel to load the balance
 * and bill history, subscribes render functions to the view model's Rx streams, and then wires the
 * clicks. Some clicks navigate directly. Others send an input to the view model, whose navigate()
 * stream picks the destination. Several streams write to the same views (the balance explainer,
 * the make-payment button, the infoBills text), so the last emission decides what shows. The
 * render functions set latestBillDetail and isInCredit, and the click handlers read them later.
 */
package com.fenbelix.edf.view.dashboard.bills

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.BillAndPayScreen
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.event.ApiErrorEvent
import com.fenbelix.edf.binding.AbstractBillsBinding
import com.fenbelix.edf.dashboard.help.SmartMeterHelpTopic as ContentfulTopic
import com.fenbelix.edf.domain.premise.model.contract.AccountBalanceTypeUi
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.fadeTo
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.dashboard.bills.list.BillListAdapter
import com.fenbelix.edf.view.dashboard.bills.model.Bill
import com.fenbelix.edf.view.dashboard.bills.model.BillsHistoryUiModel
import com.fenbelix.edf.view.dashboard.bills.model.ManagePaymentsUiModel
import com.fenbelix.edf.view.dashboard.bills.view.ViewBillFragment
import com.fenbelix.edf.view.widget.EdfButtonView
import com.fenbelix.edf.view.widget.EdfErrorView
import com.fenbelix.edf.view.dashboard.bills.BillsState as BillsNavigationState
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_bills.*
import java.io.File

// Fragment to show user bills
internal class BillsFragment : BaseFragment<BillsViewModel, AbstractBillsBinding>() {
    // For layout
    private val layoutId = R.layout.fragment_bills

    // Whether the balance is in credit
    private var isInCredit: Boolean = true

    // Our view model
    override val viewModel: BillsViewModel by lazy {
        // The view model is built through vmFactory and scoped to this fragment, so it is created
        // on first access and reused after that.
        ViewModelProviders.of(this, vmFactory).get(BillsViewModel::class.java)
    }

    // Latest bill
    private lateinit var latestBillDetail: Bill

    // Our nav controller
    private val navController: NavController by lazy {
        // The controller is looked up lazily from the activity's content_fragment host, so the
        // first use must happen after the fragment is attached to an activity.
        Navigation.findNavController(
            requireActivity(),
            R.id.content_fragment
        )
    }

    // Methods to move around the app on navigation events
    private fun navigateWithOptions(@IdRes id: Int, args: Bundle? = null, options: NavOptions? = null) =
        navController.navigate(id, args, options)

    // Navigate to bill list
    private fun navigateToBillList() {
        // This is the only route to the bill list from this screen; it is reached from the view
        // previous bills button wired in setupInputListeners.
        navController.navigate(R.id.goToBillListFromBills)
    }

    // Navigate to show contextual help
    private fun showContextualHelp(helpTopicKey: String, showNavigation: Boolean) {
        // The help topic goes under the same literal argument key that navigateToDirectDebitHelp
        // uses, so both help destinations read it under one name.
        val args = Bundle()
        args.putString("contextual help type argument key", helpTopicKey)
        navigateWithOptions(R.id.goToContextualHelpFromBillsFragment, args)
    }

    private fun navigateToEnterAmount(){
        navController.navigate(R.id.goToEnterAmountFragment)
    }

    private fun navigateToPaperless() {
        navController.navigate(R.id.goToPaperlessFragmentFromBills)
    }

    private fun navigateToDirectDebitHelp(){
        val args = Bundle()
        args.putString("contextual help type argument key", ContentfulTopic.HowDirectDebitWorks.key)
        navController.navigate(R.id.goToHowDirectDebitWorksFromBills, args)
    }

    // To explain about credits / debits
    private fun explainCreditOrDebit() {
        // isInCredit is only set by showBalanceType for CREDIT or DEBIT. Before any such emission,
        // or after an UNKNOWN one, it keeps its last value, which starts as true.
        if (isInCredit) {
            // The analytics event is logged first, then the screen is tracked, then navigation
            // happens, so both are recorded even though the fragment is leaving.
            jarvis.logAnalyticsEvent(ButtonClickEvent("why-is-this-credit", "It\u2019s normal to be in credit for part of the year. Why?"))
            trackScreen(BillAndPayScreen.whyIsThisCredit)
            showContextualHelp(ContentfulTopic.WhyIamInCredit.key, false)
        } else {
            jarvis.logAnalyticsEvent(ButtonClickEvent("why-is-this-debit", "It\u2019s normal to be in debit for part of the year. Why?"))
            trackScreen(BillAndPayScreen.whyIsThisDebit)
            showContextualHelp(ContentfulTopic.WhyIamInDebit.key, false)
        }

    }

    // To redirect to view bill detail
    private fun openBillView(it: File, detail: Bill) {
        // The date is formatted with the bill list adapter's formatter, so the bill viewer gets
        // the date in the same form the list shows.
        val pickedDate = BillListAdapter.formatBillDate(detail.billDate)
        val bundle = ViewBillFragment.createBillArgs(it, pickedDate, detail.invoiceUrl)
        // This navigates through a fresh lookup of the same content_fragment controller rather
        // than the lazy navController field.
        Navigation.findNavController(requireActivity(), R.id.content_fragment).navigate(R.id.goToViewBillFromBills, bundle)
    }

    // To navigate to manage payments
    private fun navigateToManagePayments() {
        navController.navigate(R.id.managePaymentsFragmentFromBills)
    }

    // To show direct debit amount
    private fun onBudgetDirectDebitPaymentDetails(directDebitDetail: ManagePaymentsUiModel.BudgetDirectDebitPaymentDetails) {
        val yourPaymentsView = yourPayments

        // The amount label is hidden until a direct debit detail arrives, so it is made visible
        // together with its value.
        val yourPaymentsAmountLabel = yourPaymentsView.findViewById<TextView>(
            ViewIds.yourPaymentAmountLabel
        )
        yourPaymentsAmountLabel.visibility = View.VISIBLE

        val yourPaymentsAmount = yourPaymentsView.findViewById<TextView>(
            ViewIds.yourPaymentAmountValue
        )
        yourPaymentsAmount.visibility = View.VISIBLE
        // The amount is turned into a string and passed through the view model's
        // getSanitizedAmount before display.
        yourPaymentsAmount.text = viewModel.getSanitizedAmount(directDebitDetail.directDebitAmount.toString())
    }

    // To show payment due date
    private fun onPaymentDate(directDebitDetail: ManagePaymentsUiModel.PaymentDate) {
        val yourPaymentsDueLabelView = paymentDueLabel
        yourPaymentsDueLabelView.visibility = View.VISIBLE

        val yourPaymentsDueView = paymentDue

        yourPaymentsDueView.visibility = View.VISIBLE

        // The due text is whatever ordinalSuffix returns for the day, then a single space, then
        // the bills_home_payments_due_value string.
        val dueText = ordinalSuffix(directDebitDetail.day) + " " +
                getString(R.string.bills_home_payments_due_value)

        yourPaymentsDueView.text = dueText


    }

    // To show balance
    private fun showBalance(balance: String) {
        val balanceView = balanceView

        val balanceTextView = balanceView.findViewById<TextView>(
            ViewIds.balance
        )
        balanceTextView.visibility = View.VISIBLE
        // Every space is removed from the balance, so for example "£ 12.50" is shown as "£12.50".
        val balanceText = balance.replace(" ", "")
        balanceTextView.text = balanceText
    }

    // To show bills history
    private fun showBillsHistory(billsHistory: BillsHistoryUiModel) {
        // Only the first account is read. With an empty accounts list nothing changes, and that
        // includes the download button's enabled state.
        if (billsHistory.accounts.isNotEmpty()) {
            // Check if bill is available to display
            val billAvailable = billsHistory.accounts.first().billingHistoryDetails.isNotEmpty()

            if (billAvailable) {
                // Show latest bill
                val latestBillView = latestBill
                // The latest bill block, amount and title are all made visible here. The amount
                // text itself comes separately from observeLastBillAmount.
                latestBillView.visibility = View.VISIBLE

                val latestBillErrorView = infoBills
                latestBillErrorView.visibility = View.GONE

                // Setup amount
                val amountView = latestBillAmount
                amountView.visibility = View.VISIBLE

                // Setup latest bill label
                val latestBillLabel = latestTitle
                latestBillLabel.visibility = View.VISIBLE

                // To be used to open bill detail
                latestBillDetail = billsHistory.accounts.first().billingHistoryDetails.first()

                // To show view previous bills button
                if(billsHistory.accounts.first().billingHistoryDetails.size > 1) {
                    val latestBillView = latestBill
                    val previousBillsTextView = latestBillView.findViewById<TextView>(
                        ViewIds.viewPreviousBillsButton
                    )
                    previousBillsTextView.visibility = View.VISIBLE
                }
            } else {
                // No bills available, show no bills message
                val latestBillErrorView = infoBills
                latestBillErrorView.visibility = View.VISIBLE
                latestBillErrorView.text = getString(R.string.bills_home_latest_no_bills_text)

                // Hide other content
                val latestBillView = latestBill
                latestBillView.visibility = View.GONE
            }

            // To enable / disable download button style accordingly to bill availability
            val latestBillView = latestBill
            val downloadLatestBillButton = latestBillView.findViewById<EdfButtonView>(
                ViewIds.viewLatestBillButton
            )
            // The button is enabled only when a first bill exists and its invoiceUrl is neither
            // null nor blank. An empty history gives null from firstOrNull, and isNullOrBlank on
            // null is true, so the button is disabled.
            downloadLatestBillButton.isEnabled = billsHistory.accounts.first().billingHistoryDetails.firstOrNull()?.invoiceUrl.isNullOrBlank().not()
        }

    }

    // To show balance type
    private fun showBalanceType(balanceType: AccountBalanceTypeUi) {
        val balanceView = balanceView

        val balanceTextView = balanceView.findViewById<TextView>(
            ViewIds.balanceDebitTextView
        )
        // The balance type label is made visible for every type, UNKNOWN included.
        balanceTextView.visibility = View.VISIBLE

        // Make sure we only have credit / debit button showing
        val makePaymentButton = balanceView.findViewById<EdfButtonView>(
            ViewIds.makePaymentButton
        )
        // The make payment button is hidden here, and observeMakePaymentButton may show it again.
        // Whichever of the two streams emits last decides its visibility.
        makePaymentButton.visibility = View.GONE

        val balanceExplainedView = balanceView.findViewById<EdfErrorView>(ViewIds.errorInfoView)

        // The explainer is styled and made visible for every type. For UNKNOWN its text is not
        // set, so it keeps whatever it held before.
        balanceExplainedView.setUpStyle("blue_white")
        balanceExplainedView.visibility = View.VISIBLE

        when (balanceType) {
            AccountBalanceTypeUi.CREDIT -> {
                isInCredit = true
                balanceTextView.text = getString(R.string.in_credit)
                // The explainer strings are parsed as HTML in legacy mode, so markup in the
                // resource is rendered rather than shown literally.
                balanceExplainedView.text = HtmlCompat.fromHtml(balanceExplainedView.resources.getString(R.string.account_in_credit), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            AccountBalanceTypeUi.DEBIT ->{
                isInCredit = false
                balanceTextView.text = getString(R.string.in_debit)
                balanceExplainedView.text = HtmlCompat.fromHtml(balanceExplainedView.resources.getString(R.string.account_in_debit), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            AccountBalanceTypeUi.UNKNOWN -> {
                // UNKNOWN only changes the label; isInCredit is left untouched.
                balanceTextView.text = getString(R.string.bills_home_payments_unknown_button_title)
            }
        }
    }

    // To show pay type
    private fun showPayType(payType: PayTypeUi) {
        // Only Debit and CashCheque are handled. Any other PayTypeUi value leaves the views
        // unchanged and tracks no screen.
        if (payType is PayTypeUi.Debit) {
            val accountBalanceTitleTextView = textView
            // Only the Debit branch sets the balance title; CashCheque leaves it as the layout
            // provides.
            accountBalanceTitleTextView.text = getString(R.string.bills_home_balance)

            // Show download latest bill button
            val latestBillView = latestBill
            val billButton = latestBillView.findViewById<EdfButtonView>(
                ViewIds.viewLatestBillButton
            )
            billButton.visibility = View.VISIBLE
            // Both pay types give the download button the primary button background.
            billButton.setBackground(ContextCompat.getDrawable(billButton.context, R.drawable.button_background_primary))

            // Show extra payment button
            val yourPaymentsView = yourPayments
            val yourPaymentsTextView = yourPaymentsView.findViewById<TextView>(
                ViewIds.extraPaymentButton
            )
            yourPaymentsTextView.visibility = View.VISIBLE

            // Payment method label
            val yourPaymentsMethodTextView = paymentMethod
            // context!! throws if the fragment is detached when a pay type emits.
            yourPaymentsMethodTextView.text = uiPayTypeLabel(payType, context!!)

            trackScreen(BillAndPayScreen.directDebit)
        } else if (payType is PayTypeUi.CashCheque) {
            // Show download latest bill button
            val latestBillView = latestBill
            val billButton = latestBillView.findViewById<EdfButtonView>(
                ViewIds.viewLatestBillButton
            )
            billButton.visibility = View.VISIBLE
            billButton.setBackground(ContextCompat.getDrawable(billButton.context, R.drawable.button_background_primary))

            // Hide extra payment button
            val yourPaymentsView = yourPayments
            val yourPaymentsTextView = yourPaymentsView.findViewById<TextView>(
                ViewIds.extraPaymentButton
            )
            // Cash or cheque payers do not get the extra payment button.
            yourPaymentsTextView.visibility = View.GONE


            // Payment method label
            val yourPaymentsMethodTextView = paymentMethod
            yourPaymentsMethodTextView.text = uiPayTypeLabel(payType, context!!)

            trackScreen(BillAndPayScreen.cashCheque)
        }
    }

    /**
     * The banner text is rendered from HTML. The banner is shown only when
     * observeShowPaperlessBanner emits, and hidden only through observeHidePaperlessBanner.
     */
    private fun showGoPaperlessBanner(){
        val paperLessBanner = goPaperlessMessage
        paperLessBanner.visibility = View.VISIBLE

        val paperLessText = getString(R.string.go_paperless_banner_text)
        val paperLessTextView = goPaperlessMessageText
        paperLessTextView.text = HtmlCompat.fromHtml(paperLessText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // Listen for inputs coming from UI
    private fun setupInputListeners() {
        // onResume calls setupOutputListeners first, so the output subscriptions already exist
        // when init is called here.
        viewModel.init()

        val latestBillView = latestBill
        val viewLatestBillButton = latestBillView.findViewById<EdfButtonView>(ViewIds.viewLatestBillButton)

        // To download and view the latest bill
        viewLatestBillButton.bindClickAction {
            // The download runs only on a tap, never on load, and it depends on latestBillDetail
            // having been set by showBillsHistory.
            downloadLatestBill()
        }

        // To explain about credits / debits
        val balanceView = balanceView
        val balanceExplainedView = balanceView.findViewById<EdfErrorView>(ViewIds.errorInfoView)
        balanceExplainedView.bindClickAction {
            // The help topic opened depends on isInCredit at the moment of the tap.
            explainCreditOrDebit()
        }

        // To go to bill list
        val viewPreviousBillsTextView = latestBill.findViewById<TextView>(ViewIds.viewPreviousBillsButton)
        viewPreviousBillsTextView.bindClickAction {
            // The view previous bills button is wired here even while it is hidden; it only
            // becomes tappable once showBillsHistory reveals it.
            navigateToBillList()
        }

        // To manage payments
        val yourPaymentsView = yourPayments
        val managePaymentsButton = yourPaymentsView.findViewById<EdfButtonView>(ViewIds.managePaymentsButton)
        managePaymentsButton.bindClickAction {
            // Manage payments does not navigate directly. The view model answers through
            // navigate(), which is mapped to a destination in setupOutputListeners.
            viewModel.onManagePaymentsClicked()
        }

        // To go to payments
        val yourPaymentsTextView = yourPayments.findViewById<TextView>(ViewIds.extraPaymentButton)
        yourPaymentsTextView.bindClickAction {
            // Like manage payments, the extra payment tap goes through the view model and comes
            // back as a navigate() state.
            viewModel.onPaymentsClicked()
        }

        // Make a payment button
        val balanceMakePaymentView = balanceView.findViewById<EdfButtonView>(ViewIds.makePaymentButton)
        balanceMakePaymentView.bindClickAction {
            // The make payment button reports onDirectDebitInfoClicked, and the resulting
            // destination is also chosen through navigate().
            viewModel.onDirectDebitInfoClicked()
        }

        // Go paperless banner text
        val goPaperlessTextView = goPaperlessMessageText
        // Tapping the paperless banner text sends onPaperlessBannerClicked to the view model inputs.
        // The navigation that follows comes back through the navigate() stream.
        goPaperlessTextView.bindClickAction {
            viewModel.asInputs().onPaperlessBannerClicked()
        }

        // To dismiss go paperless popup
        val closeIconTextView = paperlessCloseButton
        closeIconTextView.bindClickAction {
            // The close tap goes through the view model as onPaperlessBannerClosed. The banner
            // itself is hidden only when observeHidePaperlessBanner emits.
            viewModel.asInputs().onPaperlessBannerClosed()
        }
    }

    // Observe output coming from view model
    private fun setupOutputListeners() {
        // Each subscription is added to subscriptions, so it is disposed along with the rest of
        // that container.
        viewModel.paymentDate
            .subscribe(this::onPaymentDate)
            .addTo(subscriptions)

        viewModel.budgetDirectDebitPaymentDetails
            .subscribe(this::onBudgetDirectDebitPaymentDetails)
            .addTo(subscriptions)

        // Only the accountBalance string of the status is used here; the credit or debit type
        // arrives separately through observeCreditDebitStatus.
        viewModel.observeAccountStatus()
            .subscribe { status -> showBalance(status.accountBalance) }
            .addTo(subscriptions)

        viewModel.observePayType()
            .subscribe{ status -> showPayType(status)}
            .addTo(subscriptions)

        viewModel.observeBillsHistory()
            .subscribe{ status -> showBillsHistory(status)}
            .addTo(subscriptions)

        // The progress bar fades to fully opaque while refreshing and to fully transparent
        // otherwise, rather than changing visibility.
        viewModel.refreshing()
            .subscribe { refreshing ->
                progressBar.fadeTo(if (refreshing) 1.0f else 0.0f)
            }.addTo(subscriptions)

        // The keyboard is hidden first, then the general error view shows the emitted string
        // resource.
        viewModel.error()
            .subscribe { messageResId ->
                hideKeyboard()
                binding.errorView.apply {
                    setText(messageResId)
                    visibility = View.VISIBLE
                }
            }.addTo(subscriptions)

        // History errors go to the error view inside the latest bill area, not the general
        // errorView.
        viewModel.observeBillsHistoryError()
            .subscribe { messageResId ->
                hideKeyboard()
                binding.contentView.findViewById<EdfErrorView>(ViewIds.latestBillErrorView).apply {
                    setText(messageResId)
                    visibility = View.VISIBLE
                }
            }.addTo(subscriptions)

        // Destinations are chosen by comparing states: Loading opens manage payments, Loaded opens
        // enter amount, ErrorState opens paperless, and EmptyState opens direct debit help. Any
        // other state is ignored.
        viewModel.navigate()
            .subscribe{
                state ->
                    if(state == BillsNavigationState.Loading)
                        navigateToManagePayments()
                    else if(state == BillsNavigationState.Loaded)
                        navigateToEnterAmount()
                    else if(state == BillsNavigationState.ErrorState)
                        navigateToPaperless()
                    else if(state == BillsNavigationState.EmptyState)
                        navigateToDirectDebitHelp()
            }.addTo(subscriptions)

        // The value is a pair. The balance type is applied only when its first element is true;
        // otherwise the previous display stays.
        viewModel.observeCreditDebitStatus().subscribe {
            if(it.first)
                showBalanceType(it.second)
        }.addTo(subscriptions)

        viewModel.observeMakePaymentButton().subscribe {
            val balanceView = balanceView

            //Hide credit / debit error view
            val balanceExplainedView = balanceView.findViewById<EdfErrorView>(ViewIds.errorInfoView)
            // Every emission hides the credit or debit explainer, whatever the boolean value.
            balanceExplainedView.visibility = View.GONE

            // To show / hide make a payment button
            val balanceMakePaymentHowButton = balanceView.findViewById<EdfButtonView>(ViewIds.makePaymentButton)
            // The emitted boolean sets the make payment button's visibility through toVisibility.
            balanceMakePaymentHowButton.setVisibility(it.toVisibility())
        }.addTo(subscriptions)


        viewModel.observeBillAvailabilityMessage().subscribe {
            // Show when the new bill will be available
            val latestBillView = latestBill
            val meterReadingNewBillTextView = latestBillView.findViewById<EdfErrorView>(ViewIds.meterReadingNewBillMessage)
            meterReadingNewBillTextView.visibility = View.VISIBLE
            // The emitted value is inserted into the meter reading new bill message, and the
            // message view is made visible.
            meterReadingNewBillTextView.text = getString(R.string.meter_reading_new_bill_message, it)

        }.addTo(subscriptions)

        viewModel.observeInfoBillText().subscribe {
            // If we have no bill... get estimated bill date from response
            if(it.length > 0){
                val estimatedBillDateTextView = infoBills
                estimatedBillDateTextView.text = getString(R.string.meter_reading_first_bill_message, it)
            }
        }.addTo(subscriptions)

        viewModel.observeBillingPeriod().subscribe {
            val latestBillView = latestBill
            val latestBillPeriodTextView = latestBillView.findViewById<TextView>(ViewIds.billingPeriod)
            latestBillPeriodTextView.visibility = View.VISIBLE
            // The pair's first and second elements fill the two placeholders of the billing period
            // string, in that order.
            latestBillPeriodTextView.text = getString(R.string.bills_home_billing_period, it.first, it.second)
        }.addTo(subscriptions)


        viewModel.observeIsInternetAvailable().subscribe {
            // Only a false value acts. A later true does not bring back the download or previous
            // bills buttons.
            if(!it){
                // Hide buttons if no internet connection is available
                val latestBillView = latestBill
                val downloadButtonTextView = latestBillView.findViewById<EdfButtonView>(ViewIds.viewLatestBillButton)
                downloadButtonTextView.visibility = View.GONE
                
                val viewPreviousBillsTextView = latestBill.findViewById<TextView>(ViewIds.viewPreviousBillsButton)
                viewPreviousBillsTextView.visibility = View.GONE
            }
        }.addTo(subscriptions)

        // To show Go Paperless banner
        viewModel.outputs.observeShowPaperlessBanner().subscribe {
            showGoPaperlessBanner()
        }.addTo(subscriptions)

        // To hide Go Paperless banner
        viewModel.outputs.observeHidePaperlessBanner().subscribe {
            // The banner is hidden only through this stream, including after the close button is
            // tapped.
            val paperLessBanner = goPaperlessMessage
            paperLessBanner.visibility = View.GONE
        }.addTo(subscriptions)

        // Update latest bill amount
        viewModel.outputs.observeLastBillAmount().subscribe {
            // The amount is converted to Float before being used as the argument of
            // account_balance_format.
            val fcv = it.toFloat()
            val latestBillAmount = latestBillAmount
            latestBillAmount.text = getString(R.string.account_balance_format, fcv)
        }.addTo(subscriptions)

    }


    // Download the latest bill and open it
    private fun downloadLatestBill() {
        // A tap before the bill history has loaded is ignored; throwing here would end the
        // button's click subscription, leaving it dead until the next resume.
        if (!::latestBillDetail.isInitialized) return
        // The file is fetched through the view model on the flowable IO schedulers. On success the
        // bill viewer opens with the file and the same latestBillDetail; on failure the error is
        // logged and an API error analytics event is sent.
        viewModel.getInvoiceFile(latestBillDetail, 0)
            .compose(schedulers.flowableIoSchedulers())
            .subscribe(
                { openBillView(it, latestBillDetail)},
                {
                    jarvis.logError(
                        "Error downloading bill",
                        it
                    )

                    jarvis.logAnalyticsEvent(ApiErrorEvent("apiError", it.message.toString()))
                }
            ).addTo(subscriptions)
    }

    /**
     * The base fragment reads this to know which layout to inflate for the binding.
     */
    override val bindingLayout: Int get() = layoutId

    override fun onResume() {
        super.onResume()
        // View Model
        viewModel.loadAccountBalance()
        viewModel.loadBillsHistory()
        setupOutputListeners()
        setupInputListeners()
        // The keyboard is hidden last, after all the listeners are wired.
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
