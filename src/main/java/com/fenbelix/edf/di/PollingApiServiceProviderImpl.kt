/*
 * Hands out a PollingApiService created from the given provider's Retrofit. Both are resolved on
 * the first getInstance call and reused afterward.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.data.remote.PollingApiService
import com.fenbelix.edf.data.remote.PollingApiServiceProvider
import com.fenbelix.edf.data.remote.RetrofitProvider
import retrofit2.Retrofit

class PollingApiServiceProviderImpl(private val provider: RetrofitProvider) : PollingApiServiceProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create one Retrofit
     * and one service.
     */
    private val retrofit: Retrofit by lazy { provider.getInstance() }
    private val pollingApi: PollingApiService by lazy { retrofit.create(PollingApiService::class.java) }

    override fun getInstance(): PollingApiService {
        return pollingApi
    }
}
