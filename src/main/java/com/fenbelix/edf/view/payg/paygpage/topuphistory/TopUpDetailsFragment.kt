/*
 * Shows one past top-up. On resume it hands the top-up parcelled in the fragment arguments to the
 * view model and subscribes to the view model's outputs. The details output fills the fuel,
 * amount, date, channel and UTRN rows and then the status banner. The chat output opens the
 * contact options, and the navigate output moves to contextual help. Any view-model error turns
 * the banner into the failed state, and banner clicks call the view model's openChat or openTopUp
 * inputs.
 */
package com.fenbelix.edf.view.payg.paygpage.topuphistory

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.HelpScreen
import com.fenbelix.edf.adhoc.model.PaymentStatus
import com.fenbelix.edf.adhoc.model.TopUpUi
import com.fenbelix.edf.dashboard.help.HelpPageTopic
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.payg.topup.TopUpViewModel as TopUpDetailsViewModel
import com.fenbelix.edf.payg.topup.TopUpDestination as Destination
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions
import com.fenbelix.edf.view.widget.EdfErrorView
import androidx.core.text.HtmlCompat
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Displays details of a previous top-up.
 */
class TopUpDetailsFragment : BaseFragment<TopUpDetailsViewModel, ViewDataBinding>() {

  /**
   * Used only when the view model's chat output fires, to show the contact options over this
   * fragment's context.
   */
  @Inject internal lateinit var helpChatHandler: ContactOptions

  /**
   * Built on first access from the inherited factory and scoped to this fragment, so the same
   * instance is returned across configuration changes.
   */
  override val viewModel: TopUpDetailsViewModel by lazy {
    ViewModelProviders.of(this, vmFactory).get(TopUpDetailsViewModel::class.java)
  }
  private val layoutId = R.layout.fragment_top_up_details
  /**
   * The screen's layout comes through simpleLayout, and bindingLayout stays at 0.
   */
  override val bindingLayout: Int get() = 0
  override val simpleLayout: Int? get() = layoutId
  /**
   * Lazy because requireActivity only succeeds once the fragment is attached. It uses the
   * activity's content_fragment host, not a controller found from this fragment.
   */
  private val navController by lazy { requireActivity().findNavController(R.id.content_fragment) }

  /**
   * Reverses the dash-separated parts and joins them with slashes.
   */
  private fun String.formatUtrn() = split("-").reversed().joinToString("/")

  /**
   * Only OpenTopUpDestination is handled. It opens the multi-page contextual help with the
   * top-up-with-UTRN topic key stored in the bundle.
   */
  private fun navigate(destination: Destination) {
    when (destination) {
      is Destination.OpenTopUpDestination -> {

        val bundle = Bundle()
        bundle.putString(
          "multipage contextual help type argument key",
          HelpPageTopic.TopUpWithUtrn.key
        )
        navigateTo(
          R.id.goToMultiPageContextualHelpFromTopUpDetails,
          bundle
        )

        ButtonClickEvent("PAYG contextual help", "Top up with UTRN")
      }
    }
  }

  private fun navigateTo(id: Int, bundle: Bundle? = null, options: NavOptions? = null) =
    navController.navigate(id, bundle, options)

  /**
   * Sets the banner's visibility, HTML text, click action and style from a single status. For
   * example, PENDING_UTRN makes the banner visible with the pending-UTRN message, sends clicks to
   * openTopUp and uses orange_pending. SUCCESS hides the banner with empty text, and the else
   * branch still gives it the red style. Each FAILED or PENDING_UTRN call adds another click
   * subscription to subscriptions.
   */
  private fun showStatus(status: PaymentStatus) {
    val errorView = requireView().findViewById(ViewIds.errorView) as EdfErrorView

    with(errorView) {
      visibility = when (status) {
        PaymentStatus.SUCCESS -> View.GONE
        PaymentStatus.FAILED,
        PaymentStatus.PENDING_UTRN,
        PaymentStatus.PENDING_NO_UTRN ->
          View.VISIBLE
      }

      // Every branch yields a string that is parsed as HTML in legacy mode, so the message
      // resources can carry markup.
      text = when (status) {
        PaymentStatus.SUCCESS -> ""
        PaymentStatus.FAILED -> {
          this.clicks().subscribe { viewModel.inputs.openChat() }.addTo(subscriptions)
          getString(R.string.top_up_details_failed_error_message)
        }
        PaymentStatus.PENDING_UTRN -> {
          this.clicks().subscribe { viewModel.inputs.openTopUp() }.addTo(subscriptions)
          getString(R.string.top_up_details_pending_utrn_error_message)
        }
        PaymentStatus.PENDING_NO_UTRN -> getString(R.string.top_up_confirmation_error_without_utrn)
      }.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

      setUpStyle(
        when (status) {
          PaymentStatus.PENDING_NO_UTRN,
          PaymentStatus.PENDING_UTRN ->
            "orange_pending"

          else ->
            "red"
        }
      )
    }
  }

  /**
   * Fills every row from one top-up and finishes by updating the status banner for the same
   * transaction status.
   */
  private fun setupDetailsView(topUpUi: TopUpUi) {
    when (topUpUi.fuelType) {

      FuelType.ELECTRICITY -> {
        requireView().findViewById<TextView>(ViewIds.fuelTypeText).apply {
          text = "Electricity"
          setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_meter_electric, 0, 0, 0)
        }
      }
      FuelType.GAS -> {
        requireView().findViewById<TextView>(ViewIds.fuelTypeText).apply {
          text = "Gas"
          setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_meter_gas, 0, 0, 0)
        }
      }
    }

    // SUCCESS, FAILED and the two pending states each map to their own label, and the two pending
    // states share one label.
    val labelTextRes = when (topUpUi.transactionStatus) {
      PaymentStatus.SUCCESS -> R.string.top_up_details_credit_added
      PaymentStatus.FAILED -> R.string.top_up_details_credit_failed
      PaymentStatus.PENDING_UTRN,
      PaymentStatus.PENDING_NO_UTRN ->
        R.string.top_up_details_credit_in_progress
    }

    requireView().findViewById<TopUpDetailsRowView>(ViewIds.amountRow).apply {
      setLabelText(labelTextRes)
      setValueText(getString(R.string.top_up_details_pound_prefix, topUpUi.amount))
      setValueTextColor(
        when (topUpUi.transactionStatus) {
          PaymentStatus.SUCCESS -> R.color.real_black
          PaymentStatus.FAILED -> R.color.red
          PaymentStatus.PENDING_UTRN,
          PaymentStatus.PENDING_NO_UTRN ->
            R.color.orange4
        }
      )
    }
    requireView().findViewById<TopUpDetailsRowView>(ViewIds.dateRow).apply {
      // Reverses the dash-separated parts of the date, so a-b-c is shown as c/b/a.
      setValueText(topUpUi.date.formatUtrn())
    }
    requireView().findViewById<TopUpDetailsRowView>(ViewIds.channelRow).apply {
      setValueText(topUpUi.topUpChanel)
    }

    // A non-empty utrn is shown. An empty one hides the row only for PENDING_NO_UTRN or FAILED, so
    // with SUCCESS or PENDING_UTRN and no utrn the row keeps what the layout holds.
    if (topUpUi.utrn.isNotEmpty()) {
      requireView().findViewById<TopUpDetailsRowView>(ViewIds.utrnRow).apply {
        setValueText(topUpUi.utrn)
      }
    } else if (topUpUi.transactionStatus == PaymentStatus.PENDING_NO_UTRN ||
      topUpUi.transactionStatus == PaymentStatus.FAILED
    ) {
      requireView().findViewById<ViewGroup>(ViewIds.utrnRow).apply {
        visibility = View.GONE
      }
    }

    showStatus(topUpUi.transactionStatus)
  }

  private fun setupToolbar() {
    requireView().findViewById<Toolbar>(ViewIds.toolbar).apply {
      title = getString(R.string.top_up_details_toolbar_title)
    }
    setupNavigation()
  }

  /**
   * Each emission of top-up data reruns setupDetailsView. All three subscriptions are collected in
   * subscriptions alongside the banner click subscriptions.
   */
  private fun setupOutputListeners() {
    viewModel.outputs.populateDetailsViewWithData()
      .subscribe(::setupDetailsView)
      .addTo(subscriptions)

    viewModel.outputs.showChatDialog()
      .subscribe {
        trackScreen(HelpScreen.help)
        helpChatHandler.showContactOptions(requireContext())
      }
      .addTo(subscriptions)

    viewModel.outputs.navigate()
      .subscribe(::navigate)
      .addTo(subscriptions)

    viewModel.error()
      .subscribe {
        // Any view-model error is shown as a failed payment, which also wires the banner click to
        // openChat.
        showStatus(PaymentStatus.FAILED)
      }
      .addTo(subscriptions)
  }

  /**
   * Runs on every resume, so the toolbar, listeners and top-up input are set up again each time.
   * Listeners come first so that outputs triggered by setTopUpDetails find a subscriber. With no
   * arguments, no top-up is set and the rows keep their layout defaults.
   */
  override fun onResume() {
    super.onResume()
    setupToolbar()
    setupOutputListeners()
    arguments?.let {
      viewModel.inputs.setTopUpDetails(it.getParcelable("top up model"))
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
