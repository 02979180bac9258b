package com.fenbelix.edf.readings.mapper

import android.content.res.Resources
import com.edf.mobile.R
import javax.inject.Inject

/**
 * Formats the index label, indicating that there are multiple rate indexes
 */
class ReadingIndexLabelFormatter @Inject constructor(private val resources: Resources) {

    fun formatIndexLabel(formCount: Int, readingIndex: Int): String {
        // A single reading needs no rate label, so it gets ""; with several, labels are numbered
        // from 1.
        return if (formCount > 1) {
            String.format(
                resources.getString(R.string.meter_review_rate_index),
                readingIndex + 1
            )
        } else {
            ""
        }
    }
}
