/*
 * Exposes the Verifone card-payment network chain as static functions on VerifoneModule, while the
 * real construction lives in ApiModule; each function passes its arguments through unchanged. The
 * parameter types fix the build order. A Proxy feeds the RequestSender, which joins the encoder,
 * data provider and converter to form the VerifoneInterceptor. That interceptor goes into the
 * OkHttpClient, the client into the RetrofitProvider, that into the VerifoneServiceProvider, and
 * that into the PaymentFlow.
 */
package com.fenbelix.edf.di

import android.content.Context
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.RetrofitProvider
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.data.remote.verifone.paymentflow.PaymentFlow
import com.fenbelix.edf.data.remote.verifone.paymentflow.mapper.VerifoneCardSchemeToEdfMapper
import com.fenbelix.edf.data.remote.verifone.service.VerifoneInterceptor
import com.fenbelix.edf.data.remote.verifone.service.VerifoneServiceProvider
import com.fenbelix.edf.data.remote.verifone.service.request.RequestDataProvider
import com.fenbelix.edf.data.remote.verifone.service.request.RequestEncoder
import com.fenbelix.edf.data.remote.verifone.service.request.RequestSender
import com.fenbelix.edf.data.remote.verifone.service.response.ResponseConverter
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.payg.LocalContractIdResolver
import com.fenbelix.edf.payg.SelectedAccountFuelType
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import dagger.Module
import java.net.Proxy
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The card-payment gateway (Verifone) side of the network. The bindings are ApiModule's; the
 * functions here build the same objects through it.
 */
@Module(includes = [ApiModule::class])
abstract class VerifoneModule {

    companion object {

        /**
         * Last step of the chain: it needs a VerifoneServiceProvider that has already been built,
         * along with the account, premise and fuel-type sources. All twelve arguments go to
         * ApiModule in the same order, so a change to either signature must be mirrored in the
         * other.
         */
        @JvmStatic
        fun createPaymentFlow(apiServiceProvider: ApiServiceProvider,
                              verifoneServiceProvider: VerifoneServiceProvider,
                              authenticator: Authenticator,
                              mapper: VerifoneCardSchemeToEdfMapper,
                              getAccountsUsecase: AccountsStatusUseCase,
                              localContractIdResolver: LocalContractIdResolver,
                              selectedAccountFuelType: SelectedAccountFuelType,
                              premiseRepository: PremiseRepository,
                              jsonParser: Gson,
                              context: Context,
                              appLogger: AppLogger,
                              baseUrl: String): PaymentFlow =
            ApiModule.createPaymentFlow(apiServiceProvider, verifoneServiceProvider, authenticator, mapper,
                getAccountsUsecase, localContractIdResolver, selectedAccountFuelType, premiseRepository,
                jsonParser, context, appLogger, baseUrl)

        /**
         * Start of the chain; it takes no arguments and caches nothing here, so each call returns
         * whatever ApiModule.createProxy gives.
         */
        @JvmStatic
        fun createProxy(): Proxy = ApiModule.createProxy()

        /**
         * Needs the Proxy from createProxy; the sender it returns is one of the pieces
         * createVerifoneInterceptor takes later.
         */
        @JvmStatic
        fun createRequestSender(proxy: Proxy, appLogger: AppLogger): RequestSender =
            ApiModule.createRequestSender(proxy, appLogger)

        /**
         * Combines the sender, encoder, data provider and converter into the OkHttp interceptor
         * that createOkHttpClient attaches, so the sender and encoder must be created first.
         */
        @JvmStatic
        fun createVerifoneInterceptor(jsonParser: Gson,
                                      requestSender: RequestSender,
                                      requestEncoder: RequestEncoder,
                                      requestDataProvider: RequestDataProvider,
                                      responseConverter: ResponseConverter): VerifoneInterceptor =
            ApiModule.createVerifoneInterceptor(jsonParser, requestSender, requestEncoder, requestDataProvider, responseConverter)

        /**
         * Needs only the logger, so it can be built at any point before the interceptor.
         */
        @JvmStatic
        fun createRequestEncoder(appLogger: AppLogger): RequestEncoder = ApiModule.createRequestEncoder(appLogger)

        /**
         * Takes the client from createOkHttpClient, so the client, and with it the interceptor,
         * must exist before this provider.
         */
        @JvmStatic
        fun createRetrofitProvider(callAdapterFactory: RxJava2CallAdapterFactory,
                                   factory: GsonConverterFactory,
                                   appCredentialsProvider: AppCredentialsProvider,
                                   okHttpClient: OkHttpClient): RetrofitProvider =
            ApiModule.createRetrofitProvider(callAdapterFactory, factory, appCredentialsProvider, okHttpClient)

        /**
         * Wraps the RetrofitProvider from createRetrofitProvider; the result is the Verifone
         * service source that createPaymentFlow takes.
         */
        @JvmStatic
        fun createVerifoneServiceProvider(verifoneRetrofitProvider: RetrofitProvider): VerifoneServiceProvider =
            ApiModule.createVerifoneServiceProvider(verifoneRetrofitProvider)

        /**
         * The builder comes from the caller, so it keeps whatever settings the caller gave it;
         * ApiModule decides how the interceptor is added.
         */
        @JvmStatic
        fun createOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder, verifoneInterceptor: VerifoneInterceptor): OkHttpClient =
            ApiModule.createOkHttpClient(okHttpClientBuilder, verifoneInterceptor)
    }
}
