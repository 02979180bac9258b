package com.fenbelix.edf.user.remote

import com.google.gson.Gson
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.PollingApiServiceProvider
import com.fenbelix.edf.di.PollingApiServiceProviderQualifier
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.util2.JwtDecoder

/**
 * Base of the repositories that call the app's back end, built with the authenticator, both service
 * providers, the JWT decoder and Gson. It keeps none of them: a subclass holds what it uses, under
 * its own names.
 */
@Suppress("UNUSED_PARAMETER")
abstract class BaseApiRepository(
    authenticator: Authenticator,
    apiServiceProvider: ApiServiceProvider,
    @PollingApiServiceProviderQualifier pollingApiServiceProvider: PollingApiServiceProvider,
    jwtDecoder: JwtDecoder,
    gson: Gson
)
