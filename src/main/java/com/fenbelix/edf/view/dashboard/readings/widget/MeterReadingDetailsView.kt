/*
 * Shows one meter's details for a fuel and lets the user submit readings from it. setCallBack must
 * be called before setFuelUiModel, which fills the title, icon, serial, rate rows and buttons from
 * a FuelUiModel. When the smart meter view is on, it then replaces the action area, and it applies
 * the closing meter state last, so later steps override earlier visibility. Each button click
 * clears the error view and hands the stored model and a button label to the InputCallback. The
 * host answers through showSubmitError, showSubmitAnyway, setErrorText or resetSubmitButtons,
 * which stop the button progress and update the rows or error view.
 */
package com.fenbelix.edf.view.dashboard.readings.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.edf.mobile.R
import com.fenbelix.edf.StyleableIds
import com.fenbelix.edf.domain.premise.model.contract.MeterReadStatusUi
import com.fenbelix.edf.fuel.ClosingMeterViewsState
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel.MeterReadCategory
import com.fenbelix.edf.fuel.MeterReadingButtonState
import com.fenbelix.edf.fuel.MeterReadingItem
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
import com.fenbelix.edf.view.widget.MeterReadingInputRowView
import com.fenbelix.edf.view.widget.SubmissionStage
import kotlinx.android.synthetic.main.view_meter_reading_details.view.*

class MeterReadingDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_meter_reading_details, this, true)

        // Both submit buttons use the custom progress style, so showProgressBackground in the
        // click handlers shows loading until a report method calls stopLoading.
        meterReadingSubmitAnywayButton.setButtonType(R.string.meter_review_button_submit_anyway, buttonBackgroundAndBehaviorType = PRIMARY_ORANGE_CUSTOM_PROGRESS)
        meterReadingSubmitAnywayButton.setOnClickListener { submitAnywayFromButton() }

        meterReadingSubmitButton.setButtonType(R.string.meter_reading_details_button_text_submit, buttonBackgroundAndBehaviorType = PRIMARY_ORANGE_CUSTOM_PROGRESS)
        meterReadingSubmitButton.setOnClickListener { submitFromSubmitButton() }

        // Both buttons go through submitFromReadingButton, which reads the label of
        // meterReadingButton in either case.
        meterReadingButton.setOnClickListener { submitFromReadingButton() }
        smartMeterButton.setOnClickListener { submitFromReadingButton() }

        if (attrs != null) {
            // Index 0 of this attribute set supplies a label for two buttons, but
            // updateSubmitButton replaces the submit button label once a model is set.
            val a = context.obtainStyledAttributes(attrs, StyleableIds.quaternaryAttrIds)
            if (a.hasValue(0)) {
                val text = a.getString(0)
                meterReadingButton.text = text
                meterReadingSubmitButton.text = text
            }
            // The TypedArray is recycled once read, as the Android API requires.
            a.recycle()
        }
    }

    // The host implements this. The click handlers here call onSubmit and onSubmitAnyway, and the
    // same instance is handed to every MeterReadingInputRowView built in addInputRow.
    interface InputCallback {
        fun onSubmit(fuelUiModel: FuelUiModel, userEnteredMeterReading: String)
        fun onSubmitAnyway(fuelUiModel: FuelUiModel, anywayText: String)
        fun onInputError(messageRes: Int)
    }

    // Both are lateinit: callback must be set before setFuelUiModel, and fuelUiModel before any
    // button is clicked, or Kotlin throws UninitializedPropertyAccessException.
    private lateinit var callback: InputCallback
    private lateinit var fuelUiModel: FuelUiModel

    // Each argument is a dimension resource id, and a null side gets 0. getDimension yields pixels
    // as a float, cut by toInt, so 12.75 becomes 12. The cast needs tariffDetailsFuelContainer to
    // sit in a FrameLayout, and reassigning layoutParams makes it lay out again.
    fun setTariffMargins(marginTop: Int? = null, marginRight: Int? = null, marginBottom: Int? = null, marginLeft: Int? = null) {
        val params = tariffDetailsFuelContainer.layoutParams as FrameLayout.LayoutParams
        val topDp = if (marginTop != null) resources.getDimension(marginTop).toInt() else 0
        val rightDp = if (marginRight != null) resources.getDimension(marginRight).toInt() else 0
        val bottomDp = if (marginBottom != null) resources.getDimension(marginBottom).toInt() else 0
        val leftDp = if (marginLeft != null) resources.getDimension(marginLeft).toInt() else 0
        params.setMargins(leftDp, topDp, rightDp, bottomDp)
        tariffDetailsFuelContainer.layoutParams = params
    }

    fun setCallBack(inputCallback: InputCallback) {
        this.callback = inputCallback
    }

    fun showSubmitError(errorText: String?, fuelUiModel: FuelUiModel) {
        meterReadingSubmitAnywayButton.stopLoading()
        meterReadingSubmitButton.stopLoading()
        val rateReadingsCount = fuelUiModel.rateReadings.count()
        val tablesCount = meterReadingRatesContainer.childCount
        // The rows are rebuilt with the SUBMITTED_ERROR stage only when the container holds as
        // many children as the model has readings. With 2 readings and 2 rows they are rebuilt;
        // with 2 readings and 3 rows the current rows stay.
        if (rateReadingsCount == tablesCount) {
            clearRateRows()
            addRateRows(fuelUiModel.rateReadings, SubmissionStage.SUBMITTED_ERROR)
        }

        if (errorText != null) {
            // A null errorText leaves the rows without an error mark. Only children that are
            // MeterReadingInputRowView are marked; other rows are skipped.
            for (i in 0 until meterReadingRatesContainer.childCount) {
                val child = meterReadingRatesContainer.getChildAt(i)
                (child as? MeterReadingInputRowView)?.showError()
            }
        }
    }

    // Swaps the normal buttons for the submit anyway button and resets its label.
    fun showSubmitAnyway() {
        meterReadingSubmitAnywayButton.visibility = View.VISIBLE
        meterReadingSubmitAnywayButton.setText(R.string.meter_review_button_submit_anyway)

        meterReadingSubmitButton.visibility = View.GONE
        meterReadingButton.visibility = View.GONE
    }

    fun resetSubmitButtons() {
        meterReadingSubmitAnywayButton.stopLoading()
        meterReadingSubmitButton.stopLoading()
        inputErrorView.reset()
    }

    fun setErrorText(@StringRes errorRes: Int) {
        meterReadingSubmitAnywayButton.stopLoading()
        meterReadingSubmitButton.stopLoading()
        // Unlike resetSubmitButtons, this shows a message in inputErrorView instead of resetting
        // it.
        inputErrorView.setText(errorRes)
    }

    fun setFuelUiModel(fuelUiModel: FuelUiModel) {
        this.fuelUiModel = fuelUiModel
        // fails early when no callback has been set yet
        this.callback = callback

        // Order matters here. setMeterReadingState runs after setReadyMessage, so it decides the
        // final visibility of meterNotReadyText, and the closing submitted state applied last can
        // hide rows and buttons shown by the earlier steps.
        setFuelTitle(fuelUiModel.fuelType)
        setFuelIcon(fuelUiModel.fuelType)
        setSerialNumber(fuelUiModel.meterSerialNumber)
        setReadyMessage(fuelUiModel.meterReadingButtonState)
        setReadingButtonState(fuelUiModel.meterReadingButtonState)
        // Rows are appended to whatever the container already holds.
        addRateRows(fuelUiModel.rateReadings, SubmissionStage.REVIEW)
        reapplyFuelModel(fuelUiModel.showSmartMeterView)
        setMeterReadingState(fuelUiModel.meterReadStatus)
        setClosingMeterViewsVisibility(fuelUiModel)
    }

    private fun setMeterReadingState(meterReadStatusUi: MeterReadStatusUi) {
        if (meterReadStatusUi == MeterReadStatusUi.OPENING_METER_READING)
            meterNotReadyText.isVisible = true
        else
            meterNotReadyText.isVisible = false
    }

    private fun reapplyFuelModel(showSmartMeterView: Boolean) {
        if (showSmartMeterView)
            bindFuelModel(fuelUiModel)
    }

    private fun addRateRows(rateReadings: List<MeterReadingItem>, stage: SubmissionStage) {
        // Index and count cover the whole list, both kinds included: for latest, review, review
        // the input rows get indices 1 and 2 with count 3. addRateItem can show the submitted date
        // and addInputRow hides it, so the last row that touches the date decides whether it stays
        // visible.
        rateReadings.withIndex().forEach { (index, reading) ->
            when (reading) {
                is MeterReadingItem.LatestSubmittedReading -> addRateItem(reading)
                is MeterReadingItem.ReviewReading -> addInputRow(index, reading, rateReadings.count(), stage)
            }
        }
    }

    private fun addInputRow(index: Int, reading: MeterReadingItem.ReviewReading, count: Int, stage: SubmissionStage) {
        val rateItem = MeterReadingInputRowView(context)
        // Each input row gets the shared callback, so it reports to the host without passing
        // through this view.
        rateItem.bind(index, reading, count, callback, stage)
        meterReadingRatesContainer.addView(rateItem)

        submittedDateText.isVisible = false
    }

    private fun clearRateRows() {
        meterReadingRatesContainer.removeAllViews()
    }

    private fun clearError() {
        this.inputErrorView.hide()
    }

    private fun setFuelTitle(fuelType: FuelType) {
        val titleText = when (fuelType) {
            FuelType.ELECTRICITY -> resources.getString(R.string.meter_reading_division_electricity)
            FuelType.GAS -> resources.getString(R.string.meter_reading_division_gas)
        }
        contractType.text = titleText
    }

    private fun setFuelIcon(fuelType: FuelType) {
        val iconRes = when (fuelType) {
            FuelType.ELECTRICITY -> R.drawable.ic_meter_electric
            FuelType.GAS -> R.drawable.ic_meter_gas
        }
        contractType.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    private fun setSerialNumber(meterSerialNumber: String) {
        if (meterSerialNumber.isEmpty()) {
            meterSerialText.visibility = View.GONE
        } else {
            val serialText = context.resources.getString(R.string.meter_serial_number)

            val ssb = SpannableString("$serialText $meterSerialNumber")
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The span starts at the space after the label and runs to the end, so only the space
            // and serial are bold. With a 6-character label and serial AB123, the text has 12
            // characters and the span covers 6 to 12.
            ssb.setSpan(boldSpan, serialText.length, serialText.length + meterSerialNumber.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            meterSerialText.text = ssb
        }
    }

    private fun setReadyMessage(buttonState: MeterReadingButtonState) {
        // setMeterReadingState later overwrites this visibility.
        meterNotReadyText.isVisible = (buttonState == MeterReadingButtonState.ENTER_OPENING_READING_DISABLED)
    }

    private fun setReadingButtonState(buttonState: MeterReadingButtonState) {
        // updateSubmitButton also makes the submit button visible and hides smartMeterButton.
        updateSubmitButton(buttonState.titleRes, buttonState.enabled)
    }

    private fun updateSubmitButton(@StringRes titleRes: Int, enabled: Boolean) {
        showSubmitButton()
        meterReadingSubmitButton.text = context.resources.getString(titleRes)
        meterReadingSubmitButton.isEnabled = enabled
    }

    private fun setClosingMeterViewsVisibility(fuelUiModel: FuelUiModel) {
        when (fuelUiModel.closingMeterViewsState) {
            ClosingMeterViewsState.SHOW_CLOSING_METER_TO_SUBMIT -> showClosingGroup()
            ClosingMeterViewsState.SHOW_CLOSING_METER_SUBMITTED -> showClosingSubmitted()
            ClosingMeterViewsState.HIDE -> hideClosingMeter()
        }
    }

    private fun setSmartReadingButtonState(buttonState: MeterReadingButtonState) {
        // Only UP_TO_DATE keeps the submit button with the state's title and enabled flag; any
        // other state shows smartMeterButton instead.
        when (buttonState) {
            MeterReadingButtonState.UP_TO_DATE -> setSmartMeterUpToDateButton(buttonState)
            else -> showSmartMeterButton()
        }
    }

    private fun setSmartMeterUpToDateButton(buttonState: MeterReadingButtonState) {
        showSubmitButton()
        updateSubmitButton(buttonState.titleRes, buttonState.enabled)
    }

    private fun showSubmitButton() {
        meterReadingSubmitButton.isVisible = true
        smartMeterButton.isVisible = false
    }

    private fun showSmartMeterButton() {
        smartMeterButton.isVisible = true
        meterReadingSubmitButton.isVisible = false
    }

    private fun bindFuelModel(fuelUiModel: FuelUiModel) {
        // Uses the final reading's submitted date, and an empty rateReadings list makes last()
        // throw NoSuchElementException. The action buttons and date are hidden first so that the
        // next two calls can show the date and one button again.
        val latestSubReading = fuelUiModel.rateReadings.last()
        hideActionButtons()
        showSubmittedDate(fuelUiModel.meterReadCategory, latestSubReading.submittedDate)
        setSmartReadingButtonState(fuelUiModel.meterReadingButtonState)
        hideSmartReading()
    }

    private fun hideSmartReading() {
        separatorSmartView.isVisible = false
        smartMeterReadText.isVisible = false
    }

    private fun showSubmittedDate(category:MeterReadCategory, submittedDate: String) {
        if (submittedDate.isNotBlank()) {
            submittedDateText.isVisible = true
            val stringId = when (category) {
                MeterReadCategory.ACTUAL -> R.string.meter_reading_details_sub_date_text_submitted
                MeterReadCategory.CUSTOMER -> R.string.meter_reading_details_sub_date_text_submitted
                MeterReadCategory.ESTIMATED -> R.string.meter_reading_details_sub_date_text_estimated
            }
            // ACTUAL and CUSTOMER share the submitted wording, and ESTIMATED gets its own. The
            // date fills the format placeholder of the chosen string.
            submittedDateText.text = String.format(context.getString(stringId), submittedDate)
        } else {
            submittedDateText.isVisible = false
        }
    }

    private fun addRateItem(reading: MeterReadingItem.LatestSubmittedReading) {
        // A reading whose value is the string "0" adds no row and leaves the submitted date as it
        // was.
        if (reading.meterReadingValue != "0") {
            val rateItem = MeterReadingRowView(context)
            rateItem.bindRateReadings(reading)
            meterReadingRatesContainer.addView(rateItem)

            showSubmittedDate(reading.meterReadCategory, reading.submittedDate)
        }
    }

    private fun hideActionButtons() {
        // The date hidden here can be shown again by showSubmittedDate, which bindFuelModel calls
        // after this.
        meterReadingButton.isVisible = false
        meterReadingSubmitAnywayButton.isVisible = false
        meterReadingSubmitButton.isVisible = false
        submittedDateText.isVisible = false

        meterReadingRatesContainer.isVisible = false
    }

    private fun hideClosingMeter() {
        closingMeterGroup.isVisible = false
        closingMeterSubmittedText.isVisible = false
    }

    private fun showClosingSubmitted() {
        // Hides the rate rows, buttons and date, overriding whatever the earlier steps of
        // setFuelUiModel made visible.
        closingMeterSubmittedText.isVisible = true
        closingMeterGroup.isVisible = false
        meterReadingRatesContainer.isVisible = false
        meterReadingSubmitAnywayButton.isVisible = false
        submittedDateText.isVisible = false
        meterReadingSubmitButton.isVisible = false
    }

    private fun showClosingGroup() {
        closingMeterGroup.isVisible = true
        closingMeterSubmittedText.isVisible = false
    }

    private fun submitFromReadingButton() {
        clearError()
        // The second argument is the label currently shown on meterReadingButton.
        this.callback.onSubmit(fuelUiModel, meterReadingButton.text.toString())
    }

    private fun submitAnywayFromButton() {
        // Loading starts before the callback runs, so the button already shows progress if the
        // host answers at once.
        meterReadingSubmitAnywayButton.showProgressBackground()
        clearError()
        this.callback.onSubmitAnyway(fuelUiModel, meterReadingSubmitAnywayButton.text.toString())
    }

    private fun submitFromSubmitButton() {
        meterReadingSubmitButton.showProgressBackground()
        // clearError runs before the callback, so a message the host sets during the call is not
        // cleared afterwards.
        clearError()
        this.callback.onSubmit(fuelUiModel, meterReadingSubmitButton.text.toString())
    }
}
