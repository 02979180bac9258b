package com.fenbelix.edf.di

import dagger.Module

/**
 * The shared network pieces (Gson, converter, OkHttp builder, Retrofit builder, connectivity),
 * all inherited from RetrofitModule.
 */
@Module
class NetworkModule2 : RetrofitModule()
