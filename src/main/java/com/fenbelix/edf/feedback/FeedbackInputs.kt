/*
 * Adds a request to open the feedback form for a destination.
 */
package com.fenbelix.edf.feedback

import com.fenbelix.edf.viewmodel.FormInputs

interface FeedbackInputs : FormInputs {
    fun openMedallia(destination: FeedbackDestination)
}
