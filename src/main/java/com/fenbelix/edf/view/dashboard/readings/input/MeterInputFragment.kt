/*
 * Runs the keypad screen where a user types the meter reading for one rate of a contract, and
 * turns view-model events into view updates and navigation. On each resume it subscribes to the
 * view model's output streams, wires the keypad, next, delete, camera and torch buttons to
 * view-model inputs, reads its arguments and then starts meter input. The view model answers with
 * the contract to render, digits to add or remove, and events that lead to the next rate, the
 * review screen, the photo activity, the photo confirmation screen, the safety dialog or back to
 * the dashboard. The fields filled by readArguments are shared by the navigation helpers and must
 * be set before startMeterInput reads them.
 */
package com.fenbelix.edf.view.dashboard.readings.input

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.google.gson.Gson
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.MeterReadingScreen2
import com.fenbelix.edf.analytics.event.ButtonClickTextFirstEvent
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.binding.MeterInputBindingBase
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.MeterReadsDetailUiModel
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivity
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoFlowModel
import com.fenbelix.edf.view.widget.EdfButtonView
import com.fenbelix.edf.view.widget.MeterReadingInputRowView
import com.fenbelix.edf.view.widget.SuccessDialogHelper
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MeterInputFragment : BaseFragment<MeterInputViewModel, MeterInputBindingBase>() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var dialogCreator: SuccessDialogHelper

    /**
     * Set only by readArguments; a missing "contractId" argument raises IllegalStateException
     * through error().
     */
    private lateinit var contractId: String
    /**
     * Forwarded in every navigation bundle, to the photo intent, and as the key for the
     * safety-dialog opt-out.
     */
    private lateinit var meterType: String
    /**
     * Stays -1 when the "contractIndex" argument is absent; passed to the view model unchanged.
     */
    private var contractIndex: Int = -1
    private var pendingReads: PendingReads? = null
    /**
     * Falls back to "meter input mode input", the same value navigateToNextRateInput puts in its
     * bundle.
     */
    private lateinit var mode: String

    /**
     * Lazy, so context!! is evaluated on the first torch toggle or the first onPause, both after
     * the fragment is attached.
     */
    private val torchController: TorchController by lazy {
        TorchController(context!!, jarvis)
    }
    override val screenEvent: MeterReadingScreen2 = MeterReadingScreen2.enterReading
    @LayoutRes
    private val layoutRes = R.layout.fragment_readings_input

    override val bindingLayout get() = layoutRes

    /**
     * Created on first access with vmFactory and scoped to this fragment, so repeated accesses
     * return the same instance.
     */
    override val viewModel: MeterInputViewModel by lazy {
        ViewModelProviders.of(this@MeterInputFragment, vmFactory).get(MeterInputViewModel::class.java)
    }

    /**
     * Looks up the string resource on each click and hands its text to onKeyPressed, so the key
     * sends whatever text that resource holds.
     */
    private fun View.bindKeyAction(
        @StringRes resId: Int
    ) {
        this.bindClickAction {
            viewModel.inputs
            viewModel.onKeyPressed(this@MeterInputFragment.resources.getString(resId))
        }
    }

    /**
     * Pops back to dashBoardFragment but keeps it, because inclusive is false.
     */
    private fun navigateToDashboard() {
        findNavController().popBackStack(R.id.dashBoardFragment, false)
    }

    /**
     * Reopens this screen for the next rate, using the keys readArguments expects: contractIndex
     * becomes the contract's currentRateIndex and pendingReads comes from the view-model emission,
     * so the reads collected so far travel along.
     */
    private fun navigateToNextRateInput(contractData: Contract, pendingReads: PendingReads?) {
        val bundle = Bundle()
        bundle.putString("meterType", meterType)
        bundle.putString("contractId", contractData.contract)
        bundle.putInt("contractIndex", contractData.currentRateIndex)
        bundle.putString("meterInputMode", "meter input mode input")
        bundle.putParcelable("pendingReads", pendingReads)

        findNavController().navigate(R.id.goToNextMeterRateInput, bundle)
    }

    /**
     * Review receives the whole contract as a parcelable, not just its ID.
     */
    private fun navigateToReview(contractData: Contract, pendingReads: PendingReads?) {
        val bundle = Bundle()
        bundle.putString("meterType", meterType)
        bundle.putParcelable("contractData", contractData)
        bundle.putParcelable("pendingReads", pendingReads)

        findNavController().navigate(R.id.goReviewFromMeterInputFragment, bundle)
    }

    private fun setCameraButtonVisible(visible: Boolean) {
        requireView().findViewById<ImageButton>(ViewIds.cameraButton).visibility =
            visible.toVisibility()
    }

    /**
     * Matches against the localized division strings; a division equal to neither is not tracked.
     */
    private fun trackDivision(division: String) {
        when (division) {
            getString(R.string.meter_reading_division_electricity) -> {
                trackScreen(MeterReadingScreen2.enterReadingElectricity)
            }
            getString(R.string.meter_reading_division_gas) -> {
                trackScreen(MeterReadingScreen2.enterReadingGas)
            }
        }
    }

    private fun setPreviousReading(
        previousMeterReadValue: String?,
        currentRateIndex: Int,
        total: Int
    ) {
        // The comparison with "0" is exact, so null, "", "  " or "0" hide the previous-read line,
        // while "00" is still shown as a previous reading.
        if (previousMeterReadValue.isNullOrBlank() || previousMeterReadValue == "0") {
            requireView().findViewById<MeterReadingInputRowView>(ViewIds.inputRowView).setPreviousReadVisibility(false)
        } else {
            requireView().findViewById<MeterReadingInputRowView>(ViewIds.inputRowView).setPreviousMeter(previousMeterReadValue)
        }

        // The rate title is updated in both branches, whatever the previous value was.
        requireView().findViewById<MeterReadingInputRowView>(ViewIds.inputRowView).updateRateTitle(currentRateIndex, total)
    }

    private fun showReadingsHeader(
        division: String,
        materialDialSize: Int,
        previousMeterReadValue: String?,
        currentRateIndex: Int,
        total: Int
    ) {
        // Toolbar title, division tracking, digit count and previous reading are all taken from
        // the values passed in.
        requireView().findViewById<Toolbar>(ViewIds.toolbar).title = division
        trackDivision(division)
        requireView().findViewById<MeterReadingInputRowView>(ViewIds.inputRowView).setDigitCount(materialDialSize)
        setPreviousReading(previousMeterReadValue, currentRateIndex, total)
    }

    /**
     * The input row is only made visible once a contract has been rendered.
     */
    private fun showInputRow() {
        requireView().findViewById<MeterReadingInputRowView>(ViewIds.inputRowView).apply {
            visibility = View.VISIBLE
        }
    }

    private fun navigateToPhotoConfirmation(contractData: Contract) {
        val args = Bundle()
        args.putParcelable("contract", contractData)
        args.putString("meterType", meterType)
        // photoRead is always true here, since this route is reached only from the view model's
        // photo-confirmation stream.
        args.putBoolean("photoRead", true)

        findNavController().navigate(
            R.id.goToConfirmation, args, null, null
        )
    }

    /**
     * Both buttons dismiss the dialog; only "don't show again" stores the opt-out for the current
     * meterType and shows the confirmation message.
     */
    private fun showSafetyDialog() {
        val layoutInflater = LayoutInflater.from(requireActivity())
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        val dialogView = layoutInflater.inflate(R.layout.dialog_safety, null)

        alertDialogBuilder.setView(dialogView)
        // show() returns the dialog instance that both click listeners later dismiss.
        val dialog = alertDialogBuilder.show()

        // set Ok button click action
        val okButton = dialogView.findViewById<EdfButtonView>(ViewIds.safetyOkButton)
        okButton.setOnClickListener {
            jarvis.logAnalyticsEvent(ButtonClickEvent("meter read safety message", "ok"))
            dialog.dismiss()
        }

        // set Do not show again button click action
        val dontShowAgainButton = dialogView.findViewById<TextView>(ViewIds.safetyDontShowAgainButton)
        dontShowAgainButton.setOnClickListener {
            jarvis.logAnalyticsEvent(ButtonClickEvent("meter read safety message", "dont show again"))
            dialog.dismiss()
            viewModel.setNeverShowSafetyDialogFor(meterType)
            showWontShowAgainToast()
        }

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun showWontShowAgainToast() {
        // If the fragment has no activity, no confirmation is shown.
        activity?.let {
            dialogCreator.showSuccessDialog(
                activity = it,
                message = getString(R.string.we_wont_show_this_again)
            )
        }
    }

    private fun startPhotoFlow(contractData: Contract) {
        // Uses the reading details at currentRateIndex, which must be a valid index into
        // meterReadsDetails.
        val meterReadDetails = contractData.meterReadsDetails[contractData.currentRateIndex]
        // Serial number, previous value and previous date must all be non-null; otherwise only an
        // error is logged and no photo activity starts.
        if (meterReadDetails.mfgSerialNumber != null &&
            meterReadDetails.previousMeterReadValue != null &&
            meterReadDetails.previousMeterReadDate != null) {
            // PhotoFlowModel takes the division code, "01" for electricity.
            val photoFlowModel = PhotoFlowModel(contractData.contract,
                                                if (meterReadDetails.division == getString(R.string.meter_reading_division_electricity)) "01" else "02",
                                                meterReadDetails.mfgSerialNumber,
                                                meterReadDetails.previousMeterReadValue,
                                                meterReadDetails.previousMeterReadDate)

            // The model is passed to PhotoActivity as a JSON string made by Gson.
            val serialisedData = gson.toJson(photoFlowModel)
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(PhotoActivity.newIntent(serialisedData, meterType, context!!),
                                   1)
        } else {
            jarvis.logError("Null value while starting the photo flow.")
        }
    }

    private fun renderContract(contractData: Contract) {
        // With reading details, the header uses the current rate's division, dial size and
        // previous value, and total is the number of details, so index 1 of 3 rates gives
        // updateRateTitle(1, 3).
        if (contractData.meterReadsDetails.isNotEmpty()) {
            val division = getDivision2(contractData)
            trackDivision(division)
            val materialDialSize = getDialSize(contractData)
            requireView().findViewById<MeterReadingInputRowView>(ViewIds.inputRowView).setDigitCount(materialDialSize)
            val currentRateIndex = contractData.currentRateIndex
            showReadingsHeader(
                division,
                materialDialSize,
                getPreviousReadValue(contractData, currentRateIndex),
                currentRateIndex,
                contractData.meterReadsDetails.size
            )
        } else {
            // With no reading details, the header falls back to openingReadDivision, 6 digits, no
            // previous reading and a total of 1.
            showReadingsHeader(contractData.openingReadDivision, 6, null, contractData.currentRateIndex, 1)
        }

        showInputRow()
    }

    private fun readArguments() {
        // If arguments is null, nothing is assigned and the lateinit fields stay unset.
        arguments?.let {
            contractId = it.getString("contractId") ?: error("Contract ID not provided")
            meterType = it.getString("meterType") ?: error("Meter type not provided")
            contractIndex = it.getInt("contractIndex", -1)
            // getParcelable returns null when the key is absent, which starts input with no
            // pending reads.
            pendingReads = it.getParcelable("pendingReads")

            mode = it.getString("meterInputMode") ?: "meter input mode input"
        }
    }

    private fun setupInputListeners() {
        requireView().findViewById<ImageButton>(ViewIds.cameraButton).setOnClickListener {
            viewModel.startPhotoFlow()
        }

        // meter input
        binding.inputRowView.meterReadingValue
            .observeOn(schedulers.ui())
            .hide().subscribe { numbers: CharArray ->
                viewModel.inputs
                viewModel.onMeterTextChanged(numbers)
            }
            .addTo(subscriptions)

        binding.nextButton.bindClickAction {
            jarvis.logAnalyticsEvent(
                ButtonClickTextFirstEvent(
                    binding.nextButton.text.toString(),
                    "input readings"
                )
            )
            viewModel.inputs
            // The row's characters are joined with no separator, so ['0','1','2'] is sent as
            // "012", keeping leading zeros.
            viewModel.onMeterReadingEntered(binding.inputRowView.text.joinToString(""))
        }

        // key button actions
        binding.apply {
            // Each digit key goes through bindKeyAction, which sends its resource text to
            // onKeyPressed.
            meterInputOne.bindKeyAction(R.string.meter_input_key_one)
            meterInputTwo.bindKeyAction(R.string.meter_input_key_two)
            meterInputThree.bindKeyAction(R.string.meter_input_key_three)
            meterInputFour.bindKeyAction(R.string.meter_input_key_four)
            meterInputFive.bindKeyAction(R.string.meter_input_key_five)
            meterInputSix.bindKeyAction(R.string.meter_input_key_six)
            meterInputSeven.bindKeyAction(R.string.meter_input_key_seven)
            meterInputEight.bindKeyAction(R.string.meter_input_key_eight)
            meterInputNine.bindKeyAction(R.string.meter_input_key_nine)
            meterInputZero.bindKeyAction(R.string.meter_input_key_zero)
            // Delete only tells the view model; the digit is removed when deleteNumberStream
            // emits.
            deleteButton.bindClickAction {
                viewModel.inputs
                viewModel.onDeletePressed()
            }
        }

        // torch button action
        requireView().findViewById<ImageButton>(ViewIds.torchButton).setOnClickListener {
            torchController.toggleTorch()
        }
    }

    /**
     * requestCode 1 matches startPhotoFlow. RESULT_OK re-reads the arguments and reselects the
     * same contract and index; any other result, including cancel, calls onEditStarted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                readArguments()
                viewModel.inputs
                viewModel.onContractSelected(contractId, contractIndex)
            } else {
                viewModel.inputs
                viewModel.onEditStarted()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Every back press steps the view model's rate index back, and the method always returns
        // false.
        viewModel.retreatRateIndex()
        return false
    }

    /**
     * The torch is turned off whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        // Creates the lazy torch controller at the first pause if no toggle has created it yet.
        torchController.turnOff()
    }

    override fun onResume() {
        super.onResume()
        // Outputs are subscribed before startMeterInput, so events it triggers, such as the
        // contract to render, already reach their handlers.
        setupOutputListeners()
        setupInputListeners()
        // Must run before startMeterInput, which reads the lateinit contractId and mode.
        readArguments()
        viewModel.startMeterInput(contractId, contractIndex, pendingReads, mode)
        // The camera button's visibility is set after input starts; its enabled state comes
        // separately from cameraButtonEnabledStream.
        checkCameraFeature()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMenuCloseButton()
    }

    /**
     * Each subscription goes into subscriptions and maps one view-model stream to one view change
     * or navigation step.
     */
    fun setupOutputListeners() {
        viewModel.outputs
        viewModel.nextButtonEnabledStream().subscribe {
            this.binding.nextButton.isEnabled = it
        }.addTo(subscriptions)

        viewModel.outputs
        viewModel.cameraButtonEnabledStream().subscribe {
            requireView().findViewById<ImageButton>(ViewIds.cameraButton).isEnabled = it
        }.addTo(subscriptions)

        viewModel.outputs
        viewModel.finish().subscribe {
            navigateToDashboard()
        }.addTo(subscriptions)

        viewModel.outputs
        viewModel.numberInputStream().subscribe {
            // Digits reach the input row only through this stream, not directly from the keypad.
            binding.inputRowView.enterDigit(it)
        }.addTo(subscriptions)

        viewModel.outputs
        viewModel.deleteNumberStream().subscribe {
            binding.inputRowView.deleteDigit()
        }.addTo(subscriptions)

        viewModel.outputs
        viewModel.populateFilledDigitsStream().subscribe {
            // Replaces all digits at once, unlike the one-digit enter and delete streams.
            binding.inputRowView.setWholeMeterReadValue(it)
        }.addTo(subscriptions)

        viewModel.outputs
        viewModel.meterReadingConfirmationStream().subscribe {
            // Review gets the emitted contract and reads, not the pendingReads field.
            navigateToReview(it.contract, it.reads)
        }.addTo(subscriptions)

        viewModel.outputs
        viewModel.nextRateInputStream().subscribe {
            // The emitted reads, not the pendingReads field, go to the next rate.
            navigateToNextRateInput(it.contract, pendingReads = it.reads)
        }.addTo(subscriptions)

        viewModel.outputs
        viewModel.contractToInputStream().subscribe {
            renderContract(it)
        }.addTo(subscriptions)

        viewModel.outputs
        viewModel.showPhotoConfirmationStream().subscribe {
            navigateToPhotoConfirmation(it)
        }.addTo(subscriptions)

        viewModel.outputs
        viewModel.startPhotoFlowStream().subscribe {
            startPhotoFlow(it)
        }.addTo(subscriptions)

        viewModel.outputs
        viewModel.showSafetyDialogStream().subscribe {
            showSafetyDialog()
        }.addTo(subscriptions)
    }

    /**
     * Returns the division of the current rate; throws IndexOutOfBoundsException if
     * currentRateIndex is outside meterReadsDetails.
     */
    private fun getDivision2(contractData: Contract): String {
        val meterReadsDetailUiModel: MeterReadsDetailUiModel =
            contractData.meterReadsDetails[contractData.currentRateIndex]
        return meterReadsDetailUiModel.division
    }

    /**
     * Returns the current rate's dial size, which sets the number of digit slots in the input row.
     */
    private fun getDialSize(contractData: Contract): Int {
        val meterReadsDetailUiModel: MeterReadsDetailUiModel =
            contractData.meterReadsDetails[contractData.currentRateIndex]
        return meterReadsDetailUiModel.materialDialSize
    }

    /**
     * Takes the index as a parameter rather than reading currentRateIndex itself; the result may
     * be null.
     */
    private fun getPreviousReadValue(contractData: Contract, currentRateIndex: Int): String? {
        val meterReadsDetailUiModel: MeterReadsDetailUiModel =
            contractData.meterReadsDetails[currentRateIndex]
        return meterReadsDetailUiModel.previousMeterReadValue
    }

    private fun checkCameraFeature() {
        // FEATURE_CAMERA_ANY is true for a front or back camera; without one, the camera button is
        // hidden.
        val isCameraPresent = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        setCameraButtonVisible(isCameraPresent)
    }
}
