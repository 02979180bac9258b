/*
 * Collects new card details for a payment or top up, passes each edit to CardPaymentPresenter and
 * reacts to its output streams by enabling the pay button, showing errors and navigating. On each
 * resume it subscribes to the outputs, binds the input listeners, rereads its arguments and then
 * pushes the current field text once, so the pay button state matches text that is already typed.
 * Submitting builds a NewCardUIModel and sets paymentStarted. That flag survives state restore and
 * keeps the submit button disabled until a success, navigation or error output clears it. Granting
 * camera permission starts a card scan, whose result fills the card number field and runs the same
 * check as typed input.
 */
package com.fenbelix.edf.view.dashboard.payment.card.details

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.binding.FormBinding
import com.fenbelix.edf.cardpayment2.CardPaymentPresenter
import com.fenbelix.edf.cardpayment2.PaymentResult
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.analytics.MakingPaymentScreen
import com.fenbelix.edf.analytics.event.ScanCardEvent
import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.util2.IntentLauncher
import com.fenbelix.edf.util2.PermissionCallbacks
import com.fenbelix.edf.util2.DialogTextResourceIds as PermissionRationale
import com.fenbelix.edf.util2.PermissionRequester
import com.fenbelix.edf.view.dashboard.payment.card.details.model.MonthYear
import com.fenbelix.edf.view.dashboard.payment.card.details.model.NewCardUIModel
import com.fenbelix.edf.view.widget.ProgressDialogManager
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import io.reactivex.rxkotlin.addTo
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_enter_card_details.*

class EnterCardDetailsFragment : BaseFragment<CardPaymentPresenter, FormBinding>() {

    lateinit var trackingHelper: SchedulerProvider

    // Read from arguments and falls back to "0" when missing; it is sent to the presenter, into
    // NewCardUIModel and into the confirmation bundle.
    private lateinit var paymentAmount: String
    private var isTopup: Boolean = false
    // Passed unchanged to submitPayment; an empty list is used when the argument is absent.
    private lateinit var topupList: ArrayList<Account>
    // Only read when forwarding auto top up arguments to the saved cards screen.
    private lateinit var adapterViewValues: BalanceViewValues
    private lateinit var autoTopupArrayList: ArrayList<AdhocAutoTopUp>
    private var isAutoTopup: Boolean = false
    private var autoTopUpEditMode: Boolean = false
    // True from submit until an output reports an outcome. It is saved in the instance state so
    // that a recreated fragment keeps the submit button disabled while the payment is in flight.
    private var paymentStarted: Boolean = false

    @Inject
    lateinit var permissionDialogPresenter: PermissionRequester

    override val screenEvent = MakingPaymentScreen.enterCardDetails
    override val bindingLayout: Int = R.layout.fragment_enter_card_details

    // Scoped to this fragment and built through vmFactory; created on first access, so the first
    // onResume call creates it.
    override val viewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(CardPaymentPresenter::class.java)
    }

    // Request code 1 matches both the camera permission request and startCardScan in
    // launchCardScanner. A cancelled scan with no data, or a result without the scan extra, is
    // ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            val result = data.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)
            this.trackCardDetails(result)
        }
    }

    // Outputs are subscribed before inputs are bound, and arguments are read before the manual
    // check, so that emissions from the first check reach the subscribers.
    override fun onResume() {
        super.onResume()
        setupOutputListeners()
        setupInputListeners()
        readArguments()
        setupNavigation()
        if (paymentStarted) {
            binding.submitButton.isEnabled = false
        } else {
            // No edit has happened yet on this resume, so this call makes the presenter evaluate
            // the restored or prefilled text and emit the pay button state.
            viewModel.inputs.onCardDetailsChanged(binding.firstInput.text.toString(), binding.thirdInput.text.toString(), cvvView.text.toString(), binding.fourthInput.text.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isPaymentStarted", paymentStarted)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle resets the flag to false; a bundle without the key keeps the current
        // value.
        paymentStarted = savedInstanceState?.getBoolean("isPaymentStarted", paymentStarted) ?: false
    }

    // Runs on every resume and reassigns all fields. If arguments is null, the lateinit fields
    // stay unset and later reads of them throw.
    private fun readArguments() {
        arguments?.let {
            paymentAmount = it.getString("paymentAmount") ?: "0"
            isTopup = it.getBoolean("isTopup")
            topupList = it.getParcelableArrayList("topupList") ?: ArrayList()
            viewModel.setCvv(paymentAmount)
            // The same argument keys are written back by navigateToManageSavedCards, so the two
            // must stay in step.
            adapterViewValues = arguments?.getParcelable("adapter view values") ?: BalanceViewValues()
            isAutoTopup = it.getBoolean("isAutoTopup")
            autoTopupArrayList = it.getParcelableArrayList("autoTopupList") ?: ArrayList()
            autoTopUpEditMode = this.arguments?.getBoolean("auto top up edit mode") ?: false
        }
    }

    // Every field listener sends all four current values, so the presenter always validates a full
    // snapshot rather than a single changed field.
    private fun setupInputListeners() {
        binding.firstInput.bindTextChanges {
            viewModel.inputs.onCardDetailsChanged(it, binding.thirdInput.text.toString(),
                                                  cvvView.text.toString(), binding.fourthInput.text.toString())
        }

        // The raw expiry text goes to onExpiryDateChanged first; its formatted result comes back
        // through expiryDateFormatted in setupOutputListeners.
        binding.thirdInput.bindTextChanges { text ->
            viewModel.inputs.onExpiryDateChanged(text)
            viewModel.inputs.onCardDetailsChanged(binding.firstInput.text.toString(), text, cvvView.text.toString(), binding.fourthInput.text.toString())
        }

        cvvView.bindTextChanges {
            viewModel.inputs.onCardDetailsChanged(binding.firstInput.text.toString(), binding.thirdInput.text.toString(), it, binding.fourthInput.text.toString())
        }

        binding.fourthInput.bindTextChanges {
            viewModel.inputs.onCardDetailsChanged(binding.firstInput.text.toString(), binding.thirdInput.text.toString(), cvvView.text.toString(), it)
        }

        // Requests CAMERA with request code 1 and the rationale dialog strings; the scanner only
        // starts from onPermissionGranted.
        binding.backButton.bindClickAction {
            permissionDialogPresenter.requestPermissionWithRationale(requireActivity(), Manifest.permission.CAMERA, 1,
                                                                     PermissionRationale(R.string.photo_permission_rationale_dialog_title,
                                                                                         R.string.photo_permission_rationale_dialog_message,
                                                                                         R.string.ok,
                                                                                         R.string.photo_menu_cancel), object : PermissionCallbacks {

                override fun shouldRetryOnNegative(): Boolean {
                    return false
                }

                override fun shouldRetryOnPositive(): Boolean {
                    return true
                }

                override fun onPermissionGranted() {
                    launchCardScanner()
                }
            })
        }

        // This expects expiry text whose first two and last two characters are digits. For
        // example, "08/25" gives month 8 and year 25; any other text makes toInt throw
        // NumberFormatException.
        binding.submitButton.bindClickAction {
            hideKeyboard()
            val paymentNewCard = NewCardUIModel(paymentAmount,
                                                binding.firstInput.text.toString(),
                                                MonthYear(binding.thirdInput.text.toString().take(2).toInt(), binding.thirdInput.text.toString().takeLast(2).toInt()),
                                                cvvView.text.toString(),
                                                binding.fourthInput.text.toString())

            // True when the switch's visibility matches its checked state
            val isSaveCardOn = !((binding.switchToggle.visibility == View.VISIBLE) xor binding.switchToggle.isChecked)

            // Set before submitPayment, so a pause and resume during the request leaves the button
            // disabled.
            paymentStarted = true
            viewModel.submitPayment(paymentNewCard, isSaveCardOn, isTopup, topupList)
            // Only tracks an extra analytics screen; the Amex message itself comes from the
            // showAmexError output.
            if (viewModel.isAmexCard(binding.firstInput.text.toString())) {
                trackScreen(MakingPaymentScreen.enterCardDetailsAmexError)
            }
        }

        // Checking the switch shows and expands the feedback text in secondErrorView; unchecking
        // hides it and sets it to GONE.
        binding.switchToggle.bindSwitchChanges { isChecked ->
            hideKeyboard()
            binding.secondErrorView.apply {
                visibility = if (isChecked) View.VISIBLE else View.GONE
                setText(R.string.enter_card_details_switch_feedback)
                if (isChecked) {
                    expand()
                } else {
                    hide()
                }
            }
        }
    }

    private fun setupOutputListeners() {
        // Attached again on each resume, alongside the bindTextChanges listener on the same field.
        binding.thirdInput.addTextChangedListener(ExpiryDateTextWatcher())

        // Emits true to show the shared progress dialog (only while a context is attached) and
        // false to dismiss it.
        val loaderDisposable = viewModel.outputs.showOrHideProgress()
                .subscribe({
                               if (it) {
                                   context?.let { context -> ProgressDialogManager.showProgress(context) }
                               } else {
                                   ProgressDialogManager.dismissProgress()
                               }
                           })
        loaderDisposable.addTo(subscriptions)

        // Clears the in-flight flag before leaving for the saved cards screen.
        val addCardSuccessfulDisposable = viewModel.addCardSuccessful()
                .subscribe({
                    paymentStarted = false
                    navigateToManageSavedCards()
                })
        addCardSuccessfulDisposable.addTo(subscriptions)

        // The PaymentResult decides the destination in handleDestination.
        val customerPayDisposable = viewModel.navigateOnPayment()
                .subscribe({
                    paymentStarted = false
                    handleDestination(it)
                })
        customerPayDisposable.addTo(subscriptions)

        // The emitted value is stored as a Serializable and passed to the PAYG confirmation screen
        // through the activity's content_fragment controller.
        val customerPayMultDisposable = viewModel.outputs.navigateOnPaymentConfirm()
                .subscribe({
                    paymentStarted = false
                    val bundle = Bundle().apply {
                        putSerializable("adhoc top up payment confirmation list", it)
                    }
                    activity?.findNavController(R.id.content_fragment)?.navigate(R.id.goToPaygConfirmationFromEnterCardDetailFragment, bundle)

                })
        customerPayMultDisposable.addTo(subscriptions)


        // Replacing the text would otherwise leave the cursor away from the end; moving it to the
        // end lets typing continue after the inserted formatting.
        val updateExpiryDateObserve = viewModel.outputs.expiryDateFormatted()
                .subscribe({
                    binding.thirdInput.setText(it)
                    binding.thirdInput.setSelection(binding.thirdInput.text!!.length)
                })
        updateExpiryDateObserve.addTo(subscriptions)

        val setPayButtonEnabledState = viewModel.outputs.payButtonEnabled()
                .subscribe({
                    binding.submitButton.isEnabled = it

                })
        setPayButtonEnabledState.addTo(subscriptions)

        // Shows the message in red in firstErrorView and clears the flag, so the next resume
        // re-enables validation instead of disabling submit.
        val errorDisposable = viewModel.outputs.error()
                .subscribe({
                    paymentStarted = false
                    hideKeyboard()
                    binding.firstErrorView.apply {
                        setText(it)
                        setUpStyle("red")
                        expand()
                        visibility = View.VISIBLE
                    }
                })

        errorDisposable.addTo(subscriptions)

        // This shares firstErrorView with the general error, so a false emission also hides any
        // general error shown there. Only a true emission clears paymentStarted.
        val amexError = viewModel.outputs.showAmexError()
                .subscribe({
                               if (it) {
                                   paymentStarted = false
                                   binding.firstErrorView.apply {
                                       setText(R.string.manage_cards_eu_amex_unsupported_error)
                                       setUpStyle("red")
                                       expand()
                                       visibility = View.VISIBLE
                                   }
                               } else {
                                   binding.firstErrorView.visibility = View.GONE
                               }

                           })

        amexError.addTo(subscriptions)

        // Applies the screen texts from the presenter. For top ups, the button text is the top_up
        // string in place of the presenter's text. The save switch and firstInputLayout share one
        // visibility value.
        val swipe = viewModel.viewsText()
                .subscribe({
                               toolBar.setTitle(it.getTitle())
                               if (isTopup) {
                                   payButton.text = context?.getString(R.string.top_up)
                               } else
                                   payButton.setText(it.getButtonText())
                               binding.switchToggle.visibility = it.getSaveVisibility()
                               binding.firstInputLayout.visibility = it.getSaveVisibility()
                               secondErrorView.visibility = View.VISIBLE
                               secondErrorView.setText(R.string.enter_card_details_switch_feedback)
                           })

        swipe.addTo(subscriptions)
    }


    // Logs the scan event and copies only the scanned card number; the expiry and the other fields
    // keep whatever text they already hold.
    private fun trackCardDetails(result: CreditCard) {
        jarvis.logAnalyticsEvent(ScanCardEvent())
        result.cardNumber?.let {
            binding.firstInput.setText(it)
        }
        // Scanned details go through the same check as typed ones.
        viewModel.inputs.onCardDetailsChanged(binding.firstInput.text.toString(), binding.thirdInput.text.toString(), cvvView.text.toString(), binding.fourthInput.text.toString())
    }

    // A confirmation goes through the activity's content_fragment controller and carries the
    // amount and the new balance. NoConfirmation goes to the failure screen through this
    // fragment's controller. Any other result causes no navigation.
    private fun handleDestination(destination: PaymentResult) {

        when (destination) {
            is PaymentResult.PaymentConfirmation -> {
                val bundle = Bundle().apply {
                    putString("amount", paymentAmount)
                    putString("new_balance", destination.accountBalance)
                }

                requireActivity()
                        .findNavController(R.id.content_fragment)
                        .navigate(R.id.goToPaymentConfirmationFromEnterCardDetails, bundle)
            }
            is PaymentResult.NoConfirmation -> findNavController().navigate(R.id.goToPaymentFailure)
            else -> Unit
        }
    }

    // cardAdded is always set. For auto top up, the arguments read in readArguments are forwarded
    // with isTopup and displayCVV forced to false and an empty topupList.
    private fun navigateToManageSavedCards() {
        val bundle = Bundle().apply {
            if (isAutoTopup) {
                putBoolean("isAutoTopup", true)
                putBoolean("isTopup", false)
                putBoolean("displayCVV", false)
                putParcelable("adapter view values", adapterViewValues)
                putParcelableArrayList("autoTopupList", autoTopupArrayList)
                putParcelableArrayList("topupList", ArrayList())
                putBoolean("auto top up edit mode", autoTopUpEditMode)
            }
            putBoolean("cardAdded", true)
        }
        findNavController().navigate(R.id.goToManageSavedCardsFragmentFromEnterCardDetails, bundle)
    }

    // Logs a screen view, then opens the scanner with request code 1, which onActivityResult
    // checks for.
    private fun launchCardScanner() {
        jarvis.logScreenView(requireActivity(), MakingPaymentScreen.manageSavedCards)
        IntentLauncher(requireContext()).startCardScan(this, 1)
    }
}
