package com.fenbelix.edf.di

import com.fenbelix.edf.core.readings.meter.store.CachedMeterReadingsSource
import com.fenbelix.edf.core.readings.meter.store.InMemoryMeterReadingsStore
import dagger.Module
import dagger.Provides

@Module
class ReadingsModule {

    /**
     * Readings are kept in memory only and are lost when the process ends.
     */
    @Provides
    fun provideReadingsStore(): CachedMeterReadingsSource {
        return InMemoryMeterReadingsStore()
    }

}
