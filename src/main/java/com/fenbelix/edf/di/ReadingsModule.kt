/*
 * Binds SavedCardsSource to SavedCardsCache; the binding is unscoped, so each injection gets a new
 * cache.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.g.z.b.factory.session.SavedCardsSource
import com.fenbelix.edf.g.z.b.factory.session.SavedCardsCache
import dagger.Module
import dagger.Provides

@Module
class ReadingsModule {

    @Provides
    fun provideReadingsStore(): SavedCardsSource {
        return SavedCardsCache()
    }

}
