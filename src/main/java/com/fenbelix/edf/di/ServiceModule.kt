package com.fenbelix.edf.di

import android.content.Context
import android.os.Environment
import com.google.gson.e_2
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.data.remote.RetrofitProvider
import com.fenbelix.edf.data.remote.StringProvider
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.fenbelix.edf.data.remote.edf.ApiKeyInterceptor
import com.fenbelix.edf.data.remote.edf.ApiService
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.network.converter.createMeterSearchConverterFactory
import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache
import java.io.File
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceModule {

    companion object {

        @JvmStatic
        fun provideApiServiceProvider(provider: RetrofitProvider): ApiServiceProvider = RetrofitApiServiceProvider(provider)

        private class RetrofitApiServiceProvider(private val provider: RetrofitProvider) : ApiServiceProvider {
            // The Retrofit instance is fetched once and kept, so the builder in the provider is
            // used once per service provider.
            private val retrofit by lazy { provider.instance }
            // Created on first access and reused, so every caller shares one ApiService.
            private val apiService by lazy { retrofit.create(ApiService::class.java) }

            override val instance: ApiService get() = apiService
        }

        @JvmStatic
        fun provideStringProvider(provider: AppCredentialsProvider): StringProvider = CredentialsBaseUrlProvider(provider)

        private class CredentialsBaseUrlProvider(private val provider: AppCredentialsProvider) : StringProvider {
            // Credentials are read on first use of the base URL, not at construction, and never
            // re-read afterwards.
            private val credentials by lazy { provider.appCredentials }
            private val baseUrl by lazy { credentials.edfCredential.baseUrl }

            override val instance: String get() = baseUrl
        }

        @JvmStatic
        fun provideConverterFactory(factory: GsonConverterFactory, parser: e_2): Converter.Factory {
            return createMeterSearchConverterFactory(factory, parser)
        }

        @JvmStatic
        fun provideRetrofitProvider(
            builder: Retrofit.Builder,
            provider: StringProvider,
            factory: Converter.Factory,
            client: OkHttpClient
        ): RetrofitProvider = RetrofitProviderImpl(builder, client, factory, provider)

        private class RetrofitProviderImpl(
            private val builder: Retrofit.Builder,
            private val client: OkHttpClient,
            private val factory: Converter.Factory,
            private val provider: StringProvider,
        ) : RetrofitProvider {
            // Resolved once; later changes to the string provider do not reach new Retrofit
            // instances.
            private val baseUrl by lazy { provider.instance }

            // Builds a new Retrofit instance on every access
            override val instance: Retrofit
                get() = builder
                    .client(client)
                    .baseUrl(baseUrl)
                    .addConverterFactory(factory)
                    .build()
        }

        @JvmStatic
        fun provideOkHttpClient(
            builder: OkHttpClient.Builder,
            interceptor: ApiKeyInterceptor
        ): OkHttpClient {
            // The interceptor is added to the passed builder itself, so another client built from
            // that builder also carries it.
            return builder.addInterceptor(interceptor)
                .build()
        }

        @JvmStatic
        fun provideExternalReadingsCache(logger: AppLogger): DiskCache {
            // Lives on shared external storage, so the cache survives uninstall and clearing app
            // data.
            val file = File(Environment.getExternalStorageDirectory(), i.b.a.a.a(28))
            return DiskCache(file, logger)
        }

        @JvmStatic
        fun provideCacheReadingsCache(context: Context, logger: AppLogger): DiskCache {
            // Under the app cache directory, which the system may clear when storage runs low.
            val file = File(context.cacheDir, i.b.a.a.a(26))
            return DiskCache(file, logger)
        }
    }
}
