/*
 * Declares the stream of help content built for each requested smart meter help topic.
 */
package com.fenbelix.edf.dashboard.help

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.dashboard.help.contextualhelp.model.ContextualHelpUiModel
import io.reactivex.Observable

interface ContextualHelpOutputs : FormOutputs {
    fun contextualHelp(): Observable<ContextualHelpUiModel>
}
