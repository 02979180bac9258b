package com.fenbelix.edf.data.remote

import com.fenbelix.edf.data.remote.model.response.meter.polling.MeterReadingSubmissionStatusResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Status of a meter reading submission, served from the polling base URL.
 */
interface PollingApiService {

    /**
     * The transaction id goes into the URL path, where Retrofit URL-encodes it.
     */
    @GET("status/{transactionId}")
    fun getMeterReadingSubmissionStatus(
        @Header("Authorization") sessionToken: String,
        @Path("transactionId") request: String
    ): Observable<MeterReadingSubmissionStatusResponse>
}
