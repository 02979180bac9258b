/*
 * Qualifier separating the OkHttp client provider binding from unqualified ones.
 */
package com.fenbelix.edf.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OkHttpClientProviderQualifier
