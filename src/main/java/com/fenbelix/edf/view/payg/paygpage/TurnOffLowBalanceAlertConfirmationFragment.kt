/*
 * Shows the result of turning off the low balance alert, choosing success or failure visuals from
 * a boolean in the fragment arguments. onViewCreated copies the arguments into fields, and each
 * onResume binds both buttons and draws the chosen state. OK pops back with the fragment's
 * NavController. On success a second button sends the fuel type, balance values and single-fuel
 * flag to the Auto Top Up set-up screen through the Activity's NavController, tagged with this
 * screen as the source.
 */
package com.fenbelix.edf.view.payg.paygpage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.edf.mobile.R
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.autotopup.AutoTopUpSource
import com.fenbelix.edf.h.c0.payghub.PaygHubStubViewModel
import com.fenbelix.edf.view.widget.EdfButtonView

/**
 * Confirmation screen for turning off low balance alert.
 */
class TurnOffLowBalanceAlertConfirmationFragment :
    BaseFragment<PaygHubStubViewModel, ViewDataBinding>() {
    override val bindingLayout: Int = 0

    private var isSuccess = false
    /**
     * lateinit, but onViewCreated always assigns it, falling back to an empty BalanceViewValues.
     * The click handler that reads it is bound in onResume, after that assignment.
     */
    lateinit var adapterViewValues: BalanceViewValues
    private var fuelType = "gas"
    private var isSingleFuelSetup = false

    override val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(PaygHubStubViewModel::class.java)
    }

    override val simpleLayout: Int? get() = R.layout.fragment_low_balance_alert_turnoff_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments this stays false and the failure visuals are shown.
        isSuccess =
            arguments?.getBoolean("turn off low balance alert isSuccess")
                ?: false
        adapterViewValues =
            arguments?.getParcelable("adapter view values") ?: BalanceViewValues()
        // The fuel type defaults to "gas" here, and the single-fuel flag below defaults to false.
        fuelType = arguments?.getString("fuelType") ?: "gas"
        isSingleFuelSetup =
            arguments?.getBoolean("auto top up set up single fuel") ?: false
        showMenuCloseButton()
    }

    private fun navigate(@IdRes id: Int, args: Bundle?, navOptions: NavOptions?) =
        navController.navigate(id, args, navOptions)

    /**
     * Looked up on the first navigate call; requireActivity throws if the fragment is detached by
     * then.
     */
    private val navController by lazy {
        // use the Activity NavController instead of the Fragment one
        Navigation.findNavController(requireActivity(), R.id.content_fragment)
    }

    /**
     * Repeated on each resume, so the buttons are bound again and the animation replays whenever
     * the screen returns.
     */
    override fun onResume() {
        super.onResume()
        setupInputListeners()
        updateState()
        viewModel.onResume()
    }

    private fun showFailure() {
        requireView().findViewById<LottieAnimationView>(R.id.turn_off_low_balance_alert_confirmation_animation).apply {
            setAnimation(R.raw.low_balance_alert_declined)
            playAnimation()
        }
        requireView().findViewById<TextView>(R.id.turn_off_low_balance_alert_confirmation_title).apply {
            text = getString(R.string.lba_turn_off_title_fail)
        }
        requireView().findViewById<TextView>(R.id.turn_off_low_balance_alert_confirmation_update).apply {
            text = getString(R.string.lba_turn_off_subtitle_fail)
        }
        // OK is restyled here as a primary button with white text, and it is the only button left
        // visible once setAutoTopUp is hidden below; showSuccess sets no style on it.
        requireView().findViewById<EdfButtonView>(R.id.okButton).apply {
            background = ContextCompat.getDrawable(context, R.drawable.button_background_primary)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            visibility = View.VISIBLE
        }

        requireView().findViewById<EdfButtonView>(R.id.setAutoTopUp).apply {
            visibility = View.GONE
        }
    }

    private fun showSuccess() {
        requireView().findViewById<LottieAnimationView>(R.id.turn_off_low_balance_alert_confirmation_animation).apply {
            setAnimation(R.raw.low_balance_alert)
            playAnimation()
        }
        requireView().findViewById<TextView>(R.id.turn_off_low_balance_alert_confirmation_title).apply {
            text = getString(R.string.lba_turn_off_title_success)
        }
        requireView().findViewById<TextView>(R.id.turn_off_low_balance_alert_confirmation_update).apply {
            text = getString(R.string.lba_turn_off_subtitle_success)
        }
        // The set-up button appears only on success, so the route to Auto Top Up set-up needs a
        // successful turn-off.
        requireView().findViewById<EdfButtonView>(R.id.setAutoTopUp).apply {
            visibility = View.VISIBLE
        }

        requireView().findViewById<EdfButtonView>(R.id.okButton).apply {
            visibility = View.VISIBLE
        }
    }

    private fun updateState() {
        if (isSuccess) {
            showSuccess()
        } else {
            showFailure()
        }
    }

    private fun setupInputListeners() {
        requireView().findViewById<EdfButtonView>(R.id.okButton).apply {
            bindClickAction {
                findNavController().navigateUp()
            }
        }

        // button opens the auto top up set-up screen
        requireView().findViewById<EdfButtonView>(R.id.setAutoTopUp).apply {
            bindClickAction {
                val bundle = Bundle().apply {
                    // Records TURN_OFF_LBA_CONFIRMATION_FRAGMENT as the source in the bundle, next
                    // to the values read in onViewCreated.
                    putSerializable(
                        "auto topup source",
                        AutoTopUpSource.TURN_OFF_LBA_CONFIRMATION_FRAGMENT
                    )
                    putString("fuelType", fuelType)
                    putParcelable("adapter view values", adapterViewValues)
                    putBoolean("auto top up set up single fuel", isSingleFuelSetup)
                }
                // Goes through the Activity-level navController, whereas OK uses the fragment's
                // own controller.
                navigate(
                    R.id.goToTAutoTopUpFragmentFromTurnOffLowBalanceAlertConfirmation,
                    bundle,
                    null
                )
            }
        }
    }
}
