/*
 * Shows one label and value pair inside a tariff card, inflated from its own row layout. bind sets
 * both texts and prefixes both views' content descriptions with the meter label and the row index
 * given by the card.
 */
package com.fenbelix.edf.view.dashboard.tariff.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.edf.mobile.R

class TariffDetailsRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val keyView: TextView
    private val valueView: TextView

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.your_tariff_details_row, this, true)
        keyView = findViewById(R.id.tariffRowKey)
        valueView = findViewById(R.id.tariffRowValue)
    }

        private fun describeRows(index: Int) {
            appendContentDescription(keyView, index)
            appendContentDescription(valueView, index)
        }

        /**
         * Writes the meter prefix and the index ahead of any existing description. A null
         * description contributes nothing.
         */
        private fun appendContentDescription(view: View, index: Int) {
            view.contentDescription = buildString {
                append(view.resources.getString(R.string.your_tariff_content_description_meter))
                append(index)
                append(view.contentDescription?.toString().orEmpty())
            }
        }


        /**
         * The descriptions are updated before the texts and are separate from the visible strings.
         * Account and end-date rows pass 0 as the index, and meter rows pass their list position.
         */
        fun bind(keyString: String, valueString: String, index: Int) {
            describeRows(index)
            keyView.text = keyString
            valueView.text = valueString
        }
    }
