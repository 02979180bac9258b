/*
 * Shows the outcome of setting a low balance alert. onViewCreated reads the response, the adapter
 * view values and the edit flag from the arguments. onResume then binds the buttons, subscribes to
 * the view model's outputs, and passes the response to the view model before calling its onResume.
 * The output streams drive the screen: a response builds the account list, and the other streams
 * set the animation, title, buttons, retry text and push notification button. Tapping a fuel row
 * opens ad hoc top-up, and the OK buttons return to the manage fuel screen.
 */
package com.fenbelix.edf.view.payg.paygpage.lba.confirmation

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.PaygScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.topup.response.SetLowBalanceAlertResponseUi
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.h.c0.payghub.VerticalSpacingDecoration
import com.fenbelix.edf.h.fuelstatus.ConfirmationAdapter
import com.fenbelix.edf.h.fuelstatus.LowBalanceAlertViewModel
import com.fenbelix.edf.h.fuelstatus.PushButtonVisibility
import com.fenbelix.edf.util2.toVisibility
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_low_balance_alert_confirmation.*

class LowBalanceAlertConfirmationFragment : BaseFragment<LowBalanceAlertViewModel, ViewDataBinding>() {

    override val simpleLayout: Int? = R.layout.fragment_low_balance_alert_confirmation
    override val bindingLayout = 0
    override val screenEvent: Screen = PaygScreen.paygLowBalanceAlertConfirmation
    // Stays null when the argument is absent, in which case onResume never hands a response to the
    // view model.
    private var response: SetLowBalanceAlertResponseUi? = null
    // Assigned in onViewCreated, which runs before onResume, so it is set before setupRecyclerView
    // reads it.
    private lateinit var adapterViewValues: BalanceViewValues
    private var editMode: Boolean = false

    // The view model is created from vmFactory on first access and is scoped to this fragment.
    private val viewModelLazy = lazy { ViewModelProviders.of(this, vmFactory).get(LowBalanceAlertViewModel::class.java) }
    override val viewModel by viewModelLazy

    private val navControllerLazy = lazy { androidx.navigation.Navigation.findNavController(requireActivity(), R.id.content_fragment) }
    private lateinit var lowBalanceAlertConfirmationAdapter: ConfirmationAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showMenuCloseButton()
        // These keys must match the ones used by whichever screen navigates here.
        response = arguments?.getParcelable("low balance alert response")
        // Falls back to a default BalanceViewValues so the lateinit field is always initialised.
        adapterViewValues = arguments?.getParcelable("adapter view values") ?: BalanceViewValues()
        // A missing flag means the alert was newly set rather than edited.
        editMode = arguments?.getBoolean("lowBalanceAlertEditMode") ?: false
    }


    // Runs for every response emitted by the view model and replaces the adapter each time with
    // one built from that response's accounts.
    private fun setupRecyclerView(lbaResponse: SetLowBalanceAlertResponseUi) {
        lowBalanceAlertConfirmationAdapter = ConfirmationAdapter(lbaResponse.result.accounts, adapterViewValues)

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view_recycler_adhoc_confirm.layoutManager = layoutManager
        // Without this check, each rebuild would stack another spacing decoration of 30 and the
        // gaps would keep growing.
        if (view_recycler_adhoc_confirm.itemDecorationCount == 0) {
            view_recycler_adhoc_confirm.addItemDecoration(VerticalSpacingDecoration(30))
        }
        view_recycler_adhoc_confirm.adapter = lowBalanceAlertConfirmationAdapter
        lowBalanceAlertConfirmationAdapter.notifyDataSetChanged()
        // Click subscriptions belong to the adapter just created, so they must be made after it
        // replaces the previous one.
        subscribeToFuelSelection()
        lowBalanceAlertConfirmationAdapter.sortItems()
    }

    private fun subscribeToFuelSelection() {
        lowBalanceAlertConfirmationAdapter
            .fuelTypeClicks
            .subscribe({ fuelType ->
                val bundle = Bundle()
                // Only GAS maps to "Gas". Every other fuel type, including any future value, is
                // sent as "Electricity".
                when (fuelType) {
                    FuelType.GAS -> bundle.putString("fuelType", "Gas")
                    else -> bundle.putString("fuelType", "Electricity")
                }
                activity?.let { androidx.navigation.Navigation.findNavController(it, R.id.content_fragment) }?.navigate(
                    R.id.goToAdHocTopUpFromLbaConfirmation,
                    bundle
                )
                // The event is logged even if the activity is null and no navigation happened.
                jarvis.logAnalyticsEvent(ButtonClickEvent("PAYG", "lba setup top-up"))
            }, { e ->
                jarvis.logError("Error navigating ot ad hoc top-up", e)
            }).addTo(subscriptions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupInputListeners() {
        // Passing false to popBackStack keeps manageFuelFragment itself on the stack, so it
        // becomes the visible screen.
        bindClickAction(okButton) { findNavController().popBackStack(R.id.manageFuelFragment, false) }
        bindClickAction(okButtonSecondary) { findNavController().popBackStack(R.id.manageFuelFragment, false) }
        bindClickAction(enablePushNotificationButton) {
            jarvis.logAnalyticsEvent(ButtonClickEvent("payg lba setup", "add push notifications"))
            // The analytics event above is logged before this point, so it is recorded even when
            // the activity is null and navigation is skipped.
            activity?.let { androidx.navigation.Navigation.findNavController(it, R.id.content_fragment) }?.navigate(
                R.id.goToNotificationsPreferencesFromLbaConfirmationScreen
            )
        }
    }

    private fun setupOutputListeners() {
        // Called from onResume, so these subscriptions are made again on every resume.
        viewModel.outputs
            .observeResponses()
            .subscribe { lbaResponse ->
                setupRecyclerView(lbaResponse)
            }.addTo(subscriptions)

        viewModel.outputs
            .observeAnimation()
            .subscribe {
                view_lot_laoding.visibility = View.VISIBLE
                view_lot_laoding.setAnimation(it)
                view_lot_laoding.playAnimation()
            }.addTo(subscriptions)

        viewModel.outputs
            .observeTitle()
            .subscribe {
                lbaConfirmationTitle.text = getString(it)
            }.addTo(subscriptions)

        viewModel.outputs
            .observePrimaryButtonVisible()
            .subscribe {
                // The two OK buttons always have opposite visibility. For example, true shows
                // okButton and hides okButtonSecondary.
                okButton.visibility = it.toVisibility()
                okButtonSecondary.visibility = (!it).toVisibility()
            }.addTo(subscriptions)

        viewModel.outputs
            .observePleaseTryAgain()
            .subscribe {
                // This only ever reveals the body text. Nothing here hides it again.
                lbaConfirmationBodyText.visibility = View.VISIBLE
            }.addTo(subscriptions)

        viewModel.outputs
            .observePushButtonVisibility()
            .subscribe {
                when (it) {
                    PushButtonVisibility.HIDE -> enablePushNotificationButton.visibility = View.GONE
                    PushButtonVisibility.SHOW_WITH_MANAGE -> {
                        enablePushNotificationButton.visibility = View.VISIBLE
                        enablePushNotificationButton.text = getString(R.string.manage_push_notification)
                    }
                    PushButtonVisibility.SHOW_WITH_ENABLE -> {
                        enablePushNotificationButton.visibility = View.VISIBLE
                        enablePushNotificationButton.text = getString(R.string.enable_push_lba)
                    }
                    else -> enablePushNotificationButton.visibility = View.GONE
                }
            }.addTo(subscriptions)
    }

    override fun onResume() {
        super.onResume()
        setupInputListeners()
        setupOutputListeners()
        // The output listeners are registered first, so anything the view model emits in reaction
        // to this call reaches a subscriber.
        response?.let { viewModel.onBalanceAlertResponse(it, editMode) }
        viewModel.onResume()
    }
}
