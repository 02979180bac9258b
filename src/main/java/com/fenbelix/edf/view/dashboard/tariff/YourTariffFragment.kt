/*
 * Shows the customer's tariff contracts as cards and connects the screen's buttons and panels to
 * TariffRenewalViewModel. On each resume it sets up the toolbar, notifies the view model, binds
 * the two buttons and subscribes to the view model's outputs. Those streams drive card rendering,
 * analytics screen tracking, visibility of the renewal and change-tariff sections, navigation,
 * error display and the refreshing animation. Button presses and card clicks flow back as view
 * model inputs, and the navigate stream answers by opening either tariff details or an external
 * URL.
 */
package com.fenbelix.edf.view.dashboard.tariff

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.binding.ProgressErrorBinding
import com.fenbelix.edf.analytics.ViewTariffScreen
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal
import com.fenbelix.edf.domain.premise.model.tariff.AccountTariffUIModel
import com.fenbelix.edf.premise.contract.RenewalDestination
import com.fenbelix.edf.premise.contract.TariffRenewalViewModel
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.ViewUtils2
import com.fenbelix.edf.util2.IntentLauncher
import com.fenbelix.edf.view.dashboard.tariff.details.TariffCardView
import com.fenbelix.edf.view.widget.EdfButtonView
import com.fenbelix.edf.view.widget.EdfErrorView
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class YourTariffFragment : BaseFragment<TariffRenewalViewModel, ProgressErrorBinding>(), TariffCardView.TariffCardCallback {

    @Inject lateinit var intentUtils: IntentLauncher
    /**
     * Resolved lazily from the activity's content_fragment host the first time navigateTo runs, so
     * the fragment must be attached by then.
     */
    private val navController = lazy { Navigation.findNavController(requireActivity(), R.id.content_fragment) }
    override val screenEvent = ViewTariffScreen.viewTariff
    private val layoutId = R.layout.fragment_your_tariff
    override val viewModel: TariffRenewalViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(TariffRenewalViewModel::class.java)
    }

    override val bindingLayout: Int get() {
        return layoutId
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
        viewModel.onResume()
        bindButtons()
        setupOutputListeners()
    }

    private fun renderContracts(accounts: List<AccountTariffUIModel>?, isPaygContractOnly: Boolean, isEligibleForGreenContracts: Boolean, customerTypeLocal: CustomerTypeLocal) {
        // Clears the previous cards first, so rendering again after another emission does not
        // stack duplicate cards.
        binding.contentContainer.removeAllViews()
        context?.run {
            var electricityTariffCardView: TariffCardView? = null
            var gasTariffCardView: TariffCardView? = null

            // Only the first account's contracts are rendered, and a null account list or a null
            // contracts list leaves the container empty.
            accounts?.first()?.also { accT ->
                accT.contracts?.forEachIndexed { index, contract ->
                    TariffCardView(this, null, 0).run {


                        // For business customers, a card's meter list merges the meter IDs of
                        // every contract with the same fuel name. For example, with electricity
                        // contracts A (meter m1) and B (meters m2 and m3), A's card gets
                        // isMultiMPAN true because two contracts share the fuel, and its list is
                        // m1, m2, m3. A contract with null meterIds adds nothing to the list.
                        if (customerTypeLocal == CustomerTypeLocal.BUSINESS) {
                            val sameType = accT.contracts?.filter { it.fuelName == contract.fuelName }
                            val isMultiMPAN = accT.isMultiMPAN || sameType != null && sameType.size > 1
                            val list = sameType?.flatMap { it.meterIds ?: emptyList() } ?: emptyList()

                            setMeterIds(isMultiMPAN, list)

                        }

                        // The third argument is true only when the account is flagged multi-MPAN
                        // and this contract itself has more than one meter ID, with null meterIds
                        // counted as zero.
                        bind(
                                contract,
                                isPaygContractOnly,
                                accT.isMultiMPAN && (contract.meterIds?.size ?: 0) > 1,
                                isEligibleForGreenContracts,
                                index
                        )
                        // Any fuel name other than the exact string Electricity is treated as gas,
                        // and a later card of the same fuel replaces the earlier one, so each slot
                        // holds at most one card.
                        if (contract.fuelName == "Electricity") {
                            electricityTariffCardView = this
                        } else {
                            gasTariffCardView = this
                        }
                    }
                }
            }
            // The electricity card is added before the gas card, so it appears first whatever the
            // contract order, and callbacks are attached only to cards that are actually added.
            electricityTariffCardView?.also {
                binding.contentContainer.addView(it)
                it.setCallBack(this@YourTariffFragment)
            }
            gasTariffCardView?.also {
                binding.contentContainer.addView(it)
                it.setCallBack(this@YourTariffFragment)
            }
            binding.contentContainer.invalidate()
        }
    }

    private fun bindButtons() {
        // The renewal button passes true and the change-tariff button passes false, and the view
        // model decides where each leads through the navigate stream.
        requireView().findViewById<EdfButtonView>(ViewIds.tariffRenewalButton).setOnClickListener {
            viewModel.inputs.openChangeTariff(true)
        }

        requireView().findViewById<EdfButtonView>(ViewIds.changeTariffButton).setOnClickListener {
            viewModel.inputs.openChangeTariff(false)
        }
    }

    private fun navigateTo(navId: Int, args: Bundle?) {
        navController.value.navigate(navId, args)
    }


    private fun setupToolbar() {
        binding.footerView.visibility = View.VISIBLE
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.title = getString(R.string.your_tariff_fragment_title)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        NavigationUI.setupActionBarWithNavController(activity as AppCompatActivity, findNavController())
    }

    private fun setupOutputListeners() {
        viewModel.outputs.observeTariffRetrieved()
                .subscribe { (contract, isAwaitingRenewalStatus, isPayg, customerTypeLocal) ->
                    renderContracts(contract.accounts, isAwaitingRenewalStatus, isPayg, customerTypeLocal)
                }.addTo(subscriptions)

        viewModel.outputs.observeIsPaygUser().subscribe {
            if (it) trackScreen(ViewTariffScreen.paygViewTariff)
            else trackScreen(ViewTariffScreen.viewTariff)
        }.addTo(subscriptions)

        viewModel.outputs.observeShowRenewalEligibility().subscribe {
            //Show the renewal wrapper
            requireView().findViewById<LinearLayout>(ViewIds.tariffRenewalWrapperView).visibility = View.VISIBLE
            //And the message
            requireView().findViewById<EdfErrorView>(ViewIds.tariffRenewalMessageView).setText(it)
        }.addTo(subscriptions)

        viewModel.outputs.observeShowChangeTariffButton().subscribe {
            requireView().findViewById<LinearLayout>(ViewIds.changeTariffButtonWrapperView).visibility = View.VISIBLE
            requireView().findViewById<EdfButtonView>(ViewIds.changeTariffButton).visibility = View.VISIBLE
        }.addTo(subscriptions)

        viewModel.outputs.navigate().subscribe {
            when (it) {
                is RenewalDestination.TariffDetails -> {
                    // The bundle keys are literal strings containing spaces, and the tariff
                    // details destination receives the contract number and the multi-MPAN flag
                    // under exactly these names.
                    val bundle = Bundle().apply {
                        putString("contract number", it.contract)
                        putBoolean("is multi mpan", it.isMultiMPAN)
                    }
                    navigateTo(R.id.goToTariffDetailsFromYourTariff, bundle)
                }
                is RenewalDestination.ChangeTariff -> {
                    intentUtils.openUrl(it.url, requireActivity())
                }
            }
        }.addTo(subscriptions)


        viewModel.error().subscribe {
            binding.errorView.run {
                setText(it)
                visibility = View.VISIBLE
                expand()
            }
        }.addTo(subscriptions)

        viewModel.outputs
                .refreshing()
                .subscribe { refreshing ->
                    ViewUtils2.animateAlpha(binding.progressAnimation, if (refreshing) 1f else 0f)
                    ViewUtils2.animateAlpha(binding.headerView, if (refreshing) 1f else 0f)
                }
                .addTo(subscriptions)
    }


    /**
     * Card clicks go through the view model instead of navigating directly, so the resulting
     * TariffDetails destination arrives on the navigate stream handled in setupOutputListeners.
     */
    override fun onContractClick(contract: String, isMultiMPAN: Boolean) {
        viewModel.inputs.openTariffDetails(contract, isMultiMPAN)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
