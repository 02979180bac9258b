/*
 * Supplies the building blocks for HTTP clients: Gson, converter and RxJava2 call adapter
 * factories, an optional extra interceptor, the API key interceptor, and fresh OkHttp and Retrofit
 * builders. The builders are unscoped while the factories are app-scoped. Each client therefore
 * starts from new builder state but reuses the same factory objects. Credentials and connectivity
 * checking are bound from their implementations. The class is open so that createInterceptor can
 * be overridden.
 */
package com.fenbelix.edf.di

import android.content.Context
import android.net.ConnectivityManager
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.fenbelix.edf.data.remote.edf.ApiKeyInterceptor
import com.fenbelix.edf.network.ConnectivityChecker
import com.fenbelix.edf.network.ConnectivityCheckerImpl
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Suppress("unused", "MemberVisibilityCanBePrivate")
@Module
open class RetrofitModule() {

    @Provides
    @AppScope
    fun provideAppCredentialsProvider(repo: AccessTokenSecretsRepositoryType): AppCredentialsProvider {
        // The repository itself serves as the credentials provider, so
        // AccessTokenSecretsRepositoryType has to implement AppCredentialsProvider.
        return repo
    }

    @AppScope
    @Provides
    fun provideGson(): com.google.gson.Gson {
        return com.google.gson.Gson()
    }

    @AppScope
    @Provides
    fun provideGsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    /**
     * This returns null here, so no extra interceptor is added unless a subclass overrides it.
     */
    open protected fun createInterceptor(): Interceptor? {
        return null
    }

    @AppScope
    @Provides
    fun provideInterceptor(): Interceptor? {
        // The nullable binding lets the builder provider receive null and skip adding an
        // interceptor.
        return createInterceptor()
    }

    @Provides
    @AppScope
    fun provideApiKeyInterceptor(appCredentialsProvider: AppCredentialsProvider): ApiKeyInterceptor {
        // The interceptor shares the app-scoped credentials provider, which is the same repository
        // bound above.
        return ApiKeyInterceptor(appCredentialsProvider)
    }

    // Unscoped: each client gets a builder of its own, so one client's interceptors (the secrets
    // interceptor answers every call it sees) never reach another.
    @Provides
    fun provideOkHttpClientBuilder(interceptor: Interceptor?): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        // When an extra interceptor exists, it sits first on the builder, so it runs before any
        // interceptor added later, such as the API key one.
        if (interceptor != null) {
            builder.addInterceptor(interceptor)
        }
        // Only the read and connect timeouts are raised, to 60 seconds each; other timeouts keep
        // OkHttp's defaults.
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.connectTimeout(60, TimeUnit.SECONDS)
        return builder
    }

    @AppScope
    @Provides
    fun provideRxJavaCallAdapterFactory(): RxJava2CallAdapterFactory {
        return RxJava2CallAdapterFactory.create()
    }

    // Unscoped, like the OkHttpClient.Builder: each Retrofit provider sets its own client, base
    // URL and converter on a builder of its own.
    @Provides
    fun provideRetrofitBuilder(rxJavaCallAdapterFactory: RxJava2CallAdapterFactory): Retrofit.Builder {
        return Retrofit.Builder().addCallAdapterFactory(rxJavaCallAdapterFactory)
    }

    @AppScope
    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        // The cast holds because the system returns a ConnectivityManager for this service name.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @AppScope
    @Provides
    fun provideNetworkInteractor(networkInteractorImpl: ConnectivityCheckerImpl): ConnectivityChecker {
        // Dagger builds the implementation and exposes it only through its interface.
        return networkInteractorImpl
    }

}
