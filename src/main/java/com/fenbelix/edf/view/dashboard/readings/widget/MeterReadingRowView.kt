/*
 * Shows one reading row from a MeterReadingItem. bindRateReadings is the public entry point: it
 * passes the item's title and reading value to two private setters, and each setter shows or hides
 * its own view. The row inflates its layout into itself in the constructor, so the synthetic view
 * references can be used once construction finishes.
 */
package com.fenbelix.edf.view.dashboard.readings.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.edf.mobile.R
import com.fenbelix.edf.fuel.MeterReadingItem

import kotlinx.android.synthetic.main.view_meter_reading_details_row.view.*

/**
 * A single row of the reading details: the rate title and its meter reading value.
 * Either part is hidden when it has nothing to show.
 */
class MeterReadingRowView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        FrameLayout(context, attrs, defStyleAttr) {

    init {
        val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attach set to true makes the row itself the parent of the inflated
        // views.
        inflater.inflate(R.layout.view_meter_reading_details_row, this, true)
        measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setMeterReadingValue(readingValue: String) {
        // Only an empty value or the exact string "0" hides the value view, so "0.0" or " 0" would
        // still be shown.
        if (readingValue.isEmpty() || readingValue == "0") {
            meterReadingValue.visibility = View.GONE
        } else {
            val meterReadingDetailsRowText =
                    context.resources.getString(R.string.meter_reading_details_row_text)
            val meterReadingTextWithValue =
                    SpannableString(
                            "$meterReadingDetailsRowText $readingValue"
                    )

            meterReadingValue.visibility = View.VISIBLE

            // The span starts where the label ends and runs one character past the value's length
            // to cover the joining space, so it always ends at the end of the string. With a
            // 7-character label and the value "1234", the text has 12 characters and positions 7
            // to 12 (the space and the digits) are bold.
            meterReadingTextWithValue.setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    meterReadingDetailsRowText.length,
                    meterReadingDetailsRowText.length + readingValue.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            meterReadingValue.text = meterReadingTextWithValue
        }
    }

    private fun setRateTitle(rateReadingsUiModel: MeterReadingItem) {
        // A null, empty or whitespace-only title hides the title view.
        if (rateReadingsUiModel.title.isNullOrBlank()) {
            meterRatesText.visibility = View.GONE
        } else {
            meterRatesText.text = rateReadingsUiModel.title
            meterRatesText.visibility = View.VISIBLE
        }
    }

    fun bindRateReadings(rateReadingsUiModel: MeterReadingItem) {
        setRateTitle(rateReadingsUiModel)
        setMeterReadingValue(rateReadingsUiModel.meterReadingValue)
    }
}
