/*
 * Bridges JSON calls to a SOAP gateway inside OkHttp. The last path segment selects the
 * operation's data, and the JSON body becomes a field map. RequestEncoder builds the SOAP message
 * and RequestSender posts it. ResponseConverter then uses the message type and the same fields to
 * turn the reply into an object, which is returned as a 200 JSON response.
 */
package com.fenbelix.edf.data.remote.verifone.service

import com.fenbelix.edf.data.remote.verifone.service.request.RequestDataProvider
import com.fenbelix.edf.data.remote.verifone.service.request.RequestEncoder
import com.fenbelix.edf.data.remote.verifone.service.request.RequestSender
import com.fenbelix.edf.data.remote.verifone.service.response.ResponseConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * Answers VerifoneService's JSON calls itself: the request's fields go to the gateway as a SOAP
 * ProcessMsg call at the service's base URL, and the gateway's answer comes back as JSON. The call
 * never reaches the rest of the chain.
 */
class VerifoneInterceptor(
    private val gson: Gson,
    private val requestSender: RequestSender,
    private val requestDataProvider: RequestDataProvider,
    private val requestEncoder: RequestEncoder,
    private val responseConverter: ResponseConverter
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // For a call ending in .../Op, the operation key is "Op". A URL ending in "/" gives an
        // empty last segment.
        val requestData = requestDataProvider.forOperation(request.url.pathSegments.last())

        // The body is written into an in-memory buffer so it can be read back as UTF-8 text.
        val json = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        // Gson reads every JSON number as a Double; whole numbers go back to Long so the SOAP
        // field reads 11, not 11.0.
        val fields: Map<String, Any?> = gson.fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type)
            .mapValues { (_, value) -> if (value is Double && value % 1.0 == 0.0) value.toLong() else value }

        val soapRequest = requestEncoder.encode(requestData, fields)
        val endpoint = request.url.resolve(".").toString()
        val answer = responseConverter.convert(
            requestData.messageType,
            fields,
            requestSender.send(endpoint, requestData.soapAction, soapRequest)
        )

        // The status is fixed at 200 OK for every answer the converter returns.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(gson.toJson(answer).toResponseBody("application/json".toMediaType()))
            .build()
    }
}
