/*
 * Turns any OkHttp call into an AWS Secrets Manager GetSecretValue request aimed at the original
 * URL, signed with SigV4 from the given keys and sent down the chain. The parsed SecretString
 * becomes the body of a synthetic 200 response, so callers see only the secret text.
 */
package com.fenbelix.edf.data.remote.access

import com.amazonaws.DefaultRequest
import com.amazonaws.Request
import com.amazonaws.auth.AWS4Signer
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.http.HttpMethodName
import com.google.gson.Gson

import java.net.URI

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

class AccessTokenSecretsInterceptor(
    private val accessKey: String,
    private val secretKey: String,
    private val secretId: String,
    private val gson: Gson
) : Interceptor {

    // Replaces the call with a signed Secrets Manager request and answers with the secret string as JSON body
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The original URL is reused as the Secrets Manager endpoint; the original method and body
        // are dropped.
        val connectionUrl = request.url.toString()

        val requestToSend = buildAccessTokenRequest(connectionUrl).also {
            // Signing comes after full construction because the signature covers the endpoint,
            // headers and content set in buildAccessTokenRequest.
            AWS4Signer().sign(it, BasicAWSCredentials(accessKey, secretKey))
        }

        val accessTokenResponseBody = sendRequest(requestToSend, chain)

        // The synthetic response reports 200 whatever the upstream status was; only SecretString
        // is passed through.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_2)
            .body(ResponseBody.create(TYPE_JSON, accessTokenResponseBody.SecretString.toByteArray()))
            .code(200)
            .message("AWS Secrets response")
            .build()
    }

    private fun buildAccessTokenRequest(endpoint: String) =
        DefaultRequest<Any>("secretsmanager").apply {
            setContent(
                gson.toJson(AccessTokenRequestBody(secretId)).toByteArray()
                    .inputStream()
            )
            setHttpMethod(HttpMethodName.POST)
            setEndpoint(URI.create(endpoint))
            mapOf(
                "content-type" to "application/x-amz-json-1.1",
                "x-amz-target" to "secretsmanager.GetSecretValue",
                "accept-encoding" to "identity"
            ).forEach { addHeader(it.key, it.value) }
        }

    private fun sendRequest(request: Request<*>, chain: Interceptor.Chain): AccessTokenResponseBody {
        val requestToSend = okhttp3.Request.Builder()
            .url(request.getEndpoint().toURL())
            .post(RequestBody.create(TYPE_AMAZON_JSON, request.getContent().readBytes()))

        // Copying every header, including those the signer added, keeps the outgoing request
        // matching what was signed.
        request.getHeaders().forEach {
            requestToSend.addHeader(it.key, it.value)
        }

        // The !! throws if the upstream response has no body; the JSON text is then parsed into
        // the response fields.
        val body = String(chain.proceed(requestToSend.build()).body?.bytes()!!)
        return gson.fromJson(body, AccessTokenResponseBody::class.java)
    }

    companion object {
        private val TYPE_JSON = "content-type: application/json".toMediaTypeOrNull()
        private val TYPE_AMAZON_JSON = "content-type: application/x-amz-json-1.1".toMediaTypeOrNull()
    }

    /**
     * Capitalised field names make Gson emit the SecretId key.
     */
    private data class AccessTokenRequestBody(
        val SecretId: String
    )

    private data class AccessTokenResponseBody(
        val ARN: String,
        val CreatedDate: Float,
        val Name: String,
        val SecretString: String
    )
}
