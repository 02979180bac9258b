/*
 * Fetches every FAQ from the repository and keeps those whose category equals the section's
 * apiKey, emitting them in their original order through an RxJava Single.
 */
package com.fenbelix.edf.faq.search

import com.fenbelix.edf.faq.FaqRepository
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqSectionModel
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import io.reactivex.Single
import javax.inject.Inject

class FaqSectionLoader @Inject constructor(private val faqRepository: FaqRepository) {

    fun filterBySection(section: FaqSectionModel): Single<List<FaqUiModel>> {
        return faqRepository
            .getFaqs()
            .map { list -> list.filter { it.category == section.apiKey } }
    }
}
