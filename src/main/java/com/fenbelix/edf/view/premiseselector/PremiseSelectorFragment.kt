/*
 * Lets the user pick one of their premises from a list. Each onResume asks the view model to
 * refresh, then subscribes to its output streams and to the adapter's click streams, all collected
 * in the base class's subscriptions. Row clicks reach the view model as positions. The view
 * model's streams drive navigation to the accounts selector, the dashboard or the
 * unsupported-account screens, and its loaded data is bound to the layout. premiseSize carries the
 * last loaded count into the accounts selector, and comingFromDashboard, read from the arguments,
 * decides the close button and back behaviour.
 */
package com.fenbelix.edf.view.premiseselector

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.PremisesSelectorScreen
import com.fenbelix.edf.analytics.event.SelectPremisesEvent
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.binding.PremiseItemBindingBase
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.PAY_AS_YOU_GO
import com.fenbelix.edf.view.afterlogin.AfterLoginNavigator
import com.fenbelix.edf.view.dashboard.DashBoardFragment
import com.fenbelix.edf.view.dashboard.IntStateHolder
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class PremiseSelectorFragment : BaseFragment<PremiseSelectorViewModel, PremiseItemBindingBase>() {

    override val screenEvent: PremisesSelectorScreen = PremisesSelectorScreen.premisesSelector

    @Inject
    lateinit var dashboardHelper: IntStateHolder

    /**
     * Zero until the first data load. It is updated on each load and forwarded to the accounts
     * selector.
     */
    private var premiseSize = 0

    /**
     * Set in initViews from the comingFromDashBoard argument; missing arguments count as false.
     */
    private var comingFromDashboard = false

    override val bindingLayout: Int = R.layout.fragment_premise_selector

    /**
     * Created on first access from vmFactory and scoped to this fragment through
     * ViewModelProviders.
     */
    override val viewModel: PremiseSelectorViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(PremiseSelectorViewModel::class.java)
    }

    /**
     * One adapter per fragment instance. It keeps its premises across resumes and is assigned to
     * the list again after each data load.
     */
    private val premiseAdapter = PremiseListAdapter()

    /**
     * Pay-as-you-go gets the log-out label and any other pay type gets plain OK. Both callers here
     * pass pay-as-you-go.
     */
    private fun getCtaText(payTypeIdLocal: PaymentTypeIdLocal) =
        if (payTypeIdLocal == PAY_AS_YOU_GO)
            getString(R.string.unsupported_account_log_out_button_text)
        else
            getString(R.string.ok)


    /**
     * Records the change-premise screen before navigating. The target always receives
     * comingFromDashBoard as false, along with the tapped index and the last loaded premise count.
     */
    private fun navigateToAccountsSelector(position: Int) {
        trackScreen(PremisesSelectorScreen.changePremise)
        val bundle = Bundle()
        bundle.putInt("premiseIndex", position)
        bundle.putInt("premiseSize", premiseSize)
        bundle.putBoolean("comingFromDashBoard", false)
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(R.id.goToAccountsSelectorFragmentFromPremisesSelectorFragment, bundle)
    }

    private fun navigateToDashboard() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(R.id.goToDashboardFragmentFromPremiseSelectorFragment, DashBoardFragment.goHomeArgs())
    }

    /**
     * Reached from the adapter's unsupported event, which always carries true, so the CTA is the
     * log-out label. The pay type sent is UNKNOWN, and the navigation action differs from
     * navigateToUnsupported.
     */
    private fun navigateToUnsupportedAccount(isSmartMeter: Boolean) {
        val bundle = Bundle()
        bundle.putString("", "premise")
        bundle.putString("payTypeCode", PaymentTypeIdLocal.UNKNOWN.code)
        bundle.putString(
            "cta code",
            if (isSmartMeter) getString(R.string.unsupported_account_log_out_button_text) else getString(
                R.string.ok
            )
        )
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(
                R.id.goToUnSupportedAccountFragmentFromPremisesSelectorFragment,
                bundle
            )
    }

    private fun setupInputListeners() {
        premiseAdapter.itemClicks
            .subscribe {
                viewModel.selectPremise(it)
            }.addTo(subscriptions)
        premiseAdapter.navigateToUnsupported
            .subscribe {
                navigateToUnsupportedAccount(it)
            }.addTo(subscriptions)
    }

    private fun setupOutputListeners() {
        viewModel.observeGoToAccountSelector()
            .subscribe {
                navigateToAccountsSelector(it)
            }.addTo(subscriptions)
        viewModel.observeDataLoaded()
            .subscribe {
                // The selected index defaults to 0 when the loaded data has none.
                jarvis.logAnalyticsEvent(SelectPremisesEvent(it.premises.size, it.selectedPremiseIndex ?: 0))
                premiseSize = it.premises.size
                // data binding variable id of the loaded premises model
                binding.setVariable(4, it)
                binding.premiseList.adapter = premiseAdapter
            }.addTo(subscriptions)
        viewModel.observeGoToDashboard()
            .subscribe {
                navigateToDashboard()
            }.addTo(subscriptions)


        viewModel.observeHideLoading()
            .subscribe {
                // The emitted value is used as a row position to rebind.
                premiseAdapter.refreshItem(it)
            }.addTo(subscriptions)

        viewModel.observeGoToUnsupportedAccount()
            .subscribe {
                // The two unsupported streams differ only in the smartMeter flag. Both send the
                // pay-as-you-go code and, through getCtaText, the log-out CTA.
                navigateToUnsupported(PAY_AS_YOU_GO, false)
            }.addTo(subscriptions)

        viewModel.observeGoToSmartMeterUnsupported()
            .subscribe {
                navigateToUnsupported(PAY_AS_YOU_GO, true)
            }.addTo(subscriptions)
    }

    /**
     * Uses its own navigation action with the bundle keys payTypeCode, smartMeter and cta code.
     */
    private fun navigateToUnsupported(payTypeIdLocal: PaymentTypeIdLocal, smartMeter: Boolean) {
        val bundle = Bundle()
        bundle.putString("payTypeCode", payTypeIdLocal.code)
        bundle.putBoolean("smartMeter", smartMeter)
        bundle.putString("cta code", getCtaText(payTypeIdLocal))

        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(R.id.goToUnsupportedFromPremiseSelectorFragment, bundle)
    }

    private fun initViews() {
        comingFromDashboard = arguments?.getBoolean("comingFromDashBoard", false) ?: false
        binding.divider.setBackgroundColor(Color.WHITE)

        val toolbar =
            requireView().findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.title = getString(R.string.premise_selector_title)
        // The close button is offered only when the screen was reached from the dashboard.
        if (comingFromDashboard) {
            showMenuCloseButton()
        }
        val premiseHeading = requireView().findViewById<TextView>(ViewIds.premiseHeading)
        premiseHeading.text =
            resources.getString(R.string.select_property_text)
    }

    /**
     * From the dashboard, the press returns false and is left to the caller. Otherwise the host
     * activity is asked to exit the app if it is an AfterLoginNavigator, and true is returned
     * either way.
     */
    override fun onBackPressed(): Boolean  {
        if (comingFromDashboard) {
            return false;
        } else {
            (activity as? AfterLoginNavigator)?.exitApp()
            return true
        }
    }

    override fun onResume() {
        super.onResume()
        // Premises are refreshed on every resume, before the output streams are subscribed.
        viewModel.refreshPremises()
        // Subscribing happens on every resume, so each return to this screen adds new
        // subscriptions to the base class's subscriptions.
        setupOutputListeners()
        setupInputListeners()
        requireActivity().window.statusBarColor = Color.WHITE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen(PremisesSelectorScreen.premisesSelector)
        // initViews reads views through requireView, so it has to run once the view exists, as it
        // does here.
        initViews()
    }
}
