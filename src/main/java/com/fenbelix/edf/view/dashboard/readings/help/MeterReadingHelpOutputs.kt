/*
 * Emits help content as a pair made of a title string resource id and the page models to show.
 */
package com.fenbelix.edf.view.dashboard.readings.help

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.helppages.model.HelpPageUiModel
import io.reactivex.Observable

interface MeterReadingHelpOutputs : FormOutputs {
    fun observeHelpPages(): Observable<Pair<Int, List<HelpPageUiModel>>>
}
