package com.fenbelix.edf.di

import android.app.Application
import com.fenbelix.edf.EdfApp
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

/**
 * The component lists no modules, so only the bound Application and members-injection entries are
 * available from it directly.
 */
@Component
internal interface AppComponent : AndroidInjector<DaggerApplication> {

    fun inject(app: EdfApp)

    @Component.Builder
    interface AppComponentBuilder {

        // The Application is bound from outside and not constructed by Dagger.
        @BindsInstance
        fun application(application: Application): AppComponentBuilder

        fun build(): AppComponent
    }
}
