/*
 * Declares the stream of page lists produced for each requested help topic.
 */
package com.fenbelix.edf.dashboard.help

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.helppages.model.HelpPageUiModel
import io.reactivex.Observable

interface HelpPagesOutputs : FormOutputs {
    fun pages(): Observable<List<HelpPageUiModel>>
}
