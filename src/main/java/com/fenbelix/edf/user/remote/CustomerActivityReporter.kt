/*
 * Reports customer activity for a brand. It authenticates, sends the authentication result as JSON
 * together with a fixed request body, and returns the raw response text. The API service is
 * created lazily and then reused.
 */
package com.fenbelix.edf.user.remote

import app.strings.StringTable
import com.google.gson.Gson
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.data.remote.model.request.activity.CustomerActivityRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import javax.inject.Inject

class CustomerActivityReporter @Inject constructor(
        private val authenticator: Authenticator,
        private val apiServiceProvider: ApiServiceProvider,
        private val gson: Gson
) {
    /**
     * getInstance is called once, on the first report, and that instance serves every later call.
     */
    private val apiService by lazy { apiServiceProvider.getInstance() }

    fun reportActivity(brandId: String): Single<String> = authenticator.authenticate()
            .flatMap {
                // The authentication result is serialized with Gson. Every CustomerActivityRequest
                // field comes from a StringTable lookup, so brandId is the only caller-supplied
                // value.
                apiService.sendCustomerActivity(
                        gson.toJson(it),
                        brandId,
                        CustomerActivityRequest(
                                StringTable.lookupString(479),
                                StringTable.lookupString(480),
                                StringTable.lookupString(481),
                                StringTable.lookupString(484),
                                StringTable.lookupString(482),
                                StringTable.lookupString(485),
                                StringTable.lookupString(486),
                                StringTable.lookupString(483)
                        )
                )
            }
            .map(BodyToString)

    private object BodyToString : io.reactivex.functions.Function<ResponseBody, String> {
        // string() reads the whole body into memory and closes it.
        override fun apply(response: ResponseBody): String = response.string()
    }
}
