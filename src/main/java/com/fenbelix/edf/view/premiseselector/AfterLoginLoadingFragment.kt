/*
 * Shows a loading screen after login while premises load, then sends the user to a premise
 * selector, an account selector or the dashboard. On each resume it subscribes to HomeViewModel's
 * navigation, refreshing and username streams, then calls loadPremises, so the load's results find
 * listeners already attached. The CardSelectorEvent that arrives from the view model decides which
 * navigation action runs.
 */
package com.fenbelix.edf.view.premiseselector

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.edf.mobile.R
import com.fenbelix.edf.analytics.AfterLoginLoadingScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.ViewUtils
import com.fenbelix.edf.cardpayment2.CardSelectorEvent
import com.fenbelix.edf.cardpayment2.HomeViewModel
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.after_login_loading_fragment.*

class AfterLoginLoadingFragment : BaseFragment<HomeViewModel, ViewDataBinding>() {

    override val bindingLayout: Int = 0

    override val simpleLayout: Int = R.layout.after_login_loading_fragment

    override val screenEvent: AfterLoginLoadingScreen = AfterLoginLoadingScreen.loading

    override val viewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(HomeViewModel::class.java)
    }

    private val navController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.content_fragment)
    }

    // Loading premises is this screen's only input, and it starts again on every resume.
    private fun setupInputListeners() {
        viewModel.loadPremises()
    }

    private fun setupOutputListeners() {
        viewModel.outputs.navigate().subscribe(this::navigate).addTo(subscriptions)
        // Each refreshing value is passed straight to ViewUtils.setProgressVisibility for the
        // progress bar.
        viewModel.outputs.refreshing().subscribe {
            ViewUtils.setProgressVisibility(progressBar, it)
        }.addTo(subscriptions)
        viewModel.outputs.observeUsername().subscribe {
            username.text = it
        }.addTo(subscriptions)

    }

    override fun onResume() {
        super.onResume()
        setupOutputListeners()
        setupInputListeners()
    }

    // Only AccountSelector carries an argument, its premiseIndex. DefaultSelector and
    // EmptySelector navigate with a null bundle.
    private fun navigate(destination: CardSelectorEvent) {
        when (destination) {
            is CardSelectorEvent.DefaultSelector -> {
                navigateTo(
                    R.id.goToPremiseSelectorFromLoadingFragment, null
                )
            }
            is CardSelectorEvent.AccountSelector -> {
                val bundle = Bundle()
                bundle.putInt("premiseIndex", destination.premiseIndex)

                navigateTo(
                    R.id.goToAccountsSelectorFragmentFromLoadingFragment, bundle
                )
            }
            is CardSelectorEvent.EmptySelector -> {
                navigateTo(
                    R.id.goToDashboardFragmentLoadingFragmentt, null
                )
            }
        }
    }

    // navController is looked up lazily from the activity's content_fragment host the first time a
    // navigation happens.
    private fun navigateTo(@IdRes destination: Int, bundle: Bundle?) {
        navController.navigate(
            destination, bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
