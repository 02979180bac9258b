/*
 * Source of FAQ query responses. FaqApiRemoteSource implements it over the API, and FaqCache calls
 * it when it needs fresh data.
 */
package com.fenbelix.edf.faq

import com.fenbelix.edf.data.remote.model.request.faq.FaqRequest
import com.fenbelix.edf.data.remote.model.response.faq.FaqQueryResponse
import io.reactivex.Single

interface FaqRemoteSource {
    fun fetchFaqs(request: FaqRequest): Single<FaqQueryResponse>
}
