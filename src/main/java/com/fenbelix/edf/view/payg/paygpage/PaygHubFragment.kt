/*
 * Shows the pay-as-you-go hub: a list whose rows come from PaygHubViewModel, a progress animation,
 * and routes to help, manage-fuel, saved-cards and top-up history screens. onCreate reads the
 * entry source and fuel type from the arguments. onResume first subscribes to the view model's
 * outputs and only then asks it to load account status with those two values. The set-up stream
 * builds a PaygHubAdapter that gets the injected state providers and a FuelActionListener; later
 * value streams push updates into that adapter, keep the latest values and log a balance analytics
 * event. Row buttons log analytics and navigate through the activity's content_fragment
 * NavController with Bundle arguments.
 */
package com.fenbelix.edf.view.payg.paygpage

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.adhoc.model.PaygHubDataModel
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.PaygScreen
import com.fenbelix.edf.analytics.event.PaygBalanceEvent
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.setVisible
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType
import com.fenbelix.edf.dashboard.help.HelpPageTopic
import com.fenbelix.edf.dashboard.help.SmartMeterHelpTopic
import com.fenbelix.edf.h.c0.payghub.BalanceAndEmergencyStateProvider
import com.fenbelix.edf.h.c0.payghub.BalanceEmergencyState
import com.fenbelix.edf.h.c0.payghub.BalanceState
import com.fenbelix.edf.h.c0.payghub.BalanceStateProvider
import com.fenbelix.edf.h.c0.payghub.FuelActionListener
import com.fenbelix.edf.h.c0.payghub.PaygDestination
import com.fenbelix.edf.h.c0.payghub.PaygHubAdapter
import com.fenbelix.edf.h.c0.payghub.PaygHubViewModel
import com.fenbelix.edf.h.c0.payghub.PaygManageAction
import com.fenbelix.edf.h.c0.payghub.VerticalSpacingDecoration
import com.fenbelix.edf.payg.destination.TopUpEntryPoint
import com.fenbelix.edf.util2.IntentLauncher
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class PaygHubFragment :
    BaseFragment<PaygHubViewModel, ViewDataBinding>() {

    override val screenEvent = PaygScreen.payg

    override val bindingLayout: Int = 0

    override val simpleLayout = R.layout.fragment_payg_hub

    /**
     * Resolved on first read, so vmFactory must already be set when viewModel is first used; after
     * that the same instance is returned.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(this, vmFactory).get(PaygHubViewModel::class.java)
    }
    override val viewModel by viewModelLazy


    @Inject
    lateinit var balanceStateProvider: BalanceStateProvider

    @Inject
    lateinit var topupRepositoryType: TopupRepositoryType


    /**
     * Not injected: it is built in onViewCreated, so dialling from onEmergencyState works only
     * once the view has been created.
     */
    lateinit var intentUtils: IntentLauncher

    @Inject
    lateinit var balanceAndEmergencyStateProvider: BalanceAndEmergencyStateProvider

    private lateinit var paygHubAdapter: PaygHubAdapter

    /**
     * Defaults used when the arguments lack a key. They are passed unchanged to loadAccountStatus
     * on every resume.
     */
    private var source: PaygDestination = PaygDestination.DASHBOARD
    private var fuelType: String = ""
    /**
     * Latest values from observeAdapterViewValues, forwarded to the top-up history screen. The
     * field stays null until the first emission arrives.
     */
    private var adapterValues: BalanceViewValues? = null

    /**
     * The lookup is made at the first navigation, not when the fragment is created.
     * requireActivity throws if the fragment is not attached at that moment.
     */
    private val navControllerLazy = lazy {
        Navigation.findNavController(requireActivity(), R.id.content_fragment)
    }
    private val navController by navControllerLazy

    private fun navigateWith(resourceId: Int, bundle: Bundle? = null, navOptions: NavOptions? = null) {
        navController.navigate(resourceId, bundle, navOptions)
    }

    /**
     * The source is replaced only when "Parameter payg source" holds a value, so a missing key
     * leaves DASHBOARD. A missing "Fuel type" becomes an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = this.arguments

        if (arguments != null) {
            if (arguments.getSerializable(
                    "Parameter payg source"
                ) != null
            ) {
                source =
                    arguments.getSerializable("Parameter payg source") as PaygDestination
            }
            fuelType = arguments.getString("Fuel type") ?: ""
        }
    }

    /**
     * Runs on every resume, so each return to this screen adds a fresh set of subscriptions to
     * subscriptions and triggers a new load.
     */
    override fun onResume() {
        super.onResume()
        // Outputs are subscribed before the load request, so emissions that the load causes
        // already have subscribers.
        setupOutputListeners()
        setupInputListeners()
    }

    private fun setupInputListeners() {
        viewModel.inputs.loadAccountStatus(source, fuelType)
    }

    private fun setupOutputListeners() {

        // Each refreshing value shows or hides the Lottie progress view; requireView throws if the
        // view has been destroyed.
        val refreshingDisposable = viewModel.outputs
            .refreshing()
            .subscribe {
                (requireView().findViewById<LottieAnimationView>(ViewIds.progressBar)).setVisible(it)
            }
        refreshingDisposable.addTo(subscriptions)

        // Each successful emission builds a new adapter and attaches it to the list, replacing any
        // adapter built earlier.
        val setUpDisposable = viewModel.outputs
            .observeSetUpRecyclerView()
            .subscribe(
                Consumer {
                    this.setUpRecyclerView(it)
                },
                Consumer {
                    // On an error from the set-up stream the adapter gets a null update; this is
                    // skipped until setUpRecyclerView has run once, because paygHubAdapter is
                    // lateinit.
                    if (::paygHubAdapter.isInitialized) paygHubAdapter.applyUpdate(null)
                }
            )
        setUpDisposable.addTo(subscriptions)

        // paygHubAdapter is lateinit, so this stream relies on observeSetUpRecyclerView having
        // emitted first.
        val adapterDisposable = viewModel.outputs
            .observeAdapterViewValues()
            .subscribe(
                Consumer { response ->
                    paygHubAdapter.applyUpdate(response)
                    // Kept so viewTopUpHistory can pass the last shown balances onward.
                    this.adapterValues = response
                    // One PaygBalanceEvent is logged per emission, covering both fuels at once.
                    sendBalanceEvent(
                        response.elecBalance,
                        response.gasBalance,
                        response.elecEmergencyCreditBalance,
                        response.gasEmergencyCreditBalance
                    )
                },
                Consumer {
                    // An error clears the adapter's content by sending a null update.
                    paygHubAdapter.applyUpdate(null)
                }
            )
        adapterDisposable.addTo(subscriptions)

        // View-model-driven navigation to the manage screen, using the source the action carries
        // rather than PAYG_HUB.
        val navigateDisposable = viewModel.outputs
            .navigate()
            .subscribe { action ->
                when (action) {
                    is PaygManageAction.ManageElectricityAction -> showManageFuel(
                        "Electricity",
                        action.source
                    )
                    is PaygManageAction.ManageGasAction -> showManageFuel(
                        "Gas",
                        action.source
                    )
                }
            }
        navigateDisposable.addTo(subscriptions)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intentUtils = IntentLauncher(requireContext())
    }

    /**
     * Built anew for each adapter in setUpRecyclerView. Every callback logs analytics and most of
     * them also navigate; names such as fuelType here shadow the fragment's fields.
     */
    private fun createActionHandler(): FuelActionListener {
        return object : FuelActionListener {
            /**
             * Maps a row's balance state to analytics and an optional help page. For example,
             * EMERGENCY_CREDIT logs two events under different journeys and then opens the
             * single-page "how emergency credit works" help.
             */
            override fun onBalanceState(balanceState: BalanceState, fuelType: String) {
                when (balanceState) {
                    BalanceState.BALANCE_NULL -> {
                        jarvis.logAnalyticsEvent(
                            ButtonClickEvent(
                                journeyName = "PAYG contextual help",
                                btnText = "Why can't I see my latest balance"
                            )
                        )
                        showContextualHelp(SmartMeterHelpTopic.WhyCantSeeLatestBalance.key, false)
                    }

                    // Low and critical balances log an event but open no screen.
                    BalanceState.LOW, BalanceState.CRITICAL -> {
                        jarvis.logAnalyticsEvent(
                            ButtonClickEvent(
                                journeyName = "payg/low-balance",
                                btnText = "Please top up soon. You always need credit on your meter to avoid disconnection"
                            )
                        )
                    }

                    BalanceState.EMERGENCY_CREDIT -> {
                        jarvis.logAnalyticsEvent(
                            ButtonClickEvent(
                                journeyName = "payg/low-balance",
                                btnText = "How emergency credit works"
                            )
                        )

                        jarvis.logAnalyticsEvent(
                            ButtonClickEvent(
                                journeyName = "PAYG contextual help",
                                btnText = "How emergency credit works"
                            )
                        )

                        showContextualHelp(SmartMeterHelpTopic.HowEmergencyCreditWorks.key, false)
                    }

                    // UNKNOWN leads to the help on activating emergency credit, not to a generic
                    // page.
                    BalanceState.UNKNOWN -> {
                        jarvis.logAnalyticsEvent(
                            ButtonClickEvent(
                                journeyName = "payg/low-balance",
                                btnText = "How to activate emergency credit"
                            )
                        )

                        jarvis.logAnalyticsEvent(
                            ButtonClickEvent(
                                journeyName = "PAYG contextual help",
                                btnText = "How to activate emergency credit"
                            )
                        )

                        showContextualHelp(SmartMeterHelpTopic.HowToActivateEmergencyCredit.key, false)
                    }

                    // Only the exact strings "Electricity" and "Gas" match; any other fuel type
                    // logs nothing and does not navigate. Reconnect topics come from HelpPageTopic
                    // and open the multi-page help.
                    BalanceState.EMPTY -> {
                        when (fuelType) {
                            "Electricity" -> {
                                jarvis.logAnalyticsEvent(
                                    ButtonClickEvent(
                                        journeyName = "payg/low-balance",
                                        btnText = "How to reconnect my elec meter"
                                    )
                                )
                                jarvis.logAnalyticsEvent(
                                    ButtonClickEvent(
                                        journeyName = "PAYG contextual help",
                                        btnText = "How to reconnect my elec meter"
                                    )
                                )
                                showContextualHelp(HelpPageTopic.HowToReconnectElectricity.key, true)
                            }
                            "Gas" -> {
                                jarvis.logAnalyticsEvent(
                                    ButtonClickEvent(
                                        journeyName = "payg/low-balance",
                                        btnText = "How to reconnect my gas meter"
                                    )
                                )
                                jarvis.logAnalyticsEvent(
                                    ButtonClickEvent(
                                        journeyName = "PAYG contextual help",
                                        btnText = "How to reconnect my gas meter"
                                    )
                                )
                                showContextualHelp(HelpPageTopic.HowToReconnectGas.key, true)
                            }
                        }
                    }
                    // A good balance has no follow-up action.
                    BalanceState.GOOD -> Unit
                }
            }

            /**
             * The multi-page flag picks between two flows. When it is true the state chooses a
             * phone call or activation help. When it is false the UTRN top-up help always opens,
             * whatever the state.
             */
            override fun onEmergencyState(
                balanceEmergencyState: BalanceEmergencyState,
                fuelType: String,
                isMultipage: Boolean
            ) {
                if (isMultipage) {
                    // A zero balance offers a phone call instead of the help page
                    when (balanceEmergencyState) {
                        BalanceEmergencyState.NO_BALANCE -> {
                            getString(R.string.call_us_at).run {
                                // The number comes from the call_us_at string resource, and the
                                // dialler is started through IntentLauncher.
                                intentUtils.dialPhone(this)
                            }
                        }
                        else -> showContextualHelp(SmartMeterHelpTopic.HowToActivateEmergencyCredit.key, false)
                    }
                    // Analytics are logged after navigation starts. States not listed here, such
                    // as EMERGENCY_CREDIT in the other branch, log nothing.
                    when (balanceEmergencyState) {
                        BalanceEmergencyState.BALANCE_BELOW_ONE -> {
                            jarvis.logAnalyticsEvent(
                                ButtonClickEvent(
                                    journeyName = "find out more to activate my emergency credit if my balance drops below £1",
                                    btnText = "find out more"
                                )
                            )
                        }
                        BalanceEmergencyState.EMERGENCY_CREDIT -> {
                            jarvis.logAnalyticsEvent(
                                ButtonClickEvent(
                                    journeyName = "find out more to activate my emergency credit",
                                    btnText = "find out more"
                                )
                            )
                        }
                        BalanceEmergencyState.NO_BALANCE -> {
                            jarvis.logAnalyticsEvent(
                                ButtonClickEvent(
                                    journeyName = "Contact us to avoid disconnection",
                                    btnText = "Contact Us"
                                )
                            )
                        }
                        else -> Unit
                    }
                } else {
                    // Navigation happens first; only BALANCE_BELOW_ONE and NO_BALANCE then log an
                    // event.
                    showContextualHelp(HelpPageTopic.TopUpWithUtrn.key, true)
                    when (balanceEmergencyState) {
                        BalanceEmergencyState.BALANCE_BELOW_ONE -> {
                            jarvis.logAnalyticsEvent(
                                ButtonClickEvent(
                                    journeyName = "messaging to top up using UTRN if my credit is running low to avoid disconnection",
                                    btnText = "Top Up"
                                )
                            )
                        }
                        BalanceEmergencyState.NO_BALANCE -> {
                            jarvis.logAnalyticsEvent(
                                ButtonClickEvent(
                                    journeyName = "check my balance on my meter to top up using UTRN if my balance is running low",
                                    btnText = "Check Balance and Top Up"
                                )
                            )
                        }
                        else -> Unit
                    }
                }
            }

            /**
             * Navigates before logging, unlike manageSavedCards, which logs first.
             */
            override fun manageElectricity() {
                showManageFuel("Electricity", TopUpEntryPoint.PAYG_HUB)
                jarvis.logAnalyticsEvent(
                    ButtonClickEvent(
                        journeyName = "payg",
                        btnText = "Manage electricity"
                    )
                )
            }

            override fun manageGas() {
                showManageFuel("Gas", TopUpEntryPoint.PAYG_HUB)
                jarvis.logAnalyticsEvent(
                    ButtonClickEvent(
                        journeyName = "payg",
                        btnText = "Manage gas"
                    )
                )
            }

            override fun manageSavedCards() {
                jarvis.logAnalyticsEvent(
                    ButtonClickEvent(
                        journeyName = "payg",
                        btnText = "manage saved cards"
                    )
                )
                navigateWith(R.id.goToManageSavedCardsPayg)

            }

            override fun viewTopUpHistory() {
                jarvis.logAnalyticsEvent(
                    ButtonClickEvent(
                        journeyName = "payg",
                        btnText = "view top-up history"
                    )
                )
                // "Both fuels" asks the history screen for both meters. If no values have arrived
                // yet, the parcelable put here is null.
                val bundle = Bundle()
                bundle.putString("fuelType", "Both fuels")
                bundle.putParcelable("adapter view values", adapterValues)
                navigateWith(R.id.goToTopUpHistoryFragment, bundle)
            }

            override fun whyGasTopUpTakesTime() {
                jarvis.logAnalyticsEvent(
                    ButtonClickEvent(
                        journeyName = "find out more regarding the length of time it takes my top up to hit my meter",
                        btnText = "find out more"
                    )
                )
                showContextualHelp(SmartMeterHelpTopic.WhyGasTopUpTakeTime.key, false)
            }
        }
    }

    /**
     * The help topic key and the navigation action are chosen together. For example, isMultiPage
     * true puts the topic under "multipage contextual help type argument key" and uses
     * goToContextualMultiPageHelpFromPaygHub, while false uses the single-page key and action.
     */
    private fun showContextualHelp(topic: String, isMultiPage: Boolean) {
        val bundle = Bundle()
        val action = if (isMultiPage) {
            bundle.putString(
                "multipage contextual help type argument key",
                topic
            )
            R.id.goToContextualMultiPageHelpFromPaygHub
        } else {
            bundle.putString(
                "contextual help type argument key",
                topic
            )
            R.id.goToContextualHelpFromPaygHub
        }
        navigateWith(action, bundle)

    }

    /**
     * Callers pass "Electricity" or "Gas" together with an entry point such as PAYG_HUB or the one
     * carried by a navigate action.
     */
    private fun showManageFuel(
        fuelType: String,
        manageFuelSource: TopUpEntryPoint
    ) {
        val bundle = Bundle()
        bundle.putString("fuelType", fuelType)
        bundle.putSerializable("manageFuelSource", manageFuelSource)
        navigateWith(R.id.goToManageFuelFragment, bundle)
    }

    /**
     * Each fuel's balance and emergency credit strings go to determineBalanceState separately, and
     * only the resulting labels are logged.
     */
    private fun sendBalanceEvent(
        elecBalance: String?,
        gasBalance: String?,
        elecEmergencyCredit: String?,
        gasEmergencyCredit: String?
    ) {
        val elecState =
            balanceStateProvider.determineBalanceState(
                elecBalance,
                elecEmergencyCredit
            ).label
        val gasState =
            balanceStateProvider.determineBalanceState(
                gasBalance,
                gasEmergencyCredit
            ).label
        jarvis.logAnalyticsEvent(
            PaygBalanceEvent(
                elecState,
                gasState
            )
        )
    }

    /**
     * Rebuilds the adapter from the supplied list and gives it the handler for row buttons.
     */
    private fun setUpRecyclerView(list: ArrayList<PaygHubDataModel>) {
        paygHubAdapter = PaygHubAdapter(
            items = list,
            balanceStateProvider = balanceStateProvider,
            jarvis = jarvis,
            balanceAndEmergencyStateProvider = balanceAndEmergencyStateProvider,
            topupRepositoryType = topupRepositoryType
        )

        paygHubAdapter.setButtonCallback(createActionHandler())
        // A new vertical, non-reversed layout manager is set on each call.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = layoutManager
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        // The spacing decoration is added only if none is present, so repeated set-ups do not
        // stack extra spacing between rows.
        if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is VerticalSpacingDecoration }) {
            recyclerView.addItemDecoration(
                VerticalSpacingDecoration(40)
            )
        }
        // The adapter is attached last, after the layout manager and decoration, and then told to
        // redraw all its rows.
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = paygHubAdapter
        paygHubAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
