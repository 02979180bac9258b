/*
 * Two fixed feedback destinations, each carrying the screenId that openMedallia passes on.
 */
package com.fenbelix.edf.feedback

sealed class FeedbackDestination(val screenId: String) {
    object ReportProblemDestination : FeedbackDestination("14752")
    object GiveFeedbackDestination : FeedbackDestination("14751")
}
