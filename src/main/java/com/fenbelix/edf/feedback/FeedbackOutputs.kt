/*
 * Adds the stream of feedback list items for the view to render.
 */
package com.fenbelix.edf.feedback

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.secondarynav.feedback.model.FeedbackUiModel
import io.reactivex.Observable

interface FeedbackOutputs : FormOutputs {
    fun feedbackItems(): Observable<List<FeedbackUiModel>>
}
