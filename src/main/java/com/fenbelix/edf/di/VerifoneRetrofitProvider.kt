/*
 * Supplies the Verifone Retrofit client on demand, reading nothing at construction. The first
 * getInstance call fetches app credentials and builds Retrofit on the given client with the
 * Verifone base URL. Both results are reused afterwards.
 */
package com.fenbelix.edf.di

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.fenbelix.edf.data.remote.RetrofitProvider
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VerifoneRetrofitProvider(
        private val appCredentialsProvider: AppCredentialsProvider,
        private val client: OkHttpClient,
        private val factory: GsonConverterFactory,
        private val callAdapterFactory: RxJava2CallAdapterFactory
) : RetrofitProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses fetch the credentials
     * once. If getAppCredentials throws, the next access tries again.
     */
    private val appCredentials by lazy {
        appCredentialsProvider.getAppCredentials()
    }

    private val retrofit by lazy {
        Retrofit.Builder().client(client)
                .baseUrl(appCredentials.verifoneCredential.baseUrl)
                .addConverterFactory(factory)
                .addCallAdapterFactory(callAdapterFactory)
                .build()
    }

    /**
     * Returns the same Retrofit on every call once it has been built.
     */
    override fun getInstance(): Retrofit = retrofit
}
