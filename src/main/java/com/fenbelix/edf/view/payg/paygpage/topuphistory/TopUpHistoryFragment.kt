/*
 * Shows the pay-as-you-go top-up history list, lets the user filter it by fuel, and navigates to a
 * top-up's details or to the top-up screen. onCreate reads the fuel type and balance values from
 * the arguments. onViewCreated then sets up the toolbar, error text and list. Each onResume
 * subscribes to the view model's outputs, then to user inputs, and only then calls
 * viewModel.onResume. Every subscription is added to the shared subscriptions collection, and
 * adapterValues is only passed on to the next screen.
 */
package com.fenbelix.edf.view.payg.paygpage.topuphistory

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import com.edf.mobile.R
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.analytics.TopUpHistoryScreen
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.payg.topup.TopUpHistoryAdapter
import com.fenbelix.edf.payg.topup.TopUpHistoryPresenter
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.util2.toVisibility
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_payg_top_up_history.*

class TopUpHistoryFragment : BaseFragment<TopUpHistoryPresenter, ViewDataBinding>() {

    override val bindingLayout: Int = 0
    override val simpleLayout: Int = R.layout.fragment_payg_top_up_history
    // Lazy, so vmFactory is not read until the view model is first used.
    private val viewModelLazy = lazy {
        ViewModelProviders.of(this, vmFactory).get(TopUpHistoryPresenter::class.java)
    }
    // The default is replaced in onCreate and again on each toggle change. setUpToggles reads it
    // to choose which toggle button to preselect.
    private var fuelType = "Both fuels"
    private val adapterLazy = lazy { TopUpHistoryAdapter() }
    private val navControllerLazy = lazy {
        // Looked up lazily because the activity and its content_fragment host must exist first.
        Navigation.findNavController(requireActivity().findViewById<View>(R.id.content_fragment))
    }
    private var adapterValues: BalanceViewValues? = null

    private val navController by navControllerLazy
    private val topUpHistoryAdapter by adapterLazy

    override val viewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fuelType argument is required: if it is missing, the cast to String fails and the
        // fragment crashes.
        fuelType = arguments?.getString("fuelType") as String
        adapterValues = arguments?.getParcelable("adapter view values")
    }

    override fun onResume() {
        super.onResume()
        setupOutputListeners()
        setupInputListeners()
        // Runs after both listener setups, so the output listeners are already subscribed when the
        // view model starts work.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun navigate(resourceId: Int, data: Bundle?) = navController.navigate(resourceId, data)

    private fun setupViews() {
        toolbar.title = getString(R.string.payg_top_up_history_title)
        val errorMessage = HtmlCompat.fromHtml(
                resources.getString(R.string.top_up_history_error_text),
                HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        topUpHistoryErrorView.setText(errorMessage)
        setupNavigation()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The custom divider is set only when a context exists and the drawable resolves;
        // otherwise the decoration keeps its default divider.
        context?.let { AppCompatResources.getDrawable(it, R.drawable.single_line_divider)?.let { decoration.setDrawable(it) } }
        topUpHistoryRecyclerView.apply {
            adapter = topUpHistoryAdapter
            visibility = View.VISIBLE
            addItemDecoration(decoration)
        }
    }

    private fun setupInputListeners() {
        fuelTypeToggle.selectedItemPublishSubject
                .observeOn(schedulers.main())
                .distinctUntilChanged()
                .subscribe {
                    fuelType = it
                    viewModel.filterTopUpsByFuel(it)
                }
                .addTo(subscriptions)

        // A clicked top-up is passed as a parcelable to the details screen, and the selection is
        // then tracked.
        topUpHistoryAdapter.topUpClicks.subscribe {
            val args = Bundle()
            args.putParcelable("top up model", it)
            navigate(R.id.goToTopUpDetailsFromTopUpHistoryOverview, args)
            viewModel.inputs.trackTopUpSelected(it)
        }.addTo(subscriptions)

        bindClickAction(topUpNowButton) { viewModel.inputs.loadFuelTypes() }
    }

    private fun setupOutputListeners() {
        viewModel.outputs.observeTopUpHistory()
                .subscribe { topUpHistoryAdapter.setData(it) }
                .addTo(subscriptions)

        viewModel.outputs.observeFuelTypeToggles()
                .subscribe(::setUpToggles)
                .addTo(subscriptions)

        // An empty history shows the empty view and swaps the toolbar's back button and menu for a
        // close button.
        viewModel.outputs.observeNoTopUpHistory()
                .subscribe {
                    noTopUpHistoryView.visibility = View.VISIBLE
                    FragmentHelper.clearToolbarMenu(this)
                    FragmentHelper.setBackButtonVisible(this, false)
                    showMenuCloseButton()
                }.addTo(subscriptions)


        viewModel.outputs.observeTopUpHistoryError()
                .subscribe { topUpHistoryErrorView.visibility = View.VISIBLE }
                .addTo(subscriptions)

        // Reports the screen to analytics as dual-fuel or single-fuel, depending on the emitted
        // flag.
        viewModel.outputs.observeDualFuel()
                .subscribe {
                    if (it) {
                        trackScreen(TopUpHistoryScreen.historyDual)
                    } else {
                        trackScreen(TopUpHistoryScreen.historySingle)
                    }
                }
                .addTo(subscriptions)

        viewModel.outputs.refreshing().subscribe {
            topUpHistoryProgressBar.visibility = it.toVisibility()
        }.addTo(subscriptions)

        viewModel.outputs.observeAdHocTopUp().subscribe {
            // Any fuel other than ELECTRICITY becomes "Gas". The adapterValues received in
            // onCreate are passed on unchanged.
            val primary = if (it == FuelType.ELECTRICITY) "Electricity" else "Gas"
            val args = Bundle()
            args.putString("fuelType", primary)
            args.putParcelable("adapter view values", adapterValues)
            navigate(R.id.goToTopFromTopUpHistory, args)
        }.addTo(subscriptions)

    }

    private fun setUpToggles(topUpsDualFuel: Boolean) {
        // The toggle is rebuilt and preselected only for dual fuel. For example, fuelType "Gas"
        // selects position 2, while the default "Both fuels" falls to position 0.
        if (topUpsDualFuel) {
            // Toggle position to preselect for the current fuel type
            val selectedButton = when (fuelType) {
                "Electricity" -> 1
                "Gas" -> 2
                else -> 0
            }

            fuelTypeToggle.apply {
                createToggleButtons(resources.getStringArray(R.array.payg_top_up_history_fuel_types))
                selectButtonAt(selectedButton)
            }
        }
        // Hides or shows the toggle to match the dual-fuel flag, including when nothing was built
        // above.
        fuelTypeToggle.visibility = topUpsDualFuel.toVisibility()
    }
}
