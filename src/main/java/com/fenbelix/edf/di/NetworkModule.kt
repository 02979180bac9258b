/*
 * Wires the polling network stack. The polling URL comes from app credentials, and an OkHttpClient
 * gets the API key interceptor. Both feed a Retrofit provider, which backs the polling API service
 * provider. The qualifier annotations tie each parameter to the matching provider here. Each
 * provider is app-scoped, so the whole chain is shared across the graph, and the wrapper classes
 * resolve the URL, Retrofit and service lazily on first use.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.data.remote.PollingApiServiceProvider
import com.fenbelix.edf.data.remote.RetrofitProvider
import com.fenbelix.edf.data.remote.StringProvider
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.fenbelix.edf.data.remote.edf.ApiKeyInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("unused", "MemberVisibilityCanBePrivate")
@Module
class NetworkModule {

    @Module
    companion object {

        @Provides
        @AppScope
        @PollingApiServiceProviderQualifier
        @JvmStatic
        fun createPollingApiServiceProvider(@RetrofitProviderQualifier provider: RetrofitProvider): PollingApiServiceProvider {
            // The Retrofit here must be the one qualified by RetrofitProviderQualifier, so this
            // service always uses the polling base URL and the API key client.
            return PollingApiServiceProviderImpl(provider)
        }

        @Provides
        @AppScope
        @PollingUrlProviderQualifier
        @JvmStatic
        fun createPollingUrlProvider(provider: AppCredentialsProvider): StringProvider {
            return PollingUrlProviderImpl(provider)
        }

        @Provides
        @AppScope
        @OkHttpClientProviderQualifier
        @JvmStatic
        fun createOkHttpClient(builder: OkHttpClient.Builder, interceptor: ApiKeyInterceptor): OkHttpClient {
            // The API key interceptor is appended after any interceptor already on the
            // builder, so it runs after them for each request.
            return builder.addInterceptor(interceptor).build()
        }

        @Provides
        @AppScope
        @RetrofitProviderQualifier
        @JvmStatic
        fun createRetrofitProvider(builder: Retrofit.Builder, @OkHttpClientProviderQualifier client: OkHttpClient,
                                   factory: GsonConverterFactory,
                                   @PollingUrlProviderQualifier provider: StringProvider): RetrofitProvider {
            // The URL provider goes first, and it is read only when the Retrofit is first built,
            // not here.
            return RetrofitProviderImpl(provider, builder, client,factory)
        }
    }
}
