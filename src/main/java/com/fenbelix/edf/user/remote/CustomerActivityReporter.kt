package com.fenbelix.edf.user.remote

import com.google.gson.e
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.data.remote.model.request.activity.CustomerActivityRequest
import i.c.q
import okhttp3.ResponseBody

class CustomerActivityReporter(
        private val authenticator: Authenticator,
        private val apiServiceProvider: ApiServiceProvider,
        private val gson: e
) {
    /**
     * Resolved on first use, so the provider is not asked for an instance when this object is
     * built.
     */
    private val apiService by lazy { apiServiceProvider.getInstance() }

    /**
     * The result of authenticate() is serialised with gson and sent as the first argument, with
     * the brand id second; the request body is built only from fixed strings.
     */
    fun reportActivity(brandId: String): q<String> = authenticator.authenticate()
            .n {
                apiService.sendCustomerActivity(
                        gson.r(it),
                        brandId,
                        CustomerActivityRequest(
                                i.b.a.a.a(479),
                                i.b.a.a.a(480),
                                i.b.a.a.a(481),
                                i.b.a.a.a(484),
                                i.b.a.a.a(482),
                                i.b.a.a.a(485),
                                i.b.a.a.a(486),
                                i.b.a.a.a(483)
                        )
                )
            }
            .q(BodyToString)

    /**
     * Reads the whole response body into one string; an OkHttp body can be read only once.
     */
    private object BodyToString : i.c.y.i<ResponseBody, String> {
        override fun apply(response: ResponseBody): String = response.string()
    }
}
