/*
 * One list row: a string resource, a drawable resource, and the destination emitted when the row
 * is tapped.
 */
package com.fenbelix.edf.view.secondarynav.feedback.model

import com.fenbelix.edf.feedback.FeedbackDestination

data class FeedbackUiModel(
        val textRes: Int,
        val imageRes: Int,
        val navigationDestination: FeedbackDestination
)
