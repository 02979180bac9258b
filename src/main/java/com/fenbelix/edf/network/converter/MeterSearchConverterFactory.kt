/*
 * Lets Retrofit use the custom MeterSearchResponseConverter only for MeterSearchResponse bodies
 * and hands every other request and response type to the wrapped GsonConverterFactory. Requests
 * are never handled specially.
 */
package com.fenbelix.edf.network.converter

import com.google.gson.Gson
import com.fenbelix.edf.data.remote.model.response.meter.MeterSearchResponse
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MeterSearchConverterFactory(
    private val delegate: GsonConverterFactory,
    private val gson: Gson
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Request bodies are serialised exactly as the plain Gson factory would do it.
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {

        // Only an exact match on the raw class is intercepted, so a generic or wrapped type such
        // as a list of responses goes to the delegate.
        return if (type == MeterSearchResponse::class.java)
            MeterSearchResponseConverter(gson, type)
        else {
            delegate.responseBodyConverter(type, annotations, retrofit)
        }
    }
}
