package com.fenbelix.edf.view.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.edf.mobile.R
import com.fenbelix.edf.fuel.MeterReadingItem
import com.fenbelix.edf.view.dashboard.readings.widget.MeterReadingDetailsView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

/**
 * One meter reading input: the rate title, the previous reading and a field for as many digits
 * as the meter dial has.
 */
class MeterReadingInputRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val rateTitle: TextView
    private val previousRead: TextView
    private val readingInput: EditText

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_meter_reading_input_row, this, true)
        rateTitle = findViewById(R.id.meterInputRateTitle)
        previousRead = findViewById(R.id.meterInputPreviousRead)
        readingInput = findViewById(R.id.meterInputReading)
    }

    /**
     * The entered digits, emitted on every change of the field (starting with its current text).
     */
    val meterReadingValue: Observable<CharArray> by lazy {
        // lazy keeps one Observable instance; each subscriber still gets the field's current text
        // first.
        RxTextView.textChanges(readingInput).map { it.toString().toCharArray() }
    }

    /**
     * The digits entered so far.
     */
    val text: CharArray
        get() = readingInput.text.toString().toCharArray()

    /**
     * Appends one digit; the field's length filter drops it once the dial is full.
     */
    fun enterDigit(digit: Int) {
        readingInput.append(digit.toString())
    }

    /**
     * Removes the last digit, if any.
     */
    fun deleteDigit() {
        val current = readingInput.text
        if (current.isNotEmpty()) {
            // Without this check an empty field would call delete(-1, 0) and throw.
            current.delete(current.length - 1, current.length)
        }
    }

    fun setWholeMeterReadValue(meterReadValue: String) {
        readingInput.setText(meterReadValue)
    }

    fun setPreviousReadVisibility(visible: Boolean) {
        previousRead.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPreviousMeter(previousMeterReadValue: String) {
        previousRead.text = context.getString(R.string.meter_input_previous_read, previousMeterReadValue)
        setPreviousReadVisibility(true)
    }

    /**
     * [currentRateIndex] counts from 0, so the title shows it as a position from 1 to [total].
     */
    fun updateRateTitle(currentRateIndex: Int, total: Int) {
        rateTitle.text = context.getString(R.string.meter_input_rate_title, currentRateIndex + 1, total)
    }

    fun setDigitCount(digitCount: Int) {
        // This replaces every other filter on the field; a digitCount of 0 lets no text in.
        readingInput.filters = arrayOf(InputFilter.LengthFilter(digitCount))
    }

    fun bind(
        index: Int,
        reading: MeterReadingItem.ReviewReading,
        count: Int,
        callback: MeterReadingDetailsView.InputCallback,
        stage: SubmissionStage
    ) {
        // A blank title falls back to the numbered one, e.g. index 1 of 3 shows position 2 of 3.
        if (reading.title.isBlank()) {
            updateRateTitle(index, count)
        } else {
            rateTitle.text = reading.title
        }
        // The filter is set before the text below, so a stored value longer than the dial is cut
        // to dialSize characters, e.g. "123456" with a dial of 5 becomes "12345".
        setDigitCount(reading.dialSize)
        // Only the exact text "0" counts as no previous reading; "00" would still be shown.
        if (reading.previousMeterReadingValue.isBlank() || reading.previousMeterReadingValue == "0") {
            setPreviousReadVisibility(false)
        } else {
            setPreviousMeter(reading.previousMeterReadingValue)
        }
        readingInput.setText(reading.meterReadingValue)
        if (stage == SubmissionStage.SUBMITTED_ERROR) {
            showError()
        }
    }

    /**
     * Marks the entered reading in the error colour.
     */
    fun showError() {
        readingInput.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
    }
}
