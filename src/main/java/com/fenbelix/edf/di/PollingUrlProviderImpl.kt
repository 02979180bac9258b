/*
 * Supplies the polling base URL from the EDF credential in the app credentials. The credentials
 * are fetched once, on the first getInstance call, and the cached URL is returned from then on.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.data.remote.StringProvider
import com.fenbelix.edf.data.remote.access.AppCredentials
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider

class PollingUrlProviderImpl(private val provider: AppCredentialsProvider) : StringProvider {
    private val credentials: AppCredentials by lazy { provider.getAppCredentials() }
    private val pollingUrl: String by lazy { credentials.edfCredential.pollingUrl }

    override fun getInstance(): String {
        return pollingUrl
    }
}
