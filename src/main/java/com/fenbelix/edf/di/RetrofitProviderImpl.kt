/*
 * Builds one Retrofit on the first getInstance call from the injected builder, OkHttp client, Gson
 * converter and a base URL read from the string provider. Every later call returns that same
 * instance.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.data.remote.RetrofitProvider
import com.fenbelix.edf.data.remote.StringProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProviderImpl(private val provider: StringProvider,
                           private val builder: Retrofit.Builder,
                           private val client: OkHttpClient,
                           private val factory: GsonConverterFactory) : RetrofitProvider {

    /**
     * The URL is read only when the Retrofit is first built, so the credentials need not be ready
     * when this object is constructed.
     */
    private val baseUrl: String by lazy { provider.getInstance() }
    /**
     * Retrofit's baseUrl throws IllegalArgumentException if the URL is malformed or its path does
     * not end in a slash. The lazy block would then fail on every call.
     */
    private val retrofit: Retrofit by lazy {
        // The builder is this provider's own, so this client, converter and base URL reach no
        // other Retrofit.
        builder
            .client(client)
            .addConverterFactory(factory)
            .baseUrl(baseUrl)
            .build()
    }

    override fun getInstance(): Retrofit {
        return retrofit
    }
}
