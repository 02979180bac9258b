package com.fenbelix.edf.faq.search

import com.fenbelix.edf.faq.FaqRepository
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import i.c.q

class FaqSearch(private val faqRepository: FaqRepository) {

    /**
     * Matching is a case-insensitive substring test on the question text only, not the answer;
     * results keep repository order.
     */
    fun searchFaqs(query: String): q<List<FaqUiModel>> {
        // Queries shorter than 3 characters yield no results; at most 4 matches are returned
        return if (query.length < 3) {
            q.p(emptyList())
        } else {
            faqRepository.getFaqs()
                .n { faqs ->
                    val filteredFaqs: MutableList<FaqUiModel> = mutableListOf()
                    faqs.forEach { faq ->
                        if (faq.question.contains(query, ignoreCase = true)) {
                            filteredFaqs.add(faq)
                        }
                    }

                    // With more than four matches, only the first four in repository order
                    // survive.
                    q.p(filteredFaqs.take(4))
                }
        }
    }
}
