/*
 * Shows the pay-as-you-go meter screen, which switches between a regular view and an
 * energy-hub-unavailable view and opens the smart-meter help topic. The view model, obtained
 * through vmFactory, drives the screen through two output streams: navigation destinations and the
 * UI form to show. On resume the fragment subscribes to both streams, attaches the button listener
 * and only then requests setUpUi, so any form it emits reaches a listener. Subscriptions are added
 * to the base class's subscriptions container.
 */
package com.fenbelix.edf.view.payg.yourmeter

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.edf.mobile.R
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.EnergyHubScreen
import com.fenbelix.edf.analytics.YourMeterScreen
import com.fenbelix.edf.dashboard.help.SmartMeterHelpTopic
import com.fenbelix.edf.energyhub.navigation.EnergyHubNoLongerActiveViewModel as YourMeterViewModel
import com.fenbelix.edf.energyhub.navigation.Destination
import com.fenbelix.edf.energyhub.navigation.ShowUiType
import com.fenbelix.edf.base.BaseFragment
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_payg_your_meter.*

internal class YourMeterFragment : BaseFragment<YourMeterViewModel, ViewDataBinding>() {

    override val bindingLayout: Int = 0

    override val simpleLayout: Int = R.layout.fragment_payg_your_meter

    override val screenEvent: YourMeterScreen = YourMeterScreen.yourMeter

    override val viewModel: YourMeterViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(YourMeterViewModel::class.java)
    }

    private val navController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.content_fragment)
    }

    // The two views are mutually exclusive, because each branch makes one visible and hides the
    // other. Only the unavailable branch sets the explanation text and tracks the
    // EnergyHubScreen.error screen.
    private fun setUpUiForm(showUiType: ShowUiType) {
        when (showUiType) {
            ShowUiType.RegularUi -> {
                your_meter_energy_hub_unavailable_view.visibility = View.GONE
                your_meter_regular_view.visibility = View.VISIBLE

            }
            ShowUiType.EnergyHubUnavailableUi -> {
                your_meter_energy_hub_unavailable_view.visibility = View.VISIBLE
                your_meter_regular_view.visibility = View.GONE
                energy_hub_unavailable_text.text = this.getString(R.string.energy_hub_no_longer_available_explain)
                trackScreen(EnergyHubScreen.error)
            }
        }
    }

    private fun setupInputListeners() {
        // The tap does not navigate directly: it asks the view model to navigate home, and the
        // resulting Destination comes back through navigate(). The click is also logged for
        // analytics.
        your_meter_button.setOnClickListener {
            viewModel.inputs.navigateHome()
            jarvis.logAnalyticsEvent(ButtonClickEvent("payg", "What is a smart meter?"))
        }
    }

    private fun setupOutputListeners() {
        viewModel.outputs.navigate().subscribe(this::navigate).addTo(this.subscriptions)
        viewModel.outputs.setUpUiForm().subscribe(this::setUpUiForm).addTo(this.subscriptions)

    }

    // A HomeDestination opens the contextual help screen, with the WhatIsSmartMeter topic key
    // passed in the bundle under the help-type argument key.
    private fun navigate(action: Destination) {
        when (action) {
            is Destination.HomeDestination -> {
                val bundle = Bundle()
                bundle.putString("contextual help type argument key", SmartMeterHelpTopic.WhatIsSmartMeter.key)
                navController.navigate(
                    R.id.goToContextualHelpFromPaygHub, bundle
                )
                ButtonClickEvent("PAYG contextual help", "What is a smart meter")
            }
        }
    }

    // Outputs are subscribed before setUpUi is called so that its emission is not missed.
    override fun onResume() {
        super.onResume()
        setupOutputListeners()
        setupInputListeners()
        viewModel.inputs.setUpUi()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
