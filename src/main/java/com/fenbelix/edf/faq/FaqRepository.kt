/*
 * Contract for getting the FAQ list, which FaqCache fulfils.
 */
package com.fenbelix.edf.faq

import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import io.reactivex.Single

interface FaqRepository {
    fun getFaqs(): Single<MutableList<FaqUiModel>>
}
