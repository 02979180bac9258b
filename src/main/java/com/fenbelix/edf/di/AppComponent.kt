/*
 * Declares the app-wide Dagger graph. The builder takes the Application as a bound instance,
 * build() creates the component, and inject fills the fields of EdfApp. Screens get their
 * injectors through AndroidSupportInjectionModule and the listed screen modules.
 */
package com.fenbelix.edf.di

import android.app.Application
import com.fenbelix.edf.EdfApp
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule

/**
 * The application's component: the app-wide modules, and through ScreenInjectorsModule the
 * injectors of the screens.
 */
@AppScope
@Component(modules = [
    AndroidSupportInjectionModule::class,
    AccessTokenModule::class,
    AnalyticsModule::class,
    BiometricsModule::class,
    FirebaseModule::class,
    NetworkModule::class,
    NetworkModule2::class,
    AppModule::class,
    UtilModule::class,
    ViewModelFactories::class,
    ActivityModule::class,
    ServiceModule::class,
    VerifoneModule::class,
    PhotoFlowModule::class,
    ReadingsModule::class,
    ScreenInjectorsModule::class
])
internal interface AppComponent : AndroidInjector<DaggerApplication> {

    fun inject(app: EdfApp)

    @Component.Builder
    interface AppComponentBuilder {

        // Puts the given Application into the graph so modules can depend on it; it must be set
        // before build() is called.
        @BindsInstance
        fun application(application: Application): AppComponentBuilder

        fun build(): AppComponent
    }
}
