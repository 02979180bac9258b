package com.fenbelix.edf.data.remote.verifone.service

import com.fenbelix.edf.data.remote.verifone.request.ConfirmTransactionRequest
import com.fenbelix.edf.data.remote.verifone.request.ExecuteTransactionRequest
import com.fenbelix.edf.data.remote.verifone.request.RegisterCardRequest
import com.fenbelix.edf.data.remote.verifone.request.RevertTransactionRequest
import com.fenbelix.edf.data.remote.verifone.response.ConfirmTransactionResponse
import com.fenbelix.edf.data.remote.verifone.response.ExecuteTransactionResponse
import com.fenbelix.edf.data.remote.verifone.paymentflow.RegisterCardResponse
import com.fenbelix.edf.data.remote.verifone.response.RevertTransactionResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The card-payment gateway. The calls are written as JSON; VerifoneInterceptor sends each one to
 * the gateway as SOAP and answers with JSON again. The last path segment names the operation.
 */
interface VerifoneService {

    /**
     * Each path is the operation name the interceptor reads; renaming one changes which SOAP
     * request is built.
     */
    @POST("registerCard")
    fun registerCard(@Body request: RegisterCardRequest): Single<RegisterCardResponse>

    @POST("executeTransaction")
    fun executeTransaction(@Body request: ExecuteTransactionRequest): Single<ExecuteTransactionResponse>

    /**
     * Completes an authorised charge.
     */
    @POST("confirmTransaction")
    fun confirmTransaction(@Body request: ConfirmTransactionRequest): Single<ConfirmTransactionResponse>

    /**
     * Uses the transactionId and processingDb that executeTransaction returned.
     */
    @POST("revertTransaction")
    fun revertTransaction(@Body request: RevertTransactionRequest): Single<RevertTransactionResponse>
}
