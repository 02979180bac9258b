/*
 * Shows the result of turning off Auto Top Up, choosing success or failure visuals from a boolean
 * in the fragment arguments. onViewCreated copies every argument into fields. Each onResume then
 * binds the two buttons, draws the chosen state and records the matching analytics screen. On
 * success the edit button sends the stored fuel type, balance values and low balance alert set to
 * the low balance alert editor through the Activity's NavController, while OK pops back with the
 * fragment's own controller.
 */
package com.fenbelix.edf.view.payg.paygpage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.edf.mobile.R
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.analytics.AtuDisableScreen
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.energyhub.navigation.EnergyHubViewModel
import com.fenbelix.edf.energyhub.navigation.ScreenEvent
import com.fenbelix.edf.view.widget.EdfButtonView
import java.util.HashSet

/**
 * Confirmation screen for turning off Auto Top Up.
 */
internal class TurnOffAutoTopUpConfirmationFragment : BaseFragment<EnergyHubViewModel, ViewDataBinding>() {
    override val bindingLayout: Int = 0

    /**
     * Stays false unless the arguments say otherwise, so a missing flag renders the failure state.
     */
    private var isSuccess = false
    private var adapterViewValues: BalanceViewValues? = null
    override val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(EnergyHubViewModel::class.java)

    }
    /**
     * Balance text inserted into the success message; it defaults to "0" when no argument is
     * passed.
     */
    private var lowBalanceAlertBalance = "0"
    /**
     * Alerts passed on to the editor; an empty set means the editor is told there is no alert.
     */
    private var lowBalanceAlertModels: HashSet<LowBalanceAlertDataModel> =
        hashSetOf()
    private var fuelType: String = "Electricity"

    override val simpleLayout: Int? get() = R.layout.fragment_auto_topup_turnoff_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every argument has a fallback, so with no arguments the screen shows the failure state,
        // balance "0", no alerts, fuel "Electricity" and null balance values.
        isSuccess = arguments?.getBoolean("turn off auto-topup confirmation") ?: false
        lowBalanceAlertBalance = arguments?.getString("lba while turning off auto top up") ?: "0"
        // A missing entry gives null from the nullable cast, which the elvis turns into an empty
        // set.
        lowBalanceAlertModels = arguments?.getSerializable("low balance alert data model array") as HashSet<LowBalanceAlertDataModel>? ?: hashSetOf()
        fuelType = arguments?.getString("fuelType") ?: "Electricity"
        adapterViewValues = arguments?.getParcelable<BalanceViewValues>("adapter view values")
        showMenuCloseButton()
    }

    /**
     * The one branch handled opens the editor in edit mode with the values read in onViewCreated.
     */
    private fun handleAction(action: ScreenEvent) = when (action) {
        ScreenEvent.ScreenEventNone -> {
            val bundle = Bundle().apply {
                putString("fuelType", fuelType)
                putParcelable("adapter view values", adapterViewValues)
                // Derived from the set size: one stored alert gives true, an empty set gives
                // false.
                putBoolean("lowBalanceAlertSingleFuel", lowBalanceAlertModels.size > 0)
                putSerializable("lowBalanceAlertArrayList", lowBalanceAlertModels)
                putBoolean("lowBalanceAlertEditMode", true)
            }
            navigate(
                R.id.goToEditLowBalanceAlertFromTurnOffAutoTopUpConfirmation,
                bundle,
                null
            )
        }
    }

    private fun navigate(@IdRes id: Int, args: Bundle?, navOptions: NavOptions?) =
        navController.navigate(id, args, navOptions)

    /**
     * Looked up on the first navigate call, which needs the fragment attached because
     * requireActivity throws otherwise.
     */
    private val navController by lazy {
        // use the Activity NavController instead of the Fragment one
        Navigation.findNavController(requireActivity(), R.id.content_fragment)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the listeners, the state and the screen tracking are all
        // repeated each time the screen returns.
        setupInputListeners()
        updateState()
        viewModel.onResume()
    }

    private fun showFailure() {
        requireView().findViewById<LottieAnimationView>(R.id.payg_turnoff_confirmation_animation).apply {
            setAnimation(R.raw.auto_top_up_declined)
            playAnimation()
        }
        requireView().findViewById<TextView>(R.id.payg_turnoff_confirmation_title).apply {
            text = getString(R.string.payg_turn_off_auto_top_up_confirmation_error)
        }
        requireView().findViewById<TextView>(R.id.payg_turnoff_confirmation_update).apply {
            text = getString(R.string.payg_turnoff_confirmation_update_failure)
        }
        // The edit button is hidden on failure, so handleAction can only be reached after a
        // successful turn-off.
        requireView().findViewById<EdfButtonView>(R.id.edit_la_button).apply {
            visibility = View.GONE
        }
    }

    private fun showSuccess() {
        requireView().findViewById<LottieAnimationView>(R.id.payg_turnoff_confirmation_animation).apply {
            setAnimation(R.raw.auto_top_up_accepted)
            playAnimation()
        }
        requireView().findViewById<TextView>(R.id.payg_turnoff_confirmation_title).apply {
            text = getString(R.string.payg_turn_off_auto_top_up_confirmation_success)
        }
        requireView().findViewById<TextView>(R.id.payg_turnoff_confirmation_update).apply {
            // lowBalanceAlertBalance fills the string's format argument, for example "0" when no
            // balance was passed.
            text = getString(
                R.string.payg_turnoff_confirmation_update_success,
                lowBalanceAlertBalance
            )
        }
        requireView().findViewById<EdfButtonView>(R.id.edit_la_button).apply {
            visibility = View.VISIBLE
        }
    }

    private fun updateState() {
        if (isSuccess) {
            showSuccess()
            trackScreen(AtuDisableScreen.success)
        } else {
            showFailure()
            trackScreen(AtuDisableScreen.failure)
        }
    }

    private fun setupInputListeners() {
        requireView().findViewById<EdfButtonView>(R.id.ok_button).apply {
            bindClickAction {
                // Pops with the fragment's own NavController, unlike handleAction, which goes
                // through the Activity one.
                findNavController().navigateUp()
            }
        }

        requireView().findViewById<EdfButtonView>(R.id.edit_la_button).apply {
            bindClickAction {
                handleAction(ScreenEvent.ScreenEventNone)
                jarvis.logAnalyticsEvent(ButtonClickEvent("PAYG", "edit low balance alert"))
            }
        }
    }
}
