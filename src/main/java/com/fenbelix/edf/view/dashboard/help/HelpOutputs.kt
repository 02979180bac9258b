/*
 * Declares the streams the help screen reads: complaint customer codes, search results, an opened
 * FAQ, version text, a loaded section, chat requests and the section list for setting up the UI.
 */
package com.fenbelix.edf.view.dashboard.help

import com.fenbelix.edf.view.dashboard.help.faq.model.FaqSectionModel
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import com.fenbelix.edf.viewmodel.FormOutputs

import io.reactivex.Observable

interface HelpOutputs : FormOutputs {
    fun observeMakeComplaint(): Observable<String>
    fun observeSearchResults(): Observable<List<FaqUiModel>>
    fun observeFaqDetail(): Observable<FaqUiModel>
    fun observeVersionText(): Observable<String>
    /**
     * The Int is the section's title resource id, paired with that section's FAQs.
     */
    fun observeFaqSection(): Observable<Pair<Int, List<FaqUiModel>>>
    fun observeChatDialog(): Observable<Unit>
    fun observeSetupUi(): Observable<List<FaqSectionModel>>
}
