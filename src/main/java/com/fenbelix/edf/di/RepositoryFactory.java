/*
 * Dagger factory that produces a SavedCardsSource by calling provideReadingsStore on the
 * ReadingsModule instance it holds. The result goes through a null check that throws
 * NullPointerException, and the module is called again on every get().
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.g.z.b.factory.session.SavedCardsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<SavedCardsSource> {
    private final ReadingsModule readingsModule;

    public RepositoryFactory(ReadingsModule readingsModule) {
        this.readingsModule = readingsModule;
    }

    @Override
    public SavedCardsSource get() {
        return provideRepository(readingsModule);
    }

    public static RepositoryFactory create(ReadingsModule readingsModule) {
        return new RepositoryFactory(readingsModule);
    }

    /**
     * Static entry point that needs only the module, for callers without a factory instance.
     */
    public static SavedCardsSource provideRepository(ReadingsModule instance) {
        return provideRepositoryChecked(instance);
    }

    public static SavedCardsSource provideRepositoryChecked(ReadingsModule instance) {
        SavedCardsSource provided = instance.provideReadingsStore();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
