/*
 * Lets the user enter a payment amount, shown as UK pounds, and then moves them on to card entry
 * or to their saved cards. On resume it asks PaymentAmountViewModel for the balance and then
 * subscribes to its outputs. Balance results fill the field and attach the text watcher, validity
 * results colour the field and enable the button, errors show the error view, and a navigation
 * result opens the next screen. Each keystroke passes through the watcher, which validates the
 * digits and rewrites the field as currency. Tapping the button sends the amount, without its
 * symbol, to the view model, which picks the destination.
 */
package com.fenbelix.edf.view.dashboard.payment.amount

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.MakingPaymentScreen
import com.fenbelix.edf.analytics.event.ErrorDetailEvent
import com.fenbelix.edf.binding.EnterAmountBinding
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardsListUI
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_enter_amount.*
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

internal class EnterAmountFragment :
    BaseFragment<PaymentAmountViewModel, EnterAmountBinding>() {

    @Inject
    lateinit var analyticsTracker: SchedulerProvider
    override val screenEvent = MakingPaymentScreen.enterAmount

    private var initialPaymentAmount = ""
    private var comingFromHome = false

    private val viewModelLazy = lazy { ViewModelProviders.of(this, vmFactory).get(PaymentAmountViewModel::class.java) }
    /**
     * Resolved from vmFactory on first access and reused on every later access.
     */
    override val viewModel: PaymentAmountViewModel get() = viewModelLazy.value

    override val bindingLayout = R.layout.fragment_enter_amount

    /**
     * Treats each keystroke as pence typed from the right: the field's digits are validated, then
     * rewritten as currency. For example, with £1.23 shown, typing 4 gives £1.234, whose digits
     * 1234 are shown as £12.34.
     */
    private var amountWatcher = object : TextWatcher {
        override fun afterTextChanged(textBox: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Detached while rewriting, since setText would call onTextChanged again and recurse
            // without end.
            binding.paymentAmountInput.removeTextChangedListener(this)
            // Validation gets the bare digit string, such as 1234 for £12.34, not the formatted
            // text.
            viewModel.asInputs().validatePaymentAmount(removeNonDigits(s.toString()))
            val formattedAmount = formatAmount(s.toString())
            binding.paymentAmountInput.setText(formattedAmount)
            // Keeps the cursor at the end so the next digit is appended after the last one.
            binding.paymentAmountInput.setSelection(formattedAmount.length)
            binding.paymentAmountInput.addTextChangedListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The amount and comingFromHome are read only when parameter_payment_amount is present;
        // otherwise they stay empty and false.
        arguments?.let { bundle ->
            if (bundle.getString("parameter_payment_amount") != null) {
                initialPaymentAmount = bundle.getString("parameter_payment_amount").orEmpty()
                comingFromHome = bundle.getBoolean("coming_from_home")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts the balance load; the subscriptions set up next react to the view model's outputs
        // to fill the field and enable the button.
        viewModel.asInputs().loadAccountBalance(comingFromHome, initialPaymentAmount)
        setupOutputListeners()
        setupInputListeners()
    }

    /**
     * Reads the digits as pence: £12.345 gives 12345, which divided by 100 is 123.45 and is
     * formatted as £123.45. No digits at all gives £0.00.
     */
    private fun formatAmount(amount: String): String {
        val cleanString = removeNonDigits(amount)
        val parsed = if (cleanString.isBlank()) 0.0 else cleanString.toDouble()
        return NumberFormat.getCurrencyInstance(Locale.UK).format((parsed / 100))
    }

    private fun setupViews() {
        toolbar.setTitle(getString(R.string.enter_amount_title))
        setupNavigation()
        binding.enterAmountButton.setButtonType(
            R.string.enter_amount_button,
            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
        )
    }

    private fun setupOutputListeners() {
        viewModel.asOutputs().navigate()
            .subscribe(this::navigate)
            .addTo(subscriptions)

        // The button follows validity. An empty field only hides the feedback and keeps the
        // current colours, a valid amount shows black text on a blue outline, and an invalid one
        // shows the feedback in red.
        viewModel.asOutputs().observePayThisAmountEnabled().subscribe { valid ->
            binding.enterAmountButton.isEnabled = valid

            when {
                binding.paymentAmountInput.text.toString().isEmpty() -> binding.enterAmountFeedback.visibility = View.GONE
                valid -> {
                    binding.enterAmountFeedback.visibility = View.GONE
                    displayInputColour(binding.paymentAmountInput, binding.paymentAmountLayout, R.color.black, R.color.blue1)
                }
                else -> {
                    binding.enterAmountFeedback.visibility = View.VISIBLE
                    displayInputColour(binding.paymentAmountInput, binding.paymentAmountLayout, R.color.red, R.color.red)
                }
            }
        }.addTo(subscriptions)

        // The error value is a string resource id, used both for the error view text and for the
        // analytics message.
        viewModel.asOutputs().error()
            .subscribe {
                hideKeyboard()
                // Ends the progress state that the click handler started on the button.
                binding.enterAmountButton.stopLoading()
                binding.enterAmountErrorView.setText(it)
                binding.enterAmountErrorView.refreshView()
                binding.enterAmountErrorView.visibility = View.VISIBLE
                jarvis.logAnalyticsEvent(ErrorDetailEvent(resources.getString(it), "enter amount"))
            }.addTo(subscriptions)

        viewModel.asOutputs().observeTopOutstandingBalance().subscribe {
            showOutstandingBalance(it.accountBalance)
            // The watcher is attached before the text is set, so the balance passes through it and
            // is validated and formatted as currency.
            addAmountWatcher()
            showKeyboard()
            setPaymentAmountText(it.accountBalance)
            outstandingBalance.visibility = View.VISIBLE
        }.addTo(subscriptions)

        viewModel.asOutputs().observeAmountDue().subscribe { amountDueOrOverDue ->
            showOutstandingBalance(amountDueOrOverDue)
            addAmountWatcher()
            showKeyboard()
            // Set after the watcher is attached, so the watcher formats this value and moves the
            // cursor to the end.
            binding.paymentAmountInput.setText(amountDueOrOverDue)
            outstandingBalance.visibility = View.VISIBLE
        }.addTo(subscriptions)

        viewModel.asOutputs().observeZeroBalance()
            .subscribe {
                // Here the text is set before the watcher is attached, so it is neither
                // reformatted nor validated, and the cursor has to be moved by hand.
                setPaymentAmountText(it.accountBalance)
                moveCursorToEnd()
                addAmountWatcher()
                showKeyboard()
            }.addTo(subscriptions)
    }

    /**
     * Saved cards lead to the manage-cards screen with the card list; the card-details screen
     * receives only the amount.
     */
    private fun navigate(destination: Destination) {
        when (destination) {
            is Destination.CardDetails -> navigateToEnterCardDetails(destination)
            is Destination.SelectedCard -> navigateToManageSavedCards(destination)
        }
    }

    /**
     * Both calls get the field's text without the pound sign, such as 12.34 from £12.34; the view
     * model's navigate output then picks the destination.
     */
    private fun setupInputListeners() = bindClickAction(binding.enterAmountButton) {
        hideKeyboard()
        binding.enterAmountButton.showProgressBackground()
        viewModel.asInputs().setPaymentAmount(getAmountWithoutSymbol())
        viewModel.asInputs().loadCards(getAmountWithoutSymbol())
    }

    private fun navigateToManageSavedCards(destination: Destination.SelectedCard) {
        val bundle = Bundle().apply {
            // The key is the resolved text of manage_cards_default_title, so the receiving screen
            // must read the card list with that same string.
            putParcelable(
                getString(R.string.manage_cards_default_title),
                CardsListUI(destination.cards)
            )
            putString("paymentAmount", destination.paymentAmount)
            putBoolean("displayCVV", true)
        }
        requireActivity().findNavController(R.id.content_fragment).navigate(
            R.id.manageSavedCardsFragment,
            bundle
        )
    }

    private fun navigateToEnterCardDetails(destination: Destination.CardDetails) {
        val bundle = Bundle().apply {
            putString("paymentAmount", destination.paymentAmount)
        }

        requireActivity().findNavController(R.id.content_fragment).navigate(
            R.id.goToEnterCardDetailsFragmentFromEnterAmount,
            bundle
        )
    }

    private fun setPaymentAmountText(accountBalance: String) {
        val paymentEdittext = binding.paymentAmountInput
        paymentEdittext.setText(accountBalance)
    }

    private fun moveCursorToEnd() {
        val textBox = binding.paymentAmountInput
        // Falls back to 0 when the field has no text.
        val length = textBox.text?.length ?: 0
        binding.paymentAmountInput.setSelection(length)
    }

    private fun showOutstandingBalance(accountBalance: String) {
        // The balance is inserted as the view model supplies it, with no formatting applied here.
        outstandingBalance.text =
            String.format(getString(R.string.enter_amount_outstanding_balance), accountBalance)
    }

    private fun addAmountWatcher() {
        binding.paymentAmountInput.addTextChangedListener(amountWatcher)
    }

    private fun showKeyboard() {
        binding.paymentAmountInput.requestFocus()
        val imm = context
            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.paymentAmountInput, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun removeNonDigits(value: String): String {
        // \\D matches every non-digit, so separators are removed too: £1,234.56 becomes 123456.
        val noDigits = "\\D".toRegex()
        return value.replace(noDigits, "")
    }

    // Drops the leading currency symbol from the formatted amount.
    private fun getAmountWithoutSymbol(): String = binding.paymentAmountInput.text!!.let {
        // With the one-character £ symbol, £1,234.56 becomes 1,234.56, and the grouping comma is
        // kept.
        it.subSequence(1, it.length).toString()
    }

    // Colours the amount text and the field's outline and hint, e.g. red for an invalid amount.
    private fun displayInputColour(input: TextView, layout: TextInputLayout, textColour: Int, fieldColour: Int) {
        // Does nothing when the fragment has no context.
        val context = context ?: return
        input.setTextColor(ContextCompat.getColor(context, textColour))
        layout.boxStrokeColor = ContextCompat.getColor(context, fieldColour)
        layout.hintTextColor = ContextCompat.getColorStateList(context, fieldColour)
    }
}
