/*
 * Drives the preferences menu, a RecyclerView of PreferencesUiModel rows whose taps go to a
 * PreferencesPresenter. The presenter answers with a destination that this fragment turns into a
 * Navigation Component action. onViewCreated sets up the list. onResume starts loading contract
 * status, then subscribes the navigate, item and finish outputs and the adapter's click stream,
 * all kept in subscriptions. A tap therefore travels adapter → viewModel.inputs.navigateTo →
 * outputs.navigate → navigate → NavController. Because navigate returns its when expression, the
 * when must cover every Destination subtype, and a new subtype fails to compile until it gets a
 * branch.
 */
package com.fenbelix.edf.view.secondarynav.preferences

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.PreferencesScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.analytics.event.MenuClickEvent
import com.fenbelix.edf.di.payment.PreferencesPresenter as PreferencesViewModel
import com.fenbelix.edf.di.payment.PreferencesDestination as Destination
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.secondarynav.preferences.model.PreferencesUiModel
import io.reactivex.rxkotlin.addTo

class PreferencesFragment : BaseFragment<PreferencesViewModel, ViewDataBinding>() {

    override val bindingLayout: Int
        get() = 0

    override val simpleLayout: Int?
        get() = R.layout.fragment_preferences

    override val viewModel: PreferencesViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(PreferencesViewModel::class.java)
    }

    private val preferencesAdapter = PreferencesAdapter()

    //region UiToAction
    private fun navigate(it: Destination) = when (it) {
        is Destination.SmartMeterPreferences -> navigateTo(R.id.goToSmartMeterPreferencesFromPreferences)
        is Destination.ContactPreferences -> navigateTo(R.id.goToContactPreferencesFromPreferences)
        is Destination.BiometricsPreferences -> navigateTo(R.id.goToBiometricsSettingsFromPreferences)
        is Destination.NotificationPreferences -> {
            // The push-notification, electricity and gas rows record a MenuClickEvent under
            // "tertiary" before navigating; the other rows navigate without logging.
            jarvis.logAnalyticsEvent(MenuClickEvent("tertiary", "push notification"))
            navigateTo(R.id.goToNotificationsPreferencesFromPreferences)
        }
        is Destination.ElectricityContactPreferences -> {
            // The electricity and gas rows share one navigation action, and only the "meterType"
            // argument, "Electricity" here and "Gas" below, differs between them.
            val args = Bundle()
            args.putString("meterType", "Electricity")
            jarvis.logAnalyticsEvent(MenuClickEvent("tertiary", "electricity contact"))
            navigateTo(R.id.goToPaygMeterPreferencesFromPreferences, args)
        }
        is Destination.GasContactPreferences -> {
            val args = Bundle()
            args.putString("meterType", "Gas")
            jarvis.logAnalyticsEvent(MenuClickEvent("tertiary", "gas contact"))
            navigateTo(R.id.goToPaygMeterPreferencesFromPreferences, args)
        }
    }

    /**
     * args defaults to null, which the smart meter, contact, biometrics and notification routes
     * rely on.
     */
    private fun navigateTo(@IdRes destination: Int, args: Bundle? = null) = getNavController().navigate(destination, args)


    //region ActionToUi
    private fun setUpPrefsItems(it: List<PreferencesUiModel>) {
        preferencesAdapter.setData(it)
        preferencesAdapter.notifyDataSetChanged()
    }
    //endregion

    //region view setups

    private fun setupRecyclerView() {
        setupNavigation()
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        context?.let {
            // The default vertical divider is kept if the context is gone or the drawable cannot
            // be loaded.
            AppCompatResources.getDrawable(it, R.drawable.single_line_divider)?.let {
                dividerItemDecoration.setDrawable(it)
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds.preferencesRecyclerView).apply {
            addItemDecoration(dividerItemDecoration)
            adapter = preferencesAdapter
        }
    }

    private fun setupInputListeners() {
        preferencesAdapter.itemClicks().subscribe {
            // Clicks do not navigate directly; the presenter decides and replies through
            // outputs.navigate().
            viewModel.inputs.navigateTo(it)
        }.addTo(subscriptions)
    }

    private fun setupOutputListeners() {
        viewModel.outputs.navigate()
                .subscribe(::navigate).addTo(subscriptions)

        viewModel.outputs.observePreferenceItems()
                .subscribe(::setUpPrefsItems).addTo(subscriptions)

        viewModel.outputs.finish().subscribe {
            onBackPressed()
        }.addTo(subscriptions)

    }
    //endregion

    override fun onResume() {
        super.onResume()
        // Starts the contract status load before the output streams are subscribed on the next
        // line.
        viewModel.loadContractStatus()
        setupOutputListeners()
        setupInputListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here because setupRecyclerView() calls requireView(), which throws before the view
        // exists.
        setupRecyclerView()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //region Jarvis - Analytics
    override val screenEvent: Screen = PreferencesScreen.preferences
    //endregion


    private val navHostFragment: NavController by lazy {
        // Finds the NavController from the activity's content_fragment view. Because the property
        // is lazy, the lookup waits for the first navigation and is then reused for the lifetime
        // of this fragment instance.
        Navigation.findNavController(requireActivity().findViewById(R.id.content_fragment))
    }

    private fun getNavController() = navHostFragment
}
