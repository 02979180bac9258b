/*
 * Provides app-scoped Android and utility objects: context, resources, shared preferences, image
 * loader, scheduler provider, date formatter and biometric store. It also supplies three named
 * strings. Shared preferences are central: the biometric store and the device identifier both work
 * on the private preferences file opened here. The @Named qualifiers keep the three String
 * bindings apart. The formatter's pattern is a separate unqualified String that the graph must
 * supply.
 */
package com.fenbelix.edf.di

import app.strings.StringTable
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.AppSchedulerProvider
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.biometric.BiometricStore
import com.fenbelix.edf.biometric.BiometricStoreImpl
import com.fenbelix.edf.util2.ShortCodeGenerator
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProvider
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

@Module
open class PreferencesModule {

    @AppScope
    @Provides
    fun provideDateTimeFormatter(pattern: String): DateTimeFormatter {
        // forPattern throws IllegalArgumentException if the pattern is invalid.
        return DateTimeFormat.forPattern(pattern)
    }

    @AppScope
    @Provides
    fun provideBiometricSettingsStore(preferences: SharedPreferences, fingerprintProvider: FingerprintProvider): BiometricStore {
        return BiometricStoreImpl(preferences, fingerprintProvider)
    }

    @AppScope
    @Provides
    fun provideApplicationContext(application: Application): Context {
        // Returns the application context, which lives as long as the process, so app-scoped
        // holders of it cannot keep an Activity alive.
        return application.applicationContext
    }
    @AppScope
    @Provides
    fun providePicasso(context: Context): Picasso {
        return Picasso.Builder(context).build()
    }

    @AppScope
    @Provides
    fun provideResources(application: Application): Resources {
        return application.resources
    }

    @AppScope
    @Provides
    fun provideLogger(): SchedulerProvider {
        // A fresh AppSchedulerProvider is created once per app scope and shared.
        return AppSchedulerProvider()
    }

    @AppScope
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE restricts the file to this app, and its name comes from the string table.
        return context.getSharedPreferences(StringTable.lookupString(72), Context.MODE_PRIVATE)
    }

    // Reads the stored identifier, generating and saving a new one when none is present
    @AppScope
    @Provides
    @Named("deviceIdentifier")
    fun getOrCreateIdentifier(preferences: SharedPreferences): String {
        // The second argument is returned when the key is absent, and a null or blank result leads
        // to a new code.
        var value = preferences.getString(StringTable.lookupString(79), StringTable.lookupString(80))
        if (value.isNullOrBlank()) {
            value = ShortCodeGenerator.generateShortCode()
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. Being app-scoped, this method runs at most once per component.
            preferences.edit().putString(StringTable.lookupString(81), value).apply()
        }

        return value
    }

    @AppScope
    @Provides
    @Named("buildLabel")
    fun getBuildLabel(): String {
        return StringTable.lookupString(70)
    }

    @AppScope
    @Provides
    @Named("versionName")
    fun provideVersionName(context: Context, logger: AppLogger): String {
        return try {
            val packageName = context.packageName
            // A flags value of 0 asks for basic package info only.
            context.packageManager.getPackageInfo(packageName, 0).versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            // Only NameNotFoundException is caught; it is logged and a fallback string from the
            // table is returned instead.
            logger.logError(StringTable.lookupString(85), e)
            StringTable.lookupString(86)
        }
    }
}
