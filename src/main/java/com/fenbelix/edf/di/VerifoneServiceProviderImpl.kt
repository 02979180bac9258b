/*
 * Creates the VerifoneService lazily from the RetrofitProvider's instance on the first getInstance
 * call, then returns that one service on every later call.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.data.remote.RetrofitProvider
import com.fenbelix.edf.data.remote.verifone.service.VerifoneService
import com.fenbelix.edf.data.remote.verifone.service.VerifoneServiceProvider
import retrofit2.Retrofit

class VerifoneServiceProviderImpl
(private val retrofitProvider: RetrofitProvider) : VerifoneServiceProvider {

    private val retrofit by lazy { retrofitProvider.getInstance() as Retrofit }

    private val service by lazy {
        retrofit.create(VerifoneService::class.java)
    }

    override fun getInstance(): VerifoneService = service
}
