package com.fenbelix.edf.data.remote.edf

import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the back end's API key from the credentials to every request.
 */
class ApiKeyInterceptor(private val appCredentialsProvider: AppCredentialsProvider) : Interceptor {

    /**
     * header replaces any x-api-key already set; the key is read for each request, so new
     * credentials apply at once.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("x-api-key", appCredentialsProvider.appCredentials.edfCredential.apiKey)
                .build()
        )
}
