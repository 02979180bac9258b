/*
 * Wires the access-token secrets client for Dagger. provideRetrofit builds a Retrofit client whose
 * OkHttp chain includes the secrets interceptor, and provideAccessTokenSecretsApi turns an
 * injected Retrofit into the API. The app-scoped repository combines that API with Gson, a Base64
 * codec and a byte array. The interceptor's three string arguments and the repository's bytes come
 * from StringTable lookups by index.
 */
package com.fenbelix.edf.di

import android.content.res.Resources
import app.strings.StringTable
import com.edf.mobile.R
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsApi
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsInterceptor
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepository
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.data.remote.access.Base64Codec
import com.fenbelix.edf.data.remote.access.Base64CodecImpl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dagger.Module
import dagger.Provides

/**
 * Declares access token secrets dependencies
 */
@Module
class AccessTokenModule {

    @Module
    companion object {
        init {
            StringTable.lookupString(4)
        }

        @Provides
        @JvmStatic
        fun provideAccessTokenSecretsApi(retrofit: Retrofit): AccessTokenSecretsApi {
            return retrofit.create<AccessTokenSecretsApi>(AccessTokenSecretsApi::class.java)
        }

        @Provides
        @JvmStatic
        fun provideAccessTokenSecretsInterceptor(jsonParser: Gson): AccessTokenSecretsInterceptor {
            // The three looked-up strings are passed by position, so their order must match the
            // interceptor constructor.
            return AccessTokenSecretsInterceptor(StringTable.lookupString(44),
                    StringTable.lookupString(45),
                    StringTable.lookupString(46),
                    jsonParser)
        }

        @AppScope
        @Provides
        @JvmStatic
        fun provideAccessTokenSecretsRepository(api: AccessTokenSecretsApi,
                                                jsonParser: Gson,
                                                codec: Base64Codec): AccessTokenSecretsRepositoryType {
            // Kotlin's toByteArray() encodes the looked-up string as UTF-8 before it reaches the
            // repository.
            return AccessTokenSecretsRepository(jsonParser, StringTable.lookupString(33).toByteArray(), api, codec)
        }

        @Provides
        @JvmStatic
        fun provideRetrofit(
                callAdapterFactory: RxJava2CallAdapterFactory,
                factory: GsonConverterFactory,
                resources: Resources,
                loggingInterceptor: OkHttpClient.Builder,
                interceptor: AccessTokenSecretsInterceptor): Retrofit {

            // The builder is this client's own, so the secrets interceptor stays off the others.
            loggingInterceptor.addInterceptor(interceptor)

            // addInterceptor above must run before build(), because the built client copies the
            // builder's interceptor list. The base URL comes from a string resource, and Retrofit
            // rejects a base URL that does not end in a slash.
            return Retrofit.Builder().client(loggingInterceptor.build())
                    .baseUrl(resources.getString(R.string.aws_secrets_base_url))
                    .addConverterFactory(factory)
                    .addCallAdapterFactory(callAdapterFactory)
                    .build()
        }

        @Provides
        @JvmStatic
        fun provideBase64Codec(): Base64Codec {
            // The provider has no scope, so each injection gets a new codec.
            return Base64CodecImpl()
        }
    }
}
