/*
 * Filters the repository's FAQ list down to entries whose question contains the query, ignoring
 * case, and emits the matches as an RxJava Single.
 */
package com.fenbelix.edf.faq.search

import com.fenbelix.edf.faq.FaqRepository
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import io.reactivex.Single

class FaqSearch(private val faqRepository: FaqRepository) {

    fun searchFaqs(query: String): Single<List<FaqUiModel>> {
        // Queries shorter than 3 characters yield no results; at most 4 matches are returned
        return if (query.length < 3) {
            // Returns at once without calling the repository, so a short query never triggers a
            // fetch.
            Single.just(emptyList())
        } else {
            faqRepository.getFaqs()
                .flatMap { faqs ->
                    val filteredFaqs: MutableList<FaqUiModel> = mutableListOf()
                    faqs.forEach { faq ->
                        if (faq.question.contains(query, ignoreCase = true)) {
                            filteredFaqs.add(faq)
                        }
                    }

                    // Keeps the first four matches in repository order, so six matches yield the
                    // first four.
                    Single.just(filteredFaqs.take(4))
                }
        }
    }
}
