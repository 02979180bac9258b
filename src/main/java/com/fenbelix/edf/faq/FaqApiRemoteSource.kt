/*
 * Fetches FAQ data from the remote API. Each call authenticates first, then sends the returned
 * header model as JSON along with the FAQ request. An authentication failure ends the Single
 * before any FAQ request is made.
 */
package com.fenbelix.edf.faq

import com.google.gson.Gson
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.edf.ApiService
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.data.remote.model.request.faq.FaqRequest
import com.fenbelix.edf.data.remote.model.response.faq.FaqQueryResponse
import io.reactivex.Single

open class FaqApiRemoteSource(
    private val authenticator: Authenticator,
    private val apiServiceProvider: ApiServiceProvider,
    private val gson: Gson
) : FaqRemoteSource {

    /**
     * The API service is taken from the provider on first use and the same instance is reused
     * afterwards.
     */
    private val apiServiceLazy = lazy { apiServiceProvider.getInstance() }

    private val apiService: ApiService
        get() = apiServiceLazy.value

    override fun fetchFaqs(request: FaqRequest): Single<FaqQueryResponse> {
        return authenticator.authenticate().flatMap { headerModel ->
            apiService.getFaqData(gson.toJson(headerModel), request)
        }
    }

}
