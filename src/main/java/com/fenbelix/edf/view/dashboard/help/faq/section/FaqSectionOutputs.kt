/*
 * Declares the stream the FAQ section screen observes to learn which FAQ's detail screen to open.
 */
package com.fenbelix.edf.view.dashboard.help.faq.section

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import io.reactivex.Observable

interface FaqSectionOutputs : FormOutputs {
    fun goToFaqDetailStream(): Observable<FaqUiModel>
}
