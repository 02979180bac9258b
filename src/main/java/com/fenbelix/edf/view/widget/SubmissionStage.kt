package com.fenbelix.edf.view.widget

/**
 * Where a meter reading row stands: under review before submission, or sent back with an error.
 */
enum class SubmissionStage {
    /**
     * Only SUBMITTED_ERROR changes how MeterReadingInputRowView shows a row.
     */
    REVIEW,
    SUBMITTED_ERROR
}
