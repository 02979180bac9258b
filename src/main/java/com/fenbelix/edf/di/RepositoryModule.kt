/*
 * Adds forwarders over ServiceModule's providers. Without @Provides they bind nothing, and callers
 * get the same result as calling the inherited function directly.
 */
package com.fenbelix.edf.di

import android.content.Context
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.CognitoUserPoolProvider
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.faq.FaqRemoteSource
import com.fenbelix.edf.faq.FaqRepository
import com.fenbelix.edf.faq.search.FaqSearch
import com.google.gson.Gson
import dagger.Module

/**
 * The data layer: every binding is inherited from ServiceModule. The functions below are the
 * same providers under the names the factories use.
 */
@Module
class RepositoryModule : ServiceModule() {

    /**
     * Calls the inherited provideCognitoUserPoolProvider; the next function calls the separate
     * provideCognitoUserPoolProvider2.
     */
    fun provideCustomerCognitoUserPool(context: Context, appCredentialsProvider: AppCredentialsProvider): CognitoUserPoolProvider =
        provideCognitoUserPoolProvider(context, appCredentialsProvider)

    fun provideCustomerCognitoUserPool2(context: Context, appCredentialsProvider: AppCredentialsProvider): CognitoUserPoolProvider =
        provideCognitoUserPoolProvider2(context, appCredentialsProvider)

    /**
     * Forwards the three arguments to the inherited provideFaqRemoteSource and returns its
     * FaqRemoteSource.
     */
    fun provideBillingService(urls: ApiServiceProvider, access: Authenticator, gson: Gson): FaqRemoteSource =
        provideFaqRemoteSource(urls, access, gson)

    /**
     * Returns the inherited provideFaqSearch result for the given repository.
     */
    fun provideTariffApi(faqRepository: FaqRepository): FaqSearch = provideFaqSearch(faqRepository)
}
