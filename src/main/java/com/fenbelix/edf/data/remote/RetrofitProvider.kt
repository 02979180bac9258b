/*
 * Names the ServiceProvider that hands out a Retrofit instance for injection.
 */
package com.fenbelix.edf.data.remote

import retrofit2.Retrofit

interface RetrofitProvider : ServiceProvider<Retrofit>
