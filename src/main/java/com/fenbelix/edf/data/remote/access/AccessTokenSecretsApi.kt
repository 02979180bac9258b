/*
 * Retrofit service that posts to the base URL and emits the secrets model once.
 */
package com.fenbelix.edf.data.remote.access

import io.reactivex.Single
import retrofit2.http.POST

interface AccessTokenSecretsApi {

    @POST("/")
    fun getSecrets(): Single<AccessTokenSecretsApiModel>
}
