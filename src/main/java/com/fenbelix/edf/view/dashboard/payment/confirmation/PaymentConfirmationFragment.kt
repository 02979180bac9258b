/*
 * Shows the result of a payment and drives the follow-up app-rating prompt. On start it reads the
 * "amount" and "new_balance" arguments into the confirmation text and balance card, and asks the
 * view model to reset its rating counter. On resume it binds the OK button to the view model's
 * rating check and subscribes to the view model's outputs. Those outputs either pop this screen
 * off the navigation back stack, show a rating dialog whose buttons report back to the view model,
 * or open a store listing with a second URL as fallback.
 */
package com.fenbelix.edf.view.dashboard.payment.confirmation

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.MakingPaymentScreen
import com.fenbelix.edf.binding.AbstractPaymentConfirmationBinding
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.widget.EdfButtonView
import kotlin.math.absoluteValue

class PaymentConfirmationFragment : BaseFragment<PaymentConfirmationViewModel, AbstractPaymentConfirmationBinding>() {

    override val bindingLayout: Int = R.layout.fragment_payment_confirmation
    override val screenEvent = MakingPaymentScreen.success

    /**
     * Created lazily on first use from vmFactory and scoped to this fragment by
     * ViewModelProviders.
     */
    override val viewModel: PaymentConfirmationViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(PaymentConfirmationViewModel::class.java)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Both values are decimal strings and must parse as floats when present. Signs are dropped for
     * display, so an amount of "-12.5" renders as 12.5 through account_balance_format, while a
     * null amount passes null to the format. A null or blank newBalance hides the balance card.
     * Otherwise the sign picks the button title: "-30" gives the credit title and shows 30, while
     * "0" or "30" gives the debit title.
     */
    private fun showBalance(amount: String?, newBalance: String?) {
        val message = getString(R.string.account_balance_format, amount?.toFloat()?.absoluteValue)
        requireView().findViewById<TextView>(ViewIds.confirmationMessage).text =
            getString(R.string.payment_confirmation_message, message)

        if (newBalance.isNullOrBlank()) {
            requireView().findViewById<View>(ViewIds.balanceView).visibility = View.GONE

        } else {
            val newBalanceFloat = newBalance.toFloat()
            val resource = if (newBalanceFloat < 0) {
                R.string.bills_home_payments_credit_button_title
            } else {
                R.string.bills_home_payments_debit_button_title
            }

            requireView().findViewById<Button>(ViewIds.balanceDebitButton).apply {
                visibility = View.VISIBLE
                text = getString(resource)
            }

            requireView().findViewById<View>(ViewIds.balanceView).visibility = View.VISIBLE

            requireView().findViewById<TextView>(ViewIds.balance).text = getString(R.string.account_balance_format, newBalanceFloat.absoluteValue)

        }
    }

    /**
     * Tries the first URL and opens the second only when no installed activity can handle the
     * first.
     */
    private fun openUrlOrFallback(url: String, fallbackUrl: String) {
        try {
            openUrl(url)
        } catch (e: ActivityNotFoundException) {
            openUrl(fallbackUrl)
        }
    }

    private fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Makes the balance card visible before showBalance runs, so showBalance has the final say and
     * can hide it again for a blank new balance. Without arguments the card stays visible, the
     * message keeps its layout text and the rating counter is not reset.
     */
    private fun showPaymentDetails() {
        requireView().findViewById<View>(ViewIds.balanceView).visibility = View.VISIBLE

        if (arguments != null) {
            showBalance(arguments?.getString("amount"), arguments?.getString("new_balance"))
            viewModel.resetRatingCounter()
        }

        requireView().findViewById<TextView>(ViewIds.confirmationTitle).text = getString(R.string.payment_confirmation_title)
    }

    /**
     * Not cancelable, so the dialog goes away only through one of its two buttons. Each button
     * reports the choice to the view model, which then closes the screen.
     */
    private fun showRatingDialog() {
        (activity as Context).let {
            AlertDialog.Builder(it)
                    .setTitle(R.string.app_rating_dialog_title)
                    .setMessage(R.string.app_rating_dialog_message)
                    .setPositiveButton(R.string.app_rating_dialog_rate_now) { dialog, _ ->
                        viewModel.asInputs().rateApp()
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.app_rating_dialog_rate_later) { dialog, _ ->
                        viewModel.asInputs().rateLater()
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .show()
        }
    }

    private fun setupInputListeners() {
        requireView().findViewById<EdfButtonView>(ViewIds.paymentConfirmationOk).bindClickAction {
            viewModel.asInputs().checkRatingDialog()
        }
    }

    /**
     * Each subscription is added to the inherited subscriptions container. The view model's
     * outputs come from PublishSubjects, so an event emitted while nothing is subscribed here is
     * not replayed. Both finish and the close-screen event lead to the same back navigation.
     */
    private fun setupOutputListeners() {
        subscriptions.add(viewModel.asOutputs().finish()
                .subscribe { navigateBack() })

        subscriptions.add(viewModel.asOutputs().observeCloseScreen()
                .subscribe { navigateBack() })

        subscriptions.add(viewModel.asOutputs().observeRateDialog()
                .subscribe { showRatingDialog() })

        subscriptions.add(viewModel.asOutputs().observePlayStoreRequests()
                .subscribe { openUrlOrFallback(it.getMarketUrl(), it.getWebUrl()) })
    }

    /**
     * Binds the OK button and view model outputs each time the fragment resumes, after onStart has
     * already filled in the payment details.
     */
    override fun onResume() {
        super.onResume()

        setupInputListeners()
        setupOutputListeners()
    }

    override fun onStart() {
        super.onStart()
        showPaymentDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
