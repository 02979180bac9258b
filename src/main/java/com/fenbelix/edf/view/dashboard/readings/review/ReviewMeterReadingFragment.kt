/*
 * Shows a review of the user's entered meter readings and drives their submission through a
 * MeterReadingPresenter. The call order is fixed by the lifecycle: onViewCreated reads the
 * navigation arguments and starts the reading in the presenter, then onResume subscribes to the
 * presenter's output streams. A FuelUiModel arriving on those streams is handed to the details
 * view. That view calls back into onSubmit, onSubmitAnyway or onInputError. Submission results
 * lead either to a balance load or to the confirmation screen, and errors reconfigure the details
 * view. Every subscription is added to the shared subscriptions container.
 */
package com.fenbelix.edf.view.dashboard.readings.review

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.clicks
import com.fenbelix.edf.analytics.MeterReadingScreen2
import com.fenbelix.edf.analytics.event.ButtonClickTextFirstEvent
import com.fenbelix.edf.binding.MeterReadingDetailsBindingBase
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel.presentation.MeterReadingPresenter
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.dashboard.readings.input.PendingReads
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.SubmittedState
import com.fenbelix.edf.view.dashboard.readings.widget.MeterReadingDetailsView
import com.fenbelix.edf.view.helppages.model.HelpPageUiModel
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_readings_review_meter.*

class ReviewMeterReadingFragment : BaseFragment<MeterReadingPresenter, MeterReadingDetailsBindingBase>(),
    MeterReadingDetailsView.InputCallback {


    // Taken from the "contractData" argument and may stay null. It is passed to the presenter on
    // submit and to the confirmation screen.
    private var contract: Contract? = null
    // Only set inside readArguments when arguments exist. onInputError and both confirmation
    // navigations read it, so they depend on arguments having been supplied.
    private lateinit var meterType: String
    private var pendingReads: PendingReads? = null
    override val bindingLayout: Int = R.layout.fragment_readings_review_meter
    override val screenEvent: MeterReadingScreen2 = MeterReadingScreen2.enterReading
    // Resolved lazily on first access and scoped to this fragment through vmFactory, so repeated
    // reads return the same presenter.
    override val viewModel: MeterReadingPresenter by lazy {
        ViewModelProviders.of(this, vmFactory).get(MeterReadingPresenter::class.java)
    }


    override fun onSubmit(fuelUiModel: FuelUiModel, btnText: String) {
        jarvis.logAnalyticsEvent(ButtonClickTextFirstEvent(btnText, "review readings"))
        // Submits with the contract from the arguments, not one reloaded from the presenter.
        viewModel.submitMeterReading(fuelUiModel, contract)
    }

    override fun onSubmitAnyway(fuelUiModel: FuelUiModel, btnText: String) {
        jarvis.logAnalyticsEvent(ButtonClickTextFirstEvent(btnText, "review readings"))
        // Does not submit directly. The presenter loads a contract for the model, and the result
        // comes back on observeContractRetrieved, whose subscriber then calls
        // submitMeterReadingAnyway.
        viewModel.inputs.loadContract(fuelUiModel)
    }

    // Returns to the input screen in edit mode, carrying the meter type, contract id, index and
    // pending reads so the input screen can restore what was entered.
    override fun onInputError(contractIndex: Int) {
        val bundle = Bundle()
        bundle.putString("meterType", meterType)
        bundle.putInt("contractIndex", contractIndex)
        bundle.putString("contractId", contract?.contract)
        bundle.putString("meterInputMode", "meter input mode edit")
        bundle.putParcelable("pendingReads", pendingReads)
        // Navigates through the activity's content_fragment host. If the fragment has no activity,
        // the safe calls skip navigation.
        activity?.findNavController(R.id.content_fragment)?.navigate(
            R.id.goToInputFromReviewFragment,
            bundle
        )
    }

    override fun onResume() {
        super.onResume()
        bindHowReadButton()
        // Runs on every resume, so the click binding and output subscriptions are created again
        // each time the fragment resumes.
        setupOutputListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMenuCloseButton()
        readArguments()
    }

    private fun showReadingDetails(fuelUiModel: FuelUiModel) {
        // Output events can arrive while the fragment has no context, and in that case the details
        // view is left untouched.
        if (this@ReviewMeterReadingFragment.context != null) {
            meterReadingDetailReview.apply {
                setCallBack(this@ReviewMeterReadingFragment)
                setFuelUiModel(fuelUiModel)
                visibility = View.VISIBLE
            }
        }
    }


    private fun readArguments() {
        arguments?.let {
            contract = it.getParcelable("contractData")
            // A missing "meterType" becomes an empty string. A missing contract or pending reads
            // stays null.
            meterType = it.getString("meterType") ?: ""
            pendingReads = it.getParcelable("pendingReads")

            // The presenter receives exactly the argument values, null contract or pending reads
            // included.
            viewModel.inputs.startMeterReading(contract, meterType, pendingReads)
            toolbar.title =
                    resources.getString(R.string.meter_review_title)
        }
    }

    private fun openHelpPages(title: Int, pages: List<HelpPageUiModel>) {
        val bundle = Bundle()
        bundle.putInt("title", title)
        // The list is converted to an array because the Bundle stores parcelables here as an
        // array.
        bundle.putParcelableArray("pages", pages.toTypedArray())
        activity?.findNavController(R.id.content_fragment)?.navigate(
            R.id.goToHelpPageFromReviewMeterFragment,
            bundle
        )
    }

    private fun navigateToConfirmationWithContract(contract: Contract) {
        // Uses the contract emitted by the submit-anyway success stream rather than the fragment's
        // own field.
        val action = ReviewFragmentDirections.goToConfirmationFromReview(meterType, contract, false)
        findNavController().navigate(action)
    }

    private fun navigateToConfirmation() {
        val action =
            ReviewFragmentDirections.goToConfirmationFromReview(meterType, contract, false)
        findNavController().navigate(action)
    }

    private fun bindHowReadButton() {
        // Clicks do not open help pages directly. The presenter's response arrives on
        // observeHelpPages, which calls openHelpPages.
        binding.submitButton.clicks()
            .subscribe {
                viewModel.inputs.publishHelpPages()
            }.addTo(subscriptions)
    }

    private fun setupOutputListeners() {
        viewModel.outputs.observeContractRetrieved()
            .subscribe { (fuelUiModel, contract) ->
                viewModel.submitMeterReadingAnyway(contract = contract, fuelUiModel = fuelUiModel)
            }.addTo(subscriptions)

        viewModel.outputs.observeFuelUiModel()
            .subscribe {
                showReadingDetails(it)
            }.addTo(subscriptions)

        viewModel.outputs.observeMeterReadSubmitted()
            .subscribe {
                // BILLABLE first loads the balance, and observeBalanceData then navigates to
                // confirmation. OUTSORTED and SUBMITTED navigate at once, and any other state is
                // ignored.
                when (it.submittedState) {
                    SubmittedState.BILLABLE -> {
                        viewModel.loadBalance()
                    }
                    SubmittedState.OUTSORTED -> {
                        navigateToConfirmation()
                    }
                    SubmittedState.SUBMITTED -> {
                        navigateToConfirmation()
                    }
                    else -> {

                    }
                }
            }.addTo(subscriptions)

        viewModel.outputs.observeSubmitAnywaySuccess()
            .subscribe {
                navigateToConfirmationWithContract(it)
            }.addTo(subscriptions)

        viewModel.outputs.observeBalanceData()
            .subscribe {
                navigateToConfirmation()
            }.addTo(subscriptions)

        // Shows the inputs error for the returned model and reveals the how-to-read button. It
        // also switches the details view to its submit-anyway mode, whose button leads back into
        // onSubmitAnyway.
        viewModel.outputs.observeErrorResponse()
            .subscribe {
                val fuelUiModel = it

                //setup view for error
                meterReadingDetailReview.apply {
                    showSubmitError(
                        errorText = getString(R.string.meter_review_error_inputs),
                        fuelUiModel = fuelUiModel
                    )
                }

                //show how to read button
                val btn = buttonHowReadReview
                btn.visibility = View.VISIBLE

                //show submit button
                meterReadingDetailReview.apply {
                    showSubmitAnyway()
                }

            }.addTo(subscriptions)

        // Receives a string resource id. Resetting the submit buttons lets the user try again
        // after the error text is shown.
        viewModel.outputs.error()
            .subscribe { errorStringId ->
                hideKeyboard()
                meterReadingDetailReview.apply {
                    setErrorText(errorStringId)
                    resetSubmitButtons()
                }
            }.addTo(subscriptions)

        viewModel.outputs.observeSubmissionCancelled()
            .subscribe {
                // Pops back to the dashboard with inclusive set to false, so the dashboard itself
                // stays on the stack.
                findNavController().popBackStack(R.id.dashBoardFragment, false)
            }.addTo(subscriptions)

        viewModel.outputs.observeHelpPages()
            .subscribe { (title, pages) ->
                openHelpPages(title, pages)
            }.addTo(subscriptions)
    }

    private fun showCancelDialog() {
        // Because setCancelable(false) is used, only the two buttons close the dialog. OK asks the
        // presenter to cancel, and the result arrives on observeSubmissionCancelled.
        AlertDialog.Builder(activity as Context)
            .setTitle(R.string.meter_review_cancel_dialog_title)
            .setMessage(R.string.meter_review_cancel_dialog_message_photo)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.cancelSubmission()
            }
            .setNegativeButton(R.string.meter_review_cancel_dialog_cancel_text) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    override fun showMenuCloseButton() {
        toolbar.apply {
            inflateMenu(R.menu.action_bar_close_menu)
            setOnMenuItemClickListener {
                // The listener returns false for every item, so no click is reported as consumed,
                // including close.
                if (it.itemId == R.id.action_close) showCancelDialog()
                false
            }
        }
    }

    override fun onDestroyView() {
        // Adds nothing beyond the superclass behaviour.
        super.onDestroyView()
    }
}
