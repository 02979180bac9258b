/*
 * Drives the screen for changing a direct debit amount, where the user types a new amount and a
 * comment. Text edits and the submit click go to the view model's inputs. Its outputs are observed
 * to colour the fields, show the current and split amounts, errors, the progress bar and the move
 * to confirmation. Output subscriptions are made in onResume before any input is sent and are
 * added to subscriptions. The amount watcher detaches itself on each edit and is attached again
 * only when the view model sends back the amount text.
 */
package com.fenbelix.edf.view.dashboard.payment.direct_debit_amount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import com.edf.mobile.R
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.binding.DirectDebitAmountBinding
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.BillAndPayScreen
import com.fenbelix.edf.view.dashboard.payment.direct_debit_amount.DirectDebitAmountViewModel.CommentValidity
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import com.fenbelix.edf.view.widget.EdfErrorView
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.rxkotlin.addTo

import java.text.NumberFormat
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_direct_debit_amount.*

class DirectDebitAmountFragment : BaseFragment<DirectDebitAmountViewModel, DirectDebitAmountBinding>() {

    lateinit var eventTracker: SchedulerProvider

    private val layoutId = R.layout.fragment_direct_debit_amount
    override val screenEvent = BillAndPayScreen.changeDirectDebit

    override val bindingLayout get() = layoutId
    // Built on first access from vmFactory and scoped to this fragment, so the same instance is
    // reused while the fragment lives.
    override val viewModel: DirectDebitAmountViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(DirectDebitAmountViewModel::class.java)
    }

    // Outputs are subscribed first, so values caused by the listeners, the argument amount and
    // viewModel.onResume reach the views.
    override fun onResume() {
        super.onResume()
        setupOutputListeners()
        setupInputListeners()
        loadPaymentAmount()

        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // A bundle without "paymentAmount" sends "0.0", but with no arguments bundle at all nothing is
    // sent.
    private fun loadPaymentAmount() {
        arguments?.let {
            val amount = it.getString("paymentAmount") ?: "0.0"
            viewModel.setCurrentAmount(amount)
        }
    }

    // Valid shows black text with a blue1 outline and hides the feedback; invalid turns both red
    // and shows it.
    private fun showAmountValidity(valid: Boolean) {
        if (valid) {
            enterAmountFeedback.visibility = View.GONE
            paymentAmountEditText.displayInputColour(inputPaymentAmount, R.color.black, R.color.blue1)
        } else {
            enterAmountFeedback.visibility = View.VISIBLE
            paymentAmountEditText.displayInputColour(inputPaymentAmount, R.color.red, R.color.red)
        }
    }

    // A null status leaves the views as they are; each non-null value sets the message and the
    // colours.
    private fun showCommentStatus(status: CommentValidity?) {
        status?.let {
            when (it) {
                CommentValidity.VALID -> {
                    commentFeedback.visibility = View.GONE
                    commentEditText.displayInputColour(commentPaymentAmount, R.color.black, R.color.blue1)
                }

                CommentValidity.EMPTY -> {
                    commentFeedback.text = getString(R.string.direct_debit_comment_mandatory_error)
                    commentFeedback.visibility = View.VISIBLE
                    commentEditText.displayInputColour(commentPaymentAmount, R.color.red, R.color.red)
                }

                CommentValidity.TOO_MANY_CHARACTERS -> {
                    commentFeedback.text = getString(R.string.direct_debit_comment_too_many_characters_error)
                    commentFeedback.visibility = View.VISIBLE
                    commentEditText.displayInputColour(commentPaymentAmount, R.color.red, R.color.red)
                }
            }
        }
    }

    private fun navigateToConfirmation() {
        Navigation.findNavController(requireActivity(), R.id.content_fragment)
            .navigate(R.id.goToDirectDebitAmountConfirmationFragment)
    }

    private fun scrollToBottom() {
        directDebitScrollable.run {
            fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    // Each comment edit also sends the current amount text, so the view model judges both fields
    // together.
    private fun setupInputListeners() {
        commentEditText.bindTextChanges {
            viewModel.inputs.onCommentChanged(it, paymentAmountEditText.text.toString())
        }

        submitButton.setOnClickListener {
            // The progress background is shown before the raw texts of both fields go to the view
            // model.
            submitButton.showProgressBackground()
            val amount = paymentAmountEditText.text.toString()
            val comment = commentEditText.text.toString()
            viewModel.submitAmountChange(amount, comment)
        }
    }

    private fun setupOutputListeners() {
        viewModel.outputs.run {
            getSubmitButtonEnabled()
                .subscribe {
                    submitButton.isEnabled = it
                }
                .addTo(subscriptions)

            error()
                .subscribe {
                    // On an error the keyboard is hidden before the error view expands, so the
                    // message is not covered.
                    hideKeyboard()
                    submitButton.startLoading()
                    directDebitError.showError(it)
                }
                .addTo(subscriptions)

            getAmountIsValid()
                .subscribe {
                    showAmountValidity(it)
                }
                .addTo(subscriptions)

            getCurrentAmount()
                .subscribe {
                    directDebitCurrentAmount.text = it
                }.addTo(subscriptions)

            getCurrentSplitAmount()
                .subscribe {
                    directDebitCurrentSplitAmount.visibility = View.VISIBLE
                    directDebitCurrentSplitAmount.text = it
                }.addTo(subscriptions)


            // skip(1) drops the first value, so the comment shows no feedback until a later value
            // arrives.
            getCommentValidity()
                .skip(1)
                .subscribe {
                    showCommentStatus(it)
                }.addTo(subscriptions)

            getNavigateToConfirmation()
                .subscribe {
                    submitButton.startLoading()
                    navigateToConfirmation()
                }.addTo(subscriptions)

            // Each amount the view model sends is written back through setAmountText, which also
            // reattaches the watcher.
            getPaymentAmount()
                .subscribe {
                    setAmountText(it)
                }.addTo(subscriptions)

            getHideError()
                .subscribe {
                    directDebitError.hide()
                }.addTo(subscriptions)
        }

        // The progress bar is visible only while refreshing emits true.
        viewModel.refreshing()
            .subscribe {
                progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }.addTo(subscriptions)
    }

    // Each edit detaches the watcher and passes the text and the comment to the view model. The
    // field stays unwatched until getPaymentAmount emits and setAmountText adds it again.
    private val amountTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

            // Remove the listener otherwise this triggers an infinite loop as the next line updates the text field
            paymentAmountEditText.removeTextChangedListener(this)
            viewModel.inputs.onPaymentAmountChanged(s.toString(), commentEditText.text.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.direct_debit_amount_title)
        showMenuCloseButton()

        commentEditText.hint = getString(R.string.direct_debit_amount_comment_hint)
        // The field starts as UK currency zero, "£0.00". The watcher is added after that, so this
        // starting text is not sent to the view model.
        paymentAmountEditText.setText(NumberFormat.getCurrencyInstance(Locale.UK).format(0L))
        paymentAmountEditText.addTextChangedListener(amountTextWatcher)

        submitButton.setButtonType(
            textRes = R.string.direct_debit_amount_submit_text,
            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
        )
    }

    // Makes the error visible with its text, calls hide(), then calls expand(), whose callback
    // scrolls to the bottom so the error can be seen.
    private fun EdfErrorView.showError(errorTextResId: Int) {
        visibility = View.VISIBLE
        setText(errorTextResId)
        hide()

        expand {
            scrollToBottom()
        }
    }

    private fun setAmountText(s: String) {
        // The watcher removed in afterTextChanged is attached again once the new text is set
        paymentAmountEditText.run {
            setText(s)
            // Puts the cursor at the end of the new text, e.g. after "£12.50", so further typing
            // appends to it.
            paymentAmountEditText.setSelection(s.length)
            // Added after setText, so the programmatic text is not sent back to the view model.
            addTextChangedListener(amountTextWatcher)
        }
    }

    // Colours this field's text and its layout's outline and hint, e.g. red for an invalid entry.
    private fun TextView.displayInputColour(layout: TextInputLayout, textColour: Int, fieldColour: Int) {
        setTextColor(ContextCompat.getColor(context, textColour))
        layout.boxStrokeColor = ContextCompat.getColor(context, fieldColour)
        layout.hintTextColor = ContextCompat.getColorStateList(context, fieldColour)
    }
}
