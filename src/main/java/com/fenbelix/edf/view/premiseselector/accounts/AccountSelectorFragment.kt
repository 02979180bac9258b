/*
 * Lists the accounts of one premise, lets the user pick an account and fuel type, and routes to
 * the premise selector, the dashboard or an unsupported-account screen. setupView reads the
 * navigation arguments and asks the view model to load premises. On each resume, output
 * subscriptions turn view-model events into adapter updates, error display and navigation. Input
 * subscriptions pass adapter selections and button clicks back to the view model. Every
 * subscription is added to subscriptions, and the premise count and dashboard flag read from the
 * arguments also decide back-press handling and what is passed on.
 */
package com.fenbelix.edf.view.premiseselector.accounts

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.clicks
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.binding.PremiseListBinding
import com.fenbelix.edf.analytics.PremisesSelectorScreen
import com.fenbelix.edf.premise.payment.PremisePayTypeChecker
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.view.afterlogin.AfterLoginNavigator
import com.fenbelix.edf.view.dashboard.DashBoardFragment
import com.fenbelix.edf.view.dashboard.readings.model.getAddress
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account_selector.*

class AccountSelectorFragment :
    BaseFragment<PremiseAccountsViewModel, PremiseListBinding>() {

    @Inject
    lateinit var payTypeValidator: PremisePayTypeChecker

    // -1 means no index was passed; setupView turns it into null for loadPremises.
    private var premiseIndex = -1
    // When the screen was not opened from the dashboard, a value below 1 makes back exit the app;
    // the value is also forwarded to the dashboard.
    private var premiseSize = 0
    // Shows the close button, is forwarded to the premise selector, and stops back from exiting
    // the app.
    private var comingFromDashBoard = false

    // The lazy delegate defers building the adapter until first use, so the injected
    // payTypeValidator is read only at that point.
    private val accountsAdapter: PremiseAccountAdapter by lazy {
        PremiseAccountAdapter(payTypeValidator)
    }

    override val screenEvent: PremisesSelectorScreen = PremisesSelectorScreen.selectAccount

    override val bindingLayout: Int = R.layout.fragment_account_selector

    override val viewModel: PremiseAccountsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(PremiseAccountsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        setupOutputListeners()
        setupInputListeners()
    }

    private fun setupOutputListeners() {
        with(viewModel) {
            observeSelectAccount()
                .subscribe {
                    accountsAdapter.selectFuelType(it)
                }
                .addTo(subscriptions)

            observeGoToPremiseSelector()
                .subscribe {
                    openPremiseSelector()
                }
                .addTo(subscriptions)

            observeNotifyAdapter()
                .subscribe {
                    accountsAdapter.notifyDataSetChanged()
                }
                .addTo(subscriptions)

            observeGoToDashboard()
                .subscribe {
                    openDashboard()
                }
                .addTo(subscriptions)

            observeGoToUnsupportedAccount()
                .subscribe {
                    openUnsupported(it, false)
                }
                .addTo(subscriptions)

            observeSmartMeterUnsupported()
                .subscribe {
                    openUnsupported(PaymentTypeIdLocal.PAY_AS_YOU_GO, true)
                }
                .addTo(subscriptions)

            // Each load attaches the adapter to the list again before handing it the new accounts,
            // then fills the address line from the same model.
            observeDataLoaded()
                .subscribe { model ->
                    recyclerView.apply {
                        adapter = accountsAdapter
                        accountsAdapter.setData(model.accounts)
                    }
                    addressText.apply {
                        text = model.getAddress()
                    }
                }
                .addTo(subscriptions)

            observePremiseSelectorVisibility()
                .subscribe { visibility ->
                    binding.addPremiseButton.run {
                        // Any value other than View.VISIBLE, such as GONE or INVISIBLE, hides the
                        // button.
                        when (visibility) {
                            View.VISIBLE -> show()
                            else -> hide()
                        }
                    }
                }
                .addTo(subscriptions)

            observeHideLoading().subscribe {
                accountsAdapter.refreshItem(it)
            }.addTo(subscriptions)

            // The error view is filled, expanded and shown here; the selection handler below
            // collapses and hides it again.
            error().subscribe {
                error.apply {
                    setText(it)
                    expand()
                    visibility = View.VISIBLE
                }
            }.addTo(subscriptions)
        }
    }

    private fun setupInputListeners() {
        // Each emission carries a position and fuel type pair; the old error is cleared first so
        // it does not stay on screen after a new choice.
        accountsAdapter.getPositionAndFuelTypeSubject().subscribe { (position, fuelType) ->
            error.run {
                collapse()
                visibility = View.GONE
            }
            viewModel.selectPremise(position, fuelType)
        }.addTo(subscriptions)

        accountsAdapter.getClickSubject().subscribe {
            // An adapter click always opens the unsupported screen as pay-as-you-go with
            // smartMeter false, while the smart-meter event passes true.
            openUnsupported(PaymentTypeIdLocal.PAY_AS_YOU_GO, false)
        }.addTo(subscriptions)

        switchPremiseButton.apply {
            clicks().subscribe {
                viewModel.showPremiseSelector()
            }.addTo(subscriptions)
        }
    }

    private fun openPremiseSelector() {
        trackScreen(PremisesSelectorScreen.premisesSelector)
        val args = Bundle().apply {
            // The premise selector is always asked to load premises when opened from here.
            putBoolean("loadPremise", true)
            putBoolean(
                "comingFromDashBoard",
                comingFromDashBoard
            )
        }
        findNavController().navigate(
            R.id.goToPremiseSelectorFragmentFromAccountsSelectorFragment,
            args
        )
    }

    private fun openUnsupported(paymentTypeId: PaymentTypeIdLocal, smartMeter: Boolean) {
        val args = Bundle().apply {
            putString("payTypeCode", paymentTypeId.code)
            putBoolean("smartMeter", smartMeter)
            // For PAY_AS_YOU_GO the button reads as a log-out action; any other pay type gets the
            // plain OK text.
            putString("cta code", buttonTextFor(paymentTypeId))
        }
        findNavController().navigate(
            R.id.goToUnsupportedFromAccountSelectionFragment,
            args
        )
    }

    private fun buttonTextFor(paymentTypeId: PaymentTypeIdLocal) =
        if (paymentTypeId == PaymentTypeIdLocal.PAY_AS_YOU_GO) {
            getString(R.string.unsupported_account_log_out_button_text)
        } else {
            getString(R.string.ok)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        with(requireActivity()) {
            window.statusBarColor = Color.WHITE
        }

        with(toolbar) {
            title = getString(R.string.account_selector_title)
        }
        // Missing arguments fall back to index -1, size 0 and false. For example, premiseIndex 2
        // gives loadPremises(2), and no index gives loadPremises(null).
        premiseIndex = arguments?.getInt("premiseIndex", -1) ?: -1
        premiseSize = arguments?.getInt("premiseSize", 0) ?: 0
        comingFromDashBoard = arguments?.getBoolean("comingFromDashBoard", false) ?: false
        if (comingFromDashBoard) showMenuCloseButton()
        viewModel.loadPremises(if (premiseIndex == -1) null else premiseIndex)
    }

    // With no premise to go back to, back leaves the app instead.
    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press; false leaves it to default handling. For
        // example, with premiseSize 0 and no dashboard flag the app exits and the method returns
        // true, but with premiseSize 3 it returns false.
        return if (!comingFromDashBoard && premiseSize < 1) {
            (activity as? AfterLoginNavigator)?.exitApp()
            true
        } else false
    }

    private fun openDashboard() {
        val bundle = DashBoardFragment.goHomeArgs()
        // The premise count is added to the dashboard's home arguments so the dashboard receives
        // it.
        bundle.putInt("premiseSize", premiseSize)
        findNavController().navigate(
            R.id.goToDashboardFragmentFromAccountSelectorFragment,
            bundle
        )
    }
}
