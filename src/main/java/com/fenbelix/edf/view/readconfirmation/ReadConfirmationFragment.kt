/*
 * Shows the outcome of a meter read and sends the user on from it. On each resume it subscribes to
 * the presenter's output streams, wires the two buttons to the presenter's inputs, then reads the
 * navigation arguments and asks the presenter to load the confirmation for that contract. The
 * output streams drive the text, the balance panels, the photo animation, the rating dialog, the
 * store links and navigation. Button taps and dialog choices go back as input calls. The photoRead
 * argument, kept as reviewMode, switches the primary button between submitting readings and
 * opening meter input.
 */
package com.fenbelix.edf.view.readconfirmation

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.edf.mobile.R
import com.fenbelix.edf.binding.AccountBalanceMessageBinding
import com.fenbelix.edf.analytics.MeterReadingScreen2 as MeterReadingConfirmationScreen
import com.fenbelix.edf.analytics.MeterReadingScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.analytics.event.ButtonClickTextFirstEvent
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.dashboard.readings.input.PendingReads
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import kotlinx.android.synthetic.main.fragment_read_confirmation.*

class ReadConfirmationFragment : BaseFragment<ReadConfirmationPresenter, AccountBalanceMessageBinding>() {

    override val bindingLayout: Int = R.layout.fragment_read_confirmation
    // Built on first access from vmFactory and scoped to this fragment, so the input and output
    // views used below share one presenter.
    override val viewModel: ReadConfirmationPresenter by lazy {
        ViewModelProviders.of(this, vmFactory).get(ReadConfirmationPresenter::class.java)
    }
    // Set only in readArguments, and navigateToMeterInput reads it, so opening meter input before
    // the arguments are read throws UninitializedPropertyAccessException.
    private lateinit var meterType: String
    // Also picks the analytics screen and decides whether primaryButtonContent emissions are
    // applied.
    private var reviewMode: Boolean = false

    private fun readArguments() {
        val args by navArgs<ReadConfirmationFragmentArgs>()
        args.apply {
            reviewMode = photoRead
            this@ReadConfirmationFragment.meterType = this.meterType

            // Runs last in onResume, after every output subscription already exists.
            viewModel.loadReadConfirmation(contract, reviewMode)
        }
    }

    private fun navigateToDashboard() {
        // Non-inclusive pop: everything above the dashboard is removed and the dashboard itself
        // stays on top.
        findNavController().popBackStack(R.id.dashBoardFragment, false)
    }

    private fun navigateToMeterInput(contract: Contract?) {
        val bundle = Bundle()
        bundle.apply {
            putString("meterType", meterType)
            putString("meterInputMode", "meter input mode input")
            // Null when the action carried no contract, so the key is stored with a null value.
            putString("contractId", contract?.contract)
            // Meter input starts with no pending reads carried over.
            putParcelable("pendingReads", PendingReads(emptyList()))
        }
        findNavController().navigate(
            R.id.goToInputMeterFragmentFromReadConfirmationFragment,
            bundle,
            null,
            null
        )
    }

    // If no installed app handles the first link, the fallback is tried. A failure on the fallback
    // is not caught.
    private fun openUrlWithFallback(url: String, fallbackUrl: String) {
        try {
            openUrl(url)
        } catch (e: ActivityNotFoundException) {
            openUrl(fallbackUrl)
        }
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // Not cancelable, so the dialog closes only through one of its two buttons, and each button
    // reports its choice to the presenter before dismissing.
    private fun showRatingDialog() {
        AlertDialog.Builder(activity as Context)
            .setTitle(R.string.app_rating_dialog_title)
            .setMessage(R.string.app_rating_dialog_message)
            .setPositiveButton(R.string.app_rating_dialog_rate_now) { di, _ ->
                viewModel.apply {
                    asReadConfirmationInputs().acceptRating()
                }
                di.dismiss()
            }
            .setNegativeButton(R.string.app_rating_dialog_rate_later) { di, _ ->
                viewModel.apply {
                    asReadConfirmationInputs().declineRating()
                }
                di.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun setupInputListeners() {
        primaryButton.bindClickAction {

            val buttonText =
                primaryButton.text.toString()
            jarvis.logAnalyticsEvent(
                ButtonClickTextFirstEvent(
                    buttonText,
                    "review readings"
                )
            )

            // In review mode the primary button submits directly. Otherwise it asks the presenter
            // to open meter input, which arrives back as a MeterInput action on navigationActions.
            when {
                reviewMode -> viewModel.asReadConfirmationInputs().apply {
                    submitReadings()
                }
                else -> viewModel.asReadConfirmationInputs().apply {
                    openMeterInput()
                }
            }
        }

        // Always submits. It is only made visible by a primaryButtonContent emission outside
        // review mode.
        secondaryButton.bindClickAction {

            val buttonText =
                secondaryButton.text.toString()
            jarvis.logAnalyticsEvent(ButtonClickTextFirstEvent(buttonText, "review readings"))

            viewModel.asReadConfirmationInputs().apply {
                submitReadings()
            }
        }
    }

    private fun setupOutputListeners() {
        viewModel.apply {
            asReadConfirmationOutputs().finish().subscribe {
                navigateToDashboard()
            }.bind()

            asReadConfirmationOutputs().confirmationContent().subscribe {
                confirmationTitle.text = it.first
                messageTextView.text = it.second
            }.bind()

            // The shared balance panel is made visible by either balance stream.
            asReadConfirmationOutputs().directDebitBalances().subscribe {
                balance.visibility = View.VISIBLE
                debitBalanceContainer.visibility =
                    View.VISIBLE
                directDebitText.text = it
            }.bind()

            asReadConfirmationOutputs().accountBalances().subscribe {
                // The first value is a string resource id.
                debitIcon.text = getString(it.first)
                balance.visibility = View.VISIBLE
                accountBalanceContainer.visibility =
                    View.VISIBLE
                accountBalanceText.text = it.second
            }.bind()

            asReadConfirmationOutputs().navigationActions().subscribe {
                when (it) {
                    is ReadConfirmationAction.Dismiss -> navigateToDashboard()
                    is ReadConfirmationAction.MeterInput -> navigateToMeterInput(it.contract)
                }
            }.bind()

            // Ignored in review mode. Otherwise the button label is formatted from the first
            // value, and the second value overwrites the message set by confirmationContent.
            asReadConfirmationOutputs().primaryButtonContent().subscribe {
                if (reviewMode.not()) {
                    primaryButton.text =
                        getString(R.string.confirmation_button_text, it.first)
                    secondaryButton.visibility =
                        View.VISIBLE
                    messageTextView.text = it.second
                }
            }.bind()

            asReadConfirmationOutputs().uiModels().subscribe {
                // The submitted animation plays only for photo reads.
                if (it.isPhotoRead) {

                    photoAnimation.setAnimation(R.raw.meter_read_photo_submitted)
                    photoAnimation.playAnimation()
                }
            }.bind()

            asReadConfirmationOutputs().ratingDialogRequests().subscribe {
                showRatingDialog()
            }.bind()

            asReadConfirmationOutputs().openUrlRequests().subscribe {
                // The market link is tried first and the web link is the fallback.
                openUrlWithFallback(it.getMarketUrl(), it.getWebUrl())
            }.bind()
        }
    }

    override val screenEvent: Screen get() =
        if (reviewMode) MeterReadingScreen.confirmation else MeterReadingConfirmationScreen.meterReadingConfirmation

    // Runs on every resume, so the subscriptions, listeners and load are all set up again each
    // time the fragment returns to the foreground.
    override fun onResume() {
        super.onResume()

        setupOutputListeners()
        setupInputListeners()
        readArguments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
