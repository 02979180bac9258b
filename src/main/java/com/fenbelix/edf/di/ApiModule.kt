/*
 * Provides the Verifone payment stack for Dagger. A request on the @Named("verifone") OkHttpClient
 * passes through VerifoneInterceptor, whose RequestSender gets SOAP transport and envelope
 * factories and the Proxy chosen from system properties. That client feeds
 * VerifoneRetrofitProvider, which feeds VerifoneServiceProviderImpl. The resulting
 * VerifoneServiceProvider is one of the many inputs PaymentFlowImpl receives. None of these
 * providers is scoped, so Dagger builds a new instance for each injection.
 */
package com.fenbelix.edf.di

import android.content.Context
import app.strings.StringTable
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.payg.LocalContractIdResolver
import com.fenbelix.edf.payg.SelectedAccountFuelType
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.RetrofitProvider
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.data.remote.verifone.paymentflow.PaymentFlow
import com.fenbelix.edf.data.remote.verifone.paymentflow.PaymentFlowImpl
import com.fenbelix.edf.data.remote.verifone.paymentflow.mapper.VerifoneCardSchemeToEdfMapper
import com.fenbelix.edf.data.remote.verifone.service.VerifoneInterceptor
import com.fenbelix.edf.data.remote.verifone.service.VerifoneServiceProvider
import com.fenbelix.edf.data.remote.verifone.service.request.RequestDataProvider
import com.fenbelix.edf.data.remote.verifone.service.request.RequestEncoder
import com.fenbelix.edf.data.remote.verifone.service.request.RequestSender
import com.fenbelix.edf.data.remote.verifone.service.response.ResponseConverter
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ApiModule {

    @Module
    companion object {
        init {
            StringTable.lookupString(173)
            StringTable.lookupString(174)
        }

        @Provides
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
                              baseUrl: String): PaymentFlow {

            // PaymentFlowImpl takes appLogger and baseUrl before context, unlike this method's
            // parameter order, so the arguments are passed by position in the constructor's order.
            return PaymentFlowImpl(apiServiceProvider,
                    verifoneServiceProvider,
                    authenticator,
                    mapper,
                    getAccountsUsecase,
                    localContractIdResolver,
                    selectedAccountFuelType,
                    premiseRepository,
                    jsonParser,
                    appLogger,
                    baseUrl,
                    context)
        }

        @Provides
        @JvmStatic
        fun createProxy(): Proxy {
            // Reads the system property named by string 203 as the proxy host. A missing or empty
            // value means a direct connection.
            val host = System.getProperty(StringTable.lookupString(203))
            return if (host == null || host.isEmpty()) {
                Proxy.NO_PROXY
            } else {
                // A missing port property gives port 0, so a host with no port set builds an HTTP
                // proxy at that host on port 0. A non-numeric value throws NumberFormatException,
                // and a port outside 0 to 65535 makes InetSocketAddress throw
                // IllegalArgumentException.
                val port = System.getProperty(StringTable.lookupString(204))?.toInt() ?: 0
                Proxy(Proxy.Type.HTTP, InetSocketAddress(host, port))
            }
        }

        @Provides
        @JvmStatic
        fun createRequestSender(proxy: Proxy, appLogger: AppLogger): RequestSender {
            // Debugging is off. Each transport built by SoapTransportFactory goes through the
            // proxy from createProxy, and SoapEnvelopeFactory is passed as a function that yields
            // a fresh SOAP 1.1 envelope.
            return RequestSender(enableDebugging = false,
                    soapTransportFactory = SoapTransportFactory(proxy),
                    soapEnvelopeFactory = SoapEnvelopeFactory,
                    appLogger = appLogger)
        }

        @Provides
        @JvmStatic
        fun createVerifoneInterceptor(jsonParser: Gson,
                                      requestSender: RequestSender,
                                      requestEncoder: RequestEncoder,
                                      requestDataProvider: RequestDataProvider,
                                      responseConverter: ResponseConverter): VerifoneInterceptor {
            // requestDataProvider is passed before requestEncoder, the reverse of this method's
            // parameter order, to follow the constructor's order.
            return VerifoneInterceptor(
                    jsonParser,
                    requestSender,
                    requestDataProvider,
                    requestEncoder,
                    responseConverter)
        }

        @Provides
        @JvmStatic
        fun createRequestEncoder(appLogger: AppLogger): RequestEncoder {
            // The encoder's settings map holds five entries: three string values, an integer 0 and
            // false. The keys are StringTable lookups, and if two lookups returned the same key,
            // mapOf would keep only the later pair.
            return RequestEncoder(mapOf<String, Any>(
                    Pair(StringTable.lookupString(209), StringTable.lookupString(210)),
                    Pair(StringTable.lookupString(211), StringTable.lookupString(212)),
                    Pair(StringTable.lookupString(213), StringTable.lookupString(214)),
                    Pair(StringTable.lookupString(215), 0),
                    Pair(StringTable.lookupString(216), false)), appLogger)
        }

        /**
         * The qualifier makes this binding receive the interceptor-equipped client from
         * createOkHttpClient. Any consumer, such as createVerifoneServiceProvider, must request it
         * by the same name.
         */
        @Provides
        @JvmStatic
        @Named("verifone")
        fun createRetrofitProvider(callAdapterFactory: RxJava2CallAdapterFactory,
                                   factory: GsonConverterFactory,
                                   appCredentialsProvider: AppCredentialsProvider,
                                   @Named("verifone") okHttpClient: OkHttpClient): RetrofitProvider {
            return VerifoneRetrofitProvider(appCredentialsProvider,
                    okHttpClient,
                    factory,
                    callAdapterFactory)
        }

        @Provides
        @JvmStatic
        fun createVerifoneServiceProvider(@Named("verifone") verifoneRetrofitProvider: RetrofitProvider): VerifoneServiceProvider {
            return VerifoneServiceProviderImpl(verifoneRetrofitProvider)
        }

        @Provides
        @JvmStatic
        @Named("verifone")
        fun createOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder, verifoneInterceptor: VerifoneInterceptor): OkHttpClient {
            // VerifoneInterceptor is added to the injected builder before build(), so every call
            // through the resulting client passes through it.
            return okHttpClientBuilder
                    .addInterceptor(verifoneInterceptor)
                    .build()
        }
    }
}
