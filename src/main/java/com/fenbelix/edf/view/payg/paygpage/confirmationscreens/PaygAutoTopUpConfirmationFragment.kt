/*
 * Shows the result of setting up automatic top-ups. onViewCreated reads the response list,
 * outcome, balance view values and edit mode from the fragment arguments. onResume then subscribes
 * to the view model's output streams and asks it to load the cards. A confirmation emission
 * replaces the stored list and, depending on the outcome from the arguments, either fills the
 * per-fuel list or shows the error state; other streams drive the title, the animation and which
 * OK button is visible. Every subscription goes into the shared subscriptions container, and the
 * lateinit fields must be set by onViewCreated before onResume reads them.
 */
package com.fenbelix.edf.view.payg.paygpage.confirmationscreens

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.edf.mobile.R
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.PaygScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.analytics.event.PaygAutoTopUpStatusEvent
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.h.c0.payghub.VerticalSpacingDecoration
import com.fenbelix.edf.autotopup.AutoTopUpConfirmationViewModel
import com.fenbelix.edf.autotopup.ConfirmationAdapter
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.topup.response.AutoTopUpResponseUi
import com.fenbelix.edf.topup.response.TopUpOutcome
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_auto_top_up_confirmation.*

class PaygAutoTopUpConfirmationFragment : BaseFragment<AutoTopUpConfirmationViewModel, ViewDataBinding>() {

    override val bindingLayout: Int = 0

    override val simpleLayout: Int? = R.layout.fragment_auto_top_up_confirmation

    // Created on first access through vmFactory and scoped to this fragment.
    override val viewModel: AutoTopUpConfirmationViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(AutoTopUpConfirmationViewModel::class.java)
    }

    // Assigned only in setupRecyclerView, on a SUCCESS confirmation, and read right after by
    // setupAdHocNavigation.
    private lateinit var paygAutoTopUpConfirmationAdapter: ConfirmationAdapter

    // Set from the arguments, then replaced by each list the confirmation stream emits.
    private lateinit var autoTopUpResponseList: ArrayList<AutoTopUpResponseUi>
    // Fixed from the arguments; the confirmation subscriber branches on this value, not on the
    // emitted list.
    private lateinit var autoTopUpResponseState: TopUpOutcome
    private lateinit var adapterViewValues: BalanceViewValues
    private var editMode: Boolean = false

    // Outputs are subscribed before loadAutoTopUpCards runs, so emissions caused by the load reach
    // subscribers already in place.
    override fun onResume() {
        super.onResume()
        setupOutputListeners()
        setupInputListeners()

        viewModel.loadAutoTopUpCards(autoTopUpResponseList, adapterViewValues, editMode)
    }

    override val screenEvent: Screen = PaygScreen.paygAutoTopUpConfirmation

    private fun sendFailureEvent() {
        // Both fields of the status event carry the same "failure" value.
        jarvis.logAnalyticsEvent(PaygAutoTopUpStatusEvent("failure", "failure"))
    }

    private fun setupRecyclerView() {
        // A new adapter is built from the latest emitted list on every SUCCESS emission.
        paygAutoTopUpConfirmationAdapter = ConfirmationAdapter(adapterViewValues, autoTopUpResponseList, autoTopUpResponseState)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        atuFuelsRecyclerView.layoutManager = layoutManager
        // Only the first call adds the decoration, so later SUCCESS emissions keep the spacing.
        if (atuFuelsRecyclerView.itemDecorationCount == 0) {
            atuFuelsRecyclerView.addItemDecoration(VerticalSpacingDecoration(30))
        }
        atuFuelsRecyclerView.adapter = paygAutoTopUpConfirmationAdapter

        paygAutoTopUpConfirmationAdapter.notifyDataSetChanged()
        // Subscribes to the click stream of the adapter just built, adding a new disposable on
        // each call.
        setupAdHocNavigation()

        paygAutoTopUpConfirmationAdapter.sortItemsByFuelType()
    }

    // Reached from both a FAILURE confirmation and the failure stream; it hides the secondary
    // button so only the primary OK button can close the screen.
    private fun showErrorState() {
        autoTopUpConfirmationTitle.text = getString(R.string.atu_confirmation_sorry_cant_set_up)
        lottieAnimation.apply {
            visibility = View.VISIBLE

            setAnimation(R.raw.auto_top_up_declined)
            playAnimation()
        }
        autoTopUpConfirmationBodyText.apply {
            visibility = View.VISIBLE
            text = getString(R.string.atu_confirmation_please_try_again)
        }

        okButtonSecondary.visibility = View.GONE
        okButtonPrimary.visibility = View.VISIBLE
    }

    // Opens the one-off top-up screen for the fuel picked in the list
    private fun setupAdHocNavigation() {
        val disposable = paygAutoTopUpConfirmationAdapter.getFuelTypeClicks().subscribe(
            {
                val bundle = Bundle()

                // GAS maps to "Gas"; every other fuel type, electricity included, maps to
                // "Electricity".
                when (it) {
                    FuelType.GAS -> bundle.putString("fuelType", "Gas")
                    else -> bundle.putString("fuelType", "Electricity")
                }

                // If the fragment has no activity, nothing navigates, but the click is still
                // logged below.
                activity?.apply {
                    Navigation.findNavController(this, R.id.content_fragment)?.navigate(R.id.goToAdHocTopUpFromConfirmation, bundle)
                }

                jarvis.logAnalyticsEvent(ButtonClickEvent("PAYG", "Make a one-off payment"))
            },
            {
                jarvis.logError("Error navigating ot ad hoc top-up", it)
            }
        )

        disposable.addTo(subscriptions)
    }

    private fun setupInputListeners() {
        // Both buttons pop the back stack, so closing works whichever one is visible.
        bindClickAction(okButtonPrimary) {
            fragmentManager?.popBackStack()
        }

        bindClickAction(okButtonSecondary) {
            fragmentManager?.popBackStack()
        }
    }

    private fun setupOutputListeners() {
        val confirmationDisposable = viewModel.outputs
            .observeConfirmation()
            .subscribe {
                autoTopUpResponseList = it
                // With a FAILURE outcome the emitted list is stored but never shown.
                when (autoTopUpResponseState) {
                    TopUpOutcome.SUCCESS -> {
                        autoTopUpConfirmationBodyText.visibility = View.GONE
                        setupRecyclerView()
                    }
                    TopUpOutcome.FAILURE -> {
                        showErrorState()
                        sendFailureEvent()
                    }
                }
            }

        confirmationDisposable.addTo(subscriptions)

        val failureDisposable = viewModel.outputs
            .observeFailure()
            .subscribe {
                showErrorState()
                sendFailureEvent()
            }

        failureDisposable.addTo(subscriptions)

        val titleDisposable = viewModel.outputs
            .observeTitle()
            .subscribe {
                // A null fuel type uses the string as is; for example ELECTRICITY formats the same
                // string id with "electricity".
                when (it.fuelType) {
                    null -> autoTopUpConfirmationTitle.text = getString(it.stringId)
                    FuelType.ELECTRICITY -> autoTopUpConfirmationTitle.text = getString(it.stringId, "electricity")
                    FuelType.GAS -> autoTopUpConfirmationTitle.text = getString(it.stringId, "gas")
                }
            }

        titleDisposable.addTo(subscriptions)

        val animationDisposable = viewModel.outputs
            .observeAnimation()
            .subscribe { animation ->
                lottieAnimation.apply {
                    // The animation view is made visible before the emitted animation is set and
                    // played.
                    visibility = View.VISIBLE

                    setAnimation(animation)

                    playAnimation()
                }
            }

        animationDisposable.addTo(subscriptions)

        val primaryButtonDisposable = viewModel.outputs
            .observePrimaryOkButtonVisible()
            .subscribe {
                // The buttons are set from a value and its negation, so they always take opposite
                // settings.
                okButtonPrimary.visibility = it.toVisibility()
                okButtonSecondary.visibility = (!it).toVisibility()
            }

        primaryButtonDisposable.addTo(subscriptions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showMenuCloseButton()

        arguments?.apply {
            // Cast to ArrayList so it can be handed to the adapter and view model as that type.
            autoTopUpResponseList = getParcelableArrayList<AutoTopUpResponseUi>("autoTopupResponseList") as ArrayList<AutoTopUpResponseUi>
            // A missing outcome falls back to FAILURE, which leads to the error state on the first
            // confirmation.
            autoTopUpResponseState = getParcelable("autoTopupResponseState") ?: TopUpOutcome.FAILURE
            // Without the argument, a default BalanceViewValues is used.
            adapterViewValues = getParcelable("adapter view values") ?: BalanceViewValues()
            // Reads the arguments again inside apply; a missing key gives false.
            editMode = arguments?.getBoolean("auto top up edit mode") ?: false
        }
    }
}
