package com.fenbelix.edf.di

import javax.inject.Scope

/**
 * One instance per application component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
