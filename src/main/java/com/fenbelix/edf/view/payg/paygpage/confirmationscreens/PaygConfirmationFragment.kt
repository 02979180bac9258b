/*
 * Shows the outcome of ad hoc top-ups: the responses arrive as a serializable list argument, are
 * handed to the view model on each resume, and the view model's outputs drive the screen. Output
 * streams are subscribed before inputs are sent, so anything those calls emit already has a
 * listener. Each emitted list rebuilds the fuel list adapter. Success and pending signals swap the
 * animation and title. Navigation signals open contextual help only for the empty item state.
 */
package com.fenbelix.edf.view.payg.paygpage.confirmationscreens

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.analytics.TopUpConfirmationScreen
import com.fenbelix.edf.adhoc.model.AdhocTopUpResponse
import com.fenbelix.edf.adhoc.model.PaygConfirmationScreenDataModel
import com.fenbelix.edf.dashboard.help.HelpPageTopic
import com.fenbelix.edf.h.c0.payghub.VerticalSpacingDecoration
import com.fenbelix.edf.h.c0.payghub.confirmation.AdHocTopUpConfirmationViewModel
import com.fenbelix.edf.h.c0.payghub.confirmation.PaygConfirmationFuelAdapter
import com.fenbelix.edf.h.c0.payghub.confirmation.PaygItemState
import com.fenbelix.edf.base.BaseFragment
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_payg_confirmation.*

class PaygConfirmationFragment : BaseFragment<AdHocTopUpConfirmationViewModel, ViewDataBinding>() {

    override var bindingLayout: Int = 0
    override val viewModel: AdHocTopUpConfirmationViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(AdHocTopUpConfirmationViewModel::class.java)
    }

    private lateinit var paygConfirmationScreenAdapter: PaygConfirmationFuelAdapter
    override val simpleLayout = R.layout.fragment_payg_confirmation

    override val screenEvent: Screen = TopUpConfirmationScreen.instance

    // Found through the activity's content_fragment view, unlike the OK handler, which uses this
    // fragment's own nav controller.
    private val navController by lazy { requireActivity().findViewById<View>(R.id.content_fragment).findNavController() }

    // Starts empty and is replaced in onViewCreated, which runs before onResume, so submitTopUps
    // receives the real responses.
    private var confirmationList: ArrayList<AdhocTopUpResponse> = arrayListOf()

    override fun onPause() {
        super.onPause()
        // Stops the animation while the screen is not in the foreground; showSuccessState or
        // showPendingState restarts it after an emission.
        confirmationAnimation.clearAnimation()
        confirmationAnimation.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        setupOutputListeners()
        setupInputListeners()
        // Runs on every resume, so returning to this screen resubmits the same list.
        viewModel.submitTopUps(confirmationList)
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument must be present, because a null value fails this non-null cast with an
        // exception.
        confirmationList = arguments?.getSerializable("adhoc top up payment confirmation list") as ArrayList<AdhocTopUpResponse>

        showMenuCloseButton()
    }

    private fun setupInputListeners() {
        viewModel.inputs.confirmAdHocTopUps(confirmationList)

        // Only logs an analytics event; no navigation or view model call is made here.
        autoTopUpButton.bindClickAction {
            jarvis.logAnalyticsEvent(ButtonClickEvent("payg topup confirmation", "set auto top-up"))
        }
        okButton.bindClickAction {
            viewModel.inputs.onOkClicked()
        }
    }

    private fun setupOutputListeners() {
        viewModel.outputs.observeRecyclerView().subscribe(::setupFuelList).addTo(subscriptions)
        // The view model echoes the OK click back, and this subscription closes the screen by
        // popping the back stack.
        viewModel.outputs.observeOkButtonClicked().subscribe {
            findNavController().popBackStack()
        }.addTo(subscriptions)
        viewModel.outputs.observeTopUpSuccessful().subscribe { showSuccessState() }.addTo(subscriptions)
        viewModel.outputs.observeFuelsTopUpPending().subscribe { showPendingState() }.addTo(subscriptions)
        viewModel.outputs.navigate().subscribe(::handleNavigate).addTo(subscriptions)
    }

    private fun handleNavigate(paygItemState: PaygItemState) {
        // Only the Empty state leads anywhere: it opens the multipage help on the top-up-with-UTRN
        // topic. Every other state is ignored.
        if (paygItemState is PaygItemState.Empty) {
            val bundle = Bundle()
            bundle.putString(
                "multipage contextual help type argument key",
                HelpPageTopic.TopUpWithUtrn.key
            )
            navigateToDestination(
                R.id.goToMultiPageContextualHelpFromPaygConfirmation,
                bundle
            )
            ButtonClickEvent("PAYG contextual help","Top up with UTRN")
        }
    }

    private fun navigateToDestination(destinationId: Int, bundle: Bundle) {
        navController.navigate(destinationId, bundle)
    }

    private fun showPendingState() {
        // The pending state uses the problem animation and differs from showSuccessState only in
        // the animation and title string.
        confirmationAnimation.setAnimation(R.raw.top_up_problem)
        confirmationAnimation.playAnimation()
        payg_confirmation_title.apply {
            text = getString(R.string.top_up_confirmation_pending)
        }
    }

    private fun showSuccessState() {
        confirmationAnimation.setAnimation(R.raw.top_up_accepted)
        confirmationAnimation.playAnimation()
        payg_confirmation_title.apply {
            text = getString(R.string.top_up_confirmation_success)
        }
    }

    private fun setupFuelList(confirmationList: ArrayList<PaygConfirmationScreenDataModel>) {
        // A new adapter is built for each emitted list, and any item's callback sends the user
        // home through the view model.
        paygConfirmationScreenAdapter = PaygConfirmationFuelAdapter(confirmationList) {
            viewModel.inputs.goHome()
        }
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        fuelsRecyclerView.layoutManager = layoutManager
        // The list can be emitted more than once on the same view, so this check keeps a single
        // spacing decoration instead of stacking gaps.
        if (fuelsRecyclerView.itemDecorationCount == 0) {
            fuelsRecyclerView.addItemDecoration(VerticalSpacingDecoration(40))
        }
        fuelsRecyclerView.adapter = paygConfirmationScreenAdapter
        paygConfirmationScreenAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
