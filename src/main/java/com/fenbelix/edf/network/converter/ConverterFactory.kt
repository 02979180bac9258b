/*
 * Builds the meter-search converter factory from a Gson factory and a Gson instance.
 */
package com.fenbelix.edf.network.converter

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

fun createMeterSearchConverterFactory(gsonConverterFactory: GsonConverterFactory, gson: Gson): Converter.Factory =
    MeterSearchConverterFactory(gsonConverterFactory, gson)
